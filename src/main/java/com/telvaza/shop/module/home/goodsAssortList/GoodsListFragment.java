/*
 * Shows one category's goods for a store as a pull-to-refresh, load-more list, and opens the
 * detail screen for a tapped item. Store id, category id and tag arrive as arguments from
 * newInstance, and the fragment passes them with the current page to a GoodsAssortListPresenter.
 * The presenter answers through setListData, setLoadMore, onFailure or toast. The page field is
 * shared state: refresh resets it to 0, load-more raises it before asking, and a failure lowers it
 * again.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseFragment;
import com.telvaza.shop.model.GoodsListBean;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.MyClassicsHeader;

import java.util.List;

public class GoodsListFragment extends BaseFragment implements GoodsAssortListContract.View {
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvGoodsList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    Unbinder unbinder;
    /**
     * Zero-based page of the last request; only the two refresh listeners and onFailure change it.
     */
    private int page = 0;
    private String store_id;
    private String cid;
    private int tag = 0;
    private View rootView;
    private GoodsListAdapter listAdapter;
    private GoodsAssortListContract.Presenter mPresenter;
    /**
     * Shown by the adapter in place of rows when the list is empty; built in onCreateView before
     * any data arrives.
     */
    private LinearLayout mEmptyView;

    /**
     * Packs the three values into the argument bundle that onCreate reads back; a fragment built
     * without arguments would fail in onCreate.
     */
    public static GoodsListFragment newInstance(String store_id, String cid, int tag) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("store_id", store_id);
        bundle.putString("cid", cid);
        bundle.putInt("tag",tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store_id = getArguments().getString("store_id");
        cid = getArguments().getString("cid");
        tag = getArguments().getInt("tag");
    }

    /**
     * End-of-list view, looked up by id in onCreateView rather than bound with the other views.
     */
    private LinearLayout mLlNoData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
        // Inflated without a parent, so the inflater gives it no layout params; the next line sets
        // them to fill the list area.
        mEmptyView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_no_content, null);
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding must come before initRefresh and any callback, since both use mRefreshlayout and
        // mRvGoodsList.
        unbinder = ButterKnife.bind(this, rootView);
        mLlNoData = (LinearLayout) rootView.findViewById(R.id.layout_no_data);
        mPresenter = new GoodsAssortListPresenter(this);
        // The first page is requested as soon as the presenter exists, with true as the last flag,
        // the same flag load-more passes.
        mPresenter.getGoodsList(getContext(),store_id,cid,page,tag,true);
        initRefresh();
        return rootView;
    }

    private void initRefresh() {
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts over at page 0 and, unlike the first load and load-more,
                // passes false as the last flag.
                page=0;
                mPresenter.getGoodsList(getContext(),store_id,cid,page,tag,false);
            }
        });
        mRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if it fails, onFailure lowers it, so a
                // failed load of page 2 leaves page at 1 and the next load-more asks for page 2
                // again.
                page++;
                mPresenter.getGoodsList(getContext(),store_id,cid,page,tag,true);
            }
        });
        mRefreshlayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        mRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshlayout.setHeaderHeight(60);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views first, then lets the presenter release its work for this view.
        unbinder.unbind();
        mPresenter.onDestory();
    }

    @Override
    public void toast(String msg) {
        // Every message, error or not, goes through the success-styled toast.
        ToastUtils.getInstance().showSuccessToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void setListData(final List<GoodsListBean.ListBean> listBeanList) {
        // Adapter, empty view and layout manager are set up only on the first result; later
        // results replace the adapter's data with the list given here.
        if (listAdapter == null) {
            listAdapter = new GoodsListAdapter(getContext(), R.layout.item_share_goods_list, listBeanList);
            listAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            listAdapter.setEmptyView(mEmptyView);
            mRvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvGoodsList.setAdapter(listAdapter);
            mRvGoodsList.setNestedScrollingEnabled(false);
        }else{
            listAdapter.setNewData(listBeanList);
        }
        // Both spinners are stopped because this one callback serves the first load, refresh and
        // load-more alike.
        mRefreshlayout.finishLoadmore();
        mRefreshlayout.finishRefresh();
        // Registered again on each call so taps read from the list passed in this call; a tap at
        // position 3 opens the sku of element 3 with this fragment's store id.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("store_id", store_id);
                intent.putExtra("sku_id", listBeanList.get(position).getSku_id());
                startActivity(intent);
            }
        });

    }

    /**
     * A failed request stops the spinners; a failed load-more asks for the same page next time.
     */
    @Override
    public void onFailure() {
        if (page > 0) {
            page--;
        }
        mRefreshlayout.finishLoadmore();
        mRefreshlayout.finishRefresh();
    }

    @Override
    public void setLoadMore(boolean isLoad) {
        mRefreshlayout.setEnableLoadmore(isLoad);
        // The end-of-list view shows only when paging stops after a load-more: page 0 with false
        // hides it, leaving an empty first page to the adapter's empty view, while page 3 with
        // false shows it.
        if (!isLoad && page>0) {
            mLlNoData.setVisibility(View.VISIBLE);
        }else{
            mLlNoData.setVisibility(View.GONE);
        }
    }
}

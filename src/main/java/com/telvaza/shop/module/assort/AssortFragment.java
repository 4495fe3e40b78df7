/*
 * Category screen with a column of category titles and a list of goods for the selected category,
 * inside a pull-to-refresh layout. The fragment holds the store, category id and page, and asks
 * AssortPresenter for data on creation, when shown again, on refresh, on load-more and on a title
 * tap. The presenter answers through setTitleList, setListData and setLoadMore. Page 0 restarts
 * the list, and any higher page appends to it.
 */
package com.telvaza.shop.module.assort;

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
import butterknife.OnClick;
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
import com.telvaza.shop.module.home.search.SearchActivity;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.MyClassicsHeader;

import java.util.List;

/**
 * 功   能 : 分类的fragment
 */
public class AssortFragment extends BaseFragment implements AssortContract.View {
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.rv_assort_title)
    RecyclerView mRvAssortTitle;
    @BindView(R.id.rv_assort_content)
    RecyclerView mRvAssortContent;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    Unbinder unbinder;
    private View rootView;
    private LinearLayout mEmptyView;
    /**
     * Category id sent before any title is tapped; a tap replaces it, and the new id is kept
     * across hide and show.
     */
    private String cid = "141";
    private AssortContract.Presenter mPresenter;
    private AssortTitlrAdapter titlrAdapter;
    private AssortContentAdapter mContentAdapter;
    private String store_id;
    /**
     * Page index sent with each request: 0 restarts, load-more increments it, and setLoadMore uses
     * it to tell an empty first page apart from the end of later pages.
     */
    private int page;
    private LinearLayout mLlNoData;

    public static AssortFragment newInstance() {
        return new AssortFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_assort, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Looked up directly rather than bound, so it may be null; setLoadMore checks for that.
        mLlNoData = (LinearLayout) rootView.findViewById(R.id.layout_no_data);
        initView();
        return rootView;
    }

    private void initView() {
        // The store id is read here and again each time the fragment is shown, so a store changed
        // elsewhere is picked up.
        store_id = SPUtils.getInstance().getString("store_id");
        // Inflated with no parent, so its layout params are set by hand to fill the list when it
        // serves as the adapter's empty view.
        mEmptyView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_no_content, null);
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPresenter = new AssortPresenter(this);
        mPresenter.getAssortData(getContext(), store_id, cid, 0, 0, true);
        initRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only on becoming visible: the page resets to 0 and the same category reloads for the
        // possibly new store.
        if (!hidden) {
            page = 0;
            store_id = SPUtils.getInstance().getString("store_id");
            mPresenter.getAssortData(getContext(), store_id, cid, 0, 0, true);
        }

    }

    private void initRefresh() {
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                // Passes false for the loading indicator, since the refresh header already shows
                // progress.
                mPresenter.getAssortData(getContext(), store_id, cid, page, 0, false);
            }
        });
        mRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, for example from 0 to 1, and the
                // presenter appends that page to the items it already holds.
                page++;
                mPresenter.getAssortData(getContext(), store_id, cid, page, 0, true);
            }
        });
        mRefreshlayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        mRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshlayout.setHeaderHeight(60);
    }

    @Override
    public void setTitleList(final List<GoodsListBean.CategoryBean> titleList) {
        // The first titles create the adapter and layout manager; later titles only swap the data
        // and keep the highlighted position.
        if (titlrAdapter == null) {
            titlrAdapter = new AssortTitlrAdapter(R.layout.item_assort_title, titleList);
            mRvAssortTitle.setLayoutManager(new LinearLayoutManager(getContext()));
            mRefreshlayout.setNestedScrollingEnabled(false);
            mRvAssortTitle.setAdapter(titlrAdapter);
        } else {
            titlrAdapter.setNewData(titleList);
        }

        titlrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is reset on each call, so it reads the latest titleList. It moves
                // the highlight, redraws all rows, then restarts at page 0 with the tapped
                // category's id as a string.
                titlrAdapter.setPos(position);
                titlrAdapter.notifyDataSetChanged();
                page = 0;
                cid = titleList.get(position).getCid() + "";
                mPresenter.getAssortData(getContext(), store_id, cid, page, 0, true);
            }
        });
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void setListData(final List<GoodsListBean.ListBean> beanList) {

        // The first list creates and attaches the adapter with its slide-in animation and empty
        // view; later calls hand over the list the presenter passes.
        if (mContentAdapter == null) {
            mContentAdapter = new AssortContentAdapter(getContext(), R.layout.item_assort_content, beanList);
            mContentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
            mRvAssortContent.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvAssortContent.setNestedScrollingEnabled(false);
            mRvAssortContent.setAdapter(mContentAdapter);
            mContentAdapter.setEmptyView(mEmptyView);
        } else {
            mContentAdapter.setNewData(beanList);

        }

        // position indexes beanList, the list this call received, and the tapped item's sku id
        // goes with the store id to the detail screen.
        mContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("store_id", store_id);
                intent.putExtra("sku_id", beanList.get(position).getSku_id());
                startActivity(intent);
            }
        });
        // Both spinners are ended, whichever one started the request.
        mRefreshlayout.finishLoadmore();
        mRefreshlayout.finishRefresh();
    }

    @Override
    public void setLoadMore(boolean isLoad) {
        mRefreshlayout.setEnableLoadmore(isLoad);
        if (mLlNoData == null) {
            return;
        }
        // The no-data footer shows only when loading is off after a later page, for example when
        // page 2 returns nothing; an empty page 0 is left to the empty view.
        if (!isLoad && page > 0) {
            mLlNoData.setVisibility(View.VISIBLE);
        } else {
            mLlNoData.setVisibility(View.GONE);
        }
    }
}

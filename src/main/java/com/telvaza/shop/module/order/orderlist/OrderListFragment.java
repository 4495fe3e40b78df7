/*
 * Shows one order category as a pull-to-refresh list. The fragment asks the presenter for page 0
 * when the view exists and is visible, and again on every resume. Pull-down reloads page 0,
 * pull-up asks for the next page, and the presenter's answers come back through setOrderList,
 * setLoadMore and onFailure. The order list is the presenter's own list object, so taps index into
 * exactly what is displayed.
 */
package com.telvaza.shop.module.order.orderlist;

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
import com.telvaza.shop.model.OrderInfo;
import com.telvaza.shop.module.order.orderdrtail.OrderDetailActivity;
import com.telvaza.shop.utils.NetUtils;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.MyClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.ll_order_null)
    LinearLayout mLlOrderNull;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    Unbinder unbinder;
    private OrderListContract.Presenter mPresenter;
    private OrderListAdapter mListAdapter;
    /**
     * Position of this fragment's category; requests send type + 1.
     */
    private int type;
    private List<OrderInfo> mOrderInfos;
    private View rootView;
    /**
     * isInit and isUIVisible are both needed before lazyLoad fetches. The view may be created
     * before or after the page becomes visible, and whichever event comes second triggers the
     * load.
     */
    private boolean isInit;
    private boolean isUIVisible;
    /**
     * Current page number: reset to 0 on load and refresh, and raised by one before each
     * load-more.
     */
    private int page;

    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // Written after setArguments, yet the value still reaches getArguments because the
        // fragment holds this same Bundle.
        bundle.putInt("type", type);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new OrderListPresenter(this);
        init();
        isInit = true;
        lazyLoad();
        return rootView;
    }

    private void lazyLoad() {
        if (isInit && isUIVisible) {
            loadData();
        }
    }

    private void loadData() {
        page = 0;
        // The uid is read from shared preferences on each call. Position 0 asks for type 1,
        // position 1 for type 2, and so on.
        mPresenter.getOrderList(getContext(), SPUtils.getInstance().getString("uid"), type + 1, page, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume whatever the visibility flag, so a page shown on resume is
        // reloaded from page 0.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void init() {
        type = getArguments().getInt("type");
        mOrderInfos = new ArrayList<>();
        mListAdapter = new OrderListAdapter(getContext(), R.layout.item_share_order_list, mOrderInfos);
        mListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvOrderList.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(this);
        initRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The pager can drop this view and keep the fragment; an answer after that has no views
        // to fill. The next onCreateView makes a new presenter.
        mPresenter.onDestory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroyView this only clears a view reference that is already null.
        mPresenter.onDestory();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    private void initRefresh() {
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                mPresenter.getOrderList(getContext(), SPUtils.getInstance().getString("uid"), type + 1, page, false);
            }
        });
        mRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; a failed load leaves it raised, and the no-network
                // retry sends this same page.
                page++;
                mPresenter.getOrderList(getContext(), SPUtils.getInstance().getString("uid"), type + 1, page, true);
            }
        });
        //设置上拉、下拉样式
        mRefreshlayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        mRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshlayout.setHeaderHeight(60);
    }

    @Override
    public void setOrderList(List<OrderInfo> orderInfos) {
        // Takes the presenter's accumulated list as its own, so mOrderInfos and the adapter data
        // are the same list. Both finish calls are made because either pull may have started the
        // request.
        mOrderInfos = orderInfos;
        mListAdapter.setNewData(mOrderInfos);
        mRefreshlayout.finishLoadmore();
        mRefreshlayout.finishRefresh();
        // An empty result swaps in the no-content view; a non-empty one leaves the adapter to show
        // the rows.
        if (mOrderInfos.size() == 0) {
            setEmptyView();
        }
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        mRefreshlayout.setEnableLoadmore(loadMore);
    }

    @Override
    public void onFailure() {
        // Either pull may have started the request, as in setOrderList. A failure while
        // connected leaves the list as it is. Only a lost connection swaps in the no-network view.
        mRefreshlayout.finishLoadmore();
        mRefreshlayout.finishRefresh();
        if (!NetUtils.isConnected()) {
            noNetworkView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a tap on a position the list no longer holds.
        if (position<mOrderInfos.size()) {
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("order_id",mOrderInfos.get(position).getOrder_id());
            startActivity(intent);
        }
    }

    public void setEmptyView() {
        // Inflated with no parent, so fill-parent layout params are set by hand before the adapter
        // uses it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_no_content, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListAdapter.setEmptyView(inflate);
    }

    public void noNetworkView() {
        View no_network = LayoutInflater.from(getContext()).inflate(R.layout.view_no_network, null);
        no_network.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListAdapter.setEmptyView(no_network);
        // Tapping the no-network view asks again for the current page with the same uid and type.
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getOrderList(getContext(), SPUtils.getInstance().getString("uid"), type + 1, page, false);
            }
        });
    }
}

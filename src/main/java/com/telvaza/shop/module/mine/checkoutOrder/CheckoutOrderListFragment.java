/*
 * Shows one tab of checkout orders, chosen by the flag passed to newInstance. onCreate reads the
 * flag. onCreateView binds the views, builds the adapter and presenter and starts the first
 * request; pull-to-refresh, load-more and the no-network retry repeat that request with the same
 * type. The presenter answers through getCheckoutListData or onFailure, and both stop the refresh
 * spinners. Tapping a row opens its order detail, and onDestroyView unbinds the views and detaches
 * the presenter.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telvaza.shop.model.CheckoutOrderListBean;
import com.telvaza.shop.module.order.orderdrtail.OrderDetailActivity;
import com.telvaza.shop.utils.NetUtils;
import com.telvaza.shop.utils.ToastUtils;
import com.telvaza.shop.widegt.MyClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现订单列表状态
 */

public class CheckoutOrderListFragment extends BaseFragment implements CheckoutOrderContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private View view;
    /**
     * Argument key for the tab flag.
     */
    private static final String PARAMS1 = "params1";
    private CheckoutOrderListAdapter adapter;
    private CheckoutOrderContract.Presenter presenter;
    /**
     * Rows shown by the adapter. The list starts empty and is replaced by each response's list.
     */
    private List<CheckoutOrderListBean> listBeen;
    private int page;
    /**
     * Either 0 or 1, the pager position. It is given to the adapter as its flag and to the
     * presenter as a string type.
     */
    private int indexFlag;
    private int type;


    /**
     *
     * @param flag 0->未到账  1->已到账
     */
    public static CheckoutOrderListFragment newInstance(int flag) {

        // The flag travels in the arguments, which the system restores when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putInt(PARAMS1, flag);
        CheckoutOrderListFragment fragment = new CheckoutOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built through newInstance, which sets the arguments.
        indexFlag = getArguments().getInt(PARAMS1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_checkout_order, container, false);
        // Kept so the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        listBeen = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CheckoutOrderListAdapter(getContext(), R.layout.item_checkout_orderlist, listBeen, indexFlag);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        presenter = new CheckoutOrderListPresenter(getContext(), this);
        // The type is the flag as a string, so a flag of 1 gives "1".
        presenter.getCheckoutOrderList(""+indexFlag);
        //初始化刷新
        initRefresh();
    }

    private void initRefresh() {
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                presenter.getCheckoutOrderList(""+indexFlag);
            }
        });
        mRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;

                presenter.getCheckoutOrderList(""+indexFlag);
            }
        });
        mRefreshlayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        mRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshlayout.setHeaderHeight(60);
    }

    /*空数据时显示文案*/
    public void setEmptyView() {
        // Inflated without a parent, so the full-size layout params are set by hand. The adapter
        // shows this view only while it has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_no_content, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    /*网络异常状态视图*/
    public void noNetworkView() {
        View no_network = LayoutInflater.from(getContext()).inflate(R.layout.view_no_network, null);
        no_network.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(no_network);
        // Tapping the no-network view retries the request for the same type.
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getCheckoutOrderList(""+indexFlag);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached after unbinding so that later responses are not delivered to
        // this fragment.
        unbinder.unbind();
        presenter.onDestory();
    }

    @Override
    public void toast(String msg) {
        // Every message uses the success toast style.
        ToastUtils.getInstance().showSuccessToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void getCheckoutListData( List<CheckoutOrderListBean> orderListBeen) {
        // Tests the previous list before it is replaced. The first response finds the initial
        // empty list and installs the empty view, replacing any no-network view; later responses
        // keep whatever empty view is already set.
        if (listBeen.size() == 0) setEmptyView();
        listBeen = orderListBeen;
        // Replaces all rows, so a load-more response does not append to the earlier rows.
        adapter.setNewData(listBeen);
        // Both are called because this may answer either a refresh or a load-more.
        mRefreshlayout.finishLoadmore();
        mRefreshlayout.finishRefresh();
    }

    @Override
    public void onFailure() {
        // Only a lost connection changes the view; other failures leave the current rows as they
        // are. Either way a running refresh or load-more stops.
        mRefreshlayout.finishLoadmore();
        mRefreshlayout.finishRefresh();
        if (!NetUtils.isConnected()) {
            noNetworkView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        // The position indexes listBeen, the same list last given to setNewData, so each row lines
        // up with its order.
        intent.putExtra("order_id",listBeen.get(position).getOrder_id());
        getActivity().startActivity(intent);
    }
}

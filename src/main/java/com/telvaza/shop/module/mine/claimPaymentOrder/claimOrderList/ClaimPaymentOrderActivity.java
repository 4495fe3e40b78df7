/*
 * Shows the signed-in user's claim orders in a list and opens a detail screen for the tapped
 * order. The activity builds the list and a ClaimPaymentOrderPresenter in onCreate, then asks the
 * presenter for the list once. The presenter calls back with either a list or a failure. A list
 * with entries replaces the adapter's data. An empty list shows a no-content view. A failure while
 * the device is offline shows a no-network view that retries the request when tapped. onDestroy
 * detaches the presenter so replies that arrive late are ignored.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.model.ClaimPaymentOrderBean;
import com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails.ClaimPaymentOrderDetailsActivity;
import com.telvaza.shop.utils.NetUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：理赔订单列表
 */

public class ClaimPaymentOrderActivity extends BaseActivity implements ClaimPaymentOrderContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_left)
    ImageButton tvLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter starts with this list. It is replaced by the server's list when that list has
     * entries, and onItemClick reads it by position, so it must stay the same list the adapter is
     * showing.
     */
    private List<ClaimPaymentOrderBean> orderList;
    private ClaimPaymentOrderListAdapter adapter;
    private ClaimPaymentOrderContract.Presenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_claim_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr();
        initViews();
    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.claim_payment));  //理赔订单
    }

    private void initViews() {
        orderList = new ArrayList<>();
        // The presenter reads the user id once here, so it must exist before the request in
        // initViews is made.
        presenter = new ClaimPaymentOrderPresenter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClaimPaymentOrderListAdapter(this, R.layout.item_claimpayment_orderlist, orderList);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // This screen requests the list only once, when it is created. The reply arrives in
        // getClaimPaymentOrderData or onFailure.
        presenter.getClaimPaymentOrderList();  //获取理赔订单列表
    }

    /**
     * 设置空数据时的展示
     */
    public void setEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_content, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        // The adapter shows this full-size view only while its data is empty, and it replaces any
        // empty view set earlier, including the no-network one.
        adapter.setEmptyView(emptyView);
    }

    /**
     * 网络断开的情况下
     */
    public void noNetworkView() {
        View no_network = LayoutInflater.from(this).inflate(R.layout.view_no_network, null);  //加载断网显示View
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        no_network.setLayoutParams(lp);
        adapter.setEmptyView(no_network);
        // Tapping the offline view repeats the request. A reply with entries then replaces the
        // data, and the view is hidden.
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getClaimPaymentOrderList();
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.getInstance().showSuccessToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void getClaimPaymentOrderData(List<ClaimPaymentOrderBean> orderBeanList) {
        // An empty reply leaves the current adapter data and orderList as they are and only
        // installs the no-content view.
        if (orderBeanList.size() > 0) {
            orderList = orderBeanList;
            adapter.setNewData(orderList);
        } else {
            setEmptyView();
        }
    }

    @Override
    public void onFailure() {
        // Only a lost connection changes the screen. Any other failure leaves the list as it was.
        boolean connected = NetUtils.isConnected();
        if (!connected) {
            noNetworkView();  //断网
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ClaimPaymentOrderDetailsActivity.class);
        // The detail screen receives the order's compensate id under the key "tag".
        intent.putExtra("tag", orderList.get(position).getCompensate_id());  //compensate_id
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference, so request callbacks that finish after this point
        // do nothing.
        presenter.onDestory();
    }
}

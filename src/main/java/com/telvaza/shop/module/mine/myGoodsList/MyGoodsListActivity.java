/*
 * Lists the user's in-use goods and opens the order detail for a tapped item. Unlike the claim
 * list, the request is sent from onResume, so the list reloads each time the screen becomes
 * visible again, for example after returning from the order detail. Replies go to
 * getInUseGoodsListData or onFailure. Offline failures show a no-network view that retries on tap,
 * and onDestroy detaches the presenter.
 */
package com.telvaza.shop.module.mine.myGoodsList;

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
import com.telvaza.shop.model.InUseGoodsListBean;
import com.telvaza.shop.module.order.orderdrtail.OrderDetailActivity;
import com.telvaza.shop.utils.NetUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的物品
 */

public class MyGoodsListActivity extends BaseActivity implements MyGoodsListContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_left)
    ImageButton tvLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This list always takes the reply, even when it is empty. onItemClick reads order ids from it
     * by position, matching the adapter's data.
     */
    private List<InUseGoodsListBean> listBeen;
    private MyGoodsListAdapter adapter;
    private MyGoodsListContract.Presenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr();
        initViews();
    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.my_goods)); //我的物品
    }

    private void initViews() {
        // The presenter must exist before onResume runs, because onResume uses it to send the
        // first request.
        presenter = new MyGoodsListPresenter(this, this);
        listBeen = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGoodsListAdapter(this, R.layout.item_mygoods_list, listBeen);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only the first, so each return to this screen
        // refreshes the list.
        presenter.getInUseGoodsList();  //获取在用物品列表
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
    public void getInUseGoodsListData(List<InUseGoodsListBean> inUseGoodsListBean) {
        // The reply always replaces the adapter data. If it is empty, the no-content view is also
        // installed, which clears old rows even when they were shown before.
        listBeen = inUseGoodsListBean;
        adapter.setNewData(listBeen);
        if (listBeen.size() == 0){
            setEmptyView();
        }
    }

    @Override
    public void onFailure() {
        boolean connected = NetUtils.isConnected();
        // A failure while the connection is up leaves the current list on screen unchanged.
        if (!connected){
            noNetworkView();  //断网
        }
    }

    /**
     * 设置空数据时的展示
     */
    public void setEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_content, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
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
        // This view replaces any no-content view. It stays until the data has entries or another
        // empty view is set.
        adapter.setEmptyView(no_network);
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the offline view retries the same request that onResume makes.
                presenter.getInUseGoodsList();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The order detail screen receives the item's order id under the key "order_id".
        intent.putExtra("order_id", listBeen.get(position).getOrder_id());  //订单ID
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, callbacks from requests still running reach a null view and are ignored.
        presenter.onDestory();
    }

}

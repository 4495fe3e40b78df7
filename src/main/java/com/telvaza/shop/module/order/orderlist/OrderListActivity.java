/*
 * Shows the user's orders as a pager of lists with a tab indicator over it, and a back button that
 * closes the screen. After the views are bound, initView sets the title, wires the indicator and
 * pager adapter, then selects the page named by the launching intent.
 */
package com.telvaza.shop.module.order.orderlist;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.widegt.flowlayout.CommonIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    ImageButton mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_order_list)
    ViewPager mVpOrderList;
    /**
     * Tab labels handed to the indicator, one per pager page in this order.
     */
    private String[] titles = {"全部", "待付款", "待取货", "使用中","已退还", "已完成"};
    private int order_type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTvTitle.setText(getResources().getString(R.string.order_mine));
        initIndicator();
        // The "tag" int extra picks the opening page and falls back to 0 when absent; it is
        // applied after initIndicator has installed the adapter.
        order_type = getIntent().getIntExtra("tag",0);
        mVpOrderList.setCurrentItem(order_type);
    }

    private void initIndicator() {
        CommonIndicator commonIndicator = new CommonIndicator();
        commonIndicator.bindCommonIndicator(this,mIndicator,mVpOrderList,titles);
        mVpOrderList.setAdapter(new OrderListVPAdapter(getSupportFragmentManager()));
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}

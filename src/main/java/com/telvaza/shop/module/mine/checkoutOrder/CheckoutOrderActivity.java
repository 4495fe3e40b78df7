/*
 * Screen with a back button, a title and a two-tab indicator over a pager of order lists. onCreate
 * sets the title from a string resource, then binds the indicator to the pager with the tab titles
 * and attaches the page adapter. The back button closes the screen.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.widegt.flowlayout.CommonFixedIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 提现订单页面
 */

public class CheckoutOrderActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    ImageButton tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_order_list)
    ViewPager mVpOrderList;
    /**
     * Tab labels in page order. Index 0 and 1 match the fragment flags, so this array must stay
     * the same length as the adapter's getCount of 2.
     */
    private String[] titles = new String[]{"未到账", "已到账"};

    @Override
    public int getContentViewId() {
        return R.layout.activity_checkout_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr();
        initIndicator();
    }

    private void setTitleStr() {
        tvTitle.setText(getResources().getString(R.string.checkout_order));
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * 初始化Indicator
     */
    private void initIndicator() {
        new CommonFixedIndicator().bindCommonIndicator(this, mIndicator, mVpOrderList, titles);
        // Uses the activity's fragment manager, which keeps the page fragments that getItem
        // creates.
        CheckoutOrdeVPAdapter mVPAdapter = new CheckoutOrdeVPAdapter(getSupportFragmentManager());
        mVpOrderList.setAdapter(mVPAdapter);
    }
}

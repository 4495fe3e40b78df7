/*
 * Hosts the shopping cart screen. It gives the title bar its colour and places a ShopCartFragment
 * in the container layout.
 */
package com.telvaza.shop.module.shopcart;

import android.os.Bundle;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseActivity;
import com.telvaza.shop.utils.ActivityUtils;

/**
 * 购物车
 */

public class ShopCartActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.color.color_FFCB00);
        initView();

    }

    private void initView() {
        // 设置Fragment
        ShopCartFragment shopCartFragment = (ShopCartFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frament_container);
        // A fragment restored by the FragmentManager after recreation is reused. A new one is
        // created with argument 1 only when the container is empty, which avoids stacking
        // duplicates.
        if (shopCartFragment == null) {
            shopCartFragment = ShopCartFragment.newInstance(1);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    shopCartFragment, R.id.frament_container);
        }
    }
}

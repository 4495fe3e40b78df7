package com.telvaza.shop.module.order.orderlist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OrderListVPAdapter extends FragmentPagerAdapter {

    public OrderListVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The page position is the fragment's type, in the order of OrderListActivity's titles.
        return OrderListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 6;
    }
}

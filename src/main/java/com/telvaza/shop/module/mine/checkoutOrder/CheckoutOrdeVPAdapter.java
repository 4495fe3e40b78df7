/*
 * Supplies the pager's two order-list pages, creating for each position a list fragment whose flag
 * equals that position (0 or 1).
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CheckoutOrdeVPAdapter extends FragmentPagerAdapter {

    public CheckoutOrdeVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return CheckoutOrderListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}

/*
 * Feeds a fixed three-page pager with fragments built from one shared GoodsDetailBean, passing
 * each fragment its page index.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telvaza.shop.model.GoodsDetailBean;

/**
 * The three pages of the detail panel: detail page, attributes, service.
 */
public class GoodsDetailsVPAdapter extends FragmentStatePagerAdapter {
    private GoodsDetailBean mDetailBean;

    public GoodsDetailsVPAdapter(FragmentManager fm, GoodsDetailBean detailBean) {
        super(fm);
        mDetailBean = detailBean;
    }

    @Override
    public Fragment getItem(int position) {
        // Called when the pager needs a page it does not hold; each call makes a new fragment for
        // position 0, 1 or 2, and the pager restores any saved state into it.
        return GoodsDetailFragment.newInstance(position, mDetailBean);
    }

    @Override
    public int getCount() {
        // Fixed at three, whatever the bean holds.
        return 3;
    }
}

/*
 * Supplies one GoodsListFragment per category to a view pager; all pages share the store id and
 * tag and differ only in the category's cid. The list is kept by reference, so its size at each
 * getCount call sets the page count.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telvaza.shop.model.HomeData;

import java.util.List;

public class GoodsListVPAdapter extends FragmentStatePagerAdapter {
    private List<HomeData.CategoryBean> mList;
    private String mStoreId;
    private int tag;
    public GoodsListVPAdapter(String store_id, List<HomeData.CategoryBean> mAssortList,int tag, FragmentManager fm) {
        super(fm);
        this.mList=mAssortList;
        this.tag=tag;
        this.mStoreId=store_id;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each requested position; the cid becomes a string by joining
        // it to an empty string.
        return GoodsListFragment.newInstance(mStoreId,""+mList.get(position).getCid(),tag);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}

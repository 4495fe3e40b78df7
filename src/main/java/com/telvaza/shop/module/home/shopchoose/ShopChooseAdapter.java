/*
 * Fills each list row from a ShopChooseBean.DataBean: the caller chooses the row layout and the
 * starting list, and convert writes the item's title and address into the row's two text views.
 */
package com.telvaza.shop.module.home.shopchoose;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.ShopChooseBean;

import java.util.List;

public class ShopChooseAdapter extends BaseQuickAdapter<ShopChooseBean.DataBean, BaseViewHolder> {
    public ShopChooseAdapter(@LayoutRes int layoutResId, @Nullable List<ShopChooseBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopChooseBean.DataBean item) {
        helper.setText(R.id.tv_shop_name,item.getTitle());
        helper.setText(R.id.tv_shop_address,item.getAddress());
    }
}

/*
 * Binds each cart item to one row of a quick-adapter list, writing its title, quantity and deposit
 * into three text views of the given row layout.
 */
package com.telvaza.shop.module.shopcart.orderconfim;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.ShopCartBean;

import java.util.List;

public class ShareConfimDetailAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {

    public ShareConfimDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ShopCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        helper.setText(R.id.tv_many_goods_name, item.getTitle());
        // Joining an empty string turns the quantity into text before setText, so a quantity of 3
        // shows as "3".
        helper.setText(R.id.tv_many_goods_count, "" + item.getNum());
        helper.setText(R.id.tv_many_goods_deposit, "¥" + item.getDeposit());
    }


}

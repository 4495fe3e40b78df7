/*
 * Fills one RecyclerView row for each product attribute, putting its label in tv_name and its
 * value in tv_content of the given item layout. BaseQuickAdapter manages the holders and the data
 * list.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.GoodsDetailBean;

import java.util.List;

public class GoodsDetailListAdapter extends BaseQuickAdapter<GoodsDetailBean.AttributesBean, BaseViewHolder> {

    public GoodsDetailListAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsDetailBean.AttributesBean> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for each row it binds, passing that row's attribute.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.AttributesBean item) {
        helper.setText(R.id.tv_name, item.getLabel());
        helper.setText(R.id.tv_content, item.getValue());
    }
}

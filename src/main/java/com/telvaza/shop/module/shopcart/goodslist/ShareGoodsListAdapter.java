/*
 * Fills each row of the shared goods list from one ShopCartBean: image, name, free marker, spec
 * text, price and deposit. BaseQuickAdapter calls convert for every row it binds, and the Context
 * kept from the constructor is used only for image loading.
 */
package com.telvaza.shop.module.shopcart.goodslist;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.ShopCartBean;
import com.telvaza.shop.model.SpecNameBean;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

public class ShareGoodsListAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {

    private Context mContext;

    public ShareGoodsListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ShopCartBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        GlideUtils.loadImageView(mContext, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getTitle());
        // TextUtils.equals handles null, so only the exact value "1" shows the marker. Both
        // branches set visibility because recycled rows keep the previous item's state.
        if (TextUtils.equals("1", item.getIs_free())) {
            helper.getView(R.id.tv_isFree).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_isFree).setVisibility(View.GONE);
        }
        String attr = "";
        // Joins each spec as label:value plus a space; for example, specs color/red and size/L
        // give "color:red size:L " with a trailing space.
        for (SpecNameBean specNameBean : item.getSpec_name()) {
            attr += specNameBean.getParent_label() + ":" + specNameBean.getLabel() + " ";
        }
        helper.setText(R.id.tv_goods_attr, attr);
        // Price and deposit are shown with a "¥ " prefix and their values exactly as stored,
        // without number formatting.
        helper.setText(R.id.tv_goods_price, "¥ " + item.getUse_price());
        helper.setText(R.id.tv_goods_deposit, "¥ " + item.getDeposit());
    }
}

/*
 * Binds each search result to a row: image, title, price, deposit and a spec line built from its
 * label pairs.
 */
package com.telvaza.shop.module.home.search;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.SearchBean;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    private Context mContext;

    public SearchListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        GlideUtils.loadImageView(mContext, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getTitle());
        // With no spec list the attribute text is left as it was; each spec adds label, colon,
        // parent label and a space, so Color/Red and Size/L give "Color:Red Size:L " with a
        // trailing space.
        if (item.getSpec_name() != null) {
            String sku = "";
            for (SearchBean.SpecNameBean specNameBean : item.getSpec_name()) {
                sku = sku + specNameBean.getLabel() + ":" + specNameBean.getParent_label() + " ";
            }
            helper.setText(R.id.tv_goods_attr, sku);
        }
        // Price and deposit are shown as the model returns them, with a yuan sign in front and no
        // formatting here.
        helper.setText(R.id.tv_goods_price, "¥" + item.getUse_price());
        helper.setText(R.id.tv_goods_deposit, "¥" + item.getDeposit());
    }
}

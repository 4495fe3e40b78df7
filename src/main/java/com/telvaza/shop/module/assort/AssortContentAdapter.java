/*
 * Recycler adapter for the goods list on the category screen: each row shows a goods image loaded
 * through GlideUtils, a title, the rent price and the deposit.
 */
package com.telvaza.shop.module.assort;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.GoodsListBean;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

class AssortContentAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {
    /**
     * The context is kept only for image loading in convert.
     */
    private Context mContext;

    /**
     * @param context A context
     * @param layoutResId The layout resource id of each item.
     * @param data The initial items
     */
    public AssortContentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GoodsListBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
        GlideUtils.loadImageView(mContext, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_title, item.getTitle());
        // The price is shown as returned, but the deposit gets a "¥ " prefix, so a deposit of "50"
        // displays as ¥ 50.
        helper.setText(R.id.tv_goods_price, item.getUse_price());
        helper.setText(R.id.tv_goods_deposit, "¥ " + item.getDeposit());
    }
}

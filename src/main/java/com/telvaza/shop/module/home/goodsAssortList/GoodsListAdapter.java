/*
 * Fills one row per goods item: the image through GlideUtils, the name, a line of spec pairs, and
 * the price and deposit, each prefixed with "¥".
 */
package com.telvaza.shop.module.home.goodsAssortList;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.GoodsListBean;
import com.telvaza.shop.model.SpecNameBean;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {

    /**
     * Held only for GlideUtils image loading in convert.
     */
    private Context mContext;

    public GoodsListAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<GoodsListBean.ListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
        GlideUtils.loadImageView(mContext, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getTitle());
        // Each spec adds label, a colon, parent_label and a space. For example, labels A and B
        // with parent labels x and y give "A:x B:y ", which ends in a space.
        if(item!=null && item.getSpec_name()!=null){
            String goodsAttr = "";
            List<SpecNameBean> mGoodsAttrs = item.getSpec_name();
            for (SpecNameBean specNameBean : mGoodsAttrs) {
                goodsAttr = goodsAttr+specNameBean.getLabel()+":"+specNameBean.getParent_label()+" ";
            }
            helper.setText(R.id.tv_goods_attr, goodsAttr);
        }

        // use_price and deposit are appended as they are after "¥", so their string form decides
        // what the row shows.
        helper.setText(R.id.tv_goods_price, "¥" + item.getUse_price());
        helper.setText(R.id.tv_goods_deposit, "¥" + item.getDeposit());
    }
}

/*
 * Fills one product card per item: GlideUtils loads the image from title_pic into the card's image
 * view, and the title, use price and deposit are set as text. The stored Context is used only for
 * that image load.
 */
package com.telvaza.shop.module.home;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.HomeData;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

public class HomeFreeAdapter extends BaseQuickAdapter<HomeData.ListBean.DataBean,BaseViewHolder>{

    private Context mContext;

    public HomeFreeAdapter(int layoutResId, List<HomeData.ListBean.DataBean> data,Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.ListBean.DataBean item) {
        GlideUtils.loadImageView(mContext,item.getTitle_pic(),(ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_product_name,item.getTitle());
        // Price and deposit are put into their text views as the model returns them, with no
        // formatting here.
        helper.setText(R.id.tv_product_price,item.getUse_price());
        helper.setText(R.id.tv_product_depoit,item.getDeposit());
    }
}

/*
 * Binds each cart item to an image cell. A free marker is shown or removed according to the item's
 * free flag, and the item's title picture is loaded through GlideUtils into the cell's image view,
 * using the context kept at construction.
 */
package com.telvaza.shop.module.shopcart.orderconfim;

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
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

public class ShareOrderConfimImgAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {
    private Context mContext;

    public ShareOrderConfimImgAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ShopCartBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        // Only the exact string "1" shows the marker; any other value, null included, sets it to
        // GONE. Both branches set visibility, so a recycled cell never keeps the marker from an
        // earlier item.
        if (TextUtils.equals("1", item.getIs_free())) {
            helper.getView(R.id.tv_isFree).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_isFree).setVisibility(View.GONE);
        }
        GlideUtils.loadImageView(mContext,item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_goods_img));
    }
}

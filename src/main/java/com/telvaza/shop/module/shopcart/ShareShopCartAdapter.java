/*
 * Binds each cart item to a row showing its image, title, spec text, price, deposit and count.
 * Rows that can be bought get normal colours and enabled controls; items off sale or out of stock
 * are greyed out. mStatus picks which flag the row checkbox edits: the check flag in settle mode
 * or the delete flag in delete mode. Every toggle tells the view to update the select-all state,
 * and in settle mode to refresh the pay info as well.
 */
package com.telvaza.shop.module.shopcart;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.ShopCartBean;
import com.telvaza.shop.model.SpecNameBean;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

/**
 * 购物车适配器
 */
public class ShareShopCartAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {
    private ShopCartContract.View mView;
    private Context mContext;
    /**
     * mStatus is also read inside the checkbox listeners, so a later setStatus changes what
     * existing rows' listeners write.
     */
    private int mStatus;
    /**
     * currentCount and stock are scratch values for the row being bound. They are overwritten by
     * each convert call and read by checkImageStatus.
     */
    private int currentCount;
    private int stock;

    public ShareShopCartAdapter(Context context, ShopCartContract.View view, int status,
                              @LayoutRes int layoutResId, @Nullable List<ShopCartBean> data) {
        super(layoutResId, data);
        mContext = context;
        mView = view;
        mStatus = status;
    }

    /**
     *
     * @param status
     * Status = 0 结算模式，Status=1 删除模式
     */
    public void setStatus(int status) {
        // The new mode only reaches visible rows once they are bound again.
        mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCartBean item) {
        //显示商品图片
        GlideUtils.loadImageView(mContext, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_shop_cart_img));

        helper.setText(R.id.tv_shop_cart_title, item.getTitle());

        // Each spec adds parent label, a colon and label, then a space. Specs Color/Red and Size/L
        // give "Color: Red Size: L " with a trailing space. A null or empty list leaves the text
        // empty.
        String attr = "";
        if (item.getSpec_name() != null && item.getSpec_name().size() > 0) {
            for (SpecNameBean specNameBean : item.getSpec_name()) {
                attr += specNameBean.getParent_label() + ": " + specNameBean.getLabel() + " ";
            }
        }
        helper.setText(R.id.tv_shop_cart_attr, attr);

        // A free item shows its free price, or "¥ 0.00" when that is empty. Any other is_free
        // value shows use_price.
        if (TextUtils.equals(item.getIs_free(), "1")) {
            //0不是免租期 1 是
            if (TextUtils.isEmpty(item.getFree_price())) {
                helper.setText(R.id.tv_goods_price, "¥ 0.00");
            } else {
                helper.setText(R.id.tv_goods_price, "¥ " + item.getFree_price());
            }
        } else {
            helper.setText(R.id.tv_goods_price, "¥ " + item.getUse_price());
        }

        helper.setText(R.id.tv_goods_deposit, "¥" + item.getDeposit());


        // These must be set before checkImageStatus runs below, since it reads the fields rather
        // than the item.
        currentCount = item.getNum();
        stock = item.getStocks();

        helper.setText(R.id.tv_count, item.getNum() + "");


        // A row is buyable only when stock is non-zero and the status is not "0". Both the
        // greyed-out and the buyable branch set every colour and enabled state, so recycled views
        // carry nothing over.
        if (item.getStocks() != 0 && !TextUtils.equals(item.getStatus(), "0")) {
            //有库存且未下架
            if (item.getStocks() < item.getNum()) {
                helper.setVisible(R.id.tv_img_lack, true);
                helper.setText(R.id.tv_img_lack, "仅剩" + item.getStocks() + "件");
            } else {
                helper.setVisible(R.id.tv_img_lack, false);
            }
            helper.setVisible(R.id.tv_img_shadow, false);
            helper.setTextColor(R.id.tv_shop_cart_title, mContext.getResources().getColor(R.color.color_040E25));
            helper.setTextColor(R.id.tv_shop_cart_attr, mContext.getResources().getColor(R.color.color_5D6066));
            helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_goods_price, mContext.getResources().getColor(R.color.color_F94D41));
            helper.setTextColor(R.id.tv_unit_day, mContext.getResources().getColor(R.color.color_F94D41));
            helper.getView(R.id.iv_add).setEnabled(true);
            helper.getView(R.id.iv_reduce).setEnabled(true);
            helper.getView(R.id.tv_count).setEnabled(true);
            helper.setVisible(R.id.checkbox_cart_shop, true);

            //根据规则判断加减图标高亮显示
            checkImageStatus((ImageView) helper.getView(R.id.iv_add), (ImageView) helper.getView(R.id.iv_reduce));

        } else {
            if (TextUtils.equals(item.getStatus(), "0")) {
                //已下架
                helper.setVisible(R.id.tv_img_shadow, true);
                helper.setText(R.id.tv_img_shadow, mContext.getResources().getString(R.string.not_sell));
            } else if (item.getStocks() == 0) {
                //无库存
                helper.setVisible(R.id.tv_img_shadow, true);
                helper.setText(R.id.tv_img_shadow, mContext.getResources().getString(R.string.no_stock));
            }

            helper.setVisible(R.id.tv_img_lack, false);
            helper.setTextColor(R.id.tv_shop_cart_title, mContext.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.tv_shop_cart_attr, mContext.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.tv_goods_price, mContext.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.tv_unit_day, mContext.getResources().getColor(R.color.color_999999));
            helper.getView(R.id.iv_add).setEnabled(false);
            helper.getView(R.id.iv_reduce).setEnabled(false);
            helper.getView(R.id.tv_count).setEnabled(false);
            // INVISIBLE keeps the checkbox's space, so rows stay aligned while the box cannot be
            // used.
            if (mStatus == 0) {
                //结算模式下不可购买的商品隐藏选择框
                helper.getView(R.id.checkbox_cart_shop).setVisibility(View.INVISIBLE);
            } else {
                //删除模式
                helper.setVisible(R.id.checkbox_cart_shop, true);
            }
        }
        // Clicks on these views go to the adapter's child-click handling, where count changes are
        // expected to be made.
        helper.addOnClickListener(R.id.iv_reduce);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.tv_count);

        // The listener captures this row's item, so it must be replaced on every bind. Otherwise a
        // recycled view would write to a previous item.
        helper.setOnCheckedChangeListener(R.id.checkbox_cart_shop, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Status values other than 0 and 1 change neither flag but still trigger
                // setSelectAll.
                if (isChecked) {
                    if (mStatus == 0) {
                        //更新数据源状态,选中状态
                        item.setCheck(true);

                    } else if (mStatus == 1) {
                        item.setDelete(true);

                    }
                } else {
                    if (mStatus == 0) {
                        item.setCheck(false);

                    } else if (mStatus == 1) {
                        item.setDelete(false);
                    }
                }
                //刷新底部按钮全选状态
                mView.setSelectAll();
                //0为结算价格刷新,所以编辑状态（status=1） 此方法无需调用
                if (mStatus == 0) {
                    mView.refrshPayInfo();
                }

            }
        });

        // CheckBox状态, set after this row's listener so that it reaches this row's goods only
        if (mStatus == 0) {
            if (item.isCheck()) {
                helper.setChecked(R.id.checkbox_cart_shop, true);
            } else {
                helper.setChecked(R.id.checkbox_cart_shop, false);
            }
        } else if (mStatus == 1) {
            if (item.isDelete()) {
                helper.setChecked(R.id.checkbox_cart_shop, true);
            } else {
                helper.setChecked(R.id.checkbox_cart_shop, false);
            }
        }

    }

    /**
     * 根据规则判断加减图标高亮显示
     */
    private void checkImageStatus(ImageView add, ImageView jian) {
        // The count is checked before the stock. Count 1 with stock 1 leaves add enabled. Count 5
        // with stock 5 disables add. Count 3 with stock 5 enables both.
        if (currentCount <= 1) {
            add.setEnabled(true);
            jian.setEnabled(false);
        } else if (currentCount >= stock) {
            add.setEnabled(false);
            jian.setEnabled(true);
        } else {
            add.setEnabled(true);
            jian.setEnabled(true);
        }
    }
}

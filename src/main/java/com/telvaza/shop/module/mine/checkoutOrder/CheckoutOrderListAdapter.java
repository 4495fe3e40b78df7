/*
 * Binds one checkout order per row for a list tab. convert sets the image, title, amount and order
 * number for every item. The flag given at construction decides, per tab, whether the
 * creation-time row is shown and which hint string labels the amount.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.model.CheckoutOrderListBean;
import com.telvaza.shop.utils.DateTools;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

/**
 * 提现订单列表
 */

public class CheckoutOrderListAdapter extends BaseQuickAdapter<CheckoutOrderListBean, BaseViewHolder> {

    private Context context;
    /**
     * A value of 1 shows the date row and the checked-out hint. Any other value hides the date and
     * uses the other hint.
     */
    private int flag ;

    public CheckoutOrderListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CheckoutOrderListBean> data, int flag) {
        super(layoutResId, data);
        this.context = context;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckoutOrderListBean item) {
        GlideUtils.loadImageView(context, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_goods_price, "￥"+item.getSettle_total());
        helper.setText(R.id.tv_order_id, item.getOrder_num());
        if(1 == flag){
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_hint,context.getResources().getString( R.string.hascheck_out_price));
            // create_time is read as seconds and multiplied by 1000 to get milliseconds, so "1500"
            // becomes 1500000. A non-numeric value makes Long.valueOf throw.
            helper.setText(R.id.tv_date, DateTools.getTimeYMDHMSFromLong(Long.valueOf(item.getCreate_time())*1000));
        }else {
            helper.setText(R.id.tv_price_hint,context.getResources().getString( R.string.nocheck_out_price));
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        }
    }
}

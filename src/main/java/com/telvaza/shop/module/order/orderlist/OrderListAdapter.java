/*
 * Fills one order row from an OrderInfo: title, image, spec text, prices, count, store name, a
 * free badge and a status label. Only unpaid orders show a pay button. Tapping it reads the
 * locally stored user list and sends the user either to the auth screen or to the payment screen,
 * with the order's figures as extras.
 */
package com.telvaza.shop.module.order.orderlist;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvaza.shop.R;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.OrderInfo;
import com.telvaza.shop.model.SpecNameBean;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.shopcart.pay.PayActivity;
import com.telvaza.shop.module.shopcart.shopauth.ShareAuthActivity;
import com.telvaza.shop.utils.GlideUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    /**
     * Used for image loading, string resources and starting activities from the pay button.
     */
    private Context mContext;

    public OrderListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<OrderInfo> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfo item) {
        helper.setText(R.id.tv_name, item.getTitle());
        GlideUtils.loadImageView(mContext, item.getTitle_pic(), (ImageView) helper.getView(R.id.iv_img));
        // Each spec becomes "parent: label " with a trailing space; for two specs, colour/red and
        // size/M, the text is "colour: red size: M ". An empty spec list leaves the text empty.
        String attr = "";
        for (SpecNameBean specNameBean : item.getSpec_name()) {
            attr += specNameBean.getParent_label() + ": " + specNameBean.getLabel() + " ";
        }
        helper.setText(R.id.tv_attr, attr);
        helper.setText(R.id.tv_goods_price, "¥ " + item.getUse_price());
        helper.setText(R.id.tv_goods_deposit, "¥ " + item.getDeposit());
        helper.setText(R.id.tv_count, "x " + item.getTotal_num());
        helper.setText(R.id.tv_shop_name, item.getStore_name());
        // Shown as given, without the "¥ " prefix used for the two prices above.
        helper.setText(R.id.tv_real_price, item.getPay_total());
        // Rows are reused, so both branches set the badge. Only the exact string "1" shows it; any
        // other value, null included, hides it.
        if (TextUtils.equals(item.getIs_free(), "1")) {
            helper.setVisible(R.id.tv_is_free, true);
        } else {
            helper.setVisible(R.id.tv_is_free, false);
        }

        // Status codes "0", "5", "10", "11", "15" and "20" each pick a status label. Only "0" gets
        // the need-to-pay price tag and a visible pay button. Every other listed code shows the
        // real-pay tag and hides the button. A status outside this list sets none of these three
        // views.
        if (TextUtils.equals(item.getStatus(), "0")) {
            helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.no_pay));
            helper.setText(R.id.tv_price_tag, mContext.getResources().getString(R.string.tag_need_pay));
            helper.setVisible(R.id.bt_to_pay, true);
        } else if (TextUtils.equals(item.getStatus(), "5")) {
            helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.no_get));
            helper.setText(R.id.tv_price_tag, mContext.getResources().getString(R.string.tag_real_pay));
            helper.setVisible(R.id.bt_to_pay, false);
        } else if (TextUtils.equals(item.getStatus(), "10")) {
            helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.use));
            helper.setText(R.id.tv_price_tag, mContext.getResources().getString(R.string.tag_real_pay));
            helper.setVisible(R.id.bt_to_pay, false);
        } else if (TextUtils.equals(item.getStatus(), "11")) {
            helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.order_refund));
            helper.setText(R.id.tv_price_tag, mContext.getResources().getString(R.string.tag_real_pay));
            helper.setVisible(R.id.bt_to_pay, false);
        } else if (TextUtils.equals(item.getStatus(), "15")) {
            helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.order_finish));
            helper.setText(R.id.tv_price_tag, mContext.getResources().getString(R.string.tag_real_pay));
            helper.setVisible(R.id.bt_to_pay, false);
        } else if (TextUtils.equals(item.getStatus(), "20")) {
            helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.order_cancel));
            helper.setText(R.id.tv_price_tag, mContext.getResources().getString(R.string.tag_real_pay));
            helper.setVisible(R.id.bt_to_pay, false);
        }
        helper.setOnClickListener(R.id.bt_to_pay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //支付
                DaoUtils.init();
                List<UserInfo> userInfos = DaoUtils.getUserInfoManger().loadAll();
                // The auth screen opens when no user is stored or the first stored user's is_auth
                // is "0"; any other value goes on to payment.
                if (userInfos == null || userInfos.size() < 1 || TextUtils.equals(userInfos.get(0).getIs_auth(), "0")) {
                    Intent shareAuthAct = new Intent(mContext,ShareAuthActivity.class);
                    mContext.startActivity(shareAuthAct);
                } else {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("price", item.getPay_total());
                    intent.putExtra("num", item.getPayment_num());
                    // Fixed tag 2 is passed to PayActivity together with this order's total,
                    // payment number, id and finish time.
                    intent.putExtra("tag",2);
                    intent.putExtra("order_id",item.getOrder_id());
                    intent.putExtra("finish_time",item.getFinish_time());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}

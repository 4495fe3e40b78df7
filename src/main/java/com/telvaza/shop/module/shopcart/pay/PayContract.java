/*
 * Pairs the payment screen with its presenter. The presenter requests Alipay or WeChat payment
 * data for an order. The view receives either an Alipay order string through aliPay or the WeChat
 * prepay fields through wxPay.
 */
package com.telvaza.shop.module.shopcart.pay;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.WXBean;

public class PayContract {

    interface View extends BaseView<Presenter> {

        void aliPay(String pay_str);

        void wxPay(WXBean wxBean);
    }

    interface Presenter extends BasePresenter {

        void payByZhuFuBao(Context context, String num, String price, int type, @Nullable String order_id, String uid);

        void payByWX(Context context, String num, String price, int type, @Nullable String order_id, String uid);


    }

}

/*
 * Requests payment data for the payment screen and forwards it to the view. Each method wraps a
 * listener in a ProgressSubscriber bound to the given context and passes it, together with the
 * order values, to the shared HttpMethods instance. A response goes straight to the view: aliPay
 * for Alipay, wxPay for WeChat.
 */
package com.telvaza.shop.module.shopcart.pay;

import android.content.Context;
import android.support.annotation.Nullable;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.ALiBean;
import com.telvaza.shop.model.WXBean;

public class PayPresenter implements PayContract.Presenter {
    private PayContract.View mView;

    public PayPresenter(PayContract.View view){
        mView = view;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void payByZhuFuBao(Context context, String num, String price, int type, @Nullable String order_id, String uid) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<ALiBean>() {
            @Override
            public void onNext(ALiBean aLiBean) {
                mView.aliPay(aLiBean.getPay_str());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {
            }
        };
        HttpMethods.getInstance().aliPay(new ProgressSubscriber(listener,context),num,price,type, order_id, uid);
    }

    @Override
    public void payByWX(Context context, String num, String price, int type, @Nullable String order_id, String uid) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<WXBean>() {
            @Override
            public void onNext(WXBean wxBean) {
                mView.wxPay(wxBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().wxPay(new ProgressSubscriber(listener,context),num,price,type, order_id, uid);
    }
}

/*
 * Submits an order for the confirm-order screen and reports the outcome to its view. submitOrder
 * wraps a listener in a ProgressSubscriber and hands it to the shared HttpMethods instance. On
 * success, the view receives the total price, the payment number and the finish time from the
 * response.
 */
package com.telvaza.shop.module.shopcart.orderconfim;

import android.content.Context;
import android.text.TextUtils;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.SumbitOrderBean;

public class OrderConfimPresenter implements OrderConfimContract.Presenter {
    private OrderConfimContract.View mView;

    public OrderConfimPresenter(OrderConfimContract.View view) {
        mView = view;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void submitOrder(Context context, String uid, String order) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SumbitOrderBean>() {
            @Override
            public void onNext(SumbitOrderBean sumbitOrderBean) {
                mView.orderSuccess(sumbitOrderBean.getPrice_total(),sumbitOrderBean.getPayment_num(),sumbitOrderBean.getFinish_time());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {
                // Only a failure whose message equals the string "410" reaches the view, first as
                // a toast and then as orderFailed. Any other failure leads to no view call here.
                if(TextUtils.equals(e.getMessage(),"410")){
                    mView.toast("商品信息有改动，请重新下单");
                    mView.orderFailed();
                }
            }
        };
        HttpMethods.getInstance().sumbitOrder(new ProgressSubscriber(listener, context), uid, order);
    }
}

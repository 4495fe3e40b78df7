/*
 * Loads one compensation order for the user whose uid is read from SPUtils at construction. The
 * request goes through HttpMethods, wrapped in a ProgressSubscriber built with the context. A
 * successful result is handed to the view's getClaimOrderDetailsData unless onDestory has already
 * cleared the view.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.ClaimPaymentOrderDetailsBean;
import com.telvaza.shop.utils.SPUtils;

/**
 * @desc：赔付订单明细
 */

public class ClaimPaymentOrderDetailsPresenter implements ClaimPaymentOrderDetailsContract.Presenter {
    private Context context;
    private ClaimPaymentOrderDetailsContract.View mView;
    private String uid;

    public ClaimPaymentOrderDetailsPresenter(Context context, ClaimPaymentOrderDetailsContract.View mView) {
        this.context = context;
        this.mView = mView;
        // The uid is fixed when the presenter is created; a later change in storage is not seen by
        // this instance.
        this.uid = SPUtils.getInstance().getString("uid");
    }

    @Override
    public void onDestory() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getClaimOrderDetails(String compensate_id) {
        SubscriberOnNextListener<ClaimPaymentOrderDetailsBean> listener = new SubscriberOnNextListener<ClaimPaymentOrderDetailsBean>() {
            @Override
            public void onNext(ClaimPaymentOrderDetailsBean claimPaymentOrderDetailsBean) {
                // The null check drops results that arrive after onDestory has cleared the view.
                if (mView != null) mView.getClaimOrderDetailsData(claimPaymentOrderDetailsBean);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        };

        HttpMethods.getInstance().getClaimPaymentOrderDetails(
                new ProgressSubscriber<ClaimPaymentOrderDetailsBean>(listener, context)
                , uid, compensate_id);
    }
}

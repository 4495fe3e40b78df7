/*
 * Fetches the claim order list for the user id stored in SPUtils and forwards the result to the
 * view. Each callback checks mView first, so once onDestory clears it, replies from a request
 * still in flight are dropped rather than reaching a destroyed activity.
 */
package com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderList;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.ClaimPaymentOrderBean;
import com.telvaza.shop.utils.SPUtils;

import java.util.List;

public class ClaimPaymentOrderPresenter implements ClaimPaymentOrderContract.Presenter {

    private ClaimPaymentOrderContract.View mView;
    private Context context;
    private String uid;

    public ClaimPaymentOrderPresenter(Context context, ClaimPaymentOrderContract.View mView) {
        this.context = context;
        this.mView = mView;
        // The id is read once, at construction. This presenter never sees a later change to "uid".
        this.uid = SPUtils.getInstance().getString("uid"); // 用户Id
    }


    @Override
    public void onDestory() {
        // Nulling the view is the only cleanup. A request already sent still completes, but its
        // callbacks find mView null and do nothing.
        if (mView != null) {
            mView = null;
        }
    }

    /**
     * 获取理赔订单列表
     */
    @Override
    public void getClaimPaymentOrderList() {
        SubscriberOnNextListener<List<ClaimPaymentOrderBean>> listener = new SubscriberOnNextListener<List<ClaimPaymentOrderBean>>() {
            @Override
            public void onNext(List<ClaimPaymentOrderBean> orderBeanList) {
                // The list is passed as received, and the view decides how to handle an empty one.
                if (mView != null) mView.getClaimPaymentOrderData(orderBeanList);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {
                // The Throwable is not forwarded. The view learns only that the request failed.
                if (mView != null) mView.onFailure();
            }
        };
        // Each call sends a new request with a fresh ProgressSubscriber, so repeated retries can
        // overlap.
        HttpMethods.getInstance().getClaimPaymentOrderList(new ProgressSubscriber<>(listener, context), uid);
    }
}

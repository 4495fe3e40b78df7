/*
 * Fetches one page of a user's orders and keeps a running list across pages, which it hands to the
 * view. Page 0 clears the list first; later pages append. An empty or null page turns load-more
 * off, and a non-empty one turns it on. Answers that arrive after onDestory are dropped.
 */
package com.telvaza.shop.module.order.orderlist;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter implements OrderListContract.Presenter{
    private OrderListContract.View mView;
    /**
     * Created on first answer and reused afterwards; the view holds this same object.
     */
    private List<OrderInfo> mOrderInfoList;

    public OrderListPresenter(OrderListContract.View view){
        mView = view;
    }

    @Override
    public void onDestory() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getOrderList(final Context context, String uid, int type, final int page, boolean isShowLoading) {
        SubscriberOnNextListener<List<OrderInfo>> getOrderListListener = new SubscriberOnNextListener<List<OrderInfo>>() {

            @Override
            public void onNext(List<OrderInfo> orderInfoList) {
                // The view is gone once onDestory has run, and the answer has nowhere to go.
                if (mView == null) {
                    return;
                }
                if (mOrderInfoList == null) {
                    mOrderInfoList = new ArrayList<>();
                }
                // Example: page 0 brings 10 orders, so the list holds 10. Page 1 brings 10 more,
                // giving 20. Page 2 brings none, so the list stays at 20 and load-more is switched
                // off.
                if (page == 0) {
                    mOrderInfoList.clear();
                }
                // A null result adds nothing, but the view still gets the list, which finishes the
                // refresh or load-more that asked, and load-more is disabled below.
                if (orderInfoList != null) {
                    mOrderInfoList.addAll(orderInfoList);
                }
                mView.setOrderList(mOrderInfoList);
                if(orderInfoList == null || orderInfoList.size()<1){
                    mView.setLoadMore(false);
                }else{
                    mView.setLoadMore(true);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (mView == null) {
                    return;
                }
                mView.onFailure();
            }
        };

        ProgressSubscriber<List<OrderInfo>> progressSubscriber = new ProgressSubscriber<>(getOrderListListener, context);
        // The loading indicator is switched off for every request.
        progressSubscriber.setIsShowLoading(false);
        // The type is sent as its decimal string.
        HttpMethods.getInstance().getOrdetList(progressSubscriber, uid,type+"",page);
    }
}

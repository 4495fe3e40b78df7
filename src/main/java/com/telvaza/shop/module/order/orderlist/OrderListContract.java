package com.telvaza.shop.module.order.orderlist;

import android.content.Context;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.OrderInfo;

import java.util.List;

/**
 * Pairs the order-list screen with its presenter: the view receives a page of orders, the
 * load-more switch and failures, and the presenter fetches by user, type and page.
 */
public class OrderListContract {
    interface View extends BaseView<Presenter>{

        void setOrderList(List<OrderInfo> orderInfos);

        void setLoadMore(boolean loadMore);

        void onFailure();
    }

    interface Presenter extends BasePresenter {


        /**
         * A page value of 0 starts a fresh list, and higher pages add to it.
         */
        void getOrderList(Context context, String uid, int type, final int page, boolean isShowLoading);
    }
}

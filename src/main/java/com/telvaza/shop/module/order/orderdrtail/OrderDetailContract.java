/*
 * Pairs the order-detail presenter, which loads, cancels and refunds the order, with the view
 * callbacks it uses to fill and update the screen.
 */
package com.telvaza.shop.module.order.orderdrtail;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.OrderDetailBean;

import java.util.List;

public class OrderDetailContract {

    interface Presenter extends BasePresenter {

        void getOrderDtaile();

        void cancelOrder();

        void orderRefund(String reason);
    }


    interface View extends BaseView<Presenter> {

        void setOrderTip(String tip, String reason);

        void setGoodsInfo(OrderDetailBean orderDetailBean);

        void setInfoList(List<OrderDetailBean.ListBean> listBeans);

        void refundSuccess();
    }
}

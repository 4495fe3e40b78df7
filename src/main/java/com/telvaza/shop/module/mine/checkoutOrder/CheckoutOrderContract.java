/*
 * Pairs the list view with its presenter: the presenter fetches orders for a type string and
 * reports back through either a list callback or a bare failure.
 */
package com.telvaza.shop.module.mine.checkoutOrder;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.CheckoutOrderListBean;

import java.util.List;

public class CheckoutOrderContract {
    interface View extends BaseView<Presenter>{

        void getCheckoutListData( List<CheckoutOrderListBean> orderListBeen);

        void onFailure();
    }

    interface Presenter extends BasePresenter{

        void getCheckoutOrderList( String type);
    }
}

/*
 * Pairs the order confirmation view with its presenter: the presenter submits the user id and a
 * JSON item list, and answers on the view through orderSuccess or orderFailed.
 */
package com.telvaza.shop.module.shopcart.orderconfim;

import android.content.Context;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class OrderConfimContract {
    interface View extends BaseView<Presenter> {
        void orderSuccess(String price, String num, Long finish_time);

        void orderFailed();
    }

    interface Presenter extends BasePresenter {
        void submitOrder(Context context, String uid, String json);
    }
}

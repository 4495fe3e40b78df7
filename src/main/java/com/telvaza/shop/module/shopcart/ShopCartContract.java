/*
 * Declares the cart view and presenter callbacks. The presenter loads, deletes and re-counts cart
 * entries for a user, and the view refreshes the list and the bottom bar.
 */
package com.telvaza.shop.module.shopcart;

import android.content.Context;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.telvaza.shop.model.ShopCartBean;

import java.util.List;

public class ShopCartContract {

    interface View extends BaseView<Presenter> {
        void setShopCartList(List<ShopCartBean> shopCartBeans);

        /**
         * The adapter calls this after every checkbox toggle in either mode.
         */
        void setSelectAll();

        /**
         * The adapter calls this only in settle mode, status 0.
         */
        void refrshPayInfo();

        void deleteSuccess();

        void setCountSuccess();

    }

    interface Presenter extends BasePresenter {

        void getShopCart(Context context, String uid);

        void deleteShopCart(Context context, String uid, String cart_id);

        /**
         * num and cart_id are passed as strings.
         */
        void setCartCount(Context context, String uid,String num,String cart_id);

    }
}

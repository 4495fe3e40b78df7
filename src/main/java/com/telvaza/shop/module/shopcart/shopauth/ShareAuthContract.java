/*
 * Contract between the authentication screen and its presenter: the presenter submits uid, name
 * and ID card, and the view receives authSuccess.
 */
package com.telvaza.shop.module.shopcart.shopauth;

import android.content.Context;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class ShareAuthContract {
    interface View extends BaseView<Presenter> {
        void authSuccess();
    }

    interface Presenter extends BasePresenter {
        void sumbitAuth(Context context,String uid,String name,String idCard);
    }
}

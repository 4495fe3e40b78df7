/*
 * Contract for settings logout: Presenter.loginOut sends the request, and View.loginOutSuccess
 * receives its success.
 */
package com.telvaza.shop.module.mine.setting;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class SettingContract {
    interface View extends BaseView<Presenter> {
        void loginOutSuccess();


    }

    interface Presenter extends BasePresenter {
        void loginOut();
    }
}

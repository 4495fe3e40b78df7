/*
 * Final password-change step: Presenter.changePassword sends the mobile and the new password, and
 * View.getChangeFinishData is told when the request completes.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class ChangePasswordNextContract {
    interface View extends BaseView<Presenter> {


        void getChangeFinishData();


    }

    interface Presenter extends BasePresenter {

        void changePassword(String mobile, String password);

    }
}

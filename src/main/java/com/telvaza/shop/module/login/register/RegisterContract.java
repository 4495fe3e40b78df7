package com.telvaza.shop.module.login.register;

import android.content.Context;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class RegisterContract {

    interface View extends BaseView<Presenter> {

        void countDonwIng(long millisUntilFinished);

        void countDonwFinish(boolean isFinish);

        void registerSuccess();
    }

    interface Presenter extends BasePresenter {

        void getSms(Context context, String phone, int type);

        /**
         * Checks the SMS code through register, then sets the password, which logs the user in.
         */
        void register(Context context, String phone, String code, String password, int type);

        void bindPhone(Context context, String third_id, int type, String phone, String code);
    }
}

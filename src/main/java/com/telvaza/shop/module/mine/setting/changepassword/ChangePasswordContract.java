/*
 * Contract for the SMS step of a password change. The presenter sends and checks codes by mobile
 * and type; the view runs the resend countdown and moves on after a valid code.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class ChangePasswordContract {
    public interface View extends BaseView<Presenter> {
        void countDownStart(long secondsUntilFinished);

        void countDownFinish();


        void checkCodeSuccess();


    }

    public interface Presenter extends BasePresenter {

        void getSmsCode(String mobile, int type);

        void checkCode(String mobile, String smsCode, int type);

    }
}

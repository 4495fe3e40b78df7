/*
 * Pairs the view and presenter interfaces of the first phone-change step: the presenter sends the
 * SMS and the code, and the view shows the countdown and moves on.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class ChangePhoneNumberContract {
    interface View extends BaseView<Presenter> {
        void getNextCommitData();

        void countDownStart(long secondsUntilFinished);

        void countDownFinish();
    }

    interface Presenter extends BasePresenter {
        void nextCommit(String mobile, String verify, int type);

        void getSms(String mobile, int type);
    }
}

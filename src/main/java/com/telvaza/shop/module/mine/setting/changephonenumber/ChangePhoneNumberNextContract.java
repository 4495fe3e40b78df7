/*
 * Pairs the view and presenter interfaces of the second phone-change step: the presenter sends the
 * SMS and the final change, and the view shows the countdown and closes the flow.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;

public class ChangePhoneNumberNextContract {
    interface View extends BaseView<Presenter> {
        void countDownStart(long secondsUntilFinished);

        void countDownFinish();

        void getchangeFinishDada();
    }

    interface Presenter extends BasePresenter {

        void getSms(String mobile, int type);

        void changeFinishCommit(String mobile, String verify);
    }
}

/*
 * Pairs the two sides of the quick-login screen: QuickLoginActivity implements View and
 * QuickLoginPresenter implements Presenter. The activity passes user actions and lifecycle events
 * to the presenter, and the presenter answers only through the View callbacks.
 */
package com.telvaza.shop.module.login.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class QuickLoginContract {
    interface View extends BaseView<Presenter> {

        void loginSuccess();

        void countDonwIng(long millisUntilFinished);

        void countDonwFinish(boolean isFinish);

        void toBindPhone(String three_id, int type);

        void thirdLoginSuccess();
    }

    interface Presenter extends BasePresenter {

        void onActivityDestroy(Activity activity);

        void onSaveInstanceState(Activity activity, Bundle outState);

        void getSms(Context context, String phone, int type);

        void quickLogin(Context context, String phone, String code);

        void getThirdAuth(Activity activity, SHARE_MEDIA share_media);

    }
}

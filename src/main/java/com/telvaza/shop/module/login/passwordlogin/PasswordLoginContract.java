/*
 * Pairs the view and presenter interfaces of the password login screen: the presenter takes login
 * requests and lifecycle calls for the share SDK, and the view receives the outcomes.
 */
package com.telvaza.shop.module.login.passwordlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.telvaza.shop.base.BasePresenter;
import com.telvaza.shop.base.BaseView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PasswordLoginContract {

    interface View extends BaseView<Presenter> {

        void loginSuccess();

        /**
         * type is the platform code set by the presenter: 1, 2 or 3.
         */
        void toBindPhone(String third_id,int type);

        void thirdLoginSuccess();
    }

    interface Presenter extends BasePresenter{
        void pswLogin(Context context,String mobile,String password);

        void getThirdAuth(final Activity activity,SHARE_MEDIA share_media);

        void onSaveInstanceState(Activity activity, Bundle outState);

        void onActivityDestroy(Activity activity);
    }

}

/*
 * Sends the logout request for the settings screen and reports success back to its view. The uid
 * is read from SPUtils once, in the constructor. loginOut passes that uid and a ProgressSubscriber
 * built on the given context to HttpMethods.loginOut. Only onNext calls back, through
 * view.loginOutSuccess.
 */
package com.telvaza.shop.module.mine.setting;

import android.content.Context;

import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.utils.SPUtils;

public class SettingPresenter implements SettingContract.Presenter {
    private SettingContract.View view;
    private Context context;
    private String uid;

    public SettingPresenter(SettingContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Read once here; every later loginOut call sends this value.
        uid = SPUtils.getInstance().getString("uid");
    }

    @Override
    public void onDestory() {
        // Releases the reference to the view.
        if (view != null) {
            view = null;
        }

    }

    @Override
    public void loginOut() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                view.loginOutSuccess();
            }

            @Override
            public void onFailure(Throwable e) {


            }

            @Override
            public void onCompleted() {

            }
        };
        HttpMethods.getInstance().loginOut(new ProgressSubscriber<Object>(onNextListener, context), uid);


    }
}

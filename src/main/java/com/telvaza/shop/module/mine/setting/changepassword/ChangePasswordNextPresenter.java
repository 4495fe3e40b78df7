/*
 * Sends the new password and refreshes the stored session from the response. changePassword passes
 * a ProgressSubscriber to HttpMethods.setPassword. For a non-null UserInfo, onNext saves its uid
 * and token in SPUtils and replaces the local user record. onCompleted then tells the view, if it
 * is still attached, that the change is done.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import android.content.Context;

import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.utils.SPUtils;

public class ChangePasswordNextPresenter implements ChangePasswordNextContract.Presenter {

    private ChangePasswordNextContract.View mView;
    private Context context;


    /**
     * Takes the context first and the view second, the reverse of SettingPresenter.
     */
    public ChangePasswordNextPresenter(Context context, ChangePasswordNextContract.View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void changePassword(String mobile, String password) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo data) {
                if (data != null) {
                    SPUtils.getInstance().put("uid", data.getUid());
                    SPUtils.getInstance().put("token", data.getToken());
                    DaoUtils.init();
                    // The stored user info is deleted, and the returned user is written in its
                    // place.
                    DaoUtils.getUserInfoManger().deleteUserInfo();
                    DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(data);
                }

            }

            @Override
            public void onFailure(Throwable e) {


            }

            @Override
            public void onCompleted() {
                // Null-checked because onDestory may have cleared mView before the request
                // completed.
                if (mView != null) mView.getChangeFinishData();

            }
        };
        HttpMethods.getInstance().setPassword(new ProgressSubscriber<UserInfo>(onNextListener, context), mobile, password);


    }


    @Override
    public void onDestory() {
        if (mView != null) {
            mView = null;
        }
    }
}

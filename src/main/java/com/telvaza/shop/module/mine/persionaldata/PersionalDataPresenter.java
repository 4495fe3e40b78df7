/*
 * Sends a new avatar URL for the user id read from SPUtils when the presenter is built. When a
 * UserInfo comes back, it stores that user's uid and token and replaces the local user record.
 * After the call completes, it tells the view, which shows the new avatar.
 */
package com.telvaza.shop.module.mine.persionaldata;

import android.content.Context;

import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.utils.SPUtils;

public class PersionalDataPresenter implements PersionalDataContract.Presenter {

    private Context context;
    private PersionalDataContract.View mView;        //View
    private String uid;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param mView   个人资料
     */
    public PersionalDataPresenter(Context context, PersionalDataContract.View mView) {
        this.context = context;
        this.mView = mView;
        // The uid is read only once, here, so every later upLoadAvatar call uses this value.
        uid = SPUtils.getInstance().getString("uid");
    }

    /**
     * 上传头像
     *
     * @param avatarUrl
     */
    @Override
    public void upLoadAvatar(String avatarUrl) {
        SubscriberOnNextListener<UserInfo> onNextListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {

                // The uid and token from the response overwrite the stored values, so later
                // requests use them.
                SPUtils.getInstance().put("uid", userInfo.getUid());
                SPUtils.getInstance().put("token", userInfo.getToken());
                DaoUtils.init();
                // The old records are deleted before the insert so that only the returned user
                // stays, which is the record the activity reads as the first entry.
                DaoUtils.getUserInfoManger().deleteUserInfo();
                DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onCompleted() {
                // This runs from onCompleted, separate from onNext, so the view refreshes after
                // the whole call has finished.
                mView.getUpLoadAvatarData();
            }
        };
        // ProgressSubscriber wraps the listener with the context; the request carries the uid and
        // the full avatar URL.
        HttpMethods.getInstance().setUserAvatar(new ProgressSubscriber<>(onNextListener, context), uid, avatarUrl);
    }

    @Override
    public void onDestory() {
        // Drops the view reference so the presenter no longer holds the activity.
        if (null != mView) {
            mView = null;
        }
    }
}

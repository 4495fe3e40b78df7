/*
 * Submits real-name authentication through HttpMethods.realAuth with a ProgressSubscriber. When a
 * UserInfo comes back, it saves token and uid to SPUtils, replaces the stored user record, then
 * calls the view's authSuccess.
 */
package com.telvaza.shop.module.shopcart.shopauth;

import android.content.Context;

import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.utils.SPUtils;

public class ShareAuthPresenter implements ShareAuthContract.Presenter {
    private ShareAuthContract.View mView;

    public ShareAuthPresenter(ShareAuthContract.View view) {
        this.mView = view;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void sumbitAuth(final Context context, String uid, String name, String idCard) {
        SubscriberOnNextListener<UserInfo> listener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // Token and uid from the response replace the stored values before the view is
                // told, so later reads of SPUtils get the updated session.
                SPUtils.getInstance().put("token", userInfo.getToken());
                SPUtils.getInstance().put("uid", userInfo.getUid());
                DaoUtils.init();
                // The old record is deleted before inserting, so the first record that loadAll
                // returns is this user.
                DaoUtils.getUserInfoManger().deleteUserInfo();
                DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);
                mView.authSuccess();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {
            }
        };
        HttpMethods.getInstance().realAuth(new ProgressSubscriber<UserInfo>(listener, context), uid, name, idCard);
    }
}

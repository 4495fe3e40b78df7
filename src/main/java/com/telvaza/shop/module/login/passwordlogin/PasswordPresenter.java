/*
 * Runs password and third-party logins against the HTTP layer and stores the returned session.
 * getThirdAuth creates the share API and the auth listener on first use, then starts
 * authorization; the listener turns the platform's result into an id and a type code for
 * thirdLogin. Once the server confirms, both login paths save token and uid in SPUtils and replace
 * the stored user record, then report to the view. onActivityDestroy releases the share API and
 * clears the field, so a later getThirdAuth builds it again.
 */
package com.telvaza.shop.module.login.passwordlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.receiver.jPush.JPushUtil;
import com.telvaza.shop.utils.LogUtils;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class PasswordPresenter implements PasswordLoginContract.Presenter{

    private PasswordLoginContract.View mView;

    private UMAuthListener umAuthListener, umInfoAuthListener;

    private UMShareAPI mShareAPI;

    public PasswordPresenter(PasswordLoginContract.View view) {
        mView = view;
    }

    private void initUShare(Context context){
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    public void getThirdAuth(final Activity activity,SHARE_MEDIA share_media) {
        // Both objects are built on first use, and the listener keeps the activity from that first
        // call for thirdLogin.
        if (mShareAPI == null) {
            initUShare(activity);
        }
        if (umAuthListener == null) {
            initAuthListener(activity);
        }
        // The result arrives later through umAuthListener's callbacks.
        mShareAPI.doOauthVerify(activity, share_media, umAuthListener);
    }

    private void initAuthListener(final Activity activity){
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // only the keys are logged, the values carry auth tokens
                LogUtils.i(data.keySet().toString());
                // Maps each platform to an id key and a type code: QQ uses openid with 3, WeChat
                // openid with 1, Sina uid with 2; other platforms do nothing.
                if (platform == SHARE_MEDIA.QQ) {
                    //第三方登录
                    thirdLogin(activity,data.get("openid"),3);
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    //第三方登录
                    thirdLogin(activity,data.get("openid"),1);
                } else if (platform == SHARE_MEDIA.SINA) {
                    //第三方登录
                    thirdLogin(activity,data.get("uid"),2);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Shows a client error toast for the matching platform; errors from other
                // platforms, and all cancellations, produce no message.
                if (platform == SHARE_MEDIA.QQ) {
                    mView.toast("QQ客户端异常，请检查后重试");
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    mView.toast("微信客户端异常，请检查后重试");
                } else if (platform == SHARE_MEDIA.SINA) {
                    mView.toast("微博客户端异常，请检查后重试");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        };
    }

    private void initInfoListener(){
        umInfoAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // only the keys are logged, the values carry auth tokens
                LogUtils.e(data.keySet().toString());
                if (platform == SHARE_MEDIA.QQ) {

                } else if (platform == SHARE_MEDIA.WEIXIN) {

                } else if (platform == SHARE_MEDIA.SINA) {

                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        };
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        if (mShareAPI != null) {
            // Releases through the SDK instance for this activity; clearing the field makes the
            // next getThirdAuth call initUShare again.
            UMShareAPI.get(activity).release();
            mShareAPI = null;
        }
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        UMShareAPI.get(activity).onSaveInstanceState(outState);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void pswLogin(final Context context, String mobile,String password) {
        SubscriberOnNextListener<UserInfo> userInfoListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                 // A null result stores nothing; loginSuccess is reported from onCompleted, not
                 // from here.
                 if(userInfo != null){
                     // Posts the cart count under the cart_count tag on RxBus for its subscribers.
                     RxBus.get().post("cart_count",userInfo.getCart_num());
                     SPUtils.getInstance().put("token",userInfo.getToken());
                     SPUtils.getInstance().put("uid",userInfo.getUid());
                     // DaoUtils.init runs before the manager is used, and the stored user record
                     // is deleted before the new one is inserted.
                     DaoUtils.init();
                     DaoUtils.getUserInfoManger().deleteUserInfo();
                     DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);
                     //设置本地账号
                     JPushUtil.setAlias(context,userInfo.getMobile());
                     LogUtils.e("3333333333333333333333");
                 }
            }

            @Override
            public void onCompleted() {
                // The view closes the login screens only when the stream completes.
                mView.loginSuccess();
                LogUtils.e("1111111111111111111111111111");
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures are only logged here.
                LogUtils.e("2222222222222222222222222");
            }
        };

        // ProgressSubscriber wraps the listener with the context, and the callbacks above run when
        // HttpMethods delivers the response.
        HttpMethods.getInstance().pswLogin(new ProgressSubscriber<>(userInfoListener,context),mobile,password);
    }

    /**
     * 第三方登录
     */
    private void thirdLogin(final Context context,final String third_id, final int type){
        SubscriberOnNextListener<UserInfo> userInfoListener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // is_bind 0 sends the user to bind a phone with the same third_id and type, 1
                // saves the session the same way as pswLogin, and any other value does nothing.
                if(userInfo.getIs_bind() == 0){
                    //去绑定手机号
                    mView.toBindPhone(third_id,type);
                }else if(userInfo.getIs_bind() == 1){
                    //登录成功
                    SPUtils.getInstance().put("token",userInfo.getToken());
                    SPUtils.getInstance().put("uid",userInfo.getUid());
                    DaoUtils.init();
                    DaoUtils.getUserInfoManger().deleteUserInfo();
                    DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);
                    mView.thirdLoginSuccess();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        // Sends the platform id and its type code (1, 2 or 3) to the server.
        HttpMethods.getInstance().thirdLogin(new ProgressSubscriber<>(userInfoListener,context),third_id,type);
    }

}

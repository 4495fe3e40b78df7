/*
 * Runs the quick-login logic: it requests SMS codes, logs in with a phone number and code, and
 * performs third-party login after UMShareAPI authorization. Each network call goes through
 * HttpMethods with a ProgressSubscriber whose listener reacts to the result. A successful login
 * posts the cart count on RxBus, saves uid and token in SPUtils and replaces the stored user
 * through DaoUtils. A CountDownTimer drives the SMS button through the view callbacks. The share
 * API and timer are created lazily and released in onActivityDestroy.
 */
package com.telvaza.shop.module.login.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseApplication;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.receiver.jPush.JPushUtil;
import com.telvaza.shop.utils.LogUtils;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.widegt.CountDownTime;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class QuickLoginPresenter implements QuickLoginContract.Presenter, CountDownTime.ICountDownTime {


    private QuickLoginContract.View mView;
    /**
     * Created on the first getThirdAuth call and set back to null in onActivityDestroy.
     */
    private UMShareAPI mShareAPI;
    /**
     * Built once, on the first getThirdAuth call, and it keeps that first activity as the context
     * for every later thirdLogin.
     */
    private UMAuthListener umAuthListener;
    private UMAuthListener umInfoAuthListener;


    private void initUShare(Context context) {
        mShareAPI = UMShareAPI.get(context); /*友盟官方的初始化*/
    }


    @Override
    public void getThirdAuth(Activity activity, SHARE_MEDIA share_media) {
        // Setting up lazily means the share API and listener exist only once the user actually
        // taps a social login icon.
        if (mShareAPI == null) {
            initUShare(activity);
        }
        if (umAuthListener == null) {
            initAuthListener(activity);
        }
        mShareAPI.doOauthVerify(activity, share_media, umAuthListener);
    }

    private void initAuthListener(final Activity activity) {
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Maps each platform to a type code and an id key: QQ uses openid with 3, WeChat
                // uses openid with 1, and Sina uses uid with 2. Any other platform is ignored.
                if (platform == SHARE_MEDIA.QQ) {
                    thirdLogin(activity, data.get("openid"), 3);
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    thirdLogin(activity, data.get("openid"), 1);
                } else if (platform == SHARE_MEDIA.SINA) {
                    thirdLogin(activity, data.get("uid"), 2);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // A toast appears only for these three platforms. Cancelling does nothing at all.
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


    private void initInfoListener() {
        umInfoAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.e(data.toString());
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


    public QuickLoginPresenter(QuickLoginContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        // Releases the share API only if it was created. Nulling it lets getThirdAuth build a
        // fresh one if this presenter is used again.
        if (mShareAPI != null) {
            UMShareAPI.get(activity).release();
            mShareAPI = null;
        }
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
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
    public void getSms(Context context, String phone, int type) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            // The success toast and the countdown start from onCompleted, while onNext and
            // onFailure are left empty.
            @Override
            public void onCompleted() {
                mView.toast(BaseApplication.getContext().getResources().getString(R.string.send_sms_success));
                startCountDown();
            }
        };

        ProgressSubscriber progressSubscriber = new ProgressSubscriber(listener, context);
        HttpMethods.getInstance().getSms(progressSubscriber, phone, type);
    }

    @Override
    public void quickLogin(final Context context, String phone, String code) {
        SubscriberOnNextListener<UserInfo> listener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // Stores the session in order: broadcast the cart count, save uid and token, then
                // delete the stored user record before inserting this one.
                if (userInfo != null) {
                    RxBus.get().post("cart_count", userInfo.getCart_num());
                    SPUtils.getInstance().put("uid", userInfo.getUid());
                    SPUtils.getInstance().put("token", userInfo.getToken());

                    DaoUtils.init();
                    DaoUtils.getUserInfoManger().deleteUserInfo();
                    DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);

                    // Sets the push alias to the user's mobile number. Only phone login does this;
                    // thirdLogin does not.
                    JPushUtil.setAlias(context, userInfo.getMobile());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onCompleted() {
                mView.loginSuccess();
            }
        };
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(listener, context);
        HttpMethods.getInstance().quickLogin(progressSubscriber, phone, code);
    }


    /**
     * Shared by startCountDown and onActivityDestroy. It stays null until the first SMS request
     * completes.
     */
    private CountDownTimer downTimer;

    private void startCountDown() {
        // Counts 60000 ms in 1000 ms ticks, which is about 60 updates. A later request cancels the
        // running timer and restarts it from the full 60 seconds instead of making a second timer.
        if (downTimer == null) {
            downTimer = new CountDownTime(60000L, 1000, this).start();
        } else {
            downTimer.cancel();
            downTimer.start();
        }
    }

    @Override
    public void onFinish(boolean isFinish) {
        mView.countDonwFinish(isFinish);
    }

    @Override
    public void progressUntilFinished(long millisUntilFinished) {
        // Integer division turns milliseconds into whole seconds, so 59999 becomes 59.
        mView.countDonwIng(millisUntilFinished / 1000);

    }


    private void thirdLogin(final Context context, final String third_id, final int type) {
        SubscriberOnNextListener<UserInfo> listener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // is_bind 0 sends the user to phone binding with the same id and type. is_bind 1
                // stores the session the same way phone login does, but without the push alias.
                // Any other value does nothing.
                if (userInfo.getIs_bind() == 0) {
                    mView.toBindPhone(third_id, type);
                } else if (userInfo.getIs_bind() == 1) {
                    RxBus.get().post("cart_count", userInfo.getCart_num());
                    SPUtils.getInstance().put("token", userInfo.getToken());
                    SPUtils.getInstance().put("uid", userInfo.getUid());

                    DaoUtils.init();
                    DaoUtils.getUserInfoManger().deleteUserInfo();
                    DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);

                    mView.thirdLoginSuccess();
                }

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        };

        ProgressSubscriber progressSubscriber = new ProgressSubscriber(listener, context);
        HttpMethods.getInstance().thirdLogin(progressSubscriber, third_id, type);
    }
}

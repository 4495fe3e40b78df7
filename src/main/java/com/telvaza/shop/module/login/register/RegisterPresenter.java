/*
 * Performs the network side of the register screen through HttpMethods, wrapping each call in a
 * ProgressSubscriber, and reports back through RegisterContract.View. Registration is two chained
 * requests: the code check, then setting the password. The UserInfo reply to the second request is
 * stored by the same listener that handles binding a phone. It also acts as the tick callback of
 * its own CountDownTime, turning milliseconds into seconds for the view. The timer lives until
 * onDestory cancels it.
 */
package com.telvaza.shop.module.login.register;

import android.content.Context;
import android.os.CountDownTimer;

import com.telvaza.shop.R;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.receiver.jPush.JPushUtil;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.widegt.CountDownTime;

public class RegisterPresenter implements RegisterContract.Presenter, CountDownTime.ICountDownTime {

    private RegisterContract.View mView;
    /**
     * Created on the first successful code request and reused afterwards; null again after
     * onDestory.
     */
    private CountDownTimer downTimer;

    public RegisterPresenter(RegisterContract.View view) {
        mView = view;
    }

    @Override
    public void getSms(final Context context, String phone, int type) {
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onCompleted() {
                mView.toast(context.getResources().getString(R.string.send_sms_success));
                if (downTimer == null) {
                    // Counts 60000 ms in 1000 ms steps, so the view shows a falling seconds count
                    // from about 60.
                    downTimer = new CountDownTime(60000L, 1000, RegisterPresenter.this).start();
                } else {
                    // Cancel before start so a repeat request restarts the full 60 seconds from
                    // now.
                    downTimer.cancel();
                    downTimer.start();
                }
            }
        };
        HttpMethods.getInstance().getSms(new ProgressSubscriber<>(listener, context), phone, type);
    }

    @Override
    public void register(final Context context, final String phone, String code, final String password, int type) {
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // Runs only once the code check has emitted a value; its reply goes to
                // loginListener, which stores the user and closes the screens.
                HttpMethods.getInstance().setPassword(new ProgressSubscriber<>(loginListener(context), context), phone, password);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        };
        HttpMethods.getInstance().register(new ProgressSubscriber<>(listener, context), phone, code, type);
    }

    @Override
    public void bindPhone(Context context, String third_id, int type, String phone, String code) {
        // Binding answers with UserInfo directly, so it uses loginListener with no password step.
        HttpMethods.getInstance().bindPhone(new ProgressSubscriber<>(loginListener(context), context), third_id, type, phone, code);
    }

    /**
     * Stores the user as the login screens do, then closes the login screens.
     */
    private SubscriberOnNextListener<UserInfo> loginListener(final Context context) {
        return new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                if (userInfo != null) {
                    // Subscribers on the "cart_count" key receive the cart size of the newly
                    // logged-in user.
                    RxBus.get().post("cart_count", userInfo.getCart_num());
                    SPUtils.getInstance().put("uid", userInfo.getUid());
                    SPUtils.getInstance().put("token", userInfo.getToken());

                    // init precedes the manager calls; deleting before inserting leaves only this
                    // user stored.
                    DaoUtils.init();
                    DaoUtils.getUserInfoManger().deleteUserInfo();
                    DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(userInfo);

                    JPushUtil.setAlias(context, userInfo.getMobile());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onCompleted() {
                // Runs apart from the null check in onNext, so registerSuccess is called even when
                // a null UserInfo stored nothing.
                mView.registerSuccess();
            }
        };
    }

    @Override
    public void onDestory() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    @Override
    public void onFinish(boolean isFinish) {
        mView.countDonwFinish(isFinish);
    }

    @Override
    public void progressUntilFinished(long millisUntilFinished) {
        // Whole seconds for the view, truncating: 59500 ms becomes 59.
        mView.countDonwIng(millisUntilFinished / 1000);
    }
}

/*
 * Drives the code-check screen of the password change. getSmsCode asks HttpMethods for an SMS.
 * Once that request completes, it toasts and starts a countdown that the view shows on each tick.
 * checkCode sends the mobile, code and type through HttpMethods.register and calls
 * checkCodeSuccess when a result arrives. One timer and one view reference are shared by all
 * callbacks, and onDestory clears both, so the view's owner calls it when it goes away.
 */
package com.telvaza.shop.module.mine.setting.changepassword;

import android.content.Context;
import android.os.CountDownTimer;

import com.telvaza.shop.R;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.widegt.CountDownTime;

public class ChangePasswordPresenter implements ChangePasswordContract.Presenter, CountDownTime.ICountDownTime {
    private Context context;
    private ChangePasswordContract.View view;
    /**
     * Created on the first completed SMS request, reused by later requests, and null again after
     * onDestory.
     */
    private CountDownTimer countDownTimer;

    /**
     * Takes the context first and the view second, the reverse order of the two change-phone
     * presenters.
     */
    public ChangePasswordPresenter(Context context, ChangePasswordContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getSmsCode(String mobile, int type) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object result) {

            }

            @Override
            public void onCompleted() {
                // The view may already have been dropped by onDestory when the response arrives.
                if (view == null) return;
                view.toast(context.getResources().getString(R.string.send_sms_success));
                startCountDown();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().getSms(new ProgressSubscriber<Object>(listener, context), mobile, type);
    }

    @Override
    public void checkCode(String mobile, String verify, int type) {
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // Success is signalled on the result itself here, not on completion.
                if (view != null) view.checkCodeSuccess();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().register(new ProgressSubscriber<>(listener, context), mobile, verify, type);
    }

    /**
     * CountDownTimer.start returns the timer, which is what lands in the field; a repeat request
     * cancels and restarts that same timer from its full duration instead of making a second one.
     */
    public void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTime(60000, 1000, this)
                    .start();
        } else {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void onDestory() {
        if (view != null) {
            view = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onFinish(boolean isFinish) {
        view.countDownFinish();
    }

    @Override
    public void progressUntilFinished(long millisUntilFinished) {
        // Whole seconds left, rounded down by integer division: 59,400 ms shows as 59.
        view.countDownStart(millisUntilFinished / 1000);
    }
}

/*
 * Presenter for the first phone-change step. getSms asks for a code for the current mobile; once
 * the request completes, it toasts and starts or restarts the countdown whose ticks the view
 * shows. nextCommit sends mobile, code and type through HttpMethods.register and, on completion,
 * tells the view to open the second step. onDestory cancels the timer, then drops the view.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

import android.content.Context;
import android.os.CountDownTimer;

import com.telvaza.shop.R;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.widegt.CountDownTime;

public class ChangePhoneNumberPresenter implements ChangePhoneNumberContract.Presenter, CountDownTime.ICountDownTime {
    private Context context;
    private ChangePhoneNumberContract.View mView;
    private CountDownTimer countDownTime;
    private String uid;

    /**
     * Takes the view first and the context second, the reverse of ChangePasswordPresenter.
     */
    public ChangePhoneNumberPresenter(ChangePhoneNumberContract.View mView, Context context) {
        this.mView = mView;
        this.context = context;
        uid = SPUtils.getInstance().getString("uid");
    }

    /**
     * One timer per presenter: the first call creates it, and later calls cancel and restart it
     * from its full duration.
     */
    public void startCountDown() {
        if (countDownTime == null) {
            countDownTime = new CountDownTime(60000, 1000, this)
                    .start();
        } else {
            countDownTime.cancel();
            countDownTime.start();
        }
    }

    @Override
    public void onFinish(boolean isFinish) {
        mView.countDownFinish();
    }

    @Override
    public void progressUntilFinished(long millisUntilFinished) {
        // Whole seconds left, rounded down: 999 ms shows as 0.
        mView.countDownStart(millisUntilFinished / 1000);
    }

    @Override
    public void getSms(String mobile, int type) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object result) {

            }

            @Override
            public void onCompleted() {
                // The view may already be gone when the response arrives after onDestory.
                if (mView == null) return;
                mView.toast(context.getResources().getString(R.string.send_sms_success));
                startCountDown();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().getSms(new ProgressSubscriber<Object>(listener, context), mobile, type);
    }

    @Override
    public void nextCommit(String mobile, String verify, int type) {
        SubscriberOnNextListener<Object> listener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {

            }

            @Override
            public void onCompleted() {
                if (mView != null) mView.getNextCommitData();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().register(new ProgressSubscriber<Object>(listener, context), mobile, verify, type);
    }

    @Override
    public void onDestory() {
        // Cancelling first stops the tick and finish callbacks, which use the view without a null
        // check.
        if (countDownTime != null) {
            countDownTime.cancel();
            countDownTime = null;
        }
        if (mView != null) {
            mView = null;
        }
    }
}

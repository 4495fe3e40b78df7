/*
 * Presenter for the second phone-change step. getSms requests a code for the new mobile and starts
 * or restarts the shared countdown once the request completes. changeFinishCommit sends the uid
 * with the new mobile and code, then stores the returned token, uid and UserInfo. It also points
 * the JPush alias at the new mobile and tells the view the flow is done. onDestory cancels the
 * timer and then drops the view.
 */
package com.telvaza.shop.module.mine.setting.changephonenumber;

import android.content.Context;
import android.os.CountDownTimer;

import com.telvaza.shop.R;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.http.subscriber.ProgressSubscriber;
import com.telvaza.shop.http.subscriber.SubscriberOnNextListener;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.receiver.jPush.JPushUtil;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.widegt.CountDownTime;

public class ChangePhoneNumberNextPresenter implements ChangePhoneNumberNextContract.Presenter, CountDownTime.ICountDownTime {
    private Context context;
    private ChangePhoneNumberNextContract.View mView;
    private CountDownTimer countDownTime;
    /**
     * Read once in the constructor; the uid that changeFinishCommit saves later is not reread by
     * this instance.
     */
    private String uid;

    /**
     * Takes the view first and the context second.
     */
    public ChangePhoneNumberNextPresenter(ChangePhoneNumberNextContract.View mView, Context context) {
        this.mView = mView;
        this.context = context;
        uid = SPUtils.getInstance().getString("uid");
    }

    public void startCountDown() {
        if (countDownTime == null) {
            // The first call creates the timer; later calls cancel and restart the same one from
            // its full duration.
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
        // Whole seconds left, rounded down: 1,999 ms shows as 1.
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
    public void changeFinishCommit(String mobile, String verify) {
        SubscriberOnNextListener<UserInfo> listener = new SubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo result) {
                // The token and uid returned for the changed account replace the stored ones.
                SPUtils.getInstance().put("token", result.getToken());
                SPUtils.getInstance().put("uid", result.getUid());
                DaoUtils.init();
                // The stored user info is deleted before the result is inserted; the first step
                // reads the first stored UserInfo as the current mobile.
                DaoUtils.getUserInfoManger().deleteUserInfo();
                DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(result);

                // 设置JPush的Alis为新的手机号
                JPushUtil.setAlias(context, result.getMobile());
            }

            @Override
            public void onCompleted() {
                // Runs on completion of the request; the view then exits both steps.
                if (mView != null) mView.getchangeFinishDada();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        HttpMethods.getInstance().changePhoneNumber(new ProgressSubscriber<UserInfo>(listener, context), uid, mobile, verify);
    }

    @Override
    public void onDestory() {
        // The timer is cancelled before the view is dropped, because onFinish and
        // progressUntilFinished call the view without a null check.
        if (countDownTime != null) {
            countDownTime.cancel();
            countDownTime = null;
        }
        if (mView != null) {
            mView = null;
        }
    }
}

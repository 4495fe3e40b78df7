/*
 * Wraps Android's CountDownTimer and forwards each tick, and the final finish, to the
 * ICountDownTime callback given to the constructor.
 */
package com.telvaza.shop.widegt;

import android.os.CountDownTimer;

/**
 * 时间倒计时
 */
public class CountDownTime extends CountDownTimer {

    private ICountDownTime mCountDwonTimeImp;

    public CountDownTime(long millisInFuture, long countDownInterval, ICountDownTime icountDownTime) {
        super(millisInFuture, countDownInterval);
        mCountDwonTimeImp = icountDownTime;
    }

    public interface ICountDownTime {
        void progressUntilFinished(long time);
        void onFinish(boolean isFinish);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Every tick reports onFinish(false) before the remaining milliseconds, so listeners see
        // an explicit not-finished state with each progress value.
        mCountDwonTimeImp.onFinish(false);
        mCountDwonTimeImp.progressUntilFinished(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        mCountDwonTimeImp.onFinish(true);

    }
}

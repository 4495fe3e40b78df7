/*
 * Acts as an RxJava subscriber for one request. It shows a progress dialog through a handler when
 * the subscription starts and forwards each event to a SubscriberOnNextListener. Failures are
 * mapped to user-facing toasts, and an API error whose message is "401" clears the stored login
 * and opens the quick login screen. The class also serves as the cancel listener of the dialog
 * handler it creates, so that handler can unsubscribe it.
 */
package com.telvaza.shop.http.subscriber;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseApplication;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.ApiException;
import com.telvaza.shop.http.progress.ProgressCancelListener;
import com.telvaza.shop.http.progress.ProgressDialogHandler;
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.utils.SPUtils;
import com.telvaza.shop.utils.ToastUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    /**
     * Raw-typed and possibly null; every callback checks it before forwarding.
     */
    private SubscriberOnNextListener mSubscriberOnNextListener;
    /**
     * Set to null after the first dismiss, so later show or dismiss calls do nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private Context context;

    /**
     * Defaults to true and is read only in onStart, so setIsShowLoading takes effect only if it is
     * called before subscribing.
     */
    private boolean isShowLoading = true;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        // Passes itself as the ProgressCancelListener, which lets the handler call
        // onCancelProgress.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 1: show the progress dialog
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 2: dismiss the progress dialog
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler makes dismissal happen once: both onError and onCompleted call
            // this method, but only the first call sends a message.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        if (isShowLoading)
            showProgressDialog();
    }

    @Override
    public void onCompleted() {
        // The dismiss message is queued before the listener's onCompleted runs. onError does these
        // two steps in the opposite order.
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        // SocketTimeoutException, ConnectException and UnknownHostException are all IOException
        // subclasses, so they must be tested before the generic IOException branch. Otherwise they
        // would show "数据异常" instead. TimeoutException is the concurrency type, not an IOException.
        if (e instanceof SocketTimeoutException
                || e instanceof TimeoutException) {
            ToastUtils.getInstance().showSuccessToast(context, BaseApplication.getContext().getString(R.string.net_error), Toast.LENGTH_LONG);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof UnsatisfiedLinkError) {
            ToastUtils.getInstance().showSuccessToast(context, BaseApplication.getContext().getString(R.string.net_null), Toast.LENGTH_LONG);
        } else if (e instanceof IOException) {
            ToastUtils.getInstance().showSuccessToast(context, "数据异常", Toast.LENGTH_LONG);
        } else if (e instanceof ApiException) {
            // The ApiException message holds the server code as text. "401" logs the user out,
            // "410" shows nothing, and any other message is itself shown as the toast. Exceptions
            // of types that match no branch show no toast.
            if (TextUtils.equals(e.getMessage(), "401")) {
                context.startActivity(new Intent(context, QuickLoginActivity.class));
                DaoUtils.init();
                DaoUtils.getUserInfoManger().deleteUserInfo();
                // uid and token are overwritten with empty strings rather than removed.
                SPUtils.getInstance().put("uid", "");
                SPUtils.getInstance().put("token", "");
                ToastUtils.getInstance().showSuccessToast(context, context.getResources().getString(R.string.toke_lose), Toast.LENGTH_LONG);
            } else if (!TextUtils.equals(e.getMessage(), "410")) {
                ToastUtils.getInstance().showSuccessToast(context, e.getMessage(), Toast.LENGTH_LONG);
            }
        }

        // The listener hears about every error, whichever branch above was taken or none, and it
        // runs before the dialog dismiss is queued.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onFailure(e);
        }
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        // Results are forwarded without touching the dialog, which stays up until onCompleted or
        // onError.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        // The guard skips a repeated unsubscribe. After unsubscribing, no further events reach
        // this subscriber or its listener.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    /**
     * Call this before subscribing, because onStart reads the flag only once.
     */
    public void setIsShowLoading(boolean isShow) {
        this.isShowLoading = isShow;
    }

}

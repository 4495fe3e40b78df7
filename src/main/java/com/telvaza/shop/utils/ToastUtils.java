/*
 * Toast helpers behind a lazily created singleton. showSuccessToast centres a plain system toast.
 * The other three inflate view_toast, set an icon and the message in it, and centre it. The
 * duration argument is passed straight to Toast.makeText.
 */
package com.telvaza.shop.utils;

import android.content.Context;
import android.support.annotation.IntegerRes;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvaza.shop.R;
import com.telvaza.shop.base.BaseApplication;

public class ToastUtils {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ToastUtils instance = null;

    private ToastUtils() {
    }

    //单例实例化
    public static ToastUtils getInstance() {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void showSuccessToast(Context context, String msg, int time) {
        // Plain toast with the default layout; only the position changes, centred with no offset.
        Toast toast = Toast.makeText(context, msg, time);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showFailedToast(Context context, String msg, int time) {
        Toast toast = Toast.makeText(context, msg, time);
        // Inflated with the application context rather than the caller's. The ids iv_success and
        // tv_success are used by all three custom variants.
        View view = View.inflate(BaseApplication.getContext(), R.layout.view_toast, null);
        ImageView mIvHint = (ImageView) view.findViewById(R.id.iv_success);
        TextView mTvMSg = (TextView) view.findViewById(R.id.tv_success);
        mIvHint.setImageResource(R.mipmap.ic_toast_success);
        mTvMSg.setText(msg);
        // setView replaces the default layout, so the message appears only through mTvMSg.
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showWarnToast(Context context, String msg, int time) {
        Toast toast = Toast.makeText(context, msg, time);
        View view = View.inflate(BaseApplication.getContext(), R.layout.view_toast, null);
        ImageView mIvHint = (ImageView) view.findViewById(R.id.iv_success);
        TextView mTvMSg = (TextView) view.findViewById(R.id.tv_success);
        // Differs from showFailedToast only in the icon resource.
        mIvHint.setImageResource(R.mipmap.ic_launcher);
        mTvMSg.setText(msg);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showImgToast(Context context, @IntegerRes int imgId, String msg, int time) {
        Toast toast = Toast.makeText(context, msg, time);
        View view = View.inflate(BaseApplication.getContext(), R.layout.view_toast, null);
        ImageView mIvHint = (ImageView) view.findViewById(R.id.iv_success);
        TextView mTvMSg = (TextView) view.findViewById(R.id.tv_success);
        mIvHint.setImageResource(R.mipmap.ic_launcher);
        mTvMSg.setText(msg);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

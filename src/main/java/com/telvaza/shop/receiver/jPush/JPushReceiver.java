/*
 * Broadcast receiver for JPush actions. Of the actions it checks, only a tapped notification leads
 * to any work. receivingNotification then sets Constants.JPUS_TAG to 1 and opens MainActivity with
 * the notification's extras. It does this only when Constants.ACTIVITY_NUM is zero or less;
 * otherwise nothing happens.
 */
package com.telvaza.shop.receiver.jPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

import cn.jpush.android.api.JPushInterface;

import com.telvaza.shop.common.Constants;
import com.telvaza.shop.module.main.MainActivity;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "TAG_SHOP_JPush";

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras are read once here and forwarded whole to MainActivity when a notification is
        // opened.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//远程注册

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {//接到SDK信息

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
                .getAction())) {//接到推送信息

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {//用户点击推送信息
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
                .getAction())) {

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
                .getAction())) {//网络状态变化

        }
    }

    /**
     * 推送返回事件
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void receivingNotification(Context context, Bundle bundle) {
        // When ACTIVITY_NUM is above zero the tap is ignored, and JPUS_TAG is left unchanged.
        if (Constants.ACTIVITY_NUM <= 0) {
            Constants.JPUS_TAG = 1;
            Intent intent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
            // non-activity context. CLEAR_TOP brings an existing MainActivity forward and removes
            // the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}

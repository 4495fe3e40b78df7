/*
 * Reads the app's version name and the device id.
 */
package com.telvaza.shop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.telvaza.shop.base.BaseApplication;

public class AppUtils {

    /**
     * The app's versionName, or "" when the package can't be read.
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device id (IMEI); needs READ_PHONE_STATE.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneIEMI() {
        // The application context is used, so callers need not pass one; the cast relies on
        // TELEPHONY_SERVICE giving a TelephonyManager.
        TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // If READ_PHONE_STATE has not been granted at run time, getDeviceId throws a
        // SecurityException.
        return tm.getDeviceId();
    }
}

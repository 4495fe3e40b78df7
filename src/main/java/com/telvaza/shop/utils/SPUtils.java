/*
 * A stateless singleton over the private preferences file "shop_data"; every read and write looks
 * the file up again through the application context.
 */
package com.telvaza.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvaza.shop.base.BaseApplication;

/**
 * SharedPreferences 工具类; an unset String reads as "", an unset boolean as false
 */
public class SPUtils {

    private static final String FILE_NAME = "shop_data";
    private static SPUtils instance;

    private SPUtils() {
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after this already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}

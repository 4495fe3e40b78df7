/*
 * Reads the current display width in pixels from the application's resources on each call.
 */
package com.telvaza.shop.utils;

import com.telvaza.shop.base.BaseApplication;

public class ScreenUtils {

    /**
     * Screen width in px.
     */
    public static int getScreenWidth() {
        return BaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}

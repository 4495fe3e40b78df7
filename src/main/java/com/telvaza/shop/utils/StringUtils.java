package com.telvaza.shop.utils;

public class StringUtils {

    /**
     * Hides the middle four digits of an 11-digit mobile: 138****5678.
     */
    public static String getEncryptMobile(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}

/*
 * Holds the app's custom permission name as one string constant.
 */
package com.telvaza.shop;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.telvaza.shop.permission.JPUSH_MESSAGE";
    }
}

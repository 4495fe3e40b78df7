/*
 * At start-up, stores the application Context in a static field, installs LeakCanary and then
 * calls DaoUtils.init(). getContext returns null until onCreate has run.
 */
package com.telvaza.shop.base;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.telvaza.shop.db.DaoUtils;

/**
 * Application基类: keeps the application context for the helpers and sets up the database helper
 */
public class BaseApplication extends Application {

    private static Context context;
    private RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        refWatcher = LeakCanary.install(this);
        DaoUtils.init();
    }

    public static Context getContext() {
        return context;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // Throws ClassCastException if the given context's application is not a BaseApplication.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        return application.refWatcher;
    }
}

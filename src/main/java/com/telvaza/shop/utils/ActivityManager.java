package com.telvaza.shop.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of a multi-step flow (login, change password, ...) so that the last step
 * can close them all with exitTempActivity.
 */
public class ActivityManager {

    private static ActivityManager instance;
    private List<Activity> tempActivityList = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivityToTemp(Activity activity) {
        tempActivityList.add(activity);
    }

    public void popActivityFromTemp(Activity activity) {
        tempActivityList.remove(activity);
    }

    public void exitTempActivity() {
        for (Activity activity : new ArrayList<>(tempActivityList)) {
            activity.finish();
        }
        tempActivityList.clear();
    }
}

/*
 * Drives the launch flow screen by screen. start sets up the launcher activity, advances the main
 * looper, and follows each next started intent into a new activity. print walks each window's view
 * tree through texts and writes the visible text to standard output.
 */
package com.telvaza.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvaza.shop.module.main.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as README's start command runs it: the backend replacement is started by
 * ShopTestRunner, the launcher activity is launched under Robolectric, and each screen it reaches
 * is printed (its visible texts). Not part of the test run (no Test in its name).
 */
@RunWith(ShopTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Runs main-looper tasks due within the next 2 seconds of looper time, so work the splash
        // posts with a delay of up to 2 s runs before its next intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity guide = follow(splash);
        print(guide);
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        print(guide);
        guide.findViewById(R.id.bt_to_use).performClick();
        Activity main = follow(guide);
        long end = System.currentTimeMillis() + 3000;
        // The condition becomes true once 3000 ms of wall-clock time have passed.
        ShopTestRunner.await(() -> System.currentTimeMillis() > end);
        print(main);
    }

    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Loads the class named in the recorded intent and launches it with that intent, so
            // the intent's extras reach the new activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so the children of an invisible or gone group are
        // skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}

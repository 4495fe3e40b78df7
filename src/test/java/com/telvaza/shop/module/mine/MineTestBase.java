package com.telvaza.shop.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's tests: the main screen under Robolectric against the backend replacement. */
@RunWith(ShopTestRunner.class)
public abstract class MineTestBase {
    private static final Map<Activity, ActivityController<?>> started = new WeakHashMap<>();
    private static NetworkInfo online;

    /** Takes the device off the network (requests fail, the system reports no connection) or back on. */
    static void network(boolean on) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
        String[] proxy = {"http.proxyHost", "127.0.0.1", "http.proxyPort", "9", "http.nonProxyHosts", ""};
        for (int i = 0; i < proxy.length; i += 2)
            if (on) System.clearProperty(proxy[i]); else System.setProperty(proxy[i], proxy[i + 1]);
        Field retrofit = HttpMethods.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        ConnectionPool pool = ((OkHttpClient) ((Retrofit) retrofit.get(HttpMethods.getInstance())).callFactory()).connectionPool();
        await(() -> pool.idleConnectionCount() == pool.connectionCount()); // a request still running would keep its connection
        pool.evictAll();
    }

    /** The main screen with its Mine tab shown, as a user opens it. */
    static MainActivity mineTab() {
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class));
        click(main, R.id.ll_mine);
        return main;
    }

    /**
     * Waits until the app has started an activity of this class (or this action), then returns its
     * intent; every other start noted meanwhile (e.g. the home tab's permission screen) is dropped.
     */
    static Intent started(Activity from, String classOrAction) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (found[0] == null && (classOrAction.equals(i.getAction())
                        || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName()))) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the activity of this class that `from` started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(Robolectric.buildActivity(cls, started(from, cls.getName())));
    }

    private static <T extends Activity> T start(ActivityController<T> controller) {
        started.put(controller.setup().get(), controller);
        return controller.get();
    }

    /** Brings an activity back to the front, as when the one above it closes. */
    static void back(Activity a) {
        started.get(a).pause().resume();
    }

    /** Every text shown under a view, in order, for matching what a list shows. */
    static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Leaves the screen while its request runs (no looper turn since the tap), then lets the answer arrive and close its
     * loading dialog. What the main thread leaves uncaught meanwhile (on a device the app ends) fails the test.
     */
    static void leaveBeforeTheAnswer(ActivityController<?> screen) {
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> { throw new AssertionError("the app crashed", e); });
        try {
            screen.pause().stop().destroy();
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }
}

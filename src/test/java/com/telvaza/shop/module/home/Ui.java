package com.telvaza.shop.module.home;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.telvaza.shop.R;
import com.telvaza.shop.TestSupport;
import com.telvaza.shop.module.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the home and goods tests alone share: the main screen, a device fix, a window's layout, a drag. */
public class Ui {

    /** The main screen as a start leaves it, on the home tab. */
    public static MainActivity main() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The tab fragment of this type that the main screen holds. */
    public static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.frament_container);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Location allowed and the device's last fix at the given place (null: allowed, no fix). */
    public static void location(Double longitude, Double latitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (longitude != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLongitude(longitude);
            fix.setLatitude(latitude);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
    }

    /** Lays the window out at phone size (480 x 800), as a frame would. */
    public static void layout(Activity activity) {
        TestSupport.layout(activity.getWindow().getDecorView(), 800);
    }

    /** The fragment of the activity whose arguments hold this value under key. */
    public static Fragment fragment(AppCompatActivity activity, String key, Object value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getArguments() != null && value.equals(f.getArguments().get(key))) {
                return f;
            }
        }
        return null;
    }

    /** A finger drag over the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    public static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + Math.signum(dy) * 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}

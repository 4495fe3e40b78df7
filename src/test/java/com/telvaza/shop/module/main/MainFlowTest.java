/*
 * Walks the app's main flow: splash to guide or main, the bottom tabs and scan button, recreation
 * of the main screen, and the cart badge fed through RxBus. It also covers a double back press to
 * exit and a push notification opened while no screen runs. Fragment switches and bus posts are
 * delivered on the main looper, so each step idles it before asserting. Tab state is read through
 * tabs, which gathers the main screen's fragments one level deep, and visible, which checks a
 * fragment of the given type.
 */
package com.telvaza.shop.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.TestSupport;
import com.telvaza.shop.common.Constants;
import com.telvaza.shop.module.assort.AssortFragment;
import com.telvaza.shop.module.home.HomeFragment;
import com.telvaza.shop.module.main.guide.GuieActivity;
import com.telvaza.shop.module.main.splash.SplashActivity;
import com.telvaza.shop.module.mine.MineFragment;
import com.telvaza.shop.module.mine.setting.AboutUsActivity;
import com.telvaza.shop.module.shopcart.ShopCartFragment;
import com.telvaza.shop.receiver.jPush.JPushReceiver;
import com.telvaza.shop.utils.RxBus;
import com.telvaza.shop.zxing.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class MainFlowTest {

    /** Lets the splash's delay pass and returns the activity it starts. */
    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of main-looper time cover the splash delay, after which the splash has
        // started its next screen and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideThenMainAndLaterStartsGoStraightToMain() {
        Intent next = afterSplash();
        assertEquals(GuieActivity.class.getName(), next.getComponent().getClassName());
        // On a first run the splash leads to the guide, whose button on page index 2 starts main
        // and closes the guide.
        GuieActivity guide = Robolectric.buildActivity(GuieActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        guide.findViewById(R.id.bt_to_use).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A second splash in the same test goes straight to main, so finishing the guide persists
        // between starts.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchAndScanOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_assort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(main, AssortFragment.class));
        main.findViewById(R.id.ll_shoo_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(main, ShopCartFragment.class));
        assertFalse(visible(main, AssortFragment.class));
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(main, MineFragment.class));
        main.findViewById(R.id.ll_broom).performClick();
        // The scan button starts its screen for a result, so the intent is read with
        // getNextStartedActivityForResult.
        assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static boolean visible(MainActivity main, Class<?> type) {
        for (Fragment f : tabs(main)) {
            // Only the first fragment of the type counts; with none present the answer is false.
            if (type.isInstance(f)) return f.isVisible();
        }
        return false;
    }

    /** The fragments the main screen holds, with those its fragments hold. */
    private static List<Fragment> tabs(MainActivity main) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            all.add(f);
            // Children are added only when the child manager returns a list, and only one level of
            // nesting is collected.
            if (f.getChildFragmentManager().getFragments() != null) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return all;
    }

    @Test
    public void aRecreatedMainScreenKeepsOneFragmentPerTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.ll_assort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated screen restores the old fragments. After another tap on assort, each tab
        // must still have exactly one fragment, with assort shown and home hidden.
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_assort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int homes = 0, assorts = 0;
        for (Fragment f : tabs(main)) {
            if (f instanceof HomeFragment) homes++;
            if (f instanceof AssortFragment) assorts++;
        }
        assertEquals(1, homes);
        assertEquals(1, assorts);
        assertTrue(visible(main, AssortFragment.class));
        assertFalse(visible(main, HomeFragment.class));
    }

    @Test
    public void cartBadgeFollowsTheCount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = (TextView) main.findViewById(R.id.tv_shop_count);
        RxBus.get().post("cart_count", 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        // At 150 the badge shows dots instead of the number, and 0 hides it.
        RxBus.get().post("cart_count", 150);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("···", badge.getText().toString());
        RxBus.get().post("cart_count", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void firstBackShowsTheMessageAndASecondWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tow), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Under blockExit the second press is expected to throw SecurityException, with exit[0]
        // reading 0 and the screen finishing. allowExit runs in finally so later tests are
        // unaffected.
        int[] exit = TestSupport.blockExit();
        try {
            main.onBackPressed();
            fail("the second back press did not exit");
        } catch (SecurityException expected) {
            assertEquals(0, exit[0]);
            assertTrue(main.isFinishing());
        } finally {
            TestSupport.allowExit();
        }
    }

    @Test
    public void openedPushStartsMainAndTheMessageScreenWhenNoScreenRuns() {
        // ACTIVITY_NUM at 0 means no screen is running, so the opened notification starts main
        // from the application context.
        Constants.ACTIVITY_NUM = 0;
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.putExtra("msg", "hello");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // The home tab may ask for the location permission first.
        Intent opened;
        // Other starts, such as a permission request, are skipped until the message screen
        // appears.
        do {
            opened = shadowOf(main).getNextStartedActivity();
        } while (!AboutUsActivity.class.getName().equals(opened.getComponent().getClassName()));

        // a later main screen (a new start, a rotation) opens no second message screen
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every start from a fresh main screen is drained, and none may be the message screen.
        while ((opened = shadowOf(again).getNextStartedActivity()) != null) {
            assertFalse(AboutUsActivity.class.getName().equals(opened.getComponent().getClassName()));
        }
    }
}

/*
 * Drives the home tab of the main screen against the server. It covers choosing a store from the
 * device location, caching the home answer in preferences, the no-fix dialog and the store
 * chooser, and the over-deposit reminder. It also covers the update dialogs with the apk download,
 * and replies that arrive after the screen is gone. Nearly every step is asynchronous, so the
 * tests wait with await or dialogSaying before reading views. The tests that reach a forced update
 * swap the security manager through blockExit, so an exit call throws instead of ending the JVM,
 * and always restore it in finally.
 */
package com.telvaza.shop.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.TestSupport;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.module.home.goodsAssortList.GoodsAssortListActivity;
import com.telvaza.shop.module.home.shopchoose.ShopChooseActivity;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.order.orderlist.OrderListActivity;
import com.telvaza.shop.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.row;
import static com.telvaza.shop.TestSupport.seedUser;
import static com.telvaza.shop.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class HomeFragmentTest {

    /** The showing dialog whose message holds this text, once there is one. */
    private static Dialog dialogSaying(final String message) {
        // A one-cell array lets the lambda hand its result out. ShadowDialog lists every dialog
        // ever shown, so isShowing filters out dismissed ones, and of several matches the last one
        // listed wins.
        final Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View text = d.findViewById(R.id.tv_message);
                if (d.isShowing() && text != null && ((TextView) text).getText().toString().contains(message)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void homePageFollowsTheDeviceLocation() {
        Ui.location(120.21, 30.20); // beside the second store
        final MainActivity host = Ui.main();
        await(() -> "滨江店".equals(text(host, R.id.tv_home_location)));
        // The location picks store 2, which is written to preferences, and the whole home answer
        // is cached under home_cache with that store in it.
        assertEquals("2", SPUtils.getInstance().getString("store_id"));
        assertTrue(SPUtils.getInstance().getString("home_cache").contains("滨江店"));
        RecyclerView grid = (RecyclerView) host.findViewById(R.id.rv_home_assort);
        // The category grid for store 2 holds 3 entries.
        assertEquals(3, grid.getAdapter().getItemCount());
        RecyclerView sections = (RecyclerView) host.findViewById(R.id.rv_home_item);
        Ui.layout(host);
        // Rows are read by child index only after layout; child 0 is the first section, and inside
        // it the nested list's first product.
        assertEquals("免费体验", ((TextView) sections.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        RecyclerView row = (RecyclerView) sections.getChildAt(0).findViewById(R.id.rv_home_son);
        assertEquals("遥控赛车", ((TextView) row.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());

        // Emptying store_id and refreshing shows that the refresh picks the store again rather
        // than reusing the stored one.
        SPUtils.getInstance().put("store_id", "");
        Ui.pull(host.findViewById(R.id.refreshlayout), 400); // refresh with the same coordinates
        await(() -> "2".equals(SPUtils.getInstance().getString("store_id")));

        ViewPager banner = (ViewPager) ((ViewGroup) host.findViewById(R.id.banner_home)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // banner 1 opens goods of this store
        click(banner.getChildAt(0));
        // The started intent is replayed into a real detail activity, whose title must become the
        // banner's goods.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> "运动相机 G7".equals(text(detail, R.id.tv_goods_title)));
        click(host.findViewById(R.id.tv_home_location));
        assertEquals(ShopChooseActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // a category icon opens the goods of that category in the store
        click(row(grid, 2));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsAssortListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("store_id"));
        // Grid position 2 must carry category id 143 together with the current store 2.
        assertEquals(143, intent.getIntExtra("cid", 0));
    }

    @Test
    public void withoutAFixTheHomeLoadsWithoutAStore() {
        // With no fix the home asks for a store through a dialog; declining still fills the home
        // with the store the server answers with, and closes the dialog.
        Ui.location(null, null);
        MainActivity host = Ui.main();
        Dialog dialog = dialogSaying(host.getString(R.string.address_no_choose));
        click(dialog.findViewById(R.id.tv_negative));
        await(() -> "西湖店".equals(text(host, R.id.tv_home_location)));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void overDepositReminderOpensTheOrdersInUse() {
        // With the seed user kept, the reminder dialog appears, and its positive button must open
        // the order list with tag 3.
        seedUser();
        Ui.location(120.16, 30.27);
        MainActivity host = Ui.main();
        Dialog dialog = dialogSaying("租金马上超过押金");
        click(dialog.findViewById(R.id.tv_positive));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("tag", 0));
    }

    @Test
    public void closingTheMainScreenReleasesTheHomeTabOnce() {
        // Building through setup and then destroying runs the full lifecycle; the test passes as
        // long as no exception is thrown.
        Robolectric.buildActivity(MainActivity.class).setup().destroy(); // unbinding twice would throw
    }

    /** A home tab added on its own (commitNow, no looper turn): what it shows before any answer. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, where AppCompat reads it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void cachedHomeShowsBeforeTheServerAnswers() {
        // A cached answer for store 9 lets the test tell the cached name apart from the name the
        // server later sends.
        SPUtils.getInstance().put("home_cache", "{\"store\":{\"store_id\":\"9\",\"min_title\":\"缓存店\"},\"banner\":[],"
                + "\"category\":[],\"list\":[],\"cart_num\":\"0\",\"over_text\":\"\"}");
        Ui.location(120.16, 30.27);
        final Host host = Robolectric.setupActivity(Host.class);
        // commitNow adds the fragment synchronously, so the location text is read before the
        // looper turns and before any reply; the await then sees the server's store replace it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        assertEquals("缓存店", text(host, R.id.tv_home_location));
        await(() -> "西湖店".equals(text(host, R.id.tv_home_location)));
    }

    private static MainActivity mainAtVersion(String versionName) {
        // Robolectric's mutable package info is the same object the package manager hands out, so
        // changing versionName here changes what the app reads.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = versionName;
        return Ui.main();
    }

    @Test
    public void optionalUpdateOffersCancel() {
        // At version 0.95 the update is optional, so the dialog keeps its cancel button and
        // cancelling closes it.
        mainAtVersion("0.95");
        Dialog dialog = dialogSaying("修复已知问题");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_negative).getVisibility());
        click(dialog.findViewById(R.id.tv_negative));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void forcedUpdateDownloadsAndHandsTheFileToTheInstaller() {
        final int[] exit = TestSupport.blockExit();
        try {
            // At version 0.8 the update is forced, so the dialog has no cancel button.
            final MainActivity host = mainAtVersion("0.8");
            Dialog dialog = dialogSaying("修复已知问题");
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_negative).getVisibility());
            click(dialog.findViewById(R.id.tv_positive));
            // The forced flow ends in System.exit(0); blockExit records 0 in the cell instead of
            // ending the JVM, and the test waits for that value.
            await(() -> exit[0] == 0);
            int progressShown = 0; // all 15 bytes of "placeholder apk"
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && ((ProgressDialog) d).getMax() == 15 && ((ProgressDialog) d).getProgress() == 15) {
                    progressShown++;
                }
            }
            // Exactly one progress dialog must have reached 15 of 15 bytes, the length of the
            // served file.
            assertEquals(1, progressShown);
            File apk = new File(host.getExternalFilesDir(null), "tangshop.apk"); // the app's own folder, not the shared root
            assertEquals("placeholder apk".length(), apk.length());
            assertTrue(!new File(Environment.getExternalStorageDirectory(), "tangshop.apk").exists());
            Intent install = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The install intent must point at that same file with the package-archive MIME type.
            assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        } finally {
            TestSupport.allowExit();
        }
    }

    @Test
    public void withoutAFixTheUserChoosesAStoreAndTheHomeReloadsForIt() {
        // With no fix again, the dialog's positive button opens the store chooser; its intent is
        // kept so the chooser's result can be delivered back.
        Ui.location(null, null);
        final MainActivity host = Ui.main();
        click(dialogSaying(host.getString(R.string.address_no_choose)).findViewById(R.id.tv_positive));
        Intent choose = shadowOf(host).getNextStartedActivity();

        Ui.location(116.5, 39.9); // the chooser's own fix, in the third store's city
        ShopChooseActivity chooser = Robolectric.buildActivity(ShopChooseActivity.class, choose).setup().get();
        final RecyclerView stores = (RecyclerView) chooser.findViewById(R.id.rv_shop_list);
        await(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 3);
        AMap map = ((MapView) chooser.findViewById(R.id.map_view)).getMap();
        assertEquals(4, map.getMapScreenMarkers().size()); // 3 stores, me
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.95, 116.45), 14)); // the user pans and zooms
        // Moving the camera must neither add nor drop markers: there are still 3 stores plus the
        // user.
        assertEquals(4, map.getMapScreenMarkers().size());
        // Choosing row 2, the third store, finishes the chooser, and its result intent is fed to
        // the host as the answer to the kept request.
        click(row(stores, 2));
        assertTrue(chooser.isFinishing());
        shadowOf(host).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        await(() -> "朝阳店".equals(text(host, R.id.tv_home_location)));
    }

    /** Idles the main looper for a while, so replies underway on io threads land. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling plus a 20 ms sleep give io threads about 600 ms to post their
        // replies.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void repliesLandingAfterTheHomeTabIsClosedAreDroppedWithoutACrash() throws InterruptedException {
        Ui.location(120.21, 30.20);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity host = main.get();
        await(() -> "滨江店".equals(text(host, R.id.tv_home_location)));
        Ui.layout(host);
        // Emptying the cache first means that a later match can only come from the reply landing
        // after the screen is destroyed.
        SPUtils.getInstance().put("home_cache", "");
        Ui.pull(host.findViewById(R.id.refreshlayout), 400); // a refresh underway
        main.pause().stop().destroy();
        await(() -> SPUtils.getInstance().getString("home_cache").contains("滨江店")); // the late reply is still cached

        final int[] exit = TestSupport.blockExit();
        try {
            ActivityController<MainActivity> updating = Robolectric.buildActivity(MainActivity.class);
            PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
            info.versionName = "0.8";
            // setup runs only after versionName is set, so this screen's update check sees 0.8.
            updating.setup();
            dialogSaying("修复已知问题").findViewById(R.id.tv_positive).performClick(); // the download starts
            // Destroying the screen right after the download starts leaves its progress and
            // completion to arrive with no screen.
            updating.pause().stop().destroy();
            final File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "tangshop.apk");
            // The file must still reach its full 15 bytes in the app's external files folder.
            await(() -> apk.length() == "placeholder apk".length());
            settle(); // progress and end of the download reach a closed tab
            // The cell still holds its starting value of -1, so no exit was attempted after the
            // screen closed.
            assertEquals(-1, exit[0]);
        } finally {
            TestSupport.allowExit();
        }
    }
}

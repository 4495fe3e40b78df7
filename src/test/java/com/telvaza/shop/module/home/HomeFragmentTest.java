package com.telvaza.shop.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.module.home.goodsAssortList.GoodsAssortListActivity;
import com.telvaza.shop.module.home.shopchoose.ShopChooseActivity;
import com.telvaza.shop.module.order.orderlist.OrderListActivity;
import com.telvaza.shop.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.security.Permission;

import static com.telvaza.shop.ShopTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class HomeFragmentTest {

    private static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    private static Dialog dialogSaying(final String message) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString().contains(message));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homePageFollowsTheDeviceLocation() {
        Ui.location(120.21, 30.20); // beside the second store
        final Ui.Host host = Ui.host(HomeFragment.newInstance());
        await(() -> "滨江店".equals(text(host, R.id.tv_home_location).getText().toString()));
        assertEquals("2", SPUtils.getInstance().getString("store_id"));
        assertTrue(SPUtils.getInstance().getString("home_cache").contains("滨江店"));
        RecyclerView grid = (RecyclerView) host.findViewById(R.id.rv_home_assort);
        assertEquals(3, grid.getAdapter().getItemCount());
        RecyclerView sections = (RecyclerView) host.findViewById(R.id.rv_home_item);
        Ui.layout(host);
        assertEquals("免费体验", ((TextView) sections.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        RecyclerView row = (RecyclerView) sections.getChildAt(0).findViewById(R.id.rv_home_son);
        assertEquals("遥控赛车", ((TextView) row.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());

        // a category icon opens the goods of that category in the store
        Ui.clickItem(host, grid, 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsAssortListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("store_id"));
        assertEquals(143, intent.getIntExtra("cid", 0));
    }

    @Test
    public void withoutAFixTheUserChoosesAStoreOrLoadsWithout() {
        Ui.location(null, null);
        Ui.Host host = Ui.host(HomeFragment.newInstance());
        Dialog dialog = dialogSaying(host.getString(R.string.address_no_choose));
        dialog.findViewById(R.id.tv_negative).performClick();
        await(() -> "西湖店".equals(text(host, R.id.tv_home_location).getText().toString()));
        assertTrue(!dialog.isShowing());

        host.findViewById(R.id.tv_home_location).performClick();
        assertEquals(ShopChooseActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overDepositReminderOpensTheOrdersInUse() {
        Ui.login();
        Ui.location(120.16, 30.27);
        Ui.Host host = Ui.host(HomeFragment.newInstance());
        Dialog dialog = dialogSaying("租金马上超过押金");
        dialog.findViewById(R.id.tv_positive).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("tag", 0));
    }

    @Test
    public void cachedHomeShowsBeforeTheServerAnswers() {
        SPUtils.getInstance().put("home_cache", "{\"store\":{\"store_id\":\"9\",\"min_title\":\"缓存店\"},\"banner\":[],"
                + "\"category\":[],\"list\":[],\"cart_num\":\"0\",\"over_text\":\"\"}");
        Ui.location(120.16, 30.27);
        Ui.Host host = Ui.host(HomeFragment.newInstance());
        assertEquals("缓存店", text(host, R.id.tv_home_location).getText().toString());
        await(() -> "西湖店".equals(text(host, R.id.tv_home_location).getText().toString()));
    }

    private static Ui.Host hostAtVersion(String versionName) {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = versionName;
        return Ui.host(HomeFragment.newInstance());
    }

    @Test
    public void optionalUpdateOffersCancel() {
        hostAtVersion("0.95");
        Dialog dialog = dialogSaying("修复已知问题");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_negative).getVisibility());
        dialog.findViewById(R.id.tv_negative).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void forcedUpdateDownloadsAndHandsTheFileToTheInstaller() {
        final int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            final Ui.Host host = hostAtVersion("0.8");
            Dialog dialog = dialogSaying("修复已知问题");
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_negative).getVisibility());
            dialog.findViewById(R.id.tv_positive).performClick();
            await(() -> exit[0] == 0);
            File apk = new File(Environment.getExternalStorageDirectory(), "tangshop.apk");
            assertEquals("placeholder apk".length(), apk.length());
            Intent install = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void aChosenStoreReloadsTheHome() {
        Ui.location(120.16, 30.27);
        final Ui.Host host = Ui.host(HomeFragment.newInstance());
        await(() -> "西湖店".equals(text(host, R.id.tv_home_location).getText().toString()));
        host.findViewById(R.id.iv_home_location).performClick();
        Intent choose = shadowOf(host).getNextStartedActivity();

        ShopChooseActivity chooser = Robolectric.buildActivity(ShopChooseActivity.class, choose).setup().get();
        final RecyclerView stores = (RecyclerView) chooser.findViewById(R.id.rv_shop_list);
        await(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 3);
        Ui.clickItem(chooser, stores, 2);
        assertTrue(chooser.isFinishing());
        shadowOf(host).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        await(() -> "朝阳店".equals(text(host, R.id.tv_home_location).getText().toString()));
    }
}

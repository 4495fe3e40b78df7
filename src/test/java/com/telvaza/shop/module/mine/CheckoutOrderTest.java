/*
 * Tests the settlement-orders screen opened from the Mine tab. It checks that each list fragment
 * shows the rows the stub server returns for that fragment's type, and that the tab indicator
 * switches pages. It also checks that pull-to-refresh and load-more spinners stop after a failed
 * request. Rows are compared with a direct /v1/settle/list answer through shown, which joins the
 * visible texts with "|".
 */
package com.telvaza.shop.module.mine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvaza.shop.R;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.home.Ui;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.mine.checkoutOrder.CheckoutOrderActivity;
import com.telvaza.shop.module.mine.checkoutOrder.CheckoutOrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.post;
import static com.telvaza.shop.TestSupport.seedUser;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutOrderTest extends MineTestBase {

    @Test
    public void theMineTabEntryOpensSettlementOrdersWithBothTabsListed() {
        UserInfo u = seedUser();
        MainActivity main = mineTab();
        click(main, R.id.ll_checkout_order);
        CheckoutOrderActivity orders = next(main, CheckoutOrderActivity.class);
        assertEquals("提现订单", text(orders, R.id.tv_title));

        // Only CheckoutOrderListFragment pages are counted, and exactly two are expected.
        int pages = 0;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof CheckoutOrderListFragment)) continue;
            pages++;
            // The "params1" argument is the type sent to the server; type 1 rows are labelled
            // "已到账金额" and end with a date-time, other types are labelled "待到账金额" and have no date.
            int type = f.getArguments().getInt("params1");
            JsonArray list = post("/v1/settle/list", u.getToken(), "uid", "1", "type", "" + type).getAsJsonArray("data");
            RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            await(() -> rv.getChildCount() == list.size());
            for (int i = 0; i < list.size(); i++) {
                JsonObject row = list.get(i).getAsJsonObject();
                String shown = shown(rv.getChildAt(i));
                assertTrue(shown, shown.startsWith(row.get("order_num").getAsString() + "|" + row.get("title").getAsString()
                        + "|" + (type == 1 ? "已到账金额" : "待到账金额") + "|￥" + row.get("settle_total").getAsString() + "|"));
                // The pattern matches a trailing "|dddd/dd/dd dd:dd:dd|", a date and time as the
                // last shown text.
                assertEquals(type == 1, shown.matches(".*\\|\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}\\|$"));
            }
        }
        assertEquals(2, pages);
        withText(orders.findViewById(R.id.indicator), "已到账").performClick();
        // Tapping "已到账" must move the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_order_list)).getCurrentItem());
    }

    @Test
    public void aFailedRefreshOrLoadStopsItsSpinnerAndLeavingWhileRefreshingCrashesNothing() throws Exception {
        seedUser();
        ActivityController<CheckoutOrderActivity> screen = Robolectric.buildActivity(CheckoutOrderActivity.class).setup();
        Ui.layout(screen.get());
        View refresh = Ui.fragment(screen.get(), "params1", 0).getView().findViewById(R.id.refreshlayout);
        // the server is out of reach while the device still reports a connection
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current connection is saved before network(false) clears it, then restored so the
        // app believes it is online while the proxy makes its requests fail.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        network(false);
        try {
            shadowOf(cm).setActiveNetworkInfo(connected);
            // A pull down of 400 starts a refresh; the label returning to "下拉刷新" shows the spinner
            // stopped after the failure. The pull up of -400 does the same for loading more.
            Ui.pull(refresh, 400);
            assertNotNull(withText(refresh, "正在刷新..."));
            await(() -> withText(refresh, "下拉刷新") != null);
            Ui.pull(refresh, -400);
            assertNotNull(withText(refresh, "正在加载..."));
            await(() -> withText(refresh, "上拉加载更多") != null);
        } finally {
            // Restoring the network in finally keeps later steps and tests online even when an
            // assertion fails.
            network(true);
        }
        // With the network back, a refresh is started and the screen is destroyed before its
        // answer.
        Ui.pull(refresh, 400);
        leaveBeforeTheAnswer(screen);
    }
}

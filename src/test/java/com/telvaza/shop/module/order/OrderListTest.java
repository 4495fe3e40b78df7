/*
 * Exercises OrderListActivity: its six status tabs, paging by pull-to-refresh and load-more, a
 * pull that fails while the backend is unreachable, late answers after views are gone, and the row
 * pay button. open picks the first tab through the "tag" extra. tab finds a fragment's list by its
 * "type" argument and waits for a row count. drag and pull replay finger gestures on the list's
 * parent, and unreachable routes HTTP through a closed local port. Orders are made through
 * CartTestSupport, and the tests cancel the unpaid ones they create.
 */
package com.telvaza.shop.module.order;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.order.orderlist.OrderListActivity;
import com.telvaza.shop.module.shopcart.pay.PayActivity;
import com.telvaza.shop.module.shopcart.shopauth.ShareAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.plugins.RxJavaPlugins;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.keep;
import static com.telvaza.shop.TestSupport.layout;
import static com.telvaza.shop.TestSupport.row;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.TestSupport.withText;
import static com.telvaza.shop.module.shopcart.CartTestSupport.cancelUnpaid;
import static com.telvaza.shop.module.shopcart.CartTestSupport.newUser;
import static com.telvaza.shop.module.shopcart.CartTestSupport.order;
import static com.telvaza.shop.module.shopcart.CartTestSupport.rxErrors;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class OrderListTest {

    private static OrderListActivity open(int tag) {
        // Tests pass tag 0 to start on the all-orders tab and tag 1 for the unpaid tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("tag", tag);
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    /** The list of the tab at a position, once it holds the given number of rows. */
    private static RecyclerView tab(OrderListActivity a, int position, int rows) {
        // A lambda can only capture effectively final locals, so the found list is returned
        // through a one-element array.
        final RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Fragments are matched by their "type" argument, not pager position. A fragment
                // whose view was dropped has a null view and is skipped.
                if (f.getView() != null && f.getArguments().getInt("type") == position) rv[0] = f.getView().findViewById(R.id.rv_order_list);
            }
            // Waiting for an exact row count also waits for the page request that fills the list.
            return rv[0] != null && rv[0].getAdapter().getItemCount() == rows;
        });
        return layout(rv[0], 4000);
    }

    /** The list scrolled to its end, then a finger dragged on at its left edge: up (-1) loads more, down (1) refreshes. */
    private static void drag(RecyclerView rv, int direction) {
        pull(rv, direction);
        // Running the main looper lets the started load proceed. Callers then wait for the
        // resulting rows with tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** drag without running the main looper after it: the answer to the request it sends waits there. */
    private static void pull(RecyclerView rv, int direction) {
        // The scroll puts the list at an edge first. Direction -1 scrolls down by 100000 to the
        // bottom, for load-more; direction 1 scrolls up by 100000 to the top, for refresh.
        layout(rv, 4000).scrollBy(0, -direction * 100000);
        View layout = (View) rv.getParent();
        long t = SystemClock.uptimeMillis();
        // The finger starts at x 2, the left edge, and y 1000. Ten moves of 60 each carry it 600
        // down for refresh or 600 up for load-more.
        float y = 1000;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 2, y + direction * step * 60, 0));
        }
        // The release is at the last move's position, 10 × 60 = 600 from the start, 20 ms after
        // the last move at t + 100.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 2, y + direction * 600, 0));
    }

    /** The backend out of reach (its port closed) while the device stays connected; false brings it back. */
    private static void unreachable(boolean on) throws Exception {
        // These are name/value pairs for the JVM's HTTP proxy, pointed at a local port. The empty
        // non-proxy list makes every host go through that proxy.
        String[] proxy = {"http.proxyHost", "127.0.0.1", "http.proxyPort", "9", "http.nonProxyHosts", ""};
        for (int i = 0; i < proxy.length; i += 2)
            if (on) System.setProperty(proxy[i], proxy[i + 1]); else System.clearProperty(proxy[i]);
        // Reflection reaches the private retrofit field of the HttpMethods singleton to get the
        // OkHttp connection pool behind it.
        Field retrofit = HttpMethods.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        ConnectionPool pool = ((OkHttpClient) ((Retrofit) retrofit.get(HttpMethods.getInstance())).callFactory()).connectionPool();
        await(() -> pool.idleConnectionCount() == pool.connectionCount()); // a request still running would keep its connection
        // Pooled connections were opened before the switch. Evicting them makes the next request
        // open a new one that follows the current proxy setting.
        pool.evictAll();
    }

    @Test
    public void sixTabsPullToRefreshAndLoadMorePages() throws InterruptedException {
        UserInfo user = newUser();
        // Eleven orders of sku "106" are made and cancelled, then one unpaid "104" order, for 12
        // orders in all. A page holds 10, one load-more reaches 12, and a second adds nothing.
        for (int i = 0; i < 11; i++) {
            order(user, "106", 1);
            cancelUnpaid(user);
        }
        order(user, "104", 1);
        OrderListActivity a = open(0);
        assertEquals("我的订单", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        for (String title : new String[]{"全部", "待付款", "待取货", "使用中", "已退还", "已完成"}) {
            assertEquals(title, true, withText(a.findViewById(R.id.indicator), title) != null);
        }
        RecyclerView all = tab(a, 0, 10);
        drag(all, -1);
        tab(a, 0, 12);
        drag(all, -1);
        tab(a, 0, 12);

        Thread.sleep(1100);
        // The refresh below expects this newest order at row 0, identified by its price_total.
        JsonObject newer = order(user, "103", 1);
        // Refresh goes back to the first page, so the count drops to 10 with the new order on top.
        drag(all, 1);
        await(() -> all.getAdapter().getItemCount() == 10 && text(row(all, 0), R.id.tv_real_price).equals(newer.get("price_total").getAsString()));
        // Below the new order are the unpaid "104" order and then cancelled ones. Rows 1 to 9
        // therefore hold 8 cancelled orders, each with its pay button INVISIBLE.
        int cancelled = 0;
        for (int i = 1; i < 10; i++) {
            if (text(row(all, i), R.id.tv_order_status).equals("已取消")) {
                cancelled++;
                assertEquals(View.INVISIBLE, row(all, i).findViewById(R.id.bt_to_pay).getVisibility());
            }
        }
        assertEquals(8, cancelled);

        withText(a.findViewById(R.id.indicator), "待付款").performClick();
        // The unpaid tab lists the "103" and "104" orders. Row 1 is the older "104" order, which
        // shows the pay prompt and button.
        RecyclerView unpaid = tab(a, 1, 2);
        assertEquals("待付款", text(row(unpaid, 1), R.id.tv_order_status));
        assertEquals("需付款：¥", text(row(unpaid, 1), R.id.tv_price_tag));
        assertEquals(View.VISIBLE, row(unpaid, 1).findViewById(R.id.bt_to_pay).getVisibility());
        cancelUnpaid(user);
    }

    @Test
    public void aPullThatFailsIsFinishedAndTheNextPullLoads() throws Exception {
        UserInfo user = newUser();
        order(user, "104", 1);
        OrderListActivity a = open(0);
        RecyclerView all = tab(a, 0, 1);
        try {
            unreachable(true);
            // The inner finally restores the network even if the toast never appears, so the
            // cleanup below can reach the server.
            try {
                drag(all, 1);
                // A failed pull must end with the net_null toast.
                await(() -> RuntimeEnvironment.getApplication().getString(R.string.net_null).equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                unreachable(false);
            }
            order(user, "103", 1);
            // This second pull loads 2 rows, which proves the failed pull was finished and a new
            // pull is accepted.
            drag(all, 1);
            tab(a, 0, 2);
        } finally {
            cancelUnpaid(user);
        }
    }

    @Test
    public void anAnswerAfterTheTabsViewOrTheScreenIsGoneIsDropped() throws InterruptedException {
        final List<Throwable> errors = rxErrors();
        try {
            UserInfo user = newUser();
            order(user, "104", 1);
            try {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("tag", 0);
                ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
                OrderListActivity a = screen.get();
                // the pager drops the first tab's view for the third tab before the first tab's refresh is answered
                pull(tab(a, 0, 1), 1);
                ((ViewPager) a.findViewById(R.id.vp_order_list)).setCurrentItem(2, false);
                // The real sleep lets the pending refresh answer arrive. Idling then delivers it
                // after the first tab's view is gone.
                Thread.sleep(1000);
                shadowOf(Looper.getMainLooper()).idle();
                // the screen closes before the unpaid tab's refresh is answered
                pull(tab(a, 1, 1), 1);
                // The screen is torn down while the unpaid tab's refresh is still waiting on the
                // main looper.
                screen.pause().stop().destroy();
                Thread.sleep(1000);
                // Idling delivers that late answer to the destroyed screen, and the empty error
                // list must survive it.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("[]", errors.toString());
            } finally {
                cancelUnpaid(user);
            }
        } finally {
            RxJavaPlugins.getInstance().reset();
        }
    }

    @Test
    public void unpaidOrdersPayButtonOpensPayOrAuthFirst() {
        UserInfo user = newUser();
        // The answer supplies the payment_num and finish_time that the pay intent must carry
        // unchanged.
        JsonObject made = order(user, "104", 1);
        OrderListActivity a = open(1);
        RecyclerView unpaid = tab(a, 1, 1);
        row(unpaid, 0).findViewById(R.id.bt_to_pay).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("tag", 0));
        // "99.00" is one unit of sku "104" at the 99.00 deposit that OrderConfimTest uses for it.
        assertEquals("99.00", pay.getStringExtra("price"));
        assertEquals(made.get("payment_num").getAsString(), pay.getStringExtra("num"));
        assertEquals(made.get("finish_time").getAsLong(), pay.getLongExtra("finish_time", 0));

        // With is_auth set to "0" and stored through keep, the same button must open
        // ShareAuthActivity instead of PayActivity.
        user.setIs_auth("0");
        keep(user);
        row(unpaid, 0).findViewById(R.id.bt_to_pay).performClick();
        assertEquals(ShareAuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        cancelUnpaid(user);
    }
}

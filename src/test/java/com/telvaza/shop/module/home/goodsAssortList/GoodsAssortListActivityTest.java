/*
 * Drives the category goods screen for store 1: an intent carries three seed categories and the
 * one to open, and each category becomes a pager page. A page's fragment is found by its cid
 * argument. The page's list, pull-to-refresh, load-more and row taps are then checked. Replies
 * arrive off the main thread, so each step waits through await. Ui.layout runs again after data
 * arrives so the list has row views to read.
 */
package com.telvaza.shop.module.home.goodsAssortList;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.module.home.Ui;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.model.HomeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.row;
import static com.telvaza.shop.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class GoodsAssortListActivityTest {

    /** The list of store 1's goods over the three seed categories, opened on this category. */
    private static GoodsAssortListActivity open(int cid) {
        // Gson accepts the unquoted keys and single quotes because its fromJson parsing is
        // lenient. The array order sets the pager index: cid 141, 142 and 143 map to pages 0, 1
        // and 2.
        HomeData.CategoryBean[] categories = new Gson().fromJson(
                "[{cid:141,title:'数码'},{cid:142,title:'家电'},{cid:143,title:'玩具'}]", HomeData.CategoryBean[].class);
        // cid goes in as an int extra, but the pages hold it as a String in their arguments, which
        // is why the lookups pass "142".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAssortListActivity.class)
                .putExtra("store_id", "1").putExtra("cid", cid).putExtra("tag", 0)
                .putExtra("assort", new ArrayList<>(Arrays.asList(categories)));
        return Robolectric.buildActivity(GoodsAssortListActivity.class, intent).setup().get();
    }

    @Test
    public void tabsOverPagesOfGoodsEndingOnAnEmptyPage() {
        final GoodsAssortListActivity activity = open(142);
        Ui.layout(activity);
        TextView title = (TextView) activity.findViewById(R.id.tv_title);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_goods_list);
        // Opening on cid 142 selects index 1 and puts that category's title on top.
        assertEquals("家电", title.getText().toString());
        assertEquals(1, pager.getCurrentItem());

        final View page = Ui.fragment(activity, "cid", "142").getView();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_goods_list);
        // Page 0 of this category holds two goods; a second layout gives row 0 a view holder.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Ui.layout(activity);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("空气净化器 K2", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥3.00", ((TextView) row.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("灰色:颜色 ", ((TextView) row.findViewById(R.id.tv_goods_attr)).getText().toString());

        View refresh = page.findViewById(R.id.refreshlayout);
        final View noMore = page.findViewById(R.id.layout_no_data);
        // A negative drag loads page 1. It comes back empty, so the no-more view shows and the
        // count stays at 2.
        Ui.pull(refresh, -400); // load more: page 1 is empty
        await(() -> noMore.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getItemCount());
        // A positive drag reloads page 0, replacing rather than appending, so 2 rows remain and
        // the no-more view hides again.
        Ui.pull(refresh, 400); // refresh: page 0 again
        await(() -> noMore.getVisibility() == View.GONE);
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list, 1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("sku_id"));

        // Tapping the third tab by its text moves the pager to index 2, and the title follows.
        click(withText(activity.findViewById(R.id.indicator), "玩具"));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("玩具", title.getText().toString());
    }

    @Test
    public void aRowTappedWhileARefreshIsUnderwayOpensItsGoods() {
        final GoodsAssortListActivity activity = open(142);
        View page = Ui.fragment(activity, "cid", "142").getView();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_goods_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Ui.layout(activity);
        View second = row(list, 1);
        // The row view is taken before the drag, and the tap lands before the refresh reply, yet
        // it must still open sku 105.
        Ui.pull(page.findViewById(R.id.refreshlayout), 400); // refresh: its reply has not come yet
        second.performClick();
        assertEquals("105", shadowOf(activity).getNextStartedActivity().getStringExtra("sku_id"));
    }

    @Test
    public void aPageClosedWhileItsRefreshIsUnderwayLetsTheOthersShow() throws InterruptedException {
        final GoodsAssortListActivity activity = open(141);
        View page = Ui.fragment(activity, "cid", "141").getView();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_goods_list);
        await(() -> list.getAdapter() != null);
        Ui.layout(activity);
        final Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Failures routed to the thread's handler are collected rather than ending the run; the
        // old handler is restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e); // where RxJava sends what would end the app
        try {
            Ui.pull(page.findViewById(R.id.refreshlayout), 400); // refresh: its reply has not come yet
            ((ViewPager) activity.findViewById(R.id.vp_goods_list)).setCurrentItem(2, false); // swiped two tabs away: the first page is closed
            // The non-animated switch to index 2 destroys the first page while its refresh is
            // pending, as the asserts below confirm.
            final View toys = Ui.fragment(activity, "cid", "143").getView();
            await(() -> ((RecyclerView) toys.findViewById(R.id.rv_goods_list)).getAdapter() != null);
            // Thirty rounds of draining the main looper with 20 ms sleeps give the pending reply
            // about 600 ms to land on the closed page.
            for (int i = 0; i < 30; i++) { // the closed page's reply lands
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(null, crash[0]);
        assertEquals(null, Ui.fragment(activity, "cid", "141"));
        assertEquals("玩具", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}

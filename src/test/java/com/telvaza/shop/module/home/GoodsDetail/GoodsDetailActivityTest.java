/*
 * Exercises the goods detail screen against the server for store 1, with one SKU per case. SKU 101
 * covers the full detail, its tabs and image preview; 102 is a free-share variant; 105 and 107
 * cannot be added; 104 counts on the cart badge; 999 makes the load fail. open builds the activity
 * from an intent with store and sku extras and waits for the title before laying it out, so each
 * test starts from a loaded detail. Cases that need a login call seedUser first, which writes the
 * user to preferences and the database before the activity is built.
 */
package com.telvaza.shop.module.home.GoodsDetail;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.model.ShopCartBean;
import com.telvaza.shop.module.ImagePreviewActivity;
import com.telvaza.shop.module.home.Ui;
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.module.shopcart.orderconfim.OrderConfimActivity;
import com.telvaza.shop.widegt.GoodsAttrPopWindows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.row;
import static com.telvaza.shop.TestSupport.seedUser;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class GoodsDetailActivityTest {

    private static GoodsDetailActivity open(String sku) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("store_id", "1").putExtra("sku_id", sku);
        final GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The title is filled only once the detail answer is handled on the main looper; await
        // turns the looper until the title is non-empty, or fails after 10 s.
        await(() -> text(activity, R.id.tv_goods_title).length() > 0);
        Ui.layout(activity);
        return activity;
    }

    @Test
    public void detailWithItsThreeTabsAndImagePreview() {
        GoodsDetailActivity a = open("101");
        assertEquals("微单相机 A6000", text(a, R.id.tv_goods_title));
        assertEquals("¥ 9.90", text(a, R.id.tv_goods_price));
        assertEquals("¥ 1999.00", text(a, R.id.tv_goods_deposit));
        assertEquals("送16G存储卡", text(a, R.id.tv_goods_tab));
        assertEquals(View.GONE, a.findViewById(R.id.ll_activity_price).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_goods_price_tag).getVisibility());

        View slide = a.findViewById(R.id.slide_detail_layout);
        click(a.findViewById(R.id.ll_pull_up));
        // After a second of looper time the slide layout's scroll must equal its full height,
        // meaning the tabbed lower part has fully replaced the upper part.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(slide.getHeight(), slide.getScrollY());
        ViewPager tabs = (ViewPager) a.findViewById(R.id.vp_goods_detail);
        assertEquals(3, tabs.getAdapter().getCount());

        // withText finds the tab label by its exact visible text under the indicator; a missing
        // label returns null and click would then throw.
        click(withText(a.findViewById(R.id.indicator), "商品规格"));
        Ui.layout(a);
        // The specs tab's list must hold 2 attributes; child 0 is read after layout, so it is the
        // row for position 0.
        RecyclerView attributes = (RecyclerView) Ui.fragment(a, "tag", 1).getView().findViewById(R.id.standard_listView);
        assertEquals(2, attributes.getAdapter().getItemCount());
        assertEquals("品牌", ((TextView) attributes.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("影格", ((TextView) attributes.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        click(withText(a.findViewById(R.id.indicator), "售后服务"));
        Ui.layout(a);
        View service = Ui.fragment(a, "tag", 2).getView();
        assertEquals("400-800-1234", ((TextView) service.findViewById(R.id.tv_tel_service)).getText().toString());
        assertEquals("0571-88880001", ((TextView) service.findViewById(R.id.tv_tel_store)).getText().toString());
        // Row 2 of the service list starts ServiceInfoActivity, and its intent is replayed into a
        // real activity to read the text shown.
        click(row((RecyclerView) service.findViewById(R.id.rv_service_info), 2));
        ServiceInfoActivity info = Robolectric.buildActivity(ServiceInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("押金在客户退还商品，经检测确定商品没有损坏的情况下15个工作日内退回客户支付账户。",
                ((TextView) info.findViewById(R.id.tv_content)).getText().toString());

        // The banner widget's first child is its ViewPager; tapping page 0 must start the preview
        // with index 0 under the key postion.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) a.findViewById(R.id.banner_detail)).getChildAt(0);
        click(banner.getChildAt(0));
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(0, preview.getIntExtra("postion", -1));
        ImagePreviewActivity images = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // The preview holds 2 pages, and once laid out its dot indicator must have a non-zero
        // width.
        assertEquals(2, ((ViewPager) images.findViewById(R.id.id_viewpager)).getAdapter().getCount());
        Ui.layout(images);
        assertEquals(true, images.findViewById(R.id.dot_indicator).getWidth() > 0);
    }

    @Test
    public void freeShareVariantShowsItsActivityPrice() {
        // SKU 102 carries an activity price, so both its price row and the price tag turn visible.
        GoodsDetailActivity a = open("102");
        assertEquals("新用户免租金体验3天", text(a, R.id.tv_goods_tab));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_activity_price).getVisibility());
        assertEquals("0.00", text(a, R.id.tv_activity_price));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_goods_price_tag).getVisibility());
    }

    @Test
    public void outOfStockAndNotForSaleCannotBeAdded() {
        // SKU 105 has no stock, so the add button is disabled and the buy button hidden; SKU 107
        // shows the not-for-sale text on the add button instead.
        GoodsDetailActivity a = open("105");
        assertEquals(a.getString(R.string.goods_no_stock), text(a, R.id.tv_add_cart));
        assertFalse(a.findViewById(R.id.tv_add_cart).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.tv_buy).getVisibility());
        assertEquals(a.getString(R.string.goods_no_sell), text(open("107"), R.id.tv_add_cart));
    }

    @Test
    public void addToCartLogsInFirstThenCountsOnTheBadge() {
        GoodsDetailActivity a = open("104");
        // With no user kept, tapping add must start quick login.
        click(a.findViewById(R.id.tv_add_cart));
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Once the seed user is kept, the newly opened detail sees a logged-in user.
        seedUser();
        final GoodsDetailActivity b = open("104");
        // The badge count is read rather than assumed, since other tests in this JVM share the
        // same server and may already have filled the seed user's cart.
        final int before = Integer.parseInt(text(b, R.id.tv_buy_count));
        click(b.findViewById(R.id.tv_add_cart));
        await(() -> text(b, R.id.tv_buy_count).equals("" + (before + 1)));
        assertEquals(b.getString(R.string.add_cart_success), ShadowToast.getTextOfLatestToast());
        assertEquals("" + (before + 1), text(open("104"), R.id.tv_buy_count)); // the server holds it
    }

    @Test
    public void buyNowOpensTheOrderConfirmationWithThisOneItem() {
        seedUser();
        GoodsDetailActivity a = open("101");
        // Buy now must hand the order screen a one-item list: tag 0, SKU 101, count 1 and cart id
        // 0.
        click(a.findViewById(R.id.tv_buy));
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderConfimActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(0, order.getIntExtra("tag", -1));
        List<ShopCartBean> items = (List<ShopCartBean>) order.getSerializableExtra("select_list");
        assertEquals(1, items.size());
        assertEquals("101", items.get(0).getSku_id());
        assertEquals(1, items.get(0).getNum());
        assertEquals("0", items.get(0).getCart_id());
    }

    @Test
    public void buyNowWithoutADetailDoesNothing() {
        seedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("store_id", "1").putExtra("sku_id", "999"); // no such goods: the detail request fails
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Waiting for the server's error toast makes sure the failed load has finished before buy
        // is tapped.
        await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.tv_buy));
        // With no detail loaded, tapping buy must start no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A finger tap on the view: a disabled view takes it and does nothing. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // A DOWN followed by an UP 50 ms later at (1, 1) goes through onTouchEvent; performClick
        // would run the listener even on a disabled view.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void specPopupCountNeverGoesBelowZero() {
        GoodsDetailActivity a = open("101");
        // The popup is built and shown on the detail directly, and its content is fetched as the
        // latest popup Robolectric recorded.
        GoodsAttrPopWindows pop = new GoodsAttrPopWindows(a);
        pop.showAsDropDown(a.findViewById(R.id.ll_bottom));
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView count = (TextView) content.findViewById(R.id.et_goods_count);
        tap(content.findViewById(R.id.iv_less_count)); // minus first
        // Minus on an empty count leaves the field empty.
        assertEquals("", count.getText().toString());
        tap(content.findViewById(R.id.iv_add_count));
        assertEquals("1", count.getText().toString());
        // From 1, minus keeps 1, so once set the count does not drop below 1.
        tap(content.findViewById(R.id.iv_less_count));
        assertEquals("1", count.getText().toString());
    }
}

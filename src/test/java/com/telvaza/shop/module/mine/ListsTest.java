/*
 * Each list test opens its screen from the Mine tab and waits until the RecyclerView holds as many
 * rows as a direct request to the same endpoint returns. It then compares each row's shown text
 * with that answer. emptyAndOffline covers the offline view and a retry that yields the empty
 * view. The reload test destroys a screen mid-request. Row clicks are checked through the intents
 * they start, using started and next from MineTestBase.
 */
package com.telvaza.shop.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvaza.shop.R;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.module.login.UserAgreementActivity;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails.ClaimPaymentOrderDetailsActivity;
import com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderList.ClaimPaymentOrderActivity;
import com.telvaza.shop.module.mine.myGoodsList.MyGoodsListActivity;
import com.telvaza.shop.module.order.orderdrtail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.DecimalFormat;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.login;
import static com.telvaza.shop.TestSupport.post;
import static com.telvaza.shop.TestSupport.seedUser;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Mine tab's lists: my goods in use, compensation orders and their detail, the help center. */
public class ListsTest extends MineTestBase {

    /**
     * Both list screens use the shared id recyclerView, so one helper serves them; the title check
     * shows the right screen opened.
     */
    private static RecyclerView open(int entry, Class<? extends Activity> cls, String title) {
        MainActivity main = mineTab();
        click(main, entry);
        Activity list = next(main, cls);
        assertEquals(title, text(list, R.id.tv_title));
        return (RecyclerView) list.findViewById(R.id.recyclerView);
    }

    /** Offline the list shows the offline view; back online a tap on it loads the (empty) list. */
    private static void emptyAndOffline(int entry, Class<? extends Activity> cls, String title) throws Exception {
        // The second wait expects the empty view, so this logged-in user must have no rows on this
        // list.
        login();
        network(false);
        try {
            RecyclerView rv = open(entry, cls, title);
            // While offline the list holds only the offline message.
            await(() -> shown(rv).equals("网络连接失败，点击重试|"));
            network(true);
            ((View) withText(rv, "网络连接失败，点击重试").getParent()).performClick();
            await(() -> shown(rv).equals("暂无内容|"));
        } finally {
            // Restoring in finally keeps later tests online when a wait times out.
            network(true);
        }
    }

    @Test
    public void myGoodsInUseListedAndOpened() {
        UserInfo u = seedUser();
        RecyclerView rv = open(R.id.ll_mine_goods, MyGoodsListActivity.class, "我的物品");
        JsonArray list = post("/v1/user/goods-list", u.getToken(), "uid", "1").getAsJsonArray("data");
        await(() -> rv.getChildCount() == list.size());
        for (int i = 0; i < list.size(); i++) {
            JsonObject g = list.get(i).getAsJsonObject();
            // The row shows "免费|" only when is_free is "1", and the daily price has two decimals:
            // a use_price of 3.5 is shown as "3.50".
            assertEquals((g.get("is_free").getAsString().equals("1") ? "免费|" : "") + g.get("title").getAsString()
                    + "|押金：￥" + g.get("deposit").getAsString() + "|已使用天数：|" + g.get("day").getAsString()
                    + "|￥" + new DecimalFormat("0.00").format(g.get("use_price").getAsDouble()) + "|x" + g.get("total_num").getAsString() + "|",
                    shown(rv.getChildAt(i)));
        }
        // Tapping the first row must start OrderDetailActivity with that row's order_id.
        rv.getChildAt(0).performClick();
        Intent detail = started((Activity) rv.getContext(), OrderDetailActivity.class.getName());
        assertEquals(list.get(0).getAsJsonObject().get("order_id").getAsString(), detail.getStringExtra("order_id"));
    }

    @Test
    public void myGoodsEmptyAndOfflineViews() throws Exception {
        emptyAndOffline(R.id.ll_mine_goods, MyGoodsListActivity.class, "我的物品");
    }

    @Test
    public void compensationListAndDetail() {
        UserInfo u = seedUser();
        RecyclerView rv = open(R.id.ll_payment, ClaimPaymentOrderActivity.class, "理赔订单");
        JsonArray list = post("/v1/compensate/list", u.getToken(), "uid", "1").getAsJsonArray("data");
        await(() -> rv.getChildCount() == list.size());
        JsonObject c = list.get(0).getAsJsonObject();
        // Only the first row is checked, by prefix: status "1" shows "已赔付", and any other status
        // shows "未赔付".
        assertTrue(shown(rv.getChildAt(0)).startsWith(c.get("compensate_num").getAsString() + "|"
                + (c.get("status").getAsString().equals("1") ? "已赔付" : "未赔付") + "|" + c.get("title").getAsString() + "|"));

        rv.getChildAt(0).performClick();
        ClaimPaymentOrderDetailsActivity d = next((Activity) rv.getContext(), ClaimPaymentOrderDetailsActivity.class);
        JsonObject detail = post("/v1/compensate/detail", u.getToken(), "uid", "1", "compensate_id", c.get("compensate_id").getAsString())
                .getAsJsonObject("data");
        // The detail loads by request, so the order number is awaited before the other fields are
        // compared.
        await(() -> text(d, R.id.tv_order_id).equals(detail.get("compensate_num").getAsString()));
        assertEquals("理赔详情", text(d, R.id.tv_title));
        assertEquals("￥" + detail.get("total_money").getAsString(), text(d, R.id.tv_claim_money));
        assertEquals(detail.get("mode").getAsString(), text(d, R.id.tv_claim_type));
        assertEquals(detail.get("reason").getAsString(), text(d, R.id.tv_reason));
        assertEquals(detail.get("mobile").getAsString(), text(d, R.id.tv_tel));
        click(d, R.id.re_goods);
        // The goods row must open the goods detail with the claim's sku_id.
        Intent goods = started(d, GoodsDetailActivity.class.getName());
        assertEquals(detail.get("sku_id").getAsString(), goods.getStringExtra("sku_id"));
    }

    @Test
    public void compensationEmptyAndOfflineViews() throws Exception {
        emptyAndOffline(R.id.ll_payment, ClaimPaymentOrderActivity.class, "理赔订单");
    }

    @Test
    public void listScreensLeftWhileReloadingCrashNothing() throws Exception {
        login();
        // Each list screen is built directly while offline, its retry is tapped once online, and
        // it is left before the reload answers.
        for (Class<? extends Activity> cls : new Class[]{MyGoodsListActivity.class, ClaimPaymentOrderActivity.class}) {
            network(false);
            try {
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls).setup();
                RecyclerView rv = (RecyclerView) screen.get().findViewById(R.id.recyclerView);
                await(() -> shown(rv).equals("网络连接失败，点击重试|"));
                network(true);
                ((View) withText(rv, "网络连接失败，点击重试").getParent()).performClick();
                leaveBeforeTheAnswer(screen);
            } finally {
                network(true);
            }
        }
    }

    @Test
    public void helpCenterPagesOpenInTheWebScreenWithTheirTitles() {
        MainActivity main = mineTab();
        click(main, R.id.ll_help);
        HelpCenterActivity help = next(main, HelpCenterActivity.class);
        assertEquals("帮助中心", text(help, R.id.tv_title));
        // ids and titles pair by index, and page i must load a URL ending in "/v1/help/index" plus
        // i+1; for example, tv_digital gives "/v1/help/index1".
        int[] ids = {R.id.tv_digital, R.id.tv_appliances, R.id.tv_toy};
        String[] titles = {"3C数码", "家用电器/其他商品", "玩具类产品"};
        for (int i = 0; i < ids.length; i++) {
            click(help, ids[i]);
            UserAgreementActivity web = next(help, UserAgreementActivity.class);
            assertEquals(titles[i], text(web, R.id.tv_title));
            assertTrue(web.getIntent().getStringExtra("url").endsWith("/v1/help/index" + (i + 1)));
        }
    }
}

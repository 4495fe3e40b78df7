/*
 * Opens OrderDetailActivity for orders in each status and checks its status text, tip, bottom
 * buttons and the screens those buttons start. Fresh orders come from CartTestSupport; later
 * statuses use the fixed orders "2" to "8" that seedUser provides. The status helper reads the
 * order back from /v1/order/detail, so actions on the screen are confirmed on the server. One test
 * destroys the screen before its detail request is answered. That test uses rxErrors to require
 * that RxJava reported no undeliverable error.
 */
package com.telvaza.shop.module.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.home.GoodsDetail.GoodsDetailActivity;
import com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderDetails.ClaimPaymentOrderDetailsActivity;
import com.telvaza.shop.module.order.orderdrtail.OrderDetailActivity;
import com.telvaza.shop.module.shopcart.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import rx.plugins.RxJavaPlugins;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.api;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.seedUser;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.module.shopcart.CartTestSupport.cancelUnpaid;
import static com.telvaza.shop.module.shopcart.CartTestSupport.newUser;
import static com.telvaza.shop.module.shopcart.CartTestSupport.order;
import static com.telvaza.shop.module.shopcart.CartTestSupport.rxErrors;
import static com.telvaza.shop.module.shopcart.CartTestSupport.unpaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class OrderDetailTest {

    /**
     * Passes the id in the "order_id" extra and runs the full lifecycle setup. Returning only once
     * tv_status has text means callers see the loaded detail, not the empty layout.
     */
    private static OrderDetailActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        await(() -> text(a, R.id.tv_status).length() > 0);
        return a;
    }

    private static boolean visible(OrderDetailActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the status code straight from the server, independent of what the screen shows.
     */
    private static String status(UserInfo user, String orderId) {
        return api("/v1/order/detail", user.getToken(), "uid", user.getUid(), "order_id", orderId).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void unpaidOrderCountsDownOffersPayAndCancels() {
        UserInfo user = newUser();
        order(user, "104", 1);
        // The user is new, so the one unpaid order is the one just made for sku "104".
        String id = unpaid(user).get(0).getAsJsonObject().get("order_id").getAsString();
        OrderDetailActivity a = open(id);
        assertEquals("待付款", text(a, R.id.tv_status));
        assertEquals("空气净化器 K2", text(a, R.id.tv_goods_title));
        String tip = text(a, R.id.tv_tip);
        // The tip is a countdown. The pattern accepts 14:xx or 15:xx, so the test allows for time
        // already passing before this line runs.
        assertTrue(tip, tip.matches("订单将在1[45]:\\d\\d后关闭"));
        // Advancing the main looper's clock by 2 seconds must change the tip. That proves the
        // countdown ticks on the main looper instead of being set once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(tip, text(a, R.id.tv_tip));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_info_container)).getAdapter().getItemCount());

        assertTrue(visible(a, R.id.ll_bottom_no_pay));
        click(a.findViewById(R.id.ll_bottom_no_pay));
        // Paying an existing order sends tag 2 and the order id. OrderListTest's pay button sends
        // the same tag, while checkout from OrderConfimActivity sends 1.
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("order_id"));
        assertEquals(2, pay.getIntExtra("tag", 0));

        assertEquals("取消订单", text(a, R.id.tv_goods_handle));
        a.findViewById(R.id.tv_goods_handle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否取消此订单?", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Confirming sends the cancel. The status only turns to cancelled after the server answers
        // and the detail reloads, hence the await.
        dialog.findViewById(R.id.tv_positive).performClick();
        await(() -> "已取消".equals(text(a, R.id.tv_status)));
        assertEquals("订单已取消", text(a, R.id.tv_tip));
        assertEquals("取消原因：用户取消订单", text(a, R.id.tv_reason));
        // "20" is the status code the server stores for this cancelled order.
        assertEquals("20", status(user, id));
    }

    @Test
    public void anAnswerAfterTheScreenIsGoneIsDropped() throws InterruptedException {
        // rxErrors replaces RxJava's plugins with a handler that collects undeliverable errors.
        // The finally block resets the plugins so later tests are not affected.
        final List<Throwable> errors = rxErrors();
        try {
            UserInfo user = newUser();
            order(user, "104", 1);
            String id = unpaid(user).get(0).getAsJsonObject().get("order_id").getAsString();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", id);
            // the screen closes before the unpaid order's detail is answered
            Robolectric.buildActivity(OrderDetailActivity.class, intent).create().start().resume().pause().stop().destroy();
            // The real sleep lets the HTTP answer arrive on its background thread. idleFor then
            // runs whatever it posted to the main looper, where a late answer would reach the
            // destroyed screen.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Cleanup runs before the assertion, so the order is cancelled and its stock returned
            // even if the assertion fails.
            cancelUnpaid(user);
            // "[]" is the empty list: no error reached the handler.
            assertEquals("[]", errors.toString());
        } finally {
            RxJavaPlugins.getInstance().reset();
        }
    }

    @Test
    public void laterStatusesShowTheirTipsAndOpenGoodsAndCompensation() {
        seedUser();
        OrderDetailActivity inUse = open("3");
        assertEquals("使用中", text(inUse, R.id.tv_status));
        // Both the day count and the rent total grow with time, so only their shape is matched.
        assertTrue(text(inUse, R.id.tv_tip).matches("已用\\d+天，租金总计¥[\\d.]+"));
        assertEquals(View.GONE, inUse.findViewById(R.id.tv_goods_handle).getVisibility());
        assertEquals(View.GONE, inUse.findViewById(R.id.ll_bottom_no_pay).getVisibility());
        // Tapping the goods block opens GoodsDetailActivity with this order's sku "103" and store
        // "1" as string extras.
        click(inUse.findViewById(R.id.ll_goods_info));
        Intent goods = shadowOf(inUse).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("103", goods.getStringExtra("sku_id"));
        assertEquals("1", goods.getStringExtra("store_id"));

        // Order "4" has rent close to its deposit. Its tip must end with the warning that the
        // whole deposit will be taken.
        assertTrue(text(open("4"), R.id.tv_tip).endsWith("您当前租金将要等于商品押金了，请尽快归还哦～否则系统将扣除您全部押金"));
        OrderDetailActivity returned = open("5");
        assertEquals("已退还", text(returned, R.id.tv_status));
        assertEquals("买家已还货", text(returned, R.id.tv_tip));

        // Order "6" has rent equal to the deposit, so it counts as bought and offers no handle
        // button.
        OrderDetailActivity bought = open("6");
        assertEquals("已完成", text(bought, R.id.tv_status));
        assertEquals("由于您的租金已经等于商品押金，平台视为您已经购买该商品", text(bought, R.id.tv_tip));
        assertEquals(View.GONE, bought.findViewById(R.id.tv_goods_handle).getVisibility());

        OrderDetailActivity compensated = open("7");
        assertEquals("订单已完成", text(compensated, R.id.tv_tip));
        assertEquals("查看赔付", text(compensated, R.id.tv_goods_handle));
        // Order "7" has a compensation. Its handle button opens ClaimPaymentOrderDetailsActivity
        // with tag "1" as a string extra.
        compensated.findViewById(R.id.tv_goods_handle).performClick();
        Intent claim = shadowOf(compensated).getNextStartedActivity();
        assertEquals(ClaimPaymentOrderDetailsActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("1", claim.getStringExtra("tag"));

        OrderDetailActivity cancelled = open("8");
        assertEquals("已取消", text(cancelled, R.id.tv_status));
        assertTrue(visible(cancelled, R.id.tv_reason));
    }

    @Test
    public void refundOfAnOrderToPickUpWantsAReason() {
        UserInfo user = seedUser();
        OrderDetailActivity a = open("2");
        assertEquals("待取货", text(a, R.id.tv_status));
        assertEquals("24小时未取货将自动取消订单", text(a, R.id.tv_tip));
        assertEquals("申请退款", text(a, R.id.tv_goods_handle));
        a.findViewById(R.id.tv_goods_handle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Committing without picking a reason only shows a toast. The server status staying "5"
        // proves no request changed the order.
        dialog.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        assertEquals("5", status(user, "2"));

        // The server stores the chosen radio text and the typed text joined by a comma, after the
        // refund prefix, as asserted at the end.
        dialog.findViewById(R.id.rb_two).performClick();
        ((EditText) dialog.findViewById(R.id.et_reason_other)).setText("预约时间有变");
        dialog.findViewById(R.id.btn_commit).performClick();
        // The dialog closing and the status changing both follow the server's answer, so the test
        // waits for both together.
        await(() -> !dialog.isShowing() && "已取消".equals(text(a, R.id.tv_status)));
        JsonElement after = api("/v1/order/detail", user.getToken(), "uid", user.getUid(), "order_id", "2");
        assertEquals("20", after.getAsJsonObject().get("status").getAsString());
        assertEquals("申请退款：信息填写错误,预约时间有变", after.getAsJsonObject().get("reason").getAsString());
    }
}

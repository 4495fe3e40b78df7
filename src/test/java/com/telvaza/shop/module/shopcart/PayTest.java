/*
 * Drives the pay screen under Robolectric through Alipay, WeChat and the leave-the-checkout
 * dialog, each test starting from a real order of goods 104 that pay() makes for a fresh user. The
 * shared user field ties each test to tearDown, which cancels that user's unpaid orders and clears
 * the static PayTask.testPaid flag, so one test's payment outcome cannot carry into the next.
 * wechatAnswers replays WeChat answers through the SDK channel into WXPayEntryActivity, and the
 * test then watches the already open pay screen for the result.
 */
package com.telvaza.shop.module.shopcart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.order.orderlist.OrderListActivity;
import com.telvaza.shop.module.shopcart.pay.PayActivity;
import com.telvaza.shop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.module.shopcart.CartTestSupport.cancelUnpaid;
import static com.telvaza.shop.module.shopcart.CartTestSupport.newUser;
import static com.telvaza.shop.module.shopcart.CartTestSupport.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class PayTest {
    /**
     * Set by pay(); tearDown cancels this user's unpaid orders, and skips that when no pay screen
     * was built.
     */
    private UserInfo user;

    /** The pay screen as OrderConfimActivity opens it after a new order of goods 104. */
    private PayActivity pay(long finishTime) {
        user = newUser();
        JsonObject made = order(user, "104", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("price", made.get("price_total").getAsString())
                .putExtra("num", made.get("payment_num").getAsString())
                .putExtra("finish_time", finishTime == 0 ? made.get("finish_time").getAsLong() : finishTime)
                .putExtra("tag", 1);
        // setup() runs create, start and resume, so the screen is showing before the test clicks.
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static boolean shows(PayActivity a, int panel) {
        return a.findViewById(panel).getVisibility() == View.VISIBLE;
    }

    private static String title(PayActivity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    @After
    public void tearDown() {
        PayTask.testPaid = false;
        if (user != null) cancelUnpaid(user);
    }

    @Test
    public void alipayStandInAnswersUnpaidAndTheFailedPanelShows() {
        PayActivity a = pay(0);
        // One item of goods 104 totals 99.00, shown with a ¥ sign and two decimals.
        assertEquals("¥99.00", ((TextView) a.findViewById(R.id.tv_pay_price)).getText().toString());
        click(a.findViewById(R.id.iv_alipay_choose));
        click(a.findViewById(R.id.tv_now_pay));
        // The payment result arrives asynchronously, so the test polls for the failed panel
        // instead of checking right after the click.
        await(() -> shows(a, R.id.ll_pay_failed));
        assertEquals("支付失败", title(a));
        assertEquals(View.GONE, a.findViewById(R.id.ll_pay).getVisibility());
        click(a.findViewById(R.id.btn_re_pay_failed));
        assertTrue(shows(a, R.id.ll_pay));
    }

    @Test
    public void alipayPaidFromTestCodeShowsSuccessAndItsOrdersButton() {
        // Set before the screen is built; tearDown puts it back to false.
        PayTask.testPaid = true;
        PayActivity a = pay(0);
        click(a.findViewById(R.id.iv_alipay_choose));
        click(a.findViewById(R.id.tv_now_pay));
        await(() -> shows(a, R.id.ll_pay_success));
        assertEquals("支付成功", title(a));
        click(a.findViewById(R.id.btn_order_success));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // After a successful payment the orders button opens the list with tag 2, while leaving
        // unpaid uses tag 1 and leaving after the timeout uses tag 0.
        assertEquals(2, next.getIntExtra("tag", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void wechatPayWithoutTheWechatAppSaysSo() {
        PayActivity a = pay(0);
        // No payment method is clicked first, so the pay button goes the WeChat way; without the
        // WeChat app the screen only toasts and keeps its pay panel.
        click(a.findViewById(R.id.tv_now_pay));
        assertEquals("微信异常，请检查微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(a, R.id.ll_pay));
    }

    /** WeChat's answer as WeChat sends it through the SDK's channel to WXPayEntryActivity. */
    private void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";  // what WeChat marks its answers with (wx_token_key)
        args.content = "weixin://sendresp?appid=YOUR_WX_APPID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send() starts an activity on the application, so the test takes the intent it started
        // from the application shadow and launches it by hand.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // The token is repeated as the wx_token_key extra before the entry activity reads the
        // intent.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtra("wx_token_key", args.token);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
        // The entry activity closes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatsAnswerReachesThePayScreen() {
        PayActivity a = pay(0);
        // An errCode of -2 reports a cancel: a toast, and the pay panel stays so the user can try
        // again; the same open screen then takes 0 as success.
        wechatAnswers(-2);
        await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(a, R.id.ll_pay));
        wechatAnswers(0);
        await(() -> shows(a, R.id.ll_pay_success));
    }

    @Test
    public void leavingUnpaidAsksWithTheTimeLeftCountingDown() {
        PayActivity a = pay(0);
        click(a.findViewById(R.id.tv_left));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(R.id.message);
        assertEquals("确定要离开收银台？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The countdown runs on the main looper, so time only moves when the test idles it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String first = message.getText().toString();
        // The pattern accepts 14 or 15 as the leading figure, so the check does not depend on
        // exactly how much time has passed.
        assertTrue(first, first.matches("您的订单在1[45]:\\d\\d后关闭，请尽快完成支付"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds must change the text, which shows the countdown keeps ticking while the
        // dialog is open.
        assertNotEquals(first, message.getText().toString());

        // The positive button means stay and only closes the dialog; the negative button leaves
        // for the order list with tag 1.
        click(dialog.findViewById(R.id.positiveButton));
        assertTrue(!dialog.isShowing() && !a.isFinishing());
        click(a.findViewById(R.id.tv_left));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tag", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOnAnUnpaidOrderAsksAndStays() {
        PayActivity a = pay(0);
        // Both halves of the key press are sent, and the looper is idled so anything posted to the
        // main thread runs before the dialog is looked up.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && !a.isFinishing());
        click(dialog.findViewById(R.id.negativeButton));
        assertEquals(OrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingAfterTheTimeIsUpSaysTimeoutAndOpensOrders() {
        // The deadline is one second in the past, so leaving skips the dialog and reports the
        // timeout.
        PayActivity a = pay(System.currentTimeMillis() / 1000 - 1);
        click(a.findViewById(R.id.tv_left));
        assertEquals("订单已超时", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("tag", -1));
        assertTrue(a.isFinishing());
    }
}

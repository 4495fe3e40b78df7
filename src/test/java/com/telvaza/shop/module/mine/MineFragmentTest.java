/*
 * Tests the Mine tab's header and entries. Logged out, the header shows the login prompt and every
 * listed entry must start QuickLoginActivity. Logged in, the nickname, auth label and count badges
 * must match the server's user info. Each entry must start its screen with the expected "tag"
 * extra, and the call entry must show a confirmation before opening the dialer.
 */
package com.telvaza.shop.module.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvaza.shop.R;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.login.quicklogin.QuickLoginActivity;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.mine.checkoutOrder.CheckoutOrderActivity;
import com.telvaza.shop.module.mine.claimPaymentOrder.claimOrderList.ClaimPaymentOrderActivity;
import com.telvaza.shop.module.mine.myGoodsList.MyGoodsListActivity;
import com.telvaza.shop.module.mine.persionaldata.PersionalDataActivity;
import com.telvaza.shop.module.mine.setting.SettingActivity;
import com.telvaza.shop.module.order.orderlist.OrderListActivity;
import com.telvaza.shop.module.shopcart.shopauth.ShareAuthActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.seedUser;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.TestSupport.userInfo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends MineTestBase {

    /** A count badge: hidden for "0", else showing the count. */
    private static void badge(MainActivity main, int badge, int text, String count) {
        // A count of "0" hides the badge; any other count makes it visible with the count as its
        // text.
        assertEquals(count.equals("0") ? View.GONE : View.VISIBLE, main.findViewById(badge).getVisibility());
        if (!count.equals("0")) assertEquals(count, text(main, text));
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndEveryEntryOpensQuickLogin() {
        MainActivity main = mineTab();
        assertEquals("登录/注册", text(main, R.id.tv_nickname));
        assertEquals(View.GONE, main.findViewById(R.id.rl_mine_auth).getVisibility());
        // No user is stored here, so each entry leads to quick login; started drops any other
        // starts noted meanwhile.
        for (int id : new int[]{R.id.circleImageView, R.id.tv_nickname, R.id.tv_all_order, R.id.ll_no_pay, R.id.ll_no_get,
                R.id.ll_use, R.id.ll_refund, R.id.ll_payment, R.id.ll_mine_goods, R.id.ll_checkout_order}) {
            click(main, id);
            started(main, QuickLoginActivity.class.getName());
        }
    }

    @Test
    public void loggedInShowsTheSummaryAndOpensEachEntry() {
        UserInfo u = seedUser();
        JsonObject info = userInfo(u);
        MainActivity main = mineTab();
        // The header is filled by a request, so the nickname is awaited before the rest is
        // checked.
        await(() -> text(main, R.id.tv_nickname).equals(info.get("nickname").getAsString()));
        assertEquals(info.get("is_auth").getAsString().equals("1") ? "已实名认证" : "未实名认证", text(main, R.id.tv_mine_auth));
        badge(main, R.id.ll_use_count, R.id.tv_use_count, info.get("goods_num").getAsString());
        // The cart badge passes one view as both the badge and its text.
        badge(main, R.id.tv_shop_count, R.id.tv_shop_count, info.get("cart_num").getAsString());

        // Each row gives the view id, the activity class it must start and the expected "tag"
        // extra; since getIntExtra defaults to 0, a 0 row also passes when no tag is sent.
        Object[][] entries = {{R.id.tv_all_order, OrderListActivity.class, 0}, {R.id.ll_no_pay, OrderListActivity.class, 1},
                {R.id.ll_no_get, OrderListActivity.class, 2}, {R.id.ll_use, OrderListActivity.class, 3},
                {R.id.ll_refund, OrderListActivity.class, 4}, {R.id.ll_payment, ClaimPaymentOrderActivity.class, 0},
                {R.id.ll_mine_goods, MyGoodsListActivity.class, 0}, {R.id.ll_checkout_order, CheckoutOrderActivity.class, 0},
                {R.id.ll_help, HelpCenterActivity.class, 0}, {R.id.iv_setting, SettingActivity.class, 0},
                {R.id.rl_mine_auth, ShareAuthActivity.class, 0}, {R.id.circleImageView, PersionalDataActivity.class, 0}};
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            assertEquals(e[2], started(main, ((Class<?>) e[1]).getName()).getIntExtra("tag", 0));
        }

        // call us: confirmation, then the dialer with the number
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // CALL_PHONE is granted first, so the tap goes straight to the dialog showing the number.
        click(main, R.id.ll_call_me);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("4000000000", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Confirming must start ACTION_DIAL with a tel: URI built from the number shown in the
        // dialog.
        dialog.findViewById(R.id.tv_positive).performClick();
        assertEquals("tel:4000000000", started(main, Intent.ACTION_DIAL).getDataString());
    }
}

/*
 * Tests OrderConfimActivity from its two entries: a cart checkout of several goods, and a single
 * buy-now item whose quantity can be edited within stock. It checks the shown totals, the goods
 * list screen, the orders created on the server and the intent that opens PayActivity. It also
 * checks that goods whose details no longer match are rejected. buyNow builds the entry intent by
 * hand and confirm starts the screen with any intent. Cart and orders are set up through
 * CartTestSupport and read back through its cart and unpaid helpers.
 */
package com.telvaza.shop.module.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.model.ShopCartBean;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.shopcart.goodslist.GoodsListActivity;
import com.telvaza.shop.module.shopcart.orderconfim.OrderConfimActivity;
import com.telvaza.shop.module.shopcart.pay.PayActivity;
import com.telvaza.shop.utils.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.api;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.row;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.module.shopcart.CartTestSupport.addToCart;
import static com.telvaza.shop.module.shopcart.CartTestSupport.cancelUnpaid;
import static com.telvaza.shop.module.shopcart.CartTestSupport.cart;
import static com.telvaza.shop.module.shopcart.CartTestSupport.newUser;
import static com.telvaza.shop.module.shopcart.CartTestSupport.unpaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class OrderConfimTest {

    /** What GoodsDetailActivity's "buy now" sends: one item of quantity 1, cart_id "0", tag 0. */
    static Intent buyNow(String sku, String usePrice, String deposit, int stocks) {
        ShopCartBean bean = new ShopCartBean();
        // Quantity starts at 1, and stocks is the cap the quantity edits are held to.
        bean.setNum(1);
        bean.setTitle("空气净化器 K2");
        bean.setStocks(stocks);
        bean.setStore_id("1");
        bean.setSku_id(sku);
        bean.setUse_price(usePrice);
        bean.setDeposit(deposit);
        bean.setSpec_name(new ArrayList<>());
        bean.setIs_free("0");
        bean.setCart_id("0");
        List<ShopCartBean> list = new ArrayList<>();
        list.add(bean);
        // The cast selects the Serializable overload of putExtra; ArrayList is serializable, so
        // the list can travel in the intent.
        return new Intent().putExtra("tag", 0).putExtra("select_list", (Serializable) list);
    }

    static OrderConfimActivity confirm(Intent intent) {
        // setClass retargets any intent, including one captured from the cart screen, to
        // OrderConfimActivity.
        return Robolectric.buildActivity(OrderConfimActivity.class, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), OrderConfimActivity.class)).setup().get();
    }

    @Test
    public void cartCheckoutConfirmsSeveralGoodsAndSubmitOpensPay() {
        UserInfo user = newUser();
        // The cart holds three lines: "103" × 1, "106" × 2 and "102" × 1.
        addToCart(user, "103", 1);
        addToCart(user, "106", 2);
        addToCart(user, "102", 1);
        ShopCartActivity cartScreen = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) cartScreen.findViewById(R.id.rv_shop_cart);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        ((CheckBox) row(rv, 0).findViewById(R.id.checkbox_cart_shop)).performClick();
        ((CheckBox) row(rv, 1).findViewById(R.id.checkbox_cart_shop)).performClick();
        click(cartScreen.findViewById(R.id.tv_shop_to_order));
        Intent toConfirm = shadowOf(cartScreen).getNextStartedActivity();
        // cart_count is 1, the one cart line that is not being checked out.
        assertEquals(1, toConfirm.getIntExtra("cart_count", -1));

        OrderConfimActivity a = confirm(toConfirm);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_goods_many).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_goods_one).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_order_auth).getVisibility());
        // 3 pieces: one of the first line plus two of the second.
        assertEquals("共3件", text(a, R.id.tv_goods_count_many));
        assertEquals("¥ 1897.00", text(a, R.id.tv_total_price));
        // The second row is the line of quantity 2.
        assertEquals("2", text(row((RecyclerView) a.findViewById(R.id.rv_goods_detail), 1), R.id.tv_many_goods_count));

        click(a.findViewById(R.id.ll_many_goods_img));
        Intent toList = shadowOf(a).getNextStartedActivity();
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, toList).setup().get();
        assertEquals("商品清单", text(goods, R.id.tv_title));
        assertEquals("共3件", text(goods, R.id.tv_right));
        assertEquals("拼装积木城堡", text(row((RecyclerView) goods.findViewById(R.id.rv_goods_list), 1), R.id.tv_goods_name));

        final List<Integer> badge = new ArrayList<>();
        // Subscribing before submitting lets the test capture the badge update, which must be
        // exactly one value, 1.
        RxBus.get().register("cart_count", Integer.class).subscribe(badge::add);
        click(a.findViewById(R.id.tv_to_pay));
        await(a::isFinishing);
        Intent toPay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("1897.00", toPay.getStringExtra("price"));
        assertEquals(1, toPay.getIntExtra("tag", 0));
        // finish_time is in seconds, so it is multiplied by 1000 to compare with milliseconds; it
        // must lie in the future.
        assertTrue(toPay.getLongExtra("finish_time", 0) * 1000 > System.currentTimeMillis());
        assertEquals("[1]", badge.toString());
        JsonArray left = cart(user);
        assertEquals(1, left.size());
        // Submitting removes the ordered lines from the cart, so only "102" is left.
        assertEquals("102", left.get(0).getAsJsonObject().get("sku_id").getAsString());
        JsonArray unpaid = unpaid(user);
        // The submit leaves 2 unpaid orders, and the pay intent's "num" must equal the payment_num
        // of the first one listed.
        assertEquals(2, unpaid.size());
        assertEquals(toPay.getStringExtra("num"), unpaid.get(0).getAsJsonObject().get("payment_num").getAsString());
        cancelUnpaid(user);
    }

    @Test
    public void buyNowKeepsTheQuantityWithinStockAndSubmitsIt() {
        UserInfo user = newUser();
        OrderConfimActivity a = confirm(buyNow("104", "3.00", "99.00", 4));
        EditText count = (EditText) a.findViewById(R.id.et_count);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_count_sure).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_goods_count).getVisibility());
        // At quantity 1 the reduce button is disabled.
        assertFalse(a.findViewById(R.id.iv_reduce).isEnabled());
        // Three adds take the quantity from 1 to the stock of 4. Add is then disabled and the
        // total is 4 × 99.00 = 396.00.
        for (int i = 0; i < 3; i++) click(a.findViewById(R.id.iv_add));
        assertEquals("4", count.getText().toString());
        assertFalse(a.findViewById(R.id.iv_add).isEnabled());
        assertEquals("¥ 396.00", text(a, R.id.tv_total_price));
        // A typed 9 exceeds the stock, so it is reset to 4 with a toast. A typed 0 is raised to
        // the minimum of 1.
        count.setText("9");
        assertEquals("4", count.getText().toString());
        assertEquals("数量超出库存", ShadowToast.getTextOfLatestToast());
        count.setText("0");
        assertEquals("1", count.getText().toString());
        // One add from 1 gives 2, so the total is 2 × 99.00 = 198.00, which is also the price sent
        // to pay.
        click(a.findViewById(R.id.iv_add));
        assertEquals("¥ 198.00", text(a, R.id.tv_total_price));

        click(a.findViewById(R.id.tv_to_pay));
        await(a::isFinishing);
        Intent toPay = shadowOf(a).getNextStartedActivity();
        assertEquals("198.00", toPay.getStringExtra("price"));
        JsonObject made = unpaid(user).get(0).getAsJsonObject();
        // The server's order must carry the edited total_num of 2 for sku "104".
        assertEquals("2", made.get("total_num").getAsString());
        assertEquals("104", api("/v1/order/detail", user.getToken(), "uid", user.getUid(), "order_id", made.get("order_id").getAsString())
                .getAsJsonObject().get("sku_id").getAsString());
        cancelUnpaid(user);
    }

    @Test
    public void aTypedCountBeyondAnIntOrWithNoStockEndsAtTheStock() {
        newUser();
        OrderConfimActivity a = confirm(buyNow("104", "3.00", "99.00", 4));
        EditText count = (EditText) a.findViewById(R.id.et_count);
        // Eleven digits exceed Integer.MAX_VALUE (2147483647), yet the count must still end at the
        // stock of 4 and the total at 396.00.
        count.setText("99999999999");
        assertEquals("4", count.getText().toString());
        assertEquals("¥ 396.00", text(a, R.id.tv_total_price));

        // With a stock of 0, any typed count ends at 0.
        OrderConfimActivity soldOut = confirm(buyNow("105", "2.00", "199.00", 0));
        EditText none = (EditText) soldOut.findViewById(R.id.et_count);
        none.setText("2");
        assertEquals("0", none.getText().toString());
    }

    @Test
    public void changedGoodsAnswer410AndTheScreenReturnsOk() {
        UserInfo user = newUser();
        // The deposit of "1.00" differs from the 99.00 used elsewhere for sku "104", so the server
        // rejects the order as changed.
        OrderConfimActivity a = confirm(buyNow("104", "3.00", "1.00", 4));
        click(a.findViewById(R.id.tv_to_pay));
        await(a::isFinishing);
        assertEquals("商品信息有改动，请重新下单", ShadowToast.getTextOfLatestToast());
        // The screen closes with RESULT_OK and starts no other screen.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // The server's list for type "1" stays empty for this new user.
        assertEquals(0, api("/v1/order/list", user.getToken(), "uid", user.getUid(), "type", "1", "page", "0").getAsJsonArray().size());
    }
}

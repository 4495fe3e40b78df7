/*
 * Exercises the shopping cart both as its own activity and as a tab of MainActivity, with carts
 * filled on the server for fresh users. The tests check what the rows show, the total and piece
 * count under the checkboxes, stock limits on the plus, minus and count-dialog controls, and
 * deletion in edit mode. Several tests read the server cart afterwards to confirm that changes
 * were saved. Where another user's orders drain stock, a finally block cancels those orders so the
 * stock comes back for later tests. The cart loads asynchronously, so list() waits for the adapter
 * before any row is read.
 */
package com.telvaza.shop.module.shopcart;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.telvaza.shop.R;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.module.shopcart.orderconfim.OrderConfimActivity;
import com.telvaza.shop.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telvaza.shop.ShopTestRunner.await;
import static com.telvaza.shop.TestSupport.click;
import static com.telvaza.shop.TestSupport.layout;
import static com.telvaza.shop.TestSupport.row;
import static com.telvaza.shop.TestSupport.text;
import static com.telvaza.shop.module.shopcart.CartTestSupport.addToCart;
import static com.telvaza.shop.module.shopcart.CartTestSupport.cancelUnpaid;
import static com.telvaza.shop.module.shopcart.CartTestSupport.cart;
import static com.telvaza.shop.module.shopcart.CartTestSupport.newUser;
import static com.telvaza.shop.module.shopcart.CartTestSupport.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ShopTestRunner.class)
public class ShopCartTest {

    private ShopCartActivity open() {
        return Robolectric.buildActivity(ShopCartActivity.class).setup().get();
    }

    /**
     * Polls until the adapter exists and holds the expected number of rows; it also works for
     * MainActivity, whose cart tab holds the same list.
     */
    private RecyclerView list(android.app.Activity a, int rows) {
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_shop_cart);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /**
     * Each call flips the tick on a row that is already bound to a view.
     */
    private void check(RecyclerView rv, int position) {
        ((CheckBox) row(rv, position).findViewById(R.id.checkbox_cart_shop)).performClick();
    }

    @Test
    public void loggedOutOrEmptyShowsTheEmptyViewAndGoShopping() {
        // An empty uid counts as logged out, so the empty view shows right after setup without
        // waiting for a load.
        SPUtils.getInstance().put("uid", "");
        ShopCartActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_cart_null).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_shop_cart).getVisibility());
        // The back arrow shows when the cart runs as its own activity.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_back).getVisibility());

        newUser();
        ShopCartActivity b = open();
        // A logged-in user with an empty cart reaches the same empty view only after the load, and
        // the bottom bar is hidden as well.
        await(() -> b.findViewById(R.id.ll_cart_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.findViewById(R.id.ll_bottom).getVisibility());
        click(b.findViewById(R.id.tv_go_to_home));
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartTabListsTheCartAndTotalsTheCheckedDeposits() {
        UserInfo user = newUser();
        addToCart(user, "103", 1);
        addToCart(user, "106", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_shoo_cart));
        // Rows come in the order the goods were added: row 0 is goods 103 and row 1 is goods 106
        // with quantity 2.
        RecyclerView rv = list(main, 2);
        View first = row(rv, 0);
        assertEquals("游戏掌机 S", text(first, R.id.tv_shop_cart_title));
        assertEquals("版本: 标准版 ", text(first, R.id.tv_shop_cart_attr));
        // The price is shown with a space after the ¥ sign and the deposit without one.
        assertEquals("¥ 5.00", text(first, R.id.tv_goods_price));
        assertEquals("¥1299.00", text(first, R.id.tv_goods_deposit));
        assertEquals("2", text(row(rv, 1), R.id.tv_count));
        TextView price = (TextView) main.findViewById(R.id.tv_cart_price);
        TextView toOrder = (TextView) main.findViewById(R.id.tv_shop_to_order);
        // Nothing is ticked at first, so the total starts at zero.
        assertEquals("¥ 0.00", price.getText().toString());

        check(rv, 1);
        // The total sums deposit times quantity over the ticked rows, 2 × 299.00 = 598.00, and the
        // checkout label counts pieces, not rows, hence 2.
        assertEquals("¥598.00", price.getText().toString());
        assertEquals("去结算(2)", toOrder.getText().toString());
        click(main.findViewById(R.id.checkbox_all));
        // Select-all redraws the rows, so the list is laid out again before the total is read.
        layout(rv, 4000);
        // 1299.00 + 598.00 = 1897.00, over 1 + 2 = 3 pieces.
        assertEquals("¥1897.00", price.getText().toString());
        assertEquals("去结算(3)", toOrder.getText().toString());
        click(main.findViewById(R.id.checkbox_all));
        layout(rv, 4000);
        assertEquals("¥ 0.00", price.getText().toString());
    }

    @Test
    public void selectAllTotalsTheGoodsTheScreenDoesNotShow() {
        UserInfo user = newUser();
        for (String sku : new String[]{"101", "102", "103", "104", "106"}) addToCart(user, sku, 1);
        ShopCartActivity a = open();
        RecyclerView rv = list(a, 5);
        // the goods the screen shows are ticked: select-all redraws only those, already ticked
        int shown = rv.getChildCount();
        // Five rows are more than the list lays out on screen, which this assertion confirms.
        assertTrue(shown < 5);
        for (int i = 0; i < shown; i++) ((CheckBox) rv.getChildAt(i).findViewById(R.id.checkbox_cart_shop)).performClick();
        click(a.findViewById(R.id.checkbox_all));
        // The total and the count of 5 include rows never bound to a view, so they come from the
        // cart data and not from the checkboxes on screen.
        assertEquals("¥4595.00", ((TextView) a.findViewById(R.id.tv_cart_price)).getText().toString());
        assertEquals("去结算(5)", ((TextView) a.findViewById(R.id.tv_shop_to_order)).getText().toString());
    }

    @Test
    public void countDialogTakesAnEmptyFieldAHugeNumberAndGoodsSoldOutMeanwhile() {
        // This user only places orders that drain stock; the finally block cancels them.
        UserInfo other = newUser();
        UserInfo user = newUser();
        addToCart(user, "104", 1);
        try {
            ActivityController<ShopCartActivity> screen = Robolectric.buildActivity(ShopCartActivity.class).setup();
            RecyclerView rv = list(screen.get(), 1);
            click(row(rv, 0).findViewById(R.id.tv_count));
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText count = (EditText) dialog.findViewById(R.id.et_count);
            // Stock is read from the server cart, so the test does not rely on a fixed figure.
            int stocks = cart(user).get(0).getAsJsonObject().get("stocks").getAsInt();
            // A number beyond the int range is replaced by the stock.
            count.setText("99999999999");
            assertEquals("" + stocks, count.getText().toString());
            count.setText("");
            // From an empty field, minus gives 1, the lowest count.
            click(dialog.findViewById(R.id.iv_reduce));
            assertEquals("1", count.getText().toString());

            // the goods sell out while the dialog is open, and the cart reloads on resume
            order(other, "104", stocks);
            // The adapter is kept so the wait below can tell when the reload has put in a new one.
            RecyclerView.Adapter before = rv.getAdapter();
            screen.pause().resume();
            await(() -> rv.getAdapter() != before);
            count.setText("3");
            // The open dialog now caps the count at the reloaded stock of 0.
            assertEquals("0", count.getText().toString());
        } finally {
            cancelUnpaid(other);
        }
    }

    @Test
    public void selectAllLeavesOutGoodsOutOfStockAndCheckoutWantsEnoughStock() {
        UserInfo other = newUser();
        UserInfo user = newUser();
        addToCart(user, "104", 1);
        addToCart(user, "106", 3);
        try {
            // Ordering 4 of each leaves goods 104 with no stock and goods 106 with 2, below the 3
            // in this cart.
            order(other, "104", 4);
            order(other, "106", 4);
            ShopCartActivity a = open();
            RecyclerView rv = list(a, 2);
            View gone = row(rv, 0);
            assertEquals("无库存", text(gone, R.id.tv_img_shadow));
            // An out-of-stock row can be neither ticked nor raised.
            assertEquals(View.INVISIBLE, gone.findViewById(R.id.checkbox_cart_shop).getVisibility());
            assertFalse(gone.findViewById(R.id.iv_add).isEnabled());
            assertEquals("仅剩2件", text(row(rv, 1), R.id.tv_img_lack));

            click(a.findViewById(R.id.checkbox_all));
            layout(rv, 4000);
            // Select-all skips goods 104 and totals 3 × 299.00 = 897.00 for goods 106, yet the
            // select-all box still reads checked.
            assertEquals("¥897.00", ((TextView) a.findViewById(R.id.tv_cart_price)).getText().toString());
            assertTrue(((CheckBox) a.findViewById(R.id.checkbox_all)).isChecked());
            click(a.findViewById(R.id.tv_shop_to_order));
            // A ticked row that asks for more than the stock blocks checkout, so no screen is
            // started.
            assertEquals("含有库存不足商品，请修改商品数量", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(a).getNextStartedActivity());

            // minus on a row above its stock snaps it down to the stock
            click(row(rv, 1).findViewById(R.id.iv_reduce));
            // Minus brings 3 down to 2, within stock, and checkout then goes through.
            await(() -> "2".equals(text(row(rv, 1), R.id.tv_count)));
            click(a.findViewById(R.id.tv_shop_to_order));
            assertEquals(OrderConfimActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            cancelUnpaid(other);
        }
    }

    @Test
    public void quantityFollowsPlusMinusAndTheDialogWithinStockOnServerAndBadge() {
        UserInfo user = newUser();
        addToCart(user, "106", 1);
        addToCart(user, "104", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_shoo_cart));
        RecyclerView rv = list(main, 2);
        TextView badge = (TextView) main.findViewById(R.id.tv_shop_count);
        // Row 0 is goods 106 with quantity 1, so minus starts disabled.
        assertFalse(row(rv, 0).findViewById(R.id.iv_reduce).isEnabled());
        check(rv, 0);

        click(row(rv, 0).findViewById(R.id.iv_add));
        // The badge shows the cart's total pieces, 2 of goods 106 plus 1 of goods 104 = 3, and the
        // server cart is checked as well.
        await(() -> "2".equals(text(row(rv, 0), R.id.tv_count)) && "3".equals(badge.getText().toString()));
        assertEquals(2, cart(user).get(0).getAsJsonObject().get("num").getAsInt());
        click(row(rv, 0).findViewById(R.id.iv_reduce));
        await(() -> "1".equals(text(row(rv, 0), R.id.tv_count)) && "2".equals(badge.getText().toString()));

        click(row(rv, 0).findViewById(R.id.tv_count));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText count = (EditText) dialog.findViewById(R.id.et_count);
        count.setText("99");
        // Goods 106 has a stock of 6, so 99 is cut to 6 with a toast, and 0 below is raised to 1.
        assertEquals("6", count.getText().toString());
        assertEquals("数量超出库存", ShadowToast.getTextOfLatestToast());
        count.setText("0");
        assertEquals("1", count.getText().toString());
        click(dialog.findViewById(R.id.iv_add));
        click(dialog.findViewById(R.id.iv_add));
        click(dialog.findViewById(R.id.iv_add));
        // Three plus clicks take the dialog from 1 to 4, and confirming saves it, so the badge
        // reads 4 + 1 = 5.
        click(dialog.findViewById(R.id.right));
        await(() -> !dialog.isShowing() && "5".equals(badge.getText().toString()));
        assertEquals("4", text(row(rv, 0), R.id.tv_count));
        assertEquals(4, cart(user).get(0).getAsJsonObject().get("num").getAsInt());

        // a count change on the other goods keeps the first one ticked: the total and checkout take both
        click(row(rv, 1).findViewById(R.id.iv_add));
        await(() -> "6".equals(badge.getText().toString()));
        check(rv, 1);
        // With both rows ticked, 4 × 299.00 + 2 × 99.00 = 1394.00.
        assertEquals("¥1394.00", ((TextView) main.findViewById(R.id.tv_cart_price)).getText().toString());
        click(main.findViewById(R.id.tv_shop_to_order));
        // Checkout passes both ticked rows in select_list.
        assertEquals(2, ((java.util.List<?>) shadowOf(main).getNextStartedActivity().getSerializableExtra("select_list")).size());
    }

    @Test
    public void editModeDeletesTheMarkedGoodsAfterConfirmation() {
        UserInfo user = newUser();
        addToCart(user, "103", 1);
        addToCart(user, "106", 1);
        ShopCartActivity a = open();
        RecyclerView rv = list(a, 2);
        TextView toOrder = (TextView) a.findViewById(R.id.tv_shop_to_order);
        click(a.findViewById(R.id.tv_edit));
        assertEquals("完成", ((TextView) a.findViewById(R.id.tv_edit)).getText().toString());
        // Edit mode turns the checkout button into delete and hides the total.
        assertEquals("删除", toOrder.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_cart_price).getVisibility());
        click(toOrder);
        assertEquals("您没有选择商品哦", ShadowToast.getTextOfLatestToast());

        check(rv, 0);
        click(toOrder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除商品？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The positive button keeps the goods, so the server cart still holds both; the negative
        // button deletes them.
        click(dialog.findViewById(R.id.tv_positive));
        assertEquals(2, cart(user).size());
        click(toOrder);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative));
        // The removal arrives asynchronously, so the test waits for the list to shrink; only goods
        // 106 is left on the server.
        await(() -> rv.getAdapter().getItemCount() == 1);
        JsonArray left = cart(user);
        assertEquals(1, left.size());
        assertEquals("106", left.get(0).getAsJsonObject().get("sku_id").getAsString());

        click(a.findViewById(R.id.checkbox_all));
        click(toOrder);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative));
        // Deleting the last goods switches the screen to the empty view.
        await(() -> a.findViewById(R.id.ll_cart_null).getVisibility() == View.VISIBLE);
        assertEquals(0, cart(user).size());
    }
}

package com.telvaza.shop.module.shopcart;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.stubserver.ShopServer;
import com.telvaza.shop.utils.SPUtils;

import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/** Test setup for the cart, order and pay tests: users and data made through the server's own API. */
public class CartTestSupport {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Random RND = new Random();

    /** Posts a form to the backend replacement as the given user (token may be null); returns "data". */
    public static JsonElement api(String path, String token, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder req = new Request.Builder().url(System.getProperty("shop.base_url") + path).post(form.build());
        if (token != null) req.header("token", token);
        try (okhttp3.Response r = HTTP.newCall(req.build()).execute()) {
            JsonObject o = new JsonParser().parse(r.body().string()).getAsJsonObject();
            if (o.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + o);
            return o.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user of the server (quick login by SMS code), signed in on the app: {uid, token}. */
    public static String[] newUser(String isAuth) {
        String mobile = String.format("139%08d", RND.nextInt(100000000));
        api("/v1/user/send-verify", null, "mobile", mobile, "type", "2");
        JsonObject u = api("/v1/user/quick-login", null, "mobile", mobile, "verify", ShopServer.lastCode(mobile)).getAsJsonObject();
        String[] user = {u.get("uid").getAsString(), u.get("token").getAsString()};
        signIn(user, isAuth);
        return user;
    }

    /** Stores what a login stores: uid and token in SP, the user's row in the database. */
    public static void signIn(String[] user, String isAuth) {
        SPUtils.getInstance().put("uid", user[0]);
        SPUtils.getInstance().put("token", user[1]);
        DaoUtils.init();
        DaoUtils.getUserInfoManger().deleteUserInfo();
        UserInfo info = new UserInfo();
        info.setUid(user[0]);
        info.setToken(user[1]);
        info.setIs_auth(isAuth);
        DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(info);
    }

    /** Puts goods in the user's cart with a quantity; returns the cart_id. */
    public static String addToCart(String[] user, String sku, int num) {
        api("/v1/cart/add", user[1], "uid", user[0], "sku_id", sku, "store_id", "1");
        String id = null;
        for (JsonElement c : cart(user)) {
            if (c.getAsJsonObject().get("sku_id").getAsString().equals(sku)) id = c.getAsJsonObject().get("cart_id").getAsString();
        }
        if (num > 1) api("/v1/cart/set-num", user[1], "uid", user[0], "num", "" + num, "cart_id", id);
        return id;
    }

    public static com.google.gson.JsonArray cart(String[] user) {
        return api("/v1/cart/list", user[1], "uid", user[0]).getAsJsonArray();
    }

    /** Orders goods of store 1 through the server ({sku, num} pairs); returns the answer (price_total, payment_num, finish_time). */
    public static JsonObject order(String[] user, String sku, int num) {
        JsonObject g = api("/v1/goods/detail", null, "sku_id", sku, "store_id", "1").getAsJsonObject();
        String item = "[{\"use_price\":\"" + g.get("use_price").getAsString() + "\",\"deposit\":\"" + g.get("deposit").getAsString()
                + "\",\"sku_id\":\"" + sku + "\",\"num\":" + num + ",\"store_id\":\"1\",\"cart_id\":\"0\"}]";
        return api("/v1/order/add", user[1], "uid", user[0], "order", item).getAsJsonObject();
    }

    /** Cancels the user's unpaid orders (their goods go back to stock). */
    public static void cancelUnpaid(String[] user) {
        for (JsonElement o : api("/v1/order/list", user[1], "uid", user[0], "type", "2", "page", "0").getAsJsonArray()) {
            api("/v1/order/cancel", user[1], "uid", user[0], "order_id", o.getAsJsonObject().get("order_id").getAsString());
        }
    }

    /** Runs the main looper and lays the list out (all rows), as a frame would. */
    public static RecyclerView settle(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        int w = rv.getWidth() > 0 ? rv.getWidth() : 480;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /** The item view at an adapter position, once the list has laid it out. */
    public static View row(RecyclerView rv, int position) {
        return settle(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap: the click, then the main looper (ButterKnife's debouncing takes the next tap once it has run). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}

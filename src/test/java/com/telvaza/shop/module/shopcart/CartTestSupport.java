package com.telvaza.shop.module.shopcart;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvaza.shop.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import static com.telvaza.shop.TestSupport.api;
import static com.telvaza.shop.TestSupport.keep;
import static com.telvaza.shop.TestSupport.login;

/** Test setup for the cart, order and pay tests: users and data made through the server's own API. */
public class CartTestSupport {

    /** A new user (quick login), stored as having passed the real-name check that ordering asks for. */
    public static UserInfo newUser() {
        UserInfo u = login();
        u.setIs_auth("1");
        return keep(u);
    }

    /** Puts goods in the user's cart with a quantity; returns the cart_id. */
    public static String addToCart(UserInfo user, String sku, int num) {
        api("/v1/cart/add", user.getToken(), "uid", user.getUid(), "sku_id", sku, "store_id", "1");
        String id = null;
        for (JsonElement c : cart(user)) {
            if (c.getAsJsonObject().get("sku_id").getAsString().equals(sku)) id = c.getAsJsonObject().get("cart_id").getAsString();
        }
        if (num > 1) api("/v1/cart/set-num", user.getToken(), "uid", user.getUid(), "num", "" + num, "cart_id", id);
        return id;
    }

    public static com.google.gson.JsonArray cart(UserInfo user) {
        return api("/v1/cart/list", user.getToken(), "uid", user.getUid()).getAsJsonArray();
    }

    /** Orders goods of store 1 through the server ({sku, num} pairs); returns the answer (price_total, payment_num, finish_time). */
    public static JsonObject order(UserInfo user, String sku, int num) {
        JsonObject g = api("/v1/goods/detail", null, "sku_id", sku, "store_id", "1").getAsJsonObject();
        String item = "[{\"use_price\":\"" + g.get("use_price").getAsString() + "\",\"deposit\":\"" + g.get("deposit").getAsString()
                + "\",\"sku_id\":\"" + sku + "\",\"num\":" + num + ",\"store_id\":\"1\",\"cart_id\":\"0\"}]";
        return api("/v1/order/add", user.getToken(), "uid", user.getUid(), "order", item).getAsJsonObject();
    }

    /** The user's unpaid orders. */
    public static com.google.gson.JsonArray unpaid(UserInfo user) {
        return api("/v1/order/list", user.getToken(), "uid", user.getUid(), "type", "2", "page", "0").getAsJsonArray();
    }

    /** Cancels the user's unpaid orders (their goods go back to stock). */
    public static void cancelUnpaid(UserInfo user) {
        for (JsonElement o : unpaid(user)) {
            api("/v1/order/cancel", user.getToken(), "uid", user.getUid(), "order_id", o.getAsJsonObject().get("order_id").getAsString());
        }
    }

    /** What RxJava reports from here on and cannot deliver (an error thrown in an error handler), until its plugins are reset. */
    public static List<Throwable> rxErrors() {
        final List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        return errors;
    }
}

package com.telvaza.shop.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvaza.shop.ShopTestRunner;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.http.HttpMethods;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.module.main.MainActivity;
import com.telvaza.shop.R;
import com.telvaza.shop.stubserver.ShopServer;
import com.telvaza.shop.utils.SPUtils;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's tests: the main screen under Robolectric against the backend replacement. */
@RunWith(ShopTestRunner.class)
public abstract class MineTestBase {
    private static int seq = (int) (System.currentTimeMillis() % 100000000);
    private static final Map<Activity, ActivityController<?>> started = new WeakHashMap<>();
    private static NetworkInfo online;

    /** Posts a form to the backend replacement as the app does; returns its whole answer. */
    static JsonObject post(String path, String token, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("shop.base_url") + path)
                .header("token", token).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's data as the server holds it now. */
    static JsonObject userInfo(UserInfo u) {
        return post("/v1/user/get-user-info", u.getToken(), "uid", u.getUid()).getAsJsonObject("data");
    }

    static String newMobile() {
        return "139" + String.format("%08d", ++seq % 100000000);
    }

    /** A new user logged in by quick login, kept as the login screen keeps it. */
    static UserInfo login() {
        String mobile = newMobile();
        post("/v1/user/send-verify", "", "mobile", mobile, "type", "2");
        return keep(post("/v1/user/quick-login", "", "mobile", mobile, "verify", ShopServer.lastCode(mobile)).get("data"));
    }

    /** Keeps a user as logged in: uid and token in the preferences, the user row in the database. */
    static UserInfo keep(JsonElement user) {
        UserInfo u = new Gson().fromJson(user, UserInfo.class);
        SPUtils.getInstance().put("uid", u.getUid());
        SPUtils.getInstance().put("token", u.getToken());
        DaoUtils.init();
        DaoUtils.getUserInfoManger().deleteUserInfo();
        DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(u);
        return u;
    }

    /** The seed user (with the seed orders), logged in with its seed token. */
    static UserInfo seedUser() {
        UserInfo u = new UserInfo();
        u.setUid("1");
        u.setToken("seed-token-1");
        SPUtils.getInstance().put("uid", "1");
        SPUtils.getInstance().put("token", "seed-token-1");
        return u;
    }

    /** Takes the device off the network (requests fail, the system reports no connection) or back on. */
    static void network(boolean on) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
        String[] proxy = {"http.proxyHost", "127.0.0.1", "http.proxyPort", "9", "http.nonProxyHosts", ""};
        for (int i = 0; i < proxy.length; i += 2)
            if (on) System.clearProperty(proxy[i]); else System.setProperty(proxy[i], proxy[i + 1]);
        Field retrofit = HttpMethods.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        ((OkHttpClient) ((Retrofit) retrofit.get(HttpMethods.getInstance())).callFactory()).connectionPool().evictAll();
    }

    /** The main screen with its Mine tab shown, as a user opens it. */
    static MainActivity mineTab() {
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class));
        click(main, R.id.ll_mine);
        return main;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that `from` started last, of the class expected, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(cls, intent));
    }

    private static <T extends Activity> T start(ActivityController<T> controller) {
        started.put(controller.setup().get(), controller);
        return controller.get();
    }

    /** Brings an activity back to the front, as when the one above it closes. */
    static void back(Activity a) {
        started.get(a).pause().resume();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Every text shown under a view, in order, for matching what a list shows. */
    static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}

package com.telvaza.shop;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvaza.shop.db.DaoUtils;
import com.telvaza.shop.model.UserInfo;
import com.telvaza.shop.stubserver.ShopServer;
import com.telvaza.shop.utils.SPUtils;

import java.io.IOException;
import java.security.Permission;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** What the test suites share: users and data made through the backend replacement's API, and a user's touches. */
public class TestSupport {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int seq = (int) (System.currentTimeMillis() % 100000000);

    /** Posts a form to the backend replacement as the given user (token may be null); returns its whole answer. */
    public static JsonObject post(String path, String token, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder req = new Request.Builder().url(System.getProperty("shop.base_url") + path).post(form.build());
        if (token != null) req.header("token", token);
        try (Response r = HTTP.newCall(req.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A post that must succeed (code 200); returns its "data". */
    public static JsonElement api(String path, String token, String... kv) {
        JsonObject o = post(path, token, kv);
        if (o.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + o);
        return o.get("data");
    }

    /** The user's data as the server holds it now. */
    public static JsonObject userInfo(UserInfo u) {
        return api("/v1/user/get-user-info", u.getToken(), "uid", u.getUid()).getAsJsonObject();
    }

    /** A phone number no user has yet. */
    public static String newMobile() {
        return "139" + String.format("%08d", ++seq % 100000000);
    }

    /** A new user logged in by SMS quick login, kept as the login screen keeps it. */
    public static UserInfo login() {
        return login(newMobile());
    }

    /** The user of this phone logged in by SMS quick login (a new token), kept as the login screen keeps it. */
    public static UserInfo login(String mobile) {
        api("/v1/user/send-verify", null, "mobile", mobile, "type", "2");
        JsonElement u = api("/v1/user/quick-login", null, "mobile", mobile, "verify", ShopServer.lastCode(mobile));
        return keep(new Gson().fromJson(u, UserInfo.class));
    }

    /** The seed user (uid 1, with the seed orders): its seed token while the server takes it, else a new login. */
    public static UserInfo seedUser() {
        JsonObject seed = post("/v1/user/get-user-info", "seed-token-1", "uid", "1");
        if (seed.get("code").getAsInt() != 200) return login("13800000001");
        seed.getAsJsonObject("data").addProperty("token", "seed-token-1");
        return keep(new Gson().fromJson(seed.get("data"), UserInfo.class));
    }

    /** Keeps a user as logged in: uid and token in the preferences, the user's row (the only one) in the database. */
    public static UserInfo keep(UserInfo u) {
        SPUtils.getInstance().put("uid", u.getUid());
        SPUtils.getInstance().put("token", u.getToken());
        DaoUtils.init();
        DaoUtils.getUserInfoManger().deleteUserInfo();
        DaoUtils.getUserInfoManger().insertOrUpdataUserInfo(u);
        return u;
    }

    /** A tap: the click, then the main looper (ButterKnife's debouncing takes the next tap once it has run). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the activity's view of this id. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Text typed into the activity's field of this id. */
    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The text the activity's TextView of this id shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text the TextView of this id under v shows. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The first visible TextView under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Runs the main looper, then lays the view out where it stands, 480 px wide and this tall, as a frame would. */
    public static <V extends View> V layout(V v, int height) {
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + 480, v.getTop() + height);
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    /** The item view at an adapter position, once the list has laid out all its rows. */
    public static View row(RecyclerView rv, int position) {
        return layout(rv, 4000).findViewHolderForAdapterPosition(position).itemView;
    }

    private static SecurityManager beforeBlock;

    /** Makes System.exit (the app ends its process in places) throw instead of ending the test JVM; the status lands in the cell. Undo with allowExit(). */
    public static int[] blockExit() {
        final int[] status = {-1};
        beforeBlock = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        return status;
    }

    public static void allowExit() {
        System.setSecurityManager(beforeBlock);
    }
}

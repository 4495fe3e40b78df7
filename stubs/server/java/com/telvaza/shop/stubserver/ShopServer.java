/*
 * Working replacement of the shop's backend (the server behind Constants.BASE_URL), for runs and tests on this
 * machine: the JDK's HTTP server plus Gson. It answers every endpoint of http/HttpService (form-encoded POSTs, the
 * GET for the QiNiu token) with {"code","msg","data"}: 200 success, 401 login no longer valid (the `token` header
 * does not belong to the `uid` sent), 410 the order's goods changed, other codes with a msg. Data starts from
 * seed.json beside it (times ending in _time are seconds relative to the start) and lives in memory.
 * Stand-ins inside: the SMS gateway (prints each code on the console; tests read it with lastCode(mobile)),
 * QiNiu's form upload (POST multipart to /qiniu/upload, files served at /up/KEY) and placeholder images (/img/...).
 * SMS types: 1 register, 2 quick login, 3 set a new password (change / forgot), 4 bind mobile, 5 old mobile,
 * 6 new mobile. Payment is a billing service: orders stay unpaid here; an unpaid order closes (status 20) at its
 * finish_time. Run: main(port) (default 8080); tests: start(0), baseUrl(), stop().
 */
package com.telvaza.shop.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ShopServer {

    interface Api { Object call(Map<String, String> f, JsonObject user) throws Exception; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private static final Gson G = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Random RND = new Random();
    private static final Map<String, String> LAST_CODE = new ConcurrentHashMap<>();
    private static final Map<String, String> ORDER_TYPES = new HashMap<>();
    static {
        String[] t = {"2", "0", "3", "5", "4", "10", "5", "11", "6", "15"};
        for (int i = 0; i < t.length; i += 2) ORDER_TYPES.put(t[i], t[i + 1]);
    }

    /** The whole data set (seed.json as loaded, then changed by the requests). */
    public final JsonObject db;
    private final HttpServer http;
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> needLogin = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Set<String> upTokens = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final long start = now();
    private int seq = 1000;
    private byte[] png;

    /** The last SMS code the gateway stand-in was given for a mobile. */
    public static String lastCode(String mobile) { return LAST_CODE.get(mobile); }

    public static ShopServer start(int port) throws IOException { return new ShopServer(port); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println("Shop backend replacement on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/seed.json")) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String table : new String[]{"orders", "compensations", "settlements"})
            for (JsonObject r : rows(table))
                for (Map.Entry<String, JsonElement> e : new ArrayList<>(r.entrySet()))
                    if (e.getKey().endsWith("_time")) r.addProperty(e.getKey(), start + e.getValue().getAsLong());
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("/img/")) send(ex, 200, "image/png", placeholder());
            else if (path.startsWith("/up/") && uploads.containsKey(path.substring(4))) send(ex, 200, "image/png", uploads.get(path.substring(4)));
            else if (path.startsWith("/h5/")) send(ex, 200, "text/html; charset=utf-8", h5(query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/apk/")) send(ex, 200, "application/vnd.android.package-archive", "placeholder apk".getBytes(StandardCharsets.UTF_8));
            else if (path.equals("/qiniu/upload")) qiniuUpload(ex, body);
            else if (apis.containsKey(path)) api(ex, path, body);
            else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, String> f = query(ex.getRequestURI().getRawQuery());
        f.putAll(query(new String(body, StandardCharsets.UTF_8)));
        int code = 200;
        String msg = "success";
        JsonElement data = JsonNull.INSTANCE;
        try {
            expire();
            String token = ex.getRequestHeaders().getFirst("token");
            JsonObject user = token == null || token.isEmpty() ? null : row("users", "token", token);
            if (user != null && f.containsKey("uid") && !s(user, "uid").equals(f.get("uid"))) user = null;
            if (user == null && needLogin.contains(path)) throw new Fail(401, "登录已失效，请重新登录");
            data = G.toJsonTree(apis.get(path).call(f, user));
        } catch (Fail e) {
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误：" + e;
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        String json = G.toJson(o("code", code, "msg", msg, "data", data)).replaceAll("\"/(img|up|h5|apk)/", "\"" + base + "/$1/");
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String q) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (q != null && !q.isEmpty()) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private byte[] placeholder() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, new Color(0xD8DCE3).getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private String h5(Map<String, String> q) {
        JsonObject g = row("goods", "sku_id", q.get("sku_id"));
        return g == null ? "<html><body>商品详情</body></html>"
                : "<html><body><h3>" + s(g, "title") + "</h3><p>" + s(g, "introduce") + "</p></body></html>";
    }

    /** Stand-in for QiNiu's form upload: fields token, key, file (multipart/form-data). */
    private void qiniuUpload(HttpExchange ex, byte[] body) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String part : raw.split("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
            if (head < 0 || n < 0) continue;
            String v = part.substring(head + 4);
            parts.put(part.substring(n + 6, part.indexOf('"', n + 6)), v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        // Only membership in the set of issued tokens is checked, so a token never expires here;
        // QiNiu also verifies the token's signature and rejects it once the policy's deadline has
        // passed.
        if (!upTokens.contains(parts.get("token")) || !parts.containsKey("file")) {
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = parts.get("file").getBytes(StandardCharsets.ISO_8859_1);
        // The hash is the MD5 hex of the file bytes, while QiNiu answers with its own etag of the
        // content; as with QiNiu, when no key field is sent that hash becomes the key.
        String hash = md5(parts.get("file"));
        String key = parts.containsKey("key") ? parts.get("key") : hash;
        uploads.put(key, file);
        send(ex, 200, "application/json", G.toJson(o("key", key, "hash", hash)).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long n(JsonObject o, String k) { return s(o, k).isEmpty() ? 0 : o.get(k).getAsLong(); }

    static BigDecimal d(String v) { return new BigDecimal(v.isEmpty() ? "0" : v); }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = rows(table);
        l.removeIf(p.negate());
        return l;
    }

    JsonObject row(String table, String key, String value) {
        for (JsonObject r : rows(table)) if (s(r, key).equals(value)) return r;
        return null;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String md5(String v) throws IOException {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.ISO_8859_1))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static Fail fail(String msg) { return new Fail(400, msg); }

    private void on(String path, boolean login, Api api) {
        apis.put(path, api);
        if (login) needLogin.add(path);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // accounts
        on("/v1/user/send-verify", false, (f, u) -> {
            String m = f.getOrDefault("mobile", ""), type = f.getOrDefault("type", "");
            JsonObject owner = row("users", "mobile", m);
            if (!m.matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (!type.matches("[1-6]")) throw fail("验证码类型错误");
            if ((type.equals("1") || type.equals("6")) && owner != null) throw fail("该手机号已注册");
            if ((type.equals("3") || type.equals("5")) && owner == null) throw fail("该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1000000));
            codes.put(m + ":" + type, code);
            LAST_CODE.put(m, code);
            System.out.println("[SMS gateway stand-in] to " + m + " (type " + type + "): 您的验证码是 " + code);
            return null;
        });
        on("/v1/user/register", false, (f, u) -> {
            checkCode(f.get("mobile"), f.get("type"), f.get("verify"));
            verified.add(f.get("mobile") + ":" + f.get("type"));
            return null;
        });
        on("/v1/user/set-password", false, (f, u) -> {
            String m = f.get("mobile");
            if (f.getOrDefault("password", "").isEmpty()) throw fail("请输入密码");
            if (!(verified.remove(m + ":1") | verified.remove(m + ":3"))) throw fail("请先验证手机号");
            JsonObject user = userFor(m);
            user.addProperty("password", f.get("password"));
            return login(user);
        });
        on("/v1/user/quick-login", false, (f, u) -> {
            checkCode(f.get("mobile"), "2", f.get("verify"));
            return login(userFor(f.get("mobile")));
        });
        on("/v1/user/login", false, (f, u) -> {
            JsonObject user = row("users", "mobile", f.get("mobile"));
            if (user == null || s(user, "password").isEmpty() || !s(user, "password").equals(f.get("password"))) throw fail("账号或密码错误");
            return login(user);
        });
        on("/v1/user/third-login", false, (f, u) -> {
            String key = f.get("type") + ":" + f.get("third_id");
            for (JsonObject user : rows("users")) if (user.getAsJsonArray("third").contains(G.toJsonTree(key))) return login(user);
            return o("is_bind", 0);
        });
        on("/v1/user/bind-mobile", false, (f, u) -> {
            checkCode(f.get("mobile"), "4", f.get("verify"));
            JsonObject user = userFor(f.get("mobile"));
            user.getAsJsonArray("third").add(f.get("type") + ":" + f.get("third_id"));
            return login(user);
        });
        on("/v1/user/update-mobile", true, (f, u) -> {
            if (!verified.contains(s(u, "mobile") + ":5")) throw fail("请先验证原手机号");
            checkCode(f.get("mobile"), "6", f.get("verify"));
            if (row("users", "mobile", f.get("mobile")) != null) throw fail("该手机号已注册");
            verified.remove(s(u, "mobile") + ":5");
            u.addProperty("mobile", f.get("mobile"));
            return userJson(u);
        });
        on("/v1/user/set-head", true, (f, u) -> {
            String pic = f.getOrDefault("pic", ""), key = pic.substring(pic.lastIndexOf('/') + 1);
            u.addProperty("head_pic", uploads.containsKey(key) ? "/up/" + key : pic);
            return userJson(u);
        });
        on("/v1/user/set-nickname", true, (f, u) -> set(u, "nickname", f.get("nickname")));
        on("/v1/user/set-sex", true, (f, u) -> set(u, "sex", f.get("sex")));
        on("/v1/user/auth", true, (f, u) -> {
            if (f.getOrDefault("name", "").isEmpty() || f.getOrDefault("card", "").isEmpty()) throw fail("请填写姓名和身份证号");
            u.addProperty("true_name", f.get("name"));
            u.addProperty("id_card", f.get("card"));
            return set(u, "is_auth", "1");
        });
        on("/v1/user/get-user-info", true, (f, u) -> {
            JsonObject o = copy(u, "uid", "mobile", "nickname", "head_pic", "sex", "is_auth");
            o.addProperty("cart_num", "" + cartNum(u));
            o.addProperty("goods_num", "" + orders(u, "10").size());
            return o;
        });
        on("/v1/user/login-out", true, (f, u) -> {
            u.remove("token");
            return null;
        });

        // goods
        on("/v1/common/get-store-list", false, (f, u) -> {
            String city = f.getOrDefault("city_code", "");
            JsonArray list = new JsonArray();
            for (JsonObject st : rows("stores", st -> city.isEmpty() || s(st, "city_code").equals(city)))
                list.add(copy(st, "store_id", "title", "min_title", "address", "longitude", "latitude"));
            return o("is_data", list.size() == 0 ? 0 : 1, "data", list);
        });
        on("/v1/index/index", false, (f, u) -> {
            JsonObject store = rows("stores").get(0);
            if (!f.getOrDefault("longitude", "").isEmpty() && !f.getOrDefault("latitude", "").isEmpty()) {
                double best = Double.MAX_VALUE, x = Double.parseDouble(f.get("longitude")), y = Double.parseDouble(f.get("latitude"));
                for (JsonObject st : rows("stores")) {
                    double dx = d(s(st, "longitude")).doubleValue() - x, dy = d(s(st, "latitude")).doubleValue() - y;
                    if (dx * dx + dy * dy < best) { best = dx * dx + dy * dy; store = st; }
                }
            }
            JsonArray sections = new JsonArray();
            for (JsonObject sec : rows("sections")) {
                JsonArray data = new JsonArray();
                for (JsonObject g : goods(s(store, "store_id"), s(sec, "cid"), s(sec, "is_free")))
                    if (data.size() < 6) data.add(copy(g, "sku_id", "title", "title_pic", "use_price", "deposit"));
                JsonObject o = copy(sec, "title", "cid", "is_free");
                o.add("data", data);
                if (data.size() > 0) sections.add(o);
            }
            boolean over = false;
            if (u != null) for (JsonObject o : orders(u, "10")) over |= isOver(o);
            String storeId = s(store, "store_id");
            return o("store", copy(store, "store_id", "title", "min_title", "address", "longitude", "latitude"),
                    "banner", rows("banners", b -> s(b, "store_id").equals(storeId)), "category", db.get("categories"), "list", sections,
                    "cart_num", u == null ? 0 : cartNum(u), "over_text", over ? s(db, "over_text") : "");
        });
        on("/v1/goods/list", false, (f, u) -> {
            int page = Integer.parseInt(f.getOrDefault("page", "0"));
            JsonArray list = new JsonArray();
            List<JsonObject> all = goods(f.get("store_id"), f.getOrDefault("cid", ""), f.getOrDefault("free", "0"));
            for (JsonObject g : all.subList(Math.min(page * 10, all.size()), Math.min(page * 10 + 10, all.size())))
                list.add(copy(g, "sku_id", "store_id", "title", "title_pic", "spec_name", "use_price", "deposit", "is_free"));
            JsonArray cats = new JsonArray();
            for (JsonObject c : rows("categories")) cats.add(copy(c, "cid", "title"));
            return o("category", cats, "list", list);
        });
        on("/v1/goods/detail", false, (f, u) -> {
            JsonObject g = goods(f.get("sku_id"), f.get("store_id"));
            JsonObject store = row("stores", "store_id", s(g, "store_id"));
            JsonObject o = copy(g, "sku_id", "store_id", "title", "title_pic", "pic", "use_price", "deposit", "is_free", "free_title",
                    "free_price", "introduce", "status", "stocks", "spec_name", "attributes");
            o.addProperty("detail", "/h5/goods?sku_id=" + s(g, "sku_id"));
            o.addProperty("service_mobile", "400-800-1234");
            o.addProperty("store_mobile", s(store, "mobile"));
            o.addProperty("cart_num", u == null ? 0 : cartNum(u));
            return o;
        });
        on("/v1/goods/search", false, (f, u) -> {
            String kw = f.getOrDefault("keyword", "").trim().toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject g : goods(f.get("store_id"), "", "0"))
                if (!kw.isEmpty() && s(g, "title").toLowerCase().contains(kw))
                    list.add(copy(g, "sku_id", "store_id", "title", "title_pic", "spec_name", "use_price", "deposit"));
            return list;
        });
        on("/v1/goods/recommend", false, (f, u) -> db.get("recommend"));
        on("/v1/common/android-update", false, (f, u) -> {
            JsonObject app = db.getAsJsonObject("app");
            String code = f.getOrDefault("code", "0");
            int status = older(code, s(app, "min_version")) ? 2 : older(code, s(app, "version")) ? 1 : 0;
            return o("status", status, "content", s(app, "content"), "url", s(app, "url"));
        });

        // cart
        on("/v1/cart/list", true, (f, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : carts(u)) {
                JsonObject o = copy(goods(s(c, "sku_id"), s(c, "store_id")), "sku_id", "store_id", "title", "title_pic", "spec_name",
                        "use_price", "deposit", "is_free", "free_price", "status", "stocks");
                o.add("cart_id", c.get("cart_id"));
                o.add("num", c.get("num"));
                list.add(o);
            }
            return list;
        });
        on("/v1/cart/add", true, (f, u) -> {
            JsonObject g = goods(f.get("sku_id"), f.get("store_id"));
            if (!s(g, "status").equals("1")) throw fail("商品已下架");
            JsonObject c = null;
            for (JsonObject r : carts(u)) if (s(r, "sku_id").equals(s(g, "sku_id"))) c = r;
            long num = c == null ? 1 : n(c, "num") + 1;
            if (num > n(g, "stocks")) throw fail("库存不足");
            if (c == null) db.getAsJsonArray("carts").add(o("cart_id", "" + (++seq), "uid", s(u, "uid"), "sku_id", s(g, "sku_id"), "store_id", s(g, "store_id"), "num", 1));
            else c.addProperty("num", num);
            return null;
        });
        on("/v1/cart/set-num", true, (f, u) -> {
            JsonObject c = cart(u, f.get("cart_id"));
            int num = Integer.parseInt(f.getOrDefault("num", "0"));
            if (num < 1) throw fail("数量不能小于1");
            if (num > n(goods(s(c, "sku_id"), s(c, "store_id")), "stocks")) throw fail("库存不足");
            c.addProperty("num", num);
            return null;
        });
        on("/v1/cart/del", true, (f, u) -> {
            for (String id : f.getOrDefault("cart_id", "").split(",")) db.getAsJsonArray("carts").remove(cart(u, id.trim()));
            return null;
        });

        // orders
        on("/v1/order/add", true, (f, u) -> {
            JsonArray items = new JsonParser().parse(f.getOrDefault("order", "[]")).getAsJsonArray();
            if (items.size() == 0) throw fail("请选择商品");
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject(), g = row("goods", "sku_id", s(it, "sku_id"));
                if (g == null || !s(g, "store_id").equals(s(it, "store_id")) || !s(g, "status").equals("1") || n(it, "num") < 1
                        || n(it, "num") > n(g, "stocks") || d(s(it, "use_price")).compareTo(d(s(g, "use_price"))) != 0
                        || d(s(it, "deposit")).compareTo(d(s(g, "deposit"))) != 0)
                    throw new Fail(410, "商品信息有改动，请重新下单");
            }
            long t = now(), finish = t + n(db, "pay_minutes") * 60;
            String pn = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject(), g = row("goods", "sku_id", s(it, "sku_id"));
                long num = n(it, "num");
                g.addProperty("stocks", n(g, "stocks") - num);
                BigDecimal pay = d(s(g, "deposit")).multiply(BigDecimal.valueOf(num));
                total = total.add(pay);
                String id = "" + (++seq);
                db.getAsJsonArray("orders").add(o("order_id", id, "order_num", pn.substring(1, 9) + id, "uid", s(u, "uid"), "sku_id", s(g, "sku_id"),
                        "store_id", s(g, "store_id"), "num", num, "use_price", s(g, "use_price"), "deposit", s(g, "deposit"),
                        "is_free", g.get("is_free"), "pay_total", money(pay), "payment_num", pn, "status", "0", "create_time", t,
                        "finish_time", finish, "compensate_id", "0", "complete_status", "0", "reason", ""));
                for (JsonObject c : carts(u)) if (s(c, "cart_id").equals(s(it, "cart_id"))) db.getAsJsonArray("carts").remove(c);
            }
            return o("price_total", money(total), "payment_num", pn, "finish_time", finish);
        });
        on("/v1/order/list", true, (f, u) -> {
            String type = f.getOrDefault("type", "1");
            List<JsonObject> all = orders(u, ORDER_TYPES.get(type));
            all.sort((a, b) -> Long.compare(n(b, "create_time"), n(a, "create_time")));
            int page = Integer.parseInt(f.getOrDefault("page", "0"));
            JsonArray list = new JsonArray();
            for (JsonObject o : all.subList(Math.min(page * 10, all.size()), Math.min(page * 10 + 10, all.size()))) list.add(orderJson(o));
            return list;
        });
        on("/v1/order/detail", true, (f, u) -> {
            JsonObject o = order(u, f.get("order_id")), g = row("goods", "sku_id", s(o, "sku_id")), st = row("stores", "store_id", s(o, "store_id"));
            JsonObject r = orderJson(o);
            for (String k : new String[]{"sku_id", "store_id", "compensate_id", "complete_status", "reason"}) r.add(k, o.get(k));
            r.add("sepc_name", g.get("spec_name"));
            long day = days(o);
            r.addProperty("day", "" + day);
            r.addProperty("use_price_total", money(rent(o)));
            r.addProperty("over_status", isOver(o) ? "1" : "0");
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray list = new JsonArray();
            list.add(section("订单编号", s(o, "order_num"), "下单时间", fmt.format(new Date(n(o, "create_time") * 1000)), "支付编号", s(o, "payment_num")));
            list.add(section("租金", s(o, "use_price") + "元/天", "押金", "¥" + s(o, "deposit"), "数量", s(o, "num"), "押金合计", "¥" + s(o, "pay_total")));
            list.add(section("门店", s(st, "title"), "门店地址", s(st, "address"), "门店电话", s(st, "mobile")));
            r.add("list", list);
            return r;
        });
        on("/v1/order/cancel", true, (f, u) -> {
            JsonObject o = order(u, f.get("order_id"));
            if (!s(o, "status").equals("0")) throw fail("订单当前状态不能取消");
            close(o, "用户取消订单");
            return null;
        });
        on("/v1/refund/add", true, (f, u) -> {
            JsonObject o = order(u, f.get("order_id"));
            if (!s(o, "status").equals("5")) throw fail("订单当前状态不能退款");
            if (f.getOrDefault("reason", "").replace(",", "").trim().isEmpty()) throw fail("请选择退款原因");
            close(o, "申请退款：" + f.get("reason"));
            return null;
        });
        on("/v1/alipay/order", true, (f, u) -> {
            List<JsonObject> l = payable(u, f);
            JsonObject pay = db.getAsJsonObject("pay");
            // Order fields sit directly in the string and the sign is a plain MD5 hex of it,
            // whereas Alipay's app pay carries out_trade_no, total_amount and subject inside
            // biz_content and signs with RSA or RSA2.
            String str = "app_id=" + s(pay, "alipay_app_id") + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + s(l.get(0), "payment_num")
                    + "&total_amount=" + payTotal(l) + "&subject=" + URLEncoder.encode("押金", "UTF-8") + "&timestamp=" + now();
            return o("pay_str", str + "&sign=" + md5(str));
        });
        on("/v1/wx/order", true, (f, u) -> {
            List<JsonObject> l = payable(u, f);
            JsonObject pay = db.getAsJsonObject("pay");
            long t = now();
            // The prepay id is derived here from the payment number and the time, while WeChat Pay
            // issues it in answer to a unified order request.
            String nonce = UUID.randomUUID().toString().replace("-", ""), prepay = "wx" + md5(s(l.get(0), "payment_num") + t).substring(0, 28);
            // This sign uses no merchant API key and includes total_fee; WeChat Pay signs only the
            // six app fields, sorted by name, with "&key=" and the merchant key appended before
            // the MD5.
            String sign = md5("appid=" + s(pay, "wx_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(pay, "wx_partnerid")
                    + "&prepayid=" + prepay + "&timestamp=" + t + "&total_fee=" + payTotal(l)).toUpperCase();
            return o("appid", s(pay, "wx_appid"), "partnerid", s(pay, "wx_partnerid"), "prepayid", prepay, "noncestr", nonce,
                    "timestamp", t, "package", "Sign=WXPay", "sign", sign);
        });
        on("/v1/user/goods-list", true, (f, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(u, "10")) {
                JsonObject r = copy(o, "order_id", "deposit", "is_free");
                JsonObject g = row("goods", "sku_id", s(o, "sku_id"));
                r.add("title", g.get("title"));
                r.add("title_pic", g.get("title_pic"));
                r.addProperty("day", "" + days(o));
                r.addProperty("use_price", d(s(o, "use_price")).doubleValue());
                r.add("total_num", o.get("num"));
                list.add(r);
            }
            return list;
        });
        on("/v1/compensate/list", true, (f, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : rows("compensations", c -> s(row("orders", "order_id", s(c, "order_id")), "uid").equals(s(u, "uid"))))
                list.add(compensation(c, "compensate_id", "compensate_num", "total_money", "status"));
            return list;
        });
        on("/v1/compensate/detail", true, (f, u) -> {
            JsonObject c = row("compensations", "compensate_id", f.get("compensate_id"));
            if (c == null || !s(row("orders", "order_id", s(c, "order_id")), "uid").equals(s(u, "uid"))) throw fail("赔付单不存在");
            JsonObject r = compensation(c, "compensate_id", "compensate_num", "total_money", "status", "mode", "reason");
            JsonObject o = row("orders", "order_id", s(c, "order_id"));
            for (String k : new String[]{"sku_id", "store_id", "use_price", "deposit"}) r.add(k, o.get(k));
            r.addProperty("create_time", s(c, "create_time"));
            r.addProperty("mobile", s(row("stores", "store_id", s(o, "store_id")), "mobile"));
            return r;
        });
        on("/v1/settle/list", true, (f, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject st : rows("settlements", st -> s(st, "type").equals(f.get("type")))) {
                JsonObject o = row("orders", "order_id", s(st, "order_id"));
                if (!s(o, "uid").equals(s(u, "uid"))) continue;
                JsonObject g = row("goods", "sku_id", s(o, "sku_id")), r = copy(o, "order_id", "order_num");
                r.add("title", g.get("title"));
                r.add("title_pic", g.get("title_pic"));
                r.add("settle_total", st.get("settle_total"));
                r.addProperty("create_time", s(st, "create_time"));
                list.add(r);
            }
            return list;
        });

        // QiNiu upload token: access key, signature, url-safe base64 of the put policy
        on("/v1/common/get-qiniu-token", false, (f, u) -> {
            String policy = Base64.getUrlEncoder().encodeToString(G.toJson(o("scope", "shop", "deadline", now() + 3600)).getBytes(StandardCharsets.UTF_8));
            // The middle part is a random digest, whereas a QiNiu upload token carries the
            // url-safe base64 of an HMAC-SHA1 of the encoded policy under the secret key.
            String token = "stub-access-key:" + Base64.getUrlEncoder().encodeToString(md5(policy + RND.nextLong()).getBytes(StandardCharsets.UTF_8)) + ":" + policy;
            upTokens.add(token);
            return o("token", token);
        });
    }

    // ---------------------------------------------------------------- rules

    private void checkCode(String mobile, String type, String verify) {
        String key = mobile + ":" + type;
        if (verify == null || verify.isEmpty() || !verify.equals(codes.get(key))) throw fail("验证码错误");
        codes.remove(key);
    }

    private JsonObject userFor(String mobile) {
        JsonObject u = row("users", "mobile", mobile);
        if (u == null) db.getAsJsonArray("users").add(u = o("uid", "" + (++seq), "mobile", mobile, "password", "",
                "nickname", "用户" + mobile.substring(mobile.length() - 4), "sex", "0", "head_pic", "", "is_auth", "0",
                "true_name", "", "id_card", "", "third", new JsonArray()));
        return u;
    }

    private JsonObject login(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return userJson(u);
    }

    private JsonObject set(JsonObject u, String key, String value) {
        u.addProperty(key, value == null ? "" : value);
        return userJson(u);
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject o = copy(u, "uid", "token", "mobile", "nickname", "head_pic", "sex", "is_auth", "true_name", "id_card");
        o.addProperty("cart_num", cartNum(u));
        o.addProperty("is_bind", 1);
        return o;
    }

    private List<JsonObject> carts(JsonObject u) { return rows("carts", c -> s(c, "uid").equals(s(u, "uid"))); }

    private JsonObject cart(JsonObject u, String id) {
        for (JsonObject c : carts(u)) if (s(c, "cart_id").equals(id)) return c;
        throw fail("购物车中没有该商品");
    }

    private long cartNum(JsonObject u) {
        long sum = 0;
        for (JsonObject c : carts(u)) sum += n(c, "num");
        return sum;
    }

    /** Goods of a store, by category (empty or "0": all) and free ("1": free ones only). */
    private List<JsonObject> goods(String store, String cid, String free) {
        return rows("goods", g -> s(g, "store_id").equals(store) && (cid.isEmpty() || cid.equals("0") || s(g, "cid").equals(cid))
                && (!"1".equals(free) || s(g, "is_free").equals("1")));
    }

    private JsonObject goods(String sku, String store) {
        JsonObject g = row("goods", "sku_id", sku);
        if (g == null || !s(g, "store_id").equals(store)) throw fail("商品不存在");
        return g;
    }

    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    /** The user's orders, all (status null) or in one status. */
    private List<JsonObject> orders(JsonObject u, String status) {
        return rows("orders", o -> s(o, "uid").equals(s(u, "uid")) && (status == null || s(o, "status").equals(status)));
    }

    private JsonObject order(JsonObject u, String id) {
        for (JsonObject o : orders(u, null)) if (s(o, "order_id").equals(id)) return o;
        throw fail("订单不存在");
    }

    private JsonObject orderJson(JsonObject o) {
        JsonObject g = row("goods", "sku_id", s(o, "sku_id"));
        JsonObject r = copy(o, "order_id", "order_num", "use_price", "deposit", "pay_total", "is_free", "status", "payment_num", "finish_time", "create_time");
        r.add("title", g.get("title"));
        r.add("title_pic", g.get("title_pic"));
        r.add("spec_name", g.get("spec_name"));
        r.add("total_num", o.get("num"));
        r.addProperty("store_name", s(row("stores", "store_id", s(o, "store_id")), "title"));
        return r;
    }

    /** Days in use: from pickup to return (or now), started days counted, 0 before pickup. */
    private long days(JsonObject o) {
        if (!o.has("pickup_time")) return 0;
        long end = o.has("return_time") ? n(o, "return_time") : now();
        return Math.max(1, (end - n(o, "pickup_time") + 86399) / 86400);
    }

    private BigDecimal rent(JsonObject o) {
        return d(s(o, "use_price")).multiply(BigDecimal.valueOf(n(o, "num") * days(o)));
    }

    /** An order in use whose rent has reached 80% of its deposit. */
    private boolean isOver(JsonObject o) {
        return s(o, "status").equals("10") && rent(o).compareTo(d(s(o, "pay_total")).multiply(new BigDecimal("0.8"))) >= 0;
    }

    private void close(JsonObject o, String reason) {
        o.addProperty("status", "20");
        o.addProperty("reason", reason);
        JsonObject g = row("goods", "sku_id", s(o, "sku_id"));
        g.addProperty("stocks", n(g, "stocks") + n(o, "num"));
    }

    /** Closes the unpaid orders whose finish time has passed. */
    private void expire() {
        for (JsonObject o : rows("orders", o -> s(o, "status").equals("0") && n(o, "finish_time") <= now())) close(o, "超时未支付，订单已关闭");
    }

    /** The unpaid orders a pay request is for: its order_id (type 2) or all of its payment number. */
    private List<JsonObject> payable(JsonObject u, Map<String, String> f) {
        String id = f.getOrDefault("order_id", "");
        List<JsonObject> l = rows("orders", o -> s(o, "uid").equals(s(u, "uid"))
                && ("2".equals(f.get("type")) && !id.isEmpty() ? s(o, "order_id").equals(id) : s(o, "payment_num").equals(f.get("payment_num"))));
        if (l.isEmpty()) throw fail("订单不存在");
        for (JsonObject o : l) if (!s(o, "status").equals("0")) throw fail("订单已关闭或已支付");
        return l;
    }

    private static String payTotal(List<JsonObject> l) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject o : l) t = t.add(d(s(o, "pay_total")));
        return money(t);
    }

    private JsonObject compensation(JsonObject c, String... keys) {
        JsonObject r = copy(c, keys), o = row("orders", "order_id", s(c, "order_id")), g = row("goods", "sku_id", s(o, "sku_id"));
        r.add("title", g.get("title"));
        r.add("title_pic", g.get("title_pic"));
        r.add("spec_name", g.get("spec_name"));
        r.add("num", o.get("num"));
        return r;
    }

    /** One info section of the order detail: title/text rows in the styles OrderDetailViewAdapter reads. */
    private static JsonObject section(String... titleText) {
        JsonArray data = new JsonArray();
        for (int i = 0; i < titleText.length; i += 2)
            data.add(o("title", titleText[i], "text", titleText[i + 1], "title_font_size", "14", "title_color", "#999999",
                    "text_font_size", "14", "text_color", "#040E25", "top_line_height", i == 0 ? "10" : "", "top_line_color", "#F6F9FB",
                    "line_height", i + 2 < titleText.length ? "1" : "", "line_color", "#EFEFEF"));
        return o("data", data);
    }
}

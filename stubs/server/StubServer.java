package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the paths of network.ApiService from in-memory state seeded
 * by stubs/server/seed.json (phones, their shops, menus, shop info, banner, news, version). It also
 * stands in for the SMS gateway: every code it sends is written to its log (System.out).
 * The app is pointed at it with -Dmoney.server=URL (see network.ApiClient).
 * The session and home endpoints are here; each other area of the app has a class of its own in
 * this package, which adds its routes to this table when the server is made.
 */
public class StubServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** What the session token stands for: the phone that chose a shop, and that shop. */
    static final class Session {
        final String phone;
        final String shopId;

        Session(String phone, String shopId) {
            this.phone = phone;
            this.shopId = shopId;
        }
    }

    /** The request as the handlers see it: query, form or JSON fields merged into params. */
    static final class Req {
        String token;
        String pathParam;
        Map<String, String> params = new HashMap<>();

        String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    /** Thrown by a handler to answer with an error status and a JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            if (code != null) {
                body.addProperty("code", code);
            }
            body.addProperty("message", message);
            // login's callers read "msg", everyone else "message"
            body.addProperty("msg", message);
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    final JsonObject seed;
    final Map<String, JsonObject> shops = new HashMap<>();
    private final Map<String, JsonArray> phoneShops = new HashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Handler> routes = new HashMap<>();
    /** Pictures the app uploaded, kept in memory by the path (images/...) that they are served at. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    private StubServer(String seedPath) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            shops.put(e.getAsJsonObject().get("shop_id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("phones")) {
            phoneShops.put(e.getAsJsonObject().get("phone").getAsString(), e.getAsJsonObject().getAsJsonArray("shops"));
        }

        // Dispatch table: "METHOD path" as ApiService declares it; {} stands for a @Path segment.
        routes.put("GET api/sendSms", this::sendSms);
        routes.put("POST api/app/login", this::login);
        routes.put("POST api/app/chooseShop", this::chooseShop);
        routes.put("GET api/miniShopMenus", this::shopMenus);
        routes.put("POST api/getShopBrieflyInfo/{}", this::shopBrieflyInfo);
        routes.put("POST api/shopInfo", this::shopInfo);
        routes.put("GET api/applyCashOut", this::applyCashOutStatus);
        routes.put("GET api/showAdvertise", this::advertise);
        routes.put("GET api/information", this::information);
        routes.put("GET api/information/{}", this::informationDetail);
        routes.put("GET api/availableBalance", this::availableBalance);
        routes.put("GET api/activityListPerson", this::myCoupons);
        routes.put("POST api/receiveActivity", this::receiveActivity);
        routes.put("GET api/getMiniCode", this::miniCode);
        routes.put("GET api/noticeList", this::noticeList);
        routes.put("GET api/userInfo", this::userInfo);
        routes.put("POST api/userInfo", this::updateUserInfo);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("coupons").entrySet()) {
            for (JsonElement c : e.getValue().getAsJsonArray()) {
                datesFromToday(c.getAsJsonObject());
            }
        }
        new WalletApi(this);
        new PointsApi(this);
        new PhotoApi(this);
        new CashierApi(this);
        new OrderApi(this);
    }

    public static StubServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the state read from seedPath. */
    public static StubServer start(int port, String seedPath) throws IOException {
        StubServer s = new StubServer(seedPath);
        // answers leave at once (no Nagle delay), so that they come back in the order they were asked
        System.setProperty("sun.net.httpserver.nodelay", "true");
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code the last sendSms for this phone wrote to the log, or null. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Stand-in server at " + s.url());
    }

    // ---------- plumbing ----------

    private synchronized void serve(HttpExchange ex) throws IOException {
        if (serveImage(ex)) {
            return;
        }
        int status = 200;
        JsonElement body;
        try {
            Req r = readRequest(ex);
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Handler h = routes.get(ex.getRequestMethod() + " " + path);
            int slash = path.lastIndexOf('/');
            if (h == null && slash > 0) {
                h = routes.get(ex.getRequestMethod() + " " + path.substring(0, slash) + "/{}");
                r.pathParam = decode(path.substring(slash + 1));
            }
            if (h == null) {
                throw new HttpError(404, "404", "接口不存在");
            }
            body = h.handle(r);
        } catch (HttpError e) {
            status = e.status;
            body = e.body;
        } catch (RuntimeException e) {
            status = 400;
            body = new HttpError(400, "400", "请求有误: " + e).body;
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        writeJson(ex, status, body);
    }

    /**
     * A GET of images/... answers the picture that the app uploaded to that path (see uploads), or
     * the image file of that path under stubs/server, when there is one.
     */
    private boolean serveImage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        java.nio.file.Path file = Paths.get("stubs/server", path).normalize();
        byte[] bytes = uploads.get(path);
        if (!"GET".equals(ex.getRequestMethod())
                || bytes == null && (!file.startsWith("stubs/server/images") || !Files.isRegularFile(file))) {
            return false;
        }
        if (bytes == null) {
            bytes = Files.readAllBytes(file);
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
        System.out.println("GET " + ex.getRequestURI() + " -> 200");
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    /** Query string, then a form or JSON body, all merged into one parameter map. */
    private static Req readRequest(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("x-token");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String body = new String(readAll(ex), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(body, r.params);
        }
        return r;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON body, or plain text when a handler answers a string. */
    private static void writeJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        boolean text = body.isJsonPrimitive() && body.getAsJsonPrimitive().isString();
        byte[] bytes = (text ? body.getAsString() : new Gson().toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The session of the x-token header; an empty or unknown token is 401 with code 401001. */
    Session session(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s == null) {
            throw new HttpError(401, "401001", "登录已失效，请重新登录");
        }
        return s;
    }

    /** The session's shop; a shop id sent by the app must be that shop. */
    JsonObject shop(Session s, String shopId) {
        if (shopId != null && !shopId.equals(s.shopId)) {
            throw new HttpError(403, "403", "无权访问该门店");
        }
        return shops.get(s.shopId);
    }

    private String newToken(Session s) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) {
            t.append(String.format("%02x", x));
        }
        sessions.put(t.toString(), s);
        return t.toString();
    }

    // ---------- session ----------

    private JsonElement sendSms(Req r) {
        String phone = r.param("phone");
        if (phone.isEmpty()) {
            throw new HttpError(422, "422", "请输入手机号码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": code " + code);
        return new JsonObject();
    }

    /** Checks the phone's last SMS code (used once) and answers the phone's shops. */
    private JsonElement login(Req r) {
        String phone = r.param("phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(r.param("code"))) {
            throw new HttpError(422, "422", "验证码错误");
        }
        JsonArray ids = phoneShops.get(phone);
        if (ids == null) {
            throw new HttpError(422, "422", "该手机号没有可管理的门店");
        }
        smsCodes.remove(phone);
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = new JsonObject();
            item.addProperty("shop_id", id.getAsString());
            item.add("name", shops.get(id.getAsString()).get("name"));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** A token for the phone and the shop it names; 401 when the phone has no shop of that name. */
    private JsonElement chooseShop(Req r) {
        JsonArray ids = phoneShops.get(r.param("phone"));
        if (ids != null) {
            for (JsonElement id : ids) {
                if (shops.get(id.getAsString()).get("name").getAsString().equals(r.param("name"))) {
                    JsonObject out = new JsonObject();
                    out.addProperty("token", newToken(new Session(r.param("phone"), id.getAsString())));
                    return out;
                }
            }
        }
        throw new HttpError(401, "401", "该手机号没有这家门店");
    }

    // ---------- home ----------

    private JsonElement shopMenus(Req r) {
        JsonObject shop = shop(session(r), r.params.get("shopId"));
        JsonArray out = new JsonArray();
        for (JsonElement menu : seed.getAsJsonArray("menus")) {
            if (shop.getAsJsonArray("menus").contains(menu.getAsJsonObject().get("id"))) {
                out.add(menu);
            }
        }
        return out;
    }

    /** Brief shop flags and a fresh token for the same session (older tokens stay valid). */
    private JsonElement shopBrieflyInfo(Req r) {
        Session s = session(r);
        JsonObject out = shop(s, r.pathParam).getAsJsonObject("briefly").deepCopy();
        out.addProperty("token", newToken(s));
        return out;
    }

    private JsonElement shopInfo(Req r) {
        JsonObject shop = shop(session(r), r.params.get("shopId"));
        JsonObject out = shop.getAsJsonObject("info").deepCopy();
        out.add("name", shop.get("name"));
        return out;
    }

    /** 2xx once the shop's contact info is complete, else 403 with a message. */
    private JsonElement applyCashOutStatus(Req r) {
        if (!shop(session(r), null).get("info_complete").getAsBoolean()) {
            throw new HttpError(403, "403", "请先完善门店联系信息");
        }
        return new JsonObject();
    }

    /** Banner entries with their image paths made absolute on this server. */
    private JsonElement advertise(Req r) {
        session(r);
        JsonArray out = new JsonArray();
        for (JsonElement ad : seed.getAsJsonArray("advertise")) {
            JsonObject item = ad.getAsJsonObject().deepCopy();
            item.addProperty("slide_show", url() + item.get("slide_show").getAsString());
            out.add(item);
        }
        return out;
    }

    private JsonElement information(Req r) {
        session(r);
        JsonObject meta = page(seed.getAsJsonArray("news"), r, seed.get("news_per_page").getAsInt());
        JsonObject out = new JsonObject();
        out.add("data", meta.remove("data"));
        out.add("meta", meta);
        return out;
    }

    /**
     * The request's page (its "page" parameter, 1 when absent) of items, as Laravel pages them:
     * data, current_page, last_page, per_page, total. Past the last page, data is empty.
     */
    static JsonObject page(JsonArray items, Req r, int perPage) {
        int lastPage = Math.max(1, (items.size() + perPage - 1) / perPage);
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(items.size(), page * perPage); i++) {
            data.add(items.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("current_page", page);
        out.addProperty("last_page", lastPage);
        out.addProperty("per_page", perPage);
        out.addProperty("total", items.size());
        return out;
    }

    private JsonElement informationDetail(Req r) {
        session(r);
        for (JsonElement item : seed.getAsJsonArray("news")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(r.pathParam)) {
                return item;
            }
        }
        throw new HttpError(404, "404", "资讯不存在");
    }

    /** The shop's mini-program code (seed "mini_codes"); 404 while the shop has none. */
    private JsonElement miniCode(Req r) {
        JsonElement code = seed.getAsJsonObject("mini_codes").get(session(r).shopId);
        if (code == null) {
            throw new HttpError(404, "404", "小程序码尚未生成");
        }
        return code;
    }

    /** The shop's messages (seed "notices"), in the list shape the notice screen reads. */
    private JsonElement noticeList(Req r) {
        Session s = session(r);
        shop(s, r.params.get("shopId"));
        JsonElement notices = seed.getAsJsonObject("notices").get(s.shopId);
        JsonObject out = new JsonObject();
        out.add("cashOutDetails", notices == null ? new JsonArray() : notices);
        return out;
    }

    /** The shop's contact information as far as it was given (seed "user_info"). */
    private JsonElement userInfo(Req r) {
        JsonObject out = new JsonObject();
        out.add("shop", seed.getAsJsonObject("user_info").get(session(r).shopId));
        return out;
    }

    /**
     * Saves the shop's contact information and marks it complete (info_complete, which
     * applyCashOut reads). Every field is needed but area: the app's picker offers "" for a city
     * without areas. 422 names the first one missing.
     */
    private JsonElement updateUserInfo(Req r) {
        Session s = session(r);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"contract_name", "contract_phone", "details_address", "province", "city", "area"}) {
            if (r.param(key).isEmpty() && !key.equals("area")) {
                throw new HttpError(422, "422", "联系信息不完整：" + key);
            }
            info.addProperty(key, r.param(key));
        }
        seed.getAsJsonObject("user_info").add(s.shopId, info);
        shop(s, null).addProperty("info_complete", true);
        return userInfo(r);
    }

    /**
     * Claims the shop's coupon offer (shopInfo's coupon while coupon_status is "1"): limit_count
     * coupons of it join the shop's coupons, usable for use_days from today, and coupon_status
     * becomes "2" (claimed), which hides the home tab's coupon panel. 403 when there is none to claim.
     */
    private JsonElement receiveActivity(Req r) {
        Session s = session(r);
        JsonObject info = shop(s, null).getAsJsonObject("info");
        if (!"1".equals(info.get("coupon_status").getAsString()) || !info.has("coupon")) {
            throw new HttpError(403, "403", "暂无可领取的优惠券");
        }
        JsonObject offer = info.getAsJsonObject("coupon");
        JsonArray coupons = coupons(s.shopId);
        for (int i = offer.get("limit_count").getAsInt(); i > 0; i--) {
            JsonObject c = new JsonObject();
            c.addProperty("id", "r-" + s.shopId + "-" + (coupons.size() + 1));
            c.add("activity_id", offer.get("id"));
            c.addProperty("use_type", "1");
            c.addProperty("created_at", now());
            c.addProperty("expires", LocalDate.now().plusDays(offer.get("use_days").getAsLong()).toString());
            c.add("platform", seed.get("coupon_platform"));
            c.addProperty("shop_id", Integer.parseInt(s.shopId));
            c.add("activity", offer.deepCopy());
            coupons.add(c);
        }
        info.addProperty("coupon_status", "2");
        return new JsonObject();
    }

    // ---------- coupons (the home tab's offer, checkout and my coupons share them) ----------

    /** The coupons the shop holds (seed "coupons", keyed by shop id), as activityListPerson lists them. */
    JsonArray coupons(String shopId) {
        JsonObject all = seed.getAsJsonObject("coupons");
        if (!all.has(shopId)) {
            all.add(shopId, new JsonArray());
        }
        return all.getAsJsonArray(shopId);
    }

    /**
     * The shop's coupons: prop "usable" those with use_type "1", "disable" the used ("2") and
     * expired ("3") ones; a type asks for activities up to that type (4 money-off coupons, 5 also
     * exchange coupons).
     */
    private JsonElement myCoupons(Req r) {
        Session s = session(r);
        JsonArray data = new JsonArray();
        for (JsonElement e : coupons(s.shopId)) {
            JsonObject c = e.getAsJsonObject();
            boolean usable = "1".equals(c.get("use_type").getAsString());
            int type = c.getAsJsonObject("activity").get("type").getAsInt();
            if (("usable".equals(r.param("prop")) == usable)
                    && (r.param("type").isEmpty() || type <= Integer.parseInt(r.param("type")))) {
                data.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Marks the shop's usable coupon as used by an order; 403 when it has no such coupon. */
    JsonObject useCoupon(String shopId, String couponId, Object orderId) {
        for (JsonElement e : coupons(shopId)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(couponId) && "1".equals(c.get("use_type").getAsString())) {
                c.addProperty("use_type", "2");
                c.addProperty("used_time", now());
                c.addProperty("order_id", String.valueOf(orderId));
                return c;
            }
        }
        throw new HttpError(403, "403", "优惠券不可用");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Seed dates relative to today, so that the data does not age: each "&lt;field&gt;_days": n
     * becomes "&lt;field&gt;": today plus n days (yyyy-MM-dd, or with a time for *_at fields).
     */
    static void datesFromToday(JsonObject item) {
        for (String key : new java.util.ArrayList<>(item.keySet())) {
            if (key.endsWith("_days") && !key.equals("use_days")) {
                String field = key.substring(0, key.length() - "_days".length());
                LocalDate day = LocalDate.now().plusDays(item.remove(key).getAsLong());
                item.addProperty(field, field.endsWith("_at") ? day + " 10:00:00" : day.toString());
            }
        }
    }

    /** Wallet balance: 406 with code 406001 while the shop's wallet is not opened. */
    private JsonElement availableBalance(Req r) {
        if (!shop(session(r), null).get("wallet_opened").getAsBoolean()) {
            throw new HttpError(406, "406001", "未开通钱包");
        }
        return new JsonObject();
    }
}

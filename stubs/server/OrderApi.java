/*
 * Serves the ordering routes on a local server, with all state kept in the shared seed JSON, so
 * orders placed, paid, cancelled or delivered through one route show up in later list, detail,
 * statistics and wine-card answers. The constructor first reworks the seeded orders and wine-card
 * history: it turns "_days" offsets into timestamps, rebuilds order lines from goods ids, and
 * fills in missing fields. It also raises lastId to the highest seeded id, and only then registers
 * each handler in server.routes. WeChat payment takes two calls in order. wxPay stores a prepay
 * record under an order number, reserving a fresh id for a new order. createOrder with pay_type 1
 * must then send that number, and the call consumes the record. Answers that carry goods or orders
 * pass through images(), which makes image paths absolute URLs on this server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The ordering area of the stand-in server: the version answer (it decides the goods tab), the
 * goods, the shop's order and pay settings, the orders (placed, listed, cancelled, paid, delivered,
 * counted per month), WeChat prepay records and the wine card. State lives in the seed's keys
 * "goods", "shop_status", "orders", "wine_cards", "wx_pay", "pay_types" and "orders_per_page".
 * A seed field "&lt;name&gt;_days": n becomes "&lt;name&gt;" = now plus n days, with the time of day.
 */
final class OrderApi {

    /** System property that sets the version answer (check_version and version) to a number. */
    static final String VERSION_PROPERTY = "money.version";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    private final JsonObject seed;
    /** WeChat prepay records by their number: a new order's reserved id, or an existing order's id. */
    private final Map<String, JsonObject> prepays = new HashMap<>();
    private int lastId;

    OrderApi(StubServer server) {
        this.server = server;
        seed = server.seed;
        // seeded orders name their goods as "data": [{goods_id, count}], as the app sends them
        for (Map.Entry<String, JsonElement> shop : seed.getAsJsonObject("orders").entrySet()) {
            for (JsonElement e : shop.getValue().getAsJsonArray()) {
                JsonObject order = e.getAsJsonObject();
                stamp(order);
                int id = order.get("id").getAsInt();
                lastId = Math.max(lastId, id);
                JsonArray lines = lines(order.remove("data").toString());
                lines.forEach(line -> line.getAsJsonObject().addProperty("order_id", id));
                order.add("require_good_child_order", lines);
                order.addProperty("count", count(lines));
                if (!order.has("amount")) {
                    order.addProperty("amount", money(total(lines)));
                }
                order.addProperty("number", number(order.get("created_at").getAsString(), id));
                order.add("deliverer_id", status(shop.getKey()).get("deliverer_id"));
                for (String key : new String[]{"order_amount", "activity_shop_id", "activity_type"}) {
                    if (!order.has(key)) {
                        order.addProperty(key, "");
                    }
                }
                for (String key : new String[]{"pay_time", "cancel_order"}) {
                    if (!order.has(key)) {
                        order.add(key, JsonNull.INSTANCE);
                    }
                }
                if (!order.has("images_path")) {
                    order.add("images_path", new JsonArray());
                }
            }
        }
        for (Map.Entry<String, JsonElement> card : seed.getAsJsonObject("wine_cards").entrySet()) {
            for (JsonElement e : card.getValue().getAsJsonObject().getAsJsonArray("history")) {
                JsonObject entry = e.getAsJsonObject();
                stamp(entry);
                if (entry.get("order_id").getAsInt() != 0) {
                    entry.add("order", orderRef(find(card.getKey(), entry.get("order_id").getAsString())));
                }
            }
        }
        server.routes.put("GET mgd_version.html", this::version);
        server.routes.put("GET api/newGoods", this::goods);
        server.routes.put("GET api/getShopStatus", this::shopStatus);
        server.routes.put("GET api/requireGoodOrder", this::orderList);
        server.routes.put("POST api/requireGoodOrder", this::createOrder);
        server.routes.put("GET api/requireGoodOrder/{}", this::orderDetail);
        server.routes.put("PUT api/requireGoodOrder/{}", this::updateOrder);
        server.routes.put("PUT api/requireGoodOrder-cancel/{}", this::cancelOrder);
        server.routes.put("POST api/requireGoodOrderNew/{}", this::payOrder);
        server.routes.put("POST api/requireGoodOrder-arrive", this::confirmArrival);
        server.routes.put("GET api/requireGoodOrder-statistics/{}", this::statistics);
        server.routes.put("POST api/app/wxPay", this::wxPay);
        server.routes.put("GET api/wineCardMine", this::wineCard);
        server.routes.put("GET api/wineCardDetail", this::wineCardHistory);
    }

    // ---------- version and goods ----------

    /** The seed's version, or the number the version property sets; the url made absolute here. */
    private JsonElement version(StubServer.Req r) {
        JsonObject out = seed.getAsJsonObject("version").deepCopy();
        JsonObject android = out.getAsJsonObject("android");
        String set = System.getProperty(VERSION_PROPERTY);
        if (set != null) {
            android.addProperty("check_version", Integer.parseInt(set));
            android.addProperty("version", Integer.parseInt(set));
        }
        String url = android.get("url").getAsString();
        if (!url.isEmpty() && !url.contains("://")) {
            android.addProperty("url", server.url() + url);
        }
        return out;
    }

    /** The catalogue: categories, their SPUs and SKUs, with counts 0 (an empty cart). */
    private JsonElement goods(StubServer.Req r) {
        server.session(r);
        JsonObject out = new JsonObject();
        out.add("data", images(seed.getAsJsonArray("goods").deepCopy()));
        return out;
    }

    /** The shop's order and pay settings; 403 while the shop's contact information is incomplete. */
    private JsonElement shopStatus(StubServer.Req r) {
        JsonObject shop = server.shop(server.session(r), r.params.get("shopId"));
        if (!shop.get("info_complete").getAsBoolean()) {
            throw new StubServer.HttpError(403, "403", "请先完善门店联系信息");
        }
        return status(shop.get("shop_id").getAsString());
    }

    // ---------- orders ----------

    /** The shop's orders, newest first, filtered by status and pay_status when sent, in pages. */
    private JsonElement orderList(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        server.shop(s, r.params.get("shop_id"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : orders(s.shopId)) {
            JsonObject order = e.getAsJsonObject();
            if ((r.param("status").isEmpty() || r.param("status").equals(order.get("status").getAsString()))
                    && (r.param("pay_status").isEmpty() || r.param("pay_status").equals(order.get("pay_status").getAsString()))) {
                items.add(order);
            }
        }
        return images(StubServer.page(newestFirst(items), r, seed.get("orders_per_page").getAsInt()).deepCopy());
    }

    /** One order with its shop's contact details and its pay type's name; 404 when the shop has no such order. */
    private JsonElement orderDetail(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject shop = server.shop(s, r.params.get("shop_id"));
        JsonObject out = order(s.shopId, r.pathParam).deepCopy();
        out.addProperty("pay_type_string", seed.getAsJsonObject("pay_types").get(out.get("pay_type").getAsString()).getAsString());
        JsonObject contact = new JsonObject();
        contact.add("id", shop.get("shop_id"));
        contact.add("name", shop.get("name"));
        // the contact information as the shop gave it (api/userInfo)
        JsonObject info = seed.getAsJsonObject("user_info").getAsJsonObject(s.shopId);
        for (String key : new String[]{"contract_name", "contract_phone", "province", "city", "area", "details_address"}) {
            contact.add(key, info != null && info.has(key) ? info.get(key) : JsonNull.INSTANCE);
        }
        out.add("shop", contact);
        return images(out);
    }

    /**
     * Places an order: pay_type 2 cash on delivery (unpaid), 6 the wine card (paid from its
     * balance), 1 WeChat (the number of an earlier prepay; unpaid until WeChat reports payment,
     * which never happens here), 5 an exchange coupon (paid by the coupon). A coupon in
     * activity_shop_id is used by the order; a money-off coupon lowers the amount to pay.
     */
    private JsonElement createOrder(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject shop = server.shop(s, r.param("shop_id").isEmpty() ? null : r.param("shop_id"));
        String payType = r.param("pay_type");
        if (!seed.getAsJsonObject("pay_types").has(payType)) {
            throw new StubServer.HttpError(422, "422", "不支持的支付方式");
        }
        JsonArray lines = lines(r.param("data"));
        BigDecimal total = total(lines);
        JsonObject coupon = coupon(s.shopId, r.param("activity_shop_id"), lines, payType.equals("5"));
        BigDecimal amount = coupon == null ? total : payType.equals("5") ? BigDecimal.ZERO
                : total.subtract(new BigDecimal(coupon.getAsJsonObject("activity").get("face_value").getAsString()));
        JsonObject card = null;
        if (payType.equals("6")) {
            card = seed.getAsJsonObject("wine_cards").getAsJsonObject(s.shopId);
            if (card == null || new BigDecimal(card.get("winRecordAmount").getAsString()).compareTo(amount) < 0) {
                throw new StubServer.HttpError(403, "403", "购酒卡余额不足");
            }
        }
        int id;
        String now = LocalDateTime.now().format(TIME);
        if (payType.equals("1")) {
            JsonObject prepay = prepays.get(r.param("number"));
            if (prepay == null || !prepay.has("reserved_id")) {
                throw new StubServer.HttpError(422, "422", "请先发起微信支付");
            }
            prepays.remove(r.param("number"));
            id = prepay.get("reserved_id").getAsInt();
        } else {
            id = ++lastId;
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("number", number(now, id));
        order.addProperty("shop_id", Integer.parseInt(s.shopId));
        order.addProperty("status", 1);
        order.addProperty("pay_type", payType);
        boolean paid = payType.equals("5") || payType.equals("6");
        order.addProperty("pay_status", paid ? "1" : "2");
        order.addProperty("pay_time", paid ? now : null);
        order.addProperty("created_at", now);
        order.addProperty("count", count(lines));
        order.addProperty("amount", money(amount));
        order.addProperty("order_amount", coupon == null ? "" : money(total));
        order.addProperty("activity_shop_id", coupon == null ? "" : coupon.get("id").getAsString());
        order.addProperty("activity_type", coupon == null ? "" : coupon.getAsJsonObject("activity").get("name").getAsString());
        order.add("deliverer_id", status(s.shopId).get("deliverer_id"));
        order.add("images_path", new JsonArray());
        order.add("cancel_order", JsonNull.INSTANCE);
        for (JsonElement line : lines) {
            line.getAsJsonObject().addProperty("order_id", id);
        }
        order.add("require_good_child_order", lines);
        if (coupon != null) {
            server.useCoupon(s.shopId, coupon.get("id").getAsString(), id);
        }
        if (card != null) {
            card.addProperty("winRecordAmount", money(new BigDecimal(card.get("winRecordAmount").getAsString()).subtract(amount)));
            JsonObject entry = new JsonObject();
            entry.addProperty("amount_value", money(amount));
            entry.addProperty("type", 2);
            entry.addProperty("created_at", now);
            entry.addProperty("order_id", id);
            entry.add("order", orderRef(order));
            card.getAsJsonArray("history").add(entry);
        }
        orders(s.shopId).add(order);
        JsonObject distributor = new JsonObject();
        distributor.addProperty("name", shop.getAsJsonObject("briefly").get("distributor_name").getAsString());
        JsonObject shopOut = new JsonObject();
        shopOut.addProperty("id", Integer.parseInt(s.shopId));
        shopOut.add("name", shop.get("name"));
        shopOut.add("distributor", distributor);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("order_number", order.get("number"));
        out.add("shop", shopOut);
        return out;
    }

    /**
     * status=3 asks to cancel an order waiting for delivery: within the shop's cancel_time
     * (minutes from placing it) it is cancelled; later the answer is code 406 with those minutes
     * and the distributor's name, and the cancel needs a reason (requireGoodOrder-cancel).
     */
    private JsonElement updateOrder(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject shop = server.shop(s, r.params.get("shop_id"));
        if (!"3".equals(r.param("status"))) {
            throw new StubServer.HttpError(422, "422", "不支持的订单状态");
        }
        JsonObject order = cancellable(order(s.shopId, r.pathParam));
        String window = status(s.shopId).getAsJsonObject("pay_config").get("cancel_time").getAsString();
        long minutes = Duration.between(LocalDateTime.parse(order.get("created_at").getAsString(), TIME), LocalDateTime.now()).toMinutes();
        JsonObject out = new JsonObject();
        if (minutes > Long.parseLong(window)) {
            out.addProperty("code", 406);
            out.addProperty("minutes", window);
            out.add("distributor_name", shop.getAsJsonObject("briefly").get("distributor_name"));
            return out;
        }
        order.addProperty("status", 3);
        out.addProperty("code", 200);
        return out;
    }

    /** A cancel request with a reason (0, 1, 2, or 4 with a text), pending the distributor's answer. */
    private JsonElement cancelOrder(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject order = cancellable(order(s.shopId, r.pathParam));
        String reasonId = r.param("cancel_reason_id");
        if (!reasonId.matches("[0124]")) {
            throw new StubServer.HttpError(422, "422", "请选择取消原因");
        }
        if (reasonId.equals("4") && r.param("cancel_reason").trim().isEmpty()) {
            throw new StubServer.HttpError(422, "422", "请填写退货原因");
        }
        String now = LocalDateTime.now().format(TIME);
        JsonObject cancel = new JsonObject();
        cancel.add("id", order.get("id"));
        cancel.add("order_id", order.get("id"));
        cancel.addProperty("cancel_status", "1");
        cancel.addProperty("cancel_reason_id", reasonId);
        cancel.addProperty("cancel_reason", reasonId.equals("4") ? r.param("cancel_reason") : "");
        cancel.addProperty("cancel_time", now);
        cancel.addProperty("created_at", now);
        cancel.addProperty("updated_at", now);
        order.add("cancel_order", cancel);
        return cancel;
    }

    /** Pays an unpaid order in cash (pay_type 2) to the deliverer. */
    private JsonElement payOrder(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        server.shop(s, r.params.get("shop_id"));
        JsonObject order = unpaid(order(s.shopId, r.pathParam));
        if (!"2".equals(r.param("pay_type"))) {
            throw new StubServer.HttpError(422, "422", "不支持的支付方式");
        }
        order.addProperty("pay_type", "2");
        order.addProperty("pay_status", "1");
        order.addProperty("pay_time", LocalDateTime.now().format(TIME));
        return new JsonObject();
    }

    /**
     * The goods have arrived and their payment is collected ("提交货款") by the order's deliverer:
     * the order becomes received (status 2) and paid.
     */
    private JsonElement confirmArrival(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject order = order(s.shopId, r.param("order_id"));
        int status = order.get("status").getAsInt();
        boolean delivering = status == 0 || status == 4
                || (status == 1 && status(s.shopId).getAsJsonObject("pay_config").get("delivery_status").getAsInt() == 0);
        if (!delivering) {
            throw new StubServer.HttpError(403, "403", "订单当前状态不可提交货款");
        }
        if (!order.get("deliverer_id").getAsString().equals(r.param("deliverer_id"))) {
            throw new StubServer.HttpError(403, "403", "配送员与订单不符");
        }
        order.addProperty("status", 2);
        if (!"1".equals(order.get("pay_status").getAsString())) {
            order.addProperty("pay_status", "1");
            order.addProperty("pay_time", LocalDateTime.now().format(TIME));
        }
        return new JsonObject();
    }

    /**
     * The month's (date=yyyy-MM) orders that are not cancelled: their amount, count and goods
     * units, and per goods the units ordered and the price, most ordered first, in pages of size.
     */
    private JsonElement statistics(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        server.shop(s, r.pathParam);
        if (!r.param("date").matches("\\d{4}-\\d{2}")) {
            throw new StubServer.HttpError(422, "422", "请选择月份");
        }
        BigDecimal amount = BigDecimal.ZERO;
        int orderCount = 0;
        int goodsCount = 0;
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : orders(s.shopId)) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("status").getAsInt() == 3 || !order.get("created_at").getAsString().startsWith(r.param("date"))) {
                continue;
            }
            orderCount++;
            amount = amount.add(new BigDecimal(order.get("amount").getAsString()));
            for (JsonElement l : order.getAsJsonArray("require_good_child_order")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject snapshot = line.getAsJsonObject("goods_snapshot");
                goodsCount += line.get("count").getAsInt();
                JsonObject row = rows.computeIfAbsent(line.get("goods_id").getAsInt(), k -> {
                    JsonObject item = new JsonObject();
                    JsonObject goods = new JsonObject();
                    goods.add("spu_name", snapshot.get("spu_name"));
                    goods.add("spec", snapshot.get("spec"));
                    item.addProperty("total_count", 0);
                    item.add("price", line.get("price"));
                    item.add("goods", goods);
                    return item;
                });
                row.addProperty("total_count", row.get("total_count").getAsInt() + line.get("count").getAsInt());
            }
        }
        List<JsonObject> sorted = new ArrayList<>(rows.values());
        sorted.sort((a, b) -> b.get("total_count").getAsInt() - a.get("total_count").getAsInt());
        JsonArray data = new JsonArray();
        sorted.forEach(data::add);
        JsonObject out = new JsonObject();
        out.addProperty("amountAll", money(amount));
        out.addProperty("orderCount", orderCount);
        out.addProperty("goodsCount", String.valueOf(goodsCount));
        int size = r.param("size").isEmpty() ? 20 : Integer.parseInt(r.param("size"));
        out.add("data", StubServer.page(data, r, size).get("data"));
        return out;
    }

    // ---------- WeChat Pay and the wine card ----------

    /**
     * WeChat prepay data for the goods and coupon of a new order (its id and number reserved for
     * the createOrder that follows) or for an unpaid order (require_good_order_id), signed with
     * the seed's merchant key as WeChat signs it (MD5 of the sorted fields and the key).
     */
    private JsonElement wxPay(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject prepay = new JsonObject();
        String number;
        if (!r.param("require_good_order_id").isEmpty()) {
            JsonObject order = unpaid(order(s.shopId, r.param("require_good_order_id")));
            number = order.get("number").getAsString();
            prepay.add("order_id", order.get("id"));
        } else {
            JsonArray lines = lines(r.param("data"));
            coupon(s.shopId, r.param("activity_shop_id"), lines, false);
            int id = ++lastId;
            number = number(LocalDateTime.now().format(TIME), id);
            prepay.addProperty("reserved_id", id);
        }
        prepays.put(number, prepay);
        JsonObject config = seed.getAsJsonObject("wx_pay");
        Map<String, String> fields = new java.util.TreeMap<>();
        fields.put("appid", config.get("appid").getAsString());
        fields.put("partnerid", config.get("partnerid").getAsString());
        // The prepay id is a random value made here rather than one issued by WeChat's
        // unified-order call, so a real WeChat client given these fields would not complete a
        // payment.
        fields.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        fields.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        signed.append("key=").append(config.get("key").getAsString());
        JsonObject out = new JsonObject();
        fields.forEach(out::addProperty);
        out.addProperty("sign", md5(signed.toString()));
        out.addProperty("number", number);
        return out;
    }

    /** The shop's wine card: balance, category and platform ({} when the shop has none). */
    private JsonElement wineCard(StubServer.Req r) {
        JsonObject card = seed.getAsJsonObject("wine_cards").getAsJsonObject(server.session(r).shopId);
        JsonObject out = card == null ? new JsonObject() : card.deepCopy();
        out.remove("history");
        return out;
    }

    /** The wine card's history, newest first: top-ups (type 1) and the orders it paid (type 2); [] with no card. */
    private JsonElement wineCardHistory(StubServer.Req r) {
        JsonObject card = seed.getAsJsonObject("wine_cards").getAsJsonObject(server.session(r).shopId);
        JsonArray out = new JsonArray();
        for (int i = card == null ? -1 : card.getAsJsonArray("history").size() - 1; i >= 0; i--) {
            out.add(card.getAsJsonArray("history").get(i));
        }
        return out;
    }

    // ---------- helpers ----------

    JsonArray orders(String shopId) {
        JsonObject all = seed.getAsJsonObject("orders");
        if (!all.has(shopId)) {
            all.add(shopId, new JsonArray());
        }
        return all.getAsJsonArray(shopId);
    }

    private static JsonArray newestFirst(List<JsonObject> orders) {
        orders.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray out = new JsonArray();
        orders.forEach(out::add);
        return out;
    }

    private JsonObject find(String shopId, String id) {
        for (JsonElement e : orders(shopId)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject order(String shopId, String id) {
        JsonObject order = find(shopId, id);
        if (order == null) {
            throw new StubServer.HttpError(404, "404", "订单不存在");
        }
        return order;
    }

    /** Only an order waiting for delivery (status 1) with no cancel request may be cancelled. */
    private static JsonObject cancellable(JsonObject order) {
        if (order.get("status").getAsInt() != 1 || !order.get("cancel_order").isJsonNull()) {
            throw new StubServer.HttpError(403, "403", "订单当前状态不可取消");
        }
        return order;
    }

    private static JsonObject unpaid(JsonObject order) {
        if (!"2".equals(order.get("pay_status").getAsString()) || order.get("status").getAsInt() == 3) {
            throw new StubServer.HttpError(403, "403", "订单无需支付");
        }
        return order;
    }

    private JsonObject status(String shopId) {
        return seed.getAsJsonObject("shop_status").getAsJsonObject(shopId);
    }

    /**
     * The shop's usable coupon of that id (null for none): an exchange coupon (activity type 5)
     * for an exchange order, of the goods and count it names, else a money-off coupon below the
     * total.
     */
    private JsonObject coupon(String shopId, String id, JsonArray lines, boolean exchange) {
        if (id.isEmpty()) {
            if (exchange) {
                throw new StubServer.HttpError(422, "422", "请选择兑换券");
            }
            return null;
        }
        for (JsonElement e : server.coupons(shopId)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject activity = c.getAsJsonObject("activity");
            if (c.get("id").getAsString().equals(id) && "1".equals(c.get("use_type").getAsString())
                    && (activity.get("type").getAsInt() == 5) == exchange) {
                if (!exchange && new BigDecimal(activity.get("face_value").getAsString()).compareTo(total(lines)) >= 0) {
                    throw new StubServer.HttpError(403, "403", "支付金额需大于优惠券金额");
                }
                JsonObject goods = activity.has("activityduijius") ? activity.getAsJsonObject("activityduijius") : null;
                if (exchange && goods != null && (lines.size() != 1
                        || lines.get(0).getAsJsonObject().get("goods_id").getAsInt() != goods.get("good_id").getAsInt()
                        || lines.get(0).getAsJsonObject().get("count").getAsInt() != goods.get("good_num").getAsInt())) {
                    throw new StubServer.HttpError(403, "403", "兑换商品与兑换券不符");
                }
                return c;
            }
        }
        throw new StubServer.HttpError(403, "403", "优惠券不可用");
    }

    /** Order lines from the data the app sends ([{goods_id, count}]), priced and with a goods snapshot. */
    private JsonArray lines(String data) {
        if (data.isEmpty() || JsonParser.parseString(data).getAsJsonArray().size() == 0) {
            throw new StubServer.HttpError(422, "422", "请选择商品");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
            int goodsId = e.getAsJsonObject().get("goods_id").getAsInt();
            int count = e.getAsJsonObject().get("count").getAsInt();
            JsonObject snapshot = snapshot(goodsId);
            if (count < 1 || count > 2000) {
                throw new StubServer.HttpError(422, "422", "商品数量有误");
            }
            BigDecimal price = new BigDecimal(snapshot.get("price").getAsString());
            JsonObject line = new JsonObject();
            line.addProperty("goods_id", goodsId);
            line.addProperty("count", count);
            line.add("price", snapshot.get("price"));
            line.addProperty("amount", money(price.multiply(BigDecimal.valueOf(count))));
            line.add("goods_snapshot", snapshot);
            lines.add(line);
        }
        return lines;
    }

    /** The SKU of the catalogue as an order keeps it: id, name, spu_name, spec, price, image_path. */
    private JsonObject snapshot(int goodsId) {
        for (JsonElement category : seed.getAsJsonArray("goods")) {
            for (JsonElement spu : category.getAsJsonObject().getAsJsonArray("spu_goods")) {
                for (JsonElement sku : spu.getAsJsonObject().getAsJsonArray("sku_goods")) {
                    JsonObject k = sku.getAsJsonObject();
                    if (k.get("id").getAsInt() == goodsId) {
                        JsonObject out = new JsonObject();
                        for (String key : new String[]{"id", "name", "spec", "price", "image_path"}) {
                            out.add(key, k.get(key));
                        }
                        out.add("spu_name", spu.getAsJsonObject().get("name"));
                        return out;
                    }
                }
            }
        }
        throw new StubServer.HttpError(422, "422", "商品不存在: " + goodsId);
    }

    private static BigDecimal total(JsonArray lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : lines) {
            total = total.add(new BigDecimal(line.getAsJsonObject().get("amount").getAsString()));
        }
        return total;
    }

    private static int count(JsonArray lines) {
        int count = 0;
        for (JsonElement line : lines) {
            count += line.getAsJsonObject().get("count").getAsInt();
        }
        return count;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** An order's number: RG, the day it was placed (yyyyMMdd) and its id. */
    private static String number(String createdAt, int id) {
        return "RG" + createdAt.substring(0, 10).replace("-", "") + id;
    }

    private static JsonObject orderRef(JsonObject order) {
        JsonObject ref = new JsonObject();
        ref.add("id", order.get("id"));
        ref.add("number", order.get("number"));
        return ref;
    }

    /** Seed fields "&lt;name&gt;_days": n, here and in nested objects, become "&lt;name&gt;": now plus n days. */
    private static void stamp(JsonObject item) {
        for (String key : new ArrayList<>(item.keySet())) {
            if (key.endsWith("_days")) {
                long days = item.remove(key).getAsLong();
                item.addProperty(key.substring(0, key.length() - 5), LocalDateTime.now().plusDays(days).format(TIME));
            } else if (item.get(key).isJsonObject()) {
                stamp(item.getAsJsonObject(key));
            }
        }
    }

    /** Image paths (image_path, images_path) in the answer made absolute on this server. */
    private JsonElement images(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::images);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (field.getKey().equals("image_path") && field.getValue().isJsonPrimitive()) {
                    field.setValue(new com.google.gson.JsonPrimitive(server.url() + field.getValue().getAsString()));
                } else if (field.getKey().equals("images_path")) {
                    JsonArray urls = new JsonArray();
                    field.getValue().getAsJsonArray().forEach(p -> urls.add(server.url() + p.getAsString()));
                    field.setValue(urls);
                } else {
                    images(field.getValue());
                }
            }
        }
        return e;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

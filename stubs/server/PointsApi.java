package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * The stand-in server's points area: the shop's points history, the cash-outs made from its points
 * and its subsidy coupons (seed "points_history", "cash_outs" and "subsidy_coupons", keyed by shop
 * id), the points one yuan takes ("credits_per_yuan") and the texts of the mini-program config
 * ("mini_program_config"). What can be withdrawn is the points earned less those cashed out.
 */
final class PointsApi {

    private static final int PER_PAGE = 10;

    private final StubServer server;
    private final BigDecimal creditsPerYuan;

    PointsApi(StubServer server) {
        this.server = server;
        creditsPerYuan = server.seed.get("credits_per_yuan").getAsBigDecimal();
        for (String key : new String[]{"points_history", "cash_outs", "subsidy_coupons"}) {
            for (Map.Entry<String, JsonElement> e : server.seed.getAsJsonObject(key).entrySet()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    StubServer.datesFromToday(item.getAsJsonObject());
                }
            }
        }
        server.routes.put("GET api/creditsDetails", this::creditsDetails);
        server.routes.put("GET api/cashDetails", this::cashDetails);
        server.routes.put("GET api/miniProgram/config", this::config);
        server.routes.put("POST api/cashOut", this::cashOut);
        server.routes.put("GET api/cashOutDetails", this::cashOutDetails);
        server.routes.put("GET api/appletsCouponList/{}", this::subsidyCoupons);
        server.routes.put("PUT api/applyWithdrawal", this::applyWithdrawal);
    }

    /** The shop's list under a seed key, oldest first; a shop the seed leaves out has none. */
    private JsonArray list(String key, String shopId) {
        JsonObject all = server.seed.getAsJsonObject(key);
        if (!all.has(shopId)) {
            all.add(shopId, new JsonArray());
        }
        return all.getAsJsonArray(shopId);
    }

    private static JsonArray newestFirst(JsonArray items) {
        JsonArray out = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            out.add(items.get(i));
        }
        return out;
    }

    private static long creditSum(JsonArray items) {
        long sum = 0;
        for (JsonElement e : items) {
            sum += e.getAsJsonObject().get("credit_value").getAsLong();
        }
        return sum;
    }

    private long withdrawableCredit(String shopId) {
        return creditSum(list("points_history", shopId)) - creditSum(list("cash_outs", shopId));
    }

    private BigDecimal withdrawableCash(String shopId) {
        return BigDecimal.valueOf(withdrawableCredit(shopId)).divide(creditsPerYuan, 2, RoundingMode.DOWN);
    }

    /** The session's shop id, checked against the shop_id the app sends. */
    private String shopId(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        server.shop(s, r.params.get("shop_id"));
        return s.shopId;
    }

    /** A page of the points history (newest first) with the totals; withdrawing needs at least 1 yuan. */
    private JsonElement creditsDetails(StubServer.Req r) {
        String shopId = shopId(r);
        JsonArray history = list("points_history", shopId);
        JsonObject out = new JsonObject();
        out.add("creditsDetails", StubServer.page(newestFirst(history), r, PER_PAGE).get("data"));
        out.addProperty("creditsValueSum", creditSum(history));
        out.addProperty("withdrawableCredit", withdrawableCredit(shopId));
        out.addProperty("isCanWithdraw", withdrawableCash(shopId).compareTo(BigDecimal.ONE) >= 0);
        return out;
    }

    private JsonElement cashDetails(StubServer.Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("withdrawableCash", withdrawableCash(shopId(r)));
        out.addProperty("creditsExchange", creditsPerYuan);
        return out;
    }

    /** The config text under the key, sent as plain text (the app shows the body as it is). */
    private JsonElement config(StubServer.Req r) {
        server.session(r);
        JsonElement text = server.seed.getAsJsonObject("mini_program_config").get(r.param("key"));
        if (text == null) {
            throw new StubServer.HttpError(404, "404", "配置不存在");
        }
        return new JsonPrimitive(text.getAsString());
    }

    /**
     * Records a cash-out of 1 to 5000 yuan, at most what can be withdrawn, as in process
     * (is_release "0"); the points it takes are the cash times credits_per_yuan, rounded up.
     */
    private JsonElement cashOut(StubServer.Req r) {
        String shopId = shopId(r);
        BigDecimal cash;
        try {
            cash = new BigDecimal(r.param("cash"));
        } catch (NumberFormatException e) {
            throw new StubServer.HttpError(422, "422", "请输入正确金额");
        }
        if (cash.compareTo(BigDecimal.ONE) < 0 || cash.compareTo(new BigDecimal("5000")) > 0) {
            throw new StubServer.HttpError(403, "403", "单次提现金额为1元至5000元");
        }
        if (cash.compareTo(withdrawableCash(shopId)) > 0) {
            throw new StubServer.HttpError(403, "403", "可提现金额不足");
        }
        JsonArray cashOuts = list("cash_outs", shopId);
        JsonObject record = new JsonObject();
        record.addProperty("id", shopId + "-" + (cashOuts.size() + 1));
        record.addProperty("shop_id", shopId);
        record.addProperty("cash", cash.toPlainString());
        record.addProperty("credit_value", cash.multiply(creditsPerYuan).setScale(0, RoundingMode.UP).toPlainString());
        record.addProperty("apply_time", StubServer.now());
        record.addProperty("is_release", "0");
        cashOuts.add(record);
        return new JsonObject();
    }

    private JsonElement cashOutDetails(StubServer.Req r) {
        JsonObject out = new JsonObject();
        out.add("cashOutDetails", StubServer.page(newestFirst(list("cash_outs", shopId(r))), r, PER_PAGE).get("data"));
        return out;
    }

    /**
     * A page of the shop's subsidy coupons of one status: "0" not withdrawn; "2" withdrawn, and
     * for the app (client APP) every coupon applied for, also those under review ("1", "3").
     */
    private JsonElement subsidyCoupons(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        server.shop(s, r.pathParam);
        boolean applied = "2".equals(r.param("status")) && "APP".equals(r.param("client"));
        JsonArray matching = new JsonArray();
        for (JsonElement e : newestFirst(list("subsidy_coupons", s.shopId))) {
            String status = e.getAsJsonObject().get("status").getAsString();
            if (applied ? !"0".equals(status) : status.equals(r.param("status"))) {
                matching.add(e);
            }
        }
        return StubServer.page(matching, r, PER_PAGE);
    }

    /** Applies to withdraw a not-withdrawn subsidy coupon: it goes under review (status "1"). */
    private JsonElement applyWithdrawal(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        for (JsonElement e : list("subsidy_coupons", s.shopId)) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("id").getAsString().equals(r.param("id"))) {
                if (!"0".equals(coupon.get("status").getAsString())) {
                    throw new StubServer.HttpError(403, "403", "该补贴券已申请提现");
                }
                coupon.addProperty("status", "1");
                coupon.addProperty("apply_time", StubServer.now());
                return new JsonObject();
            }
        }
        throw new StubServer.HttpError(404, "404", "补贴券不存在");
    }
}

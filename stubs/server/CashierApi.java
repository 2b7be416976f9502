package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's cashier (收银台) endpoints: the shop's cashier status (the "is_cashier" of
 * its brief info), the sign-up with an SMS code, binding the QR stand, and the bills with their
 * dashboards and calendars. Every answer is computed from the shop's bills (seed "cashier_bills",
 * each "days" from today at "time", amounts in fen) and its store (seed "cashier_stores").
 */
final class CashierApi {

    /** Dashboards chart this many weeks (day and week reports) or months, ending with the one asked. */
    private static final int SERIES = 6;
    private static final String[] CHANNELS = {"wechat", "alipay", "quick_pass"};

    /** One payment taken by the shop's cashier. */
    private static final class Bill {
        final LocalDateTime at;
        final String payType;
        final long amount;
        final long fee;

        Bill(LocalDateTime at, String payType, long amount, BigDecimal rate) {
            this.at = at;
            this.payType = payType;
            this.amount = amount;
            this.fee = rate.multiply(BigDecimal.valueOf(amount)).setScale(0, RoundingMode.HALF_UP).longValue();
        }
    }

    private final StubServer server;
    private final JsonObject stores;
    private final Map<String, List<Bill>> bills = new HashMap<>();
    private final int perPage;
    private final Random random = new Random();

    CashierApi(StubServer server) {
        this.server = server;
        JsonObject seed = server.seed.getAsJsonObject("cashier");
        stores = seed.getAsJsonObject("stores");
        perPage = seed.get("per_page").getAsInt();
        BigDecimal rate = seed.get("rate").getAsBigDecimal();
        for (Map.Entry<String, JsonElement> shop : seed.getAsJsonObject("bills").entrySet()) {
            List<Bill> list = new ArrayList<>();
            for (JsonElement e : shop.getValue().getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                list.add(new Bill(LocalDate.now().plusDays(b.get("days").getAsLong())
                        .atTime(LocalTime.parse(b.get("time").getAsString())),
                        b.get("pay_type").getAsString(), b.get("total_amount").getAsLong(), rate));
            }
            list.sort(Comparator.comparing((Bill b) -> b.at).reversed());
            bills.put(shop.getKey(), list);
        }
        server.routes.put("POST api/getShopIsCashier/{}", this::status);
        server.routes.put("POST api/apply/sendSms", this::sendSms);
        server.routes.put("POST api/apply/sign", this::sign);
        server.routes.put("GET api/apply/storeInfo", this::storeInfo);
        server.routes.put("POST api/apply/bindCode", this::bindCode);
        server.routes.put("GET api/bills/index", this::dashboard);
        server.routes.put("GET api/bills", this::bills);
        server.routes.put("GET api/bills/calendar", this::calendar);
    }

    /** The shop's cashier status; 406 with code 406001 while its account (wallet) is not opened. */
    private JsonElement status(StubServer.Req r) {
        JsonObject shop = server.shop(server.session(r), r.pathParam);
        if (!shop.get("wallet_opened").getAsBoolean()) {
            throw new StubServer.HttpError(406, "406001", "您尚未开户");
        }
        JsonObject out = new JsonObject();
        out.add("is_cashier", shop.getAsJsonObject("briefly").get("is_cashier"));
        return out;
    }

    /** Sends a sign-up code to the mobile: the code goes to the log, as the login SMS does. */
    private JsonElement sendSms(StubServer.Req r) {
        server.session(r);
        String mobile = r.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.HttpError(422, "422", "手机号码格式有误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        server.smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);
        return new JsonObject();
    }

    /** Checks the mobile's last code (used once); the application then waits for review ("0"). */
    private JsonElement sign(StubServer.Req r) {
        JsonObject shop = server.shop(server.session(r), null);
        String mobile = r.param("mobile");
        if (!r.param("code").equals(server.smsCodes.get(mobile))) {
            throw new StubServer.HttpError(422, "422", "验证码错误");
        }
        server.smsCodes.remove(mobile);
        shop.getAsJsonObject("briefly").addProperty("is_cashier", "0");
        return new JsonObject();
    }

    private JsonObject store(StubServer.Session s) {
        return stores.getAsJsonObject(s.shopId);
    }

    /** The store's cashier info; an empty code means no QR stand is bound yet. */
    private JsonElement storeInfo(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject out = new JsonObject();
        out.add("name", server.shop(s, null).get("name"));
        out.add("code", store(s).get("code"));
        return out;
    }

    /** Binds the 8-digit code printed on the QR stand to the store. */
    private JsonElement bindCode(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        if (!r.param("code").matches("\\d{8}")) {
            throw new StubServer.HttpError(422, "422", "二维码编码须为8位数字");
        }
        store(s).addProperty("code", r.param("code"));
        return new JsonObject();
    }

    /** The first and last day of a period: a day, a week [date[0], date[1]] or a month yyyy-MM. */
    private static LocalDate[] period(String type, String date, String from, String to) {
        switch (type) {
            case "day":
                return new LocalDate[]{LocalDate.parse(date), LocalDate.parse(date)};
            case "week":
                return new LocalDate[]{LocalDate.parse(from), LocalDate.parse(to)};
            case "month":
                YearMonth month = YearMonth.parse(date);
                return new LocalDate[]{month.atDay(1), month.atEndOfMonth()};
            default:
                throw new StubServer.HttpError(422, "422", "不支持的统计类型");
        }
    }

    private List<Bill> between(String shopId, LocalDate first, LocalDate last, String payType) {
        List<Bill> out = new ArrayList<>();
        for (Bill b : bills.get(shopId)) {
            LocalDate day = b.at.toLocalDate();
            if (!day.isBefore(first) && !day.isAfter(last) && ("all".equals(payType) || b.payType.equals(payType))) {
                out.add(b);
            }
        }
        return out;
    }

    private static long sum(List<Bill> list, String payType) {
        long total = 0;
        for (Bill b : list) {
            total += payType == null || b.payType.equals(payType) ? b.amount : 0;
        }
        return total;
    }

    /**
     * Totals of the period (amount, count, fee, net, per channel) and the series of the 6 weeks
     * (day, week) or months up to it, as api/bills/index answers them.
     */
    private JsonElement dashboard(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        LocalDate[] p = period(r.param("type"), r.param("date"), r.param("date[0]"), r.param("date[1]"));
        List<Bill> list = between(s.shopId, p[0], p[1], "all");
        long fee = 0;
        for (Bill b : list) {
            fee += b.fee;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_amount", sum(list, null));
        data.addProperty("total_count", list.size());
        data.addProperty("handling_fee", fee);
        data.addProperty("total_real", sum(list, null) - fee);
        data.addProperty("rate", server.seed.getAsJsonObject("cashier").get("rate").getAsString());
        data.add("my_payment_code", store(s).get("my_payment_code"));
        JsonObject style = new JsonObject();
        for (String channel : CHANNELS) {
            style.addProperty(channel + "_amount", sum(list, channel));
        }
        data.add("style", style);
        JsonArray subAmount = new JsonArray();
        JsonArray subPayAmount = new JsonArray();
        boolean months = "month".equals(r.param("type"));
        for (int i = SERIES - 1; i >= 0; i--) {
            LocalDate first = months ? p[0].minusMonths(i)
                    : p[0].with(DayOfWeek.MONDAY).minusWeeks(i);
            LocalDate last = months ? YearMonth.from(first).atEndOfMonth() : first.plusDays(6);
            List<Bill> part = between(s.shopId, first, last, "all");
            JsonObject amount = new JsonObject();
            amount.addProperty("beginDate", first.toString());
            amount.addProperty("endDate", last.toString());
            amount.addProperty("amount", sum(part, null));
            amount.addProperty("count", part.size());
            subAmount.add(amount);
            JsonObject pay = new JsonObject();
            pay.addProperty("beginDate", first.toString());
            pay.addProperty("endDate", last.toString());
            pay.addProperty("wechat", sum(part, "wechat"));
            pay.addProperty("alipay", sum(part, "alipay"));
            pay.addProperty("quickPass", sum(part, "quick_pass"));
            subPayAmount.add(pay);
        }
        data.add("sub_amount", subAmount);
        data.add("sub_pay_amount", subPayAmount);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** A page of the bills of a channel ("all" or one) in a day, week (["d1","d2"]) or month, newest first. */
    private JsonElement bills(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        String date = r.param("date");
        LocalDate[] p;
        if (date.startsWith("[")) {
            JsonArray week = JsonParser.parseString(date).getAsJsonArray();
            p = period("week", null, week.get(0).getAsString(), week.get(1).getAsString());
        } else {
            p = period(r.param("date_type"), date, null, null);
        }
        JsonArray items = new JsonArray();
        for (Bill b : between(s.shopId, p[0], p[1], r.param("type"))) {
            JsonObject item = new JsonObject();
            item.addProperty("pay_type", b.payType);
            item.addProperty("total_amount", String.valueOf(b.amount));
            item.addProperty("created_at", b.at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            items.add(item);
        }
        return StubServer.page(items, r, perPage);
    }

    /**
     * Amounts per day (type 1), week (2, at most a year back) or month (3), from the period of
     * the shop's first bill up to today's, oldest first.
     */
    private JsonElement calendar(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        LocalDate today = LocalDate.now();
        List<Bill> all = bills.get(s.shopId);
        LocalDate start = all.isEmpty() ? today : all.get(all.size() - 1).at.toLocalDate();
        String type = r.param("type");
        if ("2".equals(type) && start.isBefore(today.minusYears(1))) {
            start = today.minusYears(1);
        }
        start = "2".equals(type) ? start.with(DayOfWeek.MONDAY) : start.withDayOfMonth(1);
        JsonArray data = new JsonArray();
        while (!start.isAfter(today)) {
            LocalDate next = "1".equals(type) ? start.plusDays(1) : "2".equals(type) ? start.plusWeeks(1) : start.plusMonths(1);
            JsonObject item = new JsonObject();
            item.addProperty("date", "3".equals(type) ? YearMonth.from(start).toString() : start.toString());
            item.addProperty("first_date", start.toString());
            item.addProperty("last_date", next.minusDays(1).toString());
            item.addProperty("amountAll", String.valueOf(sum(between(s.shopId, start, next.minusDays(1), "all"), null)));
            data.add(item);
            start = next;
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("current_page", 1);
        return out;
    }
}

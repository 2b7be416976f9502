package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: photo verification. Each shop's verification records (seed key
 * "verifications", by shop id: the shop's address and its records, dates in days from today) and
 * those the app uploads, whose pictures are served at the address the record names; today's task
 * of each section, read from today's latest record; the days with their points; one record's
 * detail; appeals; the shop's photo rules (seed key "shop_rules").
 * Record status: 1 under review, 2 failed, 3 passed, 4 appealing. The task's status
 * (api/verificationStatus): 0 no photo today, 1 passed, 2 failed, 3 under review, 4 appealing.
 */
final class PhotoApi {

    /** The task's status for a record's status (index). */
    private static final int[] TASK_STATUS = {0, 3, 2, 1, 4};

    private final StubServer server;
    private int lastId;
    private int lastAppealId;

    PhotoApi(StubServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> shop : server.seed.getAsJsonObject("verifications").entrySet()) {
            for (JsonElement e : shop.getValue().getAsJsonObject().getAsJsonArray("records")) {
                JsonObject record = e.getAsJsonObject();
                StubServer.datesFromToday(record);
                lastId = Math.max(lastId, record.get("id").getAsInt());
                if (record.get("appeal") instanceof JsonObject) {
                    lastAppealId = Math.max(lastAppealId, record.getAsJsonObject("appeal").get("id").getAsInt());
                }
            }
        }
        server.routes.put("GET api/verificationStatus", this::status);
        server.routes.put("GET api/verification", this::records);
        server.routes.put("GET api/verificationShowByTime", this::days);
        server.routes.put("GET api/verification/{}", this::detail);
        server.routes.put("POST api/photo/", this::upload);
        server.routes.put("POST api/appeal/{}", this::appeal);
        server.routes.put("GET api/shopRules", this::rules);
    }

    private JsonObject verifications(String shopId) {
        JsonObject all = server.seed.getAsJsonObject("verifications");
        if (!all.has(shopId)) {
            JsonObject empty = new JsonObject();
            empty.add("address", new JsonObject());
            empty.add("records", new JsonArray());
            all.add(shopId, empty);
        }
        return all.getAsJsonObject(shopId);
    }

    private static String day(JsonObject record) {
        return record.get("created_at").getAsString().substring(0, 10);
    }

    /** The shop's records from start_time to end_time (when given), newest first (by day, then by id). */
    private List<JsonObject> between(String shopId, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : verifications(shopId).getAsJsonArray("records")) {
            String at = e.getAsJsonObject().get("created_at").getAsString();
            if ((start.isEmpty() || at.compareTo(start) >= 0) && (end.isEmpty() || at.compareTo(end) <= 0)) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> {
            int byDay = day(b).compareTo(day(a));
            return byDay != 0 ? byDay : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        return out;
    }

    /** The shop's enable flags and, for each section, the task as today's latest record of it leaves it. */
    private JsonElement status(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject out = server.shop(s, null).getAsJsonObject("verification").deepCopy();
        String today = LocalDate.now().toString();
        List<JsonObject> records = between(s.shopId, today + " 00:00:00", today + " 23:59:59");
        out.add("huojia", task(records, 0));
        out.add("didui", task(records, 1));
        return out;
    }

    private static JsonObject task(List<JsonObject> newestFirst, int category) {
        JsonObject task = new JsonObject();
        task.addProperty("id", "");
        task.addProperty("status", 0);
        task.addProperty("appealStatus", 0);
        for (JsonObject record : newestFirst) {
            if (record.get("category").getAsInt() == category) {
                task.add("id", record.get("id"));
                task.addProperty("status", TASK_STATUS[record.get("status").getAsInt()]);
                task.add("appealStatus", record.get("appealStatus"));
                break;
            }
        }
        return task;
    }

    /** The shop's records of the time range, as a plain array. */
    private JsonElement records(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonArray out = new JsonArray();
        for (JsonObject record : between(s.shopId, r.param("start_time"), r.param("end_time"))) {
            JsonObject item = record.deepCopy();
            item.remove("photo");
            item.remove("appeal");
            out.add(item);
        }
        return out;
    }

    /** One key per day of the range that has records, newest first, with the points earned that day. */
    private JsonElement days(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject out = new JsonObject();
        for (JsonObject record : between(s.shopId, r.param("start_time"), r.param("end_time"))) {
            String day = day(record);
            if (!out.has(day)) {
                JsonObject total = new JsonObject();
                total.addProperty("integral", 0);
                out.add(day, total);
            }
            if (record.get("credits_detail") instanceof JsonObject) {
                JsonObject total = out.getAsJsonObject(day);
                total.addProperty("integral", total.get("integral").getAsInt()
                        + record.getAsJsonObject("credits_detail").get("credit_value").getAsInt());
            }
        }
        return out;
    }

    private JsonObject record(StubServer.Session s, String id) {
        for (JsonElement e : verifications(s.shopId).getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.HttpError(404, "404", "记录不存在");
    }

    /** The record with the shop's address and its photos' addresses on this server. */
    private JsonElement detail(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject out = record(s, r.pathParam).deepCopy();
        JsonObject shop = verifications(s.shopId).getAsJsonObject("address").deepCopy();
        shop.addProperty("id", Integer.parseInt(s.shopId));
        shop.add("name", server.shops.get(s.shopId).get("name"));
        out.add("shop", shop);
        for (JsonElement photo : out.getAsJsonArray("photo")) {
            JsonObject p = photo.getAsJsonObject();
            p.addProperty("origin_path", server.url() + p.get("origin_path").getAsString());
        }
        return out;
    }

    /** A new record of today, under review, for the section of "category" ("0" shelf, "1" floor). */
    private JsonElement upload(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        if (!r.param("category").matches("[01]")) {
            throw new StubServer.HttpError(422, "422", "请选择货架或地堆");
        }
        byte[] picture = Base64.getDecoder().decode(r.param("photo"));
        if (picture.length == 0) {
            throw new StubServer.HttpError(422, "422", "请先拍照");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(++lastId));
        record.addProperty("category", Integer.parseInt(r.param("category")));
        record.addProperty("status", 1);
        record.addProperty("appealStatus", 0);
        record.addProperty("created_at", StubServer.now());
        JsonObject photo = new JsonObject();
        String path = "images/verification/" + lastId + ".jpg";
        photo.addProperty("origin_path", path);
        server.uploads.put(path, picture);
        JsonArray photos = new JsonArray();
        photos.add(photo);
        record.add("photo", photos);
        verifications(s.shopId).getAsJsonArray("records").add(record);
        return new JsonObject();
    }

    /** Appeals a failed record not appealed before: the record is then appealing, with the appeal attached. */
    private JsonElement appeal(StubServer.Req r) {
        StubServer.Session s = server.session(r);
        JsonObject record = record(s, r.pathParam);
        if (record.get("status").getAsInt() != 2 || record.get("appealStatus").getAsInt() != 0) {
            throw new StubServer.HttpError(403, "403", "该记录不能申诉");
        }
        if (r.param("comment").trim().isEmpty()) {
            throw new StubServer.HttpError(422, "422", "请填写申诉内容");
        }
        JsonObject appeal = new JsonObject();
        appeal.addProperty("id", ++lastAppealId);
        appeal.addProperty("verification_id", record.get("id").getAsInt());
        appeal.addProperty("comment", r.param("comment"));
        appeal.addProperty("replay", "");
        appeal.addProperty("admin_name", "");
        appeal.addProperty("created_at", StubServer.now());
        record.add("appeal", appeal);
        record.addProperty("status", 4);
        record.addProperty("appealStatus", 1);
        return new JsonObject();
    }

    private JsonElement rules(StubServer.Req r) {
        JsonObject all = server.seed.getAsJsonObject("shop_rules");
        String shopId = server.session(r).shopId;
        if (!all.has(shopId)) {
            throw new StubServer.HttpError(404, "404", "暂无拍照规范");
        }
        return all.get(shopId);
    }
}

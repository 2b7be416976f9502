package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import server.StubServer.HttpError;
import server.StubServer.Req;
import server.StubServer.Session;

/**
 * The wallet's part of the stand-in server: opening a shop's personal account (the bank phone's
 * SMS code, the application, the payment password), the account's balance and its bank cards.
 * The accounts are the seed's "wallet"."accounts", keyed by shop id; a shop's "wallet_opened" flag
 * says whether it has one (api/availableBalance, in StubServer, answers from that flag). A card's
 * bank is found by the first six digits of its number in "wallet"."banks".
 */
final class WalletApi {

    /** The fields of an application for an account, all required. */
    private static final String[] APPLICATION = {"reg_phone", "user_name", "id_no", "id_exp", "occupation",
            "linked_acctno", "linked_phone", "verify_code"};

    private final StubServer server;
    private final JsonObject accounts;
    private final JsonObject banks;
    /** Applications waiting for their payment password, by the txn_seqno handed out for them. */
    private final Map<String, JsonObject> applications = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    WalletApi(StubServer server) {
        this.server = server;
        accounts = server.seed.getAsJsonObject("wallet").getAsJsonObject("accounts");
        banks = server.seed.getAsJsonObject("wallet").getAsJsonObject("banks");
        server.routes.put("POST api/applyMobilePhone", this::applyMobilePhone);
        server.routes.put("POST api/personalOpenAccount", this::openAccount);
        server.routes.put("POST api/getRandomFactor", this::randomFactor);
        server.routes.put("POST api/validateAccount", this::validateAccount);
        server.routes.put("GET api/accountInfo", this::accountInfo);
        server.routes.put("GET api/queryLinked", this::queryLinked);
        server.routes.put("POST api/bindBankcard", this::bindBankcard);
        server.routes.put("POST api/unbindBankcard", this::unbindBankcard);
    }

    /** Texts a code to the bank phone through the server's SMS gateway (its log). */
    private JsonElement applyMobilePhone(Req r) {
        server.session(r);
        if (!r.param("reg_phone").matches("\\d{11}")) {
            throw new HttpError(422, "422", "请输入手机号码");
        }
        Req sms = new Req();
        sms.params.put("phone", r.param("reg_phone"));
        return server.routes.get("GET api/sendSms").handle(sms);
    }

    /**
     * Takes the application of the session's shop (user_id) with the code texted to reg_phone, and
     * answers the txn_seqno under which validateAccount completes it.
     */
    private JsonElement openAccount(Req r) {
        Session s = server.session(r);
        if (server.shop(s, r.param("user_id")).get("wallet_opened").getAsBoolean()) {
            throw new HttpError(403, "403", "钱包已开通");
        }
        JsonObject application = new JsonObject();
        for (String field : APPLICATION) {
            if (r.param(field).isEmpty()) {
                throw new HttpError(422, "422", "请填写完整的开户信息");
            }
            application.addProperty(field, r.param(field));
        }
        if (!r.param("verify_code").equals(server.lastSmsCode(r.param("reg_phone")))) {
            throw new HttpError(422, "422", "验证码错误");
        }
        bankOf(r.param("linked_acctno"));
        application.addProperty("shop_id", s.shopId);
        String txnSeqno = hex(8);
        applications.put(txnSeqno, application);
        JsonObject out = new JsonObject();
        out.addProperty("txn_seqno", txnSeqno);
        return out;
    }

    /** What the password keyboard is set up with: a licence, a key and a fresh random value. */
    private JsonElement randomFactor(Req r) {
        server.session(r);
        JsonObject data = new JsonObject();
        data.addProperty("license", "stand-in");
        data.addProperty("rsa_public_content", hex(32));
        data.addProperty("random_key", hex(8));
        data.addProperty("random_value", hex(16));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * Completes the application of txn_seqno with the same code and a payment password of six
     * characters: the shop's account opens with the application's card, and its wallet counts as
     * opened.
     */
    private JsonElement validateAccount(Req r) {
        Session s = server.session(r);
        JsonObject application = applications.get(r.param("txn_seqno"));
        if (application == null || !application.get("shop_id").getAsString().equals(s.shopId)) {
            throw new HttpError(422, "422", "开户申请不存在");
        }
        if (!application.get("verify_code").getAsString().equals(r.param("verify_code"))) {
            throw new HttpError(422, "422", "验证码错误");
        }
        if (!r.param("password").matches("[a-zA-Z0-9@_.]{6}")) {
            throw new HttpError(422, "422", "请设置6位支付密码");
        }
        applications.remove(r.param("txn_seqno"));
        JsonObject account = new JsonObject();
        account.add("user_name", application.get("user_name"));
        account.add("id_no", application.get("id_no"));
        account.addProperty("password", r.param("password"));
        account.addProperty("balance", "0.00");
        account.addProperty("can_cash", "0.00");
        account.add("cards", new JsonArray());
        accounts.add(s.shopId, account);
        addCard(account, application.get("linked_acctno").getAsString(), application.get("linked_phone").getAsString());
        server.shop(s, null).addProperty("wallet_opened", true);
        return new JsonObject();
    }

    /** The account of the session's shop; 406 with code 2003 while the shop has none. */
    private JsonObject account(Req r) {
        Session s = server.session(r);
        if (!server.shop(s, null).get("wallet_opened").getAsBoolean()) {
            throw new HttpError(406, "2003", "您尚未开户");
        }
        return accounts.getAsJsonObject(s.shopId);
    }

    private JsonElement accountInfo(Req r) {
        JsonObject account = account(r);
        JsonObject out = new JsonObject();
        out.add("balance", account.get("balance"));
        out.add("can_cash", account.get("can_cash"));
        return out;
    }

    /** The account's cards, each with its bank. */
    private JsonElement queryLinked(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement card : account(r).getAsJsonArray("cards")) {
            JsonObject item = card.getAsJsonObject().deepCopy();
            item.addProperty("bank_name", bankOf(item.get("linked_acctno").getAsString()));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** Adds a card to the account when the payment password is the account's. */
    private JsonElement bindBankcard(Req r) {
        JsonObject account = account(r);
        if (!account.get("password").getAsString().equals(r.param("password"))) {
            throw new HttpError(403, "403", "支付密码错误");
        }
        if (!r.param("linked_phone").matches("\\d{11}")) {
            throw new HttpError(422, "422", "请输入银行预留手机号");
        }
        addCard(account, r.param("linked_acctno"), r.param("linked_phone"));
        return new JsonObject();
    }

    private JsonElement unbindBankcard(Req r) {
        JsonArray cards = account(r).getAsJsonArray("cards");
        for (JsonElement card : cards) {
            if (card.getAsJsonObject().get("linked_acctno").getAsString().equals(r.param("linked_acctno"))) {
                cards.remove(card);
                return new JsonObject();
            }
        }
        throw new HttpError(422, "422", "未绑定该银行卡");
    }

    /** Adds a card of a known bank that the account does not hold yet. */
    private void addCard(JsonObject account, String number, String phone) {
        bankOf(number);
        JsonArray cards = account.getAsJsonArray("cards");
        for (JsonElement card : cards) {
            if (card.getAsJsonObject().get("linked_acctno").getAsString().equals(number)) {
                throw new HttpError(422, "422", "该银行卡已绑定");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("linked_acctno", number);
        card.addProperty("linked_phone", phone);
        cards.add(card);
    }

    /** The bank of a card number, by its first six digits; 422 when no bank is known for them. */
    private String bankOf(String number) {
        if (!number.matches("\\d{16,19}") || !banks.has(number.substring(0, 6))) {
            throw new HttpError(422, "422", "无法识别该银行卡");
        }
        return banks.get(number.substring(0, 6)).getAsString();
    }

    private String hex(int bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            out.append(String.format("%02x", random.nextInt(256)));
        }
        return out.toString();
    }
}

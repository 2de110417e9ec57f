// Stand-in for the app's older backend API (not served): the older generation's calls under /kstar/ (api.ApiManager), answered from the Store.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import static server.Http.json;
import static server.Http.map;

/**
 * Every request body is JSON. Answers carry sign 1 (done) or 0 with the reason in "messege", as the
 * older screens read them. A request with a bearer token the store did not issue is answered 401
 * with {"status", "messege"} (the older home screen logs out on it); the token, login, register and
 * password-reset calls need none.
 * <p>
 * Older pile types: 0 AC one gun, 1 AC two guns, 2 DC one gun, 3 DC two guns, 4 DC four guns. The
 * older screens send grab_no 0 for the gun of a one-gun pile. A user's charge state (ischarge): 0
 * none, 1 booked, 2 charging, 3 ended.
 */
public class LegacyApi {

    /** The stand-in merchant of the WeChat pay forms; the app signs the form with its key. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_MCH_ID = "YOUR_WX_MCH_ID";
    private static final String WX_MCH_KEY = "standinmerchantkey00000000000000";

    public static void register(HttpServer server, final Store store) {
        final Set<String> clientTokens = new HashSet<>();
        server.createContext("/kstar/", exchange -> {
            try {
                handle(store, clientTokens, exchange, exchange.getRequestURI().getPath().substring("/kstar/".length()));
            } catch (RuntimeException e) {
                fail(exchange, 500, String.valueOf(e));
            } finally {
                exchange.close();
            }
        });
    }

    private static void handle(Store store, Set<String> clientTokens, HttpExchange ex, String path) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ") && !auth.trim().equals("Bearer")
                && store.byToken(auth.substring("Bearer ".length()).trim()) == null
                && !path.equals("oauth/token") && !path.startsWith("user/")) {
            fail(ex, 401, "登录已失效，请重新登录");
            return;
        }
        String text = Http.body(ex);
        JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        switch (path) {
            case "oauth/token": {
                String token = UUID.randomUUID().toString().replace("-", "");
                synchronized (clientTokens) {
                    clientTokens.add(token);
                }
                json(ex, 200, map("access_token", token, "token_type", "Bearer"));
                break;
            }
            case "user/login": {
                Store.Account account = store.login(str(body, "username"), str(body, "pwd"));
                json(ex, 200, account == null ? refused("用户名或密码错误") : loginInfo(store, account));
                break;
            }
            case "user/register":
                register(store, clientTokens, ex, body);
                break;
            case "user/reset_password":
                resetPassword(store, clientTokens, ex, body);
                break;
            case "site/list":
                siteList(store, ex);
                break;
            case "site/terminals":
                siteTerminals(store, ex, body);
                break;
            case "charge/terminal":
                terminal(store, ex, body);
                break;
            case "charge/rates":
                rates(store, ex, body);
                break;
            case "charge/book":
                book(store, ex, body);
                break;
            case "charge/realtime":
                realtime(store, ex, body);
                break;
            case "charge/state": {
                Store.Account account = store.findAccount(str(body, "userinfoId"));
                json(ex, 200, map("appcharge", account == null ? null : appcharge(store, account)));
                break;
            }
            case "pay/wx_form":
                wxForm(store, ex, body);
                break;
            case "pay/ali_form":
                aliForm(store, ex, body);
                break;
            case "pay/upload_result":
                uploadResult(store, ex, body);
                break;
            case "record/charges":
                chargeRecords(store, ex, body);
                break;
            case "record/account":
                accountRecords(store, ex, body);
                break;
            default:
                fail(ex, 404, "没有这个接口: " + path);
        }
    }

    // ---- accounts

    private static Map<String, Object> loginInfo(Store store, Store.Account account) {
        return map("sign", 1, "access_token", store.issueToken(account), "token_type", "Bearer",
                "refresh_token", store.issueToken(account), "userinfoId", String.valueOf(account.id),
                "username", account.userName);
    }

    private static Map<String, Object> refused(String why) {
        return map("sign", 0, "messege", why);
    }

    private static boolean knownClient(Set<String> clientTokens, String token) {
        synchronized (clientTokens) {
            return token != null && clientTokens.contains(token);
        }
    }

    private static void register(Store store, Set<String> clientTokens, HttpExchange ex, JsonObject body) throws IOException {
        String userName = str(body, "username");
        String phone = str(body, "phone_number");
        if (!knownClient(clientTokens, str(body, "access_token"))) {
            json(ex, 200, refused("授权已失效，请重新打开注册页"));
        } else if (store.findAccount(userName) != null) {
            json(ex, 200, refused("用户名已存在"));
        } else if (store.findAccount(phone) != null) {
            json(ex, 200, refused("该手机号已注册"));
        } else {
            Store.Account account = store.addAccount(userName, phone, str(body, "pwd"));
            json(ex, 200, account == null ? refused("注册失败") : loginInfo(store, account));
        }
    }

    private static void resetPassword(Store store, Set<String> clientTokens, HttpExchange ex, JsonObject body) throws IOException {
        Store.Account account = store.findAccount(str(body, "username"));
        if (!knownClient(clientTokens, str(body, "access_token"))) {
            json(ex, 200, refused("授权已失效，请重新打开本页"));
        } else if (account == null || !account.phone.equals(str(body, "phone_number"))) {
            json(ex, 200, refused("用户名与手机号不匹配"));
        } else {
            synchronized (store) {
                account.password = str(body, "pwd");
            }
            json(ex, 200, map("sign", 1, "username", account.userName));
        }
    }

    // ---- sites and terminals

    private static void siteList(Store store, HttpExchange ex) throws IOException {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Station station : store.stations) {
                int usable = 0;
                for (Store.Pile pile : station.piles) {
                    for (Store.Gun gun : pile.gunList) {
                        if (pile.online && gun.status != 2) {
                            usable++;
                        }
                    }
                }
                list.add(map("owning_site", station.stationName, "area_ownership", station.address,
                        "longitude", Double.parseDouble(station.longitude), "latitude", Double.parseDouble(station.latitude),
                        "terminal_num", station.piles.size(), "gun_num", usable));
            }
        }
        json(ex, 200, map("p", 0, "size", list.size(), "station_msg_list", list));
    }

    /** The named site's piles, page p (from 0) of the given size; an empty page is the end. */
    private static void siteTerminals(Store store, HttpExchange ex, JsonObject body) throws IOException {
        String name = str(body, "owning_site");
        int page = num(body, "p", 0);
        int size = num(body, "size", 8);
        List<Object> items = new ArrayList<>();
        synchronized (store) {
            for (Store.Station station : store.stations) {
                if (!station.stationName.equals(name)) {
                    continue;
                }
                for (int i = page * size; i < Math.min((page + 1) * size, station.piles.size()); i++) {
                    Store.Pile pile = station.piles.get(i);
                    int free = 0;
                    for (Store.Gun gun : pile.gunList) {
                        if (pile.online && gun.status != 2) {
                            free++;
                        }
                    }
                    items.add(map("terminal_number", pile.deviceId, "pile_number", pileNumber(pile),
                            "type", legacyType(pile), "gun_num", pile.gunList.size(), "free_num", free));
                }
            }
        }
        json(ex, 200, map("owning_site", name, "p", page, "size", size, "items", items));
    }

    /** The terminal (null when unknown) and the user's account, with their charge on this terminal. */
    private static void terminal(Store store, HttpExchange ex, JsonObject body) throws IOException {
        String number = str(body, "terminal_number");
        Store.Pile pile = number == null || number.isEmpty() ? null : store.findPile(number);
        Store.Account account = store.findAccount(str(body, "userinfoId"));
        Map<String, Object> msg = null;
        if (pile != null) {
            msg = map("id", pile.station.piles.indexOf(pile) + 1, "kstar_msgid", pile.deviceId,
                    "terminal_number", pile.deviceId, "pile_number", pileNumber(pile), "type", legacyType(pile),
                    "device_name", typeName(legacyType(pile)), "owning_site", pile.station.stationName,
                    "areas", pile.station.address, "latitude", pile.station.latitude,
                    "longitude", pile.station.longitude, "massge", pile.online ? "在线" : "离线");
        }
        Map<String, Object> charge = null;
        if (account != null) {
            synchronized (store) {
                Store.Order running = null;
                for (Store.Order order : store.ordersOf(account)) {
                    if (order.status == 1 && pile != null && order.deviceId.equals(pile.deviceId)) {
                        running = order;
                    }
                }
                charge = map("money", account.balance, "userinfoId", String.valueOf(account.id),
                        "terminal_number", number, "ischarge", running == null ? 0 : 2,
                        "grab_no", running == null ? 0 : grabFlag(pile, running.gunNo),
                        "serial_number", running == null ? "" : running.orderNum);
            }
        }
        json(ex, 200, map("terminal_number", number, "userinfoId", str(body, "userinfoId"),
                "kstar_msg", msg, "appuser_charge", charge));
    }

    /** The rates of the terminal's site: the price of each period from its start time, and the service fee. */
    private static void rates(Store store, HttpExchange ex, JsonObject body) throws IOException {
        String number = str(body, "terminal_number");
        Store.Pile pile = store.findPile(number);
        if (pile == null) {
            json(ex, 200, map("sign", 0, "terminal_number", number, "messege", "终端不存在"));
            return;
        }
        Store.Rate rate = store.rates.get(pile.station.rate);
        Map<String, Object> rates = map("id", 1, "kstar_ratesid", pile.station.rate, "terminal_number", number,
                "park_fee", 0, "park_price", 0, "server_money", rate.serviceRate);
        for (int i = 0; i < 10; i++) {
            rates.put("stage_price" + (i + 1), i < rate.prices.size() ? rate.prices.get(i) : BigDecimal.ZERO);
            rates.put("stage_time" + (i + 1), i < rate.times.size() ? rate.times.get(i) : "24:00");
        }
        json(ex, 200, map("sign", 1, "terminal_number", number, "rates", rates));
    }

    // ---- charging

    /** ischarge 1 books a start, 4 a stop, on the terminal's gun for the user. */
    private static void book(Store store, HttpExchange ex, JsonObject body) throws IOException {
        String number = str(body, "terminal_number");
        int grabNo = num(body, "grab_no", 0);
        int ischarge = num(body, "ischarge", 0);
        Store.Gun gun = store.findGun(number, Math.max(1, grabNo));
        Store.Account account = store.findAccount(str(body, "userinfoId"));
        String why = gun == null ? "终端不存在" : account == null ? "用户不存在"
                : ischarge == 1 ? store.startCharge(account, gun)
                : ischarge == 4 ? store.stopCharge(account, gun, null) : "未知的操作";
        Map<String, Object> answer = map("sign", why == null ? 1 : 0, "terminal_number", number,
                "userinfoId", str(body, "userinfoId"), "grab_no", grabNo, "messege", why);
        if (why == null) {
            synchronized (store) {
                Store.Order order = store.findOrder(gun.lastOrderNum);
                answer.put("appcharge", map("id", store.orders.indexOf(order) + 1, "money", order.amount,
                        "grab_no", grabNo, "ischarge", ischarge == 1 ? 1 : 3, "terminal_number", number,
                        "times", order.startTime, "kstar_appchargeid", order.orderNum,
                        "userinfoId", String.valueOf(account.id), "serial_number", store.orders.indexOf(order) + 1));
            }
        }
        json(ex, 200, answer);
    }

    /** The gun's readings; each request while it charges adds a step of charging. */
    private static void realtime(Store store, HttpExchange ex, JsonObject body) throws IOException {
        String number = str(body, "terminal_number");
        int grabNo = num(body, "grab_no", 0);
        Store.Gun gun = store.findGun(number, Math.max(1, grabNo));
        Map<String, Object> msg = null;
        if (gun != null) {
            synchronized (store) {
                store.tick(gun);
                Store.Order order = gun.order != null ? gun.order : store.findOrder(gun.lastOrderNum);
                boolean charging = gun.status == 2;
                double volts = gun.pile.type == 1 ? 400.0 : 220.0;
                msg = map("id", gun.gunNo, "grab_no", gun.gunNo, "terminal_number", number,
                        "charge_status", String.format("%02d", gun.status),
                        "charge_V", String.valueOf(volts),
                        "charge_A", String.valueOf(charging ? Math.round(gun.pile.power * 10000.0 / volts) / 10.0 : 0.0),
                        "charge_time", String.valueOf(order == null ? 0 : order.seconds),
                        "charge_power", (order == null ? BigDecimal.ZERO : order.elec).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                        "charge_money", (order == null ? BigDecimal.ZERO : order.amount).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                        "kstar_chargemsgid", order == null ? "" : order.orderNum,
                        "add_time", System.currentTimeMillis());
            }
        }
        json(ex, 200, map("terminal_number", number, "grab_no", grabNo, "chargemsg", msg));
    }

    /** The user's running charge (2), else their last one (3), else none (0). */
    private static Map<String, Object> appcharge(Store store, Store.Account account) {
        synchronized (store) {
            Store.Order running = null;
            Store.Order last = null;
            for (Store.Order order : store.ordersOf(account)) {
                if (last == null) {
                    last = order;
                }
                if (running == null && order.status == 1) {
                    running = order;
                }
            }
            Store.Order order = running != null ? running : last;
            if (order == null) {
                return map("ischarge", 0, "userinfoId", String.valueOf(account.id));
            }
            return map("id", store.orders.indexOf(order) + 1, "money", order.amount.setScale(2, RoundingMode.HALF_UP),
                    "grab_no", order.gunNo, "ischarge", running != null ? 2 : 3, "terminal_number", order.deviceId,
                    "times", order.startTime, "kstar_appchargeid", order.orderNum,
                    "userinfoId", String.valueOf(account.id), "serial_number", store.orders.indexOf(order) + 1);
        }
    }

    // ---- pay

    private static Store.Payment newPayment(Store store, Store.Account account, int type, int chargeMoney) {
        synchronized (store) {
            Store.Payment payment = new Store.Payment();
            payment.payId = "KP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%04d", store.payments.size() + 1);
            payment.accountId = account.id;
            payment.type = type;
            payment.chargeMoney = chargeMoney;
            payment.ispay = 0;
            payment.addTime = System.currentTimeMillis();
            store.payments.add(payment);
            return payment;
        }
    }

    /** A WeChat pay form for total_fee yuan, recorded unpaid. */
    private static void wxForm(Store store, HttpExchange ex, JsonObject body) throws IOException {
        Store.Account account = store.findAccount(str(body, "userinfoId"));
        int yuan = num(body, "total_fee", 0);
        if (account == null || yuan <= 0) {
            json(ex, 200, map("sign", 0, "ispay", 0));
            return;
        }
        Store.Payment payment = newPayment(store, account, 1, yuan);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timeStamp = String.valueOf(payment.addTime / 1000);
        String prepayId = "wx" + payment.payId;
        SortedMap<String, String> signed = new TreeMap<>();
        signed.put("appid", WX_APP_ID);
        signed.put("noncestr", nonce);
        signed.put("package", "Sign=WXPay");
        signed.put("partnerid", WX_MCH_ID);
        signed.put("prepayid", prepayId);
        signed.put("timestamp", timeStamp);
        json(ex, 200, map("sign", 1, "type", 1, "appid", WX_APP_ID, "mchID", WX_MCH_ID, "mchSecret", WX_MCH_KEY,
                "device_info", str(body, "device_info"), "notify_url", str(body, "notify_url"),
                "nonce_str", nonce, "timeStamp", timeStamp, "prepay_id", prepayId, "packages", "Sign=WXPay",
                "signType", "MD5", "paySign", wxSign(signed), "out_trade_no", payment.payId,
                "kstar_apppayid", payment.payId, "charge_money", yuan, "total_fee", yuan * 100,
                "money", account.balance, "ispay", 0, "userinfoId", String.valueOf(account.id),
                "username", account.userName));
    }

    /** An Alipay order for charge_money yuan, recorded unpaid; "body" is the order text for the SDK. */
    private static void aliForm(Store store, HttpExchange ex, JsonObject body) throws IOException {
        Store.Account account = store.findAccount(str(body, "userinfoId"));
        int yuan = num(body, "charge_money", 0);
        if (account == null || yuan <= 0) {
            json(ex, 200, map("sign", 0, "ispay", 0));
            return;
        }
        Store.Payment payment = newPayment(store, account, 2, yuan);
        String orderInfo = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8"
                + "&notify_url=" + str(body, "notify_url") + "&out_trade_no=" + payment.payId
                + "&total_amount=" + yuan + ".00&subject=账户充值";
        json(ex, 200, map("sign", 1, "type", 2, "body", orderInfo, "out_trade_no", payment.payId,
                "kstar_apppayid", payment.payId, "charge_money", yuan, "total_fee", yuan * 100,
                "notify_url", str(body, "notify_url"), "ispay", 0, "money", account.balance.intValue(),
                "userinfoId", String.valueOf(account.id), "username", account.userName));
    }

    /** The app uploads a recorded form's result once its pay SDK says paid: the form is marked paid and the money added. */
    private static void uploadResult(Store store, HttpExchange ex, JsonObject body) throws IOException {
        String payId = str(body, "kstar_apppayid");
        synchronized (store) {
            for (Store.Payment payment : store.payments) {
                if (payment.payId.equals(payId)) {
                    Store.Account account = store.findAccount(String.valueOf(payment.accountId));
                    if (payment.ispay == 0) {
                        payment.ispay = 1;
                        store.addBalance(account, new BigDecimal(payment.chargeMoney));
                    }
                    json(ex, 200, map("sign", 1, "kstar_apppayid", payId, "ispay", payment.ispay,
                            "money", account.balance));
                    return;
                }
            }
        }
        json(ex, 200, map("sign", 0, "messege", "支付单不存在"));
    }

    // ---- records

    /** The user's finished charges of either generation, newest first. */
    private static void chargeRecords(Store store, HttpExchange ex, JsonObject body) throws IOException {
        Store.Account account = store.findAccount(str(body, "userinfoId"));
        List<Object> list = new ArrayList<>();
        if (account != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            synchronized (store) {
                for (Store.Order order : store.ordersOf(account)) {
                    if (order.status == 0) {
                        list.add(map("terminal_number", order.deviceId, "device_name", order.gunNo + "号枪",
                                "owning_site", order.stationName,
                                "charge_money", order.amount.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                                "end_time", format.format(new Date(order.endTime)),
                                "charge_time", String.valueOf(order.seconds)));
                    }
                }
            }
        }
        json(ex, 200, map("userinfoId", str(body, "userinfoId"), "recordlist", list));
    }

    /** The payments of the user named by out_trade_no, newest first, page p (from 0) of the given size. */
    private static void accountRecords(Store store, HttpExchange ex, JsonObject body) throws IOException {
        Store.Account account = store.findAccount(str(body, "out_trade_no"));
        int page = num(body, "p", 0);
        int size = num(body, "size", 8);
        List<Store.Payment> all = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            if (account != null) {
                for (Store.Payment payment : store.payments) {
                    if (payment.accountId == account.id) {
                        all.add(0, payment);
                    }
                }
            }
            for (int i = page * size; i < Math.min((page + 1) * size, all.size()); i++) {
                Store.Payment payment = all.get(i);
                rows.add(map("id", store.payments.indexOf(payment) + 1, "type", payment.type,
                        "order_number", payment.payId, "kstar_apppayid", payment.payId, "ispay", payment.ispay,
                        "userinfoId", String.valueOf(account.id), "username", account.userName,
                        "addtimes", payment.addTime, "charge_money", payment.chargeMoney, "money", payment.chargeMoney));
            }
        }
        json(ex, 200, map("sign", 1, "p", page, "size", size, "total", all.size(),
                "userinfoId", account == null ? null : String.valueOf(account.id), "apppay_list", rows));
    }

    // ---- helpers

    private static int legacyType(Store.Pile pile) {
        int guns = pile.gunList.size();
        if (pile.type == 2) {
            return guns >= 2 ? 1 : 0;
        }
        return guns >= 4 ? 4 : guns >= 2 ? 3 : 2;
    }

    private static String typeName(int legacyType) {
        return new String[]{"交流单枪", "交流双枪", "直流单枪", "直流双枪", "直流四枪"}[legacyType];
    }

    /** The gun number as the older screens send it: 0 for the gun of a one-gun pile. */
    private static int grabFlag(Store.Pile pile, int gunNo) {
        return pile.gunList.size() == 1 ? 0 : gunNo;
    }

    private static String pileNumber(Store.Pile pile) {
        return String.format("%02d", pile.station.piles.indexOf(pile) + 1);
    }

    private static String wxSign(SortedMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(WX_MCH_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject body, String key, int otherwise) {
        JsonElement e = body.get(key);
        try {
            return e == null || e.isJsonNull() ? otherwise : (int) e.getAsDouble();
        } catch (NumberFormatException | UnsupportedOperationException ignored) {
            return otherwise;
        }
    }

    /** An error answer the older screens parse as TokenResponse: {"status", "messege"}. */
    private static void fail(HttpExchange ex, int status, String why) throws IOException {
        json(ex, status, map("status", status, "messege", why));
    }
}

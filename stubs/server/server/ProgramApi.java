// Stand-in for the app's backend (not served): the program's calls under /app/ (http.WanApi), answered from the Store.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.Http.fail;
import static server.Http.intParam;
import static server.Http.json;
import static server.Http.map;

/**
 * A request that carries a bearer token the store did not issue is answered 401 (the session is
 * lost); login, register and images need none.
 */
public class ProgramApi {

    private static final String[] STATUS_NAMES = {"空闲", "已插枪", "充电中", "充电完成"};

    public static void register(HttpServer server, final Store store) {
        server.createContext("/app/", exchange -> {
            try {
                handle(store, exchange, exchange.getRequestURI().getPath().substring("/app/".length()));
            } catch (RuntimeException e) {
                fail(exchange, 500, String.valueOf(e));
            } finally {
                exchange.close();
            }
        });
    }

    private static void handle(Store store, HttpExchange ex, String path) throws IOException {
        if (path.startsWith("static/")) {
            image(ex, path.substring("static/".length()));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Store.Account user = null;
        if (auth != null && auth.startsWith("Bearer ")) {
            user = store.byToken(auth.substring("Bearer ".length()));
            if (user == null && !path.equals("login") && !path.equals("register")) {
                fail(ex, 401, "登录已失效，请重新登录");
                return;
            }
        }
        if (path.equals("coupon/acquire")) {
            acquire(store, ex);
            return;
        }
        Map<String, String> params = Http.params(ex);
        switch (path) {
            case "login": {
                Store.Account account = store.login(params.get("phone"), params.get("password"));
                if (account == null) {
                    fail(ex, 400, "账号或密码错误");
                } else {
                    json(ex, 200, session(store, account));
                }
                break;
            }
            case "register": {
                String phone = params.get("phone");
                String password = params.get("password");
                if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
                    fail(ex, 400, "手机号和密码不能为空");
                    break;
                }
                Store.Account account = store.addAccount(phone, phone, password);
                if (account == null) {
                    fail(ex, 400, "该手机号已注册");
                } else {
                    json(ex, 200, session(store, account));
                }
                break;
            }
            case "user/account": {
                Store.Account account = store.findAccount(params.get("userId"));
                if (account == null) {
                    fail(ex, 404, "用户不存在");
                } else {
                    json(ex, 200, map("data", map("clubCode", account.clubCode, "amount", account.balance)));
                }
                break;
            }
            case "home/list":
                homeList(store, ex, user);
                break;
            case "station/list":
                stationList(store, ex, params);
                break;
            case "station/rate": {
                Store.Station station = store.findStation(params.get("stationId"));
                if (station == null) {
                    fail(ex, 404, "电站不存在");
                    break;
                }
                Store.Rate rate = store.rates.get(station.rate);
                Map<String, Object> data = map("serviceRate", rate.serviceRate);
                for (int i = 0; i < 10; i++) {
                    data.put("time" + (i + 1), i < rate.times.size() ? rate.times.get(i) : "00:00");
                    data.put("elecPrice" + (i + 1), i < rate.prices.size() ? rate.prices.get(i) : BigDecimal.ZERO);
                }
                json(ex, 200, map("data", data));
                break;
            }
            case "station/comments":
                comments(store, ex, params);
                break;
            case "pile/status": {
                Store.Station station = store.findStation(params.get("stationId"));
                if (station == null) {
                    fail(ex, 404, "电站不存在");
                    break;
                }
                int type = intParam(params, "type", 0);
                List<Object> data = new ArrayList<>();
                for (Store.Pile pile : station.piles) {
                    for (Store.Gun gun : pile.gunList) {
                        if (pile.type == type) {
                            data.add(map("deviceId", pile.deviceId, "deviceGun", gun.gunNo,
                                    "pileStatus", gun.status, "statusName", STATUS_NAMES[gun.status]));
                        }
                    }
                }
                json(ex, 200, map("data", data));
                break;
            }
            case "equip/auth": {
                Store.Pile pile = store.findPile(params.get("equipNo"));
                String message = pile == null ? "设备不存在" : !pile.online ? "设备离线，请选择其他设备"
                        : pile.station.status != Store.STATION_OPEN ? "电站暂停运营" : "设备可用";
                json(ex, 200, map("data", map("pileStatus", pile != null && pile.online ? 1 : 0,
                        "stationStatus", pile == null ? 0 : pile.station.status, "msgStatus", message)));
                break;
            }
            case "pile/realData": {
                Store.Gun gun = store.findGun(params.get("equipNo"), intParam(params, "gunNo", 0));
                if (gun == null) {
                    fail(ex, 404, "设备不存在");
                    break;
                }
                store.tick(gun);
                json(ex, 200, map("data", realData(gun)));
                break;
            }
            case "charging/pileInfo": {
                Store.Pile pile = store.findPile(params.get("pileCode"));
                if (pile == null) {
                    fail(ex, 404, "设备不存在");
                    break;
                }
                json(ex, 200, map("data", map("deviceId", pile.deviceId, "stationName", pile.station.stationName,
                        "pileType", pile.type, "power", pile.power, "elecPrice", store.currentPrice(pile.station),
                        "serviceRate", store.serviceRate(pile.station))));
                break;
            }
            case "charging/startOrStop": {
                Store.Gun gun = store.findGun(params.get("pileCode"), intParam(params, "gunNo", 0));
                Store.Account account = store.findAccount(params.get("userId"));
                int type = intParam(params, "type", 0);
                String why = gun == null ? "设备不存在" : account == null ? "用户不存在"
                        : type == 1 ? store.startCharge(account, gun)
                        : type == 2 ? store.stopCharge(account, gun, params.get("orderNo")) : "未知的操作";
                json(ex, 200, why == null
                        ? map("code", 200, "message", type == 1 ? "启动成功" : "停止成功", "orderNum", gun.lastOrderNum)
                        : map("code", 400, "message", why));
                break;
            }
            case "charging/orderInfo": {
                Store.Order order = store.findOrder(params.get("orderNum"));
                if (order == null) {
                    fail(ex, 404, "订单不存在");
                } else {
                    json(ex, 200, map("data", orderRow(order)));
                }
                break;
            }
            case "order/list": {
                Store.Account account = store.findAccount(params.get("clubCode"));
                List<Store.Order> all = account == null ? new ArrayList<Store.Order>() : store.ordersOf(account);
                List<Object> rows = new ArrayList<>();
                for (Store.Order order : page(all, intParam(params, "pageNum", 1), intParam(params, "pageSize", 10))) {
                    rows.add(orderRow(order));
                }
                json(ex, 200, map("total", all.size(), "rows", rows));
                break;
            }
            case "coupon/templates": {
                List<Object> list = new ArrayList<>();
                for (Store.CouponTemplate template : store.couponTemplates) {
                    if (template.deadline > System.currentTimeMillis()) {
                        list.add(coupon(template));
                    }
                }
                json(ex, 200, list);
                break;
            }
            case "coupon/received":
            case "coupon/list": {
                Store.Account account = store.findAccount(params.get("userId"));
                if (account == null) {
                    fail(ex, 404, "用户不存在");
                    break;
                }
                int status = intParam(params, "status", -1);
                List<Object> list = new ArrayList<>();
                for (Store.Claim claim : store.claimsOf(account)) {
                    Store.CouponTemplate template = store.findTemplate(claim.templateId);
                    if (path.equals("coupon/received")) {
                        list.add(map("templateId", String.valueOf(claim.templateId), "couponNo", claim.couponNo));
                    } else if (claim.status == status && template.deadline > System.currentTimeMillis()) {
                        Map<String, Object> item = coupon(template);
                        item.put("couponNo", claim.couponNo);
                        list.add(item);
                    }
                }
                json(ex, 200, list);
                break;
            }
            default:
                fail(ex, 404, "没有这个接口: " + path);
        }
    }

    private static Map<String, Object> session(Store store, Store.Account account) {
        return map("id", account.id, "userName", account.userName,
                "token", map("access_token", store.issueToken(account), "refresh_token", store.issueToken(account)));
    }

    private static void homeList(Store store, HttpExchange ex, Store.Account user) throws IOException {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/app/static/";
        List<Object> head = new ArrayList<>();
        for (String banner : store.banners) {
            head.add(map("image", host + banner));
        }
        List<Object> list = new ArrayList<>();
        for (Store.News news : store.news) {
            list.add(map("title", news.title, "content", news.content,
                    "image", news.image.isEmpty() ? "" : host + news.image, "saveTime", news.saveTime));
        }
        json(ex, 200, map("data", map("head", head, "list", list,
                "userId", user == null ? 0 : user.id, "pileNum", store.pileCount())));
    }

    private static void stationList(Store store, HttpExchange ex, Map<String, String> params) throws IOException {
        String name = params.get("stationName");
        List<Store.Station> found = new ArrayList<>();
        for (Store.Station station : store.stations) {
            if (name == null || station.stationName.contains(name)) {
                found.add(station);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Station station : page(found, intParam(params, "pageNum", 1), intParam(params, "pageSize", 10))) {
            int[] total = new int[3];
            int[] idle = new int[3];
            for (Store.Pile pile : station.piles) {
                for (Store.Gun gun : pile.gunList) {
                    total[pile.type]++;
                    if (gun.status != 2) {
                        idle[pile.type]++;
                    }
                }
            }
            double price = store.currentPrice(station).add(store.serviceRate(station)).doubleValue();
            rows.add(map("stationId", station.stationId, "stationName", station.stationName,
                    "stationAddressDetail", station.address, "latitude", station.latitude, "longitude", station.longitude,
                    "dcStationPrice", total[1] > 0 ? price : 0, "acStationPrice", total[2] > 0 ? price : 0,
                    "dcTotalCount", total[1], "dcNotRunningCount", idle[1],
                    "acTotalCount", total[2], "acNotRunningCount", idle[2]));
        }
        json(ex, 200, map("total", found.size(), "rows", rows));
    }

    private static void comments(Store store, HttpExchange ex, Map<String, String> params) throws IOException {
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (comment.stationId.equals(params.get("stationId"))) {
                found.add(comment);
            }
        }
        found.sort((a, b) -> Long.compare(b.saveTime, a.saveTime));
        json(ex, 200, map("total", found.size(),
                "rows", page(found, intParam(params, "pageNum", 1), intParam(params, "pageSize", 10))));
    }

    private static void acquire(Store store, HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(Http.body(ex)).getAsJsonObject();
        Store.Account account = store.findAccount(request.get("userId").getAsString());
        Store.CouponTemplate template = store.findTemplate(
                request.getAsJsonObject("templateSDK").get("id").getAsInt());
        if (account == null || template == null) {
            fail(ex, 404, account == null ? "用户不存在" : "优惠券不存在");
            return;
        }
        Store.Claim claim = store.claim(account, template);
        if (claim == null) {
            fail(ex, 400, "已领取过该优惠券");
        } else {
            json(ex, 200, map("couponNo", claim.couponNo, "templateId", String.valueOf(template.id), "userId", account.id));
        }
    }

    private static Map<String, Object> realData(Store.Gun gun) {
        Store.Order order = gun.order;
        boolean charging = gun.status == 2;
        double volts = gun.pile.type == 1 ? 400.0 : 220.0;
        return map("pileStatus", gun.status, "prepaidCard", charging ? order.clubCode : "",
                "deviceId", gun.pile.deviceId, "deviceGun", gun.gunNo, "orderNum", gun.lastOrderNum,
                "chargeCur", charging ? Math.round(gun.pile.power * 10000.0 / volts) / 10.0 : 0.0,
                "chargeVol", charging ? volts : 0.0,
                "chargeElec", charging ? order.elec.setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO,
                "chargeAmount", charging ? order.amount.setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO,
                "chargeTime", charging ? order.seconds : 0);
    }

    private static Map<String, Object> orderRow(Store.Order order) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return map("orderNum", order.orderNum, "orderStatus", order.status, "stationName", order.stationName,
                "deviceId", order.deviceId, "deviceGun", order.gunNo,
                "chargeElec", order.elec.setScale(2, RoundingMode.HALF_UP),
                "chargeAmount", order.amount.setScale(2, RoundingMode.HALF_UP), "chargeTime", order.seconds,
                "chargeStartTime", format.format(new Date(order.startTime)),
                "chargeEndTime", order.status == 0 ? format.format(new Date(order.endTime)) : "",
                "cardType", order.cardType);
    }

    private static Map<String, Object> coupon(Store.CouponTemplate template) {
        return map("id", template.id, "desc", template.desc, "category", template.category,
                "rule", map("discount", map("base", template.base), "expiration", map("deadline", template.deadline)));
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size())));
    }

    /** A plain picture, its colour taken from the name, for the banner and news images. */
    private static void image(HttpExchange ex, String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        Http.send(ex, 200, "image/png", out.toByteArray());
    }
}

// Stand-in for the app's backend (not served): the in-memory state both generations' APIs work on, seeded from seed.json.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts, stations with piles and guns, rates, comments, news, coupon templates and claims, orders
 * and session tokens. Gun status: 0 not plugged in, 1 plugged in, 2 charging, 3 charge finished
 * (plug in again). Order status: 0 finished, 1 charging. Each poll of a running charge adds one
 * minute of charging at the pile's power and the price of the current period.
 */
public class Store {

    public static final int STATION_OPEN = 50;
    public static final long STEP_SECONDS = 60;

    public static class Account {
        public int id;
        public String userName;
        public String phone;
        public String password;
        public String clubCode;
        public BigDecimal balance;

        public boolean checkPassword(String password) {
            return this.password.equals(password);
        }
    }

    public static class Rate {
        public List<String> times;          // "HH:mm", ten bounds of nine periods
        public List<BigDecimal> prices;     // energy price per kWh from times[i] to times[i+1]
        public BigDecimal serviceRate;      // per kWh
    }

    public static class Station {
        public String stationId;
        public String stationName;
        public String address;
        public String latitude;
        public String longitude;
        public int status;
        public String rate;
        public List<Pile> piles;
    }

    public static class Pile {
        public String deviceId;
        public int type;                    // 1 DC, 2 AC
        public int power;                   // kW
        public boolean online;
        public List<Integer> guns;          // seed: the guns' first status
        public transient List<Gun> gunList = new ArrayList<>();
        public transient Station station;
    }

    public static class Gun {
        public int gunNo;
        public int status;
        public Order order;                 // the running charge
        public String lastOrderNum = "";
        public Pile pile;
    }

    public static class Order {
        public String orderNum;
        public int accountId;
        public String clubCode;
        public String stationName;
        public String deviceId;
        public int gunNo;
        public int status;
        public long startTime;
        public long endTime;
        public long seconds;
        public BigDecimal elec = BigDecimal.ZERO;
        public BigDecimal amount = BigDecimal.ZERO;
        public int cardType = 113;
    }

    public static class Comment {
        public String stationId;
        public String nickName;
        public int level;
        public String message;
        public String imageUrl;
        public long saveTime;
    }

    public static class News {
        public String title;
        public String content;
        public String image;
        public String saveTime;
    }

    public static class CouponTemplate {
        public int id;
        public String desc;
        public String category;
        public BigDecimal base;
        public long deadline;
    }

    public static class Claim {
        public String couponNo;
        public int userId;
        public int templateId;
        public int status = 1;              // 1 usable
    }

    public static class Payment {           // a recharge of the older generation's pay screen
        public String payId;
        public int accountId;
        public int type;                    // 1 WeChat, 2 Alipay
        public int chargeMoney;             // yuan
        public int ispay;                   // 0 unpaid, 1 paid
        public long addTime;
    }

    public List<Account> accounts = new ArrayList<>();
    public Map<String, Rate> rates = new HashMap<>();
    public List<Station> stations = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<String> banners = new ArrayList<>();
    public List<CouponTemplate> couponTemplates = new ArrayList<>();
    public List<Claim> claims = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public transient Map<String, Account> tokens = new HashMap<>();
    private transient int sequence;

    /**
     * Reads the seed from the class path (server/seed.json), else from stubs/server/server/seed.json
     * under the working directory.
     */
    public static Store load() {
        try {
            InputStream in = Store.class.getResourceAsStream("/server/seed.json");
            if (in == null) {
                in = Files.newInputStream(new File("stubs/server/server/seed.json").toPath());
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Store store = new Gson().fromJson(reader, Store.class);
                store.link();
                return store;
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the stand-in server's seed", e);
        }
    }

    private void link() {
        tokens = new HashMap<>();
        for (Station station : stations) {
            for (Pile pile : station.piles) {
                pile.station = station;
                pile.gunList = new ArrayList<>();
                for (int i = 0; i < pile.guns.size(); i++) {
                    Gun gun = new Gun();
                    gun.gunNo = i + 1;
                    gun.status = pile.guns.get(i);
                    gun.pile = pile;
                    pile.gunList.add(gun);
                }
            }
        }
    }

    // ---- accounts and sessions

    /** The account whose id, phone, user name or club code is the key, or null. */
    public synchronized Account findAccount(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (Account account : accounts) {
            if (key.equals(String.valueOf(account.id)) || key.equals(account.phone)
                    || key.equals(account.userName) || key.equals(account.clubCode)) {
                return account;
            }
        }
        return null;
    }

    /** The account if the key names one and the password is its password, else null. */
    public synchronized Account login(String key, String password) {
        Account account = findAccount(key);
        return account != null && account.checkPassword(password) ? account : null;
    }

    /** A new account with a zero balance, or null if the user name or phone is taken. */
    public synchronized Account addAccount(String userName, String phone, String password) {
        if (findAccount(userName) != null || findAccount(phone) != null) {
            return null;
        }
        Account account = new Account();
        for (Account a : accounts) {
            account.id = Math.max(account.id, a.id + 1);
        }
        account.userName = userName;
        account.phone = phone;
        account.password = password;
        account.clubCode = String.format("8800%08d", account.id);
        account.balance = new BigDecimal("0.00");
        accounts.add(account);
        return account;
    }

    public synchronized void addBalance(Account account, BigDecimal money) {
        account.balance = account.balance.add(money).setScale(2, RoundingMode.HALF_UP);
    }

    /** A new access token for the account. */
    public synchronized String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** The account the token was issued to, or null. */
    public synchronized Account byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    // ---- stations, piles, guns and rates

    public synchronized Station findStation(String stationId) {
        for (Station station : stations) {
            if (station.stationId.equals(stationId)) {
                return station;
            }
        }
        return null;
    }

    public synchronized Pile findPile(String deviceId) {
        for (Station station : stations) {
            for (Pile pile : station.piles) {
                if (pile.deviceId.equals(deviceId)) {
                    return pile;
                }
            }
        }
        return null;
    }

    public synchronized Gun findGun(String deviceId, int gunNo) {
        Pile pile = findPile(deviceId);
        if (pile == null || gunNo < 1 || gunNo > pile.gunList.size()) {
            return null;
        }
        return pile.gunList.get(gunNo - 1);
    }

    public synchronized int pileCount() {
        int count = 0;
        for (Station station : stations) {
            count += station.piles.size();
        }
        return count;
    }

    /** The index of the period the time ("HH:mm") falls in. */
    public static int period(Rate rate, String hhmm) {
        int now = Integer.parseInt(hhmm.replace(":", ""));
        for (int i = 0; i < rate.times.size() - 1; i++) {
            int from = Integer.parseInt(rate.times.get(i).replace(":", ""));
            int to = Integer.parseInt(rate.times.get(i + 1).replace(":", ""));
            if (from <= now && now < to) {
                return i;
            }
        }
        return 0;
    }

    /** The energy price of the station's current period. */
    public synchronized BigDecimal currentPrice(Station station) {
        Rate rate = rates.get(station.rate);
        return rate.prices.get(period(rate, new SimpleDateFormat("HH:mm").format(new Date())));
    }

    public synchronized BigDecimal serviceRate(Station station) {
        return rates.get(station.rate).serviceRate;
    }

    // ---- charging

    /** Starts a charge on the gun for the account; null when started, else why not. */
    public synchronized String startCharge(Account account, Gun gun) {
        if (!gun.pile.online || gun.pile.station.status != STATION_OPEN) {
            return "设备暂不可用";
        }
        if (gun.status == 2) {
            return "该枪正在充电中";
        }
        if (gun.status != 1) {
            return "请插枪后再启动充电";
        }
        if (account.balance.signum() <= 0) {
            return "余额不足，请充值";
        }
        Order order = new Order();
        order.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++sequence);
        order.accountId = account.id;
        order.clubCode = account.clubCode;
        order.stationName = gun.pile.station.stationName;
        order.deviceId = gun.pile.deviceId;
        order.gunNo = gun.gunNo;
        order.status = 1;
        order.startTime = System.currentTimeMillis();
        orders.add(order);
        gun.order = order;
        gun.lastOrderNum = order.orderNum;
        gun.status = 2;
        return null;
    }

    /** One more minute of charging on the gun, if it is charging. */
    public synchronized void tick(Gun gun) {
        if (gun.status != 2) {
            return;
        }
        Order order = gun.order;
        Station station = gun.pile.station;
        BigDecimal kwh = new BigDecimal(gun.pile.power * STEP_SECONDS).divide(new BigDecimal(3600), 4, RoundingMode.HALF_UP);
        order.seconds += STEP_SECONDS;
        order.elec = order.elec.add(kwh);
        order.amount = order.amount.add(kwh.multiply(currentPrice(station).add(serviceRate(station))));
    }

    /**
     * Stops the account's charge on the gun (orderNum, if given, must be the running order's); the
     * order is closed and its cost taken from the balance. Null when stopped, else why not.
     */
    public synchronized String stopCharge(Account account, Gun gun, String orderNum) {
        Order order = gun.order;
        if (gun.status != 2 || order == null) {
            return "该枪未在充电";
        }
        if (order.accountId != account.id) {
            return "不能结束他人的充电";
        }
        if (orderNum != null && !orderNum.isEmpty() && !orderNum.equals(order.orderNum)) {
            return "订单号不符";
        }
        order.status = 0;
        order.endTime = System.currentTimeMillis();
        order.elec = order.elec.setScale(2, RoundingMode.HALF_UP);
        order.amount = order.amount.setScale(2, RoundingMode.HALF_UP);
        account.balance = account.balance.subtract(order.amount).setScale(2, RoundingMode.HALF_UP);
        gun.order = null;
        gun.status = 3;
        return null;
    }

    public synchronized Order findOrder(String orderNum) {
        for (Order order : orders) {
            if (order.orderNum.equals(orderNum)) {
                return order;
            }
        }
        return null;
    }

    /** The account's orders, newest first. */
    public synchronized List<Order> ordersOf(Account account) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.accountId == account.id) {
                list.add(0, order);
            }
        }
        return list;
    }

    // ---- coupons

    public synchronized CouponTemplate findTemplate(int id) {
        for (CouponTemplate template : couponTemplates) {
            if (template.id == id) {
                return template;
            }
        }
        return null;
    }

    /** Records the account's claim of the template; null if it was claimed before. */
    public synchronized Claim claim(Account account, CouponTemplate template) {
        for (Claim claim : claimsOf(account)) {
            if (claim.templateId == template.id) {
                return null;
            }
        }
        Claim claim = new Claim();
        claim.couponNo = "CP" + account.id + "-" + template.id;
        claim.userId = account.id;
        claim.templateId = template.id;
        claims.add(claim);
        return claim;
    }

    public synchronized List<Claim> claimsOf(Account account) {
        List<Claim> list = new ArrayList<>();
        for (Claim claim : claims) {
            if (claim.userId == account.id) {
                list.add(claim);
            }
        }
        return list;
    }
}

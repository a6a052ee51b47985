// Stand-in for the app's backend behind "http://www.appservice.example" (fc.net.ApiService), which
// can't be had. A small HTTP server on a loopback port that does the backend's work on its own
// in-memory data and answers in ApiResponse's shape {code (0 = ok), msg, data}. Login and payment
// are plain stand-ins: an order stays unpaid and no member becomes VIP unless a test calls
// markOrderPaid(...) on this object.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** The system property ApiNet reads its base URL from. */
    public static final String URL_PROPERTY = "fastcompre.api.url";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The WeChat app id this backend's pay orders name (WeChat's SDK sends no PayReq without one); a placeholder. */
    public static final String WECHAT_MERCHANT_APP_ID = "wx0000000000000000";

    private static BackendServer running;

    /** One VIP price tier: id, price in fen, days of VIP it buys. */
    public static final class Tier {
        public final int id;
        public final String name;
        public final int amount;
        public final int originalAmount;
        public final int days;

        public Tier(int id, String name, int amount, int originalAmount, int days) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.originalAmount = originalAmount;
            this.days = days;
        }
    }

    public static final class Member {
        public final String memberId;
        public final String openId;
        public final String loginType;
        public volatile String nickname;
        public volatile String headUrl;
        /** VIP expiry in epoch milliseconds; 0 = never VIP. */
        public volatile long vipUntil;

        Member(String memberId, String openId, String loginType) {
            this.memberId = memberId;
            this.openId = openId;
            this.loginType = loginType;
        }

        public boolean isVip() {
            return vipUntil > System.currentTimeMillis();
        }
    }

    public static final class Order {
        public final String orderNo;
        public final String memberId;
        public final int priceId;
        public final String channel;
        public volatile boolean paid;

        Order(String orderNo, String memberId, int priceId, String channel) {
            this.orderNo = orderNo;
            this.memberId = memberId;
            this.priceId = priceId;
            this.channel = channel;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final AtomicInteger memberSeq = new AtomicInteger(10000);
    private final AtomicInteger orderSeq = new AtomicInteger(1);
    private final AtomicInteger passwordSeq = new AtomicInteger(1);
    private final Map<String, Member> membersById = new ConcurrentHashMap<>();
    private final Map<String, Member> membersByOpenId = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, String> passwordsByMd5 = new ConcurrentHashMap<>();
    private final Map<String, Integer> passwordIds = new ConcurrentHashMap<>();
    private final List<Tier> tiers = new ArrayList<>();

    /** What getAppInfo / getFreeCount answer; a test may change them. */
    public volatile boolean showDiscuss = true;
    public volatile boolean showAdvert = true;
    public volatile int freeCount = 1;

    private BackendServer(int port) throws IOException {
        tiers.add(new Tier(1, "月度会员", 1990, 3000, 31));
        tiers.add(new Tier(2, "季度会员", 4990, 9000, 92));
        tiers.add(new Tier(3, "年度会员", 9990, 36000, 366));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /**
     * Starts the stand-in on a free loopback port (or returns the one already running) and points
     * the app at it through the system property {@link #URL_PROPERTY}.
     */
    public static synchronized BackendServer start() throws IOException {
        return start(0);
    }

    public static synchronized BackendServer start(int port) throws IOException {
        if (running == null) {
            BackendServer server = new BackendServer(port);
            server.http.start();
            running = server;
        }
        System.setProperty(URL_PROPERTY, running.url());
        return running;
    }

    /** Stops the running stand-in, if any; the app then falls back to its own URL. */
    public static synchronized void stopRunning() {
        if (running != null) {
            running.stop();
        }
    }

    public static synchronized BackendServer running() {
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        if (running == this) {
            running = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- a test's own calls ----

    /** Marks an order paid and extends its member's VIP by the tier's days; false if unknown. */
    public boolean markOrderPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            return false;
        }
        synchronized (order) {
            if (!order.paid) {
                order.paid = true;
                Member member = membersById.get(order.memberId);
                Tier tier = tier(order.priceId);
                long from = Math.max(System.currentTimeMillis(), member.vipUntil);
                member.vipUntil = from + tier.days * DAY_MILLIS;
            }
        }
        return true;
    }

    public Member member(String memberId) {
        return memberId == null ? null : membersById.get(memberId);
    }

    public Member memberByOpenId(String openId) {
        return openId == null ? null : membersByOpenId.get(openId);
    }

    public Order order(String orderNo) {
        return orderNo == null ? null : orders.get(orderNo);
    }

    public List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public String password(String fileMd5) {
        return passwordsByMd5.get(fileMd5);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(readBody(exchange.getRequestBody()), params);
            String path = exchange.getRequestURI().getPath();
            String call = path.substring(path.lastIndexOf('/') + 1);
            reply = answer(call, params);
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String call, Map<String, String> p) {
        switch (call) {
            case "wx_login": {
                String code = p.get("code");
                if (isEmpty(code)) {
                    return error(1, "missing code");
                }
                // The WeChat sign-in code stands for the user's WeChat identity here.
                return ok(loginBean(findOrCreate("wx_" + code, "wx", null, null)));
            }
            case "qq_login": {
                String openid = p.get("openid");
                if (isEmpty(openid) || isEmpty(p.get("accessToken"))) {
                    return error(1, "missing openid or accessToken");
                }
                return ok(loginBean(findOrCreate(openid, "qq", p.get("nickname"), p.get("figureurl_qq_1"))));
            }
            case "getAppInfo": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("aBoolean", showDiscuss);
                info.put("aBooleanAd", showAdvert);
                info.put("aBooleanAgreement", false);
                info.put("aBooleanForceUpdate", false);
                info.put("aBooleanView", false);
                info.put("aBooleanVip", false);
                info.put("appId", 1);
                info.put("forceUpdateDesc", false);
                info.put("functionName", "");
                info.put("packageName", nonNull(p.get("packageName")));
                info.put("versionNumber", nonNull(p.get("versionNumber")));
                return ok(info);
            }
            case "getFreeCount": {
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("functionName", "");
                count.put("giftTimes", 0);
                count.put("id", 1);
                count.put("packageName", nonNull(p.get("packageName")));
                count.put("times", freeCount);
                count.put("versionNumber", "");
                count.put("videoTimes", 0);
                count.put("responseTimestamp", System.currentTimeMillis());
                return ok(count);
            }
            case "getPriceList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Tier tier : tiers) {
                    Map<String, Object> price = new LinkedHashMap<>();
                    price.put("amount", tier.amount);
                    price.put("appDesc", tier.days + "天");
                    price.put("appleProductId", "");
                    price.put("discount", tier.amount / (double) tier.originalAmount);
                    price.put("discountDesc", "");
                    price.put("discountPriceDesc", "");
                    price.put("id", tier.id);
                    price.put("name", tier.name);
                    price.put("originalPrice", tier.originalAmount / 100.0);
                    price.put("originalPriceDesc", "￥" + tier.originalAmount / 100.0);
                    price.put("select", false);
                    list.add(price);
                }
                return ok(list);
            }
            case "getVipMember": {
                Member member = member(p.get("memberId"));
                if (member == null) {
                    return error(1, "member not found");
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("isVIP", member.isVip());
                user.put("memberId", member.memberId);
                user.put("needWxLogin", false);
                user.put("openId", member.openId);
                user.put("v_t", member.vipUntil);
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("openid", member.openId);
                wx.put("nickname", member.nickname);
                wx.put("headimgurl", member.headUrl);
                user.put("wx", wx);
                return ok(user);
            }
            case "Ali_Pay":
            case "Wechat_pay": {
                Member member = member(p.get("memberId"));
                Tier tier = tier(parseInt(p.get("priceId")));
                if (member == null) {
                    return error(1, "member not found");
                }
                if (tier == null) {
                    return error(1, "price not found");
                }
                String orderNo = String.format("FC%08d", orderSeq.getAndIncrement());
                orders.put(orderNo, new Order(orderNo, member.memberId, tier.id, call));
                Map<String, Object> order = new LinkedHashMap<>();
                if (call.equals("Ali_Pay")) {
                    // The order string holds only these three fields, with no app id and no
                    // signature, while a real Alipay app-payment order string also carries the app
                    // id, method and other fields and must be signed by the merchant for the
                    // Alipay SDK to accept it.
                    order.put("order_info", "out_trade_no=" + orderNo + "&total_amount=" + tier.amount / 100.0
                            + "&subject=" + tier.name);
                } else {
                    Map<String, Object> info = new LinkedHashMap<>();
                    // This sign is only the hex of a Java String hash of the order number and
                    // amount, and partnerid and prepayid are made up, whereas WeChat Pay checks a
                    // pay request's sign against the merchant key and expects a prepay id that
                    // WeChat Pay itself issued.
                    info.put("sign", Integer.toHexString((orderNo + tier.amount).hashCode()));
                    info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    info.put("noncestr", Integer.toHexString(orderNo.hashCode()));
                    info.put("partnerid", "0000000000");
                    info.put("prepayid", "prepay_" + orderNo);
                    info.put("packageX", "Sign=WXPay");
                    info.put("appid", WECHAT_MERCHANT_APP_ID);
                    order.put("order_info", info);
                }
                order.put("order_no", orderNo);
                return ok(order);
            }
            case "QueryOrder": {
                Order order = order(p.get("orderNo"));
                if (order == null || !order.memberId.equals(p.get("memberId"))) {
                    return error(1, "order not found");
                }
                if (!order.paid) {
                    return error(2, "order not paid");
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("v_t", membersById.get(order.memberId).vipUntil);
                result.put("m_id", order.memberId);
                return ok(result);
            }
            case "AddFileMd5": {
                String md5 = p.get("fileMd5");
                if (isEmpty(md5) || isEmpty(p.get("password"))) {
                    return error(1, "missing fileMd5 or password");
                }
                passwordsByMd5.put(md5, p.get("password"));
                passwordIds.computeIfAbsent(md5, k -> passwordSeq.getAndIncrement());
                return ok(md5);
            }
            case "QueryFileMd5": {
                String md5 = p.get("fileMd5");
                String password = md5 == null ? null : passwordsByMd5.get(md5);
                if (password == null) {
                    return error(1, "password not found");
                }
                Map<String, Object> pass = new LinkedHashMap<>();
                pass.put("fileMd5", md5);
                pass.put("id", passwordIds.get(md5));
                pass.put("password", password);
                return ok(pass);
            }
            default:
                return error(404, "unknown call " + call);
        }
    }

    private Member findOrCreate(String openId, String loginType, String nickname, String headUrl) {
        Member member = membersByOpenId.computeIfAbsent(openId, k -> {
            Member created = new Member(String.valueOf(memberSeq.getAndIncrement()), k, loginType);
            membersById.put(created.memberId, created);
            return created;
        });
        if (nickname != null) {
            member.nickname = nickname;
        }
        if (headUrl != null) {
            member.headUrl = headUrl;
        }
        return member;
    }

    private Map<String, Object> loginBean(Member member) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("memberId", member.memberId);
        bean.put("openId", member.openId);
        bean.put("nickname", member.nickname);
        bean.put("headimgurl", member.headUrl);
        bean.put("isVIP", member.isVip());
        bean.put("v_t", member.vipUntil);
        return bean;
    }

    private Tier tier(int id) {
        for (Tier tier : tiers) {
            if (tier.id == id) {
                return tier;
            }
        }
        return null;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", "ok");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", null);
        return reply;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

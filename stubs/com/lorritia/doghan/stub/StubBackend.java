/* Stand-in for the app's backend (the real server can't be had here): a small in-memory HTTP server,
   seeded from seed.json next to this class, that answers every path HttpUtils calls with the
   envelope HttpUtils.requestNetWork reads, and serves the placeholder files under media/.
   Tests and the start example start and stop it in-process. */
package com.lorritia.doghan.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubBackend {

    public static class User {
        public String phone, nickName, headImgUrl, userUniqueCode;
        public boolean vip;
        public final List<Integer> collected = new ArrayList<>(); // media ids, in collect order
        public final List<Message> messages = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
    }

    public static class Message {
        public int msgId;
        public String msgTitle, msgContent;
    }

    public static class Order {
        public String orderNo;
        public int productId, payType;
        public double amount;
        public boolean paid; // stays false: no payment service here
    }

    public static class Media {
        public int id, mediaType; // 1 video feed, 2 expression, 3 wallpaper
        public String mediaUrl, mediaTitle, firstScreenUrl;
        public boolean haveAd;
    }

    public static class Moment {
        public int mId, isImgMoment, momentLikes, momentComments, isVip;
        public String momentContent, imgList, userUniqueCode, nickName, headImgUrl;
        public long createTime;
    }

    public static class Product {
        public int productId;
        public String productName;
        public double productPrice, productOldPrice;
    }

    public static class Version {
        public int versionCode;
        public String apkUrl;
    }

    public static class Feedback {
        public String content, contactPhone;
    }

    public static class Device {
        public String uuid, appVersionCode, channelCode;
    }

    private static class Seed {
        String appSecretKey, wxAppId, wxMchId, newUserHeadImgUrl;
        Map<String, String> options;
        List<Version> versions;
        List<Message> newUserMessages;
        Map<Integer, List<Product>> productPages;
        List<Media> media;
        List<Moment> moments;
    }

    // Paths that need a valid AuthorizeCode header.
    private static final List<String> LOGIN_PATHS = Arrays.asList(
            "/api/app/user/account/info", "/api/app/collect/media/create", "/api/app/collect/media/list",
            "/api/base/message/list", "/api/base/message/del", "/api/base/message/delAll",
            "/api/app/pay/createOrder");
    // Fields holding relative URLs (imgList: comma-separated) that get the server's own url.
    private static final List<String> URL_FIELDS = Arrays.asList(
            "mediaUrl", "firstScreenUrl", "headImgUrl", "imgList", "apkUrl");

    // State, read and changed by tests directly. Requests are answered under this object's lock.
    public final Map<String, User> users = new LinkedHashMap<>();     // by phone
    public final Map<String, String> tokens = new LinkedHashMap<>();  // loginToken -> phone
    public final Map<String, Device> devices = new LinkedHashMap<>(); // by uuid
    public final List<Feedback> feedback = new ArrayList<>();
    public final Map<String, String> options;                        // ENABLE_AD etc.
    public final List<Version> versions;
    public final List<Media> media;
    public final List<Moment> moments;
    public final Map<Integer, List<Product>> products;               // by product/list page

    private final Seed seed;
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Random random = new Random();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private int nextMsgId = 1, nextUserNo = 1, nextOrderNo = 1;
    private HttpServer server;

    private StubBackend() {
        InputStream in = StubBackend.class.getResourceAsStream("seed.json");
        seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        options = new LinkedHashMap<>(seed.options);
        versions = new ArrayList<>(seed.versions);
        media = new ArrayList<>(seed.media);
        moments = new ArrayList<>(seed.moments);
        products = new LinkedHashMap<>(seed.productPages);
    }

    /** Starts a fresh backend on a free loopback port. */
    public static StubBackend start() {
        return start(0);
    }

    /**
     * Starts a fresh backend and points HttpUtils.BASE_URL at it. Call it before HttpUtils loads.
     * BASE_URL is read once per class load, so a later call reuses the port already in the
     * property (stop the previous backend first).
     */
    public static StubBackend startForApp() {
        String prev = System.getProperty("doghan.baseUrl", "");
        String prefix = "http://127.0.0.1:";
        StubBackend backend = start(prev.startsWith(prefix) ? Integer.parseInt(prev.substring(prefix.length())) : 0);
        System.setProperty("doghan.baseUrl", backend.url());
        return backend;
    }

    private static StubBackend start(int port) {
        StubBackend backend = new StubBackend();
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for that phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Creates the user on first login and returns a fresh loginToken mapped to it. */
    public synchronized String login(String phone) {
        if (!users.containsKey(phone)) {
            User user = new User();
            user.phone = phone;
            user.nickName = "萌宠用户" + phone.substring(phone.length() - 4);
            user.headImgUrl = seed.newUserHeadImgUrl;
            user.userUniqueCode = "U" + (200000 + nextUserNo++);
            for (Message template : seed.newUserMessages) {
                Message m = new Message();
                m.msgId = nextMsgId++;
                m.msgTitle = template.msgTitle;
                m.msgContent = template.msgContent;
                user.messages.add(m);
            }
            users.put(phone, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/media/")) {
            serveFile(ex, path.substring("/media/".length()));
            return;
        }
        JsonObject answer;
        try {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                answer = answer(path, body, ex.getRequestHeaders().getFirst("AuthorizeCode"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail(500, "服务器异常");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body, String token) {
        if (!signOk(body)) return fail(500, "签名错误");
        User user = token == null ? null : users.get(tokens.get(token));
        if (LOGIN_PATHS.contains(path) && user == null) return fail(401, "请先登录");
        switch (path) {
            case "/api/app/regist/registDevice": {
                Device d = new Device();
                d.uuid = String.valueOf(str(body, "uuid"));
                d.appVersionCode = str(body, "appVersionCode");
                d.channelCode = str(body, "channelCode");
                devices.put(d.uuid, d);
                return ok("设备注册成功", JsonNull.INSTANCE);
            }
            case "/api/app/version/update": {
                Version latest = null;
                for (Version v : versions) {
                    if (latest == null || v.versionCode > latest.versionCode) latest = v;
                }
                if (latest == null) return fail(500, "暂无版本信息");
                return ok("获取成功", out(latest));
            }
            case "/api/app/options/list": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> e : options.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("optionKey", e.getKey());
                    o.addProperty("optionValue", e.getValue());
                    list.add(o);
                }
                return ok("获取成功", list);
            }
            case "/api/app/phone/validCode": {
                String phone = str(body, "phone");
                if (phone == null || !phone.matches("1\\d{10}")) return fail(500, "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok("验证码已发送", JsonNull.INSTANCE);
            }
            case "/api/app/phone/login": {
                String phone = str(body, "phone");
                String code = str(body, "code");
                if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return fail(500, "验证码错误");
                smsCodes.remove(phone);
                JsonObject data = new JsonObject();
                data.addProperty("loginToken", login(phone));
                return ok("登录成功", data);
            }
            case "/api/app/user/account/info": {
                JsonObject data = new JsonObject();
                data.addProperty("nickName", user.nickName);
                data.addProperty("phone", user.phone);
                data.addProperty("headImgUrl", user.headImgUrl);
                data.addProperty("userUniqueCode", user.userUniqueCode);
                data.addProperty("vip", user.vip);
                return ok("获取成功", out(data));
            }
            case "/api/app/moment/list":
                return ok("获取成功", records(page(moments, body)));
            case "/api/app/video/list": {
                Integer type = num(body, "type");
                List<Media> list = new ArrayList<>();
                for (Media m : media) {
                    if (m.mediaType == (type == null ? 1 : type)) list.add(m);
                }
                return ok("获取成功", records(page(list, body)));
            }
            case "/api/app/collect/media/create": {
                Media m = findMedia(num(body, "mediaId"));
                if (m == null) return fail(500, "资源不存在");
                if (!user.collected.contains(m.id)) user.collected.add(m.id);
                return ok("收藏成功", JsonNull.INSTANCE);
            }
            case "/api/app/collect/media/list": {
                Integer type = num(body, "mediaType");
                List<Media> list = new ArrayList<>();
                for (Integer id : user.collected) {
                    Media m = findMedia(id);
                    if (m != null && (type == null || m.mediaType == type)) list.add(m);
                }
                return ok("获取成功", out(list));
            }
            case "/api/app/feedback/submit": {
                Feedback f = new Feedback();
                f.content = str(body, "content");
                f.contactPhone = str(body, "contactPhone");
                if (f.content == null || f.content.trim().isEmpty()) return fail(500, "请填写反馈内容");
                feedback.add(f);
                return ok("提交成功", JsonNull.INSTANCE);
            }
            case "/api/base/message/list":
                return ok("获取成功", out(page(user.messages, body)));
            case "/api/base/message/del": {
                Integer msgId = num(body, "msgId");
                for (Message m : user.messages) {
                    if (msgId != null && m.msgId == msgId) {
                        user.messages.remove(m);
                        return ok("删除成功", JsonNull.INSTANCE);
                    }
                }
                return fail(500, "消息不存在");
            }
            case "/api/base/message/delAll":
                user.messages.clear();
                return ok("删除成功", JsonNull.INSTANCE);
            case "/api/app/pay/product/list": {
                List<Product> list = products.get(num(body, "page"));
                return ok("获取成功", out(list == null ? Collections.emptyList() : list));
            }
            case "/api/app/pay/createOrder": {
                Integer payType = num(body, "payType");
                Product p = findProduct(num(body, "productId"));
                if (p == null) return fail(500, "套餐不存在");
                if (payType == null || (payType != 1 && payType != 2)) return fail(500, "不支持的支付方式");
                Order o = new Order();
                o.orderNo = String.format("DH%08d", nextOrderNo++);
                o.productId = p.productId;
                o.payType = payType;
                o.amount = p.productPrice;
                user.orders.add(o);
                JsonObject data = new JsonObject();
                data.addProperty("payType", payType);
                if (payType == 1) {
                    data.addProperty("aliPayContent", "out_trade_no=" + o.orderNo + "&total_amount=" + o.amount
                            + "&subject=" + p.productName);
                } else {
                    data.addProperty("appId", seed.wxAppId);
                    data.addProperty("mchId", seed.wxMchId);
                    data.addProperty("prepayid", "wx" + o.orderNo);
                }
                return ok("下单成功", data);
            }
            default:
                return fail(404, "接口不存在");
        }
    }

    // sign = md5(appKey + timestamp + appSecretKey + str + uuid); a missing uuid was "null" to the app.
    private boolean signOk(JsonObject body) {
        String text = str(body, "appKey") + str(body, "timestamp") + seed.appSecretKey + str(body, "str") + str(body, "uuid");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString().equals(str(body, "sign"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", 200);
        o.addProperty("resStatus", message);
        o.add("data", data);
        return o;
    }

    private JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("errorMsg", message);
        return o;
    }

    private JsonObject records(List<?> list) {
        JsonObject o = new JsonObject();
        o.add("records", out(list));
        return o;
    }

    // To JSON, with relative URLs made absolute against this server.
    private JsonElement out(Object value) {
        JsonElement tree = value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value);
        List<JsonElement> items = new ArrayList<>();
        if (tree.isJsonArray()) {
            for (JsonElement e : tree.getAsJsonArray()) items.add(e);
        } else {
            items.add(tree);
        }
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            for (String field : URL_FIELDS) {
                String rel = str(e.getAsJsonObject(), field);
                if (rel == null || rel.isEmpty()) continue;
                StringBuilder abs = new StringBuilder();
                for (String part : rel.split(",")) {
                    if (abs.length() > 0) abs.append(",");
                    abs.append(part.startsWith("/") ? url() + part : part);
                }
                e.getAsJsonObject().addProperty(field, abs.toString());
            }
        }
        return tree;
    }

    // page is 1-based; numbers may come as JSON numbers or strings.
    private static <T> List<T> page(List<T> all, JsonObject body) {
        Integer page = num(body, "page"), size = num(body, "pageSize");
        int p = page == null || page < 1 ? 1 : page;
        int s = size == null || size < 1 ? 10 : size;
        int from = Math.min((p - 1) * s, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + s, all.size())));
    }

    private Media findMedia(Integer id) {
        for (Media m : media) {
            if (id != null && m.id == id) return m;
        }
        return null;
    }

    private Product findProduct(Integer id) {
        for (List<Product> list : products.values()) {
            for (Product p : list) {
                if (id != null && p.productId == id) return p;
            }
        }
        return null;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer num(JsonObject body, String key) {
        try {
            String s = str(body, key);
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        InputStream in = StubBackend.class.getResourceAsStream("media/" + name);
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        in.close();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, buf.size());
        try (OutputStream out = ex.getResponseBody()) {
            buf.writeTo(out);
        }
    }
}

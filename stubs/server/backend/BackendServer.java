/*
 * Stand-in for the app's backend: every host the app calls (api.example, api.shop.example, api.service.example,
 * service.example, the history-message host and the ip138 lookup) answered by one local HTTP server, routed by
 * path. It keeps users, tokens, SMS codes, notice read state, orders, coupons and avatars in memory and loads its
 * catalogue from a JSON seed file ("{base}" in the seed becomes the server's base URL).
 * Replies use the app's wrapper {code, message, body} (data / Body where the entity says so):
 * 200 success, -1 business error, 999 unknown or missing token.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One loopback HTTP server whose routes map is keyed "METHOD path". Handlers run inside
 * synchronized(this), and serveFile, lastSmsCode and user are synchronized methods, so the
 * in-memory maps below are only touched under the instance's lock once the server has started.
 */
public class BackendServer {

    /**
     * A handler returns the whole reply object. Req.Fail and NumberFormatException become JSON
     * replies in serve; any other exception reaches serve's outer catch, which only prints it, so
     * no JSON reply is written for it.
     */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Used to draw the six-digit SMS codes.
     */
    static final SecureRandom RANDOM = new SecureRandom();

    final HttpServer http;
    final String baseUrl;
    public final JsonObject seed;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, JsonObject> users = new HashMap<>();      // telephone -> UserBean
    final Map<String, String> passwords = new HashMap<>();      // telephone -> password
    final Map<String, String> tokens = new HashMap<>();         // token -> telephone
    final Map<String, String> smsCodes = new HashMap<>();       // telephone/smsType -> code
    /**
     * userId -> ids of the notices that user has read; a missing entry means nothing has been
     * read.
     */
    final Map<Integer, Set<Integer>> readNotices = new HashMap<>();
    /**
     * Newest first, because insertOrderInfo inserts at index 0.
     */
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, JsonObject> coupons = new HashMap<>();    // imAccid -> {money, encode}
    final Map<String, String> couponOwners = new HashMap<>();   // encode -> imAccid
    final Map<String, byte[]> uploads = new HashMap<>();        // relative path -> file
    final Map<String, JsonObject> payOrders = new HashMap<>();  // order number -> pre-order
    final Map<Integer, String> cids = new HashMap<>();          // userId -> reported cid
    /**
     * Seed users take ids first, from 1001 up, in seed order; users created at run time follow.
     */
    int nextUserId = 1001, nextOrderId = 1;
    final Map<String, byte[]> images = new HashMap<>();         // image path -> its PNG

    /**
     * Binds only the loopback address; port 0 lets the system pick a free port. The base URL is
     * built from the port actually bound, because the seed text needs it. Routes are registered
     * before the catch-all context, and nothing is served until start() calls http.start().
     */
    BackendServer(int port, Path seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seed = JsonParser.parseString(Files.readString(seedFile, UTF_8).replace("{base}", baseUrl)).getAsJsonObject();
        // Each seed user starts as a copy of the newUser template. The seed's own fields then
        // override it, including id if the seed gives one. The password is moved out of the user
        // JSON into passwords, and isOldUser is forced to 1 so seed users count as existing
        // accounts.
        for (JsonObject s : list("users")) {
            JsonObject u = newUser(s.get("telephone").getAsString());
            s.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
            if (s.has("password")) passwords.put(u.get("telephone").getAsString(), u.remove("password").getAsString());
            u.addProperty("isOldUser", 1);
        }
        routes();
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        BackendServer s = new BackendServer(port, seedFile);
        s.http.start();
        return s;
    }

    /**
     * Gives the port actually bound, also when 0 was asked for.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests: the last SMS code sent to this phone for this smsType and not yet used. */
    public synchronized String lastSmsCode(String phone, int smsType) {
        // Keyed "phone/smsType". The entry is removed once useCode accepts it, so this gives null
        // after a successful login or registration.
        return smsCodes.get(phone + "/" + smsType);
    }

    /** For tests: the stored user (UserBean fields) of this phone, or null. */
    public synchronized JsonObject user(String phone) {
        return users.get(phone);
    }

    public static void main(String[] args) throws IOException {
        // args[0] is the seed file and the optional args[1] the port (default 0, any free port).
        // The base URL is printed so a calling script can read where the server listens.
        BackendServer s = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, Path.of(args[0]));
        System.out.println(s.baseUrl());
    }

    // ---- transport

    void serve(HttpExchange ex) throws IOException {
        // Try-with-resources closes the exchange after the reply, on every path including the 404s
        // and thrown exceptions.
        try (ex) {
            Req r = new Req(ex);
            // Lookup needs an exact "METHOD path" match. Anything unmatched, including POSTs to
            // unknown paths, goes to serveFile.
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null) {
                serveFile(ex, r);
                return;
            }
            JsonObject out;
            synchronized (this) {
                try {
                    out = h.handle(r);
                } catch (Req.Fail f) {
                    // A Fail carries its own code: -1 from fail(...) or 999 from me(...).
                    out = reply(f.code, f.getMessage(), "body", null);
                } catch (NumberFormatException e) {
                    // E.g. a non-numeric price in withdraw/apply, where Double.parseDouble throws,
                    // ends as a -1 business error rather than a crash.
                    out = reply(-1, "参数错误", "body", null);
                }
            }
            // Every JSON reply, error or not, goes out with HTTP status 200; success or failure
            // lies only in the wrapper's code.
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Files: uploaded avatars, a solid PNG of its own colour for any other image path, bytes for files/*.apk|mp4, a plain page for any .html path. */
    synchronized void serveFile(HttpExchange ex, Req r) throws Exception {
        // The leading slash is dropped so p matches upload keys such as
        // "upload/avatar/1001-….png".
        String p = r.path.substring(1), lower = p.toLowerCase();
        if (!r.method.equals("GET")) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        } else if (uploads.containsKey(p)) {
            // Stored uploads are checked before the image pattern, so an uploaded avatar wins over
            // a generated placeholder for the same path. Anything not ending in .png is labelled
            // image/jpeg.
            send(ex, 200, lower.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(p));
        } else if (lower.matches(".*\\.(png|jpe?g|gif|webp)")) {
            send(ex, 200, "image/png", image(p));
        } else if (lower.matches("files/.*\\.(apk|mp4)")) { // downloads: generated bytes, 64 KB
            byte[] b = new byte[65536];
            // Seeded with the path's hashCode, so the same path yields the same 64 KB every time.
            new java.util.Random(p.hashCode()).nextBytes(b);
            send(ex, 200, lower.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4", b);
        } else if (lower.endsWith(".html")) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + p + "</h3></body></html>").getBytes(UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    /** A 64x64 PNG of one light colour, hue and saturation taken from the path's MD5, made once per path. */
    byte[] image(String path) throws Exception {
        // Each path is rendered once and cached in images. This runs under serveFile's lock, so
        // the check-then-put cannot race.
        if (!images.containsKey(path)) {
            byte[] d = MessageDigest.getInstance("MD5").digest(path.getBytes(UTF_8));
            // Hue is byte 0 over 256; saturation runs from 0.2 to just under 0.7 via byte 1;
            // brightness is fixed at 0.95. E.g. d[0]=128, d[1]=0 gives hue 0.5 and saturation 0.2.
            int rgb = Color.HSBtoRGB((d[0] & 0xFF) / 256f, 0.2f + (d[1] & 0xFF) / 256f * 0.5f, 0.95f);
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(path, out.toByteArray());
        }
        return images.get(path);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The exact length is announced, so the body is sent with a fixed Content-Length.
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    // ---- replies and helpers

    static JsonObject reply(int code, String message, String key, Object payload) {
        // The payload key varies by endpoint ("body", "data" or "Body"). A null payload becomes
        // JSON null, kept in the output by serializeNulls.
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add(key, GSON.toJsonTree(payload));
        return o;
    }

    static JsonObject ok(Object body) {
        return reply(200, "", "body", body);
    }

    static JsonObject ok(String message, Object body) {
        return reply(200, message, "body", body);
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw fail(...)" and the
     * compiler sees the branch end.
     */
    static Req.Fail fail(String message) {
        return new Req.Fail(-1, message);
    }

    static String now() {
        // Local time to the second, ISO form yyyy-MM-ddTHH:mm:ss with no fraction.
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /**
     * A missing key gives an empty list. The elements are the seed's own objects, not copies, so
     * anything a handler changes on them changes the seed; notices() copies each notice before
     * setting status for this reason.
     */
    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonElement seedAt(String key, String sub) {
        // Null when either the key or the sub-key is absent; callers turn null into an error or an
        // empty array.
        JsonObject o = seed.getAsJsonObject(key);
        return o == null || !o.has(sub) ? null : o.get(sub);
    }

    static int id(JsonObject o, String key) {
        // A missing key reads as 0, so a category without parentId counts as top level.
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    static double dbl(JsonObject o, String key) {
        try {
            // Accepts a JSON number or a numeric string such as "12.50"; a missing or unparseable
            // value reads as 0.
            return o.has(key) ? Double.parseDouble(o.get(key).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1-based page (pageIndex, pageSize) of a list; past the end an empty list. */
    static List<JsonObject> page(List<JsonObject> all, Req r, int defSize) {
        // E.g. pageIndex 3, pageSize 10 gives from = 20; with 25 items the page is items 20–24. A
        // pageIndex below 1 is treated as 1, and a pageSize below 1 as 1.
        int size = Math.max(1, r.num("pageSize", defSize)), from = (Math.max(1, r.num("pageIndex", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonObject pageBody(List<JsonObject> all, Req r, int defSize) {
        JsonObject b = new JsonObject();
        // totalRecords counts the whole filtered list, not just the page.
        b.addProperty("totalRecords", all.size());
        b.add("list", GSON.toJsonTree(page(all, r, defSize)));
        return b;
    }

    /** The logged-in user of the request's token header, else 999. */
    JsonObject me(Req r) {
        // A missing token, an unknown one, or one removed by cancellation all end at a null user
        // and so at code 999.
        JsonObject u = r.token == null ? null : users.get(tokens.get(r.token));
        if (u == null) throw new Req.Fail(999, "登录已失效，请重新登录");
        return u;
    }

    /** The logged-in user, who must be the one the given id parameter names (when sent). */
    JsonObject me(Req r, String idParam) {
        JsonObject u = me(r);
        // Only checked when the parameter is sent. E.g. accountId=1002 with a token belonging to
        // user 1001 gives a -1 error.
        if (r.str(idParam) != null && r.num(idParam, 0) != id(u, "id")) throw fail("账号不匹配");
        return u;
    }

    JsonObject newUser(String phone) {
        // Deep-copied so users never share one template object. The new user is stored in users
        // immediately, before any login reply.
        JsonObject u = seed.getAsJsonObject("newUser").deepCopy();
        u.addProperty("id", nextUserId++);
        u.addProperty("telephone", phone);
        // E.g. phone 13800001234 gets the name "用户1234". A phone shorter than four characters is
        // used whole.
        u.addProperty("userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("isOldUser", 0);
        u.addProperty("registerTime", now());
        users.put(phone, u);
        return u;
    }

    /** Issues a fresh token; the reply carries isOldUser as it was, later logins see 1. */
    JsonObject login(JsonObject u, String message) {
        // Each login adds a new 32-hex-character token. Earlier tokens of the same phone stay in
        // the map and remain valid; only the user's token field shows the latest.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("telephone").getAsString());
        u.addProperty("token", token);
        u.addProperty("lastLoginTime", now());
        // The copy is taken before isOldUser is set to 1, so a brand-new user's first login
        // replies 0 and every later one 1.
        JsonObject out = u.deepCopy();
        u.addProperty("isOldUser", 1);
        return ok(message, out);
    }

    boolean useCode(String phone, int smsType, String code) {
        String key = phone + "/" + smsType;
        // A wrong or null code leaves the stored code in place. Keys include the type, so a type-1
        // code never passes for type 2.
        if (code == null || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    int parentOf(int categoryId) {
        // Returns 0 for a top-level category and -1 for an unknown id.
        for (JsonObject c : list("categories")) if (id(c, "id") == categoryId) return id(c, "parentId");
        return -1;
    }

    /**
     * Builds the tree depth-first. Every child is a copy given its own sonList, so the seed's
     * categories are not altered.
     */
    JsonArray categoryTree(int parentId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list("categories")) {
            if (id(c, "parentId") != parentId) continue;
            JsonObject n = c.deepCopy();
            n.add("sonList", categoryTree(id(c, "id")));
            a.add(n);
        }
        return a;
    }

    /** Goods in a category (or its sub-categories; 0 or null = all) whose name or keywords hold the words. */
    List<JsonObject> goods(List<JsonObject> from, int category, String words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : from) {
            int c = id(g, "categoryTypeId");
            // Matches the category itself or its direct parent only. Goods two levels below the
            // requested category are not included.
            if (category != 0 && c != category && parentOf(c) != category) continue;
            // goodsName must be present. The search words are trimmed and matched as a
            // case-sensitive substring of the name and keywords joined; blank or null words apply
            // no filter.
            String text = g.get("goodsName").getAsString() + (g.has("keyWords") ? g.get("keyWords").getAsString() : "");
            if (words != null && !words.isBlank() && !text.contains(words.trim())) continue;
            out.add(g);
        }
        return out;
    }

    JsonObject goodsById(int id) {
        for (JsonObject g : list("goods")) if (id(g, "id") == id) return g;
        throw fail("商品不存在");
    }

    List<JsonObject> notices(int userId, boolean unreadOnly) {
        // Set.of() is only read here, never added to.
        Set<Integer> read = readNotices.getOrDefault(userId, Set.of());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list("notices")) {
            boolean isRead = read.contains(id(n, "id"));
            if (unreadOnly && isRead) continue;
            JsonObject c = n.deepCopy();
            c.addProperty("status", isRead ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    JsonObject order(int accountId, String orderId) {
        // Only the given account's orders are searched, so another user's order id fails as not
        // found.
        for (JsonObject o : orders) if (id(o, "accountId") == accountId && o.get("id").getAsString().equals(orderId)) return o;
        throw fail("订单不存在");
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        // Yields 32 uppercase hex characters.
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02X", x));
        return b.toString();
    }

    void on(String method, String path, Handler h) {
        // Registering the same method and path again replaces the earlier handler.
        routes.put(method + " " + path, h);
    }

    // ---- endpoints

    void routes() {
        // Sign-in, SMS, account (api.example / API_HOST2)
        on("GET", "/api/access/sms/sendSms", r -> {
            String phone = r.need("telephone", "请输入手机号码");
            int type = r.num("smsType", 0);
            // Accepts exactly 11 digits starting with 1.
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
            // Type 1 is the code UpdatePwd consumes and needs a registered phone. Type 2 serves
            // login and registration for any phone.
            if (type != 1 && type != 2) throw fail("短信类型错误");
            if (type == 1 && !users.containsKey(phone)) throw fail("该手机号未注册");
            // Zero-padded, e.g. 42 becomes "000042". A new code replaces any unused one for the
            // same phone and type. Tests read it through lastSmsCode or the printed line.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            smsCodes.put(phone + "/" + type, code);
            System.out.println("[backend] SMS code for " + phone + " (smsType " + type + "): " + code);
            return ok("验证码已发送", null);
        });
        on("POST", "/api/access/user/login", r -> { // SMS code of type 2, or the password (legacy screen)
            String phone = r.need("telephone", "请输入手机号码"), code = r.need("smsCode", "请输入验证码");
            // The smsCode field may carry the password instead. useCode runs first in the
            // condition below, so a matching SMS code is consumed even when the password would
            // also have matched. An unknown phone with a valid code is registered on the spot.
            boolean byPassword = users.containsKey(phone) && code.equals(passwords.get(phone));
            if (!useCode(phone, 2, code) && !byPassword) throw fail("验证码错误");
            return login(users.containsKey(phone) ? users.get(phone) : newUser(phone), "登录成功");
        });
        on("POST", "/api/access/numberAuthentication/login", r -> { // token "gw-<phone>-<random>"
            // E.g. with simPhone "13800001234", the token "gw-13800001234-x7" passes: three
            // dash-separated parts, the literal gw, the seed's SIM phone and a non-empty tail.
            String[] t = r.need("accessToken", "一键登录失败").split("-");
            String sim = seed.get("simPhone").getAsString();
            if (t.length != 3 || !t[0].equals("gw") || !t[1].equals(sim) || t[2].isEmpty()) throw fail("一键登录校验失败");
            return login(users.containsKey(sim) ? users.get(sim) : newUser(sim), "登录成功");
        });
        on("POST", "/Api/User/IsPhoneRegist", r -> {
            if (users.containsKey(r.need("telephone", "请输入手机号码"))) throw fail("该手机号已注册");
            return ok("该手机号可以注册", null);
        });
        on("POST", "/Api/User/Regist", r -> {
            String phone = r.need("telephone", "请输入手机号码"), pwd = r.need("password", "请输入密码");
            if (users.containsKey(phone)) throw fail("该手机号已注册");
            // Registration consumes a type-2 code; a missing smsCode gives null, which useCode
            // rejects.
            if (!useCode(phone, 2, r.str("smsCode"))) throw fail("验证码错误");
            passwords.put(phone, pwd);
            return login(newUser(phone), "注册成功");
        });
        on("POST", "/Api/User/UpdatePwd", r -> {
            String phone = r.need("telephone", "请输入手机号码"), pwd = r.need("password", "请输入新密码");
            if (!users.containsKey(phone)) throw fail("该手机号未注册");
            if (!useCode(phone, 1, r.str("smsCode"))) throw fail("验证码错误");
            passwords.put(phone, pwd);
            return ok("密码修改成功", null);
        });
        on("POST", "/api/access/user/cancellation", r -> {
            JsonObject u = me(r);
            String phone = u.get("telephone").getAsString();
            // The telephone parameter must equal the phone of the token's own account.
            if (!phone.equals(r.str("telephone"))) throw fail("手机号与当前账号不一致");
            users.remove(phone);
            passwords.remove(phone);
            // Removes every token of that phone, so all its sessions then get 999. Orders and read
            // state go too; coupons, uploads and cids are left as they are.
            tokens.values().removeIf(phone::equals);
            orders.removeIf(o -> id(o, "accountId") == id(u, "id"));
            readNotices.remove(id(u, "id"));
            return ok("注销成功", null);
        });
        // Replies with the stored object itself, token field included.
        on("GET", "/api/mine/user/info", r -> ok(me(r)));
        on("POST", "/api/mine/userInfo/update", r -> {
            JsonObject u = me(r);
            u.addProperty("userName", r.need("userName", "请输入用户名"));
            return ok("修改成功", u);
        });
        on("POST", "/api/mine/userAvatar/upload", r -> { // multipart: timestamp, file
            JsonObject u = me(r);
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw fail("请选择图片");
            // The extension is taken from the last dot, dot included, and lowercased; a name
            // without a dot gets ".png". E.g. user 1001 uploading a.JPG is stored at
            // "upload/avatar/1001-<millis>.jpg", which serveFile then serves.
            String name = r.fileNames.get("file"), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
            String path = "upload/avatar/" + id(u, "id") + "-" + System.currentTimeMillis() + ext.toLowerCase();
            uploads.put(path, file);
            u.addProperty("avatar", path);
            JsonObject b = new JsonObject();
            b.addProperty("avatarUrlSuffix", path);
            b.addProperty("uploadResult", true);
            return ok("上传成功", b);
        });
        on("POST", "/api/access/updateUserTiktok", r -> { // (service.example)
            me(r, "accountId").addProperty("tiktok", r.need("tiktok", "请输入抖音账号"));
            return ok("绑定成功", null);
        });
        on("POST", "/api/mine/withdraw/apply", r -> {
            JsonObject u = me(r, "accountId");
            double price = Double.parseDouble(r.need("price", "请输入提现金额"));
            String account = r.need("alipayAccount", "请输入支付宝账号");
            if (price <= 0) throw fail("请输入正确的提现金额");
            // Both withdrawalAmount and balance drop by the price and are stored as two-decimal
            // strings. E.g. 100 minus 30.5 is stored as "69.50".
            if (price > dbl(u, "withdrawalAmount")) throw fail("可提现金额不足");
            u.addProperty("withdrawalAmount", String.format("%.2f", dbl(u, "withdrawalAmount") - price));
            u.addProperty("balance", String.format("%.2f", dbl(u, "balance") - price));
            u.addProperty("alipayAccount", account);
            return ok("提现申请已提交", null);
        });
        // Both statistics routes share one handler and one cid table.
        on("POST", "/Api/toutiao/AndroidcheckMethod", this::regStatistics);
        on("POST", "/Api/kuaishou/AndroidcheckMethod", this::regStatistics);
        on("GET", "/api/general/version/info", r -> ok(seed.get("version")));
        on("GET", "/api/general/config/info", r -> ok(seed.get("config")));
        on("GET", "/ipv4", r -> { // ip138; HttpURLConnection turns it into a POST
            JsonObject o = new JsonObject();
            // Replies with a bare {ip} object, outside the usual code/message wrapper.
            o.addProperty("ip", r.ip);
            return o;
        });
        // The same handler object is also reachable by POST.
        routes.put("POST /ipv4", routes.get("GET /ipv4"));

        // Guide, questionnaire, payment (api.example)
        on("GET", "/api/guideConfig/findByGuidePageSwitch", r -> ok(seed.get("guidePageSwitch")));
        on("GET", "/api/guideConfig/findByPayPageSwitch", r -> ok(seed.get("payPageSwitch"))); // E27
        on("GET", "/api/guideConfig/findByPayPageAmount", r -> ok(seed.get("payPageAmount"))); // E30
        on("GET", "/api/guideConfig/findByType", r -> {
            // The numeric type becomes a string key, e.g. type=2 reads guideConfigs["2"].
            JsonElement c = seedAt("guideConfigs", String.valueOf(r.num("type", 0)));
            if (c == null) throw fail("未找到引导配置");
            return ok(c);
        });
        on("GET", "/api/guideConfig/oldUserFlag", r ->
                ok(String.valueOf(users.containsKey(r.need("phone", "请输入手机号码")))));
        on("GET", "/api/questionnaireConfig/listAll", r -> ok(seed.get("questionnaire")));
        on("POST", "/api/wxPay/unifiedOrder", r -> { // E35: the order number comes as "telephone"
            String orderNo = r.need("telephone", "订单号不能为空");
            JsonObject p = new JsonObject();
            p.addProperty("appid", seed.get("wxAppId").getAsString());
            p.addProperty("partnerid", seed.get("wxPartnerId").getAsString());
            // The prepay id is "wx" followed by 32 hex characters; the noncestr is the first 16
            // hex characters of another UUID; the timestamp is in seconds.
            p.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("packageValue", "Sign=WXPay");
            // Sign is the uppercase MD5 of the fields in alphabetical key order as key=value
            // joined by '&', with packageValue appearing under the name package.
            p.addProperty("sign", md5("appid=" + p.get("appid").getAsString() + "&noncestr=" + p.get("noncestr").getAsString()
                    + "&package=Sign=WXPay&partnerid=" + p.get("partnerid").getAsString() + "&prepayid="
                    + p.get("prepayid").getAsString() + "&timestamp=" + p.get("timestamp").getAsString()));
            // A second call with the same order number replaces the stored pre-order.
            payOrders.put(orderNo, p);
            return ok(p);
        });
        on("GET", "/api/mine/tool/list", r -> { // E31: type 1 my-page menus, type 2 pay links
            me(r);
            // The numeric type becomes a string key of the seed's menus; an unknown type gives an
            // empty array, not an error.
            JsonElement m = seedAt("menus", String.valueOf(r.num("type", 0)));
            return ok(m == null ? new JsonArray() : m);
        });

        // Customer service and coupons (AppConfig.baseUrl)
        on("POST", "/Im/getIdentity", r -> {
            me(r);
            return reply(200, "", "data", seed.get("identity"));
        });
        on("POST", "/Im/distribute", r -> distribute(r, "serviceList"));
        on("POST", "/AfterSalesIm/distribute", r -> distribute(r, "afterServiceList"));
        on("POST", "/imCoupon/receive/coupon", r -> { // empty encode asks for the account's coupon
            me(r);
            // An absent encode is treated as empty after trimming.
            String accid = r.str("imAccid"), code = r.str("encode") == null ? "" : r.str("encode").trim();
            // With an empty code this only looks up: the coupon held by imAccid, or null when
            // there is none.
            if (code.isEmpty()) return reply(200, "", "data", accid == null ? null : coupons.get(accid));
            if (accid == null || accid.isBlank()) throw fail("请先登录客服账号");
            JsonObject found = null;
            // If several seed coupons share a code, the last one wins.
            for (JsonObject c : list("coupons")) if (c.get("encode").getAsString().equals(code)) found = c;
            if (found == null) throw fail("优惠券码不存在");
            // A code claimed by another account is refused, while the same account may claim it
            // again. Claiming a second code replaces the account's coupon, but the first code
            // stays owned in couponOwners.
            if (couponOwners.containsKey(code) && !accid.equals(couponOwners.get(code))) throw fail("该优惠券已被领取");
            couponOwners.put(code, accid);
            coupons.put(accid, found);
            return reply(200, "领取成功", "data", found);
        });

        // Catalogue (api.shop.example)
        on("GET", "/api/application/query/list", r -> {
            me(r);
            JsonObject b = new JsonObject();
            b.add("list", seed.get("apps"));
            return ok(b);
        });
        on("GET", "/api/home/banner/list", r -> {
            me(r);
            return ok(seed.get("banners"));
        });
        on("GET", "/api/home/goodsCategory/list", r -> { // top=1 the categories marked isTop, else top level
            me(r);
            boolean top = r.num("top", 0) == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list("categories"))
                if (top ? c.has("isTop") && c.get("isTop").getAsBoolean() : id(c, "parentId") == 0) out.add(c);
            return ok(out);
        });
        on("POST", "/api/home/goodsRecommend/list", r -> { // JSON: pageIndex, pageSize, keyWords, type (category)
            me(r);
            List<JsonObject> rec = new ArrayList<>();
            // The recommend array holds goods ids in display order; one unknown id makes the whole
            // request fail.
            for (JsonElement id : seed.getAsJsonArray("recommend")) rec.add(goodsById(id.getAsInt()));
            return ok(pageBody(goods(rec, r.num("type", 0), r.str("keyWords")), r, 10));
        });
        on("GET", "/api/goodsSupply/category/list", r -> { // two levels with sonList
            me(r);
            return ok(categoryTree(r.num("parentId", 0)));
        });
        on("GET", "/api/goodsSupply/filterConfig/list", r -> { // sort options {id, name} (orderType = category, same for all)
            me(r);
            return ok(seed.get("sortOptions"));
        });
        on("POST", "/api/goodsSupply/info/list", r -> { // JSON: pageIndex, pageSize, categoryId, keyWords, orderType, orderFieldValue
            me(r);
            // goods() builds a new list, so sorting it below leaves the seed's order untouched.
            List<JsonObject> found = goods(list("goods"), r.num("categoryId", 0), r.str("keyWords"));
            for (JsonObject o : list("sortOptions")) { // orderType = the chosen sort option's id, orderFieldValue its name
                // Only an option whose id equals orderType and that names a field sorts anything;
                // orderType 0 or no match keeps the seed order. The sort is numeric via dbl and
                // descending when desc is true.
                if (id(o, "id") != r.num("orderType", 0) || !o.has("field")) continue;
                Comparator<JsonObject> c = Comparator.comparingDouble(g -> dbl(g, o.get("field").getAsString()));
                found.sort(o.has("desc") && o.get("desc").getAsBoolean() ? c.reversed() : c);
            }
            return ok(pageBody(found, r, 10));
        });
        on("GET", "/api/home/goods/details", r -> {
            me(r);
            return ok(goodsById(r.num("id", 0)));
        });
        on("GET", "/api/home/goodsColor/list", r -> {
            me(r);
            // Keyed by the goods id as a string; an unknown id gives an empty array.
            JsonElement c = seedAt("colors", String.valueOf(r.num("id", 0)));
            return ok(c == null ? new JsonArray() : c);
        });
        on("POST", "/api/home/goodsComment/list", r -> { // JSON: goodsId, pageIndex, pageSize
            me(r);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : list("comments")) if (id(c, "goodsId") == r.num("goodsId", 0)) found.add(c);
            return ok(pageBody(found, r, 10));
        });
        on("POST", "/api/dsdOrderInfo/insertOrderInfo", r -> { // form goodsId, accountId
            JsonObject u = me(r, "accountId"), g = goodsById(r.num("goodsId", 0));
            // One order per user per goods. A repeat still replies code 200, but with body "0"
            // where a new order gets "1".
            for (JsonObject x : orders) if (id(x, "accountId") == id(u, "id") && id(x, "goodsId") == id(g, "id")) return ok("已领取过该商品", "0");
            JsonObject o = new JsonObject();
            // Ids run DD1, DD2, … and the counter never goes back, even after a cancellation
            // removes orders.
            o.addProperty("id", "DD" + (nextOrderId++));
            o.addProperty("accountId", id(u, "id"));
            o.addProperty("goodsId", id(g, "id"));
            for (String k : new String[]{"goodsName", "afterRollPrice", "preEarned", "commissionRate", "productLink", "videoAddress"})
                o.add(k, g.get(k));
            // Takes goodsSamllImgUrl, spelled as it is in the seed's goods.
            o.add("goodsImg", g.get("goodsSamllImgUrl"));
            o.addProperty("orderStatus", 1);
            o.addProperty("createTime", now());
            orders.add(0, o);
            return ok("领取成功", "1");
        });
        on("GET", "/api/course/type/list", r -> {
            me(r);
            return ok(seed.get("courseTypes"));
        });
        on("GET", "/api/course/info/list", r -> {
            me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list("courses")) if (id(c, "courseTypeId") == r.num("courseTypeId", 0)) out.add(c);
            return ok(out);
        });
        on("GET", "/Api/Tools/GetTools", r -> { // capital Body
            me(r);
            return reply(200, "", "Body", seed.get("tools"));
        });
        on("POST", "/api/mine/keyword/list", r -> { // JSON: pageIndex, pageSize (15), keyword
            me(r);
            String word = r.str("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject k : list("keywords"))
                if (word == null || k.get("name").getAsString().contains(word.trim())) found.add(k);
            JsonObject b = new JsonObject();
            // No totalRecords here, unlike pageBody; the default page size is 15.
            b.add("list", GSON.toJsonTree(page(found, r, 15)));
            return ok(b);
        });

        // Notices (api.shop.example) and chat history (historyMsgUrl)
        on("GET", "/api/notification/query/getNotification", r -> { // userId, pageIndex, pageSize
            // The body is the page list itself, with read status set per notice; there is no
            // wrapper object or total.
            return ok(page(notices(id(me(r, "userId"), "id"), false), r, 10));
        });
        // No paging: every unread notice, each with status 0.
        on("POST", "/api/notification/query/unRead", r -> ok(notices(id(me(r), "id"), true)));
        on("POST", "/api/notification/query/addNotificationRecord", r -> { // form userId, notificationId
            int user = id(me(r, "userId"), "id"), notice = r.num("notificationId", 0);
            // An unknown notice id is an error; marking the same notice twice is harmless because
            // the ids form a set.
            if (list("notices").stream().noneMatch(n -> id(n, "id") == notice)) throw fail("消息不存在");
            readNotices.computeIfAbsent(user, k -> new HashSet<>()).add(notice);
            return ok(null);
        });
        on("POST", "/api/notification/query/operation", r -> { // type 1 marks all read, else the unread count
            int user = id(me(r, "userId"), "id");
            // type 1 marks every seed notice read and replies 0; any other type only counts the
            // unread ones.
            if (r.num("type", 0) == 1) {
                for (JsonObject n : list("notices")) readNotices.computeIfAbsent(user, k -> new HashSet<>()).add(id(n, "id"));
                return ok("清除成功", 0);
            }
            return ok(notices(user, true).size());
        });
        on("POST", "/historyMsg/openApi/customerSee/list", r -> { // JSON: appUserId, content, type, pageIndex, pageSize
            JsonObject u = me(r, "appUserId");
            String content = r.str("content"), type = r.str("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : list("historyMessages")) {
                // Each seed message is serialized, "{phone}" is replaced with the user's
                // telephone, and the result is reparsed, so the seed itself stays unchanged. Each
                // message must carry content and type, since the filters read them as strings.
                JsonObject c = JsonParser.parseString(m.toString().replace("{phone}", u.get("telephone").getAsString())).getAsJsonObject();
                if (content != null && !c.get("content").getAsString().contains(content)) continue;
                if (type != null && !type.equals(c.get("type").getAsString())) continue;
                found.add(c);
            }
            JsonObject d = new JsonObject();
            // The page is nested under data.data.
            d.add("data", GSON.toJsonTree(page(found, r, 10)));
            return reply(200, "", "data", d);
        });

        // Orders (api.service.example)
        on("POST", "/api/dsdOrderInfo/orderInfoList", r -> { // form status (absent = all), accountId, pageIndex, pageSize
            int user = id(me(r, "accountId"), "id"), status = r.num("status", 0);
            List<JsonObject> found = new ArrayList<>();
            // status 0, or none sent, keeps all of the user's orders.
            for (JsonObject o : orders) if (id(o, "accountId") == user && (status == 0 || id(o, "orderStatus") == status)) found.add(o);
            return ok(pageBody(found, r, 10));
        });
        on("POST", "/api/dsdOrderInfo/release", r -> { // form accountId, orderId; status 1 -> 2
            JsonObject o = order(id(me(r, "accountId"), "id"), r.need("orderId", "订单号不能为空"));
            // Only status 1 can move to 2; releasing twice fails.
            if (id(o, "orderStatus") != 1) throw fail("该订单已发布");
            o.addProperty("orderStatus", 2);
            return ok("发布成功", null);
        });
    }

    JsonObject regStatistics(Req r) {
        // This route reads userId without calling me, so it needs no token.
        int user = r.num("userId", 0);
        // The cid ("cid" plus 12 hex characters) is made once per userId; later calls for that
        // user reply the same one.
        cids.computeIfAbsent(user, k -> "cid" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        JsonObject b = new JsonObject();
        b.addProperty("cid", cids.get(user));
        return ok(b);
    }

    /** Assigns one of the identity's customer-service accounts to the user (appUserId). */
    JsonObject distribute(Req r, String listName) {
        me(r);
        JsonArray accounts = seed.getAsJsonObject("identity").getAsJsonArray(listName);
        if (accounts.size() == 0) throw fail("暂无客服");
        // The index is appUserId modulo the list size, e.g. appUserId 7 with 3 accounts picks
        // index 1, so one user always gets the same account.
        return ok(accounts.get(Math.abs(r.num("appUserId", 0)) % accounts.size()).getAsString());
    }
}

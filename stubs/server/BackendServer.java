/*
 * Stand-in for the app's backend (the https://api.server.example/, https://api.example/ ... hosts the
 * Retrofit interfaces name), which can't be had here. A small HTTP server on loopback with its state in
 * memory: accounts registered with an SMS code it generated (and prints, standing in for the SMS
 * gateway) and logged in with phone (or user id) and password, password reset with such a code,
 * third-party (WeChat/QQ openid) accounts, device registration, profiles, follows, blocks and
 * reports, chat settings, the coin wallet, greetings that cost a gift (the gift wall shows them),
 * the gift catalogue, charge products and (unpaid) orders, the home
 * list (each card with its intro video, and the seed's floating ad) and banners (in RichContent's "image" container), the recommended strip, report reasons, a
 * profile's wealth/charm/fans badges, video-answer mode (from callaccept) and bulk-greeting users;
 * blogs with their pictures, likes and comments (the profile's 动态 section and
 * the blog count come from them; a locked one shows its pictures once unlocked for coins), and a new account's welcome red packet, handed out by update.php
 * until opened, which credits its coins. Image paths (.png, .jpg, ...) that hold no upload answer the
 * plain placeholder.png beside the seed. Uploads (avatar, album photos, the intro video,
 * the verification video) with the album, intro video and verification state a profile shows; call
 * prices picked from the seed's rate lists, and feedback. The intimate list (greetings, gifts and follows
 * between two users), the chat phrases, the flat gift list of the chat's strip, a 303 for an
 * unfinished profile and a 202 (with a button to the charge screen) for a greeting without the coins,
 * and the update offer in the config when the app's version (in its User-Agent) is older than the
 * seed's newest. Files live on the image host (https://images.example): uploads, the update's APK (a zip
 * naming the version, as there is no release build) and the placeholder; the server hands their
 * addresses out as its own, so the app's picture loader and downloader reach it.
 * Gifts: the IM stand-in hands each custom message to /im/callback.php, as the IM
 * service's before-send callback does (its own JSON, not the envelope): a gift is booked (coins to the
 * receiver, onto the wall) or refused when coins are short. Payments: each order answers with the
 * Alipay order string or WeChat's pay arguments built from it; the quick-charge list and the VIP
 * products (/pay/huiyuan.php) are served and ordered like the others; nothing is ever paid.
 * Calls: a room whose first minute the caller pays, 202 for too few coins, 207 when the called user
 * takes no calls, the guard score and top gifts; quick match: prices, match rooms, starting, quitting,
 * the invited user's answer. It starts from the seed data in
 * stubs/server/seed.json and answers in the app's ApiResponse envelope (code, info, data).
 * Point the app at it with -Dapi.base=<getBaseUrl()> (see com.dalretec.modellib.net.ApiGenerator).
 * The server stands for one device: the account that logged in last is the session the
 * requests without a user field act for; with no session a request gets 301 (log in again).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Default place of the seed file, relative to the project root. */
    public static final String SEED_PATH = "stubs/server/seed.json";

    static final int OK = 0;
    static final int RELOGIN = 301;
    static final int FAIL = 1;
    /** The host of the pictures and files; the addresses handed out name this server instead. */
    static final String FILE_HOST = "https://images.example";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private HttpServer http;
    /** What image paths that hold no upload answer: a plain PNG shipped beside the seed. */
    private final byte[] placeholder;

    // State, guarded by this.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> vipProducts = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /** Uploaded files (and the update's APK) by their path on the image host. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Devices registered through /sys/init/abc.php. */
    private final Set<String> devices = new LinkedHashSet<>();
    private String sessionUserId;
    private int nextUserId = 100001;
    private int nextOrderId = 1;
    /** Call rooms and quick-match rooms by id; both take their ids from one counter. */
    private final Map<String, CallRoom> callRooms = new LinkedHashMap<>();
    private final Map<String, MatchRoom> matchRooms = new LinkedHashMap<>();
    private int nextRoomId = 1001;
    private long intimacySeq;
    /** The app version the request being answered came from (its User-Agent), "" if none. */
    private String clientVersion = "";

    static class User {
        String userId;
        String mobile;
        String password;
        String nickname;
        int gender;
        String birthday = "";
        String avatar = "";
        String signText = "";
        String city = "";
        String deviceToken = "";
        int setInfo;
        int gold;
        int points;
        /** Coins spent on others (greetings, gifts, calls). */
        int spent;
        int vip;
        int videoRate;
        int audioRate;
        int msgAccept = 1;
        int callAccept = 1;
        int msgCharge;
        long createdAt;
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();
        final Set<String> visitors = new LinkedHashSet<>();
        final Set<String> reportedBy = new LinkedHashSet<>();
        final Map<String, Integer> giftsReceived = new LinkedHashMap<>();
        /** Album photos in order, each as the MediaItem the profile shows. */
        final List<JsonObject> album = new ArrayList<>();
        String introVideo = "";
        String introPicture = "";
        String verifyVideo = "";
        /** 0 none, 1 verified, 2 under review. */
        int videoVerified;
        /** The counter numbers mygrowth.php last answered, to tell how many are new. */
        final Map<String, Integer> seenCounts = new HashMap<>();
        int nextPhotoId = 1;
        /** "type:openid" of a third-party account (wx or qq), else null. */
        String openId;
        /** The service account: reachable by id, never listed. */
        boolean service;
        /** This user's intimate list, by the other user's id. */
        final Map<String, Intimate> intimates = new LinkedHashMap<>();
    }

    public BackendServer() throws IOException {
        this(new File(SEED_PATH));
    }

    public BackendServer(File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.userId = o.get("userid").getAsString();
            u.mobile = str(o, "mobile");
            u.password = md5(str(o, "password"));
            u.nickname = str(o, "nickname");
            u.gender = o.get("gender").getAsInt();
            u.birthday = str(o, "birthday");
            u.avatar = str(o, "avatar");
            u.signText = str(o, "signtext");
            u.city = str(o, "city");
            u.gold = o.has("gold") ? o.get("gold").getAsInt() : 0;
            u.videoRate = o.has("video_rate") ? o.get("video_rate").getAsInt() : 0;
            u.audioRate = o.has("audio_rate") ? o.get("audio_rate").getAsInt() : 0;
            u.setInfo = o.has("setinfo") ? o.get("setinfo").getAsInt() : 0;
            u.service = o.has("service") && o.get("service").getAsBoolean();
            u.createdAt = users.size();
            users.put(u.userId, u);
        }
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            gifts.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            products.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("vip_products")) {
            vipProducts.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        nextUserId = seed.get("first_userid").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("blogs")) {
            addSeedBlog(e.getAsJsonObject());
        }
        JsonObject newest = seed.getAsJsonObject("newest_version");
        files.put(java.net.URI.create(str(newest, "download")).getPath(), apk(str(newest, "version")));
        placeholder = Files.readAllBytes(new File(seedFile.getAbsoluteFile().getParentFile(), "placeholder.png").toPath());
    }

    /** Listens on a free loopback port. */
    public BackendServer start() throws IOException {
        return start(0);
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The value for the app's {@code api.base} setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The SMS code the server sent last to this phone (what a user would read off the message). */
    public synchronized String getVerifyCode(String mobile) {
        return verifyCodes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, params);
            } else if (type != null && type.startsWith("application/json")) {
                params.put("json", new String(body, StandardCharsets.UTF_8));
            }
            String path = exchange.getRequestURI().getPath().trim();
            byte[] file;
            synchronized (this) {
                file = files.get(path);
            }
            if (file == null && path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                file = placeholder;
            }
            if (file != null) {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            synchronized (this) {
                clientVersion = versionOf(exchange.getRequestHeaders().getFirst("User-Agent"));
                reply = dispatch(path, params);
            }
        } catch (ApiException e) {
            reply = envelope(e.code, e.getMessage(), null);
            if (e.fields != null) {
                for (Map.Entry<String, JsonElement> f : e.fields.entrySet()) reply.add(f.getKey(), f.getValue());
            }
        } catch (RuntimeException e) {
            reply = envelope(FAIL, "服务器错误: " + e, null);
        }
        byte[] out = gson.toJson(reply).replace(FILE_HOST, getBaseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject dispatch(String path, Map<String, String> p) {
        switch (path) {
            case "/sys/init.php":
                return ok(appConfig());
            case "/user/verifycode.php":
                return verifyCode(p);
            case "/user/register.php":
                return register(p);
            case "/user/login.php":
                return login(p);
            case "/user/viewinfo.php":
                return viewInfo(p);
            case "/user/update.php":
                return update(p);
            case "/user/banner.php":
                return ok(banner(intParam(p, "pos", 0)));
            case "/nearby/search.php":
                return ok(search(p));
            case "/nearby/search/index_top.php":
                return ok(topSearch(p));
            case "/user/mygrowth.php":
                return ok(growth(session()));
            case "/setting/get.php":
                return ok(chatSetting(session()));
            case "/setting/set.php":
                return setSettings(p);
            case "/pay/myaccount.php":
                return ok(wallet(session()));
            case "/user/addfollow.php":
                return follow(p, true);
            case "/user/delfollow.php":
                return follow(p, false);
            case "/nearby/blocked.php":
                return block(p, true);
            case "/nearby/unblock.php":
                return block(p, false);
            case "/user/accost.php":
                return accost(p);
            case "/gift/usergift.php":
                return ok(userGifts(other(p)));
            case "/gift/giftshop/getGifts.php":
                return ok(giftCategories());
            case "/nearby/report.php":
                return report(p);
            case "/pay/shop.php":
                return ok(productList());
            case "/pay/order.php":
                return order(p);
            // accounts and login
            case "/user/dating_login/reset_passwd.php":
                return resetPassword(p);
            case "/user/openid_login.php":
                return openIdLogin(p);
            case "/sys/init/abc.php":
                return initDevice(p);
            // home, profiles and friends
            case "/nearby/fullscreen/say_hello.php":
                return ok(sayHello(session()));
            // chat and messages
            case "/user/qingmi.php":
                return ok(intimateList(p));
            case "/user/qingmi/delete.php":
                return deleteIntimate(p);
            case "/user/qingmi/clear_unreadmsgnum.php":
                return clearIntimateUnread();
            case "/user/accost/sayhello_list.php":
                return ok(phrases(p));
            case "/gift/giftshop.php":
                return ok(giftShop());
            // calls and quick match
            case "/video/createroom.php":
                return createCallRoom(p);
            case "/video/session.php":
                return callSession(p);
            case "/video/snapshot.php":
                return snapshot(p);
            case "/user/supei/index.php":
                return ok(supeiIndex(session()));
            case "/user/supei/createroom.php":
                return createMatchRoom(p);
            case "/user/supei/start_supei.php":
                return startMatch(p);
            case "/user/supei/quit_supei.php":
                return quitMatch(p);
            case "/user/supei/deal_supei":
                return dealMatch(p);
            // gifts and payments
            case "/im/callback.php":
                return imCallback(p);
            case "/pay/quicklist.php":
                return ok(quickList());
            case "/pay/huiyuan.php":
                return ok(vipRecharge(p));
            // profile and settings
            case "/user/upload.php":
                return uploaded(required(p, "image", "请选择图片"), true);
            case "/user/dating_upload.php":
                return uploaded(required(p, "image", "请选择图片"), false);
            case "/user/upload/image_video.php":
                return uploaded(required(p, "video", "请选择视频"), false);
            case "/user/dating_album_photo/set.php":
                return setAlbum(p);
            case "/video/videoverify.php":
                return videoVerify(p);
            case "/setting/videofeerate.php":
                return ok(feeRates("video", session().videoRate));
            case "/setting/audiofeerate.php":
                return ok(feeRates("audio", session().audioRate));
            case "/setting/setvideofee.php":
                session().videoRate = feeRate("video", str(p, "cid"));
                return ok(new JsonObject());
            case "/setting/setaudiofee.php":
                session().audioRate = feeRate("audio", str(p, "cid"));
                return ok(new JsonObject());
            case "/setting/feedback.php":
                return feedback(p);
            // blogs and red packets
            case "/nearby/blogs.php":
                return ok(blogList(p));
            case "/nearby/blogs/upload.php":
                return blogUpload(p);
            case "/nearby/blogs/add.php":
                return addBlog(p);
            case "/nearby/blogs/detail.php":
                return ok(blogDetail(p));
            case "/nearby/blogs/unlock.php":
                return unlockBlog(p);
            case "/nearby/blogs/praise.php":
                return praiseBlog(p);
            case "/nearby/blogs/comments.php":
                return ok(blogComments(p));
            case "/nearby/blogs/add_comments.php":
                return addComment(p);
            case "/nearby/blogs/delete.php":
                return deleteBlog(p);
            case "/user/getredpacket/openpacket.php":
                return openPacket(p);
            case "/user/getredpacket/getpacketdetails.php":
                return ok(packetDetails(p));
            default:
                throw new ApiException(404, "接口不存在: " + path);
        }
    }

    // ---- accounts ----

    private JsonObject verifyCode(Map<String, String> p) {
        checkSign(p);
        String mobile = required(p, "mobile", "请输入手机号");
        int type = intParam(p, "type", 0);
        boolean registered = findByMobile(mobile) != null;
        if (type == 1 && registered) {
            throw new ApiException(FAIL, "该手机号已注册");
        }
        if (type != 1 && !registered) {
            throw new ApiException(FAIL, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(mobile, code);
        // The server stands in for the SMS gateway too: the message goes to its output.
        System.out.println("SMS to " + mobile + ": verify code " + code);
        return ok(new JsonObject());
    }

    private JsonObject register(Map<String, String> p) {
        checkSign(p);
        String mobile = required(p, "mobile", "请输入手机号");
        String code = p.get("verifycode");
        if (code == null || !code.equals(verifyCodes.get(mobile))) {
            throw new ApiException(FAIL, "验证码错误");
        }
        if (findByMobile(mobile) != null) {
            throw new ApiException(FAIL, "该手机号已注册");
        }
        String password = required(p, "password", "请输入密码");
        verifyCodes.remove(mobile);
        return ok(account(createAccount(mobile, password, str(p, "devicetoken"))));
    }

    /** A new account, as register and the first third-party login make it, logged in on this device. */
    private User createAccount(String mobile, String password, String deviceToken) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.mobile = mobile;
        u.password = password;
        u.nickname = "用户" + u.userId;
        u.deviceToken = deviceToken;
        u.gold = seed.get("welcome_gold").getAsInt();
        u.createdAt = users.size();
        users.put(u.userId, u);
        addWelcomePacket(u);
        sessionUserId = u.userId;
        return u;
    }

    private JsonObject login(Map<String, String> p) {
        checkSign(p);
        String mobile = str(p, "mobile");
        String userId = str(p, "userid");
        User u = !mobile.isEmpty() ? findByMobile(mobile) : users.get(userId);
        if (u == null) {
            throw new ApiException(FAIL, mobile.isEmpty() && userId.isEmpty() ? "请输入手机号" : "该账号未注册");
        }
        if (!u.password.equals(p.get("password"))) {
            throw new ApiException(FAIL, "密码错误");
        }
        if (!str(p, "devicetoken").isEmpty()) {
            u.deviceToken = p.get("devicetoken");
        }
        sessionUserId = u.userId;
        return ok(account(u));
    }

    private JsonObject account(User u) {
        JsonObject a = new JsonObject();
        a.addProperty("userid", u.userId);
        a.addProperty("usersig", md5(u.userId + ":" + u.password));
        a.addProperty("password", u.password);
        a.addProperty("setinfo", u.setInfo);
        a.add("session", appConfig());
        return a;
    }

    private JsonObject viewInfo(Map<String, String> p) {
        String userId = str(p, "userid");
        String userName = str(p, "username");
        User u = !userId.isEmpty() ? users.get(userId) : users.get(userName);
        if (u == null && !userName.isEmpty()) {
            u = findByMobile(userName);
        }
        if (u == null) {
            throw new ApiException(FAIL, "用户不存在");
        }
        User me = sessionUserId == null ? null : users.get(sessionUserId);
        if (me != null && me != u) {
            u.visitors.add(me.userId);
        }
        return ok(profile(u, me));
    }

    private JsonObject update(Map<String, String> p) {
        User u = session();
        if (!str(p, "nickname").isEmpty()) u.nickname = p.get("nickname");
        if (!str(p, "birthday").isEmpty()) u.birthday = p.get("birthday");
        int gender = intParam(p, "gender", 0);
        if (gender == 1 || gender == 2) u.gender = gender;
        if (p.containsKey("signtext")) u.signText = p.get("signtext");
        if (!str(p, "iconurl").isEmpty()) u.avatar = p.get("iconurl");
        if (!str(p, "devicetoken").isEmpty()) u.deviceToken = p.get("devicetoken");
        if (!str(p, "image_video_url").isEmpty()) u.introVideo = p.get("image_video_url");
        if (p.containsKey("video_pictures_url")) u.introPicture = p.get("video_pictures_url");
        // The profile is finished once it has a gender.
        if (u.gender != 0) u.setInfo = 0;
        JsonObject resp = new JsonObject();
        resp.add("session", appConfig());
        resp.add("redpacket", welcomePacket(u));
        return ok(resp);
    }

    private JsonObject profile(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", u.userId);
        o.addProperty("username", u.userId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("birthday", u.birthday);
        o.addProperty("gender", u.gender);
        o.addProperty("age", age(u.birthday));
        o.addProperty("avatar", u.avatar);
        o.addProperty("avatar_l", u.avatar);
        o.addProperty("signtext", u.signText);
        o.addProperty("city", u.city);
        o.addProperty("vip", u.vip);
        o.addProperty("setinfo", u.setInfo);
        o.addProperty("video_rate", u.videoRate);
        o.addProperty("video_rate_text", u.videoRate + "金币/分钟");
        o.addProperty("audio_rate", u.audioRate);
        o.addProperty("audio_rate_text", u.audioRate + "金币/分钟");
        o.addProperty("isfollowed", viewer != null && viewer.following.contains(u.userId) ? 1 : 0);
        o.addProperty("blocked", viewer != null && viewer.blocked.contains(u.userId) ? 1 : 0);
        o.add("album_photo", album(u));
        o.addProperty("avatar_video", u.introVideo);
        o.addProperty("avatar_video_pictures", u.introPicture);
        o.addProperty("video_verified", u.videoVerified);
        o.add("growing", growing(u));
        o.add("blog", blogSection(u, viewer));
        return o;
    }

    // ---- lists ----

    private JsonObject appConfig() {
        JsonObject c = new JsonObject();
        c.add("hometab", seed.getAsJsonArray("hometab").deepCopy());
        c.add("reportlist", seed.getAsJsonArray("reportlist").deepCopy());
        JsonObject newest = seed.getAsJsonObject("newest_version");
        if (!clientVersion.isEmpty() && compareVersions(clientVersion, str(newest, "version")) < 0) {
            c.add("upgrade", newest.deepCopy());
        }
        // Where calls upload their video snapshots, and how often (seconds).
        JsonObject pron = new JsonObject();
        pron.addProperty("addr", "https://api.example/video/snapshot.php");
        pron.addProperty("shotinterval", seed.get("shot_interval").getAsInt());
        JsonObject config = new JsonObject();
        config.add("pron", pron);
        c.add("config", config);
        return c;
    }

    private JsonObject banner(int pos) {
        JsonObject b = new JsonObject();
        b.addProperty("pos", pos);
        b.addProperty("container", "image");
        JsonArray gallery = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("pos").getAsInt() == pos) {
                JsonObject g = new JsonObject();
                g.addProperty("src", item.get("src").getAsString());
                g.addProperty("href", item.get("href").getAsString());
                gallery.add(g);
            }
        }
        b.add("gallery", gallery);
        return b;
    }

    /** The users a tab lists: "girl"/"boy" by gender, "new" newest first, others all; never you or whom you blocked. */
    private List<User> listed(String tab) {
        User me = sessionUserId == null ? null : users.get(sessionUserId);
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (me != null && (u == me || me.blocked.contains(u.userId))) continue;
            if (u.service || u.setInfo == 1) continue;
            if ("girl".equals(tab) && u.gender != 2) continue;
            if ("boy".equals(tab) && u.gender != 1) continue;
            list.add(u);
        }
        if ("new".equals(tab)) {
            Collections.reverse(list);
        }
        return list;
    }

    private JsonArray page(List<User> list, int offset, int limit) {
        JsonArray arr = new JsonArray();
        for (int i = Math.max(0, offset); i < list.size() && arr.size() < limit; i++) {
            User u = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("userid", u.userId);
            o.addProperty("username", u.userId);
            o.addProperty("nickname", u.nickname);
            o.addProperty("avatar", u.avatar);
            o.addProperty("gender", u.gender);
            o.addProperty("age", age(u.birthday));
            o.addProperty("city", u.city);
            o.addProperty("signtext", u.signText);
            o.addProperty("vip", u.vip);
            o.addProperty("video_rate_text", u.videoRate + "金币/分钟");
            o.addProperty("avatar_video", u.introVideo);
            o.addProperty("avatar_video_pictures", u.introPicture);
            arr.add(o);
        }
        return arr;
    }

    private JsonObject search(Map<String, String> p) {
        JsonObject r = new JsonObject();
        r.addProperty("timestamp", System.currentTimeMillis() / 1000);
        r.add("data", page(listed(str(p, "tab")), intParam(p, "offset", 0), intParam(p, "limit", 20)));
        r.add("float_ad", seed.getAsJsonObject("float_ad").deepCopy());
        return r;
    }

    private JsonArray topSearch(Map<String, String> p) {
        List<User> list = listed(str(p, "tab"));
        list.sort((a, b) -> Integer.compare(b.points, a.points));
        return page(list, intParam(p, "offset", 0), intParam(p, "limit", 5));
    }

    private JsonObject growth(User me) {
        int fans = 0;
        for (User u : users.values()) {
            if (u.following.contains(me.userId)) fans++;
        }
        JsonObject r = new JsonObject();
        r.add("following", count(me, "following", me.following.size()));
        r.add("funs", count(me, "funs", fans));
        r.add("visitor", count(me, "visitor", me.visitors.size()));
        r.add("blog", count(me, "blog", blogsOf(me.userId).size()));
        r.add("guardme", count(me, "guardme", 0));
        return r;
    }

    /** A counter with how many are new since the last answer (empty: none new, no badge), shown as a number. */
    private static JsonObject count(User me, String key, int n) {
        Integer seen = me.seenCounts.put(key, n);
        int incr = n - (seen == null ? 0 : seen);
        JsonObject c = new JsonObject();
        c.addProperty("number", String.valueOf(n));
        c.addProperty("incr", incr > 0 ? String.valueOf(incr) : "");
        c.addProperty("badgemode", "1");
        return c;
    }

    private JsonObject chatSetting(User me) {
        JsonObject s = new JsonObject();
        s.addProperty("userid", me.userId);
        s.addProperty("msgaccept", me.msgAccept);
        s.addProperty("callaccept", me.callAccept);
        s.addProperty("msgcharge", me.msgCharge);
        // Video answering is on (1) while calls are accepted; any other stored value is off (2).
        s.addProperty("videomode", me.callAccept == 1 ? 1 : 2);
        return s;
    }

    private JsonObject setSettings(Map<String, String> p) {
        User me = session();
        if (p.containsKey("msgaccept")) me.msgAccept = intParam(p, "msgaccept", me.msgAccept);
        if (p.containsKey("callaccept")) me.callAccept = intParam(p, "callaccept", me.callAccept);
        if (p.containsKey("msgcharge")) me.msgCharge = intParam(p, "msgcharge", me.msgCharge);
        return ok(new JsonObject());
    }

    private JsonObject wallet(User me) {
        JsonObject w = new JsonObject();
        w.addProperty("gold", me.gold);
        w.addProperty("jifen", me.points);
        w.addProperty("text", me.gold + "金币");
        return w;
    }

    private JsonObject follow(Map<String, String> p, boolean add) {
        User me = session();
        User other = other(p);
        if (add) {
            if (me.blocked.contains(other.userId)) {
                throw new ApiException(FAIL, "已拉黑该用户");
            }
            if (me.following.add(other.userId)) addIntimacy(me, other, 0, "关注了%s");
        } else {
            me.following.remove(other.userId);
        }
        return ok(new JsonObject());
    }

    private JsonObject block(Map<String, String> p, boolean add) {
        User me = session();
        User other = other(p);
        if (add) {
            me.blocked.add(other.userId);
            me.following.remove(other.userId);
        } else {
            me.blocked.remove(other.userId);
        }
        return ok(new JsonObject());
    }

    // ---- gifts, products, orders ----

    /** The gifts the user received, one row per gift with its count. */
    private JsonArray userGifts(User u) {
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, Integer> e : u.giftsReceived.entrySet()) {
            JsonObject g = gifts.get(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("id", e.getKey());
            row.addProperty("giftid", e.getKey());
            row.addProperty("name", str(g, "name"));
            row.addProperty("image", str(g, "image"));
            row.addProperty("price", g.get("price").getAsInt());
            row.addProperty("num", e.getValue());
            row.addProperty("desc", str(g, "desc"));
            arr.add(row);
        }
        return arr;
    }

    private JsonObject report(Map<String, String> p) {
        User me = session();
        User other = other(p);
        if (!other.reportedBy.add(me.userId)) {
            throw new ApiException(FAIL, "已举报过该用户");
        }
        return ok(new JsonObject());
    }

    private JsonArray giftCategories() {
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonObject g : gifts.values()) {
            byCategory.computeIfAbsent(str(g, "category"), k -> new JsonArray()).add(g.deepCopy());
        }
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("category_name", e.getKey());
            c.add("gift_list", e.getValue());
            arr.add(c);
        }
        return arr;
    }

    /** A greeting sends the cheapest gift of the catalogue; its price moves from your coins to the other's points. */
    private JsonObject accost(Map<String, String> p) {
        checkSign(p);
        User me = session();
        User other = other(p);
        if (me.setInfo == 1) {
            throw new ApiException(303, "请先完善个人资料");
        }
        JsonObject cheapest = null;
        for (JsonObject g : gifts.values()) {
            if (cheapest == null || g.get("price").getAsInt() < cheapest.get("price").getAsInt()) cheapest = g;
        }
        int price = cheapest.get("price").getAsInt();
        if (me.gold < price) {
            throw coinsShort("金币不足，打招呼需要" + price + "金币，充值后再来吧");
        }
        me.gold -= price;
        me.spent += price;
        other.points += price;
        other.giftsReceived.merge(cheapest.get("id").getAsString(), 1, Integer::sum);
        addIntimacy(me, other, price, "向%s打招呼，送出" + str(cheapest, "name"));
        JsonObject r = new JsonObject();
        r.add("gift", cheapest.deepCopy());
        return ok(r);
    }

    private JsonObject productList() {
        JsonArray arr = new JsonArray();
        for (JsonObject pr : products.values()) arr.add(pr.deepCopy());
        JsonObject r = new JsonObject();
        r.add("products", arr);
        return r;
    }

    /** Orders are recorded and stay unpaid: payment is a stand-in here. */
    private JsonObject order(Map<String, String> p) {
        User me = session();
        JsonObject product = products.containsKey(str(p, "productid")) ? products.get(str(p, "productid"))
                : vipProducts.get(str(p, "productid"));
        if (product == null) {
            throw new ApiException(FAIL, "商品不存在");
        }
        String mode = required(p, "paymode", "请选择支付方式");
        JsonObject o = new JsonObject();
        o.addProperty("orderid", String.valueOf(nextOrderId++));
        o.addProperty("userid", me.userId);
        o.addProperty("productid", product.get("id").getAsString());
        o.addProperty("paymode", mode);
        o.addProperty("amount", new java.math.BigDecimal(str(product, "price"))
                .multiply(java.math.BigDecimal.valueOf(Math.max(1, intParam(p, "quantity", 1)))).setScale(2).toPlainString());
        o.addProperty("status", "unpaid");
        orders.add(o);
        return ok(payArgs(o, product));
    }

    // ---- login ----

    /** Sets a new password with the SMS code the server sent to that phone (the code is used up). */
    private JsonObject resetPassword(Map<String, String> p) {
        checkSign(p);
        String mobile = required(p, "mobile", "请输入手机号");
        String code = p.get("verifycode");
        if (code == null || !code.equals(verifyCodes.get(mobile))) {
            throw new ApiException(FAIL, "验证码错误");
        }
        User u = findByMobile(mobile);
        if (u == null) {
            throw new ApiException(FAIL, "该手机号未注册");
        }
        u.password = required(p, "passwd_one", "请输入密码");
        verifyCodes.remove(mobile);
        return ok(new JsonObject());
    }

    /**
     * Third-party login: one account per provider and openid (sent encrypted, see decrypt), made
     * on its first login as register makes one, with an unfinished profile (setinfo 1) that
     * update.php finishes; its password is a server-made secret the app logs in again with.
     */
    private JsonObject openIdLogin(Map<String, String> p) {
        // The app signs every field it sends, a null one as empty, which the form then leaves out.
        Map<String, String> signed = new HashMap<>(p);
        for (String key : new String[] {"type", "openid", "unionid", "name", "gender", "iconurl", "devicetoken", "device"}) {
            signed.putIfAbsent(key, "");
        }
        checkSign(signed);
        String type = required(p, "type", "登录类型错误");
        String openId = type + ":" + decrypt(required(p, "openid", "缺少openid"));
        User u = null;
        for (User x : users.values()) {
            if (openId.equals(x.openId)) u = x;
        }
        if (u == null) {
            u = createAccount("", md5(openId + random.nextLong()), str(p, "devicetoken"));
            u.openId = openId;
            u.setInfo = 1;
        }
        if (!str(p, "devicetoken").isEmpty()) u.deviceToken = p.get("devicetoken");
        sessionUserId = u.userId;
        return ok(account(u));
    }

    /** A device registering (again, after the phone permission changed): its sign is "device=<id>" encrypted. */
    private JsonObject initDevice(Map<String, String> p) {
        String device = str(p, "device");
        if (!("device=" + device).equals(decrypt(str(p, "sign")))) {
            throw new ApiException(FAIL, "签名错误");
        }
        devices.add(device);
        return ok(new JsonObject());
    }

    // ---- home and friends ----

    /** The profile's badges in the order the profile shows them: wealth (coins spent), charm (value of gifts received), fans. */
    private JsonArray growing(User u) {
        int charm = 0;
        for (Map.Entry<String, Integer> e : u.giftsReceived.entrySet()) {
            charm += gifts.get(e.getKey()).get("price").getAsInt() * e.getValue();
        }
        int fans = 0;
        for (User other : users.values()) {
            if (other.following.contains(u.userId)) fans++;
        }
        JsonArray arr = new JsonArray();
        arr.add(badge("wealth", "财富值", u.spent));
        arr.add(badge("charm", "魅力值", charm));
        arr.add(badge("fans", "粉丝", fans));
        return arr;
    }

    private static JsonObject badge(String name, String label, int value) {
        JsonObject b = new JsonObject();
        b.addProperty("name", name);
        b.addProperty("label", label);
        b.addProperty("value", value);
        return b;
    }

    /** Bulk greeting: the seed's greeting texts and up to nine users of the other gender you haven't blocked. */
    private JsonObject sayHello(User me) {
        JsonArray list = new JsonArray();
        for (User u : listed(me.gender == 1 ? "girl" : "boy")) {
            if (list.size() == 9) break;
            JsonObject info = new JsonObject();
            info.addProperty("userid", u.userId);
            info.addProperty("avatar", u.avatar);
            info.addProperty("nickname", u.nickname);
            JsonObject item = new JsonObject();
            item.add("userinfo", info);
            list.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("send_message", seed.getAsJsonArray("greetings").deepCopy());
        r.add("list", list);
        return r;
    }

    // ---- chat and messages ----

    /** One row of a user's intimate list: what passed between the two users. */
    static class Intimate {
        /** Coins given between the two (greetings, gifts). */
        int love;
        /** Greetings, gifts and follows from the other not yet read. */
        int unread;
        String lastMsg = "";
        long dateline;
        /** Orders the list: the row something passed on last comes first. */
        long seq;
        /** Removed from the list until something new passes between the two. */
        boolean deleted;
    }

    /**
     * Books a greeting, gift or follow from one user to the other on both users' intimate lists;
     * the action names the other side with %s.
     */
    void addIntimacy(User from, User to, int coins, String action) {
        long now = System.currentTimeMillis() / 1000;
        long seq = ++intimacySeq;
        Intimate mine = from.intimates.computeIfAbsent(to.userId, k -> new Intimate());
        Intimate theirs = to.intimates.computeIfAbsent(from.userId, k -> new Intimate());
        for (Intimate i : new Intimate[] {mine, theirs}) {
            i.love += coins;
            i.dateline = now;
            i.seq = seq;
            i.deleted = false;
        }
        mine.lastMsg = "我" + String.format(action, to.nickname);
        theirs.lastMsg = from.nickname + String.format(action, "你");
        theirs.unread++;
    }

    /** A page of the intimate list, the latest first, with the total unread count. */
    private JsonObject intimateList(Map<String, String> p) {
        User me = session();
        List<Map.Entry<String, Intimate>> rows = new ArrayList<>();
        int unread = 0;
        for (Map.Entry<String, Intimate> e : me.intimates.entrySet()) {
            if (e.getValue().deleted || me.blocked.contains(e.getKey()) || !users.containsKey(e.getKey())) continue;
            rows.add(e);
            unread += e.getValue().unread;
        }
        rows.sort((a, b) -> Long.compare(b.getValue().seq, a.getValue().seq));
        JsonArray items = new JsonArray();
        int offset = Math.max(0, intParam(p, "offset", 0));
        int limit = intParam(p, "limit", 20);
        for (int i = offset; i < rows.size() && items.size() < limit; i++) {
            User u = users.get(rows.get(i).getKey());
            Intimate in = rows.get(i).getValue();
            JsonObject o = new JsonObject();
            o.addProperty("userid", u.userId);
            o.addProperty("nickname", u.nickname);
            o.addProperty("avatar", u.avatar);
            o.addProperty("love", String.valueOf(in.love));
            o.addProperty("lastmsg", in.lastMsg);
            o.addProperty("unreadmsgnum", String.valueOf(in.unread));
            o.addProperty("dateline", String.valueOf(in.dateline));
            items.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("items", items);
        r.addProperty("total_unreadmsgnum", String.valueOf(unread));
        return r;
    }

    private JsonObject deleteIntimate(Map<String, String> p) {
        User me = session();
        Intimate in = me.intimates.get(other(p).userId);
        if (in == null || in.deleted) {
            throw new ApiException(FAIL, "不在亲密列表中");
        }
        in.deleted = true;
        in.unread = 0;
        return ok(new JsonObject());
    }

    private JsonObject clearIntimateUnread() {
        for (Intimate in : session().intimates.values()) in.unread = 0;
        return ok(new JsonObject());
    }

    /** The phrases (常用语) one may send the user: the seed's, each with the user's name put in. */
    private JsonObject phrases(Map<String, String> p) {
        session();
        User other = other(p);
        JsonArray list = new JsonArray();
        int id = 1;
        for (JsonElement e : seed.getAsJsonArray("phrases")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id++));
            o.addProperty("content", e.getAsString().replace("{nickname}", other.nickname));
            o.addProperty("delete", "0");
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("data", list);
        return r;
    }

    /** The whole catalogue as one list (the chat's gift strip). */
    private JsonArray giftShop() {
        JsonArray arr = new JsonArray();
        for (JsonObject g : gifts.values()) arr.add(g.deepCopy());
        return arr;
    }

    // ---- calls and quick match ----

    /** A call's room: who called whom and the coins the caller paid for it. */
    static class CallRoom {
        String id;
        String callerId;
        String calledId;
        int coins;
        /** The addresses of the video snapshots uploaded during the call (encrypted, as sent). */
        final List<String> snapshots = new ArrayList<>();
    }

    /** A call's video snapshot, kept with its room. */
    private JsonObject snapshot(Map<String, String> p) {
        CallRoom room = callRooms.get(str(p, "channelid"));
        if (room == null) {
            throw new ApiException(FAIL, "房间不存在");
        }
        room.snapshots.add(required(p, "stream", "请选择图片"));
        return ok(new JsonObject());
    }

    /** The snapshots uploaded in this call room. */
    public synchronized List<String> getSnapshots(String roomId) {
        return new ArrayList<>(callRooms.get(roomId).snapshots);
    }

    /** A quick-match room: its owner's price, and whether it is matching or taken by whom. */
    static class MatchRoom {
        String id;
        String ownerId;
        JsonObject rate;
        boolean matching;
        String matchedId;
        final Set<String> declinedBy = new LinkedHashSet<>();
    }

    /**
     * Starting a call: the called user must take calls (callaccept 1, else 207) and the caller must have the
     * first minute's coins at the called user's video rate (else 202 with a button to the charge
     * screen); the first minute is paid when the room is made.
     */
    private JsonObject createCallRoom(Map<String, String> p) {
        User me = session();
        User other = other(p);
        if (other == me) {
            throw new ApiException(FAIL, "不能和自己通话");
        }
        if (other.callAccept != 1) {
            JsonObject button = new JsonObject();
            button.addProperty("text", "知道了");
            button.addProperty("tag", "closepopup");
            JsonArray buttons = new JsonArray();
            buttons.add(button);
            JsonObject dialog = new JsonObject();
            dialog.addProperty("title", "无法通话");
            dialog.addProperty("content", other.nickname + "已关闭视频通话，先发条私信吧");
            dialog.addProperty("avatar", other.avatar);
            dialog.add("button", buttons);
            JsonObject fields = new JsonObject();
            fields.add("data_err", dialog);
            throw new ApiException(207, "对方已关闭视频通话", fields);
        }
        if (me.gold < other.videoRate) {
            throw coinsShort("金币不足，需要" + other.videoRate + "金币/分钟，充值后再来吧");
        }
        pay(me, other, other.videoRate);
        CallRoom room = new CallRoom();
        room.id = String.valueOf(nextRoomId++);
        room.callerId = me.userId;
        room.calledId = other.userId;
        room.coins = other.videoRate;
        callRooms.put(room.id, room);
        JsonObject r = new JsonObject();
        r.addProperty("roomid", room.id);
        r.addProperty("caller_record", me.userId);
        r.addProperty("called_record", other.userId);
        return ok(r);
    }

    private static void pay(User from, User to, int coins) {
        from.gold -= coins;
        from.spent += coins;
        to.points += coins;
    }

    /**
     * A call's guard score (the coins the caller paid in calls to the called user) and the called
     * user's most received gifts.
     */
    private JsonObject callSession(Map<String, String> p) {
        String caller = str(p, "caller_userid");
        String called = str(p, "called_userid");
        String channel = str(p, "channelid");
        if (!md5("caller_userid=" + caller + "&channelid=" + channel + "&called_userid=" + called).equals(str(p, "sign"))) {
            throw new ApiException(FAIL, "签名错误");
        }
        User receiver = users.get(called);
        if (receiver == null || !users.containsKey(caller)) {
            throw new ApiException(FAIL, "用户不存在");
        }
        int score = 0;
        for (CallRoom room : callRooms.values()) {
            if (room.callerId.equals(caller) && room.calledId.equals(called)) score += room.coins;
        }
        List<Map.Entry<String, Integer>> received = new ArrayList<>(receiver.giftsReceived.entrySet());
        received.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        JsonArray top = new JsonArray();
        for (int i = 0; i < received.size() && i < 3; i++) {
            top.add(gifts.get(received.get(i).getKey()).deepCopy());
        }
        JsonObject r = new JsonObject();
        r.addProperty("freecall", 0);
        r.addProperty("is_angel", 0);
        r.addProperty("guardscore", score);
        r.add("topgifts", top);
        return ok(r);
    }

    /** The user's open quick-match room (made and not yet matched or quit), or null. */
    private MatchRoom openMatch(User me) {
        for (MatchRoom room : matchRooms.values()) {
            if (room.ownerId.equals(me.userId) && room.matchedId == null) return room;
        }
        return null;
    }

    /** The quick-match screen: the seed's prices, and whether the user is still waiting for a match. */
    private JsonObject supeiIndex(User me) {
        MatchRoom open = openMatch(me);
        JsonObject r = new JsonObject();
        r.addProperty("userid", me.userId);
        r.addProperty("room_name", open == null ? "" : open.id);
        r.addProperty("female_text", seed.get("supei_text").getAsString());
        r.addProperty("avatar", me.avatar);
        r.addProperty("gender", String.valueOf(me.gender));
        r.add("rate_list", seed.getAsJsonArray("supei_rates").deepCopy());
        r.addProperty("keep_supei", open != null && open.matching ? "1" : "0");
        return r;
    }

    private JsonObject createMatchRoom(Map<String, String> p) {
        User me = session();
        JsonObject rate = null;
        for (JsonElement e : seed.getAsJsonArray("supei_rates")) {
            if (e.getAsJsonObject().get("supei_id").getAsString().equals(str(p, "supei_id"))) rate = e.getAsJsonObject();
        }
        if (rate == null) {
            throw new ApiException(FAIL, "请选择速配价格");
        }
        if (me.gold < rate.get("price").getAsInt()) {
            throw coinsShort("金币不足，需要" + str(rate, "price_text") + "，充值后再来吧");
        }
        MatchRoom room = openMatch(me);
        if (room == null) {
            room = new MatchRoom();
            room.id = String.valueOf(nextRoomId++);
            room.ownerId = me.userId;
            matchRooms.put(room.id, room);
        }
        room.rate = rate;
        JsonObject r = new JsonObject();
        r.addProperty("roomid", room.id);
        return ok(r);
    }

    /** The room starts matching (the users invited answer through deal_supei); the answer is its price. */
    private JsonObject startMatch(Map<String, String> p) {
        checkSign(p);
        User me = session();
        MatchRoom room = matchRooms.get(str(p, "roomid"));
        if (room == null || !room.ownerId.equals(me.userId) || room.matchedId != null) {
            throw new ApiException(FAIL, "速配房间不存在");
        }
        room.matching = true;
        JsonObject fee = new JsonObject();
        fee.addProperty("fee_rate", room.rate.get("price").getAsInt());
        JsonObject r = new JsonObject();
        r.add("data", fee);
        return ok(r);
    }

    /** Quits the room named, or else the user's open one. */
    private JsonObject quitMatch(Map<String, String> p) {
        User me = session();
        MatchRoom room = matchRooms.get(str(p, "roomid"));
        if (room == null || !room.ownerId.equals(me.userId)) room = openMatch(me);
        if (room == null) {
            throw new ApiException(FAIL, "当前没有速配");
        }
        matchRooms.remove(room.id);
        return ok(new JsonObject());
    }

    /** An invited user's answer: 1 accepts (the room is matched), 2 refuses, 3 let the invite time out. */
    private JsonObject dealMatch(Map<String, String> p) {
        User me = session();
        MatchRoom room = matchRooms.get(str(p, "roomid"));
        if (room == null || !room.matching || room.matchedId != null || room.ownerId.equals(me.userId)) {
            throw new ApiException(FAIL, "当前通话已失效");
        }
        String deal = str(p, "deal");
        if ("1".equals(deal)) {
            room.matchedId = me.userId;
            room.matching = false;
        } else if ("2".equals(deal) || "3".equals(deal)) {
            room.declinedBy.add(me.userId);
        } else {
            throw new ApiException(FAIL, "参数错误");
        }
        return ok(new JsonObject());
    }

    // ---- gifts and payments ----

    /** The code an IM callback refuses a message with: the sender's IM gets it with ErrorInfo. */
    static final int IM_REFUSED = 120200;

    /**
     * The IM service's callback before a one-to-one message goes out (C2C.CallbackBeforeSendMsg):
     * a gift message is booked, or refused with the app's reply (code 501 when coins are short);
     * any other message passes.
     */
    private JsonObject imCallback(Map<String, String> p) {
        JsonObject call = JsonParser.parseString(required(p, "json", "no callback body")).getAsJsonObject();
        for (JsonElement e : call.getAsJsonArray("MsgBody")) {
            JsonObject elem = e.getAsJsonObject();
            if (!"TIMCustomElem".equals(str(elem, "MsgType"))) continue;
            JsonElement data;
            try {
                data = JsonParser.parseString(str(elem.getAsJsonObject("MsgContent"), "Data"));
            } catch (RuntimeException notJson) {
                continue;
            }
            if (!data.isJsonObject()) continue;
            // The app wraps its commands as {"type":100,"info":{"cmd":...}}.
            JsonObject info = data.getAsJsonObject().has("info") && data.getAsJsonObject().get("info").isJsonObject()
                    ? data.getAsJsonObject().getAsJsonObject("info") : data.getAsJsonObject();
            if ("gift".equals(str(info, "cmd"))) {
                return bookGift(users.get(str(call, "From_Account")), users.get(str(call, "To_Account")), info);
            }
        }
        return imAnswer(0, "");
    }

    /**
     * The catalogue's price times the count moves from the sender's coins to the receiver's points and
     * wall, and onto the pair's intimacy.
     */
    private JsonObject bookGift(User from, User to, JsonObject msg) {
        JsonObject sent = msg.has("gift") && msg.get("gift").isJsonObject() ? msg.getAsJsonObject("gift") : new JsonObject();
        JsonObject gift = gifts.get(str(sent, "id"));
        if (from == null || to == null || gift == null) {
            return imAnswer(IM_REFUSED, envelope(FAIL, gift == null ? "礼物不存在" : "用户不存在", null).toString());
        }
        int number = Math.max(1, msg.has("number") ? msg.get("number").getAsInt() : 1);
        int cost = gift.get("price").getAsInt() * number;
        if (from.gold < cost) {
            return imAnswer(IM_REFUSED, envelope(501, "金币不足", null).toString());
        }
        from.gold -= cost;
        from.spent += cost;
        to.points += cost;
        to.giftsReceived.merge(gift.get("id").getAsString(), number, Integer::sum);
        addIntimacy(from, to, cost, "送给%s" + str(gift, "name") + " X " + number);
        return imAnswer(0, "");
    }

    private static JsonObject imAnswer(int errorCode, String errorInfo) {
        JsonObject r = new JsonObject();
        r.addProperty("ActionStatus", errorCode == 0 ? "OK" : "FAIL");
        r.addProperty("ErrorCode", errorCode);
        r.addProperty("ErrorInfo", errorInfo);
        return r;
    }

    /** The quick-charge rows: the coins as title, their unit as subtitle, and the price to pay as money. */
    private JsonObject quickList() {
        JsonArray arr = new JsonArray();
        for (JsonObject pr : products.values()) {
            JsonObject row = pr.deepCopy();
            row.remove("description");
            row.addProperty("title", str(pr, "coin"));
            row.addProperty("subtitle", "金币");
            row.addProperty("coin", str(pr, "coin"));
            row.addProperty("coin_unit", "金币");
            row.addProperty("money", str(pr, "price_text"));
            arr.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("products", arr);
        return r;
    }

    /** The VIP page: its colours and background, and the VIP products of the level asked for (all without one). */
    private JsonObject vipRecharge(Map<String, String> p) {
        String level = str(p, "level").trim();
        JsonObject r = seed.getAsJsonObject("vip").deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject v : vipProducts.values()) {
            if (!level.isEmpty() && !level.equals(str(v, "level"))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "title", "title_color", "description", "icon"}) {
                row.addProperty(key, str(v, key));
            }
            row.addProperty("price", str(v, "price_text"));
            list.add(row);
        }
        r.add("products", list);
        return r;
    }

    /**
     * What the pay SDK needs for the order: Alipay's signed order string, or WeChat's PayReq
     * arguments. The signs are MD5 over the sorted fields: no merchant key can be had here.
     */
    private JsonObject payArgs(JsonObject order, JsonObject product) {
        JsonObject pay = seed.getAsJsonObject("pay");
        String mode = str(order, "paymode");
        JsonObject r = new JsonObject();
        r.addProperty("paymode", mode);
        if ("alipay".equals(mode)) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", str(order, "orderid"));
            biz.addProperty("total_amount", str(order, "amount"));
            biz.addProperty("subject", str(product, "title"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> fields = new java.util.TreeMap<>();
            fields.put("app_id", str(pay, "alipay_app_id"));
            fields.put("biz_content", biz.toString());
            fields.put("charset", "utf-8");
            fields.put("method", "alipay.trade.app.pay");
            fields.put("sign_type", "RSA2");
            fields.put("timestamp", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            fields.put("version", "1.0");
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> f : fields.entrySet()) {
                sb.append(f.getKey()).append('=').append(java.net.URLEncoder.encode(f.getValue(), StandardCharsets.UTF_8)).append('&');
            }
            // sign_type RSA2 tells Alipay to expect a Base64 SHA256withRSA signature, but this
            // stub puts the hex MD5 of the sorted fields here, which Alipay's own check would
            // refuse.
            r.addProperty("alipay_sign", sb.append("sign=").append(sign(fields)).toString());
        } else if ("wxpay".equals(mode)) {
            Map<String, String> fields = new java.util.TreeMap<>();
            fields.put("appid", str(pay, "wx_appid"));
            fields.put("partnerid", str(pay, "wx_partnerid"));
            // WeChat Pay hands out prepay ids from its unified-order call. This stub makes one up
            // from the order id and amount, so WeChat knows none of them.
            fields.put("prepayid", "wx" + md5(str(order, "orderid") + ":" + str(order, "amount")).substring(0, 24));
            fields.put("package", "Sign=WXPay");
            fields.put("noncestr", md5(String.valueOf(random.nextLong())));
            fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            JsonObject args = new JsonObject();
            for (Map.Entry<String, String> f : fields.entrySet()) args.addProperty(f.getKey(), f.getValue());
            // WeChat Pay appends "&key=" and the merchant key to the sorted fields before the MD5.
            // This stub's sign has no key, so WeChat would reject it.
            args.addProperty("sign", sign(fields).toUpperCase());
            r.add("wxpay_args", args);
        }
        return r;
    }

    private static String sign(Map<String, String> sortedFields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> f : sortedFields.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(f.getKey()).append('=').append(f.getValue());
        }
        return md5(sb.toString());
    }

    // ---- profile and settings ----

    /** An upload's answer: the stored file's address (the avatar upload also as the large avatar). */
    private JsonObject uploaded(String url, boolean avatar) {
        session();
        JsonObject r = new JsonObject();
        r.addProperty("iconurl", url);
        if (avatar) r.addProperty("iconurl_l", url);
        return ok(r);
    }

    private JsonObject album(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject photo : u.album) list.add(photo.deepCopy());
        JsonObject section = new JsonObject();
        section.add("list", list);
        return section;
    }

    /**
     * all_album lists photos by 1-based order: one with a url goes in at that place (0 or past
     * the end: at the end), one with an empty url takes the photo at that place out.
     */
    private JsonObject setAlbum(Map<String, String> p) {
        User me = session();
        JsonArray items = JsonParser.parseString(required(p, "all_album", "相册为空")).getAsJsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String url = str(item, "url");
            int at = item.has("order") ? item.get("order").getAsInt() - 1 : -1;
            if (url.isEmpty()) {
                if (at < 0 || at >= me.album.size()) throw new ApiException(FAIL, "照片不存在");
                me.album.remove(at);
                continue;
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("id", String.valueOf(me.nextPhotoId++));
            photo.addProperty("userid", me.userId);
            photo.addProperty("avatar", url);
            photo.addProperty("src", url);
            String status = str(item, "status").isEmpty() ? "0" : str(item, "status");
            photo.addProperty("status", status);
            photo.addProperty("description", "0".equals(status) ? "审核中" : "已通过");
            photo.addProperty("create_date", java.time.LocalDate.now().toString());
            me.album.add(at < 0 || at > me.album.size() ? me.album.size() : at, photo);
        }
        for (int i = 0; i < me.album.size(); i++) me.album.get(i).addProperty("weight", String.valueOf(i + 1));
        JsonObject r = new JsonObject();
        r.add("items", album(me).get("list"));
        return ok(r);
    }

    /** The verification video is kept and waits for review. */
    private JsonObject videoVerify(Map<String, String> p) {
        User me = session();
        me.verifyVideo = required(p, "image", "请录制视频");
        me.videoVerified = 2;
        return ok(new JsonObject());
    }

    /** The seed's price list of a kind, the user's current one selected. */
    private JsonArray feeRates(String kind, int current) {
        JsonArray arr = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("fee_rates").getAsJsonArray(kind)) {
            JsonObject c = new JsonObject();
            c.addProperty("cid", e.getAsString());
            c.addProperty("name", e.getAsInt() + "金币/分钟");
            c.addProperty("selected", e.getAsInt() == current ? 1 : 0);
            arr.add(c);
        }
        return arr;
    }

    private int feeRate(String kind, String cid) {
        for (JsonElement e : seed.getAsJsonObject("fee_rates").getAsJsonArray(kind)) {
            if (e.getAsString().equals(cid)) return e.getAsInt();
        }
        throw new ApiException(FAIL, "价格不存在");
    }

    private JsonObject feedback(Map<String, String> p) {
        User me = session();
        JsonObject f = new JsonObject();
        f.addProperty("userid", me.userId);
        f.addProperty("info", required(p, "info", "请输入反馈内容"));
        f.addProperty("contact", str(p, "contact"));
        feedback.add(f);
        return ok(new JsonObject());
    }

    /** The feedback received so far (what the service's staff would read). */
    public synchronized List<JsonObject> getFeedback() {
        return new ArrayList<>(feedback);
    }

    // ---- blogs and red packets ----

    /** Blogs by id in the order posted; each comment is kept as sent, with its floor and time. */
    private final Map<String, Blog> blogs = new LinkedHashMap<>();
    private final Map<String, Packet> packets = new LinkedHashMap<>();
    private int nextBlogId = 1;
    private int nextCommentId = 1;
    private int nextPacketId = 1;

    static class Blog {
        String id;
        String userId;
        String description;
        String pictures;
        String videoUrl;
        int locked;
        String time;
        final Set<String> praisedBy = new LinkedHashSet<>();
        /** Who paid to see a locked blog's pictures. */
        final Set<String> unlockedBy = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    /** A red packet for one user; opening it credits its coins once. */
    static class Packet {
        String id;
        String ownerId;
        JsonObject sender;
        int gold;
        String openedAt;
    }

    /** A user's blogs newest first, or everyone's without a user id. */
    private List<Blog> blogsOf(String userId) {
        List<Blog> list = new ArrayList<>();
        for (Blog b : blogs.values()) {
            if (userId.isEmpty() || userId.equals(b.userId)) list.add(b);
        }
        Collections.reverse(list);
        return list;
    }

    private JsonObject blogList(Map<String, String> p) {
        User me = session();
        List<Blog> list = blogsOf(str(p, "userid"));
        JsonArray arr = new JsonArray();
        int offset = Math.max(0, intParam(p, "offset", 0));
        for (int i = offset; i < list.size() && arr.size() < intParam(p, "limit", 20); i++) {
            arr.add(blogJson(list.get(i), me));
        }
        JsonObject r = new JsonObject();
        r.add("blogs", arr);
        return r;
    }

    /** The profile's 动态 section: all of the user's blogs, newest first. */
    private JsonObject blogSection(User u, User viewer) {
        JsonArray list = new JsonArray();
        for (Blog b : blogsOf(u.userId)) list.add(blogJson(b, viewer));
        JsonObject s = new JsonObject();
        s.addProperty("title", "动态");
        s.add("list", list);
        return s;
    }

    /** A locked blog shows its pictures only to its author and whom unlocked it. */
    private static boolean hidden(Blog b, User viewer) {
        return b.locked == 1 && (viewer == null || !b.userId.equals(viewer.userId) && !b.unlockedBy.contains(viewer.userId));
    }

    private JsonObject blogJson(Blog b, User viewer) {
        User u = users.get(b.userId);
        boolean hidden = hidden(b, viewer);
        JsonObject o = new JsonObject();
        o.addProperty("blogid", b.id);
        o.addProperty("userid", u.userId);
        o.addProperty("username", u.userId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gender", u.gender);
        o.addProperty("age", String.valueOf(age(u.birthday)));
        o.addProperty("vip", String.valueOf(u.vip));
        o.addProperty("city", u.city);
        o.addProperty("description", b.description);
        o.addProperty("pictures", hidden ? "" : b.pictures);
        JsonArray pictures = new JsonArray();
        for (String url : hidden ? new String[0] : b.pictures.split(",")) {
            if (!url.trim().isEmpty()) pictures.add(url.trim());
        }
        o.add("picturelist", pictures);
        o.addProperty("video_url", hidden ? "" : b.videoUrl);
        o.addProperty("lasttime", b.time);
        o.addProperty("praises", b.praisedBy.size());
        o.addProperty("praised", viewer != null && b.praisedBy.contains(viewer.userId) ? 1 : 0);
        o.addProperty("comments", String.valueOf(b.comments.size()));
        o.addProperty("locked", hidden ? 1 : 0);
        o.addProperty("isfollowed", viewer != null && viewer.following.contains(u.userId) ? 1 : 0);
        return o;
    }

    private Blog blog(Map<String, String> p) {
        Blog b = blogs.get(str(p, "blogid"));
        if (b == null) {
            throw new ApiException(FAIL, "动态不存在");
        }
        return b;
    }

    /** The picture part is already stored by the multipart parser; its parameter holds the URL. */
    private JsonObject blogUpload(Map<String, String> p) {
        session();
        JsonObject r = new JsonObject();
        r.addProperty("iconurl", required(p, "image", "文件上传失败"));
        return ok(r);
    }

    private JsonObject addBlog(Map<String, String> p) {
        User me = session();
        if (str(p, "pictures").trim().isEmpty() && str(p, "video_url").trim().isEmpty()) {
            throw new ApiException(FAIL, "请选择图片或者视频");
        }
        Blog b = new Blog();
        b.id = String.valueOf(nextBlogId++);
        b.userId = me.userId;
        b.description = str(p, "description");
        b.pictures = str(p, "pictures");
        b.videoUrl = str(p, "video_url");
        b.locked = intParam(p, "locked", 0);
        b.time = now();
        blogs.put(b.id, b);
        return ok(new JsonObject());
    }

    private void addSeedBlog(JsonObject o) {
        Blog b = new Blog();
        b.id = String.valueOf(nextBlogId++);
        b.userId = str(o, "userid");
        b.description = str(o, "description");
        b.pictures = str(o, "pictures");
        b.videoUrl = str(o, "video_url");
        b.locked = o.has("locked") ? o.get("locked").getAsInt() : 0;
        b.time = str(o, "time");
        blogs.put(b.id, b);
    }

    private JsonObject blogDetail(Map<String, String> p) {
        JsonObject r = new JsonObject();
        r.add("blog", blogJson(blog(p), session()));
        return r;
    }

    /** Unlocking another's locked blog moves the seed's price from your coins to the author's points. */
    private JsonObject unlockBlog(Map<String, String> p) {
        User me = session();
        Blog b = blog(p);
        if (hidden(b, me)) {
            int price = seed.get("blog_unlock_price").getAsInt();
            if (me.gold < price) {
                throw new ApiException(FAIL, "金币不足");
            }
            me.gold -= price;
            me.spent += price;
            users.get(b.userId).points += price;
            b.unlockedBy.add(me.userId);
        }
        JsonObject r = new JsonObject();
        r.add("blog", blogJson(b, me));
        return ok(r);
    }

    private JsonObject praiseBlog(Map<String, String> p) {
        User me = session();
        if (!blog(p).praisedBy.add(me.userId)) {
            throw new ApiException(FAIL, "已经赞过了");
        }
        return ok(new JsonObject());
    }

    /** Comments in floor order; a reply carries the comment it answers. */
    private JsonArray blogComments(Map<String, String> p) {
        session();
        Blog b = blog(p);
        JsonArray arr = new JsonArray();
        int offset = Math.max(0, intParam(p, "offset", 0));
        for (int i = offset; i < b.comments.size() && arr.size() < intParam(p, "limit", 20); i++) {
            JsonObject c = b.comments.get(i).deepCopy();
            addCommenter(c, "", str(c, "userid"));
            for (JsonObject r : b.comments) {
                if (str(r, "id").equals(str(c, "replyto_id"))) {
                    addCommenter(c, "replyto_", str(r, "userid"));
                    c.addProperty("replyto_content", str(r, "content"));
                    c.addProperty("replyto_floor", str(r, "floor"));
                    c.addProperty("replyto_dateline", str(r, "dateline"));
                }
            }
            arr.add(c);
        }
        return arr;
    }

    private void addCommenter(JsonObject c, String prefix, String userId) {
        User u = users.get(userId);
        c.addProperty(prefix + "userid", u.userId);
        c.addProperty(prefix + "nickname", u.nickname);
        if (!prefix.isEmpty()) return;
        c.addProperty("username", u.userId);
        c.addProperty("avatar", u.avatar);
        c.addProperty("gender", u.gender);
        c.addProperty("age", String.valueOf(age(u.birthday)));
    }

    private JsonObject addComment(Map<String, String> p) {
        User me = session();
        Blog b = blog(p);
        String content = required(p, "content", "请输入评论内容");
        String replyTo = str(p, "replyto_id");
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextCommentId++));
        c.addProperty("blog_id", b.id);
        c.addProperty("userid", me.userId);
        c.addProperty("content", content);
        c.addProperty("floor", String.valueOf(b.comments.size() + 1));
        c.addProperty("dateline", now());
        if (!replyTo.isEmpty()) c.addProperty("replyto_id", replyTo);
        b.comments.add(c);
        return ok(new JsonObject());
    }

    private JsonObject deleteBlog(Map<String, String> p) {
        User me = session();
        Blog b = blog(p);
        if (!b.userId.equals(me.userId)) {
            throw new ApiException(FAIL, "只能删除自己的动态");
        }
        blogs.remove(b.id);
        return ok(new JsonObject());
    }

    /** A new account's welcome packet from the seed's sender, handed out by update.php until opened. */
    private void addWelcomePacket(User u) {
        JsonObject w = seed.getAsJsonObject("welcome_packet");
        Packet k = new Packet();
        k.id = String.valueOf(nextPacketId++);
        k.ownerId = u.userId;
        k.sender = w;
        k.gold = w.get("gold").getAsInt();
        packets.put(k.id, k);
    }

    private JsonObject welcomePacket(User u) {
        for (Packet k : packets.values()) {
            if (!k.ownerId.equals(u.userId) || k.openedAt != null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("redpacket_id", k.id);
            r.addProperty("avatar", str(k.sender, "avatar"));
            r.addProperty("nickname", str(k.sender, "nickname"));
            r.addProperty("remark", str(k.sender, "remark"));
            r.addProperty("description", str(k.sender, "description"));
            r.addProperty("money", k.gold + "金币");
            r.addProperty("opened_msg", k.gold + "金币已存入钱包");
            JsonObject button = new JsonObject();
            button.addProperty("text", "查看领取详情");
            button.addProperty("tag", "getpacketdetails?redpacket_id=" + k.id);
            r.add("button", button);
            return r;
        }
        return null;
    }

    private Packet packet(Map<String, String> p) {
        checkSign(p);
        Packet k = packets.get(str(p, "redpacket_id"));
        if (k == null) {
            throw new ApiException(FAIL, "红包不存在");
        }
        return k;
    }

    private JsonObject openPacket(Map<String, String> p) {
        User me = session();
        Packet k = packet(p);
        if (!k.ownerId.equals(me.userId)) {
            throw new ApiException(FAIL, "这个红包不是给你的");
        }
        if (k.openedAt != null) {
            throw new ApiException(FAIL, "红包已领取");
        }
        k.openedAt = now();
        me.gold += k.gold;
        JsonObject r = new JsonObject();
        r.addProperty("money", k.gold + "金币");
        return ok(r);
    }

    /** The sender with the packet's remark, and who opened it for how much. */
    private JsonObject packetDetails(Map<String, String> p) {
        session();
        Packet k = packet(p);
        JsonObject from = new JsonObject();
        from.addProperty("avatar", str(k.sender, "avatar"));
        from.addProperty("nickname", str(k.sender, "nickname"));
        from.addProperty("remark", str(k.sender, "remark"));
        from.addProperty("description", "1个红包共" + k.gold + "金币" + (k.openedAt == null ? "，未领取" : "，已领完"));
        JsonArray list = new JsonArray();
        if (k.openedAt != null) {
            User owner = users.get(k.ownerId);
            from.addProperty("pac_text", k.gold + "金币");
            JsonObject row = new JsonObject();
            row.addProperty("avatar", owner.avatar);
            row.addProperty("nickname", owner.nickname);
            row.addProperty("pac_text", k.gold + "金币");
            row.addProperty("description", k.openedAt);
            list.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("userinfo", from);
        r.add("userlist", list);
        return r;
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    // ---- helpers ----

    /** 202: too few coins; the app shows the content with a button to the charge screen. */
    static ApiException coinsShort(String content) {
        JsonObject button = new JsonObject();
        button.addProperty("text", "去充值");
        button.addProperty("tag", "xcliao://payment");
        JsonObject fields = new JsonObject();
        fields.addProperty("content", content);
        fields.add("button", button);
        return new ApiException(202, "金币不足", fields);
    }

    /** The version in a User-Agent such as "xcliao/1.2.0 (Android ...)", or "". */
    static String versionOf(String userAgent) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("xcliao/([0-9.]+)").matcher(userAgent == null ? "" : userAgent);
        return m.find() ? m.group(1) : "";
    }

    /** Compares dotted versions part by part as numbers: "1.2.0" &lt; "1.10". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private User session() {
        User me = sessionUserId == null ? null : users.get(sessionUserId);
        if (me == null) {
            throw new ApiException(RELOGIN, "登录已失效，请重新登录");
        }
        return me;
    }

    private User other(Map<String, String> p) {
        User u = users.get(str(p, "userid"));
        if (u == null) {
            throw new ApiException(FAIL, "用户不存在");
        }
        return u;
    }

    private User findByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    /** The sign is the MD5 of the other fields' sorted key=value pairs joined with '&'. */
    private void checkSign(Map<String, String> p) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("sign")) pairs.add(e.getKey() + "=" + e.getValue());
        }
        Collections.sort(pairs);
        if (!md5(String.join("&", pairs)).equalsIgnoreCase(str(p, "sign"))) {
            throw new ApiException(FAIL, "签名错误");
        }
    }

    private static int age(String birthday) {
        if (birthday == null || birthday.length() < 4) return 0;
        try {
            return java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject ok(JsonElement data) {
        return envelope(OK, "", data);
    }

    private static JsonObject envelope(int code, String info, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("info", info);
        if (data != null) r.add("data", data);
        return r;
    }

    private static String required(Map<String, String> p, String key, String message) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new ApiException(FAIL, message);
        return v;
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads a multipart/form-data body: text parts become parameters; each file part is stored and
     * its parameter is the file's address on the image host (which the app reaches through api.base).
     */
    private void parseMultipart(String type, byte[] body, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headerValue(headers, "name");
            if (name == null) continue;
            String fileName = headerValue(headers, "filename");
            if (fileName == null) {
                into.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String path;
                synchronized (this) {
                    path = "/upload/" + (files.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    files.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
                }
                into.put(name, FILE_HOST + path);
            }
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** The update's file: a zip (as an APK is) with one entry naming its version. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The key the app's AppUtil.encrypt shares with the backend (AES/ECB/PKCS5, Base64). */
    private static final String CIPHER_KEY = "YOUR_16_BYTE_KEY";

    /** Undoes AppUtil.encrypt; "" for an empty value. */
    static String decrypt(String value) {
        if (value.isEmpty()) return "";
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(CIPHER_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiException(FAIL, "解密失败");
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static class ApiException extends RuntimeException {
        final int code;
        /** Fields the envelope carries besides code and info (a popup's content, button, data_err). */
        final JsonObject fields;

        ApiException(int code, String message) {
            this(code, message, null);
        }

        ApiException(int code, String message, JsonObject fields) {
            super(message);
            this.code = code;
            this.fields = fields;
        }
    }

    /** Runs the server alone: {@code java server.BackendServer [port]}; prints its base URL. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("api.base=" + server.getBaseUrl());
        Thread.currentThread().join();
    }
}

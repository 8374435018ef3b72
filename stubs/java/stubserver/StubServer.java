/*
 * Stand-in for the app's server, which can't be had here. It answers the app's requests on
 * 127.0.0.1 from its own state, kept in memory and seeded from /stubserver/seed.json on the class
 * path:
 *  - POST /openapi?sign=<S>&version=..&device=.. : S is the request map written as a JSON object
 *    (com.privetia.basemodule.util.Validator.signParams), its "methodName" picks the call. Replies
 *    are {"success":..,"msg":..,"data":..,"total":..} (bean/BaseJson, BaseListBean, StateJson).
 *  - POST /openapi/upPic.do (also //openapi/upPic.do) : multipart upload of one file part
 *    (headImage or groupImage); answers the stored path, e.g. "upload/1001.png".
 *  - GET /<stored path> gives the uploaded bytes back; GET /docs/<id>.pdf a generated one-page PDF;
 *    GET *.apk the update package; GET *.png/*.jpg a generated image; GET *.do, *.html and / a plain
 *    web page naming the path and its parameters. Only the path (and a page's query) counts, any
 *    Host header is accepted.
 * It needs only the JDK and Gson. Run it alone (it prints its base URL and runs until killed):
 *   G=$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar
 *   mvn -q -o compile && java -cp target/classes:$G stubserver.StubServer 8089
 * or without the project build:
 *   javac -cp $G -d /tmp/stubserver stubs/java/stubserver/StubServer.java
 *   cp -r stubs/resources/stubserver /tmp/stubserver/ && java -cp /tmp/stubserver:$G stubserver.StubServer 8089
 * Seed users (password in plain here; login sends the lowercase hex MD5): zhangwei / Abc@12345,
 * lina / 123456 (weak), wangfang / Teach#2024 (teacher), liuyang / Liu@98765, chenjing / Chen@2468,
 * zhaolei / Zhao!1357 (teacher); the phone 1380000000<id> works as account too.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class StubServer {
    private static final Gson GSON = new Gson();
    /** Kept in the state but never sent. */
    private static final Set<String> HIDDEN = new HashSet<>(Arrays.asList("password", "signedUp", "finishedBy", "toUserId", "read"));
    /**
     * Content kinds by EnumValues.Type code: table, id key, title key, image key and, where the list's
     * search asks for 标题/老师, the teacher key. 5 and 6 are both lives.
     */
    private static final String[][] KINDS = {null,
            {"news", "newId", "newTitle", "newImageUrl"}, {"events", "activityId", "activityName", "activityImgUrl"},
            {"courses", "courseId", "courseName", "courseImgUrl", "courseTeacher"}, {"styles", "styleId", "styleTitle", "styleImageUrl"},
            {"lives", "liveId", "liveName", "liveImgUrl", "liveSpeaker"}, {"lives", "liveId", "liveName", "liveImgUrl", "liveSpeaker"}};
    /** updateUserInfo propertyType codes 0..10 (InfoDetailActivity, BindingActivity). */
    private static final String[] PROPERTIES = {"wechatNum", "userPhone", "userEmail", "chCompany", "chPosition",
            "chIndustry", "chRegion", "brithDate", "userAvatar", "postalAddress", "postcode"};
    /** Bean prefix of each group kind (EnumValues.GroupType code); MyGroupBean uses "group". */
    private static final String[] GROUP_PREFIX = {"alumni", "society", "build", "class", "group", "group"};
    private static final Set<String> LIST_METHODS = new HashSet<>(Arrays.asList("getSectors", "getFriends", "getBlackLists",
            "getUsers", "searchGroups", "getGroupUsers", "getAlumniAssociations", "getSocietys", "getGrades", "getClasses",
            "getBuilds", "getGroups", "getCourseGroups", "getGroupNotices", "getMessageNum", "getNotices", "getRequests",
            "getImageNews", "getNews", "getStyles", "getCourses", "getCourseDocuments", "getCourseEvaluates",
            "getAlumniActivitys", "getLives", "getCollections"));

    private final HttpServer http;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<Integer, Set<Integer>> friends = new HashMap<>();
    private final Map<Integer, Set<Integer>> blacklist = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final byte[] apk;
    private final JsonObject version;
    private final Random random = new Random();
    private int seq = 1000;
    private Map<String, String> p;

    private StubServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("friends") && !e.getKey().equals("blacklist")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        }
        for (JsonElement pair : seed.getAsJsonArray("friends")) {
            link(friends, pair.getAsJsonArray().get(0).getAsInt(), pair.getAsJsonArray().get(1).getAsInt(), true);
            link(friends, pair.getAsJsonArray().get(1).getAsInt(), pair.getAsJsonArray().get(0).getAsInt(), true);
        }
        for (JsonElement pair : seed.getAsJsonArray("blacklist")) {
            link(blacklist, pair.getAsJsonArray().get(0).getAsInt(), pair.getAsJsonArray().get(1).getAsInt(), true);
        }
        // Group members: seeded as a list of ids, kept as {"<userId>": joinTime}.
        for (JsonObject g : t("groups")) {
            JsonObject members = new JsonObject();
            for (JsonElement id : g.getAsJsonArray("members")) members.addProperty(id.getAsString(), str(g, "createTime"));
            g.add("members", members);
        }
        apk = makeApk();
        version = seed.getAsJsonObject("version");
        version.addProperty("md5", md5(apk));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stubserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The request target as sent: "//openapi/upPic.do" must not be read as a host name.
            String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
            byte[] body = readAll(ex.getRequestBody());
            if ("POST".equals(ex.getRequestMethod()) && path.equals("/openapi")) {
                String sign = query(q < 0 ? null : target.substring(q + 1)).get("sign");
                Map<String, String> params = sign == null ? new HashMap<String, String>()
                        : GSON.<Map<String, String>>fromJson(sign, new TypeToken<Map<String, String>>() { }.getType());
                JsonObject reply;
                synchronized (this) {
                    reply = api(params);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("/openapi/upPic.do")) {
                JsonObject reply;
                synchronized (this) {
                    reply = upload(body, ex.getRequestHeaders().getFirst("Content-Type"));
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        String name = path.substring(1);
        byte[] stored;
        synchronized (this) {
            stored = files.get(name);
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (stored != null) {
            send(ex, 200, "png".equals(ext) ? "image/png" : "jpg".equals(ext) || "jpeg".equals(ext) ? "image/jpeg" : "application/octet-stream", stored);
        } else if (ext.equals("pdf")) {
            send(ex, 200, "application/pdf", pdf("Course document " + name.replaceAll(".*/|\\.pdf$", "")));
        } else if (ext.equals("apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif")) {
            send(ex, 200, "image/png", png(name));
        } else if (ext.equals("do") || ext.equals("html") || name.isEmpty()) {
            send(ex, 200, "text/html; charset=utf-8", page(path, query(ex.getRequestURI().getRawQuery())));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** Stores the first part with a filename of a multipart/form-data body. */
    private JsonObject upload(byte[] body, String contentType) {
        JsonObject r = new JsonObject();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (b.find()) {
            byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
            while (pos >= 0) {
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
                if (next < 0) break;
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8));
                if (f.find()) {
                    String file = f.group(1);
                    String path = "upload/" + (++seq) + (file.contains(".") ? file.substring(file.lastIndexOf('.')).toLowerCase() : "");
                    files.put(path, Arrays.copyOfRange(body, headersEnd + 4, next));
                    r.addProperty("success", true);
                    r.addProperty("msg", "上传成功");
                    r.addProperty("data", path);
                    return r;
                }
                pos = next + 2;
            }
        }
        r.addProperty("success", false);
        r.addProperty("msg", "没有收到文件");
        return r;
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(Map<String, String> params) {
        p = params;
        String method = s("methodName");
        JsonObject r = call(method == null ? "" : method);
        if (LIST_METHODS.contains(method) && !r.has("data")) {
            r.add("data", new JsonArray());
            r.addProperty("total", 0);
        }
        return r;
    }

    private JsonObject call(String method) {
        int me = n("userId");
        JsonObject user = find("users", "userId", me);
        switch (method) {
            case "login": {
                JsonObject u = null;
                for (JsonObject x : t("users")) {
                    if (str(x, "userAccount").equals(s("account")) || str(x, "userPhone").equals(s("account"))) u = x;
                }
                if (u == null || !md5(str(u, "password").getBytes(StandardCharsets.UTF_8)).equals(s("password"))) {
                    return fail("账号或密码错误");
                }
                return ok("登录成功", userJson(u, num(u, "userId")));
            }
            case "updatePwd":
                if (user == null) return fail("用户不存在");
                if (!str(user, "password").equals(s("oldPwd"))) return fail("原密码错误");
                if (s("newPwd") == null) return fail("新密码不能为空");
                user.addProperty("password", s("newPwd"));
                return ok("密码修改成功");
            case "forgetPwd": {
                JsonObject u = null;
                for (JsonObject x : t("users")) {
                    if (str(x, "userPhone").equals(s("account")) || str(x, "userAccount").equals(s("account"))) u = x;
                }
                if (u == null) return fail("该手机号未注册");
                if (s("newPwd") == null) return fail("新密码不能为空");
                u.addProperty("password", s("newPwd"));
                return ok("密码重置成功");
            }
            case "sendCode": {
                if (s("phoneNumber") == null || !s("phoneNumber").matches("1\\d{10}")) return fail("手机号码格式不正确");
                JsonObject r = ok("验证码已发送");
                r.addProperty("data", String.format("%06d", random.nextInt(1000000)));
                return r;
            }
            case "updateUserInfo": {
                if (user == null) return fail("用户不存在");
                int type = n("propertyType");
                if (type < 0 || type >= PROPERTIES.length) return fail("未知的属性类型");
                String value = s("propertyValue") == null ? "" : s("propertyValue");
                if (type == 1) {
                    for (JsonObject x : t("users")) {
                        if (x != user && str(x, "userPhone").equals(value)) return fail("该手机号已被绑定");
                    }
                }
                user.addProperty(PROPERTIES[type], type == 8 ? absolute("http://e.example/", value) : value);
                return ok("修改成功");
            }
            case "getUserInfo":
                if (user == null) return fail("用户不存在");
                return ok("查询成功", userJson(user, n("friendId")));
            case "getSectors":
                return list("查询成功", t("sectors"));
            case "modifyFriend":
            case "modifyBlacklist": {
                if (user == null || find("users", "userId", n("friendId")) == null) return fail("用户不存在");
                if ("modifyFriend".equals(method) && n("type") == 0) {
                    // The "加好友" buttons: a friend request the other user finds in their messages.
                    int other = n("friendId");
                    if (related(friends, me, other)) return fail("你们已经是好友");
                    if (related(blacklist, other, me)) return fail("对方已将你拉黑");
                    for (JsonObject q : t("requests")) {
                        if (num(q, "reqUserId") == me && num(q, "toUserId") == other && num(q, "reqType") == 4
                                && "0".equals(str(q, "reqStatus"))) return fail("好友申请已发送，请等待对方同意");
                    }
                    JsonObject q = new JsonObject();
                    q.addProperty("reqId", ++seq);
                    q.addProperty("toUserId", other);
                    q.addProperty("reqUserId", me);
                    q.addProperty("reqType", 4);
                    q.addProperty("groupId", 0);
                    q.addProperty("reqContent", "我是" + str(user, "userName") + "，想加您为好友");
                    q.addProperty("reqStatus", "0");
                    q.addProperty("createTime", now());
                    t("requests").add(q);
                    return ok("好友申请已发送");
                }
                if ("modifyFriend".equals(method)) {
                    // Type 1: the "删除好友" button of a friend's card (InfoDetailActivity).
                    int other = n("friendId");
                    if (!related(friends, me, other)) return fail("你们还不是好友");
                    link(friends, me, other, false);
                    link(friends, other, me, false);
                    return ok("已删除好友");
                }
                boolean block = n("type") == 0;
                if (block == related(blacklist, me, n("friendId"))) return fail(block ? "该用户已在黑名单中" : "该用户不在黑名单中");
                link(blacklist, me, n("friendId"), block);
                // A blocked user's pending friend requests to the blocker are dropped.
                if (block) t("requests").removeIf(q -> num(q, "reqUserId") == n("friendId") && num(q, "toUserId") == me
                        && num(q, "reqType") == 4 && "0".equals(str(q, "reqStatus")));
                return ok(block ? "已加入黑名单" : "已移出黑名单");
            }
            case "modifyFriendByIM": {
                int other = n("friendId");
                if (user == null || find("users", "userId", other) == null) return fail("用户不存在");
                boolean add = n("type") == 0;
                if (add && related(blacklist, other, me)) return fail("对方已将你拉黑");
                link(friends, me, other, add);
                link(friends, other, me, add);
                return ok(add ? "操作成功" : "已删除好友");
            }
            case "getFriends": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject u : t("users")) {
                    int id = num(u, "userId");
                    if (related(friends, me, id) && !related(blacklist, me, id)) out.add(userJson(u, me));
                }
                return list("查询成功", out);
            }
            case "getBlackLists": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject u : t("users")) {
                    if (!related(blacklist, me, num(u, "userId"))) continue;
                    JsonObject b = new JsonObject();
                    for (String k : new String[]{"userId", "userName", "userAvatar", "className", "chRegion"}) b.add(k, u.get(k));
                    out.add(b);
                }
                return list("查询成功", out);
            }
            case "getUsers": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject u : t("users")) {
                    if (n("chIdentity") > 0 && num(u, "userTypeId") != n("chIdentity")) continue;
                    if (matches(u, "userName") || matches(u, "className") || matches(u, "userAccount")
                            || matches(u, "chCompany") || matches(u, "chRegion")) out.add(userJson(u, me));
                }
                return list("查询成功", out);
            }
            case "searchGroups": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : t("groups")) {
                    if (matches(g, "name")) out.add(groupJson(g, 4));
                }
                return list("查询成功", out);
            }
            case "getGroupUsers": {
                JsonObject g = find("groups", "groupId", n("groupId"));
                if (g == null) return fail("群组不存在");
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<String, JsonElement> m : g.getAsJsonObject("members").entrySet()) {
                    JsonObject u = find("users", "userId", Integer.parseInt(m.getKey()));
                    if (u == null) continue;
                    JsonObject x = new JsonObject();
                    x.add("userId", u.get("userId"));
                    x.add("userName", u.get("userName"));
                    x.add("userAvatar", u.get("userAvatar"));
                    x.add("className", u.get("className"));
                    x.add("userRegion", u.get("chRegion"));
                    x.add("groupId", g.get("groupId"));
                    x.add("joinTime", m.getValue());
                    x.addProperty("friends", related(friends, me, num(u, "userId")));
                    x.addProperty("userIdentity", num(g, "adminId") == num(u, "userId") ? 2 : 0);
                    out.add(x);
                }
                return list("查询成功", out);
            }
            case "getAlumniAssociations":
                return groups(0, false);
            case "getSocietys":
                return groups(1, false);
            case "getBuilds":
                return groups(2, false);
            case "getCourseGroups":
                return groups(5, false);
            case "getGroups":
                return groups(-1, true);
            case "getClasses": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject g : t("groups")) {
                    if (num(g, "groupType") != 3 || (n("gradeId") > 0 && num(g, "gradeId") != n("gradeId"))) continue;
                    if (s("attributeId") != null && !s("attributeId").equals(str(g, "attribute"))) continue;
                    out.add(groupJson(g, 3));
                }
                return list("查询成功", out);
            }
            case "getGrades":
                return list("查询成功", t("grades"));
            case "getGroupInfo": {
                JsonObject g = find("groups", "groupId", n("groupId"));
                return g == null ? fail("群组不存在") : ok("查询成功", groupJson(g, 4));
            }
            case "modifyGroup": {
                JsonObject g = find("groups", "groupId", n("groupId"));
                if (g == null) return fail("群组不存在");
                if (user == null) return fail("用户不存在");
                JsonObject members = g.getAsJsonObject("members");
                boolean member = members.has(String.valueOf(me));
                if ("1".equals(s("commandType"))) {
                    if (!member) return fail("您不是该群成员");
                    if (num(g, "adminId") == me) return fail("群主不能退出该群");
                    members.remove(String.valueOf(me));
                    return ok("已退出该群");
                }
                if (!"0".equals(s("commandType"))) return fail("未知的操作");
                if (member) return fail("您已是该群成员");
                int kind = num(g, "groupType");
                if (num(g, "autoAudit") == 1 && kind <= 3) {
                    for (JsonObject q : t("requests")) {
                        if (num(q, "reqUserId") == me && num(q, "groupId") == num(g, "groupId") && "0".equals(str(q, "reqStatus"))) {
                            return fail("申请已提交，请等待审核");
                        }
                    }
                    JsonObject q = new JsonObject();
                    q.addProperty("reqId", ++seq);
                    q.add("toUserId", g.get("adminId"));
                    q.addProperty("reqUserId", me);
                    q.addProperty("reqType", kind);
                    q.add("groupId", g.get("groupId"));
                    q.addProperty("reqContent", "申请加入" + str(g, "name"));
                    q.addProperty("reqStatus", "0");
                    q.addProperty("createTime", now());
                    t("requests").add(q);
                    return ok("申请已提交，请等待管理员审核");
                }
                members.addProperty(String.valueOf(me), now());
                return ok("加入成功");
            }
            case "destroyGroup": {
                JsonObject g = find("groups", "groupId", n("groupId"));
                if (g == null) return fail("群组不存在");
                if (num(g, "adminId") != me) return fail("只有群主可以解散该群");
                t("groups").remove(g);
                t("announcements").removeIf(a -> num(a, "groupId") == num(g, "groupId"));
                return ok("该群已解散");
            }
            case "setGroupAutoAudit": {
                JsonObject g = find("groups", "groupId", n("groupId"));
                if (g == null) return fail("群组不存在");
                if (num(g, "adminId") != me) return fail("只有群主可以设置");
                g.addProperty("autoAudit", n("type") == 1 ? 1 : 0);
                return ok(n("type") == 1 ? "已开启入群验证" : "已关闭入群验证");
            }
            case "createBuild": {
                if (user == null) return fail("用户不存在");
                if (s("buildName") == null) return fail("群名称不能为空");
                JsonObject g = new JsonObject();
                g.addProperty("groupType", 2);
                g.addProperty("groupId", ++seq);
                g.addProperty("name", s("buildName"));
                g.addProperty("intro", s("buildIntroduce") == null ? "" : s("buildIntroduce"));
                g.addProperty("img", absolute("http://files.example/", s("buildImg")));
                g.addProperty("leader", str(user, "userName"));
                g.addProperty("region", "");
                g.addProperty("attribute", "");
                g.addProperty("start", now().substring(0, 10));
                g.addProperty("createTime", now());
                g.addProperty("adminId", me);
                g.addProperty("autoAudit", 0);
                JsonObject members = new JsonObject();
                members.addProperty(String.valueOf(me), now());
                g.add("members", members);
                t("groups").add(g);
                JsonObject r = ok("创建成功");
                r.addProperty("data", String.valueOf(seq));
                return r;
            }
            case "upadteGroupBaseInfo": {
                JsonObject g = find("groups", "groupId", n("buildId"));
                if (g == null) return fail("群组不存在");
                if (num(g, "adminId") != me) return fail("只有群主可以修改群资料");
                if (s("buildName") != null) g.addProperty("name", s("buildName"));
                if (s("buildIntroduce") != null) g.addProperty("intro", s("buildIntroduce"));
                if (s("buildImg") != null) g.addProperty("img", absolute("http://files.example/", s("buildImg")));
                return ok("修改成功");
            }
            case "getGroupNotices": {
                JsonObject g = find("groups", "groupId", n("groupId"));
                if (g == null) return fail("群组不存在");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : t("announcements")) {
                    if (num(a, "groupId") != num(g, "groupId")) continue;
                    JsonObject x = copy(a);
                    x.addProperty("delete", num(g, "adminId") == me);
                    out.add(0, x);
                }
                return list("查询成功", out);
            }
            case "deleteGroupNotice": {
                JsonObject a = find("announcements", "noticeId", n("noticeId"));
                if (a == null) return fail("公告不存在");
                JsonObject g = find("groups", "groupId", num(a, "groupId"));
                if (g != null && num(g, "adminId") != me) return fail("只有群主可以删除公告");
                t("announcements").remove(a);
                return ok("公告已删除");
            }
            case "pushGroupNotice": {
                JsonObject g = find("groups", "groupId", n("groupId"));
                if (g == null) return fail("群组不存在");
                if (num(g, "adminId") != me) return fail("只有群主可以发布公告");
                if (s("content") == null) return fail("公告内容不能为空");
                JsonObject a = new JsonObject();
                a.addProperty("noticeId", ++seq);
                a.add("groupId", g.get("groupId"));
                a.addProperty("content", s("content"));
                a.addProperty("createTime", now());
                t("announcements").add(a);
                return ok("公告发布成功");
            }
            case "getMessageNum": {
                int requests = 0;
                int notices = 0;
                for (JsonObject q : t("requests")) {
                    if (num(q, "toUserId") == me && "0".equals(str(q, "reqStatus"))) requests++;
                }
                for (JsonObject x : t("notices")) {
                    if (num(x, "userId") == me && !x.get("read").getAsBoolean()) notices++;
                }
                List<JsonObject> out = new ArrayList<>();
                int[] counts = {requests, notices, 0};
                for (int i = 0; i < counts.length; i++) {
                    JsonObject x = new JsonObject();
                    x.addProperty("msgType", i);
                    x.addProperty("msgNum", counts[i]);
                    out.add(x);
                }
                return list("查询成功", out);
            }
            case "getNotices": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject x : t("notices")) {
                    if (num(x, "userId") != me) continue;
                    // As the message list reads a notice: noticeType is the SystemMsgType code,
                    // type the MessageState (0 unread, 1 read).
                    JsonObject c = copy(x);
                    c.addProperty("noticeType", str(x, "type"));
                    c.addProperty("type", x.get("read").getAsBoolean() ? 1 : 0);
                    out.add(0, c);
                }
                return list("查询成功", out);
            }
            case "getRequests": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject q : t("requests")) {
                    if (num(q, "toUserId") != me) continue;
                    JsonObject from = find("users", "userId", num(q, "reqUserId"));
                    JsonObject x = copy(q);
                    x.add("reqUserName", from == null ? null : from.get("userName"));
                    x.add("reqUserAvatar", from == null ? null : from.get("userAvatar"));
                    x.addProperty("black", related(blacklist, me, num(q, "reqUserId")));
                    x.addProperty("friends", related(friends, me, num(q, "reqUserId")));
                    out.add(0, x);
                }
                return list("查询成功", out);
            }
            case "setReqStatus": {
                JsonObject q = find("requests", "reqId", n("reqId"));
                if (q == null) return fail("申请不存在");
                String status = s("reqStatus");
                if ("3".equals(status)) {
                    t("requests").remove(q);
                    return ok("已删除");
                }
                if (!"1".equals(status) && !"2".equals(status)) return fail("未知的操作");
                if (!"0".equals(str(q, "reqStatus"))) return fail("该申请已处理");
                if ("1".equals(status)) {
                    int from = num(q, "reqUserId");
                    if (num(q, "reqType") == 4) {
                        link(friends, from, num(q, "toUserId"), true);
                        link(friends, num(q, "toUserId"), from, true);
                    } else {
                        JsonObject g = find("groups", "groupId", num(q, "groupId"));
                        if (g == null) return fail("群组不存在");
                        g.getAsJsonObject("members").addProperty(String.valueOf(from), now());
                    }
                }
                q.addProperty("reqStatus", status);
                return ok("1".equals(status) ? "已同意" : "已拒绝");
            }
            case "setNoticeState": {
                JsonObject x = find("notices", "noticeId", n("noticeId"));
                if (x == null) return fail("消息不存在");
                x.addProperty("read", true);
                return ok("已读");
            }
            case "deleteNotice": {
                JsonObject x = find("notices", "noticeId", n("noticeId"));
                if (x == null) return fail("消息不存在");
                t("notices").remove(x);
                return ok("已删除");
            }
            case "getImageNews": {
                List<JsonObject> out = new ArrayList<>(t("banners"));
                out.sort((a, b) -> Integer.compare(num(a, "chSort"), num(b, "chSort")));
                return list("查询成功", out);
            }
            case "getNews":
                return contents(1, false);
            case "getStyles":
                return contents(4, false);
            case "getCourses":
                return contents(3, "true".equals(s("isPrivate")));
            case "getAlumniActivitys":
                return contents(2, "true".equals(s("isPrivate")));
            case "getLives":
                return contents(5, "true".equals(s("isPrivate")));
            case "getNewsInfo":
                return info(1, "newsId");
            case "getStyleInfo":
                return info(4, "styleId");
            case "getCoursesInfo":
                return info(3, "courseId");
            case "getActivityInfo":
                return info(2, "activityId");
            case "getLiveInfo":
                return info(5, "liveId");
            case "signUpCourse":
                return signUp(3, "courseId");
            case "signUpActivity":
                return signUp(2, "activityId");
            case "signUpLive":
                return signUp(5, "liveId");
            case "setLiveNum": {
                JsonObject x = find("lives", "liveId", n("liveId"));
                if (x == null) return fail("直播不存在");
                x.addProperty("replayNum", String.valueOf(num(x, "replayNum") + 1));
                return ok("操作成功");
            }
            case "setActivityLiveNum": {
                JsonObject x = find("events", "activityId", n("activityId"));
                if (x == null) return fail("活动不存在");
                x.addProperty("replayNum", num(x, "replayNum") + 1);
                return ok("操作成功");
            }
            case "leaveCourse": {
                JsonObject c = find("courses", "courseId", n("courseId"));
                if (c == null) return fail("课程不存在");
                if (!has(c.getAsJsonArray("signedUp"), me)) return fail("您未报名该课程");
                if (s("startTime") == null || s("endTime") == null) return fail("请选择请假时间");
                if (s("reason") == null) return fail("请填写请假原因");
                JsonObject leave = new JsonObject();
                for (String k : new String[]{"userId", "courseId", "startTime", "endTime", "reason"}) leave.addProperty(k, s(k));
                leave.addProperty("createTime", now());
                t("leaves").add(leave);
                return ok("请假申请已提交");
            }
            case "getCourseDocuments": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : t("courseDocs")) {
                    if (num(d, "courseId") != n("courseId")) continue;
                    JsonObject x = copy(d);
                    x.addProperty("courseDocUrl", "http://files.example/docs/" + num(d, "documenId") + ".pdf");
                    out.add(x);
                }
                return list("查询成功", out);
            }
            case "getCourseEvaluates": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject e : t("courseEvaluates")) {
                    if (num(e, "courseId") != n("courseId")) continue;
                    JsonObject x = copy(e);
                    x.addProperty("finish", has(e.getAsJsonArray("finishedBy"), me));
                    out.add(x);
                }
                return list("查询成功", out);
            }
            case "setCollection": {
                int type = n("type");
                if (type < 1 || type > 6 || find(KINDS[type][0], KINDS[type][1], n("typeId")) == null) return fail("内容不存在");
                if (user == null) return fail("用户不存在");
                boolean on = "true".equals(s("isCollection"));
                if (on == collected(me, type, n("typeId"))) return fail(on ? "已收藏过了" : "尚未收藏");
                if (on) {
                    JsonObject c = new JsonObject();
                    c.addProperty("chId", ++seq);
                    c.addProperty("userId", me);
                    c.addProperty("chType", String.valueOf(type));
                    c.addProperty("typeId", String.valueOf(n("typeId")));
                    c.addProperty("createTime", now());
                    t("collections").add(c);
                } else {
                    t("collections").removeIf(c -> num(c, "userId") == me && num(c, "typeId") == n("typeId") && sameKind(num(c, "chType"), type));
                }
                return ok(on ? "收藏成功" : "已取消收藏");
            }
            case "getCollections": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : t("collections")) {
                    if (num(c, "userId") != me) continue;
                    String[] k = KINDS[num(c, "chType")];
                    JsonObject item = find(k[0], k[1], num(c, "typeId"));
                    if (item == null || !matches(item, k[2])) continue;
                    JsonObject x = copy(c);
                    x.add("chTitle", item.get(k[2]));
                    x.add("chImgUrl", item.get(k[3]));
                    out.add(0, x);
                }
                return list("查询成功", out);
            }
            case "getVersion":
                return ok("查询成功", version);
            default:
                return fail("未知的接口: " + method);
        }
    }

    private JsonObject contents(int type, boolean signedUpOnly) {
        String[] k = KINDS[type];
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(k[0])) {
            if ((matches(o, k[2]) || (k.length > 4 && matches(o, k[4])))
                    && (!signedUpOnly || has(o.getAsJsonArray("signedUp"), n("userId")))) out.add(item(type, o));
        }
        return list("查询成功", out);
    }

    private JsonObject info(int type, String idParam) {
        JsonObject o = find(KINDS[type][0], KINDS[type][1], n(idParam));
        return o == null ? fail("内容不存在") : ok("查询成功", item(type, o));
    }

    private JsonObject item(int type, JsonObject o) {
        JsonObject r = copy(o);
        r.addProperty("collection", collected(n("userId"), type, num(o, KINDS[type][1])));
        if (o.has("signedUp")) r.addProperty("signUpState", has(o.getAsJsonArray("signedUp"), n("userId")));
        return r;
    }

    private JsonObject signUp(int type, String idParam) {
        JsonObject o = find(KINDS[type][0], KINDS[type][1], n(idParam));
        if (o == null) return fail("内容不存在");
        int me = n("userId");
        if (find("users", "userId", me) == null) return fail("用户不存在");
        boolean on = "true".equals(s("isSignUp"));
        JsonArray signed = o.getAsJsonArray("signedUp");
        if (on == has(signed, me)) return fail(on ? "您已报名" : "您尚未报名");
        if (on && type == 2 && num(o, "activityState") != 0) return fail("报名已截止");
        if (on) {
            signed.add(me);
        } else {
            for (int i = signed.size() - 1; i >= 0; i--) {
                if (signed.get(i).getAsInt() == me) signed.remove(i);
            }
        }
        JsonObject g = type == 3 && !str(o, "groupId").isEmpty() ? find("groups", "groupId", num(o, "groupId")) : null;
        if (g != null && num(g, "adminId") != me) {
            if (on) g.getAsJsonObject("members").addProperty(String.valueOf(me), now());
            else g.getAsJsonObject("members").remove(String.valueOf(me));
        }
        return ok(on ? "报名成功" : "已取消报名");
    }

    /** kind -1: every group the user belongs to, as MyGroupBean. */
    private JsonObject groups(int kind, boolean mineOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : t("groups")) {
            if (kind >= 0 && num(g, "groupType") != kind) continue;
            if (mineOnly && !g.getAsJsonObject("members").has(String.valueOf(n("userId")))) continue;
            out.add(groupJson(g, kind < 0 ? 4 : num(g, "groupType")));
        }
        return list("查询成功", out);
    }

    /** A group as the bean of the given kind: SchoolmateGroupBean, SchoolmateSociety, BuildGroupBean, ClassDetail or MyGroupBean. */
    private JsonObject groupJson(JsonObject g, int kind) {
        String px = GROUP_PREFIX[kind];
        JsonObject r = new JsonObject();
        r.add(px + "Id", g.get("groupId"));
        r.add(px + "Name", g.get("name"));
        r.add(px + "ImgUrl", g.get("img"));
        r.add(px + "Introduce", g.get("intro"));
        r.add(px + "Leader", g.get("leader"));
        r.add(px + "Region", g.get("region"));
        r.add(px + "Start", g.get("start"));
        r.add(px + "Attribute", g.get("attribute"));
        r.add("societyStart", g.get("start"));
        for (String k : new String[]{"attributeName", "alumniExec", "honoraryUser", "createTime", "adminId", "autoAudit"}) {
            if (g.has(k)) r.add(k, g.get(k));
        }
        r.add("groupType", g.get("groupType"));
        JsonObject admin = find("users", "userId", num(g, "adminId"));
        r.add("adminName", admin == null ? null : admin.get("userName"));
        r.addProperty("userNum", String.valueOf(g.getAsJsonObject("members").size()));
        return r;
    }

    private JsonObject userJson(JsonObject u, int viewer) {
        JsonObject r = copy(u);
        r.addProperty("friends", related(friends, viewer, num(u, "userId")));
        return r;
    }

    private boolean collected(int user, int type, int id) {
        for (JsonObject c : t("collections")) {
            if (num(c, "userId") == user && num(c, "typeId") == id && sameKind(num(c, "chType"), type)) return true;
        }
        return false;
    }

    private static boolean sameKind(int a, int b) {
        return a == b || (a >= 5 && b >= 5);
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private JsonObject find(String table, String key, int id) {
        for (JsonObject o : t(table)) {
            if (num(o, key) == id) return o;
        }
        return null;
    }

    /** A request parameter; absent, JSON null, "null" and blank all read as null. */
    private String s(String key) {
        String v = p.get(key);
        return v == null || v.equals("null") || v.trim().isEmpty() ? null : v.trim();
    }

    private int n(String key) {
        try {
            return Integer.parseInt(s(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Keyword filter on one field. */
    private boolean matches(JsonObject o, String key) {
        return s("keyWords") == null || str(o, key).contains(s("keyWords"));
    }

    private static boolean has(JsonArray a, int id) {
        for (JsonElement e : a) {
            if (e.getAsInt() == id) return true;
        }
        return false;
    }

    private static boolean related(Map<Integer, Set<Integer>> rel, int a, int b) {
        return rel.containsKey(a) && rel.get(a).contains(b);
    }

    private static void link(Map<Integer, Set<Integer>> rel, int a, int b, boolean on) {
        if (on) rel.computeIfAbsent(a, k -> new HashSet<>()).add(b);
        else if (rel.containsKey(a)) rel.get(a).remove(b);
    }

    private static JsonObject copy(JsonObject o) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!HIDDEN.contains(e.getKey())) r.add(e.getKey(), e.getValue().deepCopy());
        }
        return r;
    }

    private static String absolute(String host, String path) {
        return path == null || path.startsWith("http") ? path : host + path;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject ok(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject ok(String msg, JsonObject data) {
        JsonObject r = ok(msg);
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("msg", msg);
        return r;
    }

    /** One page of rows (page from 1, rows per page; without them every row) with the full count. */
    private JsonObject list(String msg, List<JsonObject> all) {
        int page = n("page");
        int rows = n("rows");
        int from = page >= 1 && rows > 0 ? Math.min(all.size(), (page - 1) * rows) : 0;
        int to = page >= 1 && rows > 0 ? Math.min(all.size(), from + rows) : all.size();
        JsonArray data = new JsonArray();
        for (JsonObject o : all.subList(from, to)) data.add(copy(o));
        JsonObject r = ok(msg);
        r.add("data", data);
        r.addProperty("total", all.size());
        return r;
    }

    // ---------------------------------------------------------------- files

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An 8x8 PNG in a colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A web page (feedback, report, terms, survey...): the path as its title and the parameters listed. */
    private static byte[] page(String path, Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(html(path))
                .append("</title></head><body><h1>").append(html(path)).append("</h1><ul>");
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append("<li>").append(html(e.getKey())).append(": ").append(html(e.getValue())).append("</li>");
        }
        return sb.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A one-page PDF showing one line of (ASCII) text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 24 Tf 72 700 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The update package: a small zip (an APK is a zip), not a real app. */
    private static byte[] makeApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("update package served by the stand-in server".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}

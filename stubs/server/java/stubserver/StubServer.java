/*
 * Stands in for the app's server (Conts.BASE_URL http://app.vendor.example/wenbiao/, ApiService) and the maker's site
 * pages under http://www.vendor.example/common/. Replies in the JsonResult envelope; data lives in memory, seeded at
 * start from stubs/server/data (content.json and the files under file/, common/, version/).
 */
package stubserver;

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
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class StubServer {
    static final int OK = 200, FAIL = 500;
    static final String[] CERT_STR = {"number", "model", "manufacturer", "company", "certificatenumber", "datetest", "dateeffective"};
    static final String[] BO_NUM = {"c1_rtp", "c1_w100", "c1_a4", "c1_a8", "c1_b4", "c1_b8", "c2_rtp", "c2_w100", "c2_a4", "c2_a7", "c2_b4", "c2_b7", "c2_c7"};
    static final String[] OU_NUM = {"zn", "al", "cu"};
    static final String[] USER_STR = {"phone", "name", "company", "qq", "wechat", "mail", "area", "avatar"};

    private static HttpServer running;
    private static StubServer instance;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final File dataDir;
    private final JsonObject content;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> tables = new HashMap<>();
    private final Map<Integer, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, Integer> lastId = new HashMap<>();

    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    static class Part {
        String filename, type;
        byte[] data;
    }

    StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        content = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "content.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String t : new String[]{"biaobo", "biaoou", "info", "opinion", "conversation"}) tables.put(t, new LinkedHashMap<>());
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("StubServer listening on 127.0.0.1:" + running.getAddress().getPort());
    }

    /** The last code sent by SMS to this phone (type 0 register, 1 reset), as the phone would receive it. */
    public static String sentCode(int type, String phone) {
        synchronized (instance) {
            return instance.codes.get(type + "/" + phone);
        }
    }

    /** Starts the server once in this process (port from -Dstubserver.port, default 80) unless the port is taken. */
    public static synchronized void ensureStarted() {
        if (running != null) return;
        IOException[] error = new IOException[1];
        Thread t = new Thread(() -> {
            try {
                start(Integer.getInteger("stubserver.port", 80));
            } catch (BindException e) {
                // the port is already served, e.g. by a server started alone
            } catch (IOException e) {
                error[0] = e;
            }
        });
        t.setDaemon(true);  // the server's threads inherit it, so they don't keep the JVM alive
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (error[0] != null) throw new IllegalStateException("StubServer: " + error[0], error[0]);
    }

    static void start(int port) throws IOException {
        StubServer s = new StubServer(new File(System.getProperty("stubserver.data", "stubs/server/data")));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", s::handle);
        server.start();
        running = server;
        instance = s;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains("..")) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (path.startsWith("/wenbiao/file/") || path.startsWith("/common/") || path.startsWith("/wenbiao/version/download/")) {
                serveFile(ex, path);
            } else if (path.startsWith("/wenbiao/")) {
                Map<String, String> p = new HashMap<>();
                Map<String, Part> files = new HashMap<>();
                parseQuery(ex.getRequestURI().getRawQuery(), p);
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) parseMultipart(body, type, p, files);
                else if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(body, StandardCharsets.ISO_8859_1), p);
                JsonObject r = new JsonObject();
                try {
                    JsonElement data;
                    synchronized (this) {
                        data = api(path.substring(9).split("/"), p, files);
                    }
                    r.addProperty("code", OK);
                    r.addProperty("msg", "成功");
                    r.add("data", data);
                } catch (Fail f) {
                    r.addProperty("code", FAIL);
                    r.addProperty("msg", f.getMessage());
                }
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    JsonElement api(String[] s, Map<String, String> p, Map<String, Part> files) {
        String call = s.length > 1 ? s[0] + "/" + s[1] : s[0];
        if (s[0].equals("certificate") && s.length > 2) return certificate(s[1], s[2], s.length > 3 ? s[3] : null, p);
        switch (call) {
            case "user/getCode": {
                if (s.length < 4) throw new Fail("参数错误");
                boolean exists = findByPhone(s[3]) != null;
                if (s[2].equals("0") && exists) throw new Fail("该手机号已注册");
                if (s[2].equals("1") && !exists) throw new Fail("该手机号未注册");
                if (!s[2].equals("0") && !s[2].equals("1")) throw new Fail("参数错误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(s[2] + "/" + s[3], code);
                System.out.println("SMS " + s[3] + ": " + code);  // stands in for the SMS gateway
                JsonObject o = new JsonObject();
                o.addProperty("code", code);
                return o;
            }
            case "user/create": {
                String phone = need(p, "phone"), pwd = need(p, "password");
                if (findByPhone(phone) != null) throw new Fail("该手机号已注册");
                JsonObject u = new JsonObject();
                u.addProperty("id", String.valueOf(lastId.merge("user", 1, Integer::sum)));
                for (String k : USER_STR) u.addProperty(k, "");
                u.addProperty("phone", phone);
                users.put(u.get("id").getAsString(), u);
                passwords.put(u.get("id").getAsString(), pwd);
                return u;
            }
            case "user/login": {
                JsonObject u = findByPhone(need(p, "phone"));
                if (u == null) throw new Fail("该手机号未注册");
                if (!passwords.get(u.get("id").getAsString()).equals(need(p, "password"))) throw new Fail("密码错误");
                return u;
            }
            case "user/setpwd": {
                JsonObject u = findByPhone(need(p, "phone"));
                if (u == null) throw new Fail("该手机号未注册");
                passwords.put(u.get("id").getAsString(), need(p, "password"));
                return u;
            }
            case "user/update": {
                JsonObject u = user(p.get("userId"));
                for (String k : new String[]{"name", "company", "qq", "wechat", "mail", "area"})
                    if (p.containsKey(k)) u.addProperty(k, p.get(k));
                return u;
            }
            case "user/uploadAvatar": {
                JsonObject u = user(s.length > 2 ? s[2] : null);
                String name = store("file/image/avatar/" + u.get("id").getAsString() + "/", files.get("avatarFile"));
                u.addProperty("avatar", name);
                return u;
            }
            case "user/info": {
                JsonObject r = new JsonObject();
                p.forEach(r::addProperty);
                return insert("info", r);
            }
            case "banner/list": case "knowledge/list": case "publicize/list": case "faq/list": case "product/list": case "video/list":
                return list(s[0]);
            case "document/list": {
                String kw = p.getOrDefault("keyword", "").trim().toLowerCase();
                JsonArray r = new JsonArray();
                for (JsonElement e : list("document"))
                    if (e.getAsJsonObject().get("name").getAsString().toLowerCase().contains(kw)) r.add(e);
                return r;
            }
            case "contacts/search": {
                String kw = stem(cityName(p.getOrDefault("keyword", "").trim()));
                JsonArray r = new JsonArray();
                for (JsonElement e : list("contacts")) if (kw.isEmpty() || inArea(e.getAsJsonObject(), kw)) r.add(e);
                return r;
            }
            case "version/getLastVersion": {
                JsonObject v = content.getAsJsonObject("version").deepCopy();
                v.addProperty("md5", md5(readData("version/" + v.get("file").getAsString())));
                return v;
            }
            case "opinion/save": {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"name", "phone", "message", "loginId"}) o.addProperty(k, p.getOrDefault(k, ""));
                o.addProperty("image", files.containsKey("imageFile") ? store("file/image/opinion/0/", files.get("imageFile")) : "");
                o.addProperty("time", now());
                return insert("opinion", o);
            }
            case "opinion/getListByUserId": {
                String uid = need(p, "userId");
                JsonArray r = new JsonArray();
                for (JsonObject c : tables.get("conversation").values())
                    if (c.get("userId").getAsString().equals(uid)) r.add(c);
                return r;
            }
            case "opinion/createConversation": {
                JsonObject c = new JsonObject();
                c.addProperty("userId", user(p.get("userId")).get("id").getAsString());
                c.addProperty("status", 1);
                c.addProperty("content", "");
                c.addProperty("time", now());
                insert("conversation", c);
                messages.put(c.get("id").getAsInt(), new ArrayList<>());
                return c;
            }
            case "opinion/closeConversation": {
                JsonObject c = conversation(p.get("conversationId"));
                c.addProperty("status", 0);
                return c;
            }
            case "opinion/getOpinionMsgList": {
                JsonArray r = new JsonArray();
                messages.get(conversation(p.get("conversationId")).get("id").getAsInt()).forEach(r::add);
                return r;
            }
            case "opinion/saveNewOpinion": {
                JsonObject c = conversation(p.get("conversationId"));
                String type = p.getOrDefault("type", "txt"), text = p.getOrDefault("content", "");
                if (type.equals("image")) {
                    if (!files.containsKey("ivContent")) throw new Fail("请选择图片");
                    text = store("file/image/opinion/0/", files.get("ivContent"));
                } else if (text.trim().isEmpty()) {
                    throw new Fail("请输入内容");
                }
                JsonObject m = new JsonObject();
                m.addProperty("conversationId", c.get("id").getAsInt());
                m.addProperty("identity", p.getOrDefault("identity", "user"));
                m.addProperty("time", now());
                m.addProperty("type", type);
                m.addProperty("content", text);
                m.addProperty("loginId", p.getOrDefault("loginId", ""));
                messages.get(c.get("id").getAsInt()).add(m);
                c.addProperty("content", type.equals("image") ? "[图片]" : text);
                c.addProperty("time", m.get("time").getAsString());
                return m;
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    JsonElement certificate(String kind, String op, String arg, Map<String, String> p) {
        Map<Integer, JsonObject> t = tables.get(kind);
        if (t == null || !kind.startsWith("biao")) throw new Fail("接口不存在");
        switch (op) {
            case "list": {
                int uid = toInt(arg, 0);
                JsonArray r = new JsonArray();
                for (JsonObject c : t.values()) if (c.get("userid").getAsInt() == uid) r.add(c);
                return r;
            }
            case "delete": {
                JsonObject c = t.remove(toInt(arg, 0));
                if (c == null) throw new Fail("证书不存在");
                return c;
            }
            case "create": case "update": {
                JsonObject c = new JsonObject();
                c.addProperty("id", toInt(p.get("id"), 0));
                c.addProperty("userid", user(p.get("userid")).get("id").getAsInt());
                for (String k : CERT_STR) c.addProperty(k, p.getOrDefault(k, ""));
                c.addProperty("grade", toInt(p.get("grade"), 1));
                if (kind.equals("biaobo")) c.addProperty("wenqu", toInt(p.get("wenqu"), 0));
                for (String k : kind.equals("biaobo") ? BO_NUM : OU_NUM) c.addProperty(k, toDouble(p.get(k)));
                if (op.equals("create")) return insert(kind, c);
                if (!t.containsKey(c.get("id").getAsInt())) throw new Fail("证书不存在");
                t.put(c.get("id").getAsInt(), c);
                return c;
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    JsonObject insert(String table, JsonObject o) {
        int id = lastId.merge(table, 1, Integer::sum);
        o.addProperty("id", id);
        tables.get(table).put(id, o);
        return o;
    }

    JsonArray list(String name) {
        JsonArray a = content.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    JsonObject findByPhone(String phone) {
        for (JsonObject u : users.values()) if (u.get("phone").getAsString().equals(phone)) return u;
        return null;
    }

    JsonObject user(String id) {
        JsonObject u = id == null ? null : users.get(String.valueOf(toInt(id, 0)));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    JsonObject conversation(String id) {
        JsonObject c = tables.get("conversation").get(toInt(id, 0));
        if (c == null) throw new Fail("会话不存在");
        return c;
    }

    static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isEmpty()) throw new Fail("参数错误");
        return v;
    }

    static int toInt(String v, int def) {
        return (int) Math.round(toDouble(v == null || v.trim().isEmpty() ? String.valueOf(def) : v));
    }

    static double toDouble(String v) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
    }

    static String stem(String name) {
        name = name.trim();
        return name.endsWith("市") || name.endsWith("省") ? name.substring(0, name.length() - 1) : name;
    }

    /** The area picker sends a city code of the app's citycode.json: it stands for that city's name. */
    static String cityName(String kw) {
        if (!kw.matches("\\d+")) return kw;
        try {
            File f = new File(System.getProperty("stubserver.citycodes", "src/main/assets/citycode.json"));
            for (JsonElement prov : JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray())
                for (JsonElement c : prov.getAsJsonObject().getAsJsonArray("citylist"))
                    if (c.getAsJsonObject().get("cityid").getAsString().equals(kw)) return c.getAsJsonObject().get("city").getAsString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return kw;
    }

    boolean inArea(JsonObject contact, String kw) {
        for (JsonElement prov : JsonParser.parseString(contact.get("area").getAsString()).getAsJsonArray()) {
            JsonObject o = prov.getAsJsonObject();
            if (stem(o.get("name").getAsString()).equals(kw)) return true;
            if (o.has("city"))
                for (JsonElement c : o.getAsJsonArray("city")) if (stem(c.getAsJsonObject().get("name").getAsString()).equals(kw)) return true;
        }
        return false;
    }

    String store(String dir, Part part) {
        if (part == null || part.data.length == 0) throw new Fail("请选择图片");
        String n = part.filename == null ? "" : part.filename;
        String name = System.currentTimeMillis() + "" + random.nextInt(1000) + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : ".jpg");
        uploads.put(dir + name, part.data);
        return name;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date());
    }

    byte[] readData(String rel) {
        File f = new File(dataDir, rel);
        try {
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b == null ? new byte[0] : b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void serveFile(HttpExchange ex, String path) throws IOException {
        String rel = path.startsWith("/wenbiao/version/download/") ? "version/" + path.substring(26) : path.replaceFirst("^/(wenbiao/)?", "");
        byte[] b;
        synchronized (this) {
            b = uploads.get(rel);
        }
        if (b == null) b = readData(rel);
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String ext = rel.substring(rel.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("html") ? "text/html;charset=UTF-8" : ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("txt") ? "text/plain;charset=UTF-8" : ext.equals("pdf") ? "application/pdf" : ext.equals("mp4") ? "video/mp4" : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, b);
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(b);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** String parts may come JSON-quoted (Retrofit's Gson converter): one layer of quoting is stripped. */
    void parseMultipart(byte[] body, String type, Map<String, String> p, Map<String, Part> files) {
        String boundary = type.replaceFirst("(?i).*boundary=", "").replaceFirst(";.*", "").replace("\"", "");
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        if (pos < 0) return;
        pos += delim.length - 2;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = hEnd < 0 ? -1 : indexOf(body, delim, hEnd + 4);
            if (end < 0) return;
            String name = null;
            Part part = new Part();
            for (String line : new String(body, pos, hEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    part.type = line.substring(13).trim();
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, hEnd + 4, end);
            if (name != null && part.filename != null) files.put(name, part);
            else if (name != null) p.put(name, unquote(new String(part.data, StandardCharsets.UTF_8)));
            pos = end + delim.length;
        }
    }

    String unquote(String v) {
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            try {
                return gson.fromJson(v, String.class);
            } catch (RuntimeException e) {
                return v.substring(1, v.length() - 1);
            }
        }
        return v;
    }

    static String attr(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}

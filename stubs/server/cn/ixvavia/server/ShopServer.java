// Stand-in for the app's shop server and the endpoints the app calls: in-memory state from data.json, the Result envelope, cookie login.
package cn.ixvavia.server;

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
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public JsonObject state;
    final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int sysNo = 10000;

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Req {
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        HttpExchange ex;
        public byte[] body;
        public JsonObject user;

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
        }

        public JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
    }

    public static class Page {
        JsonArray data = new JsonArray();
        int total, index, size;
    }

    private static class Route {
        boolean auth;
        Handler h;
    }

    public static ShopServer start() throws IOException {
        return start(0);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        InputStream in = ShopServer.class.getResourceAsStream("data.json");
        if (in == null) in = new FileInputStream("stubs/server/cn/ixvavia/server/data.json");
        s.state = JsonParser.parseString(new String(read(in), StandardCharsets.UTF_8).replace("$URL/", s.url())).getAsJsonObject();
        s.files.put("file/video.mp4", new byte[0]);
        s.files.put("file/ixvavia.apk", "PK\u0005\u0006\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1));
        AccountRoutes.register(s);
        AreaRoutes.register(s);
        ContentRoutes.register(s);
        ProductRoutes.register(s);
        HotelRoutes.register(s);
        OrderRoutes.register(s);
        PayRoutes.register(s);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public JsonArray table(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    public void route(String path, boolean auth, Handler h) {
        Route r = new Route();
        r.auth = auth;
        r.h = h;
        routes.put(path.toLowerCase(), r);
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized void putCode(String phone, String code) {
        codes.put(phone, code);
    }

    public synchronized int nextSysNo() {
        return ++sysNo;
    }

    public Page page(JsonArray rows, Req r) {
        Page p = new Page();
        p.total = rows.size();
        p.index = Math.max(1, r.intParam("PageIndex", 1));
        p.size = r.intParam("PageSize", rows.size());
        long from = (long) (p.index - 1) * p.size;
        for (long i = from; i < rows.size() && i < from + p.size; i++) p.data.add(rows.get((int) i));
        return p;
    }

    JsonObject userByToken(String cookie) {
        if (cookie == null) return null;
        for (String c : cookie.split(";")) {
            String v = c.substring(c.indexOf('=') + 1).trim();
            for (JsonElement e : table("Customers")) {
                if (v.equals(str(e.getAsJsonObject(), "Token"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().trim().replaceAll("^/+", "").trim();
        byte[] body = read(ex.getRequestBody());
        if (path.startsWith("img/")) {
            send(ex, "image/png", Images.png(path));
            return;
        }
        if (files.containsKey(path)) {
            send(ex, "application/octet-stream", files.get(path));
            return;
        }
        JsonObject res = new JsonObject();
        try {
            Route route = routes.get(path.toLowerCase());
            if (route == null) throw new Failure(404, "未知接口 " + path);
            Req r = new Req();
            r.ex = ex;
            r.body = body;
            parse(r.params, ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parse(r.params, new String(body, StandardCharsets.UTF_8));
            synchronized (this) {
                r.user = userByToken(ex.getRequestHeaders().getFirst("Cookie"));
                if (route.auth && r.user == null) throw new Failure(401, "请先登录");
                Object data = route.h.handle(r);
                envelope(res, 200, "成功", data);
            }
        } catch (Failure f) {
            envelope(res, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            envelope(res, 500, "服务器错误: " + e, null);
        }
        send(ex, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void envelope(JsonObject res, int code, String message, Object data) {
        int total = 0, pages = 0, index = 0, size = 0;
        if (data instanceof Page) {
            Page p = (Page) data;
            total = p.total;
            index = p.index;
            size = p.size;
            pages = size <= 0 ? 0 : (int) ((total + (long) size - 1) / size);
            data = p.data;
        } else if (data instanceof JsonArray) {
            total = size = ((JsonArray) data).size();
            index = 1;
            pages = total > 0 ? 1 : 0;
        }
        res.addProperty("State", code == 200);
        res.addProperty("Message", message);
        res.addProperty("RespCode", code);
        res.add("Data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        res.addProperty("TotalCount", total);
        res.addProperty("TotalPages", pages);
        res.addProperty("PageIndex", index);
        res.addProperty("PageSize", size);
        res.addProperty("HasPreviousPage", index > 1);
        res.addProperty("HasNextPage", index < pages);
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static void parse(Map<String, String> into, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) into.put(URLDecoder.decode(kv, "UTF-8"), "");
            else into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    static JsonArray where(JsonArray rows, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) out.add(e);
        }
        return out;
    }

    static JsonArray like(JsonArray rows, String key, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            String v = str(e.getAsJsonObject(), key);
            if (text == null || (v != null && v.contains(text))) out.add(e);
        }
        return out;
    }

    static JsonArray newestFirst(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) out.add(rows.get(i));
        return out;
    }

    JsonArray mine(String table, Req r) {
        return where(table(table), "CustomerSysNo", str(r.user, "SysNo"));
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }
}

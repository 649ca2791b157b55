// Stand-in for the merchant backend server, which can't be had: answers the app's paths from in-memory state seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    interface Handler {
        JsonObject handle(Call c);
    }

    static final Set<String> OPEN = new HashSet<>(Arrays.asList("/common/sendCode", "/login/code", "/login/pwd",
            "/login/resetpwd", "/login/checkCode", "/login/feedback", "/register/re", "/login/setUser", "/setting/checkUpdate"));
    static final Set<String> MANAGER_ONLY = new HashSet<>(Arrays.asList("/courseManager/addBaseInfo",
            "/courseManager/addRestrictionInfo", "/courseManager/addDetialInfo", "/courseManager/pullon",
            "/courseManager/pulloff", "/courseManager/delete", "/saleUser/add", "/saleUser/edit", "/saleUser/del",
            "/saleUser/saleUserList", "/org/modify"));
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern RELATIVE = Pattern.compile("@([+-]\\d+)([dh])(?: (\\d\\d):(\\d\\d))?");

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    final Map<String, List<JsonObject>> db = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> webLogins = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    public static void main(String[] args) {
        BackendServer s = start(Integer.getInteger("backend.port", 8089));
        System.out.println("Backend stand-in listening on 127.0.0.1:" + s.port());
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port) throws IOException {
        Accounts.routes(routes);
        Courses.routes(routes);
        Orders.routes(routes);
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void reset() {
        db.clear();
        smsCodes.clear();
        webLogins.clear();
        objects.clear();
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(resolve(row).getAsJsonObject());
                db.put(e.getKey(), rows);
            }
        }
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    // Seed times such as "@-3d 10:00" (3 days ago at 10:00) or "@+5h" are turned into dates relative to now.
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) o.add(f.getKey(), resolve(f.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement f : e.getAsJsonArray()) a.add(resolve(f));
            return a;
        }
        Matcher m = e.isJsonPrimitive() ? RELATIVE.matcher(e.getAsString()) : null;
        if (m == null || !m.matches()) return e;
        int n = Integer.parseInt(m.group(1));
        long t = "h".equals(m.group(2)) ? System.currentTimeMillis() + n * 3600000L
                : m.group(3) == null ? System.currentTimeMillis() + n * 86400000L
                : dayStart(-n) + Integer.parseInt(m.group(3)) * 3600000L + Integer.parseInt(m.group(4)) * 60000L;
        return new JsonPrimitive(fmt(t));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/duola/")) {
            storage(ex, path);
            return;
        }
        Map<String, String> params = params(ex);
        if (path.startsWith("/login/setUser/")) {
            String[] seg = path.split("/");
            params.put("loginid", seg.length > 3 ? seg[3] : "");
            params.put("sign", seg.length > 4 ? seg[4] : "");
            path = "/login/setUser";
        }
        Handler h = routes.get(path);
        if (h == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Call c = new Call(this, params);
        JsonObject res;
        try {
            c.user = signedUser(ex.getRequestHeaders().getFirst("sign"));
            if (c.user == null && !OPEN.contains(path)) throw new Fail(1001, "请先登录");
            if (c.user != null) c.org = byId("orgs", str(c.user, "tgOrgId"));
            if (c.user != null && !c.manager() && (MANAGER_ONLY.contains(path)
                    || path.startsWith("/financialManager/") || path.startsWith("/orgAuthentication/"))) {
                throw new Fail(1003, "没有操作权限");
            }
            res = h.handle(c);
        } catch (Fail f) {
            res = result(f.code, f.getMessage(), null);
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    // sign = {userId}-{userType}-{time}-{md5("SIGN_SALT_PLACEHOLDER" + md5(userId + time) + time)}
    JsonObject signedUser(String sign) {
        String[] a = sign == null ? new String[0] : sign.split("-");
        if (a.length != 4) return null;
        JsonObject u = byId("accounts", a[0]);
        String token = md5(("SIGN_SALT_PLACEHOLDER" + md5((a[0] + a[2]).getBytes(StandardCharsets.UTF_8)) + a[2])
                .getBytes(StandardCharsets.UTF_8));
        return u != null && a[1].equals(str(u, "userType")) && token.equalsIgnoreCase(a[3]) ? u : null;
    }

    private void storage(HttpExchange ex, String path) throws IOException {
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] body = readAll(ex.getRequestBody());
            objects.put(path, body);
            ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            send(ex, 200, "application/xml", new byte[0]);
        } else if (objects.containsKey(path)) {
            send(ex, 200, "application/octet-stream", objects.get(path));
        } else {
            // A missing object gets a plain-text NoSuchKey body with status 404, whereas OSS
            // answers a missing key with an XML error document.
            send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    // ---- state ----

    /** A table of the state, for tests and runs to arrange or read. */
    public List<JsonObject> t(String table) {
        List<JsonObject> rows = db.get(table);
        if (rows == null) db.put(table, rows = new ArrayList<>());
        return rows;
    }

    JsonObject byId(String table, String id) {
        for (JsonObject o : t(table)) if (id != null && id.equals(str(o, "id"))) return o;
        return null;
    }

    JsonObject add(String table, JsonObject o) {
        int max = 0;
        for (JsonObject r : t(table)) max = Math.max(max, in(r, "id"));
        o.addProperty("id", String.valueOf(max + 1));
        t(table).add(o);
        return o;
    }

    // ---- results ----

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static void need(boolean ok, String message) {
        if (!ok) throw new Fail(1, message);
    }

    static JsonObject result(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data);
        return r;
    }

    static JsonObject ok(JsonElement data) {
        return result(0, "成功", data);
    }

    static JsonObject ok(String message) {
        return result(0, message, null);
    }

    static final class Call {
        final BackendServer s;
        final Map<String, String> params;
        JsonObject user, org;

        Call(BackendServer s, Map<String, String> params) {
            this.s = s;
            this.params = params;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
        }

        String need(String key, String message) {
            String v = p(key);
            BackendServer.need(v != null, message);
            return v;
        }

        int i(String key, int def) {
            String v = p(key);
            return v == null ? def : Integer.parseInt(v);
        }

        String id() {
            return str(user, "id");
        }

        String orgId() {
            return str(user, "tgOrgId");
        }

        boolean manager() {
            return !"saleUser".equals(str(user, "userType"));
        }

        JsonObject page(List<JsonObject> rows, Function<JsonObject, JsonObject> out, JsonObject extra) {
            int index = i("indexNo", 1), size = i("rows", 15);
            JsonArray list = new JsonArray();
            for (int k = (index - 1) * size; k >= 0 && k < Math.min(rows.size(), index * size); k++) list.add(out.apply(rows.get(k)));
            JsonObject page = new JsonObject();
            page.add("dataList", list);
            page.add("extra", extra);
            return ok(page);
        }
    }

    // ---- json, time, text ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int in(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static double num(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static void set(JsonObject o, String key, String value) {
        if (value == null) o.remove(key);
        else o.addProperty(key, value);
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static void newest(List<JsonObject> rows, String key) {
        rows.sort((a, b) -> String.valueOf(str(b, key)).compareTo(String.valueOf(str(a, key))));
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static long ms(String time) {
        try {
            return time == null ? 0 : new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(time).getTime();
        } catch (ParseException e) {
            throw new Fail(1, "时间格式不正确：" + time);
        }
    }

    // "yyyy-MM-dd" and "yyyy-MM-dd HH:mm" from the forms are stored as "yyyy-MM-dd HH:mm:ss".
    static String dt(String time) {
        return time == null ? null : fmt(ms(time.length() == 16 ? time + ":00" : time));
    }

    static long dayStart(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, -daysAgo);
        return c.getTimeInMillis();
    }

    // Period type 1 today, 2 this week (from Monday), 3 this month.
    static long since(String type) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(0));
        if ("2".equals(type)) c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        if ("3".equals(type)) c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }
}

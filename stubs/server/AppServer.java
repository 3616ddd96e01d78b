// Stand-in for the app's backend server (for tests and the example): login, logout, update check and file downloads.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Local HTTP server speaking the app's API. Accounts and the latest version come from
 * accounts.properties and versions.properties beside this class, downloads from files/.
 * API answers go out with HTTP 200 and the outcome in their "code".
 */
public final class AppServer {
    private static final String RES = "/server/";
    private static final String JSON = "application/json;charset=utf-8";

    private final Properties accounts = load("accounts.properties");
    private final Properties versions = load("versions.properties");
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // userId -> tmsi of its login
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "app-server");
        thread.setDaemon(true);
        return thread;
    });
    private final HttpServer http;

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/ums/w/company/login/app", api(this::login));
        http.createContext("/ums/w/company/quit/app", api(this::quit));
        http.createContext("/mnc/c/install/update", api(this::update));
        http.createContext("/", this::file);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static AppServer start() {
        try {
            return new AppServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Body {"account","password"}, the password as the app encodes it (hex SHA-256). */
    private JSONObject login(HttpExchange ex, JSONObject body) throws Exception {
        String account = field(body, "account");
        String password = field(body, "password");
        String stored = accounts.getProperty(account + ".password");
        if (stored == null || !MessageDigest.isEqual(stored.getBytes(UTF_8), password.getBytes(UTF_8))) {
            throw new Reject("401", "账号或密码错误");
        }
        String userId = accounts.getProperty(account + ".userId");
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String tmsi = HexFormat.of().formatHex(bytes);
        sessions.put(userId, tmsi);
        return answer("200", "登录成功").put("data", new JSONObject().put("userId", userId).put("account", account)
                .put("name", accounts.getProperty(account + ".name", account)).put("tmsi", tmsi));
    }

    /** Body {"token","timestamp","userId"}, token = SHA-256(userId + tmsi + timestamp), also in Authorization. */
    private JSONObject quit(HttpExchange ex, JSONObject body) throws Exception {
        JSONObject auth = authorization(ex);
        String userId = field(body, "userId");
        String token = field(body, "token");
        String timestamp = field(body, "timestamp");
        if (!userId.equals(String.valueOf(auth.opt("userId"))) || !token.equals(base64Text(auth.optString("token")))) {
            throw new Reject("401", "Authorization 与请求不符");
        }
        String tmsi = sessions.get(userId);
        if (tmsi == null || !token.equals(sha256Hex(userId + tmsi + timestamp)) || !sessions.remove(userId, tmsi)) {
            throw new Reject("401", "token 无效或登录已失效");
        }
        return answer("200", "退出成功");
    }

    /** Compares the appVersion (versionCode) in Authorization with the latest version held. */
    private JSONObject update(HttpExchange ex, JSONObject body) throws Exception {
        Object version = authorization(ex).opt("appVersion");
        String text = version == null || version == JSONObject.NULL ? "" : String.valueOf(version).trim();
        long current;
        try {
            current = text.isEmpty() ? 0 : Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Reject("400", "appVersion 无效");
        }
        int latest = Integer.parseInt(versions.getProperty("versionCode").trim());
        JSONObject data = new JSONObject().put("update", latest > current);
        if (latest > current) {
            String host = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + getPort());
            data.put("versionName", versions.getProperty("versionName")).put("versionCode", latest)
                    .put("url", "http://" + host + "/" + versions.getProperty("file"));
        }
        return new JSONObject().put("code", "200").put("data", data);
    }

    /** GET /<name>: a file of files/ beside this class; names hold no path separators. */
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        byte[] bytes = null;
        if (name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*")) {
            try (InputStream in = AppServer.class.getResourceAsStream(RES + "files/" + name)) {
                bytes = in == null ? null : in.readAllBytes();
            }
        }
        if (!"GET".equals(ex.getRequestMethod())) {
            send(ex, 405, JSON, answer("405", "不支持的请求方法").toString().getBytes(UTF_8));
        } else if (bytes == null) {
            send(ex, 404, JSON, answer("404", "文件不存在").toString().getBytes(UTF_8));
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".apk")
                    ? "application/vnd.android.package-archive" : "application/octet-stream", bytes);
        }
    }

    private interface Api {
        JSONObject handle(HttpExchange ex, JSONObject body) throws Exception;
    }

    /** A POST-only JSON endpoint at exactly its context path. */
    private HttpHandler api(Api api) {
        return ex -> {
            JSONObject reply;
            int status = 200;
            if (!ex.getRequestURI().getPath().equals(ex.getHttpContext().getPath())) {
                status = 404;
                reply = answer("404", "接口不存在");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                reply = answer("405", "不支持的请求方法");
            } else {
                try (InputStream in = ex.getRequestBody()) {
                    reply = api.handle(ex, parse(new String(in.readAllBytes(), UTF_8)));
                } catch (Reject r) {
                    reply = answer(r.code, r.getMessage());
                } catch (Exception e) {
                    status = 500;
                    reply = answer("500", "服务器内部错误: " + e);
                }
            }
            send(ex, status, JSON, reply.toString().getBytes(UTF_8));
        };
    }

    /** The Authorization header: Base64 of JSON {"userId","type","token","appVersion"}. */
    private static JSONObject authorization(HttpExchange ex) throws Reject {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        JSONObject auth = header == null ? null : parse(base64Text(header));
        if (auth == null) {
            throw new Reject("401", header == null ? "缺少 Authorization" : "Authorization 无效");
        }
        return auth;
    }

    private static String field(JSONObject body, String name) throws Reject {
        if (body == null) {
            throw new Reject("400", "请求体不是 JSON 对象");
        }
        Object value = body.opt(name);
        if (value == null || value == JSONObject.NULL || String.valueOf(value).isEmpty()) {
            throw new Reject("400", "缺少参数 " + name);
        }
        return String.valueOf(value);
    }

    /** The JSON object in text, or null if it is none. */
    private static JSONObject parse(String text) {
        try {
            return text == null ? null : new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** The UTF-8 text of standard Base64, or null if it is not Base64. */
    private static String base64Text(String text) {
        try {
            return new String(Base64.getDecoder().decode(text.trim()), UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JSONObject answer(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (Exception e) { // Android's JSONException is checked; strings never raise it
            throw new IllegalStateException(e);
        }
    }

    private static String sha256Hex(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8)));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Properties load(String name) {
        Properties props = new Properties();
        try (InputStream in = Objects.requireNonNull(AppServer.class.getResourceAsStream(RES + name), RES + name)) {
            props.load(new InputStreamReader(in, UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return props;
    }

    /** Ends a request with {"code","msg"}. */
    private static final class Reject extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        Reject(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}

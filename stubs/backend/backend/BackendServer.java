/*
 * Stand-in for the app's backend, which cannot be had here: one small HTTP server for the three
 * hosts that the code names (http://api.example, the user API; http://news.example, the news API
 * and its pictures; http://news-host.example, the banner's pictures).
 * The app's URLs stay as they are: start() sets the JVM's http.proxyHost/http.proxyPort to this
 * server, which tells the hosts apart by the Host header.
 *
 * User API: SMS codes (random, kept per phone, printed to this log in place of the SMS gateway),
 * code check, users and session tokens, one-tap tokens (accepted in place of the carrier's number
 * exchange), logout, personal center by the sent token and feedback.
 * News API: classes, paged lists, lists by class and items by id, from stubs/news.json.
 * Pictures: each titlepic path that stubs/news.json names, from the file of that name in
 * stubs/pictures (plain one-colour placeholders); other paths are 404.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class BackendServer {

    private static final int NOT_LOGGED_IN = 10530;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray classes;
    private final List<JsonObject> news = new ArrayList<>();
    private final Set<String> pictures = new HashSet<>();

    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> sessions = new ConcurrentHashMap<>();
    private final Set<String> usedOneTapTokens = new HashSet<>();
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();

    private BackendServer(int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "news.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        classes = data.getAsJsonArray("classes");
        for (JsonElement item : data.getAsJsonArray("news")) {
            news.add(item.getAsJsonObject());
            pictures.add(item.getAsJsonObject().get("titlepic").getAsString());
        }
        news.sort(Comparator.comparingLong((JsonObject item) -> item.get("newstime").getAsLong()).reversed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts the server on the port (0: any free one) and points the JVM's HTTP proxy at it.
     */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        log("listening on 127.0.0.1:" + backend.port());
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to a phone, as the SMS would show it. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public List<Map<String, String>> feedback() {
        return feedback;
    }

    private static void log(String message) {
        System.out.println("[backend] " + message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = exchange.getRequestHeaders().getFirst("token");
            log(exchange.getRequestMethod() + " " + host + path + " " + form.keySet());
            Object answer = null;
            if (pictures.contains(path) && ("news.example".equals(host) || "news-host.example".equals(host))) {
                send(exchange, "image/jpeg", Files.readAllBytes(Paths.get("stubs", "pictures", Paths.get(path).getFileName().toString())));
                return;
            }
            if ("api.example".equals(host)) {
                answer = userApi(path, form, token);
            } else if ("news.example".equals(host) && "/ecmsapi/index.php".equals(path)) {
                answer = newsApi(form);
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            send(exchange, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object userApi(String path, Map<String, String> form, String token) {
        switch (path) {
            case "/api/user/user/login":
                return login(form);
            case "/api/user/user/logout":
                if (token != null) {
                    sessions.remove(token);
                }
                return answer(0, "退出成功", null);
            case "/api/user/user/personal-center": {
                Map<String, String> user = token == null ? null : sessions.get(token);
                if (user == null) {
                    return answer(NOT_LOGGED_IN, "请先登录", null);
                }
                Map<String, Object> data = new HashMap<>();
                data.put("user", user);
                return answer(0, "成功", data);
            }
            case "/api/feedback/feedback/feedback-create": {
                String content = form.getOrDefault("app_feedback_content", "").trim();
                if (content.isEmpty()) {
                    return answer(10004, "反馈内容不能为空", null);
                }
                feedback.add(form);
                log("feedback kept: " + content);
                return answer(0, "提交成功", null);
            }
            default:
                return null;
        }
    }

    private Object login(Map<String, String> form) {
        if ("3".equals(form.get("login_type"))) {
            String oneTapToken = form.getOrDefault("token", "");
            synchronized (usedOneTapTokens) {
                if (oneTapToken.isEmpty() || !usedOneTapTokens.add(oneTapToken)) {
                    return answer(10005, "一键登录已失效，请使用验证码登录", null);
                }
            }
            // The carrier would turn the token into the phone number; this stand-in derives one.
            String phone = String.format("199%08d", Math.floorMod(oneTapToken.hashCode(), 100_000_000));
            return session(phone);
        }
        String phone = form.getOrDefault("app_user_phone", "");
        if (!phone.matches("1\\d{10}")) {
            return answer(10003, "手机号格式不正确", null);
        }
        if ("0".equals(form.get("login_state"))) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, code);
            log("SMS code for " + phone + ": " + code);
            return answer(0, "验证码已发送", null);
        }
        String code = form.getOrDefault("login_code", "");
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return answer(10002, "验证码错误", null);
        }
        smsCodes.remove(phone);
        return session(phone);
    }

    private Object session(String phone) {
        Map<String, String> user = usersByPhone.computeIfAbsent(phone, p -> {
            Map<String, String> created = new HashMap<>();
            created.put("id", String.valueOf(usersByPhone.size() + 1));
            created.put("phone", p);
            created.put("nickname", "用户" + p.substring(p.length() - 4));
            return created;
        });
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        data.put("user", user);
        return answer(0, "登录成功", data);
    }

    private Object newsApi(Map<String, String> form) {
        if (!"news".equals(form.get("mod"))) {
            return null;
        }
        String classId = form.get("classid");
        switch (String.valueOf(form.get("act"))) {
            case "getnewsclass":
                return list(classes);
            case "getnews":
                return page(item -> true, form);
            case "getnewsbyclassid":
                return page(item -> item.get("classid").getAsString().equals(classId), form);
            case "getnewsbyid":
                return page(item -> item.get("id").getAsString().equals(form.get("id"))
                        && (classId == null || item.get("classid").getAsString().equals(classId)), form);
            default:
                return null;
        }
    }

    private Object page(Predicate<JsonObject> filter, Map<String, String> form) {
        int page = Math.max(1, parse(form.get("page"), 1));
        int pageSize = Math.max(1, parse(form.get("page_size"), 10));
        JsonArray items = new JsonArray();
        news.stream().filter(filter).skip((long) (page - 1) * pageSize).limit(pageSize).forEach(items::add);
        return list(items);
    }

    private static Object list(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("list", items);
        return answer;
    }

    private static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}

/*
 * Stand-in for the app's own server (the /yq/... paths of processor/request) and for the Qiniu
 * upload server, which cannot be had: one small working server on loopback (the JDK's HTTP server).
 *
 * start() binds 127.0.0.1 on a free port, sets the system property "zhixiaosong.server" (read by
 * finalldata.Server when it loads, so call start() first) to its base URL and returns that URL.
 * It starts once per class loader (a Robolectric sandbox keeps its classes across tests); later
 * calls return the same URL.
 * Seeding: issueCode(user) gives a code that auth/persist accepts; apps.put(appId, recordJson);
 * files.put(key, bytes). The maps below are the server's whole state.
 *
 * The /yq/ paths read form (and query) values and answer {"status", "msg", "info"}, status "200"
 * on success; an unknown code, token or app gets "401"/"404" with a msg:
 * - auth/persist code: uses up the code, info = a new token for the code's user;
 * - auth/keep token: info = a fresh code for the token's user;
 * - user/push token, pushId: keeps pushIds[user] = pushId;
 * - item/appInfo appId: info = the app's record apps[appId];
 * - api/qn/befun appId: info = {"token": an upload token for the bucket appId, valid for an hour};
 * - order/testpay ?appId, method: keeps a new WeChat pay order orders[prepay_id] (it takes no
 *   payment), info = its signType, nonce_str, timeStamp, sign, prepay_id, package.
 * Qiniu's form upload, POST / (multipart token, key, file): checks the token, keeps files[key]
 * and answers 200 {"key", "hash"} as Qiniu does. Download: GET /key answers files[key].
 */
package com.solroria.zhixiaosong.server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    public static final String PROPERTY = "zhixiaosong.server";

    /** code -> user, token -> user, user -> push id, appId -> record (JSON), prepay_id -> order, key -> file */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    public static final Map<String, String> tokens = new ConcurrentHashMap<>();
    public static final Map<String, String> pushIds = new ConcurrentHashMap<>();
    public static final Map<String, String> apps = new ConcurrentHashMap<>();
    public static final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private static final String SECRET = UUID.randomUUID().toString();
    private static String baseUrl;

    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/yq/", StandInServer::api);
            server.createContext("/", StandInServer::storage);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(PROPERTY, baseUrl);
        return baseUrl;
    }

    public static String issueCode(String user) {
        String code = UUID.randomUUID().toString();
        codes.put(code, user);
        return code;
    }

    private static void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        form.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Map<String, Object> answer = answer(exchange.getRequestURI().getPath(), form);
        send(exchange, HttpURLConnection.HTTP_OK, "application/json;charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> answer(String path, Map<String, String> form) {
        String user;
        switch (path) {
            case "/yq/auth/persist":
                user = codes.remove(form.getOrDefault("code", ""));
                if (user == null) return reply("401", "unknown code", null);
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                return reply("200", "ok", token);
            case "/yq/auth/keep":
                user = tokens.get(form.getOrDefault("token", ""));
                return user == null ? reply("401", "unknown token", null) : reply("200", "ok", issueCode(user));
            case "/yq/user/push":
                user = tokens.get(form.getOrDefault("token", ""));
                if (user == null) return reply("401", "unknown token", null);
                pushIds.put(user, form.getOrDefault("pushId", ""));
                return reply("200", "ok", null);
            case "/yq/item/appInfo":
                String record = apps.get(form.getOrDefault("appId", ""));
                return record == null ? reply("404", "unknown app", null) : reply("200", "ok", JSON.parse(record));
            case "/yq/api/qn/befun":
                String policy = JSON.toJSONString(Map.of("scope", form.getOrDefault("appId", ""),
                        "deadline", System.currentTimeMillis() / 1000 + 3600));
                String encoded = base64(policy.getBytes(StandardCharsets.UTF_8));
                return reply("200", "ok", Map.of("token", "standin:" + sign(encoded) + ":" + encoded));
            case "/yq/order/testpay":
                Map<String, String> pay = new HashMap<>();
                pay.put("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
                pay.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.put("package", "Sign=WXPay");
                pay.put("signType", "HMAC-SHA1");
                pay.put("sign", sign(JSON.toJSONString(pay)));
                Map<String, String> order = new HashMap<>(pay);
                order.put("appId", form.getOrDefault("appId", ""));
                order.put("method", form.getOrDefault("method", ""));
                order.put("paid", "false");
                orders.put(pay.get("prepay_id"), order);
                return reply("200", "ok", pay);
            default:
                return reply("404", "no such path " + path, null);
        }
    }

    private static Map<String, Object> reply(String status, String msg, Object info) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        reply.put("info", info);
        return reply;
    }

    private static void storage(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            byte[] file = files.get(exchange.getRequestURI().getPath().substring(1));
            if (file == null) send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            else send(exchange, HttpURLConnection.HTTP_OK, "application/octet-stream", file);
            return;
        }
        Map<String, byte[]> parts = parseMultipart(exchange);
        String token = new String(parts.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8);
        String[] t = token.split(":");
        byte[] file = parts.get("file");
        String error = null;
        if (t.length != 3 || !sign(t[2]).equals(t[1])) {
            error = "bad token";
        } else if (JSON.parseObject(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8))
                .getLongValue("deadline") < System.currentTimeMillis() / 1000) {
            error = "expired token";
        } else if (file == null) {
            error = "no file";
        }
        if (error != null) {
            send(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, "application/json", JSON.toJSONString(Map.of("error", error)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String hash;
        try {
            hash = base64(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (Exception e) {
            throw new IOException(e);
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        files.put(key, file);
        exchange.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
        send(exchange, HttpURLConnection.HTTP_OK, "application/json", JSON.toJSONString(Map.of("key", key, "hash", hash)).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    /** name -> content of each part of a multipart/form-data body */
    private static Map<String, byte[]> parseMultipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf(" name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String partName = part.substring(name + 7, part.indexOf('"', name + 7));
            parts.put(partName, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

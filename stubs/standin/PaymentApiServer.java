// Stand-in for the payment API server, which is outside this project: a local HTTPS server that
// answers the two cancel requests the checkout screen sends. Tests and tries reach it through JVM
// settings only (a hosts file and a trust store, see pom.xml), never through a code path of the app.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PaymentApiServer {
    private final HttpsServer server;
    private final Set<String> issuedKeys = ConcurrentHashMap.newKeySet();
    private final Map<String, String> cancelled = new ConcurrentHashMap<>();

    /** Listens on 127.0.0.1:port with the key pair in a PKCS12 key store. */
    public PaymentApiServer(int port, String keyStorePath, String password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/webservice/retryCancelled", this::retryCancelled);
        server.createContext("/autocollect/v1/mobile-app/user-cancel/", this::autoCollectCancel);
        server.start();
    }

    /** Makes an access key known, as opening a checkout for it does on the real server. */
    public void issueKey(String accessKey) {
        issuedKeys.add(accessKey);
    }

    /** The cancellation reason recorded for a key, or null if it was not cancelled. */
    public String cancellationOf(String accessKey) {
        return cancelled.get(accessKey);
    }

    public void stop() {
        server.stop(0);
    }

    private void retryCancelled(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("POST only"));
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body(exchange).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String accessKey = form.get("access_key");
        if (!"1".equals(form.get("status"))) {
            send(exchange, 400, error("unknown status"));
            return;
        }
        if (accessKey == null || !issuedKeys.contains(accessKey)) {
            send(exchange, 404, error("access key not found"));
            return;
        }
        String reason = form.getOrDefault("cancellation_reason", "");
        cancelled.put(accessKey, reason);
        JsonObject finalResponse = new JsonObject();
        finalResponse.addProperty("access_key", accessKey);
        finalResponse.addProperty("status", "userCancelled");
        finalResponse.addProperty("cancellation_reason", reason);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("final_response", finalResponse);
        send(exchange, 200, answer);
    }

    private void autoCollectCancel(HttpExchange exchange) throws IOException {
        String accessKey = null;
        try {
            JsonObject request = new Gson().fromJson(body(exchange), JsonObject.class);
            if (request != null && request.has("access_key")) {
                accessKey = request.get("access_key").getAsString();
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            send(exchange, 400, error("body is not JSON"));
            return;
        }
        if (accessKey == null || !issuedKeys.contains(accessKey)) {
            send(exchange, 404, error("access key not found"));
            return;
        }
        cancelled.put(accessKey, "");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("access_key", accessKey);
        answer.addProperty("status", "userCancelled");
        send(exchange, 200, answer);
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("error", message);
        return answer;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

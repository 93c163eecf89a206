// Stand-in for the app's content server (not available): a small HTTP server on the JDK's
// HttpServer, bound to 127.0.0.1 on a free port, serving the paths network.ApiService names from
// the data files beside it (contentserver/data on the classpath): config/<app>.json is the config
// the app asks for by name (an unknown name gets 404). The config is plain JSON; every
// other reply is {"ResponseData": <the JSON, Base64 encoded>}, as Nv.p decodes it. Starting it sets
// the base-URL setting (system property secrets.baseUrl) that the Secrets stand-in returns.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class ContentServer {
    /** Each request's method, path and query, in order of arrival. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static String baseUrl;

    private ContentServer() {
    }

    /** Starts the server once per process and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ContentServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty("secrets.baseUrl", baseUrl);
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " " + params);
            if (path.equals("/config")) {
                byte[] config = data("config/" + params.get("app") + ".json");
                send(exchange, config == null ? 404 : 200, config, "application/json");
            } else {
                send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } finally {
            exchange.close();
        }
    }

    /** A data file's bytes, or null when there is none. */
    static byte[] data(String name) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("data/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** {"ResponseData": Base64(json)} */
    static byte[] wrap(String json) {
        String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return ("{\"ResponseData\":\"" + encoded + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new TreeMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}

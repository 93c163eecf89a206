// Stand-in for the app's content server (not available): a small HTTP server on the JDK's
// HttpServer, bound to 127.0.0.1 on a free port, serving the paths network.ApiService names from
// the data files beside it (contentserver/data on the classpath): config/<app>.json is the config
// the app asks for by name (an unknown name gets 404); catalog.json holds the categories and
// templates that the list paths serve (featured categories, the category strip, all templates in
// pages, the templates of a category sorted by date or likes); files/ holds the previews and
// template archives. The config is plain JSON; every other reply is
// {"ResponseData": <the JSON, Base64 encoded>}, as MiscHelpers.decodeResponseData decodes it.
// Starting it sets the base-URL setting (system property secrets.baseUrl) that the Secrets
// stand-in returns.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class ContentServer {
    /** Each request's method, path and query, in order of arrival. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** Templates of the all-templates list per page. */
    public static final int PAGE_SIZE = 6;
    private static HttpServer server;
    private static JsonObject catalog;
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
                send(exchange, config == null ? 404 : 200, config == null ? new byte[0] : config, "application/json");
            } else if (path.startsWith("/files/")) {
                byte[] file = data(path.substring(1));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, type(path));
            } else {
                String json = answer(path, params);
                if (json == null) {
                    send(exchange, 404, new byte[0], "application/json");
                } else {
                    send(exchange, 200, wrap(json.replace("{base}", baseUrl)), "application/json");
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** The JSON a list path answers with, or null for an unknown path. */
    private static synchronized String answer(String path, Map<String, String> params) throws IOException {
        JsonObject catalog = catalog();
        switch (path) {
            case "/featured": {
                JsonArray featured = new JsonArray();
                int count = Integer.parseInt(params.getOrDefault("numberofitem", "3"));
                for (String id : params.getOrDefault("cat_id", "").split(",")) {
                    JsonObject category = category(id.trim());
                    if (category != null) {
                        JsonObject row = new JsonObject();
                        row.addProperty("category_id", category.get("id").getAsInt());
                        row.addProperty("category_name", category.get("name").getAsString());
                        List<JsonObject> templates = templates(id.trim(), params.get("sort"));
                        JsonArray first = new JsonArray();
                        templates.stream().limit(count).forEach(first::add);
                        row.add("templates", first);
                        featured.add(row);
                    }
                }
                return featured.toString();
            }
            case "/categories":
                return catalog.get("categories").toString();
            case "/templates": {
                int page = Integer.parseInt(params.getOrDefault("page", "1"));
                List<JsonObject> all = templates(null, params.get("sort"));
                JsonArray data = new JsonArray();
                all.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(data::add);
                JsonObject reply = new JsonObject();
                reply.addProperty("current_page", page);
                reply.add("data", data);
                return reply.toString();
            }
            case "/category/templates": {
                JsonArray list = new JsonArray();
                templates(params.get("cat_id"), params.get("sort")).forEach(list::add);
                return list.toString();
            }
            case "/template/view":
            case "/template/export": {
                String field = path.equals("/template/view") ? "view" : "exports";
                for (JsonElement template : catalog.getAsJsonArray("templates")) {
                    JsonObject t = template.getAsJsonObject();
                    if (t.get("id").getAsString().equals(params.get("templateID"))) {
                        t.addProperty(field, (t.has(field) ? t.get(field).getAsLong() : 0) + 1);
                    }
                }
                return "{}";
            }
            default:
                return null;
        }
    }

    /** The catalog, read once; views and exports counted since then are kept in it. */
    public static synchronized JsonObject catalog() throws IOException {
        if (catalog == null) {
            catalog = JsonParser.parseString(new String(data("catalog.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return catalog;
    }

    private static JsonObject category(String id) throws IOException {
        for (JsonElement category : catalog().getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    /** The templates of category {@code catId} (all when null), most liked first for "like", else newest first. */
    private static List<JsonObject> templates(String catId, String sort) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement template : catalog().getAsJsonArray("templates")) {
            if (catId == null || template.getAsJsonObject().get("cat_id").getAsString().equals(catId)) {
                list.add(template.getAsJsonObject().deepCopy());
            }
        }
        Comparator<JsonObject> order = "like".equals(sort)
                ? Comparator.comparingLong(t -> t.get("like").getAsLong())
                : Comparator.comparing(t -> t.get("created_at").getAsString());
        list.sort(order.reversed());
        return list;
    }

    private static String type(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".gif")) {
            return "image/gif";
        }
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return path.endsWith(".zip") ? "application/zip" : "application/octet-stream";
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

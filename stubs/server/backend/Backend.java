/*
 * Runs a local HTTP server on the base URL's port, where one handler answers every request. A body
 * sent to a /store/ URL is kept only if this class signed that URL. Other requests without an
 * Authorization header get 401. /counselling pages the titles four at a time, the subscriber paths
 * keep counters per id (views summed), and any other path gets the requested count of signed
 * upload URLs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend and the file store it signs uploads for, at the app's base URL.
 * Serves counselling.txt (a heading, then a title a line) by pages and keeps what it is sent.
 */
public final class Backend {
    public final Map<String, Map<String, Long>> videos = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> signedUrls = ConcurrentHashMap.newKeySet();
    private final Gson gson = new Gson();
    private final String baseUrl;
    private final HttpServer server;

    public Backend(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String url = baseUrl + exchange.getRequestURI().toString().substring(1);
        String path = exchange.getRequestURI().getPath();
        byte[] request = exchange.getRequestBody().readAllBytes();
        boolean store = path.startsWith("/store/");
        JsonObject body = store ? null : gson.fromJson(new String(request), JsonObject.class);
        Object answer = null;
        int code = 200;
        if (store) {
            if (signedUrls.contains(url)) {
                files.put(url.split("\\?")[0], request);
            } else {
                code = 403;
            }
        } else if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
            code = 401;
        } else if (path.equals("/counselling")) {
            List<String> titles = Files.readAllLines(Paths.get("stubs/server/counselling.txt"));
            String heading = titles.remove(0);
            int from = Math.min(4 * Integer.parseInt(url.split("page=")[1]) - 4, titles.size());
            int to = Math.min(from + 4, titles.size());
            List<Map<String, String>> videos = new ArrayList<>();
            titles.subList(from, to).forEach(title -> videos.add(Map.of("title", title)));
            answer = Map.of("counsellingData", Map.of("heading", heading, "videosList", videos, "hasMore", to < titles.size()));
        } else if (path.equals("/subscriber")) {
            String id = body.remove("id").getAsString();
            body.remove("timeStamp");
            body.entrySet().forEach(e -> keep(id, e.getKey().equals("viewCount") ? "views" : e.getKey(), e.getValue().getAsLong()));
        } else if (path.equals("/subscriber/offline")) {
            body.entrySet().forEach(e -> keep(e.getKey(), "offlineViews", e.getValue().getAsLong()));
        } else {
            List<Map<String, String>> urls = new ArrayList<>();
            for (int i = body.get("count").getAsInt(); i > 0; i--) {
                String key = UUID.randomUUID().toString();
                String signedUrl = baseUrl + "store/" + key + "?signature=" + UUID.randomUUID();
                signedUrls.add(signedUrl);
                urls.add(Map.of("uploadSignedUrl", signedUrl, "key", key));
            }
            answer = Map.of("data", urls);
        }
        byte[] out = gson.toJson(answer).getBytes();
        exchange.sendResponseHeaders(code, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private void keep(String id, String key, long value) {
        videos.computeIfAbsent(id, k -> new ConcurrentHashMap<>()).merge(key, value, (old, sent) -> key.equals("views") || key.equals("offlineViews") ? old + sent : sent);
    }
}

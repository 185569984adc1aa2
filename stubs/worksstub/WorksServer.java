// Stands in for the community works server (https://works.example/server/api/v1/), which can't be
// had: a small HTTP server on 127.0.0.1 that answers what WorksApi asks for.
//   GET  {base}works?skip=&limit=       a page of works, newest first, is_liked for the device
//   POST {base}works/{id}/like          the device likes the work (once)
//   POST {base}works/{id}/unlike        the device takes its like back
//   GET  /server/files/{id}.png         the work's image (what the list shows)
// Every request must carry the device_id header, as the app and its image loader send it.
package worksstub;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorksServer {
    /** The date form the app parses (WorkDomain.DateConstants.DATE_PATTERN). */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");
    private static final String API = "/server/api/v1/";
    private static final String FILES = "/server/files/";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Work> works = new LinkedHashMap<>();
    private final Map<String, Set<String>> likesByDevice = new HashMap<>();
    private int nextId = 1;

    private static final class Work {
        String id;
        String name;
        String author;
        String[] files;
        @SerializedName("update_date") String updateDate;
        int likes;
        @SerializedName("is_liked") boolean isLiked;
        @SerializedName("the_best") boolean isBest;
        transient byte[] image;
    }

    private WorksServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(API, this::api);
        http.createContext(FILES, this::file);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the port (0: any free one). */
    public static WorksServer start(int port) throws IOException {
        return new WorksServer(port);
    }

    /** The base URL to give the app (WorksDiModule.BASE_URL_PROPERTY). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a work with its PNG image and returns its id. */
    public synchronized String addWork(String author, byte[] png, LocalDateTime updated, int likes, boolean best) {
        Work work = new Work();
        work.id = String.valueOf(nextId++);
        work.name = author + " " + work.id;
        work.author = author;
        work.files = new String[]{"http://127.0.0.1:" + http.getAddress().getPort() + FILES + work.id + ".png"};
        work.updateDate = DATE.format(updated);
        work.likes = likes;
        work.isBest = best;
        work.image = png;
        works.put(work.id, work);
        return work.id;
    }

    public synchronized int likes(String workId) {
        return works.get(workId).likes;
    }

    private synchronized String page(String device, int skip, int limit) {
        List<Work> sorted = new ArrayList<>(works.values());
        sorted.sort(Comparator.comparing((Work w) -> w.updateDate).reversed());
        Set<String> liked = likesByDevice.getOrDefault(device, Set.of());
        List<Work> page = new ArrayList<>();
        for (int i = Math.max(skip, 0); i < sorted.size() && page.size() < limit; i++) {
            Work work = sorted.get(i);
            work.isLiked = liked.contains(work.id);
            page.add(work);
        }
        return gson.toJson(page);
    }

    /** Returns false for an unknown work. */
    private synchronized boolean like(String device, String workId, boolean like) {
        Work work = works.get(workId);
        if (work == null) return false;
        Set<String> liked = likesByDevice.computeIfAbsent(device, d -> new HashSet<>());
        if (like ? liked.add(workId) : liked.remove(workId)) work.likes += like ? 1 : -1;
        return true;
    }

    private void api(HttpExchange ex) throws IOException {
        String device = ex.getRequestHeaders().getFirst("device_id");
        String[] path = ex.getRequestURI().getPath().substring(API.length()).split("/");
        String method = ex.getRequestMethod();
        if (device == null || device.isEmpty()) {
            send(ex, 400, "{\"error\":\"device_id header missing\"}");
        } else if (method.equals("GET") && path.length == 1 && path[0].equals("works")) {
            Map<String, String> query = query(ex.getRequestURI());
            try {
                int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
                int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
                send(ex, 200, page(device, skip, limit));
            } catch (NumberFormatException e) {
                send(ex, 400, "{\"error\":\"skip and limit must be numbers\"}");
            }
        } else if (method.equals("POST") && path.length == 3 && path[0].equals("works")
                && (path[2].equals("like") || path[2].equals("unlike"))) {
            if (like(device, path[1], path[2].equals("like"))) send(ex, 200, "{}");
            else send(ex, 404, "{\"error\":\"no such work\"}");
        } else {
            send(ex, 404, "{\"error\":\"not found\"}");
        }
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(FILES.length());
        byte[] image;
        synchronized (this) {
            Work work = name.endsWith(".png") ? works.get(name.substring(0, name.length() - 4)) : null;
            image = work == null ? null : work.image;
        }
        String device = ex.getRequestHeaders().getFirst("device_id");
        if (device == null || device.isEmpty()) {
            send(ex, 400, "{\"error\":\"device_id header missing\"}");
        } else if (image == null) {
            send(ex, 404, "{\"error\":\"not found\"}");
        } else {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, image.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(image);
            }
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> result = new HashMap<>();
        if (uri.getRawQuery() == null) return result;
        for (String pair : uri.getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) result.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return result;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Stand-in for the app's backend server (the server itself is not rebuilt here): a small JDK-only
 * HTTP server on 127.0.0.1 that answers each path of HttpService from a JSON data file, wraps the
 * answer in the envelope that the app's converter reads ({"code", "msg", "data"}), pages list
 * answers by the request's pageNum and pageSize ({"pageNum", "objects"}), and logs each request with its body.
 *
 * Data: a folder of JSON files (one per group of jobs), each an object whose keys are paths as
 * HttpService names them ("public/index/login"). A path's entry is {"data": ...} for a success,
 * or {"code": n, "msg": "..."} for an error. A path under files/ answers the bytes of that file
 * in the data folder (pictures such as the aerial views).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendStandIn {
    public static final int CODE_SUCCESS = 200;

    /** One request as the stand-in received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final JsonObject mData = new JsonObject();
    private final List<Request> mRequests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer mServer;
    private final Path mDataFolder;

    public BackendStandIn(Path dataFolder) throws IOException {
        mDataFolder = dataFolder;
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dataFolder, "*.json")) {
            stream.forEach(files::add);
        }
        Collections.sort(files);
        for (Path file : files) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                        .forEach(entry -> mData.add(entry.getKey(), entry.getValue()));
            }
        }
    }

    /** Starts on 127.0.0.1 and the given port (0: any free one); returns the port. */
    public int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    public List<Request> getRequests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** The data or error entry of a path. */
    public JsonObject getEntry(String path) {
        return mData.getAsJsonObject(path);
    }

    /** Replaces a path's entry, e.g. with an error, until it is set back. */
    public void setEntry(String path, JsonObject entry) {
        mData.add(path, entry);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), path, query, body);
        mRequests.add(request);
        System.out.println("[backend] " + request);

        Path file = mDataFolder.resolve(path).normalize();
        if (path.startsWith("files/") && file.startsWith(mDataFolder.resolve("files")) && Files.isRegularFile(file)) {
            byte[] bytes = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        JsonObject entry = mData.has(path) ? mData.getAsJsonObject(path) : null;
        if (entry == null) {
            envelope.addProperty("code", 404);
            envelope.addProperty("msg", "no data for " + path);
        } else if (entry.has("code") && entry.get("code").getAsInt() != CODE_SUCCESS) {
            envelope.addProperty("code", entry.get("code").getAsInt());
            envelope.addProperty("msg", entry.has("msg") ? entry.get("msg").getAsString() : "");
        } else {
            envelope.addProperty("code", CODE_SUCCESS);
            envelope.addProperty("msg", "");
            envelope.add("data", page(entry.get("data"), query, body));
        }
        byte[] bytes = new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A list answer asked for with pageNum and pageSize comes back as one page of it. */
    private static JsonElement page(JsonElement data, Map<String, String> query, String body) {
        if (data == null || !data.isJsonArray()) {
            return data;
        }
        String pageNum = query.get("pageNum"), pageSize = query.get("pageSize");
        if ((pageNum == null || pageSize == null) && body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.has("pageNum") && json.has("pageSize")) {
                pageNum = json.get("pageNum").getAsString();
                pageSize = json.get("pageSize").getAsString();
            }
        }
        if (pageNum == null || pageSize == null) {
            return data;
        }
        int num = Math.max(1, Integer.parseInt(pageNum)), size = Integer.parseInt(pageSize);
        JsonArray all = data.getAsJsonArray(), records = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", num);
        page.add("objects", records);
        return page;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: [data folder] [port]. */
    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/standin/data");
        int port = new BackendStandIn(data).start(args.length > 1 ? Integer.parseInt(args[1]) : 8083);
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/");
    }
}

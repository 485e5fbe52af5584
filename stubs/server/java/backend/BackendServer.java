// Stand-in for the store's back-end servers (API, update, static images, map web service): an in-memory store on 127.0.0.1.
package backend;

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {

    /** One request: the path without the API prefix, the form, query and multipart text fields, and the uploaded files. */
    public static class Req {
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public String sign;
        public String session;

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String dflt) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? dflt : v;
        }

        public int getInt(String key, int dflt) {
            String v = params.get(key);
            try {
                return v == null || v.isEmpty() ? dflt : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /** Answers a request: a JsonElement, a String (sent as is) or bytes. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new Gson();
    public final JsonObject store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private final AtomicInteger serving = new AtomicInteger();

    /** The data files (backend/NAME.json beside this class), each a part's tables, merged into one store. */
    private static final String[] DATA = {"core", "statistics", "iap", "mds", "goods"};

    /** Files uploaded to the static host, by path. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    public BackendServer() {
        store = new JsonObject();
        reset();
        registerRoutes();
    }

    /** Loads the store anew from the data files and forgets the uploads. */
    public synchronized void reset() {
        uploads.clear();
        for (String name : DATA) {
            InputStream in = BackendServer.class.getResourceAsStream(name + ".json");
            JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                store.add(e.getKey(), e.getValue());
            }
        }
        GoodsRoutes.relativeTimes(this);
    }

    private void registerRoutes() {
        CoreRoutes.register(this);
        StatisticsRoutes.register(this);
        IapRoutes.register(this);
        MdsRoutes.register(this);
        GoodsRoutes.register(this);
    }

    /** A path ending in '/' also answers every path below it. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one) and returns the base URL, ending in a slash. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public JsonArray table(String name) {
        return store.getAsJsonArray(name);
    }

    public static JsonObject ok(Object i) {
        JsonObject o = new JsonObject();
        o.addProperty("r", 1000);
        o.add("i", GSON.toJsonTree(i));
        return o;
    }

    public static JsonObject fail(int r, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("r", r);
        o.addProperty("i", message);
        return o;
    }

    /** The first row of a table whose field equals the value (compared as text), or null. */
    public static JsonObject find(JsonArray rows, String field, Object value) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** The requests being answered now. */
    public int serving() {
        return serving.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try {
            answer(ex);
        } finally {
            serving.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req req = parse(ex);
            Route route = routes.get(req.path);
            for (int cut = req.path.lastIndexOf('/'); route == null && cut > 0; cut = req.path.lastIndexOf('/', cut - 1)) {
                route = routes.get(req.path.substring(0, cut + 1));
            }
            if (route == null) {
                status = 404;
                out = ("no route " + req.path).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                synchronized (this) {
                    answer = route.handle(req);
                }
                if (answer instanceof byte[]) {
                    out = (byte[]) answer;
                    type = "application/octet-stream";
                } else {
                    out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        req.path = URLDecoder.decode(path, "UTF-8").trim().replaceFirst("^ass/", "");
        req.sign = ex.getRequestHeaders().getFirst("sign");
        req.session = ex.getRequestHeaders().getFirst("session");
        form(req, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(req, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            form(req, new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private static void form(Req req, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            req.params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(Req req, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String mark = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(mark))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                req.files.put(name.group(1), bytes);
                req.fileNames.put(name.group(1), file.group(1));
            } else {
                req.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}

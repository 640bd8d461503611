/*
 * Stand-in for the app's REST backend and for the e-mail checker behind CheckerService (GET v2/verify).
 * The real services can't be had, so this small server on the JDK's com.sun.net.httpserver does their
 * work in memory: state is seeded from stubs/backend/data.json at start (and again on reset()).
 *
 * Start: BackendServer.start(port) from tests (idempotent), or by hand:
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar backend.BackendServer 8089
 * Port: first argument, else system property backend.port, else 8089. Seed file: system property
 * backend.data, else stubs/backend/data.json found from the working folder or from the class location.
 * Everything is served at the root (base URL http://127.0.0.1:<port>/).
 *
 * Back-office steps are not taken by the stand-in itself; they are done with the admin route
 *   POST /admin/advance?action=<action>&email=<user e-mail>[&campaign_id=<id>][&task=<task_name>]
 * (user_id=<id> may stand for email). Actions:
 *   goddess-approve | goddess-reject        goddess-gang registration ("waiting verification" -> "approve"/"reject")
 *   mission-approve | mission-reject        a joined campaign ("waiting approval" -> "approve"/"reject")
 *   ship                                    mark the campaign product as shipped (after the user's address)
 *   content-approve | content-reject        submitted drafts (one task, or every submitted task without task=)
 *   points (&points=<n>)                    credit n bonus points ("Bonus poin")
 *   reset                                   reload the seed state
 * OTP codes (standing in for the SMS) are printed to stdout; BackendServer.lastOtp(phone) returns the last one.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String SHARED_KEY = "backend.standin.server";
    private static BackendServer instance;

    private final HttpServer http;
    private final ExecutorService pool;
    private final int port;
    private Map<String, Object> handle;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    Store store;

    /**
     * Starts the stand-in on 127.0.0.1:port. If one already runs in this JVM (also one started from
     * another class loader, e.g. another Robolectric sandbox), returns a handle to it instead.
     */
    public static synchronized BackendServer start(int port) {
        Map<String, Object> h = shared();
        if (h != null) {
            if (instance == null || instance.handle != h) instance = new BackendServer(h);
            return instance;
        }
        BackendServer real;
        try {
            real = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
        h = new HashMap<>();
        h.put("port", real.port);
        h.put("reset", (Runnable) real::reload);
        h.put("stop", (Runnable) real::shutdown);
        h.put("otp", (Function<String, String>) real::otp);
        real.handle = h;
        System.getProperties().put(SHARED_KEY, h);
        instance = real;
        return real;
    }

    /** Reloads the seed state (users, tokens, ledgers, reviews... are dropped). */
    public static synchronized void reset() {
        Map<String, Object> h = shared();
        if (h != null) ((Runnable) h.get("reset")).run();
    }

    public static synchronized void stop() {
        Map<String, Object> h = shared();
        if (h != null) ((Runnable) h.get("stop")).run();
        System.getProperties().remove(SHARED_KEY);
        instance = null;
    }

    /** The last OTP code sent to this phone number, or null. */
    @SuppressWarnings("unchecked")
    public static synchronized String lastOtp(String phone) {
        Map<String, Object> h = shared();
        return h == null ? null : ((Function<String, String>) h.get("otp")).apply(phone);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> shared() {
        return (Map<String, Object>) System.getProperties().get(SHARED_KEY);
    }

    public String baseUrl() { return "http://127.0.0.1:" + port; }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        BackendServer s = start(port);
        System.out.println("backend stand-in listening on " + s.baseUrl() + "/");
    }

    private BackendServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        reload();
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        RewardRoutes.register(this);
        MissionRoutes.register(this);
        on("GET", "/img/{name}", this::image);
        on("GET", "/uploads/{name}", r -> {
            Store.Upload u = store.uploads.get(r.p("name"));
            if (u == null) throw new ApiError(404, "File tidak ditemukan");
            return Resp.raw(200, u.type, u.bytes);
        });
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** A handle to a stand-in started by another class loader of this JVM. */
    private BackendServer(Map<String, Object> handle) {
        this.handle = handle;
        this.port = (Integer) handle.get("port");
        this.http = null;
        this.pool = null;
    }

    private synchronized void reload() {
        store = Store.load(baseUrl());
    }

    private synchronized String otp(String phone) {
        return store.lastOtp.get(phone);
    }

    private void shutdown() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- routing

    interface Handler { Resp handle(Req r); }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler h;
        Route(String method, String pattern, Handler h) {
            this.method = method;
            this.parts = split(pattern);
            this.h = h;
        }
    }

    /** Literal routes must be added before parameterised ones that would also match. */
    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req(ex, this);
            resp = dispatch(r);
        } catch (ApiError e) {
            resp = Resp.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.error(500, "Internal server error: " + e);
        }
        byte[] body = resp.bytes != null ? resp.bytes : GSON.toJson(resp.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Resp dispatch(Req r) {
        String[] path = split(r.path);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.parts, path);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params = params;
            synchronized (this) {
                return route.h.handle(r);
            }
        }
        if (pathKnown) throw new ApiError(405, "Method " + r.method + " tidak didukung untuk " + r.path);
        throw new ApiError(404, "Route tidak ditemukan: " + r.method + " " + r.path);
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), path[i]);
            else if (!p.equals(path[i])) return null;
        }
        return params;
    }

    // ---------------------------------------------------------------- placeholder pictures

    /** GET /img/{name}?c=RRGGBB&w=&h= : a solid-colour PNG (colour from c, else from the name). */
    private Resp image(Req r) {
        String c = r.q("c");
        int w = clamp(r.qi("w", 300)), h = clamp(r.qi("h", 300));
        Color color;
        try {
            color = c != null && c.matches("[0-9A-Fa-f]{6}") ? new Color(Integer.parseInt(c, 16))
                    : new Color(0x808080 | (r.p("name").hashCode() & 0x7F7F7F));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Warna tidak valid");
        }
        String key = color.getRGB() + "/" + w + "x" + h;
        byte[] png = images.get(key);
        if (png == null) {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = color.getRGB();
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
            images.put(key, png);
        }
        return Resp.raw(200, "image/png", png);
    }

    private static int clamp(int v) { return Math.max(1, Math.min(v, 1600)); }

    // ---------------------------------------------------------------- request / response

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Resp {
        int status;
        JsonObject json;
        byte[] bytes;
        String type = "application/json; charset=UTF-8";

        static Resp raw(int status, String type, byte[] bytes) {
            Resp r = new Resp();
            r.status = status;
            r.type = type;
            r.bytes = bytes;
            return r;
        }

        static Resp env(int code, String status, String message, Object data) {
            Resp r = new Resp();
            r.status = code;
            r.json = new JsonObject();
            r.json.addProperty("code", code);
            r.json.addProperty("status", status);
            r.json.addProperty("message", message);
            r.json.add("data", tree(data));
            return r;
        }

        static Resp ok(String message, Object data) { return env(200, "success", message, data); }

        static Resp created(String message, Object data) { return env(201, "success", message, data); }

        static Resp error(int code, String message) { return env(code, "error", message, null); }

        /** Adds a top-level key next to data (e.g. need_update, first_point, meta). */
        Resp with(String key, Object value) {
            json.add(key, tree(value));
            return this;
        }
    }

    static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final String auth;
        final String contentType;
        final byte[] body;
        final BackendServer server;
        Map<String, String> params = new HashMap<>();

        Req(HttpExchange ex, BackendServer server) throws IOException {
            this.server = server;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath() == null ? "/" : ex.getRequestURI().getPath();
            query = parseForm(ex.getRequestURI().getRawQuery());
            auth = ex.getRequestHeaders().getFirst("Authorization");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        Store store() { return server.store; }

        String p(String name) { return params.get(name); }

        int pi(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Data tidak ditemukan");
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qi(String name, int def) {
            String v = q(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Parameter " + name + " harus berupa angka");
            }
        }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonElement jsonTree() {
            try {
                JsonElement e = JsonParser.parseString(text());
                if (e == null || e.isJsonNull()) throw new ApiError(400, "Body JSON wajib diisi");
                return e;
            } catch (RuntimeException e) {
                if (e instanceof ApiError) throw e;
                throw new ApiError(400, "Body bukan JSON yang valid");
            }
        }

        JsonObject json() {
            JsonElement e = jsonTree();
            if (!e.isJsonObject()) throw new ApiError(400, "Body harus berupa objek JSON");
            return e.getAsJsonObject();
        }

        Map<String, List<String>> form() { return parseForm(text()); }

        /** multipart/form-data parts by name. */
        Map<String, Part> multipart() {
            int b = contentType.indexOf("boundary=");
            if (!contentType.toLowerCase().startsWith("multipart/") || b < 0)
                throw new ApiError(400, "Body harus multipart/form-data");
            String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new LinkedHashMap<>();
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.type = line.substring(13).trim();
                    }
                }
                int dataEnd = next - 2; // CRLF before the delimiter
                part.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                if (part.name != null) parts.put(part.name, part);
                pos = next;
            }
            return parts;
        }
    }

    static final class Part {
        String name, filename, type = "application/octet-stream";
        byte[] bytes;
        String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    private static String attr(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}

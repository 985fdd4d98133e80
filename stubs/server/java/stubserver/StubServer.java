package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's game server (the PHP back end behind every "https://.../User/..." URL the
 * app names). Run from the project root: java -cp <test class path> stubserver.StubServer
 * [server.p12]. It listens on 127.0.0.1 ports 443 (TLS) and 80, routes on the path after "/User/",
 * answers HTTP 200 with JSON computed from stubs/server/seed.json and from what earlier calls
 * stored, and serves plain placeholder PNGs (or uploaded images) for the image folders.
 */
public final class StubServer {

    /** One request: the form fields of the query and the body, and an uploaded file if any. */
    static final class Req {
        String method, path; final Map<String, String> p = new LinkedHashMap<>();
        byte[] file; String fileName; Store.User u;
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        boolean has(String k) { return p.containsKey(k); }
        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return def; }
        }
        /** The first of several possible field names that the request carries. */
        String any(String... keys) {
            for (String k : keys) if (has(k)) return s(k);
            return "";
        }
    }

    interface Handler { Object answer(Req q) throws Exception; }
    private static final class Route { int tokenCode; Handler h; }

    private static final String[] FOLDERS = {"Team_logo", "Player_image", "Sponsor_images", "Slider_images", "Event_logo",
            "Position_image", "Ground_images", "ad_imgs", "user_image", "ImagesInApp", "images_for_prediction",
            "User_pan_images", "User_passbook_image"};
    private static final int[] COLOURS = {0x1E5AA8, 0x2E8B3A, 0xE07B16, 0x7B3FA0, 0x15877F, 0x8B5A2B, 0x2F5D2F,
            0xD4B21A, 0x777777, 0x6FA8DC, 0xD45A8B, 0x5C6B7A, 0x9A7B4F};

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();
    final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    StubServer(Store store) {
        this.store = store;
        Accounts.register(this);
        Games.register(this);
        Scores.register(this);
    }

    /** Registers a call; a wrong user_id/token pair gets the default token-mismatch code 5. */
    void on(String tail, Handler h) { on(tail, 5, h); }
    void on(String tail, int tokenCode, Handler h) {
        Route r = new Route(); r.tokenCode = tokenCode; r.h = h;
        routes.put(tail, r);
    }

    public static void main(String[] args) throws Exception {
        String keys = args.length > 0 ? args[0] : "target/stub-server/server.p12";
        Path seed = Paths.get("stubs/server/seed.json");
        StubServer[] current = {new StubServer(Store.load(seed))};
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // POST /stub/reset (for the tests) starts again from the seed; everything else is the app's.
        HttpHandler h = ex -> {
            if (!"/stub/reset".equals(ex.getRequestURI().getPath())) { current[0].handle(ex); return; }
            try { current[0] = new StubServer(Store.load(seed)); send(ex, "application/json", "{\"success\":1}".getBytes()); }
            catch (Exception e) { throw new IOException(e); }
        };
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 64);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", h);
            s.setExecutor(Executors.newFixedThreadPool(8));
            s.start();
        }
        System.out.println("stub server ready");
    }

    private void handle(HttpExchange ex) {
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod();
            q.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            byte[] body = readAll(ex.getRequestBody());
            form(q, ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (bm != null && type.startsWith("multipart/") && bm.find()) multipart(q, body, bm.group(1));
            else form(q, new String(body, StandardCharsets.ISO_8859_1));
            Object out;
            synchronized (store) { out = answer(q); }
            if (out instanceof byte[]) send(ex, "image/png", (byte[]) out);
            else send(ex, "application/json", ascii(out instanceof String ? (String) out : gson.toJson(out)).getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, "application/json", "{\"success\":2,\"messege\":\"Server error\"}".getBytes(StandardCharsets.US_ASCII)); }
            catch (Exception ignored) { ex.close(); }
        }
    }

    private Object answer(Req q) throws Exception {
        for (int i = 0; i >= 0; i = q.path.indexOf('/', i + 1)) {
            Route r = routes.get(q.path.substring(i + 1));
            if (r == null) continue;
            if (q.has("token") && !"outside_app".equalsIgnoreCase(q.s("come_from"))) {
                q.u = store.user(q.s("user_id"));
                if (q.u == null || q.u.token.isEmpty() || !q.u.token.equals(q.s("token")))
                    return Api.o("success", r.tokenCode, "messege", "Token mismatch. Sign in again");
            } else q.u = store.user(q.s("user_id"));
            return r.h.answer(q);
        }
        String[] parts = q.path.split("/");
        for (int f = 0; f < FOLDERS.length; f++)
            if (parts.length > 1 && Arrays.asList(parts).subList(0, parts.length - 1).contains(FOLDERS[f])) {
                byte[] stored = store.files.get(FOLDERS[f] + "/" + parts[parts.length - 1]);
                return stored != null ? stored : placeholders.computeIfAbsent(FOLDERS[f], k -> png(COLOURS[Arrays.asList(FOLDERS).indexOf(k)]));
            }
        System.err.println("stub server: no route for " + q.method + " " + q.path + " " + q.p.keySet());
        return Api.o("success", 0, "messege", "Unknown call");
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : b.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        ex.close();
    }

    /** The app reads replies as ISO-8859-1: everything beyond ASCII goes out as a \\u escape. */
    private static String ascii(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) if (c < 128) b.append(c); else b.append(String.format("\\u%04x", (int) c));
        return b.toString();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(Req q, String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), clean(URLDecoder.decode(kv.substring(eq + 1), "UTF-8")));
        }
    }

    /** Values are stored and sent back, so line breaks become spaces. */
    private static String clean(String v) { return v.replace('\r', ' ').replace('\n', ' ').trim(); }

    private static void multipart(Req q, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) { q.file = content; q.fileName = file.group(1); }
            else if (name.find()) q.p.put(name.group(1), clean(new String(content, StandardCharsets.UTF_8)));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 48x48 PNG of one solid colour, encoded by hand (IHDR, one IDAT, IEND). */
    static byte[] png(int rgb) {
        int w = 48;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++) for (int x = 0; x < w; x++) {
            int o = y * (1 + 3 * w) + 1 + 3 * x;
            raw[o] = (byte) (rgb >> 16); raw[o + 1] = (byte) (rgb >> 8); raw[o + 2] = (byte) rgb;
        }
        Deflater d = new Deflater();
        d.setInput(raw); d.finish();
        byte[] z = new byte[raw.length + 64];
        int zl = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", Arrays.copyOf(z, zl));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}

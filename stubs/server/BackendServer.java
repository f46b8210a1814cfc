// Stand-in of the app's backend server: the HTTP side. It serves every endpoint the app calls under
// http://127.0.0.1:<port>/index.php/api/<endpoint>, the open check under /open/extra/six, the
// uploaded files under /uploads/, and placeholder pictures and sounds of the seed under /img/ and
// /media/. State lives in memory (Store), seeded from stubs/server/seed.json.
// The app is pointed at it by the system properties multiear.host = host() and multiear.open =
// openUrl().
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    /** Path prefix of the main host, as the app's DEFAULT_HOST ends. */
    public static final String API = "/index.php/api/";
    public static final String OPEN = "/open/extra/six";

    public final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = Store.load();
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        new Accounts(this).routes();
        new Teachers(this).routes();
        new Chats(this).routes();
        new Posts(this).routes();
        new Social(this).routes();
        new Wallet(this).routes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on a loopback port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for multiear.host (the app's DEFAULT_HOST). */
    public String host() {
        return store.base + API;
    }

    /** The value for multiear.open (the app's SYSTEM_OPEN). */
    public String openUrl() {
        return store.base + OPEN;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void on(String endpoint, Api.Handler handler) {
        routes.put(endpoint.toLowerCase(Locale.ROOT), handler);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("multiear.port", 8080);
        BackendServer s = start(port);
        System.out.println("backend stand-in running: -Dmultiear.host=" + s.host() + " -Dmultiear.open=" + s.openUrl());
        for (Store.User u : s.store.users.values()) {
            System.out.println("  user " + u.id + " (" + (u.identity == 1 ? "teacher" : "user") + ") " + u.nick_name
                    + " password " + u.password + (u.mobile.isEmpty() ? "" : " mobile " + u.mobile));
        }
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                byte[] b = store.uploads.get(path.substring("/uploads/".length()));
                send(ex, b == null ? 404 : 200, type(path), b == null ? new byte[0] : b);
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("/media/")) {
                send(ex, 200, "audio/wav", wav());
                return;
            }
            String endpoint;
            if (path.equals(OPEN)) {
                endpoint = "extra/six";
            } else if (path.startsWith(API)) {
                endpoint = path.substring(API.length());
            } else {
                send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api.Handler h = routes.get(endpoint.toLowerCase(Locale.ROOT));
            if (h == null) {
                System.out.println("[backend] no endpoint " + endpoint);
                send(ex, 404, "text/plain", ("no endpoint " + endpoint).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = Req.read(ex, endpoint);
            Object reply;
            synchronized (store) {
                store.settlePaid();
                reply = h.handle(q);
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private static String type(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".wav")) return "audio/wav";
        return "application/octet-stream";
    }

    /** A small solid picture whose colour follows its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One second of silence, 8 kHz mono 8 bit. */
    private static byte[] wav() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) 128);
        }
        return b.array();
    }

    /** One request: GET query and POST form or multipart fields, files, headers. */
    static class Req {
        final String endpoint;
        final String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();

        Req(String endpoint, String method) {
            this.endpoint = endpoint;
            this.method = method;
        }

        static Req read(HttpExchange ex, String endpoint) throws IOException {
            Req q = new Req(endpoint, ex.getRequestMethod());
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) q.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) form(raw, q.params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = q.headers.getOrDefault("content-type", "");
            if (ct.startsWith("multipart/form-data")) {
                multipart(body, ct, q);
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8), q.params);
            }
            return q;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        private static void form(String s, Map<String, String> into) throws IOException {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            }
        }

        private static void multipart(byte[] body, String ct, Req q) {
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headEnd + 4);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (name != null) {
                    if (filename != null) {
                        q.files.put(name, new Upload(filename, content));
                    } else {
                        q.params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            String k = "; " + key + "=\"";
            int i = head.indexOf(k);
            if (i < 0) return null;
            int j = head.indexOf('"', i + k.length());
            return j < 0 ? null : head.substring(i + k.length(), j);
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        boolean has(String k) {
            String v = params.get(k);
            return v != null && !v.isEmpty();
        }

        String str(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            return i(k, 0);
        }

        int i(String k, int def) {
            try {
                return has(k) ? (int) Double.parseDouble(str(k).trim()) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return has(k) ? Double.parseDouble(str(k).trim()) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A file part of a multipart request. */
    static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }
}

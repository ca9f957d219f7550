/*
 * Stand-in for the cooperative's own HTTP API, which can't be had: a small working replacement
 * written from the app's callers. Each operation reads the form fields that ApiInterface posts to
 * "<script>?c=N" and answers with the JSON that the app's models read, computed from in-memory
 * data seeded from stubs/data/*.json; what the app changes is kept for the run. The "k" query
 * value is not checked. Start: java server.StubServer (port from -Dserver.port, default 8080).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One server operation: the posted form in, the reply object (turned into JSON) out. */
    public interface Op {
        Object handle(Map<String, String> form) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Op> ops = new HashMap<>();

    /** The members, by id, as seeded from data/members.json; every area reads and changes them. */
    public final Map<String, JsonObject> members = new LinkedHashMap<>();

    public StubServer(int port) throws IOException {
        for (Object o : seed("members")) {
            JsonObject m = (JsonObject) o;
            members.put(m.get("id").getAsString(), m);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::dispatch);
        new AccountOps(this);
        new MosqueOps(this);
        new KoparOps(this);
        new KasOps(this);
        new PpobOps(this);
        new AdminOps(this);
        new ShopOps(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the operation that answers "script?c=code". */
    public void on(String script, int code, Op op) {
        ops.put(script + "?" + code, op);
    }

    /** Serves other paths (photos, uploads) under the given prefix. */
    public void serve(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** The seed file stubs/data/NAME.json as a JSON array. */
    public static JsonArray seed(String name) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs", "data", name + ".json")), StandardCharsets.UTF_8);
        return new JsonParser().parse(text).getAsJsonArray();
    }

    /** A reply of the form {status, message, data} most of the app's models read. */
    public static JsonObject reply(String status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("command", "");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery());
        Op op = ops.get(path + "?" + query.get("c"));
        if (op == null) {
            send(ex, 404, "text/plain", "no operation " + path + "?c=" + query.get("c"));
            return;
        }
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        try {
            Object answer;
            synchronized (this) {
                answer = op.handle(form);
            }
            send(ex, 200, "application/json", answer instanceof String ? (String) answer : GSON.toJson(answer));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    public static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Sends the file of stubs/data/FOLDER that the request path ends in, or 404. */
    public static void sendData(HttpExchange ex, String folder) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path file = Paths.get("stubs", "data", folder, path.substring(path.lastIndexOf('/') + 1));
        if (Files.isRegularFile(file)) sendFile(ex, Files.readAllBytes(file));
        else send(ex, 404, "text/plain", "not found: " + path);
    }

    /** Sends a picture or a PDF document with the type that its first bytes tell. */
    public static void sendFile(HttpExchange ex, byte[] file) throws IOException {
        String head = new String(file, 0, Math.min(4, file.length), StandardCharsets.ISO_8859_1);
        send(ex, 200, head.equals("%PDF") ? "application/pdf" : head.endsWith("PNG") ? "image/png" : "image/jpeg", file);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(System.getProperty("server.port", "8080")));
        System.out.println("Server replacement listening on http://127.0.0.1:" + s.port() + "/");
    }
}

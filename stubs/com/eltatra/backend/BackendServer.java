// Stand-in for the app's REST backend (the /api/v6 server), which can't be had here.
// A local HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver; okhttp's MockWebServer needs
// JUnit on the main class path, which it doesn't have) that keeps in memory
// what the app sends (BackendState) and answers the endpoints the jobs call from that state.
// The app reaches it through its own setting: the default SharedPreferences key "api_host_v2" set
// to url() (else the string resource api_host). Endpoints are registered as routes; each job adds
// its own in a class like StartEndpoints / AuthEndpoints. A GET outside /api/ that no route answers is a
// web page of the stand-in; any other request no route answers gets a 404 and is listed in unanswered(),
// so a test sees what the app asked for that the stand-in lacks.
package com.eltatra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Call call);
    }

    /** Who may call a route. */
    public enum Auth {
        /** Any caller; a valid key is still read when sent. */
        OPTIONAL,
        /** A valid "ApiKey user:key" Authorization header, else 401. */
        REQUIRED
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.auth = auth;
            this.handler = handler;
        }

        /** Path parameters ("{opk}" segments) when the path matches, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private HttpServer server;
    private ExecutorService executor;
    private final BackendState state = new BackendState();
    private final List<Route> routes = new ArrayList<>();
    private final List<RecordedCall> received = Collections.synchronizedList(new ArrayList<>());
    private final List<String> unanswered = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> links = Collections.synchronizedMap(new java.util.TreeMap<>());
    private final Map<String, String> personLinks = Collections.synchronizedMap(new java.util.TreeMap<>());

    /** A server with the start and sign-in endpoints. */
    public BackendServer() {
        AuthEndpoints.register(this);
        ConversationEndpoints.register(this);
        MediaEndpoints.register(this);
        VideoCallEndpoints.register(this);
        StartEndpoints.register(this);
        VisitEndpoints.register(this);
        SitterEndpoints.register(this);
        AccountEndpoints.register(this);
        InboxEndpoints.register(this);
        NotificationEndpoints.register(this);
        CalendarEndpoints.register(this);
        PetEndpoints.register(this);
        PaymentsEndpoints.register(this);
        RebookEndpoints.register(this);
        ReferralEndpoints.register(this);
        SearchEndpoints.register(this);
        BookingEndpoints.register(this);
        OnDemandEndpoints.register(this);
    }

    /** Starts listening on 127.0.0.1 on a free port. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void shutdown() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base URL the app is pointed at, e.g. "http://127.0.0.1:40123" (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public BackendState state() {
        return state;
    }

    /** Adds (or, registered later, overrides) the answer to METHOD pattern; "{name}" matches one segment. */
    public synchronized BackendServer route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(0, new Route(method, pattern, auth, handler));
        return this;
    }

    /** Names a path in the urls of GET /api/v6 (BaseUrl.Urls); the area that answers it registers it. */
    public BackendServer link(String name, String path) {
        links.put(name, path);
        return this;
    }

    /** The registered urls of GET /api/v6: name to path. */
    public Map<String, String> links() {
        synchronized (links) {
            return new java.util.TreeMap<>(links);
        }
    }

    /**
     * Names a link of every person's urls (PersonUrls), a path below the person's own
     * ("calendar/" for /api/v6/people/{opk}/calendar/); the area that answers it registers it.
     */
    public BackendServer personLink(String name, String suffix) {
        personLinks.put(name, suffix);
        return this;
    }

    /** The registered person links: name to suffix. */
    public Map<String, String> personLinks() {
        synchronized (personLinks) {
            return new java.util.TreeMap<>(personLinks);
        }
    }

    /** Every request the app sent, in order. */
    public List<RecordedCall> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The requests of the given method and path (without query) the app sent. */
    public List<RecordedCall> received(String method, String path) {
        List<RecordedCall> out = new ArrayList<>();
        for (RecordedCall c : received()) {
            if (c.method.equals(method) && c.path.equals(path)) out.add(c);
        }
        return out;
    }

    /** "METHOD /path" of each request no route answered. */
    public List<String> unanswered() {
        synchronized (unanswered) {
            return new ArrayList<>(unanswered);
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Reply reply = answer(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Authorization"), body);
            byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private Reply answer(String method, String path, String query, String authorization, byte[] body) {
        RecordedCall recorded = new RecordedCall(method, path, query, authorization, body);
        received.add(recorded);

        String[] segments = split(path);
        Route found = null;
        Map<String, String> params = null;
        synchronized (this) {
            for (Route r : routes) {
                if (!r.method.equals(method)) continue;
                params = r.match(segments);
                if (params != null) {
                    found = r;
                    break;
                }
            }
        }
        if (found == null && method.equals("GET") && !path.startsWith("/api/")) {
            return webPage(path);
        }
        if (found == null) {
            unanswered.add(method + " " + path);
            return error(404, "detail", "Not found.");
        }
        Account account = state.accountForAuthorization(authorization);
        if (found.auth == Auth.REQUIRED && account == null) {
            return error(401, "detail", authorization == null
                    ? "Authentication credentials were not provided." : "Invalid token.");
        }
        try {
            return found.handler.handle(new Call(this, recorded, params, account));
        } catch (RuntimeException e) {
            return error(500, "detail", "Server error: " + e);
        }
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    // ---- replies ----

    /** A JSON reply. */
    public static final class Reply {
        public final int code;
        public final String body;
        public final String contentType;
        /** The body as bytes (an uploaded file served back), or null for the text body. */
        public byte[] bytes;

        Reply(int code, String body) {
            this(code, body, "application/json");
        }

        Reply(int code, String body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }
    }

    /**
     * A web page of the stand-in: any GET outside /api/ that no route answers (help, terms, become a
     * sitter, payments: the pages the app's web views and links open).
     */
    private static Reply webPage(String path) {
        String title = path.replaceAll("^/+|/+$", "").replace('/', ' ').replace('-', ' ');
        if (title.isEmpty()) title = "Home";
        return new Reply(200, "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>Page " + path + " of the stand-in web site.</p></body></html>", "text/html; charset=utf-8");
    }

    public static Reply json(int code, JsonElement body) {
        return new Reply(code, body == null ? "null" : body.toString());
    }

    public static Reply ok(JsonElement body) {
        return json(200, body);
    }

    /** An error body as the app reads it: {"key": ["message"]} ("detail" as a plain string). */
    public static Reply error(int code, String key, String message) {
        JsonObject body = new JsonObject();
        if ("detail".equals(key)) {
            body.addProperty(key, message);
        } else {
            JsonArray messages = new JsonArray();
            messages.add(message);
            body.add(key, messages);
        }
        return json(code, body);
    }

    /** A page in the app's PagedResponse shape: count, next, previous, results. */
    public static JsonObject page(JsonArray results) {
        JsonObject page = new JsonObject();
        page.addProperty("count", results.size());
        page.add("next", JsonNull.INSTANCE);
        page.add("previous", JsonNull.INSTANCE);
        page.add("results", results);
        return page;
    }

    /** One request as the server received it. */
    public static final class RecordedCall {
        public final String method;
        public final String path;
        public final String query;
        public final String authorization;
        public final String body;
        /** The body as sent (an uploaded file's bytes). */
        public final byte[] bytes;

        RecordedCall(String method, String path, String query, String authorization, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.bytes = bytes;
        }

        /** The body as a JSON object, or an empty one when there is none. */
        public JsonObject json() {
            if (body == null || body.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    /** What a handler gets: the request, its path parameters and the caller's account (or null). */
    public static final class Call {
        public final BackendServer server;
        public final RecordedCall request;
        public final Map<String, String> params;
        public final Account account;

        Call(BackendServer server, RecordedCall request, Map<String, String> params, Account account) {
            this.server = server;
            this.request = request;
            this.params = params;
            this.account = account;
        }

        /** The first value of a query parameter, or null. */
        public String query(String name) {
            List<String> values = queries(name);
            return values.isEmpty() ? null : values.get(0);
        }

        /** Every value of a query parameter that is given once per value (dog_size=small&dog_size=large), in order. */
        public List<String> queries(String name) {
            List<String> values = new ArrayList<>();
            if (request.query == null) return values;
            for (String pair : request.query.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (key.equals(name)) values.add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return values;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /** A string field of the JSON body, or null. */
        public String field(String name) {
            JsonElement e = request.json().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** An absolute URL on this server for the given path. */
        public String absolute(String path) {
            return server.url() + path;
        }

        /** The page at the given path as a rover://web link: the app opens only its own domains' http(s) links in its web view. */
        public String webLink(String path) {
            return "rover://web/?url=" + URLEncoder.encode(absolute(path), StandardCharsets.UTF_8);
        }
    }
}

/*
 * Backend stand-in: a small working replacement of the app's backend (R.string.apiurl_) and of its
 * payment gateway (R.string.umbpayurl), for runs and tests here, which cannot reach the real ones.
 * A JDK HttpServer on 127.0.0.1 serves the endpoints of com/dralanex/service/*.java from in-memory
 * State and answers JSON in the shape the app's beans read; errors go in the "error" field
 * ({"name":..., "msg":...}) that bean/BaseResponseBean carries, with HTTP status 200.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server: a routing table from path to Handler, filled by the register(Backend) methods of the
 * endpoint groups. A path ending in "/*" matches every path below it.
 */
public class Backend {
    public static final int PORT = 18080;
    public static final String SESSION_COOKIE = "DLSESSION";

    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A non-JSON answer (a file). */
    public static class Raw {
        public final int status;
        public final String type;
        public final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Raw notFound(String path) {
            return new Raw(404, "text/plain; charset=UTF-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        }

        /** Where a redirect (302) sends the browser, or null. */
        public String location;

        public static Raw redirect(String url) {
            Raw r = new Raw(302, "text/plain; charset=UTF-8", new byte[0]);
            r.location = url;
            return r;
        }

        public static Raw html(String page) {
            return new Raw(200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    public final State state;
    public final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
    /** The pay pages by their action (see onPay). */
    public final Map<String, Handler> payPages = new LinkedHashMap<String, Handler>();
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final AtomicInteger inFlight = new AtomicInteger();

    public Backend() {
        this(new State());
    }

    public Backend(State state) {
        this.state = state;
        on("/pay", c -> Raw.redirect("/payment/form-submit?action=" + URLEncoder.encode(c.param("action", ""), "UTF-8")
                + "&id=" + URLEncoder.encode(c.param("id", ""), "UTF-8")));
        on("/payment/form-submit", this::payPage);
        on("/callback/*", c -> Raw.html("<html><head><meta charset=\"utf-8\"></head><body><p>"
                + (c.path.endsWith("/success") ? "操作成功" : c.path.endsWith("/processing") ? "处理中" : "操作失败")
                + "</p></body></html>"));
        AuthApi.register(this);
        HomeApi.register(this);
        LoanApi.register(this);
        PaymentApi.register(this);
        AccountApi.register(this);
        PrizeApi.register(this);
        MobileApi.register(this);
        InvestApi.register(this);
        SettingsApi.register(this);
        MsgApi.register(this);
    }

    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    /**
     * Adds the pay page of an action. The app loads R.string.pay_url ("/pay?action=..&id=..");
     * that sends the browser on to /payment/form-submit with the same action and id, where the
     * screens show their title bar. The handler answers GET there with the page (a form that posts
     * back to the same path with action and id) and the POST with a redirect to /callback/success,
     * /failed or /processing, the paths the Sina*Activity screens watch.
     */
    public void onPay(String action, Handler h) {
        payPages.put(action, h);
    }

    private Object payPage(Call c) throws Exception {
        Handler h = payPages.get(c.param("action", ""));
        return h == null ? Raw.notFound(c.path + "?action=" + c.param("action", "")) : h.handle(c);
    }

    public synchronized Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The bound port (useful after start(0)). */
    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend().start(PORT);
        System.out.println("Backend stand-in on http://127.0.0.1:" + b.port());
        Thread.currentThread().join();
    }

    /** A JSON object from alternating keys and values. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public Handler route(String path) {
        Handler h = routes.get(path);
        for (int cut = path.lastIndexOf('/'); h == null && cut >= 0; cut = path.lastIndexOf('/', cut - 1)) {
            h = routes.get(path.substring(0, cut) + "/*");
        }
        return h;
    }

    /** How many requests have arrived so far. */
    public int requests() {
        return requests.get();
    }

    /** Whether a request is being answered now. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    private void serve(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getProtocol());
        int status = 200;
        Object answer;
        try {
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            String session = cookie(ex.getRequestHeaders().getFirst("Cookie"), SESSION_COOKIE);
            synchronized (state) {
                if (session == null || !state.sessions.containsKey(session)) {
                    session = state.newToken();
                    state.sessions.put(session, 0L);
                }
            }
            Call c = new Call(this, ex.getRequestMethod(), ex.getRequestURI().getPath(), params,
                    ex.getRequestHeaders(), session);
            putExact(ex.getResponseHeaders(), "Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
            Handler h = route(c.path);
            if (h == null) {
                status = 404;
                answer = c.error("not_found", "没有这个接口: " + c.path);
            } else {
                try {
                    synchronized (state) {
                        // What the bank has answered by now comes in before the request is served.
                        state.bankAnswers();
                        answer = h.handle(c);
                    }
                } catch (Call.Fail f) {
                    answer = c.error(f.name, f.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = obj("error", obj("name", "server", "msg", String.valueOf(e)));
        }
        byte[] body;
        String type;
        if (answer instanceof Raw) {
            status = ((Raw) answer).status;
            if (((Raw) answer).location != null) {
                ex.getResponseHeaders().set("Location", ((Raw) answer).location);
            }
            body = ((Raw) answer).body;
            type = ((Raw) answer).type;
        } else {
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
    }

    static String cookie(String header, String name) {
        if (header != null) {
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Adds a response header under exactly this name. Headers writes names as "Set-cookie", while
     * OkClientExt only stores a header named exactly "Set-Cookie", so the value goes straight into
     * Headers' own map (reached through sun.misc.Unsafe, which needs no --add-opens).
     */
    @SuppressWarnings("unchecked")
    static void putExact(Headers h, String name, String value) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            long offset = (Long) unsafeClass.getMethod("objectFieldOffset", Field.class)
                    .invoke(unsafe, Headers.class.getDeclaredField("map"));
            Map<String, List<String>> map = (Map<String, List<String>>) unsafeClass
                    .getMethod("getObject", Object.class, long.class).invoke(unsafe, h, offset);
            map.put(name, new ArrayList<String>(Collections.singletonList(value)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            h.set(name, value);
        }
    }
}

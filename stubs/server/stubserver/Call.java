// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import com.sun.net.httpserver.Headers;

import java.util.Map;

/** One request as a handler sees it: form and query parameters, headers, session, helpers. */
public class Call {
    /** Thrown by handlers and helpers; the client gets it as {"error":{"name":...,"msg":...}}. */
    public static class Fail extends RuntimeException {
        public final String name;

        public Fail(String name, String msg) {
            super(msg);
            this.name = name;
        }
    }

    public final Backend backend;
    public final State state;
    public final String method, path;
    public final Map<String, String> params;
    public final Headers headers;
    /** The session cookie's value (set on every answer). */
    public final String session;

    Call(Backend backend, String method, String path, Map<String, String> params, Headers headers, String session) {
        this.backend = backend;
        this.state = backend.state;
        this.method = method;
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.session = session;
    }

    /** The parameter, or null when absent or empty. */
    public String param(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** The parameter; fails with an error named after it when absent or empty. */
    public String need(String name, String msg) {
        String v = param(name);
        if (v == null) {
            throw new Fail(name, msg);
        }
        return v;
    }

    public long longParam(String name) {
        try {
            return Long.parseLong(need(name, "缺少参数 " + name).trim());
        } catch (NumberFormatException e) {
            throw new Fail(name, "参数错误: " + name);
        }
    }

    public int intParam(String name, int def) {
        try {
            return param(name) == null ? def : Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            throw new Fail(name, "参数错误: " + name);
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** http://host:port of this server as the client reached it. */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + backend.port());
    }

    /** The session token the app sent: the "token" field, or "stoken" where the app names it so. */
    public String token() {
        return param("token", param("stoken"));
    }

    /** The signed-in user of the token, or null when there is no token or it is not valid. */
    public State.User userOrNull() {
        return state.userByToken(token());
    }

    /** The signed-in user; without a valid token the call fails with the error "stoken". */
    public State.User user() {
        State.User u = userOrNull();
        if (u == null) {
            throw new Fail("stoken", "登录已失效，请重新登录");
        }
        return u;
    }

    /** An answer carrying only an error. */
    public Map<String, Object> error(String name, String msg) {
        return Backend.obj("error", Backend.obj("name", name, "msg", msg));
    }

    /** Binds the session cookie to the user who has just signed in. */
    public void signedIn(State.User u) {
        state.sessions.put(session, u.id);
    }
}

package com.dralanex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralanex.bean.User;
import com.dralanex.service.SessionService;
import com.dralanex.ui.LaunchPageActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Backend;
import stubserver.Shapes;
import stubserver.State;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric, against the backend stand-in: starts activities
 * from their intents, lets the main looper run while Retrofit's calls finish, and reads what a
 * screen shows.
 */
public final class AppRun {

    private static Backend backend;
    /** The activities started by start(), destroyed by stopBackend() so that none of them stays on the app's static bus. */
    private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    private AppRun() {
    }

    /** A backend stand-in with its demo data on its port, for one test. */
    public static Backend backend() throws Exception {
        return backend(new State());
    }

    /** A backend stand-in over the given state on its port, for one test. */
    public static synchronized Backend backend(State state) throws Exception {
        if (backend != null) {
            backend.stop();
        }
        backend = new Backend(state).start(Backend.PORT);
        return backend;
    }

    public static synchronized void stopBackend() {
        for (ActivityController<?> controller : started) {
            try {
                controller.destroy();
            } catch (RuntimeException e) {
                System.out.println("destroying " + controller.get() + ": " + e);
            }
        }
        started.clear();
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** Idles the main looper until the condition holds, sleeping a little between rounds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets the main looper's clock run on, firing what was posted with a delay. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the backend calls started so far come back: idles until no new request arrives for a moment. */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        int seen = backend == null ? 0 : backend.requests();
        while (System.currentTimeMillis() - quietSince < 400) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend == null ? 0 : backend.requests();
            if (now != seen || backend != null && backend.busy() || callsInFlight()) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether the app's Retrofit is still running a call: Retrofit 1 names its thread "Retrofit-Idle"
     * again only once the answer is read and its callback handed to the main looper. Without this a
     * slow first call in a fresh JVM could outlast settle's quiet time.
     */
    private static boolean callsInFlight() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Retrofit-") && !t.getName().equals("Retrofit-Idle")) {
                return true;
            }
        }
        return false;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The intent of the next activity that the application or an activity started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the next started intent names. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The texts of the text views that the activity shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types into the field with the focus on it, as a user does: the screens tell their fields apart by focus. */
    public static void typeFocused(Activity activity, int id, String text) {
        activity.findViewById(id).requestFocus();
        type(activity, id, text);
    }

    /**
     * Waits as a user would between taps: the screens ignore a tap within 500 ms of the last one
     * (DisplayUtil.isFastDoubleClick).
     */
    public static void pauseBetweenTaps() throws InterruptedException {
        Thread.sleep(600);
    }

    /** A click that the screen takes as a new tap: pauseBetweenTaps(), then click(). */
    public static void clickAfterPause(Activity activity, int id) throws InterruptedException {
        pauseBetweenTaps();
        click(activity, id);
    }

    /** The text that the activity's text view shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast: ToastUtil's own view, or a plain toast's text; null when none was shown. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.alert_dialog_text1);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The list inside the activity's pull-to-refresh list. */
    public static ListView refreshableList(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** Taps a laid-out row of the list, as the user does. */
    public static void clickRow(ListView list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Starts the app from its launcher icon and follows where the launch page goes after its 3 s. */
    public static Activity launch() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchPageActivity.class);
        start(LaunchPageActivity.class, launcher);
        advance(3000);
        return follow(nextStarted());
    }

    /** The app's session (RuiApplication.sessionService). */
    public static SessionService session() {
        return ((RuiApplication) RuntimeEnvironment.getApplication()).sessionService;
    }

    /** The user as the app's User bean, as the backend shows the user now. */
    public static User userBean(State state, State.User user) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(Shapes.user(state, user)), User.class);
    }

    /**
     * Signs the user in as the log-in answer would: a new session token and the user saved in the
     * app. Answers the token.
     */
    public static String logIn(State state, State.User user) {
        User bean = userBean(state, user);
        String token = state.login(user);
        session().saveTokenAndUser(token, bean);
        return token;
    }

    /** A connection to the URL that answers a redirect itself instead of following it. */
    public static HttpURLConnection openWithoutRedirects(String url) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setInstanceFollowRedirects(false);
        return http;
    }

    /** All of the stream as UTF-8 text. */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Pays on the screen's pay page: submitPayPage() with the pay password 123456, or with the given
     * fields; the page must then send the browser on.
     */
    public static void payOnPage(Activity screen, int webViewId, String... fields) throws IOException {
        String[] values = fields.length > 0 ? fields : new String[] {"password", "123456"};
        String answer = submitPayPage((WebView) screen.findViewById(webViewId), values);
        assertNull("the pay page answered instead of sending the browser on", answer);
    }

    /**
     * Acts as the WebView on the pay page it loaded: fetches the page (following the redirects and
     * telling the screen's WebViewClient of each), fills in its form's hidden fields and the given
     * name/value pairs, posts it and, when the page sends the browser on, tells the WebViewClient
     * where. Answers the page the form came back with, or null when the page sent the browser on.
     */
    public static String submitPayPage(WebView web, String... fields) throws IOException {
        ShadowWebView shadow = shadowOf(web);
        shadow.performSuccessfulPageLoadClientCallbacks();
        String at = shadow.getLastLoadedUrl();
        HttpURLConnection http = openWithoutRedirects(at);
        while (http.getResponseCode() == 302) {
            at = new URL(new URL(at), http.getHeaderField("Location")).toString();
            loadInWebView(web, at);
            http = openWithoutRedirects(at);
        }
        String page = readText(http.getInputStream());
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, form.find());
        StringBuilder body = new StringBuilder();
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(page);
        while (hidden.find()) {
            body.append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), "UTF-8")).append('&');
        }
        for (int i = 0; i < fields.length; i += 2) {
            body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
        }
        http = openWithoutRedirects(new URL(new URL(at), form.group(1)).toString());
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() != 302) {
            return readText(http.getErrorStream() != null ? http.getErrorStream() : http.getInputStream());
        }
        loadInWebView(web, http.getHeaderField("Location"));
        return null;
    }

    /**
     * Robolectric's WebView, but a javascript: URL runs in the page shown, as in a WebView, instead
     * of loading a page: a screen that loads one from onProgressChanged (JDPayWebViewActivity)
     * would otherwise load pages without end once page loads are simulated.
     */
    @Implements(WebView.class)
    public static class ScriptsLoadNoPage extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (!url.startsWith("javascript:")) {
                super.loadUrl(url);
            }
        }
    }

    /** Tells the WebView's WebViewClient that the page sends it to the URL, as a WebView does. */
    private static void loadInWebView(WebView web, String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        settle();
    }
}

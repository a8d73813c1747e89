package com.dralanex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Backend;
import stubserver.State;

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
}

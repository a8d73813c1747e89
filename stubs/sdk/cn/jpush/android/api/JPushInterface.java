// Stand-in for the JPush push SDK (cn.jpush.android.api): the real SDK registers with and talks to
// its maker's push servers, which no run here may use. Holds only what the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Local push client: nothing leaves the device. Alias and tags are kept in memory and every change
 * is answered with code 0 on the main thread. Push broadcasts are not produced here; a test sends
 * them itself with the ACTION_* actions and EXTRA_* keys below.
 *
 * <p>The public static fields are the client's state, visible to tests (set pushStopped to
 * simulate push switched off in the system settings). getRegistrationID is empty until init().
 */
public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.api.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.api.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.api.MESSAGE_RECEIVED";

    public static final String EXTRA_EXTRA = "cn.jpush.android.api.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.api.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.api.ALERT";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.api.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.api.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.api.NOTIFICATION_TITLE";

    private static final String REGISTRATION_ID = "standin0registration0id";

    public static boolean initialized;
    public static boolean pushStopped;
    public static String alias;
    public static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static String getRegistrationID(Context context) {
        return initialized ? REGISTRATION_ID : "";
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        alias = newAlias;
        store(newTags, callback);
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        store(newTags, callback);
    }

    private static void store(Set<String> newTags, final TagAliasCallback callback) {
        final Set<String> copy = Collections.unmodifiableSet(new LinkedHashSet<String>(newTags));
        tags = copy;
        final String currentAlias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, currentAlias, copy);
                }
            });
        }
    }
}

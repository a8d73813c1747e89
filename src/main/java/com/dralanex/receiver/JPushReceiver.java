/*
 * Routes JPush broadcasts to app screens. When a notification is opened, the "action" field of its
 * extras JSON picks the screen. If the app is in the background and the stored user has a gesture
 * password, it opens the gesture unlock screen instead. On every broadcast the current JPush
 * registration ID is saved. A received "loan_publish" notification can pop a tips dialog over the
 * index screen, and an "offline_notify" custom message opens the offline dialog. All stored state
 * (serialized user, token, per-user gesture password, registration ID) lives in the "dralanex"
 * SharedPreferences file.
 */
package com.dralanex.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dralanex.RuiApplication;
import com.dralanex.domain.User;
import com.dralanex.service.SessionService;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.LoanPublishTipsDialog;
import com.dralanex.ui.LoginActivity;
import com.dralanex.ui.MsgListInfoActivity;
import com.dralanex.ui.MyExperienceFundActivity;
import com.dralanex.ui.OfflineDialogActivity;
import com.dralanex.ui.UnlockGestureActivity;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    public static final String TAG = "JPushReceiver";

    /**
     * Set by JPushReceiver_MembersInjector.injectMembers from its provider.
     */
    @Inject
    SessionService sessionService;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application singleton supplies the background check, exitApp and the
        // isShowAccountOrSetting flag used below.
        RuiApplication app = RuiApplication.getInstance();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // goToGesture becomes true only when all three checks pass: the app is in the
            // background, a User deserializes from preferences, and that user's gesture entry is
            // non-empty. The && short-circuits, so preferences are not read while the app is in
            // the foreground. isUserLogin runs twice, and each call decodes the stored user again.
            boolean goToGesture = false;
            if (app.isApplicationBroughtToBackground() && isUserLogin(context) != null && userHasGesturePassword(context, isUserLogin(context).getId())) {
                goToGesture = true;
            } else {
                Log.v(TAG, "++++");
            }
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String jsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
                try {
                    // Missing extras become an empty object. The getString("action") on the next
                    // line then throws JSONException, which the catch below logs, so no screen is
                    // started.
                    JSONObject jsonObject = new JSONObject(jsonStr == null ? "{}" : jsonStr);
                    String action = jsonObject.getString("action").toString();
                    if ("loan_publish".equals(action)) {
                        app.exitApp();
                        if (!goToGesture) {
                            Intent intent1 = new Intent();
                            intent1.setClass(context, IndexActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is
                            // not an Activity, and Android refuses startActivity from such a
                            // context without it.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            Intent unlockIntent = new Intent();
                            unlockIntent.setClass(context, UnlockGestureActivity.class);
                            unlockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // FROM_WHERE and gestureUnlockCause 0 are the only data handed to
                            // UnlockGestureActivity about why it was opened.
                            unlockIntent.putExtra("FROM_WHERE", "NOTIFICATION_ADD_REMIND");
                            unlockIntent.putExtra("gestureUnlockCause", 0);
                            context.startActivity(unlockIntent);
                        }
                    } else if ("app_message_notify".equals(action)) {
                        // Both "type" and "type_desc" must be present. If either is missing,
                        // getString throws and the message list is not opened.
                        String type = jsonObject.getString("type").toString();
                        String type_desc = jsonObject.getString("type_desc").toString();
                        Intent intent2 = new Intent();
                        intent2.setClass(context, MsgListInfoActivity.class);
                        intent2.putExtra("MSG_TYPE", type_desc);
                        intent2.putExtra("TYPE", type);
                        // Only the background state matters here, not the gesture check. In the
                        // background, exitApp is called and FROM_WHERE "JPush" is added. In the
                        // foreground, the list opens without that extra.
                        if (app.isApplicationBroughtToBackground()) {
                            Log.v(TAG, "====");
                            app.exitApp();
                            intent2.putExtra("FROM_WHERE", "JPush");
                        } else {
                            Log.v(TAG, "++++");
                        }
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    } else if ("experience_fund_will_exprie_notify".equals(action) || "experience_invest_repay_notify".equals(action)) {
                        if (!goToGesture) {
                            SharedPreferences sp = context.getSharedPreferences("dralanex", Context.MODE_PRIVATE);
                            final String token = sp.getString("token", "");
                            final Intent intent2 = new Intent();
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A token that is absent or empty means logged out. In that case it
                            // sends the user to LoginActivity tagged with FROM_WHERE, otherwise
                            // straight to MyExperienceFundActivity.
                            if (TextUtils.isEmpty(token)) {
                                intent2.setClass(context, LoginActivity.class);
                                intent2.putExtra("FROM_WHERE", "JPUSH_NOTIFICATION_EXPERIENCE");
                            } else {
                                intent2.setClass(context, MyExperienceFundActivity.class);
                            }
                            context.startActivity(intent2);
                        } else {
                            Intent unlockIntent = new Intent();
                            unlockIntent.setClass(context, UnlockGestureActivity.class);
                            unlockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            unlockIntent.putExtra("FROM_WHERE", "NOTIFICATION_EXPERIENCE");
                            unlockIntent.putExtra("gestureUnlockCause", 0);
                            context.startActivity(unlockIntent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs for every incoming broadcast, whatever the action, including the opened case above.
        // Only a non-null, non-empty ID is written, and commit() writes synchronously before
        // continuing.
        String registrationId = JPushInterface.getRegistrationID(context);
        if (registrationId != null && !"".equals(registrationId)) {
            SharedPreferences sp = context.getSharedPreferences("dralanex", Context.MODE_PRIVATE);
            sp.edit().putString("RegistrationID", registrationId).commit();
            Log.v("RegistrationID", registrationId);
        }
        // Separate from the opened-notification check above. An opened notification matches
        // neither this branch nor the message branch below.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String EXTRA_EXTRA = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String EXTRA_MSG_ID = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            String EXTRA_MESSAGE = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            int EXTRA_NOTIFICATION_ID = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String EXTRA_NOTIFICATION_TITLE = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            Log.v("TAG======", "EXTRA_EXTRA==" + EXTRA_EXTRA);
            Log.v("TAG======", "EXTRA_MSG_ID==" + EXTRA_MSG_ID);
            Log.v("TAG======", "EXTRA_MESSAGE==" + EXTRA_MESSAGE);
            Log.v("TAG======", "EXTRA_NOTIFICATION_ID==" + EXTRA_NOTIFICATION_ID);
            Log.v("TAG======", "EXTRA_NOTIFICATION_TITLE==" + EXTRA_NOTIFICATION_TITLE);

            String jsonString = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                JSONObject jsonObject = new JSONObject(jsonString == null ? "{}" : jsonString);
                // get("action") also throws JSONException when the key is absent, so a payload
                // without it is only logged.
                String action = jsonObject.get("action").toString();
                if ("loan_publish".equals(action)) {
                    String content = jsonObject.get("content").toString();
                    ActivityManager manager =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // Asks for at most one running task, the most recent. An empty list leaves
                    // clzName null, which suppresses the dialog.
                    List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
                    String clzName = tasks.isEmpty() ? null : tasks.get(0).topActivity.getClassName();
                    ComponentName componentName = tasks.isEmpty() ? null : tasks.get(0).topActivity;
                    // The tips dialog appears only when the top activity's class name is exactly
                    // IndexActivity and the application's isShowAccountOrSetting() returns true.
                    // Otherwise the notification is shown with no dialog.
                    if ("com.dralanex.ui.IndexActivity".equals(clzName) && app.isShowAccountOrSetting() ) {
                        Intent intent3 = new Intent();
                        intent3.putExtra("LOAN_PUBLISH_CONTENT",content);
                        intent3.setClass(context,LoanPublishTipsDialog.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent3);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String EXTRA_EXTRA = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String EXTRA_MESSAGE = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String EXTRA_ALERT = bundle.getString(JPushInterface.EXTRA_ALERT);
            String EXTRA_NOTIFICATION_ID = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_ID);
            String EXTRA_NOTIFICATION_TITLE = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            Log.v("TAG======", "EXTRA_EXTRA==" + EXTRA_EXTRA);
            Log.v("TAG======", "EXTRA_MESSAGE==" + EXTRA_MESSAGE);
            Log.v("TAG======", "EXTRA_ALERT==" + EXTRA_ALERT);
            Log.v("TAG======", "EXTRA_NOTIFICATION_ID==" + EXTRA_NOTIFICATION_ID);
            Log.v("TAG======", "EXTRA_NOTIFICATION_TITLE==" + EXTRA_NOTIFICATION_TITLE);

            String jsonString = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                JSONObject jsonObject = new JSONObject(jsonString == null ? "{}" : jsonString);
                String action = jsonObject.get("action").toString();
                // "login_time" and "device_name" must both be present. They are passed as strings
                // under LOGIN_TIME and DEVICE_NAME.
                if ("offline_notify".equals(action)) {
                    String login_time = jsonObject.get("login_time").toString();
                    String device_name = jsonObject.get("device_name").toString();
                    Intent intent2 = new Intent();
                    intent2.setClass(context, OfflineDialogActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("LOGIN_TIME", login_time);
                    intent2.putExtra("DEVICE_NAME", device_name);
                    context.startActivity(intent2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Reads the "user" preference as Base64 text and Java-deserializes it. It returns null when
     * the value is empty or absent, when decoding or readObject throws, or when the object is not
     * a User.
     */
    private User isUserLogin(Context context) {
        SharedPreferences dralanex = context.getSharedPreferences("dralanex", Context.MODE_PRIVATE);
        User user1 = null;
        final String userStr = dralanex.getString("user", "");
        if ("".equals(userStr)) {
            user1 = null;
        } else {
            try {
                byte[] data = Base64.decode(userStr, Base64.DEFAULT);
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                ObjectInputStream ois = new ObjectInputStream(bais);
                Object object = ois.readObject();
                user1 = object instanceof User ? (User) object : null;
            } catch (Exception e) {
                user1 = null;
            }

        }
        return user1;
    }

    /**
     * The gesture password is stored under the user's ID written in decimal. For example, ID 42 is
     * looked up under key "42", and any non-empty value counts as having one.
     */
    private boolean userHasGesturePassword(Context context, long userId) {
        SharedPreferences sp = context.getSharedPreferences("dralanex", Context.MODE_APPEND);
        String gesture_password = sp.getString("" + userId, "");
        return gesture_password != null && !"".equals(gesture_password);
    }

}

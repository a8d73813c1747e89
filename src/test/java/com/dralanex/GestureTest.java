/*
 * Drives the app's gesture-password screens under Robolectric against a stub backend that each
 * test gets fresh from AppRun and stops afterwards. Each test stores or clears the user's hashed
 * pattern in shared preferences and on the stub user, opens screens by following the intents the
 * app starts, and draws patterns with synthetic touches. It then checks on-screen text, toasts,
 * the stored hash, the session token and the next started intent. AppRun.nextStarted takes the
 * next intent the app started, so a test reads it once per navigation and a null result means
 * nothing was opened.
 */
package com.dralanex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

import com.dralanex.ui.CreateGesturePasswordActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.LaunchPageActivity;
import com.dralanex.ui.UnlockGestureActivity;
import com.dralanex.widgets.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;

import stubserver.Backend;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gesture password: created and turned off from the settings tab, unlocking at the app's
 * start, five wrong patterns, and the lock after time in the background. Patterns are drawn on
 * LockPatternView with touch events through the cell centres, as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {

    /** An L: down the left column, then one to the right. */
    private static final int[] PATTERN = {0, 3, 6, 7};
    /**
     * A second four-cell pattern: across the top row, then down one. It shares its first cell with
     * PATTERN, so it passes the four-dot minimum but never matches.
     */
    private static final int[] OTHER = {0, 1, 2, 5};

    /**
     * Stub server created anew in each setUp, so no state carries between tests.
     */
    private Backend backend;
    /**
     * The backend user the app is logged in as; its id is the preferences key for the local
     * gesture hash.
     */
    private State.User demo;
    /**
     * The app's preferences file; it holds the gesture hash under the user id, with an empty
     * string meaning no gesture.
     */
    private SharedPreferences prefs;

    /**
     * Starts the backend, looks up the user by phone and logs in before each test, so every screen
     * opens with a live session.
     */
    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        demo = backend.state.userByPhone("13800138000");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dralanex", Context.MODE_PRIVATE);
        AppRun.logIn(backend.state, demo);
    }

    /**
     * Stops the backend started in setUp.
     */
    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    /**
     * The toggle starts off because setUp stores no gesture, and clicking it opens the create
     * screen rather than changing anything directly.
     */
    @Test
    public void createFromSettings() throws Exception {
        Activity settings = openGestureSettings();
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.mTogBtn);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        Intent toCreate = AppRun.nextStarted();
        Activity create = AppRun.follow(toCreate);
        LockPatternView view = (LockPatternView) create.findViewById(R.id.gesture_create_lock_pattern);

        // Three cells, one short of the four-dot minimum, so the screen asks for a redraw.
        draw(view, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", AppRun.text(create, R.id.gesture_create_text));
        draw(view, PATTERN);
        assertEquals("请再次确认手势密码", AppRun.text(create, R.id.gesture_create_text0));
        draw(view, OTHER);
        assertEquals("与上次绘制不一致，请重新绘制", AppRun.text(create, R.id.gesture_create_text));
        // Moves the scheduler clock one second on before the confirming draw.
        AppRun.advance(1000);
        draw(view, PATTERN);
        AppRun.settle();

        // After settling, the toast and both stores must hold the same hash, so the creation
        // reached the backend as well as the preferences.
        assertEquals("设置成功", AppRun.toastText());
        assertEquals(sha1(PATTERN), prefs.getString(String.valueOf(demo.id), ""));
        assertEquals(sha1(PATTERN), demo.gestures.get(""));
        // The create screen finishes only after a delay, so the clock is moved on before checking.
        AppRun.advance(3600);
        assertTrue(create.isFinishing());
        // Robolectric does not hand a finished activity's result to its caller on its own, so the
        // result is delivered by hand before checking that the change-gesture row is shown.
        shadowOf(settings).receiveResult(toCreate, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.verify_gesture_password).getVisibility());
    }

    /**
     * Seeds the hash so the settings screen opens with the toggle on and the change row visible.
     */
    @Test
    public void turnOffFromSettings() throws Exception {
        prefs.edit().putString(String.valueOf(demo.id), sha1(PATTERN)).commit();
        Activity settings = openGestureSettings();
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.mTogBtn);
        assertTrue(toggle.isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.verify_gesture_password).getVisibility());

        toggle.performClick();
        // The default of null proves the key was kept with an empty value rather than removed.
        assertEquals("", prefs.getString(String.valueOf(demo.id), null));
        assertEquals(View.GONE, settings.findViewById(R.id.verify_gesture_password).getVisibility());
        assertFalse(AppRun.session().getUser().isHas_gesture_password());
        // Turning off must start no screen, unlike turning on.
        assertNull("nothing opens", AppRun.nextStarted());
    }

    /** Opening the change-gesture screen and going back with the back key keeps the gesture. */
    @Test
    public void backFromChangingKeepsTheGesture() throws Exception {
        storeGesture();
        Activity settings = openGestureSettings();
        AppRun.click(settings, R.id.verify_gesture_password);
        Activity create = AppRun.follow(AppRun.nextStarted());
        create.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(create.isFinishing());
        assertEquals(sha1(PATTERN), prefs.getString(String.valueOf(demo.id), ""));
    }

    /**
     * At the start, a gesture that the backend doesn't hold is refused with its reason; the user
     * then forgets it and logs in again, which clears it for a new one to be drawn.
     */
    @Test
    public void refusedAtStartThenForgottenAndClearedByLogIn() throws Exception {
        // Only the local preferences hold the hash; the stub user holds none, which makes the
        // unlock request fail.
        prefs.edit().putString(String.valueOf(demo.id), sha1(PATTERN)).putBoolean("FIRST_LOGIN", false).commit();
        ((RuiApplication) RuntimeEnvironment.getApplication()).setIsFirstStart(false);
        AppRun.start(LaunchPageActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Lets the launch page's delayed navigation run so the unlock screen has been started.
        AppRun.advance(3000);
        Activity unlock = AppRun.follow(AppRun.nextStarted());
        draw((LockPatternView) unlock.findViewById(R.id.gesture_unlock_lock_view), PATTERN);
        AppRun.settle();
        assertEquals("手势密码未设置", AppRun.toastText());
        assertNull(AppRun.nextStarted());

        AppRun.click(unlock, R.id.forget_gesture_password);
        Activity login = AppRun.follow(AppRun.nextStarted());
        AppRun.type(login, R.id.login_activity_phone_num, "13800138000");
        AppRun.type(login, R.id.login_activity_password, "a123456");
        AppRun.click(login, R.id.login_activity_login_button);
        // Logging in from the forget path clears the stored hash and sends the user on to draw a
        // new one.
        assertEquals("", prefs.getString(String.valueOf(demo.id), null));
        assertEquals(CreateGesturePasswordActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void unlockAtStartThenFiveWrongPatterns() throws Exception {
        storeGesture();
        // Kept to prove that a correct unlock replaces the session token.
        String before = AppRun.session().getToken();
        ((RuiApplication) RuntimeEnvironment.getApplication()).setIsFirstStart(false);
        AppRun.start(LaunchPageActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppRun.advance(3000);
        Intent toUnlock = AppRun.nextStarted();
        assertEquals(UnlockGestureActivity.class.getName(), toUnlock.getComponent().getClassName());
        Activity unlock = AppRun.follow(toUnlock);
        LockPatternView view = (LockPatternView) unlock.findViewById(R.id.gesture_unlock_lock_view);

        // A counter snapshot: a wrong pattern must be judged locally against the stored hash, with
        // no request.
        int requests = backend.requests();
        draw(view, OTHER);
        assertEquals("密码错误，还可以再输入4次", AppRun.text(unlock, R.id.gesture_unlock_text));
        assertEquals("a wrong pattern is not sent", requests, backend.requests());
        AppRun.advance(1000);
        draw(view, PATTERN);
        AppRun.settle();
        assertEquals(IndexActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertNotEquals(before, AppRun.session().getToken());
        // The backend must map the new token to the same user.
        assertEquals(demo.id, (long) backend.state.tokens.get(AppRun.session().getToken()));

        // A fresh unlock screen from the same intent, so the five wrong attempts below run on a
        // new activity.
        unlock = AppRun.follow(toUnlock);
        view = (LockPatternView) unlock.findViewById(R.id.gesture_unlock_lock_view);
        for (int i = 0; i < 5; i++) {
            draw(view, OTHER);
            // One second between draws, as between the first two draws above.
            AppRun.advance(1000);
        }
        assertEquals("手势密码输错次数过多，请重新登录", AppRun.text(unlock, R.id.gesture_unlock_text));
        // After the fifth miss the app opens a dialog activity, clears the hash and empties the
        // session token.
        Activity dialog = AppRun.follow(AppRun.nextStarted());
        assertTrue(AppRun.texts(dialog).contains("你已连续5次输错手势，手势密码已关闭，请重新登录"));
        assertEquals("", prefs.getString(String.valueOf(demo.id), null));
        assertEquals("", AppRun.session().getToken());
        AppRun.click(dialog, R.id.gesture_to_login_dialog_button);
        Intent toLogin = AppRun.nextStarted();
        assertEquals("com.dralanex.ui.LoginActivity", toLogin.getComponent().getClassName());
        // The login screen is told it was opened from the dialog through the FROM_WHERE extra.
        assertEquals("GestureToLoginDialogActivity", toLogin.getStringExtra("FROM_WHERE"));
    }

    /**
     * The shadow ActivityManager reports the app's own task with IndexActivity on top, which the
     * background check reads.
     */
    @Test
    public void lockAfterTimeInBackground() throws Exception {
        storeGesture();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, IndexActivity.class);
        shadowOf(am).setTasks(Collections.singletonList(task));
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
        AppRun.settle();
        // Drains the intent started while IndexActivity was set up, so later nextStarted calls see
        // only what returning starts.
        AppRun.nextStarted();

        leaveAndComeBack(am, home, 500);
        assertNull("under a second away: no lock", AppRun.nextStarted());

        // 1100 ms away leads to the unlock screen, while 500 ms above led to none; the intent
        // carries the from-background cause.
        leaveAndComeBack(am, home, 1100);
        Intent toUnlock = AppRun.nextStarted();
        assertEquals(UnlockGestureActivity.class.getName(), toUnlock.getComponent().getClassName());
        assertEquals(UnlockGestureActivity.UNLOCK_CAUSE_FORM_BACKGROUND, toUnlock.getIntExtra(UnlockGestureActivity.GESTURE_UNLOCK_CAUSE, -1));
        Activity unlock = AppRun.follow(toUnlock);
        draw((LockPatternView) unlock.findViewById(R.id.gesture_unlock_lock_view), PATTERN);
        AppRun.settle();
        // A correct pattern here only finishes the unlock screen and starts nothing, leaving the
        // user on IndexActivity.
        assertTrue(unlock.isFinishing());
        assertNull("back where the user was", AppRun.nextStarted());
    }

    /**
     * The app goes to the background (home pressed), stays there for ms, and is brought back.
     * BaseActivity times this with the wall clock, so the test waits for real.
     */
    private static void leaveAndComeBack(ActivityManager am, ActivityController<?> screen, long ms) throws InterruptedException {
        // Marks the process as cached before stopping the screen, so the app sees itself in the
        // background while it is stopped.
        setForeground(am, false);
        screen.pause().stop();
        Thread.sleep(ms);
        // The process is marked foreground again before restart and resume, which is when the time
        // away is checked.
        setForeground(am, true);
        screen.restart().resume();
        AppRun.settle();
    }

    /**
     * Replaces the shadow's process list with one entry for this package, whose importance is the
     * only thing the flag changes.
     */
    private static void setForeground(ActivityManager am, boolean foreground) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
    }

    /** Settings tab → gesture password row, as a user opens it. */
    private static Activity openGestureSettings() throws Exception {
        // Goes through the bottom bar's settings tab and the gesture row, then follows the intent
        // the row click starts.
        IndexActivity index = AppRun.start(IndexActivity.class);
        AppRun.click(index, R.id.bottom_bar_more);
        AppRun.click(index, R.id.setting_page_gesture_password);
        return AppRun.follow(AppRun.nextStarted());
    }

    /** The gesture as CreateGesturePasswordActivity leaves it: in the preferences and on the server. */
    private void storeGesture() throws Exception {
        prefs.edit().putString(String.valueOf(demo.id), sha1(PATTERN)).commit();
        demo.gestures.put("", sha1(PATTERN));
    }

    /** A finger put on the first cell, moved through the centres of the others and lifted. */
    static void draw(LockPatternView view, int... cells) {
        // A view that has not been laid out has zero size; it is forced to 900 by 900 so that cell
        // centres have real coordinates.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 900, 900);
        }
        // Cells are numbered row by row in a 3-by-3 grid, so column is cell % 3 and row is cell /
        // 3; cell 7 in a 900-pixel view is column 1, row 2, giving (1.5 * 300, 2.5 * 300) = (450,
        // 750).
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The first cell gets ACTION_DOWN and every later one ACTION_MOVE, all with the same
            // down time, so the view sees one continuous stroke.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, down, action, (cells[i] % 3 + 0.5f) * w, (cells[i] / 3 + 0.5f) * h);
        }
        // The finger is lifted on the last cell's centre, which ends the pattern.
        int last = cells[cells.length - 1];
        touch(view, down, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * w, (last / 3 + 0.5f) * h);
    }

    /**
     * Builds one event with the stroke's down time and the current uptime, delivers it through the
     * view's normal touch path and returns it to the pool.
     */
    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** SHA-1 in lower-case hex of the pattern written one character (row * 3 + column) per cell. */
    static String sha1(int... cells) throws Exception {
        StringBuilder pattern = new StringBuilder();
        for (int cell : cells) {
            pattern.append((char) cell);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(pattern.toString().getBytes(StandardCharsets.UTF_8))) {
            // Masking with 0xff makes the byte unsigned, and %02x pads it to two digits, so the
            // result is always 40 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}

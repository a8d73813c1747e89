package com.dralanex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dralanex.ui.GuideActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.UnlockGestureActivity;
import com.dralanex.util.LockPatternUtils;
import com.dralanex.util.Sha1Util;
import com.dralanex.widgets.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Backend;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: LaunchPageActivity routes to the guide, home or the gesture lock, and hands on the update offer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Download URL the backend announces for version 1.1.0; the tests expect it in the
     * DOWN_LOAD_URL extra.
     */
    private static final String NEWER = "http://127.0.0.1:" + Backend.PORT + "/download/dralanex-1.1.0.apk";

    private Backend backend;
    private RuiApplication app;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        app = (RuiApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    /** The app was started before: RuiApplication's first-start flag is already cleared. */
    private void notFirstStart() {
        // The result is ignored because the call is made only for its effect; it must run before
        // AppRun.launch(), or the launcher routes to the guide.
        app.isFirstStartApp();
    }

    private State.User logIn() {
        State.User user = backend.state.userByPhone("13800138000");
        AppRun.logIn(backend.state, user);
        return user;
    }

    private static String updateText() {
        // Reads the last dialog Robolectric saw, asserts it is showing, and returns the text of
        // its R.id.content view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void firstStartShowsTheGuideThenHome() throws Exception {
        Activity guide = AppRun.launch();
        assertEquals(GuideActivity.class, guide.getClass());
        assertTrue(AppRun.texts(guide).contains("资金托管，安全透明"));

        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
        // The pager's child order need not match page order, so after jumping to the last page and
        // settling, every child is checked for a visible start button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppRun.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.guide_page_start);
            if (start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }
        Activity index = AppRun.follow(AppRun.nextStarted());
        assertEquals(IndexActivity.class, index.getClass());
        assertTrue(AppRun.texts(index).contains("车贷宝 第2期"));
    }

    @Test
    public void laterStartWithoutGestureGoesStraightHome() throws Exception {
        notFirstStart();
        logIn();
        Activity index = AppRun.launch();
        assertEquals(IndexActivity.class, index.getClass());
        // No version was set on the backend, so home gets no update URL and no dialog is shown.
        assertNull(index.getIntent().getStringExtra("DOWN_LOAD_URL"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionIsOfferedOnHome() throws Exception {
        notFirstStart();
        backend.state.setVersion("1.1.0", 2, "新增首页活动", "修复已知问题");
        Activity index = AppRun.launch();
        assertEquals(IndexActivity.class, index.getClass());
        assertEquals(NEWER, index.getIntent().getStringExtra("DOWN_LOAD_URL"));
        // The dialog shows each change line followed by a newline, including the last one.
        assertEquals("新增首页活动\n修复已知问题\n", updateText());
    }

    @Test
    public void storedGestureUnlocksToHomeWithTheUpdateAndItsChanges() throws Exception {
        notFirstStart();
        backend.state.setVersion("1.1.0", 2, "新增首页活动", "修复已知问题");
        State.User user = logIn();
        // On the 3×3 grid these cells run along the top row from left to right and then down the
        // right column.
        int[] cells = {0, 1, 2, 5, 8};
        String hash = Sha1Util.SHA1(LockPatternUtils.patternToString(pattern(cells)));
        // The same SHA-1 of the pattern string is stored on the backend user and in the "dralanex"
        // preferences under the user id, so the launcher routes to the gesture lock.
        user.gestures.put("", hash);
        app.getSharedPreferences("dralanex", Context.MODE_PRIVATE).edit().putString(String.valueOf(user.id), hash).commit();

        Activity unlock = AppRun.launch();
        assertEquals(UnlockGestureActivity.class, unlock.getClass());
        draw(unlock.findViewById(R.id.gesture_unlock_lock_view), cells);
        AppRun.settle();

        Intent next = AppRun.nextStarted();
        assertEquals(NEWER, next.getStringExtra("DOWN_LOAD_URL"));
        // After unlocking, the started intent carries the update URL and the change lines as a
        // list.
        assertEquals(Arrays.asList("新增首页活动", "修复已知问题"), next.getSerializableExtra("DOWN_LOAD_CONTENT"));
        Activity index = AppRun.follow(next);
        assertEquals(IndexActivity.class, index.getClass());
        assertEquals("新增首页活动\n修复已知问题\n", updateText());
    }

    private static ArrayList<LockPatternView.Cell> pattern(int... cells) {
        ArrayList<LockPatternView.Cell> pattern = new ArrayList<LockPatternView.Cell>();
        for (int cell : cells) {
            // Converts a cell index to row cell/3 and column cell%3; for example, 5 becomes row 1,
            // column 2.
            pattern.add(LockPatternView.Cell.of(cell / 3, cell % 3));
        }
        return pattern;
    }

    /** Draws the pattern with a finger: down on the first cell, through the others, up on the last. */
    private static void draw(View view, int... cells) {
        long down = SystemClock.uptimeMillis();
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        // Runs cells.length + 1 times, so the final step lifts the finger. For {0,1,2,5,8} this
        // gives DOWN on 0, MOVE on 1, 2, 5 and 8, and UP on 8, because Math.min keeps the index on
        // the last cell.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares the same down time and comes 20 ms after the previous one; it
            // touches the centre of its cell, so cell 5 is at x = 2.5w, y = 1.5h.
            MotionEvent event = MotionEvent.obtain(down, down + 20 * i, action, (cell % 3 + 0.5f) * w, (cell / 3 + 0.5f) * h, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}

/*
 * Gesture-pattern unlock screen. It compares the SHA-1 of the drawn pattern with the hash stored
 * in shared preferences under the current user's uid, and on a match it logs in through
 * authService with that hash. A successful login saves the new token and user in sessionService,
 * then either finishes (possibly routing to a notification target) or, in the launch flow, opens
 * IndexActivity. Five local mismatches disable the pattern view and open a dialog screen. The
 * FROM_WHERE extra decides which route is taken, and it is forwarded in tagged form to
 * LoginActivity when the user switches to password login.
 */
package com.dralanex.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.RuiApplication;
import com.dralanex.app.App;
import com.dralanex.bean.LoginBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.LockPatternUtils;
import com.dralanex.util.Sha1Util;
import com.dralanex.util.ToastUtil;
import com.dralanex.widgets.LockPatternView;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 手势密码解锁界面
 */
public class UnlockGestureActivity extends BaseActivity {

    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;

    private String token;
    private User user;

    private Vibrator vibrator;

    /**
     * Counts only local hash mismatches; login errors returned by the server do not raise it. It
     * is reset to zero 500 ms after the fifth failure.
     */
    private int mFailedPatternAttempts = 0;	//失败次数
    private CountDownTimer mCountdownTimer = null;
    private Handler mHandler = new Handler();

    /**
     * Intent extra key whose int value tells onUnlockGestureSuccess whether the screen was shown
     * on return from the background (0) or at app start (1, the default when the extra is absent).
     */
    public static final String GESTURE_UNLOCK_CAUSE = "gestureUnlockCause";
    public static final int UNLOCK_CAUSE_FORM_BACKGROUND = 0;
    public static final int UNLOCK_CAUSE_START_APP = 1;

    private LockPatternView mLockPatternView;
    private Animation mShakeAnim;
    private TextView tvHeaderHint;
    private TextView forget_gesture_password;
    private String from_where;
    private String url;
    private ArrayList<String> content;
    private TextView account_login;
    /**
     * True when the screen was opened from the offline-by-other dialog, in which case onCreate
     * announces OFFLINEACTIVITY_IS_SHOW on the bus.
     */
    private boolean isOfflineByOtherDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_unlock);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        from_where = getIntent().getStringExtra("FROM_WHERE");
        isOfflineByOtherDialog = getIntent().getBooleanExtra("IS_OFFLINE_BY_OTHER_DIALOG", false);
        if (isOfflineByOtherDialog) {
            bus.post(new ObjectEvent("OFFLINEACTIVITY_IS_SHOW", null));
        }

        // The download URL and content are passed on to IndexActivity only in the launch flow, and
        // only when the URL is non-empty.
        url = getIntent().getStringExtra("DOWN_LOAD_URL");
        content = getIntent().getStringArrayListExtra("DOWN_LOAD_CONTENT");

        // Session values are read once here. The user may be null, and then no stored pattern is
        // looked up, so drawing has no effect.
        token = sessionService.getToken();
        user = sessionService.getUser();

        mLockPatternView = (LockPatternView) findViewById(R.id.gesture_unlock_lock_view);
        tvHeaderHint = (TextView) findViewById(R.id.gesture_unlock_text);

        forget_gesture_password = (TextView) findViewById(R.id.forget_gesture_password);
        forget_gesture_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UnlockGestureActivity.this, LoginActivity.class);
                // USER_ID is added only when a session user exists.
                if (user != null) {
                    intent.putExtra("USER_ID", user.getUid());
                }
                // The launch-flow tag lets LoginActivity tell this entry apart from other entries.
                // account_login below uses the same launch tag, but a different tag otherwise.
                if ("LaunchPageActivity".equals(from_where)) {
                    intent.putExtra("FROM_WHERE", "UnlockGestureActivity_LaunchPageActivity");
                } else {
                    intent.putExtra("FROM_WHERE", "UnlockGestureActivity");
                }
                startActivity(intent);
            }
        });

        account_login = (TextView) findViewById(R.id.account_login);
        account_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if ("LaunchPageActivity".equals(from_where)) {
                    intent.putExtra("FROM_WHERE", "UnlockGestureActivity_LaunchPageActivity");
                } else {
                    intent.putExtra("FROM_WHERE", "UnlockGestureActivity_OTHER_USER");
                }
                intent.setClass(UnlockGestureActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        setupView();
        setupUserDataViews();
    }

    /**
     * Otto subscriber. Any of the events OK, LOGIN or registerSuccess closes this screen, and all
     * other event names are ignored.
     */
    @Subscribe
    public void getEventbus(ObjectEvent objectEvent) {
        String eventName = objectEvent.getStr();
        objectEvent.getObj();
        if ("OK".equals(eventName)) {
            finish();
        } else if ("LOGIN".equals(eventName)) {
            finish();
        } else if ("registerSuccess".equals(eventName)) {
            finish();
        }
    }

    private void setupView() {
        // 初始化九宫格
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        // Loaded once and replayed on the hint text after each local failure.
        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
    }

    private void setupUserDataViews() {
    }

    public String getVendor() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Removing the pending clear when a pattern starts or is cleared stops a delayed clear from an
     * earlier attempt from wiping a pattern the user is drawing now.
     */
    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        @Override
        public void onPatternCleared() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            SharedPreferences sp = getSharedPreferences("dralanex", MODE_PRIVATE);
            // With no user the stored hash is empty, and the next check treats an empty hash as no
            // gesture set, so the pattern is ignored without any feedback.
            String gesture_password = user == null ? "" : sp.getString(user.getUid(), "");
            String registrationID = sp.getString("RegistrationID", "");
            if (gesture_password == null || "".equals(gesture_password)) {
            } else {
                // The stored value is the SHA-1 of this string form, and the same hash, not the
                // raw pattern, is sent with the login request.
                String gesturePwd = LockPatternUtils.patternToString(pattern);
                if (Sha1Util.SHA1(gesturePwd).equals(gesture_password)) {
                    authService.loginWithGesturePassword("android", registrationID, user.getPhone(), Sha1Util.SHA1(gesturePwd), OnResult.on(UnlockGestureActivity.this, new OnResult.Success<LoginBean>() {
                        @Override
                        public void success(LoginBean loginBean, Response response) {
                            // A response whose error is null counts as success. The payment
                            // status, flag and account type are copied onto the user before the
                            // token and user are saved together.
                            if (loginBean.error == null) {
                                token = loginBean.getStoken();
                                user = loginBean.getUser();
                                user.setStatue(loginBean.getPayment().getStatus());
                                user.setHas_payment(loginBean.getPayment().isHas_payment());
                                user.setAccount_type(loginBean.getPayment().getAccount_type());
                                sessionService.saveTokenAndUser(token, user);
                                // Outside the launch flow the pattern shows as correct and
                                // onUnlockGestureSuccess picks the destination. In the launch flow
                                // the index screen opens directly, with an exit animation.
                                if (!"LaunchPageActivity".equals(from_where)) {
                                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                                    onUnlockGestureSuccess();
                                } else {
                                    Intent intent = new Intent();
                                    if (!(url == null || "".equals(url))) {
                                        intent.putExtra("DOWN_LOAD_URL", url);
                                        intent.putExtra("DOWN_LOAD_CONTENT", content);
                                    }
                                    intent.setClass(UnlockGestureActivity.this, IndexActivity.class);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(0, R.anim.login_activity_out);
                                }
                            } else {
                                // A server-side rejection marks the pattern wrong and clears it
                                // after 1 s, without counting toward the five local attempts.
                                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                                ToastUtil.showToast(UnlockGestureActivity.this, loginBean.error.msg, false);
                                mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError e) {
                            // Network failures are silent in the launch flow and leave the drawn
                            // pattern on screen.
                            if (!"LaunchPageActivity".equals(from_where)) {
                                ToastUtil.showToast(UnlockGestureActivity.this, "网络连接不正常", false);
                            }
                        }
                    }));
                } else {
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    onUnlockGestureFailed();
                }
            }
        }
    };

    /**
     * Counts down from five. The first failure gives retry 4, a 500 ms vibration, a red shaking
     * hint showing 4, and a clear after 1 s. The fifth failure gives retry 0, shows the exceeded
     * text and runs attemptLockout after 200 ms, then at 500 ms resets the counter, clears the
     * pattern and disables the view.
     */
    private void onUnlockGestureFailed() {
        mFailedPatternAttempts++;
        int retry = 5 - mFailedPatternAttempts;
        if (retry == 0) {
            setWarringText(getString(R.string.lockparttern_exceed));
            mHandler.postDelayed(attemptLockout, 200);
        } else if (retry > 0) {
            vibrator.vibrate(500);
            tvHeaderHint.setText(String.format(getString(R.string.gesture_pwd_error_tip), retry));
            tvHeaderHint.setTextColor(Color.RED);
            tvHeaderHint.startAnimation(mShakeAnim);
        }
        // At five failures the 1 s clear is skipped, because the lockout path clears and disables
        // the view itself.
        if (mFailedPatternAttempts >= 5) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFailedPatternAttempts = 0;
                    mLockPatternView.clearPattern();
                    mLockPatternView.setEnabled(false);
                }
            }, 500);
        } else {
            mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
        }
    }

    private void onUnlockGestureSuccess() {
        // The clear is posted to the view's queue, so it runs after the current callback returns.
        mLockPatternView.post(mClearPatternRunnable);
        Intent i = getIntent();
        // A missing extra counts as app start, which just finishes. Only a return from the
        // background routes by FROM_WHERE, and a FROM_WHERE value outside the three listed here
        // also just finishes.
        int unlockCause = i.getIntExtra(GESTURE_UNLOCK_CAUSE, UNLOCK_CAUSE_START_APP);
        if (unlockCause == UNLOCK_CAUSE_FORM_BACKGROUND) {
            if ("NOTIFICATION_ADD_REMIND".equals(this.getIntent().getStringExtra("FROM_WHERE"))) {
                Intent intent = new Intent();
                intent.setClass(this, IndexActivity.class);
                startActivity(intent);
            } else if ("NOTIFICATION_FUND_CHANGE".equals(this.getIntent().getStringExtra("FROM_WHERE"))) {
                Intent intent = new Intent();
                intent.setClass(this, MsgListInfoActivity.class);
                intent.putExtra("MSG_TYPE", this.getIntent().getStringExtra("MSG_TYPE"));
                intent.putExtra("TYPE", this.getIntent().getStringExtra("TYPE"));
                intent.putExtra("FROM_WHERE", "JPush");
                startActivity(intent);
            } else if ("NOTIFICATION_EXPERIENCE".equals(this.getIntent().getStringExtra("FROM_WHERE"))) {
                Intent intent = new Intent();
                intent.setClass(this, MyExperienceFundActivity.class);
                intent.putExtra("FROM_WHERE", "JPush");
                startActivity(intent);
            }
            finish();
        } else {
            finish();
        }
    }

    /**
     * 获取当前Activity名称
     */
    private String getRunningActivityName() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Takes the class name of the top activity in the most recent running task.
        String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
        return runningActivity;
    }

    /**
     * Collects the gesture_password column from every row, closes the cursor and returns only the
     * first value. An empty cursor makes list.get(0) throw IndexOutOfBoundsException.
     */
    public String cursor2List(Cursor cursor) {
        ArrayList<String> list = new ArrayList<String>();
        if (cursor.moveToFirst()) {
            do {
                String gesture_password = cursor.getString(cursor.getColumnIndex("gesture_password"));
                list.add(gesture_password);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list.get(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void gotoMain() {
        // Opens MainActivity and closes this screen.
        startActivity(new Intent(UnlockGestureActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
        }
        if (mHandler != null) {
            // Removing all callbacks stops the delayed lockout and counter-reset runnables from
            // running after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //退出时间
    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. The first press, or any press more than 2000 ms
        // after the last toast, only shows the toast. A press within 2000 ms, say at 1500 ms,
        // exits the whole app. exitTime starts at 0, so the first press never exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                ((RuiApplication) getApplication()).exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A single shared instance, so the listener and the failure paths can cancel a pending delayed
     * clear by reference.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    private void setWarringText(String text) {
        tvHeaderHint.setTextColor(Color.RED);
        tvHeaderHint.setText(text);
    }

    /**
     * Runs 200 ms after the fifth failure. Disabling the view blocks further attempts, and nothing
     * in this class enables it again.
     */
    private Runnable attemptLockout = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);
            Intent intent = new Intent();
            intent.setClass(UnlockGestureActivity.this, GestureToLoginDialogActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the calls in onPause under the same page name, so the analytics agent can
        // record the time spent on this screen.
        MobclickAgent.onPageStart("UnlockGestureActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UnlockGestureActivity");
        MobclickAgent.onPause(this);
    }

}

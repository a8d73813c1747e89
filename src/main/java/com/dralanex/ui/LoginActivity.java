/*
 * Runs the phone-and-password login screen. onCreate sets the layout, binds views and services,
 * then initData reads the FROM_WHERE, BANNER and USER_ID extras plus a FIRST_LOGIN flag from
 * shared preferences. Text edits toggle the clear icons and the login button background, and every
 * click lands in login(View), which switches on view id. A valid submit calls login(), which sends
 * the credentials through AuthService, saves token and user through SessionService, posts
 * LOGIN_SUCCESS on the bus, then picks a result code or next screen from from_where and
 * isFirstLogin. The back key and cancel share the same exit rules per source, and a
 * registerSuccess bus event also closes the screen.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.RuiApplication;
import com.dralanex.app.App;
import com.dralanex.bean.BannerBean;
import com.dralanex.bean.LoginBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.Constant;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The caller learns how login ended from the result code and extras set before finish, and
 * from_where decides which code and extras those are.
 */
public class LoginActivity extends BaseActivity {
    public static final String TAG = "LoginActivity------";
    /**
     * The result code passed to setResult below to every source without a code of its own.
     */
    public static final int RESULT_CODE = 1001;
    /**
     * Both services are filled by App.cmpt(this).inject(this) in onCreate and are null before it.
     */
    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.login_activity_phone_num)
    EditText login_activity_phone_num;
    @InjectView(R.id.login_activity_password)
    EditText login_activity_password;
    @InjectView(R.id.login_activity_content)
    View login_activity_content;
    @InjectView(R.id.login_activity_clear_phone_num)
    ImageView login_activity_clear_phone_num;
    @InjectView(R.id.login_activity_clear_password)
    ImageView login_activity_clear_password;
    @InjectView(R.id.login_activity_show_password)
    ImageView login_activity_show_password;
    @InjectView(R.id.login_activity_login_button)
    Button login_activity_login_button;
    /**
     * Trimmed copies of the two fields taken on the login tap. login() reads them, so they must be
     * set before it runs.
     */
    private String phone_num;
    private String password;
    /**
     * True while the password is masked. It starts true so the first tap on the eye icon reveals
     * the text.
     */
    private boolean isHidden = true;
    @InjectView(R.id.login_activity_line)
    View login_activity_line;
    @InjectView(R.id.login_activity_auth_code_layout)
    View login_activity_auth_code_layout;
    @InjectView(R.id.login_activity_auth_code)
    EditText login_activity_auth_code;
    @InjectView(R.id.login_activity_clear_auth_code)
    ImageView login_activity_clear_auth_code;

    /**
     * Read once in initData with a default of true, so an install that has never stored
     * FIRST_LOGIN takes the first-login routing in login().
     */
    private boolean isFirstLogin;
    private SharedPreferences sp;
    /**
     * BANNER extra, null when the caller sent none. It is only used to open ActiveActivity for the
     * ImagePagerAdapter source.
     */
    private BannerBean banner;
    /**
     * Fetched in initData. Every keyboard hide in this class assumes initData has already run.
     */
    InputMethodManager imm;
    /**
     * FROM_WHERE extra naming the caller. When absent it is null, matches no string check and
     * takes each default branch.
     */
    private String from_where;
    private String user_Id;
    private String token;
    @InjectView(R.id.title1)
    View title1;
    @InjectView(R.id.title2)
    View title2;

    /**
     * Set true once both fields hold non-blank text.
     */
    private boolean canClick;
    /**
     * Built once in initData, shown by login() and dismissed by either request callback or
     * onDestroy.
     */
    private Dialog progressDialog;
    View dialogView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        // Runs after setContentView because every view lookup is required and would fail on an
        // empty window.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();

    }

    private void initData() {

        // Same preferences file that login() reopens to read RegistrationID and to write
        // FIRST_LOGIN and the gesture entries.
        sp = getSharedPreferences("dralanex", MODE_PRIVATE);
        isFirstLogin = sp.getBoolean("FIRST_LOGIN", true);
        banner = (BannerBean) getIntent().getSerializableExtra("BANNER");
        from_where = getIntent().getStringExtra("FROM_WHERE");
        // Only these two sources get the title2 header. user_Id is read only for
        // UnlockGestureActivity and UnlockGestureActivity_LaunchPageActivity and stays null for
        // every other source, including the other gesture source compared against it after login.
        if ("RegisterActivity".equals(from_where) || "UnlockGestureActivity".equals(from_where)) {
            title2.setVisibility(View.VISIBLE);
            title1.setVisibility(View.GONE);
            current_activity_name.setText("登录");
            if ("UnlockGestureActivity".equals(from_where)) {
                user_Id = getIntent().getStringExtra("USER_ID");
            }


        } else {
            title2.setVisibility(View.GONE);
            title1.setVisibility(View.VISIBLE);
            if ("UnlockGestureActivity_LaunchPageActivity".equals(from_where)) {
                user_Id = getIntent().getStringExtra("USER_ID");
            }
        }
        // Inflated with no parent and handed to DialogUtil, which builds the progress dialog
        // around it.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
        login_activity_phone_num.setFocusable(true);
        login_activity_phone_num.setFocusableInTouchMode(true);
        // Focusing the phone field makes the delayed keyboard target it, and lets onTextChanged's
        // focus checks treat the first typing as phone input.
        login_activity_phone_num.requestFocus();

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 延迟弹出软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                imm.showSoftInput(login_activity_phone_num, 0);
                // Cancelling inside run ends the timer's thread after its single use.
                timer.cancel();
            }

        }, 500);
        Intent intent = new Intent();
        intent.putExtra("CLOSE", "close");
        // Default result for every exit that sets no result of its own, such as the back arrow or
        // the MyAccountFrag cancel path. Those exits still hand the caller RESULT_CODE with CLOSE.
        LoginActivity.this.setResult(RESULT_CODE, intent);


    }

    /**
     * One handler for both fields; which field changed is read from focus. Example: typing "1" in
     * the focused phone field while the password holds "abc" shows the phone clear icon and turns
     * the button red. Emptying either field greys the button but hides only the focused field's
     * clear icon.
     */
    @OnTextChanged(value = {R.id.login_activity_phone_num, R.id.login_activity_password},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            if (login_activity_phone_num.hasFocus()) {
                login_activity_clear_phone_num.setVisibility(View.VISIBLE);
                //判断当前两个输入框里是否有内容
                if (login_activity_password.getText().toString().trim() != null && !"".equals(login_activity_password.getText().toString().trim())) {
                    login_activity_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
            } else if (login_activity_password.hasFocus()) {
                if (login_activity_phone_num.getText().toString().trim() != null && !"".equals(login_activity_phone_num.getText().toString().trim())) {
                    login_activity_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                login_activity_clear_password.setVisibility(View.VISIBLE);


            }
        } else {

            // An empty field greys the button no matter which field emptied, since a login needs
            // both.
            login_activity_login_button.setBackgroundResource(R.drawable.un_clickable_button_bg);

            if (login_activity_phone_num.hasFocus()) {
                login_activity_clear_phone_num.setVisibility(View.INVISIBLE);
            } else if (login_activity_password.hasFocus()) {
                login_activity_clear_password.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Single click handler for all eight bound ids, dispatched by view id. Each bound id has its
     * own case.
     */
    @OnClick({R.id.login_page_cancel, R.id.login_page_register, R.id.login_activity_login_button, R.id.login_activity_forget_password, R.id.login_activity_clear_phone_num, R.id.login_activity_clear_password, R.id.login_activity_show_password, R.id.back})
    void login(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Mirrors the KEYCODE_BACK handling in onKeyDown, so change both together.
            // INDEX_BOTTOM_ACCOUNT gets LOGIN_INDEX_BOTTOM_BUTTON. MyAccountFrag first stores an empty token and null
            // user. OfflineDialogActivity does not call finish here and leaves the exit to
            // removeAcitivty. Everyone else gets RESULT_CODE with an empty TOKEN.
            case R.id.login_page_cancel:
                intent = new Intent();
                if ("INDEX_BOTTOM_ACCOUNT".equals(from_where)) {
                    LoginActivity.this.setResult(Constant.LOGIN_INDEX_BOTTOM_BUTTON, intent);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                    }
                    finish();
                } else if ("OfflineDialogActivity".equals(from_where)) {
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                    }
                    RuiApplication.getInstance().removeAcitivty();
                } else if ("MyAccountFrag".equals(from_where)) {
                    sessionService.saveTokenAndUser("", null);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                    }
                    finish();

                } else {
                    intent.putExtra("TOKEN", "");
                    intent.putExtra("CLOSE", "close");
                    LoginActivity.this.setResult(RESULT_CODE, intent);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                    }
                    finish();
                }
                // The exit animation is applied on all four cancel branches, including the
                // OfflineDialogActivity one that does not finish here.
                overridePendingTransition(0, R.anim.login_activity_out);
                break;
            case R.id.login_page_register:
                intent = new Intent();
                intent.setClass(this, RegisterActivity.class);
                // Gesture sources are passed through unchanged so RegisterActivity sees the real
                // origin. Every other source is reported as LoginActivity.
                if ("UnlockGestureActivity".equals(from_where) || "UnlockGestureActivity_LaunchPageActivity".equals(from_where)
                        || "UnlockGestureActivity_OTHER_USER".equals(from_where)) {
                    intent.putExtra("FROM_WHERE", from_where);
                } else {
                    intent.putExtra("FROM_WHERE", "LoginActivity");
                }

                startActivity(intent);
                break;
            case R.id.login_activity_clear_phone_num:
                // setText("") fires the phone watcher with empty text, which also greys the login
                // button.
                login_activity_phone_num.setText("");
                login_activity_clear_phone_num.setVisibility(View.INVISIBLE);
                break;
            case R.id.login_activity_clear_password:
                login_activity_password.setText("");
                login_activity_clear_password.setVisibility(View.INVISIBLE);
                break;
            case R.id.login_activity_show_password:

                if (isHidden) {
                    //设置EditText文本为可见的
                    login_activity_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    login_activity_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    //设置EditText文本为隐藏的
                    login_activity_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    login_activity_show_password.setImageResource(R.mipmap.show_password);

                }
                // Flipped after the swap so isHidden matches what is now on screen.
                isHidden = !isHidden;
                login_activity_password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = login_activity_password.getText();
                // The cursor is moved only when the text is Spannable, since Selection works on
                // Spannable text.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());

                }
                break;
            case R.id.login_activity_login_button:
                //登陆
                phone_num = login_activity_phone_num.getText().toString().trim();
                password = login_activity_password.getText().toString().trim();
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                }
                // Blank input is dropped with no message. Example: a password of "   " trims to ""
                // and no request is sent.
                if (phone_num != null && password != null && !"".equals(phone_num) && !"".equals(password)) {
                    // When the network is off the user gets a toast and no request is made.
                    if (NetWorkUtil.isNetOn(this)) {
                        login();
                    } else {
                        ToastUtil.showToast(this, "网络无法连接", false);
                    }


                }
                break;
            case R.id.login_activity_forget_password:
                intent = new Intent();
                // Opens SafetyVerificationActivity2 with no extras, and this screen stays open
                // underneath.
                intent.setClass(this, SafetyVerificationActivity2.class);
                startActivity(intent);
                break;
            case R.id.back:
                // Leaves with the default result set in initData, RESULT_CODE with CLOSE.
                finish();
                break;

        }
    }

    /**
     * The activity gets only touches that no view consumed, such as taps on empty space. Those
     * hide the keyboard, and the event still goes to super so normal handling is unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);//强制隐藏键盘
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Only the back key runs the exit rules. Every key, back included, is still passed to
        // super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            if ("INDEX_BOTTOM_ACCOUNT".equals(from_where)) {
                LoginActivity.this.setResult(Constant.LOGIN_INDEX_BOTTOM_BUTTON, intent);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                }
                finish();
            } else if ("OfflineDialogActivity".equals(from_where)) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                }
                RuiApplication.getInstance().removeAcitivty();
            } else if ("MyAccountFrag".equals(from_where)) {
                // Stores an empty token and null user, so leaving from MyAccountFrag leaves no
                // session behind.
                sessionService.saveTokenAndUser("", null);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                }
                finish();

            } else {
                intent.putExtra("TOKEN", "");
                intent.putExtra("CLOSE", "close");
                LoginActivity.this.setResult(RESULT_CODE, intent);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                }
                finish();
            }
            overridePendingTransition(0, R.anim.login_activity_out);
        }
        return super.onKeyDown(keyCode, event);


    }

    /**
     * Bus subscriber. A registerSuccess event closes this screen with LOGIN_INDEX_BOTTOM_BUTTON whatever the source
     * was, adding TOKEN only when the event carries an object.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {

        String isRegisterSuccess = objectEvent.getStr();
        Object obj = objectEvent.getObj();
        if ("registerSuccess".equals(isRegisterSuccess)) {
            Intent intent = new Intent();
            if (obj != null) {
                // The token is taken from the event object's toString.
                intent.putExtra("TOKEN", obj.toString());
            }
            LoginActivity.this.setResult(Constant.LOGIN_INDEX_BOTTOM_BUTTON, intent);
            finish();

        }

    }


    /**
     * Sends the login request and routes the result. The progress dialog is shown before the call
     * and dismissed in both the success and failure callbacks. The request carries the platform,
     * the trimmed phone and password, the stored RegistrationID (empty string when none was saved)
     * and Build.MODEL.
     */
    private void login() {


        Log.v("TAG===", phone_num);
        progressDialog.show();

        // Local preferences handle, final so the callback can use it. It opens the same file as
        // the field.
        final SharedPreferences sp = getSharedPreferences("dralanex", MODE_PRIVATE);
        String registrationID = sp.getString("RegistrationID", "");
        authService.login("android", phone_num, password, registrationID, getDeviceModel(), OnResult.on(this, new OnResult.Success<LoginBean>() {
            @Override


            public void success(LoginBean loginBean, Response response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A null error marks success. Otherwise the server's message is shown and the
                // screen stays open.
                if (loginBean.error == null) {
                    login_activity_phone_num.clearFocus();
                    login_activity_password.clearFocus();
                    // The uid is joined with an empty string so the analytics sign-in gets a
                    // String.
                    MobclickAgent.onProfileSignIn(loginBean.getUser().getUid() + "");
                    if (imm.isActive()) {
                        if (getCurrentFocus() != null) {
                            if (getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                    }

                    // Payment flags are copied into the user before it is saved, so the stored
                    // user carries them.
                    User user = loginBean.getUser();
                    user.setHas_payment(loginBean.getPayment().isHas_payment());
                    user.setAccount_type(loginBean.getPayment().getAccount_type());
                    user.setStatue(loginBean.getPayment().getStatus());
                    sessionService.saveTokenAndUser(loginBean.getStoken(), user);//保存用户信息
                    ((RuiApplication) getApplicationContext()).setLoginBean(loginBean);

                    // Posted before any routing, so subscribers hear of the login while this
                    // screen is still open.
                    bus.post(new ObjectEvent("LOGIN_SUCCESS", null));
                    Log.v(TAG, "from_where==" + from_where);
                    // First login on this install: FIRST_LOGIN is written as false with a
                    // synchronous commit. Only SettingFrag, which gets RESULT_CODE, and a banner from
                    // ImagePagerAdapter are told apart. Every other source, gesture sources
                    // included, gets LOGIN_GUID with the token.
                    if (isFirstLogin) {
                        sp.edit().putBoolean("FIRST_LOGIN", false).commit();
                        Intent intent = new Intent();
                        if ("SettingFrag".equals(from_where)) {
                            LoginActivity.this.setResult(RESULT_CODE, intent);
                            // The token goes onto the intent already passed to setResult.
                            intent.putExtra("TOKEN", loginBean.getStoken());
                            finish();
                        }
                        else if ("ImagePagerAdapter".equals(from_where) && banner != null) {
                            intent.setClass(LoginActivity.this, ActiveActivity.class);
                            intent.putExtra("BANNER", banner);
                            startActivity(intent);
                            finish();
                        } else {
                            LoginActivity.this.setResult(Constant.LOGIN_GUID, intent);
                            intent.putExtra("TOKEN", loginBean.getStoken());

                            finish();
                        }
                    } else {
                        // Later logins are routed by source. Sources not listed fall through to
                        // RESULT_CODE with the token.
                        if ("INDEX_BOTTOM_ACCOUNT".equals(from_where)) {
                            Intent intent = new Intent();
                            intent.putExtra("TOKEN", loginBean.getStoken());
                            LoginActivity.this.setResult(Constant.LOGIN_INDEX_BOTTOM_BUTTON, intent);
                            finish();
                        } else if ("OfflineDialogActivity".equals(from_where)) {
                            // No result is set and finish is not called here. Leaving is left to
                            // removeAcitivty, as on cancel.
                            RuiApplication.getInstance().removeAcitivty();
                        }
                        else if ("UnlockGestureActivity".equals(from_where) || "UnlockGestureActivity_OTHER_USER".equals(from_where)) {
                            // The gesture entry keyed by the USER_ID extra is emptied only when
                            // the returned uid equals that extra, so a different account leaves it
                            // untouched.
                            if (loginBean.getUser().getUid().equals(user_Id)) {
                                sp.edit().putString(user_Id + "", "").commit();

                            }
                            // LOGIN is posted before CreateGesturePasswordActivity opens so
                            // listeners can react to the fresh session.
                            bus.post(new ObjectEvent("LOGIN", null));
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, CreateGesturePasswordActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("UnlockGestureActivity_LaunchPageActivity".equals(from_where)) {
                            if (loginBean.getUser().getUid().equals(user_Id)) {
                                sp.edit().putString(user_Id + "", "").commit();

                            }
                            bus.post(new ObjectEvent("LOGIN", null));
                            Intent intent = new Intent();
                            // Marks the launch-page forgotten-gesture flow for the gesture screen.
                            intent.putExtra("FROM_WHERE", "LaunchPageActivity_Forget_Gesture_Password");
                            intent.setClass(LoginActivity.this, CreateGesturePasswordActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("GestureToLoginDialogActivity".equals(from_where)) {

                            Intent intent = new Intent();
                            intent.putExtra("FROM_WHERE", "LaunchPageActivity_Forget_Gesture_Password");
                            intent.setClass(LoginActivity.this, CreateGesturePasswordActivity.class);
                            startActivity(intent);
                            finish();
                        } else if ("ImagePagerAdapter".equals(from_where) && banner != null) {
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, ActiveActivity.class);
                            intent.putExtra("BANNER", banner);
                            startActivity(intent);
                            finish();
                        } else if ("JPUSH_NOTIFICATION_EXPERIENCE".equals(from_where)) {
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, MyExperienceFundActivity.class);
                            // Tells MyExperienceFundActivity it was reached from a push
                            // notification.
                            intent.putExtra("FROM_WHERE", "JPush");
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("TOKEN", loginBean.getStoken());
                            LoginActivity.this.setResult(RESULT_CODE, intent);
                            finish();
                        }
                        // Runs after every later-login branch, including the OfflineDialogActivity
                        // one that does not finish here.
                        overridePendingTransition(0, R.anim.login_activity_out);
                    }


                    if ("AboutActivity".equals(from_where)) {
                    }

                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Shows the server's own error text.
                    ToastUtil.showToast(LoginActivity.this, loginBean.error.msg, false);

                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToast(LoginActivity.this, "网络无法连接", false);
            }
        }));

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing from an unfinished request is dismissed so it is not left on a
        // destroyed window.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        overridePendingTransition(0, R.anim.login_activity_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause in onPause, so the analytics library can time this
        // screen.
        MobclickAgent.onPageStart(LoginActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(LoginActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }
    /**
     * Returns Build.BRAND. The login request sends only getDeviceModel.
     */
    public String getVendor() {
        return Build.BRAND;
    }

    /**
     * Build.MODEL, sent as the device model argument of the login request.
     */
    public String getDeviceModel() {
        return Build.MODEL;
    }

}

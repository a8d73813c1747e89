/*
 * Runs the registration screen: it collects a phone number, an SMS verification code, a password
 * and an optional referrer phone, requests the code from the auth service, and submits the
 * registration. The view injector binds the views and routes every tappable view to click, which
 * branches on view id, while edits in the three required inputs go to onTextChanged to toggle
 * clear icons and the confirm button's look. The token from the code request is kept in a field
 * and sent with the registration, so the register call carries a token only if a code request
 * succeeded earlier in this activity. The FROM_WHERE extra set by the caller decides the title
 * bar, where back and to-login lead, and what is passed to the gesture-password screen after
 * success.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.AuthCodeResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.RegisterResultBean;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.Constant;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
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
 * 注册界面
 *
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Bound by the view injector during onCreate; these fields are null until ButterKnife.inject
     * runs.
     */
    @InjectView(R.id.register_activity_referrer_phone_num)
    EditText register_activity_referrer_phone_num;
    @InjectView(R.id.register_activity_clear_referrer_phone_num)
    ImageView register_activity_clear_referrer_phone_num;//清除推荐人手机号，使EditText恢复成原始数据
    @InjectView(R.id.register_activity_phone_num)
    EditText register_activity_phone_num;
    @InjectView(R.id.register_activity_verification_code)
    EditText register_activity_verification_code;//验证码
    @InjectView(R.id.register_activity_password)
    EditText register_activity_password;
    @InjectView(R.id.register_activity_clear_phone)
    ImageView registerActivityClearPhone;
    @InjectView(R.id.register_activity_clear_auth_code)
    ImageView registerActivityClearAuthCode;//清除验证码，使EditText恢复成原始数据
    @InjectView(R.id.register_activity_get_auth_code)
    TextView registerActivityGetAuthCode;//获取验证码
    @InjectView(R.id.register_activity_clear_password)
    ImageView registerActivityClearPassword;//清除密码，使EditText恢复成原始数据
    @InjectView(R.id.register_activity_show_password)
    ImageView registerActivityShowPassword;//显示密码/隐藏密码
    @InjectView(R.id.register_activity_content)
    LinearLayout registerActivityContent;
    @InjectView(R.id.register_activity_referrer_pic)
    ImageView register_activity_referrer_pic;
    @InjectView(R.id.register_activity_confirm_button)
    Button register_activity_confirm_button;//确认注册
    @InjectView(R.id.title1)
    View title1;
    @InjectView(R.id.title2)
    View title2;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.login_page_title)
    TextView login_page_title;
    @InjectView(R.id.login_page_register)
    TextView login_page_register;

    /**
     * The trimmed referrer phone, read just before the register call; it is an empty string when
     * the field is left blank.
     */
    private String refer_phone;//推荐人手机号
    /**
     * Refreshed from the phone input at the start of every click, so each branch sees the current
     * trimmed number.
     */
    private String phone;//电话
    private String auth_code;//验证码
    private String password;//密码
    /**
     * Set from the auth-code response on success and sent with the registration; it stays null if
     * no code request has succeeded.
     */
    private String token;//短信验证码token
    /**
     * The caller's FROM_WHERE extra, read once in initData. When the caller sent none it is null,
     * and every equals comparison against it then takes the non-matching branch.
     */
    private String from_where;
    /**
     * True while the password is masked; flipped after each show-password tap.
     */
    private boolean isHidden = true;
    /**
     * Set true when all three required inputs are filled and false when any watched input becomes
     * empty, in step with the confirm button's background.
     */
    private boolean buttonCanClick;

    @Inject
    SessionService sessionService;
    @Inject
    AuthService authService;

    /**
     * Built once in initData and shown while the register request is in flight; each callback path
     * dismisses it if it is still showing.
     */
    private Dialog progressDialog;
    private View dialogView;
    InputMethodManager imm;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject can find views, and both injections
        // must finish before initData, which uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        // FROM_WHERE equal to LoginActivity shows title1 with its own caption; any other value, or
        // none, shows title2 and hides its register label.
        from_where = getIntent().getStringExtra("FROM_WHERE");
        //判断从哪个页面跳转进来的
        if ("LoginActivity".equals(from_where)) {
            title1.setVisibility(View.VISIBLE);
            title2.setVisibility(View.GONE);
            current_activity_name.setText("注册");
        } else {
            title1.setVisibility(View.GONE);
            title2.setVisibility(View.VISIBLE);
            login_page_title.setText("注册");
            login_page_register.setVisibility(View.GONE);
        }
        sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Focus starts on the phone input, so the focus checks in onTextChanged treat the first
        // typing as phone entry.
        register_activity_phone_num.setFocusableInTouchMode(true);//设置可以被获取焦点
        register_activity_phone_num.setFocusable(true);
        register_activity_phone_num.requestFocus();//获取焦点
        //设置对话框
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
        //延时弹出软键盘
        final Timer timer = new Timer();
        // showSoftInput runs after 500 ms on the Timer's own thread, and the task cancels the
        // Timer so its thread ends after this single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                imm.showSoftInput(register_activity_phone_num, 0);
                timer.cancel();
            }
        }, 500);
    }

    /**
     * 根据获得焦点的editText控制清除按钮及确认按钮的显示
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @OnTextChanged(value = {R.id.register_activity_phone_num, R.id.register_activity_verification_code, R.id.register_activity_password})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the text of whichever watched input changed, but the branch is chosen by which
        // input has focus, so all three fields are re-read and trimmed to check completeness.
        // Example: with focus on the phone, code 1234 entered and password blank, typing a digit
        // shows the phone clear icon but leaves the button inactive because the password is empty.
        String phone_num = register_activity_phone_num.getText().toString().trim();
        String password = register_activity_password.getText().toString().trim();
        String auth_code = register_activity_verification_code.getText().toString().trim();
        if (s.length() > 0) {
            if (register_activity_phone_num.hasFocus()) {
                registerActivityClearPhone.setVisibility(View.VISIBLE);
                // The focused field counts as filled because s is non-empty, so only the other two
                // fields are checked; the code and password branches follow the same pattern.
                if (password != null && !"".equals(password) && auth_code != null && !"".equals(auth_code)) {
                    buttonCanClick = true;
                    register_activity_confirm_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (register_activity_verification_code.hasFocus()) {
                registerActivityClearAuthCode.setVisibility(View.VISIBLE);
                if (password != null && !"".equals(password) && phone_num != null && !"".equals(phone_num)) {
                    buttonCanClick = true;
                    register_activity_confirm_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (register_activity_password.hasFocus()) {
                registerActivityClearPassword.setVisibility(View.VISIBLE);
                if (phone_num != null && !"".equals(phone_num) && auth_code != null && !"".equals(auth_code)) {
                    buttonCanClick = true;
                    register_activity_confirm_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (register_activity_referrer_phone_num.hasFocus()) {
                register_activity_clear_referrer_phone_num.setVisibility(View.VISIBLE);
            }
        } else {
            // Any watched input becoming empty disables the button whatever has focus. The phone
            // clear icon is set to GONE, while the others use INVISIBLE and keep their layout
            // space.
            buttonCanClick = false;
            register_activity_confirm_button.setBackgroundResource(R.drawable.un_clickable_button_bg);
            if (register_activity_phone_num.hasFocus()) {
                registerActivityClearPhone.setVisibility(View.GONE);
            } else if (register_activity_verification_code.hasFocus()) {
                registerActivityClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (register_activity_password.hasFocus()) {
                registerActivityClearPassword.setVisibility(View.INVISIBLE);
            } else if (register_activity_referrer_phone_num.hasFocus()) {
                register_activity_clear_referrer_phone_num.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives touches that no child view consumed, so tapping empty
        // space hides the keyboard for the focused view before the default handling.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick(value = {R.id.login_page_cancel, R.id.register_activity_clear_phone, R.id.register_activity_clear_auth_code, R.id.register_activity_get_auth_code, R.id.register_activity_clear_password, R.id.register_activity_show_password, R.id.register_activity_clear_referrer_phone_num,
            R.id.register_activity_confirm_button, R.id.register_activity_privacy_terms, R.id.register_activity_use_agreement, R.id.to_login_page, R.id.back})
    void click(View view) {
        phone = register_activity_phone_num.getText().toString().trim();
        Intent intent = new Intent();
        // Every bound view shares this handler, and the case is chosen by view id; the fresh
        // Intent is used only by the navigation branches.
        switch (view.getId()) {
            case R.id.login_page_cancel:
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
                finish();
                break;
            case R.id.register_activity_clear_phone:
                register_activity_phone_num.setText("");
                registerActivityClearPhone.setVisibility(View.GONE);
                break;
            case R.id.register_activity_clear_auth_code:
                register_activity_verification_code.setText("");
                registerActivityClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.register_activity_get_auth_code:
                // While the countdown runs, the label holds the 重新 prefix, so this check blocks a
                // second request until onFinish restores the label.
                if (!registerActivityGetAuthCode.getText().toString().trim().contains("重新")) {
                    // An empty phone gets a long toast, an 11-character number goes to the
                    // service, and any other length gets the invalid-number toast; for example, 10
                    // digits is rejected.
                    if (!"".equals(phone) && phone != null) {
                        if (phone.length() == 11) {
                            authService.getAuthCode("android", phone, OnResult.on(this, new OnResult.Success<AuthCodeResponseBean>() {
                                @Override
                                public void success(AuthCodeResponseBean authCodeResponseBean, Response response) {
                                    // A null error marks success. Only then do the countdown and
                                    // grey background start, and the returned token replaces any
                                    // earlier one.
                                    if (authCodeResponseBean.error == null) {
                                        timer.start();
                                        registerActivityGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                                        ToastUtil.showToast(RegisterActivity.this, "短信验证码已发送,10分钟内有效", false);
                                        token = authCodeResponseBean.getStoken();
                                    } else {
                                        ToastUtil.showToast(RegisterActivity.this, authCodeResponseBean.error.msg, false);
                                    }
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    ToastUtil.showToast(RegisterActivity.this, "网络断开，请检查网络连接", false);
                                }
                            }));
                        } else {
                            ToastUtil.showToast(this, "请输入正确的手机号", false);
                        }
                    } else {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.register_activity_clear_password:
                register_activity_password.setText("");
                registerActivityClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.register_activity_show_password:
                // HideReturnsTransformationMethod shows the plain text and
                // PasswordTransformationMethod masks it again; the icon is swapped to match the
                // new state before isHidden flips.
                if (isHidden == true) {
                    register_activity_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registerActivityShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    register_activity_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registerActivityShowPassword.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                register_activity_password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = register_activity_password.getText();
                // The selection is placed after the last character; for example, with eight
                // characters entered the cursor goes to index 8.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.register_activity_clear_referrer_phone_num:
                register_activity_referrer_phone_num.setText("");
                register_activity_clear_referrer_phone_num.setVisibility(View.INVISIBLE);
                break;
            case R.id.register_activity_confirm_button:
                // The password is not trimmed, so a leading or trailing space reaches the space
                // check below.
                auth_code = register_activity_verification_code.getText().toString().trim();
                password = register_activity_password.getText().toString();
                // Checks run in order and stop at the first failure: network, phone, code,
                // password presence, spaces, then a length of 6 to 16. For example, abc 123 fails
                // on the space, 12345 fails on length 5, and a 17-character password fails on
                // length.
                if (!NetWorkUtil.isNetOn(this)) {
                    ToastUtil.showToast(this, "网络无法连接", false);
                    break;
                }
                if ("".equals(phone) || phone == null) {
                    ToastUtil.showToast(this, "请输入手机号", false);
                    break;
                } else if ("".equals(auth_code) || auth_code == null) {
                    ToastUtil.showToast(this, "请输入验证码", false);
                    break;
                } else if ("".equals(password) || password == null) {
                    ToastUtil.showToast(this, "请输入密码", false);
                    break;
                } else if (password.contains(" ")) {
                    ToastUtil.showToast(this, "密码长度为6-16个字符，空格除外", false);
                    break;
                } else if (password.length() < 6 || password.length() > 16) {
                    ToastUtil.showToast(this, "密码长度为6-16个字符，空格除外", false);
                    break;
                }
                // The fast-click check runs after validation, so taps with bad input still show
                // their toast, while a submit is dropped whenever isFastDoubleClick reports true.
                if (DisplayUtil.isFastDoubleClick()) {
                    break;
                }
                // The referrer is optional; an empty string is sent when the field is left blank.
                refer_phone = register_activity_referrer_phone_num.getText().toString().trim();
                // Shown before the request. The success path dismisses it before navigating, and
                // both the error branch and the failure callback dismiss it too.
                progressDialog.show();
                String channel = DisplayUtil.getAppMetaData();
                // channel comes from DisplayUtil.getAppMetaData and is passed through unchanged
                // alongside the stored token.
                authService.register("android", phone, token, auth_code, password, refer_phone, channel, OnResult.on(this, new OnResult.Success<RegisterResultBean>() {
                    @Override
                    public void success(RegisterResultBean registerResultBean, Response response) {
                        if (registerResultBean.error == null) {
                            User user = registerResultBean.getUser();
                            // Payment details from the response are copied onto the user before
                            // saving, so the stored user carries the payment flag, account type
                            // and status.
                            user.setHas_payment(registerResultBean.getPayment().isHas_payment());
                            user.setAccount_type(registerResultBean.getPayment().getAccount_type());
                            user.setStatue(registerResultBean.getPayment().getStatus());
                            // Saving first means the session already holds the new token and user
                            // when the registerSuccess event is posted.
                            sessionService.saveTokenAndUser(registerResultBean.getStoken(), user);
                            bus.post(new ObjectEvent("registerSuccess", registerResultBean.getStoken()));
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Intent intent = new Intent();
                            intent.putExtra("USER_ID", user.getUid());
                            //判断跳转到哪个界面
                            if ("UnlockGestureActivity".equals(from_where) || "UnlockGestureActivity_LaunchPageActivity".equals(from_where) || "UnlockGestureActivity_OTHER_USER".equals(from_where)) {
                                intent.putExtra("FROM_WHERE", from_where);
                            } else {
                                intent.putExtra("FROM_WHERE", "RegisterActivity");
                            }
                            intent.setClass(RegisterActivity.this, CreateGesturePasswordActivity.class);
                            startActivity(intent);
                            Intent intent1 = new Intent();
                            // DAYS is added only when the response carries a reward value,
                            // converted from Long to int; otherwise the result intent has no
                            // extras.
                            Long reward_remain_days = registerResultBean.getReward_remain_days();
                            if (reward_remain_days != null) {
                                intent1.putExtra("DAYS", reward_remain_days.intValue());
                            }
                            // The result code REGISTER_GUIDE is set before finish() so the calling activity
                            // receives it.
                            setResult(Constant.REGISTER_GUIDE, intent1);
                            finish();
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToast(RegisterActivity.this, registerResultBean.error.msg, false);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToast(RegisterActivity.this, "网络无法连接", false);
                    }
                }));
                break;
            // Both document links open PrivacyAgreementActivity with a title and a site path in
            // the URL extra; only those two extras differ between them.
            case R.id.register_activity_use_agreement:
                intent.setClass(this, PrivacyAgreementActivity.class);
                intent.putExtra("TITLE", "使用协议");
                intent.putExtra("URL", "/site/agreement");
                startActivity(intent);
                break;
            case R.id.register_activity_privacy_terms:
                intent.setClass(this, PrivacyAgreementActivity.class);
                intent.putExtra("TITLE", "隐私条款");
                intent.putExtra("URL", "/site/policy");
                startActivity(intent);
                break;
            case R.id.to_login_page:
                // When the caller was LoginActivity, finishing returns to it. From anywhere else,
                // a new LoginActivity is started with FROM_WHERE set to RegisterActivity, and this
                // screen stays in the stack.
                if ("LoginActivity".equals(from_where)) {
                    finish();
                } else {
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("FROM_WHERE", "RegisterActivity");
                    startActivity(intent);
                }
                break;
            case R.id.back:
                //关闭虚拟键盘
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
                // From the gesture-unlock origins, back starts IndexActivity without finishing
                // this activity; from any other origin it just finishes.
                if ("UnlockGestureActivity".equals(from_where) || "UnlockGestureActivity_LaunchPageActivity".equals(from_where) || "UnlockGestureActivity_OTHER_USER".equals(from_where)) {
                    intent.setClass(this, IndexActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * A 46-second countdown ticking every second. It starts only after a successful code request
     * and is cancelled in onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division; for example, 30500 ms remaining
            // displays 重新获取(30). The 重新 prefix is what the get-code branch checks.
            registerActivityGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restoring the original label removes the 重新 prefix, which lets the get-code tap send
            // a request again, and the background returns to the active colour.
            registerActivityGetAuthCode.setText("获取验证码");
            registerActivityGetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and end calls pair the analytics page name with resume and pause, so each
        // resume is matched by a pause.
        MobclickAgent.onPageStart("RegisterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a running countdown from updating the views of a
        // destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Bus subscriber: only an EnterpriseRegisterSuccess event closes this screen, and every other
     * ObjectEvent string is ignored.
     */
    @Subscribe
    public void getOtto(ObjectEvent objectEvent) {
        String str = objectEvent.getStr();
        if ("EnterpriseRegisterSuccess".equals(str)) {
            finish();
        }
    }
}

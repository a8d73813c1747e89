/*
 * Runs the enterprise account sign-up screen: the user enters a contact name, email, phone, SMS
 * code and password, requests the code, then submits. Views are bound by the generated injector
 * and services by the App component; every tap goes through click and every edit through
 * onTextChanged. A successful code request starts a countdown that locks the request label and
 * stores a token, which the later register call sends along with the form. A successful
 * registration saves the session and replaces this screen with IndexActivity.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dralanex.bean.EnterpriseRegisterBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * View fields are package-private so the generated injector in the same package can assign them.
 */
public class EnterpriseRegisterActivity extends BaseActivity {

    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.enterprise_register_activity_name)
    EditText enterpriseRegisterActivityName;
    @InjectView(R.id.enterprise_register_activity_clear_name)
    ImageView enterpriseRegisterActivityClearName;
    @InjectView(R.id.enterprise_register_activity_mail)
    EditText enterpriseRegisterActivityMail;
    @InjectView(R.id.enterprise_register_activity_clear_mail)
    ImageView enterpriseRegisterActivityClearMail;
    @InjectView(R.id.enterprise_register_activity_phone_num)
    EditText enterpriseRegisterActivityPhoneNum;
    @InjectView(R.id.enterprise_register_activity_clear_phone)
    ImageView enterpriseRegisterActivityClearPhone;
    @InjectView(R.id.enterprise_register_activity_verification_code)
    EditText enterpriseRegisterActivityVerificationCode;
    @InjectView(R.id.enterprise_register_activity_clear_auth_code)
    ImageView enterpriseRegisterActivityClearAuthCode;
    @InjectView(R.id.enterprise_register_activity_get_auth_code)
    TextView enterpriseRegisterActivityGetAuthCode;
    @InjectView(R.id.enterprise_register_activity_password)
    EditText enterpriseRegisterActivityPassword;
    @InjectView(R.id.enterprise_register_activity_clear_password)
    ImageView enterpriseRegisterActivityClearPassword;
    @InjectView(R.id.enterprise_register_activity_show_password)
    ImageView enterpriseRegisterActivityShowPassword;
    @InjectView(R.id.enterprise_register_activity_confirm_button)
    Button enterpriseRegisterActivityConfirmButton;
    @InjectView(R.id.enterprise_register_activity_use_agreement)
    TextView enterpriseRegisterActivityUseAgreement;
    @InjectView(R.id.enterprise_register_activity_privacy_terms)
    TextView enterpriseRegisterActivityPrivacyTerms;
    @InjectView(R.id.enterprise_register_activity_content)
    LinearLayout enterpriseRegisterActivityContent;

    /**
     * Both services are null until App.cmpt(this).inject(this) runs in onCreate.
     */
    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;

    /**
     * Read from the form each time confirm is tapped and kept after the request.
     */
    private String auth_code;
    private String password;
    /**
     * Built once in initData and shown only while the register request is in flight.
     */
    private Dialog progressDialog;
    private View dialogView;
    /**
     * Token from the last successful code request; it stays null until one succeeds and is sent
     * as-is with the register request.
     */
    private String token;
    private User user;
    /**
     * Refreshed from the phone field at the start of every click, so registration uses the number
     * present when confirm is tapped, not necessarily the one the code was sent to.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_register_activity);
        // Views must be bound before initData, which writes to currentActivityName.
        ButterKnife.inject(this);
        // Supplies authService and sessionService, which click relies on.
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("企业注册");
        // Inflated with a null parent, then handed to DialogUtil to build the progress dialog.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
    }

    @OnClick({R.id.enterprise_register_activity_clear_name, R.id.enterprise_register_activity_clear_mail,
            R.id.enterprise_register_activity_clear_phone, R.id.enterprise_register_activity_clear_auth_code,
            R.id.enterprise_register_activity_get_auth_code, R.id.enterprise_register_activity_clear_password,
            R.id.enterprise_register_activity_show_password,
            R.id.enterprise_register_activity_confirm_button, R.id.enterprise_register_activity_use_agreement,
            R.id.enterprise_register_activity_privacy_terms, R.id.back})
    void click(View v) {
        // One intent is created per tap and used by whichever branch navigates, including the
        // asynchronous register success callback that captures it.
        Intent intent = new Intent();
        phone = enterpriseRegisterActivityPhoneNum.getText().toString().trim();
        switch (v.getId()) {
            case R.id.enterprise_register_activity_clear_name:
                // Setting empty text fires onTextChanged, which greys the confirm button; the icon
                // is hidden here directly because the watcher hides only the focused field's icon.
                enterpriseRegisterActivityName.setText("");
                enterpriseRegisterActivityClearName.setVisibility(View.INVISIBLE);
                break;
            case R.id.enterprise_register_activity_clear_mail:
                enterpriseRegisterActivityMail.setText("");
                enterpriseRegisterActivityClearMail.setVisibility(View.INVISIBLE);
                break;
            case R.id.enterprise_register_activity_clear_phone:
                enterpriseRegisterActivityPhoneNum.setText("");
                enterpriseRegisterActivityClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.enterprise_register_activity_clear_auth_code:
                enterpriseRegisterActivityVerificationCode.setText("");
                enterpriseRegisterActivityClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            // After the countdown guard, an empty phone shows the enter-phone toast and any length
            // other than 11 trimmed characters shows the wrong-number toast; for example, 12
            // characters are rejected and no request is sent.
            case R.id.enterprise_register_activity_get_auth_code:
                // taps are ignored while the resend countdown is running
                if (!enterpriseRegisterActivityGetAuthCode.getText().toString().trim().contains("重新")) {
                    if (!"".equals(phone) && phone != null) {
                        if (phone.length() == 11) {
                            // The platform string and phone go to the service; OnResult.on wraps
                            // the success and failure callbacks for the request.
                            authService.getAuthCode("android", phone, OnResult.on(this, new OnResult.Success<AuthCodeResponseBean>() {
                                @Override
                                public void success(AuthCodeResponseBean authCodeResponseBean, Response response) {
                                    // A response with a null error counts as success; otherwise
                                    // its message is shown and no countdown starts, so the user
                                    // can retry at once.
                                    if (authCodeResponseBean.error == null) {
                                        // Starting the timer switches the label to countdown text
                                        // on its first tick, and that text is what makes later
                                        // taps skip the request.
                                        timer.start();
                                        enterpriseRegisterActivityGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                                        ToastUtil.showToast(EnterpriseRegisterActivity.this, "短信验证码已发送,10分钟内有效", false);
                                        // Kept in the field for the register call.
                                        token = authCodeResponseBean.getStoken();
                                    } else {
                                        ToastUtil.showToast(EnterpriseRegisterActivity.this, authCodeResponseBean.error.msg, false);
                                    }
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    ToastUtil.showToast(EnterpriseRegisterActivity.this, error.getMessage(), false);
                                }
                            }));
                        } else {
                            ToastUtil.showToast(this, "请输入正确的手机号", false);
                        }
                    }else {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.enterprise_register_activity_clear_password:
                enterpriseRegisterActivityPassword.setText("");
                enterpriseRegisterActivityClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.enterprise_register_activity_show_password:
                // Switches between masked and plain display; any state other than the masking
                // method, including a null one, switches to masked.
                if (enterpriseRegisterActivityPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    enterpriseRegisterActivityPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    enterpriseRegisterActivityPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor, so this puts it back after
                // the last character.
                enterpriseRegisterActivityPassword.setSelection(enterpriseRegisterActivityPassword.getText().length());
                break;
            case R.id.enterprise_register_activity_confirm_button:
                String user_name = enterpriseRegisterActivityName.getText().toString().trim();
                String email = enterpriseRegisterActivityMail.getText().toString().trim();
                auth_code = enterpriseRegisterActivityVerificationCode.getText().toString().trim();
                password = enterpriseRegisterActivityPassword.getText().toString().trim();
                // Connectivity is checked before any field, so offline users see only the network
                // toast.
                if (!NetWorkUtil.isNetOn(this)) {
                    ToastUtil.showToast(this, "网络无法连接", false);
                } else {
                    // Checks stop at the first failure, and the phone is not checked here.
                    // Password length counts the trimmed text, so "abc12 " (6 characters) trims to
                    // 5 and is rejected.
                    if ("".equals(user_name)) {
                        ToastUtil.showToast(this, "请输入联系人姓名", false);
                    } else if ("".equals(email)) {
                        ToastUtil.showToast(this, "请输入联系人邮箱", false);
                    } else if ("".equals(auth_code) || auth_code == null) {
                        ToastUtil.showToast(this, "请输入验证码", false);
                    } else if ("".equals(password) || password == null) {
                        ToastUtil.showToast(this, "请输入密码", false);
                    } else if (password.length() < 6 || password.length() > 16) {
                        ToastUtil.showToast(this, "密码长度为6-16个字符", false);
                    } else {
                        // When DisplayUtil.isFastDoubleClick() returns true, nothing is shown or
                        // sent for this tap.
                        if (!DisplayUtil.isFastDoubleClick()) {
                            progressDialog.show();
                            authService.enterpriseRegister("android", phone, user_name, email, password,
                                    auth_code, token, OnResult.on(this, new OnResult.Success<EnterpriseRegisterBean>() {
                                        @Override
                                        public void success(EnterpriseRegisterBean enterpriseRegisterBean, Response response) {
                                            // Dismissed before the result is examined so the
                                            // dialog closes on both outcomes.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            if (enterpriseRegisterBean.error == null) {
                                                // The event is posted before the session is saved.
                                                bus.post(new ObjectEvent("EnterpriseRegisterSuccess", null));
                                                user = enterpriseRegisterBean.getUser();
                                                // This local token, taken from the register
                                                // response, shadows the field and is the one saved;
                                                // the SMS token field is not stored.
                                                String token = enterpriseRegisterBean.getStoken();
                                                // The account type comes from the response's account
                                                // object and is copied onto the user before saving.
                                                user.setAccount_type(enterpriseRegisterBean.getAccount().getAccount_type());
                                                sessionService.saveTokenAndUser(token, user);
                                                intent.setClass(EnterpriseRegisterActivity.this, IndexActivity.class);
                                                startActivity(intent);
                                                // Finishing removes this screen so back does not
                                                // return to the form.
                                                finish();
                                            } else {
                                                ToastUtil.showToast(EnterpriseRegisterActivity.this, enterpriseRegisterBean.error.msg, false);
                                            }
                                        }
                                    }, new OnResult.Failure() {
                                        @Override
                                        public void failure(Context context, RetrofitError error) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            // Every failure shows the same network message instead
                                            // of the error's own text, unlike the code-request
                                            // failure.
                                            ToastUtil.showToast(EnterpriseRegisterActivity.this, "网络无法连接", false);
                                        }
                                    }));
                        }
                    }
                }
                break;
            case R.id.enterprise_register_activity_use_agreement:
                intent.setClass(EnterpriseRegisterActivity.this, PrivacyAgreementActivity.class);
                // Both agreement links open the same activity, passing a title and a relative path
                // as extras.
                intent.putExtra("TITLE", "使用协议");
                intent.putExtra("URL", "/app/agreement");
                startActivity(intent);
                break;
            case R.id.enterprise_register_activity_privacy_terms:
                intent.setClass(EnterpriseRegisterActivity.this, PrivacyAgreementActivity.class);
                intent.putExtra("TITLE", "隐私条款");
                intent.putExtra("URL", "/app/privacy");
                startActivity(intent);
                break;
            case R.id.back:
                // Back only closes the screen; a running countdown is cancelled in onDestroy.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs 46 seconds with one tick per second. The label shows whole seconds by integer division,
     * so 12999 ms displays 12. Only a successful code request starts it.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The text set here contains the word that click checks, which keeps code requests
            // blocked until onFinish.
            enterpriseRegisterActivityGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restores the default label and colour, which re-enables code requests.
            enterpriseRegisterActivityGetAuthCode.setText("获取验证码");
            enterpriseRegisterActivityGetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));
        }
    };

    @OnTextChanged({R.id.enterprise_register_activity_name, R.id.enterprise_register_activity_mail,
            R.id.enterprise_register_activity_phone_num, R.id.enterprise_register_activity_verification_code,
            R.id.enterprise_register_activity_password})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = enterpriseRegisterActivityName.getText().toString().trim();
        String mail = enterpriseRegisterActivityMail.getText().toString().trim();
        String phone_num = enterpriseRegisterActivityPhoneNum.getText().toString().trim();
        String password = enterpriseRegisterActivityPassword.getText().toString().trim();
        String auth_code = enterpriseRegisterActivityVerificationCode.getText().toString().trim();
        // Non-empty text never greys the button; only a field becoming empty does.
        if (s.length() > 0) {
            if (enterpriseRegisterActivityName.hasFocus()) {
                enterpriseRegisterActivityClearName.setVisibility(View.VISIBLE);
                if (!"".equals(mail) && !"".equals(phone_num) && !"".equals(password) && !"".equals(auth_code)) {
                    enterpriseRegisterActivityConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (enterpriseRegisterActivityMail.hasFocus()) {
                enterpriseRegisterActivityClearMail.setVisibility(View.VISIBLE);
                if (!"".equals(name) && !"".equals(phone_num) && !"".equals(password) && !"".equals(auth_code)) {
                    enterpriseRegisterActivityConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (enterpriseRegisterActivityPhoneNum.hasFocus()) {
                enterpriseRegisterActivityClearPhone.setVisibility(View.VISIBLE);
                if (!"".equals(name) && !"".equals(mail) && !"".equals(password) && !"".equals(auth_code)) {
                    enterpriseRegisterActivityConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (enterpriseRegisterActivityVerificationCode.hasFocus()) {
                enterpriseRegisterActivityClearAuthCode.setVisibility(View.VISIBLE);
                if (!"".equals(name) && !"".equals(mail) && !"".equals(password) && !"".equals(phone_num)) {
                    enterpriseRegisterActivityConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (enterpriseRegisterActivityPassword.hasFocus()) {
                enterpriseRegisterActivityClearPassword.setVisibility(View.VISIBLE);
                if (!"".equals(name) && !"".equals(mail) && !"".equals(auth_code) && !"".equals(phone_num)) {
                    enterpriseRegisterActivityConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            }
        } else {
            // Any watched field reaching empty greys the button, whichever field has focus.
            enterpriseRegisterActivityConfirmButton.setBackgroundResource(R.drawable.un_clickable_button_bg);
            if (enterpriseRegisterActivityName.hasFocus()) {
                enterpriseRegisterActivityClearName.setVisibility(View.INVISIBLE);
            } else if (enterpriseRegisterActivityMail.hasFocus()) {
                enterpriseRegisterActivityClearMail.setVisibility(View.INVISIBLE);
            } else if (enterpriseRegisterActivityPhoneNum.hasFocus()) {
                enterpriseRegisterActivityClearPhone.setVisibility(View.INVISIBLE);
            } else if (enterpriseRegisterActivityVerificationCode.hasFocus()) {
                enterpriseRegisterActivityClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (enterpriseRegisterActivityPassword.hasFocus()) {
                enterpriseRegisterActivityClearPassword.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same name in onResume and onPause so the analytics library
        // can pair them.
        MobclickAgent.onPageStart("EnterpriseRegisterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EnterpriseRegisterActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so no further tick updates the label after the screen is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}

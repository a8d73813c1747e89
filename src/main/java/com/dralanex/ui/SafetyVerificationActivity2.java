/*
 * Runs the phone and SMS code check before password recovery: the user enters an 11-digit phone
 * number, asks authService for a code, then submits the code to be verified. Requesting a code
 * starts a 46-second countdown on the get-code button and stores the returned stoken in token, and
 * the next button refuses to proceed until token is set. A verified reply sends the user to
 * VerifyIdCardActivity2 or LoginPasswordResetActivity2 with the phone and a fresh token. Edits in
 * both fields toggle the clear icons and the next button's background, and the timer is cancelled
 * on destroy.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.AuthCodeResponse;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.VerifyAuthCodeResponse;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 手机号与短信验证码校验，通过后跳转至身份证校验或登录密码重置界面
 */
public class SafetyVerificationActivity2 extends BaseActivity {


    /**
     * Handed to ErrorUtil.tokenOut when verification reports SESSIONINVALID.
     */
    @Inject
    SessionService sessionService;
     @InjectView(R.id.current_activity_name)
     TextView current_activity_name;

    @InjectView(R.id.safety_verification_phone_2)
    EditText safetyVerificationPhone;
    @InjectView(R.id.safety_verification_auth_code)
    EditText safetyVerificationAuthCode;
    @InjectView(R.id.safety_verification_clear_auth_code)
    ImageView safetyVerificationClearAuthCode;
    @InjectView(R.id.safety_verification_get_auth_code)
    TextView safetyVerificationGetAuthCode;
    @InjectView(R.id.safety_verification_next)
    Button safetyVerificationNext;
    @InjectView(R.id.safety_verification_layout)
    View safetyVerificationLayout;

    @InjectView(R.id.safety_verification_clear_phone)
    ImageView safetyVerificationClearPhone;
    InputMethodManager imm;
    @Inject AuthService authService;



    /**
     * Input types of the two fields, read once in initData.
     */
    private int authCodeInputType;
    private int phoneInputType;
    /**
     * Phone number read when a code is requested; the next handler reads its own local copy
     * instead.
     */
    private String phone;
   private String mask_idcard_name;
    /**
     * stoken from the get-code reply; it is sent with the code to verifyAuthCode and stays null
     * until a code request succeeds, which blocks the next button.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safety_verification_activity2);
        // Views are bound before initData, which reads their input types, and services are
        // injected before any click can reach authService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);

        initData();
        setListener();

    }

    /**
     * Sets the title and caches the input method service and the fields' original input types.
     */
    private void initData() {

        current_activity_name.setText("安全验证");

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        authCodeInputType = safetyVerificationAuthCode.getInputType();
        phoneInputType = safetyVerificationPhone.getInputType();
    }

    private void setListener() {

    }

    @OnTextChanged({R.id.safety_verification_auth_code, R.id.safety_verification_phone_2})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the text of whichever field changed; the clear icon shown or hidden is the one for
        // the focused field, so typing in the phone field never toggles the code field's icon.
        if (s.length() > 0) {
            if (safetyVerificationAuthCode.hasFocus()) {
                safetyVerificationClearAuthCode.setVisibility(View.VISIBLE);
            }

            if (safetyVerificationPhone.hasFocus()) {
                safetyVerificationClearPhone.setVisibility(View.VISIBLE);
            }

            // The next button turns red only when both trimmed fields hold text; a field holding
            // only spaces counts as blank here.
            if (!"".equals(safetyVerificationPhone.getText().toString().trim()) && !"".equals(safetyVerificationAuthCode.getText().toString().trim())) {

                if (safetyVerificationAuthCode.getText().toString().trim() != null && safetyVerificationPhone.getText().toString().trim() != null) {
                    safetyVerificationNext.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }

            }

        } else {

            if (safetyVerificationAuthCode.hasFocus()) {
                safetyVerificationClearAuthCode.setVisibility(View.INVISIBLE);
            }

            if (safetyVerificationPhone.hasFocus()) {
                safetyVerificationClearPhone.setVisibility(View.INVISIBLE);

            }
            // The grey background is restored only when both fields are blank after trimming.
            if ("".equals(safetyVerificationPhone.getText().toString().trim()) && "".equals(safetyVerificationAuthCode.getText().toString().trim())) {
                safetyVerificationNext.setBackgroundResource(R.drawable.un_clickable_button_bg);
            }


        }
    }


    /**
     * One handler serves all five ids, dispatching on view.getId().
     */
    @OnClick({R.id.safety_verification_next, R.id.safety_verification_clear_auth_code, R.id.back, R.id.safety_verification_get_auth_code, R.id.safety_verification_clear_phone})
    void click(View view) {


        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.safety_verification_get_auth_code:

                // The number must be non-blank and exactly 11 characters long after trimming;
                // either failure shows a toast and sends no request.
                phone = safetyVerificationPhone.getText().toString().trim();
                if ("".equals(phone) || null == phone) {
                    ToastUtil.showToast(this, "请输入手机号", false);
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的手机号", false);
                    return;
                }
                // 倒计时进行中时不重复发送
                if (!safetyVerificationGetAuthCode.getText().toString().trim().contains("重新")) {
                    if (NetWorkUtil.isNetOn(this)) {
                        // The countdown starts and the button is greyed before the reply arrives;
                        // the error branch and the failure callback both cancel the timer and
                        // restore the label and colour that onFinish sets, so the user can ask
                        // again at once.
                        timer.start();
                        safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(205,205,205));
                        authService.getChangePasswordAuthCode("android", phone, OnResult.on(this, new OnResult.Success<AuthCodeResponse>() {
                            @Override
                            public void success(AuthCodeResponse authCodeResponse, Response response) {
                                if (authCodeResponse.error == null) {
                                    if (!TextUtils.isEmpty(authCodeResponse.getStoken())) {
                                        // Only a non-empty stoken replaces token, and the next
                                        // step requires it.
                                        token = authCodeResponse.getStoken();
                                        ToastUtil.showToast(SafetyVerificationActivity2.this, "校验码已经发送到您的手机，10分钟内有效", false);
                                    }

                                } else {
                                    timer.cancel();
                                    safetyVerificationGetAuthCode.setText("获取验证码");
                                    safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(255,188,0));
                                    ToastUtil.showToast(SafetyVerificationActivity2.this, authCodeResponse.error.msg, false);
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                timer.cancel();
                                safetyVerificationGetAuthCode.setText("获取验证码");
                                safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(255,188,0));
                                Toast.makeText(SafetyVerificationActivity2.this, "网络连接异常", Toast.LENGTH_LONG).show();
                            }
                        }));

                    }
                }

                break;

            case R.id.safety_verification_clear_phone:

                // setText triggers onTextChanged with empty text, but that only hides the icon of
                // the focused field, so the icon is hidden here directly as well.
                safetyVerificationPhone.setText("");
                safetyVerificationClearPhone.setVisibility(View.INVISIBLE);


                break;
            case R.id.safety_verification_clear_auth_code:

                safetyVerificationAuthCode.setText("");
                safetyVerificationClearAuthCode.setVisibility(View.INVISIBLE);


                break;
            case R.id.safety_verification_next:
                // phone here is a local that shadows the field of the same name, and it is the
                // value passed on to the next screen.
                String code = safetyVerificationAuthCode.getText().toString().trim();
                String phone = safetyVerificationPhone.getText().toString().trim();
                if ("".equals(phone) || null == phone) {
                    ToastUtil.showToast(this, "请输入手机号", false);
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的手机号", false);
                    return;

                }

                if ("".equals(code) || null == code) {
                    ToastUtil.showToast(this, "请输入验证码", false);
                    return;
                }
                // token is only set by a successful code request, so submitting before asking for
                // a code stops here.
                if (TextUtils.isEmpty(token)) {

                    ToastUtil.showToast(this, "请获取验证码", false);
                    return;
                } else {
                    if (NetWorkUtil.isNetOn(this)) {


                        // The code is checked together with the stored request token, and the
                        // reply's own stoken, not the earlier one, is what the next screen
                        // receives.
                        authService.verifyAuthCode("android", phone, token, code, OnResult.on(this, new OnResult.Success<VerifyAuthCodeResponse>() {
                            @Override
                            public void success(VerifyAuthCodeResponse verifyAuthCodeResponse, Response response) {

                                if (verifyAuthCodeResponse.error == null) {
                                    // An error-free reply without a stoken is treated as a wrong
                                    // code.
                                    if (!TextUtils.isEmpty(verifyAuthCodeResponse.getStoken())) {
                                        Intent intent = new Intent();
                                        // has_payment picks the route. If true, the ID card check
                                        // receives the number and name from the reply. Both always
                                        // get PHONE and TOKEN, and finish() keeps back navigation
                                        // from returning here.
                                        if (verifyAuthCodeResponse.getPayment().isHas_payment()) {


                                            intent.setClass(SafetyVerificationActivity2.this, VerifyIdCardActivity2.class);

                                            intent.putExtra("ID_CARD_NUM", verifyAuthCodeResponse.getPayment().getIdcard_number());
                                            intent.putExtra("ID_CARD_NAME", verifyAuthCodeResponse.getPayment().getIdcard_name());

                                        } else {

                                            intent.setClass(SafetyVerificationActivity2.this, LoginPasswordResetActivity2.class);
                                        }
                                        intent.putExtra("PHONE", phone);
                                        intent.putExtra("TOKEN", verifyAuthCodeResponse.getStoken());
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        ToastUtil.showToast(SafetyVerificationActivity2.this, "请输入正确的验证码", false);
                                    }

                                } else {
                                    // A SESSIONINVALID error goes to ErrorUtil.tokenOut with
                                    // sessionService; any other error shows its msg.
                                    if ("SESSIONINVALID".equals(verifyAuthCodeResponse.error.name)) {
                                        ErrorUtil.tokenOut(verifyAuthCodeResponse.error, SafetyVerificationActivity2.this, sessionService);
                                    } else {
                                        ToastUtil.showToast(SafetyVerificationActivity2.this, verifyAuthCodeResponse.error.msg, false);

                                    }
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                Toast.makeText(SafetyVerificationActivity2.this, "网络连接异常", Toast.LENGTH_LONG).show();
                            }
                        }));


                    } else {
                        Toast.makeText(this, "网络连接异常", Toast.LENGTH_LONG).show();
                    }
                }

                break;
            default:
                break;
        }

    }


    /**
     * Counts down 46 seconds in 1-second steps, and onTick shows whole seconds left by integer
     * division, e.g. 12500 ms gives 12. The anonymous timer reads safetyVerificationGetAuthCode
     * only when it ticks, and that view is bound by the time a click can start it.
     */
    private CountDownTimer timer = new CountDownTimer(46000,1000) {


        @Override
        public void onTick(long millisUntilFinished) {
            safetyVerificationGetAuthCode.setText("重新获取("+millisUntilFinished/1000+")");
        }

        @Override
        public void onFinish() {
            // Restores the label and the colour also used when a request fails, which lets the
            // next get-code click through the retry-text check.
            safetyVerificationGetAuthCode.setText("获取验证码");
            safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(255,188,0));

        }
    };
    /**
     * Finishes this screen when an event with the string RESET_PASSWORD_SUCCESS arrives; other
     * events are ignored.
     */
    @Subscribe
    public void getEventBus(ObjectEvent event){
        String str =event.getStr();
        event.getObj();
        if("RESET_PASSWORD_SUCCESS".equals(str)){
            finish();
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired: onPageStart here and onPageEnd in onPause use the same page
        // name.
        MobclickAgent.onPageStart("SafetyVerificationActivity2");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SafetyVerificationActivity2");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops onTick and onFinish from updating the button after the activity
        // is gone.
        timer.cancel();
        super.onDestroy();
    }
}

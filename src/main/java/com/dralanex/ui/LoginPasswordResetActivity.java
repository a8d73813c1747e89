/*
 * Lets the user set a new login password. It reads a TOKEN intent extra and the current user from
 * SessionService, checks the typed password, and sends it with the user's phone through
 * AuthService.settingNewPassword. On a successful reply it saves the returned token and user and
 * shows a toast. A delayed handler message then hides the keyboard and closes the screen three
 * seconds later. onTextChanged keeps the clear icon and the confirm button's look in step with the
 * text, and onDestroy drops any pending close.
 */
package com.dralanex.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.LoginBean;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginPasswordResetActivity extends BaseActivity {

    @InjectView(R.id.current_activity_name) TextView current_activity_name;
    @InjectView(R.id.reset_login_password) EditText resetLoginPassword;
    @InjectView(R.id.reset_login_clear_password) ImageView resetLoginClearPassword;
    @InjectView(R.id.reset_login_password_content) LinearLayout resetLoginPasswordContent;
    @InjectView(R.id.reset_login_show_password) ImageView reset_login_show_password;
    @InjectView(R.id.reset_login_password_confirm) Button reset_login_password_confirm;
    private String token;
    /**
     * True while the password is masked; the show-password toggle flips it after swapping the
     * transformation method.
     */
    private boolean isHidden = true;
    private User user;
    /**
     * account_type, statue and has_payment copy the session user's values at start, so they can be
     * put back onto the user the server returns.
     */
    private String account_type;
    private String statue;
    private boolean has_payment;
    private InputMethodManager imm;
    @Inject AuthService authService;
    @Inject SessionService sessionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_resetting_activity);
        ButterKnife.inject(this);
        // initData reads sessionService, so it runs only after both injection calls.
        App.cmpt(this).inject(this);
        initData();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there. Code 1 is the delayed close after a successful reset; other codes
     * are ignored.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                // Hides the keyboard attached to the password field's window before closing, but
                // only when the input method is active.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(resetLoginPassword.getWindowToken(), 0);
                }
                finish();
            }
        }
    };

    private void initData() {
        current_activity_name.setText("重置登录密码");
        token = getIntent().getStringExtra("TOKEN");
        user = sessionService.getUser();
        account_type = user.getAccount_type();
        statue = user.getStatue();
        has_payment = user.isHas_payment();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @OnTextChanged({R.id.reset_login_password})
    void onTextChanged(CharSequence s,int start,int before,int count){
        // Looks at the whole current text, not just the change. Typing 'a' into an empty field
        // gives length 1, which shows the clear icon and the red button background. Deleting back
        // to length 0 hides the icon and restores the unclickable background. Only the background
        // changes; click still checks the input itself.
        if (s.length() > 0) {
            resetLoginClearPassword.setVisibility(View.VISIBLE);
            reset_login_password_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
        }else {
            resetLoginClearPassword.setVisibility(View.INVISIBLE);
            reset_login_password_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
        }
    }

    @OnClick({R.id.reset_login_clear_password,R.id.reset_login_show_password,R.id.reset_login_password_confirm,R.id.back})
    void click(View v){
        switch (v.getId()){
            case R.id.reset_login_clear_password:
                // Setting empty text also triggers onTextChanged with length 0, which resets the
                // button background as well.
                resetLoginPassword.setText("");
                resetLoginClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.reset_login_show_password:
                if (isHidden) {
                    // 设置EditText文本为可见的
                    resetLoginPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    reset_login_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    // 设置EditText文本为隐藏的
                    resetLoginPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    reset_login_show_password.setImageResource(R.mipmap.show_password);
                }
                // isHidden starts true, so the first tap shows plain text with the
                // close_show_password icon and sets it to false; the next tap masks the text
                // again.
                isHidden = !isHidden;
                resetLoginPassword.postInvalidate();
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = resetLoginPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.reset_login_password_confirm:
                // The password is trimmed before checking, so '  abc12  ' becomes 'abc12'. At five
                // characters it fails the 6 to 16 length rule and shows a toast.
                String password = resetLoginPassword.getText().toString().trim();
                if (password != null && !"".equals(password)){
                    if (password.length() >= 6 && password.length() <= 16) {
                        // If the user is null or the token is empty, nothing is sent and no
                        // message is shown.
                        if (user != null && !TextUtils.isEmpty(token)) {
                            authService.settingNewPassword("android", user.getPhone(), token,
                                    password,
                                    OnResult.on(this,
                                            new OnResult.Success<LoginBean>() {
                                                @Override
                                                public void success(LoginBean loginBean, Response response) {
                                                    if (loginBean.error == null) {
                                                        // The server's user replaces the session copy.
                                                        // has_payment, statue and account_type are restored
                                                        // from the values captured in initData before the
                                                        // user is saved with getStoken().
                                                        user = loginBean.getUser();
                                                        user.setHas_payment(has_payment);
                                                        user.setStatue(statue);
                                                        user.setAccount_type(account_type);
                                                        // 保存token和用户信息
                                                        sessionService.saveTokenAndUser(loginBean.getStoken(), user);
                                                        ToastUtil.showToast(LoginPasswordResetActivity.this, "设置成功", false);
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        // Closing is delayed 3000 ms through the handler
                                                        // instead of calling finish here; onDestroy removes
                                                        // the message if the screen goes away first.
                                                        handler.sendMessageDelayed(message, 3000);
                                                    } else {
                                                        // A reply that carries an error shows its msg text
                                                        // and leaves the screen open for another try.
                                                        ToastUtil.showToast(
                                                                LoginPasswordResetActivity.this,
                                                                loginBean.error.msg, false);
                                                    }
                                                }
                                            },
                                            new OnResult.Failure() {
                                                @Override
                                                public void failure(Context context, RetrofitError error) {
                                                    // A Retrofit transport or HTTP failure shows a fixed
                                                    // network-error toast, and the screen stays open.
                                                    ToastUtil.showToast(
                                                            LoginPasswordResetActivity.this,
                                                            "网络连接异常", false);
                                                }
                                            })
                            );
                        }
                    }else {
                        ToastUtil.showToast(this,"密码长度为6-16位，空格除外",false);
                    }
                }else {
                    ToastUtil.showToast(this,"请输入新密码",false);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginPasswordResetActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginPasswordResetActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message and callback, so a close scheduled after success cannot
        // run against a destroyed activity.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}

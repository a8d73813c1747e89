/*
 * Lets the user type a new login password and submits it together with the phone number and token
 * received from the previous screen. onCreate sets the layout, binds the views, injects the
 * services and then reads the intent extras, and each later step relies on that setup. click
 * dispatches on the view id for back, clear, show or hide, and confirm. Confirm checks length and
 * spaces, calls settingNewPassword and, on success, stores the returned session and closes the
 * screen three seconds later through handler. onTextChanged keeps the clear icon and the confirm
 * button background in step with whether the field is empty.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 输入新密码
 */
public class LoginPasswordResetActivity2 extends BaseActivity {
	@InjectView(R.id.current_activity_name) TextView current_activity_name;
	@InjectView(R.id.reset_login_password) EditText resetLoginPassword;
	@InjectView(R.id.reset_login_clear_password) ImageView resetLoginClearPassword;
	@InjectView(R.id.reset_login_password_content) LinearLayout resetLoginPasswordContent;
	@InjectView(R.id.reset_login_show_password) ImageView reset_login_show_password;
	@InjectView(R.id.reset_login_password_confirm) Button reset_login_password_confirm;
	@Inject AuthService authService;
    @Inject SessionService sessionService;
	/**
	 * True while the password is masked; the show-password click flips it after swapping the
	 * transformation and the icon.
	 */
	private boolean isHidden = true;
	/**
	 * Both come from the PHONE and TOKEN extras and are null when the launching intent omits them;
	 * they are sent unchanged with the new password.
	 */
	private String phone;
	private String token;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_password_resetting_activity2);
		// Must follow setContentView, since the views are looked up in the inflated content.
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);

		initData();
	}

	private void initData() {
		current_activity_name.setText("重置登录密码");
		Intent intent = getIntent();
		phone = intent.getStringExtra("PHONE");
		token = intent.getStringExtra("TOKEN");
	}
	@OnClick({R.id.back,R.id.reset_login_clear_password,R.id.reset_login_show_password,R.id.reset_login_password_confirm})
	void click(View view){
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.reset_login_clear_password:
			// Emptying the text also fires onTextChanged, which greys the confirm button
			// background.
			resetLoginPassword.setText("");
			resetLoginClearPassword.setVisibility(View.INVISIBLE);
			break;
		case R.id.reset_login_show_password:
			 if (isHidden) {
	                // 显示密码
	                resetLoginPassword
	                        .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
	                reset_login_show_password.setImageResource(R.mipmap.close_show_password);
	            } else {
	                // 隐藏密码
	                resetLoginPassword.setTransformationMethod(PasswordTransformationMethod
	                        .getInstance());
	                reset_login_show_password.setImageResource(R.mipmap.show_password);
	            }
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
			String password = resetLoginPassword.getText().toString();
			// Accepts 6 to 16 characters inclusive with no space anywhere: "abc12" (5 characters)
			// fails the length check, "abc 123" (7 characters) fails the space check with the same
			// message, and "abc123" passes.
			if (password.length() >= 6 && password.length() <= 16) {
				if (!password.contains(" ")) {
					if (!"".equals(password)) {
						// Sends the platform name, phone, token and password; OnResult.on wraps
						// the success and failure callbacks with this activity as context.
						this.authService.settingNewPassword("android", phone, token, password,
								OnResult.on(this, new OnResult.Success<LoginBean>(){
                                    @Override
                                    public void success(LoginBean loginBean, Response response) {
                                        // A response with no error object counts as success;
                                        // otherwise the server's message is shown and the screen
                                        // stays open.
                                        if (loginBean.error == null) {
                                            sessionService.saveTokenAndUser(loginBean.getStoken(), loginBean.getUser());
											ToastUtil.showToast(LoginPasswordResetActivity2.this, "修改密码成功",false);
                                            Message message = new Message();
                                            message.what = 1;
                                            // what = 1 is the only value handler acts on, and the
                                            // 3000 ms delay lets the success toast show before
                                            // finish.
                                            handler.sendMessageDelayed(message, 3000);
                                        } else {
											ToastUtil.showToast(LoginPasswordResetActivity2.this, loginBean.error.msg,false);
                                        }
                                    }
                                }, new OnResult.Failure(){
									@Override
									public void failure(Context context, RetrofitError error) {
										// A network failure only shows a toast, leaving the screen
										// open so the user can retry.
										ToastUtil.showToast(LoginPasswordResetActivity2.this, "网络连接异常",false);
									}
								}));
					} else {
						ToastUtil.showToast(this, "请输入密码",false);
					}
				} else {
					ToastUtil.showToast(this, "密码应为6-16位字符，空格除外",false);
				}
			} else {
				ToastUtil.showToast(this, "密码应为6-16位字符，空格除外",false);
			}
			break;
		default:
			break;
		}
		
	}
	@OnTextChanged(value = R.id.reset_login_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
	void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is the whole current text, so only empty versus non-empty matters; the button stays
		// clickable when empty, and only its background changes.
		if (s.length() > 0) {
			resetLoginClearPassword.setVisibility(View.VISIBLE);
			reset_login_password_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
		} else {
			resetLoginClearPassword.setVisibility(View.INVISIBLE);
			reset_login_password_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
		}
	}
	/**
	 * Created on the main thread along with the activity, so the no-argument Handler posts to that
	 * thread's looper and finish runs there.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				finish(); // 关闭此页面
			}
		};
	};
	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking for this screen starts here and ends in onPause under the same page name.
		MobclickAgent.onPageStart("LoginPasswordResetActivity2");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LoginPasswordResetActivity2");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending delayed finish message so it does not fire after the activity is
		// destroyed.
		if(handler != null)
			handler.removeCallbacksAndMessages(null);
	}
}

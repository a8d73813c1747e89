/*
 * Runs a two-step phone check before a password reset. The user first requests an SMS code for the
 * session user's phone, and the reply supplies a token. The typed code is then sent with that
 * token. On success the screen opens either ID-card verification or login-password reset, passing
 * on the newly returned token, and closes. A 46-second CountDownTimer drives the get-code label
 * and colour, and that label doubles as the guard against repeat requests. onCreate fills the
 * views and services before initData reads the session user, and that order must hold.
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
import com.dralanex.bean.User;
import com.dralanex.bean.VerifyAuthCodeResponse;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SafetyVerificationActivity extends BaseActivity {

	@Inject
	AuthService authService;
	@Inject
	SessionService sessionService;
	@InjectView(R.id.safety_verification_phone)
	EditText safetyVerificationPhone;

	/**
	 * Switches the clear icon and the next button's background when the code field goes between
	 * empty and non-empty. Changes apply only while the field has focus; without focus nothing
	 * changes. Example: typing "1" into the focused field shows the clear icon and the red rounded
	 * background.
	 */
	@OnTextChanged(R.id.safety_verification_auth_code)
	void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			if (safetyVerificationAuthCode.hasFocus() == true) {
				safetyVerificationClearAuthCode.setVisibility(View.VISIBLE);
				safetyVerificationNext
						.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
				canClick = true;
			}
		} else {
			if (safetyVerificationAuthCode.hasFocus() == true) {
				safetyVerificationClearAuthCode.setVisibility(View.INVISIBLE);
				safetyVerificationNext
						.setBackgroundResource(R.drawable.un_clickable_button_bg);
				canClick = false;
			}
		}
	}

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
	/**
	 * Set in initData and used only by the back case to hide the keyboard.
	 */
	InputMethodManager imm;
	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;

	@OnClick({ R.id.safety_verification_clear_auth_code,
			R.id.safety_verification_get_auth_code,
			R.id.safety_verification_next, R.id.back })
	void click(View view) {
		switch (view.getId()) {
		case R.id.safety_verification_get_auth_code:
			// onTick writes the label with the prefix; onFinish and both error paths restore the
			// default. So this check blocks a second request while a countdown runs. With no
			// network, nothing happens and no message is shown.
			if (!safetyVerificationGetAuthCode.getText().toString().trim()
					.contains("重新") && NetWorkUtil.isNetOn(this)) {
				// The timer starts before any reply arrives, so both error paths must cancel it
				// and restore the default label and the orange colour themselves.
				timer.start();
				safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(205,
						205, 205));
				authService.getChangePasswordAuthCode("android", user.getPhone(), OnResult.on(this, new OnResult.Success<AuthCodeResponse>() {
                    @Override
                    public void success(AuthCodeResponse authCodeResponse, Response response) {
                        // The token is stored only when the reply has no error and a non-empty
                        // stoken. An errorless reply with an empty stoken leaves the token
                        // unchanged and the countdown running.
                        if (null == authCodeResponse.error) {
                            if (!TextUtils.isEmpty(authCodeResponse.getStoken())) {
                                token = authCodeResponse.getStoken();
                                ToastUtil.showToast(SafetyVerificationActivity.this, "校验码已经发送到您的手机，10分钟内有效", false);
                            }
                        } else {
                            timer.cancel();
                            safetyVerificationGetAuthCode.setText("获取验证码");
                            safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));

                            // An invalid session goes through ErrorUtil.tokenOut and also posts a
                            // TOKEN_OUT event on the bus. Any other error just shows the server's
                            // message.
                            if ("SESSIONINVALID".equals(authCodeResponse.error.name)) {
                                ErrorUtil.tokenOut(authCodeResponse.error, SafetyVerificationActivity.this, sessionService);
                                bus.post(new ObjectEvent("TOKEN_OUT", null));
                            } else {
                                ToastUtil.showToast(SafetyVerificationActivity.this, authCodeResponse.error.msg, false);
                            }
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        timer.cancel();
                        safetyVerificationGetAuthCode.setText("获取验证码");
                        safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));

                        Toast.makeText(SafetyVerificationActivity.this, "网络连接异常",
                                Toast.LENGTH_LONG).show();
                    }
                }));
			}

			break;
		case R.id.safety_verification_next:
			String authCode = safetyVerificationAuthCode.getText().toString()
					.trim();
			// After trim, blank or whitespace-only input counts as empty.
			if (authCode == null || "".equals(authCode)) {
				ToastUtil.showToast(SafetyVerificationActivity.this, "请输入验证码", false);
				break;
			} else {
				// A typed code is not sent until a get-code request has succeeded, because it has
				// no token to pair with.
				if (TextUtils.isEmpty(token)) {
					ToastUtil.showToast(SafetyVerificationActivity.this, "请获取验证码", false);
					break;
				}
				if (NetWorkUtil.isNetOn(this)) {
					authService.verifyAuthCode("android", user.getPhone(), token,
							authCode, OnResult.on(this, new OnResult.Success<VerifyAuthCodeResponse>() {
						@Override
						public void success(VerifyAuthCodeResponse verifyAuthCodeResponse, Response response) {
							if (null == verifyAuthCodeResponse.error) {
								// An errorless reply with an empty stoken is treated as a wrong
								// code.
								if (!TextUtils.isEmpty(verifyAuthCodeResponse.getStoken())) {
									Intent intent = new Intent();
									// A reply showing a verified bank card routes to ID-card
									// verification, carrying the card holder's ID number and name.
									// Otherwise it goes straight to password reset.
									if (verifyAuthCodeResponse.getPayment()
											.isHas_payment()) {
										// 已验证银行卡，转到身份证验证
										intent.setClass(
												SafetyVerificationActivity.this,
												VerifyIdCardActivity.class);
										intent.putExtra(
												"ID_CARD_NUM",
												verifyAuthCodeResponse
														.getPayment()
														.getIdcard_number());
										intent.putExtra(
												"ID_CARD_NAME",
												verifyAuthCodeResponse
														.getPayment()
														.getIdcard_name());
									} else {
										// 银行卡未验证，直接跳转到登录密码设置页面
										intent.setClass(
												SafetyVerificationActivity.this,
												LoginPasswordResetActivity.class);
									}
									// Both destinations receive the verification reply's token
									// under TOKEN. finish then removes this screen, so pressing
									// back does not return to it.
									intent.putExtra("TOKEN",
                                            verifyAuthCodeResponse.getStoken());
									startActivity(intent);
									finish();
								} else {
									ToastUtil.showToast(SafetyVerificationActivity.this, "请输入正确的验证码", false);
								}
							} else {
								// On this path an invalid session calls tokenOut only; no bus
								// event is posted.
								if ("SESSIONINVALID".equals(verifyAuthCodeResponse.error.name)){
									ErrorUtil.tokenOut(verifyAuthCodeResponse.error, SafetyVerificationActivity.this, sessionService);
								} else {
									ToastUtil.showToast(SafetyVerificationActivity.this, verifyAuthCodeResponse.error.msg, false);
								}
							}
						}
					}, new OnResult.Failure() {
						@Override
						public void failure(Context context, RetrofitError error) {
							Toast.makeText(SafetyVerificationActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
						}
					}));

				} else {
					Toast.makeText(this, "网络连接异常", Toast.LENGTH_LONG).show();
				}

			}
			break;
		case R.id.safety_verification_clear_auth_code:
			// Clearing the text also fires onTextChanged with empty input, which resets the next
			// button if the field has focus.
			safetyVerificationAuthCode.setText("");
			safetyVerificationClearAuthCode.setVisibility(View.INVISIBLE);
			break;
		case R.id.back:
			// 返回
			if (imm != null) {
				// The keyboard is hidden only when the input method is active and some view has
				// focus, because the window token comes from the focused view.
				if (imm.isActive() && getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), 0);
				}
			}
			finish();
			break;
		}
	}

	private User user;

	/**
	 * Token from the last successful get-code reply. The next button refuses to send until it is
	 * non-empty.
	 */
	private String token;

	private boolean canClick;

	/**
	 * Runs 46000 ms with 1000 ms ticks. The first tick, just under 46000 ms left, shows 45 after
	 * integer division, and the number falls by about one each second until onFinish restores the
	 * default label.
	 */
	private CountDownTimer timer = new CountDownTimer(46000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			safetyVerificationGetAuthCode.setText("重新获取("
					+ millisUntilFinished / 1000 + ")");
		}

		@Override
		public void onFinish() {
			safetyVerificationGetAuthCode.setText("获取验证码");
			safetyVerificationGetAuthCode
					.setBackgroundColor(Color.rgb(255, 188, 0));
		}
	};
	private int authCodeInputType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safety_verification_activity);
		ButterKnife.inject(this);
		// Dependency injection fills authService and sessionService, which initData uses straight
		// away.
		App.cmpt(this).inject(this);
		initData();
	}
	
	

	private void initData() {
		current_activity_name.setText("安全验证");
		user = sessionService.getUser();
		String phone = user.getPhone();
		// Keeps the first three digits and everything from index 7 on. Example: 12345678901
		// becomes 123****8901.
		String mask_phone = phone.substring(0, 3) + "****"
				+ phone.substring(7);
		safetyVerificationPhone.setText(mask_phone);
		// The field is display only. Requests use user.getPhone(), not this masked text.
		safetyVerificationPhone.setEnabled(false);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Records the code field's input type as the layout set it.
		authCodeInputType = safetyVerificationAuthCode.getInputType();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page start and end calls are paired with onResume and onPause, so the analytics
		// agent measures time on this screen.
		MobclickAgent.onPageStart("SafetyVerificationActivity");
		MobclickAgent.onResume(SafetyVerificationActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent
				.onPageEnd("SafetyVerificationActivity");
		MobclickAgent.onPause(SafetyVerificationActivity.this);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onTick and onFinish from writing to the label after the activity is
		// destroyed.
		timer.cancel();
		super.onDestroy();
	}
}

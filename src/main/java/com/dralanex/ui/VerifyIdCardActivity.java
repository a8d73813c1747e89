/*
 * Asks the user to enter an identity card number and checks it against the number passed in the
 * launching intent. On a match it opens LoginPasswordResetActivity with the same token and closes
 * itself. initData fills and locks the name field from the intent, onTextChanged toggles the clear
 * icon and next-step styling while typing, and click handles back, clear and next step.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.dralanex.app.App;
import com.dralanex.service.AuthService;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class VerifyIdCardActivity extends BaseActivity {
	
	@InjectView(R.id.current_activity_name) TextView current_activity_name;
	@InjectView(R.id.verify_idcard_name) EditText verifyIdcardName;
	@InjectView(R.id.verify_idcard_card_num) EditText verifyIdcardCardNum;
	@InjectView(R.id.verify_idcard_clear_card_num) ImageView verifyIdcardClearCardNum;
	@InjectView(R.id.verify_idcard_next_step) Button verifyIdcardNextStep;
	@InjectView(R.id.verify_idcard_layout) View verifyIdcardLayout;
	
	private String name;
	private String idcard_num;
	private String token;
	
	
	@Inject AuthService authService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_idcard_activity);
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		initData();
	}



	private void initData() {
		current_activity_name.setText("身份验证");
		Intent intent = getIntent();
		idcard_num = intent.getStringExtra("ID_CARD_NUM");
		token = intent.getStringExtra("TOKEN");
		name = intent.getStringExtra("ID_CARD_NAME");
		verifyIdcardName.setText(name);
		// The name is shown read-only, so only the card number can be edited.
		verifyIdcardName.setEnabled(false);
		
		
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		idCardInputType = verifyIdcardCardNum.getInputType();
	}


	@OnTextChanged(R.id.verify_idcard_card_num)
	void onTextChanged(CharSequence s, int start, int before, int count) {
		// Styling changes only while the card field has focus; text changes made while it is
		// unfocused leave the clear icon and button background as they were.
		if (s.length() > 0) {
			if (verifyIdcardCardNum.hasFocus()) {
				verifyIdcardClearCardNum.setVisibility(View.VISIBLE);
				verifyIdcardNextStep
						.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
			}
		} else {
			if (verifyIdcardCardNum.hasFocus()) {
				verifyIdcardClearCardNum.setVisibility(View.INVISIBLE);
				verifyIdcardNextStep
						.setBackgroundResource(R.drawable.un_clickable_button_bg);
			}
		}
	}
	
	@OnClick({R.id.back,R.id.verify_idcard_next_step,R.id.verify_idcard_clear_card_num})
		void click(View view) {
			switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.verify_idcard_clear_card_num:
				// The icon is hidden explicitly because setText("") reaches onTextChanged, which
				// changes nothing unless the field is focused.
				verifyIdcardCardNum.setText("");
				verifyIdcardClearCardNum.setVisibility(View.INVISIBLE);
				
				break;
			case R.id.verify_idcard_next_step:
				String idcard = verifyIdcardCardNum.getText().toString().trim();
				// An empty or all-blank entry is ignored without a message.
				if (!"".equals(idcard)) {
					// The comparison is exact and case-sensitive after trimming; if the intent had
					// no ID_CARD_NUM, equals is false and the toast shows.
					if (idcard.equals(idcard_num)) {
						Intent intent = new Intent();
						intent.setClass(this, LoginPasswordResetActivity.class);
						intent.putExtra("TOKEN", token);
						startActivity(intent);
						// finish after startActivity removes this screen, so going back from the
						// reset screen skips it.
						finish();
					} else {
						ToastUtil.showToast(this, "请输入已验证的身份证号", false);
					}
				}
				
				break;
			default:
				break;
			}

		}
	
	InputMethodManager imm;

	private int idCardInputType;

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are paired in onResume and onPause under the same page name.
		MobclickAgent.onPageStart("VerifyIdCardActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("VerifyIdCardActivity");
		MobclickAgent.onPause(this);
	}
}

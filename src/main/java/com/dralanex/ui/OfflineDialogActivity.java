/*
 * Tells the user that the account was signed in on another device and forces a new login. On
 * creation it shows a dialog-style window without a title or background, builds the message from
 * the login-time and device-name extras, and at once overwrites the stored session. Pressing the
 * button only closes the dialog when it is the sole activity in its task. Otherwise it opens the
 * login screen and posts OFFLINE on the bus. The back key is swallowed, and an
 * OFFLINEACTIVITY_IS_SHOW bus event closes the dialog after setting a flag on the application.
 */
package com.dralanex.ui;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.RuiApplication;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.service.SessionService;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class OfflineDialogActivity extends BaseActivity {

	@Inject
	SessionService sessionService;

	@InjectView(R.id.offline_reason)
	TextView offline_reason;

	@InjectView(R.id.offline_dialog_button)
	TextView offline_dialog_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.offline_dialog);
		// A BitmapDrawable with no bitmap draws nothing, so the default window background is
		// replaced and only the layout itself shows.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		this.initData();
	}

	private void initData() {
		Intent intent = this.getIntent();
		// A missing extra gives null, which string concatenation renders as the text null in the
		// message.
		String login_time = intent.getStringExtra("LOGIN_TIME");
		String device_name = intent.getStringExtra("DEVICE_NAME");
		offline_reason.setText("您的账号于" + login_time + "在设备" + device_name
				+ "登录。请重新验证登录，若非本人登录，您的登录密码可能泄露，请及时更改密码。");
		// The stored token and user are overwritten as soon as the dialog opens, before the user
		// presses anything.
		sessionService.saveTokenAndUser("", null);
	}

	@OnClick(R.id.offline_dialog_button)
	void click(View v) {
		switch (v.getId()) {
		case R.id.offline_dialog_button:
			ActivityManager am = (ActivityManager) getApplication()
					.getApplicationContext().getSystemService(
							Context.ACTIVITY_SERVICE);
			// Only the top task is requested; its numActivities counts the activities in it, so a
			// value of 1 means this dialog is alone and finishing it is enough.
			List<RunningTaskInfo> info = am.getRunningTasks(1);
			int i = info.get(0).numActivities;
			if (i == 1) {
				this.finish();
			} else {
				// With other activities below, login is started first, then OFFLINE is posted for
				// those screens, and only then does the dialog finish.
				Intent intent = new Intent();
				intent.putExtra("FROM_WHERE", "OfflineDialogActivity");
				intent.setClass(OfflineDialogActivity.this,
						LoginActivity.class);
				startActivity(intent);
				bus.post(new ObjectEvent("OFFLINE", null));
				this.finish();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming back keeps the dialog on screen until its button is used.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OfflineDialogActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OfflineDialogActivity"); 
		MobclickAgent.onPause(this);
	}
	
	@Subscribe
	public void getEventBus(ObjectEvent object){
		String str = object.getStr();
		Object obj = object.getObj();
		// Any other event string leaves the dialog open.
		if ("OFFLINEACTIVITY_IS_SHOW".equals(str)) {
			((RuiApplication) this.getApplication()).setIsOfflineByOtherDialogShow(true); 
			OfflineDialogActivity.this.finish();
		}
	}
}

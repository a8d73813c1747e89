/*
 * Shows a rewards menu with two entries. Each opens the cash reward screen or the interest coupon
 * screen when a session token exists, and the login screen otherwise. The session service arrives
 * through the app component's injection in onCreate, which must run before any click reads the
 * token.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.service.SessionService;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class MyAwardActivity extends BaseActivity {
	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;
	@InjectView(R.id.back)
	View back;
	/**
	 * Read in onCreate and again on each click, so a token obtained later is seen.
	 */
	String token;
	@Inject
	SessionService sessionService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_award_activity);
		// 绑定布局资源文件
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		current_activity_name.setText("我的奖励");
		token = sessionService.getToken();
	}

	@OnClick({R.id.back, R.id.reward_layout, R.id.coupon_layout })
	void backToLastActivity(View view) {
		int id = view.getId();
		// The token is read afresh here. TextUtils.isEmpty treats null and an empty string alike,
		// so either one sends the user to login.
		token = sessionService.getToken();
		// One intent is made per click. Only its target class differs by branch, and back finishes
		// without using it.
		Intent intent = new Intent();
		switch (id) {
		case R.id.reward_layout:
			// 已登录则进入奖励页，否则去登录
			if (!TextUtils.isEmpty(token)) {
				intent.setClass(MyAwardActivity.this, RepresentCashActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(MyAwardActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.coupon_layout:
			// 已登录则进入加息券页，否则去登录
			if (!TextUtils.isEmpty(token)) {
				intent.setClass(MyAwardActivity.this, RepresentInterestActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(MyAwardActivity.this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start here pairs with page end in onPause under the same name.
		MobclickAgent.onPageStart("MyAwardActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyAwardActivity");
		MobclickAgent.onPause(this);
	}
}

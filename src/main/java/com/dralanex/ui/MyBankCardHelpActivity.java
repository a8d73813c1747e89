/*
 * Help screen reached from the bank card page. onCreate inflates my_bank_card_help, binds views,
 * runs injection and sets the title. click either closes the screen or opens LimitAmountActivity,
 * and onResume and onPause report the page to MobclickAgent under matching names.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

/**
 * 帮助界面，查看、变更限额
 * 
 */
public class MyBankCardHelpActivity extends BaseActivity {

	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_bank_card_help);
		// Binding must follow setContentView so the views exist to be found.
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		initData();
	}

	private void initData() {
		current_activity_name.setText("帮助");
	}

	@OnClick({ 
		// 返回
		R.id.back,
		// 银行卡限额
		R.id.bank_limit, })
	void click(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.bank_limit:
			// An empty intent aimed at the class starts LimitAmountActivity with no extras.
			Intent intent = new Intent();
			intent.setClass(this, LimitAmountActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyBankCardHelpActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyBankCardHelpActivity");
		MobclickAgent.onPause(this);
	}
}

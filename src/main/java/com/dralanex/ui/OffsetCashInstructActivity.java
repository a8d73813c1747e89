/*
 * Shows help text for cash-offset vouchers, with parts of three rules picked out in black through
 * small HTML snippets, and closes when the back view is tapped. The views are bound before any
 * text is set, and page views are reported to the analytics agent in onResume and onPause.
 */
package com.dralanex.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

public class OffsetCashInstructActivity extends BaseActivity {

	@InjectView(R.id.offset_cash_instruct_2)
	TextView offset_cash_instruct_2;
	
	@InjectView(R.id.offset_cash_instruct_)
	TextView offset_cash_instruct_;
	
	@InjectView(R.id.offset_cash_instruct_4)
	TextView offset_cash_instruct_4;
	
	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.offset_cash_instruct_activity);
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		current_activity_name.setText("使用说明");
		// The &nbsp entities indent each paragraph, and the font tag colors the rule text black.
		offset_cash_instruct_2.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp;2.抵现券和加息券<font color='black' >不可同时使用，每次限使用一张抵现券</font>"));
		// Worked example from the text: a 50元 voucher capped at 0.5% of the investment, used on a
		// 5000元 investment, takes effect for 5000 × 0.5% = 25元, so 25元 of its face value goes
		// unused.
		offset_cash_instruct_.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp;如果您有一张面值50元，<font color='black' >单次使用限额为投资金额0.5%的抵现券</font>，您投资5000元，单次使用限额为5000*0.5%=25，生效金额为25元。"));
		offset_cash_instruct_4.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp;4.每张抵现券<font color='black' >仅可使用一次</font>，若单次投资内，抵现金额未全部使用，<font color='black' >剩余金额无法返还</font>再次使用"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OffsetCashInstructActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OffsetCashInstructActivity"); 
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Only finishes the screen; unlike the other screens shown here, it posts no bus event.
	 */
	@OnClick(R.id.back)
	void backToLastActivity(View v) {
		this.finish();
	}
}

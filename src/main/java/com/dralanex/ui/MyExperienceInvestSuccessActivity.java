/*
 * Shows the result of an experience-fund investment: period, amount, returned sum and repayment
 * time, all read from the launching intent. onCreate sets the layout, binds the views and runs
 * component injection before initData fills the labels, because the labels can only be written
 * once the views are bound. Either button posts an event on the shared bus and then closes the
 * screen, so other screens can react. Page start and end are reported to the analytics agent in
 * onResume and onPause.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.MyExperienceInvestResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

public class MyExperienceInvestSuccessActivity extends BaseActivity {
	@InjectView(R.id.back)
	LinearLayout allProjcetsBack;

	@InjectView(R.id.current_activity_name)
	TextView currentActivityName;

	@InjectView(R.id.experience_invest_success_invest_amount)
	TextView experienceInvestSuccessInvestAmount;

	@InjectView(R.id.experience_invest_success_invest_period)
	TextView experienceInvestSuccessInvestPeriod;

	@InjectView(R.id.experience_invest_success_invest_yield)
	TextView experienceInvestSuccessInvestYield;

	@InjectView(R.id.experience_invest_success_invest_pay_back)
	TextView experienceInvestSuccessInvestPayBack;

	@InjectView(R.id.experience_invest_success_button)
	Button experienceInvestSuccessButton;

	/**
	 * Loan period in days from the DAYS_OF_LOAN extra; it is 0 when the extra is absent.
	 */
	private int days_of_loan;
	private MyExperienceInvestResponseBean myExperienceFundResponseBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.experience_invest_success);
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		this.initData();
	}

	private void initData() {
		currentActivityName.setText("投资结果");
		Intent intent = this.getIntent();
		days_of_loan = intent.getIntExtra("DAYS_OF_LOAN", 0);
		// The result bean must be in the intent, because a missing extra gives null and the getter
		// calls below then throw NullPointerException.
		myExperienceFundResponseBean = (MyExperienceInvestResponseBean) intent
				.getSerializableExtra("EXPERIENCE_INVEST_RESULT");

		experienceInvestSuccessInvestPeriod.setText(days_of_loan + "天");
		// Commas are removed from the formatted amount before the 元 suffix is added, while the
		// repay figure on the next line keeps whatever the formatter returns.
		experienceInvestSuccessInvestAmount.setText(DisplayUtil.getAssetTotalAmount(myExperienceFundResponseBean.getMoney()).replace(",", "")+ "元");
		experienceInvestSuccessInvestYield.setText(DisplayUtil.getAssetTotalAmount(myExperienceFundResponseBean.getRepay())+"元");
		experienceInvestSuccessInvestPayBack.setText(myExperienceFundResponseBean.getRepay_time());
	}

	@OnClick({ R.id.back, R.id.experience_invest_success_button })
	void click(View view) {

		// back posts REFRESH_MY_EXPERIENCE, and the result button posts
		// EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN; either way the screen then finishes.
		switch (view.getId()) {
		case R.id.back:
			bus.post(new ObjectEvent("REFRESH_MY_EXPERIENCE", null));
			finish();
			break;
		case R.id.experience_invest_success_button:
			bus.post(new ObjectEvent("EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN",
					null));
			finish();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyExperienceInvestSuccessActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyExperienceInvestSuccessActivity"); 
		MobclickAgent.onPause(this);
	}
}

/*
 * Shows the details of one investment record passed in through the launching Intent. Taps either
 * open its agreement or close the screen. onCreate sets the layout, binds views and injects
 * dependencies before initData fills every text view, because initData writes to views that exist
 * only after binding. The FROM_WHERE extra switches the principal figures between amounts already
 * received and amounts still due. The record stays in a field because the agreement click needs
 * its loan and investment ids. onResume and onPause report page visits to Umeng analytics.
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
import com.dralanex.bean.InvestRecordBean;
import com.dralanex.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class InvestRecordProjectDetailsActivity extends BaseActivity{
	
	private InvestRecordBean investRecord;
	private String from_where;

	@InjectView(R.id.current_activity_name) TextView current_activity_name;
	
	@InjectView(R.id.invest_detail_amount) TextView invest_detail_amount;
	@InjectView(R.id.invest_detail_yield_per_year) TextView invest_detail_yield_per_year;
	@InjectView(R.id.invest_detail_total_income) TextView invest_detail_total_income;
	@InjectView(R.id.invest_detail_period) TextView invest_detail_period;
	@InjectView(R.id.invest_detail_deadline) TextView invest_detail_deadline;
	@InjectView(R.id.invest_detail_repay_type) TextView invest_detail_repay_type;
	@InjectView(R.id.invest_detail_repay_date) TextView invest_detail_repay_date;
	@InjectView(R.id.invest_detail_repay_principal) TextView invest_detail_repay_principal;
	@InjectView(R.id.invest_detail_repay_interest) TextView invest_detail_repay_interest;

	@InjectView(R.id.invest_agreement) View invest_agreement;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.inject must follow setContentView, because the required views are searched
		// in the content set here. If the order were reversed, binding would fail on the first
		// view.
		setContentView(R.layout.investment_record_project_details);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        
        initData();

	}

	private void initData() {
		current_activity_name.setText("项目详情");
		Intent paramFromIntent = this.getIntent();			
		from_where = paramFromIntent.getStringExtra("FROM_WHERE");
		// The record extra is read without a check. If INVEST_DETAIL_INFO is absent, investRecord
		// is null and the first dereference below throws NullPointerException.
		investRecord = (InvestRecordBean) paramFromIntent.getSerializableExtra("INVEST_DETAIL_INFO");
		// Only the exact string INVESTRECORDPAID selects the received principal; any other value,
		// including null, shows the principal still due. Calling equals on the literal keeps a
		// missing extra from throwing.
		if ("INVESTRECORDPAID".equals(from_where))
			invest_detail_amount.setText(DisplayUtil.getAssetTotalAmount(investRecord.getBrief().getBrief_received_principal())+"元");
		else
			invest_detail_amount.setText(DisplayUtil.getAssetTotalAmount(investRecord.getDuein_principal())+"元");			
		// The percent formatter multiplies by 100 and keeps at most two decimals, so a rate of
		// 0.085 shows as 8.5% in a typical locale.
		NumberFormat percentFormat = NumberFormat.getPercentInstance();
		percentFormat.setMaximumFractionDigits(2);
		BigDecimal yield_per_year =new BigDecimal(investRecord.getAnnualized_rate());
		invest_detail_yield_per_year.setText(percentFormat.format(yield_per_year));
		BigDecimal current_interest =new BigDecimal(investRecord.getDuein_interest());
		BigDecimal received_interest = new BigDecimal(investRecord.getBrief().getBrief_received_interest());
		// Total income adds the interest still due to the interest already received, then rounds
		// half up to two places. For example, 10.125 plus 2 gives 12.125, shown as 12.13.
		invest_detail_total_income.setText(""+current_interest.add(received_interest).setScale(2,BigDecimal.ROUND_HALF_UP));
		invest_detail_period.setText(investRecord.getDays() + "天");
		// A dynamic loan has a maturity range, shown as the minimum date, 至, then the maximum
		// date. Otherwise only the minimum maturity date appears. The repay date below follows the
		// same rule.
		if (investRecord.isDynamic_loan())
			invest_detail_deadline.setText(investRecord.getMin_maturity_date() + "至" + investRecord.getMax_maturity_date());
		else
			invest_detail_deadline.setText(investRecord.getMin_maturity_date());
		invest_detail_repay_type.setText(investRecord.getRepay_type_display());
		if (investRecord.isDynamic_loan())
			invest_detail_repay_date.setText(investRecord.getMin_maturity_date() + "至" + investRecord.getMax_maturity_date());
		else
			invest_detail_repay_date.setText(investRecord.getMin_maturity_date());
		// This uses the same FROM_WHERE switch as the amount view above, but adds no 元 suffix.
		if ("INVESTRECORDPAID".equals(from_where))
			invest_detail_repay_principal.setText(DisplayUtil.getAssetTotalAmount(investRecord.getBrief().getBrief_received_principal()));
		else
			invest_detail_repay_principal.setText(DisplayUtil.getAssetTotalAmount(investRecord.getDuein_principal()));
		// This is the same rounded interest total as the total-income view, converted to a double
		// before DisplayUtil formats it.
		invest_detail_repay_interest.setText(DisplayUtil.getAssetTotalAmount(current_interest.add(received_interest).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()));
	}	

	@OnClick({R.id.back, R.id.invest_agreement})
	void backToLastActivity(View view) {
		// Both bound views share this handler, so the view id decides what happens. Back closes
		// the screen. The agreement view opens InvestAgreementActivity with the record's loan and
		// investment ids as LOAN_ID and INVEST_ID.
		switch (view.getId()) {
		case R.id.back: finish(); break;
		case R.id.invest_agreement: 
			Intent intent = new Intent();
			intent.setClass(InvestRecordProjectDetailsActivity.this, InvestAgreementActivity.class);
			intent.putExtra("LOAN_ID", investRecord.getLoan_id());
			intent.putExtra("INVEST_ID", investRecord.getId());
			startActivity(intent);
			break;
		}

	}
	
	@Override
	protected void onResume() {
	  super.onResume();
	  // onPageStart here and onPageEnd in onPause must use the same page name, so the analytics
	  // can pair them into one visit.
	  MobclickAgent.onPageStart("InvestRecordProjectDetailsActivity"); //统计页面
	  MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
	  super.onPause();
	  MobclickAgent.onPageEnd("InvestRecordProjectDetailsActivity");
	  MobclickAgent.onPause(this);
	}	

}

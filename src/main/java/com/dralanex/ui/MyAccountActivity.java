/*
 * Shows an account's asset figures, taken from three serializable intent extras, and offers
 * recharge, withdrawal and two explanatory dialogs. onCreate sets the layout, binds the views,
 * runs the app component's injection and then initData, which fills the text views, builds both
 * dialogs and installs listeners. Any extra may be absent, and then the figures that depend on it
 * stay as the layout gives them. backToLastActivity is the one click handler for five views and
 * relies on the dialogs that initData created. onResume and onPause report page start and end to
 * the analytics agent.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.Account;
import com.dralanex.bean.Asset;
import com.dralanex.bean.RewardBean;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <ul>
 * <li>类名：MyAccountActivity</li>
 * <li>类描述：我的资产</li>
 * </ul>
 */
public class MyAccountActivity extends BaseActivity {
	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;
	@InjectView(R.id.my_account_details_available_money)
	TextView my_account_details_available_money;
	@InjectView(R.id.my_account_details_available_reward)
	TextView my_account_details_available_reward;
	@InjectView(R.id.my_account_details_balance_total)
	TextView my_account_details_balance_total;
	@InjectView(R.id.my_account_details_frozen_money_withdraw)
	TextView my_account_details_frozen_money_withdraw;
	@InjectView(R.id.my_account_details_receivable_interest)
	TextView my_account_details_receivable_interest;
	@InjectView(R.id.my_account_details_receivable_principal)
	TextView my_account_details_receivable_principal;
	@InjectView(R.id.my_properties_charge)
	View my_properties_charge;
	@InjectView(R.id.my_properties_withdraw)
	View my_properties_withdraw;
	@InjectView(R.id.my_properties)
	PullToRefreshScrollView my_properties;
	private float available_money;
	private float available_reward;
	/** 账户余额*/
	private float balance_total;
	private float frozen_money_withdraw;
	private float receivable_interest;
	private float receivable_principal;
	private Dialog frozenFundDialog;
	private TextView frozen_fund_dialog_text;
	private TextView confirm_button;
	/** 可用余额弹框*/
	private Dialog availableMoneyDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before ButterKnife.inject, which finds the annotated views
		// in it, and initData then needs those views.
		setContentView(R.layout.my_account_activity);
		// 绑定布局资源文件
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		initData();
	}

	private void initData() {
		current_activity_name.setText("我的资产");
		Intent intent = getIntent();
		// getSerializableExtra returns null for a missing key, and each later block checks its own
		// bean before using it.
		Account accountBean = (Account) intent.getSerializableExtra("MyAccountBean");
		Asset asset = (Asset) intent.getSerializableExtra("MY_ASSET");
		RewardBean reward = (RewardBean) intent.getSerializableExtra("REWARD");
		LayoutInflater inflater = LayoutInflater.from(this);
		View frozen_fund_dialog = inflater.inflate(R.layout.frozen_fund_dialog, null);
		frozen_fund_dialog_text = (TextView) frozen_fund_dialog.findViewById(R.id.confirm_invest_button);
		frozen_fund_dialog_text.setText("我知道了");
		// Both dialogs are built once here and later only shown or dismissed, so their views and
		// listeners last across repeated clicks.
		frozenFundDialog = DialogUtil.getDialog(this, frozen_fund_dialog);
		/** 可用余额弹框*/
		View available_money_tips_view = inflater.inflate(R.layout.available_money_tips_dialog, null);
		confirm_button = (TextView) available_money_tips_view.findViewById(R.id.confirm_button);
		availableMoneyDialog = DialogUtil.getDialog(this, available_money_tips_view);
		
		if (accountBean != null) {
			// 用户账户中的用户资产余额
			BigDecimal available = new BigDecimal(accountBean.getAvailable());
			// 冻结资金
			@SuppressWarnings("unused")
			BigDecimal frozen = new BigDecimal(accountBean.getFrozen());
			// 可用余额
			my_account_details_receivable_principal.setText(DisplayUtil.getAssetTotalAmount(available.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "元");
			// 冻结资金
			my_account_details_frozen_money_withdraw.setText(DisplayUtil.getAssetTotalAmount(accountBean.getFrozen()) + "元");
		}
		if (asset != null) {
			// 待收本金
			my_account_details_available_money.setText(DisplayUtil.getAssetTotalAmount(asset.getDuein_principal()) + "元");
			// 待收利息
			my_account_details_receivable_interest.setText(DisplayUtil.getAssetTotalAmount(asset.getDuein_interest()) + "元");
		}
		
		// The total needs both account and asset, and stays unset without either one. It adds
		// balance, interest due and principal due, plus the reward amount when a reward exists,
		// then rounds half up to two places. For example, balance 100.25, interest 1.125 and
		// principal 50 give 151.375, shown as 151.38, or 156.38 with a reward of 5. Unlike the
		// other figures, no unit suffix is appended.
		if (accountBean != null) {
			if (asset != null) {
				BigDecimal balance = new BigDecimal(accountBean.getBalance());
				BigDecimal bigAsset = new BigDecimal(asset.getDuein_interest());
				if (reward == null) {
					// 总额
					my_account_details_balance_total.setText(DisplayUtil.getAssetTotalAmount(balance.add(bigAsset.add(new BigDecimal(asset.getDuein_principal())))
							.setScale(2, RoundingMode.HALF_UP).doubleValue()));
				} else {
					// 总额
					my_account_details_balance_total.setText(DisplayUtil.getAssetTotalAmount(balance.add(bigAsset.add(new BigDecimal(asset.getDuein_principal()))).add(new BigDecimal(reward.getAmount()))
							.setScale(2, RoundingMode.HALF_UP).doubleValue()));
				}
			}
		}
		
		if (reward != null) {
			// 可以使用红包
			my_account_details_available_reward.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
		}
		// 下拉刷新
		my_properties.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				if (my_properties.isRefreshing()) {
					// 刷新完之后，滚动界面取消滚动
					my_properties.onRefreshComplete();
				}
			}
		});
		
		frozen_fund_dialog_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭冻结资金弹框
				frozenFundDialog.dismiss();
			}
		});
		
		confirm_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				availableMoneyDialog.dismiss();
			}
		});
	}

	@OnClick({ R.id.back, R.id.my_properties_withdraw, R.id.my_properties_charge, R.id.frozen_money, R.id.available_money_tips })
	void backToLastActivity(View view) {
		// Withdraw and recharge open new screens on top of this one, while back finishes it. The
		// two tip ids show the dialogs built in initData.
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.my_properties_withdraw:// 提现
			Intent withdraw = new Intent();
			withdraw.setClass(this, WithdrawActivity.class);
			startActivity(withdraw);
			break;
		case R.id.my_properties_charge:// 充值
			Intent charge = new Intent();
			charge.setClass(this, RechargeActivity.class);
			startActivity(charge);
			break;
		case R.id.frozen_money:// 冻结资金
			frozenFundDialog.show();
			break;
		case R.id.available_money_tips:// 可用余额提示
			availableMoneyDialog.show();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Dialogs still showing when the activity is destroyed would leak their windows, so both
		// are dismissed first. The null checks cover a destroy that happens before initData ran.
		if (frozenFundDialog != null) {
			frozenFundDialog.dismiss();
		}
		if (availableMoneyDialog != null) {
			availableMoneyDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start here pairs with page end in onPause under the same name.
		MobclickAgent.onPageStart("MyAccountActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyAccountActivity");
		MobclickAgent.onPause(this);
	}
}

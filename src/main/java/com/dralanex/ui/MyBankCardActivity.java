/*
 * Shows the user's bound bank card. After wiring views and services, getDataByNet either starts
 * the loading animation and requests the card with the session token, or, when offline, shows the
 * failure images at once. The request callbacks stop the animation and then do one of three
 * things: fill in the card details, hand an expired session to ErrorUtil.tokenOut, or show the
 * failure images. Tapping the loading layout retries through the same path, and MobclickAgent is
 * told about page views and time.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.Account;
import com.dralanex.bean.BankCardBean;
import com.dralanex.bean.MyBankCardResultBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MsgService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的银行卡界面
 *
 */
public class MyBankCardActivity extends BaseActivity {

	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;
	@InjectView(R.id.right_text_button)
	TextView ticket_instruction;
	@InjectView(R.id.my_bank_card_activity_card_name)
	TextView my_bank_card_activity_card_name;// 银行卡名称
	@InjectView(R.id.my_bank_card_activity_card_desc)
	TextView my_bank_card_activity_card_desc;// 银行卡描述
	@InjectView(R.id.my_bank_card_quick_pay_pic)
	ImageView my_bank_card_quick_pay_pic;// 快标志
	@InjectView(R.id.my_bank_card_pic)
	ImageView my_bank_card_pic;// 银行卡图片

	@InjectView(R.id.my_bank_card_layout)
	View my_bank_card_layout;
	@InjectView(R.id.loading_data_progress_layout)
	View loading_data_progress_layout;
	@InjectView(R.id.loading_data_progress)
	ImageView loading_data_progress;// 加载动画
	@InjectView(R.id.loading_data_progress_text)
	ImageView loading_data_progress_text;// 加载文字

	@Inject
	MyAccountService myAccountService;
	@Inject
	SessionService sessionService;
	@Inject
	MsgService msgService;

	/**
	 * Assigned only once a request starts, so it stays null if the first attempt finds no network;
	 * this is why every stop below checks for null.
	 */
	private AnimationDrawable animationDrawable;
	private String tips_id;

	private String token;// 登录口令
	private SharedPreferences sp;
	private BankCardBean card;
	private Account account;
	private boolean isShowTips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_bank_card_activity);
		// Views are bound only after setContentView has inflated the layout. Services are injected
		// before initData, which reads sessionService.
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);

		initData();
		getDataByNet();// 获取数据
	}

	private void initData() {

		getIntent();
		

		current_activity_name.setText("我的银行卡");
		ticket_instruction.setText("帮助");
		ticket_instruction.setVisibility(View.VISIBLE);

		token = sessionService.getToken();	
	}

	private void getDataByNet() {
		// 获取网络状态
		if (NetWorkUtil.isNetOn(this)) {
			loading_data_progress_layout.setVisibility(View.VISIBLE);
			loading_data_progress.setImageResource(R.drawable.loading_animation);
			loading_data_progress_text.setImageResource(R.mipmap.loading_text);
			// The cast holds only while loading_animation is an animation drawable. The drawable
			// is read again each time because setImageResource replaces it.
			animationDrawable = (AnimationDrawable) loading_data_progress
					.getDrawable();
			animationDrawable.start();
			getCardInfo();

		} else {

			// On the offline path the loading layout keeps whatever visibility it had, and the
			// failure images invite a tap that calls getDataByNet again.
			if (animationDrawable != null && animationDrawable.isRunning()) {
				animationDrawable.stop();
			}

			loading_data_progress
					.setImageResource(R.mipmap.loading_failure_pic);
			loading_data_progress_text
					.setImageResource(R.mipmap.loading_failure_text);
		}
	}

	/**
	 * 获取银行卡数据
	 */
	private void getCardInfo() {
		// Reads the token again on each request, so a retry uses the current session rather than
		// the value cached in initData.
		token = sessionService.getToken();
		myAccountService.getBankCardInfo("android", token,
				OnResult.on(this, new OnResult.Success<MyBankCardResultBean>() {
					@Override
					public void success(MyBankCardResultBean myBankCardResultBean, Response response) {
						// The animation is stopped first in every success outcome, before the
						// result is inspected.
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}
						if (myBankCardResultBean.error == null) {
							my_bank_card_layout.setVisibility(View.VISIBLE);
							loading_data_progress_layout
									.setVisibility(View.GONE);
							card = myBankCardResultBean.getCard();
							account = myBankCardResultBean.getAccount();
							// With no card the card layout still shows, but the name, picture and
							// description are left unchanged.
							if (card != null) {
								my_bank_card_activity_card_name.setText(card
										.getBankname());
								my_bank_card_pic.setImageResource(DisplayUtil
										.getBankPic(card.getBankname()));
								String	bank_no = card.getCardno();
								// Keeps the last four characters: a card number of
								// 6222021234567890 gives 7890, shown as 尾号7890, four spaces, then
								// 储蓄卡.
								String bank_card_last_four_num = bank_no.substring(bank_no.length()-4);
								my_bank_card_activity_card_desc.setText("尾号"+bank_card_last_four_num 
										+ "    " + "储蓄卡");
							}
						} else {
							// An error named SESSIONINVALID goes to ErrorUtil.tokenOut with this
							// activity and the session service. Any other error hides the card and
							// shows the failure images in the tappable loading layout.
							if("SESSIONINVALID".equals(myBankCardResultBean.error.name)){
								ErrorUtil.tokenOut(myBankCardResultBean.error,MyBankCardActivity.this,sessionService);
							}else{
								my_bank_card_layout.setVisibility(View.GONE);
								loading_data_progress_layout.setVisibility(View.VISIBLE);
									
									if (animationDrawable != null
											&& animationDrawable.isRunning()) {
										animationDrawable.stop();
									}
									loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
									loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
								
							}
						}
					}
				}, new OnResult.Failure() {

					@Override
					public void failure(Context context,
							RetrofitError err) {
						// Only the images change here, so the retry tap works because getDataByNet
						// already made the loading layout visible and only success paths hide it.
						if (animationDrawable != null
								&& animationDrawable.isRunning()) {
							animationDrawable.stop();
						}

						loading_data_progress
								.setImageResource(R.mipmap.loading_failure_pic);
						loading_data_progress_text
								.setImageResource(R.mipmap.loading_failure_text);
					}
				}));
	}

	@OnClick({
			// 顶部返回
			R.id.back,
			// 帮助
			R.id.right_text_button,
			// 重新加载
			R.id.loading_data_progress_layout,
			// 变更银行卡
			R.id.my_bank_card_change_card, })
	
	void click(View view) {
		// The intent is used only by the help and change-card cases.
		final Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.back:
			// 退回
			this.finish();
			break;
		case R.id.right_text_button:
			intent.setClass(this, MyBankCardHelpActivity.class);
			startActivity(intent);
			break;

		case R.id.loading_data_progress_layout:
			getDataByNet();
			break;
		case R.id.my_bank_card_change_card:
			intent.setClass(this, ChangeBankCardTipsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Start and end are paired by the same page name, so onPause must pass the string used
		// here.
		MobclickAgent.onPageStart("MyBankCardActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyBankCardActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}

/*
 * Shows a modal payment-password dialog for an investment, then reports the outcome by posting
 * ObjectEvents on the bus inherited from BaseActivity and finishing. onCreate binds the views,
 * injects the session service and calls initData. initData reads the invest extras, starts a
 * countdown from the remaining pay time and fills in the tips that match the payment mode. The
 * click handler then posts the entered password, posts a cancel event shaped by the caller, the
 * payment mode and the countdown state, or opens security verification. Back is swallowed, so it
 * does not dismiss the dialog.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.InvestExtraInfoBean;
import com.dralanex.bean.NewsInvestEvent;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.service.SessionService;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 输入支付密码弹窗
 */
public class ConfirmInvestDialogActivity extends BaseActivity {

	private double investAmount;
	// 支付密码
	@InjectView(R.id.recharge_password)
	EditText rechargePassword;

	@InjectView(R.id.invest_amount_to_show)
	TextView invest_amount_to_show;

	// 取消
	@InjectView(R.id.cancel_invest_button)
	TextView cancelInvestButton;
	// 确认
	@InjectView(R.id.confirm_invest_button)
	TextView confirmInvestButton;

	private String bank_name;
	@InjectView(R.id.confirm_invest_pay_dialog_tips_layout)
	View confirm_invest_pay_dialog_tips_layout;

	@InjectView(R.id.confirm_invest_pay_dialog_tips1)
	TextView confirm_invest_pay_dialog_tips1;
	@InjectView(R.id.confirm_invest_pay_dialog_tips2)
	TextView confirm_invest_pay_dialog_tips2;
	@InjectView(R.id.deduct_pay_tips)
	TextView deduct_pay_tips;
	private InvestExtraInfoBean investExtraInfoBean;
	/**
	 * Caller tag from the FROM_WHERE extra; the value "NewsFrag" selects the *_NEWS event codes
	 * for cancel and forgot-password.
	 */
	private String from_where;
	
	
	/*
	 * 投资能否续投
	 */
	private boolean investContinue;

	CountDownTimer countDownTimer;
	/**
	 * Set by the countdown's onFinish. When it is true, cancelling a non-DEDUCT payment posts
	 * COUNT_DOWN_TIME_FINISH instead of a cancel event.
	 */
	private boolean countDownFinish;
	
	private InputMethodManager imm; 
	
	private Long  invest_time_remain_for_pay;
	
	
	/**
	 * Read from the bean. "NORMAL" shows the unpaid and reward tips, and any other value shows the
	 * recharge tip. "DEDUCT" also makes cancel and forgot-password skip the countdown branch.
	 */
	private String payment_mode;
	

	@Inject
	SessionService sessionService;
	
	private String token;
	



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_invest_pay_dialog);
		// Views must be bound before initData touches them, and injection must set sessionService
		// before initData reads the token.
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		initData();
	}

	private void initData() {
		
		
		Intent intent = this.getIntent();
		 token = sessionService.getToken();
		
		from_where = intent.getStringExtra("FROM_WHERE");
		// The bean is dereferenced right away for the countdown and the amount, so the launching
		// Intent must carry it.
		investExtraInfoBean  = (InvestExtraInfoBean) intent.getSerializableExtra("InvestExtraInfoBean");
		countDownFinish = false;
		// The remaining pay time is treated as seconds and scaled to milliseconds, with one tick
		// per second. For example, 90 gives a 90000 ms timer whose onFinish sets countDownFinish.
		countDownTimer = new CountDownTimer(new BigDecimal(investExtraInfoBean.getInvest_time_remain_for_pay().longValue()).multiply(new BigDecimal(1000)).longValue(),1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
			}
			
			@Override
			public void onFinish() {
				countDownFinish=true;
			}
		};
		countDownTimer.start();
		
		rechargePassword.requestFocus();
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// A one-shot Timer asks for the soft keyboard 500 ms later, then cancels itself inside run
		// so its background thread ends.
		final Timer timer=new Timer();  
		timer.schedule(new TimerTask() {  
		           @Override  
		           public void run() {  
		        	   imm.showSoftInput(rechargePassword, 0);  
		        	   timer.cancel();
		           }  
		       }, 500);  
		
		
		 
		 bank_name = intent.getStringExtra("BANK_NAME");
		 investContinue = intent.getBooleanExtra("InvestContinue", false);
		 // Shows amount_paid formatted by DisplayUtil rather than the raw double.
		 invest_amount_to_show.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getAmount_paid().doubleValue()));
	
		 if(investExtraInfoBean!=null){
			 payment_mode = investExtraInfoBean.getPayment_mode();
			 if("NORMAL".equals(payment_mode)){
				// Tips appear only when the loan has no uninvested amount left; otherwise the
				// whole tips layout is hidden.
				if(investExtraInfoBean.getLoan_uninvest_amount().doubleValue() == 0){
					 confirm_invest_pay_dialog_tips_layout.setVisibility(View.VISIBLE);
					 if(investExtraInfoBean.getUnfinish_invest_count() > 0){
						 // The unpaid count is cast to int and wrapped in a coloured font tag. For
						 // example, 3 renders as "3 people have not paid", with the 3 highlighted.
						 String tips1 = "还有<font color='#FF6E46'>"+(int) (investExtraInfoBean.getUnfinish_invest_count().doubleValue()) +"</font>人未付款";
						 confirm_invest_pay_dialog_tips1.setText(Html.fromHtml(tips1));
						 confirm_invest_pay_dialog_tips1.setVisibility(View.VISIBLE);
					 }else{
						 confirm_invest_pay_dialog_tips1.setVisibility(View.GONE);
					 }
					 
					 // With no reward, the whole layout is hidden, even if tips1 was just made
					 // visible. With a reward, the wording switches to the congratulatory version
					 // when the unpaid count is zero.
					 if(investExtraInfoBean.getLast_invest_over_reward() > 0){
						 String tips2 = "最后完成付款才可获得<font color='#FF6E46'>"+ investExtraInfoBean.getLast_invest_over_reward() +"元</font>抵现券";
						 if(investExtraInfoBean.getUnfinish_invest_count() == 0){
							 tips2 = "恭喜，完成付款才可获得<font color='#FF6E46'>"+ investExtraInfoBean.getLast_invest_over_reward() +"元</font>抵现券";
						 }
						 
						 confirm_invest_pay_dialog_tips2.setText(Html.fromHtml(tips2));
						 confirm_invest_pay_dialog_tips2.setVisibility(View.VISIBLE);
					 }else{
						 confirm_invest_pay_dialog_tips_layout.setVisibility(View.GONE);
					 }
				}else{
					confirm_invest_pay_dialog_tips_layout.setVisibility(View.GONE);
				}
			 }else{
				 // A mode other than NORMAL shows how much must be recharged through the named
				 // bank and hides the tips layout.
				 deduct_pay_tips.setVisibility(View.VISIBLE);
				 String tips = "需使用"+bank_name+"充值<font color='#FF6E46'>"+
						 DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getRecharge_amount())+"元</font>";
				 deduct_pay_tips.setText(Html.fromHtml(tips));
				 confirm_invest_pay_dialog_tips_layout.setVisibility(View.GONE);
			 }
			 
			invest_time_remain_for_pay = investExtraInfoBean.getInvest_time_remain_for_pay();
		 }
	}

	@OnClick({R.id.invest_dialog_forget_password,R.id.confirm_invest_button, R.id.cancel_invest_button })
	void click(View view) {
		// Dispatches on view id. Each case first ignores fast repeated taps by checking
		// DisplayUtil.isFastDoubleClick.
		switch (view.getId()) {
		case R.id.invest_dialog_forget_password:
			if (!DisplayUtil.isFastDoubleClick()) {
				Intent intent = new Intent();
				intent.setClass(ConfirmInvestDialogActivity.this, SafetyVerifyActivity.class);
				startActivity(intent);
				// Forgot-password opens security verification and, as the dialog then closes, also
				// posts a cancel event without the time-out check. DEDUCT payments send the id
				// (wrapped in a NewsInvestEvent for the news caller), and other payments send the
				// whole bean.
				if("NewsFrag".equals(from_where)){
					ObjectEvent  objectEvent;
					if("DEDUCT".equals(payment_mode)){
						NewsInvestEvent newsInvestEvent = new NewsInvestEvent(payment_mode,"NEWS",investExtraInfoBean.getId());
						objectEvent = new ObjectEvent("CANCEL_INVEST_NO_COUNT_DOWN_NEWS", newsInvestEvent);
					}else{
						 objectEvent = new ObjectEvent("CANCEL_INVEST_HAS_COUNT_DOWN_NEWS", investExtraInfoBean);
					}
					bus.post(objectEvent);
				}else{
					if("DEDUCT".equals(payment_mode)){
						ObjectEvent objectEvent = new ObjectEvent("CANCEL_INVEST_NO_COUNT_DOWN", investExtraInfoBean.getId());
						bus.post(objectEvent);
						finish();
					}else{
						ObjectEvent  objectEvent = new ObjectEvent("CANCEL_INVEST_HAS_COUNT_DOWN", investExtraInfoBean);
						bus.post(objectEvent);
					}
				}
				finish();
			}
			break;
		case R.id.confirm_invest_button:
			if (!DisplayUtil.isFastDoubleClick()) {
				String password = rechargePassword.getText().toString().trim();
				// Empty input gets a prompt. A length outside 6 to 16 gets an error and breaks out
				// without closing; for example, a 5-character password keeps the dialog open.
				if (password == null || "".equals(password)) {
					ToastUtil.showToast(this, "请输入支付密码", false);
				} else {
					if(password.length()<6||password.length()>16){
						ToastUtil.showToast(this, "您输入的支付密码不正确", false);
						break;
					}
					if (password != null && !"".equals(password)) {
						// The dialog checks only the length; it posts the password as the event
						// payload and closes.
						ObjectEvent event = new ObjectEvent("INVEST_PAYPASSWORD", password);
						bus.post(event);
						finish();
					}
				}
			}
			break;
		case R.id.cancel_invest_button:
			if (!DisplayUtil.isFastDoubleClick()) {
						// Cancel picks one of three events for either caller. DEDUCT always sends
						// the id-based cancel, a finished countdown sends COUNT_DOWN_TIME_FINISH
						// with a null payload, and otherwise the bean is sent.
						if ("NewsFrag".equals(from_where)) {
							
							ObjectEvent objectEvent;
							if("DEDUCT".equals(payment_mode)){//代扣的投资记录，无论是否倒计时都不走倒计时投资的逻辑
								NewsInvestEvent newsInvestEvent = new NewsInvestEvent(payment_mode,"NEWS",investExtraInfoBean.getId());
								objectEvent  = new ObjectEvent("CANCEL_INVEST_NO_COUNT_DOWN_NEWS", newsInvestEvent);
							}else{
								if (countDownFinish) {
									objectEvent = new ObjectEvent("COUNT_DOWN_TIME_FINISH", null);
								} else {
									objectEvent = new ObjectEvent("CANCEL_INVEST_HAS_COUNT_DOWN_NEWS", investExtraInfoBean);
								}
							}
							bus.post(objectEvent);
							
						} else {
							
							ObjectEvent objectEvent ;
							
							if("DEDUCT".equals(payment_mode)){//代扣的投资记录，无论是否倒计时都不走倒计时投资的逻辑
								objectEvent  = new ObjectEvent("CANCEL_INVEST_NO_COUNT_DOWN", investExtraInfoBean.getId());
							}else{
								if(countDownFinish){
									objectEvent = new ObjectEvent("COUNT_DOWN_TIME_FINISH",null);
								}else{
									objectEvent = new ObjectEvent("CANCEL_INVEST_HAS_COUNT_DOWN", investExtraInfoBean);
								}
							}
							bus.post(objectEvent);
						}
				this.finish();
			}
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		
	}

	@Override
	protected void onDestroy() {
		 // Stops the countdown so onFinish cannot run after the activity is destroyed.
		 countDownTimer.cancel();
		 super.onDestroy();
	}
	
 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the dialog closes only through its buttons or the
		// time-out event.
		if(keyCode==KeyEvent.KEYCODE_BACK){//屏蔽返回键
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Closes the dialog when an INVEST_COUNT_DOWN_TIME_OUT event is delivered; other codes and the
	 * payload are ignored.
	 */
	@Subscribe
	public void getEventBus(ObjectEvent event) {
		String optCode = event.getStr();
		Object obj = event.getObj();
		if("INVEST_COUNT_DOWN_TIME_OUT".equals(optCode)){
			this.finish();
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page start/end and resume/pause calls are paired across onResume and onPause for
		// analytics tracking.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
	
}

/*
 * Shows a payment-password dialog for a recharge and reports back through the bus. A valid
 * password is posted as RECHARGE_PASSWORD and cancel posts RECHARGE_CANCEL, and both then close
 * the dialog. onCreate binds views and injects dependencies before initData shows the passed
 * amount and raises the keyboard. Forgot-password opens security verification without closing this
 * dialog or posting anything.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dralanex.bean.ObjectEvent;
import com.dralanex.service.InvestService;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 充值输入支付密码弹窗
 */
public class ConfirmRechargeDialogActivity extends BaseActivity {

	@InjectView(R.id.recharge_password)
	EditText recharge_password;
	@InjectView(R.id.invest_amount_to_show)
	TextView invest_amount_to_show;
	@InjectView(R.id.recharge_password_tips)
	TextView recharge_password_tips;
	private String invest_amount;
	private String pay_password;
	
	@Inject
	InvestService investService;
	
	private InputMethodManager imm; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_recharge_dialog);
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		initData();
	}

	private void initData() {
		invest_amount =	getIntent().getStringExtra("INVEST_AMOUNT");
		// The amount text comes already formatted from the caller; when it is null or empty, the
		// layout's default text stays.
		if(invest_amount != null && !"".equals(invest_amount)){
			invest_amount_to_show.setText(invest_amount);
		}
		recharge_password.requestFocus();
		 imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		 final Timer timer=new Timer();  
         // One-shot timer: after 500 ms it asks for the keyboard on the focused field, then
         // cancels itself so its thread ends.
         timer.schedule(new TimerTask() {  
		           @Override  
		           public void run() {  
		        	   imm.showSoftInput(recharge_password, 0);  
		        	   timer.cancel();
		           }  
		       }, 500);  
	}

	@OnClick({R.id.recharge_password_dialog_forget_password, R.id.cancel_invest_button ,R.id.confirm_invest_button })
	void click(View view) {
		switch (view.getId()) {
		case R.id.recharge_password_dialog_forget_password:
			Intent intent = new Intent();
			intent.setClass(this, SafetyVerifyActivity.class);
			startActivity(intent);
			break;
		case R.id.confirm_invest_button:
			// Confirm ignores rapid repeat taps, and when the network is off it shows a toast
			// instead of going on.
			if (!DisplayUtil.isFastDoubleClick()) {
				if(NetWorkUtil.isNetOn(this)){
					pay_password = recharge_password.getText().toString().trim();
					// Empty input shows the inline tip. A length outside 6 to 16 shows a toast and
					// leaves the dialog open. Only a valid length hides the tip, posts the
					// password and finishes.
					if(pay_password == null || "".equals(pay_password)){
						recharge_password_tips.setVisibility(View.VISIBLE);
					}else{
						if(pay_password.length()<6||pay_password.length()>16){
							ToastUtil.showToast(this, "请输入正确的密码", false);
							break;
						}
						recharge_password_tips.setVisibility(View.INVISIBLE);
						ObjectEvent event = new ObjectEvent("RECHARGE_PASSWORD", pay_password);
						bus.post(event);
						this.finish();
					}
				}else{
					ToastUtil.showToast(this, "网络无法连接", false);
				}
				
			}
			break;
		case R.id.cancel_invest_button:
			// Unlike confirm, cancel posts at once without the fast-click check, and its payload
			// is null.
			ObjectEvent event = new ObjectEvent("RECHARGE_CANCEL", null);
			bus.post(event);
			this.finish();
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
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

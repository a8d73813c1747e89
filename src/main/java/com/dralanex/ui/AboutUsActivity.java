/*
 * Shows an about-us screen with a bar that copies an account name to the clipboard and offers to
 * open WeChat. onCreate sets the layout, binds views, then initData builds one reusable two-button
 * dialog and registers this activity as its button listener. click handles the bound back and
 * follow taps, while onClick handles the dialog's buttons, launching WeChat's launcher activity by
 * explicit component. onResume and onPause report page start and end to the analytics agent.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class AboutUsActivity  extends BaseActivity implements View.OnClickListener{


	@InjectView(R.id.current_activity_name)TextView current_activity_name;
	@InjectView(R.id.about_us_1)View about_us_1;
	
	private TextView tipsContent,rightButton,leftButton,title;
	private Dialog followWeChatDialog;
	private View followWeChatTipsView;
	
	private ClipboardManager mClipboardManager;
	
	private ClipData mClipData;
	
	private boolean showMore;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_activity);
		// Must run before initData, which dereferences the injected current_activity_name and
		// about_us_1.
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		
		initData();
		
	}


	private void initData() {
		current_activity_name.setText("关于我们");
		about_us_1.setVisibility(View.VISIBLE);
		// Kept in a field because click reuses it, so click works only after initData has run.
		mClipboardManager = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);  
		
			// The dialog is built once here and shown again on every follow tap rather than
			// rebuilt.
			followWeChatTipsView = LayoutInflater.from(this).inflate(R.layout.common_dialog_with_two_button, null);
			followWeChatDialog = DialogUtil.getDialog(this, followWeChatTipsView);
			tipsContent = (TextView) followWeChatTipsView.findViewById(R.id.dialog_content);
			rightButton = (TextView) followWeChatTipsView.findViewById(R.id.dialog_right_button);
			leftButton = (TextView) followWeChatTipsView.findViewById(R.id.dialog_left_button);
			title = (TextView) followWeChatTipsView.findViewById(R.id.dialog_title);
			title.setText("提示");
			rightButton.setText("进入微信");
			leftButton.setText("取消");
			tipsContent.setText("已将“示例平台”复制到剪切板，搜索后即可关注");
			// Both dialog buttons share this activity's onClick, which tells them apart by view
			// id.
			rightButton.setOnClickListener(this);
			leftButton.setOnClickListener(this);
			
		
	}

	@OnClick({R.id.follow_we_chat_navigator_bar,R.id.back})
	void click(View view){
		switch (view.getId()) {
		case R.id.follow_we_chat_navigator_bar:
			// copy the account name so the user can search for it in WeChat
			mClipData = ClipData.newPlainText("EXPL", "示例平台");  
			mClipboardManager.setPrimaryClip(mClipData);
			followWeChatDialog.show();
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
		// Paired with the onPageEnd call in onPause so each visit is reported as one page view.
		MobclickAgent.onPageStart("AboutUsActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AboutUsActivity");
		MobclickAgent.onPause(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_right_button:
			// If WeChat is missing, startActivity throws, the toast appears and the dialog stays
			// open because dismiss is skipped.
			try {
				Intent intent = new Intent();
				ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				// Needed to open WeChat in its own task instead of on top of this app's back
				// stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(cmp);
				startActivity(intent);
				followWeChatDialog.dismiss();
			} catch (Exception e) {
				ToastUtil.showToast(AboutUsActivity.this,
						"打开微信失败，请确认是否安装微信并手动打开",false);
			}
			break;
			
		case R.id.dialog_left_button:
			followWeChatDialog.dismiss();
			break;

		default:
			break;
		}
		
	}


	
}

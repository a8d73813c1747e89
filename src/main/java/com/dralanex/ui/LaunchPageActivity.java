/*
 * Splash screen that decides after three seconds where the app goes next. On first start it opens
 * the guide. When a logged-in user has a stored gesture password it opens gesture unlock, and
 * otherwise it opens the main index screen. onCreate chooses the destination and posts one delayed
 * message; handler starts that screen and finishes this one. Meanwhile getDataByNet asks the
 * server for the latest version, and if it is newer than the installed one, stores the download
 * URL and change notes in url and content. goHome and goGesture pass these on as extras.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import butterknife.ButterKnife;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.RuiApplication;
import com.dralanex.app.App;
import com.dralanex.bean.User;
import com.dralanex.bean.VersionUpdateBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.SessionService;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LaunchPageActivity extends BaseActivity {

	/**
	 * The "dralanex" private preferences, where each user's gesture password is stored under the
	 * user's uid.
	 */
	SharedPreferences sp;
	
	@Inject
	AuthService authService;
	@Inject
	SessionService sessionService;
	
	public static final String TAG = "LaunchPageActivity";
	private static final int GO_HOME = 1000;
	private static final int GO_GUIDE = 1001;
	private static final int GO_GESTURE = 1002;
	// 是否是首次使用
	private boolean isFirst = false;
	/**
	 * Set only by a successful version check that finds a newer version; null or empty means no
	 * update is offered.
	 */
	private String url;
	private ArrayList<String> content;
	
	private String token;//用户的token
	private User user;//用户的实体
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 已有任务被带到前台时直接结束，不再重复启动
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		setContentView(R.layout.launch_page_activity);
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
		isFirst = ((RuiApplication)getApplication()).isFirstStart();
		
		content = new ArrayList<String>();
		// The request is asynchronous and races the three-second timer. If the reply arrives after
		// navigation, the next screen gets no update extras.
		getDataByNet();// 获取版本信息
		Message msg = new Message();
		if (isFirst) {
			Log.v(TAG,"1=====");
			msg.what = GO_GUIDE;
			handler.sendEmptyMessageDelayed(GO_GUIDE, 3 * 1000);
		} else {
			// 是否需要解锁手势
			Log.v(TAG,"2=====");
			token = sessionService.getToken();// 获取sessionService中的token
			user = sessionService.getUser();//获取sessionService中的user
			// A missing or empty token means no session, so the user goes straight to the index
			// screen.
			if(token == null || "".equals(token)){//为空的时候去主页
				msg.what = GO_HOME;
				handler.sendEmptyMessageDelayed(GO_HOME, 3 * 1000);
			}else{// token 不为空时
				if(user != null){//user不为空时
					// The default "" stands for "no gesture password set", which the next line
					// tests for.
					String gesture_password = sp.getString(user.getUid(),"");//UID为user里面的Uid
					if("".equals(gesture_password)){//手势密码为空，那么去正常的主页
						msg.what = GO_HOME;
						handler.sendEmptyMessageDelayed(GO_HOME, 3 * 1000);
					}else{//手势密码不为空，去手势密码页面
						msg.what = GO_GESTURE;
						handler.sendEmptyMessageDelayed(GO_GESTURE, 3 * 1000);
					}
				}else{//user为空的时候，去主页
					msg.what = GO_HOME;
					handler.sendEmptyMessageDelayed(GO_HOME, 3 * 1000);					
				}
			}
		}
	}

	/**
	 * Each known code starts its screen and then finishes the splash, so back from the next screen
	 * does not return here. Other codes are ignored.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case GO_HOME:
				goHome();
				Log.v(TAG,"5=====");
				LaunchPageActivity.this.finish();
				break;
			case GO_GUIDE:
				goGuide();
				LaunchPageActivity.this.finish();
				break;
			case GO_GESTURE:
				goGesture();
				LaunchPageActivity.this.finish();
				break;
			}
		};
	};

	private void getDataByNet() {
		if(NetWorkUtil.isNetOn(this)){
			// Failures are ignored on purpose: launch continues without update information.
			authService.updateVersion("android", OnResult.on(LaunchPageActivity.this, new OnResult.Success<VersionUpdateBean>() {
				@Override
				public void success(VersionUpdateBean versionUpdateBean, Response response) {
					if(versionUpdateBean.error == null){
						try{
							// The server sends the version code as a string. For example, "12"
							// against an installed 11 stores the update, while "11" does nothing.
							// A non-numeric value throws and is caught, so url stays unset.
							if(Integer.valueOf(versionUpdateBean.getVersion_code()) > getVersionCode()){
								url = versionUpdateBean.getDownload_url();
								content.clear();
								content.addAll(versionUpdateBean.getVersion_content_json());
							}
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}
			}, new OnResult.Failure() {
				@Override
				public void failure(Context context, RetrofitError error) {
				}
			}));
			}
	}

	/**
	 * 跳转到主界面
	 */
	private void goHome() {
		Intent intent = new Intent();
		// The update extras are attached only when the version check found a newer build; the
		// index screen gets no download keys otherwise.
		if(url != null && !"".equals(url)){
			intent.putExtra("DOWN_LOAD_URL", url);
			intent.putExtra("DOWN_LOAD_CONTENT", content);
		}
		intent.setClass(LaunchPageActivity.this, IndexActivity.class);
		startActivity(intent);
	}

	/**
	 * 跳转到引导界面
	 */
	private void goGuide() {
		Intent intent = new Intent();
		intent.setClass(LaunchPageActivity.this, GuideActivity.class);
		startActivity(intent);
	}
	
	// 跳转到解锁手势界面
	private void goGesture() {
		Intent intent = new Intent();
		// Tells the unlock screen it was opened from the launch flow.
		intent.putExtra("FROM_WHERE", "LaunchPageActivity");
		
		if(url != null && !"".equals(url)){
			intent.putExtra("DOWN_LOAD_URL", url);
			intent.putExtra("DOWN_LOAD_CONTENT", content);
		}
		
		intent.setClass(LaunchPageActivity.this, UnlockGestureActivity.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// After the normal finish, System.exit ends the whole process, so a pending delayed
		// message cannot start another screen.
		super.onBackPressed();
		System.exit(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在onPause 之前调用
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 获取当前版本号
	 * @return
	 */
	private int getVersionCode() {
		// Stays 0 if the package lookup fails, and then any positive server version counts as
		// newer.
		int versionCode = 0;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(handler != null){
			// A null token removes every pending message and callback, so navigation cannot fire
			// after the activity is destroyed.
			handler.removeCallbacksAndMessages(null);
		}
	}
}

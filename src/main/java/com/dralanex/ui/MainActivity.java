/*
 * Start screen that, two seconds after creation, opens either the guide or the index screen,
 * chosen by the IS_FIRST preference, and also offers test buttons. onCreate sets the layout, binds
 * views through ButterKnife, gets its services from the app component, then queues the delayed
 * navigation message on the handler. Button clicks go through toLogin, which by view id opens
 * other screens, prints build and device identifiers into textView, or stores the typed phone
 * number and posts message 1. The handler then registers that number as the JPush alias and tag,
 * and mAliasCallback re-queues MSG_SET_ALIAS after 60 seconds on result 6002. The handler's queue
 * is the shared state between these paths; onDestroy empties it.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.service.HomeService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {
	@InjectView(R.id.text)
	TextView textView;
	@InjectView(R.id.toLogin)
	Button toLogin;
	@InjectView(R.id.openDialog)
	Button openDialog;
	@InjectView(R.id.text_)
	ProgressBar text_;
	@InjectView(R.id.edit_query) EditText edit_query;
	/**
	 * Inflated in onCreate and shown inside progressDialog; handler message 3 dismisses that
	 * dialog.
	 */
	private View progressView;
	private Dialog progressDialog;
	@Inject
	LocationManager locationManager;
	private String phone;
	// 延时跳转信号值
	private static final int GO_HOME = 1000;
	private static final int GO_GUIDE = 1001;

	/**
	 * Read with default false, so a first run with no IS_FIRST key stored goes to the guide.
	 */
	private boolean isFirst;
	@Inject
	SessionService sessionService;
	@Inject
	HomeService homeService;
	@Inject
	SharedPreferences sharedPreferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must come after setContentView, because the views are looked up in the inflated layout.
		ButterKnife.inject(this);
		// Must come before the next line: sessionService stays null until the component fills the
		// @Inject fields.
		App.cmpt(this).inject(this);
		textView.setText(sessionService.getToken());
		progressView = LayoutInflater.from(this).inflate(
				R.layout.dialog_content_view, null);
		progressDialog = DialogUtil.getLoginDialog(this, progressView);
		System.out.println("!!!!!!");


		// 读取SharedPreferences中需要的数据
		isFirst = sharedPreferences.getBoolean("IS_FIRST", false);

		// 根据是否首次运行，2秒后发送引导或主界面的消息
		if (!isFirst) {
			Message msg = new Message();
			msg.what = GO_GUIDE;
			// Example: with no IS_FIRST key, isFirst is false, GO_GUIDE (1001) is queued with a
			// 2000 ms delay, and handleMessage then calls goGuide.
			handler.sendEmptyMessageDelayed(GO_GUIDE, 2000);
		} else {

			handler.sendEmptyMessageDelayed(GO_HOME, 2000);
		}

		String errorMsg="00000";
		// Html.fromHtml renders the font tag as an orange span around errorMsg and the br tag as a
		// line break.
		String failure_info="充值金额超过银行卡充值限额"
				+ "<font color='#FF8200'>"+errorMsg+"</font>"
				+ "<br>请重新调整投资金额";
		textView.setText(Html.fromHtml(failure_info));

		// The token replaces the HTML text set just above, so the token is what textView finally
		// shows.
		textView.setText(sessionService.getToken());
		Log.v("TOKEN","TOKEN set="+sharedPreferences.contains("TOKEN"));

	}

	private void goHome() {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, IndexActivity.class);
		startActivity(intent);
	}
	private void goGuide() {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, GuideActivity.class);
		startActivity(intent);
	}

	/**
	 * Created during field initialization on the UI thread, so the handler uses the main looper
	 * and handleMessage runs on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case GO_HOME:
					goHome();
					break;
				case GO_GUIDE:
					goGuide();
					break;
				case 3:
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					break;
				// 发送注册JPUSH
				case MSG_SET_ALIAS:
				case 1:
					Toast.makeText(MainActivity.this, phone, Toast.LENGTH_LONG).show();
					Set<String> tags=new HashSet<String>();
					tags.add(phone);
					if ("13800000000".equals(phone)){
						tags.add("张三");
					}
					// The registration result arrives asynchronously in mAliasCallback.
					JPushInterface.setAliasAndTags(getApplicationContext(), phone,tags, mAliasCallback);
					break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// A null token matches every message, so pending GO_HOME, GO_GUIDE or alias retries cannot
		// start a screen or a registration after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@OnClick({R.id.text_bind_card_fast_recharge,R.id.text_fast_recharge,R.id.open_notification,R.id.login,R.id.register,R.id.toLogin,R.id.openDialog})
	void toLogin(View view){
		switch (view.getId()){
			case R.id.login:
				getDeviceInfo(this);
				break;
			case R.id.register:
				Intent intent3=new Intent();
				intent3.setClass(this,InviteFriendActivity.class);
				startActivity(intent3);
				break;
			case R.id.open_notification:
				// Each value on its own line; getUser_Agent repeats version, brand, model and OS
				// release in one string.
				textView.setText("Version="+getVersion()
						+"\nDevice = " +getDevice()
						+"\nUser_Agent="+getUser_Agent()
						+"\nVendor = " +getVendor()
						+"\nOSVersion = " + getOSVersion()
						+"\nIMEI = " + getIMEI()
						+"\nMAC = " + getWifiMacAddress()
						+"\nANDROID_ID = " + getAndroidID());
				break;
			case R.id.text_fast_recharge:
				// Read here rather than in the handler: sendMessage only queues message 1, and the
				// handler uses the phone field when it runs later on the same thread.
				phone = edit_query.getText().toString();
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
				break;
			case R.id.text_bind_card_fast_recharge:{
				Intent intent6=new Intent();
				intent6.setClass(this,SinaAddCardConfirmActivity.class);
				startActivity(intent6);
				break;
			}


		}
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private int mExtarFlag = 0;

	/**
	 * Code 0 shows a success toast, 6002 schedules a retry, and every other code only shows a
	 * failure toast.
	 */
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
		
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			switch (code) {
			case 0:
				Toast.makeText(MainActivity.this,"tag设置成功"+phone, Toast.LENGTH_LONG).show();
				break;
				case 6002:
					Toast.makeText(MainActivity.this,"tag设置失败", Toast.LENGTH_LONG).show();
					// 延迟 60 秒发送 MSG_SET_ALIAS 消息
					handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, phone), 1000 * 60);
					break;
			default:
				Toast.makeText(MainActivity.this,"tag设置失败===", Toast.LENGTH_LONG).show();
			}
		}
		
	};



	/**
	 * Must stay a compile-time constant because it is used as a case label in handleMessage.
	 */
	public static final int MSG_SET_ALIAS = 2001;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
	/**
	 * Builds a JSON object with mac and device_id. device_id falls back from the telephony device
	 * id to the Wi-Fi MAC, then to ANDROID_ID, each step taken only when the previous value is
	 * null or empty. Any exception, such as a missing system service, is printed and turns the
	 * result into null.
	 */
	public static String getDeviceInfo(Context context) {
		try{
			org.json.JSONObject json = new org.json.JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String device_id = tm.getDeviceId();

			android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE);

			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);

			if( TextUtils.isEmpty(device_id) ){
				device_id = mac;
			}

			if( TextUtils.isEmpty(device_id) ){
				device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);


			return json.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * 获取user-Agent
	 */
	public String getUser_Agent(){
		// Format: "Android;<OS release>;<versionName>;<brand>-<model>".
		String ua="Android" +";"+
				getOSVersion() +";"+ getVersion()+";"+getVendor()+"-"+ getDevice();
		return ua;
	};


	/** 获取设备型号 **/
	public String getDevice() {
		return android.os.Build.MODEL;
	}

	/** 获取设备供应商 **/
	public String getVendor() {

		return android.os.Build.BRAND;
	}

	/** 获取系统版本 **/
	public int getSDKVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/** 获取系统版本 **/
	public String getOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}


	public String getVersion() {
		// "0.0.0" is kept only when the lookup of this app's own package throws
		// NameNotFoundException.
		String version="0.0.0";
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}
	public String getIMEI() {
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId returns null when no device id is available.
		String imei = tm.getDeviceId();
		return imei;
	}

	public String getWifiMacAddress() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiManager.getConnectionInfo();
		return info.getMacAddress();
	}


	public String getAndroidID( ) {
		return Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}




}

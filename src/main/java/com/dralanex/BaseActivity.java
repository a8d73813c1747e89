/*
 * Base screen that ties each activity to shared app services and measures how long the whole app
 * stayed in the background. On create it registers with the shared Otto bus and adds itself to
 * RuiApplication's activity list. On destroy it unregisters from the bus. onStop stores a
 * timestamp when the app has left the foreground. The next onResume turns that timestamp into an
 * elapsed period. If the period exceeds Constant.MAX_TIMEOUT, it broadcasts
 * "timeOutOnBackgroundForAPP", the action RuiApplication registers a receiver for.
 */
package com.dralanex;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.dralanex.util.Constant;
import com.dralanex.util.EventBus;
import com.squareup.otto.Bus;

import java.util.List;

public abstract class BaseActivity extends BaseFragmentActivity {

	protected Bus bus;

	/**
	 * Wall-clock milliseconds taken in onStop when the app was found not to be in the foreground;
	 * read only while isActive is false.
	 */
	private long last;

	/**
	 * Starts true, so the first onResume after creation measures nothing.
	 */
	private boolean isActive = true;

	/**
	 * Milliseconds spent in the background, kept in a field so sendTimeOutBroadcast can attach it.
	 */
	private long period;

	private RuiApplication application;

	private boolean isActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 每个页面初始化时都设置状态为false，表示没有在个人中心界面
		((RuiApplication) getApplication()).setIsShowAccountOrSetting(false);

		// Subclasses post and receive through this shared instance; it must be registered before
		// any subscriber methods can fire.
		bus = EventBus.getInstance();
		bus.register(this);

		RuiApplication.getInstance().addActivity(this);

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
		// Only an instance that saw the app leave the foreground measures. Example: stopped at
		// 1,000 ms and resumed at 401,000 ms gives a period of 400,000 ms, broadcast only if above
		// MAX_TIMEOUT. isActive is reset either way, so one background stay triggers at most one
		// broadcast.
		if (!isActive) {
			period = System.currentTimeMillis() - last;
			if (period > Constant.MAX_TIMEOUT) {
				sendTimeOutBroadcast();
			}
			isActive = true;
		}
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The check is on the whole process, not on this activity, so a stop while the app process
		// is still in the foreground takes no timestamp.
		if (!isAppOnForeground()) {
			last = System.currentTimeMillis();
			isActive = false;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	private void sendTimeOutBroadcast() {
		Intent intent = new Intent();
		intent.setAction("timeOutOnBackgroundForAPP");
		// The elapsed background time in milliseconds travels with the broadcast as the "PERIOD"
		// extra.
		intent.putExtra("PERIOD", period);
		sendBroadcast(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate; leaving it out would keep the destroyed
		// activity subscribed on the shared bus.
		bus.unregister(this);
	}

	/**
	 * Returns true only when a running process named after this package reports
	 * IMPORTANCE_FOREGROUND; a null process list counts as not foreground.
	 */
	public boolean isAppOnForeground() {
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

}

/*
 * Application object that sets up process-wide services and holds state shared by every screen.
 * onCreate registers the background-timeout receiver, builds the Dagger component and injects
 * sessionService. It then starts the crash handler, JPush and the image loader, and records
 * whether this is the first launch. Each BaseActivity adds itself to mActivityList, which
 * removeAcitivty and exitApp use to close screens. handleUserBackToForegroundWithTimeOut uses the
 * logged-in user and their stored gesture password to decide whether to open
 * UnlockGestureActivity. Flags such as isShowAccountOrSetting and isOfflineByOtherDialogShow are
 * plain fields that other screens read and write.
 */
package com.dralanex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dralanex.app.AppCmpt;
import com.dralanex.app.AppModule;
import com.dralanex.app.DaggerAppCmpt;
import com.dralanex.bean.LoginBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.receiver.LockScreenReceiver;
import com.dralanex.service.SessionService;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.UnlockGestureActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 应用入口
 */
public class RuiApplication extends Application {
	public static final String TAG = "RuiApplication";

	/**
	 * Set in onCreate; getInstance returns null before that point.
	 */
	private static RuiApplication instance;
	private AppCmpt component;
	@Inject
	SessionService sessionService;
	private User user;
	/**
	 * Activities are appended in creation order by BaseActivity.onCreate and removed only by
	 * removeAcitivty, so finished activities can linger here until that method prunes them.
	 */
	private List<Activity> mActivityList = new ArrayList<Activity>();

	private LoginBean loginBean;

	// 判断用户是否被自动锁定了
	private boolean isLocked;
	ImageLoaderConfiguration config;

	// 判断程序是否是启动后的第一次进入
	private boolean isFirstStart;

	private boolean isOfflineByOtherDialogShow = false;

	// 用于判断用户是否位于账户或设置界面
	private boolean isShowAccountOrSetting = false;

	private LockScreenReceiver receiver;

	private IntentFilter filter;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so that anything below, and any activity created later, can reach the
		// application through getInstance.
		instance = this;
		// 注册进入后台超过特定时间广播
		registerAppTimeOutBroadcast();

		// The component has to exist before inject runs. Injection fills sessionService through
		// RuiApplication_MembersInjector, and handleUserBackToForegroundWithTimeOut depends on
		// that field.
		component = DaggerAppCmpt.builder().appModule(new AppModule(this))
				.build();
		component().inject(this);

		// 获取实例对象
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 初始化捕获异常信息
		crashHandler.init(getApplicationContext());

		JPushInterface.setDebugMode(true);
		// 初始化JPush
		JPushInterface.init(this);
		JPushInterface.resumePush(this);
		this.loginBean = new LoginBean();
		// Memory cache limit is 2*1024*1024 = 2,097,152 bytes and disk cache is 50*1024*1024 =
		// 52,428,800 bytes. LIFO order serves the most recently requested images first. The
		// downloader uses a 5,000 ms connect timeout and a 30,000 ms read timeout.
		this.config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCacheExtraOptions(1200, 800)// 保存图片的最大宽高
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.imageDownloader(
						new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000)) // connectTimeout
				.writeDebugLogs().build();
		// ImageLoader must be initialised with this configuration before any screen asks it to
		// load an image.
		ImageLoader.getInstance().init(this.config);

		// 判断程序是不是第一次启动
		isFirstStartApp();

		// init crash report by bugly
		CrashReport.initCrashReport(getApplicationContext(), "", false);
	}

	/***
	 * 添加到列表
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		// Duplicates are not checked; adding the same activity twice lists it twice.
		mActivityList.add(activity);
	}

	/**
	 * 从列表中移除已关闭的Activity，若首页之外还有Activity，将之全部关闭掉
	 */
	public void removeAcitivty() {
		// 将已关闭的Activity从List中移除
		for (int i = mActivityList.size() - 1; i >= 0; i--) {
			// The loop walks from the end so that removing an entry does not shift indices that
			// are still to be visited.
			if (mActivityList.get(i).isFinishing()) { // isFinishing() 得到Activity
														// 是否已经关闭掉（finish）
				mActivityList.remove(mActivityList.get(i));
			}
		}
		// 若首页没被关闭，将其他Activity全部关闭掉
		if (mActivityList.size() > 1) {
			for (int i = 1; i < mActivityList.size(); i++) {
				mActivityList.get(i).finish();
			}
			// 更新当前Activity的内容，目前设计为Bus主动下发重新渲染界面的事件
			IndexActivity indexActivity = (IndexActivity) mActivityList.get(0);
			indexActivity.bus.post(new ObjectEvent(
					"RELOAD_ON_CURRENT_ACTIVITY", null));
		}

	}

	/***
	 * 遍历列表中所有的Activity，全部关闭掉
	 */
	public void exitApp() {
		// Finishes every listed activity but leaves the list itself unchanged.
		for (int i = mActivityList.size() - 1; i >= 0; i--) {
			if (mActivityList.get(i) != null) {
				mActivityList.get(i).finish();
			}
		}
	}

	public static RuiApplication getInstance() {
		return instance;
	}

	/***
	 * 注册进入后台超时的监听广播
	 */
	private void registerAppTimeOutBroadcast() {
		// The receiver is kept in a field so that onTerminate can unregister the same instance.
		receiver = new LockScreenReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("timeOutOnBackgroundForAPP");
		registerReceiver(receiver, filter);
	}

	/***
	 * 以空的过滤器注册广播接收器
	 */
	private void registerOnScreenState() {
		IntentFilter filter = new IntentFilter();
		registerReceiver(receiver, filter);
	}

	/***
	 * 应用终止时注销广播
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		// Unregisters the receiver registered in registerAppTimeOutBroadcast.
		unregisterReceiver(receiver);
	}

	/***
	 * 用户在后台超时后回到前台时的处理
	 */
	public void handleUserBackToForegroundWithTimeOut() {
		// 判断用户是否设置了手势密码
		user = this.sessionService.getUser();
		// Requires a user with a non-empty uid. The gesture password is looked up in the
		// "dralanex" preferences under that uid, and a missing or empty value skips the lock
		// screen entirely.
		if (user != null && (!"".equals(user.getUid()))) {
			SharedPreferences sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
			String gesture_password = sp.getString(user.getUid(), "");
			if (gesture_password != null && !"".equals(gesture_password)) {
				Log.v("RuiApplication", getRunningActivityName());
				// No lock screen is opened while GestureToLoginDialogActivity is on top or while
				// the offline flag is set. The else branch clears that flag, so it is used up by
				// the first timed-out return that sees it.
				if (!"com.dralanex.ui.GestureToLoginDialogActivity".equals(getRunningActivityName())
						&& !isOfflineByOtherDialogShow) {
					Intent intent = new Intent();
					if("com.dralanex.ui.OfflineDialogActivity".equals(this.getRunningActivityName())){
						intent.putExtra("IS_OFFLINE_BY_OTHER_DIALOG", true);
					}
					// Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; without
					// it Android rejects startActivity from a non-Activity context.
					intent.setClass(RuiApplication.this, UnlockGestureActivity.class);
					// 在AppTask中启动Activity，最好是重新启动另一个新的Task
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// Passes 0 as the gestureUnlockCause extra for every launch from this method.
					intent.putExtra("gestureUnlockCause", 0);
					RuiApplication.this.startActivity(intent);
				}else if(isOfflineByOtherDialogShow){
					isOfflineByOtherDialogShow = false;
				}
			}
		}
	}

	/***
	 * 判断程序是否为第一次启动
	 * 
	 * @return
	 */
	public boolean isFirstStartApp() {
		SharedPreferences sp = getSharedPreferences("dralanex", Context.MODE_PRIVATE);
		// Example: on a fresh install the default true is read, false is committed, and true is
		// returned. Every later launch reads false. commit writes synchronously, so the flag is
		// stored before onCreate continues.
		isFirstStart = sp.getBoolean("IS_FIRST", true);
		if (isFirstStart) {
			sp.edit().putBoolean("IS_FIRST", false).commit();
		}
		return isFirstStart;
	}

	/***
	 * APP处于后台的判断
	 * 
	 * @return
	 */
	public boolean isApplicationBroughtToBackground() {

		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single most recent task is asked for. A null or empty list returns false, as
		// does a top activity from this package.
		List<RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;

			if (!topActivity.getPackageName().equals(getPackageName())) {
				return true;
			}

		}
		return false;
	}

	/***
	 * 判断该APP是否处于前端
	 * 
	 * @return
	 */
	public boolean isAppOnForeground() {
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// A null process list is treated as not foreground.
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

	/**
	 * 获取当前正在运行的Activity名称
	 * 
	 * @return
	 */
	private String getRunningActivityName() {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Assumes at least one running task is returned; get(0) throws on an empty list. Each call
		// queries the ActivityManager again.
		String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity
				.getClassName();
		return runningActivity;
	}

	public boolean isOfflineByOtherDialogShow() {
		return isOfflineByOtherDialogShow;
	}

	public void setIsOfflineByOtherDialogShow(boolean isOfflineByOtherDialogShow) {
		this.isOfflineByOtherDialogShow = isOfflineByOtherDialogShow;
	}

	/**
	 * 输出数据表中的数据
	 * 
	 * @param cursor
	 */
	public String cursor2List(Cursor cursor) {
		List<String> list = new ArrayList<String>();
		// Collects the gesture_password column from every row but returns only the first, or null
		// when the cursor has no rows. The cursor is closed here, so the caller must not use it
		// afterwards.
		if (cursor.moveToFirst()) { // 游标移至第一条记录，并判断是否有记录
			do {
				String gesture_password = cursor.getString(cursor.getColumnIndex("gesture_password"));
				list.add(gesture_password);
			} while (cursor.moveToNext());
		}
		// 关闭游标
		cursor.close();
		if (list.size() == 0)
			return null;
		return list.get(0);
	}

	public AppCmpt component() {
		return this.component;
	}

	public LoginBean getLoginBean() {
		return loginBean;
	}

	public void setLoginBean(LoginBean loginBean) {
		this.loginBean = loginBean;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setIsLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public ImageLoaderConfiguration getConfig() {
		return config;
	}

	public void setConfig(ImageLoaderConfiguration config) {
		this.config = config;
	}

	public boolean isFirstStart() {
		return isFirstStart;
	}

	public void setIsFirstStart(boolean isFirstStart) {
		this.isFirstStart = isFirstStart;
	}

	public boolean isShowAccountOrSetting() {
		return isShowAccountOrSetting;
	}

	public void setIsShowAccountOrSetting(boolean isShowAccountOrSetting) {
		this.isShowAccountOrSetting = isShowAccountOrSetting;
	}

}

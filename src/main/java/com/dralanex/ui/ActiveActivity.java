/*
 * Shows a web page inside activeView and offers a share popup over a dimmed background. onCreate
 * binds views and services, then initData configures the WebView, builds the popup and works out
 * refer_url. refer_url comes either from the BANNER extra or from a dralanex scheme link, and
 * wraps the target path in the site's app-to-h5 URL together with the session token. A background
 * MyAsyncTask fetches the share image into bitmap, which onDestroy recycles. A LOGIN event from
 * the bus rebuilds refer_url with the new token and reloads it, while the back key and the back
 * button walk the WebView history before finishing.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BannerBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.service.HomeService;
import com.dralanex.service.SessionService;
import com.dralanex.util.PopupWindowUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.inject.Inject;

import junit.framework.Assert;

/**
 * 活动跳转
 */
public class ActiveActivity extends BaseActivity implements View.OnClickListener {

	public static final int THUMB_SIZE = 20;
	private static final String TAG = "ActiveActivity";

	@Inject
	HomeService homeService;

	@InjectView(R.id.back)
	LinearLayout back;
	@InjectView(R.id.webview_title)
	TextView webviewTitle;
	@InjectView(R.id.close)
	LinearLayout close;
	@InjectView(R.id.share)
	LinearLayout share;
	@InjectView(R.id.webview_title_bar)
	RelativeLayout webviewTitleBar;
	@InjectView(R.id.active_view)
	WebView activeView;
	@InjectView(R.id.loading_data_progress)
	ImageView loadingDataProgress;
	@InjectView(R.id.loading_data_progress_text)
	ImageView loadingDataProgressText;
	@InjectView(R.id.loading_data_progress_layout)
	LinearLayout loadingDataProgressLayout;
	@InjectView(R.id.alpha_bg)
	View alpha_bg;

	/**
	 * Share image set by MyAsyncTask; it stays null until that task finishes, and also when the
	 * download fails.
	 */
	private Bitmap bitmap;
	private String shareTitle;
	private String shareContent;
	private String shareImageUrl;
	private String shareUrl;
	/**
	 * URL first loaded into activeView; it is rebuilt from mTransaction whenever the token
	 * changes.
	 */
	private String refer_url;
	private View loan_share_micro_msg;
	private View loan_share_friend_circle;
	private View loan_share_qq;
	private Button cancel_share;
	private PopupWindow popupwindow;
	private View popupwindow_view;
	private BannerBean banner;
	private AnimationDrawable animationDrawable;
	private String token;

	@Inject
	SessionService sessionService;
	/**
	 * Path sent to the site as redirect-url, kept so the URL can be rebuilt after login.
	 */
	private String mTransaction;
	/**
	 * Counts trips to the login page so that onPageStarted opens LoginActivity at most once for
	 * this instance.
	 */
	private int loginRedirects = 0;
	private String wx_app_id;
	private byte[] bytes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_layout);
		// Views must be bound and services injected before initData, which reads sessionService
		// and touches loadingDataProgress and activeView right away.
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		initData();

	}

	private void initData() {
		wx_app_id = getResources().getString(R.string.wx_app_id);
		regToWx();
		token = sessionService.getToken();
		banner = (BannerBean) getIntent().getSerializableExtra("BANNER");
		loadingDataProgress.setImageResource(R.drawable.loading_animation);
		animationDrawable = (AnimationDrawable) loadingDataProgress
				.getDrawable();
		// An AnimationDrawable only animates once start is called explicitly.
		animationDrawable.start();
		WebSettings settings = activeView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// LOAD_NO_CACHE makes every page load go to the network.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(true);

		activeView.setWebViewClient(new WebViewClient() {// 在webView中中打开网页
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Loading the URL in the same view and returning true keeps all navigation
						// inside activeView rather than handing it to another app.
						view.loadUrl(url);
						Log.v(TAG, "shouldOverrideUrlLoading===" + url);
						return true;
					}

					@Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						super.onPageStarted(view, url, favicon);

						Uri uri = Uri.parse(url);
						Log.v("ActiveActivity====", String.valueOf(uri.getPath()));
						// A page whose path is /login is treated as a request to log in. The
						// stored token and user are cleared, LoginActivity is opened with the
						// banner, and this activity finishes.
						if ("/login".equals(uri.getPath()) && loginRedirects == 0) {
							Intent intent = new Intent();
							intent.setClass(ActiveActivity.this,
									LoginActivity.class);
							intent.putExtra("FROM_WHERE", "ImagePagerAdapter");
							intent.putExtra("BANNER", banner);
							startActivity(intent);
							sessionService.saveTokenAndUser("", null);
							loginRedirects++;
							finish();
						}
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
					}

				});

		activeView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
		});

		// Page script reaches JavaScriptInterfaceDemo through the global object jsCallback.
		activeView.addJavascriptInterface(new JavaScriptInterfaceDemo(this),
				"jsCallback");

		activeView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				// Only downloads whose URL ends in .apk are passed to the system as a VIEW intent;
				// any other download is ignored.
				if (url.endsWith(".apk")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}

			}
		});

		popupwindow_view = LayoutInflater.from(this).inflate(
				R.layout.loan_share_layout, null);
		loan_share_micro_msg = popupwindow_view
				.findViewById(R.id.loan_share_micro_msg);
		loan_share_friend_circle = popupwindow_view
				.findViewById(R.id.loan_share_friend_circle);
		loan_share_qq = popupwindow_view.findViewById(R.id.loan_share_qq);
		cancel_share = (Button) popupwindow_view
				.findViewById(R.id.cancel_share);
		// The popup is built once here and reused by both the share button and popupShareView.
		// Dismissing it by any route hides the dim layer.
		popupwindow = PopupWindowUtil.showCamerPopupWindow(popupwindow_view);
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(false);
			}
		});

		loan_share_micro_msg.setOnClickListener(this);
		loan_share_friend_circle.setOnClickListener(this);
		loan_share_qq.setOnClickListener(this);
		cancel_share.setOnClickListener(this);

		// Without a banner, the URL comes from the launching intent's data. If the SCHEME extra is
		// not dralanex or there is no data, refer_url stays null.
		if (banner == null) {
			Intent intent = getIntent();
			String scheme = intent.getStringExtra("SCHEME");
			Uri uri = intent.getData();
			System.out.println("scheme:" + scheme);

			if ("dralanex".equals(scheme) && uri != null) {

				String host = uri.getHost();
				String dataString = intent.getDataString();
				String id = uri.getQueryParameter("d");
				String path = uri.getPath();
				String path1 = uri.getEncodedPath();
				String queryString = uri.getQuery();

				System.out.println("host:" + host);
				System.out.println("dataString:" + dataString);
				System.out.println("id:" + id);
				System.out.println("path:" + path);
				System.out.println("path1:" + path1);
				System.out.println("queryString:" + queryString);
				System.out.println("dataString.substring(7):"
						+ dataString.substring(7));
				refer_url = "http://" + host + path;

				mTransaction = path;

				// Each query pair is matched by substring, in the order title, content, image,
				// url. For example, share-title=Hi stores Hi as shareTitle, the text after the
				// first '='. A later pair with the same key overwrites an earlier one.
				if (dataString.contains("?")) {
					String[] params = queryString.split("&");
					for (int i = 0; i < params.length; i++) {
						Log.v(TAG, params.length + "");
						if (params.length > 2) {
							Log.v(TAG, params[0]);
							Log.v(TAG, params[1]);
							Log.v(TAG, params[2]);
						}
						if (params[i].contains("share-title")) {
							shareTitle = params[i].substring(params[i]
									.indexOf("=") + 1);
						} else if (params[i].contains("share-content")) {
							shareContent = params[i].substring(params[i]
									.indexOf("=") + 1);
						} else if (params[i].contains("share-image")) {
							shareImageUrl = params[i].substring(params[i]
									.indexOf("=") + 1);
						} else if (params[i].contains("share-url")) {

							shareUrl = params[i].substring(params[i]
									.indexOf("=") + 1);
						}
					}
					Log.v(TAG, String.valueOf(shareTitle));
					Log.v(TAG, String.valueOf(shareContent));
					Log.v(TAG, String.valueOf(shareImageUrl));
					Log.v(TAG, String.valueOf(shareUrl));
				}

				// Example: with site_url S, token abc and path /act, the page loaded is
				// S/app-to-h5?token=abc&redirect-url=/act. Neither value is URL-encoded.
				refer_url = getResources().getString(R.string.site_url)
						+ "/app-to-h5?token=" + token + "&redirect-url="
						+ mTransaction;

			}

		} else {
			mTransaction = banner.getRefer_url();
			refer_url = getResources().getString(R.string.site_url)
					+ "/app-to-h5?token=" + token + "&redirect-url=" + mTransaction;
		}

		// Starts the share-image download alongside the page load; bitmap is filled in later on
		// the main thread.
		MyAsyncTask myAsyncTask = new MyAsyncTask();
		myAsyncTask.execute();

		activeView.loadUrl(refer_url);

	}

	private void regToWx() {

	}

	/**
	 * Clicks from the four bound views arrive here; loading_data_progress_layout has no case and
	 * falls to default.
	 */
	@OnClick({ R.id.close, R.id.share, R.id.back, R.id.loading_data_progress_layout })
	void click(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.back:
			if (activeView.canGoBack()) {// 覆盖默认的后退键功能
				Log.v(TAG, "Before Go Back====="+activeView.getUrl());
				activeView.goBack();
				Log.v(TAG, "After Go Back ==="+activeView.getUrl());
				Log.v(TAG, "~~~~~~~~~~~~~~~");
			} else {
				finish();
			}
			break;
		case R.id.close:
			finish();
			break;
		case R.id.share:
			// The popup is shown only if it is not already up. It is anchored to the bottom of the
			// window through cancel_share, and the dim layer is shown with it.
			if (!popupwindow.isShowing()) {
				popupwindow.setAnimationStyle(R.style.popupAnimation);
				popupwindow.setOutsideTouchable(false);
				popupwindow.showAtLocation(cancel_share, Gravity.BOTTOM, 0, 0);
				setBackgroundAlpha(true);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * true shows alpha_bg as a dim layer; false hides it with GONE, so it takes no space and
	 * receives no touches.
	 */
	public void setBackgroundAlpha(boolean alpha) {
		if (alpha) {
			alpha_bg.setVisibility(View.VISIBLE);
		} else {
			alpha_bg.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key steps back through the page history first, and falls through to
		// super only once there is no history left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && activeView.canGoBack()) {
			activeView.goBack();
			Log.v(TAG, "~~~~~~~~~~~~~~~1111");
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Walks the history list without selecting an entry, so it always
	 * returns null.
	 */
	private Integer getBackIndex() {
		WebBackForwardList list = activeView.copyBackForwardList();
		Integer backi = null;
		for (int i = list.getSize() - 1; i >= 0; i--) {
			WebHistoryItem item = list.getItemAtIndex(i);
			String url = item.getUrl();
		}
		return backi;
	}

	private void goBack() {
		Integer backi = getBackIndex();
		Assert.assertNotNull(backi);
		WebBackForwardList list = activeView.copyBackForwardList();
		Log.d("web", "going " + String.valueOf(backi - list.getCurrentIndex()));

		activeView.goBackOrForward(backi - list.getCurrentIndex());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both share targets first check for the installed app. If it is missing, a toast is shown
		// and the popup stays open.
		case R.id.loan_share_micro_msg:
			if (isWeixinAvilible(ActiveActivity.this)) {
			popupwindow.dismiss();

			setBackgroundAlpha(false);
		} else {
			ToastUtil.showToast(ActiveActivity.this, "未安装微信客户端", false);

		}
		break;
		case R.id.loan_share_friend_circle:
			if (isWeixinAvilible(this)) {
			Log.v(TAG, "=============================");
			Log.v(TAG, String.valueOf(shareTitle));
			Log.v(TAG, String.valueOf(shareContent));
			Log.v(TAG, String.valueOf(shareImageUrl));
			Log.v(TAG, String.valueOf(shareUrl));
			Log.v(TAG, "=============================");
			popupwindow.dismiss();
			setBackgroundAlpha(false);
			} else {
			ToastUtil.showToast(ActiveActivity.this, "未安装微信客户端", false);
			}
			break;

			case R.id.cancel_share:
				popupwindow.dismiss();
				setBackgroundAlpha(false);
				break;

			default:
				break;
		}
	}

	/**
	 * Otto delivers ObjectEvent posts here by matching the parameter type, but only while this
	 * activity is registered with the bus.
	 */
	@Subscribe
	public void getEventBus(ObjectEvent objectEvent) {
		@SuppressWarnings("unused")
		Object obj = objectEvent.getObj();
		String str = objectEvent.getStr();
		// After login, the token is re-read and the same redirect path is reloaded with it; the
		// share image is fetched again too.
		if ("LOGIN".equals(str)) {
			token = sessionService.getToken();
			refer_url = getResources().getString(R.string.site_url)
					+ "/app-to-h5?token="
					+ token
					+ "&redirect-url=" + mTransaction;
			MyAsyncTask myAsyncTask = new MyAsyncTask();
			myAsyncTask.execute();
			activeView.loadUrl(refer_url);

		} else if ("ACTIVEACTIVITY_CANCLE_LOGIN".equals(str)) {
			finish();
		} else if ("SHARE_SUCCESS".equals(str)) {
			activeView.reload();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end, and session resume and pause, are reported in matching pairs so that
		// time on this page is measured.
		MobclickAgent.onPageStart("ActiveActivity");
		MobclickAgent.onResume(ActiveActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ActiveActivity");
		MobclickAgent.onPause(ActiveActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the share image's pixel memory; bitmap may still be null if the download never
		// finished or failed.
		if (bitmap !=null){
			bitmap.recycle();
		}
	}

	/**
	 * @func 判断微信是否安装
	 * @param context
	 */
	public boolean isWeixinAvilible(Context context) {
		// Scans every installed package for an exact name match; a null list, an empty list or no
		// match gives false.
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * Downloads the image at the image_url resource followed by shareImageUrl, off the main
	 * thread. A failed connection is printed and yields null.
	 */
	public class MyAsyncTask extends AsyncTask<Void, Void, Bitmap> {

		@Override

		protected Bitmap doInBackground(Void... params) {
			Bitmap bitmap=null;
			try {
				 bitmap = BitmapFactory.decodeStream(new URL(getString(R.string.image_url)+shareImageUrl).openStream());

			} catch (IOException e) {
				
				e.printStackTrace();
			}
			return bitmap;

		}

		@Override

		protected void onPostExecute(Bitmap result) {

			super.onPostExecute(result);

			// onPostExecute runs on the main thread, the same thread on which onDestroy reads
			// bitmap.
			bitmap = result;// 接收上面doInBackground方法返回的结果

		}

	}

	public class JavaScriptInterfaceDemo {

		public Context mContext;

		// 构造方法
		public JavaScriptInterfaceDemo(Context c) {

			mContext = c;

		}

		@JavascriptInterface
		public void popupShareView() {
			// Called on the page's JavaScript thread; the popup is shown on the main thread.
			runOnUiThread(() -> {
				// Unlike the share button, this path does not call setBackgroundAlpha, so the
				// background is not dimmed when the page opens the popup.
				if (!popupwindow.isShowing()) {
					popupwindow.setAnimationStyle(R.style.popupAnimation);
					popupwindow.setOutsideTouchable(false);
					popupwindow.showAtLocation(cancel_share, Gravity.BOTTOM, 0, 0);

				}
			});
		}

		@JavascriptInterface
		public void close() {
			// Lets the page close this activity.
			finish();

		}

	}

}

/*
 * Shows a WebView that submits a JD Pay payment form to the app's own site and closes itself when
 * the payment callback page is reached. onCreate inflates the layout, binds views and injects
 * dependencies, then runs init. init reads the JDPayFormBean from the "JDPAY_FORM" extra, turns
 * its fields into a URL-encoded query string with getParams and encode, and loads it under
 * site_url plus payUrlPath. The WebViewClient keeps navigation inside the WebView and shows a
 * loading animation from page start to page finish, with failure images on errors. A navigation to
 * /jdpay/app-callback on a host accepted by isCallbackHost posts RECHARGE_BY_JDPAY_SUCCESS on the
 * bus and finishes the activity.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.JDPayFormBean;
import com.dralanex.bean.ObjectEvent;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class JDPayWebViewActivity extends BaseActivity {

	/**
	 * Used both as the log tag and as the page name reported to analytics in onResume and onPause.
	 */
	public static final String TAG = "JDPayWebViewActivity";
	/**
	 * Appended to the site_url string resource; the form fields follow as the query string.
	 */
	public static final String payUrlPath = "/payment/common/form-submit-jd-app";

	@InjectView(R.id.jd_pay_webview)
	WebView jdPayWebview;
	@InjectView(R.id.loading_data_progress)
	ImageView loadingDataProgress;
	@InjectView(R.id.loading_data_progress_text)
	ImageView loadingDataProgressText;
	// 加载动画
	private AnimationDrawable animationDrawable;
	@InjectView(R.id.loading_data_progress_layout)
	LinearLayout loadingDataProgressLayout;
	LinearInterpolator lin;

	@InjectView(R.id.back)
	LinearLayout allProjcetsBack;// 回退按钮
	@InjectView(R.id.current_activity_name)
	TextView currentActivityName;
	@InjectView(R.id.right_text_button)
	TextView ticketInstruction;
	@InjectView(R.id.app_title)
	RelativeLayout appTitle;

	/**
	 * Set in init from the intent; stays null when the extra is missing, and then isCallbackHost
	 * checks only the site_url host.
	 */
	private JDPayFormBean jdPayForm;

	// 消息 1：充值成功，通知并关闭页面
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				bus.post(new ObjectEvent("RECHARGE_BY_JDPAY_SUCCESS", null));
				JDPayWebViewActivity.this.finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jdpay_webview_activity);
		// Views must be bound before init runs, because init dereferences currentActivityName and
		// jdPayWebview straight away.
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		init();
	}

	private void init() {
		// 标题
		currentActivityName.setText("京东支付");
		Intent intent = getIntent();
		// getSerializableExtra returns null when the extra is absent; then the WebView is still
		// configured, but no page is loaded.
		jdPayForm = (JDPayFormBean) intent.getSerializableExtra("JDPAY_FORM");
		if (jdPayForm != null) {
			Log.v(TAG, jdPayForm.getUrl());
			String params = getParams(jdPayForm);
			// The form fields go as a query string on site_url plus payUrlPath, for example
			// "<site_url>/payment/common/form-submit-jd-app?merchantRemark=...&currency=...".
			jdPayWebview.loadUrl(getResources().getString(R.string.site_url) + payUrlPath + "?" + params);
			Log.v(TAG, "URL=" + getResources().getString(R.string.site_url) + payUrlPath);
		}
		// LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it has expired and goes to the
		// network only when nothing is cached.
		WebSettings webSettings = jdPayWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		jdPayWebview.requestFocusFromTouch();
		jdPayWebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.v(TAG, url);
				try {
					URL urlObj = new URL(url);
					String path = urlObj.getPath();
					// Both checks must pass. The path must equal "/jdpay/app-callback" exactly, so
					// "/jdpay/app-callback/" does not match, and the host must match site_url or
					// the success callback URL.
					if ("/jdpay/app-callback".equals(path) && isCallbackHost(urlObj.getHost())) {
						view.loadUrl(url);
						bus.post(new ObjectEvent("RECHARGE_BY_JDPAY_SUCCESS", null));
						JDPayWebViewActivity.this.finish();
						return true;
					}
					Log.v(TAG, "shouldOverrideUrlLoading===getPath()=" + path);
				} catch (MalformedURLException e) {
					e.printStackTrace();
					view.loadUrl(url);
				}
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.v(TAG, "onPageStarted====" + url);
				loadingDataProgress.setImageResource(R.drawable.loading_animation);
				loadingDataProgressText.setImageResource(R.mipmap.loading_text);
				animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
				loadingDataProgressLayout.setVisibility(View.VISIBLE);
				animationDrawable.start();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// animationDrawable is null until the first onPageStarted, so both checks guard
				// the stop call.
				super.onPageFinished(view, url);
				Log.v(TAG, "onPageFinished====" + url);
				loadingDataProgressLayout.setVisibility(View.GONE);
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
				loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
				loadingDataProgressLayout.setVisibility(View.VISIBLE);
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
			}
		});
		jdPayWebview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Runs on every progress update. Elements with class "nav" that appear later in
				// loading are hidden too, because the script is injected again each time.
				view.loadUrl("javascript:(function(){var jdNav = document.getElementsByClassName('nav') ;for (var i=0;i<jdNav.length;i++) {jdNav[i].style.display = 'none';}})()");
			}
		});
	}

	/**
	 * Compares the host case-insensitively with the host of each base URL. A null or empty host is
	 * rejected at once, and a base that fails to parse is skipped rather than failing the whole
	 * check.
	 */
	private boolean isCallbackHost(String host) {
		if (host == null || host.length() == 0) {
			return false;
		}
		// A null successCallbackUrl becomes the text "null" through String.valueOf. That does not
		// parse as a URL, so only site_url is matched.
		String[] bases = { getResources().getString(R.string.site_url),
				jdPayForm != null ? String.valueOf(jdPayForm.getSuccessCallbackUrl()) : null };
		for (String base : bases) {
			if (base == null) {
				continue;
			}
			try {
				if (host.equalsIgnoreCase(new URL(base).getHost())) {
					return true;
				}
			} catch (MalformedURLException e) {
				// 无法解析的地址不作为回调来源
			}
		}
		return false;
	}

	@OnClick(R.id.back)
	void click(final View v) {
		switch (v.getId()) {
		case R.id.back:
			JDPayWebViewActivity.this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 拼接京东支付表单提交的参数
	 * 
	 * @param jdPayForm
	 * @return
	 */
	private String getParams(JDPayFormBean jdPayForm) {
		// merchantRemark tradeName tradeDescription tradeNum tradeAmount
		// tradeTime specifyInfoJson successCallbackUrl failCallbackUrl
		// notifyUrl merchantNum merchantSign version token url currency
		StringBuffer sb = new StringBuffer();
		// The sixteen keys are written literally, and each value goes through encode, so an '&' or
		// '=' inside a value cannot split the query. For example, a tradeName of "a b&c" is sent
		// as "a+b%26c". A null value is sent as the text "null".
		sb.append("merchantRemark=").append(encode(jdPayForm.getMerchantRemark())).append("&tradeName=")
				.append(encode(jdPayForm.getTradeName())).append("&tradeDescription=").append(encode(jdPayForm.getTradeDescription()))
				.append("&tradeNum=").append(encode(jdPayForm.getTradeNum())).append("&tradeAmount=")
				.append(encode(jdPayForm.getTradeAmount())).append("&tradeTime=").append(encode(jdPayForm.getTradeTime()))
				.append("&specifyInfoJson=").append(encode(jdPayForm.getSpecifyInfoJson())).append("&successCallbackUrl=")
				.append(encode(jdPayForm.getSuccessCallbackUrl())).append("&failCallbackUrl=")
				.append(encode(jdPayForm.getFailCallbackUrl())).append("&notifyUrl=").append(encode(jdPayForm.getNotifyUrl()))
				.append("&merchantNum=").append(encode(jdPayForm.getMerchantNum())).append("&merchantSign=")
				.append(encode(jdPayForm.getMerchantSign())).append("&version=").append(encode(jdPayForm.getVersion()))
				.append("&token=").append(encode(jdPayForm.getToken())).append("&url=").append(encode(jdPayForm.getUrl()))
				.append("&currency=").append(encode(jdPayForm.getCurrency()));
		return sb.toString();
	}

	/**
	 * String.valueOf turns null into "null" before encoding. Java must support UTF-8, so the
	 * fallback that returns the raw text is not reached in practice.
	 */
	private static String encode(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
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
}

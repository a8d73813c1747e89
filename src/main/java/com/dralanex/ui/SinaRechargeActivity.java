/*
 * Runs a pay action given by the caller in a WebView and maps the page's callback URLs to app
 * outcomes. initData builds the request from pay_url with the ACTION and ID extras, shows a
 * loading animation until a page finishes, and installs a client that keeps links inside the
 * WebView. onPageStarted shows the title only on the form-submit path. At most once, through
 * isFirstCall, it toasts and closes on success or failure, or opens RechargeOrderDealingActivity
 * on processing; success also posts RechargeSuccess. Back presses post RECHARGE_WEB_BACK.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.util.ToastUtil;

/**
 * Desc: 新浪充值页面
 */
public class SinaRechargeActivity extends BaseActivity {
    @InjectView(R.id.sina_recharge_webview)
    WebView sina_recharge_webview;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.sina_recharge_title)
    LinearLayout sinaRechargeTitle;
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;

    private AnimationDrawable animationDrawable;
    /**
     * Starts true and is set false by whichever callback branch fires first, so later page starts
     * cannot toast, post or start an activity again.
     */
    private boolean isFirstCall = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_recharge_activity);
        // View binding needs the layout set by setContentView, so it must follow that call and
        // come before initData, which touches the bound views.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("处理中");
        loadingDataProgress.setImageResource(R.drawable.loading_animation);
        animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
        animationDrawable.start();
        sina_recharge_webview.getSettings().setJavaScriptEnabled(true);
        String action = getIntent().getStringExtra("ACTION");
        String id = getIntent().getStringExtra("ID");
        // With ACTION=A and ID=7 the URL is pay_url followed by ?action=A&id=7; an absent extra
        // appears as the text null.
        sina_recharge_webview.loadUrl(getString(R.string.pay_url) + "?action=" + action + "&id=" + id);
        sina_recharge_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                view.loadUrl(url); //如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }

            /**
             * 在页面开始加载时被调用
             * @param webView
             * @param s
             * @param bitmap
             */
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                Uri temp = Uri.parse(s);
                // 当打开用户提交表单页面时 展示标题页面
                if ("/payment/form-submit".equals(temp.getPath())) {
                    sinaRechargeTitle.setVisibility(View.VISIBLE);
                } else {
                    // 当打开其他页面的时候去除标题页面
                    sinaRechargeTitle.setVisibility(View.GONE);
                }
                // 当打开新浪充值成功页面时 提示充值成功并关闭页面
                if ("/callback/success".equals(temp.getPath()) && isFirstCall) {
                    ToastUtil.showToast(SinaRechargeActivity.this, "充值成功",false);
                    bus.post(new ObjectEvent("RechargeSuccess", null));
                    isFirstCall = false;
                    finish();
                }
                // 当打开新浪充值失败页面时 提示充值失败并关闭页面
                else if ("/callback/failed".equals(temp.getPath()) && isFirstCall) {
                    ToastUtil.showToast(SinaRechargeActivity.this, "充值失败",false);
                    isFirstCall = false;
                    finish();
                }
                // 当打开新浪充值等待处理页面时 跳转到订单等待处理页面
                else if ("/callback/processing".equals(temp.getPath()) && isFirstCall) {
                    isFirstCall = false;
                    // The processing screen is opened without extras, and this activity then
                    // finishes, so back does not return to the payment page.
                    Intent intent = new Intent(SinaRechargeActivity.this,RechargeOrderDealingActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            /**
             * 在页面加载结束时被调用
             * @param webView
             * @param s
             */
            @Override
            public void onPageFinished(WebView webView, String s) {
                // Hides the loading overlay on each finished page, so the animation stays visible
                // only until the first load ends.
                loadingDataProgressLayout.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bus.post(new ObjectEvent("RECHARGE_WEB_BACK", null));
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows the payment page for one investment in a WebView and turns its callback URLs into app
 * navigation. onCreate binds views and injected services, then initData starts the loading
 * animation, loads pay_url with action=PAY and the ID extra, and installs a client that keeps
 * links in the WebView. On the success or failed path the client posts an event and closes the
 * activity, once only thanks to isHasGotoNextActivity; success also opens
 * InvestResultSuccessActivity.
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
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;

import javax.inject.Inject;

/**
 * Desc: 新浪投资支付页面
 */
public class SinaInvestActivity extends BaseActivity {

    /**
     * 标志是否已经进行了下一步的跳转 （防止重复跳转的标志)
     */
    private boolean isHasGotoNextActivity = false;

    @InjectView(R.id.sina_invest_webview)
    WebView sina_invest_webview;

    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;

    @InjectView(R.id.sina_invest_title)
    View sinaInvestTitle;

    private String token;
    private AnimationDrawable animationDrawable;

    @Inject
    SessionService sessionService;
    @Inject
    PaymentService paymentService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_invest_activity);
        // View binding must follow setContentView because the views exist only after the layout is
        // inflated, and the component injection must come before initData, which reads
        // sessionService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("订单处理中");
        loadingDataProgress.setImageResource(R.drawable.loading_animation);
        animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
        animationDrawable.start();
        token = sessionService.getToken();
        sina_invest_webview.getSettings().setJavaScriptEnabled(true);
        final String id = getIntent().getStringExtra("ID");
        // With an ID extra of 42 the request is pay_url followed by ?action=PAY&id=42; a missing
        // extra makes getStringExtra return null, which string concatenation writes as id=null.
        sina_invest_webview.loadUrl(getString(R.string.pay_url) + "?action=PAY&id=" + id);

        sina_invest_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView, so callback pages reach onPageStarted.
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
                // Only the path is compared, so host and query are ignored: a URL ending in
                // /callback/success?x=1 still matches the success branch.
                Uri temp = Uri.parse(s);
                // 当打开用户提交表单页面时 展示标题页面
                if ("/payment/form-submit".equals(temp.getPath())) {
                    sinaInvestTitle.setVisibility(View.VISIBLE);
                } else {
                    // 当打开其他页面的时候去除标题页面
                    sinaInvestTitle.setVisibility(View.GONE);
                }
                // 当打开新浪投资成功页面时 跳转到投资成功页面
                if ("/callback/success".equals(temp.getPath()) && !isHasGotoNextActivity) {
                    bus.post(new ObjectEvent("INVEST_SUCCESS", null));
                    Intent intent = new Intent(SinaInvestActivity.this, InvestResultSuccessActivity.class);
                    intent.putExtra("INVEST_ID", id);
                    startActivity(intent);
                    isHasGotoNextActivity = true;
                    finish();
                }
                // 当打开新浪投资失败页面时 发送失败事件并关闭页面
                else if ("/callback/failed".equals(temp.getPath()) && !isHasGotoNextActivity) {
                    isHasGotoNextActivity = true;
                    bus.post(new ObjectEvent("INVEST_FAILED", null));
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
                loadingDataProgressLayout.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts INVEST_WEB_BACK for the back key and then always hands the key to super, so this
        // override neither consumes it nor steps back through WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bus.post(new ObjectEvent("INVEST_WEB_BACK", null));
        }
        return super.onKeyDown(keyCode, event);
    }
}

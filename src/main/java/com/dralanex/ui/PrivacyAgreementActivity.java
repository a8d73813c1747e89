/*
 * Configures a WebView in initData, loads the site page into it, and keeps any link the user
 * follows inside the same view. The back key first steps back through the WebView history and
 * finishes the activity only when none is left. The title-bar back button closes the screen at
 * once. The page load is attempted even when the device is offline.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.service.SessionService;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/**
 * Shows a site page (terms of use, privacy terms) in a WebView. TITLE is the title bar text;
 * URL is a path under R.string.site_url, e.g. "/site/agreement" or "/app/privacy".
 */
public class PrivacyAgreementActivity extends BaseActivity {

    @Inject
    SessionService sessionService;

    private TextView current_activity_name;
    private WebView privacy_agreement_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_agreement_activity);
        App.cmpt(this).inject(this);
        current_activity_name = (TextView) findViewById(R.id.current_activity_name);
        privacy_agreement_view = (WebView) findViewById(R.id.privacy_agreement_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        current_activity_name.setText(intent.getStringExtra("TITLE"));
        // Plain concatenation: a URL extra of "/app/privacy" is appended after the site_url text.
        // A missing URL extra appends the text "null".
        String url = getResources().getString(R.string.site_url) + intent.getStringExtra("URL");
        WebSettings settings = privacy_agreement_view.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode lays the page out at its own width and zooms
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        privacy_agreement_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView. Each
                // followed link is added to the history that onKeyDown steps back through.
                view.loadUrl(url);
                return true;
            }
        });
        // Only warns; the load below still runs.
        if (!NetWorkUtil.isNetOn(this)) {
            ToastUtil.showToast(this, "网络断开，请检查您的网络连接", false);
        }
        privacy_agreement_view.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For example, after two followed links, two back presses return to the first page and a
        // third closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && privacy_agreement_view.canGoBack()) {
            privacy_agreement_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PrivacyAgreementActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PrivacyAgreementActivity");
        MobclickAgent.onPause(this);
    }
}

package com.dralanex.ui;

import android.content.Intent;
import android.net.Uri;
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
 * The investment agreement of a loan, shown as the site page
 * site_url + "/invest/agreement?loan_id=..[&invest_id=..][&token=..]".
 * LOAN_ID arrives as a String (InvestActivity, InvestRecordProjectDetailsActivity) or a long
 * (InvestInfoConfirmActivity); INVEST_ID, a String, only from an investment record.
 */
public class InvestAgreementActivity extends BaseActivity {

    @Inject
    SessionService sessionService;

    private TextView current_activity_name;
    private WebView invest_agreement_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_agreement_activity);
        App.cmpt(this).inject(this);
        current_activity_name = (TextView) findViewById(R.id.current_activity_name);
        invest_agreement_view = (WebView) findViewById(R.id.invest_agreement_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        current_activity_name.setText("投资协议");
        Intent intent = getIntent();
        String loanId = String.valueOf(intent.getExtras().get("LOAN_ID"));
        String investId = intent.getStringExtra("INVEST_ID");
        String token = sessionService.getToken();

        Uri.Builder builder = Uri.parse(getResources().getString(R.string.site_url) + "/invest/agreement").buildUpon();
        builder.appendQueryParameter("loan_id", loanId);
        if (investId != null && !"".equals(investId)) {
            builder.appendQueryParameter("invest_id", investId);
        }
        if (token != null && !"".equals(token)) {
            builder.appendQueryParameter("token", token);
        }

        WebSettings settings = invest_agreement_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        invest_agreement_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (!NetWorkUtil.isNetOn(this)) {
            ToastUtil.showToast(this, "网络断开，请检查您的网络连接", false);
        }
        invest_agreement_view.loadUrl(builder.build().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && invest_agreement_view.canGoBack()) {
            invest_agreement_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InvestAgreementActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestAgreementActivity");
        MobclickAgent.onPause(this);
    }
}

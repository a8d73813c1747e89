/*
 * Shows a withdrawal page in a WebView and closes itself once the page reaches a success or
 * failure callback path. initData starts a loading animation and loads the payment URL built from
 * the ACTION and ID intent extras. A WebViewClient keeps navigation inside the view, shows or
 * hides the title bar depending on the page path, and hides the loading overlay when a page
 * finishes. A success result posts WITHDRAW_SUCCESS on the event bus, and the back key posts
 * WITHDRAW_WEB_BACK.
 */
package com.dralanex.ui;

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

public class SinaWithdrawActivity extends BaseActivity {

    private AnimationDrawable animationDrawable;
    /**
     * Guards the callback handling in onPageStarted, so that seeing a result path again before the
     * activity is gone does not repeat the toast, the event or finish.
     */
    private boolean isFirstCall = true;

    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.sina_withdraw_title)
    LinearLayout sinaWithdrawTitle;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;

    @InjectView(R.id.sina_withdraw_webview)
    WebView sina_withdraw_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_withdraw_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        this.currentActivityName.setText("处理中");
        loadingDataProgress.setImageResource(R.drawable.loading_animation);
        // The cast only holds while loading_animation is an AnimationDrawable resource, and it
        // must be set on the view first so that getDrawable returns it.
        animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
        animationDrawable.start();

        sina_withdraw_webview.getSettings().setJavaScriptEnabled(true);
        String action = getIntent().getStringExtra("ACTION");
        String id = getIntent().getStringExtra("ID");
        // The extras are joined without encoding, and a missing extra becomes the text "null". For
        // example, action "withdraw" and id "42" give pay_url followed by
        // "?action=withdraw&id=42".
        sina_withdraw_webview.loadUrl(getString(R.string.pay_url) + "?action=" + action + "&id=" + id);

        sina_withdraw_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the path is compared, so the host and query string do not affect which
                // branch runs.
                Uri uri = Uri.parse(url);
                // The title bar is visible only while the form-submit page loads, and it is hidden
                // for every other path.
                if ("/payment/form-submit".equals(uri.getPath())) {
                    sinaWithdrawTitle.setVisibility(View.VISIBLE);
                } else {
                    sinaWithdrawTitle.setVisibility(View.GONE);
                }
                if ("/callback/success".equals(uri.getPath()) && isFirstCall) {
                    isFirstCall = false;//只执行一次
                    ToastUtil.showToast(SinaWithdrawActivity.this, "提现成功", false);
                    bus.post(new ObjectEvent("WITHDRAW_SUCCESS", null));
                    finish();
                } else if ("/callback/failed".equals(uri.getPath()) && isFirstCall) {
                    isFirstCall = false;//只执行一次
                    ToastUtil.showToast(SinaWithdrawActivity.this, "提现失败", false);
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any finished page hides the overlay, including the first one, so later
                // navigations run without the spinner.
                loadingDataProgressLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is posted before the superclass handles the key, so listeners are told
            // whatever the default back handling then does.
            bus.post(new ObjectEvent("WITHDRAW_WEB_BACK", null));
        }
        return super.onKeyDown(keyCode, event);
    }
}

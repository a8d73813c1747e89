/*
 * Opens a pay-password page at a URL passed in by the caller and closes itself when the page
 * reaches a callback path. initData starts the loading animation, loads the REDIRECT_URL extra and
 * installs a client that keeps navigation in the WebView. The client shows the title only on the
 * form-submit path and reacts to the success, failed and processing paths. Success and failure
 * show a long toast and finish, at most once, through isFirstCall; processing finishes without a
 * toast.
 */
package com.dralanex.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;

/**
 * 设置支付密码的页面
 */
public class SinaResetPayPasswordActivity extends BaseActivity {

    public static final String TAG = "SinaFundAccountOpenActivity";
    @InjectView(R.id.sina_reset_pay_password_webview)
    WebView sina_reset_pay_password_webview;

    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.sina_reset_pay_password_title)
    View sinaResetPayPasswordTitle;

    private AnimationDrawable animationDrawable;
    /**
     * Cleared by the success, failed or processing branch; the first two check it, so once any of
     * the three fires, later success or failed pages do nothing.
     */
    private boolean isFirstCall = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_reset_pay_password_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("处理中");
        loadingDataProgress.setImageResource(R.drawable.loading_animation);
        animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
        animationDrawable.start();
        sina_reset_pay_password_webview.getSettings().setJavaScriptEnabled(true);
        String redirect_url = getIntent().getStringExtra("REDIRECT_URL");
        // The URL is used as given, with no base or query added, unlike the invest and recharge
        // screens that build theirs from pay_url.
        sina_reset_pay_password_webview.loadUrl(redirect_url);
        sina_reset_pay_password_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Handling each link here and returning true keeps navigation in this WebView, so
                // its callback paths reach onPageStarted.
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
                // Only the path part is matched, so any host or query string around
                // /callback/success still counts as success.
                Uri temp = Uri.parse(s);
                // 当打开用户提交表单页面时 展示标题页面
                if ("/payment/form-submit".equals(temp.getPath())) {
                    sinaResetPayPasswordTitle.setVisibility(View.VISIBLE);
                } else {
                    // 当打开其他页面的时候去除标题页面
                    sinaResetPayPasswordTitle.setVisibility(View.GONE);
                }
                // 当打开新浪设置支付密码成功页面时 提示设置成功并关闭页面
                if ("/callback/success".equals(temp.getPath()) && isFirstCall) {
                    isFirstCall = false;
                    // The toast is shown before finish and is not tied to the activity's window,
                    // so it stays on screen after the page closes.
                    Toast.makeText(SinaResetPayPasswordActivity.this, "设置成功", Toast.LENGTH_LONG).show();
                    finish();
                }
                // 当打开新浪设置支付密码失败页面时 提示设置失败并关闭页面
                else if ("/callback/failed".equals(temp.getPath()) && isFirstCall) {
                    isFirstCall = false;
                    Toast.makeText(SinaResetPayPasswordActivity.this, "设置失败", Toast.LENGTH_LONG).show();
                    finish();
                }
                // 当打开新浪设置支付密码处理中页面时 关闭页面
                else if ("/callback/processing".equals(temp.getPath())) {
                    isFirstCall = false;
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
                // Hides the overlay that holds the loading animation after each finished page.
                loadingDataProgressLayout.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });
    }
}

/*
 * Shows a fund-account page in a WebView and reacts to the paths it navigates to. onCreate sets
 * the layout, binds the views, injects SessionService and calls initData. initData starts the
 * loading animation, loads the redirect_url extra and installs a WebViewClient. The client keeps
 * navigation inside this view and shows the title bar only on /payment/form-submit. It also hides
 * the loading layer when a page finishes and closes the screen on /callback/success or
 * /callback/failed. On success it first marks the session user as having payment, saves the user
 * and posts FUND_ACCOUNT_OPEN_SUCCESS on the bus.
 */
package com.dralanex.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.service.SessionService;

import javax.inject.Inject;

public class SinaFundAccountOpenActivity extends BaseActivity {
    public static final String TAG = "SinaFundAccountOpenActivity";
    @Inject SessionService sessionService;
    @InjectView(R.id.sina_fund_account_open_webview) WebView sina_fund_account_open_webview;
    @InjectView(R.id.loading_data_progress) ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text) ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout) LinearLayout loadingDataProgressLayout;
    @InjectView(R.id.current_activity_name) TextView currentActivityName;
    @InjectView(R.id.sina_fund_account_open_title) LinearLayout sinaFundAccountOpenTitle;
    private User user;
    /**
     * Makes sure only the first success or failure path acts. Later page starts on either path are
     * ignored once finish has been requested.
     */
    private boolean isFirstCall = true;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_fund_account_open_activity);
        // Views are bound and sessionService is injected before initData because initData reads
        // both.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("处理中");
        user = sessionService.getUser();
        // 载入图片
        loadingDataProgress.setImageResource(R.drawable.loading_animation);
        // 从图片中获取AnimationDrawable
        animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
        // The cast works only because loading_animation yields an AnimationDrawable. start runs
        // its frames while the first page loads.
        animationDrawable.start();
        sina_fund_account_open_webview.getSettings().setJavaScriptEnabled(true);
        String redirect_url = getIntent().getStringExtra("redirect_url");
        // The URL is the redirect_url extra that SinaIDCardConfirmActivity copies from the payment
        // service response.
        sina_fund_account_open_webview.loadUrl(redirect_url);

        sina_fund_account_open_webview.setWebViewClient(new WebViewClient() {
            // 在当前WebView中打开链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps links inside this
                // activity instead of handing them to another app. As a result, onPageStarted
                // below also sees each callback URL.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 取到传回来的URL并解析
                Uri uri = Uri.parse(url);

                // Only the path is compared, so host and query string do not change the branch.
                // For example, a URL whose path is /callback/success followed by a query string
                // still matches.
                Log.v(TAG, String.valueOf(uri.getPath()));
                if ("/payment/form-submit".equals(uri.getPath())) {
                    sinaFundAccountOpenTitle.setVisibility(View.VISIBLE);
                } else {
                    sinaFundAccountOpenTitle.setVisibility(View.GONE);
                }

                // The user is saved with has_payment true before the event is posted, so anything
                // that reads the session afterwards sees the updated flag.
                if ("/callback/success".equals(uri.getPath()) && isFirstCall) {
                    isFirstCall = false;
                    user.setHas_payment(true);
                    sessionService.saveUser(user);
                    bus.post(new ObjectEvent("FUND_ACCOUNT_OPEN_SUCCESS", null));
                    Toast.makeText(SinaFundAccountOpenActivity.this, "设置成功", Toast.LENGTH_LONG).show();
                    finish();
                } else if ("/callback/failed".equals(uri.getPath()) && isFirstCall) {
                    isFirstCall = false;
                    Toast.makeText(SinaFundAccountOpenActivity.this, "设置失败", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            // This runs for every finished page, so the loading layer disappears after the first
            // page and is never shown again.
            @Override
            public void onPageFinished(WebView view, String url) {
                // 加载完毕之后隐藏loading的图层
                loadingDataProgressLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

    }
}

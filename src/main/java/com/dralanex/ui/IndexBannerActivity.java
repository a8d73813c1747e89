/*
 * Shows a page, given by a URL in the launching intent, inside an embedded web view with a title
 * bar and an animated loading indicator. onCreate inflates the layout, binds views through the
 * generated view injector, runs dependency injection and then initData, which reads TITLE and
 * REFER_URL, configures the web view and starts loading. With the network on, a WebViewClient
 * swaps the indicator for the page once it finishes, and a download listener hands .apk links to
 * another app; with it off, failure images replace the animation. The back key steps back through
 * web history before leaving the screen.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class IndexBannerActivity extends BaseActivity {

    @InjectView(R.id.current_activity_name) TextView current_activity_name;
    @InjectView(R.id.index_banner_activities_view) WebView index_banner_activities_view;
    @InjectView(R.id.loading_data_progress_layout) View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress) ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text) ImageView loading_data_progress_text;

    private String url;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_banner_activities_view);
        // ButterKnife.inject must run after setContentView because it looks views up in the layout
        // just inflated; initData below depends on those fields being set.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing or empty TITLE falls back to a fixed default heading.
        String title = intent.getStringExtra("TITLE");
        if (title == null || "".equals(title)) {
            current_activity_name.setText("示例金融");
        } else {
            current_activity_name.setText(title);
        }
        url = intent.getStringExtra("REFER_URL");
        loading_data_progress.setImageResource(R.drawable.loading_animation);
        // The cast requires the loading_animation resource to be an animation drawable; the
        // reference is kept so onPageFinished can stop it.
        animationDrawable =  (AnimationDrawable) loading_data_progress.getDrawable();
        animationDrawable.start();
        WebSettings settings = index_banner_activities_view.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Loading starts here whatever the network check below decides, and before any
        // WebViewClient is installed.
        index_banner_activities_view.loadUrl(url);
        if (NetWorkUtil.isNetOn(this)) {
            index_banner_activities_view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading each link into this same view and returning true keeps navigation
                    // inside the screen, which builds the history that onKeyDown walks back
                    // through.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // onPageFinished can fire once per page, so the isRunning check skips stopping
                    // an animation that is already stopped; hiding the loading layout and showing
                    // the web view then swaps the indicator for the content.
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    loading_data_progress_layout.setVisibility(View.GONE);
                    index_banner_activities_view.setVisibility(View.VISIBLE);
                }
            });
            index_banner_activities_view.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // Only URLs ending in .apk are handed on, as an ACTION_VIEW intent that the
                    // system resolves to an app handling that link; other downloads get no action.
                    if (url.endsWith(".apk")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            });
        } else {
            // In this branch no WebViewClient is set, so onPageFinished never hides the loading
            // layout; it stays visible with the failure picture and text in place of the
            // animation.
            ToastUtil.showToast(this, "网络断开，请检查您的网络连接", false);
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @OnClick(R.id.back)void click(View view){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCoder,KeyEvent event){
        // The back key is consumed only while the web view has history to return to; otherwise it
        // goes to the base handling.
        if(keyCoder == KeyEvent.KEYCODE_BACK&&index_banner_activities_view.canGoBack()){
            index_banner_activities_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCoder,event);

    }

    @Override protected void onResume() {
        super.onResume();
        // Tracking calls are paired: onPageStart and onResume here, onPageEnd and onPause in
        // onPause, using the same page name string in both.
        MobclickAgent.onPageStart("IndexBannerActivity");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IndexBannerActivity");
        MobclickAgent.onPause(this);
    }
}

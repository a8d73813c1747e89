/*
 * Shows a list of bank card limits loaded from the account service, with a loading animation that
 * gives way to either the list or failure images. onCreate binds the views, injects the service,
 * prepares an empty list and adapter in initData, then starts the load in getDataByNet.
 * getDataByNet starts the animation only when the network is on and then calls getData. The
 * request callbacks stop the shared animationDrawable and fill the list held by the adapter.
 * limitAmountbeans is the same list the adapter holds, so it is updated in place and followed by
 * notifyDataSetChanged.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.LimitAmountAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardLimitBean;
import com.dralanex.bean.BankCardLimitResponseBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LimitAmountActivity extends BaseActivity {
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.limit_amount_listview)
    ListView limit_amount_listview;
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    /**
     * Stays null until a connected load starts it, which is why every stop below is guarded by a
     * null check.
     */
    private AnimationDrawable animationDrawable;
    /**
     * The adapter holds this same instance, so it must be cleared and refilled, never reassigned,
     * for the ListView to see new data.
     */
    private ArrayList<BankCardLimitBean> limitAmountbeans;
    private LimitAmountAdapter adapter;
    /**
     * Read from the FROM_WHERE extra in initData; it is null when the caller did not set that
     * extra.
     */
    private String from_where;
    @Inject
    MyAccountService myAccountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.limit_amount_activity);
        // Views must be bound before initData, which uses the list and title views right away.
        ButterKnife.inject(this);
        // This supplies myAccountService, which getData needs, so it must run before getDataByNet.
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
    }

    private void initData() {
        current_activity_name.setText("限额说明");
        Intent intent = getIntent();
        from_where = intent.getStringExtra("FROM_WHERE");
        limitAmountbeans = new ArrayList<>();
        adapter = new LimitAmountAdapter(limitAmountbeans, this);
        limit_amount_listview.setDivider(getResources().getDrawable(R.drawable.limit_amount_list_divider));
        // The height is in pixels, so the divider is one pixel tall on every screen density.
        limit_amount_listview.setDividerHeight(1);
        limit_amount_listview.setAdapter(adapter);
    }

    private void getDataByNet() {
        boolean isConnected = NetWorkUtil.isNetOn(this);
        if (isConnected) {
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // The cast holds only while loading_animation is an animation drawable; any other kind
            // of drawable would throw here.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getData();
        } else {
            // On the first offline call from onCreate the animation has not been created yet, so
            // only the failure images are set.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @OnClick(R.id.back)
    void click(View view) {
        // Only the back id is handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    private void getData() {
        myAccountService.getBankCardLimit("android", OnResult.on(this, new OnResult.Success<BankCardLimitResponseBean>() {
            @Override
            public void success(BankCardLimitResponseBean bankCardLimitResponseBean, Response response) {
                // A null error field counts as success; the payload is then shown even when its
                // list is missing.
                if (bankCardLimitResponseBean.error == null) {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    // A null or empty list keeps the earlier items, so the list view is shown
                    // below with no rows or the old ones.
                    if (bankCardLimitResponseBean.getList() != null && bankCardLimitResponseBean.getList().size() != 0) {
                        limitAmountbeans.clear();
                        limitAmountbeans.addAll(bankCardLimitResponseBean.getList());
                        adapter.notifyDataSetChanged();
                    }
                    limit_amount_listview.setVisibility(View.VISIBLE);
                    loadingDataProgressLayout.setVisibility(View.GONE);
                } else {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                    loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                }
            }

        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the two calls pair up
        // as one page visit.
        MobclickAgent.onPageStart("LimitAmountActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LimitAmountActivity");
        MobclickAgent.onPause(this);
    }

}

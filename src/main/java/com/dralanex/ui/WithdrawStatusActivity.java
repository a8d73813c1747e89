/*
 * Screen that shows the progress of one withdrawal. onCreate binds the views, injects the services
 * and calls initData, which reads the session token and the withdrawal id, then starts
 * getDataByNet. When the network is on, that method shows a loading animation and asks
 * MyAccountService for the status. The success callback hides the loader and fills three timeline
 * rows: created, accepted, and a third row whose picture, label, colour and time depend on
 * PROCESSING, SUCCESS or FAILED. Tapping the loading layout retries, and back closes the screen.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.WithdrawStatusResultBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class WithdrawStatusActivity extends BaseActivity {
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.withdraw_status_pic)
    ImageView withdraw_status_pic;
    @InjectView(R.id.withdraw_status_text1)
    TextView withdraw_status_text1;
    @InjectView(R.id.withdraw_status_text1_time)
    TextView withdraw_status_text1_time;
    @InjectView(R.id.withdraw_status_text2)
    TextView withdraw_status_text2;
    @InjectView(R.id.withdraw_status_text2_time)
    TextView withdraw_status_text2_time;
    @InjectView(R.id.withdraw_status_text3)
    TextView withdraw_status_text3;
    @InjectView(R.id.withdraw_status_text3_time)
    TextView withdraw_status_text3_time;
    @InjectView(R.id.withdraw_status_content)
    View withdraw_status_content;
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    /**
     * Set each time a networked load starts, and null until the first one. It is stopped in the
     * success callback and by an offline retry.
     */
    private AnimationDrawable animationDrawable;
    @Inject
    MyAccountService account;
    @Inject
    SessionService sessionService;
    /**
     * Read once in initData; when it is null, getWithdrawStatus sends no request.
     */
    private String token;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_status_activity);
        // Views must be bound after setContentView, because the binder looks them up in the
        // inflated layout.
        ButterKnife.inject(this);
        // initData reads sessionService, an @Inject field, so this injection has to run before it.
        App.cmpt(this).inject(this);
        initData();
    }


    private void initData() {
        token = sessionService.getToken();
        //设置activity名字
        current_activity_name.setText("提现状态");
        Intent intent = getIntent();
        // The withdraw screens put the id as a long.
        id = String.valueOf(intent.getLongExtra("WITHDRAW_STATUS_ID", 0));
        getDataByNet();
    }

    /**
     * Online, this hides the content, starts the animated loader and requests the status. Offline,
     * it stops any running animation and shows the failure images; tapping the loading layout
     * calls this method again.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(this)) {
            withdraw_status_content.setVisibility(View.GONE);
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The cast holds only if the loading_animation drawable is an animation list, since
            // getDrawable returns the drawable just set.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            getWithdrawStatus();
        } else {
            if (animationDrawable != null) {
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getWithdrawStatus() {
        // With no token no request is made, so the loader is left showing.
        if(token!=null){
            account.getWithdrawStatus("android", token, id, OnResult.on(this, new OnResult.Success<WithdrawStatusResultBean>() {
                @Override
                public void success(WithdrawStatusResultBean withdrawStatusResultBean, Response response) {
                    // The loader is stopped on any answer, whether or not it carries an error.
                    if (animationDrawable != null) {
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                    }
                    // A null error field marks a usable answer. Otherwise the loader layout comes
                    // back with the failure images so a tap can retry.
                    if (withdrawStatusResultBean.error == null) {
                        loading_data_progress_layout.setVisibility(View.GONE);
                        withdraw_status_content.setVisibility(View.VISIBLE);
                        // A status other than these three leaves the picture and the third row as
                        // the layout set them, while the first two rows are still filled below.
                        if ("PROCESSING".equals(withdrawStatusResultBean.getStatus())) {
                            withdraw_status_pic.setImageResource(R.mipmap.withdraw_status_dealing);
                            withdraw_status_text3.setText("预计到账时间");
                            withdraw_status_text3.setTextColor(Color.rgb(153,153,153));
                            withdraw_status_text2.setTextColor(Color.rgb(255, 188, 0));
                            // Only the first ten characters, the date part, are kept. A fixed
                            // end-of-day time and a suffix are added to show it as a deadline.
                            String date1=withdrawStatusResultBean.getExpect_time().substring(0, 10);
                            withdraw_status_text3_time.setText(date1+" 24:00:00"+"前");
                        } else if ("SUCCESS".equals(withdrawStatusResultBean.getStatus())) {
                            withdraw_status_pic.setImageResource(R.mipmap.withdraw_status_sucess);
                            withdraw_status_text3.setText("银行处理成功");
                            withdraw_status_text3.setTextColor(Color.rgb(255, 188, 0));
                            // Times are expected with the date in characters 0–9, a separator at
                            // index 10 and the time in characters 11–18. substring(0,10) and
                            // substring(11,19) rebuild them with a space in between, and a string
                            // shorter than 19 characters throws StringIndexOutOfBoundsException.
                            String date = withdrawStatusResultBean.getDone_time().substring(0, 10);
                            String time = withdrawStatusResultBean.getDone_time().substring(11, 19);
                            withdraw_status_text3_time.setText(date + " " + time);
                        } else if ("FAILED".equals(withdrawStatusResultBean.getStatus())) {
                            withdraw_status_pic.setImageResource(R.mipmap.withdraw_status_failure);
                            withdraw_status_text3.setText("银行处理失败");
                            withdraw_status_text3.setTextColor(Color.rgb(255, 110, 70));
                            String date = withdrawStatusResultBean.getDone_time().substring(0, 10);
                            String time = withdrawStatusResultBean.getDone_time().substring(11, 19);
                            withdraw_status_text3_time.setText(date + " " + time);
                        }
                        String date1 = withdrawStatusResultBean.getCreate_time().substring(0, 10);
                        String time1 = withdrawStatusResultBean.getCreate_time().substring(11, 19);
                        withdraw_status_text1_time.setText(date1 + " " + time1);
                        String date2 = withdrawStatusResultBean.getAccepted_time().substring(0, 10);
                        String time2 = withdrawStatusResultBean.getAccepted_time().substring(11, 19);
                        withdraw_status_text2_time.setText(date2 + " " + time2);
                    } else {
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        withdraw_status_content.setVisibility(View.GONE);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    // Only the images change here and the layout's visibility is left as it is; a
                    // tap on the loading layout runs getDataByNet again.
                    loading_data_progress.clearAnimation();
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
            }));
        }
    }
    //给view设置点击事件的响应
    @OnClick({ R.id.loading_data_progress_layout, R.id.back})
    void click(View v) {
        // Both bound ids arrive here: the loading layout retries the load and back finishes the
        // activity. Any other id does nothing.
        switch (v.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired under the same page name: start and resume here, end and pause
        // in onPause.
        MobclickAgent.onPageStart("WithdrawStatusActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WithdrawStatusActivity");
        MobclickAgent.onPause(this);
    }
}

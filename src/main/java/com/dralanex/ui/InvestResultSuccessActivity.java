/*
 * Shows the outcome of a completed investment. On creation it reads the investment id from the
 * launching intent and the session token, then asks PaymentService for the result and fills in the
 * loan title, principal, interest and an optional coupon. While the request runs, a frame
 * animation plays in a loading overlay. Success hides the overlay. No network, an error field in
 * the response, or a request failure stops the animation and swaps in failure images, leaving the
 * overlay visible. The record button opens InvestmentRecordActivity and closes this screen, back
 * just closes it, and Umeng page and session tracking bracket each visible period.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.InvestFinishResultBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *  投资结果的界面(成功)
 *
 */
public class InvestResultSuccessActivity extends BaseActivity {

    /**
     * Filled by App.cmpt(this).inject in onCreate, so it is null before that call.
     */
    @Inject
    PaymentService paymentService;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_mame;

    @InjectView(R.id.last_invest_reward_view)
    View lastInvestRewardView;
    @InjectView(R.id.last_invest_reward_textview)
    TextView lastInvestRewardTextview;
    @InjectView(R.id.last_invest_reward_content)
    LinearLayout lastInvestRewardContent;

    @InjectView(R.id.invest_success_loan_title)
    TextView investSuccessLoanTitle;

    @InjectView(R.id.invest_success_invest_amount)
    TextView investSuccessInvestAmount;
    @InjectView(R.id.invest_success_interest)
    TextView investSuccessInterest;

    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;

    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;

    @InjectView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;

    /**
     * Read once in initData for the token sent with the result request.
     */
    @Inject
    SessionService sessionService;
    /**
     * Taken from the INVEST_ID intent extra. It is null if the launcher did not set it and is then
     * sent as is.
     */
    private String invest_id;
    private String token;
    private String loan_name;
    /**
     * Copied from the credit's due-in principal and interest in the last successful response,
     * before formatting.
     */
    private double invest_amount;
    private double invest_interest;
    /**
     * Set only when a request starts with the network on. It stays null if the screen opened
     * offline, which is why each stop checks it for null first.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_result_success);
        // Views must be inflated before ButterKnife binds them. Both binding and dependency
        // injection must finish before initData, which uses sessionService, and before
        // getDataByNet, which touches the views and paymentService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
    }
    private void initData() {
        current_activity_mame.setText("投资结果");
        invest_id = getIntent().getStringExtra("INVEST_ID");
        token = sessionService.getToken();
    }

    private void getDataByNet() {
        // With no connection the request is not sent and the screen goes straight to the failure
        // images; nothing in this class retries.
        if(NetWorkUtil.isNetOn(this)){
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // getDrawable returns the drawable just set. The cast holds only if loading_animation
            // is an animation-list, and its frames are then started from it.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();

            getInvestFinishInfo();
        }else {
            if (animationDrawable!=null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getInvestFinishInfo() {

        // The fixed platform string comes first, followed by the investment id and token read in
        // initData.
        paymentService.getInvestResultInfo("android",invest_id,token, OnResult.on(this,new OnResult.Success<InvestFinishResultBean>(){
            @Override
            public void success(InvestFinishResultBean investFinishResultBean, Response response) {
                // A call can succeed yet carry an error in its body; only a null error is treated
                // as a result to display.
                if(investFinishResultBean.error == null){
                    // The coupon text row and its separate view are shown or hidden together. The
                    // coupon amount goes through DisplayUtil.getAssetTotalAmount before the suffix
                    // is appended.
                    if(investFinishResultBean.getCoupon() != null){
                        lastInvestRewardContent.setVisibility(View.VISIBLE);
                        lastInvestRewardView.setVisibility(View.VISIBLE);
                        lastInvestRewardTextview.setText(DisplayUtil.getAssetTotalAmount(investFinishResultBean.getCoupon().getAmount()) + "元抵现券");
                    }else {
                        lastInvestRewardContent.setVisibility(View.GONE);
                        lastInvestRewardView.setVisibility(View.GONE);
                    }

                    investSuccessLoanTitle.setText(investFinishResultBean.getCredit().getLoan_title());
                    invest_amount = investFinishResultBean.getCredit().getDuein_principal();
                    investSuccessInvestAmount.setText(DisplayUtil.getAssetTotalAmount(invest_amount) + "元");
                    invest_interest = investFinishResultBean.getCredit().getDuein_interest();
                    investSuccessInterest.setText(DisplayUtil.getAssetTotalAmount(invest_interest) + "元 ");

                    // Hiding the whole overlay reveals the filled-in result. The animation is
                    // stopped as well, so it does not keep running behind the gone layout.
                    loadingDataProgressLayout.setVisibility(View.GONE);
                    if (animationDrawable!=null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }else {
                    if (animationDrawable!=null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    // The overlay stays visible, so the failure images replace the animation in
                    // place.
                    loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                    loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // Network or conversion failures end the same way as an error in the response.
                if (animationDrawable!=null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }




    @OnClick({R.id.invest_success_goto_invest_record,R.id.back})
    void click(View view){

        // Both buttons are routed here by the view injector and distinguished by id.
        switch (view.getId()){

            case R.id.invest_success_goto_invest_record:
                // The event goes out on the bus inherited from BaseActivity before the record
                // screen starts, so subscribers learn of the move to the investment record.
                bus.post(new ObjectEvent("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD", null));
                Intent intent = new Intent();
                // No FROM_WHERE extra is put, so InvestmentRecordActivity leaves its pager on the
                // first page.
                intent.setClass(this,InvestmentRecordActivity.class);
                startActivity(intent);

                // Finishing removes this result screen, so back from the record list does not
                // return here.
                InvestResultSuccessActivity.this.finish();
                break;
            case R.id.back:
                InvestResultSuccessActivity.this.finish();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same name so Umeng can pair them; onPause must keep the
        // matching onPageEnd.
        MobclickAgent.onPageStart("InvestResultSuccessActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestResultSuccessActivity");
        MobclickAgent.onPause(this);

    }
}

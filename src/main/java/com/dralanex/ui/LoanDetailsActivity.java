/*
 * Shows one loan's details, fetched by the id passed in the LOAN_ID extra, and routes the user to
 * invest, pay, log in, read more details or share. onCreate binds views, injects services, then
 * initData reads the session token and builds the share popup, and getDataByNetStatus starts the
 * loading animation and calls getDetailOfLoan. That method fills the page from the response and
 * picks the visible layouts and the button caption from the loan status. click later compares that
 * caption to decide whether the button opens investing, so the two must stay in step. Bus events
 * and pull-to-refresh either reload the detail or close the page.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.CancelInvestResult;
import com.dralanex.bean.LoanDetailBean;
import com.dralanex.bean.LoanDetailResult;
import com.dralanex.bean.LoansBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.InvestService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DateUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.PopupWindowUtil;
import com.dralanex.util.ToastUtil;
import com.dralanex.util.WXUtil;
import com.dralanex.widgets.NumberProgressBar;
import com.dralanex.widgets.RushBuyCountDownTimerView;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoanDetailsActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "LoanDetailsActivity";
    public static final int THUMB_SIZE = 20;

    /**
     * Services are filled by App.cmpt(this).inject(this) in onCreate and are null before that
     * call.
     */
    @Inject
    ListPageService listPageService;
    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;
    @Inject
    AuthService authService;
    @Inject
    MyAccountService account;

    /**
     * View fields are package-private because the injector class assigns them directly; they are
     * set by ButterKnife.inject in onCreate.
     */
    @InjectView(R.id.app_title)
    View app_title;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.back_image)
    ImageView back_image;
    @InjectView(R.id.right_image_button)
    ImageView right_image_button;

    @InjectView(R.id.loan_detail_activity_button)
    Button loan_detail_activity_button;
    @InjectView(R.id.loan_detail_total_amount)
    TextView loan_detail_total_amount;
    @InjectView(R.id.loan_detail_info_loan_period)
    TextView loanDetailInfoLoanPeriod;
    @InjectView(R.id.loan_detail_annualized_rate0)
    TextView loanDetailAnnualizedRate0;
    @InjectView(R.id.loan_detail_annualized_symbol)
    TextView loan_detail_annualized_symbol;

    @InjectView(R.id.loan_detail_annualized_rate1)
    TextView loanDetailAnnualizedRate1;
    @InjectView(R.id.loan_detail_loan_count_down_time)
    RushBuyCountDownTimerView loanDetailLoanCountDownTime;

    @InjectView(R.id.loan_invest_progress)
    NumberProgressBar loan_invest_progress;
    @InjectView(R.id.loan_un_invest_amount)
    TextView loan_invest_percent;

    @InjectView(R.id.loan_detail_info_layout)
    View loan_detail_info_layout;
    @InjectView(R.id.loan_status_with_countdown_timer_layout)
    View loan_status_with_countdown_timer_layout;
    @InjectView(R.id.loan_status_with_progress_bar_layout)
    View loan_status_with_progress_bar_layout;

    @InjectView(R.id.loan_detail_loan_name)
    TextView loanDetailLoanName;
    @InjectView(R.id.loan_detail_publish_date)
    TextView loanDetailPublishDate;
    @InjectView(R.id.loan_detail_repay_date)
    TextView loanDetailRepayDate;
    @InjectView(R.id.loan_detail_click_for_more_details)
    TextView loanDetailClickForMoreDetails;
    @InjectView(R.id.loan_detail_loan_property1)
    TextView loanDetailLoanProperty1;
    @InjectView(R.id.loan_detail_scrollView_content)
    PullToRefreshScrollView loanDetailScrollViewContent;

    @InjectView(R.id.loan_detail_content_view)
    View loan_detail_content_view;
    @InjectView(R.id.loan_detail_hide_info_layout)
    View loan_detail_hide_info_layout;
    @InjectView(R.id.loading_data_progress_layout)
    View loadingDataProgressLayout;
    @InjectView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @InjectView(R.id.alpha_bg)
    View alpha_bg;
    // 动画
    private AnimationDrawable animationDrawable;

    private LoanDetailBean detail;
    private User user;
    private String wx_app_id;
    /**
     * Read from the LOAN_ID extra in initData and reused for every request and for the extras
     * given to InvestActivity and LoanMoreDetailsActivity; it is null if the extra is absent.
     */
    private String loan_id;
    /**
     * Status string from the last successful load, null until then; it is passed as LOAN_STATUS to
     * the more-details screen.
     */
    private String status;
    /**
     * Read in initData and sent with each detail request; click reads it again before choosing
     * between login and investing.
     */
    private String token;
    private PopupWindow popupwindow;
    /**
     * Null until a successful load; the share handlers check it and do nothing while it is null.
     */
    private LoansBean loansBean;
    private double annulized_rate;
    public Tencent mTencent;
    private Button cancel_share;
    private View popupwindow_view, loan_share_micro_msg, loan_share_friend_circle, loan_share_qq, loan_share_qq_qzone;
    /**
     * WeChat API handle created in regToWx and used by shareWebToWx to send requests.
     */
    private IWXAPI api;

    /**
     * Needs wx_app_id to be set first, which initData does on the line right before calling it.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, wx_app_id, true);
        api.registerApp(wx_app_id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_details_activity);
        // setContentView must run first, since inject finds every bound view by id in the inflated
        // layout.
        ButterKnife.inject(this);
        // Services are injected before initData because initData reads sessionService for the
        // token.
        App.cmpt(this).inject(this);
        initData();

        // Runs after initData so loan_id and token are already set for the request.
        getDataByNetStatus();

    }

    private void initData() {
        Intent getdata = getIntent();
        loan_id = getdata.getStringExtra("LOAN_ID");
        current_activity_name.setText("示例理财");
        current_activity_name.setTextColor(Color.rgb(0x58, 0x58, 0x58));
        app_title.setBackgroundColor(Color.rgb(0xff, 0xfc, 0xe0));
        back_image.setImageResource(R.mipmap.black_back);
        right_image_button.setImageResource(R.mipmap.black_share);
        right_image_button.setVisibility(View.GONE);
        token = sessionService.getToken();
        // The QQ SDK instance is kept in a field; doShareToQQ checks it for null before sharing.
        mTencent = Tencent.createInstance(getResources().getString(R.string.tencent_app_id), this);
        wx_app_id = getResources().getString(R.string.wx_app_id);
        regToWx();

        // The share popup's view is inflated once here with no parent, and its buttons are routed
        // to this activity's onClick, which tells them apart by id.
        popupwindow_view = LayoutInflater.from(this).inflate(R.layout.loan_share_layout, null);
        loan_share_micro_msg = popupwindow_view.findViewById(R.id.loan_share_micro_msg);
        loan_share_friend_circle = popupwindow_view.findViewById(R.id.loan_share_friend_circle);

        loan_share_qq = popupwindow_view.findViewById(R.id.loan_share_qq);

        cancel_share = (Button) popupwindow_view.findViewById(R.id.cancel_share);
        popupwindow = PopupWindowUtil.showCamerPopupWindow(popupwindow_view);
        // However the popup is dismissed, the dim overlay is hidden again.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(false);
            }
        });

        loan_share_micro_msg.setOnClickListener(this);
        loan_share_friend_circle.setOnClickListener(this);
        loan_share_qq.setOnClickListener(this);
        cancel_share.setOnClickListener(this);
    }

    /**
     * Only when a network is reported does it start the loading animation and send the request;
     * offline it shows the failure images and makes no request. Each online call sets the refresh
     * listener again, replacing the previous one.
     */
    private void getDataByNetStatus() {
        if (NetWorkUtil.isNetOn(LoanDetailsActivity.this)) {
            loadingDataProgress.setImageResource(R.drawable.loading_animation);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            // The cast requires loading_animation to be a frame-animation drawable; the reference
            // is kept so the request callbacks can stop it.
            animationDrawable = (AnimationDrawable) loadingDataProgress.getDrawable();
            animationDrawable.start();
            getDetailOfLoan();
            loanDetailScrollViewContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    getDetailOfLoan();
                }
            });
        } else {
            // The animation may still be running from an earlier online attempt, so it is stopped
            // before the failure images replace it.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Used for the first load, pull-to-refresh, the countdown timeout and several bus messages.
     * Every path ends by completing a pending refresh; on an error result or a request failure the
     * loading layout keeps showing, now with failure images, so a tap on it retries.
     */
    public void getDetailOfLoan() {
        listPageService.getLoanDetail("android", token, loan_id, OnResult.on(this,
                new OnResult.Success<LoanDetailResult>() {
                    @Override
                    public void success(LoanDetailResult loanDetailResult, Response response) {
                        // When the result carries an error, the loading layout shows the failure
                        // images, as on a network failure.
                        if (loanDetailResult.error == null) {
                            loansBean = loanDetailResult.getLoan();
                            // Any unit other than DAY and MONTH, null included, is shown in years.
                            // A fixed term with term_num 30 and DAY gives "30天"; a dynamic loan
                            // with min 3 and max 6 under MONTH gives "3-6个月", since the min and
                            // max getters are used for every unit.
                            if ("DAY".equals(loansBean.getTerm_unit())) {
                                if (!loansBean.isDynamic_loan()) {
                                    loanDetailInfoLoanPeriod.setText(loansBean.getTerm_num() + "天");
                                } else {
                                    loanDetailInfoLoanPeriod.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "天");
                                }
                            } else if ("MONTH".equals(loansBean.getTerm_unit())) {
                                if (!loansBean.isDynamic_loan()) {
                                    loanDetailInfoLoanPeriod.setText(loansBean.getTerm_num() + "个月");
                                } else {
                                    loanDetailInfoLoanPeriod.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "个月");
                                }
                            } else {
                                if (!loansBean.isDynamic_loan()) {
                                    loanDetailInfoLoanPeriod.setText(loansBean.getTerm_num() + "年");
                                } else {
                                    loanDetailInfoLoanPeriod.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "年");
                                }
                            }

                            // The total amount is formatted by DisplayUtil.displayAmount, the same
                            // helper used for the amount still open to investment.
                            loan_detail_total_amount.setText(DisplayUtil.displayAmount(loansBean.getAmount()));

                            detail = loanDetailResult.getDetail();
                            loanDetailLoanName.setText(loansBean.getLoan_title());
                            // Keeps the text before the first space, so a date-time string shows
                            // only its date part; a string with no space is shown whole.
                            loanDetailPublishDate.setText(loansBean.getInvest_open_time().split(" ")[0]);
                            if (!loansBean.isDynamic_loan()) {
                                loanDetailRepayDate.setText(loansBean.getMaturity_date());
                            } else {
                                loanDetailRepayDate.setText(loansBean.getMin_maturity_date() + "至" + loansBean.getMax_maturity_date());
                            }

                            // split takes a regex, so the plus sign is escaped. "8+1.5" gives two
                            // parts and shows "8", "+" and "1.5%" with the third view visible;
                            // "9.5", or a string with two plus signs, falls to the else branch and
                            // is shown whole followed by "%".
                            String[] display_rate = loansBean.getDisplay_rate().split("\\+");
                            if (display_rate.length == 2) {
                                loanDetailAnnualizedRate0.setText(display_rate[0]);
                                loan_detail_annualized_symbol.setText("+");
                                loanDetailAnnualizedRate1.setText(display_rate[1] + "%");
                                loanDetailAnnualizedRate1.setVisibility(View.VISIBLE);
                            } else {
                                loanDetailAnnualizedRate0.setText(loansBean.getDisplay_rate());
                                loan_detail_annualized_symbol.setText("%");
                                loanDetailAnnualizedRate1.setVisibility(View.GONE);
                            }
                            // The three display texts are joined with " · " into one line.
                            loanDetailLoanProperty1.setText(loansBean.getValue_date_rule_display() + " · " + loansBean.getRepay_type_display() + " · " + loansBean.getGuarantee_type_display());

                            // Five statuses are handled; any other leaves the layouts and button
                            // as the layout file or a previous load left them. Only the CAN_INVEST
                            // caption, or the pay override further down, makes the button act in
                            // click.
                            status = loansBean.getStatus();
                            if ("CAN_INVEST".equals(status)) {//可投资
                                loan_detail_info_layout.setVisibility(View.VISIBLE);
                                loan_detail_hide_info_layout.setVisibility(View.GONE);
                                loan_status_with_progress_bar_layout.setVisibility(View.VISIBLE);
                                loan_status_with_countdown_timer_layout.setVisibility(View.GONE);

                                // The finish percent is cast to int, so 99.9 shows as 99 on the
                                // bar.
                                loan_invest_progress.setProgress((int) loansBean.getFinish_percent());
                                loan_invest_percent.setText(Html.fromHtml("<font color='#585858'>可投金额：</font>" + "<font color='#FF8715'>" + DisplayUtil.displayAmount(loansBean.getInvest_amount_left()) + "</font>"));
                                loan_detail_activity_button.setText("立即投资");
                                loan_detail_activity_button.setBackgroundColor(Color.rgb(0xff, 0x73, 0x13));
                            } else if ("REPAY".equals(status)) {//还款中
                                loan_detail_info_layout.setVisibility(View.VISIBLE);
                                loan_detail_hide_info_layout.setVisibility(View.GONE);
                                loan_status_with_progress_bar_layout.setVisibility(View.GONE);
                                loan_status_with_countdown_timer_layout.setVisibility(View.GONE);

                                loan_detail_activity_button.setText("已投满，还款中");
                                loan_detail_activity_button.setBackgroundColor(Color.parseColor("#d7dadc"));
                            } else if ("FINISH".equals(status)) {//已完成
                                loan_detail_info_layout.setVisibility(View.VISIBLE);
                                loan_detail_hide_info_layout.setVisibility(View.GONE);
                                loan_status_with_progress_bar_layout.setVisibility(View.GONE);
                                loan_status_with_countdown_timer_layout.setVisibility(View.GONE);

                                loan_detail_activity_button.setText("已还款");
                                loan_detail_activity_button.setBackgroundColor(Color.parseColor("#d7dadc"));
                            } else if ("WAIT_INVEST_FINISH".equals(status)) {//等待完成付款
                                loan_detail_info_layout.setVisibility(View.VISIBLE);
                                loan_detail_hide_info_layout.setVisibility(View.GONE);
                                loan_status_with_progress_bar_layout.setVisibility(View.VISIBLE);
                                loan_status_with_countdown_timer_layout.setVisibility(View.GONE);

                                // Payments still pending: the bar is drawn full and the text gives
                                // the count of investors yet to pay.
                                loan_invest_progress.setProgress(100);
                                loan_invest_percent.setText(Html.fromHtml("<font color='#585858'>还有</font>" + "<font color='#FF8715'>" + loansBean.getInvest_paying_count() + "</font>" + "<font color='#585858'>人未完成付款</font>"));
                                loan_detail_activity_button.setText("等待完成中");
                                loan_detail_activity_button.setBackgroundColor(Color.rgb(0xff, 0xba, 0x85));
                            } else if ("PRE_RELEASE".equals(status)) {//待发布：距离开标时间
                                loan_detail_info_layout.setVisibility(View.VISIBLE);
                                loan_detail_hide_info_layout.setVisibility(View.GONE);
                                loan_status_with_progress_bar_layout.setVisibility(View.GONE);
                                loan_status_with_countdown_timer_layout.setVisibility(View.VISIBLE);

                                // The milliseconds become seconds before formatting, and the
                                // result is read by character position: an 8-character "01:02:03"
                                // gives 1, 2 and 3, a 9-character "123:04:05" gives 123, 4 and 5.
                                // Any other length skips setTime and start gets hour 0.
                                String strDate = DateUtil.MillisecondToTime(loansBean.getInvest_countdown_ms() / 1000L);
                                int hour = 0, minute = 0, second = 0;
                                if (strDate.length() == 8) {
                                    hour = Integer.parseInt(strDate.substring(0, 2));
                                    minute = Integer.parseInt(strDate.substring(3, 5));
                                    second = Integer.parseInt(strDate.substring(6));
                                    loanDetailLoanCountDownTime.setTime(hour, minute, second);
                                } else if (strDate.length() == 9) {
                                    hour = Integer.parseInt(strDate.substring(0, 3));
                                    minute = Integer.parseInt(strDate.substring(4, 6));
                                    second = Integer.parseInt(strDate.substring(7));
                                    loanDetailLoanCountDownTime.setTime(hour, minute, second);
                                }
                                loanDetailLoanCountDownTime.start(hour);
                                // When the countdown runs out the page reloads, which picks up the
                                // loan's new status.
                                loanDetailLoanCountDownTime.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                                    @Override
                                    public void onTimeOut() {
                                        getDetailOfLoan();
                                    }
                                });
                                loan_detail_activity_button.setText("即将开始");
                                loan_detail_activity_button.setBackgroundColor(Color.rgb(0xff, 0xba, 0x85));
                            }

                            // Runs after the status branch so a nonzero remaining pay time,
                            // negative included, replaces whatever caption was set, making the
                            // button show pay now and act in click.
                            if (loanDetailResult.getInvest() != null) {
                                if (loanDetailResult.getInvest().getInvest_time_remain_for_pay() != 0L) {//付款倒计时不为0
                                    loan_detail_activity_button.setVisibility(View.VISIBLE);
                                    loan_detail_activity_button.setText("立即付款");
                                    loan_detail_activity_button.setBackgroundColor(Color.rgb(0xff, 0x6c, 0x68));
                                    loan_detail_activity_button.setTextColor(Color.rgb(0xff, 0xff, 0xff));
                                }
                            }
                            // Only a successful load hides the loading layout and reveals the
                            // content.
                            if (animationDrawable != null && animationDrawable.isRunning()) {
                                animationDrawable.stop();
                            }
                            loan_detail_content_view.setVisibility(View.VISIBLE);
                            loadingDataProgressLayout.setVisibility(View.GONE);
                        } else {
                            if (animationDrawable != null && animationDrawable.isRunning()) {
                                animationDrawable.stop();
                            }
                            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                        }
                        // Ends the pull-to-refresh spinner whether or not the result carried an
                        // error.
                        if (loanDetailScrollViewContent.isRefreshing()) {
                            loanDetailScrollViewContent.onRefreshComplete();
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError failure) {
                        // A failed request leaves the content view as it was and shows the failure
                        // images in the loading layout.
                        if (loanDetailScrollViewContent.isRefreshing()) {
                            loanDetailScrollViewContent.onRefreshComplete();
                        }
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                        loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                    }
                }));
    }

    /**
     * 页面按钮点击事件
     */
    @OnClick({R.id.loading_data_progress_layout, R.id.loan_detail_click_for_more_details, R.id.loan_detail_activity_button, R.id.back})
    void click(View v) {
        // Reached through the injector's debounced listeners; the four bound views are told apart
        // by id.
        switch (v.getId()) {
            case R.id.loan_detail_activity_button:
                // Acts only for the invest-now or pay-now caption set in getDetailOfLoan; the
                // second check trims the text, the first does not. Any other caption makes the tap
                // do nothing.
                if ("立即投资".equals(loan_detail_activity_button.getText().toString())||"立即付款".equals(loan_detail_activity_button.getText().toString().trim())) {
                    // The token is read fresh here, so a login made on another screen counts; null
                    // or empty opens LoginActivity with its own enter animation instead of
                    // investing.
                    token = sessionService.getToken();
                    if (token == null || "".equals(token)) {
                        Intent intent = new Intent();
                        intent.setClass(LoanDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.login_activity_in,R.anim.no_exit_anim);
                    } else {
                        Intent buy = new Intent();
                        buy.setClass(LoanDetailsActivity.this, InvestActivity.class);
                        // InvestActivity gets the same loan id this page was opened with.
                        buy.putExtra("LOAN_ID", loan_id);
                        startActivity(buy);
                    }
                }
                break;
            case R.id.loading_data_progress_layout:
                // Re-checks the network and loads again; a tap while a load is still running
                // starts another request.
                getDataByNetStatus();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.loan_detail_click_for_more_details:
                Intent moreDetails = new Intent();
                moreDetails.putExtra("LOAN_STATUS", status);
                moreDetails.putExtra("id", loan_id);
                // PAY_STATUS is added only when the pay-now caption shows on a visible button;
                // LOAN_STATUS may be null if no load has succeeded yet.
                if ("立即付款".equals(loan_detail_activity_button.getText().toString())&&loan_detail_activity_button.getVisibility()==View.VISIBLE) {
                    moreDetails.putExtra("PAY_STATUS", true);
                }
                moreDetails.setClass(LoanDetailsActivity.this, LoanMoreDetailsActivity.class);
                startActivity(moreDetails);
                break;
            default:
                break;
        }
    }

    /**
     * 设置屏幕背景透明效果
     */
    public void setBackgroundAlpha(boolean alpha) {
        // true shows the alpha_bg overlay, false removes it from the layout.
        if (alpha) {
            alpha_bg.setVisibility(View.VISIBLE);
        } else {
            alpha_bg.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches bus messages by their string: the listed refresh messages call getDetailOfLoan,
     * the success, failure, pay-password and invest-record messages close the page, and unknown
     * messages are ignored.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String msg = objectEvent.getStr();
        Object obj = objectEvent.getObj();
        if("INVEST_ACTIVITY_BACK".equals(msg)){
            getDetailOfLoan();
        }else if("CANCEL_INVEST_NO_COUNT_DOWN".equals(msg)){
            // The event's object must be a Long here; the outcome of the request is only logged
            // and the page is not reloaded.
            investService.cancelInvest("android", token, (Long)obj, OnResult.on(LoanDetailsActivity.this,
                new OnResult.Success<CancelInvestResult>() {
                    @Override
                    public void success(CancelInvestResult cancelInvest, Response arg1) {
                        if (cancelInvest.error == null) {
                            Log.v(TAG,"CANCEL_INVEST_NO_COUNT_DOWN1");
                            if (cancelInvest.getSuccess()) {
                                Log.v(TAG,"CANCEL_INVEST_NO_COUNT_DOWN2");
                            }
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError failure) {
                        Log.v(TAG,"CANCEL_INVEST_NO_COUNT_DOWN===");
                    }
                }));
        }else if("BACK".equals(msg)){
            getDetailOfLoan();
        }else if("INVEST_ACTIVITY_INVEST_SUCCESS".equals(msg)){
            finish();
        }else if("CHANGE_PAY_PASSWORD".equals(msg)){
            finish();
        }else if("INVEST_ACTIVITY_INVEST_FAILURE".equals(msg)){
            finish();
        }else if("LOGIN".equals(msg)||"COUNT_DOWN_TIME_FINISH".equals(msg)||"registerSuccess".equals(msg)||"LOAN_MORE_DETAILS_BACK".equals(msg)||"INVEST_FAILED".equals(msg)){
            getDetailOfLoan();
        }else if("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD".equals(msg)){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same name so the analytics library can pair them.
        MobclickAgent.onPageStart("LoanDetailsActivity");
        MobclickAgent.onResume(LoanDetailsActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoanDetailsActivity");
        MobclickAgent.onPause(LoanDetailsActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup before teardown so its window does not outlive the activity, and
        // clears the field.
        if(popupwindow!=null){
            popupwindow.dismiss();
            popupwindow = null;
        }
        // The countdown view is stopped on every destroy, whether or not it was ever started.
        loanDetailLoanCountDownTime.stop();
        super.onDestroy();
    }

    /**
     * Handles the share popup's buttons. Each share needs loansBean from a successful load;
     * without it the tap does nothing and the popup stays open. The share text reuses the period
     * already rendered in loanDetailInfoLoanPeriod and the raw display rate followed by "%".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loan_share_micro_msg:
                if (isWeixinAvilible(this)) {
                    if (loansBean != null) {
                        // The last argument 0 sends to a WeChat chat and the 1 below sends to the
                        // timeline, matching the scene parameter of shareWebToWx.
                        shareWebToWx(getString(R.string.wx_share_url) + loansBean.getId(), "示例理财，安心享收益",
                                "示例理财定期理财项目，" + loanDetailInfoLoanPeriod.getText().toString() + "到期，" + loansBean.getDisplay_rate() + "%预期年化收益率", R.mipmap.ic_launcher, 0);
                        popupwindow.dismiss();
                        setBackgroundAlpha(false);
                    }
                } else {
                    // When WeChat is not installed only a toast is shown and the popup stays open.
                    ToastUtil.showToast(this, "未安装微信客户端", false);
                }

                break;
            case R.id.loan_share_friend_circle:
                if (isWeixinAvilible(this)) {
                    if (loansBean != null) {
                        shareWebToWx(getString(R.string.wx_share_url) + loansBean.getId(), "示例理财，安心享收益",
                                "示例理财定期理财项目，" + loanDetailInfoLoanPeriod.getText().toString() + "到期，" + loansBean.getDisplay_rate() + "%预期年化收益率", R.mipmap.ic_launcher, 1);
                        popupwindow.dismiss();
                        setBackgroundAlpha(false);
                    }
                } else {
                    ToastUtil.showToast(this, "未安装微信客户端", false);
                }

                break;
            case R.id.loan_share_qq:
                // QQ gets no install check; the share runs through doShareToQQ and its result
                // returns through iUiListener by way of onActivityResult.
                if (loansBean != null) {
                    final Bundle params = new Bundle();
                    params.putString("imageUrl", "https://m.wealth-app.example/public/images/m/icon_64.png");
                    params.putString("appName", "示例理财");
                    params.putInt("req_type", 1);
                    params.putString("targetUrl", getString(R.string.wx_share_url) + loansBean.getId());
                    params.putString("title", "示例理财，安心享收益");
                    params.putString("summary", "示例理财定期理财项目，" + loanDetailInfoLoanPeriod.getText().toString() + "到期，" + loansBean.getDisplay_rate() + "%预期年化收益率");
                    doShareToQQ(params);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                }
                break;
            case R.id.cancel_share:
                popupwindow.dismiss();
                setBackgroundAlpha(false);
                break;
            default:
                break;
        }
    }

    /**
     * 分享web到微信
     *
     * @param scene          发送的目标场景， 可以选择发送到会话 (WXSceneSession) 或者朋友圈 (WXSceneTimeline)。
     */
    private void shareWebToWx(String webUrl, String webTitle, String webDescription, int webPicId, int scene) {
        // Wraps the URL in a web page object inside a media message that carries the title,
        // description and a thumbnail decoded from the given resource id.
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(web);
        msg.title = webTitle;
        msg.description = webDescription;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), webPicId);
        msg.thumbData = WXUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, so requests sent in
        // different milliseconds get distinct ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Receives QQ share outcomes: success and error each show a toast, and cancel is ignored.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(LoanDetailsActivity.this, "分享成功", false);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(LoanDetailsActivity.this, uiError.errorDetail, false);
        }
    };

    /**
     * Posts the share to the main thread through the SDK's handler, so callers on any thread can
     * use it; nothing happens if mTencent is null.
     */
    private void doShareToQQ(final Bundle params) {
        // 在主线程分享到QQ
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(LoanDetailsActivity.this, params, iUiListener);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to the Tencent SDK so a QQ share's outcome reaches iUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    /**
     * 判断 用户是否安装微信客户端
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans all installed packages for the WeChat package name, stopping at the first match; a
        // null list or no match gives false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}

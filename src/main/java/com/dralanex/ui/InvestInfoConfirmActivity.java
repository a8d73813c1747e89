/*
 * Drives the screen where a user confirms an investment in a loan and then pays for it. onCreate
 * binds views, injects services and runs initData. initData reads the loan, amount, ticket and
 * payment-mode extras, builds every dialog once and starts a payment countdown when a pending
 * investment bean is passed in. Payment is split across screens: confirm or continue opens
 * ConfirmInvestDialogActivity, whose entered password comes back as an "INVEST_PAYPASSWORD" bus
 * event and is submitted through asyncForm or asyncForm1 and then the mobileApi call. Outcomes are
 * stored in result, error or formError, and handler reads them three seconds later to navigate or
 * retry.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardBean;
import com.dralanex.bean.BaseResponseBean;
import com.dralanex.bean.CancelInvestResult;
import com.dralanex.bean.CouponBean;
import com.dralanex.bean.InvestExtraInfoBean;
import com.dralanex.bean.InvestSuccessResultBean;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PayService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
import com.dralanex.util.DateUtil;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.dralanex.widgets.RushBuyCountDownTimerView;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvestInfoConfirmActivity extends BaseActivity {


    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;

    /**
     * Read from sessionService in initData. It is sent with every service call and returned by the
     * SessionService overrides handed to PayService.
     */
    private String token;
    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;
    /**
     * Loan id from the LOAN_ID extra, -1 when absent. It is passed to the agreement screen and to
     * the new-investment request.
     */
    private long id;
    private String income_until_deadline;
    public static final String TAG = "InvestInfoConfirmActivity";
    /**
     * Id of the pending investment that cancel and continue act on. It is set from the intent
     * bean, replaced by invest() and by the CANCEL_INVEST_HAS_COUNT_DOWN_NEWS event.
     */
    private long invest_id;
    /**
     * Starts true, so the agreement counts as accepted until the user unticks it. The confirm
     * button refuses to proceed while it is false.
     */
    private boolean check_agreement = true;
    private CouponBean coupon;
    /**
     * Set by the NEW_INVEST_WITHHOLD event or by investContinue. When non-null, it wins over
     * asyncForm1 in submitNewPassword, and in NORMAL mode confirm_invest does nothing until it is
     * set.
     */
    private AsyncForm asyncForm;
    /**
     * Set only by invest(). It is used for the password submit only when asyncForm is still null.
     */
    private AsyncForm asyncForm1;

    private User user;
    private BigDecimal pay_amount;
    private long loan_id;
    @InjectView(R.id.invest_confirm_activity_pay)
    TextView invest_confirm_activity_pay;
    @InjectView(R.id.invest_activity_order_invest_amount)
    TextView invest_activity_order_invest_amount;
    @InjectView(R.id.invest_activity_order_info_ticket_layout)
    View invest_activity_order_info_ticket_layout;
    @InjectView(R.id.invest_activity_order_ticket_text1)
    TextView invest_activity_order_ticket_text1;
    @InjectView(R.id.invest_activity_order_ticket_text2)
    TextView invest_activity_order_ticket_text2;
    @InjectView(R.id.invest_activity_order_avails)
    TextView invest_activity_order_avails;
    private String format_title;
    /**
     * Only the sign of this and rewardAmount matters here. A positive value selects which ticket
     * label the order summary shows.
     */
    private double couponAmount;
    private double rewardAmount;
    private boolean is_newsuser;
    private InvestSuccessResultBean unfinished_invest;
    private Long unfinished_invest_count;
    /**
     * Intent default is -1. invest() treats both 0 and -1 as no coupon.
     */
    private long coupon_id;
    private long reward_id;
    private boolean isNewForm;
    private String invest_amount;
    private String bank_name;
    @InjectView(R.id.agreement_unchecked_pic)
    ImageView agreement_unchecked_pic;
    @InjectView(R.id.news_loan_agreement)
    TextView news_loan_agreement;
    @InjectView(R.id.invest_info_confirm_reality_pay)
    TextView invest_info_confirm_reality_pay;
    @InjectView(R.id.invest_info_confirm_use_ticket_layout)
    View invest_info_confirm_use_ticket_layout;
    private String couponId;
    private String rewardId;
    @InjectView(R.id.invest_info_confirm_content_layout)
    View invest_info_confirm_content_layout;
    @InjectView(R.id.invest_confirm_activity_content)
    View invest_confirm_activity_content;
    @InjectView(R.id.invest_count_down_timer_layout)
    View invest_count_down_timer_layout;
    @InjectView(R.id.invest_count_down_timer)
    RushBuyCountDownTimerView invest_count_down_timer;
    @InjectView(R.id.invest_activity_order_info_layout)
    View invest_activity_order_info_layout;
    /**
     * Dot index for the dealing dialog. The animation thread advances it and the handler reads it,
     * so it only takes the values 0, 1 and 2.
     */
    private int mCurrentPosition = 0;
    private View successView;
    private Dialog successDialog;
    private TextView dialog_result_success_text;
    private Dialog failureDialog;
    private TextView dialog_result_failure_text;
    private View failureView;
    private View dealingView;
    private RadioGroup rg;
    private Dialog dealingDialog;
    private Dialog progressDialog;
    private BankCardBean card;
    /**
     * Payment text captured when confirm is tapped. It is sent as INVEST_AMOUNT when a mobileApi
     * failure leads to the failure screen.
     */
    private String investAmount;
    /**
     * Created at field initialisation, which happens on the thread constructing the activity, so
     * messages run there. Code 2 advances the dots, 3 leaves after success and 4 handles failure.
     * Codes 3 and 4 are always sent with a 3000 ms delay so the result dialog stays visible first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {// 处理投资interval动画
                // mCurrentPosition cycles 0, 1, 2, so only the first three children of
                // dealing_dialog_rg are ever checked.
                RadioButton rb = (RadioButton) rg
                        .getChildAt(mCurrentPosition);
                rb.setChecked(true);
            } else if (msg.what == 3) {// 若接收的标志为3，则跳转到投资结果页面
                // The success dialog is closed before navigating, so it is not left attached to a
                // finishing activity.
                if (successDialog.isShowing()) successDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(InvestInfoConfirmActivity.this, InvestResultActivity.class);
                if (result != null) {
                    intent.putExtra("SUCCESS", result);
                }
                startActivity(intent);
                if (user != null) {
                    user.setIs_newuser(false);
                    sessionService.saveUser(null);
                }
                // Tells other subscribers the investment completed before this screen finishes.
                bus.post(new ObjectEvent("INVEST_ACTIVITY_INVEST_SUCCESS", null));
                finish();
            } else if (msg.what == 4) {// 若接收的标志为4，则处理投资失败
                // A formError from invest() or investContinue takes precedence over a mobileApi
                // error, because both paths send the same code 4.
                if (formError != null) {
                    if (failureDialog.isShowing()) failureDialog.dismiss();
                    // Amount-related form errors leave for the failure screen with the shown
                    // amount stripped of its unit and separators; for example " 1,000.00元 "
                    // becomes "1000.00".
                    if ("loan_amount_is_zero".equals(formError.getName()) || "loan_amount_not_enough".equals(formError.getName())) {
                        Intent intent = new Intent();
                        intent.setClass(InvestInfoConfirmActivity.this, InvestResultFailureActivity.class);
                        intent.putExtra("ERROR_NAME", formError.getName());
                        intent.putExtra("ERROR_MSG", formError.getMsg());
                        CharSequence confirm_invest_text1 = invest_info_confirm_invest_amount.getText();
                        String confirm_invest_text2 = confirm_invest_text1.toString().trim();
                        intent.putExtra("INVEST_AMOUNT", confirm_invest_text2.replace("元", "").replace(",", ""));
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other form error keeps the user here and shows its message in the
                        // failure-reason dialog.
                        dialog2.show();
                        invest_failure_reason.setText(formError.getMsg());
                    }
                    // Cleared so that a later code 4 from mobileApi is judged by error instead of
                    // this stale form error.
                    formError = null;
                } else if (error != null) {
                    // The branch is chosen by the text submitNewPassword put in the failure
                    // dialog. The password-error text means retry rather than leave.
                    String text = dialog_result_failure_text.getText().toString().trim();
                    if ("密码错误".equals(text)) {
                        // In DEDUCT mode the retry starts a fresh investment through invest().
                        // Otherwise investContinue reuses invest_id. Both end by reopening the
                        // password dialog.
                        if ("DEDUCT".equals(payment_mode)) {
                            invest();
                        }else {
                            investContinue();
                        }

                        if (failureDialog.isShowing()) failureDialog.dismiss();
                    } else {
                        // Non-password failures leave for the failure screen with the server's
                        // error name and message and the amount captured at confirm time.
                        if (failureDialog.isShowing()) failureDialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(InvestInfoConfirmActivity.this, InvestResultFailureActivity.class);
                        intent.putExtra("ERROR_NAME", error.name);
                        intent.putExtra("ERROR_MSG", error.msg);
                        intent.putExtra("INVEST_AMOUNT", investAmount);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    };


    private TextView dialog_positive_button;
    private TextView dialog_negative_button;
    /**
     * Filled from mobileApi data on success and passed as the SUCCESS extra. If it is null, the
     * extra is simply omitted.
     */
    private InvestSuccessResultBean result;
    private BaseResponseBean.Error error;
    private FormError formError;
    /**
     * From the PAYMENT_MODE extra. "NORMAL" routes confirm to the password dialog, and "DEDUCT"
     * makes a password retry call invest().
     */
    private String payment_mode;
    /**
     * Pending investment passed in by the caller. When null, no countdown is started and invest_id
     * keeps its default of 0.
     */
    private InvestExtraInfoBean investExtraInfoBean;
    View dialogView;
    /**
     * Cancel-investment confirmation dialog, opened by invest_give_up.
     */
    private Dialog dialog1;
    private TextView cancel_invest_invest_amount;
    private TextView cancel_invest_interest;
    private TextView cancel_invest_confirm_button;
    private TextView go_on_invest_confirm_button;

    /**
     * Failure-reason dialog, shown for form errors other than the two amount errors.
     */
    private Dialog dialog2;
    private TextView invest_failure_reason;
    private TextView invest_failure_dialog_button;
    /**
     * Tips dialog built from the bank-card layout. Its positive button only closes it, and its
     * negative button opens the bank card help screen.
     */
    private Dialog dialog;
    @InjectView(R.id.invest_info_confirm_use_ticket_text)
    TextView invest_info_confirm_use_ticket_text;
    @InjectView(R.id.invest_info_confirm_use_ticket)
    TextView invest_info_confirm_use_ticket;
    @InjectView(R.id.invest_info_confirm_income_until_deadline)
    TextView invest_info_confirm_income_until_deadline;
    @InjectView(R.id.invest_info_confirm_invest_amount)
    TextView invest_info_confirm_invest_amount;
    @Inject
    MyAccountService myAccountService;
    @Inject
    ListPageService listPageService;
    @InjectView(R.id.news_invest_confirm_tips_layout)
    View news_invest_confirm_tips_layout;
    @InjectView(R.id.invest_info_confirm_text_1)
    TextView invest_info_confirm_text_1;
    @InjectView(R.id.invest_info_confirm_text_2)
    TextView invest_info_confirm_text_2;
    @InjectView(R.id.invest_info_confirm_text_3)
    TextView invest_info_confirm_text_3;
    @InjectView(R.id.invest_info_confirm_text_4)
    TextView invest_info_confirm_text_4;
    @InjectView(R.id.invest_activity_confirm_invest_button)
    TextView invest_activity_confirm_invest_button;
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    private AnimationDrawable animationDrawable;
    private TextView tips_dialog_result_text;

    /**
     * setContentView must precede ButterKnife.inject so the ids exist. Service injection must
     * precede initData, which reads the token from sessionService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_infor_confirm_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
    }

    private void initData() {
        current_activity_name.setText("投资");
        token = sessionService.getToken();
        Intent intent = getIntent();
        // Extras describe the chosen loan and amount. Missing doubles default to 0, meaning no
        // ticket.
        format_title = intent.getStringExtra("FORMAT_TITLE");
        //投资券奖励信息
        rewardAmount = intent.getDoubleExtra("INVEST_TICKET", 0);
        //加息券奖励信息
        couponAmount = intent.getDoubleExtra("COUPON_TICKET", 0);
        income_until_deadline = intent.getStringExtra("INCOME_UNTIL_DEADLINE");


        // Id extras default to -1, which later code treats as absent.
        isNewForm = getIntent().getBooleanExtra("IS_NEW_FORM", false);
        id = getIntent().getLongExtra("LOAN_ID", -1);
        invest_amount = getIntent().getStringExtra("INVEST_AMOUNT");
        reward_id = getIntent().getLongExtra("REWARD_ID", -1);
        coupon_id = getIntent().getLongExtra("COUPON_ID", -1);
        payment_mode = getIntent().getStringExtra("PAYMENT_MODE");
        investExtraInfoBean = (InvestExtraInfoBean) getIntent().getSerializableExtra("investExtraInfoBean");
        if (investExtraInfoBean != null) {
            invest_id = investExtraInfoBean.getId();
            // Remaining milliseconds become seconds before formatting. The parsing then reads
            // characters 0–1, 3–4 and 6 onward as hours, minutes and seconds; for example
            // "00:14:30" sets 0, 14, 30.
            String timeRemainForPay = DateUtil.MillisecondToTime(investExtraInfoBean.getInvest_time_remain_for_pay() / 1000);
            invest_count_down_timer.setTime(Integer.parseInt(timeRemainForPay.substring(0, 2)),
                    Integer.parseInt(timeRemainForPay.substring(3, 5)), Integer.parseInt(timeRemainForPay.substring(6)));
            // When the payment window runs out, REFRESH_NEW_USER is posted for other screens and
            // this one closes.
            invest_count_down_timer.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                @Override
                public void onTimeOut() {
                    bus.post(new ObjectEvent("REFRESH_NEW_USER", null));
                    finish();
                }
            });
            invest_count_down_timer.start(0);
        }

        // Every dialog is inflated once here and reused. onDestroy dismisses them so none outlives
        // the activity.
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = ((TextView) successView.findViewById(R.id.dialog_result_success_text));
        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = ((TextView) failureDialog.findViewById(R.id.dialog_result_failure_text));
        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);
        View bankCardConfirmView = inflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        dialog_positive_button = (TextView) bankCardConfirmView.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) bankCardConfirmView.findViewById(R.id.cancel_add_bank_card_button);
        tips_dialog_result_text = (TextView) bankCardConfirmView.findViewById(R.id.tips_dialog_result_text);
        // Both tip buttons share the same red text colour.
        dialog_negative_button.setTextColor(Color.rgb(255, 108, 104));
        dialog_positive_button.setTextColor(Color.rgb(255, 108, 104));
        dialog = DialogUtil.getDialog(this, bankCardConfirmView);
        //放弃投资弹出框
        View cancel_invest_confirm_dialog = inflater.inflate(R.layout.cancel_invest_confirm_dialog, null);
        cancel_invest_invest_amount = (TextView) cancel_invest_confirm_dialog.findViewById(R.id.cancel_invest_invest_amount);
        cancel_invest_interest = (TextView) cancel_invest_confirm_dialog.findViewById(R.id.cancel_invest_interest);
        cancel_invest_confirm_button = (TextView) cancel_invest_confirm_dialog.findViewById(R.id.cancel_invest_confirm_button);
        go_on_invest_confirm_button = (TextView) cancel_invest_confirm_dialog.findViewById(R.id.go_on_invest_confirm_button);
        dialog1 = DialogUtil.getDialog(this, cancel_invest_confirm_dialog);

        //失败提示原因弹出框
        View investFailureDialogView = inflater.inflate(R.layout.invest_failure_dialog, null);
        invest_failure_reason = (TextView) investFailureDialogView.findViewById(R.id.invest_failure_reason);
        invest_failure_dialog_button = (TextView) investFailureDialogView.findViewById(R.id.invest_failure_dialog_button);
        dialog2 = DialogUtil.getDialog(this, investFailureDialogView);
        //加载中弹出框
        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
        // Cancels the pending investment by invest_id behind a progress dialog. Only a response
        // with no error and getSuccess true closes the screen and posts BACK. If getSuccess is
        // false, just the progress dialog goes away and the cancel dialog stays open.
        cancel_invest_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消投资
                if (!DisplayUtil.isFastDoubleClick()) {
                    progressDialog.show();
                    investService.cancelInvest("android", token, invest_id, OnResult.on(InvestInfoConfirmActivity.this, new OnResult.Success<CancelInvestResult>() {
                        @Override
                        public void success(CancelInvestResult cancelInvestResult, Response response) {
                            if (cancelInvestResult.error == null) {
                                if (progressDialog.isShowing()) progressDialog.dismiss();
                                if (cancelInvestResult.getSuccess()) {
                                    dialog1.dismiss();
                                    bus.post(new ObjectEvent("BACK", null));
                                    finish();
                                }
                            } else {
                                if (progressDialog.isShowing()) progressDialog.dismiss();
                                ToastUtil.showToast(InvestInfoConfirmActivity.this, cancelInvestResult.error.msg, false);
                            }
                        }

                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            // The network-failure path also hides the progress dialog and shows
                            // the error's message.
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                            Toast.makeText(InvestInfoConfirmActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }));
                }
            }
        });
        // Choosing to keep investing closes the cancel dialog and resumes the same invest_id
        // through investContinue.
        go_on_invest_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DisplayUtil.isFastDoubleClick()) {
                    dialog1.dismiss();
                    investContinue();
                }
            }
        });

        invest_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });


        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Opens the help screen without dismissing the tips dialog, so the dialog is still shown
        // on return.
        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(InvestInfoConfirmActivity.this, MyBankCardHelpActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Only switches the loading visuals by connectivity and makes no request itself. Online starts
     * the frame animation. Offline stops any running animation and shows the failure images.
     * Tapping the loading layout calls this again.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(this)) {
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The cast needs loading_animation to produce an AnimationDrawable once set as the
            // image.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * One handler serves all seven ids that the injector wires, telling them apart by view id.
     */
    @OnClick({R.id.confirm_invest, R.id.back, R.id.agreement_unchecked_layout, R.id.news_loan_agreement, R.id.invest_give_up, R.id.invest_activity_confirm_invest_button, R.id.loading_data_progress_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.agreement_unchecked_layout:
                // Toggles the tick image and check_agreement together, so the image always matches
                // the flag.
                if (check_agreement) {
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_unchecked);
                    check_agreement = false;
                } else {
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_checked);
                    check_agreement = true;
                }
                break;
            case R.id.invest_give_up://放弃投资，弹出提示框
                if (!DisplayUtil.isFastDoubleClick()) {
                    dialog1.show();
                }
                break;
            // Opens the password dialog for the bean received at start, without the agreement
            // check that confirm_invest applies.
            case R.id.invest_activity_confirm_invest_button:
                Intent intent = new Intent();
                intent.putExtra("InvestExtraInfoBean", investExtraInfoBean);
                intent.putExtra("FROM_WHERE", "NewsFrag");
                intent.setClass(this, ConfirmInvestDialogActivity.class);
                startActivity(intent);
                break;
            case R.id.news_loan_agreement://投资协议
                Intent investAgreementIntent = new Intent();
                investAgreementIntent.setClass(this, InvestAgreementActivity.class);
                investAgreementIntent.putExtra("LOAN_ID", id);
                startActivity(investAgreementIntent);
                break;
            // Guarded against double taps and gated on check_agreement. investAmount is captured
            // before any branch so a later failure screen shows what was on screen at this moment.
            case R.id.confirm_invest:
                if (!DisplayUtil.isFastDoubleClick()) {
                    if (check_agreement) {
                        Intent intent1 = new Intent();
                        investAmount = invest_info_confirm_reality_pay.getText().toString().trim();
                        if ("NORMAL".equals(payment_mode)) {
                            // In NORMAL mode the password dialog opens only after
                            // NEW_INVEST_WITHHOLD has supplied asyncForm; before that the tap has
                            // no effect.
                            if (asyncForm != null) {
                                intent1.setClass(this, ConfirmInvestDialogActivity.class);
                                intent1.putExtra("InvestExtraInfoBean", investExtraInfoBean);
                                intent1.putExtra("FROM_WHERE", "NewsFrag");
                                startActivity(intent1);
                            }

                        }else {
                            getCardInfo();
                        }
                    } else {
                        Toast.makeText(this, "请先同意投资合同条款", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void getCardInfo() {
        Intent bankCardIntent = new Intent();

    }

    /**
     * Otto delivers bus events here, and scope selects the action. The object is cast or converted
     * according to the scope, so each scope expects a specific payload type.
     */
    @Subscribe
    public void submitNewPassword(ObjectEvent objectEvent) {
        String scope = objectEvent.getStr();
        Object object = objectEvent.getObj();
        if ("INVEST_PAYPASSWORD".equals(scope)) {
            // The password payload is used through toString, so this scope needs a non-null
            // object.
            String payPassword = object.toString();
            // The dealing dialog is shown first because the animation thread loops only while it
            // is showing.
            dealingDialog.show();
            setDealingDialogAnimation();
            if (asyncForm != null) {
                // The submitted form yields xml and mac, which are forwarded to mobileApi to
                // complete the payment.
                asyncForm.submit(payPassword).then(umbpayResult -> {
                    System.out.println("@@@@@!!!!!!");
                    System.out.println("@@@@@!!!!!!");
                    investService.mobileApi("android", token, umbpayResult.xml, umbpayResult.mac, OnResult.on(InvestInfoConfirmActivity.this, new OnResult.Success<MobileAPIResponseBean>() {
                        @Override
                        public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                            if (dealingDialog.isShowing()) dealingDialog.dismiss();
                            Message msg = new Message();
                            // Success needs both isDone and isok. The data is re-serialised
                            // through Gson to turn the generic response payload into
                            // InvestSuccessResultBean.
                            if (mobileAPIResponseBean.isDone() && mobileAPIResponseBean.isok()) {
                                Gson gson = new Gson();
                                String str = gson.toJson(mobileAPIResponseBean.getData());
                                result = gson.fromJson(str, InvestSuccessResultBean.class);
                                //投资成功，显示提示框后跳转到投资结果页面
                                dialog_result_success_text.setText("投资成功");
                                successDialog.show();
                                msg.what = 3;
                                handler.sendMessageDelayed(msg, 3000);
                            } else {
                                // error is kept for handler code 4. The failure text chosen next
                                // decides whether that code retries or leaves.
                                error = mobileAPIResponseBean.error;
                                failureDialog.show();
                                // These two return codes are shown as a password error, which
                                // makes handler code 4 retry payment instead of leaving.
                                if ("EME0000022".equals(mobileAPIResponseBean.getRet_code()) ||
                                        "ECF1000004".equals(mobileAPIResponseBean.getRet_code())) {//umbpay系统明密码错误
                                    dialog_result_failure_text.setText("密码错误");
                                } else {//mobileApi接口的业务逻辑判断错误
                                    dialog_result_failure_text.setText("投资失败");
                                }
                                msg.what = 4;
                                handler.sendMessageDelayed(msg, 3000);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            if (dealingDialog.isShowing()) dealingDialog.dismiss();
                            Toast.makeText(InvestInfoConfirmActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
                        }
                    }));
                }, e -> handler.post(() -> {
                    if (dealingDialog.isShowing()) dealingDialog.dismiss();
                }));
            } else if (asyncForm1 != null) {
                // Same flow as the asyncForm branch, used for a form created by invest().
                asyncForm1.submit(payPassword).then(umbpayResult -> {
                    System.out.println("@@@@@!!!!!!");
                    System.out.println("@@@@@!!!!!!");
                    investService.mobileApi("android", token, umbpayResult.xml, umbpayResult.mac, OnResult.on(InvestInfoConfirmActivity.this, new OnResult.Success<MobileAPIResponseBean>() {
                        @Override
                        public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                            if (dealingDialog.isShowing()) dealingDialog.dismiss();
                            Message msg = new Message();
                            if (mobileAPIResponseBean.isDone() && mobileAPIResponseBean.isok()) {
                                Gson gson = new Gson();
                                String str = gson.toJson(mobileAPIResponseBean.getData());
                                result = gson.fromJson(str, InvestSuccessResultBean.class);
                                //投资成功，显示提示框后跳转到投资结果页面
                                dialog_result_success_text.setText("投资成功");
                                successDialog.show();
                                msg.what = 3;
                                handler.sendMessageDelayed(msg, 3000);
                            } else {
                                error = mobileAPIResponseBean.error;
                                failureDialog.show();
                                if ("EME0000022".equals(mobileAPIResponseBean.getRet_code()) ||
                                        "ECF1000004".equals(mobileAPIResponseBean.getRet_code())) {//umbpay系统明密码错误
                                    dialog_result_failure_text.setText("密码错误");
                                } else {//mobileApi接口的业务逻辑判断错误
                                    dialog_result_failure_text.setText("投资失败");
                                    // On this path only, a non-password business error also
                                    // cancels the pending investment. A successful cancel posts
                                    // BACK and finishes while code 4 is still queued.
                                    investService.cancelInvest("android", token, invest_id, OnResult.on(InvestInfoConfirmActivity.this, new OnResult.Success<CancelInvestResult>() {
                                        @Override
                                        public void success(CancelInvestResult cancelInvestResult, Response response) {
                                            if (cancelInvestResult.error == null) {
                                                if (progressDialog.isShowing()) progressDialog.dismiss();
                                                if (cancelInvestResult.getSuccess()) {
                                                    dialog1.dismiss();
                                                    bus.post(new ObjectEvent("BACK", null));
                                                    finish();
                                                }
                                            } else {
                                                if (progressDialog.isShowing()) progressDialog.dismiss();
                                                ToastUtil.showToast(InvestInfoConfirmActivity.this, cancelInvestResult.error.msg, false);
                                            }
                                        }

                                    }, new OnResult.Failure() {
                                        @Override
                                        public void failure(Context context, RetrofitError error) {
                                            Toast.makeText(InvestInfoConfirmActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }));
                                }
                                msg.what = 4;
                                handler.sendMessageDelayed(msg, 3000);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            if (dealingDialog.isShowing()) dealingDialog.dismiss();
                            Toast.makeText(InvestInfoConfirmActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
                        }
                    }));
                }, e -> handler.post(() -> {
                    if (dealingDialog.isShowing()) dealingDialog.dismiss();
                }));
            }

        } else if ("INVEST_DEDUCT_ADD_BANK_CARD_SUCCESS".equals(scope)) {
            // The payload is the bank name, which invest() passes on as BANK_NAME before starting
            // a new investment.
            bank_name = object.toString();
            invest();
        } else if ("CANCEL_INVEST_NO_COUNT_DOWN_NEWS".equals(scope)) {
            finish();
        } else if ("CANCEL_INVEST_HAS_COUNT_DOWN_NEWS".equals(scope)) {
            // Switches to the order summary of a pending investment taken from the event. The
            // local bean shadows the field, so only invest_id is carried over.
            invest_confirm_activity_content.setVisibility(View.VISIBLE);
            invest_info_confirm_content_layout.setVisibility(View.GONE);
            InvestExtraInfoBean investExtraInfoBean = (InvestExtraInfoBean) object;
            String s = DateUtil.MillisecondToTime(investExtraInfoBean.getInvest_time_remain_for_pay() / 1000);
            invest_id = investExtraInfoBean.getId();
            invest_activity_order_info_layout.setVisibility(View.VISIBLE);
            // The amount is shown without thousands separators plus the yuan unit; for example a
            // formatted "1,000.00" becomes "1000.00元".
            invest_activity_order_invest_amount.setText(DisplayUtil.getAssetTotalAmount(
                    investExtraInfoBean.getAmount().doubleValue()).replace(",", "") + "元");
            BigDecimal invest_amount = new BigDecimal(investExtraInfoBean.getAmount().doubleValue());
            BigDecimal amount_paid = new BigDecimal(investExtraInfoBean.getAmount_paid().doubleValue());
            invest_activity_order_avails.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getInterest().doubleValue()).replace(",", "") + "元");
            // Unlike the two lines above, the paid amount keeps its separators and has no unit.
            invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getAmount_paid().doubleValue()));
            BigDecimal investAmount = new BigDecimal(rewardAmount);
            BigDecimal couponAmount1 = new BigDecimal(couponAmount);
            // The reward ticket wins when both amounts are positive. When neither is positive, the
            // ticket row is hidden.
            if (investAmount.compareTo(new BigDecimal(0)) > 0) {//投资券使用视图
                invest_activity_order_ticket_text1.setText("使用抵现券抵扣:");
                invest_activity_order_ticket_text2.setText(invest_info_confirm_use_ticket.getText().toString());
            } else if (couponAmount1.compareTo(new BigDecimal(0)) > 0) {//加息券使用视图
                invest_activity_order_ticket_text1.setText("使用加息券加息:");
                invest_activity_order_ticket_text2.setText(invest_info_confirm_use_ticket.getText().toString());
            } else {
                invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
            }
        } else if ("BACK".equals(scope)) {
            finish();
        } else if ("NEW_INVEST_WITHHOLD".equals(scope)) {
            // Stores the form that lets a NORMAL-mode confirm proceed. A null payload leaves any
            // earlier form in place.
            if (object != null) {
                asyncForm = (AsyncForm) object;
            }

        } else if ("COUNT_DOWN_TIME_FINISH".equals(scope)) {
            finish();
        }
    }

    /**
     * Starts a new investment for loan id. The PayService receives the API base plus "/mobileapi/"
     * and a SessionService that answers with this screen's token. Success keeps the form in
     * asyncForm1, records the new invest_id and opens the password dialog. Failure stores
     * formError for handler code 4 after 3000 ms.
     */
    private void invest() {
        Intent intent = new Intent();
        PayService paySvr = new PayService(getString(R.string.apiurl_) + "/mobileapi/", getString(R.string.umbpayurl)
                , new SessionService(null) {
            @Override
            protected void init() {

            }

            @Override
            public String getToken() {
                return token;
            }
        });
        // 0 and -1 both mean no ticket and become an empty string; for example reward_id 57
        // becomes "57".
        if (reward_id != 0 && reward_id != -1) {
            rewardId = String.valueOf(reward_id);
        } else {
            rewardId = "";
        }
        if (coupon_id != 0 && coupon_id != -1) {
            couponId = String.valueOf(coupon_id);
        } else {
            couponId = "";
        }
        AsyncForm form = paySvr.invest(String.valueOf(id), invest_amount, rewardId, couponId);
        form.then(asyncForm -> {
            System.out.println("asyncForm1====" + asyncForm.toString());
            asyncForm1 = asyncForm;
            Gson gson = new Gson();
            // extra_data is round-tripped through Gson to convert it into an InvestExtraInfoBean.
            String str = gson.toJson(form.formResult.extra_data);
            InvestExtraInfoBean investExtraInfoBean = gson.fromJson(str, InvestExtraInfoBean.class);
            invest_id = investExtraInfoBean.getId();
            intent.setClass(this, ConfirmInvestDialogActivity.class);
            intent.putExtra("InvestExtraInfoBean", investExtraInfoBean);
            intent.putExtra("BANK_NAME", bank_name);
            intent.putExtra("FROM_WHERE", "NewsFrag");
            startActivity(intent);
        }, formError -> {
            this.formError = formError;
            Message msg = new Message();
            msg.what = 4;
            handler.sendMessageDelayed(msg, 3000);
        });
    }
    /**
     * Resumes the existing investment by invest_id rather than creating one. The form goes to
     * asyncForm, so the next password submit takes the first branch, and the dialog is told
     * InvestContinue is true. Failure is handled exactly as in invest().
     */
    private void investContinue(){
        PayService paySvr = new PayService(getString(R.string.apiurl_) + "/mobileapi/", getString(R.string.umbpayurl)
                , new SessionService(null) {
            @Override
            protected void init() {

            }

            @Override
            public String getToken() {
                return token;
            }
        });
        AsyncForm form = paySvr.investContinue(invest_id);
        form.then(asyncForm -> {
            this.asyncForm = asyncForm;
            Gson gson = new Gson();
            String str = gson.toJson(form.formResult.extra_data);
            InvestExtraInfoBean investExtraInfoBean = gson.fromJson(str, InvestExtraInfoBean.class);
            Log.v(TAG, str);
            Log.v(TAG, "BigDecimal==========");
            Intent intent = new Intent();
            intent.setClass(this, ConfirmInvestDialogActivity.class);
            intent.putExtra("InvestExtraInfoBean", investExtraInfoBean);
            intent.putExtra("BANK_NAME", bank_name);
            intent.putExtra("InvestContinue", true);
            intent.putExtra("FROM_WHERE", "NewsFrag");
            startActivity(intent);
        }, formError -> {
            this.formError = formError;
            Message msg = new Message();
            msg.what = 4;
            handler.sendMessageDelayed(msg, 3000);
        });
    }

    /**
     * Runs on its own thread and re-checks the dialog every 500 ms, so it ends on the first check
     * after the dialog is dismissed. Each pass advances the index, for example 0 → 1 → 2 → 0, and
     * asks the handler to check that dot.
     */
    private void setDealingDialogAnimation() {
        //等待框显示期间，轮流选中3个小圆点
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        mCurrentPosition = (mCurrentPosition + 1) % 3;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = new Message();
                    msg.what = 2;// 向主线程发送动画消息
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Stops the countdown and dismisses each dialog. Pending handler messages are then dropped, so
     * a delayed code 3 or 4 cannot navigate after destruction.
     */
    @Override
    protected void onDestroy() {
        invest_count_down_timer.stop();
        dialog2.dismiss();
        dialog.dismiss();
        dialog1.dismiss();
        dealingDialog.dismiss();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        failureDialog.dismiss();
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each visible period is counted once.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}

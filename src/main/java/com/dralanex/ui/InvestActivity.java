/*
 * Drives the screen for investing in one loan, either placing a new order or paying for or
 * cancelling an unpaid one. onCreate binds views and services, builds the dialogs, then
 * getInvestInfo loads the loan, the account and any unpaid invest. A non-zero pay-time countdown
 * switches the screen into pay-now mode, and the confirm button's label records which mode is
 * active. Each edit of the amount posts a delayed handler message that clamps the amount and
 * recomputes payment and interest using the ticket picked in onActivityResult. Confirming runs
 * getCardInfo, which chooses invest, recharge or add-card; bus events reload the info or resume
 * that check.
 */
package com.dralanex.ui;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.Account;
import com.dralanex.bean.BankCardBean;
import com.dralanex.bean.CancelInvestBean;
import com.dralanex.bean.CouponBean;
import com.dralanex.bean.CreateSyncUserBean;
import com.dralanex.bean.InvestContinueBean;
import com.dralanex.bean.InvestInfoResponseBean;
import com.dralanex.bean.InvestResultBean;
import com.dralanex.bean.InvestSuccessResultBean;
import com.dralanex.bean.LoansBean;
import com.dralanex.bean.MyBankCardResultBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.RechargeResultBean;
import com.dralanex.bean.RewardBean;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.ListPageService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.util.Constant;
import com.dralanex.util.DateUtil;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.dralanex.widgets.RushBuyCountDownTimerView;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvestActivity extends BaseActivity {
    public static final String TAG = InvestActivity.class.getSimpleName();
    /**
     * Read only by lengthfilter, which rejects any digits typed past this many places after the
     * decimal point.
     */
    private static final int DECIMAL_DIGITS = 2;    //小数点后的位数
    @Inject
    InvestService investService;
    @Inject
    MyAccountService myAccountService;
    @Inject
    SessionService sessionService;
    @Inject
    PaymentService paymentService;
    @Inject
    ListPageService listPageService;
    /**
     * The selected ticket ids. Handler messages test them with TextUtils.isEmpty, so null and ""
     * both mean no ticket, and invest() sends both to the server unchanged.
     */
    private String couponId;
    private String rewardId;
    int amountType;
    /**
     * Set from the ticket picker's result in onActivityResult. Every path that empties rewardId
     * and couponId also nulls these beans, so an id and its bean are cleared together.
     */
    private RewardBean reward;
    private CouponBean coupon;
    /**
     * Loan returned by getInvestInfo. The key handler, the fill button and the ticket button read
     * it without a null check, so they assume the info has loaded at least once.
     */
    private LoansBean loansBean;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.invest_amount)  //投资金额
            EditText investAmount;
    @InjectView(R.id.invest_clear_amount)  //清除已输入的金额
            ImageView investClearAmount;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @InjectView(R.id.loan_can_invest_amount)  //该标可投金额
            TextView loan_can_invest_amount;
    @InjectView(R.id.invest_uninvest_amount)  //未投金额,投资全部余额,可投
            TextView invest_uninvest_amount;
    @InjectView(R.id.invest_account_amount)  //我的可用余额
            TextView invest_account_amount;
    @InjectView(R.id.loading_data_progress_layout)   //一开始加载数据的layout
            View loading_data_progress_layout;
    @InjectView(R.id.invest_confirm_activity_interest)   //预期收益
            TextView invest_confirm_activity_interest;
    @InjectView(R.id.invest_confirm_activity_pay)   //需要支付
            TextView invest_confirm_activity_pay;
    @InjectView(R.id.invest_give_up)    //放弃投资(取消订单)
            TextView invest_give_up;
    @InjectView(R.id.invest_confirm_use_reward)   //使用投资券
            View invest_confirm_use_reward;
    @InjectView(R.id.invest_confirm_use_reward_text)   //使用投资券的文字影射
            TextView invest_confirm_use_reward_text;
    /**
     * Its label doubles as the mode flag. click() compares the text with 确认投资 or 立即付款, so changing
     * either string in getInvestInfo without changing click() breaks the button.
     */
    @InjectView(R.id.invest_activity_confirm_invest_button)   //确认投资(注意不同状态下按钮内容可变)
            TextView invest_activity_confirm_invest_button;
    @InjectView(R.id.agreement_unchecked_pic)  //协议勾选状态图片
    ImageView agreement_unchecked_pic;
    @InjectView(R.id.invest_content)
            View investContent;
    @InjectView(R.id.invest_confirm_activity_content)
    View invest_confirm_activity_content;
    @InjectView(R.id.invest_activity_order_info_layout)
    View invest_activity_order_info_layout;
    @InjectView(R.id.invest_activity_order_info_ticket_layout)
    View invest_activity_order_info_ticket_layout;
    /**
     * 订单信息中使用投资券的文字影射
     */
    @InjectView(R.id.invest_activity_order_ticket_text1)
    TextView invest_activity_order_ticket_text1;
    @InjectView(R.id.invest_activity_order_ticket_text2)
    TextView invest_activity_order_ticket_text2;
    @InjectView(R.id.invest_activity_cancel_use_reward)   //取消使用投资券
            TextView invest_activity_cancel_use_reward;
    @InjectView(R.id.invest_activity_order_avails)   //订单信息中预期收益
            TextView invest_activity_order_avails;
    @InjectView(R.id.invest_activity_order_invest_amount)   //订单信息中投资金额
            TextView invest_activity_order_invest_amount;
    @InjectView(R.id.invest_count_down_timer_layout)  //倒计时的layout
            View invest_count_down_timer_layout;
    @InjectView(R.id.invest_info_content_layout)  //投资信息的layout
            View invest_info_content_layout;
    /**
     * Counts down the unpaid invest's remaining pay time. Its timeout callback reloads the info,
     * and onDestroy stops it.
     */
    @InjectView(R.id.invest_count_down_timer)  //倒计时
            RushBuyCountDownTimerView timerView;

    /**
     * Tip dialog built in initData. Its positive button only dismisses it, and its negative button
     * opens MyBankCardHelpActivity.
     */
    private Dialog dialog;
    private Dialog progressDialog;   //加载中的Dialog
    private Dialog successDialog;
    /**
     * Dismissed at the end of every bus event handled by getObjectEvent, whatever the event
     * string.
     */
    private Dialog failureDialog;
    /**
     * 投资处理中
     */
    private Dialog dealingDialog;
    private Dialog dialog1;   //取消投资确认的Dialog
    private Dialog dialog2;   //投资失败的Dialog
    private TextView dialog_negative_button;
    private TextView dialog_positive_button;
    private TextView tips_dialog_result_text;
    private TextView dialog_result_success_text;
    private TextView dialog_result_failure_text;
    private TextView cancel_invest_invest_amount;
    private TextView cancel_invest_interest;
    private TextView cancel_invest_confirm_button;
    private TextView go_on_invest_confirm_button;
    private TextView invest_failure_reason;
    private TextView invest_failure_dialog_button;
    View dialogView;
    private View successView;
    private View failureView;
    private View dealingView;
    private RadioGroup rg;
    private User user;
    private boolean is_newuser;
    InputMethodManager imm;
    /**
     * Frame animation taken from the loading image in getDataByNet. It is stopped when
     * getInvestInfo succeeds, fails or finds the network off.
     */
    private AnimationDrawable animationDrawable;
    private AsyncForm asyncForm;
    /**
     * Session token. Most entry points re-read it from sessionService before sending a request, so
     * a login during this screen's life is picked up.
     */
    private String token;
    private String loan_id;
    /**
     * Id of the unpaid invest, taken from the countdown-mode response. cancelInvest and
     * investContinue both send it.
     */
    private String invest_id;
    private String expected_interest;
    /**
     * Amount as a string. It is set from the unpaid invest's cost or from the field on confirm,
     * and bank-card and recharge events reuse it to re-run getCardInfo.
     */
    private String investAmountStr;
    /**
     * Daily rate as a string: the annualized rate divided by 360 at 8 decimal places. For example,
     * 0.12 gives 0.00033333.
     */
    private String day_rate;
    /**
     * Coupon's daily rate, passed to DisplayUtil.getInterest and getExtendInterest. It is emptied
     * when a ticket is cancelled or reset on return.
     */
    private String coupon_day_rate;
    /**
     * Available balance. The info response sets it with 0 when there is no account, and
     * getCardInfo overwrites it with the fresh value before comparing it with the amount.
     */
    private double account_amount;
    /**
     * Loan amount still open, held as a double. It is the cap used by the confirm check and by the
     * handler when it clamps the field.
     */
    private double amount;   //可投金额
    private String coupon_id;
    private String reward_id;
    private String bank_name;
    private boolean last_invest_over_reward;
    /**
     * Both are scaled to 2 places. The handler clamps the amount only once both are non-null, and
     * a max of zero means there is no single-invest cap.
     */
    private BigDecimal uninvestBigdecimal;
    private BigDecimal maxInvestBigdecimal;  //项目单笔最大投资金额
    private boolean check_agreement = true;
    /**
     * Reward deduction parsed back from the displayed ticket text in onActivityResult, then reused
     * by the handler's first label update.
     */
    private BigDecimal bigDecimalReward;
    private BigDecimal invest_bigdecimal;  //总投资金额的bigdecimal
    private double rewardCost;   //抵现券抵扣金额
    /**
     * Entered amount at 2 places, set on confirm. getCardInfo reads it, including when a bus event
     * re-runs getCardInfo later.
     */
    private BigDecimal input_amount;  //确认投资时输入的金额
    private Account myAccountBean;
    private String invest_day;   //投资期限(天)
    private String activity_loan_tag;
    private InvestSuccessResultBean unfinished_invest;   //未付款状态中的返回结果
    /**
     * Index 0 to 2 of the radio button that the dealing animation checks next, advanced by the
     * background loop.
     */
    private int mCurrentPosition = 0;
    /**
     * 取消投资是否成功
     */
    private boolean isCancelInvestSuccess=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife must bind views before initData touches them, and the
        // component injection must fill sessionService before initData reads the token.
        // setListener comes last because it attaches to dialog buttons that initData creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_confirm_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
        setListener();  //设置监听器
    }

    /**
     * 初始化所用到的组件和数据
     */
    private void initData() {
        current_activity_name.setText("投资");
        // Initial token. Most later requests re-read it, so this value only matters until the
        // first click or info load.
        token = sessionService.getToken();
        // Loan id passed by the caller. Every loan request and the agreement screen send this
        // value.
        loan_id = getIntent().getStringExtra("LOAN_ID");   //获取项目id号
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);
        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        // Result text of the failure dialog, looked up after its dialog is built.
        dialog_result_failure_text = (TextView) failureDialog.findViewById(R.id.dialog_result_failure_text);
        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        // Radio group inside the dealing dialog. The handler checks its children 0, 1 and 2 in
        // turn to animate progress.
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);
        // Input type of the field at start, kept in amountType.
        amountType = investAmount.getInputType();  //获取输入框内的输入类型

        // setFilters replaces the whole filter array, so only lengthfilter limits what the field
        // accepts.
        investAmount.setFilters(new InputFilter[]{lengthfilter});

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = inflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        dialog_positive_button = (TextView) view.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) view.findViewById(R.id.cancel_add_bank_card_button);
        tips_dialog_result_text = (TextView) view.findViewById(R.id.tips_dialog_result_text);
        dialog_negative_button.setTextColor(Color.rgb(255, 108, 104));
        dialog_positive_button.setTextColor(Color.rgb(255, 108, 104));
        // dialog wraps the inflated tip view. The two button colours are set before the dialog is
        // built.
        dialog = DialogUtil.getDialog(this, view);

        View view1 = inflater.inflate(R.layout.cancel_invest_confirm_dialog, null);
        cancel_invest_invest_amount = (TextView) view1.findViewById(R.id.cancel_invest_invest_amount);
        cancel_invest_interest = (TextView) view1.findViewById(R.id.cancel_invest_interest);
        cancel_invest_confirm_button = (TextView) view1.findViewById(R.id.cancel_invest_confirm_button);
        go_on_invest_confirm_button = (TextView) view1.findViewById(R.id.go_on_invest_confirm_button);
        // dialog1 confirms giving up an unpaid invest. getInvestInfo fills its amount and interest
        // texts in countdown mode.
        dialog1 = DialogUtil.getDialog(this, view1);

        View view2 = inflater.inflate(R.layout.invest_failure_dialog, null);
        invest_failure_reason = (TextView) view2.findViewById(R.id.invest_failure_reason);
        invest_failure_dialog_button = (TextView) view2.findViewById(R.id.invest_failure_dialog_button);
        // dialog2 holds a failure reason and a single button that only dismisses it.
        dialog2 = DialogUtil.getDialog(this, view2);

        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        // Progress dialog shown during cancel and after a web return. getInvestInfo dismisses it
        // at the end of its success path.
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
    }

    /**
     * 网络判断并获取网络数据
     */
    private void getDataByNet() {
        // Online: hides the content, shows and starts the loading animation, then fetches.
        // Offline: stops any animation and shows the failure images instead. Tapping the loading
        // layout calls this method again as a retry.
        if (NetWorkUtil.isNetOn(this)) {
            invest_confirm_activity_content.setVisibility(View.GONE);
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The cast needs loading_animation to inflate as an AnimationDrawable, otherwise it
            // throws a ClassCastException.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            getInvestInfo();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.clearAnimation();
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }


    /**
     * 设置监听事件
     */
    void setListener() {
        /*
         * 输入框中内容变化时的监听器
        */
        investAmount.addTextChangedListener(new TextWatcher() {
            private boolean isChanged = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field hides the clear button and the order block and zeroes the pay and
                // interest labels at once, before any handler message runs.
                if (s.length() > 0) {
                    investClearAmount.setVisibility(View.VISIBLE);   //设置"x"可见
                } else {
                    investClearAmount.setVisibility(View.INVISIBLE);
                    invest_activity_order_info_layout.setVisibility(View.GONE);
                    invest_confirm_activity_pay.setText("0.00");
                    invest_confirm_activity_interest.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot is removed by clearing the text. clear() fires the watcher again
                // with empty text, and that pass posts the reset message instead.
                if (s.toString().startsWith(".")) {
                    s.clear();
                } else {
                    // Each change posts its own delayed message with what 1, and no earlier ones
                    // are removed. Fast typing can therefore run several recomputes, and each
                    // reads the field's current text when it runs.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessageDelayed(msg, 200);  //延时后刷新订单信息

                }
            }
        });
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(InvestActivity.this, MyBankCardHelpActivity.class);
                startActivity(intent);
            }
        });
        cancel_invest_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard and the network check come before the progress dialog, so
                // a rejected tap shows nothing but a toast.
                if (!DisplayUtil.isFastDoubleClick()) {
                    if (NetWorkUtil.isNetOn(InvestActivity.this)) {
                        progressDialog.show();
                        paymentService.cancelInvest("android", token, invest_id, OnResult.on(InvestActivity.this, new OnResult.Success<CancelInvestBean>() {
                            @Override
                            public void success(CancelInvestBean cancelInvestBean, Response response) {
                                // On success the cancel dialog closes, CANCEL_INVEST_SUCCESS goes
                                // on the bus, and the screen reloads. The progress dialog stays up
                                // until getInvestInfo dismisses it and shows the success toast.
                                if (cancelInvestBean.error == null) {
                                    dialog1.dismiss();
                                    bus.post(new ObjectEvent("CANCEL_INVEST_SUCCESS", null));
                                    isCancelInvestSuccess=true;
                                    getInvestInfo();
                                } else {
                                    // An error in the response body dismisses the progress dialog
                                    // and shows the server's message. The cancel dialog stays open
                                    // so the user can retry.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    ToastUtil.showToast(InvestActivity.this, cancelInvestBean.error.msg, false);
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToast(InvestActivity.this, "网络断开，请检查网络连接", false);
                            }
                        }));
                    } else {
                        ToastUtil.showToast(InvestActivity.this, "网络断开，请检查网络连接", false);
                    }
                }
            }
        });
        go_on_invest_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 继续投资 from the cancel dialog skips the dealing dialog and pays for the unpaid
                // invest at once.
                if (!DisplayUtil.isFastDoubleClick()) {
                    dialog1.dismiss();
                    investContinue();
                }
            }
        });
        invest_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
    }

    /**
     * 每次进入投资首先请求接口获取投资信息，判断是否有未付款(倒计时状态)的投资
     */
    private void getInvestInfo() {

        // Re-reads the token so that a login finished elsewhere, reported as LOGIN_SUCCESS, is
        // used by this request.
        token=sessionService.getToken();
        investService.getInvestInfo("android", token, loan_id, OnResult.on(this, new OnResult.Success<InvestInfoResponseBean>() {
            @Override
            public void success(InvestInfoResponseBean investInfoResponseBean, Response response) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                if (investInfoResponseBean.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    invest_confirm_activity_content.setVisibility(View.VISIBLE);
                    //获取项目的所有信息loan字段
                    loansBean = investInfoResponseBean.getLoan();
                    //获取未支付的投资
                    unfinished_invest = investInfoResponseBean.getInvest();
                    // Remaining pay time in milliseconds. Zero means there is no unpaid invest,
                    // and the value chooses between countdown mode and input mode further down.
                    Long invest_time_remain_for_pay;
                    if (unfinished_invest != null) {
                        invest_time_remain_for_pay = new Long(unfinished_invest.getInvest_time_remain_for_pay());
                    } else {
                        invest_time_remain_for_pay = new Long(0);
                    }

                    if (loansBean != null) {
                        // Per-invest cap at 2 places. The handler treats exactly zero as no cap.
                        maxInvestBigdecimal = new BigDecimal(loansBean.getInvest_max_amount()).setScale(2, RoundingMode.HALF_UP);
                        BigDecimal rate_bigdecimal = new BigDecimal(loansBean.getAnnualized_rate());
                        BigDecimal day_year_bigdecimal = new BigDecimal(360);
                        // The divisor 360 sets the day count. The result is stored as a string
                        // because DisplayUtil.getInterest takes string arguments.
                        BigDecimal day_rate_bigdecimal = rate_bigdecimal.divide(day_year_bigdecimal, 8, BigDecimal.ROUND_HALF_UP);
                        day_rate = String.valueOf(day_rate_bigdecimal.doubleValue());
                        invest_day = String.valueOf(loansBean.getInvest_days());
                        amount = loansBean.getInvest_amount_left();
                        uninvestBigdecimal = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
                        loan_can_invest_amount.setText(DisplayUtil.getAssetTotalAmount(amount) + "元");
                        investAmount.setHint(DisplayUtil.numberFormater(loansBean.getInvest_min_amount()) + "元起投");
                        // With no pending invest and a remaining amount at or below the minimum,
                        // only that remaining amount can be invested. For example, remaining 80
                        // with minimum 100 locks the field to 80 with commas removed, greys it out
                        // and hides the clear button. The setText fires the watcher, so the order
                        // block is recomputed.
                        if (invest_time_remain_for_pay == 0 && (loansBean.getInvest_amount_left() < loansBean.getInvest_min_amount() || loansBean.getInvest_amount_left() == loansBean.getInvest_min_amount())) {
                            last_invest_over_reward = true;
                            investAmount.setEnabled(false);
                            investAmount.setText(DisplayUtil.getAssetTotalAmount(loansBean.getInvest_amount_left()).replace(",", ""));   //设置投资金额为项目剩余投资金额
                            investAmount.setTextColor(Color.rgb(88, 88, 88));
                            investClearAmount.setVisibility(View.GONE);     //"x"按钮变为不可见
                        }
                    }
                    //我的账户信息
                    myAccountBean = investInfoResponseBean.getAccount();
                    // Missing account data counts as zero balance, so the fill label below ends up
                    // hidden.
                    account_amount = myAccountBean != null ? myAccountBean.getAvailable() : 0;
                    invest_account_amount.setText(DisplayUtil.getAssetTotalAmount(account_amount));
                    //是否可以使用投资券
                    if (!investInfoResponseBean.isCoupon_available()) {
                        invest_confirm_use_reward.setVisibility(View.GONE);
                    } else {
                        invest_confirm_use_reward.setVisibility(View.VISIBLE);
                    }
                    // Reachable money is available plus frozen, built from a double. Comparisons
                    // use compareTo, so scale does not matter.
                    BigDecimal reachableMoney_ = new BigDecimal(account_amount + (myAccountBean != null ? myAccountBean.getFrozen() : 0));
                    BigDecimal uninvestAmount = new BigDecimal(loansBean.getInvest_amount_left());
                    BigDecimal minInvestAmount = new BigDecimal(loansBean.getInvest_min_amount());
                    // Remaining above reachable while reachable is at least the minimum means the
                    // label offers the whole balance. For example, remaining 5000, reachable 1200
                    // and minimum 100 give 投资全部余额. Reachable at or above remaining gives 投资全部可投
                    // instead; otherwise the text is left unchanged.
                    if (uninvestAmount.compareTo(reachableMoney_) == 1 && (reachableMoney_.compareTo(minInvestAmount) == 1 || reachableMoney_.compareTo(minInvestAmount) == 0)) {
                        invest_uninvest_amount.setText("投资全部余额");
                    } else if (reachableMoney_.compareTo(uninvestAmount) == 0 || reachableMoney_.compareTo(uninvestAmount) == 1) {
                        invest_uninvest_amount.setText("投资全部可投");
                    }
                    // The fill label is hidden when reachable money is below the minimum, when the
                    // remaining amount is at or below the minimum, or when there is no account. In
                    // every other case it is shown.
                    if ((reachableMoney_.compareTo(minInvestAmount) == -1 || uninvestAmount.compareTo(minInvestAmount) == -1) || uninvestAmount.compareTo(minInvestAmount) == 0 || myAccountBean == null) {
                        invest_uninvest_amount.setVisibility(View.GONE);
                    } else {
                        invest_uninvest_amount.setVisibility(View.VISIBLE);
                    }
                    // A remaining amount below the minimum hides the ticket entry even when the
                    // response allowed coupons.
                    if (uninvestAmount.compareTo(minInvestAmount) == -1) {
                        invest_confirm_use_reward.setVisibility(View.GONE);
                    }
                    // Countdown mode: the input block is hidden, and the unpaid invest's cost,
                    // paid amount, ticket and interest fill the order block and the cancel dialog.
                    if (invest_time_remain_for_pay != 0) {   //倒计时状态
                        invest_count_down_timer_layout.setVisibility(View.VISIBLE);
                        invest_info_content_layout.setVisibility(View.GONE);   //不可见
                        expected_interest = unfinished_invest.getExpected_interest();    //预期收益
                        investAmountStr = String.valueOf(unfinished_invest.getCost());
                        // The milliseconds are divided by 1000 before conversion. The result is
                        // split at fixed positions 0–2, 3–5 and 6 onward, so it must be three
                        // two-digit fields with single separators; for example, 00:14:35 gives 0,
                        // 14 and 35.
                        String timeStr = DateUtil.MillisecondToTime(invest_time_remain_for_pay.intValue() / 1000);
                        timerView.setTime(Integer.parseInt(timeStr.substring(0, 2)), Integer.parseInt(timeStr.substring(3, 5)), Integer.parseInt(timeStr.substring(6)));
                        // When the countdown ends, any open cancel dialog is closed and the info
                        // is fetched again so the screen leaves countdown mode.
                        timerView.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                            @Override
                            public void onTimeOut() {
                                if (dialog1.isShowing()) {
                                    dialog1.dismiss();
                                }
                                getInvestInfo();  //重新获取最新的信息(确保该标已过倒计时状态)
                            }
                        });
                        timerView.start(0);
                        // Kept for the cancel and continue requests, which must target this unpaid
                        // invest.
                        invest_id = unfinished_invest.getId();
                        invest_activity_order_info_layout.setVisibility(View.VISIBLE);
                        invest_activity_order_invest_amount.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getCost()));
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getCost_money()));
                        // A non-empty interest coupon id takes precedence over a reward coupon id.
                        // Only one ticket line is shown.
                        if (unfinished_invest.getInterest_coupon_id() != null && !"".equals(unfinished_invest.getInterest_coupon_id())) {  //使用了加息券
                            invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);  //使用了投资券，使得显示
                            invest_activity_order_ticket_text1.setText("使用加息券加息");
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(unfinished_invest.getCoupon_plus_interest()).doubleValue()).replace(",", "") + "元");
                        } else if (unfinished_invest.getReward_coupon_id() != null && !"".equals(unfinished_invest.getReward_coupon_id())) {
                            invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);  //使用了投资券，使得显示
                            invest_activity_order_ticket_text1.setText("使用抵现券抵扣：");
                            // The reward cost is rounded half-up to 2 places before formatting.
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(new BigDecimal(unfinished_invest.getCost_reward()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                        } else {
                            invest_activity_order_info_ticket_layout.setVisibility(View.GONE);  //没有使用投资券
                        }
                        invest_activity_order_avails.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(expected_interest).doubleValue()).replace(",", "") + "元");
                        cancel_invest_invest_amount.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getCost()).replace(",", ""));
                        cancel_invest_interest.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(expected_interest).doubleValue()).replace(",", "") + "元");
                        // Switching the label to 立即付款 makes click() call investContinue instead of
                        // starting a new invest.
                        invest_activity_confirm_invest_button.setText("立即付款");
                    } else {
                        // Input mode: the countdown is hidden and the ticket line starts hidden
                        // until a ticket is picked.
                        invest_activity_confirm_invest_button.setText("确认投资");
                        invest_count_down_timer_layout.setVisibility(View.GONE);  //不可见
                        invest_info_content_layout.setVisibility(View.VISIBLE);
                        invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                    }
                } else {
                    // A stoken error hands the session to ErrorUtil.tokenOut. Any other error puts
                    // the loading layout back with the failure images, and tapping it retries.
                    if ("stoken".equals(investInfoResponseBean.error.name)) {

                        ErrorUtil.tokenOut(investInfoResponseBean.error, InvestActivity.this, sessionService);

                    } else {
                        if (animationDrawable != null && animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        invest_confirm_activity_content.setVisibility(View.GONE);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    }
                }
                // Dismisses the progress dialog at the end of every success-callback outcome. Both
                // the cancel flow and INVEST_WEB_BACK depend on this.
                if (progressDialog != null&&progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (isCancelInvestSuccess){
                    ToastUtil.showToast(InvestActivity.this,"取消投资成功",false);
                    isCancelInvestSuccess = false;
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                // The failure path swaps in the failure images; the loading layout's visibility is
                // not changed here.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Key code 66 is consumed whatever the action, so the block runs for both the press and the
     * release. It hides the soft keyboard and normalises the amount; every other key goes to the
     * default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = true;
        if (event.getKeyCode() == 66) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 收起软键盘的方法
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(investAmount.getWindowToken(), 0);// 隐藏软键盘
            }
            String str = investAmount.getText().toString().trim();

            // An empty field is filled with the loan's minimum, formatted without commas, and the
            // cursor is moved to the end.
            if (str == null || "".equals(str)) {
                str = String.valueOf(loansBean.getInvest_min_amount());
                investAmount.setText(DisplayUtil.getAssetTotalAmount(loansBean.getInvest_min_amount()).replace(",", ""));
                CharSequence charSequence = investAmount.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            } else {
                // A trailing dot is completed with two zeros, for example 12. becomes 12.00, so
                // the decimal parse below gets a full number.
                if (str.endsWith(".")) {
                    str = str + "00";
                    investAmount.setText(str);
                    CharSequence charSequence = investAmount.getText();
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                }
            }
            BigDecimal min_invest_bigDecimal = new BigDecimal(loansBean.getInvest_min_amount());
            // The field is read again after the edits above. An amount below the minimum is raised
            // to the minimum; for example, 50 with minimum 100 becomes 100 as formatted by
            // getAssetTotalAmount.
            BigDecimal invest_bigdecimal = new BigDecimal(investAmount.getText().toString().trim());
            if (invest_bigdecimal.compareTo(min_invest_bigDecimal) == -1) {
                investAmount.setText(DisplayUtil.getAssetTotalAmount(loansBean.getInvest_min_amount()).replace(",", ""));
                CharSequence charSequence = investAmount.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    @OnClick({R.id.loading_data_progress_layout, R.id.invest_confirm_use_reward, R.id.invest_clear_amount, R.id.invest_activity_cancel_use_reward, R.id.agreement_unchecked_layout, R.id.invest_activity_agreement, R.id.invest_give_up, R.id.invest_activity_confirm_invest_button, R.id.back, R.id.invest_uninvest_amount})
    void click(View view) {
        Intent intent = new Intent();
        // Re-reads the token before any case runs, so every button acts with the current session.
        token=sessionService.getToken();
        switch (view.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            // Clearing the amount also drops any ticket. The interest labels are recomputed with
            // coupon rate 0.0 first, then setText("") fires the watcher, which hides the order
            // block and zeroes the labels.
            case R.id.invest_clear_amount: //清除已输入的投资金额

                if (!DisplayUtil.isFastDoubleClick()) {
                    if (reward != null) {
                        // With a reward chosen, the pay label briefly goes back to the full
                        // entered amount before the field is emptied.
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(investAmount.getText().toString().trim()).doubleValue()));
                    }
                    invest_confirm_use_reward_text.setText("使用投资券");
                    invest_activity_cancel_use_reward.setVisibility(View.GONE);
                    invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                    invest_activity_order_avails.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0") + "元");
                    invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0"));
                    rewardId = "";
                    couponId = "";
                    reward = null;
                    coupon = null;
                    investAmount.setText("");
                    investClearAmount.setVisibility(View.INVISIBLE);
                }
                break;
            // The fill label uses only the available balance, not the frozen part. Available below
            // the remaining amount and at least the minimum fills the balance, for example
            // 1234.567 becomes 1234.57. Available at or above the remaining amount fills the
            // remaining amount; otherwise the field is left alone.
            case R.id.invest_uninvest_amount:
                if (!DisplayUtil.isFastDoubleClick()) {

                    if (myAccountBean != null) {
                        BigDecimal invest_amount_bigdecimal = new BigDecimal(myAccountBean.getAvailable());
                        int investAount2Uninvest = invest_amount_bigdecimal.compareTo(new BigDecimal(loansBean.getInvest_amount_left()));
                        int investAmount2min = invest_amount_bigdecimal.compareTo(new BigDecimal(loansBean.getInvest_min_amount()));
                        if (investAount2Uninvest == -1 && (investAmount2min != -1)) {
                            investAmount.setText(DisplayUtil.getAssetTotalAmount(invest_amount_bigdecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()).replace(",", ""));
                        } else if (investAount2Uninvest == 1 || investAount2Uninvest == 0)
                            investAmount.setText(DisplayUtil.getAssetTotalAmount(loansBean.getInvest_amount_left()).replace(",", ""));
                        CharSequence charSequence = investAmount.getText();
                        if (charSequence instanceof Spannable) {
                            Spannable spanText = (Spannable) charSequence;
                            Selection.setSelection(spanText, charSequence.length());
                        }
                    }
                }
                break;
            // An empty amount is rejected with a toast. The picker gets the loan, amount, period
            // and any current ticket, and its reply comes back in onActivityResult under
            // INVEST_ACTIVITY_USE_COUPON.
            case R.id.invest_confirm_use_reward:  //点击使用投资券按钮
                String investAmount_str = investAmount.getText().toString().trim();
                if (!DisplayUtil.isFastDoubleClick()) {
                    if ("".equals(investAmount_str)) {
                        ToastUtil.showToast(InvestActivity.this, "请输入投资金额", false);
                        return;
                    }

                    BigDecimal invest_bigdecimal = new BigDecimal(investAmount_str);
                    BigDecimal mini_invest_amout_bigdecimal = new BigDecimal(loansBean.getInvest_min_amount());
                    BigDecimal uninvest_bigdecimal = new BigDecimal(loansBean.getInvest_amount_left());
                    int compareResult = invest_bigdecimal.compareTo(mini_invest_amout_bigdecimal);
                    int compareResult1 = uninvest_bigdecimal.compareTo(mini_invest_amout_bigdecimal);
                    // When the remaining amount is at or below the minimum, the picker opens
                    // whatever amount is entered. This branch sends the stored ids, and an int -1
                    // as TICKET_ID when no ticket is chosen.
                    if (compareResult1 <= 0) {
                        intent.setClass(InvestActivity.this, UseInvestTicketActivity.class);
                        intent.putExtra("LOAN_ID", loan_id);
                        intent.putExtra("INVEST_AMOUNT", investAmount_str);
                        intent.putExtra("INVEST_PERIOD", invest_day);
                        if (reward != null) {
                            intent.putExtra("TICKET_TYPE", "REWARD");
                            intent.putExtra("TICKET_ID", rewardId);
                            intent.putExtra("TICKET", reward);
                        } else if (coupon != null) {
                            intent.putExtra("TICKET_TYPE", "COUPON");
                            intent.putExtra("TICKET_ID", couponId);
                            intent.putExtra("COUPON", coupon);
                        } else {
                            intent.putExtra("TICKET_TYPE", "");
                            intent.putExtra("TICKET_ID", -1);
                        }
                        startActivityForResult(intent, Constant.INVEST_ACTIVITY_USE_COUPON);
                    } else if (compareResult>=0) {
                        intent.setClass(InvestActivity.this, UseInvestTicketActivity.class);
                        intent.putExtra("LOAN_ID", loan_id);
                        intent.putExtra("INVEST_AMOUNT", investAmount_str);
                        intent.putExtra("INVEST_PERIOD", invest_day);
                        if (reward != null) {
                            intent.putExtra("TICKET_TYPE", "REWARD");
                            intent.putExtra("TICKET_ID", reward.getId());
                            intent.putExtra("TICKET", reward);
                        } else if (coupon != null) {
                            intent.putExtra("TICKET_TYPE", "COUPON");
                            intent.putExtra("TICKET_ID", coupon.getId());
                            intent.putExtra("COUPON", coupon);
                        } else {
                            intent.putExtra("TICKET_TYPE", "");
                            intent.putExtra("TICKET_ID", "");
                        }
                        startActivityForResult(intent, Constant.INVEST_ACTIVITY_USE_COUPON);
                    } else {
                        ToastUtil.showToast(InvestActivity.this, "该项目" + DisplayUtil.getAssetTotalAmount(loansBean.getInvest_min_amount()) + "元起投", false);
                    }
                }
                break;
            // Same reset as the clear button, except that the field keeps its text and
            // coupon_day_rate is emptied, so later recomputes add no coupon interest.
            case R.id.invest_activity_cancel_use_reward:
                if (!DisplayUtil.isFastDoubleClick()) {
                    if (reward != null) {
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(investAmount.getText().toString().trim()).doubleValue()));
                    }
                    invest_confirm_use_reward_text.setText("使用投资券");
                    invest_activity_cancel_use_reward.setVisibility(View.GONE);
                    invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                    invest_activity_order_avails.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0") + "元");
                    invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0"));
                    coupon_day_rate = "";
                    rewardId = "";
                    couponId = "";
                    reward = null;
                    coupon = null;
                }
                break;
            // Toggles the agreement flag and its image. Confirm refuses to invest while the flag
            // is false.
            case R.id.agreement_unchecked_layout:
                if (check_agreement) {
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_unchecked);
                    check_agreement = false;
                } else {
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_checked);
                    check_agreement = true;
                }
                break;
            case R.id.invest_activity_agreement:
                intent.setClass(InvestActivity.this, InvestAgreementActivity.class);
                intent.putExtra("LOAN_ID", loan_id);
                startActivity(intent);
                break;
            case R.id.invest_give_up:  //放弃投资
                if (!DisplayUtil.isFastDoubleClick()) {
                    // Opens the cancel dialog, whose two buttons either cancel the unpaid invest
                    // or pay for it.
                    dialog1.show();
                }
                break;
            case R.id.invest_activity_confirm_invest_button:  //立即付款/确认投资

                user = sessionService.getUser();
                token = sessionService.getToken();
                if (!DisplayUtil.isFastDoubleClick()) {
                    // In confirm mode the steps are: agreement, non-empty amount, amount not above
                    // the remaining amount, then session and account checks. For example, 5000.004
                    // against remaining 5000 rounds to 5000.00 and passes.
                    if ("确认投资".equals(invest_activity_confirm_invest_button.getText().toString().trim())) {
                        if (check_agreement) {
                            investAmountStr = null;
                            investAmountStr = investAmount.getText().toString().trim();
                            if("".equals(investAmountStr)){
                                ToastUtil.showToast(InvestActivity.this, "请输入投资金额", false);
                                return;
                            }
                            BigDecimal loan_can_invest_amount = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
                            input_amount = new BigDecimal(investAmountStr).setScale(2, RoundingMode.HALF_UP);
                            if (input_amount.compareTo(loan_can_invest_amount) == 1) {
                                ToastUtil.showToast(InvestActivity.this, "您投资的金额大于项目可投资金额，请修改金额！", false);
                            } else {
                                // Only a non-empty token with an ID_CARD account that has payment
                                // set up reaches getCardInfo. Without payment, status SET_PASSWORD
                                // opens one setup activity and anything else opens
                                // FundTrusAccountOpen with FROM_WHERE INVEST. Other account types
                                // do nothing.
                                if (token != null && !"".equals(token)) {
                                    if(user!=null&&"ID_CARD".equals(user.getAccount_type())) {
                                        if (user.isHas_payment()) {
                                            getCardInfo(investAmountStr);
                                        } else {
                                            if ("SET_PASSWORD".equals(user.getStatue())) {
                                                intent.setClass(InvestActivity.this, SinaIDCardConfirmActivity.class);
                                                startActivity(intent);
                                            } else {
                                                intent.setClass(InvestActivity.this, FundTrusAccountOpen.class);
                                                intent.putExtra("FROM_WHERE", "INVEST");
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                } else {
                                    // No session: opens LoginActivity with a custom enter
                                    // animation. LOGIN_SUCCESS later reloads the info.
                                    intent.setClass(InvestActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                                }
                            }
                        } else {
                            ToastUtil.showToast(InvestActivity.this, "请先同意投资合同条款", false);
                        }
                    } else if ("立即付款".equals(invest_activity_confirm_invest_button.getText().toString().trim())) {
                        dealingDialog.show();
                        setDealingDialogAnimation();
                        investContinue();
                    }
                }
                break;
            case R.id.back:
                if (!DisplayUtil.isFastDoubleClick()) {
                    // Posts INVEST_ACTIVITY_BACK before finishing, the same event the hardware
                    // back key posts.
                    bus.post(new ObjectEvent("INVEST_ACTIVITY_BACK", null));
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the back event only on the first press, not on key repeats, then lets the default
        // handling finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            bus.post(new ObjectEvent("INVEST_ACTIVITY_BACK", null));
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hasNotSetPayPassword() {
        // Runs only when online. It shows the dealing dialog, asks the payment service for a
        // set-password redirect and opens an activity with that redirect_url, or shows the
        // server's message.
        if (NetWorkUtil.isNetOn(this)) {
            dealingDialog.show();
            setDealingDialogAnimation();
            paymentService.paymentAccountSetPassword("android", token, OnResult.on(this, new OnResult.Success<CreateSyncUserBean>() {
                @Override
                public void success(CreateSyncUserBean webLinkJson, Response response) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    if (webLinkJson.error == null) {
                        Intent intent = new Intent(InvestActivity.this, SinaFundAccountOpenActivity.class);
                        intent.putExtra("redirect_url", webLinkJson.getRedirect_url());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(InvestActivity.this, webLinkJson.error.msg, false);
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    ToastUtil.showToast(InvestActivity.this, "网络连接异常", false);
                }
            }));
        }
    }

    /**
     * 查询银行卡和可用余额，余额足够则投资，否则充值或添加银行卡
     */
    private void getCardInfo(final String cost) {

        // The dealing dialog stays up until invest, recharge or the add-card branch dismisses it,
        // or until an error does.
        dealingDialog.show();
        setDealingDialogAnimation();
        myAccountService.getBankCardInfo("android", token, OnResult.on(this, new OnResult.Success<MyBankCardResultBean>() {
            @Override
            public void success(MyBankCardResultBean add_bank_card, Response response) {

                if (add_bank_card.error == null) {
                    BankCardBean bankCardBean = add_bank_card.getCard();
                    // Fresh available balance from the server replaces the value loaded with the
                    // info, so the decision below uses current funds.
                    account_amount = add_bank_card.getAccount().getAvailable();

                    BigDecimal reward_amount;
                    if (reward != null) {
                        // The reward deduction is the smaller of cost times percent_limit (rounded
                        // to 2 places) and the reward amount. For example, at 0.05 a cost of 1000
                        // gives 50, which is capped by a reward of 30 to 30, while a cost of 400
                        // gives 20.00. A percent_limit of 0 or 1 uses the full reward amount.
                        if (reward.getPercent_limit() != 0 && reward.getPercent_limit() != 1) {
                            BigDecimal investAmountBig = new BigDecimal(cost);
                            BigDecimal investRewardPercent = new BigDecimal(reward.getPercent_limit());
                            BigDecimal investActual = investAmountBig.multiply(investRewardPercent);
                            if (investActual.compareTo(new BigDecimal(reward.getAmount())) == -1) {
                                reward_amount = investActual.setScale(2, RoundingMode.HALF_UP);
                            } else {
                                reward_amount = new BigDecimal(reward.getAmount());
                            }
                        } else {
                            reward_amount = new BigDecimal(reward.getAmount());
                        }
                    } else {
                        reward_amount = BigDecimal.ZERO;
                    }

                    // Enough balance for the amount minus the deduction leads to invest(cost) with
                    // the original cost, because the server applies the ticket. For example, 1000
                    // with a deduction of 30 needs 970.00 available.
                    if (account_amount >= input_amount.subtract(reward_amount).setScale(2, RoundingMode.HALF_UP).doubleValue()) {
                        invest(cost);
                    } else if (bankCardBean != null) {
                        if (reward == null) {
                            recharge(input_amount.subtract(new BigDecimal(account_amount).setScale(2, RoundingMode.HALF_UP)).toString());
                        } else {
                            // With a reward, the deduction computed above for this amount is
                            // also subtracted. For example, 1000 − 900 − 20 recharges 80.00.
                            recharge(input_amount.subtract(new BigDecimal(account_amount)).subtract(reward_amount).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        }
                    } else {
                        if (dealingDialog.isShowing()) {
                            dealingDialog.dismiss();
                        }

                        // Short of funds and no card on file: the dealing dialog closes and the
                        // add-card screen opens. AddBankCardSuccess later re-runs this method.
                        Intent intent = new Intent();
                        intent.setClass(InvestActivity.this, SinaAddCardActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }

                    // A stoken error hands the session to ErrorUtil.tokenOut. Any other error
                    // shows the server's message as a long toast.
                    if ("stoken".equals(add_bank_card.error.name)) {
                        ErrorUtil.tokenOut(add_bank_card.error, InvestActivity.this, sessionService);
                    } else {
                        Toast.makeText(InvestActivity.this, add_bank_card.error.msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }

                Toast.makeText(InvestActivity.this, "网络断开，请检查网络连接", Toast.LENGTH_LONG).show();
            }
        }));
    }

    /**
     * 充值
     *
     * @param money 充值金额
     */
    private void recharge(String money) {
        // Sends only token and amount, with no platform argument. On isSuccess it opens the
        // recharge activity with the returned ACTION and ID, and RechargeSuccess later re-runs
        // getCardInfo; a non-success result only closes the dialog.
        paymentService.recharge(token, money, OnResult.on(this, new OnResult.Success<RechargeResultBean>() {
            @Override
            public void success(RechargeResultBean rechargeResultBean, Response response) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }
                if (rechargeResultBean.isSuccess()) {
                    Intent intent = new Intent(InvestActivity.this, SinaRechargeActivity.class);
                    intent.putExtra("ACTION", rechargeResultBean.getAction());
                    intent.putExtra("ID", rechargeResultBean.getId());
                    startActivity(intent);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }
                Toast.makeText(InvestActivity.this, "网络断开，请检查网络连接", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 投资方法
     *
     * @param cost 投资金额
     */
    private void invest(String cost) {
        // Clears the cancel flag so that a reload after this invest does not show the cancel
        // toast.
        isCancelInvestSuccess = false;
        // Sends the cost, the loan, both ticket ids, an empty string and true. Empty or null ids
        // are passed as they are.
        paymentService.invest(token, cost, loan_id, rewardId, couponId, "", true, OnResult.on(InvestActivity.this, new OnResult.Success<InvestResultBean>() {
            @Override
            public void success(InvestResultBean investResultBean, Response response) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }

                if (investResultBean.error == null) {
                    // On success it opens the next activity with the new invest's ID and stays
                    // open underneath.
                    Intent intent = new Intent(InvestActivity.this, SinaInvestActivity.class);
                    intent.putExtra("ID", investResultBean.getInvest().getId());
                    startActivity(intent);
                } else {
                    // On any error it posts INVEST_FAILED, opens InvestResultFailureActivity with
                    // the name and message for the two listed error names or shows a toast
                    // otherwise, then finishes in both cases.
                    bus.post(new ObjectEvent("INVEST_FAILED", null));
                    if ("loan_amount_not_enough_with_info".equals(investResultBean.error.name) || "loan_is_finish".equals(investResultBean.error.name)) {
                        Intent intent = new Intent(InvestActivity.this, InvestResultFailureActivity.class);
                        intent.putExtra("ERROR_NAME", investResultBean.error.name);
                        intent.putExtra("ERROR_MSG", investResultBean.error.msg);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(InvestActivity.this, investResultBean.error.msg, false);
                    }
                    finish();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (dealingDialog.isShowing()) dealingDialog.dismiss();
                ToastUtil.showToast(InvestActivity.this, "网络断开，请检查网络连接", false);
            }
        }));
    }

    /**
     * 续投方法
     *
     */
    private void investContinue() {
        isCancelInvestSuccess = false;
        // Pays for the unpaid invest by invest_id. On success it opens the next activity with the
        // returned ID; on error it shows a toast and, unlike invest(), does not finish.
        paymentService.investContinue("android", token, invest_id, OnResult.on(InvestActivity.this, new OnResult.Success<InvestContinueBean>() {
            @Override
            public void success(InvestContinueBean investContinueBean, Response response) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }

                if (investContinueBean.error == null) {
                    Intent intent = new Intent(InvestActivity.this, SinaInvestActivity.class);
                    intent.putExtra("ID", investContinueBean.getInvest().getId());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(InvestActivity.this, investContinueBean.error.msg, false);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (dealingDialog.isShowing()) dealingDialog.dismiss();
                ToastUtil.showToast(InvestActivity.this, "网络断开，请检查网络连接", false);
            }
        }));
    }

    /**
     * 投资中设置dialog中自定义进度条
     */
    private void setDealingDialogAnimation() {
        // A background thread loops while the dealing dialog shows. Every 500 ms it advances
        // mCurrentPosition and sends message 2, so the radio button is changed on the handler's
        // thread rather than this one.
        new Thread(new Runnable() {
            @Override
            public void run() {

                while (dealingDialog.isShowing()) {
                    //使用这种while+sleep的方式去做重复性的定时器
                    try {
                        Thread.sleep(500);
                        // Cycles 0, 1, 2, 0 to match the three radio buttons read by index in the
                        // handler.
                        mCurrentPosition = (mCurrentPosition + 1) % 3;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 输入金额变化时刷新订单信息和投资券抵扣/加息
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String invest = investAmount.getText().toString().trim();
                if (!"".equals(invest)) {
                    BigDecimal investBigDecimal = new BigDecimal(invest);
                    // Clamping waits until getInvestInfo has set both limits. A zero cap means
                    // only the remaining amount limits the input.
                    if (uninvestBigdecimal != null && maxInvestBigdecimal != null) {
                        if (maxInvestBigdecimal.compareTo(BigDecimal.ZERO)==0) {
                            // The rest of this pass still uses the string read at its start. The
                            // setText fires the watcher, which queues another pass with the
                            // clamped text.
                            if(investBigDecimal.compareTo(uninvestBigdecimal)==1){
                                ToastUtil.showToast(InvestActivity.this,"投资金额需小于等于项目可投金额",false);
                                investAmount.setText(DisplayUtil.getAssetTotalAmount(amount).replace(",", ""));
                                CharSequence charSequence = investAmount.getText();
                                if (charSequence instanceof Spannable) {
                                    Spannable spanText = (Spannable) charSequence;
                                    Selection.setSelection(spanText, charSequence.length());
                                }
                            }
                        } else {

                            // The per-invest cap applies only when it is below the remaining
                            // amount. A toString ending in .0 or .00 is shown as an int, for
                            // example 500.00 as 500; otherwise an input above the remaining amount
                            // is cut back to it.
                            if (uninvestBigdecimal.compareTo(maxInvestBigdecimal) == 1&&investBigDecimal.compareTo(maxInvestBigdecimal) == 1) {
                                String maxBigdecimal=maxInvestBigdecimal.toString();
                                if(maxBigdecimal.endsWith(".0")||maxBigdecimal.endsWith(".00")){
                                    ToastUtil.showToast(InvestActivity.this,"该项目单笔投资上限"+(int)maxInvestBigdecimal.doubleValue()+"元",false);
                                }else{
                                    ToastUtil.showToast(InvestActivity.this,"该项目单笔投资上限"+maxInvestBigdecimal.doubleValue()+"元",false);
                                }
                                investAmount.setText(DisplayUtil.getAssetTotalAmount(maxInvestBigdecimal.doubleValue()).replace(",", ""));
                            } else if (investBigDecimal.compareTo(uninvestBigdecimal) == 1) {
                                ToastUtil.showToast(InvestActivity.this,"投资金额需小于等于项目可投金额",false);
                                investAmount.setText(DisplayUtil.getAssetTotalAmount(amount).replace(",", ""));
                            }
                            CharSequence charSequence = investAmount.getText();
                            if (charSequence instanceof Spannable) {
                                Spannable spanText = (Spannable) charSequence;
                                Selection.setSelection(spanText, charSequence.length());
                            }
                        }
                    }
                    // Interest uses the daily rate and, when a coupon is chosen, coupon_day_rate.
                    // The order block mirrors the same value with 元 added.
                    invest_confirm_activity_interest.setText(DisplayUtil.getInterest(invest, invest_day, day_rate, coupon_day_rate));
                    invest_activity_order_info_layout.setVisibility(View.VISIBLE);
                    invest_activity_order_invest_amount.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(invest).doubleValue()) + "元");
                    invest_activity_order_avails.setText(invest_confirm_activity_interest.getText() + "元");
                    if (!TextUtils.isEmpty(rewardId) || !TextUtils.isEmpty(couponId)) {
                        invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);
                    } else {
                        invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                    }
                    // Without a reward the payable amount is the entered amount. With one, the
                    // deduction rule matches getCardInfo, except that percent times amount is
                    // rounded before comparing and a tie goes to the reward amount.
                    if (TextUtils.isEmpty(rewardId)) {
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(invest).doubleValue()));
                    } else {
                        invest_activity_order_ticket_text1.setText("使用抵现券抵扣：");
                        // The first label update uses the deduction parsed in onActivityResult.
                        // Both branches below overwrite it with the value for the current amount.
                        invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(bigDecimalReward.doubleValue()) + "元");
                        BigDecimal bigDecimalInvest;
                        if (reward.getPercent_limit() == 0 || reward.getPercent_limit() == 1) {
                            // For example, a reward of 15 at 0.02: an amount of 1000 gives 20.00,
                            // which reaches 15, so pay 985; an amount of 500 gives 10.00, so pay
                            // 490. A percent_limit of 0 or 1 deducts the full amount.
                            bigDecimalInvest = investBigDecimal.subtract(new BigDecimal(reward.getAmount()));
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                        } else {
                            BigDecimal investBigdecimal = (new BigDecimal(reward.getPercent_limit()))
                                    .multiply(new BigDecimal(invest)).setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal mostBigdecimal = new BigDecimal(reward.getAmount());
                            if (investBigdecimal.compareTo(mostBigdecimal) == 1 || investBigdecimal.compareTo(mostBigdecimal) == 0) {
                                bigDecimalInvest = investBigDecimal.subtract(new BigDecimal(reward.getAmount()));
                                invest_confirm_use_reward_text.setText("使用抵现券抵扣：" + DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                                invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                            } else {
                                bigDecimalInvest = investBigDecimal.subtract(investBigdecimal);
                                invest_confirm_use_reward_text.setText("使用抵现券抵扣：" + DisplayUtil.getAssetTotalAmount(investBigdecimal.doubleValue()));
                                invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(investBigdecimal.doubleValue()) + "元");
                            }
                        }
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(bigDecimalInvest.doubleValue()));
                    }
                    if (!TextUtils.isEmpty(couponId)) {
                        // A coupon with a minimum above the new amount is dropped along with all
                        // ticket state, and interest is recomputed without it. Otherwise the
                        // extra-interest labels are refreshed for the new amount.
                        BigDecimal minBigdecimal = new BigDecimal(coupon.getMinamount());
                        if (investBigDecimal.compareTo(minBigdecimal) == -1) {
                            invest_confirm_use_reward_text.setText("使用投资券");
                            invest_activity_cancel_use_reward.setVisibility(View.GONE);
                            invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                            invest_activity_order_avails.setText((DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0") + "元"));
                            invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0"));
                            rewardId = "";
                            couponId = "";
                            reward = null;
                            coupon = null;
                        } else {
                            invest_activity_order_ticket_text1.setText("使用加息券加息：");
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getExtendInterest(invest, invest_day, coupon_day_rate) + "元");

                            invest_confirm_use_reward_text.setText("使用加息券加息" + DisplayUtil.getExtendInterest(invest, invest_day, coupon_day_rate) + "元");
                        }
                    }
                } else {
                    // An empty field drops any chosen ticket, so a ticket never outlives clearing
                    // the amount.
                    invest_confirm_use_reward_text.setText("使用投资券");
                    invest_activity_cancel_use_reward.setVisibility(View.GONE);
                    invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                    invest_activity_order_avails.setText((DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0") + "元"));
                    invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0"));
                    rewardId = "";
                    couponId = "";
                    reward = null;
                    coupon = null;
                }
            } else if (msg.what == 2) {
                // Message 2 checks the radio button at the index set by the background loop.
                RadioButton rb = (RadioButton) rg.getChildAt(mCurrentPosition);
                rb.setChecked(true);
            }
        }
    };

    @Subscribe
    public void getObjectEvent(ObjectEvent objectEvent) {
        // Event strings route the work. Login, invest results, countdown end and web return reload
        // the info, while card-added and recharge events re-run getCardInfo with the last amount;
        // pay-password changes and the listed result events finish the screen.
        String s = objectEvent.getStr();
        Object obj = objectEvent.getObj();
        if ("CHANGE_PAY_PASSWORD".equals(s)) {
            finish();
        } else if ("COUNT_DOWN_TIME_FINISH".equals(s)) {
            getInvestInfo();
        } else if ("LOGIN_SUCCESS".equals(s)) {
            getInvestInfo();
        } else if ("INVEST_SUCCESS".equals(s)) {
            getInvestInfo();
        } else if ("INVEST_FAILED".equals(s)) {
            getInvestInfo();
        } else if ("INVEST_WEB_BACK".equals(s)) {
            // The progress dialog shown here is closed by getInvestInfo's success path or by its
            // failure path.
            progressDialog.show();
            getInvestInfo();
        } else if ("AddBankCardSuccess".equals(s)) {
            getCardInfo(investAmountStr);
        } else if ("FUND_ACCOUNT_OPEN_SUCCESS".equals(s)) {
            // After a fund account opens, the add-card activity is started next.
            final Intent intent = new Intent();
            intent.setClass(InvestActivity.this, SinaAddCardActivity.class);
            startActivity(intent);
        } else if ("RechargeSuccess".equals(s)) {
            getCardInfo(investAmountStr);
        } else if ("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD".equals(s)
                || "INVEST_ACTIVITY_INVEST_FAILURE".equals(s)) {
            finish();
        }
        // Runs after every event, whichever branch matched above.
        if (failureDialog != null && failureDialog.isShowing()) {
            failureDialog.dismiss();
        }
    }

    /**
     * 页面返回的结果接收处理
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ticket state is reset on every return except backing out of the ticket picker, which
        // keeps the previous choice.
        if (requestCode != Constant.INVEST_ACTIVITY_USE_COUPON || resultCode == Constant.USE_COUPON_INVEST_ACTIVITY) {
            rewardId = "";
            couponId = "";
            reward = null;
            coupon = null;
            coupon_day_rate = "";
        }

        // Only request INVEST_ACTIVITY_USE_COUPON answered with result USE_COUPON_INVEST_ACTIVITY carries a chosen ticket. Request INVEST_ACTIVITY_USE_COUPON with
        // any other result keeps the previous ticket and does not reload.
        if (requestCode == Constant.INVEST_ACTIVITY_USE_COUPON && resultCode == Constant.USE_COUPON_INVEST_ACTIVITY) {
            // Both extras are read. When coupon is non-null its branch runs and the reward branch
            // is skipped.
            coupon = (CouponBean) data.getSerializableExtra("COUPON");
            reward = (RewardBean) data.getSerializableExtra("REWARD");

            if (coupon != null) {
                couponId = coupon.getId();
                // The daily coupon rate uses 8 significant digits, not 8 decimal places as
                // day_rate does. For example, 0.02 / 360 gives 0.000055555556.
                BigDecimal year = new BigDecimal(360);
                MathContext context = new MathContext(8, RoundingMode.HALF_UP);
                double ratePerDay = (new BigDecimal(coupon.getAnnualized_rate())).divide(year, context).doubleValue();
                invest_activity_order_ticket_text1.setText("使用加息券加息：");
                invest_activity_order_ticket_text2.setText(DisplayUtil.getExtendInterest(investAmount.getText().toString().trim(), invest_day, String.valueOf(ratePerDay)) + "元");
                invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);

                coupon_day_rate = String.valueOf(ratePerDay);
                // A rate coupon leaves the payable amount equal to the entered amount and adds its
                // daily rate to the interest.
                invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(investAmount.getText().toString().trim()).doubleValue()));
                invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, String.valueOf(ratePerDay)));
                invest_activity_order_avails.setText(invest_confirm_activity_interest.getText().toString().trim() + "元");
                invest_confirm_use_reward_text.setText("使用加息券加息" + DisplayUtil.getExtendInterest(investAmount.getText().toString().trim(), invest_day, String.valueOf(ratePerDay)) + "元");

            } else if (reward != null) {
                rewardId = reward.getId();
                invest_activity_order_ticket_text1.setText("使用抵现券抵扣：");
                // Same deduction rule as the order summary: the smaller of amount × percent_limit
                // and the reward amount, unless percent_limit is 0 or 1.
                if (reward.getPercent_limit() != 0 && reward.getPercent_limit() != 1) {
                    BigDecimal investAmountBig = new BigDecimal(investAmount.getText().toString().trim());
                    BigDecimal investRewardPercent = new BigDecimal(reward.getPercent_limit());
                    BigDecimal investActual = investAmountBig.multiply(investRewardPercent).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (investActual.compareTo(new BigDecimal(reward.getAmount())) == -1) {
                        rewardCost = investActual.doubleValue();
                        invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(investActual.doubleValue()) + "元");
                    } else {
                        rewardCost = reward.getAmount();
                        invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                    }
                } else {
                    invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                    rewardCost = reward.getAmount();
                }
                invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);

                // The deduction is parsed back from the text just displayed, with 元 and commas
                // removed. It therefore depends on getAssetTotalAmount producing a plain number
                // once those are stripped.
                bigDecimalReward = new BigDecimal(invest_activity_order_ticket_text2.getText().toString().trim()
                        .replace("元", "").replace(",", ""));
                invest_bigdecimal = new BigDecimal(investAmount.getText().toString().trim());
                invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(invest_bigdecimal.subtract(bigDecimalReward).doubleValue()));
                // A reward adds no rate, so interest uses coupon rate 0.00 and the reward only
                // lowers the payable amount.
                invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.00"));
                invest_activity_order_avails.setText(invest_confirm_activity_interest.getText().toString().trim() + "元");
                if (reward.getPercent_limit() != 0 && reward.getPercent_limit() != 1) {
                    BigDecimal investAmountBig = new BigDecimal(investAmount.getText().toString().trim());
                    BigDecimal investRewardPercent = new BigDecimal(reward.getPercent_limit());
                    BigDecimal investActual = investAmountBig.multiply(investRewardPercent).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (investActual.compareTo(new BigDecimal(reward.getAmount())) == -1) {
                        invest_confirm_use_reward_text.setText("使用抵现券抵扣：" + DisplayUtil.getAssetTotalAmount(investActual.doubleValue()) + "元");
                    } else {
                        invest_confirm_use_reward_text.setText("使用抵现券抵扣：" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                    }
                } else {
                    invest_confirm_use_reward_text.setText("使用抵现券抵扣：" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                }
            } else {
                rewardId = "";
                couponId = "";
            }
            if (reward == null && coupon == null) {
                invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
            }
            // The cancel-ticket link is shown after any picker reply that carries a ticket result,
            // even when neither bean was returned.
            invest_activity_cancel_use_reward.setVisibility(View.VISIBLE);
        } else if (requestCode != Constant.INVEST_ACTIVITY_USE_COUPON) {
            // 从其他页面返回时刷新数据
            getDataByNet();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page and session tracking. Each call here is paired with one in onPause
        // under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Caps the amount at DECIMAL_DIGITS places after the point. Returning null accepts the input
     * unchanged; returning a shorter sub-sequence drops the excess. Only inserts after the point
     * are trimmed: with "12.34" in the field and the cursor at the end, diff = 2 + 1 - 2 = 1, so a
     * typed "5" is cut to an empty string and rejected; "12." plus a pasted "345" keeps "34".
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            int dot = dValue.indexOf(".");
            // Only inserts placed after an existing dot are checked. A dot typed or pasted
            // together with its digits is not in dest yet, so that input passes unchecked.
            if (dot >= 0 && dstart > dot) { // 检查光标位置是否在小数点后
                // The terms are: digits already after the dot, minus the replaced range, plus the
                // inserted length, minus the allowed places. Any positive excess is cut from the
                // end of the insert.
                int diff = dValue.length() - dot - 1 - (dend - dstart) + (end - start) - DECIMAL_DIGITS;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps its timeout from calling getInvestInfo after the activity is
        // gone.
        timerView.stop();
        super.onDestroy();
        // Removes pending recompute and animation messages so they cannot touch views after
        // destroy.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    private String getRunningActivityName() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // Returns the class name of the top activity of the first task that getRunningTasks(1)
        // reports.
        String runningActivity = am.getRunningTasks(1).get(0).topActivity.getClassName();

        return runningActivity;

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }
}

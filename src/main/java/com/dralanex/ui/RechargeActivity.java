/*
 * Runs a recharge screen that loads the user's bound bank card, balance and bank limits over the
 * network, checks the typed amount against the per-order limit and starts the payment flow.
 * onCreate binds views, injects the services and calls initData. initData builds the dialogs,
 * installs the amount filter and watcher, and starts getDataByNet. Each edit posts message 1 to
 * the handler after 200 ms, which enables or disables confirm through canClick. click then checks
 * the session user and either sends the recharge request or opens a setup screen, and bus events
 * from those screens retry the recharge or close the activity.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dralanex.bean.BankCardLimitBean;
import com.dralanex.bean.BaseResponseBean;
import com.dralanex.bean.CreateSyncUserBean;
import com.dralanex.bean.MyBankCardResultBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.RechargeResultBean;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ErrorUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements View.OnClickListener only for the two buttons of the service-call dialog; every other
 * tap goes through the annotated click method.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "RechargeActivity";
    /**
     * The bound fields are package-private so the view injector in this package can assign them;
     * they are null before ButterKnife.inject runs and after the injector's reset.
     */
    @InjectView(R.id.recharge_activity_amount)
    EditText rechargeActivityAmount;
    @InjectView(R.id.account_amount)
    TextView account_amount;
    @InjectView(R.id.recharge_activity_content)
    LinearLayout rechargeActivityContent;
    @InjectView(R.id.recharge_activity_bank_card_layout)
    View recharge_activity_bank_card_layout;
    @InjectView(R.id.recharge_activity_bank_card_pic)
    ImageView recharge_activity_bank_card_pic;
    @InjectView(R.id.recharge_activity_bank_card_name)
    TextView recharge_activity_bank_card_name;
    @InjectView(R.id.recharge_activity_bank_card_info)
    TextView recharge_activity_bank_card_info;
    @InjectView(R.id.recharge_activity_bank_card_fast_pay)
    ImageView recharge_activity_bank_card_fast_pay;
    @InjectView(R.id.recharge_activity_limit_layout)
    View recharge_activity_limit_text_layout;
    @InjectView(R.id.recharge_activity_limit_text)
    TextView recharge_activity_limit_text;
    @InjectView(R.id.recharge_activity_tips)
    TextView recharge_activity_tips;
    @InjectView(R.id.recharge_activity_service_phone)
    TextView recharge_activity_service_phone;
    @InjectView(R.id.recharge_activity_verify_phone_tips)
    TextView recharge_activity_verify_phone_tips;
    @InjectView(R.id.recharge_activity_clear_amount)
    ImageView rechargeActivityClearAmount;
    @InjectView(R.id.recharge_activity_confirm)
    Button recharge_activity_confirm;
    @InjectView(R.id.recharge_activity_bank_card_change_card)
    TextView recharge_activity_bank_card_change_card;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.right_text_button)
    TextView ticket_instruction;
    @InjectView(R.id.recharge_activity_limit)
    TextView recharge_activity_limit;
    @InjectView(R.id.recharge_activity_view2_bank_card_tips1)
    TextView recharge_activity_view2_bank_card_tips1;
    @InjectView(R.id.recharge_activity_view1)
    View recharge_activity_view1;

    @InjectView(R.id.recharge_activity_view2_bank_card_tips1_layout)
    View recharge_activity_view2_bank_card_tips1_layout;

    @InjectView(R.id.recharge_activity_input_layout)
    View recharge_activity_input_layout;

    @InjectView(R.id.recharge_activity_blank)
    View recharge_activity_blank;
    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;


    private Dialog progressDialog;
    private View progressView;

    private Dialog successDialog;
    private View successView;

    private Dialog failureDialog;
    private View failureView;

    private Dialog dealingDialog;
    private View dealingView;
    private RadioGroup rg;
    /**
     * Index of the radio button to check in the dealing dialog. A background thread advances it
     * through 0, 1, 2, and the handler reads it on the main thread.
     */
    private int mCurrentPosition = 0;

    private AnimationDrawable animationDrawable;

    private InputMethodManager imm;

    private TextView dialog_result_success_text;

    private TextView dialog_result_failure_text;

    private String token;

    private boolean isFirstShowTips;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private Dialog recharge_failure_dialog;
    private TextView recharge_failure_dialog_text;
    private TextView recharge_failure_dialog_button;

    /**
     * card, account and bankinfo come from the last successful card-info response. card stays null
     * when the user has no card, which switches both the layout and the amount rules.
     */
    private BankCardBean card;
    private Account account;
    private BankCardLimitBean bankinfo;
    /**
     * Per-order limit from bankinfo. Null or zero means no limit, and only a non-zero value makes
     * the handler compare the amount against limit_for_each_order_bigdecimal.
     */
    private Double limit_for_each_order;
    /**
     * Amount read by the last confirm tap; recharge sends this value, and handler message 4 passes
     * it on.
     */
    private String invest_amount;

    private Dialog dialog;
    private TextView cancel_a_call;
    private TextView make_a_call;

    int moneyType;

    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    @Inject
    PaymentService paymentService;
    @Inject
    InvestService investService;

    private InputMethodManager inputMethodManager;

    private Double limit_for_each_day;
    private BigDecimal limit_for_each_order_bigdecimal;
    /**
     * Set only by handler message 1 from the current amount, and read by the confirm tap. It
     * starts false, so confirm does nothing until an amount has been checked.
     */
    private boolean canClick;
    private BigDecimal input_recharge_amount;
    private BigDecimal fiveBigDecimal;

    private AsyncForm asyncForm;
    private FormError formError;
    private User user;

    private BaseResponseBean.Error error;

    /**
     * Order matters here. Views and services must be injected before initData reads the token and
     * touches views, and initData must create recharge_failure_dialog_button before setListener
     * attaches to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        token = sessionService.getToken();
        current_activity_name.setText("充值");
        ticket_instruction.setText("限额说明");
        ticket_instruction.setVisibility(View.VISIBLE);
        fiveBigDecimal = new BigDecimal(5).setScale(2, RoundingMode.HALF_UP);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each result dialog is built once from its own inflated layout and reused; its text view
        // is kept so later code can change the message.
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);

        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = (TextView) failureView.findViewById(R.id.dialog_result_failure_text);

        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        // The dealing dialog's radio group is the three-step indicator that
        // setDealingDialogAnimation cycles.
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);

        View view = LayoutInflater.from(this).inflate(R.layout.recharge_failure_dialog, null);

        recharge_failure_dialog_text = (TextView) view.findViewById(R.id.recharge_failure_dialog_text);
        recharge_failure_dialog_button = (TextView) view.findViewById(R.id.recharge_failure_dialog_button);

        // progressDialog covers the wait between the confirm tap and the recharge response; click
        // shows it just before calling recharge.
        recharge_failure_dialog = DialogUtil.getDialog(this, view);
        progressView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, progressView);
        View phone_view = LayoutInflater.from(this).inflate(R.layout.make_service_call_layout, null);
        // dialog is the prompt to call the service line; this activity's onClick handles its two
        // buttons.
        dialog = DialogUtil.getDialog(this, phone_view);
        cancel_a_call = (TextView) phone_view.findViewById(R.id.cancel_a_call);
        make_a_call = (TextView) phone_view.findViewById(R.id.make_a_call);
        cancel_a_call.setOnClickListener(this);
        make_a_call.setOnClickListener(this);
        moneyType = rechargeActivityAmount.getInputType();

        // setFilters replaces the whole filter array, so any filter the layout set on this field
        // no longer applies and lengthfilter alone limits the input.
        rechargeActivityAmount.setFilters(new InputFilter[]{lengthfilter});
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        rechargeActivityAmount.addTextChangedListener(new TextWatcher() {

            // The clear icon tracks whether the field holds any text; INVISIBLE keeps its space in
            // the layout.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    rechargeActivityClearAmount.setVisibility(View.VISIBLE);
                } else {
                    rechargeActivityClearAmount.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot is cleared at once, so the handler never parses a value like ".5".
                // Clearing fires this watcher again with empty text, and that nested call posts
                // the check that disables confirm.
                if (s.toString().startsWith(".")) {
                    s.clear();
                } else {
                    // Each edit queues its own check 200 ms later. The handler reads the field's
                    // current text rather than this edit's, so the last queued check reflects the
                    // final value.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessageDelayed(message, 200);
                }
            }
        });

        getDataByNet();
    }

    // Keeps at most DECIMAL_DIGITS digits after the decimal point.
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null makes the framework accept the input unchanged; returning a shorter
            // subsequence keeps only that part.
            CharSequence s = null;
            // An empty source is a deletion and is never trimmed.
            if (!"".equals(source.toString())) {
                // Only insertions after the decimal point are trimmed, to what keeps two decimals:
                // "12.34" plus a typed char at the end gives tempInt = 2 + 1 - 2 = 1 and the key is
                // dropped; "12." plus a pasted "345" keeps "34"; digits before the point pass.
                int dot = dest.toString().indexOf(".");
                if (dot >= 0 && dstart > dot) {
                    // The sum is the number of digits after the point once this edit applies,
                    // minus the two allowed. For example, replacing the "3" of "12.34" with "56"
                    // gives 2 - 1 + 2 - 2 = 1, so only "5" is kept.
                    int tempInt = dest.length() - dot - 1 - (dend - dstart) + (end - start) - RechargeActivity.DECIMAL_DIGITS;
                    if (tempInt > 0) {
                        s = source.subSequence(start, end - tempInt);
                    }
                }
            }
            return s;
        }
    };

    private static final int DECIMAL_DIGITS = 2;

    // 1: amount changed, 2: dealing dialog animation step, 3: success result, 4: failure result
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // This local shadows the invest_amount field, so the check never changes what
                // recharge sends.
                String invest_amount = rechargeActivityAmount.getText().toString().trim();
                // With a card, the per-order limit applies; without one, any non-empty text
                // enables confirm.
                if (card != null) {
                    if (!TextUtils.isEmpty(invest_amount)) {
                        // new BigDecimal keeps the typed scale, and compareTo ignores scale, so
                        // "5" and "5.00" compare equal.
                        input_recharge_amount = new BigDecimal(invest_amount);
                        int re_0 = input_recharge_amount.compareTo(BigDecimal.ZERO);
                        // A zero amount disables confirm here. The branches below decide again,
                        // and each of them also leaves zero disabled because re_0 is not 1.
                        if (re_0 == 0) {
                            canClick = false;
                            recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
                            recharge_activity_confirm.setTextColor(Color.rgb(153, 153, 153));
                        }
                        // Unboxing limit_for_each_order is safe because the null test runs first.
                        if (limit_for_each_order == null || limit_for_each_order == 0) {
                            if (re_0 == 1) {
                                Log.v(TAG, String.valueOf(input_recharge_amount));
                                recharge_activity_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                                recharge_activity_confirm.setTextColor(Color.rgb(255, 255, 255));
                                canClick = true;
                            } else {
                                canClick = false;
                                recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
                                recharge_activity_confirm.setTextColor(Color.rgb(153, 153, 153));
                            }
                        } else {
                            // With a 5000 limit, 5000.00 gives re_2 0 and enables confirm, while
                            // 5000.01 gives 1, disables it and shows recharge_activity_tips.
                            int re_2 = input_recharge_amount.compareTo(limit_for_each_order_bigdecimal);
                            Log.v(TAG, "limit_for_each_order" + String.valueOf(limit_for_each_order));
                            if (re_0 == 1 && (re_2 == -1 || re_2 == 0)) {
                                Log.v(TAG, "" + String.valueOf(input_recharge_amount));
                                recharge_activity_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                                recharge_activity_confirm.setTextColor(Color.rgb(255, 255, 255));
                                canClick = true;
                            } else {
                                canClick = false;
                                recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
                                recharge_activity_confirm.setTextColor(Color.rgb(153, 153, 153));
                            }
                            // The tip depends only on exceeding the limit, not on canClick, so it
                            // hides again once the amount is back within the limit.
                            if (re_2 == 1) {
                                recharge_activity_tips.setVisibility(View.VISIBLE);
                            } else {
                                recharge_activity_tips.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        canClick = false;
                        recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
                    }
                } else {
                    if (!TextUtils.isEmpty(invest_amount)) {
                        recharge_activity_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                        recharge_activity_confirm.setTextColor(Color.rgb(255, 255, 255));
                        canClick = true;
                    } else {
                        canClick = false;
                        recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
                    }
                }
            } else if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            } else if (msg.what == 3) {
                // Message 3 finishes the activity only if the success dialog is still showing, so
                // a dialog the user already closed leaves the screen open.
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                    RechargeActivity.this.finish();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } else if (msg.what == 4) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Message 4 opens the confirm-recharge screen only while the failure dialog is
                // showing, passing the field amount from the last confirm tap.
                if (failureDialog.isShowing()) {
                    failureDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(RechargeActivity.this, ConfirmRechargeDialogActivity.class);
                    intent.putExtra("INVEST_AMOUNT",invest_amount);
                    startActivity(intent);
                }
                // formError's message is shown whether or not the failure dialog was up.
                if (formError != null) {
                    ToastUtil.showToast(RechargeActivity.this, formError.getMsg(), false);
                }
            }
        }
    };

    /**
     * If Enter is dispatched as both a down and an up event, the first pass turns a trailing dot
     * into ".0" and the second finds nothing to change, so the fix-up applies once.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(rechargeActivityAmount.getWindowToken(), 0);
            }
            String result = rechargeActivityAmount.getText().toString().trim();
            if (result.endsWith(".")) {
                // "12." becomes "12.0". setText also fires the watcher, which queues a fresh
                // amount check, and the selection is then set to the end explicitly.
                result = result + "0";
                rechargeActivityAmount.setText(result);
                Spannable spannable;
                CharSequence text = rechargeActivityAmount.getText();
                if (text instanceof Spannable) {
                    spannable = (Spannable) text;
                    Selection.setSelection(spannable, text.length());
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * This is also the retry action: click routes taps on the loading layout here, and that layout
     * stays visible after a failed load.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(this)) {
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            // The cast relies on loading_animation being an animation list; the drawable is
            // fetched after setImageResource, so it is the one just set.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            getUserCardInfo();
        } else {
            // Offline, a running animation from an earlier attempt is stopped before the failure
            // images replace it.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Requests card info with the session token. The success callback handles both a payload and
     * an error body, while the failure callback covers transport errors. Only a payload without an
     * error hides the loading layout, so on any error the layout stays and a tap retries.
     */
    private void getUserCardInfo() {
        myAccountService.getRechargeBankCardInfo("android", token, OnResult.on(this, new OnResult.Success<MyBankCardResultBean>
                () {
            @Override
            public void success(MyBankCardResultBean myBankCardResultBean, Response response) {
                if (myBankCardResultBean.error == null) {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    loading_data_progress_layout.setVisibility(View.GONE);
                    card = myBankCardResultBean.getCard();
                    account = myBankCardResultBean.getAccount();
                    bankinfo = myBankCardResultBean.getBankinfo();
                    // A payload without an error must include account, since its available balance
                    // is read directly.
                    account_amount.setText(DisplayUtil.getAssetTotalAmount(account.getAvailable()));
                    // With no card, the input is shown without the card block or limit text, and
                    // confirm is shown so the tap can lead to adding a card.
                    if (card == null) {
                        recharge_activity_blank.setVisibility(View.VISIBLE);
                        recharge_activity_view2_bank_card_tips1_layout.setVisibility(View.GONE);
                        recharge_activity_view1.setVisibility(View.VISIBLE);
                        recharge_activity_bank_card_layout.setVisibility(View.GONE);
                        recharge_activity_input_layout.setVisibility(View.VISIBLE);
                        recharge_activity_limit_text_layout.setVisibility(View.GONE);
                        recharge_activity_confirm.setVisibility(View.VISIBLE);
                    } else {
                        recharge_activity_blank.setVisibility(View.VISIBLE);
                        recharge_activity_view2_bank_card_tips1_layout.setVisibility(View.GONE);
                        recharge_activity_view1.setVisibility(View.VISIBLE);
                        recharge_activity_bank_card_layout.setVisibility(View.VISIBLE);
                        recharge_activity_limit_text_layout.setVisibility(View.VISIBLE);
                        recharge_activity_limit_text.setVisibility(View.VISIBLE);
                        recharge_activity_limit.setVisibility(View.VISIBLE);
                        recharge_activity_input_layout.setVisibility(View.VISIBLE);
                        recharge_activity_bank_card_fast_pay.setVisibility(View.VISIBLE);
                        String cardNo = card.getCardno();
                        recharge_activity_bank_card_name.setText(card.getBankname());
                        // Shows the last four characters of the card number, so "1234567890123456"
                        // gives "3456"; the number must be at least four characters long.
                        recharge_activity_bank_card_info.setText("尾号" + cardNo.substring(cardNo.length() - 4) + "    储蓄卡");
                        recharge_activity_bank_card_pic.setImageResource(DisplayUtil.getBankPic(card.getBankname()));
                        // Confirm is made visible in the card branch only when bankinfo is
                        // present.
                        if (bankinfo != null) {
                            limit_for_each_day = bankinfo.getApp_daily_limit();
                            limit_for_each_order = bankinfo.getApp_recharge_limit();
                            // The BigDecimal copy is what the handler compares against. It is
                            // rebuilt on each load, so it always matches limit_for_each_order.
                            limit_for_each_order_bigdecimal = limit_for_each_order == null ? null : new BigDecimal(limit_for_each_order);
                            String first_order;
                            String single_order;
                            String a_day;
                            // For each of the three limits, zero produces the no-limit wording,
                            // and so does null for the per-order and daily ones. Otherwise
                            // DisplayUtil formats the amount, and the three parts are joined with
                            // commas.
                            if (bankinfo.getApp_first_recharge_limit() == 0) {
                                first_order = "首笔无限额";
                            } else {
                                first_order = "首笔限额" + DisplayUtil.getLimitAmount(bankinfo.getApp_first_recharge_limit()) + "元";
                            }
                            if (limit_for_each_order == null) {
                                single_order = "单笔无限额";
                            } else {
                                if (limit_for_each_order_bigdecimal.compareTo(BigDecimal.ZERO) == 0) {
                                    single_order = "单笔无限额";
                                } else {
                                    single_order = "单笔限额" + DisplayUtil.getLimitAmount(limit_for_each_order) + "元";
                                }
                            }
                            if (limit_for_each_day == null) {
                                a_day = "单日无限额";
                            } else {
                                BigDecimal day = new BigDecimal(limit_for_each_day);
                                if (day.compareTo(BigDecimal.ZERO) == 0) {
                                    a_day = "单日无限额";
                                } else {
                                    a_day = "单日限额" + DisplayUtil.getLimitAmount(limit_for_each_day) + "元";
                                }
                            }
                            recharge_activity_limit.setText(first_order + "," + single_order + "," + a_day);
                            recharge_activity_confirm.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // An error body is passed to ErrorUtil.tokenOut with the session service; the
                    // animation stops, but the loading images are left as they were.
                    ErrorUtil.tokenOut(myBankCardResultBean.error, RechargeActivity.this, sessionService);
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }


    /**
     * Drives the three-step indicator from a worker thread. Every 500 ms it advances
     * mCurrentPosition through 0, 1, 2 and posts message 2, so the radio button is checked on the
     * main thread. The loop ends on its first check after the dialog is dismissed, so it must
     * start after dealingDialog.show() or the thread exits at once.
     */
    private void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        mCurrentPosition++;
                        if (mCurrentPosition == 3) {
                            mCurrentPosition = 0;
                        }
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

    void setListener() {
        recharge_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge_failure_dialog.dismiss();
            }
        });
    }

    /**
     * Drops queued handler messages, including pending 200 ms amount checks and indicator steps,
     * so none of them touch views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Every tap bound by the view injector lands here and is told apart by view id; one Intent is
     * built up front, and only the branches that navigate use it.
     */
    @OnClick({R.id.loading_data_progress_layout, R.id.recharge_activity_view2_bank_card_tips1, R.id.recharge_activity_bank_card_change_card,
            R.id.recharge_activity_clear_amount, R.id.recharge_activity_confirm, R.id.recharge_activity_service_phone, R.id.back, R.id
            .right_text_button,})
    void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.recharge_activity_view2_bank_card_tips1:
                intent.setClass(this, MyBankCardHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.recharge_activity_bank_card_change_card:
                intent.setClass(this, ChangeBankCardTipsActivity.class);
                startActivity(intent);
                break;
            // Clearing the text also fires the watcher, which queues a check that disables confirm
            // for the empty field.
            case R.id.recharge_activity_clear_amount:
                rechargeActivityAmount.setText("");
                rechargeActivityClearAmount.setVisibility(View.INVISIBLE);
                recharge_activity_tips.setVisibility(View.GONE);
                break;
            case R.id.recharge_activity_confirm:
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(rechargeActivityAmount.getWindowToken(), 0);
                }
                // canClick comes from the last amount check, and the DisplayUtil.isFastDoubleClick
                // guard must also return false before anything happens.
                if (canClick && !DisplayUtil.isFastDoubleClick()) {
                    // The amount is stored in the field before any branch, so recharge and the
                    // later add-card event both use this value.
                    invest_amount = rechargeActivityAmount.getText().toString().trim();
                    if (!TextUtils.isEmpty(invest_amount)) {
                        user = sessionService.getUser();
                        if (user != null) {
                            // Only ID_CARD accounts go further; any other account type leaves the
                            // tap without effect.
                            if ("ID_CARD".equals(user.getAccount_type())) {
                                // With payment set up, a missing card opens the add-card screen
                                // tagged RECHARGE, and an existing card sends the recharge at
                                // once.
                                if (user.isHas_payment()) {
                                    if (card == null) {
                                        intent.setClass(this, SinaAddCardActivity.class);
                                        intent.putExtra("FROM_WHERE", "RECHARGE");
                                        startActivity(intent);
                                    } else {
                                        if (NetWorkUtil.isNetOn(this)) {
                                            // The progress dialog is dismissed by recharge() on
                                            // every result and on a network failure.
                                            progressDialog.show();
                                            recharge();
                                        } else {
                                            ToastUtil.showToast(this, "网络无法连接", false);
                                        }
                                    }
                                } else {
                                    // Without payment set up, the user's status picks the next
                                    // screen: SET_PASSWORD opens the ID-card confirmation, and any
                                    // other status opens the fund account setup.
                                    if ("SET_PASSWORD".equals(user.getStatue())) {
                                        intent.setClass(this, SinaIDCardConfirmActivity.class);
                                        startActivity(intent);
                                    } else {
                                        intent.setClass(this, FundTrusAccountOpen.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            // With no session user, the tap goes to login instead.
                            intent.setClass(this, LoginActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.showToast(this, "请输入充值金额", false);
                    }
                }
                break;
            case R.id.recharge_activity_service_phone:
                dialog.show();
                break;
            case R.id.back:
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(rechargeActivityAmount.getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.right_text_button:
                intent.setClass(this, LimitAmountActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests payment-password setup while the dealing dialog and its indicator are shown. A
     * success without an error opens the account-open screen at the returned redirect_url;
     * otherwise the error message or a network toast is shown. Offline it does nothing and shows
     * no toast.
     */
    private void hasNotSetPayPassword() {
        if (NetWorkUtil.isNetOn(this)) {
            dealingDialog.show();
            setDealingDialogAnimation();
            paymentService.paymentAccountSetPassword("android", token, OnResult.on(this, new OnResult.Success<CreateSyncUserBean>() {
                @Override
                public void success(CreateSyncUserBean createSyncUserBean, Response response) {
                    // Both callbacks dismiss the dialog first, which also ends the indicator
                    // thread's loop.
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    if (createSyncUserBean.error == null) {
                        Intent intent = new Intent(RechargeActivity.this, SinaFundAccountOpenActivity.class);
                        intent.putExtra("redirect_url", createSyncUserBean.getRedirect_url());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(RechargeActivity.this, createSyncUserBean.error.msg, false);
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    ToastUtil.showToast(RechargeActivity.this, "网络连接异常", false);
                }
            }));
        }
    }

    /**
     * Sends the token and invest_amount, which must already hold the confirmed amount. A
     * successful result opens the payment screen with the server's ACTION and ID extras; any other
     * result shows a failure toast.
     */
    private void recharge() {
        paymentService.recharge(token, invest_amount, OnResult.on(this, new OnResult.Success<RechargeResultBean>
                () {
            @Override
            public void success(RechargeResultBean rechargeResultBean, Response response) {
                if (rechargeResultBean.isSuccess()) {
                    Intent intent = new Intent(RechargeActivity.this, SinaRechargeActivity.class);
                    intent.putExtra("ACTION", rechargeResultBean.getAction());
                    intent.putExtra("ID", rechargeResultBean.getId());
                    startActivity(intent);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.showToast(RechargeActivity.this, "充值失败", false);
                }

            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(RechargeActivity.this, "网络连接异常，充值失败", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Otto delivers ObjectEvent posts here, and the event string picks the step. After a card is
     * added, card info is reloaded and the recharge is sent with the amount read by the confirm
     * tap that opened the add-card screen. The two requests run independently, so recharge does
     * not wait for the reload.
     */
    @Subscribe
    public void dealRechargeResult(ObjectEvent objectEvent) {
        String str = objectEvent.getStr();
        objectEvent.getObj();
        if ("AddBankCardSuccess".equals(str)) {
            getUserCardInfo();
            recharge();
        } else if ("RechargeSuccess".equals(str)) {
            RechargeActivity.this.finish();
        } else if ("FUND_ACCOUNT_OPEN_SUCCESS".equals(str)) {
            Intent intent = new Intent();
            intent.setClass(RechargeActivity.this, SinaAddCardActivity.class);
            intent.putExtra("FROM_WHERE", "RECHARGE");
            startActivity(intent);
        }
    }

    /**
     * Starts the Umeng page and session tracking, paired with the end calls in onPause under the
     * same TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * Must mirror onResume so each page start has a matching end.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Handles only the call dialog's buttons registered in initData. make_a_call places an
     * ACTION_CALL to the service_phone string resource, which needs the CALL_PHONE permission, and
     * then closes the prompt.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.make_a_call:
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.service_phone)));
                startActivity(intent);
                dialog.dismiss();
                break;
            case R.id.cancel_a_call:
                dialog.dismiss();
                break;
        }
    }
}

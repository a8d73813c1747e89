/*
 * Lets the user enter an amount to withdraw and decides, from the loaded balance and bound card,
 * whether and where the request may go. onCreate injects views and services, then initData wires
 * the amount field, builds the call, tips and processing dialogs, and starts the card and balance
 * request whose success sets can_withdraw_amount, card and maxWithdrawAmount. Text changes post a
 * delayed message to the handler, which compares the amount with the 100 minimum, the balance and
 * any card limit, restyles the submit button and sets canClick. click reads canClick and the
 * session to open login, account setup or card screens, or to call withdraw with the captured
 * amount, and event bus messages finish the screen or reload card data.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.Account;
import com.dralanex.bean.BankCardBean;
import com.dralanex.bean.CreateSyncUserBean;
import com.dralanex.bean.MyBankCardResultBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.bean.WithdrawResultBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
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
 * 提现
 */
public class WithdrawActivity extends BaseActivity {

    /**
     * Used as the log tag and as the analytics page name in onResume and onPause.
     */
    public static final String TAG = "WithdrawActivity";

    /**
     * Fields below are filled by the view injector during ButterKnife.inject in onCreate and must
     * stay non-private for it to reach them.
     */
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;

    @InjectView(R.id.right_text_button)
    TextView ticket_instruction;

    /**
     * The amount input; the handler and submit both parse its text with BigDecimal, and the length
     * filter limits it to two decimals.
     */
    @InjectView(R.id.withdraw_activity_amount)
    EditText withdrawActivityAmount;

    @InjectView(R.id.withdraw_activity_clear_amount)
    ImageView withdrawActivityClearAmount;

    @InjectView(R.id.withdraw_activity_content)
    View withdraw_activity_content;

    @InjectView(R.id.account_amount)
    TextView account_amount;

    @InjectView(R.id.withdraw_activity_submit_button)
    Button withdraw_activity_submit_button;

    @InjectView(R.id.withdraw_activity_tips)
    TextView withdraw_activity_tips;

    @InjectView(R.id.withdraw_content)
    View withdraw_content;

    /**
     * Tapping this view shows the tips dialog built in initData.
     */
    @InjectView(R.id.withdraw_tips)
    View withdrawTips;

    /**
     * Covers the content while loading; it stays visible after a failure so tapping it retries,
     * and is hidden on a successful load.
     */
    @InjectView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;

    @InjectView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    @InjectView(R.id.loading_data_progress)
    ImageView loading_data_progress;

    /**
     * Shown only when the server returns a bound card.
     */
    @InjectView(R.id.withdraw_activity_bank_car_layout)
    View withdraw_activity_bank_car_layout;

    @InjectView(R.id.withdraw_activity_fast_pay)
    ImageView withdraw_activity_fast_pay;

    @InjectView(R.id.withdraw_activity_card_name)
    TextView withdraw_activity_card_name;

    @InjectView(R.id.withdraw_activity_card_info)
    TextView withdraw_activity_card_info;

    @InjectView(R.id.withdraw_activity_card_pic)
    ImageView withdraw_activity_card_pic;

    @InjectView(R.id.withdraw_activity_line)
    View withdraw_activity_line;

    /**
     * Bound card from the last successful load; null sends submit to the add-card screen instead
     * of withdraw.
     */
    private BankCardBean card;

    /**
     * Session token, read in initData and refreshed at submit and in withdraw; null or empty
     * routes the records button to login.
     */
    private String token;

    /**
     * Withdrawable balance, computed as available minus frozen-for-withdrawal, rounded to two
     * places and floored at zero; null until the first successful load, which keeps submit
     * disabled.
     */
    private BigDecimal can_withdraw_amount;

    /**
     * Set by the handler's validation and cleared at once when the field empties; click ignores
     * submit while it is false.
     */
    private boolean canClick;

    /**
     * Trimmed amount text captured at submit; withdraw sends this value, so it must be set before
     * withdraw runs.
     */
    private String amount;

    /**
     * Session user re-read at submit; its account type, payment flag and status choose the route.
     */
    private User user;

    private InputMethodManager imm;

    private Dialog dialog;

    private TextView cancel_a_call;

    private TextView make_a_call;

    private Account account;


    private TextView tips_content;

    private TextView dialog_positive_button;

    private Dialog withdraw_tips_dialog;

    private BigDecimal input_withdraw_amount;


    private String from_where;

    private AnimationDrawable animationDrawable;

    /**
     * Processing dialog; while it shows, a background thread cycles the radio group rg to animate
     * it.
     */
    private Dialog dealingDialog;

    private View dealingView;

    private RadioGroup rg;

    /**
     * Index of the checked radio button in rg, cycled 0, 1, 2 by the animation thread and read by
     * the handler.
     */
    private int mCurrentPosition = 0;

    private InputMethodManager inputMethodManager;

    /**
     * Lowest allowed amount, set to 100 in initData; the handler compares against it, while submit
     * repeats the check with its own literal 100.
     */
    private BigDecimal minWithdrawAmount;

    int moneyType;

    /**
     * Per-transaction limit from the bank info, read only when a card is bound. When it is null or
     * zero, the max check is skipped and only the minimum and the balance bound the amount.
     */
    private BigDecimal maxWithdrawAmount;

    /**
     * Created on the thread that builds the activity, so both message kinds run on the main thread
     * and may touch views. Message 1 re-validates the amount; since it reads the text when it runs
     * rather than when posted, several queued checks all judge the latest text. Message 2 moves
     * the processing dialog's checked radio button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // An empty trimmed field skips parsing and falls to the final else, which disables
                // submit.
                String inputStr = withdrawActivityAmount.getText().toString().trim();
                if (!"".equals(inputStr)) {
                    input_withdraw_amount = new BigDecimal(inputStr);
                    // minResult is 1, 0 or -1, since BigDecimal.compareTo returns only those, and
                    // the comparison ignores scale: 100.00 counts as equal to the minimum of 100.
                    int minResult = input_withdraw_amount.compareTo(minWithdrawAmount);
                    // Before the card and balance request succeeds there is nothing to compare
                    // with, so any text leaves submit greyed out.
                    if (can_withdraw_amount == null) {
                        canClick = false;
                        withdraw_activity_submit_button.setBackgroundColor(Color.rgb(228, 228, 228));
                        withdraw_activity_submit_button.setTextColor(Color.rgb(153, 153, 153));
                    } else {
                        // No card (so no limit) or a zero limit: the amount must lie between the
                        // minimum and the available balance.
                        if (maxWithdrawAmount == null || maxWithdrawAmount.compareTo(BigDecimal.ZERO) == 0) {
                            // Example with balance 500: 80 fails the minimum and hides the tip,
                            // 600 exceeds the balance and shows the insufficient-balance tip, and
                            // 250 enables submit.
                            int totalResult = input_withdraw_amount.compareTo(can_withdraw_amount);
                            if ((minResult == 1 || minResult == 0) && (totalResult == -1 || totalResult == 0)) {
                                Log.v(TAG, input_withdraw_amount + "");
                                withdraw_activity_submit_button.setBackgroundResource(R.drawable.orange_red_edge_with_circle_corner_bg);
                                withdraw_activity_submit_button.setTextColor(Color.rgb(0xff, 0x72, 0x13));
                                canClick = true;
                                withdraw_activity_tips.setVisibility(View.GONE);
                            } else {
                                canClick = false;
                                withdraw_activity_submit_button.setBackgroundColor(Color.rgb(228, 228, 228));
                                withdraw_activity_submit_button.setTextColor(Color.rgb(153, 153, 153));
                                if (totalResult == 1) {
                                    withdraw_activity_tips.setVisibility(View.VISIBLE);
                                    withdraw_activity_tips.setText("可提现金额不足");
                                } else {
                                    withdraw_activity_tips.setVisibility(View.GONE);
                                }
                            }
                        } else if (maxWithdrawAmount != null) {
                            int totalResult = input_withdraw_amount.compareTo(can_withdraw_amount);
                            int maxResult = input_withdraw_amount.compareTo(maxWithdrawAmount);
                            // Picks the binding upper bound: when the limit exceeds the balance,
                            // the balance bounds the amount; otherwise the limit does, and since
                            // the limit is then at most the balance, an amount within the limit is
                            // also within the balance.
                            int maxTotalResult = maxWithdrawAmount.compareTo(can_withdraw_amount);
                            if (maxTotalResult == 1) {
                                // Example with limit 1000 and balance 500: 600 is under the limit
                                // but over the balance, so submit is disabled and the balance tip
                                // shows.
                                if ((minResult == 1 || minResult == 0) && (totalResult == -1 || totalResult == 0)) {
                                    Log.v(TAG, input_withdraw_amount + "");
                                    withdraw_activity_submit_button.setBackgroundResource(R.drawable.orange_red_edge_with_circle_corner_bg);
                                    withdraw_activity_submit_button.setTextColor(Color.rgb(0xff, 0x72, 0x13));
                                    canClick = true;
                                    withdraw_activity_tips.setVisibility(View.GONE);
                                } else {
                                    canClick = false;
                                    withdraw_activity_submit_button.setBackgroundColor(Color.rgb(228, 228, 228));
                                    withdraw_activity_submit_button.setTextColor(Color.rgb(153, 153, 153));
                                    if (totalResult == 1) {
                                        withdraw_activity_tips.setVisibility(View.VISIBLE);
                                        withdraw_activity_tips.setText("可提现金额不足");
                                    } else {
                                        withdraw_activity_tips.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // Example with limit 200 and balance 500: 300 gives maxResult 1,
                                // disabling submit and showing the per-transaction tip formatted
                                // by DisplayUtil.getLimitAmount; 150 enables submit.
                                if ((minResult == 1 || minResult == 0) && (maxResult == -1 || maxResult == 0)) {
                                    Log.v(TAG, input_withdraw_amount + "");
                                    withdraw_activity_submit_button.setBackgroundResource(R.drawable.orange_red_edge_with_circle_corner_bg);
                                    withdraw_activity_submit_button.setTextColor(Color.rgb(0xff, 0x72, 0x13));
                                    canClick = true;
                                    withdraw_activity_tips.setVisibility(View.GONE);
                                } else {
                                    canClick = false;
                                    withdraw_activity_submit_button.setBackgroundColor(Color.rgb(228, 228, 228));
                                    withdraw_activity_submit_button.setTextColor(Color.rgb(153, 153, 153));
                                    if (maxResult == 1) {
                                        withdraw_activity_tips.setVisibility(View.VISIBLE);
                                        withdraw_activity_tips.setText("单笔提现金额需小于" + DisplayUtil.getLimitAmount(maxWithdrawAmount.doubleValue()) + "元");
                                    } else {
                                        withdraw_activity_tips.setVisibility(View.GONE);
                                        withdraw_activity_tips.setText("可提现金额不足");
                                    }
                                }
                            }

                        }
                    }
                } else {
                    // Empty field: submit is greyed, matching the TextWatcher, which has already
                    // cleared canClick.
                    canClick = false;
                    withdraw_activity_submit_button.setBackgroundColor(Color.rgb(228, 228, 228));
                }
            } else if (msg.what == 2) {//正在处理dialog的动画效果
                // Handles ticks posted by the animation thread; the child at mCurrentPosition must
                // be a RadioButton, and checking it moves the group's selection.
                RadioButton rb = (RadioButton) rg.getChildAt(mCurrentPosition);
                rb.setChecked(true);
            }
        }
    };

    @Inject
    MyAccountService myAccountService;

    @Inject
    SessionService sessionService;

    @Inject
    PaymentService paymentService;

    /**
     * Order matters: views are injected first and services second because initData uses both, and
     * setListener runs after initData because it attaches listeners to views that initData
     * inflates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    /**
     * One handler for seven ids, reached through the view injector's debouncing listeners and
     * dispatched by id; a fresh Intent is built per click and used only by the branches that
     * navigate.
     */
    @OnClick({R.id.withdraw_tips, R.id.withdraw_activity_make_a_call, R.id.back,
             R.id.withdraw_activity_clear_amount, R.id.withdraw_activity_submit_button,
            R.id.loading_data_progress_layout, R.id.right_text_button})
    void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Retry entry point: tapping the loading or failure layout restarts the load.
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;

            case R.id.back:

                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(withdrawActivityAmount.getWindowToken(), 0);
                }
                finish();
                break;
            // The records button goes to login when there is no session token, otherwise to the
            // trade details screen tagged as coming from this activity.
            case R.id.right_text_button:
                if (token == null || "".equals(token)) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, TradeDetailsActivity.class);
                    intent.putExtra("FROM_WHERE", "WithdrawActivity");
                    startActivity(intent);
                }
                break;
            case R.id.withdraw_tips:
                withdraw_tips_dialog.show();
                break;
            // Clearing the text fires the TextWatcher, which also resets canClick and hides this
            // icon.
            case R.id.withdraw_activity_clear_amount:
                withdrawActivityAmount.setText("");
                withdrawActivityClearAmount.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_activity_submit_button:
                // canClick reflects the last handler check, which runs 200 ms after typing, and is
                // false at once when the field is emptied. The checks below repeat the balance and
                // 100 minimum against the current text.
                if (canClick) {
                    // Re-reads user and token so routing and withdraw use the current session
                    // rather than the values read in initData.
                    user = sessionService.getUser();
                    token = sessionService.getToken();
                    amount = withdrawActivityAmount.getText().toString().trim();
                    final BigDecimal inputAmount = new BigDecimal(amount);
                    // The minimum is repeated here as a literal 100 rather than read from
                    // minWithdrawAmount.
                    final BigDecimal minWithdraw = new BigDecimal(100);

                    // Example: with balance 500, an input of 500.00 compares equal and passes,
                    // while 500.01 returns 1, shows the insufficient-balance toast and leaves the
                    // case through break.
                    if (inputAmount.compareTo(can_withdraw_amount) == 1) {
                        ToastUtil.showToast(WithdrawActivity.this, "可提现金额不足",
                            false);
                        break;
                    }
                    if (inputAmount.compareTo(minWithdraw) == -1) {
                        ToastUtil.showToast(WithdrawActivity.this, "最少提现金额为100元",
                            false);
                        break;
                    }
                    // With no session user, submit goes to login. With a user, only the ID_CARD
                    // account type is routed: with a payment account, no card opens the add-card
                    // screen and a bound card calls withdraw; without one, status SET_PASSWORD
                    // opens the ID-card confirm screen and any other status opens
                    // FundTrusAccountOpen. Any other account type does nothing.
                    if (user != null) {
                        if ("ID_CARD".equals(user.getAccount_type())) {
                            if (user.isHas_payment()) {
                                if (card == null) {
                                    intent.setClass(this, SinaAddCardActivity.class);
                                    intent.putExtra("FROM_WHERE", "WITHDRAW");
                                    startActivity(intent);
                                } else {
                                    // withdraw sends the amount field assigned above, so it must
                                    // follow that assignment.
                                    withdraw();
                                }
                            } else {
                                if ("SET_PASSWORD".equals(user.getStatue())){
                                    intent.setClass(this, SinaIDCardConfirmActivity.class);
                                    startActivity(intent);
                                } else {
                                    intent.setClass(this, FundTrusAccountOpen.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            // Opens the call dialog, whose buttons setListener wires to cancel or dial.
            case R.id.withdraw_activity_make_a_call:
                dialog.show();
                break;
        }
    }

    /**
     * Runs once from onCreate: sets the title texts and state, the input filter and watcher,
     * builds the three dialogs, then starts loading; the load comes last so its callbacks find
     * every view and dialog ready.
     */
    private void initData() {

        current_activity_name.setText("提现");
        ticket_instruction.setVisibility(View.VISIBLE);
        ticket_instruction.setText("提现记录");
        token = sessionService.getToken();
        from_where = getIntent().getStringExtra("FROM_WHERE");
        minWithdrawAmount = new BigDecimal(100);
        moneyType = withdrawActivityAmount.getInputType();
        // setFilters replaces any filters from the layout with the decimal-places filter alone.
        withdrawActivityAmount.setFilters(new InputFilter[]{lengthfilter});
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        withdrawActivityAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Emptying the field clears canClick at once instead of waiting for the delayed
                // check, so submit cannot act on a stale true.
                if (s.length() > 0) {
                    withdrawActivityClearAmount.setVisibility(View.VISIBLE);
                } else {
                    withdrawActivityClearAmount.setVisibility(View.INVISIBLE);
                    canClick = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading '.' is wiped; the clear re-enters this watcher with empty text, which
                // then posts a check.
                if (s.toString().startsWith(".")) {
                    s.clear();
                } else {
                    // Each change that is not a leading dot queues another check 200 ms later;
                    // earlier ones are not removed, so typing '123' queues three checks that all
                    // read the final text.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessageDelayed(message, 200);
                }
            }
        });
        // Call dialog; its layout is inflated without a parent and wrapped by
        // DialogUtil.getDialog.
        View callLayout = LayoutInflater.from(this).inflate(R.layout.make_service_call_layout, null);
        dialog = DialogUtil.getDialog(this, callLayout);
        cancel_a_call = (TextView) callLayout.findViewById(R.id.cancel_a_call);
        make_a_call = (TextView) callLayout.findViewById(R.id.make_a_call);

        // Reuses the failure-dialog layout as an informational tips dialog, retitling it and
        // restyling its button.
        LayoutInflater inflate = LayoutInflater.from(this);
        View tips_content_layout = inflate.inflate(R.layout.invest_failure_dialog,null);
        tips_content = (TextView) tips_content_layout.findViewById(R.id.invest_failure_reason);
        TextView title_tv = (TextView) tips_content_layout.findViewById(R.id.dialog_failure_title);
        title_tv.setText("温馨提示");
        tips_content.setText("为保障您的资金安全，若您当天充值未投资，第二天才可对该笔钱发起提现申请");
        dialog_positive_button = (TextView) tips_content_layout.findViewById(R.id.invest_failure_dialog_button);
        dialog_positive_button.setText("我知道了");
        dialog_positive_button.setTextColor(Color.rgb(255, 107, 103));
        withdraw_tips_dialog = DialogUtil.getDialog(this,tips_content_layout);

        // Processing dialog built from a layout holding the radio group that the animation thread
        // cycles.
        dealingView = inflate.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);

        getDataByNet();

    }


    /**
     * Enter is handled before normal dispatch: the keyboard is hidden and a trailing '.' is
     * completed, e.g. '12.' becomes '12.0', then the event continues to super. This runs for both
     * the down and the up event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(withdrawActivityAmount.getWindowToken(), 0);
            }
            String newStr = withdrawActivityAmount.getText().toString().trim();
            if (newStr.endsWith(".")) {
                newStr += "0";
                withdrawActivityAmount.setText(newStr);
                // setText resets the cursor, so it is put back at the end of the new text.
                CharSequence text = withdrawActivityAmount.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    private static final int DECIMAL_DIGITS = 2;//小数的位数
    /**
     * Returning null keeps the edit as typed; returning a subsequence replaces the inserted text
     * with that shorter piece.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            String dvalue = dest.toString();
            // Only inserts after the point are trimmed, to what keeps DECIMAL_DIGITS decimals:
            // "12.34" plus a typed char at the end gives diff 1 and the key is dropped; "12." plus
            // a pasted "345" keeps "34"; digits before the point pass.
            int dot = dvalue.indexOf(".");
            if (dot >= 0 && dstart > dot) {
                // diff is the number of decimals the edit would leave (existing decimals, minus
                // the replaced range, plus the inserted length) less the two allowed.
                int diff = dvalue.length() - dot - 1 - (dend - dstart) + (end - start) - DECIMAL_DIGITS;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    /**
     * Starts a load with the animated loading images when the network is on; when it is off, shows
     * the failure images, and tapping the layout calls this again.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(this)) {
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setImageResource(R.drawable.loading_animation);
            // The drawable just set is cast to AnimationDrawable and kept so the success and
            // failure callbacks can stop it.
            animationDrawable = (AnimationDrawable) loading_data_progress.getDrawable();
            animationDrawable.start();
            getUserCardInfo();
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Requests the card and balance for this token. A success without error reveals the content
     * and sets card, account and can_withdraw_amount, plus the limit and card details for a bound
     * card; a server error goes to ErrorUtil.tokenOut; a failure leaves the failure images up for
     * a retry tap.
     */
    private void getUserCardInfo() {
        myAccountService.getWithdrawBankCardInfo("android", token,
                OnResult.on(this, new OnResult.Success<MyBankCardResultBean>() {
            @Override
            public void success(MyBankCardResultBean myBankCardResultBean, Response response) {
                if (myBankCardResultBean.error == null) {
                    withdraw_content.setVisibility(View.VISIBLE);
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    loading_data_progress_layout.setVisibility(View.GONE);
                    card = myBankCardResultBean.getCard();
                    account = myBankCardResultBean.getAccount();
                    // Example: available 1500 and frozen 200.25 give 1299.75; available 500.50 and
                    // frozen 600 give -99.50, which the next check floors to zero.
                    can_withdraw_amount = new BigDecimal(account.getAvailable()).subtract(new BigDecimal(account.getFrozen_withdraw())).setScale(2, RoundingMode.HALF_UP);
                    // compareTo != 1 also catches exactly zero, leaving a non-negative balance for
                    // the handler to compare against.
                    if (can_withdraw_amount.compareTo(BigDecimal.ZERO) != 1) {
                        can_withdraw_amount = BigDecimal.ZERO;
                    }
                    account_amount.setText(DisplayUtil.getAssetTotalAmount(can_withdraw_amount.doubleValue()));

                    if (card == null) {
                        //无银行卡
                        withdraw_activity_bank_car_layout.setVisibility(View.GONE);
                    } else {
                        // The limit is read only in this branch, so on a first load with no card
                        // maxWithdrawAmount stays null.
                        maxWithdrawAmount = new BigDecimal(myBankCardResultBean.getBankinfo().getApp_recharge_limit());
                        withdraw_activity_bank_car_layout.setVisibility(View.VISIBLE);
                        withdraw_activity_fast_pay.setVisibility(View.VISIBLE);
                        withdraw_activity_card_name.setText(card.getBankname());
                        // Shows only the last four characters of the card number; the number needs
                        // at least four characters or substring throws.
                        withdraw_activity_card_info.setText("尾号" + card.getCardno().substring(card.getCardno().length() - 4) + "    储蓄卡");
                        withdraw_activity_card_pic.setImageResource(DisplayUtil.getBankPic(card.getBankname()));
                    }

                } else {
                    ErrorUtil.tokenOut(myBankCardResultBean.error, WithdrawActivity.this, sessionService);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // Network failure: the animation stops and the failure images appear, while the
                // loading layout stays visible for a retry tap.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * Otto subscriber keyed by the event's string, ignoring other tags. A finished withdrawal
     * closes this screen, a new card reloads card data without the loading overlay, and a newly
     * opened fund account continues to the add-card screen with FROM_WHERE WITHDRAW, as submit
     * does when no card is bound.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String tag = objectEvent.getStr();
        objectEvent.getObj();
        if ("WITHDRAW_SUCCESS".equals(tag)) {
            finish();
        } else if ("AddBankCardSuccess".equals(tag)) {
            getUserCardInfo();
        } else if ("FUND_ACCOUNT_OPEN_SUCCESS".equals(tag)) {
            Intent intent = new Intent();
            intent.setClass(this, SinaAddCardActivity.class);
            intent.putExtra("FROM_WHERE", "WITHDRAW");
            startActivity(intent);
        }
    }

    /**
     * Attaches the dialog button listeners; the views come from initData, so this must run after
     * it.
     */
    void setListener() {
        cancel_a_call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        make_a_call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_CALL dials the service number from resources directly and needs the
                // CALL_PHONE permission; the dialog closes after the call starts.
                Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + getString(R.string.service_phone)));
                WithdrawActivity.this.startActivity(callIntent);
                dialog.dismiss();

            }
        });
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw_tips_dialog.dismiss();

            }
        });
    }


    /**
     * Shows the processing dialog and starts its animation, then asks the payment service to set a
     * pay password. Both callbacks dismiss the dialog first, which also ends the animation loop. A
     * success without error opens the next screen with the returned redirect URL; a server error
     * shows its message and a failure shows a network toast. With no network nothing happens.
     */
    private void hasNotSetPayPassword() {
        if (NetWorkUtil.isNetOn(this)) {
            dealingDialog.show();
            setDealingDialogAnimation();
            paymentService.paymentAccountSetPassword("android", token, OnResult.on(this, new OnResult.Success<CreateSyncUserBean>() {
                @Override
                public void success(CreateSyncUserBean createSyncUserBean, Response response) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    if (createSyncUserBean.error == null) {
                        //新浪托管开户
                        Intent intent = new Intent(WithdrawActivity.this, SinaFundAccountOpenActivity.class);
                        intent.putExtra("redirect_url", createSyncUserBean.getRedirect_url());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(WithdrawActivity.this, createSyncUserBean.error.msg, false);
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    ToastUtil.showToast(WithdrawActivity.this, "网络连接异常", false);
                }
            }));

        }
    }

    /**
     * Sends the token and the amount captured at submit. A success without error opens the next
     * screen with the returned ACTION and ID, a server error shows its message, and a failure or
     * no network shows a toast.
     */
    private void withdraw() {
        if (NetWorkUtil.isNetOn(this)) {
            token = sessionService.getToken();
            paymentService.withdraw(token, amount, OnResult.on(this, new OnResult.Success<WithdrawResultBean>() {
                @Override
                public void success(WithdrawResultBean withdrawResultBean, Response response) {
                    if (withdrawResultBean.error == null) {
                        Intent intent = new Intent(WithdrawActivity.this, SinaWithdrawActivity.class);
                        intent.putExtra("ACTION", withdrawResultBean.getAction());
                        intent.putExtra("ID", withdrawResultBean.getId());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(WithdrawActivity.this, withdrawResultBean.error.msg, false);
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    ToastUtil.showToast(WithdrawActivity.this, "网络无法连接", false);
                }
            }));
        } else {
            ToastUtil.showToast(this, "网络无法连接", false);
        }
    }

    /**
     * Runs a background thread that, while the processing dialog shows, waits 500 ms, advances
     * mCurrentPosition through 0, 1, 2, 0 and posts message 2 so the handler checks that button on
     * the main thread. isShowing is tested before each step, so the loop ends within one tick
     * after dismissal.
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

    /**
     * Pairs with onPause to bracket page and session time for analytics under TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG);  //手动统计页面("PageName"为页面名称，可自定义)
        MobclickAgent.onResume(this);    //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * Drops queued validation and animation messages so none runs against a destroyed activity,
     * then dismisses the call dialog if it is still showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    }

}

/*
 * Screen where the signed-in user enters a debit card number and has it checked before binding. It
 * shows the session user's name in masked form and, through a text watcher, switches the Next
 * button's look and the clear icon as the number field empties or fills. Tapping Next checks the
 * network and a non-empty trimmed number, shows a progress dialog and calls
 * paymentService.checkBankCard. A reply without an error opens SinaAddCardConfirmActivity with the
 * bank details; otherwise a toast is shown. A bus event closes the screen, and resume and pause
 * report the page to MobclickAgent.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardInfoBean;
import com.dralanex.bean.CheckCardSupportSinaPayBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SinaAddCardActivity extends BaseActivity {
    public static final String TAG = "SinaAddCardActivity";
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.add_sina_pay_username)
    EditText addSinaPayUsername;
    @InjectView(R.id.add_sina_pay_card_num)
    EditText addSinaPayCardNum;
    @InjectView(R.id.add_sina_pay_next)
    Button addSinaPayNext;
    @InjectView(R.id.add_sina_pay_limit_instrument)
    TextView addSinaPayLimitInstrument;
    @InjectView(R.id.add_sina_pay_clear_bank_no)
    ImageView add_sina_pay_clear_bank_no;

    /**
     * The three services are filled by App.cmpt(this).inject in onCreate, so they are null until
     * that call returns.
     */
    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    @Inject
    PaymentService paymentService;
    /**
     * Built once in initData and shared by both network callbacks, which each dismiss it.
     */
    private Dialog progressDialog;


    private String recharge_amount;
    private String token;
    private User user;
    private String from_where;
    private BankCardInfoBean card;
    @InjectView(R.id.add_sina_pay_popup_dialog_tips)
    ImageView addSinaPayPopupDialogTips;
    private Dialog tipDialog;
    View dialogView;
    private TextView dialog_button;
    private TextView dialog_title;
    private TextView dialog_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_sina_pay_card_activity);
        // Views must exist before binding, so this has to follow setContentView.
        ButterKnife.inject(this);
        // Must run before initData, which reads the token and user from sessionService.
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }



    private void initData() {
        currentActivityName.setText("添加银行卡");
        token = sessionService.getToken();
        user = sessionService.getUser();
        Log.v(TAG, user.getIdcard_name());
        // Only the masked form from DisplayUtil.getMaskName is shown; the raw name is read from
        // the session user.
        addSinaPayUsername.setText(DisplayUtil.getMaskName(user.getIdcard_name()));
        from_where = getIntent().getStringExtra("FROM_WHERE");
        LayoutInflater inflater = LayoutInflater.from(this);
        addSinaPayPopupDialogTips.setVisibility(View.INVISIBLE);
        addSinaPayCardNum.setHint("请输入借记卡卡号");

        // Inflated with a null parent because the view is handed to DialogUtil.getLoginDialog to
        // become the progress dialog's content.
        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
    }

    private void setListener() {
        addSinaPayCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    addSinaPayNext.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    addSinaPayNext.setTextColor(getResources().getColor(R.color.white));

                    add_sina_pay_clear_bank_no.setVisibility(View.VISIBLE);
                } else {
                    addSinaPayNext.setBackgroundResource(R.drawable.un_clickable_button_bg2);
                    addSinaPayNext.setTextColor(getResources().getColor(R.color.white));
                    add_sina_pay_clear_bank_no.setVisibility(View.GONE);
                }
            }
        });

        if(dialog_button != null){
            dialog_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
        }
    }

    @OnClick({R.id.add_sina_pay_next, R.id.add_sina_pay_limit_instrument, R.id.back, R.id.add_sina_pay_popup_dialog_tips,R.id.add_sina_pay_clear_bank_no})
    void click(View view) {
        final Intent intent = new Intent();
        switch (view.getId()) {
            case  R.id.add_sina_pay_clear_bank_no:
                // Emptying the text also fires the watcher, which greys the button and hides the
                // icon as well.
                addSinaPayCardNum.setText("");
                add_sina_pay_clear_bank_no.setVisibility(View.GONE);
                break;
            case R.id.add_sina_pay_popup_dialog_tips:
                tipDialog.show();
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.add_sina_pay_limit_instrument:
                // The FROM_WHERE extra tells LimitAmountActivity which screen opened it.
                intent.setClass(this, LimitAmountActivity.class);
                intent.putExtra("FROM_WHERE", "SinaAddCardActivity");
                this.startActivity(intent);
                break;
            case R.id.add_sina_pay_next:
                // Trimmed so that leading or trailing spaces neither count as input nor reach the
                // server.
                final String cardno = addSinaPayCardNum.getText().toString().trim();

                token = sessionService.getToken();

                // Network is checked before the number; each failed check only shows a toast and
                // sends no request.
                if (NetWorkUtil.isNetOn(SinaAddCardActivity.this)) {
                    if (!TextUtils.isEmpty(cardno)) {
                        // Shown before the asynchronous call; both the success and the failure
                        // callbacks dismiss it.
                        progressDialog.show();
                        //根据输入的卡号, 确定是否支持新浪支付
                        paymentService.checkBankCard(cardno, OnResult.on(this, new OnResult.Success<CheckCardSupportSinaPayBean>() {
                                    @Override
                                    public void success(CheckCardSupportSinaPayBean checkCardSupportSinaPayBean, Response response) {
                                        // A null error means the card was accepted; the intent
                                        // made at the top of click is captured here, which is why
                                        // it is final.
                                        if (checkCardSupportSinaPayBean.error == null) {
                                            //跳转到绑卡确认页面
                                            intent.setClass(SinaAddCardActivity.this, SinaAddCardConfirmActivity.class);
                                            intent.putExtra("BANK_NAME", checkCardSupportSinaPayBean.getBank_name());
                                            intent.putExtra("BANK_MASK_NUM", checkCardSupportSinaPayBean.getMask_card_no());
                                            intent.putExtra("BANK_NUM", checkCardSupportSinaPayBean.getCard_no());
                                            intent.putExtra("BANK_CODE", checkCardSupportSinaPayBean.getBank_code());

                                            // This screen stays open; it closes only when the bus
                                            // event is received.
                                            SinaAddCardActivity.this.startActivity(intent);
                                        } else {
                                            ToastUtil.showToast(SinaAddCardActivity.this, checkCardSupportSinaPayBean.error.msg, false);
                                        }
                                        // Guarded so that a dialog already dismissed, or never
                                        // built, is not dismissed again.
                                        if (SinaAddCardActivity.this.progressDialog != null && SinaAddCardActivity.this.progressDialog.isShowing()) {
                                            SinaAddCardActivity.this.progressDialog.dismiss();
                                        }
                                    }
                                }, new OnResult.Failure() {
                                    @Override
                                    public void failure(Context context, RetrofitError error) {
                                        if (SinaAddCardActivity.this.progressDialog != null && SinaAddCardActivity.this.progressDialog.isShowing()) {
                                            SinaAddCardActivity.this.progressDialog.dismiss();
                                        }
                                        // Every failure shows the same network message, whatever
                                        // the RetrofitError holds.
                                        ToastUtil.showToast(SinaAddCardActivity.this, "网络连接异常", false);
                                    }
                                }
                        ));
                    } else {
                        ToastUtil.showToast(this, "请输入银行卡号", false);
                    }
                } else {
                    ToastUtil.showToast(this, "网络无法连接", false);
                }
                break;
        }

    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {

        String str = objectEvent.getStr();
        if ("AddBankCardSuccess".equals(str) || "INVEST_ADD_BANK_CARD_SUCCESS".equals(str)) {
            SinaAddCardActivity.this.finish();
        }
    }
    /* umeng start */
    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause both use TAG, so each visit is counted as a
        // page under that one name.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
    /* umeng end */
}

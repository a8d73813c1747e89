/*
 * Drives the real-name step: the user enters a name and an ID number, and once both fields hold
 * text the next button turns active and submits them through paymentService.paymentAccountCreate.
 * While the request runs, a dealing dialog shows a three-step indicator that a background thread
 * advances through handler. On a reply without error, the cached User is updated and saved, a
 * success dialog shows, and a delayed handler message opens SinaIDCardConfirmActivity and closes
 * this screen.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import butterknife.OnTextChanged;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardInfoBean;
import com.dralanex.bean.CreateSyncUserIdCardConfirmBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.InvestService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FundTrusAccountOpen extends BaseActivity {

    @InjectView(R.id.current_activity_name) TextView current_activity_name;
    @InjectView(R.id.account_open_layout) View account_open_layout;
    @InjectView(R.id.app_title) View app_title;
    @InjectView(R.id.account_open_name) EditText accountOpenName;
    @InjectView(R.id.account_open_idcard_num) EditText accountOpenIdcardNum;
    @InjectView(R.id.account_open_next_step) Button accountOpenNextStep;
    @InjectView(R.id.account_open_clear_name) ImageView account_open_clear_name;
    @InjectView(R.id.account_open_clear_idcard) ImageView account_open_clear_idcard;

    @Inject InvestService investService;
    @Inject AuthService authService;
    @Inject PaymentService paymentService;
    @Inject SessionService sessionService;
    AsyncForm asyncForm;
    private User result;
    private Dialog successDialog;
    private RadioGroup rg;
    private View successView;
    private View dealingView;
    private Dialog dealingDialog;
    private int mCurrentPosition = 0;
    private boolean agreementIsChecked = true;
    private InputMethodManager imm;
    private String xml;
    private boolean is_from_invest;
    private String recharge_amount;
    private String mac;
    private FormError formError;
    private BankCardInfoBean card;
    private String token;
    private User user;
    private boolean canClickPassword;
    private boolean canClickRepassword;
    private boolean canClickAuthCode;
    View dialogView;
    private boolean isHidden;
    private boolean isHidden1;
    private boolean canClick;
    private Dialog progressDialog;
    private String name;
    private boolean canClickName;
    private boolean canClickIdNum;
    private TextView dialog_result_success_text;
    private String from_where;
    private String idcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fund_trusteeship_account_open);
        // View binding must follow setContentView because it looks views up in the inflated
        // layout. Both injections must run before initData, which reads sessionService and the
        // bound views.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        // Token and user are cached here; click rereads the token before each submit, while this
        // cached user is the object updated and saved on success.
        token = sessionService.getToken();
        user = sessionService.getUser();
        current_activity_name.setText("认证实名信息");
        Intent intent = getIntent();
        recharge_amount = intent.getStringExtra("RECHARGE_AMOUNT");
        card = (BankCardInfoBean)intent.getSerializableExtra("CARD");
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);
        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    void setListener() {
        
    }

    @OnClick({ R.id.account_open_clear_idcard, R.id.back, R.id.account_open_clear_name,R.id.account_open_next_step })
    void click(View v) {
        switch(v.getId()) {
            case R.id.account_open_clear_name:
                // setText fires the shared text watcher with empty text, which greys out the next
                // button and clears canClick. The flag and icon are set here too, because the
                // watcher leaves the flag alone when the field lacks focus.
                accountOpenName.setText("");
                canClickName = false;
                account_open_clear_name.setVisibility(View.INVISIBLE);
                break;
            case R.id.account_open_clear_idcard:
                accountOpenIdcardNum.setText("");
                canClickIdNum = false;
                account_open_clear_idcard.setVisibility(View.GONE);
                break;
            case R.id.account_open_next_step:
                // Submission needs agreementIsChecked, canClick and a false result from
                // DisplayUtil.isFastDoubleClick; otherwise the tap does nothing.
                if (agreementIsChecked && canClick && !DisplayUtil.isFastDoubleClick()) {
                    String idcard_name = accountOpenName.getText().toString().trim();
                    String idcard_number = accountOpenIdcardNum.getText().toString().trim();
                    token = sessionService.getToken();
                    // Only trimmed lengths of 15 or 18 pass, so a 16-character entry gets the
                    // toast and no request is sent. The characters themselves are not checked
                    // here.
                    if (idcard_number.length() != 18 && idcard_number.length() != 15) {
                        ToastUtil.showToast(this, "请输入正确的身份证号", false);
                        return;
                    }
                    createSyncUser(idcard_number, idcard_name);
                }
                break;
            case R.id.back:
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                finish();
                break;
        }
    }

    /**
     * Without network it only shows a toast. Otherwise the dealing dialog and its animation start
     * before the call, and both result paths dismiss the dialog first, which also ends the
     * animation loop.
     */
    private void createSyncUser(final String idcard, final String idcard_name) {
        if (NetWorkUtil.isNetOn(this)) {
            dealingDialog.show();
            setDealingDialogAnimation();
            paymentService.paymentAccountCreate("android", token, idcard, idcard_name, OnResult.on(this, new OnResult.Success<CreateSyncUserIdCardConfirmBean>() {
                @Override public void success(CreateSyncUserIdCardConfirmBean createSyncUserIdCardConfirmBean, Response response) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    Message message = new Message();
                    // A reply can arrive fine yet carry an error object. Only a null error counts
                    // as verified; otherwise the server message is toasted and the user stays on
                    // this screen.
                    if(createSyncUserIdCardConfirmBean.error == null){
                        successDialog.show();
                        dialog_result_success_text.setText("认证成功");
                        user.setIdcard_name(idcard_name);
                        user.setIdcard_number(idcard);
                        // The user is marked SET_PASSWORD and saved through sessionService, so the
                        // session holds the verified name, number and this status.
                        user.setStatue("SET_PASSWORD");
                        sessionService.saveUser(user);
                        message.what = 1;
                        // Moving on waits 3000 ms so the success dialog stays visible; onDestroy
                        // removes this message if the screen goes away first.
                        handler.sendMessageDelayed(message, 3000);
                    }else {
                        ToastUtil.showToast(FundTrusAccountOpen.this, createSyncUserIdCardConfirmBean.error.msg, false);
                    }
                }
            }, new OnResult.Failure() {
                @Override public void failure(Context context, RetrofitError error) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    ToastUtil.showToast(FundTrusAccountOpen.this, "网络连接异常", false);
                }
            }));
        } else {
            ToastUtil.showToast(this, "网络断开，请检查网络连接", false);
        }
    }
    
    /**
     * Every 500 ms while the dealing dialog shows, the thread advances mCurrentPosition through 0,
     * 1, 2, 0 and posts what == 2; for example, from 2 the next tick gives (2 + 1) % 3 = 0. The
     * message is sent before the loop rechecks, so one more may follow a dismissal.
     */
    private void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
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

    // what == 1: verification succeeded, move on; what == 2: advance the progress indicator
    Handler handler = new Handler() {
        // The handler is built with the no-argument constructor while the activity is constructed,
        // so it runs on the main thread. The what == 2 branch casts rg's child at
        // mCurrentPosition, so the dealing layout needs RadioButtons at indexes 0 to 2.
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (successDialog != null && successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                Intent intent = new Intent(FundTrusAccountOpen.this, SinaIDCardConfirmActivity.class);
                startActivity(intent);
                finish();
            } else if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            }
        }
    };

    /**
     * Otto calls this for each ObjectEvent posted on a bus this activity is registered with; only
     * the name FUND_ACCOUNT_OPEN_SUCCESS closes the screen.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String eventName = objectEvent.getStr();
        objectEvent.getObj();
        if ("FUND_ACCOUNT_OPEN_SUCCESS".equals(eventName)) {
            finish();
        }
    }

    @OnTextChanged({ R.id.account_open_name, R.id.account_open_idcard_num })
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            if (accountOpenName.hasFocus()) {
                canClickName = true;
                account_open_clear_name.setVisibility(View.VISIBLE);
            } else if (accountOpenIdcardNum.hasFocus()) {
                canClickIdNum = true;
                account_open_clear_idcard.setVisibility(View.VISIBLE);
            }
            if (canClickName && canClickIdNum) {
                accountOpenNextStep.setTextColor(getResources().getColor(R.color.white));
                accountOpenNextStep.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                canClick = true;
            }
        } else {
            // Any empty field deactivates the button even if the other flag is still true; only
            // the focused field's flag is cleared.
            if (accountOpenName.hasFocus()) {
                canClickName = false;
                account_open_clear_name.setVisibility(View.INVISIBLE);
            } else if (accountOpenIdcardNum.hasFocus()) {
                canClickIdNum = false;
                account_open_clear_idcard.setVisibility(View.INVISIBLE);
            }
            // Color.WHITE is opaque white in ARGB.
            accountOpenNextStep.setTextColor(Color.WHITE);
            accountOpenNextStep.setBackgroundResource(R.drawable.un_clickable_button_bg3);
            canClick = false;
        }
    }

    /**
     * Page start and resume here pair with page end and pause in onPause under the same page name,
     * so Umeng times each visit to this screen.
     */
    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FundTrusAccountOpen");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FundTrusAccountOpen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing all handler messages stops a pending what == 1 from opening the next screen
        // after this one is destroyed. It also drops queued indicator updates.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}

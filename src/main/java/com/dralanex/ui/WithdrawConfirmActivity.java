/*
 * Withdrawal confirmation screen: it shows the amount passed in the intent, asks for an SMS auth
 * code and a payment password, and submits both. Requesting a code builds a PayService around the
 * cached session token, starts a countdown and calls withdraw, whose success stores an AsyncForm
 * and whose failure stores a FormError. Confirming needs canClick, which onTextChanged sets only
 * when both fields hold text, and a stored AsyncForm; the form is submitted and its xml and mac go
 * to investService.mobileApi. Results come back through handler messages: 1 toasts that the code
 * was sent, 2 steps the busy dialog animation, 3 opens WithdrawStatusActivity and finishes, and 4
 * dismisses the failure dialog and toasts any stored FormError.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import butterknife.OnTextChanged;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.PayService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.client.Response;

public class WithdrawConfirmActivity extends BaseActivity {

    /**
     * These view fields are filled by the view injector during ButterKnife.inject in onCreate and
     * nulled by its reset.
     */
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.app_title)
    View app_title;
    @InjectView(R.id.withdraw_amount)
    TextView withdrawAmount;
    @InjectView(R.id.withdraw_auth_code)
    EditText withdrawAuthCode;
    @InjectView(R.id.withdraw_clear_auth_code)
    ImageView withdrawClearAuthCode;
    @InjectView(R.id.withdraw_get_auth_code)
    TextView withdrawGetAuthCode;
    @InjectView(R.id.withdraw_pay_password)
    EditText withdrawPayPassword;
    @InjectView(R.id.withdraw_clear_password)
    ImageView withdrawClearPassword;
    @InjectView(R.id.withdraw_show_password)
    ImageView withdrawShowPassword;
    @InjectView(R.id.withdraw_confirm_button)
    Button withdrawConfirmButton;
    @InjectView(R.id.withdraw_content)
    LinearLayout withdrawContent;

    /**
     * Obtained in initData and used in onDestroy to hide the keyboard.
     */
    private InputMethodManager imm;
    /**
     * canClick gates the confirm button; isHidden starts true because the password field starts
     * masked, and the show-password click flips it.
     */
    private boolean canClick, isHidden = true;
    private User user;
    /**
     * withdraw_amount is the displayed amount with commas removed; it stays null when the intent
     * amount is 0 or missing.
     */
    private String payPassword,withdraw_amount;
    private View successView, failureView, dealingView;
    private TextView dialog_result_success_text, dialog_result_failure_text;
    private Dialog successDialog, dealingDialog, failureDialog;
    /**
     * mCurrentPosition is the index, 0 to 2, of the radio button the busy dialog animation checks
     * next.
     */
    int authCodeType, passwordType, mCurrentPosition = 0;
    private RadioGroup rg;
    /**
     * Read from the success response and passed to WithdrawStatusActivity as WITHDRAW_STATUS_ID.
     */
    private long withdrawId;
    /**
     * Set only by a successful auth code request; confirm refuses to submit while it is null.
     */
    private AsyncForm asyncForm;
    /**
     * Set by a failed code request and never cleared here, so once set every later message 4 also
     * toasts its message.
     */
    private FormError formError;
    /**
     * Cached in initData and used both by the PayService built for each code request and by the
     * mobileApi call.
     */
    private String token;
    @Inject
    SessionService sessionService;
    @Inject
    InvestService investService;

    /**
     * Runs 46 seconds with a one-second tick; at 30500 ms remaining the label shows 30 after
     * integer division. The retry prefix in the label is what the get-code click checks to refuse
     * a new request while counting.
     */
    private CountDownTimer timer = new CountDownTimer(46*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            withdrawGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }
        @Override
        public void onFinish() {
            // Restoring the idle text and yellow background makes the get-code button usable
            // again, since the click branch no longer finds the retry prefix.
            withdrawGetAuthCode.setText("获取验证码");
            withdrawGetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));
        }
    };
    /**
     * Order matters: the layout must be set before views are injected, and the Dagger injection
     * must come before initData, which reads sessionService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_withdraw_confirm);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }
    private void initData(){
        token = sessionService.getToken();
        current_activity_name.setText("提现确认");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));

        // The user from the intent supplies the phone number shown in the message 1 toast.
        user = (User)getIntent().getSerializableExtra("USER");
        // A missing extra defaults to 0, and for 0 the amount label is left as the layout set it
        // and withdraw_amount stays null.
        double withdraw = getIntent().getDoubleExtra("WITHDRAW_AMOUNT", 0);
        if (withdraw != 0.0) {
            withdrawAmount.setText(DisplayUtil.getAssetTotalAmount(withdraw));
            // The value sent with the code request is the comma-free form of the displayed text,
            // e.g. a displayed 1,234.50 becomes 1234.50.
            withdraw_amount = withdrawAmount.getText().toString().trim().replace(",","");

        }
        // The three result dialogs are built once here and reused; the success and failure text
        // views are kept so the message can be changed before each show.
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView)successView.findViewById(R.id.dialog_result_success_text);
        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = (TextView)failureView.findViewById(R.id.dialog_result_failure_text);
        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup)dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);

        // Records the fields' initial input types.
        authCodeType = withdrawAuthCode.getInputType();
        passwordType = withdrawPayPassword.getInputType();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    void setListener() {
    }
    @OnClick({R.id.withdraw_clear_auth_code, R.id.withdraw_get_auth_code, R.id.withdraw_clear_password, R.id.withdraw_show_password, R.id.withdraw_forget_password, R.id.withdraw_confirm_button, R.id.back})
    void click(View v) {
        // Bound to seven view ids through the injector; each case handles one of them.
        switch (v.getId()) {
            case R.id.withdraw_clear_auth_code:
                // Clearing the text fires onTextChanged with an empty string, which also greys out
                // the confirm button and sets canClick false.
                withdrawAuthCode.setText("");
                withdrawClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_get_auth_code:
                // a running countdown shows "重新获取(n)", so no new code is requested then
                if(withdrawGetAuthCode.getText().toString().trim().contains("重新")){

                }else {
                    // The fast double click check drops a second tap arriving soon after the
                    // first.
                    if(!DisplayUtil.isFastDoubleClick()){
                        // The anonymous SessionService answers getToken with the token cached in
                        // initData, so PayService uses the same session as this screen.
                        PayService pay = new PayService(getString(R.string.apiurl_) + "/mobileapi/", getString(R.string.umbpayurl), new SessionService(null) {
                            @Override
                            protected void init() {

                            }

                            @Override
                            public String getToken() {
                                return token;
                            }
                        });
                        // The countdown starts before the request so the button shows the retry
                        // label at once; a failed request cancels it and calls onFinish to restore
                        // the label.
                        timer.start();
                        withdrawGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                        System.out.println("===="+withdraw_amount);
                       // withdraw_amount is null here if the intent carried no amount.
                       AsyncForm form =  pay.withdraw(withdraw_amount);
                        // UI work from the success callback is sent through handler as message 1
                        // rather than done in the callback itself.
                        form.then(result -> {
                            asyncForm = result;
                             System.out.println("===="+result.toString());
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }, error -> {
                            formError = error;
                            // The countdown reset is posted to the handler so the label is changed
                            // on the handler's thread.
                            handler.post(() -> {
                                timer.cancel();
                                timer.onFinish();
                            });
                            Message msg = new Message();
                            msg.what = 4;
                            // The error toast for formError appears three seconds later, when
                            // message 4 is handled.
                            handler.sendMessageDelayed(msg, 3000);
                        });

                    }
                }

                break;
            case R.id.withdraw_clear_password:
                withdrawPayPassword.setText("");
                withdrawClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_show_password:
                // With isHidden true the password becomes plain text and the icon switches to the
                // close-show image; the flag then flips to false, so the next tap masks it again.
                if (isHidden) {
                    withdrawPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    withdrawShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    withdrawPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    withdrawShowPassword.setImageResource(R.mipmap.show_password);

                }
                isHidden = !isHidden;
                withdrawPayPassword.postInvalidate();
                // Moves the cursor to the end of the password text after the transformation
                // change.
                CharSequence charSequence = withdrawPayPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.withdraw_forget_password:
                Intent intent = new Intent();
                intent.setClass(this, SafetyVerifyActivity.class);
                startActivity(intent);
                break;
            case R.id.withdraw_confirm_button:
                // canClick is true only after onTextChanged has seen text in both fields; a fast
                // second tap is ignored.
                if (canClick && !DisplayUtil.isFastDoubleClick()) {
                    payPassword = withdrawPayPassword.getText().toString().trim();
                    String authCoud = withdrawAuthCode.getText().toString().trim();
                    // The password is checked before the auth code, so with both empty only the
                    // password prompt is shown.
                    if (payPassword == null || "".equals(payPassword)) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
                    } else if(authCoud == null || "".equals(authCoud)){
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                    }else {
                        // A null asyncForm means no code request has succeeded yet, so the user is
                        // told to request a new code.
                        if (asyncForm != null ) {
                            dealingDialog.show();
                            setDealingDialogAnimation();
                            // Submission has two stages: the form turns password and code into a
                            // result whose xml and mac are then posted to mobileApi with the
                            // platform name and token.
                            asyncForm.submit(payPassword, authCoud).then(result -> investService.mobileApi("android", token,
                                    result.xml, result.mac, OnResult.on(this, (MobileAPIResponseBean bean, Response response) -> {
                                        dealingDialog.dismiss();
                                        Message msg = new Message();
                                        // Success needs both isDone and isok; the withdrawal id is
                                        // read from the id member of the response's data object.
                                        if (bean.isDone() && bean.isok()) {
                                            withdrawId = bean.getData().getAsJsonObject().get("id").getAsLong();
                                            dialog_result_success_text.setText("提现成功");
                                            successDialog.show();
                                            msg.what = 3;
                                        } else {
                                            dialog_result_failure_text.setText(bean.error == null ? "提现失败" : "提现失败：" + bean.error.msg);
                                            failureDialog.show();
                                            msg.what = 4;
                                        }
                                        // The three-second delay leaves the result dialog on
                                        // screen before message 3 navigates away or message 4
                                        // dismisses it.
                                        handler.sendMessageDelayed(msg, 3000);
                                    }, (context, error) -> showWithdrawFailure())),
                                    error -> handler.post(this::showWithdrawFailure));
                        } else {
                            ToastUtil.showToast(this, "请重新获取验证码", false);
                        }
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Shared failure path for a failed mobileApi call and a failed submit; it ends the same way as
     * a rejected response, with message 4 after three seconds.
     */
    private void showWithdrawFailure() {
        dealingDialog.dismiss();
        dialog_result_failure_text.setText("提现失败");
        failureDialog.show();
        Message msg = new Message();
        msg.what = 4;
        handler.sendMessageDelayed(msg, 3000);
    }
    // cycles the checked radio button of the dealing dialog while it is showing
    private void setDealingDialogAnimation(){
        // Each confirm starts a new thread; while the busy dialog shows it sleeps 500 ms, advances
        // the position and posts message 2, and it exits the first time it finds the dialog
        // dismissed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(true) {
                    if(dealingDialog.isShowing()){
                        try {
                            Thread.sleep(500);
                            // Steps 0, 1, 2 and back to 0, matching the three radio buttons the
                            // handler checks by index.
                            mCurrentPosition = (mCurrentPosition + 1) % 3;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }else {
                        break;
                    }
                }
            }
        }).start();

    }
    /**
     * Created during field initialisation, so it uses the looper of the thread building the
     * activity; message codes are 1 code sent, 2 animation step, 3 success and 4 failure.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                ToastUtil.showToast(WithdrawConfirmActivity.this, "验证码已经发送到手机 " + user.getPhone(), true);
            }else if(msg.what == 2){
                ((RadioButton)rg.getChildAt(mCurrentPosition)).setChecked(true);
            }else if(msg.what == 3){
                // Announces the successful withdrawal on the bus before this screen opens the
                // status screen and finishes.
                bus.post(new ObjectEvent("WITHDRAW_SUCCESS", null));
                successDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(WithdrawConfirmActivity.this, WithdrawStatusActivity.class);
                intent.putExtra("WITHDRAW_STATUS_ID", withdrawId);
                startActivity(intent);
                finish();
            }else if(msg.what == 4){
                // Message 4 also follows failed code requests, where no failure dialog was shown,
                // hence the isShowing check.
                if (failureDialog.isShowing()){
                    failureDialog.dismiss();
                }
                if(formError != null) {
                    ToastUtil.showToast(WithdrawConfirmActivity.this, formError.getMsg(), false);
                }
            }
        }
    };

    @OnTextChanged({R.id.withdraw_auth_code, R.id.withdraw_pay_password})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields report here, and the focused field decides which clear icon changes. Typing
        // into the code field while the password field holds text turns the button red and sets
        // canClick; emptying either field greys it and clears canClick.
        if (s.length() > 0) {
            if (withdrawAuthCode.hasFocus()) {
                if (withdrawPayPassword.getText().toString().trim() != null && !"".equals(withdrawPayPassword.getText().toString().trim())) {
                    withdrawConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                withdrawClearAuthCode.setVisibility(View.VISIBLE);
            } else if (withdrawPayPassword.hasFocus()) {
                if (withdrawAuthCode.getText().toString().trim() != null && !"".equals(withdrawAuthCode.getText().toString().trim())) {
                    withdrawConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                withdrawClearPassword.setVisibility(View.VISIBLE);
            }
        } else {
            if (withdrawAuthCode.hasFocus()) {
                withdrawClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (withdrawPayPassword.hasFocus()) {
                withdrawClearPassword.setVisibility(View.INVISIBLE);
            }
            withdrawConfirmButton.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }
    @Override
    protected void onDestroy() {
        // Hides the soft keyboard using the auth code field's window token before the activity
        // goes.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(withdrawAuthCode.getWindowToken(), 0);
        }
        // Stopping the timer keeps it from updating the label after destroy; removing handler
        // messages drops any delayed message 3 or 4, so no navigation or toast follows.
        timer.cancel();
        super.onDestroy();
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    protected void onResume() {
        // Umeng page tracking: the page start and resume here are paired with the page end and
        // pause in onPause.
        super.onResume();
        MobclickAgent.onPageStart("WithdrawConfirmActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WithdrawConfirmActivity");
        MobclickAgent.onPause(this);
    }
}

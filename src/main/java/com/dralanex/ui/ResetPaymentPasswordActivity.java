/*
 * Lets the user enter a new payment password and submit it. onCreate binds the views and injected
 * services, then builds three result dialogs. The text field toggles a clear icon, and a button
 * switches masking. On submit, the password's length is checked and it is sent through an
 * AsyncForm that arrived earlier over the event bus; the xml and mac from that form go to
 * investService.mobileApi. A Handler shared by a worker thread and the callbacks animates the
 * progress dialog and, after a delay, closes dialogs or the activity.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.UmbpayResult;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 重置密码界面
 */
public class ResetPaymentPasswordActivity extends BaseActivity {
    @InjectView(R.id.current_activity_name) TextView current_activity_name;
    @InjectView(R.id.app_title) View app_title;
    @InjectView(R.id.reset_password) EditText resetPassword;
    @InjectView(R.id.reset_password_clear_password) ImageView resetPasswordClearPassword;
    @InjectView(R.id.reset_password_show_password) ImageView resetPasswordShowPassword;
    @InjectView(R.id.reset_password_step) Button resetPasswordStep;
    @InjectView(R.id.reset_password_content) View resetPasswordContent;
    private InputMethodManager imm;
    private View failureView, successView, dealingView;
    private Dialog failureDialog, successDialog, dealingDialog;
    /**
     * Index of the dealing dialog's radio button to check; it cycles 0, 1, 2 and is written by the
     * animation thread.
     */
    private int mCurrentPosition = 0;
    private TextView dialog_result_failure_text, dialog_result_success_text;
    private RadioGroup rg;
    @Inject
    InvestService investService;
    /**
     * Stays null until getEventBus receives a RESETTING_PASSWORD event; until then the submit step
     * does nothing.
     */
    private AsyncForm asyncForm;
    /**
     * True while the field masks its text; flipped on every show-password click.
     */
    private boolean isHidden = true;
    int passwordType;
    @Inject
    SessionService sessionService;
    /**
     * Read once in initData and sent with every mobileApi call.
     */
    private String token;
    private String payPassword;
    private String auth_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_reset_payment_password_activity);
        // Views must be bound here before initData touches current_activity_name or resetPassword.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);

        initData();
    }

    private void initData() {
        current_activity_name.setText("重置托管支付密码");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));

        token = sessionService.getToken();
        // If the intent has no AUTH_CODE extra, getStringExtra returns null and that null is what
        // gets submitted.
        auth_code = getIntent().getStringExtra("AUTH_CODE");

        // The three dialogs are built once and reused; only their text views change before each
        // show.
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);

        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = (TextView) failureDialog.findViewById(R.id.dialog_result_failure_text);

        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);

        passwordType = resetPassword.getInputType();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Shows the clear icon once the field holds at least one character and hides it as INVISIBLE,
     * keeping its space, when the field is empty.
     */
    @OnTextChanged(R.id.reset_password) void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            resetPasswordClearPassword.setVisibility(View.VISIBLE);
        } else {
            resetPasswordClearPassword.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Messages by what: 2 checks the radio button at mCurrentPosition, 3 closes the success
     * dialog, posts CHANGE_PAY_PASSWORD on the bus and finishes, and 4 closes the failure dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            } else if (msg.what == 3) {
                if (successDialog.isShowing()) successDialog.dismiss();
                bus.post(new ObjectEvent("CHANGE_PAY_PASSWORD", null));
                finish();
            } else if (msg.what == 4) {
                if (failureDialog.isShowing()) failureDialog.dismiss();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps a delayed 3 or 4 from acting after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({ R.id.reset_password_clear_password, R.id.reset_password_show_password,
            R.id.reset_password_step, R.id.back }) void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reset_password_clear_password:
                resetPassword.setText("");
                resetPasswordClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.reset_password_show_password:
                // Swapping the transformation method changes only how the text is drawn, not its
                // content.
                if (isHidden) {
                    // 设置EditText文本为可见的
                    resetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    resetPasswordShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    // 设置EditText密码框为隐藏的
                    resetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    resetPasswordShowPassword.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                resetPassword.postInvalidate();
                // 切换后将光标设置到最后
                CharSequence charSequence = resetPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.reset_password_step:
                // 下一步
                payPassword = resetPassword.getText().toString().trim();
                if (payPassword == null || "".equals(payPassword)) {
                    ToastUtil.showToast(ResetPaymentPasswordActivity.this, "请输入新密码", false);
                } else if (payPassword.length() < 6 || payPassword.length() > 16) {
                    ToastUtil.showToast(ResetPaymentPasswordActivity.this, "密码应为6-16位，空格除外", false);
                } else {
                    // A repeat tap within isFastDoubleClick's window is ignored. Submission also
                    // needs asyncForm; without it nothing happens and no message is shown.
                    if (!DisplayUtil.isFastDoubleClick()) {
                        if (asyncForm != null) {
                            dealingDialog.show();
                            // The animation thread loops only while the dialog shows, so show must
                            // come before it starts.
                            setDealingDialogAnimation();
                            asyncForm.submit(payPassword, auth_code).then(new AsyncForm.Then() {
                                @Override
                                public void then(Object result) {
                                    UmbpayResult umbpayResult = (UmbpayResult) result;
                                    System.out.println("@@@@@!!!!!!");

                                    // The submit result's xml and mac go to the server with the
                                    // session token; OnResult ties the success and failure
                                    // callbacks to this activity.
                                    investService.mobileApi("android", token, umbpayResult.xml, umbpayResult.mac, OnResult.on(ResetPaymentPasswordActivity.this, new OnResult.Success<MobileAPIResponseBean>() {
                                        @Override
                                        public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                                            if (dealingDialog.isShowing()) dealingDialog.dismiss();
                                            Message msg = new Message();
                                            // Success needs both isDone and isok. Otherwise
                                            // error.msg, when present, is appended to the failure
                                            // text: a msg of "timeout" shows 修改失败timeout.
                                            if (mobileAPIResponseBean.isDone() && mobileAPIResponseBean.isok()) {
                                                Gson gson = new Gson();
                                                dialog_result_success_text.setText("修改成功");
                                                successDialog.show();
                                                msg.what = 3;
                                            } else {
                                                dialog_result_failure_text.setText(mobileAPIResponseBean.error == null ? "修改失败" : "修改失败" + mobileAPIResponseBean.error.msg);
                                                failureDialog.show();
                                                msg.what = 4;
                                            }
                                            // The result dialog stays up for 3000 ms before the
                                            // handler acts on what 3 or 4, so on success finish
                                            // follows that delay.
                                            handler.sendMessageDelayed(msg, 3000);
                                        }
                                    }, new OnResult.Failure() {
                                        @Override
                                        public void failure(Context context, RetrofitError retrofitError) {
                                            // A network failure shows no dialog; the message 4
                                            // sent later closes the failure dialog only if it is
                                            // showing.
                                            if (dealingDialog.isShowing()) dealingDialog.dismiss();
                                            Message msg = new Message();
                                            msg.what = 4;
                                            handler.sendMessageDelayed(msg, 3000);
                                        }
                                    }));
                                }
                            }, new AsyncForm.Then<Exception>() {
                                @Override
                                public void then(Exception e) {
                                    // Dismissal is posted to the handler so it runs on the
                                    // handler's thread, whatever thread reports the exception.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (dealingDialog.isShowing()) dealingDialog.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every 500 ms the thread advances mCurrentPosition modulo 3 (0 to 1 to 2 to 0) and sends
     * message 2 so the handler checks that button. It stops once the dealing dialog no longer
     * shows.
     */
    private void setDealingDialogAnimation() {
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
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Only RESETTING_PASSWORD events are used, and their object must be an AsyncForm or the cast
     * throws; a later event replaces the earlier form.
     */
    @Subscribe public void getEventBus(ObjectEvent objectEvent) {
        String str = objectEvent.getStr();
        Object object = objectEvent.getObj();
        if ("RESETTING_PASSWORD".equals(str)) {
            asyncForm = (AsyncForm) object;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and end calls pair up across onResume and onPause for analytics page
        // timing under this name.
        MobclickAgent.onPageStart("ResetPaymentPasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ResetPaymentPasswordActivity");
        MobclickAgent.onPause(this);
    }
}

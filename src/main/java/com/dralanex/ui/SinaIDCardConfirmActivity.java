/*
 * Shows the masked identity of the session user and, on confirm, asks PaymentService for a
 * password-setting step. initData reads the user and token, builds the dots dialog, and sends the
 * screen to LoginActivity when no user is stored. createSyncUserSetPassword shows the dialog and
 * starts a thread that cycles the dots through the Handler. It then calls
 * paymentAccountSetPassword, and a clean result opens SinaFundAccountOpenActivity with the
 * returned redirect_url. The has_set_password error instead updates and saves the user and posts
 * FUND_ACCOUNT_OPEN_SUCCESS. getOtto finishes this screen on that event or on RechargeSuccess.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.CreateSyncUserBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SinaIDCardConfirmActivity extends BaseActivity {
    @Inject SessionService sessionService;
    @InjectView(R.id.current_activity_name) TextView currentActivityName;
    @InjectView(R.id.idcard_confirm_idcard_name) EditText idcardConfirmIdcardName;
    @InjectView(R.id.idcard_confirm_idcard_num) EditText idcardConfirmIdcardNum;
    @InjectView(R.id.idcard_confirm_button) Button idcardConfirmButton;
    private User user;
    private String token;
    private Dialog dealingDialog;
    private View dealingView;
    private RadioGroup rg;// 准备描点
    /**
     * Written only by the animation thread. Starting from 0, it produces the sequence 1, 2, 0, 1,
     * 2, 0 because it is reset as soon as it reaches 3.
     */
    private int mCurrentPosition = 0;// 当前位置
    @Inject PaymentService paymentService;
    /**
     * The Handler is created with the activity, so its messages run on the UI thread and the
     * RadioButton changes asked for by the animation thread happen there. Message code 2 carries
     * the dot index in arg1, and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // 为点加背景
                RadioButton rb = (RadioButton) rg.getChildAt(msg.arg1);
                // The index comes from mCurrentPosition, which stays in the range 0 to 2, so the
                // group needs at least three RadioButtons here.
                rb.setChecked(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_idcard_confirm_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("设置支付密码");
        user = sessionService.getUser();
        // The token is read once and reused for every confirm click.
        token = sessionService.getToken();
        // The content is inflated with no parent, and DialogUtil then wraps it in the dialog that
        // createSyncUserSetPassword shows.
        dealingView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(SinaIDCardConfirmActivity.this, dealingView);
        // Both fields are disabled so the masked values cannot be edited. Without a stored user,
        // the activity opens LoginActivity and finishes.
        if (user != null) {
            // 设置姓名 隐藏部分字符
            idcardConfirmIdcardName.setText(DisplayUtil.getMaskName(user.getIdcard_name()));
            // 设置身份证号 隐藏部分数字
            idcardConfirmIdcardNum.setText(DisplayUtil.getMaskIdCardNum(user.getIdcard_number()));
            idcardConfirmIdcardNum.setEnabled(false);
            idcardConfirmIdcardName.setEnabled(false);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick({
            R.id.back, R.id.idcard_confirm_button
    }) void click(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.back:
                finish();
                break;
            case R.id.idcard_confirm_button:
                // 设置密码
                createSyncUserSetPassword();
                break;
        }
    }

    private void createSyncUserSetPassword() {
        // The request is made only when NetWorkUtil reports a connection. Otherwise a toast is
        // shown and no dialog appears.
        if (NetWorkUtil.isNetOn(SinaIDCardConfirmActivity.this)) {
            dealingDialog.show();
            // The dialog must already be showing when the thread starts, because the thread's loop
            // ends as soon as isShowing returns false.
            setDealingDialogAnimation();// 设置点动画
            paymentService.paymentAccountSetPassword("android", token,
                    OnResult.on(this, new OnResult.Success<CreateSyncUserBean>() {
                        @Override
                        public void success(CreateSyncUserBean createSyncUserBean, Response response) {
                            // The isShowing check guards dismiss in case the dialog is no longer
                            // on screen.
                            if (dealingDialog.isShowing()) {
                                dealingDialog.dismiss();
                            }
                            // A null error means the response carries a redirect URL. This screen
                            // stays open while SinaFundAccountOpenActivity continues the flow.
                            if (createSyncUserBean.error == null) {
                                Intent intent = new Intent(SinaIDCardConfirmActivity.this, SinaFundAccountOpenActivity.class);
                                intent.putExtra("redirect_url", createSyncUserBean.getRedirect_url());
                                startActivity(intent);
                            } else {
                                // has_set_password is treated as the account already being usable.
                                // The user is marked as having payment with status AVAILABLE,
                                // saved, and the success event is posted. The server's message is
                                // toasted for every error name.
                                if ("has_set_password".equals(createSyncUserBean.error.name)) {
                                    user.setHas_payment(true);
                                    user.setStatue("AVAILABLE");
                                    sessionService.saveUser(user);
                                    bus.post(new ObjectEvent("FUND_ACCOUNT_OPEN_SUCCESS", null));
                                }
                                ToastUtil.showToast(SinaIDCardConfirmActivity.this, createSyncUserBean.error.msg, false);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            if (dealingDialog.isShowing()) {
                                dealingDialog.dismiss();
                            }
                            ToastUtil.showToast(SinaIDCardConfirmActivity.this, "网络连接异常", false);
                        }
                    }));
        } else {
            ToastUtil.showToast(SinaIDCardConfirmActivity.this, "网络断开，请检查网络连接", false);
        }
    }

    /**
     * 设置动画效果
     */
    private void setDealingDialogAnimation() {
        // The thread sleeps 500 ms per step and sends one message per step, so each dot stays lit
        // for about half a second. The loop checks isShowing only before sleeping, so one more
        // message can arrive after the dialog closes.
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
                    // 使用handler将消息发送到主线程
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = mCurrentPosition;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Subscribe
    public void getOtto(ObjectEvent event) {
        String eventName = event.getStr();
        if ("RechargeSuccess".equals(eventName) || "FUND_ACCOUNT_OPEN_SUCCESS".equals(eventName)) {
            finish();
        }
    }
}

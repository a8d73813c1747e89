/*
 * Runs a verification step before the payment password can be reset: the user re-enters their
 * real-name ID card number, requests an SMS code, types it, and moves on to
 * ResetPaymentPasswordActivity. onCreate binds the views and injects the services. initData then
 * fills the masked name and phone from the session user and builds the dialogs and the 46 s
 * countdown, and setListener adds the focus and dialog-button listeners. click, onTextChanged and
 * onFocusChange react to input. PayService results come back as numbered Handler messages that
 * update the UI. The AsyncForm from a successful request is later posted on the event bus once the
 * next screen has started, and a CHANGE_PAY_PASSWORD bus event closes this screen.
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
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.User;
import com.dralanex.service.InvestService;
import com.dralanex.service.PayService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/**
 * 安全验证Activity
 */
public class SafetyVerifyActivity extends BaseActivity implements View.OnFocusChangeListener {

    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.app_title)
    View app_title;
    @InjectView(R.id.safety_phone_num)
    EditText safetyPhoneNum;
    @InjectView(R.id.safety_clear_phone)
    ImageView safetyClearPhone;
    @InjectView(R.id.safety_name)
    EditText safetyName;
    @InjectView(R.id.safety_clear_name)
    ImageView safetyClearName;
    @InjectView(R.id.safety_idcard)
    EditText safetyIdcard;
    @InjectView(R.id.safety_clear_idcard)
    ImageView safetyClearIdcard;
    @InjectView(R.id.safety_auth_code)
    EditText safetyAuthCode;
    @InjectView(R.id.safety_clear_auth_code)
    ImageView safetyClearAuthCode;
    @InjectView(R.id.safety_get_auth_code)
    TextView safetyGetAuthCode;
    @InjectView(R.id.safety_next_step)
    Button safetyNextStep;
    @InjectView(R.id.safety_content)
    View safetyContent;
    @InjectView(R.id.verify_id_card_tips)
    TextView verify_id_card_tips;
    /**
     * Set only by a successful auth-code request. The next-step branch will not continue while it
     * is null, and handler message 1 posts it on the bus.
     */
    private AsyncForm asyncForm;

    /**
     * Set by a failed auth-code request. Handler message 4 reads it to show the error text.
     */
    private FormError formError;

    private TextView dialog_result_success_text;
    private TextView dialog_result_failure_text;


    private Dialog successDialog;
    private Dialog failureDialog;

    private View successView;
    private View failureView;

    private TextView invest_failure_dialog_button;
    private TextView dialog_failure_title;
    private TextView invest_failure_reason;

    /**
     * Built in initData and shared by the auth-code click, handler message 4 and onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Input types read from the ID card and auth code fields in initData.
     */
    int idCardNumType;
    int authCodeType;

    /**
     * Index, kept in 0 to 2, of the radio button checked in the dealing dialog. The animation
     * thread advances it and handler message 2 reads it.
     */
    private int mCurrentPosition = 0;
    private RadioGroup rg;



    private User user;

    /**
     * Session token cached in initData and returned by the SessionService handed to PayService.
     */
    private String token;

    private Dialog dealingDialog;
    private Dialog dialog;
    private View dealingView;

    private InputMethodManager imm;
    private String auth_code;


    int phoneType;
    int nameType;

    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_safety_verify);
        // Views must be injected before initData touches them, and services before initData reads
        // sessionService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    /*
    初始化数据
     */
    private void initData() {
        current_activity_name.setText("安全验证");

        // Counts down 46 s in 1 s ticks. Each tick shows whole seconds left by integer division,
        // so 45999 ms left shows 45.
        timer = new CountDownTimer(46000, 1000) {

                @Override

                        public void onTick(long millisUntilFinished) {
                    // The label now contains 重新. click checks for it to ignore further requests
                    // until onFinish restores the label.
                    safetyGetAuthCode.setText("重新获取("+millisUntilFinished /1000+")");
                }

                        public void onFinish() {
                    safetyGetAuthCode.setText("获取验证码");

                    // Restores the active colour that click switches to grey when the countdown
                    // starts.
                    safetyGetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));
                }

            };


        token = sessionService.getToken();
        user = sessionService.getUser();
        if(user != null){
            safetyName.setText(DisplayUtil.getMaskName(user.getIdcard_name()));
            String phone = user.getPhone();
            // Keeps the first three characters and everything from index 7 on, so an 11-character
            // number shows its first 3 and last 4 characters with **** between them. The phone
            // must have at least 7 characters.
            String mask_phone = phone.substring(0,3)+"****"+phone.substring(7);
            safetyPhoneNum.setText(mask_phone);
        }

        idCardNumType = safetyIdcard.getInputType();

        authCodeType = safetyAuthCode.getInputType();

        LayoutInflater inflater = LayoutInflater.from(SafetyVerifyActivity.this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(SafetyVerifyActivity.this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);

        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(SafetyVerifyActivity.this, failureView);
        dialog_result_failure_text = (TextView) failureDialog.findViewById(R.id.dialog_result_failure_text);

        //dealingDialog提示信息
        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        // Radio group inside the dealing dialog. Handler message 2 checks its children in turn.
        rg = (RadioGroup)dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(SafetyVerifyActivity.this, dealingView);

        // 失败提示框
        View investFailureView = inflater.inflate(R.layout.invest_failure_dialog, null);
        invest_failure_reason = (TextView)investFailureView.findViewById(R.id.invest_failure_reason);
        dialog_failure_title = (TextView)investFailureView.findViewById(R.id.dialog_failure_title);
        dialog_failure_title.setText("失败原因");
        invest_failure_dialog_button = (TextView)investFailureView.findViewById(R.id.invest_failure_dialog_button);
        // Error dialog that handler message 4 shows with the request's error message.
        dialog = DialogUtil.getDialog(SafetyVerifyActivity.this, investFailureView);
        // Phone and name are only shown masked from the session user, so they stay read-only.
        safetyPhoneNum.setEnabled(false);
        safetyName.setEnabled(false);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /*为各个控件添加监听事件*/
    void setListener() {

        // Only the ID card field gets the focus listener, so onFocusChange never sees another
        // view.
        safetyIdcard.setOnFocusChangeListener(this);



        invest_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Every bound button leads here and is told apart by its id.
     */
    @OnClick({R.id.safety_clear_idcard, R.id.safety_clear_auth_code, R.id.safety_get_auth_code,R.id.safety_next_step,R.id.back})
    void click(View v){
        switch(v.getId()){
            case R.id.safety_clear_idcard:
                safetyIdcard.setText("");
                safetyClearIdcard.setVisibility(View.INVISIBLE);
                break;
            case R.id.safety_clear_auth_code:
                safetyAuthCode.setText("");
                safetyClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.safety_get_auth_code:

                // While the countdown runs, its label contains 重新, so a new code cannot be
                // requested until the timer finishes or a failure resets it.
                if(safetyGetAuthCode.getText().toString().trim().contains("重新")){
                    break;
                }


                if(DisplayUtil.isFastDoubleClick()){
                    break;
                }
                // 先判断身份证号是否已经认证，如果已经认证，才可以获取验证码
                String idcard = safetyIdcard.getText().toString().trim();

                if(idcard == null || "".equals(idcard) ){
                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入身份证号",false);
                    break;
                }

                // 如果用户输入的身份证号不是已认证的号码，则给出提示信息
                if(verify_id_card_tips.getVisibility() == View.VISIBLE){
                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入已经实名认证的身份证号",false);
                    break;
                }

                if( user == null || idcard == null || "".equals(idcard) ){
                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入已经实名认证的身份证号",false);
                    break;
                }

                // Compared ignoring case against the session user's stored ID card number. Only a
                // match goes on to the request.
                if( ! idcard.equalsIgnoreCase(user.getIdcard_number())){
                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入已经实名认证的身份证号",false);
                    break;
                }

                // 启动倒计时
                verify_id_card_tips.setVisibility(View.GONE);
                // The timer starts and the button turns grey before the request is sent, so the
                // countdown also covers the wait for the reply.
                timer.start();
                safetyGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));

                // 发送网络请求，获取验证码
                new PayService(getString(R.string.apiurl_) + "/mobileapi/", getString(R.string.umbpayurl), new SessionService(null){
                protected void init() {
                }
                @Override
                public String getToken() {
                return SafetyVerifyActivity.this.token;
                }
                }).resetPayPassword()
                .then(o -> {
                    // The form is kept for the next-step check and for message 1. Both outcomes go
                    // through handler, which runs them on the thread that created it, the UI
                    // thread, so the toast and dialogs are touched there.
                    asyncForm = o;
                    Message msg = new Message();
                    msg.what =5;
                    handler.sendMessage(msg);

                }, o -> {
                    formError = o;

                    Message msg = new Message();
                    msg.what =4;
                    handler.sendMessage(msg);

                });
                break;
            // Requires a non-empty ID card, a non-empty code and a received form, checked in that
            // order before the double-tap guard.
            case R.id.safety_next_step:
                String id_card = safetyIdcard.getText().toString().trim();
                auth_code = safetyAuthCode.getText().toString().trim();
                if(id_card == null || "".equals(id_card) ){
                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入身份证号",false);
                    break;
                }

                if(auth_code == null || "".equals(auth_code)){
                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入验证码",false);
                    break;
                }

                if(DisplayUtil.isFastDoubleClick()){
                    break;
                }

                // asyncForm is non-null only after a successful code request, so this step cannot
                // go ahead before one.
                if(asyncForm != null){
                    Intent intent = new Intent();
                    intent.setClass(SafetyVerifyActivity.this, ResetPaymentPasswordActivity.class);
                    intent.putExtra("AUTH_CODE",auth_code);
                    startActivity(intent);
                    android.os.Message message = new android.os.Message();
                    message.what = 1;
                    // Message 1 posts the form on the bus 300 ms after the next activity is
                    // started, rather than passing it in the intent.
                    handler.sendMessageDelayed(message,300);
                }else{
                    ToastUtil.showToast(SafetyVerifyActivity.this,"网络连接异常，请重新获取验证码",false);
                }

                break;
            case R.id.back:
                // Hides the soft keyboard first when a view has focus, so it does not stay up
                // after finish.
                if (imm != null && imm.isActive() && getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
                }
                finish();
                break;
        }
    }

    /**
     * 友盟统计 Start
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the calls in onPause so Umeng analytics records this screen's start and end.
        MobclickAgent.onPageStart("SafetyVerifyActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SafetyVerifyActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * 友盟统计 End
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages, such as a delayed message 1 or animation ticks, and stops the
        // timer, so no callback touches views after destruction.
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(timer != null) {
            timer.cancel();
        }

    }

    /**
     * Messages: 1 posts asyncForm on the bus, 2 checks the animation's radio button, 3 closes the
     * success dialog, 4 shows the request's error, and 5 confirms that the code was sent.
     */
    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);

            if(msg.what==1){
                bus.post(new ObjectEvent("RESETTING_PASSWORD",asyncForm));
            }else if(msg.what==2){

                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);

            }else if(msg.what == 3){
                if(successDialog.isShowing())
                   successDialog.dismiss();
            }else if(msg.what == 4){
                if(failureDialog.isShowing())
                    failureDialog.dismiss();
                if(formError != null){
                    // Cancelling and then calling onFinish directly resets the label and colour at
                    // once, so the user can request a new code straight away.
                    timer.cancel();
                    timer.onFinish();
                    dialog.show();
                    invest_failure_reason.setText(formError.getMsg());
                }
            }else if(msg.what == 5){

                ToastUtil.showToast(SafetyVerifyActivity.this,"验证码已发送到您的手机，10分钟有效",false);
            }

        }

    };

    /*
    定义处理中对话框的点动画变化
     */
    private void setDealingDialogAnimation() {
        // A background thread checks the dealing dialog every 500 ms while it is showing. It steps
        // mCurrentPosition 0, 1, 2, 0 and sends message 2 so the UI thread checks that radio
        // button.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(dealingDialog.isShowing()){
                    try {
                        Thread.sleep(500);
                        mCurrentPosition++;
                        // Keeps the index in the range 0 to 2. After 2, the next step gives 0.
                        if(mCurrentPosition  ==  3){
                            mCurrentPosition = 0;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    android.os.Message msg = new android.os.Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /*
     为各个EditText添加监听事件
      */
    @OnTextChanged({R.id.safety_phone_num,R.id.safety_name,R.id.safety_idcard,R.id.safety_auth_code})
    void onTextChanged(CharSequence s, int start, int before, int count){
        // s is the text of whichever bound field changed, but focus decides which clear icon is
        // toggled. Typing in the focused ID card or code field shows that field's own icon.
        if(s.length() > 0){
            if(safetyIdcard.hasFocus()){
                safetyClearIdcard.setVisibility(View.VISIBLE);
            }

            if(safetyAuthCode.hasFocus()){
                safetyClearAuthCode.setVisibility(View.VISIBLE);
            }

            // The next-step button looks active only when both the ID card and the auth code are
            // non-empty. Typing the first code digit after an ID card is entered switches it to
            // the active background.
            if(!"".equals(safetyIdcard.getText().toString().trim())&&
                    !"".equals(safetyAuthCode.getText().toString().trim())) {
                safetyNextStep.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                safetyNextStep.setTextColor(getResources().getColor(R.color.white));
            }

        }else{
            if(safetyIdcard.hasFocus()){
                safetyClearIdcard.setVisibility(View.INVISIBLE);
            }
            if(safetyAuthCode.hasFocus()){
                safetyClearAuthCode.setVisibility(View.INVISIBLE);
            }

            // Goes back to the inactive look as soon as either field is empty, which is what
            // clearing one of them does.
            if("".equals(safetyIdcard.getText().toString().trim())||
                    "".equals(safetyAuthCode.getText().toString().trim())) {
                safetyNextStep.setBackgroundResource(R.drawable.un_clickable_button_bg);
                safetyNextStep.setTextColor(Color.rgb(153, 153, 153));
            }
        }
    }

    /*
        焦点变化时,校验身份证号并显示提示信息
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()){
            case R.id.safety_idcard:
                // Gaining focus hides the tip. Losing focus shows one of two messages or hides it,
                // and click reads that visibility before requesting a code.
                if(hasFocus){
                    // 如果输入框获取到焦点就隐藏提示信息
                    verify_id_card_tips.setVisibility(View.GONE);
                }else{
                    // 失去焦点时校验数据
                    String idcard = safetyIdcard.getText().toString().trim();
                    if(idcard !=  null && !"".equals(idcard) ){
                        // With no session user, a non-empty entry hides the tip and leaves the
                        // rejection to click.
                        if(user != null && ! idcard.equalsIgnoreCase(user.getIdcard_number())){
                            verify_id_card_tips.setVisibility(View.VISIBLE);
                            verify_id_card_tips.setText("您输入的号码不是已认证的身份证号");
                        }else{
                            verify_id_card_tips.setVisibility(View.GONE);
                        }
                    }else{
                        verify_id_card_tips.setVisibility(View.VISIBLE);
                        verify_id_card_tips.setText("请输入已实名认证的身份证号");
                    }
                }
                break;
        }
    }

    /**
     * Subscribed through Otto. A CHANGE_PAY_PASSWORD event closes this screen, and any other event
     * is ignored.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String eventName = objectEvent.getStr();
        objectEvent.getObj();
        if ("CHANGE_PAY_PASSWORD".equals(eventName)) {
            finish();
        }
    }

}

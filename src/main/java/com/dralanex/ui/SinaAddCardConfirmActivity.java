/*
 * Confirms adding a bank card. It shows the masked identity and the card data passed in, lets the
 * user pick the bank's province and city from a popup picker and enter a phone number, requests an
 * SMS code, then submits the code. onCreate binds views and services, and initData reads the
 * intent extras and builds the dialogs once. A successful code request stores bid, which the
 * confirm request later sends together with the typed code. onTextChanged sets canClick to gate
 * the confirm button, a background thread plus the Handler animate the in-progress dialog, and
 * delayed Handler messages close the result dialogs.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BindCardGetAuthCodeBean;
import com.dralanex.bean.BindCardResultBean;
import com.dralanex.bean.CityModel;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.ProvinceModel;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DataFromXML;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 添加银行卡 添加银行卡确认页面
 */
public class SinaAddCardConfirmActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * These view fields are filled by ButterKnife.inject in onCreate and nulled by the injector's
     * reset, so they are usable only between those calls.
     */
    @InjectView(R.id.current_activity_name) TextView current_activity_name;//当前页的标题
    @InjectView(R.id.app_title) View app_title;
    @InjectView(R.id.sina_add_card_confirm_username) TextView sinaAddCardConfirmUsername;
    @InjectView(R.id.sina_add_card_confirm_id_card) TextView sinaAddCardConfirmIdCard;
    @InjectView(R.id.sina_add_card_confirm_card_num) TextView sinaAddCardConfirmCardNum;
    @InjectView(R.id.sina_add_card_confirm_bank_name) TextView sinaAddCardConfirmBankName;
    @InjectView(R.id.sina_add_card_confirm_phone_num) EditText sinaAddCardConfirmPhoneNum;
    @InjectView(R.id.sina_add_card_confirm_clear_phone_num) ImageView sinaAddCardConfirmClearPhoneNum;
    @InjectView(R.id.sina_add_card_confirm_auth_code) EditText sinaAddCardConfirmAuthCode;
    @InjectView(R.id.sina_add_card_confirm_clear_auth_code) ImageView sinaAddCardConfirmClearAuthCode;
    @InjectView(R.id.sina_add_card_confirm_get_auth_code) TextView sinaAddCardConfirmGetAuthCode;
    @InjectView(R.id.sina_add_card_confirm_confirm_button) Button sinaAddCardConfirmConfirmButton;
    @InjectView(R.id.sina_add_card_confirm_content) View sinaAddCardConfirmContent;

    /**
     * Province and city are EditText fields, but their text is normally set from the picker; the
     * get-code step and onTextChanged read the trimmed text back out of them.
     */
    @InjectView(R.id.sina_add_card_confirm_select_province) EditText recharge_confirm_1_select_province;//选择省
    @InjectView(R.id.sina_add_card_confirm_select_city) EditText recharge_confirm_1_select_city;//选择市

    /**
     * The services are injected by App.cmpt(this).inject in onCreate, so any use before that call
     * would see null.
     */
    @Inject InvestService investService;
    @Inject SessionService sessionService;
    @Inject PaymentService paymentService;
    @Inject MyAccountService myAccountService;

    /**
     * One popup serves both province and city; each click sets its picker list and replaces the
     * select listener before the popup is used.
     */
    private OptionsPopupWindow optionsPopupWindow;
    private ArrayList<ProvinceModel> provinceModels;//省的modelList
    private ArrayList<CityModel> cityModels;//市的modelList
    private ArrayList<String> provinceNames;//省名称的List
    private ArrayList<String> cityNames;//市名称的List

    private Dialog dialog1;
    private TextView recharge_add_bank_card_failure_dialog_text;
    private TextView dialog_positive_button1;

    private View successView;
    private Dialog successDialog;
    private TextView dialog_result_success_text;

    private View failureView;
    private Dialog failureDialog;
    private TextView dialog_result_failure_text;

    private View dealingView;
    private Dialog dealingDialog;
    private RadioGroup rg;

    private View progressView;
    private Dialog progressDialog;

    /**
     * The token is re-read from sessionService right before each request rather than relying on
     * the value loaded in initData.
     */
    private String token;//用户登录凭证
    private User user;
    private String phone;
    private String authCode;
    private String city;
    private String cardno;
    private String bank_name;
    private String mask_cardno;//脱敏的银行卡号
    /**
     * bid is set only when the get-code response has no error and isok is true. bindCard sends it
     * unchanged, so without a successful code request it stays null or keeps the previous value.
     */
    private String bid;//获取验证码成功返回的身份标识
    private String province;//开户行省
    private String bank_code;

    /**
     * Written by onTextChanged and checked first in the confirm branch of click; false until both
     * inputs and both region fields have text.
     */
    private boolean canClick = false;//确定按钮是否可点击
    /**
     * Cycles 0, 1, 2 on the animation thread and is read on the main thread when message 2 checks
     * the radio button at that index.
     */
    private int mCurrentPosition = 0;//正在进行中效果初始位置
    /**
     * Runs 46000 ms with a 1000 ms tick. Each tick shows the remaining whole seconds through
     * integer division, so 30500 ms remaining displays 30. While the label contains 重新, the
     * get-code branch of click returns early; onFinish restores the label and the orange
     * background, which reopens the request.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {//获取验证码时间显示
        public void onTick(long millisUntilFinished) {
            sinaAddCardConfirmGetAuthCode.setText("重新获取(" + millisUntilFinished
                    / 1000 + ")");
        }
        public void onFinish() {
            sinaAddCardConfirmGetAuthCode.setText("获取验证码");
            sinaAddCardConfirmGetAuthCode.setBackgroundColor(Color.rgb(255, 188,
                    0));
        }
    };
    /**
     * The no-argument Handler is created while the activity is constructed, so messages run on the
     * main thread. Code 2 advances the dealing animation, 3 finishes after success, 4 closes the
     * failure dialog, and 5 shows the code-sent toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                ((RadioButton) (rg.getChildAt(mCurrentPosition)))
                        .setChecked(true);
            }else if(msg.what==3){
                // The event is posted before finish so bus subscribers learn of the new card while
                // this screen is still closing.
                bus.post(new ObjectEvent("AddBankCardSuccess",null));//添加银行卡成功
                successDialog.dismiss();
                finish();
            }else if(msg.what==4){
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                failureDialog.dismiss();
            }else if(msg.what==5){
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToast(SinaAddCardConfirmActivity.this, "验证码已发送到手机，十分钟内有效", false);
            }
        };
    };
    
    /**
     * Order matters here. The layout must be set before ButterKnife can find views in it, services
     * must be injected before initData calls sessionService, and setListener needs
     * dialog_positive_button1, which initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_add_card_confirm_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    /**
     * Loads the session and intent data into fields and the read-only labels, then inflates every
     * dialog once so the click handlers can reuse them.
     */
    private void initData() {
    	current_activity_name.setText("添加银行卡");
        
        token = sessionService.getToken();
        user = sessionService.getUser();
        Intent intent = getIntent();
        cardno = intent.getStringExtra("BANK_NUM");
        bank_name = intent.getStringExtra("BANK_NAME");
        mask_cardno = intent.getStringExtra("BANK_MASK_NUM");
        bank_code = intent.getStringExtra("BANK_CODE");
           
        // With no logged-in user, the name and ID labels keep their layout text.
        if (user != null) {
            sinaAddCardConfirmUsername.setText(DisplayUtil.getMaskName(user.getIdcard_name()));
            sinaAddCardConfirmIdCard.setText(DisplayUtil.idCardReplaceWithStar(user.getIdcard_number()));
        }
        // Missing extras leave the bank name and card number labels unchanged rather than showing
        // empty text.
        if(!TextUtils.isEmpty(bank_name)){
        	sinaAddCardConfirmBankName.setText(bank_name);
        }
        if(!TextUtils.isEmpty(mask_cardno)){
        	sinaAddCardConfirmCardNum.setText(mask_cardno);
        }
        
        // Each dialog is inflated once with no parent and reused for every request, so its text
        // views are set again before each show.
        LayoutInflater inflater = LayoutInflater.from(this);
        View bankCardFailureView = inflater.inflate(R.layout.recharge_add_bank_card_failure_dialog, null);
        recharge_add_bank_card_failure_dialog_text = (TextView) bankCardFailureView.findViewById(R.id.recharge_add_bank_card_failure_dialog_text);
        dialog_positive_button1 = (TextView) bankCardFailureView.findViewById(R.id.recharge_add_bank_card_failure_dialog_positive_button);
        dialog1 = DialogUtil.getDialog(this, bankCardFailureView);

        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);

        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = (TextView) failureView.findViewById(R.id.dialog_result_failure_text);

        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);

        progressView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, progressView);

        //省市联动
        optionsPopupWindow = new OptionsPopupWindow(this);
        // Provinces are loaded once; provinceNames is the list that the picker shows and that its
        // select index is looked up in.
        provinceModels = DataFromXML.getProvinces(this);
        provinceNames = DataFromXML.getProvinceName(provinceModels);
    }

    void setListener(){
        dialog_positive_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    //正在绑卡效果设置
    private void setDealingDialogAnimation() {
        // While the dealing dialog shows, the thread sleeps 500 ms, advances the position, and
        // posts message 2, so the checked radio moves 0→1→2→0 every half second. The loop ends at
        // the first check after dismiss, so one more message can still arrive. An interrupt skips
        // the advance but still posts.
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
     * Single entry point for every bound click; the view id selects the branch, and the validation
     * branches return early without touching state.
     */
    @OnClick({R.id.back,R.id.sina_add_card_confirm_select_province,R.id.sina_add_card_confirm_select_city,
            	R.id.sina_add_card_confirm_clear_phone_num,R.id.sina_add_card_confirm_clear_auth_code,
            	R.id.sina_add_card_confirm_get_auth_code,R.id.sina_add_card_confirm_confirm_button})
    void click(View view){
        switch (view.getId()){
        case R.id.back://返回
            finish();
            break;
        case R.id.sina_add_card_confirm_select_province://选择省
            final String provinceText = recharge_confirm_1_select_province.getText().toString().trim();
            optionsPopupWindow.setPicker(provinceNames);
            // With an empty province field the picker starts at the first entry; otherwise it
            // starts at the index of the current text within provinceNames.
            if ("".equals(provinceText)) {
                optionsPopupWindow.setSelectOptions(0);
            }else{
                optionsPopupWindow.setSelectOptions(provinceNames.indexOf(provinceText));
            }

            optionsPopupWindow.showAtLocation(sinaAddCardConfirmContent, Gravity.BOTTOM, 0, 0);
            // The listener is set after the popup is shown and replaces any city listener left
            // from an earlier city click.
            optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    String provinceName = provinceNames.get(options1);
                    recharge_confirm_1_select_province.setText(provinceName);
                    // Picking a province rebuilds cityModels and fills the city field with the
                    // first city, so a province change never keeps a city from the previous
                    // province.
                    cityModels = DataFromXML.getCities(provinceModels, provinceName);
                    recharge_confirm_1_select_city.setText(cityModels.get(0).getName());
                }
            });

            break;
        case R.id.sina_add_card_confirm_select_city://选择市
            // This local variable shadows the province field, so choosing a city leaves the field
            // untouched; the field is set only in the get-code branch.
            String province = recharge_confirm_1_select_province.getText().toString().trim();
            if ("".equals(province)) {
                ToastUtil.showToast(this, "请先选择开户行省份", false);
                break;
            }
            // The city list is rebuilt from the province text each time, so it follows a province
            // that was changed since the last city pick.
            cityModels = DataFromXML.getCities(provinceModels, province);
            cityNames = DataFromXML.getCityName(cityModels);
            optionsPopupWindow.setPicker(cityNames);
            optionsPopupWindow.showAtLocation(sinaAddCardConfirmContent, Gravity.BOTTOM, 0, 0);
            optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    String city = cityNames.get(options1);
                    recharge_confirm_1_select_city.setText(city);
                }
            });
            break;
        case R.id.sina_add_card_confirm_clear_phone_num://清空手机号框内容
            // setText fires the text watcher with empty text, which disables the confirm button.
            // The explicit hide also covers the case where the field is not focused and
            // onTextChanged would skip the icon.
            sinaAddCardConfirmPhoneNum.setText("");
            sinaAddCardConfirmClearPhoneNum.setVisibility(View.INVISIBLE);
            break;
        case R.id.sina_add_card_confirm_clear_auth_code://清空手机验证码框内容
            sinaAddCardConfirmAuthCode.setText("");
            sinaAddCardConfirmClearAuthCode.setVisibility(View.INVISIBLE);
            break;
        case R.id.sina_add_card_confirm_get_auth_code://获取验证码，重新获取验证码
            // A running countdown is detected from the label text, so no second code request is
            // sent until onFinish resets it.
            if (sinaAddCardConfirmGetAuthCode.getText().toString().trim().contains("重新")) {
                return;
            }
            if (DisplayUtil.isFastDoubleClick()) {
                return;
            }
            // Province, city and phone are stored in fields and checked in that order; the first
            // empty value shows its toast and stops the request.
            this.province = recharge_confirm_1_select_province.getText().toString().trim();
            city = recharge_confirm_1_select_city.getText().toString().trim();
            phone = sinaAddCardConfirmPhoneNum.getText().toString().trim();
            if (this.province == null || "".equals(this.province)) {
            	ToastUtil.showToast(this, "请选择开户行省", false);
                return;
            }
            if (city == null || "".equals(city)) {
            	ToastUtil.showToast(this, "请选择开户行市", false);
                return;
            }
            if (phone == null || "".equals(phone)) {
            	ToastUtil.showToast(this, "请输入手机号", false);
                return;
            }
            // Only short input is rejected: 10 characters fails here, while 12 passes through
            // unchecked.
            if (phone.length()<11) {
            	ToastUtil.showToast(this, "请输入正确的手机号", false);
                return;
            }
            if (NetWorkUtil.isNetOn(this)) {
                // The progress dialog shows before the request, and each callback path dismisses
                // it.
                progressDialog.show();
                token = sessionService.getToken();
                paymentService.bindCardGetAuthCode(token,cardno,bank_name,bank_code,
                        this.province,city,phone, OnResult.on(this, new OnResult.Success<BindCardGetAuthCodeBean>() {
                            @Override
                            public void success(BindCardGetAuthCodeBean bindCardGetAuthCodeBean, Response response) {
                                // An error object takes precedence and its message is shown.
                                // Without an error but with isok false, the progress dialog closes
                                // and nothing else happens: no timer, no new bid.
                                if (bindCardGetAuthCodeBean.error == null) {
                                    if (bindCardGetAuthCodeBean.isIsok()) {
                                        bid = bindCardGetAuthCodeBean.getBid();
                                        // The timer starts before the grey background is set;
                                        // onFinish later restores the orange colour.
                                        timer.start();
                                        sinaAddCardConfirmGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                                    }
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                } else {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    ToastUtil.showToast(SinaAddCardConfirmActivity.this, bindCardGetAuthCodeBean.error.msg, false);
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                ToastUtil.showToast(SinaAddCardConfirmActivity.this, "网络连接异常", false);
                            }
                        }));
            } else {
            	ToastUtil.showToast(this, "网络无法连接", false);
            }
            break;
        case R.id.sina_add_card_confirm_confirm_button://确认添加银行卡
            // canClick is checked before the double-click guard, so taps on a disabled button
            // never count toward it.
            if (!canClick)
                return;
            if (DisplayUtil.isFastDoubleClick()) {
                return;
            }
            authCode = sinaAddCardConfirmAuthCode.getText().toString().trim();
            if (authCode == null || "".equals(authCode)) {
            	ToastUtil.showToast(this, "请输入手机验证码", false);
                return;
            }
            token = sessionService.getToken();
            if (NetWorkUtil.isNetOn(this)) {
            	 // The dialog must be showing before the animation thread starts, because the
            	 // thread's loop exits as soon as isShowing is false.
            	 dealingDialog.show();
                setDealingDialogAnimation();
                paymentService.bindCard(token,authCode,bid,OnResult.on(this,new OnResult.Success<BindCardResultBean>() {
                    @Override
                    public void success(BindCardResultBean bindCardResultBean, Response response) {
                        // Dismissing the dealing dialog first also ends the animation thread's
                        // loop.
                        if(dealingDialog.isShowing())
                            dealingDialog.dismiss();
                        if(bindCardResultBean.isok()){
                            dialog_result_success_text.setText("添加成功");
                            successDialog.show();
                            Message msg = Message.obtain();
                            msg.what = 3;
                            // The success dialog stays visible for 3000 ms, then message 3 posts
                            // the event and finishes the screen.
                            handler.sendMessageDelayed(msg,3000);
                        }else{
                            dialog_result_failure_text.setText("添加失败");
                            failureDialog.show();
                            Message msg = Message.obtain();
                            msg.what = 4;
                            // On a rejected binding the failure dialog closes after 3000 ms and
                            // the screen stays open, so the user can request a new code and retry.
                            handler.sendMessageDelayed(msg,3000);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        if(dealingDialog.isShowing())
                            dealingDialog.dismiss();
                        // A network or server failure follows the same path as a rejected binding:
                        // failure dialog, then message 4 after 3000 ms.
                        dialog_result_failure_text.setText("添加失败");
                        failureDialog.show();
                        Message msg = Message.obtain();
                        msg.what = 4;
                        handler.sendMessageDelayed(msg,3000);
                    }
                }));
            }
            
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //输入框1 输入框2 内容改变监听
    @OnTextChanged({R.id.sina_add_card_confirm_phone_num,R.id.sina_add_card_confirm_auth_code})
    void onTextChanged(CharSequence s,int start, int before, int count){
        if (s.length()>0){
            // If neither field has focus and the text is not empty, nothing changes, not even the
            // clear icon.
            if (sinaAddCardConfirmPhoneNum.hasFocus()){
                if(!TextUtils.isEmpty(sinaAddCardConfirmAuthCode.getText().toString().trim())
                         && !TextUtils.isEmpty(recharge_confirm_1_select_province.getText().toString().trim())
                		 && !TextUtils.isEmpty(recharge_confirm_1_select_city.getText().toString().trim())){
                    sinaAddCardConfirmConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                sinaAddCardConfirmClearPhoneNum.setVisibility(View.VISIBLE);
            }else if (sinaAddCardConfirmAuthCode.hasFocus()){
                if(!TextUtils.isEmpty(sinaAddCardConfirmPhoneNum.getText().toString().trim())
                        && !TextUtils.isEmpty(recharge_confirm_1_select_province.getText().toString().trim())
               		    && !TextUtils.isEmpty(recharge_confirm_1_select_city.getText().toString().trim())){
                    sinaAddCardConfirmConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                sinaAddCardConfirmClearAuthCode.setVisibility(View.VISIBLE);
            }
        }else{
            if (sinaAddCardConfirmAuthCode.hasFocus()){
                sinaAddCardConfirmClearAuthCode.setVisibility(View.INVISIBLE);
            }else if (sinaAddCardConfirmPhoneNum.hasFocus()){
                sinaAddCardConfirmClearPhoneNum.setVisibility(View.INVISIBLE);
            }
            // Runs for empty text regardless of focus, so clearing either field disables confirm
            // even when the other is filled.
            sinaAddCardConfirmConfirmButton.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int viewId = v.getId();
        switch (viewId){

        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired under the same page name in onResume and onPause so the
        // analytics agent can time the visit.
        MobclickAgent.onPageStart("SinaAddCardConfirmActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SinaAddCardConfirmActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages stops a delayed code 3 or 4 from acting after destroy, and
        // cancelling the timer stops ticks from updating the label.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        timer.cancel();
    }
    
}

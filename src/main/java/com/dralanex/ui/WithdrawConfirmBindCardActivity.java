/*
 * Confirms a cash withdrawal to a bound bank card. The screen shows the amount, card and masked
 * identity passed in or read from the session, then asks for the province and city of the opening
 * bank. Requesting an auth code calls PayService.bindCardFastWithdraw, whose success yields an
 * AsyncForm kept in asyncForm. Confirming submits that form with the password and code, and sends
 * the resulting xml and mac through InvestService.mobileApi. Network callbacks and a background
 * animation thread hand results back through handler message codes: 1 means the code was sent, 2
 * advances the dealing animation, 3 means success and 4 means failure.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardInfoBean;
import com.dralanex.bean.CityModel;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.ProvinceModel;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.PayService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
import com.dralanex.util.DataFromXML;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.client.Response;

public class WithdrawConfirmBindCardActivity extends BaseActivity {
    /**
     * The session token is read in initData. It is returned by the anonymous SessionService given
     * to PayService and is also passed to mobileApi.
     */
    private String token;
    @Inject
    SessionService sessionService;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.app_title)
    RelativeLayout appTitle;
    /**
     * The card comes from the CARD extra. When it is null, the card fields stay editable and
     * cardno stays null.
     */
    private BankCardInfoBean card;
    private User user;
    private Dialog successDialog;
    private TextView dialog_result_success_text;
    private View successView, dealingView;
    View dialogView;
    private FormError formError;
    private View failureView;
    private Dialog failureDialog;
    private Dialog dealingDialog;
    private Dialog progressDialog;
    /**
     * asyncForm is set only by the success callback of the auth-code request. Confirm refuses to
     * submit while it is null, so a code must be requested first.
     */
    private AsyncForm asyncForm;
    private String cardno;
    /**
     * withdrawId is read from a successful mobileApi response and passed to WithdrawStatusActivity
     * when message 3 is handled.
     */
    private long withdrawId;
    private String authCode;
    private TextView dialog_result_failure_text;
    private RadioGroup rg;
    private String password;
    /**
     * amount is the displayed amount with grouping commas removed; for example, "1,234.50" becomes
     * "1234.50". It stays null when the extra is missing or zero.
     */
    private String amount;
    InputMethodManager imm;
    @Inject
    InvestService investService;
    @InjectView(R.id.withdraw_confirm_2_amount)
    TextView withdrawConfirm2Amount;
    @InjectView(R.id.withdraw_confirm_2_name)
    EditText withdrawConfirm2Name;
    @InjectView(R.id.withdraw_confirm_2_phone)
    EditText withdrawConfirm2Phone;
    @InjectView(R.id.withdraw_confirm_2_idcard)
    EditText withdrawConfirm2Idcard;
    @InjectView(R.id.withdraw_confirm_2_bank_card)
    EditText withdrawConfirm2BankCard;
    @InjectView(R.id.withdraw_confirm_2_password)
    EditText withdrawConfirm2Password;
    @InjectView(R.id.withdraw_confirm_2_clear_password)
    ImageView withdrawConfirm2ClearPassword;
    @InjectView(R.id.withdraw_confirm_2_auth_code)
    EditText withdrawConfirm2AuthCode;
    @InjectView(R.id.withdraw_confirm_2_clear_auth_code)
    ImageView withdrawConfirm2ClearAuthCode;
    @InjectView(R.id.withdraw_confirm_2_get_auth_code)
    TextView withdrawConfirm2GetAuthCode;
    @InjectView(R.id.withdraw_confirm_2_confirm)
    Button withdrawConfirm2Confirm;
    @InjectView(R.id.withdraw_confirm_2_content)
    LinearLayout withdrawConfirm2Content;
    /**
     * canClick is set only by onTextChanged and gates the confirm case in click.
     */
    private boolean canClick;
    /**
     * mCurrentPosition is the index, from 0 to 2, of the radio button checked in the dealing
     * dialog. The animation thread advances it and handleMessage reads it.
     */
    private int mCurrentPosition = 0;
    private OptionsPopupWindow optionsPopupWindow;
    private ArrayList<String> provinceNames;
    private ArrayList<String> cityNames;
    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<CityModel> cityModels;
    private String province;
    private String city;
    private String bank_name;
    @InjectView(R.id.withdraw_confirm_2_select_bank)
    EditText withdraw_confirm_2_select_bank;
    @InjectView(R.id.withdraw_confirm_2_province)
    EditText withdraw_confirm_2_province;
    @InjectView(R.id.withdraw_confirm_2_city)
    EditText withdraw_confirm_2_city;
    @InjectView(R.id.withdraw_confirm_2_show_password)
    ImageView withdraw_confirm_2_show_password;
    /**
     * isHidden is true while the password is masked, and each tap on the show-password icon flips
     * it.
     */
    private boolean isHidden = true;

    /**
     * The countdown runs 46 s and ticks once per second. While it runs, the label starts with the
     * 重新 prefix that click checks before allowing a new request. With 12,400 ms left, the label
     * ends in (12).
     */
    private CountDownTimer timer = new CountDownTimer(46 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            withdrawConfirm2GetAuthCode.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // onFinish restores the label and the yellow background, so the next tap passes the
            // prefix check.
            withdrawConfirm2GetAuthCode.setText("获取验证码");
            withdrawConfirm2GetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_bind_card_withdraw_confirm);
        // Views must be bound before the activity component fills the @Inject services, and both
        // must be in place before initData, which reads views and sessionService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("提现确认");
        appTitle.setBackgroundColor(Color.rgb(27, 34, 50));//#1b2232
        token = sessionService.getToken();
        user = sessionService.getUser();
        // A missing extra defaults to 0, which leaves the amount label and amount unset.
        double withDrawAmount = getIntent().getDoubleExtra("WITHDRAW_AMOUNT", 0);
        card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");
        if (withDrawAmount != 0) {
            withdrawConfirm2Amount.setText(DisplayUtil.getAssetTotalAmount(withDrawAmount));
            amount = withdrawConfirm2Amount.getText().toString().replace(",", "");
        }
        // The masked identity values are shown read-only. With no user in the session, these
        // fields stay empty and editable.
        if (user != null) {
            withdrawConfirm2Name.setText(user.getMask_idcard_name());
            withdrawConfirm2Idcard.setText(user.getMask_idcard_number());
            withdrawConfirm2Phone.setText(user.getMask_secure_phone());
            withdrawConfirm2Name.setEnabled(false);
            withdrawConfirm2Idcard.setEnabled(false);
            withdrawConfirm2Phone.setEnabled(false);
        }
        if (card != null) {
            cardno = card.getCard_no();
            withdrawConfirm2BankCard.setText(card.getMask_cardno());
            withdraw_confirm_2_select_bank.setText(card.getBank_name());
            withdrawConfirm2BankCard.setEnabled(false);
            withdraw_confirm_2_select_bank.setEnabled(false);
        }
        // The dialogs are inflated once and reused. Their result text views are kept so later
        // results can set the message.
        LayoutInflater inflater = LayoutInflater.from(WithdrawConfirmBindCardActivity.this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);

        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = (TextView) failureView.findViewById(R.id.dialog_result_failure_text);

        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);

        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        // progressDialog is shown during the auth-code request and dismissed by handler messages
        // 1, 3 or 4.
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        optionsPopupWindow = new OptionsPopupWindow(this);
        // Provinces load once here. City lists load each time a province is chosen or the city
        // picker opens.
        provinceModels = DataFromXML.getProvinces(this);
        provinceNames = DataFromXML.getProvinceName(provinceModels);
    }

    /**
     * This is the single click handler for every view in the id list, and it dispatches on the id.
     * Each case needs a matching id here so that the injector wires a listener to it.
     */
    @OnClick({R.id.withdraw_confirm_2_province, R.id.withdraw_confirm_2_city, R.id.withdraw_confirm_2_clear_password, R.id.withdraw_confirm_2_show_password, R.id.withdraw_confirm_2_clear_auth_code, R.id.withdraw_confirm_2_get_auth_code, R.id.withdraw_confirm_2_confirm, R.id.back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.withdraw_confirm_2_clear_password:
                // setText("") fires onTextChanged with empty text, which sets the icon to GONE and
                // disables confirm. This line then makes the icon INVISIBLE.
                withdrawConfirm2Password.setText("");
                withdrawConfirm2ClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_confirm_2_show_password:
                // When isHidden is true the password is masked now, so
                // HideReturnsTransformationMethod switches it to plain text.
                if (isHidden) {
                    //设置EditText文本为可见的
                    withdrawConfirm2Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    withdraw_confirm_2_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    //设置EditText文本为隐藏的
                    withdrawConfirm2Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    withdraw_confirm_2_show_password.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                withdrawConfirm2Password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = withdrawConfirm2Password.getText();
                // Selection works only on Spannable text, which an EditText normally holds.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.withdraw_confirm_2_clear_auth_code:
                withdrawConfirm2AuthCode.setText("");
                withdrawConfirm2ClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_confirm_2_get_auth_code:
                // The request is refused while the countdown label is showing, that is, within 46
                // s of the last request, or on a rapid repeat tap.
                if (withdrawConfirm2GetAuthCode.getText().toString().trim().contains("重新") || DisplayUtil.isFastDoubleClick())
                    return;
                province = withdraw_confirm_2_province.getText().toString().trim();
                city = withdraw_confirm_2_city.getText().toString().trim();
                if (province == null || "".equals(province)) {
                    ToastUtil.showToast(this, "请选择开户行省", false);
                    return;
                }
                if (city == null || "".equals(city)) {
                    ToastUtil.showToast(this, "请选择开户行市", false);
                    return;
                }
                progressDialog.show();
                // PayService gets an anonymous SessionService whose init does nothing and whose
                // getToken returns this activity's token. The base URL is apiurl_ plus
                // /mobileapi/.
                PayService pay = new PayService(getString(R.string.apiurl_) + "/mobileapi/", getString(R.string.umbpayurl), new SessionService(null) {
                    @Override
                    protected void init() {
                    }

                    @Override
                    public String getToken() {
                        return token;
                    }
                });
                // The countdown starts and the button turns grey before any reply arrives, and the
                // failure callback undoes both.
                timer.start();
                withdrawConfirm2GetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                final AsyncForm asyncFormTmp = pay.bindCardFastWithdraw(amount, cardno, province, city);
                // The first callback receives the AsyncForm to submit later and sends message 1.
                // The second callback stores the FormError for the toast in message 4.
                asyncFormTmp.then(new AsyncForm.Then() {
                    @Override
                    public void then(Object data) {
                        asyncForm = (AsyncForm) data;
                        System.out.println("====" + asyncForm.toString());
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }, new AsyncForm.Then() {
                    @Override
                    public void then(Object data) {
                        formError = (FormError) data;
                        // cancel alone does not call onFinish, so it is called here to restore the
                        // label. Posting to handler runs both calls on the main thread.
                        handler.post(() -> {
                            timer.cancel();
                            timer.onFinish();
                        });
                        Message msg = new Message();
                        msg.what = 4;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case R.id.withdraw_confirm_2_confirm:
                // canClick comes from onTextChanged, and the fast-double-click check drops repeat
                // taps.
                if (!canClick || DisplayUtil.isFastDoubleClick())
                    return;
                password = withdrawConfirm2Password.getText().toString().trim();
                authCode = withdrawConfirm2AuthCode.getText().toString().trim();
                if (password == null || "".equals(password)) {
                    Toast.makeText(WithdrawConfirmBindCardActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (authCode == null || "".equals(authCode)) {
                    Toast.makeText(WithdrawConfirmBindCardActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (asyncForm == null) {
                    ToastUtil.showToast(this, "请重新获取验证码", false);
                    return;
                }
                // The animation must start after show, because its thread loops only while the
                // dialog is showing.
                dealingDialog.show();
                setDealingDialogAnimation();
                // submit turns the password and code into a result carrying xml and mac, which is
                // sent with the token to mobileApi. The OnResult success branch picks message 3 or
                // 4. Both error branches dismiss the dealing dialog and show a network toast.
                asyncForm.submit(password, authCode).then(result -> investService.mobileApi("android", token,
                        result.xml, result.mac, OnResult.on(this, (MobileAPIResponseBean bean, Response response) -> {
                            dealingDialog.dismiss();
                            Message msg = new Message();
                            if (bean.isDone() && bean.isok()) {
                                // The withdrawal id is read as a long from the "id" member of the
                                // JSON data in the response.
                                withdrawId = bean.getData().getAsJsonObject().get("id").getAsLong();
                                dialog_result_success_text.setText("提现成功");
                                successDialog.show();
                                msg.what = 3;
                            } else {
                                // The failure text appends the server's error message when the
                                // response carries one.
                                dialog_result_failure_text.setText(bean.error == null ? "提现失败" : "提现失败：" + bean.error.msg);
                                failureDialog.show();
                                msg.what = 4;
                            }
                            // The 3000 ms delay keeps the result dialog visible for 3 s before the
                            // handler dismisses it and acts.
                            handler.sendMessageDelayed(msg, 3000);
                        }, (context, error) -> {
                            dealingDialog.dismiss();
                            ToastUtil.showToast(this, "网络无法连接", false);
                        })), error -> handler.post(() -> {
                            dealingDialog.dismiss();
                            ToastUtil.showToast(this, "网络无法连接", false);
                        }));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.withdraw_confirm_2_province:
                String province_ = withdraw_confirm_2_province.getText().toString().trim();
                optionsPopupWindow.setPicker(provinceNames);
                // An empty province preselects the first entry; otherwise the picker opens on the
                // current province's index.
                if ("".equals(province_)) {
                    optionsPopupWindow.setSelectOptions(0);
                } else {
                    optionsPopupWindow.setSelectOptions(provinceNames.indexOf(province_));
                }
                optionsPopupWindow.showAtLocation(withdrawConfirm2Content, Gravity.BOTTOM, 0, 0);
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String provinceName = provinceNames.get(options1);
                        withdraw_confirm_2_province.setText(provinceName);
                        // Choosing a province loads its cities and fills in the first one, so the
                        // city always belongs to the shown province.
                        cityModels = DataFromXML.getCities(provinceModels, provinceName);
                        withdraw_confirm_2_city.setText(cityModels.get(0).getName());
                    }
                });
                break;
            case R.id.withdraw_confirm_2_city:
                // The city picker is built from the province currently shown, and it refuses to
                // open until a province is chosen.
                String province = withdraw_confirm_2_province.getText().toString().trim();
                if ("".equals(province)) {
                    ToastUtil.showToast(this, "请先选择开户行省份", false);
                    return;
                } else {
                    cityModels = DataFromXML.getCities(provinceModels, province);
                    cityNames = DataFromXML.getCityName(cityModels);
                    optionsPopupWindow.setPicker(cityNames);
                    optionsPopupWindow.showAtLocation(withdrawConfirm2Content, Gravity.BOTTOM, 0, 0);
                    optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            String city = cityNames.get(options1);
                            withdraw_confirm_2_city.setText(city);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * handler is created as a field on the main thread, so its messages run there, and both
     * callbacks and the animation thread use it to touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String phone = user != null ? user.getMask_secure_phone() : "";
                ToastUtil.showToast(WithdrawConfirmBindCardActivity.this, "验证码已经发送到手机 " + phone, true);
            } else if (msg.what == 2) {
                // Each message 2 checks the radio button at mCurrentPosition, which is one step of
                // the dealing animation.
                RadioButton r = (RadioButton) rg.getChildAt(mCurrentPosition);
                r.setChecked(true);
            } else if (msg.what == 3) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                // WITHDRAW_SUCCESS is posted on the bus before the status screen opens with
                // withdrawId, and then this screen finishes.
                bus.post(new ObjectEvent("WITHDRAW_SUCCESS", null));
                Intent intent = new Intent();
                intent.setClass(WithdrawConfirmBindCardActivity.this, WithdrawStatusActivity.class);
                intent.putExtra("WITHDRAW_STATUS_ID", withdrawId);
                startActivity(intent);
                finish();
            } else if (msg.what == 4) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (failureDialog.isShowing()) {
                    failureDialog.dismiss();
                }
                // formError is assigned only in the auth-code failure callback, so this toast
                // shows the message from that request.
                if (formError != null) {
                    ToastUtil.showToast(WithdrawConfirmBindCardActivity.this, formError.getMsg(), false);
                }
            }
        }
    };

    /**
     * Every 500 ms this thread advances mCurrentPosition through 0, 1, 2 and back to 0, sending
     * message 2 each time, until dealingDialog stops showing. Starting from 0, after three steps
     * (1.5 s) it is back at 0.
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
     * Focus decides which clear icon appears and which other fields are checked. Confirm is
     * enabled only when the focused password or auth-code field is non-empty and the other of
     * those two, the bank card, the province and the city are all non-empty. Text typed in the
     * bank card field while neither of those has focus changes nothing.
     */
    @OnTextChanged({R.id.withdraw_confirm_2_bank_card, R.id.withdraw_confirm_2_password, R.id.withdraw_confirm_2_auth_code})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            if (withdrawConfirm2Password.hasFocus()) {
                if (!TextUtils.isEmpty(withdrawConfirm2BankCard.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(withdrawConfirm2AuthCode.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(withdraw_confirm_2_province.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(withdraw_confirm_2_city.getText().toString().trim())) {
                                withdrawConfirm2Confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                                canClick = true;
                            }
                        }
                    }
                }
                withdrawConfirm2ClearPassword.setVisibility(View.VISIBLE);
            } else if (withdrawConfirm2AuthCode.hasFocus()) {
                if (!TextUtils.isEmpty(withdrawConfirm2Password.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(withdrawConfirm2BankCard.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(withdraw_confirm_2_province.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(withdraw_confirm_2_city.getText().toString().trim())) {
                                withdrawConfirm2Confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                                canClick = true;
                            }
                        }
                    }
                }
                withdrawConfirm2ClearAuthCode.setVisibility(View.VISIBLE);
            }
        } else {
            // Emptying any watched field disables confirm, whichever field had focus.
            if (withdrawConfirm2Password.hasFocus()) {
                withdrawConfirm2ClearPassword.setVisibility(View.GONE);
            } else if (withdrawConfirm2AuthCode.hasFocus()) {
                withdrawConfirm2ClearAuthCode.setVisibility(View.GONE);
            }
            withdrawConfirm2Confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one passed to onPageEnd in onPause so
        // the page visit is paired.
        MobclickAgent.onPageStart("WithdrawConfirmActivity2");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WithdrawConfirmActivity2");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from touching views after destroy. Removing all
        // handler messages drops pending ones, such as a delayed 3, which would otherwise still
        // open the status screen.
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}

/*
 * Drives a screen where the session's user verifies a bank card: they pick province and city,
 * enter a phone number, request a verification code, then enter a pay password and the code and
 * confirm. Requesting the code builds a PayService whose fastBindCard form is kept in asyncForm,
 * while a 46-second CountDownTimer blocks repeat requests. Confirming opens a tips dialog whose
 * positive button calls bindCardErrorInfo, submits asyncForm and forwards its xml and mac to
 * investService.mobileApi. Network callbacks and a background animation thread report to the UI
 * through the shared handler's message codes 2 to 5, and onDestroy clears its pending messages.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.google.gson.Gson;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BankCardInfoBean;
import com.dralanex.bean.BaseResponseBean;
import com.dralanex.bean.CityModel;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.ProvinceModel;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PayService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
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
 * Extends BaseActivity, whose bus field carries the AddBankCardSuccess event posted before the
 * screen closes.
 */
public class RechargeConfirmActivity2 extends BaseActivity{

    /**
     * True while the password field masks its text. Each show-password click flips it after
     * switching the transformation.
     */
    private boolean isHidden = true;
    private OptionsPopupWindow optionsPopupWindow;
    private ArrayList<String> provinceNames;
    private ArrayList<String> cityNames;
    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<CityModel> cityModels;
    /**
     * Gate for the confirm button, set only by onTextChanged. It becomes true when a watched field
     * changes to non-empty text while the other four inputs are filled, and false whenever a
     * watched field becomes empty.
     */
    private boolean canClick;
    /**
     * Tips dialog shown by the confirm click. Its positive button starts the verification request
     * chain; its negative button only closes it.
     */
    private Dialog dialog;
    TextView dialog_result_success_text;
    private TextView dialog_positive_button;
    private TextView dialog_negative_button;
    private View successView;
    Dialog successDialog;
    private View failureView;
    Dialog failureDialog;
    TextView dialog_result_failure_text;
    /**
     * Shown while verification runs. Its RadioGroup rg is stepped by the animation thread, and
     * every result path of the verification chain dismisses it.
     */
    Dialog dealingDialog;
    private View dealingView;
    /**
     * Shows the error message returned by bindCardErrorInfo; its single button just dismisses it.
     */
    Dialog dialog1;
    TextView recharge_add_bank_card_failure_dialog_text;
    private TextView dialog_positive_button1;
    private TextView tips_dialog_result_text;
    private Dialog progressDialog;
    private View progressView;
    private User user;
    private RadioGroup rg;
    /**
     * Index 0 to 2 of the radio button to check next. The animation thread advances it and handler
     * message 2 reads it.
     */
    private int mCurrentPosition = 0;
    /**
     * Session token read once in initData and sent with every request, including through the
     * SessionService built for PayService.
     */
    String token;
    BankCardInfoBean card;
    /**
     * Captured when a code is requested, not when confirming. bindCardErrorInfo therefore later
     * sends the values that fastBindCard used, even if the fields were edited since.
     */
    String phoneNum, province, city;
    private InputMethodManager imm;
    /**
     * Runs 46000 ms, ticking each 1000 ms. While it runs, the button text holds the remaining
     * seconds, and click refuses a new request as long as that text contains the countdown prefix.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        // Integer division gives whole seconds: 30999 ms left shows 30.
        public void onTick(long millisUntilFinished) {
            umbpayRechargeVerifyCardGetAuthCode.setText("重新获取("
                    + millisUntilFinished / 1000 + ")");
        }

        // Restores the label and colour that make the button usable again. The code also calls
        // this directly after cancel, since cancel alone does not run onFinish.
        public void onFinish() {
            umbpayRechargeVerifyCardGetAuthCode.setText("获取验证码");
            umbpayRechargeVerifyCardGetAuthCode.setBackgroundColor(Color
                    .rgb(255, 188, 0));
        }
    };
    /**
     * Read by the confirm click and later handed to asyncForm.submit by the tips dialog's positive
     * button.
     */
    String payPassword, authCode;
    /**
     * Set by the failure branch of fastBindCard. Handler message 4 checks it to reset the
     * countdown and show its message.
     */
    private FormError formError;
    /**
     * Form returned by fastBindCard once the code was sent; null means there is no usable code,
     * and verification then asks for a new one. It is cleared when mobileApi fails or reports a
     * failure other than the two password return codes.
     */
    AsyncForm asyncForm;
    int bankCardType;

    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    /**
     * Province and city are EditTexts filled by the picker rather than typed, and onTextChanged
     * does not watch them.
     */
    @InjectView(R.id.umbpay_recharge_verify_card_select_city)
    EditText umbpayRechargeVerifyCardSelectCity;
    @InjectView(R.id.umbpay_recharge_verify_card_select_province)
    EditText umbpayRechargeVerifyCardSelectProvince;
    @InjectView(R.id.umbpay_recharge_verify_card_phone)
    EditText umbpayRechargeVerifyCardPhone;
    @InjectView(R.id.umbpay_recharge_verify_card_clear_phone)
    ImageView umbpayRechargeVerifyCardClearPhone;
    @InjectView(R.id.umbpay_recharge_verify_card_auth_code)
    EditText umbpayRechargeVerifyCardAuthCode;
    @InjectView(R.id.umbpay_recharge_verify_card_clear_auth_code)
    ImageView umbpayRechargeVerifyCardClearAuthCode;
    /**
     * A TextView used as a button; its text doubles as the countdown state that click checks.
     */
    @InjectView(R.id.umbpay_recharge_verify_card_get_auth_code)
    TextView umbpayRechargeVerifyCardGetAuthCode;
    @InjectView(R.id.umbpay_recharge_verify_card_password)
    EditText umbpayRechargeVerifyCardPassword;
    @InjectView(R.id.umbpay_recharge_verify_card_clear_password)
    ImageView umbpayRechargeVerifyCardClearPassword;
    @InjectView(R.id.umbpay_recharge_verify_card_show_password)
    ImageView umbpayRechargeVerifyCardShowPassword;
    @InjectView(R.id.umbpay_recharge_verify_card_confirm)
    Button umbpayRechargeVerifyCardConfirm;
    @InjectView(R.id.umbpay_recharge_verify_card_content)
    LinearLayout umbpayRechargeVerifyCardContent;
    @InjectView(R.id.umbpay_recharge_verify_card_scrollview)
    ScrollView umbpayRechargeVerifyCardScrollview;
    @InjectView(R.id.umbpay_recharge_verify_card_username)
    TextView umbpayRechargeVerifyCardUsername;
    @InjectView(R.id.umbpay_recharge_verify_card_id_card)
    TextView umbpayRechargeVerifyCardIdCard;
    @InjectView(R.id.umbpay_recharge_verify_card_bank_card)
    TextView umbpayRechargeVerifyCardBankCard;
    @InjectView(R.id.umbpay_recharge_verify_card_bank_name)
    TextView umbpayRechargeVerifyCardBankName;
    @InjectView(R.id.app_title)
    View app_title;

    /**
     * Filled by App.cmpt(this).inject(this) in onCreate, so these services are null until that
     * call.
     */
    @Inject
    MyAccountService myAccountService;
    private String rechargeAmount;
    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;

    /**
     * Order matters. ButterKnife.inject must bind the views, and the component inject must fill
     * the services, before initData writes into views and reads sessionService. setListener then
     * needs the dialog buttons that initData inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_recharge_confirm2);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("验证宝易互通银行卡");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));
        // Token and user are read once, and later requests reuse this snapshot.
        token = sessionService.getToken();
        user = sessionService.getUser();
        // The CARD extra holds the card under verification; when it is absent, the card texts stay
        // unset.
        card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");
        if (user != null) {
            umbpayRechargeVerifyCardUsername.setText(user
                    .getMask_idcard_name());
            umbpayRechargeVerifyCardIdCard.setText(user
                    .getMask_idcard_number());
        }
        if (null != card) {
            umbpayRechargeVerifyCardBankCard.setText(card
                    .getMask_cardno());
            umbpayRechargeVerifyCardBankName.setText(card.getBank_name());
        }
        // Each dialog content view is inflated once and kept, so later code only swaps texts and
        // shows or dismisses the dialogs.
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView
                .findViewById(R.id.dialog_result_success_text);
        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = (TextView) failureView
                .findViewById(R.id.dialog_result_failure_text);
        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);
        View view = inflater.inflate(R.layout.recharge_add_bank_card_failure_dialog, null);
        recharge_add_bank_card_failure_dialog_text = (TextView) view
                .findViewById(R.id.recharge_add_bank_card_failure_dialog_text);
        dialog_positive_button1 = (TextView) view
                .findViewById(R.id.recharge_add_bank_card_failure_dialog_positive_button);
        dialog1 = DialogUtil.getDialog(this, view);

        View tipsView = inflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        tips_dialog_result_text = (TextView) tipsView.findViewById(R.id.tips_dialog_result_text);
        // Html.fromHtml turns the font tags into coloured spans for the tips text.
        String bindCardTipsText = "为保证您的资金安全, 需先充值<font color='#FF8200'>5元</font>到您的宝易互通账户进行银行卡认证, <font color='#FF8200'>验证成功后5元可提现或用于投资";
        tips_dialog_result_text.setText(Html.fromHtml(bindCardTipsText));
        dialog_positive_button = (TextView) tipsView.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) tipsView.findViewById(R.id.cancel_add_bank_card_button);
        dialog = DialogUtil.getDialog(this, tipsView);
        progressView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this,
                progressView);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // One popup window serves both the province and the city picker; click sets its option
        // list and listener anew each time it opens.
        optionsPopupWindow = new OptionsPopupWindow(this);
        // Province models are loaded once, and city lists are derived from them by province name
        // on each selection.
        provinceModels = DataFromXML.getProvinces(this);
        provinceNames = DataFromXML.getProvinceName(provinceModels);
    }

    /**
     * Wires the buttons of the dialogs inflated in initData, so it must run after initData.
     */
    void setListener() {
        dialog_positive_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        // Checks the card binding info first, then submits the pay form and verifies the result
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked before the dealing dialog is shown, so without a network only a toast
                // appears.
                if (NetWorkUtil.isNetOn(RechargeConfirmActivity2.this)) {
                    dealingDialog.show();
                    // Started after show, because the animation thread stops as soon as it finds
                    // the dialog not showing.
                    setDealingDialogAnimation();
                    // Sends the card number plus the province, city and phone stored when the code
                    // was requested, not the fields' current text.
                    myAccountService.bindCardErrorInfo("android", token,
                            card.getCard_no(), province, city, phoneNum,
                            OnResult.on(RechargeConfirmActivity2.this,
                                    new OnResult.Success<BaseResponseBean>() {
                                        @Override
                                        public void success(
                                                BaseResponseBean baseResponseBean,
                                                Response response) {
                                            // A null error means the card details were accepted;
                                            // otherwise the error's msg goes into dialog1.
                                            if (null == baseResponseBean.error) {
                                                // asyncForm exists only after a code was sent
                                                // successfully and no later mobileApi failure
                                                // cleared it.
                                                if (asyncForm != null) {
                                                    // Submits the password and code captured by the
                                                    // confirm click. The result carries the xml and mac
                                                    // that mobileApi forwards.
                                                    asyncForm.submit(payPassword, authCode).then((result) -> {
                                                        System.out.println("@@@@@!!!!!!");
                                                        investService
                                                                .mobileApi(
                                                                        "android",
                                                                        token,
                                                                        result.xml,
                                                                        result.mac,
                                                                        OnResult.on(
                                                                                RechargeConfirmActivity2.this,
                                                                                new OnResult.Success<MobileAPIResponseBean>() {

                                                                                    @Override
                                                                                    public void success(
                                                                                            MobileAPIResponseBean mobileAPIResponseBean,
                                                                                            Response response) {
                                                                                        // Every outcome of mobileApi first closes the
                                                                                        // dealing dialog, which also ends the animation
                                                                                        // thread's loop.
                                                                                        if (dealingDialog.isShowing()) {
                                                                                            dealingDialog.dismiss();
                                                                                        }
                                                                                        // Only a response that is both ok and done counts as
                                                                                        // verified. Success is then shown for 3000 ms before
                                                                                        // message 3 posts the event and finishes the screen.
                                                                                        if (mobileAPIResponseBean.isok()
                                                                                                && mobileAPIResponseBean.isDone()) {
                                                                                            Gson gson = new Gson();
                                                                                            dialog_result_success_text
                                                                                                    .setText("验证成功");
                                                                                            successDialog.show();
                                                                                            Message msg = new Message();
                                                                                            msg.what = 3;
                                                                                            handler.sendMessageDelayed(
                                                                                                    msg,
                                                                                                    3000);
                                                                                        } else {
                                                                                            // These two return codes show a password message and
                                                                                            // keep asyncForm, so the user can correct the
                                                                                            // password and confirm again with the same code. Any
                                                                                            // other failure clears asyncForm and appends the
                                                                                            // returned error msg when there is one.
                                                                                            if (("EME0000022"
                                                                                                    .equals(mobileAPIResponseBean
                                                                                                            .getRet_code()))
                                                                                                    || ("ECF1000004"
                                                                                                    .equals(mobileAPIResponseBean
                                                                                                            .getRet_code()))) {
                                                                                                dialog_result_failure_text
                                                                                                        .setText("密码错误");
                                                                                            } else {
                                                                                                asyncForm = null;
                                                                                                dialog_result_failure_text
                                                                                                        .setText(mobileAPIResponseBean.error == null ? "验证失败" : "验证失败："
                                                                                                                + mobileAPIResponseBean.error.msg);
                                                                                            }
                                                                                            // The failure dialog stays visible for 3000 ms, and
                                                                                            // message 4 then closes it.
                                                                                            failureDialog.show();
                                                                                            Message msg = new Message();
                                                                                            msg.what = 4;
                                                                                            handler.sendMessageDelayed(
                                                                                                    msg,
                                                                                                    3000);
                                                                                        }
                                                                                    }

                                                                                },
                                                                                new OnResult.Failure() {

                                                                                    @Override
                                                                                    public void failure(
                                                                                            Context context,
                                                                                            RetrofitError error) {
                                                                                        if (dealingDialog.isShowing()) {
                                                                                            dealingDialog.dismiss();
                                                                                        }
                                                                                        // A transport failure also discards the form, so a
                                                                                        // new code must be requested.
                                                                                        asyncForm = null;
                                                                                        dialog_result_failure_text
                                                                                                .setText("验证失败："
                                                                                                        + error.getMessage());
                                                                                        failureDialog.show();
                                                                                        Message msg = new Message();
                                                                                        msg.what = 4;
                                                                                        handler.sendMessageDelayed(msg, 3000);
                                                                                    }
                                                                                }));
                                                    }, e -> handler.post(() -> {
                                                        // When submit itself fails, only the dealing dialog
                                                        // is closed; handler.post runs that on the handler's
                                                        // thread.
                                                        if (dealingDialog.isShowing()) {
                                                            dealingDialog.dismiss();
                                                        }
                                                    }));
                                                } else {
                                                    // Without a form there is nothing to submit, so the
                                                    // user is told to request a new code.
                                                    if (dealingDialog.isShowing()) {
                                                        dealingDialog.dismiss();
                                                    }
                                                    ToastUtil.showToast(
                                                            RechargeConfirmActivity2.this,
                                                            "请重新获取验证码", false);
                                                    // cancel plus a direct onFinish resets the button
                                                    // text at once. That lifts click's countdown check,
                                                    // so a new code can be requested.
                                                    timer.cancel();
                                                    timer.onFinish();
                                                }
                                            } else {
                                                if (dealingDialog.isShowing()) {
                                                    dealingDialog.dismiss();
                                                }
                                                // dialog1 shows the error message returned for the
                                                // card details.
                                                recharge_add_bank_card_failure_dialog_text.setText(baseResponseBean.error.msg);
                                                dialog1.show();
                                            }
                                        }
                                    },
                                    new OnResult.Failure() {

                                        @Override
                                        public void failure(Context context,
                                                            RetrofitError error) {
                                            // A failure of bindCardErrorInfo only closes the
                                            // dealing dialog and shows a toast; asyncForm is kept.
                                            if (dealingDialog.isShowing()) {
                                                dealingDialog.dismiss();
                                            }
                                            ToastUtil.showToast(
                                                    RechargeConfirmActivity2.this,
                                                    "网络无法连接", false);
                                        }
                                    }));

                } else {
                    ToastUtil.showToast(RechargeConfirmActivity2.this, "网络无法连接", false);
                }
            }
        });
        dialog_negative_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Single handler for all nine bound views, dispatched on the view id. The generated injector
     * calls it through a debouncing listener.
     */
    @OnClick({R.id.umbpay_recharge_verify_card_select_province,
            R.id.umbpay_recharge_verify_card_select_city,
            R.id.umbpay_recharge_verify_card_clear_phone,
            R.id.umbpay_recharge_verify_card_clear_auth_code,
            R.id.umbpay_recharge_verify_card_get_auth_code,
            R.id.umbpay_recharge_verify_card_clear_password,
            R.id.umbpay_recharge_verify_card_show_password,
            R.id.umbpay_recharge_verify_card_confirm, R.id.back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.umbpay_recharge_verify_card_select_province:
                // Hides the soft keyboard before the picker slides up from the bottom of the
                // content layout.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(
                            umbpayRechargeVerifyCardSelectProvince
                                    .getWindowToken(), 0);
                }
                String province_ = umbpayRechargeVerifyCardSelectProvince
                        .getText().toString().trim();
                // The current province text preselects its entry, and an empty field preselects
                // the first province.
                optionsPopupWindow.setPicker(provinceNames);
                if ("".equals(province_)) {
                    optionsPopupWindow.setSelectOptions(0);
                } else {
                    optionsPopupWindow.setSelectOptions(provinceNames
                            .indexOf(province_));
                }
                optionsPopupWindow.showAtLocation(
                        umbpayRechargeVerifyCardContent, Gravity.BOTTOM, 0, 0);
                // The listener is set on each opening because the shared popup may last have been
                // given the city listener.
                optionsPopupWindow
                        .setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1,
                                                        int option2, int options3) {
                                String provinceName = provinceNames.get(options1);
                                umbpayRechargeVerifyCardSelectProvince
                                        .setText(provinceName);
                                // Choosing a province loads its cities and fills the city field
                                // with the first one, so the city never keeps a value from another
                                // province.
                                cityModels = DataFromXML.getCities(
                                        provinceModels, provinceName);
                                umbpayRechargeVerifyCardSelectCity
                                        .setText(cityModels.get(0).getName());
                            }
                        });
                break;
            case R.id.umbpay_recharge_verify_card_select_city:
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(
                            umbpayRechargeVerifyCardSelectCity
                                    .getWindowToken(), 0);
                }
                String province = umbpayRechargeVerifyCardSelectProvince
                        .getText().toString().trim();
                // Cities can only be listed once a province is chosen; they are looked up by the
                // province field's text.
                if (!"".equals(province)) {
                    cityModels = DataFromXML.getCities(provinceModels,
                            province);
                    // cityNames is kept in a field so the listener maps the picked index back to a
                    // name from the same list that was shown.
                    cityNames = DataFromXML.getCityName(cityModels);
                    optionsPopupWindow.setPicker(cityNames);
                    optionsPopupWindow.showAtLocation(
                            umbpayRechargeVerifyCardContent, Gravity.BOTTOM, 0,
                            0);
                    optionsPopupWindow
                            .setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1,
                                                            int option2, int options3) {
                                    String city = cityNames.get(options1);
                                    umbpayRechargeVerifyCardSelectCity
                                            .setText(city);
                                }
                            });
                } else {
                    ToastUtil.showToast(this, "请先选择开户行省份", false);
                }
                break;
            case R.id.umbpay_recharge_verify_card_clear_phone:
                // Clearing fires onTextChanged with empty text, which disables confirm. The icon
                // is hidden here directly because the watcher only hides the icon of the field
                // that has focus.
                umbpayRechargeVerifyCardPhone.setText("");
                umbpayRechargeVerifyCardClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.umbpay_recharge_verify_card_clear_auth_code:
                umbpayRechargeVerifyCardAuthCode.setText("");
                umbpayRechargeVerifyCardClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.umbpay_recharge_verify_card_get_auth_code:
                if (!DisplayUtil.isFastDoubleClick()) {
                    phoneNum = umbpayRechargeVerifyCardPhone.getText()
                            .toString().trim();
                    // this.province is required here: the local province declared in the city case
                    // is in scope for the rest of the switch block and would shadow the field.
                    this.province = umbpayRechargeVerifyCardSelectProvince
                            .getText().toString().trim();
                    city = umbpayRechargeVerifyCardSelectCity.getText()
                            .toString().trim();
                    // Phone, province and city are checked in that order, and only the first empty
                    // one is reported.
                    if (null != phoneNum && !"".equals(phoneNum)) {
                        if (null != this.province && !"".equals(this.province)) {
                            if (null != city && !"".equals(city)) {
                                // While the countdown runs, the button text contains this prefix,
                                // so a second request is refused silently until the label is
                                // restored.
                                if (umbpayRechargeVerifyCardGetAuthCode
                                        .getText().toString().trim()
                                        .contains("重新")) {
                                    return;
                                } else {
                                    PayService pay = null;
                                    if (NetWorkUtil.isNetOn(this)) {
                                        progressDialog.show();
                                        // The PayService gets two URLs from string resources. It
                                        // also gets an inline SessionService whose getToken
                                        // returns this activity's token and whose init does
                                        // nothing.
                                        pay = new PayService(
                                                getString(R.string.apiurl_) + "/mobileapi/",
                                                getString(R.string.umbpayurl),
                                                new SessionService(null) {

                                                    @Override
                                                    protected void init() {

                                                    }

                                                    @Override
                                                    public String getToken() {
                                                        return RechargeConfirmActivity2.this.token;
                                                    }

                                                });
                                        // The countdown and grey background start as soon as the
                                        // request is sent, before its result is known. A failure
                                        // resets them through message 4.
                                        timer.start();
                                        umbpayRechargeVerifyCardGetAuthCode
                                                .setBackgroundColor(Color.rgb(205, 205, 205));
                                        AsyncForm form = pay.fastBindCard(
                                                card.getCard_no(),
                                                this.province, city, phoneNum
                                        );

                                        // Both callbacks only store their result and send a
                                        // message, leaving all dialog and toast work to the
                                        // handler. Success stores the form and sends 5; failure
                                        // stores the error and sends 4.
                                        form.then(
                                                (o) -> {
                                                    asyncForm = o;
                                                    Message message = new Message();
                                                    message.what = 5;
                                                    handler.sendMessage(message);
                                                },
                                                (o) -> {
                                                    formError = o;
                                                    Message message = new Message();
                                                    message.what = 4;
                                                    handler.sendMessage(message);
                                                }
                                        );
                                    } else {
                                        Toast.makeText(this, "网络连接异常",
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(this, "请选择开户行市", false);
                            }
                        } else {
                            ToastUtil.showToast(this, "请选择开户行省", false);
                        }
                    } else {
                        ToastUtil.showToast(this, "请输入手机号", false);
                    }
                }
                break;
            case R.id.umbpay_recharge_verify_card_clear_password:
                // As with the phone and code fields, clearing the password also disables confirm
                // through onTextChanged.
                umbpayRechargeVerifyCardPassword.setText("");
                umbpayRechargeVerifyCardClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.umbpay_recharge_verify_card_show_password:
                // isHidden true means the text is masked, so this branch reveals it and switches
                // the icon.
                if (isHidden) {
                    umbpayRechargeVerifyCardPassword
                            .setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                    umbpayRechargeVerifyCardShowPassword
                            .setImageResource(R.mipmap.close_show_password);

                } else {
                    umbpayRechargeVerifyCardPassword
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                    umbpayRechargeVerifyCardShowPassword
                            .setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                umbpayRechargeVerifyCardPassword.postInvalidate();
                // Moves the cursor to the end of the text after the transformation switch.
                CharSequence charSequence = umbpayRechargeVerifyCardPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.umbpay_recharge_verify_card_confirm:
                // Ignored until onTextChanged has seen all five inputs filled.
                if (!canClick) {
                    break;
                }
                if (!DisplayUtil.isFastDoubleClick()) {
                    // Password and code are stored for the tips dialog's positive button, which
                    // submits them; this click itself sends nothing.
                    payPassword = umbpayRechargeVerifyCardPassword.getText()
                            .toString().trim();
                    authCode = umbpayRechargeVerifyCardAuthCode
                            .getText().toString().trim();
                    if (payPassword == null || "".equals(payPassword)) {
                        ToastUtil.showToast(this, "请输入支付密码", false);
                        return;
                    } else if (authCode == null || "".equals(authCode)) {
                        ToastUtil.showToast(this, "请输入验证码", false);
                        return;
                    } else {
                        // Verification starts only from the tips dialog's positive button.
                        dialog.show();

                    }

                }
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the activity,
     * the main thread. All UI changes requested by the network callbacks and the animation thread
     * go through it. Codes: 2 is an animation step, 3 means verified, 4 is failure cleanup and 5
     * means a code was sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                RadioButton radioButton = (RadioButton) rg
                        .getChildAt(mCurrentPosition);
                // Checks the button at the index the animation thread last set, and the RadioGroup
                // unchecks the previous one.
                radioButton.setChecked(true);
            } else if (msg.what == 3) {
                // Announces success on the bus before closing the screen.
                bus.post(new ObjectEvent("AddBankCardSuccess", null));
                successDialog.dismiss();
                finish();
            } else if (msg.what == 4) {
                // Shared by verification failures and fastBindCard failures. dismiss on a dialog
                // that is not showing does nothing.
                failureDialog.dismiss();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // formError is only set by a failed fastBindCard, and the countdown is then reset
                // so a new code can be requested.
                if (formError != null) {
                    timer.cancel();
                    timer.onFinish();
                    ToastUtil.showToast(RechargeConfirmActivity2.this,
                            formError.getMsg(), false);
                }
            } else if (msg.what == 5) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Reached only after fastBindCard succeeded and asyncForm was stored.
                ToastUtil.showToast(RechargeConfirmActivity2.this, "验证码已发送到手机，10分钟内有效", false);
            }
        }
    };

    // Cycles the checked radio button of the dealing dialog while it is showing
    final void setDealingDialogAnimation() {
        // The loop runs on a new thread and re-checks isShowing every 500 ms. Positions cycle 0,
        // 1, 2, 0, so the dealing RadioGroup must hold at least three buttons. Each step goes
        // through message 2 because views may only change on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        mCurrentPosition = (mCurrentPosition + 1) % 3;
                    } catch (InterruptedException e) {
                        // An interrupt only skips this step's increment. The message below is
                        // still sent, and the loop goes on while the dialog shows.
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
     * Shared by the phone, code and password fields, and hasFocus tells which one changed, since
     * the arguments carry no view. Province and city are not watched, so picking them after typing
     * enables nothing until a watched field changes again.
     */
    @OnTextChanged({R.id.umbpay_recharge_verify_card_phone, R.id.umbpay_recharge_verify_card_auth_code, R.id.umbpay_recharge_verify_card_password})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text never disables confirm; it can only enable it when the other four inputs
        // are filled. Example: with code, password, province and city filled, typing the first
        // phone digit turns the button red and sets canClick.
        if (s.length() > 0) {
            if (umbpayRechargeVerifyCardPhone.hasFocus()) {
                if (!TextUtils.isEmpty(umbpayRechargeVerifyCardAuthCode.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardPassword.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardSelectProvince.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardSelectCity.getText().toString().trim())) {
                    umbpayRechargeVerifyCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                umbpayRechargeVerifyCardClearPhone.setVisibility(View.VISIBLE);
            } else if (umbpayRechargeVerifyCardAuthCode.hasFocus()) {
                if (!TextUtils.isEmpty(umbpayRechargeVerifyCardPhone.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardPassword.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardSelectProvince.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardSelectCity.getText().toString().trim())) {
                    umbpayRechargeVerifyCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                umbpayRechargeVerifyCardClearAuthCode.setVisibility(View.VISIBLE);
            } else if (umbpayRechargeVerifyCardPassword.hasFocus()) {
                if (!TextUtils.isEmpty(umbpayRechargeVerifyCardPhone.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardAuthCode.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardSelectProvince.getText().toString().trim())
                        && !TextUtils.isEmpty(umbpayRechargeVerifyCardSelectCity.getText().toString().trim())) {
                    umbpayRechargeVerifyCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                umbpayRechargeVerifyCardClearPassword.setVisibility(View.VISIBLE);
            }
        } else {
            // Emptying any watched field disables confirm regardless of focus, and hides the clear
            // icon of the focused field.
            if (umbpayRechargeVerifyCardPhone.hasFocus()) {
                umbpayRechargeVerifyCardClearPhone.setVisibility(View.INVISIBLE);
            } else if (umbpayRechargeVerifyCardAuthCode.hasFocus()) {
                umbpayRechargeVerifyCardClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (umbpayRechargeVerifyCardPassword.hasFocus()) {
                umbpayRechargeVerifyCardClearPassword.setVisibility(View.INVISIBLE);
            }
            umbpayRechargeVerifyCardConfirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RechargeConfirmActivity2"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart so the analytics calls pair up.
        MobclickAgent.onPageEnd("RechargeConfirmActivity2");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish do not write into the button after the screen
        // is gone.
        timer.cancel();
        if (handler != null) {
            // Drops queued messages, including the delayed messages 3 and 4, so they do not finish
            // the activity or touch its dialogs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }


    float downX;
    float downY;
    float upX;
    float upY;
    private boolean isMoves;
}

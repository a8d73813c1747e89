/*
 * Runs the quick-pay bank card binding screen. It shows card details passed in the Intent and
 * collects province, city, phone, SMS code and pay password. The get-code click validates input,
 * checks the card through checkDeductCard, starts a countdown and keeps the AsyncForm returned by
 * PayService.fastBindCard. The confirm click, enabled by onTextChanged, opens a tips dialog whose
 * positive button sends bindCardErrorInfo, submits the stored form with password and code, and
 * passes the resulting xml and mac to mobileApi. Callbacks, the countdown and an animation thread
 * report back through one Handler keyed by message codes 1 to 4.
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
import com.dralanex.bean.BaseResponseBean;
import com.dralanex.bean.CheckDeductCardBean;
import com.dralanex.bean.CityModel;
import com.dralanex.bean.InvestSuccessResultBean;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.MyAccountBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.ProvinceModel;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.MyAccountService;
import com.dralanex.service.PayService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
import com.dralanex.service.pay.UmbpayResult;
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
 * 快捷支付绑定银行卡 Activity
 */
public class InvestConfirm1Activity extends BaseActivity implements
        View.OnFocusChangeListener {
    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.app_title)
    View app_title;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_name)
    TextView investConfirmBindUmbpayCardName;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_id_card)
    TextView investConfirmBindUmbpayCardIdCard;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_bank_card)
    TextView investConfirmBindUmbpayCardBankCard;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_bank_name)
    TextView investConfirmBindUmbpayCardBankName;
    /**
     * The text in the phone, auth-code and password fields drives canClick and the visibility of
     * each field's clear icon through onTextChanged.
     */
    @InjectView(R.id.invest_confirm_bind_umbpay_card_phone)
    EditText investConfirmBindUmbpayCardPhone;
    @InjectView(R.id.invest_confirm_bind_umbpay_clear_phone)
    ImageView investConfirmBindUmbpayClearPhone;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_auth_code)
    EditText investConfirmBindUmbpayCardAuthCode;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_clear_auth_code)
    ImageView investConfirmBindUmbpayCardClearAuthCode;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_get_auth_code)
    TextView investConfirmBindUmbpayCardGetAuthCode;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_password)
    EditText investConfirmBindUmbpayCardPassword;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_clear_password)
    ImageView investConfirmBindUmbpayCardClearPassword;
    /**
     * onTextChanged switches the background between a clickable and an un-clickable drawable
     * whenever it changes canClick.
     */
    @InjectView(R.id.invest_confirm_bind_umbpay_card_confirm)
    Button investConfirmBindUmbpayCardConfirm;
    /**
     * This container anchors the province and city picker popup at the bottom of the screen, and
     * its window token is used to hide the soft keyboard on back.
     */
    @InjectView(R.id.invest_confirm_bind_umbpay_card_content)
    View investConfirmBindUmbpayCardContent;
    /**
     * Province and city are EditTexts filled from the picker. They have no text watcher, so
     * setting them does not re-evaluate the confirm button.
     */
    @InjectView(R.id.invest_confirm_bind_umbpay_card_province)
    EditText invest_confirm_bind_umbpay_card_province;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_city)
    EditText invest_confirm_bind_umbpay_card_city;
    @InjectView(R.id.invest_confirm_bind_umbpay_card_show_password)
    ImageView invest_confirm_bind_umbpay_card_show_password;

    @Inject
    InvestService investService;

    /**
     * Holds the error from the last mobileApi response that was not both done and ok, and supplies
     * the failure dialog's message.
     */
    BaseResponseBean.Error error;
    private User user;
    private String from_where;
    private String rewardId;
    Dialog successDialog;
    Dialog failureDialog;
    Dialog progressDialog;
    private View successView, failureView, progressView;
    TextView dialog_result_success_text, dialog_result_failure_text;
    /**
     * true while the password is masked. Each show-password click flips it after swapping the
     * transformation method and icon.
     */
    private boolean isHidden = true;
    /**
     * Read once in initData. The same value goes into every request here and is returned by the
     * anonymous SessionService handed to PayService.
     */
    String token;
    /**
     * Gate for the confirm click. Only onTextChanged sets it: a non-empty change with every
     * required field filled makes it true, and any change that leaves a field empty makes it
     * false.
     */
    private boolean canClick;
    private InvestSuccessResultBean result;
    private double reward_amount;
    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<String> provinceNames;
    private ArrayList<CityModel> cityModels;
    private ArrayList<String> cityNames;
    /**
     * One popup serves both pickers. Each click replaces its list and select listener, so a
     * selection always maps into the list shown last.
     */
    private OptionsPopupWindow optionsPopupWindow;
    private double rechargeAmount;
    private String account_amount, couponId, mask_cardno, bank_name, mask_idcard_name, mask_idcard_number;
    private MyAccountBean account;
    /**
     * Form handed back by a successful fastBindCard. It stays null until then and is cleared by
     * most submit failures, and a null value makes the tips dialog ask the user to fetch the code
     * again.
     */
    AsyncForm asyncForm;
    /**
     * Set by the fastBindCard failure callback. Message 4 checks it to reset the countdown and
     * show its message.
     */
    FormError formError;
    float downX, downY, upX, upY;

    /**
     * setContentView must come before ButterKnife.inject so the ids exist. Service injection must
     * come before initData, which reads the token and user from sessionService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_invest_confirm);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        // 初始化操作
        initData();
        // 设置监听
        setListener();
    }

    /**
     * 初始化操作
     */
    private void initData() {
        currentActivityName.setText("添加银行卡");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));
        // Token and user are read once here, so a session change while the screen is open is not
        // picked up.
        token = sessionService.getToken();
        user = sessionService.getUser();
        Intent intent = getIntent();
        from_where = intent.getStringExtra("FROM_WHERE");
        // cardno comes only from the BANK_NUM extra and no field on screen edits it. Without the
        // extra, the get-code click stops at the card-number toast.
        cardno = intent.getStringExtra("BANK_NUM");
        bank_name = intent.getStringExtra("BANK_NAME");
        mask_cardno = intent.getStringExtra("BANK_MASK_NUM");
        if (user != null) {
            investConfirmBindUmbpayCardName.setText(mask_idcard_name);
            investConfirmBindUmbpayCardIdCard.setText(mask_idcard_number);
        }
        // Null or empty extras leave the layout's default text in the bank name and masked card
        // number views.
        if (!TextUtils.isEmpty(bank_name)) {
            investConfirmBindUmbpayCardBankName.setText(bank_name);
        }
        if (!TextUtils.isEmpty(mask_cardno)) {
            investConfirmBindUmbpayCardBankCard.setText(mask_cardno);
        }

        phone_type = investConfirmBindUmbpayCardPhone.getInputType();
        auth_code_type = investConfirmBindUmbpayCardAuthCode.getInputType();
        pay_password_type = investConfirmBindUmbpayCardPassword.getInputType();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // All dialogs are built once here and only shown and dismissed later, so their text views
        // are written before each show.
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);
        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = (TextView) failureView.findViewById(R.id.dialog_result_failure_text);
        // rg's child radio buttons are checked in turn by the dealing animation while
        // dealingDialog is visible.
        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);

        View view = inflater.inflate(R.layout.recharge_add_bank_card_dialog,
                null);
        tips_dialog_result_text = (TextView) view.findViewById(R.id.tips_dialog_result_text);
        String bindCardTipsText = "在手机端添加银行卡，需先<font color='#FF8200'>充值5元</font>到您的宝易互通账户进行银行卡认证, <font color='#FF8200'>认证成功后5元可提现或用于投资</font>";
        // Html.fromHtml turns the font color tags into styled spans, so the two highlighted
        // phrases render colored rather than as raw markup.
        tips_dialog_result_text.setText(Html.fromHtml(bindCardTipsText));
        dialog_positive_button = (TextView) view.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) view.findViewById(R.id.cancel_add_bank_card_button);
        // This tips dialog is opened by the confirm click, and its positive button starts the
        // actual bind submission.
        dialog = DialogUtil.getDialog(this, view);// 自定义对话框

        View view1 = inflater.inflate(R.layout.recharge_add_bank_card_failure_dialog, null);
        recharge_add_bank_card_failure_dialog_text = (TextView) view1.findViewById(R.id.recharge_add_bank_card_failure_dialog_text);
        dialog_positive_button1 = (TextView) view1.findViewById(R.id.recharge_add_bank_card_failure_dialog_positive_button);
        // dialog1 shows the server's error message when bindCardErrorInfo returns an error.
        dialog1 = DialogUtil.getDialog(this, view1);

        progressView = inflater.inflate(R.layout.dialog_content_view, null);
        // progressDialog covers the card check and code request. Message 1, message 4 or any
        // failure callback on that path dismisses it.
        progressDialog = DialogUtil.getLoginDialog(this, progressView);

        // 选择省市
        optionsPopupWindow = new OptionsPopupWindow(this);
        // Provinces are loaded once. The picker's selected index is looked up in provinceNames,
        // and cities are found later by province name.
        provinceModels = DataFromXML.getProvinces(this);// 获取省
        provinceNames = DataFromXML.getProvinceName(provinceModels);
    }

    /**
     * 设置监听
     */
    void setListener() {
        // Second stage of binding. It runs only after confirm has checked that password and code
        // are present.
        dialog_positive_button
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastDoubleClick drops a second tap in quick succession, so the bind
                        // request is not sent twice.
                        if (!DisplayUtil.isFastDoubleClick()) {
                            if (NetWorkUtil.isNetOn(InvestConfirm1Activity.this)) {
                                dialog.dismiss();
                                // dealingDialog must be showing before setDealingDialogAnimation
                                // starts, because its thread loops only while isShowing() is true
                                // and would exit at once otherwise.
                                dealingDialog.show();// 添加银行卡
                                setDealingDialogAnimation();
                                // province, city and phone are the values captured at the last
                                // get-code click, not the current field text, so they match the
                                // form that fastBindCard produced.
                                myAccountService.bindCardErrorInfo("android", token, cardno, province, city, phone, OnResult.on(InvestConfirm1Activity.this, new OnResult.Success<BaseResponseBean>() {
                                                    @Override
                                                    public void success(BaseResponseBean baseResponseBean, Response response) {
                                                        // A null error means the bind info was accepted.
                                                        // Otherwise the else branch shows the server message
                                                        // in dialog1 and nothing is submitted.
                                                        if (baseResponseBean.error == null) {
                                                            // asyncForm is non-null only after a successful
                                                            // fastBindCard that no later failure has cleared.
                                                            if (asyncForm != null) {
                                                                asyncForm.submit(password, authCode)
                                                                        .then(new AsyncForm.Then() {
                                                                            @Override
                                                                            public void then(Object o) {
                                                                                // The success value is cast to UmbpayResult, and its
                                                                                // xml and mac fields are passed unchanged to
                                                                                // mobileApi.
                                                                                UmbpayResult data = (UmbpayResult)o;
                                                                                System.out.println("@@@@@!!!!!!");
                                                                                investService.mobileApi("android", token, data.xml, data.mac,
                                                                                        OnResult.on(InvestConfirm1Activity.this, new OnResult.Success<MobileAPIResponseBean>() {
                                                                                                    @Override
                                                                                                    public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                                                                                                        // The dealing dialog is dismissed first, which also
                                                                                                        // ends the animation thread's loop before a result
                                                                                                        // dialog appears.
                                                                                                        if (dealingDialog.isShowing()) {
                                                                                                            dealingDialog.dismiss();
                                                                                                        }
                                                                                                        // Success needs both isDone() and isok(). Anything
                                                                                                        // else takes the failure branch.
                                                                                                        if (mobileAPIResponseBean.isDone()
                                                                                                                && mobileAPIResponseBean.isok()) {
                                                                                                            System.out.println("@@@@@---------------!!!!!!");
                                                                                                            dialog_result_success_text.setText("添加成功");
                                                                                                            successDialog.show();
                                                                                                            // Message 3, three seconds later, dismisses the
                                                                                                            // success dialog, posts the success event and
                                                                                                            // finishes the activity.
                                                                                                            Message msg = new Message();
                                                                                                            msg.what = 3;
                                                                                                            handler.sendMessageDelayed(msg, 3000);
                                                                                                        } else {
                                                                                                            error = mobileAPIResponseBean.error;
                                                                                                            // These two return codes show a wrong-password
                                                                                                            // message and keep asyncForm, so the same code can
                                                                                                            // be retried with a corrected password. Any other
                                                                                                            // failure clears asyncForm and forces a new code.
                                                                                                            if ("EME0000022".equals(mobileAPIResponseBean.getRet_code())
                                                                                                                    || "ECF1000004".equals(mobileAPIResponseBean.getRet_code())
                                                                                                                    ) {
                                                                                                                dialog_result_failure_text.setText("密码错误");
                                                                                                            } else {
                                                                                                                asyncForm = null;
                                                                                                                dialog_result_failure_text.setText(error == null ? "添加失败" : "添加失败:" + error.msg);
                                                                                                            }
                                                                                                            failureDialog.show();
                                                                                                            // Message 4, three seconds later, dismisses the
                                                                                                            // failure dialog. If formError was set earlier, it
                                                                                                            // also resets the countdown.
                                                                                                            Message msg = new Message();
                                                                                                            msg.what = 4;
                                                                                                            handler.sendMessageDelayed(msg, 3000);
                                                                                                        }
                                                                                                    }
                                                                                                }, new OnResult.Failure() {
                                                                                                    @Override
                                                                                                    public void failure(Context context, RetrofitError error) {
                                                                                                        if (dealingDialog.isShowing()) {
                                                                                                            dealingDialog.dismiss();
                                                                                                        }
                                                                                                        // A transport failure clears the form, so the next
                                                                                                        // attempt must fetch a fresh code.
                                                                                                        asyncForm = null;
                                                                                                        ToastUtil.showToast(InvestConfirm1Activity.this, "网络无法连接", false);
                                                                                                    }
                                                                                                }
                                                                                        ));
                                                                            }
                                                                        }, new AsyncForm.Then<Exception>() {
                                                                            @Override
                                                                            public void then(Exception e) {
                                                                                // Dismissal is posted through handler so it runs on
                                                                                // the handler's thread rather than wherever the form
                                                                                // reports its error.
                                                                                handler.post(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        if (dealingDialog.isShowing()) {
                                                                                            dealingDialog.dismiss();
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                            } else {
                                                                // The toast appears only if the dealing dialog was
                                                                // still showing.
                                                                if (dealingDialog.isShowing()) {
                                                                    dealingDialog.dismiss();
                                                                    ToastUtil.showToast(InvestConfirm1Activity.this, "请重新获取验证码", false);
                                                                }
                                                                // cancel() stops the ticks but does not call
                                                                // onFinish(), so it is called directly to restore
                                                                // the get-code label and color.
                                                                timer.cancel();
                                                                timer.onFinish();
                                                            }
                                                        } else {
                                                            if (dealingDialog.isShowing()) {
                                                                dealingDialog.dismiss();
                                                            }
                                                            // The server's message from bindCardErrorInfo is
                                                            // shown in dialog1 as is.
                                                            recharge_add_bank_card_failure_dialog_text.setText(baseResponseBean.error.msg);
                                                            dialog1.show();
                                                        }
                                                    }
                                                }, new OnResult.Failure() {
                                                    @Override
                                                    public void failure(Context context, RetrofitError error) {
                                                        // A network failure of bindCardErrorInfo only
                                                        // dismisses the dialog and toasts, and leaves
                                                        // asyncForm as it was.
                                                        if (dealingDialog.isShowing()) {
                                                            dealingDialog.dismiss();
                                                        }
                                                        ToastUtil.showToast(InvestConfirm1Activity.this, "网络无法连接", false);
                                                    }
                                                }
                                        )
                                );
                            } else {
                                ToastUtil.showToast(InvestConfirm1Activity.this, "网络无法连接", false);
                            }
                        }
                    }
                });

        // Cancelling the tips dialog sends nothing and keeps asyncForm for a later confirm.
        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog_positive_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    /**
     * Single handler for the nine bound clicks, chosen by view id. The bound views reach it
     * through debounced listeners.
     */
    @OnClick({R.id.invest_confirm_bind_umbpay_card_province, R.id.invest_confirm_bind_umbpay_card_city, R.id.invest_confirm_bind_umbpay_clear_phone, R.id.invest_confirm_bind_umbpay_card_clear_auth_code,
            R.id.invest_confirm_bind_umbpay_card_get_auth_code, R.id.invest_confirm_bind_umbpay_card_clear_password, R.id.invest_confirm_bind_umbpay_card_show_password, R.id.invest_confirm_bind_umbpay_card_confirm, R.id.back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Posts a BACK event on bus before finishing, so listeners hear of the exit. The
                // keyboard is hidden first if the input method is active.
                bus.post(new ObjectEvent("BACK", null));
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(
                            investConfirmBindUmbpayCardContent.getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.invest_confirm_bind_umbpay_card_province:
                // The province picker opens on the current province: index 0 when the field is
                // empty, otherwise that name's index in provinceNames.
                final String province_ = invest_confirm_bind_umbpay_card_province.getText().toString().trim();
                optionsPopupWindow.setPicker(provinceNames);
                if ("".equals(province_)) {
                    optionsPopupWindow.setSelectOptions(0);
                } else {
                    int position1 = provinceNames.indexOf(province_);
                    optionsPopupWindow.setSelectOptions(position1);
                }
                optionsPopupWindow.showAtLocation(investConfirmBindUmbpayCardContent, Gravity.BOTTOM, 0, 0 );
                // The select listener is replaced on every open, because the city picker shares
                // the same popup.
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String provinceName = provinceNames.get(options1);
                        invest_confirm_bind_umbpay_card_province.setText(provinceName);
                        cityModels = DataFromXML.getCities(provinceModels, provinceName);
                        // Picking a province reloads its cities and resets the city field to the
                        // first city, so the city field always belongs to the province just
                        // chosen. This assumes the province has at least one city.
                        invest_confirm_bind_umbpay_card_city.setText(cityModels.get(0).getName());
                    }
                });
                break;
            // The city picker needs a province first. Its list is rebuilt from the province
            // field's text each time it opens.
            case R.id.invest_confirm_bind_umbpay_card_city: {
                String province = invest_confirm_bind_umbpay_card_province.getText().toString().trim();
                if ("".equals(province)) {
                    ToastUtil.showToast(this, "请先选择开户行省份", false);
                } else {
                    cityModels = DataFromXML.getCities(provinceModels, province);// 获取城市
                    cityNames = DataFromXML.getCityName(cityModels);
                    optionsPopupWindow.setPicker(cityNames);
                    optionsPopupWindow.showAtLocation(investConfirmBindUmbpayCardContent, Gravity.BOTTOM, 0, 0 );
                    optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // options1 indexes cityNames, the list this open passed to setPicker.
                            String city = cityNames.get(options1);
                            invest_confirm_bind_umbpay_card_city.setText(city);
                        }
                    });
                }
                break;
            }
            case R.id.invest_confirm_bind_umbpay_clear_phone:
                // setText("") fires the field's TextWatcher, so onTextChanged also runs with empty
                // text and disables confirm.
                investConfirmBindUmbpayCardPhone.setText("");
                investConfirmBindUmbpayClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_bind_umbpay_card_clear_auth_code:
                investConfirmBindUmbpayCardAuthCode.setText("");
                investConfirmBindUmbpayCardClearAuthCode
                        .setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_bind_umbpay_card_get_auth_code:
                // While counting down, the label holds "重新获取(n)", so a label containing "重新" means
                // a request is already pending and the click is ignored.
                if (!investConfirmBindUmbpayCardGetAuthCode.getText().toString().trim()
                        .contains("重新")) {
                    // Stored in fields, because the tips dialog later sends these same values to
                    // bindCardErrorInfo.
                    province = invest_confirm_bind_umbpay_card_province.getText().toString().trim();
                    city = invest_confirm_bind_umbpay_card_city.getText().toString().trim();
                    phone = investConfirmBindUmbpayCardPhone.getText().toString().trim();
                    // Checks run in order and the first failure toasts and stops. For example, a
                    // filled province and city with a 10-character phone reaches the length check,
                    // and 10 != 11 gives the invalid-phone toast.
                    if (cardno == null || "".equals(cardno)) {
                        ToastUtil.showToast(this, "请输入银行卡号", false);
                    } else if (province == null || "".equals(province)) {
                        ToastUtil.showToast(this, "请选择开户省行", false);
                    } else if (city == null || "".equals(city)) {
                        ToastUtil.showToast(this, "请选择开户市行", false);
                    } else if (phone == null || "".equals(phone)) {
                        ToastUtil.showToast(this, "请输入手机号码", false);
                    } else if (phone.length() != 11) {
                        ToastUtil.showToast(this, "请输入正确的手机号", false);
                    } else {
                        if (NetWorkUtil.isNetOn(InvestConfirm1Activity.this)) {
                            progressDialog.show();
                            // checkDeductCard decides whether the card may be used for quick pay
                            // before any code is requested.
                            investService.checkDeductCard("android",
                                    cardno, OnResult.on(InvestConfirm1Activity.this, new OnResult.Success<CheckDeductCardBean>() {
                                        @Override
                                        public void success(CheckDeductCardBean checkDeductCardBean, Response response) {
                                              if (checkDeductCardBean.error == null) {
                                                  if (checkDeductCardBean.isDeduct_card()){
                                                      // PayService gets the API base URL from resources
                                                      // plus "/mobileapi/" and the umbpayurl resource. Its
                                                      // anonymous SessionService has an empty init() and
                                                      // returns this screen's token.
                                                      PayService pay = new PayService(getString(R.string.apiurl_) + "/mobileapi/", getString(R.string.umbpayurl), new SessionService(null) {
                                                          @Override
                                                          protected void init() {}

                                                          @Override
                                                          public String getToken() {
                                                              return token;
                                                          }
                                                      });
                                                      // The countdown starts before the form result
                                                      // arrives, so repeat clicks are ignored at once. The
                                                      // button is also turned grey.
                                                      timer.start();
                                                      investConfirmBindUmbpayCardGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                                                      AsyncForm form = pay.fastBindCard(cardno, province, city, phone);
                                                      form.then(new AsyncForm.Then() {
                                                                    @Override
                                                                    public void then(Object o) {
                                                                        // On success the callback gets the form itself. It
                                                                        // is stored in asyncForm, and message 1 dismisses
                                                                        // the progress dialog through handler.
                                                                        AsyncForm self = (AsyncForm)o;
                                                                        System.out.println("====" + self.toString()
                                                                        );
                                                                        asyncForm = self;
                                                                        Message message = new Message();
                                                                        message.what = 1;
                                                                        handler.sendMessage(message);
                                                                    }
                                                                }
                                                                , new AsyncForm.Then() {
                                                                    @Override
                                                                    public void then(Object o) {
                                                                        // On failure the FormError is stored before message
                                                                        // 4 is sent, because the handler reads formError to
                                                                        // reset the countdown and build its toast.
                                                                        FormError failure = (FormError)o;
                                                                        formError = failure;
                                                                        Message message = new Message();
                                                                        message.what = 4;
                                                                        handler.sendMessage(message);
                                                                        System.out.println("====" + failure.getMsg());
                                                                    }
                                                                }
                                                        );
                                                  } else {
                                                      // Cards that fail isDeduct_card() get a toast and no
                                                      // countdown.
                                                      if (progressDialog.isShowing()){
                                                          progressDialog.dismiss();
                                                      }
                                                      ToastUtil.showToast(InvestConfirm1Activity.this, "此银行卡不支持快捷支付，请您更换银行卡", false);
                                                  }
                                              } else {
                                                  if (progressDialog.isShowing()) {
                                                      progressDialog.dismiss();
                                                  }
                                                  // Server error text from checkDeductCard is shown as
                                                  // the toast.
                                                  ToastUtil.showToast(InvestConfirm1Activity.this, checkDeductCardBean.error.msg, false);
                                              }
                                        }
                                    }, new OnResult.Failure() {
                                        @Override
                                        public void failure(Context context, RetrofitError error) {
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            ToastUtil.showToast(InvestConfirm1Activity.this, "网络无法连接", false);
                                        }
                                    }));
                        } else {
                            ToastUtil.showToast(InvestConfirm1Activity.this, "网络无法连接", false);
                        }
                    }
                }
                break;

            case R.id.invest_confirm_bind_umbpay_card_clear_password:
                investConfirmBindUmbpayCardPassword.setText("");
                investConfirmBindUmbpayCardClearPassword
                        .setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_bind_umbpay_card_show_password:
                // Swaps the password between plain and masked display and the icon with it. The
                // first click shows plain text because isHidden starts true.
                if (isHidden) {
                    // 显示为明文
                    investConfirmBindUmbpayCardPassword
                            .setTransformationMethod((HideReturnsTransformationMethod
                                    .getInstance()));
                    invest_confirm_bind_umbpay_card_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    // 显示为暗文
                    investConfirmBindUmbpayCardPassword
                            .setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                    invest_confirm_bind_umbpay_card_show_password.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                investConfirmBindUmbpayCardPassword.postInvalidate();
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = investConfirmBindUmbpayCardPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.invest_confirm_bind_umbpay_card_confirm:
                // Confirm sends nothing itself. With canClick true and no fast double click, it
                // reads password and code, toasts on the first empty one, and otherwise opens the
                // tips dialog.
                if (!DisplayUtil.isFastDoubleClick()) {
                    if (canClick) {
                        // Stored in fields for asyncForm.submit in the tips dialog's positive
                        // handler.
                        password = investConfirmBindUmbpayCardPassword.getText().toString().trim();
                        authCode = investConfirmBindUmbpayCardAuthCode.getText().toString().trim();
                        if (password == null || "".equals(password)) {
                            ToastUtil.showToast(this, "请输入密码", false);
                        } else if (authCode == null || "".equals(authCode)) {
                            ToastUtil.showToast(this, "请输入验证码", false);
                        } else {
                            dialog.show();
                        }
                    }
                }

                break;
        }
    }


    /**
     * Shared watcher for the phone, auth-code and password fields. s is the text of whichever
     * field changed, and focus decides which clear icon to toggle.
     */
    @OnTextChanged({R.id.invest_confirm_bind_umbpay_card_phone, R.id.invest_confirm_bind_umbpay_card_auth_code,
            R.id.invest_confirm_bind_umbpay_card_password})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text can only enable confirm, and empty text always disables it. So clearing
        // any watched field resets canClick even if the others are filled.
        if (s.length() > 0) {
            // Enables confirm when phone, code, password, province and city are all non-empty
            // after trimming. If any is empty, canClick keeps its previous value.
            if (!TextUtils.isEmpty(investConfirmBindUmbpayCardPhone.getText()
                    .toString().trim())
                    && !TextUtils.isEmpty(investConfirmBindUmbpayCardAuthCode
                    .getText().toString().trim())
                    && !TextUtils.isEmpty(investConfirmBindUmbpayCardPassword
                    .getText().toString().trim())
                    && invest_confirm_bind_umbpay_card_province.getText().toString().trim() != null &&
                    !"".equals(invest_confirm_bind_umbpay_card_province.getText().toString().trim())
                    && invest_confirm_bind_umbpay_card_city.getText().toString().trim() != null &&
                    !"".equals(invest_confirm_bind_umbpay_card_city.getText().toString().trim())
                    && invest_confirm_bind_umbpay_card_city.getText().toString().trim() != null &&
                    !"".equals(invest_confirm_bind_umbpay_card_city.getText().toString().trim())
                    ) {
                investConfirmBindUmbpayCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                canClick = true;
            }
            // The focused field's clear icon is shown. The same enabling check is repeated for the
            // other fields.
            if (investConfirmBindUmbpayCardPhone.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirmBindUmbpayCardAuthCode
                        .getText().toString().trim())
                        && !TextUtils
                        .isEmpty(investConfirmBindUmbpayCardPassword
                                .getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_province.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_province.getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_city.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_city.getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_city.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_city.getText().toString().trim())
                        ) {
                    investConfirmBindUmbpayCardConfirm
                            .setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirmBindUmbpayClearPhone.setVisibility(View.VISIBLE);
            } else if (investConfirmBindUmbpayCardAuthCode.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirmBindUmbpayCardPhone
                        .getText().toString().trim())
                        && !TextUtils
                        .isEmpty(investConfirmBindUmbpayCardPassword
                                .getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_province.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_province.getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_city.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_city.getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_city.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_city.getText().toString().trim())
                        ) {
                    investConfirmBindUmbpayCardConfirm
                            .setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirmBindUmbpayCardClearAuthCode
                        .setVisibility(View.VISIBLE);
            } else if (investConfirmBindUmbpayCardPassword.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirmBindUmbpayCardPhone
                        .getText().toString().trim())
                        && !TextUtils
                        .isEmpty(investConfirmBindUmbpayCardAuthCode
                                .getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_province.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_province.getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_city.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_city.getText().toString().trim())
                        && invest_confirm_bind_umbpay_card_city.getText().toString().trim() != null &&
                        !"".equals(invest_confirm_bind_umbpay_card_city.getText().toString().trim())
                        ) {
                    investConfirmBindUmbpayCardConfirm
                            .setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirmBindUmbpayCardClearPassword
                        .setVisibility(View.VISIBLE);
            }
        } else {
            // Empty text hides the focused field's clear icon and makes confirm unclickable
            // whatever the other fields hold.
            if (investConfirmBindUmbpayCardPhone.hasFocus()) {
                investConfirmBindUmbpayClearPhone.setVisibility(View.INVISIBLE);
            } else if (investConfirmBindUmbpayCardAuthCode.hasFocus()) {
                investConfirmBindUmbpayCardClearAuthCode
                        .setVisibility(View.INVISIBLE);
            } else if (investConfirmBindUmbpayCardPassword.hasFocus()) {
                investConfirmBindUmbpayCardClearPassword
                        .setVisibility(View.INVISIBLE);
            }
            investConfirmBindUmbpayCardConfirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * dealingDialog is shown while bindCardErrorInfo and the submit chain run, with rg animated
     * inside it.
     */
    Dialog dealingDialog;
    private View dealingView;
    private RadioGroup rg;
    /**
     * Index of the radio button to check next. It cycles through 0, 1 and 2.
     */
    private int mCurrentPosition = 0;

    /**
     * Starts a background thread that advances the dealing animation every 500 ms until
     * dealingDialog is no longer showing.
     */
    final void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        // The position wraps modulo 3: 0 becomes 1, 1 becomes 2, and 2 becomes 0.
                        // The first three children of rg must therefore be RadioButtons.
                        mCurrentPosition = (mCurrentPosition + 1) % 3;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Message 2 asks the handler to check the button, because views are updated on
                    // the main thread and not on this one.
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there. Code 1
     * means the code form is ready, 2 is an animation step, 3 finishes after success, and 4 cleans
     * up after a failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 only dismisses the progress dialog once fastBindCard has produced its
            // form.
            if (msg.what == 1) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (user != null) {

                }
            } else if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            } else if (msg.what == 3) {
                // After success the event name depends on from_where: "NewsFrag" selects the
                // deduct event, and anything else, including null, selects the plain add event.
                // bank_name is the payload.
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }

                ObjectEvent objectEvent;
                if ("NewsFrag".equals(from_where)) {
                    objectEvent = new ObjectEvent("INVEST_DEDUCT_ADD_BANK_CARD_SUCCESS", bank_name);
                } else {
                    objectEvent = new ObjectEvent("INVEST_ADD_BANK_CARD_SUCCESS", bank_name);
                }
                bus.post(objectEvent);
                finish();
            } else if (msg.what == 4) {
                // Dismisses whichever of the failure and progress dialogs is showing. Both are
                // checked because message 4 comes from both the code request and the submit path.
                if (failureDialog.isShowing()) {
                    failureDialog.dismiss();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // With a recorded form error, the countdown is cancelled and its label reset, and
                // the toast appends a prompt to fetch the code again.
                if (formError != null) {
                    timer.cancel();
                    timer.onFinish();
                    ToastUtil.showToast(InvestConfirm1Activity.this, formError.getMsg() + "请重新获取验证码", false);
                }
            }
        }
    };

    /**
     * Countdown of 46000 ms with a tick every 1000 ms. It blocks repeat code requests until
     * onFinish or a forced reset.
     */
    CountDownTimer timer = new CountDownTimer(46000, 1000) { // 倒计时

        @Override
        public void onTick(long millisUntilFinished) {// millisUntilFinished 还剩多少时间
            // Integer division gives whole seconds. For example, millisUntilFinished 12345 gives
            // 12345 / 1000 = 12 and the label "重新获取(12)".
            investConfirmBindUmbpayCardGetAuthCode.setText("重新获取("
                    + millisUntilFinished / 1000 + ")");
        }

        /**
         * 当时间结束时会调用这个方法
         *
         */
        @Override
        public void onFinish() {
            // Restoring a label without "重新" lets the get-code click send a request again.
            investConfirmBindUmbpayCardGetAuthCode.setText("获取验证码");
            investConfirmBindUmbpayCardGetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));
        }

    };
    /**
     * Buttons of the tips dialog and of the bind-failure dialog, wired in setListener.
     */
    private TextView dialog_negative_button, dialog_positive_button, dialog_positive_button1;
    private TextView tips_dialog_result_text;

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same page name for
        // MobclickAgent page tracking.
        MobclickAgent.onPageStart("InvestConfirm1Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestConfirm1Activity");
        MobclickAgent.onPause(this);
    }

    TextView recharge_add_bank_card_failure_dialog_text;

    Dialog dialog;

    Dialog dialog1;
    int phone_type, auth_code_type, pay_password_type, bank_card_num_type,
            id_card_type, name_type;
    /**
     * Shared between click and the tips dialog handler. cardno comes from the Intent, province,
     * city and phone from the get-code click, and authCode and password from the confirm click.
     */
    String phone, authCode, password, cardno, province, city;
    /**
     * Obtained in initData and used only to hide the keyboard on back.
     */
    InputMethodManager imm;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages such as the delayed codes 3 and 4, so they cannot dismiss dialogs
        // or finish after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Cancelling the timer stops onTick from writing to the get-code label after destruction.
        timer.cancel();
    }
}

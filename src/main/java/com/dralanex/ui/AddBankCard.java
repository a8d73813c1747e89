/*
 * Runs the screen for binding a bank card. The user enters a card number and picks a province and
 * then a city from a popup list loaded once from DataFromXML. Requesting an auth code builds a
 * PayService, calls bindCard and keeps the returned AsyncForm. Confirm then submits the pay
 * password and code through that form, and sends the resulting xml and mac with the session token
 * to investService.mobileApi. Background callbacks and a spinner thread report back through one
 * Handler using message codes 1 to 5. Confirm does nothing past the password check until a code
 * request has succeeded, since asyncForm stays null until then.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dralanex.bean.CityModel;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.ProvinceModel;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.InvestService;
import com.dralanex.service.PayService;
import com.dralanex.service.SessionService;
import com.dralanex.service.pay.AsyncForm;
import com.dralanex.service.pay.FormError;
import com.dralanex.service.pay.UmbpayResult;
import com.dralanex.util.Constant;
import com.dralanex.util.DataFromXML;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddBankCard extends BaseActivity {
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.app_title)
    View app_title;
    @InjectView(R.id.add_bank_card_name)
    EditText addBankCardName;
    @InjectView(R.id.add_bank_card_idcard_num)
    EditText addBankCardIdcardNum;
    @InjectView(R.id.add_bank_card_phone_num)
    EditText addBankCardPhoneNum;
    @InjectView(R.id.add_bank_card_card_id)
    EditText addBankCardCardId;
    @InjectView(R.id.add_bank_card_province)
    EditText add_bank_card_province;
    @InjectView(R.id.add_bank_card_city)
    EditText add_bank_card_city;
    @InjectView(R.id.add_bank_card_auth_code)
    EditText addBankCardAuthCode;
    @InjectView(R.id.add_bank_card_get_authcode)
    TextView add_bank_card_get_authcode;
    @InjectView(R.id.add_bank_card_pay_password)
    EditText addBankCardPayPassword;
    @InjectView(R.id.add_bank_card_layout)
    View add_bank_card_layout;
    @InjectView(R.id.key_board_perch_layout)
    View key_board_perch_layout;
    @InjectView(R.id.add_bank_card_scrollview)
    ScrollView add_bank_card_scrollview;
    @InjectView(R.id.add_bank_card_inner)
    View add_bank_card_inner;
    @InjectView(R.id.add_bank_card_clear_name)
    ImageView add_bank_card_clear_name;
    @InjectView(R.id.add_bank_card_clear_idcard)
    ImageView add_bank_card_clear_idcard;
    @InjectView(R.id.add_bank_card_clear_phone)
    ImageView add_bank_card_clear_phone;
    @InjectView(R.id.add_bank_card_clear_bank_num)
    ImageView add_bank_card_clear_bank_num;
    @InjectView(R.id.add_bank_card_clear_auth_code)
    ImageView add_bank_card_clear_auth_code;
    @InjectView(R.id.add_bank_card_clear_password)
    ImageView add_bank_card_clear_password;
    @InjectView(R.id.add_bank_card_show_password)
    ImageView add_bank_card_show_password;
    @InjectView(R.id.own_which_bank_layout)
    View own_which_bank_layout;
    @InjectView(R.id.own_which_bank)
    EditText own_which_bank;
    /**
     * The radio group inside the processing dialog; its three buttons are checked in turn to give
     * a spinning-dot effect.
     */
    private RadioGroup rg;
    private View dealingView;
    private Dialog dealingDialog;
    /**
     * Index 0 to 2 of the radio button to check. The spinner thread writes it and the handler
     * reads it on message 2.
     */
    private int mCurrentPosition = 0;

    private View failureView;
    private Dialog failureDialog;

    private View successView;
    private Dialog successDialog;
    private TextView dialog_result_failure_text;
    private TextView dialog_result_success_text;

    /**
     * The four input types are copied from the layout in initData, before any of these fields is
     * changed.
     */
    int phone_type;//手机号EditText的InputType
    int bank_card_num_type;//银行卡号EditText的InputType
    int auth_code_type;//验证码EditText的InputType
    int pay_password_type;//支付密码EditText的InputType

    /**
     * True while the pay password is masked; each tap on the show-password icon flips it.
     */
    private boolean isHidden = true;
    private String authCode;
    private String bankCardNum;//银行卡号
    private String bankOfProvince;//银行卡所在省
    private String bankOfCity;//银行卡所在市
    private String payPassword;//支付密码
    private String name;//姓名
    private String idCard;//身份证号
    private String phone;//手机号
    InputMethodManager imm;
    /**
     * One Intent reused for every launch of BankListActivity; its class and extras are reset
     * before each start.
     */
    Intent intent;
    /**
     * Read once in initData. It is passed to mobileApi and also returned by the SessionService
     * built for PayService.
     */
    private String token;

    private OptionsPopupWindow optionsPopupWindow;
    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<String> provinceNames;//所存省名称
    private ArrayList<CityModel> cityModels;
    private ArrayList<String> cityNames;//所存市名称
    @Inject
    SessionService sessionService;
    @Inject
    InvestService investService;
    /**
     * Created while the activity is being constructed, so it is bound to the thread that
     * constructs it. Background callbacks use it to reach the views. Codes: 1 = code sent, 2 =
     * spinner step, 3 = success done, 4 = failure or form error, 5 = scroll.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The masked phone is shown only when a User came in with the launching intent;
                // otherwise a generic message is shown.
                ToastUtil.showToast(AddBankCard.this, user != null ? "验证码已经发送到手机 " + user.getMask_secure_phone() : "验证码已经发送到手机", true);
            } else if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            } else if (msg.what == 3) {
                // Arrives 3000 ms after the success dialog is shown, so the dialog stays visible
                // for about three seconds before the screen closes.
                successDialog.dismiss();
                finish();
            } else if (msg.what == 4) {
                // Code 4 has two senders. A bindCard failure stores formError first, so the error
                // message is toasted, the field is cleared and the screen stays open. A mobileApi
                // failure leaves formError null, so the failure dialog is dismissed and the
                // activity finishes.
                if (formError != null) {
                    ToastUtil.showToast(AddBankCard.this, formError.getMsg(), false);
                    formError = null;
                } else {
                    failureDialog.dismiss();
                    finish();
                }
            } else if (msg.what == 5) {
                // Scrolls the form down by the height of the keyboard placeholder, so the fields
                // behind it come into view.
                add_bank_card_scrollview.smoothScrollBy(0, key_board_perch_layout.getHeight());
            }
        }
    };
    /**
     * Written by the bindCard failure callback and consumed, then reset, by handler message 4.
     */
    private FormError formError;
    /**
     * The bank chosen in BankListActivity; it is sent back as BANK_NAME so the list can show the
     * current choice.
     */
    private String bank_name;
    /**
     * Matched in onActivityResult to recognise the reply from BankListActivity.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Optional Serializable extra "USER"; null when the launcher did not supply one.
     */
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_add_bankcard);
        // View injection must come first, because initData writes to the bound views right away.
        ButterKnife.inject(this);
        // Dependency injection must also come before initData, which reads the token from
        // sessionService.
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("添加银行卡");
        intent = new Intent();
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));
        // Each input type is saved before anything alters the fields.
        phone_type = addBankCardPhoneNum.getInputType();
        bank_card_num_type = addBankCardCardId.getInputType();
        auth_code_type = addBankCardAuthCode.getInputType();
        pay_password_type = addBankCardPayPassword.getInputType();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        token = sessionService.getToken();
        user = (User) this.getIntent().getSerializableExtra("USER");
        // With a known user, the name and id-card fields are filled with masked values and
        // disabled, so they cannot be edited.
        if (user != null) {
            addBankCardIdcardNum.setEnabled(false);
            addBankCardIdcardNum.setText(user.getMask_idcard_number());
            addBankCardName.setEnabled(false);
            addBankCardName.setText(user.getMask_idcard_name());
        }

        // The three result dialogs are built once here and then shown and dismissed repeatedly;
        // the text views inside them are kept so the messages can change.
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(AddBankCard.this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);

        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(AddBankCard.this, failureView);
        dialog_result_failure_text = (TextView) failureView.findViewById(R.id.dialog_result_failure_text);

        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        // The radio group comes from the processing dialog's own inflated view, not from the
        // activity layout.
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(AddBankCard.this, dealingView);

        optionsPopupWindow = new OptionsPopupWindow(this);
        // Provinces are parsed once per screen. provinceNames follows the same order, so a picker
        // index maps straight to a name.
        provinceModels = DataFromXML.getProvinces(this);
        provinceNames = DataFromXML.getProvinceName(provinceModels);
    }

    void setListener() {

    }

    /**
     * Every click lands here, and the view id decides the action. The ids listed match the click
     * bindings set up by the view injector.
     */
    @OnClick({R.id.own_which_bank, R.id.add_bank_card_get_authcode, R.id.add_bank_card_city, R.id.add_bank_card_province, R.id.add_bank_card_clear_phone, R.id.add_bank_card_clear_bank_num, R.id.add_bank_card_clear_auth_code, R.id.add_bank_card_clear_password, R.id.add_bank_card_show_password, R.id.back, R.id.add_bank_card_confirm_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.own_which_bank:
                // FLAG is false on this screen; the chosen bank comes back through
                // onActivityResult with REQUEST_CODE.
                intent.setClass(this, BankListActivity.class);
                intent.putExtra("BANK_NAME", bank_name);
                intent.putExtra("FLAG", false);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.add_bank_card_province://选择开户行省
                String province_ = add_bank_card_province.getText().toString().trim();
                // The popup is shared by the province and city pickers, so its list and listener
                // are replaced each time it opens, keeping the callback matched to the list shown.
                optionsPopupWindow.setPicker(provinceNames);
                // An empty field starts the picker at the first province; otherwise it starts at
                // the position of the current text in provinceNames.
                if ("".equals(province_)) {
                    optionsPopupWindow.setSelectOptions(0);
                } else {
                    optionsPopupWindow.setSelectOptions(provinceNames.indexOf(province_));
                }
                optionsPopupWindow.showAtLocation(add_bank_card_layout, Gravity.BOTTOM, 0, 0);
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        String provinceName = provinceNames.get(option1);
                        add_bank_card_province.setText(provinceName);
                        // Picking a province reloads its cities and fills the city field with the
                        // first one, so the city stays within the chosen province.
                        cityModels = DataFromXML.getCities(provinceModels,provinceName);
                        add_bank_card_city.setText(cityModels.get(0).getName());
                    }
                });
                break;
            case R.id.add_bank_card_city://选择开户行市
                String province = add_bank_card_province.getText().toString().trim();
                // Cities are looked up from the province text, so a province has to be chosen
                // first.
                if("".equals(province)){
                    ToastUtil.showToast(this,"请先选择开户行省份",false);
                }else {
                    // Cities are reloaded from the province currently shown, and cityNames follows
                    // cityModels' order for index lookup.
                    cityModels = DataFromXML.getCities(provinceModels,province);
                    cityNames = DataFromXML.getCityName(cityModels);
                    optionsPopupWindow.setPicker(cityNames);
                    optionsPopupWindow.showAtLocation(add_bank_card_layout, Gravity.BOTTOM, 0, 0);
                    optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int option3) {
                            String city = cityNames.get(option1);
                            add_bank_card_city.setText(city);
                        }
                    });
                }

                break;
            // Each clear button empties its field and hides itself. The setText also fires
            // onTextChanged with an empty value.
            case R.id.add_bank_card_clear_phone:
                addBankCardPhoneNum.setText("");
                add_bank_card_clear_phone.setVisibility(View.INVISIBLE);
                break;
            case R.id.add_bank_card_clear_bank_num:
                addBankCardCardId.setText("");
                add_bank_card_clear_bank_num.setVisibility(View.INVISIBLE);
                break;
            case R.id.add_bank_card_clear_auth_code:
                addBankCardAuthCode.setText("");
                add_bank_card_clear_auth_code.setVisibility(View.INVISIBLE);
                break;
            case R.id.add_bank_card_clear_password:
                addBankCardPayPassword.setText("");
                add_bank_card_clear_password.setVisibility(View.INVISIBLE);
                break;
            case R.id.add_bank_card_show_password:
                // The transformation method only changes how the text is shown; the stored text
                // stays the same.
                if (isHidden) {
                    //设置EditText文本为可见的
                    addBankCardPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    add_bank_card_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    //设置EditText文本为隐藏的
                    addBankCardPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    add_bank_card_show_password.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                addBankCardPayPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = addBankCardPayPassword.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.add_bank_card_confirm_button://确定按钮
                // The text is trimmed, so input made only of spaces counts as empty and stops here
                // with a toast.
                payPassword = addBankCardPayPassword.getText().toString().trim();
                if (payPassword == null || "".equals(payPassword)) {
                    Toast.makeText(this, "请输入支付密码", Toast.LENGTH_LONG).show();
                    return;
                }
                // asyncForm is set only by a successful code request, so until then confirm stops
                // after the password check.
                if (asyncForm != null) {
                    // The dialog must be showing before the animation starts, because the spinner
                    // thread loops only while it is visible.
                    dealingDialog.show();
                    setDealingDialogAnimation();
                    // Sends the password and trimmed auth code. On success the UmbpayResult's xml
                    // and mac go on to mobileApi together with the token.
                    asyncForm.submit(payPassword, addBankCardAuthCode.getText().toString().trim()).then(new AsyncForm.Then() {
                        @Override
                        public void then(Object o) {
                            final UmbpayResult data = (UmbpayResult) o;
                            System.out.println("@@@@@!!!!!!");
                            investService.mobileApi("android", token, data.xml, data.mac, OnResult.on(AddBankCard.this, new OnResult.Success<MobileAPIResponseBean>() {
                                @Override
                                public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                                    // Dismissing the processing dialog also ends the spinner
                                    // thread's loop.
                                    if (dealingDialog.isShowing()) {
                                        dealingDialog.dismiss();
                                    }
                                    Message msg = new Message();
                                    // Success needs both isok and isDone; any other answer shows
                                    // the failure dialog instead.
                                    if (mobileAPIResponseBean.isok() && mobileAPIResponseBean.isDone()) {
                                        dialog_result_success_text.setText("绑卡成功");
                                        successDialog.show();
                                        msg.what = 3;
                                        Gson gson = new Gson();
                                    } else {
                                        dialog_result_failure_text.setText("绑卡失败");
                                        failureDialog.show();
                                        msg.what = 4;
                                    }
                                    // The 3000 ms delay keeps the result dialog on screen before
                                    // code 3 or 4 closes it. onDestroy drops the message if the
                                    // activity goes away first.
                                    handler.sendMessageDelayed(msg, 3000);
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    if (dealingDialog.isShowing()) {
                                        dealingDialog.dismiss();
                                    }
                                    dialog_result_failure_text.setText("绑卡失败");
                                    failureDialog.show();
                                    Message msg = new Message();
                                    // formError is normally null on this path, so code 4 dismisses
                                    // the failure dialog and finishes the activity.
                                    msg.what = 4;
                                    handler.sendMessageDelayed(msg, 3000);
                                }
                            }));

                        }
                    }, new AsyncForm.Then<Exception>() {
                        @Override
                        public void then(Exception e) {
                            // Posted through the handler so the dialog is dismissed on the
                            // handler's thread, whatever thread reports the exception.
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
                }
                break;
            case R.id.add_bank_card_get_authcode://获取验证码
                // Card number, province and city are all needed for bindCard, and they are checked
                // in that order; the first empty one stops the request with a toast.
                bankCardNum = addBankCardCardId.getText().toString().trim();
                bankOfProvince = add_bank_card_province.getText().toString().trim();
                bankOfCity = add_bank_card_city.getText().toString().trim();
                if (bankCardNum == null||"".equals(bankCardNum)) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (bankOfProvince == null||"".equals(bankOfProvince)) {
                    Toast.makeText(this, "请选择开户行省", Toast.LENGTH_LONG).show();
                    return;
                }
                if (bankOfCity == null||"".equals(bankOfCity)) {
                    Toast.makeText(this, "请选择开户行市", Toast.LENGTH_LONG).show();
                    return;
                }
                // During the countdown onTick sets the text to a "重新…" label, for example
                // "重新获取(30)", so taps are ignored until onFinish restores the original text.
                if (add_bank_card_get_authcode.getText().toString().trim().contains("重新")) {//如果是重新获取验证码
                    return;
                }
                // A fresh PayService is built for each request, using the API and pay URLs from
                // resources. Its SessionService skips init and returns this screen's token.
                PayService pay = new PayService(getString(R.string.apiurl_) + "/mobileapi/", getString(R.string.umbpayurl), new SessionService(null) {
                    @Override
                    protected void init() {

                    }

                    @Override
                    public String getToken() {
                        return token;
                    }
                });
                // The countdown starts before the request, whether or not it succeeds, which
                // blocks another request for 46 seconds.
                timer.start();
                add_bank_card_get_authcode.setBackgroundColor(Color.rgb(205, 205, 205));
                // bindCard returns an AsyncForm whose then takes a success callback and a failure
                // callback.
                AsyncForm form = pay.bindCard(bankCardNum, bankOfProvince, bankOfCity);
                form.then(new AsyncForm.Then() {
                    @Override
                    public void then(Object o) {
                        final AsyncForm self = (AsyncForm) o;
                        System.out.println("====" + self.toString());
                        // Storing the form is what enables the confirm button's submit step.
                        asyncForm = self;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }, new AsyncForm.Then() {
                    @Override
                    public void then(Object o) {
                        // The error is stored on the activity before code 4 is sent, so the
                        // handler shows its message instead of closing the screen.
                        FormError formError = (FormError) o;
                        AddBankCard.this.formError = formError;
                        Message message = new Message();
                        message.what = 4;
                        handler.sendMessage(message);
                    }
                });
                break;
        }
    }

    /**
     * Null until a bindCard call succeeds; it is replaced by every later successful request.
     */
    AsyncForm asyncForm;

    /**
     * 46000 ms total with a tick every 1000 ms. onTick shows whole seconds by integer division,
     * for example 45300 ms left shows 45.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {//倒计时结束前不能重新获取验证码

        @Override
        public void onTick(long millisUntilFinished) {
            add_bank_card_get_authcode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restoring the original label removes the "重新" marker, so the next tap sends a new
            // request.
            add_bank_card_get_authcode.setText("获取验证码");
            add_bank_card_get_authcode.setBackgroundColor(Color.rgb(255, 188, 0));
        }
    };

    //当处理结果弹出框时，circle会一个黑点到白点转动
    private void setDealingDialogAnimation() {
        // A background thread advances the index every 500 ms (0→1→2→0) and sends code 2 each
        // time. It checks isShowing before each pass and exits after the dialog is dismissed.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the bank list's reply, with REQUEST_CODE and that result code; any other
        // result leaves the bank field unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Constant.BANK_LIST_INVEST_BIND_CARD) {
            bank_name = data.getStringExtra("BANK_NAME");
            own_which_bank.setText(bank_name);
        }
    }

    /**
     * Shared by six fields. The clear icon to toggle is chosen by which field has focus, not by
     * which field changed, so the name and id-card fields never toggle an icon.
     */
    @OnTextChanged({R.id.add_bank_card_phone_num, R.id.add_bank_card_card_id, R.id.add_bank_card_auth_code, R.id.add_bank_card_pay_password, R.id.add_bank_card_idcard_num, R.id.add_bank_card_name})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text shows the focused field's clear icon and empty text hides it; for
        // example, typing one digit into the card field shows its clear icon.
        if (s.length() > 0) {
            if (addBankCardPhoneNum.hasFocus()) {
                add_bank_card_clear_phone.setVisibility(View.VISIBLE);
            } else if (addBankCardCardId.hasFocus()) {
                add_bank_card_clear_bank_num.setVisibility(View.VISIBLE);
            } else if (addBankCardAuthCode.hasFocus()) {
                add_bank_card_clear_auth_code.setVisibility(View.VISIBLE);
            } else if (addBankCardPayPassword.hasFocus()) {
                add_bank_card_clear_password.setVisibility(View.VISIBLE);
            }
        } else {
            if (addBankCardPhoneNum.hasFocus()) {
                add_bank_card_clear_phone.setVisibility(View.INVISIBLE);
            } else if (addBankCardCardId.hasFocus()) {
                add_bank_card_clear_bank_num.setVisibility(View.INVISIBLE);
            } else if (addBankCardAuthCode.hasFocus()) {
                add_bank_card_clear_auth_code.setVisibility(View.INVISIBLE);
            } else if (addBankCardPayPassword.hasFocus()) {
                add_bank_card_clear_password.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from writing to the button after destroy. Removing all
        // handler messages drops the pending delayed code 3 or 4 messages, so they never dismiss
        // or finish a destroyed activity.
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and is paired with onPageEnd in onPause under the same page
        // name.
        MobclickAgent.onPageStart("AddBankCard");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddBankCard");
        MobclickAgent.onPause(this);
    }
}

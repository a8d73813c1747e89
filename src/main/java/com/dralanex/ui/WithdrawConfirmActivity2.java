/*
 * Runs a withdrawal confirmation form. The amount comes from the launching intent and the identity
 * fields from the session user; the user supplies a bank card, picks bank, province and city,
 * requests an SMS auth code and confirms with a pay password. Requesting a code builds a
 * PayService and calls bindCardFastWithdraw, and the AsyncForm it yields is kept in asyncForm.
 * Confirm submits that form with password and code, then forwards the returned xml and mac to
 * investService.mobileApi. Async callbacks report through handler messages 1 to 4, which dismiss
 * dialogs, show toasts and, on success, open WithdrawStatusActivity. onTextChanged decides from
 * field contents whether canClick lets confirm proceed.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.dralanex.bean.BankInfoBean;
import com.dralanex.bean.CityModel;
import com.dralanex.bean.MobileAPIResponseBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.ProvinceModel;
import com.dralanex.bean.User;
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
import com.dralanex.util.DisplayUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements OnFocusChangeListener so that the bank card input losing focus can trigger a bank
 * lookup by card number.
 */
public class WithdrawConfirmActivity2 extends BaseActivity implements
        View.OnFocusChangeListener {

    @InjectView(R.id.app_title)
    RelativeLayout appTitle;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.withdraw_confirm_2_amount)
    TextView withdrawConfirm2Amount;
    @InjectView(R.id.withdraw_confirm_2_name)
    EditText withdrawConfirm2Name;
    @InjectView(R.id.withdraw_confirm_2_clear_name)
    ImageView withdrawConfirm2ClearName;
    @InjectView(R.id.own_which_bank_layout)
    View ownWhichBank;
    @InjectView(R.id.withdraw_confirm_2_phone)
    EditText withdrawConfirm2Phone;
    @InjectView(R.id.withdraw_confirm_2_clear_phone)
    ImageView withdrawConfirm2ClearPhone;
    @InjectView(R.id.withdraw_confirm_2_idcard)
    EditText withdrawConfirm2Idcard;
    @InjectView(R.id.withdraw_confirm_2_clear_idcard)
    ImageView withdrawConfirm2ClearIdcard;
    @InjectView(R.id.withdraw_confirm_2_bank_card)
    EditText withdrawConfirm2BankCard;
    @InjectView(R.id.withdraw_confirm_2_clear_bank_card)
    ImageView withdrawConfirm2ClearBankCard;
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
    @InjectView(R.id.withdraw_confirm_2_select_bank)
    EditText withdraw_confirm_2_select_bank;
    @InjectView(R.id.withdraw_confirm_2_province)
    EditText withdraw_confirm_2_province;
    @InjectView(R.id.withdraw_confirm_2_city)
    EditText withdraw_confirm_2_city;
    @InjectView(R.id.withdraw_confirm_2_show_password)
    ImageView withdraw_confirm_2_show_password;
    @InjectView(R.id.withdraw_confirm_2_scrollview)
    ScrollView withdraw_confirm_2_scrollview;
    @InjectView(R.id.withdraw_confirm_2_inner)
    View withdraw_confirm_2_inner;
    /**
     * investService and sessionService stay null until App.cmpt(this).inject(this) runs in
     * onCreate.
     */
    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;
    /**
     * withdrawId is read from the mobileApi success response and carried to the status screen by
     * message 3.
     */
    private long withdrawId;
    View dialogView;
    private Dialog progressDialog;
    private View dealingView;
    private Dialog dealingDialog;
    private RadioGroup rg;
    /**
     * mCurrentPosition cycles through 0, 1 and 2 to pick which radio button in rg is checked,
     * animating the dealing dialog.
     */
    private int mCurrentPosition = 0;
    int bank_card_num_type;
    int auth_code_type;
    int pay_password_type;
    InputMethodManager imm;
    /**
     * canClick is written only by onTextChanged and read only by the confirm branch of click.
     */
    private boolean canClick;
    /**
     * isHidden true means the password is masked; each tap on the show-password icon flips it.
     */
    private boolean isHidden = true;
    private boolean isMoves;
    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<CityModel> cityModels;

    private ArrayList<String> provinceNames;
    private ArrayList<String> cityNames;
    /**
     * One popup serves both province and city; every time it is shown, its picker list and select
     * listener are replaced.
     */
    private OptionsPopupWindow optionsPopupWindow;
    /**
     * The countdown runs 46000 ms with 1000 ms ticks. The first tick shows about 45999 / 1000 = 45
     * after the retry prefix, and ticks continue down toward zero.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The retry prefix written here is what the get-auth-code branch looks for to ignore
            // taps while counting.
            withdrawConfirm2GetAuthCode.setText("重新获取("
                    + (millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            withdrawConfirm2GetAuthCode.setText("获取验证码");
            withdrawConfirm2GetAuthCode
                    .setBackgroundColor(Color.rgb(255, 188, 0));
        }
    };
    private Dialog failureDialog;
    private View failureView;
    private TextView dialog_result_failure_text;
    private TextView dialog_result_success_text;
    private View successView;
    private Dialog successDialog;
    private String token;
    private String cardno;
    private String password;
    private String amount;
    private String authCode;
    private String bank_name;
    private String province;
    private String city;
    /**
     * asyncForm is non-null only after a code request has succeeded; confirm refuses to submit
     * without it.
     */
    private AsyncForm asyncForm;
    /**
     * formError is set by the code-request failure callback and read when message 4 is handled.
     */
    private FormError formError;
    private User user;
    /**
     * This Handler is created during field initialisation on the main thread, so handleMessage
     * runs there. Async callbacks post here instead of touching views. what 1 means the code was
     * sent, 2 steps the dealing animation, 3 is a confirmed withdrawal and 4 is a failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Message 1 closes the progress dialog opened when the code was requested and
                // tells the user which phone number received the code.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                ToastUtil.showToast(WithdrawConfirmActivity2.this,
                        "验证码已经发送到手机 " + user.getPhone(), true);
            } else if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            } else if (msg.what == 3) {
                // Message 3 arrives 3000 ms after the success dialog was shown, so it closes both
                // that dialog and any progress dialog before leaving.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (successDialog.isShowing())
                    successDialog.dismiss();
                // The WITHDRAW_SUCCESS event carries a null payload and is posted on bus before
                // the status screen opens.
                bus.post(new ObjectEvent("WITHDRAW_SUCCESS", null));
                Intent intent = new Intent();
                intent.setClass(WithdrawConfirmActivity2.this,
                        WithdrawStatusActivity.class);
                intent.putExtra("WITHDRAW_STATUS_ID", withdrawId);
                startActivity(intent);
                // finish removes this form, so going back from the status screen does not return
                // to it.
                finish();
            } else if (msg.what == 4) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (failureDialog.isShowing())
                    failureDialog.dismiss();
                // formError is null when message 4 came from the mobileApi failure branch, which
                // only sets the failure dialog's text; in that case no toast is shown.
                if (null != formError) {
                    ToastUtil.showToast(WithdrawConfirmActivity2.this,
                            formError.getMsg(), false);
                }
            }
        }
    };
    // 用来记录手指按下和弹起的坐标
    float downY;
    float upY;
    float downX;
    float upX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_withdraw_confirm2);
        // The order matters. The layout must be set before ButterKnife.inject can find views, and
        // services must be injected before initData reads sessionService.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);

        initData();
        setListener();

    }

    private void initData() {
        currentActivityName.setText("提现确认");

        // The token is read once here; the PayService built later and the mobileApi call both use
        // this copy.
        token = sessionService.getToken();
        user = sessionService.getUser();

        // 总金额Display
        double withDrawAmount = getIntent().getDoubleExtra("WITHDRAW_AMOUNT",
                0.00);
        if (withDrawAmount != 0) {
            withdrawConfirm2Amount.setText(DisplayUtil
                    .getAssetTotalAmount(withDrawAmount));
            // Commas are stripped from the displayed text for the request; a display of 1,234.00
            // would give 1234.00.
            amount = withdrawConfirm2Amount.getText().toString()
                    .replace(",", "");
        }

        // With a session user, name, ID card and phone are filled from it and disabled, so they
        // cannot be edited on this screen.
        if (null != user) {
            withdrawConfirm2Name.setText(user.getIdcard_name());
            withdrawConfirm2Idcard.setText(user.getIdcard_number());
            withdrawConfirm2Phone.setText(user.getPhone());

            withdrawConfirm2Name.setEnabled(false);
            withdrawConfirm2Idcard.setEnabled(false);
            withdrawConfirm2Phone.setEnabled(false);
        }

        // Each result dialog is built once and reused. The success and failure text views are kept
        // so each result can set its own message.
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

        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        // progressDialog covers the code request and is dismissed by message 1 or 4.
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);

        bank_card_num_type = withdrawConfirm2BankCard.getInputType();
        auth_code_type = withdrawConfirm2AuthCode.getInputType();
        pay_password_type = withdrawConfirm2Password.getInputType();

        // The bank card input starts focused, so first typing goes through its branch of
        // onTextChanged.
        withdrawConfirm2BankCard.requestFocus();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 初始化地址选择器
        optionsPopupWindow = new OptionsPopupWindow(this);
        // provinceNames lists provinceModels by name, and picker indexes are looked up in
        // provinceNames.
        provinceModels = DataFromXML.getProvinces(this);

        // 选项1
        provinceNames = DataFromXML.getProvinceName(provinceModels);
    }

    private void setListener() {
        // Only the bank card input gets this listener, matching the single case in onFocusChange.
        withdrawConfirm2BankCard.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.withdraw_confirm_2_clear_bank_card,
            R.id.withdraw_confirm_2_select_bank,
            R.id.withdraw_confirm_2_province, R.id.withdraw_confirm_2_city,
            R.id.withdraw_confirm_2_clear_password,
            R.id.withdraw_confirm_2_show_password,
            R.id.back,
            R.id.withdraw_confirm_2_clear_auth_code,
            R.id.withdraw_confirm_2_get_auth_code,
            R.id.withdraw_confirm_2_confirm})
    void click(View v) {
        switch (v.getId()) {
            case R.id.withdraw_confirm_2_clear_bank_card:
                // setText("") fires onTextChanged with empty text, which disables confirm. The
                // icon is then set INVISIBLE, even if the watcher had just set it GONE.
                withdrawConfirm2BankCard.setText("");
                withdrawConfirm2ClearBankCard.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_confirm_2_clear_password:
                withdrawConfirm2Password.setText("");
                withdrawConfirm2ClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_confirm_2_clear_auth_code:
                withdrawConfirm2AuthCode.setText("");
                withdrawConfirm2ClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_confirm_2_get_auth_code:
                // …Check parameters…
                if (!withdrawConfirm2GetAuthCode.getText().toString().trim()
                        .contains("重新") && !DisplayUtil.isFastDoubleClick()) {
                    cardno = withdrawConfirm2BankCard.getText().toString()
                            .trim();
                    province = withdraw_confirm_2_province.getText().toString()
                            .trim();
                    city = withdraw_confirm_2_city.getText().toString().trim();

                    // Checks run in the order card, province, city; the first empty one shows its
                    // toast and stops the request.
                    if (null == cardno || "".equals(cardno)) {
                        ToastUtil.showToast(this, "请输入银行卡号", false);
                        break;
                    }
                    if (null == province || "".equals(province)) {
                        ToastUtil.showToast(this, "请选择开户行省", false);
                        break;
                    }
                    if (null == city || "".equals(city)) {
                        ToastUtil.showToast(this, "请选择开户行市", false);
                        break;
                    }

                    progressDialog.show();

                    // The anonymous SessionService has an empty init and returns this activity's
                    // token, so PayService uses the token read in initData.
                    PayService pay = new PayService(
                            getString(R.string.apiurl_) + "/mobileapi/",
                            getString(R.string.umbpayurl),
                            new SessionService(null) {
                                @Override
                                protected void init() {

                                }

                                @Override
                                public String getToken() {
                                    return WithdrawConfirmActivity2.this.token;
                                }

                            });

                    // The countdown starts before the request is sent, and the failure callback
                    // cancels and resets it.
                    timer.start();

                    // The grey background marks the label as unavailable until onFinish restores
                    // the orange one.
                    withdrawConfirm2GetAuthCode.setBackgroundColor(Color.rgb(
                            205, 205, 205));

                    AsyncForm form = pay.bindCardFastWithdraw(amount, cardno,
                            province, city);

                    // The first Then handles success and the second handles failure. Neither
                    // touches views directly: they store a result and message handler.
                    form.then(new AsyncForm.Then() {
                        @Override
                        public void then(Object data) {
                            final AsyncForm form = (AsyncForm) data;
                            System.out.println("====" + form.toString());
                            asyncForm = form;
                            Message m = new Message();
                            m.what = 1;
                            handler.sendMessage(m);
                        }
                    }, new AsyncForm.Then() {
                        @Override
                        public void then(Object data) {
                            final FormError formError = (FormError) data;
                            WithdrawConfirmActivity2.this.formError = formError;
                            // cancel and onFinish are posted to handler, so the label reset runs
                            // on the UI thread and the user can request a new code at once.
                            handler.post(() -> {
                                timer.cancel();
                                timer.onFinish();
                            });
                            Message m = new Message();
                            m.what = 4;
                            handler.sendMessage(m);
                        }

                    });

                }

                break;
            case R.id.withdraw_confirm_2_confirm:
                // The confirm button does nothing until onTextChanged has set canClick.
                if (canClick) {
                    if (!DisplayUtil.isFastDoubleClick()) {
                        password = withdrawConfirm2Password.getText().toString()
                                .trim();
                        authCode = withdrawConfirm2AuthCode.getText()
                                .toString().trim();

                        // Password is checked before auth code; an empty one stops with a long
                        // toast.
                        if (null == password || "".equals(password)) {
                            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
                            break;
                        }
                        if (null == authCode
                                || "".equals(WithdrawConfirmActivity2.this.authCode)) {
                            Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG)
                                    .show();
                            break;
                        }

                        // The form from the last successful code request is the one submitted.
                        // Without one, the user is asked to request a new code.
                        if (asyncForm != null) {
                            dealingDialog.show();
                            // The animation thread starts after the dialog is shown, because its
                            // loop runs only while the dialog is showing.
                            setDealingDialogAnimation();
                            asyncForm.submit(password, authCode).then(
                                    new AsyncForm.Then() {
                                        @Override
                                        public void then(Object data) {
                                            final UmbpayResult umbpayResult = (UmbpayResult) data;
                                            // The platform string "android", the session token,
                                            // and the xml and mac from the submit result go to
                                            // mobileApi.
                                            investService.mobileApi("android", token, umbpayResult.xml, umbpayResult.mac,
                                                    OnResult.on(WithdrawConfirmActivity2.this, (MobileAPIResponseBean bean, Response response) -> {
                                                        dealingDialog.dismiss();
                                                        Message msg = new Message();
                                                        // Success needs both isDone and isok. The new
                                                        // withdrawal id is read as a long from the "id"
                                                        // member of the response data object.
                                                        if (bean.isDone() && bean.isok()) {
                                                            withdrawId = bean.getData().getAsJsonObject().get("id").getAsLong();
                                                            dialog_result_success_text.setText("提现成功");
                                                            successDialog.show();
                                                            msg.what = 3;
                                                        } else {
                                                            // The failure text adds the server's error message
                                                            // when bean.error is present, otherwise it is the
                                                            // plain failure text.
                                                            dialog_result_failure_text.setText(bean.error == null ? "提现失败" : "提现失败：" + bean.error.msg);
                                                            failureDialog.show();
                                                            msg.what = 4;
                                                        }
                                                        // The 3000 ms delay keeps the result dialog visible
                                                        // before message 3 navigates away or message 4
                                                        // closes it.
                                                        handler.sendMessageDelayed(msg, 3000);
                                                    }, (context, error) -> {
                                                        // On a network failure only the dealing dialog
                                                        // closes; asyncForm stays set, so confirm can be
                                                        // tried again.
                                                        dealingDialog.dismiss();
                                                        ToastUtil.showToast(WithdrawConfirmActivity2.this,
                                                                "网络无法连接", false);
                                                    }));
                                        }
                                    }, new AsyncForm.Then() {
                                        @Override
                                        public void then(Object data) {
                                            // A submit failure is posted to handler so the dialog
                                            // and toast are handled on the UI thread.
                                            handler.post(() -> {
                                                dealingDialog.dismiss();
                                                ToastUtil.showToast(WithdrawConfirmActivity2.this,
                                                        "网络无法连接", false);
                                            });
                                        }
                                    });

                        } else {
                            ToastUtil.showToast(this, "请重新获取验证码", false);
                            break;
                        }

                    }
                }
                break;
            case R.id.withdraw_confirm_2_select_bank:
                Intent intent = new Intent();
                intent.setClass(this, BankListActivity.class);
                // BankListActivity receives FLAG true and the current bank name; the chosen name
                // returns through onActivityResult.
                intent.putExtra("FLAG", true);
                intent.putExtra("BANK_NAME", bank_name);

                startActivityForResult(intent, Constant.INVEST_BIND_CARD_BANK_LIST);

                break;
            case R.id.withdraw_confirm_2_province:
                String province_ = withdraw_confirm_2_province.getText()
                        .toString().trim();
                // 条件选择器
                optionsPopupWindow.setPicker(provinceNames);

                // Empty province text preselects the first entry; otherwise the picker opens on
                // the current province's index in provinceNames.
                if ("".equals(province_)) {
                    optionsPopupWindow.setSelectOptions(0);
                } else {
                    optionsPopupWindow
                            .setSelectOptions(provinceNames.indexOf(province_));
                }
                optionsPopupWindow.showAtLocation(withdrawConfirm2Content,
                        Gravity.BOTTOM, 0, 0);
                // The listener is replaced on every show because the city branch installs its own
                // on the same popup.
                optionsPopupWindow
                        .setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1,
                                                        int option2, int options3) {
                                // 显示地址设置
                                String provinceName = provinceNames
                                        .get(options1);
                                withdraw_confirm_2_province
                                        .setText(provinceName);

                                // Picking a province reloads cityModels and sets the city to that
                                // province's first city. With options1 = 2, the city becomes the
                                // first city of provinceNames.get(2).
                                cityModels = DataFromXML.getCities(
                                        provinceModels, provinceName);
                                withdraw_confirm_2_city.setText(cityModels
                                        .get(0).getName());
                            }
                        });
                break;
            case R.id.withdraw_confirm_2_show_password:

                // When masked, the password switches to plain text and the icon changes to the
                // close image; otherwise the reverse.
                if (isHidden) { // 显示密码
                    withdrawConfirm2Password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    withdraw_confirm_2_show_password
                            .setImageResource(R.mipmap.close_show_password);
                } else { // 隐藏密码
                    withdrawConfirm2Password.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    withdraw_confirm_2_show_password
                            .setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                withdrawConfirm2Password.postInvalidate();
                // 切换后将EditText光标置于末尾
                CharSequence charSequence = withdrawConfirm2Password.getText();
                // EditText text is Editable and therefore Spannable, so the selection can be moved
                // on it directly.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.withdraw_confirm_2_city:
                String province = withdraw_confirm_2_province.getText()
                        .toString().trim();

                // The city picker needs a province, because the city list is derived from the
                // province text.
                if ("".equals(province)) {
                    ToastUtil.showToast(this, "请先选择开户行省份", false);
                } else {
                    // 条件选择器
                    cityModels = DataFromXML.getCities(provinceModels, province);
                    // cityNames is rebuilt for the current province, so options1 in the listener
                    // below indexes this list.
                    cityNames = DataFromXML.getCityName(cityModels);

                    optionsPopupWindow.setPicker(cityNames);
                    optionsPopupWindow.showAtLocation(withdrawConfirm2Content,
                            Gravity.BOTTOM, 0, 0);
                    optionsPopupWindow
                            .setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

                                @Override
                                public void onOptionsSelect(int options1,
                                                            int option2, int options3) {
                                    String city = cityNames.get(options1);
                                    withdraw_confirm_2_city.setText(city);
                                }
                            });
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is used only when both the request code and the result code match; only then
        // is data read.
        if (requestCode == Constant.INVEST_BIND_CARD_BANK_LIST
                && resultCode == Constant.BANK_LIST_INVEST_BIND_CARD) {
            bank_name = data.getStringExtra("BANK_NAME");
            withdraw_confirm_2_select_bank.setText(bank_name);
        }
    }

    /**
     * Every 500 ms while dealingDialog is showing, the thread advances mCurrentPosition (0, 1, 2,
     * 0...) and sends message 2 to check that radio on the UI thread.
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
     * One handler serves three inputs. With no view parameter, focus decides which input changed
     * and which clear icon to toggle.
     */
    @OnTextChanged({R.id.withdraw_confirm_2_bank_card,
            R.id.withdraw_confirm_2_password, R.id.withdraw_confirm_2_auth_code})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the text is non-empty and all five other inputs (the other two text fields plus
        // province, city and bank) are filled, confirm turns red and canClick becomes true. This
        // branch never sets canClick to false.
        if (s.length() > 0) {
            if (withdrawConfirm2BankCard.hasFocus()) {
                if (withdrawConfirm2Password.getText().toString().trim() != null
                        && !"".equals(withdrawConfirm2Password.getText()
                        .toString().trim())
                        && withdrawConfirm2AuthCode.getText().toString().trim() != null
                        && !"".equals(withdrawConfirm2AuthCode.getText()
                        .toString().trim())
                        && withdraw_confirm_2_province.getText().toString()
                        .trim() != null
                        && !"".equals(withdraw_confirm_2_province.getText()
                        .toString().trim())
                        && withdraw_confirm_2_city.getText().toString().trim() != null
                        && !"".equals(withdraw_confirm_2_city.getText()
                        .toString().trim())
                        && withdraw_confirm_2_select_bank.getText().toString()
                        .trim() != null
                        && !"".equals(withdraw_confirm_2_select_bank.getText()
                        .toString().trim())) {
                    withdrawConfirm2Confirm
                            .setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                withdrawConfirm2ClearBankCard.setVisibility(View.VISIBLE);
            } else if (withdrawConfirm2Password.hasFocus()) {
                if (withdrawConfirm2BankCard.getText().toString().trim() != null
                        && !"".equals(withdrawConfirm2BankCard.getText()
                        .toString().trim())
                        && withdrawConfirm2AuthCode.getText().toString().trim() != null
                        && !"".equals(withdrawConfirm2AuthCode.getText()
                        .toString().trim())
                        && withdraw_confirm_2_province.getText().toString()
                        .trim() != null
                        && !"".equals(withdraw_confirm_2_province.getText()
                        .toString().trim())
                        && withdraw_confirm_2_city.getText().toString().trim() != null
                        && !"".equals(withdraw_confirm_2_city.getText()
                        .toString().trim())
                        && withdraw_confirm_2_select_bank.getText().toString()
                        .trim() != null
                        && !"".equals(withdraw_confirm_2_select_bank.getText()
                        .toString().trim())) {
                    withdrawConfirm2Confirm
                            .setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                withdrawConfirm2ClearPassword.setVisibility(View.VISIBLE);
            } else if (withdrawConfirm2AuthCode.hasFocus()) {
                if (withdrawConfirm2Password.getText().toString().trim() != null
                        && !"".equals(withdrawConfirm2Password.getText()
                        .toString().trim())
                        && withdrawConfirm2BankCard.getText().toString().trim() != null
                        && !"".equals(withdrawConfirm2BankCard.getText()
                        .toString().trim())
                        && withdraw_confirm_2_province.getText().toString()
                        .trim() != null
                        && !"".equals(withdraw_confirm_2_province.getText()
                        .toString().trim())
                        && withdraw_confirm_2_city.getText().toString().trim() != null
                        && !"".equals(withdraw_confirm_2_city.getText()
                        .toString().trim())
                        && withdraw_confirm_2_select_bank.getText().toString()
                        .trim() != null
                        && !"".equals(withdraw_confirm_2_select_bank.getText()
                        .toString().trim())) {
                    withdrawConfirm2Confirm
                            .setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                withdrawConfirm2ClearAuthCode.setVisibility(View.VISIBLE);
            }
        } else {
            if (withdrawConfirm2BankCard.hasFocus()) {
                withdrawConfirm2ClearBankCard.setVisibility(View.GONE);
            } else if (withdrawConfirm2Password.hasFocus()) {
                withdrawConfirm2ClearPassword.setVisibility(View.GONE);
            } else if (withdrawConfirm2AuthCode.hasFocus()) {
                withdrawConfirm2ClearAuthCode.setVisibility(View.GONE);
            }
            withdrawConfirm2Confirm
                    .setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.withdraw_confirm_2_bank_card:
                // When the card input loses focus with a non-empty number, the bank is looked up.
                // Success fills bank_name and the bank field; an error in the response asks for a
                // valid card number.
                if (!hasFocus) {
                    String cardno = withdrawConfirm2BankCard.getText()
                            .toString().trim();

                    if (null != cardno && !"".equals(cardno)) {
                        investService.getBankInfoByCardNum(
                                "android",
                                cardno,
                                OnResult.on(this, new OnResult.Success<BankInfoBean>() {
                                    @Override
                                    public void success(BankInfoBean data,
                                                        Response response) {
                                        if (null == data.error) {
                                            bank_name = data.getBankname();
                                            withdraw_confirm_2_select_bank
                                                    .setText(bank_name);
                                        } else {
                                            ToastUtil.showToast(
                                                    WithdrawConfirmActivity2.this,
                                                    "请输入正确的银行卡号", false);
                                        }
                                    }
                                }, new OnResult.Failure() {
                                    @Override
                                    public void failure(Context context,
                                                        RetrofitError error) {
                                        // A request failure only shows the connection toast;
                                        // bank_name keeps its previous value.
                                        ToastUtil.showToast(
                                                WithdrawConfirmActivity2.this,
                                                "网络无法连接", false);
                                    }
                                }));
                    }
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking is paired: start and resume here, end and pause in onPause.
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
        // Cancelling the timer and removing all handler messages and callbacks (null matches
        // everything) stops a delayed message 3 or 4 from running after the activity is destroyed.
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}

/*
 * A screen that verifies a bank card and binds it to the user's payment account. It takes the
 * phone number, the bank's province and city, an SMS code and a payment password. The get-code
 * button validates phone, province and city, then starts a fast-bind request through PayService;
 * the resulting AsyncForm is kept in a field. The confirm button shows a tips dialog. Its positive
 * button first calls bindCardErrorInfo, then submits the stored form with the password and code,
 * and sends the returned xml and mac to investService.mobileApi. Background callbacks and timed
 * steps reach the UI through one Handler, whose message codes 1–4 mean: code sent,
 * progress-animation tick, success then finish, and failure cleanup.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.dralanex.bean.User;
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
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.client.Response;

/**
 * Byht 用户验证并绑定银行卡
 */
public class InvestConfirm2Activity extends BaseActivity {
    @InjectView(R.id.app_title)
    RelativeLayout appTitle;
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;

    @InjectView(R.id.invest_confirm_2_name)
    EditText investConfirm2Name;
    @InjectView(R.id.own_which_bank)
    View ownWhichBank;
    @InjectView(R.id.invest_confirm_2_idcard)
    EditText investConfirm2Idcard;
    @InjectView(R.id.invest_confirm_2_bank_card)
    EditText investConfirm2BankCard;
    @InjectView(R.id.invest_confirm_2_phone)
    EditText investConfirm2Phone;
    @InjectView(R.id.invest_confirm_2_province)
    EditText investConfirm2Province;
    @InjectView(R.id.invest_confirm_2_city)
    EditText investConfirm2City;
    @InjectView(R.id.invest_confirm_2_clear_phone)
    ImageView investConfirm2ClearPhone;
    @InjectView(R.id.invest_confirm_2_auth_code)
    EditText investConfirm2AuthCode;
    @InjectView(R.id.invest_confirm_2_clear_auth_code)
    ImageView investConfirm2ClearAuthCode;
    @InjectView(R.id.invest_confirm_2_get_auth_code)
    TextView investConfirm2GetAuthCode;
    @InjectView(R.id.invest_confirm_2_password)
    EditText investConfirm2Password;
    @InjectView(R.id.invest_confirm_2_clear_password)
    ImageView investConfirm2ClearPassword;
    @InjectView(R.id.invest_confirm_2_show_password)
    ImageView investConfirm2ShowPassword;
    @InjectView(R.id.invest_confirm_2_confirm)
    Button investConfirm2Confirm;
    @InjectView(R.id.invest_confirm_2_content)
    View investConfirm2Content;
    private Dialog progressDialog;
    /**
     * Set only by onTextChanged, and the confirm button does nothing while it is false.
     */
    private boolean canClick;

    /**
     * True while the password is masked; the show-password case flips it after swapping the
     * transformation.
     */
    private boolean isHidden = true;

    private TextView dialog_positive_button;
    private TextView dialog_negative_button;

    private InputMethodManager imm;

    private View progressView;//进度条dialog

    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<String> provinceNames;
    private ArrayList<CityModel> cityModels;
    private ArrayList<String> cityNames;

    private OptionsPopupWindow optionsPopupWindow;

    private RadioGroup rg;
    /**
     * Index 0–2 of the radio button currently checked in the dealing dialog. The animation thread
     * advances it and message 2 applies it.
     */
    private int mCurrentPosition = 0;
    Dialog dealingDialog;
    Dialog successDialog;
    Dialog failureDialog;
    private View dealingView;
    private View successView;
    private View failureView;
    TextView dialog_result_success_text;
    TextView dialog_result_failure_text;

    @InjectView(R.id.invest_confirm_2_scrollview)
    ScrollView invest_confirm_2_scrollview;
    @InjectView(R.id.invest_confirm_2_inner)
    View invest_confirm_2_inner;

    /**
     * authCode and password are read from the inputs when confirm is pressed. phone, province and
     * city are captured when a code is requested. The bind call later uses those captured values,
     * not whatever the inputs show at submit time.
     */
    String authCode;
    int authCodeType;
    String password;
    int passwordType;
    String phone;
    int phoneType;

    Dialog dialog;
    TextView recharge_add_bank_card_failure_dialog_text;
    private TextView tips_dialog_result_text;
    Dialog dialog1;

    //开户行省市
    String province;
    String city;
    //用户信息
    private User user;
    String token;
    //银行卡信息
    BankCardInfoBean card;
    //异步跳转表单
    AsyncForm asyncForm;

    /**
     * A 46-second countdown that ticks every second and rewrites the get-code label with the whole
     * seconds left. For example, 45,600 ms left shows (45). While the label carries this countdown
     * text, the get-code case skips new requests.
     */
    private CountDownTimer timer = new CountDownTimer(46 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            investConfirm2GetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restores the original label and the orange background. With the countdown text gone
            // from the label, the get-code check at the next click lets a new request through.
            // Code that calls onFinish directly after cancel uses this to unlock the button early.
            investConfirm2GetAuthCode.setText("获取验证码");
            investConfirm2GetAuthCode.setBackgroundColor(Color.rgb(255, 188, 0));
        }
    };
    /**
     * Holds the error from the last failed fast-bind request. Message 4 reads it to reset the
     * countdown and show its message.
     */
    private FormError formError;

    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    @Inject
    InvestService investService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject so the views exist to bind. Component
        // injection must come before initData, which reads sessionService.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.byht_invest_confirm2);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);

        initData();
        setListener();
    }

    /**
     * Builds everything the screen reuses: session data, the card from the intent, all dialogs,
     * the original input types and the province list.
     */
    private void initData() {
        //初始化topbar
        currentActivityName.setText("验证银行卡");
        appTitle.setBackgroundColor(Color.rgb(27, 34, 50));

        user = sessionService.getUser();
        token = sessionService.getToken();
        // Precondition: the launching intent carries a BankCardInfoBean under "CARD". The card is
        // used without a check here and later for its card number and bank name.
        card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");

        if (user != null) {
        }
        investConfirm2BankCard.setText(card.getMask_cardno());

        // Name and ID number are locked only when a session user exists. The bank card field is
        // always locked because it shows the masked card from the intent.
        if (user != null) {
            investConfirm2Name.setEnabled(false);
            investConfirm2Idcard.setEnabled(false);
        }
        investConfirm2BankCard.setEnabled(false);

        // The success, failure, dealing and progress dialogs are inflated once and then shown and
        // dismissed repeatedly. The two result TextViews are kept so each attempt can rewrite the
        // message.
        LayoutInflater inflater = LayoutInflater.from(this);
        successView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successView);
        dialog_result_success_text = (TextView) successView.findViewById(R.id.dialog_result_success_text);

        failureView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureView);
        dialog_result_failure_text = (TextView) failureView.findViewById(R.id.dialog_result_failure_text);

        dealingView = inflater.inflate(R.layout.dialog_content_view3, null);
        // The radio group inside the dealing dialog acts as a three-step progress indicator driven
        // by mCurrentPosition.
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingView);

        progressView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, progressView);

        // The tips layout becomes the dialog that confirm opens. Its two buttons are looked up
        // here and get their listeners in setListener, which must therefore run after this method.
        View view = inflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        tips_dialog_result_text = (TextView) view.findViewById(R.id.tips_dialog_result_text);

        String bindCardTipsText = "在手机端添加银行卡，需先<font color='#FF8200'>充值5元</font>到您的宝易互通账户进行银行卡认证, <font color='#FF8200'>认证成功后5元可提现或用于投资</font>";
        // Html.fromHtml turns the font color tags into colored spans, so two phrases of the tip
        // render highlighted.
        tips_dialog_result_text.setText(Html.fromHtml(bindCardTipsText));

        dialog_positive_button = (TextView) view.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) view.findViewById(R.id.cancel_add_bank_card_button);

        dialog = DialogUtil.getDialog(this, view);

        //记录输入框原始输入类型
        phoneType = investConfirm2Phone.getInputType();
        authCodeType = investConfirm2AuthCode.getInputType();
        passwordType = investConfirm2Password.getInputType();

        optionsPopupWindow = new OptionsPopupWindow(this);
        // Provinces are parsed once. City lists are rebuilt from provinceModels each time a
        // province or city is picked.
        provinceModels = DataFromXML.getProvinces(this);
        provinceNames = DataFromXML.getProvinceName(provinceModels);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);


    }

    /**
     * Wires the tips dialog. The positive button runs the whole verification chain; the negative
     * button only closes the dialog.
     */
    void setListener() {

        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click guard stops a second tap from starting a second verification
                // chain before the dialog is gone.
                if (!DisplayUtil.isFastDoubleClick()) {
                    dialog.dismiss();
                    dealingDialog.show();
                    // The dealing dialog is shown before the animation starts because the
                    // animation thread loops only while it is showing.
                    setDealingDialogAnimation();
                    // First step of the chain. It reports the card number, the province, city and
                    // phone captured at code-request time, and the session token. Only when the
                    // reply carries no error does it go on to submit the form.
                    myAccountService.bindCardErrorInfo(
                            "android",
                            token,
                            card.getCard_no(),
                            province,
                            city,
                            phone,
                            OnResult.on(
                                    InvestConfirm2Activity.this,
                                    (BaseResponseBean baseResponseBean, Response response) -> {
                                        if (baseResponseBean.error == null) {
                                            // asyncForm exists only after a successful code
                                            // request and is cleared by non-password failures.
                                            // Without it the user is told to request a new code.
                                            if (asyncForm != null) {
                                                asyncForm.submit(password, authCode)
                                                        .then(data -> {
                                                            System.out.println("@@@@@!!!!!!");
                                                            System.out.println("@@@@@!!!!!!" + data.xml);
                                                            System.out.println("@@@@@!!!!!!" + data.xml);
                                                            // The xml and mac produced by submitting the form
                                                            // with the password and code are posted through
                                                            // investService. Its reply decides between the
                                                            // success and failure dialogs.
                                                            investService.mobileApi(
                                                                    "android",
                                                                    token,
                                                                    data.xml,
                                                                    data.mac,
                                                                    OnResult.on(
                                                                            InvestConfirm2Activity.this,
                                                                            (MobileAPIResponseBean mobileAPIResponseBean, Response response1) -> {
                                                                                // Success needs both isok and isDone. The success
                                                                                // dialog stays up for 3000 ms, then message 3 posts
                                                                                // the bind event and closes the screen.
                                                                                if (mobileAPIResponseBean.isok() && mobileAPIResponseBean.isDone()) {
                                                                                    Gson gson = new Gson();
                                                                                    if (dealingDialog.isShowing()) {
                                                                                        dealingDialog.dismiss();
                                                                                    }
                                                                                    dialog_result_success_text.setText("验证成功");
                                                                                    successDialog.show();
                                                                                    Message msg = new Message();
                                                                                    msg.what = 3;
                                                                                    handler.sendMessageDelayed(msg, 3000);
                                                                                } else {
                                                                                    if (dealingDialog.isShowing()) {
                                                                                        dealingDialog.dismiss();
                                                                                    }
                                                                                    // For the two listed return codes the failure reads
                                                                                    // as a wrong password and asyncForm is kept, so the
                                                                                    // user can retry with the same code. For any other
                                                                                    // code asyncForm is cleared, and the next confirm
                                                                                    // asks for a new code.
                                                                                    if ("EME0000022".equals(mobileAPIResponseBean.getRet_code()) || "ECF1000004".equals(mobileAPIResponseBean.getRet_code())) {
                                                                                        dialog_result_failure_text.setText("密码错误");
                                                                                    } else {
                                                                                        asyncForm = null;
                                                                                        dialog_result_failure_text.setText(mobileAPIResponseBean.error == null ? "验证失败" : "验证失败：" + mobileAPIResponseBean.error.msg);
                                                                                    }
                                                                                    failureDialog.show();
                                                                                    Message msg = new Message();
                                                                                    msg.what = 4;
                                                                                    // Message 4 dismisses the failure dialog 3000 ms
                                                                                    // later. formError is not touched by this path.
                                                                                    handler.sendMessageDelayed(msg, 3000);
                                                                                }
                                                                            },
                                                                            ((context, error) -> {
                                                                                if (dealingDialog.isShowing()) {
                                                                                    dealingDialog.dismiss();
                                                                                }
                                                                                // A transport error also clears the form, so a retry
                                                                                // needs a fresh code.
                                                                                asyncForm = null;
                                                                                dialog_result_failure_text.setText("验证失败：" + error.getMessage());
                                                                                failureDialog.show();
                                                                                Message msg = new Message();
                                                                                msg.what = 4;
                                                                                handler.sendMessageDelayed(msg, 3000);
                                                                            })
                                                                    )
                                                            );

                                                        }, o -> {
                                                            // A submit failure is sent through handler.post so
                                                            // the dismiss runs on the handler's thread, the main
                                                            // one it was created on.
                                                            handler.post(() -> {
                                                                if (dealingDialog.isShowing()) {
                                                                    dealingDialog.dismiss();
                                                                }
                                                            });
                                                        });

                                            } else {
                                                if (dealingDialog.isShowing()) {
                                                    dealingDialog.dismiss();
                                                }
                                                ToastUtil.showToast(InvestConfirm2Activity.this, "请重新获取验证码", false);
                                                // Cancelling and then calling onFinish directly
                                                // resets the get-code label at once, so the user can
                                                // request a new code without waiting out the
                                                // countdown.
                                                timer.cancel();
                                                timer.onFinish();
                                            }
                                        } else {
                                            if (dealingDialog.isShowing()) {
                                                dealingDialog.dismiss();
                                            }
                                            dialog_result_failure_text.setText(baseResponseBean.error.msg);
                                            failureDialog.show();
                                            // Same effect as the Message with what 4 used
                                            // elsewhere: the failure dialog closes after 3000 ms.
                                            handler.sendEmptyMessageDelayed(4, 3000);
                                        }

                                    },
                                    (context, error) -> {
                                        // A transport failure of the first call only shows a
                                        // toast. asyncForm is left intact, so confirm can be
                                        // retried with the same code.
                                        if (dealingDialog.isShowing()) {
                                            dealingDialog.dismiss();
                                        }
                                        ToastUtil.showToast(InvestConfirm2Activity.this, error.getMessage(), false);
                                    }
                            )

                    );
                }

            }
        });

        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * One handler serves all clickable views; it switches on the view id bound for each case.
     */
    @OnClick({
            R.id.invest_confirm_2_province,
            R.id.invest_confirm_2_city,
            R.id.invest_confirm_2_clear_phone,
            R.id.invest_confirm_2_clear_auth_code,
            R.id.invest_confirm_2_get_auth_code,
            R.id.invest_confirm_2_clear_password,
            R.id.invest_confirm_2_show_password,
            R.id.invest_confirm_2_confirm,
            R.id.back
    })
    void click(View view) {
        switch (view.getId()) {
            // The single popup is shared with the city picker, so its items and listener are reset
            // each time it opens. An empty province preselects index 0; otherwise the current
            // text's index is used.
            case R.id.invest_confirm_2_province:
                String province_ = investConfirm2Province.getText().toString().trim();
                optionsPopupWindow.setPicker(provinceNames);
                //设置默认选中的项目
                if ("".equals(province_)) {
                    optionsPopupWindow.setSelectOptions(0);
                } else {
                    optionsPopupWindow.setSelectOptions(provinceNames.indexOf(province_));
                }
                //显示选择器并监听确定选择按钮
                optionsPopupWindow.showAtLocation(investConfirm2Content, Gravity.BOTTOM, 0, 0);
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options2) {
                        //返回的分别是三个级别的选中位置
                        String provinceName = provinceNames.get(options1);
                        investConfirm2Province.setText(provinceName);
                        // Choosing a province also fills the city with that province's first city.
                        // For example, picking index 2 sets provinceNames[2] and cityModels[0]'s
                        // name, so a stale city from the previous province never remains.
                        cityModels = DataFromXML.getCities(provinceModels, provinceName);
                        investConfirm2City.setText(cityModels.get(0).getName());
                    }

                });
                break;
            case R.id.invest_confirm_2_city:
                // This local province stays in scope for the rest of the switch block. That is why
                // later cases write this.province to reach the field.
                String province = investConfirm2Province.getText().toString().trim();
                if ("".equals(province)) {
                    ToastUtil.showToast(this, "请先选择开户行省份", false);
                } else {
                    // The city list is rebuilt from the current province text, so it always
                    // matches the province shown.
                    cityModels = DataFromXML.getCities(provinceModels, province);
                    cityNames = DataFromXML.getCityName(cityModels);
                    optionsPopupWindow.setPicker(cityNames);
                    optionsPopupWindow.showAtLocation(investConfirm2Content, Gravity.BOTTOM, 0, 0);
                    optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options2) {
                            String city = cityNames.get(options1);
                            investConfirm2City.setText(city);
                        }
                    });
                }
                break;
            case R.id.invest_confirm_2_clear_phone:
                // setText("") fires onTextChanged with empty text, which also turns the confirm
                // button off.
                investConfirm2Phone.setText("");
                investConfirm2ClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_2_clear_auth_code:
                investConfirm2AuthCode.setText("");
                investConfirm2ClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_2_get_auth_code:
                if (!DisplayUtil.isFastDoubleClick()) {
                    //判断是输入是否有误
                    phone = investConfirm2Phone.getText().toString().trim();
                    this.province = investConfirm2Province.getText().toString().trim();
                    city = investConfirm2City.getText().toString().trim();
                    if (phone == null || "".equals(phone)) {
                        ToastUtil.showToast(this, "请输入手机号", false);
                    } else if (this.province == null || "".equals(this.province)) {
                        ToastUtil.showToast(this, "请选择开户行省", false);
                    } else if (city == null || "".equals(city)) {
                        ToastUtil.showToast(this, "请选择开户行市", false);
                    } else {
                        // A running countdown puts the re-get text in the label. A request is sent
                        // only when that text is absent, which allows at most one pending request
                        // per 46 seconds.
                        if (!investConfirm2GetAuthCode.getText().toString().trim().contains("重新")) {
                            progressDialog.show();
                            // The SessionService passed in has an empty init and returns only this
                            // activity's token. PayService therefore authenticates with the token
                            // read in initData.
                            PayService pay = new PayService(
                                    getString(R.string.apiurl_) + "/mobileapi/",
                                    getString(R.string.umbpayurl),
                                    new SessionService(null){
                                        @Override
                                        protected void init() {}
                                        @Override
                                        public String getToken() {
                                            return InvestConfirm2Activity.this.token;
                                        }
                                    });
                            // The countdown and grey background start before the request returns,
                            // so the button is locked even while the request is in flight.
                            timer.start();
                            investConfirm2GetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                            AsyncForm form = pay.fastBindCard(card.getCard_no(), this.province, city, phone);
                            // Both callbacks only store their result and send a message; the UI
                            // work happens in the handler. Success keeps the form for the later
                            // submit, and failure keeps the error for message 4.
                            form.then(o -> {
                                asyncForm = o;
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }, o -> {
                                formError = o;
                                Message message = new Message();
                                message.what = 4;
                                handler.sendMessage(message);
                            });
                        }
                    }
                }
                break;
            case R.id.invest_confirm_2_clear_password:
                investConfirm2Password.setText("");
                investConfirm2ClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_2_show_password:
                // The password-toggle icon is set to the opposite state each time, so it always
                // offers the action the next tap will perform.
                if (isHidden) {
                    //设置EditText文本为可见的
                    investConfirm2Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    investConfirm2ShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    //设置EditText文本为隐藏的
                    investConfirm2Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    investConfirm2ShowPassword.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                investConfirm2Password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = investConfirm2Password.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.invest_confirm_2_confirm:
                if (!DisplayUtil.isFastDoubleClick()) {
                    // canClick is true only after onTextChanged has seen every required input
                    // filled. A tap while it is false is silently ignored.
                    if (canClick) {
                        //校验输入并提示
                        password = investConfirm2Password.getText().toString().trim();
                        authCode = investConfirm2AuthCode.getText().toString().trim();

                        // The code is checked before the password. Passing both opens the tips
                        // dialog, and the actual submit waits for its positive button.
                        if (authCode == null || "".equals(authCode)) {
                            ToastUtil.showToast(this, "请输入验证码", false);
                        } else if (password == null || "".equals(password)) {
                            ToastUtil.showToast(this, "请输入支付密码", false);
                        } else {
                            dialog.show();
                        }
                    }
                }
                break;
            case R.id.back:
                // The keyboard is hidden using the content view's window token after finish is
                // requested, so it does not linger over the previous screen.
                finish();
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(investConfirm2Content.getWindowToken(), 0);
                }
                break;
            default:
                break;
        }

    }

    /**
     * A background thread cycles the dealing dialog's indicator every 500 ms through positions 0,
     * 1, 2, 0. It hands each step to the handler as message 2, because the radio buttons must be
     * changed on the main thread.
     */
    final void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread exits on its own once the dealing dialog is dismissed. One more
                // message 2 can still arrive after the dismissal.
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
     * All six bound inputs share this method. It checks which input has focus, not which one
     * fired, so it reacts only to the phone, code and password fields. Changes to province or city
     * do not call it, so confirm becomes enabled only at the next edit of a bound field.
     */
    @OnTextChanged({
            R.id.invest_confirm_2_name,
            R.id.invest_confirm_2_idcard,
            R.id.invest_confirm_2_bank_card,
            R.id.invest_confirm_2_phone,
            R.id.invest_confirm_2_auth_code,
            R.id.invest_confirm_2_password
    })
    void onTextChanged(
            CharSequence s, int start, int before, int count
    ) {
        // Non-empty text can only turn confirm on. Any bound field becoming empty turns it off,
        // including fields without focus.
        if (s.length() > 0) {
            //当前为手机号输入框
            if (investConfirm2Phone.hasFocus()) {
                // Confirm turns on only when the other two of phone, code and password are filled
                // and both province and city are set. For example, typing the last password digit
                // with all of those filled switches the button to red and sets canClick.
                if (
                        investConfirm2AuthCode.getText().toString().trim() != null &&
                                !"".equals(investConfirm2AuthCode.getText().toString().trim()) &&
                                investConfirm2Password.getText().toString().trim() != null &&
                                !"".equals(investConfirm2Password.getText().toString().trim()) &&
                                investConfirm2Province.getText().toString().trim() != null &&
                                !"".equals(investConfirm2Province.getText().toString().trim()) &&
                                investConfirm2City.getText().toString().trim() != null &&
                                !"".equals(investConfirm2City.getText().toString().trim())
                        ) {
                    investConfirm2Confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirm2ClearPhone.setVisibility(View.VISIBLE);
            } else if (investConfirm2AuthCode.hasFocus()) {
                if (
                        investConfirm2Phone.getText().toString().trim() != null &&
                                !"".equals(investConfirm2Phone.getText().toString().trim()) &&
                                investConfirm2Password.getText().toString().trim() != null &&
                                !"".equals(investConfirm2Password.getText().toString().trim()) &&
                                investConfirm2Province.getText().toString().trim() != null &&
                                !"".equals(investConfirm2Province.getText().toString().trim()) &&
                                investConfirm2City.getText().toString().trim() != null &&
                                !"".equals(investConfirm2City.getText().toString().trim())
                        ) {
                    investConfirm2Confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirm2ClearAuthCode.setVisibility(View.VISIBLE);
            } else if (investConfirm2Password.hasFocus()) {
                if (
                        investConfirm2AuthCode.getText().toString().trim() != null &&
                                !"".equals(investConfirm2AuthCode.getText().toString().trim()) &&
                                investConfirm2Phone.getText().toString().trim() != null &&
                                !"".equals(investConfirm2Phone.getText().toString().trim()) &&
                                investConfirm2Province.getText().toString().trim() != null &&
                                !"".equals(investConfirm2Province.getText().toString().trim()) &&
                                investConfirm2City.getText().toString().trim() != null &&
                                !"".equals(investConfirm2City.getText().toString().trim())
                        ) {
                    investConfirm2Confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirm2ClearPassword.setVisibility(View.VISIBLE);
            }
        } else {
            //当前为手机号输入框
            if (investConfirm2Phone.hasFocus()) {
                investConfirm2ClearPhone.setVisibility(View.INVISIBLE);
            } else if (investConfirm2AuthCode.hasFocus()) {
                investConfirm2ClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (investConfirm2Password.hasFocus()) {
                investConfirm2ClearPassword.setVisibility(View.INVISIBLE);
            }
            // Any bound field becoming empty greys the button and blocks confirm until a later
            // edit passes the full check again.
            investConfirm2Confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start and end calls are paired with onResume and onPause under the
        // same page name.
        MobclickAgent.onPageStart("InvestConfirm2Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestConfirm2Activity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown prevents ticks from writing to the label after the screen is
        // gone.
        timer.cancel();
        if (handler != null) {
            // Clears any delayed message 3 or 4 still queued after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs on the thread that created the activity, so background callbacks and the animation
     * thread reach the views only through here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 follows a successful code request. It closes the progress dialog and
            // reports that the code was sent.
            if (msg.what == 1) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToast(InvestConfirm2Activity.this, "验证码已发送到手机，十分钟内有效", false);
            } else if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            } else if (msg.what == 3) {
                // Message 3 follows a successful verification. It announces the bound card's bank
                // name on the event bus and then closes the screen.
                bus.post(new ObjectEvent("INVEST_ADD_BANK_CARD_SUCCESS",
                        card.getBank_name()));
                successDialog.dismiss();
                finish();
            } else if (msg.what == 4) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (formError!=null) {
                    timer.cancel();
                    timer.onFinish();
                    ToastUtil.showToast(InvestConfirm2Activity.this, formError.getMsg(), false);
                }
                failureDialog.dismiss();
            }
        }
    };


}

/*
 * Collects a recipient name, sex, phone and detailed address for a prize delivery and submits it
 * through PrizeService. The three text fields and the two sex rows repaint the submit button, grey
 * while any field is empty and red once all are filled, but the submit click checks everything
 * again. A valid submit calls bindingNewAddress when started with FROM_WHERE "SELECT_ADDRESS",
 * otherwise saveAddress, each with the session token. On success a result dialog shows, an event
 * is posted on the bus and a Handler message delayed 3 seconds decides how the screen closes; a
 * "stoken" error opens LoginActivity instead.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.BindingNewAddressResponse;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.SaveAddressResponse;
import com.dralanex.domain.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.PrizeService;
import com.dralanex.service.SessionService;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的奖品- 填写收货地址
 */
public class AddRewardAddressActivity extends BaseActivity implements TextWatcher {

    /**
     * Both services are filled by App.cmpt(this).inject(this) in onCreate and are read only when a
     * request is sent.
     */
    @Inject
    PrizeService prizeService;
    @Inject
    SessionService sessionService;


    /**
     * Bound by ButterKnife.inject in onCreate, so these are null until the layout has been set and
     * injected.
     */
    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.add_reward_address_activity_name)
    EditText addRewardAddressActivityName;
    @InjectView(R.id.add_reward_address_activity_sex_male)
    LinearLayout addRewardAddressActivitySexMale;
    @InjectView(R.id.add_reward_address_activity_sex_female)
    LinearLayout addRewardAddressActivitySexFemale;
    @InjectView(R.id.add_reward_address_activity_phone)
    EditText addRewardAddressActivityPhone;
    @InjectView(R.id.add_reward_address_activity_address)
    EditText addRewardAddressActivityAddress;
    @InjectView(R.id.add_reward_address_activity_submit)
    TextView addRewardAddressActivitySubmit;
    @InjectView(R.id.add_reward_address_activity_sex_male_icon)
    ImageView addRewardAddressActivitySexMaleIcon;
    @InjectView(R.id.add_reward_address_activity_sex_female_icon)
    ImageView addRewardAddressActivitySexFemaleIcon;

    private User user;
    /**
     * Shown just before each request and dismissed on every response path, whether success, server
     * error or network failure.
     */
    private Dialog progressDialog;
    /**
     * Shows the "保存成功" text; it stays up until the delayed Handler message runs or onPause
     * dismisses it.
     */
    private Dialog dealResultDialog;
    View dialogView;
    private String token;
    private View dealResultTipsLayout;
    private TextView dealResultText;
    /**
     * Holds "男" or "女" and is sent to the server verbatim; initData sets the default, so it is not
     * empty by submit time.
     */
    private String sex = "";

    /**
     * Compared against "SELECT_ADDRESS" on submit and against "RewardListActivity" in Handler case
     * 1; it is null when the extra is absent.
     */
    private String from_where;      //来自哪个页面
    /**
     * Read with a default of 0 when the PRIZE_ID extra is missing, and only used on the binding
     * path.
     */
    private long prizeId;           //奖品Id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the annotated views up in
        // it.
        setContentView(R.layout.add_reward_address_activity);
        // Field injection runs before initData so nothing in the first frame sees a null service.
        App.cmpt(this).inject(this);
        ButterKnife.inject(this);
        initData();
    }


    private void initData() {
        currentActivityName.setText("添加新地址");
        // Male is the preselected sex, so the sex check in submit and afterTextChanged only
        // matters if this default is removed.
        sex = "男";

        from_where = getIntent().getStringExtra("FROM_WHERE");
        prizeId = getIntent().getLongExtra("PRIZE_ID", 0);

        //加载进度框
        LayoutInflater inflater = LayoutInflater.from(this);
        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        // Built once here and reused for every request.
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);

        //处理结果提示框
        dealResultTipsLayout = inflater.inflate(R.layout.deal_result_layout, null);
        dealResultDialog = DialogUtil.getResultDialog(this, dealResultTipsLayout);
        // Later changed to show the result text before dealResultDialog is shown.
        dealResultText = (TextView) dealResultTipsLayout.findViewById(R.id.deal_result_text);

        // The activity is its own TextWatcher; only afterTextChanged does work, repainting the
        // button after each edit in any of the three fields.
        addRewardAddressActivityAddress.addTextChangedListener(this);
        addRewardAddressActivityName.addTextChangedListener(this);
        addRewardAddressActivityPhone.addTextChangedListener(this);
    }

    @OnClick({R.id.add_reward_address_activity_sex_male, R.id.back, R.id.add_reward_address_activity_sex_female, R.id.add_reward_address_activity_submit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:         //返回
                finish();
                break;
            case R.id.add_reward_address_activity_sex_male:     //性别：男
                addRewardAddressActivitySexMaleIcon.setImageResource(R.mipmap.radiobutton_selected);
                addRewardAddressActivitySexFemaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                sex = "男";
                // Same button rule as afterTextChanged without the sex test, since sex was just
                // set on the line above.
                if (TextUtils.isEmpty(addRewardAddressActivityName.getText().toString())
                        || TextUtils.isEmpty(addRewardAddressActivityPhone.getText().toString())
                        || TextUtils.isEmpty(addRewardAddressActivityAddress.getText().toString())) {
                    addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.news_invest_button_bg3);
                } else {
                    addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
                break;
            case R.id.add_reward_address_activity_sex_female:   //性别：女
                addRewardAddressActivitySexMaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                addRewardAddressActivitySexFemaleIcon.setImageResource(R.mipmap.radiobutton_selected);
                sex = "女";
                if (TextUtils.isEmpty(addRewardAddressActivityName.getText().toString())
                        || TextUtils.isEmpty(addRewardAddressActivityPhone.getText().toString())
                        || TextUtils.isEmpty(addRewardAddressActivityAddress.getText().toString())) {
                    addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.news_invest_button_bg3);
                } else {
                    addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
                break;
            case R.id.add_reward_address_activity_submit:       //提交

                // Text is read raw, without trimming, so a field holding only spaces counts as
                // filled.
                String name = addRewardAddressActivityName.getText().toString();
                String phone = addRewardAddressActivityPhone.getText().toString();
                String address = addRewardAddressActivityAddress.getText().toString();
                // An empty field ends the click silently; the grey button is only a visual hint
                // and still delivers clicks.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(sex) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
                    return;
                }
                // The length limit counts characters, not just Chinese ones; "12345" is rejected
                // as all digits, while "张三1" passes.
                if (name.length() < 1 || name.length() > 12 || name.matches("[0-9]+")) {
                    ToastUtil.showToast(this, "姓名应为1至12个汉字，且不能为纯数字", false);
                    return;
                }
                // The number must be 11 digits starting with 1 and then 3, 4, 5, 7 or 8:
                // "13800000000" passes, "12800000000" and "1380000000" fail.
                if (phone.length() != 11 || !phone.matches("[1][34578][0-9]{9}")) {
                    ToastUtil.showToast(this, "请输入正确的手机号", false);
                    return;
                }
                // The all-digits test runs before the length test, so "123" gets the same message
                // from here rather than from the length rule.
                if (address.matches("[0-9]+")) {
                    ToastUtil.showToast(this, "详细地址应为5至60汉字，不能为纯数字", false);
                    return;
                }
                // Accepts 5 to 60 characters inclusive: "abcd" fails, "abcde" passes.
                if (address.length() < 5 || address.length() > 60) {
                    ToastUtil.showToast(this, "详细地址应为5至60汉字，不能为纯数字", false);
                    return;
                }

                // The constant is on the left so a null from_where falls through to a plain save.
                if ("SELECT_ADDRESS".equals(from_where)) {             //添加并邦地  SELECT_ADDRESS
                    addAddressAndBindingPrize(name, phone, address, prizeId);
                } else {    //添加新地址
                    addAddress(name, phone, address);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加并绑定新地址
     */
    private void addAddressAndBindingPrize(String name, String phone, String address, long prizeId) {
        // The request is only sent when NetWorkUtil reports the network as on.
        if (NetWorkUtil.isNetOn(this)) {
            progressDialog.show();
            // The token is fetched fresh for each request rather than cached at startup.
            token = sessionService.getToken();
            prizeService.bindingNewAddress("android", token, prizeId, name, sex, phone, address, OnResult.on(this, new OnResult.Success<BindingNewAddressResponse>() {
                @Override
                public void success(BindingNewAddressResponse mAddressResponse, Response response) {

                    // A null error means the server handled the call; isSuccess then separates a
                    // saved binding from a refused one.
                    if (null == mAddressResponse.error) {
                        progressDialog.dismiss();
                        if (mAddressResponse.isSuccess()) {
                            dealResultText.setText("保存成功");
                            dealResultDialog.show();
                            Message msg = new Message();
                            // Message code 2 makes the Handler just finish this screen after the 3
                            // second delay.
                            msg.what = 2;
                            handler.sendMessageDelayed(msg, 3000);
                            // Subscribers on the bus receive the "BIND_NEW_ADDRESS_SUCCESS" name
                            // with a null payload.
                            bus.post(new ObjectEvent("BIND_NEW_ADDRESS_SUCCESS", null));
                        } else {
                            ToastUtil.showToast(AddRewardAddressActivity.this, "绑定新地址失败，请重试", false);
                        }
                    } else {
                        progressDialog.dismiss();
                        // The "stoken" error name routes to login; any other error shows the
                        // server's own message.
                        if ("stoken".equals(mAddressResponse.error.name)) {
                            gotoLoginActivity();
                        } else {
                            ToastUtil.showToast(AddRewardAddressActivity.this, mAddressResponse.error.msg, false);
                        }
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError retrofitError) {
                    progressDialog.dismiss();
                    ToastUtil.showToast(AddRewardAddressActivity.this, "网络断开，请检查网络连接", false);
                }
            }));
        }
    }

    /**
     * 前往登录界面
     */
    private void gotoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(AddRewardAddressActivity.this, LoginActivity.class);
        // The caller name lets LoginActivity know where it was opened from; this activity is not
        // finished and stays underneath.
        intent.putExtra("FROM_WHERE", "AddRewardAddressActivity");
        startActivity(intent);
    }

    /**
     * 保存成功后跳转的Handler
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:     //添加新地址成功
                    // Opened from the reward list, the screen just closes; from anywhere else it
                    // replaces itself with RewardAddressListActivity.
                    if ("RewardListActivity".equals(from_where)) {
                        finish();
                    } else {
                        dealResultDialog.dismiss();
                        Intent intent = new Intent(AddRewardAddressActivity.this, RewardAddressListActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 2:                                              //绑定地址成功
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 添加新地址
     */
    private void addAddress(String name, String phone, String address) {
        if (NetWorkUtil.isNetOn(AddRewardAddressActivity.this)) {
            progressDialog.show();
            token = sessionService.getToken();
            // The second argument is sent as an empty string, and sex comes from the field rather
            // than a parameter.
            prizeService.saveAddress("android", "", token, name, sex, phone, address, OnResult.on(AddRewardAddressActivity.this, new OnResult.Success<SaveAddressResponse>() {
                @Override
                public void success(SaveAddressResponse saveAddressResponse, Response response) {
                    if (null == saveAddressResponse.error) {
                        progressDialog.dismiss();
                        if (saveAddressResponse.isSuccess()) {
                            dealResultText.setText("保存成功");
                            dealResultDialog.show();
                            Message msg = new Message();
                            // Message code 1 picks the branch in the Handler that depends on
                            // from_where.
                            msg.what = 1;
                            handler.sendMessageDelayed(msg, 3000);
                            if (null != user) {
                                user.setHas_address(true);
                                sessionService.saveUser(null);
                            }
                            // Subscribers on the bus receive the "ADD_ADDRESS_SUCCESS" name with a
                            // null payload.
                            bus.post(new ObjectEvent("ADD_ADDRESS_SUCCESS", null));
                        } else {
                            ToastUtil.showToast(AddRewardAddressActivity.this, "添加失败，请重试", false);
                        }
                    } else {
                        progressDialog.dismiss();
                        if ("stoken".equals(saveAddressResponse.error.name)) {
                            gotoLoginActivity();
                        } else {
                            ToastUtil.showToast(AddRewardAddressActivity.this, saveAddressResponse.error.msg, false);
                        }
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError retrofitError) {
                    ToastUtil.showToast(AddRewardAddressActivity.this, "网络连接失败，请检查网络连接", false);
                    progressDialog.dismiss();
                }
            }));
        } else {
            // When offline, the user gets a toast here and no request is made.
            ToastUtil.showToast(this, "网络断开，请检查网络连接", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AddRewardAddressActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddRewardAddressActivity");
        MobclickAgent.onPause(this);
        // Leaving the foreground closes the result dialog; the queued close message stays pending
        // until onDestroy.
        if(null != dealResultDialog && dealResultDialog.isShowing()){
            dealResultDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending delayed messages are dropped first, so a destroyed activity never runs finish or
        // starts the list screen 3 seconds later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Unlike the sex clicks, this path also tests sex, so all four values must be non-empty
        // for the red button.
        if (TextUtils.isEmpty(addRewardAddressActivityName.getText().toString())
                || TextUtils.isEmpty(addRewardAddressActivityPhone.getText().toString())
                || TextUtils.isEmpty(addRewardAddressActivityAddress.getText().toString())
                || TextUtils.isEmpty(sex)) {
            addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.news_invest_button_bg3);
        } else {
            addRewardAddressActivitySubmit.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
        }
    }
}

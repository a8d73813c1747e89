/*
 * Lets the user edit a saved prize mailing address passed in as the ADDRESS extra: name, sex,
 * mobile number and street address, plus making it the default. onCreate binds views and services,
 * then initData fills the form and registers text watching. After that, each edit or sex choice
 * runs canClick to decide whether save is active. Save and set-default both validate through
 * verifyInputInfo, check connectivity, show a progress dialog and call PrizeService. On success
 * they show a result dialog, post MODIFY_ADDRESS_SUCCESS on the bus and schedule a handler message
 * that finishes the activity three seconds later.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.dralanex.bean.AddressBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.SaveAddressResponse;
import com.dralanex.bean.SetDefaultAddressResponse;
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

public class ManageRewardAddressActivity extends BaseActivity implements TextWatcher {

    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.right_text_button)
    TextView rightTextButton;
    @InjectView(R.id.manage_reward_address_activity_name)
    EditText manageRewardAddressActivityName;
    @InjectView(R.id.manage_reward_address_activity_male_icon)
    ImageView manageRewardAddressActivityMaleIcon;
    @InjectView(R.id.manage_reward_address_activity_male)
    LinearLayout manageRewardAddressActivityMale;
    @InjectView(R.id.manage_reward_address_activity_female_icon)
    ImageView manageRewardAddressActivityFemaleIcon;
    @InjectView(R.id.manage_reward_address_activity_female)
    LinearLayout manageRewardAddressActivityFemale;
    @InjectView(R.id.manage_reward_address_activity_phone)
    EditText manageRewardAddressActivityPhone;
    @InjectView(R.id.manage_reward_address_activity_address)
    EditText manageRewardAddressActivityAddress;
    @InjectView(R.id.manage_reward_address_activity_set_default)
    TextView manageRewardAddressActivitySetDefault;
    @InjectView(R.id.manage_reward_address_activity_set_default_layout)
    LinearLayout manageRewardAddressActivitySetDefaultLayout;

    @Inject SessionService sessionService;
    @Inject PrizeService prizeService;


    /**
     * Holds the sex string sent to the server. It is null until taken from the address bean or set
     * by tapping a row, and verifyInputInfo refuses to submit while it is empty.
     */
    private String selectedSex;
    private String token;
    private Dialog progressDialog;
    private Dialog dealResultDialog;
    private TextView dealResultText;
    private View dealResultTipsLayout;
    /**
     * Gate for the save button, kept current by canClick(). Taps on save do nothing while it is
     * false, even though the button stays visible.
     */
    private boolean canClick;

    View dialogView;
    private AddressBean addressBean;
    private User user;

    /**
     * Message 1 is posted three seconds after a successful save or set-default, and handling it
     * closes the result dialog and ends the activity. onDestroy removes pending 1 messages so this
     * does not fire against a destroyed activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

                switch (msg.what) {
                    case 1:
                        dealResultDialog.dismiss();
                        finish();
                        break;
                }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_reward_address_activity);
        ButterKnife.inject(this);
        // Both injections must finish before initData, which touches the bound views; the services
        // are used later by the request methods.
        App.cmpt(this).inject(this);

        initData();
    }

    private void initData() {
        currentActivityName.setText("管理邮寄地址");
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setText("保存");
        // Half-alpha white marks the save button as inactive at start. canClick switches it to
        // full alpha (255) once there is something to save.
        rightTextButton.setTextColor(Color.argb(127, 255, 255, 255));

        addressBean = (AddressBean) getIntent().getSerializableExtra("ADDRESS");

        LayoutInflater inflater = LayoutInflater.from(this);
        dialogView = inflater.inflate(R.layout.dialog_content_view,null);
        progressDialog = DialogUtil.getLoginDialog(this,dialogView);

        dealResultTipsLayout = inflater.inflate(R.layout.deal_result_layout, null);
        // Both dialogs are built once here and reused. dealResultText points into the result
        // layout so the request callbacks can change the message before showing it.
        dealResultDialog = DialogUtil.getResultDialog(this,dealResultTipsLayout);
        dealResultText = (TextView) dealResultTipsLayout.findViewById(R.id.deal_result_text);

        if (addressBean != null) {

            manageRewardAddressActivityName.setText(addressBean.getName());
            manageRewardAddressActivityPhone.setText(addressBean.getMobile_phone());
            manageRewardAddressActivityAddress.setText(addressBean.getAddress());
            // Only the two recognised sex strings select an icon. Any other value, including null,
            // leaves both radio icons unselected while still being kept in selectedSex.
            selectedSex = addressBean.getSex();
            if ("男".equals(addressBean.getSex())) {
                manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_selected);
                manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
            } else if ("女".equals(addressBean.getSex())) {
                manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_selected);
            } else {
                manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
                manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
            }
            // An address that is already the default hides the set-default row, so set-default can
            // only be tapped for a non-default address.
            if (addressBean.is_default()) {
                manageRewardAddressActivitySetDefaultLayout.setVisibility(View.GONE);
            } else {
                manageRewardAddressActivitySetDefaultLayout.setVisibility(View.VISIBLE);

            }
        }

        // Watchers are added after the fields are filled, so populating them from the bean does
        // not trigger canClick. Save therefore starts inactive until the user changes something.
        manageRewardAddressActivityName.addTextChangedListener(this);
        manageRewardAddressActivityAddress.addTextChangedListener(this);
        manageRewardAddressActivityPhone.addTextChangedListener(this);
    }

    @OnClick({R.id.manage_reward_address_activity_set_default, R.id.manage_reward_address_activity_male, R.id.manage_reward_address_activity_female
    ,R.id.back,R.id.right_text_button})
    void click(View view) {
        int clickView = view.getId();
       switch (clickView) {
           case R.id.back:
                finish();
               break;
           case R.id.right_text_button:
               // The form is re-read and fully validated here even though canClick allowed the
               // tap, because canClick only compares against the bean and does not check formats.
               if (canClick) {

                   String name = manageRewardAddressActivityName.getText().toString();
                   String phone = manageRewardAddressActivityPhone.getText().toString();
                   String address = manageRewardAddressActivityAddress.getText().toString();
                   if (verifyInputInfo(name, phone, address)) {
                       if (NetWorkUtil.isNetOn(this)) {
                           progressDialog.show();
                           modifyAddress(name, phone, address);
                       } else {
                           ToastUtil.showToast(this, "网络断开，请检查网络连接", false);
                       }

                   }
               }
               break;
           case R.id.manage_reward_address_activity_male:
               selectedSex = "男";
               manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_selected);
               manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
               canClick();
               break;
           case R.id.manage_reward_address_activity_female:
               selectedSex = "女";
               manageRewardAddressActivityMaleIcon.setImageResource(R.mipmap.radiobutton_unselected);
               manageRewardAddressActivityFemaleIcon.setImageResource(R.mipmap.radiobutton_selected);
               canClick();
               break;
           // Set-default sends the current form values along with the address id, possibly
           // including unsaved edits. It runs the same validation and connectivity check as save
           // but does not consult the canClick flag.
           case R.id.manage_reward_address_activity_set_default:
               String name = manageRewardAddressActivityName.getText().toString();
               String phone = manageRewardAddressActivityPhone.getText().toString();
               String address = manageRewardAddressActivityAddress.getText().toString();
               if (verifyInputInfo(name, phone, address)) {
                   if (NetWorkUtil.isNetOn(this)) {
                       progressDialog.show();
                       setDefaultAddress(name, phone, address);
                   } else {
                       ToastUtil.showToast(this, "网络断开，请检查网络连接", false);
                   }

               }
               break;
       }

    }

    /**
     * Sends the address id, the token read fresh from the session and the current form values;
     * nothing is sent when no address bean was passed in. In the callback a non-null result.error
     * takes priority over isSuccess. An error named stoken opens the login screen, and any other
     * error shows its msg. The progress dialog is dismissed on each response and on network
     * failure.
     */
    private void setDefaultAddress(String name, String phone, String address) {
        token = sessionService.getToken();
        if (addressBean != null) {
            prizeService.setAddressDefault("android", token, addressBean.getId(), name, selectedSex, phone,
                    address, OnResult.on(this, new OnResult.Success<SetDefaultAddressResponse>() {
                        @Override
                        public void success(SetDefaultAddressResponse result, Response response) {
                            if (result.error == null) {
                                progressDialog.dismiss();
                                if (result.isSuccess()) {
                                    dealResultText.setText("设置成功");
                                    dealResultDialog.show();
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessageDelayed(message, 3000);

                                    bus.post(new ObjectEvent("MODIFY_ADDRESS_SUCCESS", null));
                                } else {
                                    ToastUtil.showToast(ManageRewardAddressActivity.this, "设置失败，请重试", false);
                                }
                            } else {
                                progressDialog.dismiss();
                                if ("stoken".equals(result.error.name)) {
                                    gotoLoginActivity();
                                } else {
                                    ToastUtil.showToast(ManageRewardAddressActivity.this, result.error.msg, false);
                                }
                            }

                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            ToastUtil.showToast(ManageRewardAddressActivity.this, "网络连接失败，请检查网络连接", false);
                            progressDialog.dismiss();
                        }
                    }));
        }
    }

    /**
     * Same flow as setDefaultAddress but through saveAddress, with the id passed as a string ahead
     * of the token. On success the result dialog shows for three seconds before message 1 closes
     * the activity.
     */
    private void modifyAddress(String name, String phone, String address) {
        token = sessionService.getToken();
        if (addressBean != null) {
            prizeService.saveAddress("android", String.valueOf(addressBean.getId()), token, name, selectedSex, phone,
                    address, OnResult.on(this, new OnResult.Success<SaveAddressResponse>() {
                @Override
                public void success(SaveAddressResponse result, Response response) {
                    if (result.error == null) {
                        progressDialog.dismiss();
                        if (result.isSuccess()) {
                            dealResultText.setText("保存成功");
                            dealResultDialog.show();
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessageDelayed(message, 3000);
                            if (user != null) {
                                user.setHas_address(true);
                                sessionService.saveUser(null);
                            }
                            bus.post(new ObjectEvent("MODIFY_ADDRESS_SUCCESS", null));
                        } else {
                            ToastUtil.showToast(ManageRewardAddressActivity.this, "添加失败，请重试", false);
                        }
                    } else {
                        progressDialog.dismiss();
                        if ("stoken".equals(result.error.name)) {
                            gotoLoginActivity();
                        } else {
                            ToastUtil.showToast(ManageRewardAddressActivity.this, result.error.msg, false);
                        }
                    }

                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {

                    ToastUtil.showToast(ManageRewardAddressActivity.this, "网络连接失败，请检查网络连接", false);
                    progressDialog.dismiss();
                }
            }));
        }
    }

    /**
     * Opens the login screen without finishing this activity, so this activity stays on the back
     * stack.
     */
    private void gotoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("FROM_WHERE","AddRewardAddressActivity");
        startActivity(intent);
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast and
     * returns false. The order is: empty name, phone or address; name length 1 to 12 and not all
     * digits; a chosen sex; the phone format; then address length 5 to 60 and not all digits. The
     * returned value is a local that shadows the canClick field and does not change it.
     */
    private boolean verifyInputInfo(String name, String phone, String address) {
        boolean canClick = false;
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入姓名", false);
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号", false);
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast(this, "请输入地址", false);
        } else {
            // Lengths count characters, so "12345" is rejected as all digits while "A1" of length
            // 2 passes.
            if (name.length() < 1 || name.length() > 12 || name.matches("[0-9]+")) {
                ToastUtil.showToast(this, "姓名应为1至12个汉字，且不能为纯数字", false);
            } else if (TextUtils.isEmpty(selectedSex)) {
                ToastUtil.showToast(this, "请选择性别", false);
            } else if (phone.length() != 11 || !phone.matches("1[34578][0-9]{9}")) {
                ToastUtil.showToast(this, "请输入正确的手机号", false);
            } else if (address.length() < 5 || address.length() > 60 || address.matches("[0-9]+")) {
                ToastUtil.showToast(this, "详细地址应为5至60个汉字，不能为纯数字", false);
            } else {
                canClick = true;
            }
        }
        return canClick;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires for each of the three edit fields after any change, keeping the save button state in
     * step with the text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        canClick();
    }

    /**
     * With an address bean, save is active only when at least one of name, phone, address or sex
     * differs from the bean. For example, editing name "Li" to "Lin" enables it, and editing back
     * to "Li" disables it again. Without a bean, save is active only when all four values are
     * non-empty. Active means full-alpha text, inactive means half-alpha.
     */
    private void canClick() {
        String name = manageRewardAddressActivityName.getText().toString();
        String phone = manageRewardAddressActivityPhone.getText().toString();
        String address = manageRewardAddressActivityAddress.getText().toString();
        if (addressBean != null) {
            if (name.equals(addressBean.getName()) && phone.equals(addressBean.getMobile_phone())
                    && address.equals(addressBean.getAddress()) && TextUtils.equals(selectedSex, addressBean.getSex())) {
                canClick = false;
                rightTextButton.setTextColor(Color.argb(127, 255, 255, 255));
            } else {
                canClick = true;
                rightTextButton.setTextColor(Color.argb(255, 255, 255, 255));
            }
        } else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(selectedSex)) {
            canClick = false;
            rightTextButton.setTextColor(Color.argb(127, 255, 255, 255));
        } else {
            canClick = true;
            rightTextButton.setTextColor(Color.argb(255, 255, 255, 255));
        }

    }
    /**
     * Page start and session resume are reported to the Umeng analytics agent under this
     * activity's name, paired with onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ManageRewardAddressActivity");
        MobclickAgent.onResume(this);
    }
    /**
     * Ends the page and session pause in the analytics agent, matching the calls made in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ManageRewardAddressActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        // Pending close messages are removed before the activity is torn down, so the delayed
        // handler cannot dismiss the dialog or call finish afterwards.
        handler.removeMessages(1);
        super.onDestroy();
    }
}

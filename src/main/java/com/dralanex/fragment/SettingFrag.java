/*
 * Settings screen fragment that draws one of two layouts depending on whether a session token is
 * stored, and routes row taps to password, phone, fund-account, gesture-password, support-call and
 * login/logout flows. onCreateView binds views and injects services, then initData either
 * refreshes the user from the server or draws at once. Every refresh path ends in
 * showViewByLoginStatus, which re-reads token and user from SessionService and shows or hides the
 * rows. The user and token fields are caches of SessionService that most handlers reload before
 * use. The @Subscribe method, onHiddenChanged and onActivityResult trigger redraws, and a
 * main-thread Handler receives ticks from a background thread that animates the processing dialog.
 */
package com.dralanex.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseFragment;
import com.dralanex.R;
import com.dralanex.RuiApplication;
import com.dralanex.app.App;
import com.dralanex.bean.CreateSyncUserBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.ResetPayPasswordBean;
import com.dralanex.bean.TokenValidBean;
import com.dralanex.bean.UpdateUserInfoResponse;
import com.dralanex.bean.User;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.AuthService;
import com.dralanex.service.PaymentService;
import com.dralanex.service.SessionService;
import com.dralanex.ui.CertificationPhoneActivity;
import com.dralanex.ui.FundTrusAccountOpen;
import com.dralanex.ui.FundTrusteeshipAccountActivity;
import com.dralanex.ui.GesturePasswordActivity;
import com.dralanex.ui.LoginActivity;
import com.dralanex.ui.SafetyVerificationActivity;
import com.dralanex.ui.SinaFundAccountOpenActivity;
import com.dralanex.ui.SinaIDCardConfirmActivity;
import com.dralanex.ui.SinaResetPayPasswordActivity;
import com.dralanex.util.Constant;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.NetWorkUtil;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingFrag extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "SettingFrag";

    private View view;

    /**
     * Caches of SessionService values. Most entry points reload them first, so a stale value only
     * lasts until the next reload.
     */
    private User user;
    private String token;
    private SharedPreferences sp;

    @InjectView(R.id.setting_page_greetings)
    TextView setting_page_greetings;
    @InjectView(R.id.setting_page_setting_layout_1)
    View setting_page_setting_layout_1;
    @InjectView(R.id.setting_page_gesture_password_layout)
    View setting_page_setting_layout_2;
    @InjectView(R.id.setting_page_login_button)
    Button setting_page_login_button;
    @InjectView(R.id.setting_page_login_password)
    View setting_page_login_password;
    @InjectView(R.id.setting_page_certification_phone)
    View setting_page_certification_phone;
    @InjectView(R.id.customer_service_phone)
    View customer_service_phone;
    @InjectView(R.id.setting_page_setting_layout_line)
    View setting_page_setting_layout_line;
    @InjectView(R.id.setting_page_fund_deposit)
    View setting_page_fund_deposit;   //基金开通
    @InjectView(R.id.setting_page_reward_address_bottom_line)
    View setting_page_pay_password_bottom_line;      //奖励地址的下划线
    @InjectView(R.id.setting_page_pay_password)
    View setting_page_pay_password;     //支付密码
    @InjectView(R.id.setting_page_fund_deposit_text)
    TextView setting_page_fund_deposit_text;  //基金开通“开通、未开通”
    @InjectView(R.id.setting_frag_content)
    View setting_frag_content;

    private int identification_type = 1;
    private int certification_phone_status = 1;

    private Dialog logoutDialog;
    private TextView cancel_logout, confirm_logout;

    private Dialog dialog;
    private TextView cancel_a_call, make_a_call;

    private Dialog progressDialog;
    View dialogView;
    private Dialog dealingDialog;

    public static final int REQUEST_CODE = 3000;
    public static final int RESULT_CODE = 1001;
    private View dealingView;
    private RadioGroup rg;
    /**
     * Index of the radio button to check in the processing dialog. The animation thread writes it
     * and the handler reads it on the main thread. It cycles 0, 1, 2, 0.
     */
    private int mCurrentPosition = 0;

    @Inject
    SessionService sessionService;
    @Inject
    AuthService authService;
    @Inject
    PaymentService paymentService;

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the fragment, so
     * the radio button change runs there and not on the animation thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The animation thread only ever sends what == 2, and any other code is ignored.
            if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.setting_frag, container, false);
        // Both injections must come before initData. showViewByLoginStatus writes to the bound
        // fields, and initData reads sessionService straight away.
        ButterKnife.inject(this, view);
        App.cmpt(getActivity()).inject(this);
        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
        initData();
        return view;
    }

    private void initData() {
        token = sessionService.getToken();
        user = sessionService.getUser();
        // sp has to be assigned before the branch below, because showViewByLoginStatus reads it
        // whenever a token exists, even when called directly from here.
        sp = getActivity().getSharedPreferences("dralanex", Context.MODE_PRIVATE);

        // TextUtils.isEmpty treats null and "" alike. With a token, the view is drawn inside the
        // refresh callback. Without one, the logged-out layout is drawn immediately.
        if (!TextUtils.isEmpty(token)) {
            updateUserInfo();
        } else {
            showViewByLoginStatus();
        }

        // These dialogs are built once per view creation, and the buttons inside them send their
        // clicks to this fragment's onClick.
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View logoutView = factory.inflate(R.layout.logout_dialog, null);
        cancel_logout = (TextView) logoutView.findViewById(R.id.cancel_logout);
        confirm_logout = (TextView) logoutView.findViewById(R.id.confirm_logout);
        logoutDialog = DialogUtil.getDialog(getActivity(), logoutView);

        dialogView = factory.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(getActivity(), dialogView);

        dealingView = factory.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dealingView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(getActivity(), dealingView);

        // This local `view` hides the field of the same name. The service-call dialog and its two
        // buttons come from this separate layout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.make_service_call_layout, null);
        dialog = DialogUtil.getDialog(getActivity(), view);
        cancel_a_call = (TextView) view.findViewById(R.id.cancel_a_call);
        make_a_call = (TextView) view.findViewById(R.id.make_a_call);

        cancel_a_call.setOnClickListener(this);
        make_a_call.setOnClickListener(this);
        cancel_logout.setOnClickListener(this);
        confirm_logout.setOnClickListener(this);
    }

    /**
     * Copies status, has_payment and account_type from the server reply into the cached user and
     * saves it. An error in the reply or a failed request stores an empty token and a null user,
     * which makes the redraw show the logged-out layout. With no network, the stored session is
     * drawn unchanged.
     */
    private void updateUserInfo() {
        user = sessionService.getUser();
        if (NetWorkUtil.isNetOn(getActivity())) {
            authService.updateUserInfo("android", token, OnResult.on(getActivity(), new OnResult.Success<UpdateUserInfoResponse>() {
                @Override
                public void success(UpdateUserInfoResponse updateUserInfoResponse, Response response) {
                    if (updateUserInfoResponse.getError() == null) {
                        // With a token but no stored user, the server values are dropped. The
                        // logged-in layout still appears, but without a greeting, because
                        // setGreetings skips a null user.
                        if (user != null) {
                            user.setStatue(updateUserInfoResponse.getStatus());
                            user.setHas_payment(updateUserInfoResponse.isHas_payment());
                            user.setAccount_type(updateUserInfoResponse.getAccount_type());
                            sessionService.saveUser(user);
                        }
                    } else {
                        sessionService.saveTokenAndUser("", null);
                    }
                    showViewByLoginStatus();
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    sessionService.saveTokenAndUser("", null);
                    showViewByLoginStatus();
                }
            }));
        } else {
            showViewByLoginStatus();
        }
    }

    /**
     * Clears the session only when the reply has no error and reports the token invalid. An error
     * reply, a failed call or no network keeps the session, and every path redraws.
     */
    private void isTokenOut() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            authService.validToken("android", token, OnResult.on(getActivity(), new OnResult.Success<TokenValidBean>() {
                @Override
                public void success(TokenValidBean tokenValidBean, Response response) {
                    if (tokenValidBean.error == null) {
                        if (!tokenValidBean.isToken_valid()) {
                            sessionService.saveTokenAndUser("", null);
                        }
                    }
                    showViewByLoginStatus();
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    showViewByLoginStatus();
                }
            }));
        } else {
            showViewByLoginStatus();
        }
    }

    /**
     * 设置问候语
     */
    private void setGreetings() {
        if (user != null) {
            // When user is null, the greeting keeps whatever text it already had.
            setting_page_greetings.setText("您好，" + user.getNickname());
        }
    }

    /**
     * 处理中对话框的轮播动画，对话框显示期间每500毫秒切换一次选中项
     */
    private void setDealingDialogAnimation() {
        // isShowing is polled from the background thread. If the dialog is dismissed during a
        // sleep, the loop still sends one more message and then ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        // When the sleep is interrupted, this increment is skipped, but the
                        // message below is still sent, so the same button is checked again.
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
     * The listeners wired by the injector call this. It reloads user and token so each branch sees
     * the current session. intent is final because the pay-password callback reuses it after this
     * method has returned.
     */
    @OnClick({R.id.setting_page_login_password, R.id.setting_page_login_button, R.id.setting_page_certification_phone, R.id.customer_service_phone, R.id.setting_page_fund_deposit, R.id.setting_page_gesture_password, R.id.setting_page_pay_password})
    void click(View view) {
        final Intent intent = new Intent();
        user = sessionService.getUser();
        token = sessionService.getToken();
        switch (view.getId()) {
            case R.id.customer_service_phone:
                // The isShowing guard stops repeated taps from showing the support-call dialog
                // again while it is already open.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.setting_page_certification_phone:
                // With no stored user, tapping the phone row does nothing.
                if (user != null) {
                    intent.setClass(getActivity(), CertificationPhoneActivity.class);
                    intent.putExtra("PHONE", user.getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.setting_page_login_password:
                intent.setClass(getActivity(), SafetyVerificationActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_page_pay_password:
                // Asks the payment service for a redirect URL. A reply with isSuccess opens the
                // reset screen with that URL, and any other reply shows the server's error
                // message. The progress dialog is dismissed on every path that follows the
                // request.
                if (NetWorkUtil.isNetOn(getActivity())) {
                    progressDialog.show();
                    paymentService.changePayPassword("android", token, OnResult.on(getActivity(), new OnResult.Success<ResetPayPasswordBean>() {
                        @Override
                        public void success(ResetPayPasswordBean resetPayPasswordBean, Response response) {
                            if (resetPayPasswordBean.isSuccess()) {
                                intent.setClass(getActivity(), SinaResetPayPasswordActivity.class);
                                intent.putExtra("REDIRECT_URL", resetPayPasswordBean.getRedirect_url());
                                startActivity(intent);
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                ToastUtil.showToast(getActivity(), resetPayPasswordBean.error.msg, false);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            ToastUtil.showToast(getActivity(), "网络断开，请检查网络连接", false);
                        }
                    }));
                } else {
                    ToastUtil.showToast(getActivity(), "网络断开，请检查网络连接", false);
                }
                break;
            case R.id.setting_page_fund_deposit:
                // Only ID_CARD accounts go further. For example, ID_CARD with has_payment false
                // and statue "SET_PASSWORD" opens SinaIDCardConfirmActivity, and the same account
                // with any other statue opens the account-open flow for a result. Any other
                // account type, or a null user, makes the tap do nothing.
                if (user != null) {
                    if ("ID_CARD".equals(user.getAccount_type())) {
                        if (user.isHas_payment()) {  //true 返回资金托管账户页面
                            intent.setClass(getActivity(), FundTrusteeshipAccountActivity.class);
                            intent.putExtra("USER", user);
                            startActivity(intent);
                        } else {  //false 开通资金托管账户
                            if ("SET_PASSWORD".equals(user.getStatue())) {
                                intent.setClass(getActivity(), SinaIDCardConfirmActivity.class);
                                startActivity(intent);
                            } else {
                                intent.setClass(getContext(), FundTrusAccountOpen.class);
                                // SETTING_FUND_OPEN must match the check in onActivityResult, which reloads the
                                // user and redraws the fund row on return.
                                startActivityForResult(intent, Constant.SETTING_FUND_OPEN);
                            }
                        }
                    }
                }
                break;
            case R.id.setting_page_gesture_password:
                // The user is read once more so the gesture screen receives the latest saved user
                // along with the token as extras.
                user = sessionService.getUser();
                intent.setClass(getActivity(), GesturePasswordActivity.class);
                intent.putExtra("USER", user);
                intent.putExtra("TOKEN", token);
                getActivity().startActivity(intent);
                break;
            case R.id.setting_page_login_button:
                // The action depends on the button's current label, which showViewByLoginStatus
                // and the OFFLINE and TOKEN_OUT events set. The logged-in label asks for logout
                // confirmation, and the logged-out label opens login.
                if ("退出登录".equals(setting_page_login_button.getText().toString())) {
                    // The confirmation is skipped only when token is exactly the "" that logout
                    // stores. A null token still shows it.
                    if (!"".equals(token)) {
                        logoutDialog.show();
                    }
                } else if ("快速登录".equals(setting_page_login_button.getText().toString())) {
                    gotoLoginActivity();
                }
                break;
        }
    }

    /**
     * The processing dialog is shown before the animation starts, because the animation thread
     * loops only while the dialog is showing. Both callbacks dismiss it, which ends that loop.
     * With no network, nothing is shown or sent.
     */
    private void hasNotSetPayPassword() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            dealingDialog.show();
            setDealingDialogAnimation();
            paymentService.paymentAccountSetPassword("android", token, OnResult.on(getActivity(), new OnResult.Success<CreateSyncUserBean>() {
                @Override
                public void success(CreateSyncUserBean createSyncUserBean, Response response) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    // A reply with no error opens the account-open screen with the redirect URL.
                    // Otherwise the server's message is shown as a toast.
                    if (createSyncUserBean.error == null) {
                        Intent intent = new Intent(getActivity(), SinaFundAccountOpenActivity.class);
                        intent.putExtra("redirect_url", createSyncUserBean.getRedirect_url());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getActivity(), createSyncUserBean.error.msg, false);
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    ToastUtil.showToast(getActivity(), "网络连接异常", false);
                }
            }));
        }
    }

    /**
     * Dismisses the dialogs so none of them stays on screen once the fragment is gone. The null
     * checks cover a fragment destroyed before initData built them.
     */
    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Tags the login request with this fragment's TAG value under FROM_WHERE.
     */
    private void gotoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        intent.putExtra("FROM_WHERE", "SettingFrag");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is set for every request code; the redraw below runs only for SETTING_FUND_OPEN.
        super.onActivityResult(requestCode, resultCode, data);
        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
        if (requestCode == Constant.SETTING_FUND_OPEN) {
            // The greeting uses the user cached before the reload on the next line. The fund row
            // below uses the freshly reloaded user.
            setGreetings();
            user = sessionService.getUser();
            // When has_payment is true, the pay-password row is shown and the fund label turns
            // grey. Otherwise that row is hidden and the label is orange. The same rule is
            // repeated in showViewByLoginStatus.
            if (user != null && user.isHas_payment()) {
                setting_page_pay_password.setVisibility(View.VISIBLE);
                setting_page_fund_deposit_text.setText("已开通");
                setting_page_fund_deposit_text.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            } else {
                setting_page_pay_password.setVisibility(View.GONE);
                setting_page_fund_deposit_text.setText("未开通");
                setting_page_fund_deposit_text.setTextColor(Color.rgb(0xff, 0x72, 0x13));
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
        // When the fragment becomes visible again, the token is reloaded and the server refresh
        // runs. Hiding it only sets the app flag.
        if (!hidden) {
            token = sessionService.getToken();
            updateUserInfo();
        }
    }

    /**
     * Handles the four buttons of the support-call and logout dialogs, registered in initData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_a_call:
                dialog.dismiss();
                break;
            case R.id.make_a_call:
                // ACTION_CALL dials immediately rather than opening the dialer, and Android
                // permits it only when the app holds the CALL_PHONE permission. The number comes
                // from a string resource.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.service_phone)));
                startActivity(intent);
                dialog.dismiss();
                break;
            case R.id.cancel_logout:
                logoutDialog.dismiss();
                break;
            case R.id.confirm_logout:
                // Storing an empty token and a null user is what makes the redraw choose the
                // logged-out layout.
                sessionService.saveTokenAndUser("", null);
                showViewByLoginStatus();
                logoutDialog.dismiss();
                break;
        }
    }

    /**
     * Maps event names to redraws. OFFLINE and TOKEN_OUT change only the greeting, the two layouts
     * and the button. The stored session and the fund rows stay as they were. Names not listed
     * only set the app flag.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String eventName = objectEvent.getStr();
        objectEvent.getObj();

        ((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
        if ("registerSuccess".equals(eventName)) {
            showViewByLoginStatus();
        } else if ("OFFLINE".equals(eventName)) {
            setting_page_greetings.setVisibility(View.GONE);
            setting_page_setting_layout_1.setVisibility(View.GONE);
            setting_page_setting_layout_2.setVisibility(View.GONE);
            setting_page_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            setting_page_login_button.setText("快速登录");
            setting_page_login_button.setTextColor(getResources().getColor(R.color.white));
        } else if ("TOKEN_OUT".equals(eventName)) {
            setting_page_greetings.setVisibility(View.GONE);
            setting_page_setting_layout_1.setVisibility(View.GONE);
            setting_page_setting_layout_2.setVisibility(View.GONE);
            setting_page_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            setting_page_login_button.setText("快速登录");
            setting_page_login_button.setTextColor(getResources().getColor(R.color.white));
        } else if ("DELETE_LAST_ADDRESS_SUCCESS".equals(eventName)) {
            showViewByLoginStatus();
        } else if ("ADD_ADDRESS_SUCCESS".equals(eventName)) {
            showViewByLoginStatus();
        } else if ("LOGIN_SUCCESS".equals(eventName)) {
            showViewByLoginStatus();
        } else if ("FUND_ACCOUNT_OPEN_SUCCESS".equals(eventName)) {
            showViewByLoginStatus();
        }
    }

    /**
     * This is the only method that draws both states fully. Logged in means a non-null, non-empty
     * token.
     */
    private void showViewByLoginStatus() {
        token = sessionService.getToken();
        user = sessionService.getUser();
        if (token != null && !"".equals(token)) {
            setGreetings();
            setting_page_greetings.setVisibility(View.VISIBLE);
            setting_page_setting_layout_1.setVisibility(View.VISIBLE);
            setting_page_setting_layout_2.setVisibility(View.VISIBLE);
            setting_page_login_button.setBackgroundResource(R.drawable.logout_button_bg);
            setting_page_login_button.setText("退出登录");
            setting_page_login_button.setTextColor(Color.rgb(0xff, 0x6c, 0x68));

            // Within the logged-in state, has_payment decides the pay-password row and the fund
            // label's text and colour.
            if (user != null && user.isHas_payment()) {
                setting_page_pay_password.setVisibility(View.VISIBLE);
                setting_page_fund_deposit_text.setText("已开通");
                setting_page_fund_deposit_text.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            } else {
                setting_page_pay_password.setVisibility(View.GONE);
                setting_page_fund_deposit_text.setText("未开通");
                setting_page_fund_deposit_text.setTextColor(Color.rgb(0xff, 0x72, 0x13));
            }
            // The fund row and its underline are shown only while logged in, and the logged-out
            // branch hides them.
            setting_page_fund_deposit.setVisibility(View.VISIBLE);
            setting_page_pay_password_bottom_line.setVisibility(View.VISIBLE);

            setting_page_setting_layout_line.setVisibility(View.VISIBLE);
            // Logs the stored tips flag, which defaults to true when the key is absent. It relies
            // on sp having been set in initData.
            Log.v(TAG, sp.getBoolean("SETTING_IS_SHOW_EXPERIENCE_FUND_TIPS", true) + "");
        } else {
            setting_page_greetings.setVisibility(View.GONE);
            setting_page_setting_layout_1.setVisibility(View.GONE);
            setting_page_setting_layout_2.setVisibility(View.GONE);
            setting_page_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            setting_page_login_button.setText("快速登录");
            setting_page_login_button.setTextColor(getResources().getColor(R.color.white));

            setting_page_fund_deposit.setVisibility(View.GONE);
            setting_page_pay_password_bottom_line.setVisibility(View.GONE);

            setting_page_setting_layout_line.setVisibility(View.GONE);
        }
        // The content container is made visible after either branch has set up its rows.
        setting_frag_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the analytics page time under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, so every bound view field is null from here until the next
        // onCreateView.
        ButterKnife.reset(this);
    }
}

/*
 * Second identity-check step before a login password reset. The screen receives the expected ID
 * card number, holder name, phone and token as intent extras, and shows the name read-only. The
 * user retypes the card number, and the clear icon and next-step styling follow the typed text. On
 * an exact match it opens LoginPasswordResetActivity2 with phone and token, then closes. A
 * RESET_PASSWORD_SUCCESS bus event also closes it.
 */
package com.dralanex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.service.AuthService;
import com.dralanex.util.ToastUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/*
 *身份验证2  核对身份证号后重置登录密码
 */
public class VerifyIdCardActivity2 extends BaseActivity {

    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.verify_idcard_name)
    EditText verifyIdcardName;
    @InjectView(R.id.verify_idcard_card_num)
    EditText verifyIdcardCardNum;
    @InjectView(R.id.verify_idcard_clear_card_num)
    ImageView verifyIdcardClearCardNum;
    @InjectView(R.id.verify_idcard_next_step)
    Button verifyIdcardNextStep;
    @InjectView(R.id.verify_idcard_layout)
    View verifyIdcardLayout;
    /**
     * Holds the card field's input type as read in initData.
     */
    private int idCardInputType;
    InputMethodManager imm;
    private String idcard_num;
    private String token;
    private String phone;
    private String name;
    @Inject
    AuthService authService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_idcard_activity2);
        // View injection must come before initData, which writes to the injected views.
        ButterKnife.inject(this);
        // Fills the @Inject fields such as authService through the app component.
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("身份验证");
        Intent intent = getIntent();
        // A missing extra leaves idcard_num null; then no typed value equals it, so next step only
        // shows the toast.
        idcard_num = intent.getStringExtra("ID_CARD_NUM");
        token = intent.getStringExtra("TOKEN");
        phone = intent.getStringExtra("PHONE");
        name =intent.getStringExtra("ID_CARD_NAME");
        verifyIdcardName.setText(name);
        // Disabled so the displayed name stays the one passed in and cannot be edited.
        verifyIdcardName.setEnabled(false);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        idCardInputType = verifyIdcardCardNum.getInputType();
    }

    private void setListener() {

    }

    @OnTextChanged(R.id.verify_idcard_card_num)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while the field lacks focus leave the clear icon and button background
        // untouched.
        if (s.length() > 0) {
            if (verifyIdcardCardNum.hasFocus()) {
                verifyIdcardClearCardNum.setVisibility(View.VISIBLE);
                verifyIdcardNextStep.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            }

        } else {
            if (verifyIdcardCardNum.hasFocus()) {
                verifyIdcardClearCardNum.setVisibility(View.INVISIBLE);
                verifyIdcardNextStep.setBackgroundResource(R.drawable.un_clickable_button_bg);
            }

        }
    }

    @OnClick({R.id.back,
            R.id.verify_idcard_next_step,
            R.id.verify_idcard_clear_card_num})
    void click(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.verify_idcard_clear_card_num:
                // Setting empty text fires onTextChanged with length 0. If the field has focus,
                // that also restores the unclickable background. The explicit INVISIBLE below
                // hides the icon even when it does not.
                verifyIdcardCardNum.setText("");
                verifyIdcardClearCardNum.setVisibility(View.INVISIBLE);
                break;
            case R.id.verify_idcard_next_step:
                // Trimming lets " 1101 " match a stored "1101".
                String cardNum = verifyIdcardCardNum.getText().toString().trim();
                // Blank input does nothing at all, with no toast.
                if (!"".equals(cardNum)) {
                                   	// The match is exact and case-sensitive: a stored number
                                   	// ending in "X" does not match a typed "x".
                                   	if(cardNum.equals(idcard_num)){
                		Intent intent = new Intent();
                		intent.setClass(VerifyIdCardActivity2.this,LoginPasswordResetActivity2.class);
                		// Only PHONE and TOKEN are forwarded. The card number and name stay on this screen.
                		intent.putExtra("PHONE",phone);
                		intent.putExtra("TOKEN",token);
                		startActivity(intent);
                		// Finishing removes this screen, so leaving the reset screen does not
                		// return here.
                		finish();
                	}else{
                		ToastUtil.showToast(this, "请输入已验证的身份证号",false);
                		
                	}

                }
                break;
        }
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String Str = objectEvent.getStr();
        Object obj = objectEvent.getObj();
        // Only this event string closes the screen; all other strings are ignored.
        if ("RESET_PASSWORD_SUCCESS".equals(Str)) {
        	this.finish();
        }

    }

    protected void onResume() {
        super.onResume();
        // Page timing starts here and is ended in onPause, keeping each start paired with an end.
        MobclickAgent.onPageStart("VerifyIdCardActivity2");
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VerifyIdCardActivity2");
        MobclickAgent.onPause(this);
    }

}

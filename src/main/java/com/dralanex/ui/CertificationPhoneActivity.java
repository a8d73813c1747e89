/*
 * Shows the user's certified phone number in masked form in a disabled text field under a fixed
 * title. onCreate binds views and injects before initData, which reads the PHONE extra. The back
 * view closes the screen, and onResume and onPause report the page to the analytics agent.
 */
package com.dralanex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

public class CertificationPhoneActivity extends BaseActivity {


    @InjectView(R.id.certification_phone_num)
    EditText certificationPhoneNum;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_phone_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("认证手机号");
        String phone = getIntent().getStringExtra("PHONE");
        // Keeps the first three characters and everything from index 7 on, and puts four asterisks
        // in between, so 12345678901 becomes 123****8901. PHONE must be present and at least 7
        // characters long, or this line throws.
        String mask_phone = phone.substring(0, 3) + "****" + phone.substring(7);
        certificationPhoneNum.setText(mask_phone);
        // Disabled, so the number is shown but cannot be edited.
        certificationPhoneNum.setEnabled(false);
    }

    @OnClick(R.id.back)
    void click(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CertificationPhoneActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CertificationPhoneActivity");
        MobclickAgent.onPause(this);
    }

}

package com.dralanex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

/**
 * "Verify new phone" step of changing the certified phone, after CertificationOldPhone, which
 * hands on no extras. The screen takes the new number; no service offers a phone-change request
 * and the component injects nothing here, so there is nothing to submit and back closes it.
 */
public class CertificationNewPhone extends BaseActivity {

    private TextView current_activity_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_new_phone_activity);
        App.cmpt(this).inject(this);
        current_activity_name = (TextView) findViewById(R.id.current_activity_name);
        current_activity_name.setText("验证新手机");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CertificationNewPhone");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CertificationNewPhone");
        MobclickAgent.onPause(this);
    }
}

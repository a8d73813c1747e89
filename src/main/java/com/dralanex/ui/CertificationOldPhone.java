/*
 * Screen for verifying the old phone number, under a fixed title. onCreate inflates the layout,
 * binds views, runs App.cmpt(this).inject(this) and then sets the title, which needs the bound
 * view. The back view closes the screen, and onResume and onPause report the page to the analytics
 * agent.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

public class CertificationOldPhone extends BaseActivity {


    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_old_phone_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        current_activity_name.setText("验证原手机");
    }


    /**
     * Called by the injector's listener on the back view, whose id leads to finish().
     */
    @OnClick(R.id.back)
    void click(View view) {
        switch (view.getId()) {
            case R.id.certification_phone_next:
                Intent intent = new Intent();
                intent.setClass(this,CertificationNewPhone.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the same one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("CertificationOldPhone");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CertificationOldPhone");
        MobclickAgent.onPause(this);
    }
}

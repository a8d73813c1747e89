/*
 * Shows the pay-password setting screen with a fixed title and a back control that closes it.
 * onCreate must bind the views with ButterKnife before setting the title, since
 * current_activity_name is null until then. onResume and onPause report the page start and end to
 * analytics under the same page name, so each visit is recorded as one pair.
 */
package com.dralanex.ui;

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

public class PayPasswordSettingActivity extends BaseActivity {

    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;//页面名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_password_setting_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        current_activity_name.setText("设置支付密码");
    }

    /**
     * The switch has a single case, so a click from any other view id does nothing.
     */
    @OnClick({R.id.back})
    void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PayPasswordSettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PayPasswordSettingActivity");
        MobclickAgent.onPause(this);
    }
}

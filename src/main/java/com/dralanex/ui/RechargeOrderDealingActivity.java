/*
 * Shows an order-processing screen whose two back controls close it and whose phone view places a
 * call to the service number from resources. onCreate binds the views and runs component injection
 * before initData sets the title. Analytics page tracking brackets each visit in onResume and
 * onPause.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

public class RechargeOrderDealingActivity extends BaseActivity {

    @InjectView(R.id.current_activity_name)
    TextView currentActivityName;
    @InjectView(R.id.recharge_waiting_back)
    Button rechargeWaitingBack;
    @InjectView(R.id.customer_service_phone)
    TextView customerServicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_order_dealing_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData(){
        currentActivityName.setText("订单处理中");
    }

    @OnClick({R.id.back,R.id.recharge_waiting_back,R.id.customer_service_phone})
    void click(View view){
        switch (view.getId()){
            // The back button and the back view share one branch through fall-through, so both
            // just finish.
            case R.id.recharge_waiting_back:
            case R.id.back:
                finish();
                break;
            case R.id.customer_service_phone:
                // ACTION_CALL dials at once instead of opening the dialer, which Android allows
                // only when the app holds the CALL_PHONE permission; without it, a
                // SecurityException is thrown. This screen is not finished after the call starts.
                Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + getString(R.string.service_phone)));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RechargeOrderDealingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RechargeOrderDealingActivity");
        MobclickAgent.onPause(this);
    }
}

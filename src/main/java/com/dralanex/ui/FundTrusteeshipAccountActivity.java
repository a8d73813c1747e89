/*
 * Shows a read-only view of the user's trusteeship account. The User passed in the intent supplies
 * the ID name and number, which are masked through DisplayUtil before display, and both fields are
 * then disabled. The back button only closes the screen, and resume and pause report the page to
 * Umeng.
 */
package com.dralanex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.User;
import com.dralanex.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

public class FundTrusteeshipAccountActivity extends BaseActivity {

    @InjectView(R.id.back) LinearLayout allProjcetsBack;
    @InjectView(R.id.current_activity_name) TextView currentActivityName;
    @InjectView(R.id.fund_trusteeship_account_name) EditText fundTrusteeshipAccountName;
    @InjectView(R.id.fund_trusteeship_account_id_card) EditText fundTrusteeshipAccountIdCard;
    private User user;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fund_trusteeship_account_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("资金托管账户");
        // The starting intent must carry a User under USER. Otherwise getSerializableExtra returns
        // null and the next line fails when dereferencing it.
        user = (User) getIntent().getSerializableExtra("USER");
        fundTrusteeshipAccountName.setText(DisplayUtil.getMaskName(user.getIdcard_name()));
        fundTrusteeshipAccountIdCard.setText(DisplayUtil.idCardReplaceWithStar(user.getIdcard_number()));
        // Disabling both fields keeps the masked values from being edited.
        fundTrusteeshipAccountName.setEnabled(false);
        fundTrusteeshipAccountIdCard.setEnabled(false);
    }

    @OnClick({ R.id.back }) void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FundTrusteeshipAccountActivity");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FundTrusteeshipAccountActivity");
        MobclickAgent.onPause(this);
    }
}

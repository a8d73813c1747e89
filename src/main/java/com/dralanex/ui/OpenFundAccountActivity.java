/*
 * Shows the screen reached after registering: it hides the register link, sets a fixed title and
 * shows the experience amount saved in preferences. From there the user can leave, or go on to
 * open the trusteeship account. onCreate sets the layout, binds the views and runs component
 * injection before calling initData, which needs both the bound views and the launching intent.
 * click finishes the screen, in some cases after launching the index screen or
 * FundTrusAccountOpen. onResume and onPause bracket each visit with analytics calls.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

public class OpenFundAccountActivity extends BaseActivity {

    @InjectView(R.id.login_page_title)
    TextView current_activit_name;
    @InjectView(R.id.login_page_register)
    TextView login_page_register;

    @InjectView(R.id.register_success_content)
    LinearLayout registerSuccessContent;
    @InjectView(R.id.register_result_activity_button)
    Button register_result_activity_button;//开基金托管按钮
    @InjectView(R.id.register_success_experience_fund)
    TextView register_success_experience_fund;

    private SharedPreferences sp;

    /**
     * Origin tag from the FROM_WHERE extra, null when the launcher sent none; click reads it to
     * decide where cancel leads.
     */
    private String from_where;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_fund_trusteeship_account);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData(){
        Intent data = getIntent();
        from_where = data.getStringExtra("FROM_WHERE");
        login_page_register.setVisibility(View.GONE);
        current_activit_name.setText("注册成功");
        // Mode 0 is Context.MODE_PRIVATE, which opens the app's own dralanex preferences file.
        sp = getSharedPreferences("dralanex", 0);
        String offer_experience_amount = sp.getString("EXPERIENCE_AMOUNT", "");
        // Whatever DisplayUtil returns has every comma stripped before the currency sign is
        // prefixed, so a value formatted as 1,234.00 is shown as ¥1234.00.
        register_success_experience_fund.setText("¥"+DisplayUtil.getAssetTotalAmount(Double.valueOf(offer_experience_amount)).replace(",",""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing 0 means no enter animation, and login_activity_out plays as this screen goes.
        overridePendingTransition(0,R.anim.login_activity_out);
    }
    @OnClick({R.id.login_page_cancel,R.id.register_result_activity_button})
    void click(View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.login_page_cancel:
                // The literal is the receiver of equals, so a null from_where just fails all three
                // tests and only finish runs.
                if("UnlockGestureActivity".equals(from_where)||"UnlockGestureActivity_LaunchPageActivity".equals(from_where)||"UnlockGestureActivity_OTHER_USER".equals(from_where)){
                    intent.setClass(OpenFundAccountActivity.this, IndexActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.register_result_activity_button:
                intent.setClass(OpenFundAccountActivity.this, FundTrusAccountOpen.class);
                // The next screen is told it was opened from here by the origin tag
                // RegisterSuccess.
                intent.putExtra("FROM_WHERE","RegisterSuccess");
                startActivity(intent);
                finish();
                break;
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenFundAccountActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenFundAccountActivity");
        MobclickAgent.onPause(this);
    }
}

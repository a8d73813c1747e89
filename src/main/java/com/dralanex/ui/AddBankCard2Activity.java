/*
 * Second step of adding a bank card: it shows the masked name and ID number of a User passed in
 * the launching Intent, and lets the user open the bank list, go on to pay-password setup, or
 * leave. onCreate sets the layout, binds views with ButterKnife and runs component injection
 * before initData, so the views exist when they are filled. Clicks from the three bound views
 * arrive in click, and onResume/onPause report page visits to Umeng analytics.
 */
package com.dralanex.ui;

import android.content.Intent;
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
import com.dralanex.domain.User;
import com.umeng.analytics.MobclickAgent;

public class AddBankCard2Activity extends BaseActivity {
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;//当前显示的标题

    @InjectView(R.id.add_bank_card2_input_name)
    EditText add_bank_card2_input_name;// 本人姓名

    @InjectView(R.id.own_which_bank)
    View own_which_bank; // 所属银行

    @InjectView(R.id.add_bank_card2_id_card_num)
    EditText add_bank_card2_id_card_num; // 身份证号码

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_bank_card2);

        ButterKnife.inject(this);
        App.cmpt(this).inject(this);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        current_activity_name.setText("添加银行卡");
        own_which_bank.setClickable(true);

        // Expects a serialized User under the "USER" extra; it is dereferenced on the next line
        // without a check, so the launching Intent must supply one.
        user = (User) intent.getSerializableExtra("USER");
        add_bank_card2_input_name.setText(user.getMask_idcard_name());
        add_bank_card2_id_card_num.setText(user.getMask_idcard_number());
    }

    @OnClick({R.id.own_which_bank, R.id.add_bank_card_next, R.id.back})
    void click(View view) {
        Intent intent = new Intent();
        // All three listeners share this method, so the branch is chosen by the clicked view's id;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.own_which_bank:
                intent.setClass(AddBankCard2Activity.this, BankListActivity.class);
                startActivity(intent);
                break;
            case R.id.add_bank_card_next:
                intent.setClass(this, PayPasswordSettingActivity.class);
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
        // The page name here must match the one given to onPageEnd in onPause so the two calls
        // bracket the same visit.
        MobclickAgent.onPageStart("AddBankCard2Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddBankCard2Activity");
        MobclickAgent.onPause(this);
    }

}

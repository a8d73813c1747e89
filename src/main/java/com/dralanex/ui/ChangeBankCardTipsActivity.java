/*
 * Shows the bank-card change tips with the number from R.string.service_phone and lets the user
 * call it after confirming. onCreate makes the activity the one click listener for the back and
 * call buttons. initData then builds the confirmation dialog once and attaches the dialog's two
 * buttons to the same listener. onClick routes all four by view id: it closes the screen, shows
 * the dialog, places the call and dismisses, or just dismisses.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.util.DialogUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Tips on changing the bound bank card, opened from MyBankCardActivity and RechargeActivity.
 * The card is changed through customer service, which the call button dials.
 */
public class ChangeBankCardTipsActivity extends BaseActivity implements View.OnClickListener {

    private TextView current_activity_name;
    private TextView change_bank_card_tips_phone;
    /**
     * Created once in initData and reused for every tap of the call button; onClick expects it to
     * exist, so initData must run before any click.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_bank_card_tips_activity);
        App.cmpt(this).inject(this);
        current_activity_name = (TextView) findViewById(R.id.current_activity_name);
        change_bank_card_tips_phone = (TextView) findViewById(R.id.change_bank_card_tips_phone);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.change_bank_card_tips_call).setOnClickListener(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("变更银行卡");
        change_bank_card_tips_phone.setText(getString(R.string.service_phone));
        // Inflated with no parent because the dialog hosts it. Its buttons live in this view, not
        // in the activity layout, so findViewById on the activity would not find them.
        View phone_view = LayoutInflater.from(this).inflate(R.layout.make_service_call_layout, null);
        dialog = DialogUtil.getMakeServiceCallDialog(this, phone_view);
        phone_view.findViewById(R.id.make_a_call).setOnClickListener(this);
        phone_view.findViewById(R.id.cancel_a_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_bank_card_tips_call:
                dialog.show();
                break;
            case R.id.make_a_call:
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.service_phone)));
                // Dismissed after the call intent starts, so the dialog is gone when the user
                // comes back from the dialer.
                startActivity(intent);
                dialog.dismiss();
                break;
            case R.id.cancel_a_call:
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChangeBankCardTipsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeBankCardTipsActivity");
        MobclickAgent.onPause(this);
    }
}

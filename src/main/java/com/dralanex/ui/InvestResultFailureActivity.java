/*
 * Explains why an investment failed and offers a call to customer service. onCreate binds views
 * and injects, then initData picks the reason text from the "ERROR_NAME" and "ERROR_MSG" extras
 * and builds the call dialog. setListener wires the dialog's two buttons, so it must run after
 * initData has looked them up. click handles the on-screen controls, and onDestroy dismisses the
 * dialog if it is still showing.
 */
package com.dralanex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.InvestFailedBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.util.DialogUtil;
import com.dralanex.util.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

public class InvestResultFailureActivity extends BaseActivity {

    private String error_name;
    private String error_msg;
    @InjectView(R.id.right_image_button)
    ImageView make_a_phone_pic;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    @InjectView(R.id.invest_failure_reason)
    TextView invest_failure_reason;
    @InjectView(R.id.invest_failure_reason1)
    TextView invest_failure_reason1;
    @InjectView(R.id.invest_failure_reason2)
    TextView invest_failure_reason2;
    @InjectView(R.id.service_phone_num)
    TextView service_phone_num;

    private TextView cancel_a_call;
    private Dialog dialog;
    private TextView make_a_call;

    private static final int FAILURE_REASON_NONE_LOANS = 1;
    private static final int FAILURE_REASON_UNINVEST_AMOUNT_NOT_ENOUGH = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_result_failure);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {

        current_activity_name.setText("投资结果");
        // ERROR_MSG is parsed as JSON only when the name is loan_amount_not_enough_with_info;
        // otherwise it goes unused.
        String errorMsg = getIntent().getStringExtra("ERROR_MSG");
        String errorName = getIntent().getStringExtra("ERROR_NAME");
        // Only two error names are recognized. For any other name the three reason views keep
        // their layout text.
        if (errorName.equals("loan_amount_not_enough_with_info")) {
            Gson gson = new Gson();
            // The JSON supplies the amount still open for investment and the amount the user tried
            // to invest (cost).
            InvestFailedBean investFailedBean = gson.fromJson(errorMsg, InvestFailedBean.class);
            invest_failure_reason.setText("该项目太抢手了");
            // An amount left of exactly zero prints a literal 0, e.g. "项目可投金额为0元"; any other
            // amount goes through shortDisplayAmount.
            if (investFailedBean.getInvest_amount_left() == 0.00) {
                // Html.fromHtml applies the font tag, so only the amount and its 元 unit take the
                // highlight color.
                invest_failure_reason1.setText(Html.fromHtml(
                        "项目可投金额为" + "<font color='#FF7213'>" + 0 + "元" + "</font>"));
            } else {
                invest_failure_reason1.setText(Html.fromHtml(
                        "项目可投金额为" + "<font color='#FF7213'>" + DisplayUtil.shortDisplayAmount(investFailedBean.getInvest_amount_left()) + "元" + "</font>"));
            }
            invest_failure_reason2.setText(Html.fromHtml(
                    "小于您的投资金额" + "<font color='#FF7213'>" + DisplayUtil.shortDisplayAmount(investFailedBean.getCost()) + "元"
                            + "</font>"));

        } else if (errorName.equals("loan_is_finish")) {
            invest_failure_reason.setText("该项目已投满");
            invest_failure_reason1.setText("请选择其他项目进行投资");
            // A loan that is already full needs only two lines, so the third is removed from the
            // layout.
            invest_failure_reason2.setVisibility(View.GONE);
        }
        // The dialog content is inflated with no parent, and its cancel and call buttons are
        // looked up in that inflated view, not in the activity layout.
        View makeServiceCallLayout = LayoutInflater.from(this).inflate(R.layout.make_service_call_layout, null);
        dialog = DialogUtil.getDialog(this, makeServiceCallLayout);
        cancel_a_call = (TextView) makeServiceCallLayout.findViewById(R.id.cancel_a_call);
        make_a_call = (TextView) makeServiceCallLayout.findViewById(R.id.make_a_call);
        make_a_phone_pic.setImageResource(R.mipmap.invest_failure_phone_pic);
    }

    private void setListener() {
        cancel_a_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        make_a_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials the service_phone number at once, without showing the dialer
                // first. Android requires the CALL_PHONE permission for this action.
                Intent intent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + getString(R.string.service_phone)));
                startActivity(intent);
                dialog.dismiss();

            }
        });
    }

    /**
     * The phone icon and the number text both only open the confirmation dialog; the actual call
     * is placed from the dialog's call button. The confirm button posts its event before
     * finishing.
     */
    @OnClick({R.id.back, R.id.invest_failure_activity_confirm_button, R.id.right_image_button, R.id.service_phone_num})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invest_failure_activity_confirm_button:
                bus.post(new ObjectEvent("INVEST_ACTIVITY_INVEST_FAILURE", null));
                finish();
                break;
            case R.id.right_image_button:
                dialog.show();
                break;
            case R.id.service_phone_num:
                dialog.show();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InvestResultFailureActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestResultFailureActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if(dialog.isShowing()){dialog.dismiss();}
    }

}

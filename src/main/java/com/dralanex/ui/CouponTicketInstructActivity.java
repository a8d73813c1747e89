/*
 * Shows a static coupon instructions screen: onCreate inflates the layout, binds views through
 * ButterKnife, runs the App component's injection, then fills the title and two rule lines from
 * HTML. The back button finishes the activity, and onResume and onPause report page start and end
 * plus session timing to Umeng analytics.
 */
package com.dralanex.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

public class CouponTicketInstructActivity extends BaseActivity{
	@InjectView(R.id.current_activity_name)
	TextView current_activity_name;
	@InjectView(R.id.coupon_ticket_instruct_2)
	TextView offset_cash_instruct_2;
	@InjectView(R.id.coupon_ticket_instruct_3)
	TextView offset_cash_instruct_3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.coupon_ticket_instruct_activity);
            // Views must be bound after setContentView, or the generated injector's required
            // lookups find nothing and throw.
            ButterKnife.inject(this);
            App.cmpt(this).inject(this);
            current_activity_name.setText("使用说明");
            // Html.fromHtml renders the font tag, so the highlighted phrase shows in black, and
            // turns the leading entities into indentation.
            offset_cash_instruct_2.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp;2.每次<font color='black' >只限使用一张</font>加息券"));
            offset_cash_instruct_3.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp;3.每张<font color='black' >加息券有单独使用规则</font>，请按加息券的使用规则进行使用"));
    }
    /**
     * Bound by the generated view injector to the view with id back.
     */
    @OnClick(R.id.back)void backToLastActivity(View view){
    	finish();
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	// The page name must match the one passed to onPageEnd in onPause so the analytics can
    	// pair the two calls.
    	MobclickAgent.onPageStart("CouponTicketInstructActivity");
    	MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPageEnd("CouponTicketInstructActivity");
    	MobclickAgent.onPause(this);
    }
}

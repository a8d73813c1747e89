/*
 * Shows a two-tab pager for choosing an investment ticket and returns the choice to the caller.
 * onCreate binds views, injects services and calls initData. initData reads the loan, amount,
 * period, ticket type and id from the launching intent, passes them to both fragments in one
 * shared Bundle and lays the tabs out evenly. backToLastActivity either finishes, or sets a result
 * built from the type/obj pair (set through setType and setObj), falling back to the ticket the
 * intent supplied.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.UseInvestTicketPagerAdapter;
import com.dralanex.app.App;
import com.dralanex.bean.CouponBean;
import com.dralanex.bean.RewardBean;
import com.dralanex.fragment.UseCouponTicketFrag;
import com.dralanex.fragment.UseRewardTicketFrag;
import com.dralanex.service.InvestService;
import com.dralanex.service.SessionService;
import com.dralanex.util.Constant;
import com.dralanex.util.ToastUtil;
import com.dralanex.widgets.CategoryTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class UseInvestTicketActivity extends BaseActivity {

	@InjectView(R.id.content) View content;
	@InjectView(R.id.current_activity_name) TextView current_activity_name;
	@InjectView(R.id.represent_cash_ticket_container) ViewPager ticket_container;
	@InjectView(R.id.represent_cash_ticket_strip) CategoryTabStrip strip;
	@InjectView(R.id.right_text_button) TextView ticket_instruction;
	private UseInvestTicketPagerAdapter adapter;
	private String loan_id;
	private boolean allow_reward;
	private boolean allow_coupon;
	private String investAmount;
	private String investDay;
	private RewardBean reward;
	private String ticket_type;
	private CouponBean coupon;
	private String ticket_id;
	@Inject SessionService sessionService;
	@Inject InvestService investService;
	private String token;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.use_invest_ticket);
		// Views must be bound after setContentView and before initData, which writes to
		// current_activity_name and the pager at once.
		ButterKnife.inject(this);
		App.cmpt(this).inject(this);
		initData();
	}

	void initData() {
		current_activity_name.setText("使用投资券");
		ArrayList<Fragment> frags = new ArrayList<Fragment>();
		Intent intent = getIntent();
		loan_id = intent.getStringExtra("LOAN_ID");
		investAmount = intent.getStringExtra("INVEST_AMOUNT");
		investDay = intent.getStringExtra("INVEST_PERIOD");
		ticket_type = intent.getStringExtra("TICKET_TYPE");
		// Only the upper-case values REWARD and COUPON are recognised here; any other ticket_type
		// leaves both reward and coupon null.
		if ("REWARD".equals(ticket_type)) {
			reward = (RewardBean) intent.getSerializableExtra("TICKET");
		} else if ("COUPON".equals(ticket_type)) {
			coupon = (CouponBean) intent.getSerializableExtra("TICKET");
		}
		ticket_id = intent.getStringExtra("TICKET_ID");
		// One Bundle instance is handed to both fragments, so both see the same loan, amount,
		// period, ticket type and ticket id.
		Bundle bundle = new Bundle();
		bundle.putString("LOAN_ID", loan_id);
		bundle.putString("INVEST_AMOUNT", investAmount);
		bundle.putString("INVEST_PERIOD", investDay);
		bundle.putString("TICKET_TYPE", ticket_type);
		bundle.putString("TICKET_ID", ticket_id);
		// Tab titles pair with frags by index: the first title labels the reward fragment and the
		// second the coupon fragment.
		ArrayList<String> strips = new ArrayList<String>();
		UseRewardTicketFrag useRewardTicketFrag =  new UseRewardTicketFrag();
		UseCouponTicketFrag useCouponTicketFrag =  new UseCouponTicketFrag();
		useCouponTicketFrag.setArguments(bundle);
		useRewardTicketFrag.setArguments(bundle);
		frags.add(useRewardTicketFrag);
		frags.add(useCouponTicketFrag);

		strips.add("使用抵现券");
		strips.add("使用加息券");
		adapter = new UseInvestTicketPagerAdapter(
				getSupportFragmentManager(), strips, frags);
		ticket_container.setAdapter(adapter);
		strip.setViewPager(ticket_container, this);
		
		// Each tab in the strip's first child gets width 0 and weight 1, so the row is split
		// evenly; with the two tabs here each takes half.
		LinearLayout ll = (LinearLayout) strip.getChildAt(0);
		int count = ll.getChildCount();
		for (int j = 0; j < count; j++) {
			LinearLayout t = (LinearLayout) ll.getChildAt(j);
			t.setLayoutParams(new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	@OnClick({ R.id.back, R.id.use_ticket_button })
	void backToLastActivity(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();

			break;
		case R.id.use_ticket_button:
			// The type/obj pair takes precedence over the ticket passed in. If they disagree, for
			// example type "coupon" with a RewardBean, neither block runs and the result carries
			// no extras, yet the activity still finishes.
			if (type != null && !"".equals(type) && obj != null) {
				Intent intent = new Intent();
				if ("coupon".equals(type) && obj instanceof CouponBean) {
					intent.putExtra("TICKET_TYPE", "coupon");
					intent.putExtra("COUPON", (CouponBean) obj);
				}
				if ("reward".equals(type) && obj instanceof RewardBean) {
					intent.putExtra("TICKET_TYPE", "reward");
					intent.putExtra("REWARD", (RewardBean) obj);
				}
				this.setResult(Constant.USE_COUPON_INVEST_ACTIVITY, intent);
				this.finish();
			} else if (ticket_type != null && !"".equals(ticket_type)) {
				Intent intent = new Intent();
				if ("REWARD".equals(ticket_type)) {
					intent.putExtra("TICKET_TYPE", "reward");
					intent.putExtra("REWARD", reward);
				}
				if ("COUPON".equals(ticket_type)) {
					intent.putExtra("TICKET_TYPE", "coupon");
					intent.putExtra("COUPON", coupon);
				}
				this.setResult(Constant.USE_COUPON_INVEST_ACTIVITY, intent);
				this.finish();
			} else {
				ToastUtil.showToast(this, "请选择优惠券", false);
			}
			break;
		}
	}

	private String type;
	private Object obj;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}

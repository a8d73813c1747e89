/*
 * Feeds a list view with coupon rows, one per CouponBean in the list given to the constructor.
 * getView reuses a recycled row when one is offered and keeps that row's views in a ViewHolder
 * filled by ButterKnife. It then rewrites every view from the coupon: the rate as a percentage,
 * the minimum-spend rule, the validity dates, and a background and stamp chosen by status. Because
 * rows are recycled, each bind sets visibilities and backgrounds explicitly rather than relying on
 * layout defaults.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.R;
import com.dralanex.bean.CouponBean;
import com.dralanex.bean.TicketBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class CouponTicketAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CouponBean> couponList;
	private ArrayList<TicketBean> tickets;
	
	public CouponTicketAdapter(ArrayList<CouponBean> couponList, Context c) {
		// Keeps a reference to the caller's list rather than a copy; getCount and getView read it
		// on every call.
		this.couponList = couponList;
		this.context = c;
	}

	@Override
	public int getCount() {
		return couponList.size();
	}

	@Override
	public Object getItem(int position) {
		return couponList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		CouponBean ticket = couponList.get(position);

		// A holder is created only when a row is inflated; a recycled row already carries its
		// holder as its tag, which is read back below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.offset_cash_tickets_item,
					null);
			ViewHolder viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		Log.v("OffsetCashTicketAdapter", "ticket.getName()=="
				+ ticket.getAnnualized_rate() + "----position==" + position);
		ViewHolder holder = (ViewHolder) convertView.getTag();

		// The rate is scaled by 100 and rounded half-up to two decimals, then trailing zeros are
		// trimmed down to one decimal: 0.08 gives 8.00 and shows 8.0, 0.085 gives 8.50 and shows
		// 8.5, and 0.0825 stays 8.25.
		BigDecimal bd1 = new BigDecimal ((ticket.getAnnualized_rate()));
		BigDecimal bd2 = bd1.multiply(new BigDecimal (100));
		BigDecimal bd3 = bd2.setScale(2, RoundingMode.HALF_UP);
		String money =bd3.toString();
		if(bd3.toString().endsWith("00")){
			money = bd3.toString().split("\\.")[0] + ".0";
		}else if(bd3.toString().endsWith("0")){
			money = bd3.stripTrailingZeros().toString();
		}
		holder.offset_cash_money.setText(money+"%");
		
		holder.offset_cash_use_limit_.setVisibility(View.GONE);
		String category_desc = ticket.getRule_display();

		if (category_desc == null || "".equals(category_desc)) {
			category_desc = "未限制";
		}

		double minamount = ticket.getMinamount();
		// Amounts above 10000 are shown in units of 10000 (万). For 15000, wan is 1 and the
		// remainder is 5000, which is padded to 5000 and cut to two digits, giving 1.50. A
		// remainder of 500 pads to 0500 and gives 1.05. A remainder of 2 or less shows the whole
		// number only.
		if (minamount > 10000){// 万元
			long wan = (long) (minamount/10000);
			double yuan = minamount%10000;
			if(yuan > 2){
				String yuan_ = String.format("%04d", (long) yuan).substring(0, 2);
				holder.offset_cash_use_limit.setText("满" + wan + "."+ yuan_ + "万元即享，"	+ category_desc);
			}else if(yuan == 0){
				holder.offset_cash_use_limit.setText("满" + wan + "万元即享，"	+ category_desc);
			}else{
				holder.offset_cash_use_limit.setText("满" + wan + "万元即享，"	+ category_desc);
			}
		} else if(minamount > 0 && minamount <= 10000) {//万元内显示
			// From just above 0 up to 10000, the decimal part is cut from the double's text, so
			// 500.0 shows 500. Zero or a negative amount means no minimum.
			holder.offset_cash_use_limit.setText("满" + String.valueOf(minamount).substring(0, String.valueOf(minamount).indexOf(".")) + "元即享，"	+ category_desc);
		} else {
			holder.offset_cash_use_limit.setText("无限制");
		}

		holder.offset_cash_use_time.setText(ticket.getBegin_date() + "至"+ ticket.getEnd_date());
		// These are the defaults for a row; only the not-yet-effective case below overrides them.
		holder.ticket_not_use_tag.setVisibility(View.GONE);
		holder.offset_cash_use_time_view.setVisibility(View.VISIBLE);

		// Used and expired coupons share the greyed background and differ only in the stamp image.
		if ("USED".equals(ticket.getStatus())) {// 已使用
			holder.ticket_has_out_or_used.setVisibility(View.VISIBLE);
			holder.ticket_has_out_or_used
					.setImageResource(R.mipmap.has_used_pic);

			holder.ticket_up_layout
					.setBackgroundResource(R.mipmap.has_been_used_bg);

		} else if ("EXPIRED".equals(ticket.getStatus())) {// 已过期
			holder.ticket_has_out_or_used.setVisibility(View.VISIBLE);
			holder.ticket_has_out_or_used
					.setImageResource(R.mipmap.has_out_date);

			holder.ticket_up_layout
					.setBackgroundResource(R.mipmap.has_been_used_bg);

		} else {
			holder.ticket_has_out_or_used.setVisibility(View.GONE);

			// && binds tighter than ||, so a coupon counts as not yet effective when both dates
			// are null, or when its status is CREATED.
			if(ticket.getEnd_date()==null&&ticket.getBegin_date()==null||"CREATED".equals(ticket.getStatus())){// 尚未生效
				holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);
				holder.ticket_not_use_tag.setVisibility(View.VISIBLE);
				holder.offset_cash_use_time_view.setVisibility(View.GONE);
			} else {// 未使用
				holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_be_used);
				holder.ticket_not_use_tag.setVisibility(View.GONE);
				
				holder.ticket_not_use_tag.setVisibility(View.GONE);
				holder.offset_cash_use_time_view.setVisibility(View.VISIBLE);
				
			}
		}

		return convertView;
	}

	public class ViewHolder {
		@InjectView(R.id.offset_cash_money)
		TextView offset_cash_money;
		@InjectView(R.id.offset_cash_comment)
		TextView offset_cash_comment;
		@InjectView(R.id.offset_cash_use_limit)
		TextView offset_cash_use_limit;
		@InjectView(R.id.offset_cash_use_time)
		TextView offset_cash_use_time;

		@InjectView(R.id.ticket_not_use_tag)
		TextView ticket_not_use_tag;
		@InjectView(R.id.offset_cash_use_time_view)
		View offset_cash_use_time_view;
		@InjectView(R.id.offset_cash_use_limit_)
		TextView offset_cash_use_limit_;
		@InjectView(R.id.ticket_has_out_or_used)
		ImageView ticket_has_out_or_used;
		@InjectView(R.id.ticket_up_layout)
		View ticket_up_layout;
		

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}

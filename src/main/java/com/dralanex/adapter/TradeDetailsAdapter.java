/*
 * Shows a list of TradeBean records as rows, reusing each row's ViewHolder through the view tag.
 * getView writes the action title and creation time, formats the amount change with a sign and
 * colour, and picks a status label and colour from the status string combined with the action
 * type. The holder only carries view references, and no clicks are handled here.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.R;
import com.dralanex.bean.TradeBean;
import com.dralanex.util.DisplayUtil;

import java.util.ArrayList;

public class TradeDetailsAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied, and read directly by getCount, getItem and getView.
	 */
	private ArrayList<TradeBean> trades;
	private Context context;
	

	public TradeDetailsAdapter(ArrayList<TradeBean> trades,Context context) {
		this.trades = trades;
		this.context = context;
	}

	@Override
	public int getCount() {
		return trades.size();
	}

	@Override
	public Object getItem(int position) {
		return trades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        ViewHolder holder;
        TradeBean trade = trades.get(position);
		// Only a new row inflates the layout and creates a holder; a recycled row reuses its
		// tagged holder. Each field below is rewritten because the row still shows the previous
		// trade.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.trade_details_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.trade_details_name.setText(trade.getAction_title());
		holder.trade_details_time.setText(trade.getCreate_time());
		// The sign and colour follow the direction of the change, and the formatter always gets
		// the absolute value. For example, a change of -250 shows "-" followed by the formatted
		// 250. A change of exactly zero shows the formatted amount without a sign, in grey.
		if(trade.getChange()<0){
			holder.trade_details_money.setTextColor(Color.rgb(104, 196, 255));
			holder.trade_details_money.setText("-"+DisplayUtil.getAssetTotalAmount(Math.abs(trade.getChange())));
		}
		else if(trade.getChange()>0){
			holder.trade_details_money.setTextColor(Color.rgb(255, 114, 19));
			holder.trade_details_money.setText("+"+DisplayUtil.getAssetTotalAmount(trade.getChange()));
		}else{
			holder.trade_details_money.setTextColor(Color.rgb(153, 153, 153));
			holder.trade_details_money.setText(String.valueOf(DisplayUtil.getAssetTotalAmount(trade.getChange())));
		}
		// 根据不同的状态显示内容
		String status = trade.getStatus();
		// FROZEN shows the in-progress label in blue whatever the action type. DISPENSED picks a
		// success label by action type, with a generic one for other types, in grey. Any other
		// status, null included, picks a failure label by action type in red. For example,
		// DISPENSED with account_recharge shows the arrived label, while any other status with
		// account_recharge shows the recharge-failed label.
		if ("FROZEN".equals(status)) {
			holder.trade_details_status.setText("处理中");
			holder.trade_details_status.setTextColor(Color.rgb(104, 196, 255));
		} else if("DISPENSED".equals(status)){
			if("invest".equals(trade.getAction_type())){
				holder.trade_details_status.setText("投资成功");
			}else if("account_recharge".equals(trade.getAction_type())){
				holder.trade_details_status.setText("已到账");
			}else if("account_withdraw".equals(trade.getAction_type())){
				holder.trade_details_status.setText("处理成功");
			}else if("remittance_loan_receive".equals(trade.getAction_type())){
				holder.trade_details_status.setText("已到账");
			}else if("credit_receive".equals(trade.getAction_type())){
				holder.trade_details_status.setText("已到账");
			}else{
				holder.trade_details_status.setText("成功");
			}
			holder.trade_details_status.setTextColor(Color.rgb(153, 153, 153));
		}else{
			if("invest".equals(trade.getAction_type())){
				holder.trade_details_status.setText("投资失败");
			}else if("account_recharge".equals(trade.getAction_type())){
				holder.trade_details_status.setText("充值失败");
			}else if("account_withdraw".equals(trade.getAction_type())){
				holder.trade_details_status.setText("处理失败");
			}else if("remittance_loan_receive".equals(trade.getAction_type())){
				holder.trade_details_status.setText("未到账");
			}else if("credit_receive".equals(trade.getAction_type())){
				holder.trade_details_status.setText("未到账");
			}else{
				holder.trade_details_status.setText("处理失败");
			}
			holder.trade_details_status.setTextColor(Color.rgb(255, 108, 104));
		}
		if("提现".equals(trade.getAction_title())){
			holder.trade_details_more.setVisibility(View.INVISIBLE);
		}else{
			holder.trade_details_more.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	/**
	 * Holds the views of one row. Its fields are filled by ButterKnife.inject in the constructor
	 * and are package-private so that the injector in the same package can assign them.
	 */
	public class ViewHolder {

		public ViewHolder(View view){
			ButterKnife.inject(this, view);
		}
		@InjectView(R.id.trade_details_name)
		TextView trade_details_name;
		@InjectView(R.id.trade_details_time)
		TextView trade_details_time;
		@InjectView(R.id.trade_details_money)
		TextView trade_details_money;
		@InjectView(R.id.trade_details_status)
		TextView trade_details_status;
		@InjectView(R.id.trade_details_more)
		ImageView trade_details_more;
	}
}

/*
 * Lists per-bank card limits: each BankCardLimitBean row shows the bank name and three limits
 * (first recharge, single recharge and daily), each formatted by DisplayUtil.getLimitAmount. Rows
 * alternate between a grey and a white background. The colour is chosen only when a row view is
 * created, and the two view types reported to the list keep recycled views on the row parity they
 * were created for.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.R;
import com.dralanex.bean.BankCardLimitBean;
import com.dralanex.util.DisplayUtil;

import java.util.ArrayList;

public class LimitAmountAdapter extends BaseAdapter {
    private ArrayList<BankCardLimitBean> limitAmountBeans;
    private Context mContext;

    public LimitAmountAdapter(ArrayList<BankCardLimitBean> limitAmountBeans, Context context) {
        this.limitAmountBeans = limitAmountBeans;
        mContext = context;
    }

    @Override
    public int getCount() {
        return limitAmountBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return limitAmountBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The type is the position's parity: position 4 gives 0 and a grey background of rgb(229,
        // 235, 237), while position 3 gives 1 and white.
        int itemType = getItemViewType(position);
        BankCardLimitBean bankCardLimitBean = limitAmountBeans.get(position);
        ViewHolder holder = null;

        // The background is set only here, so a recycled convertView keeps its colour; this
        // matches the row only because the list recycles within the same view type.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.limit_amount_list_item, null);
            if (itemType == 0) {
                convertView.setBackgroundColor(Color.rgb(229, 235, 237));
            } else {
                convertView.setBackgroundColor(Color.WHITE);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();

        //设置值
        holder.bank_name.setText(bankCardLimitBean.getBankname());
        holder.amount_for_first.setText(DisplayUtil.getLimitAmount(bankCardLimitBean.getApp_first_recharge_limit()));
        holder.amount_one_time.setText(DisplayUtil.getLimitAmount(bankCardLimitBean.getApp_recharge_limit()));
        holder.amount_per_day.setText(DisplayUtil.getLimitAmount(bankCardLimitBean.getApp_daily_limit()));
        return convertView;
    }

    /**
     * Two types, matching the 0 and 1 values of getItemViewType, so the list keeps a separate
     * recycle pool for each.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    class ViewHolder {

        @InjectView(R.id.bank_name)
        TextView bank_name;
        @InjectView(R.id.amount_for_first)
        TextView amount_for_first;
        @InjectView(R.id.amount_one_time)
        TextView amount_one_time;
        @InjectView(R.id.amount_per_day)
        TextView amount_per_day;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}

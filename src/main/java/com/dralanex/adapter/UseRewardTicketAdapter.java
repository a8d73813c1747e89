/*
 * Shows each RewardBean as a reward ticket row in an Android list. getView reuses a recycled row
 * through the ViewHolder in its tag and rewrites every field from the bean at that position. These
 * fields are the amount, the rule text, a usage-limit line, the dates and a date-based background.
 * Selected rows also show selected_bg and a payable amount that a percent limit may cap against
 * investAmount, and investAmount is parsed only on that path.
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
import com.dralanex.bean.RewardBean;
import com.dralanex.util.DisplayUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class UseRewardTicketAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<RewardBean> rewardBeans;
    private String investAmount;//投资金额

    public UseRewardTicketAdapter(Context mContext, ArrayList<RewardBean> rewardBeans, String investAmount) {
        this.mContext = mContext;
        this.rewardBeans = rewardBeans;
        this.investAmount = investAmount;
    }

    @Override
    public int getCount() {
        return rewardBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return rewardBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder holder = null;
        RewardBean reward = rewardBeans.get(position);
        // Inflation happens only when there is no recycled row; the holder is then read back from
        // the tag in both cases.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.offset_cash_tickets_item1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Log.v("OffsetCashTicketAdapter", "ticket.getName()==" + reward.getAmount() + "----position==" + position);
        holder = (ViewHolder) convertView.getTag();
        holder.offset_cash_money.setText(DisplayUtil.shortDisplayAmount(Double.valueOf(reward.getAmount()))+"元");
        holder.offset_cash_comment.setText(reward.getRule_display());
        // A percent limit of 0 or 1 counts as no limit; any other value shows its own display
        // text, and the same test decides below whether the reward is capped.
        if(reward.getPercent_limit()==1||reward.getPercent_limit()==0){
            holder.offset_cash_use_limit.setText("无限制");
        }else {//有百分比限制
            holder.offset_cash_use_limit.setText(reward.getPercent_limit_display());
        }
        holder.offset_cash_use_time.setText(reward.getBegin_date() + "至" + reward.getEnd_date());
        holder.ticket_has_out_or_used.setVisibility(View.GONE);
        // Only both dates being null picks the not-yet-effective background; otherwise the unused
        // one is used.
        if (reward.getEnd_date()==null && reward.getBegin_date()==null) {
            holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);//未生效
        } else {
            holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_be_used);//未使用
        }
        if (reward.isSelected()) {
            // The reward is capped at investAmount times the percent limit: investing 1000 at 0.05
            // gives 50, so an 80 reward shows 50.00 while a 30 reward shows 30. A null or
            // non-numeric investAmount makes the BigDecimal constructor throw here.
            if((reward.getPercent_limit()!=0) && (reward.getPercent_limit()!=1)){
                BigDecimal investAmountBig = new BigDecimal(investAmount);
                BigDecimal investRewardPercent = new BigDecimal(reward.getPercent_limit());
                BigDecimal investActual = investAmountBig.multiply(investRewardPercent);
                if(investActual.compareTo(new BigDecimal(reward.getAmount()))==-1){
                    // Only the capped value is rounded half-up to two places, since the product
                    // may have more than two decimals.
                    holder.reward_amount.setText(DisplayUtil.getAssetTotalAmount(investActual.setScale(2, RoundingMode.HALF_UP).doubleValue()));
                }else {
                    holder.reward_amount.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                }
            }else{
                holder.reward_amount.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
            }
            // selected_bg is set in both branches because recycled rows keep the last position's
            // visibility.
            holder.selected_bg.setVisibility(View.VISIBLE);
        } else {
            holder.selected_bg.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Holds the row's views; ButterKnife.inject in the constructor fills them through the reward
     * ViewInjector.
     */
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
        @InjectView(R.id.selected_bg)
        View selected_bg;
        @InjectView(R.id.reward_amount)
        TextView reward_amount;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

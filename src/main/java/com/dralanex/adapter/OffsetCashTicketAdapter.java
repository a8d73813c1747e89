/*
 * Shows a list of RewardBean tickets, with each row's look chosen from the ticket's status and
 * dates. getView reuses rows through ViewHolder and first restores the default state. It then
 * applies one of the status branches: used, expired, not yet in effect, or usable. ViewHolder
 * captures the layout's original text colours so that recycled rows can be set back to them.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.dralanex.bean.TicketBean;
import com.dralanex.util.DisplayUtil;

import java.util.ArrayList;

public class OffsetCashTicketAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<RewardBean> rewardList;

    private ArrayList<TicketBean> tickets;

    /**
     * Keeps the caller's list as given, so getCount and getItem reflect later changes to that
     * list.
     */
    public OffsetCashTicketAdapter(ArrayList<RewardBean> rewardList, Context context) {
        this.rewardList = rewardList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return rewardList.size();
    }

    @Override
    public Object getItem(int position) {
        return rewardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RewardBean rewardBean = rewardList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.offset_cash_tickets_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // The amount is formatted by DisplayUtil and followed by the yuan unit.
        viewHolder.offset_cash_money.setText(DisplayUtil.numberFormater(rewardBean.getAmount()) + "元");
        viewHolder.offset_cash_comment.setText(rewardBean.getRule_display());
        // A percent limit of 0 or 1 is shown as a fixed no-limit label, and any other value uses
        // the bean's own display text.
        if (rewardBean.getPercent_limit() == 0 || rewardBean.getPercent_limit() == 1) {
            viewHolder.offset_cash_use_limit.setText("无限额");
        } else {
            viewHolder.offset_cash_use_limit.setText(rewardBean.getPercent_limit_display());
        }
        viewHolder.offset_cash_use_time.setText(rewardBean.getBegin_date() + "至" + rewardBean.getEnd_date());
        // These defaults must be reapplied each time because recycled rows keep what an earlier
        // ticket set. Without them, a used ticket's grey text or hidden time would show on a
        // usable one.
        viewHolder.ticket_not_use_tag.setVisibility(View.GONE);
        viewHolder.offset_cash_use_time_view.setVisibility(View.VISIBLE);
        viewHolder.offset_cash_use_limit.setTextColor(viewHolder.offset_cash_use_limit_colors);
        viewHolder.offset_cash_use_limit_.setTextColor(viewHolder.offset_cash_use_limit__colors);
        // Status is compared with the constant on the left, so a null status falls through to the
        // final branch.
        if ("USED".equals(rewardBean.getStatus())) {
            viewHolder.ticket_has_out_or_used.setVisibility(View.VISIBLE);
            viewHolder.ticket_has_out_or_used.setImageResource(R.mipmap.has_used_pic);
            viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.has_been_used_bg);
            viewHolder.offset_cash_use_limit.setTextColor(context.getResources().getColor(R.color.index_pro_type_income_text_color2));
            viewHolder.offset_cash_use_limit_.setTextColor(context.getResources().getColor(R.color.index_pro_type_income_text_color2));
        } else if ("EXPIRED".equals(rewardBean.getStatus())) {
            viewHolder.ticket_has_out_or_used.setVisibility(View.VISIBLE);
            viewHolder.ticket_has_out_or_used.setImageResource(R.mipmap.has_out_date);
            viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.has_been_used_bg);
            viewHolder.offset_cash_use_limit.setTextColor(context.getResources().getColor(R.color.index_pro_type_income_text_color2));
            viewHolder.offset_cash_use_limit_.setTextColor(context.getResources().getColor(R.color.index_pro_type_income_text_color2));
        } else {
            viewHolder.ticket_has_out_or_used.setVisibility(View.GONE);
            // A ticket with neither date set gets the not-in-effect background and tag, and its
            // time line is hidden.
            if (rewardBean.getEnd_date() == null && rewardBean.getBegin_date() == null) {
                viewHolder.ticket_not_use_tag.setVisibility(View.VISIBLE);
                viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);
                viewHolder.offset_cash_use_time_view.setVisibility(View.GONE);
            } else {
                // CREATED tickets that have dates are drawn the same way as undated ones. Any
                // other status shows the usable background and the validity time.
                if ("CREATED".equals(rewardBean.getStatus())) {
                    viewHolder.ticket_not_use_tag.setVisibility(View.VISIBLE);
                    viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);
                    viewHolder.offset_cash_use_time_view.setVisibility(View.GONE);
                } else {
                    viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.not_be_used);
                    viewHolder.ticket_not_use_tag.setVisibility(View.GONE);
                    viewHolder.offset_cash_use_time_view.setVisibility(View.VISIBLE);
                }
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

        /**
         * Text colours read from the freshly bound layout, before any row changes them, so getView
         * can restore both labels to their original colours.
         */
        ColorStateList offset_cash_use_limit_colors;

        ColorStateList offset_cash_use_limit__colors;

        /**
         * Binding has to happen before getTextColors, because the two label fields are null until
         * inject fills them.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            offset_cash_use_limit_colors = offset_cash_use_limit.getTextColors();
            offset_cash_use_limit__colors = offset_cash_use_limit_.getTextColors();
        }
    }
}

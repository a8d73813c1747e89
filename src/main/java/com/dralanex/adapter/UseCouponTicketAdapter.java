/*
 * Shows each CouponBean as a rate ticket row in an Android list. getView reuses a recycled row
 * when it gets one, keeping its ViewHolder in the view tag, then rewrites every field from the
 * bean at that position. These fields are the rate as a percentage, a minimum-amount line, the
 * validity dates and a background chosen by the dates. For selected coupons only, it also shows
 * selected_bg and passes a daily rate, the invest amount and the days to
 * DisplayUtil.getExtendInterest.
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
import com.dralanex.util.DisplayUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;

public class UseCouponTicketAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CouponBean> couponBeans;
    private String investAmount;//投资金额
    private String investDay;//投资天数

    public UseCouponTicketAdapter(ArrayList<CouponBean> couponTicketDatas, Context mContext,
                                  String investAmount, String investDay) {
        this.couponBeans = couponTicketDatas;
        this.mContext = mContext;
        this.investAmount = investAmount;
        this.investDay = investDay;
    }

    @Override
    public int getCount() {
        return couponBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return couponBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder holder = null;
        CouponBean coupon = couponBeans.get(position);
        // With no recycled row, inflate one and keep a new ViewHolder in its tag; either way the
        // holder is read back from the tag below, so recycled rows reuse theirs.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.offset_cash_tickets_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Log.v("OffsetCashTicketAdapter", "ticket.getName()==" + coupon.getAnnualized_rate() + "----position==" + position);
        holder = (ViewHolder) convertView.getTag();
        // The rate times 100, rounded half-up to two places, e.g. 0.035 gives 3.50%.
        holder.offset_cash_money.setText((new BigDecimal(coupon.getAnnualized_rate()).multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP)).toString()+"%");
        holder.offset_cash_comment.setText("预期年化收益率");
        holder.offset_cash_use_limit_.setVisibility(View.GONE);
        String category_desc = coupon.getRule_display();
        if (category_desc == null || "".equals(category_desc)) {
            category_desc = "未限制";
        }
        double minamount = coupon.getMinamount();
        // Above 10000 the amount is shown in ten-thousands: integer division gives the whole part
        // and modulo gives the remainder; exactly 10000 takes the else branch.
        if(minamount>10000){
            long int_minamount = (long) (minamount/10000);//整万数
            double point_minamount = minamount % 10000.00;//零头数
            // A remainder above 2 is padded to four digits and cut to two, truncating: 12345
            // leaves 2345 and shows as 1.23, and 10500 leaves 500, padded to 0500 and shown as
            // 1.05. Remainders of 2 or less print the whole part only.
            if(point_minamount>2){
                String point_minamount_decimal = String.format("%04d", (long) point_minamount);
                point_minamount_decimal = point_minamount_decimal.substring(0,2);
                holder.offset_cash_use_limit.setText("满"+int_minamount+"."+point_minamount_decimal+"万元即享，" + category_desc);
            }else if(point_minamount==0){
                holder.offset_cash_use_limit.setText("满"+int_minamount+"万元即享，" + category_desc);
            }else {
                holder.offset_cash_use_limit.setText("满"+int_minamount+"万元即享，" + category_desc);
            }
        }else{
            // Up to 10000, only the digits before the point in the double's text are kept, so
            // 500.0 prints 500 and any fraction is cut.
            holder.offset_cash_use_limit.setText("满"+String.valueOf(minamount).substring(0,String.valueOf(minamount).indexOf("."))+"元即享，" + category_desc);
        }
        holder.offset_cash_use_time.setText(coupon.getBegin_date() + "至" + coupon.getEnd_date());
        holder.ticket_has_out_or_used.setVisibility(View.GONE);
        // The not-yet-effective background needs both dates to be null; either date alone selects
        // the unused one.
        if (coupon.getEnd_date()==null && coupon.getBegin_date()==null) {
            holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);//未生效
        } else {
            holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_be_used);//未使用
        }
        // Both branches set selected_bg because a recycled row may carry the other state.
        if (coupon.isSelected()) {
            holder.selected_bg.setVisibility(View.VISIBLE);
            BigDecimal day = new BigDecimal (360) ;
            MathContext mathContextEquals = new MathContext(8, RoundingMode.HALF_UP);
            // The annual rate is divided by a 360-day year and kept to 8 significant digits
            // half-up; 0.036 gives 0.0001.
            double dailyInterestRateCoupon =  new BigDecimal (coupon.getAnnualized_rate()).divide(day, mathContextEquals).doubleValue ();
            holder.extend_interest.setText(DisplayUtil.getExtendInterest(investAmount,investDay,String.valueOf(dailyInterestRateCoupon)));
        } else {
            holder.selected_bg.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * The constructor fills these fields through ButterKnife.inject, which resolves the
     * ViewInjector for this class.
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
        @InjectView(R.id.extend_interest)
        TextView extend_interest;//加息券预计加息

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

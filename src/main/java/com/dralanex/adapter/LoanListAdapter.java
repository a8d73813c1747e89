/*
 * Renders a list of loans, one LoansBean per row, showing a shortened title, term, amount,
 * guarantee and repayment labels, rate and a status area. getView reuses each row's ViewHolder
 * through the view tag and fills the text fields. It splits the rate string into up to two parts,
 * then shows one of three status groups by loan status. For pre-release loans it starts a
 * countdown whose timeout calls the UpdateDateCallBack given to the constructor.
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
import com.dralanex.bean.LoansBean;
import com.dralanex.service.SessionService;
import com.dralanex.util.DateUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.widgets.RushBuyCountDownTimerView;
import com.dralanex.widgets.SpringProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LoanListAdapter extends BaseAdapter {
    /**
     * Holder of the row being bound; it is reassigned on every getView call, so it only refers to
     * the most recent row.
     */
    private ViewHolder holder;
    private Context context;
    private ArrayList<LoansBean> loans;

    SessionService sessionService;
    /**
     * Invoked from the countdown timeout listener of any pre-release row.
     */
    private UpdateDateCallBack updateDateCallBack;

    public LoanListAdapter(SessionService sessionService, Context context, ArrayList<LoansBean> loans, UpdateDateCallBack updateDateCallBack) {
        this.sessionService = sessionService;
        this.context = context;
        this.loans = loans;
        this.updateDateCallBack = updateDateCallBack;
    }

    @Override
    public int getCount() {
        return loans.size();
    }

    @Override
    public Object getItem(int position) {
        return loans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoansBean loansBean = loans.get(position);
        holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.project_item_by_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // New and recycled rows both reach their holder via the tag, so the binding below runs the
        // same way for either.
        holder = (ViewHolder) convertView.getTag();

        // Titles longer than four characters are cut to four plus an ellipsis, e.g. "ABCDEFG"
        // becomes "ABCD..."; titles of four or fewer characters are shown whole.
        if (loansBean.getLoan_title().length() > 4) {
            holder.name.setText(loansBean.getLoan_title().substring(0, 4) + "...");
        } else {
            holder.name.setText(loansBean.getLoan_title());
        }
        // A fixed-term loan shows term_num, and a dynamic loan shows its min and max term values,
        // with the unit suffix picked by term_unit. For example, DAY with term_num 30 gives "30天",
        // and a dynamic DAY loan with 10 and 20 gives "10-20天". Any unit other than DAY or MONTH
        // falls into the year branch.
        if ("DAY".equals(loansBean.getTerm_unit())) {
            //天
            if (!loansBean.isDynamic_loan()) {
                holder.days_num.setText(loansBean.getTerm_num() + "天");
            } else {
                holder.days_num.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "天");
            }
        } else if ("MONTH".equals(loansBean.getTerm_unit())) {
            //月
            if (!loansBean.isDynamic_loan()) {
                holder.days_num.setText(loansBean.getTerm_num() + "个月");
            } else {
                holder.days_num.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "个月");
            }
        } else {
            //年
            if (!loansBean.isDynamic_loan()) {
                holder.days_num.setText(loansBean.getTerm_num() + "年");
            } else {
                holder.days_num.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "年");
            }
        }
        // The amount string is parsed to a Double, formatted by DisplayUtil.displayAmount, and
        // shown without its final character.
        String amount = DisplayUtil.displayAmount(Double.valueOf(loansBean.getAmount()));
        holder.total_money.setText(amount.substring(0, amount.length() - 1));
        holder.feature1.setText(loansBean.getGuarantee_type_display());
        holder.feature2.setText(loansBean.getRepay_type_display());
        // display_rate is either one percentage or two joined by "+", and each part is turned into
        // a fraction by multiplying by 0.01. "8+2" gives about 0.08 and 0.02, while "9" gives
        // about 0.09 and leaves the second rate at 0.
        String[] display_rate = loansBean.getDisplay_rate().split("\\+");
        double annualized_rate_0 = 0;
        double annualized_rate_1 = 0;
        if (display_rate.length == 2) {
            annualized_rate_0 = new BigDecimal(display_rate[0]).multiply(new BigDecimal(0.01)).doubleValue();
            annualized_rate_1 = new BigDecimal(display_rate[1]).multiply(new BigDecimal(0.01)).doubleValue();
        } else {
            annualized_rate_0 = new BigDecimal(loansBean.getDisplay_rate()).multiply(new BigDecimal(0.01)).doubleValue();
        }
        // getFormatRate returns two strings: the first goes to the income view, and the second,
        // with "%" appended, goes to the symbol view beside it.
        String[] rates = DisplayUtil.getFormatRate(annualized_rate_0, annualized_rate_1);
        holder.project_income.setText(rates[0]);
        holder.project_by_type_income_symbol.setText(rates[1] + "%");
        String status = loansBean.getStatus();
        // Each matched status shows one of the three status groups: PRE_RELEASE the countdown
        // group, CAN_INVEST and WAIT_INVEST_FINISH the progress group, and REPAY and FINISH the
        // status text and image group.
        if ("PRE_RELEASE".equals(status)) {
            holder.project_status_2_5.setVisibility(View.GONE);
            holder.project_status_3_4.setVisibility(View.GONE);
            holder.project_status_1.setVisibility(View.VISIBLE);
            holder.pro_count_down.setVisibility(View.VISIBLE);
            int hour = 0;
            int minute = 0;
            int second = 0;
            //倒计时
            String strDate = DateUtil.MillisecondToTime(loansBean.getInvest_countdown_ms() / 1000);
            Log.v("TAG", strDate);
            if (strDate.length() == 8) {
                hour = Integer.parseInt(strDate.substring(0, 2));
                minute = Integer.parseInt(strDate.substring(3, 5));
                second = Integer.parseInt(strDate.substring(6));
                holder.pro_count_down.setTime(hour, minute, second);
            }
            if (strDate.length() == 9) {
                hour = Integer.parseInt(strDate.substring(0, 3));
                minute = Integer.parseInt(strDate.substring(4, 6));
                second = Integer.parseInt(strDate.substring(7));
                holder.pro_count_down.setTime(hour, minute, second);
            }


            // start receives the parsed hour, which stays 0 when the string had neither length and
            // setTime was skipped.
            holder.pro_count_down.start(hour);
            // Registered on each bind of a pre-release row; the timeout only notifies the
            // constructor's callback and passes no position or loan.
            holder.pro_count_down.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                @Override
                public void onTimeOut() {
                    updateDateCallBack.callback();
                }
            });
        } else if ("CAN_INVEST".equals(status)) {
            holder.project_status_2_5.setVisibility(View.VISIBLE);
            holder.project_status_3_4.setVisibility(View.GONE);
            holder.project_status_1.setVisibility(View.GONE);
            //计算百分比
            holder.pro_progress.setCurrentCount(loansBean.getFinish_percent());
            // The text drops the fraction through an int cast, e.g. 87.6 gives "87%", while the
            // progress view gets the full value.
            holder.pro_progress_txt.setText(String.valueOf((int) loansBean.getFinish_percent()) + "%");
        } else if ("REPAY".equals(status)) {
            holder.project_status_2_5.setVisibility(View.GONE);
            holder.project_status_3_4.setVisibility(View.VISIBLE);
            holder.project_status_1.setVisibility(View.GONE);
            // REPAY and FINISH share one layout group and differ only in status text and image.
            holder.pro_status.setText("还款中");
            holder.pro_by_type_status_pic.setImageResource(R.mipmap.is_payback);
        } else if ("FINISH".equals(status)) {
            holder.project_status_2_5.setVisibility(View.GONE);
            holder.project_status_3_4.setVisibility(View.VISIBLE);
            holder.project_status_1.setVisibility(View.GONE);
            holder.pro_status.setText("还款完成");
            holder.pro_by_type_status_pic.setImageResource(R.mipmap.payback_done);
        } else if ("WAIT_INVEST_FINISH".equals(status)) {
            //等待投资人投资完成.
            holder.project_status_2_5.setVisibility(View.VISIBLE);
            holder.project_status_3_4.setVisibility(View.GONE);
            holder.project_status_1.setVisibility(View.GONE);
            // Progress is fixed at 100 rather than read from the bean.
            holder.pro_progress.setCurrentCount(100);
            holder.pro_progress_txt.setText("100%");
        }
        return convertView;
    }


    class ViewHolder {
        @InjectView(R.id.project_by_type_name)
        TextView name;
        @InjectView(R.id.project_by_type_income)
        TextView project_income;
        @InjectView(R.id.project_by_type_days_num)
        TextView days_num;
        @InjectView(R.id.project_by_type_total_money)
        TextView total_money;
        @InjectView(R.id.project_by_type_feature1)
        TextView feature1;
        @InjectView(R.id.project_by_type_feature2)
        TextView feature2;
        @InjectView(R.id.pro_by_type_progress)
        SpringProgressView pro_progress;
        @InjectView(R.id.pro_by_type_progress_txt)
        TextView pro_progress_txt;
        @InjectView(R.id.pro_by_type_count_down)
        RushBuyCountDownTimerView pro_count_down;
        @InjectView(R.id.pro_by_type_status)
        TextView pro_status;
        @InjectView(R.id.pro_by_type_status_pic)
        ImageView pro_by_type_status_pic;
        @InjectView(R.id.project_by_type_income_symbol)
        TextView project_by_type_income_symbol;
        @InjectView(R.id.project_by_type_status_1)
        View project_status_1;
        @InjectView(R.id.project_by_type_status_2_5)
        View project_status_2_5;
        @InjectView(R.id.project_by_type_status_3_4)
        View project_status_3_4;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Implemented by the list's owner and called with no arguments when a pre-release row's
     * countdown times out.
     */
    public interface UpdateDateCallBack {
        void callback();
    }
}

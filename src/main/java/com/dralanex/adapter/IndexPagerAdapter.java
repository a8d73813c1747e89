/*
 * Shows a list of loans as swipeable cards in a ViewPager, filling each card from a LoansBean
 * according to the loan's status. With more than two loans the page count grows by two, and
 * instantiateItem maps page indexes back onto list indexes so the first and last pages repeat the
 * last and first loans, which lets the caller loop the pager. Each card is inflated fresh on
 * demand, bound, given a click listener that opens LoanDetailsActivity with the loan's id, and
 * added to the container; destroyItem removes it again. A pre-release card runs a countdown that,
 * on timeout, calls the UpdateDataCallBack set through setUpdateDataCallBack, and getItemPosition
 * makes the pager rebuild every card after a data change.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralanex.R;
import com.dralanex.app.App;
import com.dralanex.bean.LoansBean;
import com.dralanex.service.SessionService;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.util.DateUtil;
import com.dralanex.util.DisplayUtil;
import com.dralanex.widgets.RushBuyCountDownTimerView;
import com.dralanex.widgets.SpringProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class IndexPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor keeps the caller's list by reference, and getCount and instantiateItem read
     * its size on every call, so changes to that list show up on the next rebuild.
     */
    private ArrayList<LoansBean> loansBeans;
    private String token;

    /**
     * Filled by the injection call in the constructor, not by any assignment in this class.
     */
    @Inject
    SessionService sessionService;

    /**
     * Scratch index overwritten by every instantiateItem call and only meaningful during that
     * call, which is why the chosen loan is copied into a final local before the click listener
     * captures it.
     */
    private int mPosition;
    /**
     * Must be set through setUpdateDataCallBack before any pre-release countdown times out,
     * because onTimeOut calls it directly.
     */
    UpdateDataCallBack updateDataCallBack;

    public IndexPagerAdapter(ArrayList<LoansBean> loansBeans, Context mContext) {
        this.loansBeans = loansBeans;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        // Injection runs after the context and inflater are set and fills the @Inject field
        // sessionService.
        App.cmptAdapter(mContext, this).inject(this);
    }

    @Override
    public int getCount() {
        // Example: 5 loans give 7 pages (0 to 6), where pages 0 and 6 are the wrap-around copies;
        // 2 loans give 2 pages and an empty list gives 0, with no extra pages.
        return loansBeans.size() > 2 ? loansBeans.size() + 2 : loansBeans.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; the view is attached by container.addView at the end, and a new
        // view is built on every call rather than reused.
        View view = inflater.inflate(R.layout.index_viewpager_item, null);

        TextView loan_name = (TextView) view.findViewById(R.id.loan_name);

        TextView loan_annualized_rate = (TextView) view.findViewById(R.id.loan_annualized_rate);
        TextView loan_annualized_symbol = (TextView) view.findViewById(R.id.loan_annualized_symbol);
        TextView loan_annualized_rate1 = (TextView) view.findViewById(R.id.loan_annualized_rate1);


        View loan_payback_text_layout = view.findViewById(R.id.loan_payback_text_layout);
        TextView loan_payback_text = (TextView) view.findViewById(R.id.loan_payback_text);
        TextView loan_payback_status_days = (TextView) view.findViewById(R.id.loan_payback_status_days);
        TextView loan_payback_status_min_invest_amount = (TextView) view.findViewById(R.id.loan_payback_status_min_invest_amount);
        //THE LOAN IS IN THE PROCESS OF INVESTING
        View loan_has_progress_layout = view.findViewById(R.id.loan_has_progress_layout);
        TextView loan_remain_no_pay_count = (TextView) view.findViewById(R.id.loan_remain_no_pay_count);

        SpringProgressView loan_progress = (SpringProgressView) view.findViewById(R.id.loan_progress);
        TextView loan_text_progress = (TextView) view.findViewById(R.id.loan_text_progress);
        TextView loan_invest_status_days = (TextView) view.findViewById(R.id.loan_invest_status_days);
        TextView loan_invest_status_min_invest_amount = (TextView) view.findViewById(R.id.loan_invest_status_min_invest_amount);

        View loan_pre_publish_layout = view.findViewById(R.id.loan_pre_publish_layout);
        RushBuyCountDownTimerView loan_count_down_timer = (RushBuyCountDownTimerView) view.findViewById(R.id.loan_count_down_timer);
        TextView loan_pre_publish_status_days = (TextView) view.findViewById(R.id.loan_pre_publish_status_days);
        TextView loan_pre_publish_status_min_invest_amount = (TextView) view.findViewById(R.id.loan_pre_publish_status_min_invest_amount);

        //With more than two loans, an extra page at each end wraps around to the last and the first loan
        if (loansBeans.size() > 2) {
            // Example with 5 loans: page 0 maps to index 4, page 6 maps to index 0, and page 3
            // maps to index 2.
            if (position == 0) {
                mPosition = loansBeans.size() - 1;
            } else if (position == loansBeans.size() + 1) {
                mPosition = 0;
            } else {
                mPosition = position - 1;
            }
        } else {
            mPosition = position;
        }

        // Kept final so the click listener below opens this card's loan even after later calls
        // overwrite mPosition.
        final LoansBean loansBean = loansBeans.get(mPosition);
        loan_name.setText(loansBean.getLoan_title());

        //Annual interest judgment and display

        String display_rate[] = loansBean.getDisplay_rate().split("\\+");
        // The rate string is split on a literal plus sign: "8+2" gives two parts, shown as 8, then
        // +, then 2%; a rate with no plus, such as "10", gives one part, which is shown whole and
        // followed by a % symbol.
        if(display_rate.length == 2){
            loan_annualized_rate1.setVisibility(View.VISIBLE);
            loan_annualized_rate1.setText(display_rate[1]+"%");
            loan_annualized_symbol.setText("+");
            loan_annualized_rate.setText(display_rate[0]);
        }else{
            loan_annualized_rate1.setVisibility(View.GONE);
            loan_annualized_symbol.setText("%");
            loan_annualized_rate.setText(loansBean.getDisplay_rate());
        }


        // At most one of the status branches below runs, and each one sets the visibility of all
        // three blocks (payback, progress, pre-release). Any other status, including null, runs
        // none of them, so the blocks keep the visibility they were inflated with.
        String status = loansBean.getStatus();
        if ("REPAY".equals(status)) {//THE LOAN IS IN THE PROCESS OF REIMBURSEMENT
            loan_payback_text_layout.setVisibility(View.VISIBLE);
            // REPAY and FINISH share the payback block and differ only in this label text.
            loan_payback_text.setText("已投满，还款中");
            //Time-limited acquisition and Display
            if ("DAY".equals(loansBean.getTerm_unit())) {
                // Term label: a fixed loan shows its term number, and a dynamic loan shows its
                // min-max range, each followed by the day, month or year character chosen by
                // term_unit. Any unit other than DAY or MONTH, null included, falls to the year
                // branch. Example: a dynamic DAY loan with min 30 and max 90 shows 30-90 and the
                // day character. The same pattern repeats in every status branch.
                if (!loansBean.isDynamic_loan()) {
                    loan_payback_status_days.setText(loansBean.getTerm_num() + "天");
                } else {
                    loan_payback_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "天");
                }
            } else if ("MONTH".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_payback_status_days.setText(loansBean.getTerm_num() + "月");
                } else {
                    loan_payback_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "月");
                }
            } else {
                if (!loansBean.isDynamic_loan()) {
                    loan_payback_status_days.setText(loansBean.getTerm_num() + "年");
                } else {
                    loan_payback_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "年");
                }
            }
            //Starting point display
            loan_payback_status_min_invest_amount.setText(DisplayUtil.numberFormater(loansBean.getInvest_min_amount()) + "元起投");

            loan_has_progress_layout.setVisibility(View.GONE);
            loan_pre_publish_layout.setVisibility(View.GONE);
        } else if ("FINISH".equals(status)) {//THE LOAN HAS BEEN ALL REPAID, END THE LIFE CYCLE.
            loan_payback_text_layout.setVisibility(View.VISIBLE);
            loan_payback_text.setText("还款完成");
            //Time-limited and Display
            if ("DAY".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_payback_status_days.setText(loansBean.getTerm_num() + "天");
                } else {
                    loan_payback_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "天");
                }
            } else if ("MONTH".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_payback_status_days.setText(loansBean.getTerm_num() + "月");
                } else {
                    loan_payback_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "月");
                }
            } else {
                if (!loansBean.isDynamic_loan()) {
                    loan_payback_status_days.setText(loansBean.getTerm_num() + "年");
                } else {
                    loan_payback_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "年");
                }
            }
            //Starting point display
            loan_payback_status_min_invest_amount.setText(DisplayUtil.numberFormater(loansBean.getInvest_min_amount()) + "元起投");

            loan_has_progress_layout.setVisibility(View.GONE);
            loan_pre_publish_layout.setVisibility(View.GONE);
        } else if ("CAN_INVEST".equals(status)) {//THE LOAN IS IN THE PROCESS OF INVESTING
            loan_payback_text_layout.setVisibility(View.GONE);
            loan_has_progress_layout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE hides the unpaid-count row but keeps its space in the
            // layout.
            loan_remain_no_pay_count.setVisibility(View.INVISIBLE);
            //Progress of display
            loan_progress.setCurrentCount(loansBean.getFinish_percent());
            // The bar receives the raw percentage, while the label uses the value cast to int,
            // which drops any fractional part.
            loan_text_progress.setText(String.valueOf((int) loansBean.getFinish_percent()) + "%");
            //Limited time gets and Display
            if ("DAY".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_invest_status_days.setText(loansBean.getTerm_num() + "天");
                } else {
                    loan_invest_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "天");
                }
            } else if ("MONTH".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_invest_status_days.setText(loansBean.getTerm_num() + "月");
                } else {
                    loan_invest_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "月");
                }
            } else {
                if (!loansBean.isDynamic_loan()) {
                    loan_invest_status_days.setText(loansBean.getTerm_num() + "年");
                } else {
                    loan_invest_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "年");
                }
            }

            //Starting point display
            loan_invest_status_min_invest_amount.setText(DisplayUtil.numberFormater(loansBean.getInvest_min_amount()) + "元起投");
            loan_pre_publish_layout.setVisibility(View.GONE);
        } else if ("WAIT_INVEST_FINISH".equals(status)) { //THE LOAN IS FULLY SUBSCRIBED, WAITING FOR THE REMAINING INVESTORS TO PAY.
            loan_payback_text_layout.setVisibility(View.GONE);
            loan_has_progress_layout.setVisibility(View.VISIBLE);
            loan_remain_no_pay_count.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the font tags, so the investor count between the two fixed
            // phrases appears in a different colour from them.
            loan_remain_no_pay_count.setText(Html.fromHtml("<font color='#474C56'>还有</font><font color='#FF8714'>" + loansBean.getInvest_paying_count()
                    + "</font><font color='#474C56'>人未完成付款</font>"));
            //Progress of display
            loan_progress.setCurrentCount(100);
            // The bar and the label are pinned at 100 because the loan is fully subscribed,
            // whatever finish_percent holds.
            loan_text_progress.setText("100%");
            //Limited time gets and Display
            if ("DAY".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_invest_status_days.setText(loansBean.getTerm_num() + "天");
                } else {
                    loan_invest_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "天");
                }
            } else if ("MONTH".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_invest_status_days.setText(loansBean.getTerm_num() + "月");
                } else {
                    loan_invest_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "月");
                }
            } else {
                if (!loansBean.isDynamic_loan()) {
                    loan_invest_status_days.setText(loansBean.getTerm_num() + "年");
                } else {
                    loan_invest_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "年");
                }
            }

            //Starting point display
            loan_invest_status_min_invest_amount.setText(DisplayUtil.numberFormater(loansBean.getInvest_min_amount()) + "元起投");

            loan_pre_publish_layout.setVisibility(View.GONE);
        } else if ("PRE_RELEASE".equals(status)) {//THE LOAN IS NOT RELEASED YET.
            loan_payback_text_layout.setVisibility(View.GONE);
            loan_has_progress_layout.setVisibility(View.GONE);
            loan_pre_publish_layout.setVisibility(View.VISIBLE);

            // days stays 0 when the countdown string is neither 8 nor 9 characters long; in that
            // case setTime is skipped and start receives 0.
            int days = 0;
            String beforReleaseTime = DateUtil.MillisecondToTime(loansBean.getInvest_countdown_ms() / 1000);
            // The string is parsed by fixed positions. An 8-character string holds two-digit days
            // at characters 0-1, hours at 3-4 and minutes from 6 on. A 9-character string has
            // three-digit days, which shifts hours to 4-5 and minutes to 7 on. Any non-digit in
            // those slices makes Integer.parseInt throw NumberFormatException.
            if (beforReleaseTime.length() == 8) {
                days = Integer.parseInt(beforReleaseTime.substring(0, 2));
                int hours = Integer.parseInt(beforReleaseTime.substring(3, 5));
                int minute = Integer.parseInt(beforReleaseTime.substring(6));
                loan_count_down_timer.setTime(days, hours, minute);
            } else if (beforReleaseTime.length() == 9) {
                days = Integer.parseInt(beforReleaseTime.substring(0, 3));
                int hours = Integer.parseInt(beforReleaseTime.substring(4, 6));
                int minute = Integer.parseInt(beforReleaseTime.substring(7));
                loan_count_down_timer.setTime(days, hours, minute);
            }

            loan_count_down_timer.start(days);
            // The timeout hands control to the owner through updateDataCallBack; nothing in this
            // adapter reloads loans itself.
            loan_count_down_timer.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                @Override
                public void onTimeOut() {
                    updateDataCallBack.update();
                }
            });

            //Limited time gets and Display
            if ("DAY".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_pre_publish_status_days.setText(loansBean.getTerm_num() + "天");
                } else {
                    loan_pre_publish_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "天");
                }
            } else if ("MONTH".equals(loansBean.getTerm_unit())) {
                if (!loansBean.isDynamic_loan()) {
                    loan_pre_publish_status_days.setText(loansBean.getTerm_num() + "月");
                } else {
                    loan_pre_publish_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "月");
                }
            } else {
                if (!loansBean.isDynamic_loan()) {
                    loan_pre_publish_status_days.setText(loansBean.getTerm_num() + "年");
                } else {
                    loan_pre_publish_status_days.setText(loansBean.getMin_term_days() + "-" + loansBean.getMax_term_days() + "年");
                }
            }

            //Starting point display
            loan_pre_publish_status_min_invest_amount.setText(DisplayUtil.numberFormater(loansBean.getInvest_min_amount()) + "元起投");
        }

        // The whole card is clickable, and the intent carries the loan id under the key LOAN_ID.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LoanDetailsActivity.class);
                intent.putExtra("LOAN_ID", loansBean.getId());
                mContext.startActivity(intent);
            }
        });
        // The same view is added to the container and returned as the key that isViewFromObject
        // and destroyItem later receive.
        container.addView(view);

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added; no view is kept for reuse.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that every current page is stale, so
        // notifyDataSetChanged destroys and re-instantiates all cards and they pick up the new
        // loan data.
        return POSITION_NONE;
    }

    /**
     * Replaces any earlier callback and needs to be called before any PRE_RELEASE card's countdown
     * ends.
     */
    public void setUpdateDataCallBack(UpdateDataCallBack updateDataCallBack) {
        this.updateDataCallBack = updateDataCallBack;
    }

    /**
     * Implemented by the adapter's owner; update is called with no arguments when a pre-release
     * countdown times out.
     */
    public interface UpdateDataCallBack {
        void update();
    }

}

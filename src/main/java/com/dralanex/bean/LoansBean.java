/*
 * Holds one loan listing as plain mutable state: identity, rate, term, dates, the investment
 * window and progress, repayment schedule, tags and display labels, each behind its own getter and
 * setter. No method reads any field but its own, so nothing is derived or validated. Related
 * values such as term_num and term_days stay exactly as their setters left them. Unset fields keep
 * Java defaults: null for Strings and tag_list, 0 for numbers and false for dynamic_loan, so a
 * stored 0 cannot be told from one never set.
 */
package com.dralanex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the stream identity is computed from the
 * class shape and changes whenever a field is added, removed or retyped.
 */
public class LoansBean implements Serializable {
    private String id;
    private String borrower_acctid;
    private String loan_logo;
    private String loan_title;
    private String loan_no;
    /**
     * display_rate is ready-made text, while annualized_rate below is a number; setting one leaves
     * the other unchanged, so both must be set for them to agree.
     */
    private String display_rate;
    private String rate_instruction;
    private double annualized_rate;  //年理率
    private double amount;
    /**
     * term_num and term_unit are never turned into term_days here: term_num 3 with term_unit "M"
     * leaves term_days at whatever setTerm_days stored, or 0 if it was never called.
     */
    private int term_num;            //期限数
    private String term_unit;        //期限单位  Y年，M月,D天
    private int term_days;           //合计期限
    /**
     * min_term_days and max_term_days are not checked against each other or against term_days, so
     * a min above the max is kept as given.
     */
    private int min_term_days;       //最小期限
    private int max_term_days;       //最大期限
    private String repay_type;       //还款方式（比如ONE_TIME）
    /**
     * Every date and time field is a String that is never parsed here. compareTo orders two of
     * them by time only if they share one fixed-width pattern such as yyyy-MM-dd, because
     * character by character '6' sorts after '10'.
     */
    private String value_date;       //起息日
    private String maturity_date;    //到期日
    private String min_maturity_date;//最小到期日
    private String max_maturity_date;//最大到期日
    private String value_date_rule;  //起息规则
    /**
     * Exposed through isDynamic_loan, the boolean getter form, and false until set.
     */
    private boolean dynamic_loan;     //动态标
    private String stage;            //阶段
    private int collection_period_in_hour;  //收贷期（小时）
    private String create_time;             //创建时间
    private String publish_time;            //发布时间

    /**
     * invest_open_time and invest_close_time are text only; nothing checks that open comes before
     * close.
     */
    private String invest_open_time;
    private String invest_close_time;
    /**
     * The four invest_*_amount doubles are independent, and no setter clamps one by another.
     * Binary doubles hold most decimal cents only approximately, so 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double invest_min_amount;
    private double invest_max_amount;
    private double invest_amount_left;
    private double invest_amount_paid;
    private String invest_done_time;

    /**
     * invest_paying_count and invest_paying_amount are set separately, so a count of 0 does not
     * force the amount to 0.
     */
    private int invest_paying_count;   //支付中成交数
    private double invest_paying_amount;  //支付中成交金额
    private int invest_days;

    private String repay_last_time;
    private String repay_next_date;
    /**
     * repay_next_no is 0 until set, and it is not advanced when repay_next_date or repay_done_time
     * change.
     */
    private int repay_next_no;
    private String repay_done_time;

    /**
     * Three time spans use three forms: this one is a String, invest_countdown_ms is a long in
     * milliseconds and collection_period_in_hour is in hours. Two hours is 7,200,000 ms, and this
     * String must be parsed before any arithmetic.
     */
    private String invest_open_time_remain_mills;
    /**
     * The element type is unknown, so readers must check or cast each element. Serializing the
     * bean succeeds only if the list and every element are Serializable.
     */
    private List<?> tag_list;
    private long invest_countdown_ms;
    /**
     * Stored as given, not recomputed from amount or invest_amount_left. A float keeps about seven
     * significant digits, so 83.3 is held as roughly 83.30000305.
     */
    private float finish_percent;               //标状态的百分比(比如83.3)
    /**
     * status and stage are unrelated Strings here; setting one does not touch the other.
     */
    private String status;
    /**
     * The three *_display fields hold label text beside codes such as repay_type and
     * value_date_rule but are not derived from them, so changing repay_type leaves
     * repay_type_display as it was.
     */
    private String guarantee_type_display;
    private String repay_type_display;
    private String value_date_rule_display;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBorrower_acctid() {
        return borrower_acctid;
    }

    public void setBorrower_acctid(String borrower_acctid) {
        this.borrower_acctid = borrower_acctid;
    }

    public String getLoan_logo() {
        return loan_logo;
    }

    public void setLoan_logo(String loan_logo) {
        this.loan_logo = loan_logo;
    }

    public String getLoan_title() {
        return loan_title;
    }

    public void setLoan_title(String loan_title) {
        this.loan_title = loan_title;
    }

    public String getLoan_no() {
        return loan_no;
    }

    public void setLoan_no(String loan_no) {
        this.loan_no = loan_no;
    }

    public String getDisplay_rate() {
        return display_rate;
    }

    public void setDisplay_rate(String display_rate) {
        this.display_rate = display_rate;
    }

    public String getRate_instruction() {
        return rate_instruction;
    }

    public void setRate_instruction(String rate_instruction) {
        this.rate_instruction = rate_instruction;
    }

    public double getAnnualized_rate() {
        return annualized_rate;
    }

    public void setAnnualized_rate(double annualized_rate) {
        this.annualized_rate = annualized_rate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTerm_num() {
        return term_num;
    }

    public void setTerm_num(int term_num) {
        this.term_num = term_num;
    }

    public String getTerm_unit() {
        return term_unit;
    }

    public void setTerm_unit(String term_unit) {
        this.term_unit = term_unit;
    }

    public int getTerm_days() {
        return term_days;
    }

    public void setTerm_days(int term_days) {
        this.term_days = term_days;
    }

    public int getMin_term_days() {
        return min_term_days;
    }

    public void setMin_term_days(int min_term_days) {
        this.min_term_days = min_term_days;
    }

    public int getMax_term_days() {
        return max_term_days;
    }

    public void setMax_term_days(int max_term_days) {
        this.max_term_days = max_term_days;
    }

    public String getRepay_type() {
        return repay_type;
    }

    public void setRepay_type(String repay_type) {
        this.repay_type = repay_type;
    }

    public String getValue_date() {
        return value_date;
    }

    public void setValue_date(String value_date) {
        this.value_date = value_date;
    }

    public String getMaturity_date() {
        return maturity_date;
    }

    public void setMaturity_date(String maturity_date) {
        this.maturity_date = maturity_date;
    }

    public String getMin_maturity_date() {
        return min_maturity_date;
    }

    public void setMin_maturity_date(String min_maturity_date) {
        this.min_maturity_date = min_maturity_date;
    }

    public String getMax_maturity_date() {
        return max_maturity_date;
    }

    public void setMax_maturity_date(String max_maturity_date) {
        this.max_maturity_date = max_maturity_date;
    }

    public String getValue_date_rule() {
        return value_date_rule;
    }

    public void setValue_date_rule(String value_date_rule) {
        this.value_date_rule = value_date_rule;
    }

    public boolean isDynamic_loan() {
        return dynamic_loan;
    }

    public void setDynamic_loan(boolean dynamic_loan) {
        this.dynamic_loan = dynamic_loan;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public int getCollection_period_in_hour() {
        return collection_period_in_hour;
    }

    public void setCollection_period_in_hour(int collection_period_in_hour) {
        this.collection_period_in_hour = collection_period_in_hour;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getInvest_open_time() {
        return invest_open_time;
    }

    public void setInvest_open_time(String invest_open_time) {
        this.invest_open_time = invest_open_time;
    }

    public String getInvest_close_time() {
        return invest_close_time;
    }

    public void setInvest_close_time(String invest_close_time) {
        this.invest_close_time = invest_close_time;
    }

    public double getInvest_min_amount() {
        return invest_min_amount;
    }

    public void setInvest_min_amount(double invest_min_amount) {
        this.invest_min_amount = invest_min_amount;
    }

    public double getInvest_max_amount() {
        return invest_max_amount;
    }

    public void setInvest_max_amount(double invest_max_amount) {
        this.invest_max_amount = invest_max_amount;
    }

    public double getInvest_amount_left() {
        return invest_amount_left;
    }

    public void setInvest_amount_left(double invest_amount_left) {
        this.invest_amount_left = invest_amount_left;
    }

    public double getInvest_amount_paid() {
        return invest_amount_paid;
    }

    public void setInvest_amount_paid(double invest_amount_paid) {
        this.invest_amount_paid = invest_amount_paid;
    }

    public int getInvest_paying_count() {
        return invest_paying_count;
    }

    public void setInvest_paying_count(int invest_paying_count) {
        this.invest_paying_count = invest_paying_count;
    }

    public String getInvest_done_time() {
        return invest_done_time;
    }

    public void setInvest_done_time(String invest_done_time) {
        this.invest_done_time = invest_done_time;
    }

    public String getRepay_last_time() {
        return repay_last_time;
    }

    public void setRepay_last_time(String repay_last_time) {
        this.repay_last_time = repay_last_time;
    }

    public String getRepay_next_date() {
        return repay_next_date;
    }

    public void setRepay_next_date(String repay_next_date) {
        this.repay_next_date = repay_next_date;
    }

    public int getRepay_next_no() {
        return repay_next_no;
    }

    public void setRepay_next_no(int repay_next_no) {
        this.repay_next_no = repay_next_no;
    }

    public String getRepay_done_time() {
        return repay_done_time;
    }

    public void setRepay_done_time(String repay_done_time) {
        this.repay_done_time = repay_done_time;
    }

    public String getInvest_open_time_remain_mills() {
        return invest_open_time_remain_mills;
    }

    public void setInvest_open_time_remain_mills(String invest_open_time_remain_mills) {
        this.invest_open_time_remain_mills = invest_open_time_remain_mills;
    }

    public double getInvest_paying_amount() {
        return invest_paying_amount;
    }

    public void setInvest_paying_amount(double invest_paying_amount) {
        this.invest_paying_amount = invest_paying_amount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in the bean.
     */
    public List<?> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<?> tag_list) {
        this.tag_list = tag_list;
    }

    public long getInvest_countdown_ms() {
        return invest_countdown_ms;
    }

    public void setInvest_countdown_ms(long invest_countdown_ms) {
        this.invest_countdown_ms = invest_countdown_ms;
    }

    public float getFinish_percent() {
        return finish_percent;
    }

    public void setFinish_percent(float finish_percent) {
        this.finish_percent = finish_percent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGuarantee_type_display() {
        return guarantee_type_display;
    }

    public void setGuarantee_type_display(String guarantee_type_display) {
        this.guarantee_type_display = guarantee_type_display;
    }

    public String getRepay_type_display() {
        return repay_type_display;
    }

    public void setRepay_type_display(String repay_type_display) {
        this.repay_type_display = repay_type_display;
    }

    public String getValue_date_rule_display() {
        return value_date_rule_display;
    }

    public void setValue_date_rule_display(String value_date_rule_display) {
        this.value_date_rule_display = value_date_rule_display;
    }

    /**
     * invest_days is not tied to term_days or to the invest window, and setting it updates
     * neither.
     */
    public int getInvest_days() {
        return invest_days;
    }

    public void setInvest_days(int invest_days) {
        this.invest_days = invest_days;
    }
}

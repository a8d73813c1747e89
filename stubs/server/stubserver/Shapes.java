// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.obj;

/** The JSON shapes of the app's beans that several endpoint groups answer with. */
public class Shapes {

    public static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** A number as the app shows it in text: 10.0 gives "10", 8.5 gives "8.5". */
    public static String plain(double d) {
        return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    public static double round2(double d) {
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static String mask(String s, int keepStart, int keepEnd) {
        if (s == null || s.length() <= keepStart + keepEnd) {
            return s;
        }
        StringBuilder b = new StringBuilder(s.substring(0, keepStart));
        for (int i = keepStart; i < s.length() - keepEnd; i++) {
            b.append('*');
        }
        return b.append(s.substring(s.length() - keepEnd)).toString();
    }

    /** bean.User (with the fields of domain.User it extends). */
    public static Map<String, Object> user(State state, State.User u) {
        return obj("id", u.id, "phone", u.phone, "nickname", u.nickname,
                "idcard_name", u.idcardName, "idcard_number", u.idcardNumber,
                "account_type", u.accountType, "statue", u.paymentStatus, "has_payment", u.hasPayment,
                "has_gesture_password", !u.gestures.isEmpty(),
                "mask_idcard_name", mask(u.idcardName, 0, 1), "mask_idcard_number", mask(u.idcardNumber, 4, 4),
                "mask_secure_phone", State.maskPhone(u.phone), "has_umbpay", u.hasPayment,
                "is_newuser", isNewUser(state, u));
    }

    static boolean isNewUser(State state, State.User u) {
        for (State.Investment i : state.investments.values()) {
            if (i.userId == u.id && State.PAID.equals(i.status)) {
                return false;
            }
        }
        return true;
    }

    /** bean.Payment: the custody account. */
    public static Map<String, Object> payment(State.User u) {
        return obj("has_payment", u.hasPayment, "status", u.paymentStatus,
                "idcard_name", u.idcardName, "idcard_number", u.idcardNumber,
                "has_identified", u.idcardNumber != null, "account_type", u.accountType);
    }

    /** bean.Account: money of the user. */
    public static Map<String, Object> account(State.User u) {
        return obj("account_type", u.accountType, "balance", round2(u.balance), "available", round2(u.available()),
                "frozen", round2(u.frozen), "frozen_withdraw", round2(u.frozenWithdraw));
    }

    /** bean.BankCardBean of the user's bound card (number masked but for the last four digits), or null. */
    public static Map<String, Object> card(State.User u) {
        return u.card == null ? null : obj("bankname", u.card.bankName, "cardno", mask(u.card.number, 0, 4));
    }

    /** bean.LoansBean with state, amounts and progress computed from the investments. */
    public static Map<String, Object> loan(State state, State.Loan l) {
        double paid = state.paid(l), paying = state.paying(l);
        String status = state.status(l);
        long valueDate = state.valueDate(l), maturity = state.maturity(l);
        long maxMaturity = l.dynamic ? valueDate + l.maxTermDays * State.DAY_MS : maturity;
        Map<String, Object> m = obj("id", String.valueOf(l.id), "loan_title", l.title, "loan_no", l.loanNo,
                "display_rate", plain(l.rate) + (l.rateExtra != 0 ? "+" + plain(l.rateExtra) : ""),
                "annualized_rate", (l.rate + l.rateExtra) / 100, "amount", l.amount,
                "term_num", l.termNum, "term_unit", l.termUnit, "term_days", state.termDays(l),
                "min_term_days", l.minTermDays, "max_term_days", l.maxTermDays, "dynamic_loan", l.dynamic,
                "repay_type", l.repayType, "repay_type_display", l.repayTypeDisplay,
                "guarantee_type_display", l.guaranteeTypeDisplay,
                "value_date_rule", l.valueDateRule, "value_date_rule_display", l.valueDateRuleDisplay,
                "create_time", time(l.createTime), "publish_time", time(l.createTime),
                "invest_open_time", time(l.openTime), "value_date", date(valueDate),
                "maturity_date", date(maturity), "min_maturity_date", date(maturity),
                "max_maturity_date", date(maxMaturity),
                "invest_min_amount", l.minInvest, "invest_max_amount", l.maxInvest,
                "invest_amount_left", round2(state.left(l)), "invest_amount_paid", round2(paid),
                "invest_paying_count", state.pendingOf(l).size(), "invest_paying_amount", round2(paying),
                "invest_days", state.termDays(l),
                "invest_countdown_ms", Math.max(0, l.openTime - state.now()),
                "invest_open_time_remain_mills", String.valueOf(Math.max(0, l.openTime - state.now())),
                "finish_percent", Math.min(100, Math.floor((paid + paying) * 1000 / l.amount) / 10),
                "status", status);
        if ("REPAY".equals(status) || "FINISH".equals(status)) {
            long done = 0;
            for (State.Investment i : state.investments.values()) {
                if (i.loanId == l.id && State.PAID.equals(i.status)) {
                    done = Math.max(done, i.paidTime);
                }
            }
            m.put("invest_done_time", time(done));
        }
        return m;
    }

    public static List<Map<String, Object>> loans(State state, List<State.Loan> list) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (State.Loan l : list) {
            out.add(loan(state, l));
        }
        return out;
    }

    /** bean.InvestSuccessResultBean, which also carries bean.Invest's invest_time_remain_for_pay. */
    public static Map<String, Object> invest(State state, State.Investment i) {
        State.Loan l = state.loans.get(i.loanId);
        State.Ticket reward = state.ticketOf(i, State.REWARD), coupon = state.ticketOf(i, State.COUPON);
        double deduction = state.deduction(i);
        return obj("id", String.valueOf(i.id), "loan_id", String.valueOf(i.loanId),
                "invest_title", l != null ? l.title : null, "init_principal", i.amount,
                "cost", i.amount, "cost_money", round2(i.amount - deduction), "cost_reward", deduction,
                "reward_coupon_id", reward != null ? String.valueOf(reward.id) : null,
                "interest_coupon_id", coupon != null ? String.valueOf(coupon.id) : null,
                "annualized_rate_plus", coupon != null ? coupon.rate : 0,
                "expected_interest", l != null ? plain(state.interest(i)) : "0",
                "coupon_plus_interest", coupon != null && l != null
                        ? plain(round2(i.amount * coupon.rate * state.termDays(l) / State.YEAR_DAYS)) : "0",
                "status", i.status, "done", State.PAID.equals(i.status),
                "create_time", time(i.createTime), "payment_due_time", time(i.payDeadline),
                "done_time", i.paidTime != 0 ? time(i.paidTime) : null,
                "invest_time_remain_for_pay", state.pending(i) ? i.payDeadline - state.now() : 0L,
                "term_num", l != null ? l.termNum : 0);
    }

    /** bean.RewardBean of a REWARD ticket (cash-off); dates null while it is not in effect. */
    public static Map<String, Object> reward(State state, State.Ticket t) {
        return obj("id", String.valueOf(t.id), "amount", t.amount, "percent_limit", t.percentLimit,
                "percent_limit_display", t.percentLimit == 0 ? null : "单次限额为投资金额的" + plain(t.percentLimit * 100) + "%",
                "rule_display", ticketRule(t), "begin_date", t.begin == 0 ? null : date(t.begin),
                "end_date", t.end == 0 ? null : date(t.end),
                "active_day", t.end == 0 ? 0 : (int) ((t.end - t.begin) / State.DAY_MS), "status", state.ticketStatus(t));
    }

    /** bean.CouponBean of a COUPON ticket (interest coupon, annualized_rate a fraction). */
    public static Map<String, Object> coupon(State state, State.Ticket t) {
        return obj("id", String.valueOf(t.id), "annualized_rate", t.rate, "minamount", t.minAmount,
                "rule_display", ticketRule(t), "begin_date", t.begin == 0 ? null : date(t.begin),
                "end_date", t.end == 0 ? null : date(t.end), "status", state.ticketStatus(t));
    }

    static String ticketRule(State.Ticket t) {
        return t.rule != null ? t.rule : t.minAmount > 0 ? "单笔投资满" + plain(t.minAmount) + "元可用" : "投资即可使用";
    }

    /** bean.BannerBean; link is made absolute against this server. */
    public static Map<String, Object> banner(String baseUrl, State.Banner b) {
        String link = b.link == null || b.link.startsWith("http") ? b.link : baseUrl + b.link;
        return obj("id", b.id, "title", b.title, "resource_url", b.image, "refer_url", link, "is_login", b.needLogin);
    }
}

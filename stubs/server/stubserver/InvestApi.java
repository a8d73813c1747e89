// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.obj;

/**
 * Investing in a loan (InvestService.getInvestInfo and getInvestCoupons, PaymentService.invest,
 * investContinue and getInvestResultInfo) with the gateway's page that pays an order (R.string.pay_url
 * with action PAY), the pages of a loan's agreement (ListPageService.getAgreement), and the
 * trial-money investment (MyAccountService.experienceIntroduction and experienceInvest). An order
 * is created unpaid and holds its tickets; the pay page takes the pay password, takes the money from
 * the balance and fills the loan.
 */
public class InvestApi {
    static final String PAY = "PAY";

    public static void register(Backend b) {
        b.on("/invest-confirm", InvestApi::confirm);
        b.on("/invest-coupon/list", InvestApi::tickets);
        b.on("/invest/submit", InvestApi::submit);
        b.on("/invest/continue-invest", InvestApi::payOn);
        b.on("/invest/invest-finish", InvestApi::finish);
        b.onPay(PAY, InvestApi::payPage);
        b.on("/invest/agreement/preview", InvestApi::agreement);
        b.on("/em/loan", InvestApi::experience);
        b.on("/em/invest", InvestApi::experienceInvest);
    }

    /** bean.InvestInfoResponseBean: the loan, the user's money, the user's unpaid order in it, and whether a ticket is usable. */
    static Object confirm(Call c) {
        State.User u = c.user();
        State.Loan l = LoanApi.loan(c, "loan_id");
        State.Investment unpaid = c.state.unpaid(u, l);
        return obj("loan", Shapes.loan(c.state, l), "account", Shapes.account(u),
                "invest", unpaid == null ? null : Shapes.invest(c.state, unpaid),
                "coupon_available", !usable(c.state, u, State.REWARD).isEmpty() || !usable(c.state, u, State.COUPON).isEmpty());
    }

    /** The user's tickets of a kind in effect and neither used nor held by an order waiting for payment. */
    static List<State.Ticket> usable(State state, State.User u, String kind) {
        List<State.Ticket> list = new ArrayList<State.Ticket>();
        for (State.Ticket t : state.ticketsOf(u, kind)) {
            State.Investment holder = state.investments.get(t.investId);
            if ("ACTIVE".equals(state.ticketStatus(t)) && (holder == null || !state.pending(holder))) {
                list.add(t);
            }
        }
        return list;
    }

    /** bean.UseRewardResponse: the cash-off tickets and interest coupons the user can use now. */
    static Object tickets(Call c) {
        State.User u = c.user();
        LoanApi.loan(c, "loan_id");
        List<Map<String, Object>> rewards = new ArrayList<Map<String, Object>>();
        for (State.Ticket t : usable(c.state, u, State.REWARD)) {
            rewards.add(Shapes.reward(c.state, t));
        }
        List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
        for (State.Ticket t : usable(c.state, u, State.COUPON)) {
            coupons.add(Shapes.coupon(c.state, t));
        }
        return obj("cashoff_coupon_list", rewards, "interest_coupon_list", coupons);
    }

    /**
     * bean.InvestResultBean: a new unpaid order. The amount is checked against what the loan has
     * left (all of it may always be taken), its minimum, step and maximum, and the user's available
     * money less what the cash-off ticket takes off; each ticket must be the user's and usable.
     */
    static Object submit(Call c) {
        State.User u = PaymentApi.account(c);
        State.Loan l = LoanApi.loan(c, "loan_id");
        String status = c.state.status(l);
        if ("PRE_RELEASE".equals(status)) {
            throw new Call.Fail("loan_not_open", "项目尚未开始投资");
        }
        double left = c.state.left(l);
        if (left <= 0) {
            throw new Call.Fail("loan_is_finish", "该项目已投满");
        }
        double amount = amount(c, "cost");
        if (amount > left) {
            throw new Call.Fail("loan_amount_not_enough_with_info", new Gson().toJson(
                    obj("cost", amount, "loan_id", String.valueOf(l.id), "loan_amount", l.amount, "invest_amount_left", left)));
        }
        if (amount < left) {
            if (amount < l.minInvest) {
                throw new Call.Fail("cost", "该项目" + Shapes.plain(l.minInvest) + "元起投");
            }
            if (l.investStep > 0 && BigDecimal.valueOf(amount).subtract(BigDecimal.valueOf(l.minInvest))
                    .remainder(BigDecimal.valueOf(l.investStep)).signum() != 0) {
                throw new Call.Fail("cost", "投资金额需在" + Shapes.plain(l.minInvest) + "元起按"
                        + Shapes.plain(l.investStep) + "元递增");
            }
        }
        if (l.maxInvest > 0 && amount > l.maxInvest) {
            throw new Call.Fail("cost", "该项目单笔投资上限" + Shapes.plain(l.maxInvest) + "元");
        }
        State.Ticket reward = ticket(c, u, "cashoff_coupon_id", State.REWARD, amount);
        State.Ticket coupon = ticket(c, u, "interest_coupon_id", State.COUPON, amount);
        if (u.available() < Shapes.round2(amount - State.deduction(reward, amount))) {
            throw new Call.Fail("balance", "账户余额不足，请先充值");
        }
        State.Investment i = c.state.addInvestment(u, l, amount, State.PAYING);
        for (State.Ticket t : new State.Ticket[] {reward, coupon}) {
            if (t != null) {
                t.investId = i.id;
            }
        }
        return obj("confirm", true, "loan", Shapes.loan(c.state, l), "invest", Shapes.invest(c.state, i));
    }

    static double amount(Call c, String param) {
        try {
            BigDecimal amount = new BigDecimal(c.need(param, "请输入投资金额").trim());
            if (amount.signum() > 0 && amount.stripTrailingZeros().scale() <= 2) {
                return amount.doubleValue();
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Call.Fail(param, "请输入正确的投资金额");
    }

    /** The ticket named by the parameter, or null when none is named; it must be usable on this amount. */
    static State.Ticket ticket(Call c, State.User u, String param, String kind, double amount) {
        String id = c.param(param);
        if (id == null) {
            return null;
        }
        State.Ticket t;
        try {
            t = c.state.tickets.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            t = null;
        }
        if (t == null || t.userId != u.id || !t.kind.equals(kind) || !usable(c.state, u, kind).contains(t)) {
            throw new Call.Fail(param, "该投资券不可用");
        }
        if (amount < t.minAmount) {
            throw new Call.Fail(param, "投资金额满" + Shapes.plain(t.minAmount) + "元才能使用该投资券");
        }
        return t;
    }

    /** The user's order named by the parameter. */
    static State.Investment order(Call c, State.User u, String param) {
        State.Investment i;
        try {
            i = c.state.investments.get(Long.parseLong(c.need(param, "缺少订单号").trim()));
        } catch (NumberFormatException e) {
            i = null;
        }
        if (i == null || i.userId != u.id) {
            throw new Call.Fail(param, "订单不存在");
        }
        return i;
    }

    /** bean.InvestContinueBean: the user's unpaid order, to pay it on the pay page. */
    static Object payOn(Call c) {
        State.Investment i = order(c, c.user(), "invest_id");
        if (!c.state.pending(i)) {
            throw new Call.Fail("invest_id", State.PAID.equals(i.status) ? "订单已付款" : "订单已取消或已超时");
        }
        return obj("invest", Shapes.invest(c.state, i));
    }

    /** bean.InvestFinishResultBean: the paid order as a record (InvestRecordBean and CreditBean) with its loan. */
    static Object finish(Call c) {
        State.Investment i = order(c, c.user(), "invest_id");
        if (!State.PAID.equals(i.status)) {
            throw new Call.Fail("invest_id", "订单尚未付款");
        }
        Map<String, Object> record = AccountApi.record(c.state, i);
        return obj("loan", Shapes.loan(c.state, c.state.loans.get(i.loanId)), "invest", record, "credit", record);
    }

    /**
     * The pay page of an order: the loan, the amount, what a ticket takes off, the money to pay and
     * the pay password. Paying takes the money from the balance, uses the tickets, fills the loan
     * and tells the user (a message); an order no longer waiting, or more than the available money,
     * ends at /callback/failed.
     */
    static Object payPage(Call c) {
        State.Investment i;
        try {
            i = c.state.investments.get(Long.parseLong(c.param("id", "")));
        } catch (NumberFormatException e) {
            i = null;
        }
        if (i == null) {
            return Backend.Raw.notFound(c.path);
        }
        State.User u = c.state.users.get(i.userId);
        State.Loan l = c.state.loans.get(i.loanId);
        double pay = Shapes.round2(i.amount - c.state.deduction(i));
        if (!c.state.pending(i)) {
            return State.PAID.equals(i.status) ? Backend.Raw.html(PaymentApi.page("订单已处理", "<p>该订单已付款</p>"))
                    : PaymentApi.done(c, "failed");
        }
        String error = null;
        if ("POST".equals(c.method)) {
            if (!c.param("password", "").equals(u.payPassword)) {
                error = "支付密码错误";
            } else if (u.available() < pay) {
                return PaymentApi.done(c, "failed");
            } else {
                u.balance = Shapes.round2(u.balance - pay);
                i.status = State.PAID;
                i.paidTime = c.state.now();
                for (State.Ticket t : c.state.tickets.values()) {
                    if (t.investId == i.id) {
                        t.used = true;
                    }
                }
                c.state.journal(u, State.J_INVEST, -pay, l.title);
                c.state.invested(i);
                return PaymentApi.done(c, "success");
            }
        }
        double off = c.state.deduction(i);
        return PaymentApi.form(c, "投资", error, PaymentApi.line("项目", l.title)
                + PaymentApi.line("投资金额", Shapes.plain(i.amount) + "元")
                + (off > 0 ? PaymentApi.line("抵现券抵扣", Shapes.plain(off) + "元") : "")
                + PaymentApi.line("需支付", Shapes.plain(pay) + "元")
                + PaymentApi.line("可用余额", Shapes.plain(Shapes.round2(u.available())) + "元")
                + PaymentApi.input("支付密码", "password"));
    }

    /**
     * bean.AgreementBeanResponse (ListPageService.getAgreement): the pages of the loan's agreement,
     * images under image_url: the loan's terms, then a page for each paid investment that the
     * session's user holds in it.
     */
    static Object agreement(Call c) {
        State.Loan l = LoanApi.loan(c, "id");
        State.User u = c.userOrNull();
        List<String> pages = new ArrayList<String>();
        pages.add(termsPage(l));
        for (State.Investment i : c.state.investments.values()) {
            if (u != null && i.userId == u.id && i.loanId == l.id && State.PAID.equals(i.status)) {
                pages.add(investPage(i));
            }
        }
        return obj("list", pages);
    }

    /** The agreement page of a loan's terms, and that of an investment (images that HomeApi serves). */
    static String termsPage(State.Loan l) {
        return "/agreement/" + l.id + "/terms.png";
    }

    static String investPage(State.Investment i) {
        return "/agreement/" + i.loanId + "/invest/" + i.id + ".png";
    }

    // ---- trial money

    /** The trial money invested earns its interest as a REWARD ticket that comes into effect when the project ends. */
    static long experienceEnd(State state, State.User u) {
        return u.experienceInvested + state.experienceCycle * State.DAY_MS;
    }

    static double experienceInterest(State state, State.User u) {
        return Shapes.round2(u.experienceMoney * state.experienceRate * state.experienceCycle / State.YEAR_DAYS);
    }

    /**
     * bean.MyExperienceFundResponseBean: the trial money and its project. status is no_account
     * (no payment account yet, the money is not in force), login_no_invest, expired (not invested
     * in time), login_invest_no_back (invested, the project runs) or login_invest_back (ended; its
     * interest ticket, coupon, is in force).
     */
    static Object experience(Call c) {
        State.User u = c.user();
        State state = c.state;
        long now = state.now();
        String status;
        if (u.experienceInvested != 0) {
            status = now < experienceEnd(state, u) ? "login_invest_no_back" : "login_invest_back";
        } else if (!u.hasPayment) {
            status = "no_account";
        } else {
            status = now < u.experienceUntil ? "login_no_invest" : "expired";
        }
        State.Ticket ticket = state.tickets.get(u.experienceTicket);
        double minAmount = Double.MAX_VALUE, minRate = Double.MAX_VALUE, maxRate = 0;
        int minDays = Integer.MAX_VALUE, maxDays = 0;
        for (State.Loan l : state.loans.values()) {
            minAmount = Math.min(minAmount, l.minInvest);
            minRate = Math.min(minRate, l.rate + l.rateExtra);
            maxRate = Math.max(maxRate, l.rate + l.rateExtra);
            minDays = Math.min(minDays, state.termDays(l));
            maxDays = Math.max(maxDays, state.termDays(l));
        }
        boolean loans = !state.loans.isEmpty();
        long end = experienceEnd(state, u);
        return obj("status", status, "user_experience_amount", u.experienceMoney, "rate", state.experienceRate,
                "experience_interest", experienceInterest(state, u),
                "between_datetime", (int) Math.max(0, (u.experienceUntil - now + State.DAY_MS - 1) / State.DAY_MS),
                "repay_days", u.experienceInvested == 0 ? 0 : (int) Math.max(0, (end - now + State.DAY_MS - 1) / State.DAY_MS),
                "repay_time", u.experienceInvested == 0 ? null : Shapes.time(end),
                "platform_min_amount_text", loans ? Shapes.plain(minAmount) + "元起投" : "",
                "platform_cycle_text", loans ? minDays + "-" + maxDays + "天" : "",
                "platform_rate_text", loans ? Shapes.plain(minRate) + "%-" + Shapes.plain(maxRate) + "%" : "",
                "is_real_project", "false",
                "emproject", obj("id", "1", "project_id", "1", "project_name", "体验金项目",
                        "project_money", u.experienceMoney, "year_income", state.experienceRate,
                        "project_cycle", state.experienceCycle, "term_unit", "DAY",
                        "reward_active_days", state.experienceTicketDays,
                        "tag_list_json", Collections.singletonList(obj("title", "适用标的",
                                "value", "体验金仅可投资体验金项目，投资当天起息，" + state.experienceCycle
                                        + "天后收益以抵现券发放"))),
                "coupon", ticket == null ? null : Shapes.reward(state, ticket));
    }

    /**
     * bean.MyExperienceInvestResponseBean: invests the trial money, once, while it is in force; its
     * interest becomes a REWARD ticket that comes into effect when the project ends.
     */
    static Object experienceInvest(Call c) {
        State.User u = c.user();
        State state = c.state;
        if (u.experienceInvested != 0) {
            throw new Call.Fail("experience", "体验金已投资");
        }
        if (!u.hasPayment) {
            throw new Call.Fail("has_payment", "请先开通资金托管账户");
        }
        if (u.experienceMoney <= 0 || state.now() >= u.experienceUntil) {
            throw new Call.Fail("experience", "体验金已失效");
        }
        u.experienceInvested = state.now();
        long end = experienceEnd(state, u);
        double interest = experienceInterest(state, u);
        State.Ticket t = state.addTicket(u, State.REWARD, interest, 0, end, end + state.experienceTicketDays * State.DAY_MS);
        t.rule = "体验金收益";
        u.experienceTicket = t.id;
        return obj("success", true, "money", u.experienceMoney, "repay", interest, "repay_time", Shapes.date(end));
    }
}

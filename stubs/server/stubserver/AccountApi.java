// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.obj;

/**
 * The account tab and what it opens (MyAccountService): totals, investment records, the journal,
 * cash-off tickets and interest coupons, all from the signed-in user's state.
 */
public class AccountApi {
    /** Rows a page of records, journal entries or tickets. */
    static final int PAGE_SIZE = 10;

    public static void register(Backend b) {
        b.on("/account", AccountApi::account);
        b.on("/account/invest-record", AccountApi::investRecords);
        b.on("/account/journal", AccountApi::journal);
        b.on("/reward/cashoff", c -> tickets(c, State.REWARD));
        b.on("/reward/interest", c -> tickets(c, State.COUPON));
    }

    /**
     * bean.AccountResponse: the money (Account), what the investments are owed and have paid
     * (Asset), the bank card, the usable cash-off tickets summed up as one RewardBean, and whether
     * the user has trial money to show.
     */
    static Object account(Call c) {
        State.User u = c.user();
        double usable = 0;
        for (State.Ticket t : c.state.ticketsOf(u, State.REWARD)) {
            if ("ACTIVE".equals(c.state.ticketStatus(t))) {
                usable += t.amount;
            }
        }
        return obj("account", Shapes.account(u), "asset", asset(c.state, u), "card", Shapes.card(u),
                "reward", obj("amount", Shapes.round2(usable), "status", "ACTIVE"),
                "isShowExperienceMenu", u.experienceMoney > 0);
    }

    /** bean.Asset: principal and interest still owed on loans not yet repaid, and what repaid ones paid. */
    static Map<String, Object> asset(State state, State.User u) {
        double dueP = 0, dueI = 0, gotP = 0, gotI = 0;
        int dueCount = 0;
        for (State.Investment i : paidOf(state, u)) {
            if (state.loans.get(i.loanId).repaid) {
                gotP += i.amount;
                gotI += state.interest(i);
            } else {
                dueP += i.amount;
                dueI += state.interest(i);
                dueCount++;
            }
        }
        return obj("duein_principal", Shapes.round2(dueP), "duein_interest", Shapes.round2(dueI),
                "received_principal", Shapes.round2(gotP), "received_interest", Shapes.round2(gotI),
                "duein_loan_cnt", dueCount, "duein_credit_cnt", 0, "total_principal", Shapes.round2(dueP + gotP));
    }

    /** The user's paid investments, newest first. */
    static List<State.Investment> paidOf(State state, State.User u) {
        List<State.Investment> list = new ArrayList<State.Investment>();
        for (State.Investment i : state.investments.values()) {
            if (i.userId == u.id && State.PAID.equals(i.status)) {
                list.add(i);
            }
        }
        list.sort((a, b) -> a.paidTime != b.paidTime ? Long.compare(b.paidTime, a.paidTime) : Long.compare(b.id, a.id));
        return list;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(Call c, List<T> all) {
        int page = Math.max(1, c.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** bean.InvestListResultBean: investments in loans still repaying (is_repay false) or repaid (true). */
    static Object investRecords(Call c) {
        State.User u = c.user();
        boolean repaid = Boolean.parseBoolean(c.param("is_repay", "false"));
        List<State.Investment> chosen = new ArrayList<State.Investment>();
        for (State.Investment i : paidOf(c.state, u)) {
            if (c.state.loans.get(i.loanId).repaid == repaid) {
                chosen.add(i);
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (State.Investment i : page(c, chosen)) {
            list.add(record(c.state, i));
        }
        return obj("list", list);
    }

    /** bean.InvestRecordBean with its brief; annualized_rate is a fraction, including any coupon used. */
    static Map<String, Object> record(State state, State.Investment i) {
        State.Loan l = state.loans.get(i.loanId);
        double interest = state.interest(i);
        double rate = (l.rate + l.rateExtra) / 100;
        double cost = i.amount;
        for (State.Ticket t : state.tickets.values()) {
            if (t.investId == i.id) {
                if (State.COUPON.equals(t.kind)) {
                    rate += t.rate;
                } else {
                    cost -= t.amount;
                }
            }
        }
        long valueDate = state.valueDate(l), maturity = state.maturity(l);
        long maxMaturity = l.dynamic ? valueDate + l.maxTermDays * State.DAY_MS : maturity;
        Map<String, Object> brief = obj("invest_title", l.title, "invest_init_principal", i.amount,
                "invest_cost", Shapes.round2(cost), "create_by", String.valueOf(i.userId),
                "brief_received_principal", l.repaid ? i.amount : 0.0, "brief_received_interest", l.repaid ? interest : 0.0,
                "profit", (int) (l.repaid ? interest : 0), "direct", true);
        return obj("id", String.valueOf(i.id), "acctid", String.valueOf(i.userId), "loan_id", String.valueOf(l.id),
                "loan_title", l.title, "loan_no", l.loanNo, "annualized_rate", rate, "init_principal", i.amount,
                "repay_type", l.repayType, "repay_type_display", l.repayTypeDisplay,
                "value_date", Shapes.date(valueDate), "maturity_date", Shapes.date(maturity),
                "min_maturity_date", Shapes.date(maturity), "max_maturity_date", Shapes.date(maxMaturity),
                "dynamic_loan", l.dynamic, "min_term_days", l.minTermDays, "max_term_days", l.maxTermDays,
                "days", String.valueOf(state.termDays(l)),
                "duein_principal", l.repaid ? 0.0 : i.amount, "duein_interest", l.repaid ? 0.0 : interest,
                "received_schedule_no", l.repaid ? 1 : 0, "last_repay_time", l.repaid ? Shapes.time(l.repaidTime) : null,
                "create_time", Shapes.time(i.createTime), "loan_finish", l.repaid, "calculated", true,
                "has_agreement", true, "brief", brief);
    }

    /**
     * bean.TradeResultBean: the user's journal, newest first, by type: ALL, PROCESSING (entries
     * still FROZEN), RECHARGE, WITHDRAW, INVEST or RECEIVE.
     */
    static Object journal(Call c) {
        State.User u = c.user();
        String type = c.param("type", "ALL");
        List<State.Entry> chosen = new ArrayList<State.Entry>();
        for (State.Entry e : c.state.journal) {
            if (e.userId == u.id && matches(type, e)) {
                chosen.add(e);
            }
        }
        chosen.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (State.Entry e : page(c, chosen)) {
            list.add(obj("action_type", e.type, "action_title", e.title, "change", Shapes.round2(e.change),
                    "create_time", Shapes.time(e.time), "status", e.status));
        }
        return obj("list", list);
    }

    static boolean matches(String type, State.Entry e) {
        switch (type) {
            case "ALL":
                return true;
            case "PROCESSING":
                return State.FROZEN.equals(e.status);
            case "RECHARGE":
                return State.J_RECHARGE.equals(e.type);
            case "WITHDRAW":
                return State.J_WITHDRAW.equals(e.type);
            case "INVEST":
                return State.J_INVEST.equals(e.type);
            case "RECEIVE":
                return State.J_RECEIVE.equals(e.type) || "credit_receive".equals(e.type);
            default:
                throw new Call.Fail("type", "未知的交易类型: " + type);
        }
    }

    /**
     * bean.RewardResponseBean / CouponResponseBean: one page of the user's tickets of a kind in
     * one state: ACTIVE (usable, or not yet in effect), USED or EXPIRED.
     */
    static Object tickets(Call c, String kind) {
        State.User u = c.user();
        String type = c.need("type", "缺少类型");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        List<State.Ticket> chosen = new ArrayList<State.Ticket>();
        for (State.Ticket t : c.state.ticketsOf(u, kind)) {
            String status = c.state.ticketStatus(t);
            if (status.equals(type) || "ACTIVE".equals(type) && "CREATED".equals(status)) {
                chosen.add(t);
            }
        }
        for (State.Ticket t : page(c, chosen)) {
            list.add(State.COUPON.equals(kind) ? Shapes.coupon(c.state, t) : Shapes.reward(c.state, t));
        }
        return obj("result", obj("list", list));
    }
}

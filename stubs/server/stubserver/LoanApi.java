// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.obj;

/** Loan list and detail, cancelling an unpaid order, list-reminder tags (ListPageService, /invest/cancel). */
public class LoanApi {

    public static void register(Backend b) {
        b.on("/listpage", LoanApi::listPage);
        b.on("/loan/detail", LoanApi::detail);
        b.on("/invest/cancel", LoanApi::cancel);
        b.on("/user/binding-tags", c -> obj("tags", new ArrayList<String>(c.user().tags)));
        b.on("/user/tags/add", c -> tag(c, true));
        b.on("/user/tags/remove", c -> tag(c, false));
    }

    /**
     * bean.ListPageData: one page (1-based) of the loans, newest first; avail tells whether any
     * loan is open or about to open, has_add_tag whether the user has a list reminder.
     */
    static Object listPage(Call c) {
        int size = Math.max(1, c.intParam("pagesize", 20));
        int page = Math.max(1, c.intParam("page", 1));
        List<State.Loan> all = c.state.loansNewestFirst();
        int from = Math.min(all.size(), (page - 1) * size);
        boolean avail = false;
        for (State.Loan l : all) {
            String status = c.state.status(l);
            avail |= "CAN_INVEST".equals(status) || "PRE_RELEASE".equals(status);
        }
        State.User u = c.userOrNull();
        return obj("list", Shapes.loans(c.state, all.subList(from, Math.min(all.size(), from + size))),
                "avail", avail, "has_add_tag", u != null && !u.tags.isEmpty());
    }

    static State.Loan loan(Call c, String param) {
        State.Loan l = c.state.loans.get(c.longParam(param));
        if (l == null) {
            throw new Call.Fail(param, "项目不存在");
        }
        return l;
    }

    /** bean.LoanDetailResult: the loan, its texts and pictures, and the asking user's unpaid order in it. */
    static Object detail(Call c) {
        State.Loan l = loan(c, "loan_id");
        List<Map<String, Object>> texts = new ArrayList<Map<String, Object>>();
        for (String[] t : l.texts) {
            texts.add(obj("title", t[0], "value", t[1]));
        }
        List<Map<String, Object>> images = new ArrayList<Map<String, Object>>();
        for (String[] p : l.pictures) {
            images.add(obj("title", p[0], "value", p[1]));
        }
        Map<String, Object> answer = obj("loan", Shapes.loan(c.state, l),
                "detail", obj("loan_id", String.valueOf(l.id), "content_json", texts, "image_json", images));
        State.User u = c.userOrNull();
        State.Investment unpaid = u == null ? null : c.state.unpaid(u, l);
        if (unpaid != null) {
            answer.put("invest", Shapes.invest(c.state, unpaid));
        }
        return answer;
    }

    /**
     * Cancels the user's unpaid order: InvestService sends it as "id" with "token" (answer
     * CancelInvestResult.success), PaymentService as "invest_id" with "stoken" (CancelInvestBean.invest).
     */
    static Object cancel(Call c) {
        State.User u = c.user();
        String key = c.param("invest_id") != null ? "invest_id" : "id";
        State.Investment i = c.state.investments.get(c.longParam(key));
        if (i == null || i.userId != u.id) {
            throw new Call.Fail(key, "订单不存在");
        }
        if (!c.state.pending(i)) {
            throw new Call.Fail(key, State.PAID.equals(i.status) ? "订单已付款，不能取消"
                    : State.CANCELED.equals(i.status) ? "订单已取消" : "订单已超时");
        }
        i.status = State.CANCELED;
        return obj("success", true, "invest", Shapes.invest(c.state, i));
    }

    /** bean.TagsBean: the user's tags after adding or removing one. */
    static Object tag(Call c, boolean add) {
        State.User u = c.user();
        String tag = c.need("tag", "缺少标签");
        if (add) {
            u.tags.add(tag);
        } else {
            u.tags.remove(tag);
        }
        return obj("tags", new ArrayList<String>(u.tags));
    }
}

// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Backend.obj;

/**
 * The gateway pay flow of PayService (service/pay): the backend's forms under /mobileapi/, the
 * payment gateway at R.string.umbpayurl, and /mobileapi/callback, plus the card and withdrawal
 * calls the same screens make.
 *
 * <p>A form is an order the backend signs for the gateway: its xml names the order, the user and
 * what is paid, and its mac is the HMAC of the xml under the merchant key, which the backend and the
 * gateway share. The gateway checks that signature, the user's pay password (for a password reset,
 * the new one is taken instead) and the SMS code sent with the form, and answers with xml signed
 * under its own key. The callback checks the gateway's signature and then carries the order out on
 * the user's card, balance, investments or pay password, once, and leaves the user the message of
 * what moved the money.
 */
public class MobileApi {
    static final String MERCHANT_NO = "888000000001";
    static final String MERCHANT_KEY = "dralanex-merchant-key", GATEWAY_KEY = "umbpay-gateway-key";
    static final long FORM_TTL_MS = 10 * 60 * 1000L;
    /** What the gateway charges to the card to check a card bound by the fast way. */
    static final double CARD_CHECK_AMOUNT = 5;
    /** Gateway answer codes; the screens know EME0000022 as a wrong pay password. */
    static final String OK = "0000", WRONG_PASSWORD = "EME0000022", WRONG_CODE = "EME0000031",
            BAD_SIGN = "EME0000001", HANDLED = "EME0000040", TIMED_OUT = "EME0000041", REFUSED = "EBS0000001";
    static final String INVEST = "INVEST", BIND_CARD = "BINDCARD", FAST_BIND_CARD = "FASTBINDCARD",
            WITHDRAW = "WITHDRAW", BIND_CARD_WITHDRAW = "BINDCARDWITHDRAW", RESET_PASSWORD = "RESETPASS";
    static final String CREATED = "CREATED", ACCEPTED = "ACCEPTED", APPLIED = "APPLIED", FAILED = "FAILED";
    static final Gson GSON = new Gson();

    /** An order signed for the gateway. */
    public static class Form {
        public long id, userId;
        public String trancode;
        public double amount;
        public String cardno, province, city, phone;
        /** The investment paid (INVEST), the withdrawal order (the WITHDRAW ones), the tickets used. */
        public long investId, payOrderId, rewardId, couponId;
        /** The SMS code sent with the form, or null when the gateway asks only for the pay password. */
        public String code;
        public long expires;
        /** CREATED; ACCEPTED by the gateway; then APPLIED by the callback, or FAILED there. */
        public String status = CREATED;
        /** The new pay password of a RESETPASS form, from the gateway's acceptance to the callback. */
        public String newPassword;
    }

    /** The JSON the app submits to the gateway as "data". */
    static class Submit {
        String xml, mac, password, verifycode;
    }

    public static void register(Backend b) {
        b.on("/mobileapi/invest/create", MobileApi::investCreate);
        b.on("/mobileapi/invest/continue", MobileApi::investContinue);
        b.on("/mobileapi/bindcard-tform", c -> bindCardForm(c, BIND_CARD));
        b.on("/mobileapi/bindcard-fast-tform", c -> bindCardForm(c, FAST_BIND_CARD));
        b.on("/mobileapi/withdraw-tform", c -> withdrawForm(c, WITHDRAW));
        b.on("/mobileapi/bindcard-withdraw-tform", c -> withdrawForm(c, BIND_CARD_WITHDRAW));
        b.on("/mobileapi/resetpass-tform", MobileApi::resetPasswordForm);
        b.on("/umbpay/gateway", MobileApi::gateway);
        b.on("/mobileapi/callback", MobileApi::callback);
        b.on("/mobileapi/bindcard-error-info", MobileApi::bindCardErrorInfo);
        b.on("/check-deduct-card", c -> obj("deduct_card", c.state.bankOfCard(c.need("card", "请输入银行卡号")) != null));
        b.on("/bankinfo", c -> obj("bankname", PaymentApi.bankOf(c, "cardno").name));
        b.on("/banner/new-user-invest-finish", MobileApi::newUserBanner);
        b.on("/account/withdraw/status", MobileApi::withdrawStatus);
    }

    // ---- forms

    /** A form of the user; answer() keeps it once it has passed the checks. */
    static Form newForm(Call c, State.User u, String trancode) {
        Form f = new Form();
        f.userId = u.id;
        f.trancode = trancode;
        f.expires = c.state.now() + FORM_TTL_MS;
        return f;
    }

    /** Sends the form's SMS code to the phone. */
    static void sendCode(Call c, Form f, String phone) {
        f.code = c.state.sendCode(phone, f.trancode).code;
    }

    /** Keeps the form and answers Ruiapi's FormResult: the signed order and what the screen shows of it. */
    static Map<String, Object> answer(Call c, Form f, Object extra) {
        f.id = PrizeApi.nextId(c.state.forms.keySet());
        c.state.forms.put(f.id, f);
        StringBuilder xml = new StringBuilder("<request>");
        tag(xml, "orderno", String.valueOf(f.id));
        tag(xml, "trancode", f.trancode);
        tag(xml, "merchantno", MERCHANT_NO);
        tag(xml, "userid", String.valueOf(f.userId));
        if (f.amount != 0) {
            tag(xml, "amount", String.format("%.2f", f.amount));
        }
        if (f.cardno != null) {
            tag(xml, "cardno", f.cardno);
        }
        String signed = xml.append("</request>").toString();
        return obj("form", obj("trancode", f.trancode, "merchantno", MERCHANT_NO,
                "encrypt", obj("xml", signed, "mac", hmac(MERCHANT_KEY, signed))), "extra_data", extra);
    }

    /**
     * invest/create: a new order in the loan, held for the pay window, paid through the gateway; it
     * replaces the user's order in the loan still unpaid, if any.
     */
    static Object investCreate(Call c) {
        State.User u = PaymentApi.account(c);
        State.Loan l = LoanApi.loan(c, "loan_id");
        State.Investment earlier = c.state.unpaid(u, l);
        double amount = PaymentApi.amount(c);
        double left = c.state.left(l) + (earlier == null ? 0 : earlier.amount);
        String status = c.state.status(l);
        if (left == 0 || !"CAN_INVEST".equals(status) && !"WAIT_INVEST_FINISH".equals(status)) {
            throw new Call.Fail("loan_amount_is_zero", "该项目可投金额为0");
        }
        if (amount > left) {
            throw new Call.Fail("loan_amount_not_enough", "该项目可投金额为" + Shapes.plain(left) + "元，小于您的投资金额");
        }
        if (amount < l.minInvest) {
            throw new Call.Fail("amount", "最低投资金额为" + Shapes.plain(l.minInvest) + "元");
        }
        State.Ticket reward = ticket(c, u, "reward_id", State.REWARD, amount);
        State.Ticket coupon = ticket(c, u, "coupon_id", State.COUPON, amount);
        double toPay = toPay(reward, amount);
        checkFunds(u, toPay);
        if (earlier != null) {
            earlier.status = State.CANCELED;
        }
        Form f = newForm(c, u, INVEST);
        f.rewardId = reward == null ? 0 : reward.id;
        f.couponId = coupon == null ? 0 : coupon.id;
        f.amount = toPay;
        f.investId = c.state.addInvestment(u, l, amount, State.PAYING).id;
        return answer(c, f, investExtra(c.state, u, f));
    }

    /** invest/continue: the gateway form for an order of the user still in its pay window. */
    static Object investContinue(Call c) {
        State.User u = PaymentApi.account(c);
        State.Investment i = c.state.investments.get(c.longParam("invest_id"));
        if (i == null || i.userId != u.id) {
            throw new Call.Fail("invest_id", "订单不存在");
        }
        if (!c.state.pending(i)) {
            throw new Call.Fail("invest_id", State.PAID.equals(i.status) ? "订单已付款" : "订单已超时，请重新投资");
        }
        long rewardId = 0, couponId = 0;
        for (Form earlier : c.state.forms.values()) {
            if (earlier.investId == i.id) {
                rewardId = earlier.rewardId;
                couponId = earlier.couponId;
            }
        }
        double toPay = toPay(c.state.tickets.get(rewardId), i.amount);
        checkFunds(u, toPay);
        Form f = newForm(c, u, INVEST);
        f.investId = i.id;
        f.rewardId = rewardId;
        f.couponId = couponId;
        f.amount = toPay;
        return answer(c, f, investExtra(c.state, u, f));
    }

    /** The user's ticket named by the parameter, usable on an investment of the amount, or null. */
    static State.Ticket ticket(Call c, State.User u, String param, String kind, double amount) {
        if (c.param(param) == null) {
            return null;
        }
        State.Ticket t = c.state.tickets.get(c.longParam(param));
        if (t == null || t.userId != u.id || !kind.equals(t.kind) || !"ACTIVE".equals(c.state.ticketStatus(t))) {
            throw new Call.Fail(param, "该奖励券不可用");
        }
        if (amount < t.minAmount) {
            throw new Call.Fail(param, "投资满" + Shapes.plain(t.minAmount) + "元才可使用该奖励券");
        }
        return t;
    }

    /** What the user pays for the investment: its amount less the cash-off ticket (within its limit). */
    static double toPay(State.Ticket reward, double amount) {
        double off = reward == null ? 0 : reward.percentLimit > 0 ? Math.min(reward.amount, amount * reward.percentLimit)
                : reward.amount;
        return Shapes.round2(amount - off);
    }

    /** What the balance lacks is taken from the bound card; without one the balance must cover it. */
    static void checkFunds(State.User u, double toPay) {
        if (u.card == null && u.available() < toPay) {
            throw new Call.Fail("balance_not_enough", "账户余额不足，请先充值");
        }
    }

    /** bean.InvestExtraInfoBean; the time left to pay is in milliseconds. */
    static Map<String, Object> investExtra(State state, State.User u, Form f) {
        State.Investment i = state.investments.get(f.investId);
        State.Loan l = state.loans.get(i.loanId);
        double shortfall = Math.max(0, Shapes.round2(f.amount - u.available()));
        return obj("id", i.id, "amount", i.amount, "amount_paid", f.amount,
                "unfinish_invest_count", state.pendingOf(l).size() - 1, "last_invest_over_reward", 0.0,
                "loan_uninvest_amount", state.left(l), "invest_time_remain_for_pay", i.payDeadline - state.now(),
                "payment_mode", shortfall > 0 ? "DEDUCT" : "NORMAL", "interest", state.interest(i),
                "recharge_amount", shortfall);
    }

    /**
     * bindcard-tform binds a card; bindcard-fast-tform binds it with its reserved phone and checks it
     * by charging CARD_CHECK_AMOUNT to the balance. The SMS code goes to the user's or that phone.
     */
    static Object bindCardForm(Call c, String trancode) {
        State.User u = PaymentApi.account(c);
        Form f = newForm(c, u, trancode);
        cardOf(c, u, f);
        if (FAST_BIND_CARD.equals(trancode)) {
            f.phone = AuthApi.phone(c);
            f.amount = CARD_CHECK_AMOUNT;
        }
        sendCode(c, f, f.phone != null ? f.phone : u.phone);
        return answer(c, f, null);
    }

    /** The card the form binds: a number the gateway takes, not bound elsewhere, with its province and city. */
    static void cardOf(Call c, State.User u, Form f) {
        String number = c.need("cardno", "请输入银行卡号").replace(" ", "");
        PaymentApi.bankOf(c, "cardno");
        for (State.User other : c.state.users.values()) {
            if (other != u && other.card != null && number.equals(other.card.number)) {
                throw new Call.Fail("cardno", "该银行卡已被其他用户绑定");
            }
        }
        if (u.card != null && !number.equals(u.card.number)) {
            throw new Call.Fail("cardno", "您已绑定其他银行卡");
        }
        f.cardno = number;
        f.province = c.need("province", "请选择开户行省");
        f.city = c.need("city", "请选择开户行市");
    }

    /** withdraw-tform to the bound card; bindcard-withdraw-tform binds the card sent first. */
    static Object withdrawForm(Call c, String trancode) {
        State.User u = PaymentApi.account(c);
        Form f = newForm(c, u, trancode);
        f.amount = PaymentApi.amount(c);
        State.Card card = u.card;
        if (BIND_CARD_WITHDRAW.equals(trancode)) {
            cardOf(c, u, f);
            if (card == null) {
                card = new State.Card();
                card.bankCode = c.state.bankOfCard(f.cardno).code;
            }
        } else if (card == null) {
            throw new Call.Fail("card", "请先绑定银行卡");
        }
        checkWithCard(c.state, u, card, State.WITHDRAW, f.amount);
        f.payOrderId = c.state.addPayOrder(u, State.WITHDRAW, f.amount).id;
        sendCode(c, f, u.phone);
        return answer(c, f, null);
    }

    /** PaymentApi's limits, as if the user had the card. */
    static void checkWithCard(State state, State.User u, State.Card card, String action, double amount) {
        State.Card bound = u.card;
        u.card = card;
        try {
            PaymentApi.check(state, u, action, amount);
        } finally {
            u.card = bound;
        }
    }

    /** resetpass-tform: the gateway takes a new pay password with the SMS code sent to the user. */
    static Object resetPasswordForm(Call c) {
        State.User u = PaymentApi.account(c);
        Form f = newForm(c, u, RESET_PASSWORD);
        sendCode(c, f, u.phone);
        return answer(c, f, null);
    }

    // ---- the gateway

    /** Checks the signed order, the pay password and the SMS code; answers signed with its own key. */
    static Object gateway(Call c) {
        Submit s;
        try {
            s = GSON.fromJson(c.param("data", ""), Submit.class);
        } catch (JsonSyntaxException e) {
            s = null;
        }
        if (s == null || s.xml == null || s.mac == null || !hmac(MERCHANT_KEY, s.xml).equals(s.mac)
                || !MERCHANT_NO.equals(c.param("merchantno")) || !MERCHANT_NO.equals(value(s.xml, "merchantno"))
                || c.param("trancode") == null || !c.param("trancode").equals(value(s.xml, "trancode"))) {
            return gatewayAnswer(null, BAD_SIGN, "报文签名错误");
        }
        Form f = c.state.forms.get(parseId(value(s.xml, "orderno")));
        if (f == null) {
            return gatewayAnswer(null, BAD_SIGN, "订单不存在");
        }
        if (!CREATED.equals(f.status)) {
            return gatewayAnswer(f, HANDLED, "订单已处理");
        }
        if (f.expires <= c.state.now()) {
            return gatewayAnswer(f, TIMED_OUT, "订单已超时，请重新获取验证码");
        }
        State.User u = c.state.users.get(f.userId);
        String password = s.password == null ? "" : s.password;
        if (RESET_PASSWORD.equals(f.trancode)) {
            if (password.length() < 6 || password.length() > 16) {
                return gatewayAnswer(f, REFUSED, "支付密码应为6-16位");
            }
        } else if (!password.equals(u.payPassword)) {
            return gatewayAnswer(f, WRONG_PASSWORD, "支付密码错误");
        }
        if (f.code != null && !f.code.equals(s.verifycode)) {
            return gatewayAnswer(f, WRONG_CODE, "短信验证码错误");
        }
        f.status = ACCEPTED;
        if (RESET_PASSWORD.equals(f.trancode)) {
            f.newPassword = password;
        }
        return gatewayAnswer(f, OK, "交易成功");
    }

    /** UmbpayResult. */
    static Map<String, Object> gatewayAnswer(Form f, String code, String msg) {
        StringBuilder xml = new StringBuilder("<response>");
        if (f != null) {
            tag(xml, "orderno", String.valueOf(f.id));
            tag(xml, "trancode", f.trancode);
        }
        tag(xml, "respcode", code);
        tag(xml, "respmsg", msg);
        String signed = xml.append("</response>").toString();
        return obj("isok", OK.equals(code), "xml", signed, "mac", hmac(GATEWAY_KEY, signed), "respcode", code,
                "respmsg", msg);
    }

    // ---- the callback

    /** bean.MobileAPIResponseBean: the gateway's answer, checked and, when it accepted, carried out. */
    static Object callback(Call c) {
        State.User u = c.user();
        String xml = c.need("xml", "缺少支付结果");
        if (!hmac(GATEWAY_KEY, xml).equals(c.param("mac"))) {
            throw new Call.Fail("mac", "支付结果签名错误");
        }
        Form f = c.state.forms.get(parseId(value(xml, "orderno")));
        if (f != null && f.userId != u.id) {
            throw new Call.Fail("orderno", "订单不存在");
        }
        String code = value(xml, "respcode");
        if (!OK.equals(code) || f == null) {
            return refused(code, value(xml, "respmsg"));
        }
        if (!ACCEPTED.equals(f.status)) {
            return refused(HANDLED, "订单已处理");
        }
        try {
            Object data = apply(c.state, u, f);
            f.status = APPLIED;
            return obj("done", true, "ok", true, "ret_code", OK, "data", data);
        } catch (Call.Fail e) {
            f.status = FAILED;
            return refused(REFUSED, e.getMessage());
        }
    }

    static Map<String, Object> refused(String code, String msg) {
        return obj("done", true, "ok", false, "ret_code", code, "error", obj("name", "umbpay", "msg", msg));
    }

    /** Carries the accepted order out; what it answers is the callback's data. */
    static Object apply(State state, State.User u, Form f) {
        switch (f.trancode) {
            case INVEST:
                return payInvestment(state, u, f);
            case BIND_CARD:
            case FAST_BIND_CARD:
                bind(state, u, f);
                if (f.amount > 0) {
                    u.balance += f.amount;
                    State.PayOrder o = state.addPayOrder(u, State.RECHARGE, f.amount);
                    o.status = State.PAID;
                    o.paidTime = state.now();
                    state.journal(u, State.J_RECHARGE, f.amount, "银行卡认证充值");
                    state.recharged(u, f.amount);
                }
                return Shapes.card(u);
            case BIND_CARD_WITHDRAW:
            case WITHDRAW:
                State.PayOrder o = state.payOrders.get(f.payOrderId);
                if (u.card != null && f.cardno != null && !f.cardno.equals(u.card.number)) {
                    throw new Call.Fail("cardno", "您已绑定其他银行卡");
                }
                State.Card card = u.card;
                if (card == null) {
                    card = new State.Card();
                    card.bankCode = state.bankOfCard(f.cardno).code;
                }
                checkWithCard(state, u, card, State.WITHDRAW, o.amount);
                if (f.cardno != null) {
                    bind(state, u, f);
                }
                u.balance -= o.amount;
                o.status = State.PAID;
                o.paidTime = state.now();
                state.journal(u, State.J_WITHDRAW, -o.amount, "提现");
                state.withdrew(u, o.amount, u.card);
                return obj("id", o.id, "amount", o.amount);
            case RESET_PASSWORD:
                u.payPassword = f.newPassword;
                u.payPasswordSet = true;
                f.newPassword = null;
                return null;
            default:
                throw new Call.Fail("trancode", "未知的交易");
        }
    }

    static void bind(State state, State.User u, Form f) {
        State.Card card = state.bindCard(u, f.cardno, f.phone != null ? f.phone : u.phone);
        card.province = f.province;
        card.city = f.city;
    }

    /** Pays the order in its pay window: what the balance lacks is first charged to the card. */
    static Object payInvestment(State state, State.User u, Form f) {
        State.Investment i = state.investments.get(f.investId);
        if (!state.pending(i)) {
            throw new Call.Fail("invest_id", State.PAID.equals(i.status) ? "订单已付款" : "订单已超时，请重新投资");
        }
        double shortfall = Math.max(0, Shapes.round2(f.amount - u.available()));
        if (shortfall > 0) {
            if (u.card == null) {
                throw new Call.Fail("balance_not_enough", "账户余额不足，请先充值");
            }
            u.balance += shortfall;
            state.journal(u, State.J_RECHARGE, shortfall, "充值");
            state.recharged(u, shortfall);
        }
        u.balance -= f.amount;
        i.status = State.PAID;
        i.paidTime = state.now();
        for (long ticketId : new long[] {f.rewardId, f.couponId}) {
            State.Ticket t = state.tickets.get(ticketId);
            if (t != null) {
                t.used = true;
                t.investId = i.id;
            }
        }
        state.journal(u, State.J_INVEST, -f.amount, state.loans.get(i.loanId).title);
        state.invested(i);
        return Shapes.invest(state, i);
    }

    // ---- the other calls of these screens

    /** Whether the card can be bound with this phone (BaseResponseBean: an error says why not). */
    static Object bindCardErrorInfo(Call c) {
        State.User u = PaymentApi.account(c);
        cardOf(c, u, new Form());
        AuthApi.phone(c);
        return obj();
    }

    /** bean.FirstInvestResultBanner: the newcomers' banner, if there is one. */
    static Object newUserBanner(Call c) {
        for (State.Banner banner : c.state.banners) {
            if (banner.title.contains("新手")) {
                return obj("banner", Shapes.banner(c.baseUrl(), banner));
            }
        }
        return obj("banner", null);
    }

    /**
     * bean.WithdrawStatusResultBean of a confirmed withdrawal: the bank pays it out by the same time
     * the next day (PROCESSING until then, SUCCESS after).
     */
    static Object withdrawStatus(Call c) {
        State.User u = c.user();
        State.PayOrder o = c.state.payOrders.get(parseId(c.param("id")));
        if (o == null || o.userId != u.id || !State.WITHDRAW.equals(o.action)) {
            throw new Call.Fail("id", "提现记录不存在");
        }
        if (!State.PAID.equals(o.status)) {
            throw new Call.Fail("id", "提现尚未确认");
        }
        long expect = o.paidTime + State.DAY_MS;
        boolean done = c.state.now() >= expect;
        return obj("status", done ? "SUCCESS" : "PROCESSING", "create_time", Shapes.time(o.createTime),
                "accepted_time", Shapes.time(o.paidTime), "expect_time", Shapes.time(expect),
                "done_time", done ? Shapes.time(expect) : null);
    }

    // ---- signing and xml

    static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static void tag(StringBuilder xml, String name, String value) {
        xml.append('<').append(name).append('>')
                .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(name).append('>');
    }

    static String value(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : null;
    }

    static long parseId(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

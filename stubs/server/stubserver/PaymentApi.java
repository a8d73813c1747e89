// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.obj;

/**
 * The payment (custody) account, bank cards, recharge and withdrawal (PaymentService, and the
 * card and limit calls of MyAccountService), with the gateway's pages: setting the pay password
 * (the redirect_url of /payment/account/setpassword) and paying a recharge or withdrawal order
 * (R.string.pay_url with action RECHARGE or WITHDRAW). Each page asks for the pay password and
 * ends at /callback/success, which the screens watch. And the JD-Pay page of a recharge form
 * (JDPayWebViewActivity), which ends at /jdpay/app-callback.
 */
public class PaymentApi {
    static final String BIND_CARD = "BIND_CARD";
    static final String SET_PASSWORD = "SET_PASSWORD";
    static final double MIN_WITHDRAW = 100;

    public static void register(Backend b) {
        b.on("/payment/account/create", PaymentApi::create);
        b.on("/payment/account/setpassword", PaymentApi::setPassword);
        b.on("/payment/getbankbycardno", PaymentApi::bankByCardNo);
        b.on("/payment/bindsinacard", PaymentApi::bindCardCode);
        b.on("/payment/bindsinacard/advanced", PaymentApi::bindCard);
        b.on("/account/bankinfo", PaymentApi::cardInfo);
        b.on("/account/recharge", PaymentApi::cardInfo);
        b.on("/account/withdraw", PaymentApi::cardInfo);
        b.on("/payment/bankintroduce", PaymentApi::bankIntroduce);
        b.on("/payment/recharge", c -> {
            State.PayOrder o = order(c, State.RECHARGE);
            return obj("success", true, "action", o.action, "id", String.valueOf(o.id));
        });
        b.on("/payment/withdraw", c -> {
            State.PayOrder o = order(c, State.WITHDRAW);
            return obj("action", o.action, "id", String.valueOf(o.id));
        });
        b.onPay(SET_PASSWORD, PaymentApi::passwordPage);
        b.onPay(State.RECHARGE, PaymentApi::orderPage);
        b.onPay(State.WITHDRAW, PaymentApi::orderPage);
        b.on(JD_PAY_PAGE, PaymentApi::jdPayPage);
        b.on("/jdpay/app-callback", PaymentApi::jdPayCallback);
    }

    // ---- the account

    /** Records the real name and ID number; the account then waits for its pay password. */
    static Object create(Call c) {
        State.User u = c.user();
        if (u.hasPayment) {
            throw new Call.Fail("has_payment", "资金托管账户已开通");
        }
        String name = c.need("idcard_name", "请输入真实姓名").trim();
        String number = c.need("idcard_number", "请输入身份证号").trim().toUpperCase();
        if (!number.matches("\\d{15}|\\d{17}[\\dX]")) {
            throw new Call.Fail("idcard_number", "请输入正确的身份证号");
        }
        for (State.User other : c.state.users.values()) {
            if (other != u && number.equals(other.idcardNumber)) {
                throw new Call.Fail("idcard_number", "该身份证号已被使用");
            }
        }
        u.idcardName = name;
        u.idcardNumber = number;
        u.paymentStatus = State.PAY_SET_PASSWORD;
        return obj();
    }

    /** The address of the page where the user sets the pay password. */
    static Object setPassword(Call c) {
        State.User u = c.user();
        if (u.payPasswordSet) {
            throw new Call.Fail("has_set_password", "支付密码已设置");
        }
        if (u.idcardNumber == null) {
            throw new Call.Fail("idcard_number", "请先认证实名信息");
        }
        String ticket = c.state.newToken();
        c.state.passwordPages.put(ticket, u.id);
        return obj("redirect_url", c.baseUrl() + "/pay?action=" + SET_PASSWORD + "&id=" + ticket);
    }

    static Object passwordPage(Call c) {
        Long id = c.state.passwordPages.get(c.param("id", ""));
        State.User u = id == null ? null : c.state.users.get(id);
        if (u == null) {
            return done(c, "failed");
        }
        String error = null;
        if ("POST".equals(c.method)) {
            String password = c.param("password", "");
            if (!password.matches("\\d{6}")) {
                error = "支付密码为6位数字";
            } else if (!password.equals(c.param("repassword"))) {
                error = "两次输入的密码不一致";
            } else {
                u.payPassword = password;
                u.payPasswordSet = true;
                u.hasPayment = true;
                u.paymentStatus = State.PAY_AVAILABLE;
                c.state.passwordPages.remove(c.param("id"));
                return done(c, "success");
            }
        }
        return form(c, "设置支付密码", error,
                line("姓名", Shapes.mask(u.idcardName, 1, 0)) + line("身份证号", Shapes.mask(u.idcardNumber, 4, 4))
                        + input("支付密码", "password") + input("确认支付密码", "repassword"));
    }

    // ---- bank cards

    static State.Bank bankOf(Call c, String param) {
        String number = c.need(param, "请输入银行卡号").replace(" ", "");
        if (!number.matches("\\d{16,19}")) {
            throw new Call.Fail(param, "请输入正确的银行卡号");
        }
        State.Bank bank = c.state.bankOfCard(number);
        if (bank == null) {
            throw new Call.Fail(param, "暂不支持该银行卡，请更换其他银行卡");
        }
        return bank;
    }

    /** bean.CheckCardSupportSinaPayBean: the bank of a card number the gateway takes. */
    static Object bankByCardNo(Call c) {
        State.Bank bank = bankOf(c, "card_no");
        String number = c.param("card_no").replace(" ", "");
        return obj("bank_name", bank.name, "bank_code", bank.code, "bank_pinyin", bank.code.toLowerCase(),
                "card_no", number, "mask_card_no", Shapes.mask(number, 4, 4));
    }

    /** First step of binding: checks the card and sends an SMS code to the phone; bid names the binding. */
    static Object bindCardCode(Call c) {
        State.User u = account(c);
        if (u.card != null) {
            throw new Call.Fail("bank_no", "已绑定银行卡");
        }
        State.Bank bank = bankOf(c, "bank_no");
        if (!bank.code.equals(c.param("bank_code"))) {
            throw new Call.Fail("bank_code", "银行卡与所选银行不符");
        }
        String number = c.param("bank_no").replace(" ", "");
        for (State.User other : c.state.users.values()) {
            if (other.card != null && number.equals(other.card.number)) {
                throw new Call.Fail("bank_no", "该银行卡已被绑定");
            }
        }
        State.Card card = new State.Card();
        card.userId = u.id;
        card.bankCode = bank.code;
        card.bankName = bank.name;
        card.number = number;
        card.province = c.need("province", "请选择开户行省");
        card.city = c.need("city", "请选择开户行市");
        card.phone = AuthApi.phone(c);
        State.Code code = c.state.sendCode(card.phone, BIND_CARD);
        c.state.bindings.put(code.stoken, card);
        return obj("isok", true, "bid", code.stoken);
    }

    /** Second step: the SMS code of the binding named by bid binds its card. */
    static Object bindCard(Call c) {
        State.User u = account(c);
        String bid = c.param("bid", "");
        State.Card card = c.state.bindings.get(bid);
        State.Code code = c.state.codes.get(bid);
        if (card == null || card.userId != u.id || code == null) {
            throw new Call.Fail("bid", "请先获取验证码");
        }
        if (code.expires <= c.state.now()) {
            throw new Call.Fail("valid_code", "验证码已过期，请重新获取");
        }
        if (!code.code.equals(c.need("valid_code", "请输入验证码").trim())) {
            throw new Call.Fail("valid_code", "验证码错误");
        }
        c.state.bindings.remove(bid);
        c.state.codes.remove(bid);
        State.Card bound = c.state.bindCard(u, card.number, card.phone);
        bound.province = card.province;
        bound.city = card.city;
        return obj("isok", true);
    }

    /** bean.BankCardLimitBean of a bank. */
    static Map<String, Object> limits(State.Bank b) {
        return obj("id", b.code, "payment", "SINA", "bankname", b.name, "bankno", b.code,
                "app_bindcard", "Y", "app_recharge", "Y",
                "app_first_recharge_limit", b.firstLimit, "app_recharge_limit", b.orderLimit,
                "app_daily_limit", b.dailyLimit, "app_monthly_limit", b.monthlyLimit,
                "mobile_recharge_limit", b.orderLimit, "mobile_daily_limit", b.dailyLimit,
                "mobile_monthly_limit", b.monthlyLimit);
    }

    /** bean.MyBankCardResultBean: the money, the bound card (or none) and its bank's limits. */
    static Object cardInfo(Call c) {
        State.User u = c.user();
        return obj("account", Shapes.account(u), "card", Shapes.card(u),
                "bankinfo", u.card == null ? null : limits(c.state.bank(u.card.bankCode)));
    }

    static Object bankIntroduce(Call c) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (State.Bank b : c.state.banks) {
            list.add(limits(b));
        }
        return obj("list", list);
    }

    // ---- recharge and withdrawal

    /** The signed-in user with an open payment account. */
    static State.User account(Call c) {
        State.User u = c.user();
        if (!u.hasPayment) {
            throw new Call.Fail("has_payment", "请先开通资金托管账户");
        }
        return u;
    }

    static double amount(Call c) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.need("amount", "请输入金额").trim());
        } catch (NumberFormatException e) {
            throw new Call.Fail("amount", "请输入正确的金额");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw new Call.Fail("amount", "请输入正确的金额");
        }
        return amount.doubleValue();
    }

    /** A new recharge or withdrawal order of the amount, checked against card, limits and money. */
    static State.PayOrder order(Call c, String action) {
        State.User u = account(c);
        if (u.card == null) {
            throw new Call.Fail("card", "请先绑定银行卡");
        }
        double amount = amount(c);
        check(c.state, u, action, amount);
        return c.state.addPayOrder(u, action, amount);
    }

    /**
     * The bank's limits: a recharge within the first-recharge, per-order and daily limits; a
     * withdrawal of at least 100, within the per-order limit and the money free to withdraw
     * (available, less withdrawals in progress).
     */
    static void check(State state, State.User u, String action, double amount) {
        State.Bank bank = state.bank(u.card.bankCode);
        if (bank.orderLimit > 0 && amount > bank.orderLimit) {
            throw new Call.Fail("amount", "单笔金额不能超过" + Shapes.plain(bank.orderLimit) + "元");
        }
        if (State.RECHARGE.equals(action)) {
            if (bank.firstLimit > 0 && amount > bank.firstLimit && state.paidOrders(u, action, false) == 0) {
                throw new Call.Fail("amount", "首笔充值不能超过" + Shapes.plain(bank.firstLimit) + "元");
            }
            if (bank.dailyLimit > 0 && state.paidOrders(u, action, true) + amount > bank.dailyLimit) {
                throw new Call.Fail("amount", "超过单日限额" + Shapes.plain(bank.dailyLimit) + "元");
            }
        } else {
            if (amount < MIN_WITHDRAW) {
                throw new Call.Fail("amount", "最少提现金额为100元");
            }
            if (amount > Shapes.round2(u.available() - u.frozenWithdraw)) {
                throw new Call.Fail("amount", "可提现金额不足");
            }
        }
    }

    /**
     * The pay page of an order: its amount and card, and the pay password that confirms it. A
     * recharge whose bank answers later ends at /callback/processing, in progress until the bank
     * answers (State.bankAnswers).
     */
    static Object orderPage(Call c) {
        State.PayOrder o;
        try {
            o = c.state.payOrders.get(Long.parseLong(c.param("id", "")));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || !o.action.equals(c.param("action"))) {
            return Backend.Raw.notFound(c.path);
        }
        State.User u = c.state.users.get(o.userId);
        boolean recharge = State.RECHARGE.equals(o.action);
        if (!State.PAYING.equals(o.status)) {
            return Backend.Raw.html(page("订单已处理", "<p>该订单已处理</p>"));
        }
        String error = null;
        if ("POST".equals(c.method)) {
            if (!c.param("password", "").equals(u.payPassword)) {
                error = "支付密码错误";
            } else {
                try {
                    check(c.state, u, o.action, o.amount);
                } catch (Call.Fail f) {
                    o.status = State.CANCELED;
                    return done(c, "failed");
                }
                State.Entry entry = c.state.journal(u, recharge ? State.J_RECHARGE : State.J_WITHDRAW,
                        recharge ? o.amount : -o.amount, recharge ? "充值" : "提现");
                long answerAfter = c.state.bank(u.card.bankCode).answerAfterMs;
                if (recharge && answerAfter > 0) {
                    o.status = State.PROCESSING;
                    o.answerTime = c.state.now() + answerAfter;
                    o.entry = entry;
                    entry.status = State.FROZEN;
                    return done(c, "processing");
                }
                u.balance += recharge ? o.amount : -o.amount;
                o.status = State.PAID;
                o.paidTime = c.state.now();
                if (recharge) {
                    c.state.recharged(u, o.amount);
                } else {
                    c.state.withdrew(u, o.amount, u.card);
                }
                return done(c, "success");
            }
        }
        return form(c, recharge ? "充值" : "提现", error,
                line(recharge ? "充值金额" : "提现金额", Shapes.plain(o.amount) + "元")
                        + line(recharge ? "付款银行卡" : "到账银行卡", u.card.bankName + " 尾号"
                        + u.card.number.substring(u.card.number.length() - 4))
                        + input("支付密码", "password"));
    }

    // ---- JD-Pay

    static final String JD_PAY_PAGE = "/payment/common/form-submit-jd-app";
    static final String[] JD_FIELDS = {"token", "tradeNum", "tradeAmount", "tradeName"};

    /** A field of the JD-Pay form; the app writes an unset field as "null". */
    static String jd(Call c, String name) {
        String v = c.param(name);
        return "null".equals(v) ? null : v;
    }

    /**
     * The JD-Pay page of the form in the query (the signed-in user's token, the merchant's
     * tradeNum, tradeAmount in fen as JD-Pay counts it, tradeName): the amount, the bound card and
     * the pay password. Paying, within the bank's limits, credits the recharge to the balance and
     * the journal as a paid RECHARGE order with the trade number, once per trade number, and ends
     * at /jdpay/app-callback.
     */
    static Object jdPayPage(Call c) throws Exception {
        State.User u = c.userOrNull();
        String tradeNo = jd(c, "tradeNum"), fen = jd(c, "tradeAmount");
        if (u == null || u.card == null || tradeNo == null || fen == null || !fen.matches("[1-9]\\d{0,10}")) {
            return Backend.Raw.html(page("京东支付", "<p>" + (u == null ? "登录已失效，请重新登录"
                    : u.card == null ? "请先绑定银行卡" : "订单信息有误") + "</p>"));
        }
        for (State.PayOrder o : c.state.payOrders.values()) {
            if (tradeNo.equals(o.tradeNo)) {
                return Backend.Raw.html(page("订单已处理", "<p>该订单已处理</p>"));
            }
        }
        double amount = Long.parseLong(fen) / 100.0;
        String error = null;
        if ("POST".equals(c.method)) {
            if (!c.param("password", "").equals(u.payPassword)) {
                error = "支付密码错误";
            } else {
                try {
                    check(c.state, u, State.RECHARGE, amount);
                    State.PayOrder o = c.state.addPayOrder(u, State.RECHARGE, amount);
                    o.tradeNo = tradeNo;
                    o.status = State.PAID;
                    o.paidTime = c.state.now();
                    u.balance += amount;
                    c.state.journal(u, State.J_RECHARGE, amount, "京东支付充值");
                    c.state.recharged(u, amount);
                    return Backend.Raw.redirect(c.baseUrl() + "/jdpay/app-callback?tradeNum="
                            + URLEncoder.encode(tradeNo, "UTF-8"));
                } catch (Call.Fail f) {
                    error = f.getMessage();
                }
            }
        }
        StringBuilder hidden = new StringBuilder();
        for (String name : JD_FIELDS) {
            hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                    .append(esc(c.param(name, ""))).append("\">");
        }
        return Backend.Raw.html(page("京东支付", (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"" + JD_PAY_PAGE + "\">" + hidden
                + line("商品", jd(c, "tradeName") == null ? "充值" : jd(c, "tradeName"))
                + line("充值金额", Shapes.plain(amount) + "元")
                + line("付款银行卡", u.card.bankName + " 尾号" + u.card.number.substring(u.card.number.length() - 4))
                + input("支付密码", "password") + "<button type=\"submit\">确定</button></form>"));
    }

    /** Where JD-Pay sends the browser after paying: the outcome of the trade. */
    static Object jdPayCallback(Call c) {
        for (State.PayOrder o : c.state.payOrders.values()) {
            if (o.tradeNo != null && o.tradeNo.equals(c.param("tradeNum"))) {
                return Backend.Raw.html(page("充值成功", line("充值金额", Shapes.plain(o.amount) + "元")));
            }
        }
        return Backend.Raw.html(page("京东支付", "<p>订单不存在</p>"));
    }

    // ---- pages

    /** Sends the browser to the callback page of the outcome, which the screen watches for. */
    static Backend.Raw done(Call c, String outcome) {
        return Backend.Raw.redirect(c.baseUrl() + "/callback/" + outcome + "?action=" + c.param("action", "")
                + "&id=" + c.param("id", ""));
    }

    static Backend.Raw form(Call c, String title, String error, String fields) {
        return Backend.Raw.html(page(title, (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/payment/form-submit\">"
                + "<input type=\"hidden\" name=\"action\" value=\"" + esc(c.param("action", "")) + "\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + esc(c.param("id", "")) + "\">"
                + fields + "<button type=\"submit\">确定</button></form>"));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>" + esc(title) + "</h3>"
                + body + "</body></html>";
    }

    static String line(String label, String value) {
        return "<p>" + esc(label) + ": " + esc(value) + "</p>";
    }

    static String input(String label, String name) {
        return "<p><label>" + esc(label) + " <input type=\"password\" name=\"" + name
                + "\" inputmode=\"numeric\" maxlength=\"6\"></label></p>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The in-memory state of the backend stand-in: users, sessions, SMS codes, loans, investments,
 * banners and the app version on offer. Handlers run while holding this object's lock; tests that
 * change it while the server runs do so through the synchronized methods here.
 */
public class State {
    /** SMS codes are valid for 10 minutes, as the app tells the user. */
    public static final long CODE_TTL_MS = 10 * 60 * 1000L;
    public static final long PAY_WINDOW_MS = 15 * 60 * 1000L;
    public static final long DAY_MS = 24 * 60 * 60 * 1000L;
    /** Interest counts a 360-day year, as the app's own figures do (InvestActivity, UseCouponTicketAdapter). */
    public static final int YEAR_DAYS = 360;

    public static final String PERSONAL = "ID_CARD";
    public static final String COMPANY = "COMPANY";
    /** Custody (payment) account states: none yet, created and waiting for a pay password, open. */
    public static final String PAY_NONE = "NONE", PAY_SET_PASSWORD = "SET_PASSWORD", PAY_AVAILABLE = "AVAILABLE";
    public static final String REGISTER = "REGISTER", RESET = "RESET";
    public static final String PAYING = "PAYING", PAID = "PAID", CANCELED = "CANCELED";

    public static class User {
        public long id;
        public String phone, password, nickname;
        public String idcardName, idcardNumber;
        /** PERSONAL, or COMPANY for an enterprise account (with companyName and email). */
        public String accountType = PERSONAL;
        public String companyName, email;
        public String paymentStatus = PAY_NONE;
        public boolean hasPayment, payPasswordSet;
        /** The pay password set on the pay page (asked there for each payment); the bound bank card or null. */
        public String payPassword;
        public Card card;
        public double balance, frozen, frozenWithdraw, experienceMoney;
        public long experienceUntil;
        /** When the trial money was invested (0 = not yet), and the REWARD ticket that pays its interest. */
        public long experienceInvested, experienceTicket;
        public String referPhone, channel, deviceName, registerId;
        public long createTime;
        public final Set<String> tags = new LinkedHashSet<String>();
        public final Set<Long> loanNotify = new LinkedHashSet<Long>();
        /** Gesture pattern hash (as the app sends it) per device id. */
        public final Map<String, String> gestures = new HashMap<String, String>();
        /** Days ("yyyy-MM-dd") on which a share to WeChat was recorded, at most one a day. */
        public final Set<String> shareDays = new LinkedHashSet<String>();

        public double available() {
            return balance - frozen;
        }
    }

    /** An SMS code sent for a phone number, bound to the stoken handed out with it. */
    public static class Code {
        public String phone, purpose, code, stoken;
        public long expires;
        public boolean verified;
    }

    public static class Loan {
        public long id;
        public String title, loanNo;
        public double amount;
        /** Annual rate in percent; rateExtra is a bonus shown as "rate+rateExtra" when not 0. */
        public double rate, rateExtra;
        public int termNum;
        /** DAY, MONTH or YEAR. */
        public String termUnit = "DAY";
        public boolean dynamic;
        public int minTermDays, maxTermDays;
        public double minInvest = 100, maxInvest;
        /** Amounts above the minimum go up in steps of this; an order taking all that is left is exempt. */
        public double investStep = 100;
        public long createTime, openTime;
        /** Set once the borrower has repaid: the loan then shows FINISH instead of REPAY. */
        public boolean repaid;
        public long repaidTime;
        public String repayType = "ONE_TIME", repayTypeDisplay = "到期还本付息";
        public String guaranteeTypeDisplay = "本息保障", valueDateRule = "FULL", valueDateRuleDisplay = "满标计息";
        /** Detail texts as {title, html value}. */
        public final List<String[]> texts = new ArrayList<String[]>();
        /** Pictures as {title, image path under image_url}. */
        public final List<String[]> pictures = new ArrayList<String[]>();
    }

    public static class Investment {
        public long id, userId, loanId;
        public double amount;
        public String status = PAYING;
        public long createTime, payDeadline, paidTime;
    }

    /** Journal entry types (TradeBean.action_type) and states: FROZEN in progress, DISPENSED done, FAILED. */
    public static final String J_RECHARGE = "account_recharge", J_WITHDRAW = "account_withdraw", J_INVEST = "invest",
            J_RECEIVE = "remittance_loan_receive";
    public static final String FROZEN = "FROZEN", DISPENSED = "DISPENSED", FAILED = "FAILED";

    /** One movement of a user's money; change is negative for money going out. */
    public static class Entry {
        public long id, userId, time;
        public String type, title, status = DISPENSED;
        public double change;
    }

    /** A cash-off ticket (REWARD, amount in yuan) or an interest coupon (COUPON, rate as a fraction: 0.01 = 1%). */
    public static final String REWARD = "REWARD", COUPON = "COUPON";

    public static class Ticket {
        public long id, userId;
        public String kind = REWARD;
        public double amount, rate, minAmount;
        /** Share of an investment a REWARD may cover (0 = no limit). */
        public double percentLimit;
        public String rule;
        /** Validity; 0 for both = not yet in effect. */
        public long begin, end;
        public boolean used;
        /** The investment it was used on, or 0. */
        public long investId;
    }

    public static class Banner {
        public long id;
        public String title, image, link;
        public boolean needLogin;
    }

    public static class Version {
        public String name;
        public int code;
        public boolean force;
        public List<String> changes = new ArrayList<String>();

        public String fileName() {
            return "dralanex-" + name + ".apk";
        }
    }

    /**
     * A bank the payment gateway takes cards of: card number prefixes and limits in yuan (0 = none),
     * and how long it takes to answer a recharge (0 = at once; until it answers, the recharge is in
     * progress).
     */
    public static class Bank {
        public String code, name;
        public List<String> prefixes = new ArrayList<String>();
        public double firstLimit, orderLimit, dailyLimit, monthlyLimit;
        public long answerAfterMs;
    }

    /** A bank card: bound to a user, or waiting for the SMS code of its binding. */
    public static class Card {
        public long userId;
        public String bankCode, bankName, number, province, city, phone;
    }

    /** Recharge and withdrawal orders, paid on the pay page with the pay password. */
    public static final String RECHARGE = "RECHARGE", WITHDRAW = "WITHDRAW";
    /** A confirmed recharge whose bank has not answered yet. */
    public static final String PROCESSING = "PROCESSING";

    public static class PayOrder {
        public long id, userId;
        public String action;
        public double amount;
        /** PAYING until the pay page confirms it, then PAID (PROCESSING first while the bank has not answered). */
        public String status = PAYING;
        public long createTime, paidTime;
        /** When the bank answers a PROCESSING recharge, and its journal entry in progress. */
        public long answerTime;
        public Entry entry;
        /** The merchant's trade number of a JD-Pay recharge, or null. */
        public String tradeNo;
    }

    public final Map<Long, User> users = new LinkedHashMap<Long, User>();
    /** Session token -> user id. */
    public final Map<String, Long> tokens = new HashMap<String, Long>();
    /** Session cookie -> id of the user last signed in with it (0 for none). */
    public final Map<String, Long> sessions = new HashMap<String, Long>();
    /** stoken -> the code sent with it. */
    public final Map<String, Code> codes = new LinkedHashMap<String, Code>();
    public final Map<Long, Loan> loans = new LinkedHashMap<Long, Loan>();
    public final Map<Long, Investment> investments = new LinkedHashMap<Long, Investment>();
    public final List<Banner> banners = new ArrayList<Banner>();
    /** Every movement of money, oldest first (add with journal()). */
    public final List<Entry> journal = new ArrayList<Entry>();
    public final Map<Long, Ticket> tickets = new LinkedHashMap<Long, Ticket>();
    public Version version = new Version();
    /** The banks supported, with their limits; orders by id; card bindings by their bid; pay password pages by ticket -> user id. */
    public final List<Bank> banks = new ArrayList<Bank>();
    public final Map<Long, PayOrder> payOrders = new LinkedHashMap<Long, PayOrder>();
    public final Map<String, Card> bindings = new HashMap<String, Card>();
    public final Map<String, Long> passwordPages = new HashMap<String, Long>();
    /** Prizes and mailing addresses (PrizeApi); orders signed for the payment gateway (MobileApi); all by id. */
    public final Map<Long, PrizeApi.Prize> prizes = new LinkedHashMap<Long, PrizeApi.Prize>();
    public final Map<Long, PrizeApi.Address> addresses = new LinkedHashMap<Long, PrizeApi.Address>();
    public final Map<Long, MobileApi.Form> forms = new LinkedHashMap<Long, MobileApi.Form>();
    /** Experience money offered to (and given to) each new user, and for how many days. */
    public double experienceOffer = 5000;
    public int experienceDays = 15;
    /** The trial-money project: its annual rate (a fraction), the days it runs, the days its interest ticket is valid. */
    public double experienceRate = 0.08;
    public int experienceCycle = 3, experienceTicketDays = 30;
    /** Added to the wall clock; tests move time with advance(). */
    public long clockShift;

    private long nextUserId = 10001, nextLoanId = 1, nextInvestId = 1, nextBannerId = 1;
    private long nextEntryId = 1, nextTicketId = 1;
    private long nextPayOrderId = 1;
    private final Random random = new Random();

    /** The demo data set (see seed()). */
    public State() {
        this(true);
    }

    /** With seeded false: no users, loans, investments or banners; version 1.0.0 (code 1). */
    public State(boolean seeded) {
        addBanks();
        if (seeded) {
            seed();
        } else {
            setVersion("1.0.0", 1, "首次发布");
        }
    }

    private void seed() {
        setVersion("1.0.0", 1, "首次发布");
        long now = now();
        User demo = addUser("13800138000", "a123456");
        demo.nickname = "张三";
        openPayment(demo, "张三", "110101199001011234");
        demo.balance = 50000;
        User other = addUser("13900139000", "a123456");

        Loan full = addLoan("车贷宝 第1期", 50000, 9, 30, "DAY");
        full.createTime = full.openTime = now - 10 * DAY_MS;
        full.texts.add(new String[] {"项目描述", "借款人以自有车辆抵押。"});
        full.pictures.add(new String[] {"车辆登记证", "/loan/1/registration.png"});
        at(addInvestment(demo, full, 30000, PAID), now - 9 * DAY_MS);
        at(addInvestment(other, full, 20000, PAID), now - 8 * DAY_MS);

        Loan open = addLoan("车贷宝 第2期", 100000, 10, 3, "MONTH");
        open.rateExtra = 2;
        open.createTime = open.openTime = now - DAY_MS;
        open.texts.add(new String[] {"项目描述", "借款人以自有车辆抵押，用于短期资金周转。"});
        open.texts.add(new String[] {"还款来源", "借款人经营收入。"});
        open.pictures.add(new String[] {"车辆登记证", "/loan/2/registration.png"});
        open.pictures.add(new String[] {"抵押合同", "/loan/2/contract.png"});
        at(addInvestment(demo, open, 20000, PAID), now - DAY_MS / 2);
        at(addInvestment(other, open, 10000, PAID), now - DAY_MS / 4);
        journal(demo, J_RECHARGE, 100000, "充值").time = now - 10 * DAY_MS;
        journal(demo, J_INVEST, -30000, full.title).time = now - 9 * DAY_MS;
        journal(demo, J_INVEST, -20000, open.title).time = now - DAY_MS / 2;
        addTicket(demo, REWARD, 50, 5000, now - DAY_MS, now + 30 * DAY_MS).rule = "单笔投资满5000元可用";
        addTicket(demo, COUPON, 0.01, 10000, now - DAY_MS, now + 30 * DAY_MS).rule = "单笔投资满10000元可用";
        PrizeApi.seed(this, demo);

        addBanner("新手专享", "/banner/newcomer.png", "/activity/newcomer", false);
        addBanner("邀请好友", "/banner/invite.png", "/activity/invite", true);
    }

    private static Investment at(Investment i, long time) {
        i.createTime = i.paidTime = time;
        i.payDeadline = time + PAY_WINDOW_MS;
        return i;
    }

    public long now() {
        return System.currentTimeMillis() + clockShift;
    }

    public synchronized void advance(long ms) {
        clockShift += ms;
    }

    // ---- users and sessions

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        u.nickname = maskPhone(phone);
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    /** Opens the custody account: id card recorded, pay password set, status AVAILABLE. */
    public synchronized User openPayment(User u, String idcardName, String idcardNumber) {
        u.idcardName = idcardName;
        u.idcardNumber = idcardNumber;
        u.paymentStatus = PAY_AVAILABLE;
        u.payPasswordSet = true;
        u.payPassword = "123456";
        u.hasPayment = true;
        return u;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Starts a session for the user and returns its token. */
    public synchronized String login(User u) {
        String token = newToken();
        tokens.put(token, u.id);
        return token;
    }

    public synchronized void logout(User u) {
        tokens.values().removeIf(id -> id == u.id);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- SMS codes

    /** Sends (logs) a fresh 6-digit code for phone and returns it with its new stoken. */
    public synchronized Code sendCode(String phone, String purpose) {
        Code c = new Code();
        c.phone = phone;
        c.purpose = purpose;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.stoken = newToken();
        c.expires = now() + CODE_TTL_MS;
        codes.put(c.stoken, c);
        System.out.println("SMS code for " + phone + ": " + c.code);
        return c;
    }

    /** The latest code sent to phone that has not expired, or null. */
    public synchronized String codeFor(String phone) {
        String last = null;
        for (Code c : codes.values()) {
            if (c.phone.equals(phone) && c.expires > now()) {
                last = c.code;
            }
        }
        return last;
    }

    // ---- loans and investments

    public synchronized Loan addLoan(String title, double amount, double rate, int termNum, String termUnit) {
        Loan l = new Loan();
        l.id = nextLoanId++;
        l.title = title;
        l.loanNo = String.format("DL%06d", l.id);
        l.amount = amount;
        l.rate = rate;
        l.termNum = termNum;
        l.termUnit = termUnit;
        l.maxInvest = amount;
        l.createTime = l.openTime = now();
        loans.put(l.id, l);
        return l;
    }

    public synchronized Investment addInvestment(User u, Loan l, double amount, String status) {
        Investment i = new Investment();
        i.id = nextInvestId++;
        i.userId = u.id;
        i.loanId = l.id;
        i.amount = amount;
        i.status = status;
        i.createTime = now();
        i.payDeadline = i.createTime + PAY_WINDOW_MS;
        if (PAID.equals(status)) {
            i.paidTime = i.createTime;
        }
        investments.put(i.id, i);
        return i;
    }

    /** An order still waiting to be paid within its pay window. */
    public boolean pending(Investment i) {
        return PAYING.equals(i.status) && i.payDeadline > now();
    }

    public synchronized double paid(Loan l) {
        double sum = 0;
        for (Investment i : investments.values()) {
            if (i.loanId == l.id && PAID.equals(i.status)) {
                sum += i.amount;
            }
        }
        return sum;
    }

    public synchronized List<Investment> pendingOf(Loan l) {
        List<Investment> list = new ArrayList<Investment>();
        for (Investment i : investments.values()) {
            if (i.loanId == l.id && pending(i)) {
                list.add(i);
            }
        }
        return list;
    }

    public synchronized double paying(Loan l) {
        double sum = 0;
        for (Investment i : pendingOf(l)) {
            sum += i.amount;
        }
        return sum;
    }

    public synchronized double left(Loan l) {
        return Math.max(0, l.amount - paid(l) - paying(l));
    }

    /** PRE_RELEASE, CAN_INVEST, WAIT_INVEST_FINISH (all taken, some unpaid), REPAY or FINISH. */
    public synchronized String status(Loan l) {
        if (now() < l.openTime) {
            return "PRE_RELEASE";
        }
        if (l.repaid) {
            return "FINISH";
        }
        double paid = paid(l);
        if (paid >= l.amount) {
            return "REPAY";
        }
        return paid + paying(l) >= l.amount ? "WAIT_INVEST_FINISH" : "CAN_INVEST";
    }

    /** The user's order in this loan still waiting for payment, or null. */
    public synchronized Investment unpaid(User u, Loan l) {
        for (Investment i : investments.values()) {
            if (i.userId == u.id && i.loanId == l.id && pending(i)) {
                return i;
            }
        }
        return null;
    }

    public synchronized List<Loan> loansNewestFirst() {
        List<Loan> list = new ArrayList<Loan>(loans.values());
        list.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime)
                : Long.compare(b.id, a.id));
        return list;
    }

    /** Days the loan runs from its value date: the term, or the longest term of a dynamic loan. */
    public int termDays(Loan l) {
        if (l.dynamic) {
            return l.maxTermDays;
        }
        return (int) Math.round((maturity(l) - valueDate(l)) / (double) DAY_MS);
    }

    /** Interest starts the day after the loan opens. */
    public long valueDate(Loan l) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(l.openTime);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, 1);
        return c.getTimeInMillis();
    }

    /** Value date plus the term (for a dynamic loan, plus its shortest term). */
    public long maturity(Loan l) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(valueDate(l));
        if (l.dynamic) {
            c.add(Calendar.DATE, l.minTermDays);
        } else {
            c.add("MONTH".equals(l.termUnit) ? Calendar.MONTH : "DAY".equals(l.termUnit) ? Calendar.DATE : Calendar.YEAR,
                    l.termNum);
        }
        return c.getTimeInMillis();
    }

    // ---- journal, tickets and repayment

    /** Records a movement of the user's money, done (DISPENSED); set the entry's status for one in progress or failed. */
    public synchronized Entry journal(User u, String type, double change, String title) {
        Entry e = new Entry();
        e.id = nextEntryId++;
        e.userId = u.id;
        e.type = type;
        e.change = change;
        e.title = title;
        e.time = now();
        journal.add(e);
        return e;
    }

    /** A ticket of kind REWARD (value = amount) or COUPON (value = rate, a fraction); begin and end 0 = not yet in effect. */
    public synchronized Ticket addTicket(User u, String kind, double value, double minAmount, long begin, long end) {
        Ticket t = new Ticket();
        t.id = nextTicketId++;
        t.userId = u.id;
        t.kind = kind;
        if (COUPON.equals(kind)) {
            t.rate = value;
        } else {
            t.amount = value;
        }
        t.minAmount = minAmount;
        t.begin = begin;
        t.end = end;
        tickets.put(t.id, t);
        return t;
    }

    /** USED, EXPIRED, CREATED (not yet in effect) or ACTIVE. */
    public synchronized String ticketStatus(Ticket t) {
        if (t.used) {
            return "USED";
        }
        if (t.end != 0 && t.end < now()) {
            return "EXPIRED";
        }
        return t.begin == 0 || t.begin > now() ? "CREATED" : "ACTIVE";
    }

    /** The ticket of this kind taken by the order (used, or held while it waits for payment), or null. */
    public synchronized Ticket ticketOf(Investment i, String kind) {
        for (Ticket t : tickets.values()) {
            if (t.investId == i.id && t.kind.equals(kind)) {
                return t;
            }
        }
        return null;
    }

    /** What the order's REWARD ticket takes off it (see the other deduction). */
    public synchronized double deduction(Investment i) {
        return deduction(ticketOf(i, REWARD), i.amount);
    }

    /** What a REWARD ticket (or null) takes off an investment: its amount, at most percentLimit of the investment. */
    public static double deduction(Ticket t, double amount) {
        if (t == null) {
            return 0;
        }
        return t.percentLimit > 0 && t.percentLimit < 1 ? Math.min(t.amount, Math.round(amount * t.percentLimit * 100) / 100.0)
                : Math.min(t.amount, amount);
    }

    /** The user's tickets of one kind, newest first. */
    public synchronized List<Ticket> ticketsOf(User u, String kind) {
        List<Ticket> list = new ArrayList<Ticket>();
        for (Ticket t : tickets.values()) {
            if (t.userId == u.id && t.kind.equals(kind)) {
                list.add(0, t);
            }
        }
        return list;
    }

    /** Interest over the loan's term: amount x (rate + rateExtra + any coupon used on it) x days / YEAR_DAYS. */
    public synchronized double interest(Investment i) {
        Loan l = loans.get(i.loanId);
        double rate = (l.rate + l.rateExtra) / 100;
        for (Ticket t : tickets.values()) {
            if (t.investId == i.id && COUPON.equals(t.kind)) {
                rate += t.rate;
            }
        }
        return Math.round(i.amount * rate * termDays(l) / YEAR_DAYS * 100) / 100.0;
    }

    /** The borrower repays the loan: each paid investment's principal and interest go to its investor, who is told. */
    public synchronized void repay(Loan l) {
        l.repaid = true;
        l.repaidTime = now();
        for (Investment i : investments.values()) {
            if (i.loanId == l.id && PAID.equals(i.status)) {
                User u = users.get(i.userId);
                double interest = interest(i);
                u.balance += i.amount + interest;
                journal(u, J_RECEIVE, i.amount + interest, "回款 " + l.title);
                message(u, MSG_REPAY, "LOAN_REPAY", "项目还款通知", l.title + " 已还款，您投资的本金"
                        + Shapes.plain(i.amount) + "元及收益" + Shapes.plain(interest) + "元已回到账户余额");
            }
        }
    }

    // ---- banks, cards and pay orders

    private void addBanks() {
        addBank("ICBC", "中国工商银行", 0, 50000, 50000, "622202", "621226", "955880");
        addBank("CCB", "中国建设银行", 0, 50000, 100000, "621700", "622700", "436742");
        addBank("CMB", "招商银行", 0, 50000, 100000, "622588", "621483", "410062");
        addBank("ABC", "中国农业银行", 1000, 5000, 10000, "622848", "622845", "103000");
    }

    public synchronized Bank addBank(String code, String name, double firstLimit, double orderLimit, double dailyLimit,
            String... prefixes) {
        Bank b = new Bank();
        b.code = code;
        b.name = name;
        b.firstLimit = firstLimit;
        b.orderLimit = orderLimit;
        b.dailyLimit = dailyLimit;
        b.monthlyLimit = dailyLimit * 30;
        b.prefixes.addAll(Arrays.asList(prefixes));
        banks.add(b);
        return b;
    }

    /** The bank whose prefix the card number starts with, or null when no bank takes it. */
    public synchronized Bank bankOfCard(String number) {
        for (Bank b : banks) {
            for (String prefix : b.prefixes) {
                if (number.startsWith(prefix)) {
                    return b;
                }
            }
        }
        return null;
    }

    public synchronized Bank bank(String code) {
        for (Bank b : banks) {
            if (b.code.equals(code)) {
                return b;
            }
        }
        return null;
    }

    /** Binds the card to the user (bankOfCard must know it). */
    public synchronized Card bindCard(User u, String number, String phone) {
        Bank b = bankOfCard(number);
        Card c = new Card();
        c.userId = u.id;
        c.bankCode = b.code;
        c.bankName = b.name;
        c.number = number;
        c.phone = phone;
        u.card = c;
        return c;
    }

    public synchronized PayOrder addPayOrder(User u, String action, double amount) {
        PayOrder o = new PayOrder();
        o.id = nextPayOrderId++;
        o.userId = u.id;
        o.action = action;
        o.amount = amount;
        o.createTime = now();
        payOrders.put(o.id, o);
        return o;
    }

    /** The sum of the user's paid orders of this action since midnight, or since ever with today false. */
    public synchronized double paidOrders(User u, String action, boolean today) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        double sum = 0;
        for (PayOrder o : payOrders.values()) {
            if (o.userId == u.id && o.action.equals(action) && PAID.equals(o.status)
                    && (!today || o.paidTime >= c.getTimeInMillis())) {
                sum += o.amount;
            }
        }
        return sum;
    }

    /** The bank's answers that have come by now: each PROCESSING recharge due is paid into the balance. */
    public synchronized void bankAnswers() {
        for (PayOrder o : payOrders.values()) {
            if (PROCESSING.equals(o.status) && o.answerTime <= now()) {
                User u = users.get(o.userId);
                u.balance += o.amount;
                o.status = PAID;
                o.paidTime = o.answerTime;
                o.entry.status = DISPENSED;
                recharged(u, o.amount);
            }
        }
    }

    // ---- messages (see MsgApi)

    /** Message types, the categories of the message center. */
    public static final String MSG_ACCOUNT = "ACCOUNT", MSG_INVEST = "INVEST", MSG_REPAY = "REPAY",
            MSG_FUNDS = "RECHARGE-WITHDRAW";

    /** A message to a user; subtype names what it is about (REGISTER, INVEST, RECHARGE, ...). */
    public static class Message {
        public long id, userId, createTime;
        public String type, subtype, title, content;
        public boolean read;
    }

    /** Every message, oldest first (add with message()). */
    public final List<Message> messages = new ArrayList<Message>();
    private long nextMessageId = 1;

    /** Sends the user an unread message of the type (MSG_*) and subtype. */
    public synchronized Message message(User u, String type, String subtype, String title, String content) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.userId = u.id;
        m.type = type;
        m.subtype = subtype;
        m.title = title;
        m.content = content;
        m.createTime = now();
        messages.add(m);
        return m;
    }

    /** The messages that money moved leaves, with the subtypes that MsgListInfoActivity routes by. */
    public synchronized Message recharged(User u, double amount) {
        return message(u, MSG_FUNDS, RECHARGE, "充值", "您已成功充值" + Shapes.plain(amount) + "元，已存入账户余额");
    }

    public synchronized Message withdrew(User u, double amount, Card card) {
        return message(u, MSG_FUNDS, WITHDRAW, "提现", "您已成功提现" + Shapes.plain(amount) + "元至" + card.bankName
                + "尾号" + card.number.substring(card.number.length() - 4) + "的银行卡，预计24小时内到账");
    }

    public synchronized Message invested(Investment i) {
        return message(users.get(i.userId), MSG_INVEST, "INVEST", "投资成功", "您已成功投资"
                + loans.get(i.loanId).title + " " + Shapes.plain(i.amount) + "元，预期收益" + Shapes.plain(interest(i)) + "元");
    }

    // ---- banners and version

    public synchronized Banner addBanner(String title, String image, String link, boolean needLogin) {
        Banner b = new Banner();
        b.id = nextBannerId++;
        b.title = title;
        b.image = image;
        b.link = link;
        b.needLogin = needLogin;
        banners.add(b);
        return b;
    }

    public synchronized Version setVersion(String name, int code, String... changes) {
        Version v = new Version();
        v.name = name;
        v.code = code;
        v.changes = new ArrayList<String>(Arrays.asList(changes));
        version = v;
        return v;
    }

    public static String maskPhone(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}

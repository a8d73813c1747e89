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
    public static final long CODE_TTL_MS = 5 * 60 * 1000L;
    public static final long PAY_WINDOW_MS = 15 * 60 * 1000L;
    public static final long DAY_MS = 24 * 60 * 60 * 1000L;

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
        public double balance, frozen, frozenWithdraw, experienceMoney;
        public long experienceUntil;
        public String referPhone, channel, deviceName, registerId;
        public long createTime;
        public final Set<String> tags = new LinkedHashSet<String>();
        public final Set<Long> loanNotify = new LinkedHashSet<Long>();
        /** Gesture pattern hash (as the app sends it) per device id. */
        public final Map<String, String> gestures = new HashMap<String, String>();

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
        public long createTime, openTime;
        /** Set once the borrower has repaid: the loan then shows FINISH instead of REPAY. */
        public boolean repaid;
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
    public Version version = new Version();
    /** Experience money offered to (and given to) each new user, and for how many days. */
    public double experienceOffer = 5000;
    public int experienceDays = 15;
    /** Added to the wall clock; tests move time with advance(). */
    public long clockShift;

    private long nextUserId = 10001, nextLoanId = 1, nextInvestId = 1, nextBannerId = 1;
    private final Random random = new Random();

    /** The demo data set (see seed()). */
    public State() {
        this(true);
    }

    /** With seeded false: no users, loans, investments or banners; version 1.0.0 (code 1). */
    public State(boolean seeded) {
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

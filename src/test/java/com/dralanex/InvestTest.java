package com.dralanex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralanex.bean.User;
import com.dralanex.ui.InvestActivity;
import com.dralanex.ui.InvestAgreementActivity;
import com.dralanex.ui.InvestResultSuccessActivity;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.MyExperienceFundActivity;
import com.dralanex.ui.MyExperienceInvestSuccessActivity;
import com.dralanex.ui.SinaInvestActivity;
import com.dralanex.ui.SinaRechargeActivity;
import com.dralanex.ui.UseInvestTicketActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Shapes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Investing in a loan from its screen, with a ticket and the pay page, and the trial-money investment. */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {
    private State state;
    private State.User user;
    private State.Loan loan;

    @Before
    public void setUp() throws Exception {
        state = new State(false);
        user = state.addUser("13800138000", "a123456");
        state.openPayment(user, "张三", "110101199001011234");
        user.balance = 10000;
        loan = state.addLoan("车贷宝 第1期", 100000, 10, 90, "DAY");
        State.User other = state.addUser("13900139000", "a123456");
        state.addInvestment(other, loan, 20000, State.PAID);
    }

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    private void logIn() {
        Gson gson = new Gson();
        User bean = gson.fromJson(gson.toJson(Shapes.user(state, user)), User.class);
        ((RuiApplication) RuntimeEnvironment.getApplication()).sessionService.saveTokenAndUser(state.login(user), bean);
    }

    /** The loan's screen, then its invest button: the invest screen. */
    private InvestActivity investScreen() throws Exception {
        AppRun.backend(state);
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity.class)
                .putExtra("LOAN_ID", String.valueOf(loan.id));
        LoanDetailsActivity details = AppRun.start(LoanDetailsActivity.class, intent);
        AppRun.click(details, R.id.loan_detail_activity_button);
        return (InvestActivity) AppRun.follow(AppRun.nextStarted());
    }

    private static void typeAmount(InvestActivity invest, String amount) {
        AppRun.type(invest, R.id.invest_amount, amount);
        AppRun.advance(600);
        AppRun.settle();
    }

    /**
     * 5000 with a 50 cash-off ticket: the pay page takes 4950 from the balance, the loan is 25%
     * invested, the ticket is used, and the success screen shows the investment.
     */
    @Test
    public void investsWithATicketThroughThePayPage() throws Exception {
        long now = state.now();
        State.Ticket ticket = state.addTicket(user, State.REWARD, 50, 1000, now - State.DAY_MS, now + 30 * State.DAY_MS);
        InvestActivity invest = investScreen();
        assertTrue(AppRun.texts(invest).toString(), AppRun.texts(invest).contains("80,000.00元"));
        typeAmount(invest, "5000");

        AppRun.click(invest, R.id.invest_confirm_use_reward);
        Intent pick = AppRun.nextStarted();
        UseInvestTicketActivity tickets = (UseInvestTicketActivity) AppRun.follow(pick);
        ListView list = ((PullToRefreshListView) tickets.findViewById(R.id.use_invest_ticket_list)).getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        pause();
        AppRun.click(tickets, R.id.use_ticket_button);
        ShadowActivity picked = shadowOf(tickets);
        shadowOf(invest).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        AppRun.settle();
        assertEquals("4,950.00", text(invest, R.id.invest_confirm_activity_pay));

        pause();
        AppRun.click(invest, R.id.invest_activity_confirm_invest_button);
        SinaInvestActivity pay = (SinaInvestActivity) AppRun.follow(AppRun.nextStarted());
        payOnPage(pay, R.id.sina_invest_webview);

        InvestResultSuccessActivity success = (InvestResultSuccessActivity) AppRun.follow(AppRun.nextStarted());
        List<String> shown = AppRun.texts(success);
        System.out.println("success screen: " + shown);
        assertTrue(shown.toString(), shown.contains("车贷宝 第1期") && shown.contains("5,000.00元"));
        assertEquals(5050, user.balance, 0.001);
        assertEquals(25000, state.paid(loan), 0.001);
        assertEquals("25.0", String.valueOf(Shapes.loan(state, loan).get("finish_percent")));
        assertEquals("USED", state.ticketStatus(ticket));
    }

    /** The invest screen's agreement link shows the loan's agreement page. */
    @Test
    public void showsTheLoansAgreement() throws Exception {
        InvestActivity invest = investScreen();
        AppRun.click(invest, R.id.invest_activity_agreement);
        InvestAgreementActivity agreement = (InvestAgreementActivity) AppRun.follow(AppRun.nextStarted());
        String page = read(open(shadowOf((WebView) agreement.findViewById(R.id.invest_agreement_view)).getLastLoadedUrl())
                .getInputStream());
        assertTrue(page, page.contains("投资协议") && page.contains("车贷宝 第1期") && page.contains("借款期限: 90天"));
    }

    /** With 3000 available, investing 5000 recharges the 2000 missing on the recharge page; no order is made. */
    @Test
    public void tooLittleBalanceGoesToRecharge() throws Exception {
        user.balance = 3000;
        state.bindCard(user, "6222020000000000001", user.phone);
        InvestActivity invest = investScreen();
        typeAmount(invest, "5000");
        AppRun.click(invest, R.id.invest_activity_confirm_invest_button);
        Intent recharge = AppRun.nextStarted();
        assertEquals(SinaRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        State.PayOrder order = state.payOrders.get(Long.valueOf(recharge.getStringExtra("ID")));
        assertEquals(2000, order.amount, 0.001);
        assertEquals(1, state.investments.size());
    }

    /** 50 is under the loan's 100 minimum: the backend refuses it, the screen says why and closes, and nothing is invested. */
    @Test
    public void refusesAnAmountUnderTheMinimum() throws Exception {
        InvestActivity invest = investScreen();
        typeAmount(invest, "50");
        AppRun.click(invest, R.id.invest_activity_confirm_invest_button);
        assertEquals("该项目100元起投", toast());
        assertTrue(invest.isFinishing());
        assertEquals(1, state.investments.size());
        assertEquals(10000, user.balance, 0.001);
    }

    /**
     * The trial money invests once: the success screen shows it and its interest, the second try is
     * refused, and when the project ends the interest is a cash-off ticket in force.
     */
    @Test
    public void investsTheTrialMoneyOnce() throws Exception {
        user.experienceMoney = 5000;
        user.experienceUntil = state.now() + 15 * State.DAY_MS;
        AppRun.backend(state);
        logIn();
        MyExperienceFundActivity fund = AppRun.start(MyExperienceFundActivity.class);
        assertTrue(AppRun.texts(fund).contains("立即使用体验金投资"));
        AppRun.click(fund, R.id.my_experience_fund_has_not_used_bottom_button);
        MyExperienceInvestSuccessActivity done = (MyExperienceInvestSuccessActivity) AppRun.follow(AppRun.nextStarted());
        List<String> shown = AppRun.texts(done);
        System.out.println("trial success screen: " + shown);
        assertTrue(shown.toString(), shown.contains("5000.00元") && shown.contains("3.29元") && shown.contains("3天"));

        pause();
        AppRun.click(fund, R.id.my_experience_fund_has_not_used_bottom_button);
        assertNull(AppRun.nextStarted());
        assertEquals(1, state.ticketsOf(user, State.REWARD).size());

        state.advance(3 * State.DAY_MS);
        MyExperienceFundActivity later = AppRun.start(MyExperienceFundActivity.class);
        assertTrue(AppRun.texts(later).toString(), AppRun.texts(later).contains("已收收益(元)"));
        assertEquals("ACTIVE", state.ticketStatus(state.tickets.get(user.experienceTicket)));
    }

    /** The text of the latest toast (ToastUtil shows it in its own layout). */
    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.alert_dialog_text1);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Acts as the screen's WebView on its pay page: loads it (following the redirects), submits its
     * form with the pay password and tells the screen's WebViewClient where the page then goes.
     */
    private static void payOnPage(Activity screen, int webViewId) throws Exception {
        WebView web = (WebView) screen.findViewById(webViewId);
        ShadowWebView shadow = shadowOf(web);
        shadow.performSuccessfulPageLoadClientCallbacks();
        String at = shadow.getLastLoadedUrl();
        HttpURLConnection http = open(at);
        while (http.getResponseCode() == 302) {
            at = new URL(new URL(at), http.getHeaderField("Location")).toString();
            http = open(at);
        }
        String page = read(http.getInputStream());
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, form.find());
        StringBuilder body = new StringBuilder("password=123456");
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(page);
        while (hidden.find()) {
            body.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), "UTF-8"));
        }
        http = open(new URL(new URL(at), form.group(1)).toString());
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, http.getResponseCode());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, http.getHeaderField("Location"));
        AppRun.settle();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setInstanceFollowRedirects(false);
        return http;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Waits as a user would between taps: the screens ignore a tap within 500 ms of the last one (DisplayUtil.isFastDoubleClick). */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
    }
}

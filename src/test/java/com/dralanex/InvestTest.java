/*
 * Robolectric tests of investing, each built on a State made in setUp. In it a user has payment
 * opened and a balance of 10000, and a loan of 100000 at 10% for 90 days already has another
 * user's 20000 paid, leaving 80000 open. A test may change that state before investScreen starts
 * the backend with it, logs the user in and walks the app from the loan's screen to the invest
 * screen. Results from picker screens are passed back by hand with receiveResult. Checks read both
 * the screen texts and the backend state directly: balance, paid amount, ticket status and orders.
 */
package com.dralanex;

import android.content.Intent;
import android.widget.ListView;

import com.dralanex.ui.InvestActivity;
import com.dralanex.ui.InvestAgreementActivity;
import com.dralanex.ui.InvestResultSuccessActivity;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.MyExperienceFundActivity;
import com.dralanex.ui.MyExperienceInvestSuccessActivity;
import com.dralanex.ui.SinaInvestActivity;
import com.dralanex.ui.SinaRechargeActivity;
import com.dralanex.ui.UseInvestTicketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubserver.Shapes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Investing in a loan from its screen, with a ticket and the pay page, and the trial-money investment. */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {
    /**
     * The backend's data for this test; the backend is only started with it later, so changes a
     * test makes first are in place when the app loads.
     */
    private State state;
    /**
     * The investor, logged in by each test.
     */
    private State.User user;
    /**
     * The loan being invested in.
     */
    private State.Loan loan;

    @Before
    public void setUp() throws Exception {
        state = new State(false);
        user = state.addUser("13800138000", "a123456");
        state.openPayment(user, "张三", "110101199001011234");
        // The balance is set directly on the user object, before the backend starts.
        user.balance = 10000;
        loan = state.addLoan("车贷宝 第1期", 100000, 10, 90, "DAY");
        State.User other = state.addUser("13900139000", "a123456");
        // Another user's paid investment counts toward the loan and is the only investment present
        // before a test acts, so later checks expect one investment when no order was made.
        state.addInvestment(other, loan, 20000, State.PAID);
    }

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    /** The loan's screen, then its invest button: the invest screen. */
    private InvestActivity investScreen() throws Exception {
        // The backend starts here, after the test has finished changing state.
        AppRun.backend(state);
        AppRun.logIn(state, user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity.class)
                .putExtra("LOAN_ID", String.valueOf(loan.id));
        LoanDetailsActivity details = AppRun.start(LoanDetailsActivity.class, intent);
        AppRun.click(details, R.id.loan_detail_activity_button);
        // The details button's intent is followed to the invest screen; the cast fails if a
        // different screen opened.
        return (InvestActivity) AppRun.follow(AppRun.nextStarted());
    }

    private static void typeAmount(InvestActivity invest, String amount) {
        AppRun.type(invest, R.id.invest_amount, amount);
        // Lets 600 ms of clock pass and settles, so anything the screen schedules after the typing
        // has run before the next tap or check.
        AppRun.advance(600);
        AppRun.settle();
    }

    /**
     * 5000 with a 50 cash-off ticket: the pay page takes 4950 from the balance, the loan is 25%
     * invested, the ticket is used, and the success screen shows the investment with the interest
     * that the invest screen promised (10% for 90 days of a 360-day year).
     */
    @Test
    public void investsWithATicketThroughThePayPage() throws Exception {
        long now = state.now();
        // A 50 cash-off ticket for this user, valid from a day ago to 30 days ahead, so it is in
        // force at the state's current time.
        State.Ticket ticket = state.addTicket(user, State.REWARD, 50, 1000, now - State.DAY_MS, now + 30 * State.DAY_MS);
        InvestActivity invest = investScreen();
        // 100000 minus the other user's 20000 gives the 80,000.00 shown as open.
        assertTrue(AppRun.texts(invest).toString(), AppRun.texts(invest).contains("80,000.00元"));
        typeAmount(invest, "5000");

        AppRun.click(invest, R.id.invest_confirm_use_reward);
        Intent pick = AppRun.nextStarted();
        UseInvestTicketActivity tickets = (UseInvestTicketActivity) AppRun.follow(pick);
        ListView list = AppRun.refreshableList(tickets, R.id.use_invest_ticket_list);
        // Position getHeaderViewsCount() is the first row after the headers, the user's only
        // ticket.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        AppRun.clickAfterPause(tickets, R.id.use_ticket_button);
        ShadowActivity picked = shadowOf(tickets);
        // Robolectric does not deliver a finished activity's result, so the picker's result code
        // and intent are handed to the invest screen here.
        shadowOf(invest).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        AppRun.settle();
        // 5000 minus the 50 ticket leaves 4,950.00 to pay.
        assertEquals("4,950.00", AppRun.text(invest, R.id.invest_confirm_activity_pay));
        // The promised interest is 5000 × 10% × 90 / 360 = 125.00.
        assertEquals("125.00元", AppRun.text(invest, R.id.invest_activity_order_avails));
        // Opening the tickets again and going back keeps the ticket chosen.
        AppRun.clickAfterPause(invest, R.id.invest_confirm_use_reward);
        Intent again = AppRun.nextStarted();
        UseInvestTicketActivity backedOut = (UseInvestTicketActivity) AppRun.follow(again);
        // Backing out of the picker returns a result too; the check after it shows the chosen
        // ticket survives that.
        AppRun.click(backedOut, R.id.back);
        shadowOf(invest).receiveResult(again, shadowOf(backedOut).getResultCode(), shadowOf(backedOut).getResultIntent());
        AppRun.settle();
        assertEquals("4,950.00", AppRun.text(invest, R.id.invest_confirm_activity_pay));

        AppRun.clickAfterPause(invest, R.id.invest_activity_confirm_invest_button);
        SinaInvestActivity pay = (SinaInvestActivity) AppRun.follow(AppRun.nextStarted());
        // AppRun.payOnPage completes payment in the pay web view, after which the app starts the
        // success screen.
        AppRun.payOnPage(pay, R.id.sina_invest_webview);

        InvestResultSuccessActivity success = (InvestResultSuccessActivity) AppRun.follow(AppRun.nextStarted());
        List<String> shown = AppRun.texts(success);
        System.out.println("success screen: " + shown);
        assertTrue(shown.toString(), shown.contains("车贷宝 第1期") && shown.contains("5,000.00元"));
        assertEquals("125.00元", AppRun.text(success, R.id.invest_success_interest).trim());
        // 10000 − 4950 leaves 5050 on the balance.
        assertEquals(5050, user.balance, 0.001);
        // 20000 + 5000 = 25000 paid: the full 5000 counts toward the loan, not the 4950 charged.
        assertEquals(25000, state.paid(loan), 0.001);
        // 25000 / 100000 gives 25.0 percent in the loan's shape as the backend returns it.
        assertEquals("25.0", String.valueOf(Shapes.loan(state, loan).get("finish_percent")));
        assertEquals("USED", state.ticketStatus(ticket));
    }

    /** The invest screen's agreement link shows the pages of the loan's agreement: its terms, and no other investor's page. */
    @Test
    public void showsTheLoansAgreement() throws Exception {
        InvestActivity invest = investScreen();
        AppRun.click(invest, R.id.invest_activity_agreement);
        InvestAgreementActivity agreement = (InvestAgreementActivity) AppRun.follow(AppRun.nextStarted());
        ListView pages = (ListView) agreement.findViewById(R.id.invest_agreement_pages);
        // The loan has a single agreement page, its terms image, given as a path relative to
        // image_url.
        assertEquals(1, pages.getCount());
        String terms = "/agreement/" + loan.id + "/terms.png";
        assertEquals(terms, pages.getItemAtPosition(0));
        // That path, fetched from the backend under image_url, answers 200.
        assertEquals(200, AppRun.openWithoutRedirects(agreement.getString(R.string.image_url) + terms).getResponseCode());
    }

    /** With 3000 available, investing 5000 recharges the 2000 missing on the recharge page; no order is made. */
    @Test
    public void tooLittleBalanceGoesToRecharge() throws Exception {
        user.balance = 3000;
        // The user gets a bound card before the backend starts.
        state.bindCard(user, "6222020000000000001", user.phone);
        InvestActivity invest = investScreen();
        typeAmount(invest, "5000");
        AppRun.click(invest, R.id.invest_activity_confirm_invest_button);
        Intent recharge = AppRun.nextStarted();
        assertEquals(SinaRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge intent's ID extra names a pay order on the backend, for 5000 − 3000 = 2000.
        State.PayOrder order = state.payOrders.get(Long.valueOf(recharge.getStringExtra("ID")));
        assertEquals(2000, order.amount, 0.001);
        // Still only the setup investment: no order was made for this user.
        assertEquals(1, state.investments.size());
    }

    /** 50 is under the loan's 100 minimum: the backend refuses it, the screen says why and closes, and nothing is invested. */
    @Test
    public void refusesAnAmountUnderTheMinimum() throws Exception {
        InvestActivity invest = investScreen();
        typeAmount(invest, "50");
        AppRun.click(invest, R.id.invest_activity_confirm_invest_button);
        // The toast names the loan's 100 minimum, and the screen is closing.
        assertEquals("该项目100元起投", AppRun.toastText());
        assertTrue(invest.isFinishing());
        assertEquals(1, state.investments.size());
        // The balance is untouched.
        assertEquals(10000, user.balance, 0.001);
    }

    /**
     * The trial money invests once: the success screen shows it and its interest, the second try is
     * refused, and when the project ends the interest is a cash-off ticket in force.
     */
    @Test
    public void investsTheTrialMoneyOnce() throws Exception {
        // 5000 of trial money valid for 15 days, set on the user before the backend starts.
        user.experienceMoney = 5000;
        user.experienceUntil = state.now() + 15 * State.DAY_MS;
        AppRun.backend(state);
        AppRun.logIn(state, user);
        MyExperienceFundActivity fund = AppRun.start(MyExperienceFundActivity.class);
        assertTrue(AppRun.texts(fund).contains("立即使用体验金投资"));
        AppRun.click(fund, R.id.my_experience_fund_has_not_used_bottom_button);
        MyExperienceInvestSuccessActivity done = (MyExperienceInvestSuccessActivity) AppRun.follow(AppRun.nextStarted());
        List<String> shown = AppRun.texts(done);
        System.out.println("trial success screen: " + shown);
        // The success screen shows the 5000, the 3.33 interest and the 3-day term as the backend
        // computes them.
        assertTrue(shown.toString(), shown.contains("5000.00元") && shown.contains("3.33元") && shown.contains("3天"));

        // A second tap after a pause starts nothing, because the backend refuses a repeat.
        AppRun.clickAfterPause(fund, R.id.my_experience_fund_has_not_used_bottom_button);
        assertNull(AppRun.nextStarted());
        // Just one REWARD ticket exists, the one the first trial investment made.
        assertEquals(1, state.ticketsOf(user, State.REWARD).size());

        // Moving the backend's clock past the 3-day term ends the project.
        state.advance(3 * State.DAY_MS);
        MyExperienceFundActivity later = AppRun.start(MyExperienceFundActivity.class);
        assertTrue(AppRun.texts(later).toString(), AppRun.texts(later).contains("已收收益(元)"));
        // The ticket that user.experienceTicket points to is now ACTIVE.
        assertEquals("ACTIVE", state.ticketStatus(state.tickets.get(user.experienceTicket)));
    }
}

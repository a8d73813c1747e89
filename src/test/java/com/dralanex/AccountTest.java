/*
 * Drives the app under Robolectric against a stub backend seeded in setUp with one user's money,
 * loans and tickets, and checks the account tab and the screens it opens. setUp builds the State
 * through small helpers that change the user's balance and write the matching journal entry
 * together, then hands it to AppRun.backend; tearDown stops that backend after each test. Most
 * tests log in, start IndexActivity, move between screens by following the intents AppRun reports
 * as started, and read texts back through helpers that walk the adapters of grids, pull-to-refresh
 * lists and fragments. Some tests change the State after startup and post events or switch tabs so
 * the app reloads.
 */
package com.dralanex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dralanex.bean.MyAccountFragItemBean;
import com.dralanex.bean.ObjectEvent;
import com.dralanex.bean.TradeBean;
import com.dralanex.fragment.InvestmentRecordPaidFrag;
import com.dralanex.fragment.InvestmentRecordProjectFrag;
import com.dralanex.fragment.RepresentCashFrag;
import com.dralanex.fragment.RepresentCashOutDataFrag;
import com.dralanex.fragment.RepresentCashUsedFrag;
import com.dralanex.fragment.RepresentInterestFrag;
import com.dralanex.fragment.RepresentInterestOutDataFrag;
import com.dralanex.fragment.RepresentInterestUsedFrag;
import com.dralanex.ui.AgreementBigPicActivity;
import com.dralanex.ui.CouponTicketInstructActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.InvestAgreementActivity;
import com.dralanex.ui.InvestRecordProjectDetailsActivity;
import com.dralanex.ui.LoginActivity;
import com.dralanex.ui.MyAccountActivity;
import com.dralanex.ui.MyBankCardActivity;
import com.dralanex.ui.MyExperienceFundActivity;
import com.dralanex.ui.OffsetCashInstructActivity;
import com.dralanex.ui.RepresentCashActivity;
import com.dralanex.ui.RepresentInterestActivity;
import com.dralanex.util.EventBus;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Shapes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account tab and what it opens, for a user who has recharged 120,000 (and has 1,000 more on
 * the way), invested 70,000 in four loans of 72 days (two repaid), withdrawn 2,000 and has 5,000
 * more being withdrawn, and holds tickets and coupons in every state.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Seeded fresh before every test and served by the stub backend until tearDown.
     */
    private State state;
    /**
     * The single user whose account every screen shows; the login test signs in as this user as
     * well.
     */
    private State.User user;

    @Before
    public void setUp() throws Exception {
        state = new State(false);
        user = state.addUser("13800138000", "a123456");
        state.openPayment(user, "张三", "110101199001011234");
        // Two recharges give a balance of 120,000, which the invests below reduce to 50,000.
        recharge(100000);
        recharge(20000);
        // Journalled without touching the balance, so the 1,000 shows only as a FROZEN recharge
        // and not in any total.
        state.journal(user, State.J_RECHARGE, 1000, "充值").status = State.FROZEN;
        State.Loan repaid1 = loan("车贷宝 第1期", 12.5), repaid2 = loan("车贷宝 第2期", 10);
        invest(repaid1, 30000);
        invest(repaid2, 10000);
        invest(loan("车贷宝 第3期", 10), 20000);
        invest(loan("车贷宝 第4期", 8), 10000);
        // The trades test sees repayment entries of 30,750 and 10,200 for these loans. The totals
        // test then needs a balance of 120,000 − 70,000 + 30,750 + 10,200 − 2,000 = 88,950.
        state.repay(repaid1);
        state.repay(repaid2);
        // An order still unpaid and a cancelled one are neither owed nor records.
        state.addInvestment(user, loan("车贷宝 第5期", 10), 5000, State.PAYING);
        state.addInvestment(user, loan("车贷宝 第6期", 10), 3000, State.CANCELED);
        // The finished withdrawal leaves the balance. The pending 5,000 below stays in it but is
        // counted as frozen, so the available amount shown is 88,950 − 5,000 = 83,950.
        user.balance -= 2000;
        state.journal(user, State.J_WITHDRAW, -2000, "提现");
        user.frozen += 5000;
        state.journal(user, State.J_WITHDRAW, -5000, "提现").status = State.FROZEN;
        // REWARD amounts and COUPON rates: usable, not yet in effect, used, expired.
        tickets(State.REWARD, new double[] {50, 20}, new double[] {10}, new double[] {100, 30}, new double[] {15, 5});
        tickets(State.COUPON, new double[] {0.01, 0.005}, new double[0], new double[] {0.02, 0.015},
                new double[] {0.008, 0.003});
        // Started last so the backend serves the complete seeded state from the first request on.
        AppRun.backend(state);
    }

    @After
    public void tearDown() {
        // Stops the backend so the next test starts one over its own freshly seeded state.
        AppRun.stopBackend();
    }

    private State.Loan loan(String title, double rate) {
        // Every loan has the same size and a 72-day term and differs only in title and rate. A
        // 72-day interest is principal × rate × 72/360, so 30,000 at 12.5% gives 750.
        return state.addLoan(title, 100000, rate, 72, "DAY");
    }

    private void recharge(double amount) {
        // Balance and journal move together, so the account totals and the trade list stay
        // consistent.
        user.balance += amount;
        state.journal(user, State.J_RECHARGE, amount, "充值");
    }

    private void invest(State.Loan loan, double amount) {
        // Saved as PAID, so it counts toward records and owed principal, unlike the PAYING and
        // CANCELED orders.
        state.addInvestment(user, loan, amount, State.PAID);
        user.balance -= amount;
        state.journal(user, State.J_INVEST, -amount, loan.title);
    }

    private void tickets(String kind, double[] usable, double[] later, double[] used, double[] expired) {
        // All windows are relative to the backend's clock, so they stay usable, used or expired
        // whatever day the test runs.
        long now = state.now();
        for (double v : usable) {
            // A window from yesterday to 30 days ahead puts the ticket in force now.
            state.addTicket(user, kind, v, 5000, now - State.DAY_MS, now + 30 * State.DAY_MS);
        }
        for (double v : later) {
            // A start and end of zero make the reward screen show the ticket as 尚未生效 with no
            // dates. It also stays out of the 70 usable total on the account tab.
            state.addTicket(user, kind, v, 5000, 0, 0);
        }
        for (double v : used) {
            // Inside its window but flagged used, so only the used tab lists it.
            state.addTicket(user, kind, v, 5000, now - 10 * State.DAY_MS, now + 20 * State.DAY_MS).used = true;
        }
        for (double v : expired) {
            // The window ended ten days ago, so only the expired tab lists it.
            state.addTicket(user, kind, v, 5000, now - 40 * State.DAY_MS, now - 10 * State.DAY_MS);
        }
    }

    /** The app from its main screen, logged in, on the account tab. */
    private IndexActivity accountTab() {
        // The session must exist before the activity starts; otherwise the mine tab opens login
        // instead, as the login test shows.
        AppRun.logIn(state, user);
        IndexActivity index = AppRun.start(IndexActivity.class);
        AppRun.click(index, R.id.bottom_bar_mine);
        return index;
    }

    private static List<String> gridItems(Activity index) {
        GridView grid = (GridView) index.findViewById(R.id.my_account_frag_gridview);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String name = ((MyAccountFragItemBean) grid.getAdapter().getItem(i)).getName();
            // Grid cells with an empty name are dropped, so only the labelled shortcuts are
            // compared.
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    /** Taps a shortcut of the grid and returns the intent it started. */
    private static Intent tapItem(Activity index, String name) {
        GridView grid = (GridView) index.findViewById(R.id.my_account_frag_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((MyAccountFragItemBean) grid.getAdapter().getItem(i)).getName())) {
                // Uses the child at the same index as the adapter position, which holds while
                // every cell of the grid is laid out from position 0.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return AppRun.nextStarted();
            }
        }
        // Lists the shortcuts actually present, so a failure shows what the grid offered instead.
        throw new AssertionError("no item " + name + " in " + gridItems(index));
    }

    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // Returns the first attached fragment of the type, so each page class must appear only
        // once in the activity.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps tab i of a CategoryTabStrip. */
    private static void tab(Activity a, int stripId, int i) {
        ((ViewGroup) ((ViewGroup) a.findViewById(stripId)).getChildAt(0)).getChildAt(i).performClick();
        // Lets the page load its data after the tab switch before its list is read.
        AppRun.settle();
    }

    /** The texts of every row of a page's pull-to-refresh list, each row drawn by the list's adapter. */
    private static List<String> rows(Fragment page, int listId) {
        // Reads the inner ListView, since the pull-to-refresh wrapper itself is not the adapter
        // view.
        ListView list = ((PullToRefreshListView) page.getView().findViewById(listId)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Header and footer entries are skipped, so only data rows add text.
            if (adapter.getItemViewType(i) != AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
                // A fresh row is built for each position with a null convertView and flattened
                // into its texts. The result is one list with every row's fields in order.
                out.addAll(AppRun.texts(adapter.getView(i, null, list)));
            }
        }
        return out;
    }

    private static List<TradeBean> trades(Activity a) {
        ListView list = AppRun.refreshableList(a, R.id.trade_details_listview);
        List<TradeBean> out = new ArrayList<TradeBean>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Skips any entry that is not a trade, such as header or footer items of the wrapped
            // list.
            if (list.getAdapter().getItem(i) instanceof TradeBean) {
                out.add((TradeBean) list.getAdapter().getItem(i));
            }
        }
        return out;
    }

    private static List<String> describe(List<TradeBean> trades) {
        List<String> out = new ArrayList<String>();
        for (TradeBean t : trades) {
            // Shapes.plain writes the change without grouping, e.g. 10200 for a repayment of
            // 10,000 principal and 200 interest.
            out.add(t.getAction_title() + " " + Shapes.plain(t.getChange()) + " " + t.getStatus());
        }
        return out;
    }

    private void popupFilter(Activity trades, int item) {
        // The other-type button opens a popup; its item is found in the latest popup window the
        // application shadow recorded.
        AppRun.click(trades, R.id.trade_details_other_type);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        AppRun.settle();
    }

    @Test
    public void accountTabShowsTotalsAndItsShortcutsAndAssetRowOpenTheirScreens() throws Exception {
        IndexActivity index = accountTab();

        // balance 88,950 + 30,000 owed + 560 interest due (20,000 x 10% and 10,000 x 8% for 72 days) + 70 in usable tickets
        assertEquals("119,580.00", AppRun.text(index, R.id.my_account_my_asset));
        assertEquals("83,950.00", AppRun.text(index, R.id.my_account_available_money));
        assertEquals("560.00", AppRun.text(index, R.id.my_account_receivable_interest));
        // 560 due + 750 and 200 received from the repaid loans
        assertEquals("1,510.00", AppRun.text(index, R.id.my_account_accumulate_interest));
        // No card and no trial money yet, so only these three shortcuts appear.
        assertEquals(Arrays.asList("投资记录", "交易明细", "我的奖励"), gridItems(index));

        AppRun.click(index, R.id.my_account_my_asset_layout);
        Activity assets = AppRun.follow(AppRun.nextStarted());
        assertTrue(assets instanceof MyAccountActivity);
        assertEquals("119,580.00", AppRun.text(assets, R.id.my_account_details_balance_total));
        assertEquals("83,950.00元", AppRun.text(assets, R.id.my_account_details_receivable_principal));
        assertEquals("5,000.00元", AppRun.text(assets, R.id.my_account_details_frozen_money_withdraw));
        assertEquals("30,000.00元", AppRun.text(assets, R.id.my_account_details_available_money));
        assertEquals("70.00元", AppRun.text(assets, R.id.my_account_details_available_reward));

        // A bound card and trial money add their shortcuts when the tab is shown again.
        synchronized (state) {
            // Changes after the backend has started are made while holding the State's monitor, as
            // the edit spans several fields.
            user.card = new State.Card();
            user.card.bankName = "工商银行";
            user.card.number = "6222020200112233445";
            user.experienceMoney = 5000;
        }
        // Leaving and reopening the mine tab makes it reload and rebuild the grid from the new
        // data.
        AppRun.click(index, R.id.bottom_bar_index);
        AppRun.click(index, R.id.bottom_bar_mine);
        // The new shortcuts take their own places in the grid rather than being appended at the
        // end.
        assertEquals(Arrays.asList("投资记录", "交易明细", "我的银行卡", "我的奖励", "我的体验金"), gridItems(index));
        assertEquals(MyBankCardActivity.class.getName(), tapItem(index, "我的银行卡").getComponent().getClassName());
        assertEquals(MyExperienceFundActivity.class.getName(), tapItem(index, "我的体验金").getComponent().getClassName());
    }

    @Test
    public void recordsAreSplitIntoRepayingAndRepaid() throws Exception {
        IndexActivity index = accountTab();
        // The record screen opens on the repaying page, so its fragment can be read before any tab
        // is tapped.
        Activity records = AppRun.follow(tapItem(index, "投资记录"));

        // Newest first: days, principal due, interest received, interest due, title.
        assertEquals(Arrays.asList("72", "10,000.00", "0.00", "160.00", "车贷宝 第4期", "72", "20,000.00", "0.00", "400.00", "车贷宝 第3期"),
                rows(fragment(records, InvestmentRecordProjectFrag.class), R.id.has_invesed_projects));
        tab(records, R.id.investment_record_category_strip, 1);
        // Principal and interest received, title.
        assertEquals(Arrays.asList("10,000.00", "200.00", "车贷宝 第2期", "30,000.00", "750.00", "车贷宝 第1期"),
                rows(fragment(records, InvestmentRecordPaidFrag.class), R.id.has_invesed_projects));

        tab(records, R.id.investment_record_category_strip, 0);
        PullToRefreshListView repaying = (PullToRefreshListView) fragment(records, InvestmentRecordProjectFrag.class)
                .getView().findViewById(R.id.has_invesed_projects);
        // The detail below shows 20,000 at 10%, the second row 第3期, so position 2 counts one
        // header view in front of the rows.
        repaying.getRefreshableView().performItemClick(null, 2, 1);
        Activity details = AppRun.follow(AppRun.nextStarted());
        assertTrue(details instanceof InvestRecordProjectDetailsActivity);
        assertEquals("20,000.00元", AppRun.text(details, R.id.invest_detail_amount));
        assertEquals("10%", AppRun.text(details, R.id.invest_detail_yield_per_year));
        assertEquals("400.00", AppRun.text(details, R.id.invest_detail_total_income));
        assertEquals("72天", AppRun.text(details, R.id.invest_detail_period));

        AppRun.click(details, R.id.invest_agreement);
        Activity agreement = AppRun.follow(AppRun.nextStarted());
        assertTrue(agreement instanceof InvestAgreementActivity);
        ListView pages = (ListView) agreement.findViewById(R.id.invest_agreement_pages);
        // The count and page path come from the stub backend's agreement for this investment.
        assertEquals(2, pages.getCount());
        assertEquals("/agreement/3/invest/3.png", pages.getItemAtPosition(1));
        // Tapping the second page must open the viewer positioned on it, hence 2/2.
        pages.performItemClick(null, 1, 1);
        Activity big = AppRun.follow(AppRun.nextStarted());
        assertTrue(big instanceof AgreementBigPicActivity);
        assertEquals("2/2", AppRun.text(big, R.id.agreement_current_page));
    }

    @Test
    public void transactionsByType() throws Exception {
        IndexActivity index = accountTab();
        Activity trades = AppRun.follow(tapItem(index, "交易明细"));

        // 11 entries, newest first, 10 a page.
        List<String> all = describe(trades(trades));
        // The journal holds 11 entries: three recharges, four investments, two repayments and two
        // withdrawals. The first page shows only 10 of them.
        assertEquals(10, all.size());
        assertEquals(Arrays.asList("提现 -5000 FROZEN", "提现 -2000 DISPENSED", "回款 车贷宝 第2期 10200 DISPENSED"), all.subList(0, 3));

        AppRun.click(trades, R.id.trade_details_is_handling);
        // The handling filter keeps only the FROZEN entries, the pending withdrawal and the
        // recharge on the way.
        assertEquals(Arrays.asList("提现 -5000 FROZEN", "充值 1000 FROZEN"), describe(trades(trades)));
        // The filter tab reads 处理中 too: the first row itself shows the status.
        ListView rows = AppRun.refreshableList(trades, R.id.trade_details_listview);
        // getHeaderViewsCount is the adapter position of the first data row.
        assertTrue(AppRun.texts(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows)).contains("处理中"));

        popupFilter(trades, R.id.popupwindow_recharge);
        // The recharge filter includes the frozen 1,000 alongside the finished ones, newest first.
        assertEquals(Arrays.asList("充值 1000 FROZEN", "充值 20000 DISPENSED", "充值 100000 DISPENSED"), describe(trades(trades)));
        popupFilter(trades, R.id.popupwindow_withdraw);
        assertEquals(Arrays.asList("提现 -5000 FROZEN", "提现 -2000 DISPENSED"), describe(trades(trades)));
        popupFilter(trades, R.id.popupwindow_invest);
        assertEquals(Arrays.asList("车贷宝 第4期 -10000 DISPENSED", "车贷宝 第3期 -20000 DISPENSED",
                "车贷宝 第2期 -10000 DISPENSED", "车贷宝 第1期 -30000 DISPENSED"), describe(trades(trades)));
        popupFilter(trades, R.id.popupwindow_get_capital_interest);
        // Each repayment is principal plus interest: 10,000 + 200 and 30,000 + 750.
        assertEquals(Arrays.asList("回款 车贷宝 第2期 10200 DISPENSED", "回款 车贷宝 第1期 30750 DISPENSED"), describe(trades(trades)));
    }

    @Test
    public void rewardsByState() throws Exception {
        IndexActivity index = accountTab();
        Activity awards = AppRun.follow(tapItem(index, "我的奖励"));

        AppRun.click(awards, R.id.reward_layout);
        Activity cash = AppRun.follow(AppRun.nextStarted());
        assertTrue(cash instanceof RepresentCashActivity);
        // Tickets are listed newest first, the reverse of the order tickets() added them: 10, then
        // 20, then 50.
        assertEquals(Arrays.asList("10元", "20元", "50元"), amounts(fragment(cash, RepresentCashFrag.class), R.id.offset_cash_ticket));
        List<String> usable = rows(fragment(cash, RepresentCashFrag.class), R.id.offset_cash_ticket);
        assertEquals("the 10元 ticket is not in force yet", 1, Collections.frequency(usable, "尚未生效"));
        // A ticket without dates must not print the text null where its dates would go.
        assertFalse("a ticket not in force shows no dates", usable.toString().contains("null"));
        tab(cash, R.id.represent_cash_ticket_strip, 1);
        assertEquals(Arrays.asList("30元", "100元"), amounts(fragment(cash, RepresentCashUsedFrag.class), R.id.offset_cash_ticket));
        // A used ticket is never labelled 尚未生效, even though its window is open.
        assertFalse(rows(fragment(cash, RepresentCashUsedFrag.class), R.id.offset_cash_ticket).contains("尚未生效"));
        tab(cash, R.id.represent_cash_ticket_strip, 2);
        assertEquals(Arrays.asList("5元", "15元"), amounts(fragment(cash, RepresentCashOutDataFrag.class), R.id.offset_cash_ticket));
        AppRun.click(cash, R.id.right_text_button);
        assertTrue(AppRun.follow(AppRun.nextStarted()) instanceof OffsetCashInstructActivity);

        AppRun.click(awards, R.id.coupon_layout);
        Activity coupons = AppRun.follow(AppRun.nextStarted());
        assertTrue(coupons instanceof RepresentInterestActivity);
        // Rates are shown as percent with one decimal, so 0.005 reads 0.5%. The coupon with no
        // later entries leaves only the two usable ones.
        assertEquals(Arrays.asList("0.5%", "1.0%"), amounts(fragment(coupons, RepresentInterestFrag.class), R.id.offset_interest_ticket));
        tab(coupons, R.id.represent_interest_ticket_strip, 1);
        assertEquals(Arrays.asList("1.5%", "2.0%"), amounts(fragment(coupons, RepresentInterestUsedFrag.class), R.id.offset_interest_ticket));
        tab(coupons, R.id.represent_interest_ticket_strip, 2);
        assertEquals(Arrays.asList("0.3%", "0.8%"), amounts(fragment(coupons, RepresentInterestOutDataFrag.class), R.id.offset_interest_ticket));
        AppRun.click(coupons, R.id.right_text_button);
        assertTrue(AppRun.follow(AppRun.nextStarted()) instanceof CouponTicketInstructActivity);
    }

    /** The face values a ticket list shows (元 amounts or % rates). */
    private static List<String> amounts(Fragment page, int listId) {
        List<String> out = new ArrayList<String>();
        for (String t : rows(page, listId)) {
            // Keeps only texts made of digits or dots and ending in 元 or %. Dates, labels and
            // status texts are dropped.
            if (t.matches("[0-9.]+(元|%)")) {
                out.add(t);
            }
        }
        return out;
    }

    @Test
    public void accountTabWithoutTokenOpensLoginAndAfterLoginShowsTheAccount() throws Exception {
        IndexActivity index = AppRun.start(IndexActivity.class);
        // Without a session the mine tab does not show the account and starts login instead.
        AppRun.click(index, R.id.bottom_bar_mine);
        Intent login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Tells the login screen it was opened from the bottom bar's account tab.
        assertEquals("INDEX_BOTTOM_ACCOUNT", login.getStringExtra("FROM_WHERE"));

        // The user is logged in only now, so the token passed back in the result is a valid one.
        AppRun.logIn(state, user);
        String token = AppRun.session().getToken();
        // The result is delivered to IndexActivity with the token extra, and the account must then
        // load without another tap.
        shadowOf(index).receiveResult(login, 4014, new Intent().putExtra("TOKEN", token));
        AppRun.settle();
        // The same total as a normal login, showing the returned token was used to load the
        // account.
        assertEquals("119,580.00", AppRun.text(index, R.id.my_account_my_asset));
    }

    @Test
    public void tabReloadsWhenMoneyMovesAndSendsAnEndedSessionToLogin() throws Exception {
        IndexActivity index = accountTab();
        synchronized (state) {
            // Adds 1,000 to balance and journal under the State's lock, so the expected total
            // rises from 119,580 to 120,580.
            recharge(1000);
        }
        // The posted event is what makes the tab reload; no screen is switched.
        EventBus.getInstance().post(new ObjectEvent("RECHARGE_SUCCESS", null));
        AppRun.settle();
        assertEquals("120,580.00", AppRun.text(index, R.id.my_account_my_asset));

        // Ends the session on the backend only, so the app still holds a token the backend now
        // rejects.
        state.logout(user);
        EventBus.getInstance().post(new ObjectEvent("WITHDRAW_SUCCESS", null));
        AppRun.settle();
        Intent login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Here login is started by the account fragment when reloading on the withdraw event finds
        // the session ended, not by the bottom bar.
        assertEquals("MyAccountFrag", login.getStringExtra("FROM_WHERE"));
    }
}

/*
 * Robolectric tests of loan lists and loan details. Each test fills its own State, a fresh field
 * per test, with users, loans and investments before AppRun.backend starts the backend with it.
 * The helpers count and read list rows past the list's header views, drag lists with made-up touch
 * events to page and refresh them, and open a loan's details from its id. Checks compare screen
 * texts with the numbers the state implies and read the state again after actions: order status,
 * amount left and a user's followed tags.
 */
package com.dralanex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dralanex.fragment.LongFragment;
import com.dralanex.fragment.MiddleFragment;
import com.dralanex.fragment.ShortFragment;
import com.dralanex.fragment.VipFragment;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.InvestActivity;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.LoanMoreDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The loan list, a loan's details in each state, cancelling an unpaid order and following a loan type. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    /**
     * JUnit makes a new instance for each test method, so each test fills an empty state.
     */
    private State state = new State(false);

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    /**
     * 25 loans: the all-projects tab shows 20, pulling up adds the other 5, pulling down starts
     * again from the newest, and a tap opens the loan tapped.
     */
    @Test
    public void allProjectsTabPagesRefreshesAndOpensTheLoanTapped() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // Loan i lends 1000·i, so loan 25 lends 25000, which the row shows as 2.5万; lists show
            // the newest loan first.
            state.addLoan("第" + i + "期车贷", 1000 * i, 10, 30, "DAY");
        }
        AppRun.backend(state);
        IndexActivity index = AppRun.start(IndexActivity.class);
        AppRun.click(index, R.id.bottom_bar_all);
        PullToRefreshListView list = (PullToRefreshListView) index.findViewById(R.id.loan_list);
        ListView rows = list.getRefreshableView();
        // The first page holds 20 loans, from 25 down to 6.
        assertEquals(20, loans(rows));
        // Row titles are shortened, hence the trailing dots.
        assertTrue(row(rows, 0).toString(), row(rows, 0).containsAll(Arrays.asList("第25期...", "2.5万", "30天")));

        // Selects the last loan row, just above the footers, so the list sits at its end before
        // the drag.
        rows.setSelection(rows.getCount() - rows.getFooterViewsCount() - 1);
        // 100 ms of clock lets the selection take effect before the drag.
        AppRun.advance(100);
        // An upward 600 px drag at the list's end asks for the next page.
        drag(list, -600);
        AppRun.settle();
        assertEquals(25, loans(rows));
        // The 25th row is the oldest loan.
        assertTrue(row(rows, 24).toString(), row(rows, 24).contains("第1期车..."));

        // A new loan is added on the backend before refreshing.
        state.addLoan("第26期车贷", 26000, 10, 30, "DAY");
        rows.setSelection(0);
        AppRun.advance(100);
        // A downward drag from the top refreshes from the start.
        drag(list, 600);
        AppRun.settle();
        // The refresh replaces the list with a first page of 20 again, now headed by loan 26.
        assertEquals(20, loans(rows));
        assertTrue(row(rows, 0).toString(), row(rows, 0).contains("第26期..."));

        // Rows 0, 1 and 2 after the headers are loans 26, 25 and 24, so the third row opens loan
        // 24.
        int third = rows.getHeaderViewsCount() + 2;
        ListAdapter adapter = rows.getAdapter();
        // The click carries the row's real view, position and id, as a tap would.
        rows.performItemClick(adapter.getView(third, null, rows), third, adapter.getItemId(third));
        Intent details = AppRun.nextStarted();
        assertEquals(LoanDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("24", details.getStringExtra("LOAN_ID"));
    }

    /** The texts of the list's row of the k-th loan. */
    private static List<String> row(ListView rows, int k) {
        // Adapter positions count the header views first, so the k-th loan's row sits at headers +
        // k.
        return AppRun.texts(rows.getAdapter().getView(rows.getHeaderViewsCount() + k, null, rows));
    }

    private static int loans(ListView rows) {
        // The adapter's count includes header and footer views; taking both away leaves the loans.
        return rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    /** Drags the view by dy pixels as a finger would (negative: upwards, pulling a list up from its end). */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // The drag starts 90% down the view for an upward drag and 10% down for a downward one, so
        // the whole distance can run inside a tall enough view.
        float x = v.getWidth() / 2f, y = v.getHeight() * (dy < 0 ? 0.9f : 0.1f);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth of dy further, then the release at t + 120 at the
        // full distance.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private LoanDetailsActivity details(State.Loan loan) {
        // The loan id is passed as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity.class)
                .putExtra("LOAN_ID", String.valueOf(loan.id));
        return AppRun.start(LoanDetailsActivity.class, intent);
    }

    private static boolean shown(Activity screen, int id) {
        // isShown is false if the view or any of its parents is not visible.
        return screen.findViewById(id).isShown();
    }

    /**
     * A loan open for investment, one waiting for an unpaid order, a full one being repaid, a
     * repaid one and one opening later: each shows its own button and progress or countdown; the
     * open one's more details show its texts and pictures.
     */
    @Test
    public void detailsShowEachState() throws Exception {
        State.User a = state.addUser("13800138000", "a123456"), b = state.addUser("13900139000", "a123456");
        // 100000 over 3 months with 30000 paid leaves 70000, shown as 7.00万.
        State.Loan open = state.addLoan("车贷宝 第1期", 100000, 10, 3, "MONTH");
        state.addInvestment(a, open, 30000, State.PAID);
        open.texts.add(new String[] {"项目描述", "借款人以自有车辆抵押。"});
        open.texts.add(new String[] {"还款来源", "借款人经营收入。"});
        open.pictures.add(new String[] {"车辆登记证", "/loan/1/registration.png"});
        open.pictures.add(new String[] {"抵押合同", "/loan/1/contract.png"});
        State.Loan waiting = state.addLoan("车贷宝 第2期", 10000, 9, 30, "DAY");
        state.addInvestment(a, waiting, 8000, State.PAID);
        // 8000 paid and 2000 still being paid fill the 10000 loan, with one investor not yet paid.
        state.addInvestment(b, waiting, 2000, State.PAYING);
        State.Loan full = state.addLoan("车贷宝 第3期", 10000, 9, 30, "DAY");
        state.addInvestment(a, full, 10000, State.PAID);
        State.Loan repaid = state.addLoan("车贷宝 第4期", 10000, 9, 30, "DAY");
        state.addInvestment(b, repaid, 10000, State.PAID);
        // repay marks this loan as repaid on the backend.
        state.repay(repaid);
        State.Loan later = state.addLoan("车贷宝 第5期", 10000, 9, 30, "DAY");
        // This loan opens two hours after the state's current time.
        later.openTime = state.now() + 2 * 3600 * 1000L;
        AppRun.backend(state);

        LoanDetailsActivity screen = details(open);
        assertEquals("立即投资", AppRun.text(screen, R.id.loan_detail_activity_button));
        assertEquals("可投金额：7.00万元", AppRun.text(screen, R.id.loan_un_invest_amount));
        assertEquals("3个月", AppRun.text(screen, R.id.loan_detail_info_loan_period));

        screen = details(waiting);
        assertEquals("等待完成中", AppRun.text(screen, R.id.loan_detail_activity_button));
        assertEquals("还有1人未完成付款", AppRun.text(screen, R.id.loan_un_invest_amount));

        screen = details(full);
        assertEquals("已投满，还款中", AppRun.text(screen, R.id.loan_detail_activity_button));
        assertTrue(!shown(screen, R.id.loan_status_with_progress_bar_layout));

        screen = details(repaid);
        assertEquals("已还款", AppRun.text(screen, R.id.loan_detail_activity_button));

        screen = details(later);
        assertEquals("即将开始", AppRun.text(screen, R.id.loan_detail_activity_button));
        assertTrue(shown(screen, R.id.loan_status_with_countdown_timer_layout));
        // The countdown spans several text views; joining their texts gives the h:m:s string.
        String countdown = String.join("", AppRun.texts(screen.findViewById(R.id.loan_detail_loan_count_down_time)));
        // Just under two hours remain; the pattern allows anything from 1:50:00 to 1:59:59 for
        // time passed since the state was set up.
        assertTrue(countdown, countdown.matches("01:5\\d:\\d\\d"));

        screen = details(open);
        AppRun.click(screen, R.id.loan_detail_click_for_more_details);
        Activity more = AppRun.follow(AppRun.nextStarted());
        List<String> texts = AppRun.texts(more);
        // The more-details screen lists the added texts and carries its own invest button.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("项目描述", "借款人以自有车辆抵押。", "还款来源", "立即投资")));
        assertEquals(LoanMoreDetailsActivity.class, more.getClass());
    }

    /** The user's unpaid order: its loan offers payment; on the invest screen the user gives it up and the loan has the amount back. */
    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        State.User u = state.addUser("13800138000", "a123456");
        state.openPayment(u, "张三", "110101199001011234");
        State.Loan loan = state.addLoan("车贷宝 第1期", 100000, 10, 30, "DAY");
        // Another user's 30000 is paid.
        state.addInvestment(state.addUser("13900139000", "a123456"), loan, 30000, State.PAID);
        // This user's own 5000 order is left unpaid.
        State.Investment order = state.addInvestment(u, loan, 5000, State.PAYING);
        AppRun.backend(state);
        AppRun.logIn(state, u);

        LoanDetailsActivity screen = details(loan);
        // With an unpaid order of this user's, the button offers payment, and the invest screen
        // shows the order's amount.
        assertEquals("立即付款", AppRun.text(screen, R.id.loan_detail_activity_button));
        AppRun.click(screen, R.id.loan_detail_activity_button);
        InvestActivity invest = (InvestActivity) AppRun.follow(AppRun.nextStarted());
        assertEquals("立即付款", AppRun.text(invest, R.id.invest_activity_confirm_invest_button));
        assertEquals("5,000.00", AppRun.text(invest, R.id.invest_activity_order_invest_amount));

        AppRun.clickAfterPause(invest, R.id.invest_give_up);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A pause comes before tapping the dialog's confirm button.
        AppRun.pauseBetweenTaps();
        confirm.findViewById(R.id.cancel_invest_confirm_button).performClick();
        AppRun.settle();
        assertEquals(State.CANCELED, order.status);
        // Once cancelled, 100000 − 30000 = 70000 is left, because the 5000 no longer counts.
        assertEquals(70000, state.left(loan), 0.001);
        // The button goes back to the plain invest label.
        assertEquals("确认投资", AppRun.text(invest, R.id.invest_activity_confirm_invest_button));
        assertEquals("取消投资成功", AppRun.toastText());
    }

    /**
     * Each loan-type list (short, middle, long, vip), hosted in an activity as a host would: it
     * lists the loans, opens the one tapped, and lets the user follow its type and stop following it.
     */
    @Test
    public void followsALoanType() throws Exception {
        State.User u = state.addUser("13800138000", "a123456");
        state.addLoan("第1期车贷", 10000, 9, 30, "DAY");
        state.addLoan("第2期车贷", 20000, 9, 30, "DAY");
        AppRun.backend(state);
        AppRun.logIn(state, u);
        // The fragments, tags and list ids line up by index; the long fragment's list has the id
        // loan_list.
        Fragment[] types = {new ShortFragment(), new MiddleFragment(), new LongFragment(), new VipFragment()};
        String[] tags = {"short", "middle", "long", "vip"};
        int[] lists = {R.id.short_projects, R.id.middle_projects, R.id.loan_list, R.id.vip_projects};
        for (int i = 0; i < types.length; i++) {
            FragmentActivity host = AppRun.start(FragmentActivity.class);
            // A plain FragmentActivity hosts each fragment; executePendingTransactions makes its
            // view exist at once, and settle lets its loading finish.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, types[i]).commit();
            host.getSupportFragmentManager().executePendingTransactions();
            AppRun.settle();
            View root = types[i].getView();
            ListView rows = ((PullToRefreshListView) root.findViewById(lists[i])).getRefreshableView();
            assertEquals(tags[i], 2, loans(rows));
            int first = rows.getHeaderViewsCount();
            rows.performItemClick(null, first, rows.getAdapter().getItemId(first));
            // Rows come newest first, so the first row opens loan 2.
            assertEquals(tags[i], "2", AppRun.nextStarted().getStringExtra("LOAN_ID"));

            TextView follow = (TextView) root.findViewById(R.id.add_loan_type_remind);
            follow.performClick();
            AppRun.settle();
            assertEquals(tags[i], "取消提醒", follow.getText().toString());
            // Following adds the type's tag to the user on the backend.
            assertTrue(u.tags.contains(tags[i]));

            follow.performClick();
            // Stopping asks for confirmation in a dialog; its positive button removes the tag.
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_push_tips_positive_button).performClick();
            AppRun.settle();
            assertEquals(tags[i], "添加提醒", follow.getText().toString());
            // The tags end each pass empty, so the next fragment starts with none followed.
            assertTrue(u.tags.isEmpty());
        }
    }
}

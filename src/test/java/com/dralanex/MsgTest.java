/*
 * Robolectric tests of the message center, a category's message list and the push broadcasts the
 * app receives, run against a local stub backend whose in-memory State each test seeds and then
 * inspects. setUp registers a user over HTTP, and logIn saves that session into the app, so a test
 * can seed messages first and log in after. Tests start a screen, lay out its list, tap rows found
 * by their text, and follow each started intent to the next screen. Push handling is driven by
 * broadcasting the push SDK's intents after onTop fakes the running task list, because where a
 * notice leads depends on which task the system reports on top.
 */
package com.dralanex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralanex.ui.FundTrusteeshipAccountActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.InvestResultSuccessActivity;
import com.dralanex.ui.InvestmentRecordActivity;
import com.dralanex.ui.LaunchPageActivity;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.LoanPublishTipsDialog;
import com.dralanex.ui.LoginActivity;
import com.dralanex.ui.MsgCenterActivity;
import com.dralanex.ui.MsgListInfoActivity;
import com.dralanex.ui.MyExperienceFundActivity;
import com.dralanex.ui.OfflineDialogActivity;
import com.dralanex.ui.RechargeActivity;
import com.dralanex.ui.UnlockGestureActivity;
import com.dralanex.ui.WithdrawActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.Backend;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message center, a category's messages and where they lead, and the push broadcasts the app handles. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {
    /**
     * The Robolectric application cast to the app's own class; its sessionService is written by
     * logIn and read back by the offline test.
     */
    private RuiApplication app;
    /**
     * The backend's data, which tests seed and count directly instead of going through the app.
     */
    private State state;
    private Backend backend;
    private State.User user;
    /**
     * The stoken the register call returns, reused as the session token that logIn saves.
     */
    private String token;

    /** A user who has just registered at the backend (which sends the REGISTER message). */
    @Before
    public void setUp() throws Exception {
        app = (RuiApplication) RuntimeEnvironment.getApplication();
        // A new State in each setUp, so users and messages never carry over from one test to the
        // next.
        state = new State(false);
        backend = AppRun.backend(state);
        // The first post returns an stoken that the register call has to send back; the verify
        // code is read from State rather than from an SMS.
        String stoken = post("/register-send-verify", "phone=13800138000").get("stoken").getAsString();
        token = post("/register", "phone=13800138000&stoken=" + stoken + "&verify_code=" + state.codeFor("13800138000")
                + "&password=a123456").get("stoken").getAsString();
        // Looked up after registering so that tests can seed messages for this user's id and count
        // them by that id.
        user = state.userByPhone("13800138000");
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp, so the next test's setUp starts a new one.
        AppRun.stopBackend();
    }

    /** The session the login screen saves: the token and the user as the backend shows it now. */
    private void logIn() {
        // The user bean is built from State at call time, so calling logIn after openPayment saves
        // a user who already has payment.
        app.sessionService.saveTokenAndUser(token, AppRun.userBean(state, user));
    }

    @Test
    public void theCenterListsTheCategoriesAndReadsOneAndDeletesAnother() throws Exception {
        // With the REGISTER message that registration leaves, the center has two categories:
        // account with one unread message, and invest with two.
        state.message(user, State.MSG_INVEST, "INVEST", "投资成功", "您已成功投资车贷宝 第1期 1000元");
        state.message(user, State.MSG_INVEST, "INVEST", "投资成功", "您已成功投资车贷宝 第2期 2000元");
        logIn();
        MsgCenterActivity center = AppRun.start(MsgCenterActivity.class);
        ListView list = AppRun.refreshableList(center, R.id.msg_center_listview);
        List<String> texts = AppRun.texts(list);
        // The list of texts is passed as the assertion message, so a failure shows what the center
        // actually displayed.
        assertTrue(texts.toString(), texts.contains("账户消息"));
        assertTrue(texts.contains("恭喜您注册成功！开通资金托管账户后即可投资。"));
        assertTrue(texts.contains("投资消息"));
        assertTrue(texts.contains("您已成功投资车贷宝 第2期 2000元"));
        View invest = row(list, R.id.msg_overview_msg_type, "投资消息");
        // The badge counts unread messages per category: two seeded invest messages give "2".
        assertEquals("2", ((TextView) invest.findViewById(R.id.msg_overview_new_msg_count)).getText().toString());

        // Enters edit mode and opens the popup with delete and mark-read; the popup view is
        // fetched once and reused for the later taps.
        AppRun.click(center, R.id.right_text_button);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The request count taken before the tap shows that a delete with no row checked makes no
        // call to the backend.
        int before = backend.requests();
        popup.findViewById(R.id.delete).performClick();
        AppRun.settle();
        assertEquals("nothing checked, nothing sent", before, backend.requests());

        // Checks the invest row only; mark-read then flips both invest messages in State, and the
        // row's badge is hidden.
        check(list, R.id.msg_overview_msg_type, "投资消息", R.id.msg_overview_can_be_edit);
        popup.findViewById(R.id.set_has_read_status).performClick();
        AppRun.settle();
        assertEquals(2, count(State.MSG_INVEST, true));
        assertEquals(View.GONE, row(list, R.id.msg_overview_msg_type, "投资消息")
                .findViewById(R.id.msg_overview_new_msg_count).getVisibility());

        // A second edit round: after the account row is checked, delete removes every account
        // message in State, read or unread, and only that category leaves the list.
        AppRun.click(center, R.id.right_text_button);
        check(list, R.id.msg_overview_msg_type, "账户消息", R.id.msg_overview_can_be_edit);
        popup.findViewById(R.id.delete).performClick();
        AppRun.settle();
        assertEquals(0, count(State.MSG_ACCOUNT, false) + count(State.MSG_ACCOUNT, true));
        assertFalse(AppRun.texts(list).contains("账户消息"));
        assertTrue(AppRun.texts(list).contains("投资消息"));
    }

    @Test
    public void aCategoryShowsItsMessagesAndEachLeadsToItsScreen() throws Exception {
        // The payment account is opened before logIn so that the saved user has one, which the
        // fund screen needs in order to show the masked name.
        state.openPayment(user, "张三", "110101199001011234");
        state.message(user, State.MSG_ACCOUNT, "MODIFY_TRUSTEESHIP_PHONE", "修改认证手机号", "您的认证手机号已修改");
        logIn();
        // The category intent carries the type code and the description that the screen shows as
        // its title.
        MsgListInfoActivity account = AppRun.start(MsgListInfoActivity.class, category(State.MSG_ACCOUNT, "账户消息"));
        ListView list = AppRun.refreshableList(account, R.id.msg_list_info_listview);
        assertTrue(AppRun.texts(account).contains("账户消息"));
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("修改认证手机号", "注册成功通知")));
        // Showing the list marks both of its messages read in State: the register notice and the
        // phone change.
        assertEquals("what the list showed is read", 2, count(State.MSG_ACCOUNT, true));

        tap(list, "注册成功通知");
        // The register notice leads to the fund account screen, which keeps only the first
        // character of the name and masks the rest.
        Activity fund = AppRun.follow(AppRun.nextStarted());
        assertEquals(FundTrusteeshipAccountActivity.class, fund.getClass());
        assertEquals("张*", AppRun.text(fund, R.id.fund_trusteeship_account_name));

        tap(list, "修改认证手机号");
        Intent phone = AppRun.nextStarted();
        // The phone-change message passes the phone as PHONE, and the next screen masks its middle
        // four digits: 13800138000 becomes 138****8000.
        assertEquals("13800138000", phone.getStringExtra("PHONE"));
        assertEquals("138****8000", AppRun.text(AppRun.follow(phone), R.id.certification_phone_num));

        // Deletes one checked message from the category list, so one read account message remains
        // in State and its row is gone.
        AppRun.click(account, R.id.right_text_button);
        check(list, R.id.msg_second_title, "修改认证手机号", R.id.msg_second_checkbox);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.delete).performClick();
        AppRun.settle();
        assertEquals(1, count(State.MSG_ACCOUNT, true));
        assertFalse(AppRun.texts(list).contains("修改认证手机号"));
    }

    /**
     * Recharging 2,580, withdrawing 730 and investing 1,000 on their pay pages, and the loan then
     * repaid, each leave a message: the center lists them by category, and each opens its screen.
     */
    @Test
    public void theUsersOwnRechargeWithdrawInvestAndRepaymentLeaveMessagesThatLeadToTheirScreens() throws Exception {
        state.openPayment(user, "张三", "110101199001011234");
        state.bindCard(user, "6222021234567890123", user.phone);
        // The loan exists only in State; the app finds it through LOAN_ID on the details screen.
        State.Loan loan = state.addLoan("车贷宝 第1期", 100000, 12, 90, "DAY");
        logIn();
        Activity recharge = AppRun.start(RechargeActivity.class);
        AppRun.type(recharge, R.id.recharge_activity_amount, "2580");
        // The 200 ms pause lets the screen's amount check run before confirm, as in PaymentTest's
        // amount helper.
        AppRun.advance(200);
        AppRun.clickAfterPause(recharge, R.id.recharge_activity_confirm);
        AppRun.payOnPage(AppRun.follow(AppRun.nextStarted()), R.id.sina_recharge_webview);
        Activity withdraw = AppRun.start(WithdrawActivity.class);
        AppRun.type(withdraw, R.id.withdraw_activity_amount, "730");
        AppRun.advance(200);
        AppRun.clickAfterPause(withdraw, R.id.withdraw_activity_submit_button);
        AppRun.payOnPage(AppRun.follow(AppRun.nextStarted()), R.id.sina_withdraw_webview);
        Activity details = AppRun.start(LoanDetailsActivity.class,
                new Intent(app, LoanDetailsActivity.class).putExtra("LOAN_ID", String.valueOf(loan.id)));
        AppRun.click(details, R.id.loan_detail_activity_button);
        Activity invest = AppRun.follow(AppRun.nextStarted());
        AppRun.type(invest, R.id.invest_amount, "1000");
        AppRun.advance(600);
        AppRun.clickAfterPause(invest, R.id.invest_activity_confirm_invest_button);
        AppRun.payOnPage(AppRun.follow(AppRun.nextStarted()), R.id.sina_invest_webview);
        // A paid invest ends on the success screen; only its class name is compared, without
        // starting it.
        assertEquals(InvestResultSuccessActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // The repayment is made directly on the backend, which is what leaves the repayment
        // message checked below.
        state.repay(loan);

        MsgCenterActivity center = AppRun.start(MsgCenterActivity.class);
        ListView categories = AppRun.refreshableList(center, R.id.msg_center_listview);
        // Each category row shows the text of its latest message, so the withdraw text stands in
        // for the recharge-and-withdraw category.
        assertTrue(shown(categories).toString(), shown(categories).containsAll(Arrays.asList(
                "充值提现消息", "您已成功提现730元至中国工商银行尾号0123的银行卡，预计24小时内到账",
                "投资消息", "您已成功投资车贷宝 第1期 1000元，预期收益30元",
                "还款消息", "车贷宝 第1期 已还款，您投资的本金1000元及收益30元已回到账户余额")));

        ListView funds = open(categories, "充值提现消息");
        assertTrue(AppRun.texts(funds).containsAll(Arrays.asList("充值", "提现", "您已成功充值2580元，已存入账户余额")));
        tap(funds, "充值");
        Intent trades = AppRun.nextStarted();
        // The recharge message opens the trade journal with a FROM_WHERE that names its origin;
        // the journal signs and groups amounts: 2580 shows as +2,580.00 and 730 as -730.00.
        assertEquals("MSGLISTINFOACTIVITY_RECHARGE", trades.getStringExtra("FROM_WHERE"));
        List<String> journal = shown(AppRun.refreshableList(AppRun.follow(trades), R.id.trade_details_listview));
        assertTrue(journal.toString(), journal.containsAll(Arrays.asList("充值", "+2,580.00", "提现", "-730.00")));
        tap(funds, "提现");
        assertEquals("MSGLISTINFOACTIVITY_WITHDRAW", AppRun.nextStarted().getStringExtra("FROM_WHERE"));

        // Both messages open the investment records: an invest message on tab 0, a repayment
        // notice on tab 1.
        tap(open(categories, "投资消息"), "投资成功");
        assertEquals(0, recordsTab(AppRun.follow(AppRun.nextStarted())));
        tap(open(categories, "还款消息"), "项目还款通知");
        assertEquals(1, recordsTab(AppRun.follow(AppRun.nextStarted())));
    }

    @Test
    public void aNewLoanNoticeShowsTheTipsOnTheSettingsTabOnly() throws Exception {
        logIn();
        Activity home = AppRun.start(IndexActivity.class);
        // Switches to the "more" tab before the loan is added, so the notice arrives while that
        // tab is showing.
        AppRun.click(home, R.id.bottom_bar_more);
        State.Loan loan = state.addLoan("车贷宝 第3期", 100000, 10, 3, "MONTH");
        String notice = "{\"action\":\"loan_publish\",\"content\":\"" + loan.title + " 已发布，快来投资吧\"}";

        // With no running task set, the received notice starts nothing.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice);
        assertNull("no task of the app runs: nothing opens", AppRun.nextStarted());

        // With the launch page on top of the app's task, it still starts nothing.
        onTop(app.getPackageName(), LaunchPageActivity.class.getName(), 1);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice);
        assertNull(AppRun.nextStarted());

        // Only with IndexActivity on top does the receiver start the tips dialog, showing the
        // notice's content as it was sent.
        onTop(app.getPackageName(), IndexActivity.class.getName(), 1);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notice);
        Activity tips = AppRun.follow(AppRun.nextStarted());
        assertEquals(LoanPublishTipsDialog.class, tips.getClass());
        assertEquals("车贷宝 第3期 已发布，快来投资吧", AppRun.text(tips, R.id.loan_publish_content));

        // Opening the same notice leads to IndexActivity instead of the dialog.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice);
        assertEquals(IndexActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anOpenedNewLoanNoticeAsksForTheGestureWhenTheAppWasInTheBackground() {
        logIn();
        // Stores an entry under the user's id in the app's preferences; together with the launcher
        // as the top task, opening the notice leads to UnlockGestureActivity with the notification
        // origin.
        app.getSharedPreferences("dralanex", Context.MODE_PRIVATE).edit().putString(String.valueOf(user.id), "hash").commit();
        // A launcher package as the top task means the app is not in front.
        onTop("com.android.launcher", "com.android.launcher.Launcher", 1);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"loan_publish\",\"content\":\"新项目\"}");
        Intent unlock = AppRun.nextStarted();
        assertEquals(UnlockGestureActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("NOTIFICATION_ADD_REMIND", unlock.getStringExtra("FROM_WHERE"));
    }

    @Test
    public void anOpenedMessageNoticeOpensItsCategory() throws Exception {
        state.message(user, State.MSG_INVEST, "INVEST", "投资成功", "您已成功投资车贷宝 第1期 1000元");
        logIn();
        String notice = "{\"action\":\"app_message_notify\",\"type\":\"INVEST\",\"type_desc\":\"投资消息\"}";
        // With the app in front, the opened notice starts the category list directly, with no
        // FROM_WHERE.
        onTop(app.getPackageName(), IndexActivity.class.getName(), 1);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice);
        Intent open = AppRun.nextStarted();
        assertNull(open.getStringExtra("FROM_WHERE"));
        Activity list = AppRun.follow(open);
        assertEquals(MsgListInfoActivity.class, list.getClass());
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("投资消息", "投资成功")));

        // Opened while the launcher is on top, the list is entered from the push, and its back
        // button starts LaunchPageActivity instead of just closing.
        onTop("com.android.launcher", "com.android.launcher.Launcher", 1);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice);
        Activity fromPush = AppRun.follow(AppRun.nextStarted());
        AppRun.click(fromPush, R.id.back);
        assertEquals(LaunchPageActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTrialMoneyNoticeOpensTheTrialMoneyOrLogInFirst() {
        // Opened before any logIn, so the app asks for a login first and passes an origin that
        // names this notice.
        String notice = "{\"action\":\"experience_fund_will_exprie_notify\"}";
        onTop(app.getPackageName(), IndexActivity.class.getName(), 1);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, notice);
        Intent login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("JPUSH_NOTIFICATION_EXPERIENCE", login.getStringExtra("FROM_WHERE"));

        logIn();
        // A different action from the same family; once logged in, it opens the trial money screen
        // directly.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"action\":\"experience_invest_repay_notify\"}");
        assertEquals(MyExperienceFundActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anOfflineMessageEndsTheSessionAndOffersToLogInAgain() throws Exception {
        logIn();
        AppRun.start(IndexActivity.class);
        // A custom message rather than a notification: the receiver acts on it as soon as it
        // arrives.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED,
                "{\"action\":\"offline_notify\",\"login_time\":\"2016-05-01 12:30:00\",\"device_name\":\"Nexus 5\"}");
        Activity offline = AppRun.follow(AppRun.nextStarted());
        assertEquals(OfflineDialogActivity.class, offline.getClass());
        assertTrue(AppRun.text(offline, R.id.offline_reason).contains("2016-05-01 12:30:00在设备Nexus 5登录"));
        // The session token is already cleared to "" while the dialog is showing.
        assertEquals("", app.sessionService.getToken());

        // Reports the dialog as the top of a two-activity task before its button is tapped.
        onTop(app.getPackageName(), OfflineDialogActivity.class.getName(), 2);
        AppRun.click(offline, R.id.offline_dialog_button);
        Intent login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("OfflineDialogActivity", login.getStringExtra("FROM_WHERE"));
        // The button starts the login with the dialog's name as origin and finishes the dialog.
        assertTrue(offline.isFinishing());
    }

    // ---- helpers

    /** Taps a category of the center: the list of its messages. */
    private static ListView open(ListView center, String category) throws Exception {
        // Clicks the category row, follows the started intent, and returns the new screen's
        // message list.
        AppRun.clickRow(center, row(center, R.id.msg_overview_msg_type, category));
        return AppRun.refreshableList(AppRun.follow(AppRun.nextStarted()), R.id.msg_list_info_listview);
    }

    /** The texts of every row of the list. */
    private static List<String> shown(ListView list) {
        // Laying the list out in a 1080 by 10000 frame attaches every row as a child; rows that
        // were never laid out would be missing from the texts.
        list.layout(0, 0, 1080, 10000);
        return AppRun.texts(list);
    }

    /** The tab InvestmentRecordActivity shows: 0 the records being repaid, 1 the repaid ones. */
    private static int recordsTab(Activity records) {
        // Fails unless the followed screen is the records screen, then reads which ViewPager page
        // is current.
        assertEquals(InvestmentRecordActivity.class, records.getClass());
        return ((ViewPager) records.findViewById(R.id.investment_record_project_container)).getCurrentItem();
    }

    /** Broadcasts what the push SDK sends for a notification or message with the extras JSON. */
    private void push(String action, String extras) {
        // setPackage limits delivery to the app's own receivers; the extras JSON goes in
        // EXTRA_EXTRA, and the message id, notification id and title are fixed.
        Intent intent = new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 1)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "聚鑫财富");
        app.sendBroadcast(intent);
        // Settling after the broadcast lets the receiver's work finish before the test reads
        // nextStarted.
        AppRun.settle();
    }

    /** What the system reports as the top task: its top activity and how many activities it holds. */
    private void onTop(String pkg, String activity, int count) {
        // A single RunningTaskInfo with the given top activity and count.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, activity);
        task.numActivities = count;
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // setTasks replaces the whole list, so each call overrides the previous onTop.
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /**
     * The same extras that a category row click would pass to MsgListInfoActivity.
     */
    private static Intent category(String type, String desc) {
        return new Intent(RuntimeEnvironment.getApplication(), MsgListInfoActivity.class)
                .putExtra("TYPE", type).putExtra("MSG_TYPE", desc);
    }

    /**
     * Counts State messages that match this user, the type and the read flag; counting with both
     * flags gives every message of the type.
     */
    private int count(String type, boolean read) {
        int n = 0;
        for (State.Message m : state.messages) {
            n += m.userId == user.id && m.type.equals(type) && m.read == read ? 1 : 0;
        }
        return n;
    }

    /** The list's row whose text view shows the text. */
    private static View row(ListView list, int id, String text) {
        // Lays the list out before searching, because the rows are read through getChildAt.
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without the given view are skipped through the null check, so the same id can
            // be searched in lists with mixed row kinds.
            TextView view = (TextView) list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails with every text of the list, so a missing row shows what was displayed instead.
        throw new AssertionError("no row " + text + " in " + AppRun.texts(list));
    }

    /** Ticks the check box of a row, as the user does in edit mode. */
    private static void check(ListView list, int id, String text, int checkBox) {
        // Clicks the check box found through row, then settles.
        row(list, id, text).findViewById(checkBox).performClick();
        AppRun.settle();
        // Lays the list out again, since checking can redraw its rows.
        list.layout(0, 0, 1080, 10000);
    }

    /** Taps a message row of the list. */
    private static void tap(ListView list, String title) {
        // Message rows are found by their title view, msg_second_title.
        AppRun.clickRow(list, row(list, R.id.msg_second_title, title));
    }

    /** A form post to the backend, answered as JSON. */
    private static JsonObject post(String path, String form) throws Exception {
        // Posts to the stub backend on the local host at Backend.PORT.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.PORT + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form body is written as UTF-8 and closed before the answer is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed step in setUp fails the test.
        try (InputStream in = http.getInputStream()) {
            return new JsonParser().parse(AppRun.readText(in)).getAsJsonObject();
        }
    }
}

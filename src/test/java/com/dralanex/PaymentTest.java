/*
 * Robolectric tests of the payment flows: opening the payment account, binding a bank card,
 * recharging, withdrawing, and paying through a form bean's web page, all against a local stub
 * backend. Each test seeds State with a user who is more or less far along (plain, with an
 * account, with a card), saves the session, then drives screens by typing and tapping with pauses.
 * Each started intent is followed into the next screen, so a multi-screen flow is a chain of
 * nextStarted and follow calls, and pay pages are completed through payOnPage. Results are checked
 * on three sides: toasts, State fields such as balance and payment status, and the texts the
 * screens display.
 */
package com.dralanex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dralanex.bean.JDPayFormBean;
import com.dralanex.ui.AddJDPayCardActivity;
import com.dralanex.ui.ChangeBankCardTipsActivity;
import com.dralanex.ui.FundTrusAccountOpen;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.JDPayWebViewActivity;
import com.dralanex.ui.MyBankCardActivity;
import com.dralanex.ui.MyBankCardHelpActivity;
import com.dralanex.ui.RechargeActivity;
import com.dralanex.ui.RechargeOrderDealingActivity;
import com.dralanex.ui.SinaAddCardActivity;
import com.dralanex.ui.SinaIDCardConfirmActivity;
import com.dralanex.ui.SinaRechargeActivity;
import com.dralanex.ui.SinaWithdrawActivity;
import com.dralanex.ui.TradeDetailsActivity;
import com.dralanex.ui.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Backend;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening the payment account, binding a bank card, recharging (also by JD-Pay) and withdrawing, with the pay pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppRun.ScriptsLoadNoPage.class)
public class PaymentTest {
    /**
     * The card number bound in most tests; screens show its last four digits, 0123, and State
     * resolves it to a supported bank.
     */
    private static final String ICBC_CARD = "6222021234567890123";
    private Backend backend;
    private State state;

    @Before
    public void setUp() throws Exception {
        // The backend creates its own State, which the tests then take in order to seed users and
        // read results.
        backend = AppRun.backend();
        state = backend.state;
    }

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    @Test
    public void newUserOpensAccountBindsCardRechargesAndWithdraws() throws Exception {
        // The user has no payment account yet, so confirming a recharge leads through account
        // opening, ID confirmation, pay password and card binding before the recharge page.
        State.User u = signIn(state.addUser("13700137000", "a123456"));
        IndexActivity index = AppRun.start(IndexActivity.class);
        AppRun.clickAfterPause(index, R.id.bottom_bar_mine);
        AppRun.clickAfterPause(index, R.id.my_account_recharge_button);
        RechargeActivity recharge = (RechargeActivity) AppRun.follow(AppRun.nextStarted());
        amount(recharge, R.id.recharge_activity_amount, "1000");
        AppRun.clickAfterPause(recharge, R.id.recharge_activity_confirm);

        FundTrusAccountOpen open = (FundTrusAccountOpen) AppRun.follow(AppRun.nextStarted());
        identity(open, "李四", "440301199202023456");
        setPayPassword((SinaIDCardConfirmActivity) AppRun.follow(AppRun.nextStarted()));
        bindCard(AppRun.follow(AppRun.nextStarted()), ICBC_CARD, "13700137000");
        AppRun.payOnPage(AppRun.follow(AppRun.nextStarted()), R.id.sina_recharge_webview);
        assertEquals("充值成功", AppRun.toastText());
        // The balance is read from State, the side the pay page credited; the delta is 0.
        assertEquals(1000, u.balance, 0);

        AppRun.clickAfterPause(index, R.id.my_account_withdraw_button);
        WithdrawActivity withdraw = (WithdrawActivity) AppRun.follow(AppRun.nextStarted());
        amount(withdraw, R.id.withdraw_activity_amount, "300");
        AppRun.clickAfterPause(withdraw, R.id.withdraw_activity_submit_button);
        AppRun.payOnPage(AppRun.follow(AppRun.nextStarted()), R.id.sina_withdraw_webview);
        assertEquals("提现成功", AppRun.toastText());

        AppRun.clickAfterPause(index, R.id.my_account_withdraw_button);
        withdraw = (WithdrawActivity) AppRun.follow(AppRun.nextStarted());
        // Reopening withdraw shows what is left: 1000 recharged minus 300 withdrawn gives
        // "700.00".
        assertEquals("700.00", AppRun.text(withdraw, R.id.account_amount));
        assertEquals(700, u.balance, 0);
    }

    @Test
    public void openAccountNeedsAnIdNumberOf15Or18Characters() throws Exception {
        State.User u = signIn(state.addUser("13700137000", "a123456"));
        FundTrusAccountOpen open = AppRun.start(FundTrusAccountOpen.class);
        // A 17-character number is rejected on the screen itself: a toast, no next screen, and no
        // ID number stored in State.
        identity(open, "李四", "44030119920202345");
        assertEquals("请输入正确的身份证号", AppRun.toastText());
        assertNull(AppRun.nextStarted());
        assertNull(u.idcardNumber);

        identity(open, "李四", "440301199202023456");
        // An 18-character number moves the account to the set-password status before the pay
        // password page.
        assertEquals(State.PAY_SET_PASSWORD, u.paymentStatus);
        SinaIDCardConfirmActivity confirm = (SinaIDCardConfirmActivity) AppRun.follow(AppRun.nextStarted());
        assertTrue(AppRun.texts(confirm).contains("李*"));
        setPayPassword(confirm);
        assertEquals("设置成功", AppRun.toastText());
        assertTrue(u.hasPayment);
        assertEquals(State.PAY_AVAILABLE, u.paymentStatus);
        // The saved session user is updated too, not just State.
        assertTrue(AppRun.session().getUser().isHas_payment());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void bindCardRefusesACardOfAnUnsupportedBank() throws Exception {
        State.User u = state.addUser("13700137000", "a123456");
        signIn(state.openPayment(u, "李四", "440301199202023456"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinaAddCardActivity.class)
                .putExtra("FROM_WHERE", "RECHARGE");
        SinaAddCardActivity add = AppRun.start(SinaAddCardActivity.class, intent);
        // A card of a bank outside State's supported list gets a toast and no next screen.
        AppRun.type(add, R.id.add_sina_pay_card_num, "6222600110012345678");
        AppRun.clickAfterPause(add, R.id.add_sina_pay_next);
        assertEquals("暂不支持该银行卡，请更换其他银行卡", AppRun.toastText());
        assertNull(AppRun.nextStarted());

        // The same screen then binds the supported card; State stores the bank name, the number
        // and the picked province and city.
        bindCard(add, ICBC_CARD, "13700137000");
        assertEquals("中国工商银行", u.card.bankName);
        assertEquals(ICBC_CARD, u.card.number);
        assertEquals("山东省 青岛市", u.card.province + " " + u.card.city);
        assertTrue(add.isFinishing());

        MyBankCardActivity mine = AppRun.start(MyBankCardActivity.class);
        assertTrue(AppRun.texts(mine).contains("中国工商银行"));
        // The card row shows the last four digits and the card kind.
        assertTrue(AppRun.texts(mine).contains("尾号0123    储蓄卡"));
        AppRun.clickAfterPause(mine, R.id.right_text_button);
        Activity help = AppRun.follow(AppRun.nextStarted());
        assertTrue(help instanceof MyBankCardHelpActivity);
        AppRun.clickAfterPause(mine, R.id.my_bank_card_change_card);
        Activity tips = AppRun.follow(AppRun.nextStarted());
        assertTrue(tips instanceof ChangeBankCardTipsActivity);
        assertTrue(AppRun.texts(tips).contains("变更银行卡"));
    }

    @Test
    public void rechargeOverTheBanksLimitIsNotSent() throws Exception {
        State.User u = signIn(cardHolder());
        RechargeActivity recharge = AppRun.start(RechargeActivity.class);
        // The recharge screen shows the limits of the bound card's bank; the help button opens one
        // row per bank in State.
        assertTrue(AppRun.texts(recharge).contains("首笔无限额,单笔限额5万元,单日限额5万元"));
        AppRun.clickAfterPause(recharge, R.id.right_text_button);
        ListView banks = (ListView) AppRun.follow(AppRun.nextStarted()).findViewById(R.id.limit_amount_listview);
        assertEquals(state.banks.size(), banks.getAdapter().getCount());
        assertTrue(AppRun.texts(banks.getAdapter().getView(0, null, banks)).contains("中国工商银行"));
        // 60000 is over the 50,000 single limit shown: the tip appears, and the unchanged request
        // count shows that confirm sent nothing.
        amount(recharge, R.id.recharge_activity_amount, "60000");
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.recharge_activity_tips).getVisibility());
        int requests = backend.requests();
        AppRun.clickAfterPause(recharge, R.id.recharge_activity_confirm);
        assertNull(AppRun.nextStarted());
        assertEquals(requests, backend.requests());

        amount(recharge, R.id.recharge_activity_amount, "1000");
        AppRun.clickAfterPause(recharge, R.id.recharge_activity_confirm);
        Activity page = AppRun.follow(AppRun.nextStarted());
        assertTrue(page instanceof SinaRechargeActivity);
        AppRun.payOnPage(page, R.id.sina_recharge_webview);
        assertEquals("充值成功", AppRun.toastText());
        assertEquals(1000, u.balance, 0);
        // After success the recharge screen finishes.
        assertTrue(recharge.isFinishing());
    }

    /**
     * The amount keeps two decimals wherever the user types, and a recharge that the bank refuses
     * (over the day's limit after an earlier 45,000) is told and leaves no spinner.
     */
    @Test
    public void rechargeAmountKeepsTwoDecimalsAndARefusalIsTold() throws Exception {
        State.User u = signIn(cardHolder());
        // A paid recharge of 45000 today; another 10000 would make 55,000, over the 50,000 daily
        // limit, so the backend refuses it.
        State.PayOrder earlier = state.addPayOrder(u, State.RECHARGE, 45000);
        earlier.status = State.PAID;
        earlier.paidTime = state.now();
        RechargeActivity recharge = AppRun.start(RechargeActivity.class);
        EditText field = (EditText) recharge.findViewById(R.id.recharge_activity_amount);
        field.setText("12.34");
        // A digit put in front keeps the two decimals valid, giving 512.34.
        field.getText().insert(0, "5");
        assertEquals("512.34", field.getText().toString());
        field.setText("12.3");
        // Appending to 12.3 keeps only one more decimal: 12.3 plus 456 becomes 12.34.
        field.getText().append("456");
        assertEquals("12.34", field.getText().toString());

        amount(recharge, R.id.recharge_activity_amount, "10000");
        AppRun.clickAfterPause(recharge, R.id.recharge_activity_confirm);
        assertEquals("充值失败", AppRun.toastText());
        // After the refusal toast, the progress dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void withdrawOverTheFreeBalanceIsNotSent() throws Exception {
        State.User u = signIn(cardHolder());
        // Balance is set directly in State; the screen formats 1000 as "1,000.00".
        u.balance = 1000;
        WithdrawActivity withdraw = AppRun.start(WithdrawActivity.class);
        assertEquals("1,000.00", AppRun.text(withdraw, R.id.account_amount));
        // 2000 is over the 1000 that can be withdrawn, so the tip appears and submit starts
        // nothing.
        amount(withdraw, R.id.withdraw_activity_amount, "2000");
        assertEquals("可提现金额不足", AppRun.text(withdraw, R.id.withdraw_activity_tips));
        AppRun.clickAfterPause(withdraw, R.id.withdraw_activity_submit_button);
        assertNull(AppRun.nextStarted());

        // A tap right after the amount is cleared sends nothing.
        amount(withdraw, R.id.withdraw_activity_amount, "300");
        // The tap comes without the 200 ms pause after clearing, and nothing is sent.
        AppRun.click(withdraw, R.id.withdraw_activity_clear_amount);
        AppRun.clickAfterPause(withdraw, R.id.withdraw_activity_submit_button);
        assertNull(AppRun.nextStarted());

        amount(withdraw, R.id.withdraw_activity_amount, "300");
        AppRun.clickAfterPause(withdraw, R.id.withdraw_activity_submit_button);
        Activity page = AppRun.follow(AppRun.nextStarted());
        assertTrue(page instanceof SinaWithdrawActivity);
        AppRun.payOnPage(page, R.id.sina_withdraw_webview);
        assertEquals("提现成功", AppRun.toastText());
        // 1000 minus the 300 withdrawn leaves 700 in State.
        assertEquals(700, u.balance, 0);
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withoutACardAWithdrawAsksForOne() throws Exception {
        // The payment account is open but no card is bound, so submit leads to card binding with
        // WITHDRAW as origin.
        State.User u = signIn(state.openPayment(state.addUser("13700137000", "a123456"), "李四", "440301199202023456"));
        u.balance = 1000;
        WithdrawActivity withdraw = AppRun.start(WithdrawActivity.class);
        amount(withdraw, R.id.withdraw_activity_amount, "300");
        AppRun.clickAfterPause(withdraw, R.id.withdraw_activity_submit_button);
        Intent add = AppRun.nextStarted();
        assertEquals(SinaAddCardActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("WITHDRAW", add.getStringExtra("FROM_WHERE"));
    }

    /**
     * ICBC answers recharges two hours later: the pay page ends at the screen of an order in
     * progress, the journal shows the recharge in progress, and the balance has it once the bank
     * has answered.
     */
    @Test
    public void aRechargeIsInProgressUntilTheBankAnswers() throws Exception {
        signIn(cardHolder());
        // The bank answers after two hours, 7,200,000 ms, so the paid page ends on the
        // order-in-progress screen.
        state.bank("ICBC").answerAfterMs = 2 * 3600 * 1000L;
        RechargeActivity recharge = AppRun.start(RechargeActivity.class);
        amount(recharge, R.id.recharge_activity_amount, "2580");
        AppRun.clickAfterPause(recharge, R.id.recharge_activity_confirm);
        AppRun.payOnPage(AppRun.follow(AppRun.nextStarted()), R.id.sina_recharge_webview);
        Activity dealing = AppRun.follow(AppRun.nextStarted());
        assertTrue(dealing instanceof RechargeOrderDealingActivity);
        assertEquals("订单处理中", AppRun.text(dealing, R.id.current_activity_name));
        ListView journal = AppRun.refreshableList(AppRun.start(TradeDetailsActivity.class), R.id.trade_details_listview);
        // Lays the journal out so that all its rows are attached before texts are read.
        journal.layout(0, 0, 1080, 10000);
        assertTrue(AppRun.texts(journal).toString(), AppRun.texts(journal).containsAll(Arrays.asList("充值", "+2,580.00", "处理中")));
        // Nothing is credited until the bank answers.
        assertEquals("0.00", AppRun.text(AppRun.start(WithdrawActivity.class), R.id.account_amount));

        // Moving State's clock past the answer time credits the 2580, which a fresh withdraw
        // screen then shows.
        state.advance(2 * 3600 * 1000L);
        assertEquals("2,580.00", AppRun.text(AppRun.start(WithdrawActivity.class), R.id.account_amount));
    }

    /** A JD-Pay form of 2,580 (258000 fen, as JD-Pay counts): its pay page credits it, and the account tab shows it. */
    @Test
    public void aJdPayRechargeChangesTheBalance() throws Exception {
        signIn(cardHolder());
        // The card screen is prefilled with the account holder's name from the session.
        assertEquals("李四", AppRun.text(AppRun.start(AddJDPayCardActivity.class), R.id.add_jd_pay_username));
        IndexActivity index = AppRun.start(IndexActivity.class);
        AppRun.clickAfterPause(index, R.id.bottom_bar_mine);
        assertEquals("0.00", AppRun.text(index, R.id.my_account_available_money));
        // The test builds the form itself; the amount is in fen, so 258000 is 2,580.00.
        JDPayFormBean form = new JDPayFormBean();
        form.setToken(AppRun.session().getToken());
        form.setTradeNum("JD201612170001");
        form.setTradeAmount("258000");
        JDPayWebViewActivity jd = AppRun.start(JDPayWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JDPayWebViewActivity.class).putExtra("JDPAY_FORM", form));
        AppRun.payOnPage(jd, R.id.jd_pay_webview);
        // The paid page finishes, and the index account tab, still open, refreshes to "2,580.00".
        assertTrue(jd.isFinishing());
        assertEquals("2,580.00", AppRun.text(index, R.id.my_account_available_money));
    }

    // ---- steps

    /** A user with an open payment account (pay password 123456) and an ICBC card. */
    private State.User cardHolder() {
        // The pay password is set to 123456 by openPayment; the card is bound with the user's own
        // phone.
        State.User u = state.openPayment(state.addUser("13700137000", "a123456"), "李四", "440301199202023456");
        state.bindCard(u, ICBC_CARD, "13700137000");
        return u;
    }

    /** Signs the user in as the log-in answer would: session token and user saved in the app. */
    private State.User signIn(State.User u) {
        // Saves the session the way a login answer would; returning the user lets calls be nested.
        AppRun.logIn(state, u);
        return u;
    }

    /** On FundTrusAccountOpen: name and ID number, then the next step; on success its 3 s dialog. */
    private static void identity(Activity open, String name, String number) throws InterruptedException {
        // Both fields are typed focused, then next step, then 3 s for the success dialog.
        AppRun.typeFocused(open, R.id.account_open_name, name);
        AppRun.typeFocused(open, R.id.account_open_idcard_num, number);
        AppRun.clickAfterPause(open, R.id.account_open_next_step);
        AppRun.advance(3000);
    }

    /** On SinaIDCardConfirmActivity: asks for the page and sets the pay password 123456 there. */
    private static void setPayPassword(SinaIDCardConfirmActivity confirm) throws Exception {
        AppRun.clickAfterPause(confirm, R.id.idcard_confirm_button);
        // payOnPage fills the named fields with the given values before paying.
        AppRun.payOnPage(AppRun.follow(AppRun.nextStarted()), R.id.sina_fund_account_open_webview,
                "password", "123456", "repassword", "123456");
    }

    /** On SinaAddCardActivity: the card number, then on the confirm screen province, phone and SMS code. */
    private void bindCard(Activity add, String number, String phone) throws Exception {
        AppRun.type(add, R.id.add_sina_pay_card_num, number);
        AppRun.clickAfterPause(add, R.id.add_sina_pay_next);
        Activity confirm = AppRun.follow(AppRun.nextStarted());
        // The province is picked before the city; both go into the card stored in State.
        pick(confirm, R.id.sina_add_card_confirm_select_province, "山东省");
        pick(confirm, R.id.sina_add_card_confirm_select_city, "青岛市");
        AppRun.typeFocused(confirm, R.id.sina_add_card_confirm_phone_num, phone);
        AppRun.clickAfterPause(confirm, R.id.sina_add_card_confirm_get_auth_code);
        // The code is read from State after the get-code tap asked the backend to send it.
        AppRun.typeFocused(confirm, R.id.sina_add_card_confirm_auth_code, state.codeFor(phone));
        AppRun.clickAfterPause(confirm, R.id.sina_add_card_confirm_confirm_button);
        // Waits out the 3 s dialog, then settles so that the add screen can finish.
        AppRun.advance(3000);
        AppRun.settle();
    }

    /** Taps the field and, in the picker that it opens, the option with the given name. */
    private static void pick(Activity screen, int fieldId, String name) throws Exception {
        AppRun.clickAfterPause(screen, fieldId);
        // The picker's popup content is the ListView of options.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < options.getCount(); i++) {
            // Options are matched by equals against the adapter item, so items have to be the
            // plain names.
            if (name.equals(options.getItemAtPosition(i))) {
                // The click passes a null view, with position and id both i.
                options.performItemClick(null, i, i);
                return;
            }
        }
        // Fails if the name is not among the options.
        throw new AssertionError("no option " + name);
    }

    /** Types the amount and lets the screen's check (200 ms after the change) run. */
    private static void amount(Activity screen, int id, String amount) {
        AppRun.type(screen, id, amount);
        // Waits 200 ms so that the check runs before the next tap.
        AppRun.advance(200);
    }
}

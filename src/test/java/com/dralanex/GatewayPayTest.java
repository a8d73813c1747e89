/*
 * Drives the app's pay, card-binding, withdraw and pay-password screens end to end under
 * Robolectric, against a Backend started fresh for each test. Each test checks both what the
 * screens show and what the backend's State records afterwards. setUp signs the seeded user in
 * before any screen is started, so every activity's onCreate already finds a session. Tests move
 * the main looper's clock on with AppRun.advance to fire the steps the screens post with a delay,
 * such as the 3 s after a result dialog. They poll with waitFor where the gateway's answer arrives
 * on worker threads.
 */
package com.dralanex;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dralanex.bean.BankCardInfoBean;
import com.dralanex.bean.BankCardLimitBean;
import com.dralanex.bean.InvestExtraInfoBean;
import com.dralanex.bean.User;
import com.dralanex.ui.AddBankCard;
import com.dralanex.ui.GuideActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.InvestConfirm1Activity;
import com.dralanex.ui.InvestInfoConfirmActivity;
import com.dralanex.ui.InvestResultActivity;
import com.dralanex.ui.InvestResultFailureActivity;
import com.dralanex.ui.InviteFriendActivity;
import com.dralanex.ui.MainActivity;
import com.dralanex.ui.RechargeConfirmActivity2;
import com.dralanex.ui.ResetPaymentPasswordActivity;
import com.dralanex.ui.SafetyVerifyActivity;
import com.dralanex.ui.SinaAddCardConfirmActivity;
import com.dralanex.ui.WithdrawConfirmActivity;
import com.dralanex.ui.WithdrawConfirmActivity2;
import com.dralanex.ui.WithdrawConfirmBindCardActivity;
import com.dralanex.ui.WithdrawStatusActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.Backend;
import stubserver.Shapes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay flows through the payment gateway (PayService forms, the gateway, /mobileapi/callback) and
 * the developer screen, as the seeded user (balance 50000, pay password 123456) goes through them.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayPayTest {
    /**
     * The card number that binding succeeds with: the binding tests end by asserting that the
     * backend's demo.card.number equals it, and cardBean() carries it with its masked form.
     */
    private static final String CARD = "6222020200112233445";

    /**
     * Replaced in every setUp, since AppRun.backend() stops the previous one and starts a new one
     * on the same port.
     */
    private Backend backend;
    /**
     * The backend's own record of the seeded user: tests change it directly (balance, card) and
     * read it back to see what the app's calls did.
     */
    private State.User demo;
    /**
     * The app's view of the user at setUp, made by a Gson round trip of the backend's user shape,
     * so it is a separate object that later State changes do not reach.
     */
    private User user;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        demo = backend.state.userByPhone("13800138000");
        user = AppRun.userBean(backend.state, demo);
        app = RuntimeEnvironment.getApplication();
        // State.login issues the token and saveTokenAndUser stores it with the bean, as a log-in
        // answer would, without going through the log-in screen.
        AppRun.session().saveTokenAndUser(backend.state.login(demo), user);
    }

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    @Test
    public void paysAnOrderOnceThePayPasswordIsRight() throws Exception {
        State.Loan loan = backend.state.loans.get(2L);
        // The order is created in State already in PAYING, so the pay screens work on an order
        // that exists before the app asks for it.
        State.Investment order = backend.state.addInvestment(demo, loan, 1000, State.PAYING);
        // Gson parses this unquoted, single-quoted JSON leniently. loan_uninvest_amount and
        // invest_time_remain_for_pay are taken from State so the bean matches what the backend
        // would answer; the time left is payDeadline minus State's now.
        InvestExtraInfoBean extra = new Gson().fromJson("{id:" + order.id + ",amount:1000,amount_paid:1000,"
                + "unfinish_invest_count:0,last_invest_over_reward:0,loan_uninvest_amount:" + backend.state.left(loan)
                + ",invest_time_remain_for_pay:" + (order.payDeadline - backend.state.now())
                + ",payment_mode:'NORMAL',interest:25,recharge_amount:0}", InvestExtraInfoBean.class);
        Intent intent = new Intent(app, InvestInfoConfirmActivity.class).putExtra("LOAN_ID", 2L)
                .putExtra("INVEST_AMOUNT", "1000").putExtra("PAYMENT_MODE", "NORMAL").putExtra("investExtraInfoBean", extra);
        Activity confirm = AppRun.start(InvestInfoConfirmActivity.class, intent);
        // The give-up button opens a dialog; the pause before its go-on button is needed because
        // the screen ignores a second tap within 500 ms.
        AppRun.clickAfterPause(confirm, R.id.invest_give_up);
        AppRun.pauseBetweenTaps();
        ShadowDialog.getLatestDialog().findViewById(R.id.go_on_invest_confirm_button).performClick();

        // The pay form's worker thread starts the password screen, so waitForStart polls for it
        // instead of reading the next intent at once.
        Activity password = AppRun.follow(waitForStart());
        // 1000 is shown with grouping and two decimals as 1,000.00.
        assertTrue(AppRun.texts(password).contains("1,000.00"));
        AppRun.type(password, R.id.recharge_password, "654321");
        AppRun.clickAfterPause(password, R.id.confirm_invest_button);
        waitForDialog(R.id.dialog_result_failure_text, "密码错误");
        // A wrong pay password leaves the order unpaid in State.
        assertEquals(State.PAYING, order.status);

        // Three seconds after the failure dialog the flow starts the password screen again, and
        // the retry is made on that new screen.
        AppRun.advance(3000);
        Activity again = AppRun.follow(waitForStart());
        AppRun.type(again, R.id.recharge_password, "123456");
        AppRun.clickAfterPause(again, R.id.confirm_invest_button);
        waitForDialog(R.id.dialog_result_success_text, "投资成功");
        assertEquals(State.PAID, order.status);
        // The order's 1000 is taken from the seeded 50000, leaving 49000.
        assertEquals(49000, demo.balance, 0.001);

        AppRun.advance(3000);
        Intent result = AppRun.nextStarted();
        assertEquals(InvestResultActivity.class.getName(), result.getComponent().getClassName());
        // Once the result screen is started, the confirm screen is finishing as well.
        assertTrue(confirm.isFinishing());
        Activity shown = AppRun.follow(result);
        double interest = backend.state.interest(order);
        assertTrue(interest > 0);
        // The earnings text must equal State's interest for the order at two decimals with the
        // yuan sign, so an interest of 12.5 would read 12.50元.
        assertEquals(String.format("%.2f元", interest), AppRun.text(shown, R.id.invest_result_earnings).trim());
    }

    @Test
    public void bindsACardToInvestAndEndsOnTheFailureScreenWhenTheLoanIsSoldOut() throws Exception {
        State.Loan loan = backend.state.loans.get(2L);
        // The balance is set to zero before the DEDUCT confirm screen loads.
        demo.balance = 0;
        Intent investIntent = new Intent(app, InvestInfoConfirmActivity.class).putExtra("LOAN_ID", 2L)
                .putExtra("INVEST_AMOUNT", "1000").putExtra("PAYMENT_MODE", "DEDUCT");
        Activity confirm = AppRun.start(InvestInfoConfirmActivity.class, investIntent);
        // The first binding uses a card number the screen refuses: asking for the SMS code gives
        // only the toast asserted next.
        Activity wrongCard = startCardBinding("6011000000000000");
        AppRun.click(wrongCard, R.id.invest_confirm_bind_umbpay_card_get_auth_code);
        assertEquals("此银行卡不支持快捷支付，请您更换银行卡", AppRun.toastText());

        Activity bind = startCardBinding(CARD);
        AppRun.click(bind, R.id.invest_confirm_bind_umbpay_card_get_auth_code);
        // The SMS code is read straight from State for the seeded phone.
        AppRun.typeFocused(bind, R.id.invest_confirm_bind_umbpay_card_auth_code, backend.state.codeFor("13800138000"));
        AppRun.typeFocused(bind, R.id.invest_confirm_bind_umbpay_card_password, "123456");
        AppRun.clickAfterPause(bind, R.id.invest_confirm_bind_umbpay_card_confirm);
        // The confirm tap opens a dialog; the pause lets its add-card button count as a new tap.
        AppRun.pauseBetweenTaps();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_add_bank_card_button).performClick();
        waitForDialog(R.id.dialog_result_success_text, "添加成功");
        assertEquals(CARD, demo.card.number);

        // A second user buys everything still left of the loan, so nothing remains for the seeded
        // user's order.
        backend.state.addInvestment(backend.state.userByPhone("13900139000"), loan, backend.state.left(loan), State.PAID);
        // The first advance fires what the screens post after the success dialog, settle lets the
        // backend calls this starts come back, and the second advance fires what their answers
        // post.
        AppRun.advance(3000);
        AppRun.settle();
        AppRun.advance(3000);
        Intent failure = AppRun.nextStarted();
        assertEquals(InvestResultFailureActivity.class.getName(), failure.getComponent().getClassName());
        // The failure screen is told why through its ERROR_NAME extra.
        assertEquals("loan_amount_is_zero", failure.getStringExtra("ERROR_NAME"));
        assertTrue(confirm.isFinishing());
        assertTrue(AppRun.texts(AppRun.follow(failure)).contains("投资结果"));
    }

    @Test
    public void bindsACardTheGatewayTakesWithItsSmsCode() throws Exception {
        // The screen gets the user bean through its USER extra.
        Activity add = AppRun.start(AddBankCard.class, new Intent(app, AddBankCard.class).putExtra("USER", user));
        AppRun.click(add, R.id.own_which_bank);
        Intent toBanks = AppRun.nextStarted();
        // Following the intent only starts the bank list; the chosen bank reaches AddBankCard only
        // when the list's result is handed back with receiveResult.
        Activity banks = AppRun.follow(toBanks);
        assertEquals(Arrays.asList("中国工商银行", "中国建设银行", "招商银行", "中国农业银行"), bankNames(banks, false));
        tapBank(banks, "中国建设银行");
        // Robolectric does not pass the list's setResult to the screen that started it, so its
        // result code and intent are delivered by hand.
        shadowOf(add).receiveResult(toBanks, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", AppRun.text(add, R.id.own_which_bank));
        AppRun.clickAfterPause(add, R.id.own_which_bank);
        // Opening the list again marks only the chosen bank as selected.
        assertEquals(Arrays.asList("中国建设银行"), bankNames(AppRun.follow(AppRun.nextStarted()), true));

        AppRun.type(add, R.id.add_bank_card_card_id, "6011000000000000");
        AppRun.type(add, R.id.add_bank_card_province, "北京市");
        AppRun.type(add, R.id.add_bank_card_city, "北京市");
        AppRun.click(add, R.id.add_bank_card_get_authcode);
        // A card number the backend turns down gives this toast and sends no code.
        assertEquals("暂不支持该银行卡，请更换其他银行卡", AppRun.toastText());

        AppRun.advance(46000);
        AppRun.type(add, R.id.add_bank_card_card_id, CARD);
        AppRun.click(add, R.id.add_bank_card_get_authcode);
        // The toast shows the seeded user's phone masked.
        assertEquals("验证码已经发送到手机 138****8000", AppRun.toastText());
        AppRun.type(add, R.id.add_bank_card_auth_code, backend.state.codeFor("13800138000"));
        AppRun.type(add, R.id.add_bank_card_pay_password, "123456");
        AppRun.click(add, R.id.add_bank_card_confirm_button);
        waitForDialog(R.id.dialog_result_success_text, "绑卡成功");
        assertEquals(CARD, demo.card.number);
        // The backend records a bank for the card that differs from the one picked in the list.
        assertEquals("中国工商银行", demo.card.bankName);
        assertEquals("北京市", demo.card.city);
        AppRun.advance(3000);
        // Three seconds after the success dialog the screen finishes.
        assertTrue(add.isFinishing());
    }

    @Test
    public void checksACardByRechargingFiveYuanOnceThePayPasswordIsRight() throws Exception {
        Activity check = AppRun.start(RechargeConfirmActivity2.class, new Intent(app, RechargeConfirmActivity2.class).putExtra("CARD", cardBean()));
        // The screen masks the holder's name and ID number it gets from the session's user.
        assertEquals("*三", AppRun.text(check, R.id.umbpay_recharge_verify_card_username));
        assertEquals("1101**********1234", AppRun.text(check, R.id.umbpay_recharge_verify_card_id_card));
        AppRun.type(check, R.id.umbpay_recharge_verify_card_select_province, "北京市");
        AppRun.type(check, R.id.umbpay_recharge_verify_card_select_city, "北京市");
        AppRun.typeFocused(check, R.id.umbpay_recharge_verify_card_phone, "13800138000");
        AppRun.clickAfterPause(check, R.id.umbpay_recharge_verify_card_get_auth_code);
        assertEquals("验证码已发送到手机，10分钟内有效", AppRun.toastText());
        AppRun.typeFocused(check, R.id.umbpay_recharge_verify_card_auth_code, backend.state.codeFor("13800138000"));

        // A wrong pay password fails the check and leaves the user without a card.
        AppRun.typeFocused(check, R.id.umbpay_recharge_verify_card_password, "111111");
        confirmCardCheck(check);
        waitForDialog(R.id.dialog_result_failure_text, "密码错误");
        assertNull(demo.card);
        // After the failure dialog's 3 s the same screen is used again for the right password.
        AppRun.advance(3000);

        AppRun.typeFocused(check, R.id.umbpay_recharge_verify_card_password, "123456");
        confirmCardCheck(check);
        waitForDialog(R.id.dialog_result_success_text, "验证成功");
        assertEquals(CARD, demo.card.number);
        // The check charges 5 to the card and credits it to the balance: 50000 + 5 = 50005.
        assertEquals(50005, demo.balance, 0.001);
        AppRun.advance(3000);
        assertTrue(check.isFinishing());
    }

    @Test
    public void withdrawsToTheCardAndShowsTheStatus() throws Exception {
        // The card is bound in State directly, so the withdraw screen starts with a card on file.
        backend.state.bindCard(demo, CARD, "13800138000");
        // An amount of 0 must be refused with a toast asking for an amount.
        Activity zero = AppRun.start(WithdrawConfirmActivity.class, withdrawIntent(0));
        AppRun.click(zero, R.id.withdraw_get_auth_code);
        AppRun.advance(3000);
        assertEquals("请输入金额", AppRun.toastText());

        Activity withdraw = AppRun.start(WithdrawConfirmActivity.class, withdrawIntent(1000));
        AppRun.clickAfterPause(withdraw, R.id.withdraw_get_auth_code);
        // This screen shows the phone unmasked in its toast, unlike the other withdraw screens.
        assertEquals("验证码已经发送到手机 13800138000", AppRun.toastText());
        AppRun.typeFocused(withdraw, R.id.withdraw_auth_code, backend.state.codeFor("13800138000"));
        AppRun.typeFocused(withdraw, R.id.withdraw_pay_password, "123456");
        AppRun.clickAfterPause(withdraw, R.id.withdraw_confirm_button);
        waitForDialog(R.id.dialog_result_success_text, "提现成功");
        assertEquals(49000, demo.balance, 0.001);

        AppRun.advance(3000);
        Intent statusIntent = AppRun.nextStarted();
        Activity status = AppRun.follow(statusIntent);
        // The expected arrival is the day after State's now, as Shapes formats a date, followed by
        // 24:00:00.
        String tomorrow = Shapes.date(backend.state.now() + State.DAY_MS);
        assertTrue(AppRun.texts(status).toString(), AppRun.texts(status).containsAll(Arrays.asList("预计到账时间", tomorrow + " 24:00:00前")));

        // Moving State's clock on a day turns the withdrawal's status to done; the status screen
        // is started again from the same intent to load it anew.
        backend.state.advance(State.DAY_MS);
        Activity later = AppRun.start(WithdrawStatusActivity.class, statusIntent);
        assertTrue(AppRun.texts(later).contains("银行处理成功"));
    }

    @Test
    public void withdrawsToANewCardItBindsOnTheWay() throws Exception {
        Activity withdraw = AppRun.start(WithdrawConfirmActivity2.class,
                new Intent(app, WithdrawConfirmActivity2.class).putExtra("WITHDRAW_AMOUNT", 1000.0));
        AppRun.typeFocused(withdraw, R.id.withdraw_confirm_2_bank_card, CARD);
        Activity status = withdrawWithCode(withdraw, "13800138000");
        // The bank field is filled with the bank the backend names for the typed card.
        assertEquals("中国工商银行", AppRun.text(withdraw, R.id.withdraw_confirm_2_select_bank));
        assertEquals(CARD, demo.card.number);
        assertTrue(AppRun.texts(status).contains("预计到账时间"));
    }

    @Test
    public void withdrawsToTheCardItIsGiven() throws Exception {
        Activity withdraw = AppRun.start(WithdrawConfirmBindCardActivity.class, new Intent(app, WithdrawConfirmBindCardActivity.class)
                .putExtra("WITHDRAW_AMOUNT", 1000.0).putExtra("CARD", cardBean()));
        // The screen shows the bean's mask_cardno and the masked holder name.
        assertEquals("6222****3445", AppRun.text(withdraw, R.id.withdraw_confirm_2_bank_card));
        assertEquals("*三", AppRun.text(withdraw, R.id.withdraw_confirm_2_name));
        Activity status = withdrawWithCode(withdraw, "138****8000");
        assertEquals("北京市", demo.card.city);
        assertTrue(AppRun.texts(status).contains("预计到账时间"));
    }

    @Test
    public void resetsThePayPasswordForTheVerifiedIdNumber() throws Exception {
        Activity verify = AppRun.start(SafetyVerifyActivity.class);
        AppRun.type(verify, R.id.safety_idcard, "110101199001011235");
        // The request count is read first so the test can prove that a wrong ID number is refused
        // without any backend call.
        int before = backend.requests();
        AppRun.click(verify, R.id.safety_get_auth_code);
        assertEquals("请输入已经实名认证的身份证号", AppRun.toastText());
        assertEquals(before, backend.requests());

        AppRun.type(verify, R.id.safety_idcard, "110101199001011234");
        AppRun.clickAfterPause(verify, R.id.safety_get_auth_code);
        assertEquals("验证码已发送到您的手机，10分钟有效", AppRun.toastText());
        AppRun.type(verify, R.id.safety_auth_code, backend.state.codeFor("13800138000"));
        AppRun.clickAfterPause(verify, R.id.safety_next_step);
        Intent next = AppRun.nextStarted();
        assertEquals(ResetPaymentPasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity reset = AppRun.follow(next);
        // Lets 300 ms of delayed work on the reset screen run before typing.
        AppRun.advance(300);

        AppRun.type(reset, R.id.reset_password, "654321");
        AppRun.clickAfterPause(reset, R.id.reset_password_step);
        waitForDialog(R.id.dialog_result_success_text, "修改成功");
        assertEquals("654321", demo.payPassword);
        AppRun.advance(3000);
        assertTrue(reset.isFinishing());
        // Both the reset screen and the verify screen that started it finish once the success
        // dialog's 3 s have passed.
        assertTrue(verify.isFinishing());
    }

    @Test
    public void developerScreenButtons() throws Exception {
        Activity main = AppRun.start(MainActivity.class);
        // With default preferences the screen starts GuideActivity after 2 s.
        AppRun.advance(2000);
        assertEquals(GuideActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        AppRun.click(main, R.id.open_notification);
        // The notification button puts a version text at the top of the screen.
        assertTrue(AppRun.texts(main).get(0).startsWith("Version="));
        AppRun.click(main, R.id.login);
        assertNull(AppRun.nextStarted());
        AppRun.click(main, R.id.register);
        assertEquals(InviteFriendActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        AppRun.click(main, R.id.text_bind_card_fast_recharge);
        assertEquals(SinaAddCardConfirmActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        AppRun.type(main, R.id.edit_query, "13800000000");
        AppRun.click(main, R.id.text_fast_recharge);
        // JPushInterface's static alias and tags hold what the screen set: the typed number as
        // alias, and it with one more tag as tags.
        assertEquals("13800000000", JPushInterface.alias);
        assertEquals(new LinkedHashSet<String>(Arrays.asList("13800000000", "张三")), JPushInterface.tags);
        assertEquals("tag设置成功13800000000", ShadowToast.getTextOfLatestToast());

        // With IS_FIRST stored as true in the app's preferences, a new MainActivity goes to
        // IndexActivity instead of the guide.
        app.getSharedPreferences("dralanex", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST", true).commit();
        AppRun.start(MainActivity.class);
        AppRun.advance(2000);
        assertEquals(IndexActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** The card binding of an investment (InvestConfirm1Activity) for the card, filled in but for the SMS code. */
    private Activity startCardBinding(String card) {
        // NewsFrag, the card number and the bank name are passed as extras; the phone is typed
        // with focus since the screen tells its fields apart by focus.
        Activity bind = AppRun.start(InvestConfirm1Activity.class, new Intent(app, InvestConfirm1Activity.class)
                .putExtra("FROM_WHERE", "NewsFrag").putExtra("BANK_NUM", card).putExtra("BANK_NAME", "中国工商银行"));
        AppRun.type(bind, R.id.invest_confirm_bind_umbpay_card_province, "北京市");
        AppRun.type(bind, R.id.invest_confirm_bind_umbpay_card_city, "北京市");
        AppRun.typeFocused(bind, R.id.invest_confirm_bind_umbpay_card_phone, "13800138000");
        return bind;
    }

    /** The banks that BankListActivity lists, or only the one it marks as selected. */
    private static List<String> bankNames(Activity banks, boolean selectedOnly) {
        ListView list = (ListView) banks.findViewById(R.id.bank_list);
        List<String> out = new ArrayList<String>();
        // Reads the adapter's items rather than laid-out rows, so every bank is counted even if
        // the list has drawn none.
        for (int i = 0; i < list.getCount(); i++) {
            BankCardLimitBean bank = (BankCardLimitBean) list.getItemAtPosition(i);
            if (!selectedOnly || bank.isSelected()) {
                out.add(bank.getBankname());
            }
        }
        return out;
    }

    private static void tapBank(Activity banks, String name) {
        ListView list = (ListView) banks.findViewById(R.id.bank_list);
        // A name not in the list gives position -1.
        int position = bankNames(banks, false).indexOf(name);
        // No row view is needed because the item's position and id are passed directly; the id
        // used is the position.
        list.performItemClick(null, position, position);
    }

    private static BankCardInfoBean cardBean() {
        // Gson reads this lenient JSON; mask_cardno is what the withdraw screens show in place of
        // the full number.
        return new Gson().fromJson("{id:1,card_no:'" + CARD + "',mask_cardno:'6222****3445',bank_name:'中国工商银行'}",
                BankCardInfoBean.class);
    }

    /**
     * Withdraws on a screen of the withdraw_confirm_2 fields with its card filled in: the bank's city, the SMS code
     * and the pay password; checks the phone that the code went to, the balance taken, and answers the status screen it ends on.
     */
    private Activity withdrawWithCode(Activity withdraw, String phoneShown) throws Exception {
        AppRun.type(withdraw, R.id.withdraw_confirm_2_province, "北京市");
        AppRun.type(withdraw, R.id.withdraw_confirm_2_city, "北京市");
        AppRun.clickAfterPause(withdraw, R.id.withdraw_confirm_2_get_auth_code);
        // phoneShown is the phone as this screen's toast shows it, masked on some screens and not
        // on others.
        assertEquals("验证码已经发送到手机 " + phoneShown, AppRun.toastText());
        AppRun.typeFocused(withdraw, R.id.withdraw_confirm_2_auth_code, backend.state.codeFor("13800138000"));
        AppRun.settle();
        AppRun.typeFocused(withdraw, R.id.withdraw_confirm_2_password, "123456");
        AppRun.clickAfterPause(withdraw, R.id.withdraw_confirm_2_confirm);
        waitForDialog(R.id.dialog_result_success_text, "提现成功");
        // The 1000 withdrawn is taken from the seeded 50000.
        assertEquals(49000, demo.balance, 0.001);

        // Three seconds after the success dialog the screen starts the status screen and finishes.
        AppRun.advance(3000);
        Intent status = AppRun.nextStarted();
        assertEquals(WithdrawStatusActivity.class.getName(), status.getComponent().getClassName());
        assertTrue(withdraw.isFinishing());
        return AppRun.follow(status);
    }

    private Intent withdrawIntent(double amount) {
        // The amount goes in as a double extra; withdrawsToTheCard passes 0 to reach the
        // empty-amount toast.
        return new Intent(app, WithdrawConfirmActivity.class).putExtra("USER", user).putExtra("WITHDRAW_AMOUNT", amount);
    }

    /** Confirms the card check, then agrees to the 5 yuan charge in the dialog it opens. */
    private static void confirmCardCheck(Activity check) throws InterruptedException {
        AppRun.clickAfterPause(check, R.id.umbpay_recharge_verify_card_confirm);
        // The dialog's button is clicked on the view itself, which does not settle, so settle
        // follows to let the check's backend call come back.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_add_bank_card_button).performClick();
        AppRun.settle();
    }

    /** The next started activity, which a pay form's worker thread starts once the form arrives. */
    private Intent waitForStart() {
        // peekNextStartedActivity leaves the intent in place, so nextStarted can then take it;
        // after 10 s waitFor fails the test.
        AppRun.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        return AppRun.nextStarted();
    }

    /** Waits until the latest dialog shows the text in its view (the gateway's answer comes back on worker threads). */
    private static void waitForDialog(int id, String text) {
        // Only the latest dialog is checked, so an older dialog with the same text does not count
        // once a newer one is opened.
        AppRun.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView view = d == null ? null : (TextView) d.findViewById(id);
            // contentEquals compares the characters the view holds with the text, whatever
            // CharSequence type getText returns.
            return d.isShowing() && view != null && text.contentEquals(view.getText());
        }, 10000);
    }
}

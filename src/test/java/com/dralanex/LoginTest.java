/*
 * Robolectric tests of the account flows against the local backend from setUp, which the tests
 * read and change through backend.state. Each test drives screens one at a time: a tap starts an
 * intent that AppRun.follow brings up, and codes sent by SMS are read back from the state with
 * codeFor. Checks cover the toasts for refused input, the app's session (token and user) and the
 * backend's token table. After each login, registration or password reset, that table must map the
 * app's token to the right user id.
 */
package com.dralanex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dralanex.ui.EnterpriseRegisterActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Backend;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register, forgotten and changed login password, each driven through the app's own
 * screens from where a user starts it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The running backend; its state is read and changed directly by the tests.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
    }

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    @Test
    public void logInFromTheAccountTab() throws Exception {
        IndexActivity index = AppRun.start(IndexActivity.class);
        // The About title shows only while the settings tab is open and hides again once another
        // tab is chosen.
        assertFalse("About shows on the settings tab only", index.findViewById(R.id.title_about).isShown());
        AppRun.click(index, R.id.bottom_bar_more);
        assertTrue(index.findViewById(R.id.title_about).isShown());
        AppRun.click(index, R.id.bottom_bar_index);
        assertFalse(index.findViewById(R.id.title_about).isShown());
        // While logged out, the account tab starts login instead of showing the account, and tags
        // the intent with where it came from.
        AppRun.click(index, R.id.bottom_bar_mine);
        Intent toLogin = AppRun.nextStarted();
        assertEquals("INDEX_BOTTOM_ACCOUNT", toLogin.getStringExtra("FROM_WHERE"));
        Activity login = AppRun.follow(toLogin);

        AppRun.type(login, R.id.login_activity_password, "a123456");
        // backend.requests counts the requests received; an unchanged count shows the app stopped
        // the empty phone itself.
        int before = backend.requests();
        AppRun.click(login, R.id.login_activity_login_button);
        assertEquals("an empty phone sends nothing", before, backend.requests());

        AppRun.type(login, R.id.login_activity_phone_num, "13800138000");
        AppRun.type(login, R.id.login_activity_password, "wrong99");
        AppRun.click(login, R.id.login_activity_login_button);
        assertEquals("密码错误", AppRun.toastText());
        // A wrong password leaves the app with an empty token.
        assertEquals("", AppRun.session().getToken());

        AppRun.type(login, R.id.login_activity_password, "a123456");
        // The backend has restarted and forgotten its sessions: the log-in gets a new cookie.
        synchronized (backend.state) {
            // Clearing the sessions while holding the state's monitor, as the later change to
            // trial money also does.
            backend.state.sessions.clear();
        }
        AppRun.click(login, R.id.login_activity_login_button);
        assertTrue(login.isFinishing());
        String token = AppRun.session().getToken();
        // The new token maps in state.tokens to the logged-in user's id.
        assertEquals(backend.state.userByPhone("13800138000").id, (long) backend.state.tokens.get(token));
        assertEquals("13800138000", AppRun.session().getUser().getPhone());
        assertTrue(AppRun.session().getUser().isHas_payment());

        // Robolectric does not deliver login's result on its own; handing it to the home opens the
        // account tab.
        shadowOf(index).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppRun.settle();
        assertEquals("我的账户", AppRun.text(index, R.id.title_text));
        assertFalse("the hidden settings tab stays hidden", index.findViewById(R.id.setting_frag_content).isShown());

        // Every service sends the log-in's cookie: the home asks for the user's own trial money.
        synchronized (backend.state) {
            // The amount is raised on the backend and then a new home starts; the stored amount is
            // 3000.0 only if the home's request carried the session.
            backend.state.userByPhone("13800138000").experienceMoney = 3000;
        }
        AppRun.start(IndexActivity.class);
        assertEquals("3000.0", RuntimeEnvironment.getApplication()
                .getSharedPreferences("dralanex", Context.MODE_PRIVATE).getString("EXPERIENCE_AMOUNT", ""));
    }

    @Test
    public void registerFromLogin() throws Exception {
        Activity login = AppRun.start(LoginActivity.class, new Intent().putExtra("FROM_WHERE", "INDEX_BOTTOM_ACCOUNT"));
        AppRun.click(login, R.id.login_page_register);
        Activity register = AppRun.follow(AppRun.nextStarted());

        AppRun.click(register, R.id.register_activity_use_agreement);
        Activity agreement = AppRun.follow(AppRun.nextStarted());
        assertTrue(AppRun.texts(agreement).contains("使用协议"));
        // The agreement screen loads the agreement path under site_url.
        assertEquals(agreement.getString(R.string.site_url) + "/site/agreement",
                shadowOf((WebView) agreement.findViewById(R.id.privacy_agreement_view)).getLastLoadedUrl());

        // Asking for a code is refused first with no phone, then with a phone already registered,
        // and succeeds for a new phone.
        AppRun.click(register, R.id.register_activity_get_auth_code);
        assertEquals("请输入手机号", AppRun.toastText());
        AppRun.type(register, R.id.register_activity_phone_num, "13800138000");
        AppRun.click(register, R.id.register_activity_get_auth_code);
        assertEquals("该手机号已注册", AppRun.toastText());

        String phone = "13700137000";
        AppRun.type(register, R.id.register_activity_phone_num, phone);
        AppRun.click(register, R.id.register_activity_get_auth_code);
        assertEquals("短信验证码已发送,10分钟内有效", AppRun.toastText());
        // codeFor reads the code the backend sent to that phone.
        String code = backend.state.codeFor(phone);

        // wrong(code) differs in every digit, so the backend refuses it.
        AppRun.type(register, R.id.register_activity_verification_code, wrong(code));
        AppRun.type(register, R.id.register_activity_password, "abc12345");
        AppRun.click(register, R.id.register_activity_confirm_button);
        assertEquals("验证码错误", AppRun.toastText());
        // A refused code creates no user.
        assertNull(backend.state.userByPhone(phone));

        // A pause before the next confirm tap.
        AppRun.pauseBetweenTaps();
        AppRun.type(register, R.id.register_activity_verification_code, code);
        AppRun.click(register, R.id.register_activity_confirm_button);
        State.User created = backend.state.userByPhone(phone);
        assertEquals("abc12345", created.password);
        // Users registered through this screen get the channel official.
        assertEquals("official", created.channel);
        assertEquals(created.id, (long) backend.state.tokens.get(AppRun.session().getToken()));
        assertEquals(String.valueOf(created.id), AppRun.session().getUser().getUid());
        // After registration, creating a gesture password starts, carrying the origin and the new
        // user's id.
        Intent gesture = AppRun.nextStarted();
        assertEquals("com.dralanex.ui.CreateGesturePasswordActivity", gesture.getComponent().getClassName());
        assertEquals("RegisterActivity", gesture.getStringExtra("FROM_WHERE"));
        assertEquals(String.valueOf(created.id), gesture.getStringExtra("USER_ID"));
        // The register screen's result code is 4008, and its DAYS extra equals the backend's
        // experienceDays.
        assertEquals(4008, shadowOf(register).getResultCode());
        assertEquals(backend.state.experienceDays, shadowOf(register).getResultIntent().getIntExtra("DAYS", 0));
    }

    @Test
    public void registerACompany() throws Exception {
        Activity register = AppRun.start(EnterpriseRegisterActivity.class);
        String phone = "13600136000";
        AppRun.type(register, R.id.enterprise_register_activity_phone_num, phone);
        AppRun.click(register, R.id.enterprise_register_activity_get_auth_code);
        assertEquals("短信验证码已发送,10分钟内有效", AppRun.toastText());
        AppRun.type(register, R.id.enterprise_register_activity_mail, "contact@example.com");
        AppRun.type(register, R.id.enterprise_register_activity_verification_code, backend.state.codeFor(phone));
        AppRun.type(register, R.id.enterprise_register_activity_password, "abc12345");
        AppRun.click(register, R.id.enterprise_register_activity_confirm_button);
        // A missing contact name is refused before any account exists.
        assertEquals("请输入联系人姓名", AppRun.toastText());
        assertNull(backend.state.userByPhone(phone));

        AppRun.type(register, R.id.enterprise_register_activity_name, "李四");
        // The confirm tap comes after a pause, since it follows the refused tap.
        AppRun.clickAfterPause(register, R.id.enterprise_register_activity_confirm_button);
        State.User company = backend.state.userByPhone(phone);
        assertEquals(State.COMPANY, company.accountType);
        assertEquals("contact@example.com", company.email);
        assertEquals("abc12345", company.password);
        assertEquals(company.id, (long) backend.state.tokens.get(AppRun.session().getToken()));
        assertEquals(State.COMPANY, AppRun.session().getUser().getAccount_type());
        // A company registration goes straight to the home and closes the register screen.
        assertEquals(IndexActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void forgottenPasswordFromLogin() throws Exception {
        Activity login = AppRun.start(LoginActivity.class, new Intent().putExtra("FROM_WHERE", "INDEX_BOTTOM_ACCOUNT"));
        AppRun.click(login, R.id.login_activity_forget_password);
        Activity verify = AppRun.follow(AppRun.nextStarted());

        String phone = "13800138000";
        AppRun.type(verify, R.id.safety_verification_phone_2, phone);
        AppRun.click(verify, R.id.safety_verification_get_auth_code);
        assertEquals("校验码已经发送到您的手机，10分钟内有效", AppRun.toastText());
        String code = backend.state.codeFor(phone);
        AppRun.type(verify, R.id.safety_verification_auth_code, wrong(code));
        AppRun.click(verify, R.id.safety_verification_next);
        assertEquals("验证码错误", AppRun.toastText());
        AppRun.type(verify, R.id.safety_verification_auth_code, code);
        AppRun.click(verify, R.id.safety_verification_next);

        Activity idCard = AppRun.follow(AppRun.nextStarted());
        // The ID card screen shows the account holder's name as the backend holds it.
        assertTrue(AppRun.texts(idCard).contains("张三"));
        // An ID number that differs only in its last digit is refused.
        AppRun.type(idCard, R.id.verify_idcard_card_num, "110101199001011235");
        AppRun.click(idCard, R.id.verify_idcard_next_step);
        assertEquals("请输入已验证的身份证号", AppRun.toastText());
        AppRun.type(idCard, R.id.verify_idcard_card_num, "110101199001011234");
        AppRun.click(idCard, R.id.verify_idcard_next_step);

        Activity reset = AppRun.follow(AppRun.nextStarted());
        AppRun.type(reset, R.id.reset_login_password, "b7654321");
        AppRun.click(reset, R.id.reset_login_password_confirm);
        assertEquals("修改密码成功", AppRun.toastText());
        assertEquals("b7654321", backend.state.userByPhone(phone).password);
        // The reset also logs the user in: the app's token maps to this user.
        assertEquals(backend.state.userByPhone(phone).id, (long) backend.state.tokens.get(AppRun.session().getToken()));
        assertEquals(phone, AppRun.session().getUser().getPhone());
        // After 3000 ms of clock time the reset screen closes.
        AppRun.advance(3000);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        State.User demo = backend.state.userByPhone("13800138000");
        // The user is logged in before the app starts; the old token is kept for comparison.
        String oldToken = AppRun.logIn(backend.state, demo);

        IndexActivity index = AppRun.start(IndexActivity.class);
        AppRun.click(index, R.id.bottom_bar_more);
        AppRun.click(index, R.id.setting_page_login_password);
        Activity verify = AppRun.follow(AppRun.nextStarted());
        // The verify screen shows the user's phone masked.
        assertTrue(AppRun.texts(verify).contains("138****8000"));

        // Next is refused with no code, then with a code typed before any was requested.
        AppRun.click(verify, R.id.safety_verification_next);
        assertEquals("请输入验证码", AppRun.toastText());
        AppRun.type(verify, R.id.safety_verification_auth_code, "123456");
        AppRun.click(verify, R.id.safety_verification_next);
        assertEquals("请获取验证码", AppRun.toastText());
        AppRun.click(verify, R.id.safety_verification_get_auth_code);
        AppRun.type(verify, R.id.safety_verification_auth_code, backend.state.codeFor(demo.phone));
        AppRun.click(verify, R.id.safety_verification_next);

        Activity idCard = AppRun.follow(AppRun.nextStarted());
        // The ID number the backend holds for this user.
        AppRun.type(idCard, R.id.verify_idcard_card_num, demo.idcardNumber);
        AppRun.click(idCard, R.id.verify_idcard_next_step);
        Activity reset = AppRun.follow(AppRun.nextStarted());

        // Three characters are under the 6 to 16 the rule allows, so the password is refused.
        AppRun.type(reset, R.id.reset_login_password, "c12");
        AppRun.click(reset, R.id.reset_login_password_confirm);
        assertEquals("密码长度为6-16位，空格除外", AppRun.toastText());
        AppRun.type(reset, R.id.reset_login_password, "c1234567");
        AppRun.click(reset, R.id.reset_login_password_confirm);
        assertEquals("设置成功", AppRun.toastText());
        assertEquals("c1234567", demo.password);
        // Setting the password gives a new session, and the backend forgets the old token.
        assertNotEquals(oldToken, AppRun.session().getToken());
        assertNull("the old session ends", backend.state.userByToken(oldToken));
        assertEquals(demo.id, (long) backend.state.tokens.get(AppRun.session().getToken()));
        assertTrue(AppRun.session().getUser().isHas_payment());
    }

    /** A code that differs from the one sent in every digit. */
    private static String wrong(String code) {
        StringBuilder b = new StringBuilder();
        for (char c : code.toCharArray()) {
            b.append((char) ('0' + (c - '0' + 1) % 10));
        }
        return b.toString();
    }
}

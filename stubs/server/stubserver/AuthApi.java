// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import static stubserver.Backend.obj;

/** Log-in, registration, password reset, gesture passwords, sessions, version info (AuthService). */
public class AuthApi {

    public static void register(Backend b) {
        b.on("/login", AuthApi::login);
        b.on("/register-send-verify", c -> sendCode(c, State.REGISTER));
        b.on("/register", AuthApi::registerPersonal);
        b.on("/company-register", AuthApi::registerCompany);
        b.on("/reset-password-send-verify", c -> sendCode(c, State.RESET));
        b.on("/reset-password-verify", AuthApi::verifyReset);
        b.on("/reset-password", AuthApi::resetPassword);
        b.on("/valid-token", c -> obj("token_valid", c.userOrNull() != null));
        b.on("/logout", AuthApi::logout);
        b.on("/gesture-password/save", AuthApi::saveGesture);
        b.on("/gesture-password-login", AuthApi::gestureLogin);
        b.on("/user/delete-gesture-password", AuthApi::deleteGesture);
        b.on("/payment/account/status", c -> {
            State.User u = c.user();
            return obj("status", u.paymentStatus, "has_payment", u.hasPayment, "account_type", u.accountType);
        });
        b.on("/user/check-idcard-number-exist", AuthApi::idcardExists);
        b.on("/user/check-idcard-number", c -> {
            State.User u = c.user();
            return obj("has_valid", c.need("idcard_number", "请输入身份证号").equalsIgnoreCase(String.valueOf(u.idcardNumber)));
        });
        b.on("/user/bind-app-notify", c -> {
            c.user().registerId = c.need("register_id", "缺少设备号");
            return obj();
        });
        b.on("/user/loan-notify/add", c -> loanNotify(c, true));
        b.on("/user/loan-notify/remove", c -> loanNotify(c, false));
        b.on("/app/version-info", AuthApi::versionInfo);
        b.on("/download/*", AuthApi::download);
        b.on("/site/agreement", c -> page("使用协议", "本协议是您与聚鑫财富之间就使用本平台服务所订立的协议。注册即表示您同意本协议的全部条款。"));
        b.on("/site/policy", c -> page("隐私条款", "我们仅为提供服务收集您的手机号、身份信息与交易记录，不会向第三方出售您的个人信息。"));
        b.on("/app/agreement", c -> page("企业用户使用协议", "本协议是企业用户与聚鑫财富之间就使用本平台服务所订立的协议。"));
        b.on("/app/privacy", c -> page("企业用户隐私条款", "我们仅为提供服务收集企业联系人信息与交易记录，不会向第三方出售。"));
    }

    /** A plain HTML page (the agreements that PrivacyAgreementActivity shows). */
    static Backend.Raw page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return new Backend.Raw(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The answer of a successful log-in (bean.LoginBean): a new session for the user. */
    static Map<String, Object> session(Call c, State.User u) {
        c.signedIn(u);
        return obj("stoken", c.state.login(u), "user", Shapes.user(c.state, u), "payment", Shapes.payment(u));
    }

    static Object login(Call c) {
        State.User u = knownPhone(c);
        if (!u.password.equals(c.need("password", "请输入密码"))) {
            throw new Call.Fail("password", "密码错误");
        }
        u.deviceName = c.param("device_name", u.deviceName);
        return session(c, u);
    }

    static State.User knownPhone(Call c) {
        State.User u = c.state.userByPhone(phone(c));
        if (u == null) {
            throw new Call.Fail("phone", "该手机号未注册");
        }
        return u;
    }

    static String phone(Call c) {
        String phone = c.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Call.Fail("phone", "手机号码错误");
        }
        return phone;
    }

    static void newPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            throw new Call.Fail("password", "密码长度为6-16个字符");
        }
    }

    /** Registration needs a new number, a reset a known one. Answers the stoken the code is bound to. */
    static Object sendCode(Call c, String purpose) {
        String phone = phone(c);
        boolean known = c.state.userByPhone(phone) != null;
        if (State.REGISTER.equals(purpose) && known) {
            throw new Call.Fail("phone", "该手机号已注册");
        }
        if (State.RESET.equals(purpose) && !known) {
            throw new Call.Fail("phone", "该手机号未注册");
        }
        return obj("stoken", c.state.sendCode(phone, purpose).stoken);
    }

    /** The code sent with this stoken for this purpose (and phone, when given), checked. */
    static State.Code code(Call c, String purpose, boolean checkValue) {
        State.Code code = c.state.codes.get(c.param("stoken"));
        String phone = c.param("phone");
        if (code == null || !purpose.equals(code.purpose) || (phone != null && !phone.equals(code.phone))) {
            throw new Call.Fail("verify_code", "请先获取验证码");
        }
        if (code.expires <= c.state.now()) {
            throw new Call.Fail("verify_code", "验证码已过期，请重新获取");
        }
        if (checkValue && !code.code.equals(c.need("verify_code", "请输入验证码").trim())) {
            throw new Call.Fail("verify_code", "验证码错误");
        }
        return code;
    }

    /** Checks code and password of a registration and creates the user on the code's stoken. */
    static State.User newUser(Call c) {
        State.Code code = code(c, State.REGISTER, true);
        if (c.state.userByPhone(code.phone) != null) {
            throw new Call.Fail("phone", "该手机号已注册");
        }
        String password = c.param("password");
        newPassword(password);
        State.User u = c.state.addUser(code.phone, password);
        c.state.codes.remove(code.stoken);
        c.state.tokens.put(code.stoken, u.id);
        c.signedIn(u);
        return u;
    }

    static Object registerPersonal(Call c) {
        String refer = c.param("refer_phone");
        if (refer != null && c.state.userByPhone(refer) == null) {
            throw new Call.Fail("refer_phone", "推荐人手机号不存在");
        }
        State.User u = newUser(c);
        u.referPhone = refer;
        u.channel = c.param("channel");
        u.experienceMoney = c.state.experienceOffer;
        u.experienceUntil = c.state.now() + c.state.experienceDays * State.DAY_MS;
        c.state.message(u, State.MSG_ACCOUNT, "REGISTER", "注册成功通知",
                "恭喜您注册成功！开通资金托管账户后即可投资。");
        return obj("stoken", c.param("stoken"), "user", Shapes.user(c.state, u), "account", Shapes.account(u),
                "payment", Shapes.payment(u), "reward_remain_days", (long) c.state.experienceDays);
    }

    static Object registerCompany(Call c) {
        String name = c.need("user_name", "请输入联系人姓名");
        String email = c.need("email", "请输入邮箱");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Call.Fail("email", "邮箱格式错误");
        }
        State.User u = newUser(c);
        u.accountType = State.COMPANY;
        u.companyName = name;
        u.nickname = name;
        u.email = email;
        return obj("stoken", c.param("stoken"), "user", Shapes.user(c.state, u), "account", Shapes.account(u));
    }

    static Object verifyReset(Call c) {
        State.Code code = code(c, State.RESET, true);
        code.verified = true;
        return obj("stoken", code.stoken, "payment", Shapes.payment(c.state.userByPhone(code.phone)));
    }

    /** Sets the new password after a verified code; other sessions of the user end. */
    static Object resetPassword(Call c) {
        c.need("phone", "请输入手机号");
        State.Code code = code(c, State.RESET, false);
        if (!code.verified) {
            throw new Call.Fail("verify_code", "请先验证手机号");
        }
        String password = c.param("password");
        newPassword(password);
        State.User u = c.state.userByPhone(code.phone);
        u.password = password;
        c.state.codes.remove(code.stoken);
        c.state.logout(u);
        return session(c, u);
    }

    static Object logout(Call c) {
        c.user();
        c.state.tokens.remove(c.token());
        c.state.sessions.put(c.session, 0L);
        return obj();
    }

    static Object saveGesture(Call c) {
        State.User u = c.user();
        u.gestures.put(c.param("device_id", ""), c.need("password", "请设置手势密码"));
        return obj("isok", true);
    }

    static Object gestureLogin(Call c) {
        State.User u = knownPhone(c);
        String saved = u.gestures.get(c.param("device_id", ""));
        if (saved == null) {
            throw new Call.Fail("gesture_password", "手势密码未设置");
        }
        if (!saved.equals(c.param("gesture_password"))) {
            throw new Call.Fail("gesture_password", "手势密码不正确");
        }
        return session(c, u);
    }

    static Object deleteGesture(Call c) {
        if (c.user().gestures.remove(c.param("device_id", "")) == null) {
            throw new Call.Fail("gesture_password", "手势密码未设置");
        }
        return obj();
    }

    static Object idcardExists(Call c) {
        c.user();
        String number = c.need("idcard_number", "请输入身份证号");
        for (State.User u : c.state.users.values()) {
            if (number.equalsIgnoreCase(String.valueOf(u.idcardNumber))) {
                return obj("has_existed", true);
            }
        }
        return obj("has_existed", false);
    }

    static Object loanNotify(Call c, boolean add) {
        State.User u = c.user();
        long id = c.longParam("id");
        if (!c.state.loans.containsKey(id)) {
            throw new Call.Fail("id", "项目不存在");
        }
        if (add) {
            u.loanNotify.add(id);
        } else {
            u.loanNotify.remove(id);
        }
        return obj();
    }

    /** bean.VersionUpdateBean for the version this backend holds. */
    static Object versionInfo(Call c) {
        State.Version v = c.state.version;
        return obj("device", c.param("device"), "version_code", String.valueOf(v.code),
                "version_content", String.join("\n", v.changes),
                "version_content_json", new ArrayList<String>(v.changes),
                "download_url", c.baseUrl() + "/download/" + v.fileName(),
                "version_update_attention", v.force);
    }

    /** The package of the version on offer (a stand-in file). */
    static Object download(Call c) {
        State.Version v = c.state.version;
        if (!c.path.equals("/download/" + v.fileName())) {
            return Backend.Raw.notFound(c.path);
        }
        String text = "Stand-in package of dralanex " + v.name + " (version code " + v.code + ")\n";
        return new Backend.Raw(200, "application/vnd.android.package-archive", text.getBytes(StandardCharsets.UTF_8));
    }
}

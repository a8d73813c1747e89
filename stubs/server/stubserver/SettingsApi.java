// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.Backend.obj;

/**
 * The settings endpoints not in AuthApi: resetting the pay password on the gateway's page
 * (PaymentService.changePayPassword), inviting friends (MyAccountService.getShareInfo, the refer
 * link's page and the rules page) and the WeChat share callback (HomeService.shareCallBack).
 */
public class SettingsApi {
    static final String RESET_PAY_PASSWORD = "RESET_PAY_PASSWORD";

    public static void register(Backend b) {
        // Reset page tickets -> user id, for this server.
        Map<String, Long> resets = new HashMap<String, Long>();
        b.on("/payment/reset/password", c -> {
            State.User u = PaymentApi.account(c);
            String ticket = c.state.newToken();
            resets.put(ticket, u.id);
            return obj("success", true,
                    "redirect_url", c.baseUrl() + "/pay?action=" + RESET_PAY_PASSWORD + "&id=" + ticket);
        });
        b.onPay(RESET_PAY_PASSWORD, c -> resetPage(c, resets));
        b.on("/invite-friend", c -> {
            State.User u = c.user();
            return obj("refer_url", c.baseUrl() + "/invite/" + inviteCode(u),
                    "image_url", c.baseUrl() + "/invite/logo.png");
        });
        b.on("/invite/*", SettingsApi::invitePage);
        b.on("/account/invite-rules", c -> Backend.Raw.html(PaymentApi.page("邀请规则",
                "<p>1. 好友通过您的邀请链接或二维码注册，并在注册时填写您的手机号作为推荐人。</p>"
                        + "<p>2. 好友注册成功即可获得" + Shapes.plain(c.state.experienceOffer) + "元体验金。</p>"
                        + "<p>3. 每天分享到微信记录一次。</p>")));
        b.on("/wechat/share/callback", SettingsApi::shareCallback);
    }

    /**
     * The gateway's page for a new pay password: the ID number of the account and the new
     * password twice; a valid entry ends at /callback/success.
     */
    static Object resetPage(Call c, Map<String, Long> resets) {
        Long id = resets.get(c.param("id", ""));
        State.User u = id == null ? null : c.state.users.get(id);
        if (u == null) {
            return PaymentApi.done(c, "failed");
        }
        String error = null;
        if ("POST".equals(c.method)) {
            String password = c.param("password", "");
            if (!c.param("idcard_number", "").trim().equalsIgnoreCase(String.valueOf(u.idcardNumber))) {
                error = "身份证号不正确";
            } else if (!password.matches("\\d{6}")) {
                error = "支付密码为6位数字";
            } else if (!password.equals(c.param("repassword"))) {
                error = "两次输入的密码不一致";
            } else {
                u.payPassword = password;
                u.payPasswordSet = true;
                resets.remove(c.param("id"));
                return PaymentApi.done(c, "success");
            }
        }
        return PaymentApi.form(c, "重置支付密码", error,
                PaymentApi.line("姓名", Shapes.mask(u.idcardName, 0, 1))
                        + "<p><label>身份证号 <input type=\"text\" name=\"idcard_number\" maxlength=\"18\"></label></p>"
                        + PaymentApi.input("新支付密码", "password") + PaymentApi.input("确认新支付密码", "repassword"));
    }

    /** The code in a user's refer link. */
    static String inviteCode(State.User u) {
        return "DL" + u.id;
    }

    /** The page of a refer link (who invites, and the phone to give as referrer), or the share image. */
    static Object invitePage(Call c) throws Exception {
        String code = c.path.substring("/invite/".length());
        if ("logo.png".equals(code)) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xff6c68));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Backend.Raw(200, "image/png", out.toByteArray());
        }
        for (State.User u : c.state.users.values()) {
            if (inviteCode(u).equals(code)) {
                return Backend.Raw.html(PaymentApi.page("好友邀请您注册",
                        PaymentApi.line("邀请人", u.nickname)
                                + PaymentApi.line("注册时填写推荐人手机号", u.phone)
                                + "<p>注册即送" + Shapes.plain(c.state.experienceOffer) + "元体验金。</p>"));
            }
        }
        return Backend.Raw.notFound(c.path);
    }

    /** bean.ShareCallBack: a share to WeChat (share_type "wx", type its transaction) is recorded once a day. */
    static Object shareCallback(Call c) {
        State.User u = c.user();
        c.need("share_type", "缺少分享类型");
        u.shareDays.add(Shapes.date(c.state.now()));
        return obj("success", true);
    }
}

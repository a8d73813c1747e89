/*
 * Drives the settings tab of IndexActivity, the screens it opens, and the invite and share flows
 * against a stub backend whose State each test builds in setUp. Tests change that state directly
 * (opening payment, logging the user out, publishing a version) to set up the backend side, then
 * check the screens and the application's SessionService. Outside effects are observed through
 * Robolectric shadows: the last loaded WebView URL, posted notifications, installed packages and
 * the latest dialog. Helper methods compare the invite QR image with ZXing's own encoding and
 * fetch backend pages over the stub's URLs.
 */
package com.dralanex;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dralanex.ui.AboutActivity;
import com.dralanex.ui.CertificationPhoneActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.IndexBannerActivity;
import com.dralanex.ui.InviteFriendActivity;
import com.dralanex.ui.MainActivity;
import com.dralanex.ui.SinaResetPayPasswordActivity;
import com.dralanex.util.FileUtil;
import com.dralanex.wxapi.WXEntryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.LocalWXAPI;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Backend;
import stubserver.Shapes;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab, its pay password and certified phone rows, the about screen, inviting friends and sharing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private RuiApplication app;
    private State state;
    private State.User user;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        app = (RuiApplication) RuntimeEnvironment.getApplication();
        // A fresh state with one user and a nickname, which the greeting on the tab reads.
        state = new State(false);
        user = state.addUser("13800138000", "a123456");
        user.nickname = "张三";
        // Starts the backend on this state, so changes made to state inside a test are what the
        // app sees.
        backend = AppRun.backend(state);
    }

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    /** The home screen with its settings tab chosen. */
    private Activity settingsTab() {
        // Clicking the bottom bar's "more" item switches the home screen to its settings tab.
        Activity home = AppRun.start(IndexActivity.class);
        AppRun.click(home, R.id.bottom_bar_more);
        return home;
    }

    @Test
    public void theSettingsTabRefreshesTheUserAndLogsOut() {
        AppRun.logIn(state, user);
        // Opened at the backend after the session was saved: the tab's refresh brings it in.
        state.openPayment(user, "张三", "110101199001011234");
        Activity home = settingsTab();
        assertTrue(AppRun.texts(home).contains("您好，张三"));
        assertEquals("已开通", AppRun.text(home, R.id.setting_page_fund_deposit_text));
        assertTrue(app.sessionService.getUser().isHas_payment());
        assertEquals(View.VISIBLE, home.findViewById(R.id.setting_page_pay_password).getVisibility());

        AppRun.click(home, R.id.setting_page_login_button);
        // The logout confirm dialog's button; afterwards the tab shows its logged-out look and the
        // session is emptied.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_logout).performClick();
        assertEquals("快速登录", AppRun.text(home, R.id.setting_page_login_button));
        assertEquals(View.GONE, home.findViewById(R.id.setting_page_greetings).getVisibility());
        assertFalse(AppRun.texts(home).contains("支付密码"));
        assertEquals("", app.sessionService.getToken());
        assertNull(app.sessionService.getUser());
    }

    @Test
    public void aTokenTheBackendNoLongerKnowsEndsTheSessionOnTheTab() {
        AppRun.logIn(state, user);
        // Invalidates the token on the backend only; the device still holds the session until the
        // tab's refresh is rejected.
        state.logout(user);
        Activity home = settingsTab();
        assertEquals("快速登录", AppRun.text(home, R.id.setting_page_login_button));
        assertEquals("", app.sessionService.getToken());
    }

    @Test
    public void thePayPasswordIsResetOnTheGatewayPage() throws Exception {
        // Payment is opened before logging in here, so the saved session already has it and the
        // pay password row is shown.
        state.openPayment(user, "张三", "110101199001011234");
        AppRun.logIn(state, user);
        Activity home = settingsTab();
        AppRun.click(home, R.id.setting_page_pay_password);
        Intent next = AppRun.nextStarted();
        assertEquals(SinaResetPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity reset = AppRun.follow(next);
        WebView web = (WebView) reset.findViewById(R.id.sina_reset_pay_password_webview);
        // The reset page loads exactly the URL passed in REDIRECT_URL.
        assertEquals(next.getStringExtra("REDIRECT_URL"), shadowOf(web).getLastLoadedUrl());

        String page = AppRun.submitPayPage(web,
                "idcard_number", "110101199001011234", "password", "654321", "repassword", "654320");
        assertTrue(page, page.contains("两次输入的密码不一致"));
        assertFalse(reset.isFinishing());
        assertEquals("123456", user.payPassword);

        AppRun.submitPayPage(web,
                "idcard_number", "110101199001011234", "password", "654321", "repassword", "654321");
        assertEquals("设置成功", AppRun.toastText());
        // A matching pair is accepted: the screen shows a toast, finishes itself, and the backend
        // now holds the new password.
        assertTrue(reset.isFinishing());
        assertEquals("654321", user.payPassword);
    }

    @Test
    public void theCertifiedPhoneRowShowsTheMaskedPhone() throws Exception {
        AppRun.logIn(state, user);
        Activity home = settingsTab();
        AppRun.click(home, R.id.setting_page_certification_phone);
        Intent next = AppRun.nextStarted();
        assertEquals("13800138000", next.getStringExtra("PHONE"));
        Activity phone = AppRun.follow(next);
        assertEquals(CertificationPhoneActivity.class, phone.getClass());
        assertEquals("138****8000", AppRun.text(phone, R.id.certification_phone_num));
        // The phone field shows the masked number and cannot be edited.
        assertFalse(phone.findViewById(R.id.certification_phone_num).isEnabled());
    }

    @Test
    public void aboutFindsTheNewVersionAndDownloadsIt() throws Exception {
        // Marks external storage as mounted so that the download can write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Publishes a newer version on the backend, so the about screen shows its new-version
        // marker next to the current version.
        state.setVersion("1.1.0", 2, "新增邀请好友");
        Activity home = settingsTab();
        AppRun.click(home, R.id.title_about);
        Activity about = AppRun.follow(AppRun.nextStarted());
        assertEquals(AboutActivity.class, about.getClass());
        assertTrue(AppRun.texts(about).contains("版本V1.0.0"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.setting_about_version_new).getVisibility());

        AppRun.click(about, R.id.setting_about_check_new_version);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The update dialog reuses the confirm_logout id for its confirm button.
        update.findViewById(R.id.confirm_logout).performClick();
        assertEquals("正在下载最新版本", AppRun.toastText());
        // Polls for up to 5000 ms until the download notification reports success.
        AppRun.waitFor(() -> "下载成功".equals(notificationText(about)), 5000);
        // The stand-in package is not signed as this app, so it is deleted, not installed.
        assertFalse(FileUtil.updateFile.exists());
        // No install intent was started after the file was deleted.
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void aboutSaysWhenTheAppIsUpToDate() {
        Activity about = AppRun.start(AboutActivity.class);
        // No version was published on this state, so there is no marker and the check reports that
        // the app is up to date.
        assertEquals(View.GONE, about.findViewById(R.id.setting_about_version_new).getVisibility());
        AppRun.click(about, R.id.setting_about_check_new_version);
        assertEquals("当前已是最新版本", AppRun.toastText());
    }

    @Test
    public void inviteShowsTheReferLinkAndSharesToQQAndWeChat() throws Exception {
        AppRun.logIn(state, user);
        // In this app, the register button on MainActivity is what opens the invite screen.
        Activity dev = AppRun.start(MainActivity.class);
        AppRun.click(dev, R.id.register);
        Activity invite = AppRun.follow(AppRun.nextStarted());
        assertEquals(InviteFriendActivity.class, invite.getClass());
        String referUrl = "http://127.0.0.1:18080/invite/DL" + user.id;
        // The refer link is built from the user's id, and the QR image must encode exactly that
        // link.
        assertTrue(showsQrCodeOf((ImageView) invite.findViewById(R.id.qr_image), referUrl));
        assertTrue(fetch(referUrl).contains("13800138000"));

        AppRun.click(invite, R.id.right_text_button);
        Intent rules = AppRun.nextStarted();
        assertEquals(IndexBannerActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(fetch(rules.getStringExtra("REFER_URL")).contains("邀请规则"));

        AppRun.click(invite, R.id.invite_friend_qq);
        // Tencent.lastQQShare holds the bundle of the most recent QQ share, so the shared target
        // URL can be checked.
        assertEquals(referUrl, Tencent.lastQQShare.getString("targetUrl"));
        assertEquals("分享成功", AppRun.toastText());

        AppRun.click(invite, R.id.invite_friend_micro_msg);
        // With no WeChat package installed the app only shows a toast and starts nothing.
        assertEquals("未安装微信客户端", AppRun.toastText());
        assertNull(AppRun.nextStarted());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package with WeChat's package name, so the app's installed check passes and
        // the share goes on to WXEntryActivity.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        AppRun.click(invite, R.id.invite_friend_micro_msg);
        Activity entry = AppRun.follow(AppRun.nextStarted());
        assertEquals(WXEntryActivity.class, entry.getClass());
        assertEquals("分享成功", AppRun.toastText());
        assertTrue(entry.isFinishing());
        // A successful share records the current day from the state's clock on the user.
        assertTrue(user.shareDays.contains(Shapes.date(state.now())));

        AppRun.click(invite, R.id.invite_friend_friend_circle);
        AppRun.follow(AppRun.nextStarted());
        // A second share on the same day adds no new day, so there is still one entry.
        assertEquals(1, user.shareDays.size());
    }

    @Test
    public void aShareCancelledInWeChatReachesNoBackend() {
        AppRun.logIn(state, user);
        // Builds the callback WeChat would send for a share the user cancelled, with error code
        // ERR_USER_CANCEL.
        Intent cancelled = new Intent(app, WXEntryActivity.class)
                .putExtra(LocalWXAPI.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)
                .putExtra(LocalWXAPI.EXTRA_TRANSACTION, "1");
        int before = backend.requests();
        Activity entry = AppRun.start(WXEntryActivity.class, cancelled);
        assertTrue(entry.isFinishing());
        assertEquals(before, backend.requests());
        assertTrue(user.shareDays.isEmpty());
    }

    /** The text of the download notification (the one notification the screen posts). */
    private static String notificationText(Activity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Returns null while nothing is posted, so the waitFor condition keeps polling; otherwise
        // it returns the first notification's text.
        return all.isEmpty() ? null : String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static String fetch(String url) throws IOException {
        // Opens a stream on the URL and reads its whole body as text, so a test can check what the
        // backend serves there.
        return AppRun.readText(new URL(url).openStream());
    }

    /**
     * Whether the image view shows the QR code of the text: each module outside the logo in the
     * middle is dark exactly where ZXing's code of the text is.
     */
    private static boolean showsQrCodeOf(ImageView view, String text) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Encodes at the bitmap's own size with UTF-8, so each pixel of the matrix lines up with a
        // pixel of the image.
        BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Skips a square in the middle for the logo: on a 300 by 300 image, x and y from
                // 131 through 169 are skipped.
                boolean logo = Math.abs(x - w / 2) < 20 && Math.abs(y - h / 2) < 20;
                // A pixel counts as dark only when it is exactly opaque black, ARGB 0xff000000.
                if (!logo && code.get(x, y) != (bitmap.getPixel(x, y) == 0xff000000)) {
                    return false;
                }
            }
        }
        return true;
    }
}

/*
 * Robolectric tests of the home tab, each run against the local backend that setUp gets from
 * AppRun and tearDown stops, so each test starts from the backend's initial data. Tests change
 * that data through backend.state between app steps, for example logging a user out, adding a loan
 * or setting a new version. They then check what the screens show, which activity the next started
 * intent names and which extras it carries. A started activity does not come up by itself: a test
 * reads its intent with AppRun.nextStarted and, where it needs the screen, brings it up with
 * AppRun.follow. Clock time only moves when a test advances or settles it.
 */
package com.dralanex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dralanex.bean.BannerBean;
import com.dralanex.ui.ActiveActivity;
import com.dralanex.ui.IndexActivity;
import com.dralanex.ui.IndexBannerActivity;
import com.dralanex.ui.InvestActivity;
import com.dralanex.ui.LoanDetailsActivity;
import com.dralanex.ui.LoginActivity;
import com.dralanex.util.FileUtil;
import com.dralanex.widgets.ViewFlow;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: featured loans and banners from /home, where their taps lead, and the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The running backend; the tests read and change its state directly between app steps.
     */
    private Backend backend;
    /**
     * The application under test, cast so its session service and shared preferences can be
     * checked.
     */
    private RuiApplication app;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        app = (RuiApplication) RuntimeEnvironment.getApplication();
        // Called on the application in each setUp, before any activity is started by launchHome.
        app.isFirstStartApp();
    }

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    /** Starts the app from its launcher icon; past the guide, the launch page goes home after 3 s. */
    private static Activity launchHome() throws Exception {
        // The assertion fails the test if the launch path lands anywhere but the home activity.
        Activity index = AppRun.launch();
        assertEquals(IndexActivity.class, index.getClass());
        return index;
    }

    private String logIn() {
        // Logs in the backend's user with this phone and returns the session token, which tests
        // later match against loaded URLs or end on the backend.
        return AppRun.logIn(backend.state, backend.state.userByPhone("13800138000"));
    }

    /** Lets the banner row roll on to its next banner. */
    private static View nextBanner(Activity home) {
        // 4500 ms of clock time is let pass so the banner row's own scrolling moves it on; the
        // view selected afterwards is returned.
        AppRun.advance(4500);
        return ((ViewFlow) home.findViewById(R.id.viewflow)).getSelectedView();
    }

    /** A finger pulls the view down from its top and lets go. */
    private static void pullDown(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The gesture is 61 events: a press at y 10, 59 moves and a release at y 610, each one 10
        // px lower and 10 ms later than the last, so the finger travels 600 px in 600 ms from near
        // the view's top.
        int steps = 60;
        for (int i = 0; i <= steps; i++) {
            // Event 0 is the press, event 60 the release, and every event in between is a move.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 10 * i, action, x, 10 + 10 * i, 0);
            view.dispatchTouchEvent(event);
            // Each event came from obtain's pool and goes back to it once dispatched.
            event.recycle();
        }
    }

    @Test
    public void homeShowsLoansAndBannersAndTheirTapsLeadOn() throws Exception {
        // No user is logged in during this test.
        Activity home = launchHome();
        ViewPager loans = (ViewPager) home.findViewById(R.id.index_loan_view_pager);
        // The backend's initial data holds two featured loans, one per page of this pager.
        assertEquals(2, loans.getAdapter().getCount());
        // Texts from both pages: the open loan's rate, extra rate, term and minimum, and the full
        // loan's rate, status and term.
        assertTrue(AppRun.texts(home).containsAll(Arrays.asList(
                "车贷宝 第2期", "10", "+", "2%", "30%", "3月", "100元起投", "车贷宝 第1期", "9", "%", "已投满，还款中", "30天")));
        assertEquals(2, ((ViewFlow) home.findViewById(R.id.viewflow)).getViewsCount());
        // Loading the home also stores the trial-money amount from the backend, as a string, in
        // the app's shared preferences.
        assertEquals("5000.0", app.getSharedPreferences("dralanex", Context.MODE_PRIVATE).getString("EXPERIENCE_AMOUNT", ""));

        // Page 0 holds the open loan; while logged out its button leads to login, not to
        // investing.
        assertEquals("立即投资", AppRun.text(home, R.id.loan_button));
        AppRun.click(home, R.id.loan_button);
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        // Page 1 holds the full loan, whose button opens its details with LOAN_ID 1.
        loans.setCurrentItem(1);
        AppRun.settle();
        assertEquals("查看详情", AppRun.text(home, R.id.loan_button));
        AppRun.click(home, R.id.loan_button);
        Intent details = AppRun.nextStarted();
        assertEquals(LoanDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("LOAN_ID"));

        ViewFlow banners = (ViewFlow) home.findViewById(R.id.viewflow);
        // The first banner leads to a plain page, loaded in the banner web view with no token in
        // its URL.
        banners.getSelectedView().performClick();
        Activity page = AppRun.follow(AppRun.nextStarted());
        assertEquals(IndexBannerActivity.class, page.getClass());
        WebView web = (WebView) page.findViewById(R.id.index_banner_activities_view);
        assertEquals("http://127.0.0.1:18080/activity/newcomer", shadowOf(web).getLastLoadedUrl());

        // While logged out, the second banner leads to login, passing an origin tag and the tapped
        // BannerBean with its target URL.
        nextBanner(home).performClick();
        Intent login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ImagePagerAdapter", login.getStringExtra("FROM_WHERE"));
        assertEquals("http://127.0.0.1:18080/activity/invite", ((BannerBean) login.getSerializableExtra("BANNER")).getRefer_url());
    }

    @Test
    public void signedInTheLoanButtonInvestsAndTheLoginBannerOpensTheCampaign() throws Exception {
        // Logging in before launch means the home loads with a session.
        String token = logIn();
        Activity home = launchHome();
        AppRun.click(home, R.id.loan_button);
        Intent invest = AppRun.nextStarted();
        assertEquals(InvestActivity.class.getName(), invest.getComponent().getClassName());
        // The open loan on the first page has id 2, so the button invests in it directly.
        assertEquals("2", invest.getStringExtra("LOAN_ID"));

        nextBanner(home).performClick();
        Activity campaign = AppRun.follow(AppRun.nextStarted());
        assertEquals(ActiveActivity.class, campaign.getClass());
        WebView web = (WebView) campaign.findViewById(R.id.active_view);
        // With a session, the campaign loads through the token entry point, which carries the
        // token and the banner's full target URL as its redirect.
        assertEquals("http://127.0.0.1:18080/app-to-h5?token=" + token
                + "&redirect-url=http://127.0.0.1:18080/activity/invite", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSessionEndedBeforeTheCampaignPageLeadsToLogin() throws Exception {
        String token = logIn();
        Activity home = launchHome();
        // The session ends on the backend after the home has loaded, so the app still holds the
        // token when it opens the campaign.
        backend.state.logout(backend.state.userByToken(token));
        nextBanner(home).performClick();
        Activity campaign = AppRun.follow(AppRun.nextStarted());
        WebView web = (WebView) campaign.findViewById(R.id.active_view);

        String at = shadowOf(web).getLastLoadedUrl();
        // Robolectric's WebView fetches nothing, so the test requests the page itself with
        // redirects off to see where the backend sends it.
        HttpURLConnection page = AppRun.openWithoutRedirects(at);
        // Resolving the Location header against the requested URL makes a relative location
        // absolute.
        URL redirect = new URL(new URL(at), page.getHeaderField("Location"));
        // Handing that URL to the page's WebViewClient plays the redirect as the web view would
        // report it; the client reacts by sending the user to login.
        shadowOf(web).getWebViewClient().onPageStarted(web, redirect.toString(), null);

        Intent login = AppRun.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ImagePagerAdapter", login.getStringExtra("FROM_WHERE"));
        // The campaign screen closes and the app's stored token is emptied.
        assertTrue(campaign.isFinishing());
        assertEquals("", app.sessionService.getToken());
    }

    /** A share link with only one of its parameters opens its campaign through the token entry. */
    @Test
    public void aShareLinkWithOneParameterOpensItsCampaign() throws Exception {
        String token = logIn();
        // The link carries only share-title; it holds no token and no full redirect URL.
        Intent link = new Intent(app, ActiveActivity.class).putExtra("SCHEME", "dralanex")
                .setData(Uri.parse("dralanex://127.0.0.1:18080/activity/invite?share-title=invite"));
        WebView web = (WebView) AppRun.start(ActiveActivity.class, link).findViewById(R.id.active_view);
        // Here redirect-url is the link's path alone, not a full URL as with the banner.
        assertEquals("http://127.0.0.1:18080/app-to-h5?token=" + token + "&redirect-url=/activity/invite",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshShowsANewLoan() throws Exception {
        Activity home = launchHome();
        // The loan is added after the home has loaded, so only a refresh can bring it in.
        backend.state.addLoan("车贷宝 第3期", 80000, 11, 6, "MONTH");
        pullDown(home.findViewById(R.id.index_scrollView));
        AppRun.settle();
        // Settling lets the refresh finish; a refresh that never completed would leave
        // isRefreshing true.
        assertFalse(((PullToRefreshScrollView) home.findViewById(R.id.index_scrollView)).isRefreshing());
        ViewPager loans = (ViewPager) home.findViewById(R.id.index_loan_view_pager);
        // With three loans on the backend, the pager's adapter reports five pages.
        assertEquals(5, loans.getAdapter().getCount());
        assertTrue(AppRun.texts(home).contains("车贷宝 第3期"));
    }

    @Test
    public void aStaleTokenFailsHomeAndEndsTheSession() throws Exception {
        String token = logIn();
        // The app keeps a token that the backend no longer knows.
        backend.state.logout(backend.state.userByToken(token));
        Activity home = launchHome();
        // The failed home request ends the local session: the token is emptied and the user is
        // null.
        assertEquals("", app.sessionService.getToken());
        assertNull(app.sessionService.getUser());
        // The content stays hidden while the loading layout stays visible.
        assertEquals(View.GONE, home.findViewById(R.id.index_frag_content_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.loading_data_progress_layout).getVisibility());
    }

    @Test
    public void theUpdateDownloadsTheNewPackage() throws Exception {
        // External storage is reported as mounted in the shadowed environment before the update is
        // started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A newer version on the backend makes the launch show the update dialog.
        backend.state.setVersion("1.1.0", 2, "新增首页活动");
        launchHome();
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("正在下载最新版本", AppRun.toastText());
        // The exact body the backend serves as the new package.
        String served = "Stand-in package of dralanex 1.1.0 (version code 2)\n";
        // Polls for up to 5000 ms until the update file holds that body; read returns null while
        // the file cannot be read, so the check keeps failing until the download has written it.
        AppRun.waitFor(() -> served.equals(read(FileUtil.updateFile)), 5000);
        // Runs whatever the app posts once the download is done.
        AppRun.settle();
    }

    /**
     * Reads the whole file as UTF-8; any IOException, such as a missing file, gives null instead
     * of failing the test.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}

// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.Backend.obj;

/**
 * Home page (HomeService.getHomeData), the experience money, the images under image_url, and the
 * pages the banners link to.
 */
public class HomeApi {

    public static void register(Backend b) {
        b.on("/home", HomeApi::home);
        b.on("/account/getExperienceMoney", HomeApi::experienceMoney);
        b.on("/images/*", HomeApi::image);
        b.on("/app-to-h5", HomeApi::appToH5);
        b.on("/activity/*", HomeApi::bannerPage);
    }

    /** The user this session cookie last signed in (the app sends no token here), or null. */
    static State.User sessionUser(Call c) {
        Long id = c.state.sessions.get(c.session);
        return id == null ? null : c.state.users.get(id);
    }

    /** bean.MyExperienceAmountBean: the signed-in user's trial money, else what a new user is offered. */
    static Object experienceMoney(Call c) {
        State.User u = sessionUser(c);
        return obj("em_money", u != null ? u.experienceMoney : c.state.experienceOffer);
    }

    /**
     * ActiveActivity's entry to a campaign page: signs the web view's session in with the app's
     * token and sends it on to redirect-url; with no valid token, to /login (which the screen
     * watches for).
     */
    static Object appToH5(Call c) {
        State.User u = c.userOrNull();
        if (u == null) {
            return Backend.Raw.redirect("/login");
        }
        c.signedIn(u);
        return Backend.Raw.redirect(c.param("redirect-url", "/"));
    }

    /** The page a banner links to (under /activity/); a login-only one wants a signed-in session. */
    static Object bannerPage(Call c) {
        for (State.Banner banner : c.state.banners) {
            if (c.path.equals(banner.link)) {
                State.User u = sessionUser(c);
                if (banner.needLogin && u == null) {
                    return Backend.Raw.redirect("/login");
                }
                return Backend.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + banner.title
                        + "</title></head><body><h1>" + banner.title + "</h1>"
                        + (u != null ? "<p>" + u.nickname + "</p>" : "") + "</body></html>");
            }
        }
        return Backend.Raw.notFound(c.path);
    }

    /** bean.HomeDataBean: every loan, newest first, and the banners. A stale token is an error. */
    static Object home(Call c) {
        if (c.token() != null) {
            c.user();
        }
        List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
        for (State.Banner banner : c.state.banners) {
            banners.add(Shapes.banner(c.baseUrl(), banner));
        }
        return obj("list", Shapes.loans(c.state, c.state.loansNewestFirst()), "banner", banners);
    }

    /** A plain PNG for each image a banner, loan or agreement names (path relative to image_url). */
    static Object image(Call c) throws Exception {
        String path = c.path.substring("/images".length());
        List<String> known = new ArrayList<String>();
        for (State.Banner banner : c.state.banners) {
            known.add(banner.image);
        }
        for (State.Loan l : c.state.loans.values()) {
            for (String[] picture : l.pictures) {
                known.add(picture[1]);
            }
            known.add(InvestApi.termsPage(l));
        }
        for (State.Investment i : c.state.investments.values()) {
            known.add(InvestApi.investPage(i));
        }
        if (!known.contains(path)) {
            return Backend.Raw.notFound(c.path);
        }
        BufferedImage img = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Backend.Raw(200, "image/png", out.toByteArray());
    }
}

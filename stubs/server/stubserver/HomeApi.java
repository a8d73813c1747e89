package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.Backend.obj;

/** Home page (HomeService.getHomeData), the experience money on offer, and the images under image_url. */
public class HomeApi {

    public static void register(Backend b) {
        b.on("/home", HomeApi::home);
        b.on("/account/getExperienceMoney", c -> obj("em_money", c.state.experienceOffer));
        b.on("/images/*", HomeApi::image);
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

    /** A plain PNG for each image a banner or loan names (path relative to image_url). */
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

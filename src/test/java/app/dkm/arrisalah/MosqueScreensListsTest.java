/*
 * Checks the list screens reached from home tiles. Information and promotion banners must each
 * load their own picture from the server. A promotion screen closed before its reply arrives must
 * show nothing. The document screen must load its address in a WebView, and the infaq tile must
 * open its screen. colour reads the centre pixel of the picture a banner shows, which is why the
 * picture test runs in native graphics mode.
 */
package app.dkm.arrisalah;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.activities.InfaqActivity;
import app.dkm.arrisalah.activities.InformasiActivity;
import app.dkm.arrisalah.activities.PdfViewerActivity;
import app.dkm.arrisalah.activities.PromotionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MosqueScreensListsTest extends ServerTestBase {

    private HomeActivity home() {
        // A fresh home screen is built for each test that asks for one.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The colour in the middle of the picture that a banner shows, the last layer of a cross-fade. */
    private static int colour(View banner) {
        Drawable shown = ((ImageView) banner).getDrawable();
        if (shown instanceof TransitionDrawable) {
            // During a cross-fade the last layer is the incoming picture, so that layer is the one
            // sampled.
            shown = ((TransitionDrawable) shown).getDrawable(((TransitionDrawable) shown).getNumberOfLayers() - 1);
        }
        // Returns 0 for a placeholder that is not a bitmap; 0 never equals an expected colour,
        // because those always have full alpha.
        if (!(shown instanceof BitmapDrawable)) return 0;
        Bitmap picture = ((BitmapDrawable) shown).getBitmap();
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** Waits until each banner shows its own picture from the server, in the colour given. */
    private static void showPictures(LinearLayout banners, int... colours) {
        for (int i = 0; i < colours.length; i++) {
            View banner = banners.getChildAt(i).findViewById(R.id.img_promo);
            // Colours are given as RGB; OR-ing in 0xFF000000 adds full alpha to match getPixel,
            // e.g. 0x00796B becomes 0xFF00796B.
            int expected = 0xFF000000 | colours[i];
            // Waits for each banner in turn until its own picture is on screen, not just any
            // picture.
            waitFor("picture " + i, () -> colour(banner) == expected);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void informationAndPromotionsShowTheirPictures() {
        HomeActivity home = home();
        click(home, R.id.tile_informasi);
        InformasiActivity information = next(home, InformasiActivity.class);
        LinearLayout items = information.findViewById(R.id.ly_information);
        // Exactly two banners must arrive before their pictures are checked.
        waitFor("two information banners", () -> items.getChildCount() == 2);
        assertEquals("INFORMASI", text(information, R.id.tv_title));
        showPictures(items, 0x00796B, 0x1565C0);

        click(home, R.id.tile_promosi);
        PromotionActivity promotions = next(home, PromotionActivity.class);
        LinearLayout banners = promotions.findViewById(R.id.ly_promotion);
        waitFor("three promotion banners", () -> banners.getChildCount() == 3);
        // Promotion banners are checked in list order against three different colours, so two
        // banners with swapped pictures would fail.
        showPictures(banners, 0xEF6C00, 0x6A1B9A, 0xC62828);
    }

    @Test
    public void promotionsLeftBeforeTheirReplyLoadNothing() {
        HomeActivity home = home();
        click(home, R.id.tile_promosi);
        synchronized (server) { // the reply waits until the screen has closed
            // The screen is built from the intent the home tap started, then paused, stopped and
            // destroyed while the server is still held.
            ActivityController<PromotionActivity> promotions =
                    Robolectric.buildActivity(PromotionActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            promotions.pause().stop().destroy();
        }
        // Once the block is left, the server can send its reply, and the test waits for it to be
        // handled.
        waitForReplies();
        // No toast means the late reply produced no message on the closed screen.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void documentScreenLoadsItsAddress() {
        HomeActivity home = home();
        click(home, R.id.tile_dokumen);
        PdfViewerActivity document = next(home, PdfViewerActivity.class);
        WebView web = document.findViewById(R.id.webView);
        // The PDF's address is loaded inside the Google Drive viewer URL as its url parameter.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https://docs.example/assets/dokumen/dokumen.pdf",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void infaqScreenOpensFromItsTile() {
        HomeActivity home = home();
        click(home, R.id.tile_infaq);
        InfaqActivity infaq = next(home, InfaqActivity.class);
        assertEquals("INFAQ", text(infaq, R.id.tv_title));
        assertNotNull(infaq.findViewById(R.id.ly_share));
    }
}

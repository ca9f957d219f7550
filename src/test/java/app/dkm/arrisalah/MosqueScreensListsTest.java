package app.dkm.arrisalah;

import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.activities.InfaqActivity;
import app.dkm.arrisalah.activities.InformasiActivity;
import app.dkm.arrisalah.activities.PdfViewerActivity;
import app.dkm.arrisalah.activities.PromotionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MosqueScreensListsTest extends ServerTestBase {

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void informationAndPromotionsAreListed() {
        HomeActivity home = home();
        click(home, R.id.tile_informasi);
        InformasiActivity information = next(home, InformasiActivity.class);
        LinearLayout items = information.findViewById(R.id.ly_information);
        waitFor("two information banners", () -> items.getChildCount() == 2);
        assertEquals("INFORMASI", text(information, R.id.tv_title));

        click(home, R.id.tile_promosi);
        PromotionActivity promotions = next(home, PromotionActivity.class);
        LinearLayout banners = promotions.findViewById(R.id.ly_promotion);
        waitFor("three promotion banners", () -> banners.getChildCount() == 3);
        assertNotNull(banners.getChildAt(2).findViewById(R.id.img_promo));
    }

    @Test
    public void documentScreenLoadsItsAddress() {
        HomeActivity home = home();
        click(home, R.id.tile_dokumen);
        PdfViewerActivity document = next(home, PdfViewerActivity.class);
        WebView web = document.findViewById(R.id.webView);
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

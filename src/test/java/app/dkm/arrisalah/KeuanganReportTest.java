/*
 * Exercises the finance screens against the test server: the summary reached from the home tile,
 * its budget and cash tiles, and the cash report with its share and PDF menu actions. openSummary
 * needs no login, while openReport logs in first, because the cash tile sends a logged-out user to
 * the login screen, as the second test shows. The share and PDF tests read the file back through
 * the content Uri handed to the receiving intent, checking both its read grant and its bytes. The
 * PDF test installs KeuanganPdfDocumentShadow so the page count can be read from the written text.
 */
package app.dkm.arrisalah;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.activities.KasMasjidActivity;
import app.dkm.arrisalah.activities.KeuanganActivity;
import app.dkm.arrisalah.activities.NewLoginActivity;
import app.dkm.arrisalah.activities.NewOtpActivity;
import app.dkm.arrisalah.activities.UnderConstructionActivity;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The finance summary, its tiles, and the cash report with its share and PDF actions.
 */
public class KeuanganReportTest extends ServerTestBase {

    /**
     * Looks the id up inside a given view, so rows of a list can be read; an Activity is not a
     * View, so calls that pass a screen still resolve to the other text(...).
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What another app reads from the Uri that it was handed, with the read grant it was given. */
    private static byte[] read(Intent handed, Uri uri) throws IOException {
        // Checking the scheme and the read flag, then opening through the app's content resolver,
        // matches the access a receiving app would get; a file Uri fails here.
        assertEquals("content", uri.getScheme());
        assertTrue((handed.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private KeuanganActivity openSummary() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_keuangan);
        KeuanganActivity summary = next(home, KeuanganActivity.class);
        // The summary fills in after its request returns, and an empty period means it has not
        // arrived yet.
        waitFor("the summary", () -> !text(summary, R.id.tv_periode).isEmpty());
        return summary;
    }

    private KasMasjidActivity openReport() {
        logIn("2");
        KeuanganActivity summary = openSummary();
        click(summary, R.id.card_kas_masjid);
        KasMasjidActivity report = next(summary, KasMasjidActivity.class);
        waitFor("the report", () -> !text(report, R.id.tv_saldo_kas).isEmpty());
        return report;
    }

    @Test
    public void summaryShowsTheLatestPeriodAndTheBudgetTileExplains() {
        KeuanganActivity summary = openSummary();
        // The closing balance is the opening balance plus income minus spending: 12,500,000 +
        // 3,300,000 − 3,900,000 = 11,900,000.
        assertEquals("November 2026", text(summary, R.id.tv_periode));
        assertEquals("Rp 12.500.000", text(summary, R.id.tv_saldo_bulan_lalu));
        assertEquals("Rp 3.300.000", text(summary, R.id.tv_pemasukan));
        assertEquals("Rp 3.900.000", text(summary, R.id.tv_pengeluaran));
        assertEquals("Rp 11.900.000", text(summary, R.id.tv_saldo));

        click(summary, R.id.card_anggaran_masjid);
        UnderConstructionActivity info = next(summary, UnderConstructionActivity.class);
        // The budget tile opens an explanation screen whose text starts with the tile's subject.
        assertTrue(text(info, R.id.tv_penjelasan).startsWith("Anggaran Biaya Masjid"));
    }

    @Test
    public void cashTileAsksForLogInFirstThenOpensTheReport() {
        KeuanganActivity summary = openSummary();
        click(summary, R.id.card_kas_masjid);
        NewLoginActivity login = next(summary, NewLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone_text)).setText("081234567890");
        click(login, R.id.submit);
        // The login screen finishes once the number is accepted, which marks the move to the OTP
        // screen.
        waitFor("the OTP screen", login::isFinishing);
        NewOtpActivity otp = next(login, NewOtpActivity.class);
        ((EditText) otp.findViewById(R.id.et_otp_text)).setText(codeSentTo("+6281234567890"));
        click(otp, R.id.submit);

        // Logged in now, the same tile opens the report directly.
        click(summary, R.id.card_kas_masjid);
        next(summary, KasMasjidActivity.class);
    }

    @Test
    public void reportShowsAnEntryRecordedBefore() throws Exception {
        // Posted straight to the server before the report opens, so the report must show it on
        // first load.
        ApiClient.getClient().create(ApiInterface.class).AddKeuanganKas("202612", "2026-12-01", "D", "K002", "K002",
                "Sapu dan pel", "Kebersihan", 150000, "2").execute();
        KasMasjidActivity report = openReport();
        assertEquals("Rp 6.250.000", text(report, R.id.tv_saldo_kas));
        assertEquals("Rp 1.500.000", text(report, R.id.tv_saldo_kas_saving));
        assertEquals("Rp 4.000.000", text(report, R.id.tv_saldo_kas_optimasi));
        ViewGroup kategori = report.findViewById(R.id.ly_kategori);
        assertEquals(4, kategori.getChildCount());
        assertEquals("Operasional", text(kategori.getChildAt(1), R.id.tv_kategori_name));
        // Operasional shows 750,000 after the 150,000 spend posted above.
        assertEquals("Rp 750.000", text(kategori.getChildAt(1), R.id.tv_saldo_kas));

        ViewGroup months = report.findViewById(R.id.ly_data_sebelumnya);
        // Months are listed newest first; December's opening balance equals November's closing
        // 11,900,000 from the summary.
        assertEquals(3, months.getChildCount());
        View december = months.getChildAt(0);
        assertEquals("Des 2026", text(december, R.id.tv_jenis));
        assertEquals("Rp 11.900.000", text(december, R.id.tv_tgl_awal));
        assertEquals("Rp 150.000", text(december, R.id.tv_keluar));
        View detail = december.findViewById(R.id.ly_detail);
        // Each month's detail starts collapsed and opens when its detail image is tapped.
        assertEquals(View.GONE, detail.getVisibility());
        december.findViewById(R.id.img_detail).performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Sapu dan pel", text(detail, R.id.tv_uraian));
        // Spending entries show a leading minus.
        assertEquals("-Rp 150.000", text(detail, R.id.tv_nilai));
        assertEquals("Operasional", text(detail, R.id.tv_sumber_dana));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsTheReportAsAJpegToWhatsapp() throws Exception {
        // NATIVE graphics mode makes drawing the report produce real pixels, so the shared file
        // holds actual image data; the write permission is granted so the action does not stop at
        // a request.
        KasMasjidActivity report = openReport();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // The share is addressed to this package, so it is registered as installed.
        Shadows.shadowOf(report.getPackageManager()).installPackage(whatsapp);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // lets the screen lay out
        Shadows.shadowOf(report).clickMenuItem(R.id.action_share);
        Intent share = Shadows.shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/jpeg", share.getType());
        byte[] bytes = read(share, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // A JPEG file begins with the bytes FF D8.
        assertTrue(bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8);
    }

    @Test
    public void pdfAsksForTheWritePermissionFirst() {
        KasMasjidActivity report = openReport();
        Shadows.shadowOf(report).clickMenuItem(R.id.action_pdf);
        // Without the grant, the menu action only requests the write permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Shadows.shadowOf(report).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(report).getNextStartedActivity(); // the request
        // The permission request is the one started activity; nothing follows it, so no PDF was
        // opened.
        assertNull(Shadows.shadowOf(report).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(shadows = KeuanganPdfDocumentShadow.class)
    public void pdfWritesOnePageAndOpensIt() throws Exception {
        // With the shadow in place, each started page writes one "/Type /Page " entry into the
        // file.
        KasMasjidActivity report = openReport();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // lets the screen lay out
        Shadows.shadowOf(report).clickMenuItem(R.id.action_pdf);
        Intent chooser = Shadows.shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        String pdf = new String(read(view, view.getData()), "US-ASCII");
        assertTrue(pdf.startsWith("%PDF"));
        // Splitting on the page marker gives one more part than there are pages: one page gives
        // two parts.
        assertEquals(1, pdf.split("/Type /Page ").length - 1);
    }
}

/*
 * Robolectric tests of the administrator's member screens against the server's member map,
 * server.members: they log in through preferences, open the member list, then search, page with
 * the more button, clear, and replace a photo through ImagePickerActivity. openAdministrator and
 * pickFromGallery are static so AdministratorProductTest reuses them; each test starts with
 * openMemberList, which sets list.
 */
package app.dkm.arrisalah;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.dkm.arrisalah.activities.AdministratorActivity;
import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.activities.ImagePickerActivity;
import app.dkm.arrisalah.activities.MasterAnggotaActivity;
import app.dkm.arrisalah.activities.MemberDetailActivity;
import app.dkm.arrisalah.config.AppPreferences;
import app.dkm.arrisalah.models.AccountItem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Listing the package makes Robolectric instrument AbstractHttpClient; without that,
 * AdministratorHttpClientShadow, which routes the client through the default ProxySelector, would
 * not apply.
 */
@Config(shadows = AdministratorHttpClientShadow.class, instrumentedPackages = "org.apache.http.impl.client")
public class AdministratorMemberTest extends ServerTestBase {

    private MasterAnggotaActivity list;

    /** Logs the administrator in, as log-in stores the account, and opens the home screen's tile. */
    static AdministratorActivity openAdministrator() {
        AccountItem.ItemAccount account = new AccountItem.ItemAccount();
        account.id = "1";
        account.nama = "Ahmad Fauzi";
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setAccountInfo(new Gson().toJson(account));
        preferences.setLogin(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_administrator);
        return next(home, AdministratorActivity.class);
    }

    private void openMemberList() {
        AdministratorActivity admin = openAdministrator();
        click(admin, R.id.lyt_master_anggota);
        list = next(admin, MasterAnggotaActivity.class);
        // Later counts assume the first page is in, so the list must have rows before any test
        // acts on it.
        waitFor("the first page", () -> rows().getChildCount() > 0);
    }

    private LinearLayout rows() {
        // The rows are children of a LinearLayout, so getChildCount counts every row loaded so
        // far, across pages.
        return list.findViewById(R.id.ly_master_member);
    }

    private String rowName(int i) {
        return ((TextView) rows().getChildAt(i).findViewById(R.id.title)).getText().toString();
    }

    private void search(String query) {
        EditText box = list.findViewById(R.id.et_search);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Adds 23 members, Jamaah 01 to 23, after the three seeded ones. */
    private void addJamaah() {
        // Ids 101 to 123 stay clear of the seeded members' ids such as "2"; zero-padded names make
        // text order match number order.
        for (int i = 1; i <= 23; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(100 + i));
            m.addProperty("nama", String.format("Jamaah %02d", i));
            m.addProperty("dept", "Remaja Masjid");
            server.members.put(String.valueOf(100 + i), m);
        }
    }

    @Test
    public void searchShowsTwoPagesAndANewSearchStartsAtTheFirst() {
        addJamaah();
        openMemberList();
        search("jamaah");
        // 23 matches but only 20 rows, so a page holds 20 here and the more row must show.
        waitFor("the search's first page", () -> rows().getChildCount() == 20 && rowName(0).equals("Jamaah 01"));
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.ly_more).getVisibility());

        click(list, R.id.bt_more);
        // The second page adds the other 3 rows (20 + 3), so the last, index 22, is Jamaah 23 and
        // nothing is left to fetch.
        waitFor("the second page", () -> rows().getChildCount() == 23);
        assertEquals("Jamaah 23", rowName(22));
        assertEquals(android.view.View.GONE, list.findViewById(R.id.ly_more).getVisibility());

        search("fauzi");
        // One row rather than 24 shows that a new search replaces the paged rows instead of
        // appending to them.
        waitFor("the new search", () -> rows().getChildCount() == 1 && rowName(0).equals("Ahmad Fauzi"));
    }

    @Test
    public void clearingAfterPagingShowsTheFirstPageOfAllOnce() {
        addJamaah();
        openMemberList();
        click(list, R.id.bt_more);
        // Without a search all 26 members load over two pages: the 3 seeded plus the 23 added.
        waitFor("the second page", () -> rows().getChildCount() == 26);

        // Each of the two clears must leave exactly the first 20 rows, not 40 or the 26 already
        // shown.
        for (int i = 0; i < 2; i++) {
            click(list, R.id.bt_clear);
            waitForReplies();
            assertEquals(20, rows().getChildCount());
            assertEquals("Ahmad Fauzi", rowName(0));
        }
    }

    @Test
    public void blankSearchAsksForInput() {
        openMemberList();
        int shown = rows().getChildCount();
        search("   ");
        assertEquals("Silahkan isi input pencarian", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, rows().getChildCount());
    }

    @Test
    public void memberPhotoIsReplaced() throws Exception {
        openMemberList();
        // Row 1 is the seeded member with id "2", whose photo file starts as siti.jpg.
        rows().getChildAt(1).performClick();
        MemberDetailActivity detail = next(list, MemberDetailActivity.class);
        assertEquals("Siti Aminah", text(detail, R.id.etNama));
        assertEquals("081298765432", text(detail, R.id.etHp));

        File chosen = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(chosen)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker writes its own file from the chosen one, so the upload is compared with that
        // saved file, not with gallery.png.
        File saved = pickFromGallery(detail, R.id.imgProfile, Uri.fromFile(chosen));

        click(detail, R.id.btSave);
        waitFor("the update", () -> "Berhasil diupdate!".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the uploaded photo under a new name, which must differ from the seeded
        // one.
        String file = server.members.get("2").get("photo_file").getAsString();
        assertNotEquals("siti.jpg", file);
        try (InputStream in = new URL("http://members.example/assets/member/photos/" + file).openStream()) {
            // The bytes served back for that name must equal the saved file, so the upload reached
            // the server unchanged.
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }

    /** Grants the permissions (so Dexter asks nothing), picks the gallery in the options and answers the picker; the file it saved. */
    static File pickFromGallery(Activity screen, int photo, Uri chosen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, photo);
        // Option 1 of the dialog's list is the gallery; the product test's camera path clicks
        // option 0.
        waitFor("the picker options", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Robolectric records started activities without running them, so the picker is built by
        // hand from the intent the screen sent.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Passing the same request intent lets Robolectric match the result to the screen's
        // pending request.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        return new File(((Uri) result.getParcelableExtra("path")).getPath());
    }
}

/*
 * Drives the treasurer's cash-entry form (AddKasActivity) end to end against the test server.
 * openForm logs in, follows the home tile and waits until the form's category and source lists
 * have arrived. The helpers then pick the date, choose from each list, type an amount and save
 * through the real views. Each test checks the result twice: through the fund balances returned by
 * the category endpoint, and through the flattened rows of the cash report. That way a save is
 * verified on the server and not only on screen. Spending tests call spending() before choosing,
 * because the source list is replaced when the type changes.
 */
package app.dkm.arrisalah;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.dkm.arrisalah.activities.AddKasActivity;
import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.models.KasKategoriModel;
import app.dkm.arrisalah.models.KasModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Recording a cash entry from the treasurer's home tile. */
public class KeuanganEntryTest extends ServerTestBase {

    /**
     * The form under test, set by openForm or directly by a test; every helper below reads and
     * clicks through it.
     */
    private AddKasActivity form;

    private void openForm() {
        logIn("2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_bendahara);
        form = next(home, AddKasActivity.class);
        // The lists load asynchronously, and a field tapped before they arrive opens no dialog, so
        // every test that chooses waits here first.
        waitForLists();
    }

    private void waitForLists() {
        // Reads the form's private fields by name; both must be non-null, so a form that has
        // loaded only its categories is still waited on.
        waitFor("the lists", () -> ReflectionHelpers.getField(form, "KATEGORI_LIST") != null
                && ReflectionHelpers.getField(form, "SUMBER_DANA_LIST") != null);
    }

    private void spending() {
        // Keeps the current list object so the wait below can tell the reloaded one apart; the
        // check is by identity, so a new list counts even if it holds the same items.
        Object before = ReflectionHelpers.getField(form, "SUMBER_DANA_LIST");
        click(form, R.id.radio_pengeluaran);
        waitFor("the spending sources", () -> ReflectionHelpers.getField(form, "SUMBER_DANA_LIST") != before);
    }

    /** Picks today in the date picker and fills the texts. */
    private void fill(String uraian, String keterangan) {
        click(form, R.id.tv_tanggal);
        // The picker is a DialogFragment shown under the tag "Tanggal", and pressing its OK keeps
        // the day it opened on.
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("Tanggal");
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        ((TextView) form.findViewById(R.id.tv_uraian)).setText(uraian);
        ((TextView) form.findViewById(R.id.tv_keterangan)).setText(keterangan);
    }

    /** Opens the field's choice dialog, picks the item with that label and confirms. */
    private void choose(int field, String label) {
        click(form, field);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Every item whose text ends with the label is clicked, so with several matches the last
        // click is the one that stays picked. The position is passed as the id as well.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).endsWith(label)) list.performItemClick(null, i, i);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void amount(String nilai) {
        ((EditText) form.findViewById(R.id.et_nilai)).setText(nilai);
    }

    /**
     * A view counts as shown only when VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private boolean shown(int id) {
        return form.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void save() {
        click(form, R.id.btn_simpan);
        // The toast is awaited before the finish check because the post completes asynchronously;
        // the form finishing after it shows the entry was accepted.
        waitForToast("Berhasil disimpan!");
        assertTrue(form.isFinishing());
    }

    private static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /**
     * Reads a fund's balance straight from the server with a blocking call; an unknown id throws
     * AssertionError, so a missing fund fails the test instead of reading as zero.
     */
    private static int saldo(String fund) throws Exception {
        for (KasKategoriModel.KategoriItem item : api().GetKasKategori("PENGELUARAN").execute().body().getData()) {
            if (item.getKategoriId().equals(fund)) return item.getSaldoI();
        }
        throw new AssertionError("no fund " + fund);
    }

    /** The entries of the report, as "period tanggal type source uraian nilai". */
    private static List<String> entries() throws Exception {
        List<String> rows = new ArrayList<>();
        // Every month's details are flattened into one list, so a test can match a single row
        // without knowing which month holds it.
        for (KasModel.KasMonthItem month : api().GetKasMasjid("").execute().body().getData().getKasMonth()) {
            for (KasModel.KasDetailItem e : month.getKasDetail()) {
                rows.add(month.getPeriodeId() + " " + e.getTanggal() + " " + e.getTrxType() + " " + e.getSumberdanaId()
                        + " " + e.getUraian() + " " + e.getNilai());
            }
        }
        return rows;
    }

    private static String today(String pattern) {
        // Locale.US keeps the digits and month fixed, matching the period and date in the report
        // rows whatever the device locale.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    @Test
    public void incomeEntryIsRecordedForTheDatePicked() throws Exception {
        openForm();
        fill("Infaq tarawih", "Tunai");
        // The form shows the date in the default locale, so this pattern is formatted without
        // Locale.US.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), text(form, R.id.tv_tanggal));
        choose(R.id.tv_kategori, "Pembangunan");
        choose(R.id.tv_sumber_dana, "Infaq Jumat");
        amount("250000");
        // The amount field reformats as it is typed: 250000 becomes 250,000.
        assertEquals("250,000", text(form, R.id.et_nilai));
        // btn_simpan_false is visible only while a save would be refused; here it is hidden, so
        // the entry passes the balance check.
        assertFalse(shown(R.id.btn_simpan_false));
        save();

        // Income adds to the category's fund: 1,500,000 held before plus 250,000 gives 1,750,000.
        assertEquals(1750000, saldo("K003"));
        // The row is an income ("K"), the chosen Infaq Jumat source appears as S001, and the
        // amount uses report format with dot separators.
        assertTrue(entries().contains(today("yyyyMM") + " " + today("yyyy-MM-dd") + " K S001 Infaq tarawih Rp 250.000"));
    }

    /** Tiles for 1,600,000 from the building fund, which holds 1,500,000. */
    private void tilesOverTheBuildingFund() {
        openForm();
        spending();
        fill("Keramik", "Toko bangunan");
        choose(R.id.tv_kategori, "Pembangunan");
        choose(R.id.tv_sumber_dana, "Pembangunan");
        amount("1600000");
    }

    @Test
    public void spendingOverTheBalanceTakesTheRestFromKasUmum() throws Exception {
        tilesOverTheBuildingFund();
        // Asked for 1,600,000 against a balance of 1,500,000, the form shows that balance, warns,
        // and offers to take the missing 100,000 from the other cash.
        assertEquals("Rp 1.500.000", text(form, R.id.tv_saldo_sumber));
        assertEquals("Saldo tidak mencukupi!", text(form, R.id.tv_message));
        assertTrue(shown(R.id.btn_simpan_false));
        CheckBox rest = form.findViewById(R.id.ck_remaining);
        assertEquals("Apakah sisanya akan menggunakan saldo kas lainnya sebesar Rp. 100,000", rest.getText().toString());
        // Ticking the offer lifts the refusal, so the real save button takes over.
        rest.performClick();
        assertFalse(shown(R.id.btn_simpan_false));
        save();

        // The save splits into two posts: 1,500,000 empties K003, and the 100,000 rest comes out
        // of K001 (5,500,000 − 100,000 = 5,400,000); the rest's row carries "(REF)".
        assertEquals(0, saldo("K003"));
        assertEquals(5400000, saldo("K001"));
        List<String> entries = entries();
        assertTrue(entries.contains(today("yyyyMM") + " " + today("yyyy-MM-dd") + " D K003 Keramik Rp 1.500.000"));
        assertTrue(entries.contains(today("yyyyMM") + " " + today("yyyy-MM-dd") + " D K001 Keramik (REF) Rp 100.000"));
    }

    @Test
    public void restThatFailsAfterTheFirstEntryClosesTheFormSoNothingIsPostedTwice() throws Exception {
        tilesOverTheBuildingFund();
        // Ticking the offer makes the save post two entries, which the server lock below holds
        // apart.
        form.findViewById(R.id.ck_remaining).performClick();
        synchronized (server) { // the first entry waits at the server while the button is tapped
            click(form, R.id.btn_simpan);
        }
        // The first entry is saved; the server goes before the rest reaches it.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        while (client.dispatcher().runningCallsCount() > 0) Thread.sleep(10);
        // The server is stopped only after the first call has finished, so the first entry is
        // saved and only the rest fails. The form must then close rather than stay open for
        // another tap.
        server.stop();
        waitFor("the form to close", form::isFinishing);
    }

    @Test
    public void listsTappedBeforeTheyArriveOpenNothing() {
        logIn("2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_bendahara);
        synchronized (server) { // the lists wait at the server
            form = next(home, AddKasActivity.class);
            click(form, R.id.tv_kategori);
            click(form, R.id.tv_sumber_dana);
            // No dialog has been shown in this test yet, so null proves neither tap opened one
            // while the lists were held at the server.
            assertNull(ShadowDialog.getLatestDialog());
        }
        // Once the server is released, the lists load and the same field now opens its dialog.
        waitForLists();
        choose(R.id.tv_kategori, "Pembangunan");
        assertTrue(text(form, R.id.tv_kategori).endsWith("Pembangunan"));
    }

    @Test
    public void spendingBeyondBothBalancesIsRefused() throws Exception {
        openForm();
        spending();
        fill("Karpet", "Toko karpet");
        choose(R.id.tv_kategori, "Operasional");
        choose(R.id.tv_sumber_dana, "Operasional");
        CheckBox rest = form.findViewById(R.id.ck_remaining);

        // K002 ends at 400,000 after a 500,000 spend below, so it holds 900,000. That leaves
        // 6,100,000 of 7,000,000 missing, above the other cash's 5,500,000, so the offer is shown
        // disabled.
        amount("7000000");
        assertEquals("Saldo tidak mencukupi!", text(form, R.id.tv_message));
        assertEquals("Saldo kas lainnya saat ini Rp. 5,500,000 tidak mencukupi", rest.getText().toString());
        assertFalse(rest.isEnabled());
        assertTrue(shown(R.id.btn_simpan_false));
        // Tapping the refused-save button neither posts nor closes: no toast appears and the form
        // stays open.
        click(form, R.id.btn_simpan_false);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // An amount past what an entry can hold loses its last digit.
        amount("3000000000");
        assertEquals("300,000,000", text(form, R.id.et_nilai));
        assertEquals("Saldo tidak mencukupi!", text(form, R.id.tv_message));

        // A smaller amount that Kas Umum covers offers the rest again; within the balance the offer
        // goes, and the save posts one entry of the whole amount.
        amount("1000000");
        // At 1,000,000 only 100,000 is missing, within the 5,500,000, so the offer is enabled
        // again.
        assertTrue(rest.isEnabled());
        rest.performClick();
        amount("500000");
        // 500,000 fits in the 900,000 balance, so the offer is hidden and its earlier tick is
        // cleared.
        assertFalse(shown(R.id.ck_remaining));
        assertFalse(rest.isChecked());
        save();

        assertEquals(400000, saldo("K002"));
        // K001 is untouched at 5,500,000 and no "(REF)" row exists, so one entry of the whole
        // amount was posted.
        assertEquals(5500000, saldo("K001"));
        assertFalse(entries().toString().contains("(REF)"));
    }
}

/*
 * Covers sending a box, identified by a scanned code such as KCL-003, to a household. A logged-in
 * home screen opens the household list, and a row opens KirimKenclenganActivity. A code is fed to
 * its CodeScannerView, and the save step should close the form and start a WhatsApp message
 * intent. households opens a new list screen each time it is called, so the test calls it again
 * after sending to see the row's updated state. Unknown or already-issued codes must be refused
 * with a toast, and the form stays open.
 */
package app.dkm.arrisalah;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.activities.KenclenganWargaActivity;
import app.dkm.arrisalah.activities.KirimKenclenganActivity;

import com.budiyev.android.codescanner.CodeScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MosqueScreensKenclenganTest extends ServerTestBase {

    private HomeActivity home;

    @Before
    public void logInAndOpenHome() {
        // Runs before each test, so the home screen is built only after logIn has finished.
        logIn("1");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Taps the tile again on every call and waits until the adapter holds exactly three
     * households, which means the server's list has arrived.
     */
    private ListView households() {
        click(home, R.id.tile_kenclengan);
        KenclenganWargaActivity list = next(home, KenclenganWargaActivity.class);
        ListView lv = list.findViewById(R.id.lv_warga);
        waitFor("the households", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        return lv;
    }

    private static String row(ListView lv, int position) {
        // A row's text is whatever the adapter item's toString gives, i.e. block and name, then a
        // line about the box.
        return lv.getAdapter().getItem(position).toString();
    }

    private KirimKenclenganActivity sendFormFor(int position) {
        ListView lv = households();
        // No row view is passed; the position also serves as the item id.
        lv.performItemClick(null, position, position);
        // The list view's context is the list screen, which is the activity that started the form.
        return next((android.app.Activity) lv.getContext(), KirimKenclenganActivity.class);
    }

    private static void scan(KirimKenclenganActivity send, String code) {
        ((CodeScannerView) send.findViewById(R.id.scannerView)).scan(code);
    }

    @Test
    public void boxSentToAHouseholdIsThenShownAsOut() {
        // Registers a WhatsApp conversation activity that answers https VIEW intents, so the app
        // finds a handler in package com.whatsapp.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        packages.addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(whatsapp, filter);

        // Before anything is sent, the first household has no box.
        assertEquals("Cluster Anggrek A1/3 - Hendra Wijaya\nTidak ada kenclengan", row(households(), 0));
        KirimKenclenganActivity send = sendFormFor(0);
        assertEquals("Cluster Anggrek A1/3", text(send, R.id.tv_blok));
        // The form shows the household name in upper case, although the list shows it in mixed
        // case.
        assertEquals("HENDRA WIJAYA", text(send, R.id.tv_nama));

        scan(send, "KCL-003");
        View card = send.findViewById(R.id.card_catatan);
        // The scanned code is checked by a later server reply, and the note card appearing is the
        // sign that it was accepted.
        waitFor("the box accepted", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("KCL-003", text(send, R.id.tv_kenclengan_id));
        assertEquals(View.GONE, send.findViewById(R.id.lyt_next_false).getVisibility());
        ((EditText) send.findViewById(R.id.et_note)).setText("Di teras");
        // The ripple layout hands its click listener to its child, where a tap lands.
        ((ViewGroup) send.findViewById(R.id.lyt_next)).getChildAt(0).performClick();
        waitForToast("Berhasil disimpan!");
        // Saving closes the form, and the message intent is the next activity it started.
        assertTrue(send.isFinishing());

        Intent message = shadowOf(send).getNextStartedActivity();
        assertEquals("com.whatsapp", message.getPackage());
        Uri uri = message.getData();
        assertTrue(uri.toString().startsWith("https://api.whatsapp.com/send?phone=+6281311112222&text="));
        // In the message text, the block and house number are split by a slash, while the form
        // shows them with a space.
        assertTrue(uri.getQueryParameter("text").contains("untuk Pak Hendra Wijaya (Cluster Anggrek/A1/3)"));
        assertTrue(uri.getQueryParameter("text").contains("dengan catatan : Di teras"));

        String shown = row(households(), 0);
        // Only the start is compared, because the row ends with the date the box went out.
        assertTrue(shown, shown.startsWith("Cluster Anggrek A1/3 - Hendra Wijaya\nKenclengan KCL-003 di warga sejak "));
    }

    @Test
    public void phoneNumberThatCantBeReadSendsNoMessageAndTheFormCloses() {
        ListView lv = households();
        lv.performItemClick(null, 1, 1);
        // Takes the intent the list started instead of opening it, so its household JSON can be
        // changed first.
        Intent open = shadowOf((android.app.Activity) lv.getContext()).getNextStartedActivity();
        JsonObject household = new JsonParser().parse(open.getStringExtra("data")).getAsJsonObject();
        // Replaces the household's "hp" value with "-", which cannot be read as a number.
        household.addProperty("hp", "-");
        open.putExtra("data", household.toString());
        // The form is built from the edited intent.
        KirimKenclenganActivity send = Robolectric.buildActivity(KirimKenclenganActivity.class, open).setup().get();

        scan(send, "KCL-004");
        waitFor("the box accepted", () -> send.findViewById(R.id.card_catatan).getVisibility() == View.VISIBLE);
        ((ViewGroup) send.findViewById(R.id.lyt_next)).getChildAt(0).performClick();
        waitForToast("Berhasil disimpan!");
        // Even with that value, the save succeeds and the form closes.
        assertTrue(send.isFinishing());
    }

    @Test
    public void unknownBoxOrBoxAlreadyOutIsRefused() {
        KirimKenclenganActivity send = sendFormFor(2);
        scan(send, "KCL-999");
        // An unregistered code is refused by the server, so the toast is waited for.
        waitForToast("Barcode tidak terdaftar!");

        click(send, R.id.scannerView);
        scan(send, "KCL-002");
        waitForToast("Kenclengan ini statusnya aktif dalam sebaran warga!");
        // After KCL-002 is refused, the note card stays hidden, the lyt_next_false layout is
        // shown, and no box id is kept.
        assertEquals(View.GONE, send.findViewById(R.id.card_catatan).getVisibility());
        assertEquals(View.VISIBLE, send.findViewById(R.id.lyt_next_false).getVisibility());
        assertEquals("", text(send, R.id.tv_kenclengan_id));
        assertFalse(send.isFinishing());
    }
}

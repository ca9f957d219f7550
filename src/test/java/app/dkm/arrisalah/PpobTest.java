/*
 * Exercises the purchase screens reached from PpobActivity: phone credit, PLN tokens and PLN
 * bills. Each purchase is confirmed in a password dialog, and the tests check the toast, the
 * purchase history row and, for credit, the deposit balance. Other tests cover refusals (wrong
 * password, too small a deposit, unknown bill number), a screen rotation while the dialog is up,
 * and product lists that follow the number's prefix. The rest cover history paging and refresh,
 * and an adapter row rebound from one sale to another. History rows are compared as their texts
 * joined with "|".
 */
package app.dkm.arrisalah;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.dkm.arrisalah.activities.DetailTagihanPlnActivity;
import app.dkm.arrisalah.activities.MasterPulsaActivity;
import app.dkm.arrisalah.activities.MyOrderPpobActivity;
import app.dkm.arrisalah.activities.PpobActivity;
import app.dkm.arrisalah.activities.TransactionChannel01Activity;
import app.dkm.arrisalah.activities.TransactionChannel02Activity;
import app.dkm.arrisalah.activities.TransactionChannel03Activity;
import app.dkm.arrisalah.adapters.AdapterRiwayatTransaksiPpob;
import app.dkm.arrisalah.models.produk_pulsa.RiwayatItem;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PpobTest extends PpobTestBase {

    /**
     * Opens the "Pulsa Reguler" channel and types a number with dashes; the products listed follow
     * the number's prefix.
     */
    private TransactionChannel01Activity telkomselReguler() {
        PpobActivity menu = start(PpobActivity.class);
        tap(menu, R.id.card_pulsa_reguler);
        TransactionChannel01Activity channel = open(menu, TransactionChannel01Activity.class);
        assertEquals("Pulsa Reguler", text(channel, R.id.title));
        ((EditText) channel.findViewById(R.id.et_phone)).setText("0812-3456-7890");
        return channel;
    }

    @Test
    public void prepaidPurchaseIsChargedToTheDepositAndShownInTheHistory() {
        TransactionChannel01Activity channel = telkomselReguler();
        clickRow(channel, "Telkomsel 10.000|");
        // The dialog repeats the number as typed, dashes included.
        assertEquals("Anda akan membeli Telkomsel 10.000\nke nomor 0812-3456-7890", ((TextView) dialog(channel).findViewById(R.id.tv_title)).getText().toString());
        confirm(channel, PASSWORD);
        // The toast shows the number with its dashes removed.
        waitForToast("Telkomsel 10.000 ke 081234567890 berhasil");
        assertTrue(channel.isFinishing());

        MyOrderPpobActivity history = open(channel, MyOrderPpobActivity.class);
        waitFor("the purchase in the history", () -> rows(history).size() == 1);
        String row = rows(history).get(0);
        // The history row keeps the menu, operator, bare number with product, price and status.
        assertTrue(row, row.contains("Pulsa Reguler|TELKOMSEL|081234567890 - Telkomsel 10.000|Rp 11.000|Berhasil|"));

        MasterPulsaActivity deposit = start(MasterPulsaActivity.class);
        // The deposit screen must show the balance reduced by this purchase.
        waitFor("the balance", () -> text(deposit, R.id.tv_saldo).equals("Rp 289.750"));
    }

    @Test
    public void editingTheNumbersPrefixACharacterAtATimeShowsTheNewOperatorsProducts() {
        TransactionChannel01Activity channel = telkomselReguler();
        waitFor("Telkomsel's products", () -> rows(channel).stream().anyMatch(r -> r.contains("Telkomsel 10.000|")));
        Editable phone = ((EditText) channel.findViewById(R.id.et_phone)).getText();
        // Deleting index 3 of "0812-3456-7890" removes the '2', which leaves "081-3456-7890"; that
        // prefix matches no operator.
        phone.delete(3, 4);
        frame();
        // One frame is enough for the list to empty, so no wait is needed.
        assertEquals(0, rows(channel).size());
        // Inserting '7' makes "0817-3456-7890", and XL's products replace Telkomsel's with none of
        // Telkomsel's left.
        phone.insert(3, "7");
        waitFor("XL's products", () -> rows(channel).stream().anyMatch(r -> r.contains("XL 10.000|")));
        assertFalse(rows(channel).stream().anyMatch(r -> r.contains("Telkomsel")));
    }

    @Test
    public void turningTheScreenWithThePurchaseDialogUpClosesItAndATapOpensItAgain() {
        PpobActivity menu = start(PpobActivity.class);
        tap(menu, R.id.card_pulsa_reguler);
        ActivityController<TransactionChannel01Activity> screen =
                Robolectric.buildActivity(TransactionChannel01Activity.class, Shadows.shadowOf(menu).getNextStartedActivity()).setup();
        ((EditText) screen.get().findViewById(R.id.et_phone)).setText("0812-3456-7890");
        clickRow(screen.get(), "Telkomsel 10.000|");
        // restored returns the recreated screen, and the password dialog that was up before is
        // gone from it.
        TransactionChannel01Activity channel = restored(screen).get();
        frame();
        assertNull(channel.getSupportFragmentManager().findFragmentByTag("PasswordDialog"));
        // A fresh tap on the row opens the dialog again, and the purchase goes through.
        clickRow(channel, "Telkomsel 10.000|");
        confirm(channel, PASSWORD);
        waitForToast("Telkomsel 10.000 ke 081234567890 berhasil");
    }

    @Test
    public void historyAsksForAFailedPageAgainAndEmptiesOnRefresh() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Eleven purchases made through the API fill more than the first page of ten.
        for (int i = 0; i < 11; i++) api.TopUpPulsa("1", 6000, "101", "S5", "081234567890", "", 1, 1, "Pulsa Reguler").execute();
        PpobActivity menu = start(PpobActivity.class);
        Shadows.shadowOf(menu).clickMenuItem(R.id.action_order);
        MyOrderPpobActivity history = open(menu, MyOrderPpobActivity.class);
        RecyclerView list = secondPageAfterAFailure(history);
        refreshWithTheReplyHeldBack(history, list);
        // After the refresh, only the first page of ten is listed again.
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void historyRowRecycledFromADoneSaleForAnUnknownStateShowsNoStateAndItsDateAsItCame() {
        MyOrderPpobActivity history = start(MyOrderPpobActivity.class);
        Gson gson = new Gson();
        // Two items are bound into one holder in turn, as when the list reuses a row: first a
        // processed sale with status '4', then a status '1' item with a date that is not in the
        // server's usual form.
        AdapterRiwayatTransaksiPpob adapter = new AdapterRiwayatTransaksiPpob(history, Arrays.asList(
                gson.fromJson("{status: '4', processed: 1, processed_date: '2026-12-02 08:00:00', created: '2026-12-01 09:00:00', menu_id: 1}", RiwayatItem.class),
                gson.fromJson("{status: '1', created: '1 Des 2026', menu_id: 1}", RiwayatItem.class)), 2);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(history.findViewById(R.id.recyclerView), 0);
        adapter.onBindViewHolder(row, 0);
        // The processed sale shows its processing date.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tanggal_proses).getVisibility());
        adapter.onBindViewHolder(row, 1);
        // Binding the second item must hide the processing date left from the first and clear the
        // state text.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tanggal_proses).getVisibility());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.state)).getText().toString());
        // A date that cannot be parsed is shown as it came.
        assertEquals("1 Des 2026", ((TextView) row.itemView.findViewById(R.id.tanggal)).getText().toString());
    }

    @Test
    public void purchaseIsRefusedForAWrongPasswordOrADepositTooSmall() {
        TransactionChannel01Activity channel = telkomselReguler();
        clickRow(channel, "Telkomsel 10.000|");
        confirm(channel, "654321");
        // The wrong password is rejected at once, with no reply to wait for.
        assertEquals("Password salah", ShadowToast.getTextOfLatestToast());

        ((DialogFragment) channel.getSupportFragmentManager().findFragmentByTag("PasswordDialog")).dismiss();
        frame();
        // The 1.000.000 product costs more than the deposit holds.
        clickRow(channel, "Telkomsel 1.000.000|");
        confirm(channel, PASSWORD);
        waitForToast("Saldo deposit tidak mencukupi untuk transaksi ini");
        assertFalse(channel.isFinishing());
        // A refused purchase stays on the screen and opens no history.
        assertNull(Shadows.shadowOf(channel).getNextStartedActivity());

        MyOrderPpobActivity history = start(MyOrderPpobActivity.class);
        // Waits until loading has ended, so an empty list means no purchase was recorded, not that
        // the list had not yet loaded.
        waitFor("the history", () -> history.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        assertEquals(0, rows(history).size());
    }

    @Test
    public void plnTokenGoesToTheMeterNumber() {
        PpobActivity menu = start(PpobActivity.class);
        tap(menu, R.id.card_token_pln);
        TransactionChannel02Activity channel = open(menu, TransactionChannel02Activity.class);
        // The token channel shows the meter id field that the credit channel does not.
        assertEquals(View.VISIBLE, channel.findViewById(R.id.card_id_pln).getVisibility());
        ((EditText) channel.findViewById(R.id.et_phone)).setText("081234567890");
        ((EditText) channel.findViewById(R.id.et_pln)).setText("53912345678");
        clickRow(channel, "Token PLN 20.000|");
        confirm(channel, PASSWORD);
        // The token goes to the meter number, not the phone number typed above it.
        waitForToast("Token PLN 20.000 ke 53912345678 berhasil");

        MyOrderPpobActivity history = open(channel, MyOrderPpobActivity.class);
        waitFor("the token in the history", () -> rows(history).size() == 1);
        assertTrue(rows(history).get(0).contains("Token PLN|PLN|53912345678 - Token PLN 20.000|Rp 21.500|Berhasil|"));
    }

    @Test
    public void plnBillIsLookedUpPaidAndShownInTheHistory() {
        PpobActivity menu = start(PpobActivity.class);
        tap(menu, R.id.card_tagihan_pln);
        TransactionChannel03Activity lookUp = open(menu, TransactionChannel03Activity.class);
        ((EditText) lookUp.findViewById(R.id.et_phone)).setText("512345678901");
        tap(lookUp, R.id.cek_tagihan);
        // A found bill opens the detail screen, so the test waits for the started activity.
        waitFor("the bill", () -> Shadows.shadowOf(lookUp).peekNextStartedActivity() != null);

        DetailTagihanPlnActivity bill = open(lookUp, DetailTagihanPlnActivity.class);
        assertEquals("H. ABDULLAH", text(bill, R.id.tv_nama));
        assertEquals("512345678901", text(bill, R.id.no_pelanggan));
        // Both periods are billed together, and the total is 87.500 + 117.500 = 205.000.
        assertEquals("202611, 202612", text(bill, R.id.periode_tagihan));
        assertEquals("Rp 205.000", text(bill, R.id.total_bayar));
        // Each period lists its charge, fee, extra and sum: 85.000 + 2.500 + 0 = 87.500, and
        // 110.000 + 2.500 + 5.000 = 117.500.
        assertEquals("Periode : 202611|Rp 85.000|Rp 2.500|Rp 0|Rp 87.500|Periode : 202612|Rp 110.000|Rp 2.500|Rp 5.000|Rp 117.500|",
                texts(bill.findViewById(R.id.ly_detail_tagihan)));
        tap(bill, R.id.bayar_tagihan);
        confirm(bill, PASSWORD);
        waitForToast("Pembayaran tagihan PLN 512345678901 a.n. H. ABDULLAH berhasil");
        assertTrue(bill.isFinishing());

        ((EditText) lookUp.findViewById(R.id.et_phone)).setText("512345678901");
        tap(lookUp, R.id.cek_tagihan);
        // Looking up the same customer again reports the bill as paid.
        waitForToast("Tagihan sudah lunas");

        Shadows.shadowOf(menu).clickMenuItem(R.id.action_order);
        MyOrderPpobActivity history = open(menu, MyOrderPpobActivity.class);
        waitFor("the payment in the history", () -> rows(history).size() == 1);
        assertTrue(rows(history).get(0).contains("PLN Pasca Bayar|PLN|512345678901 - Tagihan PLN 202611, 202612|Rp 205.000|Berhasil|"));
    }

    @Test
    public void unknownBillNumberIsReported() {
        PpobActivity menu = start(PpobActivity.class);
        tap(menu, R.id.card_tagihan_pln);
        TransactionChannel03Activity lookUp = open(menu, TransactionChannel03Activity.class);
        ((EditText) lookUp.findViewById(R.id.et_phone)).setText("599999999999");
        tap(lookUp, R.id.cek_tagihan);
        waitForToast("ID pelanggan 599999999999 tidak ditemukan");
        // An unknown customer opens no detail screen.
        assertNull(Shadows.shadowOf(lookUp).getNextStartedActivity());
    }
}

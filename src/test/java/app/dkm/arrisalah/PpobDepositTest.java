/*
 * Checks the deposit screen opened from the administrator screen: the balance, the list of deposit
 * requests, a new request made through the dialog, and the balance history screen. A second test
 * fills the list past one page through the API, then checks that a failed page load is retried and
 * that a zero amount is refused. List rows are compared as their texts joined with "|".
 */
package app.dkm.arrisalah;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.dkm.arrisalah.activities.AdministratorActivity;
import app.dkm.arrisalah.activities.MasterPulsaActivity;
import app.dkm.arrisalah.activities.RiwayatSaldoDepositActivity;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PpobDepositTest extends PpobTestBase {

    @Test
    public void depositRequestIsListedAndTheBalanceHistoryShown() {
        AdministratorActivity admin = AdministratorMemberTest.openAdministrator();
        click(admin, R.id.ly_master_pulsa);
        MasterPulsaActivity deposit = open(admin, MasterPulsaActivity.class);
        waitFor("the balance and the requests", () -> text(deposit, R.id.tv_saldo).equals("Rp 300.000") && rows(deposit).size() == 1);
        // The existing request shows its date, bank, amount and status.
        assertEquals("Selasa, 1 Desember 2026 08:40|BCA|Rp 300.000|Selesai|", rows(deposit).get(0));

        tap(deposit, R.id.card_add_deposit);
        View dialog = dialog(deposit);
        ((EditText) dialog.findViewById(R.id.et_jumlah)).setText("250000");
        ((Spinner) dialog.findViewById(R.id.sp_bank)).setSelection(1);
        dialog.findViewById(R.id.buttonTrue).performClick();
        waitFor("the new request", () -> rows(deposit).size() == 2);
        // The new request is listed first, waiting for its transfer.
        assertTrue(rows(deposit).get(0), rows(deposit).get(0).endsWith("|Mandiri|Rp 250.000|Menunggu transfer|"));

        tap(deposit, R.id.card_history);
        RiwayatSaldoDepositActivity history = open(deposit, RiwayatSaldoDepositActivity.class);
        waitFor("the balance history", () -> rows(history).size() == 1);
        // The history shows the completed deposit as a credit, with the balance after it.
        assertEquals("Selasa, 1 Desember 2026 09:15|DEPOSIT BCA - |+Rp 300.000|Saldo Rp 300.000|", rows(history).get(0));
    }

    @Test
    public void failedPageIsAskedForAgainAndARefusedRequestIsReported() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Ten requests are made straight through the API before the screen opens, so the list
        // holds 11 with the one already there.
        for (int i = 0; i < 10; i++) api.RequestDeposit("1", 100000).execute();
        AdministratorActivity admin = AdministratorMemberTest.openAdministrator();
        click(admin, R.id.ly_master_pulsa);
        MasterPulsaActivity deposit = open(admin, MasterPulsaActivity.class);
        RecyclerView list = secondPageAfterAFailure(deposit);

        tap(deposit, R.id.card_add_deposit);
        View dialog = dialog(deposit);
        ((EditText) dialog.findViewById(R.id.et_jumlah)).setText("0");
        dialog.findViewById(R.id.buttonTrue).performClick();
        waitForToast("Bank atau jumlah deposit tidak sah");
        // All 11 requests are loaded across both pages, and the refused request added none.
        assertEquals(11, list.getAdapter().getItemCount());
    }
}

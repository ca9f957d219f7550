/*
 * Tests the Kopar loans list and its two detail screens against the test server, for a member with
 * purchases and a loan and for one with none. list waits until the RecyclerView's adapter holds
 * the expected number of rows, then measures and lays it out by hand, since rows get view holders
 * only once laid out. row and rowText read through those holders, so they must come after list.
 * loans logs in, opens the Kopar main screen and follows its loans card.
 */
package app.dkm.arrisalah;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.dkm.arrisalah.activities.MainKoparOnlineActivity;
import app.dkm.arrisalah.activities.PembelianDetilActivity;
import app.dkm.arrisalah.activities.PinjamanActivity;
import app.dkm.arrisalah.activities.PinjamanDetilActivity;



import static org.junit.Assert.assertEquals;

public class KoparLoansTest extends ServerTestBase {

    private static RecyclerView list(android.app.Activity activity, int id, int rows) {
        RecyclerView rv = activity.findViewById(id);
        // The exact count is awaited, so a list that is still filling is not read.
        waitFor(rows + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        // Laid out here, tall enough for every row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // The holder is null for a row that was not laid out, so this throws NullPointerException
        // instead of returning a view.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private PinjamanActivity loans(String member) {
        logIn(member);
        MainKoparOnlineActivity kopar = Robolectric.buildActivity(MainKoparOnlineActivity.class).setup().get();
        click(kopar, R.id.card_pinjaman);
        // The clock moves on too, so the card's debounce lets the next click through.
        waitFor("the loans screen", () -> Shadows.shadowOf(kopar).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent in place, so next can still take it.
        return next(kopar, PinjamanActivity.class);
    }

    @Test
    public void membersLoansAndPurchasesAreListed() {
        PinjamanActivity loans = loans("1");
        // Member 1 has three rows: purchases at positions 0 and 1, and the loan at 2.
        RecyclerView rv = list(loans, R.id.rvNotificationList, 3);
        assertEquals(View.GONE, loans.findViewById(R.id.lyEmpty).getVisibility());
        assertEquals("Rp. 150.000", rowText(rv, 0, R.id.tvHeader));
        assertEquals("PB-0001-2026-11-02", rowText(rv, 0, R.id.tvSubHeader));
        assertEquals("Belanja kredit toko", rowText(rv, 0, R.id.tvNomor));
        assertEquals("Kredit", rowText(rv, 0, R.id.tvStatus));
        assertEquals("Rp. 112.000", rowText(rv, 2, R.id.tvHeader));
        assertEquals("Pinjaman tunai", rowText(rv, 2, R.id.tvNomor));
        assertEquals("Angsuran 4/12", rowText(rv, 2, R.id.tvStatus));
    }

    @Test
    public void memberWithoutLoansSeesTheEmptyList() {
        PinjamanActivity loans = loans("3");
        // Member 3 has no loans: the empty layout appears and the adapter holds no rows.
        waitFor("the empty list", () -> loans.findViewById(R.id.lyEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) loans.findViewById(R.id.rvNotificationList)).getAdapter().getItemCount());
    }

    @Test
    public void aCreditPurchaseShowsItsLines() {
        PinjamanActivity loans = loans("1");
        row(list(loans, R.id.rvNotificationList, 3), 1).performClick();
        PembelianDetilActivity detail = next(loans, PembelianDetilActivity.class);
        assertEquals("PB-0002", text(detail, R.id.tvNoStruk));
        assertEquals("2026-11-20", text(detail, R.id.tvTanggal));
        assertEquals("Rp. 95.000", text(detail, R.id.tvJumlah));
        assertEquals("Rp. 5.000", text(detail, R.id.tvAdm));
        // The total is the amount plus the fee, 95,000 + 5,000 = 100,000, and the two lines below,
        // 72,000 + 23,000, add up to the amount.
        assertEquals("Rp. 100.000", text(detail, R.id.tvTotal));
        assertEquals("Rina", text(detail, R.id.tvKasir));

        RecyclerView lines = list(detail, R.id.rvNotificationList, 2);
        assertEquals("Minyak goreng 2 L", rowText(lines, 0, R.id.tvBarang));
        assertEquals("Rp. 72.000", rowText(lines, 0, R.id.tvTotal));
        assertEquals("Gula pasir 1 kg", rowText(lines, 1, R.id.tvBarang));
        assertEquals("Rp. 23.000", rowText(lines, 1, R.id.tvTotal));
        assertEquals("Qty :2", rowText(lines, 1, R.id.tvQtyx));
        assertEquals("@14.000", rowText(lines, 1, R.id.tvHargaQty));
    }

    @Test
    public void aLoanShowsItsPaidAndUnpaidInstalments() {
        PinjamanActivity loans = loans("1");
        row(list(loans, R.id.rvNotificationList, 3), 2).performClick();
        PinjamanDetilActivity detail = next(loans, PinjamanDetilActivity.class);
        assertEquals("PJ-0001", text(detail, R.id.tvId));
        assertEquals("Rp. 1.200.000", text(detail, R.id.tvJumlahPinjaman));
        assertEquals("12", text(detail, R.id.tvJumlahTenor));
        assertEquals("1%", text(detail, R.id.tvBunga));
        assertEquals("Rp. 112.000", text(detail, R.id.tvTagihan));
        assertEquals("2026-08-05", text(detail, R.id.tvTagihanMulai));
        assertEquals("2027-07-05", text(detail, R.id.tvTagihanSelesai));
        assertEquals("4/12", text(detail, R.id.tvTagihanBerjalan));
        // Paid and unpaid are the instalment times the count of each: 4 × 112,000 = 448,000 and 8
        // × 112,000 = 896,000.
        assertEquals("Rp. 448.000", text(detail, R.id.tvTagihanTerbayar));
        assertEquals("Rp. 896.000", text(detail, R.id.tvTagihanBelumTerbayar));

        // One timeline row per instalment, twelve in all; position 3, the fourth, falls due
        // 2026-11-05, counting monthly from 2026-08-05.
        RecyclerView timeline = list(detail, R.id.recyclerView, 12);
        assertEquals("Rp. 112.000", rowText(timeline, 3, R.id.text_timeline_title));
        assertEquals("Dibayar 2026-11-05", rowText(timeline, 3, R.id.text_timeline_date));
        assertEquals("JatuhTempo :2026-11-05", rowText(timeline, 3, R.id.text_jt_date));
        // The first unpaid instalment shows only its due date; the paid date is GONE.
        assertEquals(View.GONE, row(timeline, 4).findViewById(R.id.text_timeline_date).getVisibility());
        assertEquals("JatuhTempo :2026-12-05", rowText(timeline, 4, R.id.text_jt_date));
    }
}

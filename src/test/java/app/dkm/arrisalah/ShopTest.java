/*
 * Drives the shop screens against the stub server: the category list, product lists and product
 * detail, the cart, checkout and order history. Each screen is built from the intent its
 * predecessor started, through next(), so every step checks both where the app went and what the
 * new screen shows. Carts and orders are seeded by posting straight to the server. The assertions
 * cover the totals the screens show and the member's credit_used on the server, which begins at
 * 250000 for member 1.
 */
package app.dkm.arrisalah;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.dkm.arrisalah.activities.CartActivity;
import app.dkm.arrisalah.activities.CheckOutActivity;
import app.dkm.arrisalah.activities.MyOrderActivity;
import app.dkm.arrisalah.activities.MyOrderDetailActivity;
import app.dkm.arrisalah.activities.TokoOnlineActivity;
import app.dkm.arrisalah.activities.TokoOnlineProductActivity;
import app.dkm.arrisalah.activities.TokoOnlineProductDetailActivity;
import app.dkm.arrisalah.utils.TransparentProgressDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The member's shop, from Kopar Online's card_belanja (a plain intent for TokoOnlineActivity). */
public class ShopTest extends ServerTestBase {

    /**
     * logIn stores the member's account before the activity is set up, so the account is already
     * in preferences when the shop screen is created.
     */
    private TokoOnlineActivity shopAs(String memberId) {
        logIn(memberId);
        return Robolectric.buildActivity(TokoOnlineActivity.class, new Intent()).setup().get();
    }

    /** Posts a form to the server as the app does, to fill a cart beforehand. */
    private void post(int c, String form) throws Exception {
        // Proxy.NO_PROXY keeps the JVM-wide http.proxyHost from ServerTestBase out of this
        // request, so it goes straight to the server's port; c=8 with member, product and quantity
        // adds a cart line, and c=15 with payment and delivery places an order.
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/index.php?c=" + c).openConnection(Proxy.NO_PROXY);
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the reply, so the server holds
        // the data before any screen asks for it.
        http.getResponseCode();
    }

    /**
     * Waits for exactly count items in the adapter, then measures and lays the list out at
     * 1080×1920. Without the layout, findViewHolderForAdapterPosition would find no holders.
     */
    private static RecyclerView list(android.app.Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * The row must be laid out within the measured 1920 px, since a position without a view holder
     * gives null here.
     */
    private static String rowText(RecyclerView rv, int i, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The click goes to the row's lyt_parent view rather than to itemView, and the 20 ms idle runs
     * whatever the click posts.
     */
    private static void clickRow(RecyclerView rv, int i) {
        rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lyt_parent).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /**
     * Acts on the most recently shown dialog, so it has to follow the click that opened the list:
     * it picks the entry by index, then presses the positive button.
     */
    private static void choose(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /**
     * Cart lines are child views of ly_cart_items rather than list rows. The wait ends when their
     * count equals lines; with 0, it ends as soon as the layout is empty.
     */
    private CartActivity cartOf(TokoOnlineActivity shop, int lines) {
        click(shop, R.id.bt_cart);
        CartActivity cart = next(shop, CartActivity.class);
        LinearLayout rows = cart.findViewById(R.id.ly_cart_items);
        waitFor(lines + " cart lines", () -> rows.getChildCount() == lines);
        return cart;
    }

    /**
     * The two seeded lines are one of product 101 and two of product 201, which together give the
     * Rp. 72.000 cash total that the checkout tests expect.
     */
    private CheckOutActivity checkoutAs(String memberId) throws Exception {
        post(8, "id_member=" + memberId + "&id_barang=101&qty=1");
        post(8, "id_member=" + memberId + "&id_barang=201&qty=2");
        CartActivity cart = cartOf(shopAs(memberId), 2);
        click(cart, R.id.tv_checkout);
        return next(cart, CheckOutActivity.class);
    }

    /**
     * The order button is the first child of lyt_next.
     */
    private static void orderNow(CheckOutActivity co) {
        ((ViewGroup) co.findViewById(R.id.lyt_next)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    @Test
    public void browsesCategoriesAndSearches() {
        TokoOnlineActivity shop = shopAs("1");
        RecyclerView categories = list(shop, 4);
        assertEquals("Sembako", rowText(categories, 0, R.id.title));
        assertEquals("3 Produk", rowText(categories, 0, R.id.brief));
        clickRow(categories, 1);
        TokoOnlineProductActivity products = next(shop, TokoOnlineProductActivity.class);
        assertEquals("Minuman", text(products, R.id.tv_kategori));
        RecyclerView grid = list(products, 2);
        assertEquals("Air Mineral 600 ml", rowText(grid, 0, R.id.title));
        assertEquals("Rp. 3.500", rowText(grid, 0, R.id.price));

        ((EditText) shop.findViewById(R.id.et_search)).setText("peci hitam");
        click(shop, R.id.bt_search);
        RecyclerView found = list(next(shop, TokoOnlineProductActivity.class), 1);
        assertEquals("Peci Hitam", rowText(found, 0, R.id.title));
    }

    @Test
    public void addsAProductToTheCart() {
        TokoOnlineActivity shop = shopAs("1");
        clickRow(list(shop, 4), 0);
        TokoOnlineProductActivity products = next(shop, TokoOnlineProductActivity.class);
        clickRow(list(products, 3), 0);
        TokoOnlineProductDetailActivity detail = next(products, TokoOnlineProductDetailActivity.class);
        assertEquals("Beras Pandan Wangi 5 kg", text(detail, R.id.tv_nama_produk));
        assertEquals("Stok Tersedia", text(detail, R.id.tv_stok));
        click(detail, R.id.fab_qty_add);
        click(detail, R.id.fab_qty_add);
        click(detail, R.id.fab_qty_sub);
        assertEquals("2", text(detail, R.id.tv_qty));
        click(detail, R.id.bt_add_to_cart);
        // Adding to the cart finishes the detail screen and starts the cart, so next() is read
        // only once finishing is seen.
        waitFor("the cart", detail::isFinishing);
        CartActivity cart = next(detail, CartActivity.class);
        LinearLayout rows = cart.findViewById(R.id.ly_cart_items);
        waitFor("the cart line", () -> rows.getChildCount() == 1);
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_qty)).getText().toString());
        assertEquals("Rp. 136.000", text(cart, R.id.tv_total_harga));
        assertEquals("Rp. 6.000", text(cart, R.id.tv_total_potongan));
    }

    @Test
    public void changesQuantityAndDeletesALine() throws Exception {
        post(8, "id_member=1&id_barang=101&qty=1");
        post(8, "id_member=1&id_barang=302&qty=1");
        CartActivity cart = cartOf(shopAs("1"), 2);
        LinearLayout rows = cart.findViewById(R.id.ly_cart_items);
        rows.getChildAt(0).findViewById(R.id.imgb_plus).performClick();
        waitFor("the new quantity", () -> ((TextView) rows.getChildAt(0).findViewById(R.id.tv_qty)).getText().toString().equals("2"));
        assertEquals("Rp. 171.000", text(cart, R.id.tv_total_harga));

        // On a line whose quantity is 1, the minus button opens a dialog that names the product
        // and offers deletion.
        rows.getChildAt(1).findViewById(R.id.imgb_min).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Peci Hitam", ((TextView) dialog.findViewById(R.id.tv_nama_barang)).getText().toString());
        dialog.findViewById(R.id.bt_hapus).performClick();
        waitForToast("Berhasil dihapus!");
        waitFor("one line", () -> rows.getChildCount() == 1);
        assertEquals("Rp. 136.000", text(cart, R.id.tv_total_harga));
    }

    @Test
    public void ordersForCashDeliveredAndShowsTheOrder() throws Exception {
        CheckOutActivity co = checkoutAs("1");
        assertEquals("Rp. 72.000", text(co, R.id.tv_jumlah_pembayaran));
        click(co, R.id.et_pembayaran);
        choose(0);
        click(co, R.id.et_pengiriman);
        choose(1);
        assertEquals(View.GONE, co.findViewById(R.id.lyt_next_false).getVisibility());
        ((EditText) co.findViewById(R.id.et_alamat_pengiriman)).setText("Jl. Masjid 7");
        orderNow(co);
        waitFor("the order history", co::isFinishing);

        RecyclerView orders = list(next(co, MyOrderActivity.class), 1);
        assertEquals("TUNAI - DIKIRIM", rowText(orders, 0, R.id.description));
        assertEquals("Rp. 72.000", rowText(orders, 0, R.id.price));
        clickRow(orders, 0);
        // The list's context is the MyOrderActivity that holds it, which is the screen that
        // started the detail.
        MyOrderDetailActivity detail = next((android.app.Activity) orders.getContext(), MyOrderDetailActivity.class);
        assertEquals("Jl. Masjid 7", text(detail, R.id.et_alamat_pengiriman));
        assertEquals("Rp. 3.000", text(detail, R.id.tv_potongan));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ly_checkout_produk)).getChildCount());
        assertEquals(0, cartOf(shopAs("1"), 0).<LinearLayout>findViewById(R.id.ly_cart_items).getChildCount());
        assertEquals(250000, server.members.get("1").get("credit_used").getAsLong());

        // The order's progress dialog has been dismissed, and no screen's dialog animates on.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Reads ValueAnimator's internal count of running animations through reflection; 0 means
        // nothing is still animating after 5 s of clock.
        assertEquals(0, (int) ReflectionHelpers.callStaticMethod(ValueAnimator.class, "getCurrentAnimationsCount"));
    }

    @Test
    public void progressDialogSitsTwoHundredLogicalPixelsDown() {
        TokoOnlineActivity shop = shopAs("1");
        DisplayMetrics metrics = shop.getResources().getDisplayMetrics();
        // Makes physical dpi differ from logical density, so y matches only if it is computed from
        // density: with a density of 2, for example, it is 400.
        metrics.xdpi = 2.5f * metrics.densityDpi; // a screen whose physical density is not its logical one
        assertEquals(Math.round(200 * metrics.density), new TransparentProgressDialog(shop).getWindow().getAttributes().y);
    }

    @Test
    public void lateCreditReplyAfterSwitchingBackToCashKeepsTheCashTotals() throws Exception {
        CheckOutActivity co = checkoutAs("1");
        // While this monitor is held, the server holds back its replies. The profile request that
        // credit triggers therefore answers only after cash is chosen again, and the stale reply
        // must not bring back the credit total or the credit fee row.
        synchronized (server) { // the profile's reply waits until cash is chosen again
            click(co, R.id.et_pembayaran);
            choose(1);
            click(co, R.id.et_pembayaran);
            choose(0);
        }
        waitForReplies();
        assertEquals("TUNAI", text(co, R.id.et_pembayaran));
        assertEquals("Rp. 72.000", text(co, R.id.tv_jumlah_pembayaran));
        assertEquals(View.GONE, co.findViewById(R.id.ly_admin_kredit).getVisibility());
    }

    @Test
    public void orderHistoryAsksForAFailedPageAgainAndEmptiesOnRefresh() throws Exception {
        for (int i = 0; i < 11; i++) {
            post(8, "id_member=1&id_barang=101&qty=1");
            post(15, "id_member=1&jenis_pembayaran=TUNAI&jenis_pengiriman=AMBIL");
        }
        TokoOnlineActivity shop = shopAs("1");
        click(shop, R.id.bt_my_order);
        MyOrderActivity history = next(shop, MyOrderActivity.class);
        refreshWithTheReplyHeldBack(history, secondPageAfterAFailure(history));
        list(history, 10);
    }

    @Test
    public void ordersOnCreditWithinTheLimit() throws Exception {
        CheckOutActivity co = checkoutAs("1");
        click(co, R.id.et_pengiriman);
        choose(0);
        click(co, R.id.et_pembayaran);
        choose(1);
        waitFor("the credit total", () -> text(co, R.id.tv_jumlah_pembayaran).equals("Rp. 75.600"));
        assertEquals("Rp. 3.600", text(co, R.id.tv_administrasi_kredit));
        assertEquals(View.GONE, co.findViewById(R.id.lyt_next_false).getVisibility());
        orderNow(co);
        waitFor("the order history", co::isFinishing);
        RecyclerView orders = list(next(co, MyOrderActivity.class), 1);
        assertEquals("KREDIT - AMBIL DI KOPERASI", rowText(orders, 0, R.id.description));
        assertEquals(250000 + 75600, server.members.get("1").get("credit_used").getAsLong());
    }

    @Test
    public void reopeningAndCancellingTheListsKeepsCreditAndDelivery() throws Exception {
        CheckOutActivity co = checkoutAs("1");
        click(co, R.id.et_pengiriman);
        choose(1);
        ((EditText) co.findViewById(R.id.et_alamat_pengiriman)).setText("Jl. Masjid 7");
        click(co, R.id.et_pembayaran);
        choose(1);
        waitFor("the credit total", () -> text(co, R.id.tv_jumlah_pembayaran).equals("Rp. 75.600"));
        // Reopening each list and pressing the negative button must keep the earlier credit and
        // delivery choices.
        for (int list : new int[]{R.id.et_pembayaran, R.id.et_pengiriman}) {
            click(co, list);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        assertEquals("KREDIT", text(co, R.id.et_pembayaran));
        assertEquals("DIKIRIM", text(co, R.id.et_pengiriman));
        orderNow(co);
        waitFor("the order history", co::isFinishing);
        RecyclerView orders = list(next(co, MyOrderActivity.class), 1);
        assertEquals("KREDIT - DIKIRIM", rowText(orders, 0, R.id.description));
        assertEquals("Rp. 75.600", rowText(orders, 0, R.id.price));
        assertEquals(250000 + 75600, server.members.get("1").get("credit_used").getAsLong());
    }

    @Test
    public void refusesCreditOverTheLimitAndDeliveryWithoutAddress() throws Exception {
        CheckOutActivity co = checkoutAs("2");
        click(co, R.id.et_pengiriman);
        choose(1);
        orderNow(co);
        assertEquals("Alamat pengiriman belum diisi!", ShadowToast.getTextOfLatestToast());

        click(co, R.id.et_pembayaran);
        choose(1);
        waitForToast("Limit kredit anda tidak mencukupi!");
        assertEquals(View.VISIBLE, co.findViewById(R.id.lyt_next_false).getVisibility());
        assertFalse(co.isFinishing());
        assertEquals(2, cartOf(shopAs("2"), 2).<LinearLayout>findViewById(R.id.ly_cart_items).getChildCount());
    }
}

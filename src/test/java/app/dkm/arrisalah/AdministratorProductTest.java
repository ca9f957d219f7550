/*
 * Robolectric tests that go from the administrator screen through a category list and its product
 * list to a product's detail, then check the detail's texts, replace the photo with a camera shot,
 * and check that an oversized gallery image is refused. Results are read back from the server
 * through the app's own API client (riceImage) and from the served file URL.
 */
package app.dkm.arrisalah;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import androidx.appcompat.app.AlertDialog;

import app.dkm.arrisalah.activities.AdministratorActivity;
import app.dkm.arrisalah.activities.ImagePickerActivity;
import app.dkm.arrisalah.activities.MasterBarangActivity;
import app.dkm.arrisalah.activities.MasterBarangItemsActivity;
import app.dkm.arrisalah.activities.MasterBarangItemsDetailActivity;
import app.dkm.arrisalah.models.ProdukKategoriModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give real pixels, so compressing, decoding and the 1000-by-1000 size checks work
 * on actual images.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AdministratorHttpClientShadow.class, instrumentedPackages = "org.apache.http.impl.client")
public class AdministratorProductTest extends ServerTestBase {

    /** Lays the list out (frames don't run by themselves) and taps the row at that position. */
    private static void tapRow(Activity screen, int position) {
        // Without this layout no row holders exist and findViewHolderForAdapterPosition returns
        // null.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The click goes to the row's lyt_parent view, not to the row view itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lyt_parent).performClick();
    }

    private static String rowTitle(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Needs a laid-out list, so it is called only after tapRow on the same screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    /** From the home tile to the detail of the first product of the first category (Sembako). */
    private MasterBarangItemsDetailActivity openRice() {
        // Reuses the member test's log-in and home-tile path.
        AdministratorActivity admin = AdministratorMemberTest.openAdministrator();
        click(admin, R.id.ly_master_barang);
        MasterBarangActivity categories = next(admin, MasterBarangActivity.class);
        // Tapping before the list has an adapter would find no rows, so the test waits for one.
        waitFor("the categories", () -> ((RecyclerView) categories.findViewById(R.id.recyclerView)).getAdapter() != null);
        tapRow(categories, 0);
        MasterBarangItemsActivity products = next(categories, MasterBarangItemsActivity.class);
        assertEquals("Sembako", text(products, R.id.tv_kategori));
        waitFor("the products", () -> ((RecyclerView) products.findViewById(R.id.recyclerView)).getAdapter() != null);
        // Sembako holds three products; row 0 is the rice every test here uses.
        assertEquals(3, ((RecyclerView) products.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tapRow(products, 0);
        assertEquals("Beras Pandan Wangi 5 kg", rowTitle(products, 0));
        return next(products, MasterBarangItemsDetailActivity.class);
    }

    private String riceImage() throws Exception {
        // Asks the server itself, synchronously through the app's Retrofit interface, for category
        // "1"'s products, so the check does not depend on what the detail screen shows.
        for (ProdukKategoriModel.ProdukItem p : ApiClient.getClient().create(ApiInterface.class)
                .GetProdukKategoriProduk("1", "").execute().body().getData()) {
            if (p.getId().equals("101")) return p.getImageFile();
        }
        throw new AssertionError("no product 101");
    }

    @Test
    public void productsOfACategoryOpenTheirDetail() {
        MasterBarangItemsDetailActivity detail = openRice();
        assertEquals("Beras Pandan Wangi 5 kg", text(detail, R.id.tv_nama_produk));
        assertEquals("Sembako", text(detail, R.id.tv_kategori));
        assertEquals("Beras pulen kemasan 5 kg", text(detail, R.id.tv_deskripsi));
    }

    @Test
    public void productPhotoIsReplacedAndServedBack() throws Exception {
        MasterBarangItemsDetailActivity detail = openRice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.img_produk);
        waitFor("the picker options", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // As a camera app does when given no output file, the picture comes back as a Bitmap in
        // the "data" extra; here 1600 by 1200, solid red.
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent result = shadowOf(picker).getResultIntent();
        File saved = new File(((Uri) result.getParcelableExtra("path")).getPath());
        byte[] bytes = Files.readAllBytes(saved.toPath());
        Bitmap square = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The picker's file must be a 1000-by-1000 square whatever the 1600-by-1200 input.
        assertEquals(1000, square.getWidth());
        assertEquals(1000, square.getHeight());

        // The detail screen gets the picker's result and must then report the update.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, result);
        waitFor("the update", () -> "Berhasil diupdate!".equals(ShadowToast.getTextOfLatestToast()));
        String file = riceImage();
        // The file name is the assertion message, so a failure shows what the server holds.
        assertTrue(file, !file.equals("beras.jpg"));
        try (InputStream in = new URL("http://app-server.example/assets/produk/photos/" + file).openStream()) {
            // The served bytes must equal the picker's file, so the upload arrived unchanged.
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void uploadTheServerRefusesLeavesThePhoto() throws Exception {
        MasterBarangItemsDetailActivity detail = openRice();
        File chosen = new File(RuntimeEnvironment.getApplication().getCacheDir(), "large.png");
        // Random opaque pixels hardly compress, so this PNG stays large; the fixed seed 6 draws
        // the same picture on every run.
        Bitmap picture = Bitmap.createBitmap(2400, 2400, Bitmap.Config.ARGB_8888);
        int[] noise = new int[2400 * 2400];
        Random random = new Random(6);
        for (int i = 0; i < noise.length; i++) noise[i] = 0xFF000000 | random.nextInt(0x1000000);
        picture.setPixels(noise, 0, 2400, 0, 0, 2400, 2400);
        try (FileOutputStream out = new FileOutputStream(chosen)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Its returned file isn't needed: only the server's refusal and the unchanged image are
        // checked.
        AdministratorMemberTest.pickFromGallery(detail, R.id.img_produk, Uri.fromFile(chosen));

        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the status and the server's message joined by "|".
        assertEquals("Failed|Ukuran file melebihi 2 MB", ShadowToast.getTextOfLatestToast());
        // The refused upload leaves product 101 with its seeded image.
        assertEquals("beras.jpg", riceImage());
    }
}

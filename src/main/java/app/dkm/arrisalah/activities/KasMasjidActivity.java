/*
 * Shows the mosque cash report. One Retrofit call fetches the balances, the per-category balances
 * and the monthly history, and its callback fills the bound views, inflating one row per category,
 * one card per month and one line per transaction inside each card. The toolbar menu offers two
 * exports that both need storage write permission. Share draws the ly_share section into a JPEG in
 * the external cache and sends it to WhatsApp; PDF draws the scroll content into an image and a
 * one-page PDF on external storage, then opens it in a viewer. The fields bitmap, filePath, path
 * and screenBitmap carry each image or file from one step to the next, so each export chain must
 * run in its own order.
 */
package app.dkm.arrisalah.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.helpers.DateHelper;
import app.dkm.arrisalah.models.KasModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import app.dkm.arrisalah.utils.OpenFileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KasMasjidActivity extends BaseActivity {

    @BindView(R.id.ly_data_sebelumnya)
    LinearLayout ly_data_sebelumnya;

    @BindView(R.id.tv_riwayat_tahun)
    TextView tv_riwayat_tahun;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_saldo_kas)
    TextView tv_saldo_kas;

    @BindView(R.id.tv_saldo_kas_saving)
    TextView tv_saldo_kas_saving;

    @BindView(R.id.tv_saldo_kas_optimasi)
    TextView tv_saldo_kas_optimasi;

    @BindView(R.id.ly_kategori)
    LinearLayout ly_kategori;

    /**
     * Section captured by the share export; its current on-screen size sets the JPEG size, so it
     * must already be laid out when sharing starts.
     */
    @BindView(R.id.ly_share)
    LinearLayout ly_share;

    int convertWidth;
    int convertHeight;
    /**
     * Capture of ly_share made by createReportFle and read by createReport; it is replaced on each
     * share.
     */
    private Bitmap bitmap;
    /**
     * Cache JPEG written by createReport and attached by shareFile.
     */
    private File filePath;

    /**
     * Prefix of the PDF name; takeScreenShot appends the current time in milliseconds, so each
     * export gets its own file.
     */
    private String signature_pdf_ = "laporan_keuangan_masjid_pdf";

    /**
     * Request code passed with every storage permission request made by this activity.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE = 99;

    /**
     * Size of the scroll view's content as read in takeScreenShot; it can exceed the screen when
     * the report is longer than the viewport.
     */
    private int totalHeight;
    private int totalWidth;

    /**
     * Image of the scroll content made by takeScreenShot; createPdf takes its page size from it,
     * so it must be set first.
     */
    private Bitmap screenBitmap;
    /**
     * Fixed image name with no time part, so each PDF export overwrites the image saved by the
     * previous one.
     */
    private String signature_img_ = "laporan_keuangan_masjid_jpg";
    /**
     * Full path of the PDF, set in takeScreenShot and read by createPdf.
     */
    private String path;
    private File myPath;
    private String imagesUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kas_masjid);

        setTitle(R.id.toolbar, R.id.tv_title, "KAS MASJID", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        // Binding must follow setContentView so the views exist, and must come before the API call
        // because its callback writes into the bound fields.
        ButterKnife.bind(this);

        callGetKasMasjid();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

    }

    private void callGetKasMasjid() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<KasModel> call = apiInterface.GetKasMasjid("");
        // Retrofit runs the request off the main thread and delivers the callbacks on it, so they
        // can touch views directly.
        call.enqueue(new Callback<KasModel>() {
            @Override
            public void onResponse(Call<KasModel> call, Response<KasModel> response) {
                KasModel kas = response.body();
                // Views are filled only for a non-null body whose status is exactly "Success" and
                // whose data is non-null; any other status shows nothing, and null data shows
                // "Data Kosong".
                if (kas != null && kas.getStatus().equals("Success")) {
                    if (kas.getData() != null) {

                        //load data ke view
                        tv_saldo_kas.setText(kas.getData().getSaldoKasS());
                        tv_saldo_kas_saving.setText(kas.getData().getSaldoSavingS());
                        tv_saldo_kas_optimasi.setText(kas.getData().getSaldoOptimasiS());

                        String dt = kas.getData().getTanggal_update();
                        tv_date.setText(DateHelper.getTanggalInfov3(KasMasjidActivity.this, dt));

                        loadSaldoKategori(kas.getData().getSaldoKasKategori());
                        tv_riwayat_tahun.setText("Riwayat Keuangan KAS Masjid");

                        loadDataMonthly(kas.getData().getKasMonth());
                    } else {
                        Toast.makeText(KasMasjidActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<KasModel> call, Throwable t) {
                // Network or parsing failures land here; the screen keeps whatever it showed
                // before.
                Toast.makeText(KasMasjidActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadSaldoKategori(List<KasModel.SaldoKasKategoriItem> saldoKasKategori) {

        // Cleared first, so a repeat response replaces the rows instead of adding to them; an
        // empty list leaves the section empty.
        ly_kategori.removeAllViews();
        for (KasModel.SaldoKasKategoriItem rw : saldoKasKategori) {

            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params and is added explicitly below.
            final View viewDetail = LayoutInflater.from(this).inflate(R.layout.item_saldo_kas_kategori, ly_kategori, false);

            final TextView tv_kategori_name = viewDetail.findViewById(R.id.tv_kategori_name);
            final TextView tv_saldo_kas = viewDetail.findViewById(R.id.tv_saldo_kas);

            tv_kategori_name.setText(rw.getKategoriName());
            tv_saldo_kas.setText(rw.getSaldo());


            ly_kategori.addView(viewDetail);
        }

    }

    private void loadDataMonthly(List<KasModel.KasMonthItem> kasMonth) {
        // Cleared first for the same reason as the category list, so months are never duplicated.
        ly_data_sebelumnya.removeAllViews();
        for(KasModel.KasMonthItem rw: kasMonth){

            final View viewDetail = LayoutInflater.from(this).inflate(R.layout.item_kas_bulanan, ly_data_sebelumnya, false);

            final LinearLayout ly_detail = viewDetail.findViewById(R.id.ly_detail);

            final ImageView img_detail = viewDetail.findViewById(R.id.img_detail);

            final TextView tv_jenis = viewDetail.findViewById(R.id.tv_jenis);
            final TextView tv_tgl_awal = viewDetail.findViewById(R.id.tv_tgl_awal);
            final TextView tv_masuk = viewDetail.findViewById(R.id.tv_masuk);
            final TextView tv_keluar = viewDetail.findViewById(R.id.tv_keluar);

            // The month name is cut to its first three characters, so it must be at least three
            // long; for example "Januari" shows as "Jan", then a space and the year.
            tv_jenis.setText(rw.getBulan().substring(0,3)+" "+rw.getTahun());
            tv_tgl_awal.setText(rw.getSaldo());
            tv_masuk.setText(rw.getMasuk());
            tv_keluar.setText(rw.getKeluar());

            // Each card toggles only its own detail list. When the list is hidden it is shown and
            // the arrow points up; otherwise it is hidden and the arrow points down. The listener
            // captures this card's ly_detail and img_detail.
            img_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(ly_detail.getVisibility() == View.GONE){
                        ly_detail.setVisibility(View.VISIBLE);
                        img_detail.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
                    } else {
                        ly_detail.setVisibility(View.GONE);
                        img_detail.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_arrow));
                    }
                }
            });



            ly_detail.removeAllViews();

            // Every transaction row is inflated into its card up front, whether or not the card is
            // expanded.
            for(KasModel.KasDetailItem dt: rw.getKasDetail()){
                final View viewDetail2 = LayoutInflater.from(this).inflate(R.layout.item_kas_detail, ly_detail, false);

                final TextView tv_tanggal = viewDetail2.findViewById(R.id.tv_tanggal);
                final TextView tv_uraian = viewDetail2.findViewById(R.id.tv_uraian);
                final TextView tv_nilai = viewDetail2.findViewById(R.id.tv_nilai);
                final TextView tv_keterangan = viewDetail2.findViewById(R.id.tv_keterangan);
                final TextView tv_kategori = viewDetail2.findViewById(R.id.tv_kategori);
                final TextView tv_sumber_dana = viewDetail2.findViewById(R.id.tv_sumber_dana);

                tv_tanggal.setText(dt.getTanggal());
                tv_uraian.setText(dt.getUraian());
                tv_keterangan.setText(dt.getKeterangan());
                tv_kategori.setText(dt.getKategoriName());
                tv_sumber_dana.setText(dt.getSumberdanaName());

                // Type "D" is shown as an outflow, so a value "50.000" becomes "-50.000" in red;
                // "K" gets a plus sign and green; any other type keeps the value text and color
                // from the layout.
                if(dt.getTrxType().equals("D")){
                    tv_nilai.setText("-"+dt.getNilai());
                    tv_nilai.setTextColor(getResources().getColor(R.color.colorRedGoogle));
                } else if(dt.getTrxType().equals("K")){
                    tv_nilai.setText("+"+dt.getNilai());
                    tv_nilai.setTextColor(getResources().getColor(R.color.colorGreenGoogle));
                }


                ly_detail.addView(viewDetail2);
            }

            ly_data_sebelumnya.addView(viewDetail);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu supplies the share and PDF items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_share, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes this screen; every branch still passes the item on to the
        // superclass.
        if(item.getItemId()==android.R.id.home) {
            finish();
        } else if(item.getItemId()==R.id.action_share) {
            shareNow();
        } else if(item.getItemId()==R.id.action_pdf) {
            // Like share, the PDF needs the write permission; once it is granted, the user taps again.
            if (ContextCompat.checkSelfPermission(KasMasjidActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                takeScreenShot();
            } else {
                checkWritePermission();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void shareNow() {
        // Below Android 6.0 the storage permission is granted at install, so only newer versions
        // check it at run time; when it is missing, this tap only requests it and nothing is
        // shared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(KasMasjidActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                createReportFle();
            }
            else {
                checkWritePermission();
            }
        }
        else {
            createReportFle();
        }
    }

    private void checkWritePermission() {
        // Does nothing when the permission is already held. When the system says a rationale
        // should be shown, the request waits for the user to press OK in the explanation dialog;
        // otherwise it is requested at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this)
                        .setTitle("Write Storage Permission Needed")
                        .setMessage("This app needs the Write Storage permission, please accept to use to write functionality")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(KasMasjidActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_WRITE);
                            }
                        })
                        .create()
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE);
            }

        }
    }

    private void createReportFle() {
        convertWidth = ly_share.getWidth();
        convertHeight = ly_share.getHeight();

        // Draws ly_share at its current laid-out size; Bitmap.createBitmap rejects a zero width or
        // height, so the view must already have been measured.
        bitmap = loadBitmapFromView(ly_share, ly_share.getWidth(), ly_share.getHeight());

        // createReport reads the bitmap field that was just set here.
        createReport();
    }

    //create screenshot
    private void takeScreenShot() {
        // The folder is created when missing; mkdir creates only this last level of the path.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Signature/");

        if (!folder.exists()) {
            folder.mkdir();
        }

        path = folder.getAbsolutePath(); // Return the pathname as string
        // The name is laid out as laporan_keuangan_masjid_pdf, then the millisecond count, then
        // .pdf.
        path = path + "/" + signature_pdf_ + System.currentTimeMillis() + ".pdf"; // file path with file name

        View u = findViewById(R.id.nested_scroll_view);
        NestedScrollView z = findViewById(R.id.nested_scroll_view);
        // A NestedScrollView hosts one child, and that child's size covers the whole report rather
        // than only the visible part, so the captured image is sized to the full content.
        totalHeight = z.getChildAt(0).getHeight();
        totalWidth =    z.getChildAt(0).getWidth();

        final String extr = Environment.getExternalStorageDirectory() + "/Signature/";
        final String fileName =  signature_img_ + ".jpg";
        myPath = new File(extr, fileName);
        File file = new File(extr);
        if (!file.exists()) {
            file.mkdir();
        }
        // save screenshot to sd card
        imagesUri = myPath.getPath();
        // The arguments go height first, then width.
        screenBitmap = getBitmapFromView(u, totalHeight, totalWidth);
        // A failure to save the image is only logged; the PDF is still built from screenBitmap,
        // which is held in memory.
        try {
            FileOutputStream fos = new FileOutputStream(myPath);
            screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

        }catch(Exception e) {
            e.printStackTrace();
        }

        // createPdf reads path and screenBitmap, both set above.
        createPdf();

    }

    public Bitmap getBitmapFromView(View view, int height, int width) {
        // A new ARGB_8888 bitmap starts fully transparent, so the background is painted first: the
        // view's own drawable if it has one, otherwise white. The view then draws over it.
        Bitmap returnedBitmap = Bitmap.createBitmap(width , height,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable =view.getBackground();

        if (bgDrawable!=null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    private void createPdf(){
        PdfDocument document = new PdfDocument();
        // The page is exactly the bitmap's size, one PDF point per pixel; for example, a 1080 by
        // 4000 pixel capture gives a 1080 by 4000 point page numbered 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(screenBitmap.getWidth(), screenBitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        // Fills the page white before the image goes on top.
        canvas.drawPaint(paint);
        // Scaling to the same width and height gives a copy of the same size.
        Bitmap bitmap = Bitmap.createScaledBitmap(screenBitmap, screenBitmap.getWidth(), screenBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0 , null);
        // The page must be finished before writeTo, and the document is closed on both the failure
        // and the success path to free its resources.
        document.finishPage(page);

        // write the document content
        File filePath = new File(path);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            // No PDF was written, so there is nothing to open.
            document.close();
            return;
        }

        // close the document
        document.close();
        // The viewer is opened only after the file is fully written and the document closed.
        openPdf(path);

    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack, and the chooser lets the
     * user pick a PDF app. The viewer reads the file through the app's FileProvider.
     */
    public void openPdf(String path){
        File file = new File(path);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the provider this app declares, and the file must lie under a
        // path that provider covers, or getUriForFile fails; shareFile uses the same authority
        // string.
        pdfIntent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),"application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intent = Intent.createChooser(pdfIntent, "Open File");
        try {
            // Catching ActivityNotFoundException means a device with no handler shows a message
            // instead of crashing.
            startActivity(intent);
        } catch(ActivityNotFoundException e) {
            Toast.makeText(this, "No app to read PDF File", Toast.LENGTH_LONG).show();
        }
    }

    private void createReport() {
        // Random.nextInt can be negative, so a name may read like
        // laporan_keuangan_masjid_arrisalah_-42.jpeg; each share writes a new file into the
        // external cache.
        filePath = new File(getExternalCacheDir(), "laporan_keuangan_masjid_arrisalah_"+new Random().nextInt()+".jpeg");

        try {
            filePath.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the whole image is encoded in memory before
            // it is written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapData = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(bitmapData);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            // On failure both the error and the target path are shown, and nothing is shared.
            Toast.makeText(KasMasjidActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            Toast.makeText(KasMasjidActivity.this, filePath.getPath(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        }

        // Sharing starts only once the file is written.
        shareFile();

    }

    private void shareFile() {
        // Sharing goes only to WhatsApp; if that package is missing, the user gets a message and
        // the file stays in the cache.
        if(!appInstalledOrNot("com.whatsapp")){
            Toast.makeText(KasMasjidActivity.this, "Tidak ada aplikasi whatsapp!", Toast.LENGTH_LONG).show();
        } else {
            // Whatsapp is installed
            OpenFileUtil openFileUtil = new OpenFileUtil(KasMasjidActivity.this);
            openFileUtil.getImageFileIntent(filePath);

            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("image/jpeg");
            // WhatsApp reads the app's cache file through the app's FileProvider.
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filePath));
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The caption carries the update date text currently shown in tv_date.
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Laporan Keuangan Masjid Ar-Risalah - "+tv_date.getText().toString());
            whatsappIntent.setAction(Intent.ACTION_SEND);
            // setPackage sends the intent straight to WhatsApp with no chooser.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("image/jpeg");
            startActivity(whatsappIntent);
        }
    }

    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            // A missing package throws NameNotFoundException, which maps to false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        // Unlike getBitmapFromView, no background is painted first, so only what the view draws
        // itself appears; width and height must both be positive.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}

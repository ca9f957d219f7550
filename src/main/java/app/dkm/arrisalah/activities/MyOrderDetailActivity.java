/*
 * Shows one online order read-only. The order arrives as JSON in the "data" extra, and its totals,
 * payment type, shipping type and address fill the bound views. Its product lines are inflated
 * into a vertical list. initToolbar sets a grey-tinted back arrow and a light status bar. Nothing
 * is fetched from the network; every value comes from the item that was passed in.
 */
package app.dkm.arrisalah.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.RiwayatOnline.ItemProdukItem;
import app.dkm.arrisalah.models.RiwayatOnline.RiwayatOnlineDataItem;
import app.dkm.arrisalah.utils.Tools;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

public class MyOrderDetailActivity extends BaseActivity{

    @BindView(R.id.ly_checkout_produk)
    LinearLayout ly_checkout_produk;
    @BindView(R.id.tv_total_transaksi)
    TextView tv_total_transaksi;
    @BindView(R.id.tv_potongan)
    TextView tv_potongan;
    @BindView(R.id.tv_administrasi_kredit)
    TextView tv_administrasi_kredit;
    @BindView(R.id.tv_jumlah_pembayaran)
    TextView tv_jumlah_pembayaran;
    @BindView(R.id.tv_jenis_pembayaran)
    TextView tv_jenis_pembayaran;
    @BindView(R.id.tv_jenis_pengiriman)
    TextView tv_jenis_pengiriman;
    @BindView(R.id.et_alamat_pengiriman)
    EditText et_alamat_pengiriman;
    @BindView(R.id.ly_admin_kredit)
    LinearLayout ly_admin_kredit;

    private RiwayatOnlineDataItem data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);

        Bundle extras = getIntent().getExtras();
        // Requires the intent to carry a "data" string holding a serialized RiwayatOnlineDataItem,
        // as MyOrderActivity's row click supplies.
        data = new Gson().fromJson(extras.getString("data"), RiwayatOnlineDataItem.class);

        // The _s getters supply display text, which is set as is with no formatting here.
        tv_total_transaksi.setText(data.getSubTotal_s());
        tv_potongan.setText(data.getPotongan_s());
        tv_administrasi_kredit.setText(data.getAdminKredit_s());
        tv_jumlah_pembayaran.setText(data.getGrandTotal_s());
        tv_jenis_pembayaran.setText(data.getTipeBayar());
        tv_jenis_pengiriman.setText(data.getJenisPengiriman());
        et_alamat_pengiriman.setText(data.getAlamatPengiriman());

        initToolbar();
        loadCartItems();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        // getNavigationIcon is non-null because setNavigationIcon ran just before. SRC_ATOP
        // recolors the white icon to grey_60.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.grey_60), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must follow that line.
        getSupportActionBar().setTitle("DETAIL BELANJA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this, R.color.grey_5);
        Tools.setSystemBarLight(this);
    }

    private void loadCartItems(){
        // Cleared first so calling this again rebuilds the list instead of duplicating rows.
        ly_checkout_produk.removeAllViews();
        for (int i = 0; i < data.getItemProduk().size(); i++) {
            ItemProdukItem listDataItem = data.getItemProduk().get(i);
            // Inflated with the parent so layout params apply, but not attached. It is added
            // explicitly at the end of the loop.
            View vbl = LayoutInflater.from(this).inflate(R.layout.item_produk_checkout, ly_checkout_produk, false);

            TextView tv_nama_produk = vbl.findViewById(R.id.tv_nama_produk);
            TextView tv_total_harga = vbl.findViewById(R.id.tv_total_harga);
            ImageView imgCover = vbl.findViewById(R.id.img_cover);
            TextView tv_qty = vbl.findViewById(R.id.tv_qty);

            tv_nama_produk.setText(listDataItem.getBarang());
            tv_total_harga.setText(listDataItem.getTotal());
            // Only the quantity gets a label prefix. The name and total are shown as the item
            // gives them.
            tv_qty.setText("Jumlah : "+listDataItem.getQty());


            ly_checkout_produk.addView(vbl);
        }

    }

    private void hideLoading_dialog() {
        progressDialog.dismiss();
    }

    private void showLoading_dialog() {
        progressDialog.show();
    }
}

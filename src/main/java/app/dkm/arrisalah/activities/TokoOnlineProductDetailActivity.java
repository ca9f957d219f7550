/*
 * Shows one product passed as JSON in the "data" extra and lets the user choose a quantity and add
 * it to the cart. onCreate decodes the ShopProduct, loads the stored account into accountItem,
 * fills the text views and the image, and shows the stock state. The plus and minus buttons change
 * qty. saveToCart sends qty together with prices parsed from the kept ProdukItem, and a "Success"
 * reply replaces this screen with CartActivity.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.ShopProduct;
import app.dkm.arrisalah.models.SvcReturn;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import app.dkm.arrisalah.utils.Tools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokoOnlineProductDetailActivity extends BaseActivity {

    /**
     * Set once in onCreate and read again by saveToCart.
     */
    private ShopProduct shopProduct;
    @BindView(R.id.tv_nama_produk) TextView tv_nama_produk;
    @BindView(R.id.tv_kategori) TextView tv_kategori;
    @BindView(R.id.tv_harga) TextView tv_harga;
    @BindView(R.id.tv_qty) TextView tv_qty;

    @BindView(R.id.tv_kode) TextView tv_kode;
    @BindView(R.id.tv_barcode) TextView tv_barcode;
    @BindView(R.id.tv_nama_barang) TextView tv_nama_barang;
    @BindView(R.id.tv_kategori_desc) TextView tv_kategori_desc;
    @BindView(R.id.tv_stok) TextView tv_stok;

    @BindView(R.id.img_produk) ImageView img_produk;
    @BindView(R.id.bt_add_to_cart_false) AppCompatButton bt_add_to_cart_false;
    /**
     * Starts at 1, and minItem never lets it drop below 1.
     */
    int qty=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toko_online_product_detail);
        ButterKnife.bind(this);
        setTitle(R.id.toolbar, R.id.tv_title, "Detail Produk", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        Bundle extras = getIntent().getExtras();
        String inputData = extras.getString("data");
        shopProduct = new Gson().fromJson(inputData, ShopProduct.class);

        // accountItem and preferences are not declared in this class, so they come from
        // BaseActivity. The account id decoded here is sent as the cart owner in saveToCart.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);

        // The blocking button stays visible only when stock is zero or below.
        if(shopProduct.stock>0){
            bt_add_to_cart_false.setVisibility(View.GONE);
        }

        tv_nama_produk.setText(shopProduct.produkItem.getNama());
        tv_kategori.setText(shopProduct.produkItem.getNama_kategori());
        // The displayed price is the getHargaJualS string, while saveToCart parses getHargaJual as
        // an int.
        tv_harga.setText(shopProduct.produkItem.getHargaJualS());

        // The image URL is a fixed server folder followed by the product's image file name.
        Tools.displayImageOriginal(TokoOnlineProductDetailActivity.this, img_produk, "http://shop-server.example/assets/produk/photos/"+ shopProduct.produkItem.getImageFile());
        tv_kode.setText(shopProduct.kode);
        tv_barcode.setText(shopProduct.barcode);
        tv_nama_barang.setText(shopProduct.nama);
        tv_kategori_desc.setText(shopProduct.kategori);

        if (shopProduct.stock > 0) {
            tv_stok.setText("Stok Tersedia");
            tv_stok.setTextColor(getResources().getColor(R.color.colorGreenGoogle));
        } else {
            tv_stok.setText("Stok Kosong");
            tv_stok.setTextColor(getResources().getColor(R.color.colorRedGoogle));
        }

    }

    /**
     * Bound to bt_add_to_cart through the binding class.
     */
    @OnClick(R.id.bt_add_to_cart)
    void addTocart(){
        saveToCart();
        }

        /**
         * Integer.parseInt throws NumberFormatException unless each price string is a plain
         * integer. The totals are the unit price times qty, so a selling price of 15000 with qty 3
         * sends 45000, while produk_potongan is sent unmultiplied. The int products wrap past
         * 2147483647.
         */
        void saveToCart(){

        String account_id = accountItem.id;
        String produk_id = shopProduct.produkItem.getId();
        String produk_barcode = shopProduct.produkItem.getBarcode();
        String produk_kategori = shopProduct.produkItem.getKategori() ;
        String produk_nama = shopProduct.produkItem.getNama();
        int produk_harga_jual = Integer.parseInt(shopProduct.produkItem.getHargaJual());
        int produk_harga_beli = Integer.parseInt(shopProduct.produkItem.getHargaBeli());
        int produk_potongan = Integer.parseInt(shopProduct.produkItem.getPotongan());

            int produk_total_harga_beli =  Integer.parseInt(shopProduct.produkItem.getHargaBeli())*qty;
            int produk_total_harga_jual =  Integer.parseInt(shopProduct.produkItem.getHargaJual())*qty;

            showLoading();
            Call<SvcReturn> call = ApiClient.getClient().create(ApiInterface.class).
                AddToCart(account_id,produk_id,produk_barcode,produk_kategori,produk_nama,qty
                        ,produk_harga_jual,produk_harga_beli,produk_potongan,produk_total_harga_beli,produk_total_harga_jual);
            call.enqueue(new Callback<SvcReturn>() {
            @Override
            public void onResponse(Call<SvcReturn> call, Response<SvcReturn> response) {
                hideLoading();

                SvcReturn sr = response.body();
                // On anything other than a "Success" body, the toast shows the server's message,
                // or "Error : 500" style text with the HTTP code when the body is null.
                if (sr != null && sr.status.equals("Success")) {
                    startActivity(new Intent(TokoOnlineProductDetailActivity.this, CartActivity.class));
                    finish();
                } else {
                    Toast.makeText(TokoOnlineProductDetailActivity.this, sr != null ? sr.message : "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SvcReturn> call, Throwable t) {
                hideLoading();
                Toast.makeText(TokoOnlineProductDetailActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * No upper bound, so qty is not checked against stock.
     */
    @OnClick(R.id.fab_qty_add)
    void addItem(){

        qty=qty+1;
        tv_qty.setText(String.valueOf(qty));
    }
    @OnClick(R.id.fab_qty_sub)
    void minItem(){
        // A tap at qty 1 does nothing, which keeps the quantity at 1 or more.
        if(qty>1) {
            qty = qty - 1;
            tv_qty.setText(String.valueOf(qty));
        }
    }

    private void hideLoading() {

    }

    private void showLoading() {

    }
}

/*
 * Shows the signed-in member's shopping cart from the server and lets them change quantities,
 * remove items and go on to checkout. loadCart fetches the cart for accountItem.id, shows the
 * totals and rebuilds one row per item. Every successful change, whether a quantity update or a
 * removal, calls loadCart again, so the screen always mirrors the server instead of patching rows
 * locally. The last fetched cart data is kept in data and passed to CheckOutActivity as JSON on
 * submit. All network calls are asynchronous Retrofit requests whose callbacks run on the main
 * thread.
 */
package app.dkm.arrisalah.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.customviews.SquareImageView;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.SvcReturn;
import app.dkm.arrisalah.models.cart.CartItemItem;
import app.dkm.arrisalah.models.cart.Data;
import app.dkm.arrisalah.models.cart.MemberCartModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import app.dkm.arrisalah.utils.Tools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartActivity extends BaseActivity {

    @BindView(R.id.ly_cart_items)
    LinearLayout ly_cart_items;

    @BindView(R.id.tv_total_harga)
    TextView tv_total_harga;

    @BindView(R.id.tv_total_potongan)
    TextView tv_total_potongan;

    /**
     * Cart data from the latest response whose body parsed. It is null before then and after an
     * empty body, and submit does nothing while it is null.
     */
    private Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        ButterKnife.bind(this);
        // loadCart reads accountItem.id, so the account JSON must be stored before this screen
        // opens.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        initToolbar();

        loadCart();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Also runs right after onCreate and each time the screen returns to the foreground, so
        // changes made on other screens are fetched again.
        loadCart();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        // Tints the back arrow grey to match the light system bar set below.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.grey_60), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Keranjang Belanja");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this, R.color.grey_5);
        Tools.setSystemBarLight(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadCart() {
        showLoading();
        ApiClient.getClient().create(ApiInterface.class).GetMemberCart(accountItem.id).enqueue(new Callback<MemberCartModel>() {
            @Override
            public void onResponse(Call<MemberCartModel> call, Response<MemberCartModel> response) {
                hideLoading();
                // A null body, such as one from an HTTP error status, leaves data null and the
                // screen unchanged.
                MemberCartModel model = response.body();
                data = model != null ? model.getData() : null;
                // The totals and rows refresh only when the status is "Success", but data is
                // stored for any body that parsed.
                if (model != null && model.getStatus().equals("Success") && data != null) {
                    tv_total_harga.setText(model.getData().getTotalHargaS());
                    tv_total_potongan.setText(model.getData().getTotalPotonganS());
                    loadCartItems(model.getData().getCartItem());
                }
            }

            @Override
            public void onFailure(Call<MemberCartModel> call, Throwable t) {
                hideLoading();
                Toast.makeText(CartActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void loadCartItems(List<CartItemItem> list) {
        // Rows are rebuilt from scratch on each load, so old rows and their listeners never
        // remain.
        ly_cart_items.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final CartItemItem item = list.get(i);

            // Passing the parent with attachToRoot false keeps the row's layout params, and
            // addView attaches the row at the end.
            View child = LayoutInflater.from(this).inflate(R.layout.item_cart_member, ly_cart_items, false);
            TextView tv_nama_produk = child.findViewById(R.id.tv_nama_produk);
            // These locals shadow the activity's total fields and refer to the row's own views.
            TextView tv_total_harga = child.findViewById(R.id.tv_total_harga);
            TextView tv_total_potongan = child.findViewById(R.id.tv_total_potongan);
            TextView tv_kode = child.findViewById(R.id.tv_kode);
            TextView tv_qty = child.findViewById(R.id.tv_qty);
            ImageView img_product = child.findViewById(R.id.img_product);
            ImageButton imgb_plus = child.findViewById(R.id.imgb_plus);
            ImageButton imgb_min = child.findViewById(R.id.imgb_min);

            Tools.displayImageOriginal(this, img_product, "http://shop.example/assets/produk/photos/" + item.getPhoto_file());
            tv_nama_produk.setText(item.getBarang());
            tv_total_harga.setText(item.getTotalS());
            tv_qty.setText(String.valueOf(item.getQty()));
            // For example, id 12 and barcode 899 show as "12 - 899".
            tv_kode.setText(item.getIdBarang() + " - " + item.getBarcode());
            // getDiskon must hold an integer string or parseInt throws. A discount of 0 or less
            // hides the discount label, and 500 shows it with the formatted discount text in
            // parentheses.
            if (Integer.parseInt(item.getDiskon()) > 0){
                tv_total_potongan.setVisibility(View.VISIBLE);
                tv_total_potongan.setText(" (" + item.getDiskonS() + ")");
            } else {
                tv_total_potongan.setVisibility(View.GONE);
            }

            // Each listener captures its own final item, so a tap acts on the row it belongs to.
            imgb_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UbahQty(item, 1);
                }
            });
            imgb_min.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UbahQty(item, -1);
                }
            });

            ly_cart_items.addView(child);
        }
    }

    /**
     * Passing data as JSON lets CheckOutActivity rebuild it. Taps before the first parsed response
     * do nothing.
     */
    @OnClick(R.id.tv_checkout)
    void submit(){
        if (data != null){
            Intent intent = new Intent(CartActivity.this, CheckOutActivity.class);
            intent.putExtra("data", new Gson().toJson(data));
            startActivity(intent);
        }
    }

    /**
     * UbahQty is the change, +1 or -1, and the server receives the new total quantity. For
     * example, qty 3 with -1 sends 2, and qty 1 with +1 sends 2.
     */
    private void UbahQty(CartItemItem item, final int UbahQty) {
        // Lowering the quantity of a single item asks to remove it instead
        if (UbahQty < 0 && item.getQty() == 1) {
            showDialogDeleteItem(item);
        } else {
            showLoading();
            ApiClient.getClient().create(ApiInterface.class).UpdateQty(item.getIdMember(), item.getIdBarang(), item.getQty() + UbahQty).enqueue(new Callback<SvcReturn>() {
                @Override
                public void onResponse(Call<SvcReturn> call, Response<SvcReturn> response) {
                    hideLoading();
                    SvcReturn sr = response.body();
                    if (sr != null && sr.status.equals("Success")){
                        // Reloading pulls the new totals and line prices that the server computed.
                        loadCart();
                    }
                }

                @Override
                public void onFailure(Call<SvcReturn> call, Throwable t) {
                    hideLoading();
                    Toast.makeText(CartActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Asks the user to confirm removing one item. The dialog closes on a successful removal or on
     * bt_batal, and since it is cancelable, tapping outside or pressing back also closes it.
     */
    private void showDialogDeleteItem(final CartItemItem cart) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_item_cart);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        SquareImageView img_cover = dialog.findViewById(R.id.img_cover);
        TextView tv_nama_barang = dialog.findViewById(R.id.tv_nama_barang);

        // The image loads only when a photo file name exists; otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(cart.getPhoto_file())) {
            Tools.displayImageOriginal(this, img_cover, "http://shop.example/assets/produk/photos/" + cart.getPhoto_file());
        }
        tv_nama_barang.setText(cart.getBarang());

        dialog.findViewById(R.id.bt_hapus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal uses the member and item ids from the row, not accountItem.
                ApiClient.getClient().create(ApiInterface.class).HapusItemCart(cart.getIdMember(), cart.getIdBarang()).enqueue(new Callback<SvcReturn>() {
                    @Override
                    public void onResponse(Call<SvcReturn> call, Response<SvcReturn> response) {
                        hideLoading();
                        SvcReturn sr = response.body();
                        if (sr != null && sr.status.equals("Success")){
                            // On failure or a non-success status the dialog stays open, so the
                            // user can try again or cancel.
                            dialog.dismiss();
                            loadCart();
                            Toast.makeText(CartActivity.this, "Berhasil dihapus!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SvcReturn> call, Throwable t) {
                        hideLoading();
                        Toast.makeText(CartActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        dialog.findViewById(R.id.bt_batal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    private void showLoading(){

    }

    private void hideLoading(){

    }

}

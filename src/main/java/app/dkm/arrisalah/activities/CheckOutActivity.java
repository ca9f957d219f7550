/*
 * Checkout screen for the cart passed in as JSON: it lets the user pick a payment option (cash or
 * credit) and a delivery option, then submits the order. onCreate decodes the cart, fills the
 * product list and cash totals, and hides the credit panel and address field. Each dialog choice
 * runs selectPembayaran or selectPengiriman, which update the form and then call
 * openAvailableSumbit to toggle lyt_next_false. Choosing credit starts an asynchronous profile
 * lookup that sets limitOK and the credit totals. orderNow checks the address and saveOrder posts
 * the order.
 */
package app.dkm.arrisalah.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.ProfileItem;
import app.dkm.arrisalah.models.SvcReturn;
import app.dkm.arrisalah.models.cart.CartItemItem;
import app.dkm.arrisalah.models.cart.Data;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import app.dkm.arrisalah.utils.Tools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckOutActivity extends BaseActivity {
    @BindView(R.id.ly_checkout_produk)
    LinearLayout ly_checkout_produk;
    @BindView(R.id.et_pembayaran)
    EditText et_pembayaran;
    @BindView(R.id.et_pengiriman)
    EditText et_pengiriman;
    @BindView(R.id.et_alamat_pengiriman)
    EditText et_alamat_pengiriman;
    @BindView(R.id.rl_pembayaran_kredit)
    RelativeLayout rl_pembayaran_kredit;
    @BindView(R.id.lyt_next)
    MaterialRippleLayout lyt_next;
    @BindView(R.id.lyt_next_false)
    MaterialRippleLayout lyt_next_false;
    @BindView(R.id.tv_nama)
    TextView tv_nama;
    @BindView(R.id.tv_dept)
    TextView tv_dept;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_tagihan)
    TextView tv_tagihan;
    @BindView(R.id.tv_sisa)
    TextView tv_sisa;
    @BindView(R.id.tv_iuran_wajib)
    TextView tv_iuran_wajib;
    @BindView(R.id.tv_total_transaksi)
    TextView tv_total_transaksi;
    @BindView(R.id.tv_potongan)
    TextView tv_potongan;
    @BindView(R.id.tv_administrasi_kredit)
    TextView tv_administrasi_kredit;
    @BindView(R.id.tv_jumlah_pembayaran)
    TextView tv_jumlah_pembayaran;
    @BindView(R.id.ly_admin_kredit)
    LinearLayout ly_admin_kredit;

    /**
     * Labels for the payment dialog; logic elsewhere keys on the index, where 1 means credit.
     */
    private static final String[] PEMBAYARAN = new String[]{"TUNAI","KREDIT"};
    /**
     * Null until the payment dialog is first opened; openAvailableSumbit treats null or empty as
     * no choice yet.
     */
    private String pembayaran_choice_selected;
    /**
     * Index into PEMBAYARAN, starting at 0; also the preselected row the next time the dialog
     * opens.
     */
    private int pembayaran_choice_selected_i = 0;

    /**
     * Labels for the delivery dialog; index 1 is the option that needs an address.
     */
    private static final String[] PENGIRIMAN = new String[]{"AMBIL DI KOPERASI","DIKIRIM"};
    private String pengiriman_choice_selected;
    private int pengiriman_choice_selected_i = 0;
    /**
     * Cart lines and totals decoded from the intent; read only, and the source of every shown
     * total and of the order request.
     */
    private Data data;
    /**
     * Set only by a profile response: true when the remaining limit covers the credit grand total.
     * It starts false, so credit stays blocked until such a response arrives.
     */
    private boolean limitOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        ButterKnife.bind(this);

        // accountItem and preferences are inherited; the stored account JSON supplies the id, name
        // and dept used by the profile lookup and the order.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        Bundle extras = getIntent().getExtras();
        // The launching activity must put the cart JSON under "data"; without it the totals below
        // cannot be filled.
        data = new Gson().fromJson(extras.getString("data"), Data.class);
        tv_total_transaksi.setText(data.getTotalHargaS());
        tv_potongan.setText(data.getTotalPotonganS());
        // Starts in the cash state, the same values updateTotal(false) sets: no administration fee
        // and the cash grand total.
        ly_admin_kredit.setVisibility(View.GONE);
        tv_administrasi_kredit.setText("0");
        tv_jumlah_pembayaran.setText(data.getGrandTotalS());

        // Both stay hidden until credit, or delivery index 1, is chosen.
        rl_pembayaran_kredit.setVisibility(View.GONE);
        et_alamat_pengiriman.setVisibility(View.GONE);

        initToolbar();
        loadCartItems();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.grey_60), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PEMBAYARAN");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Tools.setSystemBarColor(this, R.color.grey_5);
        Tools.setSystemBarLight(this);
    }

    private void loadCartItems() {
        // Clearing first makes a repeated call rebuild the rows instead of appending duplicates.
        ly_checkout_produk.removeAllViews();
        for (int i = 0; i < data.getCartItem().size(); i++) {
            CartItemItem item = data.getCartItem().get(i);
            // Inflated with the container for layout params but not attached; the row is added
            // explicitly at the end of the loop.
            View v= LayoutInflater.from(this).inflate(R.layout.item_produk_checkout, ly_checkout_produk, false);
            TextView tv_nama_produk = v.findViewById(R.id.tv_nama_produk);
            TextView tv_total_harga = v.findViewById(R.id.tv_total_harga);
            ImageView img_cover = v.findViewById(R.id.img_cover);
            TextView tv_qty = v.findViewById(R.id.tv_qty);
            tv_nama_produk.setText(item.getBarang());
            tv_total_harga.setText(item.getTotalS());
            tv_qty.setText("Jumlah : "+item.getQty());

            String url = "http://shop.example/assets/produk/photos/"+item.getPhoto_file();
            Tools.displayImageOriginal(this, img_cover, url);
            ly_checkout_produk.addView(v);
        }
    }

    @OnClick(R.id.et_pembayaran)
    void openPembayaran() {
        // Opening the dialog marks the stored position's payment (the first at first) as chosen
        // even if the user cancels. openAvailableSumbit() then treats payment as set.
        pembayaran_choice_selected = PEMBAYARAN[pembayaran_choice_selected_i];


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pilih Pembayaran");
        // Tapping a row applies it at once through selectPembayaran. PILIH applies the same index
        // again, so confirming credit sends a second profile request.
        builder.setSingleChoiceItems(PEMBAYARAN, pembayaran_choice_selected_i, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                pembayaran_choice_selected_i = i;
                selectPembayaran(pembayaran_choice_selected_i);
            }
        });
        builder.setPositiveButton("PILIH", new  DialogInterface.OnClickListener () {
            public void onClick(DialogInterface dialog, int id) {
                selectPembayaran(pembayaran_choice_selected_i);
            }
        });
        // Cancelling does not undo a row already tapped, because that row was applied when tapped.
        builder.setNegativeButton("BATAL", null);
        builder.show();
    }

    private void selectPembayaran(int index) {
        pembayaran_choice_selected = PEMBAYARAN[index];
        et_pembayaran.setText(pembayaran_choice_selected);
        // Cash hides the credit panel and restores cash totals at once. For credit, totals change
        // only when the profile response arrives, so cash totals stay visible until then.
        if(index == 0) {
            rl_pembayaran_kredit.setVisibility(View.GONE);
            updateTotal(false);
        }
        if(index == 1){
            loadProfile();
        }
        // For credit this uses limitOK from any earlier reply; the profile response calls it again
        // with a fresh value.
        openAvailableSumbit();
    }

    @OnClick(R.id.et_pengiriman)
    void openPengiriman() {
        // Like the payment dialog, this marks the stored position's delivery option as chosen
        // before the user confirms.
        pengiriman_choice_selected = PENGIRIMAN[pengiriman_choice_selected_i];


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pilih Pengiriman");
        builder.setSingleChoiceItems(PENGIRIMAN, pengiriman_choice_selected_i, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                pengiriman_choice_selected_i = i;
                selectPengiriman(pengiriman_choice_selected_i);
            }
        });
        builder.setPositiveButton("PILIH", new  DialogInterface.OnClickListener () {
            public void onClick(DialogInterface dialog, int id) {
                selectPengiriman(pengiriman_choice_selected_i);
            }
        });
        builder.setNegativeButton("BATAL", null);
        builder.show();
    }

    private void selectPengiriman(int index) {
        pengiriman_choice_selected = PENGIRIMAN[index];
        et_pengiriman.setText(pengiriman_choice_selected);
        // Index 1 shows the address field, which orderNow requires to be non-empty only in that
        // case.
        if(pengiriman_choice_selected_i == 1) et_alamat_pengiriman.setVisibility(View.VISIBLE);
        else et_alamat_pengiriman.setVisibility(View.GONE);
        openAvailableSumbit();
    }

    /**
     * Only lyt_next_false is toggled; lyt_next is never hidden here. Example: cash plus a delivery
     * choice hides it, while credit with limitOK false shows it.
     */
    private void openAvailableSumbit() {
        if(TextUtils.isEmpty(pembayaran_choice_selected)) lyt_next_false.setVisibility(View.VISIBLE);
        else if(TextUtils.isEmpty(pengiriman_choice_selected)) lyt_next_false.setVisibility(View.VISIBLE);
        else if(pembayaran_choice_selected_i == 1) {
            if(limitOK) {
                lyt_next_false.setVisibility(View.GONE);

            } else lyt_next_false.setVisibility(View.VISIBLE);
        } else lyt_next_false.setVisibility(View.GONE);
    }

    /**
     * The call is asynchronous. Totals and limitOK change only when a response arrives, and only
     * while credit is still the chosen payment: a late reply after a switch back to cash is ignored.
     */
    private void loadProfile() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ProfileItem> call = apiInterface.GetProfile(String.valueOf(accountItem.id));
        call.enqueue(new Callback<ProfileItem>() {
            @Override
            public void onResponse(Call<ProfileItem> call, Response<ProfileItem> response) {
                ProfileItem profile = response.body();
                // A missing body, any status other than exactly "Success", or cash chosen again
                // meanwhile, leaves the credit panel hidden and limitOK unchanged.
                if (profile != null && profile.status.equals("Success") && pembayaran_choice_selected_i == 1) {
                    // A profile without a name is handled like no profile: nothing is shown and
                    // limitOK keeps its value.
                    if(profile.data.nama != null) {
                        tv_nama.setText(profile.data.nama);
                        tv_dept.setText(profile.data.dept);
                        tv_limit.setText(profile.data.limit_credit_s);
                        tv_tagihan.setText(profile.data.credit_used_s);
                        tv_sisa.setText(profile.data.sisa_limit_s);
                        tv_iuran_wajib.setText(profile.data.iuran_wajib_s);

                        rl_pembayaran_kredit.setVisibility(View.VISIBLE);
                        // The comparison is strict, so a remaining limit equal to the credit total
                        // passes. Example: 500000 left against 520000 gives a toast and limitOK
                        // false, while 520000 left gives true and the credit totals.
                        if(profile.data.sisa_limit < data.getGrandTotalKredit()) {
                            Toast.makeText(CheckOutActivity.this, "Limit kredit anda tidak mencukupi!", Toast.LENGTH_SHORT).show();
                            // With the limit short, updateTotal(true) is skipped, so cash totals
                            // stay on screen while credit is selected.
                            limitOK = false;
                        } else {
                            limitOK = true;
                            updateTotal(true);
                        }
                        openAvailableSumbit();

                    }

                }
            }

            @Override
            public void onFailure(Call<ProfileItem> call, Throwable e) {
                // A failure only shows a toast and leaves the panel and limitOK as they were.
                Toast.makeText(CheckOutActivity.this, "Error : "+ e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Switches the shown fee and amount payable between the two totals held in data; data itself
     * is not changed.
     */
    private void updateTotal(boolean is_kredit) {
        if(is_kredit) {
            ly_admin_kredit.setVisibility(View.VISIBLE);
            tv_administrasi_kredit.setText(data.getAdministrasiKreditS());
            tv_jumlah_pembayaran.setText(data.getGrandTotalKreditS());
        } else {
            ly_admin_kredit.setVisibility(View.GONE);
            tv_administrasi_kredit.setText("0");
            tv_jumlah_pembayaran.setText(data.getGrandTotalS());
        }
    }

    @OnClick(R.id.lyt_next)
    void orderNow() {
        // Read even when the field is hidden, and passed to saveOrder either way.
        String almt = et_alamat_pengiriman.getText().toString();

        boolean error = false;
        // Only delivery index 1 needs an address; an empty one stops here with a toast and no
        // request.
        if(pengiriman_choice_selected_i == 1) {
            if(TextUtils.isEmpty(almt)) {
                Toast.makeText(CheckOutActivity.this, "Alamat pengiriman belum diisi!", Toast.LENGTH_SHORT).show();
                error = true;
            }
        }
        if(!error) {
            saveOrder(almt);
        }

    }

    /**
     * Sends the order with the cart lines as JSON; on "Success" shows the reply and opens the
     * order history.
     */
    private void saveOrder(String almt) {
        // Payment kind is fixed at send time from the index. Credit sends the administration fee
        // and the credit grand total; cash sends a zero fee and the cash grand total.
        boolean is_kredit = pembayaran_choice_selected_i == 1;
        showLoading_dialog();
        // Argument order must match ApiInterface.SaveOrderOnline. Three amounts go as strings, the
        // grand total as a double, and the cart lines as a Gson JSON array.
        ApiClient.getClient().create(ApiInterface.class).SaveOrderOnline(accountItem.id, accountItem.nama, accountItem.dept,
                pembayaran_choice_selected, String.valueOf(data.getTotalHarga()),
                String.valueOf(is_kredit ? data.getAdministrasiKredit() : 0), String.valueOf(data.getTotalPotongan()),
                (double) (is_kredit ? data.getGrandTotalKredit() : data.getGrandTotal()), pengiriman_choice_selected, almt,
                new Gson().toJson(data.getCartItem())).enqueue(new Callback<SvcReturn>() {
            @Override
            public void onResponse(Call<SvcReturn> call, Response<SvcReturn> response) {
                // The loading dialog is dismissed first on both the response and the failure path.
                hideLoading_dialog();
                SvcReturn sr = response.body();
                if (sr != null) {
                    Toast.makeText(CheckOutActivity.this, sr.message, Toast.LENGTH_SHORT).show();
                    // The server message is shown whatever the status; only exactly "Success"
                    // opens the order history and finishes this screen, so Back does not return to
                    // checkout.
                    if (sr.status.equals("Success")) {
                        startActivity(new Intent(CheckOutActivity.this, MyOrderActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<SvcReturn> call, Throwable t) {
                hideLoading_dialog();
                Toast.makeText(CheckOutActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void hideLoading_dialog() {
        // progressDialog is inherited; saveOrder shows it and both of its callbacks dismiss it.
        progressDialog.dismiss();
    }

    private void showLoading_dialog() {
        progressDialog.show();
    }
}

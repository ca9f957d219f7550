/*
 * The shop's first screen, opened from Kopar Online's card_belanja. It lists the categories with
 * their product counts (GetKategori); a category opens TokoOnlineProductActivity with that
 * ShopCategory as JSON under "data", a search opens it with the words under "search". The cart
 * and the order history are reached from here.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.AdapterListShopCategory;
import app.dkm.arrisalah.models.KategoriModel;
import app.dkm.arrisalah.models.ShopCategory;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for setTitle and for accountItem, whose id is sent with the category
 * request; the block comment above the package line already describes the screen.
 */
public class TokoOnlineActivity extends BaseActivity {

    /**
     * Starts with no adapter, so the list is empty until a category reply arrives and loadKategori
     * sets one.
     */
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toko_online);
        setTitle(R.id.toolbar, R.id.tv_title, "Toko Online", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recyclerView);
        // A RecyclerView with no layout manager lays out no rows, so this has to be set before the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        et_search = findViewById(R.id.et_search);
        // The keyboard's search key runs the same search as the button. Returning true consumes
        // that action; any other action returns false and gets the default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.bt_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TokoOnlineActivity.this, CartActivity.class));
            }
        });
        findViewById(R.id.bt_my_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TokoOnlineActivity.this, MyOrderActivity.class));
            }
        });

        // Categories are fetched once for each creation of the activity, not again when the user
        // comes back from another screen.
        loadKategori();
    }

    /**
     * Trims the input and opens the product list only when text is left. For example, " beras "
     * sends "beras", while "   " opens nothing.
     */
    private void search() {
        String words = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(words)) {
            Intent intent = new Intent(TokoOnlineActivity.this, TokoOnlineProductActivity.class);
            intent.putExtra("search", words);
            startActivity(intent);
        }
    }

    /**
     * Retrofit runs the request asynchronously, and both callbacks reach the main thread through
     * ApiClient's executor, so they may touch views. Each callback hides the progress bar.
     */
    private void loadKategori() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(ApiInterface.class).GetKategori(accountItem.id).enqueue(new Callback<KategoriModel>() {
            @Override
            public void onResponse(Call<KategoriModel> call, Response<KategoriModel> response) {
                progressBar.setVisibility(View.GONE);
                // response.body() is null for a non-2xx reply. In that case, or when status is not
                // exactly "Success" or data is null, the list stays as it was and no message is
                // shown.
                KategoriModel svc = response.body();
                if (svc != null && svc.status.equals("Success") && svc.data != null) {
                    List<ShopCategory> items = new ArrayList<>();
                    for (KategoriModel.ItemKategori k : svc.data) {
                        ShopCategory obj = new ShopCategory();
                        obj.id = k.getId();
                        obj.title = k.getNama();
                        // Builds the count label from the server's string, so a jumlah_barang of
                        // "12" gives "12 Produk".
                        obj.brief = k.getJumlah_barang() + " Produk";
                        items.add(obj);
                    }
                    // A new adapter is built for each successful reply and replaces any earlier
                    // one.
                    AdapterListShopCategory adapter = new AdapterListShopCategory(TokoOnlineActivity.this, items);
                    adapter.setOnItemClickListener(new AdapterListShopCategory.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, ShopCategory obj, int position) {
                            Intent intent = new Intent(TokoOnlineActivity.this, TokoOnlineProductActivity.class);
                            // The serialized category holds the id, title and brief set above.
                            intent.putExtra("data", new Gson().toJson(obj));
                            startActivity(intent);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<KategoriModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Called for network or conversion errors, not for error HTTP codes. The message
                // goes to a toast and the list is left unchanged.
                Toast.makeText(TokoOnlineActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

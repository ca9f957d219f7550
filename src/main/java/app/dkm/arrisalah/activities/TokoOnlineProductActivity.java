/*
 * Shows a two-column grid of shop products from the server, filtered by a category passed as JSON
 * in the "data" extra, a search term in the "search" extra, or both. onCreate copies the extras
 * into kategori_id and key_search, then initComponent calls loadProdukKategori, which shows the
 * progress bar and sends both values to GetProdukKategoriProduk. On a "Success" reply the callback
 * builds the RecyclerView, turns each returned ProdukItem into a ShopProduct with
 * getShoppingProduct, and wires taps and the "details" menu entry to open
 * TokoOnlineProductDetailActivity with that item encoded back to JSON. The toolbar menu leads to
 * CartActivity.
 */
package app.dkm.arrisalah.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.AdapterGridShopProductCard;
import app.dkm.arrisalah.models.ProdukKategoriModel;
import app.dkm.arrisalah.models.ShopCategory;
import app.dkm.arrisalah.models.ShopProduct;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import app.dkm.arrisalah.utils.Tools;
import app.dkm.arrisalah.widget.SpacingItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokoOnlineProductActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ShopCategory shopCategory;
    private ProgressBar progressBar;
    private AdapterGridShopProductCard mAdapter;
    /**
     * Filled by ButterKnife.bind in onCreate; it gets a text only when a category was passed.
     */
    @BindView(R.id.tv_kategori) TextView tv_kategori;

    /**
     * Both filters start empty and go to the query unchanged when their extra is missing, so a
     * search with no category sends an empty kategori_id.
     */
    String kategori_id ="";
    String key_search ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toko_online_product);
        ButterKnife.bind(this);

        // The intent must carry extras, since getString is called on them directly.
        Bundle extras = getIntent().getExtras();
        String inputData = extras.getString("data");
        String search = extras.getString("search");

        // The category JSON becomes a ShopCategory. Its title fills both the label and the
        // toolbar, and its id becomes the category filter.
        if (!TextUtils.isEmpty(inputData)) {
            shopCategory = new Gson().fromJson(inputData, ShopCategory.class);
            tv_kategori.setText(shopCategory.title);
            setTitle(R.id.toolbar, R.id.tv_title, shopCategory.title, R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
            kategori_id=shopCategory.id;
        }

        // This runs after the category block, so when both extras are given the fixed search title
        // replaces the category title in the toolbar.
        if (!TextUtils.isEmpty(search)){
            setTitle(R.id.toolbar, R.id.tv_title, "Pencarian", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
            key_search=search;
        }

        // progressBar has to be found before initComponent, because loadProdukKategori calls
        // showLoading straight away.
        progressBar = findViewById(R.id.progressbar);
        initComponent();
    }


    private void initComponent() {
        loadProdukKategori();
    }


    /**
     * Builds one ShopProduct per ProdukItem, in the same order, and keeps the whole item in
     * produkItem so the detail screen can read its raw fields. An empty list gives an empty
     * result. The kategori text joins code and name, so "3" and "Drinks" give "3 - Drinks".
     */
    public static List<ShopProduct> getShoppingProduct(Context ctx, List<ProdukKategoriModel.ProdukItem> prodModel) {
        List<ShopProduct> items = new ArrayList<>();

        for (int i = 0; i < prodModel.size(); i++) {
            ShopProduct obj = new ShopProduct();
            obj.produkItem = prodModel.get(i);
            obj.image = prodModel.get(i).getImageFile();
            obj.title = prodModel.get(i).getNama();
            obj.price = prodModel.get(i).getHargaJualS();
            obj.stock = prodModel.get(i).getStock();

            obj.kode = prodModel.get(i).getId();
            obj.barcode = prodModel.get(i).getBarcode();
            // title and nama both take getNama, so the card and the detail table show the same
            // name.
            obj.nama = prodModel.get(i).getNama();
            obj.kategori = prodModel.get(i).getKategori() +" - " + prodModel.get(i).getNama_kategori();
            items.add(obj);
        }
        return items;
    }

    public void showLoading(){
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * GONE also takes the bar out of the layout, unlike INVISIBLE.
     */
    public void hideLoading(){

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return true;
    }

    /**
     * The cart entry finishes this screen, so going back from the cart does not return here. In
     * both handled cases the item is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_cart) {
            startActivity(new Intent(TokoOnlineProductActivity.this, CartActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadProdukKategori() {

        // Each of the two callbacks calls hideLoading, so the bar clears on success, on an error
        // reply and on a network failure.
        showLoading();
        // A fresh service proxy is made from ApiClient's client for every load.
        Call<ProdukKategoriModel> call = ApiClient.getClient()
                .create(ApiInterface.class)
                .GetProdukKategoriProduk(kategori_id,key_search);
        call.enqueue(new Callback<ProdukKategoriModel>() {
            @Override
            public void onResponse(Call<ProdukKategoriModel> call, Response<ProdukKategoriModel> response) {
                hideLoading();

                ProdukKategoriModel res = response.body();

                // A null body, for example from a non-2xx reply, or any status other than exactly
                // "Success" leaves the grid unset with no message. Only onFailure shows a toast.
                if (res != null && res.getStatus().equals("Success")) {
                    if (res.getData() != null) {
                        // The list is set up only once data arrives, and loadProdukKategori runs
                        // only once per onCreate, so the spacing decoration is added a single
                        // time.
                        recyclerView = findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new GridLayoutManager(TokoOnlineProductActivity.this, 2));

                        // 8 dp turned into pixels, for example 16 px on a density-2.0 screen, with
                        // the same column count as the grid.
                        int spacing = Tools.dpToPx(TokoOnlineProductActivity.this, 8);
                        recyclerView.addItemDecoration(new SpacingItemDecoration(2, spacing, true));
                        recyclerView.setHasFixedSize(true);
                        // Turning off nested scrolling lets an enclosing scrolling parent handle
                        // the scroll.
                        recyclerView.setNestedScrollingEnabled(false);

                        List<ShopProduct> items = getShoppingProduct(TokoOnlineProductActivity.this, res.getData());

                        //set data and list adapter
                        mAdapter = new AdapterGridShopProductCard(TokoOnlineProductActivity.this, items, false);
                        recyclerView.setAdapter(mAdapter);
                        // The tapped ShopProduct travels as JSON under "data", the key the detail
                        // screen decodes.
                        mAdapter.setOnItemClickListener(new AdapterGridShopProductCard.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, ShopProduct obj, int position) {
                                Intent intent = new Intent(TokoOnlineProductActivity.this, TokoOnlineProductDetailActivity.class);
                                intent.putExtra("data", new Gson().toJson(obj));
                                startActivity(intent);
                            }
                        });


                        // on more button (three dot ) clicked
                        mAdapter.setOnMoreButtonClickListener(new AdapterGridShopProductCard.OnMoreButtonClickListener() {
                            // Only the details entry does anything; other menu items are ignored.
                            @Override
                            public void onItemClick(View view, ShopProduct obj, MenuItem item) {
                                if (item.getItemId() == R.id.action_details) {
                                    Intent intent = new Intent(TokoOnlineProductActivity.this, TokoOnlineProductDetailActivity.class);
                                    intent.putExtra("data", new Gson().toJson(obj));
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<ProdukKategoriModel> call, Throwable t) {
                // Covers network and conversion errors; the throwable's message is shown in the
                // toast.
                hideLoading();
                Toast.makeText(TokoOnlineProductActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}

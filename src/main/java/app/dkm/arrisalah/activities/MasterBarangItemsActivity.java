/*
 * Lists the products of one category in a two-column grid and opens a detail screen for the
 * product the user taps. onCreate reads the ShopCategory JSON that MasterBarangActivity put under
 * the "data" extra. It shows the category title in tv_kategori and the toolbar, then
 * loadProdukKategori requests that category's products by shopCategory.id. On a "Success" reply
 * with data, getShoppingProduct wraps each ProdukItem as a ShopProduct, and the grid and
 * AdapterGridShopProductCard are set up. A tap forwards the chosen product as JSON to
 * MasterBarangItemsDetailActivity. shopCategory and progressBar must be set before the request
 * starts, because the request reads both.
 */
package app.dkm.arrisalah.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class MasterBarangItemsActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private AdapterGridShopProductCard mAdapter;

    private ProgressBar progressBar;

    /**
     * Decoded once in onCreate. Its id selects the products to request, and its title fills both
     * headings.
     */
    private ShopCategory shopCategory;
    /**
     * Filled by ButterKnife.bind through MasterBarangItemsActivity_ViewBinding, so it is null
     * until bind has run.
     */
    @BindView(R.id.tv_kategori)
    TextView tv_kategori;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_barang_items);
        // Binding has to follow setContentView so the views exist, and it must come before
        // tv_kategori.setText.
        ButterKnife.bind(this);
        Intent in = getIntent();
        Bundle b = in.getExtras();
        shopCategory = new Gson().fromJson(b.getString("data"), ShopCategory.class);
        progressBar = findViewById(R.id.progressbar);
        tv_kategori.setText(shopCategory.title);
        setTitle(R.id.toolbar, R.id.tv_title, shopCategory.title, R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        initComponent();
    }

    private void initComponent() {
        loadProdukKategori();
    }

    /**
     * Keeps the whole ProdukItem in produkItem, because the detail screen reads the name,
     * category, description, price and image from it rather than from the copied fields. The price
     * is taken as the string that getHargaJualS returns. An empty list gives an empty grid.
     */
    public static List<ShopProduct> getShoppingProduct(Context ctx, List<ProdukKategoriModel.ProdukItem> items) {
        List<ShopProduct> objs = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ShopProduct obj = new ShopProduct();
            obj.produkItem=items.get(i);
            obj.image=items.get(i).getImageFile();
            obj.title = items.get(i).getNama();
            obj.price = items.get(i).getHargaJualS();
            objs.add(obj);
        }

        return objs;
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen and returns to the category list. The event is
        // still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadProdukKategori(){
        showLoading();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The product list is requested by the category id taken from the intent.
        Call<ProdukKategoriModel> call = apiInterface.GetProdukKategoriProduk(shopCategory.id,"");
        call.enqueue(new Callback<ProdukKategoriModel>() {
            @Override
            public void onResponse(Call<ProdukKategoriModel> call, Response<ProdukKategoriModel> response) {
                hideLoading();
                ProdukKategoriModel svc =response.body();
                if(svc!=null && svc.getStatus().equals("Success")){
                    if(svc.getData()!=null){
                        recyclerView = findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new GridLayoutManager(MasterBarangItemsActivity.this, 2));
                        // Each call adds one more decoration. loadProdukKategori runs once per
                        // onCreate, so the grid gets a single 8 dp spacing across its 2 columns.
                        recyclerView.addItemDecoration(new SpacingItemDecoration(2, Tools.dpToPx(MasterBarangItemsActivity.this, 8), true));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        // The server items are converted in order, so each grid position matches
                        // its index in getData().
                        List<ShopProduct> items = getShoppingProduct(MasterBarangItemsActivity.this, svc.getData());

                        mAdapter = new AdapterGridShopProductCard(MasterBarangItemsActivity.this, items, true);
                        recyclerView.setAdapter(mAdapter);

                        // on item list clicked
                        mAdapter.setOnItemClickListener(new AdapterGridShopProductCard.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, ShopProduct obj, int position) {
                                Intent in = new Intent(MasterBarangItemsActivity.this, MasterBarangItemsDetailActivity.class);
                                // Serializes the full ShopProduct, including the nested
                                // produkItem, which the detail screen decodes from "data".
                                in.putExtra("data", new Gson().toJson(obj));
                                startActivity(in);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<ProdukKategoriModel> call, Throwable t) {
                // Covers network and parsing failures only. HTTP error replies go through
                // onResponse with a null body and stay silent.
                hideLoading();
                Toast.makeText(MasterBarangItemsActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Shows the list of item categories fetched from the server, and opens the item list for the
 * category the user taps. onCreate inflates the layout, sets up the toolbar and finds the progress
 * bar, then initKategori calls loadKategori. That method shows the spinner and enqueues an
 * asynchronous Retrofit request. If the reply has status "Success" and non-null data, the callback
 * turns each KategoriModel.ItemKategori into a ShopCategory through getShoppingCategory and sets
 * up the RecyclerView and adapter. A tap then starts MasterBarangItemsActivity with that category
 * sent as JSON under the "data" extra.
 */
package app.dkm.arrisalah.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.AdapterListShopCategory;
import app.dkm.arrisalah.models.KategoriModel;
import app.dkm.arrisalah.models.ShopCategory;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterBarangActivity extends BaseActivity {

    /**
     * Looked up only inside a successful response, so this stays null until the first "Success"
     * reply arrives.
     */
    private RecyclerView recyclerView;

    /**
     * Replaced by a new adapter on every successful load, with its click listener attached again
     * each time.
     */
    private AdapterListShopCategory mAdapter;
    private ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_barang);
        setTitle(R.id.toolbar, R.id.tv_title, "MASTER BARANG", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);
        // Must be assigned before initKategori runs, because loadKategori calls showLoading at
        // once and that dereferences progressBar.
        progressBar = findViewById(R.id.progressbar);
        initKategori();
    }

    void initKategori(){
        loadKategori();
    }

    /**
     * Maps the server items one to one, in order, copying id and name and building brief from the
     * product count. For example, an item with count 12 gets brief "12 Produk". An empty list
     * gives an empty result, and a null list throws NullPointerException at items.size().
     */
    public static List<ShopCategory> getShoppingCategory(Context context, ArrayList<KategoriModel.ItemKategori> items) {
        List<ShopCategory> objs = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ShopCategory obj = new ShopCategory();
            obj.id = items.get(i).getId();
            obj.title = items.get(i).getNama();
            obj.brief = items.get(i).getJumlah_barang() + " Produk";
            objs.add(obj);
        }

        return objs;
    }

    /**
     * Retrofit on Android delivers both callbacks on the main thread, so they can touch views
     * directly. The spinner is hidden on both paths before anything else happens.
     */
    private void loadKategori(){
        showLoading();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<KategoriModel> call = apiInterface.GetKategori("");
        call.enqueue(new Callback<KategoriModel>() {
            @Override
            public void onResponse(Call<KategoriModel> call, Response<KategoriModel> response) {
                hideLoading();
                KategoriModel svc =response.body();
                // The null check comes first because an HTTP error status reaches onResponse with
                // a null body. A null body, any status other than exactly "Success", or null data
                // leaves the list empty and shows no message.
                if(svc!=null && svc.status.equals("Success")){
                    if(svc.data!=null){
                        recyclerView = findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(MasterBarangActivity.this));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        // The converted list is handed to the adapter. Only the id, title and
                        // brief of each ShopCategory are filled.
                        List<ShopCategory> items = getShoppingCategory(MasterBarangActivity.this, svc.data);
                        mAdapter = new AdapterListShopCategory(MasterBarangActivity.this, items);
                        recyclerView.setAdapter(mAdapter);

                        mAdapter.setOnItemClickListener(new AdapterListShopCategory.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, ShopCategory obj, int position) {
                                Intent in = new Intent(MasterBarangActivity.this, MasterBarangItemsActivity.class);
                                // MasterBarangItemsActivity decodes this JSON back into a
                                // ShopCategory under the same "data" key, so the key and type must
                                // stay in step on both sides.
                                in.putExtra("data", new Gson().toJson(obj));
                                startActivity(in);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<KategoriModel> call, Throwable t) {
                // Reached only for transport or conversion failures such as no network or
                // unparsable JSON. The toast shows the exception message.
                hideLoading();
                Toast.makeText(MasterBarangActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }
}

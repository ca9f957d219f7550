/*
 * Shows the signed-in account's PPOB transaction history as a list that loads one page at a time
 * from the server. onCreate reads the account from preferences and requests page 1. Each
 * successful reply is appended to dataAdapter, and a new adapter is set over the whole accumulated
 * list. The More button advances page and requests again, and the refresh menu item clears the
 * list and starts over at page 1. page and dataAdapter are shared across all these calls.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.AdapterRiwayatTransaksiPpob;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.produk_pulsa.RiwayatItem;
import app.dkm.arrisalah.models.produk_pulsa.RiwayatTransaksiPpobModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderPpobActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AdapterRiwayatTransaksiPpob mAdapter;

    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    @BindView(R.id.ly_more)
    RelativeLayout ly_more;
    @BindView(R.id.bt_more)
    AppCompatButton bt_more;

    /**
     * Passed unchanged to every adapter this activity creates.
     */
    private int animation_type = 2;

    /**
     * Holds items from every page loaded since the last refresh; only the refresh action clears
     * it.
     */
    private List<RiwayatItem> dataAdapter = new ArrayList<>();

    /**
     * page counts from 1. size is the page length sent to the server and also decides whether the
     * More row is shown.
     */
    int page = 1;
    int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_ppob);
        setTitle(R.id.toolbar, R.id.tv_title, "Riwayat Transaksi", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        ButterKnife.bind(this);

        // loadRiwayatTransaksi reads accountItem.id for every request, so this must be set before
        // the first load.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        loadRiwayatTransaksi();
    }

    private void setAdapter(List<RiwayatItem> data) {
        dataAdapter.addAll(data);

        // A full page is taken to mean more may follow. With size 10, a reply of 10 items shows
        // the More row and a reply of 7 hides it.
        if (data.size() >= size) {
            ly_more.setVisibility(View.VISIBLE);
        } else {
            ly_more.setVisibility(View.GONE);
        }

        // A new adapter over the whole accumulated list is built on each append, so all rows are
        // rebound rather than only the new ones being inserted.
        mAdapter = new AdapterRiwayatTransaksiPpob(this, dataAdapter, animation_type);
        recyclerView.setAdapter(mAdapter);

        // The handler body is empty, so tapping a row has no effect.
        mAdapter.setOnItemClickListener(new AdapterRiwayatTransaksiPpob.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RiwayatItem obj, int position) {

            }
        });
    }

    @OnClick(R.id.bt_more)
    void loadMore() {
        // The page advances before the request; a request that fails or is refused takes it back.
        page++;
        loadRiwayatTransaksi();
    }

    private void loadRiwayatTransaksi() {
        showLoading();
        // Retrofit delivers the callback on the main thread, which lets it touch views directly.
        ApiInterface mApiService = ApiClient.getClient().create(ApiInterface.class);
        Call<RiwayatTransaksiPpobModel> mService = mApiService.GetRiwayatTransaksiPpob(accountItem.id, page, size);
        mService.enqueue(new Callback<RiwayatTransaksiPpobModel>() {
            @Override
            public void onResponse(Call<RiwayatTransaksiPpobModel> call, Response<RiwayatTransaksiPpobModel> response) {
                hideLoading();
                RiwayatTransaksiPpobModel body = response.body();

                // A non-"Success" status or a null body leaves the list unchanged and is reported.
                if (body != null && body.getStatus().equals("Success")) {
                    if (body.getData() != null) {
                        // Replaces the layout manager set in onCreate with an equivalent new one
                        // before the adapter is swapped.
                        recyclerView.setLayoutManager(new LinearLayoutManager(MyOrderPpobActivity.this));
                        recyclerView.setHasFixedSize(true);

                        setAdapter(body.getData());
                    } else {
                        // A Success reply with null data shows this message but keeps the advanced
                        // page, unlike the two error paths.
                        Toast.makeText(MyOrderPpobActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // page never drops below 1, so a failed first load leaves it at 1 and a failed
                    // load of page 3 returns it to 2.
                    if (page > 1) page--;
                    Toast.makeText(MyOrderPpobActivity.this, body != null ? body.getMessage() : "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RiwayatTransaksiPpobModel> call, Throwable t) {
                hideLoading();
                if (page > 1) page--;
                Toast.makeText(MyOrderPpobActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void hideLoading() {
        rl_loading.setVisibility(View.GONE);
    }

    private void showLoading() {
        rl_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the refresh item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the activity; every branch still reaches the superclass call at the
            // end.
            finish();
        } else if (item.getItemId() == R.id.action_refresh) {
            // The list is cleared and the page reset before reloading, so refresh starts again
            // from the first page; the list shows empty until the reload arrives.
            dataAdapter.clear();
            // mAdapter stays null until the first successful load, hence the check.
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            page = 1;
            loadRiwayatTransaksi();
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lists the signed-in account's online transaction history in pages and opens a detail screen when
 * a row is tapped. onCreate reads the account from stored JSON, then loadRiwayatTransaksi requests
 * the page held in page, and each success appends rows through setAdapter. The more button and the
 * refresh menu item both set page before calling the same loader. A tapped row is passed on as
 * JSON in the "data" extra.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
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
import app.dkm.arrisalah.adapters.AdapterRiwayatTransaksiOnline;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.RiwayatOnline.RiwayatOnlineDataItem;
import app.dkm.arrisalah.models.RiwayatOnline.RiwayatOnlineModel;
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

public class MyOrderActivity extends BaseActivity{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    @BindView(R.id.ly_more)
    RelativeLayout ly_more;
    @BindView(R.id.bt_more)
    AppCompatButton bt_more;

    private AdapterRiwayatTransaksiOnline mAdapter;
    private int animation_type = 2;
    private List<RiwayatOnlineDataItem> dataAdapter = new ArrayList<>();

    int page = 1;
    int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setTitle(R.id.toolbar, R.id.tv_title, "Riwayat Transaksi Online", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);
        // accountItem and preferences are inherited. accountItem must be parsed here before
        // loadRiwayatTransaksi runs, since it sends accountItem.id with every request.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
        recyclerView.setHasFixedSize(true);

        loadRiwayatTransaksi();

    }

    /**
     * Appends list to the rows already shown, then builds a new adapter over the whole list. The
     * click listener has to be set again each time because the adapter is new.
     */
    private void setAdapter(List<RiwayatOnlineDataItem> list){

        dataAdapter.addAll(list);
        // With size 10, a page of 10 rows keeps the more button visible and a page of 3 hides it.
        // An empty page adds nothing and also hides it.
        if(list.size() >= size){
            ly_more.setVisibility(View.VISIBLE);
        }else{
            ly_more.setVisibility(View.GONE);
        }
        mAdapter = new AdapterRiwayatTransaksiOnline(MyOrderActivity.this, dataAdapter, animation_type);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AdapterRiwayatTransaksiOnline.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RiwayatOnlineDataItem obj, int position) {
                Intent intent = new Intent(MyOrderActivity.this, MyOrderDetailActivity.class);
                // The tapped item is turned into JSON under "data", and MyOrderDetailActivity
                // parses it back from that same key.
                intent.putExtra("data", new Gson().toJson(obj));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.bt_more)
    void loadMore(){
        // The page number goes up before the request; a failed request takes it back.
        page = page + 1;
        loadRiwayatTransaksi();
    }


    private void loadRiwayatTransaksi(){
        showLoading();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RiwayatOnlineModel> call = apiInterface.GetRiwayatTransaksiOnline(accountItem.id, page, size);
        call.enqueue(new Callback<RiwayatOnlineModel>() {
            @Override
            public void onResponse(Call<RiwayatOnlineModel> call, Response<RiwayatOnlineModel> response) {
                hideLoading();
                RiwayatOnlineModel responseServer = response.body();
                if(responseServer != null ){
                    if(responseServer.getStatus().equals("Success")){
                        if(responseServer.getData()!= null){
                            // Repeats the layout setup from onCreate before the new adapter is
                            // attached.
                            recyclerView.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
                            recyclerView.setHasFixedSize(true);
                            setAdapter(responseServer.getData());

                        }else{
                            // Shown only when the status is Success but data is null. A
                            // non-Success status or a null body shows nothing.
                            Toast.makeText(MyOrderActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<RiwayatOnlineModel> call, Throwable t) {
                hideLoading();
                // The page > 1 guard keeps the first page and a refresh at 1. For example, page 3
                // fails and drops back to 2, so the next more tap asks for 3 again.
                if (page > 1) page--;
                Toast.makeText(MyOrderActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen, and the call still falls through to the superclass below.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }else if(item.getItemId() == R.id.action_refresh){
            //Reload
            dataAdapter.clear();
            // A refresh clears the rows and restarts at page 1. The list shows empty until the
            // reload arrives, and on failure the screen stays empty.
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            page = 1;
            loadRiwayatTransaksi();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the logged-in account's list of PiutangItem.ItemPiutang records. onCreate decodes the
 * stored account JSON, sets up the RecyclerView and calls loadPiutang. loadPiutang clears the
 * list, shows the progress bar and requests GetPiutang with the account id. The Retrofit callback
 * then attaches the returned items and toggles the empty-state layout, or shows a toast if the
 * request fails.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.PiutangAdapter;
import app.dkm.arrisalah.config.AppPreferences;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.PiutangItem;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinjamanActivity extends BaseActivity {
    private AppPreferences preferences;
    /**
     * Decoded once in onCreate from the account JSON kept in AppPreferences, and its id is the
     * only request parameter.
     */
    private AccountItem.ItemAccount accountItem;
    private RelativeLayout lyEmpty;
    private RecyclerView rvNotificationList;
    private PiutangAdapter notificationAdapter;
    private ArrayList<PiutangItem.ItemPiutang> piutangItems;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinjaman);
        setTitle(R.id.toolbar, R.id.tv_title, "Kredit Anggota",
                R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);

        preferences = new AppPreferences(PinjamanActivity.this);
        Gson gson = new Gson();
        // The account must have been saved before this screen opens, because loadPiutang reads
        // accountItem.id.
        accountItem = gson.fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);

        // These fields carry no binding annotations, so they are looked up by hand even though
        // ButterKnife.bind ran above.
        progressBar = findViewById(R.id.progressbar);
        lyEmpty = findViewById(R.id.lyEmpty);
        layoutManager = new LinearLayoutManager(PinjamanActivity.this);
        rvNotificationList = findViewById(R.id.rvNotificationList);
        rvNotificationList.setLayoutManager(layoutManager);
        rvNotificationList.setItemAnimator(new DefaultItemAnimator());
        rvNotificationList.addItemDecoration(new DividerItemDecoration(PinjamanActivity.this, DividerItemDecoration.VERTICAL));
        loadPiutang();
    }

    public void showEmpty() {
        lyEmpty.setVisibility(View.VISIBLE);
    }

    public void hideEmpty() {
        lyEmpty.setVisibility(View.GONE);
    }

    /**
     * Besides showing progress, this attaches a fresh empty adapter so rows from an earlier load
     * disappear while the new request runs.
     */
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        piutangItems = new ArrayList<>();
        notificationAdapter = new PiutangAdapter(PinjamanActivity.this, piutangItems);
        rvNotificationList.setAdapter(notificationAdapter);
        notificationAdapter.notifyDataSetChanged();
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void loadPiutang() {
        // Hides the empty layout first so it cannot show beside the spinner, and it reappears only
        // after a successful response with no items.
        hideEmpty();
        showLoading();
        // The id is sent as a string, and enqueue runs the call asynchronously. Retrofit on
        // Android calls back on the main thread, so the callbacks may touch views directly.
        Call<PiutangItem> call = ApiClient.getClient().create(ApiInterface.class).GetPiutang(String.valueOf(accountItem.id));
        call.enqueue(new Callback<PiutangItem>() {
            @Override
            public void onResponse(Call<PiutangItem> call, Response<PiutangItem> response) {
                hideLoading();
                PiutangItem item = response.body();
                // If the body is null, if status is not exactly "Success" (case-sensitive), or if
                // data is null, the only effect is hiding the spinner. The list then stays empty
                // and no empty layout is shown.
                if (item != null) {
                    if (item.status.equals("Success")) {
                        if (item.data != null) {
                            piutangItems = new ArrayList<>();
                            piutangItems = item.data;
                            // A new adapter is attached because the one from showLoading still
                            // holds the earlier empty list, while piutangItems now refers to the
                            // response's list.
                            notificationAdapter = new PiutangAdapter(PinjamanActivity.this, piutangItems);
                            rvNotificationList.setAdapter(notificationAdapter);
                            notificationAdapter.notifyDataSetChanged();
                            // Zero items shows the empty layout, and one or more keeps it hidden.
                            if (piutangItems.size() > 0) {
                                hideEmpty();
                            } else {
                                showEmpty();
                            }
                            hideLoading();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PiutangItem> call, Throwable t) {
                hideLoading();
                // Network and parsing failures arrive here, and if t.getMessage() is null the text
                // reads "Error : null".
                Toast.makeText(PinjamanActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}

/*
 * Pages through the deposit history. loadRiwayat asks GetRiwayatSaldoDeposit for page number page
 * with size rows, appends them to dataAdapter and refreshes DepositAdapter, which binds straight
 * from that list. The more button raises page before loading, so rows accumulate rather than
 * reloading from the start. The more bar stays visible only while the latest page came back full.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.helpers.DateHelper;
import app.dkm.arrisalah.models.RiwayatDeposit.RiwayatDepositItem;
import app.dkm.arrisalah.models.RiwayatDeposit.RiwayatDepositModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * History of the pulsa deposit balance (GetRiwayatSaldoDeposit): each deposit and each member's
 * purchase with its amount and the balance after it, newest first, a page at a time.
 */
public class RiwayatSaldoDepositActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private RelativeLayout rl_loading;
    private RelativeLayout ly_more;
    /**
     * Shared by the Retrofit callback, which appends to it, and the adapter, which reads it; both
     * run on the main thread.
     */
    private final List<RiwayatDepositItem> dataAdapter = new ArrayList<>();

    /**
     * Pages start at 1, with size rows requested each time.
     */
    int page = 1;
    int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riwayat_saldo_deposit);
        setTitle(R.id.toolbar, R.id.tv_title, "Riwayat Saldo Deposit", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        rl_loading = findViewById(R.id.rl_loading);
        ly_more = findViewById(R.id.ly_more);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DepositAdapter());
        findViewById(R.id.bt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 1 this asks for page 2 with the same size and appends the answer below
                // the rows already shown.
                page++;
                loadRiwayat();
            }
        });
        loadRiwayat();
    }

    private void loadRiwayat() {
        // The overlay stays until either callback hides it.
        rl_loading.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.GetRiwayatSaldoDeposit(page, size).enqueue(new Callback<RiwayatDepositModel>() {
            @Override
            public void onResponse(Call<RiwayatDepositModel> call, Response<RiwayatDepositModel> response) {
                rl_loading.setVisibility(View.GONE);
                RiwayatDepositModel body = response.body();
                if (body != null && body.getStatus().equals("Success") && body.getData() != null) {
                    // Appended, never replaced, so each full page adds size rows to the list.
                    dataAdapter.addAll(body.getData());
                    // Example: 10 rows keep the bar and 7 rows hide it. If exactly 20 rows exist,
                    // page 2 still shows the bar, and the next tap returns 0 rows and hides it.
                    ly_more.setVisibility(body.getData().size() >= size ? View.VISIBLE : View.GONE);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<RiwayatDepositModel> call, Throwable t) {
                rl_loading.setVisibility(View.GONE);
                // The rows already loaded stay on screen; only the overlay is hidden.
                Toast.makeText(RiwayatSaldoDepositActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Up in the toolbar finishes the screen, and super still runs and supplies the return
        // value.
        return super.onOptionsItemSelected(item);
    }

    private class DepositAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_riwayat_deposit, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position indexes dataAdapter directly, matching getItemCount.
            RiwayatDepositItem p = dataAdapter.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.tanggal)).setText(DateHelper.getTanggalInfov3(RiwayatSaldoDepositActivity.this, p.getDateInsert()));
            ((TextView) v.findViewById(R.id.description)).setText(p.getCode() + " - " + p.getPhone()
                    + (p.getMember_name() == null ? "" : " (" + p.getMember_name() + ")"));
            ((TextView) v.findViewById(R.id.price)).setText(p.getPriceS());
            ((TextView) v.findViewById(R.id.last_balance)).setText("Saldo " + p.getLastBalanceS());
        }

        @Override
        public int getItemCount() {
            // The count comes from the same list, which is why notifyDataSetChanged follows
            // addAll.
            return dataAdapter.size();
        }
    }
}

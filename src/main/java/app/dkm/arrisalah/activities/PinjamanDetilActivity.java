/*
 * Shows one PiutangItem.ItemPiutang passed in as JSON, together with its installment timeline.
 * onCreate decodes the "data" extra, fills the summary TextViews and computes paid and unpaid
 * totals from the installment amount and counts. It then calls loadAngsuran, which fetches
 * AngsuranItem rows by the record's id and turns each into a numbered RiwayatModel shown by
 * RiwayatAdapter. Every finish, including the toolbar home path, runs transition_slide_left
 * afterwards.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.RiwayatAdapter;
import app.dkm.arrisalah.helpers.DecimalHelper;
import app.dkm.arrisalah.models.AngsuranItem;
import app.dkm.arrisalah.models.OrderStatus;
import app.dkm.arrisalah.models.PiutangItem;
import app.dkm.arrisalah.models.RiwayatModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PinjamanDetilActivity extends BaseActivity {
    /**
     * Timeline rows built from itemAngsuranList, cleared and rebuilt on each successful response.
     */
    private List<RiwayatModel> mDataList = new ArrayList<>();
    private RiwayatAdapter mTimeLineAdapter;
    private List<AngsuranItem.ItemAngsuran> itemAngsuranList = new ArrayList<>();
    private AppCompatActivity activity;
    private PiutangItem.ItemPiutang piutang;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tvId)
    TextView tvId;

    @BindView(R.id.tvJenisPinjaman)
    TextView tvJenisPinjaman;

    @BindView(R.id.tvJumlahPinjaman)
    TextView tvJumlahPinjaman;

    @BindView(R.id.tvJumlahTenor)
    TextView tvJumlahTenor;

    @BindView(R.id.tvBunga)
    TextView tvBunga;

    @BindView(R.id.tvTagihan)
    TextView tvTagihan;

    @BindView(R.id.tvTagihanMulai)
    TextView tvTagihanMulai;

    @BindView(R.id.tvTagihanSelesai)
    TextView tvTagihanSelesai;

    @BindView(R.id.tvTagihanBerjalan)
    TextView tvTagihanBerjalan;

    @BindView(R.id.tvTagihanTerbayar)
    TextView tvTagihanTerbayar;

    @BindView(R.id.tvTagihanBelumTerbayar)
    TextView tvTagihanBelumTerbayar;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinjaman_detil_parallax);
        ButterKnife.bind(this);

        // The starting intent must carry extras with a "data" string of ItemPiutang JSON, since
        // every view below reads from piutang.
        Bundle b = getIntent().getExtras();
        String data = b.getString("data");
        Gson gson = new Gson();
        piutang = gson.fromJson(data, PiutangItem.ItemPiutang.class);

        tvId.setText(piutang.id);
        tvJenisPinjaman.setText(piutang.piutang_desc);
        tvJumlahPinjaman.setText("Rp. " + DecimalHelper.toCurr(piutang.piutang_pengajuan));
        tvJumlahTenor.setText(String.valueOf(piutang.tenor));
        tvBunga.setText(piutang.bunga);

        tvTagihan.setText("Rp. " + DecimalHelper.toCurr(piutang.piutang_angsuran));
        tvTagihanMulai.setText(piutang.start_date);
        tvTagihanSelesai.setText(piutang.end_date);
        // Shown as paid count over tenor, so tenor_terbayar 3 with tenor 12 gives "3/12".
        tvTagihanBerjalan.setText(piutang.tenor_terbayar + "/" + piutang.tenor);

        // The paid total is piutang_angsuran times the installments paid, and the unpaid total is
        // piutang_angsuran times the remaining ones. With 100000, tenor 12 and 3 paid, that gives
        // 300000 and 900000 before toCurr formatting. Both totals treat every installment as the
        // same amount.
        tvTagihanTerbayar.setText("Rp. " + DecimalHelper.toCurr(piutang.piutang_angsuran * piutang.tenor_terbayar));
        tvTagihanBelumTerbayar.setText("Rp. " + DecimalHelper.toCurr(piutang.piutang_angsuran * (piutang.tenor - piutang.tenor_terbayar)));

        setTitle(R.id.toolbar, R.id.tv_title, "KARTU PINJAMAN",
                R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        // Replaces the ButterKnife-bound reference with a fresh lookup of the same id before
        // configuring it.
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that changes to the adapter's contents do not change its own size.
        mRecyclerView.setHasFixedSize(true);

        loadAngsuran();

    }

    @Override
    public void finish() {
        super.finish();
        transition_slide_left();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button is routed to the back handler, which by default finishes the
            // activity and so goes through finish above.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void loadAngsuran() {
        // The spinner stays visible until one of the two callbacks runs, and both hide it first.
        showLoading();
        Call<AngsuranItem> call = ApiClient.getClient().create(ApiInterface.class).GetAngsuran(String.valueOf(piutang.id));
        call.enqueue(new Callback<AngsuranItem>() {
            @Override
            public void onResponse(Call<AngsuranItem> call, Response<AngsuranItem> response) {
                hideLoading();
                AngsuranItem item = response.body();
                if (item != null) {
                    // Rows are rebuilt only when the body is non-null, its status equals "Success"
                    // exactly and its data is non-null. Otherwise the previous timeline, empty at
                    // first, stays as it was.
                    if (item.status.equals("Success")) {
                        if (item.data != null) {
                            itemAngsuranList = item.data;
                            mDataList.clear();
                            int i = 0;
                            // Walks the list in order, and i = no advances by one, so no is the
                            // 1-based position shown as the row label. For example, the third
                            // installment is labelled "3".
                            while (i < itemAngsuranList.size()) {
                                int no = i + 1;
                                // lunas equal to 1 marks an installment COMPLETED, and any other
                                // value gives INACTIVE.
                                OrderStatus status = itemAngsuranList.get(i).lunas == 1 ? OrderStatus.COMPLETED : OrderStatus.INACTIVE;
                                mDataList.add(new RiwayatModel("Rp. " + DecimalHelper.toCurr(itemAngsuranList.get(i).jumlah), itemAngsuranList.get(i).keterangan, itemAngsuranList.get(i).jatuh_tempo, String.valueOf(no), status));
                                // The adapter is recreated and attached on every pass, so after
                                // the last pass the attached adapter holds the full mDataList.
                                mTimeLineAdapter = new RiwayatAdapter(mDataList, PinjamanDetilActivity.this);
                                mRecyclerView.setAdapter(mTimeLineAdapter);
                                mTimeLineAdapter.notifyDataSetChanged();

                                i = no;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AngsuranItem> call, Throwable t) {
                hideLoading();
                // Shows the failure message as a short toast and leaves the timeline as it was.
                Toast.makeText(PinjamanDetilActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}

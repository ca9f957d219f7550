/*
 * Shows the details of one credit payment passed in as JSON, then loads and lists the sale items
 * linked to it. onCreate parses the intent's data extra into a PiutangItem.ItemPiutang and fills
 * the header text views from it. It then sets up the list and calls loadJual, which requests the
 * items using the payment's keterangan value. The list stays empty until a Success reply with data
 * arrives.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.PembelianAdapter;
import app.dkm.arrisalah.helpers.DecimalHelper;
import app.dkm.arrisalah.models.JualItem;
import app.dkm.arrisalah.models.PiutangItem;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PembelianDetilActivity extends BaseActivity {

  @BindView(R.id.progressbar)
  ProgressBar progressBar;
  @BindView(R.id.tvNoStruk)
  TextView tvNoStruk;
  @BindView(R.id.tvTanggal)
  TextView tvTanggal;
  @BindView(R.id.tvJumlah)
  TextView tvJumlah;
  @BindView(R.id.tvAdm)
  TextView tvAdm;
  @BindView(R.id.tvTotal)
  TextView tvTotal;
  @BindView(R.id.tvKasir)
  TextView tvKasir;

  //Jual
  private RecyclerView rvNotificationList;
  private RecyclerView.LayoutManager layoutManager;
  private PembelianAdapter notificationAdapter;
  /**
   * Replaced as a whole by each successful reply; nothing ever appends to it.
   */
  private ArrayList<JualItem.ItemJual> itemJuals;
  /**
   * Set once in onCreate and read by loadJual, so it must be parsed before loading starts.
   */
  private PiutangItem.ItemPiutang piutang;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pembelian_detil_parallax);

    setTitle(R.id.toolbar, R.id.tv_title, "DETIL PEMBELIAN", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
    ButterKnife.bind(this);

    // The starting intent must carry a data extra holding the payment as JSON in the
    // PiutangItem.ItemPiutang shape.
    final String data = getIntent().getExtras().getString("data");
    piutang = new Gson().fromJson(data, PiutangItem.ItemPiutang.class);

    tvNoStruk.setText(piutang.id);
    tvTanggal.setText(piutang.piutang_tanggal);
    // Amounts go through DecimalHelper.toCurr with an Rp. prefix. The total shows piutang_angsuran
    // as stored rather than a sum of the two fields above.
    tvJumlah.setText("Rp. " + DecimalHelper.toCurr(piutang.bayar_credit));
    tvAdm.setText("Rp. " + DecimalHelper.toCurr(piutang.admin_credit));
    tvTotal.setText("Rp. " + DecimalHelper.toCurr(piutang.piutang_angsuran));
    tvKasir.setText(piutang.kasir);

    layoutManager = new LinearLayoutManager(this);
    rvNotificationList = findViewById(R.id.rvNotificationList);
    rvNotificationList.setLayoutManager(layoutManager);
    rvNotificationList.setItemAnimator(new DefaultItemAnimator());
    // Draws a divider line between rows.
    rvNotificationList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    loadJual();
  }

  private void loadJual() {
    showLoading();
    final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
    // The request key is the payment's keterangan field converted to text.
    apiInterface.GetJual(String.valueOf(piutang.keterangan))
        .enqueue(new Callback<JualItem>() {
          @Override
          public void onResponse(Call<JualItem> call, Response<JualItem> response) {
            hideLoading();

            final JualItem result = response.body();
            // A null body, a non-Success status or null data leaves the list unchanged with no
            // message; only a transport failure shows a toast.
            if (result != null) {
              if (result.status.equals("Success")) {
                if (result.data != null) {
                  itemJuals = result.data;
                  // A new adapter is built for each reply, so the list shows only the latest
                  // result.
                  notificationAdapter = new PembelianAdapter(PembelianDetilActivity.this, itemJuals);
                  rvNotificationList.setAdapter(notificationAdapter);
                  notificationAdapter.notifyDataSetChanged();
                }
              }
            }
          }

          @Override
          public void onFailure(Call<JualItem> call, Throwable t) {
            hideLoading();
            Toast.makeText(PembelianDetilActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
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

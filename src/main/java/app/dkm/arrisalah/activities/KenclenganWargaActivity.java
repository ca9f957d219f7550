/*
 * Lists every household from GetKenclenganState and whether its donation box is out, then forwards
 * a tapped household as JSON. onResume sends the request, and showWarga builds one two-line text
 * row per item. Each response also gets a new adapter and click listener, so the rows and the list
 * the listener indexes come from the same response.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.kenclengan.KenclenganModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The households with the state of their donation box; choosing one opens KirimKenclenganActivity
 * with that household. The list is loaded again whenever the screen shows.
 */
public class KenclenganWargaActivity extends BaseActivity {

    private ListView lv_warga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kenclengan_warga);
        setTitle(R.id.toolbar, R.id.tv_title, "KENCLENGAN", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        lv_warga = findViewById(R.id.lv_warga);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.GetKenclenganState("").enqueue(new Callback<KenclenganModel>() {
            @Override
            public void onResponse(Call<KenclenganModel> call, Response<KenclenganModel> response) {
                KenclenganModel model = response.body();
                // A missing body, a status other than "Success" or absent data leaves the previous
                // list on screen with no message; only a transport failure shows a toast.
                if (model != null && model.getStatus().equals("Success") && model.getData() != null) {
                    showWarga(model.getData());
                }
            }

            @Override
            public void onFailure(Call<KenclenganModel> call, Throwable t) {
                Toast.makeText(KenclenganWargaActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showWarga(final List<KenclenganModel.DataItem> data) {
        List<String> rows = new ArrayList<>();
        for (KenclenganModel.DataItem item : data) {
            // A box counts as out when a history record exists but has no receive date. For
            // example, a history id with an empty receive date shows the box id and send date,
            // while no history, or a filled receive date, shows the empty-box text.
            boolean out = item.getHistoryId() != null && TextUtils.isEmpty(item.getReceiveDate());
            // Example row: "<cluster> <blok>/<nomor> - <nama>" on the first line and the box state
            // on the second.
            rows.add(item.getCluster() + " " + item.getBlok() + "/" + item.getNomor() + " - " + item.getNama() + "\n"
                    + (out ? getString(R.string.kenclengan_keluar, item.getKenclenganId(), item.getSendDate())
                    : getString(R.string.kenclengan_kosong)));
        }
        lv_warga.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The row position equals the index into data, because rows was built from data in the
        // same order.
        lv_warga.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, KirimKenclenganActivity.class);
            // The whole DataItem is serialized with Gson under "data", not just its id.
            intent.putExtra("data", new Gson().toJson(data.get(position)));
            startActivity(intent);
        });
    }
}

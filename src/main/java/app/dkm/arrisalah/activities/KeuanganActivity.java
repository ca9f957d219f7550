/*
 * Shows the finance summary screen. After binding the views and reading the stored account, it
 * fetches the current cash summary once and writes the period, previous balance, income, spending
 * and balance into five text views. Two cards lead further: the mosque cash card opens the
 * detailed cash screen for logged-in users and the login screen for everyone else, and the budget
 * card opens a placeholder screen with a description text.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.config.AppPreferences;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.KasSummaryModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import app.dkm.arrisalah.utils.Tools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeuanganActivity extends BaseActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;

    @BindView(R.id.tv_periode) TextView tv_periode;
    @BindView(R.id.tv_saldo_bulan_lalu) TextView tv_saldo_bulan_lalu;
    @BindView(R.id.tv_pemasukan) TextView tv_pemasukan;
    @BindView(R.id.tv_pengeluaran) TextView tv_pengeluaran;
    @BindView(R.id.tv_saldo) TextView tv_saldo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //connecting setcontent view
        setContentView(R.layout.activity_keuangan);

        // Binding comes before the summary call so its callback can write into the bound fields.
        ButterKnife.bind(this);

        preferences = new AppPreferences(KeuanganActivity.this);

        // The stored account JSON is parsed into the inherited accountItem; Gson returns null for
        // a null string, so a missing entry gives a null account.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);

        // Toolbar init
        initToolbar();

        callSummary();

    }



    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // The title is set empty so no default title text shows in the toolbar.
        actionBar.setTitle("");
        Tools.setSystemBarColor(this, R.color.colorPrimary);
    }

    @OnClick(R.id.card_kas_masjid)
    void openKasMasjid(){
        // Login state is checked on every tap, so the destination follows the current state.
        if(preferences.isLoggedIn()){
            Intent intent = new Intent(KeuanganActivity.this, KasMasjidActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(KeuanganActivity.this, NewLoginActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.card_anggaran_masjid)
    void openAnggaranMasjid(){
        Intent intent = new Intent(KeuanganActivity.this, UnderConstructionActivity.class);
        String infos = "Anggaran Biaya Masjid Ar-Risalah merupakan fitur untuk menginformasikan seputar anggaran biaya yang dibutuhkan untuk setiap kegiatan di DKM Ar-Risalah";
        // The description travels under the extra key "info".
        intent.putExtra("info", infos);
        startActivity(intent);
    }

    private void callSummary() {
        //request data API
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<KasSummaryModel> call = apiInterface.GetKasSummary("");

        call.enqueue(new Callback<KasSummaryModel>() {
            @Override
            public void onResponse(Call<KasSummaryModel> call, Response<KasSummaryModel> response) {

                KasSummaryModel summary = response.body();
                // Views are filled only for a non-null body with status exactly "Success" and
                // non-null data; any other status shows nothing, and null data shows "Data
                // Kosong".
                if (summary != null && summary.getStatus().equals("Success")) {
                    if (summary.getData() != null) {

                        //load data ke view
                        tv_periode.setText(summary.getData().getPeriodeName());
                        tv_saldo_bulan_lalu.setText(summary.getData().getSaldoBulanLalu());
                        tv_pemasukan.setText(summary.getData().getMasuk());
                        tv_pengeluaran.setText(summary.getData().getKeluar());
                        tv_saldo.setText(summary.getData().getSaldoKasS());



                    } else {
                        Toast.makeText(KeuanganActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<KasSummaryModel> call, Throwable t) {

                // On failure the five text views keep the values they already had.
                Toast.makeText(KeuanganActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}

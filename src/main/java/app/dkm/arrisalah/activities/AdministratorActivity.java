/*
 * Shows the administrator menu and opens one of three master-data screens when the matching tile
 * is tapped.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;

import app.dkm.arrisalah.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class AdministratorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrator);
        // The title is a literal string and the toolbar gets a white back arrow. BaseActivity
        // handles the up press by finishing.
        setTitle(R.id.toolbar, R.id.tv_title, "ADMINISTRATOR", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        // Binding must follow setContentView, because the click targets are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.lyt_master_anggota)
    void openMasterAnggota(){
        startActivity(new Intent(AdministratorActivity.this, MasterAnggotaActivity.class));
    }

    @OnClick(R.id.ly_master_barang)
    void openMasterBarang(){
        startActivity(new Intent(AdministratorActivity.this, MasterBarangActivity.class));
    }

    @OnClick(R.id.ly_master_pulsa)
    void openMasterPulsa(){
        startActivity(new Intent(AdministratorActivity.this, MasterPulsaActivity.class));
    }

}

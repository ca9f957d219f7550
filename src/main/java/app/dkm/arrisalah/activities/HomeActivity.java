/*
 * Home screen that wires every id in TILES to onClick, which maps each tile to the screen it
 * starts. open starts a screen directly. openLoggedIn reads preferences.isLoggedIn() at the moment
 * of the tap and starts NewLoginActivity in place of the target when it is false, so after logging
 * in a later tap on the same tile reaches the target.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dkm.arrisalah.R;

/**
 * The home screen: one tile per area. A tile whose screen uses the stored account opens
 * NewLoginActivity instead while nobody is logged in.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each id here must exist in activity_home, because onCreate calls setOnClickListener on
     * whatever findViewById returns, and it should have a case in onClick; an id without a case
     * falls to default and does nothing.
     */
    private static final int[] TILES = {R.id.tile_keuangan, R.id.tile_kopar, R.id.tile_administrator,
            R.id.tile_bendahara, R.id.tile_kenclengan, R.id.tile_jadwal_shalat, R.id.tile_informasi,
            R.id.tile_promosi, R.id.tile_dokumen, R.id.tile_infaq};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        for (int tile : TILES) {
            findViewById(tile).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Kenclengan, Kopar, Bendahara and Administrator go through openLoggedIn; the other six
        // tiles open with no log-in check.
        switch (view.getId()) {
            case R.id.tile_kenclengan:
                openLoggedIn(KenclenganWargaActivity.class);
                break;
            case R.id.tile_jadwal_shalat:
                open(JadwalShalatActivity.class);
                break;
            case R.id.tile_informasi:
                open(InformasiActivity.class);
                break;
            case R.id.tile_promosi:
                open(PromotionActivity.class);
                break;
            case R.id.tile_dokumen:
                open(PdfViewerActivity.class);
                break;
            case R.id.tile_infaq:
                open(InfaqActivity.class);
                break;
            case R.id.tile_kopar:
                openLoggedIn(MainKoparOnlineActivity.class);
                break;
            case R.id.tile_keuangan:
                open(KeuanganActivity.class);
                break;
            case R.id.tile_bendahara:
                openLoggedIn(AddKasActivity.class);
                break;
            case R.id.tile_administrator:
                openLoggedIn(AdministratorActivity.class);
                break;
            default:
                break;
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    private void openLoggedIn(Class<?> screen) {
        // The flag is read on each tap rather than once in onCreate, so a log-in finished on
        // another screen counts from the next tap.
        open(preferences.isLoggedIn() ? screen : NewLoginActivity.class);
    }
}

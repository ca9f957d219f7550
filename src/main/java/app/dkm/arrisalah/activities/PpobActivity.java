/*
 * Presents payment cards and routes each click either into openChannel with a fixed numeric code
 * or to a toast that opens nothing. The layout has to be set before ButterKnife.bind, because
 * binding finds every card by id and attaches the click handlers, which are package-private so the
 * binding class in this package can call them. openChannel fills a MenuPpobModel, picks one of
 * three target screens and hands the model over as a JSON string under the extra key "data", so
 * each receiving screen depends on that key and on the model's field names. The toolbar menu adds
 * a link to the order list.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.MenuPpobModel;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

/**
 * Screen of payment cards; each card click picks a numeric menu code that openChannel turns into
 * a serialized MenuPpobModel for the next screen.
 */
public class PpobActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the bind call below: each card lookup throws if its view is not yet in the
        // window.
        setContentView(R.layout.activity_ppob);

        setTitle(R.id.toolbar, R.id.tv_title, "Pulsa dan PPOB", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        // After this call every card has a debounced listener that calls one of the handlers
        // below.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding action_order, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_cart_ppob, menu);
        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_order) {
            // Starts the order list on top of this screen without finishing it, so back returns
            // here.
            startActivity(new Intent(this, MyOrderPpobActivity.class));
        }
        // Both handled items still return the superclass result instead of true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the extra for one menu code and starts its screen. Codes 1 to 4 and 6 to 14 open
     * TransactionChannel01Activity, 5 opens TransactionChannel02Activity, and 15 opens
     * TransactionChannel03Activity. Codes 16 to 25 also fall to channel 01, though the click
     * handlers never pass them. An unknown code still opens channel 01 with the fallback icon and
     * title.
     */
    private void openChannel(int menu) {
        // Channel 01 is the default target; only codes 5 and 15 swap in another intent in the
        // switch.
        Intent i = new Intent(this, TransactionChannel01Activity.class);
        // A fresh model per click, so no values carry over from an earlier tap.
        MenuPpobModel menuPpob = new MenuPpobModel();

        // The code travels with the model, which matters for codes 7 to 14: they share one
        // provider_sub value and differ only in code, icon and title.
        menuPpob.setKode(menu);

        switch (menu) {
            case 1:
                menuPpob.setIcon(R.drawable.menu_pulsa_reguler);
                // Title and icon are stored as resource ids, while provider_sub is resolved to
                // text here.
                menuPpob.setTitle(R.string.menu_pulsa_reguler);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_reguler));
                break;
            case 2:
                menuPpob.setIcon(R.drawable.menu_paket_data);
                menuPpob.setTitle(R.string.menu_paket_data);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_internet));
                break;
            case 3:
                menuPpob.setIcon(R.drawable.menu_paket_sms);
                menuPpob.setTitle(R.string.menu_paket_sms);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_sms));
                break;
            case 4:
                menuPpob.setIcon(R.drawable.menu_paket_nelpon);
                menuPpob.setTitle(R.string.menu_paket_nelpon);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_telpon));
                break;
            case 5:
                // Replaces the default intent; the extra is put on whatever i holds after the
                // switch, so this reassignment decides the target.
                i = new Intent(this, TransactionChannel02Activity.class);
                menuPpob.setIcon(R.drawable.menu_token_pln);
                menuPpob.setTitle(R.string.menu_token_pln);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_pln));
                break;
            case 6:
                menuPpob.setIcon(R.drawable.menu_pulsa_transfer);
                menuPpob.setTitle(R.string.menu_pulsa_transfer);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_transfer));
                break;

            case 7:
                menuPpob.setIcon(R.drawable.menu_itunes);
                menuPpob.setTitle(R.string.menu_itunes);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_lain));
                break;

            case 8:
                menuPpob.setIcon(R.drawable.menu_google_play);
                menuPpob.setTitle(R.string.menu_google_play);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_lain));
                break;

            case 9:
                menuPpob.setIcon(R.drawable.menu_ovo_grab);
                menuPpob.setTitle(R.string.menu_ovo_grab);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_lain));
                break;

            case 10:
                menuPpob.setIcon(R.drawable.menu_gopay);
                menuPpob.setTitle(R.string.menu_gopay);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_lain));
                break;

            case 11:
                menuPpob.setIcon(R.drawable.menu_linkaja);
                menuPpob.setTitle(R.string.menu_linkaja);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_lain));
                break;

            case 12:
                menuPpob.setIcon(R.drawable.menu_dana);
                menuPpob.setTitle(R.string.menu_dana);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_lain));
                break;

            case 13:
                menuPpob.setIcon(R.drawable.menu_shopeepay);
                menuPpob.setTitle(R.string.menu_shopeepay);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_lain));
                break;

            case 14:
                menuPpob.setIcon(R.drawable.menu_wifiid);
                menuPpob.setTitle(R.string.menu_wifi_id);
                menuPpob.setProvider_sub(getResources().getString(R.string.provider_sub_lain));
                break;

            case 15:
                // Code 15 sets no provider_sub, so that field keeps the model's initial value.
                i = new Intent(this, TransactionChannel03Activity.class);
                menuPpob.setIcon(R.drawable.menu_tagihan_pln);
                menuPpob.setTitle(R.string.menu_pln);
                break;

            // Codes 16 to 25 set only icon and title, like code 15, and keep the default intent.
            case 16:
                menuPpob.setIcon(R.drawable.menu_tagihan_telkom);
                menuPpob.setTitle(R.string.menu_telkom);
                break;

            case 17:
                menuPpob.setIcon(R.drawable.menu_tagihan_halo);
                menuPpob.setTitle(R.string.menu_halo);
                break;

            case 18:
                menuPpob.setIcon(R.drawable.menu_tagihan_bpjs);
                menuPpob.setTitle(R.string.menu_bpjs);
                break;
            case 19:
                menuPpob.setIcon(R.drawable.menu_tagihan_pdam);
                menuPpob.setTitle(R.string.menu_pdam);
                break;

            case 20:
                menuPpob.setIcon(R.drawable.menu_tagihan_asuransi);
                menuPpob.setTitle(R.string.menu_asuransi);
                break;

            case 21:
                menuPpob.setIcon(R.drawable.menu_tagihan_isp);
                menuPpob.setTitle(R.string.menu_isp);
                break;

            case 22:
                menuPpob.setIcon(R.drawable.menu_tagihan_kartu_kredit);
                menuPpob.setTitle(R.string.menu_kartu_kredit);
                break;

            case 23:
                menuPpob.setIcon(R.drawable.menu_tagihan_multi_finance);
                menuPpob.setTitle(R.string.menu_multi_finance);
                break;
            case 24:
                menuPpob.setIcon(R.drawable.menu_tagihan_pulsa_pasca);
                menuPpob.setTitle(R.string.menu_pulsa_pasca);
                break;
            case 25:
                menuPpob.setIcon(R.drawable.menu_tagihan_tv_berbayar);
                menuPpob.setTitle(R.string.menu_tv_berbayar);
                break;

            default:
                // Reached for any code outside 1 to 25, such as 0 or a negative value; the screen
                // still opens.
                menuPpob.setIcon(R.drawable.ic_clear);
                menuPpob.setTitle(R.string.app_name);
                break;
        }

        // A new Gson per call keeps default settings, so the JSON uses the model's field names as
        // keys.
        Gson gson = new Gson();
        // Serializing after the switch means the JSON reflects every setter called in the chosen
        // case, e.g. code 2 yields its code, icon, title and provider_sub.
        String json = gson.toJson(menuPpob);
        // The receiving screens get the model only through this string under the key "data".
        i.putExtra("data", json);

        // This screen stays below the new one, so back returns to the card list.
        startActivity(i);

    }

    @OnClick(R.id.card_pulsa_reguler)
    void open_card_pulsa_reguler() {
        // Each handler passes a fixed code; only codes 1 to 15 are ever sent from this class.
        openChannel(1);
    }

    @OnClick(R.id.card_paket_data)
    void open_card_paket_data() {
        openChannel(2);
    }

    @OnClick(R.id.card_paket_sms)
    void open_card_paket_sms() {
        openChannel(3);
    }

    @OnClick(R.id.card_paket_nelpon)
    void open_card_paket_nelpon() {
        openChannel(4);
    }

    @OnClick(R.id.card_token_pln)
    void open_card_token_pln() {
        // Code 5 is the only card that leads to channel 02.
        openChannel(5);
    }

    @OnClick(R.id.card_pulsa_transfer)
    void open_card_pulsa_transfer() {
        openChannel(6);
    }

    @OnClick(R.id.card_itunes)
    void open_card_itunes() {
        openChannel(7);
    }

    @OnClick(R.id.card_google_play)
    void open_card_google_play() {
        openChannel(8);
    }

    @OnClick(R.id.card_ovo_grab)
    void open_card_ovo_grab() {
        openChannel(9);
    }

    @OnClick(R.id.card_gopay)
    void open_card_gopay() {
        openChannel(10);
    }

    @OnClick(R.id.card_linkaja)
    void open_card_linkaja() {
        openChannel(11);
    }

    @OnClick(R.id.card_dana)
    void open_card_dana() {
        openChannel(12);
    }

    @OnClick(R.id.card_shopeepay)
    void open_card_shopeepay() {
        openChannel(13);
    }

    @OnClick(R.id.card_wifiid)
    void open_card_wifiid() {
        openChannel(14);
    }

    @OnClick(R.id.card_tagihan_pln)
    void open_card_tagihan_pln() {
        // Code 15 is the only card that leads to channel 03.
        openChannel(15);
    }

    @OnClick(R.id.card_tagihan_telkom)
    void open_card_tagihan_telkom() {
        // From here on, every card shows the same toast instead of calling openChannel, so codes
        // 16 to 25 are not reached from these cards.
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_halo)
    void open_card_tagihan_halo() {
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_bpjs)
    void open_card_tagihan_bpjs() {
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_pdam)
    void open_card_tagihan_pdam() {
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_asuransi)
    void open_card_tagihan_asuransi() {
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_isp)
    void open_card_tagihan_isp() {
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_kartu_kredit)
    void open_card_tagihan_kartu_kredit() {
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_multi_finance)
    void open_card_tagihan_multi_finance() {
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_pulsa_pasca)
    void open_card_tagihan_pulsa_pasca() {
        toastSedangGangguan();
    }

    @OnClick(R.id.card_tagihan_tv_berbayar)
    void open_card_tagihan_tv_berbayar() {
        toastSedangGangguan();
    }

    void toastSedangGangguan () {
        // A short toast with a fixed message is the handler's only effect; no screen starts and
        // nothing is logged.
        Toast.makeText(this, "Maaf, layanan ini untuk sementara tidak bisa digunakan!", Toast.LENGTH_SHORT).show();
    }
}

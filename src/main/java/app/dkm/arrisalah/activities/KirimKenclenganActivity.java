/*
 * Records the sending of a kenclengan to the person described by the intent's "data" JSON. A
 * barcode scan calls CekKenclengan, which asks the server whether that id is registered and has no
 * last history. Only then is the id kept in kenclenganid, card_catatan shown and lyt_next_false
 * hidden. Tapping lyt_next posts the record through sendKenclengan; on success it either opens
 * WhatsApp with a prepared message via sendWithoutImage or closes at once when no phone number is
 * stored. The camera runs between onResume and onPause, while the tone generator lasts until
 * onDestroy.
 */
package app.dkm.arrisalah.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.SvcReturn;
import app.dkm.arrisalah.models.kenclengan.KenclenganModel;
import app.dkm.arrisalah.models.kenclengan.KenclenganProfileModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.zxing.Result;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KirimKenclenganActivity extends BaseActivity {

    /**
     * The target of the sending, parsed once in onCreate; its kavling id and phone number feed
     * sendKenclengan.
     */
    private KenclenganModel.DataItem item;
    @BindView(R.id.tv_blok)
    TextView tv_blok;
    @BindView(R.id.tv_nama)
    TextView tv_nama;

    @BindView(R.id.tv_kenclengan_id)
    TextView tv_kenclengan_id;

    @BindView(R.id.et_note)
    EditText et_note;

    @BindView(R.id.lyt_next_false)
    MaterialRippleLayout lyt_next_false;

    @BindView(R.id.lyt_next)
    MaterialRippleLayout lyt_next;

    @BindView(R.id.card_catatan)
    CardView card_catatan;

    /**
     * Empty until CekKenclengan accepts a scan; a later rejected scan hides the note card but
     * leaves the earlier accepted id here.
     */
    private String kenclenganid = "";

    private CodeScanner mCodeScanner;
    private ToneGenerator toneGen1;

    private String send_note;

    /**
     * Matches the request made in makeRequest to its answer in onRequestPermissionsResult.
     */
    private final int CAMERA_REQUEST_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kirim_kenclengan);
        setTitle(R.id.toolbar, R.id.tv_title, "PENGIRIMAN KENCLENGAN", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);

        ButterKnife.bind(this);

        // The launching intent must carry a "data" extra holding a KenclenganModel.DataItem as
        // JSON; with no extras at all this line throws.
        String data = getIntent().getExtras().getString("data");
        item = new Gson().fromJson(data, KenclenganModel.DataItem.class);

        // Builds the address label, e.g. cluster "A", blok "2", nomor "15" gives "A 2/15".
        tv_blok.setText(item.getCluster() + " " + item.getBlok() + "/" + item.getNomor());
        tv_nama.setText(item.getNama().toUpperCase());

        // The permission prompt is asynchronous: the scanner is created right away, and the answer
        // only produces a toast.
        setUpPermissions();
        CodeScannerView scannerView = findViewById(R.id.scannerView);
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Runs the tone and the lookup on the UI thread, where toneGen1 is also created
                // and released.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // One tone generator serves every scan; it is released when the screen goes.
                        if (toneGen1 == null) toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                        // Beeps for 150 ms to confirm the read before the server lookup starts.
                        toneGen1.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 150);

                        CekKenclengan(result.getText());
                    }
                });
            }
        });

        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reacquires the camera released in onPause, so returning to the screen resumes scanning.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Releasing the camera here frees it while the screen is in the background.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // toneGen1 is created only on the first scan, so it may still be null here.
        if (toneGen1 != null) toneGen1.release();
        super.onDestroy();
    }

    private void setUpPermissions() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            makeRequest();
        }
    }

    private void makeRequest() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An interrupted request delivers empty results
            if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "You need camera permission to be able to use this app!", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(this, "Ready.", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * An answered lookup ends in one of three ways. An unknown id (no kenclenganId) or an id with
     * a last history shows a toast and hides card_catatan, while a known id without history is
     * accepted. A null body or a status other than "Success" changes nothing on screen.
     */
    private void CekKenclengan(String kenclengan_id) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<KenclenganProfileModel> call = apiInterface.GetKenclenganProfile(kenclengan_id);
        call.enqueue(new Callback<KenclenganProfileModel>() {
            @Override
            public void onResponse(Call<KenclenganProfileModel> call, Response<KenclenganProfileModel> response) {
                KenclenganProfileModel svc = response.body();

                if (svc != null && svc.getStatus().equals("Success")) {
                    if (svc.getData() != null) {

                        boolean kenclengan_ok = false;

                        if (svc.getData().getKenclenganId() != null && svc.getData().getLastHistory() == null) {
                            kenclengan_ok = true;
                        }

                        if (svc.getData().getKenclenganId() == null) {
                            Toast.makeText(KirimKenclenganActivity.this, "Barcode tidak terdaftar!", Toast.LENGTH_SHORT).show();
                        } else if (svc.getData().getLastHistory() != null) {
                            Toast.makeText(KirimKenclenganActivity.this, "Kenclengan ini statusnya aktif dalam sebaran warga!", Toast.LENGTH_SHORT).show();
                        }

                        if (kenclengan_ok) {
                            kenclenganid = kenclengan_id;
                            tv_kenclengan_id.setText(kenclengan_id);
                            card_catatan.setVisibility(View.VISIBLE);
                            lyt_next_false.setVisibility(View.GONE);
                        } else {
                            lyt_next_false.setVisibility(View.VISIBLE);
                            card_catatan.setVisibility(View.GONE);
                        }

                    } else {
                        // A successful reply without data leaves the layout as it was.
                        Toast.makeText(KirimKenclenganActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<KenclenganProfileModel> call, Throwable t) {
                // Network or parsing failures only toast; the screen state is kept.
                Toast.makeText(KirimKenclenganActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.lyt_next)
    void sendKenclengan() {
        // The note is read at send time, so edits made up to the tap are included; it may be
        // empty.
        send_note = et_note.getText().toString();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Sends whatever kenclenganid holds, together with item's kavling id and accountItem's id.
        Call<SvcReturn> call = apiInterface.SendKenclengan(item.getKavlingId(), kenclenganid, send_note, accountItem.id);
        call.enqueue(new Callback<SvcReturn>() {
            @Override
            public void onResponse(Call<SvcReturn> call, Response<SvcReturn> response) {
                SvcReturn scs = response.body();

                if (scs != null && scs.status.equals("Success")) {

                    // Without a phone number there is no one to message, so the form closes
                    // straight away.
                    if (!TextUtils.isEmpty(item.getHp())) {
                        // The pattern gives day, short month, year, weekday in parentheses and
                        // 12-hour time with AM/PM, in the device's default locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy (EEE) h:mm a");
                        Date dt = new Date();

                        // Gender 0 selects "Bu" and any other value "Pak"; the asterisks mark bold
                        // text in WhatsApp.
                        String message = "*KENCLENGAN MASJID AR-RISALAH*\n" +
                                "==================================\n" +
                                "Telah dikirimkan kenclengan masjid untuk " + (item.getGender() == 0 ? "Bu" : "Pak") + " " + item.getNama() + " (" + item.getCluster() + "/" + item.getBlok() + "/" + item.getNomor() + ") pada tanggal " + sdf.format(dt);

                        // The note, if any, ends the first paragraph; either way a blank line
                        // separates the closing lines.
                        if (!TextUtils.isEmpty(send_note)) {
                            message += " dengan catatan : " + send_note + "\n\n";
                        } else {
                            message += "\n\n";
                        }

                        message += "Terima Kasih\n" +
                                accountItem.nama + "\n" +
                                "*Dewan Kemakmuran Masjid Ar-Risalah Bidang Bazis dan Sosial Kemasyarakatan*";

                        sendWithoutImage(item.getHp(), message);
                    } else {
                        closeForm();
                    }
                } else {
                    // A missing body, as on an HTTP error, is reported with the response code,
                    // e.g. a 500 with no body toasts "Error : 500".
                    Toast.makeText(KirimKenclenganActivity.this, scs != null ? scs.message : "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SvcReturn> call, Throwable t) {
                Toast.makeText(KirimKenclenganActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void sendWithoutImage(String mobile, String message) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            // Region "ID" lets a number written in local form, with a leading 0, be read as
            // Indonesian.
            phoneNumber = phoneUtil.parse(mobile, "ID");
        } catch (NumberParseException e) {
            e.printStackTrace();
            // A number that can't be read gets no message; the form closes as with no number.
            closeForm();
            return;
        }

        // E.164 gives "+62" followed by the national number without its leading 0.
        String formattedNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        PackageManager pm = getPackageManager();
        Intent waIntent = new Intent(Intent.ACTION_VIEW);
        String text = message;

        try {
            // The message is URL-encoded so that newlines, spaces and "&" survive in the query
            // string; URLEncoder turns spaces into "+".
            text = URLEncoder.encode(text, "UTF-8");

            String url = "https://api.whatsapp.com/send?phone=" + formattedNumber + "&text=" + text;
            // Restricting the intent to the WhatsApp package keeps the link from opening in a
            // browser.
            waIntent.setPackage("com.whatsapp");
            waIntent.setData(Uri.parse(url));

            // If that app is not installed nothing resolves, and the step is skipped instead of
            // throwing on startActivity.
            if (waIntent.resolveActivity(pm) != null) {
                startActivity(waIntent);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The form closes whether or not WhatsApp was opened.
        closeForm();
    }

    void closeForm() {
        // Reached only after the server accepted the record: with no phone number, with an
        // unreadable one, or after handing off to WhatsApp.
        Toast.makeText(this, "Berhasil disimpan!", Toast.LENGTH_SHORT).show();
        finish();
    }
}

/*
 * Collects one cash-book entry, either income or expense, and posts it to the server through
 * ApiInterface.AddKeuanganKas. On creation it fetches the category list and the income source
 * list. The radio group switches param_jenis between "K" and "D" and refetches sources for that
 * type. Each change to the amount or to the chosen source runs cekVisivilitas, which for an
 * expense compares the amount with the source's balance and, when that balance is short but above
 * zero, offers to take the rest from the source with id "K001". Saving posts once, or, with that
 * offer accepted, posts the source's balance first and the remainder against "K001" after the
 * first reply succeeds; the dialogs and cekVisivilitas fill the index and split fields that
 * SimpanData reads.
 */
package app.dkm.arrisalah.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.KasKategoriModel;
import app.dkm.arrisalah.models.SvcReturn;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import app.dkm.arrisalah.utils.Tools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, whose setTitle and accountItem are used below.
 */
public class AddKasActivity extends BaseActivity {
    @BindView(R.id.et_tanggal)
    TextInputLayout et_tanggal;
    @BindView(R.id.tv_tanggal)
    AutoCompleteTextView tv_tanggal;
    @BindView(R.id.tv_uraian)
    AutoCompleteTextView tv_uraian;
    @BindView(R.id.tv_keterangan)
    AutoCompleteTextView tv_keterangan;
    @BindView(R.id.et_kategori)
    TextInputLayout et_kategori;
    @BindView(R.id.tv_kategori)
    AutoCompleteTextView tv_kategori;
    @BindView(R.id.et_sumber_dana)
    TextInputLayout et_sumber_dana;
    @BindView(R.id.tv_sumber_dana)
    AutoCompleteTextView tv_sumber_dana;
    @BindView(R.id.et_nilai)
    EditText et_nilai;
    @BindView(R.id.btn_simpan)
    Button btn_simpan;
    @BindView(R.id.btn_simpan_false)
    Button btn_simpan_false;
    @BindView(R.id.tv_saldo_sumber)
    TextView tv_saldo_sumber;
    @BindView(R.id.tv_saldo_sumberdana)
    TextView tv_saldo_sumberdana;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.ck_remaining)
    CheckBox ck_remaining;
    @BindView(R.id.ly_info_saldo)
    LinearLayout ly_info_saldo;
    @BindView(R.id.radio_pemasukan)
    AppCompatRadioButton radio_pemasukan;
    @BindView(R.id.radio_pengeluaran)
    AppCompatRadioButton radio_pengeluaran;
    @BindView(R.id.jenis)
    RadioGroup jenis;

    /**
     * Categories from the last successful category reply. KATEGORI holds one label per item in the
     * same order, so a dialog row index is also an index into this list.
     */
    private List<KasKategoriModel.KategoriItem> KATEGORI_LIST;
    /**
     * Funding sources for the current type, parallel to SUMBER_DANA in the same way, and replaced
     * on each successful callSumberDana reply.
     */
    private List<KasKategoriModel.KategoriItem> SUMBER_DANA_LIST;
    private String[] KATEGORI;
    private String[] SUMBER_DANA;
    /**
     * Rows shown in the source dialog: the full SUMBER_DANA for income, or a two-row array for
     * expense whose rows map back to full-list indices through the _kategori and _lainnya fields.
     */
    private String[] SUMBER_DANA_TEMP;

    /**
     * Set only by the date picker and sent unchanged; an empty param_tanggal blocks saving.
     */
    String param_periode = "";
    String param_tanggal = "";
    /**
     * Entry type sent to the server: "K" for income, "D" for expense; it starts as "K" to match
     * the income hints and source fetch set in onCreate.
     */
    String param_jenis = "K";

    /**
     * Mirrors ck_remaining; when true, SimpanData posts the split amounts instead of the typed
     * amount.
     */
    boolean withRemaining = false;

    private String kategori_choice_selected;
    /**
     * Index into KATEGORI_LIST; it changes only when a category row is tapped.
     */
    private int kategori_choice_selected_i = 0;

    private String sumberdana_choice_selected;
    /**
     * Index into the full SUMBER_DANA_LIST, used for saving and for the balance check even when
     * the expense dialog shows only two rows.
     */
    private int sumberdana_choice_selected_i = 0;
    /**
     * Full-list indices of the two rows offered for an expense: the source named in the chosen
     * category, and the source with id K001.
     */
    private int sumberdana_choice_selected_i_kategori = 0;
    private int sumberdana_choice_selected_i_lainnya = 0;

    /**
     * Split set by cekVisivilitas when the amount exceeds the source balance: nilai_kategori is
     * that balance and nilai_sisa the rest. For example, an amount of 500,000 against a balance of
     * 300,000 gives 300,000 and 200,000.
     */
    private int nilai_kategori;
    private int nilai_sisa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_kas);

        setTitle(R.id.toolbar, R.id.tv_title, "BENDAHARA", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        // Binding must follow setContentView, because the @BindView fields are looked up in that
        // layout and every use of them below depends on it.
        ButterKnife.bind(this);

        // Categories are always fetched with type PENGELUARAN, whatever entry type is chosen
        // later.
        callKasKategori();

        // Sources start as the income list because param_jenis starts as "K".
        callSumberDana("PEMASUKAN");

        et_nilai.setHint("Nilai Pemasukan");
        tv_sumber_dana.setHint("Sumber Pemasukan");

        // The balance panel, the shortfall message and the split checkbox are shown only by
        // cekVisivilitas, and only for an expense.
        ly_info_saldo.setVisibility(View.GONE);
        tv_message.setVisibility(View.GONE);
        ck_remaining.setVisibility(View.GONE);

        jenis.setOnCheckedChangeListener(
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup rg, int id) {
                    // Each switch refetches sources for the new type and clears the category, the
                    // source and the split offer, since the source list being chosen from is
                    // replaced.
                    switch (id){
                        case  R.id.radio_pemasukan:
                            param_jenis = "K";
                            btn_simpan.setBackgroundResource(R.drawable.btn_rounded_accent);
                            et_nilai.setHint("Nilai Pemasukan");
                            tv_sumber_dana.setHint("Sumber Pemasukan");

                            callSumberDana("PEMASUKAN");

                            // Only income hides the balance panel here; for an expense it appears
                            // on the next cekVisivilitas call that has an amount.
                            ly_info_saldo.setVisibility(View.GONE);
                            clear();
                            break;
                        case R.id.radio_pengeluaran:
                            param_jenis = "D";
                            btn_simpan.setBackgroundResource(R.drawable.btn_rounded_red);
                            et_nilai.setHint("Nilai Pengeluaran");
                            tv_sumber_dana.setHint("Sumber Pengeluaran");

                            callSumberDana("PENGELUARAN");

                            clear();
                            break;
                    }
                }
            }
        );

        et_nilai.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
            }

            // Guards against re-entry: s.replace below fires afterTextChanged again, and without
            // the flag the formatting would recurse.
            boolean isEdiging;
            @Override
            public void afterTextChanged(Editable s) {
                if (isEdiging) return;
                isEdiging = true;
                // Keeps digits only and drops the old commas, so "1,2345" becomes "12345" and is
                // shown again as "12,345".
                String str = s.toString().replaceAll("[^\\d]", "");
                if (!TextUtils.isEmpty(str)) {
                    // Parsed as double so a long digit string still formats; an amount past
                    // Integer.MAX_VALUE (2,147,483,647), which the later Integer.parseInt on the
                    // same text can't take, loses its last digits.
                    double s1 = Double.parseDouble(str);
                    while (s1 > Integer.MAX_VALUE) s1 = Math.floor(s1 / 10);
                    NumberFormat nf2 = NumberFormat.getInstance(Locale.ENGLISH);
                    ((DecimalFormat)nf2).applyPattern("###,###.###");
                    s.replace(0, s.length(), nf2.format(s1));
                }
                isEdiging = false;

                // Runs once per user edit, after the text has been reformatted, because the nested
                // call made by s.replace returns at the guard.
                cekVisivilitas();
            }
        });

        ck_remaining.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only withRemaining carries the choice to SimpanData; the amounts it uses were
                // already set by cekVisivilitas.
                withRemaining = b;
                if (b){
                    btn_simpan_false.setVisibility(View.GONE);
                }else{
                    btn_simpan_false.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void clear(){
        tv_kategori.setText("");
        tv_sumber_dana.setText("");
        ck_remaining.setChecked(false);
        ck_remaining.setVisibility(View.GONE);

        btn_simpan_false.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.tv_tanggal)
    void loadTanggal(){
        // The picker opens on today, and setMaxDate(now) stops a future date from being picked.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    // A fresh Calendar keeps the current time of day; only year, month and day
                    // come from the picker before the millisecond value is formatted.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR,year);
                    cal.set(Calendar.MONTH,monthOfYear);
                    cal.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                    long timeInMilliseconds = cal.getTimeInMillis();

                    tv_tanggal.setText(Tools.getFormattedDateShort(timeInMilliseconds));

                    // %02d pads only values under two digits, so a four-digit year passes through
                    // unchanged; the period is that year followed by the text
                    // Tools.getFormattedPeriodeDb gives for the date.
                    String tahun = String.format("%02d", year);
                    String mingguke = Tools.getFormattedPeriodeDb(timeInMilliseconds);
                    param_periode = tahun+mingguke;

                    param_tanggal = Tools.getFormattedDb(timeInMilliseconds);

                }
            },
        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setThemeDark(false);
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.setMaxDate(now);
        dpd.show(getSupportFragmentManager(), "Tanggal");
    }

    @OnClick(R.id.btn_simpan)
    void SimpanData(){
        // Every check runs even after one fails, so several toasts can be queued at once.
        boolean error = false;

        if(TextUtils.isEmpty(param_tanggal)){
            Toast.makeText(AddKasActivity.this, "Tanggal belum dipilih!", Toast.LENGTH_SHORT).show();
            error = true;
        }

        if(TextUtils.isEmpty(tv_uraian.getText().toString())){
            Toast.makeText(AddKasActivity.this, "Uraian belum diisi!", Toast.LENGTH_SHORT).show();
            error = true;
        }
        if(TextUtils.isEmpty(tv_keterangan.getText().toString())){
            Toast.makeText(AddKasActivity.this, "Keterangan belum diisi!", Toast.LENGTH_SHORT).show();
            error = true;
        }
        if(TextUtils.isEmpty(et_nilai.getText().toString())){
            Toast.makeText(AddKasActivity.this, "Nilai belum diisi!", Toast.LENGTH_SHORT).show();
            error = true;
        }
        if(TextUtils.isEmpty(tv_kategori.getText().toString())){
            Toast.makeText(AddKasActivity.this, "Kategori belum dipilih!", Toast.LENGTH_SHORT).show();
            error = true;
        }

        if(TextUtils.isEmpty(tv_sumber_dana.getText().toString())){
            Toast.makeText(AddKasActivity.this, "Sumber Dana belum dipilih!", Toast.LENGTH_SHORT).show();
            error = true;
        }

        if(!error) {
            // Hiding the save button keeps a second tap from posting the entry twice while the
            // request is out.
            showLoading();

            String nilai_ = et_nilai.getText().toString();
            int nilai = 0;
            // The typed amount is parsed only when there is no split. With a split, the first post
            // sends nilai_kategori, the source's whole balance as computed by cekVisivilitas.
            if(!withRemaining){
                // The formatter's commas are removed before parsing, so "1,500,000" becomes
                // 1500000.
                nilai = Integer.parseInt(nilai_.replaceAll(",","").replace(".", ""));
            }else{
                nilai = nilai_kategori;
            }

            // Both ids come from the index fields, not from the text shown, so they follow the
            // last row tapped in each dialog.
            String kategori_id = KATEGORI_LIST.get(kategori_choice_selected_i).getKategoriId();
            String sumberdana_id = SUMBER_DANA_LIST.get(sumberdana_choice_selected_i).getKategoriId();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<SvcReturn> call =
                apiService.AddKeuanganKas(
                    param_periode, param_tanggal, param_jenis, kategori_id, sumberdana_id, tv_uraian.getText().toString(), tv_keterangan.getText().toString(), nilai, accountItem.id);
            call.enqueue(new Callback<SvcReturn>() {
                @Override
                public void onResponse(Call<SvcReturn> call, Response<SvcReturn> response) {
                    hideLoading();

                    SvcReturn responseData = response.body();

                    // A reply without a body, or with a status other than Success, only brings the
                    // save button back and leaves the form as it was for another try.
                    if(responseData != null) {
                        if (responseData.status.equals("Success")) {
                            if(!withRemaining) {
                                Toast.makeText(AddKasActivity.this, "Berhasil disimpan!", Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                // The second post books the remainder against source K001, with "
                                // (REF)" added to the description, and is sent only after the
                                // first post has succeeded.
                                Call<SvcReturn> call2 =
                                    apiService.AddKeuanganKas(
                                        param_periode,
                                        param_tanggal,
                                        param_jenis,
                                        kategori_id,
                                        "K001",
                                        tv_uraian.getText().toString()+" (REF)",
                                        tv_keterangan.getText().toString(),
                                        nilai_sisa,
                                        accountItem.id);
                                // The save button stays hidden until this second reply.
                                showLoading();
                                call2.enqueue(new Callback<SvcReturn>() {
                                    @Override
                                    public void onResponse(Call<SvcReturn> call2, Response<SvcReturn> response) {
                                        hideLoading();

                                        SvcReturn responseData = response.body();

                                        if (responseData != null) {
                                            // On a non-success status the message shows and the
                                            // screen closes: the first entry has already been
                                            // saved, and a retry would post it again.
                                            if (responseData.status.equals("Success")) {
                                                Toast.makeText(AddKasActivity.this, "Berhasil disimpan!", Toast.LENGTH_SHORT).show();
                                                finish();
                                            } else {
                                                Toast.makeText(AddKasActivity.this, responseData.message, Toast.LENGTH_LONG).show();
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SvcReturn> call, Throwable t) {
                                        hideLoading();
                                        Toast.makeText(AddKasActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
                                        // The first entry has been saved; a retry would post it again.
                                        finish();
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SvcReturn> call, Throwable t) {
                    hideLoading();
                    Toast.makeText(AddKasActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fills KATEGORI_LIST and KATEGORI from the server; both stay null until a successful reply
     * arrives. Retrofit on Android runs these callbacks on the main thread, so the fields and
     * toasts are touched there.
     */
    private void callKasKategori(){
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<KasKategoriModel> call = apiService.GetKasKategori("PENGELUARAN");
        call.enqueue(new Callback<KasKategoriModel>() {
            @Override
            public void onResponse(Call<KasKategoriModel> call, Response<KasKategoriModel> response) {
                KasKategoriModel responseData = response.body();

                if(responseData != null) {
                    if (responseData.getStatus().equals("Success")) {
                        if(responseData.getData() != null) {
                            KATEGORI = new String[responseData.getData().size()];
                            KATEGORI_LIST = responseData.getData();
                            for (int i = 0; i < responseData.getData().size(); i++) {
                                // Label format is kode then " => " then name, so an item with kode
                                // "12" and name "Kas" reads "12 => Kas"; opensumberdana matches
                                // source names against this label.
                                KATEGORI[i] = responseData.getData().get(i).getKode() + " => " + responseData.getData().get(i).getKategoriName();
                            }
                        }
                        else{
                            Toast.makeText(AddKasActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KasKategoriModel> call, Throwable t) {
                Toast.makeText(AddKasActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces SUMBER_DANA_LIST and SUMBER_DANA for type tipe. Calls from onCreate and from the
     * radio listener can overlap, and the reply handled last sets the lists.
     */
    private void callSumberDana(String tipe){
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<KasKategoriModel> call = apiService.GetKasKategori(tipe);
        call.enqueue(new Callback<KasKategoriModel>() {
            @Override
            public void onResponse(Call<KasKategoriModel> call, Response<KasKategoriModel> response) {
                KasKategoriModel responseData = response.body();

                if(responseData != null) {
                    if (responseData.getStatus().equals("Success")) {
                        if(responseData.getData() != null) {
                            SUMBER_DANA = new String[responseData.getData().size()];
                            SUMBER_DANA_LIST = responseData.getData();
                            for (int i = 0; i < responseData.getData().size(); i++) {
                                SUMBER_DANA[i] = responseData.getData().get(i).getKode() + " => " + responseData.getData().get(i).getKategoriName();
                            }
                        }
                        else{
                            Toast.makeText(AddKasActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<KasKategoriModel> call, Throwable t) {
                Toast.makeText(AddKasActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tv_kategori)
    void openkategori(){
        // Assumes the category fetch has finished with at least one item; before that, or after
        // it failed, KATEGORI is null and the tap does nothing.
        if (KATEGORI == null) return;
        // Just opening the dialog sets kategori_choice_selected, and that is what lets
        // opensumberdana go on for an expense, while kategori_choice_selected_i changes only on a
        // row tap.
        kategori_choice_selected = KATEGORI[0];
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Pilih Kategori");
        // 999 names no row of these lists, so no row starts checked. A tap applies the choice at
        // once, so BATAL closes the dialog without undoing it.
        b.setSingleChoiceItems(KATEGORI, 999, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                kategori_choice_selected_i = which;
                selectkategori(kategori_choice_selected_i);
            }
        });
        b.setPositiveButton("PILIH", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // PILIH reapplies the index from the last tap, or the earlier index if no row was
                // tapped this time.
                selectkategori(kategori_choice_selected_i);
            }
        });
        b.setNegativeButton("BATAL", null);
        b.show();
    }

    private void selectkategori(int which){
        kategori_choice_selected = KATEGORI[which];
        tv_kategori.setText(kategori_choice_selected);

        // The source is cleared because, for an expense, the sources on offer depend on the
        // category.
        tv_sumber_dana.setText("");

    }

    @OnClick(R.id.tv_sumber_dana)
    void opensumberdana(){
        // Before the source fetch has finished, or after it failed, the tap does nothing.
        if (SUMBER_DANA == null) return;
        // For an expense only two sources are offered: the one whose name appears in the chosen
        // category label, and the K001 source.
        if(param_jenis.equals("D")){
            if(kategori_choice_selected == null){
                Toast.makeText(AddKasActivity.this, "Pilih kategori dahulu!", Toast.LENGTH_LONG).show();
                return;
            }
            SUMBER_DANA_TEMP = new String[2];
            int idx = 0;
            for(KasKategoriModel.KategoriItem item : SUMBER_DANA_LIST){
                // Matching is by substring of the "kode => name" label, so if several source names
                // occur in it, the last match in list order wins; with no match, row 0 stays null.
                if(kategori_choice_selected.contains(item.getKategoriName())){
                    sumberdana_choice_selected_i_kategori = idx;
                    SUMBER_DANA_TEMP[0] = item.getKode() + " => " + item.getKategoriName();
                }
                if(item.getKategoriId().equals("K001")){
                    sumberdana_choice_selected_i_lainnya = idx;
                    SUMBER_DANA_TEMP[1] = item.getKode() + " => " + item.getKategoriName();
                }
                idx++;
            }
        }else{
            // For income the dialog rows are the full list, so a row index is also a full-list
            // index.
            SUMBER_DANA_TEMP = SUMBER_DANA;
        }

        sumberdana_choice_selected = SUMBER_DANA_TEMP[0];
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Pilih Sumber Dana");
        b.setSingleChoiceItems(SUMBER_DANA_TEMP, 999, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For an expense the tapped row, 0 or 1, is turned into its full-list index before
                // selectSumberDana runs.
                if(param_jenis.equals("D")){
                    if (which == 0) sumberdana_choice_selected_i = sumberdana_choice_selected_i_kategori;
                    else if (which == 1) sumberdana_choice_selected_i = sumberdana_choice_selected_i_lainnya;
                }else{
                    sumberdana_choice_selected_i = which;
                }
                selectSumberDana(sumberdana_choice_selected_i);
            }
        });
        b.setPositiveButton("PILIH", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selectSumberDana(sumberdana_choice_selected_i);
            }
        });
        b.setNegativeButton("BATAL", null);
        b.show();
    }

    @SuppressLint("SetTextI18n")
    private void selectSumberDana(int which){
        // SUMBER_DANA is read at the full-list index, the same index SUMBER_DANA_LIST uses, so the
        // label shown is the source that is saved.
        sumberdana_choice_selected = SUMBER_DANA[which];
        tv_sumber_dana.setText(sumberdana_choice_selected);
        // The balance line shows the source's name and its saldo text exactly as the model gives
        // them.
        tv_saldo_sumberdana.setText("Saldo : "+SUMBER_DANA_LIST.get(sumberdana_choice_selected_i).getKategoriName());
        tv_saldo_sumber.setText(SUMBER_DANA_LIST.get(sumberdana_choice_selected_i).getSaldo());

        // Rechecks the amount against the newly chosen source's balance.
        cekVisivilitas();
    }

    private void cekVisivilitas(){
        // Does nothing while the amount is empty. The balance used is that of
        // sumberdana_choice_selected_i, which stays 0 until a source row is picked.
        String nilai_ = et_nilai.getText().toString();
        if(!TextUtils.isEmpty(nilai_)) {
            if (param_jenis.equals("D") && SUMBER_DANA_LIST != null) {
                ly_info_saldo.setVisibility(View.VISIBLE);
                // Same comma-stripping parse as SimpanData.
                int nilai = Integer.parseInt(nilai_.replaceAll(",", "").replace(".", ""));
                int saldo = SUMBER_DANA_LIST.get(sumberdana_choice_selected_i).getSaldoI();
                if (nilai > saldo) {
                    tv_message.setVisibility(View.VISIBLE);
                    tv_message.setText("Saldo tidak mencukupi!");
                    btn_simpan_false.setVisibility(View.VISIBLE);

                    // The split is offered only when the source has some balance; with none, the
                    // checkbox is hidden and nilai_kategori and nilai_sisa keep their earlier
                    // values.
                    if(SUMBER_DANA_LIST.get(sumberdana_choice_selected_i).getSaldoI() > 0){
                        int saldoLainnya = getSaldoLainnya();
                        // Example: an amount of 500,000 against a balance of 300,000 gives sisa
                        // 200,000, shown as "200,000", and the offer is enabled only if the K001
                        // balance is at least 200,000.
                        int sisa = nilai - saldo;
                        nilai_kategori = saldo;
                        nilai_sisa = sisa;
                        String val = String.valueOf(sisa);
                        // sisa is positive here, so stripping non-digits leaves its digits
                        // unchanged before formatting.
                        double s1 = Double.parseDouble(val.replaceAll("[^\\d]", ""));
                        NumberFormat nf2 = NumberFormat.getInstance(Locale.ENGLISH);
                        ((DecimalFormat)nf2).applyPattern("###,###.###");
                        val = nf2.format(s1);

                        if(saldoLainnya >= sisa){
                            ck_remaining.setEnabled(true);
                            ck_remaining.setText("Apakah sisanya akan menggunakan saldo kas lainnya sebesar Rp. "+val);
                        }else{
                            ck_remaining.setEnabled(false);
                            ck_remaining.setText("Saldo kas lainnya saat ini Rp. "+nf2.format(saldoLainnya)+" tidak mencukupi");
                        }

                        ck_remaining.setVisibility(View.VISIBLE);
                    }else{
                        ck_remaining.setVisibility(View.GONE);
                    }
                } else {
                    tv_message.setVisibility(View.GONE);
                    btn_simpan_false.setVisibility(View.GONE);
                    // With enough balance the split is unchecked, which also sets withRemaining to
                    // false through the checkbox listener.
                    ck_remaining.setChecked(false);
                    ck_remaining.setVisibility(View.GONE);
                }
            } else {
                // Income, or an expense before any source list has loaded, needs no balance check.
                btn_simpan_false.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the balance of the source with id "K001", or 0 if none matches.
     */
    private int getSaldoLainnya(){
        int saldo = 0;
        if(SUMBER_DANA_LIST != null){
            for(KasKategoriModel.KategoriItem item : SUMBER_DANA_LIST){
                // The first K001 entry in list order is used.
                if(item.getKategoriId().equals("K001")){
                    saldo = item.getSaldoI();
                    break;
                }
            }
        }
        return saldo;
    }

    /**
     * Loading is shown only by hiding the save button, and hideLoading brings it back after each
     * reply.
     */
    private void hideLoading(){
        btn_simpan.setVisibility(View.VISIBLE);
    }
    private void showLoading(){
        btn_simpan.setVisibility(View.GONE);
    }
}

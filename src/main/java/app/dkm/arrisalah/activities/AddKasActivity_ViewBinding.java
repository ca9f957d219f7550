/*
 * Connects AddKasActivity's form widgets to its fields and sends taps to its handlers. The
 * constructor finds each required view under the given root, casts it to the declared type and
 * assigns it to the activity. Four views (tv_tanggal, tv_kategori, tv_sumber_dana and btn_simpan)
 * also get click listeners that call loadTanggal, openkategori, opensumberdana and SimpanData.
 * unbind undoes all of this and may run only once per binding.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class AddKasActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private AddKasActivity target;

  /**
   * Kept so unbind can detach the tv_tanggal click listener. The next three fields do the same for
   * tv_kategori, tv_sumber_dana and btn_simpan.
   */
  private View viewTvTanggal;

  private View viewTvKategori;

  private View viewTvSumberDana;

  private View viewBtnSimpan;

  /**
   * Uses the window's decor view as the search root, so every id must be in the activity's
   * content, and this must run after setContentView.
   */
  public AddKasActivity_ViewBinding(AddKasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddKasActivity_ViewBinding(final AddKasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.et_tanggal = Utils.findRequiredViewAsType(source, R.id.et_tanggal, "field 'et_tanggal'", TextInputLayout.class);
    // A view that has a handler is found first and cast separately, because the same View object
    // is both stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_tanggal, "field 'tv_tanggal' and method 'loadTanggal'");
    target.tv_tanggal = Utils.castView(view, R.id.tv_tanggal, "field 'tv_tanggal'", AutoCompleteTextView.class);
    viewTvTanggal = view;
    // The debouncing listener drops extra clicks that arrive before the first one is handled, so a
    // quick double tap calls loadTanggal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadTanggal();
      }
    });
    target.et_kategori = Utils.findRequiredViewAsType(source, R.id.et_kategori, "field 'et_kategori'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kategori, "field 'tv_kategori' and method 'openkategori'");
    target.tv_kategori = Utils.castView(view, R.id.tv_kategori, "field 'tv_kategori'", AutoCompleteTextView.class);
    viewTvKategori = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openkategori();
      }
    });
    target.et_sumber_dana = Utils.findRequiredViewAsType(source, R.id.et_sumber_dana, "field 'et_sumber_dana'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sumber_dana, "field 'tv_sumber_dana' and method 'opensumberdana'");
    target.tv_sumber_dana = Utils.castView(view, R.id.tv_sumber_dana, "field 'tv_sumber_dana'", AutoCompleteTextView.class);
    viewTvSumberDana = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opensumberdana();
      }
    });
    target.tv_uraian = Utils.findRequiredViewAsType(source, R.id.tv_uraian, "field 'tv_uraian'", AutoCompleteTextView.class);
    target.tv_keterangan = Utils.findRequiredViewAsType(source, R.id.tv_keterangan, "field 'tv_keterangan'", AutoCompleteTextView.class);
    target.et_nilai = Utils.findRequiredViewAsType(source, R.id.et_nilai, "field 'et_nilai'", EditText.class);
    target.jenis = Utils.findRequiredViewAsType(source, R.id.jenis, "field 'jenis'", RadioGroup.class);
    target.tv_saldo_sumberdana = Utils.findRequiredViewAsType(source, R.id.tv_saldo_sumberdana, "field 'tv_saldo_sumberdana'", TextView.class);
    target.tv_saldo_sumber = Utils.findRequiredViewAsType(source, R.id.tv_saldo_sumber, "field 'tv_saldo_sumber'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.ck_remaining = Utils.findRequiredViewAsType(source, R.id.ck_remaining, "field 'ck_remaining'", CheckBox.class);
    target.ly_info_saldo = Utils.findRequiredViewAsType(source, R.id.ly_info_saldo, "field 'ly_info_saldo'", LinearLayout.class);
    // Only btn_simpan gets a handler. btn_simpan_false below is bound as a field only.
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btn_simpan' and method 'SimpanData'");
    target.btn_simpan = Utils.castView(view, R.id.btn_simpan, "field 'btn_simpan'", Button.class);
    viewBtnSimpan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SimpanData();
      }
    });
    target.btn_simpan_false = Utils.findRequiredViewAsType(source, R.id.btn_simpan_false, "field 'btn_simpan_false'", Button.class);
    target.radio_pemasukan = Utils.findRequiredViewAsType(source, R.id.radio_pemasukan, "field 'radio_pemasukan'", AppCompatRadioButton.class);
    target.radio_pengeluaran = Utils.findRequiredViewAsType(source, R.id.radio_pengeluaran, "field 'radio_pengeluaran'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first and a repeated unbind fails at once.
    AddKasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released even if the activity outlives its layout.
    target.et_tanggal = null;
    target.tv_tanggal = null;
    target.et_kategori = null;
    target.tv_kategori = null;
    target.et_sumber_dana = null;
    target.tv_sumber_dana = null;
    target.tv_uraian = null;
    target.tv_keterangan = null;
    target.et_nilai = null;
    target.jenis = null;
    target.tv_saldo_sumberdana = null;
    target.tv_saldo_sumber = null;
    target.tv_message = null;
    target.ck_remaining = null;
    target.ly_info_saldo = null;
    target.btn_simpan = null;
    target.btn_simpan_false = null;
    target.radio_pemasukan = null;
    target.radio_pengeluaran = null;

    // Removing the listeners drops each view's reference to the activity, which is held through
    // the anonymous listener classes.
    viewTvTanggal.setOnClickListener(null);
    viewTvTanggal = null;
    viewTvKategori.setOnClickListener(null);
    viewTvKategori = null;
    viewTvSumberDana.setOnClickListener(null);
    viewTvSumberDana = null;
    viewBtnSimpan.setOnClickListener(null);
    viewBtnSimpan = null;
  }
}

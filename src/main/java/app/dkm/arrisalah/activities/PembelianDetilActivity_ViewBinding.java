/*
 * Attaches the views of a PembelianDetilActivity to its fields and later detaches them. The
 * constructor looks up each view by id under a root view and stores it on the target, and unbind
 * clears the same fields and may run only once per binder.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PembelianDetilActivity_ViewBinding implements Unbinder {
  private PembelianDetilActivity target;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window.
   */
  public PembelianDetilActivity_ViewBinding(PembelianDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PembelianDetilActivity_ViewBinding(PembelianDetilActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent or its view has another
    // type, so a layout change shows up at bind time.
    target.tvNoStruk = Utils.findRequiredViewAsType(source, R.id.tvNoStruk, "field 'tvNoStruk'", TextView.class);
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.tvJumlah = Utils.findRequiredViewAsType(source, R.id.tvJumlah, "field 'tvJumlah'", TextView.class);
    target.tvAdm = Utils.findRequiredViewAsType(source, R.id.tvAdm, "field 'tvAdm'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvKasir = Utils.findRequiredViewAsType(source, R.id.tvKasir, "field 'tvKasir'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PembelianDetilActivity target = this.target;
    // A second unbind throws here, and target is cleared before the fields so the binder keeps no
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoStruk = null;
    target.tvTanggal = null;
    target.tvJumlah = null;
    target.tvAdm = null;
    target.tvTotal = null;
    target.tvKasir = null;
    target.progressBar = null;
  }
}

/*
 * Attaches the views of a PinjamanDetilActivity to its annotated fields and later detaches them.
 * The constructor resolves every id under a root view and assigns it to the matching field, and
 * unbind clears them all. Each binder instance can be unbound only once.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PinjamanDetilActivity_ViewBinding implements Unbinder {
  private PinjamanDetilActivity target;

  /**
   * Uses the activity window's decor view as the root, so ids are searched across the whole
   * window.
   */
  public PinjamanDetilActivity_ViewBinding(PinjamanDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain all thirteen ids with the listed types. findRequiredViewAsType throws,
   * naming the field, for any missing or mistyped view, so no field is left half-bound silently.
   */
  public PinjamanDetilActivity_ViewBinding(PinjamanDetilActivity target, View source) {
    this.target = target;

    // mRecyclerView is bound here too, although the activity's onCreate later looks it up again by
    // the same id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvJenisPinjaman = Utils.findRequiredViewAsType(source, R.id.tvJenisPinjaman, "field 'tvJenisPinjaman'", TextView.class);
    target.tvJumlahPinjaman = Utils.findRequiredViewAsType(source, R.id.tvJumlahPinjaman, "field 'tvJumlahPinjaman'", TextView.class);
    target.tvJumlahTenor = Utils.findRequiredViewAsType(source, R.id.tvJumlahTenor, "field 'tvJumlahTenor'", TextView.class);
    target.tvBunga = Utils.findRequiredViewAsType(source, R.id.tvBunga, "field 'tvBunga'", TextView.class);
    target.tvTagihan = Utils.findRequiredViewAsType(source, R.id.tvTagihan, "field 'tvTagihan'", TextView.class);
    target.tvTagihanMulai = Utils.findRequiredViewAsType(source, R.id.tvTagihanMulai, "field 'tvTagihanMulai'", TextView.class);
    target.tvTagihanSelesai = Utils.findRequiredViewAsType(source, R.id.tvTagihanSelesai, "field 'tvTagihanSelesai'", TextView.class);
    target.tvTagihanBerjalan = Utils.findRequiredViewAsType(source, R.id.tvTagihanBerjalan, "field 'tvTagihanBerjalan'", TextView.class);
    target.tvTagihanTerbayar = Utils.findRequiredViewAsType(source, R.id.tvTagihanTerbayar, "field 'tvTagihanTerbayar'", TextView.class);
    target.tvTagihanBelumTerbayar = Utils.findRequiredViewAsType(source, R.id.tvTagihanBelumTerbayar, "field 'tvTagihanBelumTerbayar'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PinjamanDetilActivity target = this.target;
    // Calling unbind twice throws, and the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a bound view means adding a
    // line in both places.
    target.mRecyclerView = null;
    target.tvId = null;
    target.tvJenisPinjaman = null;
    target.tvJumlahPinjaman = null;
    target.tvJumlahTenor = null;
    target.tvBunga = null;
    target.tvTagihan = null;
    target.tvTagihanMulai = null;
    target.tvTagihanSelesai = null;
    target.tvTagihanBerjalan = null;
    target.tvTagihanTerbayar = null;
    target.tvTagihanBelumTerbayar = null;
    target.progressBar = null;
  }
}

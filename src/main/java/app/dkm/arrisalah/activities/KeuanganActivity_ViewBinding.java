/*
 * Finds the five summary text views of KeuanganActivity in the layout and stores them in the
 * activity's fields. It also makes the two cards call openKasMasjid and openAnggaranMasjid when
 * tapped. All binding happens in the constructor, and unbind undoes it once. The two card views
 * are kept here only so unbind can detach their listeners.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KeuanganActivity_ViewBinding implements Unbinder {
  private KeuanganActivity target;

  private View viewCardKasMasjid;

  private View viewCardAnggaranMasjid;

  @UiThread
  public KeuanganActivity_ViewBinding(KeuanganActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeuanganActivity_ViewBinding(final KeuanganActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type, so a layout change fails here at bind time.
    target.tv_periode = Utils.findRequiredViewAsType(source, R.id.tv_periode, "field 'tv_periode'", TextView.class);
    target.tv_saldo_bulan_lalu = Utils.findRequiredViewAsType(source, R.id.tv_saldo_bulan_lalu, "field 'tv_saldo_bulan_lalu'", TextView.class);
    target.tv_pemasukan = Utils.findRequiredViewAsType(source, R.id.tv_pemasukan, "field 'tv_pemasukan'", TextView.class);
    target.tv_pengeluaran = Utils.findRequiredViewAsType(source, R.id.tv_pengeluaran, "field 'tv_pengeluaran'", TextView.class);
    target.tv_saldo = Utils.findRequiredViewAsType(source, R.id.tv_saldo, "field 'tv_saldo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_kas_masjid, "method 'openKasMasjid'");
    viewCardKasMasjid = view;
    // Clicks that arrive before the main thread re-enables the debouncing listeners are dropped,
    // so a burst of taps runs openKasMasjid once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openKasMasjid();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_anggaran_masjid, "method 'openAnggaranMasjid'");
    viewCardAnggaranMasjid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAnggaranMasjid();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeuanganActivity target = this.target;
    // Unbind works only once: target becomes null below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_periode = null;
    target.tv_saldo_bulan_lalu = null;
    target.tv_pemasukan = null;
    target.tv_pengeluaran = null;
    target.tv_saldo = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    viewCardKasMasjid.setOnClickListener(null);
    viewCardKasMasjid = null;
    viewCardAnggaranMasjid.setOnClickListener(null);
    viewCardAnggaranMasjid = null;
  }
}

/*
 * Binds DetailTagihanPlnActivity's annotated fields to views looked up by id, and wires the
 * bayar_tagihan view's click to BayarTagihan. The one-argument constructor searches the whole
 * window through its decor view. unbind clears every bound field and the click listener, and can
 * run only once.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailTagihanPlnActivity_ViewBinding implements Unbinder {
  private DetailTagihanPlnActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewBayarTagihan;

  public DetailTagihanPlnActivity_ViewBinding(DetailTagihanPlnActivity target) {
    // Precondition: setContentView must already have run, or the required lookups find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public DetailTagihanPlnActivity_ViewBinding(final DetailTagihanPlnActivity target, View source) {
    this.target = target;

    View view;
    target.tv_nama = Utils.findRequiredViewAsType(source, R.id.tv_nama, "field 'tv_nama'", TextView.class);
    target.no_pelanggan = Utils.findRequiredViewAsType(source, R.id.no_pelanggan, "field 'no_pelanggan'", TextView.class);
    target.periode_tagihan = Utils.findRequiredViewAsType(source, R.id.periode_tagihan, "field 'periode_tagihan'", TextView.class);
    target.total_bayar = Utils.findRequiredViewAsType(source, R.id.total_bayar, "field 'total_bayar'", TextView.class);
    target.ly_detail_tagihan = Utils.findRequiredViewAsType(source, R.id.ly_detail_tagihan, "field 'ly_detail_tagihan'", LinearLayout.class);
    // findRequiredView throws if the id is absent, naming the target method in its message.
    view = Utils.findRequiredView(source, R.id.bayar_tagihan, "method 'BayarTagihan'");
    viewBayarTagihan = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not open two
    // payment dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BayarTagihan();
      }
    });
  }

  @Override
  public void unbind() {
    DetailTagihanPlnActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nama = null;
    target.no_pelanggan = null;
    target.periode_tagihan = null;
    target.total_bayar = null;
    target.ly_detail_tagihan = null;

    viewBayarTagihan.setOnClickListener(null);
    viewBayarTagihan = null;
  }
}

/*
 * Connects a CheckOutActivity to its views and click handlers. The two-argument constructor finds
 * each required view by id in source and stores it in the matching activity field. The payment
 * field, delivery field and lyt_next are also kept here, each with a debouncing listener that
 * calls openPembayaran, openPengiriman or orderNow. unbind() clears every field and listener and
 * may run only once.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

public class CheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as its already-cleared check.
   */
  private CheckOutActivity target;

  /**
   * Held apart from the activity fields so unbind() can still detach the listener after it has
   * nulled those fields.
   */
  private View etPembayaranView;

  private View etPengirimanView;

  private View lytNextView;

  @UiThread
  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    // Views are resolved against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    View view;
    target.ly_checkout_produk = Utils.findRequiredViewAsType(source, R.id.ly_checkout_produk, "field 'ly_checkout_produk'", LinearLayout.class);
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message; castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.et_pembayaran, "field 'et_pembayaran' and method 'openPembayaran'");
    target.et_pembayaran = Utils.castView(view, R.id.et_pembayaran, "field 'et_pembayaran'", EditText.class);
    etPembayaranView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a quick
    // double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPembayaran();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pengiriman, "field 'et_pengiriman' and method 'openPengiriman'");
    target.et_pengiriman = Utils.castView(view, R.id.et_pengiriman, "field 'et_pengiriman'", EditText.class);
    etPengirimanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPengiriman();
      }
    });
    target.et_alamat_pengiriman = Utils.findRequiredViewAsType(source, R.id.et_alamat_pengiriman, "field 'et_alamat_pengiriman'", EditText.class);
    target.rl_pembayaran_kredit = Utils.findRequiredViewAsType(source, R.id.rl_pembayaran_kredit, "field 'rl_pembayaran_kredit'", RelativeLayout.class);
    // Only lyt_next gets a click handler; lyt_next_false is bound as a plain field whose
    // visibility the activity toggles.
    view = Utils.findRequiredView(source, R.id.lyt_next, "field 'lyt_next' and method 'orderNow'");
    target.lyt_next = Utils.castView(view, R.id.lyt_next, "field 'lyt_next'", MaterialRippleLayout.class);
    lytNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderNow();
      }
    });
    target.lyt_next_false = Utils.findRequiredViewAsType(source, R.id.lyt_next_false, "field 'lyt_next_false'", MaterialRippleLayout.class);
    target.tv_nama = Utils.findRequiredViewAsType(source, R.id.tv_nama, "field 'tv_nama'", TextView.class);
    target.tv_dept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tv_dept'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_tagihan = Utils.findRequiredViewAsType(source, R.id.tv_tagihan, "field 'tv_tagihan'", TextView.class);
    target.tv_sisa = Utils.findRequiredViewAsType(source, R.id.tv_sisa, "field 'tv_sisa'", TextView.class);
    target.tv_iuran_wajib = Utils.findRequiredViewAsType(source, R.id.tv_iuran_wajib, "field 'tv_iuran_wajib'", TextView.class);
    target.tv_total_transaksi = Utils.findRequiredViewAsType(source, R.id.tv_total_transaksi, "field 'tv_total_transaksi'", TextView.class);
    target.tv_potongan = Utils.findRequiredViewAsType(source, R.id.tv_potongan, "field 'tv_potongan'", TextView.class);
    target.tv_administrasi_kredit = Utils.findRequiredViewAsType(source, R.id.tv_administrasi_kredit, "field 'tv_administrasi_kredit'", TextView.class);
    target.tv_jumlah_pembayaran = Utils.findRequiredViewAsType(source, R.id.tv_jumlah_pembayaran, "field 'tv_jumlah_pembayaran'", TextView.class);
    target.ly_admin_kredit = Utils.findRequiredViewAsType(source, R.id.ly_admin_kredit, "field 'ly_admin_kredit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails the check above.
    this.target = null;

    target.ly_checkout_produk = null;
    target.et_pembayaran = null;
    target.et_pengiriman = null;
    target.et_alamat_pengiriman = null;
    target.rl_pembayaran_kredit = null;
    target.lyt_next = null;
    target.lyt_next_false = null;
    target.tv_nama = null;
    target.tv_dept = null;
    target.tv_limit = null;
    target.tv_tagihan = null;
    target.tv_sisa = null;
    target.tv_iuran_wajib = null;
    target.tv_total_transaksi = null;
    target.tv_potongan = null;
    target.tv_administrasi_kredit = null;
    target.tv_jumlah_pembayaran = null;
    target.ly_admin_kredit = null;

    // Listeners are removed through the retained views because the activity fields were nulled
    // just above.
    etPembayaranView.setOnClickListener(null);
    etPembayaranView = null;
    etPengirimanView.setOnClickListener(null);
    etPengirimanView = null;
    lytNextView.setOnClickListener(null);
    lytNextView = null;
  }
}

/*
 * Binds the nine view fields of MyOrderDetailActivity to views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches whatever root it is given. Each Utils.findRequiredViewAsType call
 * throws if the view is missing or has the wrong type, and the error message names the field. The
 * activity reference is dropped before the fields are nulled, so a second unbind call throws
 * instead of running twice.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // The decor view covers the whole window, so setContentView must already have run; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    target.ly_checkout_produk = Utils.findRequiredViewAsType(source, R.id.ly_checkout_produk, "field 'ly_checkout_produk'", LinearLayout.class);
    target.et_alamat_pengiriman = Utils.findRequiredViewAsType(source, R.id.et_alamat_pengiriman, "field 'et_alamat_pengiriman'", EditText.class);
    target.tv_total_transaksi = Utils.findRequiredViewAsType(source, R.id.tv_total_transaksi, "field 'tv_total_transaksi'", TextView.class);
    target.tv_potongan = Utils.findRequiredViewAsType(source, R.id.tv_potongan, "field 'tv_potongan'", TextView.class);
    target.tv_administrasi_kredit = Utils.findRequiredViewAsType(source, R.id.tv_administrasi_kredit, "field 'tv_administrasi_kredit'", TextView.class);
    target.tv_jumlah_pembayaran = Utils.findRequiredViewAsType(source, R.id.tv_jumlah_pembayaran, "field 'tv_jumlah_pembayaran'", TextView.class);
    target.ly_admin_kredit = Utils.findRequiredViewAsType(source, R.id.ly_admin_kredit, "field 'ly_admin_kredit'", LinearLayout.class);
    target.tv_jenis_pembayaran = Utils.findRequiredViewAsType(source, R.id.tv_jenis_pembayaran, "field 'tv_jenis_pembayaran'", TextView.class);
    target.tv_jenis_pengiriman = Utils.findRequiredViewAsType(source, R.id.tv_jenis_pengiriman, "field 'tv_jenis_pengiriman'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that later unbind calls hit the check above even though
    // the fields are nulled afterwards.
    this.target = null;

    // After this the activity's view fields are null, so nothing may touch them once unbind has
    // returned.
    target.ly_checkout_produk = null;
    target.et_alamat_pengiriman = null;
    target.tv_total_transaksi = null;
    target.tv_potongan = null;
    target.tv_administrasi_kredit = null;
    target.tv_jumlah_pembayaran = null;
    target.ly_admin_kredit = null;
    target.tv_jenis_pembayaran = null;
    target.tv_jenis_pengiriman = null;
  }
}

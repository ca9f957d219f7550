/*
 * Connects TokoOnlineProductDetailActivity's fields and click handlers to its layout and detaches
 * them later. The constructor looks up every bound view by id and throws if one is missing or has
 * the wrong type. It then attaches DebouncingOnClickListener instances that call addTocart,
 * addItem and minItem. The three clickable views are kept in fields so unbind can remove their
 * listeners. unbind nulls every field and may run only once.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TokoOnlineProductDetailActivity_ViewBinding implements Unbinder {
  private TokoOnlineProductDetailActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners; they are not stored on
   * the activity.
   */
  private View viewBtAddToCart;

  private View viewFabQtyAdd;

  private View viewFabQtySub;

  /**
   * Using the decor view as the source lets the lookups reach every view in the window.
   */
  public TokoOnlineProductDetailActivity_ViewBinding(TokoOnlineProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TokoOnlineProductDetailActivity_ViewBinding(final TokoOnlineProductDetailActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each of the three clickable views.
    View view;
    target.tv_nama_produk = Utils.findRequiredViewAsType(source, R.id.tv_nama_produk, "field 'tv_nama_produk'", TextView.class);
    target.tv_kategori = Utils.findRequiredViewAsType(source, R.id.tv_kategori, "field 'tv_kategori'", TextView.class);
    target.tv_harga = Utils.findRequiredViewAsType(source, R.id.tv_harga, "field 'tv_harga'", TextView.class);
    target.tv_qty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tv_qty'", TextView.class);
    target.tv_kode = Utils.findRequiredViewAsType(source, R.id.tv_kode, "field 'tv_kode'", TextView.class);
    target.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tv_barcode'", TextView.class);
    target.tv_nama_barang = Utils.findRequiredViewAsType(source, R.id.tv_nama_barang, "field 'tv_nama_barang'", TextView.class);
    target.tv_kategori_desc = Utils.findRequiredViewAsType(source, R.id.tv_kategori_desc, "field 'tv_kategori_desc'", TextView.class);
    target.tv_stok = Utils.findRequiredViewAsType(source, R.id.tv_stok, "field 'tv_stok'", TextView.class);
    target.img_produk = Utils.findRequiredViewAsType(source, R.id.img_produk, "field 'img_produk'", ImageView.class);
    target.bt_add_to_cart_false = Utils.findRequiredViewAsType(source, R.id.bt_add_to_cart_false, "field 'bt_add_to_cart_false'", AppCompatButton.class);
    // Debouncing drops a rapid second tap, so a quick double tap sends one add-to-cart request
    // instead of two.
    view = Utils.findRequiredView(source, R.id.bt_add_to_cart, "method 'addTocart'");
    viewBtAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTocart();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_qty_add, "method 'addItem'");
    viewFabQtyAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItem();
      }
    });
    // minItem itself keeps qty at 1 or more; this listener only forwards the tap.
    view = Utils.findRequiredView(source, R.id.fab_qty_sub, "method 'minItem'");
    viewFabQtySub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minItem();
      }
    });
  }

  @Override
  public void unbind() {
    TokoOnlineProductDetailActivity target = this.target;
    // The null check and early reset turn a second unbind into an IllegalStateException rather
    // than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nama_produk = null;
    target.tv_kategori = null;
    target.tv_harga = null;
    target.tv_qty = null;
    target.tv_kode = null;
    target.tv_barcode = null;
    target.tv_nama_barang = null;
    target.tv_kategori_desc = null;
    target.tv_stok = null;
    target.img_produk = null;
    target.bt_add_to_cart_false = null;

    // Each anonymous listener captures the final target, so removing them stops the views from
    // keeping the activity reachable.
    viewBtAddToCart.setOnClickListener(null);
    viewBtAddToCart = null;
    viewFabQtyAdd.setOnClickListener(null);
    viewFabQtyAdd = null;
    viewFabQtySub.setOnClickListener(null);
    viewFabQtySub = null;
  }
}

/*
 * Connects MasterBarangItemsDetailActivity's bound fields and its pickImage click handler to the
 * views in its layout. Each id is looked up in source and cast to TextView or ImageView, and
 * binding fails if a view is missing or has another type. imgProdukView keeps the image view so
 * unbind can remove its listener. unbind clears every field and the target, so a second call
 * throws IllegalStateException.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MasterBarangItemsDetailActivity_ViewBinding implements Unbinder {
  private MasterBarangItemsDetailActivity target;

  private View imgProdukView;

  public MasterBarangItemsDetailActivity_ViewBinding(MasterBarangItemsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterBarangItemsDetailActivity_ViewBinding(final MasterBarangItemsDetailActivity target,
      View source) {
    this.target = target;

    target.tv_nama_produk = Utils.findRequiredViewAsType(source, R.id.tv_nama_produk, "field 'tv_nama_produk'", TextView.class);
    target.tv_kategori = Utils.findRequiredViewAsType(source, R.id.tv_kategori, "field 'tv_kategori'", TextView.class);
    target.tv_deskripsi = Utils.findRequiredViewAsType(source, R.id.tv_deskripsi, "field 'tv_deskripsi'", TextView.class);
    target.tv_harga = Utils.findRequiredViewAsType(source, R.id.tv_harga, "field 'tv_harga'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_produk, "field 'img_produk' and method 'pickImage'");
    target.img_produk = Utils.castView(view, R.id.img_produk, "field 'img_produk'", ImageView.class);
    imgProdukView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a quick double tap starts only one permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
  }

  @Override
  public void unbind() {
    MasterBarangItemsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nama_produk = null;
    target.tv_kategori = null;
    target.tv_deskripsi = null;
    target.tv_harga = null;
    target.img_produk = null;

    imgProdukView.setOnClickListener(null);
    imgProdukView = null;
  }
}

/*
 * Lets ButterKnife bind and release tv_kategori on MasterBarangItemsActivity. The view is looked
 * up in the decor view or in a given root and cast to TextView, and binding fails if the view is
 * missing or has another type.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MasterBarangItemsActivity_ViewBinding implements Unbinder {
  private MasterBarangItemsActivity target;

  public MasterBarangItemsActivity_ViewBinding(MasterBarangItemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterBarangItemsActivity_ViewBinding(MasterBarangItemsActivity target, View source) {
    this.target = target;

    target.tv_kategori = Utils.findRequiredViewAsType(source, R.id.tv_kategori, "field 'tv_kategori'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterBarangItemsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_kategori = null;
  }
}

/*
 * Sets and clears TokoOnlineProductActivity's tv_kategori field. The one-argument constructor
 * searches the activity's whole decor view, and findRequiredViewAsType throws if the id is missing
 * or the view has another type.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TokoOnlineProductActivity_ViewBinding implements Unbinder {
  private TokoOnlineProductActivity target;

  public TokoOnlineProductActivity_ViewBinding(TokoOnlineProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TokoOnlineProductActivity_ViewBinding(TokoOnlineProductActivity target, View source) {
    this.target = target;

    target.tv_kategori = Utils.findRequiredViewAsType(source, R.id.tv_kategori, "field 'tv_kategori'", TextView.class);
  }

  @Override
  public void unbind() {
    TokoOnlineProductActivity target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_kategori = null;
  }
}

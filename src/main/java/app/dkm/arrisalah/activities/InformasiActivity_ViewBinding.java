/*
 * Binds InformasiActivity's ly_information field to the LinearLayout with that id, throwing if the
 * layout lacks it or it has another type. The one-argument constructor searches the window's decor
 * view, so setContentView must already have run. unbind nulls the field and rejects a second call
 * with IllegalStateException.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InformasiActivity_ViewBinding implements Unbinder {
  private InformasiActivity target;

  public InformasiActivity_ViewBinding(InformasiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformasiActivity_ViewBinding(InformasiActivity target, View source) {
    this.target = target;

    target.ly_information = Utils.findRequiredViewAsType(source, R.id.ly_information, "field 'ly_information'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformasiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_information = null;
  }
}

/*
 * Binds tv_penjelasan of UnderConstructionActivity to its layout, searching the window's decor
 * view by default, and clears it on unbind. The lookup throws at bind time if the view is missing
 * or is not a TextView, and a second unbind throws because target is nulled first.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnderConstructionActivity_ViewBinding implements Unbinder {
  private UnderConstructionActivity target;

  public UnderConstructionActivity_ViewBinding(UnderConstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnderConstructionActivity_ViewBinding(UnderConstructionActivity target, View source) {
    this.target = target;

    target.tv_penjelasan = Utils.findRequiredViewAsType(source, R.id.tv_penjelasan, "field 'tv_penjelasan'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderConstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_penjelasan = null;
  }
}

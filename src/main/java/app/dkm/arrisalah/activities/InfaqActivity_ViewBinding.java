/*
 * Binds InfaqActivity's ly_share field to the LinearLayout with that id, throwing if the view is
 * missing or of another type. The one-argument constructor searches the window's decor view.
 * unbind sets the field back to null and throws if it is called a second time.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfaqActivity_ViewBinding implements Unbinder {
  private InfaqActivity target;

  public InfaqActivity_ViewBinding(InfaqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfaqActivity_ViewBinding(InfaqActivity target, View source) {
    this.target = target;

    target.ly_share = Utils.findRequiredViewAsType(source, R.id.ly_share, "field 'ly_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfaqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_share = null;
  }
}

/*
 * Finds the promotion container by id when the activity binds and clears that field on unbind,
 * which may run only once.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout.
    target.ly_promotion = Utils.findRequiredViewAsType(source, R.id.ly_promotion, "field 'ly_promotion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_promotion = null;
  }
}

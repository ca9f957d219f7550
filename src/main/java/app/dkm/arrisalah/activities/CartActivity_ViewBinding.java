/*
 * Connects a CartActivity to its layout. The constructor finds the cart item container and the two
 * total labels by id and stores them in the activity's fields. It also routes taps on the checkout
 * view to submit() through a debouncing listener. unbind() reverses all of this and may run only
 * once.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  private View tvCheckoutView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.ly_cart_items = Utils.findRequiredViewAsType(source, R.id.ly_cart_items, "field 'ly_cart_items'", LinearLayout.class);
    target.tv_total_harga = Utils.findRequiredViewAsType(source, R.id.tv_total_harga, "field 'tv_total_harga'", TextView.class);
    target.tv_total_potongan = Utils.findRequiredViewAsType(source, R.id.tv_total_potongan, "field 'tv_total_potongan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkout, "method 'submit'");
    tvCheckoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind() fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_cart_items = null;
    target.tv_total_harga = null;
    target.tv_total_potongan = null;

    tvCheckoutView.setOnClickListener(null);
    tvCheckoutView = null;
  }
}

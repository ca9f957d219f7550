/*
 * Binds MyOrderActivity's recycler view, loading overlay, more row and more button from its
 * layout, and routes debounced taps on the more button to loadMore. unbind nulls the four fields
 * and removes the listener, and throws if it runs again.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View viewBtMore;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    target.ly_more = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'ly_more'", RelativeLayout.class);
    // bt_more is looked up once for both the field and the listener. The description appears in
    // the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.bt_more, "field 'bt_more' and method 'loadMore'");
    target.bt_more = Utils.castView(view, R.id.bt_more, "field 'bt_more'", AppCompatButton.class);
    viewBtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_loading = null;
    target.ly_more = null;
    target.bt_more = null;

    // The stored view is used here because target.bt_more has already been nulled above.
    viewBtMore.setOnClickListener(null);
    viewBtMore = null;
  }
}

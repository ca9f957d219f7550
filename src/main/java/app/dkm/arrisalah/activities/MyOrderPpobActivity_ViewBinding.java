/*
 * Binds MyOrderPpobActivity's four view fields and connects the bt_more button to loadMore through
 * a click listener, then undoes both in unbind. The button view is kept in viewBtMore so unbind
 * can remove its listener after the activity's fields are nulled. The activity reference is
 * cleared first, so a second unbind call throws.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOrderPpobActivity_ViewBinding implements Unbinder {
  private MyOrderPpobActivity target;

  private View viewBtMore;

  @UiThread
  public MyOrderPpobActivity_ViewBinding(MyOrderPpobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderPpobActivity_ViewBinding(final MyOrderPpobActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    target.ly_more = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'ly_more'", RelativeLayout.class);
    View view;
    // A single lookup serves both the field and the click binding, so a missing view fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.bt_more, "field 'bt_more' and method 'loadMore'");
    target.bt_more = Utils.castView(view, R.id.bt_more, "field 'bt_more'", AppCompatButton.class);
    viewBtMore = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send two
    // loadMore requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderPpobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_loading = null;
    target.ly_more = null;
    target.bt_more = null;

    // Removing the listener stops a late click from calling loadMore on an activity whose view
    // fields are now null.
    viewBtMore.setOnClickListener(null);
    viewBtMore = null;
  }
}

package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MasterAnggotaActivity's annotated views and connects bt_more to loadMore.
 */
public class MasterAnggotaActivity_ViewBinding implements Unbinder {
  private MasterAnggotaActivity target;

  private View viewBtMore;

  public MasterAnggotaActivity_ViewBinding(MasterAnggotaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterAnggotaActivity_ViewBinding(final MasterAnggotaActivity target, View source) {
    this.target = target;

    View view;
    target.ly_master_member = Utils.findRequiredViewAsType(source, R.id.ly_master_member, "field 'ly_master_member'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ly_more = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'ly_more'", RelativeLayout.class);
    // bt_more is both a field and a click target, so it is found once and then cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_more, "field 'bt_more' and method 'loadMore'");
    target.bt_more = Utils.castView(view, R.id.bt_more, "field 'bt_more'", AppCompatButton.class);
    viewBtMore = view;
    // The debouncing listener stops a double tap in the same frame from raising page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore();
      }
    });
  }

  /**
   * Can be called only once; a second call throws.
   */
  @Override
  public void unbind() {
    MasterAnggotaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_master_member = null;
    target.progressBar = null;
    target.ly_more = null;
    target.bt_more = null;

    // Removing the listener stops bt_more from calling loadMore on the activity after unbinding.
    viewBtMore.setOnClickListener(null);
    viewBtMore = null;
  }
}

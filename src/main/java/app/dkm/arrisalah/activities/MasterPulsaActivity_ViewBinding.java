/*
 * Connects MasterPulsaActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view, stores it on the activity, and attaches listeners that forward
 * taps to loadMore, loadTambahDeposit and openCardHistory. unbind undoes this and works once per
 * binding. The three view fields keep the clicked views so unbind can remove their listeners,
 * including the two cards that have no field on the activity.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MasterPulsaActivity_ViewBinding implements Unbinder {
  private MasterPulsaActivity target;

  private View viewBtMore;

  private View viewCardAddDeposit;

  private View viewCardHistory;

  public MasterPulsaActivity_ViewBinding(MasterPulsaActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MasterPulsaActivity_ViewBinding(final MasterPulsaActivity target, View source) {
    this.target = target;

    View view;
    target.ly_more = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'ly_more'", RelativeLayout.class);
    target.tv_saldo = Utils.findRequiredViewAsType(source, R.id.tv_saldo, "field 'tv_saldo'", TextView.class);
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bt_more, "field 'bt_more' and method 'loadMore'");
    target.bt_more = Utils.castView(view, R.id.bt_more, "field 'bt_more'", AppCompatButton.class);
    viewBtMore = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap on more advances the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_add_deposit, "method 'loadTambahDeposit'");
    viewCardAddDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadTambahDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_history, "method 'openCardHistory'");
    viewCardHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCardHistory();
      }
    });
  }

  @Override
  public void unbind() {
    MasterPulsaActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_more = null;
    target.tv_saldo = null;
    target.bt_more = null;

    viewBtMore.setOnClickListener(null);
    viewBtMore = null;
    viewCardAddDeposit.setOnClickListener(null);
    viewCardAddDeposit = null;
    viewCardHistory.setOnClickListener(null);
    viewCardHistory = null;
  }
}

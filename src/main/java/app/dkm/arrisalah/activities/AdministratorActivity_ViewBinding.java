/*
 * Connects the three administrator menu tiles to AdministratorActivity's navigation methods. Each
 * tile is found as a required view, kept in a field and given a debounced click listener. unbind
 * clears the target, removes the listeners and throws if it runs a second time.
 */
package app.dkm.arrisalah.activities;

import android.view.View;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdministratorActivity_ViewBinding implements Unbinder {
  private AdministratorActivity target;

  private View view7f0801b8;

  private View view7f08018f;

  private View view7f080192;

  /**
   * Searches the activity's decor view, so the layout must already be set.
   */
  public AdministratorActivity_ViewBinding(AdministratorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdministratorActivity_ViewBinding(final AdministratorActivity target, View source) {
    this.target = target;

    View view;
    // Only a method is bound here, so the view is not cast or assigned to the activity. A missing
    // tile throws IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.lyt_master_anggota, "method 'openMasterAnggota'");
    view7f0801b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMasterAnggota();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_master_barang, "method 'openMasterBarang'");
    view7f08018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMasterBarang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_master_pulsa, "method 'openMasterPulsa'");
    view7f080192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMasterPulsa();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
  }
}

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

  private View viewLytMasterAnggota;

  private View viewLyMasterBarang;

  private View viewLyMasterPulsa;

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
    viewLytMasterAnggota = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMasterAnggota();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_master_barang, "method 'openMasterBarang'");
    viewLyMasterBarang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMasterBarang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_master_pulsa, "method 'openMasterPulsa'");
    viewLyMasterPulsa = view;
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

    viewLytMasterAnggota.setOnClickListener(null);
    viewLytMasterAnggota = null;
    viewLyMasterBarang.setOnClickListener(null);
    viewLyMasterBarang = null;
    viewLyMasterPulsa.setOnClickListener(null);
    viewLyMasterPulsa = null;
  }
}

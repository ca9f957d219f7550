/*
 * Binds JadwalShalatActivity's six annotated views by id, and each lookup throws if its view is
 * missing or has another type. The one-argument constructor searches the whole window through its
 * decor view. unbind sets all six fields back to null and throws if it is called a second time.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JadwalShalatActivity_ViewBinding implements Unbinder {
  private JadwalShalatActivity target;

  public JadwalShalatActivity_ViewBinding(JadwalShalatActivity target) {
    // Used for an activity: the lookups start at the window's decor view, so setContentView must
    // have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public JadwalShalatActivity_ViewBinding(JadwalShalatActivity target, View source) {
    this.target = target;

    target.ly_jadwals = Utils.findRequiredViewAsType(source, R.id.ly_jadwals, "field 'ly_jadwals'", LinearLayout.class);
    target.tvNextShalatSchedule = Utils.findRequiredViewAsType(source, R.id.tv_next_shalat_schedule, "field 'tvNextShalatSchedule'", TextView.class);
    target.tvNextShalatCountdown = Utils.findRequiredViewAsType(source, R.id.tv_next_shalat_countdown, "field 'tvNextShalatCountdown'", TextView.class);
    target.tvDateToday = Utils.findRequiredViewAsType(source, R.id.tv_date_today, "field 'tvDateToday'", TextView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    target.pbMainContent = Utils.findRequiredViewAsType(source, R.id.pb_main_content, "field 'pbMainContent'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    JadwalShalatActivity target = this.target;
    // A cleared target means unbind already ran; a second call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_jadwals = null;
    target.tvNextShalatSchedule = null;
    target.tvNextShalatCountdown = null;
    target.tvDateToday = null;
    target.rlMainContent = null;
    target.pbMainContent = null;
  }
}

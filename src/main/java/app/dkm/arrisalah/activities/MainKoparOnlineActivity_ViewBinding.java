package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Binds the views and click handlers that MainKoparOnlineActivity declares through ButterKnife
 * annotations.
 */
public class MainKoparOnlineActivity_ViewBinding implements Unbinder {
  private MainKoparOnlineActivity target;

  private View viewCardBelanja;

  private View viewCardPulsa;

  private View viewCardPinjaman;

  /**
   * Uses the window's decor view as the root in which every required view is looked up.
   */
  public MainKoparOnlineActivity_ViewBinding(MainKoparOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainKoparOnlineActivity_ViewBinding(final MainKoparOnlineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong type, so
    // a layout without one of these views fails at bind time.
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.tvTagihan = Utils.findRequiredViewAsType(source, R.id.tvTagihan, "field 'tvTagihan'", TextView.class);
    target.tvSisa = Utils.findRequiredViewAsType(source, R.id.tvSisa, "field 'tvSisa'", TextView.class);
    target.lyProfile = Utils.findRequiredViewAsType(source, R.id.lyProfile, "field 'lyProfile'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.card_belanja, "method 'openBelanja'");
    viewCardBelanja = view;
    // The debouncing listener drops extra clicks that arrive in the same frame, so a fast double
    // tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBelanja();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_pulsappob, "method 'openPulsa'");
    viewCardPulsa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPulsa();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_pinjaman, "method 'openPinjaman'");
    viewCardPinjaman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPinjaman();
      }
    });
  }

  /**
   * Unbinding can be done only once; a second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    MainKoparOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimit = null;
    target.tvTagihan = null;
    target.tvSisa = null;
    target.lyProfile = null;
    target.mChart = null;

    // Listeners are removed so that the views no longer call back into the activity after
    // unbinding.
    viewCardBelanja.setOnClickListener(null);
    viewCardBelanja = null;
    viewCardPulsa.setOnClickListener(null);
    viewCardPulsa = null;
    viewCardPinjaman.setOnClickListener(null);
    viewCardPinjaman = null;
  }
}

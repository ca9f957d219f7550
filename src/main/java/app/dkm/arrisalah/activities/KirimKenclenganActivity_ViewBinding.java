/*
 * Binds KirimKenclenganActivity's views from its layout into the activity's fields and sends taps
 * on the next button to sendKenclengan. Binding happens entirely in the constructor. Unbind clears
 * the fields and the button's listener and may run only once.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

public class KirimKenclenganActivity_ViewBinding implements Unbinder {
  private KirimKenclenganActivity target;

  private View viewLytNext;

  @UiThread
  public KirimKenclenganActivity_ViewBinding(KirimKenclenganActivity target) {
    // Searching from the decor view covers the whole window, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KirimKenclenganActivity_ViewBinding(final KirimKenclenganActivity target, View source) {
    this.target = target;

    View view;
    target.tv_blok = Utils.findRequiredViewAsType(source, R.id.tv_blok, "field 'tv_blok'", TextView.class);
    target.tv_nama = Utils.findRequiredViewAsType(source, R.id.tv_nama, "field 'tv_nama'", TextView.class);
    target.tv_kenclengan_id = Utils.findRequiredViewAsType(source, R.id.tv_kenclengan_id, "field 'tv_kenclengan_id'", TextView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.lyt_next_false = Utils.findRequiredViewAsType(source, R.id.lyt_next_false, "field 'lyt_next_false'", MaterialRippleLayout.class);
    // lyt_next is both a field and a click target, so the view is found once, then cast for the
    // field and kept in viewLytNext for unbind.
    view = Utils.findRequiredView(source, R.id.lyt_next, "field 'lyt_next' and method 'sendKenclengan'");
    target.lyt_next = Utils.castView(view, R.id.lyt_next, "field 'lyt_next'", MaterialRippleLayout.class);
    viewLytNext = view;
    // Clicks that arrive before the main thread re-enables the debouncing listeners are dropped,
    // so a burst of taps calls sendKenclengan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendKenclengan();
      }
    });
    target.card_catatan = Utils.findRequiredViewAsType(source, R.id.card_catatan, "field 'card_catatan'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KirimKenclenganActivity target = this.target;
    // Unbind works only once: target becomes null here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_blok = null;
    target.tv_nama = null;
    target.tv_kenclengan_id = null;
    target.et_note = null;
    target.lyt_next_false = null;
    target.lyt_next = null;
    target.card_catatan = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    viewLytNext.setOnClickListener(null);
    viewLytNext = null;
  }
}

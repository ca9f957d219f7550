/*
 * Binds TransactionChannel03Activity's fields to its layout and wires two clicks: cek_tagihan
 * calls CekTagihan and img_choice calls choice_contact. img_choice has no field in the activity,
 * so it is looked up only to attach its listener. Required lookups throw at bind time when an id
 * is missing or a view has the wrong type.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionChannel03Activity_ViewBinding implements Unbinder {
  private TransactionChannel03Activity target;

  /**
   * Both view fields keep the clickable views so unbind can detach their listeners.
   */
  private View viewCekTagihan;

  private View viewImgChoice;

  public TransactionChannel03Activity_ViewBinding(TransactionChannel03Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionChannel03Activity_ViewBinding(final TransactionChannel03Activity target,
      View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cek_tagihan, "field 'cek_tagihan' and method 'CekTagihan'");
    target.cek_tagihan = Utils.castView(view, R.id.cek_tagihan, "field 'cek_tagihan'", AppCompatButton.class);
    viewCekTagihan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CekTagihan();
      }
    });
    // The description names only the method, because this view is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.img_choice, "method 'choice_contact'");
    viewImgChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice_contact();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionChannel03Activity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.img_clear = null;
    target.rl_loading = null;
    target.cek_tagihan = null;

    viewCekTagihan.setOnClickListener(null);
    viewCekTagihan = null;
    viewImgChoice.setOnClickListener(null);
    viewImgChoice = null;
  }
}

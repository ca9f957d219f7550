/*
 * Binds the views of TransactionChannel02Activity's layout into its fields and makes img_choice
 * call choice_contact, then undoes both on unbind. The one-argument constructor searches under the
 * activity window's decor view, and the two-argument constructor does the work against any root
 * view. Each lookup uses ButterKnife's required-view helpers, so a missing id or a view of the
 * wrong type throws at bind time, with the quoted field description in the message. unbind may run
 * once: a second call throws because target is cleared first.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionChannel02Activity_ViewBinding implements Unbinder {
  private TransactionChannel02Activity target;

  /**
   * Keeps the img_choice view so unbind can detach the click listener attached to it; no other
   * view here gets a listener.
   */
  private View viewImgChoice;

  public TransactionChannel02Activity_ViewBinding(TransactionChannel02Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionChannel02Activity_ViewBinding(final TransactionChannel02Activity target,
      View source) {
    this.target = target;

    View view;
    target.card_id_pln = Utils.findRequiredViewAsType(source, R.id.card_id_pln, "field 'card_id_pln'", CardView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pln = Utils.findRequiredViewAsType(source, R.id.et_pln, "field 'et_pln'", EditText.class);
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    target.img_clear_pln = Utils.findRequiredViewAsType(source, R.id.img_clear_pln, "field 'img_clear_pln'", ImageView.class);
    // img_choice is fetched as a plain View first because the same instance both fills a field and
    // receives the listener; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.img_choice, "field 'img_choice' and method 'choice_contact'");
    target.img_choice = Utils.castView(view, R.id.img_choice, "field 'img_choice'", ImageView.class);
    viewImgChoice = view;
    // DebouncingOnClickListener routes the click through doClick, which forwards to the activity's
    // choice_contact.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice_contact();
      }
    });
    target.img_choice_pln = Utils.findRequiredViewAsType(source, R.id.img_choice_pln, "field 'img_choice_pln'", ImageView.class);
    target.img_operator = Utils.findRequiredViewAsType(source, R.id.img_operator, "field 'img_operator'", ImageView.class);
    target.img_operator_pln = Utils.findRequiredViewAsType(source, R.id.img_operator_pln, "field 'img_operator_pln'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TransactionChannel02Activity target = this.target;
    // Nulling target before the fields are cleared makes a repeated unbind fail fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_id_pln = null;
    target.et_phone = null;
    target.et_pln = null;
    target.img_clear = null;
    target.img_clear_pln = null;
    target.img_choice = null;
    target.img_choice_pln = null;
    target.img_operator = null;
    target.img_operator_pln = null;
    target.icon = null;
    target.title = null;
    target.recyclerView = null;
    target.rl_loading = null;

    viewImgChoice.setOnClickListener(null);
    viewImgChoice = null;
  }
}

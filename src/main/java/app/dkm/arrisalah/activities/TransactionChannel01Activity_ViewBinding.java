/*
 * Binds the activity's views by id once its layout is set, throwing an exception that names the
 * field if a required view is missing or has another type. The img_choice view also gets a
 * debounced click listener that calls choice_contact. unbind clears every bound field and that
 * listener, and a second call throws because target is already null.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionChannel01Activity_ViewBinding implements Unbinder {
  private TransactionChannel01Activity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewImgChoice;

  @UiThread
  public TransactionChannel01Activity_ViewBinding(TransactionChannel01Activity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionChannel01Activity_ViewBinding(final TransactionChannel01Activity target,
      View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_choice, "field 'img_choice' and method 'choice_contact'");
    target.img_choice = Utils.castView(view, R.id.img_choice, "field 'img_choice'", ImageView.class);
    viewImgChoice = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled,
    // so a quick double tap does not run the permission check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice_contact();
      }
    });
    target.img_operator = Utils.findRequiredViewAsType(source, R.id.img_operator, "field 'img_operator'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionChannel01Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.img_clear = null;
    target.img_choice = null;
    target.img_operator = null;
    target.icon = null;
    target.title = null;
    target.recyclerView = null;
    target.rl_loading = null;

    viewImgChoice.setOnClickListener(null);
    viewImgChoice = null;
  }
}

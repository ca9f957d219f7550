/*
 * Wires MemberDetailActivity's form fields and buttons to its layout. The constructor finds the
 * five TextInputEditText fields and the profile image, assigns them to the activity, and attaches
 * debounced click listeners. The profile image and the plus icon both call pickImage, bt_close
 * calls closeForm, and btSave calls saveMember. unbind nulls those activity fields, removes the
 * four listeners, and refuses a second call.
 */
package app.dkm.arrisalah.activities;

import android.view.View;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.mikhaellopez.circularimageview.CircularImageView;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  private View viewImgProfile;

  private View viewImgPlus;

  private View viewBtClose;

  private View viewBtSave;

  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's window are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    target.etId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etId'", TextInputEditText.class);
    target.etNik = Utils.findRequiredViewAsType(source, R.id.etNik, "field 'etNik'", TextInputEditText.class);
    target.etNama = Utils.findRequiredViewAsType(source, R.id.etNama, "field 'etNama'", TextInputEditText.class);
    target.etDept = Utils.findRequiredViewAsType(source, R.id.etDept, "field 'etDept'", TextInputEditText.class);
    target.etHp = Utils.findRequiredViewAsType(source, R.id.etHp, "field 'etHp'", TextInputEditText.class);
    // imgProfile is both a field and a click target, so it is found once and then cast. castView
    // throws if the view is not a CircularImageView.
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'pickImage'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", CircularImageView.class);
    viewImgProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    // The plus icon has a listener but no field. It routes to the same pickImage as the image,
    // giving two tap targets for one action.
    view = Utils.findRequiredView(source, R.id.img_plus, "method 'pickImage'");
    viewImgPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'closeForm'");
    viewBtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeForm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSave, "method 'saveMember'");
    viewBtSave = view;
    // Debouncing means a quick double tap on save gives a single saveMember call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMember();
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etId = null;
    target.etNik = null;
    target.etNama = null;
    target.etDept = null;
    target.etHp = null;
    target.imgProfile = null;

    // Listeners are removed through the stored views, not the activity fields. That also covers
    // img_plus, bt_close and btSave, which the activity never holds.
    viewImgProfile.setOnClickListener(null);
    viewImgProfile = null;
    viewImgPlus.setOnClickListener(null);
    viewImgPlus = null;
    viewBtClose.setOnClickListener(null);
    viewBtClose = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}

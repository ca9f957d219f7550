/*
 * A non-cancelable dialog on a transparent style that shows an inflated progress layout whose bar
 * is tinted in the primary color. The constructor sets up the window and an ObjectAnimator on the
 * bar's progress. show() starts the animator after showing the dialog, and dismiss() cancels it
 * before dismissing. Cancelling sets the listener's flag, which stops the restart loop.
 */
package app.dkm.arrisalah.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.dkm.arrisalah.R;

public class TransparentProgressDialog extends Dialog {

	private ImageView iv;
	private ProgressBar progressBar;
	/**
	 * Created once in the constructor and shared by show() and dismiss(), so each show() restarts
	 * the same animator from 0.
	 */
	private ObjectAnimator anim;
	
	public TransparentProgressDialog(Context context) {
		super(context, R.style.TransaparantDialog);
		
		// Places the dialog near the top, offset 200 dp, rather than centered.
		WindowManager.LayoutParams wlmp = getWindow().getAttributes();
		wlmp.gravity = Gravity.TOP | Gravity.CENTER;
		wlmp.y = CommonMethods.dpToPx(context, 200);
		getWindow().setAttributes(wlmp);
		setTitle(null);
		// The back key and outside touches cannot close it; only a dismiss() call from code hides
		// it.
		setCancelable(false);
		setOnCancelListener(null);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.modal_progress, null);
		progressBar = v.findViewById(R.id.progressBar);
		
		// Runs from 0 to 100 over 3 seconds, while the dialog shows: show() starts it and
		// dismiss() cancels it.
		anim = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
		anim.setDuration(3000);
		anim.setInterpolator(new DecelerateInterpolator());

	    // ulangi animasi setiap kali selesai, kecuali jika dibatalkan
	    anim.addListener(new AnimatorListenerAdapter() {
	        // Reset at each start, so a cancel from dismiss() is still known when onAnimationEnd
	        // runs right after onAnimationCancel.
	        private boolean mCanceled;

	        @Override
	        public void onAnimationStart(Animator animation) {
	            mCanceled = false;
	        }

	        @Override
	        public void onAnimationCancel(Animator animation) {
	            mCanceled = true;
	        }

	        @Override
	        public void onAnimationEnd(Animator animation) {
	            if (!mCanceled) {
	            	// Restarting on each end loops the animation until dismiss() cancels it.
	            	animation.start();
	            }
	        }
	    });
	    
		// Tints only the indeterminate drawable; MULTIPLY blends the primary color with the
		// drawable's own pixels.
		progressBar.getIndeterminateDrawable().setColorFilter(
				context.getResources().getColor(R.color.colorPrimary),
				android.graphics.PorterDuff.Mode.MULTIPLY);
		layout.addView(v, params);
		addContentView(layout, params);
	}


	
	@Override
	public void show() {
		super.show();
		anim.start();
	}

	@Override
	public void dismiss() {
		anim.cancel();
		super.dismiss();
	}

}

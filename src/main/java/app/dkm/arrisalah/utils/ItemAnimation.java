package app.dkm.arrisalah.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Entry animation of a list row: type 1 slides it up from below while it fades in, type 2 only
 * fades it in, any other type shows it as it is. Rows bound while the list is first attached
 * (position >= 0) start one after another.
 */
public class ItemAnimation {

    public static void animate(View view, int position, int type) {
        if (type != 1 && type != 2) return;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        if (type == 1) {
            set.playTogether(fade, ObjectAnimator.ofFloat(view, "translationY", 80f, 0f));
        } else {
            set.play(fade);
        }
        set.setStartDelay(position < 0 ? 0 : position * 60L);
        set.setDuration(300);
        view.setAlpha(0f);
        set.start();
    }
}

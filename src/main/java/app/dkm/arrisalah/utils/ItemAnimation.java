package app.dkm.arrisalah.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Entry animations for list rows. The type picks the movement (1 from below, 2 fade in, 3 from the
 * left, 4 from the right; others none); a position of -1 starts at once, a position p staggers the
 * row by p steps.
 */
public class ItemAnimation {

    private static final long DURATION = 300;

    public static void animate(View view, int position, int type) {
        boolean not_first = position == -1;
        long delay = not_first ? 0 : (position + 1) * DURATION / 3;
        AnimatorSet set = new AnimatorSet();
        switch (type) {
            case 1:
                view.setTranslationY(not_first ? 800 : 500);
                set.playTogether(ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0),
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                break;
            case 2:
                set.play(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                break;
            case 3:
            case 4:
                view.setTranslationX(type == 3 ? -400 : 400);
                set.playTogether(ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), 0),
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                break;
            default:
                return;
        }
        view.setAlpha(0f);
        set.setStartDelay(delay);
        set.setDuration(DURATION);
        set.start();
    }
}

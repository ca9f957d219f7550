package app.dkm.arrisalah.utils;

import android.view.View;

/**
 * Entry animation of a list row: type 1 slides it up from below, type 2 fades it in, any other type
 * shows it as it is. Rows bound while the list is first attached (position >= 0) start one after
 * another.
 */
public class ItemAnimation {

    public static void animate(View view, int position, int type) {
        if (type != 1 && type != 2) return;
        long delay = position < 0 ? 0 : position * 60L;
        view.setAlpha(0f);
        if (type == 1) view.setTranslationY(80f);
        view.animate().alpha(1f).translationY(0f).setStartDelay(delay).setDuration(300).start();
    }
}

/*
 * Returns a drawable resource tinted with a colour resource; mutate() gives this drawable its own
 * state, so the tint doesn't reach other drawables loaded from the same resource.
 */
package app.dkm.arrisalah.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawables tinted with a colour resource.
 */
public class VectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawable, int color) {
        Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawable).mutate());
        DrawableCompat.setTint(d, ContextCompat.getColor(context, color));
        return d;
    }
}

/*
 * Applies one font from the app's assets to a view and, for a view group, to every descendant,
 * walking the tree recursively.
 */
package app.dkm.arrisalah.helpers;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontHelper {
  private static Typeface customTypeface;
  private final static String CUSTOM_FONT = "fonts/avenir-black.ttf";

  public static void setCustomTypeface(View view) {
    // The font is read from assets on the first call, and the cached Typeface is reused by every
    // later call for any view.
    if (customTypeface == null){
      customTypeface = Typeface.createFromAsset(view.getContext().getAssets(), CUSTOM_FONT);
    }

    // Apply the typeface to text views, recursing into view groups
    if (view instanceof TextView)
      ((TextView) view).setTypeface(customTypeface);
    else if (view instanceof EditText)
      ((EditText) view).setTypeface(customTypeface);
    else if (view instanceof Button)
      ((Button) view).setTypeface(customTypeface);
    else if (view instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) view;
      // Each child goes through the same checks, so nested groups are walked depth-first.
      for (int i = 0; i < vg.getChildCount(); i++) {
        View child = vg.getChildAt(i);
        setCustomTypeface(child);
      }
    }
  }
}

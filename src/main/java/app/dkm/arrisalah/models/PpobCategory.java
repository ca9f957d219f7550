/*
 * Plain holder for a category tile: text, image ids and a Drawable.
 */
package app.dkm.arrisalah.models;

import android.graphics.drawable.Drawable;

public class PpobCategory {
    public String title;
    public String brief;
    public int image;
    public String id;
    public int image_bg;
    public Drawable imageDrw;
}

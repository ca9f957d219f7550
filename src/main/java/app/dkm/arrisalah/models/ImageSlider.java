/*
 * Mutable holder for one slider entry's text, image values and optional counter.
 */
package app.dkm.arrisalah.models;

import android.graphics.drawable.Drawable;

public class ImageSlider {

  public String name;
  public int image;
  public Drawable imageDrw;
  public String brief;

  /**
   * Boxed so it can stay null until assigned.
   */
  public Integer  counter = null;
}

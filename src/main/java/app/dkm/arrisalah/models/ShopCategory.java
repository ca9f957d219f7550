/*
 * Plain holder for a shop category entry: text, id and background resource.
 */
package app.dkm.arrisalah.models;

public class ShopCategory {
    public String title;
    public String brief;
    public String id;
    public int image_bg;
}

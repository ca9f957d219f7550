/*
 * Holds one promotion entry that Gson reads from JSON by the serialized key names. There are no
 * setters, so the getters only expose what was parsed, and a missing key leaves its field null or
 * 0.
 */
package app.dkm.arrisalah.models.promotion;

import com.google.gson.annotations.SerializedName;

public class PromotionItem {
    @SerializedName("promo_image")
    private String promoImage;
    @SerializedName("promo_name")
    private String promoName;
    @SerializedName("promo_id")
    private int promoId;

    public String getPromoImage() {
        return promoImage;
    }

    public String getPromoName() {
        return promoName;
    }

    public int getPromoId() {
        return promoId;
    }
}

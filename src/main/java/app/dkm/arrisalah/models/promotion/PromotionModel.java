/*
 * Gson fills this class from a reply holding a status string and, under "data", a list of
 * PromotionItem; it has getters only.
 */
package app.dkm.arrisalah.models.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionModel {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<PromotionItem> data;

    public String getStatus() {
        return status;
    }

    public List<PromotionItem> getData() {
        return data;
    }
}

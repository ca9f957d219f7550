/*
 * Holds one version info record parsed by Gson from info_id, info_value_url, info_value and
 * info_date. Only getters are exposed. infoId is an int and stays 0 when its key is missing; the
 * strings stay null.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

public class Version {
    @SerializedName("info_id")
    private int infoId;
    @SerializedName("info_value_url")
    private String infoValueUrl;
    @SerializedName("info_value")
    private String infoValue;
    @SerializedName("info_date")
    private String infoDate;

    /**
     * Explicit no-argument constructor, which leaves every field at its default until Gson fills
     * it.
     */
    public Version() {
    }

    public int getInfoId() {
        return infoId;
    }

    public String getInfoValueUrl() {
        return infoValueUrl;
    }

    public String getInfoValue() {
        return infoValue;
    }

    public String getInfoDate() {
        return infoDate;
    }
}

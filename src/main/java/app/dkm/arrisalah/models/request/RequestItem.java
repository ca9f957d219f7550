/*
 * Gson fills one deposit request from the server's JSON. AdapterRequestList shows its bank, amount
 * text and status as sent, and its date after conversion.
 */
package app.dkm.arrisalah.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * One pulsa deposit request.
 */
public class RequestItem {

    @SerializedName("id")
    private int id;

    @SerializedName("bank")
    private String bank;

    /**
     * The amount exists only as server-formatted text; this class has no numeric form of it.
     */
    @SerializedName("nominal_s")
    private String nominal_s;

    @SerializedName("status")
    private String status;

    /**
     * Stays a raw string; DateHelper.getTanggalInfov3 converts it only when the row is shown.
     */
    @SerializedName("date_insert")
    private String date_insert;

    public int getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public String getNominal_s() {
        return nominal_s;
    }

    public String getStatus() {
        return status;
    }

    public String getDate_insert() {
        return date_insert;
    }
}

/*
 * Gson maps the cart reply onto this class: a status string and, under "data", the lines and
 * totals held in Data.
 */
package app.dkm.arrisalah.models.cart;

import com.google.gson.annotations.SerializedName;

/**
 * The member's cart: its lines and totals.
 */
public class MemberCartModel {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}

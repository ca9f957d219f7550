/*
 * Holds the inner balance result of a JSON reply, which Gson fills through the serialized names.
 * Every field stays a String, so nothing here parses the balance into a number.
 */
package app.dkm.arrisalah.models.saldo;

import com.google.gson.annotations.SerializedName;

public class SaldoItem {
    @SerializedName("result")
    private String result;
    /**
     * The underscore in the field and getter name matches the JSON key balance_s.
     */
    @SerializedName("balance_s")
    private String balance_s;
    @SerializedName("balance")
    private String balance;
    @SerializedName("message")
    private String message;

    public String getResult() {
        return result;
    }

    public String getBalance_s() {
        return balance_s;
    }

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }
}

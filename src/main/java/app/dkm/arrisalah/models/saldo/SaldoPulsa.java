/*
 * Wraps a balance reply. Gson fills the top-level status, command and message, and reads the
 * nested object under the JSON key "return" into a SaldoItem.
 */
package app.dkm.arrisalah.models.saldo;

import com.google.gson.annotations.SerializedName;

public class SaldoPulsa {
    @SerializedName("status")
    private String status;
    @SerializedName("command")
    private String command;
    /**
     * The field cannot be named return, which is a reserved Java word. It stays null when the
     * reply has no return key.
     */
    @SerializedName("return")
    private SaldoItem saldoItem;
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public String getCommand() {
        return command;
    }

    public SaldoItem getSaldoItem() {
        return saldoItem;
    }

    public String getStatus() {
        return status;
    }
}

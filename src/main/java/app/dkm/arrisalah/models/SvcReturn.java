package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's plain reply to an operation that changes data: its status and message.
 */
public class SvcReturn {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;
}

/*
 * Envelope of status, command and message around a single Version object, read through getters
 * only. getData returns null when the response has no "data" key.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

public class VersionModel {
    @SerializedName("status")
    private String status;
    @SerializedName("command")
    private String command;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Version data;

    public Version getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getCommand() {
        return command;
    }

    public String getStatus() {
        return status;
    }
}

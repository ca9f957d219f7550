package app.dkm.arrisalah.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The pulsa deposit requests, and the reply to a new request.
 */
public class RequestModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<RequestItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<RequestItem> getData() {
        return data;
    }
}

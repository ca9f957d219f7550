/*
 * Wraps an online-order history response, with data filled by Gson as a list of
 * RiwayatOnlineDataItem and message, command and status kept as strings.
 */
package app.dkm.arrisalah.models.RiwayatOnline;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiwayatOnlineModel{

	@SerializedName("data")
	private List<RiwayatOnlineDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("command")
	private String command;

	@SerializedName("status")
	private String status;

	public List<RiwayatOnlineDataItem> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getCommand(){
		return command;
	}

	public String getStatus(){
		return status;
	}
}

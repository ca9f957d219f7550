/*
 * Holds a Gson-parsed history reply whose data key is a list of RiwayatItem entries, with message,
 * command and status strings. A reply without data leaves the list null rather than empty.
 */
package app.dkm.arrisalah.models.produk_pulsa;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiwayatTransaksiPpobModel{

	@SerializedName("data")
	private List<RiwayatItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("command")
	private String command;

	@SerializedName("status")
	private String status;

	public List<RiwayatItem> getData(){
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

/*
 * Wraps a deposit-history response: Gson fills data with one RiwayatDepositItem per array element,
 * alongside message, command and status strings.
 */
package app.dkm.arrisalah.models.RiwayatDeposit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiwayatDepositModel{

	/**
	 * Null when the response has no data key; an empty JSON array gives an empty list.
	 */
	@SerializedName("data")
	private List<RiwayatDepositItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("command")
	private String command;

	@SerializedName("status")
	private String status;

	public List<RiwayatDepositItem> getData(){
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

/*
 * Holds a Gson-parsed reply whose data key is a list of ProdukPulsaItem entries, alongside
 * message, command and status strings. data is null, not empty, when the key is missing.
 */
package app.dkm.arrisalah.models.produk_pulsa;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProdukPulsaKategoriModel{

	@SerializedName("data")
	private List<ProdukPulsaItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("command")
	private String command;

	@SerializedName("status")
	private String status;

	public List<ProdukPulsaItem> getData(){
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

/*
 * Maps one history entry of a transaction list reply through Gson. Most values, including price
 * and the dates created and processed_date, are kept as strings exactly as sent. Only menu_id and
 * processed are ints, and they read as 0 when their keys are absent.
 */
package app.dkm.arrisalah.models.produk_pulsa;

import com.google.gson.annotations.SerializedName;

public class RiwayatItem{

	@SerializedName("phone")
	private String phone;

	@SerializedName("price_s")
	private String priceS;

	@SerializedName("provider")
	private String provider;

	/**
	 * price is a String here, unlike the int price of ProdukPulsaItem, so numeric use needs a
	 * parse; price_s is a separate key.
	 */
	@SerializedName("price")
	private String price;

	@SerializedName("created")
	private String created;

	@SerializedName("menu_id")
	private int menu_id;

	@SerializedName("description")
	private String description;

	/**
	 * trxid_api is kept as a string alongside sequence, and nothing here links or checks the two.
	 */
	@SerializedName("trxid_api")
	private String trxidApi;

	@SerializedName("menu_name")
	private String menu_name;

	@SerializedName("operator")
	private String operator;

	@SerializedName("status")
	private String status;

	/**
	 * processed is an int, so a missing key and a value of 0 look the same to callers.
	 */
	@SerializedName("processed")
	private int processed;

	@SerializedName("operator_sub")
	private String operatorSub;

	@SerializedName("provider_sub")
	private String providerSub;

	@SerializedName("sequence")
	private String sequence;

	/**
	 * processed_date and created stay raw strings; no date parsing happens here.
	 */
	@SerializedName("processed_date")
	private String processed_date;

	@SerializedName("note")
	private String note;

	public String getSequence(){
		return sequence;
	}

	public String getNote(){
		return note;
	}

	public String getPhone(){
		return phone;
	}

	public String getPriceS(){
		return priceS;
	}

	public String getProvider(){
		return provider;
	}

	public String getPrice(){
		return price;
	}

	public String getProviderSub(){
		return providerSub;
	}

	public String getDescription(){
		return description;
	}

	public String getTrxidApi(){
		return trxidApi;
	}

	public String getOperator(){
		return operator;
	}

	public String getStatus(){
		return status;
	}

	public String getOperatorSub(){
		return operatorSub;
	}

	public int getMenu_id(){
		return menu_id;
	}

	public String getMenu_name(){
		return menu_name;
	}

	public String getCreated(){
		return created;
	}

	public int getProcessed(){
		return processed;
	}

	public String getProcessed_date() {
		return processed_date;
	}
}

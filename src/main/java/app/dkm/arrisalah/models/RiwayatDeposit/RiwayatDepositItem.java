/*
 * Holds one deposit-history record read from JSON by Gson: each field is filled from the key named
 * in its SerializedName annotation and exposed through a read-only getter, since the class has no
 * setters or constructor.
 */
package app.dkm.arrisalah.models.RiwayatDeposit;

import com.google.gson.annotations.SerializedName;

public class RiwayatDepositItem{

	/**
	 * The annotation strings, not the Java field names, decide which JSON keys are read, so a
	 * field can be renamed freely but changing a key string stops that value from being filled.
	 */
	@SerializedName("code")
	private String code;

	@SerializedName("last_balance")
	private String lastBalance;

	/**
	 * priceS and price are separate keys, both kept as raw strings; nothing in this class
	 * converts, checks or links them.
	 */
	@SerializedName("price_s")
	private String priceS;

	@SerializedName("date_update")
	private String dateUpdate;

	@SerializedName("date_insert")
	private String dateInsert;

	@SerializedName("last_balance_s")
	private String lastBalanceS;

	@SerializedName("id_cust")
	private String idCust;

	@SerializedName("trx_id")
	private String trxId;

	/**
	 * Gson fills int fields from a JSON number or numeric string; a missing key leaves 0 and a
	 * non-numeric string makes parsing fail, so 0 can mean either a real zero or an absent key.
	 */
	@SerializedName("sequence")
	private int sequence;

	@SerializedName("phone")
	private String phone;

	@SerializedName("price")
	private String price;

	@SerializedName("id")
	private int id;

	@SerializedName("sn")
	private String sn;

	@SerializedName("trxid_api")
	private String trxidApi;

	@SerializedName("status")
	private int status;

	@SerializedName("member_id")
	private String member_id;

	@SerializedName("member_name")
	private String member_name;

	@SerializedName("member_nik")
	private String member_nik;

	@SerializedName("member_dept")
	private String member_dept;

	@SerializedName("from_mobile")
	private int from_mobile;

	public String getLastBalance(){
		return lastBalance;
	}

	public String getCode(){
		return code;
	}

	public String getPriceS(){
		return priceS;
	}

	public String getDateUpdate(){
		return dateUpdate;
	}

	public String getDateInsert(){
		return dateInsert;
	}

	public String getLastBalanceS(){
		return lastBalanceS;
	}

	public String getIdCust(){
		return idCust;
	}

	public String getTrxId(){
		return trxId;
	}

	public int getSequence(){
		return sequence;
	}

	public String getPhone(){
		return phone;
	}

	public String getPrice(){
		return price;
	}

	public int getId(){
		return id;
	}

	public String getSn(){
		return sn;
	}

	public String getTrxidApi(){
		return trxidApi;
	}

	public int getStatus(){
		return status;
	}

	public String getMember_id() {
		return member_id;
	}

	public String getMember_name() {
		return member_name;
	}

	public String getMember_nik() {
		return member_nik;
	}

	public String getMember_dept() {
		return member_dept;
	}

	public int getFrom_mobile() {
		return from_mobile;
	}
}

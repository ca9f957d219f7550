/*
 * Maps one member record from JSON with Gson, keyed by the @SerializedName names. There are no
 * setters, so every value comes from parsing. Any key missing from the input leaves its field
 * null.
 */
package app.dkm.arrisalah.models.master_member;

import com.google.gson.annotations.SerializedName;

public class MemberItem{

	@SerializedName("nik")
	private String nik;

	@SerializedName("nama")
	private String nama;

	/**
	 * Declared as Object, so Gson keeps whatever JSON type arrives: null stays null, a string
	 * becomes a String, a number a Double and an object a map. Callers must check the runtime type
	 * before using it.
	 */
	@SerializedName("mobile_device_id")
	private Object mobileDeviceId;

	@SerializedName("member_no")
	private String memberNo;

	@SerializedName("id_dept")
	private String idDept;

	@SerializedName("hp")
	private String hp;

	@SerializedName("registered")
	private String registered;

	@SerializedName("id")
	private String id;

	@SerializedName("dept")
	private String dept;

	/**
	 * Both credit figures arrive as strings, so any arithmetic on limit_credit or credit_used
	 * needs a parse first.
	 */
	@SerializedName("limit_credit")
	private String limitCredit;

	@SerializedName("email")
	private String email;

	@SerializedName("credit_used")
	private String creditUsed;

	@SerializedName("photo_file")
	private String photo_file;

	public String getNik(){
		return nik;
	}

	public String getNama(){
		return nama;
	}

	public String getIdDept(){
		return idDept;
	}

	public String getMemberNo(){
		return memberNo;
	}


	public Object getMobileDeviceId(){
		return mobileDeviceId;
	}


	public String getHp(){
		return hp;
	}

	public String getRegistered(){
		return registered;
	}

	public String getId(){
		return id;
	}

	public String getDept(){
		return dept;
	}

	public String getLimitCredit(){
		return limitCredit;
	}

	public String getEmail(){
		return email;
	}

	public String getCreditUsed(){
		return creditUsed;
	}

	public String getPhoto_file(){
		return photo_file;
	}
}

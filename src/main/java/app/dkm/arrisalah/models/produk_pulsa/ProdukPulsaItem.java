/*
 * Maps one product entry of a list reply through Gson. price, margin and harga_jual are int fields
 * that read as 0 when absent. The rest, including the ready-made harga_jual_s text, are strings
 * left null when absent.
 */
package app.dkm.arrisalah.models.produk_pulsa;

import com.google.gson.annotations.SerializedName;

public class ProdukPulsaItem{

	@SerializedName("code")
	private String code;

	/**
	 * No relation among price, margin and harga_jual is computed here. Each is read as sent, so
	 * any sum or check must be done by the caller.
	 */
	@SerializedName("margin")
	private int margin;

	@SerializedName("harga_jual_s")
	private String hargaJualS;

	@SerializedName("operator_sub")
	private String operatorSub;

	@SerializedName("provider")
	private String provider;

	@SerializedName("price")
	private int price;

	@SerializedName("product_id")
	private String product_id;

	@SerializedName("provider_sub")
	private String providerSub;

	@SerializedName("description")
	private String description;

	@SerializedName("title")
	private String title;

	/**
	 * harga_jual_s is a separate string key and is not derived from this int.
	 */
	@SerializedName("harga_jual")
	private int hargaJual;

	@SerializedName("operator")
	private String operator;

	@SerializedName("status")
	private String status;

	public int getMargin(){
		return margin;
	}

	public String getCode(){
		return code;
	}

	public String getHargaJualS(){
		return hargaJualS;
	}

	public String getProvider(){
		return provider;
	}

	public int getPrice(){
		return price;
	}

	public String getProviderSub(){
		return providerSub;
	}

	public String getDescription(){
		return description;
	}

	public String getTitle(){
		return title;
	}

	public int getHargaJual(){
		return hargaJual;
	}

	public String getOperator(){
		return operator;
	}

	public String getOperatorSub(){
		return operatorSub;
	}

	public String getStatus(){
		return status;
	}

	public String getProduct_id(){
		return product_id;
	}
}

/*
 * Holds one product line of an online order as Gson reads it from the item_produk array, with
 * every value, including quantity and prices, kept as a String.
 */
package app.dkm.arrisalah.models.RiwayatOnline;

import com.google.gson.annotations.SerializedName;

public class ItemProdukItem{

	@SerializedName("barang")
	private String barang;

	@SerializedName("total")
	private String total;

	@SerializedName("harga")
	private String harga;

	@SerializedName("gross")
	private String gross;

	@SerializedName("id_barang")
	private String idBarang;

	@SerializedName("harga_beli")
	private String hargaBeli;

	/**
	 * qty is a String here, unlike the int qty in CartItemItem, so callers must parse it before
	 * doing arithmetic; a missing key leaves null.
	 */
	@SerializedName("qty")
	private String qty;

	@SerializedName("kategori")
	private String kategori;

	@SerializedName("barcode")
	private String barcode;

	@SerializedName("diskon")
	private String diskon;

	public String getBarang(){
		return barang;
	}

	public String getTotal(){
		return total;
	}

	public String getHarga(){
		return harga;
	}

	public String getGross(){
		return gross;
	}

	public String getIdBarang(){
		return idBarang;
	}

	public String getHargaBeli(){
		return hargaBeli;
	}

	public String getQty(){
		return qty;
	}

	public String getKategori(){
		return kategori;
	}

	public String getBarcode(){
		return barcode;
	}

	public String getDiskon(){
		return diskon;
	}
}

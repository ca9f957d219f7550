/*
 * Holds one online-order record from the history response: Gson maps each JSON key to a field and
 * builds the order's product lines as ItemProdukItem objects in itemProduk. Amount fields come in
 * pairs, such as subTotal and subTotal_s, both kept as strings exactly as sent, and status is the
 * only int. Values are set only by deserialization and read through getters.
 */
package app.dkm.arrisalah.models.RiwayatOnline;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiwayatOnlineDataItem{

	@SerializedName("dept")
	private String dept;

	/**
	 * Each plain amount has a matching _s key; the class does not derive one from the other, so a
	 * value is only available if its own key is present in the response.
	 */
	@SerializedName("sub_total")
	private String subTotal;

	@SerializedName("bayar_cash")
	private String bayarCash;

	@SerializedName("sub_total_s")
	private String subTotal_s;

	@SerializedName("tanggal")
	private String tanggal;

	@SerializedName("bayar_cash_s")
	private String bayarCash_s;

	@SerializedName("jenis_pengiriman")
	private String jenisPengiriman;

	@SerializedName("admin_kredit_s")
	private String adminKredit_s;

	@SerializedName("grand_total_s")
	private String grandTotal_s;

	@SerializedName("tipe_bayar")
	private String tipeBayar;

	@SerializedName("nama_pelanggan")
	private String namaPelanggan;

	@SerializedName("potongan")
	private String potongan;

	@SerializedName("potongan_s")
	private String potongan_s;

	@SerializedName("no_struk")
	private String noStruk;

	@SerializedName("id_pelanggan")
	private String idPelanggan;

	@SerializedName("admin_kredit")
	private String adminKredit;

	@SerializedName("alamat_pengiriman")
	private String alamatPengiriman;

	/**
	 * Null when the key is absent; each element is built as an ItemProdukItem from a nested JSON
	 * object.
	 */
	@SerializedName("item_produk")
	private List<ItemProdukItem> itemProduk;

	@SerializedName("bayar_credit")
	private String bayarCredit;

	@SerializedName("grand_total")
	private String grandTotal;

	/**
	 * A missing status key leaves 0; status_name is a separate string and is not derived from this
	 * number here.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("bayar_credit_s")
	private String bayarCredit_s;

	@SerializedName("status_name")
	private String statusName;

	public String getDept(){
		return dept;
	}

	public String getBayarCash(){
		return bayarCash;
	}

	public String getBayarCredit(){
		return bayarCredit;
	}

	public List<ItemProdukItem> getItemProduk(){
		return itemProduk;
	}
	public String getStatusName(){
		return statusName;
	}

	public String getIdPelanggan(){
		return idPelanggan;
	}

	public String getNamaPelanggan(){
		return namaPelanggan;
	}

	public String getNoStruk(){
		return noStruk;
	}

	public String getTipeBayar(){
		return tipeBayar;
	}

	public String getSubTotal(){
		return subTotal;
	}

	public String getAdminKredit(){
		return adminKredit;
	}

	public String getPotongan(){
		return potongan;
	}

	public String getAlamatPengiriman(){
		return alamatPengiriman;
	}

	public String getTanggal(){
		return tanggal;
	}

	public String getGrandTotal(){
		return grandTotal;
	}

	public int getStatus(){
		return status;
	}

	public String getJenisPengiriman(){
		return jenisPengiriman;
	}

	public String getBayarCash_s(){
		return bayarCash_s;
	}

	public String getBayarCredit_s(){
		return bayarCredit_s;
	}

	public String getSubTotal_s(){
		return subTotal_s;
	}

	public String getAdminKredit_s(){
		return adminKredit_s;
	}

	public String getPotongan_s(){
		return potongan_s;
	}

	public String getGrandTotal_s(){
		return grandTotal_s;
	}
}

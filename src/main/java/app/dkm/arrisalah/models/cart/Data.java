package app.dkm.arrisalah.models.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cart's lines and totals; it travels to the checkout as JSON. The grand total is the total
 * price less the discount; the credit grand total adds the credit fee. Each amount has an "_s"
 * text form from the server.
 */
public class Data {

    @SerializedName("cart_item")
    private List<CartItemItem> cartItem;

    @SerializedName("total_harga")
    private long totalHarga;

    @SerializedName("total_harga_s")
    private String totalHargaS;

    @SerializedName("total_potongan")
    private long totalPotongan;

    @SerializedName("total_potongan_s")
    private String totalPotonganS;

    @SerializedName("grand_total")
    private long grandTotal;

    @SerializedName("grand_total_s")
    private String grandTotalS;

    @SerializedName("administrasi_kredit")
    private long administrasiKredit;

    @SerializedName("administrasi_kredit_s")
    private String administrasiKreditS;

    @SerializedName("grand_total_kredit")
    private long grandTotalKredit;

    @SerializedName("grand_total_kredit_s")
    private String grandTotalKreditS;

    public List<CartItemItem> getCartItem() {
        return cartItem;
    }

    public long getTotalHarga() {
        return totalHarga;
    }

    public String getTotalHargaS() {
        return totalHargaS;
    }

    public long getTotalPotongan() {
        return totalPotongan;
    }

    public String getTotalPotonganS() {
        return totalPotonganS;
    }

    public long getGrandTotal() {
        return grandTotal;
    }

    public String getGrandTotalS() {
        return grandTotalS;
    }

    public long getAdministrasiKredit() {
        return administrasiKredit;
    }

    public String getAdministrasiKreditS() {
        return administrasiKreditS;
    }

    public long getGrandTotalKredit() {
        return grandTotalKredit;
    }

    public String getGrandTotalKreditS() {
        return grandTotalKreditS;
    }
}

/*
 * Holds one cart line read by Gson from JSON, combining product details, pricing strings, quantity
 * and ordering values; fields are set only by deserialization and read through getters.
 */
package app.dkm.arrisalah.models.cart;

import com.google.gson.annotations.SerializedName;

public class CartItemItem {

        @SerializedName("barang")
        private String barang;

        @SerializedName("gross")
        private String gross;

        /**
         * ispending, indexorder and qty are ints, so a missing key leaves 0 and a non-numeric
         * value makes Gson parsing fail.
         */
        @SerializedName("ispending")
        private int ispending;

        @SerializedName("created")
        private String created;

        @SerializedName("id_member")
        private String idMember;

        @SerializedName("kategori")
        private String kategori;

        @SerializedName("total")
        private String total;

        @SerializedName("harga")
        private String harga;

        @SerializedName("id_barang")
        private String idBarang;

        /**
         * total and total_s, and likewise diskon and diskon_s, are separate keys kept as raw
         * strings; nothing here keeps each pair in step.
         */
        @SerializedName("total_s")
        private String totalS;

        @SerializedName("indexorder")
        private int indexorder;

        @SerializedName("no_struk")
        private String noStruk;

        @SerializedName("harga_beli")
        private String hargaBeli;

        /**
         * Unlike the String qty in ItemProdukItem, this one is an int, so it can be used in
         * arithmetic without parsing.
         */
        @SerializedName("qty")
        private int qty;

        @SerializedName("barcode")
        private String barcode;

        @SerializedName("diskon")
        private String diskon;

        @SerializedName("diskon_s")
        private String diskonS;
        /**
         * Null when the response carries no photo_file key; the field name matches the JSON key
         * directly.
         */
        @SerializedName("photo_file")
        private String photo_file;

    public String getBarang() {
        return barang;
    }

    public String getGross() {
        return gross;
    }

    public int getIspending() {
        return ispending;
    }

    public String getCreated() {
        return created;
    }

    public String getIdMember() {
        return idMember;
    }

    public String getKategori() {
        return kategori;
    }

    public String getTotal() {
        return total;
    }

    public String getHarga() {
        return harga;
    }

    public String getIdBarang() {
        return idBarang;
    }

    public String getTotalS() {
        return totalS;
    }

    public int getIndexorder() {
        return indexorder;
    }

    public String getNoStruk() {
        return noStruk;
    }

    public String getHargaBeli() {
        return hargaBeli;
    }

    public int getQty() {
        return qty;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDiskon() {
        return diskon;
    }

    public String getDiskonS() {
        return diskonS;
    }

    public String getPhoto_file() {
        return photo_file;
    }
}

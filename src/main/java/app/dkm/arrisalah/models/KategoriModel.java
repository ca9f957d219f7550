/*
 * Gson maps the category reply onto this class, with status and message at the top level and data
 * as the list of ItemKategori. TokoOnlineActivity turns each entry into a ShopCategory, and only
 * when status is exactly "Success" and data is not null.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The shop's product categories, each with its number of products.
 */
public class KategoriModel {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ArrayList<ItemKategori> data;

    public class ItemKategori {

        @SerializedName("id")
        private String id;

        @SerializedName("nama")
        private String nama;

        /**
         * Kept as a string and shown as is, so "12" becomes "12 Produk".
         */
        @SerializedName("jumlah_barang")
        private String jumlah_barang;

        public String getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getJumlah_barang() {
            return jumlah_barang;
        }
    }
}

/*
 * Maps a product list response through Gson: a status, command and message envelope around a List
 * of ProdukItem. Each ProdukItem carries names, prices, unit, category, image file name, barcode,
 * margin, stock and description, nearly all as strings. The envelope has only getters. ProdukItem
 * has getters and setters for everything except stock, so callers can edit an item after parsing,
 * for example before copying it into ShopProduct.produkItem.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProdukKategoriModel {

    @SerializedName("status")
    private String status;
    @SerializedName("command")
    private String command;
    @SerializedName("message")
    private String message;
    /**
     * Unlike PiutangItem, no constructor fills this in. getData returns null when the response has
     * no "data" key, so callers must check before iterating.
     */
    @SerializedName("data")
    private List<ProdukItem> data;

    public List<ProdukItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getCommand() {
        return command;
    }

    public String getStatus() {
        return status;
    }

    /**
     * ProdukItem is a non-static inner class. Creating one directly needs an existing
     * ProdukKategoriModel instance, as in outer.new ProdukItem().
     */
    public class ProdukItem {
        @SerializedName("id")
        private String id;
        @SerializedName("nama")
        private String nama;
        /**
         * hargaBeli and hargaBeliS come from separate JSON keys and are stored independently.
         * Setting one never updates the other, so a caller changing a price must set both to keep
         * them consistent. The same applies to hargaJual and hargaJualS.
         */
        @SerializedName("harga_beli")
        private String hargaBeli;
        @SerializedName("harga_beli_s")
        private String hargaBeliS;
        @SerializedName("satuan")
        private String satuan;
        @SerializedName("potongan")
        private String potongan;
        @SerializedName("kategori")
        private String kategori;
        @SerializedName("image_file")
        private String imageFile;
        @SerializedName("harga_jual")
        private String hargaJual;
        @SerializedName("harga_jual_s")
        private String hargaJualS;
        @SerializedName("barcode")
        private String barcode;
        @SerializedName("min_margin")
        private String minMargin;
        /**
         * The only numeric field: an int that defaults to 0 when the key is absent. It has a
         * getter but no setter.
         */
        @SerializedName("stock")
        private int stock;
        @SerializedName("deskripsi")
        private String deskripsi;
        /**
         * Kept separately from kategori, which holds the "kategori" key. The two come from
         * different keys and are not linked by any code here.
         */
        @SerializedName("nama_kategori")
        private String nama_kategori;


        public String getNama() {
            return nama;
        }

        public String getHargaBeli() {
            return hargaBeli;
        }

        public String getSatuan() {
            return satuan;
        }

        public String getPotongan() {
            return potongan;
        }

        public String getKategori() {
            return kategori;
        }

        public String getImageFile() {
            return imageFile;
        }

        public String getId() {
            return id;
        }

        public String getHargaJual() {
            return hargaJual;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getMinMargin() {
            return minMargin;
        }

        /**
         * Each setter simply overwrites its field, with no validation. Null and empty strings are
         * stored as given.
         */
        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setHargaBeli(String hargaBeli) {
            this.hargaBeli = hargaBeli;
        }

        public String getHargaBeliS() {
            return hargaBeliS;
        }

        public void setHargaBeliS(String hargaBeliS) {
            this.hargaBeliS = hargaBeliS;
        }

        public void setSatuan(String satuan) {
            this.satuan = satuan;
        }

        public void setPotongan(String potongan) {
            this.potongan = potongan;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        public void setImageFile(String imageFile) {
            this.imageFile = imageFile;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setHargaJual(String hargaJual) {
            this.hargaJual = hargaJual;
        }

        public String getHargaJualS() {
            return hargaJualS;
        }

        public void setHargaJualS(String hargaJualS) {
            this.hargaJualS = hargaJualS;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setMinMargin(String minMargin) {
            this.minMargin = minMargin;
        }

        public String getDeskripsi() {
            return deskripsi;
        }

        public void setDeskripsi(String deskripsi) {
            this.deskripsi = deskripsi;
        }

        public String getNama_kategori() {
            return nama_kategori;
        }

        public void setNama_kategori(String nama_kategori) {
            this.nama_kategori = nama_kategori;
        }

        /**
         * Read-only: stock can only come from parsing, since no setter exists.
         */
        public int getStock() {
            return stock;
        }
    }

}

/*
 * Plain holder for a product tile, optionally linked to its parsed ProdukItem.
 */
package app.dkm.arrisalah.models;

public class ShopProduct {
    public String title;
    public String price;
    public String kode;
    public String image;
    public String nama;
    public String kategori;
    public String barcode;
    public int stock;
    public ProdukKategoriModel.ProdukItem produkItem;
}

/*
 * Gson model for a response whose data is a list of ItemJual records, wrapped with status, message
 * and command. As an Observable, it signals refresh or delete to its observers.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

public class JualItem extends Observable implements Serializable{


  public static String NEED_TO_REFRESH = "needToRefresh";
  public static String NEED_TO_DELETE = "needToDelete";

  @SerializedName("status")
  public String status;
  @SerializedName("message")
  public String message;
  @SerializedName("command")
  public String command;
  /**
   * Empty by default, so iteration works when the data key is absent.
   */
  @SerializedName("data")
  public ArrayList<JualItem.ItemJual> data = new ArrayList<>();

  public static class ItemJual implements Serializable{

    /**
     * The primitive qty reads 0 when missing, while the Double fields below read null instead, so
     * unboxing them then throws NullPointerException.
     */
    @SerializedName("qty")
    public int qty;

    @SerializedName("gross")
    public Double gross;

    @SerializedName("total")
    public Double total;

    @SerializedName("barang")
    public String barang;

    @SerializedName("barcode")
    public String barcode;

    @SerializedName("diskon")
    public Double diskon;

    @SerializedName("harga_beli")
    public Double harga_beli;

    @SerializedName("harga")
    public Double harga;

    @SerializedName("id_barang")
    public String id_barang;

    @SerializedName("kategori")
    public String kategori;

    @SerializedName("no_struk")
    public String no_struk;


  }

  int position;
  JualItem PiutangItem;
  /**
   * Both notify methods set the changed flag right before notifying, since Observable skips
   * notification while the flag is clear.
   */
  public void onItemChanged(){
    setChanged();
    notifyObservers(NEED_TO_REFRESH);
  }

  public void onDeletedItem(){
    setChanged();
    notifyObservers(NEED_TO_DELETE);
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

}

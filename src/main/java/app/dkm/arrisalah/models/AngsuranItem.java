/*
 * Gson model for a response whose data is a list of ItemAngsuran records, wrapped with status,
 * message and command. It extends Observable, so observers get NEED_TO_REFRESH or NEED_TO_DELETE
 * through onItemChanged and onDeletedItem.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

/**
 * Observable is not Serializable, so its observer list is not written out and a deserialized copy
 * starts with no observers.
 */
public class AngsuranItem extends Observable implements Serializable{


  public static String NEED_TO_REFRESH = "needToRefresh";
  public static String NEED_TO_DELETE = "needToDelete";

  @SerializedName("status")
  public String status;
  @SerializedName("message")
  public String message;
  @SerializedName("command")
  public String command;
  /**
   * Starts empty, so callers can iterate it even when the response has no data key.
   */
  @SerializedName("data")
  public ArrayList<ItemAngsuran> data = new ArrayList<>();

  public static class ItemAngsuran implements Serializable{



    @SerializedName("id")
    public String id;
    @SerializedName("angsuran")
    public String angsuran;
    @SerializedName("jatuh_tempo")
    public String jatuh_tempo;
    /**
     * Boxed, so it is null when jumlah is missing, while lunas below is a primitive that reads 0
     * instead.
     */
    @SerializedName("jumlah")
    public Double jumlah;
    @SerializedName("keterangan")
    public String keterangan;
    @SerializedName("lunas")
    public int lunas;
    @SerializedName("lunas_no")
    public String lunas_no;
    @SerializedName("lunas_tanggal")
    public String lunas_tanggal;
    @SerializedName("cara_bayar")
    public String cara_bayar;
    @SerializedName("kasir")
    public String kasir;
    @SerializedName("id_kasir")
    public String id_kasir;
    @SerializedName("shift")
    public String shift;
    @SerializedName("station")
    public String station;




  }

  int position;
  AngsuranItem angsuranItem;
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

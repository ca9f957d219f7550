/*
 * Gson model for an account response: status, message and command plus one ItemAccount under data.
 * As an Observable, it lets listeners learn that the item should be refreshed or deleted.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Observable;

public class AccountItem extends Observable implements Serializable{


  public static String NEED_TO_REFRESH = "needToRefresh";
  public static String NEED_TO_DELETE = "needToDelete";

  @SerializedName("status")
  public String status;
  @SerializedName("message")
  public String message;
  @SerializedName("command")
  public String command;
  /**
   * Starts as an empty ItemAccount, so data stays non-null when the response has no data key.
   */
  @SerializedName("data")
  public ItemAccount data = new ItemAccount();

  public static class ItemAccount implements Serializable{

    @SerializedName("id")
    public String id;
    @SerializedName("nik")
    public String nik;
    @SerializedName("nama")
    public String nama;
    @SerializedName("dept")
    public String dept;
    @SerializedName("state")
    public String state;
    @SerializedName("photo_file")
    public String photo_file;



  }

  int position;
  AccountItem AccountItem;
  public void onItemChanged(){
    // setChanged must come first because Observable notifies only while its changed flag is set,
    // and each observer receives NEED_TO_REFRESH as the argument.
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

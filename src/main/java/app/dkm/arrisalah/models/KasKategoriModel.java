/*
 * Read-only Gson model of a category list response: status, message, command and a list of
 * KategoriItem, each with a name, id, kode and a balance given both as an int and as text.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KasKategoriModel {

  @SerializedName("status")
  private String status;

  @SerializedName("message")
  private String message;

  @SerializedName("command")
  private String command;

  @SerializedName("data")
  private List<KategoriItem> data;


  public List<KategoriItem> getData() {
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



  public class KategoriItem {

    @SerializedName("kategori_name")
    private String kategoriName;

    @SerializedName("kategori_id")
    private String kategoriId;

    /**
     * saldo_i and saldo arrive as separate keys, and this int reads 0 when saldo_i is absent.
     */
    @SerializedName("saldo_i")
    private int saldoI;

    @SerializedName("saldo")
    private String saldo;

    @SerializedName("kode")
    private String kode;

    public int getSaldoI() {
      return saldoI;
    }

    public String getKategoriId() {
      return kategoriId;
    }


    public String getSaldo() {
      return saldo;
    }

    public String getKategoriName() {
      return kategoriName;
    }

    public String getKode() {
      return kode;
    }
  }
}

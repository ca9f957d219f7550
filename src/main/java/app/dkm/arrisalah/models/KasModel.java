/*
 * Read-only Gson model of a cash report response. KasModel wraps status, message, command and one
 * Data object. Data holds the overall balances, a year, an update stamp, a per-category list of
 * SaldoKasKategoriItem and a per-month list of KasMonthItem, and each month nests its
 * KasDetailItem rows. Fields are private, with getters and no setters, so values come from
 * deserialization.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KasModel {

  @SerializedName("status")
  private String status;

  @SerializedName("message")
  private String message;

  @SerializedName("command")
  private String command;

  /**
   * Null when the response has no data key, so check it before calling any getter on it.
   */
  @SerializedName("data")
  private Data data;


  public Data getData() {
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
   * The nested classes are non-static inner classes, so each instance is tied to an enclosing
   * KasModel, and creating one elsewhere needs an enclosing object, as in model.new Data().
   */
  public class Data {

    /**
     * Most amounts come as a pair of keys, one plain and one ending in _s. Only saldo_kas is an
     * int, reading 0 when absent, while the optimasi and saving pairs are both strings.
     */
    @SerializedName("saldo_kas")
    private int saldoKas;

    @SerializedName("saldo_kas_s")
    private String saldoKasS;

    @SerializedName("tahun")
    private String tahun;

    public String getSaldoSavingS() {
      return saldoSavingS;
    }


    @SerializedName("saldo_optimasi")
    private String saldoOptimasi;

    @SerializedName("saldo_optimasi_s")
    private String saldoOptimasiS;

    @SerializedName("tanggal_update")
    private String tanggal_update;

    @SerializedName("saldo_saving")
    private String saldoSaving;

    @SerializedName("saldo_saving_s")
    private String saldoSavingS;



    public String getTahun() {
      return tahun;
    }

    /**
     * The lists have no initializer, so each is null when its key is missing, and the getters hand
     * back the held list itself.
     */
    @SerializedName("saldo_kas_kategori")
    private List<SaldoKasKategoriItem> saldoKasKategori;

    public List<KasMonthItem> getKasMonth() {
      return kasMonth;
    }

    @SerializedName("kas_month")
    private List<KasMonthItem> kasMonth;



    public int getSaldoKas() {
      return saldoKas;
    }

    public String getSaldoSaving() {
      return saldoSaving;
    }

    public List<SaldoKasKategoriItem> getSaldoKasKategori() {
      return saldoKasKategori;
    }

    public String getSaldoKasS() {
      return saldoKasS;
    }

    public String getSaldoOptimasiS() {
      return saldoOptimasiS;
    }

    public String getSaldoOptimasi() {
      return saldoOptimasi;
    }

    public String getTanggal_update() {
      return tanggal_update;
    }
  }

  /**
   * One period of the report with masuk, keluar and saldo as strings, saldo_i as an int, and the
   * kasDetail rows for that period.
   */
  public class KasMonthItem {

    @SerializedName("periode_id")
    private String periodeId;

    @SerializedName("masuk")
    private String masuk;

    /**
     * This getter sits above its field, but member order in a class has no effect, and kasDetail
     * is null when kas_detail is missing.
     */
    public List<KasDetailItem> getKasDetail() {
      return kasDetail;
    }

    @SerializedName("keluar")
    private String keluar;

    @SerializedName("tahun")
    private String tahun;

    @SerializedName("saldo")
    private String saldo;

    @SerializedName("saldo_i")
    private int saldoI;

    @SerializedName("bulan")
    private String bulan;

    @SerializedName("kas_detail")
    private List<KasDetailItem> kasDetail;

    public int getSaldoI() {
      return saldoI;
    }

    public String getTahun() {
      return tahun;
    }

    public String getPeriodeId() {
      return periodeId;
    }

    public String getMasuk() {
      return masuk;
    }

    public String getSaldo() {
      return saldo;
    }

    public String getKeluar() {
      return keluar;
    }

    public String getBulan() {
      return bulan;
    }
  }

  /**
   * One transaction row in which every value, nilai and tanggal included, stays a string, so any
   * arithmetic or date handling must parse it first.
   */
  public class KasDetailItem {

    @SerializedName("trx_type")
    private String trxType;

    @SerializedName("kategori_id")
    private String kategoriId;

    @SerializedName("tanggal")
    private String tanggal;

    @SerializedName("kategori_name")
    private String kategoriName;

    @SerializedName("sumberdana_name")
    private String sumberdanaName;

    public String getSumberdanaName() {
      return sumberdanaName;
    }

    public String getKategoriId() {
      return kategoriId;
    }

    public String getKeterangan() {
      return keterangan;
    }

    @SerializedName("sumberdana_id")
    private String sumberdanaId;

    public String getSumberdanaId() {
      return sumberdanaId;
    }

    @SerializedName("keterangan")
    private String keterangan;

    @SerializedName("nilai")
    private String nilai;

    public String getNilai() {
      return nilai;
    }

    @SerializedName("uraian")
    private String uraian;

    public String getUraian() {
      return uraian;
    }

    public String getTrxType() {
      return trxType;
    }


    public String getTanggal() {
      return tanggal;
    }

    public String getKategoriName() {
      return kategoriName;
    }
  }

  /**
   * Balance for one category, keyed by kategori_id and kategori_name, with masuk, keluar and saldo
   * as strings and saldo_i as an int that reads 0 when missing.
   */
  public class SaldoKasKategoriItem {

    @SerializedName("kategori_name")
    private String kategoriName;

    @SerializedName("kategori_id")
    private String kategoriId;

    @SerializedName("saldo_i")
    private int saldoI;

    @SerializedName("masuk")
    private String masuk;

    @SerializedName("saldo")
    private String saldo;

    @SerializedName("keluar")
    private String keluar;

    public int getSaldoI() {
      return saldoI;
    }

    public String getKategoriId() {
      return kategoriId;
    }

    public String getMasuk() {
      return masuk;
    }

    public String getSaldo() {
      return saldo;
    }

    public String getKeluar() {
      return keluar;
    }

    public String getKategoriName() {
      return kategoriName;
    }
  }
}

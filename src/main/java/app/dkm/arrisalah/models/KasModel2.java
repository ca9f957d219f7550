package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KasModel2 {

  @SerializedName("status")
  private String status;

  @SerializedName("message")
  private String message;

  @SerializedName("command")
  private String command;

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

  public class Data {

    @SerializedName("saldo_kas")
    private int saldoKas;

    @SerializedName("saldo_kas_s")
    private String saldoKasS;

    @SerializedName("tahun")
    private String tahun;

    @SerializedName("kas_month")
    private List<KasMonthItem> kasMonth;

    public String getTahun() {
      return tahun;
    }

    public List<KasMonthItem> getKasMonth() {
      return kasMonth;
    }

    public int getSaldoKas() {
      return saldoKas;
    }

    public String getSaldoKasS() {
      return saldoKasS;
    }
  }

  public class KasMonthItem {

    @SerializedName("periode_id")
    private String periodeId;

    @SerializedName("masuk")
    private String masuk;

    public List<KasDetailItem> getKasDetail() {
      return kasDetail;
    }

    @SerializedName("keluar")
    private String keluar;

    @SerializedName("saldo")
    private String saldo;

    @SerializedName("bulan")
    private String bulan;

    @SerializedName("kas_detail")
    private List<KasDetailItem> kasDetail;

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

  public class KasDetailItem {

    @SerializedName("trx_type")
    private String trxType;

    @SerializedName("keterangan")
    private String keterangan;

    @SerializedName("nilai")
    private String nilai;

    @SerializedName("uraian")
    private String uraian;

    public String getKeterangan() {
      return keterangan;
    }

    public String getNilai() {
      return nilai;
    }

    public String getUraian() {
      return uraian;
    }

    public String getTrxType() {
      return trxType;
    }

    @SerializedName("tanggal")
    private String tanggal;

    public String getTanggal() {
      return tanggal;
    }
  }
}

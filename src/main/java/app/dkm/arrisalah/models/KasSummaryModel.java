/*
 * Holds a cash summary response parsed by Gson from the JSON keys named in the SerializedName
 * annotations: a status, command and message envelope wrapping one Data object. Data carries a
 * period id and name plus the masuk, keluar, saldo_bulan_lalu, saldo_kas and saldo_kas_s values.
 * No setters exist, so outside deserialization these objects are read-only.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

public class KasSummaryModel {

    @SerializedName("status")
    private String status;
    @SerializedName("command")
    private String command;
    @SerializedName("message")
    private String message;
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
     * Data is a non-static inner class, so building one with new needs an enclosing
     * KasSummaryModel instance. Every amount is held as a String, so callers must parse it before
     * doing any arithmetic.
     */
    public class Data {
        @SerializedName("periode_id")
        private String periodeId;
        @SerializedName("masuk")
        private String masuk;
        @SerializedName("keluar")
        private String keluar;
        @SerializedName("saldo_bulan_lalu")
        private String saldoBulanLalu;
        @SerializedName("saldo_kas")
        private String saldoKas;
        @SerializedName("saldo_kas_s")
        private String saldoKasS;

        @SerializedName("periode_name")
        private String periodeName;

        public String getPeriodeName() {
            return periodeName;
        }

        public String getPeriodeId() {
            return periodeId;
        }

        public String getMasuk() {
            return masuk;
        }

        public String getSaldoKas() {
            return saldoKas;
        }

        public String getKeluar() {
            return keluar;
        }

        public String getSaldoKasS() {
            return saldoKasS;
        }

        public String getSaldoBulanLalu() {
            return saldoBulanLalu;
        }
    }

}

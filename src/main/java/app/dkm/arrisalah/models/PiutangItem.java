/*
 * Wraps a JSON list of ItemPiutang records in the usual status, command and message envelope, and
 * doubles as a java.util.Observable. Owners call onItemChanged or onDeletedItem to push a refresh
 * or delete signal to registered observers. A position field lets an observer know which entry the
 * signal concerns. Both classes are Serializable, so they can be passed as Serializable extras.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

public class PiutangItem extends Observable implements Serializable {

    @SerializedName("status")
    public String status;
    @SerializedName("command")
    public String command;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<ItemPiutang> data;

    /**
     * These strings are the argument observers receive in update(). Observers should compare
     * against these constants, since the fields are public and not final.
     */
    public static String NEED_TO_REFRESH = "needToRefresh";
    public static String NEED_TO_DELETE = "needToDelete";

    /**
     * Not serialized by name and never read in the code.
     */
    PiutangItem PiutangItem;
    /**
     * Set and read only through the accessors below. Nothing here keeps it in step with an index
     * into data.
     */
    int position;

    /**
     * Starts data as an empty list, so a payload without a "data" key leaves an empty list rather
     * than null.
     */
    public PiutangItem(){
        data = new ArrayList<>();
    }

    /**
     * setChanged must come first: java.util.Observable only calls observers when the changed flag
     * is set, and notifyObservers clears it again. Without it this call would notify no one.
     */
    public void onItemChanged() {
        setChanged();
        notifyObservers(NEED_TO_REFRESH);
    }

    public void onDeletedItem() {
        setChanged();
        notifyObservers(NEED_TO_DELETE);
    }
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    /**
     * Static nested class, so it can be created and serialized without an outer PiutangItem.
     */
    public static class ItemPiutang implements Serializable{

        @SerializedName("id")
        public String id;

        @SerializedName("piutang_desc")
        public String piutang_desc;

        @SerializedName("piutang_type")
        public String piutang_type;

        @SerializedName("member_id")
        public String member_id;

        @SerializedName("member_nama")
        public String member_nama;

        @SerializedName("piutang_tanggal")
        public String piutang_tanggal;

        /**
         * tenor and tenor_terbayar are primitive ints, so a missing key reads as 0.
         */
        @SerializedName("tenor")
        public int tenor;
        @SerializedName("tenor_terbayar")
        public int tenor_terbayar;
        @SerializedName("bunga")
        public String bunga;
        @SerializedName("last_angsur")
        public String last_angsur;
        @SerializedName("start_date")
        public String start_date;
        @SerializedName("end_date")
        public String end_date;
        /**
         * The amount fields are boxed Doubles and stay null when the key is missing. Unboxing them
         * without a null check throws NullPointerException.
         */
        @SerializedName("piutang_pokok")
        public Double piutang_pokok;
        @SerializedName("piutang_pengajuan")
        public Double piutang_pengajuan;
        @SerializedName("piutang_angsuran")
        public Double piutang_angsuran;
        @SerializedName("admin_credit")
        public Double admin_credit;
        @SerializedName("keterangan")
        public String keterangan;
        @SerializedName("kasir")
        public String kasir;
        @SerializedName("bayar_credit")
        public Double bayar_credit;
        @SerializedName("lunas")
        public String lunas;
        @SerializedName("dept")
        public String dept;
        @SerializedName("jatuh_tempo")
        public String jatuh_tempo;

    }
}

/*
 * Wraps a single ItemProfile in the status, command and message envelope and acts as a
 * java.util.Observable. Owners call onItemChanged or onDeletedItem to send the refresh or delete
 * constant to observers. Both the wrapper and ItemProfile are Serializable, so they can be passed
 * as Serializable extras.
 */
package app.dkm.arrisalah.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Observable;

public class ProfileItem extends Observable implements Serializable {

    @SerializedName("status")
    public String status;
    @SerializedName("command")
    public String command;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ItemProfile data;

    public static String NEED_TO_REFRESH = "needToRefresh";
    public static String NEED_TO_DELETE = "needToDelete";

    ProfileItem ProfileItem;
    int position;

    /**
     * Starts data as an empty ItemProfile. If the payload lacks "data", getters on it return nulls
     * and zeros rather than throwing.
     */
    public ProfileItem(){
        data = new ItemProfile();
    }

    /**
     * setChanged is required before notifyObservers. Otherwise java.util.Observable skips all
     * observers.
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
     * Several values come in pairs: a Double from the plain key and a String from the matching
     * "_s" key. The two are parsed independently and are not cross-checked. The Doubles are boxed
     * and stay null when absent.
     */
    public static class ItemProfile implements Serializable{

        @SerializedName("id")
        public String id;

        @SerializedName("simpanan_wajib")
        public Double simpanan_wajib;

        @SerializedName("simpanan_wajib_s")
        public String simpanan_wajib_s;

        @SerializedName("iuran_wajib")
        public Double iuran_wajib;

        @SerializedName("iuran_wajib_s")
        public String iuran_wajib_s;

        @SerializedName("limit_credit")
        public Double limit_credit;

        @SerializedName("limit_credit_s")
        public String limit_credit_s;

        @SerializedName("credit_used")
        public Double credit_used;

        @SerializedName("credit_used_s")
        public String credit_used_s;

        @SerializedName("sisa_limit")
        public Double sisa_limit;

        @SerializedName("sisa_limit_s")
        public String sisa_limit_s;

        @SerializedName("nama")
        public String nama;
        @SerializedName("dept")
        public String dept;

        @SerializedName("nik")
        public String nik;


        @SerializedName("photo_file")
        public String photo_file;

        /**
         * state and the admin_* fields are ints, so missing keys read as 0.
         */
        @SerializedName("state")
        public int state;

        @SerializedName("last_update")
        public String last_update;

        /**
         * Each admin flag is a separate int field parsed from its own key; none is derived from
         * is_admin.
         */
        @SerializedName("admin_bendahara")
        public int admin_bendahara;

        @SerializedName("admin_ekonomi")
        public int admin_ekonomi;

        @SerializedName("admin_bazis")
        public int admin_bazis;

        @SerializedName("is_admin")
        public int is_admin;
    }
}

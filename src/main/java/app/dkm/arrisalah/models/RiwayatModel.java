/*
 * History entry that can cross Android component boundaries via Parcel. The fields are written in
 * a fixed order and read back in that same order by the Parcel constructor; CREATOR exposes that
 * constructor to the framework.
 */
package app.dkm.arrisalah.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable history entry; the parcel carries message, date, estimate, status and number.
 */
public class RiwayatModel implements Parcelable {
    private String mMessage;
    private String mDate;
    private String mEstimate;
    private OrderStatus mStatus;
    private String mNomor;

    /**
     * Leaves every field null. writeToParcel still works, since a null status is written as -1.
     */
    public RiwayatModel(){

    }

    public String getmNomor() {
        return mNomor;
    }

    public RiwayatModel(String Message, String Date, String Estimate, String Nomor, OrderStatus orderStatus) {
        mMessage = Message;
        mDate = Date;
        mEstimate = Estimate;
        mNomor = Nomor;
        mStatus = orderStatus;

    }

    public String getMessage() {
        return mMessage;
    }

    public void semMessage(String message) {
        mMessage = message;
    }

    public String getmEstimate() {
        return mEstimate;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String orderDate) {
        mDate = orderDate;
    }

    public OrderStatus getStatus() {
        return mStatus;
    }

    public void setStatus(OrderStatus orderStatus) {
        mStatus = orderStatus;
    }

    // PARCELABLE
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mMessage);
        parcel.writeString(mDate);
        parcel.writeString(mEstimate);
        // The enum is stored as its ordinal, with -1 marking null. For example, ACTIVE is written
        // as 1.
        parcel.writeInt(mStatus == null ? -1 : mStatus.ordinal());
        parcel.writeString(mNomor);
    }

    /**
     * Reads in the same order as writeToParcel.
     */
    protected RiwayatModel(Parcel parcel) {
        mMessage = parcel.readString();
        mDate = parcel.readString();
        mEstimate = parcel.readString();
        int tmpOrderStatus = parcel.readInt();
        // Reverses the ordinal encoding: 1 becomes values()[1], which is ACTIVE while the constant
        // order is unchanged, and -1 becomes null. Reordering OrderStatus would change what stored
        // ordinals mean.
        mStatus = tmpOrderStatus == -1 ? null : OrderStatus.values()[tmpOrderStatus];
        mNomor = parcel.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<RiwayatModel> CREATOR = new Parcelable.Creator<RiwayatModel>() {
        @Override
        public RiwayatModel createFromParcel(Parcel source) {
            return new RiwayatModel(source);
        }

        @Override
        public RiwayatModel[] newArray(int size) {
            return new RiwayatModel[size];
        }
    };
}

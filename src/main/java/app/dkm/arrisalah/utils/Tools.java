package app.dkm.arrisalah.utils;

/**
 * Small helpers the screens share: system bar colours, images, sizes and date texts.
 */
public class Tools {

    /** The date as the entry form shows it, e.g. "18 Dec 2026". */
    public static String getFormattedDateShort(long dateTime) {
        return new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(new java.util.Date(dateTime));
    }

    /** The month of the date, two digits ("12"): the cash period after its year. */
    public static String getFormattedPeriodeDb(long dateTime) {
        return new java.text.SimpleDateFormat("MM", java.util.Locale.US).format(new java.util.Date(dateTime));
    }

    /** The date as the server stores it, "yyyy-MM-dd". */
    public static String getFormattedDb(long dateTime) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(dateTime));
    }
}

package app.dkm.arrisalah.utils;

import android.content.Context;

/**
 * Merupakan kumpulan metode dasar yang sering digunakan
 */
public class CommonMethods {
    /**
     * Convert hard code ke resource string
     * @param c dapatkan Context melalui getActivity() pada fragment atau getApplicationContext() melalui class
     * @param res dengan contoh R.string.simpan
     * @return mengembalikan object string
     */
    public static String convertResString(Context c, int res) {
        return c.getResources().getString(res);
    }

    /**
     * Convert Pixel to Dip
     * @param context dapatkan Context melalui getActivity() pada fragment atau getApplicationContext() melalui class
     * @param value nilai dalam pixel
     * @return mengembalikan nilai integer
     */
    public static int pxToDp(Context context, int value) {
        // Scales by the logical density, so an xhdpi screen (density 2) divides by 2: 200 px gives
        // 100.
        float dp = value / context.getResources().getDisplayMetrics().density;
        return Math.round(dp);
    }

    /**
     * Convert Dip to Pixel
     * @param context dapatkan Context melalui getActivity() pada fragment atau getApplicationContext() melalui class
     * @param value nilai dalam dip
     * @return mengembalikan nilai integer
     */
    public static int dpToPx(Context context, int value) {
        // Same density scale as pxToDp; on an xhdpi screen 200 gives 400 px, rounded to the nearest
        // pixel.
        float px = value * context.getResources().getDisplayMetrics().density;
        return Math.round(px);
    }

    /**
     * Menghapus prefix &quot;62&quot; atau angka &quot;0&quot; atau jenis whitespace pada No HP dan
     * mengembalikan No HP aslinya tanpa &quot;0&quot; di depannya
     *
     * @param NoHp No HP yang akan diproses
     * @return mengembalikan string No HP
     */
    public static String parseNoHp(String NoHp) {
        if (NoHp.length() >= 2) {
            // This check runs first, so "+62" is not caught here because it starts with "+"; the
            // next check handles that form.
            if (NoHp.substring(0, 2).equals("62")) {
                NoHp = NoHp.substring(2);
            }
        }
        if (NoHp.length() >= 3) {
            if (NoHp.substring(0, 3).equals("+62")) {
                NoHp = NoHp.substring(3);
            }
        }
        // Skips leading zeros and space characters only up to the first other char; "0 812"
        // becomes "812". If every char is a zero or space, the string is returned unchanged.
        for (int i = 0; i < NoHp.length(); i++) {
            char c = NoHp.charAt(i);
            if (c != '0' && !Character.isSpaceChar(c)) {
                NoHp = NoHp.substring(i);
                break;
            }
        }

        return NoHp;
    }

    /**
     * Strips any existing prefix and leading zero first, so "0812" and "62812" both give "62812".
     */
    public static String parseNoHpWithPrefix(String NoHpWithoutPrefix) {
        return "62"+parseNoHp(NoHpWithoutPrefix);
    }

    /**
     * Menyusun pesan error
     *
     * @param fromClass Nama class yg mengeluarkan error
     * @param err       Object exception yg terlempar
     * @return s Mengembalikan nilai string pesan error dalam format baku
     */
    public static String getPesanError(String fromClass, Object err) {
        return getPesanError(fromClass, err, 0);
    }

    public static String getPesanError(String fromClass, String errMsg) {
        return getPesanError(fromClass, new Exception(errMsg), 0);
    }


    public static String getPesanError(String fromClass, String errMsg, int type) {
        return getPesanError(fromClass, new Exception(errMsg), type);
    }

    /**
     * The type value is ignored. err must be an Exception or null, otherwise the cast throws
     * ClassCastException. Null gives an empty string.
     */
    public static String getPesanError(String fromClass, Object err, int type) {
        if (err == null)
            return "";

        Exception e = (Exception) err;
        return "Error pada " + fromClass + ": " + e.getMessage();
    }
}

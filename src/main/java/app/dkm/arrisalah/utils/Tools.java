package app.dkm.arrisalah.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Small helpers the screens share: system bar colours, images, sizes and date texts.
 */
public class Tools {

    /** Colours the status bar with the colour resource. */
    public static void setSystemBarColor(Activity act, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = act.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(act.getResources().getColor(color));
        }
    }

    /** Dark status bar icons, for a light status bar colour. */
    public static void setSystemBarLight(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = act.getWindow().getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Loads the image at the URL into the view at its own size, without caching it on disk. */
    public static void displayImageOriginal(Context ctx, ImageView img, String url) {
        Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(img);
    }

    public static int dpToPx(Context c, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()));
    }

    /** The date as the entry form shows it, e.g. "18 Dec 2026". */
    public static String getFormattedDateShort(long dateTime) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(dateTime));
    }

    /** The month of the date, two digits ("12"): the cash period after its year. */
    public static String getFormattedPeriodeDb(long dateTime) {
        return new SimpleDateFormat("MM", Locale.US).format(new Date(dateTime));
    }

    /** The date as the server stores it, "yyyy-MM-dd". */
    public static String getFormattedDb(long dateTime) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(dateTime));
    }
}

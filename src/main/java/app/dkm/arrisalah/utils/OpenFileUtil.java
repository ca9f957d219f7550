package app.dkm.arrisalah.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Builds the intents that open a file the app has written in another app.
 */
public class OpenFileUtil {

    private final Context context;

    public OpenFileUtil(Context context) {
        this.context = context;
    }

    /** An intent that shows the image file in an image viewer. */
    public Intent getImageFileIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        return intent;
    }
}

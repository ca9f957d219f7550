/*
 * Takes a picture for a screen that starts it for a result. showImagePickerOptions lets the user
 * choose between camera and gallery; the caller then starts this activity with
 * "image_picker_option" 0 (camera) or 1 (gallery) and the extras for the crop and the size. The
 * picture from the camera or the gallery is cropped around its centre to aspect_ratio_x by
 * aspect_ratio_Y when lock_aspect_ratio is set, scaled down to max_width by max_height when
 * set_bitmap_max_width_height is set, saved as a JPEG in the cache folder, and its file: Uri is
 * handed back under "path" with RESULT_OK.
 */
package app.dkm.arrisalah.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dkm.arrisalah.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends AppCompatActivity {

    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    public static final int REQUEST_IMAGE_CAPTURE = 0;
    public static final int REQUEST_GALLERY_IMAGE = 1;

    public static void showImagePickerOptions(Context context, final PickerOptionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.lbl_set_profile_photo));
        String[] options = {context.getString(R.string.lbl_take_camera_picture), context.getString(R.string.lbl_choose_from_gallery)};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    listener.onTakeCameraSelected();
                } else {
                    listener.onChooseGallerySelected();
                }
            }
        });
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        if (getIntent().getIntExtra("image_picker_option", -1) == REQUEST_IMAGE_CAPTURE) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picture = null;
        if (resultCode == RESULT_OK && data != null) {
            try {
                picture = save(requestCode == REQUEST_IMAGE_CAPTURE ? (Bitmap) data.getExtras().get("data") : read(data.getData()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (picture == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("path", picture));
        }
        finish();
    }

    private Bitmap read(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Applies the crop and the size limit the extras ask for and writes the picture to a file. */
    private Uri save(Bitmap bitmap) throws IOException {
        if (bitmap == null) return null;
        Intent in = getIntent();
        if (in.getBooleanExtra("lock_aspect_ratio", false)) {
            int x = in.getIntExtra("aspect_ratio_x", 1), y = in.getIntExtra("aspect_ratio_Y", 1);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (w * y > h * x) {
                w = h * x / y;
            } else {
                h = w * y / x;
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        if (in.getBooleanExtra("set_bitmap_max_width_height", false)) {
            float scale = Math.min(1f, Math.min(in.getIntExtra("max_width", 1000) / (float) bitmap.getWidth(),
                    in.getIntExtra("max_height", 1000) / (float) bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}

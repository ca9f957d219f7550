/*
 * Shows one product's details and lets the user replace its photo. onCreate decodes the
 * ShopProduct JSON from the "data" extra, fills the text views and loads the current image.
 * Tapping the image asks for camera and storage permission through Dexter, then offers camera or
 * gallery through ImagePickerActivity. The picked Uri comes back in onActivityResult under "path"
 * and is displayed. UploadFileToServer then posts the image as multipart on a background thread,
 * and on a "Success|name" reply saveData asks the API to record the new file name. fileuri and
 * photofile carry state between these steps: the upload needs fileuri, and saveData needs
 * photofile.
 */
package app.dkm.arrisalah.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.helpers.AndroidMultiPartEntity;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.ShopProduct;
import app.dkm.arrisalah.models.SvcReturn;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;
import app.dkm.arrisalah.utils.Tools;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterBarangItemsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_nama_produk)
    TextView tv_nama_produk;
    @BindView(R.id.tv_kategori)
    TextView tv_kategori;
    @BindView(R.id.tv_deskripsi)
    TextView tv_deskripsi;
    @BindView(R.id.tv_harga)
    TextView tv_harga;
    @BindView(R.id.img_produk)
    ImageView img_produk;
    /**
     * Decoded from the intent in onCreate. Its produkItem supplies every displayed field and the
     * id sent with the upload and the update.
     */
    private ShopProduct shopProduct;
    /**
     * Request code used for both the camera and the gallery picker, so onActivityResult handles
     * them the same way.
     */
    public static final int REQUEST_IMAGE = 100;
    private Bitmap bitmap;
    private Uri fileuri;
    private String photofile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_barang_items_detail);
        ButterKnife.bind(this);
        setTitle(R.id.toolbar, R.id.tv_title, "Detail Produk", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        Intent in = getIntent();
        Bundle b = in.getExtras();
        // The JSON must carry a non-null produkItem, because every line below dereferences it.
        shopProduct = new Gson().fromJson(b.getString("data"), ShopProduct.class);
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        tv_nama_produk.setText(shopProduct.produkItem.getNama());
        tv_kategori.setText(shopProduct.produkItem.getNama_kategori());
        tv_deskripsi.setText(shopProduct.produkItem.getDeskripsi());
        tv_harga.setText(shopProduct.produkItem.getHargaJualS());
        // The image URL is the server's product-photo path followed by the stored file name from
        // produkItem.
        Tools.displayImageOriginal(this, img_produk, "http://app-server.example/assets/produk/photos/"+shopProduct.produkItem.getImageFile());
    }

    /**
     * Also reached through the click listener set up in
     * MasterBarangItemsDetailActivity_ViewBinding.
     */
    @OnClick(R.id.img_produk)
    void pickImage() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system permission prompt without showing an
                        // explanation first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    private void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }
        });
    }

    /**
     * Option 0 opens the camera with a locked 1:1 crop, and the bitmap is capped at 1000 by 1000.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_IMAGE_CAPTURE);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Option 1 opens the gallery with the same 1:1 crop, but sets no maximum size.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_GALLERY_IMAGE);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code filter leaves out the settings screen, started with code 101, whose
        // result needs no handling here.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getParcelableExtra("path");
            try {
                // Decoding the bitmap checks that the Uri can be read. On IOException the error is
                // shown and nothing is uploaded.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                // Stored so the upload task can build a File from it on the background thread.
                fileuri = uri;
                // show the picked image
                loadProfile(uri.toString());
                if(bitmap!=null){
                    // A new task is created for each pick, because an AsyncTask instance can be
                    // executed only once.
                    new UploadFileToServer().execute();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(MasterBarangItemsDetailActivity.this, "Error : " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        int statusCode;
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Runs on the background thread. It sends the image and the product id as a multipart POST
         * and always returns a string instead of throwing. That string is the response body on
         * status 200, a message with the status code otherwise, or the exception's text on a
         * protocol or I/O error.
         */
        private String uploadFile() {
            String responseString = "";

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("http://app-server.example/upload/produk.php");

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            // Upload progress is ignored.
                            @Override
                            public void transferred(long num) {

                            }
                        });

                // Only the Uri's path part is used, so this works only when the Uri points to a
                // file on disk.
                File sourceFile = new File(fileuri.getPath());

                // Adding file data to http body
                entity.addPart("image", new FileBody(sourceFile));

                // product id
                entity.addPart("id_barang",
                        new StringBody(shopProduct.produkItem.getId()));

                httpPost.setEntity(entity);

                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity r_entity = response.getEntity();

                statusCode = response.getStatusLine().getStatusCode();
                // Only a 200 reply returns the server body, which onPostExecute then checks for
                // "Success".
                if (statusCode == HttpStatus.SC_OK) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Releases the connection, also when a reply other than 200 was left unread.
                httpClient.getConnectionManager().shutdown();
            }

            return responseString;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so it can show a toast and start the Retrofit call.
            Log.e("TAG", "Response from server: " + result);
            // on success the server returns "Success|<new file name>"
            if (result.contains("Success")) {
                // For example, a reply of "Success|abc.jpg\n" becomes "abc.jpg", which is then
                // stored and sent by saveData.
                photofile = result.replace("Success|", "").replace("\n", "");
                saveData();
            } else {
                // Any other result, including the status or exception text from uploadFile, is
                // shown to the user as it is.
                Toast.makeText(MasterBarangItemsDetailActivity.this, result, Toast.LENGTH_LONG).show();
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        // Shown only after Dexter reports a permanent denial, when the app can no longer bring up
        // the system prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // The result for code 101 is not handled in onActivityResult, so coming back from settings
        // does nothing until the image is tapped again.
        startActivityForResult(intent, 101);
    }

    private void loadProfile(String url) {
        Glide.with(this).load(url)
                .into(img_produk);
        // Sets a transparent color filter on the image after the picked picture loads.
        img_produk.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * Second step after a successful upload: sends the product id and the new file name in
     * photofile. Only a "Success" reply gives a toast; a null body or any other status is silent.
     */
    private void saveData(){
        String id = shopProduct.produkItem.getId();
        showLoading();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<SvcReturn> call = apiInterface.UpdatePhotoProduk(id,photofile);
        call.enqueue(new Callback<SvcReturn>() {
            @Override
            public void onResponse(Call<SvcReturn> call, Response<SvcReturn> response) {
                hideLoading();
                SvcReturn svc =response.body();
                if(svc!=null && svc.status.equals("Success")){
                    Toast.makeText(MasterBarangItemsDetailActivity.this, "Berhasil diupdate!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SvcReturn> call, Throwable t) {
                hideLoading();
                Toast.makeText(MasterBarangItemsDetailActivity.this, "Error : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoading() {
    }

    private void hideLoading() {
    }
}

/*
 * Shows one member, passed by MasterAnggotaActivity as MemberItem JSON under "data", and lets the
 * administrator replace the member's photo. pickImage asks for camera and storage permission
 * through Dexter and takes a picture through ImagePickerActivity, which is shown at once.
 * saveMember posts the picture as multipart to the upload script on a background thread, as the
 * product detail does, and on a "Success|name" reply records the new file name with
 * UpdatePhotoMember. closeForm closes the screen.
 */
package app.dkm.arrisalah.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.helpers.AndroidMultiPartEntity;
import app.dkm.arrisalah.models.SvcReturn;
import app.dkm.arrisalah.models.master_member.MemberItem;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only the photo leaves this screen: saveMember sends fileuri and member's id, and text typed into
 * the fields is never read back.
 */
public class MemberDetailActivity extends BaseActivity {

    @BindView(R.id.etId) TextInputEditText etId;
    @BindView(R.id.etNik) TextInputEditText etNik;
    @BindView(R.id.etNama) TextInputEditText etNama;
    @BindView(R.id.etDept) TextInputEditText etDept;
    @BindView(R.id.etHp) TextInputEditText etHp;
    @BindView(R.id.imgProfile) CircularImageView imgProfile;

    /**
     * Request code for ImagePickerActivity; it is told apart in onActivityResult from 101, which
     * is used for the settings page.
     */
    public static final int REQUEST_IMAGE = 100;
    private MemberItem member;
    /** The picked picture, null until ImagePickerActivity has answered. */
    private Uri fileuri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        ButterKnife.bind(this);
        // The whole member arrives as JSON, and its id is used later for both the upload and
        // UpdatePhotoMember.
        member = new Gson().fromJson(getIntent().getStringExtra("data"), MemberItem.class);
        etId.setText(member.getId());
        etNik.setText(member.getNik());
        etNama.setText(member.getNama());
        etDept.setText(member.getDept());
        etHp.setText(member.getHp());
        // With no stored file name the layout's own image stays. Otherwise the stored file is
        // loaded by name, with ic_person shown while loading and when loading fails.
        if (!TextUtils.isEmpty(member.getPhoto_file())) {
            Glide.with(this).load("http://members.example/assets/member/photos/" + member.getPhoto_file())
                    .placeholder(R.drawable.ic_person).error(R.drawable.ic_person).into(imgProfile);
        }
    }

    @OnClick({R.id.imgProfile, R.id.img_plus})
    void pickImage() {
        // Both permissions are requested together on every tap, and Dexter reports once for the
        // whole set.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The camera/gallery choice is offered only when both permissions are
                        // granted; a denial that can still be asked again does nothing, and the
                        // next tap asks again.
                        if (report.areAllPermissionsGranted()) {
                            ImagePickerActivity.showImagePickerOptions(MemberDetailActivity.this, new ImagePickerActivity.PickerOptionListener() {
                                @Override
                                public void onTakeCameraSelected() {
                                    launchPicker(ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
                                }

                                @Override
                                public void onChooseGallerySelected() {
                                    launchPicker(ImagePickerActivity.REQUEST_GALLERY_IMAGE);
                                }
                            });
                        }
                        // This is checked apart from the grant test: once a permission is
                        // permanently denied, only the app's settings page can change it, so the
                        // dialog leads there.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /** A square picture of at most 1000 by 1000 from the camera (0) or the gallery (1). */
    private void launchPicker(int option) {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", option);
        // With 1:1 and 1000 by 1000, a 4000×3000 picture is cropped around its centre to 3000×3000
        // (w*y 4000 > h*x 3000, so w = 3000 and the x offset is 500), then scaled by 1000/3000 to
        // 1000×1000. A smaller picture keeps its size because the scale is capped at 1.
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        // The answer returns to onActivityResult under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back as RESULT_CANCELED, which keeps any earlier fileuri and
        // picture.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // ImagePickerActivity hands back a file: Uri in its cache folder, so getPath later
            // gives a real file path for the upload.
            fileuri = data.getParcelableExtra("path");
            // The new picture shows at once, before it is saved; the server keeps the old one
            // until saveMember succeeds.
            Glide.with(this).load(fileuri).into(imgProfile);
        }
    }

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                // The result comes back to onActivityResult, where only REQUEST_IMAGE is acted on,
                // so returning from settings does nothing until the photo is tapped again.
                startActivityForResult(intent, 101);
            }
        });
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        builder.show();
    }

    @OnClick(R.id.bt_close)
    void closeForm() {
        finish();
    }

    @OnClick(R.id.btSave)
    void saveMember() {
        if (fileuri == null) {
            Toast.makeText(this, "Pilih foto terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        }
        // progressDialog stays up across both network steps. It is dismissed either on an upload
        // error in onPostExecute or by either savePhoto callback.
        progressDialog.show();
        // The upload does blocking network I/O, so it runs in doInBackground off the main thread;
        // onPostExecute then runs back on the main thread.
        new UploadFileToServer().execute();
    }

    /** Posts the picture and the member id; answers the reply body, or the status or error text. */
    private class UploadFileToServer extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            HttpPost httpPost = new HttpPost("http://app-server.example/upload/produk.php");
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                // The progress callback does nothing; the entity is used only to build the
                // multipart body.
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                    }
                });
                // Two parts: the picked file under "image" and the member's id under "id_member".
                entity.addPart("image", new FileBody(new File(fileuri.getPath())));
                entity.addPart("id_member", new StringBody(member.getId()));
                httpPost.setEntity(entity);
                HttpResponse response = httpClient.execute(httpPost);
                int statusCode = response.getStatusLine().getStatusCode();
                // Only a 200 reply's body is returned for parsing. Any other status becomes a
                // message without "Success" that ends up in the toast.
                if (statusCode == HttpStatus.SC_OK) {
                    return EntityUtils.toString(response.getEntity());
                }
                return "Error occurred! Http Status Code: " + statusCode;
            } catch (IOException e) {
                // A network failure returns the exception text, which also goes to the toast.
                return e.toString();
            } finally {
                // Releases the connection, also when a reply other than 200 was left unread.
                httpClient.getConnectionManager().shutdown();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.contains("Success")) {
                // Strips the prefix and line breaks, for example "Success|m_12.jpg\n" becomes
                // "m_12.jpg". The dialog stays open until savePhoto finishes.
                savePhoto(result.replace("Success|", "").replace("\n", ""));
            } else {
                // The upload failed, so UpdatePhotoMember is never called and the raw result text
                // is shown.
                progressDialog.dismiss();
                Toast.makeText(MemberDetailActivity.this, result, Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Records the uploaded file as the member's photo. */
    private void savePhoto(String photofile) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Sends the member's id and the bare file name that the upload returned.
        Call<SvcReturn> call = apiInterface.UpdatePhotoMember(member.getId(), photofile);
        call.enqueue(new Callback<SvcReturn>() {
            @Override
            public void onResponse(Call<SvcReturn> call, Response<SvcReturn> response) {
                // Dismissed before the body is checked, so the dialog closes in every case; a
                // reply without "Success" closes it with no message.
                progressDialog.dismiss();
                SvcReturn svc = response.body();
                // member is not updated with the new file name, so the screen keeps showing the
                // picked local picture rather than reloading it from the server.
                if (svc != null && svc.status.equals("Success")) {
                    Toast.makeText(MemberDetailActivity.this, "Berhasil diupdate!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SvcReturn> call, Throwable t) {
                // The file is already uploaded at this point; only recording its name has failed.
                progressDialog.dismiss();
                Toast.makeText(MemberDetailActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

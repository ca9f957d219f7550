/*
 * Takes a customer number for a postpaid PLN bill check, either typed or picked from the phone's
 * contacts, and sends it to the API. onCreate reads the stored account and the menu item JSON from
 * the intent, then hooks up the text watchers and the clear icon. A cek_tagihan click runs
 * SendInquery, which shows rl_loading and enqueues a Retrofit call; a '00' response opens
 * DetailTagihanPlnActivity with the result as JSON. The contact path runs choice_contact, then
 * checkPermission, then getContacts, either directly or through onRequestPermissionsResult, and
 * ends in onActivityResult, which fills et_phone with the picked number.
 */
package app.dkm.arrisalah.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.MenuPpobModel;
import app.dkm.arrisalah.models.pasca.InqueryPascaPlnModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TransactionChannel03Activity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.img_clear)
    ImageView img_clear;

    @BindView(R.id.cek_tagihan)
    AppCompatButton cek_tagihan;

    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    private MenuPpobModel menuPpobModel;
    /**
     * Holds the text as of the last afterTextChanged; onTextChanged runs before that update, so
     * there it still holds the previous value.
     */
    private String HandphoneNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_channel03);
        // accountItem and preferences are inherited from BaseActivity; the stored account info is
        // a JSON string parsed into an AccountItem.ItemAccount.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(),AccountItem.ItemAccount.class);
        setTitle(R.id.toolbar,R.id.tv_title,"PLN Pasca Bayar",R.drawable.ic_back_white,R.color.colorPrimary,R.color.white);
        // bind must follow setContentView so the annotated fields and @OnClick methods find their
        // views; the listeners set below need et_phone and img_clear to be non-null.
        ButterKnife.bind(this);


        Bundle extras = getIntent().getExtras();
        // The 'data' extra carries a MenuPpobModel serialized as JSON.
        menuPpobModel = new Gson().fromJson(extras.getString("data"),MenuPpobModel.class);

        et_phone.addTextChangedListener(new SearchTextWatcher(et_phone));
        et_phone.setOnEditorActionListener(new SearchEditorTextWatcher(et_phone));

        // Setting empty text also fires onTextChanged with length 0, which hides img_clear again.
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_phone.setText("");
            }
        });
    }


    /**
     * Keeps HandphoneNo in step with et_phone and shows img_clear only while the field has text.
     */
    public class SearchTextWatcher implements TextWatcher {

        private static final String TAG = "SearchTextWatcher";
        private final EditText et;

        public SearchTextWatcher(EditText et) {
            this.et = et;
        }

        public void afterTextChanged(Editable s) {
            HandphoneNo = s.toString();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Fires before afterTextChanged. For example, typing '0812' shows img_clear, and deleting
         * back to an empty field gives length 0 and hides it.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                img_clear.setVisibility(View.VISIBLE);
                if (!HandphoneNo.equals(s.toString()) && s.length() < 4) {
                    int p = s.length();
                }
            } else {
                img_clear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returning false leaves the keyboard action unconsumed, so the default editor handling still
     * runs.
     */
    public class SearchEditorTextWatcher implements TextView.OnEditorActionListener {

        private final EditText et;

        public SearchEditorTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's home icon closes the screen, and any other item shows its title in a
        // toast; both paths still pass the item on to the superclass.
        if (id == android.R.id.home) {
            finish();

        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the number to InqueryPascaPln under the fixed product code 'PLNPOSTPAID'. The call is
     * asynchronous and its callbacks run later. Each callback calls hideLoading first, so the
     * overlay comes down on every reply and on every failure.
     */
    private void SendInquery(String IdPel){
        showLoading();
        Retrofit retrofit = ApiClient.getClient();
        ApiInterface api = retrofit.create(ApiInterface.class);
        Call<InqueryPascaPlnModel> call = api.InqueryPascaPln("PLNPOSTPAID",IdPel);
        call.enqueue(new Callback<InqueryPascaPlnModel>() {
            @Override
            public void onResponse(Call<InqueryPascaPlnModel> call, Response<InqueryPascaPlnModel> response) {
                hideLoading();
                // Retrofit gives a null body for non-2xx responses; in that case only the loading
                // view is hidden.
                InqueryPascaPlnModel responseModel = response.body();
                if (responseModel != null) {
                    String status = responseModel.getStatus();
                    if (status.equals("Success")) {
                        String errorCode = responseModel.getJsonMemberReturn().getData().getResponseCode();
                        // Only response code '00' counts as a bill found: the whole return object
                        // goes on as JSON in the 'data' extra. Any other code shows the server's
                        // message for that code.
                        if (errorCode.equals("00")){

                            Intent intent = new Intent(TransactionChannel03Activity.this, DetailTagihanPlnActivity.class);
                            intent.putExtra("data", new Gson().toJson(responseModel.getJsonMemberReturn()));
                            startActivity(intent);
                            // Clearing et_phone after starting the detail screen leaves an empty
                            // field on return.
                            et_phone.setText("");
                        } else {
                            Toast.makeText(TransactionChannel03Activity.this, responseModel.getJsonMemberReturn().getData().getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InqueryPascaPlnModel> call, Throwable t) {
                hideLoading();
                // Network and parsing errors arrive here, and the toast shows the throwable's
                // message.
                Toast.makeText(TransactionChannel03Activity.this,"Error : "+t.getMessage(),Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void hideLoading() {
        rl_loading.setVisibility(View.GONE);
    }

    private void showLoading() {
        rl_loading.setVisibility(View.VISIBLE);
    }

    /**
     * The ViewBinding wires this to img_choice; it begins the permission check that leads to the
     * contact picker.
     */
    @OnClick(R.id.img_choice)
    void choice_contact() {
        checkPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the startActivityForResult call in getContacts.
        switch (requestCode) {
            case (2):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    try {
                        // The picker returns a phone-row Uri, so the number is read from the
                        // Phone.NUMBER column.
                        int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        c.moveToFirst();
                        do {
                            String num = c.getString(phoneIndex);
                            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                            // Parsing with region 'ID' lets local numbers and numbers with a +62
                            // prefix both resolve; NATIONAL format then writes them in the
                            // domestic form with the national prefix.
                            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(num, "ID");
                            String s = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                            et_phone.setText(s);

                        } while (c.moveToNext());
                    } catch (Exception e) {
                        // A parse error or an empty cursor lands here, and et_phone keeps whatever
                        // text it had.
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the cursor whether the read succeeded or
                        // threw.
                        if (c != null) {
                            c.close();

                        }
                    }
                    break;
                }

        }
    }

    /**
     * Ties requestPermissions to the matching case in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSION_REQUEST_CODE = 123;
    protected void checkPermission() {
        // Runtime permissions apply from Android M. If READ_CONTACTS is already granted the picker
        // opens at once; otherwise it is requested, with an explanation dialog first when the
        // system says a rationale is due.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Read Contacts permission is required.");
                    builder.setTitle("Please grant permission");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(TransactionChannel03Activity.this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSION_REQUEST_CODE);
                        }
                    });
                    builder.setNeutralButton("Cancel", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSION_REQUEST_CODE);
                }
            }
            else {
                getContacts();
            }
        } else {
            // Before M the permission comes with the installation.
            getContacts();
        }
    }

    private void getContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE : {
                // An empty grantResults means the request was cancelled; only an explicit grant
                // opens the picker, and a denial ends the flow.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getContacts();
                }
            }
        }
    }

    /**
     * An empty field sends nothing; any other text goes to SendInquery unchanged as the customer
     * number.
     */
    @OnClick(R.id.cek_tagihan)
   void CekTagihan() {
        String PhoneNumber = et_phone.getText().toString();
        if (!TextUtils.isEmpty(PhoneNumber)){
            SendInquery(PhoneNumber);
        }

    }

}

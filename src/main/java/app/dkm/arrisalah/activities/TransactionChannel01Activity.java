/*
 * Lets the user type or pick a phone number, works out the mobile operator from its first four
 * digits (or takes the product kind from the menu entry passed in the "data" extra), shows that
 * operator's logo and fetches its products from the API into a RecyclerView. Typing flows through
 * SearchTextWatcher into loadOperator, which decides whether to reload the logo and the products
 * by comparing the new text with HandphoneNo, the text before the edit. Tapping a product whose
 * status is "normal" opens TransactionPulsaDialog. Its confirm callback checks the password, and
 * ProcessRequest then posts the top-up and opens MyOrderPpobActivity on success. The contact
 * picker opens only after the READ_CONTACTS permission check and fills the field with the number
 * in national format.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.AdapterListAnimation;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.MenuPpobModel;
import app.dkm.arrisalah.models.TopUp.TopUpModel;
import app.dkm.arrisalah.models.produk_pulsa.ProdukPulsaItem;
import app.dkm.arrisalah.models.produk_pulsa.ProdukPulsaKategoriModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dialog reports confirm and cancel through this listener; both callbacks act on
 * mTransactionPulsaDialog, which setAdapter's click handler assigns before the dialog is shown.
 */
public class TransactionChannel01Activity extends BaseActivity implements
        TransactionPulsaDialog.onClickTransactionPulsaDialogFinishedListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.img_clear)
    ImageView img_clear;
    @BindView(R.id.img_choice)
    ImageView img_choice;
    @BindView(R.id.img_operator)
    ImageView img_operator;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;

    private static final int MY_PERMISSION_REQUEST_CODE = 123;

    /**
     * Holds the phone text as of the last afterTextChanged. Because onTextChanged runs before
     * afterTextChanged, the watcher and loadOperator read it as the text before the current edit,
     * while the dialog and the top-up read it as the number to send.
     */
    private String HandphoneNo = "";
    private TransactionPulsaDialog mTransactionPulsaDialog;
    private AdapterListAnimation mAdapter;
    /**
     * Animation style handed to every AdapterListAnimation that setAdapter builds.
     */
    private int animation_type = 1;
    /**
     * Menu entry decoded from the "data" extra. Its icon and title are resource ids, its kode
     * selects the product kind in loadOperator and is sent with the top-up, and provider_sub goes
     * with the category request.
     */
    private MenuPpobModel mMenuPpobModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_channel01);
        // Account stored in preferences as JSON; its id is the account sent with each top-up
        // request.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);

        setTitle(R.id.toolbar, R.id.tv_title, "Transaksi", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry the menu entry as JSON under "data"; the icon, title and
        // every later request read this model.
        mMenuPpobModel = new Gson().fromJson(bundle.getString("data"), MenuPpobModel.class);

        icon.setImageDrawable(getResources().getDrawable(mMenuPpobModel.getIcon()));
        title.setText(getResources().getString(mMenuPpobModel.getTitle()));

        //Set search actions listener
        et_phone.addTextChangedListener(new SearchTextWatcher(et_phone));

        //Set search done action
        et_phone.setOnEditorActionListener(new SearchEditorTextWatcher(et_phone));

        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is emptied here as well because the watcher, on an empty field, only
                // hides the logo and the clear icon.
                et_phone.setText("");
                setAdapter(new ArrayList<>());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
    }

    @OnClick(R.id.img_choice)
    void choice_contact() {
        checkPermission();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Request code 2 is the one getContacts uses for the picker; results for any other code
        // are ignored.
        switch (reqCode) {
            case (2):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    try {
                        if (c != null) {
                            int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            c.moveToFirst();
                            // Each row's number is parsed as an Indonesian number (region "ID")
                            // and written back in national format. The field is overwritten for
                            // every row, so with several rows the last one stays. Setting the text
                            // runs the watcher with count equal to the new length, so the operator
                            // and products reload as they would for a paste.
                            do {
                                String number = c.getString(phoneIndex);
                                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                                PhoneNumber phoneNumber = phoneUtil.parse(number, "ID");
                                String nationalNumber = phoneUtil.format(phoneNumber, PhoneNumberFormat.NATIONAL);
                                et_phone.setText(nationalNumber);
                            } while (c.moveToNext());
                        }
                    } catch (Exception e) {
                        // Parse errors from libphonenumber and cursor errors end here as a toast;
                        // the cursor is still closed in finally.
                        e.printStackTrace();
                        Toast.makeText(this, "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                }
                break;
        }
    }


    /**
     * On API 23 and above the runtime READ_CONTACTS grant is checked first. A rationale dialog
     * whose OK button makes the request is shown if needed, otherwise the request is made
     * directly, and the picker opens at once when the permission is already granted. After a
     * request, the picker opens from onRequestPermissionsResult.
     */
    protected void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Read Contacts permission is required.");
                    builder.setTitle("Please grant permission");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(TransactionChannel01Activity.this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSION_REQUEST_CODE);

                        }
                    });
                    // Cancel only closes the dialog; no request is made and the picker stays
                    // closed.
                    builder.setNeutralButton("Cancel", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSION_REQUEST_CODE);

                }
            } else {
                getContacts();

            }
        } else {
            // Before M the permission comes with the installation.
            getContacts();
        }
    }

    private void getContacts() {
        // Setting the type to phone rows makes the picker return a URI to a phone data row, so
        // onActivityResult can read its NUMBER column.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactPickerIntent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                // A denial, or an empty result when the request is cancelled, leaves the picker
                // closed without any message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permissions have been granted, open the contact picker

                    getContacts();

                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity and any other item only toasts its title; both cases still
        // reach the base handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickTransactionPulsaDialogTrue(ProdukPulsaItem mProdukPulaItem, String password) {
        // An empty password is asked for first; it is never compared with the stored one.
        if (TextUtils.isEmpty(password)) {
            // The dialog stays open so the password can be typed again.
            mTransactionPulsaDialog.hide_loading();
            Toast.makeText(this, "Masukan password untuk melanjutkan transaksi!", Toast.LENGTH_LONG).show();
        } else if (password.equals(preferences.getPassword())) {
            // Only a password equal to the one saved in preferences sends the top-up. It uses the
            // product's id, code and selling price with the number currently in the field;
            // ProcessRequest shows the dialog's loading indicator and its callbacks hide it.
            ProcessRequest(mProdukPulaItem.getProduct_id(), mProdukPulaItem.getCode(), mProdukPulaItem.getHargaJual(), HandphoneNo);
        } else {
            mTransactionPulsaDialog.hide_loading();
            Toast.makeText(this, "Password salah", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClickTransactionPulsaDialogFalse() {
        // Cancel closes the dialog without sending any request.
        mTransactionPulsaDialog.dismiss();
    }

    public class SearchTextWatcher implements TextWatcher {
        private static final String TAG = "SearchTextWatcher";
        private final EditText et;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged, so only from here on does HandphoneNo hold the new text.
            HandphoneNo = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                img_clear.setVisibility(View.VISIBLE);

                // An event that leaves the text equal to the previous text does nothing further.
                if (!HandphoneNo.equals(s.toString())) {
                    // From four characters on, loadOperator works out the operator; count is how
                    // many characters were inserted, so a paste gives a count above 1. Below four
                    // characters the logo and list are cleared, for example when deleting "0812"
                    // down to "081".
                    if (s.length() >= 4) {
                        loadOperator(s.toString(), count);
                    } else if (s.length() < 4) {
                        img_operator.setVisibility(View.GONE);
                        setAdapter(new ArrayList<>());
                    }
                }
            } else {
                // An empty field hides the logo and the clear icon but leaves the product list as
                // it was.
                img_operator.setVisibility(View.GONE);
                img_clear.setVisibility(View.GONE);
            }
        }

        public SearchTextWatcher(EditText et) {
            this.et = et;
        }
    }

    public class SearchEditorTextWatcher implements TextView.OnEditorActionListener {
        private final EditText et;

        public SearchEditorTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false leaves the action key to its default handling.
            return false;
        }
    }

    /**
     * Maps the four-digit prefix to an operator, lets the menu's product kind override it, then
     * reloads the logo and the products only when the checks below see a new prefix or a
     * multi-character insert. The watcher calls it only with at least four characters, so
     * substring(0, 4) is always in range.
     */
    void loadOperator(String handphoneNo, int count) {
        //Set data according to phone number input value
        String Prefix = handphoneNo.substring(0, 4);
        Operator operator;
        switch (Prefix) {
            case "0852":
            case "0853":
            case "0851":
                operator = Operator.TELKOMSEL;
                break;
            case "0811":
            case "0812":
            case "0813":
                operator = Operator.TELKOMSEL;
                break;
            case "0855":
            case "0856":
            case "0857":
            case "0858":
                operator = Operator.INDOSAT;
                break;
            case "0814":
            case "0815":
            case "0816":
                operator = Operator.INDOSAT;
                break;
            case "0817":
            case "0818":
            case "0819":
                operator = Operator.XL;
                break;
            case "0859":
            case "0877":
            case "0878":
                operator = Operator.XL;
                break;
            case "0831":
            case "0832":
            case "0833":
            case "0838":
                operator = Operator.AXIS;
                break;
            case "0895":
            case "0896":
            case "0897":
            case "0898":
            case "0899":
                operator = Operator.TRI;
                break;
            case "0821":
            case "0822":
            case "0823":
                operator = Operator.TELKOMSEL;
                break;
            default:
                operator = null;
                break;
        }

        // Ambil data berdasarkan jenis produk
        switch (mMenuPpobModel.getKode()) {
            case 5://PLN
                operator = Operator.PLN;
                break;
            case 7://ITUNES
                operator = Operator.iTunes_Gift_Card;
                break;
            case 8://Google Play
                operator = Operator.GOOGLE_PLAY;
                break;
            case 9://Grab
                operator = Operator.GRAB;
                break;
            case 10://Gojek
                operator = Operator.GOJEK;
                break;
            case 11://LinkAja
                operator = Operator.LINKAJA;
                break;
            case 12://DANA
                operator = Operator.DANA;
                break;
            case 13://SHOPEEPAY
                operator = Operator.SHOPEEPAY;
                break;
        }

        // The first four digits differ from those of the text before (typed, pasted or edited one
        // character at a time): the operator's logo and products are looked up again.
        boolean prefixChanged = HandphoneNo.length() < 4 || !HandphoneNo.startsWith(Prefix);
        // The logo is refreshed for exactly four characters, an insertion of more than one
        // character, or a changed prefix. Typing "0812" after "081" gives prefixChanged true,
        // because the old text is shorter than four, so the logo loads. Typing "08123" after
        // "0812" (length 5, count 1, same prefix) reloads nothing. Operators taken from the menu
        // kind have no case below and get the default drawable.
        if (handphoneNo.length() == 4 || count > 1 || prefixChanged) {
            if (operator != null) {
                int logo;
                switch (operator) {
                    case TELKOMSEL:
                        logo = R.drawable.provider_simpati;
                        break;
                    case INDOSAT:
                        logo = R.drawable.provider_indosat;
                        break;
                    case XL:
                        logo = R.drawable.provider_xl;
                        break;
                    case TRI:
                        logo = R.drawable.provider_tri;
                        break;
                    case SMARTFREN:
                        logo = R.drawable.provider_smartfren;
                        break;
                    case AXIS:
                        logo = R.drawable.provider_axis;
                        break;
                    default:
                        logo = R.drawable.ic_clear;
                        break;
                }

                loadImageOperator(logo);
            } else {
                // An unknown prefix keeps neither the logo nor the products of the one before.
                img_operator.setVisibility(View.GONE);
                setAdapter(new ArrayList<>());
            }
        }

        if (operator != null) {
            //Load  data operator
            if (!HandphoneNo.equals(handphoneNo)) {
                if (handphoneNo.length() >= 0) {

                }
            }

            // Products load under nearly the same conditions, but here the old text's length is
            // tested: 3 means the fourth character was just typed. The enum's name is the category
            // code sent to the API.
            if (HandphoneNo.length() == 3 || count > 1 || prefixChanged) {
                loadProdukKategori(operator.name());
            }
        }
    }

    /**
     * When the view is not bound the call only logs. Otherwise Picasso loads the drawable resource
     * into it and the view is made visible right away.
     */
    void loadImageOperator(int image) {
        if (img_operator != null) {
            Picasso.with(this)
                    .load(image)
                    .into(img_operator);
            img_operator.setVisibility(View.VISIBLE);
        } else {
            Log.e("ivOperator", "ivOperator null");
        }
    }

    /**
     * Shows the page's loading overlay while the category request runs, and both callbacks hide
     * it. The list is replaced only when the body is present, its status is "Success" and it has
     * data; any other answer leaves the previous list on screen.
     */
    private void loadProdukKategori(String code) {
        showLoading();
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ProdukPulsaKategoriModel> mProdukPulsaCall = mApiInterface.GetProdukKategori(code, mMenuPpobModel.getProvider_sub());
        mProdukPulsaCall.enqueue(new Callback<ProdukPulsaKategoriModel>() {
            @Override
            public void onResponse(Call<ProdukPulsaKategoriModel> call, Response<ProdukPulsaKategoriModel> response) {
                hideLoading();
                ProdukPulsaKategoriModel mProdukPulsaKategoriModel = response.body();
                if (mProdukPulsaKategoriModel != null && mProdukPulsaKategoriModel.getStatus().equals("Success") && mProdukPulsaKategoriModel.getData() != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(TransactionChannel01Activity.this));
                    recyclerView.setHasFixedSize(true);
                    //Set data object ke dalam adapter
                    setAdapter(mProdukPulsaKategoriModel.getData());
                }
            }

            @Override
            public void onFailure(Call<ProdukPulsaKategoriModel> call, Throwable t) {
                hideLoading();
                Toast.makeText(TransactionChannel01Activity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh adapter for every list, so the click listener is attached to each new one.
     * Items with status "normal" open the confirmation dialog with the current number. Other items
     * only toast their description, then " sedang ", then their status in lower case.
     */
    private void setAdapter(List<ProdukPulsaItem> mProdulPulsalist) {
        mAdapter = new AdapterListAnimation(this, mProdulPulsalist, animation_type);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterListAnimation.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ProdukPulsaItem obj, int position) {
                if (obj.getStatus().equals("normal")) {
                    FragmentManager fm = getSupportFragmentManager();
                    mTransactionPulsaDialog = new TransactionPulsaDialog(obj, HandphoneNo, TransactionChannel01Activity.this);
                    // The dialog is kept in mTransactionPulsaDialog because the confirm and cancel
                    // callbacks and the top-up's loading indicator all act on it.
                    mTransactionPulsaDialog.show(fm, PasswordDialog.class.getSimpleName());
                } else {
                    Toast.makeText(getApplicationContext(), obj.getDescription() + " sedang " + obj.getStatus().toLowerCase(), Toast.LENGTH_SHORT).show();
                }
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
     * This and showLoading_dialog assume setAdapter's click handler has already created the
     * dialog.
     */
    private void hideLoading_dialog() {
        mTransactionPulsaDialog.hide_loading();
    }

    private void showLoading_dialog() {
        mTransactionPulsaDialog.show_loading();
    }

    /**
     * Each constant's name() is the category code passed to loadProdukKategori.
     */
    enum Operator {
        TELKOMSEL, INDOSAT, XL, TRI, SMARTFREN, AXIS, DANA, GOJEK, GOJEK_DRIVER, GOOGLE_PLAY, GRAB, GRAB_DRIVER, iTunes_Gift_Card, OVO, LINKAJA, PLN, SHOPEEPAY, SPEEDY
    }

    private void ProcessRequest(String product_id, String code, int hargaJual, String nohp) {
        // Removes hyphens and spaces, such as those in a nationally formatted contact number:
        // "0812-3456 789" becomes "08123456789".
        String PhoneNumber = nohp.replace("-", "").replace(" ", "");

        showLoading_dialog();
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The menu's kind and its resolved title string go out with the account id, price, product
        // id, product code and the cleaned number.
        Call<TopUpModel> mPostTopUpCustomCall = mApiInterface.TopUpPulsa(
                accountItem.id,
                hargaJual,
                product_id,
                code,
                PhoneNumber,
                "",
                1,
                mMenuPpobModel.getKode(),
                getResources().getString(mMenuPpobModel.getTitle())
        );
        mPostTopUpCustomCall.enqueue(new Callback<TopUpModel>() {
            @Override
            public void onResponse(Call<TopUpModel> call, Response<TopUpModel> response) {
                hideLoading_dialog();
                TopUpModel mTopUpModel = response.body();
                if (mTopUpModel != null) {
                    // On "Success" the dialog closes, the server's message is shown, and
                    // MyOrderPpobActivity opens as this screen finishes. Any other status shows
                    // the server's message and keeps the dialog open, and a null body only hides
                    // the loading.
                    if (mTopUpModel.getStatus().equals("Success")) {
                        mTransactionPulsaDialog.dismiss();
                        Toast.makeText(TransactionChannel01Activity.this, mTopUpModel.getTopUpReturn().getMessage(), Toast.LENGTH_LONG).show();

                        Intent intent = new Intent(TransactionChannel01Activity.this, MyOrderPpobActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(TransactionChannel01Activity.this, mTopUpModel.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TopUpModel> call, Throwable t) {
                hideLoading_dialog();
                Toast.makeText(TransactionChannel01Activity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

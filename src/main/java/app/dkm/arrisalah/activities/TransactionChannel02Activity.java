/*
 * Lets a user pick a payment product for the menu entry passed in as JSON, then pay for it after a
 * password check. The meter-number field drives the product list. Once it holds four characters,
 * its prefix is matched against a fixed set, and a match shows a logo and fetches the product list
 * from the server into the RecyclerView. Tapping an available product opens TransactionPulsaDialog
 * with the phone number; the dialog calls back with the password, and a matching password sends
 * the top-up request. A contact picker, behind the READ_CONTACTS permission, can fill the phone
 * field, and NoPln and the dialog reference are state shared across these callbacks.
 */
package app.dkm.arrisalah.activities;

import android.Manifest;
import android.annotation.TargetApi;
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

import androidx.cardview.widget.CardView;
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
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog's listener so that TransactionPulsaDialog can report the entered password
 * or a cancel back to this screen.
 */
public class TransactionChannel02Activity extends BaseActivity implements TransactionPulsaDialog.onClickTransactionPulsaDialogFinishedListener {

    /**
     * Links the permission request made in checkPermission to the result handled in
     * onRequestPermissionsResult; any other request code is ignored there.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 123;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pln)
    EditText et_pln;
    @BindView(R.id.img_operator)
    ImageView img_operator;
    @BindView(R.id.img_operator_pln)
    ImageView img_operator_pln;
    @BindView(R.id.card_id_pln)
    CardView card_id_pln;
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    @BindView(R.id.img_clear)
    ImageView img_clear;
    @BindView(R.id.img_clear_pln)
    ImageView img_clear_pln;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_choice)
    ImageView img_choice;
    @BindView(R.id.img_choice_pln)
    ImageView img_choice_pln;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;

    /**
     * Replaced with a new instance on every setAdapter call rather than updated in place.
     */
    private AdapterListAnimation mAdapter;
    /**
     * Parsed from the launching intent; its kode decides whether the meter card shows, and its
     * provider_sub, kode and title go into both server requests.
     */
    private MenuPpobModel menuPpobModel;
    /**
     * Last text of the meter field, stored in afterTextChanged, so while onTextChanged runs it
     * still holds the previous text; this lag is what the length-3 test in loadOperator relies on.
     */
    private String NoPln = "";
    /**
     * Null until the first available product is tapped; the loading helpers and the cancel
     * callback all call into it, so they only work after that tap.
     */
    private TransactionPulsaDialog transactionPulsaDialog;
    /**
     * Passed to each new AdapterListAnimation to choose its animation.
     */
    private int animation_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // preferences and accountItem come from BaseActivity; accountItem must be filled here
        // because ProcessRequest reads its id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_channel02);
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        setTitle(R.id.toolbar, R.id.tv_title, "Transaksi", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        // Binding comes after setContentView, because the annotated fields can only be resolved
        // against the inflated layout.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a "data" entry, or the extras lookup throws
        // before anything is shown.
        menuPpobModel = new Gson().fromJson(extras.getString("data"), MenuPpobModel.class);

        icon.setImageDrawable(getResources().getDrawable(menuPpobModel.getIcon()));
        title.setText(getResources().getString(menuPpobModel.getTitle()));
        // Only menu kode 5 shows the meter card; with other kodes the field stays hidden, so no
        // product list is ever loaded on this screen.
        if (menuPpobModel.getKode() == 5) {
            card_id_pln.setVisibility(View.VISIBLE);
        } else {
            card_id_pln.setVisibility(View.GONE);
        }

        et_pln.addTextChangedListener(new SearchTextWatcher(et_pln));
        et_pln.setOnEditorActionListener(new SearchEditorTextWatcher(et_pln));
        // Clearing the field also empties the list, so no product from the old number stays
        // selectable.
        img_clear_pln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_pln.setText("");
                setAdapter(new ArrayList<ProdukPulsaItem>());
            }
        });

        // A layout manager is set here, before any adapter exists, so the RecyclerView can lay out
        // as soon as the first list arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
    }

    /**
     * An empty list clears the screen; the meter watcher and the clear button pass one to remove
     * products that no longer match.
     */
    private void setAdapter(List<ProdukPulsaItem> body) {
        //set data and list adapter
        mAdapter = new AdapterListAnimation(this, body, animation_type);
        recyclerView.setAdapter(mAdapter);

        // on item list clicked
        mAdapter.setOnItemClickListener(new AdapterListAnimation.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ProdukPulsaItem obj, int pos) {
                // Only products whose status is exactly "normal" can be bought; any other status
                // just shows "<description> sedang <status>", for example "sedang gangguan" for a
                // status "Gangguan".
                if (obj.getStatus().equals("normal")) {
                    FragmentManager fm = getSupportFragmentManager();
                    // The phone number is read at tap time, so edits made later in the phone field
                    // do not reach this dialog; the payment request reads the field again.
                    transactionPulsaDialog = new TransactionPulsaDialog(obj, et_phone.getText().toString(),
                            TransactionChannel02Activity.this);
                    transactionPulsaDialog.show(fm, PasswordDialog.class.getSimpleName());
                } else {
                    Toast.makeText(getApplicationContext(), obj.getDescription() + " sedang " + obj.getStatus().toLowerCase(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickTransactionPulsaDialogTrue(ProdukPulsaItem produkPulsaItem, String pass) {
        // An empty password is asked for first; it is never compared with the stored one.
        if (TextUtils.isEmpty(pass)) {
            hideLoading_dialog();
            Toast.makeText(this, "Masukan password untuk melanjutkan transaksi!", Toast.LENGTH_LONG).show();
        } else if (pass.equals(preferences.getPassword())) {
            ProcessRequest(produkPulsaItem.getProduct_id(),
                    produkPulsaItem.getCode(),
                    produkPulsaItem.getHargaJual(),
                    et_phone.getText().toString(),
                    NoPln);
        } else {
            hideLoading_dialog();
            Toast.makeText(this, "Password salah", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClickTransactionPulsaDialogFalse() {
        // Cancelling only closes the dialog; the product list and entered numbers remain for
        // another choice.
        transactionPulsaDialog.dismiss();
    }

    /**
     * The constant's name() is sent to the server as the product category, and some constants pick
     * a logo; the prefix switch in loadOperator only ever yields PLN.
     */
    enum Operator {
        TELKOMSEL, INDOSAT, XL, TRI, SMARTFREN, AXIS, DANA, GOJEK, GOJEK_DRIVER, GOOGLE_PLAY,
        GRAB, GRAB_DRIVER, iTunes_Gift_Card, OVO, LINKAJA, PLN, SHOPEEPAY, SPEEDY
    }

    /**
     * Watches the meter field: it shows or hides the clear and logo icons and decides when
     * loadOperator runs.
     */
    public class SearchTextWatcher implements TextWatcher {

        private static final String TAG = "SearchTextWatcher";
        private final EditText et;

        public SearchTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // An empty field hides both icons but leaves the current list alone; only the clear
            // button empties it.
            if (charSequence.length() > 0) {
                img_clear_pln.setVisibility(View.VISIBLE);
                // Text equal to the stored value is skipped, so setting the same text again causes
                // no extra request.
                if (!NoPln.equals(charSequence.toString())) {
                    // loadOperator takes a four-character substring, so it is only reached with at
                    // least four characters; shorter text hides the logo and empties the list.
                    if (charSequence.length() >= 4) {
                        // i2 is the number of characters just inserted; loadOperator treats more
                        // than one as a paste and reloads even for long numbers.
                        loadOperator(charSequence.toString(), i2);
                    } else if (charSequence.length() < 4) {
                        img_operator_pln.setVisibility(View.GONE);
                        setAdapter(new ArrayList<ProdukPulsaItem>());
                    }
                }
            } else {
                img_operator_pln.setVisibility(View.GONE);
                img_clear_pln.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after onTextChanged, which is why that method and loadOperator still see the
            // previous text in NoPln.
            NoPln = editable.toString();
        }
    }

    /**
     * Receives the full meter text and the count of characters just inserted; the logo and the
     * product request are each triggered only on the step that reaches four characters or on a
     * multi-character insert.
     */
    void loadOperator(String noPlnText, int count) {
        // the first four digits of the meter number decide the product category
        String prefix = noPlnText.substring(0, 4);
        // Stays null when the prefix is not listed, and then neither a logo nor a request follows.
        Operator operatorType = null;

        switch (prefix) {
            case "579":
            case "0000":
            case "0001":
            case "0002":
            case "0003":
            case "0004":
            case "0005":
            case "0006":
            case "0007":
            case "0008":
            case "0009":
            case "0010":
            case "0011":
            case "0012":
            case "0013":
            case "0015":
            case "0043":
            case "0052":
            case "0053":
            case "0054":
            case "0110":
            case "0111":
            case "0112":
            case "0113":
            case "0114":
            case "0115":
            case "0116":
            case "0117":
            case "0118":
            case "0119":
            case "0120":
            case "0121":
            case "0122":
            case "0123":
            case "0124":
            case "0125":
            case "0126":
            case "0127":
            case "0128":
            case "0129":
            case "0130":
            case "0131":
            case "0132":
            case "0133":
            case "0137":
            case "0140":
            case "0340":
            case "0341":
            case "0373":
            case "0380":
            case "0387":
            case "0388":
            case "0391":
            case "0401":
            case "0402":
            case "0403":
            case "0404":
            case "0405":
            case "0414":
            case "0418":
            case "0419":
            case "0420":
            case "0421":
            case "0600":
            case "0601":
            case "0607":
            case "0612":
            case "0613":
            case "0628":
            case "0631":
            case "0680":
            case "0681":
            case "0860":
            case "0861":
            case "0862":
            case "0863":
            case "0864":
            case "0867":
            case "0872":
            case "1100":
            case "1103":
            case "1104":
            case "1111":
            case "1112":
            case "1116":
            case "1118":
            case "1120":
            case "1122":
            case "1123":
            case "1128":
            case "1140":
            case "1141":
            case "1205":
            case "1210":
            case "1211":
            case "1212":
            case "1213":
            case "1220":
            case "1221":
            case "1222":
            case "1234":
            case "1235":
            case "1243":
            case "1244":
            case "1250":
            case "1251":
            case "1261":
            case "1304":
            case "1306":
            case "1310":
            case "1311":
            case "1312":
            case "1313":
            case "1314":
            case "1320":
            case "1322":
            case "1323":
            case "1325":
            case "1333":
            case "1340":
            case "1400":
            case "1401":
            case "1402":
            case "1403":
            case "1404":
            case "1405":
            case "1406":
            case "1407":
            case "1408":
            case "1409":
            case "1410":
            case "1411":
            case "1412":
            case "1413":
            case "1414":
            case "1415":
            case "1416":
            case "1417":
            case "1418":
            case "1419":
            case "1420":
            case "1421":
            case "1422":
            case "1423":
            case "1424":
            case "1425":
            case "1426":
            case "1427":
            case "1428":
            case "1429":
            case "1430":
            case "1431":
            case "1432":
            case "1433":
            case "1434":
            case "1440":
            case "1446":
            case "1450":
            case "1470":
            case "1484":
            case "1500":
            case "1510":
            case "1511":
            case "1520":
            case "1530":
            case "1540":
            case "1820":
            case "1821":
            case "1822":
            case "1823":
            case "1825":
            case "1826":
            case "1841":
            case "1843":
            case "1844":
            case "1845":
            case "1853":
            case "1877":
            case "2020":
            case "2034":
            case "2081":
            case "2085":
            case "2099":
            case "2140":
            case "2186":
            case "2201":
            case "2209":
            case "2210":
            case "2211":
            case "2212":
            case "2213":
            case "2214":
            case "2215":
            case "2857":
            case "3200":
            case "3201":
            case "3202":
            case "3203":
            case "3210":
            case "3211":
            case "3212":
            case "3213":
            case "3214":
            case "3221":
            case "3231":
            case "3232":
            case "3288":
            case "3322":
            case "3400":
            case "3401":
            case "3402":
            case "3403":
            case "3404":
            case "3405":
            case "3406":
            case "3407":
            case "3408":
            case "3409":
            case "3410":
            case "3411":
            case "3600":
            case "3601":
            case "3602":
            case "3603":
            case "3612":
            case "3713":
            case "3800":
            case "3855":
            case "3900":
            case "3901":
            case "3910":
            case "3911":
            case "3912":
            case "3913":
            case "4000":
            case "4001":
            case "4002":
            case "4003":
            case "4004":
            case "4005":
            case "4006":
            case "4007":
            case "4008":
            case "4009":
            case "4010":
            case "4011":
            case "4012":
            case "4013":
            case "4500":
            case "4501":
            case "4502":
            case "4503":
            case "4504":
            case "4600":
            case "4601":
            case "4602":
            case "5000":
            case "5011":
            case "5101":
            case "5110":
            case "5215":
            case "5225":
            case "5363":
            case "5364":
            case "5367":
            case "5372":
            case "5373":
            case "5375":
            case "5376":
            case "5382":
            case "5383":
            case "5384":
            case "5386":
            case "5391":
            case "5392":
            case "5393":
            case "5397":
            case "5610":
            case "5612":
            case "5613":
            case "5614":
            case "5630":
            case "5640":
            case "5641":
            case "5642":
            case "5650":
            case "5651":
            case "5660":
            case "5670":
            case "5680":
            case "6000":
            case "6001":
            case "6002":
            case "6003":
            case "6004":
            case "6005":
            case "6006":
            case "6007":
            case "6008":
            case "6009":
            case "6010":
            case "6011":
            case "6017":
            case "6210":
            case "6500":
            case "8122":
            case "8586":
            case "8587":
            case "8590":
            case "8592":
            case "8594":
            case "8596":
            case "8600":
            case "8601":
            case "8602":
            case "8603":
            case "8604":
            case "8605":
            case "8606":
            case "8607":
            case "8608":
            case "8609":
            case "8610":
            case "8778":
            case "9980":
            case "9981":
            case "9982":
            case "9983":
            case "9984":
            case "9985":
            case "9986":
            case "9987":
            case "9990":
            case "9991":
            case "9992":
            case "9993":
            case "9994":
            case "9995":
            case "9996":
            case "9997":
            case "9998":
                operatorType = Operator.PLN;
                break;
        }

        // Typing "5000" one key at a time reaches length 4 here, so the logo loads once; typing a
        // fifth digit adds one character and the logo is not loaded again.
        if (noPlnText.length() == 4 || count > 1) {
            if (operatorType != null) {

                int resOperator;
                // With PLN as the only type the prefix switch assigns, this falls to the default
                // drawable.
                switch (operatorType) {
                    case AXIS:
                        resOperator = R.drawable.provider_axis;
                        break;

                    case INDOSAT:
                        resOperator = R.drawable.provider_indosat;
                        break;

                    case SMARTFREN:
                        resOperator = R.drawable.provider_smartfren;
                        break;

                    case TELKOMSEL:
                        resOperator = R.drawable.provider_simpati;
                        break;

                    case TRI:
                        resOperator = R.drawable.provider_tri;
                        break;
                    case XL:
                        resOperator = R.drawable.provider_xl;
                        break;
                    default:
                        resOperator = R.drawable.ic_clear;
                }

                loadImageOperator(resOperator);
            }
        }

        if (operatorType != null) {
            // NoPln still has the previous text, so typing the fourth digit after "500" finds
            // length 3 and loads once; pasting "50001234" gives count 8 and loads at once.
            if (NoPln.length() == 3 || count > 1) {
                loadProdukKategori(operatorType.name());
            }
        }
    }

    void loadImageOperator(int imgRes) {
        // The logo belongs to the meter number's field, whose text decides it.
        if (img_operator_pln != null) {
            Picasso.with(this).load(imgRes).into(img_operator_pln);
            img_operator_pln.setVisibility(View.VISIBLE);
        } else {
            Log.e("ivOperator", "ivOperator null");
        }
    }

    /**
     * The request runs asynchronously through Retrofit; the loading overlay covers the screen
     * until either callback hides it.
     */
    private void loadProdukKategori(String operator) {
        showLoading();
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        // operator is an enum name such as "PLN", sent with the menu's provider_sub to choose the
        // product group.
        Call<ProdukPulsaKategoriModel> call = mApiInterface.GetProdukKategori(operator, menuPpobModel.getProvider_sub());
        call.enqueue(new Callback<ProdukPulsaKategoriModel>() {
            @Override
            public void onResponse(Call<ProdukPulsaKategoriModel> call,
                                   Response<ProdukPulsaKategoriModel> response) {
                hideLoading();
                ProdukPulsaKategoriModel body = response.body();
                if (body != null) {
                    // Only a "Success" status with data replaces the list; a null body, another
                    // status or missing data leave the old list on screen with no message.
                    if (body.getStatus().equals("Success")) {
                        if (body.getData() != null) {
                            //set layout manager
                            recyclerView.setLayoutManager(new LinearLayoutManager(TransactionChannel02Activity.this));
                            recyclerView.setHasFixedSize(true);
                            setAdapter(body.getData());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProdukPulsaKategoriModel> call, Throwable throwable) {
                hideLoading();
                // A network or parsing failure only shows the throwable's message; the list is not
                // changed.
                Toast.makeText(TransactionChannel02Activity.this, "Error : " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Both dialog loading helpers call into transactionPulsaDialog and need it to be set.
     */
    private void hideLoading_dialog() {
        transactionPulsaDialog.hide_loading();
    }

    private void showLoading_dialog() {
        transactionPulsaDialog.show_loading();
    }

    /**
     * The contact button first goes through the permission check, which opens the picker when
     * access is already granted.
     */
    @OnClick(R.id.img_choice)
    void choice_contact() {
        checkPermission();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one getContacts uses; a cancelled pick returns another result code
        // and is ignored.
        if (requestCode==2 && resultCode==RESULT_OK){
            Uri contactUri = data.getData();
            Cursor cursor = getContentResolver().query(contactUri,null,null,null, null);
            try {
                if (cursor != null) {
                    int columnNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String tempPhone;
                    // The cursor is moved to its first row before reading; each further row
                    // overwrites the phone field, so the last row's number is the one kept.
                    cursor.moveToFirst();
                    do {
                        tempPhone = cursor.getString(columnNumber);
                        // normalize the picked number to the national format
                        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                        // Numbers are parsed with "ID" as the default region, so a local number
                        // starting with 0 and one written with +62 both come out in the same
                        // national form.
                        PhoneNumber parse = phoneNumberUtil.parse(tempPhone, "ID");
                        String normalizedPhonenumber = phoneNumberUtil.format(parse, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                        et_phone.setText(normalizedPhonenumber);
                    }while (cursor.moveToNext());
                }

            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            finally {
                // The cursor is closed on every path, success or failure, once the query has
                // returned one.
                if (cursor != null ){
                    cursor.close();
                }
            }
        }



    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void checkPermission() {
        // From Android M on, READ_CONTACTS is a runtime permission and must be checked before the
        // picker opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial the user is told why first; only pressing OK asks again,
                // and Cancel does nothing.
                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(TransactionChannel02Activity.this);
                    alertBuilder.setMessage("Read Contacts permission is required.");
                    alertBuilder.setTitle("Please grant permission");
                    alertBuilder.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(
                                            TransactionChannel02Activity.this,
                                            new String[]{Manifest.permission.READ_CONTACTS},
                                            MY_PERMISSION_REQUEST_CODE
                                    );
                                }
                            });
                    alertBuilder.setNeutralButton("Cancel", null);
                    AlertDialog dialog = alertBuilder.create();
                    dialog.show();
                } else {
                    // With no rationale needed the system prompt is shown at once; the picker
                    // opens later from onRequestPermissionsResult if access is granted.
                    ActivityCompat.requestPermissions(
                            TransactionChannel02Activity.this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            MY_PERMISSION_REQUEST_CODE
                    );
                }
            } else {
                getContacts();
            }
        } else {
            // Before M the permission comes with the installation.
            getContacts();
        }
    }

    /**
     * Opens the system picker limited to phone entries; its reply comes back to onActivityResult
     * under request code 2.
     */
    private void getContacts(){
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                Uri.parse("content://contacts"));
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // Only one permission is requested, so the first result decides; a denial or an empty
            // result leaves the screen as it was.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContacts();
            }
        }
    }

    /**
     * Attached to the meter field's editor actions; it returns false, so the keyboard's action
     * button keeps its default behaviour.
     */
    public class SearchEditorTextWatcher implements TextView.OnEditorActionListener {

        private final EditText et;

        public SearchEditorTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

            return false;
        }


    }


    /**
     * Sends the purchase for the chosen product using the account id, sale price and both numbers;
     * the fixed 1 and the menu's kode and title are passed as the API expects.
     */
    private void ProcessRequest(String productId, String code, int hargaJual, String noHP, String no_pln) {
        // Dashes and spaces are stripped because the contact picker fills the field in national
        // format, which may contain them, for example "0812-3456-7890" becomes "081234567890".
        noHP = noHP.replace("-", "").replace(" ", "");
        // The dialog's own loading is used so the dialog stays in front while the request runs.
        showLoading_dialog();
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<TopUpModel> call = mApiInterface.TopUpPulsa(accountItem.id,
                hargaJual,
                productId,
                code,
                noHP,
                no_pln,
                1,
                menuPpobModel.getKode(),
                getResources().getString(menuPpobModel.getTitle()));

        call.enqueue(new Callback<TopUpModel>() {
            @Override
            public void onResponse(Call<TopUpModel> call, Response<TopUpModel> response) {
                hideLoading_dialog();
                TopUpModel topUpModel = response.body();
                if (topUpModel != null) {
                    // On "Success" the dialog is closed, the server message shown, and the order
                    // list opened; finish removes this screen so back does not return to a
                    // finished purchase.
                    if (topUpModel.getStatus().equals("Success")) {
                        transactionPulsaDialog.dismiss();
                        Toast.makeText(TransactionChannel02Activity.this, topUpModel.getTopUpReturn().getMessage(), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(TransactionChannel02Activity.this, MyOrderPpobActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other status shows the server's message and leaves the dialog open
                        // for another try; a null body only hides the loading.
                        Toast.makeText(TransactionChannel02Activity.this, topUpModel.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TopUpModel> call, Throwable t) {
                // A network failure keeps the dialog open with its loading hidden, so the user can
                // retry.
                hideLoading_dialog();
                Toast.makeText(TransactionChannel02Activity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}

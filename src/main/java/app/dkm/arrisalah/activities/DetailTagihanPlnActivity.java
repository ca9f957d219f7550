/*
 * Shows a postpaid electricity bill that arrives as JSON in the "data" extra, and pays it after a
 * password check. onCreate parses the account and the inquiry model, and initView fills the header
 * and inflates one row per bill detail. The pay button opens a TransactionPulsaDialog with this
 * activity as its listener. The dialog reports back through onClickTransactionPulsaDialogTrue,
 * which calls ProcessRequest only when the entered password matches the stored one. A "Success"
 * payment reply closes both the dialog and the screen, and the inquiry model and dialog fields are
 * shared across all these steps.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.AccountItem;
import app.dkm.arrisalah.models.pasca.InqueryPascaPlnModel;
import app.dkm.arrisalah.models.pasca.PaymentPascaPlnModel;
import app.dkm.arrisalah.models.produk_pulsa.ProdukPulsaItem;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTagihanPlnActivity extends BaseActivity
        implements TransactionPulsaDialog.onClickTransactionPulsaDialogFinishedListener
{
    @BindView(R.id.ly_detail_tagihan)
    LinearLayout ly_detail_tagihan;

    @BindView(R.id.tv_nama)
    TextView tv_nama;

    @BindView(R.id.no_pelanggan)
    TextView no_pelanggan;

    @BindView(R.id.periode_tagihan)
    TextView periode_tagihan;


    @BindView(R.id.total_bayar)
    TextView total_bayar;

    /**
     * Assigned only in BayarTagihan, yet the password callbacks and the loading helpers all
     * dereference it, so they rely on the pay button having been pressed first.
     */
    private TransactionPulsaDialog transactionPulsaDialog;
    /**
     * Kept after onCreate because ProcessRequest reads the transaction id and the price from it
     * when paying.
     */
    private InqueryPascaPlnModel.JsonMemberReturn inqueryModel;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tagihan_pln);

        // accountItem is inherited from BaseActivity; its id is sent with the payment, so it must
        // be parsed here before any payment can start.
        accountItem = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        setTitle(R.id.toolbar, R.id.tv_title,"PLN Pasca Bayar", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);

        Bundle bundleData = getIntent().getExtras();
        // Precondition: the launching intent must carry extras with a "data" string holding the
        // inquiry JSON, otherwise getExtras returns null and this line throws.
        inqueryModel = new Gson().fromJson(bundleData.getString("data"), InqueryPascaPlnModel.JsonMemberReturn.class);

        initView(inqueryModel);
    }


    private void initView(InqueryPascaPlnModel.JsonMemberReturn data)
    {
        tv_nama.setText(data.getData().getTrName());
        no_pelanggan.setText(data.getData().getHp());
        periode_tagihan.setText(data.getData().getPeriod());
        total_bayar.setText(data.getData().getPrice_s());

        // The chain assumes the desc, tagihan and detail parts are all present in the inquiry
        // reply; any missing level throws here.
        List<InqueryPascaPlnModel.DetailItem> itemsDetail = data.getData().getDesc().getTagihan().getDetail();

        // Clearing first makes the method rebuild the list rather than append duplicate rows when
        // it runs again.
        ly_detail_tagihan.removeAllViews();
        for (int i=0; i < itemsDetail.size(); i++)
        {
            InqueryPascaPlnModel.DetailItem item = itemsDetail.get(i);

            LayoutInflater inflater = LayoutInflater.from(this);
            // With attachToRoot false the row takes its layout params from the parent but is only
            // attached by the explicit addView below.
            View vi = inflater.inflate(R.layout.item_detail_tagihan, ly_detail_tagihan, false);

            TextView tv_periode =  vi.findViewById(R.id.tv_periode);
            TextView tv_total_tagihan =  vi.findViewById(R.id.tv_total_tagihan);
            TextView tv_tagihan =  vi.findViewById(R.id.tv_tagihan);
            TextView tv_admin =  vi.findViewById(R.id.tv_admin);
            TextView tv_denda =  vi.findViewById(R.id.tv_denda);


            tv_periode.setText("Periode : " + item.getPeriode());
            tv_total_tagihan.setText(item.getTotal_s());
            tv_tagihan.setText(item.getNilaiTagihan());
            tv_admin.setText(item.getAdmin());
            tv_denda.setText(item.getDenda());


            ly_detail_tagihan.addView(vi);
        }

    }


    @OnClick(R.id.bayar_tagihan) void BayarTagihan()
    {
        FragmentManager fm = getSupportFragmentManager();
        // Passes null for the first two arguments and this activity as the listener that will
        // receive the entered password.
        transactionPulsaDialog = new TransactionPulsaDialog(null, null, this);
        // The fragment tag is taken from PasswordDialog's class name.
        transactionPulsaDialog.show(fm, PasswordDialog.class.getSimpleName());
    }

    /**
     * produkItem is not used here; only the password decides whether the payment is sent.
     */
    @Override
    public void onClickTransactionPulsaDialogTrue(ProdukPulsaItem produkItem, String pass)
    {
        // An empty password is asked for first; it is never compared with the stored one.
        if (TextUtils.isEmpty(pass))
        {
            // Loading is hidden but the dialog stays open, so the user can type a password and
            // confirm again.
            transactionPulsaDialog.hide_loading();
            Toast.makeText(this,"Masukan password untuk melanjutkan transaksi!", Toast.LENGTH_LONG).show();
        }
        else if (pass.equals(preferences.getPassword()))
        {
            ProcessRequest();
        }
        else
            {
            transactionPulsaDialog.hide_loading();
            Toast.makeText(DetailTagihanPlnActivity.this, "Password salah", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClickTransactionPulsaDialogFalse() {
        // Cancelling just dismisses the dialog; no request has been sent at this point.
        transactionPulsaDialog.dismiss();
    }

    private void hideLoading_dialog()
    {
        transactionPulsaDialog.hide_loading();
    }
    private void showLoading_dialog()
    {
        transactionPulsaDialog.show_loading();
    }

    private void ProcessRequest()
    {
        // The loading indicator stays on until a response or failure arrives, since the call below
        // is asynchronous.
        showLoading_dialog();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Sends the transaction id and price from the earlier inquiry together with the account
        // id, so the bill that was shown is the bill that gets paid.
        Call<PaymentPascaPlnModel> call = apiService.PaymentPascaPln(inqueryModel.getData().getTrId(),
                accountItem.id,
                inqueryModel.getData().getPrice());

        call.enqueue(new Callback<PaymentPascaPlnModel>() {
            @Override
            public void onResponse(Call<PaymentPascaPlnModel> call, Response<PaymentPascaPlnModel> response)
            {
                // Loading is hidden for every response, including HTTP errors where body() is
                // null; in that case no message is shown and the dialog stays open.
                hideLoading_dialog();
                PaymentPascaPlnModel paymentModel = response.body();

                if (paymentModel != null)
                {
                    // The status must match "Success" exactly, case included; any other value
                    // leaves the dialog open and shows the server's message.
                    if (paymentModel.getStatus().equals("Success"))
                    {
                        transactionPulsaDialog.dismiss();
                        Toast.makeText(DetailTagihanPlnActivity.this,paymentModel.getJsonMemberReturn().getData().getMessage(),Toast.LENGTH_LONG).show();

                        // Closing the activity after success returns the user to the previous
                        // screen, so a paid bill cannot be paid again from here.
                        finish();
                    }
                    else
                    {
                        Toast.makeText(DetailTagihanPlnActivity.this,paymentModel.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<PaymentPascaPlnModel> call, Throwable t) {
                hideLoading_dialog();
                // Network or parsing failures show the throwable's message while the dialog stays
                // open for another try.
                Toast.makeText(DetailTagihanPlnActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

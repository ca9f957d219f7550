/*
 * Shows the pulsa deposit screen: a paged list of deposit requests fetched from the API, the
 * current balance, and a dialog for filing a new deposit. onCreate starts loading page 1 of the
 * list and the balance at the same time. Both calls share one loading overlay, so whichever
 * finishes first hides it. The more button advances the page field and appends the next page to
 * dataAdapter. A successful deposit from the dialog reloads the list from page 1. Every request
 * uses Retrofit's enqueue, so results arrive in callbacks on the main thread.
 */
package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.adapters.AdapterRequestList;
import app.dkm.arrisalah.models.request.RequestItem;
import app.dkm.arrisalah.models.request.RequestModel;
import app.dkm.arrisalah.models.saldo.SaldoPulsa;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog's callback so the deposit dialog can hand back the amount and id that were
 * entered; see onClickDialogOK.
 */
public class MasterPulsaActivity extends BaseActivity implements TambahDepositDialog.onClickDialogFinishedListener {

    @BindView(R.id.ly_more)
    RelativeLayout ly_more;
    @BindView(R.id.tv_saldo)
    TextView tv_saldo;
    @BindView(R.id.bt_more)
    AppCompatButton bt_more;

    private AdapterRequestList mAdapter;
    private RecyclerView recyclerView;
    /**
     * Rows shown so far across all loaded pages. A refresh replaces it with a fresh list, and each
     * successful page appends to it.
     */
    private List<RequestItem> dataAdapter = new ArrayList<>();
    private RelativeLayout rl_loading;

    /**
     * page is 1-based and holds the page last requested. size is the page size sent to the server
     * and also the row count that decides whether the more button shows.
     */
    int page = 1;
    int size = 10;
    private TambahDepositDialog tambahDepositDialog;

    public void showLoading(){
        rl_loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        rl_loading.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_pulsa);
        setTitle(R.id.toolbar, R.id.tv_title, "DEPOSIT PULSA", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);

        // rl_loading is looked up by hand rather than bound, and showLoading and hideLoading need
        // it. It must be set before initRequest and getSaldo run, so this line has to stay ahead
        // of them.
        rl_loading = findViewById(R.id.rl_loading);
        initRequest(true);
        getSaldo();

    }

    /**
     * With refreshed true it starts over at page 1 with an empty list. With false it keeps the
     * existing rows and fetches whatever page loadMore has already advanced to.
     */
    private void initRequest(boolean refreshed){

        if (refreshed){
            dataAdapter = new ArrayList<>();
            page = 1;
        }
        showLoading();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RequestModel> call = apiInterface.GetRequestDeposit("",page,size);
        call.enqueue(new Callback<RequestModel>() {
            @Override
            public void onResponse(Call<RequestModel> call, Response<RequestModel> response) {
                hideLoading();
                RequestModel responseServer = response.body();
                if(responseServer != null ){
                    if(responseServer.getStatus().equals("Success")){
                        if(responseServer.getData()!= null){
                            // The layout manager and adapter are rebuilt on every successful page.
                            // The new adapter gets the whole accumulated list, so earlier pages
                            // stay visible after a load more.
                            recyclerView = findViewById(R.id.recyclerView);
                            recyclerView.setLayoutManager(new LinearLayoutManager(MasterPulsaActivity.this));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setNestedScrollingEnabled(false);

                            List<RequestItem> responseItems = responseServer.getData();
                            dataAdapter.addAll(responseItems);
                            // With size 10, a page of 10 items shows the more button and a page of
                            // 4 hides it. An exactly full last page still shows the button; the
                            // next tap then gets an empty page, which adds nothing and hides it.
                            if(responseItems.size() >= size){
                                ly_more.setVisibility(View.VISIBLE);
                            }else{
                                ly_more.setVisibility(View.GONE);
                            }

                            mAdapter = new AdapterRequestList(MasterPulsaActivity.this, dataAdapter);
                            recyclerView.setAdapter(mAdapter);

                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<RequestModel> call, Throwable t) {
                hideLoading();
                // A refreshed call is already at page 1 and has nothing to undo. For example,
                // loadMore moves page from 2 to 3, the call fails, and page goes back to 2.
                if (!refreshed) page--;
                Toast.makeText(MasterPulsaActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.bt_more)
    void loadMore(){
        // The page number goes up before the request is made; a failed request takes it back, so
        // a retry asks for the same page.
        page = page + 1;
        initRequest(false);
    }


    /**
     * Fetches the balance and writes its display text from getBalance_s into tv_saldo. A null
     * body, a non-Success status or a missing item leaves the old text and shows no message.
     */
    private void getSaldo(){
        showLoading();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<SaldoPulsa> call = apiInterface.GetSaldoPulsa("");
        call.enqueue(new Callback<SaldoPulsa>() {
            @Override
            public void onResponse(Call<SaldoPulsa> call, Response<SaldoPulsa> response) {
                hideLoading();
                SaldoPulsa responseServer = response.body();
                if(responseServer != null ){
                    if(responseServer.getStatus().equals("Success")){
                        if(responseServer.getSaldoItem()!= null){

                            tv_saldo.setText(responseServer.getSaldoItem().getBalance_s());

                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<SaldoPulsa> call, Throwable t) {
                hideLoading();
                Toast.makeText(MasterPulsaActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.card_add_deposit)
    void loadTambahDeposit(){
        FragmentManager fm = getSupportFragmentManager();
        // A new dialog is made on each tap. The field keeps the latest one so onClickDialogOK can
        // dismiss it.
        tambahDepositDialog = new TambahDepositDialog(this);
        tambahDepositDialog.show(fm, PasswordDialog.class.getSimpleName());
    }

    @OnClick(R.id.card_history)
    void openCardHistory(){
        startActivity(new Intent(this, RiwayatSaldoDepositActivity.class));
    }

    /**
     * The dialog calls this with the entered amount as text and an id. The dialog is dismissed
     * before the request goes out, so the overlay is the only feedback while the request runs.
     */
    @Override
    public void onClickDialogOK(String jumlah, int id) {
        tambahDepositDialog.dismiss();
        requestDeposit(jumlah, id);
    }

    private void requestDeposit(String jumlah, int id){

        showLoading();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Integer.parseInt throws NumberFormatException for text that is not a whole number within
        // int range, such as "10.000". That happens before enqueue, so no request is sent.
        Call<RequestModel> call = apiInterface.RequestDeposit(String.valueOf(id), Integer.parseInt(jumlah));
        call.enqueue(new Callback<RequestModel>() {
            @Override
            public void onResponse(Call<RequestModel> call, Response<RequestModel> response) {
                hideLoading();
                RequestModel responseServer = response.body();
                if(responseServer != null ){
                    if(responseServer.getStatus().equals("Success")){

                        // Success reloads the list from page 1 so the new request appears. The
                        // balance is not fetched again here.
                        initRequest(true);

                    } else {
                        Toast.makeText(MasterPulsaActivity.this, responseServer.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A null body comes with a non-2xx status or an empty response, so the HTTP
                    // status code is shown instead.
                    Toast.makeText(MasterPulsaActivity.this, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<RequestModel> call, Throwable t) {
                hideLoading();
                Toast.makeText(MasterPulsaActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

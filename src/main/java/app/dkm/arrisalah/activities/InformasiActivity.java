/*
 * Fetches a list of information items from the server and shows each one as an image row. onCreate
 * binds the views and starts loadInformation, whose asynchronous callback passes a non-null list
 * from a "Success" reply to loadInformationData. The pending call is kept in a field so onDestroy
 * can cancel it, and the failure callback stays quiet for that cancel. Any other status, or an
 * empty body, shows nothing at all.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.information.InformationItem;
import app.dkm.arrisalah.models.information.InformationModel;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformasiActivity extends BaseActivity {
    @BindView(R.id.ly_information) LinearLayout ly_information;
    /**
     * Assigned in loadInformation, which onCreate always runs, so onDestroy can cancel it without
     * a null check.
     */
    private Call<InformationModel> informationCall;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi);
        setTitle(R.id.toolbar, R.id.tv_title,"INFORMASI", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);

        loadInformation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's back arrow arrives as android.R.id.home and closes the screen; every item
        // still falls through to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadInformation()
    {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<InformationModel> call = apiService.GetInformation("");
        informationCall = call;

        call.enqueue(new Callback<InformationModel>() {
            @Override
            public void onResponse(Call<InformationModel> call, Response<InformationModel> response)
            {
                InformationModel informationModel = response.body();
                // A null body, as on an HTTP error, is ignored without any message.
                if (informationModel != null)
                {
                    // Only an exact "Success" status fills the list; any other status leaves it
                    // empty with no message.
                    if (informationModel.getStatus().equals("Success"))
                    {
                        if (informationModel.getData() != null)
                        {
                            loadInformationData(informationModel.getData());
                        }
                        else
                        {
                            Toast.makeText(InformasiActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InformationModel> call, Throwable t) {
                // The cancel of a closed screen shows nothing.
                if (call.isCanceled()) return;
                Toast.makeText(InformasiActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A reply after the screen has closed would load pictures for it: the request is cancelled.
        informationCall.cancel();
        super.onDestroy();
    }

    private void loadInformationData(List<InformationItem> informationItems)
    {
        // Cleared first, so a repeated load replaces the rows instead of adding to them.
        ly_information.removeAllViews();
        for (int i=0; i < informationItems.size(); i++)
        {
            InformationItem informationItem = informationItems.get(i);

            LayoutInflater inflater = LayoutInflater.from(this);
            // Each row reuses the item_promosi layout, and only its img_promo view is filled.
            View vi = inflater.inflate(R.layout.item_promosi, ly_information, false);

            ImageView img_promo =  vi.findViewById(R.id.img_promo);

            // Glide is only started for a non-empty URL; the banner_default drawable shows while
            // loading and also replaces any image that fails to load.
            if (!TextUtils.isEmpty(informationItem.getinformationImage()))
            {
                Glide.with(this)
                        .load(informationItem.getinformationImage())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.banner_default)
                        .error(R.drawable.banner_default)
                        .centerCrop()
                        .into(img_promo);
            }

            // Set on every row, including rows without a URL, where Glide's centerCrop never runs.
            img_promo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ly_information.addView(vi);
        }
    }
}

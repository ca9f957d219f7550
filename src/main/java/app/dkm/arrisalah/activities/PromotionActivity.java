/*
 * Fetches the promotion list once when the screen is created and shows each item as an inflated
 * image row. The Retrofit call is kept in a field so onDestroy can cancel it. A successful reply
 * whose status reads Success and whose list is non-null rebuilds the container from scratch; a
 * null list gives a toast, and any other reply leaves the screen empty.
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
import app.dkm.arrisalah.models.promotion.PromotionItem;
import app.dkm.arrisalah.models.promotion.PromotionModel;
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

public class PromotionActivity extends BaseActivity {

    @BindView(R.id.ly_promotion)
    LinearLayout ly_promotion;
    private Call<PromotionModel> promotionCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        setTitle(R.id.toolbar, R.id.tv_title, "PROMOSI", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        // Binding sets ly_promotion, which the reply handler writes into, so it must precede the
        // request.
        ButterKnife.bind(this);

        loadPromotion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadPromotion() {
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        promotionCall = mApiInterface.GetPromotion("");
        // On Android, Retrofit delivers both callbacks on the main thread, so they may touch views
        // directly.
        promotionCall.enqueue(new Callback<PromotionModel>() {
            @Override
            public void onResponse(Call<PromotionModel> call, Response<PromotionModel> response) {
                PromotionModel model = response.body();
                // A non-2xx reply leaves body() null and shows nothing; so does any status text
                // other than exactly Success, since equals is case-sensitive.
                if(model != null && model.getStatus().equals("Success")) {
                    // An empty list passes this check and just clears the container.
                    if(model.getData() != null) {
                        loadPromotionData(model.getData());
                    } else {
                        Toast.makeText(PromotionActivity.this, "Data Kosong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PromotionModel> call, Throwable t) {
                // Network or parse failures show the throwable message, which may be null and then
                // appear as "null". The cancel of a closed screen shows nothing.
                if (call.isCanceled()) return;
                Toast.makeText(PromotionActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A reply after the screen has closed would load pictures for it: the request is cancelled.
        promotionCall.cancel();
        super.onDestroy();
    }

    private void loadPromotionData(List<PromotionItem> datalist) {
        // Clears rows from any earlier load so a repeated call does not stack them.
        ly_promotion.removeAllViews();
        for(int i = 0; i < datalist.size(); i++) {
            final PromotionItem data = datalist.get(i);
            // Inflating with attachToRoot false applies the container's layout params but leaves
            // adding to addView below.
            View itemData = LayoutInflater.from(this).inflate(R.layout.item_promosi, ly_promotion, false);
            ImageView img = itemData.findViewById(R.id.img_promo);
            // Load Image Item
            if(!TextUtils.isEmpty(data.getPromoImage())) {
                // Only non-empty URLs load; the banner fills in while loading and on failure, but
                // a null or empty URL leaves the row's image as the layout sets it.
                Glide.with(this)
                        .load(data.getPromoImage())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.banner_default)
                        .error(R.drawable.banner_default)
                        .centerCrop()
                        .into(img);
            }
            // Rows are added in list order.
            ly_promotion.addView(itemData);
        }
    }
}

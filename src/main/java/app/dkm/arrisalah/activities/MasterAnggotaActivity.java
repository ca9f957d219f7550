package app.dkm.arrisalah.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.master_member.MasterMemberModel;
import app.dkm.arrisalah.models.master_member.MemberItem;
import app.dkm.arrisalah.services.ApiClient;
import app.dkm.arrisalah.services.ApiInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists members from the server in pages of size items, with search and a "more" button that loads
 * the next page.
 */
public class MasterAnggotaActivity extends BaseActivity {

    private EditText et_search;
    private ImageButton bt_clear;

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.ly_master_member) LinearLayout ly_master_member;
    @BindView(R.id.ly_more) RelativeLayout ly_more;
    @BindView(R.id.bt_more) AppCompatButton bt_more;


    /**
     * last_search holds the query that produced the rows now on screen; a new query clears the
     * list rather than appending to it.
     */
    String last_search = "";
    int page = 1;
    int size = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_anggota);
        setTitle(R.id.toolbar, R.id.tv_title, "MASTER ANGGOTA", R.drawable.ic_back_white,
                R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);

        et_search = findViewById(R.id.et_search);
        bt_clear = findViewById(R.id.bt_clear);
        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box reloads the list without a filter from its first page.
                et_search.setText("");
                page = 1;
                loadMember(et_search.getText().toString());
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    searchAction();
                    return true;
                }
                return false;
            }
        });
        loadMember(et_search.getText().toString());
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void searchAction() {
        String query = et_search.getText().toString().trim();
        // An empty or blank query shows a prompt and makes no request.
        if (!query.equals("")) {
            page = 1;
            loadMember(query);
        } else {
            Toast.makeText(MasterAnggotaActivity.this, "Silahkan isi input pencarian", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadMember(String search) {
        showLoading();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // page and size are sent as they are; page starts at 1, loadMore raises it and a new
        // search or a cleared box sets it back to 1.
        Call<MasterMemberModel> reqCall = apiInterface.GetMemberList("id", search, page, size);
        reqCall.enqueue(new Callback<MasterMemberModel>() {
            @Override
            public void onResponse(Call<MasterMemberModel> call, Response<MasterMemberModel> response) {
                hideLoading();
                MasterMemberModel resultMonitor = response.body();
                List<MemberItem> members = resultMonitor != null ? resultMonitor.getData() : null;
                // The list is updated only when the body, a "Success" status and the data list are
                // all present; any other reply is reported, and a page that failed is asked for
                // again by the next "more".
                if(resultMonitor != null && resultMonitor.getStatus().equals("Success") && members != null){
                    loadMemberList(members);
                } else {
                    if (page > 1) page--;
                    Toast.makeText(MasterAnggotaActivity.this, resultMonitor != null ? resultMonitor.getMessage() : "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterMemberModel> call, Throwable t) {
                hideLoading();
                if (page > 1) page--;
                Toast.makeText(MasterAnggotaActivity.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.bt_more) void loadMore(){
        page++;
        loadMember(et_search.getText().toString());
    }

    private void loadMemberList(final List<MemberItem> members) {
        // The search box is read again when the reply arrives, so text changed while the request
        // is in flight affects whether the rows are cleared.
        if(!et_search.getText().toString().equals(last_search)){
            ly_master_member.removeAllViews();
        }
        last_search = et_search.getText().toString();

        // A first page replaces the rows, also when the same query is searched again.
        if(page == 1) ly_master_member.removeAllViews();
        // A full page, size rows or more, is taken to mean there may be more rows, so the "more"
        // button is shown; a short page hides it.
        if(members.size() >= size){
            ly_more.setVisibility(View.VISIBLE);
        }else{
            ly_more.setVisibility(View.GONE);
        }
        for (int i=0; i < members.size(); i++){
            final MemberItem item = members.get(i);

            View v = LayoutInflater.from(MasterAnggotaActivity.this).inflate(R.layout.item_master_member, ly_master_member, false);

            LinearLayout lyt_parent = v.findViewById(R.id.lyt_parent);
            TextView name = v.findViewById(R.id.title);
            TextView dept = v.findViewById(R.id.brief);
            CircularImageView photo = v.findViewById(R.id.image);
            name.setText(item.getNama());
            dept.setText(item.getDept());

            // Rows without a photo file keep the default image from the layout and do not call
            // Glide.
            if(!TextUtils.isEmpty(item.getPhoto_file())) {
                Glide.with(MasterAnggotaActivity.this)
                        .load("http://members.example/assets/member/photos/" + item.getPhoto_file())
                        .centerCrop()
                        .placeholder(R.drawable.ic_person)
                        .error(R.drawable.ic_person)
                        .into(photo);
            }

            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(MasterAnggotaActivity.this, MemberDetailActivity.class);
                    // The whole member item is passed to the detail screen as JSON under the
                    // "data" extra.
                    i.putExtra("data", new Gson().toJson(item));
                    startActivity(i);
                }
            });

            ly_master_member.addView(v);
        }
    }

    private void showLoading(){
        progressBar.setVisibility(View.VISIBLE);
    }
    private void hideLoading(){
        progressBar.setVisibility(View.GONE);
    }


}

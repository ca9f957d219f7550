/*
 * Shows a 'Coming Soon' screen with the explanation from the 'info' extra, and keeps the layout's
 * default text when that extra is null or empty.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UnderConstructionActivity extends BaseActivity {

    @BindView(R.id.tv_penjelasan)
    TextView tv_penjelasan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_construction);
        setTitle(R.id.toolbar,R.id.tv_title,"Coming Soon",R.drawable.ic_back_white,R.color.colorPrimary,R.color.white);

        ButterKnife.bind(this);

        // getString returns null for a missing key, and isEmpty treats null like an empty string.
        String penjelasan = getIntent().getExtras().getString("info");
        if (!TextUtils.isEmpty(penjelasan)) {
            tv_penjelasan.setText(penjelasan);
        }
    }
}

/*
 * Static screen: it lays out activity_infaq under a toolbar titled INFAQ with a white back icon,
 * then binds ly_share through ButterKnife, which needs the content view set first.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.dkm.arrisalah.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows how to give infaq to the mosque.
 */
public class InfaqActivity extends BaseActivity {

    @BindView(R.id.ly_share)
    LinearLayout ly_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infaq);
        setTitle(R.id.toolbar, R.id.tv_title, "INFAQ", R.drawable.ic_back_white, R.color.colorPrimary, R.color.white);
        ButterKnife.bind(this);
    }
}

/*
 * Shows the not-registered layout and adds no behaviour beyond what BaseActivity supplies.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;

import app.dkm.arrisalah.R;

public class NotRegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_register);
    }
}

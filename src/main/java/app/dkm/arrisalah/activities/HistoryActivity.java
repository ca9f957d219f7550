/*
 * Shows the activity_history layout and nothing more: there is no view binding, data loading or
 * listener.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dkm.arrisalah.R;

public class HistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
    }
}

package app.dkm.arrisalah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.dkm.arrisalah.BuildConfig;
import app.dkm.arrisalah.R;

/**
 * The launcher: shows the app's name and version briefly, then opens the home screen and
 * finishes, so Back from home leaves the app.
 */
public class SplashActivity extends BaseActivity {

    private static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((TextView) findViewById(R.id.tv_version)).setText("Versi " + BuildConfig.VERSION_NAME);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        }, SPLASH_MILLIS);
    }
}

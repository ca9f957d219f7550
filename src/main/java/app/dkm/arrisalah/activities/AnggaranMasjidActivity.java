/*
 * Only inflates activity_anggaran_masjid on top of BaseActivity's setup. It binds no views and
 * loads no data.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;

import app.dkm.arrisalah.R;

public class AnggaranMasjidActivity extends BaseActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_anggaran_masjid);
   }
}

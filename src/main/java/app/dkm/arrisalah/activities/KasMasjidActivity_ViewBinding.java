/*
 * Connects KasMasjidActivity's eight bound view fields to the views of a layout and clears them
 * again. The one-argument constructor uses the activity window's decor view as the root, and the
 * two-argument one looks up each id under the given root. unbind drops the target first and then
 * nulls every field, so a second call fails.
 */
package app.dkm.arrisalah.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dkm.arrisalah.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KasMasjidActivity_ViewBinding implements Unbinder {
  private KasMasjidActivity target;

  public KasMasjidActivity_ViewBinding(KasMasjidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KasMasjidActivity_ViewBinding(KasMasjidActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so every id here must exist in the layout.
    target.ly_data_sebelumnya = Utils.findRequiredViewAsType(source, R.id.ly_data_sebelumnya, "field 'ly_data_sebelumnya'", LinearLayout.class);
    target.tv_saldo_kas = Utils.findRequiredViewAsType(source, R.id.tv_saldo_kas, "field 'tv_saldo_kas'", TextView.class);
    target.tv_saldo_kas_saving = Utils.findRequiredViewAsType(source, R.id.tv_saldo_kas_saving, "field 'tv_saldo_kas_saving'", TextView.class);
    target.tv_saldo_kas_optimasi = Utils.findRequiredViewAsType(source, R.id.tv_saldo_kas_optimasi, "field 'tv_saldo_kas_optimasi'", TextView.class);
    target.tv_riwayat_tahun = Utils.findRequiredViewAsType(source, R.id.tv_riwayat_tahun, "field 'tv_riwayat_tahun'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ly_kategori = Utils.findRequiredViewAsType(source, R.id.ly_kategori, "field 'ly_kategori'", LinearLayout.class);
    target.ly_share = Utils.findRequiredViewAsType(source, R.id.ly_share, "field 'ly_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KasMasjidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_data_sebelumnya = null;
    target.tv_saldo_kas = null;
    target.tv_saldo_kas_saving = null;
    target.tv_saldo_kas_optimasi = null;
    target.tv_riwayat_tahun = null;
    target.tv_date = null;
    target.ly_kategori = null;
    target.ly_share = null;
  }
}

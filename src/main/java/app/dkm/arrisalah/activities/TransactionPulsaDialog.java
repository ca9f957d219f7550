/*
 * Confirms a pulsa purchase by showing the product description, the target number and the price,
 * then taking a password. On confirm it hands the product and password to the listener. The host
 * keeps the dialog and calls show_loading and hide_loading around its request; onClick hides the
 * button, and hide_loading brings it back. With no product, the title and price are hidden and the
 * button reads 'LANJUTKAN'.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.models.produk_pulsa.ProdukPulsaItem;

public  class TransactionPulsaDialog extends DialogFragment implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_harga;
    private AppCompatButton btnTrue;

    /**
     * The host implements this to receive the confirmed product and the typed password.
     */
    interface onClickTransactionPulsaDialogFinishedListener {
        void onClickTransactionPulsaDialogFalse();

        void onClickTransactionPulsaDialogTrue(ProdukPulsaItem pulsa, String password);
    }

    onClickTransactionPulsaDialogFinishedListener finishedListener;
    private RelativeLayout rl_loading;
    private ProdukPulsaItem pulsaItem;
    private EditText et_password;
    private String nohp;

    /**
     * itemViewModel may be null; onCreateView then switches to the plain continue layout.
     * Recreated by the framework after a rotation or a restore, through the no-argument
     * constructor, the dialog has no listener and no product: it closes, and a tap offers it again.
     */
    public TransactionPulsaDialog(ProdukPulsaItem itemViewModel,String nohp,onClickTransactionPulsaDialogFinishedListener listener) {
        finishedListener = listener;
        pulsaItem = itemViewModel;
        this.nohp = nohp;
    }

    public TransactionPulsaDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (finishedListener == null) dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_transaksi_pulsa, container, false);
        // Both title removals run before the view is returned, while the dialog window can still
        // accept features.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);

        btnTrue = root.findViewById(R.id.buttonTrue);
        btnTrue.setOnClickListener(this);

        rl_loading = root.findViewById(R.id.rl_loading);

        et_password = root.findViewById(R.id.et_password);
        tv_title = root.findViewById(R.id.tv_title);
        tv_harga = root.findViewById(R.id.tv_harga);

        if (pulsaItem != null) {
            tv_title.setText("Anda akan membeli "+pulsaItem.getDescription()+"\nke nomor "+nohp);
            tv_harga.setText(pulsaItem.getHargaJualS());
        } else {
            tv_title.setVisibility(View.GONE);
            tv_harga.setVisibility(View.GONE);
            btnTrue.setText("LANJUTKAN");
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonTrue) {
            // Hiding the button blocks a second submit until hide_loading restores it; the
            // password goes to the listener exactly as typed, even when empty.
            btnTrue.setVisibility(View.GONE);
            String password = et_password.getText().toString();
            finishedListener.onClickTransactionPulsaDialogTrue(pulsaItem,password);
        }
    }

    public void hide_loading() {
        rl_loading.setVisibility(View.GONE);
        btnTrue.setVisibility(View.VISIBLE);
    }

    public void show_loading() {
        rl_loading.setVisibility(View.VISIBLE);
    }

}

package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.dkm.arrisalah.R;

/**
 * New pulsa deposit request: the amount and the bank the deposit is paid through. OK hands the
 * amount and the bank's id (its place in R.array.bank_deposit, from 1) to the listener.
 */
public class TambahDepositDialog extends DialogFragment implements View.OnClickListener {

    interface onClickDialogFinishedListener {
        void onClickDialogOK(String jumlah, int id);
    }

    onClickDialogFinishedListener finishedListener;
    private EditText et_jumlah;
    private Spinner sp_bank;

    public TambahDepositDialog(onClickDialogFinishedListener listener) {
        finishedListener = listener;
    }

    /** Recreated by the framework after a rotation or a restore: without a listener it closes, and a tap offers it again. */
    public TambahDepositDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (finishedListener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_tambah_deposit, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        et_jumlah = root.findViewById(R.id.et_jumlah);
        sp_bank = root.findViewById(R.id.sp_bank);
        sp_bank.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.bank_deposit)));
        AppCompatButton btnTrue = root.findViewById(R.id.buttonTrue);
        btnTrue.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        String jumlah = et_jumlah.getText().toString().trim();
        if (TextUtils.isEmpty(jumlah)) {
            et_jumlah.setError(getString(R.string.deposit_jumlah_kosong));
            return;
        }
        finishedListener.onClickDialogOK(jumlah, sp_bank.getSelectedItemPosition() + 1);
    }
}

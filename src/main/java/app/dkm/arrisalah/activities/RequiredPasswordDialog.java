package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.dkm.arrisalah.R;

/**
 * Non-cancelable prompt that sets the transaction password when none is stored yet. A typed
 * password goes to the listener's True, an empty one to False with a message.
 */
public class RequiredPasswordDialog extends DialogFragment implements View.OnClickListener {

    private EditText Password;
    private AppCompatButton btnTrue;

    onClickDialogRequiredPasswordFinishedListener finishedListener;

    interface onClickDialogRequiredPasswordFinishedListener {
        void onClickDialogRequiredPasswordTrue(String password);
        void onClickDialogRequiredPasswordFalse(String msg);
    }

    public RequiredPasswordDialog(onClickDialogRequiredPasswordFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    /** Recreated by the framework after a rotation or a restore: without a listener it closes, and the screen shows a new one. */
    public RequiredPasswordDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (finishedListener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_required_password, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        btnTrue = view.findViewById(R.id.buttonTrue);
        btnTrue.setOnClickListener(this);
        Password = view.findViewById(R.id.tvPassword);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonTrue:
                String pass = Password.getText().toString();
                if (TextUtils.isEmpty(pass)) {
                    finishedListener.onClickDialogRequiredPasswordFalse("Password tidak boleh kosong");
                } else {
                    finishedListener.onClickDialogRequiredPasswordTrue(pass);
                }
                break;
        }
    }
}

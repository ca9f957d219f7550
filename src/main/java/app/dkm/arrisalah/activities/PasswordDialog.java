/*
 * Asks for a password in a dialog that cannot be cancelled, and passes the typed text to the
 * listener given at construction. The host receives onClickDialogPasswordTrue and can call
 * show_loading and hide_loading while it checks the password. Submitting does not close the
 * dialog; the host must dismiss it.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.dkm.arrisalah.R;

public class PasswordDialog extends DialogFragment implements View.OnClickListener {

    private EditText Password;
    private AppCompatButton btnTrue;
    private RelativeLayout rl_loading;

    /**
     * Set only by the one-argument constructor.
     */
    onClickDialogPasswordFinishedListener finishedListener;

    interface onClickDialogPasswordFinishedListener {
        public void onClickDialogPasswordTrue(String pass);
    }

    /**
     * The listener is taken through the constructor rather than as an argument. Recreated by the
     * framework after a rotation or a restore, through the no-argument constructor, the dialog has
     * no listener: it closes, and the screen shows a new one.
     */
    public PasswordDialog(onClickDialogPasswordFinishedListener finishedListener) {

        this.finishedListener = finishedListener;

    }

    public PasswordDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dismissing here covers the case where the framework recreated the dialog without a
        // listener.
        if (finishedListener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_password, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Back presses and outside touches cannot close the dialog, so it stays open until the
        // host dismisses it.
        setCancelable(false);

        btnTrue =  view.findViewById(R.id.buttonTrue);
        btnTrue.setOnClickListener(this);

        rl_loading = view.findViewById(R.id.rl_loading);
        Password = view.findViewById(R.id.tvPassword);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch ( view.getId() ) {
            case R.id.buttonTrue:
                String pass = Password.getText().toString();

                // The text is passed exactly as typed, including an empty string; checking it is
                // left to the listener.
                finishedListener.onClickDialogPasswordTrue(pass);
                break;
        }
    }

    /**
     * This also shows the submit button, while show_loading leaves the button's visibility
     * unchanged.
     */
    public void hide_loading() {
        rl_loading.setVisibility(View.GONE);
        btnTrue.setVisibility(View.VISIBLE);
    }

    public void show_loading() {
        rl_loading.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows a two-button confirmation dialog and reports which button was tapped to the listener given
 * at construction. The dialog does not dismiss itself on a tap; closing it is left to the
 * listener's onClickDialogTrue or onClickDialogFalse.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.dkm.arrisalah.R;

public class LogoutDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set only by the one-argument constructor; every button tap calls into it.
     */
    onClickDialogFinishedListener finishedListener;

    private AppCompatButton btnTrue;
    private AppCompatButton btnFalse;

    private TextView tvDialogTitle;
    private TextView tvDialogContent;

    private boolean toTrash;
    private boolean isAll;
    private boolean isRestore;

    /**
     * Only this constructor sets the listener. The framework recreates the dialog after a rotation
     * or a restore through the no-argument one, without a listener: that dialog closes, and the
     * screen offers it again.
     */
    public LogoutDialog(onClickDialogFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    public LogoutDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (finishedListener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_logout, container, false);

        // Removes the title bar. This must run before the dialog's window receives its content,
        // which happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        btnTrue = view.findViewById(R.id.buttonTrue);
        btnTrue.setOnClickListener(this);

        btnFalse = view.findViewById(R.id.buttonFalse);
        btnFalse.setOnClickListener(this);

        tvDialogTitle = view.findViewById(R.id.tvDialogTitle);
        tvDialogContent = view.findViewById(R.id.tvDialogContent);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons register this listener; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.buttonTrue:
                finishedListener.onClickDialogTrue();
                break;
            case R.id.buttonFalse:
                finishedListener.onClickDialogFalse();
                break;
        }
    }

    /**
     * Package-private, so only classes in this package can implement it and create the dialog with
     * a listener.
     */
    interface onClickDialogFinishedListener {
        void onClickDialogTrue();
        void onClickDialogFalse();
    }
}

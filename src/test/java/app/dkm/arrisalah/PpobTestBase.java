package app.dkm.arrisalah;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dkm.arrisalah.config.AppPreferences;


import static org.junit.Assert.assertNotNull;

/** Logs member 1 in with transaction password "123456", and reads lists and dialogs. */
public abstract class PpobTestBase extends ServerTestBase {

    protected static final String PASSWORD = "123456";

    @Before
    public void logInWithPassword() {
        logIn("1");
        new AppPreferences(RuntimeEnvironment.getApplication()).setPassword(PASSWORD);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        frame();
        return activity;
    }

    /** Starts the screen the last one asked for, and lets a frame pass. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        T activity = next(from, type);
        frame();
        return activity;
    }

    /** Clicks a view and lets a frame pass (so the clicks' debouncing ends, as between two taps). */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        frame();
    }

    /** Moves the clock by a few frames: the screens get laid out and attached. */
    protected static void frame() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** Lays the screen out and gives the texts of each row of its list (id recyclerView). */
    protected static List<String> rows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    protected static String texts(View view) {
        if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Waits for a list row holding that text, then clicks it. */
    protected static void clickRow(Activity activity, String text) {
        waitFor("a row with " + text, () -> rows(activity).stream().anyMatch(r -> r.contains(text)));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) list.getChildAt(i).performClick();
        }
        frame();
    }

    /** The dialog the screen shows (every one of them is shown under PasswordDialog's tag). */
    protected static View dialog(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PasswordDialog");
        assertNotNull("no dialog shown", dialog);
        return dialog.getView();
    }

    /** Types the transaction password into the shown dialog and confirms. */
    protected static void confirm(FragmentActivity activity, String password) {
        View dialog = dialog(activity);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.buttonTrue).performClick();
        frame();
    }
}

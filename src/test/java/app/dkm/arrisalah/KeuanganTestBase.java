package app.dkm.arrisalah;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.dkm.arrisalah.config.AppPreferences;
import app.dkm.arrisalah.models.AccountItem;

import com.google.gson.Gson;

/**
 * The finance tests' waits also move the clock a frame: with the choreographer paused, a screen
 * left open under another (the home screen) holds its layout barrier until a frame runs, and
 * the looper's posted replies wait behind it.
 */
public abstract class KeuanganTestBase extends ServerTestBase {

    private static void frame() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        ServerTestBase.waitFor(what, () -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        ServerTestBase.click(activity, id);
        frame();
    }

    /** Stores the treasurer's account as log-in does. */
    protected static void logIn() {
        AccountItem.ItemAccount account = new AccountItem.ItemAccount();
        account.id = "2";
        account.nama = "Siti Aminah";
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setAccountInfo(new Gson().toJson(account));
        preferences.setLogin(true);
    }
}

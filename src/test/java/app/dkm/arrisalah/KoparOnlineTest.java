/*
 * Tests the Kopar Online main screen, which a password guards. With none stored, a
 * RequiredPasswordDialog sets one in AppPreferences; with one stored, a PasswordDialog must match
 * it before the credit summary loads. Dialogs are found by their class's simple name used as
 * fragment tag, and enter waits until the dialog's view exists before typing. Further tests cover
 * the summary's pie chart, the shop and top-up cards, the screen being rebuilt with a dialog open,
 * and log-out clearing the account and restarting at the splash screen.
 */
package app.dkm.arrisalah;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.activities.LogoutDialog;
import app.dkm.arrisalah.activities.MainKoparOnlineActivity;
import app.dkm.arrisalah.activities.PasswordDialog;
import app.dkm.arrisalah.activities.PpobActivity;
import app.dkm.arrisalah.activities.RequiredPasswordDialog;
import app.dkm.arrisalah.activities.SplashActivity;
import app.dkm.arrisalah.activities.TokoOnlineActivity;
import app.dkm.arrisalah.config.AppPreferences;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class KoparOnlineTest extends ServerTestBase {

    private MainKoparOnlineActivity kopar;

    /** Opens Kopar Online from its home tile, logged in as the member. */
    private void openKopar(String member) {
        logIn(member);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_kopar);
        kopar = next(home, MainKoparOnlineActivity.class);
    }

    private Fragment dialog(Class<?> type) {
        return kopar.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Types the password into the dialog that is up and presses its button. */
    private void enter(Class<?> type, String password) {
        // A fragment's view exists only after its transaction has run, so both the fragment and
        // its view are awaited.
        waitFor(type.getSimpleName(), () -> dialog(type) != null && dialog(type).getView() != null);
        View view = dialog(type).getView();
        ((EditText) view.findViewById(R.id.tvPassword)).setText(password);
        view.findViewById(R.id.buttonTrue).performClick();
    }

    @Test
    public void firstVisitSetsThePasswordAndShowsTheCreditSummary() {
        openKopar("1");
        enter(RequiredPasswordDialog.class, "");
        assertEquals("Password tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        // An empty password is refused and nothing is stored.
        assertEquals("", new AppPreferences(kopar).getPassword());

        enter(RequiredPasswordDialog.class, "2468");
        assertEquals("2468", new AppPreferences(kopar).getPassword());
        // The summary loads only after the password is set.
        waitFor("the summary", () -> text(kopar, R.id.tvLimit).equals("Rp. 1.000.000"));
        assertEquals("Rp. 250.000", text(kopar, R.id.tvTagihan));
        assertEquals("Rp. 750.000", text(kopar, R.id.tvSisa));
        waitFor("the dialog to close", () -> dialog(RequiredPasswordDialog.class) == null);

        // Used share first (red), remaining share second (green); the centre shows the used share.
        PieChart chart = kopar.findViewById(R.id.chart1);
        PieDataSet slices = chart.getData().getDataSets().get(0);
        // 250,000 used of a 1,000,000 limit is 25%, leaving 75%.
        assertEquals(25f, slices.getEntries().get(0).getValue(), 0f);
        assertEquals(75f, slices.getEntries().get(1).getValue(), 0f);
        assertEquals("25%", chart.getCenterText().toString());
    }

    @Test
    public void laterVisitAsksForThePassword() {
        // Stored before the screen opens, so this visit takes the PasswordDialog path.
        new AppPreferences(RuntimeEnvironment.getApplication()).setPassword("2468");
        openKopar("2");
        enter(PasswordDialog.class, "1357");
        assertEquals("Password salah", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the summary unloaded, so the limit stays empty.
        assertEquals("", text(kopar, R.id.tvLimit));

        enter(PasswordDialog.class, "2468");
        // For this member, 20,000 is left of a 500,000 limit.
        waitFor("the summary", () -> text(kopar, R.id.tvSisa).equals("Rp. 20.000"));
        assertEquals("Rp. 500.000", text(kopar, R.id.tvLimit));
        waitFor("the dialog to close", () -> dialog(PasswordDialog.class) == null);

        click(kopar, R.id.card_belanja);
        // getNextStartedActivity removes the intent it returns, so each card's check sees only its
        // own start.
        assertEquals(TokoOnlineActivity.class.getName(), Shadows.shadowOf(kopar).getNextStartedActivity().getComponent().getClassName());
        click(kopar, R.id.card_pulsappob);
        assertEquals(PpobActivity.class.getName(), Shadows.shadowOf(kopar).getNextStartedActivity().getComponent().getClassName());
    }

    private long shown(Class<?> type) {
        // Counting every fragment of the type, rather than looking one up by tag, catches a
        // duplicate dialog left behind by a rebuild.
        return kopar.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    @Test
    public void turningTheScreenWithADialogUpKeepsOnePasswordDialogAndTheScreenWorking() {
        logIn("1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_kopar);
        ActivityController<MainKoparOnlineActivity> screen =
                restored(Robolectric.buildActivity(MainKoparOnlineActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup());
        kopar = screen.get();
        // After the rebuild, exactly one RequiredPasswordDialog exists.
        assertEquals(1, shown(RequiredPasswordDialog.class));
        enter(RequiredPasswordDialog.class, "2468");
        waitFor("the summary", () -> text(kopar, R.id.tvLimit).equals("Rp. 1.000.000"));

        Shadows.shadowOf(kopar).clickMenuItem(R.id.action_logout);
        waitFor("the log-out dialog", () -> dialog(LogoutDialog.class) != null);
        screen = restored(screen);
        kopar = screen.get();
        // After a rebuild, the log-out dialog is gone.
        assertEquals(0, shown(LogoutDialog.class));
        kopar = restored(screen).get();
        // A second rebuild brings up one PasswordDialog, since a password is now stored.
        assertEquals(1, shown(PasswordDialog.class));
        enter(PasswordDialog.class, "2468");
        // The summary loads again for the same member, 750,000 left, as in the first test.
        waitFor("the summary", () -> text(kopar, R.id.tvSisa).equals("Rp. 750.000"));
    }

    @Test
    public void logOutClearsTheAccountAndRestarts() {
        new AppPreferences(RuntimeEnvironment.getApplication()).setPassword("2468");
        openKopar("1");
        enter(PasswordDialog.class, "2468");
        waitFor("the dialog to close", () -> dialog(PasswordDialog.class) == null);

        Shadows.shadowOf(kopar).clickMenuItem(R.id.action_logout);
        waitFor("the log-out dialog", () -> dialog(LogoutDialog.class) != null && dialog(LogoutDialog.class).getView() != null);
        // Confirming log-out through the dialog's own button.
        dialog(LogoutDialog.class).getView().findViewById(R.id.buttonTrue).performClick();

        AppPreferences preferences = new AppPreferences(kopar);
        // Log-out clears the login flag, the account info and the password, finishes the screen
        // and starts the splash screen.
        assertFalse(preferences.isLoggedIn());
        assertNull(preferences.getAccountInfo());
        assertEquals("", preferences.getPassword());
        assertTrue(kopar.isFinishing());
        assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(kopar).getNextStartedActivity().getComponent().getClassName());
    }
}

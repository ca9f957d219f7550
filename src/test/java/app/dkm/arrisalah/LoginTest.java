/*
 * Drives the member login through Robolectric screens: the home tile opens the login screen, a
 * phone number is submitted, and once the login screen finishes the OTP screen takes the code the
 * server sent. A good code must store the login, phone number and account JSON in AppPreferences.
 * A wrong code, an unknown number or an empty field must leave the user logged out, with a toast.
 * enterNumber keeps the home and login screens in fields, so otpScreenFor and the assertions that
 * follow must run after it.
 */
package app.dkm.arrisalah;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.activities.MainKoparOnlineActivity;
import app.dkm.arrisalah.activities.NewLoginActivity;
import app.dkm.arrisalah.activities.NewOtpActivity;
import app.dkm.arrisalah.config.AppPreferences;
import app.dkm.arrisalah.models.AccountItem;

import com.google.gson.Gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ServerTestBase {

    private HomeActivity home;
    private NewLoginActivity login;

    /**
     * Builds a fresh HomeActivity on every call and overwrites both fields, so each test works on
     * its own pair of screens.
     */
    private void enterNumber(String number) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_kopar);
        login = next(home, NewLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone_text)).setText(number);
        click(login, R.id.submit);
    }

    private NewOtpActivity otpScreenFor(String number) {
        enterNumber(number);
        // The number is checked by a server reply that comes later, so the test waits until the
        // login screen is finishing, which is when the OTP screen has been started.
        waitFor("the OTP screen", login::isFinishing);
        return next(login, NewOtpActivity.class);
    }

    @Test
    public void memberLogsInWithTheCodeSent() {
        NewOtpActivity otp = otpScreenFor("81234567890");
        // The number typed without its leading 0 is shown in international form, with +62 in
        // front.
        assertEquals("+6281234567890", text(otp, R.id.tv_phone));

        ((EditText) otp.findViewById(R.id.et_otp_text)).setText(codeSentTo("+6281234567890"));
        click(otp, R.id.submit);

        AppPreferences preferences = new AppPreferences(otp);
        assertTrue(preferences.isLoggedIn());
        assertTrue(otp.isFinishing());
        // Although "81234567890" was typed, the number is stored in local form with a leading 0.
        assertEquals("081234567890", preferences.getPhoneNumber());
        AccountItem.ItemAccount account = new Gson().fromJson(preferences.getAccountInfo(), AccountItem.ItemAccount.class);
        assertEquals("1", account.id);
        assertEquals("Ahmad Fauzi", account.nama);

        // Once logged in, the same tile skips the login and starts MainKoparOnlineActivity.
        click(home, R.id.tile_kopar);
        assertEquals(MainKoparOnlineActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongCodeLogsNobodyIn() {
        NewOtpActivity otp = otpScreenFor("081234567890");
        // Submitting with the code field still empty must be refused.
        click(otp, R.id.submit);
        assertEquals("Masukkan kode OTP", ShadowToast.getTextOfLatestToast());

        String code = codeSentTo("+6281234567890");
        ((EditText) otp.findViewById(R.id.et_otp_text)).setText(code.equals("000000") ? "111111" : "000000");
        click(otp, R.id.submit);
        assertEquals("Kode OTP salah", ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPreferences(otp).isLoggedIn());
        assertFalse(otp.isFinishing());
    }

    @Test
    public void unknownNumberIsRefused() {
        enterNumber("089900001111");
        // The refusal comes from the server's reply, so the toast is waited for rather than read
        // at once.
        waitForToast("Nomor tidak terdaftar!");
        assertNull(new AppPreferences(login).getAccountInfo());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyNumberIsRefused() {
        enterNumber("");
        // No wait is needed here, because the toast for an empty number is already there when
        // submit returns.
        assertEquals("Masukkan nomor telpon", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}

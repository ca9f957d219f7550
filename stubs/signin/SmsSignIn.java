/*
 * Stand-in for the SMS sign-in service, which can't be had: instead of sending an SMS it makes a
 * random one-time code for the number and writes it to the log (tag "SmsSignIn"), where the person
 * running the app reads it, then checks the code typed for that number.
 */
package signin;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SmsSignIn {

    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        Log.i("SmsSignIn", "Kode OTP untuk " + phone + ": " + code);
    }

    /** True once for the last code sent to that number. */
    public static synchronized boolean verify(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }
}

/*
 * Holds app-wide constants: mode codes, broadcast action names, notification ids, an SMS sender
 * number in two forms, OTP settings and a topic name.
 */
package app.dkm.arrisalah.utils;

public class StaticVariabel {
    public static int REGISTRATION = 0;
    public static int TRANSACTION = 1;

    public static String appKey = "REPLACE_WITH_32_CHAR_APP_KEY____";

    public static final int APP_STATE = 0;

    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SMS_ORIGIN = "81200000000";
    /**
     * Built at class load: parseNoHpWithPrefix keeps 81200000000 as is (no 62 prefix, no leading
     * zero) and adds 62, and the plus gives +6281200000000.
     */
    public static final String SMS_ORIGIN_WITH_PREF = "+" + CommonMethods.parseNoHpWithPrefix(SMS_ORIGIN);

    public static final String OTP_DELIMITER = ":";
    public static final int ATTEMP_REQUEST_OTP = 1;

    public static final String TOPIC_GLOBAL = "global";
}

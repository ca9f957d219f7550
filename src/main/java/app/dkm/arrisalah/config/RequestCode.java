/*
 * Holds the request code used for notification items.
 */
package app.dkm.arrisalah.config;

public class RequestCode {
  //notification
  public static int REQUEST_CODE_NOTIFICATION_ITEM = 1001;
}

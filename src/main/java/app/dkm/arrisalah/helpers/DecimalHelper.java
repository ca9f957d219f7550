package app.dkm.arrisalah.helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Money amounts as text, grouped by thousands the Indonesian way (1.250.000), without "Rp".
 */
public class DecimalHelper {

  public static String toCurr(double value) {
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setGroupingSeparator('.');
    symbols.setDecimalSeparator(',');
    return new DecimalFormat("#,##0", symbols).format(value);
  }
}

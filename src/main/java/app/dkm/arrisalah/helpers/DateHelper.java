/*
 * Turns day numbers and server timestamps into display text using string and array resources.
 * getTanggalInfov3 and getTanggalInfov4 share the same steps: parse a yyyy-MM-dd HH:mm:ss string,
 * split it into calendar fields, then build the day name, day, month name and year from resources,
 * with v3 adding the time.
 */
package app.dkm.arrisalah.helpers;

import android.content.Context;

import app.dkm.arrisalah.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.LocalDateTime;
import org.joda.time.chrono.IslamicChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateHelper {

  private final static String FULL_DATE_PATTERN = "dd MMMM YYYY";
  private final static DateTimeFormatter FULL_DATE_FORMATTTER = DateTimeFormat.forPattern(FULL_DATE_PATTERN);

  /**
   * Numbers 1 to 7 map to the day_of_weeks_1 to day_of_weeks_7 strings, and any other number
   * yields the text NUL.
   */
  public static String getDayOfWeeksName(Context context, int numDayOfWeek){
    String day;
    switch (numDayOfWeek){
      case 1:
        day = context.getString(R.string.day_of_weeks_1);
        break;
      case 2:
        day = context.getString(R.string.day_of_weeks_2);
        break;
      case 3:
        day = context.getString(R.string.day_of_weeks_3);
        break;
      case 4:
        day = context.getString(R.string.day_of_weeks_4);
        break;
      case 5:
        day = context.getString(R.string.day_of_weeks_5);
        break;
      case 6:
        day = context.getString(R.string.day_of_weeks_6);
        break;
      case 7:
        day = context.getString(R.string.day_of_weeks_7);
        break;
      default:
        day = "NUL";
        break;
    }
    return day;
  }

  private static String getHijriDate(Context context, boolean isToday) {
    LocalDateTime date;
    if (isToday)
      date = LocalDateTime.now(IslamicChronology.getInstance());
    else
      date = LocalDateTime.now(IslamicChronology.getInstance()).plusDays(1);
    String formatDate = date.toString(FULL_DATE_PATTERN, Locale.getDefault());
    String formatDateWithName = formatDate.replaceAll("^(.+) (.+) (.+)$", "$1 " + context.getString(context.getResources()
        .getIdentifier("hijriMonth" + date.getMonthOfYear(), "string", context.getApplicationInfo().packageName)) + " $3");
    return formatDateWithName;
  }

  public static String getTanggalInfov3(Context context, String tanggalx) {
    Calendar cal = Calendar.getInstance();
    // No locale or time zone is given, so parsing uses the device defaults, and text that does not
    // start with this pattern fails the parse.
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date sdate = null;
    try {
      sdate = format1.parse(tanggalx);
    } catch (ParseException e) {
      e.printStackTrace();
      // A date in another form is shown as it came.
      return tanggalx;
    }
    cal.setTime(sdate);
    String[] bulan = context.getResources().getStringArray(R.array.month_text);
    String[] hari = context.getResources().getStringArray(R.array.day_in_week);
    int tahun = cal.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so it indexes month_text directly, which therefore needs
    // twelve entries in calendar order.
    int iBulan = cal.get(Calendar.MONTH);
    int tanggal = cal.get(Calendar.DAY_OF_MONTH);
    int jam = cal.get(Calendar.HOUR_OF_DAY);
    int menit = cal.get(Calendar.MINUTE);
    StringBuffer strBuf = new StringBuffer();

    // A second calendar rebuilt from the year, month and day supplies the weekday. DAY_OF_WEEK
    // runs from 1 for Sunday to 7, so minus one indexes day_in_week 0 to 6, which must begin with
    // Sunday's name.
    Calendar cal1 = Calendar.getInstance();
    cal1.set(tahun, iBulan, tanggal);
    // The day of month is not padded but the hour and minute are, so day 5 at hour 7 minute 4
    // reads as the day name, then 5, the month name, the year and 07:04.
    strBuf.append(hari[cal1.get(Calendar.DAY_OF_WEEK) - 1] + ", " +
        tanggal + " " + bulan[iBulan] + " " + tahun + " " +String.format("%02d", jam) + ":" +
        String.format("%02d", menit));

    return strBuf.toString();
  }

  public static String getTanggalInfov4(Context context, String tanggalx) {
    Calendar cal = Calendar.getInstance();
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date sdate = null;
    try {
      sdate = format1.parse(tanggalx);
    } catch (ParseException e) {
      e.printStackTrace();
      // A date in another form is shown as it came.
      return tanggalx;
    }
    cal.setTime(sdate);
    String[] bulan = context.getResources().getStringArray(R.array.month_text);
    String[] hari = context.getResources().getStringArray(R.array.day_in_week);
    int tahun = cal.get(Calendar.YEAR);
    int iBulan = cal.get(Calendar.MONTH);
    int tanggal = cal.get(Calendar.DAY_OF_MONTH);
    int jam = cal.get(Calendar.HOUR_OF_DAY);
    int menit = cal.get(Calendar.MINUTE);
    StringBuffer strBuf = new StringBuffer();

    Calendar cal1 = Calendar.getInstance();
    cal1.set(tahun, iBulan, tanggal);
    // Produces the same text as getTanggalInfov3 without the time, so a parsed hour and minute are
    // dropped.
    strBuf.append(hari[cal1.get(Calendar.DAY_OF_WEEK) - 1] + ", " +
        tanggal + " " + bulan[iBulan] + " " + tahun);

    return strBuf.toString();
  }

}

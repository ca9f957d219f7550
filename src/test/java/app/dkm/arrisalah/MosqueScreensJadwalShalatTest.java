/*
 * Checks the prayer-time calculation and the screen that shows it. screenSettings builds a
 * PrayTime with the screen's method, Asr rule, high-latitude rule and minute offsets. Its output
 * is compared with fixed reference times and with the rows and next-prayer countdown the screen
 * shows. Two tests set the default zone to Asia/Jakarta so that local times match the UTC+7 offset
 * passed to getPrayerTimes, and restoreZone puts the saved zone back after each test.
 */
package app.dkm.arrisalah;

import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import app.dkm.arrisalah.activities.HomeActivity;
import app.dkm.arrisalah.activities.JadwalShalatActivity;
import app.dkm.arrisalah.utils.PrayTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MosqueScreensJadwalShalatTest extends ServerTestBase {

    /** The screen's place (Depok) and its minute offsets. */
    private static final double LATITUDE = -6.4491104, LONGITUDE = 106.8269685;
    /**
     * One offset in minutes for each of the seven returned times, in the same order, so TUNE[i]
     * shifts times.get(i).
     */
    private static final int[] TUNE = {3, -2, 3, 2, 0, 2, 2};

    /**
     * Read when the test instance is created, before any test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static PrayTime screenSettings() {
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(prayers.getTime24());
        prayers.setCalcMethod(prayers.getMUIS());
        prayers.setAsrJuristic(prayers.getShafii());
        prayers.setAdjustHighLats(prayers.getAngleBased());
        prayers.tune(TUNE);
        return prayers;
    }

    /**
     * Reads "HH:MM" from fixed positions, so hours must have two digits, e.g. "04:42" gives
     * 4*60+42 = 282.
     */
    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    @Test
    public void timesOfAFixedDateAndPlaceMatchTheSunsPosition() {
        // Depok, 20 March 2025, UTC+7, from PyEphem (Fajr sun 20 degrees below the horizon,
        // sunrise and sunset 0.833, Dhuhr at transit, Shafii Asr, Isha 18), before the offsets.
        String[] reference = {"04:39:36", "05:56:47", "12:00:08", "15:10:54", "18:03:23", "18:03:23", "19:12:29"};
        // The offset 7 is passed in hours, so the reference times are local times in UTC+7.
        List<String> times = screenSettings().getPrayerTimes(new GregorianCalendar(2025, Calendar.MARCH, 20), LATITUDE, LONGITUDE, 7);
        assertEquals(7, times.size());
        for (int i = 0; i < 7; i++) {
            String[] r = reference[i].split(":");
            // The reference plus its offset, in seconds: Fajr 04:39:36 is 16776 s, plus 3*60 gives
            // 16956 (04:42:36). A shown 04:42 (16920, 36 s off) or 04:43 (16980, 24 s off) both
            // pass the one-minute bound.
            int seconds = Integer.parseInt(r[0]) * 3600 + Integer.parseInt(r[1]) * 60 + Integer.parseInt(r[2]) + TUNE[i] * 60;
            assertTrue(times.get(i) + " vs " + reference[i], Math.abs(minutes(times.get(i)) * 60 - seconds) <= 60);
        }
    }

    @Test
    @Config(instrumentedPackages = "org.threeten.bp") // the screen's clock then reads Robolectric's
    public void prayerAWholeNumberOfHoursAwayIsTheNextOne() {
        // The zone is set first so that Calendar.getInstance below is in UTC+7, matching the
        // offset 7.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        PrayTime prayers = screenSettings();
        List<String> times = prayers.getPrayerTimes(Calendar.getInstance(), LATITUDE, LONGITUDE, 7);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_jadwal_shalat);
        // Three hours before Dzuhur, as a minute of the day in UTC.
        int minute = minutes(times.get(2)) - 3 * 60 - 7 * 60;
        // Adding a whole day before the modulo keeps the minute non-negative when the subtraction
        // goes below midnight. The clock is set after the tap but before next builds the screen,
        // so the screen reads this time when it is created.
        SystemClock.setCurrentTimeMillis((minute + 24 * 60) % (24 * 60) * 60000L);
        JadwalShalatActivity screen = next(home, JadwalShalatActivity.class);
        assertEquals(prayers.getTimeNames().get(2), text(screen, R.id.tv_next_shalat_schedule));
        // A prayer exactly three hours away is shown as three hours and zero minutes.
        assertEquals("3 jam : 0 menit lagi", text(screen, R.id.tv_next_shalat_countdown));
    }

    @Test
    public void todaysTimesAndTheNextPrayerFromTheHomeTile() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tile_jadwal_shalat);
        JadwalShalatActivity screen = next(home, JadwalShalatActivity.class);

        // The screen is already built, so the expected times are taken from the same day the
        // screen used.
        Calendar now = Calendar.getInstance();
        PrayTime prayers = screenSettings();
        List<String> expected = prayers.getPrayerTimes(now, LATITUDE, LONGITUDE, 7);
        List<String> names = prayers.getTimeNames();
        LinearLayout rows = screen.findViewById(R.id.ly_jadwals);
        List<String> shown = new ArrayList<>();
        // Joins each row's name and time with a space, in the order the rows appear on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_nama)).getText() + " "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.tv_waktu)).getText());
        }
        List<String> want = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            want.add(names.get(i) + " " + expected.get(i));
        }
        assertEquals(want, shown);

        // The next prayer is the first at least a whole minute away (tomorrow's Subuh after Isya).
        int nowSeconds = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // Used when no prayer today is a minute or more away, which is the case after Isya.
        String next = names.get(0);
        for (int i = 0; i < 7; i++) {
            // A prayer only 30 s away fails the 60-second test and is passed over for the one
            // after it.
            if (minutes(expected.get(i)) * 60 - nowSeconds >= 60) {
                next = names.get(i);
                break;
            }
        }
        assertEquals(next, text(screen, R.id.tv_next_shalat_schedule));
        // Only the format is checked, because the hours and minutes left depend on the real clock.
        assertTrue(text(screen, R.id.tv_next_shalat_countdown).matches("\\d+ jam : \\d+ menit lagi"));
    }
}

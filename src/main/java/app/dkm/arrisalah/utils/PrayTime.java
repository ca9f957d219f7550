package app.dkm.arrisalah.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * The day's prayer times from date, latitude, longitude and time zone. The sun's declination and
 * the equation of time come from the low-precision solar coordinates (good to about a minute of
 * time); each time is the moment the sun reaches the given depression angle before or after solar
 * noon, refined twice with the sun's position at that moment. Times are in the order of
 * getTimeNames(): Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib, Isha.
 */
public class PrayTime {

    private static final int MUIS = 0;
    private static final int SHAFII = 1;
    private static final int ANGLE_BASED = 1;
    private static final int TIME24 = 0;

    /** Fajr and Isha depression angles (degrees) of each calculation method, by method id. */
    private static final double[][] METHOD_ANGLES = {{20.0, 18.0}};
    private static final double SUN_RISE_SET_ANGLE = 0.833;

    private int calcMethod = MUIS;
    private int asrJuristic = SHAFII;
    private int adjustHighLats = ANGLE_BASED;
    private int timeFormat = TIME24;
    private int[] offsets = new int[7];

    private double latitude;
    private double julianDate;

    public int getMUIS() {
        return MUIS;
    }

    public int getShafii() {
        return SHAFII;
    }

    public int getAngleBased() {
        return ANGLE_BASED;
    }

    public int getTime24() {
        return TIME24;
    }

    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /** Minutes added to each time, in the order of getTimeNames(). */
    public void tune(int[] offsets) {
        this.offsets = Arrays.copyOf(offsets, 7);
    }

    public ArrayList<String> getTimeNames() {
        return new ArrayList<>(Arrays.asList("Subuh", "Terbit", "Dzuhur", "Ashar", "Terbenam", "Maghrib", "Isya"));
    }

    /** The times of the calendar's date, as "HH:mm" in the given time zone (hours from UTC). */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
        this.latitude = latitude;
        julianDate = julian(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
                - longitude / (15.0 * 24.0);

        // Local solar hours; first guesses, then two refinements with the sun at those moments
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        for (int pass = 0; pass < 2; pass++) {
            times = computeTimes(times);
        }

        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            double hours = times[i] + timeZone - longitude / 15.0 + offsets[i] / 60.0;
            result.add(format(hours));
        }
        return result;
    }

    private double[] computeTimes(double[] t) {
        double[] angles = METHOD_ANGLES[calcMethod];
        double fajr = sunAngleTime(angles[0], t[0] / 24.0, true);
        double sunrise = sunAngleTime(SUN_RISE_SET_ANGLE, t[1] / 24.0, true);
        double dhuhr = midDay(t[2] / 24.0);
        double asr = asrTime(asrJuristic, t[3] / 24.0);
        double sunset = sunAngleTime(SUN_RISE_SET_ANGLE, t[4] / 24.0, false);
        double isha = sunAngleTime(angles[1], t[6] / 24.0, false);

        if (adjustHighLats == ANGLE_BASED) {
            // Fajr and Isha stay within angle/60 of the night next to sunrise and sunset
            double night = 24 - (sunset - sunrise);
            if (Double.isNaN(fajr) || sunrise - fajr > angles[0] / 60.0 * night) {
                fajr = sunrise - angles[0] / 60.0 * night;
            }
            if (Double.isNaN(isha) || isha - sunset > angles[1] / 60.0 * night) {
                isha = sunset + angles[1] / 60.0 * night;
            }
        }
        return new double[]{fajr, sunrise, dhuhr, asr, sunset, sunset, isha};
    }

    /** Julian day number at 0h UT of the given Gregorian date. */
    private static double julian(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4.0);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /** The sun's declination (degrees) and the equation of time (hours) at the given Julian day. */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = fix(Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15.0, 24);
        double declination = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        double equation = q / 15.0 - ra;
        if (equation > 12) equation -= 24;
        if (equation < -12) equation += 24;
        return new double[]{declination, equation};
    }

    private double midDay(double dayPortion) {
        return fix(12 - sunPosition(julianDate + dayPortion)[1], 24);
    }

    /** The hour the sun is the given angle below the horizon, before (rising) or after noon. */
    private double sunAngleTime(double angle, double dayPortion, boolean rising) {
        double declination = sunPosition(julianDate + dayPortion)[0];
        double noon = midDay(dayPortion);
        double hourAngle = Math.toDegrees(Math.acos((-sin(angle) - sin(declination) * sin(latitude))
                / (cos(declination) * cos(latitude)))) / 15.0;
        return rising ? noon - hourAngle : noon + hourAngle;
    }

    /** Asr: an object's shadow is its noon shadow plus factor times its length (Shafii: 1). */
    private double asrTime(int factor, double dayPortion) {
        double declination = sunPosition(julianDate + dayPortion)[0];
        double altitude = Math.toDegrees(Math.atan(1.0 / (factor + Math.tan(Math.toRadians(Math.abs(latitude - declination))))));
        return sunAngleTime(-altitude, dayPortion, false);
    }

    private String format(double hours) {
        int minutes = (int) Math.floor(fix(hours + 0.5 / 60.0, 24) * 60);
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static double fix(double value, double range) {
        double r = value % range;
        return r < 0 ? r + range : r;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }
}

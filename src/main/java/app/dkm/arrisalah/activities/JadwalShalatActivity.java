/*
 * Computes today's prayer times on the device with PrayTime for fixed coordinates and the device's
 * time zone, lists them, and shows the next one with a countdown. loadJdwalShalat fills the list
 * and builds a LocalTime list in the same order as the names. It hands both lists to
 * setHeaderTime, which compares them with the current time. No network is used, and the progress
 * bar is hidden once the list is built.
 */
package app.dkm.arrisalah.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dkm.arrisalah.R;
import app.dkm.arrisalah.helpers.DateHelper;
import app.dkm.arrisalah.utils.PrayTime;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class   JadwalShalatActivity extends BaseActivity {
    @BindView(R.id.ly_jadwals) LinearLayout ly_jadwals;
    @BindView(R.id.tv_next_shalat_schedule) TextView tvNextShalatSchedule;
    @BindView(R.id.tv_next_shalat_countdown) TextView tvNextShalatCountdown;
    @BindView(R.id.tv_date_today) TextView tvDateToday;

    @BindView(R.id.rl_main_content) RelativeLayout rlMainContent;
    @BindView(R.id.pb_main_content) ProgressBar pbMainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal_shalat);
        setTitle(R.id.toolbar, R.id.tv_title, "", R.drawable.ic_back_white,
                R.color.transparent, R.color.white);
        ButterKnife.bind(this);

        loadJdwalShalat();
    }

    void loadJdwalShalat() {

        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();
        // getOffset returns milliseconds at this instant, daylight saving included; dividing by
        // 3600000.0 keeps fractions, so a +5:30 zone gives 5.5 hours rather than 5.
        double offsetFromUtc = tz.getOffset(now.getTime()) / 3600000.0;

        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(prayers.getTime24());
        prayers.setCalcMethod(prayers.getMUIS());
        prayers.setAsrJuristic(prayers.getShafii());
        prayers.setAdjustHighLats(prayers.getAngleBased());
        int[] offsets = {3, -2, 3, 2, 0, 2, 2};
        prayers.tune(offsets);

        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // A fixed location is used rather than the device's position, so the times are the same
        // wherever the phone is.
        double latitude = -6.4491104;
        double longitude = 106.8269685;

        // The parse below needs every time as 24-hour "HH:mm" text; any other format throws
        // DateTimeParseException.
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal, latitude, longitude, offsetFromUtc);
        ArrayList<String> prayerNames = prayers.getTimeNames();
        ArrayList<LocalTime> jadwalWaktu = new ArrayList<>();

        for (int i = 0; i < prayerTimes.size(); i++) {
            ly_jadwals.removeAllViews();
            // prayerTimes is read with the name index, so it must hold at least as many entries as
            // prayerNames.
            for (int j = 0; j < prayerNames.size(); j++) {

                LayoutInflater inflater = LayoutInflater.from(this);
                View vi = inflater.inflate(R.layout.item_jadwal_shalat, ly_jadwals, false);

                TextView tv_nama = vi.findViewById(R.id.tv_nama);
                TextView tv_waktu = vi.findViewById(R.id.tv_waktu);

                tv_nama.setText(prayerNames.get(j));
                tv_waktu.setText(prayerTimes.get(j));

                ly_jadwals.addView(vi);


                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm");
                LocalTime localTime = LocalTime.parse(prayerTimes.get(j), dtf);
                jadwalWaktu.add(localTime);
            }
        }

        rlMainContent.setVisibility(View.VISIBLE);
        pbMainContent.setVisibility(View.INVISIBLE);

        // The timestamp is turned into a string because DateHelper takes the date as text in this
        // pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String text = simpleDateFormat.format(Calendar.getInstance().getTime());
        tvDateToday.setText(DateHelper.getTanggalInfov4(JadwalShalatActivity.this, text));


        setHeaderTime(prayerNames, jadwalWaktu);

    }

    private long durationHour(LocalTime shalatTime) {
        // toHours truncates toward zero and turns negative once the time has passed; for 135
        // minutes ahead it gives 2.
        return Duration.between(LocalTime.now(), shalatTime).toHours();
    }

    private long durationMinute(LocalTime shalatTime) {
        // Only the leftover minutes are kept: 135 minutes gives 15, so format prints "2 jam : 15
        // menit lagi".
        return Duration.between(LocalTime.now(), shalatTime).toMinutes() % 60;
    }

    private String format(LocalTime shalatTime) {
        return durationHour(shalatTime) + " jam : " + durationMinute(shalatTime) + " menit lagi";
    }

    private void setHeaderTime(ArrayList<String> prayerKey, ArrayList<LocalTime> jadwalWaktu) {
        // The last entry is taken as the day's final prayer; the flag is true only when the
        // current time is strictly after it.
        Boolean afterLastPrayer = (LocalTime.now().isAfter(jadwalWaktu.get(jadwalWaktu.size() - 1)));
        if (!afterLastPrayer) {
            for (int i = 0; i < prayerKey.size(); i++) {
                // Picks the first time that is at least a whole minute away: at 12:00:30 a 12:01
                // entry is 30 seconds off, toMinutes gives 0, and it is skipped. If no entry
                // matches, both texts keep their previous values.
                if (Duration.between(LocalTime.now(), jadwalWaktu.get(i)).toMinutes() > 0) {
                    tvNextShalatSchedule.setText(prayerKey.get(i));
                    tvNextShalatCountdown.setText(format(jadwalWaktu.get(i)));
                    break;
                }
            }
        } else {
            // Past the last prayer of the day: count down to the first prayer of tomorrow
            tvNextShalatSchedule.setText(prayerKey.get(0));

            // Adding a day turns the negative gap into tomorrow's wait: at 22:00 with a first time
            // of 04:30, the gap of -17h30m becomes 6h30m, shown as "6 jam : 30 menit lagi".
            Duration sisa = Duration.between(LocalTime.now(), jadwalWaktu.get(0)).plusDays(1);
            String countDown = sisa.toHours() + " jam" +
                    " : " +
                    ((sisa.toMinutes() % 60) + " menit lagi");

            tvNextShalatCountdown.setText(countDown);
        }
    }
}

package app.beltetec.hras;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.NotificationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The reminders' alarm. ReminderActivity sets it shortly after a save; each time it goes off it
 * posts the reminders due at the time it was set for, then sets itself for the next reminder, so
 * one alarm at a time covers the four daily reminders on the chosen weekdays. Everything comes
 * from the preferences ReminderActivity writes ("true"/"false" texts, "HH:mm" times).
 */
public class AppReceiver extends BroadcastReceiver {

    /**
     * The time the alarm was set for. The alarm of a save carries none and stands for now; an alarm
     * delivered late still posts what it was set for.
     */
    private static final String EXTRA_DUE = "due";

    /** Switch, time, message and notification id of each reminder. */
    private static final int[][] REMINDERS = {
            {R.string.pref_reminder_presence_in, R.string.pref_reminder_jam_presence_in,
                    R.string.title_pengingat_absen_masuk, AppConstants.NOTIFICATION_ABSEN_IN_ID},
            {R.string.pref_reminder_presence_out, R.string.pref_reminder_jam_presence_out,
                    R.string.title_pengingat_absen_keluar, AppConstants.NOTIFICATION_ABSEN_OUT_ID},
            {R.string.pref_reminder_break_start, R.string.pref_reminder_jam_break_start,
                    R.string.title_pengingat_mulai_istirahat, AppConstants.NOTIFICATION_BREAK_START_ID},
            {R.string.pref_reminder_break_end, R.string.pref_reminder_jam_break_end,
                    R.string.title_pengingat_selesai_istirahat, AppConstants.NOTIFICATION_BREAK_END_ID}};

    /** The weekday switches in Calendar.DAY_OF_WEEK order (Sunday first). */
    private static final int[] DAYS = {R.string.pref_reminder_minggu, R.string.pref_reminder_senin,
            R.string.pref_reminder_selasa, R.string.pref_reminder_rabu, R.string.pref_reminder_kamis,
            R.string.pref_reminder_jumat, R.string.pref_reminder_sabtu};

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long now = System.currentTimeMillis();
        long due = intent.getLongExtra(EXTRA_DUE, now);

        // An alarm set for later than now is one a save fired early with the old chain's time
        // (the pending intent is shared): it only sets the next one. One over an hour late is
        // stale.
        if (due <= now && now - due < AlarmManager.INTERVAL_HOUR) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(due);
            if (isOn(context, prefs, DAYS[at.get(Calendar.DAY_OF_WEEK) - 1])) {
                String bahasa = prefs.getString(context.getResources().getString(R.string.pref_bahasa), "");
                Context local = MyContextWrapper.changeLang(context, bahasa.equals("") ? "en" : bahasa);
                String time = new SimpleDateFormat("HH:mm").format(at.getTime());
                String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTime());
                for (int[] reminder : REMINDERS) {
                    if (isOn(context, prefs, reminder[0]) && time.equals(prefs.getString(context.getResources().getString(reminder[1]), ""))) {
                        new NotificationUtils(context).showNotificationMessage(reminder[3],
                                local.getString(R.string.title_pengingat), local.getString(reminder[2]), timeStamp,
                                new Intent(context, SplashScreenActivity.class));
                    }
                }
            }
        }

        long next = next(context, prefs, Math.max(now, due));
        if (next > 0) {
            // The action and request code of ReminderActivity's alarm, so that its cancel finds
            // this one.
            Intent alarm = new Intent(context, AppReceiver.class);
            alarm.setAction(String.valueOf(5));
            alarm.putExtra(EXTRA_DUE, next);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 5, alarm, flags);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        }
    }

    /**
     * The first moment after the given one at which a switched-on reminder falls on a chosen
     * weekday; 0 when there is none.
     */
    private static long next(Context context, SharedPreferences prefs, long after) {
        long next = 0;
        for (int[] reminder : REMINDERS) {
            if (!isOn(context, prefs, reminder[0])) {
                continue;
            }
            int hour, minute;
            try {
                String[] jam = prefs.getString(context.getResources().getString(reminder[1]), "").split(":");
                hour = Integer.parseInt(jam[0]);
                minute = Integer.parseInt(jam[1]);
            } catch (Exception e) {
                continue;
            }
            // Today's time may have passed: a week and a day cover every weekday.
            for (int day = 0; day <= 7; day++) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(after);
                at.add(Calendar.DAY_OF_MONTH, day);
                at.set(Calendar.HOUR_OF_DAY, hour);
                at.set(Calendar.MINUTE, minute);
                at.set(Calendar.SECOND, 0);
                at.set(Calendar.MILLISECOND, 0);
                if (at.getTimeInMillis() > after && isOn(context, prefs, DAYS[at.get(Calendar.DAY_OF_WEEK) - 1])) {
                    if (next == 0 || at.getTimeInMillis() < next) {
                        next = at.getTimeInMillis();
                    }
                    break;
                }
            }
        }
        return next;
    }

    private static boolean isOn(Context context, SharedPreferences prefs, int key) {
        return prefs.getString(context.getResources().getString(key), "").equals("true");
    }
}

/*
 * Drives the settings screens as a user would under Robolectric, against a fresh in-process HR
 * server that the ServerRule field starts before each test and stops after it. Most tests log in
 * through Session first, so the token and user data the app keeps in the default shared
 * preferences are in place before a settings screen is built; the theme test alone opens its
 * screen without a login. Assertions then read three places: the preferences through pref, the
 * server's store, and the dialogs, toasts, alarms and notifications Robolectric records. Night
 * mode is process-wide, so the After method resets it after every test.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.util.GeneralUtil;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * Settings: change password, language, theme, reminders and GPS accuracy.
 * The app update prompt is the start's, in StartTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit needs a rule field to be public; through server() the tests reach the running server's
     * store to check what a request changed.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The application the screens under test also use, so its default preferences are the ones the
     * app writes its session and settings to.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, failed ones included, so a dark mode set by the theme test cannot
     * carry into later tests in the same process.
     */
    @After
    public void systemTheme() {
        // The night mode is the process's, not the test's.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private SharedPreferences prefs() {
        // The same preferences ServerCall reads the token from, and where the screens save
        // language, theme and reminders.
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private String pref(int key) {
        // The key is a string resource id, resolved to its text first; a key never saved reads as
        // "", which is how the reminder test tells that nothing was stored.
        return prefs().getString(app.getString(key), "");
    }

    /**
     * Sets the text directly, with no key events; the screen validates only when its button is
     * clicked.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity activity, int id) {
        // Null when the layout shows no error, as the old password's layout does once it passes
        // the local checks.
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    private static Dialog shownDialog(int viewId) {
        // getLatestDialog only ever gives the newest dialog, so waiting until it also holds the
        // given view makes sure it is the server's answer dialog and not an earlier one; the wait
        // runs the main looper and fails after thirty seconds.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(Dialog dialog, int id) {
        // Assumes the view is a TextView in that dialog; a missing id fails here with a
        // NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void thePasswordIsChangedFromTheSettingsDialog() {
        // Home is built with the very intent the login started, so it gets whatever the login
        // screen passed on.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Session.login("staff1@example.com", "staff123")).setup().get();
        home.findViewById(R.id.img_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llChangePassword).performClick();
        // The settings dialog's row starts the password screen; getNextStartedActivity also
        // removes it from the list, so later checks on home start clean.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();

        // Too short and not repeated alike: refused here, nothing sent.
        type(screen, R.id.input_old_password, "staff123");
        type(screen, R.id.input_new_password, "abc");
        type(screen, R.id.input_confirm_new_password, "abd");
        screen.findViewById(R.id.btnUbahPassword).performClick();
        assertEquals(screen.getString(R.string.error_invalid_password), error(screen, R.id.input_layout_new_password).toString());
        assertEquals(screen.getString(R.string.error_field_not_match), error(screen, R.id.input_layout_confirm_new_password).toString());
        // The old password was filled in, so only the two new-password fields carry errors.
        assertNull(error(screen, R.id.input_layout_old_password));

        // A wrong old password: the server refuses, the app says so.
        type(screen, R.id.input_old_password, "salah123");
        type(screen, R.id.input_new_password, "rahasia99");
        type(screen, R.id.input_confirm_new_password, "rahasia99");
        screen.findViewById(R.id.btnUbahPassword).performClick();
        // The server answers on another thread; shownDialog runs the main looper until the refusal
        // dialog is up.
        Dialog failed = shownDialog(R.id.btnOk);
        assertEquals(screen.getString(R.string.title_password_salah), dialogText(failed, R.id.txtMessage));
        failed.findViewById(R.id.btnOk).performClick();
        // Employee record 3 holds this user's password, which the refused request left as it was.
        assertEquals("staff123", server.server().store().find("employees", 3).get("password").getAsString());

        // Only the old password is retyped; both new-password fields still hold rahasia99 from the
        // step before.
        type(screen, R.id.input_old_password, "staff123");
        screen.findViewById(R.id.btnUbahPassword).performClick();
        Dialog done = shownDialog(R.id.btnOk);
        assertEquals(screen.getString(R.string.title_sukses), dialogText(done, R.id.txtTitle));
        done.findViewById(R.id.btnOk).performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // OK clears the task, so home starts afresh above nothing rather than on top of the
        // settings screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());

        // The next login takes the new password only.
        assertEquals("rahasia99", server.server().store().find("employees", 3).get("password").getAsString());
        // Session.login drops whatever the login screen starts by itself from a stored session, so
        // this proves the new password is accepted by the server.
        assertEquals(HomeActivity.class.getName(), Session.login("staff1@example.com", "rahasia99").getComponent().getClassName());
    }

    @Test
    public void theChosenLanguageIsToldToTheServerAndShownOnEveryScreen() {
        Session.login("staff1@example.com", "staff123");
        // With no language chosen yet the app shows English, so the English row is marked.
        PilihBahasaActivity screen = Robolectric.buildActivity(PilihBahasaActivity.class, new Intent(app, PilihBahasaActivity.class)).setup().get();
        assertEquals(R.drawable.ic_radiobox_marked, shadowOf(((ImageView) screen.findViewById(R.id.img_english)).getDrawable()).getCreatedFromResId());
        assertEquals("Language", screen.getSupportActionBar().getTitle().toString());

        screen.findViewById(R.id.rlIndonesia).performClick();
        Dialog done = shownDialog(R.id.btnOk);
        // The server keeps the language by name while the app stores the locale code, here "in"
        // for Indonesian.
        assertEquals("Indonesia", server.server().store().find("employees", 3).get("language").getAsString());
        assertEquals("in", pref(R.string.pref_bahasa));
        assertEquals(R.drawable.ic_radiobox_marked, shadowOf(((ImageView) screen.findViewById(R.id.img_indonesia)).getDrawable()).getCreatedFromResId());
        // The dialog's title is already Indonesian, so the locale changes before the dialog is
        // built.
        assertEquals("Berhasil", dialogText(done, R.id.txtTitle));

        // Home again from a cleared task, now in Indonesian, as is every screen opened from it.
        done.findViewById(R.id.btnOk).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The version line on the rebuilt home now ends in the Indonesian word rather than the
        // English one.
        assertTrue(((TextView) homeActivity.findViewById(R.id.txtVersion)).getText().toString().endsWith(" Versi"));
        // Built without an intent: any screen opened after the change reads the language from the
        // preferences.
        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertEquals("Ganti Password", password.getSupportActionBar().getTitle().toString());

        // The session has ended on the server: the language stays as it was, and the app says so.
        server.server().store().delete("sessions", server.server().store().findBy("sessions", "token",
                pref(R.string.pref_token).substring("Bearer ".length())).get("sessionID").getAsString());
        // The session row was looked up by the stored token with its "Bearer " prefix cut off; the
        // screen still opens in Indonesian because the language comes from local preferences, not
        // the session.
        PilihBahasaActivity again = Robolectric.buildActivity(PilihBahasaActivity.class).setup().get();
        assertEquals("Bahasa", again.getSupportActionBar().getTitle().toString());
        again.findViewById(R.id.rlEnglish).performClick();
        Dialog failed = shownDialog(R.id.btnOk);
        assertEquals(again.getString(R.string.title_gagal), dialogText(failed, R.id.txtTitle));
        // Neither side changed: the app's code stays "in" and the server's record stays
        // "Indonesia".
        assertEquals("in", pref(R.string.pref_bahasa));
        assertEquals("Indonesia", server.server().store().find("employees", 3).get("language").getAsString());
    }

    /**
     * Theme is kept only on the phone, so no login is needed here.
     */
    @Test
    public void theChosenThemeIsKeptAndShown() throws Exception {
        // No server part: one open screen, which the change of theme builds again.
        ActivityController<PilihTemaActivity> controller = Robolectric.buildActivity(PilihTemaActivity.class, new Intent(app, PilihTemaActivity.class)).setup();
        PilihTemaActivity screen = controller.get();
        // Must run before the first click, or the change would also rebuild screens left over from
        // earlier tests.
        forgetOtherScreens(screen);
        // Nothing chosen yet: the phone's.
        assertEquals(R.drawable.ic_radiobox_marked, shadowOf(((ImageView) screen.findViewById(R.id.img_system)).getDrawable()).getCreatedFromResId());
        assertFalse(GeneralUtil.IsDarkTheme(screen));

        screen.findViewById(R.id.rlDark).performClick();
        // The recreation the click asks for is posted to the main looper and happens only when it
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The mode is stored as its integer in text: MODE_NIGHT_YES is 2, saved as "2".
        assertEquals(String.valueOf(AppCompatDelegate.MODE_NIGHT_YES), pref(R.string.pref_tema));
        // The controller now hands back the rebuilt instance; a different object proves the screen
        // was recreated, not just repainted.
        PilihTemaActivity dark = controller.get();
        assertNotSame(screen, dark);
        assertTrue(GeneralUtil.IsDarkTheme(dark));
        assertEquals(R.drawable.ic_radiobox_marked, shadowOf(((ImageView) dark.findViewById(R.id.img_dark)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_radiobox_blank, shadowOf(((ImageView) dark.findViewById(R.id.img_system)).getDrawable()).getCreatedFromResId());

        dark.findViewById(R.id.rlLight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(AppCompatDelegate.MODE_NIGHT_NO), pref(R.string.pref_tema));
        assertFalse(GeneralUtil.IsDarkTheme(controller.get()));
        assertEquals(R.drawable.ic_radiobox_marked, shadowOf(((ImageView) controller.get().findViewById(R.id.img_light)).getDrawable()).getCreatedFromResId());
    }

    /**
     * A change of theme rebuilds every live AppCompat screen of the process. Robolectric keeps the
     * earlier tests' screens alive (their preferences gone), so only this test's screen stays on
     * AppCompat's list of live screens.
     */
    @SuppressWarnings("unchecked")
    private static void forgetOtherScreens(AppCompatActivity keep) throws Exception {
        // A private static field of AppCompatDelegate, read by reflection since it has no public
        // accessor.
        Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        Collection<WeakReference<AppCompatDelegate>> delegates = (Collection<WeakReference<AppCompatDelegate>>) field.get(null);
        List<WeakReference<AppCompatDelegate>> others = new ArrayList<>();
        for (WeakReference<AppCompatDelegate> delegate : delegates) {
            // Identity comparison: a reference whose delegate is already collected returns null
            // and is removed too.
            if (delegate.get() != keep.getDelegate()) {
                others.add(delegate);
            }
        }
        // Removed in one step after the loop, since removing while iterating the collection would
        // throw.
        delegates.removeAll(others);
    }

    /** The time picker a reminder's switch opens, answered with hour and minute. */
    private static void pickTime(String hhmm) {
        // Turning a reminder switch on opens this picker, so it is the latest dialog when this
        // runs.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        String[] time = hhmm.split(":");
        // For "08:05" the picker is set to hour 8, minute 5; the positive button then delivers the
        // time as the user's OK would.
        picker.updateTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static final String REMINDER = "app.beltetec.hras.ReminderActivity";

    /**
     * ReminderActivity, by name: nothing in the app names it before home's reminder row does, and
     * until then other builds leave it out.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> reminderScreen() throws ClassNotFoundException {
        // Loaded by name so that this file compiles even where that class is left out.
        return (Class<? extends Activity>) Class.forName(REMINDER);
    }

    /**
     * Ordered Sunday first to match Calendar: DAY_OF_WEEK runs from SUNDAY as 1 to SATURDAY as 7,
     * so index DAY_OF_WEEK - 1 picks today's box.
     */
    private static final int[] DAY_BOXES = {R.id.cbMinggu, R.id.cbSenin, R.id.cbSelasa, R.id.cbRabu, R.id.cbKamis, R.id.cbJumat, R.id.cbSabtu};

    @Test
    public void remindersPostTheirNotificationAndSetTheNextAlarm() throws Exception {
        Session.login("staff1@example.com", "staff123");
        // The reminder is set for the current minute and the one before: keep clear of the
        // minute's end (the screen, the save and the alarm take seconds on a loaded machine) and
        // of midnight.
        while (Calendar.getInstance().get(Calendar.SECOND) > 45
                || Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE) == 0) {
            Thread.sleep(1000);
        }
        // For example at 09:30:12 the check-in is "09:30" and the check-out "09:29", a minute
        // already gone; at midnight the check-out would fall on the day before, which the wait
        // above avoids.
        Calendar now = Calendar.getInstance();
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        String checkIn = hhmm.format(now.getTime());
        Calendar earlier = (Calendar) now.clone();
        earlier.add(Calendar.MINUTE, -1);
        String checkOut = hhmm.format(earlier.getTime());

        // The intent names the class as a string, matching how reminderScreen loads it.
        Activity screen = Robolectric.buildActivity(reminderScreen(), new Intent().setClassName(app, REMINDER)).setup().get();
        ((Switch) screen.findViewById(R.id.cbAbsenIn)).setChecked(true);
        pickTime(checkIn);
        ((Switch) screen.findViewById(R.id.cbAbsenOut)).setChecked(true);
        pickTime(checkOut);
        assertEquals(checkIn, ((TextView) screen.findViewById(R.id.txtJamAbsenIN)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llDays).getVisibility());

        // A reminder on, but no day chosen.
        screen.findViewById(R.id.btnSimpan).performClick();
        // Saving is refused with a toast, and the flag is still unset, so nothing was written.
        assertEquals(screen.getString(R.string.title_silahkan_pilih_hari), ShadowToast.getTextOfLatestToast());
        assertEquals("", pref(R.string.pref_reminder_presence_in));
        // Robolectric keeps alarms per AlarmManager, and hands the receiver the context that sent
        // the alarm (the screen): the phone's one alarm list is the screen's manager here.
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        // The refused save set no alarm either.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        // Today only.
        ((CheckBox) screen.findViewById(DAY_BOXES[now.get(Calendar.DAY_OF_WEEK) - 1])).setChecked(true);
        // With today's box checked the save goes through and writes every reminder's flag and
        // time, including those left off as "false".
        screen.findViewById(R.id.btnSimpan).performClick();
        assertEquals("true", pref(R.string.pref_reminder_presence_in));
        assertEquals(checkOut, pref(R.string.pref_reminder_jam_presence_out));
        assertEquals("false", pref(R.string.pref_reminder_break_start));
        Dialog saved = shownDialog(R.id.btnOk);
        saved.findViewById(R.id.btnOk).performClick();
        assertTrue(screen.isFinishing());

        // The phone fires the alarm of the save: the check-in of this minute is posted, the
        // check-out's minute has gone.
        ShadowAlarmManager.ScheduledAlarm first = shadowOf(alarms).peekNextScheduledAlarm();
        // The first alarm is the check-in of the current minute, due within a few seconds of now.
        assertTrue(first.getTriggerAtMs() - System.currentTimeMillis() <= 5000);
        shadowOf(alarms).fireAlarm(first);
        // Firing the alarm runs the receiver, which sets the next alarm; the wait runs the looper
        // until it has.
        Session.await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification(AppConstants.NOTIFICATION_ABSEN_IN_ID);
        assertNotNull(posted);
        assertEquals(app.getString(R.string.title_pengingat_absen_masuk), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.title_pengingat), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The check-out minute had already passed, so only the check-in notification is posted.
        assertNull(shadowOf(notifications).getNotification(AppConstants.NOTIFICATION_ABSEN_OUT_ID));
        // Tapping the notification opens the app through the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Next: the check-out, a week on (only this weekday is chosen).
        Calendar next = (Calendar) earlier.clone();
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // The check-out's minute, on the minute, a week on: 09:29:12 today gives 09:29:00 seven
        // days later, as this weekday is the only one chosen.
        next.add(Calendar.DAY_OF_MONTH, 7);
        ShadowAlarmManager.ScheduledAlarm chained = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(next.getTimeInMillis(), chained.getTriggerAtMs());
        // Exactly one alarm is kept pending: the receiver replaces rather than adds.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // Every reminder off: the screen cancels the alarm (on its own manager here); one that
        // still goes off posts and sets nothing.
        Activity again = Robolectric.buildActivity(reminderScreen()).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.cbAbsenIn)).isChecked());
        assertEquals(checkOut, ((TextView) again.findViewById(R.id.txtJamAbsenOUT)).getText().toString());
        ((Switch) again.findViewById(R.id.cbAbsenIn)).setChecked(false);
        ((Switch) again.findViewById(R.id.cbAbsenOut)).setChecked(false);
        again.findViewById(R.id.btnSimpan).performClick();
        assertEquals("false", pref(R.string.pref_reminder_presence_in));
        // The new screen's own manager holds no alarm; the chained alarm still sits on the first
        // screen's manager, so it is fired by hand below.
        assertTrue(shadowOf((AlarmManager) again.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
        // Clears the earlier check-in notification so the check below only sees what the chained
        // alarm posts.
        notifications.cancelAll();
        shadowOf(alarms).fireAlarm(chained);
        shadowOf(Looper.getMainLooper()).idle();
        // With every reminder off, the fired alarm sets no further alarm and posts nothing.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void gpsAccuracyIsThePhonesLocationSetting() {
        Session.login("staff1@example.com", "staff123");
        ListSettingActivity list = Robolectric.buildActivity(ListSettingActivity.class).setup().get();
        list.findViewById(R.id.rlAkurasiGPS).performClick();
        // GPS accuracy is not an app setting: the row opens the phone's location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
        list.findViewById(R.id.rlPilihBahasa).performClick();
        assertEquals(PilihBahasaActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.findViewById(R.id.rlUbahPassword).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}

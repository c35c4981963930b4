/*
 * Drives the break screens through Robolectric against the in-process server held by the
 * ServerRule, seeding its store directly and reading it back afterwards. Tests pin the server's
 * clock with serverAt, seed check-ins and finished breaks with check and pause, then open screens
 * with openBreak or openMenu. Answers arrive asynchronously, so every check polls with
 * Session.await until the views are filled. The texts and collect helpers read views by walking
 * the view tree. The breaks helper reads today's break records of one employee back from the
 * store, so assertions can compare what a screen sent with what was stored.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.fragment.ListBreakFragment;
import app.beltetec.hras.fragment.MyBreakFragment;
import app.beltetec.hras.server.Store;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Breaks: starting and ending one from the home screen's check-in part, my breaks
 * with their total, and the breaks of the employees one watches.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule
     * instance; its store is the one the helpers below seed and read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private Application app;

    @Before
    public void setUp() {
        // Application context used to build intents, resolve string resources and reach the
        // location service.
        app = RuntimeEnvironment.getApplication();
    }

    // Start or end a break

    @Test
    public void aBreakStartsAfterCheckingInAndEndsWithItsLength() {
        Session.login("staff1@example.com", "staff123");
        // A GPS fix is put into the shadow location manager before any check-in screen is built,
        // so the screen finds a position when it asks for one.
        phoneAt(-6.2260, 106.8030);

        // Not checked in yet: the server's reason is shown.
        serverAt(7, 0);
        CheckinActivity early = openBreak();
        Session.await(() -> text(early, R.id.errorText).equals("Anda belum Absen IN hari ini!"));
        // The refused request stored nothing: employee 3 still has no break records today.
        assertTrue(breaks(3).isEmpty());

        // The check-in at 07:55 is seeded straight into the store, so the request made at 12:00
        // comes after it.
        check(3, LocalDate.now().atTime(7, 55));
        serverAt(12, 0);
        CheckinActivity start = openBreak();
        // The screen finishing is the sign that the request went through; only then is its
        // description read.
        Session.await(start::isFinishing);
        assertEquals(app.getString(R.string.title_break_start), text(start, R.id.desc));

        // Forty minutes after the 12:00 start, which the END record's duration has to show as 40.
        serverAt(12, 40);
        CheckinActivity end = openBreak();
        Session.await(end::isFinishing);
        assertEquals(app.getString(R.string.title_break_end), text(end, R.id.desc));

        // The helper filters on today's date and sorts by the date text, so START at 12:00 comes
        // before END at 12:40, and 12:40 minus 12:00 gives the duration 40.
        List<JsonObject> breaks = breaks(3);
        assertEquals(2, breaks.size());
        assertEquals("START", Store.text(breaks.get(0), "startEnd"));
        assertEquals("END", Store.text(breaks.get(1), "startEnd"));
        assertEquals(Long.valueOf(40), Store.number(breaks.get(1), "duration"));
    }

    // My breaks

    @Test
    public void myBreaksShowThisMonthsTotalAndOpenADetail() {
        LocalDate today = LocalDate.now();
        // Two breaks of 30 and 15 minutes add up to 45, shown as 0 hours 45 minutes. Each break is
        // stored as a START and an END record, so the list holds four rows.
        pause(3, today.atTime(12, 0), 30);
        pause(3, today.atTime(15, 0), 15);
        Session.login("staff1@example.com", "staff123");
        BreakActivity screen = openMenu(BreakActivity.class).get();
        MyBreakFragment mine = fragment(screen, MyBreakFragment.class);
        TextView total = mine.getView().findViewById(R.id.txtLate);
        RecyclerView rows = mine.getView().findViewById(R.id.my_recycler_view);
        // The total and the row count are awaited together, so neither is read before it has been
        // filled.
        Session.await(() -> total.getText().toString().equals("0 " + app.getString(R.string.title_jam) + " 45 "
                + app.getString(R.string.title_menit)) && rows.getAdapter().getItemCount() == 4);

        // Called only to measure and lay out the list, so that its child rows exist for openRow to
        // tap.
        texts(rows);
        // The tap has to start the detail screen; that intent is then built into a real activity.
        Intent detail = openRow(screen, rows);
        assertEquals(DetailBreakActivity.class.getName(), detail.getComponent().getClassName());
        DetailBreakActivity shown = Robolectric.buildActivity(DetailBreakActivity.class, detail).setup().get();
        // Polls the texts of the whole window until the employee's name appears, which shows the
        // detail answer has been bound to the views.
        Session.await(() -> texts(shown.getWindow().getDecorView()).contains("Siti Rahmawati"));
    }

    /** A break the server won't give (another's, not of my team): the error shows, not a blank screen. */
    @Test
    public void aBreakTheServerRefusesShowsTheError() {
        Session.login("staff3@example.com", "staff123");
        Robolectric.buildActivity(DetailBreakActivity.class, new Intent(app, DetailBreakActivity.class)
                .putExtra("detail", "{\"breakStartEndID\":1}")).setup();
        // The message is read from the latest error dialog through LeaveTest's helpers.
        assertEquals(app.getString(R.string.loading_error), LeaveTest.text(LeaveTest.errorDialog(), R.id.txtMessage));
    }

    /** The screen turns while a break's detail is on its way: the old screen lets the late answer be, so no error shows over the new one. */
    @Test
    public void aBreakAnsweredAfterTheScreenTurnsIsLetBe() {
        pause(3, LocalDate.now().atTime(12, 0), 30);
        Session.login("staff1@example.com", "staff123");
        // The id is taken from the store, so the detail request asks for the break just seeded.
        long id = Store.number(breaks(3).get(0), "breakStartEndID");
        ActivityController<DetailBreakActivity> detail;
        synchronized (server.server().store()) {
            // The server holds the answer until the screen has turned.
            detail = Robolectric.buildActivity(DetailBreakActivity.class, new Intent(app, DetailBreakActivity.class)
                    .putExtra("detail", "{\"breakStartEndID\":" + id + "}")).setup();
            // recreate destroys the first screen while its request is still held, so that screen's
            // answer only arrives after it is gone.
            detail.recreate();
        }
        Session.await(() -> texts(detail.get().getWindow().getDecorView()).contains("Siti Rahmawati"));
        // Lets every pending answer, including the one meant for the destroyed screen, be
        // delivered before the dialog check.
        LeaveTest.awaitAnswers();
        Dialog shown = ShadowDialog.getLatestDialog();
        // A showing dialog that has a title view would be the error dialog; either no dialog shows
        // or the latest one lacks that view.
        assertFalse(shown != null && shown.isShowing() && shown.findViewById(R.id.txtTitle) != null);
    }

    /** A break held without an address: the phone looks it up, off the main thread, and shows it. */
    @Test
    @Config(shadows = AttendanceTest.NetworkGeocoder.class)
    public void anAddresslessBreakIsLookedUpOffTheMainThread() {
        pause(3, LocalDate.now().atTime(12, 0), 30);
        Session.login("staff1@example.com", "staff123");
        long id = Store.number(breaks(3).get(0), "breakStartEndID");
        DetailBreakActivity detail = Robolectric.buildActivity(DetailBreakActivity.class, new Intent(app, DetailBreakActivity.class)
                .putExtra("detail", "{\"breakStartEndID\":" + id + "}")).setup().get();
        // Waits until the address field no longer reads Address, the text it holds before the
        // lookup has answered.
        Session.await(() -> !text(detail, R.id.txtAlamat).equals("Address"));
        assertEquals("Jl. Jend. Sudirman No. 10, Jakarta Selatan", text(detail, R.id.txtAlamat));
    }

    // Employees' breaks

    @Test
    public void employeesBreaksListTheCompanysStaffButNotOthers() {
        LocalDate today = LocalDate.now();
        // Employees 3 and 5 break today and employee 4 yesterday, so the filter to today only has
        // a record to leave out.
        pause(3, today.atTime(12, 0), 30);
        pause(5, today.atTime(12, 5), 20);
        pause(4, today.minusDays(1).atTime(12, 0), 15);
        Session.login("manager@example.com", "manager123");
        ActivityController<BreakActivity> controller = openMenu(BreakActivity.class);
        BreakActivity screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.materialup_viewpager)).setCurrentItem(1);
        ListBreakFragment list = fragment(screen, ListBreakFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> texts(rows).contains("Siti Rahmawati") && texts(rows).contains("Andi Wijaya"));
        // The third name must be absent even before any filter is set.
        assertFalse(texts(rows).contains("Dewi Lestari"));

        // The filter: a start after the end is refused; today only leaves yesterday's break out.
        shadowOf(screen).clickMenuItem(R.id.action_search);
        // The filter screen is the next activity the list screen started after the search menu
        // item was tapped.
        FilterBreakActivity filter = Robolectric.buildActivity(FilterBreakActivity.class, Session.nextStarted(screen)).setup().get();
        pickDate(filter, R.id.mEdtMulai, today);
        pickDate(filter, R.id.mEdtSelesai, today.minusDays(1));
        filter.findViewById(R.id.mButtonSearch).performClick();
        // The refusal arrives as a toast, whose view is searched for the message; the filter
        // screen stays open afterwards.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(app.getString(R.string.title_tgl_mulai_lebih_besar)));
        assertFalse(filter.isFinishing());
        pickDate(filter, R.id.mEdtSelesai, today);
        filter.findViewById(R.id.mButtonSearch).performClick();
        assertTrue(filter.isFinishing());
        // The list is only checked again after its screen goes through pause and resume.
        controller.pause().resume();
        Session.await(() -> texts(rows).contains("Siti Rahmawati") && !texts(rows).contains("Andi Wijaya"));
    }

    // The user's part

    private void serverAt(int hour, int minute) {
        // Pins the server's clock to the given time of today in the system zone.
        LocalDateTime at = LocalDate.now().atTime(hour, minute);
        ZoneId zone = ZoneId.systemDefault();
        server.server().store().setClock(Clock.fixed(at.atZone(zone).toInstant(), zone));
    }

    private void phoneAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, so it is recent when the screen reads it.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The break button of the home screen's check-in part. */
    private CheckinActivity openBreak() {
        // The isBreak extra is the only thing that sets this intent apart from a plain check-in
        // intent.
        Intent intent = new Intent(app, CheckinActivity.class).putExtra("isBreak", true);
        return Robolectric.buildActivity(CheckinActivity.class, intent).setup().get();
    }

    /** A menu item of the home screen, which starts its screens on their first tab, unfiltered. */
    private <T extends Activity> ActivityController<T> openMenu(Class<T> screen) {
        // These preferences are reset to 0 before the screen is built, so values saved by earlier
        // tests do not narrow its lists.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_aktivitas_maps), "0")
                .putString(app.getString(R.string.pref_dayoff_search_idCompany), "0")
                .putString(app.getString(R.string.pref_dayoff_search_idOrganization), "0").apply();
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
    }

    /** Taps a date field of the filter and answers its picker with the day. */
    private static void pickDate(Activity filter, int field, LocalDate day) {
        filter.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from 0, so a LocalDate month of 1 (January) is passed as 0 and
        // 12 as 11.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The button's answer and the dismissal are posted, in that order.
        Session.await(() -> !picker.isShowing());
    }

    /** Taps the first row, as the list's touch listener reads a tap. */
    private static Intent openRow(Activity screen, RecyclerView rows) {
        View row = rows.getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up events 50 ms apart, at a point 5 px inside the first row, make a single tap.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                row.getLeft() + 5, row.getTop() + 5, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP,
                row.getLeft() + 5, row.getTop() + 5, 0);
        rows.dispatchTouchEvent(down);
        rows.dispatchTouchEvent(up);
        // Returns the intent the tap started, which the caller builds into a screen.
        return Session.nextStarted(screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Polls until the fragment is attached and has created its view, so callers can search
        // inside it straight away.
        Session.await(() -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // The first attached fragment of the requested type is returned; null means none is
        // attached yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof RecyclerView) {
            // A RecyclerView only creates its children once laid out, so it is measured and laid
            // out at 1080 by 4000 px before its texts are read.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        collect(view, texts);
        return texts;
    }

    /**
     * Depth first, with a parent's text before its children's, so the list follows the order of
     * the view tree.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // The server's records

    private List<JsonObject> breaks(long employeeID) {
        LocalDate day = LocalDate.now();
        // Keeps only that employee's records whose date text, parsed by Store.date, falls on
        // today.
        List<JsonObject> rows = server.server().store().filter("breaks", b -> Long.valueOf(employeeID).equals(Store.number(b, "employeeID"))
                && day.equals(Store.date(Store.text(b, "date"))));
        // Sorted by the date text so that a START comes before its END in the assertions.
        rows.sort((a, b) -> Store.text(a, "date").compareTo(Store.text(b, "date")));
        return rows;
    }

    /** A check-in the employee made earlier. */
    private void check(long employeeID, LocalDateTime at) {
        JsonObject check = new JsonObject();
        // The id is 100 plus the current number of attendance records, so each call gets a
        // different id.
        check.addProperty("attendanceID", 100 + server.server().store().all("attendances").size());
        check.addProperty("employeeID", employeeID);
        check.addProperty("inOut", "IN");
        check.addProperty("dateTime", at.format(Store.DATE_TIME));
        check.addProperty("isLate", false);
        check.addProperty("lateTimeInMinute", 0);
        server.server().store().insert("attendances", check);
    }

    /** A break the employee took earlier: its START and its END minutes later. */
    private void pause(long employeeID, LocalDateTime start, long minutes) {
        for (String startEnd : new String[]{"START", "END"}) {
            JsonObject record = new JsonObject();
            record.addProperty("employeeID", employeeID);
            record.addProperty("startEnd", startEnd);
            // START carries the start time and END the start plus the minutes; for example, 12:00
            // with 30 minutes gives an END at 12:30.
            record.addProperty("date", (startEnd.equals("START") ? start : start.plusMinutes(minutes)).format(Store.DATE_TIME));
            record.addProperty("gmt", 7);
            record.addProperty("latitude", "-6.2253");
            record.addProperty("longitude", "106.8025");
            record.addProperty("isMobileApp", true);
            if (startEnd.equals("END")) {
                // Only the END record carries the break's length.
                record.addProperty("duration", minutes);
            }
            server.server().store().insert("breaks", record);
        }
    }
}

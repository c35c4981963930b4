/*
 * Tests attendance end to end under Robolectric against the in-process server, with every outside
 * source set by hand. serverAt fixes the server clock, phoneAt sets the GPS fix, and the camera,
 * fingerprint sensor, biometric prompt and geocoder are answered through shadows. Tests seed rows
 * with record and ask, log in with Session, build screens directly or from the intents earlier
 * screens started, then check the store through today and Store's readers. The wait helpers find
 * dialogs by the screen that owns them, because a dialog from an earlier screen can still be the
 * latest shown. texts, collect and row read what is on screen.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.app.DatePickerDialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.fragment.LateAttendanceFragment;
import app.beltetec.hras.fragment.ListAttendanceFragment;
import app.beltetec.hras.fragment.ListCoworkerAbsentFragment;
import app.beltetec.hras.fragment.ListCoworkerPresentFragment;
import app.beltetec.hras.fragment.ListRequestAttendanceFragment;
import app.beltetec.hras.fragment.MyAttendanceFragment;
import app.beltetec.hras.fragment.MyRequestAttendanceFragment;
import app.beltetec.hras.fragment.NotLateAttendanceFragment;
import app.beltetec.hras.model.DataRequestAttendance;
import app.beltetec.hras.server.Store;

import com.google.gson.Gson;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Attendance: checking in and out from the home screen's check-in part, the work
 * locations, the attendance lists, lateness, and asking for, deleting and approving attendance.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /** Kantor Pusat Jakarta, the staff's default work location (radius 100 m). */
    private static final double OFFICE_LAT = -6.2253;
    /**
     * Paired with OFFICE_LAT. phoneAt uses the pair to put the phone inside the default office's
     * radius, and record stores both as strings on every seeded check.
     */
    private static final double OFFICE_LON = 106.8025;

    /**
     * A fresh server for each test. Its store is seeded, read and, in one test, locked to hold an
     * answer back.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private Application app;

    /**
     * Taken before each test so the helpers, including the static ones' callers, share one
     * application.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    // Check in and out

    @Test
    public void photoCheckInIsLateAgainstThePatternThenCheckOut() {
        Session.login("staff1@example.com", "staff123");
        // The phone sits at the default office with an honest fix, so the check is allowed.
        phoneAt(OFFICE_LAT, OFFICE_LON, false);

        // With the clock at 08:30, the check-in is recorded 30 minutes late. That puts this
        // employee's pattern start at 08:00, which the approval test's 09:10 check, 70 minutes
        // late, agrees with.
        serverAt(8, 30);
        CheckinActivity in = openCheckin();
        // Employee 3's screen shows the layout without the fingerprint. await reports the screen's
        // error text if the layout never appears.
        await(in, R.id.mLayoutNonFinger);
        in.findViewById(R.id.mButtonCheckin).performClick();
        // The check button starts the camera. answerCamera returns a thumbnail, and the screen
        // finishes once the check is recorded.
        answerCamera(in);
        Session.await(in::isFinishing);

        // 17:05 is after the day's end, so the second check is an OUT that is not late.
        serverAt(17, 5);
        CheckinActivity out = openCheckin();
        await(out, R.id.mLayoutNonFinger);
        out.findViewById(R.id.mButtonCheckin).performClick();
        answerCamera(out);
        Session.await(out::isFinishing);

        // today sorts by time, so index 0 is the morning IN and index 1 the OUT.
        List<JsonObject> today = today("attendances", 3);
        assertEquals(2, today.size());
        assertEquals("IN", Store.text(today.get(0), "inOut"));
        assertEquals(Boolean.TRUE, Store.bool(today.get(0), "isLate"));
        assertEquals(Long.valueOf(30), Store.number(today.get(0), "lateTimeInMinute"));
        assertEquals("OUT", Store.text(today.get(1), "inOut"));
        assertEquals(Boolean.FALSE, Store.bool(today.get(1), "isLate"));
        // The photo is uploaded, and the check stores its path under files/.
        assertTrue(Store.text(today.get(0), "file").startsWith("files/"));

        // A third time the day is done: the server's reason is shown and nothing is recorded.
        CheckinActivity again = openCheckin();
        // Once there is an IN and an OUT, the server refuses a third check. The screen shows the
        // server's message as it was sent.
        Session.await(() -> text(again, R.id.errorText).equals("Anda sudah Absen OUT hari ini!"));
        assertEquals(2, today("attendances", 3).size());
    }

    @Test
    public void checkInRefusesAMockedPlaceOrOneFarFromEveryOffice() {
        Session.login("staff1@example.com", "staff123");
        // An early time, so a check that got through would not be late.
        serverAt(7, 50);

        // Right at the office but flagged as mocked: the screen refuses on the flag alone.
        phoneAt(OFFICE_LAT, OFFICE_LON, true);
        CheckinActivity mocked = openCheckin();
        Session.await(() -> text(mocked, R.id.errorText).equals(app.getString(R.string.title_matikan_mock_lokasi)));

        // Kantor Cabang Bandung is the company's too: a check there is near an office.
        phoneAt(-6.2400, 106.8200, false);
        CheckinActivity far = openCheckin();
        Session.await(() -> text(far, R.id.errorText).equals(app.getString(R.string.title_jarak_terlalu_jauh)));
        assertEquals(View.GONE, far.findViewById(R.id.mLayoutNonFinger).getVisibility());
        assertTrue(today("attendances", 3).isEmpty());

        // This fix lies at the second office, so the check layout shows although it is not the
        // default location.
        phoneAt(-6.9219, 107.6072, false);
        CheckinActivity bandung = openCheckin();
        await(bandung, R.id.mLayoutNonFinger);
    }

    @Test
    public void fingerprintMatchOpensCheckinThatRecordsAndReturnsHome() {
        // The second staff account, employee 4, is the one whose screen offers the fingerprint.
        Session.login("staff2@example.com", "staff123");
        phoneAt(OFFICE_LAT, OFFICE_LON, false);
        serverAt(7, 58);
        // The shadowed sensor reports hardware with one enrolled fingerprint, so the screen shows
        // the finger layout.
        FingerprintManager fingerprint = app.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprint);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        CheckinActivity ask = openCheckin();
        await(ask, R.id.mLayoutFinger);
        // A match makes the screen start CheckinActivity again with isFragment set, then finish
        // itself.
        sensor.authenticationSucceeds();

        Intent verified = Session.nextStarted(ask);
        assertTrue(ask.isFinishing());
        assertEquals(CheckinActivity.class.getName(), verified.getComponent().getClassName());
        assertTrue(verified.getBooleanExtra("isFragment", false));
        // The second screen, built from that intent, records the check and starts HomeActivity.
        CheckinActivity check = Robolectric.buildActivity(CheckinActivity.class, verified).setup().get();
        Intent home = Session.nextStarted(check);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // At 07:58 the check is on time, and its method is stored as Biometric.
        List<JsonObject> today = today("attendances", 4);
        assertEquals(1, today.size());
        assertEquals("Biometric", Store.text(today.get(0), "method"));
        assertEquals(Boolean.FALSE, Store.bool(today.get(0), "isLate"));
    }

    // My work locations

    @Test
    public void workLocationsListTheCompanysOfficesWithTheDefaultMarked() {
        Session.login("staff1@example.com", "staff123");
        ListLokasiKerjaActivity screen = Robolectric.buildActivity(ListLokasiKerjaActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvLocation);
        Session.await(() -> list.getAdapter() != null);
        // Exactly two rows: the company's two offices. The third location in the store is not
        // among them.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = texts(list);
        assertTrue(shown.contains("Kantor Pusat Jakarta"));
        assertTrue(shown.contains("Kantor Cabang Bandung"));
        assertFalse(shown.contains("Gudang Bekasi"));
    }

    @Test
    public void theCheckinPartChoosesTheDefaultLocation() {
        // Session.login returns the intent that opens the home screen after the login.
        Intent intent = Session.login("staff1@example.com", "staff123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        home.findViewById(R.id.txtTabCheckin).performClick();
        // The location button opens a single-choice AlertDialog of offices, with the current
        // default already checked.
        home.findViewById(R.id.fabUpdateLocation).performClick();
        Session.await(() -> topDialog(home) instanceof AlertDialog);
        ListView choices = ((AlertDialog) topDialog(home)).getListView();
        assertEquals("Kantor Pusat Jakarta", choices.getAdapter().getItem(choices.getCheckedItemPosition()));
        // The dialog's list is searched by label, because the offices' order is not fixed here.
        for (int i = 0; i < choices.getCount(); i++) {
            if ("Kantor Cabang Bandung".equals(choices.getAdapter().getItem(i))) {
                choices.performItemClick(null, i, i);
            }
        }
        // The toast shows that the server accepted the new default.
        Session.await(() -> app.getString(R.string.title_berhasil_update_lokasi).equals(ShadowToast.getTextOfLatestToast()));

        // The locations' list now marks it.
        ListLokasiKerjaActivity screen = Robolectric.buildActivity(ListLokasiKerjaActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvLocation);
        Session.await(() -> list.getAdapter() != null);
        // A fresh list screen now shows the radio on the second office, not on the first.
        assertTrue(((CompoundButton) row(list, "Kantor Cabang Bandung").findViewById(R.id.rb_lokasi)).isChecked());
        assertFalse(((CompoundButton) row(list, "Kantor Pusat Jakarta").findViewById(R.id.rb_lokasi)).isChecked());
    }

    // My attendance

    @Test
    public void myAttendanceAddsUpThisMonthsLateness() {
        Session.login("staff1@example.com", "staff123");
        // Seeds a 45-minute late check today and a 25-minute late check on the 10th of last month.
        // The 10th exists in every month, so withDayOfMonth never fails.
        record(3, "IN", LocalDate.now().atTime(8, 45), 45);
        record(3, "IN", LocalDate.now().minusMonths(1).withDayOfMonth(10).atTime(8, 25), 25);
        // openMenu starts the screen on its first tab, the employee's own attendance.
        AttendanceActivity screen = openMenu(AttendanceActivity.class);
        MyAttendanceFragment mine = fragment(screen, MyAttendanceFragment.class);
        TextView late = mine.getView().findViewById(R.id.txtLate);
        // Only this month's check counts toward the total. 45 minutes reads as hours, then
        // minutes: 0 and 45.
        Session.await(() -> late.getText().toString().equals("0 " + app.getString(R.string.title_jam) + " 45 "
                + app.getString(R.string.title_menit)));
        // A check-in made in the app reads so (the same answer filled the list), not as a request.
        assertTrue(texts(mine.getView().findViewById(R.id.my_recycler_view)).contains(app.getString(R.string.title_aplikasi)));

        // The month before: its own total.
        mine.getView().findViewById(R.id.llPreviousMonth).performClick();
        // The previous-month link starts HistoryAttendanceActivity, which is built from that
        // intent and shows only the 25 minutes.
        Intent history = Session.nextStarted(screen);
        HistoryAttendanceActivity before = Robolectric.buildActivity(HistoryAttendanceActivity.class, history).setup().get();
        Session.await(() -> text(before, R.id.txtLate).equals("0 " + app.getString(R.string.title_jam) + " 25 "
                + app.getString(R.string.title_menit)));
    }

    // Employees' attendance

    @Test
    public void employeesAttendanceListsTheCompanyAndOpensOnesRecords() {
        Session.login("manager@example.com", "manager123");
        AttendanceActivity screen = openMenu(AttendanceActivity.class);
        ((ViewPager) screen.findViewById(R.id.materialup_viewpager)).setCurrentItem(1);
        ListAttendanceFragment list = fragment(screen, ListAttendanceFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> texts(rows).contains("Siti Rahmawati"));

        View row = row(rows, "Siti Rahmawati");
        // The row's main layout opens the employee's records. Its detail extra is JSON carrying
        // employeeID 3.
        row.findViewById(R.id.mMainLayout).performClick();
        Intent detail = Session.nextStarted(screen);
        assertEquals(DetailListAttendanceActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("detail").contains("\"employeeID\":3"));
    }

    /** A check-in held without an address: the phone looks it up, off the main thread, and shows it. */
    @Test
    @Config(shadows = NetworkGeocoder.class)
    public void anAddresslessCheckInIsLookedUpOffTheMainThread() {
        Session.login("staff1@example.com", "staff123");
        // record gives its row the id 100 plus the rows already stored. Taken just before the
        // call, this is the new row's id: with 5 rows stored, it is 105.
        long id = 100 + server.server().store().all("attendances").size();
        record(3, "IN", LocalDate.now().atTime(7, 55), 0);
        // The detail extra carries only the id. The screen loads the rest from the server, and the
        // seeded row has no address.
        DetailAttendancesActivity detail = Robolectric.buildActivity(DetailAttendancesActivity.class,
                new Intent(app, DetailAttendancesActivity.class).putExtra("detail", "{\"attendanceID\":" + id + "}")).setup().get();
        // The address field starts as Address and changes only when the lookup succeeds.
        Session.await(() -> !text(detail, R.id.txtAlamat).equals("Address"));
        // NetworkGeocoder returns this line only when asked off the main thread. Seeing it proves
        // where the lookup ran.
        assertEquals("Jl. Jend. Sudirman No. 10, Jakarta Selatan", text(detail, R.id.txtAlamat));
    }

    /** The screen turns while a photo check-in's detail is on its way: the old screen lets the late answer be, the new one shows it. */
    @Test
    public void aCheckInAnsweredAfterTheScreenTurnsIsLetBe() {
        Session.login("staff1@example.com", "staff123");
        long id = 100 + server.server().store().all("attendances").size();
        record(3, "IN", LocalDate.now().atTime(7, 55), 0);
        JsonObject photo = new JsonObject();
        // saveFile returns the stored file's path, which update attaches to the check so the
        // detail has a photo to load.
        photo.addProperty("file", server.server().store().saveFile("checkin.jpg", "image/jpeg", new byte[]{1}));
        server.server().store().update("attendances", id, photo);
        ActivityController<DetailAttendancesActivity> detail;
        // Under the lock, the server cannot answer, so recreate runs while the first screen's
        // request is still open.
        synchronized (server.server().store()) {
            // The server holds the answer until the screen has turned.
            detail = Robolectric.buildActivity(DetailAttendancesActivity.class,
                    new Intent(app, DetailAttendancesActivity.class).putExtra("detail", "{\"attendanceID\":" + id + "}")).setup();
            detail.recreate();
        }
        // get now returns the recreated screen. Its scroll view shows once its own answer is in.
        Session.await(() -> detail.get().findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // Lets the held-back answer reach the old, destroyed screen before the test ends.
        LeaveTest.awaitAnswers();
    }

    /** The request screen, given that check-in's id (the server answers it for either), looks it up off the main thread too. */
    @Test
    @Config(shadows = NetworkGeocoder.class)
    public void anAddresslessRecordOnTheRequestScreenIsLookedUpOffTheMainThread() {
        Session.login("staff1@example.com", "staff123");
        long id = 100 + server.server().store().all("attendances").size();
        record(3, "IN", LocalDate.now().atTime(7, 55), 0);
        // The request screen is handed a check-in's id, which the server answers there too.
        DetailRequestAttendanceActivity detail = openRequest(DetailRequestAttendanceActivity.class, id);
        Session.await(() -> !text(detail, R.id.txtAlamat).equals("Address"));
        assertEquals("Jl. Jend. Sudirman No. 10, Jakarta Selatan", text(detail, R.id.txtAlamat));
    }

    /** The phone's geocoder asks the network; on the main thread that would freeze the screen, so there it fails. */
    @Implements(Geocoder.class)
    public static class NetworkGeocoder {
        /**
         * Replaces Geocoder.getFromLocation for the tests that list this shadow in their Config.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // A lookup on the main thread fails with IOException, so the address field keeps its
            // starting text and the waiting test fails.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IOException("looked up on the main thread");
            }
            // Built in the default locale with one address line, the form a screen reads back.
            Address place = new Address(Locale.getDefault());
            place.setAddressLine(0, "Jl. Jend. Sudirman No. 10, Jakarta Selatan");
            return List.of(place);
        }
    }

    // Late or on time today

    @Test
    public void lateAndOnTimeTabsSplitTodaysFirstCheckIns() {
        // Employee 3 checks in 20 minutes late and employee 4 on time, both today.
        record(3, "IN", LocalDate.now().atTime(8, 20), 20);
        record(4, "IN", LocalDate.now().atTime(7, 55), 0);
        Session.login("manager@example.com", "manager123");
        LateActivity screen = openMenu(LateActivity.class);
        LateAttendanceFragment late = fragment(screen, LateAttendanceFragment.class);
        NotLateAttendanceFragment onTime = fragment(screen, NotLateAttendanceFragment.class);
        RecyclerView lateRows = late.getView().findViewById(R.id.my_recycler_view);
        RecyclerView onTimeRows = onTime.getView().findViewById(R.id.my_recycler_view);
        // Each tab loads on its own, so both are awaited together. Then neither employee may show
        // in the other tab.
        Session.await(() -> texts(lateRows).contains("Siti Rahmawati") && texts(onTimeRows).contains("Andi Wijaya"));
        assertFalse(texts(lateRows).contains("Andi Wijaya"));
        assertFalse(texts(onTimeRows).contains("Siti Rahmawati"));
    }

    /** Two quick pulls to refresh: the late check-in is listed once, not once per answer. */
    @Test
    public void quickRefreshesListEachLateCheckInOnce() throws Exception {
        record(3, "IN", LocalDate.now().atTime(8, 20), 20);
        Session.login("manager@example.com", "manager123");
        LateActivity screen = openMenu(LateActivity.class);
        LateAttendanceFragment late = fragment(screen, LateAttendanceFragment.class);
        RecyclerView lateRows = late.getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> texts(lateRows).contains("Siti Rahmawati"));

        // Two pulls in a row put two loads in flight, and each answer arrives separately.
        Session.pullToRefresh(late.getView().findViewById(R.id.swiperefresh));
        Session.pullToRefresh(late.getView().findViewById(R.id.swiperefresh));
        // The wait lasts at least 1.5 seconds after the pulls, so both answers have landed. A list
        // that appended each answer would then hold two rows.
        long settled = System.currentTimeMillis() + 1500;
        Session.await(() -> lateRows.getAdapter().getItemCount() > 0 && System.currentTimeMillis() > settled);
        assertEquals(1, lateRows.getAdapter().getItemCount());
    }

    /** Two quick pulls on my attendance showing the rejected photos: the check-in is listed once. */
    @Test
    public void quickRefreshesListMyRejectedCheckInOnce() throws Exception {
        Session.login("staff1@example.com", "staff123");
        long id = 100 + server.server().store().all("attendances").size();
        record(3, "IN", LocalDate.now().atTime(8, 45), 45);
        // The seeded check gets its photo marked as not approved.
        JsonObject rejected = new JsonObject();
        rejected.addProperty("isPhotoApproved", false);
        server.server().store().update("attendances", id, rejected);
        // Stores the status filter that the attendance list reads, so this list shows the rejected
        // photos.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_dayoff_status_kehadiran), "2").apply();
        MyAttendanceFragment mine = fragment(openMenu(AttendanceActivity.class), MyAttendanceFragment.class);
        RecyclerView rows = mine.getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> rows.getAdapter().getItemCount() > 0);

        // Same double pull as in the late list: both answers must replace the rows, not add to
        // them.
        Session.pullToRefresh(mine.getView().findViewById(R.id.swiperefresh));
        Session.pullToRefresh(mine.getView().findViewById(R.id.swiperefresh));
        long settled = System.currentTimeMillis() + 1500;
        Session.await(() -> rows.getAdapter().getItemCount() > 0 && System.currentTimeMillis() > settled);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    // Ask for today's attendance

    @Test
    public void requestForTodayNeedsANoteThenWaitsForTheApprovers() {
        Session.login("staff2@example.com", "staff123");
        // Away from every office, so only a request, not a check, is possible.
        phoneAt(-6.3000, 106.9000, false);
        RequestAttendanceActivity requests = openMenu(RequestAttendanceActivity.class);
        MyRequestAttendanceFragment mine = fragment(requests, MyRequestAttendanceFragment.class);
        // The button opens the speed-dial, and its third entry starts
        // CreateRequestAttendanceActivity.
        mine.getView().findViewById(R.id.fab).performClick();
        mine.getView().findViewById(R.id.fabLayout3).performClick();
        Intent create = Session.nextStarted(requests);
        assertEquals(CreateRequestAttendanceActivity.class.getName(), create.getComponent().getClassName());

        CreateRequestAttendanceActivity form = Robolectric.buildActivity(CreateRequestAttendanceActivity.class, create).setup().get();
        // Waits until the form's loading dialog has gone, so its first answers are in before the
        // send button is used.
        awaitLoaded(form);
        // An empty note marks the description field with the required-field error, and nothing is
        // stored.
        form.findViewById(R.id.mButtonSend4).performClick();
        Session.await(() -> true);
        assertEquals(app.getString(R.string.title_isian_harus_diisi),
                String.valueOf(((EditText) form.findViewById(R.id.mEditDescription3)).getError()));
        assertTrue(server.server().store().all("attendanceRequests").isEmpty());

        ((EditText) form.findViewById(R.id.mEditDescription3)).setText("Visiting the client in Bekasi");
        form.findViewById(R.id.mButtonSend4).performClick();
        // The employee's method is the biometric one: the phone asks for the finger.
        Session.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The biometric prompt is answered as a matched finger, so the request is sent.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Dialog success = awaitDialog(form, R.id.btnOk);
        success.findViewById(R.id.btnOk).performClick();
        Session.await(form::isFinishing);

        // Employee 4's request is stored as an IN with the typed note and no decision yet. No
        // attendance exists until approvers act.
        List<JsonObject> asked = today("attendanceRequests", 4);
        assertEquals(1, asked.size());
        assertEquals("IN", Store.text(asked.get(0), "inOut"));
        assertEquals("Visiting the client in Bekasi", Store.text(asked.get(0), "note"));
        assertNull(Store.bool(asked.get(0), "isApproved"));
        assertTrue(today("attendances", 4).isEmpty());
    }

    @Test
    public void livenessRequestSendsTheFacePictureTaken() {
        // Switches employee 3's attendance method to Liveness before logging in, so the form asks
        // for a face instead of a finger.
        JsonObject liveness = new JsonObject();
        liveness.addProperty("attendance", "Liveness");
        server.server().store().update("employees", 3, liveness);
        Session.login("staff1@example.com", "staff123");
        phoneAt(-6.3000, 106.9000, false);

        CreateRequestAttendanceActivity form = Robolectric.buildActivity(CreateRequestAttendanceActivity.class).setup().get();
        awaitLoaded(form);
        ((EditText) form.findViewById(R.id.mEditDescription3)).setText("Working from the warehouse");
        form.findViewById(R.id.mButtonSend4).performClick();
        // Sending starts LivenessDetectionActivity, which is built from that intent.
        Intent check = shadowOf(form).getNextStartedActivity();
        assertEquals(LivenessDetectionActivity.class.getName(), check.getComponent().getClassName());

        LivenessDetectionActivity face = Robolectric.buildActivity(LivenessDetectionActivity.class, check).setup().get();
        // The face screen's camera is answered. It then finishes with RESULT_OK and a result
        // intent, which is handed back to the form under the same intent.
        answerCamera(face);
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        shadowOf(form).receiveResult(check, Activity.RESULT_OK, shadowOf(face).getResultIntent());
        awaitDialog(form, R.id.btnOk).findViewById(R.id.btnOk).performClick();

        // The request stores the method and the uploaded picture's path under files/.
        List<JsonObject> asked = today("attendanceRequests", 3);
        assertEquals(1, asked.size());
        assertEquals("Liveness", Store.text(asked.get(0), "method"));
        assertTrue(Store.text(asked.get(0), "file").startsWith("files/"));
    }

    // Ask for a past attendance

    @Test
    public void pastCheckOutTakesItsDayAndPlaceFromThePickers() {
        Session.login("staff2@example.com", "staff123");
        phoneAt(-6.3016, 107.1547, false);
        // The server's time is also what the time picker offers below, so the request reads 10:00.
        serverAt(10, 0);
        CreateRequestAttendancePastActivity form = Robolectric.buildActivity(CreateRequestAttendancePastActivity.class).setup().get();
        // The create button counts the requests left, which the screen's first answer tells.
        awaitLoaded(form);
        ((CheckBox) form.findViewById(R.id.cbCheckOut)).setChecked(true);
        ((EditText) form.findViewById(R.id.mEditDescription)).setText("Stock count at the warehouse");

        // Nothing picked yet: the screen asks for at least one time.
        form.findViewById(R.id.mButtonCreatePastAttendance).performClick();
        // This toast carries a custom view, so its text is gathered from the view.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(app.getString(R.string.title_minimal_satu_pengajuan)));

        // The place: the map is moved under the pin, which SelectLocationActivity hands back.
        form.findViewById(R.id.imgEditAddressCheckOut).performClick();
        // The pencil for the check-out place starts SelectLocationActivity with START_OR_END set
        // to end.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals("end", pick.getStringExtra("START_OR_END"));
        SelectLocationActivity map = Robolectric.buildActivity(SelectLocationActivity.class, pick).setup().get();
        // Lets the map screen finish starting before its pick button is pressed.
        Session.await(() -> true);
        map.findViewById(R.id.btnPilih).performClick();
        assertEquals(SelectLocationActivity.RESULT_END, shadowOf(map).getResultCode());
        // RESULT_END and the map's intent are passed back to the form, which fills the check-out
        // place from them.
        shadowOf(form).receiveResult(pick, SelectLocationActivity.RESULT_END, shadowOf(map).getResultIntent());

        // The day and time: yesterday, at the time the picker offers.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The click is repeated inside the wait until a showing DatePickerDialog is the latest
        // dialog.
        Session.await(() -> {
            form.findViewById(R.id.mEdtTanggalSelesai).performClick();
            return ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run from 1 and DatePicker months from 0, hence the minus one. A date in
        // March goes in as month 2.
        date.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Choosing the date opens a time picker fragment tagged fragment_tag. Its dialog appears a
        // step later, so both are awaited.
        Session.await(() -> form.getSupportFragmentManager().findFragmentByTag("fragment_tag") != null);
        DialogFragment time = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        Session.await(() -> time.getDialog() != null);
        time.getDialog().findViewById(R.id.material_timepicker_ok_button).performClick();

        form.findViewById(R.id.mButtonCreatePastAttendance).performClick();
        Session.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        awaitDialog(form, R.id.btnOk).findViewById(R.id.btnOk).performClick();
        Session.await(form::isFinishing);

        // Found by employee 4, not by today, because the request's date is yesterday.
        List<JsonObject> asked = server.server().store().filter("attendanceRequests", r -> Long.valueOf(4).equals(Store.number(r, "employeeID")));
        assertEquals(1, asked.size());
        assertEquals("OUT", Store.text(asked.get(0), "inOut"));
        assertEquals(yesterday.atTime(10, 0).format(Store.DATE_TIME), Store.text(asked.get(0), "dateTime"));
        // The latitude matches where phoneAt put the phone, which is where the map's pin was when
        // the place was picked.
        assertEquals("-6.3016", Store.text(asked.get(0), "latitude"));
        assertEquals("Stock count at the warehouse", Store.text(asked.get(0), "note"));
    }

    // View or delete my request

    @Test
    public void myPendingRequestCanBeDeletedAnAnsweredOneCannot() {
        // One request still waiting, and one from yesterday.
        long pending = ask(3, "IN", LocalDate.now().atTime(8, 0));
        long answered = ask(3, "OUT", LocalDate.now().minusDays(1).atTime(17, 0));
        // The older request gets a rejection by approver 2, so it counts as answered.
        JsonObject decided = new JsonObject();
        decided.addProperty("isApproved", false);
        decided.addProperty("approvedBy", 2);
        server.server().store().update("attendanceRequests", answered, decided);
        Session.login("staff1@example.com", "staff123");

        DetailRequestAttendanceKuActivity done = openRequest(DetailRequestAttendanceKuActivity.class, answered);
        Session.await(() -> done.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // A decided request cannot be deleted. Its detail hides the button and shows the
        // approver's name.
        assertEquals(View.GONE, done.findViewById(R.id.btnHapus).getVisibility());
        assertTrue(texts(done.findViewById(R.id.scrollView)).contains("Budi Santoso"));

        DetailRequestAttendanceKuActivity detail = openRequest(DetailRequestAttendanceKuActivity.class, pending);
        Session.await(() -> detail.findViewById(R.id.btnHapus).getVisibility() == View.VISIBLE);
        // Deleting asks for a confirmation, then shows a success dialog. After that the screen
        // starts RequestAttendanceActivity.
        detail.findViewById(R.id.btnHapus).performClick();
        awaitDialog(detail, R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        awaitDialog(detail, R.id.btnOk).findViewById(R.id.btnOk).performClick();
        Intent back = Session.nextStarted(detail);
        assertEquals(RequestAttendanceActivity.class.getName(), back.getComponent().getClassName());
        // Only the waiting request is gone from the store.
        assertNull(server.server().store().find("attendanceRequests", pending));
        assertTrue(server.server().store().find("attendanceRequests", answered) != null);
    }

    // Approve or reject

    @Test
    public void bothApproversApproveThenTheAttendanceCountsAndIsLate() {
        // 09:10 against the 08:00 start is 70 minutes late, the lateness expected once the
        // attendance is made.
        long id = ask(3, "IN", LocalDate.now().atTime(9, 10));

        Session.login("manager@example.com", "manager123");
        RequestAttendanceActivity requests = openMenu(RequestAttendanceActivity.class);
        ((ViewPager) requests.findViewById(R.id.materialup_viewpager)).setCurrentItem(1);
        ListRequestAttendanceFragment toApprove = fragment(requests, ListRequestAttendanceFragment.class);
        RecyclerView rows = toApprove.getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        // After layer 1, isApproved already reads true, yet no attendance exists until layer 2
        // approves.
        decide("Customer visit confirmed", 1, id);
        assertEquals(Boolean.TRUE, Store.bool(server.server().store().find("attendanceRequests", id), "isApproved"));
        assertTrue(today("attendances", 3).isEmpty());

        Session.login("director@example.com", "direktur123");
        // The second layer's approval makes the attendance. It takes the request's id and
        // lateness.
        decide("Ok", 2, id);
        List<JsonObject> counted = today("attendances", 3);
        assertEquals(1, counted.size());
        assertEquals(Long.valueOf(id), Store.number(counted.get(0), "attendanceID"));
        assertEquals(Long.valueOf(70), Store.number(counted.get(0), "lateTimeInMinute"));
    }

    @Test
    public void approvalNeedsANoteAndARejectionEndsTheChain() {
        long id = ask(3, "IN", LocalDate.now().atTime(8, 0));
        Session.login("manager@example.com", "manager123");
        DetailRequestAttendanceActivity detail = openRequest(DetailRequestAttendanceActivity.class, id);
        // awaitShown waits until the reject button can be tapped, with no loading dialog over it.
        awaitShown(detail, R.id.btnReject).performClick();
        Dialog sheet = awaitDialog(detail, R.id.btnRejectRequest);
        // An empty note sets the required-field error on the sheet, and the request stays
        // undecided.
        sheet.findViewById(R.id.btnRejectRequest).performClick();
        assertEquals(app.getString(R.string.title_isian_harus_diisi),
                String.valueOf(((EditText) sheet.findViewById(R.id.mEdtNote)).getError()));
        assertNull(Store.bool(server.server().store().find("attendanceRequests", id), "isApproved"));

        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Not at the client that day");
        sheet.findViewById(R.id.btnRejectRequest).performClick();
        // The confirmation sends the rejection. The store is polled until the decision lands,
        // because the success dialog can come first.
        awaitDialog(detail, R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        awaitDialog(detail, R.id.btnOk);
        Session.await(() -> Store.bool(server.server().store().find("attendanceRequests", id), "isApproved") != null);
        assertEquals(Boolean.FALSE, Store.bool(server.server().store().find("attendanceRequests", id), "isApproved"));
        // A rejection ends the chain: no attendance is made, although the request had two layers.
        assertTrue(today("attendances", 3).isEmpty());
    }

    // Coworkers present or absent

    @Test
    public void coworkersSplitIntoPresentAndAbsent() {
        // Only employee 3 has checked in today.
        record(3, "IN", LocalDate.now().atTime(7, 50), 0);
        Session.login("manager@example.com", "manager123");
        CoworkerActivity screen = openMenu(CoworkerActivity.class);
        ListCoworkerPresentFragment present = fragment(screen, ListCoworkerPresentFragment.class);
        ListCoworkerAbsentFragment absent = fragment(screen, ListCoworkerAbsentFragment.class);
        RecyclerView presentRows = present.getView().findViewById(R.id.my_recycler_view);
        RecyclerView absentRows = absent.getView().findViewById(R.id.my_recycler_view);
        // Each tab loads separately. Once the absent tab's spinner is gone, its rows are final and
        // can be checked for her absence.
        Session.await(() -> texts(presentRows).contains("Siti Rahmawati"));
        // The absent list's own answer: its spinner goes once it is in.
        Session.await(() -> absent.getView().findViewById(R.id.loading).getVisibility() == View.GONE);
        assertFalse(texts(absentRows).contains("Siti Rahmawati"));
    }

    // The user's part

    /** The server's clock at today's time. */
    private void serverAt(int hour, int minute) {
        // Today's date at the given hour and minute, fixed in the system zone. Every time the
        // server reads stays there until it is set again.
        LocalDateTime at = LocalDate.now().atTime(hour, minute);
        ZoneId zone = ZoneId.systemDefault();
        server.server().store().setClock(Clock.fixed(at.atZone(zone).toInstant(), zone));
    }

    /** The phone's position, as its GPS reports it (mocked: flagged by a mock-location app). */
    private void phoneAt(double latitude, double longitude, boolean mocked) {
        // Sets the GPS fix the screens read, with 5 m accuracy and a current timestamp.
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // The mock flag goes in as the mockLocation extra, the only difference between an honest
        // and a mocked fix here.
        if (mocked) {
            Bundle extras = new Bundle();
            extras.putBoolean("mockLocation", true);
            location.setExtras(extras);
        }
        // The provider is enabled too, so the screen has a fix to read.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The check-in part of the home screen starts the check. */
    private CheckinActivity openCheckin() {
        // Built without the isFragment extra, as the home screen's check-in part starts it.
        return Robolectric.buildActivity(CheckinActivity.class, new Intent(app, CheckinActivity.class)).setup().get();
    }

    /** A menu item of the home screen, which starts its screens on their first tab. */
    private <T extends Activity> T openMenu(Class<T> screen) {
        // Writes pref_aktivitas_maps as 0 before each menu screen. The await then runs the work
        // the screen posted while starting.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_aktivitas_maps), "0").apply();
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        Session.await(() -> true);
        return activity;
    }

    private <T extends Activity> T openRequest(Class<T> screen, long id) {
        // Only the id is set. The detail screens load everything else from the server, and the id
        // is cast to the model's int.
        DataRequestAttendance request = new DataRequestAttendance();
        request.setAttendanceID((int) id);
        Intent intent = new Intent(app, screen).putExtra("detail", new Gson().toJson(request));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The logged-in approver of the layer approves the request from its detail screen. */
    private void decide(String note, int layer, long id) {
        // Approves as the account already logged in. layer picks which comment field in the store
        // receives the note.
        DetailRequestAttendanceActivity detail = openRequest(DetailRequestAttendanceActivity.class, id);
        awaitShown(detail, R.id.btnApprove).performClick();
        Dialog sheet = awaitDialog(detail, R.id.btnApproveRequest);
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText(note);
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        // The sheet's button opens a confirmation, whose approve button sends the decision.
        awaitDialog(detail, R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        // The server's answer: it records the attendance of the last approval before answering.
        awaitDialog(detail, R.id.btnOk);
        // Layer 2 stores its note in comment2, any other layer in comment. The wait ends when the
        // note is there, so the caller's store checks come after the write.
        String comment = layer == 2 ? "comment2" : "comment";
        Session.await(() -> note.equals(Store.text(server.server().store().find("attendanceRequests", id), comment)));
    }

    /** The camera app's answer: the small picture it returns. */
    private void answerCamera(Activity activity) {
        // The screen must have started the camera by now. Its capture action is checked before
        // answering.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's small answer: a 16 by 16 bitmap under the data extra, with no output file.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, data);
        // Lets the screen handle the picture before the caller continues.
        Session.await(() -> true);
    }

    private static void await(Activity activity, int id) {
        try {
            Session.await(() -> activity.findViewById(id).getVisibility() == View.VISIBLE);
        } catch (AssertionError e) {
            View error = activity.findViewById(R.id.errorText);
            throw new AssertionError("not shown; screen says: " + (error instanceof TextView ? ((TextView) error).getText() : texts(activity.getWindow().getDecorView())), e);
        }
    }

    /**
     * The screen's dialog on top once it holds the view: the latest shown may be an earlier one
     * (a loading dialog shown again by another answer, then dismissed), or another screen's.
     */
    private static Dialog awaitDialog(Activity screen, int id) {
        // Both conditions are rechecked on every poll, because the top dialog can change between
        // polls.
        Session.await(() -> topDialog(screen) != null && topDialog(screen).findViewById(id) != null);
        return topDialog(screen);
    }

    /** The view as the user can tap it: shown, with none of the screen's dialogs (its loading one) over it. */
    private static View awaitShown(Activity screen, int id) {
        // isShown also needs every parent visible, and a loading dialog over the view would take
        // the tap.
        Session.await(() -> screen.findViewById(id).isShown() && topDialog(screen) == null);
        return screen.findViewById(id);
    }

    /** The screen's first answers are in: its loading dialog is gone. */
    private static void awaitLoaded(Activity screen) {
        Session.await(() -> topDialog(screen) == null);
    }

    /** The newest of the screen's dialogs still showing, or null. */
    private static Dialog topDialog(Activity screen) {
        // Scanned newest first. Each dialog's context is unwrapped through ContextWrappers down to
        // the Activity that owns it.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Only a dialog of this screen that is still showing counts. Dismissed ones stay in
            // the shown list.
            if (context == screen && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The wait ends only once the fragment has a view, so callers can look up its children at
        // once.
        Session.await(() -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type in the support manager. A screen holding two of
        // the same type yields the first.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** Every text shown under the view (a list is laid out first). */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof RecyclerView) {
            // A RecyclerView adds its rows only when it is laid out. A 1080 by 4000 layout gives
            // the rows room to exist before they are read.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons and edit fields are TextViews too, so their texts are gathered as well.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Walks depth first, so texts come in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View row(RecyclerView rows, String name) {
        // Lays the list out, so its children exist, then searches each row on its own for the
        // exact text.
        texts(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rows.getChildAt(i), texts);
            if (texts.contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    // The server's records

    private List<JsonObject> today(String collection, long employeeID) {
        // Today on the device, compared with the date part of each row's dateTime.
        LocalDate day = LocalDate.now();
        List<JsonObject> rows = server.server().store().filter(collection, r -> Long.valueOf(employeeID).equals(Store.number(r, "employeeID"))
                && day.equals(Store.date(Store.text(r, "dateTime"))));
        // Sorted by the dateTime text, so within a day the earlier check comes first.
        rows.sort((a, b) -> Store.text(a, "dateTime").compareTo(Store.text(b, "dateTime")));
        return rows;
    }

    /** A check the employee made earlier, as the check-in part stores it. */
    private void record(long employeeID, String inOut, LocalDateTime at, long lateMinutes) {
        JsonObject check = new JsonObject();
        // The id is 100 plus the rows already stored: the first seeded check of an empty table
        // gets 100, the next 101.
        check.addProperty("attendanceID", 100 + server.server().store().all("attendances").size());
        check.addProperty("employeeID", employeeID);
        check.addProperty("inOut", inOut);
        check.addProperty("dateTime", at.format(Store.DATE_TIME));
        check.addProperty("dateGMT", 7);
        check.addProperty("latitude", String.valueOf(OFFICE_LAT));
        check.addProperty("longitude", String.valueOf(OFFICE_LON));
        check.addProperty("isMobileApp", true);
        // The late flag follows the minutes: only a positive lateness marks the check late.
        check.addProperty("isLate", lateMinutes > 0);
        check.addProperty("lateTimeInMinute", lateMinutes);
        server.server().store().insert("attendances", check);
    }

    /** A request the employee sent earlier, as the request screen stores it. */
    private long ask(long employeeID, String inOut, LocalDateTime at) {
        JsonObject request = new JsonObject();
        // Request ids start at 200 plus the requests already stored, the same rule record uses for
        // checks from 100.
        request.addProperty("attendanceID", 200 + server.server().store().all("attendanceRequests").size());
        request.addProperty("employeeID", employeeID);
        request.addProperty("inOut", inOut);
        request.addProperty("dateTime", at.format(Store.DATE_TIME));
        request.addProperty("dateGMT", 7);
        request.addProperty("latitude", "-6.3");
        request.addProperty("longitude", "106.9");
        request.addProperty("address", "Jl. Industri Raya No. 5, Bekasi");
        request.addProperty("note", "At the client");
        request.addProperty("isMobileApp", true);
        request.addProperty("isYesterday", false);
        // Two approval layers, which is why the approval test needs both the manager and the
        // director.
        request.addProperty("layerApproval", "2");
        request.addProperty("dateCreated", at.format(Store.DATE_TIME));
        // Returns the id read back from the inserted row, so callers open and update the same
        // request.
        return Store.number(server.server().store().insert("attendanceRequests", request), "attendanceID");
    }
}

package app.beltetec.hras;

import static app.beltetec.hras.EvaluationTest.count;
import static app.beltetec.hras.EvaluationTest.fragment;
import static app.beltetec.hras.EvaluationTest.fromMenu;
import static app.beltetec.hras.EvaluationTest.prefs;
import static app.beltetec.hras.EvaluationTest.row;
import static app.beltetec.hras.EvaluationTest.string;
import static app.beltetec.hras.EvaluationTest.tap;
import static app.beltetec.hras.EvaluationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.fragment.ListChangeWorkScheduleFragment;
import app.beltetec.hras.fragment.MyListChangeWorkScheduleFragment;
import app.beltetec.hras.server.Store;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.UrlShare;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/**
 * The work schedule, changing one's own day, swapping a shift with a coworker,
 * setting an employee's days and deciding on the requests, from the home menu of a real
 * login. Today is Thursday 17 December 2026.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Rule
    public ServerRule server = new ServerRule();

    private Store store() {
        return server.server().store();
    }

    @Before
    public void phone() {
        EvaluationTest.phone();
        EvaluationTest.today(store(), LocalDate.of(2026, 12, 17));
    }

    /** The employee's day as the server keeps it. */
    private JsonObject day(long employee, String date) {
        List<JsonObject> days = store().filter("schedules", s -> String.valueOf(employee).equals(Store.text(s, "employeeID"))
                && date.equals(Store.text(s, "tanggal").substring(0, 10)));
        return days.isEmpty() ? null : days.get(0);
    }

    /** The date picker that is showing, set to the day and confirmed. */
    private static void pick(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's buttons answer through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen has Siti's days (the server keeps them up to a month ahead) and shows no progress. */
    private void scheduleLoaded() {
        Session.await(() -> day(3, "2027-01-16") != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Answers the app's confirmation dialog with yes. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnApprove).performClick();
    }

    /** Waits for the app's success dialog (its answer to the last request). */
    private static Dialog successShown() {
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void okSuccess() {
        successShown().findViewById(R.id.btnOk).performClick();
    }

    /** The manager opens the request shown with that text (its first day) from his list of others' requests. */
    private DetailChangeWorkScheduleActivity openAsManager(String shown) {
        return openRequest("manager@example.com", "manager123", ListChangeWorkScheduleFragment.class, shown);
    }

    /** The user opens the request shown with that text (its first day) from one of his two lists. */
    private DetailChangeWorkScheduleActivity openRequest(String email, String password,
                                                         Class<? extends androidx.fragment.app.Fragment> list, String shown) {
        ChangeWorkScheduleActivity screen = fromMenu(email, password, R.string.title_ubah_jadwal_kerja, ChangeWorkScheduleActivity.class).get();
        View others = fragment(screen, list).getView();
        RecyclerView rows = EvaluationTest.all(others, RecyclerView.class).get(0);
        Session.await(() -> count(rows) > 0 && text(rows).contains(shown));
        int position = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains(shown)) {
                position = i;
            }
        }
        tap(rows, position);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailChangeWorkScheduleActivity.class.getName(), detail.getComponent().getClassName());
        DetailChangeWorkScheduleActivity request = Robolectric.buildActivity(DetailChangeWorkScheduleActivity.class, detail).setup().get();
        Session.await(() -> !((TextView) request.findViewById(R.id.txtKeterangan)).getText().toString().isEmpty()
                && !ShadowDialog.getLatestDialog().isShowing());
        return request;
    }

    private static void decide(DetailChangeWorkScheduleActivity detail, boolean approve, String note) {
        detail.findViewById(approve ? R.id.btnApprove : R.id.btnReject).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText(note);
        sheet.findViewById(approve ? R.id.btnApproveRequest : R.id.btnRejectRequest).performClick();
        confirm();
    }

    @Test
    public void theScheduleOfTheOrganizationChosenInTheFilterIsShown() {
        ActivityController<JadwalKerjaActivity> screen = fromMenu("manager@example.com", "manager123", R.string.holiday_day, JadwalKerjaActivity.class);
        JadwalKerjaActivity schedule = screen.get();
        // Nothing is shown before an organization is chosen.
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.rlkosong).getVisibility());

        schedule.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Intent filterIntent = shadowOf(schedule).getNextStartedActivity();
        assertEquals(FilterJadwalActivity.class.getName(), filterIntent.getComponent().getClassName());
        FilterJadwalActivity filter = Robolectric.buildActivity(FilterJadwalActivity.class, filterIntent).setup().get();
        // The organization waits for a company.
        filter.findViewById(R.id.mEdtOrg).performClick();
        assertEquals(string(R.string.title_harap_pilih_perusahaan_dahulu), ShadowToast.getTextOfLatestToast());
        Session.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        filter.findViewById(R.id.mEdtCompany).performClick();
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.rvCompany);
        row(companies, "PT Maju Bersama").findViewById(R.id.clCompany).performClick();
        // The first tap fetches the company's organizations, the next shows them.
        filter.findViewById(R.id.mEdtOrg).performClick();
        Session.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        filter.findViewById(R.id.mEdtOrg).performClick();
        RecyclerView organizations = ShadowDialog.getLatestDialog().findViewById(R.id.rvOrg);
        Session.await(() -> count(organizations) == 2);
        row(organizations, "Human Resources").findViewById(R.id.clOrg).performClick();
        filter.findViewById(R.id.mButtonSearch).performClick();
        assertTrue(filter.isFinishing());

        screen.pause().resume();
        RecyclerView people = schedule.findViewById(R.id.my_recycler_view);
        Session.await(() -> count(people) == 2);
        String text = text(people);
        // Thursday: both of Human Resources work their pattern's hours.
        assertTrue(text, text.contains("Budi Santoso") && text.contains("Siti Rahmawati") && text.contains("08:00:00 - 17:00:00"));
    }

    @Test
    public void aWorkingDayIsMovedToADayOffOnceTheApproverAgrees() {
        ChangeWorkScheduleActivity screen = fromMenu("staff1@example.com", "staff123", R.string.title_ubah_jadwal_kerja, ChangeWorkScheduleActivity.class).get();
        View mine = fragment(screen, MyListChangeWorkScheduleFragment.class).getView();
        mine.findViewById(R.id.fabUbahJadwalku).performClick();
        ChangeMyWorkScheduleActivity change = Robolectric.buildActivity(ChangeMyWorkScheduleActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        scheduleLoaded();

        // The target first: the form asks for the working day.
        change.findViewById(R.id.edtTanggalTujuan).performClick();
        assertEquals(string(R.string.error_tanggal_awal_belum_dipilih), ShadowToast.getTextOfLatestToast());
        change.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 22));
        assertEquals("08:00", ((EditText) change.findViewById(R.id.edtJamMasukAwal)).getText().toString());
        // A working day can't be the target.
        change.findViewById(R.id.edtTanggalTujuan).performClick();
        pick(LocalDate.of(2026, 12, 23));
        assertEquals(string(R.string.error_pilih_jadwal_kerja_kosong), ShadowToast.getTextOfLatestToast());
        change.findViewById(R.id.edtTanggalTujuan).performClick();
        pick(LocalDate.of(2026, 12, 26));
        change.findViewById(R.id.btnChangeMyWorkSchedule).performClick();
        assertEquals(string(R.string.title_keterangan_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.edtDeskripsi)).setText("Ke dokter gigi");
        change.findViewById(R.id.btnChangeMyWorkSchedule).performClick();
        okSuccess();
        assertTrue(change.isFinishing());

        JsonObject request = store().findBy("shiftChanges", "name", "Ke dokter gigi");
        assertEquals("2", Store.text(request, "type"));
        assertEquals("2026-12-22T00:00:00", Store.text(request, "dateFrom"));
        assertEquals("2026-12-26T00:00:00", Store.text(request, "dateTo"));
        assertFalse(Boolean.TRUE.equals(Store.bool(day(3, "2026-12-22"), "isHoliday")));

        DetailChangeWorkScheduleActivity detail = openAsManager("22 Dec 2026");
        decide(detail, true, "Silakan");
        Session.await(() -> Boolean.TRUE.equals(Store.bool(store().findBy("shiftChanges", "name", "Ke dokter gigi"), "isApproved2")));
        // The day given up is free, the day off is worked in its hours.
        assertTrue(Store.bool(day(3, "2026-12-22"), "isHoliday"));
        assertEquals("08:00:00", Store.text(day(3, "2026-12-26"), "jamMasuk"));
        assertFalse(Store.bool(day(3, "2026-12-26"), "isHoliday"));
        // The app's answer is in before the test ends, not in the next one.
        okSuccess();
    }

    @Test
    public void aShiftIsSwappedWithACoworkerAfterTheCoworkerAndTheApproverAgree() {
        // Siti reports to the director here, so that her coworker (the manager) and her approver
        // differ; on Monday 21 December the manager works the late shift.
        JsonObject director = new JsonObject();
        director.addProperty("approverID", 1);
        store().update("employees", 3, director);
        JsonObject late = new JsonObject();
        late.addProperty("employeeID", 2);
        late.addProperty("tanggal", "2026-12-21T00:00:00");
        late.addProperty("jamMasuk", "13:00:00");
        late.addProperty("jamPulang", "21:00:00");
        late.addProperty("isHoliday", false);
        late.addProperty("changed", true);
        store().insert("schedules", late);

        ChangeWorkScheduleActivity screen = fromMenu("staff1@example.com", "staff123", R.string.title_ubah_jadwal_kerja, ChangeWorkScheduleActivity.class).get();
        fragment(screen, MyListChangeWorkScheduleFragment.class).getView().findViewById(R.id.fabTukarJadwalTeman).performClick();
        SwitchWorkScheduleWithFriendActivity swap = Robolectric.buildActivity(SwitchWorkScheduleWithFriendActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        scheduleLoaded();

        // No coworker yet: the target can't be chosen.
        swap.findViewById(R.id.edtTanggalTujuan).performClick();
        assertEquals(string(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal), ShadowToast.getTextOfLatestToast());
        swap.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 21));

        swap.findViewById(R.id.edtPilihNamaPegawai).performClick();
        Intent choose = shadowOf(swap).getNextStartedActivity();
        assertEquals(SelectEmployeeChangeShiftActivity.class.getName(), choose.getComponent().getClassName());
        SelectEmployeeChangeShiftActivity select = Robolectric.buildActivity(SelectEmployeeChangeShiftActivity.class, choose).setup().get();
        RecyclerView coworkers = select.findViewById(R.id.rvListEmployee);
        // Her organization's other member.
        Session.await(() -> count(coworkers) == 1);
        assertTrue(text(coworkers).contains("Budi Santoso"));
        tap(coworkers, 0);
        Session.await(select::isFinishing);
        shadowOf(swap).receiveResult(choose, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Session.await(() -> !((EditText) swap.findViewById(R.id.edtPilihNamaPegawai)).getText().toString().isEmpty());
        // The coworker's shift of that day is the target, once the server has answered.
        Session.await(() -> !((EditText) swap.findViewById(R.id.edtTanggalTujuan)).getText().toString().isEmpty());
        assertEquals("21 December 2026", ((EditText) swap.findViewById(R.id.edtTanggalTujuan)).getText().toString());
        assertEquals("13:00", ((EditText) swap.findViewById(R.id.edtJamMasukTujuan)).getText().toString());
        ((EditText) swap.findViewById(R.id.edtDeskripsi)).setText("Tukar shift Senin");
        swap.findViewById(R.id.btnSwitchWorkSchedule).performClick();
        okSuccess();
        JsonObject request = store().findBy("shiftChanges", "name", "Tukar shift Senin");
        assertEquals("1", Store.text(request, "type"));
        assertEquals("2", Store.text(request, "employeeIdTo"));
        assertEquals("13:00:00", Store.text(request, "workStartTo"));

        // The coworker accepts from his own list, then the approver (the director) decides.
        DetailChangeWorkScheduleActivity asked = openRequest("manager@example.com", "manager123", MyListChangeWorkScheduleFragment.class, "21 Dec 2026");
        decide(asked, true, "Boleh");
        Session.await(() -> Boolean.TRUE.equals(Store.bool(store().findBy("shiftChanges", "name", "Tukar shift Senin"), "isApproved")));
        assertEquals("08:00:00", Store.text(day(3, "2026-12-21"), "jamMasuk"));
        // His screen's answer is in before the next screen waits for its own dialogs.
        okSuccess();
        DetailChangeWorkScheduleActivity approval = openRequest("director@example.com", "direktur123", ListChangeWorkScheduleFragment.class, "21 Dec 2026");
        decide(approval, true, "Disetujui");
        Session.await(() -> Boolean.TRUE.equals(Store.bool(store().findBy("shiftChanges", "name", "Tukar shift Senin"), "isApproved2")));
        // Each works the other's shift.
        assertEquals("13:00:00", Store.text(day(3, "2026-12-21"), "jamMasuk"));
        assertEquals("08:00:00", Store.text(day(2, "2026-12-21"), "jamMasuk"));
        okSuccess();
    }

    @Test
    public void aDayOffPickedAfterAWorkingDayKeepsTheSwapOnTheWorkingDay() {
        SwitchWorkScheduleWithFriendActivity swap = openSwap();
        swap.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 21));
        // Saturday is her day off: refused, and Monday stays the date shown.
        swap.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 19));
        assertEquals(string(R.string.error_tidak_terdapat_jadwal_kerja), ShadowToast.getTextOfLatestToast());
        assertEquals("21 December 2026", ((EditText) swap.findViewById(R.id.edtTanggalAwal)).getText().toString());

        chooseCoworker(swap, "Budi Santoso");
        // The coworker's day is the one her start date shows.
        Session.await(() -> !((EditText) swap.findViewById(R.id.edtTanggalTujuan)).getText().toString().isEmpty()
                || ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        assertEquals("21 December 2026", ((EditText) swap.findViewById(R.id.edtTanggalTujuan)).getText().toString());
    }

    /** Siti opens a swap with a coworker from her own list of schedule changes, once her days are in. */
    private SwitchWorkScheduleWithFriendActivity openSwap() {
        ChangeWorkScheduleActivity screen = fromMenu("staff1@example.com", "staff123", R.string.title_ubah_jadwal_kerja, ChangeWorkScheduleActivity.class).get();
        fragment(screen, MyListChangeWorkScheduleFragment.class).getView().findViewById(R.id.fabTukarJadwalTeman).performClick();
        SwitchWorkScheduleWithFriendActivity swap = Robolectric.buildActivity(SwitchWorkScheduleWithFriendActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        scheduleLoaded();
        return swap;
    }

    /** Picks the manager as the coworker for the swap and waits for his days to be applied. */
    private static void chooseCoworker(SwitchWorkScheduleWithFriendActivity swap) {
        chooseCoworker(swap, "Budi Santoso");
        Session.await(() -> !((EditText) swap.findViewById(R.id.edtTanggalTujuan)).getText().toString().isEmpty());
    }

    @Test
    public void aNewDateTheCoworkerHasOffLeavesNoTargetOfTheEarlierDate() {
        // The manager has Tuesday 22 December off.
        JsonObject off = new JsonObject();
        off.addProperty("employeeID", 2);
        off.addProperty("tanggal", "2026-12-22T00:00:00");
        off.addProperty("isHoliday", true);
        store().insert("schedules", off);
        SwitchWorkScheduleWithFriendActivity swap = openSwap();
        swap.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 21));
        chooseCoworker(swap);

        swap.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 22));
        // Monday's target is gone with Monday, so the swap can't be sent with mismatched days.
        assertEquals("", ((EditText) swap.findViewById(R.id.edtTanggalTujuan)).getText().toString());
        assertEquals("", ((EditText) swap.findViewById(R.id.edtJamMasukTujuan)).getText().toString());
    }

    @Test
    public void aDayWithoutABreakPickedAfterOneWithABreakSendsNoBreak() {
        // On Tuesday 22 December both work without a break.
        for (int employee : new int[]{2, 3}) {
            JsonObject noBreak = new JsonObject();
            noBreak.addProperty("employeeID", employee);
            noBreak.addProperty("tanggal", "2026-12-22T00:00:00");
            noBreak.addProperty("jamMasuk", "08:00:00");
            noBreak.addProperty("jamPulang", "17:00:00");
            noBreak.addProperty("isHoliday", false);
            store().insert("schedules", noBreak);
        }
        SwitchWorkScheduleWithFriendActivity swap = openSwap();
        swap.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 21));
        chooseCoworker(swap);
        swap.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 22));
        ((EditText) swap.findViewById(R.id.edtDeskripsi)).setText("Tukar shift Selasa");
        swap.findViewById(R.id.btnSwitchWorkSchedule).performClick();
        okSuccess();
        // Monday's break is not sent for Tuesday.
        JsonObject request = store().findBy("shiftChanges", "name", "Tukar shift Selasa");
        assertNull(Store.text(request, "breakStartFrom"));
        assertNull(Store.text(request, "breakStartTo"));
    }

    @Test
    public void anApproverSetsOneDayOfAnEmployeeAndGeneratesAMonth() {
        ChangeWorkScheduleActivity screen = fromMenu("manager@example.com", "manager123", R.string.title_ubah_jadwal_kerja, ChangeWorkScheduleActivity.class).get();
        fragment(screen, MyListChangeWorkScheduleFragment.class).getView().findViewById(R.id.fabUbahJadwalPegawai).performClick();
        ChangeEmployeeWorkScheduleActivity edit = Robolectric.buildActivity(ChangeEmployeeWorkScheduleActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Session.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        edit.findViewById(R.id.edtPilihNamaPegawai).performClick();
        Intent choose = shadowOf(edit).getNextStartedActivity();
        SelectEmployeeChangeShiftActivity select = Robolectric.buildActivity(SelectEmployeeChangeShiftActivity.class, choose).setup().get();
        RecyclerView team = select.findViewById(R.id.rvListEmployee);
        // His team.
        Session.await(() -> count(team) == 3);
        int andi = 0;
        for (int i = 0; i < team.getChildCount(); i++) {
            if (text(team.getChildAt(i)).contains("Andi Wijaya")) {
                andi = i;
            }
        }
        tap(team, andi);
        Session.await(select::isFinishing);
        shadowOf(edit).receiveResult(choose, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Session.await(() -> day(4, "2027-01-16") != null && !ShadowDialog.getLatestDialog().isShowing());

        // Wednesday 23 December, from the calendar.
        dayOf(edit.findViewById(R.id.calendarView), "23").performClick();
        RecyclerView days = edit.findViewById(R.id.rvWorkSchedule);
        Session.await(() -> count(days) == 1);
        days.getChildAt(0).findViewById(R.id.imgEditJadwal).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edtJamMasuk)).setText("");
        sheet.findViewById(R.id.btnApply).performClick();
        assertEquals(string(R.string.error_jam_masuk_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());
        days.getChildAt(0).findViewById(R.id.imgEditJadwal).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edtJamMasuk)).setText("10:00");
        ((EditText) again.findViewById(R.id.edtJamPulang)).setText("18:00");
        again.findViewById(R.id.btnApply).performClick();
        Session.await(() -> "10:00:00".equals(Store.text(day(4, "2026-12-23"), "jamMasuk")));
        assertEquals("18:00:00", Store.text(day(4, "2026-12-23"), "jamPulang"));
        assertEquals(1, store().filter("shiftChanges", c -> "3".equals(Store.text(c, "type"))).size());
        // The app's answer to the change (its success dialog) is in before going on.
        successShown();

        // A pattern for the rest of the month: Monday to Friday from seven to three.
        edit.findViewById(R.id.btnGenerateJamDanHari).performClick();
        Intent generateIntent = shadowOf(edit).getNextStartedActivity();
        assertEquals(4, generateIntent.getIntExtra(GenerateChangeWorkScheduleActivity.EMPLOYEE_ID, 0));
        GenerateChangeWorkScheduleActivity generate = Robolectric.buildActivity(GenerateChangeWorkScheduleActivity.class, generateIntent).setup().get();
        generate.findViewById(R.id.btnGenerate).performClick();
        assertEquals(string(R.string.error_bulan_tidak_kosong), ShadowToast.getTextOfLatestToast());
        // The month picker's text, as it shows the current month (the picker itself needs a
        // device's calendar widget).
        ((EditText) generate.findViewById(R.id.edtSelectMonth)).setText("December 2026");
        String[] weekdays = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat"};
        for (String weekday : weekdays) {
            ((CheckBox) generate.findViewById(id("cb" + weekday))).setChecked(true);
            ((EditText) generate.findViewById(id("edtJamKerjaMulai" + weekday))).setText("07:00");
            ((EditText) generate.findViewById(id("edtJamKerjaSelesai" + weekday))).setText("15:00");
        }
        generate.findViewById(R.id.btnGenerate).performClick();
        Session.await(() -> "07:00:00".equals(Store.text(day(4, "2026-12-28"), "jamMasuk")));
        assertTrue(Store.bool(day(4, "2026-12-26"), "isHoliday"));
        // From today on: the day set before is overwritten, the past is left as it was.
        assertEquals("07:00:00", Store.text(day(4, "2026-12-23"), "jamMasuk"));
        assertEquals("08:00:00", Store.text(day(4, "2026-12-16"), "jamMasuk"));
        // The app's answer is in before the test ends, not in the next one.
        okSuccess();
    }

    @Test
    public void aRejectionNeedsANoteAndOnlyAnUndecidedRequestMayBeDeleted() {
        // The seed's request of Siti, waiting for the manager: 6 to 9 January.
        DetailChangeWorkScheduleActivity detail = openAsManager("06 Jan 2027");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnReject).getVisibility());
        detail.findViewById(R.id.btnReject).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnRejectRequest).performClick();
        assertEquals(string(R.string.title_isian_harus_diisi), ((EditText) sheet.findViewById(R.id.mEdtNote)).getError().toString());
        assertNull(Store.bool(store().find("shiftChanges", 3), "isApproved2"));
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Sedang tutup buku");
        sheet.findViewById(R.id.btnRejectRequest).performClick();
        confirm();
        Session.await(() -> Boolean.FALSE.equals(Store.bool(store().find("shiftChanges", 3), "isApproved2")));
        assertEquals("Sedang tutup buku", Store.text(store().find("shiftChanges", 3), "note2"));
        // The app's answer, a notice in the confirmation dialog, is in and tapped before the next
        // screen waits for its own dialogs.
        Session.await(() -> {
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle);
            return ShadowDialog.getLatestDialog().isShowing() && title != null && string(R.string.title_sukses).equals(title.getText().toString());
        });
        confirm();
        // Nothing of it is written into her days: the Saturday stays free.
        assertTrue(day(3, "2027-01-09") == null || Store.bool(day(3, "2027-01-09"), "isHoliday"));

        // A decided request can no longer be taken back; one still waiting can.
        JsonObject waiting = store().find("shiftChanges", 3);
        waiting.remove("changeShiftID");
        waiting.remove("isApproved2");
        waiting.remove("note2");
        waiting.addProperty("dateFrom", "2027-01-13T00:00:00");
        waiting.addProperty("dateTo", "2027-01-16T00:00:00");
        waiting.addProperty("name", "Pindah rumah");
        store().insert("shiftChanges", waiting);
        DetailChangeWorkScheduleActivity rejected = openRequest("staff1@example.com", "staff123", MyListChangeWorkScheduleFragment.class, "06 Jan 2027");
        assertEquals(View.GONE, rejected.findViewById(R.id.btnHapus).getVisibility());
        DetailChangeWorkScheduleActivity mine = openRequest("staff1@example.com", "staff123", MyListChangeWorkScheduleFragment.class, "13 Jan 2027");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btnHapus).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.btnApprove).getVisibility());
        mine.findViewById(R.id.btnHapus).performClick();
        confirm();
        okSuccess();
        assertNull(store().findBy("shiftChanges", "name", "Pindah rumah"));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void aWaitingRequestIsForwardedToAnotherApprover() {
        DetailChangeWorkScheduleActivity detail = openAsManager("06 Jan 2027");
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_sharing));
        Intent shareIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shareIntent).setup().get();
        RecyclerView approvers = share.findViewById(R.id.my_recycler_view);
        // The others who approve shift changes: the director.
        Session.await(() -> count(approvers) == 1);
        row(approvers, "Rina Hartono").findViewById(R.id.mMainLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlWA).performClick();
        Intent chat = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, chat.getAction());
        String text = chat.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Siti") && text.contains("changeshift?id="));
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The calendar's cell of that day of the month shown. */
    private static View dayOf(View calendar, String day) {
        for (TextView cell : EvaluationTest.all(calendar, TextView.class)) {
            if (day.equals(cell.getText().toString())) {
                return cell;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /**
     * A push (GenerateWP) opens the list before home ever opened a menu, so no company or
     * organization filter was stored yet: its search screen still opens, and the first tap on the
     * company field shows the companies.
     */
    @Test
    public void theSearchOfTheListAPushOpenedShowsTheCompaniesOnTheFirstTap() {
        Session.login("manager@example.com", "manager123");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ChangeWorkScheduleActivity.class).putExtra("detail", "1");
        ChangeWorkScheduleActivity screen = Robolectric.buildActivity(ChangeWorkScheduleActivity.class, push).setup().get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        FilterChangeWorkScheduleActivity filter = Robolectric.buildActivity(FilterChangeWorkScheduleActivity.class,
                Session.nextStarted(screen)).setup().get();
        assertEquals("", ((EditText) filter.findViewById(R.id.mEdtCompany)).getText().toString());

        filter.findViewById(R.id.mEdtCompany).performClick();
        Session.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvCompany) != null);
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.rvCompany);
        Session.await(() -> count(companies) > 0);
    }

    @Test
    public void theManagerDecidesARequestOpenedFromItsSharedLink() throws Exception {
        // The seed's request of Siti, waiting for the manager, as a chat app hands its link over.
        Session.login("manager@example.com", "manager123");
        Uri link = Uri.parse(UrlShare.urlShareChangeShift(RuntimeEnvironment.getApplication()) + AESUtils.encrypt("3"));
        DetailChangeWorkScheduleActivity detail = Robolectric.buildActivity(DetailChangeWorkScheduleActivity.class,
                new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), DetailChangeWorkScheduleActivity.class)).setup().get();
        Session.await(() -> !((TextView) detail.findViewById(R.id.txtKeterangan)).getText().toString().isEmpty()
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnApprove).getVisibility());
        decide(detail, true, "Silakan");
        Session.await(() -> Boolean.TRUE.equals(Store.bool(store().find("shiftChanges", 3), "isApproved2")));
        okSuccess();
    }

    /** The company picked in the search of the schedule-change list fills the field, so Search keeps the filter. */
    @Test
    public void aCompanyPickedInTheSearchOfTheScheduleChangesIsKept() {
        ChangeWorkScheduleActivity screen = fromMenu("manager@example.com", "manager123", R.string.title_ubah_jadwal_kerja, ChangeWorkScheduleActivity.class).get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        FilterChangeWorkScheduleActivity filter = Robolectric.buildActivity(FilterChangeWorkScheduleActivity.class,
                Session.nextStarted(screen)).setup().get();
        Session.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        filter.findViewById(R.id.mEdtCompany).performClick();
        Session.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvCompany) != null);
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.rvCompany);
        row(companies, "PT Maju Bersama").findViewById(R.id.clCompany).performClick();
        assertEquals("PT Maju Bersama", ((EditText) filter.findViewById(R.id.mEdtCompany)).getText().toString());

        filter.findViewById(R.id.mButtonSearch).performClick();
        assertTrue(filter.isFinishing());
    }

    /** Picks the named coworker for the swap; the screen then asks the server for that coworker's days. */
    private static void chooseCoworker(SwitchWorkScheduleWithFriendActivity swap, String name) {
        swap.findViewById(R.id.edtPilihNamaPegawai).performClick();
        Intent choose = shadowOf(swap).getNextStartedActivity();
        SelectEmployeeChangeShiftActivity select = Robolectric.buildActivity(SelectEmployeeChangeShiftActivity.class, choose).setup().get();
        RecyclerView coworkers = select.findViewById(R.id.rvListEmployee);
        Session.await(() -> text(coworkers).contains(name));
        for (int i = 0; i < coworkers.getChildCount(); i++) {
            if (text(coworkers.getChildAt(i)).contains(name)) {
                tap(coworkers, i);
            }
        }
        Session.await(select::isFinishing);
        shadowOf(swap).receiveResult(choose, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Session.await(() -> ((EditText) swap.findViewById(R.id.edtPilihNamaPegawai)).getText().toString().contains(name));
    }

    @Test
    public void aSecondCoworkerWithoutDaysLeavesNoTargetOfTheFirst() {
        // Dewi joins Siti's organization; her company keeps no days of this week or later.
        JsonObject company = store().find("companies", 2);
        company.getAsJsonObject("settings").addProperty("rangeGenerateWP", "-7");
        store().update("companies", 2, company);
        JsonObject joined = new JsonObject();
        joined.addProperty("organizationID", 2);
        store().update("employees", 5, joined);
        SwitchWorkScheduleWithFriendActivity swap = openSwap();
        // The screen's progress dialog, closed once each answer is in.
        Dialog progress = ShadowDialog.getLatestDialog();
        swap.findViewById(R.id.edtTanggalAwal).performClick();
        pick(LocalDate.of(2026, 12, 21));
        chooseCoworker(swap);

        chooseCoworker(swap, "Dewi Lestari");
        Session.await(() -> !progress.isShowing());
        // Budi's Monday is not kept as Dewi's, and the user is told she has no day to swap.
        assertEquals("", ((EditText) swap.findViewById(R.id.edtTanggalTujuan)).getText().toString());
        assertEquals("", ((EditText) swap.findViewById(R.id.edtJamMasukTujuan)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString().startsWith("Dewi"));
    }

    /** Leaving the screen before its two lists are answered: the late (empty) answers do not crash it. */
    @Test
    public void listsAnsweredAfterLeavingDoNotCrash() {
        // Without her waiting request Siti has nothing in either list.
        store().delete("shiftChanges", 3);
        Session.login("staff1@example.com", "staff123");
        synchronized (store()) {
            // The server holds its answers until the screen is gone.
            ActivityController<ChangeWorkScheduleActivity> screen = Robolectric.buildActivity(ChangeWorkScheduleActivity.class).setup();
            Session.await(() -> fragment(screen.get(), MyListChangeWorkScheduleFragment.class).getView() != null
                    && fragment(screen.get(), ListChangeWorkScheduleFragment.class).getView() != null);
            screen.pause().stop().destroy();
        }
        long answered = System.currentTimeMillis() + 3_000;
        Session.await(() -> System.currentTimeMillis() > answered);
    }
}

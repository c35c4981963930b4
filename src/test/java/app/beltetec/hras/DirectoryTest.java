/*
 * Robolectric tests that log in through Session, reach the employee directory, an employee's
 * detail tabs and the approver lists from the home menu, and compare what the screens show with
 * the server's Store. Before each test, phone() prepares the device and the store clock is fixed
 * to a day. Most tests start from sitiFromTheDirectory, which opens the manager's list and Siti's
 * detail. From there, tab brings one ViewPager page's fragment into view and list takes that
 * page's first RecyclerView. Several tests change the store (delete, update, insert) before or
 * after a screen loads, so the app meets a gone employee, a missing phone or extra requests.
 */
package app.beltetec.hras;

import static app.beltetec.hras.EvaluationTest.count;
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

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.fragment.EmployeeDetailTrackRecordFragment;
import app.beltetec.hras.fragment.JobEmployeFragment;
import app.beltetec.hras.fragment.OrganizationEmployeFragment;
import app.beltetec.hras.fragment.OrganizationFragment;
import app.beltetec.hras.fragment.PermissionDayoffFragment;
import app.beltetec.hras.fragment.ProfilFragmentActivity;
import app.beltetec.hras.fragment.RelativeEmployeeFragment;
import app.beltetec.hras.fragment.RuleEmployeFragment;
import app.beltetec.hras.fragment.SummaryFragment;
import app.beltetec.hras.server.Approvals;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/**
 * The employee directory and an employee's detail and the approvers per request
 * type, from the home menu of a real login.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    /**
     * Each test gets its own server from this rule; store() reaches the data the tests seed,
     * change and check.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private Store store() {
        return server.server().store();
    }

    @Before
    public void phone() {
        // Sets the ANDROID_ID that login sends as the device id, and grants INTERNET and
        // ACCESS_NETWORK_STATE.
        EvaluationTest.phone();
        // Fixes the store's clock at 9:00 on 17 December 2026, so month totals and date-bound
        // lists give the same answer on every run.
        EvaluationTest.today(store(), LocalDate.of(2026, 12, 17));
    }

    /** The manager's directory, and Siti's detail opened from her row as the list opens it. */
    private DetailEmployeActivity sitiFromTheDirectory() {
        EmployeActivity list = fromMenu("manager@example.com", "manager123", R.string.title_pegawai, EmployeActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        // The manager's team has three employees, so a count of 3 means the server's answer is in
        // before a row is looked up by name.
        Session.await(() -> count(rows) == 3);
        row(rows, "Siti Rahmawati").findViewById(R.id.mMainLayout).performClick();
        // Robolectric records the started intent but does not launch the activity, so the detail
        // is built from that intent on the next line.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailEmployeActivity.class.getName(), detail.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its first requests go out
        // at once.
        return Robolectric.buildActivity(DetailEmployeActivity.class, detail).setup().get();
    }

    /** The detail's tab at position, shown, with its fragment's first answer in. */
    private View tab(DetailEmployeActivity detail, int position, Class<? extends Fragment> type) {
        ViewPager pager = detail.findViewById(R.id.materialup_viewpager);
        // Passing false skips the smooth scroll, so the page and its fragment are made without
        // waiting on an animation.
        pager.setCurrentItem(position, false);
        // EvaluationTest.fragment returns the first fragment of that type in the support fragment
        // manager and throws AssertionError if none exists.
        Fragment fragment = EvaluationTest.fragment(detail, type);
        // Waits only until the fragment has a view; callers then wait for their own rows or text.
        Session.await(() -> fragment.getView() != null);
        return fragment.getView();
    }

    private static RecyclerView list(View tab) {
        // EvaluationTest.all walks the tab depth first, root before children, so the list nearest
        // the top of the hierarchy is taken.
        List<RecyclerView> lists = EvaluationTest.all(tab, RecyclerView.class);
        // A tab without any RecyclerView fails here with IndexOutOfBoundsException instead of an
        // assertion message.
        return lists.get(0);
    }

    @Test
    public void theDirectoryListsTheTeamAndOpensAnEmployeesTabs() {
        DetailEmployeActivity detail = sitiFromTheDirectory();
        // Opening a row stores the employee's id in preferences; "3" is Siti, the id that later
        // tests delete from the store.
        assertEquals("3", prefs().getString(string(R.string.pref_employeeid_view), ""));

        View profile = tab(detail, 0, ProfilFragmentActivity.class);
        Session.await(() -> text(profile).contains("EMP0003"));

        // The pager positions used across this file are 0 profile, 1 summary, 2 organization, 3
        // rules, 4 relatives, 5 organizations, 6 jobs and 9 track records.
        RecyclerView relatives = list(tab(detail, 4, RelativeEmployeeFragment.class));
        Session.await(() -> count(relatives) == 2);
        String text = text(relatives);
        assertTrue(text, text.contains("Ahmad Rahmat") && text.contains("Ayah") && text.contains(string(R.string.pria)));
        assertTrue(text, text.contains("61 " + string(R.string.title_tahun)));

        RecyclerView organizations = list(tab(detail, 5, OrganizationEmployeFragment.class));
        Session.await(() -> count(organizations) == 2);
        assertTrue(text(organizations).contains("Karang Taruna Tebet"));
        RecyclerView jobs = list(tab(detail, 6, JobEmployeFragment.class));
        Session.await(() -> count(jobs) == 2);
        // Oldest first; the profile-change parts of the rows stay hidden.
        String job = text(jobs.getChildAt(1));
        // The second laid-out row is checked for company, contact person, phone and the period
        // formatted as "dd MMM yyyy - dd MMM yyyy".
        assertTrue(job, job.contains("PT Sumber Makmur") && job.contains("Hendra Gunawan") && job.contains("081311112222")
                && job.contains("01 Oct 2019 - 28 Feb 2022"));
        // The job row reuses a layout that can show change requests; this checks that part stays
        // hidden on a plain detail.
        assertFalse(job, job.contains("Change request"));

        RecyclerView records = list(tab(detail, 9, EmployeeDetailTrackRecordFragment.class));
        Session.await(() -> count(records) == 1);
        assertTrue(text(records).contains("Membantu onboarding tiga karyawan baru"));
    }

    /** An organization row shows its period on the period line. */
    @Test
    public void anOrganizationRowShowsItsPeriodOnThePeriodLine() {
        RecyclerView organizations = list(tab(sitiFromTheDirectory(), 5, OrganizationEmployeFragment.class));
        Session.await(() -> count(organizations) == 2);
        TextView period = row(organizations, "Karang Taruna Tebet").findViewById(R.id.txtTanggal);
        // The period line joins the start and end dates of the organization record with " - ".
        assertEquals("01 Jan 2018 - 31 Dec 2020", period.getText().toString());
    }

    /** A pull to refresh answered with an error (the employee is gone) says so, not a blank tab. */
    @Test
    public void jobsRefreshAnsweredWithAnErrorShowsTheMessage() throws Exception {
        DetailEmployeActivity detail = sitiFromTheDirectory();
        View jobsTab = tab(detail, 6, JobEmployeFragment.class);
        RecyclerView jobs = list(jobsTab);
        Session.await(() -> count(jobs) == 2);
        // The employee is deleted only after the first load, so the refresh is the first request
        // to find him gone.
        assertTrue(store().delete("employees", 3));

        Session.pullToRefresh(jobsTab.findViewById(R.id.swiperefresh));
        // The hidden spinner marks that the refresh's answer has been handled, so the message can
        // be checked next.
        Session.await(() -> jobsTab.findViewById(R.id.loading).getVisibility() == View.GONE);
        TextView message = jobsTab.findViewById(R.id.textNoInternet);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(string(R.string.title_tidak_ada_data), message.getText().toString());
    }

    /** The organization and rules tabs of an employee gone since the list: an error code, no data. */
    @Test
    public void organizationTabsOfAGoneEmployeeStopLoading() {
        DetailEmployeActivity detail = sitiFromTheDirectory();
        // Here the employee is deleted before the organization tab is shown, so that tab's first
        // load already meets the error.
        assertTrue(store().delete("employees", 3));
        View organization = tab(detail, 2, OrganizationFragment.class);
        // The rules page is not scrolled to: it sits next to page 2, and a ViewPager keeps its
        // neighbouring page built by default, so its view already exists.
        View rules = EvaluationTest.fragment(detail, RuleEmployeFragment.class).getView();
        // The condition cannot hold until 1.5 s of wall time have passed, so both spinners are
        // checked after that pause rather than at the first moment they hide.
        long settled = System.currentTimeMillis() + 1500;
        Session.await(() -> organization.findViewById(R.id.loading).getVisibility() == View.GONE
                && rules.findViewById(R.id.loading).getVisibility() == View.GONE && System.currentTimeMillis() > settled);
    }

    @Test
    public void aRowsContactSheetCallsAndChatsAndSaysWhenThereIsNoNumber() {
        JsonObject noPhone = new JsonObject();
        noPhone.addProperty("phone", "");
        // Employee 5 is Dewi; her phone becomes an empty string so that her sheet's call button
        // meets no number.
        store().update("employees", 5, noPhone);
        EmployeActivity list = fromMenu("manager@example.com", "manager123", R.string.title_pegawai, EmployeActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        Session.await(() -> count(rows) == 3);

        row(rows, "Andi Wijaya").findViewById(R.id.llContact).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Andi Wijaya", ((TextView) sheet.findViewById(R.id.txtNama)).getText().toString());
        sheet.findViewById(R.id.llCall).performClick();
        // The call intent is read from the application's shadow rather than from the list
        // activity's.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:081200000004", call.getDataString());

        row(rows, "Andi Wijaya").findViewById(R.id.llContact).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llChat).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chat link is accepted with the number in local form or with the 62 prefix in place
        // of the leading 0.
        assertTrue(chat.getDataString(), chat.getDataString().contains("081200000004") || chat.getDataString().contains("6281200000004"));

        row(rows, "Dewi Lestari").findViewById(R.id.llContact).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCall).performClick();
        assertEquals(string(R.string.title_telp_kosong), ShadowToast.getTextOfLatestToast());
        // A null here shows that an empty phone started no call, besides showing the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theSummaryCountsTheMonthsApprovedRequestsAndOpensThem() {
        // Beside the seed's: a rejected overtime and one of last month, which do not count.
        store().insert("overtimes", overtime("2026-12-11T17:00:00", 120, false));
        store().insert("overtimes", overtime("2026-11-20T17:00:00", 45, true));
        // The expected total is computed from the store by the rule the summary must follow:
        // employee 3, approved, and a start in December 2026.
        long minutes = 0;
        // For example, the 45-minute overtime dated 2026-11-20 fails the "2026-12" prefix whatever
        // its approval, so it adds nothing.
        for (JsonObject o : store().filter("overtimes", o -> "3".equals(Store.text(o, "employeeID"))
                && Approvals.isApproved(store(), o) && Store.text(o, "dateStart").startsWith("2026-12"))) {
            minutes += Store.number(o, "duration");
        }
        DetailEmployeActivity detail = sitiFromTheDirectory();
        View summary = tab(detail, 1, SummaryFragment.class);
        TextView overtime = summary.findViewById(R.id.txtLemburTotal);
        // The layout shows "Total" alone until the server's summary is in.
        Session.await(() -> overtime.getText().toString().endsWith(" " + string(R.string.title_menit)));
        // Comparing with the store-derived sum keeps the test right whatever the seed's overtimes
        // add up to.
        assertEquals(string(R.string.title_total) + " " + minutes + " " + string(R.string.title_menit), overtime.getText().toString());

        summary.findViewById(R.id.mLayoutOvertime).performClick();
        // Only the started class is checked for the overtime tile; the leave tile below is opened
        // and its rows are counted.
        assertEquals(SelectedOvertimeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        summary.findViewById(R.id.mLayoutCutix).performClick();
        Intent dayoffs = shadowOf(detail).getNextStartedActivity();
        SelectedDayoffActivity leave = Robolectric.buildActivity(SelectedDayoffActivity.class, dayoffs).setup().get();
        RecyclerView rows = leave.findViewById(R.id.my_recycler_view);
        // Siti's two leave requests.
        Session.await(() -> count(rows) == 2);
    }

    /**
     * Builds an overtime request for employee 3 at the first approval layer; the id is stored as a
     * number, and the filter above compares its text form with "3".
     */
    private static JsonObject overtime(String start, long minutes, boolean approved) {
        JsonObject o = new JsonObject();
        o.addProperty("employeeID", 3);
        o.addProperty("dateStart", start);
        o.addProperty("duration", minutes);
        o.addProperty("layerApproval", "1");
        o.addProperty("isApproved", approved);
        return o;
    }

    @Test
    public void anEmployeesRulesAreCountedListedAndFilteredByCompany() {
        // The director looks at the manager, whose team spans two companies.
        EmployeActivity list = fromMenu("director@example.com", "direktur123", R.string.title_pegawai, EmployeActivity.class).get();
        RecyclerView people = list.findViewById(R.id.my_recycler_view);
        // The director's list has one more row than the manager's three, since it also includes
        // the manager himself.
        Session.await(() -> count(people) == 4);
        row(people, "Budi Santoso").findViewById(R.id.mMainLayout).performClick();
        // Budi Santoso is the manager whose rules are checked.
        DetailEmployeActivity detail = Robolectric.buildActivity(DetailEmployeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View rules = tab(detail, 3, RuleEmployeFragment.class);
        TextView allowed = rules.findViewById(R.id.txtGeneralRoleAllowed);
        // The layout shows "Allowed: 0" until the server's counts replace it with the number.
        Session.await(() -> allowed.getText().toString().matches("[0-9]+"));
        // The expected number is how many keys the Manager role's permission object holds in the
        // store.
        int rights = store().findBy("roles", "name", "Manager").getAsJsonObject("permission").size();
        // contains is used rather than equals, so the count may appear alongside other text in the
        // view.
        assertTrue(allowed.getText().toString(), allowed.getText().toString().contains(String.valueOf(rights)));

        rules.findViewById(R.id.clOrganizationRole).performClick();
        ActivityController<OrganizationRoleActivity> screen = Robolectric.buildActivity(OrganizationRoleActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        RecyclerView organizations = screen.get().findViewById(R.id.my_recycler_view);
        // Three organizations are listed before filtering: Human Resources and Finance, plus
        // Operasional at the second company.
        Session.await(() -> count(organizations) == 3);
        String text = text(organizations);
        assertTrue(text, text.contains("Human Resources") && text.contains("Finance") && text.contains("Operasional"));

        // The filter: the second company only.
        screen.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        FilterOrganizationRuleActivity filter = Robolectric.buildActivity(FilterOrganizationRuleActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        // The screen fetches the companies half a second after it shows; the user then taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The latest dialog closing marks that the delayed company fetch has finished, before the
        // field is tapped.
        Session.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        filter.findViewById(R.id.mEdtCompany).performClick();
        // The company picker is a BottomSheetDialog; waiting for it to show means its rows can be
        // looked up.
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.rvCompany);
        row(companies, "PT Sinar Terang Logistik").findViewById(R.id.clCompany).performClick();
        filter.findViewById(R.id.mButtonSearch).performClick();
        // Search closes the filter screen; the list screen then reads the chosen company.
        assertTrue(filter.isFinishing());
        // Pausing and resuming stands in for returning from the filter, which makes the list load
        // again with the company applied.
        screen.pause().resume();
        Session.await(() -> count(organizations) == 1);
        assertTrue(text(organizations).contains("Operasional"));
    }

    @Test
    public void theOrganizationTabShowsTheChartHolidaysTransfersAndLocations() {
        // Christmas: the holiday calendar opens on the server's day.
        EvaluationTest.today(store(), LocalDate.of(2026, 12, 25));
        DetailEmployeActivity detail = sitiFromTheDirectory();
        View organization = tab(detail, 2, OrganizationFragment.class);

        organization.findViewById(R.id.imgArrowStructureOrg).performClick();
        OrganizationStructureViewActivity chart = Robolectric.buildActivity(OrganizationStructureViewActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The chart is laid out on the decor view rather than in a RecyclerView, so the whole
        // window's text is searched.
        Session.await(() -> text(chart.getWindow().getDecorView()).contains("Rina Hartono"));
        assertTrue(text(chart.getWindow().getDecorView()).contains("Budi Santoso"));

        organization.findViewById(R.id.mButtonHoliday).performClick();
        ListHolidayActivity holidays = Robolectric.buildActivity(ListHolidayActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView days = holidays.findViewById(R.id.my_recycler_view);
        // On the fixed day of 25 December, exactly one holiday row is listed.
        Session.await(() -> count(days) == 1);
        String day = text(days);
        assertTrue(day, day.contains("Hari Raya Natal") && day.contains(string(R.string.title_libur_kerja)));

        organization.findViewById(R.id.mButtonMutasi).performClick();
        MutasiActivity mutasi = Robolectric.buildActivity(MutasiActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView transfers = mutasi.findViewById(R.id.my_recycler_view);
        Session.await(() -> count(transfers) == 1);
        String transfer = text(transfers);
        // A transfer row names the old and the new position as organization, company and job
        // title.
        assertTrue(transfer, transfer.contains("Finance - PT Maju Bersama (Finance Staff)") && transfer.contains("Human Resources - PT Maju Bersama (HR Staff)"));
        // The rows react to a touch listener, not a click listener, so tap sends down and up touch
        // events at the row's centre.
        tap(transfers, 0);
        Intent shown = shadowOf(mutasi).getNextStartedActivity();
        assertEquals(DetailMutasiActivity.class.getName(), shown.getComponent().getClassName());
        DetailMutasiActivity transferDetail = Robolectric.buildActivity(DetailMutasiActivity.class, shown).setup().get();
        Session.await(() -> text(transferDetail.getWindow().getDecorView()).contains("Rotasi ke Human Resources"));

        organization.findViewById(R.id.mButtonLokasi).performClick();
        ListLokasiKerjaActivity locations = Robolectric.buildActivity(ListLokasiKerjaActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView places = locations.findViewById(R.id.rvLocation);
        // The adapter is checked first because the locations list may be attached only after the
        // answer arrives.
        Session.await(() -> places.getAdapter() != null && count(places) == 2);
        View office = row(places, "Kantor Pusat Jakarta");
        // Of the two locations, only the Jakarta head office has its radio button checked.
        assertTrue(((RadioButton) office.findViewById(R.id.rb_lokasi)).isChecked());
        assertFalse(((RadioButton) row(places, "Kantor Cabang Bandung").findViewById(R.id.rb_lokasi)).isChecked());
    }

    @Test
    public void theApprovalMenuListsWhoApprovesEachKindOfRequest() {
        // The entry is on the approvers' home menu (the staff's menu has none).
        ResponderActivity responder = fromMenu("manager@example.com", "manager123", R.string.title_approval, ResponderActivity.class).get();
        // The leave approvers are read from the PermissionDayoffFragment inside the approval
        // screen.
        View dayoff = EvaluationTest.fragment(responder, PermissionDayoffFragment.class).getView();
        RecyclerView approvers = dayoff.findViewById(R.id.my_recycler_view);
        // Leave is approved by the director besides the manager himself (both hold canApproveDayOff).
        Session.await(() -> count(approvers) == 1);
        String text = text(approvers);
        // Only Rina Hartono is listed; Budi Santoso, the manager who is logged in, is not.
        assertTrue(text, text.contains("Rina Hartono") && !text.contains("Budi Santoso"));
    }
}

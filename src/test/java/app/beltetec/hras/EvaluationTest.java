package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.fragment.ListEmployeeTrackRecordFragment;
import app.beltetec.hras.fragment.MyEmployeeTrackRecordFragment;
import app.beltetec.hras.fragment.SummaryFragment;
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

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluations, contracts ending and track records, each from the
 * home menu of a real login.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    @Rule
    public ServerRule server = new ServerRule();

    private Store store() {
        return server.server().store();
    }

    @Before
    public void phoneAndToday() {
        phone();
        // The seed's contracts end in January and February 2027.
        today(store(), LocalDate.of(2026, 12, 17));
    }

    @Test
    public void theEvaluationListShowsTheTeamsEvaluationsFiltersThemAndOpensTheForm() {
        ActivityController<EvaluasiActivity> screen = fromMenu("manager@example.com", "manager123", R.string.title_penilaian, EvaluasiActivity.class);
        EvaluasiActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        Session.await(() -> count(rows) == 2);
        // Newest first; the manager's own evaluation, made by the director, is not his team's.
        assertEquals("Andi Wijaya", ((TextView) rows.getChildAt(0).findViewById(R.id.mTxtJudul)).getText().toString());
        assertEquals("Siti Rahmawati", ((TextView) rows.getChildAt(1).findViewById(R.id.mTxtJudul)).getText().toString());
        String text = text(rows.getChildAt(0));
        assertTrue(text, text.contains("3 / 5") && text.contains("Laporan bulanan perlu lebih teliti") && text.contains("Budi Santoso"));

        // A row opens its form in the browser.
        tap(rows, 0);
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals("/Laporan/EvaluationFormMobile/9a2d7e4b1c3f4a5e8d6b0c2f1e7a3d94", form.getData().getPath().replaceAll("/+", "/"));

        // The filter by name: only Siti's remains.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Intent filterIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(FilterEvaluasiActivity.class.getName(), filterIntent.getComponent().getClassName());
        FilterEvaluasiActivity filter = Robolectric.buildActivity(FilterEvaluasiActivity.class, filterIntent).setup().get();
        ((EditText) filter.findViewById(R.id.mEdtSearch)).setText("siti");
        filter.findViewById(R.id.mButtonSearch).performClick();
        assertTrue(filter.isFinishing());
        screen.pause().resume();
        Session.await(() -> count(rows) == 1);
        assertTrue(text(rows).contains("Siti Rahmawati"));

    }

    @Test
    public void anEvaluationIsGivenFromTheEmployeeListAfterTheFormsChecks() {
        ActivityController<EvaluasiActivity> screen = fromMenu("manager@example.com", "manager123", R.string.title_penilaian, EvaluasiActivity.class);
        EvaluasiActivity list = screen.get();
        list.findViewById(R.id.fab).performClick();
        Intent employeesIntent = shadowOf(list).getNextStartedActivity();
        ActivityController<EmployeeEvaluasiActivity> employeesScreen = Robolectric.buildActivity(EmployeeEvaluasiActivity.class, employeesIntent).setup();
        EmployeeEvaluasiActivity employees = employeesScreen.get();
        RecyclerView rows = employees.findViewById(R.id.my_recycler_view);
        // The manager's team: Siti, Andi and Dewi.
        Session.await(() -> count(rows) == 3);
        View andi = row(rows, "Andi Wijaya");
        andi.findViewById(R.id.mMainLayout).performClick();
        Intent giveIntent = shadowOf(employees).getNextStartedActivity();
        assertEquals(BeriPenilaianActivity.class.getName(), giveIntent.getComponent().getClassName());
        assertEquals("direct", prefs().getString(string(R.string.pref_method_evaluation), ""));

        BeriPenilaianActivity give = Robolectric.buildActivity(BeriPenilaianActivity.class, giveIntent).setup().get();
        Session.await(() -> "Andi Wijaya".equals(((TextView) give.findViewById(R.id.txtNama)).getText().toString()));
        int before = store().all("evaluations").size();

        // No score yet, then no note: the form says so and sends nothing.
        ((EditText) give.findViewById(R.id.edtNote)).setText("Rekap rapi");
        give.findViewById(R.id.btnSimpan).performClick();
        assertEquals(string(R.string.title_penilaian_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());
        ((RatingBar) give.findViewById(R.id.ratingPenilaian)).setRating(4);
        ((EditText) give.findViewById(R.id.edtNote)).setText("  ");
        give.findViewById(R.id.btnSimpan).performClick();
        assertEquals(string(R.string.note_blank), ShadowToast.getTextOfLatestToast());
        assertEquals(before, store().all("evaluations").size());

        ((EditText) give.findViewById(R.id.edtNote)).setText("Rekap bulan ini rapi");
        give.findViewById(R.id.btnSimpan).performClick();
        // The success dialog, not the loading one before it.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(give.isFinishing());

        JsonObject made = store().all("evaluations").get(before);
        assertEquals("4", Store.text(made, "employeeID"));
        assertEquals("2", Store.text(made, "creatorID"));
        assertEquals("4", Store.text(made, "score"));
        assertEquals("direct", Store.text(made, "method"));
        assertEquals("Rekap bulan ini rapi", Store.text(made, "note"));

        // Back on the team's list, then on the evaluation list, each loads again for the form's
        // flag, and the new evaluation is listed; the team's list opened again loads once, not twice.
        employeesScreen.pause().resume();
        Session.await(() -> count(rows) == 3);
        screen.pause().resume();
        RecyclerView evaluations = list.findViewById(R.id.my_recycler_view);
        Session.await(() -> count(evaluations) == 3);
        list.findViewById(R.id.fab).performClick();
        RecyclerView again = Robolectric.buildActivity(EmployeeEvaluasiActivity.class, shadowOf(list).getNextStartedActivity()).setup().get().findViewById(R.id.my_recycler_view);
        Session.await(() -> count(again) >= 3);
        assertEquals(3, count(again));
    }

    @Test
    public void contractsEndingWithinThreeMonthsAreListedAndEvaluated() {
        ContractExpiredActivity list = fromMenu("manager@example.com", "manager123", R.string.title_kontrak_berakhir, ContractExpiredActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        Session.await(() -> count(rows) == 2);
        // Soonest first; Andi's contract ends in August, past the three months.
        String first = text(rows.getChildAt(0));
        assertTrue(first, first.contains("Dewi Lestari") && first.contains("15 Jan 2027"));
        assertTrue(text(rows.getChildAt(1)).contains("Siti Rahmawati"));
        assertFalse(text(rows).contains("Andi Wijaya"));

        // The row's check opens the employee's detail.
        rows.getChildAt(1).findViewById(R.id.btnCek).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailEmployeActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("3", prefs().getString(string(R.string.pref_employeeid_view), ""));
        // Its summary tab's attendance tile opens Siti's attendance.
        DetailEmployeActivity detail = Robolectric.buildActivity(DetailEmployeActivity.class, detailIntent).setup().get();
        ((ViewPager) detail.findViewById(R.id.materialup_viewpager)).setCurrentItem(1, false);
        SummaryFragment summary = fragment(detail, SummaryFragment.class);
        Session.await(() -> summary.getView() != null);
        summary.getView().findViewById(R.id.mLayoutCuti).performClick();
        Intent attendance = shadowOf(detail).getNextStartedActivity();
        assertEquals(DetailListAttendanceActivity.class.getName(), attendance.getComponent().getClassName());
        assertTrue(attendance.getStringExtra("detail").contains("\"employeeID\":3,"));

        rows.getChildAt(0).findViewById(R.id.btnBeriPenilaian).performClick();
        Intent giveIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(BeriPenilaianActivity.class.getName(), giveIntent.getComponent().getClassName());
        BeriPenilaianActivity give = Robolectric.buildActivity(BeriPenilaianActivity.class, giveIntent).setup().get();
        Session.await(() -> "Dewi Lestari".equals(((TextView) give.findViewById(R.id.txtNama)).getText().toString()));
        ((RatingBar) give.findViewById(R.id.ratingPenilaian)).setRating(5);
        ((EditText) give.findViewById(R.id.edtNote)).setText("Kontrak layak diperpanjang");
        give.findViewById(R.id.btnSimpan).performClick();
        Session.await(() -> store().all("evaluations").size() == 4);
        JsonObject made = store().all("evaluations").get(3);
        assertEquals("5", Store.text(made, "employeeID"));
        assertEquals("contract", Store.text(made, "method"));
        // The app's answer (its success dialog) is in before the test ends, not in the next one.
        ProfileUpdateTest.dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();

        // The evaluation list opened next loads once despite the form's flag: Dewi's is the third.
        RecyclerView evaluations = Robolectric.buildActivity(EvaluasiActivity.class).setup().get().findViewById(R.id.my_recycler_view);
        Session.await(() -> count(evaluations) >= 3);
        assertEquals(3, count(evaluations));
    }

    @Test
    public void theContractListFollowsTheApproverAndTheThreeMonths() {
        // On 28 November Siti's contract (ending 28 February) ends exactly three months ahead,
        // which still counts; a day earlier it is too far.
        today(store(), LocalDate.of(2026, 11, 28));
        ContractExpiredActivity list = fromMenu("manager@example.com", "manager123", R.string.title_kontrak_berakhir, ContractExpiredActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        Session.await(() -> count(rows) == 2);
        today(store(), LocalDate.of(2026, 11, 27));
        list.onRefresh();
        Session.await(() -> count(rows) == 1 && text(rows).contains("Dewi Lestari"));

        // The director approves none of them first-hand: the list is empty and says so.
        ContractExpiredActivity director = fromMenu("director@example.com", "direktur123", R.string.title_kontrak_berakhir, ContractExpiredActivity.class).get();
        TextView empty = director.findViewById(R.id.txtEmptyList);
        Session.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.title_tidak_ada_data), empty.getText().toString());
    }

    @Test
    public void evaluationsNeedTheRightAndOneOfTheTeam() {
        // A staff member without canViewEvaluation sees no list.
        EvaluasiActivity list = fromMenu("staff1@example.com", "staff123", null, EvaluasiActivity.class).get();
        TextView empty = list.findViewById(R.id.txtEmptyList);
        assertEquals(string(R.string.title_tidak_ada_hak_akses), empty.getText().toString());

        // The server refuses an employee outside the evaluator's team, and a score outside 1..5.
        Session.login("manager@example.com", "manager123");
        BeriPenilaianActivity give = giveFor("1");
        give.findViewById(R.id.btnSimpan).performClick();
        Session.await(() -> "Pegawai tidak dapat Anda nilai".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, store().all("evaluations").size());
    }

    @Test
    public void trackRecordsOfTheTeamAreListedAndWritten() {
        EmployeeTrackRecordActivity screen = fromMenu("manager@example.com", "manager123", R.string.title_track_record, EmployeeTrackRecordActivity.class).get();
        View all = fragment(screen, ListEmployeeTrackRecordFragment.class).getView();
        RecyclerView rows = all.findViewById(R.id.rvTrackRecord);
        // The team's records; the director's note on the manager himself is not among them.
        Session.await(() -> count(rows) == 2);
        assertTrue(text(rows).contains("Terlambat mengirim rekap pengeluaran"));
        assertFalse(text(rows).contains("revisi peraturan"));

        all.findViewById(R.id.fab).performClick();
        Intent createIntent = shadowOf(screen).getNextStartedActivity();
        CreateETRActivity create = Robolectric.buildActivity(CreateETRActivity.class, createIntent).setup().get();
        // The employee is picked from the search of the manager's team.
        create.findViewById(R.id.edtEmployeeName).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("andi");
        search.findViewById(R.id.btnSearch).performClick();
        ViewGroup found = search.findViewById(R.id.containerCleaner);
        Session.await(() -> found.getChildCount() == 1);
        found.getChildAt(0).findViewById(R.id.cardLayout).performClick();
        create.findViewById(R.id.rbPositif).performClick();

        // Without a note nothing is sent.
        create.findViewById(R.id.btnCreateETR).performClick();
        assertEquals(string(R.string.title_keterangan_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());
        assertEquals(3, store().all("trackRecords").size());

        ((EditText) create.findViewById(R.id.edtNote)).setText("Rekap pengeluaran kini tepat waktu");
        create.findViewById(R.id.btnCreateETR).performClick();
        Session.await(() -> store().all("trackRecords").size() == 4);
        JsonObject written = store().all("trackRecords").get(3);
        assertEquals("4", Store.text(written, "employeeID"));
        assertEquals("2", Store.text(written, "creatorID"));
        assertEquals("Positif", Store.text(written, "type"));
        // The app's answer (its success dialog) is in before the test ends, not in the next one.
        ProfileUpdateTest.dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void oneSeesOnesOwnTrackRecordsAndWritesNoneWithoutATeam() {
        // Staff have no menu entry; the screen is opened as the home opens it, on its first tab
        // (their own records).
        prefs().edit().putString(string(R.string.pref_aktivitas_maps), "0").apply();
        EmployeeTrackRecordActivity screen = fromMenu("staff1@example.com", "staff123", null, EmployeeTrackRecordActivity.class).get();
        RecyclerView mine = fragment(screen, MyEmployeeTrackRecordFragment.class).getView().findViewById(R.id.rvMyTrackRecord);
        Session.await(() -> count(mine) == 1);
        String text = text(mine);
        assertTrue(text, text.contains("Membantu onboarding tiga karyawan baru") && text.contains("Budi Santoso")
                && text.contains(string(R.string.title_positive)));

        // Staff1 has no team: the create screen's employee search finds no one to write on.
        CreateETRActivity create = Robolectric.buildActivity(CreateETRActivity.class).setup().get();
        create.findViewById(R.id.edtEmployeeName).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("");
        search.findViewById(R.id.btnSearch).performClick();
        Session.await(() -> search.findViewById(R.id.txtEmptyList).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.containerCleaner)).getChildCount());
    }

    static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Evaluates employee id as the logged-in user, with four stars and a note. */
    private BeriPenilaianActivity giveFor(String id) {
        prefs().edit().putString(string(R.string.pref_employeeid_view), id)
                .putString(string(R.string.pref_method_evaluation), "direct").apply();
        BeriPenilaianActivity give = Robolectric.buildActivity(BeriPenilaianActivity.class).setup().get();
        Session.await(() -> !((TextView) give.findViewById(R.id.txtNama)).getText().toString().isEmpty());
        ((RatingBar) give.findViewById(R.id.ratingPenilaian)).setRating(4);
        ((EditText) give.findViewById(R.id.edtNote)).setText("Catatan");
        return give;
    }

    // Helpers (DirectoryTest and ScheduleTest use them too)

    /** What a phone has before the app runs: its ANDROID_ID and the manifest's install-time permissions. */
    static void phone() {
        // The login sends the ANDROID_ID as the device id, and checks these with the runtime ones.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    static void today(Store store, LocalDate day) {
        store.setClock(Clock.fixed(day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Logs in, opens home and taps the menu entry (by its label; none: the screen is opened as the
     * menu opens it), then starts the screen the menu starts.
     */
    static <T extends Activity> ActivityController<T> fromMenu(String email, String password, Integer label, Class<T> screen) {
        Intent intent = Session.login(email, password);
        if (label == null) {
            return Robolectric.buildActivity(screen).setup();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        Session.await(() -> home.findViewById(R.id.loading).getVisibility() == View.GONE && count(menu) > 0);
        String name = string(label);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View entry = menu.getChildAt(i);
            if (((TextView) entry.findViewById(R.id.txtName)).getText().toString().equals(name)) {
                entry.performClick();
                Intent started = shadowOf(home).getNextStartedActivity();
                assertEquals(screen.getName(), started.getComponent().getClassName());
                return Robolectric.buildActivity(screen, started).setup();
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** The text the view shows: of its TextViews that are visible up to it. */
    static String text(View view) {
        StringBuilder text = new StringBuilder();
        for (TextView t : all(view, TextView.class)) {
            if (visibleWithin(t, view)) {
                text.append(t.getText()).append('\n');
            }
        }
        return text.toString();
    }

    private static boolean visibleWithin(View view, View root) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (v == root) {
                return true;
            }
        }
        return true;
    }

    static <V extends View> List<V> all(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The list's rows once laid out on a screen tall enough for all of them. */
    static int count(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows.getChildCount();
    }

    static View row(RecyclerView rows, String containing) {
        count(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).contains(containing)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + containing + " in " + text(rows));
    }

    /** A finger's tap on the list's row at position, as RecyclerTouchListener reads it. */
    static void tap(RecyclerView rows, int position) {
        View child = rows.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A track record whose employee was picked and then typed over with another name: the picked
     * employee no longer counts, so nothing is written on him.
     */
    @Test
    public void trackRecordIsNotWrittenOnAnEmployeeTypedOver() {
        EmployeeTrackRecordActivity screen = fromMenu("manager@example.com", "manager123", R.string.title_track_record, EmployeeTrackRecordActivity.class).get();
        View all = fragment(screen, ListEmployeeTrackRecordFragment.class).getView();
        all.findViewById(R.id.fab).performClick();
        CreateETRActivity create = Robolectric.buildActivity(CreateETRActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        WarningLetterTest.pickEmployee(create, R.id.edtEmployeeName, "andi");
        ((EditText) create.findViewById(R.id.edtEmployeeName)).setText("Siti Rahmawati");
        create.findViewById(R.id.rbPositif).performClick();
        ((EditText) create.findViewById(R.id.edtNote)).setText("Membantu rekap cuti");
        create.findViewById(R.id.btnCreateETR).performClick();
        assertEquals(string(R.string.title_id_pegawai_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());
        assertEquals(3, store().all("trackRecords").size());
    }
}

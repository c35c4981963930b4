/*
 * Robolectric tests that drive the salary screens from a real login against the rule's server.
 * Home's salary entry leads through AuthenticationActivity's password gate into GajiActivity,
 * whose pages hold MyGajiFragment (own payslips) and ListGajiFragment (employees' payroll).
 * fromHome repeats that path for the tests that only need the screen. fragment and list find a
 * page's RecyclerView, tap feeds raw touches to a row, and get fetches a page over HTTP.
 * PrintService stands in for PrintManager.print only in the test that names it in Config, and
 * records job names in a static list that this test empties before printing.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.fragment.ListGajiFragment;
import app.beltetec.hras.fragment.MyGajiFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** My payslips behind the salary gate, and the payroll of the employees I may see. */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Home's salary entry opens the password gate (AUTH_TYPE 1); a wrong password is
     * marked, the right one opens GajiActivity, whose first page lists my payslips newest first;
     * a payslip opens in DetailGajiActivity's WebView and is handed to the print manager.
     */
    @Test
    @Config(shadows = PrintService.class)
    public void myPayslipsOpenBehindThePasswordGateAndPrint() {
        Intent entry = ReimbursementTest.fromHome("staff1@example.com", "staff123", R.string.title_gaji);
        // The -1 default makes a missing extra fail the check instead of passing by chance.
        assertEquals(1, entry.getIntExtra(AuthenticationActivity.AUTH_TYPE, -1));
        AuthenticationActivity gate = Robolectric.buildActivity(AuthenticationActivity.class, entry).setup().get();
        TextInputLayout passwordWrapper = gate.findViewById(R.id.passwordWrapper);
        ((EditText) gate.findViewById(R.id.mEdtPassword)).setText("staff999");
        gate.findViewById(R.id.mButtonLogin).performClick();
        // The password check answers after the click returns, so the test polls for the error
        // rather than reading it at once.
        Session.await(() -> passwordWrapper.getError() != null);
        assertEquals(app.getString(R.string.error_pass_salah), passwordWrapper.getError().toString());
        // peek leaves the queue of started activities untouched, so a wrong password is shown to
        // start nothing without consuming anything.
        assertNull(shadowOf(gate).peekNextStartedActivity());

        ((EditText) gate.findViewById(R.id.mEdtPassword)).setText("staff123");
        gate.findViewById(R.id.mButtonLogin).performClick();
        Intent next = Session.nextStarted(gate);
        assertEquals(GajiActivity.class.getName(), next.getComponent().getClassName());

        GajiActivity gaji = Robolectric.buildActivity(GajiActivity.class, next).setup().get();
        RecyclerView list = list(gaji, MyGajiFragment.class);
        // The list fills only once the server's answer is in; the test waits for all four payslips
        // before reading a row.
        Session.await(() -> list.getAdapter().getItemCount() == 4);
        View first = ProfileUpdateTest.row(list, 0);
        // Row 0 is the newest payslip, so February 2025 must come before the older months.
        assertEquals("February 2025", ((TextView) first.findViewById(R.id.txtBulan)).getText().toString());
        assertEquals("Rp 9.556.500", ((TextView) first.findViewById(R.id.txtGaji)).getText().toString());

        // Rows react through a touch listener rather than a click handler, so a real tap is
        // dispatched instead of performClick.
        tap(list, 1);
        Intent detail = shadowOf(gaji).getNextStartedActivity();
        assertEquals(DetailGajiActivity.class.getName(), detail.getComponent().getClassName());
        DetailGajiActivity slip = Robolectric.buildActivity(DetailGajiActivity.class, detail).setup().get();
        // Robolectric's WebView renders nothing and only records the URL it was asked to load, so
        // the page's text is fetched separately below.
        String url = shadowOf((WebView) slip.findViewById(R.id.web1)).getLastLoadedUrl();
        assertEquals(app.getString(R.string.base_url) + "/Payrolls/CetakSlipGajiMobile/13", url);
        // The net pay on the printed slip must match the amount shown in the list.
        assertTrue(get(url).contains("Gaji Bersih: Rp 9.556.500"));

        // jobs is static and outlives a single test, so it is emptied here to count only this
        // print.
        PrintService.jobs.clear();
        // In DetailGajiActivity the menu item with id action_search is the one that hands the page
        // to the print manager.
        shadowOf(slip).clickMenuItem(R.id.action_search);
        assertEquals(List.of("gaji"), PrintService.jobs);
    }

    /** The month picked in GajiActivity's month picker limits my list to that month's payslip. */
    @Test
    public void pickedMonthLimitsMyPayslips() {
        GajiActivity gaji = fromHome("staff1@example.com", "staff123");
        RecyclerView list = list(gaji, MyGajiFragment.class);
        Session.await(() -> list.getAdapter().getItemCount() == 4);

        shadowOf(gaji).clickMenuItem(R.id.action_search_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2024, 11, 1 is 1 December 2024, which is why the
        // row below reads December 2024.
        picker.updateDate(2024, 11, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Picking a month makes the list shrink from four payslips to the one of that month.
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        View only = ProfileUpdateTest.row(list, 0);
        assertEquals("December 2024", ((TextView) only.findViewById(R.id.txtBulan)).getText().toString());
        assertEquals("Rp 9.106.500", ((TextView) only.findViewById(R.id.txtGaji)).getText().toString());
    }

    /**
     * With CanViewPayroll the second page lists me and my team, and its search opens;
     * one of them opens their payslips (DetailGajiEmployeeActivity). Without it the page says so
     * and the server refuses.
     */
    @Test
    public void payrollOfEmployeesNeedsCanViewPayroll() throws Exception {
        // Salary as the first entry used after the login: the payroll search finds only the
        // company and organization filter that home's salary entry stores.
        GajiActivity gaji = fromHome("manager@example.com", "manager123");
        RecyclerView employees = list(gaji, ListGajiFragment.class);
        Session.await(() -> employees.getAdapter().getItemCount() == 4);
        ((ViewPager) gaji.findViewById(R.id.materialup_viewpager)).setCurrentItem(1);
        shadowOf(gaji).clickMenuItem(R.id.action_search_employee);
        Intent search = shadowOf(gaji).getNextStartedActivity();
        assertEquals(FilterGajiActivity.class.getName(), search.getComponent().getClassName());
        // Only building the filter screen is checked here; its result is not used.
        Robolectric.buildActivity(FilterGajiActivity.class, search).setup();
        View siti = null;
        // Row order is not asserted, so the row is found by name among the four awaited rows; if
        // none matches, siti stays null and the click below fails the test.
        for (int i = 0; i < 4; i++) {
            View row = ProfileUpdateTest.row(employees, i);
            if (((TextView) row.findViewById(R.id.mTxtJudul)).getText().toString().equals("Siti Rahmawati")) {
                siti = row;
            }
        }
        // The click goes to the row's mMainLayout, the view that opens the employee's payslips.
        siti.findViewById(R.id.mMainLayout).performClick();
        Intent detail = shadowOf(gaji).getNextStartedActivity();
        assertEquals(DetailGajiEmployeeActivity.class.getName(), detail.getComponent().getClassName());
        DetailGajiEmployeeActivity payroll = Robolectric.buildActivity(DetailGajiEmployeeActivity.class, detail).setup().get();
        RecyclerView slips = payroll.findViewById(R.id.my_recycler_view);
        // The employee's four payslips must arrive in the detail screen's own list.
        Session.await(() -> slips.getAdapter().getItemCount() == 4);

        // A second login in the same test, as a user without CanViewPayroll.
        GajiActivity own = fromHome("staff3@example.com", "staff123");
        Fragment page = fragment(own, ListGajiFragment.class);
        assertEquals(app.getString(R.string.title_tidak_ada_hak_akses),
                ((TextView) page.getView().findViewById(R.id.textNoInternet)).getText().toString());
        // The server is asked directly as well, so the refusal does not rest on the screen alone;
        // errCode 1 is the refusal expected.
        JsonObject refused = ServerCall.call("GET", "/api/Remunerations/RemunerationEmployeeFilter?employeeID=3", null);
        assertEquals(1, refused.get("errCode").getAsInt());
    }

    /** Android's print service, which Robolectric lacks: it takes the job handed to the print manager. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * Static because Robolectric creates the shadow itself; the list is shared by every print
         * in the run.
         */
        static final List<String> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            // Only the job's name is kept; the adapter and attributes are ignored.
            jobs.add(name);
            return null;
        }
    }

    /** From the program's start: logs in, takes home's salary entry and passes its password gate. */
    private static GajiActivity fromHome(String email, String password) {
        // The same password serves both the login and the salary gate.
        Intent entry = ReimbursementTest.fromHome(email, password, R.string.title_gaji);
        AuthenticationActivity gate = Robolectric.buildActivity(AuthenticationActivity.class, entry).setup().get();
        ((EditText) gate.findViewById(R.id.mEdtPassword)).setText(password);
        gate.findViewById(R.id.mButtonLogin).performClick();
        // GajiActivity is built from the intent the gate started, so it gets whatever extras the
        // gate put in.
        return Robolectric.buildActivity(GajiActivity.class, Session.nextStarted(gate)).setup().get();
    }

    private static Fragment fragment(GajiActivity activity, Class<? extends Fragment> type) {
        // The first fragment of the type wins; if none is attached, the AssertionError names the
        // page instead of ending in a NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView list(GajiActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).getView().findViewById(R.id.my_recycler_view);
    }

    /** A finger's tap on a row, for the lists' RecyclerTouchListener. */
    static void tap(RecyclerView list, int position) {
        View row = ProfileUpdateTest.row(list, position);
        // getLeft and getTop are in the RecyclerView's coordinates, as dispatchTouchEvent expects;
        // a row at left 0 and 1080 wide gives x = 540.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 50 ms later at the same point, a short press that a gesture-based
        // listener reads as a tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // try-with-resources closes the stream even when reading fails.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // getInputStream throws on HTTP error statuses, so a failing page also ends the test
            // as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * staff2's stored method is the fingerprint, on a phone with a sensor but no finger enrolled:
     * the salary gate asks for the password instead, and the right one opens GajiActivity.
     */
    @Test
    public void salaryGateAsksThePasswordWhenNoFingerIsEnrolled() {
        // Shadow.extract gives Robolectric's shadow of the system BiometricManager, which decides
        // what the app's biometric check reports.
        org.robolectric.shadows.ShadowBiometricManager sensor = org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        // NONE_ENROLLED means a sensor is present but no biometric is enrolled.
        sensor.setAuthenticatorType(android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        Intent entry = ReimbursementTest.fromHome("staff2@example.com", "staff123", R.string.title_gaji);
        AuthenticationActivity gate = Robolectric.buildActivity(AuthenticationActivity.class, entry).setup().get();
        // The password panel must already be visible after setup, without any user action.
        assertEquals(View.VISIBLE, gate.findViewById(R.id.clAuthPassword).getVisibility());
        ((EditText) gate.findViewById(R.id.mEdtPassword)).setText("staff123");
        gate.findViewById(R.id.mButtonLogin).performClick();
        assertEquals(GajiActivity.class.getName(), Session.nextStarted(gate).getComponent().getClassName());
    }
}

/*
 * Robolectric tests that log a user in against the test server held by the ServerRule, open
 * HomeActivity with the intent the login would use, and check what the dashboard shows and starts.
 * Each test seeds or reads the server's store through the rule, then builds the screen through
 * home(). home() waits for the lists and the loader to settle before any view is read. Menu rows
 * are found by their visible label through row(), so click(), badge() and menuNames() all depend
 * on the RecyclerView having laid those rows out as children. Screens that get started are checked
 * in the order they were started, through the shadow's next started intent.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.model.MenuHome;
import app.beltetec.hras.server.Approvals;
import app.beltetec.hras.util.MenuHomeList;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: the dashboard with the menu and its badges, the menu's entries, the settings
 * dialog, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own ServerRule;
     * anything seeded through server.server().store() must happen before home() so that the
     * screen's first requests see it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * These are the app's default preferences, the same file the screens write, so the asserts
     * read what the app itself stored.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Preference keys are string resources, so keys are resolved through this helper before
     * prefs() is read.
     */
    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Logs in, opens home as the login does and waits for its three answers. */
    private HomeActivity home(String email, String password) {
        // Session.login supplies the intent that the login screen would hand to home for this
        // account.
        Intent intent = Session.login(email, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Home is ready only when no SwipeRefreshLayout in the whole window is still refreshing
        // and the loading view is GONE; reading the lists earlier could find them half filled.
        Session.await(() -> {
            for (SwipeRefreshLayout refresh : all(home.getWindow().getDecorView(), SwipeRefreshLayout.class)) {
                if (refresh.isRefreshing()) {
                    return false;
                }
            }
            return home.findViewById(R.id.loading).getVisibility() == View.GONE;
        });
        return home;
    }

    @Test
    public void theDashboardShowsTheManagersMenuScheduleNewsAndFigures() {
        // The manager's insurance policies: one running, one cancelled.
        for (String status : new String[]{"Process", "Cancel"}) {
            // The two policies differ only in status: "Process" counts as active and "Cancel" does
            // not, so the insurance line later reads an active count of 1.
            JsonObject policy = new JsonObject();
            policy.addProperty("employeeID", 2);
            policy.addProperty("layerApproval", "1");
            policy.addProperty("isApproved", true);
            policy.addProperty("status", status);
            // Both end a year after the store's today, so neither one drops out by date and only
            // the status separates them.
            policy.addProperty("endDate", server.server().store().today().plusYears(1) + "T00:00:00");
            server.server().store().insert("insurances", policy);
        }
        HomeActivity home = home("manager@example.com", "manager123");
        List<String> menu = menuNames(home);
        List<String> expected = new ArrayList<>();
        // The expected list comes from MenuHomeList for the manager, and List.equals compares
        // order too, so a row that moves makes the test fail as well as a row that goes missing.
        for (MenuHome entry : MenuHomeList.getMenuManager(home)) {
            expected.add(entry.getName());
        }
        assertEquals(expected, menu);
        assertTrue(menu.contains(home.getString(R.string.title_approval)));
        assertEquals(home.getString(R.string.title_logout), menu.get(menu.size() - 1));

        // One snapshot of every shown text, used as the assertion message so that a failure prints
        // what was on the screen.
        String text = visibleText(home);
        assertTrue(text, text.contains("Budi Santoso"));
        assertTrue(text, text.contains("HR Manager"));
        // Today's schedule from the working pattern (or the day's note on a free day).
        TextView schedule = home.findViewById(R.id.txtJadwalJamKerja);
        // The field is filled either from the working pattern or from the day's note, so only
        // non-emptiness is checked.
        assertFalse(schedule.getText().toString().isEmpty());
        // The latest news of the server.
        String title = server.server().store().findBy("articles", "articleID", "1").get("title").getAsString();
        assertTrue(text, text.contains(title));
        // A news row opens the article.
        RecyclerView news = home.findViewById(R.id.recycleViewNews);
        // The first row's title is read before the click, and the extra must hold it as a quoted
        // JSON "title" member, so a partial match elsewhere in the payload does not pass.
        String first = ((TextView) news.getChildAt(0).findViewById(R.id.mTxtJudul)).getText().toString();
        news.getChildAt(0).performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailNewsActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("detail").contains("\"title\":\"" + first + "\""));

        home.findViewById(R.id.txtTabDashboard).performClick();
        // Employee 2 is the manager's record, the same id the seeded policies use; the expected
        // reprimand count is taken from the store rather than written out.
        int reprimands = server.server().store().filter("reprimands", r -> "2".equals(r.get("employeeID").getAsString())).size();
        assertEquals(String.valueOf(reprimands), ((TextView) home.findViewById(R.id.mTxtTotalSurat)).getText().toString());
        // The string is formatted with 1: of the two seeded policies only the "Process" one is
        // active.
        assertEquals(home.getString(R.string.title_asuransi_aktif, 1), ((TextView) home.findViewById(R.id.txtInsurance)).getText().toString());
        // A colleague of the manager's organization (coworkers), whose birthday also comes this month.
        Session.await(() -> visibleText(home).contains("Siti Rahmawati"));
        assertTrue(visibleText(home).contains("Human Resources | HR Staff"));

        home.findViewById(R.id.txtTabAttendance).performClick();
        // The attendance total counts every employee of company 1; the text must read exactly
        // title_total followed by ": " and the number.
        int employees = server.server().store().filter("employees", e -> "1".equals(e.get("companyID").getAsString())).size();
        Session.await(() -> visibleText(home).contains(home.getString(R.string.title_total) + ": " + employees));
    }

    @Test
    public void aStaffMemberGetsTheEmployeeMenuWithoutApprovals() {
        HomeActivity home = home("staff1@example.com", "staff123");
        List<String> menu = menuNames(home);
        List<String> expected = new ArrayList<>();
        for (MenuHome entry : MenuHomeList.getMenuEmployee(home)) {
            expected.add(entry.getName());
        }
        assertEquals(expected, menu);
        assertFalse(menu.contains(home.getString(R.string.title_approval)));
        // The staff member's screen holds the employee account fragment in place of the manager's.
        assertNotNull(home.findViewById(R.id.akunEmployeeFragment));
        home.findViewById(R.id.txtTabAttendance).performClick();
        // Without canViewAttendance only the staff member himself is counted.
        Session.await(() -> visibleText(home).contains(home.getString(R.string.title_total) + ": 1"));
    }

    @Test
    public void aCashiersHomeKeepsThePaymentKeyOthersGetNone() {
        // The director is her company's cashier: the pay-out screens read the company's key.
        home("director@example.com", "direktur123");
        // The director's home stores her company's key under the payment preference for the
        // pay-out screens to read.
        assertEquals("xnd_development_majubersama_01", prefs().getString(string(R.string.pref_key_xendit), null));
        home("manager@example.com", "manager123");
        // The same preference then reads "" and not null after the manager's home. The value left
        // by the director's login in this test is overwritten, so the next user does not inherit
        // it.
        assertEquals("", prefs().getString(string(R.string.pref_key_xendit), null));
    }

    @Test
    public void badgesCountTheRequestsWaitingForTheUser() {
        // A leave request of the manager's staff, waiting for him.
        JsonObject dayoff = new JsonObject();
        // Employee 3 is one of the manager's staff; start and end fall on the same day three days
        // ahead, matching howManyDays 1.
        dayoff.addProperty("employeeID", 3);
        dayoff.addProperty("constantaID", 1);
        dayoff.addProperty("start", server.server().store().today().plusDays(3) + "T00:00:00");
        dayoff.addProperty("end", server.server().store().today().plusDays(3) + "T00:00:00");
        dayoff.addProperty("howManyDays", 1);
        dayoff.addProperty("note", "Keperluan keluarga");
        server.server().store().insert("dayoffs", dayoff);

        HomeActivity home = home("manager@example.com", "manager123");
        // The expected badge counts every stored leave request whose next approver, by
        // Approvals.nextApprover, is employee 2. The request seeded above is included.
        int pending = server.server().store().filter("dayoffs",
                d -> Long.valueOf(2).equals(Approvals.nextApprover(server.server().store(), d))).size();
        // The counts come in their own answer, which home() does not wait for.
        Session.await(() -> String.valueOf(pending).equals(badge(home, home.getString(R.string.title_tidak_masuk_kerja))));
        assertEquals(String.valueOf(pending), badge(home, home.getString(R.string.title_tidak_masuk_kerja)));
        // Of the two tasks given to his staff one is finished: only the other waits.
        assertEquals("1", badge(home, home.getString(R.string.title_tugas)));
        // An entry without waiting requests shows no badge.
        assertNull(badge(home, home.getString(R.string.title_aktivitas)));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        HomeActivity home = home("manager@example.com", "manager123");
        click(home, home.getString(R.string.title_lembur));
        Intent overtime = shadowOf(home).getNextStartedActivity();
        assertEquals(OvertimeActivity.class.getName(), overtime.getComponent().getClassName());
        // Hosts with tabs start on their first.
        assertEquals("0", prefs().getString(string(R.string.pref_aktivitas_maps), ""));

        click(home, home.getString(R.string.title_gaji));
        Intent salary = shadowOf(home).getNextStartedActivity();
        // Salary goes through AuthenticationActivity first, with AUTH_TYPE 1; the -1 fallback
        // makes a missing extra fail.
        assertEquals(AuthenticationActivity.class.getName(), salary.getComponent().getClassName());
        assertEquals(1, salary.getIntExtra(AuthenticationActivity.AUTH_TYPE, -1));

        click(home, home.getString(R.string.title_hubungi_kami));
        Intent chat = shadowOf(home).getNextStartedActivity();
        // The contact entry starts a chat link whose prefilled text carries the signed-in user's
        // e-mail.
        assertEquals("api.whatsapp.com", chat.getData().getHost());
        assertTrue(chat.getData().getQueryParameter("text").contains("manager@example.com"));

        // The attendance and break entries; the coworkers from the dashboard, the work locations
        // from the check-in part.
        int[] names = {R.string.title_kehadiran, R.string.title_keterlambatan_pegawai, R.string.title_pengajuan_kehadiran, R.string.break_in_out};
        Class<?>[] screens = {AttendanceActivity.class, LateActivity.class, RequestAttendanceActivity.class, BreakActivity.class};
        for (int i = 0; i < names.length; i++) {
            click(home, home.getString(names[i]));
            // Each click uses up exactly one started intent, which keeps the pairs from drifting.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.txtLihatSemuaRekanKerja).performClick();
        assertEquals(CoworkerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.fabListLocation).performClick();
        assertEquals(ListLokasiKerjaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCheckinPartShowsTheDayAndOpensTheCheckScreen() {
        HomeActivity home = home("staff1@example.com", "staff123");
        home.findViewById(R.id.txtTabCheckin).performClick();
        // The device's offset, kept for the attendance requests.
        String gmt = prefs().getString(string(R.string.pref_gmt), "");
        assertFalse(gmt.isEmpty());
        assertTrue(visibleText(home).contains("GMT" + (Integer.parseInt(gmt) >= 0 ? "+" : "") + gmt));

        home.findViewById(R.id.mBreakInOut).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CheckinActivity.class.getName(), intent.getComponent().getClassName());
        // The false fallback means a missing isBreak extra fails the check.
        assertTrue(intent.getBooleanExtra("isBreak", false));
    }

    @Test
    public void theSettingsDialogOpensItsScreens() {
        HomeActivity home = home("manager@example.com", "manager123");
        home.findViewById(R.id.img_setting).performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        assertTrue(setting.isShowing());
        setting.findViewById(R.id.llChangePassword).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Choosing an entry dismisses the dialog, which is why img_setting is tapped again before
        // each of the following options.
        assertFalse(setting.isShowing());

        home.findViewById(R.id.img_setting).performClick();
        setting.findViewById(R.id.llNotification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.img_setting).performClick();
        setting.findViewById(R.id.llSelectLanguage).performClick();
        assertEquals(PilihBahasaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.img_setting).performClick();
        setting.findViewById(R.id.llReminder).performClick();
        assertEquals(ReminderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.img_setting).performClick();
        setting.findViewById(R.id.llTheme).performClick();
        assertEquals(PilihTemaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // GPS accuracy is the phone's location setting.
        home.findViewById(R.id.img_setting).performClick();
        setting.findViewById(R.id.llGPS).performClick();
        // GPS accuracy is checked by the intent's action, because it opens the system location
        // settings rather than an app screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        HomeActivity home = home("manager@example.com", "manager123");
        // The first seven characters of the stored value are dropped, leaving the token in the
        // form the server's sessions table holds it.
        String token = prefs().getString(string(R.string.pref_token), "").substring(7);
        click(home, home.getString(R.string.title_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.txt_message_log_out), ((TextView) confirm.findViewById(R.id.txtMessage)).getText().toString());

        // No: nothing happens.
        confirm.findViewById(R.id.btnTidak).performClick();
        // After "No" the server session still exists: the logout request was never sent.
        assertNotNull(server.server().store().findBy("sessions", "token", token));

        click(home, home.getString(R.string.title_logout));
        confirm.findViewById(R.id.btnApprove).performClick();
        Intent login = Session.nextStarted(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK is required so that back from login cannot return to the logged-out home.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(server.server().store().findBy("sessions", "token", token));
        // Logout empties the name and token preferences to "", which is what the splash screen
        // sees next.
        assertEquals("", prefs().getString(string(R.string.pref_nama), ""));
        assertEquals("", prefs().getString(string(R.string.pref_token), ""));

        // The next start asks for a login, and the old token is refused.
        prefs().edit().putString(string(R.string.pref_onboarding_done), "1").apply();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), Session.nextStarted(splash).getComponent().getClassName());
    }

    /**
     * Walks the tree depth-first and includes the root itself, so it returns every match in layout
     * order, including nested ones.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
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

    /**
     * Only views whose whole ancestor chain is visible (isShown) count, so text in hidden tabs or
     * gone rows is left out; each text ends with a newline.
     */
    private static String visibleText(HomeActivity home) {
        StringBuilder text = new StringBuilder();
        for (TextView view : all(home.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown()) {
                text.append(view.getText()).append('\n');
            }
        }
        return text.toString();
    }

    /**
     * Only rows the RecyclerView has laid out as children are read; entries scrolled out of view
     * would not appear.
     */
    private static List<String> menuNames(HomeActivity home) {
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(((TextView) menu.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }

    /**
     * A row is matched by the exact text of its txtName; if no laid-out row has it, the test fails
     * with AssertionError naming the entry.
     */
    private static View row(HomeActivity home, String name) {
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtName)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    private static void click(HomeActivity home, String name) {
        row(home, name).performClick();
    }

    /** The badge's number, or null while it is hidden. */
    private static String badge(HomeActivity home, String name) {
        // The badge text is the first TextView inside the badge view, found by depth-first order.
        View badge = row(home, name).findViewById(R.id.badge);
        if (badge.getVisibility() != View.VISIBLE) {
            return null;
        }
        return all(badge, TextView.class).get(0).getText().toString();
    }
}

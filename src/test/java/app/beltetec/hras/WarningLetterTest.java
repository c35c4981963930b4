/*
 * Drives the warning-letter screens end to end under Robolectric. Each test logs in and opens the
 * host from Home's menu through openFromMenu, then clicks views, dialogs and list rows as a user
 * would. It checks both what the screens show and what the in-process server's "reprimands" store
 * holds. Robolectric records a started intent rather than launching the screen, so each test
 * builds the next activity from Session.nextStarted of the one before it. Loads happen
 * asynchronously, so every assertion that depends on one first waits with Session.await on a
 * condition the screen makes visible. The helpers at the bottom cover menu, fragment and dialog
 * lookup, row taps, and date and employee picking; all of them except pick are package-visible.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.fragment.ListTeguranFragment;
import app.beltetec.hras.fragment.MyTeguranFragment;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Warning letters: issuing one from the host's first tab, reading and withdrawing
 * them, against the in-process server after a real login.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningLetterTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own rule; assertions
     * read the server's records through server.server().store().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Application context, used to resolve string resources and to build intents by hand.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The manager issues a letter to an employee he approves for, seeing her last letter. */
    @Test
    public void managerIssuesLetterWithCategoryAndLastReprimand() {
        // The host is built from the intent that Home's menu entry actually starts, so it gets
        // exactly the extras that the real menu passes.
        WarningLetterActivity host = Robolectric.buildActivity(WarningLetterActivity.class,
                openFromMenu("manager@example.com", "manager123", R.string.title_surat_peringatan)).setup().get();
        MyTeguranFragment mine = fragment(host, MyTeguranFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.my_recycler_view);
        // Waiting for exactly two rows lets the list finish loading before the tap on the FAB.
        Session.await(() -> list.getAdapter().getItemCount() == 2);

        mine.getView().findViewById(R.id.fab).performClick();
        // The FAB's click only records an intent, so the create screen is built from that intent
        // here.
        CreateWarningLetterActivity create = Robolectric.buildActivity(CreateWarningLetterActivity.class,
                Session.nextStarted(host)).setup().get();

        // Sent empty: the form marks its fields and nothing reaches the server.
        create.findViewById(R.id.mButtonSend10).performClick();
        // The employee field carries an error, so validation stopped the send.
        assertNotNull(((EditText) create.findViewById(R.id.mEtEmployeeName2)).getError());
        // The store still holds three letters, the same count asserted at the end of the last
        // test, so no letter was added.
        assertEquals(3, server.server().store().all("reprimands").size());

        create.findViewById(R.id.mEtCategory3).performClick();
        // The category chooser is found as the showing dialog that holds rvSelectConstanta.
        Dialog categories = shownDialogWith(R.id.rvSelectConstanta);
        RecyclerView rv = categories.findViewById(R.id.rvSelectConstanta);
        // getChildCount counts laid-out rows, not adapter items, so this waits until all three
        // categories are on screen.
        Session.await(() -> rv.getChildCount() == 3);
        // The second row, index 1, is the category whose ID is later asserted as "2".
        rv.getChildAt(1).findViewById(R.id.rbConstansta).performClick();
        assertEquals("Surat Peringatan 2 - Pelanggaran berulang setelah SP 1",
                ((EditText) create.findViewById(R.id.mEtCategory3)).getText().toString());

        pickEmployee(create, R.id.mEtEmployeeName2, "siti");
        // Picking an employee loads her last letter; the card only becomes visible once that load
        // has returned.
        Session.await(() -> create.findViewById(R.id.cvLastWarning).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.title_sp_terakhir),
                ((TextView) create.findViewById(R.id.txtLastTitle2)).getText().toString());

        ((EditText) create.findViewById(R.id.mEditDescription2)).setText("Mangkir dua hari tanpa keterangan");
        create.findViewById(R.id.mButtonSend10).performClick();
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertTrue(create.isFinishing());

        // The picked employee has employeeID "3" in the store; filter returns only her letters.
        List<JsonObject> siti = server.server().store().filter("reprimands", r -> "3".equals(r.get("employeeID").getAsString()));
        // Two letters: the one she already had plus the one just issued.
        assertEquals(2, siti.size());
        // Index 1 is read as the new letter, with her earlier one at index 0.
        JsonObject issued = siti.get(1);
        assertEquals("2", issued.get("reprimandCategoryID").getAsString());
        // issuerID "2" is the manager logged in for this test.
        assertEquals("2", issued.get("issuerID").getAsString());
        assertEquals("Mangkir dua hari tanpa keterangan", issued.get("note").getAsString());
    }

    /** The issuer opens a letter from his list and withdraws it; the host comes back. */
    @Test
    public void issuerViewsAndDeletesLetter() {
        WarningLetterActivity host = Robolectric.buildActivity(WarningLetterActivity.class,
                openFromMenu("manager@example.com", "manager123", R.string.title_surat_peringatan)).setup().get();
        // The issuer's list lives in MyTeguranFragment, the host's first tab.
        RecyclerView list = fragment(host, MyTeguranFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        // Newest first: the letter to Andi (2 April) leads.
        tapRow(list, 0);
        DetailTeguranKuActivity detail = Robolectric.buildActivity(DetailTeguranKuActivity.class,
                Session.nextStarted(host)).setup().get();
        // The scroll view turning visible marks that the letter's details have loaded.
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Andi Wijaya", ((TextView) detail.findViewById(R.id.profil_nama)).getText().toString());
        assertEquals("Budi Santoso", ((TextView) detail.findViewById(R.id.txtCreator)).getText().toString());

        View delete = detail.findViewById(R.id.prosesDelete);
        // As issuer he sees prosesDelete, while btnUpdate and btnDel stay hidden.
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnUpdate).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnDel).getVisibility());
        delete.performClick();
        // Delete asks for confirmation first; approving sends the request, and the result dialog
        // appears later.
        shownDialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();

        // After OK the detail screen starts the host again instead of only finishing.
        assertEquals(WarningLetterActivity.class.getName(), Session.nextStarted(detail).getComponent().getClassName());
        // The tapped first row was letter 2, and the store no longer finds it.
        assertNull(server.server().store().find("reprimands", 2));
    }

    /**
     * The employee's own tab lists the letters addressed to her, read only; her first tab says she
     * may not issue letters, and the server refuses her a delete all the same.
     */
    @Test
    public void employeeReadsOwnLettersOnly() throws Exception {
        WarningLetterActivity host = Robolectric.buildActivity(WarningLetterActivity.class,
                openFromMenu("staff1@example.com", "staff123", R.string.title_surat_peringatan)).setup().get();
        MyTeguranFragment issue = fragment(host, MyTeguranFragment.class);
        // No FAB for staff, and the textNoInternet view is reused to show the no-access message.
        assertEquals(View.GONE, issue.getView().findViewById(R.id.fab).getVisibility());
        assertEquals(app.getString(R.string.title_tidak_ada_hak_akses),
                ((TextView) issue.getView().findViewById(R.id.textNoInternet)).getText().toString());

        // Her own letters come from ListTeguranFragment, which holds exactly one letter for her.
        RecyclerView mine = fragment(host, ListTeguranFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> mine.getAdapter().getItemCount() == 1);
        tapRow(mine, 0);
        DetailTeguranActivity detail = Robolectric.buildActivity(DetailTeguranActivity.class,
                Session.nextStarted(host)).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Terlambat masuk kerja lima kali dalam sebulan",
                ((TextView) detail.findViewById(R.id.txtCatatan)).getText().toString());
        // Both delete controls are hidden on this read-only detail screen.
        assertEquals(View.GONE, detail.findViewById(R.id.prosesDelete).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnDel).getVisibility());

        // The letter's own screen (as a push opens it) offers her no delete either.
        Intent push = new Intent(app, DetailTeguranKuActivity.class).putExtra("body", "1");
        DetailTeguranKuActivity own = Robolectric.buildActivity(DetailTeguranKuActivity.class, push).setup().get();
        Session.await(() -> own.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, own.findViewById(R.id.prosesDelete).getVisibility());
        // The API is called directly with her session, bypassing the hidden button; the server
        // answers with errCode 403.
        assertEquals(403, ServerCall.call("DELETE", "/api/Reprimands/1", null).get("errCode").getAsInt());
        // Letter 1 is still stored after the refused delete.
        assertNotNull(server.server().store().find("reprimands", 1));
    }

    /** A date range picked on the filter screen of the menu narrows the list when the host comes back. */
    @Test
    public void filterRangeNarrowsTheList() {
        // The controller is kept so the host can be paused and resumed after the filter screen
        // closes.
        org.robolectric.android.controller.ActivityController<WarningLetterActivity> controller =
                Robolectric.buildActivity(WarningLetterActivity.class,
                        openFromMenu("manager@example.com", "manager123", R.string.title_surat_peringatan)).setup();
        WarningLetterActivity host = controller.get();
        MyTeguranFragment mine = fragment(host, MyTeguranFragment.class);
        Session.await(() -> ((RecyclerView) mine.getView().findViewById(R.id.my_recycler_view)).getAdapter().getItemCount() == 2);

        // The menu item is handed straight to onOptionsItemSelected, skipping any toolbar
        // inflation.
        host.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        FilterTeguranActivity filter = Robolectric.buildActivity(FilterTeguranActivity.class, Session.nextStarted(host)).setup().get();
        filter.findViewById(R.id.mEdtMulai).performClick();
        // Start of the range, set through the date picker that the start field opened.
        pick(2025, 3, 1);
        filter.findViewById(R.id.mEdtSelesai).performClick();
        pick(2025, 3, 31);
        filter.findViewById(R.id.mButtonSearch).performClick();
        // Pause then resume stands for coming back from the filter screen; the list is expected to
        // reload under the new range.
        controller.pause().resume();
        RecyclerView list = mine.getView().findViewById(R.id.my_recycler_view);
        // Only one of the two letters falls inside the picked range.
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        // The date chip has been added to the chip group.
        assertTrue(((ViewGroup) host.findViewById(R.id.chipGroupStatus)).indexOfChild(host.findViewById(R.id.chipTanggal)) >= 0);
    }

    // What the user does on screen.

    /**
     * From the program's start: logs in, opens Home and taps the menu entry with that title;
     * returns the intent the entry starts.
     */
    static Intent openFromMenu(String email, String password, int title) {
        // Session.login returns the intent that leads to Home after a real login.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Session.login(email, password)).setup().get();
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        String name = home.getString(title);
        // Menu entries load asynchronously, so this polls until the entry with that title is on
        // screen.
        Session.await(() -> menuEntry(menu, name) != null);
        menuEntry(menu, name).performClick();
        return Session.nextStarted(home);
    }

    /**
     * Scans only the laid-out children and matches txtName exactly; it returns null if the entry
     * is not bound yet or scrolled off.
     */
    static View menuEntry(RecyclerView menu, String name) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (name.equals(((TextView) menu.getChildAt(i).findViewById(R.id.txtName)).getText().toString())) {
                return menu.getChildAt(i);
            }
        }
        return null;
    }

    /** Logs in through the login screen and waits until the app has stored the session. */
    static void signIn(String email, String password) {
        Session.login(email, password);
        Context app = RuntimeEnvironment.getApplication();
        Session.await(() -> !PreferenceManager.getDefaultSharedPreferences(app)
                .getString(app.getString(R.string.pref_employeeid), "").isEmpty());
    }

    /**
     * Looks only at the activity's top-level support fragments, not child fragments, and returns
     * the first one of the type. It throws AssertionError so that a missing fragment fails the
     * test instead of returning null.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The date picker that is showing, set to the day and confirmed. */
    private static void pick(int year, int month, int day) {
        // The start and end fields open a DatePickerDialog, and the latest shown dialog is taken
        // to be it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so pick(year, 3, 31) calls updateDate(year, 2, 31).
        picker.updateDate(year, month - 1, day);
        // The positive button confirms the date, which hands it to the field's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wait on a condition that is true at once, placed after the click like the other waits
        // before the caller reads the screen.
        Session.await(() -> true);
    }

    /** A showing dialog holding the view, or null. */
    static Dialog shownDialogWith(int id) {
        // Scans from newest to oldest, so the most recently shown match wins; dismissed dialogs
        // are skipped by isShowing. Returns null when none is showing, which callers poll for.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Taps a row the way RecyclerTouchListener reads it: a touch down and up inside the row. */
    static void tapRow(RecyclerView list, int position) {
        // Scrolling first makes sure a view holder exists for the position.
        list.scrollToPosition(position);
        Session.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the RecyclerView, so this is the row's centre in list
        // coordinates. For example, a row at top 100 with height 80 gives y 140.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart read as a tap, far below the long-press
        // timeout and with no movement that would scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Session.await(() -> true);
    }

    /** The shared employee picker (dialog_choose_emp): search, then tap the first card. */
    static void pickEmployee(Activity activity, int field, String query) {
        activity.findViewById(field).performClick();
        // The employee picker is the showing dialog that holds containerCleaner.
        Dialog picker = shownDialogWith(R.id.containerCleaner);
        ((EditText) picker.findViewById(R.id.edtSearch)).setText(query);
        picker.findViewById(R.id.btnSearch).performClick();
        ViewGroup cards = picker.findViewById(R.id.containerCleaner);
        // The search results load asynchronously, so this waits for at least one card.
        Session.await(() -> cards.getChildCount() > 0);
        // Only the first card is tapped, so the query must put the wanted employee first.
        cards.getChildAt(0).findViewById(R.id.cardLayout).performClick();
        Session.await(() -> true);
    }

    /** A status picked on the filter screen of the menu comes back to the list as its status chip. */
    @Test
    public void statusPickedOnTheFilterIsApplied() {
        org.robolectric.android.controller.ActivityController<WarningLetterActivity> controller =
                Robolectric.buildActivity(WarningLetterActivity.class,
                        openFromMenu("manager@example.com", "manager123", R.string.title_surat_peringatan)).setup();
        WarningLetterActivity host = controller.get();
        host.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        FilterTeguranActivity filter = Robolectric.buildActivity(FilterTeguranActivity.class, Session.nextStarted(host)).setup().get();
        filter.findViewById(R.id.mEdtStatus).performClick();
        // The status choice is an appcompat AlertDialog; this waits until it is the latest dialog
        // and showing.
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.widget.ListView statuses = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        statuses.performItemClick(statuses.getAdapter().getView(2, null, statuses), 2, 2);
        filter.findViewById(R.id.mButtonSearch).performClick();
        // Search finishes the filter screen, which hands its choice back to the host.
        assertTrue(filter.isFinishing());

        controller.pause().resume();
        View chip = host.findViewById(R.id.chipStatus);
        assertTrue(((ViewGroup) host.findViewById(R.id.chipGroupStatus)).indexOfChild(chip) >= 0);
        assertEquals(host.getString(R.string.txt_approve_status), ((TextView) chip).getText().toString());
    }

    /** A letter whose issuer has no employee record any more opens with the issuer left blank. */
    @Test
    public void letterWithoutIssuerRecordOpensWithTheIssuerBlank() {
        // An update holding only issuerID repoints letter 1 to an issuer with no employee record.
        JsonObject gone = new JsonObject();
        gone.addProperty("issuerID", 99);
        server.server().store().update("reprimands", 1, gone);
        // The host is built only to log in as staff through Home; it is not kept.
        Robolectric.buildActivity(WarningLetterActivity.class,
                openFromMenu("staff1@example.com", "staff123", R.string.title_surat_peringatan)).setup();
        Intent push = new Intent(app, DetailTeguranKuActivity.class).putExtra("body", "1");
        DetailTeguranKuActivity own = Robolectric.buildActivity(DetailTeguranKuActivity.class, push).setup().get();
        Session.await(() -> own.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Terlambat masuk kerja lima kali dalam sebulan",
                ((TextView) own.findViewById(R.id.txtCatatan)).getText().toString());
        // With no issuer record found, the creator text is left empty.
        assertEquals("", ((TextView) own.findViewById(R.id.txtCreator)).getText().toString());
    }

    /**
     * A letter whose employee was picked and then typed over with another name: the picked
     * employee no longer counts, and no letter is issued to her.
     */
    @Test
    public void letterIsNotIssuedToAnEmployeeTypedOver() {
        WarningLetterActivity host = Robolectric.buildActivity(WarningLetterActivity.class,
                openFromMenu("manager@example.com", "manager123", R.string.title_surat_peringatan)).setup().get();
        MyTeguranFragment mine = fragment(host, MyTeguranFragment.class);
        mine.getView().findViewById(R.id.fab).performClick();
        CreateWarningLetterActivity create = Robolectric.buildActivity(CreateWarningLetterActivity.class,
                Session.nextStarted(host)).setup().get();
        create.findViewById(R.id.mEtCategory3).performClick();
        RecyclerView rv = shownDialogWith(R.id.rvSelectConstanta).findViewById(R.id.rvSelectConstanta);
        Session.await(() -> rv.getChildCount() == 3);
        // The first category row, index 0, is chosen.
        rv.getChildAt(0).findViewById(R.id.rbConstansta).performClick();
        pickEmployee(create, R.id.mEtEmployeeName2, "siti");
        ((EditText) create.findViewById(R.id.mEtEmployeeName2)).setText("Andi Wijaya");
        ((EditText) create.findViewById(R.id.mEditDescription2)).setText("Terlambat tiga kali");
        create.findViewById(R.id.mButtonSend10).performClick();
        Session.await(() -> true);
        // Validation rejects the typed-over name with an error on the field.
        assertNotNull(((EditText) create.findViewById(R.id.mEtEmployeeName2)).getError());
        // The count stays at three, so nothing was issued to either employee.
        assertEquals(3, server.server().store().all("reprimands").size());
    }
}

/*
 * Drives the overtime screens end to end under Robolectric against the in-process server that
 * ServerRule starts, and checks both the views and the server's store. Each test logs in for real,
 * builds the activities one after another from the intents the previous screen started, and waits
 * on the main looper until lists, dialogs and pickers have come. The store's clock is fixed before
 * every test so that the seed's December 2026 requests fall in the server's current month. Shared
 * steps (opening the approval detail or sheet, deciding with a note, choosing a photo, picking a
 * date and time) are the private helpers at the end, built on LeaveTest's static helpers.
 */
package app.beltetec.hras;

import static app.beltetec.hras.LeaveTest.awaitAnswers;
import static app.beltetec.hras.LeaveTest.clickOk;
import static app.beltetec.hras.LeaveTest.confirm;
import static app.beltetec.hras.LeaveTest.fragment;
import static app.beltetec.hras.LeaveTest.fromHome;
import static app.beltetec.hras.LeaveTest.items;
import static app.beltetec.hras.LeaveTest.recycler;
import static app.beltetec.hras.LeaveTest.row;
import static app.beltetec.hras.LeaveTest.sheetWith;
import static app.beltetec.hras.LeaveTest.successDialog;
import static app.beltetec.hras.LeaveTest.takePhoto;
import static app.beltetec.hras.LeaveTest.tap;
import static app.beltetec.hras.LeaveTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.fragment.ApproveLemburFragment;
import app.beltetec.hras.fragment.ListLemburFragment;
import app.beltetec.hras.fragment.MyLemburFragment;
import app.beltetec.hras.server.Store;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * Overtime: ask for overtime, view / delete / forward my overtime, approve or reject
 * the overtime of the staff, each from the overtime screen the home menu opens, after a real login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OvertimeTest {

    /**
     * A fresh server per test; fixToday reads its store, so every test starts from the same seed.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set in fixToday before each test and used by the tests to check what the server saved.
     */
    private Store store;

    @Before
    public void fixToday() {
        // The seed's overtime is of December 2026; the server's today is fixed among it.
        store = server.server().store();
        // The same system zone converts the local time to an instant and backs the clock, so the
        // server reads its now back as 17 December 2026, 09:00.
        store.setClock(Clock.fixed(LocalDateTime.of(2026, 12, 17, 9, 0).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault()));
    }

    @After
    public void answersIn() {
        // JUnit runs @After inside the rule, so this runs before the server of the rule is torn
        // down, including after a failing test.
        awaitAnswers();
    }

    /**
     * staff1 asks for overtime on December 16th from 17:00 to 19:45, with a photo, from the
     * home menu.
     */
    @Test
    public void requestOvertime() throws IOException {
        // Logs in and goes through the home menu entry titled by title_lembur, giving the intent
        // Home starts.
        Intent open = fromHome("staff1@example.com", "staff123", R.string.title_lembur);
        ActivityController<OvertimeActivity> screen = Robolectric.buildActivity(OvertimeActivity.class, open).setup();
        OvertimeActivity host = screen.get();
        RecyclerView mine = recycler(fragment(host, MyLemburFragment.class));
        // The seed holds two overtime requests of this employee, so the list is complete once it
        // shows both.
        Session.await(() -> items(mine) == 2);

        fragment(host, MyLemburFragment.class).getView().findViewById(R.id.fab).performClick();
        // The FAB only starts an intent; the form is built from that intent, as the system would.
        CreateOvertimeActivity form = Robolectric.buildActivity(CreateOvertimeActivity.class, Session.nextStarted(host)).setup().get();
        choosePhoto(form);
        // Day 16 at 17:00 to day 16 at 19:45 gives the 165 minutes checked below.
        pickDateTime(form, R.id.mEdtTanggalMulai2, 16, 17, 0);
        pickDateTime(form, R.id.mEtTanggalSelesai2, 16, 19, 45);
        ((EditText) form.findViewById(R.id.mEdtKeterangan2)).setText("Laporan akhir tahun");
        form.findViewById(R.id.mButtonSend9).performClick();
        // Waits for the success dialog and presses OK, which finishes the form.
        clickOk(successDialog());
        assertTrue(form.isFinishing());

        // The seed has four overtime records (the other tests assert that count), so this request
        // is stored as record 5.
        JsonObject asked = store.find("overtimes", 5);
        assertEquals("2026-12-16T17:00:00", Store.text(asked, "dateStart"));
        assertEquals("2026-12-16T19:45:00", Store.text(asked, "dateEnd"));
        // 19:45 minus 17:00 is 2 hours 45 minutes, which is 2 × 60 + 45 = 165 minutes.
        assertEquals("165", Store.text(asked, "duration"));
        // The stored path carries a "files/" prefix; the store keeps the upload under the name
        // after it.
        assertNotNull(store.file(Store.text(asked, "filePath").substring("files/".length())));

        // Back on the list as the form closes.
        screen.pause().resume();
        // Pausing and resuming the host makes the list fetch again, now with three rows.
        Session.await(() -> items(recycler(fragment(host, MyLemburFragment.class))) == 3);
        // The same 165 minutes as the list labels it.
        assertNotNull(row(recycler(fragment(host, MyLemburFragment.class)), "2 hours 45 minutes"));
    }

    /** The form's own checks: a photo is required, and the end must come after the start. */
    @Test
    public void formChecksPhotoAndOrder() throws IOException {
        Session.login("staff1@example.com", "staff123");
        CreateOvertimeActivity form = Robolectric.buildActivity(CreateOvertimeActivity.class).setup().get();
        pickDateTime(form, R.id.mEdtTanggalMulai2, 16, 19, 0);
        pickDateTime(form, R.id.mEtTanggalSelesai2, 16, 17, 0);
        ((EditText) form.findViewById(R.id.mEdtKeterangan2)).setText("Salah urutan");
        form.findViewById(R.id.mButtonSend9).performClick();
        // The photo check comes before the order check: with no photo, the toast is about the
        // photo even though the end here is before the start.
        assertEquals(form.getString(R.string.title_silahkan_pilih_foto_dahulu), ShadowToast.getTextOfLatestToast());

        choosePhoto(form);
        form.findViewById(R.id.mButtonSend9).performClick();
        // With the photo chosen, the reversed times (19:00 then 17:00) are the next thing refused.
        assertEquals(form.getString(R.string.title_waktu_selesai_harus_lebih_besar), ShadowToast.getTextOfLatestToast());
        // Still the four seed records: neither refusal sent anything.
        assertEquals(4, store.all("overtimes").size());
    }

    /** The server refuses overtime that overlaps a request of the same employee; the form says so. */
    @Test
    public void overlappingOvertimeIsRefused() throws IOException {
        Session.login("staff1@example.com", "staff123");
        CreateOvertimeActivity form = Robolectric.buildActivity(CreateOvertimeActivity.class).setup().get();
        choosePhoto(form);
        // The seed's request of 15 December starts at 17:00 and lasts 150 minutes, so it runs to
        // 19:30; 18:00 to 20:00 overlaps it.
        pickDateTime(form, R.id.mEdtTanggalMulai2, 15, 18, 0);
        pickDateTime(form, R.id.mEtTanggalSelesai2, 15, 20, 0);
        ((EditText) form.findViewById(R.id.mEdtKeterangan2)).setText("Lanjutan rekrutmen");
        form.findViewById(R.id.mButtonSend9).performClick();
        // The refusal comes back from the server, so the test waits for the toast rather than
        // checking it at once.
        Session.await(() -> form.getString(R.string.loading_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, store.all("overtimes").size());
    }

    /** Another start day whose time dialog is cancelled changes nothing: the start sent is the one shown. */
    @Test
    public void cancelledStartTimeKeepsTheShownStart() throws IOException {
        Session.login("staff1@example.com", "staff123");
        CreateOvertimeActivity form = Robolectric.buildActivity(CreateOvertimeActivity.class).setup().get();
        choosePhoto(form);
        pickDateTime(form, R.id.mEdtTanggalMulai2, 16, 17, 0);
        pickDateTime(form, R.id.mEtTanggalSelesai2, 16, 19, 45);
        // The click sits inside the waited condition, so each check clicks again until a showing
        // date picker is the latest dialog.
        Session.await(() -> {
            form.findViewById(R.id.mEdtTanggalMulai2).performClick();
            return ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero: 11 is December, so this picks 14 December.
        date.updateDate(2026, 11, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(() -> {
            DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("fragment_tag");
            return picker != null && picker.getDialog() != null && picker.getDialog().isShowing();
        });
        ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("fragment_tag")).getDialog()
                .findViewById(com.google.android.material.R.id.material_timepicker_cancel_button).performClick();
        // The time picker fragment is removed once cancelled; the send waits for that.
        Session.await(() -> form.getSupportFragmentManager().findFragmentByTag("fragment_tag") == null);
        ((EditText) form.findViewById(R.id.mEdtKeterangan2)).setText("Laporan akhir tahun");
        form.findViewById(R.id.mButtonSend9).performClick();
        clickOk(successDialog());

        // Still the start shown in the field, day 16 at 17:00, not day 14.
        assertEquals("2026-12-16T17:00:00", Store.text(store.find("overtimes", 5), "dateStart"));
    }

    /** staff1 opens a pending request, forwards it by mail to an approver, then deletes it. */
    @Test
    public void viewForwardAndDeleteMyOvertime() {
        Session.login("staff1@example.com", "staff123");
        OvertimeActivity host = Robolectric.buildActivity(OvertimeActivity.class).setup().get();
        RecyclerView mine = recycler(fragment(host, MyLemburFragment.class));
        Session.await(() -> items(mine) == 2);
        // This row is store record 2, which the delete below removes.
        tap(mine, row(mine, "15 Dec 2026  |  17:00"));
        DetailLemburKuActivity detail = Robolectric.buildActivity(DetailLemburKuActivity.class, Session.nextStarted(host)).setup().get();
        // The seed request lasts 150 minutes, shown as 2 hours and 30 minutes.
        Session.await(() -> "2 hours 30 minutes ( Total 150 minutes )".equals(((TextView) detail.findViewById(R.id.txtDurasi)).getText().toString()));
        // The delete button shows for this request, which is still waiting for approval.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnHapus).getVisibility());

        // The share menu item starts the approver list screen.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_sharing));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, Session.nextStarted(detail)).setup().get();
        RecyclerView approvers = share.findViewById(R.id.my_recycler_view);
        // Two approvers are listed for this employee.
        Session.await(() -> items(approvers) == 2);
        row(approvers, "Rina Hartono").findViewById(R.id.mMainLayout).performClick();
        // Tapping an approver opens a dialog offering the channels; the test waits until it holds
        // the e-mail entry.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rlEmail) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlEmail).performClick();
        Intent mail = Session.nextStarted(share);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The chosen approver's address is the first and only recipient.
        assertEquals("director@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mail body carries the request's description from the seed.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Persiapan rekrutmen"));

        detail.findViewById(R.id.btnHapus).performClick();
        // Confirms the delete dialog before the server is called.
        confirm();
        clickOk(successDialog());
        assertNull(store.find("overtimes", 2));
        // After the delete, the detail screen starts the overtime list again.
        assertEquals(OvertimeActivity.class.getName(), Session.nextStarted(detail).getComponent().getClassName());
    }

    /**
     * The manager approves staff1's overtime, seeing the month's approved overtime (one
     * hour) on the sheet, and the director approves the second layer.
     */
    @Test
    public void approveOvertimeThroughBothLayers() {
        Session.login("manager@example.com", "manager123");
        // The approve sheet of the same 15 December request, record 2, as a manager who approves
        // staff1.
        Dialog sheet = openSheet("15 Dec 2026  |  17:00", true);
        // The sheet's last line shows the staff member's approved overtime of this month from the
        // seed: 60 minutes.
        assertTrue(((TextView) sheet.findViewById(R.id.txtLastTitle)).getText().toString().contains("1 hours 0 minutes"));
        decide(sheet, R.id.btnApproveRequest, "Silakan");
        // The first layer is set and the second is still unset until the next approver decides.
        assertEquals("true", Store.text(store.find("overtimes", 2), "isApproved"));
        assertNull(Store.text(store.find("overtimes", 2), "isApproved2"));

        // Logging in again switches the session to the second approver.
        Session.login("director@example.com", "direktur123");
        decide(openSheet("15 Dec 2026  |  17:00", true), R.id.btnApproveRequest, "Ok");
        assertEquals("true", Store.text(store.find("overtimes", 2), "isApproved2"));
    }

    /** The approval dialog closed before the staff's overtime total has come: its late answer is let be. */
    @Test
    public void approvalDialogClosedBeforeTheTotalComes() {
        Session.login("manager@example.com", "manager123");
        // Only the detail is loaded; the dialog is shown by hand so it can be closed before its
        // own request is answered.
        DetailLemburActivity detail = openDetail("15 Dec 2026  |  17:00");
        ApproveLemburFragment dialog = new ApproveLemburFragment();
        // ApproveLemburFragment is a platform fragment, so it uses the activity's platform
        // FragmentManager, not the support one.
        dialog.show(detail.getFragmentManager(), "approve_lembur");
        // Shows the dialog now rather than on a later looper turn.
        detail.getFragmentManager().executePendingTransactions();
        // Closed at once: the answer is handed over only when the main looper next runs.
        dialog.getView().findViewById(R.id.imgClose).performClick();
        // Runs the removal at once, so the fragment is gone before the answer is delivered.
        detail.getFragmentManager().executePendingTransactions();
        // Lets the late answer arrive; the test passes if it does not crash and the dialog stays
        // removed.
        awaitAnswers();
        assertFalse(dialog.isAdded());
    }

    /** Rejecting closes it: the manager's list filtered on rejected then holds only that one. */
    @Test
    public void rejectOvertime() {
        Session.login("manager@example.com", "manager123");
        // The 16 December 15:00 request is store record 4.
        decide(openSheet("16 Dec 2026  |  15:00", false), R.id.btnRejectRequest, "Tidak perlu");
        assertEquals("false", Store.text(store.find("overtimes", 4), "isApproved"));

        OvertimeActivity host = Robolectric.buildActivity(OvertimeActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.materialup_viewpager)).setCurrentItem(1);
        RecyclerView staff = recycler(fragment(host, ListLemburFragment.class));
        // The manager sees four staff requests before any filter.
        Session.await(() -> items(staff) == 4);
        // Opens the status sheet whose entries filter the list.
        host.ShowStatus();
        sheetWith(R.id.llRejected).findViewById(R.id.llRejected).performClick();
        // Only the request just rejected is rejected, so one row remains.
        Session.await(() -> items(staff) == 1);
        assertNotNull(row(staff, "16 Dec 2026  |  15:00"));
    }

    /** The list screen's search (FilterLemburActivity): the manager's list narrowed to one employee. */
    @Test
    public void searchTheStaffsOvertimeByName() {
        Intent open = fromHome("manager@example.com", "manager123", R.string.title_lembur);
        ActivityController<OvertimeActivity> screen = Robolectric.buildActivity(OvertimeActivity.class, open).setup();
        OvertimeActivity host = screen.get();
        ((ViewPager) host.findViewById(R.id.materialup_viewpager)).setCurrentItem(1);
        RecyclerView staff = recycler(fragment(host, ListLemburFragment.class));
        Session.await(() -> items(staff) == 4);

        // The search menu item starts the filter screen.
        host.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        FilterLemburActivity filter = Robolectric.buildActivity(FilterLemburActivity.class, Session.nextStarted(host)).setup().get();
        ((EditText) filter.findViewById(R.id.mEdtSearch)).setText("Andi");
        filter.findViewById(R.id.mButtonSearch).performClick();
        // Searching finishes the filter screen, which returns to the list.
        assertTrue(filter.isFinishing());
        // The list reads the filter again on resume and reloads.
        screen.pause().resume();
        Session.await(() -> items(staff) == 1);
        assertNotNull(row(staff, "Andi Wijaya"));
        // The chip shows the search term that filters the list.
        assertTrue(((TextView) host.findViewById(R.id.chipNama)).getText().toString().equals("Andi"));
    }

    // The user's steps

    /** The approval tab, the row starting then, its detail, and the approve or reject sheet. */
    private Dialog openSheet(String start, boolean approve) {
        // The detail must be loaded first: the sheet and the decision use its employee and id.
        DetailLemburActivity detail = openDetail(start);
        View button = detail.findViewById(approve ? R.id.btnApprove : R.id.btnReject);
        // The buttons are visible in the layout from the start, inside the content that shows once
        // the detail (whose employee and id the sheet and the decision use) has come.
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && button.getVisibility() == View.VISIBLE);
        // Opens the bottom sheet; it is found by its decision button, which each sheet kind has.
        button.performClick();
        return sheetWith(approve ? R.id.btnApproveRequest : R.id.btnRejectRequest);
    }

    /** The approval tab, and the detail of the row starting then, loaded. */
    private DetailLemburActivity openDetail(String start) {
        OvertimeActivity host = Robolectric.buildActivity(OvertimeActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.materialup_viewpager)).setCurrentItem(1);
        RecyclerView staff = recycler(fragment(host, ListLemburFragment.class));
        // Any row is enough: the row wanted is looked up by its text next.
        Session.await(() -> items(staff) > 0);
        tap(staff, row(staff, start));
        // Tapping the row only starts an intent, so the detail is built from it.
        DetailLemburActivity detail = Robolectric.buildActivity(DetailLemburActivity.class, Session.nextStarted(host)).setup().get();
        // The content shows once the detail has come from the server.
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Sends the sheet's decision: first without a note (the sheet asks for one), then with it. */
    private void decide(Dialog sheet, int button, String note) {
        // The first press with an empty note must be refused, and the field marked.
        sheet.findViewById(button).performClick();
        EditText noteField = sheet.findViewById(R.id.mEdtNote);
        // The error text comes from the app's resources, so it holds in any locale.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.title_isian_harus_diisi), noteField.getError().toString());
        noteField.setText(note);
        // The second press with a note asks for confirmation, then shows success.
        sheet.findViewById(button).performClick();
        confirm();
        clickOk(successDialog());
    }

    /** Taps the photo, and lets the camera take one. */
    private static void choosePhoto(Activity form) throws IOException {
        form.findViewById(R.id.mImagViewChoose).performClick();
        // LeaveTest.takePhoto answers the camera request that the tap started.
        takePhoto(form);
    }

    /** Taps the field, picks that December 2026 day, then types the time in the time picker. */
    private static void pickDateTime(CreateOvertimeActivity form, int field, int day, int hour, int minute) {
        // Clicks inside the waited condition, so a click before the form is ready is repeated
        // until a showing date picker is the latest dialog.
        Session.await(() -> {
            form.findViewById(field).performClick();
            return ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at zero in DatePickerDialog, so 11 is always December 2026 here.
        date.updateDate(2026, 11, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the date is set, the form opens a Material time picker as a DialogFragment tagged
        // "fragment_tag".
        Session.await(() -> {
            DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("fragment_tag");
            return picker != null && picker.getDialog() != null && picker.getDialog().isShowing();
        });
        Dialog time = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("fragment_tag")).getDialog();
        // Fills the hour and minute inputs as text, two digits each, such as "07" for 7.
        editText(time.findViewById(com.google.android.material.R.id.material_hour_text_input)).setText(String.format("%02d", hour));
        editText(time.findViewById(com.google.android.material.R.id.material_minute_text_input)).setText(String.format("%02d", minute));
        time.findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        // The fragment is removed once OK is pressed; waiting for that keeps the next step from
        // meeting the old dialog.
        Session.await(() -> form.getSupportFragmentManager().findFragmentByTag("fragment_tag") == null);
    }

    /**
     * The view under the Material id may be the EditText itself or a group holding one; this
     * searches depth-first and returns the first EditText, or null if there is none.
     */
    private static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package app.beltetec.hras;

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
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateActivityFragment;
import app.beltetec.hras.fragment.ListCutiFragment;
import app.beltetec.hras.fragment.MyCutiFragment;
import app.beltetec.hras.server.Store;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.UrlShare;

import com.canhub.cropper.CropImageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * Day off: ask for leave, view / delete / forward my leave, approve or reject the
 * leave of the staff, each from the day-off list the home menu opens, after a real login.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Rule
    public ServerRule server = new ServerRule();

    private Store store;

    @Before
    public void fixToday() {
        // The seed's requests are of December 2026; the server's today is fixed among them.
        store = server.server().store();
        store.setClock(Clock.fixed(LocalDateTime.of(2026, 12, 17, 9, 0).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault()));
    }

    @After
    public void answersIn() {
        awaitAnswers();
    }

    /** staff1 asks for two days of annual leave from January 4th, from the home menu. */
    @Test
    public void requestLeave() {
        Intent open = fromHome("staff1@example.com", "staff123", R.string.title_tidak_masuk_kerja);
        ActivityController<ListCutiActivity> screen = Robolectric.buildActivity(ListCutiActivity.class, open).setup();
        ListCutiActivity list = screen.get();
        RecyclerView mine = recycler(fragment(list, MyCutiFragment.class));
        Session.await(() -> items(mine) == 2);

        fragment(list, MyCutiFragment.class).getView().findViewById(R.id.fab).performClick();
        CreateDayoffActivity form = Robolectric.buildActivity(CreateDayoffActivity.class, Session.nextStarted(list)).setup().get();
        fillLeave(form, "Cuti Tahunan", "2", 2027, 1, 4, "Liburan keluarga");
        form.findViewById(R.id.mButtonSend3).performClick();
        clickOk(successDialog());
        assertTrue(form.isFinishing());

        JsonObject asked = newest("dayoffs", "dayOffID");
        assertEquals("2027-01-04T00:00:00", Store.text(asked, "start"));
        assertEquals("2027-01-05T00:00:00", Store.text(asked, "end"));
        assertEquals("2", Store.text(asked, "howManyDays"));
        assertEquals("3", Store.text(asked, "employeeID"));

        // Back on the list as the form closes: the new request with the two of the seed.
        screen.pause().resume();
        Session.await(() -> items(recycler(fragment(list, MyCutiFragment.class))) == 3);
    }

    /** The form's own checks: nothing is sent while a field is empty. */
    @Test
    public void emptyFormIsNotSent() {
        Session.login("staff1@example.com", "staff123");
        CreateDayoffActivity form = Robolectric.buildActivity(CreateDayoffActivity.class).setup().get();
        int before = store.all("dayoffs").size();
        form.findViewById(R.id.mButtonSend3).performClick();
        Session.await(() -> true);
        String required = form.getString(R.string.title_isian_harus_diisi);
        assertEquals(required, ((EditText) form.findViewById(R.id.mEdtKeterangan)).getError().toString());
        assertEquals(required, ((EditText) form.findViewById(R.id.mEdtTanggalMulai)).getError().toString());
        assertEquals(before, store.all("dayoffs").size());
    }

    /**
     * The server's rules come back as the form's failure dialog: annual leave beyond what is left
     * (12 days, 2 of them pending), and leave on days already asked for.
     */
    @Test
    public void refusedRequestsShowTheReason() {
        Session.login("staff1@example.com", "staff123");
        CreateDayoffActivity form = Robolectric.buildActivity(CreateDayoffActivity.class).setup().get();
        fillLeave(form, "Cuti Tahunan", "11", 2027, 1, 4, "Cuti panjang");
        form.findViewById(R.id.mButtonSend3).performClick();
        Dialog error = errorDialog();
        assertEquals("Sisa cuti tidak cukup (sisa 10 hari)", text(error, R.id.txtMessage));
        clickOk(error);

        form = Robolectric.buildActivity(CreateDayoffActivity.class).setup().get();
        fillLeave(form, "Sakit (Sick Leave)", "1", 2026, 12, 22, "Demam");
        form.findViewById(R.id.mButtonSend3).performClick();
        assertEquals("Sudah ada pengajuan tidak masuk kerja pada tanggal tersebut", text(errorDialog(), R.id.txtMessage));
        assertEquals(4, store.all("dayoffs").size());
    }

    /**
     * Sick leave with a doctor's letter: the box can't be ticked before a photo is chosen; with
     * the photo (taken with the camera) the request carries both.
     */
    @Test
    public void sickLeaveWithDoctorsLetter() throws Exception {
        Session.login("staff1@example.com", "staff123");
        CreateDayoffActivity form = Robolectric.buildActivity(CreateDayoffActivity.class).setup().get();
        fillLeave(form, "Sakit (Sick Leave)", "1", 2026, 12, 16, "Demam tinggi");
        CheckBox letter = form.findViewById(R.id.cbFinish);
        assertEquals(View.VISIBLE, form.findViewById(R.id.llCheckbox).getVisibility());
        letter.performClick();
        assertFalse(letter.isChecked());
        assertEquals(form.getString(R.string.title_silahkan_pilih_foto_dahulu), ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.mImagViewChoose).performClick();
        takePhoto(form);
        letter.performClick();
        assertTrue(letter.isChecked());
        form.findViewById(R.id.mButtonSend3).performClick();
        clickOk(successDialog());

        JsonObject asked = store.find("dayoffs", 5);
        assertEquals("true", Store.text(asked, "isDisease"));
        assertNotNull(store.file(Store.text(asked, "path").substring("files/".length())));
    }

    /** staff1 opens a pending request, forwards it by chat to an approver, then deletes it. */
    @Test
    public void viewForwardAndDeleteMyLeave() {
        Session.login("staff1@example.com", "staff123");
        ListCutiActivity list = Robolectric.buildActivity(ListCutiActivity.class).setup().get();
        RecyclerView mine = recycler(fragment(list, MyCutiFragment.class));
        Session.await(() -> items(mine) == 2);
        tap(mine, row(mine, "21 Dec 2026 - 22 Dec 2026"));
        Intent open = Session.nextStarted(list);
        DetailCutiKuActivity detail = Robolectric.buildActivity(DetailCutiKuActivity.class, open).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnHapus).getVisibility());

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_sharing));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, Session.nextStarted(detail)).setup().get();
        RecyclerView approvers = share.findViewById(R.id.my_recycler_view);
        Session.await(() -> items(approvers) == 2);
        row(approvers, "Budi Santoso").findViewById(R.id.mMainLayout).performClick();
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rlWA) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlWA).performClick();
        Intent chat = Session.nextStarted(share);
        assertEquals(Intent.ACTION_SEND, chat.getAction());
        assertEquals(share.getString(R.string.package_wa), chat.getPackage());
        assertEquals("6281200000002@s.whatsapp.net", chat.getStringExtra("jid"));
        assertTrue(chat.getStringExtra(Intent.EXTRA_TEXT).contains("Acara keluarga di Bandung"));

        detail.findViewById(R.id.btnHapus).performClick();
        confirm();
        Session.await(() -> store.find("dayoffs", 1) == null);
        // The app's answer is in before the test ends, not in the next one.
        clickOk(successDialog());
    }

    /** A request someone has decided can no longer be deleted: the detail offers no delete. */
    @Test
    public void decidedLeaveOffersNoDelete() {
        Session.login("staff1@example.com", "staff123");
        ListCutiActivity list = Robolectric.buildActivity(ListCutiActivity.class).setup().get();
        RecyclerView mine = recycler(fragment(list, MyCutiFragment.class));
        Session.await(() -> items(mine) == 2);
        tap(mine, row(mine, "10 Nov 2026 - 10 Nov 2026"));
        DetailCutiKuActivity detail = Robolectric.buildActivity(DetailCutiKuActivity.class, Session.nextStarted(list)).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btnHapus).getVisibility());
        assertEquals(detail.getString(R.string.title_ada), ((TextView) detail.findViewById(R.id.txtisDesease)).getText().toString());
    }

    /**
     * The manager approves staff1's request (after the sheet's own check on an empty
     * note), the director then approves the second layer, and the days come off staff1's leave.
     * The manager has opened staff2's request from its mailed link before, which marks decisions
     * to close the app; home's Day Off entry takes the mark back, so his decision returns to the
     * list.
     */
    @Test
    public void approveLeaveThroughBothLayers() throws Exception {
        Session.login("manager@example.com", "manager123");
        Robolectric.buildActivity(DetailCutiActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(UrlShare.urlShareDayoff(RuntimeEnvironment.getApplication()) + AESUtils.encrypt("3")))).setup();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String notif = RuntimeEnvironment.getApplication().getString(R.string.pref_dayoff_notif);
        assertEquals("1", prefs.getString(notif, ""));
        fromHome("manager@example.com", "manager123", R.string.title_tidak_masuk_kerja);
        // Checked before deciding: with "1" the decision ends the app, and the test's JVM with it.
        assertEquals("0", prefs.getString(notif, ""));
        approveFromList("21 Dec 2026 - 22 Dec 2026", true, "Silakan");
        assertEquals(AppConstants.FILTER_BACK_FLAG,
                prefs.getString(RuntimeEnvironment.getApplication().getString(R.string.pref_onbackpress_filter), ""));
        JsonObject first = store.find("dayoffs", 1);
        assertEquals("true", Store.text(first, "isApproved"));
        assertNull(Store.text(first, "isApproved2"));
        assertEquals("12", Store.text(store.find("employees", 3), "sisaCuti"));

        Session.login("director@example.com", "direktur123");
        approveFromList("21 Dec 2026 - 22 Dec 2026", true, "Disetujui");
        assertEquals("true", Store.text(store.find("dayoffs", 1), "isApproved2"));
        assertEquals("10", Store.text(store.find("employees", 3), "sisaCuti"));
    }

    /** Rejecting closes the request: the requester's list, filtered on rejected, shows only it. */
    @Test
    public void rejectLeave() {
        Session.login("manager@example.com", "manager123");
        approveFromList("21 Dec 2026 - 22 Dec 2026", false, "Ada audit");
        assertEquals("false", Store.text(store.find("dayoffs", 1), "isApproved"));

        Session.login("staff1@example.com", "staff123");
        ListCutiActivity list = Robolectric.buildActivity(ListCutiActivity.class).setup().get();
        RecyclerView mine = recycler(fragment(list, MyCutiFragment.class));
        Session.await(() -> items(mine) == 2);
        list.ShowStatus();
        sheetWith(R.id.llRejected).findViewById(R.id.llRejected).performClick();
        Session.await(() -> items(mine) == 1);
        assertNotNull(row(mine, "21 Dec 2026 - 22 Dec 2026"));
    }

    /**
     * Only the approver of the open layer decides: the director sees the buttons (the right to
     * approve leave) on staff1's request that waits for the manager, and the server refuses.
     */
    @Test
    public void approverOutOfTurnIsRefused() {
        Session.login("director@example.com", "direktur123");
        DetailCutiActivity detail = openForApproval("21 Dec 2026 - 22 Dec 2026");
        detail.findViewById(R.id.btnApprove).performClick();
        Dialog sheet = sheetWith(R.id.btnApproveRequest);
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Ok");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        confirm();
        Session.await(() -> detail.getString(R.string.loading_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Store.text(store.find("dayoffs", 1), "isApproved"));
    }

    /** CreateActivityFragment, the other day-off dialog: its checks mark blank fields, its reason list and range picker fill them. */
    @Test
    public void activityDayOffDialogFillsItsFields() {
        Session.login("staff1@example.com", "staff123");
        ListCutiActivity list = Robolectric.buildActivity(ListCutiActivity.class).setup().get();
        CreateActivityFragment dialog = new CreateActivityFragment();
        dialog.show(list.getFragmentManager(), "create_activity");
        list.getFragmentManager().executePendingTransactions();
        View form = dialog.getView();
        form.findViewById(R.id.mButtonSend).performClick();
        assertEquals(list.getString(R.string.start_date_blank), ((EditText) form.findViewById(R.id.mEdtMulai)).getError().toString());
        assertEquals(list.getString(R.string.note_blank), ((EditText) form.findViewById(R.id.mEdtNote)).getError().toString());

        // The first tap loads the reasons, a later one lists them.
        Session.await(() -> {
            form.findViewById(R.id.mKeperluan).performClick();
            return ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        android.widget.ListView reasons = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        assertEquals("Cuti Tahunan", ((EditText) form.findViewById(R.id.mKeperluan)).getText().toString());

        form.findViewById(R.id.mEdtSelesai).performClick();
        list.getFragmentManager().executePendingTransactions();
        LoanTest.button(list.getFragmentManager().findFragmentByTag("SUBLIME_PICKER").getView(), list.getString(android.R.string.ok)).performClick();
        assertTrue(((EditText) form.findViewById(R.id.mEdtMulai)).getText().length() > 0);
        assertTrue(((EditText) form.findViewById(R.id.mEdtSelesai)).getText().length() > 0);
    }

    /** CutiActivity binds its floating buttons from the layout it shows. */
    @Test
    public void theLeaveScreenOpens() {
        CutiActivity cuti = Robolectric.buildActivity(CutiActivity.class).setup().get();
        assertFalse(cuti.isFinishing());
    }

    // The user's steps

    private void approveFromList(String days, boolean approve, String comment) {
        DetailCutiActivity detail = openForApproval(days);
        detail.findViewById(approve ? R.id.btnApprove : R.id.btnReject).performClick();
        int button = approve ? R.id.btnApproveRequest : R.id.btnRejectRequest;
        Dialog sheet = sheetWith(button);
        sheet.findViewById(button).performClick();
        EditText noteField = sheet.findViewById(R.id.mEdtNote);
        assertEquals(detail.getString(R.string.title_isian_harus_diisi), noteField.getError().toString());
        noteField.setText(comment);
        sheet.findViewById(button).performClick();
        confirm();
        clickOk(successDialog());
    }

    /** The approval tab of the day-off list, the row of those days, its detail loaded. */
    private DetailCutiActivity openForApproval(String days) {
        ListCutiActivity list = Robolectric.buildActivity(ListCutiActivity.class).setup().get();
        ((ViewPager) list.findViewById(R.id.materialup_viewpager)).setCurrentItem(1);
        RecyclerView staff = recycler(fragment(list, ListCutiFragment.class));
        Session.await(() -> items(staff) > 0);
        tap(staff, row(staff, days));
        DetailCutiActivity detail = Robolectric.buildActivity(DetailCutiActivity.class, Session.nextStarted(list)).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Logs in, and taps that entry of the home screen's menu; returns the screen it opens. */
    static Intent fromHome(String email, String password, int entry) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Session.login(email, password)).setup().get();
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        Session.await(() -> items(menu) > 0);
        row(menu, home.getString(entry)).performClick();
        Intent open = Session.nextStarted(home);
        return open;
    }

    /** Picks the purpose and the days from their sheets, the start in the date picker, and a note. */
    private void fillLeave(CreateDayoffActivity form, String purpose, String days, int year, int month, int day, String note) {
        View purposeField = form.findViewById(R.id.mEdtKeperluan);
        // The purposes and the server time load as the form opens; until then a tap fetches again.
        // Each fetch fills only the sheet it was made with: the one shown may still wait for its own.
        Session.await(() -> {
            purposeField.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            return sheet != null && sheet.isShowing() && sheet.findViewById(R.id.rvSelectConstanta) != null
                    && items(sheet.findViewById(R.id.rvSelectConstanta)) > 0;
        });
        RecyclerView purposes = ShadowDialog.getLatestDialog().findViewById(R.id.rvSelectConstanta);
        withText(row(purposes, purpose), purpose).performClick();
        if (form.findViewById(R.id.mEdtPilihHari).isEnabled()) {
            form.findViewById(R.id.mEdtPilihHari).performClick();
            Session.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvSelectJumlahHari) != null);
            row(ShadowDialog.getLatestDialog().findViewById(R.id.rvSelectJumlahHari), days).performClick();
        }
        View dateField = form.findViewById(R.id.mEdtTanggalMulai);
        Session.await(() -> {
            dateField.performClick();
            return ShadowDialog.getLatestDialog() instanceof DatePickerDialog;
        });
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.mEdtKeterangan)).setText(note);
        Session.await(() -> true);
    }

    /**
     * The screen's cropper asks the camera (or a chooser offering it) for a photo; the host writes
     * one where asked and answers, and the cropper's answer goes back to the screen.
     */
    static void takePhoto(Activity screen) throws IOException {
        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        Intent asked = shadowOf(crop).getNextStartedActivityForResult().intent;
        Intent camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())
                ? asked : ((Intent[]) asked.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(crop).receiveResult(asked, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Session.await(() -> screen.findViewById(R.id.mImageViewSelected).getVisibility() == View.VISIBLE);
    }

    /**
     * Runs the main looper until no request of the app's is on its way (OkHttp names its thread
     * after the call meanwhile): the answers come in this test, not in the next one's screens.
     */
    static void awaitAnswers() {
        Session.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
    }

    static void confirm() {
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnTidak) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnApprove).performClick();
    }

    static Dialog successDialog() {
        return dialogWith(RuntimeEnvironment.getApplication().getString(R.string.title_sukses));
    }

    static Dialog errorDialog() {
        return dialogWith(RuntimeEnvironment.getApplication().getString(R.string.title_gagal));
    }

    /** The shown dialog whose title is that text. */
    static Dialog dialogWith(String title) {
        Session.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.txtTitle) != null
                    && title.equals(((TextView) d.findViewById(R.id.txtTitle)).getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    static Dialog sheetWith(int id) {
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null
                && ShadowDialog.getLatestDialog().findViewById(id).getVisibility() == View.VISIBLE);
        return ShadowDialog.getLatestDialog();
    }

    static void clickOk(Dialog dialog) {
        dialog.findViewById(R.id.btnOk).performClick();
        Session.await(() -> true);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private JsonObject newest(String collection, String idKey) {
        JsonObject newest = null;
        for (JsonObject record : store.all(collection)) {
            if (newest == null || Store.number(record, idKey) > Store.number(newest, idKey)) {
                newest = record;
            }
        }
        return newest;
    }

    // Finding and touching views

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity host, Class<T> type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView recycler(Fragment fragment) {
        return fragment.getView().findViewById(R.id.my_recycler_view);
    }

    /** The rows a list holds (the null row loading the next page left out). */
    static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The list row holding that text, scrolled into view as the user would. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < items(list); i++) {
            list.scrollToPosition(i);
            Session.await(() -> true);
            View view = withText(list, text);
            if (view != null) {
                while (view.getParent() != list) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** A tap on a row, as RecyclerTouchListener reads it. */
    static void tap(RecyclerView list, View row) {
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Session.await(() -> true);
    }

    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The doctor's letter ticked under sick leave, then the purpose changed to annual leave: the
     * box goes away with the purpose, and the request is not marked as sick.
     */
    @Test
    public void doctorsLetterIsDroppedWithTheSickPurpose() throws Exception {
        Session.login("staff1@example.com", "staff123");
        CreateDayoffActivity form = Robolectric.buildActivity(CreateDayoffActivity.class).setup().get();
        fillLeave(form, "Sakit (Sick Leave)", "1", 2027, 1, 4, "Demam");
        form.findViewById(R.id.mImagViewChoose).performClick();
        takePhoto(form);
        CheckBox letter = form.findViewById(R.id.cbFinish);
        letter.performClick();
        assertTrue(letter.isChecked());
        fillLeave(form, "Cuti Tahunan", "1", 2027, 1, 4, "Acara keluarga");
        assertEquals(View.GONE, form.findViewById(R.id.llCheckbox).getVisibility());
        form.findViewById(R.id.mButtonSend3).performClick();
        clickOk(successDialog());
        assertEquals("false", Store.text(newest("dayoffs", "dayOffID"), "isDisease"));
    }
}

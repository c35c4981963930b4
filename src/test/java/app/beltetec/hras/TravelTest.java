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
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.server.Approvals;
import app.beltetec.hras.server.Store;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImageActivity;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

/**
 * Business trips: request one, make one for an employee, report its expenses with
 * receipts, and the approvers' and the traveller's decisions on it, each through the app's
 * screens against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    @Rule
    public ServerRule server = new ServerRule();

    private Store store() {
        return server.server().store();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Menu -> trips -> FAB "for myself"; mistakes first, then two budget lines. */
    @Test
    public void requestTripForMyself() {
        PerjalananDinasActivity trips = Robolectric.buildActivity(PerjalananDinasActivity.class,
                LeaveTest.fromHome("staff1@example.com", "staff123", R.string.title_perjalanan_dinas)).setup().get();
        trips.findViewById(R.id.fab).performClick();
        trips.findViewById(R.id.fabLayout3).performClick();
        CreatePerjalananDinasKuActivity create = Robolectric.buildActivity(CreatePerjalananDinasKuActivity.class,
                Session.nextStarted(trips)).setup().get();

        create.findViewById(R.id.btnCreateOfficialTravel).performClick();
        assertEquals(text(R.string.error_perjalanan_dinas_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.edtOfficialTravelName)).setText("Pameran dagang Surabaya");
        LocalDate start = LocalDate.now().plusDays(3);
        create.findViewById(R.id.edtTanggalMulai).performClick();
        pickDate(start);
        create.findViewById(R.id.edtTanggalSelesai).performClick();
        pickDate(start.minusDays(1));
        ((EditText) create.findViewById(R.id.mEtDescOfficialTravel)).setText("Menjaga stan perusahaan");
        create.findViewById(R.id.btnCreateOfficialTravel).performClick();
        assertEquals(text(R.string.title_tanggal_mulai_tidak_boleh_melebihi_tanggal_selesai), ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.edtTanggalSelesai).performClick();
        pickDate(start.plusDays(2));
        RecyclerView budget = create.findViewById(R.id.rvBudgetOfficialTravel);
        budgetLine(create, budget, 0, 0, "250000");
        create.findViewById(R.id.clAddItem).performClick();
        budgetLine(create, budget, 1, 1, "400000");
        create.findViewById(R.id.btnCreateOfficialTravel).performClick();
        clickDialog(R.id.btnOk);
        assertTrue(create.isFinishing());

        JsonObject trip = store().findBy("officialTravels", "name", "Pameran dagang Surabaya");
        assertEquals(3L, (long) Store.number(trip, "employeeID"));
        assertEquals("2", Store.text(trip, "layerApproval"));
        assertNull(Store.bool(trip, "isApproved"));
        List<JsonObject> lines = lines(trip);
        assertEquals(2, lines.size());
        assertEquals(650000L, Store.number(lines.get(0), "amount") + Store.number(lines.get(1), "amount"));
        // The request now waits for the traveller's first approver.
        assertEquals(2L, (long) Approvals.nextApprover(store(), trip));
    }

    /**
     * A manager makes a trip for an employee of theirs, picked through the search; it is
     * approved by its maker at once. A staff member is not offered that button.
     */
    @Test
    public void createTripForEmployee() {
        loginAs("staff2@example.com", "staff123");
        PerjalananDinasActivity staff = openFromHome(PerjalananDinasActivity.class);
        staff.findViewById(R.id.fab).performClick();
        assertEquals(View.GONE, staff.findViewById(R.id.fabLayout2).getVisibility());

        loginAs("manager@example.com", "manager123");
        PerjalananDinasActivity trips = openFromHome(PerjalananDinasActivity.class);
        trips.findViewById(R.id.fab).performClick();
        trips.findViewById(R.id.fabLayout2).performClick();
        CreatePerjalananDinasActivity create = Robolectric.buildActivity(CreatePerjalananDinasActivity.class,
                Session.nextStarted(trips)).setup().get();

        ((EditText) create.findViewById(R.id.edtOfficialTravelName)).setText("Pelatihan vendor Semarang");
        create.findViewById(R.id.btnCreateOfficialTravel).performClick();
        assertEquals(text(R.string.title_pegawai_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.mEtEmployeeName).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("andi");
        search.findViewById(R.id.btnSearch).performClick();
        LinearLayout found = search.findViewById(R.id.containerCleaner);
        Session.await(() -> found.getChildCount() > 0);
        assertEquals(1, found.getChildCount());
        found.getChildAt(0).findViewById(R.id.cardLayout).performClick();

        LocalDate start = LocalDate.now().plusDays(1);
        create.findViewById(R.id.edtTanggalMulai).performClick();
        pickDate(start);
        create.findViewById(R.id.edtTanggalSelesai).performClick();
        pickDate(start.plusDays(1));
        ((EditText) create.findViewById(R.id.mEtDescOfficialTravel)).setText("Kunjungan pemasok");
        RecyclerView budget = create.findViewById(R.id.rvBudgetOfficialTravel);
        budgetLine(create, budget, 0, 1, "300000");
        create.findViewById(R.id.clAddItem).performClick();
        budgetLine(create, budget, 1, 0, "150000");
        create.findViewById(R.id.btnCreateOfficialTravel).performClick();
        clickDialog(R.id.btnOk);

        JsonObject trip = store().findBy("officialTravels", "name", "Pelatihan vendor Semarang");
        assertEquals(4L, (long) Store.number(trip, "employeeID"));
        assertTrue(Store.bool(trip, "createByOther"));
        assertTrue(Approvals.isApproved(store(), trip));
        assertEquals(2, lines(trip).size());
    }

    /**
     * The traveller reports what was spent on an approved trip: for each line a date and
     * time, a receipt photo (the cropper's camera, answered as the host would) and a note. A line
     * without its date is refused by the screen first.
     */
    @Test
    public void reportTripExpenses() throws Exception {
        loginAs("staff1@example.com", "staff123");
        DetailPerjalananDinasActivity detail = Robolectric.buildActivity(DetailPerjalananDinasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailPerjalananDinasActivity.class).putExtra("detail", 1)).setup().get();
        Session.await(() -> detail.findViewById(R.id.btnAjukanRealisasi).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnAjukanRealisasi).performClick();
        RealisasiPerjalananDinasActivity report = Robolectric.buildActivity(RealisasiPerjalananDinasActivity.class,
                Session.nextStarted(detail)).setup().get();
        RecyclerView lines = report.findViewById(R.id.rvMyBudgetOfficialTravel);
        Session.await(() -> lines.getAdapter().getItemCount() == 2 && lines.getChildCount() == 2);

        report.findViewById(R.id.btnCreateRealizationOfficialTravel).performClick();
        assertEquals(text(R.string.title_tanggal_harap_diisi_dahulu), ShadowToast.getTextOfLatestToast());

        String[] notes = {"Tiket kereta Bandung", "Hotel dua malam"};
        String[] amounts = {"480000", "700000"};
        for (int i = 0; i < 2; i++) {
            View row = lines.getChildAt(i);
            row.findViewById(R.id.edtTanggal).performClick();
            pickDate(LocalDate.of(2025, 6, 2 + i));
            pickTime(report);
            EditText amount = row.findViewById(R.id.edtBudgetNominalOfficilTravel);
            amount.setText(amounts[i]);
            ((EditText) row.findViewById(R.id.mEditDescription)).setText(notes[i]);
            row.findViewById(R.id.mImagViewChoose).performClick();
            takePhoto(report);
        }
        report.findViewById(R.id.btnCreateRealizationOfficialTravel).performClick();
        clickDialog(R.id.btnOk);

        List<JsonObject> stored = lines(store().find("officialTravels", 1));
        assertEquals(2, stored.size());
        for (JsonObject line : stored) {
            assertNotNull(Store.text(line, "filePath"));
            assertNotNull(store().file(Store.text(line, "filePath").substring("files/".length())));
            assertNull(Store.bool(line, "isApproved"));
        }
        assertEquals("Tiket kereta Bandung", Store.text(store().find("officialTravelDetails", 1), "note"));
        assertEquals(480000L, (long) Store.number(store().find("officialTravelDetails", 1), "amount"));
    }

    /**
     * The report screen opened for a trip that the list shows only on its second page (ten
     * newer, finished trips come first): the trip and its budget lines are shown.
     */
    @Test
    public void reportOpensATripBeyondTheFirstPage() {
        tenNewerTrips(i -> true);
        loginAs("staff1@example.com", "staff123");
        RealisasiPerjalananDinasActivity report = Robolectric.buildActivity(RealisasiPerjalananDinasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RealisasiPerjalananDinasActivity.class).putExtra("detail", 1)).setup().get();
        RecyclerView lines = report.findViewById(R.id.rvMyBudgetOfficialTravel);
        Session.await(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, report.findViewById(R.id.clRealisasiPerjalananDinas).getVisibility());
    }

    /**
     * The report screen opened from the menu, with a first page of ten newer trips of which only
     * one is still open: the open trip of the second page is offered too.
     */
    @Test
    public void reportListGoesOnPastFinishedTrips() {
        tenNewerTrips(i -> i > 0);
        loginAs("staff1@example.com", "staff123");
        RealisasiPerjalananDinasActivity report = openFromHome(RealisasiPerjalananDinasActivity.class);
        RecyclerView trips = report.findViewById(R.id.rvMyOfficialTravel);
        // Two trips, the second no longer the loading row.
        Session.await(() -> trips.getAdapter().getItemCount() == 2
                && trips.getAdapter().getItemViewType(1) == trips.getAdapter().getItemViewType(0));
    }

    /** Ten copies of trip 1, newer than it; trip i is finished where the test says so. */
    private void tenNewerTrips(java.util.function.IntPredicate finished) {
        for (int i = 0; i < 10; i++) {
            JsonObject newer = store().find("officialTravels", 1).deepCopy();
            newer.remove("officialTravelHeaderID");
            newer.addProperty("name", "Kunjungan " + i);
            newer.addProperty("dateCreated", "2025-06-1" + i + "T09:00:00");
            newer.addProperty("isFinish", finished.test(i));
            store().insert("officialTravels", newer);
        }
    }

    /**
     * The first approver approves a pending request, and only then the second; the note is
     * required. The traveller deletes a request nobody has decided.
     */
    @Test
    public void approveInTurnAndDeleteTrip() {
        loginAs("director@example.com", "direktur123");
        DetailPerjalananDinasActivity early = openDetail(2);
        early.findViewById(R.id.btnApprove).performClick();
        respond(null, "Silakan");
        // The director is the second approver: the server refuses and the screen says why.
        assertEquals("Perjalanan dinas ini tidak menunggu persetujuan Anda", ShadowToast.getTextOfLatestToast());
        assertNull(Store.bool(store().find("officialTravels", 2), "isApproved"));

        loginAs("manager@example.com", "manager123");
        DetailPerjalananDinasActivity first = openDetail(2);
        first.findViewById(R.id.btnApprove).performClick();
        respond(text(R.string.title_isian_harus_diisi), "");
        respond(null, "Setuju, hemat biaya");
        clickDialog(R.id.btnOk);
        JsonObject trip = store().find("officialTravels", 2);
        assertTrue(Store.bool(trip, "isApproved"));
        assertEquals("a1f4c2d0-0002-4e6b-9a10-000000000002", Store.text(trip, "approverID"));
        assertEquals(1L, (long) Approvals.nextApprover(store(), trip));

        loginAs("director@example.com", "direktur123");
        DetailPerjalananDinasActivity second = openDetail(2);
        second.findViewById(R.id.btnReject).performClick();
        respond(null, "Anggaran terlalu besar");
        clickDialog(R.id.btnOk);
        trip = store().find("officialTravels", 2);
        assertFalse(Store.bool(trip, "isApproved2"));
        assertFalse(Approvals.isApproved(store(), trip));

        // A fresh request of the traveller's own can still be taken back.
        JsonObject own = new JsonObject();
        own.addProperty("employeeID", 4);
        own.addProperty("name", "Survei cabang Medan");
        own.addProperty("dateStart", "2025-09-01T00:00:00");
        own.addProperty("dateEnd", "2025-09-02T00:00:00");
        own.addProperty("dateCreated", "2025-08-20T09:00:00");
        own.addProperty("createByOther", false);
        own.addProperty("layerApproval", "2");
        own.addProperty("isFinish", false);
        long id = Store.number(store().insert("officialTravels", own), "officialTravelHeaderID");
        loginAs("staff2@example.com", "staff123");
        DetailPerjalananDinasActivity mine = openDetail(id);
        Session.await(() -> mine.findViewById(R.id.btnHapus).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.btnHapus).performClick();
        clickDialog(R.id.btnApprove);
        clickDialog(R.id.btnOk);
        assertNull(store().find("officialTravels", id));
    }

    /**
     * Forwarding: the traveller sends the request to an approver from the share menu
     * (here by mail, the host's mail app answering the intent), and the link in it opens the same
     * request for the approver.
     */
    @Test
    public void forwardTripToAnApprover() {
        loginAs("staff2@example.com", "staff123");
        DetailPerjalananDinasActivity detail = openDetail(2);
        shadowOf(detail).clickMenuItem(R.id.action_sharing);
        Intent share = Session.nextStarted(detail);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        RecyclerView approvers = screen.findViewById(R.id.my_recycler_view);
        Session.await(() -> approvers.getAdapter() != null && approvers.getAdapter().getItemCount() > 0 && approvers.getChildCount() > 0);
        approvers.getChildAt(0).findViewById(R.id.mMainLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlEmail).performClick();
        Intent mail = Session.nextStarted(screen);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("Andi Wijaya") && body.contains("EMP0004"));
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("https://\\S*officialtravel\\?id=\\S+").matcher(body);
        assertTrue(link.find());

        loginAs("manager@example.com", "manager123");
        DetailPerjalananDinasActivity opened = Robolectric.buildActivity(DetailPerjalananDinasActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link.group()))).setup().get();
        android.widget.TextView name = opened.findViewById(R.id.txtNamaDinas);
        Session.await(() -> name.getText().toString().equals("Audit gudang Surabaya"));
        assertEquals(View.VISIBLE, opened.findViewById(R.id.btnApprove).getVisibility());
    }

    /**
     * The realization: each approver decides the realized lines in turn, the second
     * adjusting one amount down; the traveller may close the trip only once every line is
     * decided, and the closed trip's total is what was approved.
     */
    @Test
    public void approveRealizationLinesThenClose() {
        realize(1, 480000, 700000);

        loginAs("staff1@example.com", "staff123");
        DetailPerjalananDinasActivity before = openDetail(1);
        Session.await(() -> before.findViewById(R.id.mLayoutSelectedAnggaran).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, before.findViewById(R.id.btnTutupRealisasi).getVisibility());

        loginAs("manager@example.com", "manager123");
        DetailPerjalananDinasActivity first = openDetail(1);
        Session.await(() -> first.findViewById(R.id.btnApprove).getVisibility() == View.VISIBLE);
        RecyclerView waiting = first.findViewById(R.id.rvSelectedItemAnggaran);
        Session.await(() -> waiting.getChildCount() == 2);
        first.findViewById(R.id.btnApprove).performClick();
        // Nothing ticked yet.
        assertEquals(text(R.string.title_centang_realisasi), ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) first.findViewById(R.id.cbSelectAll)).setChecked(true);
        first.findViewById(R.id.btnApprove).performClick();
        respond(null, "Sesuai nota");
        clickDialog(R.id.btnOk);
        assertTrue(Store.bool(store().find("officialTravelDetails", 1), "isApproved"));
        assertNull(Store.bool(store().find("officialTravelDetails", 1), "isApproved2"));

        loginAs("director@example.com", "direktur123");
        DetailPerjalananDinasActivity second = openDetail(1);
        RecyclerView lines = second.findViewById(R.id.rvSelectedItemAnggaran);
        Session.await(() -> lines.getChildCount() == 2);
        // The hotel line is approved at a lower amount than claimed.
        View hotel = lines.getChildAt(1);
        hotel.findViewById(R.id.imgEditNominal).performClick();
        ((EditText) hotel.findViewById(R.id.edtPenyesuaianDana)).setText("650000");
        hotel.findViewById(R.id.containerEdtPenyesuaianDana).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ((android.widget.CheckBox) second.findViewById(R.id.cbSelectAll)).setChecked(true);
        second.findViewById(R.id.btnApprove).performClick();
        respond(null, "Hotel sesuai plafon");
        clickDialog(R.id.btnOk);
        assertEquals(650000L, (long) Store.number(store().find("officialTravelDetails", 2), "amount"));

        loginAs("staff1@example.com", "staff123");
        DetailPerjalananDinasActivity done = openDetail(1);
        Session.await(() -> done.findViewById(R.id.btnTutupRealisasi).getVisibility() == View.VISIBLE);
        done.findViewById(R.id.btnTutupRealisasi).performClick();
        clickDialog(R.id.btnApprove);
        clickDialog(R.id.btnOk);
        JsonObject trip = store().find("officialTravels", 1);
        assertTrue(Store.bool(trip, "isFinish"));
        assertNotNull(Store.text(trip, "dateFinish"));
    }

    /**
     * The approvers' list: status "mine" keeps the trips whose layer I decided, "rejected" those a
     * layer refused; the traveller's own list never shows the team's.
     */
    @Test
    public void approvalListFiltersByStatus() {
        JsonObject decided = store().find("officialTravels", 2);
        decided.addProperty("isApproved", false);
        decided.addProperty("approverID", "a1f4c2d0-0002-4e6b-9a10-000000000002");
        store().update("officialTravels", 2, decided);

        loginAs("manager@example.com", "manager123");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(text(R.string.pref_dayoff_status), "3").apply();
        PerjalananDinasActivity trips = openFromHome(PerjalananDinasActivity.class);
        RecyclerView list = listOf(trips, 1);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(text(R.string.pref_dayoff_status), "2").apply();
        trips.onUserSelectValue("");
        RecyclerView approved = listOf(trips, 1);
        // Trip 1 (both layers approved) is staff1's, whose first approver is the manager.
        Session.await(() -> approved.getAdapter().getItemCount() == 1);

        loginAs("staff2@example.com", "staff123");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(text(R.string.pref_dayoff_status), "0").apply();
        PerjalananDinasActivity own = openFromHome(PerjalananDinasActivity.class);
        RecyclerView mine = listOf(own, 0);
        Session.await(() -> mine.getAdapter().getItemCount() == 1);
        // Without the approval permission the second tab only says so.
        android.widget.TextView message = listRoot(own, 1).findViewById(R.id.textNoInternet);
        assertEquals(text(R.string.title_tidak_ada_hak_akses), message.getText().toString());
    }

    /** The screen turns while a trip's detail is on its way: the old screen lets the late answer be, so no error shows over the new one. */
    @Test
    public void aTripAnsweredAfterTheScreenTurnsIsLetBe() {
        loginAs("staff1@example.com", "staff123");
        int toasts = ShadowToast.shownToastCount();
        ActivityController<DetailPerjalananDinasActivity> detail;
        synchronized (server.server().store()) {
            // The server holds the answer until the screen has turned.
            detail = Robolectric.buildActivity(DetailPerjalananDinasActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DetailPerjalananDinasActivity.class).putExtra("detail", 1)).setup();
            detail.recreate();
        }
        Session.await(() -> detail.get().findViewById(R.id.clContainerDetailPerjalanDinas).getVisibility() == View.VISIBLE);
        LeaveTest.awaitAnswers();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // ---- the user's hands and the host's part ----

    /** Logs out as the home screen does (it forgets the stored session), then logs in as another user. */
    private void loginAs(String email, String password) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int key : new int[]{R.string.pref_nama, R.string.pref_token, R.string.pref_id, R.string.pref_employeeid}) {
            editor.remove(text(key));
        }
        editor.commit();
        Session.login(email, password);
    }

    private <T extends Activity> T openFromHome(Class<T> screen) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(text(R.string.pref_aktivitas_maps), "0").apply();
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        Session.await(() -> true);
        return activity;
    }

    private DetailPerjalananDinasActivity openDetail(long id) {
        int toasts = ShadowToast.shownToastCount();
        DetailPerjalananDinasActivity detail = Robolectric.buildActivity(DetailPerjalananDinasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailPerjalananDinasActivity.class).putExtra("detail", (int) id)).setup().get();
        Session.await(() -> detail.findViewById(R.id.clContainerDetailPerjalanDinas).getVisibility() == View.VISIBLE
                || ShadowToast.shownToastCount() > toasts);
        return detail;
    }

    /** The trip list of a tab (0 mine, 1 approvals). */
    private RecyclerView listOf(FragmentActivity activity, int tab) {
        return listRoot(activity, tab).findViewById(R.id.rvPerjalanDinas);
    }

    private View listRoot(FragmentActivity activity, int tab) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            boolean wanted = tab == 0 ? fragment instanceof app.beltetec.hras.fragment.MyPerjalananDinasFragment
                    : fragment instanceof app.beltetec.hras.fragment.ListPerjalanDinasFragment;
            if (wanted && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** One budget line: its category from the sheet (by row), and its amount. */
    private void budgetLine(Activity activity, RecyclerView budget, int line, int category, String amount) {
        Session.await(() -> budget.getChildCount() > line);
        // The sheet lists the categories the screen loads on opening; until they have come its
        // loading dialog covers the form.
        Session.await(() -> !loading(activity));
        View row = budget.getChildAt(line);
        row.findViewById(R.id.edtTypeOfficialTravel).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView categories = sheet.findViewById(R.id.rvCategoryBudget);
        Session.await(() -> categories.getChildCount() > category);
        ((RadioButton) categories.getChildAt(category).findViewById(R.id.rbItemCategoryBudget)).performClick();
        Session.await(() -> true);
        ((EditText) budget.getChildAt(line).findViewById(R.id.edtBudgetNominalOfficilTravel)).setText(amount);
    }

    /** The response sheet: types the note and confirms; a non-null expected error is the note's. */
    private void respond(String expectedError, String note) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText edtNote = sheet.findViewById(R.id.mEdtNote);
        edtNote.setText(note);
        View button = sheet.findViewById(R.id.btnApproveRequest).getVisibility() == View.VISIBLE
                ? sheet.findViewById(R.id.btnApproveRequest) : sheet.findViewById(R.id.btnRejectRequest);
        button.performClick();
        if (expectedError != null) {
            assertEquals(expectedError, String.valueOf(edtNote.getError()));
            return;
        }
        int toasts = ShadowToast.shownToastCount();
        clickDialog(R.id.btnApprove);
        Session.await(() -> ShadowToast.shownToastCount() > toasts || latestHas(R.id.btnOk));
    }

    /**
     * The screen's loading dialog (the spinner) is up. A dialog made with `new` has no owner
     * activity; its context wraps the screen.
     */
    private static boolean loading(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context context = dialog.getContext();
            while (context != activity && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity && dialog instanceof SweetAlertDialog
                    && ((SweetAlertDialog) dialog).getAlertType() == SweetAlertDialog.PROGRESS_TYPE) {
                return true;
            }
        }
        return false;
    }

    private boolean latestHas(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    /** Waits for the dialog holding the button, then taps it. */
    private void clickDialog(int id) {
        Session.await(() -> latestHas(id));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Session.await(() -> true);
    }

    private void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(() -> true);
    }

    /** The material time picker the date opens next: its keyboard input keeps the current time. */
    private void pickTime(FragmentActivity activity) {
        Session.await(() -> activity.getSupportFragmentManager().findFragmentByTag("fragment_tag") != null);
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        Session.await(() -> true);
    }

    /**
     * The cropper asks the camera for a photo; the host writes one and answers, and the cropper's
     * answer goes back to the screen.
     */
    private void takePhoto(Activity screen) throws Exception {
        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        Intent camera = shadowOf(crop).getNextStartedActivityForResult().intent;
        Intent cameraAnswer = camera;
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
            cameraAnswer = ((Intent[]) camera.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        }
        android.net.Uri output = cameraAnswer.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(crop).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Session.await(() -> true);
    }

    private List<JsonObject> lines(JsonObject trip) {
        String id = Store.text(trip, "officialTravelHeaderID");
        return store().filter("officialTravelDetails", d -> id.equals(Store.text(d, "officialTravelHeaderID")));
    }

    /** Trip 1's two budget lines as realized (a date, a note and a receipt each), waiting for approvers. */
    private void realize(long trip, long... amounts) {
        for (int i = 0; i < amounts.length; i++) {
            JsonObject line = store().find("officialTravelDetails", i + 1);
            line.addProperty("amount", amounts[i]);
            line.addProperty("amountRequested", amounts[i]);
            line.addProperty("date", "2025-06-0" + (2 + i) + "T08:00:00");
            line.addProperty("note", "Nota " + (i + 1));
            line.addProperty("filePath", store().saveFile("nota" + i + ".jpg", "image/jpeg", new byte[]{1, 2, 3}));
            store().update("officialTravelDetails", i + 1, line);
        }
    }

    /** The trips menu's search: a date range picked there narrows the approvers' list to the trips in it. */
    @Test
    public void rangePickedOnTheFilterNarrowsTheList() {
        org.robolectric.android.controller.ActivityController<PerjalananDinasActivity> controller = Robolectric.buildActivity(
                PerjalananDinasActivity.class,
                WarningLetterTest.openFromMenu("manager@example.com", "manager123", R.string.title_perjalanan_dinas)).setup();
        PerjalananDinasActivity trips = controller.get();
        RecyclerView list = listOf(trips, 1);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        trips.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_search));
        FilterPerjalananDinasActivity filter = Robolectric.buildActivity(FilterPerjalananDinasActivity.class,
                Session.nextStarted(trips)).setup().get();
        filter.findViewById(R.id.mEdtMulai).performClick();
        pickDate(LocalDate.of(2025, 6, 1));
        filter.findViewById(R.id.mEdtSelesai).performClick();
        pickDate(LocalDate.of(2025, 6, 30));
        filter.findViewById(R.id.mButtonSearch).performClick();
        assertTrue(filter.isFinishing());

        controller.pause().resume();
        RecyclerView narrowed = listOf(trips, 1);
        // Only trip 1 (2 to 4 June 2025) lies in June.
        Session.await(() -> narrowed.getAdapter().getItemCount() == 1);
    }

    /**
     * A trip whose employee was picked and then typed over with another name: the picked
     * employee no longer counts, and no trip is made for him.
     */
    @Test
    public void tripIsNotMadeForAnEmployeeTypedOver() {
        loginAs("manager@example.com", "manager123");
        PerjalananDinasActivity trips = openFromHome(PerjalananDinasActivity.class);
        trips.findViewById(R.id.fab).performClick();
        trips.findViewById(R.id.fabLayout2).performClick();
        CreatePerjalananDinasActivity create = Robolectric.buildActivity(CreatePerjalananDinasActivity.class,
                Session.nextStarted(trips)).setup().get();
        ((EditText) create.findViewById(R.id.edtOfficialTravelName)).setText("Audit gudang Bekasi");
        WarningLetterTest.pickEmployee(create, R.id.mEtEmployeeName, "andi");
        ((EditText) create.findViewById(R.id.mEtEmployeeName)).setText("Siti Rahmawati");

        LocalDate start = LocalDate.now().plusDays(1);
        create.findViewById(R.id.edtTanggalMulai).performClick();
        pickDate(start);
        create.findViewById(R.id.edtTanggalSelesai).performClick();
        pickDate(start.plusDays(1));
        ((EditText) create.findViewById(R.id.mEtDescOfficialTravel)).setText("Pemeriksaan stok");
        budgetLine(create, create.findViewById(R.id.rvBudgetOfficialTravel), 0, 1, "300000");
        create.findViewById(R.id.btnCreateOfficialTravel).performClick();
        assertEquals(text(R.string.title_pilih_nama_pegawai), ShadowToast.getTextOfLatestToast());
        assertNull(store().findBy("officialTravels", "name", "Audit gudang Bekasi"));
    }
}

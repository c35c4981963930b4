/*
 * Tests the profile change flow under Robolectric against the server of ServerRule: forms send
 * their changes as requests, the store keeps them pending with isApproved null, and approvers
 * decide them layer by layer until the last layer writes the values to the employee record. Each
 * test logs in, builds the screens from the intents the previous screen started, and checks the
 * views and then the store directly. The photo test goes through the cropper and the gallery
 * answer, and is the one change that is written at once. The static helpers at the end find
 * fragments, list rows and showing dialogs, pick dates and switch users; they are package-visible.
 */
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.fragment.BasicInfoUpdateProfilFragment;
import app.beltetec.hras.fragment.DetailInfoUpdateProfilFragment;
import app.beltetec.hras.fragment.ListMyProfileChangeApprovalFragment;
import app.beltetec.hras.fragment.ListProfileChangeApprovalFragment;
import app.beltetec.hras.fragment.OtherUpdateProfilFragment;

import com.canhub.cropper.CropImageActivity;
import com.google.gson.JsonArray;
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
import java.util.List;

/**
 * Profile changes go as requests that the employee's approvers decide, layer by
 * layer; the profile photo changes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateTest {

    /**
     * A fresh server and seed per test, so record ids and counts below start from the same data.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Used for resource strings, preferences and files.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * From the request list's edit sheet to the basic data form; an empty first name is
     * marked and nothing is sent; the corrected form makes a request with the fields that changed,
     * and the form then shows the request waiting instead of its edit button.
     */
    @Test
    public void basicDataChangeWaitsForApproval() {
        // Opens the request list the way Home's menu entry does, after a real login.
        ChangeProfileRequestActivity requests = Robolectric.buildActivity(ChangeProfileRequestActivity.class,
                ReimbursementTest.fromHome("staff1@example.com", "staff123", R.string.title_pengajuan_edit_profile)).setup().get();
        Fragment mine = fragment(requests, ListMyProfileChangeApprovalFragment.class);
        // The FAB opens its menu; the third item opens the sheet of kinds of change, and its
        // profile entry starts the edit form.
        mine.getView().findViewById(R.id.fab).performClick();
        mine.getView().findViewById(R.id.fabLayout3).performClick();
        dialogWith(R.id.llProfile).findViewById(R.id.llProfile).performClick();
        Intent edit = shadowOf(requests).getNextStartedActivity();
        assertEquals(UpdateProfileActivity.class.getName(), edit.getComponent().getClassName());

        UpdateProfileActivity form = Robolectric.buildActivity(UpdateProfileActivity.class, edit).setup().get();
        Fragment basic = fragment(form, BasicInfoUpdateProfilFragment.class);
        View view = basic.getView();
        // The form is ready once the stored first name has come.
        Session.await(() -> ((TextView) view.findViewById(R.id.tv_nama_depan)).getText().toString().equals("Siti"));
        // The edit button makes the fields editable and shows the request button.
        view.findViewById(R.id.mBtnEdit).performClick();
        EditText firstName = view.findViewById(R.id.edtNamaDepanProfil);
        firstName.setText("");
        view.findViewById(R.id.mBtnRequest).performClick();
        assertEquals(app.getString(R.string.title_isian_harus_diisi), firstName.getError().toString());
        // Employee 3's record is the one changed below; no waiting type 0 request exists for it,
        // so the empty name sent nothing.
        assertTrue(server.server().store().filter("profileRequests", r -> r.get("employeeID").getAsLong() == 3
                && r.get("type").getAsInt() == 0 && r.get("isApproved").isJsonNull()).isEmpty());

        // Putting the first name back to its stored value leaves only the last name and the phone
        // as changes, hence two.
        firstName.setText("Siti");
        ((EditText) view.findViewById(R.id.edtNamaBelakangProfil)).setText("Rahma");
        ((EditText) view.findViewById(R.id.edtTelephoneProfil)).setText("081299990003");
        view.findViewById(R.id.mBtnRequest).performClick();
        // Waits for the success dialog without closing it; the request is already stored.
        dialogWith(R.id.btnOk);
        JsonObject request = pending(3, 0).get(0);
        JsonArray changes = request.getAsJsonArray("changes");
        assertEquals(2, changes.size());
        // The changes hold each field's name and its value before and after, last name first, then
        // phone.
        assertEquals("Nama Belakang", changes.get(0).getAsJsonObject().get("propertyName").getAsString());
        assertEquals("Rahmawati", changes.get(0).getAsJsonObject().get("dataBefore").getAsString());
        assertEquals("081299990003", changes.get(1).getAsJsonObject().get("dataAfter").getAsString());
        // Nothing is written before the approvers agree.
        assertEquals("Rahmawati", server.server().store().find("employees", 3).get("lastName").getAsString());

        // The same intent again, to see the form as it shows after the request.
        UpdateProfileActivity again = Robolectric.buildActivity(UpdateProfileActivity.class, edit).setup().get();
        View reloaded = fragment(again, BasicInfoUpdateProfilFragment.class).getView();
        // The content shows once the form's data has come, and with it the waiting request.
        Session.await(() -> reloaded.findViewById(R.id.container_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, reloaded.findViewById(R.id.cvInfoRiwayatRequestEditProfil).getVisibility());
        // A waiting request hides the edit button, so a second request can't be started from here.
        assertEquals(View.GONE, reloaded.findViewById(R.id.mBtnEdit).getVisibility());
    }

    /** Leaving the profile form before its data has come is quiet: the late answers do not crash it. */
    @Test
    public void leavingBeforeTheProfileComesDoesNotCrash() {
        loginAs("staff1@example.com", "staff123");
        // The server answers only once the form is gone.
        synchronized (server.server().store()) {
            // While the store's lock is held the form is built and destroyed, so every answer
            // comes after the form is gone.
            Robolectric.buildActivity(UpdateProfileActivity.class).setup().pause().stop().destroy();
        }
        // Gives the late answers three seconds of wall time to arrive; the test passes if nothing
        // throws in that time.
        long answered = System.currentTimeMillis() + 3_000;
        Session.await(() -> System.currentTimeMillis() > answered);
    }

    /** Leaving the form while its basic and other data requests are on their way: the late answers do not crash it. */
    @Test
    public void requestsAnsweredAfterLeavingDoNotCrash() {
        loginAs("staff1@example.com", "staff123");
        ActivityController<UpdateProfileActivity> form = Robolectric.buildActivity(UpdateProfileActivity.class).setup();
        // The basic and other data fragments both live in the form and load on their own.
        View basic = fragment(form.get(), BasicInfoUpdateProfilFragment.class).getView();
        View other = fragment(form.get(), OtherUpdateProfilFragment.class).getView();
        // Both fragments must have loaded before editing, or the edit buttons would act on empty
        // forms.
        Session.await(() -> ((TextView) basic.findViewById(R.id.tv_nama_depan)).getText().toString().equals("Siti")
                && other.findViewById(R.id.container_layout).getVisibility() == View.VISIBLE);
        basic.findViewById(R.id.mBtnEdit).performClick();
        ((EditText) basic.findViewById(R.id.edtTelephoneProfil)).setText("081299990003");
        other.findViewById(R.id.mBtnEdit).performClick();
        // Gives each of these ten other-data fields the same value so the form has something in
        // every one.
        for (int field : new int[]{R.id.edtHeight, R.id.edt_weight, R.id.edt_weekhness, R.id.edt_strengthness, R.id.edt_diseases,
                R.id.edt_contact_emergency, R.id.edt_phone_emergency, R.id.edt_family_card_number, R.id.edt_bpjs, R.id.edt_bpjs_ketenagakerjaan}) {
            ((EditText) other.findViewById(field)).setText("160");
        }
        // Both sends and the destroy happen while the store's lock is held, so the requests are
        // answered only after the form is gone.
        synchronized (server.server().store()) {
            basic.findViewById(R.id.mBtnRequest).performClick();
            other.findViewById(R.id.mBtnRequest).performClick();
            form.pause().stop().destroy();
        }
        // Checks both requests did reach the server: one of type 0 from the basic form and one of
        // type 2 from the other-data form.
        Session.await(() -> pending(3, 0).size() == 1 && pending(3, 2).size() == 1);
        long answered = System.currentTimeMillis() + 3_000;
        Session.await(() -> System.currentTimeMillis() > answered);
    }

    /**
     * The organization list (OrganisasiAdapter) offers add and edit; an end date before
     * the start is refused by the form; an added entry waits for approval and shows as waiting.
     */
    @Test
    public void organizationEntriesAreAddedAndEditedByRequest() {
        loginAs("staff1@example.com", "staff123");
        // The "label" extra selects the kind of list the screen shows, here organizations.
        Intent listIntent = new Intent(app, UpdateProfileAnotherActivity.class).putExtra("label", "organisasi");
        UpdateProfileAnotherActivity list = Robolectric.buildActivity(UpdateProfileAnotherActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMyProfileChange);
        // Employee 3 has two organization entries in the seed.
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("Himpunan Mahasiswa Manajemen UI",
                ((TextView) row(rows, 0).findViewById(R.id.txtPerusahaan)).getText().toString());

        list.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddUpdateOrganizationActivity form = Robolectric.buildActivity(AddUpdateOrganizationActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.edt_nama)).setText("Ikatan Alumni UI");
        ((EditText) form.findViewById(R.id.edt_deskripsi)).setText("Bendahara");
        // Month 0 is January: the start is 10 January 2021 and the end below is 1 May 2020, before
        // it.
        pickDate(form, R.id.mEdtTglMulai, 2021, 0, 10);
        pickDate(form, R.id.mEdtTglLulus, 2020, 4, 1);
        form.findViewById(R.id.mBtnRequest).performClick();
        assertEquals(app.getString(R.string.title_tgl_mulai_lebih_besar), ShadowToast.getTextOfLatestToast());
        // Type 8 is the type the organization form's requests carry, as the later checks show;
        // none is waiting yet.
        assertTrue(pending(3, 8).isEmpty());

        // Month 11 is December, so the end becomes 31 December 2023, after the start.
        pickDate(form, R.id.mEdtTglLulus, 2023, 11, 31);
        form.findViewById(R.id.mBtnRequest).performClick();
        dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertEquals(ChangeProfileRequestActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject added = pending(3, 8).get(0);
        // A new entry goes with action 0 and, below, an edit goes with action 1.
        assertEquals(0, added.get("action").getAsInt());

        UpdateProfileAnotherActivity reloaded = Robolectric.buildActivity(UpdateProfileAnotherActivity.class, listIntent).setup().get();
        RecyclerView three = reloaded.findViewById(R.id.rvMyProfileChange);
        // The waiting addition is listed with the two stored entries, as the third row.
        Session.await(() -> three.getAdapter() != null && three.getAdapter().getItemCount() == 3);
        View waiting = row(three, 2);
        assertEquals("Ikatan Alumni UI", ((TextView) waiting.findViewById(R.id.txtPerusahaan)).getText().toString());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.cv_info).getVisibility());

        // Row 1 is the seed entry with record id 2, which the edit request below names.
        row(three, 1).findViewById(R.id.img_edit).performClick();
        Intent editIntent = shadowOf(reloaded).getNextStartedActivity();
        assertEquals("edit", editIntent.getStringExtra("label"));
        AddUpdateOrganizationActivity editForm = Robolectric.buildActivity(AddUpdateOrganizationActivity.class, editIntent).setup().get();
        assertEquals("Karang Taruna Tebet", ((EditText) editForm.findViewById(R.id.edt_nama)).getText().toString());
        ((EditText) editForm.findViewById(R.id.edt_deskripsi)).setText("Ketua");
        editForm.findViewById(R.id.mBtnRequest).performClick();
        dialogWith(R.id.btnOk);
        // The addition is still waiting, so the edit is the second waiting request of type 8.
        JsonObject edited = pending(3, 8).get(1);
        assertEquals(1, edited.get("action").getAsInt());
        assertEquals(2, edited.get("recordID").getAsInt());
    }

    /**
     * My requests list; a waiting one opens with its before and after values and can be
     * deleted; one an approver has answered offers no delete, and the server keeps it.
     */
    @Test
    public void myWaitingRequestCanBeDeleted() throws Exception {
        loginAs("staff2@example.com", "staff123");
        ChangeProfileRequestActivity requests = openRequests(new Intent(app, ChangeProfileRequestActivity.class));
        RecyclerView mine = fragment(requests, ListMyProfileChangeApprovalFragment.class).getView().findViewById(R.id.rvMyProfileChange);
        // Employee 4 has two requests in the seed.
        Session.await(() -> mine.getAdapter().getItemCount() == 2);
        // Newest first: the certificate (2) a first approver answered, then the other data (1).
        row(mine, 1).performClick();
        Intent open = shadowOf(requests).getNextStartedActivity();
        assertEquals("employee", open.getStringExtra("label"));
        DetailUpdateProfileActivity detail = Robolectric.buildActivity(DetailUpdateProfileActivity.class, open).setup().get();
        RecyclerView after = detail.findViewById(R.id.rv_dataAfter);
        Session.await(() -> after.getAdapter() != null && after.getAdapter().getItemCount() == 2);
        // The delete button shows only on a request no approver has answered.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_delete).getVisibility());
        detail.findViewById(R.id.btn_delete).performClick();
        // The confirm dialog's approve button, then the success dialog.
        dialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        dialogWith(R.id.btnOk);
        assertNull(server.server().store().find("profileRequests", 1));

        // Row 0 is the request a first approver has answered; it is still listed after the delete.
        row(mine, 0).performClick();
        DetailUpdateProfileActivity answered = Robolectric.buildActivity(DetailUpdateProfileActivity.class,
                shadowOf(requests).getNextStartedActivity()).setup().get();
        RecyclerView values = answered.findViewById(R.id.rv_dataAfter);
        // This request has four values after the change.
        Session.await(() -> values.getAdapter() != null && values.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, answered.findViewById(R.id.btn_delete).getVisibility());
        // Called straight at the server: it answers errCode 1 and the answered request stays in
        // the store.
        assertEquals(1, ServerCall.call("DELETE", "/api/RequestEditProfile/2", null).get("errCode").getAsInt());
        assertNotNull(server.server().store().find("profileRequests", 2));
    }

    /**
     * staff2's change waits for the manager, then the director; each decides from the
     * approval list with a note (an empty note is refused), and only the last approval writes the
     * new values to the employee.
     */
    @Test
    public void changeIsWrittenWhenEveryLayerApproves() throws Exception {
        loginAs("manager@example.com", "manager123");
        // Approves request 1 from the manager's approval list.
        approveFromList("Andi Wijaya", 1);
        JsonObject afterFirst = server.server().store().find("profileRequests", 1);
        assertTrue(afterFirst.get("isApproved").getAsBoolean());
        // Only the manager's layer has approved, so the employee record is unchanged.
        assertFalse(server.server().store().find("employees", 4).has("contactEmergencyName"));
        // The manager has decided his layer; approving again is refused.
        JsonObject again = ServerCall.multipart("/api/RequestEditProfile/ApproveRequest", "id", "1", "comment", "lagi");
        // The server reports a second approval of the same layer in data.status.
        assertEquals("Failed", again.getAsJsonObject("data").get("status").getAsString());

        loginAs("director@example.com", "direktur123");
        // The second approver's list holds the same request, now waiting for the second layer.
        approveFromList("Andi Wijaya", 1);
        JsonObject employee = server.server().store().find("employees", 4);
        // The last layer's approval writes the new emergency contact to the employee record.
        assertEquals("Maya Wijaya", employee.get("contactEmergencyName").getAsString());
        assertEquals("081377778888", employee.get("contactEmergencyPhone").getAsString());
    }

    /**
     * The profile screen's photo sheet; a gallery picture (the host's answer) is cropped
     * and becomes the photo at once, and "delete" removes it.
     */
    @Test
    public void profilePhotoIsChangedAndRemoved() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Session.login("staff1@example.com", "staff123")).setup().get();
        // The profile image on Home starts the profile screen.
        home.findViewById(R.id.profile_image).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, Session.nextStarted(home)).setup().get();
        // Waits for the employee number, which comes with the loaded profile.
        Session.await(() -> ((TextView) profile.findViewById(R.id.txtNIK)).getText().toString().equals("EMP0003"));

        profile.findViewById(R.id.llfoto).performClick();
        // The gallery entry starts the cropper, not the gallery directly.
        dialogWith(R.id.llSelectGallery).findViewById(R.id.llSelectGallery).performClick();
        Intent cropIntent = shadowOf(profile).getNextStartedActivity();
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup();
        // The cropper itself asks for a picture with ACTION_GET_CONTENT.
        Intent pick = shadowOf(crop.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(app.getCacheDir(), "me.png");
        // A 40 by 40 PNG in the app cache stands as the picked picture.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture goes to the cropper as the gallery's answer; its result is then handed to
        // the profile screen as if it had returned.
        shadowOf(crop.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        String pref = app.getString(R.string.pref_photourl);
        // The preference holds base_url followed by the stored path, which starts with "files/".
        Session.await(() -> PreferenceManager.getDefaultSharedPreferences(app).getString(pref, "").contains("files/"));
        String photo = server.server().store().find("employees", 3).get("photoUrl").getAsString();
        assertTrue(photo.startsWith("files/"));
        assertEquals(app.getString(R.string.base_url) + photo, PreferenceManager.getDefaultSharedPreferences(app).getString(pref, ""));

        profile.findViewById(R.id.llfoto).performClick();
        dialogWith(R.id.llDeleteProfilePicture).findViewById(R.id.llDeleteProfilePicture).performClick();
        // Deleting the photo leaves the stored path empty, so the preference becomes base_url
        // alone.
        Session.await(() -> PreferenceManager.getDefaultSharedPreferences(app).getString(pref, "").equals(app.getString(R.string.base_url)));
        assertEquals("", server.server().store().find("employees", 3).get("photoUrl").getAsString());
    }

    /** Opens the approval page of the request list, the named employee's request and approves it with a note. */
    private void approveFromList(String employee, int id) {
        // The "Approval" extra makes the list open on the approval page.
        ChangeProfileRequestActivity requests = openRequests(new Intent(app, ChangeProfileRequestActivity.class).putExtra("Approval", true));
        RecyclerView approvals = fragment(requests, ListProfileChangeApprovalFragment.class).getView().findViewById(R.id.rvProfileChange);
        Session.await(() -> approvals.getAdapter().getItemCount() > 0);
        View row = null;
        // Keeps the last row whose name and category match; with no match row stays null and the
        // click below fails the test.
        for (int i = 0; i < approvals.getAdapter().getItemCount(); i++) {
            View candidate = row(approvals, i);
            if (((TextView) candidate.findViewById(R.id.txtEmployeeName)).getText().toString().equals(employee)
                    && ((TextView) candidate.findViewById(R.id.txtCategory)).getText().toString().equals(app.getString(R.string.other))) {
                row = candidate;
            }
        }
        row.performClick();
        Intent open = shadowOf(requests).getNextStartedActivity();
        // The detail opens for the request whose id the caller expects.
        assertEquals(String.valueOf(id), open.getStringExtra("id"));
        DetailUpdateProfileActivity detail = Robolectric.buildActivity(DetailUpdateProfileActivity.class, open).setup().get();
        RecyclerView after = detail.findViewById(R.id.rv_dataAfter);
        Session.await(() -> after.getAdapter() != null && after.getAdapter().getItemCount() == 2);

        detail.findViewById(R.id.btn_terima).performClick();
        Dialog sheet = dialogWith(R.id.mEdtNote);
        EditText note = sheet.findViewById(R.id.mEdtNote);
        // An empty note is refused and marked before anything is sent.
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        assertEquals(app.getString(R.string.title_isian_harus_diisi), note.getError().toString());
        note.setText("Sesuai");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        // Confirms the approval, then closes the success dialog.
        dialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
    }

    /**
     * Logs in as another user after logging out as Home does (it forgets these keys; while a name
     * is stored, the login screen goes straight home).
     */
    static void loginAs(String email, String password) {
        Context app = RuntimeEnvironment.getApplication();
        // Removes the keys Home forgets on logout, so the login screen does not skip to home with
        // the old user.
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (int key : new int[]{R.string.pref_nama, R.string.pref_nama_first, R.string.pref_nama_last, R.string.pref_token,
                R.string.pref_email, R.string.pref_id, R.string.pref_employeeid, R.string.pref_photourl, R.string.pref_is_leader}) {
            editor.remove(app.getString(key));
        }
        // commit writes before returning, so the login that follows sees the keys gone.
        editor.commit();
        Session.login(email, password);
    }

    /** The request list as Home's menu opens it (Home stores the first tab, "0", before). */
    private ChangeProfileRequestActivity openRequests(Intent intent) {
        // apply changes the in-memory preferences at once, so the activity built next reads "0".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_aktivitas_maps), "0").apply();
        return Robolectric.buildActivity(ChangeProfileRequestActivity.class, intent).setup().get();
    }

    /**
     * Waiting requests (isApproved null) of the employee and the type, in the store's order.
     */
    private List<JsonObject> pending(long employeeID, int type) {
        return server.server().store().filter("profileRequests", r -> r.get("employeeID").getAsLong() == employeeID
                && r.get("type").getAsInt() == type && r.get("isApproved").isJsonNull());
    }

    /** Opens the date field's picker and sets the date as the user would. */
    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at zero in DatePickerDialog.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the field's update, posted by the dialog, is done before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment fragment(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        // Waits until the fragment exists and has its view, since callers use the view at once.
        Session.await(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static Fragment find(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so only one that has been created on screen is
            // returned.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** The list's row at the position, scrolled to as the user would. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView lays out only rows on screen; scrolling first makes the row's view exist.
        list.scrollToPosition(position);
        Session.await(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The newest showing dialog that holds the view, waiting for it to come up. */
    static Dialog dialogWith(int viewId) {
        Session.await(() -> shown(viewId) != null);
        return shown(viewId);
    }

    private static Dialog shown(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // From the newest shown dialog backwards, the first one still showing that holds the view.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The manager, fresh from the login (no screen opened from home yet),
     * taps the push about Andi's change and approves it; the request list then opens on its
     * approval tab, with no company filter shown.
     */
    @Test
    public void approvingFromAPushOpensTheRequestList() {
        Session.login("manager@example.com", "manager123");
        // Delivers a push of the profile change request with id 1, then taps it, giving the intent
        // it opens.
        Intent open = NotificationTest.tap(NotificationTest.deliver("1", "RequestChangeProfile", "Pengajuan Ubah Profil",
                "Andi Wijaya mengajukan ubah profil", 1));
        DetailUpdateProfileActivity detail = Robolectric.buildActivity(DetailUpdateProfileActivity.class, open).setup().get();
        RecyclerView after = detail.findViewById(R.id.rv_dataAfter);
        // Request 1 has two values after the change.
        Session.await(() -> after.getAdapter() != null && after.getAdapter().getItemCount() == 2);

        detail.findViewById(R.id.btn_terima).performClick();
        Dialog sheet = dialogWith(R.id.mEdtNote);
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Sesuai");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        dialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertTrue(server.server().store().find("profileRequests", 1).get("isApproved").getAsBoolean());

        // After approving, the detail starts the request list.
        Intent list = Session.nextStarted(detail);
        assertEquals(ChangeProfileRequestActivity.class.getName(), list.getComponent().getClassName());
        ChangeProfileRequestActivity requests = Robolectric.buildActivity(ChangeProfileRequestActivity.class, list).setup().get();
        // The list opens on its second page, the approval tab.
        assertEquals(1, ((ViewPager) requests.findViewById(R.id.materialup_viewpager)).getCurrentItem());
        // The company chip is not in the layout here, so it is not found at all.
        assertNull(requests.findViewById(R.id.chipCompany));
    }

    /** My waiting request is answered while its screen is open: the delete fails and says so. */
    @Test
    public void deletingARequestAnsweredMeanwhileSaysItFailed() {
        loginAs("staff2@example.com", "staff123");
        ChangeProfileRequestActivity requests = openRequests(new Intent(app, ChangeProfileRequestActivity.class));
        RecyclerView mine = fragment(requests, ListMyProfileChangeApprovalFragment.class).getView().findViewById(R.id.rvMyProfileChange);
        Session.await(() -> mine.getAdapter().getItemCount() == 2);
        row(mine, 1).performClick();
        DetailUpdateProfileActivity detail = Robolectric.buildActivity(DetailUpdateProfileActivity.class,
                shadowOf(requests).getNextStartedActivity()).setup().get();
        RecyclerView after = detail.findViewById(R.id.rv_dataAfter);
        Session.await(() -> after.getAdapter() != null && after.getAdapter().getItemCount() == 2);
        // Marks request 1 answered in the store while its detail is open, so the screen still
        // offers delete.
        JsonObject answered = new JsonObject();
        answered.addProperty("isApproved", true);
        server.server().store().update("profileRequests", 1, answered);

        detail.findViewById(R.id.btn_delete).performClick();
        dialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        // After the confirm, the latest dialog is the loading one; its closing means the delete
        // has been answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        Session.await(() -> !loading.isShowing());
        assertNotNull(ShadowToast.getLatestToast());
        // The toast has a custom view, so its text is read from the view's text views.
        assertTrue(EvaluationTest.text(ShadowToast.getLatestToast().getView()).contains(app.getString(R.string.loading_error)));
        assertNotNull(server.server().store().find("profileRequests", 1));
    }

    /**
     * A certificate added on a phone in British English, whose short month for September is
     * "Sept": the dates go as the picked yyyy-MM-dd values, not as the text the fields show, and
     * the request carries them.
     */
    @Test
    public void certificateDatesAreSentAsPickedOnABritishPhone() {
        java.util.Locale phone = java.util.Locale.getDefault();
        // The default locale is changed for the test and put back in the finally below.
        java.util.Locale.setDefault(java.util.Locale.UK);
        try {
            loginAs("staff1@example.com", "staff123");
            Intent listIntent = new Intent(app, UpdateProfileAnotherActivity.class).putExtra("label", "certificate");
            UpdateProfileAnotherActivity list = Robolectric.buildActivity(UpdateProfileAnotherActivity.class, listIntent).setup().get();
            list.findViewById(R.id.btn_add).performClick();
            AddUpdateCertificateActivity form = Robolectric.buildActivity(AddUpdateCertificateActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            ((EditText) form.findViewById(R.id.edt_nama)).setText("Certified Scrum Master");
            ((EditText) form.findViewById(R.id.edt_deskripsi)).setText("Scrum Alliance");
            // Month 8 is September: 17 September 2020 to 16 September 2022.
            pickDate(form, R.id.mEdtTglMulai, 2020, 8, 17);
            pickDate(form, R.id.mEdtTglLulus, 2022, 8, 16);
            form.findViewById(R.id.mBtnRequest).performClick();
            dialogWith(R.id.btnOk);
            // Type 6 is the type this certificate request carries, as the form's request shows.
            JsonArray changes = pending(3, 6).get(0).getAsJsonArray("changes");
            List<String> values = new java.util.ArrayList<>();
            // String.valueOf of a JSON string value keeps its quotes, hence the quoted expected
            // values.
            changes.forEach(change -> values.add(String.valueOf(change.getAsJsonObject().get("value"))));
            assertTrue(values.toString(), values.contains("\"2020-09-17T00:00:00\""));
            assertTrue(values.toString(), values.contains("\"2022-09-16T00:00:00\""));
        } finally {
            // Restores the phone's locale even when an assertion fails, so other tests keep their
            // default.
            java.util.Locale.setDefault(phone);
        }
    }

    /**
     * Editing the job of a relative who is a woman: the form keeps her gender, so the request
     * holds the job change only.
     */
    @Test
    public void editedRelativeKeepsHerGender() {
        loginAs("staff1@example.com", "staff123");
        Intent listIntent = new Intent(app, UpdateProfileAnotherActivity.class).putExtra("label", "relation");
        UpdateProfileAnotherActivity list = Robolectric.buildActivity(UpdateProfileAnotherActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMyProfileChange);
        // Employee 3 has two relatives in the seed; row 1 is the one edited.
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        row(rows, 1).findViewById(R.id.img_notif).performClick();
        AddUpdateRelationProfileActivity form = Robolectric.buildActivity(AddUpdateRelationProfileActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Sri Wahyuni", ((EditText) form.findViewById(R.id.edt_nama)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_job)).setText("Pedagang");
        form.findViewById(R.id.mBtnRequest).performClick();
        dialogWith(R.id.btnOk);
        JsonArray changes = pending(3, 4).get(0).getAsJsonArray("changes");
        // Only the job changed, so a single change is sent; the message shows all changes if not.
        assertEquals(changes.toString(), 1, changes.size());
        assertEquals("Pekerjaan", changes.get(0).getAsJsonObject().get("propertyName").getAsString());
    }

    /**
     * The basic data form's address: in the city sheet, a city typed as it is written, with its
     * capital, is found.
     */
    @Test
    public void cityTypedWithItsCapitalIsFound() {
        loginAs("staff1@example.com", "staff123");
        UpdateProfileActivity form = Robolectric.buildActivity(UpdateProfileActivity.class,
                new Intent(app, UpdateProfileActivity.class)).setup().get();
        View view = fragment(form, DetailInfoUpdateProfilFragment.class).getView();
        Session.await(() -> view.findViewById(R.id.container_layout).getVisibility() == View.VISIBLE);
        view.findViewById(R.id.mBtnEdit).performClick();
        // The first tap on either field loads its list; the next one shows the sheet.
        view.findViewById(R.id.edt_provinsi).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        Session.await(() -> !loading.isShowing());
        view.findViewById(R.id.edt_provinsi).performClick();
        RecyclerView provinces = dialogWith(R.id.rvProvince).findViewById(R.id.rvProvince);
        // Three provinces in the seed; the loop looks for the one chosen by its name.
        Session.await(() -> provinces.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            View province = row(provinces, i);
            if (((TextView) province.findViewById(R.id.txtCompanyName)).getText().toString().equals("Jawa Barat")) {
                province.findViewById(R.id.clCompany).performClick();
                break;
            }
        }
        // Choosing a province loads its cities behind the loading dialog.
        Session.await(() -> !loading.isShowing());
        view.findViewById(R.id.edt_city).performClick();
        Dialog cities = dialogWith(R.id.rvCity);
        RecyclerView list = cities.findViewById(R.id.rvCity);
        // The chosen province has two cities before any search.
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) cities.findViewById(R.id.mEdtCity)).setText("Bandung");
        // Waits until the typed search changes the list, then it must hold exactly one city.
        Session.await(() -> list.getAdapter().getItemCount() != 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bandung", ((TextView) row(list, 0).findViewById(R.id.txtCompanyName)).getText().toString());
    }

    /**
     * An empty certificate list, then a certificate approved meanwhile: pulling the list down
     * shows it again.
     */
    @Test
    public void certificateListShowsAgainAfterEmpty() throws Exception {
        loginAs("staff1@example.com", "staff123");
        // Deletes every certificate of employee 3, so the list starts empty.
        for (JsonObject certificate : server.server().store().filter("employeeCertificates", c -> c.get("employeeID").getAsLong() == 3)) {
            server.server().store().delete("employeeCertificates", certificate.get("employeeCertificateID").getAsLong());
        }
        Intent listIntent = new Intent(app, UpdateProfileAnotherActivity.class).putExtra("label", "certificate");
        UpdateProfileAnotherActivity list = Robolectric.buildActivity(UpdateProfileAnotherActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMyProfileChange);
        // An empty list shows this text view instead of rows.
        Session.await(() -> list.findViewById(R.id.textNoInternet).getVisibility() == View.VISIBLE);
        JsonObject certificate = new JsonObject();
        certificate.addProperty("employeeID", 3);
        certificate.addProperty("name", "TOEFL ITP");
        certificate.addProperty("dateFrom", "2019-05-10T00:00:00");
        certificate.addProperty("dateTo", "2021-05-10T00:00:00");
        certificate.addProperty("description", "Skor 550");
        certificate.addProperty("graduate", true);
        // A certificate inserted straight into the store, as if one had been approved meanwhile.
        server.server().store().insert("employeeCertificates", certificate);
        Session.pullToRefresh(list.findViewById(R.id.swiperefresh));
        // Pulling down fetches again; the list shows the new certificate as its only row.
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rows.getVisibility());
    }
}

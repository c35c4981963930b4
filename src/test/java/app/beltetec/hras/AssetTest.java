/*
 * Drives the asset screens end to end under Robolectric, against the in-process server that
 * ServerRule starts for each test. Each test builds a screen from the intent an earlier screen
 * started (taken with Session.nextStarted), clicks real views, and waits with Session.await until
 * the server's answer shows in a list or dialog. It then reads the server's store directly to
 * check what was written. Because screens are rebuilt from started intents, the order of starts
 * matters: answerPhoto takes the cropper's own starts off the list so the next start waited for is
 * the app's. pickDate and answerPhoto answer the platform's date dialog and the photo cropper the
 * way the user and the phone would.
 */
package app.beltetec.hras;

import static app.beltetec.hras.WarningLetterTest.fragment;
import static app.beltetec.hras.WarningLetterTest.openFromMenu;
import static app.beltetec.hras.WarningLetterTest.shownDialogWith;
import static app.beltetec.hras.WarningLetterTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.fragment.EditKadaluarsaFragment;
import app.beltetec.hras.fragment.ListAssetFragment;
import app.beltetec.hras.fragment.MyAssetFragment;

import com.canhub.cropper.CropImageActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Assets: requesting one, the holder's accept, handover and new expiry date, and the
 * manager's list, against the in-process server after a real login.
 */
@RunWith(RobolectricTestRunner.class)
// The handover sheet shows its photo by Uri, which only native graphics decode.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetTest {

    /**
     * A fresh server for each test. Its store is read to check results, and two tests lock it with
     * synchronized to hold its answers back while the screen is in a chosen state.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The application context, used for string resources and for the cache directory where
     * answerPhoto writes its picture.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** An employee registers an asset with category, expiry and photo; it is hers. */
    @Test
    public void employeeRequestsAsset() throws Exception {
        // The host is built from the intent openFromMenu gives for this login and the asset menu
        // title, so the screen opens as it would from the home menu.
        AssetNewActivity host = Robolectric.buildActivity(AssetNewActivity.class,
                openFromMenu("staff1@example.com", "staff123", R.string.title_aset)).setup().get();
        // fragment waits until the fragment exists and has a view, so the recycler view below can
        // be looked up at once.
        MyAssetFragment mine = fragment(host, MyAssetFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.my_recycler_view);
        // The seeded store gives this holder two assets. Waiting on that count makes sure the
        // first answer has filled the list before the add button is used.
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        mine.getView().findViewById(R.id.fab).performClick();
        // The add button starts CreateAssetActivity. It is built from that started intent, so it
        // gets whatever extras the app put in.
        CreateAssetActivity create = Robolectric.buildActivity(CreateAssetActivity.class, Session.nextStarted(host)).setup().get();

        create.findViewById(R.id.mEtCategory).performClick();
        RecyclerView categories = shownDialogWith(R.id.rvCategoryAsset).findViewById(R.id.rvCategoryAsset);
        // The category list comes from the server, so the dialog's rows are awaited. Picking the
        // third row fills the category field and sets the id that is later found in the store as
        // 303.
        Session.await(() -> categories.getChildCount() == 3);
        categories.getChildAt(2).findViewById(R.id.rbConstansta).performClick();
        assertEquals("Perabot Kantor", ((EditText) create.findViewById(R.id.mEtCategory)).getText().toString());
        ((EditText) create.findViewById(R.id.mEtAssetName)).setText("Kursi ergonomis");
        ((EditText) create.findViewById(R.id.mEtLastLocation)).setText("Ruang HR");
        ((EditText) create.findViewById(R.id.mEditDescription6)).setText("Warna hitam, sandaran jaring");
        create.findViewById(R.id.mEtTanggalExp).performClick();
        // DatePicker months count from zero, so month 2 is March. That is why the stored expiry
        // below reads month 03, day 31, at midnight.
        pickDate(2028, 2, 31);

        // Without a photo the app asks for one and sends nothing.
        create.findViewById(R.id.mButtonSend5).performClick();
        // With no photo chosen, pressing send only shows this toast.
        assertEquals(app.getString(R.string.title_silahkan_pilih_foto_dahulu), ShadowToast.getTextOfLatestToast());
        // The store still holds exactly its three seeded assets, so the refused send wrote
        // nothing.
        assertEquals(3, server.server().store().all("assets").size());

        create.findViewById(R.id.mImagViewChoose).performClick();
        // The tap on the image started the cropper. answerPhoto feeds it a picture and hands the
        // crop result back to this screen, which then shows the selected image.
        answerPhoto(create);
        assertEquals(View.VISIBLE, create.findViewById(R.id.mImageViewSelected).getVisibility());
        create.findViewById(R.id.mButtonSend5).performClick();
        // The success dialog appears only after the server answers, so it is awaited rather than
        // read at once.
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        // Pressing OK on the success dialog closes the create screen.
        assertTrue(create.isFinishing());

        // The new row is found by the name typed above. Its fields show what the form sent: the
        // picked category id, the expiry date at midnight, and an uploaded file path.
        JsonObject asset = server.server().store().findBy("assets", "name", "Kursi ergonomis");
        assertEquals("303", asset.get("constantaID").getAsString());
        assertEquals("2028-03-31T00:00:00", asset.get("expiredDate").getAsString());
        assertNotNull(asset.get("filePath").getAsString());
        // Registering also writes a tracking row whose first destination holder is employee 3, the
        // logged-in employee. So the asset starts out as hers.
        assertEquals("3", server.server().store().filter("assetTrackings",
                t -> t.get("assetID").equals(asset.get("assetID"))).get(0).get("destinationHolderID").getAsString());
    }

    /** The expiry picker opened before the server's time has come still offers the years ahead. */
    @Test
    public void expiryPickerBeforeTheServerTimeOffersTheYearsAhead() {
        // Only a login is needed here; the create screen is built directly rather than reached
        // from the menu.
        Session.login("staff1@example.com", "staff123");
        DatePickerDialog picker;
        // While this block holds the store's monitor, the server cannot answer. The screen is set
        // up and the picker captured before any server time reaches it.
        synchronized (server.server().store()) {
            // The server holds its time until the picker is open.
            CreateAssetActivity create = Robolectric.buildActivity(CreateAssetActivity.class).setup().get();
            create.findViewById(R.id.mEtTanggalExp).performClick();
            picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        }
        // Read after the lock is released: the picker's maximum date must still reach 30 years
        // past the device's current year.
        java.util.Calendar max = java.util.Calendar.getInstance();
        max.setTimeInMillis(picker.getDatePicker().getMaxDate());
        // Worked case: if the device year is Y, the maximum date's year must be Y + 30.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 30, max.get(java.util.Calendar.YEAR));
        // Lets the answers held back by the lock finish before the test ends.
        LeaveTest.awaitAnswers();
    }

    /**
     * The receiver accepts the asset handed to her (a note is required), hands it on with a
     * photo, and the new receiver finds it waiting.
     */
    @Test
    public void receiverAcceptsThenHandsOver() throws Exception {
        // The controller is kept so the host can be paused and resumed later, when her list has to
        // show the accepted asset.
        ActivityController<AssetNewActivity> controller = Robolectric.buildActivity(AssetNewActivity.class,
                openFromMenu("staff2@example.com", "staff123", R.string.title_aset)).setup();
        AssetNewActivity host = controller.get();
        MyAssetFragment mine = fragment(host, MyAssetFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.my_recycler_view);
        // The second staff account, employee 4, has one asset handed to her and not yet accepted.
        // Its row shows the waiting status.
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(app.getString(R.string.title_menunggu_aset_masuk),
                ((TextView) list.getChildAt(0).findViewById(R.id.mTxtStatus)).getText().toString());
        tapRow(list, 0);
        DetailTrackingAsetKuActivity detail = Robolectric.buildActivity(DetailTrackingAsetKuActivity.class,
                Session.nextStarted(host)).setup().get();
        // The detail's scroll view becomes visible once its data has loaded. Before acceptance,
        // the screen offers approve and hides update.
        Session.await(() -> detail.findViewById(R.id.scroolview1).getVisibility() == View.VISIBLE);
        assertEquals("Motor Honda Vario B 1234 XYZ", ((TextView) detail.findViewById(R.id.txtNama)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnApprove).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnUpdate).getVisibility());

        detail.findViewById(R.id.btnApprove).performClick();
        // The sheet's root view is kept, so its note field and button can still be reached after
        // the first, refused click.
        View sheet = shownDialogWith(R.id.btnApproveRequest).findViewById(R.id.btnApproveRequest).getRootView();
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        // An empty note sets an error on the field, and nothing is sent.
        assertNotNull(((EditText) sheet.findViewById(R.id.mEdtNote)).getError());
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Diterima dengan dua kunci");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        // A confirmation dialog follows the sheet. Only its approve button sends the request.
        shownDialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertTrue(detail.isFinishing());
        // Tracking row 4 is the handover to this holder. After the confirmation it is marked
        // accepted.
        assertTrue(server.server().store().find("assetTrackings", 4).get("isAccepted").getAsBoolean());

        // Now hers: back on her list, she hands it on to Siti with a photo of the handover.
        controller.pause().resume();
        // Looked up again from the fragment's view rather than reusing list.
        RecyclerView refreshed = mine.getView().findViewById(R.id.my_recycler_view);
        // Besides the adapter's count, a laid-out child is needed before its status text can be
        // read.
        Session.await(() -> refreshed.getAdapter().getItemCount() == 1 && refreshed.getChildCount() == 1
                && app.getString(R.string.txt_approve_status).equals(((TextView) refreshed.getChildAt(0).findViewById(R.id.mTxtStatus)).getText().toString()));
        tapRow(refreshed, 0);
        DetailTrackingAsetKuActivity held = Robolectric.buildActivity(DetailTrackingAsetKuActivity.class,
                Session.nextStarted(host)).setup().get();
        // Once the asset is accepted, the detail offers the update and expiry buttons instead of
        // approve.
        Session.await(() -> held.findViewById(R.id.btnUpdate).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, held.findViewById(R.id.btnKadaluarsa).getVisibility());
        held.findViewById(R.id.btnUpdate).performClick();
        View handover = shownDialogWith(R.id.txtCatatan).findViewById(R.id.txtCatatan).getRootView();
        ((EditText) handover.findViewById(R.id.txtCatatan)).setText("Untuk kunjungan ke vendor");
        // Tapping the receiver field opens the employee picker dialog, which pickEmployeeIn then
        // searches.
        handover.findViewById(R.id.mEdtNote).performClick();
        pickEmployeeIn(held, "siti");
        // The field shows the picked employee as name, a dash, and employee code.
        assertEquals("Siti Rahmawati - EMP0003", ((EditText) handover.findViewById(R.id.mEdtNote)).getText().toString());
        handover.findViewById(R.id.mImagViewChoose).performClick();
        answerPhoto(held);
        handover.findViewById(R.id.btnApproveRequest).performClick();
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        // After the success dialog, the handover screen goes back to AssetNewActivity.
        assertEquals(AssetNewActivity.class.getName(), Session.nextStarted(held).getComponent().getClassName());

        // The newest tracking of asset 2 runs from holder 4 to holder 3, is not accepted, and has
        // a photo path. So the new receiver finds it waiting, as employee 4 did at the start.
        List<JsonObject> trackings = server.server().store().filter("assetTrackings", t -> "2".equals(t.get("assetID").getAsString()));
        JsonObject last = trackings.get(trackings.size() - 1);
        assertEquals("4", last.get("originHolderID").getAsString());
        assertEquals("3", last.get("destinationHolderID").getAsString());
        assertFalse(last.get("isAccepted").getAsBoolean());
        assertNotNull(last.get("filePath").getAsString());
    }

    /** The holder moves her asset's expiry date on. */
    @Test
    public void holderChangesExpiryDate() {
        // heldLaptop leaves the detail of asset 1 loaded, with its expiry button showing.
        DetailTrackingAsetKuActivity held = heldLaptop().get();
        held.findViewById(R.id.btnKadaluarsa).performClick();
        View sheet = shownDialogWith(R.id.mEdtMulai).findViewById(R.id.mEdtMulai).getRootView();
        // No date picked yet: the field is marked.
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        assertNotNull(((EditText) sheet.findViewById(R.id.mEdtMulai)).getError());
        sheet.findViewById(R.id.mEdtMulai).performClick();
        // Month index 5 is June, so the stored expiry below reads 06-30 at midnight.
        pickDate(2027, 5, 30);
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        shownDialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        // Asset 1 is the laptop whose detail heldLaptop opened.
        assertEquals("2027-06-30T00:00:00", server.server().store().find("assets", 1).get("expiredDate").getAsString());
    }

    /** The holder's screen turns while the new expiry date is on its way: it is kept and the app lives on. */
    @Test
    public void expiryDateAnsweredAfterTheScreenTurns() {
        // The edit sheet is built and shown directly on the platform fragment manager, with empty
        // arguments. executePendingTransactions makes its view exist before it is used.
        ActivityController<DetailTrackingAsetKuActivity> held = heldLaptop();
        EditKadaluarsaFragment edit = new EditKadaluarsaFragment();
        edit.setArguments(new Bundle());
        edit.show(held.get().getFragmentManager(), "edit_kadaluarsa");
        held.get().getFragmentManager().executePendingTransactions();
        // The date field opens a picker fragment tagged SUBLIME_PICKER. Its OK button is found by
        // its label, and the date is left as offered. That is why today's date is expected at the
        // end.
        edit.getView().findViewById(R.id.mEdtMulai).performClick();
        held.get().getFragmentManager().executePendingTransactions();
        LoanTest.button(held.get().getFragmentManager().findFragmentByTag("SUBLIME_PICKER").getView(),
                app.getString(android.R.string.ok)).performClick();
        // The update button opens a confirmation AlertDialog, whose positive button sends the new
        // date.
        edit.getView().findViewById(R.id.btnUpdate).performClick();
        // The confirmation is pressed while the store is locked. Session.await(() -> true) lets
        // the request go out, then recreate replaces the activity before any answer can come back.
        synchronized (server.server().store()) {
            // The server holds the answer until the screen has turned.
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Session.await(() -> true);
            held.recreate();
        }
        // Today at midnight in the store's text form: the ISO date from LocalDate followed by
        // T00:00:00.
        String today = java.time.LocalDate.now() + "T00:00:00";
        // The test passes once the late answer has been written to the store and no crash has
        // stopped the run on the recreated screen.
        Session.await(() -> today.equals(server.server().store().find("assets", 1).get("expiredDate").getAsString()));
        LeaveTest.awaitAnswers();
    }

    /** The manager lists the assets he registered and reads one's tracking, read only. */
    @Test
    public void managerReviewsAssetList() {
        // The manager's login opens ListAssetFragment, the list of assets he registered. It holds
        // two.
        AssetNewActivity host = Robolectric.buildActivity(AssetNewActivity.class,
                openFromMenu("manager@example.com", "manager123", R.string.title_aset)).setup().get();
        RecyclerView list = fragment(host, ListAssetFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        // Newest first: the motorbike waiting for Andi.
        tapRow(list, 0);
        DetailTrackingAsetActivity detail = Robolectric.buildActivity(DetailTrackingAsetActivity.class,
                Session.nextStarted(host)).setup().get();
        RecyclerView trackings = detail.findViewById(R.id.recyclerView);
        // The first row's asset has two trackings in the seeded store. The detail lists both once
        // its answer is in.
        Session.await(() -> trackings.getAdapter().getItemCount() == 2);
        assertEquals("Motor Honda Vario B 1234 XYZ", ((TextView) detail.findViewById(R.id.txtNama)).getText().toString());
        // Approve and update stay hidden, so the manager's view of a tracking is read only.
        assertEquals(View.GONE, detail.findViewById(R.id.btnApprove).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnUpdate).getVisibility());
    }

    /** The filter screen's search narrows the manager's list when he comes back to it. */
    @Test
    public void filterScreenNarrowsList() {
        ActivityController<AssetNewActivity> controller = Robolectric.buildActivity(AssetNewActivity.class,
                openFromMenu("manager@example.com", "manager123", R.string.title_aset)).setup();
        AssetNewActivity host = controller.get();
        RecyclerView list = fragment(host, ListAssetFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        // The search action starts FilterAssetActivity, which is built from that intent.
        shadowOf(host).clickMenuItem(R.id.action_search);
        FilterAssetActivity filter = Robolectric.buildActivity(FilterAssetActivity.class, Session.nextStarted(host)).setup().get();
        ((EditText) filter.findViewById(R.id.mEdtSearch)).setText("laptop");
        filter.findViewById(R.id.mButtonSearch).performClick();
        // Searching closes the filter screen. The host learns of it only when it comes back to the
        // front.
        assertTrue(filter.isFinishing());
        // Resuming the host makes the list load again. Only the one asset matching the search
        // remains.
        controller.pause().resume();
        // The adapter is checked for null first, so the wait keeps polling instead of throwing
        // while the list is reloaded.
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** The older asset lists ask for the stored search too: only the laptop, once. */
    @Test
    public void olderAssetListsKeepTheStoredSearch() {
        Session.login("manager@example.com", "manager123");
        // The search is written straight into default preferences under pref_dayoff_search, the
        // key both older list screens are expected to read.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_dayoff_search), "laptop").apply();
        // These older screens hold a ListView under the id recyclerView.
        android.widget.ListView all = Robolectric.buildActivity(AssetActivity.class).setup().get().findViewById(R.id.recyclerView);
        // Waiting only for a non-empty list, then asserting exactly one row, makes a list that
        // ignores the search fail here.
        Session.await(() -> all.getAdapter() != null && !all.getAdapter().isEmpty());
        assertEquals(1, all.getAdapter().getCount());
        android.widget.ListView mine = Robolectric.buildActivity(MyAssetsActivity.class).setup().get().findViewById(R.id.recyclerView);
        Session.await(() -> mine.getAdapter() != null && !mine.getAdapter().isEmpty());
        assertEquals(1, mine.getAdapter().getCount());
    }

    /** Staff1's own assets from the menu, and the laptop's detail, loaded. */
    private ActivityController<DetailTrackingAsetKuActivity> heldLaptop() {
        // The first staff account's own assets, opened from the menu as employeeRequestsAsset
        // does.
        AssetNewActivity host = Robolectric.buildActivity(AssetNewActivity.class,
                openFromMenu("staff1@example.com", "staff123", R.string.title_aset)).setup().get();
        RecyclerView list = fragment(host, MyAssetFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        // Newest first: the projector, then the laptop, which has an expiry date.
        tapRow(list, 1);
        ActivityController<DetailTrackingAsetKuActivity> held = Robolectric.buildActivity(DetailTrackingAsetKuActivity.class,
                Session.nextStarted(host)).setup();
        Session.await(() -> held.get().findViewById(R.id.btnKadaluarsa).getVisibility() == View.VISIBLE);
        // Returned as a controller, so a caller can recreate the screen.
        return held;
    }

    // The phone's host answering the app.

    private void pickDate(int year, int month, int day) {
        // The latest dialog is the date picker that the caller's click just opened. Calling this
        // without that click fails the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the click to its listener through the main looper.
        Session.await(() -> true);
    }

    /** The employee picker of the handover sheet, opened from its field. */
    private static void pickEmployeeIn(Activity activity, String query) {
        // shownDialogWith finds the picker dialog by its card container, which the search fills.
        android.app.Dialog picker = shownDialogWith(R.id.containerCleaner);
        ((EditText) picker.findViewById(R.id.edtSearch)).setText(query);
        picker.findViewById(R.id.btnSearch).performClick();
        android.view.ViewGroup cards = picker.findViewById(R.id.containerCleaner);
        // The cards appear only after the search answer arrives. The first card is taken, so the
        // query has to single out the wanted employee.
        Session.await(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).findViewById(R.id.cardLayout).performClick();
    }

    /**
     * The cropper asks Android for a photo (gallery or camera); the host answers with one, and the
     * cropper's answer goes back to the screen that asked.
     */
    private void answerPhoto(Activity activity) throws Exception {
        // The screen's tap started the cropper. This intent is kept so the cropper's result can be
        // returned under it.
        Intent cropIntent = Session.nextStarted(activity);
        // The cropper is set up for real, and on start it asks Android for a picture.
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup();
        ShadowActivity cropper = shadowOf(crop.get());
        // The cropper's request for a picture, made for a result. Its action tells the camera
        // apart from the gallery.
        Intent pick = cropper.getNextStartedActivityForResult().intent;
        // Answered here, so it leaves the started list too: the next start waited for is the app's.
        cropper.getNextStartedActivity();
        // A name made unique with nanoTime, so two photos in one test do not overwrite each other.
        File photo = new File(app.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        // A small solid-blue image that the cropper can decode and crop.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // For the camera, the cropper named the output Uri, so the picture must be written to that
        // file instead.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pick.getAction())) {
            photo = new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera result carries no data, because the picture is already at the output Uri. A
        // gallery result carries the file's Uri.
        cropper.receiveResult(pick, Activity.RESULT_OK,
                MediaStore.ACTION_IMAGE_CAPTURE.equals(pick.getAction()) ? null : new Intent().setData(Uri.fromFile(photo)));
        // The cropper's result code and intent are passed back to the screen under the cropper's
        // own start intent, as Android would deliver them.
        shadowOf(activity).receiveResult(cropIntent, cropper.getResultCode(), cropper.getResultIntent());
        // Runs the main looper, so the screen handles the result before the caller checks it.
        Session.await(() -> true);
    }
}

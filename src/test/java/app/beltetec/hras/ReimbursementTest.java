/*
 * Drives the reimbursement and cash-advance screens end to end under Robolectric against a local
 * test server, then checks the server's stored records. Each test first builds its data either
 * through the screens or through the nested Api class, which logs in over HTTP and posts the same
 * forms the app sends. It then opens screens with Robolectric, taps views, and answers dialogs and
 * started activities through the shared helpers: shown, confirm, tapRow, choosePhoto and
 * fillClaim. Session handles the app login and the waiting between steps. The server rule's store
 * is read at the end to confirm what was saved.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.fragment.CreateSnapFragment;
import app.beltetec.hras.fragment.ListClaimFragment;
import app.beltetec.hras.fragment.MyClaimFragment;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.server.Store;

import com.canhub.cropper.CropImageActivity;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Reimbursement and cash advance: claims and kasbons submitted, snapped receipts,
 * the owner's detail, the approver chain, the realisation items, the cashier's pay-out through
 * the payment service and the transfer receipt; then the rules the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ReimbursementTest {

    /**
     * The rule's server is the one the Api helper and the app's screens talk to, and its store is
     * what each test inspects through store().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs LeaveTest.awaitAnswers after every test, the same helper the leave tests use, so each
     * test class ends a test the same way.
     */
    @After
    public void answersIn() {
        LeaveTest.awaitAnswers();
    }

    // The claim form, reached from the reimbursement menu's own tab.

    @Test
    public void staffSubmitsClaimsFromTheClaimScreen() throws Exception {
        // fromHome logs in as the staff member and taps the reimbursement entry of the home menu;
        // the intent it returns is what that tap started.
        Intent menu = fromHome("staff1@example.com", "staff123", R.string.title_penggantian_pengeluaran);
        assertEquals(ClaimActivity.class.getName(), menu.getComponent().getClassName());
        // setup() carries the activity through create, start and resume, so its fragments are
        // attached before they are looked up.
        ClaimActivity claims = Robolectric.buildActivity(ClaimActivity.class, menu).setup().get();
        MyClaimFragment mine = fragment(claims, MyClaimFragment.class);
        // The floating button of the user's own claim list starts the create form;
        // Session.nextStarted hands back that intent so the form can be built from it.
        mine.getView().findViewById(R.id.fab).performClick();
        CreateReimbursementActivity form = Robolectric.buildActivity(CreateReimbursementActivity.class,
                Session.nextStarted(claims)).setup().get();

        // Sent empty: first the photo is asked for, then each empty field is marked.
        form.findViewById(R.id.mButtonSend6).performClick();
        // The photo check runs before the field checks: with no photo, only the toast is shown and
        // no field error is set yet.
        assertEquals(text(R.string.title_silahkan_pilih_foto_dahulu), ShadowToast.getTextOfLatestToast());
        // The tap is passed as a Runnable so choosePhoto can write the receipt file first and then
        // catch the cropper intent this tap starts.
        choosePhoto(form, () -> form.findViewById(R.id.mImagViewChoose).performClick());
        form.findViewById(R.id.mButtonSend6).performClick();
        // Once a photo is attached, the empty amount field gets the required-field error, and
        // nothing has reached the server yet.
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) form.findViewById(R.id.mEdtAmountReimburse)).getError().toString());
        assertTrue(store().all("reimbursements").isEmpty());

        fillClaim(form, "Transportasi", "150000", "Taksi ke kantor klien");
        form.findViewById(R.id.mButtonSend6).performClick();
        // The send asks for confirmation; pressing OK on the success dialog is what closes the
        // form.
        confirm(R.id.btnOk);
        assertTrue(form.isFinishing());

        // A second one, a kasbon this time.
        CreateReimbursementActivity second = Robolectric.buildActivity(CreateReimbursementActivity.class,
                new Intent(app(), CreateReimbursementActivity.class)).setup().get();
        choosePhoto(second, () -> second.findViewById(R.id.mImagViewChoose).performClick());
        fillClaim(second, "Kasbon", "2000000", "Uang muka perjalanan Bandung");
        second.findViewById(R.id.mButtonSend6).performClick();
        confirm(R.id.btnOk);

        // Records come back in the order they were filed, so index 0 is the taxi claim and index 1
        // the kasbon.
        List<JsonObject> stored = store().all("reimbursements");
        assertEquals(2, stored.size());
        JsonObject taxi = stored.get(0);
        assertEquals(150000L, (long) Store.number(taxi, "amount"));
        // The "Transportasi" row chosen in the category dialog is stored as category "1".
        assertEquals("1", Store.text(taxi, "reimbursementCategoryID"));
        assertEquals("Taksi ke kantor klien", Store.text(taxi, "note"));
        // fillClaim accepts the date picker's default, so the stored date is today's date.
        assertEquals(LocalDate.now(), Store.date(Store.text(taxi, "date")));
        // filePath carries a "files/" prefix; stripping it gives the name under which the store
        // keeps the uploaded photo.
        assertNotNull(store().file(Store.text(taxi, "filePath").substring("files/".length())));
        assertTrue(Store.bool(stored.get(1), "kasbon"));
        // The server fills in the approval layer count; for this staff member it is "2", matching
        // the two deciders (manager, then director) in the later tests.
        assertEquals("2", Store.text(taxi, "layerApproval"));

        // A fresh claim screen reloads the user's list; it should show both records just filed.
        ClaimActivity again = Robolectric.buildActivity(ClaimActivity.class, new Intent(app(), ClaimActivity.class)).setup().get();
        RecyclerView list = fragment(again, MyClaimFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** The realisation of a paid kasbon: category 7, the kasbon and the spending type. */
    @Test
    public void realisationIsFiledAgainstThePaidKasbon() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        // The kasbon is filed, approved by both layers and paid out in cash over HTTP, so the
        // realisation form has a paid kasbon to pick from.
        long kasbon = paidKasbon(staff, 1_000_000);
        // The Api token is only for direct requests; the screens need their own login through
        // Session.
        Session.login("staff1@example.com", "staff123");
        CreateReimbursementActivity form = Robolectric.buildActivity(CreateReimbursementActivity.class,
                new Intent(app(), CreateReimbursementActivity.class)).setup().get();
        choosePhoto(form, () -> form.findViewById(R.id.mImagViewChoose).performClick());
        fillClaim(form, "Realisasi Kasbon", "350000", "Hotel dua malam");
        // The kasbon is required for a realisation.
        form.findViewById(R.id.mButtonSend6).performClick();
        // A realisation category makes the kasbon field required, so sending with it empty marks
        // that field.
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) form.findViewById(R.id.mEdtKasbonReimburse)).getError().toString());

        form.findViewById(R.id.mEdtKasbonReimburse).performClick();
        // The kasbon picker fills its container once the server answers; the test waits until at
        // least one row is there, and the only kasbon this staff member has is the one paid above.
        Dialog kasbons = shown(R.id.containerCleaner, d -> ((ViewGroup) d.findViewById(R.id.containerCleaner)).getChildCount() > 0);
        View row = ((ViewGroup) kasbons.findViewById(R.id.containerCleaner)).getChildAt(0);
        row.findViewById(R.id.mTxtName).performClick();
        form.findViewById(R.id.mEdtTipeRealisasi).performClick();
        Dialog types = shown(R.id.rv_category, d -> ((RecyclerView) d.findViewById(R.id.rv_category)).getAdapter() != null);
        // The spending type is chosen with its row's radio button, not with a tap on the row
        // itself.
        tapRow(types.findViewById(R.id.rv_category), "Makan", R.id.rb_category);
        form.findViewById(R.id.mButtonSend6).performClick();
        confirm(R.id.btnOk);

        // Realisation items are stored in their own collection, linked to the kasbon through
        // reimbursementID.
        List<JsonObject> items = store().all("realisasiKasbons");
        assertEquals(1, items.size());
        assertEquals(String.valueOf(kasbon), Store.text(items.get(0), "reimbursementID"));
        // The "Makan" spending type is stored as category "3", the same id the direct realisation
        // calls use for a meal.
        assertEquals("3", Store.text(items.get(0), "reimbursementCategoryID"));
        assertEquals(350000L, (long) Store.number(items.get(0), "amount"));
    }

    // Receipts snapped first, listed by the user part of the email.

    // The snap form shows the photo by its Uri, which only Robolectric's native graphics decode.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void snappedReceiptsAreUploadedAndListed() throws Exception {
        Session.login("staff1@example.com", "staff123");
        // Nothing in the app starts ListSnapActivity; it is opened as its own screen.
        ListSnapActivity snaps = Robolectric.buildActivity(ListSnapActivity.class, new Intent(app(), ListSnapActivity.class)).setup().get();
        // The list starts empty, which shows the empty-list text; waiting for it also confirms
        // that the first load has finished.
        Session.await(() -> snaps.findViewById(R.id.txtEmptyList).getVisibility() == View.VISIBLE);

        // The view with this id is a ListView, so its adapter is counted with getCount, not
        // getItemCount.
        android.widget.ListView list = snaps.findViewById(R.id.recyclerView);
        int uploaded = 0;
        for (String purpose : new String[]{"Parkir", "Tol"}) {
            snaps.findViewById(R.id.fab).performClick();
            // The floating button shows CreateSnapFragment; the test waits until the fragment
            // manager holds it before reading its view.
            Session.await(() -> snaps.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CreateSnapFragment));
            CreateSnapFragment snap = (CreateSnapFragment) snaps.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CreateSnapFragment).findFirst().get();
            View dialog = snap.getView();
            ((EditText) dialog.findViewById(R.id.mKeperluan)).setText(purpose);
            // Only the first pass checks the missing-photo case, so the second pass goes straight
            // to the upload.
            if (purpose.equals("Parkir")) {
                // No photo yet: the app asks for one.
                dialog.findViewById(R.id.mButtonSend).performClick();
                assertEquals(text(R.string.title_silahkan_pilih_foto_dahulu), ShadowToast.getTextOfLatestToast());
            }
            // The cropper is started from the hosting activity, so the crop result is handed to
            // snaps rather than to the fragment.
            choosePhoto(snaps, () -> dialog.findViewById(R.id.mImageChoose).performClick());
            dialog.findViewById(R.id.mButtonSend).performClick();
            // A successful upload removes the fragment, and that removal is the sign that the send
            // has finished.
            Session.await(() -> !snap.isAdded());
            // Each upload reloads the list; the next one waits for this reload, whose late answer
            // would otherwise land in the list the next reload starts.
            int shown = ++uploaded;
            Session.await(() -> list.getAdapter().getCount() == shown);
        }
        Session.await(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, store().all("snaps").size());
        // The store keeps only the part of the email before the @, here "staff1".
        assertEquals("staff1", Store.text(store().all("snaps").get(0), "email"));
    }

    // My claim's detail, deleted while undecided, forwarded to an approver.

    @Test
    public void ownerOpensDeletesAndForwardsAClaim() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        // Two claims in different categories, so the rows can be told apart by the text they show.
        staff.claim(1, 150_000, "Taksi");
        staff.claim(3, 75_000, "Makan lembur");
        Session.login("staff1@example.com", "staff123");
        ClaimActivity claims = Robolectric.buildActivity(ClaimActivity.class, new Intent(app(), ClaimActivity.class)).setup().get();
        RecyclerView list = fragment(claims, MyClaimFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        // A clickId of 0 makes tapRow send a down and up touch on the row, because the claim lists
        // react to touches rather than click listeners.
        tapRow(list, "Makan", 0);
        Intent detail = Session.nextStarted(claims);
        assertEquals(DetailClaimKuActivity.class.getName(), detail.getComponent().getClassName());
        DetailClaimKuActivity ku = Robolectric.buildActivity(DetailClaimKuActivity.class, detail).setup().get();
        // The detail's scroll view turns visible once the record has loaded, so the note can be
        // read after this wait.
        Session.await(() -> ku.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Makan lembur", ((TextView) ku.findViewById(R.id.mTxtNote)).getText().toString());

        // Forward: ShareActivity gets the claim and the permission of its approvers.
        shadowOf(ku).clickMenuItem(R.id.action_sharing);
        Intent share = shadowOf(ku).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // ShareActivity reads the permission from default preferences, not from the intent, so the
        // test checks it there.
        assertEquals("CanApproveReimbursement", PreferenceManager.getDefaultSharedPreferences(app())
                .getString(app().getString(R.string.pref_permission_selected), ""));
        assertEquals("Makan lembur", new Gson().fromJson(share.getStringExtra("detail"), DataClaim.class).getNote());

        // The delete button is shown only while the claim is undecided; these claims have not been
        // decided yet.
        assertEquals(View.VISIBLE, ku.findViewById(R.id.btnHapus).getVisibility());
        ku.findViewById(R.id.btnHapus).performClick();
        // Deleting asks for confirmation (btnApprove) and then shows a success dialog (btnOk);
        // both must be pressed before the app goes back to the claim list.
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        assertEquals(ClaimActivity.class.getName(), shadowOf(ku).getNextStartedActivity().getComponent().getClassName());
        // Only the meal claim was deleted, so the taxi claim is the one record left.
        assertEquals(1, store().all("reimbursements").size());
        assertEquals("Taksi", Store.text(store().all("reimbursements").get(0), "note"));
    }

    // The approver's list and detail; the first layer decides, then the second.

    @Test
    public void approverApprovesOneClaimAndRejectsAnother() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        long taxi = staff.claim(1, 150_000, "Taksi");
        long meal = staff.claim(3, 75_000, "Makan");
        ClaimActivity claims = Robolectric.buildActivity(ClaimActivity.class,
                fromHome("manager@example.com", "manager123", R.string.title_penggantian_pengeluaran)).setup().get();
        RecyclerView list = fragment(claims, ListClaimFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);

        // Rows in the approver's list show the category name, so "Transportasi" picks out the taxi
        // claim.
        tapRow(list, "Transportasi", 0);
        DetailClaimActivity detail = Robolectric.buildActivity(DetailClaimActivity.class, Session.nextStarted(claims)).setup().get();
        Session.await(() -> detail.findViewById(R.id.btnApprove).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnApprove).performClick();
        // Approve opens a bottom sheet; its request button turns visible once the sheet has been
        // laid out.
        Dialog sheet = shown(R.id.btnApproveRequest, d -> d.findViewById(R.id.btnApproveRequest).getVisibility() == View.VISIBLE);
        // No note: the sheet marks it.
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        // An approval needs a note, so an empty note is marked with the required-field error and
        // nothing is sent.
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) sheet.findViewById(R.id.mEdtNote)).getError().toString());
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Sesuai kuitansi");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        // After the success dialog the detail screen finishes itself.
        assertTrue(detail.isFinishing());
        JsonObject approved = store().find("reimbursements", taxi);
        assertTrue(Store.bool(approved, "isApproved"));
        // The first layer's decision fills isApproved and approvedBy, while isApproved2 stays
        // unset until the second layer decides.
        assertEquals("2", Store.text(approved, "approvedBy"));
        assertNull(Store.bool(approved, "isApproved2"));

        // The detail reads its record from a DataClaim sent as JSON under "detail"; only the id
        // and the realisation flag are needed for it to load.
        DataClaim row = new DataClaim();
        row.setReimbursementID(meal);
        row.setmRealisasi(false);
        DetailClaimActivity other = Robolectric.buildActivity(DetailClaimActivity.class,
                new Intent(app(), DetailClaimActivity.class).putExtra("detail", new Gson().toJson(row))).setup().get();
        Session.await(() -> other.findViewById(R.id.btnReject).getVisibility() == View.VISIBLE);
        other.findViewById(R.id.btnReject).performClick();
        Dialog reject = shown(R.id.btnRejectRequest, d -> d.findViewById(R.id.btnRejectRequest).getVisibility() == View.VISIBLE);
        ((EditText) reject.findViewById(R.id.mEdtNote)).setText("Bukan makan lembur");
        reject.findViewById(R.id.btnRejectRequest).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        // A rejection is stored as isApproved false, not by clearing the field.
        assertFalse(Store.bool(store().find("reimbursements", meal), "isApproved"));

        // The second layer (the director) finishes the approved one.
        new Api("director@example.com", "direktur123").decide(taxi, true, false);
        assertTrue(Store.bool(store().find("reimbursements", taxi), "isApproved2"));
    }

    // Realisation items decided together on the kasbon's realisation screen.

    @Test
    public void approverDecidesRealisationItemsTogether() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        long kasbon = paidKasbon(staff, 1_000_000);
        // Two items of different types are filed against the paid kasbon, and the kasbon's detail
        // offers a link to review them.
        staff.realisation(kasbon, 1, 300_000, "Kereta");
        staff.realisation(kasbon, 3, 120_000, "Makan");
        Session.login("manager@example.com", "manager123");
        DataClaim dc = new DataClaim();
        dc.setReimbursementID(kasbon);
        dc.setmRealisasi(false);
        DetailClaimActivity detail = Robolectric.buildActivity(DetailClaimActivity.class,
                new Intent(app(), DetailClaimActivity.class).putExtra("detail", new Gson().toJson(dc))).setup().get();
        // The txtCek link appears only when the kasbon has realisation items to review.
        Session.await(() -> detail.findViewById(R.id.txtCek).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.txtCek).performClick();
        Intent realisasi = shadowOf(detail).getNextStartedActivity();
        RealisasiKasbonActivity items = Robolectric.buildActivity(RealisasiKasbonActivity.class, realisasi).setup().get();
        Session.await(() -> items.findViewById(R.id.btnApprove).getVisibility() == View.VISIBLE);

        // Nothing ticked: the app says the items cannot be empty.
        items.findViewById(R.id.btnApprove).performClick();
        // With no item ticked, Approve only shows the toast and opens no sheet.
        assertEquals(text(R.string.title_item_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());
        RecyclerView rows = items.findViewById(R.id.mRootViews);
        // The list is laid out first so that the view holders for positions 0 and 1 exist; without
        // layout, findViewHolderForAdapterPosition returns null.
        layout(rows);
        for (int i = 0; i < 2; i++) {
            ((CheckBox) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cbFinish)).performClick();
        }
        items.findViewById(R.id.btnApprove).performClick();
        Dialog sheet = shown(R.id.btnApproveRequest, d -> d.findViewById(R.id.btnApproveRequest).getVisibility() == View.VISIBLE);
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Lengkap");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        // Both items were ticked, so every item must carry the approval and the note typed into
        // the sheet.
        for (JsonObject item : store().all("realisasiKasbons")) {
            assertTrue(Store.bool(item, "isApproved"));
            assertEquals("Lengkap", Store.text(item, "comment"));
        }
    }

    // The cashier (the director, kasir) pays out, checks the balance, closes the kasbon.

    @Test
    public void cashierPaysOutInCashAndByTransferThenClosesTheKasbon() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        Api director = new Api("director@example.com", "direktur123");
        Api manager = new Api("manager@example.com", "manager123");
        long taxi = staff.claim(1, 150_000, "Taksi");
        long meal = staff.claim(3, 80_000, "Makan");
        // Both layers must approve a claim before the cashier's pay-out button is offered.
        for (long id : new long[]{taxi, meal}) {
            manager.decide(id, true, false);
            director.decide(id, true, false);
        }
        Session.login("director@example.com", "direktur123");
        DetailClaimActivity detail = open(taxi);
        Session.await(() -> detail.findViewById(R.id.btnCair).getVisibility() == View.VISIBLE);
        // No payment key stored: only the cash pay-out is offered.
        assertEquals(View.GONE, detail.findViewById(R.id.btnCekSaldo).getVisibility());
        detail.findViewById(R.id.btnCair).performClick();
        // d -> true: the first live dialog holding the cash radio button is the pay-out sheet.
        Dialog sheet = shown(R.id.mRadioTunai, d -> true);
        ((RadioButton) sheet.findViewById(R.id.mRadioTransfer)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Transfer");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        // Choosing transfer without a payment key is refused with a toast and the sheet stays
        // open, so cash can be chosen next.
        assertEquals(text(R.string.title_tidak_punya_token_xendit), ShadowToast.getTextOfLatestToast());
        ((RadioButton) sheet.findViewById(R.id.mRadioTunai)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Kas kecil");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        JsonObject paid = store().find("reimbursements", taxi);
        assertTrue(Store.bool(paid, "isCair"));
        // The stored method joins the chosen method with the typed note: "Tunai" plus "Kas kecil"
        // gives "Tunai - Kas kecil".
        assertEquals("Tunai - Kas kecil", Store.text(paid, "methodCair"));

        // Once the cashier's home has stored the company's payment key, the transfer goes through
        // the payment service.
        cashierHome();
        DetailClaimActivity second = open(meal);
        Session.await(() -> second.findViewById(R.id.btnCekSaldo).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.btnCekSaldo).performClick();
        DetailSaldoActivity saldo = Robolectric.buildActivity(DetailSaldoActivity.class, Session.nextStarted(second)).setup().get();
        // The balance screen formats the payment account's balance with thousands separators, here
        // 50,000,000.
        Session.await(() -> ((TextView) saldo.findViewById(R.id.txtSaldo)).getText().toString().contains("50,000,000"));
        second.findViewById(R.id.btnCair).performClick();
        Dialog transfer = shown(R.id.mRadioTransfer, d -> true);
        ((RadioButton) transfer.findViewById(R.id.mRadioTransfer)).setChecked(true);
        ((EditText) transfer.findViewById(R.id.mEdtNote)).setText("Pengganti makan");
        transfer.findViewById(R.id.btnApproveRequest).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        JsonObject sent = store().find("reimbursements", meal);
        assertTrue(Store.bool(sent, "isCair"));
        // The claim keeps the ids of its disbursements in an array; the first one is the transfer
        // made just now.
        String disbursement = sent.getAsJsonArray("xendit").get(0).getAsString();
        assertEquals("COMPLETED", Store.text(store().find("disbursements", disbursement), "status"));
        assertEquals("BRI", Store.text(store().find("disbursements", disbursement), "bankCode"));
        // The transfer takes the claim's amount from the account: 50,000,000 − 80,000 leaves
        // 49,920,000.
        assertEquals(50_000_000 - 80_000, (long) Store.number(store().find("xenditAccounts", 1), "balance"));

        // Closing a kasbon: once its items are decided, the cashier closes it.
        long kasbon = paidKasbon(staff, 500_000);
        long item = staff.realisation(kasbon, 1, 200_000, "Bensin");
        // The manager approves the single item through the bulk endpoint, which takes an array of
        // ids.
        manager.json("POST", "/api/Reimbursements/ApproveMultiple", "{\"id\":[" + item + "],\"approved\":1,\"moreInformation\":\"ok\"}");
        DetailClaimActivity kas = open(kasbon);
        // The close button appears once the kasbon's items have been decided.
        Session.await(() -> kas.findViewById(R.id.btnCloseKasbon).getVisibility() == View.VISIBLE);
        kas.findViewById(R.id.btnCloseKasbon).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        // Closing sets the kasbon's close flag in the store.
        assertTrue(Store.bool(store().find("reimbursements", kasbon), "close"));
    }

    /**
     * The pay-out sheet's list on a screen that shows one row at a time: scrolled to its end, the
     * rows reused there tick only the claims that are ticked.
     */
    @Test
    public void cashierScrollsThePayOutListAndEachRowShowsItsOwnTick() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        Api director = new Api("director@example.com", "direktur123");
        Api manager = new Api("manager@example.com", "manager123");
        long[] claims = new long[5];
        for (int i = 0; i < claims.length; i++) {
            // Amounts are 10,000 × (i + 1), so the five claims hold 10,000 up to 50,000 and
            // claims[2] holds 30,000.
            claims[i] = staff.claim(1, 10_000 * (i + 1), "Parkir " + i);
            manager.decide(claims[i], true, false);
            director.decide(claims[i], true, false);
        }
        Session.login("director@example.com", "direktur123");
        // The middle claim is the one the sheet opens for, so it is ticked from the start.
        DetailClaimActivity detail = open(claims[2]);
        Session.await(() -> detail.findViewById(R.id.btnCair).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnCair).performClick();
        Dialog sheet = shown(R.id.mRadioTunai, d -> true);
        RecyclerView rows = sheet.findViewById(R.id.mRootView);
        // Laid out 4000 pixels tall, the list fits all five rows at once; the wait below confirms
        // that.
        layout(rows);
        Session.await(() -> rows.getChildCount() == 5);
        // The first row's height becomes the viewport height, so that after the remeasure only one
        // row fits on screen.
        int row = rows.getChildAt(0).getHeight();
        CheckBox first = rows.getChildAt(0).findViewById(R.id.cbFinish);
        // The 10,000 row is ticked by hand unless it is already ticked, which gives two ticked
        // claims.
        if (!first.isChecked()) {
            first.performClick();
        }
        // Shrunk to one row tall, the list has to reuse row views as it scrolls, and that reuse is
        // what the check below exercises.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(row, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, row);
        // The amount on the first row, the one ticked by hand, is kept for the comparison at the
        // end.
        String ticked = ((TextView) rows.getChildAt(0).findViewById(R.id.txtJumlah)).getText().toString();
        // Four scrolls of one row each move the list from 10,000 to its last row, 50,000.
        for (int i = 0; i < 4; i++) {
            rows.scrollBy(0, row);
        }
        View last = rows.getChildAt(rows.getChildCount() - 1);
        String amount = ((TextView) last.findViewById(R.id.txtJumlah)).getText().toString();
        boolean mine = amount.equals(ticked) || amount.contains("30,000");
        // The last row should be ticked only if it is one of the two ticked claims. It shows
        // 50,000, which matches neither, so its box must be clear even if its view was reused from
        // a ticked row. The amount is the failure message.
        assertEquals(amount, mine, ((CheckBox) last.findViewById(R.id.cbFinish)).isChecked());
    }

    // The transfer receipt, from the owner's claim.

    @Test
    public void ownerOpensTheTransferReceipt() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        Api director = new Api("director@example.com", "direktur123");
        long taxi = staff.claim(1, 150_000, "Taksi");
        new Api("manager@example.com", "manager123").decide(taxi, true, false);
        director.decide(taxi, true, false);
        // The disbursement is made directly at the payment endpoint with the company key; the
        // external id joins "R_" and the claim id.
        String disbursement = director.transfer(150_000, "BRI", "R_" + taxi);
        // MultipleCair marks the claim paid and links it to that disbursement id.
        director.json("POST", "/api/Reimbursements/MultipleCair",
                "{\"reimbursementIDs\":[" + taxi + "],\"note\":\"Transfer\",\"id\":\"" + disbursement + "\"}");

        Session.login("staff1@example.com", "staff123");
        DataClaim dc = new DataClaim();
        dc.setReimbursementID(taxi);
        dc.setmRealisasi(false);
        DetailClaimKuActivity ku = Robolectric.buildActivity(DetailClaimKuActivity.class,
                new Intent(app(), DetailClaimKuActivity.class).putExtra("detail", new Gson().toJson(dc))).setup().get();
        // The transfer link shows only on a claim that has a disbursement linked to it.
        Session.await(() -> ku.findViewById(R.id.txtTransfer).getVisibility() == View.VISIBLE);
        ku.findViewById(R.id.txtTransfer).performClick();
        Intent receipt = shadowOf(ku).getNextStartedActivity();
        // The receipt screen is given the disbursement id alone, as a plain string under "detail".
        assertEquals(disbursement, receipt.getStringExtra("detail"));
        TransferDetailActivity transfer = Robolectric.buildActivity(TransferDetailActivity.class, receipt).setup().get();
        Session.await(() -> transfer.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // The receipt shows the payment service's record: a successful status, the bank, the
        // holder's name and the formatted amount.
        assertEquals(text(R.string.title_transaksi_sukses), ((TextView) transfer.findViewById(R.id.txtTransaksi)).getText().toString());
        assertEquals("BRI", ((TextView) transfer.findViewById(R.id.txtBank)).getText().toString());
        assertEquals("Siti Rahmawati", ((TextView) transfer.findViewById(R.id.txtHolder)).getText().toString());
        assertTrue(((TextView) transfer.findViewById(R.id.mTxtSum)).getText().toString().contains("150,000"));
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.llBKKHeader).getVisibility());
    }

    // The rules the flows above rest on.

    /** The filter screen narrows the approver's list by name and dates, refusing a range backwards. */
    @Test
    public void theFilterNarrowsTheApproversList() throws Exception {
        new Api("staff1@example.com", "staff123").claim(1, 150_000, "Taksi");
        // Two staff members file one claim each, so the name filter has something to narrow.
        new Api("staff2@example.com", "staff123").claim(3, 60_000, "Makan");
        // The controller is kept so the list can be paused while the filter screen is in front and
        // resumed afterwards.
        org.robolectric.android.controller.ActivityController<ClaimActivity> controller = Robolectric.buildActivity(ClaimActivity.class,
                fromHome("manager@example.com", "manager123", R.string.title_penggantian_pengeluaran)).setup();
        ClaimActivity claims = controller.get();
        RecyclerView list = fragment(claims, ListClaimFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);

        shadowOf(claims).clickMenuItem(R.id.action_search);
        FilterClaimActivity filter = Robolectric.buildActivity(FilterClaimActivity.class, shadowOf(claims).getNextStartedActivity()).setup().get();
        // The claim screen is paused as it would be behind the filter; resuming it later is what
        // reloads the list with the filter applied.
        controller.pause();
        ((EditText) filter.findViewById(R.id.mEdtSearch)).setText("Andi");
        LocalDate today = LocalDate.now();
        // A start date after the end date is refused with a toast, and the filter screen stays
        // open.
        pickDate(filter, R.id.mEdtMulai, today.plusDays(1));
        pickDate(filter, R.id.mEdtSelesai, today);
        filter.findViewById(R.id.mButtonSearch).performClick();
        assertEquals(text(R.string.title_tgl_mulai_lebih_besar), ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        // With yesterday as the start, the range runs forward and the search closes the filter
        // screen.
        pickDate(filter, R.id.mEdtMulai, today.minusDays(1));
        filter.findViewById(R.id.mButtonSearch).performClick();
        assertTrue(filter.isFinishing());

        controller.resume();
        // Only the searched staff member's claim is left after the reload.
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertTrue(holds(list.getChildAt(0), "Andi Wijaya"));
    }


    /** The payment service's refusal reaches the cashier as its own message. */
    @Test
    public void aTransferAboveTheBalanceShowsThePaymentServiceMessage() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        // 60,000,000 is more than the account's 50,000,000 balance, so the payment service refuses
        // the transfer.
        long big = staff.claim(1, 60_000_000, "Mesin fotokopi");
        new Api("manager@example.com", "manager123").decide(big, true, false);
        new Api("director@example.com", "direktur123").decide(big, true, false);
        cashierHome();
        DetailClaimActivity detail = open(big);
        Session.await(() -> detail.findViewById(R.id.btnCair).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnCair).performClick();
        Dialog sheet = shown(R.id.mRadioTransfer, d -> true);
        ((RadioButton) sheet.findViewById(R.id.mRadioTransfer)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.mEdtNote)).setText("Transfer");
        sheet.findViewById(R.id.btnApproveRequest).performClick();
        confirm(R.id.btnApprove);
        // The refusal text from the payment service is shown unchanged as the toast.
        Session.await(() -> "The balance is not enough for this disbursement".equals(ShadowToast.getTextOfLatestToast()));
        // A refused transfer leaves the claim not marked as paid.
        assertFalse(Store.bool(store().find("reimbursements", big), "isCair"));
    }

    // Helpers: the user's taps, the hosts' answers, and requests made directly to the server.

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Store store() {
        // The store behind the rule's server, read after the screens or the Api have acted on it.
        return server.server().store();
    }

    private static String text(int id) {
        return app().getString(id);
    }

    /** Logs in through the login screen, and taps that entry of the home screen's menu; returns what it starts. */
    static Intent fromHome(String email, String password, int entry) {
        // Session.login returns the intent the home screen is built from; the menu is filled once
        // the server answers.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Session.login(email, password)).setup().get();
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        Session.await(() -> menu.getChildCount() > 0);
        // Only the menu rows currently laid out are checked, and they are matched by their exact
        // title text.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtName)).getText().toString().equals(home.getString(entry))) {
                row.performClick();
                // The first row whose title matches is tapped; the intent that tap started is
                // returned for the caller to build.
                return Session.nextStarted(home);
            }
        }
        throw new AssertionError("no menu entry " + home.getString(entry));
    }

    /** The cashier (the director) logs in and home loads, storing the company's payment key. */
    private static void cashierHome() {
        Robolectric.buildActivity(HomeActivity.class, Session.login("director@example.com", "direktur123")).setup();
        // The wait ends only when the stored payment key is not empty, which means the home
        // screen's load has finished.
        Session.await(() -> !PreferenceManager.getDefaultSharedPreferences(app())
                .getString(text(R.string.pref_key_xendit), "").isEmpty());
    }

    private DetailClaimActivity open(long id) {
        // The detail screens accept the record as a DataClaim in JSON under "detail"; an id with
        // the realisation flag off opens a plain claim.
        DataClaim dc = new DataClaim();
        dc.setReimbursementID(id);
        dc.setmRealisasi(false);
        return Robolectric.buildActivity(DetailClaimActivity.class,
                new Intent(app(), DetailClaimActivity.class).putExtra("detail", new Gson().toJson(dc))).setup().get();
    }

    /** A kasbon of the staff member, approved by both layers and paid out in cash. */
    private static long paidKasbon(Api staff, long amount) throws Exception {
        // Category 6 is filed here as the kasbon; it is then approved by both layers.
        long id = staff.claim(6, amount, "Kasbon perjalanan");
        new Api("manager@example.com", "manager123").decide(id, true, false);
        Api director = new Api("director@example.com", "direktur123");
        director.decide(id, true, false);
        // Paid out in cash through MultipleCair with id "0", so no disbursement is linked to it.
        director.json("POST", "/api/Reimbursements/MultipleCair", "{\"reimbursementIDs\":[" + id + "],\"note\":\"tunai\",\"id\":\"0\"}");
        return id;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the requested type and fails the test if the
        // screen holds none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Category, date and time (the server's today, as the pickers open), amount and note. */
    private static void fillClaim(CreateReimbursementActivity form, String category, String amount, String note) {
        // The category dialog's list is ready only when its adapter is set; the row is chosen with
        // its radio button.
        form.findViewById(R.id.mEdtCategoryReimburse).performClick();
        Dialog categories = shown(R.id.rvContent, d -> ((RecyclerView) d.findViewById(R.id.rvContent)).getAdapter() != null);
        tapRow(categories.findViewById(R.id.rvContent), category, R.id.rbConstansta);
        // Each time the wait checks, it taps the date field again until a date picker is the
        // latest dialog, since early taps open none.
        Session.await(() -> {
            if (!(ShadowDialog.getLatestDialog() instanceof DatePickerDialog)) {
                // Until the server time has come the tap only asks for it again.
                form.findViewById(R.id.mEdtTglReimburse).performClick();
            }
            return ShadowDialog.getLatestDialog() instanceof DatePickerDialog;
        });
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the date opens a MaterialTimePicker under the tag "fragment_tag"; its OK
        // button exists only once its dialog is built.
        Session.await(() -> form.getSupportFragmentManager().findFragmentByTag("fragment_tag") != null);
        MaterialTimePicker time = (MaterialTimePicker) form.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        Session.await(() -> time.getDialog() != null && time.getDialog().findViewById(R.id.material_timepicker_ok_button) != null);
        time.getDialog().findViewById(R.id.material_timepicker_ok_button).performClick();
        // The date field is filled only after both pickers are done; the amount and note are typed
        // after that.
        Session.await(() -> ((EditText) form.findViewById(R.id.mEdtTglReimburse)).getText().length() > 0);
        ((EditText) form.findViewById(R.id.mEdtAmountReimburse)).setText(amount);
        ((EditText) form.findViewById(R.id.mEdtDescReimburse)).setText(note);
    }

    /**
     * Taps whatever starts the image cropper, then answers as the phone would: the gallery hands
     * back a PNG file, and the cropper's result goes back to the screen that asked.
     */
    static void choosePhoto(Activity host, Runnable tap) throws Exception {
        // nanoTime makes each call write its own file, so repeated picks within one test never
        // overwrite each other.
        File png = new File(app().getCacheDir(), "receipt_" + System.nanoTime() + ".png");
        // A 60 × 40 image in one solid colour, compressed to PNG, gives the cropper a real image
        // file to read.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap.run();
        // The tap has to have started the cropper for a result; the assertion fails the test if
        // anything else was started.
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper first asks for an image; answering that request with the file's Uri stands
        // in for the gallery.
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The cropper's own result code and intent are handed back to the host, as the system
        // would do when it finishes.
        shadowOf(host).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Session.await(() -> true);
    }

    /** The showing dialog that holds the view, once the condition holds for it. */
    static Dialog shown(int viewId, Predicate<Dialog> ready) {
        // A one-element array lets the lambda hand the found dialog back out.
        Dialog[] found = new Dialog[1];
        Session.await(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Newest dialogs are checked first, so a dialog shown later wins over an older one
            // holding the same view.
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Dialog d = dialogs.get(i);
                // Dialogs of screens already closed stay in the record; they are not the user's.
                Activity owner = owner(d);
                // A dialog whose context resolves to no activity is treated as live.
                boolean live = owner == null || !owner.isFinishing();
                if (live && d.isShowing() && d.findViewById(viewId) != null && ready.test(d)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        // Set by the last pass of the wait, when the condition held.
        return found[0];
    }

    /** Taps the date field and sets the day in the picker it opens. */
    private static void pickDate(Activity screen, int field, LocalDate day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from 0 while LocalDate counts from 1: March, month 3, is passed
        // as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(() -> true);
    }

    /** The screen a dialog was made for, from its context. */
    private static Activity owner(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        // Dialog contexts can be wrapped, for example in a theme wrapper, so the chain is
        // unwrapped until an activity or a plain context is reached.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // Null when no activity sits under the wrappers.
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Presses the button of the app's confirmation or success dialog once it shows. */
    static Dialog confirm(int buttonId) {
        // Waits until a live dialog shows the button as visible, so a dialog that is still being
        // laid out is not pressed.
        Dialog dialog = shown(buttonId, d -> d.findViewById(buttonId).getVisibility() == View.VISIBLE);
        dialog.findViewById(buttonId).performClick();
        Session.await(() -> true);
        return dialog;
    }

    static void layout(RecyclerView list) {
        // Lays the list out only once its adapter holds items; before that there would be no rows
        // to lay out.
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // 1080 × 4000 pixels is large enough for every row these tests use, so they all get views
        // and positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Taps the row showing the text: its view with clickId, or (0) the row itself, as a finger
     * does (down and up on it), which the screens' RecyclerTouchListener turns into a click.
     */
    static void tapRow(RecyclerView list, String text, int clickId) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // holds searches the row's whole view tree, so the text can be in any nested TextView.
            if (holds(row, text)) {
                if (clickId != 0) {
                    row.findViewById(clickId).performClick();
                } else {
                    // The touch lands at the row's centre, and the up event follows the down event
                    // by 50 ms so that it reads as a tap.
                    long now = SystemClock.uptimeMillis();
                    float x = row.getLeft() + row.getWidth() / 2f;
                    float y = row.getTop() + row.getHeight() / 2f;
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
                Session.await(() -> true);
                return;
            }
        }
        // No laid-out row contains the text, so the test fails with the text it looked for.
        throw new AssertionError("no row shows " + text);
    }

    private static boolean holds(View view, String text) {
        // A substring match, so "Makan" also matches "Makan lembur".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A user's requests straight to the server, for what another test does through the screens. */
    static final class Api {
        /**
         * One client shared by every Api instance; requests are sent synchronously.
         */
        private static final HttpClient HTTP = HttpClient.newHttpClient();
        private static final String BASE = "http://localhost:8765";
        /**
         * Built once at login as "Bearer " plus the token, and sent with every request after that.
         */
        private final String token;

        Api(String email, String password) throws Exception {
            JsonObject login = send(HttpRequest.newBuilder(URI.create(BASE + "/api/Login"))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")), null);
            // The login reply carries the token at data.value.
            token = "Bearer " + login.getAsJsonObject("data").get("value").getAsString();
        }

        JsonObject get(String path) throws Exception {
            return send(HttpRequest.newBuilder(URI.create(BASE + path)).GET(), token);
        }

        JsonObject json(String method, String path, String body) throws Exception {
            return send(HttpRequest.newBuilder(URI.create(BASE + path)).header("Content-Type", "application/json")
                    .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)), token);
        }

        /** A multipart form of text parts, as the app's @Multipart calls send them. */
        JsonObject form(String path, String... pairs) throws Exception {
            // A random boundary keeps the separator from appearing inside the values.
            String boundary = UUID.randomUUID().toString();
            StringBuilder body = new StringBuilder();
            // pairs alternates name and value, so an odd count would read past the end of the
            // array.
            for (int i = 0; i < pairs.length; i += 2) {
                body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(pairs[i])
                        .append("\"\r\n\r\n").append(pairs[i + 1]).append("\r\n");
            }
            // The closing boundary ends with "--" after the last part.
            body.append("--").append(boundary).append("--\r\n");
            return send(HttpRequest.newBuilder(URI.create(BASE + path))
                    .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString(), StandardCharsets.UTF_8)), token);
        }

        /** Files a claim dated today and returns its id. */
        long claim(int category, long amount, String note) throws Exception {
            // The kasbon and activity fields are sent as "0" for a plain claim, with the time
            // fixed at 09:00 today.
            JsonObject reply = form("/api/Reimbursements", "ReimbursementCategoryID", String.valueOf(category),
                    "Date", LocalDate.now() + "T09:00", "Amount", String.valueOf(amount), "Note", note,
                    "KasbonID", "0", "ActivityID", "0");
            // errCode 0 means accepted; on failure the whole reply is the assertion message.
            assertEquals(reply.toString(), 0, reply.get("errCode").getAsInt());
            // The filing reply gives no id, so the newest non-realisation record in the user's
            // list is taken as the one just filed.
            return latestId(get("/api/reimbursements/filter").getAsJsonArray("data"), false);
        }

        /**
         * Category "7" marks a realisation; it is filed against the kasbon with its own spending
         * type. The raw reply is returned without checking errCode.
         */
        JsonObject realisationReply(long kasbon, int type, long amount, String note) throws Exception {
            return form("/api/Reimbursements", "ReimbursementCategoryID", "7", "Date", LocalDate.now() + "T10:00",
                    "Amount", String.valueOf(amount), "Note", note, "KasbonID", String.valueOf(kasbon),
                    "ActivityID", "0", "KasbonReimbursementCategoryID", String.valueOf(type));
        }

        long realisation(long kasbon, int type, long amount, String note) throws Exception {
            JsonObject reply = realisationReply(kasbon, type, amount, note);
            assertEquals(reply.toString(), 0, reply.get("errCode").getAsInt());
            // Takes the newest realisation row, so it skips the kasbon and any plain claims in the
            // same list.
            return latestId(get("/api/reimbursements/filter").getAsJsonArray("data"), true);
        }

        JsonObject decide(long id, boolean approve, boolean realisasi) throws Exception {
            // The comment follows the decision, and amount is sent empty.
            return form("/api/Reimbursements/Approve", "id", String.valueOf(id), "isApprove", approve ? "1" : "0",
                    "comment", approve ? "Disetujui" : "Ditolak", "isRealisasi", String.valueOf(realisasi), "amount", "");
        }

        /** A disbursement at the payment service with the company's key; returns its id. */
        String transfer(long amount, String bank, String externalId) throws Exception {
            // Basic authentication with the company key as the user name and an empty password,
            // hence the trailing colon.
            String basic = "Basic " + java.util.Base64.getEncoder().encodeToString("xnd_development_majubersama_01:".getBytes(StandardCharsets.UTF_8));
            JsonObject reply = send(HttpRequest.newBuilder(URI.create(BASE + "/disbursements"))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString("{\"externalId\":\"" + externalId + "\",\"amount\":" + amount
                            + ",\"bankCode\":\"" + bank + "\",\"accountHolderName\":\"Siti Rahmawati\",\"accountNumber\":\"0020000003\"}")), basic);
            // The payment service's id for the disbursement, later linked to claims through
            // MultipleCair.
            return reply.get("id").getAsString();
        }

        private static long latestId(JsonArray rows, boolean realisasi) {
            // Returns 0 when no row has the requested realisation flag.
            long id = 0;
            for (JsonElement row : rows) {
                JsonObject r = row.getAsJsonObject();
                if (r.get("realisasi").getAsBoolean() == realisasi) {
                    // Keeps the largest id among matching rows: with rows 4 and 7, the result is
                    // 7.
                    id = Math.max(id, r.get("reimbursementID").getAsLong());
                }
            }
            return id;
        }

        private static JsonObject send(HttpRequest.Builder request, String authorization) throws Exception {
            if (authorization != null) {
                // Only the login call goes without an authorization header.
                request.header("Authorization", authorization);
            }
            HttpResponse<String> response = HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
            // The body is parsed as a JSON object whatever the HTTP status, so error replies can
            // be asserted on too.
            return JsonParser.parseString(response.body()).getAsJsonObject();
        }
    }

    @Test
    public void theOwnerDeletesAClaimOpenedFromItsPush() throws Exception {
        long id = new Api("staff1@example.com", "staff123").claim(1, 150_000, "Taksi");
        Session.login("staff1@example.com", "staff123");
        // As a tapped push hands the record over: its id alone, under "body".
        DetailClaimKuActivity ku = Robolectric.buildActivity(DetailClaimKuActivity.class,
                new Intent(app(), DetailClaimKuActivity.class).putExtra("body", String.valueOf(id))).setup().get();
        Session.await(() -> ku.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // The claim is still undecided, so the delete button is offered on this path as well.
        assertEquals(View.VISIBLE, ku.findViewById(R.id.btnHapus).getVisibility());
        ku.findViewById(R.id.btnHapus).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        assertEquals(ClaimActivity.class.getName(), shadowOf(ku).getNextStartedActivity().getComponent().getClassName());
        // The claim was the only record, so the store is empty after the delete.
        assertTrue(store().all("reimbursements").isEmpty());
    }

    @Test
    public void theOwnerOpensHerApprovedClaimFromTheAppsNotification() throws Exception {
        long id = new Api("staff1@example.com", "staff123").claim(1, 150_000, "Taksi");
        // The manager's approval must succeed so that the record the owner opens is an approved
        // one.
        assertEquals(0, new Api("manager@example.com", "manager123").decide(id, true, false).get("errCode").getAsInt());
        Session.login("staff1@example.com", "staff123");
        // As the app's own notification for ApproveReimbursement opens it: the id alone.
        DataClaim pushed = new DataClaim();
        // The realisation flag is left at its default, and only the id is set.
        pushed.setReimbursementID(id);
        DetailClaimKuActivity ku = Robolectric.buildActivity(DetailClaimKuActivity.class,
                new Intent(app(), DetailClaimKuActivity.class).putExtra("detail", new Gson().toJson(pushed))).setup().get();
        Session.await(() -> ku.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // The note shown comes from the server's record, since the extra held only the id.
        assertEquals("Taksi", ((TextView) ku.findViewById(R.id.mTxtNote)).getText().toString());
    }
}

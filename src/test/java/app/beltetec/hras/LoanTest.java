/*
 * Drives the app's loan screens under Robolectric against the server that ServerRule holds,
 * checking both what the screens show and what that server's store keeps. Some states are built
 * without the screens: ReimbursementTest.Api posts forms and JSON as a given user, so a loan can
 * be pending, approved by one or both layers, or paid out before any screen opens on it. Screen
 * steps go through the UI, with Session.await running the looper until the awaited answer is in.
 * After each test, LeaveTest.awaitAnswers waits until no OkHttp call thread is left. Helpers at
 * the end find fragments, dialog fragments, list-dialog items and buttons by their label.
 */
package app.beltetec.hras;

import static app.beltetec.hras.ReimbursementTest.confirm;
import static app.beltetec.hras.ReimbursementTest.fromHome;
import static app.beltetec.hras.ReimbursementTest.layout;
import static app.beltetec.hras.ReimbursementTest.shown;
import static app.beltetec.hras.ReimbursementTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.ReimbursementTest.Api;
import app.beltetec.hras.fragment.ListLoanFragment;
import app.beltetec.hras.fragment.MyLoanFragment;
import app.beltetec.hras.model.DataLoan;
import app.beltetec.hras.server.Store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/**
 * Loans: the request, the owner's detail with its instalments, and the approval and
 * pay-out; then the instalment and approval rules the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own ServerRule
     * and store.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void answersIn() {
        // Waits until no OkHttp call thread is running, so a late answer lands in this test and
        // not in the next test's screens.
        LeaveTest.awaitAnswers();
    }

    // A loan requested from the loan menu's own tab.

    @Test
    public void staffRequestsLoans() throws Exception {
        Intent menu = fromHome("staff1@example.com", "staff123", R.string.title_pinjaman);
        // The intent the loan menu entry starts must name LoanActivity; the screen is then built
        // from that same intent.
        assertEquals(LoanActivity.class.getName(), menu.getComponent().getClassName());
        LoanActivity loans = Robolectric.buildActivity(LoanActivity.class, menu).setup().get();
        fragment(loans, MyLoanFragment.class).getView().findViewById(R.id.fab).performClick();
        // Session.nextStarted returns the intent the floating button started, so the form gets
        // whatever extras the app put in it.
        CreateLoanActivity form = Robolectric.buildActivity(CreateLoanActivity.class, Session.nextStarted(loans)).setup().get();

        // Sent empty: every field is marked.
        form.findViewById(R.id.mButtonSend7).performClick();
        // A form sent blank marks both the name and the instalment field with the same
        // required-field text.
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) form.findViewById(R.id.mEditLoanName)).getError().toString());
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) form.findViewById(R.id.mEditCicilan)).getError().toString());

        ((EditText) form.findViewById(R.id.mEditLoanName)).setText("Renovasi rumah");
        ((EditText) form.findViewById(R.id.mEditAmountLoan)).setText("6000000");
        form.findViewById(R.id.mEditCicilan).performClick();
        // Position 5 is the sixth entry of the instalment list; the field then shows "6x" and the
        // stored loan holds installment 6.
        pickItem(5);
        assertEquals("6x", ((EditText) form.findViewById(R.id.mEditCicilan)).getText().toString());
        ((EditText) form.findViewById(R.id.mEditDescription8)).setText("Atap bocor");
        form.findViewById(R.id.mButtonSend7).performClick();
        confirm(R.id.btnOk);
        assertTrue(form.isFinishing());

        // A weekly pay-slip advance: one instalment.
        CreateLoanActivity weekly = Robolectric.buildActivity(CreateLoanActivity.class, new Intent(app(), CreateLoanActivity.class)).setup().get();
        ((EditText) weekly.findViewById(R.id.mEditLoanName)).setText("Pbon minggu ini");
        ((EditText) weekly.findViewById(R.id.mEditAmountLoan)).setText("500000");
        // No instalment count is picked for the weekly advance, yet the stored record holds 1, as
        // checked below.
        weekly.findViewById(R.id.mRadioYes).performClick();
        ((EditText) weekly.findViewById(R.id.mEditDescription8)).setText("Biaya sekolah");
        weekly.findViewById(R.id.mButtonSend7).performClick();
        confirm(R.id.btnOk);

        List<JsonObject> stored = store().all("loans");
        // Index 0 is taken as the renovation loan and index 1 as the weekly advance, the order in
        // which they were sent.
        assertEquals(2, stored.size());
        assertEquals(6_000_000L, (long) Store.number(stored.get(0), "amount"));
        assertEquals(6L, (long) Store.number(stored.get(0), "installment"));
        assertEquals("Renovasi rumah", Store.text(stored.get(0), "name"));
        assertTrue(Store.bool(stored.get(1), "isPbonMingguan"));
        assertEquals(1L, (long) Store.number(stored.get(1), "installment"));

        LoanActivity again = Robolectric.buildActivity(LoanActivity.class, new Intent(app(), LoanActivity.class)).setup().get();
        RecyclerView list = fragment(again, MyLoanFragment.class).getView().findViewById(R.id.my_recycler_view);
        // A new LoanActivity loads the owner's list again; two rows show that both requests
        // reached it.
        Session.await(() -> list.getAdapter().getItemCount() == 2);
    }

    // My loan, its instalments, forwarded; a pending one deleted.

    @Test
    public void ownerSeesInstalmentsForwardsAndDeletes() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        // One loan is approved by both layers and paid out in three instalments; the other stays
        // pending with two.
        long paid = paidLoan(staff, 6_000_000, 3);
        long pending = loan(staff, "Laptop", 3_000_000, 2);
        Session.login("staff1@example.com", "staff123");
        LoanActivity loans = Robolectric.buildActivity(LoanActivity.class, new Intent(app(), LoanActivity.class)).setup().get();
        RecyclerView list = fragment(loans, MyLoanFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 2);
        tapRow(list, "6,000,000", 0);
        DetailLoanKuActivity ku = Robolectric.buildActivity(DetailLoanKuActivity.class, Session.nextStarted(loans)).setup().get();
        Session.await(() -> ku.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("3x", ((TextView) ku.findViewById(R.id.txtInstallment)).getText().toString());
        // The first instalment fell due today and was deducted from the salary.
        assertEquals("Rp 2,000,000", ((TextView) ku.findViewById(R.id.txtInstallmentPayOut)).getText().toString());
        // 6,000,000 in three instalments is 2,000,000 each; with one of them paid, 4,000,000
        // remain, so the loan is not yet settled.
        assertEquals("Rp 4,000,000", ((TextView) ku.findViewById(R.id.txtPaymentRemaining)).getText().toString());
        assertEquals(text(R.string.title_belum_lunas), ((TextView) ku.findViewById(R.id.txtPaid)).getText().toString());

        ku.findViewById(R.id.txtCek).performClick();
        // The check link starts the payment schedule, whose intent is taken from the detail
        // screen's shadow.
        DetailLoanPaymentActivity payments = Robolectric.buildActivity(DetailLoanPaymentActivity.class,
                shadowOf(ku).getNextStartedActivity()).setup().get();
        RecyclerView rows = payments.findViewById(R.id.recyclerView);
        layout(rows);
        // One row per instalment: row 0 is paid by salary deduction, and row 2, the last, is still
        // unpaid.
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(text(R.string.title_lunas), ((TextView) first.findViewById(R.id.labelCorner)).getText().toString());
        assertEquals("Potong gaji", ((TextView) first.findViewById(R.id.txtMetod)).getText().toString());
        View last = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(text(R.string.title_belum_lunas), ((TextView) last.findViewById(R.id.labelCorner)).getText().toString());

        shadowOf(ku).clickMenuItem(R.id.action_sharing);
        Intent share = shadowOf(ku).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Besides starting ShareActivity, the share item leaves CanApproveLoan as the selected
        // permission in the default preferences.
        assertEquals("CanApproveLoan", PreferenceManager.getDefaultSharedPreferences(app())
                .getString(app().getString(R.string.pref_permission_selected), ""));

        // An approved loan offers no delete; the pending one does.
        assertEquals(View.GONE, ku.findViewById(R.id.btnHapus).getVisibility());
        DetailLoanKuActivity open = Robolectric.buildActivity(DetailLoanKuActivity.class,
                new Intent(app(), DetailLoanKuActivity.class).putExtra("detail", detail(pending))).setup().get();
        Session.await(() -> open.findViewById(R.id.btnHapus).getVisibility() == View.VISIBLE);
        open.findViewById(R.id.btnHapus).performClick();
        // Deleting asks first (approve button), then reports success (OK button).
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        // Once the deletion is done, the detail screen starts LoanActivity.
        assertEquals(LoanActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, store().all("loans").size());
        // Only the paid-out loan is left, so the pending one was the one removed.
        assertEquals(String.valueOf(paid), Store.text(store().all("loans").get(0), "loanID"));
    }

    // The approvers decide in ApproveLoanFragment, the cashier pays out in CairLoanFragment.

    @Test
    public void approversDecideAndTheCashierPaysOut() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        // This is the only loan in the store, so the manager's approval list is awaited at exactly
        // one row.
        long id = loan(staff, "Renovasi", 6_000_000, 6);
        LoanActivity loans = Robolectric.buildActivity(LoanActivity.class,
                fromHome("manager@example.com", "manager123", R.string.title_pinjaman)).setup().get();
        RecyclerView list = fragment(loans, ListLoanFragment.class).getView().findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, "Siti Rahmawati", 0);
        DetailLoanActivity detail = Robolectric.buildActivity(DetailLoanActivity.class, Session.nextStarted(loans)).setup().get();
        Session.await(() -> detail.findViewById(R.id.btnApprove).getVisibility() == View.VISIBLE);
        // At the first layer the manager can approve, but the pay-out button stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btnCair).getVisibility());

        detail.findViewById(R.id.btnApprove).performClick();
        // Waits until the fragment tagged approve_loan has a view, then works on that view.
        View approval = dialogFragment(detail, "approve_loan");
        // The amount comes pre-filled from the loan, formatted with thousands separators.
        assertEquals("6,000,000", ((EditText) approval.findViewById(R.id.mJumlah)).getText().toString());
        ((EditText) approval.findViewById(R.id.mEdtNote)).setText("Disetujui, potong mulai hari ini");
        // Approving needs the date the deductions start.
        approval.findViewById(R.id.btnUpdate).performClick();
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) approval.findViewById(R.id.mEdtMulai)).getError().toString());
        Session.await(() -> {
            // Taps only while no picker is shown, so each pass asks at most once and a shown
            // picker is not opened a second time.
            if (detail.getFragmentManager().findFragmentByTag("SUBLIME_PICKER") == null) {
                // Until the server time has come the tap only asks for it again.
                approval.findViewById(R.id.mEdtMulai).performClick();
                detail.getFragmentManager().executePendingTransactions();
            }
            return detail.getFragmentManager().findFragmentByTag("SUBLIME_PICKER") != null;
        });
        Fragment picker = detail.getFragmentManager().findFragmentByTag("SUBLIME_PICKER");
        // The picker's confirm button is found by its label within the picker's view.
        button(picker.getView(), app().getString(android.R.string.ok)).performClick();
        assertTrue(((EditText) approval.findViewById(R.id.mEdtMulai)).getText().length() > 0);
        approval.findViewById(R.id.btnUpdate).performClick();
        positive();
        // Sending asks twice: first the platform confirmation of the dialog fragment, then the
        // app's own dialog.
        confirm(R.id.confirm_button);
        JsonObject decided = store().find("loans", id);
        assertTrue(Store.bool(decided, "isApproved"));
        // The picker was confirmed without a change, so the start of deductions stored for the
        // loan is today.
        assertEquals(LocalDate.now(), Store.date(Store.text(decided, "loanStartDate")));
        // The second layer stays undecided until the director acts.
        assertNull(Store.bool(decided, "isApproved2"));

        // The director settles the second step, then pays out as the cashier.
        Api director = new Api("director@example.com", "direktur123");
        // The director approves through the API with a blank start date; errCode 0 means the
        // server accepted it.
        assertEquals(0, director.form("/api/Loans/Approve", "id", String.valueOf(id), "isApprove", "1", "comment", "ok",
                "amount", "6000000", "installment", "6", "loanStartDate", "").get("errCode").getAsInt());
        // From here on the screens run as the director, who acts as the cashier for the pay-out.
        Session.login("director@example.com", "direktur123");
        DetailLoanActivity cashier = Robolectric.buildActivity(DetailLoanActivity.class,
                new Intent(app(), DetailLoanActivity.class).putExtra("detail", detail(id))).setup().get();
        Session.await(() -> cashier.findViewById(R.id.btnCair).getVisibility() == View.VISIBLE);
        // With both layers approved, the screen offers pay-out only.
        assertEquals(View.GONE, cashier.findViewById(R.id.btnApprove).getVisibility());
        cashier.findViewById(R.id.btnCair).performClick();
        View payOut = dialogFragment(cashier, "cair_loan");
        payOut.findViewById(R.id.btnUpdate).performClick();
        // Pay-out is refused while the note is blank.
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) payOut.findViewById(R.id.mEdtNote)).getError().toString());
        ((EditText) payOut.findViewById(R.id.mEdtNote)).setText("Kas kecil");
        payOut.findViewById(R.id.btnUpdate).performClick();
        positive();
        confirm(R.id.confirm_button);
        JsonObject paid = store().find("loans", id);
        assertTrue(Store.bool(paid, "isCair"));
        // The stored method is "Tunai" joined by " - " to the cashier's note.
        assertEquals("Tunai - Kas kecil", Store.text(paid, "methodCair"));
        assertEquals("1", Store.text(paid, "userCairID"));
    }

    /** The cashier's screen turns while the pay-out is on its way: the loan is paid and the app lives on. */
    @Test
    public void payOutAnsweredAfterTheScreenTurns() throws Exception {
        long id = loan(new Api("staff1@example.com", "staff123"), "Renovasi", 6_000_000, 6);
        decide(new Api("manager@example.com", "manager123"), id, LocalDate.now().toString());
        // Both layers approve through the API, so the screen opens straight at the pay-out step.
        decide(new Api("director@example.com", "direktur123"), id, "");
        Session.login("director@example.com", "direktur123");
        ActivityController<DetailLoanActivity> cashier = Robolectric.buildActivity(DetailLoanActivity.class,
                new Intent(app(), DetailLoanActivity.class).putExtra("detail", detail(id))).setup();
        Session.await(() -> cashier.get().findViewById(R.id.btnCair).getVisibility() == View.VISIBLE);
        cashier.get().findViewById(R.id.btnCair).performClick();
        View payOut = dialogFragment(cashier.get(), "cair_loan");
        ((EditText) payOut.findViewById(R.id.mEdtNote)).setText("Kas kecil");
        payOut.findViewById(R.id.btnUpdate).performClick();
        // The pay-out is confirmed and the activity recreated while this test holds the store's
        // monitor.
        synchronized (store()) {
            // The server holds the answer until the screen has turned.
            positive();
            cashier.recreate();
        }
        // Boolean.TRUE.equals also copes with a flag that is still unset (null) while the answer
        // is pending.
        Session.await(() -> Boolean.TRUE.equals(Store.bool(store().find("loans", id), "isCair")));
        // Waits for the call threads to end as well, so the answer to the recreated screen is
        // handled within this test.
        LeaveTest.awaitAnswers();
    }

    // The rules the flows above rest on.

    // Helpers

    private static android.app.Application app() {
        // The Robolectric application, used for intents, strings and the default preferences.
        return RuntimeEnvironment.getApplication();
    }

    private Store store() {
        // Looked up on each call from this test's rule, not kept in a field.
        return server.server().store();
    }

    private static String text(int id) {
        // Resolves a string resource through the application.
        return app().getString(id);
    }

    private static String detail(long id) {
        // A DataLoan with only the id set; the detail screens receive it as JSON in the "detail"
        // extra.
        DataLoan loan = new DataLoan();
        loan.setLoanID(id);
        return new Gson().toJson(loan);
    }

    private static long loan(Api who, String name, long amount, int tenor) throws Exception {
        // Posts the loan form as that user, with today at 08:00 as both the request date and the
        // paid date.
        JsonObject reply = who.form("/api/Loans", "Name", name, "Date", LocalDate.now() + "T08:00:00", "Amount", String.valueOf(amount),
                "Installment", String.valueOf(tenor), "Note", name, "IsPbonMingguan", "false", "EmployeeID", "0",
                "DatePaid", LocalDate.now() + "T08:00:00");
        // The whole reply becomes the failure message, so a refusal shows the server's reason.
        assertEquals(reply.toString(), 0, reply.get("errCode").getAsInt());
        // The new loan's id is taken as the largest loanID in that user's list, for example 5 out
        // of 4 and 5; with an empty list it stays 0.
        long id = 0;
        for (com.google.gson.JsonElement row : who.get("/api/loans/filter").getAsJsonArray("data")) {
            id = Math.max(id, row.getAsJsonObject().get("loanID").getAsLong());
        }
        return id;
    }

    private static JsonObject decide(Api who, long id, String start) throws Exception {
        // Approves one layer with a blank amount and instalment count; the reply is returned
        // without being checked.
        return who.form("/api/Loans/Approve", "id", String.valueOf(id), "isApprove", "1", "comment", "ok",
                "amount", "", "installment", "", "loanStartDate", start);
    }

    /** A staff1 loan approved by both steps with deductions from today, paid out in cash. */
    private static long paidLoan(Api staff, long amount, int tenor) throws Exception {
        // The manager's approval sets today's start date, the director's leaves it blank, and the
        // director then posts the pay-out as JSON with the note "tunai".
        long id = loan(staff, "Renovasi", amount, tenor);
        decide(new Api("manager@example.com", "manager123"), id, LocalDate.now().toString());
        Api director = new Api("director@example.com", "direktur123");
        decide(director, id, "");
        director.json("POST", "/api/Loans/Cair", "{\"loanID\":" + id + ",\"note\":\"tunai\",\"id\":\"0\"}");
        return id;
    }

    @SuppressWarnings("unchecked")
    private static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        // Searches only the support fragment manager; the platform dialog fragments are found by
        // dialogFragment instead.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Fails the test with the fragment class name when no fragment of that type is attached.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The view of a platform dialog fragment the screen has shown under that tag. */
    private static View dialogFragment(android.app.Activity activity, String tag) {
        Session.await(() -> {
            // Running pending transactions on each pass attaches a fragment that was committed but
            // not yet executed.
            activity.getFragmentManager().executePendingTransactions();
            Fragment f = activity.getFragmentManager().findFragmentByTag(tag);
            // Waits for the view as well, since the caller searches it right away.
            return f != null && f.getView() != null;
        });
        return activity.getFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Picks an item of the list dialog the screen has just shown. */
    private static void pickItem(int position) {
        // Expects the latest dialog to be an appcompat AlertDialog with a list; any other dialog
        // fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Passes the position as the item id as well, and builds the row view fresh from the
        // adapter.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        Session.await(() -> true);
    }

    /** Answers yes to the platform confirmation the dialog fragments ask. */
    private static void positive() {
        // This confirmation is a platform android.app.AlertDialog, unlike the appcompat list
        // dialog in pickItem.
        Dialog latest = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(() -> true);
    }

    static Button button(View root, String label) {
        // Labels are compared ignoring case; the search is depth first in child order.
        if (root instanceof Button && ((Button) root).getText().toString().equalsIgnoreCase(label)) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no button has that label; callers then fail on the click.
        return null;
    }
}

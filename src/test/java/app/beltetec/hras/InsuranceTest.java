/*
 * Robolectric tests that drive the insurance screens against the ServerRule's test server. They
 * cover buying a plan through the plan list, rate sheet, health questions and policy form; the
 * approval that issues the policy and its cancellation; paging of the premium and request lists;
 * the filter sheet; and the claim portal's WebView. Each screen is built from the intent the
 * previous one started, through Session.nextStarted or the shadow's next started intent, so a test
 * follows the app's own navigation. Server state is set either directly in the store or through
 * Api calls, with request() posting a fixed application for staff1 and returning its new id. Cases
 * that depend on time fix the store's clock instead of waiting.
 */
package app.beltetec.hras;

import static app.beltetec.hras.ReimbursementTest.confirm;
import static app.beltetec.hras.ReimbursementTest.fromHome;
import static app.beltetec.hras.ReimbursementTest.layout;
import static app.beltetec.hras.ReimbursementTest.shown;
import static app.beltetec.hras.ReimbursementTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.ReimbursementTest.Api;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListInsuranceFragment;
import app.beltetec.hras.fragment.ListMyInsuranceFragment;
import app.beltetec.hras.model.InsuranceConfirm;
import app.beltetec.hras.server.Store;
import app.beltetec.hras.util.DefaultFormatter;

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

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/**
 * Insurance: buying a plan through the insurer's product, rate and questionnaire
 * screens, my policies with their premiums and document, the approval that buys the policy and
 * its cancellation, and the insurer's claim portal; then the rate and decision rules.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    /**
     * A fresh ServerRule per test instance; store(), request() and the Api calls in this class all
     * reach the server through it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    // staff1 (30, female) buys Plan A from the insurance menu.

    @Test
    public void staffBuysAPlanFromTheInsuranceMenu() throws Exception {
        // fromHome gives the intent that home starts for the insurance menu entry once this user
        // is logged in.
        Intent menu = fromHome("staff1@example.com", "staff123", R.string.title_asuransi);
        ListNewInsuranceActivity insurance = Robolectric.buildActivity(ListNewInsuranceActivity.class, menu).setup().get();
        // fragment() blocks until the ListMyInsuranceFragment has a view, so the lookups below do
        // not run against a fragment that is not yet attached.
        View mine = fragment(insurance, ListMyInsuranceFragment.class);
        // With no policies yet, her list shows the "not protected" text in the textNoInternet view
        // instead of rows.
        Session.await(() -> mine.findViewById(R.id.textNoInternet).getVisibility() == View.VISIBLE);
        assertEquals(text(R.string.title_your_are_havent_protected), ((TextView) mine.findViewById(R.id.textNoInternet)).getText().toString());
        mine.findViewById(R.id.fab).performClick();

        // The insurer's plans; a plan's sheet asks to read its general summary first.
        InfoProductActivity info = Robolectric.buildActivity(InfoProductActivity.class, Session.nextStarted(insurance)).setup().get();
        RecyclerView plans = info.findViewById(R.id.my_recycler_view);
        // The plan list is filled by an answer from the server, so its three rows are awaited
        // before tapping.
        Session.await(() -> plans.getAdapter().getItemCount() == 3);
        tapRow(plans, "Plan A", 0);
        Dialog sheet = shown(R.id.mCheckboxRiplay, d -> true);
        // Waits for the product screen's loading dialogs to go down before the sheet's buttons are
        // used.
        idle(info);
        sheet.findViewById(R.id.mButtonNext).performClick();
        // Next with the summary box unchecked is refused with a toast and leaves the sheet open.
        assertEquals(text(R.string.txt_checkbox_riplay_umum), ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.mTxtRiplayUmum).performClick();
        Intent summary = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, summary.getAction());
        // The summary link is opened as ACTION_VIEW, and pdf() fetches it to prove it serves a PDF
        // that names the chosen plan.
        assertTrue(pdf(summary.getData().toString()).contains("Plan A"));
        ((CheckBox) sheet.findViewById(R.id.mCheckboxRiplay)).setChecked(true);
        sheet.findViewById(R.id.mButtonNext).performClick();

        // The premium of her age band, an electronic policy: no print fee.
        Dialog rate = shown(R.id.mTxttotalPremium, d -> true);
        // With the print box unchecked the print fee is 0, and the total adds a fixed 5,000 on top
        // of the premium: 16,000 + 0 + 5,000 = 21,000.
        assertEquals(DefaultFormatter.formatDefaultRupiah(16000), textOf(rate, R.id.mTxtpremium));
        assertEquals(DefaultFormatter.formatDefaultRupiah(0), textOf(rate, R.id.mTxtprintFee));
        assertEquals(DefaultFormatter.formatDefaultRupiah(16000 + 5000), textOf(rate, R.id.mTxttotalPremium));
        rate.findViewById(R.id.mButtonNext).performClick();

        // Three health questions for her; a "yes" to a disqualifying one holds the screen.
        ListQuestionerTesActivity questions = Robolectric.buildActivity(ListQuestionerTesActivity.class, Session.nextStarted(info)).setup().get();
        ViewGroup container = questions.findViewById(R.id.mContainerLayout);
        // The container holds one question at a time; each Next replaces its only child, hence the
        // wait for exactly one child.
        for (int number = 1; number <= 3; number++) {
            Session.await(() -> container.getChildCount() == 1);
            if (number == 1) {
                // Answering "yes" to the first, disqualifying question disables Next; answering
                // "no" afterwards enables it again.
                container.findViewById(R.id.mRadioYes).performClick();
                assertFalse(questions.findViewById(R.id.mButtonNext).isEnabled());
            }
            container.findViewById(R.id.mRadioNo).performClick();
            assertTrue(questions.findViewById(R.id.mButtonNext).isEnabled());
            questions.findViewById(R.id.mButtonNext).performClick();
        }

        // The form comes filled from her employee record.
        InputPolisActivity form = Robolectric.buildActivity(InputPolisActivity.class, Session.nextStarted(questions)).setup().get();
        // The city field fills last from her employee record, so a non-empty city means the other
        // fields are in as well.
        Session.await(() -> field(form, R.id.mEdtCity).length() > 0);
        assertEquals("Siti Rahmawati", field(form, R.id.mEdtName));
        assertEquals("3174010003703701", field(form, R.id.mEdtIdCardNumber));
        assertEquals("1995-12-28", field(form, R.id.mEdtTglLahir));
        assertEquals("Female", field(form, R.id.mEdtJenkel));

        // The form checks beneficiaries before the address: none gives one toast, and a 60% share
        // gives the "less than 100" toast.
        form.findViewById(R.id.mButtonNext).performClick();
        assertEquals(text(R.string.txt_empty_beneficiery), ShadowToast.getTextOfLatestToast());
        addBeneficiary(form, "Andi Pratama", "60");
        form.findViewById(R.id.mButtonNext).performClick();
        assertEquals(text(R.string.txt_percentage_less_100), ShadowToast.getTextOfLatestToast());
        // Beneficiaries go all at once: cleared, then one taking the whole benefit.
        form.findViewById(R.id.imgDeleteItemBeneficiery).performClick();
        confirm(R.id.btnApprove);
        addBeneficiary(form, "Andi Pratama", "100");
        form.findViewById(R.id.mButtonNext).performClick();
        // Once the shares total 100 the check moves on to the address, and the empty postal code
        // gets a field error.
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) form.findViewById(R.id.mEdtPostalCode)).getError().toString());
        ((EditText) form.findViewById(R.id.mEdtPostalCode)).setText("40115");
        form.findViewById(R.id.mButtonNext).performClick();

        // Her personal summary, then the request.
        Dialog personal = shown(R.id.mTxtRiplayPersonal, d -> true);
        personal.findViewById(R.id.mButtonNext).performClick();
        assertEquals(text(R.string.txt_checkbox_riplay_personal), ShadowToast.getTextOfLatestToast());
        // Opening the personal summary link is checked by its content: the fetched PDF names the
        // chosen beneficiary.
        personal.findViewById(R.id.mTxtRiplayPersonal).performClick();
        assertTrue(pdf(shadowOf(form).getNextStartedActivity().getData().toString()).contains("Ahli waris: Andi Pratama"));
        ((CheckBox) personal.findViewById(R.id.mCheckboxRiplay)).setChecked(true);
        personal.findViewById(R.id.mButtonNext).performClick();
        // The first confirm sends the request and the second closes the success dialog, after
        // which the form returns to ListNewInsuranceActivity.
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        assertEquals(ListNewInsuranceActivity.class.getName(), Session.nextStarted(form).getComponent().getClassName());

        List<JsonObject> requests = store().all("insurances");
        assertEquals(1, requests.size());
        JsonObject request = requests.get(0);
        assertEquals("Pending", Store.text(request, "status"));
        // Plan A is sub-product 11, the same number request() posts for it.
        assertEquals("11", Store.text(request, "subProductId"));
        assertEquals("40115", Store.text(request, "postalCode"));
        // All three health answers are stored with the request, including the first one after it
        // was changed from yes to no.
        assertEquals(3, request.getAsJsonArray("answers").size());
        List<JsonObject> beneficiaries = store().all("insuranceBeneficiaries");
        assertEquals(1, beneficiaries.size());
        assertEquals(100L, (long) Store.number(beneficiaries.get(0), "persen"));
        // The relation picked as the first item of the relation list is stored under this name.
        assertEquals("Suami/Istri", Store.text(beneficiaries.get(0), "relationName"));
    }

    // The premium follows plan and age band; the plan's age limit is the insurer's to tell.

    @Test
    public void thePremiumFollowsPlanAgeAndPrintedPolicy() throws Exception {
        JsonObject fortyFour = new JsonObject();
        // Ten days past the 44th birthday, so the age is 44 and does not sit on a birthday
        // boundary.
        fortyFour.addProperty("dob", LocalDate.now().minusYears(44).minusDays(10) + "T00:00:00");
        // Employee 2 is the manager's own record, and he logs in next.
        store().update("employees", 2, fortyFour);
        Session.login("manager@example.com", "manager123");
        InfoProductActivity info = Robolectric.buildActivity(InfoProductActivity.class, new Intent(app(), InfoProductActivity.class)).setup().get();
        RecyclerView plans = info.findViewById(R.id.my_recycler_view);
        Session.await(() -> plans.getAdapter().getItemCount() == 3);
        tapRow(plans, "Plan B", 0);
        Dialog sheet = shown(R.id.mCheckboxRiplay, d -> true);
        ((CheckBox) sheet.findViewById(R.id.mCheckboxRiplay)).setChecked(true);
        ((CheckBox) sheet.findViewById(R.id.mCheckboxPrint)).setChecked(true);
        sheet.findViewById(R.id.mButtonNext).performClick();
        // 44 years: the 36-45 band of Plan B, 0.36 per mille a month of 75,000,000.
        Dialog rate = shown(R.id.mTxttotalPremium, d -> true);
        // 0.36 per mille of 75,000,000 is 27,000 a month; a print fee of 25,000 and no discount
        // give 27,000 + 5,000 + 25,000 = 57,000.
        assertEquals(DefaultFormatter.formatDefaultRupiah(27000), textOf(rate, R.id.mTxtpremium));
        assertEquals(DefaultFormatter.formatDefaultRupiah(25000), textOf(rate, R.id.mTxtprintFee));
        assertEquals(DefaultFormatter.formatDefaultRupiah(0), textOf(rate, R.id.mTxtdiscountPremium));
        assertEquals(DefaultFormatter.formatDefaultRupiah(27000 + 5000 + 25000), textOf(rate, R.id.mTxttotalPremium));
        assertTrue(textOf(rate, R.id.mTxtinsuredAge).startsWith("44 "));
        rate.findViewById(R.id.mButtonNext).performClick();
        // A man of 44 is asked two questions.
        ListQuestionerTesActivity questions = Robolectric.buildActivity(ListQuestionerTesActivity.class, Session.nextStarted(info)).setup().get();
        ViewGroup container = questions.findViewById(R.id.mContainerLayout);
        Session.await(() -> container.getChildCount() == 1);
        container.findViewById(R.id.mRadioNo).performClick();
        questions.findViewById(R.id.mButtonNext).performClick();
        Session.await(() -> container.getChildCount() == 1);
        // After one answer the button reads title_selesai: the second question is the last one for
        // him.
        assertEquals(questions.getString(R.string.title_selesai), ((TextView) questions.findViewById(R.id.mButtonNext)).getText().toString());

        // staff2, 61 now, is past Plan C's limit of 55.
        JsonObject older = new JsonObject();
        // Sixty-one years and three days ago, so the age is 61, over Plan C's upper limit.
        older.addProperty("dob", LocalDate.now().minusYears(61).minusDays(3) + "T00:00:00");
        store().update("employees", 4, older);
        Session.login("staff2@example.com", "staff123");
        InfoProductActivity again = Robolectric.buildActivity(InfoProductActivity.class, new Intent(app(), InfoProductActivity.class)).setup().get();
        RecyclerView list = again.findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 3);
        tapRow(list, "Plan C", 0);
        Dialog plan = shown(R.id.mCheckboxRiplay, d -> true);
        ((CheckBox) plan.findViewById(R.id.mCheckboxRiplay)).setChecked(true);
        plan.findViewById(R.id.mButtonNext).performClick();
        // The refusal toast names both the age and the plan's range; it is awaited because the
        // check goes through the server.
        Session.await(() -> ("Usia tertanggung 61 tahun di luar ketentuan Plan C (18-55 tahun)").equals(ShadowToast.getTextOfLatestToast()));
    }

    // The manager approves staff1's request, which buys her policy.

    @Test
    public void theApproverApprovesARequestAndThePolicyIsIssued() throws Exception {
        // Plan 11 (Plan A) for a sum of 50,000,000, posted as staff1 through the API, and pending
        // with the manager.
        long id = request(new Api("staff1@example.com", "staff123"), 11, 50_000_000);
        Intent menu = fromHome("manager@example.com", "manager123", R.string.title_asuransi);
        ListNewInsuranceActivity insurance = Robolectric.buildActivity(ListNewInsuranceActivity.class, menu).setup().get();
        RecyclerView requests = fragment(insurance, ListInsuranceFragment.class).findViewById(R.id.rvListInsurance);
        // The manager's approvals list holds just this one request.
        Session.await(() -> requests.getAdapter().getItemCount() == 1);
        tapRow(requests, "Siti Rahmawati", 0);
        DetailInsuranceActivity detail = Robolectric.buildActivity(DetailInsuranceActivity.class, Session.nextStarted(insurance)).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Plan A", ((TextView) detail.findViewById(R.id.mTxtProductName)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mButtonApprove).getVisibility());
        detail.findViewById(R.id.mButtonApprove).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        // After approving and closing the success dialog, the detail screen finishes itself.
        assertTrue(detail.isFinishing());

        JsonObject approved = store().find("insurances", id);
        assertEquals("Process", Store.text(approved, "status"));
        assertEquals("2", Store.text(approved, "approvedBy"));
        // Approving issues the policy: its premium is Plan A's 16,000, and its policy number is
        // written back to the request as confirmID.
        JsonObject policy = store().all("insuranceConfirms").get(0);
        assertEquals(16000L, (long) Store.number(policy, "premi"));
        assertEquals(Store.text(policy, "policyNo"), Store.text(approved, "confirmID"));

        // A second request, decided meanwhile on another phone: the stale screen is told so.
        long other = request(new Api("staff1@example.com", "staff123"), 12, 75_000_000);
        // This screen is opened straight from a DETAIL_DATA payload holding only the id, as a list
        // row would pass it.
        DetailInsuranceActivity stale = Robolectric.buildActivity(DetailInsuranceActivity.class,
                new Intent(app(), DetailInsuranceActivity.class).putExtra(DetailInsuranceActivity.DETAIL_DATA, "{\"insuranceID\":" + other + "}")).setup().get();
        // The buttons stand in the layout before the request has come, and answer taps only then.
        Session.await(() -> stale.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && stale.findViewById(R.id.mButtonApprove).getVisibility() == View.VISIBLE);
        // The same request is approved through the API while the screen still shows it as pending.
        JsonObject elsewhere = new Api("manager@example.com", "manager123").json("POST", "/api/Insurances/Approve?InsuranceID=" + other, null);
        assertEquals("Success", elsewhere.getAsJsonObject("data").get("status").getAsString());
        stale.findViewById(R.id.mButtonApprove).performClick();
        confirm(R.id.btnApprove);
        // The stale approval is refused by the server, and the screen reports the refusal in a
        // toast rather than finishing.
        Session.await(() -> "Pengajuan asuransi ini sudah diputuskan".equals(ShadowToast.getTextOfLatestToast()));

        // Staff hold no approval right: their approvals tab says so, and the server refuses too.
        Intent staffMenu = fromHome("staff2@example.com", "staff123", R.string.title_asuransi);
        ListNewInsuranceActivity staff = Robolectric.buildActivity(ListNewInsuranceActivity.class, staffMenu).setup().get();
        View tab = fragment(staff, ListInsuranceFragment.class);
        // Staff see the no-access text on the approvals tab, and the Filter call with
        // grab=approval answers errCode 403.
        assertEquals(text(R.string.title_tidak_ada_hak_akses), ((TextView) tab.findViewById(R.id.textNoInternet)).getText().toString());
        JsonObject refused = new Api("staff2@example.com", "staff123").get("/api/Insurances/Filter?grab=approval");
        assertEquals(403, refused.get("errCode").getAsInt());
    }

    /** Leaving the insurance screen before its lists are answered: the late (empty) answers do not crash it. */
    @Test
    public void listsAnsweredAfterLeavingDoNotCrash() {
        Intent menu = fromHome("manager@example.com", "manager123", R.string.title_asuransi);
        // The screen is built and destroyed while this thread holds the store's lock; any server
        // work that synchronizes on the store can finish only after the destroy.
        synchronized (server.server().store()) {
            ActivityController<ListNewInsuranceActivity> insurance = Robolectric.buildActivity(ListNewInsuranceActivity.class, menu).setup();
            fragment(insurance.get(), ListInsuranceFragment.class);
            fragment(insurance.get(), ListMyInsuranceFragment.class);
            insurance.pause().stop().destroy();
        }
        // Three seconds of wall time let the late answers arrive; the test passes as long as
        // nothing throws in that time.
        long answered = System.currentTimeMillis() + 3_000;
        Session.await(() -> System.currentTimeMillis() > answered);
    }

    // Her running policy, its monthly premiums and document; the approver cancels it.

    @Test
    public void ownerFollowsHerPolicyAndTheApproverCancelsIt() throws Exception {
        long id = request(new Api("staff1@example.com", "staff123"), 11, 50_000_000);
        // The first request (Plan A) is approved and running; the second (plan 12, Plan B) stays
        // pending.
        new Api("manager@example.com", "manager123").json("POST", "/api/Insurances/Approve?InsuranceID=" + id, null);
        request(new Api("staff1@example.com", "staff123"), 12, 75_000_000);
        LocalDate start = LocalDate.now();
        // Two months on: three premiums have fallen due.
        server.server().store().setClock(Clock.fixed(start.plusMonths(2).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));

        Intent menu = fromHome("staff1@example.com", "staff123", R.string.title_asuransi);
        ListNewInsuranceActivity insurance = Robolectric.buildActivity(ListNewInsuranceActivity.class, menu).setup().get();
        View mine = fragment(insurance, ListMyInsuranceFragment.class);
        RecyclerView list = mine.findViewById(R.id.my_recycler_view);
        // The list opens on pending requests: her Plan B; the running Plan A under "ongoing".
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("Plan B", ((TextView) list.getChildAt(0).findViewById(R.id.mTxtSubProductName)).getText().toString());
        // The status chip opens a sheet, and choosing llOngoing reloads the list with running
        // policies only.
        insurance.findViewById(R.id.chipStatus).performClick();
        shown(R.id.llOngoing, d -> true).findViewById(R.id.llOngoing).performClick();
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("Plan A", ((TextView) list.getChildAt(0).findViewById(R.id.mTxtSubProductName)).getText().toString());
        tapRow(list, "Plan A", 0);

        DetailInsuranceActivity detail = Robolectric.buildActivity(DetailInsuranceActivity.class, Session.nextStarted(insurance)).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // The owner sees who approved the policy, while mButtonReject stays GONE for her.
        assertEquals("Budi Santoso", ((TextView) detail.findViewById(R.id.txtApprover)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.mButtonReject).getVisibility());

        detail.findViewById(R.id.mButtonDetail).performClick();
        ListRecurringInsuranceActivity premiums = Robolectric.buildActivity(ListRecurringInsuranceActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = premiums.findViewById(R.id.my_recycler_view);
        // The adapter is set only once the answer arrives, so it is null-checked inside the wait.
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        layout(rows);
        // Row 0 carries the date start plus two months: the latest premium comes first.
        assertEquals(DefaultFormatter.changeFormatDate(start.plusMonths(2) + "T00:00:00"),
                ((TextView) rows.getChildAt(0).findViewById(R.id.mTitleWaktu)).getText().toString());

        detail.findViewById(R.id.mButtonView).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        // The policy travels as an InsuranceConfirm parcelable under "detail", and the document
        // screen shows its policy number.
        InsuranceConfirm policy = view.getParcelableExtra("detail");
        ViewDownloadPolisActivity document = Robolectric.buildActivity(ViewDownloadPolisActivity.class, view).setup().get();
        assertEquals(policy.getPolicyNo(), ((TextView) document.findViewById(R.id.mTxtpolicyNo)).getText().toString());
        document.findViewById(R.id.mButtonDownload).performClick();
        String link = shadowOf(document).getNextStartedActivity().getData().toString();
        // The download button starts a view intent on the document link, and the PDF it serves
        // names the policy number.
        assertTrue(pdf(link).contains("Nomor polis: " + policy.getPolicyNo()));

        // The manager ends it; the sheet wants a type, and a date within the policy.
        Session.login("manager@example.com", "manager123");
        DetailInsuranceActivity manage = Robolectric.buildActivity(DetailInsuranceActivity.class,
                new Intent(app(), DetailInsuranceActivity.class).putExtra(DetailInsuranceActivity.DETAIL_DATA, "{\"insuranceID\":" + id + "}")).setup().get();
        // Waits for mButtonReject as well, because it becomes visible only after the record has
        // loaded.
        Session.await(() -> manage.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && manage.findViewById(R.id.mButtonReject).getVisibility() == View.VISIBLE);
        manage.findViewById(R.id.mButtonReject).performClick();
        Dialog cancel = shown(R.id.btnKonfirmasiTolakAsuransi, d -> true);
        cancel.findViewById(R.id.btnKonfirmasiTolakAsuransi).performClick();
        // The cancel sheet insists on a type first, before it looks at the date.
        assertEquals("Tipe penolakan asuransi belum dipilih!", ShadowToast.getTextOfLatestToast());
        cancel.findViewById(R.id.rbSurrender).performClick();
        ((EditText) cancel.findViewById(R.id.edtAlasanTolakAsuransi)).setText("Berhenti bekerja");
        // A day before the start lies outside the policy: the server refuses, and the status stays
        // "Process".
        pickDate(cancel, start.minusDays(1));
        cancel.findViewById(R.id.btnKonfirmasiTolakAsuransi).performClick();
        Session.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Tanggal efektif harus di dalam masa polis"));
        assertEquals("Process", Store.text(store().find("insurances", id), "status"));
        pickDate(cancel, start.plusMonths(1));
        cancel.findViewById(R.id.btnKonfirmasiTolakAsuransi).performClick();
        confirm(R.id.btnOk);
        JsonObject cancelled = store().find("insurances", id);
        assertEquals("Cancel", Store.text(cancelled, "status"));
        // The surrender type is stored as cancellationType 2.
        assertEquals(2L, (long) Store.number(cancelled, "cancellationType"));
        // No premium falls due from the cancellation on.
        JsonObject left = new Api("staff1@example.com", "staff123").get("/api/InsuranceRecurring/Filter?idInsurance=" + id);
        // Due dates are start, +1 and +2 months; cancelling from +1 month leaves only the start
        // one.
        assertEquals(1, left.getAsJsonArray("dataListRecurring").size());
    }

    /** Ten premiums fill the first page; scrolled to its end, the list asks for the next one and shows none twice. */
    @Test
    public void aFullPageOfPremiumsScrolledToItsEndShowsNoneTwice() throws Exception {
        long id = request(new Api("staff1@example.com", "staff123"), 11, 50_000_000);
        new Api("manager@example.com", "manager123").json("POST", "/api/Insurances/Approve?InsuranceID=" + id, null);
        // Nine months on: ten premiums have fallen due.
        server.server().store().setClock(Clock.fixed(LocalDate.now().plusMonths(9).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        Session.login("staff1@example.com", "staff123");
        DetailInsuranceActivity detail = Robolectric.buildActivity(DetailInsuranceActivity.class,
                new Intent(app(), DetailInsuranceActivity.class).putExtra(DetailInsuranceActivity.DETAIL_DATA, "{\"insuranceID\":" + id + "}")).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.mButtonDetail).performClick();
        ListRecurringInsuranceActivity premiums = Robolectric.buildActivity(ListRecurringInsuranceActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = premiums.findViewById(R.id.my_recycler_view);
        Session.await(() -> rows.getAdapter().getItemCount() == 10);
        // All ten on the screen: the end is reached and the next page is asked for, once; it has none.
        int asked = server.server().requestCount();
        layout(rows);
        long settled = System.currentTimeMillis() + 1000;
        Session.await(() -> System.currentTimeMillis() > settled);
        // A second layout after a one-second pause would ask again if the list did not remember
        // that page 2 came back empty; exactly one request is allowed.
        layout(rows);
        assertEquals(1, server.server().requestCount() - asked);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            String premium = ((TextView) rows.getChildAt(i).findViewById(R.id.mTxtPremiKe)).getText().toString();
            // Rows with empty text are let through, so only a repeated non-empty premium label
            // fails.
            assertTrue(premium + " twice", premium.isEmpty() || shown.add(premium));
        }
        assertEquals(10, shown.size());
    }

    /** Ten requests fill the first page of her list; at its end the next page is asked for once: it has none. */
    @Test
    public void aFullPageOfHerRequestsAsksOnceForTheNext() throws Exception {
        tenPendingRequests();
        Session.login("staff1@example.com", "staff123");
        ListNewInsuranceActivity insurance = Robolectric.buildActivity(ListNewInsuranceActivity.class, new Intent(app(), ListNewInsuranceActivity.class)).setup().get();
        RecyclerView list = fragment(insurance, ListMyInsuranceFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 10);
        // The same one-request check as for premiums, but counted with pagesAsked() because this
        // screen makes other requests too.
        asksOnceForTheNextPage(list);
    }

    /** The same ten fill the first page of the manager's approvals; at its end the next page is asked for once. */
    @Test
    public void aFullPageOfApprovalsAsksOnceForTheNext() throws Exception {
        tenPendingRequests();
        Session.login("manager@example.com", "manager123");
        ListNewInsuranceActivity insurance = Robolectric.buildActivity(ListNewInsuranceActivity.class, new Intent(app(), ListNewInsuranceActivity.class)).setup().get();
        // The manager's approvals tab sees the same ten pending requests as a full first page.
        RecyclerView list = fragment(insurance, ListInsuranceFragment.class).findViewById(R.id.rvListInsurance);
        Session.await(() -> list.getAdapter().getItemCount() == 10);
        asksOnceForTheNextPage(list);
    }

    /** A search for the premiums due in months four to six of ten lists those three. */
    @Test
    public void theFilterSheetsDatesNarrowThePremiums() throws Exception {
        long id = request(new Api("staff1@example.com", "staff123"), 11, 50_000_000);
        new Api("manager@example.com", "manager123").json("POST", "/api/Insurances/Approve?InsuranceID=" + id, null);
        LocalDate start = LocalDate.now();
        server.server().store().setClock(Clock.fixed(start.plusMonths(9).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        Session.login("staff1@example.com", "staff123");
        DetailInsuranceActivity detail = Robolectric.buildActivity(DetailInsuranceActivity.class,
                new Intent(app(), DetailInsuranceActivity.class).putExtra(DetailInsuranceActivity.DETAIL_DATA, "{\"insuranceID\":" + id + "}")).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.mButtonDetail).performClick();
        ListRecurringInsuranceActivity premiums = Robolectric.buildActivity(ListRecurringInsuranceActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = premiums.findViewById(R.id.my_recycler_view);
        Session.await(() -> rows.getAdapter().getItemCount() == 10);
        // The dates as the sheet's pickers leave them: kept, then shown again in the sheet.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(text(R.string.pref_insurance_start), start.plusMonths(3).toString()).putString(text(R.string.pref_insurance_start1), "from")
                .putString(text(R.string.pref_insurance_end), start.plusMonths(5).toString()).putString(text(R.string.pref_insurance_end1), "to").apply();
        shadowOf(premiums).clickMenuItem(R.id.action_search);
        shown(R.id.mButtonSearch, d -> true).findViewById(R.id.mButtonSearch).performClick();
        long settled = System.currentTimeMillis() + 1000;
        Session.await(() -> System.currentTimeMillis() > settled);
        // Three months to five months after the start keeps the premiums of months 3, 4 and 5 of
        // the ten due, which is three.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    // The insurer's claim portal, opened from the insurance menu.

    @Test
    public void claimsGoThroughTheInsurersPortal() throws Exception {
        Intent menu = fromHome("staff1@example.com", "staff123", R.string.title_asuransi);
        ListNewInsuranceActivity insurance = Robolectric.buildActivity(ListNewInsuranceActivity.class, menu).setup().get();
        shadowOf(insurance).clickMenuItem(R.id.action_claim);
        Intent intent = shadowOf(insurance).getNextStartedActivity();
        assertEquals(InsuranceClaimActivity.class.getName(), intent.getComponent().getClassName());
        InsuranceClaimActivity claim = Robolectric.buildActivity(InsuranceClaimActivity.class, intent).setup().get();
        WebView portal = claim.findViewById(R.id.web1);
        assertEquals("https://policies.pasarpolis.io/", shadowOf(portal).getLastLoadedUrl());
        // The question menu opens a help dialog that has a close button.
        shadowOf(claim).clickMenuItem(R.id.action_question);
        assertTrue(shown(R.id.mButtonClose, d -> true).isShowing());
        // A document the portal offers goes to the phone's downloads.
        shadowOf(portal).getDownloadListener().onDownloadStart("https://policies.pasarpolis.io/claim/form.pdf",
                "Mozilla", "attachment", "application/pdf", 1024);
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void theClaimPortalCannotReadThePhonesFiles() {
        // Built without an intent, since only the WebView's settings are checked.
        InsuranceClaimActivity claim = Robolectric.buildActivity(InsuranceClaimActivity.class).setup().get();
        WebView portal = claim.findViewById(R.id.web1);
        assertFalse(portal.getSettings().getAllowFileAccess());
        assertFalse(portal.getSettings().getAllowContentAccess());
    }

    // Helpers

    /** A beneficiary through the sheet: relation and gender picked from lists, the birth date from the picker. */
    private static void addBeneficiary(InputPolisActivity form, String name, String percentage) {
        form.findViewById(R.id.mButtonTambah).performClick();
        // Waits until a dialog holding the relation field is actually showing.
        Dialog sheet = shown(R.id.mEdtBenRelation, Dialog::isShowing);
        // The relations come from the insurer as the form opens; until they have come a tap only
        // asks for them again.
        long[] tapped = {0};
        Session.await(() -> {
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) && System.currentTimeMillis() - tapped[0] > 500) {
                tapped[0] = System.currentTimeMillis();
                sheet.findViewById(R.id.mEdtBenRelation).performClick();
            }
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        // The first relation and the first gender are taken; the first relation is what the store
        // later shows as relationName.
        pickItem(0);
        sheet.findViewById(R.id.mEdtBenJenkel).performClick();
        pickItem(0);
        sheet.findViewById(R.id.mEdtBenTglLahir).performClick();
        // The date picker is a platform fragment tagged SUBLIME_PICKER; pending transactions are
        // run on each pass so that it is attached and has a view.
        Session.await(() -> {
            form.getFragmentManager().executePendingTransactions();
            return form.getFragmentManager().findFragmentByTag("SUBLIME_PICKER") != null
                    && form.getFragmentManager().findFragmentByTag("SUBLIME_PICKER").getView() != null;
        });
        View picker = form.getFragmentManager().findFragmentByTag("SUBLIME_PICKER").getView();
        // DatePicker months count from zero, so (1994, 4, 2) is 2 May 1994, the birth date that
        // request() also posts.
        find(picker, DatePicker.class).updateDate(1994, 4, 2);
        clickText(picker, form.getString(android.R.string.ok));
        ((EditText) sheet.findViewById(R.id.mEdtBenName)).setText(name);
        ((EditText) sheet.findViewById(R.id.mEdtBenIdCardNumber)).setText("3273010205940001");
        ((EditText) sheet.findViewById(R.id.mEdtPercentage)).setText(percentage);
        // If any field fails validation the sheet stays open, and the assertion catches it.
        sheet.findViewById(R.id.mButtonSave).performClick();
        assertFalse(sheet.isShowing());
    }

    /**
     * Waits until the screen's loading dialogs are down: the server has answered. isShowing() does
     * not tell: a dialog hidden, then dismissed and shown again keeps its window GONE (the product
     * list's loader, shown again for the plan's summary link), so the dialog's own mShowing is read.
     */
    private static void idle(Activity screen) throws Exception {
        // Dialog's private mShowing is read by reflection, because isShowing() can report wrongly,
        // as the method's comment says.
        Field up = Dialog.class.getDeclaredField("mShowing");
        up.setAccessible(true);
        Session.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context owner = d.getContext();
                // A dialog's context is often a wrapper, such as a theme wrapper, so it is
                // unwrapped until the Activity that owns it is reached.
                while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                    owner = ((ContextWrapper) owner).getBaseContext();
                }
                try {
                    // Only SweetAlertDialogs of this screen that still count themselves as showing
                    // keep the wait going.
                    if (d instanceof cn.pedant.SweetAlert.SweetAlertDialog && owner == screen && up.getBoolean(d)) {
                        return false;
                    }
                } catch (IllegalAccessException e) {
                    // The await lambda cannot throw checked exceptions, so the reflection failure
                    // is rethrown unchecked.
                    throw new AssertionError(e);
                }
            }
            return true;
        });
    }

    private static void pickDate(Dialog sheet, LocalDate day) {
        sheet.findViewById(R.id.edtTanggalTolakAsuransi).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, hence getMonthValue() - 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The wait ends once the positive button has closed the picker and the date has been set
        // in the sheet.
        Session.await(() -> !picker.isShowing());
    }

    /** staff1's request for Plan A and nine more like it, all pending with the manager: a full first page. */
    private void tenPendingRequests() throws Exception {
        // The stored request is copied nine times with its id removed, giving ten requests that
        // are all pending with the manager.
        JsonObject first = store().find("insurances", request(new Api("staff1@example.com", "staff123"), 11, 50_000_000));
        first.remove("insuranceID");
        for (int i = 0; i < 9; i++) {
            store().insert("insurances", first);
        }
    }

    /** The whole full first page on the screen: the next page is asked for once, it has none, and the list stays. */
    private void asksOnceForTheNextPage(RecyclerView list) throws Exception {
        // The first call clears page-2 requests made earlier, so the later call counts only those
        // caused by the layouts.
        pagesAsked();
        layout(list);
        long settled = System.currentTimeMillis() + 1000;
        Session.await(() -> System.currentTimeMillis() > settled);
        layout(list);
        assertEquals(1, pagesAsked());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * The second pages asked for since the last call (the rows ask for their photos, and the
     * screen's other list for its first page, so requestCount() does not tell).
     */
    private int pagesAsked() throws Exception {
        // takeRequests counts the matching paths; only second-page calls to the insurance Filter
        // are counted.
        return server.server().takeRequests(path -> path.startsWith("/api/Insurances/Filter") && path.contains("page=2"));
    }

    /** staff1's request for a plan of product 3, as the form posts it; returns its id. */
    private static long request(Api staff, int plan, long sum) throws Exception {
        // The body is staff1's own application (employee 3, product 3), starting today for one
        // year, with one beneficiary at 100% and three "no" answers; only plan and sum vary.
        String body = "{\"polisAddress\":\"Jl. Kenanga No. 7\",\"cityName\":\"Bandung\",\"email\":\"staff1@example.com\","
                + "\"polisFullName\":\"Siti Rahmawati\",\"polisGender\":\"F\",\"idType\":1,\"polisIdentityNumber\":\"3174010003703701\","
                + "\"mobileNumber\":\"081200000003\",\"npwp\":\"\",\"postalCode\":\"40115\",\"provinceName\":\"Jawa Barat\","
                + "\"polisbirthDate\":\"1995-12-28\",\"employeeID\":3,\"begDateHour\":14,\"currencyCode\":\"01\",\"endDateHour\":14,"
                + "\"payMode\":6,\"productId\":3,\"subProductId\":" + plan + ",\"sumInsured\":" + sum + ",\"print\":1,\"insPeriod\":1,"
                + "\"insPeriodType\":\"Y\",\"begDate\":\"" + LocalDate.now() + "T00:00:00\",\"endDate\":\"" + LocalDate.now().plusYears(1)
                + "T00:00:00\",\"relation\":\"Diri Sendiri\",\"insuranceBeneficieryPost\":[{\"fullName\":\"Andi Pratama\","
                + "\"gender\":\"M\",\"identityNumber\":\"3273010205940001\",\"persen\":100,\"relation\":1,\"relationName\":\"Suami/Istri\","
                + "\"birthDate\":\"1994-05-02\"}],\"insuranceQuestionerAnswerPost\":[{\"questionerNumber\":1,\"questionerAnswers\":false},"
                + "{\"questionerNumber\":2,\"questionerAnswers\":false},{\"questionerNumber\":3,\"questionerAnswers\":false}]}";
        JsonObject reply = staff.json("POST", "/api/Insurances", body);
        // The reply is used as the assertion message, so a refusal shows its error.
        assertEquals(reply.toString(), 0, reply.get("errCode").getAsInt());
        long id = 0;
        // The new request is taken as the highest insuranceID in her list, which holds only while
        // new ids are larger than existing ones.
        for (com.google.gson.JsonElement row : staff.get("/api/Insurances/Filter").getAsJsonArray("dataGetInsurance")) {
            id = Math.max(id, row.getAsJsonObject().get("insuranceID").getAsLong());
        }
        return id;
    }

    /** The document behind an insurer link, as a PDF viewer would fetch it. */
    private static String pdf(String link) throws Exception {
        // A real HTTP fetch through java.net.http, outside Robolectric's shadows.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(link)).GET().build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        // Any answer that is not a PDF, such as an error page, fails here.
        assertTrue(response.body().startsWith("%PDF-"));
        return response.body();
    }

    private static void pickItem(int position) {
        // Waits until the latest dialog is a showing AlertDialog, the list the tap opened.
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The click uses the adapter's own view for that position, with the position also passed
        // as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        Session.await(() -> true);
    }

    private static View fragment(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        // Waits until some fragment of the type has a view, then returns the view of the first
        // fragment of that type.
        Session.await(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null if
     * there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The label is compared ignoring case, and the return ends only the current branch, so each
     * matching TextView in the tree gets clicked.
     */
    private static void clickText(View root, String label) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equalsIgnoreCase(label)) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    private static String field(android.app.Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static String textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Store store() {
        return server.server().store();
    }

    private static String text(int id) {
        return app().getString(id);
    }

    @Test
    public void theApproverApprovesARequestOpenedFromItsPush() throws Exception {
        long id = request(new Api("staff1@example.com", "staff123"), 11, 50_000_000);
        Session.login("manager@example.com", "manager123");
        // As a tapped push hands the record over: its id alone, under "body".
        DetailInsuranceActivity detail = Robolectric.buildActivity(DetailInsuranceActivity.class,
                new Intent(app(), DetailInsuranceActivity.class).putExtra("body", String.valueOf(id))).setup().get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Siti Rahmawati", ((TextView) detail.findViewById(R.id.mTxtName)).getText().toString());
        detail.findViewById(R.id.mButtonApprove).performClick();
        confirm(R.id.btnApprove);
        confirm(R.id.btnOk);
        assertTrue(detail.isFinishing());
        assertEquals("Process", Store.text(store().find("insurances", id), "status"));
        // The list it goes back to is told to reload.
        assertEquals(AppConstants.FILTER_BACK_FLAG,
                PreferenceManager.getDefaultSharedPreferences(app()).getString(text(R.string.pref_onbackpress_filter), ""));
    }

    /** Prev on the second question shows the first again, with its answer kept and Next open. */
    @Test
    public void prevShowsThePreviousQuestionWithItsAnswer() throws Exception {
        ListQuestionerTesActivity questions = questionsOfPlanA();
        ViewGroup container = questions.findViewById(R.id.mContainerLayout);
        container.findViewById(R.id.mRadioNo).performClick();
        questions.findViewById(R.id.mButtonNext).performClick();
        // mTxtId shows the number of the question currently in the container.
        assertEquals("2", ((TextView) container.findViewById(R.id.mTxtId)).getText().toString());

        questions.findViewById(R.id.mButtonPrev).performClick();
        assertEquals("1", ((TextView) container.findViewById(R.id.mTxtId)).getText().toString());
        // Going back keeps the earlier "no", so Next is enabled without answering again.
        assertTrue(((android.widget.RadioButton) container.findViewById(R.id.mRadioNo)).isChecked());
        assertTrue(questions.findViewById(R.id.mButtonNext).isEnabled());
        questions.findViewById(R.id.mButtonNext).performClick();
        assertEquals("2", ((TextView) container.findViewById(R.id.mTxtId)).getText().toString());
    }

    /** Two beneficiaries share the benefit: the add button stays until their shares reach 100. */
    @Test
    public void beneficiariesAreAddedUntilTheSharesReachAHundred() throws Exception {
        InputPolisActivity form = policyFormOfPlanA();

        addBeneficiary(form, "Andi Pratama", "60");
        // With 60% given the add button stays; at 60 + 40 = 100 it is GONE.
        assertEquals(View.VISIBLE, form.findViewById(R.id.mButtonTambah).getVisibility());
        addBeneficiary(form, "Dewi Lestari", "40");
        assertEquals(View.GONE, form.findViewById(R.id.mButtonTambah).getVisibility());
        form.findViewById(R.id.mButtonNext).performClick();
        // The next error is the postal code, so the two shares passed the beneficiary checks.
        assertEquals(text(R.string.title_isian_harus_diisi), ((EditText) form.findViewById(R.id.mEdtPostalCode)).getError().toString());
    }

    /** A share edited past what the others leave is refused with how far the total goes over. */
    @Test
    public void anEditedShareTooLargeSaysByHowMuch() throws Exception {
        InputPolisActivity form = policyFormOfPlanA();
        addBeneficiary(form, "Andi Pratama", "60");
        addBeneficiary(form, "Dewi Lestari", "40");

        RecyclerView list = form.findViewById(R.id.recyclerView);
        Session.await(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.llEditBeneficiary).performClick();
        Dialog sheet = shown(R.id.mButtonSave, d -> true);
        EditText percentage = sheet.findViewById(R.id.mEdtPercentage);
        percentage.setText("50");
        sheet.findViewById(R.id.mButtonSave).performClick();
        // Editing the second share: the first leaves 100 - 60 = 40, so 50 goes over by 10, and the
        // error ends with " 10".
        assertEquals(text(R.string.txt_max_percentage) + " 10", String.valueOf(percentage.getError()));
    }

    /** staff1 from the insurance products to Plan A's first question. */
    private static ListQuestionerTesActivity questionsOfPlanA() throws Exception {
        // Same path as the purchase test but without checks; it returns on the first question,
        // ready to answer.
        Session.login("staff1@example.com", "staff123");
        InfoProductActivity info = Robolectric.buildActivity(InfoProductActivity.class, new Intent(app(), InfoProductActivity.class)).setup().get();
        RecyclerView plans = info.findViewById(R.id.my_recycler_view);
        Session.await(() -> plans.getAdapter().getItemCount() == 3);
        tapRow(plans, "Plan A", 0);
        Dialog sheet = shown(R.id.mCheckboxRiplay, d -> true);
        ((CheckBox) sheet.findViewById(R.id.mCheckboxRiplay)).setChecked(true);
        sheet.findViewById(R.id.mButtonNext).performClick();
        Dialog rate = shown(R.id.mTxttotalPremium, d -> true);
        rate.findViewById(R.id.mButtonNext).performClick();
        ListQuestionerTesActivity questions = Robolectric.buildActivity(ListQuestionerTesActivity.class, Session.nextStarted(info)).setup().get();
        ViewGroup container = questions.findViewById(R.id.mContainerLayout);
        Session.await(() -> container.getChildCount() == 1);
        return questions;
    }

    /** staff1 through Plan A's three questions, each answered "no", to the filled policy form. */
    private static InputPolisActivity policyFormOfPlanA() throws Exception {
        ListQuestionerTesActivity questions = questionsOfPlanA();
        ViewGroup container = questions.findViewById(R.id.mContainerLayout);
        for (int number = 1; number <= 3; number++) {
            Session.await(() -> container.getChildCount() == 1);
            container.findViewById(R.id.mRadioNo).performClick();
            questions.findViewById(R.id.mButtonNext).performClick();
        }
        InputPolisActivity form = Robolectric.buildActivity(InputPolisActivity.class, Session.nextStarted(questions)).setup().get();
        // Returns once the city is filled, the sign that the form has loaded her record.
        Session.await(() -> field(form, R.id.mEdtCity).length() > 0);
        return form;
    }
}

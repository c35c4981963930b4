/*
 * Robolectric tests of the earned-wage-access screens, each driving real activities against the
 * in-process server that ServerRule provides, tapping views, waiting on asynchronous answers with
 * Session.await and then checking both the screen text and the server's store. The first and last
 * tests reach the partner list from home and go through the screens; the other two log in and call
 * join, which posts the joining request straight to the server. The withdrawal test fixes the
 * store's clock and inserts attendance rows so the drawable amount is a known figure. It fetches
 * the partner page from the URL the WebView was given and posts its form with HttpURLConnection.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/**
 * Joining the wage access partner Kini, drawing earned wages on its page, the
 * withdrawals, and the account's banks, PIN and phone.
 */
@RunWith(RobolectricTestRunner.class)
public class EwaTest {

    /**
     * JUnit rule around every test; the tests seed and read the server's data through
     * server.server().store() and build request URLs from its port.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Robolectric's application context, used for intents, string resources and the default shared
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The partner list, the PIN (a confirmation that differs is refused), the bank account
     * taken from the employee's data, and the new Kini account.
     */
    @Test
    public void joiningKiniNeedsAPinAndABankAccount() {
        // ReimbursementTest.fromHome supplies the intent for this login and the wage-access menu
        // title; setup() runs the activity through create, start and resume.
        EwaActivity ewa = Robolectric.buildActivity(EwaActivity.class,
                ReimbursementTest.fromHome("staff1@example.com", "staff123", R.string.title_akses_gaji)).setup().get();
        RecyclerView partners = ewa.findViewById(R.id.rvEwa);
        // The partner list fills asynchronously, so the test waits for its single row before
        // reading it.
        Session.await(() -> partners.getAdapter().getItemCount() == 1);
        assertEquals("Kini", ((TextView) ProfileUpdateTest.row(partners, 0).findViewById(R.id.mTxtEwaName)).getText().toString());
        tap(partners, 0);
        Intent pinIntent = Session.nextStarted(ewa);
        assertEquals(PinEwaActivity.class.getName(), pinIntent.getComponent().getClassName());

        PinEwaActivity pin = Robolectric.buildActivity(PinEwaActivity.class, pinIntent).setup().get();
        type(pin, R.id.pinViewEwa, "246810");
        // The confirmation differs from the first PIN only in its last digit, which is enough for
        // the form to refuse it.
        type(pin, R.id.pinViewEwaConfirm, "246811");
        pin.findViewById(R.id.btnSave).performClick();
        assertEquals(app.getString(R.string.title_pin_tidak_sama), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pin.findViewById(R.id.txtErrorPinConfirm).getVisibility());

        // Only the confirmation is retyped; the first PIN field still holds 246810, so both now
        // match.
        type(pin, R.id.pinViewEwaConfirm, "246810");
        pin.findViewById(R.id.btnSave).performClick();
        Intent bankIntent = Session.nextStarted(pin);
        // The PIN travels to the bank screen as an intent extra; the employee record is only
        // checked for it after that screen's save, further down.
        assertEquals("246810", bankIntent.getStringExtra(CreateBankAccountEwaActivity.PIN_DATA));
        CreateBankAccountEwaActivity bank = Robolectric.buildActivity(CreateBankAccountEwaActivity.class, bankIntent).setup().get();
        // The bank field is already filled with the bank from the employee's data, so saving needs
        // no input.
        assertEquals("BRI", ((EditText) bank.findViewById(R.id.edtSelectBank)).getText().toString());
        bank.findViewById(R.id.btnSave).performClick();
        // Saving asks for approval first, then shows a result dialog whose OK leads on to the
        // withdrawals screen.
        ProfileUpdateTest.dialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        ProfileUpdateTest.dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertEquals(AksesGajiEwaActivity.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());

        // Employee 3 is the record of the staff1 login, the same ID join sends.
        JsonObject employee = server.server().store().find("employees", 3);
        assertEquals("246810", employee.get("kiniPin").getAsString());
        List<JsonObject> accounts = server.server().store().all("kiniBankAccounts");
        assertEquals(1, accounts.size());
        // 002 is the bank code join pairs with BRI, matching the bank the screen prefilled.
        assertEquals("002", accounts.get(0).get("bankCode").getAsString());

        // Once joined, the partner row leads to the withdrawals instead.
        EwaActivity back = Robolectric.buildActivity(EwaActivity.class, new Intent(app, EwaActivity.class)).setup().get();
        // A fresh instance reloads the partners from the server, which now reports the account as
        // joined.
        RecyclerView again = back.findViewById(R.id.rvEwa);
        Session.await(() -> again.getAdapter().getItemCount() == 1);
        tap(again, 0);
        assertEquals(AksesGajiEwaActivity.class.getName(), Session.nextStarted(back).getComponent().getClassName());
    }

    /**
     * Half of the wages earned by the days checked in may be drawn; the partner's
     * page (the address the server gives the WebView) refuses more, takes the PIN and pays out;
     * the withdrawal then shows in the list and in its detail, not yet deducted.
     */
    @Test
    public void earnedWagesAreDrawnOnThePartnersPage() throws Exception {
        // Logs in and joins through the API, so this test starts past the joining screens with PIN
        // 135790.
        ProfileUpdateTest.loginAs("staff1@example.com", "staff123");
        join("135790");
        // Friday 14 March 2025, checked in on the ten working days so far (of 21 in March).
        server.server().store().setClock(Clock.fixed(LocalDate.of(2025, 3, 14).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        // Walks 3 to 14 March and keeps values 1 to 5 (Monday to Friday), inserting ten 07:55
        // check-ins for employee 3, all before the fixed 09:00 clock.
        for (LocalDate day = LocalDate.of(2025, 3, 3); !day.isAfter(LocalDate.of(2025, 3, 14)); day = day.plusDays(1)) {
            if (day.getDayOfWeek().getValue() <= 5) {
                JsonObject check = new JsonObject();
                check.addProperty("employeeID", 3);
                check.addProperty("inOut", "IN");
                check.addProperty("dateTime", day + "T07:55:00");
                server.server().store().insert("attendances", check);
            }
        }

        // Stores "1" under the day-off status preference before the list screen is set up.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_dayoff_status), "1").apply();
        ActivityController<AksesGajiEwaActivity> listScreen = Robolectric.buildActivity(AksesGajiEwaActivity.class,
                new Intent(app, AksesGajiEwaActivity.class)).setup();
        AksesGajiEwaActivity list = listScreen.get();
        // The first answer: no withdrawals yet (the empty note), and the server allows one (the
        // fab, which the layout shows before any answer).
        Session.await(() -> list.findViewById(R.id.textNoInternet).getVisibility() == View.VISIBLE
                && list.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        // The fab opens the request screen, which loads the partner's page.
        list.findViewById(R.id.fab).performClick();
        Intent requestIntent = shadowOf(list).getNextStartedActivity();
        RequestEwaActivity request = Robolectric.buildActivity(RequestEwaActivity.class, requestIntent).setup().get();
        WebView web = request.findViewById(R.id.web1);
        // Robolectric's WebView records the URL it is asked to load without fetching it, so the
        // test waits for that URL and fetches the page itself.
        Session.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = get(shadowOf(web).getLastLoadedUrl());
        // (8,000,000 + 1,000,000) x 10 / 21 days = 4,285,714 earned, half of it may be drawn.
        assertTrue(page, page.contains("Rp 2.142.857"));
        // The leading greedy .* makes each regex keep the last match on the page; if nothing
        // matches, replaceAll returns the whole page unchanged and later posts carry it as-is.
        String session = page.replaceAll("(?s).*name=\"session\" value=\"([0-9a-f]+)\".*", "$1");
        String account = page.replaceAll("(?s).*<option value=\"([0-9]+)\">.*", "$1");

        // Four posts against one session: the first is expected to be refused with the over-limit
        // reply, the second for the wrong PIN, the third to succeed.
        assertTrue(post("/kini/withdraw", "session=" + session + "&amount=2140000&account=" + account + "&pin=135790").contains("melebihi"));
        assertTrue(post("/kini/withdraw", "session=" + session + "&amount=1000000&account=" + account + "&pin=111111").contains("PIN salah"));
        assertTrue(post("/kini/withdraw", "session=" + session + "&amount=1000000&account=" + account + "&pin=135790").contains("Penarikan berhasil"));
        // Reusing the session after the successful withdrawal is expected to get the ended-session
        // reply, so each withdrawal needs a new page visit.
        assertTrue(post("/kini/withdraw", "session=" + session + "&amount=1000&account=" + account + "&pin=135790").contains("Sesi telah berakhir"));

        // Back from the partner's page: the list reloads when it comes to the front again.
        request.onBackPressed();
        // Pausing and resuming the controller brings the list's resume path back, which is what
        // reloads it.
        listScreen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rvAksesGaji);
        Session.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Rp 1.000.000", ((TextView) ProfileUpdateTest.row(rows, 0).findViewById(R.id.txtTotalAmount)).getText().toString());
        // An hour on, a second withdrawal on a new visit to the page; it heads the list.
        server.server().store().setClock(Clock.fixed(LocalDate.of(2025, 3, 14).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
        list.findViewById(R.id.fab).performClick();
        RequestEwaActivity second = Robolectric.buildActivity(RequestEwaActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        WebView again = second.findViewById(R.id.web1);
        Session.await(() -> shadowOf(again).getLastLoadedUrl() != null);
        // A new visit yields a new session value; the account value from the first page is reused.
        String next = get(shadowOf(again).getLastLoadedUrl()).replaceAll("(?s).*name=\"session\" value=\"([0-9a-f]+)\".*", "$1");
        assertTrue(post("/kini/withdraw", "session=" + next + "&amount=500000&account=" + account + "&pin=135790").contains("Penarikan berhasil"));
        second.onBackPressed();
        listScreen.pause().resume();
        // Both withdrawals are listed, the later one first.
        Session.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Rp 500.000", ((TextView) ProfileUpdateTest.row(rows, 0).findViewById(R.id.txtTotalAmount)).getText().toString());
        assertEquals("Rp 1.000.000", ((TextView) ProfileUpdateTest.row(rows, 1).findViewById(R.id.txtTotalAmount)).getText().toString());
        tap(rows, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        // Tapping a row starts the detail screen for that withdrawal.
        DetailAksesGajiEwaActivity detail = Robolectric.buildActivity(DetailAksesGajiEwaActivity.class, detailIntent).setup().get();
        // The layout shows "-" until the detail is in; the screen shows its content then.
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("BRI", ((TextView) detail.findViewById(R.id.txtNamaBank)).getText().toString());
        // The detail shows an admin fee of Rp 5.000 for the Rp 500.000 withdrawal.
        assertEquals("Rp 5.000", ((TextView) detail.findViewById(R.id.txtBiayaAdmin)).getText().toString());
        assertEquals(app.getString(R.string.title_belum_terpotong), ((TextView) detail.findViewById(R.id.txtStatusPencairan)).getText().toString());
    }

    /**
     * The settings sheet's bank accounts (a second one added), the PIN change (a wrong old
     * PIN is refused), a forgotten PIN (a new one goes by email) and the phone (too short refused).
     */
    @Test
    public void accountsPinAndPhoneAreManaged() throws Exception {
        // Starts joined with PIN 135790 and the BRI account, so the account list begins with one
        // row.
        ProfileUpdateTest.loginAs("staff1@example.com", "staff123");
        join("135790");

        ActivityController<ListBankAccountEwaActivity> accountsScreen = Robolectric.buildActivity(ListBankAccountEwaActivity.class,
                new Intent(app, ListBankAccountEwaActivity.class)).setup();
        ListBankAccountEwaActivity accounts = accountsScreen.get();
        RecyclerView rows = accounts.findViewById(R.id.rvRekening);
        Session.await(() -> rows.getAdapter().getItemCount() == 1);
        // The fab opens the same bank account screen used when joining, this time without a PIN
        // extra.
        accounts.findViewById(R.id.fab).performClick();
        CreateBankAccountEwaActivity create = Robolectric.buildActivity(CreateBankAccountEwaActivity.class,
                shadowOf(accounts).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.edtSelectBank).performClick();
        // Clicking the bank field opens a dialog holding the bank list; dialogWith finds the
        // dialog that contains the given view.
        Dialog banks = ProfileUpdateTest.dialogWith(R.id.rvDataBank);
        ((EditText) banks.findViewById(R.id.edtFilterBank)).setText("Mandiri");
        RecyclerView bankList = banks.findViewById(R.id.rvDataBank);
        // The filter answers asynchronously, and getChildAt needs a laid-out row, so both the
        // adapter count and the child count must reach one.
        Session.await(() -> bankList.getAdapter().getItemCount() == 1 && bankList.getChildCount() == 1);
        bankList.getChildAt(0).findViewById(R.id.clBank).performClick();
        ((EditText) create.findViewById(R.id.edtNoRek)).setText("1370012345678");
        ((EditText) create.findViewById(R.id.edtHolderRek)).setText("Siti Rahmawati");
        create.findViewById(R.id.btnSave).performClick();
        ProfileUpdateTest.dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        // The account list reloads on resume, as the withdrawals list does.
        accountsScreen.pause().resume();
        Session.await(() -> rows.getAdapter().getItemCount() == 2);

        // IS_CHANGE_PIN set to true gives the form an old-PIN field as well as the new PIN and its
        // confirmation.
        PinEwaActivity change = Robolectric.buildActivity(PinEwaActivity.class,
                new Intent(app, PinEwaActivity.class).putExtra(PinEwaActivity.IS_CHANGE_PIN, true)).setup().get();
        // The old PIN the form checks against comes with the employee's data.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Typing before the loading dialog closes would check against an old PIN that is not
        // loaded yet.
        Session.await(() -> !loading.isShowing());
        type(change, R.id.pinViewEwaLama, "000000");
        type(change, R.id.pinViewEwa, "975310");
        type(change, R.id.pinViewEwaConfirm, "975310");
        change.findViewById(R.id.btnSave).performClick();
        assertEquals(app.getString(R.string.title_pin_lama_salah), ShadowToast.getTextOfLatestToast());
        // Only the old PIN is corrected; the new and confirmation fields keep 975310.
        type(change, R.id.pinViewEwaLama, "135790");
        change.findViewById(R.id.btnSave).performClick();
        ProfileUpdateTest.dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertEquals("975310", server.server().store().find("employees", 3).get("kiniPin").getAsString());

        AksesGajiEwaActivity home = Robolectric.buildActivity(AksesGajiEwaActivity.class, new Intent(app, AksesGajiEwaActivity.class)).setup().get();
        // The settings menu item opens the sheet that holds the forgotten-PIN entry.
        shadowOf(home).clickMenuItem(R.id.setting_ewa);
        ProfileUpdateTest.dialogWith(R.id.llForgotPin).findViewById(R.id.llForgotPin).performClick();
        ProfileUpdateTest.dialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        // The reset request is asynchronous, so the test waits until the server has recorded a
        // mailed PIN.
        Session.await(() -> !server.server().store().all("kiniPinResets").isEmpty());
        // The app's answer (its notice) is in before the next screen.
        ProfileUpdateTest.dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        JsonObject mail = server.server().store().all("kiniPinResets").get(0);
        assertEquals("staff1@example.com", mail.get("email").getAsString());
        // The PIN in the mail record must be the one now stored on the employee, replacing 975310.
        assertEquals(mail.get("pin").getAsString(), server.server().store().find("employees", 3).get("kiniPin").getAsString());

        ChangePhoneNumberEwaActivity phone = Robolectric.buildActivity(ChangePhoneNumberEwaActivity.class,
                new Intent(app, ChangePhoneNumberEwaActivity.class)).setup().get();
        EditText number = phone.findViewById(R.id.edtNoHp);
        // Four digits is refused on the field itself, with the error set on the EditText.
        number.setText("0812");
        phone.findViewById(R.id.btnSave).performClick();
        assertEquals(app.getString(R.string.title_nomer_handphone_terlalu_pendek), number.getError().toString());
        number.setText("081234567890");
        phone.findViewById(R.id.btnSave).performClick();
        // The save is asynchronous, so the test waits for the server's record to hold the new
        // number.
        Session.await(() -> "081234567890".equals(server.server().store().find("employees", 3).get("kiniPhone").getAsString()));
        // The app's answer is in before the test ends, not in the next one.
        ProfileUpdateTest.dialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
    }

    /** Joins Kini for the logged-in employee with the bank of their employee data (the joining screens' request). */
    private void join(String pin) throws IOException {
        // Posts the joining request as multipart, sending the BRI account and the given PIN for
        // employee 3, with no screen involved.
        JsonObject joined = ServerCall.multipart("/api/Ewa/KINIAddEmployee", "EmployeeID", "3", "BankName", "BRI",
                "BankCode", "002", "BankAccNum", "0020000003", "BankAccName", "Siti Rahmawati", "Pin", pin);
        // A join that does not answer Success fails here, before the test goes on.
        assertEquals("Success", joined.getAsJsonObject("data").get("status").getAsString());
    }

    /**
     * The PIN view's first child must be an EditText; the digits go into that child, and any other
     * layout fails the cast.
     */
    private static void type(android.app.Activity activity, int pinView, String digits) {
        ((EditText) ((ViewGroup) activity.findViewById(pinView)).getChildAt(0)).setText(digits);
    }

    /**
     * Delegates to SalaryTest.tap so both test classes tap list rows the same way.
     */
    private static void tap(RecyclerView list, int position) {
        SalaryTest.tap(list, position);
    }

    /**
     * A plain GET of the URL the WebView was given; getInputStream throws IOException for an error
     * status, which fails the test.
     */
    private String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The partner page's form, posted as the WebView would post it. */
    private String post(String path, String form) throws IOException {
        // Posts to the test server on localhost at its port, so the path alone is given.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.server().port() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The form is sent as written, without URL encoding; the values these tests send are only
        // digits and hex, which need none.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the reply page whole as UTF-8, so callers can search it for the result text.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The partner's pop-up shows once a visit, not again on each reload of the list. */
    @Test
    public void thePartnersPopUpShowsOncePerVisit() throws Exception {
        EwaActivity ewa = Robolectric.buildActivity(EwaActivity.class,
                ReimbursementTest.fromHome("staff1@example.com", "staff123", R.string.title_akses_gaji)).setup().get();
        RecyclerView partners = ewa.findViewById(R.id.rvEwa);
        // Waits for the partner row and for a dialog showing the pop-up image, which appear
        // asynchronously.
        Session.await(() -> partners.getAdapter().getItemCount() == 1 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.imgPopUpEwa) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.imgPopUpEwa).performClick();

        // The user pulls the list down to reload it.
        Session.pullToRefresh(ewa.findViewById(R.id.swiperefresh));
        // The reload is done once the single partner row is back.
        Session.await(() -> partners.getAdapter().getItemCount() == 1);
        // Every dialog shown so far is checked, so a second pop-up opened by the reload and still
        // showing fails the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown.findViewById(R.id.imgPopUpEwa) == null || !shown.isShowing());
        }
    }
}

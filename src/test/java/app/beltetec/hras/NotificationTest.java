/*
 * Tests push handling by starting MyFirebaseMessagingService with an intent shaped like a Firebase
 * messaging event. It then reads the posted notification from Robolectric's shadow
 * NotificationManager and the intent stored in its content PendingIntent. Taps are followed into
 * the detail screens, which load from the test server. The settings screen is checked both on
 * screen and in employee 3's record in the store. That includes a change refused after the session
 * row is deleted, and a change to another employee's switches. The insurance request is created as
 * staff1 through ReimbursementTest.Api before the manager logs in, so the manager opens it as its
 * approver.
 */
package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.beltetec.hras.ReimbursementTest.Api;
import app.beltetec.hras.server.Store;
import app.beltetec.hras.service.MyFirebaseMessagingService;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * Push notifications: a message delivered as Google's push service delivers it is shown
 * on the "Default" channel, and tapping it opens the screen its click_action names with the
 * record's id; and the notification settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * The rule's store supplies the articles, insurances, employees and sessions that these tests
     * read and change.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPushIsShownAndOpensItsRecord() throws Exception {
        // The request is created by staff1 before the manager's login replaces the stored session.
        long insurance = insuranceRequest();
        Session.login("manager@example.com", "manager123");

        // A one-word title: the message's data is read whole.
        Notification news = deliver("1", "Article", "Berita", "Kantor tutup saat libur akhir tahun", 1);
        assertEquals("Berita", news.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Kantor tutup saat libur akhir tahun", news.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Default", news.getChannelId());
        NotificationChannel channel = manager().getNotificationChannel("Default");
        // The channel's sound is expected as an android.resource URI built from the package name
        // and the raw resource id.
        assertEquals(Uri.parse("android.resource://" + app().getPackageName() + "/" + R.raw.notification), channel.getSound());
        Intent article = tap(news);
        assertEquals(DetailNewsActivity.class.getName(), article.getComponent().getClassName());
        DetailNewsActivity detail = Robolectric.buildActivity(DetailNewsActivity.class, article).setup().get();
        // The expected title is read from the store, so the check follows the seed data rather
        // than a copied string.
        String title = Store.text(server.server().store().find("articles", 1), "title");
        Session.await(() -> title.equals(((TextView) detail.findViewById(R.id.txtHeader)).getText().toString()));

        // A title of several words: the data is read key by key; the request opens for its approver.
        Notification request = deliver(String.valueOf(insurance), "RequestInsurance", "Pengajuan Asuransi Baru",
                "Siti Rahmawati mengajukan asuransi", (int) insurance);
        assertEquals("Pengajuan Asuransi Baru", request.extras.getString(Notification.EXTRA_TITLE));
        Intent open = tap(request);
        assertEquals(DetailInsuranceActivity.class.getName(), open.getComponent().getClassName());
        DetailInsuranceActivity insuranceDetail = Robolectric.buildActivity(DetailInsuranceActivity.class, open).setup().get();
        // The scroll view becoming visible marks the detail as loaded.
        Session.await(() -> insuranceDetail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Siti Rahmawati", ((TextView) insuranceDetail.findViewById(R.id.mTxtName)).getText().toString());
        // The approve button is visible because the logged-in manager is this request's approver.
        assertEquals(View.VISIBLE, insuranceDetail.findViewById(R.id.mButtonApprove).getVisibility());

        // Each kind to its screen, the id in its model's key.
        Intent dayOff = tap(deliver("7", "ApproveDayOff", "Cuti", "Cuti Anda disetujui", 7));
        assertEquals(DetailCutiKuActivity.class.getName(), dayOff.getComponent().getClassName());
        assertTrue(dayOff.getStringExtra("detail").contains("\"dayOffID\":7"));
        Intent overtime = tap(deliver("9", "RequestOvertime", "Lembur", "Pengajuan lembur baru", 9));
        assertEquals(DetailLemburActivity.class.getName(), overtime.getComponent().getClassName());
        assertTrue(overtime.getStringExtra("detail").contains("\"overtimeID\":9"));
        // A kind the app does not know opens the app.
        Intent other = tap(deliver("11", "Payroll", "Gaji", "Slip gaji tersedia", 11));
        assertEquals(SplashScreenActivity.class.getName(), other.getComponent().getClassName());
        assertNull(other.getStringExtra("detail"));
    }

    @Test
    public void aPushWithOnlyDataIsShown() {
        // With text null, no "gcm.notification." keys are set: the message is data only, and the
        // posted notification has a title but no text.
        Notification dayOff = deliver("7", "ApproveDayOff", "Cuti", null, 7);
        assertNull(dayOff.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(tap(dayOff).getStringExtra("detail").contains("\"dayOffID\":7"));
    }

    @Test
    public void aTapOnTheLaterTransferOpensThatTransfer() {
        // Both notifications are posted under id 19, so the second replaces the first; the tap
        // carries the later body as a plain string, not JSON.
        deliver("disb-001", "ProcessReimbursement", "Transfer Klaim Berhasil", "Dana klaim telah dikirim", 19);
        Notification loan = deliver("disb-002", "ProcessLoan", "Transfer Pinjaman Berhasil", "Dana pinjaman telah dikirim", 19);
        assertEquals("disb-002", tap(loan).getStringExtra("detail"));
    }

    // The notification settings: the switches come from the server and each change goes back to it.

    @Test
    public void theUserChoosesWhichNotificationsToReceive() throws Exception {
        JsonObject flags = new JsonObject();
        flags.addProperty("notificationDayoff", true);
        // Employee 3's record starts with notificationDayoff set to true.
        server.server().store().update("employees", 3, flags);
        Session.login("staff1@example.com", "staff123");
        NotificationActivity settings = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(app(), NotificationActivity.class)).setup().get();
        // sv1 becomes visible once the settings have loaded.
        Session.await(() -> settings.findViewById(R.id.sv1).getVisibility() == View.VISIBLE);
        assertTrue(((Switch) settings.findViewById(R.id.switchNotif)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.switchDayoff)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.switchLoan)).isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llNotif).getVisibility());

        settings.findViewById(R.id.switchLoan).performClick();
        // Store.bool can return null for a missing key, so the check uses Boolean.TRUE.equals,
        // which is false rather than failing on null.
        Session.await(() -> Boolean.TRUE.equals(Store.bool(employee(), "notificationLoan")));
        settings.findViewById(R.id.switchDayoff).performClick();
        Session.await(() -> Boolean.FALSE.equals(Store.bool(employee(), "notificationDayoff")));
        settings.findViewById(R.id.switchNotif).performClick();
        // Turning off the master switch hides llNotif and clears "notification" in the store.
        Session.await(() -> settings.findViewById(R.id.llNotif).getVisibility() == View.GONE);
        assertFalse(Store.bool(employee(), "notification"));

        // Read back on the next visit.
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(app(), NotificationActivity.class)).setup().get();
        Session.await(() -> again.findViewById(R.id.sv1).getVisibility() == View.VISIBLE);
        assertTrue(((Switch) again.findViewById(R.id.switchLoan)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switchDayoff)).isChecked());

        // Signed out elsewhere: the server refuses and the switch goes back.
        String token = PreferenceManager.getDefaultSharedPreferences(app())
                .getString(app().getString(R.string.pref_token), "").substring(7);
        JsonObject session = server.server().store().findBy("sessions", "token", token);
        // Deleting the session row by its sessionID makes the next request from this screen
        // unauthorised.
        server.server().store().delete("sessions", Store.text(session, "sessionID"));
        again.findViewById(R.id.switchNews).performClick();
        // The refusal's answer puts the switch back and says so (an error toast alone may be
        // another screen's, answered late).
        Session.await(() -> !((Switch) again.findViewById(R.id.switchNews)).isChecked()
                && app().getString(R.string.loading_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((Switch) again.findViewById(R.id.switchNews)).isChecked());
        // A null value means the server never wrote notificationNews.
        assertNull(Store.bool(employee(), "notificationNews"));

        // Only one's own switches may change.
        JsonObject refused = new Api("staff2@example.com", "staff123").form("/api/Employees/UpdateNotification",
                "EmployeeId", "3", "IsTrue", "true", "Tipe", "News");
        assertEquals(403, refused.get("errCode").getAsInt());
    }

    // Helpers

    /**
     * Hands the service a message in the form Google's push service delivers it (data pairs as
     * extras, the notification part, if text is given, under "gcm.notification."), and returns what
     * it posts under id.
     */
    static Notification deliver(String body, String clickAction, String title, String text, int id) {
        // The data pairs go in as top-level extras; "from" is set to the fixed value shown.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "1039183364791")
                .putExtra("body", body)
                .putExtra("click_action", clickAction)
                .putExtra("title", title);
        // Only a message with text gets the notification part, so a null text yields a data-only
        // message.
        if (text != null) {
            message.putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", text);
        }
        // The id is passed as the start id, and the posted notification is then looked up under
        // that same id.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, id);
        // Matching the title as well stops an earlier notification under the same id, as in the
        // two-transfer test, from ending the wait too early.
        Session.await(() -> shadowOf(manager()).getNotification(id) != null
                && title.equals(shadowOf(manager()).getNotification(id).extras.getString(Notification.EXTRA_TITLE)));
        return shadowOf(manager()).getNotification(id);
    }

    /** The intent a tap on the notification starts. */
    static Intent tap(Notification notification) {
        // The shadow PendingIntent returns the intent a tap would start, without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static NotificationManager manager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The record is re-read on every call, so each wait sees the server's latest write.
     */
    private JsonObject employee() {
        return server.server().store().find("employees", 3);
    }

    /** staff1's pending request for Plan A. */
    private long insuranceRequest() throws Exception {
        Api staff = new Api("staff1@example.com", "staff123");
        // The start and end dates come from today, so the cover always begins on the day the test
        // runs and lasts one year.
        JsonObject reply = staff.json("POST", "/api/Insurances", "{\"polisAddress\":\"Jl. Kenanga No. 7\",\"cityName\":\"Bandung\","
                + "\"email\":\"staff1@example.com\",\"polisFullName\":\"Siti Rahmawati\",\"polisGender\":\"F\",\"idType\":1,"
                + "\"polisIdentityNumber\":\"3174010003703701\",\"mobileNumber\":\"081200000003\",\"postalCode\":\"40115\","
                + "\"provinceName\":\"Jawa Barat\",\"polisbirthDate\":\"1995-12-28\",\"payMode\":6,\"productId\":3,\"subProductId\":11,"
                + "\"sumInsured\":50000000,\"print\":1,\"insPeriod\":1,\"insPeriodType\":\"Y\",\"begDate\":\"" + LocalDate.now() + "T00:00:00\","
                + "\"endDate\":\"" + LocalDate.now().plusYears(1) + "T00:00:00\",\"insuranceBeneficieryPost\":[{\"fullName\":\"Andi Pratama\",\"gender\":\"M\","
                + "\"identityNumber\":\"3273010205940001\",\"persen\":100,\"relation\":1,\"relationName\":\"Suami/Istri\","
                + "\"birthDate\":\"1994-05-02\"}],\"insuranceQuestionerAnswerPost\":[{\"questionerNumber\":1,\"questionerAnswers\":false},"
                + "{\"questionerNumber\":2,\"questionerAnswers\":false},{\"questionerNumber\":3,\"questionerAnswers\":false}]}");
        // An errCode of 0 means the request was accepted; the whole reply is printed if it was
        // not.
        assertEquals(reply.toString(), 0, reply.get("errCode").getAsInt());
        // The id is taken from the first record in "insurances", which the test treats as this
        // request.
        return server.server().store().all("insurances").get(0).get("insuranceID").getAsLong();
    }

    /**
     * The application is used for system services, the package name and string resources.
     */
    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}

/*
 * Exercises the coaching screens end to end through Robolectric against the in-process server held
 * by the ServerRule. The tests reuse WarningLetterTest's helpers to sign in, open menu screens,
 * find fragments and dialogs, pick employees and tap rows. Each test builds a screen, waits with
 * Session.await for the server's answers, and follows each started intent into the next activity.
 * It then checks both the views and the coaching records in the store. The completion test also
 * fetches the course pages over HTTP with OkHttp, doing what the WebView would do. It then pauses
 * and resumes the detail screen so that the shown status can be checked again.
 */
package app.beltetec.hras;

import static app.beltetec.hras.WarningLetterTest.fragment;
import static app.beltetec.hras.WarningLetterTest.openFromMenu;
import static app.beltetec.hras.WarningLetterTest.pickEmployee;
import static app.beltetec.hras.WarningLetterTest.shownDialogWith;
import static app.beltetec.hras.WarningLetterTest.signIn;
import static app.beltetec.hras.WarningLetterTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.fragment.ListCoachingFragment;
import app.beltetec.hras.fragment.MyCoachingFragment;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Coaching: assigning material from the content service, reviewing and withdrawing
 * it, and the employee taking it to completion, against the in-process server after a real login.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule; its
     * store is read to check what the screens sent.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Application context used for string resources and intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The manager assigns a video material to two employees he approves for. */
    @Test
    public void managerAssignsMaterialToTwoEmployees() {
        CoachingActivity host = Robolectric.buildActivity(CoachingActivity.class,
                openFromMenu("manager@example.com", "manager123", R.string.title_pelatihan)).setup().get();
        ListCoachingFragment list = fragment(host, ListCoachingFragment.class);
        // The two listed coachings are awaited first; the add button is awaited on its own before
        // it is tapped.
        Session.await(() -> ((RecyclerView) list.getView().findViewById(R.id.my_recycler_view)).getAdapter().getItemCount() == 2);
        View fab = list.getView().findViewById(R.id.fab);
        Session.await(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        CreateCoachingActivity create = Robolectric.buildActivity(CreateCoachingActivity.class,
                Session.nextStarted(host)).setup().get();

        // Nothing chosen yet: the category asks for the type first, and saving marks the fields.
        create.findViewById(R.id.edtCategory).performClick();
        // The category picker refuses with a toast while no coaching type has been chosen.
        assertEquals(app.getString(R.string.title_pilih_jenis_pelatihan_dulu), ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.btnSave).performClick();
        // Saving an empty form marks both the note field and the employee field with errors.
        assertNotNull(((EditText) create.findViewById(R.id.edtNote)).getError());
        assertNotNull(((EditText) create.findViewById(R.id.mEtEmployeeName)).getError());

        // The employee field and the search icon each add one chosen employee, so two chips
        // result.
        pickEmployee(create, R.id.mEtEmployeeName, "andi");
        pickEmployee(create, R.id.imgSearch, "siti");
        assertEquals(2, ((ChipGroup) create.findViewById(R.id.chipsName)).getChildCount());

        create.findViewById(R.id.edtCoachingType).performClick();
        // Picks the video type, which the category and material lists are chosen under.
        shownDialogWith(R.id.llVideo).findViewById(R.id.llVideo).performClick();

        create.findViewById(R.id.edtCategory).performClick();
        RecyclerView categories = shownDialogWith(R.id.view1).findViewById(R.id.my_recycler_view);
        Session.await(() -> categories.getAdapter().getItemCount() == 2);
        // Row 0 of the two categories is the one named in the assertion that follows.
        tapRow(categories, 0);
        assertEquals("Komunikasi", ((EditText) create.findViewById(R.id.edtCategory)).getText().toString());

        create.findViewById(R.id.edtMateri).performClick();
        RecyclerView materials = shownDialogWith(R.id.view1).findViewById(R.id.my_recycler_view);
        Session.await(() -> materials.getAdapter().getItemCount() == 2);
        // The second material opens a detail dialog whose content becomes visible once it has
        // loaded.
        tapRow(materials, 1);
        Dialog detail = shownDialogWith(R.id.txtHarga);
        Session.await(() -> detail.findViewById(R.id.nestedScrollView2).getVisibility() == View.VISIBLE);
        assertEquals("Menulis Email Profesional", ((TextView) detail.findViewById(R.id.txtHeader)).getText().toString());
        // The thumbnail opens full size, loaded from the content service.
        detail.findViewById(R.id.imgThumbnail).performClick();
        Intent zoom = Session.nextStarted(create);
        assertEquals(ZoomPhotoOtherActivity.class.getName(), zoom.getComponent().getClassName());
        // The image address is the content service's base URL followed by the thumbnail path of
        // material 102.
        assertEquals(app.getString(R.string.base_url_myskill) + "video/thumbnail/102", zoom.getStringExtra("image"));
        // Confirming the dialog copies the material's name into the form.
        detail.findViewById(R.id.btnSave).performClick();
        assertEquals("Menulis Email Profesional", ((EditText) create.findViewById(R.id.edtMateri)).getText().toString());

        ((EditText) create.findViewById(R.id.edtNote)).setText("Untuk surat menyurat dengan klien");
        create.findViewById(R.id.btnSave).performClick();
        // Saving is asynchronous; the success dialog is awaited, and its OK button closes the
        // form.
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertTrue(create.isFinishing());

        // One record per chosen employee, each with material 102, creator 2, the typed note and
        // isPaid false.
        List<JsonObject> assigned = server.server().store().filter("coachings", c -> "102".equals(c.get("videoID").getAsString()));
        assertEquals(2, assigned.size());
        for (JsonObject c : assigned) {
            assertEquals("2", c.get("creatorID").getAsString());
            assertEquals("Untuk surat menyurat dengan klien", c.get("note").getAsString());
            assertFalse(c.get("isPaid").getAsBoolean());
        }
    }

    /** The creator withdraws a coaching not started yet; a completed one offers no delete. */
    @Test
    public void creatorReviewsAndDeletesCoaching() {
        CoachingActivity host = Robolectric.buildActivity(CoachingActivity.class,
                openFromMenu("manager@example.com", "manager123", R.string.title_pelatihan)).setup().get();
        RecyclerView list = fragment(host, ListCoachingFragment.class).getView().findViewById(R.id.my_recycler_view);
        // Both coachings are listed before any row is tapped, so row indexes are stable.
        Session.await(() -> list.getAdapter().getItemCount() == 2);

        // Newest first: Andi's completed coaching, then Siti's.
        tapRow(list, 0);
        DetailCoachingActivity done = Robolectric.buildActivity(DetailCoachingActivity.class, Session.nextStarted(host)).setup().get();
        Session.await(() -> done.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.title_completed), ((TextView) done.findViewById(R.id.txtCoachingStatus)).getText().toString());
        // A completed coaching shows no delete button but does offer a download.
        assertEquals(View.GONE, done.findViewById(R.id.btnHapus).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.btnDownload).getVisibility());

        tapRow(list, 1);
        DetailCoachingActivity open = Robolectric.buildActivity(DetailCoachingActivity.class, Session.nextStarted(host)).setup().get();
        Session.await(() -> open.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Siti Rahmawati", ((TextView) open.findViewById(R.id.profil_nama)).getText().toString());
        View delete = open.findViewById(R.id.btnHapus);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Delete asks for confirmation first; approving it sends the request, and the OK of the
        // result dialog leads back to the coaching list.
        shownDialogWith(R.id.btnApprove).findViewById(R.id.btnApprove).performClick();
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertEquals(CoachingActivity.class.getName(), Session.nextStarted(open).getComponent().getClassName());
        // Record 1 is gone from the store.
        assertNull(server.server().store().find("coachings", 1));
    }

    /**
     * The employee opens her coaching, registers on the content service, works through the
     * course page to the end and finds it completed; the myskill link then answers "done".
     */
    @Test
    public void employeeTakesCoachingToCompletion() throws Exception {
        CoachingActivity host = Robolectric.buildActivity(CoachingActivity.class,
                openFromMenu("staff1@example.com", "staff123", R.string.title_pelatihan)).setup().get();
        RecyclerView list = fragment(host, MyCoachingFragment.class).getView().findViewById(R.id.my_recycler_view);
        // Her own list holds exactly one coaching, the one the tap opens.
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        ActivityController<DetailCoachingKuActivity> detailController =
                Robolectric.buildActivity(DetailCoachingKuActivity.class, Session.nextStarted(host)).setup();
        DetailCoachingKuActivity detail = detailController.get();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        // Before processing, the status reads as not started.
        assertEquals(app.getString(R.string.title_belum_mulai), ((TextView) detail.findViewById(R.id.txtCoachingStatus)).getText().toString());

        detail.findViewById(R.id.btnProcess).performClick();
        Intent take = Session.nextStarted(detail);
        // Processing starts the finish screen with coaching id 1 passed as a string extra.
        assertEquals("1", take.getStringExtra("idCoaching"));
        CoachingFinishActivity finish = Robolectric.buildActivity(CoachingFinishActivity.class, take).setup().get();
        WebView web = finish.findViewById(R.id.web1);
        // The WebView load happens asynchronously, so the URL is awaited rather than read at once.
        Session.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String course = shadowOf(web).getLastLoadedUrl();
        // The course URL carries coaching 1 and employee id 3.
        assertTrue(course, course.contains("/video/course/1?empid=3"));
        // Opening the course already marks the coaching paid in the store.
        assertTrue(server.server().store().find("coachings", 1).get("isPaid").getAsBoolean());

        // What the page does in the WebView: the employee follows its "finished" step.
        String page = get(course);
        // Finds the link on the course page whose query ends in percent=100.
        Matcher done = Pattern.compile("href=\"([^\"]*percent=100)\"").matcher(page);
        assertTrue(page, done.find());
        // The matched link's first character is dropped before it is joined to base_url.
        String finished = get(app.getString(R.string.base_url) + done.group(1).substring(1));
        // In the page markup the ampersand of the returned link is HTML-escaped.
        assertTrue(finished, finished.contains("https://localhost/myskill?id=1&amp;empid=3"));
        finish.finish();

        // Pause and resume make the detail screen show the current status, which must now read
        // completed.
        detailController.pause().resume();
        Session.await(() -> detail.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                && app.getString(R.string.title_completed).equals(((TextView) detail.findViewById(R.id.txtCoachingStatus)).getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.btnProcess).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnDownload).getVisibility());

        // The link back from the course: the coaching is done, so the screen just confirms.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/myskill?id=1&empid=3"));
        CoachingFinishActivity again = Robolectric.buildActivity(CoachingFinishActivity.class, link).setup().get();
        Session.await(() -> shownDialogWith(R.id.btnOk) != null);
        shownDialogWith(R.id.btnOk).findViewById(R.id.btnOk).performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * A tapped push for another of her coachings (its id under "body", as a push hands a record
     * over) reaches the detail she opened from her list: the screen shows that one, also once she
     * comes back to it.
     */
    @Test
    public void aPushForAnotherCoachingStaysShownOnReturn() {
        // Copying record 1 without its id and renaming it gives a second coaching for the same
        // employee; insert returns the stored record, which carries the new id.
        JsonObject excel = server.server().store().find("coachings", 1);
        excel.remove("mySkillID");
        excel.addProperty("name", "Excel untuk Laporan");
        long second = server.server().store().insert("coachings", excel).get("mySkillID").getAsLong();
        signIn("staff1@example.com", "staff123");
        ActivityController<DetailCoachingKuActivity> controller = Robolectric.buildActivity(DetailCoachingKuActivity.class,
                new Intent(app, DetailCoachingKuActivity.class).putExtra("detail", "{\"mySkillID\":1}")).setup();
        TextView name = controller.get().findViewById(R.id.txtMateri);
        Session.await(() -> name.getText().toString().equals("Dasar Akuntansi untuk Non-Akuntan"));

        // The push names the coaching under body rather than detail, and the screen must switch to
        // it.
        controller.newIntent(new Intent(app, DetailCoachingKuActivity.class).putExtra("body", String.valueOf(second)));
        Session.await(() -> name.getText().toString().equals("Excel untuk Laporan"));
        // After pause and resume, the screen must keep showing the pushed coaching, not the one
        // first opened.
        controller.pause().resume();
        Session.await(() -> controller.get().findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("Excel untuk Laporan", name.getText().toString());
    }

    /** Another employee's myskill link registers nobody: the server refuses and the app says so. */
    @Test
    public void linkOfAnotherEmployeesCoachingIsRefused() {
        // Signs in as an employee other than empid 3, the one named in the link.
        signIn("staff2@example.com", "staff123");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/myskill?id=1&empid=3"));
        CoachingFinishActivity finish = Robolectric.buildActivity(CoachingFinishActivity.class, link).setup().get();
        Session.await(() -> app.getString(R.string.loading_error).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is loaded into the WebView, and the coaching stays unpaid.
        assertNull(shadowOf((WebView) finish.findViewById(R.id.web1)).getLastLoadedUrl());
        assertFalse(server.server().store().find("coachings", 1).get("isPaid").getAsBoolean());
    }

    private static String get(String url) throws Exception {
        // A plain HTTP call made outside the app; try-with-resources closes the response, and any
        // status other than 200 fails the test.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}

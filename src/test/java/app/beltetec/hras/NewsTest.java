/*
 * Tests the news list and the article screen against articles seeded in the test server. It
 * borrows ReimbursementTest's helpers to reach the menu (fromHome), lay out the RecyclerView
 * (layout) and tap a row (tapRow). The list loads asynchronously, so each test waits with
 * Session.await on the adapter count before laying out. Laying out every row is what lets the list
 * reach its end and ask for the next page. tenMoreArticles inserts newer articles to fill a first
 * page. Articles are opened either from a tapped row or from an intent holding a DataNews
 * serialized by Gson under "detail" that carries only an id.
 */
package app.beltetec.hras;

import static app.beltetec.hras.ReimbursementTest.fromHome;
import static app.beltetec.hras.ReimbursementTest.layout;
import static app.beltetec.hras.ReimbursementTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.model.DataNews;
import app.beltetec.hras.util.DefaultFormatter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Company news: the list of the reader's company's published articles, newest first and
 * paged, and an article read in full.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The rule's store is where the seeded articles live and where tenMoreArticles and the photo
     * update write.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void staffReadsTheCompanysNews() {
        // fromHome logs in and returns the intent started by the menu item titled with this
        // resource.
        Intent menu = fromHome("staff1@example.com", "staff123", R.string.title_news);
        assertEquals(NewsActivity.class.getName(), menu.getComponent().getClassName());
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, menu).setup().get();
        RecyclerView list = news.findViewById(R.id.my_recycler_view);
        // Of company 1 or all companies, published: not another company's, not a draft.
        Session.await(() -> list.getAdapter().getItemCount() == 3);
        // A count check alone does not create child views; layout is needed before titles() can
        // read any row.
        layout(list);
        // Newest first: the three visible seeded articles, in date order.
        assertEquals(List.of("Jadwal Libur Akhir Tahun", "Pemeriksaan Kesehatan Tahunan", "Aplikasi HR Versi Baru"), titles(list));

        tapRow(list, "Pemeriksaan Kesehatan Tahunan", 0);
        // Session.nextStarted returns the intent the tap recorded, and the detail screen is built
        // from it.
        DetailNewsActivity article = Robolectric.buildActivity(DetailNewsActivity.class, Session.nextStarted(news)).setup().get();
        Session.await(() -> true);
        assertEquals("Pemeriksaan Kesehatan Tahunan", text(article, R.id.txtHeader));
        // The expected date goes through the app's own DefaultFormatter, so the check does not
        // hard-code a display format.
        assertEquals(DefaultFormatter.changeFormatDate("2026-11-20T10:30:00"), text(article, R.id.txtDate));
        assertTrue(text(article, R.id.txtDeskripsi).contains("lantai 3"));
    }

    @Test
    public void aFullPageLoadsTheNextAsTheListEnds() {
        // Ten newer articles plus the three visible seeded ones make thirteen, more than the ten
        // the first page holds.
        tenMoreArticles();
        Session.login("staff1@example.com", "staff123");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent(app(), NewsActivity.class)).setup().get();
        RecyclerView list = news.findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 10);
        // All ten rows on the screen: the end is reached and page two follows.
        layout(list);
        // Waiting for no null titles as well means the loading row is gone and all thirteen rows
        // are bound.
        Session.await(() -> list.getAdapter().getItemCount() == 13 && !titles(list).contains(null));
        layout(list);
        List<String> titles = titles(list);
        // "Info 10" has the latest date of the inserted articles, so it comes first; the oldest
        // seeded article ends up last, at index 12.
        assertEquals("Info 10", titles.get(0));
        assertEquals("Aplikasi HR Versi Baru", titles.get(12));
    }

    @Test
    public void anArticleForAnotherCompanyIsNotShown() {
        Session.login("staff1@example.com", "staff123");
        // A link to company 2's article, as a push would carry it.
        DataNews other = new DataNews();
        // The article is referred to only by its id, serialized with Gson under "detail".
        other.setArticleID(4L);
        DetailNewsActivity article = Robolectric.buildActivity(DetailNewsActivity.class,
                new Intent(app(), DetailNewsActivity.class).putExtra("detail", new Gson().toJson(other))).setup().get();
        Session.await(() -> app().getString(R.string.loading_error).equals(ShadowToast.getTextOfLatestToast()));
        // The header stays empty, so nothing from the refused article is shown.
        assertEquals("", text(article, R.id.txtHeader));
    }

    /** The reader goes back while an article with a photo is on its way: the closed screen lets the late answer be. */
    @Test
    public void anArticleAnsweredAfterTheReaderLeavesIsLetBe() {
        Session.login("staff1@example.com", "staff123");
        JsonObject photo = new JsonObject();
        photo.addProperty("photo", server.server().store().saveFile("news.jpg", "image/jpeg", new byte[]{1}));
        // Giving article 2 a stored photo means loading it also involves the photo, not just the
        // text.
        server.server().store().update("articles", 2, photo);
        DataNews pushed = new DataNews();
        pushed.setArticleID(2L);
        // Holding the store's monitor is what delays the answer while the screen is backed out and
        // taken down.
        synchronized (server.server().store()) {
            // The server holds the answer until the reader has gone back.
            ActivityController<DetailNewsActivity> article = Robolectric.buildActivity(DetailNewsActivity.class,
                    new Intent(app(), DetailNewsActivity.class).putExtra("detail", new Gson().toJson(pushed))).setup();
            article.get().onBackPressed();
            // The activity goes all the way to destroy while the lock is still held, so any answer
            // can only arrive at a destroyed screen.
            article.pause().stop().destroy();
        }
        // Once the lock is released, the held answers are awaited, so their handling against the
        // closed screen runs inside this test.
        LeaveTest.awaitAnswers();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only attached child views are read, not adapter positions, so the result depends on the
        // last layout.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.mTxtJudul);
            // A row without mTxtJudul, such as the loading row, is recorded as null.
            titles.add(title != null ? title.getText().toString() : null);
        }
        return titles;
    }

    /** Ten more articles of company 1, one a day from 2 December 2026. */
    private void tenMoreArticles() {
        // Each day maps to day-of-month day + 1, padded by %02d: day 1 gives 02 and day 10 gives
        // 11. Every inserted article is therefore newer than the seeded ones.
        for (int day = 1; day <= 10; day++) {
            JsonObject info = new JsonObject();
            info.addProperty("companyID", 1);
            info.addProperty("title", "Info " + day);
            info.addProperty("news", "<p>Info harian " + day + "</p>");
            info.addProperty("date", String.format("2026-12-%02dT08:00:00", day + 1));
            // isActive marks the article as published; company 1 is the reader's company.
            info.addProperty("isActive", true);
            server.server().store().insert("articles", info);
        }
    }

    /**
     * Returns the text of a TextView by id; it is used for the article's header, date and body.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theLoadingRowOpensNoArticle() {
        // No separate login is needed here, because fromHome logs in itself.
        tenMoreArticles();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, fromHome("staff1@example.com", "staff123", R.string.title_news)).setup().get();
        RecyclerView list = news.findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter().getItemCount() == 10);
        // All ten rows on the screen: page two is asked for, and its loading row is tapped before
        // the answer is in.
        for (int pass = 0; pass < 2; pass++) {
            list.requestLayout();
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        // Index 10, after the ten articles, has no title: it is the loading row.
        assertEquals(null, titles(list).get(10));
        android.view.View loadingRow = list.getChildAt(10);
        // The touch point is the centre of the loading row, computed from its laid-out bounds.
        float x = loadingRow.getLeft() + loadingRow.getWidth() / 2f;
        float y = loadingRow.getTop() + loadingRow.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the same point make a tap that goes through
        // RecyclerView's own touch handling, not performClick.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(null, org.robolectric.Shadows.shadowOf(news).getNextStartedActivity());
    }
}

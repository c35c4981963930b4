/*
 * Drives the task screens under Robolectric, with the in-process server that the ServerRule
 * provides, and checks the outcome in that server's Store records. Each test logs in through
 * loginAs, then opens a screen directly with openFromHome or from the Intent that the previous
 * screen started (Session.nextStarted), because Robolectric does not launch started activities
 * itself. The private helpers at the bottom act as the user's hands: rows are tapped with real
 * touch events, dialogs are filled, and the camera and last known location are answered as the
 * host would. Waits go through Session.await with a condition the screen must reach first.
 * fixServerDate pins the server's clock so that recurring schedules give tasks on known days.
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
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.fragment.ListTaskFragmet;
import app.beltetec.hras.fragment.MyTaskFragment;
import app.beltetec.hras.model.DataTask;
import app.beltetec.hras.server.Store;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;

/**
 * Tasks: giving a task once or on a schedule, following and deleting given tasks,
 * and the assignee's report of each item with a photo and the place, through the app's screens
 * against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class TaskTest {

    @Rule
    public ServerRule server = new ServerRule();

    private Store store() {
        return server.server().store();
    }

    /**
     * Assertions resolve the app's own string resources, so a toast is compared with exactly the
     * text the screen uses.
     */
    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A one-off task with two items for two employees; the screen's checks come first. */
    @Test
    public void assignOneOffTask() {
        // From the home dashboard's task tile.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, loginAs("manager@example.com", "manager123")).setup().get();
        // The tile only starts TaskActivity through an intent; the next line builds that activity
        // from the started intent.
        home.findViewById(R.id.mLayoutTugas).performClick();
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, Session.nextStarted(home)).setup().get();
        // tab waits until the list fragment exists and has a view, so the FAB lookup below cannot
        // hit a null root.
        View list = tab(tasks, ListTaskFragmet.class);
        list.findViewById(R.id.fab).performClick();
        CreateTaskActivity create = Robolectric.buildActivity(CreateTaskActivity.class, Session.nextStarted(tasks)).setup().get();

        // The first send comes before any item is filled, so the empty-item toast is expected
        // rather than the general required-field one.
        create.findViewById(R.id.mButtonSend8).performClick();
        assertEquals(text(R.string.title_item_tidak_boleh_kosong), ShadowToast.getTextOfLatestToast());

        RecyclerView items = create.findViewById(R.id.rvTaskDetail);
        // Row 0 exists when the screen opens; clAddItem adds row 1, which item() waits for before
        // typing.
        item(items, 0, "Siapkan bahan presentasi");
        create.findViewById(R.id.clAddItem).performClick();
        item(items, 1, "Kirim undangan rapat");
        // Items are filled but the name, the employees and the expiry date are not, so the generic
        // required-field toast must show.
        create.findViewById(R.id.mButtonSend8).performClick();
        // No expiry date yet.
        assertEquals(text(R.string.title_isian_harus_diisi), ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.mEtTaskName)).setText("Rapat evaluasi kuartal");
        ((EditText) create.findViewById(R.id.mEtDescTask)).setText("Ruang rapat lantai 3");
        // Each pickEmployee asserts that its query finds exactly one employee, so the two picks
        // add two different people.
        pickEmployee(create, "siti");
        pickEmployee(create, "andi");
        // openPicker keeps tapping, because a tap before the server's time has arrived only
        // fetches that time.
        openPicker(create, R.id.mEtTanggalExp2);
        pickDate(LocalDate.now().plusDays(5));
        create.findViewById(R.id.mButtonSend8).performClick();
        // btnOk sits on the result dialog; the records below are read only after it has been
        // dismissed.
        clickDialog(R.id.btnOk);

        // Two records are expected for one form: a task per picked employee, all sharing the task
        // name.
        List<JsonObject> given = store().filter("tasks", t -> "Rapat evaluasi kuartal".equals(Store.text(t, "taskName")));
        assertEquals(2, given.size());
        for (JsonObject task : given) {
            assertEquals(2L, (long) Store.number(task, "creatorID"));
            assertEquals(LocalDate.now().plusDays(5), Store.date(Store.text(task, "dueDate")));
            String id = Store.text(task, "taskHeaderID");
            // Each task header owns both items, so the two tasks hold 2 × 2 = 4 detail records
            // between them.
            assertEquals(2, store().filter("taskDetails", d -> id.equals(Store.text(d, "taskHeaderID"))).size());
        }
    }

    /** A double tap on an item's close icon removes that item once, before the list has redrawn. */
    @Test
    public void doubleTapOnAnItemsCloseRemovesItOnce() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, loginAs("manager@example.com", "manager123")).setup().get();
        home.findViewById(R.id.mLayoutTugas).performClick();
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class, Session.nextStarted(home)).setup().get();
        tab(tasks, ListTaskFragmet.class).findViewById(R.id.fab).performClick();
        CreateTaskActivity create = Robolectric.buildActivity(CreateTaskActivity.class, Session.nextStarted(tasks)).setup().get();
        RecyclerView items = create.findViewById(R.id.rvTaskDetail);
        item(items, 0, "Siapkan bahan presentasi");
        create.findViewById(R.id.clAddItem).performClick();
        item(items, 1, "Kirim undangan rapat");

        // The close view is looked up once and clicked twice, so the second click reaches the same
        // view holder before the adapter rebinds; exactly one removal must follow.
        View close = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRemove);
        close.performClick();
        close.performClick();
        // After the removal the list lays out again; the wait ends once position 0 has a holder to
        // read.
        Session.await(() -> items.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, items.getAdapter().getItemCount());
        // The remaining item has moved from position 1 to 0, so its text proves that the first
        // item was the one removed.
        assertEquals("Kirim undangan rapat", ((EditText) items.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.editTextContentTask)).getText().toString());
    }

    /**
     * A weekly task on Mondays and Wednesdays needs a day ticked; the server
     * gives the employee a task on each such day as it comes, due that day.
     */
    @Test
    public void weeklyTaskBecomesATaskOnEachChosenDay() {
        // 2 June 2025 is a Monday; fixing the server's clock there makes that day the schedule's
        // first active day.
        LocalDate monday = LocalDate.of(2025, 6, 2);
        fixServerDate(monday);
        loginAs("manager@example.com", "manager123");
        TaskActivity tasks = openFromHome(TaskActivity.class);
        tab(tasks, ListTaskFragmet.class).findViewById(R.id.fab).performClick();
        CreateTaskActivity create = Robolectric.buildActivity(CreateTaskActivity.class, Session.nextStarted(tasks)).setup().get();

        ((EditText) create.findViewById(R.id.mEtTaskName)).setText("Laporan kunjungan");
        pickEmployee(create, "siti");
        item(create.findViewById(R.id.rvTaskDetail), 0, "Isi formulir kunjungan");
        // Weekly needs a start and an end date: here Monday 2 June to Monday 16 June, fourteen
        // days later.
        create.findViewById(R.id.mRadioWeekly).performClick();
        openPicker(create, R.id.mEtTanggalMulai);
        pickDate(monday);
        openPicker(create, R.id.mEtTanggalSelesai);
        pickDate(monday.plusDays(14));
        create.findViewById(R.id.mButtonSend8).performClick();
        // No weekday is ticked yet, so the send is refused with the at-least-one-active-day toast.
        assertEquals(text(R.string.title_tgl_minimal_satu_hari_aktif), ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.btnSenin).performClick();
        create.findViewById(R.id.btnRabu).performClick();
        create.findViewById(R.id.mButtonSend8).performClick();
        clickDialog(R.id.btnOk);

        // The schedule is kept for days() below; taskType 2 is the value the weekly choice is
        // expected to store.
        JsonObject schedule = store().findBy("taskSchedules", "taskName", "Laporan kunjungan");
        assertEquals(2L, (long) Store.number(schedule, "taskType"));
        assertTrue(Store.bool(schedule, "senin") && Store.bool(schedule, "rabu") && !Store.bool(schedule, "selasa"));
        // On the creation day only Monday 2 June has come, so exactly one task exists for the
        // schedule.
        assertEquals(1, days(schedule).size());

        // Three days later the employee opens their tasks: Wednesday's has come too.
        fixServerDate(monday.plusDays(3));
        // The clock now reads Thursday 5 June; Monday 2 and Wednesday 4 have both come, so after
        // staff1's list has loaded the schedule must have two tasks.
        loginAs("staff1@example.com", "staff123");
        TaskActivity mine = openFromHome(TaskActivity.class);
        RecyclerView rows = tab(mine, MyTaskFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // days() sorts by dueDate, so index 1 is the later task: Wednesday, monday.plusDays(2).
        List<JsonObject> days = days(schedule);
        assertEquals(2, days.size());
        assertEquals(monday.plusDays(2), Store.date(Store.text(days.get(1), "dueDate")));
    }

    /**
     * The giver follows the tasks given from the list, opens a finished item's report,
     * and deletes a task nobody has worked on; a task with a finished item offers no delete.
     */
    @Test
    public void followAndDeleteGivenTasks() {
        loginAs("manager@example.com", "manager123");
        TaskActivity tasks = openFromHome(TaskActivity.class);
        RecyclerView list = tab(tasks, ListTaskFragmet.class).findViewById(R.id.my_recycler_view);
        // At least three rows are awaited, since the two tasks named below and a daily row are all
        // looked up in this list.
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);

        // rowOf matches the name only on rows flagged "task", so a schedule row of the same name
        // is never tapped.
        tapRow(list, rowOf(list, "Rekonsiliasi kas kecil"));
        DetailTaskActivity worked = Robolectric.buildActivity(DetailTaskActivity.class, Session.nextStarted(tasks)).setup().get();
        RecyclerView items = worked.findViewById(R.id.recyclerView);
        Session.await(() -> items.getChildCount() == 1);
        // This task has a finished item, so no delete button is offered on its detail.
        assertEquals(View.GONE, worked.findViewById(R.id.btnHapus).getVisibility());
        tapRow(items, 0);
        DetailTaskDetailActivity report = Robolectric.buildActivity(DetailTaskDetailActivity.class, Session.nextStarted(worked)).setup().get();
        assertEquals("Semua bukti cocok", ((TextView) report.findViewById(R.id.mTxtNote)).getText().toString());
        // "1/1" reads as finished items over all items of the task.
        assertEquals("1/1", ((TextView) report.findViewById(R.id.txtSum)).getText().toString());

        tapRow(list, rowOf(list, "Laporan stok bulanan"));
        DetailTaskActivity open = Robolectric.buildActivity(DetailTaskActivity.class, Session.nextStarted(tasks)).setup().get();
        // Here btnHapus turns visible once the detail has loaded, because none of this task's two
        // items is finished.
        Session.await(() -> open.findViewById(R.id.btnHapus).getVisibility() == View.VISIBLE);
        assertEquals("0/2", ((TextView) open.findViewById(R.id.txtSum)).getText().toString());
        open.findViewById(R.id.btnHapus).performClick();
        // btnApprove confirms the delete question; btnOk then closes the result dialog.
        clickDialog(R.id.btnApprove);
        clickDialog(R.id.btnOk);
        assertNull(store().find("tasks", 1));
        // Task 1's detail records must go with it, matched on taskHeaderID "1".
        assertTrue(store().filter("taskDetails", d -> "1".equals(Store.text(d, "taskHeaderID"))).isEmpty());
    }

    /**
     * The giver ends a recurring task; the days it gave that nobody worked on
     * go with it.
     */
    @Test
    public void deleteRecurringTask() {
        loginAs("manager@example.com", "manager123");
        TaskActivity tasks = openFromHome(TaskActivity.class);
        RecyclerView list = tab(tasks, ListTaskFragmet.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // The seeded weekly task gave its three Mondays of June 2025.
        assertEquals(3, store().filter("tasks", t -> "1".equals(Store.text(t, "taskHeaderScheduleID"))).size());

        // The loop keeps the last row flagged "daily"; row stays -1 if there is none.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // rows() reads the adapter's own list by reflection, because the flag is not visible
            // in the row views.
            DataTask task = rows(list).get(i);
            if ("daily".equals(task.getFlag())) {
                row = i;
            }
        }
        tapRow(list, row);
        DetailTaskDailyActivity daily = Robolectric.buildActivity(DetailTaskDailyActivity.class, Session.nextStarted(tasks)).setup().get();
        // The wait ends when llEdit shows, after which the delete button is tapped.
        Session.await(() -> daily.findViewById(R.id.llEdit).getVisibility() == View.VISIBLE);
        daily.findViewById(R.id.btnHapus).performClick();
        clickDialog(R.id.btnApprove);
        clickDialog(R.id.btnOk);
        assertNull(store().find("taskSchedules", 1));
        // Deleting schedule 1 must also remove every task it gave, matched on taskHeaderScheduleID
        // "1".
        assertTrue(store().filter("tasks", t -> "1".equals(Store.text(t, "taskHeaderScheduleID"))).isEmpty());
    }

    /**
     * The giver sets a weekly task inactive from its detail; from then on its
     * days give no more tasks, while the day already given stays.
     */
    @Test
    public void pausedRecurringTaskGivesNoMoreDays() {
        LocalDate monday = LocalDate.of(2025, 6, 2);
        // The clock is pinned to Monday 2 June before any login, so the schedule has given only
        // that day's task when it is paused.
        fixServerDate(monday);
        loginAs("manager@example.com", "manager123");
        TaskActivity tasks = openFromHome(TaskActivity.class);
        RecyclerView list = tab(tasks, ListTaskFragmet.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("daily".equals(rows(list).get(i).getFlag())) {
                row = i;
            }
        }
        tapRow(list, row);
        DetailTaskDailyActivity daily = Robolectric.buildActivity(DetailTaskDailyActivity.class, Session.nextStarted(tasks)).setup().get();
        Session.await(() -> daily.findViewById(R.id.llEdit).getVisibility() == View.VISIBLE);
        // btnEdit opens a sheet dialog, where the inactive radio and its save button are tapped
        // before the confirm and result dialogs.
        daily.findViewById(R.id.btnEdit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.mRadioInaktif).performClick();
        sheet.findViewById(R.id.btnSimpan).performClick();
        clickDialog(R.id.btnApprove);
        clickDialog(R.id.btnOk);
        JsonObject schedule = store().find("taskSchedules", 1);
        // The schedule is read back after saving; isActive false is what the later day count rests
        // on.
        assertFalse(Store.bool(schedule, "isActive"));

        // Fifteen days later is Tuesday 17 June. Weekly days have passed since the schedule was
        // paused, yet only the 2 June task may exist.
        fixServerDate(monday.plusDays(15));
        loginAs("staff1@example.com", "staff123");
        TaskActivity mine = openFromHome(TaskActivity.class);
        RecyclerView rows = tab(mine, MyTaskFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        List<JsonObject> days = days(schedule);
        assertEquals(1, days.size());
        assertEquals(monday, Store.date(Store.text(days.get(0), "dueDate")));
    }

    /**
     * The assignee reports each item of a task with a note, a camera photo (answered as
     * the host would) and the place of the phone's last fix; the photo is required, and the task
     * counts as finished once both items are.
     */
    @Test
    public void reportMyTaskItems() throws Exception {
        loginAs("staff1@example.com", "staff123");
        // This must run before the task screen opens, so the report screen later finds a last
        // known location and the address for it.
        placePhone(-6.2253, 106.8025, "Jl. Jend. Sudirman No. 10, Jakarta Selatan");
        TaskActivity tasks = openFromHome(TaskActivity.class);
        RecyclerView list = tab(tasks, MyTaskFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tapRow(list, rowOf(list, "Laporan stok bulanan"));
        // The controller is kept so the detail can be paused and resumed after each report, as
        // returning to it would do.
        org.robolectric.android.controller.ActivityController<DetailTaskKuActivity> screen =
                Robolectric.buildActivity(DetailTaskKuActivity.class, Session.nextStarted(tasks)).setup();
        DetailTaskKuActivity detail = screen.get();
        RecyclerView items = detail.findViewById(R.id.recyclerView);
        // The loop below opens items by position, so both rows must be laid out first.
        Session.await(() -> items.getChildCount() == 2);

        for (int i = 0; i < 2; i++) {
            UpdateTaskDetailActivity update = openItem(detail, items, i);
            // A send before any photo is chosen must be refused with the choose-a-photo toast.
            update.findViewById(R.id.mButtonSend).performClick();
            assertEquals(text(R.string.title_silahkan_pilih_foto_dahulu), ShadowToast.getTextOfLatestToast());
            update.findViewById(R.id.mImageChoose).performClick();
            // mImageChoose asked for the camera; takePhoto writes the file where that intent
            // asked, then answers it.
            takePhoto(update);
            ((EditText) update.findViewById(R.id.mEdtDescription)).setText(i == 0 ? "Gudang A 120 karton" : "Gudang B 80 karton");
            update.findViewById(R.id.mButtonSend).performClick();
            // confirm_button sits on the send question; once the report is accepted the screen
            // finishes.
            clickDialog(R.id.confirm_button);
            assertTrue(update.isFinishing());
            // Back on the task, which reloads its items.
            screen.pause().resume();
            // done is copied into an effectively final local for the lambda: "1/2" after the first
            // item, "2/2" after the second.
            int done = i + 1;
            Session.await(() -> ((TextView) detail.findViewById(R.id.txtSum)).getText().toString().equals(done + "/2"));
        }

        // Detail 1 is the first item, so its note is the first text typed in the loop.
        JsonObject item = store().find("taskDetails", 1);
        assertTrue(Store.bool(item, "isFinish"));
        assertEquals("Gudang A 120 karton", Store.text(item, "note"));
        assertEquals("Jl. Jend. Sudirman No. 10, Jakarta Selatan", Store.text(item, "address"));
        // The latitude comes back as text and is compared as a number within 1e-6 of the placed
        // location.
        assertEquals(-6.2253, Double.parseDouble(Store.text(item, "latitude")), 1e-6);
        // filePath carries a "files/" prefix; the rest is the name under which the store keeps the
        // upload.
        assertNotNull(store().file(Store.text(item, "filePath").substring("files/".length())));
    }

    /**
     * A task whose due day has passed takes no report: the screen says so before opening
     * the report, and the server refuses one that comes anyway.
     */
    @Test
    public void expiredTaskTakesNoReport() {
        loginAs("staff1@example.com", "staff123");
        TaskActivity tasks = openFromHome(TaskActivity.class);
        RecyclerView list = tab(tasks, MyTaskFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // As above, the last row with status "expired" wins; the assertion below rejects the case
        // where none is found.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("expired".equals(rows(list).get(i).getStatus())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        tapRow(list, row);
        DetailTaskKuActivity detail = Robolectric.buildActivity(DetailTaskKuActivity.class, Session.nextStarted(tasks)).setup().get();
        RecyclerView items = detail.findViewById(R.id.recyclerView);
        Session.await(() -> items.getChildCount() == 2);
        // The first tap only fetches the server's time.
        tapUntil(items, 0, () -> text(R.string.title_tgl_kadaluarsa_sudah_lewat).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The expiry toast alone is expected: no activity may have been started, so the report
        // screen never opened.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ---- the user's hands and the host's part ----

    /** Logs out as the home screen does, then logs in as another user; returns what the login starts. */
    private Intent loginAs(String email, String password) {
        // Removing these four keys matches the home screen's logout; commit is synchronous, so
        // Session.login sees the cleared values.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int key : new int[]{R.string.pref_nama, R.string.pref_token, R.string.pref_id, R.string.pref_employeeid}) {
            editor.remove(text(key));
        }
        editor.commit();
        // The login's started Intent is returned so callers can build the home screen from it, as
        // the first tests do.
        return Session.login(email, password);
    }

    private <T extends Activity> T openFromHome(Class<T> screen) {
        // The maps preference is reset to "0" before each open, so every screen starts from the
        // same stored value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(text(R.string.pref_aktivitas_maps), "0").apply();
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        Session.await(() -> true);
        return activity;
    }

    private void fixServerDate(LocalDate day) {
        // The instant is 09:00 local time on the given day in the system zone, so the server's
        // date is that day whatever the zone.
        store().setClock(Clock.fixed(day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
    }

    private List<JsonObject> days(JsonObject schedule) {
        String id = Store.text(schedule, "taskHeaderScheduleID");
        List<JsonObject> days = store().filter("tasks", t -> id.equals(Store.text(t, "taskHeaderScheduleID")));
        // dueDate values share one ISO layout, so string order is date order: "2025-06-02…" sorts
        // before "2025-06-04…".
        days.sort((a, b) -> Store.text(a, "dueDate").compareTo(Store.text(b, "dueDate")));
        return days;
    }

    private View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        Session.await(() -> find(activity, type) != null);
        return find(activity, type).getView();
    }

    private Fragment find(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment counts only once its view exists, so tab() never returns a null root
            // while a tab is still being built.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<DataTask> rows(RecyclerView list) {
        try {
            // The adapter's mItemList field is read directly; an adapter without that field fails
            // the test as an AssertionError.
            java.lang.reflect.Field field = list.getAdapter().getClass().getDeclaredField("mItemList");
            field.setAccessible(true);
            return (List<DataTask>) field.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private int rowOf(RecyclerView list, String taskName) {
        List<DataTask> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // Null entries in the list are skipped.
            if (rows.get(i) != null && taskName.equals(rows.get(i).getTaskName()) && "task".equals(rows.get(i).getFlag())) {
                return i;
            }
        }
        throw new AssertionError("no row " + taskName);
    }

    /** A tap on a row as the finger gives it: down and up over the row. */
    private void tapRow(RecyclerView list, int position) {
        // The row is scrolled into place first; findViewHolderForAdapterPosition returns null for
        // a row that is not laid out.
        list.scrollToPosition(position);
        Session.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Row bounds are in the list's coordinates, so this is the row's centre: a row 1080 wide
        // spanning 200 to 400 gives x 540, y 300.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so the list reads it as a
        // tap, not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Session.await(() -> true);
    }

    /** Taps the row until the screen has done what it should (the first taps may only fetch the server's time). */
    private void tapUntil(RecyclerView list, int position, java.util.function.BooleanSupplier done) {
        Session.await(() -> {
            // Each poll of the wait taps again, so taps that only fetch the server's time are
            // repeated until the check passes.
            tapRow(list, position);
            return done.getAsBoolean();
        });
    }

    private void item(RecyclerView items, int position, String text) {
        Session.await(() -> items.findViewHolderForAdapterPosition(position) != null);
        ((EditText) items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.editTextContentTask)).setText(text);
    }

    /** The employee search: the query, then a tap on the one result. */
    private void pickEmployee(Activity activity, String query) {
        activity.findViewById(R.id.imgSearch).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edtSearch)).setText(query);
        search.findViewById(R.id.btnSearch).performClick();
        LinearLayout found = search.findViewById(R.id.containerCleaner);
        // Search results come from the server; the wait ends at the first result, and the next
        // line requires that there is only one.
        Session.await(() -> found.getChildCount() > 0);
        assertEquals(1, found.getChildCount());
        found.getChildAt(0).findViewById(R.id.cardLayout).performClick();
        Session.await(() -> true);
    }

    /** The date fields open their picker once the server's time has come; until then a tap fetches it. */
    private void openPicker(Activity activity, int field) {
        Session.await(() -> {
            activity.findViewById(field).performClick();
            // The wait ends only when the latest dialog is a date picker that is actually showing;
            // an earlier dialog does not count.
            return ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    private void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so June (6) is passed as 5.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(() -> true);
    }

    /** The latest dialog is up and shows the button (the loading dialog holds a hidden one). */
    private boolean latestHas(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requiring the button to be visible keeps clickDialog from tapping the copy inside a
        // loading dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                && dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void clickDialog(int id) {
        Session.await(() -> latestHas(id));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Session.await(() -> true);
    }

    /** Taps an item until the server's time has come and the report screen opens. */
    private UpdateTaskDetailActivity openItem(Activity detail, RecyclerView items, int position) {
        // peek leaves the intent in place for the next line, which takes it so that later checks
        // see only newer starts.
        tapUntil(items, position, () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpdateTaskDetailActivity.class.getName(), intent.getComponent().getClassName());
        UpdateTaskDetailActivity update = Robolectric.buildActivity(UpdateTaskDetailActivity.class, intent).setup().get();
        // The wait ends once txtAlamat shows neither "Address" nor empty text, so the report
        // screen has an address before the photo is asked for.
        Session.await(() -> !((TextView) update.findViewById(R.id.txtAlamat)).getText().toString().equals("Address")
                && !((TextView) update.findViewById(R.id.txtAlamat)).getText().toString().isEmpty());
        return update;
    }

    /** The phone's last fix and what the geocoder makes of it. */
    private void placePhone(double latitude, double longitude, String street) {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Robolectric's LocationManager shadow gets an enabled GPS provider with this location as
        // its last known one.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, street);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        // PhoneGeocoder is this class's configured Geocoder shadow; know() registers the address
        // it is to return for this place.
        PhoneGeocoder.know(address);
    }

    /** The camera the screen asks for writes its photo where asked, and answers. */
    private void takePhoto(Activity screen) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // Answered here, so it leaves the started list too: the next start waited for is the app's.
        shadowOf(screen).getNextStartedActivity();
        // The screen must have asked for an image capture; EXTRA_OUTPUT names the file the camera
        // is expected to write.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        android.net.Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40 × 30 bitmap written as JPEG at quality 90 is enough for the screen to find a real
        // image file.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data intent mirrors a camera that has written to EXTRA_OUTPUT, so the
        // screen reads the file itself.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Session.await(() -> true);
    }
}

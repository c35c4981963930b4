package app.beltetec.hras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.fragment.ListActivityFragment;
import app.beltetec.hras.fragment.MyActivityFragment;
import app.beltetec.hras.server.Store;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Activity records: recording one with a photo and the place, viewing mine and my
 * team's, and browsing an employee's, through the app's screens against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneGeocoder.class)
public class ActivityRecordTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** What the last login started (home). */
    private Intent home;

    /** The screen openFromHome opened last, to pause and resume it as leaving a screen on top does. */
    private ActivityController<? extends Activity> lastScreen;

    private Store store() {
        return server.server().store();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * An activity needs a photo (the camera, answered as the host would) and a
     * description; it is sent with the phone's place and its address, and its photo is served
     * back.
     */
    @Test
    public void recordActivityWithPhotoAndPlace() throws Exception {
        loginAs("staff1@example.com", "staff123");
        placePhone(-6.9175, 107.6191, "Jl. Merdeka No. 5, Bandung");
        AktivitasActivity activities = openFromHome(AktivitasActivity.class);
        tab(activities, MyActivityFragment.class).findViewById(R.id.fab).performClick();
        CreateActivitiesActivity create = Robolectric.buildActivity(CreateActivitiesActivity.class, Session.nextStarted(activities)).setup().get();
        TextView address = create.findViewById(R.id.txtAlamat);
        Session.await(() -> address.getText().toString().equals("Jl. Merdeka No. 5, Bandung"));

        create.findViewById(R.id.mButtonSend).performClick();
        assertEquals(text(R.string.title_silahkan_pilih_foto_dahulu), ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.mImageChoose).performClick();
        takePhoto(create);
        EditText description = create.findViewById(R.id.mEdtDescription);
        create.findViewById(R.id.mButtonSend).performClick();
        assertEquals(text(R.string.title_isian_harus_diisi), String.valueOf(description.getError()));

        description.setText("Demo produk di kantor pelanggan");
        create.findViewById(R.id.mButtonSend).performClick();
        clickDialog(R.id.confirm_button);
        Intent back = Session.nextStarted(create);
        assertEquals(AktivitasActivity.class.getName(), back.getComponent().getClassName());

        JsonObject recorded = store().findBy("activities", "description", "Demo produk di kantor pelanggan");
        assertEquals(3L, (long) Store.number(recorded, "employeeID"));
        assertEquals("Jl. Merdeka No. 5, Bandung", Store.text(recorded, "address"));
        assertEquals(-6.9175, Double.parseDouble(Store.text(recorded, "latitude")), 1e-6);
        assertNotNull(store().file(Store.text(recorded, "photoUrl").substring("files/".length())));

        // The list the app opens again starts with it.
        AktivitasActivity again = Robolectric.buildActivity(AktivitasActivity.class, back).setup().get();
        RecyclerView mine = tab(again, MyActivityFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 3);
    }

    /**
     * My own activities and their detail; my team's for an approver, narrowed by the
     * name searched on the filter screen of its menu; and none for an employee without the permission.
     */
    @Test
    public void viewMineAndMyTeamsActivities() {
        loginAs("staff1@example.com", "staff123");
        AktivitasActivity activities = openFromHome(AktivitasActivity.class);
        RecyclerView mine = tab(activities, MyActivityFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        // Newest first.
        tapRow(mine, 0);
        DetailAktivitasActivity detail = Robolectric.buildActivity(DetailAktivitasActivity.class, Session.nextStarted(activities)).setup().get();
        TextView note = detail.findViewById(R.id.mTxtNote);
        Session.await(() -> note.getText().toString().equals("Survei lokasi gudang baru"));
        assertEquals("Jl. Braga No. 21, Bandung", ((TextView) detail.findViewById(R.id.txtAlamat)).getText().toString());
        View list = tab(activities, ListActivityFragment.class);
        assertEquals(text(R.string.title_tidak_ada_hak_akses), ((TextView) list.findViewById(R.id.textNoInternet)).getText().toString());

        loginAs("manager@example.com", "manager123");
        AktivitasActivity team = openFromHome(AktivitasActivity.class);
        RecyclerView all = tab(team, ListActivityFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);

        shadowOf(team).clickMenuItem(R.id.action_search);
        FilterAktivitasActivity filter = Robolectric.buildActivity(FilterAktivitasActivity.class, Session.nextStarted(team)).setup().get();
        ((EditText) filter.findViewById(R.id.mEdtSearch)).setText("andi");
        filter.findViewById(R.id.mButtonSearch).performClick();
        lastScreen.pause().resume();
        RecyclerView found = tab(team, ListActivityFragment.class).findViewById(R.id.my_recycler_view);
        Session.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
    }

    /**
     * From the activity menu an approver browses the employees of their team, opens one
     * employee's activities, narrowed to the dates picked on the date filter of its menu, and one of them.
     */
    @Test
    public void browseAnEmployeesActivities() {
        loginAs("manager@example.com", "manager123");
        AktivitasActivity activities = openFromHome(AktivitasActivity.class);
        shadowOf(activities).clickMenuItem(R.id.action_employee);
        EmployeeAktivitasActivity employees = Robolectric.buildActivity(EmployeeAktivitasActivity.class, Session.nextStarted(activities)).setup().get();
        RecyclerView people = employees.findViewById(R.id.my_recycler_view);
        // The manager approves three employees.
        Session.await(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 3);

        View siti = null;
        for (int i = 0; i < 3; i++) {
            View row = row(people, i);
            if (((TextView) row.findViewById(R.id.mTxtJudul)).getText().toString().equals("Siti Rahmawati")) {
                siti = row;
            }
        }
        siti.findViewById(R.id.mMainLayout).performClick();
        ActivityController<ListAktivitasActivity> herList = Robolectric.buildActivity(ListAktivitasActivity.class, Session.nextStarted(employees)).setup();
        ListAktivitasActivity hers = herList.get();
        RecyclerView all = hers.findViewById(R.id.my_recycler_view);
        Session.await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        shadowOf(hers).clickMenuItem(R.id.action_search);
        FilterAktivitasJustDateActivity filter = Robolectric.buildActivity(FilterAktivitasJustDateActivity.class, Session.nextStarted(hers)).setup().get();
        filter.findViewById(R.id.mEdtMulai).performClick();
        pick(2025, 6, 4);
        filter.findViewById(R.id.mEdtSelesai).performClick();
        pick(2025, 6, 30);
        filter.findViewById(R.id.mButtonSearch).performClick();
        herList.pause().resume();
        RecyclerView list = hers.findViewById(R.id.my_recycler_view);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Survei lokasi gudang baru", ((TextView) row(list, 0).findViewById(R.id.txtDesc)).getText().toString());

        tapRow(list, 0);
        DetailAktivitasActivity detail = Robolectric.buildActivity(DetailAktivitasActivity.class, Session.nextStarted(hers)).setup().get();
        TextView note = detail.findViewById(R.id.mTxtNote);
        Session.await(() -> note.getText().toString().equals("Survei lokasi gudang baru"));
    }

    /** An activity the server won't give (another's, not of my team): the error shows, not a blank screen. */
    @Test
    public void anActivityTheServerRefusesShowsTheError() {
        loginAs("staff1@example.com", "staff123");
        Robolectric.buildActivity(DetailAktivitasActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailAktivitasActivity.class)
                .putExtra("detail", "{\"activityID\":3}")).setup();
        assertEquals(text(R.string.loading_error), LeaveTest.text(LeaveTest.errorDialog(), R.id.txtMessage));
    }

    // ---- the user's hands and the host's part ----

    private void loginAs(String email, String password) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int key : new int[]{R.string.pref_nama, R.string.pref_token, R.string.pref_id, R.string.pref_employeeid}) {
            editor.remove(text(key));
        }
        editor.commit();
        home = Session.login(email, password);
    }

    /** Home, as the login opens it, and its activity menu entry tapped: the screen it starts. */
    private <T extends Activity> T openFromHome(Class<T> screen) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(text(R.string.pref_aktivitas_maps), "0").apply();
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        RecyclerView menu = start.findViewById(R.id.rvMenu);
        Session.await(() -> WarningLetterTest.menuEntry(menu, text(R.string.title_aktivitas)) != null);
        WarningLetterTest.menuEntry(menu, text(R.string.title_aktivitas)).performClick();
        Intent opened = Session.nextStarted(start);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, opened).setup();
        lastScreen = controller;
        Session.await(() -> true);
        return controller.get();
    }

    private View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        Session.await(() -> find(activity, type) != null);
        return find(activity, type).getView();
    }

    private Fragment find(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** The row at the position, scrolled into view. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Session.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a row as the finger gives it: down and up over the row. */
    private void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Session.await(() -> true);
    }

    /** The latest dialog is up and shows the button (the loading dialog holds a hidden one). */
    private boolean latestHas(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                && dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void clickDialog(int id) {
        Session.await(() -> latestHas(id));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Session.await(() -> true);
    }

    /** The date picker that is showing, set to the day and confirmed. */
    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(() -> true);
    }

    /** The phone's last fix and the address the geocoder knows there. */
    private void placePhone(double latitude, double longitude, String street) {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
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
        PhoneGeocoder.know(address);
    }

    /** The camera the screen asks for writes its photo where asked, and answers. */
    private void takePhoto(Activity screen) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // Answered here, so it leaves the started list too: the next start waited for is the app's.
        shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        android.net.Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Session.await(() -> true);
    }
}

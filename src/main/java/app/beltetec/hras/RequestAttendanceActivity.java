/*
 * Hosts the two attendance request lists in a ViewPager and keeps a row of filter chips in step
 * with filter values held in the default SharedPreferences. Those preferences are the shared
 * state: the filter screen, the status sheet and each chip's close icon write them, and
 * ShowHideSelectedChip only ever shows what is stored there. After any change, onUserSelectValue
 * rebuilds the chips and calls whichever refresh listeners the fragments have registered. onResume
 * repeats that refresh when the back-flag preference holds FILTER_BACK_FLAG.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListRequestAttendanceFragment;
import app.beltetec.hras.fragment.MyRequestAttendanceFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Attendance requests (menu "Pengajuan kehadiran"): tab 0 is the user's own requests
 * (MyRequestAttendanceFragment, whose FAB creates one), tab 1 the requests to approve
 * (ListRequestAttendanceFragment). The status chip opens a bottom sheet; the other chips open
 * FilterRequestAttendanceActivity, whose values both lists read from the default preferences.
 */
public class RequestAttendanceActivity extends AppCompatActivity {
    /**
     * Both listeners stay null until a fragment registers; onUserSelectValue skips a null one.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;

    /**
     * Read by onUserSelectValue to reload the approval list.
     */
    public RequestAttendanceActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded on two interfaces of the same shape: ListRequestAttendanceFragment registers the
     * first, MyRequestAttendanceFragment the second.
     */
    public void setFragmentRefreshListener(RequestAttendanceActivity.FragmentRefreshListener1 fragmentRefreshListener1) {
        // A later registration replaces the earlier one; only one listener per interface is kept.
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public RequestAttendanceActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    /**
     * Overload resolution on the argument's interface type decides which field is set.
     */
    public void setFragmentRefreshListener(RequestAttendanceActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    /**
     * These chips come from the layout and are moved in and out of chipGroupStatus by
     * ShowHideSelectedChip, not created per filter.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_aktivitas);

        // Final so that the close-icon lambdas below can capture it.
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_pengajuan_kehadiran));
        ssBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, ssBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssBuilder);

        if (getSupportActionBar() != null) {
            // On API 11 and above, the up arrow is enabled and its icon replaced with
            // ic_back_white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        TabLayout tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
        ViewPager materialupViewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        // setupWithViewPager takes the tab labels from TabsAdapter.getPageTitle.
        materialupViewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        tabLayout.setupWithViewPager(materialupViewPager);

        chipStatus = (Chip) findViewById(R.id.chipStatus);
        chipCompany = (Chip) findViewById(R.id.chipCompany);
        chipOrganization = (Chip) findViewById(R.id.chipOrganization);
        chipTanggal = (Chip) findViewById(R.id.chipTanggal);
        chipNama = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus = (ChipGroup) findViewById(R.id.chipGroupStatus);

        chipStatus.setOnClickListener(v -> ShowStatus());
        chipStatus.setOnCloseIconClickListener((b) -> {
            // "0" is the all-status code; after the reset the status chip is still shown, now with
            // the all-status text.
            pref.edit().putString(getResources().getString(R.string.pref_dayoff_status), "0").apply();
            onUserSelectValue("");
        });

        // Company, date and name chips all open the same filter screen; only their close icons
        // differ.
        chipCompany.setOnClickListener((v) -> startActivity(new Intent(getApplicationContext(), FilterRequestAttendanceActivity.class)));
        // The company chip also shows the organization, so closing it clears both ("0" is none).
        chipCompany.setOnCloseIconClickListener((b) -> {
            pref.edit()
                    .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                    .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                    .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                    .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                    .apply();
            onUserSelectValue("");
        });

        chipTanggal.setOnClickListener((v) -> startActivity(new Intent(getApplicationContext(), FilterRequestAttendanceActivity.class)));
        chipTanggal.setOnCloseIconClickListener((b) -> {
            // Clears both pairs of date keys, although the chip text is built only from
            // pref_dayoff_start and pref_dayoff_end.
            pref.edit()
                    .putString(getResources().getString(R.string.pref_dayoff_start), "")
                    .putString(getResources().getString(R.string.pref_dayoff_end), "")
                    .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                    .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                    .apply();
            onUserSelectValue("");
        });

        chipNama.setOnClickListener((v) -> startActivity(new Intent(getApplicationContext(), FilterRequestAttendanceActivity.class)));
        chipNama.setOnCloseIconClickListener((b) -> {
            // Clearing the search text hides the name chip on the rebuild.
            pref.edit().putString(getResources().getString(R.string.pref_dayoff_search), "").apply();
            onUserSelectValue("");
        });

        // Shows the filters stored on earlier visits as soon as the screen opens.
        ShowHideSelectedChip();
    }

    /**
     * Bottom sheet of status filters, stored as the codes both lists map to the server's status:
     * "0" all, "1" in review, "2" approved, "3" rejected, "4" my responses.
     */
    public void ShowStatus() {
        // A new sheet is inflated on every call, so the marks always reflect the current stored
        // status.
        final View bottomSheetLayout = getLayoutInflater().inflate(R.layout.dialog_filter_request_attendance_status, null);
        ImageView imgAllStatus = (ImageView) bottomSheetLayout.findViewById(R.id.imgAllStatus);
        ImageView imgPending = (ImageView) bottomSheetLayout.findViewById(R.id.imgPending);
        ImageView imgApproved = (ImageView) bottomSheetLayout.findViewById(R.id.imgApproved);
        ImageView imgRejected = (ImageView) bottomSheetLayout.findViewById(R.id.imgRejected);
        ImageView imgResponKu = (ImageView) bottomSheetLayout.findViewById(R.id.imgResponKu);
        TextView txtNama = (TextView) bottomSheetLayout.findViewById(R.id.txtNama);
        txtNama.setText(getResources().getString(R.string.title_filter_pengajuan_kehadiran));

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The sheet opens fully expanded rather than peeking.
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(bottomSheetLayout);
        mBottomSheetDialog.show();

        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // An unset status reads as "0", so the all-status row is the one marked.
        String status = pref.getString(getResources().getString(R.string.pref_dayoff_status), "0");
        ImageView[] marks = {imgAllStatus, imgPending, imgApproved, imgRejected, imgResponKu};
        int[] rows = {R.id.llAll, R.id.llPending, R.id.llApproved, R.id.llRejected, R.id.llResponKu};
        // The row index is the status code: rows 0 to 4 map to "0" to "4", so tapping llApproved
        // (i = 2) stores "2". Only the row matching the stored code gets the marked radio icon.
        for (int i = 0; i < rows.length; i++) {
            // Copied into a final local for each pass so each row's lambda stores its own code.
            final String code = String.valueOf(i);
            if (status.equals(code)) {
                marks[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
            }
            // A tap closes the sheet, stores that row's code and refreshes chips and lists.
            bottomSheetLayout.findViewById(rows[i]).setOnClickListener((b) -> {
                mBottomSheetDialog.dismiss();
                pref.edit().putString(getResources().getString(R.string.pref_dayoff_status), code).apply();
                onUserSelectValue("");
            });
        }
        ((LinearLayout) bottomSheetLayout.findViewById(R.id.llClose)).setOnClickListener((v) -> mBottomSheetDialog.dismiss());
    }

    /**
     * Rebuilds the chip row from the stored filters, in the order status, company, date, name.
     * Every chip is detached first, because adding a view that still has a parent throws.
     */
    protected void ShowHideSelectedChip() {
        // Removing a chip that is not currently in the group does nothing, so all five can be
        // detached blindly.
        chipGroupStatus.removeView(chipStatus);
        chipGroupStatus.removeView(chipCompany);
        chipGroupStatus.removeView(chipOrganization);
        chipGroupStatus.removeView(chipTanggal);
        chipGroupStatus.removeView(chipNama);
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        // Any value other than "1" to "4", including the empty default, falls to the all-status
        // text; the status chip is added in every case, so the row is never empty.
        switch (pref.getString(getResources().getString(R.string.pref_dayoff_status), "")) {
            case "1":
                chipStatus.setText(getResources().getString(R.string.txt_pending_status));
                chipGroupStatus.addView(chipStatus);
                break;
            case "2":
                chipStatus.setText(getResources().getString(R.string.txt_approve_status));
                chipGroupStatus.addView(chipStatus);
                break;
            case "3":
                chipStatus.setText(getResources().getString(R.string.txt_reject_status));
                chipGroupStatus.addView(chipStatus);
                break;
            case "4":
                chipStatus.setText(getResources().getString(R.string.txt_myresponse_status));
                chipGroupStatus.addView(chipStatus);
                break;
            default:
                chipStatus.setText(getResources().getString(R.string.txt_all_status));
                chipGroupStatus.addView(chipStatus);
                break;
        }

        // The company chip appears only when its id is neither "0" nor empty; the organization
        // name is appended after " - " only when its id is set too, so "A" with organization "B"
        // shows "A - B", and "A" alone shows "A".
        String idCompany = pref.getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        String idOrganization = pref.getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if (!idCompany.equals("0") && !idCompany.isEmpty()) {
            String strCompany = pref.getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
            if (!idOrganization.equals("0") && !idOrganization.isEmpty()) {
                strCompany = strCompany + " - " + pref.getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
            }
            chipCompany.setText(strCompany);
            chipGroupStatus.addView(chipCompany);
        }

        String strPrefStartDate = pref.getString(getResources().getString(R.string.pref_dayoff_start), "");
        String strPrefEndDate = pref.getString(getResources().getString(R.string.pref_dayoff_end), "");
        // The date chip needs both ends set; each end is formatted with
        // DefaultFormatter.getDayMonthYear.
        if (!strPrefStartDate.equals("") && !strPrefEndDate.equals("")) {
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(strPrefStartDate) + " - " + DefaultFormatter.getDayMonthYear(strPrefEndDate));
            chipGroupStatus.addView(chipTanggal);
        }

        String strPrefCari = pref.getString(getResources().getString(R.string.pref_dayoff_search), "");
        // The stored search text is shown verbatim as the chip label.
        if (!strPrefCari.equals("")) {
            chipNama.setText(strPrefCari);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Called by the filter (FilterRequestAttendanceFragment), the chips and the status sheet:
     * rebuilds the chips and reloads whichever lists registered.
     */
    public void onUserSelectValue(String value) {
        // The value argument is not read; every caller in this class passes "".
        ShowHideSelectedChip();
        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }

    /**
     * Two interfaces of the same shape let each fragment register into its own field through the
     * overloaded setter.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    /**
     * Position 0 is the user's own requests, 1 the requests to approve.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        /**
         * The tab count is fixed at 2; getItem and getPageTitle treat any position other than 1 as
         * tab 0.
         */
        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for a position
            // yet, and each call creates a new instance.
            if (position == 1) {
                return ListRequestAttendanceFragment.newInstance();
            }
            return MyRequestAttendanceFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 1) {
                return context.getString(R.string.title_daftar_pengajuan_kehadiran);
            }
            return context.getString(R.string.title_pengajuan_kehadiran_ku);
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_cari supplies action_search, which opens the same filter screen as the chips.
        getMenuInflater().inflate(R.menu.menu_cari, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(getApplicationContext(), FilterRequestAttendanceActivity.class));
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The filter screen and the create screens leave FILTER_BACK_FLAG when they finish with new
     * values or a new request: the chips are rebuilt and both lists reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        // Refreshes only when the stored back flag equals FILTER_BACK_FLAG; any other value,
        // including the empty default, leaves the chips and lists untouched.
        String strBack = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        if (strBack.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // As in the profile screen, an unset language preference falls back to "en" before the
        // base context is wrapped.
        String strBahasa = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (strBahasa.equals("")) {
            strBahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, strBahasa));
    }
}

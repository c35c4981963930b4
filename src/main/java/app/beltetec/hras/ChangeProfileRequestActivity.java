/*
 * Shows a two-tab screen of profile-change request lists and a row of filter chips that mirror
 * filter values kept in the default SharedPreferences. onCreate builds the pager, picks the
 * starting tab and wires each chip, and ShowHideSelectedChip rebuilds the chip row from the stored
 * values. Changing a filter, from the status bottom sheet, a chip's close icon or a flagged return
 * in onResume, writes the preference first. It then calls ShowHideSelectedChip and whichever of
 * the two refresh listeners has been set, so listeners read the new value.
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
import android.util.Log;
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
import app.beltetec.hras.fragment.ListMyProfileChangeApprovalFragment;
import app.beltetec.hras.fragment.ListProfileChangeApprovalFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class ChangeProfileRequestActivity extends AppCompatActivity {
    /**
     * Listener held in the first slot; every refresh path null-checks it, so nothing happens for
     * this slot until setFragmentRefreshListener stores one.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private int mMaxScrollSize;
    /**
     * Holds the status code last read by ShowStatus; the chip row and the listeners read the
     * preference itself, not this field.
     */
    String status="";
    private FragmentRefreshListener2 fragmentRefreshListener2;

    public ChangeProfileRequestActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Replaces any listener already stored in the first slot; only one listener per slot is kept.
     */
    public void setFragmentRefreshListener(ChangeProfileRequestActivity.FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public ChangeProfileRequestActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    /**
     * Replaces any listener already stored in the second slot.
     */
    public void setFragmentRefreshListener2(ChangeProfileRequestActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    private Chip chipStatus,chipCompany,chipOrganization,chipTanggal,chipNama;
    private ChipGroup chipGroupStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_profile_request);

        // Captured by the chip close-icon lambdas below, which write to it after onCreate has
        // returned.
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Custom Action Bar
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_pengajuan_edit_profile));
        // The bold span runs from index 0 to the builder's full length, so the whole title is
        // bold; the builder is passed to setTitle as a CharSequence so the span survives.
        ssBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                ssBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );

        getSupportActionBar().setTitle(ssBuilder);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

        }


        // The pager gets its adapter before the tab layout is linked, so setupWithViewPager can
        // read the two page titles from the adapter.
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);

        final ViewPager materialupViewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        TabsAdapter tabsAdapter = new ChangeProfileRequestActivity.TabsAdapter(getSupportFragmentManager(), this);
        materialupViewPager.setAdapter(tabsAdapter);

        // The stored value is a string, so it is parsed; a missing key gives "0", the first tab,
        // and a non-integer string makes Integer.parseInt throw NumberFormatException.
        int tabPosition = Integer.parseInt(pref.getString(getResources().getString(R.string.pref_aktivitas_maps),"0"));
        materialupViewPager.setCurrentItem(tabPosition);
        tabLayout.setupWithViewPager(materialupViewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // An intent extra "Approval" set to true overrides the stored tab and jumps straight to
        // page 1 without animation; when it is absent the default false keeps the stored position.
        Boolean mIsApproval = getIntent().getBooleanExtra("Approval",false);
        if(mIsApproval == true) {
            materialupViewPager.setCurrentItem(1,false);
        }


        // These chips are moved in and out of chipGroupStatus by UnselectChip and
        // ShowHideSelectedChip, so each one must exist in the layout or the calls below fail with
        // a NullPointerException.
        chipStatus        = (Chip) findViewById(R.id.chipStatus);
        chipCompany        = (Chip) findViewById(R.id.chipCompany);
        chipOrganization        = (Chip) findViewById(R.id.chipOrganization);
        chipTanggal       = (Chip) findViewById(R.id.chipTanggal);
        chipNama      = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus   = (ChipGroup) findViewById(R.id.chipGroupStatus);

        chipStatus.setOnClickListener(v -> ShowStatus());
        // Clearing the status stores "" rather than "0"; "" matches no case in
        // ShowHideSelectedChip, so the rebuild done through onUserSelectValue leaves the status
        // chip out.
        chipStatus.setOnCloseIconClickListener((b) -> {
            chipGroupStatus.removeView(chipNama);
            pref.edit().putString(getResources().getString(R.string.pref_dayoff_status),"").apply();

            Log.i("cekStatus", "onCreate: "+pref.getString(getResources().getString(R.string.pref_dayoff_status),""));
            onUserSelectValue("");
        });

        // Tapping the chip opens the filter screen; returning from it is handled in onResume.
        chipCompany.setOnClickListener((v)-> startActivity(new Intent(getApplicationContext(), FilterRequestUpdateProfilActivity.class)));
        // The organization id and name are reset together with the company, because
        // ShowHideSelectedChip only shows an organization alongside a company; ids go back to "0",
        // the value treated as unset.
        chipCompany.setOnCloseIconClickListener((b) -> {
            chipGroupStatus.removeView(chipCompany);
            pref.edit()
                    .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0")
                    .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"")
                    .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                    .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"")
                    .apply();
            onUserSelectValue("");
        });

        chipOrganization.setOnClickListener((v)-> startActivity(new Intent(getApplicationContext(), FilterRequestUpdateProfilActivity.class)));
        // Only the organization is reset, so on the rebuild a still-set company id takes the
        // else-if branch and the company chip shows the company name alone.
        chipOrganization.setOnCloseIconClickListener((b) -> {
            chipGroupStatus.removeView(chipOrganization);
            pref.edit()
                    .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                    .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"")
                    .apply();
            onUserSelectValue("");
        });

        chipTanggal.setOnClickListener((v)-> startActivity(new Intent(getApplicationContext(), FilterRequestUpdateProfilActivity.class)));
        // Only the start date is cleared; ShowHideSelectedChip needs both start and end non-empty,
        // so this alone keeps chipTanggal out of the row.
        chipTanggal.setOnCloseIconClickListener((b) -> {
            chipGroupStatus.removeView(chipTanggal);
            pref.edit()
                    .putString(getResources().getString(R.string.pref_dayoff_start),"")
                    .apply();
            onUserSelectValue("");
        });

        chipNama.setOnClickListener((v)-> startActivity(new Intent(getApplicationContext(), FilterRequestUpdateProfilActivity.class)));
        // An empty search text is what ShowHideSelectedChip treats as no search, so chipNama is
        // not re-added.
        chipNama.setOnCloseIconClickListener((b) -> {
            chipGroupStatus.removeView(chipNama);
            pref.edit()
                    .putString(getResources().getString(R.string.pref_dayoff_search),"")
                    .apply();
            onUserSelectValue("");
        });

        // Builds the first chip row from whatever filters are already stored, before any listener
        // has been set.
        ShowHideSelectedChip();

    }

    /**
     * Opens a bottom sheet with five status rows; the currently stored code gets the marked radio
     * icon, and tapping a row stores that row's code and applies it.
     */
    public void ShowStatus(){
        final View bottomSheetLayout = getLayoutInflater().inflate(R.layout.dialog_filter_request_attendance_status, null);
        ImageView imgAllStatus = (ImageView) bottomSheetLayout.findViewById(R.id.imgAllStatus);
        ImageView imgPending = (ImageView) bottomSheetLayout.findViewById(R.id.imgPending);
        ImageView imgApproved = (ImageView) bottomSheetLayout.findViewById(R.id.imgApproved);
        ImageView imgRejected = (ImageView) bottomSheetLayout.findViewById(R.id.imgRejected);
        ImageView imgResponKu = (ImageView) bottomSheetLayout.findViewById(R.id.imgResponKu);
        TextView txtNama = (TextView) bottomSheetLayout.findViewById(R.id.txtNama);
        LinearLayout llAll = (LinearLayout) bottomSheetLayout.findViewById(R.id.llAll);
        LinearLayout llPending = (LinearLayout) bottomSheetLayout.findViewById(R.id.llPending);
        LinearLayout llApproved = (LinearLayout) bottomSheetLayout.findViewById(R.id.llApproved);
        LinearLayout llRejected = (LinearLayout) bottomSheetLayout.findViewById(R.id.llRejected);
        LinearLayout llResponKu = (LinearLayout) bottomSheetLayout.findViewById(R.id.llResponKu);
        LinearLayout llClose = (LinearLayout) bottomSheetLayout.findViewById(R.id.llClose);

        txtNama.setText(getResources().getString(R.string.title_filter_request_change_profil));

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The state is set on the dialog's behavior so the sheet opens fully expanded rather than
        // peeking.
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(bottomSheetLayout);
        mBottomSheetDialog.show();

        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        status = pref.getString(getResources().getString(R.string.pref_dayoff_status),"");
        Log.i("cekstatus", "ShowStatus: "+status);

        // Codes map to rows as "0" all, "1" pending, "2" approved, "3" rejected and "4"
        // imgResponKu. The values are distinct, so at most one of these separate ifs matches; an
        // empty or other value marks no row.
        if (status.equals("0")) {
            imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        } if (status.equals("1")) {
            imgPending.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        } if (status.equals("2")) {
            imgApproved.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        } if (status.equals("3")) {
            imgRejected.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        } if (status.equals("4")) {
            imgResponKu.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        // Order matters: the code is stored with apply(), which updates the in-memory preferences
        // at once, so both listeners and the chip rebuild already see "0" when they read it.
        llAll.setOnClickListener((b)->{
            mBottomSheetDialog.dismiss();
            pref.edit().putString(getResources().getString(R.string.pref_dayoff_status),"0").apply();
            if (getFragmentRefreshListener1() != null) {
                Log.e("Test","Test 1");
                getFragmentRefreshListener1().onRefresh();
            }
            if (getFragmentRefreshListener2() != null) {
                Log.e("Test","Test 2");
                getFragmentRefreshListener2().onRefresh();
            }
            ShowHideSelectedChip();
        });

        // Same sequence as the all-status row, storing "1".
        llPending.setOnClickListener((b)->{
            mBottomSheetDialog.dismiss();
            pref.edit().putString(getResources().getString(R.string.pref_dayoff_status),"1").apply();
            if (getFragmentRefreshListener1() != null) {
                getFragmentRefreshListener1().onRefresh();
            }
            if (getFragmentRefreshListener2() != null) {
                getFragmentRefreshListener2().onRefresh();
            }
            ShowHideSelectedChip();
        });

        // Same sequence, storing "2".
        llApproved.setOnClickListener((b)->{
            mBottomSheetDialog.dismiss();
            pref.edit().putString(getResources().getString(R.string.pref_dayoff_status),"2").apply();
            if (getFragmentRefreshListener1() != null) {
                getFragmentRefreshListener1().onRefresh();
            }
            if (getFragmentRefreshListener2() != null) {
                getFragmentRefreshListener2().onRefresh();
            }
            ShowHideSelectedChip();
        });

        // Same sequence, storing "3".
        llRejected.setOnClickListener((b)->{
            mBottomSheetDialog.dismiss();
            pref.edit().putString(getResources().getString(R.string.pref_dayoff_status),"3").apply();
            if (getFragmentRefreshListener1() != null) {
                getFragmentRefreshListener1().onRefresh();
            }
            if (getFragmentRefreshListener2() != null) {
                getFragmentRefreshListener2().onRefresh();
            }
            ShowHideSelectedChip();
        });

        // Same sequence, storing "4".
        llResponKu.setOnClickListener((b)->{
            mBottomSheetDialog.dismiss();
            pref.edit().putString(getResources().getString(R.string.pref_dayoff_status),"4").apply();
            if (getFragmentRefreshListener1() != null) {
                getFragmentRefreshListener1().onRefresh();
            }
            if (getFragmentRefreshListener2() != null) {
                getFragmentRefreshListener2().onRefresh();
            }
            ShowHideSelectedChip();
        });

        // Closing dismisses the sheet without writing the preference or refreshing anything.
        llClose.setOnClickListener((v) -> {
            mBottomSheetDialog.dismiss();
        });
    }

    /**
     * Rebuilds the chip row from scratch: every chip is first detached by UnselectChip, since
     * adding a view that already has a parent throws IllegalStateException, then each chip whose
     * filter is set is added back.
     */
    protected void ShowHideSelectedChip(){
        UnselectChip();
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        String valStatus = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status),"");

        // Chip order follows the add order: status, company, date, search. A status outside "0" to
        // "4", including the "" left by its close icon, adds no status chip.
        switch(valStatus) {
            case "0":
                chipStatus.setText(getResources().getString(R.string.txt_all_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "1":
                chipStatus.setText(getResources().getString(R.string.txt_pending_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "2":
                chipStatus.setText(getResources().getString(R.string.txt_approve_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "3":
                chipStatus.setText(getResources().getString(R.string.txt_reject_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "4":
                chipStatus.setText(getResources().getString(R.string.txt_myresponse_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            default:
                break;
        }

        String pref_dayoff_search_idCompany = pref.getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0");
        String pref_dayoff_search_idOrganization = pref.getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0");

        // Both ids must differ from "0" to show "company - organization"; with only the company
        // set, the chip shows the company name alone. A missing key reads as "0",
        // so it counts as unset here. The non-short-circuit & is harmless because both strings are
        // non-null.
        if ((!pref_dayoff_search_idCompany.equals("0")) & (!pref_dayoff_search_idOrganization.equals("0"))) {
            String strCompany = pref.getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"");
            String strOrganization = pref.getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"");

            // For example, company "Alpha" and organization "Sales" with both ids set give the
            // chip text "Alpha - Sales".
            chipCompany.setText(strCompany+" - "+strOrganization);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }
        else if  (!pref_dayoff_search_idCompany.equals("0")) {
            String strCompany = pref.getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"");
            chipCompany.setText(strCompany);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        String strPrefStartDate = pref.getString(getResources().getString(R.string.pref_dayoff_start),"");
        String strPrefEndDate = pref.getString(getResources().getString(R.string.pref_dayoff_end),"");
        // A date range is shown only when both ends are non-empty; with only one end stored the
        // chip stays out of the row.
        if ((!strPrefStartDate.equals(""))&(!strPrefEndDate.equals(""))) {
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(strPrefStartDate)+" - "+DefaultFormatter.getDayMonthYear(strPrefEndDate));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        // Any non-empty search text is shown verbatim as chipNama's label.
        String strPrefCari = pref.getString(getResources().getString(R.string.pref_dayoff_search),"");
        if (!strPrefCari.equals("")) {
            chipNama.setText(strPrefCari);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Clears the selected state and detaches all five chips; removeView on a view that is not a
     * child does nothing, so this works whatever subset is currently attached.
     */
    private void UnselectChip(){
        chipCompany.setSelected(false);
        chipOrganization.setSelected(false);
        chipTanggal.setSelected(false);
        chipNama.setSelected(false);
        chipStatus.setSelected(false);
        chipGroupStatus.removeView(chipCompany);
        chipGroupStatus.removeView(chipOrganization);
        chipGroupStatus.removeView(chipTanggal);
        chipGroupStatus.removeView(chipNama);
        chipGroupStatus.removeView(chipStatus);
    }

    /**
     * Shared by the chip close icons and onResume: rebuild the chip row from preferences, then ask
     * each set listener to reload its list. The period argument is not read.
     */
    public void onUserSelectValue(String period) {
        ShowHideSelectedChip();

        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }

        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }

    // Fragment Interface
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }


    /**
     * Supplies the two pages: position 1 is the approval list, and any other position, in practice
     * 0, is the user's own request list.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {

        private static final int TAB_COUNT = 2;
        /**
         * Kept because the static nested adapter has no reference to the activity and needs a
         * Context to load page titles.
         */
        private Context context;


        TabsAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            this.context = context;

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return ListProfileChangeApprovalFragment.newInstance();
                default:
                    return ListMyProfileChangeApprovalFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get an empty title; getCount limits the pager to those
            // two.
            String title = "";
            switch (position) {
                case 0:
                    title = context.getString(R.string.title_list_request_change_profile_ku);
                    break;
                case 1:
                    title = context.getString(R.string.title_list_request_change_profile);
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu whose search item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_cari, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent i;
        switch (id) {
            // The search action opens the same filter screen as tapping the chips.
            case R.id.action_search:
                i = new Intent(getApplicationContext(), FilterRequestUpdateProfilActivity.class);
                startActivity(i);
                return true;
            // The up arrow in the action bar closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, not only in onCreate, so the screen is refreshed when it
        // becomes visible again.
        MyContextWrapper.refreshBahasa(this);

        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The filter screen signals through this preference; when it holds
        // AppConstants.FILTER_BACK_FLAG the chips are rebuilt and lists refreshed. The flag is not
        // reset here, so each resume while it remains set repeats the refresh.
        String strBack = pref.getString(getResources().getString(R.string.pref_onbackpress_filter),"");

        if (strBack.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language is read from newBase's preferences rather than
        // from this activity.
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String strBahasa = pref.getString(newBase.getResources().getString(R.string.pref_bahasa),"");

        // With no language stored, "en" is used before the wrapped context is attached.
        if (strBahasa.equals("")||strBahasa.equals(null)) {strBahasa="en";}

        super.attachBaseContext(MyContextWrapper.changeLang(newBase,strBahasa));
    }
}

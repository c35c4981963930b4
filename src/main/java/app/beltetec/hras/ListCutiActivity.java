/*
 * Shows a two-tab list of day-off records under a row of filter chips, and keeps those chips in
 * step with filter values held in the default SharedPreferences. Filters are changed in three
 * ways: a status bottom sheet (ShowStatus), the FilterDayOffActivity screen opened from the chips
 * and the search menu item, or a chip's close icon, which resets its preference keys. Every change
 * ends the same way: ShowHideSelectedChip rebuilds the chip row from preferences, and the two
 * optional refresh listeners are called so their lists can reload. onResume repeats that refresh
 * when a stored back-press flag matches AppConstants.FILTER_BACK_FLAG, and attachBaseContext
 * applies the saved language before any resources are read.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListCutiFragment;
import app.beltetec.hras.fragment.MyCutiFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class ListCutiActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {


    public ListCutiActivity() {
    }

    /**
     * Views found in onCreate; each chip sits inside chipGroupStatus only while its filter is set,
     * and ShowHideSelectedChip removes and re-adds them on every rebuild.
     */
    private Chip chipTanggal,chipNama,chipStatus,chipCompany,chipOrganization;
    private ChipGroup chipGroupStatus;

    /**
     * Callback fired after any filter change; it has the same shape as FragmentRefreshListener2,
     * but being a separate type it gets its own slot.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }
    /**
     * Holds at most one listener; a later registration replaces the earlier one, and it stays null
     * until someone registers.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;

    public FragmentRefreshListener1 getFragmentRefreshListener1(){
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded with the FragmentRefreshListener2 setter and picked by the argument's static
     * type, so a bare lambda would be ambiguous between the two; callers must pass an object typed
     * as one interface.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener){
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }
    private FragmentRefreshListener2 fragmentRefreshListener2;

    public FragmentRefreshListener2 getFragmentRefreshListener2(){
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener){
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    /**
     * The main adapter that backs the ViewPager. A main adapter in this case is responsible for
     * returning individual fragments in the context of a ViewPager.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Must agree with the positions handled in getItem and getPageTitle, which cover only 0
         * and 1.
         */
        private static final int TAB_COUNT=2;
        private Context context;

        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is held yet, so a
         * new instance per call does not duplicate live pages.
         */
        @Override
        public Fragment getItem(int position) {
            // Position 0 is MyCutiFragment and position 1 is ListCutiFragment; any other position
            // falls through to MyCutiFragment.
            switch (position) {
                case 1:
                    return ListCutiFragment.newInstance();
                case 0:
                    return MyCutiFragment.newInstance();

            }
            return MyCutiFragment.newInstance();
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 or 1 get an empty title.
            String title="";
            if(position==0) title = context.getResources().getString(R.string.title_dayoff_ku);
            if(position==1) title = context.getResources().getString(R.string.title_list_dayoff);
            return title;
        }
    }

    private ImageView mProfileImage;

    private int mMaxScrollSize;
    private boolean mIsAvatarShown = true;

    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(ListCutiActivity.this);

        setContentView(R.layout.activity_asset_new);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The whole title is made bold; INCLUSIVE_INCLUSIVE stretches the span over any text later
        // inserted at either end.
        SpannableStringBuilder str = new SpannableStringBuilder(
                getResources().getString(R.string.title_cuti));
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(str);

        // Get the ActionBar here to configure the way it behaves.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);

        ViewPager viewPager = (ViewPager) findViewById(R.id.materialup_viewpager);

        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.materialup_appbar);
        mProfileImage = (ImageView) findViewById(R.id.profile_image);
        // The activity registers itself for app bar scroll offsets, delivered to onOffsetChanged.
        appbar.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbar.getTotalScrollRange();

        // Set up the ViewPager with the sections adapter.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // Builds one tab per adapter page, using getCount and getPageTitle for the labels, and
        // links tab clicks to page swipes.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // These lookups need setContentView to have run first, and they must finish before
        // ShowHideSelectedChip touches the chips at the end of onCreate.
        chipStatus = (Chip) findViewById(R.id.chipStatus);
        chipCompany = (Chip) findViewById(R.id.chipCompany);
        chipOrganization= (Chip) findViewById(R.id.chipOrganization);
        chipTanggal = (Chip) findViewById(R.id.chipTanggal);
        chipNama = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus = (ChipGroup) findViewById(R.id.chipGroupStatus);

        // Tapping the status chip opens the status bottom sheet rather than the filter screen.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowStatus();
            }
        });

        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The company, organization, date and name chips all open the same filter screen; its
        // result is picked up in onResume.
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), FilterDayOffActivity.class);
                    startActivity(intent);
            }
        });

        // Clears organization along with company, because the company chip can show both names
        // together; writing "0" is what ShowHideSelectedChip treats as no filter.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //sort company ke 0
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                // The argument is ignored; the call rebuilds the chips and refreshes both
                // listeners.
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), FilterDayOffActivity.class);
                    startActivity(intent);
            }
        });

        // Resets only the organization keys, so if a company is still set, the rebuild shows the
        // company chip with the company name alone.
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterDayOffActivity.class);
                startActivity(intent);
            }
        });

        // The date chip needs both start and end to be non-empty, so clearing them here keeps it
        // hidden; three more date-related keys are blanked at the same time.
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .apply();

                onUserSelectValue("");
            }
        });

        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterDayOffActivity.class);
                startActivity(intent);
            }
        });

        // An empty search string is what hides the name chip on rebuild.
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipNama);
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();

                onUserSelectValue("");
            }
        });

        // Restores the chip row from whatever filters were saved before this screen opened.
        ShowHideSelectedChip();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    /**
     * Convenience launcher; the caller's context starts the activity.
     */
    static public void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, ListCutiActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cari, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The search action opens the filter screen; the up arrow (android.R.id.home) closes this
        // screen instead of going to a parent activity.
        switch (id){
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(), FilterDayOffActivity.class);
                startActivity(intent);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();
        MyContextWrapper.refreshBahasa(ListCutiActivity.this);

        // This method never clears the flag, so each resume while it still equals FILTER_BACK_FLAG
        // triggers another refresh; any other value, including the empty default, does nothing.
        final String SearchPrefrence = PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");

        if(SearchPrefrence.equals(AppConstants.FILTER_BACK_FLAG)){
            onUserSelectValue("");
        }
    }

    /**
     * Bottom sheet with five status choices stored as codes "0" to "4" (all, pending, approved,
     * rejected, own response), plus a close row that only dismisses.
     */
    public void ShowStatus(){
        BottomSheetDialog dialog;

        View view = getLayoutInflater().inflate(R.layout.dialog_filter_cuti_status, null);

        ImageView imgAllStatus = (ImageView) view.findViewById(R.id.imgAllStatus);
        ImageView imgPending = (ImageView) view.findViewById(R.id.imgPending);
        ImageView imgApproved = (ImageView) view.findViewById(R.id.imgApproved);
        ImageView imgRejected = (ImageView) view.findViewById(R.id.imgRejected);
        ImageView imgResponKu = (ImageView) view.findViewById(R.id.imgResponKu);

        LinearLayout llAll = (LinearLayout) view.findViewById(R.id.llAll);
        LinearLayout llPending = (LinearLayout) view.findViewById(R.id.llPending);
        LinearLayout llApproved= (LinearLayout) view.findViewById(R.id.llApproved);
        LinearLayout llRejected= (LinearLayout) view.findViewById(R.id.llRejected);
        LinearLayout llResponKu = (LinearLayout) view.findViewById(R.id.llResponKu);
        LinearLayout llClose= (LinearLayout) view.findViewById(R.id.llClose);

        // Assigned once, so it is effectively final and the click handlers below can capture it.
        dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(view);
        dialog.show();

        // Holds the stored status code, not a language; a code outside "0" to "4", such as the
        // empty default, leaves every option unmarked.
        String lan  = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "");

        if(lan.equals("0")) imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if(lan.equals("1")) imgPending.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if(lan.equals("2")) imgApproved.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if(lan.equals("3")) imgRejected.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if(lan.equals("4")) imgResponKu.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));


        // Order matters: apply() updates the in-memory preferences at once, so the listeners and
        // ShowHideSelectedChip that follow already see the new code even before it reaches disk.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .apply();

                // Null checks are needed because either listener slot may never have been filled.
                if(getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }

                if(getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        // Same sequence as the all-status row, storing code "1".
        llPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "1")
                        .apply();

                if(getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }

                if(getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        // Same sequence, storing code "2".
        llApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "2")
                        .apply();

                if(getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }

                if(getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        // Same sequence, storing code "3".
        llRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "3")
                        .apply();

                if(getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }

                if(getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        // Same sequence, storing code "4", which the chip shows as the own-response status.
        llResponKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "4")
                        .apply();

                if(getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }

                if(getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        // Dismisses only; the stored status and the chips stay as they were.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared end step for every filter change: the chips are rebuilt first, then listener 1 and
     * then listener 2 are told to refresh.
     */
    public void onUserSelectValue(String value) {
        ShowHideSelectedChip();
        if(getFragmentRefreshListener1()!=null){
            getFragmentRefreshListener1().onRefresh();
        }

        if(getFragmentRefreshListener2()!=null){
            getFragmentRefreshListener2().onRefresh();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {

        // Runs before onCreate, so preferences are read through the raw base context; an empty
        // stored language falls back to "en".
        String lan  = PreferenceManager.getDefaultSharedPreferences(base).getString(base.getResources().getString(R.string.pref_bahasa), "");

        if(lan.equals("") || lan.equals(null))
            lan = "en";

        // The base must be wrapped before super is called, because the activity's resources come
        // from whatever context is attached here.
        super.attachBaseContext(MyContextWrapper.changeLang(base, lan));
    }

    /**
     * Rebuilds the chip row from scratch, so the chips always appear in the order status, company,
     * date, name, whatever order the filters were set in.
     */
    protected void ShowHideSelectedChip() {
        UnselectChip();

        String status = PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");

        // Each status code gets its own label; any other value leaves the status chip out of the
        // row.
        if(status.equals("0")){
            chipStatus.setText(getResources().getString(R.string.txt_all_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        else if(status.equals("1")){
            chipStatus.setText(getResources().getString(R.string.txt_pending_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        else if(status.equals("2")){
            chipStatus.setText(getResources().getString(R.string.txt_approve_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        else if(status.equals("3")){
            chipStatus.setText(getResources().getString(R.string.txt_reject_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        else if(status.equals("4")){
            chipStatus.setText(getResources().getString(R.string.txt_myresponse_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }

        String id  = PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String idOrganization  = PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Only the exact string "0" counts as no filter; any other value, including the empty
        // default for a missing key, counts as set.
        boolean company = id.equals("0") ? false : true;
        boolean organization = idOrganization.equals("0") ? false : true;

        // With company id "5" and organization id "12", the chip reads "<company name> -
        // <organization name>"; with company "0", no company chip appears, even if an organization
        // is set.
        if(company & organization){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                    + " - " + PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }else if(company){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        String dayoff_start  = PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        String dayoff_end  = PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "");

        // Both dates must be non-empty; with start only, no date chip appears. Each stored date is
        // formatted by DefaultFormatter.getDayMonthYear before the two are joined with " - ".
        boolean tanggal = !dayoff_start.equals("") & !dayoff_end.equals("");
        if(tanggal){
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(dayoff_start) + " - " + DefaultFormatter.getDayMonthYear(dayoff_end));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);

        }

        String daysoff_pencarian  = PreferenceManager.getDefaultSharedPreferences(ListCutiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        // The stored search text is shown on the chip exactly as saved.
        if(!daysoff_pencarian.equals("")){
            chipNama.setText(daysoff_pencarian);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Removing every chip before ShowHideSelectedChip re-adds them prevents adding a view that
     * already has a parent, which would throw IllegalStateException; removing a chip that is not
     * in the group does nothing.
     */
    private void UnselectChip() {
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
}

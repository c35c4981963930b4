/*
 * Shows a two-tab pager of track-record lists under a row of filter chips, with every filter value
 * kept in the default SharedPreferences rather than in fields. onCreate wires the pager and the
 * chip handlers, then ShowHideSelectedChip rebuilds the chip row from those preferences. A filter
 * change comes from a chip close icon, from the status bottom sheet, or from a return from
 * FilterEmployeeTrackRecordActivity. Each change writes the preferences first and then calls
 * whichever FragmentRefreshListener1 and FragmentRefreshListener2 are registered, so the lists can
 * reload. The locale is chosen in attachBaseContext from a stored language preference before any
 * resources are read.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListEmployeeTrackRecordFragment;
import app.beltetec.hras.fragment.MyEmployeeTrackRecordFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class EmployeeTrackRecordActivity extends AppCompatActivity {

    /**
     * Holds at most one callback per interface. Registering again replaces the previous one, and
     * while it is null nothing is notified.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * The two setFragmentRefreshListener overloads differ only by parameter type. Both interfaces
     * declare the same void onRefresh(), so a lambda or an object implementing both needs a cast
     * to choose one.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    private FragmentRefreshListener2 fragmentRefreshListener2;

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those ids cannot be
        // found.
        setContentView(R.layout.activity_employee_track_record);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // A bold StyleSpan spans the whole title, from 0 to its length, so the action bar shows it
        // bold without a custom view.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_track_record));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            // On API 11 and above the up indicator becomes ic_back_white. Its tap reaches
            // onOptionsItemSelected as android.R.id.home.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // ShowHideSelectedChip and UnselectChip read these fields, so they must be assigned before
        // the call at the end of onCreate.
        chipGroupStatus = (ChipGroup)findViewById(R.id.chipGroupStatus);
        chipStatus = (Chip)findViewById(R.id.chipStatus);
        chipCompany = (Chip)findViewById(R.id.chipCompany);
        chipOrganization = (Chip)findViewById(R.id.chipOrganization);
        chipTanggal = (Chip)findViewById(R.id.chipTanggal);
        chipNama = (Chip)findViewById(R.id.chipNama);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);
        // TabsAdapter uses this activity as its context only to resolve tab titles.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // The starting tab is the string preference pref_aktivitas_maps parsed as an int. The
        // preference must already hold a numeric string such as "0" or "1", because
        // Integer.parseInt throws NumberFormatException on the empty default.
        viewPager.setCurrentItem(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_aktivitas_maps), "")));
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, and keeps
        // tab selection and swipe position in step.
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
        // Tapping the status chip opens the bottom sheet built in ShowStatus instead of the filter
        // screen.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowStatus();
            }
        });
        // The company, organization, date and name chips all open the filter screen. On return,
        // onResume reloads only if that screen left the back flag in the preferences.
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(getApplicationContext(), FilterEmployeeTrackRecordActivity.class);
                startActivity(mintent);
            }
        });
        // Closing the company chip also resets the organization: both ids become "0" and both
        // names become "". "0" is the value ShowHideSelectedChip reads as no selection.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(EmployeeTrackRecordActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                // apply() updates the in-memory preferences at once, so the rebuild inside
                // onUserSelectValue already sees the cleared values before the lists are notified.
                onUserSelectValue("");
            }
        });
        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(getApplicationContext(), FilterEmployeeTrackRecordActivity.class);
                startActivity(mintent);
            }
        });
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(EmployeeTrackRecordActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                onUserSelectValue("");
            }
        });
        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(getApplicationContext(), FilterEmployeeTrackRecordActivity.class);
                startActivity(mintent);
            }
        });
        // Closing the date chip empties all five date preferences and also sets the status filter
        // back to "0". On the rebuild the status chip therefore switches to the txt_all_status
        // label.
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager.getDefaultSharedPreferences(EmployeeTrackRecordActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status_track_record), "0")
                        .apply();
                onUserSelectValue("");
            }
        });
        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(getApplicationContext(), FilterEmployeeTrackRecordActivity.class);
                startActivity(mintent);
            }
        });
        // Closing the name chip clears the search text. An empty string is what keeps the name
        // chip hidden.
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipNama);
                PreferenceManager.getDefaultSharedPreferences(EmployeeTrackRecordActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });
        // Builds the first chip row from filters already stored in the preferences.
        ShowHideSelectedChip();
    }

    @Override
    protected void onResume() {
        MyContextWrapper.refreshBahasa(this);
        // The filter screen signals a change by storing AppConstants.FILTER_BACK_FLAG under
        // pref_onbackpress_filter. Only then are the chips rebuilt and the lists refreshed. This
        // method reads the flag but does not reset it.
        Boolean onbackpress = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_onbackpress_filter), "").equals(AppConstants.FILTER_BACK_FLAG);
        if (onbackpress) {
            onUserSelectValue("");
        }
        super.onResume();
    }

    /**
     * Being a static nested class, TabsAdapter holds no hidden reference to the activity and takes
     * a context explicitly. FragmentPagerAdapter keeps the created fragments in the
     * FragmentManager, so getItem runs only when a page's fragment does not exist yet.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {

        Context context;
        /**
         * Must match the positions handled in getItem and getPageTitle, which are 0 and 1.
         */
        private static final int TAB_COUNT = 2;

        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 gets an empty title.
            String title = "";
            if(position == 0) title = context.getString(R.string.title_my_employee_track_record);
            if(position == 1) title = context.getString(R.string.title_employee_track_record);
            return title;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyEmployeeTrackRecordFragment.newInstance();
                case 1:
                    return ListEmployeeTrackRecordFragment.newInstance();

            }
            // Positions other than 0 and 1 fall back to a new MyEmployeeTrackRecordFragment. With
            // getCount returning 2, the pager only asks for 0 and 1.
            return MyEmployeeTrackRecordFragment.newInstance();
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

    }

    /**
     * Inflates menu_cari. Its action_search item is handled below by opening the filter screen.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cari, menu);
        return true;

    }

    /**
     * Returning true marks an item as handled. Any other id goes to the superclass.
     */
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Intent mintent = new Intent(getApplicationContext(), FilterEmployeeTrackRecordActivity.class);
                startActivity(mintent);

                return true;

            // The up indicator closes this activity rather than starting a parent screen.
            case android.R.id.home:
                EmployeeTrackRecordActivity.this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Callback registered through setFragmentRefreshListener and invoked whenever a filter
     * preference changes. Each interface has its own field, so one listener of each kind can be
     * held at the same time.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    /**
     * Rebuilds the chips first and then asks each registered list to reload. Null listeners are
     * skipped, so a call before any registration only updates the chips.
     */
    public void onUserSelectValue(String selectedValue) {
        ShowHideSelectedChip();
        if(getFragmentRefreshListener1()!=null){
            getFragmentRefreshListener1().onRefresh();
        }

        if(getFragmentRefreshListener2()!=null){
            getFragmentRefreshListener2().onRefresh();
        }

    }

    /**
     * These chip views are looked up once in onCreate and then moved in and out of chipGroupStatus
     * rather than recreated.
     */
    private Chip chipNama, chipStatus, chipCompany, chipOrganization, chipTanggal;
    private ChipGroup chipGroupStatus;

    /**
     * Opens a bottom sheet with four status options that store "0" to "3", the same codes
     * ShowHideSelectedChip maps to the all, positive, negative and creator labels. The sheet is
     * inflated fresh on each call, so only the currently stored option gets the marked radio icon.
     */
    private void ShowStatus(){
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_employee_track_record, null);
        final ImageView imgAllStatus = (ImageView)sheetView.findViewById(R.id.imgAllStatus);
        final ImageView imgPositive = (ImageView)sheetView.findViewById(R.id.imgPositive);
        final ImageView imgNegative = (ImageView)sheetView.findViewById(R.id.imgNegative);
        final ImageView imgCreator = (ImageView)sheetView.findViewById(R.id.imgCreator);

        final LinearLayout llAll = (LinearLayout)sheetView.findViewById(R.id.llAll);
        final LinearLayout llPositive = (LinearLayout)sheetView.findViewById(R.id.llPositive);
        final LinearLayout llNegative = (LinearLayout)sheetView.findViewById(R.id.llNegative);
        final LinearLayout llClose = (LinearLayout)sheetView.findViewById(R.id.llClose);
        final LinearLayout llCreator = (LinearLayout)sheetView.findViewById(R.id.llCreator);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(EmployeeTrackRecordActivity.this, R.style.SheetDialog);
        // STATE_EXPANDED makes the sheet open at full height rather than at its peek height.
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
        // An empty or unrecognised stored value marks none of the four icons.
        String favoritFilter = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status_track_record), "");
        if(favoritFilter.equals("0")) imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if(favoritFilter.equals("1")) imgPositive.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if(favoritFilter.equals("2")) imgNegative.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if(favoritFilter.equals("3")) imgCreator.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        // Each option dismisses the sheet, stores its code, notifies the lists and then rebuilds
        // the chips. Here the lists are notified before the chip rebuild, the reverse of
        // onUserSelectValue.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(EmployeeTrackRecordActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status_track_record),"0")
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
        llPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(EmployeeTrackRecordActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status_track_record),"1")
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
        llNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(EmployeeTrackRecordActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status_track_record),"2")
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
        llCreator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(EmployeeTrackRecordActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status_track_record),"3")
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
        // Closing the sheet leaves the stored status unchanged and triggers no refresh.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Clears the chip row, then re-adds one chip per active filter in the order status, company,
     * date, name. After each call the row mirrors the stored preferences.
     */
    protected void ShowHideSelectedChip() {
        String favoritFilter;
        // The chips must be detached first, because ViewGroup.addView throws IllegalStateException
        // for a view that still has a parent. Without this, the second call would fail.
        UnselectChip();
        // Only "0" to "3" add a status chip. An empty or other value leaves the status chip out.
        favoritFilter = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status_track_record), "");
        if(favoritFilter.equals("0")){
            chipStatus.setText(getResources().getString(R.string.txt_all_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }else if(favoritFilter.equals("1")){
            chipStatus.setText(getResources().getString(R.string.txt_positif_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }else if(favoritFilter.equals("2")){
            chipStatus.setText(getResources().getString(R.string.txt_negatif_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }else if(favoritFilter.equals("3")){
            chipStatus.setText(getResources().getString(R.string.txt_creator_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        String idCompany = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String idOrganization = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Only the literal "0" counts as no company. An unset id reads as the "" default, which is
        // not "0", so it counts as chosen. For example, idCompany "5" with idOrganization "0"
        // shows the company name alone, while both non-"0" shows "company - organization".
        Boolean isAllCompany = !idCompany.equals("0");
        // & evaluates both operands without short-circuiting; for these two booleans the result
        // equals that of &&.
        if((!idOrganization.equals("0")) & isAllCompany){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "") + " - " +
                    PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }else if(!idCompany.equals("0")){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }
        String start = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        String end = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        // The date chip needs both ends, so with only a start date stored it stays hidden. Its
        // text is each end passed through DefaultFormatter.getDayMonthYear and joined with " - ".
        if(!(start.equals("")) & !(end.equals("")))
        {
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(start) + " - " + DefaultFormatter.getDayMonthYear(end));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }
        String search = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        // The name chip shows the raw search text exactly as stored.
        if(!(search.equals("")))
        {
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Clears the selected state and detaches all five chips. ViewGroup.removeView on a view that
     * is not a child does nothing, so repeated calls are harmless.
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

    /**
     * Runs before onCreate, so wrapping the base context here makes later resource lookups use the
     * language stored under pref_bahasa. When no language is stored, "en" is used. The preference
     * is read through the unwrapped base context.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String bahasa = PreferenceManager.getDefaultSharedPreferences(base).getString(base.getResources().getString(R.string.pref_bahasa),"");
        super.attachBaseContext(MyContextWrapper.changeLang(base, (bahasa.equals("") || bahasa.equals(null)) ? "en" : bahasa ));
    }
}

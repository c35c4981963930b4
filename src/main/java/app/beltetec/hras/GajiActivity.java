/*
 * Hosts two pager tabs, MyGajiFragment at position 0 and ListGajiFragment at position 1, above a
 * row of filter chips whose contents are read from the default SharedPreferences. Filters are
 * edited elsewhere, in FilterGajiActivity, or here through a month picker, and all of them are
 * stored only as preference strings. Closing a chip clears its keys and calls onUserSelectValue,
 * which redraws the chips and calls whichever refresh listeners have registered. Changing tabs
 * swaps the visible search menu item and the chip set. The display language is applied in
 * attachBaseContext before onCreate runs.
 */
package app.beltetec.hras;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListGajiFragment;
import app.beltetec.hras.fragment.MyGajiFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

/**
 * Registers itself on the app bar in onCreate so it receives the bar's vertical offset changes.
 */
public class GajiActivity extends AppCompatActivity implements
        AppBarLayout.OnOffsetChangedListener {

    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    private boolean mIsAvatarShown = true;
    /**
     * Assigned only in onCreateOptionsMenu, so it is null until the menu has been built; the tab
     * listener's try/catch absorbs a tab change that happens earlier.
     */
    MenuItem MenuSearchDate;
    MenuItem MenuSearchEmployee;
    private int mMaxScrollSize;
    private ImageView mProfileImage;
    private Chip chipStatus;
    private Chip chipCompany;
    private Chip chipOrganization;
    private Chip chipTanggal;
    private Chip chipNama;
    private TabLayout tabLayout;
    private ChipGroup chipGroupStatus;
    /**
     * Holds the last month picked, formatted as year, then month index plus one, then "01", with
     * no zero padding; for example, year Y and month index 0 give "Y-1-01".
     */
    private String mSearchDate = "";
    private HorizontalScrollView hsv;
    /**
     * Both listener slots are nullable, and every caller checks for null before calling onRefresh,
     * so a tab that never registers is simply skipped.
     */
    @Nullable
    private FragmentRefreshListener1 fragmentRefreshListener1;
    @Nullable
    private FragmentRefreshListener2 fragmentRefreshListener2;
    @Nullable
    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    /**
     * Overloaded with the setter below, and the overload is chosen by the argument's static type;
     * an object implementing both interfaces needs a cast to pick one.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }
    @Nullable
    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_aktivitas);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Applies a bold span across the whole title text before handing it to the action bar.
        SpannableStringBuilder SS = new SpannableStringBuilder(this.getResources().getString(R.string.title_gaji));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        // Setup ActionBar...
        if (getSupportActionBar() != null) {
            // On API levels at or above HONEYCOMB, replaces the up indicator with a white back
            // icon and enables the home button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Find our view pager
        tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);
        mProfileImage = (ImageView) findViewById(R.id.profile_image);
        hsv = (HorizontalScrollView)findViewById(R.id.hsv);
        // The listener must be added before the pager is wired, but onOffsetChanged does nothing
        // with the offset.
        mAppBarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = mAppBarLayout.getTotalScrollRange();
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // The preference must hold a numeric tab index such as "0" or "1"; the empty default would
        // make Integer.parseInt throw a NumberFormatException and abort onCreate.
        String PrefDefaultTabs = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_aktivitas_maps),"");
        viewPager.setCurrentItem(Integer.parseInt(PrefDefaultTabs));
        // setupWithViewPager runs after setCurrentItem, so the tab strip starts on the page chosen
        // from the preference.
        tabLayout.setupWithViewPager(viewPager);
        // Position 1 shows employee search and the company and name chips (ShowHideChips(0)); any
        // other position shows month search and the date chip (ShowHideChips(1)).
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    if (tab.getPosition() == 1) {
                        MenuSearchEmployee.setVisible(true);
                        MenuSearchDate.setVisible(false);
                        ShowHideChips(0);
                    } else {
                        MenuSearchEmployee.setVisible(false);
                        MenuSearchDate.setVisible(true);
                        ShowHideChips(1);
                    }
                }
                catch (Exception Ex){
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The chips are kept in fields because ShowHideChips removes them from chipGroupStatus and
        // re-adds them later, so they can't be found through findViewById again once detached.
        chipStatus = (Chip) findViewById(R.id.chipStatus);
        chipCompany = (Chip) findViewById(R.id.chipCompany);
        chipOrganization = (Chip) findViewById(R.id.chipOrganization);
        chipTanggal = (Chip) findViewById(R.id.chipTanggal);
        chipNama = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus = (ChipGroup) findViewById(R.id.chipGroupStatus);
        // Tapping the status, company, organization or name chip opens FilterGajiActivity; its
        // result comes back through the preferences and onResume.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterGajiActivity.class);
                startActivity(i);
            }
        });
        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //Company
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterGajiActivity.class);
                startActivity(i);
            }
        });
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the company also clears the organization, since an organization without
                // a company is not shown. Ids are reset to "0" because ShowHideChips treats "0",
                // not "", as "nothing selected".
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(GajiActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterGajiActivity.class);
                startActivity(i);
            }
        });
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the organization is cleared, so the redraw falls into the company-only
                // branch of ShowHideChips and the company chip shows just the company name.
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(GajiActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePicker();
            }
        });
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears five date keys, although only pref_dayoff_start is read here.
                // onUserSelectValue redraws with page 0, which has no date chip.
                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager.getDefaultSharedPreferences(GajiActivity.this).edit()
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
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterGajiActivity.class);
                startActivity(i);
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name string is what ShowHideChips reads as "no name filter".
                chipGroupStatus.removeView(chipNama);
                PreferenceManager.getDefaultSharedPreferences(GajiActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });
        // Draws the company and name chip set first, whatever tab the pager opened on.
        ShowHideChips(0);
    }

    /**
     * Convenience launcher; it adds no extras or flags to the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GajiActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        // Refreshes when the stored back flag equals AppConstants.FILTER_BACK_FLAG. The flag is
        // not reset here, so every resume refreshes while it stays set.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_onbackpress_filter), "").equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_gaji, menu);
        // Month search starts visible to match tab 0; the tab listener toggles both items
        // afterwards.
        try{
            MenuSearchDate = menu.findItem(R.id.action_search_date);
            MenuSearchEmployee = menu.findItem(R.id.action_search_employee);
            MenuSearchDate.setVisible(true);
            MenuSearchEmployee.setVisible(false);
        }catch (Exception Ex){
            Ex.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
            switch (item.getItemId()) {
                case R.id.action_search_date:
                    // The menu item and the date chip open the same picker.
                    ShowDatePicker();
                    return true;
                case R.id.action_search_employee:
                    Intent i = new Intent(getApplicationContext(), FilterGajiActivity.class);
                    startActivity(i);
                    return true;
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }

    }

    @Override

    public void onBackPressed(){
        // When the tab preference is "1", back starts HomeActivity in a new, cleared task and
        // finishes this activity; for any other value it is an ordinary back press.
        String PrefDefaultTabs = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_aktivitas_maps),"");
        if (PrefDefaultTabs.equals("1")){
            Intent intent  = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * EmployeeID is not used. The method always redraws the page-0 chips and then calls both
     * registered listeners, first 1, then 2.
     */
    public void onUserSelectValue(String EmployeeID) {
        ShowHideChips(0);
        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the preference is read through newBase rather than this. An
        // empty value falls back to "en" before the wrapped context is attached.
        String Bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa),"");
        if (Bahasa.equals("")||Bahasa.equals(null)){
            Bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, Bahasa));
    }


    /**
     * A fixed two-page adapter; TAB_COUNT must stay in step with the cases in getItem and
     * getPageTitle.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyGajiFragment.newInstance();
                case 1:
                    return ListGajiFragment.newInstance();
                default:
                    return MyGajiFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The second ternary overrides the first only for position 1, so position 0 gets
            // title_gaji_ku, position 1 gets title_daftar_gaji, and anything else gets "".
            String title = position == 0 ? context.getString(R.string.title_gaji_ku) : "";
            title = position == 1 ? context.getString(R.string.title_daftar_gaji) : title;
            return title;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    /**
     * The two interfaces have the same shape but are distinct types, so two parties can register
     * independently through the overloaded setter. Picking a month refreshes only listener 2.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    /**
     * Deselects all five chips and detaches them. removeView on a view that is not a child does
     * nothing, and addView on a view that still has a parent throws IllegalStateException, so
     * ShowHideChips must call this before re-adding anything.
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
     * The two branches differ only in the dialog theme, dark or light according to
     * GeneralUtil.IsDarkTheme. The picker opens on the current year and month with day 1.
     */
    private void ShowDatePicker(){
        DatePickerDialog md;
        if(GeneralUtil.IsDarkTheme(this)){
            md  = new DatePickerDialog(this, AlertDialog.THEME_HOLO_DARK,new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Stores the first of the chosen month; for example, year Y with month index
                    // 11 becomes "Y-12-01". It then shows the date chip and refreshes listener 2.
                    mSearchDate = year + "-" + (month + 1) + "-" + "01";
                    PreferenceManager.getDefaultSharedPreferences(GajiActivity.this).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_start), mSearchDate)
                            .apply();
                    ShowHideChips(1);
                    if (getFragmentRefreshListener2() != null) {
                        getFragmentRefreshListener2 ().onRefresh();
                    }
                }
            }, Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    1){
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    // The day column is looked up by the platform's internal "day" id so it can be
                    // hidden, which leaves only year and month to pick.
                    super.onCreate(savedInstanceState);
                    // Month picker only: hide the day column
                    (getDatePicker().findViewById(GajiActivity.this.getResources().getIdentifier("day", "id", "android"))).setVisibility(View.GONE);
                }
            };
            md.setTitle(getResources().getString(R.string.title_pilih_bulan));
            md.show();
        }
        else{
            md  = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Same handling as the dark-theme branch: store the month start, show the date
                    // chip, refresh listener 2.
                    mSearchDate = year + "-" + (month + 1) + "-" + "01";
                    PreferenceManager.getDefaultSharedPreferences(GajiActivity.this).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_start), mSearchDate)
                            .apply();
                    ShowHideChips(1);
                    if (getFragmentRefreshListener2() != null) {
                        getFragmentRefreshListener2().onRefresh();
                    }
                }
            }, Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    1){
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // Month picker only: hide the day column
                    (getDatePicker().findViewById(GajiActivity.this.getResources().getIdentifier("day", "id", "android"))).setVisibility(View.GONE);
                }
            };
            md.setTitle(getResources().getString(R.string.title_pilih_bulan));
            md.show();
        }
    }

    /**
     * Page 0 rebuilds the company and name chips; any other value rebuilds the date chip. Only the
     * company, name and date chips are ever re-added, never the status or organization chips.
     */
    private void ShowHideChips(int Page) {
        try {
            UnselectChip();
            if (Page == 0) {
                String IdCompany = PreferenceManager.getDefaultSharedPreferences(GajiActivity.this)
                        .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                String IdOrg = PreferenceManager.getDefaultSharedPreferences(GajiActivity.this)
                        .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                // A key that was never written reads as "", which is not "0", so it counts as
                // selected. For example, company "5" with organization "7" shows "company -
                // organization", while company "5" with organization "0" takes the else-if branch
                // and shows only the company name.
                boolean IsCompany = !IdCompany.equals("0");
                IsCompany &= !IdOrg.equals("0");
                if (IsCompany) {
                    chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(GajiActivity.this)
                            .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                            + " - " +
                            PreferenceManager.getDefaultSharedPreferences(GajiActivity.this)
                                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                    );
                    chipCompany.setSelected(true);
                    chipGroupStatus.addView(chipCompany);
                } else if (!IdCompany.equals("0")) {
                    chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(GajiActivity.this)
                            .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                    );
                    chipCompany.setSelected(true);
                    chipGroupStatus.addView(chipCompany);
                }
                String namaKaryawan = PreferenceManager.getDefaultSharedPreferences(GajiActivity.this)
                        .getString(getResources().getString(R.string.pref_dayoff_search), "");
                // Any non-empty stored name becomes the chip text as-is.
                if (!namaKaryawan.equals("")) {
                    chipNama.setText(namaKaryawan);
                    chipNama.setSelected(true);
                    chipGroupStatus.addView(chipNama);
                }
            } else {
                String Tanggal = PreferenceManager.getDefaultSharedPreferences(GajiActivity.this)
                        .getString(getResources().getString(R.string.pref_dayoff_start), "");
                // The stored value is the "year-month-01" string written by the month picker,
                // passed to DefaultFormatter for display.
                if (!Tanggal.equals("")) {
                    chipTanggal.setText(DefaultFormatter.getDayMonthYear(Tanggal));
                    chipTanggal.setSelected(true);
                    chipGroupStatus.addView(chipTanggal);
                }
            }
        } catch (Exception ex) {
        }
    }
}

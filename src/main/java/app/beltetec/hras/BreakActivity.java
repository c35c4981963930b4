/*
 * Shows a two-tab pager of break records under an app bar, with a row of removable filter chips
 * above it. Filter values live in the default SharedPreferences: tapping a chip or the search menu
 * item opens FilterBreakActivity, and tapping a chip's close icon clears that chip's keys here.
 * After any filter change, onUserSelectValue rebuilds the chip row from the preferences and then
 * calls whichever refresh listeners were registered through the two setters, so the tab pages can
 * reload. The pref_aktivitas_maps preference picks the starting tab and decides where Back goes.
 * The UI language comes from pref_bahasa, applied in attachBaseContext and refreshed on create and
 * resume.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListBreakFragment;
import app.beltetec.hras.fragment.MyBreakFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class BreakActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    private boolean mIsAvatarShown = true;
    private HorizontalScrollView hsv;

    private int mMaxScrollSize;
    private ImageView mProfileImage;
    /**
     * Holds at most one listener; onUserSelectValue calls it before the one in
     * fragmentRefreshListener2.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;

    public BreakActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    /**
     * Overloaded with the FragmentRefreshListener2 version below, and Java picks the slot from the
     * argument's static type. Each call replaces whatever listener that slot held, and passing
     * null turns off refreshes for it.
     */
    public void setFragmentRefreshListener(BreakActivity.FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }
    private FragmentRefreshListener2 fragmentRefreshListener2;

    public BreakActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }
    public void setFragmentRefreshListener(BreakActivity.FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }
    /**
     * These chips come from the layout, but ShowHideSelectedChip takes them all out of
     * chipGroupStatus and adds back only chipCompany, chipTanggal and chipNama, each only when its
     * filter is set.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_aktivitas);

         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setElevation(0);
         getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The span runs from 0 to the full length, so the whole title is bold.
        // SPAN_EXCLUSIVE_INCLUSIVE would also make text appended at the end bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.break_in_out));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            // HONEYCOMB is API 11, so the custom up arrow is set on any device that can run
            // AppCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        TabLayout mTabs = (TabLayout) findViewById(R.id.materialup_tabs);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);
        mProfileImage = (ImageView) findViewById(R.id.profile_image);
        hsv = (HorizontalScrollView) findViewById(R.id.hsv);
        // This starting colour matches the one the tab listener applies to every tab except
        // position 1.
        hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteForeground3));

        mAppBarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = mAppBarLayout.getTotalScrollRange();

        TabsAdapter mMaterialupPagerAdapter = new TabsAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mMaterialupPagerAdapter);

        // The preference must hold a numeric tab index as a string, because Integer.parseInt
        // throws NumberFormatException on anything else. For example, "1" opens ListBreakFragment
        // and also makes Back go to HomeActivity.
        String tab_aktivitas_maps = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_aktivitas_maps), "");
        mViewPager.setCurrentItem(Integer.parseInt(tab_aktivitas_maps));

        // The pager's current item is set before this call, so the TabLayout starts on the tab
        // already chosen from the preference.
        mTabs.setupWithViewPager(mViewPager);
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                try {
                    // Position 1 is the list tab. It gets the background colour, and every other
                    // position gets the foreground colour also set at create time.
                    if (tabPosition==1) {
                        hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteBackground));
                    }else {
                        hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteForeground3));
                    }
                }catch (Exception e){}
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        chipStatus=this.findViewById(R.id.chipStatus);
        chipCompany=this.findViewById(R.id.chipCompany);
        chipOrganization =this.findViewById(R.id.chipOrganization);
        chipTanggal=this.findViewById(R.id.chipTanggal);
        chipNama =this.findViewById(R.id.chipNama);
        chipGroupStatus=this.findViewById(R.id.chipGroupStatus);

        // Tapping the body of any chip opens the filter screen. When the user comes back, onResume
        // refreshes only if pref_onbackpress_filter holds AppConstants.FILTER_BACK_FLAG.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),FilterBreakActivity.class);
                startActivity(intent);
            }
        });
        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),FilterBreakActivity.class);
                startActivity(intent);
            }
        });
        // Clears the organization as well as the company. When both are set, chipCompany shows
        // "company - organization", so dismissing it has to drop both. The id keys go back to "0",
        // which ShowHideSelectedChip reads as "none".
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipCompany);
                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(BreakActivity.this).edit();
                String key = getResources().getString(R.string.pref_dayoff_search_idCompany);
                prefsEditor.putString(key, "0");
                key = getResources().getString(R.string.pref_dayoff_search_namaCompany);
                prefsEditor.putString(key, "");
                key = getResources().getString(R.string.pref_dayoff_search_idOrganization);
                prefsEditor.putString(key, "0");
                key = getResources().getString(R.string.pref_dayoff_search_namaOrganization);
                prefsEditor.putString(key, "");
                // apply() updates the in-memory preferences at once and writes to disk later. That
                // is why the onUserSelectValue call right after it already reads the cleared
                // values.
                prefsEditor.apply();
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),FilterBreakActivity.class);
                startActivity(intent);
            }
        });
        // Clears only the organization keys, so if a company is still stored, the rebuilt
        // chipCompany shows just the company name.
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipOrganization);
                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(BreakActivity.this).edit();
                String key = getResources().getString(R.string.pref_dayoff_search_idOrganization);
                prefsEditor.putString(key, "0");
                key = getResources().getString(R.string.pref_dayoff_search_namaOrganization);
                prefsEditor.putString(key, "");
                prefsEditor.apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),FilterBreakActivity.class);
                startActivity(intent);
            }
        });
        // Clears both date pairs and the shadow end date. ShowHideSelectedChip only looks at
        // pref_dayoff_start and pref_dayoff_end, so emptying those removes the date chip.
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipTanggal);
                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(BreakActivity.this).edit();
                String key = getResources().getString(R.string.pref_dayoff_start);
                prefsEditor.putString(key, "");
                key = getResources().getString(R.string.pref_dayoff_end);
                prefsEditor.putString(key, "");
                key = getResources().getString(R.string.pref_dayoff_end1);
                prefsEditor.putString(key, "");
                key = getResources().getString(R.string.pref_dayoff_start1);
                prefsEditor.putString(key, "");
                key = getResources().getString(R.string.pref_dayoff_end_shadow);
                prefsEditor.putString(key, "");
                prefsEditor.apply();
                onUserSelectValue("");
            }
        });

        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),FilterBreakActivity.class);
                startActivity(intent);
            }
        });
        // An empty pref_dayoff_search means no name filter, so chipNama is not added back.
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipNama);
                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(BreakActivity.this).edit();
                String key = getResources().getString(R.string.pref_dayoff_search);
                prefsEditor.putString(key, "");
                prefsEditor.apply();
                onUserSelectValue("");
            }
        });

        // Builds the first chip row from whatever filters are already stored, before any user
        // action.
        ShowHideSelectedChip();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BreakActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it follows the same tab-dependent rule as
        // the hardware Back button.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                startActivity(new Intent(BreakActivity.this, FilterBreakActivity.class));
                return true;
            case R.id.action_employee:
                Intent intent = new Intent(getApplicationContext(), EmployeeAktivitasActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        String s = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        // The flag is not reset here, so every resume refreshes while the stored value still
        // equals FILTER_BACK_FLAG.
        if (s.equals(AppConstants.FILTER_BACK_FLAG))onUserSelectValue("");
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for a position with no fragment yet. A new instance is therefore made once per tab, not on
     * every swipe.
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
                    return MyBreakFragment.newInstance();
                case 1:
                    return ListBreakFragment.newInstance();
            }
            // A position outside 0 and 1 falls back to MyBreakFragment, but getCount limits the
            // pager to those two.
            return MyBreakFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 gets an empty title.
            String title = "";
            if (position == 0) {
                title =  context.getString(R.string.title_break_ku);
            }
            if (position == 1) {
                title =  context.getString(R.string.title_daftar_break);
            }
            return title;
        }
        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    @Override
    public void onBackPressed() {
        String tab_aktivitas_maps = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_aktivitas_maps), "");
        // For "1", Back opens HomeActivity as a new task, clearing the whole existing task, and
        // finishes this screen. Any other value, including the "" default, uses the normal back
        // behaviour.
        if (tab_aktivitas_maps.equals("1")){
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else {
            super.onBackPressed();
        }
    }
    /**
     * Rebuilds the chips first, then refreshes each listener that is not null, listener 1 before
     * listener 2.
     */
    public void onUserSelectValue(String ps) {
        ShowHideSelectedChip();
        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // An empty language setting falls back to "en". The context returned by changeLang becomes
        // the base, so this activity's resources use that language from the start.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        lang = (lang.equals("") || lang.equals(null) ? "en" : lang);
        newBase = MyContextWrapper.changeLang(newBase, lang);
        super.attachBaseContext(newBase);
    }

    /**
     * Rebuild cycle: UnselectChip empties the group, then each filter's chip is added back only if
     * its stored value is set.
     */
    protected void ShowHideSelectedChip(){
        UnselectChip();
        String idCompany=PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_search_idCompany),"");
        String idOrganization=PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_search_idOrganization),"");

        // The id "0" means no company. A key that is absent reads as "", which is not "0", so it
        // counts as a chosen company.
        boolean isAdaCompany=!idCompany.equals("0");
        // If both ids are set, the chip reads "company - organization". If only the company is
        // set, it shows the company name. If only an organization is set, no chip is shown.
        if (!idOrganization.equals("0") & isAdaCompany){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getResources().getString(R.string.pref_dayoff_search_namaCompany),"") + " - "
                    + PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getResources().getString(R.string.pref_dayoff_search_namaOrganization),""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }else if (!idCompany.equals("0")) {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        String startDate=PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_start),"");
        String endDate=PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_end),"");
        // Both dates must be non-empty. Each one is formatted by DefaultFormatter.getDayMonthYear
        // and the two are joined as "start - end".
        if (!startDate.equals("") & !endDate.equals("")){
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(startDate) + " - "
                    + DefaultFormatter.getDayMonthYear(endDate));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String cariNama=PreferenceManager.getDefaultSharedPreferences(this).getString(
                getResources().getString(R.string.pref_dayoff_search),"");
        if (!cariNama.equals("")){
            chipNama.setText(cariNama);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }
    /**
     * removeView does nothing for a view that is not in the group. Running this on every rebuild
     * therefore always leaves the group empty, whatever it held before.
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
     * Two separate interfaces with the same method let the overloaded setter tell the two listener
     * slots apart by type.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }
}

/*
 * Hosts the two attendance tabs and keeps the filter chips in step with filter values held in the
 * default shared preferences. Those values are cleared by the chip close icons and read by
 * ShowHideSelectedChip to decide which chips appear. Fragments register refresh callbacks through
 * the two setFragmentRefreshListener overloads. onUserSelectValue rebuilds the chips and then
 * calls whichever callbacks are set. onResume checks the back-flag preference, so returning from a
 * search leads to the same refresh.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListAttendanceFragment;
import app.beltetec.hras.fragment.MyAttendanceFragment;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Attendance screen (menu "Kehadiran"): tab 0 is the user's own attendance (MyAttendanceFragment),
 * tab 1 the employees' list (ListAttendanceFragment). The chips show the company, organization and
 * name filters FilterAttendaceActivity stores in the default shared preferences; tapping one opens
 * that filter screen.
 */
public class AttendanceActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * The chip row's container; its background color is switched by the tab listener.
     */
    private HorizontalScrollView hsv;

    /**
     * Stays null until the list fragment registers; onUserSelectValue skips it while null, and a
     * later registration replaces the earlier one.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;

    public AttendanceActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded on two interfaces of the same shape: ListAttendanceFragment registers the first,
     * MyAttendanceFragment the second.
     */
    public void setFragmentRefreshListener(AttendanceActivity.FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    /**
     * The slot for the other refresh callback, handled the same way: null is skipped, and the
     * newest registration wins.
     */
    private FragmentRefreshListener2 fragmentRefreshListener2;

    public AttendanceActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(AttendanceActivity.FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    /**
     * Looked up once in onCreate. ShowHideSelectedChip detaches all five but only ever adds back
     * chipCompany and chipNama, so the other three never appear after the first rebuild.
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

        // A bold span over the whole title string.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_kehadiran));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        TabLayout mTabs = (TabLayout) findViewById(R.id.materialup_tabs);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);
        hsv = (HorizontalScrollView) findViewById(R.id.hsv);
        // The starting color matches tab 0, which the pager shows first.
        hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteForeground3));

        mAppBarLayout.addOnOffsetChangedListener(this);

        // FragmentPagerAdapter keeps the fragments it creates in this manager and reuses them, so
        // getItem runs only when a position has no fragment yet.
        TabsAdapter mMaterialupPagerAdapter = new TabsAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mMaterialupPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's count and getPageTitle, so titles
        // and order follow TabsAdapter.
        mTabs.setupWithViewPager(mViewPager);
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter chips belong to the employees' list, so only its tab gets the list's
                // background behind them.
                if (tab.getPosition() == 1) {
                    hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteBackground));
                } else {
                    hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteForeground3));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        chipStatus = this.findViewById(R.id.chipStatus);
        chipCompany = this.findViewById(R.id.chipCompany);
        chipOrganization = this.findViewById(R.id.chipOrganization);
        chipTanggal = this.findViewById(R.id.chipTanggal);
        chipNama = this.findViewById(R.id.chipNama);
        chipGroupStatus = this.findViewById(R.id.chipGroupStatus);

        // One listener for three chips: whichever one is tapped, the same filter screen opens.
        View.OnClickListener openFilter = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), FilterAttendaceActivity.class));
            }
        };
        chipCompany.setOnClickListener(openFilter);
        chipOrganization.setOnClickListener(openFilter);
        chipNama.setOnClickListener(openFilter);

        // Closing the company chip clears the organization too: its name is shown only inside the
        // company chip. "0" means no selection.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(AttendanceActivity.this).edit();
                prefsEditor.putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
                prefsEditor.putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
                prefsEditor.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
                prefsEditor.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
                // apply updates the in-memory preferences at once, so the ShowHideSelectedChip
                // call reached through onUserSelectValue already sees the cleared values.
                prefsEditor.apply();
                onUserSelectValue("");
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name search is what ShowHideSelectedChip treats as no name filter.
                PreferenceManager.getDefaultSharedPreferences(AttendanceActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        // Builds the chips from whatever filters are already stored before the tabs load anything.
        ShowHideSelectedChip();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_search supplies action_search, which is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                startActivity(new Intent(AttendanceActivity.this, FilterAttendaceActivity.class));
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
        // FilterAttendaceActivity sets the flag when its search is pressed; back clears it.
        String s = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        // Only an exact match with FILTER_BACK_FLAG refreshes; this method only reads the flag and
        // leaves it as it is.
        if (s.equals(AppConstants.FILTER_BACK_FLAG)) onUserSelectValue("");
    }

    /**
     * Fixed two-page adapter: 0 is the user's own attendance, 1 the employees' list.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Must match the positions getItem and getPageTitle handle; any position other than 1
         * falls back to the user's own tab.
         */
        private static final int TAB_COUNT = 2;
        /**
         * Used only to look up tab titles.
         */
        private Context context;

        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 1) {
                // A new fragment on each call; the adapter caches the result, as noted above.
                return ListAttendanceFragment.newInstance();
            }
            return MyAttendanceFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 1) {
                return context.getString(R.string.title_daftar_kehadiran);
            }
            return context.getString(R.string.title_kehadiran_ku);
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    /**
     * Called by the filter (FilterAttendanceFragment) and the chips: rebuilds the chips and
     * reloads whichever tabs registered.
     */
    public void onUserSelectValue(String ps) {
        ShowHideSelectedChip();
        // Each callback is optional; a tab that never registered is simply not reloaded.
        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }

    /**
     * ListAttendanceFragment calls this on each reload of the employees' list: the chips are
     * brought in line with the filters the reload reads.
     */
    public void updateCount(String s) {
        // This only rebuilds the chips; going through onUserSelectValue here would start the
        // list's reload again each time it finishes.
        ShowHideSelectedChip();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every resource lookup of the activity uses the stored language;
        // an empty setting falls back to English.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        lang = (lang.equals("") || lang.equals(null) ? "en" : lang);
        newBase = MyContextWrapper.changeLang(newBase, lang);
        super.attachBaseContext(newBase);
    }

    /**
     * Detaches every chip, then re-adds those whose filter is set ("0" or "" is no filter). The
     * organization name is joined to the company chip.
     */
    protected void ShowHideSelectedChip() {
        // addView throws when a chip still has a parent, so each chip is detached before it may be
        // added back; this also keeps repeated refreshes from stacking duplicates.
        chipGroupStatus.removeView(chipStatus);
        chipGroupStatus.removeView(chipCompany);
        chipGroupStatus.removeView(chipOrganization);
        chipGroupStatus.removeView(chipTanggal);
        chipGroupStatus.removeView(chipNama);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The defaults match the cleared state written by the close icons: "0" for ids and "" for
        // names.
        String idCompany = prefs.getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        String idOrganization = prefs.getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        String namaCompany = prefs.getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
        String namaOrganization = prefs.getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
        // Both "0" and "" count as no company, e.g. ids "12" and "3" with names "Alpha" and "Ops"
        // give the chip text "Alpha - Ops", while organization "0" gives just "Alpha".
        if (!idCompany.equals("0") && !idCompany.isEmpty()) {
            if (!idOrganization.equals("0") && !idOrganization.isEmpty()) {
                chipCompany.setText(namaCompany + " - " + namaOrganization);
            } else {
                chipCompany.setText(namaCompany);
            }
            chipGroupStatus.addView(chipCompany);
        }
        // The name filter is the pref_dayoff_search text, and any non-empty value becomes the chip
        // label as typed.
        String cariNama = prefs.getString(getResources().getString(R.string.pref_dayoff_search), "");
        if (!cariNama.equals("")) {
            chipNama.setText(cariNama);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Same single method as FragmentRefreshListener2; two separate types let the overloaded setter
     * keep one slot for each fragment.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }
}

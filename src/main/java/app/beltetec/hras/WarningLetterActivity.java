/*
 * Shows warning letters in two swipeable tabs under a row of chips that sum up the active search
 * filters, all read from the default shared preferences. onCreate wires the pager, tabs and chips
 * and draws the chips once. Tapping a chip or the search item opens FilterTeguranActivity, while a
 * chip's close icon blanks that chip's preference keys. Every filter change goes through
 * onUserSelectValue, which redraws the chips with ShowHideSelectedChip and then calls whichever of
 * the two refresh listeners the tab fragments have registered. attachBaseContext applies the
 * stored language before any view exists.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListTeguranFragment;
import app.beltetec.hras.fragment.MyTeguranFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Warning letter screen with two tabs: the letters of the employees I may reprimand
 * (MyTeguranFragment, with the button to issue one) and the letters addressed to me
 * (ListTeguranFragment). The chip row shows the filters FilterTeguranActivity stored in the
 * default shared preferences; a chip or the search item opens that screen again.
 */
public class WarningLetterActivity extends AppCompatActivity {

    /**
     * Views looked up once in onCreate; ShowHideSelectedChip moves these same chips in and out of
     * chipGroupStatus rather than creating new ones.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;
    /**
     * Each slot holds at most one listener, and registering again replaces the previous one;
     * either slot may be null until its fragment registers.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;

    /**
     * ListTeguranFragment registers in slot 1 and MyTeguranFragment in slot 2. Both interfaces
     * have the same shape, so a caller passes an anonymous class to pick the overload.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    /**
     * The overload is chosen at compile time from the argument's static type; this one fills slot
     * 1.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }
    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }
    /**
     * Fills slot 2, with the same replacement rule as slot 1.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored language before setContentView, so the layout and the title string
        // below are resolved after it.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_aktivitas);

        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_surat_peringatan));
        // The bold span covers the whole title, from index 0 to its length.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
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

        TabLayout tabLayout = findViewById(R.id.materialup_tabs);
        ViewPager viewPager = findViewById(R.id.materialup_viewpager);
        // The adapter gets the activity's own fragment manager, and the activity as the context
        // for tab titles.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // Creates one tab per adapter page and labels it with getPageTitle, so tabs and pages stay
        // in step on swipe or tap.
        tabLayout.setupWithViewPager(viewPager);

        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization = findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama = findViewById(R.id.chipNama);
        chipGroupStatus = findViewById(R.id.chipGroupStatus);

        // Every chip opens the filter screen; its close icon clears only that chip's filter.
        View.OnClickListener openFilter = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), FilterTeguranActivity.class));
            }
        };
        chipStatus.setOnClickListener(openFilter);
        chipCompany.setOnClickListener(openFilter);
        chipOrganization.setOnClickListener(openFilter);
        chipTanggal.setOnClickListener(openFilter);
        chipNama.setOnClickListener(openFilter);

        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty status matches no code in ShowHideSelectedChip, so the chip drops out.
                // apply writes to disk later, but the in-memory preferences already hold the new
                // value for the redraw that follows.
                PreferenceManager.getDefaultSharedPreferences(WarningLetterActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "")
                        .apply();
                onUserSelectValue("");
            }
        });
        // The organization name is shown inside the company chip, so closing it clears both.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids go back to "0", which ShowHideSelectedChip reads as no selection, and the
                // names are blanked.
                PreferenceManager.getDefaultSharedPreferences(WarningLetterActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                onUserSelectValue("");
            }
        });
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both date pairs are blanked, although the chip only reads the first start and
                // end keys.
                PreferenceManager.getDefaultSharedPreferences(WarningLetterActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .apply();
                onUserSelectValue("");
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty search text keeps the name chip out of the row on the redraw.
                PreferenceManager.getDefaultSharedPreferences(WarningLetterActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        // Draws the chips from filters stored earlier; no refresh listener is called here.
        ShowHideSelectedChip();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_cari, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(getApplicationContext(), FilterTeguranActivity.class));
                return true;
            // The up arrow set in onCreate closes this screen instead of navigating to a parent
            // activity.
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
        MyContextWrapper.refreshBahasa(this);
        // FilterTeguranActivity leaves FILTER_BACK_FLAG only after a confirmed search.
        String onBackPressedFilter = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        // The flag is only read here, not reset, so while it holds this value every resume redraws
        // the chips and reloads both tabs.
        if (onBackPressedFilter.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    /**
     * Called after a filter changed (also by FilterTeguranFragment): redraws the chips and reloads
     * each tab that has registered.
     */
    public void onUserSelectValue(String value) {
        ShowHideSelectedChip();
        // A tab that has not registered yet is skipped instead of failing on null.
        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so preferences are read through newBase, the only context
        // available at this point.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // An empty or missing preference falls back to "en".
        if (bahasa.equals("")) {
            bahasa = "en";
        }
        // The context returned by changeLang, not newBase, is what the activity attaches as its
        // base.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }

    /**
     * Rebuilds the chip row from the stored filters. Every chip is detached first, since addView
     * throws for a chip that is still in the group.
     */
    protected void ShowHideSelectedChip() {
        chipGroupStatus.removeView(chipStatus);
        chipGroupStatus.removeView(chipCompany);
        chipGroupStatus.removeView(chipOrganization);
        chipGroupStatus.removeView(chipTanggal);
        chipGroupStatus.removeView(chipNama);

        // Status codes as FilterTeguranActivity stores them: "0" all, "1" waiting, "2" approved,
        // "3" rejected.
        String status = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // 0 means no known code. For example, a stored "2" picks txt_approve_status, while "" or
        // "4" leaves 0 and the status chip stays out.
        int statusText = 0;
        if (status.equals("0")) statusText = R.string.txt_all_status;
        if (status.equals("1")) statusText = R.string.txt_pending_status;
        if (status.equals("2")) statusText = R.string.txt_approve_status;
        if (status.equals("3")) statusText = R.string.txt_reject_status;
        if (statusText != 0) {
            chipStatus.setText(getResources().getString(statusText));
            // Chips are added in the order status, company, date, name, and that is the order they
            // appear in the row.
            chipGroupStatus.addView(chipStatus);
        }

        // "0" (or nothing stored) means no company; the organization joins the company chip.
        String idCompany = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        String idOrganization = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        // Both "0" and "" count as no company; the organization is only shown when a company is
        // chosen.
        if (!idCompany.equals("0") && !idCompany.equals("")) {
            String text = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
            // Example: company name "Alpha" with organization id "7" named "Beta" gives "Alpha -
            // Beta"; with organization "0" the chip shows just "Alpha".
            if (!idOrganization.equals("0") && !idOrganization.equals("")) {
                text = text + " - " + PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
            }
            chipCompany.setText(text);
            chipGroupStatus.addView(chipCompany);
        }

        String start = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        String end = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_end), "");
        // Both ends must be set; a start without an end shows no date chip.
        if (!start.equals("") && !end.equals("")) {
            // Both stored dates go through DefaultFormatter.getDayMonthYear and are joined with "
            // - ".
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(start) + " - " + DefaultFormatter.getDayMonthYear(end));
            chipGroupStatus.addView(chipTanggal);
        }

        String search = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search), "");
        // The raw search text becomes the chip label.
        if (!search.equals("")) {
            chipNama.setText(search);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Tab 0 is MyTeguranFragment (letters I issue, with the create button), tab 1 is
     * ListTeguranFragment (letters addressed to me).
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Must match the two positions handled in getItem and getPageTitle.
         */
        private static final int TAB_COUNT = 2;
        /**
         * Used only to resolve tab title strings.
         */
        private final Context context;

        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager does not already hold
            // a fragment for the position, so each call builds a new instance. Any position other
            // than 1 yields MyTeguranFragment.
            if (position == 1) {
                return ListTeguranFragment.newInstance();
            }
            return MyTeguranFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position mapping as getItem.
            if (position == 1) {
                return context.getString(R.string.title_surat_peringatan_ku);
            }
            return context.getString(R.string.title_daftar_surat_peringatan);
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }
}

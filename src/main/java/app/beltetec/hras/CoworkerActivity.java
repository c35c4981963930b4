/*
 * Shows the user's coworkers in two swipeable tabs and a row of removable chips that reflect the
 * saved search filters. The filters live in default SharedPreferences, which
 * FilterCoworkerActivity is opened to edit from any chip, the search menu item or the toolbar.
 * Closing a chip clears its preference keys, and onUserSelectValue then rebuilds the chips and
 * tells up to two registered listeners to reload. onResume does the same refresh when the
 * back-from-filter preference holds AppConstants.FILTER_BACK_FLAG, so lists stay in step with the
 * stored filters.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListCoworkerAbsentFragment;
import app.beltetec.hras.fragment.ListCoworkerPresentFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class CoworkerActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;

    /**
     * Holds true at start; none of the shown methods read or change it.
     */
    private boolean mIsAvatarShown = true;

    private ImageView mProfileImage;
    private int mMaxScrollSize;

    /**
     * These chips are moved in and out of chipGroupStatus rather than hidden, so a chip's presence
     * in the group is what shows that its filter is active.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;

    /**
     * One slot per listener type; each holds at most one listener, and a later registration
     * replaces the earlier one.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;


    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * The two setters share a name and are told apart only by parameter type, so the interface the
     * argument implements picks which slot is filled.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_aktivitas);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The span runs from 0 to the full length, so the whole title is bold;
        // SPAN_EXCLUSIVE_INCLUSIVE also makes text appended at the end bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_rekan_kerja_saya));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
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

        TabLayout tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.materialup_viewpager);
        AppBarLayout appbarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);
        mProfileImage = (ImageView) findViewById(R.id.profile_image);
        chipStatus = (Chip) findViewById(R.id.chipStatus);
        chipCompany = (Chip) findViewById(R.id.chipCompany);
        chipOrganization = (Chip) findViewById(R.id.chipOrganization);
        chipTanggal = (Chip) findViewById(R.id.chipTanggal);
        chipNama = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus =(ChipGroup)findViewById(R.id.chipGroupStatus);

        // Tapping any filter chip opens the same filter screen; only the close icons differ per
        // chip.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterCoworkerActivity.class);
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
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterCoworkerActivity.class);
                startActivity(intent);
            }
        });

        // Closing the company chip clears the organization keys as well, because the company chip
        // is also where a selected organization is shown. Ids are reset to "0", which
        // ShowHideSelectedChip reads as no filter.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipCompany);

                PreferenceManager.getDefaultSharedPreferences(CoworkerActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                // The argument is not read by onUserSelectValue; the call only rebuilds the chips
                // and asks the listeners to reload.
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterCoworkerActivity.class);
                startActivity(intent);
            }
        });

        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipOrganization);

                PreferenceManager.getDefaultSharedPreferences(CoworkerActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"")
                        .apply();

                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterCoworkerActivity.class);
                startActivity(intent);
            }
        });

        // Clearing the date filter blanks all five date keys, not just the two that
        // ShowHideSelectedChip checks, so no stale range is left in preferences.
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipTanggal);

                PreferenceManager.getDefaultSharedPreferences(CoworkerActivity.this)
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
                Intent intent = new Intent(getApplicationContext(), FilterCoworkerActivity.class);
                startActivity(intent);
            }
        });
        // The name filter is a single free-text key; blanking it makes ShowHideSelectedChip leave
        // the name chip out.
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipNama);

                PreferenceManager.getDefaultSharedPreferences(CoworkerActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();

                onUserSelectValue("");
            }
        });

        // The total scroll range is read right after the layout is inflated, before it has been
        // laid out.
        appbarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();

        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // The starting tab comes from a stored preference parsed with Integer.parseInt, so that
        // key must already hold a numeric tab index, 0 or 1, before this screen opens.
        viewPager.setCurrentItem(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_aktivitas_maps),"")));
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Builds the chip row once from the stored filters so it matches them before any refresh
        // happens.
        ShowHideSelectedChip();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_employee:
                Intent intent = new Intent(getApplicationContext(), EmployeeAktivitasActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_search:
                intent = new Intent(getApplicationContext(), FilterCoworkerActivity.class);
                startActivity(intent);
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Helper to open this screen from any Context with a plain explicit intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CoworkerActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

        MyContextWrapper.refreshBahasa(this);

        // The flag marks a return from the filter screen; only then are the chips rebuilt and the
        // lists reloaded, so a plain resume does not trigger a reload.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_onbackpress_filter),"").equals(AppConstants.FILTER_BACK_FLAG)){
            onUserSelectValue("");
        }
    }

    /**
     * Chips are rebuilt first, then each registered listener is told to refresh; a slot that was
     * never set is skipped, so calling this before any listener registers only updates the chips.
     */
    public void onUserSelectValue(String selectedValue){
        ShowHideSelectedChip();

        if(getFragmentRefreshListener1() != null){
            getFragmentRefreshListener1().onRefresh();
        }

        if(getFragmentRefreshListener2() != null){
            getFragmentRefreshListener2().onRefresh();
        }
    }

    /**
     * Supplies exactly two pages: present coworkers at position 0 and absent coworkers at position
     * 1.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {

        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 falls back to the present list, although getCount
            // limits the pager to those two.
            switch (position) {
                case 0:
                    return ListCoworkerPresentFragment.newInstance();
                case 1:
                    return ListCoworkerAbsentFragment.newInstance();
                default:
                    return ListCoworkerPresentFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get an empty title.
            String tabTitle = "";
            if (position == 0) {
                tabTitle = context.getString(R.string.title_hadir);
            }
            if (position == 1) {
                tabTitle = context.getString(R.string.title_tidak_hadir);
            }
            return tabTitle;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The chosen language is read before the base context is attached, so resources load in
        // that locale from the start; an empty stored value falls back to "en".
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa),"");
        if(language.equals("") || language.equals(null)){
            language = "en";
        }

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }

    // Rebuilds the filter chips from the saved search preferences
    protected void ShowHideSelectedChip(){
        // Every chip is removed first, because adding a view that already has a parent throws
        // IllegalStateException, and removing a view that is not in the group does nothing.
        UnselectChip();
        
        String idCompany = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"");
        String idOrganization = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"");

        boolean isFilterCompany = false;
        // Any stored company id other than "0" counts as an active company filter.
        if(!idCompany.equals("0")){
            isFilterCompany = true;
        }

        // With both company and organization set, one chip shows both names; for example, company
        // "A" and organization "B" give the text "A - B". The non-short-circuit & evaluates both
        // sides, which makes no difference here because both are plain comparisons.
        if(!idOrganization.equals("0") & isFilterCompany){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"")
                    + " - " + PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        } else {
            // With only a company set, the chip shows just the company name; an organization id on
            // its own, with company "0", shows no chip.
            if(!idCompany.equals("0")){
                chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
                chipCompany.setSelected(true);
                chipGroupStatus.addView(chipCompany);
            }
        }

        String dayoffStart = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start),"");
        String dayoffEnd = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end),"");

        // The date chip appears only when both the start and end keys are non-empty, with each
        // date passed through DefaultFormatter.getDayMonthYear and joined with " - ".
        if(!dayoffStart.equals("") & !dayoffEnd.equals("")){
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(dayoffStart) + " - " + DefaultFormatter.getDayMonthYear(dayoffEnd));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String search = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search),"");
        // Any non-empty search text is shown as is on the name chip.
        if(!search.equals("")){
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Clears the selected state and detaches all five chips, including the status and organization
     * chips, which ShowHideSelectedChip never adds back.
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
     * Two separate interfaces give two independent refresh slots, so two listeners can register at
     * once without replacing each other.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }
}

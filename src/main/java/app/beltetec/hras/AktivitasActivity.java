/*
 * Shows a two-tab activity screen with a row of chips above it, and each chip mirrors a search
 * filter kept in the default SharedPreferences. The screen reads those filters, clears one when
 * its chip's close icon is tapped, and opens FilterAktivitasActivity when a chip or the search
 * menu item is tapped. Every change goes through onUserSelectValue, which rebuilds the chip row
 * with ShowHideSelectedChip and then calls whichever of the two refresh listeners are registered.
 * attachBaseContext applies the locale before onCreate runs, using the stored language or "en".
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListActivityFragment;
import app.beltetec.hras.fragment.MyActivityFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Registers itself as the app bar's offset listener in onCreate. The callback body is empty, so
 * scrolling the app bar has no effect here.
 */
public class AktivitasActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    private int mMaxScrollSize;
    private boolean mIsAvatarShown = true;

    private ImageView mProfileImage;
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;

    /**
     * Chips are created by the layout and keep their state for the whole activity.
     * ShowHideSelectedChip removes them from chipGroupStatus and re-adds them, rather than
     * creating new ones.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;

    /**
     * Holds at most one listener of each type. Each setter replaces the previous value, and a null
     * listener is skipped when refreshing.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    /**
     * This setter and the one below share a name and differ only by parameter type, so the
     * compiler picks one from the static type of the argument.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(AktivitasActivity.this);
        setContentView(R.layout.activity_aktivitas);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The span covers the whole title, from 0 to its length. With SPAN_EXCLUSIVE_INCLUSIVE,
        // text later appended at the end would also be bold.
        SpannableStringBuilder cs = new SpannableStringBuilder(getResources().getString(R.string.activity));
        cs.setSpan(new StyleSpan(Typeface.BOLD), 0, cs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(cs);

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
        chipGroupStatus = (ChipGroup)findViewById(R.id.chipGroupStatus);

        // Tapping any chip body opens the same filter screen, and the filter choices come back
        // through onResume.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterAktivitasActivity.class);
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
                Intent intent = new Intent(getApplicationContext(), FilterAktivitasActivity.class);
                startActivity(intent);
            }
        });
        // Closing the company chip also resets the organization, because that one chip shows both
        // names. Ids go back to "0", which ShowHideSelectedChip treats as no filter.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipCompany);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
                editor.putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
                editor.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "").apply();

                // The chip is removed here, and the rebuild below decides again from the updated
                // preferences whether it should reappear.
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterAktivitasActivity.class);
                startActivity(intent);
            }
        });
        // Only the organization is cleared. If the company id is still not "0", the rebuild
        // re-adds chipCompany showing just the company name.
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipOrganization);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
                editor.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "").apply();

                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterAktivitasActivity.class);
                startActivity(intent);
            }
        });
        // All five date keys are blanked, but the chip only depends on the start and end keys. It
        // stays hidden as long as either of those is empty.
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipTanggal);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_start), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_end), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_end1), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_start1), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_end_shadow), "").apply();

                onUserSelectValue("");
            }
        });

        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterAktivitasActivity.class);
                startActivity(intent);
            }
        });
        // Blanks the stored name search, and ShowHideSelectedChip hides chipNama when that value
        // is empty.
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipNama);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_search), "").apply();

                onUserSelectValue("");
            }
        });

        appbarLayout.addOnOffsetChangedListener(this);
        // Reads the total scroll range once, at creation, after the listener is registered.
        mMaxScrollSize = appbarLayout.getTotalScrollRange();

        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // The starting tab index is stored as a string and parsed here. For example, "1" opens the
        // second tab, which is ListActivityFragment.
        viewPager.setCurrentItem(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_aktivitas_maps), "")));

        // Builds one tab per adapter page, titled by TabsAdapter.getPageTitle, and keeps tab
        // selection and swiping in sync.
        tabLayout.setupWithViewPager(viewPager);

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


        // Builds the initial chip row from whatever filters are already stored, before any user
        // interaction.
        ShowHideSelectedChip();

    }

    /**
     * Convenience launcher, so callers need only a Context and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AktivitasActivity.class);
        context.startActivity(starter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_aktivitas, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returning true marks the item as handled. Unknown ids fall through to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(), FilterAktivitasActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_employee:
                Intent employeeIntent = new Intent(getApplicationContext(), EmployeeAktivitasActivity.class);
                startActivity(employeeIntent);
                return true;
            // The up arrow just finishes this activity and returns to whatever is below it on the
            // back stack.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(AktivitasActivity.this);

        // The refresh runs only when the stored value equals AppConstants.FILTER_BACK_FLAG. A
        // missing key reads as "", so chips and pages are left as they were.
        String backpress_filter = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        if (backpress_filter.equals(AppConstants.FILTER_BACK_FLAG)) {
            String refresh = "";
            onUserSelectValue(refresh);
        }
    }

    /**
     * Order matters: chips are rebuilt from preferences first, then listener 1 and listener 2 are
     * notified, so the pages refresh against the same stored filters the chips now show.
     */
    public void onUserSelectValue(String selectedValue) {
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
        // Runs before onCreate, so the stored language already applies when the layout and strings
        // are loaded. An empty stored value falls back to "en".
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals("") || bahasa.equals(null)){
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }

    /**********
     *------ apabila offset atau apbb berubah------*
     * @param appBarLayout
     * @param verticalOffset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }




    /**
     * Static, so it holds no implicit reference to the activity. The Context is kept only to
     * resolve tab titles.
     */
    private static class TabsAdapter extends FragmentPagerAdapter{
        private Context context;
        private static final int TAB_COUNT = 2;

        TabsAdapter(FragmentManager fragmentManager, Context context){
            super(fragmentManager);
            this.context = context;
        }

        @Override
        public int getCount(){
            return TAB_COUNT;
        }

        /**
         * Each call builds a new fragment. FragmentPagerAdapter calls getItem only for positions
         * it does not already hold a fragment for. An out-of-range position falls back to
         * MyActivityFragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return MyActivityFragment.newInstance();
                case 1:
                    return ListActivityFragment.newInstance();
                default:
                    return MyActivityFragment.newInstance();
            }
        }

        /**
         * Positions other than 0 and 1 get an empty title rather than null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String tabTitle = "";
            switch (position){
                case 0:
                    tabTitle = context.getString(R.string.title_aktivitas_ku);
                    break;
                case 1:
                    tabTitle = context.getString(R.string.title_daftar_aktivitas);
                    break;
            }
            return tabTitle;
        }
    }

    /**
     * The two interfaces have the same shape. Being separate types lets two independent listeners
     * be registered through the overloaded setter, one per slot.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    /**
     * Clears the row first, then re-adds only the chips whose stored filters are active. The
     * resulting row is the company chip, then the date chip, then the name chip, each shown only
     * if its filter is active.
     */
    protected void ShowHideSelectedChip() {
        UnselectChip();

        String searchidCompany = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String searchidOrganization = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Example: company id "5", organization id "3", names "A" and "B" give a chip reading "A -
        // B". With organization id "0" it reads "A". With company id "0" no company chip is shown,
        // whatever the organization. A missing id reads as "", which is not "0", so it counts as
        // set.
        if (!searchidCompany.equals("0") & !searchidOrganization.equals("0")) {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "") +
                    " - " + PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        } else if (!searchidCompany.equals("0")) {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        String searchDayOffStartDate = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        String searchDayOffEndDate = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        // Both dates must be non-empty. Each is formatted with DefaultFormatter.getDayMonthYear
        // and joined as "start - end".
        if (!searchDayOffStartDate.equals("") & !searchDayOffEndDate.equals("")) {
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(searchDayOffStartDate) + " - "+DefaultFormatter.getDayMonthYear(searchDayOffEndDate));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String searchnama = PreferenceManager.getDefaultSharedPreferences(AktivitasActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        // Any non-empty stored search text is shown verbatim as the chip label.
        if (!searchnama.equals("")) {
            chipNama.setText(searchnama);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }

    }

    /**
     * Removing every chip before the rebuild keeps repeated calls from adding a view that already
     * has a parent, which ViewGroup.addView rejects with an IllegalStateException. Removing a chip
     * that is not in the group does nothing.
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




}

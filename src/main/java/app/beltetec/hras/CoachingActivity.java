/*
 * Shows a two-tab coaching screen whose filters are stored in the default SharedPreferences and
 * shown as removable chips above the pager. Filters change in three places: FilterCoachingActivity
 * (opened from the chips or the search action), the status bottom sheet in ShowStatus, and the
 * chip close icons. Each change writes preferences, then ShowHideSelectedChip rebuilds the chip
 * row from those preferences and the registered refresh listeners are told to reload. onResume
 * repeats that reload when a stored flag equals AppConstants.FILTER_BACK_FLAG. attachBaseContext
 * wraps the context with the language saved in preferences, defaulting to "en".
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import app.beltetec.hras.fragment.ListCoachingFragment;
import app.beltetec.hras.fragment.MyCoachingFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class CoachingActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener  {

    /**
     * Each chip is a single instance that ShowHideSelectedChip removes from and re-adds to
     * chipGroupStatus. A chip appears only while its preference holds a filter value. The
     * organization name is joined into chipCompany's text, and ShowHideSelectedChip never adds
     * chipOrganization itself.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;
    /**
     * Each slot holds one listener, so a later registration replaces the earlier one. A null slot
     * is skipped wherever refreshes are sent.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;

    public interface FragmentRefreshListener1{
        void onRefresh();
    }
    public FragmentRefreshListener1 getFragmentRefreshListener1(){
        return fragmentRefreshListener1;
    }
    /**
     * The two setters are overloads that Java picks by the argument's static type. Both interfaces
     * declare the same void onRefresh(), so a bare lambda would be ambiguous. Callers must pass an
     * object typed as one interface, such as an anonymous class or a cast.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1){
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }
    public FragmentRefreshListener2 getFragmentRefreshListener2(){
        return fragmentRefreshListener2;
    }
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2){
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    private boolean mIsAvatarShown = true;

    private ImageView mProfileImage;
    private int mMaxScrollSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(app.beltetec.hras.R.layout.activity_asset_new);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(app.beltetec.hras.R.color.colorAppBar)));
        // set actionbar title
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(
                app.beltetec.hras.R.string.title_pelatihan));
        // Bolds the whole localized title by spanning index 0 to its length, and the span is set
        // before the title is handed to the action bar.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(app.beltetec.hras.R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        final TabLayout tabLayout = findViewById(app.beltetec.hras.R.id.materialup_tabs);

        final ViewPager viewPager = (ViewPager) findViewById(app.beltetec.hras.R.id.materialup_viewpager);

        final AppBarLayout appbarLayout = findViewById(app.beltetec.hras.R.id.materialup_appbar);

        mProfileImage = (ImageView) findViewById(app.beltetec.hras.R.id.profile_image);

        // Registers this activity for app bar offset changes, which arrive through
        // onOffsetChanged.
        appbarLayout.addOnOffsetChangedListener(this);

        mMaxScrollSize = appbarLayout.getTotalScrollRange();

        // The adapter gets the activity as its context so it can resolve localized tab titles in
        // getPageTitle.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));

        // Binding the tabs to the pager creates one tab per adapter page and labels each with
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int tabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        chipStatus = (Chip) findViewById(R.id.chipStatus);
        chipCompany = (Chip) findViewById(R.id.chipCompany);
        chipOrganization = (Chip) findViewById(R.id.chipOrganization);
        chipTanggal = (Chip) findViewById(R.id.chipTanggal);
        chipNama = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus=findViewById(R.id.chipGroupStatus);

        // Tapping the status chip opens the status bottom sheet instead of the filter screen.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowStatus();
            }
        });
        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The company, organization, date and name chips all open the same filter screen. On
        // return, onResume decides from the stored flag whether to reload.
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterCoachingActivity.class);
                startActivity(intent);
            }
        });
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the organization as well as the company, because the company chip's text
                // shows both names. "0" is the value ShowHideSelectedChip treats as no company
                // filter, and the names are emptied to match.
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(CoachingActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                // Rebuilds the chip row from the updated preferences and refreshes both tabs. The
                // passed string is not read.
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterCoachingActivity.class);
                startActivity(intent);
            }
        });

        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets only the organization keys and leaves the company filter in place. After
                // the rebuild, the company chip shows the company name alone.
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(CoachingActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterCoachingActivity.class);
                startActivity(intent);
            }
        });

        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties all five date keys. ShowHideSelectedChip checks only the start and end
                // keys, and showing the date chip needs both to be non-empty.
                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager.getDefaultSharedPreferences(CoachingActivity.this).edit()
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
                Intent intent = new Intent(getApplicationContext(), FilterCoachingActivity.class);
                startActivity(intent);
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the search text to "" is what makes the rebuild leave the name chip
                // out.
                chipGroupStatus.removeView(chipNama);
                PreferenceManager.getDefaultSharedPreferences(CoachingActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });
        // Builds the chip row once from persisted preferences, so filters saved in earlier
        // sessions show as soon as the screen opens.
        ShowHideSelectedChip();

    }

    /**
     * Launcher helper for other screens. It starts this activity with a plain explicit intent and
     * no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CoachingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cari, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The search action opens the same filter screen as the chips, and returning true
            // marks the item as handled.
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(), FilterCoachingActivity.class);
                startActivity(intent);
                return true;
            // The toolbar up arrow closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Rebuilds the chips first and then asks each registered listener to reload. A tab whose
     * fragment has not registered a listener is skipped.
     */
    public void onUserSelectValue(String value) {
        ShowHideSelectedChip();
        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        // Reloads only when the stored flag equals AppConstants.FILTER_BACK_FLAG. The flag is not
        // reset here, so later resumes also reload until other code changes it.
        String onBackPressedFilter = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        if (onBackPressedFilter.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    /**
     * Opens a bottom sheet with four status options. Codes "0", "1", "2" and "3" are stored under
     * pref_dayoff_status for all, pending, approved and created.
     */
    public void ShowStatus() {
        View view = getLayoutInflater().inflate(app.beltetec.hras.R.layout.dialog_filter_pelatihan_status, null);
        ImageView imgCreated = (ImageView) view.findViewById(R.id.imgCreated);
        ImageView imgAllStatus = (ImageView) view.findViewById(R.id.imgAllStatus);
        ImageView imgPending = (ImageView) view.findViewById(R.id.imgPending);
        ImageView imgApproved = (ImageView) view.findViewById(R.id.imgApproved);
        LinearLayout llCreated = (LinearLayout) view.findViewById(R.id.llCreated);
        LinearLayout llAll = (LinearLayout) view.findViewById(R.id.llAll);
        LinearLayout llPending = (LinearLayout) view.findViewById(R.id.llPending);
        LinearLayout llApproved = (LinearLayout) view.findViewById(R.id.llApproved);
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The sheet is expanded before show(), so it opens at full height rather than peeking.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(view);
        dialog.show();
        // Marks the radio icon for the saved code, for example "2" marks imgApproved. An empty or
        // unknown value leaves every option unmarked.
        String savedStatus = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (savedStatus.equals("0")) {
            imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (savedStatus.equals("1")) {
            imgPending.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (savedStatus.equals("2")) {
            imgApproved.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (savedStatus.equals("3")) {
            imgCreated.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        // Each option dismisses the sheet, stores its code, refreshes the listeners, then rebuilds
        // the chips. apply() updates the in-memory preferences at once, so the listeners and the
        // rebuild already read the new code.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(CoachingActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .apply();
                if (getFragmentRefreshListener1() != null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2() != null){
                    getFragmentRefreshListener2().onRefresh();
                }
                ShowHideSelectedChip();
            }
        });
        llPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(CoachingActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "1")
                        .apply();
                if (getFragmentRefreshListener1() != null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2() != null){
                    getFragmentRefreshListener2().onRefresh();
                }
                ShowHideSelectedChip();
            }
        });

        llApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(CoachingActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "2")
                        .apply();
                if (getFragmentRefreshListener1() != null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2() != null){
                    getFragmentRefreshListener2().onRefresh();
                }
                ShowHideSelectedChip();
            }
        });

        llCreated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(CoachingActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "3")
                        .apply();
                if (getFragmentRefreshListener1() != null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2() != null){
                    getFragmentRefreshListener2().onRefresh();
                }
                ShowHideSelectedChip();
            }
        });
        // Closing the sheet dismisses it without writing a status or refreshing anything.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs before onCreate, so the language has to be read from newBase's preferences and
     * resources. A missing pref_bahasa key returns the default "", which is replaced with "en".
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals("") || bahasa.equals(null)) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }

    /**
     * Shows a chip only for each filter that currently has a value, working from preferences alone
     * so it can be called again after any change. Every chip is removed first because addView
     * throws if the view already has a parent, and the row would otherwise keep stale chips.
     */
    protected void ShowHideSelectedChip() {
        UnselectChip();
        /*FilterChipSelection*/
        String savedStatus = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // Sets the status chip's label from the saved code, for example "3" shows
        // title_coaching_yang_saya_buat. Any other value, including "", leaves the status chip
        // out.
        if (savedStatus.equals("0")) {
            chipStatus.setText(getResources().getString(R.string.txt_all_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (savedStatus.equals("1")) {
            chipStatus.setText(getResources().getString(R.string.title_belum_selesai_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (savedStatus.equals("2")) {
            chipStatus.setText(getResources().getString(R.string.txt_selesai_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (savedStatus.equals("3")) {
            chipStatus.setText(getResources().getString(R.string.title_coaching_yang_saya_buat));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        String savedFilterCompany = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String savedFilterOrg = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // The company chip shows when the company id is not "0". If the organization id is also
        // not "0", the text becomes "company - organization", for example ids "5" and "7". With
        // organization "0" it shows the company name alone. With company "0" no chip appears,
        // whatever the organization holds.
        boolean isCompanyChipShow = false;
        if (!savedFilterCompany.equals("0")) {
            isCompanyChipShow = true;
        }
        if (!savedFilterOrg.equals("0") & isCompanyChipShow) {
            chipCompany.setText(
                    PreferenceManager.getDefaultSharedPreferences(this)
                            .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                            + " - " +
                            PreferenceManager.getDefaultSharedPreferences(this)
                                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
            );
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        } else if (!savedFilterCompany.equals("0")) {
            chipCompany.setText(
                    PreferenceManager.getDefaultSharedPreferences(this)
                            .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
            );
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        // The date chip needs both the start and end keys to be non-empty, and each stored date is
        // formatted by DefaultFormatter.getDayMonthYear for display.
        String tglStart = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        String tglEnd = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_end), "");
        if (!tglStart.equals("") & !tglEnd.equals("")) {
            chipTanggal.setText(
                    DefaultFormatter.getDayMonthYear(tglStart)
                            + " - " +
                            DefaultFormatter.getDayMonthYear(tglEnd)
            );
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String search = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search), "");
        // Shows the raw search text as the name chip's label whenever it is non-empty.
        if (!search.equals("")) {
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
        /*end FilterChipSelection*/
    }

    /**
     * Deselects every chip and detaches it from the group. Removing a view that is not a child of
     * the group has no effect, so this works whichever chips were shown before.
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

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /**
     * A static nested adapter, so it holds no implicit reference to the activity and keeps only
     * the passed context for titles. FragmentPagerAdapter calls getItem only when the fragment for
     * a position is not already held by the fragment manager.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {

        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(FragmentManager fm, Context ctx) {
            super(fm);
            context = ctx;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is MyCoachingFragment and position 1 is ListCoachingFragment. Any other
            // position falls back to MyCoachingFragment.
            switch (position) {
                case 0:
                    return MyCoachingFragment.newInstance();
                case 1:
                    return ListCoachingFragment.newInstance();
                default:
                    return MyCoachingFragment.newInstance();
            }
        }

        /**
         * TAB_COUNT must stay in step with the cases in getItem and getPageTitle. A third page
         * would reuse the fallback fragment and get an empty title.
         */
        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Starts empty, so a position other than 0 or 1 gets a blank tab label rather than
            // null.
            String title = "";
            if (position == 0) {
                title = context.getString(R.string.title_pelatihan_ku);
            }
            if (position == 1) {
                title = context.getString(R.string.title_list_pelatihan);
            }
            return title;
        }
    }

}

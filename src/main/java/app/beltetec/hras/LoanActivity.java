/*
 * Shows a two-tab loan screen and a row of filter chips whose contents come from the default
 * SharedPreferences. Filters are written to those preferences by three paths: FilterLoanActivity
 * (opened from most chips and the search menu item), the status bottom sheet in ShowStatus, and
 * the close icons on the chips. After each change, ShowHideSelectedChip rebuilds the chip row from
 * the stored values, and the two refresh listeners, if registered through the setters, are told to
 * reload. onResume triggers the same refresh when a back-flag preference matches
 * AppConstants.FILTER_BACK_FLAG, and attachBaseContext applies the stored language before the
 * activity is created.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import app.beltetec.hras.fragment.ListLoanFragment;
import app.beltetec.hras.fragment.MyLoanFragment;
import app.beltetec.hras.util.DefaultFormatter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Registers itself as the app bar's offset listener in onCreate, although onOffsetChanged has an
 * empty body.
 */
public class LoanActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    private boolean mIsAvatarShown = true;

    private ImageView mProfileImage;
    private int mMaxScrollSize;
    /**
     * These chips are never created in code; they come from the layout and are moved in and out of
     * chipGroupStatus by ShowHideSelectedChip. chipOrganization is only ever removed, because the
     * organization name is shown inside chipCompany's text instead.
     */
    private Chip chipTanggal, chipCompany, chipOrganization, chipNama, chipStatus;
    private ChipGroup chipGroupStatus;
    /**
     * Stays null until something calls the matching setter. Every caller checks for null before
     * calling onRefresh, so the screen works with neither listener registered.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    /**
     * Both setters share one name and differ only by parameter type, so the compiler picks the
     * overload, and therefore the slot, from the argument's static type.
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
        app.beltetec.hras.util.MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_asset_new);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorAppBar))
        );

        // The span covers the whole string, from 0 to length, so the whole action bar title is
        // drawn bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.loan));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // The custom back arrow only changes the icon; the tap itself is handled as
                // android.R.id.home in onOptionsItemSelected, which finishes the activity.
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        TabLayout tabLayout = findViewById(R.id.materialup_tabs);
        ViewPager viewPager = findViewById(R.id.materialup_viewpager);
        AppBarLayout appbarLayout = findViewById(R.id.materialup_appbar);

        mProfileImage = findViewById(R.id.profile_image);

        appbarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();

        // The activity is passed as the context so the adapter can resolve tab titles.
        // setupWithViewPager then builds the tabs from getPageTitle.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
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


        // ShowHideSelectedChip, called at the end of onCreate, dereferences all six of these
        // views. Any call to it must therefore stay after these lookups.
        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization = findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama = findViewById(R.id.chipNama);
        chipGroupStatus = findViewById(R.id.chipGroupStatus);

        // Tapping the status chip opens the bottom sheet instead of FilterLoanActivity. The status
        // is the only filter chosen on this screen itself.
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

        // Changes made in FilterLoanActivity are not returned as a result. They reach this screen
        // only through preferences, which onResume rereads when the back flag is set.
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FilterLoanActivity.class);
                startActivity(i);
            }
        });
        // The company close icon clears the organization too, because the company chip's text
        // includes the organization name. The ids are reset to "0", not to "", since
        // ShowHideSelectedChip treats only the exact string "0" as "no company" or "no
        // organization".
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipCompany);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
                editor.putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
                editor.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
                editor.apply();
                // Rebuilds the chips from the values just cleared and reloads both lists. apply
                // updates the in-memory preferences at once, so the reads that follow already see
                // the cleared values.
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FilterLoanActivity.class);
                startActivity(i);
            }
        });
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the organization. The company id is kept, so the rebuild falls to
                // the company-only branch and shows the company name alone.
                chipGroupStatus.removeView(chipOrganization);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
                editor.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
                editor.apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FilterLoanActivity.class);
                startActivity(i);
            }
        });
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears five date keys, but ShowHideSelectedChip only reads pref_dayoff_start and
                // pref_dayoff_end. Emptying either of those two is enough to hide the date chip.
                chipGroupStatus.removeView(chipTanggal);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_start), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_end), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_end1), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_start1), "");
                editor.putString(getResources().getString(R.string.pref_dayoff_end_shadow), "");
                editor.apply();
                onUserSelectValue("");
            }
        });

        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FilterLoanActivity.class);
                startActivity(i);
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search string is what hides the name chip on the next rebuild.
                chipGroupStatus.removeView(chipNama);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_search), "");
                editor.apply();
                onUserSelectValue("");
            }
        });

        ShowHideSelectedChip();
    }
    /**
     * Convenience launcher, so callers need not build the Intent themselves. It uses the given
     * context directly.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoanActivity.class));
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pencairan_loan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Only the home arrow and the search item are consumed here. Every other id goes to the
        // superclass, which returns false for items it does not handle.
        switch (id) {
            case android.R.id.home:
                this.finish();
                return true;
            case R.id.action_search:
                Intent i = new Intent(getApplicationContext(), FilterLoanActivity.class);
                startActivity(i);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The chips are rebuilt before the listeners are notified, so a listener that reads the screen
     * state sees the current filters. The string argument is not read.
     */
    public void onUserSelectValue(String date) {
        ShowHideSelectedChip();
        if (getFragmentRefreshListener1()!=null)
            getFragmentRefreshListener1().onRefresh();
        if (getFragmentRefreshListener2()!=null)
            getFragmentRefreshListener2().onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Language is reapplied on every resume, as well as in onCreate and attachBaseContext.
        app.beltetec.hras.util.MyContextWrapper.refreshBahasa(this);
        // The default of "" keeps the value non-null, so the equals call below cannot fail when
        // the key was never written. The flag is only read here, not reset, so while it stays
        // equal to the constant, every resume reloads both lists.
        String FILTER_BACK_FLAG = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        if (FILTER_BACK_FLAG.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    /**
     * Shows a bottom sheet of status options and stores the chosen one as a numeric string under
     * pref_dayoff_status. The codes are: "0" all, "1" pending, "2" approved, "3" rejected, "4"
     * ResponKu, "5" BelumCair and "6" SudahCair. The rows are wired in a different order from
     * these codes, so each row's value must be checked in its own handler.
     */
    public void ShowStatus() {
        View view_status = getLayoutInflater().inflate(R.layout.dialog_filter_loan_status, null);
        ImageView imgAllStatus = view_status.findViewById(R.id.imgAllStatus);
        ImageView imgPending = view_status.findViewById(R.id.imgPending);
        ImageView imgApproved = view_status.findViewById(R.id.imgApproved);
        ImageView imgRejected = view_status.findViewById(R.id.imgRejected);
        ImageView imgBelumCair = view_status.findViewById(R.id.imgBelumCair);
        ImageView imgSudahCair = view_status.findViewById(R.id.imgSudahCair);
        ImageView imgResponKu = view_status.findViewById(R.id.imgResponKu);
        LinearLayout llAllStatus = view_status.findViewById(R.id.llAll);
        LinearLayout llPending = view_status.findViewById(R.id.llPending);
        LinearLayout llApproved = view_status.findViewById(R.id.llApproved);
        LinearLayout llRejected = view_status.findViewById(R.id.llRejected);
        LinearLayout llBelumCair = view_status.findViewById(R.id.llBelumCair);
        LinearLayout llSudahCair = view_status.findViewById(R.id.llSudahCair);
        LinearLayout llResponKu = view_status.findViewById(R.id.llResponKu);
        LinearLayout llClose = view_status.findViewById(R.id.llClose);
        final BottomSheetDialog dialog_status = new BottomSheetDialog(this, R.style.SheetDialog);
        // The expanded state is requested before the content is set and shown, so the sheet opens
        // at full height rather than peeking.
        dialog_status.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        dialog_status.setContentView(view_status);
        dialog_status.show();

        // Only the row whose code equals the stored value gets the marked radio icon; the others
        // keep the drawable from the layout. If the key was never written, it reads as "", and no
        // row is marked.
        String selected = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "");

        if (selected.equals("0")) {
            imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (selected.equals("1")) {
            imgPending.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (selected.equals("2")) {
            imgApproved.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (selected.equals("3")) {
            imgRejected.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (selected.equals("4")) {
            imgResponKu.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (selected.equals("5")) {
            imgBelumCair.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (selected.equals("6")) {
            imgSudahCair.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        // Each row handler follows the same order: dismiss the sheet, write the code with apply,
        // notify the listeners, then rebuild the chips. Because apply updates memory immediately,
        // listeners that read pref_dayoff_status during onRefresh already get the new code. For
        // example, tapping the approved row writes "2", and the rebuild then shows
        // txt_approve_status on the status chip.
        llAllStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status.dismiss();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_status), "0");
                editor.apply();
                if (getFragmentRefreshListener1()!=null)
                    getFragmentRefreshListener1().onRefresh();
                if (getFragmentRefreshListener2()!=null)
                    getFragmentRefreshListener2().onRefresh();
                ShowHideSelectedChip();
            }
        });

        llPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status.dismiss();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_status), "1");
                editor.apply();
                if (getFragmentRefreshListener1()!=null)
                    getFragmentRefreshListener1().onRefresh();
                if (getFragmentRefreshListener2()!=null)
                    getFragmentRefreshListener2().onRefresh();
                ShowHideSelectedChip();
            }
        });

        llApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status.dismiss();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_status), "2");
                editor.apply();
                if (getFragmentRefreshListener1()!=null)
                    getFragmentRefreshListener1().onRefresh();
                if (getFragmentRefreshListener2()!=null)
                    getFragmentRefreshListener2().onRefresh();
                ShowHideSelectedChip();
            }
        });

        llRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status.dismiss();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_status), "3");
                editor.apply();
                if (getFragmentRefreshListener1()!=null)
                    getFragmentRefreshListener1().onRefresh();
                if (getFragmentRefreshListener2()!=null)
                    getFragmentRefreshListener2().onRefresh();
                ShowHideSelectedChip();
            }
        });

        // The BelumCair row stores "5" even though it sits before SudahCair and ResponKu in this
        // method.
        llBelumCair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status.dismiss();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_status), "5");
                editor.apply();
                if (getFragmentRefreshListener1()!=null)
                    getFragmentRefreshListener1().onRefresh();
                if (getFragmentRefreshListener2()!=null)
                    getFragmentRefreshListener2().onRefresh();
                ShowHideSelectedChip();
            }
        });
        llSudahCair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status.dismiss();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_status), "6");
                editor.apply();
                if (getFragmentRefreshListener1()!=null)
                    getFragmentRefreshListener1().onRefresh();
                if (getFragmentRefreshListener2()!=null)
                    getFragmentRefreshListener2().onRefresh();
                ShowHideSelectedChip();
            }
        });

        // The ResponKu row stores "4", matching the txt_myresponse_status branch in
        // ShowHideSelectedChip.
        llResponKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status.dismiss();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LoanActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getResources().getString(R.string.pref_dayoff_status), "4");
                editor.apply();
                if (getFragmentRefreshListener1()!=null)
                    getFragmentRefreshListener1().onRefresh();
                if (getFragmentRefreshListener2()!=null)
                    getFragmentRefreshListener2().onRefresh();
                ShowHideSelectedChip();
            }
        });

        // Closing the sheet changes no preference and triggers no refresh.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_status.dismiss();
            }
        });
    }

    /**
     * Supplies exactly two pages: position 0 is MyLoanFragment and position 1 is ListLoanFragment.
     * FragmentPagerAdapter only calls getItem when the fragment for that position is not already
     * held by the fragment manager, so a new instance is not built on every swipe.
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
                    return MyLoanFragment.newInstance();
                case 1:
                    return ListLoanFragment.newInstance();
                // Unreachable while getCount returns 2. It falls back to the first tab's fragment
                // rather than returning null.
                default:
                    return MyLoanFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }


        /**
         * Any position other than 0 or 1 gets an empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";

            if (position == 0)
                title = context.getResources().getString(R.string.title_loan_ku);
            if (position == 1)
                title = context.getResources().getString(R.string.title_list_loan);

            return title;
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /**
     * Runs before onCreate, so the activity's own resources are not ready yet; the key name is
     * therefore read from newBase. A missing or empty language preference falls back to "en". The
     * wrapped context is passed to super, so every resource lookup in this activity uses that
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String defaultLangauge = newBase.getResources().getString(R.string.pref_bahasa);
        String langCode = prefs.getString(defaultLangauge, "");
        if (langCode.equals("") || langCode.equals(null))
            langCode = "en";

        android.content.Context context = app.beltetec.hras.util.MyContextWrapper.changeLang(newBase, langCode);
        super.attachBaseContext(context);
    }

    /**
     * Rebuilds the chip row from the preferences. UnselectChip runs first because adding a chip
     * that is still attached to a parent would throw, which also means this method can be called
     * any number of times. A status value outside "0" to "6", including "" for a missing key,
     * leaves the status chip out.
     */
    protected void ShowHideSelectedChip() {
        UnselectChip();
        String selected_status = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (selected_status.equals("0")) {
            chipStatus.setText(getResources().getString(R.string.txt_all_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (selected_status.equals("1")) {
            chipStatus.setText(getResources().getString(R.string.txt_pending_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (selected_status.equals("2")) {
            chipStatus.setText(getResources().getString(R.string.txt_approve_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (selected_status.equals("3")) {
            chipStatus.setText(getResources().getString(R.string.txt_reject_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (selected_status.equals("4")) {
            chipStatus.setText(getResources().getString(R.string.txt_myresponse_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (selected_status.equals("5")) {
            chipStatus.setText(getResources().getString(R.string.title_belum_dicairkan));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (selected_status.equals("6")) {
            chipStatus.setText(getResources().getString(R.string.title_sudah_dicairkan));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }

        String idCompany = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String idOrganization = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Only the exact string "0" counts as "no filter", and a missing key reads as "". For
        // example, ids "12" and "3" give "Company - Organization"; ids "12" and "0" give the
        // company name alone; a company id of "0" hides the chip whatever the organization id is.
        // The single & evaluates both sides, which has no effect here because equals has no side
        // effects.
        if ((!idCompany.equals("0")) & (!idOrganization.equals("0"))) {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                + " - "+
                PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        } else if (!idCompany.equals("0")) {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        String start = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        String end = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        // The date chip needs both ends of the range. A stored start with an empty end shows no
        // chip at all, and both values are formatted by DefaultFormatter before display.
        if (!start.equals("") & !end.equals("")) {
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(start)
                    + " - "+
                    DefaultFormatter.getDayMonthYear(end));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String search = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        // The free-text search is shown exactly as stored, without formatting.
        if (!search.equals("")) {
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }

    }

    /**
     * Clears the selected state and detaches every chip, including chipOrganization, which is
     * never re-added. Removing a view that is not a child of the group does nothing, so this is
     * safe to run when some chips are already gone.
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
     * The two interfaces are identical in shape. Keeping them as separate types gives each its own
     * field and setter overload, so two different objects can be registered at once and refreshed
     * together.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

}

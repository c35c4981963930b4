/*
 * Hosts two list fragments in a tabbed ViewPager, with a row of filter chips above them; the
 * filter itself lives in default SharedPreferences. The status bottom sheet and each chip's close
 * icon write to those preferences. Tapping any other chip, or the search menu item, opens
 * FilterPerjalananDinasActivity, and onResume picks up its result through a flag preference. After
 * any change, ShowHideSelectedChip rebuilds the chip row from the stored values. The fragments
 * register through the two setFragmentRefreshListener overloads and get onRefresh calls so they
 * can reload. The chip fields must be looked up in onCreate before the first rebuild, since every
 * rebuild dereferences them.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListPerjalanDinasFragment;
import app.beltetec.hras.fragment.MyPerjalananDinasFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class PerjalananDinasActivity extends AppCompatActivity {

    /**
     * Chips are found once in onCreate and then detached from and re-added to chipGroupStatus on
     * every rebuild, so their presence in the group reflects the current stored filter.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;

    /**
     * Holds at most one listener for the first refresh slot; a later registration replaces the
     * earlier one, and null means nobody is notified.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Both setters share one name, so the compile-time type of the argument decides which slot is
     * filled; an object implementing both interfaces would need a cast to choose.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    /**
     * Callback contract for a fragment that must reload its data after the stored filter changes.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    /**
     * Second independent refresh slot, notified right after the first wherever a filter change is
     * broadcast.
     */
    private FragmentRefreshListener2 fragmentRefreshListener2;

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, so the language handling inside MyContextWrapper is
        // applied first.
        MyContextWrapper.refreshBahasa(this);

        setContentView(R.layout.activity_perjalanan_dinas);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_perjalanan_dinas));
        // The bold span covers the whole title from index 0 to its length; the inclusive end means
        // characters appended later would also be bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if(getSupportActionBar() != null) {
            // The home and up indicator calls are made only when the platform level is at least
            // HONEYCOMB, and the custom back icon replaces the default arrow.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        TabLayout tabLayout = findViewById(R.id.materialup_tabs);
        ViewPager viewPager = findViewById(R.id.materialup_viewpager);
        // The adapter gets this activity as its context only so it can resolve the tab title
        // strings.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // Creates one tab per adapter page, using getPageTitle for the labels, and keeps tab
        // selection and swipe position in sync.
        tabLayout.setupWithViewPager(viewPager);

        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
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
        };

        tabLayout.addOnTabSelectedListener(listener);

        // These lookups must succeed before ShowHideSelectedChip at the end of onCreate, because
        // that method and UnselectChip use every chip field and chipGroupStatus without null
        // checks.
        chipStatus          = findViewById(R.id.chipStatus);
        chipCompany         = findViewById(R.id.chipCompany);
        chipOrganization    = findViewById(R.id.chipOrganization);
        chipTanggal         = findViewById(R.id.chipTanggal);
        chipNama            = findViewById(R.id.chipNama);
        chipGroupStatus     = findViewById(R.id.chipGroupStatus);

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

        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filter edits are made in a separate activity; the result comes back through
                // preferences and the flag that onResume checks.
                Intent i = new Intent(getApplicationContext(), FilterPerjalananDinasActivity.class);
                startActivity(i);
            }
        });

        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the company chip clears organization too, since ShowHideSelectedChip
                // shows the organization name only alongside a company; ids go back to "0", which
                // that method treats as unset.
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                // The empty argument is ignored; the call rebuilds the chips from the cleared
                // preferences and tells both registered fragments to reload.
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FilterPerjalananDinasActivity.class);
                startActivity(i);
            }
        });

        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only organization is reset, so on the rebuild cek_organization is false and the
                // company chip shows just the company name instead of "company - organization".
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FilterPerjalananDinasActivity.class);
                startActivity(i);
            }
        });

        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Five date keys are cleared, but ShowHideSelectedChip reads only the start and
                // end keys; either one being empty is enough to keep the date chip hidden.
                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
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
                Intent i = new Intent(getApplicationContext(), FilterPerjalananDinasActivity.class);
                startActivity(i);
            }
        });

        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search string is the condition ShowHideSelectedChip uses to leave the
                // name chip out.
                chipGroupStatus.removeView(chipNama);
                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();

                onUserSelectValue("");
            }
        });

        // Builds the initial chip row from whatever filter is already saved in preferences from
        // earlier use.
        ShowHideSelectedChip();
    }

    /**
     * Convenience launcher that starts this screen with no extras; all filter state comes from
     * preferences.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PerjalananDinasActivity.class);
        context.startActivity(starter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cari, menu);
        // Returning true makes the inflated search menu visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow closes the screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                // Same destination as the filter chips, so all filter editing goes through one
                // screen.
                startActivity(new Intent(getApplicationContext(), FilterPerjalananDinasActivity.class));
                return true;
        }
        // Unhandled items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so a language change made on another screen also takes
        // effect here when the user returns.
        MyContextWrapper.refreshBahasa(this);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String flag = preferences.getString(getResources().getString(R.string.pref_onbackpress_filter), "");

        // The chip rebuild and fragment refresh happen only when the stored flag matches
        // AppConstants.FILTER_BACK_FLAG; any other value, including the empty default, leaves the
        // screen as it was.
        if (flag.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    /**
     * Static nested class so it holds no implicit reference to the activity; it keeps only the
     * context passed in for string lookup.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Must match the number of cases in getItem and getPageTitle, because the ViewPager asks
         * only for positions 0 to TAB_COUNT - 1.
         */
        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            this.context = context;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for a position, so the
         * newInstance calls do not run on every swipe.
         */
        @Override public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyPerjalananDinasFragment.newInstance();
                case 1:
                    return ListPerjalanDinasFragment.newInstance();
                default:
                    // With TAB_COUNT at 2 this branch is unreachable in normal paging; it returns
                    // the first page's type.
                    return MyPerjalananDinasFragment.newInstance();
            }
        }

        /**
         * Positions other than 0 and 1 get an empty title because title starts as "" and neither
         * if matches.
         */
        @Override public CharSequence getPageTitle(int position) {
            String title = "";

            if (position == 0) {
                title = context.getResources().getString(R.string.title_perjalanan_dinasku);
            }

            if (position == 1) {
                title = context.getResources().getString(R.string.title_perjalanan_dinas_response);
            }

            return title;
        }

        @Override public int getCount() {
            return TAB_COUNT;
        }
    }

    /**
     * Shows a bottom sheet of five status options, marks the stored one, and on a choice writes
     * its code ("0" to "4") under the status preference, refreshes both fragments and rebuilds the
     * chips.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void ShowStatus () {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_filter_perjalanan_dinas_status, null);

        ImageView imgAllStatus  = bottomSheetView.findViewById(R.id.imgAllStatus);
        ImageView imgPending    = bottomSheetView.findViewById(R.id.imgPending);
        ImageView imgApproved   = bottomSheetView.findViewById(R.id.imgApproved);
        ImageView imgRejected   = bottomSheetView.findViewById(R.id.imgRejected);
        ImageView imgResponKu   = bottomSheetView.findViewById(R.id.imgResponKu);

        LinearLayout llAll          = bottomSheetView.findViewById(R.id.llAll);
        LinearLayout llPending      = bottomSheetView.findViewById(R.id.llPending);
        LinearLayout llApproved     = bottomSheetView.findViewById(R.id.llApproved);
        LinearLayout llRejected     = bottomSheetView.findViewById(R.id.llRejected);
        LinearLayout llResponKu     = bottomSheetView.findViewById(R.id.llResponKu);
        LinearLayout llClose        = bottomSheetView.findViewById(R.id.llClose);

        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The behavior state is set before content and show, so the sheet opens fully expanded
        // rather than peeking.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(bottomSheetView);
        dialog.show();

        // Defaults to "" when nothing has been stored, in which case none of the five radio icons
        // below is marked.
        String status = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "");

        // Code mapping shared with ShowHideSelectedChip: "0" all, "1" pending, "2" approved, "3"
        // rejected, "4" own responses; for example a stored "2" marks imgApproved only.
        if (status.equals("0")) {
            imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (status.equals("1")) {
            imgPending.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (status.equals("2")) {
            imgApproved.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (status.equals("3")) {
            imgRejected.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (status.equals("4")) {
            imgResponKu.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the sheet before the refresh work starts; apply updates
                // the in-memory preferences at once, so fragments that read the status in
                // onRefresh see the new value.
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .apply();

                // A listener may be null if its fragment has not registered yet, so each slot is
                // checked before onRefresh is called.
                if (getFragmentRefreshListener1() != null) {
                    getFragmentRefreshListener1().onRefresh();
                }

                if (getFragmentRefreshListener2() != null) {
                    getFragmentRefreshListener2().onRefresh();
                }

                // Rebuilds the chip row so the status chip text matches the new code.
                ShowHideSelectedChip();
            }
        });

        llPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the "all" row, writing "1" instead of "0".
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "1")
                        .apply();

                if (getFragmentRefreshListener1() != null) {
                    getFragmentRefreshListener1().onRefresh();
                }

                if (getFragmentRefreshListener2() != null) {
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        llApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the "all" row, writing "2".
                dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "2")
                        .apply();

                if (getFragmentRefreshListener1() != null) {
                    getFragmentRefreshListener1().onRefresh();
                }

                if (getFragmentRefreshListener2() != null) {
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        llRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the "all" row, writing "3".
                dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "3")
                        .apply();

                if (getFragmentRefreshListener1() != null) {
                    getFragmentRefreshListener1().onRefresh();
                }

                if (getFragmentRefreshListener2() != null) {
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        llResponKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the "all" row, writing "4", the value that ShowHideSelectedChip
                // labels as the user's own responses.
                dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(PerjalananDinasActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "4")
                        .apply();

                if (getFragmentRefreshListener1() != null) {
                    getFragmentRefreshListener1().onRefresh();
                }

                if (getFragmentRefreshListener2() != null) {
                    getFragmentRefreshListener2().onRefresh();
                }

                ShowHideSelectedChip();
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the sheet this way writes nothing and triggers no refresh.
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared refresh path for chip removal and return from the filter screen: chips are rebuilt
     * before the fragments are notified, and the result parameter is not read.
     */
    public void onUserSelectValue(String result) {
        ShowHideSelectedChip();

        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }

        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the wrapped base context supplies resources in the stored
        // language from the first inflation; an empty stored value falls back to "en".
        SharedPreferences preferences   = PreferenceManager.getDefaultSharedPreferences(base);
        String language                 = preferences.getString(base.getResources().getString(R.string.pref_bahasa), "");
        language                        = (language.equals("") || language.equals(null)) ? "en" : language;
        super.attachBaseContext(MyContextWrapper.changeLang(base, language));
    }

    /**
     * Detaches every chip, then re-adds only those whose preferences hold a value; adding status,
     * company, date and name in that order fixes their order in the group.
     */
    protected void ShowHideSelectedChip() {
        // Clearing first is required because addView throws if a chip is still attached to the
        // group from the previous rebuild.
        UnselectChip();

        String company = "", status = "";

        SharedPreferences preferences1  = PreferenceManager.getDefaultSharedPreferences(this);
        status                          = preferences1.getString(getResources().getString(R.string.pref_dayoff_status), "");

        // Status codes outside "0" to "4", including the empty default, add no status chip; for
        // example "3" shows the reject label.
        if (status.equals("0")) {
            chipStatus.setText(getResources().getString(R.string.txt_all_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (status.equals("1")) {
            chipStatus.setText(getResources().getString(R.string.txt_pending_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (status.equals("2")) {
            chipStatus.setText(getResources().getString(R.string.txt_approve_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (status.equals("3")) {
            chipStatus.setText(getResources().getString(R.string.txt_reject_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        } else if (status.equals("4")) {
            chipStatus.setText(getResources().getString(R.string.txt_myresponse_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }

        SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        String companyId = preferences2.getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");

        SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(this);
        String organizationId = preferences3.getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");

        // Only the exact string "0" counts as unset, so any other stored value, including the
        // empty default, counts as a selected company or organization.
        boolean cek_company = (companyId.equals("0")) ? false : true;
        boolean cek_organization = (organizationId.equals("0")) ? false : true;

        // Both ids set gives one combined chip, for example company "A" and organization "B" give
        // "A - B"; an organization without a company shows nothing, because no branch handles that
        // case.
        if (cek_company & cek_organization) {
            //Company
            SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(this);
            company = preferences4.getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");

            //Organization
            SharedPreferences preferences5 = PreferenceManager.getDefaultSharedPreferences(this);
            String organization = preferences5.getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");

            chipCompany.setText(company + " - " + organization);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        } else if (cek_company) {
            //Company
            SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(this);
            company = preferences4.getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");

            chipCompany.setText(company);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        //Tanggal
        SharedPreferences preferences6  = PreferenceManager.getDefaultSharedPreferences(this);
        String startDate                = preferences6.getString(getResources().getString(R.string.pref_dayoff_start), "");

        SharedPreferences preferences7  = PreferenceManager.getDefaultSharedPreferences(this);
        String endDate                  = preferences7.getString(getResources().getString(R.string.pref_dayoff_end), "");

        // The date chip needs both the start and end strings to be non-empty; each is formatted
        // through DefaultFormatter.getDayMonthYear and the two are joined with " - ".
        if (!startDate.equals("") & !endDate.equals("")) {
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(startDate) + " - " + DefaultFormatter.getDayMonthYear(endDate));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        //Search
        SharedPreferences preferences8  = PreferenceManager.getDefaultSharedPreferences(this);
        String textSearch               = preferences8.getString(getResources().getString(R.string.pref_dayoff_search), "");

        // Any non-empty search text is shown verbatim as the chip label.
        if (!textSearch.equals("")) {
            chipNama.setText(textSearch);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Resets the selected state and detaches all five chips; removing a chip that is not currently
     * a child of the group has no effect, so this is safe to call on every rebuild.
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

/*
 * Runs a two-tab insurance list screen whose filters are kept in the default SharedPreferences and
 * shown as removable chips above the tabs. Filters change in three places: the status bottom
 * sheet, the chip close icons, and FilterAsuransiActivity, which the chips and the search menu
 * item open. After each change, ShowHideSelectedChip rebuilds the chip row from the stored values,
 * and the two FragmentRefreshListener callbacks, if they have been set, are told to reload.
 * onResume runs the same refresh when a back-flag preference equals AppConstants.FILTER_BACK_FLAG.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListInsuranceFragment;
import app.beltetec.hras.fragment.ListMyInsuranceFragment;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;

/**
 * Activity that owns the tab pager, the filter chip row and the two refresh callbacks that the tab
 * contents can register.
 */
public class ListNewInsuranceActivity extends AppCompatActivity{

    private static final String TAG = ListNewInsuranceActivity.class.getSimpleName();
    private EditText mEdtSearch, mEdtMulai, mEdtSelesai;
    private String mStartDate = "", mEndDate = "";
    private DateFormat sdf, mViewSdf;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Each chip mirrors one stored filter. Chips are detached from and reattached to
     * chipGroupStatus instead of being hidden, so a chip's presence in the group is what shows
     * that its filter is active.
     */
    private Chip chipStatus, chipOrganization, chipCompany, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;
    /**
     * The callbacks are kept apart so each tab can have its own. Both stay null until set, so
     * every caller checks for null before calling onRefresh.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * The two setters are overloads that differ only in parameter type. A lambda passed directly
     * would match both, so callers need a typed variable or an anonymous class to pick one.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    /**
     * Two interfaces with the same shape are needed so that the overloaded setters can be told
     * apart and each listener slot gets its own type.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_insurance);
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(this.getBaseContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.title_asuransi));
        // Makes the whole title bold. SPAN_EXCLUSIVE_INCLUSIVE means any text appended at the end
        // would also be bold.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(title);
        if( getSupportActionBar() != null ){
            // On API levels from HONEYCOMB up, the default up arrow is replaced with
            // ic_back_white.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tabLayout = findViewById(R.id.materialup_tabs);
        viewPager = findViewById(R.id.materialup_viewpager);
        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization = findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama = findViewById(R.id.chipNama);
        chipGroupStatus = findViewById(R.id.chipGroupStatus);

        // The adapter gets the support fragment manager, which owns the two tab fragments, and the
        // activity as context for the tab titles.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), this));
        // Creates one tab per adapter page and labels each tab from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Tapping the status chip opens the status bottom sheet. The company, organization, date
        // and name chips below open FilterAsuransiActivity instead.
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

        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter screen stores its choices in preferences. On return, onResume picks
                // them up through the back flag.
                Intent intent = new Intent(getApplicationContext(), FilterAsuransiActivity.class);
                startActivity(intent);
            }
        });

        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the id to "0" is what ShowHideSelectedChip reads as "no company
                // filter". apply() updates the in-memory preferences at once, so the rebuild in
                // onUserSelectValue already sees the cleared value.
                chipGroupStatus.removeView(chipCompany);

                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterAsuransiActivity.class);
                startActivity(intent);
            }
        });

        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the company chip: the id "0" marks the organization filter as
                // off, and the name is emptied.
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterAsuransiActivity.class);
                startActivity(intent);
            }
        });

        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears all five date keys. The chip itself reads only start1 and end1, and both
                // must be empty or set for the chip to be dropped or shown.
                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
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
                Intent intent = new Intent(getApplicationContext(), FilterAsuransiActivity.class);
                startActivity(intent);
            }
        });

        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty search string is what hides the name chip on the next rebuild.
                chipGroupStatus.removeView(chipNama);
                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        // Each onCreate resets the stored status to "1" before the first rebuild. The screen
        // therefore opens with the pending label, whatever status was chosen before.
        PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
                .putString(getResources().getString(R.string.pref_dayoff_status), "1")
                .apply();

        // Builds the first chip row from the stored filters. It must run after the chip fields are
        // bound above.
        ShowHideSelectedChip();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_insurance, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Search opens the filter screen. Claim starts InsuranceClaimActivity with
        // FLAG_ACTIVITY_NEW_TASK. The home arrow closes this screen. Any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(), FilterAsuransiActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_claim:
                Intent intentclaim = new Intent (this, InsuranceClaimActivity.class);
                intentclaim.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentclaim);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void mFilter(){

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Shows a bottom sheet with five status rows and a close row. The current stored code is
     * marked, and tapping a row stores its code and refreshes the lists and chips.
     */
    public void ShowStatus() {

        LayoutInflater inflater = getLayoutInflater();
        View viewlayout = inflater.inflate(R.layout.dialog_filter_insurance_status, null);
        final ImageView imgAllStatus = viewlayout.findViewById(R.id.imgAllStatus);
        final ImageView imgPending = viewlayout.findViewById(R.id.imgPending);
        final ImageView imgOngoing = viewlayout.findViewById(R.id.imgOngoing);
        final ImageView imgFinish = viewlayout.findViewById(R.id.imgFinish);
        final ImageView imgCancel = viewlayout.findViewById(R.id.imgCancel);
        final LinearLayout llAll = viewlayout.findViewById(R.id.llAll);
        final LinearLayout llPending = viewlayout.findViewById(R.id.llPending);
        final LinearLayout llOngoing = viewlayout.findViewById(R.id.llOngoing);
        final LinearLayout llFinish = viewlayout.findViewById(R.id.llFinish);
        final LinearLayout llCancel = viewlayout.findViewById(R.id.llCancel);
        final LinearLayout llClose = viewlayout.findViewById(R.id.llClose);

        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // Opens the sheet fully expanded, so every row is visible without dragging.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(viewlayout);
        dialog.show();

        // A missing key defaults to "0", so the "all" row is marked. Only the matching icon is
        // changed, and the other rows keep the icon set in the layout.
        String status = PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "0");
        if (status.equals("0")) {
            imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (status.equals("1")) {
            imgPending.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (status.equals("2")) {
            imgOngoing.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (status.equals("3")) {
            imgFinish.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (status.equals("4")) {
            imgCancel.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row runs the same steps in order: dismiss, write the code, notify both
                // listeners, rebuild the chips. The write comes first, so a listener that reads
                // the stored status sees the new code.
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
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

        // Pending stores "1", which ShowHideSelectedChip shows as txt_pending_status.
        llPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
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

        // Ongoing stores "2", for example, and the chip then shows txt_belumselesai_status.
        llOngoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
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

        llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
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

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).edit()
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

        // Close only dismisses the sheet, and the stored status stays as it was.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(ListNewInsuranceActivity.this);

        // The default is empty, so a missing key never matches the flag and no refresh happens.
        String back = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        if (back.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    /**
     * Rebuilds the chips and then notifies whichever listeners are set. The result argument is not
     * read, and the callers here all pass "".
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
    protected void attachBaseContext(Context newBase) {
        // Reads the language preference, falling back to "en" when it is empty. The wrapped
        // context is attached before onCreate, so this activity's resources use that locale.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals("") || lang.equals(null)) {
            lang = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }

    /**
     * Clears the row first and then adds chips back in a fixed order: status, company,
     * organization, date, name. The order on screen follows this order, not the order in which the
     * filters were set.
     */
    protected void ShowHideSelectedChip() {

        UnselectChip();

        String status = PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "0");

        // Codes "0" to "4" each pick a label. Any other stored value leaves the status chip out of
        // the row.
        if (status.equals("0")) {
            chipStatus.setText(getResources().getString(R.string.txt_all_status));
            chipStatus.setSelected(true);

            chipGroupStatus.addView(chipStatus);
        }else if (status.equals("1")) {
            chipStatus.setText(getResources().getString(R.string.txt_pending_status));
            chipStatus.setSelected(true);

            chipGroupStatus.addView(chipStatus);
        }else if (status.equals("2")) {
            chipStatus.setText(getResources().getString(R.string.txt_belumselesai_status));
            chipStatus.setSelected(true);

            chipGroupStatus.addView(chipStatus);

        }else if (status.equals("3")) {
            chipStatus.setText(getResources().getString(R.string.txt_selesai_status));
            chipStatus.setSelected(true);

            chipGroupStatus.addView(chipStatus);
        }else if (status.equals("4")) {
            chipStatus.setText(getResources().getString(R.string.title_batal));
            chipStatus.setSelected(true);

            chipGroupStatus.addView(chipStatus);
        }

        // A missing id key reads as "", which is not "0". The company chip is then added, with the
        // stored name or with empty text.
        if (!PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "").equals("0"))
        {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        if (!PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "").equals("0"))
        {
            chipOrganization.setText(PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            chipOrganization.setSelected(true);
            chipGroupStatus.addView(chipOrganization);
        }

        String dateStart,dateEnd;
        dateStart = PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_start1), "");
        dateEnd = PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_end1), "");
        // Both dates must be non-empty. For example, a start set with an empty end gives no date
        // chip.
        if (!dateStart.equals("") & !dateEnd.equals("")) {
            // The chip shows the two stored strings joined as "start - end".
            chipTanggal.setText(dateStart + " - " + dateEnd);
            chipTanggal.setSelected(true);

            chipGroupStatus.addView(chipTanggal);
        }

        String search = PreferenceManager.getDefaultSharedPreferences(ListNewInsuranceActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        // The name chip shows the raw search text that was stored.
        if (!search.equals("")) {
            chipNama.setText(search);
            chipNama.setSelected(true);

            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Detaches all five chips and clears their selection. addView throws if a view already has a
     * parent, so ShowHideSelectedChip must call this first. removeView does nothing for a chip
     * that is not in the group.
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
     * Static nested class, so the only outside reference it holds is the context passed in, which
     * is used for the tab titles.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Must match the cases in getItem and getPageTitle.
         */
        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(final FragmentManager fm, final Context context) {
            super(fm);
            this.context = context;


        }

        @Override
        public Fragment getItem(final int position) {
            //noinspection SwitchIntDef
            switch (position) {
                // Position 0 is ListMyInsuranceFragment and position 1 is ListInsuranceFragment.
                // getCount keeps positions to 0 and 1, and any other position falls back to the
                // first fragment.
                case 0:
                    return ListMyInsuranceFragment.newInstance();
                case 1:
                    return ListInsuranceFragment.newInstance();
            }

            return ListMyInsuranceFragment.newInstance();
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources. A position other than 0 or 1 gets an empty title.
            String titleAll = "";
            if (position == 0) {
                titleAll = context.getResources().getString(R.string.title_insurance_ku);
            }

            if (position == 1) {
                titleAll = context.getResources().getString(R.string.title_list_insurance);
            }

            return titleAll;
        }
    }
}

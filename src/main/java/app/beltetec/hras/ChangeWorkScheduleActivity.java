/*
 * Shows a two-tab screen of work-schedule change lists, with a row of chips above the tabs that
 * mirrors filter values kept in the default SharedPreferences. Filters are edited either in
 * FilterChangeWorkScheduleActivity or, for status, in a bottom sheet built by ShowStatus. Any
 * change ends with ShowHideSelectedChip rebuilding the chip row from the stored values, and the
 * two registered refresh listeners being told to reload. Closing a chip first clears its
 * preference keys. A launch carrying a "detail" extra, or an extra whose key contains "body",
 * forces the status filter to "2" before the chips are rebuilt.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuInflater;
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
import app.beltetec.hras.fragment.ListChangeWorkScheduleFragment;
import app.beltetec.hras.fragment.MyListChangeWorkScheduleFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class ChangeWorkScheduleActivity extends AppCompatActivity {

    private TabLayout tabLayout;

    /**
     * Returns whatever the FragmentRefreshListener1 overload of setFragmentRefreshListener stored,
     * or null until that overload has been called.
     */
    public ChangeWorkScheduleActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Both setters share one name and differ only in parameter type, so the compile-time type of
     * the argument decides which slot is filled. A later call on the same slot replaces the
     * earlier listener, because each slot holds one.
     */
    public void setFragmentRefreshListener(ChangeWorkScheduleActivity.FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    public ChangeWorkScheduleActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(ChangeWorkScheduleActivity.FragmentRefreshListener2 fragmentRefreshListener2){
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    /**
     * Holds the chips currently shown. Chips are detached from and re-added to this group rather
     * than hidden, so a chip's presence here is what the user sees.
     */
    private ChipGroup chipGroupStatus;
    private Chip chipStatus,chipCompany,chipOrganization,chipTanggal,chipNama;
    /**
     * Set from the "detail" extra in onCreate, or from the parsed "body" extra in onNewIntent.
     */
    private String notifGenerate;

    /**
     * Both slots start null, and every caller checks for null before calling onRefresh, so a
     * refresh before a listener registers does nothing.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;


    /**
     * The two interfaces have the same method but are separate types, which is what lets the
     * overloaded setters tell the two listeners apart.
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
        // The layout must be inflated before any findViewById below, or every view lookup returns
        // null.
        setContentView(R.layout.activity_change_work_schedule);
        MyContextWrapper.refreshBahasa(ChangeWorkScheduleActivity.this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.ubah_jadwal_kerja));
        // The bold span covers the whole title, from index 0 to its length.
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            final int sdk = Build.VERSION.SDK_INT;
            // The home-as-up indicator is replaced with a white back icon so it stays visible on
            // the app-bar colour.
            if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization= findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama =findViewById(R.id.chipNama);

        chipGroupStatus = findViewById(R.id.chipGroupStatus);

        // Tabs come from the pager adapter's getPageTitle once setupWithViewPager links the two.
        tabLayout = findViewById(R.id.materialup_tabs);
        ViewPager viewPager = findViewById(R.id.materialup_viewpager);
        ChangeWorkScheduleActivity.TabsAdapter adapter = new ChangeWorkScheduleActivity.TabsAdapter(getSupportFragmentManager(), ChangeWorkScheduleActivity.this);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowStatus();
            }
        });

        // The chip click bodies only open the filter screen; their result is picked up in onResume
        // when this activity comes back.
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterChangeWorkScheduleActivity.class);
                startActivity(i);
            }
        });

        // Clearing the company also resets the organization. Both ids go back to "0" and both
        // names to "", and "0" is the id value that ShowHideSelectedChip treats as no organization
        // filter.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                // The argument is not used; onUserSelectValue rebuilds the chip row and refreshes
                // both listeners.
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterChangeWorkScheduleActivity.class);
                startActivity(i);
            }
        });

        // Resets only the organization keys, leaving any company selection stored.
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterChangeWorkScheduleActivity.class);
                startActivity(i);

            }
        });
        // Clears all five date keys. ShowHideSelectedChip shows the date chip only when both start
        // and end are non-empty, so blanking either one already hides it.
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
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
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterChangeWorkScheduleActivity.class);
                startActivity(i);
            }
        });

        // Clears the free-text search, which is the value shown on the name chip.
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipNama);
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });


        // Builds the chip row from values left in preferences by earlier visits, before any
        // intent-driven change.
        ShowHideSelectedChip();

        // With a "detail" extra the status filter is forced to "2" and the chips are rebuilt.
        // Without one, the launch intent goes through onNewIntent, which checks for a "body" extra
        // instead.
        notifGenerate = getIntent().getStringExtra("detail");
        if (notifGenerate != null) {
            PreferenceManager
                    .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                    .edit()
                    .putString(getResources().getString(R.string.pref_dayoff_status), "2")
                    .apply();
            ShowHideSelectedChip();

        } else {
            // Called directly so the launch intent and a later intent delivered to a running
            // instance are handled by the same code.
            onNewIntent(getIntent());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(ChangeWorkScheduleActivity.this);
        // The filter screen is expected to leave AppConstants.FILTER_BACK_FLAG under this key. An
        // empty default means no refresh when the key was never written.
        String cekFilter = PreferenceManager.getDefaultSharedPreferences(ChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_onbackpress_filter), "");

        if (cekFilter.equals(AppConstants.FILTER_BACK_FLAG)) {
            // The refresh runs before the flag is cleared. Clearing it afterwards means the next
            // onResume, for example after rotating or returning from another app, does not reload
            // again.
            onUserSelectValue("");
            PreferenceManager
                    .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                    .edit()
                    .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                    .apply();
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Integer.parseInt throws NumberFormatException when the body is not an integer, and the
        // catch swallows it. For example, a body of "15" sets notifGenerate to "15" and writes
        // status "2". A body of "abc" throws before the preference write and ends the loop, so the
        // status is unchanged.
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    // The match is case-insensitive and on a substring, so any key containing
                    // "Body" or "body" qualifies. If several keys match, each one repeats the
                    // write and the chip rebuild.
                    if (key.toLowerCase().contains("body")) {
                        Object objBody = extras.get(key);
                        notifGenerate = String.valueOf(Integer.parseInt("" + objBody));
                        PreferenceManager
                                .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                                .edit()
                                .putString(getResources().getString(R.string.pref_dayoff_status), "2")
                                .apply();
                        ShowHideSelectedChip();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like Back. The call still falls through to super, which returns the value
        // given back to the framework.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        } else if (item.getItemId() == R.id.action_search) {
            Intent i = new Intent(getApplicationContext(), FilterChangeWorkScheduleActivity.class);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_cari, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The shared end point after any filter change: chips first, then listener 1, then listener 2.
     * Each listener call is skipped when its slot is null.
     */
    public void onUserSelectValue(String selectedValue) {
        ShowHideSelectedChip();
        if (this.getFragmentRefreshListener1() != null) {
            this.getFragmentRefreshListener1().onRefresh();

        }
        if (this.getFragmentRefreshListener2() != null) {
            this.getFragmentRefreshListener2().onRefresh();

        }
    }

    /**
     * Builds a fresh bottom sheet on every call. The radio marks are set from the stored status,
     * and each row writes its own status code.
     */
    public void ShowStatus (){
        View Sheet = getLayoutInflater().inflate(R.layout.dialog_filter_change_work_schedule, null);
        ImageView imgAllStatus = (ImageView) Sheet.findViewById(R.id.imgAllStatus);
        ImageView imgPending = (ImageView) Sheet.findViewById(R.id.imgPending);
        ImageView imgApproved = (ImageView) Sheet.findViewById(R.id.imgApproved);
        ImageView imgRejected = (ImageView) Sheet.findViewById(R.id.imgRejected);
        ImageView imgResponKu = (ImageView) Sheet.findViewById(R.id.imgResponKu);
        LinearLayout llAllStatus = (LinearLayout) Sheet.findViewById(R.id.llAll);
        LinearLayout llPending = (LinearLayout) Sheet.findViewById(R.id.llPending);
        LinearLayout llApproved = (LinearLayout) Sheet.findViewById(R.id.llApproved);
        LinearLayout llRejected = (LinearLayout) Sheet.findViewById(R.id.llRejected);
        LinearLayout llResponKu = (LinearLayout) Sheet.findViewById(R.id.llResponKu);
        LinearLayout llClose = (LinearLayout) Sheet.findViewById(R.id.llClose);
        // The sheet is asked to open fully expanded before its content is set and it is shown.
        final BottomSheetDialog blockPopUp = new BottomSheetDialog(ChangeWorkScheduleActivity.this, R.style.SheetDialog);
        blockPopUp.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        blockPopUp.setContentView(Sheet);
        blockPopUp.show();

        // Only the row matching the stored code gets the marked icon; the others keep the layout's
        // icon. An empty or unknown code marks no row.
        final String flagFilter = PreferenceManager.getDefaultSharedPreferences(ChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (flagFilter.equals("0"))
            imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if (flagFilter.equals("1"))
            imgPending.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if (flagFilter.equals("2"))
            imgApproved.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if (flagFilter.equals("3"))
            imgRejected.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        if (flagFilter.equals("4"))
            imgResponKu.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));

        // Each row does the same steps: dismiss, store the code (0 all, 1 pending, 2 approved, 3
        // rejected, 4 my response, matching the chip texts in ShowHideSelectedChip), refresh both
        // listeners, then rebuild the chips.
        llAllStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockPopUp.dismiss();
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                        .edit()
                        .putString((getResources().getString(R.string.pref_dayoff_status)), "0")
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
        llPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockPopUp.dismiss();
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                        .edit()
                        .putString((getResources().getString(R.string.pref_dayoff_status)), "1")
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
                blockPopUp.dismiss();
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                        .edit()
                        .putString((getResources().getString(R.string.pref_dayoff_status)), "2")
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
                blockPopUp.dismiss();
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                        .edit()
                        .putString((getResources().getString(R.string.pref_dayoff_status)), "3")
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
                blockPopUp.dismiss();
                PreferenceManager
                        .getDefaultSharedPreferences(ChangeWorkScheduleActivity.this)
                        .edit()
                        .putString((getResources().getString(R.string.pref_dayoff_status)), "4")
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

        // Close only dismisses; the stored status and the chips stay as they were.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockPopUp.dismiss();
            }
        });
    }

    /**
     * Supplies the two tab pages and their titles. It is static, so it keeps the Context passed in
     * for string lookups.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {

        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);

            this.context = context;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }


        @Override
        public Fragment getItem(int position) {


            // Position 0 and any position other than 1 give the MyListChangeWorkScheduleFragment
            // page. Since getCount is 2, only 0 and 1 are asked for in practice.
            switch (position) {

                case 0:
                    return MyListChangeWorkScheduleFragment.newInstance();
                case 1:
                    return ListChangeWorkScheduleFragment.newInstance();
                default:
                    return MyListChangeWorkScheduleFragment.newInstance();
           }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get an empty title.
            String title = "";
            if (position == 0)
                title = context.getString(R.string.title_ubah_jadwalku);
            if (position == 1)
                title = context.getString(R.string.title_pengajuan_ubah_jadwal);
            return title;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // Runs before onCreate, so the language code is read through newBase rather than this
        // activity. An empty stored value falls back to "en", and the wrapped context decides
        // which locale's resources the whole screen uses.
        String lan_id = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lan_id.equals("") || lan_id.equals(null))
            lan_id = "en";
        Context context = MyContextWrapper.changeLang(newBase, lan_id);
        super.attachBaseContext(context);
    }

    /**
     * Clears the row first and then re-adds chips in a fixed order: status, organization, date,
     * name. The clear step matters because ViewGroup.addView throws IllegalStateException for a
     * view that already has a parent, so repeated calls would fail without it.
     */
    protected void ShowHideSelectedChip(){
        UnselectChip();

        // An empty or unknown status code leaves the status chip out of the row.
        String flagFilter = PreferenceManager.getDefaultSharedPreferences(ChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (flagFilter.equals("0")){
            chipStatus.setText(getResources().getString(R.string.txt_all_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        else if (flagFilter.equals("1")){
            chipStatus.setText(getResources().getString(R.string.txt_pending_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        else if (flagFilter.equals("2")){
            chipStatus.setText(getResources().getString(R.string.txt_approve_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        else if (flagFilter.equals("3")){
            chipStatus.setText(getResources().getString(R.string.txt_reject_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        else if (flagFilter.equals("4")){
            chipStatus.setText(getResources().getString(R.string.txt_myresponse_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }

        // Any id other than "0" shows the organization chip. If the key was never written, the ""
        // default is not "0", so the chip appears with whatever name is stored, which defaults to
        // "".
        String flagOrganisation = PreferenceManager.getDefaultSharedPreferences(ChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        if (!flagOrganisation.equals("0")){
            chipOrganization.setText(PreferenceManager.getDefaultSharedPreferences(ChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            chipOrganization.setSelected(true);
            chipGroupStatus.addView(chipOrganization);
        }

        String flagStart = PreferenceManager.getDefaultSharedPreferences(ChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        String flagEnd = PreferenceManager.getDefaultSharedPreferences(ChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        // Uses a non-short-circuit & on two plain strings, so both tests are always evaluated.
        // Each date is reformatted by DefaultFormatter.getDayMonthYear and joined with " - ".
        if (!flagStart.equals("") & !flagEnd.equals("")){
            chipTanggal.setText(DefaultFormatter.getDayMonthYear(flagStart) + " - " + DefaultFormatter.getDayMonthYear(flagEnd));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        // The name chip shows the raw search text as typed; an empty string hides it.
        String flagSearch = PreferenceManager.getDefaultSharedPreferences(ChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        if (!flagSearch.equals("")){
            chipNama.setText(flagSearch);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Deselects every chip and detaches it from the group. ViewGroup.removeView on a view that is
     * not a child has no effect, so this is correct whatever chips are currently shown. Chips
     * return only through the branches in ShowHideSelectedChip.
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

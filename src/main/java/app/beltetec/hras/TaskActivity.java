/*
 * Hosts a two-page task screen: a ViewPager with a TabLayout shows MyTaskFragment on page 0 and
 * ListTaskFragmet on page 1. A row of filter chips above the pager mirrors filter values held in
 * the default SharedPreferences. Selecting a tab writes the current page ("0" or "1") to the
 * pref_tab_task key, and onUserSelectValue reads it back to choose which status key the chips show
 * and which page to return to. The status bottom sheet, the chip close icons and onResume each
 * write or clear preference values, then redraw the chips through ShowHideSelectedChip and ask any
 * registered fragment listeners to reload. The other filters are edited in FilterTaskActivity,
 * which the remaining chips and the search menu item open.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListTaskFragmet;
import app.beltetec.hras.fragment.MyTaskFragment;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public class TaskActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    // variable for checking or unchecking toolbar avatar iamge view if necessary
    private boolean mIsAvatarShown = true;
    private int mMaxScrollSize;

    // Define percentage to animate avatar details
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    private ImageView mProfileImage;
    /**
     * Horizontal strip that holds the filter chips; its background is switched between two colors
     * whenever the tab changes.
     */
    private HorizontalScrollView hsv;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Each chip is found once in the layout and then detached and re-added to chipGroupStatus by
     * UnselectChip and ShowHideSelectedChip, so whether a chip is in the group, not only its
     * selected state, shows which filters are active.
     */
    private Chip chipStatus,chipCompany,chipOrganization,chipTanggal,chipNama;
    private ChipGroup chipGroupStatus;

    /**
     * Slots for page fragments that want to hear about filter changes. Each slot holds at most one
     * listener, and a later setFragmentRefreshListener call replaces the earlier one. Every
     * refresh path checks for null because a fragment may not have registered yet.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;

    /**
     * 0 while the tab at position 1 is showing, 1 otherwise. ShowStatus uses it to pick which
     * status key to preselect. It starts at 1 to match page 0, and only the tab listener changes it.
     */
    int selected = 1;



    /**
     * Callback a page fragment implements to reload its data after a filter or tab change; having
     * two separate interfaces lets both pages register at the same time through the overloaded
     * setters.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }
    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    /**
     * Overloaded with the FragmentRefreshListener2 version below; the static type of the argument
     * decides which slot is filled.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }
    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    /**
     * Builds the screen in a fixed order: language refresh and layout, action bar styling, a reset
     * of pref_tab_task to "0" so that page 0 is the starting tab, the pager and tab listener, the
     * chip listeners, and finally the first chip render using the page-0 status key.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, so anything it changes on this activity is in place before
        // the layout is inflated.
        MyContextWrapper.refreshBahasa(TaskActivity.this);
        setContentView(R.layout.activity_asset_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Wraps the title in a bold StyleSpan covering its full length; the EXCLUSIVE_INCLUSIVE
        // flag only matters if text is later appended at the end.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_task));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tabLayout = (TabLayout) findViewById(R.id.materialup_tabs);
        viewPager = (ViewPager) findViewById(R.id.materialup_viewpager);


        AppBarLayout appbarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);
        mProfileImage = (ImageView) findViewById(R.id.profile_image);
        hsv = (HorizontalScrollView)findViewById(R.id.hsv);
        // Starting color matches page 0; the tab listener swaps it to colorWhiteBackground on page
        // 1 and back again on page 0.
        hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteForeground3));
        // Resets the stored tab to "0" each time the activity is created, because the pager opens
        // on page 0. Without this, a "1" left from an earlier visit would make onUserSelectValue
        // jump to page 1 and read the other status key.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_tab_task),"0")
                .apply();
        Log.i("pref_tab_task", PreferenceManager.getDefaultSharedPreferences(TaskActivity.this)
                .getString(getResources().getString(R.string.pref_tab_task), ""));

        appbarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();

        // TabsAdapter builds the two page fragments, and setupWithViewPager then takes the tab
        // titles from its getPageTitle.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager(),TaskActivity.this));
        tabLayout.setupWithViewPager(viewPager);
        // Keeps the selected field, the strip color, the chips and pref_tab_task in step with the
        // page. For example, moving to page 1 sets selected to 0, redraws the chips from
        // pref_dayoff_status_task and stores "1"; any other position sets selected to 1, uses
        // pref_dayoff_status and stores "0".
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Any exception from the color, chip or preference work is swallowed, so the tab
                // change itself still stands if that work fails.
                try{
                    if (position == 1){
                        selected = 0;
                        hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteBackground));
                        ShowHideSelectedChip(selected);
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                .putString(getResources().getString(R.string.pref_tab_task),"1")
                                .apply();
                        Log.i("pref_tab_task", PreferenceManager.getDefaultSharedPreferences(TaskActivity.this)
                                .getString(getResources().getString(R.string.pref_tab_task), ""));
                    }else{
                        selected = 1;
                        hsv.setBackgroundColor(getResources().getColor(R.color.colorWhiteForeground3));
                        ShowHideSelectedChip(selected);
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                .putString(getResources().getString(R.string.pref_tab_task),"0")
                                .apply();
                        Log.i("pref_tab_task", PreferenceManager.getDefaultSharedPreferences(TaskActivity.this)
                                .getString(getResources().getString(R.string.pref_tab_task), ""));
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing; state changes only on a real switch
            // between tabs.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // mapping variable button filter
        chipStatus = (Chip) findViewById(R.id.chipStatus);
        chipCompany = (Chip) findViewById(R.id.chipCompany);
        chipOrganization = (Chip) findViewById(R.id.chipOrganization);
        chipTanggal = (Chip) findViewById(R.id.chipTanggal);
        chipNama = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus = (ChipGroup)findViewById(R.id.chipGroupStatus);

        //click Button Status
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is chosen in a bottom sheet inside this activity, while the other chips
                // hand off to FilterTaskActivity.
                ShowStatus();
            }
        });
        // The status chip's close icon has an empty handler, so the status filter changes only
        // through the sheet.
        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // click button company selected
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company, organization, date and name chips all open the same
                // FilterTaskActivity. Coming back can trigger a full reload in onResume if that
                // screen left the back flag set.
                Intent i = new Intent(getApplicationContext(), FilterTaskActivity.class);
                startActivity(i);
            }
        });

        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the company filter also clears the organization id and name, since the
                // company chip shows both when both are set. The ids go back to "0", which
                // ShowHideSelectedChip treats as no filter, and the names go back to empty.
                chipGroupStatus.removeView(chipCompany);

                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"")
                        .apply();

                // onUserSelectValue redraws every chip from the updated preferences and refreshes
                // both pages; the string argument is not read.
                onUserSelectValue("");
            }
        });

        // click button Organization selected
        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterTaskActivity.class);
                startActivity(i);
            }
        });

        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the organization keys; the company choice stays in effect.
                chipGroupStatus.removeView(chipOrganization);

                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"")
                        .apply();

                onUserSelectValue("");
            }
        });

        // click button tanggal selected
        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterTaskActivity.class);
                startActivity(i);
            }
        });

        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties all five date keys. ShowHideSelectedChip shows the date chip only when
                // both pref_dayoff_start and pref_dayoff_end are non-empty, so clearing those two
                // is what keeps it hidden on the redraw.
                chipGroupStatus.removeView(chipTanggal);

                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_start),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end1),"")
                        .putString(getResources().getString(R.string.pref_dayoff_start1),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow),"")
                        .apply();

                onUserSelectValue("");
            }
        });

        // click button Search selected
        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), FilterTaskActivity.class);
                startActivity(i);
            }
        });

        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search string is the state in which the name chip stays hidden.
                chipGroupStatus.removeView(chipNama);

                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search),"")
                        .apply();

                onUserSelectValue("");
            }
        });


        ShowHideSelectedChip(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_task, menu);
        return true;
    }

    /**
     * The Up arrow closes this activity, and the search action opens the same FilterTaskActivity
     * the filter chips use.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(),FilterTaskActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Receives app bar scroll offsets because onCreate registers this activity as the listener;
     * the body takes no action on them.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // perpindahan tab when back press
        String bfp = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        // Chips and pages are reloaded only when pref_onbackpress_filter equals
        // AppConstants.FILTER_BACK_FLAG; any other value, including the empty default, leaves the
        // screen as it was. The flag is not reset here, so every later resume reloads for as long
        // as it stays set.
        if(bfp.equals(AppConstants.FILTER_BACK_FLAG)){
            onUserSelectValue("");
        }
    }

    /**
     * Shows a bottom sheet with six status rows plus a close row and marks the stored choice. When
     * a row is picked, its code is written to both status keys, both pages are refreshed and the
     * chips are redrawn. The rows map to codes as follows: all 0, ongoing 1, finish 2, creator 3,
     * schedule 4, expired 5.
     */
    public void ShowStatus(){
        // Inflated with a null parent because the view is handed to the dialog, which lays it out.
        View viewdg = getLayoutInflater().inflate(R.layout.dialog_filter_task_status, null);

        ImageView imgAllStatus,imgOngoing,imgFinish,imgExpired,imgSchedule,imgCreator;
        LinearLayout llAll,llOngoing,llFinish,llExpired,llSchedule,llCreator,llClose;

        imgAllStatus = (ImageView) viewdg.findViewById(R.id.imgAllStatus);
        imgOngoing = (ImageView) viewdg.findViewById(R.id.imgOngoing);
        imgFinish = (ImageView) viewdg.findViewById(R.id.imgFinish);
        imgExpired = (ImageView) viewdg.findViewById(R.id.imgExpired);
        imgSchedule = (ImageView) viewdg.findViewById(R.id.imgSchedule);
        imgCreator = (ImageView) viewdg.findViewById(R.id.imgCreator);

        llAll = (LinearLayout)viewdg.findViewById(R.id.llAll);
        llOngoing = (LinearLayout) viewdg.findViewById(R.id.llOngoing);
        llFinish = (LinearLayout) viewdg.findViewById(R.id.llFinish);
        llExpired = (LinearLayout) viewdg.findViewById(R.id.llExpired);
        llSchedule = (LinearLayout) viewdg.findViewById(R.id.llSchedule);
        llCreator = (LinearLayout) viewdg.findViewById(R.id.llCreator);
        llClose = (LinearLayout) viewdg.findViewById(R.id.llClose);


        // The state is set to expanded before show, so the sheet opens at full height instead of
        // peeking.
        final BottomSheetDialog dialog = new BottomSheetDialog(this,R.style.SheetDialog);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(viewdg);
        dialog.show();

        String status;
        // The key read depends on the current tab. Because selected is 0 on page 1, page 1 reads
        // pref_dayoff_status_task and page 0 reads pref_dayoff_status.
        if (selected == 0)
        {
            status = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_task), "");
        }else
        {
            status = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        }


        // Only the row whose code matches gets the marked drawable, and the others keep the
        // layout's default. An empty or unknown value marks no row. For example, "4" marks
        // imgSchedule.
        if(status.equals("0")){
            imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if(status.equals("1")){
            imgOngoing.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if(status.equals("2")){
            imgFinish.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if(status.equals("3")){
            imgCreator.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if(status.equals("4")){
            imgSchedule.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if(status.equals("5")){
            imgExpired.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        //click listener option status
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Both status keys get the same code, so either tab reads this choice. apply()
                // writes to disk asynchronously but updates the in-memory values at once, so the
                // listeners and ShowHideSelectedChip below already see the new code.
                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_status_task),"0")
                        .apply();

                // Each page fragment refreshes only if it has registered a listener.
                if (getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                //refresh selected filter chips
                ShowHideSelectedChip(0);
            }
        });

        // Same sequence as the all-status row, with code "1".
        llOngoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status),"1")
                        .putString(getResources().getString(R.string.pref_dayoff_status_task),"1")
                        .apply();

                if (getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                //refresh selected filter chips
                ShowHideSelectedChip(0);
            }
        });

        // Same sequence, with code "2".
        llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status),"2")
                        .putString(getResources().getString(R.string.pref_dayoff_status_task),"2")
                        .apply();

                if (getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                //refresh selected filter chips
                ShowHideSelectedChip(0);
            }
        });

        // Same sequence, with code "4"; ShowHideSelectedChip labels this code with
        // txt_schedule_status.
        llSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status),"4")
                        .putString(getResources().getString(R.string.pref_dayoff_status_task),"4")
                        .apply();

                if (getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                //refresh selected filter chips
                ShowHideSelectedChip(0);
            }
        });

        // Writes code "3" even though this row is handled after schedule; ShowHideSelectedChip
        // labels code 3 with txt_creator.
        llCreator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status),"3")
                        .putString(getResources().getString(R.string.pref_dayoff_status_task),"3")
                        .apply();

                if (getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                //refresh selected filter chips
                ShowHideSelectedChip(0);
            }
        });

        // Same sequence, with code "5".
        llExpired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status),"5")
                        .putString(getResources().getString(R.string.pref_dayoff_status_task),"5")
                        .apply();

                if (getFragmentRefreshListener1()!=null){
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2()!=null){
                    getFragmentRefreshListener2().onRefresh();
                }

                //refresh selected filter chips
                ShowHideSelectedChip(0);
            }
        });

        // Closing the sheet this way changes no preference and triggers no refresh.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Brings the screen back in line with the stored tab: it reads pref_tab_task, redraws the
     * chips with the matching status key, moves the pager, and then asks both fragments to
     * refresh. For example, a stored "0" gives ShowHideSelectedChip(1) and page 0, while "1" gives
     * ShowHideSelectedChip(0) and page 1. Any other value, including the empty default, is handled
     * like "1". The parameter is not read.
     */
    public void onUserSelectValue(String s){
        String tab = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this)
                .getString(getResources().getString(R.string.pref_tab_task), "");
        Log.i("pref_tab_task",PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_tab_task), ""));
        if(tab.equals("0")){
            ShowHideSelectedChip(1);
            try{
                // An exception from moving the pager is swallowed, so the refresh calls below
                // still run.
                viewPager.setCurrentItem(0);
            }catch (Exception e){ }

        }else{
            ShowHideSelectedChip(0);
            try{
                viewPager.setCurrentItem(1);
            }catch (Exception e){ }

        }

        // Refresh runs after the pager move, so each registered page reloads with the chips
        // already matching the stored filters.
        if (getFragmentRefreshListener1()!=null){
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2()!=null){
            getFragmentRefreshListener2().onRefresh();
        }
    }

    /**
     * Supplies exactly two pages. Any position outside 0 and 1 falls back to a new MyTaskFragment,
     * and getPageTitle returns an empty string for it. FragmentPagerAdapter keeps the fragments it
     * creates in the FragmentManager, so getItem is called only for a page the manager does not
     * already hold.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        private static final int TAB_COUNT = 2;
        /**
         * Used only to look up the tab title strings.
         */
        private Context context;
        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyTaskFragment.newInstance();
                case 1:
                    return ListTaskFragmet.newInstance();
                default:
                    return MyTaskFragment.newInstance();
            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            String tabTitle = "";
            if (position == 0) {
                tabTitle = context.getResources().getString(R.string.title_tugas_ku);
            }

            if (position == 1) {
                tabTitle = context.getResources().getString(R.string.title_list_tugas);
            }
            return tabTitle;
        }
        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    /**
     * Opens this screen from any caller's context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskActivity.class));
    }

    /**
     * Wraps the base context with the language stored under pref_bahasa, and falls back to "en"
     * when nothing is stored. This runs before onCreate, so the resources used there already
     * reflect the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if(lang.equals("")||lang.equals(null)){
            lang="en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }

    /**
     * Rebuilds the chip group from preferences. All chips are first detached, then the status,
     * company, date and name chips are re-added in that order when their values are set, so their
     * order in the group does not depend on how the filters were chosen. A tabselect of 0 reads
     * pref_dayoff_status_task, and any other value reads pref_dayoff_status.
     */
    protected void ShowHideSelectedChip(int tabselect){

        // Detaching first matters because calling addView on a chip that still has a parent makes
        // ViewGroup throw an exception.
        UnselectChip();
        // STATUS
        String status;
        if (tabselect==0){
            status = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_task), "");
        }else{
            status = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        }

        // Codes 0 to 5 each set a label and show the chip; an empty or unknown value leaves the
        // status chip out.
        if(status.equals("0")){
            chipStatus.setText(getResources().getString(R.string.txt_all_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }else if(status.equals("1")){
            chipStatus.setText(getResources().getString(R.string.txt_belumselesai_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }else if (status.equals("2")){
            chipStatus.setText(getResources().getString(R.string.txt_selesai_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }else if(status.equals("3")){
            chipStatus.setText(getResources().getString(R.string.txt_creator));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }else if(status.equals("4")){
            chipStatus.setText(getResources().getString(R.string.txt_schedule_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }else if(status.equals("5")){
            chipStatus.setText(getResources().getString(R.string.txt_expired_status));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }

        // COMPANY & ORGANIZATION
        String idcomp = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String idOrg = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // When neither id is "0", the company chip is shown with the label "company -
        // organization". When only the company id is set, the company name is shown alone. An
        // organization without a company shows nothing. A missing key reads as "", which is not
        // "0", so it counts as set. For example, ids "3" and "7" with names A and B give the label
        // "A - B".
        if(!idcomp.equals("0") & !idOrg.equals("0")){
            String comp = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
            String org = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
            String namacompanyorg = comp+" - "+org;
            chipCompany.setText(namacompanyorg);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }else{
            if(!idcomp.equals("0")){
                String comp = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
                chipCompany.setText(comp);
                chipCompany.setSelected(true);
                chipGroupStatus.addView(chipCompany);
            }
        }

        String mulai = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        String akhir = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        // The date chip needs both ends. DefaultFormatter.getDayMonthYear reformats each stored
        // value, and the two results are joined with " - ".
        if(!mulai.equals("") & !akhir.equals("")){
            String mls = DefaultFormatter.getDayMonthYear(mulai);
            String akhr = DefaultFormatter.getDayMonthYear(akhir);
            chipTanggal.setText(mls+" - "+akhr);
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String search = PreferenceManager.getDefaultSharedPreferences(TaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        // Any non-empty search text is shown unchanged on the name chip.
        if(!search.equals("")){
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }

    }

    /**
     * Clears the selected state and detaches all five chips. removeView on a chip that is not in
     * the group does nothing, so this can run whatever the group currently holds.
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

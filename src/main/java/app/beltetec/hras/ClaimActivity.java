/*
 * Shows the claims screen: two tabs of claim lists, plus a row of chips that show the current
 * filters, which are kept in default shared preferences. Tapping a chip opens the filter screen or
 * a bottom sheet for status and category, and tapping a chip's close icon resets that filter's
 * keys. After any change, ShowHideSelectedChip rebuilds the chips from the preferences and the two
 * registered refresh callbacks fire, so whatever registered them can reload. The category list is
 * fetched once through Retrofit and cached in a field. The sheet's views are also stored in fields
 * that the asynchronous callback writes into when the response arrives.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.FilterCategoryAssetAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.ListClaimFragment;
import app.beltetec.hras.fragment.MyClaimFragment;
import app.beltetec.hras.model.DataReimbursCategoryItem;
import app.beltetec.hras.model.ResponseReimbursCategory;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers itself with the app bar as an offset listener in onCreate, so it must implement
 * onOffsetChanged.
 */
public class ClaimActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Chips are looked up once in onCreate and then moved in and out of chipGroupStatus by
     * ShowHideSelectedChip and UnselectChip, so the same Chip instances are reused across
     * rebuilds.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama, chipKategori;
    private ChipGroup chipGroupStatus;
    /**
     * Pending status code while the sheet is open, from "0" to "7". It is loaded from preferences
     * when the sheet opens and is written back only when the apply button is tapped.
     */
    public String status = "";
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    LinearLayout container_all_category;
    private RecyclerView rvCategory;
    private ProgressBar progressBar;
    private FilterCategoryAssetAdapter filterCategoryAssetAdapter;
    /**
     * Cached category list for the sheet. It stays null until a fetch succeeds with at least one
     * category, so each open of the sheet retries the request until then.
     */
    ArrayList<DataReimbursCategoryItem> listCategoryReimburs;
    /**
     * Holds the category name read in the last ShowHideSelectedChip call; an empty value means no
     * category filter.
     */
    String category;
    /**
     * At most one callback of each type is kept; setting a new one replaces the old one. Every
     * filter change calls whichever callbacks are non-null.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded with the FragmentRefreshListener2 setter, so the argument's static type picks
     * which slot is filled, and a bare null literal needs a cast to compile.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    /**
     * Callback run after any filter preference changes, so the registering code can reload with
     * the new filters.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    /**
     * Fills the second callback slot; paired with the setter above so that two independent
     * listeners can be registered at once.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    private boolean mIsAvatarShown = true;
    private int mMaxScrollSize;
    private ImageView mProfileImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reapplies the stored language before the layout is inflated, so the views pick up
        // strings in that language.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_asset_new);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Only logged; the same key is overwritten with an empty value further down, so a fresh
        // screen always starts with no category id filter.
        String idCategory = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_id_filter_category_asset), "");
        Log.v("heybroder", idCategory);
        // Writing null through SharedPreferences.Editor removes the key, so ShowHideSelectedChip
        // then reads the default "" and labels the category chip as all categories.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_name_filter_category_asset), null)
                .apply();
        SpannableStringBuilder text = new SpannableStringBuilder(
            getResources().getString(R.string.title_claim));
        // Bolds the whole title: the span covers index 0 to the string's length.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(text);
        // Clears the stored category id, so the category filter from a previous visit does not
        // carry over.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_id_filter_category_asset), "")
                .apply();
        if (getSupportActionBar() != null) {
            // Sets up the back arrow with a white icon; onOptionsItemSelected handles it through
            // android.R.id.home.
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
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.materialup_appbar);
        mProfileImage = (ImageView) findViewById(R.id.profile_image);

        // The listener does nothing with the offsets it receives, and the scroll range is read
        // once at creation time.
        mAppBarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = mAppBarLayout.getTotalScrollRange();

        // The adapter is given the activity as context only to look up tab titles from resources.
        final TabsAdapter tabsAdapter = new TabsAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(tabsAdapter);
        // Ties the tabs to the pager, so tab titles come from TabsAdapter.getPageTitle and a swipe
        // selects the matching tab.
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

        //chip
        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization = findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama = findViewById(R.id.chipNama);
        chipGroupStatus = findViewById(R.id.chipGroupStatus);
        chipKategori = findViewById(R.id.chipKategori);
        // The category chip is shown with no close icon, so it cannot be dismissed; it can only be
        // changed through the status sheet.
        chipKategori.setVisibility(View.VISIBLE);
        chipKategori.setCloseIcon(null);
        // The category chip opens the same sheet as the status chip, because that sheet holds both
        // the status options and the category list.
        chipKategori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowStatus();
            }
        });
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowStatus();
            }
        });
        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowStatus();
            }
        });
        // Company, organization, date and name chips all open the separate filter screen. When
        // that screen finishes, onResume checks its back flag to refresh.
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterClaimActivity.class);
                startActivity(intent);
            }
        });
        // Clearing the company also clears the organization, because the organization name is
        // shown inside the company chip's text. An id of "0" is what ShowHideSelectedChip treats
        // as no selection.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager
                        .getDefaultSharedPreferences(ClaimActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                // Rebuilds the chips from the updated preferences and tells both listeners to
                // reload.
                onUserSelectValue("");
            }
        });
        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterClaimActivity.class);
                startActivity(intent);
            }
        });
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets only the organization keys; the company filter stays, so on rebuild the
                // chip shows the company name alone.
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager
                        .getDefaultSharedPreferences(ClaimActivity.this)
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
                Intent intent = new Intent(getApplicationContext(), FilterClaimActivity.class);
                startActivity(intent);
            }
        });
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipTanggal);
                // Clears all five date keys together. The chip appears again only when both the
                // start and end keys are non-empty.
                PreferenceManager.
                        getDefaultSharedPreferences(ClaimActivity.this)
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
                Intent intent = new Intent(getApplicationContext(), FilterClaimActivity.class);
                startActivity(intent);
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the name chip and emptying the search key means the rebuild below skips
                // the name chip.
                chipGroupStatus.removeView(chipNama);
                PreferenceManager
                        .getDefaultSharedPreferences(ClaimActivity.this)
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        // Builds the first set of chips from whatever filter values are already stored, apart from
        // the category, which was cleared above.
        ShowHideSelectedChip();
    }

    /**
     * Helper for launching this screen from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ClaimActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pencairan, menu);
        return true;
    }

    /**
     * Home closes the screen; the search action opens the filter screen; any other item goes to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                Intent filterIntent = new Intent(getApplicationContext(), FilterClaimActivity.class);
                startActivity(filterIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }
    /**
     * Central refresh path: rebuilds the chip row from preferences, then calls each registered
     * callback. A null slot is skipped, so calling it before anything registers still updates the
     * chips.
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
    public void onResume() {
        super.onResume();
        // Language is applied again on resume, so a change made on another screen shows up here.
        MyContextWrapper.refreshBahasa(this);
        // The filter screen can leave a flag in preferences. When it matches FILTER_BACK_FLAG, the
        // filters are treated as changed. The flag is not reset here, so every later resume
        // refreshes again while the stored value still matches.
        String flagback = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");

        if (flagback.equals(AppConstants.FILTER_BACK_FLAG)){
            onUserSelectValue("");
        }
    }

    /**
     * Static nested class, so it holds no hidden reference to the activity; the context is passed
     * in explicitly for title lookups.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {

        /**
         * Two tabs: position 0 for the user's own claims and position 1 for the claim list.
         */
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

        /**
         * FragmentPagerAdapter calls this only when it has no fragment for a position yet. Any
         * position other than 0 or 1 falls back to a new MyClaimFragment, although getCount only
         * allows 0 and 1.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyClaimFragment.newInstance();
                case 1:
                    return ListClaimFragment.newInstance();
            }

            return MyClaimFragment.newInstance();
        }

        /**
         * Titles are resolved through the context given at construction, so they follow the
         * language applied in attachBaseContext; any other position gets an empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";

            if (position == 0) {
                title = context.getResources().getString(R.string.title_claim_ku);
            }
            if (position == 1) {
                title = context.getResources().getString(R.string.title_list_claim);
            }

            return title;
        }

    }

    /**
     * Builds a fresh bottom sheet on every call. Eight radio buttons and their rows set the
     * pending status, a list picks a category, and the apply button saves the status and triggers
     * a refresh. Closing the sheet any other way leaves the stored status unchanged.
     */
    public void ShowStatus() {
        final BottomSheetDialog bottomSheetDialog;
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.dialog_filter_reimbursement_status, null);
        final RadioButton imgAllStatus = dialogView.findViewById(R.id.imgAllStatus);
        final RadioButton imgPending = dialogView.findViewById(R.id.imgPending);
        final RadioButton imgApproved = dialogView.findViewById(R.id.imgApproved);
        final RadioButton imgRejected = dialogView.findViewById(R.id.imgRejected);
        final RadioButton imgBelumCair = dialogView.findViewById(R.id.imgBelumCair);
        final RadioButton imgSudahCair = dialogView.findViewById(R.id.imgSudahCair);
        final RadioButton imgResponKu = dialogView.findViewById(R.id.imgResponKu);
        final RadioButton imgKasbon = dialogView.findViewById(R.id.imgKasbon);
        final LinearLayout llKasbon = dialogView.findViewById(R.id.llKasbon);
        final LinearLayout llAll = dialogView.findViewById(R.id.llAll);
        final LinearLayout llPending = dialogView.findViewById(R.id.llPending);
        final LinearLayout llApproved = dialogView.findViewById(R.id.llApproved);
        final LinearLayout llRejected = dialogView.findViewById(R.id.llRejected);
        final LinearLayout llBelumCair = dialogView.findViewById(R.id.llBelumCair);
        final LinearLayout llSudahCair = dialogView.findViewById(R.id.llSudahCair);
        final LinearLayout llResponKu = dialogView.findViewById(R.id.llResponKu);
        final LinearLayout llClose = dialogView.findViewById(R.id.llClose);
        // These three views are stored in fields rather than locals because mGetCategory's
        // asynchronous callback updates them. Each new sheet replaces them, so a late response
        // fills whichever sheet was opened last.
        container_all_category = dialogView.findViewById(R.id.container_all_category);
        progressBar = dialogView.findViewById(R.id.progressBar);
        rvCategory = dialogView.findViewById(R.id.rv_category);

        final Button btnRequest = dialogView.findViewById(R.id.mBtnRequest);

        // First open triggers a network fetch. Later opens reuse the cached list and show it at
        // once with the progress bar hidden.
        if (listCategoryReimburs == null) {
            mGetCategory();
        } else if (listCategoryReimburs != null) {
            progressBar.setVisibility(View.GONE);
            Log.v("masukelse", listCategoryReimburs.toString());
            rvCategory.setVisibility(View.VISIBLE);
            filterCategoryAssetAdapter = new FilterCategoryAssetAdapter(listCategoryReimburs, this);
            rvCategory.setAdapter(filterCategoryAssetAdapter);
            filterCategoryAssetAdapter.notifyDataSetChanged();
        }
        // The sheet cannot be dragged, so it closes only through the close row, the apply button
        // or the dialog's own dismiss handling.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialogWithEditText);
        bottomSheetDialog.getBehavior().setDraggable(false);
        // Opens the sheet at 87 percent of the screen height, truncated to an int; for example,
        // 2000 pixels gives a peek height of 1740.
        int max_height = (int) (getResources().getDisplayMetrics().heightPixels * 0.87);
        bottomSheetDialog.getBehavior().setPeekHeight(max_height, true);
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();

        //title filter status
        status = PreferenceManager.getDefaultSharedPreferences(ClaimActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // Checks the button matching the stored code. An empty or unknown code, as on a first run,
        // leaves every button unchecked.
        if (status.equals("0")) {
            imgAllStatus.setChecked(true);
        }
        if (status.equals("1")) {
            imgPending.setChecked(true);
        }
        if (status.equals("2")) {
            imgApproved.setChecked(true);
        }
        if (status.equals("3")) {
            imgRejected.setChecked(true);
        }
        if (status.equals("4")) {
            imgResponKu.setChecked(true);
        }
        if (status.equals("5")) {
            imgBelumCair.setChecked(true);
        }
        if (status.equals("6")) {
            imgSudahCair.setChecked(true);
        }
        if (status.equals("7")) {
            imgKasbon.setChecked(true);
        }

        // The buttons are standalone radio buttons, so each handler checks its own button,
        // unchecks the other seven by hand, and sets the code that ShowHideSelectedChip maps to a
        // label.
        imgAllStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAllStatus.setChecked(true);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "0";
            }
        });

        imgPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(true);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "1";
            }
        });

        imgApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(true);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "2";
            }
        });

        imgRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(true);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "3";
            }
        });

        // This handler also dismisses the sheet before marking the choice.
        imgResponKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheetDialog.dismiss();
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(true);
                imgSudahCair.setChecked(false);
                status = "4";
            }
        });

        imgBelumCair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(true);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "5";
            }
        });

        imgSudahCair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(true);
                status = "6";
            }
        });

        imgKasbon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(true);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "7";
            }
        });

        // Tapping a row has the same effect as tapping its radio button, so the whole row is a
        // touch target.
        llAll.setOnClickListener(
            (view) -> {
                imgAllStatus.setChecked(true);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "0";
            }
        );

        llPending.setOnClickListener(
            (view) -> {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(true);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "1";
            }
        );

        llApproved.setOnClickListener(
            (view) -> {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(true);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "2";
            }
        );

        llRejected.setOnClickListener(
            (view) -> {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(true);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "3";
            }
        );

        llBelumCair.setOnClickListener(
            (view) -> {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(true);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "5";
            }
        );

        llSudahCair.setOnClickListener(
            (view) -> {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(true);
                status = "6";
            }
        );

        llResponKu.setOnClickListener(
            (view) -> {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(false);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(true);
                imgSudahCair.setChecked(false);
                status = "4";
            }
        );

        llKasbon.setOnClickListener(
            (view) -> {
                imgAllStatus.setChecked(false);
                imgApproved.setChecked(false);
                imgBelumCair.setChecked(false);
                imgKasbon.setChecked(true);
                imgPending.setChecked(false);
                imgRejected.setChecked(false);
                imgResponKu.setChecked(false);
                imgSudahCair.setChecked(false);
                status = "7";
            }
        );

        // Dismisses the sheet without saving; the pending status remains in the field but is
        // reloaded from preferences on the next open.
        llClose.setOnClickListener(
            (view) -> {
                bottomSheetDialog.dismiss();
            }
        );

        // Clears the category filter straight away, without waiting for the apply button, then
        // refreshes the listeners and rebuilds the chips while the sheet stays open.
        container_all_category.setOnClickListener(v -> {
            // A null value removes the key, so the chip rebuild falls back to the all-categories
            // label.
            PreferenceManager.
                    getDefaultSharedPreferences(ClaimActivity.this).edit()
                    .putString(getResources().getString(R.string.pref_name_filter_category_asset), null)
                    .apply();
            if (getFragmentRefreshListener1() != null) {
                getFragmentRefreshListener1().onRefresh();
            }
            if (getFragmentRefreshListener2() != null) {
                getFragmentRefreshListener2().onRefresh();
            }
            ShowHideSelectedChip();
        });

        Log.v("bruh", status);
        btnRequest.setOnClickListener(
            (view) -> {
                // Only this button stores the chosen status code; the listeners are called
                // afterwards, so they read the new value.
                PreferenceManager.
                    getDefaultSharedPreferences(ClaimActivity.this).edit()
                    .putString(getResources().getString(R.string.pref_dayoff_status), status)
                    .apply();

                if (getFragmentRefreshListener1() != null) {
                    getFragmentRefreshListener1().onRefresh();
                }
                if (getFragmentRefreshListener2() != null) {
                    getFragmentRefreshListener2().onRefresh();
                }

                bottomSheetDialog.dismiss();

                // Rebuilds the chips after the sheet is dismissed, so the status chip shows the
                // label for the saved code.
                ShowHideSelectedChip();
            }
        );
    }

    /**
     * Reads the language from preferences and wraps the base context before the activity attaches,
     * so every resource lookup uses that language from the start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // A language that was never stored reads as the default "", which falls back to English.
        if (lang.equals("") || lang.equals(null)) {
            lang = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }

    /**
     * Rebuilds the chip row from preferences in a fixed order: status, category, company, date,
     * name. Each chip is added only when its filter has a value, except the category chip, which
     * is always shown.
     */
    protected void ShowHideSelectedChip() {
        // Every chip is removed first because addView of a view that already has a parent throws
        // IllegalStateException; this also drops chips whose filter was cleared.
        UnselectChip();
        String status = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // Codes "0" to "7" match the codes written by the sheet's handlers. Any other value,
        // including an empty one, adds no status chip.
        switch (status) {
            case "0":
                chipStatus.setText(getResources().getString(R.string.txt_all_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "1":
                chipStatus.setText(getResources().getString(R.string.txt_pending_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "2":
                chipStatus.setText(getResources().getString(R.string.txt_approve_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "3":
                chipStatus.setText(getResources().getString(R.string.txt_reject_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "4":
                chipStatus.setText(getResources().getString(R.string.txt_myresponse_status));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "5":
                chipStatus.setText(getResources().getString(R.string.title_belum_dicairkan));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "6":
                chipStatus.setText(getResources().getString(R.string.title_sudah_dicairkan));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
            case "7":
                chipStatus.setText(getResources().getString(R.string.txt_kasbons));
                chipStatus.setSelected(true);
                chipGroupStatus.addView(chipStatus);
                break;
        }

        // The name was removed or cleared to null elsewhere, so reading it with default "" gives
        // the empty case and shows the all-categories text.
        category = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_name_filter_category_asset), "");
        Log.v("inikategori", category);
        if (category.equals("")) {
            chipKategori.setText(getResources().getString(R.string.title_semua_kategori));
        } else {
            chipKategori.setText(category);
        }
        chipKategori.setSelected(true);
        // The category chip is always added, either with the chosen name or with the
        // all-categories label.
        chipGroupStatus.addView(chipKategori);

        // An id of "0" means the company or organization filter is off; the close handlers write
        // "0" to switch them off.
        String idCompany = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String idOrganization = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // With both ids set, one chip shows "company - organization", for example "A - B". With
        // only the company set, it shows the company name alone.
        if (!idCompany.equals("0") & !idOrganization.equals("0")) {
            String company = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
            String organization = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
            chipCompany.setText(company + " - " + organization);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        } else if (!idCompany.equals("0")) {
            String company = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
            chipCompany.setText(company);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        // Dates are passed through DefaultFormatter.getDayMonthYear for display. The chip needs
        // both ends set; a range with only one end shows no chip.
        String start = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        String end = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_end), "");
        if (!start.equals("") & !end.equals("")) {
            start = DefaultFormatter.getDayMonthYear(start);
            end = DefaultFormatter.getDayMonthYear(end);
            chipTanggal.setText(start + " - " + end);
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        // A non-empty search text is shown as the name chip, using the text exactly as stored.
        String search = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search), "");
        if (!search.equals("")) {
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }

    }

    /**
     * Clears the selected state of all six chips and takes them out of the group. Removing a chip
     * that is not currently in the group does nothing, so this is safe to call repeatedly.
     */
    private void UnselectChip() {
        chipCompany.setSelected(false);
        chipOrganization.setSelected(false);
        chipTanggal.setSelected(false);
        chipNama.setSelected(false);
        chipStatus.setSelected(false);
        chipKategori.setSelected(false);

        chipGroupStatus.removeView(chipCompany);
        chipGroupStatus.removeView(chipOrganization);
        chipGroupStatus.removeView(chipTanggal);
        chipGroupStatus.removeView(chipNama);
        chipGroupStatus.removeView(chipStatus);
        chipGroupStatus.removeView(chipKategori);
    }

    /**
     * Fetches the reimbursement categories for the sheet opened last and caches them in
     * listCategoryReimburs. It must run after ShowStatus has set progressBar, rvCategory and
     * container_all_category, which it reads.
     */
    private void mGetCategory() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            // The stored token is sent with the request; a missing token is sent as the default
            // "".
            String token = PreferenceManager.
                    getDefaultSharedPreferences(this).
                    getString(getResources().getString(R.string.pref_token), "");
            // A new client and Retrofit instance are built on each call, with connect, read and
            // write timeouts of TIMEOUT_REQUEST seconds each.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface service = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url)).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(RegisterAPIInterface.class);

            // enqueue runs the request in the background and delivers the callback on the main
            // thread, so the callback may touch views. The surrounding try only catches errors
            // raised while building and queuing the request, not errors inside the callback.
            service.mGetCategoryReimburse(token
            ).enqueue(new Callback<ResponseReimbursCategory>() {
                @Override
                public void onResponse(Call<ResponseReimbursCategory> call,
                                       Response<ResponseReimbursCategory> response) {
                    // The spinner is hidden and both lists are shown on any HTTP response, even
                    // when no data is loaded.
                    progressBar.setVisibility(View.GONE);
                    rvCategory.setVisibility(View.VISIBLE);
                    container_all_category.setVisibility(View.VISIBLE);
                    // The cache is filled only when the HTTP call succeeds, errCode is 0 and at
                    // least one category comes back. Any other outcome leaves the cache null, so
                    // the next open retries.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getDataReimbursCategory().size() > 0) {
                                listCategoryReimburs = new ArrayList<>();

                                // ISI INI FIXED, ID -> 0 ISI ALL SESUAI ARRAY RESOURCES BAHASA
                                DataReimbursCategoryItem item = new DataReimbursCategoryItem();
                                // A synthetic first entry with id 0 stands for all categories; its
                                // name comes from resources, so it follows the current language.
                                item.setReimbursementCategoryID(0);
                                item.setNote("All");
                                item.setName(getResources().getString(R.string.title_semua_kategori));

                                listCategoryReimburs.add(item);
                                // The server's categories follow the synthetic entry, so a
                                // response of 3 categories gives a list of 4.
                                listCategoryReimburs.addAll(response.body().getDataReimbursCategory());
                                // A new adapter is created each time, which replaces any adapter
                                // the RecyclerView already has.
                                filterCategoryAssetAdapter = new FilterCategoryAssetAdapter(listCategoryReimburs, ClaimActivity.this);
                                rvCategory.setAdapter(filterCategoryAssetAdapter);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseReimbursCategory> call, Throwable t) {
                    // On a network failure only the spinner is hidden; the list stays null, so the
                    // next open of the sheet starts a new request.
                    progressBar.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            // Any exception while building the request is printed and swallowed, which leaves the
            // progress bar visible.
            e.printStackTrace();
        }
    }
}

/*
 * Shows the signed-in employee's attendance for today or a chosen day, split into a late tab and a
 * not-late tab, and puts the number of records into each tab's title. onCreate sets up the action
 * bar and the pager with TabsAdapter, then starts NotLate and Late. These are two independent
 * Retrofit requests that read the token, employee ID and optional date from default shared
 * preferences and, on success, rewrite the title of tab 1 or tab 0. updateCount reruns both
 * requests, and onUserSelectValue notifies the registered fragment refresh listeners. onResume
 * clears the stored date preferences.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.LateAttendanceFragment;
import app.beltetec.hras.fragment.NotLateAttendanceFragment;
import app.beltetec.hras.model.ResponseDataAttendance;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.SimpleSpanBuilder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LateActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    private ImageView mProfileImage;
    private TabLayout tabLayout;

    /**
     * Total scroll range of the app bar, read once in onCreate right after this activity is added
     * as the offset listener.
     */
    private int mMaxScrollSize;
    private boolean mIsAvatarShown = true;

    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;

    /**
     * Set by a fragment through setFragmentRefreshListener and null until then; onUserSelectValue
     * skips it while it is null.
     */
    private AttendanceActivity.FragmentRefreshListener1 fragmentRefreshListener1;

    public AttendanceActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * The two setFragmentRefreshListener overloads are chosen by argument type, so each fragment
     * registers through the one matching its listener interface without replacing the other
     * listener.
     */
    public void setFragmentRefreshListener(AttendanceActivity.FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    private AttendanceActivity.FragmentRefreshListener2 fragmentRefreshListener2;

    public AttendanceActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(AttendanceActivity.FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    private TextView count0,count1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the layout is inflated after the language refresh.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_terlambat);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The action bar title is the check-in string, bold across its full length.
        SpannableStringBuilder str = new SpannableStringBuilder(getResources().getString(R.string.checkin));
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(str);


        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }



        tabLayout         =  findViewById(R.id.materialup_tabs);
        ViewPager viewPager     =  findViewById(R.id.materialup_viewpager);

        AppBarLayout appbarLayout =  findViewById(R.id.materialup_appbar);

        mProfileImage     =  findViewById(R.id.profile_image);

        appbarLayout.addOnOffsetChangedListener(this);
        mMaxScrollSize = appbarLayout.getTotalScrollRange();

        FragmentManager fm = getSupportFragmentManager();
        // The adapter gets this activity as its context, so page titles come from its resources,
        // in the locale set by attachBaseContext.
        LateActivity.TabsAdapter pagerAdapter  = new LateActivity.TabsAdapter(fm, LateActivity.this);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles. These plain titles
        // stay until a count request succeeds and replaces them.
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

        // Both requests start only after the tabs exist, because their callbacks write into
        // tabLayout.getTabAt(0) and getTabAt(1). They run in parallel and may finish in any order,
        // but each one touches only its own tab. onCreate runs before onResume, so both read
        // pref_dayoff_start before onResume clears it.
        NotLate();
        Late();

    }

    /**
     * Launches the screen with no extras; everything it needs comes from preferences.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, LateActivity.class);
        c.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MyContextWrapper.refreshBahasa(this);

        // The date preferences are cleared on every resume. A later NotLate or Late call, for
        // example through updateCount, therefore falls back to today's date unless a date is
        // stored again after this point.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_dayoff_start), "")
                .putString(getResources().getString(R.string.pref_dayoff_end), "")
                .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                .apply();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    }

    /**
     * Lets the fragments reload by calling whichever refresh listeners have been registered.
     */
    public  void onUserSelectValue(String employeeid) {
        if (getFragmentRefreshListener1() != null) {
            getFragmentRefreshListener1().onRefresh();
        }
        if (getFragmentRefreshListener2() != null) {
            getFragmentRefreshListener2().onRefresh();
        }

    }

    /**
     * Fetches the not-late records and writes their count into tab 1's title. The filter map
     * carries employeeID from preferences and dateFilter from pref_dayoff_start. When that
     * preference is empty, dateFilter is today's date in the device's default time zone, formatted
     * as yyyy-MM-dd.
     */
    public void NotLate(){
        try {
            String userToken = PreferenceManager.getDefaultSharedPreferences(LateActivity.this).getString(getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(LateActivity.this).getString(getResources().getString(R.string.pref_employeeid), "");

            //request filters
            Map<String, String> mapSearch = new HashMap<>();
            mapSearch.put("employeeID", employeeID);

            if(!PreferenceManager.getDefaultSharedPreferences(LateActivity.this).getString(getResources().getString(R.string.pref_dayoff_start),"").isEmpty()){
                mapSearch.put("dateFilter",PreferenceManager.getDefaultSharedPreferences(LateActivity.this).getString(getResources().getString(R.string.pref_dayoff_start),""));
            }
            else{
                //no date chosen: use today
                Calendar cal = Calendar.getInstance();
                mapSearch.put("dateFilter",(new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime()));
            }

            // Each call builds its own OkHttp client and Retrofit instance. The connect, read and
            // write timeouts all use AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = null;
            retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);


            // enqueue runs the request in the background, and on Android Retrofit delivers the
            // callbacks on the main thread, so the tab text can be set directly.
            Call<ResponseDataAttendance> call = service.getAttendanceTidakTelatHariIni(userToken,mapSearch);
            call.enqueue(new Callback<ResponseDataAttendance>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<ResponseDataAttendance> call, Response<ResponseDataAttendance> response) {
                    // The title changes only when the HTTP call succeeds, errCode is 0 and at
                    // least one record comes back. In every other case, including onFailure, the
                    // tab keeps its previous title, so a count of zero is never displayed.
                    if(response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if(response.body().getData().size()>0) {
                                // Counts above 100 get no padding, and all others get one space on
                                // each side inside the badge: 7 becomes " 7 ", 100 becomes " 100 "
                                // and 150 becomes "150".
                                String spaceTabLayout="";
                                if(response.body().getData().size() >100) {
                                    spaceTabLayout="";
                                }
                                else{
                                    spaceTabLayout=" ";
                                }

                                // Three trailing spaces separate the label from the count badge.
                                SpannableString ssBuilder0 = new SpannableString(getResources().getString(R.string.title_tidak_terlambat)+"   ");
                                SpannableString ssBuilder1 = new SpannableString(spaceTabLayout+String.valueOf(response.body().getData().size())+spaceTabLayout);
                                ssBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, ssBuilder1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The count is bold and wrapped in a SimpleSpanBuilder span with a
                                // fixed RGB fill and white text. Appended after the plain label,
                                // it forms the whole tab text.
                                ssBuilder1.setSpan(new SimpleSpanBuilder(Color.rgb(247, 147, 30),getResources().getColor(R.color.colorWhite), 30, 8, 8, 0), 0, ssBuilder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                SpannableStringBuilder combo = new SpannableStringBuilder();
                                combo.append(ssBuilder0);
                                combo.append(ssBuilder1);
                                // Index 1 is the not-late page in TabsAdapter.
                                tabLayout.getTabAt(1).setText(combo);

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataAttendance> call, Throwable t) {

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Works like NotLate but calls getAttendanceTelatHariIni and writes the count into tab 0, the
     * late page, with the late title as label.
     */
    public void Late(){
        try {
            String userToken = PreferenceManager.getDefaultSharedPreferences(LateActivity.this).getString(getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(LateActivity.this).getString(getResources().getString(R.string.pref_employeeid), "");

            //request filters
            Map<String, String> mapSearch = new HashMap<>();
            mapSearch.put("employeeID", employeeID);

            if(!PreferenceManager.getDefaultSharedPreferences(LateActivity.this).getString(getResources().getString(R.string.pref_dayoff_start),"").isEmpty()){
                mapSearch.put("dateFilter",PreferenceManager.getDefaultSharedPreferences(LateActivity.this).getString(getResources().getString(R.string.pref_dayoff_start),""));
            }
            else{
                //no date chosen: use today
                Calendar cal = Calendar.getInstance();
                mapSearch.put("dateFilter",(new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime()));
            }

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = null;
            retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);


            Call<ResponseDataAttendance> call = service.getAttendanceTelatHariIni(userToken,mapSearch);
            call.enqueue(new Callback<ResponseDataAttendance>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<ResponseDataAttendance> call, Response<ResponseDataAttendance> response) {
                    if(response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if(response.body().getData().size()>0) {
                                String spaceTabLayout="";
                                if(response.body().getData().size() >100) {
                                    spaceTabLayout="";
                                }
                                else{
                                    spaceTabLayout=" ";
                                }

                                SpannableString ssBuilder0 = new SpannableString(getResources().getString(R.string.title_terlambat)+"   ");
                                // Same padding rule as NotLate: one space on each side for counts
                                // up to 100, none above.
                                SpannableString ssBuilder1 = new SpannableString(spaceTabLayout+String.valueOf(response.body().getData().size())+spaceTabLayout);
                                ssBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, ssBuilder1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ssBuilder1.setSpan(new SimpleSpanBuilder(Color.rgb(247, 147, 30),getResources().getColor(R.color.colorWhite), 30, 8, 8, 0), 0, ssBuilder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                SpannableStringBuilder combo = new SpannableStringBuilder();
                                combo.append(ssBuilder0);
                                combo.append(ssBuilder1);
                                // Index 0 is the late page in TabsAdapter.
                                tabLayout.getTabAt(0).setText(combo);

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataAttendance> call, Throwable t) {

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Refreshes both tab counts. The requests take the employee ID and date from preferences, as
     * they do when called from onCreate.
     */
    public void updateCount(String employeeID){
        NotLate();
        Late();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
            // An empty language preference falls back to "en". The wrapped context is installed
            // before onCreate, so every resource lookup, including the tab titles, uses that
            // locale.
            String prefbahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
            prefbahasa = prefbahasa.equals("")||prefbahasa.equals(null)?"en":prefbahasa;
            super.attachBaseContext(MyContextWrapper.changeLang(newBase, prefbahasa));
    }

    /**
     * Two fixed pages: position 0 is LateAttendanceFragment and position 1 is
     * NotLateAttendanceFragment. The count callbacks rely on this order when they pick a tab by
     * index.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {
        private static final int TAB_COUNT = 2;
        private Context context;

        TabsAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * Any position outside 0 and 1 also returns the late fragment. Since getCount is 2, the
         * pager asks only for positions 0 and 1.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return LateAttendanceFragment.newInstance();
                case 1:
                    return NotLateAttendanceFragment.newInstance();


                default:
                    return LateAttendanceFragment.newInstance();

            }
        }


        /**
         * These are the plain titles used when the tabs are first created. Any other position gets
         * an empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String pageTitle="";
            switch (position) {
                case 0:
                    pageTitle = context.getResources().getString(R.string.title_terlambat);
                    break;
                case 1:
                    pageTitle = context.getResources().getString(R.string.title_tidak_terlambat);
                    break;
            }
            return pageTitle;

        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }
}

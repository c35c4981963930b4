/*
 * Shows a paged list of employees loaded from a REST endpoint, with filter chips that mirror
 * filter values kept in the default SharedPreferences. onCreate builds the screen, binds an
 * adapter to the shared `results` list, requests page 1 through fetchDetailSummary and then
 * installs a scroll listener that asks for the next page at the bottom. fetchDetailSummary reads
 * the filter preferences into query parameters, and its async callbacks append rows, advance
 * pageNumber and clear isLoading. Pull-to-refresh, chip removal and returning from the filter
 * screen all go through a reset that swaps in a new list and adapter, then fetches page 1 again.
 * Each callback compares its captured list with the current one, so replies to requests made
 * before a reset are dropped.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.EmployeeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ResponseDataEmployee;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmployeActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ListCutiActivity";
    /**
     * The two listener interfaces have the same shape, so a lambda passed to
     * setFragmentRefreshListener would match both overloads and fail to compile; callers must pass
     * a typed variable or a cast to choose one.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }
    /**
     * Holds whatever listener was last registered through the overload that takes
     * FragmentRefreshListener1; this class only stores it and hands it back from the getter.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;
    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }
    /**
     * Holds the listener registered through the FragmentRefreshListener2 overload, kept apart from
     * fragmentRefreshListener1.
     */
    private FragmentRefreshListener2 fragmentRefreshListener2;
    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    /**
     * These chips are views inside chipGroupStatus. ShowHideSelectedChip detaches them all and
     * re-attaches only those whose filter preference is set.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;

    private MessageDialog messageDialog;
    FloatingActionButton fab;
    FloatingActionMenu mFloat;
    private ImageView imgWarning;
    /**
     * The 1-based page number sent as "page". It goes up by one only after a successful non-empty
     * page. Callbacks read `pageNumber != 1` to mean a loadMore appended a trailing null that must
     * be taken off.
     */
    Integer pageNumber = 1;
    SweetAlertDialog loading;

    private EmployeeAdapter employeeAdapter;
    /**
     * The list the current adapter wraps. Resets replace it with a new instance instead of
     * clearing it, so callbacks still holding the old instance can see they are stale.
     */
    private List<DataEmployee> results=new ArrayList<>();
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    TextView txtEmptyList;
    private Filter filter;

    /**
     * Set once a next-page request starts, so later scroll events do not fire the same request
     * again. It is cleared when a page arrives or a request fails.
     */
    boolean isLoading = false;
    /**
     * The index where the trailing null was removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);

        setContentView(R.layout.activity_employee_status);
        // Colours the action bar before the null-checked block below sets up the back arrow and
        // title display.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//Sembunyikan keyboard
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Makes the whole title bold by applying a StyleSpan across its full length.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.employe));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        messageDialog = new MessageDialog();
        swiperefresh = findViewById(R.id.swiperefresh);
        recyclerView = findViewById(R.id.my_recycler_view);
        fab = findViewById(R.id.fab);
        txtEmptyList = findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);

        imgWarning = findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // A non-cancelable progress dialog, shown here before the first fetch and closed by the
        // fetch callbacks or the catch block.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        pageNumber=1;
        // The adapter gets the same `results` instance, so rows added to that list show once the
        // adapter is notified.
        employeeAdapter = new EmployeeAdapter(results,this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecorator2 = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        itemDecorator2.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.setAdapter(employeeAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),recyclerView, new RecyclerTouchListener.ClickListener(){

            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The request runs async, so its callback runs on the main thread after onCreate returns.
        // The scroll listener and the chip fields set below are ready by the time it arrives.
        fetchDetailSummary();
        initScrollListener();

        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization = findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama = findViewById(R.id.chipNama);
        chipGroupStatus = findViewById(R.id.chipGroupStatus);
        // Tapping any filter chip opens FilterEmployeeActivity. onResume reloads the list on
        // return when the back-filter preference carries FILTER_BACK_FLAG.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeActivity.class);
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
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeActivity.class);
                startActivity(intent);
            }
        });

        // The company chip also shows the organization name when both are set, so closing it
        // resets both ids to "0" (the value read as "no filter") and both names to "". It then
        // reloads from page 1.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"").apply();
                onUserSelectValue("");

            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeActivity.class);
                startActivity(intent);
            }
        });

        // Clears only the organization preferences. ShowHideSelectedChip never attaches
        // chipOrganization itself.
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"").apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeActivity.class);
                startActivity(intent);
            }
        });

        // Empties the start and end date preferences, including start1/end1, which
        // ShowHideSelectedChip checks, so the date chip stays hidden after the reload.
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_start),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end1),"")
                        .putString(getResources().getString(R.string.pref_dayoff_start1),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow),"").apply();
                onUserSelectValue("");
            }
        });

        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeActivity.class);
                startActivity(intent);
            }
        });

        // Clearing the search preference drops the "search" parameter from the next
        // fetchDetailSummary request.
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipNama);
                PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search),"").apply();
                onUserSelectValue("");
            }
        });

        // Builds the chip row from the filter preferences as they stand when the screen opens.
        ShowHideSelectedChip();

    }

    /**
     * Loads the next page when the last fully visible row is the last entry in results, but only
     * if the list size is an exact multiple of count_paging. With count_paging 10, 20 rows means
     * the last page was full, so page 3 is requested. 17 rows means the server sent a short page
     * and nothing more is asked for.
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because onCreate installs a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // While a request is in flight the trailing null adds one to the size (20
                        // becomes 21, and 21 % 10 = 1), which also keeps this branch from firing
                        // again. The count_paging resource must parse as an integer, and it is
                        // sent to the server as "size".
                        if ((results.size() % Integer.parseInt(getResources().getString(R.string.count_paging))) > 0) {

                        } else {
                            //bottom of list!
                            loadMore();
                            // The flag can be set after loadMore because the fetch is async. Its
                            // callback cannot run before this handler returns on the main thread.
                            isLoading = true;

                        }
                    }
                }

            }
        });
    }

    /**
     * Appends a null entry at the end and tells the adapter about it. It then fetches the page
     * named by pageNumber, which was already advanced after the previous page. Each callback path
     * removes this trailing entry before doing anything else.
     */
    private void loadMore() {
        results.add(null);
        employeeAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);

        // The reload only happens when the filter flag preference equals FILTER_BACK_FLAG. This
        // method does not reset the flag, so it keeps triggering a reload on each resume until
        // other code changes it.
        if(PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_onbackpress_filter),"").equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
            // The search action opens the same filter screen that the chips open.
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(),FilterEmployeeActivity.class);
                startActivity(intent);
                return true;
        }
        return  super.onOptionsItemSelected(item);
    }

    /**
     * Starts over from page 1 with a new list and adapter. Because the list is a new instance, any
     * request still in flight becomes stale and its reply is ignored. The swipe spinner is stopped
     * at once, and the modal loading dialog shows progress instead.
     */
    @Override
    public void onRefresh() {
        imgWarning.setVisibility(View.GONE);
        txtEmptyList.setVisibility(View.GONE);
        loading.show();
        pageNumber=1;
        results = new ArrayList<>();
        employeeAdapter = new EmployeeAdapter(results, this);
        recyclerView.setAdapter(employeeAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the query from pageNumber and the filter preferences, then sends it with Retrofit. On
     * page 1 the reply fills the empty list. On later pages the trailing null is removed first,
     * then the new rows are appended. Any exception thrown while building or enqueuing the call
     * lands in the outer catch.
     */
    private void fetchDetailSummary() {
        try {
            imgWarning.setVisibility(View.GONE);
            txtEmptyList.setVisibility(View.GONE);

            String token = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            // "page" and "size" drive paging. "Grab" is always sent with the fixed value
            // "approval".
            params.put("page", pageNumber.toString() );
            params.put("size", getResources().getString(R.string.count_paging));
            params.put("Grab", "approval");
            String company = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            // A stored company id of "0" means no company filter, so the parameter is left out.
            if(!company.equals("0")) {
                params.put("CompanyId", company);
            }
            String organization = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if(!organization.equals("0")) {
                params.put("OrganizationId", organization);
            }

            String search = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "");
            // A blank search string leaves the "search" parameter out altogether.
            if(!search.isEmpty()) {
                params.put("search", PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }

            Log.v(TAG, params.toString());

            // A new OkHttp client and Retrofit instance are built for every request. All three
            // timeouts use AppConstants.TIMEOUT_REQUEST, in seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            // Retrofit.Builder.baseUrl throws IllegalArgumentException for a malformed base_url.
            // That exception is caught by the outer catch below, not by a callback.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataEmployee> call = apiInterface.getEmployee(token, params);
            // Records which list this request belongs to, so the callbacks can detect a reset that
            // happened while it was in flight.
            final List<DataEmployee> requestResults = results;
            call.enqueue(new Callback<ResponseDataEmployee>() {
                @Override
                public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                    // If a refresh or filter change has swapped `results` since this request was
                    // sent, the reply is dropped. Otherwise an old page would land in the new list
                    // or remove one of its rows. The newer request is left to close the loading
                    // dialog.
                    if (requestResults != results) {
                        return;
                    }
                    if(response.isSuccessful()) {
                        // Example: 20 rows plus the trailing null is 21 entries. Removing index 20
                        // sets scrollPosition to 20, and that row removal is reported to the
                        // adapter before the new rows are added.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            }catch(Exception ex){}
                            employeeAdapter.notifyItemRemoved(scrollPosition);
                        }
                            recyclerView.setVisibility(View.VISIBLE);
                            // Only an error code of 0 counts as success. Any other code goes to
                            // the error branch even though the HTTP status was successful.
                            if ((long) 0 == response.body().getErrCode()) {
                                try {
                                    // A non-empty page is appended, pageNumber moves to the next
                                    // page and the scroll listener is allowed to request again.
                                    if (response.body().getData().size() > 0) {
                                        results.addAll(response.body().getData());
                                        employeeAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;

                                        loading.dismiss();
                                        txtEmptyList.setVisibility(View.GONE);
                                        imgWarning.setVisibility(View.GONE);

                                    } else {
                                        // No employee data on the server
                                        if (results.size() <= 0) {
                                            txtEmptyList.setText("" + getResources().getString(R.string.title_tidak_ada_data));
                                            txtEmptyList.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.dismiss();

                                } catch (Exception ex) {
                                    loading.dismiss();
                                    try {
                                        MDToast.makeText(EmployeActivity.this, ex.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }catch(Exception g){

                                    }

                                }
                            } else {

                                // Unlike the other branches, this one checks that the last entry
                                // really is the null before removing it, so a real row cannot be
                                // taken off.
                                if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                    try {
                                        results.remove(results.size() - 1);
                                        scrollPosition = results.size();
                                    }catch(Exception ex){}
                                    employeeAdapter.notifyItemRemoved(scrollPosition);
                                }
                                try {
                                    MDToast.makeText(EmployeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }catch(Exception ex){}
                                loading.dismiss();
                                isLoading = false;
                            }
                    }else {
                        // Handles a non-2xx HTTP reply: it removes the trailing null if a
                        // next-page request added it, closes the dialog, shows the loading_error
                        // toast and re-enables paging.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            }catch(Exception ex){}
                            employeeAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();

                        try {
                            MDToast.makeText(EmployeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch(Exception ex){}

                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        }catch(Exception ex){}
                        employeeAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast.makeText(EmployeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch(Exception ex){}

                    isLoading = false;
                }
            });
        }catch (Exception ex){
            // Handles exceptions thrown before the call is enqueued. It undoes the same trailing
            // null and re-enables paging, so a later scroll can retry.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                }catch(Exception g){}
                employeeAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);

            try {
                MDToast.makeText(EmployeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch(Exception g){}

            isLoading = false;
        }


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment ();
            Bundle bundle= new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        } else if (view.getId() == R.id.fab) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment ();
            Bundle bundle= new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        }
    }

    /**
     * Rebuilds the chip row from the current preferences, then reloads from page 1 with a new list
     * and adapter. As with onRefresh, any request still in flight becomes stale. The chip close
     * handlers and onResume call this after changing or checking the filters.
     */
    public void onUserSelectValue(String value ) {
        ShowHideSelectedChip();

        loading.show();
        pageNumber=1;
        results = new ArrayList<>();
        employeeAdapter = new EmployeeAdapter(results, this);
        recyclerView.setAdapter(employeeAdapter);
        swiperefresh.setRefreshing(false);

        fetchDetailSummary();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa),"");
        if(language.equals("") || language.equals(null)){
            language = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }

    /**
     * Detaches every chip, then re-attaches one chip for each active filter in this order:
     * company, date range, name search. With company "3" and organization "7", one company chip
     * shows "<company name> - <organization name>". An organization set with company "0" shows no
     * chip, because chipOrganization is never attached here.
     */
    protected void ShowHideSelectedChip(){

        UnselectChip();

        Boolean isCompany=false, isOrganization=false, isStartDate=false, isEndDate=false, isSearch=false;

        String idCompany = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"");
        String idOrganization = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"");
        isCompany = !idCompany.equals("0") ? true : false;
        isOrganization = !idOrganization.equals("0") ? true : false;

        if(isOrganization & isCompany){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"")+ " - "
                    + PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }else if(isCompany){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);

        }

        String startDate = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1),"");
        String endDate = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1),"");
        // The date chip needs both start1 and end1 to be non-empty. A range with only one end
        // shows no chip.
        isStartDate = !startDate.equals("") ? true : false;
        isEndDate = !endDate.equals("") ? true : false;

        if(isStartDate & isEndDate ){
            chipTanggal.setText(startDate + " - " + endDate);
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String search = PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this).getString(getResources().getString(R.string.pref_dayoff_search),"");
        isSearch = !search.equals("") ? true : false;

        if(isSearch){
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }

    }

    /**
     * Clears the selected state and detaches all five chips. ChipGroup.addView throws
     * IllegalStateException for a view that already has a parent, so ShowHideSelectedChip must
     * call this first.
     */
    private void UnselectChip(){
        chipStatus.setSelected(false);
        chipCompany.setSelected(false);
        chipOrganization.setSelected(false);
        chipTanggal.setSelected(false);
        chipNama.setSelected(false);

        chipGroupStatus.removeView(chipStatus);
        chipGroupStatus.removeView(chipCompany);
        chipGroupStatus.removeView(chipOrganization);
        chipGroupStatus.removeView(chipTanggal);
        chipGroupStatus.removeView(chipNama);

    }

    /**
     * An ArrayAdapter over DataEmployee that builds one list row per item. Tapping the row or its
     * main layout sets the day-off flag to "1" and saves the employee id to preferences, then
     * opens DetailEmployeActivity with the item encoded as Gson JSON in the "detail" extra.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee>{
        private Context context;
        /**
         * One holder field is shared by the whole adapter and overwritten on each getView call.
         * Each row's tag keeps its own holder instance.
         */
        EmployeAdapter.ViewHolder holder = null;
        public EmployeAdapter(Context context, int resource, int textViewResourceId, List<DataEmployee> objects) {
            super(context, resource, textViewResourceId, objects);
            this.context=context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DataEmployee data = getItem(position);

            LayoutInflater inflater = getLayoutInflater();

            // A new row is inflated on every call, and convertView is not reused. Inflating with a
            // null parent means the root layout params from item_employe are not applied.
            View row = inflater.inflate(R.layout.item_employe, null);
            row.setTag(holder = new EmployeAdapter.ViewHolder());

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getEmployeeID must be non-null here, because toString is called on it when
                    // the row is clicked.
                    PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this.getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .putString(getResources().getString(R.string.pref_employeeid_view),data.getEmployeeID().toString()).apply();

                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);

                }
            });

            holder.profil_role = row.findViewById(R.id.profil_role);
            holder.mTxtJudul = row.findViewById(R.id.mTxtJudul);
            holder.txtEmail = row.findViewById(R.id.txtEmail);
            holder.txtPhone = row.findViewById(R.id.txtPhone);
            holder.mMainLayout=row.findViewById(R.id.mMainLayout);

            // Missing NIK, email or phone values show as blank text. The name is built by string
            // concatenation, so a null first or last name shows the text "null".
            holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
            holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
            holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
            holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
            // Repeats the row click handler, so tapping the inner main layout opens the same
            // detail screen and writes the same preferences.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceManager.getDefaultSharedPreferences(EmployeActivity.this.getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .putString(getResources().getString(R.string.pref_employeeid_view),data.getEmployeeID().toString()).apply();

                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });

            return row;
        }

        /**
         * Caches the row's text views and layout after a single findViewById each.
         */
        private class ViewHolder{
            public TextView profil_role;
            public TextView mTxtJudul;
            public TextView txtEmail;
            public TextView txtPhone;
            public ConstraintLayout mMainLayout;
        }

    }
}

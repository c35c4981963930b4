/*
 * Shows a paged, filterable list of employee role records fetched from a REST endpoint, with the
 * active filters shown as chips above the list. Filter values live in default SharedPreferences:
 * another screen writes them, and this activity reads them when it builds chips and request
 * parameters. A scroll listener, loadMore and fetchDetailSummary together load pages one after
 * another, using a null row as a loading footer. A refresh, a filter change or a chip close all
 * swap in a fresh list and adapter and restart from page one. Callbacks check the list's identity
 * so that late responses for a replaced list are dropped.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import app.beltetec.hras.adapter.EmployeeRoleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ListEmployeeRole;
import app.beltetec.hras.model.ResponseListEmployeeROle;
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

/**
 * Hosts the list, its filter chips and a floating button that opens a creation dialog; it also
 * serves as click and swipe-refresh listener for its own views.
 */
public class EmployeeRoleActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag used when printing the request parameters built in fetchDetailSummary.
     */
    private static final String TAG = "ListCutiActivity";
    private Filter filter;
    /**
     * Backing list shared with employeeRoleAdapter; it is replaced, not cleared, on refresh or
     * filter change, and while a next page loads it ends with a null placeholder row.
     */
    private List<ListEmployeeRole> results = new ArrayList<>();

    /**
     * Holders for externally supplied refresh callbacks; nothing shown in this activity invokes
     * them.
     */
    private FragmentRefreshListener2 fragmentRefreshListener2;
    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded with the setter below; the compiler picks the field to set by the listener
     * interface type passed in.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    private FragmentRefreshListener1 fragmentRefreshListener1;

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    /**
     * Same name as the setter above, told apart only by the FragmentRefreshListener2 parameter
     * type.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    TextView txtEmptyList;
    RecyclerView recyclerView;
    private EmployeeRoleAdapter employeeRoleAdapter;
    SwipeRefreshLayout swiperefresh;
    /**
     * One-based page index sent as "page"; reset to 1 on every reload and raised by one only after
     * a page returns rows.
     */
    Integer pageNumber = 1;
    FloatingActionMenu mFloat;
    FloatingActionButton fab;
    /**
     * Set when a next-page request starts, so further scroll events cannot queue a second request;
     * cleared on rows received or on any error path.
     */
    boolean isLoading = false;
    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    private MessageDialog messageDialog;
    /**
     * Blocking progress dialog shown before each first-page load and dismissed by the fetch
     * callbacks.
     */
    SweetAlertDialog loading;
    private ChipGroup chipGroupStatus;
    /**
     * Chips are found once in onCreate and then moved in and out of chipGroupStatus as filters
     * change.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ImageView imgWarning;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved language before the layout inflates so resource strings resolve in
        // that language.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_permission_status);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        if (getSupportActionBar() != null) {
            // The home-as-up calls only run on API level 11 or newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);


        }

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SpannableStringBuilder biggerText = new SpannableStringBuilder(getResources().getString(R.string.title_peraturan_pegawai));
        // Bold style spans the whole title string, from index 0 to its length.
        biggerText.setSpan(new StyleSpan(Typeface.BOLD), 0, biggerText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(biggerText);
        messageDialog = new MessageDialog();
        swiperefresh = findViewById(R.id.swiperefresh);
        recyclerView = findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList = (TextView)findViewById(R.id.txtEmptyList);
        mFloat = findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        imgWarning = findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Non-cancelable so the user cannot dismiss it while the first page is still loading;
        // every fetch path dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        // The adapter gets the same list object, so adding to results and notifying the adapter
        // updates the view.
        employeeRoleAdapter = new EmployeeRoleAdapter(results, EmployeeRoleActivity.this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(employeeRoleAdapter);

        // Touch listener with empty callbacks; row taps have no effect here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        //Initialize
        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization = findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama = findViewById(R.id.chipNama);

        //Assigned ChipGroup to variable
        chipGroupStatus = findViewById(R.id.chipGroupStatus);

        //Click Listener
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each chip tap opens the filter screen; on return, onResume reloads only when the
                // filter screen left the back flag in preferences.
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeRuleActivity.class);
                startActivity(intent);
            }
        });
        // Closing the status chip does nothing, and ShowHideSelectedChip never adds that chip
        // back.
        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeRuleActivity.class);
                startActivity(intent);
            }
        });
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the company filter also clears the organization, since the company
                // chip's text can show both names; ids go back to "0", which fetchDetailSummary
                // treats as no filter.
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), "")
                        .apply();
                // Rebuilds the chips from the updated preferences and reloads from page one.
                onUserSelectValue("");
            }
        });


        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeRuleActivity.class);
                startActivity(intent);
            }
        });
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the organization id and name; the company filter stays.
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeRuleActivity.class);
                startActivity(intent);
            }
        });
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipTanggal);
                // Clears every stored date key; ShowHideSelectedChip reads only the start1 and
                // end1 pair, and fetchDetailSummary sends no date.
                PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).edit()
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
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeRuleActivity.class);
                startActivity(intent);
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipNama);
                // An empty search text means fetchDetailSummary leaves out the "search" parameter.
                PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_nama_rule), "")
                        .apply();
                onUserSelectValue("");
            }
        });


        // Chips are built from saved filters first, then the first page is requested, then paging
        // on scroll is enabled.
        ShowHideSelectedChip();
        fetchDetailSummary();
        initScrollListener();

    }


    //Pagging
    private void initScrollListener() {
        // Triggers the next page when the user scrolls to the last row.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Loads more only when the last row is fully visible and the row count is a
                    // whole multiple of count_paging; with a page size of 10, 20 rows load page
                    // three, while 15 rows mean the last page was short and nothing more is asked
                    // for.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        //bottom of list; load the next page only when the last one was full
                        if(results.size()%Integer.parseInt(getResources().getString(R.string.count_paging))>0){
                        }else {
                            // isLoading is set after loadMore only starts an asynchronous call, so
                            // no response can clear it before it is set.
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends a null row that the adapter shows as a loading footer, then fetches the page
     * pageNumber points at.
     */
    private void loadMore() {
        // The null row must stay last; every response path for pages after the first removes the
        // last element, expecting it to be this placeholder.
        results.add(null);
        employeeRoleAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }
    //End Pagging


    //Menu Search
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu, whose action_search item opens the filter screen.
        getMenuInflater().inflate(R.menu.menu_search, menu);//Menu Resource, Menu
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        // The filter screen signals a changed filter through this preference flag; the flag is
        // only read here, so any later resume while it stays set also reloads.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_onbackpress_filter),"").equals(AppConstants.FILTER_BACK_FLAG)){
            onUserSelectValue("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the activity; search opens the same filter screen the chips use.
        switch (id){
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeRuleActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onRefresh() {
        // Swipe refresh reloads from page one using a new list and adapter, so in-flight callbacks
        // for the old list are ignored.
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        employeeRoleAdapter = new EmployeeRoleAdapter(results, EmployeeRoleActivity.this);
        recyclerView.setAdapter(employeeRoleAdapter);
        // Stops the swipe spinner at once; the loading dialog shows progress instead.
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }


    /**
     * Builds query parameters from preferences, sends one asynchronous request for page
     * pageNumber, and merges the result into results. Failures remove the paging placeholder,
     * dismiss the dialog, show an error toast and clear isLoading.
     */
    private void fetchDetailSummary() {
        try {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            // The stored token is sent unchanged as the bearer argument of the API call.
            String bearer = PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> param = new HashMap<>();
            // page and size drive server paging; size must parse as an integer, since the scroll
            // listener also does modulo arithmetic with it.
            param.put("page", pageNumber.toString());
            param.put("size", getResources().getString(R.string.count_paging));
            param.put("EmployeeId", PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_employeeid_view),""));
            String idCompany=PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule),"");
            // A stored "0" means no company filter, so the parameter is left out.
            if(!idCompany.equals("0")){
                param.put("CompanyId", idCompany);
            }
            String idOrganization=PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule),"");
            if(!idOrganization.equals("0")){
                param.put("OrganizationId", idOrganization);
            }
            // Free-text name filter, sent only when not empty.
            if(!PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_nama_rule),"").isEmpty()){
                param.put("search", PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_nama_rule),""));
            }

            Log.v(TAG, param.toString());


            // All three timeouts use AppConstants.TIMEOUT_REQUEST, in seconds.
            final OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            // A new Retrofit instance and client are built on every fetch, with Gson turning the
            // JSON body into ResponseListEmployeeROle.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            Call<ResponseListEmployeeROle> call = apiService.getEmployeeRuleFilter(bearer, param);
            // Captures the list this request belongs to; onRefresh and onUserSelectValue assign a
            // new list, so a mismatch later marks the response as stale.
            final List<ListEmployeeRole> requestResults = results;
            call.enqueue(new Callback<ResponseListEmployeeROle>() {
                @Override
                public void onResponse(Call<ResponseListEmployeeROle> call, Response<ResponseListEmployeeROle> response) {
                    // Drops responses for a list that was replaced, so an old page cannot be
                    // merged into a new filter's results or remove its rows.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {

                        // For pages after the first, the last element is taken to be the null
                        // placeholder and removed before new rows are added.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                // The removed row's index equals the new size; with 20 rows plus
                                // placeholder (21 items) index 20 is removed and size becomes 20.
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }

                            employeeRoleAdapter.notifyItemRemoved(scrollPosition);


                        }
                        recyclerView.setVisibility(View.VISIBLE);

                        // errCode 0 is the API's success code; any other value takes the error
                        // branch below.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // A non-empty page is appended, the page counter advances and
                                // paging is unlocked.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    employeeRoleAdapter.notifyDataSetChanged();
                                    // After page 2 returns rows, pageNumber becomes 3, so the next
                                    // loadMore asks for page 3.
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);

                                } else if (results.size() <= 0) {
                                    // Empty-state text and image appear only when there are no
                                    // rows at all; an empty later page leaves the list as it is
                                    // and isLoading stays set.
                                    txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                                // Dismissed on both the data and the empty path.
                                loading.dismiss();
                            } catch (Exception e) {
                                // Any exception while reading the body, such as a null data list,
                                // is shown to the user as its exception text in a toast.
                                loading.dismiss();
                                try {
                                    MDToast mdToast = MDToast.makeText(EmployeeRoleActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e1) {

                                }


                            }

                        } else {
                            // Unlike the other paths, this one removes the last row only if it
                            // really is the null placeholder.
                            if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception e) {

                                }

                                employeeRoleAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast mdToast = MDToast.makeText(EmployeeRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {

                            }

                            loading.dismiss();
                            isLoading = false;
                        }

                    } else {

                        // Non-2xx HTTP status: remove the placeholder for later pages, then report
                        // a generic loading error.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }

                            employeeRoleAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {
                            MDToast mdToast = MDToast.makeText(EmployeeRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {

                        }
                        isLoading = false;
                    }

                }

                @Override
                public void onFailure(Call<ResponseListEmployeeROle> call, Throwable t) {
                    // Network or conversion failure; the same stale-list check as onResponse
                    // applies.
                    if (requestResults != results) {
                        return;
                    }

                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception e) {

                        }

                        employeeRoleAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast mdToast = MDToast.makeText(EmployeeRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {

                    }
                    isLoading = false;
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown while building or queuing the request, cleaning up the
            // same way as a failed response.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception e1) {

                }

                employeeRoleAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast mdToast = MDToast.makeText(EmployeeRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception e1) {

            }
            isLoading = false;
        }
    }

    @Override
    public void onClick(View v) {

        // Both the floating menu and the floating button open CreateCutiFragment with an empty
        // argument bundle through the platform FragmentManager.
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.show(fm, "Image Dialog");
        } else if (v.getId() == R.id.fab) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.show(fm, "Image Dialog");
        }

    }


    /**
     * Callback types for the two refresh listener fields; each has a single onRefresh method.
     */
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }


    /**
     * Reload entry point after filters change: rebuilds the chips, then restarts at page one with
     * a new list and adapter; the data argument is not read.
     */
    public void onUserSelectValue(String data) {
        ShowHideSelectedChip();
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        employeeRoleAdapter = new EmployeeRoleAdapter(results, EmployeeRoleActivity.this);
        recyclerView.setAdapter(employeeRoleAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before the activity's resources load,
        // falling back to "en" when nothing is stored.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals("") || bahasa.equals(null)) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }

    /**
     * Rebuilds the chip row from saved preferences: UnselectChip empties the group, then one chip
     * is added for each active filter.
     */
    protected void ShowHideSelectedChip() {
        UnselectChip();
        String idCompany=PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule),"");
        String idOrganization=PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule),"");

        // Both conditions are evaluated because of the non-short-circuit &; with both ids set the
        // company chip reads "Company - Organization", and the organization chip is never added on
        // its own.
        if(!idCompany.equals("0") & !idOrganization.equals("0")){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule),"")
                    + " - " +
                    PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule),""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }else if(!idCompany.equals("0")){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule),""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        String startDate=PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1),"");
        String endDate=PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1),"");
        // The date chip needs both the start1 and end1 values and shows them as "start - end".
        if(!startDate.equals("") & !endDate.equals("")){
            chipTanggal.setText( startDate +" - " + endDate);
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String search=PreferenceManager.getDefaultSharedPreferences(EmployeeRoleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_nama_rule),"");
        // The name chip shows the raw search text.
        if(!search.equals("")){
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }

    }
    /**
     * Removes every chip from the group before they are added again; adding a view that still has
     * a parent throws IllegalStateException, so this removal must come first.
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
     * ArrayAdapter of DataEmployee rows; tapping a row stores the employee id in preferences and
     * opens DetailEmployeActivity with the record serialized as JSON.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee> {

        private Context context;
        ViewHolder holder = null;

        public EmployeAdapter(Context context, int id,
                                     int textViewResourceId, List<DataEmployee> objects) {
            super(context, id, textViewResourceId, objects);
            this.context = context;

        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DataEmployee data = getItem(position);
            // Inflates a new row on every call and ignores convertView, so the single holder field
            // always points at the last row built.
            View view = getLayoutInflater().inflate(R.layout.item_employe, null);
            view.setTag(holder = new ViewHolder());

            // Sets the view flag to "1" and the selected employee id before navigating; the detail
            // screen receives the full record under the "detail" extra.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .putString(getResources().getString(R.string.pref_employeeid_view),data.getEmployeeID().toString()).apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    Gson gson = new Gson();
                    intent.putExtra("detail", gson.toJson(data));
                    startActivity(intent);
                }
            });

            holder.profil_role = (TextView) view.findViewById(R.id.profil_role);
            holder.mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            holder.txtEmail = (TextView) view.findViewById(R.id.txtEmail);
            holder.txtPhone = (TextView) view.findViewById(R.id.txtPhone);
            holder.mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);

            // Missing NIK shows a single space, missing email or phone shows empty text; a null
            // first or last name would be printed as "null".
            holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
            holder.mTxtJudul.setText(data.getFirstName()+" "+data.getLastName());
            holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
            holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .putString(getResources().getString(R.string.pref_employeeid_view),data.getEmployeeID().toString()).apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    Gson gson = new Gson();
                    intent.putExtra("detail", gson.toJson(data));
                    startActivity(intent);
                }
            });

            return view;
        }

        /**
         * Row view references filled once per inflated row.
         */
        private class ViewHolder {
            public TextView profil_role;
            public TextView mTxtJudul;
            public TextView txtEmail;
            public TextView txtPhone;
            public ConstraintLayout mMainLayout;

        }
    }

}

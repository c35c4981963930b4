/*
 * Shows a paged, filterable list of organization rules fetched from the backend, with the filters
 * kept in default SharedPreferences. onCreate wires the views and chips, draws the chips from the
 * stored filters, then requests page 1. Scrolling to the end of a full page appends a null
 * placeholder and requests the next page, and each callback removes that placeholder and hides the
 * loading dialog. Refresh, a closed chip, or a resume with the filter-back flag set all install a
 * new results list and adapter and restart at page 1. Callbacks from a request made for an older
 * list are ignored.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.OrganizationRuleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ListOrganizationRole;
import app.beltetec.hras.model.ResponseListOrganizationRole;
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

public class OrganizationRoleActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Progress dialog built non-cancelable in onCreate. It is shown before each page-1 request and
     * dismissed in the response and failure paths of fetchDetailSummary.
     */
    SweetAlertDialog loading;
    private static final String TAG = "ListCutiActivity";
    FloatingActionButton fab;
    FloatingActionMenu mFloat;
    RecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;
    TextView txtEmptyList;
    /**
     * Shared by reference with the adapter. On reset it is replaced rather than cleared, and
     * fetchDetailSummary compares references to drop late responses. While a later page loads, its
     * last entry is the null placeholder from loadMore.
     */
    private List<ListOrganizationRole> results = new ArrayList<>();
    private OrganizationRuleAdapter organizationRuleAdapter;
    private ImageView imgWarning;
    /**
     * Next page to request, starting at 1. It is incremented only after a successful page that
     * returned rows. Any value other than 1 also means loadMore appended a placeholder that the
     * callback must remove, because page-1 requests never add one.
     */
    Integer pageNumber = 1;
    /**
     * Set once loadMore starts a request, so further scroll events do not start another. It is
     * cleared when a page with rows arrives or on an error path, and an empty later page leaves it
     * true.
     */
    boolean isLoading = false;
    /**
     * Index of the placeholder just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    private Filter filter;
    private Chip chipStatus,chipCompany,chipOrganization,chipTanggal,chipNama;
    private ChipGroup chipGroupStatus;
    private MessageDialog messageDialog;

    /**
     * Kept until replaced through the setter below and returned by the getter. The second slot
     * further down works the same way.
     */
    private FragmentRefreshListener1 fragmentRefreshListener1;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded with the setter for FragmentRefreshListener2, and Java picks between them by the
     * argument's declared type. A null literal, or an object whose declared type implements both
     * interfaces, would be ambiguous to the compiler.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView so it takes effect before the layout inflates. onResume
        // calls it again.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_permission_status);

        if (getSupportActionBar() != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // Runs outside the null check above, so from here on the action bar is assumed to exist.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ColorDrawable newColor=new ColorDrawable(getResources().getColor(R.color.colorAppBar));
        getSupportActionBar().setBackgroundDrawable(newColor);
        String title = getResources().getString(R.string.title_peraturan_organisasi);
        SpannableStringBuilder biggerText = new SpannableStringBuilder(title);
        // The bold span runs from index 0 to the full length of the resource title, whatever its
        // length in the current language.
        biggerText.setSpan(new StyleSpan(Typeface.BOLD), 0, biggerText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(biggerText);

        messageDialog = new MessageDialog();
        swiperefresh=(SwipeRefreshLayout)findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);

        swiperefresh.setOnRefreshListener(this);
        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Shown at once; the first fetchDetailSummary call below dismisses it in its callback.
        loading = new SweetAlertDialog(OrganizationRoleActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        // The adapter and this activity hold the same list instance. Every later add or remove on
        // results must be followed by a notify call on this adapter.
        organizationRuleAdapter = new OrganizationRuleAdapter(results, OrganizationRoleActivity.this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(),LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(organizationRuleAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        chipStatus = (Chip) findViewById(R.id.chipStatus);
        chipCompany = (Chip) findViewById(R.id.chipCompany);
        chipOrganization = (Chip) findViewById(R.id.chipOrganization);
        chipTanggal = (Chip) findViewById(R.id.chipTanggal);
        chipNama = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus = (ChipGroup) findViewById(R.id.chipGroupStatus);
        // Tapping the body of any chip opens the filter screen; only the close icons change the
        // filters directly here.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterOrganizationRuleActivity.class);
                startActivity(intent);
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
                Intent intent = new Intent(getApplicationContext(), FilterOrganizationRuleActivity.class);
                startActivity(intent);
            }
        });
        // The company chip text can include the organization name (see ShowHideSelectedChip), so
        // closing it clears both the company and organization ids and names. It resets the ids to
        // "0", the value fetchDetailSummary treats as no filter.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(OrganizationRoleActivity.this).edit()
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_search_idCompany_rule),
                                "0")
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_search_namaCompany_rule),
                                "")
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_search_idOrganization_rule),
                                "0")
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule),
                                "")
                        .apply();
                // Redraws the chips from the updated preferences and reloads from page 1; the
                // string argument is not read.
                onUserSelectValue("");
            }
        });
        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterOrganizationRuleActivity.class);
                startActivity(intent);
            }
        });
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the organization id and name, leaving any company filter in place.
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(OrganizationRoleActivity.this).edit()
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_search_idOrganization_rule),
                                "0")
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule),
                                "")
                        .apply();
                onUserSelectValue("");
            }
        });
        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterOrganizationRuleActivity.class);
                startActivity(intent);
            }
        });
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipTanggal);
                // Clears five date keys. ShowHideSelectedChip reads only start1 and end1, so those
                // two decide whether the date chip comes back.
                PreferenceManager.getDefaultSharedPreferences(OrganizationRoleActivity.this).edit()
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_start),
                                "")
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_end),
                                "")
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_end1),
                                "")
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_start1),
                                "")
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_end_shadow),
                                "")
                        .apply();
                onUserSelectValue("");
            }
        });
        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FilterOrganizationRuleActivity.class);
                startActivity(intent);
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipNama);
                // Clearing the search text to "" keeps the name chip off the row on the next
                // redraw.
                PreferenceManager.getDefaultSharedPreferences(OrganizationRoleActivity.this).edit()
                        .putString(OrganizationRoleActivity.this.getResources().getString(R.string.pref_dayoff_search),
                                "")
                        .apply();
                onUserSelectValue("");
            }
        });
        // Chips are built from stored preferences before the first request, so filters kept from
        // an earlier visit show right away.
        ShowHideSelectedChip();

        fetchDetailSummary();
        initScrollListener();
    }
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page only when the last page came back full
                if (!isLoading) {
                    // With a count_paging of 10, 20 rows pass the multiple test and page 3 is
                    // requested. 25 rows leave a remainder of 5, meaning the last page was short,
                    // and nothing more is fetched. The row must also be fully visible, not just
                    // partly scrolled in.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1
                            && !(results.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                        // loadMore runs before the flag is set, but fetchDetailSummary only
                        // enqueues. The Retrofit callback is delivered later on the main thread,
                        // after isLoading is already true.
                        loadMore();
                        isLoading = true;
                    }
                }
            }
        });
    }
    private void loadMore() {
        // The null entry goes last. The callback for a later page removes the last entry on the
        // assumption that it is this placeholder.
        results.add(results.size(), null);
        organizationRuleAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        // The flag is only read here, not reset, so each resume while it equals FILTER_BACK_FLAG
        // redraws the chips and reloads page 1.
        if (PreferenceManager.getDefaultSharedPreferences(OrganizationRoleActivity.this).getString(OrganizationRoleActivity.this.getResources()
                .getString(R.string.pref_onbackpress_filter), "").equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(), FilterOrganizationRuleActivity.class);
                startActivity(intent);
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onRefresh() {
        // Starts over with a new list and adapter instead of clearing the old list. The new
        // reference makes any callback still pending from before the refresh return early. The
        // swipe spinner is stopped at once because the loading dialog shows progress instead.
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        organizationRuleAdapter = new OrganizationRuleAdapter(results, OrganizationRoleActivity.this);
        recyclerView.setAdapter(organizationRuleAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }
    private void fetchDetailSummary() {
        try {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            // The request sends page from pageNumber, size from the count_paging string, and
            // EmployeeId from pref_employeeid_view. Tapping an EmployeAdapter row overwrites that
            // preference.
            params.put("page", pageNumber.toString());
            params.put("size", getResources().getString(R.string.count_paging));
            params.put("EmployeeId", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid_view), ""));
            String company = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "");
            // Only the exact string "0" leaves CompanyId out. Any other stored value, including
            // the empty default for a missing key, is sent as is. OrganizationId below follows the
            // same rule.
            if (!company.equals("0"))
                params.put("CompanyId", company);
            String organization = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "");
            if (!organization.equals("0"))
                params.put("OrganizationId", organization);
            Log.v(TAG, params.toString());
            // A new OkHttp client and Retrofit instance are built for every request, with each
            // timeout set to AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            Call<ResponseListOrganizationRole> call = apiService.getOrganizationRuleFilter(token, params);
            // Records the list this request belongs to. Both callbacks compare it with the current
            // results and return if a refresh or filter change has replaced the list meanwhile, so
            // an old page never lands in the new list.
            final List<ListOrganizationRole> requestResults = results;
            call.enqueue(new Callback<ResponseListOrganizationRole>() {
                @Override
                public void onResponse(Call<ResponseListOrganizationRole> call, Response<ResponseListOrganizationRole> response) {
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // Drop the loading placeholder row added by loadMore
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                // With 20 rows plus the placeholder, size is 21. Removing index 20
                                // leaves 20, which is the removed index passed to
                                // notifyItemRemoved.
                                scrollPosition = results.size();
                            } catch (Exception ex) {
                            }
                            organizationRuleAdapter.notifyItemRemoved(scrollPosition);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // Error code 0 means data follows; any other code goes to the else branch
                        // with an error toast.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // Rows are appended and the page counter advances only for a
                                // non-empty page. An empty page after earlier rows changes
                                // nothing, so isLoading stays as it was and paging stops. An empty
                                // first result shows the empty-state text and icon.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    organizationRuleAdapter.notifyDataSetChanged();
                                    pageNumber += 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else if (results.size() > 0) {
                                } else {
                                    txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                                // Reached by all three cases above, including both empty ones.
                                loading.dismiss();
                            } catch (Exception ex) {
                                loading.dismiss();
                                try {
                                    MDToast mdToast = MDToast.makeText(OrganizationRoleActivity.this, ex.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e) {
                                }
                            }
                        } else {

                            if (pageNumber != 1) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception ex) {
                                }
                                organizationRuleAdapter.notifyItemRemoved(scrollPosition);
                            }
                            // Any exception from showing the toast is swallowed, so the dialog
                            // dismissal and flag reset below still run.
                            try {
                                MDToast mdToast = MDToast.makeText(OrganizationRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }
                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {
                        // A non-2xx HTTP status gets the same cleanup as onFailure, except that
                        // the list visibility is left unchanged.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception ex) {
                            }
                            organizationRuleAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {
                            MDToast mdToast = MDToast.makeText(OrganizationRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }
                        isLoading = false;
                    }

                }
                @Override
                public void onFailure(Call<ResponseListOrganizationRole> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception ex) {
                        }
                        organizationRuleAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast mdToast = MDToast.makeText(OrganizationRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }
                    isLoading = false;
                }
            });
        } catch (Exception x) {
            // This catch covers exceptions thrown on the calling thread while building or
            // enqueuing the request, such as resource lookups or Retrofit rejecting the base URL.
            // It runs the same cleanup as onFailure.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception ex) {
                }
                organizationRuleAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception e) {
            }
            isLoading = false;
        }
    }
    @Override
    public void onClick(View v) {
        // The floating menu and the single fab both open the same CreateCutiFragment dialog. It
        // gets an empty argument Bundle and is shown through the platform FragmentManager under
        // the tag "Image Dialog".
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager manager = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle arguments = new Bundle();
            dialogFragment.setArguments(arguments);
            dialogFragment.show(manager, "Image Dialog");

        } else if (v.getId() == R.id.fab) {
            FragmentManager manager = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle arguments = new Bundle();
            dialogFragment.setArguments(arguments);
            dialogFragment.show(manager, "Image Dialog");

        }

    }
    /**
     * Nested so its click handlers can use the activity's preferences, resources and startActivity
     * directly.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee> {
        private Context context;
        /**
         * One field shared across getView calls. Each call replaces it with a new ViewHolder, so
         * it refers only to the row built most recently.
         */
        ViewHolder holder = null;
        public EmployeAdapter(Context context, int layoutResourceId, int textViewResourceId, List<DataEmployee> employees) {
            super(context, layoutResourceId, textViewResourceId, employees);
            this.context = context;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DataEmployee item = getItem(position);
            // A new row is inflated on every call and convertView is ignored, so rows are never
            // recycled.
            View view = getLayoutInflater().inflate(R.layout.item_employe, null);
            view.setTag(holder = new ViewHolder());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets pref_dayoff_flag to "1" and stores the tapped employee's id in
                    // pref_employeeid_view, the key fetchDetailSummary sends as EmployeeId. It
                    // then opens the detail screen with the item serialized to JSON in the
                    // "detail" extra.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                      .putString(getResources().getString(R.string.pref_dayoff_flag),
                              "1")
                      .putString(getResources().getString(R.string.pref_employeeid_view),
                              item.getEmployeeID().toString())
                        .apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(item));
                    startActivity(intent);
                }
            });
            holder.profil_role = (TextView) view.findViewById(R.id.profil_role);
            holder.mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            holder.txtEmail = (TextView) view.findViewById(R.id.txtEmail);
            holder.txtPhone = (TextView) view.findViewById(R.id.txtPhone);

            holder.mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);
            // A null nik shows a single space, and a null email or phone shows empty text. First
            // and last name are joined with no null check, so a null part prints as "null".
            holder.profil_role.setText(item.getNik() != null ? item.getNik() : " ");
            holder.mTxtJudul.setText(item.getFirstName() + " " + item.getLastName());
            holder.txtEmail.setText(item.getEmail() != null ? item.getEmail() : "");
            holder.txtPhone.setText(item.getPhone() != null ? item.getPhone() : "");
            // Repeats the row's click action on the inner layout, so a tap landing on it has the
            // same effect.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),
                                    "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view),
                                    item.getEmployeeID().toString())
                            .apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(item));
                    startActivity(intent);
                }
            });

            return view;
        }
        private class ViewHolder {
            TextView mTxtJudul, txtEmail, txtPhone, profil_role;
            ConstraintLayout mMainLayout;
        }
    }
    /**
     * Shared reset for the chip close icons and onResume. It redraws the chips, shows the dialog,
     * and restarts at page 1 with a new list and adapter before fetching.
     */
    public void onUserSelectValue(String PesanTxt) {
        ShowHideSelectedChip();
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        organizationRuleAdapter = new OrganizationRuleAdapter(results, OrganizationRoleActivity.this);
        recyclerView.setAdapter(organizationRuleAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();

    }

    /**
     * Two single-method interfaces with the same signature. Their being distinct types is what
     * lets the overloaded setter tell the two slots apart.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the language code from pref_bahasa and falls back to "en" when it is empty.
        // Because this runs before onCreate, every resource lookup in the activity goes through
        // the wrapped context.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        language = (language.equals("") || language.equals(null)) ? "en" : language;
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }
    /**
     * Rebuilds the chip row from preferences. It removes every chip first, then adds back the
     * company, date and name chips as their stored values require.
     */
    protected void ShowHideSelectedChip(){
        UnselectChip();
        String company = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "");
        String organization = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "");
        boolean hasCompany = company.equals("0") ? false : true;
        boolean hasOrganization = organization.equals("0") ? false : true;
        // A company id of "0" means unset. With both ids set, the company chip reads "company -
        // organization"; with only the company set, it shows the company name. With only an
        // organization set, no chip shows.
        if (hasOrganization & hasCompany){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), "")
                    + " - " + PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }else if (hasCompany) {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }
        String tanggalawal = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start1), "");
        String tanggalakhir = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end1), "");
        boolean hasStartDate = tanggalawal.equals("") ? false : true;
        boolean hasEndDate = tanggalakhir.equals("") ? false : true;
        // The date chip appears only when both start1 and end1 are non-empty, as "start - end".
        if (hasStartDate & hasEndDate){
            chipTanggal.setText(tanggalawal + " - " + tanggalakhir);
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }
        String search = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        boolean hasString = search.equals("") ? false : true;
        // Any non-empty search text shows as the name chip.
        if (hasString) {
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }

    /**
     * Called before each redraw because addView throws IllegalStateException for a view that
     * already has a parent. Removing a view that is not in the group does nothing. Every chip also
     * loses its selected state here.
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

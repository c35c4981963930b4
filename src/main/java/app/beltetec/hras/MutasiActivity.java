/*
 * Shows a paged, pull-to-refresh list of membership records fetched from a REST endpoint, and
 * opens a detail screen when a row is tapped. onCreate binds the adapter to the results list and
 * requests page 1. The scroll listener calls loadMore, which appends a null progress row and
 * requests the next page. The Retrofit callback then removes that row, appends the returned items
 * and advances pageNumber. onRefresh and onUserSelectValue restart from page 1 with a fresh list
 * and adapter, and callbacks that belong to a replaced list are dropped.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.MutasiAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataMembership;
import app.beltetec.hras.model.ResponseDataMembership;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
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

public class MutasiActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = "ListCutiActivity";
    private MutasiAdapter mutasiAdapter;
    /**
     * Backing list held by reference by mutasiAdapter. A null entry at the tail marks the loading
     * row while a next page is in flight. On refresh the list is replaced rather than cleared,
     * which is how in-flight callbacks detect that they are stale.
     */
    private List<DataMembership> results = new ArrayList<>();
    private Filter filter;
    SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;
    SweetAlertDialog loading;
    RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. It grows by one only after a page comes back non-empty.
     * Any value other than 1 tells the callbacks that a progress row was appended and must be
     * removed.
     */
    Integer pageNumber = 1;
    /**
     * Set while a next-page request is outstanding, so that scrolling to the bottom again does not
     * append a second progress row or send a duplicate request.
     */
    boolean isLoading = false;
    /**
     * Index of the progress row most recently removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    FloatingActionMenu mFloat;
    FloatingActionButton fab;
    TextView txtEmptyList;
    private MessageDialog messageDialog;

    private EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1;

    public EmployeActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    private EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2;

    public EmployeActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    /**
     * Overload of the other setFragmentRefreshListener, chosen by argument type. The two listeners
     * are stored in separate fields.
     */
    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_employe);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Show the Up button in the action bar.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(this.getResources().getString(R.string.mutasi) );
        // The bold span covers the whole title, from index 0 to its length.
        SS.setSpan (new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        messageDialog = new MessageDialog();
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        loading = new SweetAlertDialog(MutasiActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // This dialog cannot be cancelled and is shown before the first request, so the user waits
        // until a callback branch dismisses it.
        loading.show();
        pageNumber = 1;
        // The adapter keeps this same list object, so rows change by editing results and then
        // calling a notify method on the adapter.
        mutasiAdapter = new MutasiAdapter(results, getApplicationContext());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.setAdapter(mutasiAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),
                recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position can fall on the null progress row appended by loadMore, and that row is
                // ignored.
                DataMembership membership = results.get(position);
                if (membership == null) {
                    return;
                }
                Intent i = new Intent(getApplicationContext(), DetailMutasiActivity.class);
                // The tapped record is passed to the detail screen as a Gson JSON string under the
                // key "detail".
                i.putExtra("detail", new Gson().toJson(membership));
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // First page request. pageNumber is 1 here, so the callbacks will not try to strip a
        // progress row.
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
                if (!isLoading) {
                    // Triggers only when the last row, which is results.size() - 1, is fully
                    // visible.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results
                            .size() - 1) {
                        //bottom of list!
                        double remainder = results.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                        if (remainder > 0) {
                            // a partial page means there is nothing more to load
                        } else {
                            loadMore();
                            // Setting this after the call is safe because the request is enqueued
                            // asynchronously, so its callback cannot run before the flag is set.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        // null item acts as the progress row
        results.add(null);
        mutasiAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Clears any empty-state or warning view left from the previous load.
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        pageNumber = 1;
        // A new list is created rather than calling clear(). Requests already in flight keep a
        // reference to the old list and discard their results when they see it has been replaced.
        results = new ArrayList<DataMembership>();
        // A new adapter is needed because the old one still holds the old list.
        mutasiAdapter = new MutasiAdapter(results, getApplicationContext());
        recyclerView.setAdapter(mutasiAdapter);
        // The swipe spinner is stopped at once, and the progress dialog shows the loading state
        // instead.
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        // Finishing before calling super closes this screen whatever the default back handling
        // would do.
        finish();
        super.onBackPressed();
    }

    private void fetchDetailSummary() {
        try {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            // The stored auth token is read from default preferences and passed as the first
            // argument of getMemberships. It is empty if no token has been saved.
            String headerValue = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            // Page number and page size are sent as strings. The size comes from the same
            // count_paging resource that the scroll listener uses to detect a partial page.
            params.put("page", pageNumber.toString());
            params.put("size", getResources().getString(R.string.count_paging));
            params.put("Grab", "approval");
            params.put("status", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid_view), ""));
            String CompanyId = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            // A stored "0" means no company filter, so the parameter is omitted. Any other value
            // is sent, including the empty default.
            if (!CompanyId.equals("0")) {
                params.put("CompanyId", CompanyId);
            }
            String OrganizationId = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!OrganizationId.equals("0")) {
                params.put("OrganizationId", OrganizationId);
            }
            // The search term is read twice from preferences and is sent only when it is
            // non-empty.
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                params.put("search", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }
            Log.v(TAG, params.toString());

            // A new OkHttp client and Retrofit instance are built for every page request. Connect,
            // read and write timeouts all use TIMEOUT_REQUEST in seconds.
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
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataMembership> call = service.getMemberships(headerValue, params);
            // Snapshot of the list this request was made for, compared in the callbacks against
            // the current results.
            final List<DataMembership> requestResults = results;
            call.enqueue(new Callback<ResponseDataMembership>() {
                @Override
                public void onResponse(Call<ResponseDataMembership> call, Response<ResponseDataMembership> response) {
                    // A refresh or filter change has swapped in a new list since this request was
                    // sent, so its response is discarded and cannot land in the wrong list.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // A later page was requested through loadMore, so the trailing null row is
                        // removed first. For example, 10 items plus the null row give size 11.
                        // Index 10 is removed, scrollPosition becomes 10, and the adapter is told
                        // that row 10 is gone.
                        if (pageNumber != 1) {
                            //remove progress item
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {
                            }
                            mutasiAdapter.notifyItemRemoved(scrollPosition);
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        // errCode 0 is the API-level success signal. Any other code shows the
                        // generic loading error toast, even though the HTTP call succeeded.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // Only a non-empty page advances pageNumber and clears isLoading.
                                // An empty page leaves isLoading as it was, so the scroll listener
                                // asks for nothing more until a later request returns data.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    mutasiAdapter.notifyDataSetChanged();
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else {
                                    // An empty page after earlier rows means the end was reached,
                                    // and nothing changes on screen. The empty-state text and
                                    // image appear only when the list itself is empty.
                                    if (results.size() > 0) {
                                    } else {
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }
                                loading.dismiss();
                            } catch (Exception e) {
                                loading.dismiss();
                                try {
                                    // The inner catch keeps a failing toast from escaping the
                                    // callback.
                                    final MDToast mdToast = MDToast.makeText(MutasiActivity.this, e.toString(),
                                            com.valdesekamdem.library.mdtoast.MDToast.LENGTH_LONG, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception ae) {
                                }

                            }
                        } else {
                            try {
                                final MDToast mdToast = MDToast.makeText(MutasiActivity.this, getResources().getString(R.string.loading_error),
                                        com.valdesekamdem.library.mdtoast.MDToast.LENGTH_LONG, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }

                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {
                        // HTTP error status: the progress row is removed as in the success path,
                        // the dialog is dismissed, and a generic error toast is shown.
                        if (pageNumber != 1) {
                            //remove progress item
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {
                            }
                            mutasiAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();

                        try {
                            final MDToast mdToast = MDToast.makeText(MutasiActivity.this, getResources().getString(R.string.loading_error),
                                    com.valdesekamdem.library.mdtoast.MDToast.LENGTH_LONG, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }

                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataMembership> call, Throwable t) {
                    // Stale requests are ignored on network failure as well, so a failure cannot
                    // remove a row from the new list.
                    if (requestResults != results) {
                        return;
                    }
                    // Same cleanup as the HTTP error path. The recycler view is also made visible
                    // so that existing rows stay on screen.
                    if (pageNumber != 1) {
                        //remove progress item
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception e) {
                        }
                        mutasiAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);

                    try {
                        final MDToast mdToast = MDToast.makeText(MutasiActivity.this, getResources().getString(R.string.loading_error),
                                com.valdesekamdem.library.mdtoast.MDToast.LENGTH_LONG, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }

                    // Cleared so that the next scroll to the bottom can retry the same pageNumber,
                    // which was not advanced.
                    isLoading = false;
                }
            });

        } catch (Exception e) {
            // Reached when building or enqueuing the request throws, such as a failure in
            // resources or Retrofit setup. It is handled the same way as a network failure.
            if (pageNumber != 1) {
                //remove progress item
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception ex) {
                }
                mutasiAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);

            try {
                final MDToast mdToast = MDToast.makeText(MutasiActivity.this, getResources().getString(R.string.loading_error),
                        com.valdesekamdem.library.mdtoast.MDToast.LENGTH_LONG, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ae) {
            }
            isLoading = false;
        }
    }

    @Override
    public void onClick(View view) {
        // The floating menu and the plain FAB open the same CreateCutiFragment dialog, with an
        // empty argument bundle and the same tag.
        if (view.getId() == R.id.material_design_android_floating_action_menu) {

            FragmentManager fragmentManager = getFragmentManager();

            CreateCutiFragment simpleDialog = new CreateCutiFragment();
            Bundle args = new Bundle();
            simpleDialog.setArguments(args);
            simpleDialog.show(fragmentManager, "Image Dialog");

        } else if (view.getId() == R.id.fab) {
            FragmentManager fragmentManager = getFragmentManager();

            CreateCutiFragment simpleDialog = new CreateCutiFragment();
            Bundle args = new Bundle();
            simpleDialog.setArguments(args);
            simpleDialog.show(fragmentManager, "Image Dialog");
        }
    }

    /**
     * selectedValue is not read. Any call restarts the list from page 1 with a new list and
     * adapter, so pending responses for the old list are dropped.
     */
    public void onUserSelectValue(String selectedValue) {
        loading.show();
        pageNumber = 1;
        results = new ArrayList<DataMembership>();
        mutasiAdapter = new MutasiAdapter(results, getApplicationContext());
        recyclerView.setAdapter(mutasiAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate and reads the saved language code straight from the incoming
        // context's preferences.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // An unset or empty preference falls back to "en".
        lang = lang.equals("") || lang.equals(null) ? "en" : lang;
        // The activity's base context is replaced by one built for that language, so resources
        // loaded later use it.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }

    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

}

/*
 * Shows a paged list of activity records for one employee, fetched over HTTP with Retrofit and
 * shown in a RecyclerView. onCreate builds the UI, reads the employee from the "detail" extra and
 * requests page 1. The scroll listener then calls loadMore, which appends a null placeholder row
 * and requests the next page. The fields results, activityAdapter, pageNumber and isLoading are
 * shared between these paths and the async callbacks. Refresh, a resume with the filter flag set,
 * and onUserSelectValue each swap in a new list and adapter and restart at page 1. The date range
 * comes from default SharedPreferences, which back and home navigation clear.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.ActivityAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ResponseDataAktivitas;
import app.beltetec.hras.util.DefaultFormatter;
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

public class ListAktivitasActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used only as the log tag for the request parameters printed before each fetch.
     */
    private static final String TAG = "ListCutiActivity";
    FloatingActionMenu mFloat;
    FloatingActionButton fab;
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    SweetAlertDialog loading;
    TextView txtEmptyList;
    /**
     * Backing list, passed by reference to the adapter, so changes here appear once the adapter is
     * notified. During a page load a trailing null entry stands for the loading row. Reloads
     * replace the list rather than clearing it, and the fetch callbacks compare identity against
     * the current list.
     */
    private List<DataAktivitas> results = new ArrayList<>();
    private ActivityAdapter activityAdapter;
    /**
     * 1-based number of the next page to request. It advances only after a non-empty page arrives.
     * Response handlers read a value other than 1 as a sign that loadMore added a placeholder to
     * remove.
     */
    Integer pageNumber = 1;
    /**
     * Blocks the scroll listener from starting a second page request while one is pending. A
     * successful non-empty page or an error path resets it. An empty page leaves it as it was, so
     * no further page is asked for until a later non-empty response clears it.
     */
    boolean isLoading = false;
    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved so the adapter drops
     * that row.
     */
    int scrollPosition = 0;
    private Filter filter;
    /**
     * Employee whose activities are listed. It is parsed with Gson from the JSON "detail" intent
     * extra, and its ID goes into every request.
     */
    DataEmployee dataEmployee;
    private ImageView imgWarning;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded with the setter for FragmentRefreshListener2 and resolved by argument type. A
     * bare null argument therefore needs a cast, since both overloads accept it.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    private FragmentRefreshListener1 fragmentRefreshListener1;

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    private FragmentRefreshListener2 fragmentRefreshListener2;

    /**
     * Sets up the action bar and title, the views, the loading dialog and the RecyclerView with
     * its click handler. It then starts the first fetch before attaching the paging scroll
     * listener. The non-cancelable loading dialog shown here stays up until a fetch callback or
     * the fetch's catch block dismisses it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_employe);

        //action bar
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The bold span covers the whole title. SPAN_EXCLUSIVE_INCLUSIVE also makes text inserted
        // at the end bold.
        SpannableStringBuilder ssb1 = new SpannableStringBuilder(getResources().getString(R.string.list_activity));
        ssb1.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                ssb1.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb1);
        //action bar

        dataEmployee = new Gson().fromJson(getIntent().getStringExtra("detail"), DataEmployee.class);

        messageDialog = new MessageDialog();
        this.swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        this.recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        this.fab = (FloatingActionButton) findViewById(R.id.fab);
        this.txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        this.imgWarning = (ImageView) findViewById(R.id.imgWarning);
        this.imgWarning.setVisibility(View.GONE);
        this.loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        this.loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        this.loading.setTitleText(getResources().getString(R.string.loading));
        this.loading.setCancelable(false);
        this.loading.show();

        // Forces the first request to be page 1, so the handlers don't try to remove a placeholder
        // that was never added.
        pageNumber = 1;

        // The adapter holds the same list object as results, so later addAll and remove calls on
        // results are what it displays.
        this.activityAdapter = new ActivityAdapter(results, getApplicationContext());
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        Drawable myDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider);
        mDividerItemDecoration.setDrawable(myDrawable);
        recyclerView.setAdapter(activityAdapter);
        // A tap reads the row straight from results. The position can land on the null placeholder
        // during a page load, which the null check ignores. The tapped activity is sent to the
        // detail screen as JSON under "detail", after the dayoff flag preference is set to "1".
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                DataAktivitas aktivitas = results.get(position);
                if (aktivitas == null) {
                    return;
                }
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ListAktivitasActivity.this);
                prefs.edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent intent = new Intent(ListAktivitasActivity.this, DetailAktivitasActivity.class);
                intent.putExtra("detail", new Gson().toJson(aktivitas));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Fetches page 1 now. Later pages come only through the scroll listener attached on the
        // next line.
        fetchDetailSummary();
        initScrollListener();
    }

    /**
     * Pages on demand: when the last fully visible position equals the last index of results and
     * no request is pending, it asks for another page. Example with count_paging = 10: 20 rows
     * gives 20 % 10 = 0, so loadMore runs. 25 rows gives 5, so the last page was partial and
     * nothing is requested.
     */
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
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // bottom of list; a partial page means there is nothing more to load
                        if (results.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0) {

                        } else {
                            loadMore();
                            // Set after loadMore, which is safe because enqueue returns at once.
                            // Retrofit delivers callbacks on the Android main thread, so none can
                            // run before this flag is set.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends a null placeholder and notifies the adapter so a loading row appears. It then
     * fetches using the current pageNumber, which the last successful page already advanced. Every
     * response path with pageNumber other than 1 removes this placeholder before touching the
     * list.
     */
    private void loadMore() {
        results.add(null);
        activityAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    /**
     * When the filter-back preference equals AppConstants.FILTER_BACK_FLAG, the list reloads from
     * page 1 with the stored date range. The flag isn't cleared here, so every resume while it is
     * set reloads again. On first launch this can race the onCreate fetch, whose response is then
     * dropped by the list-identity check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String mBackPress = prefs.getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        if (mBackPress.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    /**
     * Search opens the date filter screen, and this list reads the pref_dayoff_start and
     * pref_dayoff_end preferences on its next fetch. Home clears the same five date preferences as
     * onBackPressed, so a later visit starts unfiltered.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                startActivity(new Intent(getApplicationContext(), FilterAktivitasJustDateActivity.class));
                return true;
            case android.R.id.home:
                finish();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                prefs.edit().putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .apply();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the blocking dialog and sets the swipe spinner off at once, so only the dialog signals
     * progress. It builds a new list and adapter instead of clearing the old ones. Any request
     * still in flight then holds a stale list reference, and its callback returns without changing
     * anything.
     */
    @Override
    public void onRefresh() {
        this.txtEmptyList.setVisibility(View.GONE);
        this.imgWarning.setVisibility(View.GONE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String mEmployee = prefs.getString(getResources().getString(R.string.pref_CanViewAttendance), "");
        this.loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        this.activityAdapter = new ActivityAdapter(results, getApplicationContext());
        recyclerView.setAdapter(this.activityAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    /**
     * Clears the date range and related day-off preferences before leaving, so the next list
     * opened starts unfiltered.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString(getResources().getString(R.string.pref_dayoff_start), "")
                .putString(getResources().getString(R.string.pref_dayoff_end), "")
                .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                .apply();
        finish();
        super.onBackPressed();
    }

    private MessageDialog messageDialog;

    /**
     * Builds the query map from the page, the page size, the employee ID and an optional date
     * range, then enqueues a Retrofit call. A new OkHttp client and Retrofit instance are made for
     * each call. The bearer token comes from preferences and defaults to an empty string.
     * Callbacks work on the shared fields, and any exception thrown while building the request
     * goes to the catch block, which behaves like a network failure.
     */
    private void fetchDetailSummary() {
        try {
            SharedPreferences p2 = PreferenceManager.getDefaultSharedPreferences(this);
            String mTokenBearer = p2.getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> postParam = new HashMap<>();
            // Page number and page size (the count_paging resource) drive server-side paging. The
            // scroll listener uses the same size to detect a partial last page.
            postParam.put("page", pageNumber.toString());
            postParam.put("size", getResources().getString(R.string.count_paging));
            postParam.put("Grab", "approval");
            // dataEmployee is parsed from the "detail" extra. If that extra is missing, Gson
            // yields null, and the exception here lands in the outer catch as a generic loading
            // error.
            postParam.put("employeeid", dataEmployee.getEmployeeID().toString());

            // Start and end are sent only when their preferences are non-empty, so with no filter
            // stored the server gets no date bounds.
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                postParam.put("start", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }

            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                postParam.put("end", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }

            Log.v(TAG, postParam.toString());
            // Connect, read and write timeouts each use AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

//Get Controller Client
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface servicesApi = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataAktivitas> call = servicesApi.getAktivitasByEmployee(mTokenBearer, postParam);
            // Captures the list this request belongs to, so a response arriving after a refresh
            // can be recognized and ignored.
            final List<DataAktivitas> requestResults = results;
            call.enqueue(new Callback<ResponseDataAktivitas>() {
                @Override
                public void onResponse(Call<ResponseDataAktivitas> call, Response<ResponseDataAktivitas> response) {
                    // A refresh or filter reload replaced results after this request started.
                    // Handling the response would add old data or remove rows from the new list.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // A page after the first means loadMore added a trailing null, which must
                        // go before new rows are appended. The try swallows the
                        // IndexOutOfBoundsException that remove(-1) throws on an empty list.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            activityAdapter.notifyItemRemoved(scrollPosition);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // An errCode of 0 is the application-level success signal inside an HTTP
                        // success. A null data list throws here, is caught below, and the
                        // exception text is shown in a toast.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // Example: page 1 returns 10 rows, so results becomes 10 long and
                                // pageNumber becomes 2 for the next loadMore.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    activityAdapter.notifyDataSetChanged();
                                    pageNumber++;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else {
                                    // An empty page with rows already loaded changes nothing. The
                                    // empty-state text and image appear only when the whole list
                                    // is empty.
                                    if (results.size() > 0) {

                                    } else {
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }
                                loading.dismiss();
                            } catch (Exception ee) {
                                loading.dismiss();
                                try {
                                    MDToast failToast = MDToast.makeText(ListAktivitasActivity.this, ee.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    failToast.show();
                                } catch (Exception eee) {

                                }
                            }
                        } else {
                            // On this path the placeholder is removed only after checking that the
                            // last entry really is null, so a real row is never dropped.
                            if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception e) {

                                }
                                activityAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast failToast = MDToast.makeText(ListAktivitasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                failToast.show();
                            } catch (Exception eee) {

                            }
                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {
                        // A non-2xx HTTP status: remove the placeholder if there is one, then show
                        // the generic loading error.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            activityAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {
                            MDToast failToast = MDToast.makeText(ListAktivitasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            failToast.show();
                        } catch (Exception e) {

                        }
                        isLoading = false;
                    }

                }

                // Network failure or timeout, handled like an HTTP error. The same stale-list
                // guard applies first.
                @Override
                public void onFailure(Call<ResponseDataAktivitas> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception e) {

                        }
                        activityAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast failToast = MDToast.makeText(ListAktivitasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        failToast.show();
                    } catch (Exception e) {

                    }
                    isLoading = false;
                }
            });

        } catch (Exception e) {
            // A synchronous failure, such as a null employee from a missing extra, gets the same
            // cleanup as a failed response: the placeholder is removed, the dialog dismissed and
            // the error toast shown.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception ee) {

                }
                activityAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast failToast = MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                failToast.show();
            } catch (Exception ee) {

            }
            isLoading = false;
        }
    }

    /**
     * The floating menu and the fab both open a CreateCutiFragment with an empty argument bundle
     * through the framework FragmentManager, under the tag "Image Dialog".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            final FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.show(fm, "Image Dialog");
        } else if (v.getId() == R.id.fab) {
            final FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.show(fm, "Image Dialog");
        }
    }


    /**
     * Reloads from page 1 with a new list and adapter, the same way as onRefresh. The date range
     * applied is whatever the preferences hold when fetchDetailSummary runs.
     */
    public void onUserSelectValue(String date_selected) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String mEmployee = prefs.getString(getResources().getString(R.string.pref_CanViewAttendance), "");
        this.loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        this.activityAdapter = new ActivityAdapter(results, getApplicationContext());
        recyclerView.setAdapter(this.activityAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    /**
     * ArrayAdapter-based row builder for list views. It inflates a fresh item_aktivitas row on
     * every call instead of reusing convertView.
     */
    private class EmployeAdapter extends ArrayAdapter<DataAktivitas> {

        private Context context;
        ViewHolder holder = null;

        public EmployeAdapter(Context context, int resource, int textViewResourceId, List<DataAktivitas> items) {
            super(context, resource, textViewResourceId, items);
            this.context = context;
        }

        private class ViewHolder {
            public ConstraintLayout mMainLayout;
            public TextView mTxtJudul, txtDesc, mTxtStatus;

        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final DataAktivitas data = getItem(position);
            convertView = getLayoutInflater().inflate(R.layout.item_aktivitas, null);
            convertView.setTag(holder = new ViewHolder());
            // A row tap stores the dayoff flag and the row's employee ID in preferences, then
            // opens DetailEmployeActivity with the row as JSON under "detail".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    prefs.edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });

            // The date is reformatted only when present, so a null date leaves the status text as
            // inflated.
            if (data.getDate() != null) {
                holder.mTxtStatus.setText(DefaultFormatter.changeFormatDate(data.getDate()));
            }
            holder.mTxtJudul.setText(data.getEmployeeName());
            holder.txtDesc.setText(data.getDescription());

            return convertView;
        }
    }

    /**
     * Reads the language preference through newBase, because the activity's own resources aren't
     * ready yet. An empty value falls back to "en" before the context is wrapped.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences p3 = PreferenceManager.getDefaultSharedPreferences(newBase);
        String mBahasa = p3.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, ((mBahasa.equals("") || mBahasa.equals(null)) ? "en" : mBahasa)));
    }

    /**
     * Two separate interfaces with the same onRefresh method, which lets the two
     * setFragmentRefreshListener overloads exist side by side.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

}

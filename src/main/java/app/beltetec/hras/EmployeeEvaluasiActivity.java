/*
 * Shows a paged list of employees for evaluation, loaded from a Retrofit service with filter
 * values read from default SharedPreferences. onCreate shows a blocking progress dialog and
 * requests page one. The scroll listener asks for the next page when the last row is fully visible
 * and the list holds a whole number of pages. Swipe-refresh, or coming back from the filter
 * screen, swaps in a fresh list and adapter and starts again at page one. The state shared between
 * the request code and its callbacks is results, pageNumber, isLoading, scrollPosition and the
 * loading dialog, and callbacks drop themselves when results has since been replaced.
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
import app.beltetec.hras.adapter.EmployeeEvaluasiAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ResponseDataEmployee;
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

/**
 * Acts as click listener for the floating menu and as the SwipeRefreshLayout refresh listener, so
 * both route back into this activity's own reload logic.
 */
public class EmployeeEvaluasiActivity extends AppCompatActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rebuilt together with results on every reset, so it always wraps the list that is current at
     * that moment.
     */
    private EmployeeEvaluasiAdapter employeeEvaluasiAdapter;

    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    TextView txtEmptyList;
    FloatingActionButton fab;
    FloatingActionMenu mFloat;

    private Filter filter;


    /**
     * Shared with the adapter by reference; a null entry at the end is the loading-row placeholder
     * added by loadMore. Resets assign a new list rather than clearing it, and the callbacks
     * depend on that to spot stale responses.
     */
    private List<DataEmployee> results = new ArrayList<>();
    SweetAlertDialog loading;
    private MessageDialog messageDialog;
    private static final String TAG = "ListCutiActivity";
    /**
     * Next page to request; it starts at 1 and is only advanced after a non-empty page arrives. A
     * value other than 1 in a callback means a placeholder row was appended before the request.
     */
    Integer pageNumber = 1;
    /**
     * Set true once a next-page request has been started, and set back to false when a page
     * arrives or a request fails, so scrolling cannot start a second request in between.
     */
    boolean isLoading = false;
    /**
     * Index of the placeholder row just removed, which is the list size after removal; it is
     * passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    private ImageView imgWarning;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * This and the setter below are overloads of one name chosen by parameter type; because both
     * interfaces have the same single method shape, a lambda argument needs a cast to pick one.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    private FragmentRefreshListener1 fragmentRefreshListener1;

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    private FragmentRefreshListener2 fragmentRefreshListener2;

    /**
     * Sets up the action bar, views and RecyclerView, shows the non-cancelable progress dialog and
     * fires the first request. The dialog stays up until a callback or the catch block in
     * fetchDetailSummary dismisses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(EmployeeEvaluasiActivity.this);

        setContentView(R.layout.activity_employe);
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

        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Override Font Setelah Di pasang Module
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The span covers index 0 to the full length, so the whole title is bold.
        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.employe));
        title.setSpan(
                new StyleSpan(Typeface.BOLD), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(title);


        messageDialog = new MessageDialog();
        swiperefresh = findViewById(R.id.swiperefresh);
        recyclerView = findViewById(R.id.my_recycler_view);
        fab = findViewById(R.id.fab);
        txtEmptyList = findViewById(R.id.txtEmptyList);
        mFloat = findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);

        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        // Page one is requested first, so the first response appends no placeholder and removes
        // none.
        pageNumber = 1;
        employeeEvaluasiAdapter = new EmployeeEvaluasiAdapter(results,
                EmployeeEvaluasiActivity.this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);
        RecyclerView.ItemDecoration itemDecoration = new
                DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);

        // The custom divider is set on itemDecoration; the RecyclerView gets the adapter holding
        // the shared results list.
        Drawable mDivider = ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider);
        ((DividerItemDecoration) itemDecoration).setDrawable(mDivider);
        recyclerView.setAdapter(employeeEvaluasiAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        // The first request is started before the scroll listener is attached, and no page is
        // pending when the listener is first called.
        fetchDetailSummary();
        initScrollListener();

    }

    /**
     * Attaches the infinite-scroll trigger that calls loadMore.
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
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Requests more only when idle, at the last row, and when the size is an exact
                // multiple of the page size. For example, with a page size of 10, 20 rows lead to
                // page 3 being fetched, but 17 rows mean the last page was short and nothing more
                // is requested.
                if (!isLoading && linearLayoutManager != null &&
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                                == results.size() - 1 && !((results.size() %
                        Integer.parseInt(getResources().getString(R.string.count_paging))) > 0)) {
                    loadMore();
                    // Set after loadMore returns; this is safe because the request is enqueued and
                    // its callback cannot run before this handler finishes.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Appends a null row so the adapter can show a loading item at the bottom, then requests the
     * page that pageNumber points to. Each callback path removes this row again.
     */
    private void loadMore() {
        results.add(null);
        employeeEvaluasiAdapter.notifyItemInserted(results.size() - 1);

        fetchDetailSummary();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    /**
     * Reapplies the language and reloads from page one if the filter screen left its back-press
     * flag in preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MyContextWrapper.refreshBahasa(EmployeeEvaluasiActivity.this);

        String mBackPressed = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter), "");

        // The flag is not cleared here, so each resume while it equals the constant starts a new
        // reload.
        if (mBackPressed.equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }

    }

    /**
     * Home closes the screen; the search action opens the filter screen, whose saved choices are
     * read by fetchDetailSummary after onResume reloads.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                startActivity(new Intent(getApplicationContext(), FilterEmployeeEvaluasiActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clears the empty-state views, then resets to page one with a new list and adapter. The
     * spinner is stopped at once because the progress dialog shows loading instead.
     */
    @Override
    public void onRefresh() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();

        pageNumber = 1;
        // A new list, not clear(), so callbacks still pending for the old list fail their identity
        // check and return.
        results = new ArrayList<>();
        employeeEvaluasiAdapter = new EmployeeEvaluasiAdapter(results,
                EmployeeEvaluasiActivity.this);
        recyclerView.setAdapter(employeeEvaluasiAdapter);
        swiperefresh.setRefreshing(false);

        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    /**
     * Builds the query from paging values and stored filters, then sends it with the stored token.
     * The callbacks merge a good page into results, or undo the placeholder and show an error
     * toast.
     */
    private void fetchDetailSummary() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();
            // Page and size always go with the request; Grab is a fixed value.
            params.put("page", pageNumber.toString());
            params.put("size", getResources().getString(R.string.count_paging));
            params.put("Grab", "approval");

            String mFilterCompanyID = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "");
            // Company and organization filters are left out only when the stored text is exactly
            // "0".
            if (!mFilterCompanyID.equals("0")) {
                params.put("CompanyId", mFilterCompanyID);
            }

            String mFilterOrganizationID = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "");
            if (!mFilterOrganizationID.equals("0")) {
                params.put("OrganizationId", mFilterOrganizationID);
            }

            String nama = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_nama_rule), "");
            // The name search is sent only when non-empty.
            if (!nama.isEmpty()) {
                params.put("search", nama);
            }

            Log.v(TAG, params.toString());
            // The client and Retrofit instance are built again on every call, using
            // AppConstants.TIMEOUT_REQUEST seconds for connect, read and write alike.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataEmployee> call = service.getEmployeeEvaluation(token, params);
            // Captures the list this request belongs to, so the callbacks can tell if a reset has
            // replaced results since the request was sent.
            final List<DataEmployee> requestResults = results;
            call.enqueue(new Callback<ResponseDataEmployee>() {
                @Override
                public void onResponse(Call<ResponseDataEmployee> call,
                                       Response<ResponseDataEmployee> response) {
                    // A stale response after a refresh or filter change is dropped, so its rows
                    // never mix into the new list.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // For a page after the first, the placeholder from loadMore sits at the
                        // end and is removed first; an empty list makes remove throw, which is
                        // swallowed.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {
                            }
                            employeeEvaluasiAdapter.notifyItemRemoved(scrollPosition);
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        // An error code of 0 means the body carries data. Any other code shows the
                        // generic error toast.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // New rows advance pageNumber and release isLoading. An empty page
                                // on an empty list shows the no-data text and image. An empty page
                                // with rows already present changes neither pageNumber nor
                                // isLoading.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    employeeEvaluasiAdapter.notifyDataSetChanged();
                                    pageNumber++;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);

                                } else if (results.size() <= 0) {
                                    txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                                loading.dismiss();
                            } catch (Exception e) {
                                loading.dismiss();
                                try {
                                    MDToast.makeText(EmployeeEvaluasiActivity.this, e.toString(),
                                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception ee) {
                                }
                            }
                        } else {
                            // Here the last row is removed only after checking that it really is
                            // the null placeholder.
                            if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception e) {
                                }
                                employeeEvaluasiAdapter.notifyItemRemoved(scrollPosition);
                            }

                            try {
                                MDToast.makeText(EmployeeEvaluasiActivity.this,
                                        getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {
                        // A non-2xx HTTP status: undo the placeholder, dismiss the dialog, toast,
                        // and allow scrolling to request again.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {
                            }
                            employeeEvaluasiAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {
                            MDToast.makeText(EmployeeEvaluasiActivity.this,
                                    getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                        isLoading = false;
                    }
                }

                // Network or conversion failure; after the same stale check, it undoes the
                // placeholder and reports the error like the unsuccessful-status path.
                @Override
                public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception e) {
                        }
                        employeeEvaluasiAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast.makeText(EmployeeEvaluasiActivity.this,
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                    isLoading = false;
                }
            });

        } catch (Exception ee) {
            // Reached when building or enqueuing the request throws, so no callback will run; the
            // cleanup matches onFailure.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception e) {
                }
                employeeEvaluasiAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();

            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast.makeText(EmployeeEvaluasiActivity.this,
                        getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e) {
            }
            isLoading = false;
        }
    }

    /**
     * Only the floating action menu's id has a case; clicks on fab match nothing and do nothing.
     * The dialog fragment gets an empty argument bundle and is shown through the platform
     * FragmentManager.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.material_design_android_floating_action_menu:
                FragmentManager fm = getFragmentManager();
                CreateCutiFragment alertDialog = new CreateCutiFragment();

                Bundle bundle = new Bundle();
                alertDialog.setArguments(bundle);
                alertDialog.show(fm, "Image Dialog");
                break;

        }
    }

    /**
     * The argument is ignored. It performs the same reset to page one as onRefresh, but leaves the
     * empty-state views as they are.
     */
    public void onUserSelectValue(String s) {
        loading.show();

        pageNumber = 1;
        results = new ArrayList<>();
        employeeEvaluasiAdapter = new EmployeeEvaluasiAdapter(results,
                EmployeeEvaluasiActivity.this);
        recyclerView.setAdapter(employeeEvaluasiAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();

    }

    /**
     * A ListView-style adapter for the same employee rows; this activity's RecyclerView uses
     * EmployeeEvaluasiAdapter instead.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee> {
        private Context context;
        ViewHolder holder = null;

        public EmployeAdapter(Context context, int resource, int textViewResourceId, List<DataEmployee> objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
        }

        /**
         * Builds one row view per call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DataEmployee data = getItem(position);

            View v;
            LayoutInflater vi;
            vi = getLayoutInflater();
            // A new view is inflated each time and convertView is ignored. The holder field is
            // overwritten on every call, so it only refers to the row built last.
            v = vi.inflate(R.layout.item_employe, null);

            v.setTag(holder = new ViewHolder());

            // A click on the row outside mMainLayout stores the flag and employee id, then opens
            // this same activity with the employee as JSON in the "detail" extra.
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();

                    Intent intent = new Intent(getApplicationContext(),
                            EmployeeEvaluasiActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });

            holder.profil_role = (TextView) v.findViewById(R.id.profil_role);
            holder.mTxtJudul = (TextView) v.findViewById(R.id.mTxtJudul);
            holder.txtEmail = (TextView) v.findViewById(R.id.txtEmail);
            holder.txtPhone = (TextView) v.findViewById(R.id.txtPhone);
            holder.mMainLayout = (ConstraintLayout) v.findViewById(R.id.mMainLayout);

            // A missing NIK shows a single space and a missing email or phone shows empty text.
            holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
            holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
            holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
            holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");

            // mMainLayout has its own listener, so clicks inside it are handled here instead of by
            // the row. It stores the same preferences but opens DetailEmployeActivity.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();

                    Intent intent = new Intent(getApplicationContext(),
                            DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });

            return v;

        }

        private class ViewHolder {
            public TextView mTxtJudul;
            public TextView txtEmail;
            public TextView txtPhone;
            public TextView profil_role;
            public ConstraintLayout mMainLayout;
        }
    }

    /**
     * Runs before onCreate and wraps the base context in the saved language, so resources load in
     * that locale from the start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String mBahasa = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        // When no language is saved, English is used.
        if (mBahasa.equals("") || mBahasa.equals(null))
            mBahasa = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, mBahasa));
    }

}

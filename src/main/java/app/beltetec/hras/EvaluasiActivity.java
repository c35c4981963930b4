/*
 * Shows a paged, filterable list of evaluation records fetched from a remote service, for users
 * whose stored permission flag is "true". fetchDetailSummary sends one page request built from
 * filter values kept in default SharedPreferences. Its callback appends the page to the shared
 * results list that PenilaianAdapter displays. Scrolling to the end adds a null placeholder row
 * through loadMore and requests the next page. Refresh, filter changes and chip removal instead
 * replace the list and adapter and start again from page 1, while the chips mirror the same stored
 * filters and a preference flag tells onResume whether to reload.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.PenilaianAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.DataRiwayatPenilaian;
import app.beltetec.hras.model.ResponseRiwayatPenilaian;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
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
 * Acts as its own click listener and as the pull-to-refresh listener; onRefresh below is the swipe
 * entry point, registered in onCreate.
 */
public class EvaluasiActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = "ListCutiActivity";
    /**
     * Callback types declared here; the fields and accessors below are typed with the same-named
     * interfaces of EmployeActivity instead.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }
    private EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1;

    public EmployeActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded with the setter below; the compiler picks one by the argument's interface type,
     * so each call writes only the matching slot.
     */
    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    ExtendedFloatingActionButton fab;
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }
    private EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2;
    public EmployeActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    /**
     * Blocking progress dialog; it is made non-cancelable, so every request path has to dismiss it
     * itself.
     */
    SweetAlertDialog loading;
    private PenilaianAdapter penilaianAdapter;
    /**
     * Backing list shared with penilaianAdapter, and during a page load its last entry is a null
     * placeholder. Resets assign a new list rather than clearing this one, which is what lets an
     * in-flight callback notice that it belongs to an old list.
     */
    private List<DataRiwayatPenilaian> results = new ArrayList<>();
    private MessageDialog messageDialog;
    private Filter filter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;
    TextView txtEmptyList;
    private ImageView imgWarning;

    /**
     * Next page to request. It starts at 1 and grows only after a page returns items; while it is
     * above 1, a response is treated as a load-more answer whose placeholder row must be removed.
     */
    Integer pageNumber = 1;
    /**
     * Stops a second load-more from starting while one is pending; set right after loadMore and
     * cleared by the callbacks.
     */
    boolean isLoading = false;
    /**
     * Index at which the placeholder row was removed, passed on to notifyItemRemoved.
     */
    int scrollPosition = 0;

    /**
     * Filter chips; each one sits inside chipGroupStatus only while its stored filter is set, see
     * ShowHideSelectedChip.
     */
    private Chip chipCompany;
    private Chip chipOrganization;
    private Chip chipNama;
    private Chip chipStatus;
    private Chip chipTanggal;
    private ChipGroup chipGroupStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(EvaluasiActivity.this);

        setContentView(R.layout.activity_evaluasi_modul);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        if (getSupportActionBar() != null) {
            // Enabling the back button
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            // Enabling the custom action bar
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        // Enable the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Makes the whole title bold: the span runs from index 0 to the full text length.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_penilaian));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        messageDialog = new MessageDialog();

        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = findViewById(R.id.fab);
        // Hidden until the permission check further down decides whether to show it.
        fab.setVisibility(View.GONE);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        imgWarning = findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Opens EmployeeEvaluasiActivity with FLAG_ACTIVITY_NEW_TASK.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EvaluasiActivity.this, EmployeeEvaluasiActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
        swiperefresh.setOnRefreshListener(this);

        // menampilkan indikator loading
        loading = new SweetAlertDialog(EvaluasiActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Shown before the permission check; the no-access branch dismisses it at once, otherwise
        // the first response does.
        loading.show();

        pageNumber = 1;
        // data yang ditambahkan pada adapter
        penilaianAdapter = new PenilaianAdapter(results, this);


        // Row changes do not alter the RecyclerView's own size, which lets it skip a full relayout
        // on each insert.
        recyclerView.setHasFixedSize(true);
        // menggunakan linear layout manager pada recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        // The adapter wraps the same results list object, so edits to results appear after the
        // matching notify call.
        recyclerView.setAdapter(penilaianAdapter);

        //  menambahkan onclick list pada recycler view
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    // position can land on the null loading row, which has no report, so the tap
                    // is ignored. Where no app can open the URL, a failure toast is shown below.
                    DataRiwayatPenilaian evaluation = results.get(position);
                    if (evaluation == null) {
                        return;
                    }

                    // The report URL is base_url, then /Laporan/EvaluationFormMobile/, then the
                    // row's encrypted value: a row whose getEncrypted returns X opens base_url +
                    // "/Laporan/EvaluationFormMobile/X". ACTION_VIEW hands it to an app that can
                    // view the URL.
                    String MyUrl = getResources().getString(R.string.base_url) + "/Laporan/EvaluationFormMobile/" + evaluation.getEncrypted();
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyUrl));
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(myIntent);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Shrinks the extended fab while the list scrolls down (dy > 0) and extends it again when
        // scrolling up (dy < 0); a dy of 0 changes nothing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView mRecyclerView, int newState) {
                super.onScrollStateChanged(mRecyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                } else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });

        // A new list loads here, so a back flag left by an earlier screen must not load it a second
        // time in onResume: both answers would land in the list.
        PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();

        // Permission gate: only the exact string "true" under pref_CanViewEvaluation loads data
        // and enables paging. A missing key reads as "" and shows the no-access message instead.
        if (PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_CanViewEvaluation), "").equals("true")) {
            fab.setVisibility(View.VISIBLE);
            fetchDetailSummary();
            // The paging listener is added only on this path, so users without access never reach
            // loadMore through scrolling.
            initScrollListener();
        } else {
            fab.setVisibility(View.GONE);
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }


        // These lookups must run before ShowHideSelectedChip at the end of onCreate. The fetch
        // above is only enqueued, and its callback is delivered on the main thread after onCreate
        // returns, so it cannot run before them.
        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization = findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama = findViewById(R.id.chipNama);
        chipGroupStatus = findViewById(R.id.chipGroupStatus);

        // Each chip body opens FilterEvaluasiActivity; on return the list reloads only if onResume
        // finds the back flag set.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterEvaluasiActivity.class);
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
                Intent intent = new Intent(getApplicationContext(), FilterEvaluasiActivity.class);
                startActivity(intent);


            }
        });

        // Removing the company filter also clears the organization, because when both are set the
        // organization appears only as the second half of the company chip text.
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                // Rebuilds the chips from the cleared preferences and reloads the list from page
                // 1.
                onUserSelectValue(
                        "");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), FilterEvaluasiActivity.class);
                startActivity(intent);


            }
        });

        // Clears only the organization; company id and name stay, so the reload keeps the company
        // filter.
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "").apply();

                onUserSelectValue(
                        "");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), FilterEvaluasiActivity.class);
                startActivity(intent);


            }
        });

        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chipGroupStatus.removeView(chipTanggal);
                // Clears the request dates (start, end), the display dates shown on the chip
                // (start1, end1) and end_shadow together, so neither the query nor the chip keeps
                // half a range.
                PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .apply();

                onUserSelectValue(
                        "");
            }
        });

        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), FilterEvaluasiActivity.class);
                startActivity(intent);


            }
        });

        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                chipGroupStatus.removeView(chipNama);
                // Clears the free-text filter that fetchDetailSummary sends as the search
                // parameter.
                PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_search), "").apply();

                onUserSelectValue(
                        "");
            }
        });

        // Shows chips for filters already stored in preferences, so the chip row matches the first
        // request.
        ShowHideSelectedChip();
    }

    /**
     * Load-more trigger: it fires only when no load is pending, the last row is fully visible, and
     * the list length is a whole number of pages.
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

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                if (!isLoading) {
                    // findLastCompletelyVisibleItemPosition must equal results.size() - 1, meaning
                    // the final row is fully on screen.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // A partial page means the server had no further rows. With a page size of
                        // 10, 20 rows give 20 % 10 = 0 and load page 3, while 15 rows give 5 and
                        // load nothing. Once the placeholder is added the size is 21, which also
                        // blocks a second trigger.
                        if(!(results.size()%Integer.parseInt(getResources().getString(R.string.count_paging)) > 0))
                        {
                            //bottom of list!
                            loadMore();
                            // Set after loadMore returns; the request is only enqueued there, so
                            // its callback cannot clear the flag before this line runs.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends a null loading row, tells the adapter about it, then requests page pageNumber.
     * Because pageNumber is above 1 by then, every callback path takes that row out again.
     */
    private void loadMore() {
        results.add(null);
        penilaianAdapter.notifyItemInserted(results.size()-1);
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
        MyContextWrapper.refreshBahasa(EvaluasiActivity.this);

        // Each return to this screen resets the *_rule search keys to no filter: empty names and
        // id "0". The keys that fetchDetailSummary reads are not touched here.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_dayoff_search_nama_rule), "")
                .putString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "0")
                .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "0")
                .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), "")
                .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), "")
                .apply();

        // This reloads only when the filter screen left the back flag set.
        if (PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_onbackpress_filter), "").equals(AppConstants.FILTER_BACK_FLAG)) {
            // Same full reload as a filter change: chips rebuilt, list replaced, page 1 requested.
            onUserSelectValue(
                    "");
            // Cleared after use so a later resume, such as after opening a report, does not reload
            // again.
            PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle arrow click here
        switch (item.getItemId()) {
            // Toolbar up arrow closes this screen.
            case android.R.id.home:
                finish(); // close this activity and return to preview activity (if there is any)
                return true;

            // Search icon opens the filter screen, as the chips do.
            case R.id.action_search:
                Intent intent = new Intent(getApplicationContext(), FilterEvaluasiActivity.class);
                startActivity(intent);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Pull-to-refresh. With permission it discards the list, points a new adapter at a new list
     * and asks for page 1; late callbacks for the old list are then dropped by the requestResults
     * check in fetchDetailSummary. The swipe spinner is stopped at once because the loading dialog
     * takes over.
     */
    @Override
    public void onRefresh() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        // untuk mereset data pada fetch store event
        if (PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_CanViewEvaluation), "").equals("true")) {
            fab.setVisibility(View.VISIBLE);
            loading.show();
            pageNumber = 1;
            //Reset all old data
            results = new ArrayList<>();
            // ReCall the adapter
            penilaianAdapter = new PenilaianAdapter(results, this);
            recyclerView.setAdapter(penilaianAdapter);
            swiperefresh.setRefreshing(false);
            fetchDetailSummary();
        } else {
            fab.setVisibility(View.GONE);
            swiperefresh.setRefreshing(false);
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }

    }



    @Override
    public void onBackPressed() {
        // finish() followed by the default back handling; both close this activity.
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the query from preferences and enqueues one page request. The callback appends data,
     * advances pageNumber and handles the placeholder, empty message, dialog and isLoading.
     * Callers must set pageNumber first and, for load-more, add the placeholder first.
     */
    private void fetchDetailSummary() {
        try {

            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            // Auth token from preferences, passed to getRiwayatPenilaian together with the query
            // map; it is "" if never stored.
            String Token = PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(EvaluasiActivity.this.getResources().getString(R.string.pref_token), "");

            Map<String, String> verifyParams = new HashMap<String, String>();
            // page and size are always sent; size is the same count_paging value the scroll
            // listener uses for its whole-page test.
            verifyParams.put("page", pageNumber.toString());
            verifyParams.put("size", getResources().getString(R.string.count_paging));

            // Only the exact value "0" leaves out the CompanyId parameter; any other stored value,
            // "" included, is sent as it is. The organization id below follows the same rule.
            String CompanyId = PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");

            if (!CompanyId.equals("0")) {
                verifyParams.put("CompanyId", CompanyId);
            }

            String OrganizationId = PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!OrganizationId.equals("0")) {
                verifyParams.put("OrganizationId", OrganizationId);
            }

            // Dates are stored without a time, so the start gets T00:00:00 and the end T23:59:59
            // and the range covers both whole days.
            if (!PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty())
                verifyParams.put("start", PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "") + "T00:00:00");

            if (!PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty())
                verifyParams.put("end", PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "") + "T23:59:59");

            // Non-empty free text is sent unchanged as search.
            if (!PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty())
                verifyParams.put("search", PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), ""));

            Log.v(TAG, verifyParams.toString());
            // A fresh OkHttp client and Retrofit instance are built for each request, with
            // connect, read and write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create());

            Retrofit retrofit = builder.build();

            RegisterAPIInterface client = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseRiwayatPenilaian> call = client.getRiwayatPenilaian(Token, verifyParams);
            // Captures which list this request fills. onRefresh and onUserSelectValue assign a new
            // results list, so an answer for the old list sees requestResults != results and
            // returns without touching the new list or pageNumber. Example: load-more for page 3
            // is pending, the user pulls to refresh, page 1 is requested, and the late page-3
            // answer is then dropped.
            final List<DataRiwayatPenilaian> requestResults = results;
            call.enqueue(new Callback<ResponseRiwayatPenilaian>() {
                @Override
                public void onResponse(Call<ResponseRiwayatPenilaian> call, Response<ResponseRiwayatPenilaian> response) {
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // remove the loading placeholder added by loadMore
                        if (pageNumber != 1) {
                            // Removes the last entry, the placeholder, and records its index. On
                            // an empty list the index -1 throws, the catch swallows it, and
                            // scrollPosition keeps its previous value.
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception ex) {

                            }
                            // Example: 10 rows plus the placeholder at index 10; after removal the
                            // size is 10, so item 10 is reported removed.
                            penilaianAdapter.notifyItemRemoved(scrollPosition);
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        // errCode 0 marks a successful body; any other code shows the generic
                        // loading error.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // Non-empty page: append it, refresh the adapter, and advance
                                // pageNumber so the next load-more asks for the following page. In
                                // the success branch isLoading is cleared only here.
                                if (response.body().getData().size() > 0) {

                                    // add loaded data
                                    results.addAll(response.body().getData());
                                    // notify adapter about data changes
                                    penilaianAdapter.notifyDataSetChanged();
                                    pageNumber += 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else {
                                    // An empty page shows the empty-state message only when
                                    // nothing was loaded before; an empty later page leaves the
                                    // existing rows and pageNumber as they are.
                                    if (results.size() <= 0) {
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                    }

                                }
                                loading.dismiss();
                            } catch (Exception ex) {
                                loading.dismiss();
                                try {
                                    // Shows the exception text in an error toast; a failure while
                                    // showing it is ignored.
                                    MDToast.makeText(EvaluasiActivity.this, ex.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception excp) {
                                }
                            }
                        } else {
                            // Server-reported error: the placeholder was already removed above, so
                            // only the toast, the dialog and the flag remain to handle.
                            try {

                                MDToast.makeText(EvaluasiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                            } catch (Exception ex) {
                            }
                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {
                        // HTTP error status: the same cleanup as onFailure, except that the
                        // RecyclerView visibility is not set.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception ex) {

                            }
                            penilaianAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {

                            MDToast.makeText(EvaluasiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                        } catch (Exception ex) {
                        }
                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseRiwayatPenilaian> call, Throwable t) {
                    // Network or conversion failure. After the stale-list check it removes the
                    // placeholder, dismisses the dialog and clears isLoading so scrolling to the
                    // end can start a new attempt.
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception ex) {

                        }
                        penilaianAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);

                    try {

                        MDToast.makeText(EvaluasiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    } catch (Exception ex) {
                    }
                    isLoading = false;
                }
            });

        } catch (Exception ex) {
            // Exception while building or enqueuing the request, for example Retrofit rejecting
            // base_url as an invalid URL. It runs the same cleanup as onFailure.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception excp) {

                }
                penilaianAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);

            try {

                MDToast.makeText(EvaluasiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

            } catch (Exception excp) {
            }
            isLoading = false;
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.material_design_android_floating_action_menu) {

            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialog = new CreateCutiFragment();

            Bundle bundle = new Bundle();
            dialog.setArguments(bundle);

            dialog.show(fm, "Image Dialog");

        } else if (v.getId() == R.id.fab) {

            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialog = new CreateCutiFragment();

            Bundle bundle = new Bundle();
            dialog.setArguments(bundle);

            dialog.show(fm, "Image Dialog");
        }


    }

    /**
     * Shared reload entry used by the chip close icons and onResume. It first redraws the chips
     * from preferences, then, like onRefresh, replaces the list and adapter and requests page 1,
     * or shows the no-access state.
     */
    public void onUserSelectValue(String s) {
        ShowHideSelectedChip();
        if (PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_CanViewEvaluation), "").equals("true")) {
            fab.setVisibility(View.VISIBLE);
            loading.show();
            pageNumber = 1;
            //Reset all old data
            results = new ArrayList<>();
            // ReCall the adapter
            penilaianAdapter = new PenilaianAdapter(results, EvaluasiActivity.this);
            recyclerView.setAdapter(penilaianAdapter);
            swiperefresh.setRefreshing(false);
            fetchDetailSummary();
        } else {
            fab.setVisibility(View.GONE);
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }


    }

    /**
     * ArrayAdapter for employee rows. Tapping a row stores pref_dayoff_flag "1" and the employee
     * id, then opens DetailEmployeActivity with the employee serialized as JSON under the "detail"
     * extra.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee> {

        private Context c;
        /**
         * Holder from the latest getView call; each call overwrites it.
         */
        EmployeAdapter.ViewHolder holder = null;


        private class ViewHolder {
            public TextView profil_role;
            public ConstraintLayout mMainLayout;
            public TextView mTxtJudul;
            public TextView txtEmail;
            public TextView txtPhone;

        }

        /**
         * Passes the layout and text view ids on to ArrayAdapter and keeps the context in c.
         */
        public EmployeAdapter(Context context, int resId, int textViewResId, List<DataEmployee> list) {
            super(context, resId, textViewResId, list);
            c = context;

        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            final DataEmployee p = getItem(position);
            // A new row is inflated on every call in place of the recycled view v, so no state
            // carries over between rows.
            v = getLayoutInflater().inflate(R.layout.item_employe, null);
            holder = new EmployeAdapter.ViewHolder();
            v.setTag(holder);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // apply updates the in-memory preferences at once, before startActivity runs
                    // below.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(EvaluasiActivity.this.getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(EvaluasiActivity.this.getResources().getString(R.string.pref_employeeid_view), p.getEmployeeID().toString()).apply();

                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    // The employee object travels as a Gson JSON string rather than as a
                    // Parcelable.
                    intent.putExtra("detail", (new Gson()).toJson(p));
                    startActivity(intent);

                }
            });
            holder.profil_role = (TextView) v.findViewById(R.id.profil_role);
            holder.mTxtJudul = (TextView) v.findViewById(R.id.mTxtJudul);
            holder.txtEmail = (TextView) v.findViewById(R.id.txtEmail);
            holder.txtPhone = (TextView) v.findViewById(R.id.txtPhone);

            holder.mMainLayout = (ConstraintLayout) v.findViewById(R.id.mMainLayout);
            // A missing NIK shows a single space and a missing email or phone an empty string, so
            // no "null" text appears in those fields.
            holder.profil_role.setText((p.getNik() != null ? p.getNik() : " "));
            holder.mTxtJudul.setText(p.getFirstName() + " " + p.getLastName());
            holder.txtEmail.setText((p.getEmail() != null ? p.getEmail() : ""));
            holder.txtPhone.setText((p.getPhone() != null ? p.getPhone() : ""));
            // The main layout gets the same handler as the row, so a tap inside it has the same
            // effect.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(EvaluasiActivity.this.getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(EvaluasiActivity.this.getResources().getString(R.string.pref_employeeid_view), p.getEmployeeID().toString()).apply();

                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", (new Gson()).toJson(p));
                    startActivity(intent);

                }
            });
            return v;
        }
    }
    /**
     * Runs before onCreate and wraps the base context with the stored language, so resources
     * resolve in that language. An empty or missing pref_bahasa falls back to "en".
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String bahasaConfig = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        if (bahasaConfig.equals("") || bahasaConfig.equals(null)) {
            bahasaConfig = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasaConfig));
    }

    /**
     * Rebuilds the chip row from preferences. Company and organization both set give one chip
     * "company - organization", company alone gives just its name, and organization alone gets no
     * chip. The date chip needs both display dates; the name chip needs a non-empty search.
     */
    protected void ShowHideSelectedChip() {
        // Removes every chip first, since adding a chip that already has a parent throws
        // IllegalStateException.
        UnselectChip();

        String CompanyId = PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String OrganizationId = PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Uses the non-short-circuit &, so both comparisons always run; the result is the same as
        // with &&.
        if (!CompanyId.equals("0") & !OrganizationId.equals("0")) {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "") +
                    " - " + PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));

            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        } else {
            if (!CompanyId.equals("0")) {
                chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
                chipCompany.setSelected(true);
                chipGroupStatus.addView(chipCompany);
            }
        }

        // Checks start1 and end1, the display copies, not the start and end values sent to the
        // server.
        if (!(PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1), ""))
                .equals("") & !(PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1), "")).equals("")) {
            chipTanggal.setText(PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1), "")
                    + " - " + PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        if (!PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "").equals("")) {
            chipNama.setText(PreferenceManager.getDefaultSharedPreferences(EvaluasiActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }


    }

    /**
     * Deselects all five chips and detaches them from chipGroupStatus so ShowHideSelectedChip can
     * add back only the active ones; removeView on a chip that is not in the group does nothing.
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
}

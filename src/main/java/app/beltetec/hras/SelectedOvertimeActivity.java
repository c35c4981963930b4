/*
 * Shows a paged, scrollable list of overtime records for the employee id stored in preferences,
 * loading pages from a Retrofit endpoint with the stored token. onCreate sets up the list and
 * requests page one. The scroll listener appends a null placeholder row and requests the next page
 * once the last row is fully visible. A swipe refresh or a permitted selection swaps in a fresh
 * list and adapter and starts again at page one. Each callback compares the list it captured with
 * the current one and drops replies meant for a replaced list. Tapping a row opens its detail
 * screen with the record serialized as JSON.
 */
package app.beltetec.hras;

import android.app.DialogFragment;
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
import app.beltetec.hras.adapter.LemburAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataLembur;
import app.beltetec.hras.model.ResponseLembur;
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

public class SelectedOvertimeActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ListCutiActivity";
    RecyclerView recyclerView;
    FloatingActionButton fab;
    SwipeRefreshLayout swiperefresh;
    private LemburAdapter lemburAdapter;
    /**
     * Rows shown by the adapter; while a further page loads, the last element is a null
     * placeholder. The list is replaced, not cleared, on refresh, and that identity change is what
     * invalidates in-flight callbacks.
     */
    private List<DataLembur> results = new ArrayList<>();
    private MessageDialog messageDialog;
    private ImageView imgWarning;
    private Filter filter;
    SweetAlertDialog loading;
    FloatingActionMenu mFloat;
    TextView txtEmptyList;
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }
    /**
     * Next page to request, starting at 1 and advanced only after a non-empty page arrives; a
     * value other than 1 tells the callbacks that loadMore appended a placeholder to remove.
     */
    Integer pageNumber = 1;
    /**
     * Set while a next-page request is outstanding so the scroll listener does not start a second
     * one.
     */
    boolean isLoading = false;
    /**
     * Index of the removed placeholder, passed to notifyItemRemoved after the removal has shrunk
     * the list.
     */
    int scrollPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_employe);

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

        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.detailss));
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);


        messageDialog = new MessageDialog();

        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        mFloat = findViewById(R.id.material_design_android_floating_action_menu);

        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);

        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // Modal progress dialog that cannot be cancelled, shown until the first response or
        // failure dismisses it.
        loading = new SweetAlertDialog(SelectedOvertimeActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        lemburAdapter = new LemburAdapter(results, getApplicationContext());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        Drawable dr = ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider);
        divider.setDrawable(dr);
        recyclerView.setAdapter(lemburAdapter);

        // A tap on the placeholder row yields null from results.get, so the listener returns
        // without opening anything.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                DataLembur lembur = results.get(position);
                if (lembur == null) {
                    return;
                }

                // Writes the day-off flag as "1" before the detail screen starts, so the flag is
                // already stored when that screen opens.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent intent = new Intent(getApplicationContext(), DetailLemburActivity.class);
                intent.putExtra("detail", new Gson().toJson(lembur));
                startActivity(intent);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Page one loads before the scroll listener is attached; pageNumber is 1 here, so the
        // callbacks will not try to remove a placeholder.
        fetchDetailSummary();
        initScrollListener();

    }


    /**
     * Pages on scroll: a request starts only when no request is pending and the last completely
     * visible position equals the last index of results.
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
                        // bottom of list; a partial last page means there is nothing more to load
                        boolean partialPage = (results.size() % Integer.parseInt(getResources().getString(R.string.count_paging)))>0;
                        if (partialPage) {

                        } else {
                            loadMore();
                            // Set after loadMore returns; this still holds because enqueue only
                            // queues the call, and the callbacks run later on the main thread.
                            isLoading = true;
                        }

                    }
                }
            }
        });
    }

    /**
     * Adds a null row at the end, which the adapter is notified of as a new item, then requests
     * the page at the current pageNumber. Every callback path that sees pageNumber other than 1
     * removes that last row again.
     */
    private void loadMore() {
        results.add(null);
        lemburAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets to page one with a new list and adapter instead of clearing the old list. Any reply
     * still pending for the old list then fails its identity check and is ignored. The swipe
     * spinner is stopped at once, and the modal dialog shows progress instead.
     */
    @Override
    public void onRefresh() {

        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        lemburAdapter = new LemburAdapter(results, getApplicationContext());
        recyclerView.setAdapter(lemburAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        // finish() is called before super.onBackPressed(), so the activity closes even if the
        // superclass would handle back differently.
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the query from pageNumber, the page size resource, a fixed "approval" value and the
     * stored employee id, then sends it asynchronously with the stored token. A missing token or
     * employee id is sent as an empty string. A new OkHttp client with equal connect, read and
     * write timeouts, in seconds, is built on every call.
     */
    private void fetchDetailSummary() {


        try {
            String token = PreferenceManager.getDefaultSharedPreferences(SelectedOvertimeActivity.this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            params.put("page", pageNumber.toString());
            params.put("size", getResources().getString(R.string.count_paging));
            params.put("Grab", "approval");
            params.put("employeeId", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid_view), ""));
            Log.v(TAG, params.toString());


            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseLembur> call = service.getLemburSelected(token, params);
            // Captures the list this request belongs to. A refresh or reselection assigns a new
            // list, so a late reply for the old list is discarded rather than mixed into the new
            // one.
            final List<DataLembur> requestResults = results;
            call.enqueue(new Callback<ResponseLembur>() {

                @Override
                public void onResponse(Call<ResponseLembur> call, Response<ResponseLembur> response) {
                    if (requestResults != results) {
                        return;
                    }


                    if (response.isSuccessful()) {

                        // Past page one, loadMore appended a placeholder: with 21 elements,
                        // removal leaves 20, so index 20, the placeholder's old position, is
                        // reported as removed. If the removal throws, scrollPosition keeps its
                        // previous value.
                        if (pageNumber != 1) {
                            // Remove loading item
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            lemburAdapter.notifyItemRemoved(scrollPosition);

                        }

                        recyclerView.setVisibility(View.VISIBLE);

                        // An error code of 0 is the only body state that adds rows; any other code
                        // leads to the error toast.
                        if (response.body().getErrCode() == 0) {

                            try {
                                // A non-empty page adds its rows and advances pageNumber. An empty
                                // page adds nothing and leaves pageNumber alone; if rows already
                                // exist, isLoading stays true here, so the scroll listener starts
                                // no further requests.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    lemburAdapter.notifyDataSetChanged();

                                    pageNumber = pageNumber + 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);

                                } else if (results.size() > 0) {

                                } else {

                                    // The empty-state text and image appear only when page one
                                    // returned no rows and the list holds nothing.
                                    txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }


                                loading.dismiss();


                            } catch (Exception ex) {
                                loading.dismiss();

                                try {
                                    MDToast mdToast = MDToast.makeText(SelectedOvertimeActivity.this, ex.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e) {


                                }

                            }

                        } else {
                            // Here the placeholder is removed only if the last element really is
                            // null, which guards against removing a real row.
                            if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception e) {

                                }
                                lemburAdapter.notifyItemRemoved(scrollPosition);

                            }
                            try {
                                MDToast mdToast = MDToast.makeText(SelectedOvertimeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {


                            }
                            loading.dismiss();

                            isLoading = false;
                        }
                    } else {
                        // An unsuccessful HTTP status follows the same cleanup: drop the
                        // placeholder when past page one, close the dialog, show the generic error
                        // and allow paging again.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            lemburAdapter.notifyItemRemoved(scrollPosition);

                        }

                        loading.dismiss();

                        try {
                            MDToast mdToast = MDToast.makeText(SelectedOvertimeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {

                        }

                        isLoading = false;
                    }

                }

                @Override
                public void onFailure(Call<ResponseLembur> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }

                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception e) {

                        }
                        lemburAdapter.notifyItemRemoved(scrollPosition);

                    }


                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);

                    try {
                        MDToast mdToast = MDToast.makeText(SelectedOvertimeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {

                    }

                    isLoading = false;

                }
            });

        } catch (Exception ex) {
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception e) {

                }
                lemburAdapter.notifyItemRemoved(scrollPosition);

            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);

            try {
                MDToast mdToast = MDToast.makeText(SelectedOvertimeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception e) {

            }

            isLoading = false;
        }

    }


    @Override
    public void onClick(View v) {
        FragmentManager manager = null;
        DialogFragment dialogFragment = null;
        switch (v.getId()) {
            case R.id.material_design_android_floating_action_menu:

                manager = getFragmentManager();
                dialogFragment = new CreateCutiFragment();
                dialogFragment.setArguments(new Bundle());
                dialogFragment.show(manager, "Image Dialog");
                break;
            case R.id.fab:

                manager = getFragmentManager();
                dialogFragment = new CreateCutiFragment();
                dialogFragment.setArguments(new Bundle());
                dialogFragment.show(manager, "Image Dialog");

                break;

            default:
                break;
        }
    }

    /**
     * Reloads from page one only when the stored view-attendance preference is exactly the string
     * "true". Any other value, including a missing one, shows the no-permission text and image and
     * closes the dialog without a request.
     */
    public void onUserSelectValue(String message) {

        if (PreferenceManager.getDefaultSharedPreferences(SelectedOvertimeActivity.this).getString(getResources().getString(R.string.pref_CanViewAttendance), "").equals("true")) {
            loading.show();
            pageNumber = 1;
            results = new ArrayList<>();
            lemburAdapter = new LemburAdapter(results, getApplicationContext());
            recyclerView.setAdapter(lemburAdapter);
            swiperefresh.setRefreshing(false);
            fetchDetailSummary();
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            loading.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences reader = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = reader.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (language.equals("") || language.equals(null)) {
            language = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }
}

/*
 * Shows an employee's break history as a list, together with the employee's total break time.
 * onCreate decodes the employee from the "detail" intent extra, opens a blocking progress dialog
 * and binds an adapter to the results list, then calls fetchDetailSummary. That method sends the
 * employee ID and a date filter to the break endpoint and appends the returned rows to results.
 * Swipe refresh and onUserSelectValue each replace results with a new list and a new adapter
 * before fetching again. Tapping a row sets a preference flag and opens DetailBreakActivity with
 * that row. The locale comes from a stored language preference applied in attachBaseContext.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.BreakKuAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.FetchListDataBreakKu;
import app.beltetec.hras.model.ListDataBreak;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class HistoryBreakActivity extends AppCompatActivity implements
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ListCutiActivity";

    /**
     * Rows shown by breakKuAdapter, passed to it by reference; every place that reassigns this
     * list also builds a new BreakKuAdapter on it, so the two stay paired. While loadMore waits it
     * also holds a trailing null entry.
     */
    private List<ListDataBreak> results = new ArrayList<>();

    private BreakKuAdapter breakKuAdapter;

    private EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1;

    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    TextView txtEmptyList;
    SweetAlertDialog loading;
    private ImageView imgWarning;
    private LinearLayout llPreviousMonth;
    private MessageDialog messageDialog;
    DataEmployee dataEmployee;

    /**
     * Reset to 1 on each full reload and incremented after each non-empty response.
     */
    Integer pageNumber=1;
    private Filter filter;
    private ProgressBar load;
    private TextView txtTotal;
    private TextView txtTitleTelat;
    private TextView txtLate;

    private EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2;


    public EmployeActivity.FragmentRefreshListener1 getFragmentRefreshListener1(){
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded with the setter below; Java picks which field to set from the static type of the
     * listener passed.
     */
    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener){
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    public EmployeActivity.FragmentRefreshListener2 getFragmentRefreshListener2(){
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener){
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, so the layout is inflated after the language refresh.
        MyContextWrapper.refreshBahasa(this);

        setContentView(R.layout.layout_break_ku_fragment);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new
                ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // fetchDetailSummary dereferences this object's employee ID, so the screen needs the
        // extra; Gson returns null for a null string, and the resulting exception is caught by
        // fetchDetailSummary's outer try and shown as the error dialog.
        dataEmployee = new Gson().fromJson(getIntent().getStringExtra("detail"),
                DataEmployee.class);


        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.history_break));
        // Bolds the whole title; the span covers index 0 to the text's full length.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        messageDialog = new MessageDialog();

        txtTotal = findViewById(R.id.txtTotal);

        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        txtTitleTelat = findViewById(R.id.txtTitleTelat);
        // The header label is replaced with the last-month total-break title; txtLate and txtTotal
        // receive the values once a response arrives.
        txtTitleTelat.setText( getResources().getString(R.string.title_total_break_bulan_lalu));
        txtLate = findViewById(R.id.txtLate);
        txtEmptyList = (TextView) findViewById(R.id.textNoInternet);
        llPreviousMonth = findViewById(R.id.llPreviousMonth);
        // The previous-month row, inline progress bar and warning image start hidden; the warning
        // image is shown only when a fetch returns no rows.
        llPreviousMonth.setVisibility(View.GONE);
        load = findViewById(R.id.loading);
        load.setVisibility(View.GONE);

        imgWarning = findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        swiperefresh.setOnRefreshListener(this);

        // Non-cancelable, so the user cannot act on the list until a fetch callback dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        pageNumber=1;
        // Adapter is bound to the same results instance that the click handler and fetch callbacks
        // read.
        breakKuAdapter = new BreakKuAdapter(results,this);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(),LinearLayout.VERTICAL);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.setAdapter(breakKuAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),
                recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int i) {

                // Index i addresses results, which is the list the current adapter displays,
                // because every reload swaps both together.
                ListDataBreak item = results.get(i);
                // Writes "1" under the day-off flag preference before the detail screen opens.
                PreferenceManager.getDefaultSharedPreferences(HistoryBreakActivity.this)
                        .edit().putString(getResources().getString(R.string.pref_dayoff_flag) ,
                                "1")
                        .apply();

                Intent intent = new Intent(HistoryBreakActivity.this,
                        DetailBreakActivity.class);
                // The row is serialized under the same "detail" key this activity reads its own
                // input from.
                intent.putExtra("detail", new Gson().toJson(item));
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // First page request; the progress dialog opened above waits on it.
        fetchDetailSummary();

    }

    /**
     * Adds a scroll listener that requests the next page when the last row becomes fully visible.
     * It does so only if the row count is an exact multiple of the count_paging resource. With a
     * page size of 10, 20 rows gives 20 % 10 = 0 and loads more; 23 rows gives 3 > 0, meaning the
     * last page came back short, so nothing is requested.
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

                // isLoading blocks repeated triggers while scrolling continues at the bottom; only
                // a non-empty response clears it, so after an empty page no further requests are
                // made from scrolling.
                if (!isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        //bottom of list!
                        if(!(results.size() % Integer.parseInt(getResources().getString(R.string.count_paging))>0)){
                            loadMore();
                            isLoading = true;
                        }

                    }
                }
            }
        });
    }

    /**
     * Shared between the scroll listener, which sets it, and the fetch callback, which clears it.
     */
    boolean isLoading = false;

    /**
     * Appends a null placeholder row and notifies the adapter, then after a 2000 ms delay removes
     * it and fetches. The placeholder must be removed before fetching so the new rows are not
     * appended after it.
     */
    private void loadMore() {
        results.add(null);
        breakKuAdapter.notifyItemInserted(results.size() - 1);

        // Created on the UI thread from onScrolled, so the Runnable runs on the main looper and
        // may touch the adapter.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //remove loading item
                results.remove(results.size() - 1);
                // After removing the placeholder, the list size equals the index it occupied,
                // which is the position reported to the adapter.
                int scrollPosition = results.size();
                breakKuAdapter.notifyItemRemoved(scrollPosition);

                fetchDetailSummary();
            }
        }, 2000);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Re-applies the stored language when returning to this screen, as onCreate does.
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
     * Full reload: clears the empty-state views and shows the blocking dialog in place of the
     * swipe spinner, which is stopped at once.
     */
    @Override
    public void onRefresh() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        pageNumber=1;
        // A fresh list and adapter drop every old row, including a pending loadMore placeholder,
        // before the first page is requested again.
        results = new ArrayList<>();
        breakKuAdapter = new BreakKuAdapter(results, this);
        recyclerView.setAdapter(breakKuAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the request parameters, creates a new OkHttp client and Retrofit instance for this
     * call, and enqueues the request asynchronously. Retrofit delivers callbacks on the Android
     * main thread, so they update views directly. The outer try covers synchronous failures while
     * building the request; each path shown here dismisses the progress dialog.
     */
    private void fetchDetailSummary() {

        try {

            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());

            // Falls back to an empty token if none is stored.
            String token = pref.getString(getResources()
                            .getString(R.string.pref_token)
                    , "");

            Map<String, String> map = new HashMap<>();
            map.put("employeeID", dataEmployee.getEmployeeID().toString());
            // The date filter is the stored day-off start preference when it is non-empty.
            // Otherwise it is today's date formatted as a four-digit year, two-digit month and
            // two-digit day joined by hyphens.
            if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                map.put("dateFilter", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            } else {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c.getTime());
                map.put("dateFilter", formattedDate);
            }

            // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit restAdapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface api = restAdapter.create(RegisterAPIInterface.class);

            Call<FetchListDataBreakKu> call = api.getBreakLastMonth(token,
                    map);

            call.enqueue(new Callback<FetchListDataBreakKu>() {
                @Override
                public void onResponse(Call<FetchListDataBreakKu> call, Response<FetchListDataBreakKu> response) {

                    // isSuccessful means an HTTP 2xx status; any other status only dismisses the
                    // dialog and shows a short Snackbar.
                    if (response.isSuccessful()) {

                        recyclerView.setVisibility(View.VISIBLE);

                        // An error code of 0 in the body marks success; any other code shows the
                        // failure dialog.
                        if (response.body().getErrCode() == 0) {
                            try {

                                // Splits the minute total into whole hours and minutes. For 135.9,
                                // num / 60 is about 2.27, giving 2 hours; 135.9 % 60 is 15.9,
                                // giving 15 minutes. The total label shows 135, because intValue
                                // truncates toward zero.
                                if (response.body().getData().getDurasi() != null) {
                                    try {
                                        Double num = response.body().getData().getDurasi();

                                        // duration is in minutes: split into hours and remaining minutes
                                        Double jam = num / 60;
                                        Double sisa = num % 60;
                                        Integer totalAmount = num.intValue();
                                        Integer jamlong = jam.intValue();
                                        Integer sisalong = sisa.intValue();

                                        txtLate.setText(jamlong + " " + getResources().getString(R.string.title_jam) + " " + sisalong + " " + getResources().getString(R.string.title_menit));
                                        txtTotal.setText(getResources().getString(R.string.title_total) + " " + totalAmount + " " + getResources().getString(R.string.title_menit));
                                    } catch (Exception e) {

                                    }
                                }

                                // A non-empty page is appended to the current rows, the page
                                // counter advances and scrolling may load again. An empty page
                                // shows the empty-data image and text instead.
                                if (response.body().getData().getData().size() > 0) {
                                    results.addAll(response.body().getData().getData());
                                    breakKuAdapter.notifyDataSetChanged();
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;

                                    loading.dismiss();


                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);

                                } else {


                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);

                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));

                                }

                                loading.dismiss();

                            } catch (Exception responseException) {
                                messageDialog.mShowMessageError(HistoryBreakActivity.this,
                                        getResources().getString(R.string.title_gagal),
                                        getResources().getString(R.string.loading_error));
                                loading.dismiss();
                            }
                        } else {
                            messageDialog.mShowMessageError(HistoryBreakActivity.this,
                                    getResources().getString(R.string.title_gagal),
                                    getResources().getString(R.string.loading_error));
                            loading.dismiss();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar.make(getWindow().getDecorView(), R.string.loading_error
                                , Snackbar.LENGTH_SHORT).show();
                    }
                }

                // Called for network errors and timeouts; it makes the list visible so any rows
                // already loaded stay on screen.
                @Override
                public void onFailure(Call<FetchListDataBreakKu> call, Throwable t) {

                    loading.dismiss();

                    recyclerView.setVisibility(View.VISIBLE);

                    messageDialog.mShowMessageError(HistoryBreakActivity.this,
                            getResources().getString(R.string.title_gagal),
                            getResources().getString(R.string.loading_error));

                }
            });

        } catch (Exception e) {

            loading.dismiss();

            recyclerView.setVisibility(View.VISIBLE);

            messageDialog.mShowMessageError(HistoryBreakActivity.this,
                    getResources().getString(R.string.title_gagal),
                    getResources().getString(R.string.loading_error));


        }


    }

    /**
     * Each listed button ID opens CreateCutiFragment with an empty argument bundle through the
     * platform FragmentManager.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.material_design_android_floating_action_menu) {

            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle args = new Bundle();
            dialogFragment.setArguments(args);
            dialogFragment.show(fm, "Image Dialog");
            return;
        }

        else if(v.getId() == R.id.fab) {

            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle args = new Bundle();
            dialogFragment.setArguments(args);
            dialogFragment.show(fm, "Image Dialog");
            return;
        }
    }

    /**
     * Each of these two interfaces declares a single onRefresh callback.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    /**
     * Reloads from the first page like onRefresh, but leaves the empty-state views as they are;
     * selectedValue is not read.
     */
    public void onUserSelectValue(String selectedValue) {
        loading.show();
        pageNumber=1;
        results = new ArrayList<>();
        breakKuAdapter = new BreakKuAdapter(results,this);
        recyclerView.setAdapter(breakKuAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    //for app locale
    @Override
    protected void attachBaseContext(Context newBase) {

        // Reads the language code from default preferences before the activity's resources exist,
        // falling back to "en" when nothing is stored.
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(newBase);

        String value = pref.getString(newBase
                        .getResources().getString(R.string.pref_bahasa)
                , "");

        if (value.equals("") || value.equals(null)) {
            value = "en";
        }

        // The base context is replaced before super attaches it, so all resources of this activity
        // resolve in the chosen language.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, value));
    }


}

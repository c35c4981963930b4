/*
 * Shows one employee's attendance records together with a total of minutes late, loaded from a
 * Retrofit endpoint. onCreate reads the employee from the launching intent, builds the list and a
 * blocking progress dialog, then calls fetchDetailSummary. The response callback fills the shared
 * results list, writes the late totals and notifies the adapter. Swipe refresh, onUserSelectValue
 * and the status bottom sheet each rebuild the list and adapter and then refetch. Default
 * SharedPreferences carry state between screens: the token, the start date, the status filter and
 * the flags written before other activities open.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.AttendanceKuAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataAttendance;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ResponseDataAttendanceShowLate;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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

/**
 * Implements OnRefreshListener so the SwipeRefreshLayout pull calls onRefresh, and
 * View.OnClickListener for the two floating-button ids handled in onClick.
 */
public class DetailListAttendanceActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ListCutiActivity";
    /**
     * Rows bound by the adapter; the response callback fills it, and it is replaced by a new list
     * on every full reload. The touch listener indexes into it by position, so it must stay in
     * step with what the adapter shows.
     */
    private List<DataAttendance> results = new ArrayList<>();
    private AttendanceKuAdapter attendanceKuAdapter;
    TextView txtEmptyList;
    private MessageDialog messageDialog;
    SwipeRefreshLayout swiperefresh;
    /**
     * Set to 1 on every full reload and increased after each non-empty successful load; it is not
     * one of the parameters put in the request map.
     */
    Integer pageNumber = 1;
    /**
     * Guards the scroll listener against starting a second load; set true when a load is scheduled
     * and false again after a non-empty successful response.
     */
    boolean isLoading = false;
    RecyclerView recyclerView;
    private Filter filter;
    private LinearLayout llItem;
    private LinearLayout llFilterDate, llPreviousMonth;
    SweetAlertDialog loading;
    private ProgressBar load;
    TextView txtTotal;
    private ImageView imgWarning;
    private CardView mLayoutImages;
    private TextView txtLate, txtTitleTelat;
    /**
     * Employee parsed in onCreate; its ID goes into every request and into the prefs written
     * before opening other screens.
     */
    DataEmployee dataEmployee;

    /**
     * The listener fields and accessors use the interfaces nested in EmployeActivity, not the
     * same-named interfaces declared in this class, which are separate types.
     */
    public EmployeActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overload chosen by parameter type: this one stores the first listener, the one below stores
     * the second.
     */
    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public EmployeActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    /**
     * Single-method callback contract; nothing in this class calls onRefresh on a stored listener.
     */
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    private EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1;

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    private EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after the language refresh has
        // been applied to this activity.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_history_attendance);
        if (getSupportActionBar() != null) {
            // setHomeAsUpIndicator swaps the default arrow for the white back icon; the title and
            // custom-view flags are set whatever the API level.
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
        Gson gson = new Gson();
        // Requires a "detail" extra holding a DataEmployee as JSON; the first and last names are
        // read on the next line to build the title.
        dataEmployee = gson.fromJson(getIntent().getStringExtra("detail"), DataEmployee.class);
        SpannableStringBuilder str = new SpannableStringBuilder(dataEmployee.getFirstName() + " " + dataEmployee.getLastName());
        // Bolds the whole name: the span covers 0 to the full length, and the inclusive end makes
        // text appended later bold as well.
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(str);
        messageDialog = new MessageDialog();
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        llItem = (LinearLayout) findViewById(R.id.llItem);
        txtTotal = (TextView) findViewById(R.id.txtTotal);
        txtTitleTelat = (TextView) findViewById(R.id.txtTitleTelat);
        txtTitleTelat.setText(getResources().getString(R.string.title_terlambat_bulan_berjalan));
        txtLate = (TextView) findViewById(R.id.txtLate);
        txtEmptyList = (TextView) findViewById(R.id.textNoInternet);
        llPreviousMonth = (LinearLayout) findViewById(R.id.llPreviousMonth);
        llFilterDate = (LinearLayout) findViewById(R.id.llFilterDate);
        // Kept hidden until the first successful HTTP response makes it visible.
        llFilterDate.setVisibility(View.GONE);

        load = (ProgressBar) findViewById(R.id.loading);
        load.setVisibility(View.GONE);
        mLayoutImages = (CardView) findViewById(R.id.mLayoutImages);
        mLayoutImages.setVisibility(View.GONE);
        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Before opening HistoryAttendanceActivity, writes flag "1" and this employee's ID to
        // prefs, and passes the same employee as JSON under "detail".
        llPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefs.edit()
                        .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                        .putString(getResources().getString(R.string.pref_employeeid_view), dataEmployee.getEmployeeID().toString())
                        .apply();

                Intent intent = new Intent(getApplicationContext(), HistoryAttendanceActivity.class);
                Gson gson = new Gson();
                intent.putExtra("detail", gson.toJson(dataEmployee));
                startActivity(intent);
            }
        });
        swiperefresh.setOnRefreshListener(this);
        // Non-cancelable progress dialog shown before the first fetch; every path in
        // fetchDetailSummary, success, error or exception, dismisses it.
        loading = new SweetAlertDialog(DetailListAttendanceActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        // The adapter is built over the same results list the response callback appends to, which
        // is why notifyDataSetChanged is enough after a load.
        attendanceKuAdapter = new AttendanceKuAdapter(results, this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL);
        Drawable verticalDecoration = ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider);
        ((DividerItemDecoration) dividerItemDecoration).setDrawable(verticalDecoration);
        recyclerView.setAdapter(attendanceKuAdapter);
        // On tap, the record at the tapped position is serialized as the "detail" extra for
        // DetailAttendancesActivity, after flag "1" is saved in prefs.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                DataAttendance attendance = results.get(position);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefs.edit()
                        .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                        .apply();

                Intent intent = new Intent(getApplicationContext(), DetailAttendancesActivity.class);
                Gson gson = new Gson();
                intent.putExtra("detail", gson.toJson(attendance));
                startActivity(intent);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // First load; it reads pref_dayoff_start and the status filter from prefs, so earlier
        // screens can shape what appears here.
        fetchDetailSummary();

    }

    /**
     * Endless-scroll hook: when the last row is fully visible and no load is running, it schedules
     * another fetch through loadMore.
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
                    // Fires only when the last completely visible row is the last item in results,
                    // meaning the user has reached the bottom.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // A list whose size is not a whole multiple of count_paging is taken to
                        // have received a short final page, so nothing more is requested. With a
                        // page size of P, a list of 2P rows continues, but 2P+1 rows stops here.
                        if (results.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)
                            return;
                        loadMore();
                        // loadMore only posts a delayed task, so this flag is already true before
                        // any later scroll event can check it.
                        isLoading = true;

                    }
                }
            }
        });
    }

    /**
     * Shows a loading row for two seconds, then removes it and fetches again.
     */
    private void loadMore() {
        // A null entry acts as the placeholder row; the adapter receives it like any other item,
        // so it must be removed before new data is added.
        results.add(null);
        attendanceKuAdapter.notifyItemInserted(results.size() - 1);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes the placeholder from the end; the new size equals the index it occupied,
                // which is the position passed to notifyItemRemoved.
                results.remove(results.size() - 1);
                int scrollPosition = results.size();
                attendanceKuAdapter.notifyItemRemoved(scrollPosition);
                fetchDetailSummary();
            }
        }, 2000);
    }


    /**
     * Inflates menu_check_profil, whose action_search and action_status items are handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_check_profil, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the language refresh so a language changed on another screen applies when the
        // user returns here.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Opens DetailEmployeActivity with a reduced DataEmployee holding only the ID and
            // names, after saving flag "1" and the employee ID to prefs.
            case R.id.action_search: {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefs.edit()
                        .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                        .putString(getResources().getString(R.string.pref_employeeid_view), dataEmployee.getEmployeeID().toString())
                        .apply();
                DataEmployee d = new DataEmployee(dataEmployee.getEmployeeID(), dataEmployee.getFirstName(), dataEmployee.getLastName());
                Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                Gson gson = new Gson();
                intent.putExtra("detail", gson.toJson(d));
                startActivity(intent);
                return true;
            }
            case R.id.action_status: {
                ShowStatus();
                return true;
            }
            // Up button: clears pref_onbackpress_filter, then finishes, the same as onBackPressed.
            case android.R.id.home: {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefs.edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                        .apply();
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        mLayoutImages.setVisibility(View.GONE);
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        pageNumber = 1;
        // The list and adapter are replaced together, so the RecyclerView, the touch listener and
        // the callback all work on the same new list.
        results = new ArrayList<>();
        attendanceKuAdapter = new AttendanceKuAdapter(results, this);
        recyclerView.setAdapter(attendanceKuAdapter);
        // The swipe spinner is stopped at once; progress is shown by the modal dialog until the
        // callback dismisses it.
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears pref_onbackpress_filter so the screen left behind does not reapply a stale filter
        // value.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                .apply();
        finish();
    }

    /**
     * Sends one request for this employee's attendance and fills results, the late totals and the
     * visibility of the empty-state and summary views from the reply. Each call builds a new
     * OkHttp client and Retrofit instance.
     */
    private void fetchDetailSummary() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The token comes from prefs and defaults to an empty string; it is passed as the
            // first argument of getAttendanceHariIni.
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<String, String>();
            params.put("employeeID", dataEmployee.getEmployeeID().toString());
            // A saved pref_dayoff_start is sent as dateFilter; when it is empty, today's date from
            // the device clock is sent in year-month-day form.
            if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                params.put("dateFilter", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            } else {
                Calendar cal = Calendar.getInstance();
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                params.put("dateFilter", sdf1.format(cal.getTime()));
            }

            // Connect, read and write timeouts each use AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // enqueue runs the call asynchronously and delivers onResponse or onFailure on
            // Android's main thread, so the views can be updated directly in them.
            Call<ResponseDataAttendanceShowLate> call = service.getAttendanceHariIni(token, params);
            call.enqueue(new Callback<ResponseDataAttendanceShowLate>() {
                @Override
                public void onResponse(Call<ResponseDataAttendanceShowLate> call, Response<ResponseDataAttendanceShowLate> response) {
                    // HTTP success only; the app-level result is checked next through errCode.
                    if (response.isSuccessful()) {
                        mLayoutImages.setVisibility(View.VISIBLE);
                        llFilterDate.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        long erlCode = response.body().getErrCode();
                        // llItem, which holds the late summary, is shown only when the data object
                        // exists and isShowLate is explicitly true; a null object or a null flag
                        // hides it.
                        if (response.body().getData() != null && response.body().getData().isShowLate() != null) {
                            if (response.body().getData().isShowLate()) {
                                llItem.setVisibility(View.VISIBLE);
                            } else {
                                llItem.setVisibility(View.GONE);
                            }
                        } else
                            llItem.setVisibility(View.GONE);

                        // errCode 0 is the only value treated as success; any other code shows the
                        // error dialog and closes the progress dialog.
                        if (erlCode == 0) {
                            try {
                                // A null inner list throws here and is caught below, so it shows
                                // the error dialog rather than the empty state.
                                if (response.body().getData().getData().size() > 0) {

                                    // Filter saved by ShowStatus: "2" keeps only rows whose photo
                                    // was rejected; any other value, including empty, shows every
                                    // row.
                                    String Status = PreferenceManager.getDefaultSharedPreferences(DetailListAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_kehadiran_self), "");
                                    double Late = 0;
                                    // One pass does two jobs: it sums late minutes over all rows,
                                    // and it appends to results each row whose isPhotoApproved is
                                    // non-null and false.
                                    for (int n = 0; n < response.body().getData().getData().size(); n++) {

                                        if (response.body().getData().getData().get(n).getIsLate()) {
                                            Late = Late + response.body().getData().getData().get(n).getLateTimeInMinute();
                                        }
                                        // A null approval value counts as not rejected, so such
                                        // rows are left out of the rejected-only list.
                                        if (response.body().getData().getData().get(n).getIsPhotoApproved() != null && !response.body().getData().getData().get(n).getIsPhotoApproved()) {
                                            results.add(response.body().getData().getData().get(n));
                                        }
                                    }
                                    // Splits the late total into hours and minutes: for 135
                                    // minutes, jam is 2.25 and intValue gives 2, sisa is 15, and
                                    // the total line shows 135.
                                    Double jam = Late / 60;
                                    double sisa = Late % 60;
                                    Double total = Late;
                                    txtLate.setText(jam.intValue() + " " + getResources().getString(R.string.title_jam) + " " + Integer.valueOf((int) sisa) + " " + getResources().getString(R.string.title_menit));
                                    txtTotal.setText(getResources().getString(R.string.title_total) + " " + Integer.valueOf(total.intValue()) + " " + getResources().getString(R.string.title_menit));
                                    llFilterDate.setVisibility(View.VISIBLE);

                                    // With the rejected filter and no rejected rows, the
                                    // empty-state text and image are shown while the late totals
                                    // stay visible.
                                    if (Status.equals("2")) {
                                        if (results.size() <= 0) {
                                            txtEmptyList.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    } else {
                                        // With any other filter, the rejected rows added in the
                                        // loop are discarded and replaced by the whole response
                                        // list.
                                        results.clear();
                                        results.addAll(response.body().getData().getData());
                                    }
                                    attendanceKuAdapter.notifyDataSetChanged();
                                    // Only a non-empty successful response advances the page
                                    // counter and releases the scroll guard.
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;
                                    loading.dismiss();
                                } else {
                                    // An empty list shows the empty-state views; isLoading is left
                                    // as it was.
                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }

                                loading.dismiss();
                            } catch (Exception e) {
                                messageDialog.mShowMessageError(DetailListAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                                loading.dismiss();
                            }
                        } else {
                            messageDialog.mShowMessageError(DetailListAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            loading.dismiss();
                        }
                    } else {
                        // Non-2xx HTTP status: only a Snackbar is shown, with no dialog.
                        loading.dismiss();
                        Snackbar.make(
                                getWindow().getDecorView(),
                                R.string.loading_error,
                                Snackbar.LENGTH_LONG
                        ).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataAttendanceShowLate> call, Throwable t) {
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    messageDialog.mShowMessageError(DetailListAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            messageDialog.mShowMessageError(DetailListAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.material_design_android_floating_action_menu) {
            android.app.FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        } else if (view.getId() == R.id.fab) {
            android.app.FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        }
    }


    /**
     * Resets the list and refetches; the date argument is not read, because fetchDetailSummary
     * takes its date from pref_dayoff_start.
     */
    public void onUserSelectValue(String date) {
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        attendanceKuAdapter = new AttendanceKuAdapter(results, this);
        recyclerView.setAdapter(attendanceKuAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String code = prefs.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (code.equals("") || code.equals(null)) {
            code = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, code));
    }


    /**
     * Bottom sheet for choosing the status filter. It marks the saved choice, and either option
     * stores its code, closes the sheet and reloads through the same reset steps as onRefresh.
     */
    public void ShowStatus() {
        final View popupViewBottomSheet = getLayoutInflater().inflate(R.layout.dialog_filter_status_kehadiran, null);
        ImageView imgAllStatus = (ImageView) popupViewBottomSheet.findViewById(R.id.imgAllStatus);
        ImageView imgRejected = (ImageView) popupViewBottomSheet.findViewById(R.id.imgRejected);


        LinearLayout llAll = (LinearLayout) popupViewBottomSheet.findViewById(R.id.llAll);
        LinearLayout llRejected = (LinearLayout) popupViewBottomSheet.findViewById(R.id.llRejected);
        LinearLayout llClose = (LinearLayout) popupViewBottomSheet.findViewById(R.id.llClose);


        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The behavior is set to expanded before showing, so the sheet opens at full height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(popupViewBottomSheet);
        dialog.show();

        String Status = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status_kehadiran_self), "");

        // Only codes "1" and "2" mark a radio icon; an empty or unknown value leaves both
        // unmarked.
        if (Status.equals("1")) {
            imgAllStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (Status.equals("2")) {
            imgRejected.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        // All records: stores "1", so the callback replaces results with the full response list.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(DetailListAttendanceActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status_kehadiran_self), "1")
                        .apply();
                txtEmptyList.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                loading.show();
                pageNumber = 1;
                results = new ArrayList<>();
                attendanceKuAdapter = new AttendanceKuAdapter(results, DetailListAttendanceActivity.this);
                recyclerView.setAdapter(attendanceKuAdapter);
                swiperefresh.setRefreshing(false);
                fetchDetailSummary();
            }
        });
        // Rejected only: stores "2", so the callback keeps only rows whose isPhotoApproved is
        // false.
        llRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(DetailListAttendanceActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_status_kehadiran_self), "2")
                        .apply();
                txtEmptyList.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                loading.show();
                pageNumber = 1;
                results = new ArrayList<>();
                attendanceKuAdapter = new AttendanceKuAdapter(results, DetailListAttendanceActivity.this);
                recyclerView.setAdapter(attendanceKuAdapter);
                swiperefresh.setRefreshing(false);
                fetchDetailSummary();
            }
        });

        // Closes the sheet without changing the saved filter or reloading.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}

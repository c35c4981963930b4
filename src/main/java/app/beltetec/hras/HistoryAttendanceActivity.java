/*
 * Shows one employee's attendance records in a list, with a total of their late time, and lets the
 * user switch between all records and only those whose photo was not approved. The employee
 * arrives as JSON in the "detail" intent extra. fetchDetailSummary sends that employee's ID, a
 * date filter and the stored token through Retrofit, then fills the results list that both the
 * adapter and the row click handler read. Every reload path (swipe refresh, onUserSelectValue and
 * the two status choices in the bottom sheet) resets the page counter, replaces results with a new
 * list, binds a new adapter to it and only then calls fetchDetailSummary, so the response lands in
 * the list being shown. The status choice lives in shared preferences: ShowStatus writes it and
 * the response handler reads it on every load.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.text.DateFormat;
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
 * Acts as its own swipe-refresh listener, so a pull-to-refresh calls onRefresh below; onClick
 * handles the two floating-button IDs if those views are given this activity as their listener.
 */
public class HistoryAttendanceActivity extends AppCompatActivity implements  View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ListCutiActivity";
    private LinearLayout llFilterDate, llPreviousMonth;

    private Filter filter;
    RecyclerView recyclerView;
    private AttendanceKuAdapter attendanceKuAdapter;
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    private EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1;

    public EmployeActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }
    //pagging
    SweetAlertDialog loading;
    /**
     * Backing list for the adapter and for the row click lookup; reload paths replace this
     * reference with a new list rather than clearing it, and each time they build a new adapter
     * around it.
     */
    private List<DataAttendance> results = new ArrayList<DataAttendance>();
    /**
     * Starts at 1, is reset to 1 by every reload path and goes up by one after each load that
     * returned rows.
     */
    Integer pageNumber = 1;
    /**
     * Cleared once a load that returned rows has finished.
     */
    boolean isLoading = false;

    SwipeRefreshLayout swiperefresh;
    TextView txtEmptyList;
    private MessageDialog messageDialog;
    private CardView mLayoutImages;
    private ProgressBar load;
    private TextView txtTitleTelat, txtLate, txtTotal;
    private ImageView imgWarning;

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
     * Sets up the action bar, hides every summary and empty-state view, shows the loading dialog,
     * wires the list and row clicks, and starts the first fetch last, once every view it touches
     * has been looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(HistoryAttendanceActivity.this);
        setContentView(R.layout.activity_history_attendance);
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
        Gson gson = new Gson();
        // fetchDetailSummary reads the employee ID from this object, so the intent must carry a
        // "detail" extra holding DataEmployee JSON.
        dataEmployee = gson.fromJson(getIntent().getStringExtra("detail"), DataEmployee.class);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.history_attendance));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        messageDialog = new MessageDialog();
        mLayoutImages = (CardView) findViewById(R.id.mLayoutImages);
        // The late-time card stays hidden until a response says late time should be shown.
        mLayoutImages.setVisibility(View.GONE);
        txtTotal = (TextView)findViewById(R.id.txtTotal);
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView)findViewById(R.id.my_recycler_view);
        txtTitleTelat = (TextView)findViewById(R.id.txtTitleTelat);
        txtTitleTelat.setText(getResources().getString(R.string.title_total_terlambat_bulan_lalu));
        txtLate = (TextView)findViewById(R.id.txtLate);
        txtEmptyList = (TextView)findViewById(R.id.textNoInternet);

        llPreviousMonth = findViewById(R.id.llPreviousMonth);
        // These views start hidden; the response handler reveals the filter row and the
        // empty-state views as the data requires.
        llPreviousMonth.setVisibility(View.GONE);
        llFilterDate = findViewById(R.id.llFilterDate);
        llFilterDate.setVisibility(View.GONE);
        load = findViewById(R.id.loading);
        load.setVisibility(View.GONE);
        imgWarning = findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        swiperefresh.setOnRefreshListener(this);

        // Non-cancelable so the user cannot interact with the list while a request is running; the
        // fetch callbacks dismiss it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        pageNumber = 1;
        // The adapter is built around the same list object the response handler adds to, so
        // notifyDataSetChanged after a load shows the new rows.
        attendanceKuAdapter = new AttendanceKuAdapter(results, this);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecor = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));

        recyclerView.setAdapter(attendanceKuAdapter);
        // A tap looks up the row in results by adapter position, so results must be the list the
        // current adapter shows, which is why every reload swaps both together.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                DataAttendance attendance = results.get(position);
                // Stores flag "1" under pref_dayoff_flag before the detail screen opens, so that
                // screen can read it from preferences.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent i = new Intent(getApplicationContext(), DetailAttendancesActivity.class);
                // The tapped record goes to the detail screen as JSON under the same "detail" key
                // this activity reads its own input from.
                i.putExtra("detail", new Gson().toJson(attendance));
                startActivity(i);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // First load; results is still empty here, so the response fills it from scratch.
        fetchDetailSummary();
    }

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
                if (!isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        if (!(results.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        results.add(null);
        attendanceKuAdapter.notifyItemInserted(results.size() - 1);
        //Load more data for reyclerview
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Remove loading item
                results.remove(results.size() - 1);
                int scrollPosition = results.size();
                attendanceKuAdapter.notifyItemRemoved(scrollPosition);
                fetchDetailSummary();
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        // Reapplies the language setting each time the activity comes back, so a change made
        // elsewhere takes effect without recreating it.
        super.onResume();
        MyContextWrapper.refreshBahasa(HistoryAttendanceActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu that carries the status filter action handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_kehadiran_filter_bulan_lalu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up arrow closes the screen; the status action opens the bottom-sheet filter; any other
        // item goes to the superclass.
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_status:
                ShowStatus();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pull-to-refresh: hides the late card, empty text, warning image and filter row, shows the
     * loading dialog, and reloads from page 1 into a fresh list and adapter.
     */
    @Override
    public void onRefresh() {
        mLayoutImages.setVisibility(View.GONE);
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        llFilterDate.setVisibility(View.GONE);
        pageNumber = 1;
        results = new ArrayList<DataAttendance>();
        attendanceKuAdapter = new AttendanceKuAdapter(results, this);
        recyclerView.setAdapter(attendanceKuAdapter);
        // The swipe spinner is stopped at once because progress is shown by the loading dialog
        // instead.
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the request map, sends it asynchronously, and on reply sets the late card, the
     * late-time summary, the list rows and the empty state. Each outcome it handles (error code,
     * non-success status, network failure, exception) dismisses the loading dialog and shows an
     * error dialog or snackbar.
     */
    private void fetchDetailSummary(){
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try{
            // The stored token, or an empty string if none is saved, is passed as the first
            // argument of the API call.
            String tokenYgLama = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> data = new HashMap<>();
            data.put("employeeID", dataEmployee.getEmployeeID().toString());
            // A saved start date in pref_dayoff_start is sent as dateFilter; when none is stored,
            // today's date is sent in yyyy-MM-dd form, for example 2024-03-05.
            if(!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()){
                data.put("dateFilter", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }else{
                Calendar cal3 = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                data.put("dateFilter", dateFormat.format(cal3.getTime()));
            }

            // A new client with connect, read and write timeouts of AppConstants.TIMEOUT_REQUEST
            // seconds is built on every fetch, along with its Retrofit instance.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataAttendanceShowLate> call = apiInterface.getAttendanceLastMonth(tokenYgLama, data);
            // Retrofit on Android runs these callbacks on the main thread, so they can update
            // views directly.
            call.enqueue(new Callback<ResponseDataAttendanceShowLate>() {
                @Override
                public void onResponse(Call<ResponseDataAttendanceShowLate> call, final Response<ResponseDataAttendanceShowLate> response) {
                    if (response.isSuccessful()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        long errorCode = response.body().getErrCode();
                        // The late card is shown only when the response data exists and isShowLate
                        // is true; a null data object or null flag hides it like false does.
                        if(response.body().getData() != null && response.body().getData().isShowLate() != null){
                            if(response.body().getData().isShowLate() == true){
                                mLayoutImages.setVisibility(View.VISIBLE);
                            }else{
                                mLayoutImages.setVisibility(View.GONE);
                            }
                        }else{
                            mLayoutImages.setVisibility(View.GONE);
                        }
                        // An error code of 0 marks a usable reply; any other code shows the error
                        // dialog without touching the list.
                        if(errorCode == 0){
                            try{
                                // A null data object or list inside the reply throws here and
                                // lands in the catch below, which shows the error dialog.
                                if(response.body().getData().getData().size() > 0){
                                    // Filter value "2" keeps only unapproved-photo rows; any other
                                    // value, including an empty string when none was ever chosen,
                                    // shows every row.
                                    String filterStatusKehadiran = PreferenceManager.getDefaultSharedPreferences(HistoryAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_kehadiran_self_bulan_lalu) , "");

                                    // One pass sums late minutes over rows flagged late and
                                    // appends rows whose isPhotoApproved is exactly false; rows
                                    // with a null approval flag are not added.
                                    double total = 0.0;
                                    for (int i = 0; i < response.body().getData().getData().size(); i++) {
                                        if(response.body().getData().getData().get(i).getIsLate()){
                                            total += response.body().getData().getData().get(i).getLateTimeInMinute();
                                        }
                                        if(response.body().getData().getData().get(i).getIsPhotoApproved() !=null){
                                            if(response.body().getData().getData().get(i).getIsPhotoApproved() == false){
                                                results.add(response.body().getData().getData().get(i));
                                            }
                                        }
                                    }

                                    // Whole hours and leftover minutes come from the summed
                                    // minutes, e.g. rows late 45 and 80 minutes give total 125,
                                    // hours 2.08 truncated to 2 and minutes 125 % 60 = 5, so the
                                    // labels read 2 hours 5 minutes and total 125 minutes.
                                    Double hours = total / 60.0;
                                    Double minutes = total  % 60.0;
                                    Double ttl = total;

                                    int hour = hours.intValue();
                                    int minute = minutes.intValue();
                                    int totalmenit = ttl.intValue();

                                    txtLate.setText(hour + " " +getResources().getString(R.string.title_jam) + " " + minute + " " + getResources().getString(R.string.title_menit));
                                    txtTotal.setText(getResources().getString(R.string.title_total)+" " + totalmenit + " " + getResources().getString(R.string.title_menit));

                                    // The filter row appears only after a load that returned rows.
                                    llFilterDate.setVisibility(View.VISIBLE);

                                    // With the unapproved filter the list keeps what the loop
                                    // appended; if nothing matched, the empty-data text and image
                                    // are shown instead.
                                    if(filterStatusKehadiran.equals("2")) {
                                        if(results.size() > 0){

                                        }else{
                                            txtEmptyList.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getResources().getDrawable( R.drawable.ic_empty_data ));
                                        }
                                    }else{
                                        // For the all-status view the loop's additions are
                                        // discarded and every returned row replaces the list
                                        // contents.
                                        results.clear();
                                        results.addAll(response.body().getData().getData());
                                    }

                                    // The adapter is told about the change only after the list
                                    // holds its final contents for this load.
                                    attendanceKuAdapter.notifyDataSetChanged();
                                    pageNumber++;
                                    isLoading = false;
                                    loading.dismiss();

                                }else{
                                    // No rows at all: shows the empty-data text and image; the
                                    // list, page counter and filter row are left unchanged.
                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable( R.drawable.ic_empty_data ));
                                }
                                loading.dismiss();
                            }catch (Exception e){
                                messageDialog.mShowMessageError(HistoryAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                                loading.dismiss();
                            }
                        }else{
                            messageDialog.mShowMessageError(HistoryAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            loading.dismiss();
                        }
                    } else {
                        loading.dismiss();
                        Snackbar.make(getWindow().getDecorView(), R.string.loading_error, Snackbar.LENGTH_LONG).show();
                    }
                }
                // Network or conversion failure: dismisses the dialog, keeps the list visible and
                // shows the error dialog.
                @Override
                public void onFailure(Call<ResponseDataAttendanceShowLate> call, Throwable t) {
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    messageDialog.mShowMessageError(HistoryAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        }catch (Exception  e){
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            messageDialog.mShowMessageError(HistoryAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Set once in onCreate from the intent and read on every fetch.
     */
    DataEmployee dataEmployee;
    /**
     * Both floating-button IDs open the same CreateCutiFragment dialog with an empty arguments
     * bundle, using the older framework fragment manager.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager manager = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(manager, "Image Dialog");
        } else if(view.getId() == R.id.fab){
            FragmentManager manager = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(manager, "Image Dialog");
        }
    }

    /**
     * Called when a user selects a value for a filter
     */
    public void onUserSelectValue(String itemCode) {
        loading.show();
        pageNumber = 1;
        results = new ArrayList<DataAttendance>();
        attendanceKuAdapter = new AttendanceKuAdapter(results, this);
        recyclerView.setAdapter(attendanceKuAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    /**
     * Wraps the base context with the language stored under pref_bahasa, using "en" when nothing
     * is saved, so resources load in that language from the start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String currentLanguagePrefs = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        currentLanguagePrefs = currentLanguagePrefs.equals("") || currentLanguagePrefs.equals(null) ? "en" : currentLanguagePrefs;
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, currentLanguagePrefs));
    }

    /**
     * Opens a bottom sheet with two status choices; picking one saves "1" (all) or "2" (unapproved
     * only) to preferences and reloads, while the close row only dismisses.
     */
    public void ShowStatus() {
        View modalbottomsheet = getLayoutInflater().inflate(R.layout.dialog_filter_status_kehadiran, null);

        ImageView imgAllStatus = (ImageView) modalbottomsheet.findViewById(R.id.imgAllStatus);
        ImageView imgRejected = (ImageView) modalbottomsheet.findViewById(R.id.imgRejected);
        LinearLayout llAll = (LinearLayout) modalbottomsheet.findViewById(R.id.llAll);
        LinearLayout llRejected = (LinearLayout) modalbottomsheet.findViewById(R.id.llRejected);
        LinearLayout llClose = (LinearLayout) modalbottomsheet.findViewById(R.id.llClose);

        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The sheet is asked to open fully expanded instead of at its peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(modalbottomsheet);
        dialog.show();

        String filterStatusKehadiran = PreferenceManager.getDefaultSharedPreferences(HistoryAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_status_kehadiran_self_bulan_lalu) , "");

        // Marks the currently stored choice; with no stored value neither radio icon is marked,
        // although the list then behaves as "all".
        if(filterStatusKehadiran.equals("1")){
            imgAllStatus.setImageDrawable( getResources().getDrawable( R.drawable.ic_radiobox_marked ));
        }
        if(filterStatusKehadiran.equals("2")){
            imgRejected.setImageDrawable( getResources().getDrawable( R.drawable.ic_radiobox_marked ));
        }

        // Choosing all statuses saves "1", hides the empty-state views and reloads from page 1
        // into a new list and adapter.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(HistoryAttendanceActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_status_kehadiran_self_bulan_lalu) , "1").apply();

                txtEmptyList.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                loading.show();
                pageNumber = 1;
                results = new ArrayList<DataAttendance>();
                attendanceKuAdapter = new AttendanceKuAdapter(results, HistoryAttendanceActivity.this);
                recyclerView.setAdapter(attendanceKuAdapter);
                swiperefresh.setRefreshing(false);
                fetchDetailSummary();
            }
        });
        // Choosing the unapproved filter saves "2" before the reload, because the response handler
        // reads the preference to decide which rows to keep.
        llRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreferenceManager.getDefaultSharedPreferences(HistoryAttendanceActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_status_kehadiran_self_bulan_lalu) , "2").apply();

                txtEmptyList.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                loading.show();
                pageNumber = 1;
                results = new ArrayList<DataAttendance>();
                attendanceKuAdapter = new AttendanceKuAdapter(results, HistoryAttendanceActivity.this);
                recyclerView.setAdapter(attendanceKuAdapter);
                swiperefresh.setRefreshing(false);
                fetchDetailSummary();
            }
        });
        // Closing changes neither the stored filter nor the list.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

/*
 * Shows one employee's salary records, received as JSON in the "detail" extra, as a paged list,
 * and tapping a row opens that record's detail screen. onCreate shows a blocking progress dialog
 * and requests page 1. Scrolling to the end appends a null loading row and calls
 * fetchDetailSummary again; its callbacks remove that row, append the new rows and advance
 * pageNumber. A month filter lives in shared preferences under pref_dayoff_end_shadow: the month
 * picker writes it, the date chip shows it and each request sends it as "start". Refresh, picking
 * a month and closing a chip reset paging by swapping in a new results list and adapter.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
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
import app.beltetec.hras.adapter.GajiAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.DataSalary;
import app.beltetec.hras.model.ResponseDataSalary;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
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

public class DetailGajiEmployeeActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag for the Log.v dump of each request's query parameters.
     */
    private static final String TAG = "ListCutiActivity";
    RecyclerView recyclerView;
    FloatingActionButton fab;
    MenuItem MenuSearchEmployee;
    /**
     * Rows bound to the adapter, in server order, and while a next page loads the last entry is
     * null. A reset replaces this list with a new instance instead of clearing it, and the fetch
     * callbacks compare it against the instance they captured to spot that.
     */
    private List<DataSalary> results = new ArrayList<DataSalary>();
    private GajiAdapter gajiAdapter;
    private EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1;
    private EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2;
    private Filter filter;
    /**
     * Number of the next page to request. It goes back to 1 on every reset and grows by one only
     * when a page with rows arrives, so a value other than 1 also tells the callbacks that the
     * request came from loadMore and a loading row must be removed.
     */
    Integer pageNumber = 1;
    /**
     * Stops the scroll listener from starting a second load-more while one is pending. It is set
     * after loadMore, and cleared when a page with rows arrives, when the server returns a
     * non-zero error code, or when the request fails.
     */
    boolean isLoading = false;
    /**
     * Index of the loading row just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    FloatingActionMenu mFloat;
    SwipeRefreshLayout swiperefresh;
    TextView txtEmptyList;
    private ChipGroup chipGroupStatus;
    private Chip chipStatus;
    private Chip chipCompany;
    private Chip chipOrganization;
    private Chip chipTanggal;
    private Chip chipNama;
    private MessageDialog messageDialog;
    private ImageView imgWarning;
    SweetAlertDialog loading;
    /**
     * Last month picked, made of the year, the month number without zero padding, and day 01. For
     * example, month index 2 from the picker becomes 3 in the middle part.
     */
    private String mSearchDate = "";
    /**
     * Employee whose records are listed. Its name becomes the title and its ID is sent as
     * employeeID on every request.
     */
    DataEmployee dataEmployee;

    public EmployeActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Two overloads share this name, and Java picks one by the static type of the listener
     * argument. Each only stores the listener in its own field.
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
     * Order matters here. The language is refreshed before the layout is inflated, and the
     * employee is parsed before the title uses it. The progress dialog is shown before the first
     * fetch because only fetchDetailSummary's paths dismiss it. Chips are arranged from the stored
     * filter before the fetch, since both read the same preference.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_employee_status);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Keeps the soft keyboard from opening when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The caller must put the employee as JSON under "detail". Without it Gson returns null
        // and the title line below throws.
        dataEmployee= new Gson().fromJson(getIntent().getStringExtra("detail"), DataEmployee.class);

        SpannableStringBuilder SS = new SpannableStringBuilder(dataEmployee.getFirstName()+" "+dataEmployee.getLastName());
        // Bolds the whole title, since SS.length() spans both names and the separating space.
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        messageDialog=new MessageDialog();

        swiperefresh= (SwipeRefreshLayout)findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton)findViewById(R.id.fab);
        txtEmptyList = (TextView)findViewById(R.id.txtEmptyList);

        mFloat=  (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);

        fab.setOnClickListener(this);

        swiperefresh.setOnRefreshListener(this);
        imgWarning =(ImageView)findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // Non-cancelable, so the user cannot dismiss it while page 1 loads; fetchDetailSummary's
        // callbacks close it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        pageNumber = Integer.valueOf(1);
        // The adapter is given the same list object as results, so rows added to results appear
        // once the adapter is notified.
        gajiAdapter = new GajiAdapter(results,getApplicationContext());

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration =new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.setAdapter(gajiAdapter);

        // The position indexes results directly, so a tap can land on the null loading row at the
        // end of a page; the null check below ignores such a tap.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                DataSalary salary = results.get(position);
                if (salary == null) {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), DetailGajiActivity.class);
                // Passes only the record's payroll ID, as a string under "detail"; the employee
                // JSON is not forwarded.
                intent.putExtra("detail", String.valueOf(salary.getPayrollID()));
                startActivity(intent);

            }


            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        chipStatus = findViewById(R.id.chipStatus);
        chipCompany = findViewById(R.id.chipCompany);
        chipOrganization = findViewById(R.id.chipOrganization);
        chipTanggal = findViewById(R.id.chipTanggal);
        chipNama = findViewById(R.id.chipNama);
        chipGroupStatus = findViewById(R.id.chipGroupStatus);
        // Tapping any chip's body opens the month picker; only the close icons behave differently
        // from chip to chip.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePicker();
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
                ShowDatePicker();
            }
        });
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaches the chip and resets the stored company filter to ID "0" with an empty
                // name. It then reloads page 1 through onUserSelectValue.
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0").putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "").apply();
                onUserSelectValue("");
            }
        });
        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePicker();
            }
        });
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the company chip, for the organization ID and name preferences.
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0").putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "").apply();
                onUserSelectValue("");
            }
        });
        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePicker();
            }
        });
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying pref_dayoff_end_shadow makes fetchDetailSummary omit "start", so the
                // reload sends no month filter.
                chipGroupStatus.removeView(chipTanggal);
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_end_shadow), "").apply();
                onUserSelectValue("");
            }
        });
        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDatePicker();
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored name search text, then reloads page 1.
                chipGroupStatus.removeView(chipNama);
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_search), "").apply();
                onUserSelectValue("");
            }
        });
        // Chips are rebuilt first, then page 1 is requested. The scroll listener is attached last,
        // after the first request is already enqueued.
        ShowHideSelectedChip();
        fetchDetailSummary();
        initScrollListener();
    }

    /**
     * Load-more trigger, run on every scroll callback. It fires only when nothing is loading and
     * the last fully visible row is the last element of results. A page counts as the final one
     * when the row count is not a multiple of count_paging. With a page size of 10, 20 rows give
     * remainder 0 and page 3 is requested, while 25 rows give 5 and nothing happens.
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
                if (!isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // count_paging must parse as a positive integer, because zero would throw
                        // on the modulo. It is the same resource sent as "size", so a remainder
                        // means fewer rows came back than were asked for.
                        double remainder = results.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                        if (remainder > 0) {

                        } else {
                            //bottom of list!
                            loadMore();
                            // Set after loadMore returns. The Retrofit callback is delivered later
                            // on the main thread, so it cannot clear the flag before this line
                            // runs.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends null as the loading row, then requests the next page. fetchDetailSummary's callbacks
     * remove the last element again because pageNumber is above 1 by then.
     */
    private void loadMore(){
        results.add(null);
        gajiAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Hides the employee search item; a failed lookup is only printed.
        getMenuInflater().inflate(R.menu.menu_gaji, menu);
        try {
            MenuSearchEmployee = menu.findItem(R.id.action_search_employee);
            MenuSearchEmployee.setVisible(false);

        }catch (Exception e){e.printStackTrace();}
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored language each time the screen comes back to the front.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Clears pref_onbackpress_filter before finishing, the same as onBackPressed does
                // for the back key.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                finish();
                return true;
            case R.id.action_search_date:
                ShowDatePicker();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Swipe-to-refresh reset. A new list and adapter replace the old ones rather than clearing
     * them, so a request still in flight sees a different list and its callbacks return early. The
     * swipe spinner stops at once because the progress dialog shows progress instead.
     */
    @Override
    public void onRefresh() {

        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        loading.show();
        pageNumber = Integer.valueOf(1);

        results= new ArrayList<DataSalary>();
        gajiAdapter = new GajiAdapter(results,getApplicationContext());
        recyclerView.setAdapter(gajiAdapter);
        swiperefresh.setRefreshing(false);

        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        finish();
    }

    /**
     * Sends one page request for pageNumber and applies its result to results. The error-code,
     * HTTP-error, failure and outer-catch paths each remove the loading row when pageNumber is
     * above 1. They also dismiss the progress dialog, show a loading_error toast and clear
     * isLoading.
     */
    private void fetchDetailSummary() {
        try {

            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            // A missing token yields an empty string, which is still sent.
            String strToken=PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token),"");

            // Query parameters: page, for example "2"; size from count_paging; Grab set to
            // "approval"; and the employee ID. All values travel as strings.
            Map<String, String> dataraw = new HashMap<String, String>();
            dataraw.put("page", pageNumber.toString());
            dataraw.put("size",getResources().getString(R.string.count_paging) );
            dataraw.put("Grab","approval" );
            dataraw.put("employeeID",dataEmployee.getEmployeeID().toString() );

            // "start" is added only when a month is stored, for example year-3-01 after picking
            // the third month. Without it the request carries no date.
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end_shadow),"").isEmpty()) {
                dataraw.put("start",PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end_shadow),""));
            }

            Log.v(TAG,dataraw.toString());

            // A new client and Retrofit instance are built for each page, with connect, read and
            // write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = null;
            retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            // Captures the list this request belongs to. A reset before the response arrives
            // assigns a new list, and the identity checks in both callbacks then discard this
            // response.
            final List<DataSalary> requestResults = results;
            Call<ResponseDataSalary> call = registerAPIInterface.getSalaryByEmployeeID(strToken, dataraw);
            call.enqueue(new Callback<ResponseDataSalary>() {
                @Override
                public void onResponse(Call<ResponseDataSalary> call, Response<ResponseDataSalary> response) {
                    if (requestResults != results) {
                        return;
                    }
                    // isSuccessful covers HTTP 2xx statuses; the body's errCode is checked
                    // separately for the app-level result.
                    if (response.isSuccessful()) {

                        // Removes the loading row before the new rows are added, so the page lands
                        // right after the last real row.
                        if (pageNumber !=1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            gajiAdapter.notifyItemRemoved(scrollPosition);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // An errCode of 0 counts as success; any other value goes to the error
                        // branch below.
                        if (response.body().getErrCode() == 0L) {
                            try {
                                if (response.body().getData().size() > 0) {

                                    // The page is appended after the existing rows, then the whole
                                    // adapter is refreshed.
                                    results.addAll(response.body().getData());
                                    gajiAdapter.notifyDataSetChanged();
                                    //Increase Pagenumber to load more data
                                    pageNumber += 1;
                                    isLoading = false;

                                    loading.dismiss();

                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);

                                } else {

                                    // An empty page shows the empty-state text and image only when
                                    // no rows exist at all; after earlier pages it changes nothing
                                    // visible. isLoading is not cleared on this path, so after a
                                    // load-more that returns nothing the scroll listener stays
                                    // idle until a later request clears it.
                                    if (results.size() <= 0) {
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
                                    MDToast mdToast = MDToast.makeText(DetailGajiEmployeeActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception ex) {
                                }
                            }
                        } else {

                            // The removal above already took the loading row out, so only a
                            // loading row still at the end is removed here, never a real row.
                            if (pageNumber !=1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception e) {

                                }
                                gajiAdapter.notifyItemRemoved(scrollPosition);
                            }

                            try {
                                // The server's error code is not shown; the user sees the generic
                                // loading_error text.
                                MDToast mdToast = MDToast.makeText(DetailGajiEmployeeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {

                            }
                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {

                        // Non-2xx HTTP status. The cleanup matches the error-code branch, but
                        // recyclerView visibility is not touched.
                        if (pageNumber !=1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            gajiAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();

                        try {
                            MDToast mdToast = MDToast.makeText(DetailGajiEmployeeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {

                        }
                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataSalary> call, Throwable e) {
                    // Network or conversion failure. Stale requests are dropped first, exactly as
                    // in onResponse.
                    if (requestResults != results) {
                        return;
                    }

                    if (pageNumber !=1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception ex) {

                        }
                        gajiAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();

                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast mdToast = MDToast.makeText(DetailGajiEmployeeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception ex) {

                    }
                    isLoading = false;
                }
            });
        } catch (Exception e) {

            if (pageNumber !=1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception ex) {

                }
                gajiAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();

            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast mdToast = MDToast.makeText(DetailGajiEmployeeActivity.this,getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ex) {

            }

            isLoading = false;
        }
    }

    @Override
    public void onClick(View view) {
        // The floating action menu and the button both open the same CreateCutiFragment dialog
        // with empty arguments, through the framework FragmentManager.
        if (view.getId() == R.id.material_design_android_floating_action_menu) {

            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.show(fm, "Image Dialog");

        }else if (view.getId() == R.id.fab) {

            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.show(fm, "Image Dialog");
        }
    }

    /**
     * Reset after a filter change; the input argument is ignored. Chips are rebuilt from
     * preferences first, then paging restarts at page 1 on a new list and adapter, which also
     * makes earlier requests stale.
     */
    public void onUserSelectValue(String input) {
        ShowHideSelectedChip();

        loading.show();
        pageNumber = Integer.valueOf(1);
        results = new ArrayList<DataSalary>();
        gajiAdapter = new GajiAdapter(results,getApplicationContext());
        recyclerView.setAdapter(gajiAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    /**
     * Runs before onCreate and wraps the base context in the stored language. An empty or missing
     * preference falls back to "en".
     */
    @Override
    protected void attachBaseContext(Context base) {
        String bahasa = PreferenceManager.getDefaultSharedPreferences(base).getString(base.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(base, bahasa.equals("") || bahasa.equals(null) ? "en" : bahasa));
    }

    /**
     * Rebuilds the chip row from preferences. All chips are detached first, because adding a view
     * that already has a parent throws. Only the date chip is re-added, labelled with the month
     * and year of the stored value.
     */
    protected void ShowHideSelectedChip() {
        UnselectChip();

        String endDate= PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end_shadow),"");

        if (!endDate.equals("")) {
            chipTanggal.setText(DefaultFormatter.getMonthAndYear(endDate));
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }
    }

    /**
     * Deselects and detaches all five chips. Detaching a chip that is not in the group does
     * nothing, so this works even when some chips are already gone.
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

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    /**
     * List adapter with one row per DataEmployee. Each getView call inflates a fresh item_employe
     * view and does not reuse convertView. Tapping the row or its main layout stores
     * pref_dayoff_flag as "1" and the employee ID in pref_employeeid_view. It then opens
     * DetailEmployeActivity with the employee as JSON under "detail".
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee> {
        ViewHolder holder = null;
        private Context context;

        public EmployeAdapter(Context context, int resource, int textViewResourceId, List<DataEmployee> objects) {
            super(context, resource,textViewResourceId,objects);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DataEmployee data = getItem(position);

            View view = convertView;
            holder = new ViewHolder();
            // Inflated without a parent, so the layout params on the item's root are not applied.
            view = getLayoutInflater().inflate(R.layout.item_employe, null);
            view.setTag(holder);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // apply updates the in-memory preferences at once, so both values are readable
                    // when the started screen opens, even before the disk write finishes.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString()).apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });

            holder.profil_role = (TextView)view.findViewById(R.id.profil_role);
            holder.mTxtJudul = (TextView)view.findViewById(R.id.mTxtJudul);
            holder.txtEmail = (TextView)view.findViewById(R.id.txtEmail);
            holder.txtPhone = (TextView)view.findViewById(R.id.txtPhone);
            holder.mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);

            // A null NIK, email or phone falls back to a blank, and the name is joined with a
            // space as in the screen title.
            holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
            holder.mTxtJudul.setText(data.getFirstName()+" "+data.getLastName());
            holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
            holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");

            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString()).apply();
                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });
            return view;
        }

        private class ViewHolder {
            public ConstraintLayout mMainLayout;
            public TextView profil_role;
            public TextView mTxtJudul;
            public TextView txtEmail;
            public TextView txtPhone;
        }
    }

    /**
     * Month picker. The holo theme, dark or light, follows GeneralUtil.IsDarkTheme, and both
     * branches otherwise behave the same. The picker opens on the current year and month with day
     * 1, and its day column is hidden. A picked month is stored as the month filter and the list
     * reloads from page 1.
     */
    private void ShowDatePicker() {

        if (GeneralUtil.IsDarkTheme(this)) {

            DatePickerDialog dlg = new DatePickerDialog(this, android.app.AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                    // DatePicker months are 0-based, hence month + 1; the day part is always 01
                    // whatever day the picker reports.
                    mSearchDate = year + "-" + (month + 1) + "-" + "01";

                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_end_shadow), mSearchDate).apply();
                    onUserSelectValue("");
                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // hide the day column so only month and year can be picked
                    getDatePicker().findViewById(getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                }
            };
            dlg.setTitle(getResources().getString(R.string.title_pilih_bulan));
            dlg.show();
        } else {

            // Light variant, identical to the dark branch except for the theme.
            DatePickerDialog dlg = new DatePickerDialog(this, android.app.AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                    mSearchDate = year + "-" + (month + 1) + "-" + "01";

                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_end_shadow), mSearchDate).apply();
                    onUserSelectValue("");
                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // hide the day column so only month and year can be picked
                    getDatePicker().findViewById(getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                }
            };
            dlg.setTitle(getResources().getString(R.string.title_pilih_bulan));
            dlg.show();
        }
    }
}

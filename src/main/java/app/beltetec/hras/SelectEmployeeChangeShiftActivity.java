/*
 * Shows a paged, searchable list of employees. When one is tapped, it checks that the employee has
 * a weekly working pattern before handing that employee back to the caller as a result. Pages come
 * from one of two list endpoints, chosen by the integer extra read in onCreate, and every reply is
 * appended into listRekanKerja, the list the adapter displays. Three paths reset to page one:
 * closing the search chip, swipe-to-refresh, and resuming with the filter back flag set. Each of
 * them rebuilds the adapter and re-attaches the item click handler. The search text is read from
 * default shared preferences and sent with every list request; pageNumber, isLoading and
 * currentCall keep scroll paging, the null footer row and late replies in step.
 */
package app.beltetec.hras;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.ListEmployeeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ChangeShiftRekanKerja;
import app.beltetec.hras.model.ResponseChangeShiftRekanKerja;
import app.beltetec.hras.model.ResponseWorkingPattern;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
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
 * Works as a picker: a successful pick calls setResult with RESULT_OK and finishes, so the
 * employee reaches only a caller that started this screen for a result.
 */
public class SelectEmployeeChangeShiftActivity extends AppCompatActivity {

    /**
     * Intent extra key read in onCreate. The value 3 selects the approval list endpoint; any other
     * value, or a missing extra (read as 0), selects the general one.
     */
    public static final String CHANGE_WORK_SCHEDULE_TYPE = "CHANGE_WORK_SCHEDULE_TYPE";

    private RecyclerView rvListEmployee;
    /**
     * Passed to each adapter instance and changed in place by the fetch callbacks, which then
     * notify the adapter. A trailing null entry is the loading footer added by loadMore.
     */
    private List<ChangeShiftRekanKerja> listRekanKerja = new ArrayList<>();
    private ListEmployeeAdapter listEmployeeAdapter;
    /**
     * Next page to request. It starts at 1, goes up by one only after a reply adds rows, and is
     * set back to 1 by every reset path, so any other value means the request came from loadMore
     * and a footer row was appended.
     */
    private Integer pageNumber = 1;
    /**
     * Gate for scroll paging. It is set true when the bottom is reached and set false only when a
     * list reply adds rows, so an empty, short, failed or error reply leaves paging off.
     */
    private boolean isLoading = false;
    /**
     * Index of the footer row just removed, passed to notifyItemRemoved.
     */
    private int scrollPosition = 0;
    /**
     * The most recent list request of either kind; the callbacks compare their own call with it
     * and drop replies from older requests.
     */
    private Call<ResponseChangeShiftRekanKerja> currentCall;
    private ProgressBar loading;
    /**
     * List mode from CHANGE_WORK_SCHEDULE_TYPE; 3 routes every fetch to fetchDataEmployeeType3,
     * anything else to fetchDataEmployee.
     */
    private int type = 0;

    private ChipGroup chipGroupStatus;
    private Chip chipNama;

    /**
     * Blocking progress dialog for the working pattern check. It is made not cancelable below and
     * is shown and dismissed only through isLoading(boolean).
     */
    private SweetAlertDialog loadingDialog;
    private MessageDialog messageDialog;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_employee_change_shift);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.title_pilih_pegawai));
        // The bold span covers the whole title, from index 0 to its full length.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(title);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        type = getIntent().getIntExtra(CHANGE_WORK_SCHEDULE_TYPE, 0);


        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        textNoInternet = (TextView) findViewById(R.id.textNoInternet);
        rvListEmployee = (RecyclerView) findViewById(R.id.rvListEmployee);
        chipNama = findViewById(R.id.chipNama);
        chipGroupStatus = findViewById(R.id.chipGroupStatus);
        loading = findViewById(R.id.loading);
        // The progress bar starts visible, and the first list reply or failure hides it.
        loading.setVisibility(View.VISIBLE);
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loadingDialog.setTitleText(getResources().getString(R.string.loading));
        loadingDialog.setCancelable(false);
        // The adapter is built over the still empty listRekanKerja, and the first reply fills this
        // same list.
        listEmployeeAdapter = new ListEmployeeAdapter(listRekanKerja, this);
        messageDialog = new MessageDialog();

        // Tapping the chip opens the filter screen; onResume reloads the list if the back flag is
        // set on return.
        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FilterEmployeeWorkScheduleActivity.class);
                startActivity(intent);
            }
        });

        // Closing the chip drops the search text and reloads from page one without a filter.
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chipGroupStatus.removeView(chipNama);
                // The preference is emptied before the fetch below because both fetch methods read
                // the search text when they build the request; clearing it later would leave this
                // reload filtered.
                PreferenceManager.getDefaultSharedPreferences(SelectEmployeeChangeShiftActivity.this)
                        .edit().putString(SelectEmployeeChangeShiftActivity.this
                                .getResources().getString(R.string.pref_dayoff_search), "").apply();

                loading.setVisibility(View.VISIBLE);
                pageNumber = 1;
                listRekanKerja.clear();
                // The click handler is set again on this new adapter because it was only set on
                // the earlier instance.
                listEmployeeAdapter = new ListEmployeeAdapter(listRekanKerja, SelectEmployeeChangeShiftActivity.this);
                rvListEmployee.setAdapter(listEmployeeAdapter);
                listEmployeeAdapter.notifyDataSetChanged();

                //load listener
                listEmployeeAdapter.setOnItemClicked((position) -> {
                    // The adapter reports a position, which is looked up in listRekanKerja to get
                    // the employee whose working pattern is then checked.
                    fetchDataWorkingPattern(listRekanKerja.get(position));
                });


                // The search preference is already empty here, so this only removes the chip and
                // does not add it back.
                ShowHideSelectedChip();
                // Hides any no-data message left from a search that returned nothing.
                textNoInternet.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                if (type == 3) {
                    fetchDataEmployeeType3();
                } else {
                    fetchDataEmployee();
                }
            }
        });

        // Pull-to-refresh follows the same reset steps as closing the chip, but keeps the current
        // search text.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loading.setVisibility(View.VISIBLE);
                pageNumber = 1;
                listRekanKerja.clear();
                listEmployeeAdapter = new ListEmployeeAdapter(listRekanKerja, SelectEmployeeChangeShiftActivity.this);
                rvListEmployee.setAdapter(listEmployeeAdapter);

                //load listener
                listEmployeeAdapter.setOnItemClicked((position) -> {
                    fetchDataWorkingPattern(listRekanKerja.get(position));
                });

                listEmployeeAdapter.notifyDataSetChanged();

                if (type == 3) {
                    fetchDataEmployeeType3();
                } else {
                    fetchDataEmployee();
                }

                // The swipe spinner stops at once, before the request ends; the separate loading
                // bar covers the wait until the first reply.
                swiperefresh.setRefreshing(false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvListEmployee.setLayoutManager(linearLayoutManager);
        rvListEmployee.setHasFixedSize(true);
        rvListEmployee.setAdapter(listEmployeeAdapter);

        //load listener
        listEmployeeAdapter.setOnItemClicked((position) -> {
            fetchDataWorkingPattern(listRekanKerja.get(position));
        });

        // The scroll listener is added only once. It reads the listRekanKerja and
        // listEmployeeAdapter fields each time, so it keeps working after an adapter is swapped.
        initScrollListener();

        // Shows the chip at start if a search text is already stored.
        ShowHideSelectedChip();

        if (type == 3) {
            fetchDataEmployeeType3();
        } else {
            fetchDataEmployee();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // reload the list when returning from the filter screen with the back flag set
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getString(this.getResources().getString(R.string.pref_onbackpress_filter), "").equals(AppConstants.FILTER_BACK_FLAG)) {
            // onResume also runs right after onCreate. If the flag is already set then, this
            // starts a second page-one request, and the currentCall check drops the reply to the
            // one from onCreate.
            loading.setVisibility(View.VISIBLE);
            pageNumber = 1;
            listRekanKerja.clear();
            listEmployeeAdapter = new ListEmployeeAdapter(listRekanKerja, this);
            rvListEmployee.setAdapter(listEmployeeAdapter);
            listEmployeeAdapter.notifyDataSetChanged();

            //load listener
            listEmployeeAdapter.setOnItemClicked((position) -> {
                fetchDataWorkingPattern(listRekanKerja.get(position));
            });

            // Shows or hides the chip for whatever search text is now stored.
            ShowHideSelectedChip();
            if (type == 3) {
                fetchDataEmployeeType3();
            } else {
                fetchDataEmployee();
            }

            // The flag is emptied after the fetch starts, so later resumes do not reload again
            // unless it is set once more.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(this.getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button clears the search text as back does, then calls the superclass
            // onBackPressed directly, skipping this class's override so the clear is not repeated.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(SelectEmployeeChangeShiftActivity.this
                            .getResources().getString(R.string.pref_dayoff_search), "").apply();
            super.onBackPressed();
        } else if (item.getItemId() == R.id.action_search) {
            // Opens the same filter screen as tapping the chip.
            Intent intent = new Intent(this, FilterEmployeeWorkScheduleActivity.class);
            startActivity(intent);
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen empties the search text, so the next visit starts unfiltered.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(SelectEmployeeChangeShiftActivity.this
                        .getResources().getString(R.string.pref_dayoff_search), "").apply();
        super.onBackPressed();
    }

    private void initScrollListener() {
        rvListEmployee.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Paging fires when the last row is fully visible and the row count is a whole
                    // multiple of count_paging, which marks the last page as full. With
                    // count_paging at 10, 20 rows calls loadMore for the next page. With 23 rows
                    // no request is made, because the last page was short.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == listRekanKerja.size() - 1) {
                        //bottom of list!
                        if (listRekanKerja.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) == 0) {
                            loadMore();
                        }
                        // The flag is set even when no page is requested, so once a short page
                        // sits at the bottom this check stops until a reply with rows clears it.
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Adds a null footer row at the end and then requests page pageNumber; the callbacks remove it
     * whenever pageNumber is not 1. Example: after two pages of 10, pageNumber is 3 and the footer
     * sits at index 20. A reply removes index 20, and its rows are then appended from there.
     */
    private void loadMore() {
        listRekanKerja.add(null);
        listEmployeeAdapter.notifyItemInserted(listRekanKerja.size() -1);

        if (type == 3) {
            fetchDataEmployeeType3();
        } else {
            fetchDataEmployee();
        }
    }

    protected void ShowHideSelectedChip() {
        // Removes the chip first, then adds it back with the stored text only when that text is
        // not empty, so the chip is never added to the group twice.
        UnselectChip();

        String chipResult = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_dayoff_search), "");
        if (!chipResult.equals("")) {
            chipNama.setText(chipResult);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }

    private void UnselectChip() {
        chipNama.setSelected(false);
        chipGroupStatus.removeView(chipNama);
    }

    /**
     * Requests one page of the general employee list for the current pageNumber, with the stored
     * token and the query map, and merges the reply into listRekanKerja in a callback that
     * Retrofit delivers on the main thread.
     */
    private void fetchDataEmployee() {
        try {
            // Only the first page shows the full progress bar; later pages rely on the footer row
            // instead.
            if (pageNumber == 1) {
                loading.setVisibility(View.VISIBLE);
            }

            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_token), "");

            Map<String, String> auth = new HashMap<>();
            // Page and Size are always sent. Search is added only when a search text is stored, so
            // an empty text means no filter.
            auth.put("Page", String.valueOf(pageNumber));
            auth.put("Size", Integer.toString(AppConstants.SIZE_NUMBER));
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                auth.put("Search", PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_dayoff_search), ""));
            }

            // A new client and Retrofit instance is built on each call, with the same timeout for
            // connect, read and write.
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            // Stored before enqueue so the callbacks can tell this request from any started later.
            currentCall = apiInterface.getChangeShiftRekanKerja(token, auth);
            currentCall.enqueue(new Callback<ResponseChangeShiftRekanKerja>() {
                @Override
                public void onResponse(Call<ResponseChangeShiftRekanKerja> call, Response<ResponseChangeShiftRekanKerja> response) {
                    // A reset path may start a new request while this one is still in flight. Its
                    // late reply is dropped here so it cannot remove a row or append an old page
                    // to the cleared list.
                    if (call != currentCall) return;
                    loading.setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        // On a later page the last row is the footer from loadMore and is removed
                        // first. The try blocks keep a failed removal from stopping the new rows
                        // below from being added.
                        if (pageNumber != 1) {
                            //case jika user reload data lagi
                            try {
                                listRekanKerja.remove(listRekanKerja.size() - 1);
                                scrollPosition = listRekanKerja.size();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                listEmployeeAdapter.notifyItemRemoved(scrollPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        rvListEmployee.setVisibility(View.VISIBLE);
                        // errCode 0 marks a good reply; any other value leads to the error dialog.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // Rows are appended, then pageNumber moves on and isLoading is
                                // cleared. This step, and its copy in the type-3 method, are the
                                // only places where paging is switched back on.
                                listRekanKerja.addAll(response.body().getData());
                                listEmployeeAdapter.notifyDataSetChanged();
                                pageNumber = pageNumber + 1;
                                isLoading = false;

                                //case untuk proses jika user reload data lagi
                                textNoInternet.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);
                            } else {
                                // An empty page on a list that already has rows leaves the rows as
                                // they are and keeps paging off. Only a list with no rows at all
                                // shows the no-data message.
                                if (listRekanKerja.size() <= 0) {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                            }
                        } else {
                            // The footer, if still there, is removed on a server error code as well,
                            // so no null row stays in the list.
                            if (pageNumber != 1 && !listRekanKerja.isEmpty() && listRekanKerja.get(listRekanKerja.size() - 1) == null) {
                                listRekanKerja.remove(listRekanKerja.size() - 1);
                                scrollPosition = listRekanKerja.size();
                                listEmployeeAdapter.notifyItemRemoved(scrollPosition);
                            }

                            // The server message is shown when present, otherwise a generic
                            // loading error.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            } else {
                                messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            }
                        }
                    } else {
                        // For an HTTP error status, the footer from loadMore is removed before the
                        // error dialog is shown.
                        if (pageNumber != 1) {
                            listRekanKerja.remove(listRekanKerja.size() - 1);
                            scrollPosition = listRekanKerja.size();
                            listEmployeeAdapter.notifyItemRemoved(scrollPosition);
                        }

                        messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseChangeShiftRekanKerja> call, Throwable t) {
                    // Called for network or response conversion failures; it does the same
                    // stale-call check, footer removal and error dialog as above.
                    if (call != currentCall) return;
                    loading.setVisibility(View.GONE);

                    if (pageNumber != 1) {
                        listRekanKerja.remove(listRekanKerja.size() - 1);
                        scrollPosition = listRekanKerja.size();
                        listEmployeeAdapter.notifyItemRemoved(scrollPosition);
                    }
                    messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // Errors thrown while building or enqueuing the request land here. The footer removal
            // matches the callbacks because loadMore has already added the row.
            loading.setVisibility(View.GONE);
            if (pageNumber != 1) {
                listRekanKerja.remove(listRekanKerja.size() - 1);
                scrollPosition = listRekanKerja.size();
                listEmployeeAdapter.notifyItemRemoved(scrollPosition);
            }

            messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Same paging, footer and error handling as fetchDataEmployee, but against the type-3
     * endpoint. Both methods write currentCall, so only the latest request of either kind is
     * applied.
     */
    private void fetchDataEmployeeType3() {
        try {
            if (pageNumber == 1) {
                loading.setVisibility(View.VISIBLE);
            }

            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_token), "");

            Map<String, String> auth = new HashMap<>();
            auth.put("Page", String.valueOf(pageNumber));
            auth.put("Size", Integer.toString(AppConstants.SIZE_NUMBER));
            // This entry is the only difference from the request map in fetchDataEmployee.
            auth.put("Grab", "Approval");
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                auth.put("Search", PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_dayoff_search), ""));
            }

            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            // Replaces the previous call, so a reply still pending from the general endpoint is
            // ignored as well.
            currentCall = apiInterface.getChangeShiftRekanKerjaType3(token, auth);
            currentCall.enqueue(new Callback<ResponseChangeShiftRekanKerja>() {
                @Override
                public void onResponse(Call<ResponseChangeShiftRekanKerja> call, Response<ResponseChangeShiftRekanKerja> response) {
                    // Drops replies from requests that a reset has replaced.
                    if (call != currentCall) return;
                    loading.setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        // The footer is removed first when this reply is for a later page, as in
                        // fetchDataEmployee.
                        if (pageNumber != 1) {
                            //case jika user reload data lagi
                            try {
                                listRekanKerja.remove(listRekanKerja.size() - 1);
                                scrollPosition = listRekanKerja.size();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                listEmployeeAdapter.notifyItemRemoved(scrollPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        rvListEmployee.setVisibility(View.VISIBLE);
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // Appending rows here is what moves pageNumber on and re-enables
                                // scroll paging for this mode.
                                listRekanKerja.addAll(response.body().getData());
                                listEmployeeAdapter.notifyDataSetChanged();
                                pageNumber = pageNumber + 1;
                                isLoading = false;

                                //case untuk proses jika user reload data lagi
                                textNoInternet.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);
                            } else {
                                if (listRekanKerja.size() <= 0) {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                            }
                        } else {
                            // Removes a trailing null only if one is still left after the removal
                            // above.
                            if (pageNumber != 1 && !listRekanKerja.isEmpty() && listRekanKerja.get(listRekanKerja.size() - 1) == null) {
                                listRekanKerja.remove(listRekanKerja.size() - 1);
                                scrollPosition = listRekanKerja.size();
                                listEmployeeAdapter.notifyItemRemoved(scrollPosition);
                            }

                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            } else {
                                messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            }
                        }
                    } else {
                        // For an HTTP error status, the footer is removed before the generic error
                        // dialog.
                        if (pageNumber != 1) {
                            listRekanKerja.remove(listRekanKerja.size() - 1);
                            scrollPosition = listRekanKerja.size();
                            listEmployeeAdapter.notifyItemRemoved(scrollPosition);
                        }

                        messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseChangeShiftRekanKerja> call, Throwable t) {
                    // Stale failures are ignored like stale replies, so a failed old request
                    // cannot remove a row from the new list.
                    if (call != currentCall) return;
                    loading.setVisibility(View.GONE);

                    if (pageNumber != 1) {
                        listRekanKerja.remove(listRekanKerja.size() - 1);
                        scrollPosition = listRekanKerja.size();
                        listEmployeeAdapter.notifyItemRemoved(scrollPosition);
                    }
                    messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // Cleans up the footer from loadMore when building the request throws.
            loading.setVisibility(View.GONE);
            if (pageNumber != 1) {
                listRekanKerja.remove(listRekanKerja.size() - 1);
                scrollPosition = listRekanKerja.size();
                listEmployeeAdapter.notifyItemRemoved(scrollPosition);
            }

            messageDialog.mShowMessageError(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Checks whether the tapped employee has a weekly working pattern. If one exists, the employee
     * goes back to the caller as JSON; otherwise a warning names the employee. The blocking dialog
     * covers the request and is dismissed in every outcome.
     */
    private void fetchDataWorkingPattern(ChangeShiftRekanKerja emp) {
        try {
            isLoading(true);

            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_token), "");

            Map<String, String> auth = new HashMap<>();
            // Only the employee id is sent; the full employee object travels in the result extra.
            auth.put("EmployeeId", String.valueOf(emp.getEmployeeID()));

            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            apiInterface.getWorkingPatternWeekly(token, auth).enqueue(new Callback<ResponseWorkingPattern>() {
                @Override
                public void onResponse(Call<ResponseWorkingPattern> call, Response<ResponseWorkingPattern> response) {
                    isLoading(false);

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // A null data field means no working pattern is set for this employee.
                            if (response.body().getData() != null) {
                                // The employee is serialized with Gson into the dataEmployee extra
                                // and returned with RESULT_OK. finish() delivers it to the caller,
                                // and the class named in the Intent is not started.
                                String dataEmp = new Gson().toJson(emp);
                                Intent intent = new Intent(SelectEmployeeChangeShiftActivity.this,
                                        ChangeEmployeeWorkScheduleActivity.class);
                                intent.putExtra("dataEmployee", dataEmp);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // The warning joins the employee label, first name, last name and
                                // the no-schedule text with single spaces. The empty callback
                                // means closing it simply leaves the list in place.
                                String messages = getResources().getString(R.string.employe) + " "
                                        + emp.getFirstName() + " " + emp.getLastName() + " "
                                        + getResources().getString(R.string.error_tidak_memiliki_jadwal_kerja);
                                messageDialog.warningDialog(getResources().getString(R.string.error_jadwal_kerja_kosong),
                                        messages, SelectEmployeeChangeShiftActivity.this, () -> {
                                            //nothing here
                                        });
                            }
                        } else {
                            // A server message is shown with the short duration; the generic error
                            // text uses the long one.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(SelectEmployeeChangeShiftActivity.this, response.body().getErrMessage(),
                                        MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseWorkingPattern> call, Throwable t) {
                    // The dialog is dismissed before the toast so the list can be used again.
                    isLoading(false);
                    MDToast.makeText(SelectEmployeeChangeShiftActivity.this, getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            // Errors thrown while building the request also dismiss the dialog before the toast.
            isLoading(false);
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                    MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Shares its name with the isLoading paging field but never touches it; it only shows or
     * dismisses loadingDialog. A call made while the dialog is already showing does not show it
     * again.
     */
    private void isLoading(boolean isLoad) {
        if (isLoad) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog.dismiss();
        }
    }
}

/*
 * Shows one employee's track record as a paged list that loads more as the user scrolls, fetching
 * each page over Retrofit. onViewCreated binds the views, attaches an adapter to the shared row
 * list, requests page 1 and installs the scroll listener. Reaching the last fully visible row
 * appends a null placeholder and requests pageNumber. The callback ignores any call other than
 * currentCall, removes the placeholder, appends the rows and advances the page. isLoading keeps
 * the scroll listener from stacking requests, and pull-to-refresh restarts from page 1 with an
 * emptied list.
 */
package app.beltetec.hras.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.R;
import app.beltetec.hras.adapter.EmployeeDetailTrackRecordAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataItemEmployeTrackRecord;
import app.beltetec.hras.model.ResponseEmployeeTrackRecord;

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

public class EmployeeDetailTrackRecordFragment extends Fragment {
    private RecyclerView rvTrackRecord;
    /**
     * Same list instance the adapter reads, so every change here must be followed by a notify
     * call. While a later page loads, its last element is a null placeholder.
     */
    private List<DataItemEmployeTrackRecord> listDataItemEmployeeTrackRecord = new ArrayList<>();
    private EmployeeDetailTrackRecordAdapter employeeDetailTrackRecordAdapter;
    /**
     * Page to request next. It starts at 1 and is incremented only when a response brings back at
     * least one row.
     */
    private Integer pageNumber = 1;
    /**
     * True from the moment a load-more is queued until the callback clears it, so further scroll
     * events cannot queue another page.
     */
    private boolean isLoading = false;
    /**
     * Index the placeholder occupied, computed after removing it and passed to notifyItemRemoved.
     */
    private int scrollPosition = 0;
    /**
     * Latest enqueued call. After a refresh, a late reply from an older request fails the identity
     * check in the callbacks and cannot append rows to the cleared list.
     */
    private Call<ResponseEmployeeTrackRecord> currentCall;
    private SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private ProgressBar loading;


    public EmployeeDetailTrackRecordFragment() {
        // Required empty public constructor
    }

    public static EmployeeDetailTrackRecordFragment newInstance() {
        EmployeeDetailTrackRecordFragment fragment = new EmployeeDetailTrackRecordFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_employee_detail_track_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvTrackRecord = (RecyclerView) view.findViewById(R.id.rvTrackRecord);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        loading = (ProgressBar) view.findViewById(R.id.loading);

        loading.setVisibility(View.VISIBLE);

        // The adapter receives the list object itself rather than a copy, which is why the
        // fragment mutates listDataItemEmployeeTrackRecord directly.
        employeeDetailTrackRecordAdapter = new EmployeeDetailTrackRecordAdapter(listDataItemEmployeeTrackRecord, getActivity());
        // set layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvTrackRecord.setLayoutManager(mLayoutManager);
        rvTrackRecord.setHasFixedSize(true);
        rvTrackRecord.setAdapter(employeeDetailTrackRecordAdapter);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing the list makes the first page replace the old
                // rows instead of being appended.
                pageNumber = 1;
                listDataItemEmployeeTrackRecord.clear();
                employeeDetailTrackRecordAdapter.notifyDataSetChanged();
                fetchEmployeeTrackRecord();
                // The spinner is dismissed at once because the fetch is asynchronous. The request
                // keeps running, and its result arrives through the callback.
                swiperefresh.setRefreshing(false);
            }
        });

        // The first fetch runs with an empty list and page 1, so no placeholder is involved.
        fetchEmployeeTrackRecord();
        initScrollListener();
    }

    private void initScrollListener() {
        rvTrackRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Triggers only when the final row, at index size - 1, is fully on screen.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == listDataItemEmployeeTrackRecord.size() - 1) {
                        //bottom of list!
                        // only load more when the last page came back full
                        boolean lanjut = true;
                        // A full last page means more may exist. With count_paging at 10, 20 rows
                        // leave remainder 0 and the next page loads. 25 rows leave 5, so the last
                        // page was short and loading stops. count_paging must parse as an integer,
                        // or parseInt throws.
                        double remainder = (double) listDataItemEmployeeTrackRecord.size() % (Integer.parseInt(getResources().getString(R.string.count_paging)));
                        if (remainder > 0) {
                            lanjut = false;
                        }

                        if (lanjut) {
                            loadMore();
                            // Set right after enqueueing. Retrofit delivers the callback later on
                            // the main thread, so this flag is in place before the callback can
                            // reset it.
                            isLoading = true;
                        }

                    }
                }
            }
        });
    }

    private void loadMore() {
        // The null entry is the placeholder row for a page in progress. Every response path
        // removes it again.
        listDataItemEmployeeTrackRecord.add(null);
        // The placeholder is inserted at the new last index so the adapter shows an extra row
        // while the page loads.
        employeeDetailTrackRecordAdapter.notifyItemInserted(listDataItemEmployeeTrackRecord.size() - 1);
        fetchEmployeeTrackRecord();
    }

    /**
     * Requests page pageNumber for the stored employee. Success appends the rows and advances the
     * page. Every failure path drops the placeholder, hides the progress bar, shows
     * loading_error and clears isLoading.
     */
    private void fetchEmployeeTrackRecord() {

        try {
            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);
            // The token and the viewed employee id come from the default shared preferences. A
            // missing key yields an empty string, which is still sent.
            SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String mToken = SP.getString(getResources().getString(R.string.pref_token), "");
            SharedPreferences SP2 = PreferenceManager.getDefaultSharedPreferences(getContext());
            String employeeid = SP2.getString(getResources().getString(R.string.pref_employeeid_view)
                    , "");

            // Query parameters for the paged request. size uses the same count_paging value as the
            // scroll check, so a full page and the remainder test stay in step.
            Map<String, String> params = new HashMap<>();
            params.put("employeeId", employeeid);
            params.put("page", pageNumber.toString());
            params.put("size", getResources().getString(R.string.count_paging));

            // A new client and Retrofit instance are built on every fetch, each with
            // TIMEOUT_REQUEST seconds for connect, read and write.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseEmployeeTrackRecord> call = service.getTrackRecordEmployee(mToken, params);
            // Recorded before enqueue so the callbacks can recognise this as the current request.
            currentCall = call;
            call.enqueue(new Callback<ResponseEmployeeTrackRecord>() {
                @Override
                public void onResponse(Call<ResponseEmployeeTrackRecord> call, Response<ResponseEmployeeTrackRecord> response) {
                    // Drops responses from superseded calls. For example, a refresh issues a new
                    // call while an older page request is still in flight.
                    if (call != currentCall) return;

                    if (response.isSuccessful()) {
                        // A null last row is the placeholder loadMore appended.
                        if (!listDataItemEmployeeTrackRecord.isEmpty() && listDataItemEmployeeTrackRecord.get(listDataItemEmployeeTrackRecord.size() - 1) == null) {
                            try {
                                listDataItemEmployeeTrackRecord.remove(listDataItemEmployeeTrackRecord.size() - 1);
                                scrollPosition = listDataItemEmployeeTrackRecord.size();
                            } catch (Exception e) {

                            }
                            employeeDetailTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                        }
                        rvTrackRecord.setVisibility(View.VISIBLE);
                        // Only errCode 0 is treated as data. Any other value falls to the error
                        // toast below and clears isLoading.
                        if (response.body().getErrCode() == 0) {
                            try {

                                // Only a non-empty page advances pageNumber and clears isLoading.
                                // An empty page while rows already exist appends nothing and
                                // leaves isLoading as it was, so the scroll listener requests no
                                // further page.
                                if (response.body().getData().getData().size() > 0) {
                                    listDataItemEmployeeTrackRecord.addAll(response.body().getData().getData());
                                    employeeDetailTrackRecordAdapter.notifyDataSetChanged();
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;

                                    loading.setVisibility(View.GONE);
                                    textNoInternet.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else if (listDataItemEmployeeTrackRecord.size() <= 0) {
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    textNoInternet.setVisibility(View.VISIBLE);

                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                                loading.setVisibility(View.GONE);
                            } catch (Exception e) {
                                loading.setVisibility(View.GONE);
                                try {
                                    MDToast.makeText(getActivity(), e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception e2) {

                                }
                            }
                        } else {
                            if (!listDataItemEmployeeTrackRecord.isEmpty() && listDataItemEmployeeTrackRecord.get(listDataItemEmployeeTrackRecord.size() - 1) == null) {
                                try {
                                    listDataItemEmployeeTrackRecord.remove(listDataItemEmployeeTrackRecord.size() - 1);
                                    scrollPosition = listDataItemEmployeeTrackRecord.size();
                                } catch (Exception e) {

                                }
                                employeeDetailTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                // getResources throws IllegalStateException once the fragment is
                                // detached. Catching it here lets the branch go on to hide the
                                // progress bar and clear isLoading.
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                        }
                    } else {
                        // A non-2xx HTTP status. The placeholder is removed here because the
                        // success branch above was skipped.
                        if (!listDataItemEmployeeTrackRecord.isEmpty() && listDataItemEmployeeTrackRecord.get(listDataItemEmployeeTrackRecord.size() - 1) == null) {
                            try {
                                listDataItemEmployeeTrackRecord.remove(listDataItemEmployeeTrackRecord.size() - 1);
                                scrollPosition = listDataItemEmployeeTrackRecord.size();
                            } catch (Exception e) {

                            }
                            employeeDetailTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseEmployeeTrackRecord> call, Throwable t) {
                    // Network errors and body conversion failures arrive here. They get the same
                    // cleanup as an HTTP error, and the list is also made visible again.
                    if (call != currentCall) return;
                    if (!listDataItemEmployeeTrackRecord.isEmpty() && listDataItemEmployeeTrackRecord.get(listDataItemEmployeeTrackRecord.size() - 1) == null) {
                        try {
                            listDataItemEmployeeTrackRecord.remove(listDataItemEmployeeTrackRecord.size() - 1);
                            scrollPosition = listDataItemEmployeeTrackRecord.size();
                        } catch (Exception e) {

                        }
                        employeeDetailTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.setVisibility(View.GONE);
                    rvTrackRecord.setVisibility(View.VISIBLE);
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                    isLoading = false;
                }
            });
        } catch (Exception e) {
            // Catches synchronous setup failures before enqueue, such as a detached fragment or an
            // invalid base_url. It repeats the callback cleanup so a placeholder added by loadMore
            // does not stay in the list.
            if (!listDataItemEmployeeTrackRecord.isEmpty() && listDataItemEmployeeTrackRecord.get(listDataItemEmployeeTrackRecord.size() - 1) == null) {
                try {
                    listDataItemEmployeeTrackRecord.remove(listDataItemEmployeeTrackRecord.size() - 1);
                    scrollPosition = listDataItemEmployeeTrackRecord.size();
                } catch (Exception er) {

                }
                employeeDetailTrackRecordAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.setVisibility(View.GONE);
            rvTrackRecord.setVisibility(View.VISIBLE);
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception err) {

            }
            // Without this reset, a failed setup would leave the scroll listener blocked for good.
            isLoading = false;
        }
    }
}

/*
 * Shows a paged list of employee track records from a server, with pull-to-refresh, a refresh
 * triggered by the hosting activity, and loading more rows on scroll. onViewCreated binds the
 * adapter to dataList, installs the listeners and requests page 1. Scrolling to the end calls
 * loadMore, which appends a null row and requests the next page. The response callback removes
 * that row, appends the results, advances pageNumber and clears isLoading. A refresh swaps in a
 * new list object, and callbacks that captured the old list ignore their results.
 */
package app.beltetec.hras.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.EmployeeTrackRecordActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.adapter.MyTrackRecordAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEmployeeTrackRecordFilter;
import app.beltetec.hras.model.ResponseListEmployeeTrackRecord;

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

public class MyEmployeeTrackRecordFragment extends Fragment {

    /**
     * Shared by reference with the adapter, so rows appear after an add followed by a notify call.
     * A null entry marks the row that loadMore appended while a page is pending. Refreshes replace
     * this object instead of clearing it, so pending callbacks can tell that they are stale.
     */
    private List<DataEmployeeTrackRecordFilter> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    /**
     * Set right after loadMore starts a request and cleared by the callback paths that append a
     * page or report an error. While it is true, the scroll listener starts no further request.
     */
    private boolean isLoading = false;
    /**
     * 1-based page sent as the "page" query value. It only advances after a successful, non-empty
     * page and is reset to 1 on refresh. The callbacks read a value other than 1 as meaning the
     * request came from loadMore, so a trailing null row must be removed.
     */
    private int pageNumber = 1;
    /**
     * Index where the null row was removed, passed to notifyItemRemoved so the adapter drops the
     * matching row.
     */
    private int scrollPosition = 0;
    private RecyclerView rvMyTrackRecord;
    private ProgressBar loading;
    private MyTrackRecordAdapter myTrackRecordAdapter;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;

    public MyEmployeeTrackRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments. All filters are read from shared preferences when a fetch runs.
     */
    public static MyEmployeeTrackRecordFragment newInstance() {
        MyEmployeeTrackRecordFragment fragment = new MyEmployeeTrackRecordFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_employee_track_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imgWarning = view.findViewById(R.id.imgWarning);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        rvMyTrackRecord = view.findViewById(R.id.rvMyTrackRecord);
        swiperefresh = view.findViewById(R.id.swiperefresh);

        // The adapter holds this same list instance, so later changes to dataList need only a
        // notify call and no new adapter.
        myTrackRecordAdapter = new MyTrackRecordAdapter(dataList, getActivity());

        rvMyTrackRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyTrackRecord.setHasFixedSize(true);
        rvMyTrackRecord.setAdapter(myTrackRecordAdapter);

        swiperefresh.setOnRefreshListener (new SwipeRefreshLayout.OnRefreshListener()
                                           {
                                               @Override
                                               public void onRefresh() {
                                                   // Resets paging so the next request asks for the
                                                   // first page again.
                                                   pageNumber = 1;

                                                   // A new object rather than clear(). Callbacks
                                                   // compare the list they captured with dataList, so
                                                   // responses that belong to the discarded list are
                                                   // dropped instead of being merged in.
                                                   dataList = new ArrayList<>();
                                                   myTrackRecordAdapter = new MyTrackRecordAdapter(dataList, getActivity());
                                                   rvMyTrackRecord.setAdapter(myTrackRecordAdapter);

                                                   loading.setVisibility(View.VISIBLE);
                                                   fetchTrackRecord();

                                                   // Hides the swipe spinner at once. Progress is shown
                                                   // by the separate loading view while the request
                                                   // runs.
                                                   swiperefresh.setRefreshing(false);
                                               }
                                           }
        );

        // Tints the progress spinner with the app's primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((EmployeeTrackRecordActivity) getActivity()).setFragmentRefreshListener(new EmployeeTrackRecordActivity.FragmentRefreshListener1() {
            // Runs the same reset as pull-to-refresh, but the hosting activity triggers it. The
            // cast above means this fragment can only live in an EmployeeTrackRecordActivity.
            @Override
            public void onRefresh() {
                pageNumber = 1;

                dataList = new ArrayList<>();
                myTrackRecordAdapter = new MyTrackRecordAdapter(dataList, getActivity());
                rvMyTrackRecord.setAdapter(myTrackRecordAdapter);

                loading.setVisibility(View.VISIBLE);
                fetchTrackRecord();
            }
        });

        // First fetch with pageNumber 1. The scroll listener is added afterwards, so the first
        // page is not requested twice.
        fetchTrackRecord();
        initScrollListener();
    }

    /**
     * Installs the infinite-scroll trigger. Only onScrolled does anything; the state-change
     * override just calls super.
     */
    private void initScrollListener() {
        rvMyTrackRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // Fires only when the last list entry is fully on screen.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // Loads more only when the list size is a whole multiple of the page size.
                        // With count_paging 10, a size of 20 gives 20 % 10 = 0 and asks for page
                        // 3. A size of 23 means the last page was short, so no request is made.
                        if (!(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                            loadMore();
                            // Setting the flag after loadMore is enough, because the callback runs
                            // later on the main thread and never before this line.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * The null entry appended here is what the callbacks remove when pageNumber is not 1.
     */
    private void loadMore() {
        dataList.add(null);
        myTrackRecordAdapter.notifyItemInserted(dataList.size() - 1);

        fetchTrackRecord();
    }

    /**
     * Builds the query from shared preferences and sends it asynchronously with a client built for
     * this call. Every outcome must reset the loading view and isLoading and remove any pending
     * null row.
     */
    private void fetchTrackRecord() {
        try{
            // The full-screen loading view is shown only for an empty list. Later pages rely on
            // the null row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }

            // Clears any earlier empty or error message before the new request.
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            String token = "";
            String idCompany = "";
            String idOrganization = "";
            String status = "";

            // Missing preference keys give "". That is also why the status checks below never see
            // null.
            token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
            idCompany = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            idOrganization = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            status = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status_track_record), "");

            Map<String, String> param = new HashMap<>();

            param.put("page", String.valueOf(pageNumber));
            // Uses the same count_paging resource as the scroll check, so a page shorter than this
            // marks the end of the data.
            param.put("size", getResources().getString(R.string.count_paging));
            // The date range is sent only when it is set, otherwise the server gets no start or
            // end parameter.
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                param.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                param.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            // "0" and any value other than "1" or "2" send no status filter. "1" sends Positif and
            // "2" sends Negatif.
            if (status.equals("0")) {

            } else if (status.equals("1")) {
                param.put("status", "Positif");
            } else if (status.equals("2")) {
                param.put("status", "Negatif");
            }

            // The same timeout in seconds applies to connect, read and write.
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

            //Create Retrofit API
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseListEmployeeTrackRecord> responseListEmployeeTrackRecordCall = service.getEmployeeTrackRecordFilter(token, param);

            // Captures the list that exists when the request is sent. A refresh before the
            // response arrives replaces dataList, and the checks below then return early.
            final List<DataEmployeeTrackRecordFilter> requestResults = dataList;
            responseListEmployeeTrackRecordCall.enqueue(new Callback<ResponseListEmployeeTrackRecord>() {
                @Override
                public void onResponse(Call<ResponseListEmployeeTrackRecord> call, Response<ResponseListEmployeeTrackRecord> response) {
                    if (requestResults != dataList) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // The fragment may have been detached before the response came, and the
                        // UI, resource and activity calls below need it attached.
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                // The try guards remove() on an empty list, which would throw an
                                // index exception.
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e) {

                                }


                                myTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                            }

                            // An HTTP success can still carry a non-zero error code in the body,
                            // which is handled as a failure.
                            if (response.body().getErrCode() == 0) {
                                if (response.body().getData().size() > 0) {
                                    existLoad.add("Reload");
                                    dataList.addAll(response.body().getData());
                                    myTrackRecordAdapter.notifyDataSetChanged();

                                    // Advances only after rows arrived, so the next loadMore asks
                                    // for the following page.
                                    pageNumber++;

                                    isLoading = false;
                                } else {
                                    existLoad.add("Reload");
                                    // An empty first page reuses the no-internet views to show the
                                    // empty-data image. An empty later page leaves the existing
                                    // rows as they are.
                                    if (dataList.size() <= 0) {
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);

                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }

                                loading.setVisibility(View.GONE);
                            } else {
                                // Unlike the other paths, this one removes the last entry only
                                // after checking that it really is the null row.
                                if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }


                                    myTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                                }

                                try {
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception e) {

                                }
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                            }

                            loading.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-2xx HTTP reply gets the same cleanup as an error code: drop the
                        // null row, show an error toast, and allow loading again.
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e) {

                                }


                                myTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                            }

                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                            loading.setVisibility(View.GONE);

                            isLoading = false;

                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseListEmployeeTrackRecord> call, Throwable t) {
                    // Network or parsing failures get the same stale check and cleanup as an
                    // unsuccessful HTTP reply.
                    if (requestResults != dataList) {
                        return;
                    }
                    if (isAdded()) {
                        if (pageNumber != 1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception e) {

                            }


                            myTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                        }

                        Log.v("DoneFragment", "on failure");
                        Log.v("DoneFragment", String.valueOf(t.getMessage()));
                        loading.setVisibility(View.GONE);

                        try{
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }

                        isLoading = false;
                    }

                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or sending the request, before any callback
            // exists. It undoes the null row added by loadMore so the list does not keep a pending
            // row.
            if (isAdded()) {
                if (pageNumber != 1) {
                    try {
                        dataList.remove(dataList.size() - 1);
                        scrollPosition = dataList.size();
                    } catch (Exception e2) {

                    }

                    myTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                }

                Log.v("DoneFragment", "masuk catch");

                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }

                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                // Clearing the flag lets a later scroll try the same page again, because
                // pageNumber did not advance.
                isLoading = false;
            }
        }

    }
}

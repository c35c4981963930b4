/*
 * Shows a paged, pull-to-refresh list of employees from the GetListApprover API, queried with the
 * search value CanApproveRequestAttendance, and grows the list as the user scrolls to its end.
 * initRecyclerView sets up the RecyclerView and the swipe listener, then loads page 1. The scroll
 * listener calls loadMore when the last row is fully visible and the list holds a whole number of
 * pages; loadMore appends a null row and fetches the next page. The fetchService callback removes
 * that row on later pages, appends results, and advances pageNumber when data arrives. A swipe, or
 * the host activity's refresh listener, replaces dataList and the adapter and restarts from page
 * 1; callbacks tied to a replaced list are ignored.
 */
package app.beltetec.hras.fragment;

import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.ResponderActivity;
import app.beltetec.hras.adapter.PermissionEmployeeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ResponseDataEmployee;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public class PermissionRequestAttendanceFragment extends Fragment {

    /**
     * List handed to each new adapter; the code changes it in place and then notifies the adapter.
     * A null entry marks the loading row added by loadMore, and a refresh swaps in a new instance
     * rather than clearing this one.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<String>();
    private RecyclerView mRootView;
    private PermissionEmployeeAdapter cAdapter;
    private ProgressBar loading;
    private TextView textNoInternet;
    private ImageView imgWarning;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Set once a next page is requested, so further onScrolled calls don't stack requests; the
     * callbacks clear it.
     */
    boolean isLoading = false;
    FloatingActionButton fab;

    /**
     * One-based number of the next page to request; it advances only when a page returns data.
     */
    private int pageNumber = 1;

    /**
     * Index of the most recently removed loading row, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) rootView.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) rootView.findViewById(R.id.imgWarning);

        imgWarning.setVisibility(View.GONE);


        loading.getIndeterminateDrawable()
                .setColorFilter(getResources()
                        .getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((ResponderActivity) getActivity())
                .setFragmentRefreshListener(new ResponderActivity.FragmentRefreshListener1() {
                    // The host must be a ResponderActivity or the cast throws; registering here
                    // lets the activity trigger the same reset as the swipe gesture.
                    @Override
                    public void onRefresh() {
                        // Restart from page 1 with a new list and adapter, so any request still in
                        // flight no longer matches dataList and its result is discarded.
                        pageNumber = 1;
                        dataList = new ArrayList<>();
                        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                        mRootView.setAdapter(cAdapter);
                        // The swipe spinner is hidden at once; fetchService shows its own progress
                        // bar because the new list is empty.
                        swiperefresh.setRefreshing(false);
                        fetchService();
                        // Re-registers the scroll listener; initScrollListener clears the old one
                        // first, so listeners don't pile up.
                        initScrollListener();
                    }
                });


        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views that initRecyclerView and fetchService use.
        initRecyclerView();
    }

    /**
     * Attaches the layout manager and adapter, wires the swipe gesture, then loads the first page
     * and starts watching scrolling.
     */
    private void initRecyclerView() {
        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));


        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Same reset as the activity refresh listener above: page 1, fresh list and
                // adapter, then fetch.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });


        // The first fetch runs with pageNumber 1, so no loading row is added and the progress bar
        // shows instead.
        fetchService();
        initScrollListener();
    }


    /**
     * Clears earlier listeners so that repeated refreshes leave exactly one listener on the view.
     */
    private void initScrollListener() {
        mRootView.clearOnScrollListeners();

        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // The end is reached when the last fully visible position is the final index
                    // of dataList.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // only page further when the last page was full
                        if (!(dataList.size() % (Integer.parseInt(getResources().getString(R.string.count_paging))) > 0.0)) {
                            // With a page size of 10, a list of 20 gives remainder 0 and page 3 is
                            // requested; a list of 17 gives remainder 7, meaning the last page
                            // came back short, so nothing more is requested.
                            loadMore();
                            // The request is asynchronous, so setting the flag after loadMore
                            // still happens before any callback can clear it.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * The null row is at the end of the list when the response arrives, and the callbacks remove
     * it there.
     */
    private void loadMore() {
        // null entry acts as the loading row until the next page arrives
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }


    /**
     * Factory with no arguments; the fragment reads all its settings from resources and
     * preferences.
     */
    public static Fragment newInstance() {
        return new PermissionRequestAttendanceFragment();
    }

    /**
     * Requests page pageNumber and handles the result on the callback; every failure path removes
     * the loading row on later pages, shows an error toast and clears isLoading.
     */
    public void fetchService() {
        // getResources and getContext need an attached fragment, so a detached one sends no
        // request.
        if (isAdded()) {

            // The full-screen progress bar is only for an empty list; later pages show the null
            // loading row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                SharedPreferences sharedPref1 = PreferenceManager.getDefaultSharedPreferences(getContext());
                // The auth token saved in default shared preferences; an empty string is sent when
                // none is stored.
                String token = sharedPref1.getString(getResources().getString(R.string.pref_token), "");

                // Sent as the query map: page number, page size from the count_paging resource,
                // and the fixed search filter.
                Map<String, String> data = new HashMap<>();
                data.put("page", String.valueOf(pageNumber));
                data.put("size", getResources().getString(R.string.count_paging));
                data.put("search", "CanApproveRequestAttendance");

                // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST in
                // seconds; a new client and Retrofit instance are built on each call.
                OkHttpClient okClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface apiService =
                        retrofit.create(RegisterAPIInterface.class);

                Call<ResponseDataEmployee> call = apiService.GetListApprover(token, data);

                // Captures which list this request belongs to; a refresh replaces dataList, and
                // the identity check in the callbacks then drops the stale response.
                final List<DataEmployee> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataEmployee>() {
                    @Override
                    public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                        // Without this, a late response from before a refresh would remove a row
                        // from the new list or append old rows to it.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {

                            if (isAdded()) {

                                // On later pages the last entry is the null row added by loadMore;
                                // the try block keeps an empty list from throwing.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        // Example: 20 rows plus the null row make 21; removing
                                        // index 20 leaves size 20, which is the index reported as
                                        // removed.
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                ResponseDataEmployee body = response.body();
                                // An error code of 0 means the body carries a usable page;
                                // anything else is treated like a failed request.
                                if (body.getErrCode() == 0) {
                                    if (body.getData().size() > 0) {
                                        existLoad.add("Reload");


                                        // Rows are appended after the loading row is gone, so the
                                        // null entry never sits between pages.
                                        dataList.addAll(response.body().getData());


                                        cAdapter.notifyDataSetChanged();

                                        // Moves to the next page only when data arrived; an empty
                                        // page leaves pageNumber where it was.
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");


                                        // An empty page with rows already shown changes nothing
                                        // visible; with no rows, the empty-data image and message
                                        // appear.
                                        if (dataList.size() > 0) {
                                        } else {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Unlike the other paths, this one checks that the last entry
                                    // really is the null row before removing it.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {
                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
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
                            // HTTP status outside 2xx: same cleanup as a failure, leaving rows
                            // already loaded in place.
                            if (isAdded()) {
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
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
                    public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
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
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }

                            Log.v("DoneFragment", "on failure");
                            loading.setVisibility(View.GONE);
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                            isLoading = false;
                        }
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while building or sending the request on this thread,
                // such as an invalid base URL, and cleans up the same way as the callbacks.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception es) {
                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()) {
                        loading.setVisibility(View.GONE);
                    }
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    isLoading = false;
                }
            }
        }
    }

    /**
     * Plain holder that keeps only the inflated row view.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reports a fixed number of rows set at construction, each inflated from
     * item_relative_employe.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @NonNull
        @Override
        public FakePageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull FakePageVH holder, int position) {
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }
}

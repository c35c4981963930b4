/*
 * Shows a paged list of salary records fetched from the server and opens a detail screen for a
 * tapped row. The first page is requested once the view is set up; later pages are requested when
 * the user scrolls to the last row and the list length is an exact multiple of the page size. A
 * null placeholder is appended while a later page loads and is removed when its response arrives.
 * A pull-to-refresh, or a refresh from the host activity, swaps in a new empty list and starts
 * again at page 1. Responses for a list that has since been replaced are dropped.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.DetailGajiActivity;
import app.beltetec.hras.GajiActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.GajiAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataSalary;
import app.beltetec.hras.model.ResponseDataSalary;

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

public class MyGajiFragment extends Fragment  {

    /**
     * Backs the adapter and may end with one null placeholder while a page loads. Refreshes assign
     * a new list instead of clearing this one, so callbacks can tell by identity whether they
     * belong to the current list.
     */
    private List<DataSalary> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private RecyclerView mRootView;
    private GajiAdapter cAdapter;
    private TextView textNoInternet;
    private ImageView imgWarning;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    ExtendedFloatingActionButton fab;

    /**
     * Blocks further scroll-triggered page requests until the current response, failure or error
     * has been handled.
     */
    boolean isLoading = false;
    /**
     * Number of the next page to request. It starts at 1 and is increased only after a page
     * returns at least one record.
     */
    private int pageNumber = 1;
    /**
     * Index the placeholder occupied when it was last removed, passed to notifyItemRemoved so the
     * adapter drops that row.
     */
    int scrollPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the list, progress bar, warning icon, message text, refresh layout and floating
        // button are looked up from this layout.
        View rootView = inflater.inflate(R.layout.activity_fab, container, false);
        // get a reference to the recyclerView
        mRootView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView)rootView.findViewById(R.id.textNoInternet);
        loading = (ProgressBar)rootView.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView)rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        fab = (ExtendedFloatingActionButton)rootView.findViewById(R.id.fab);
        fab.setVisibility(View.GONE);
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((GajiActivity)getActivity()).setFragmentRefreshListener(new GajiActivity.FragmentRefreshListener2() {
            // The host must be a GajiActivity, because the cast above fails otherwise. The
            // activity keeps this listener and may call onRefresh at any later time.
            @Override
            public void onRefresh() {
                // Triggered by the activity to reload the list from the first page
                pageNumber = 1;
                // A new list, not a clear(), so any request still in flight sees a different list
                // and its callback returns without touching this one.
                dataList = new ArrayList<>();
                cAdapter = new GajiAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // The spinner is stopped at once because fetchService shows its own progress bar
                // while the list is empty.
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();

    }

    private void initRecyclerView() {

        // The adapter is built over the current dataList, which at this point is the list the
        // first fetch below will fill.
        cAdapter = new GajiAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The row at this position may be the null loading placeholder, and tapping it
                // must not open a detail screen.
                final DataSalary salary = dataList.get(position);
                if (salary == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), DetailGajiActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The payroll ID is JSON-encoded by Gson before being passed, so the detail screen
                // has to decode the extra as JSON rather than use it as plain text.
                intent.putExtra("detail", new Gson().toJson(salary.getPayrollID()));
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));



        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Same reset as the activity-driven refresh: start again at page 1 with a new list
                // so stale responses for the old list are ignored.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new GajiAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });

        // Only changes the floating button's extended state; page loading is handled by the
        // separate listener added in initScrollListener.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // If scrolling upward and fab is not extended, extend fab.
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                }
                // If scrolling downward and fab is extended, shrink fab.
                else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });

        // The first page is requested before the paging listener is attached, so that listener
        // only acts on later scrolls.
        fetchService();
        initScrollListener();
    }

    /**
     * Loads the next page when the last row is fully visible, no load is pending, and the list
     * length divides evenly by the page size. With a page size of 10, 20 rows mean the last page
     * was full, so page 3 is requested. 23 rows mean the last page was short, so nothing more is
     * requested.
     */
    private void initScrollListener() {
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Without this check, every scroll event at the bottom would add another
                    // placeholder and start another request.
                    if (!isLoading) {
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            // The page size comes from a string resource. If it is not an integer,
                            // or is zero, the exception is swallowed below and no page is loaded.
                            double remainder = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                            if (!(remainder > 0)){
                                //bottom of list!
                                loadMore();
                                // Set after loadMore returns. Retrofit delivers the asynchronous
                                // callback on the main thread, so it cannot clear this flag before
                                // this line runs.
                                isLoading = true;
                            }
                        }
                    }
                } catch (Exception e){
                }
            }
        });
    }

    /**
     * The null row is added before the request so the adapter can show it in place of the
     * full-screen progress bar. The response handlers remove it again.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    public static Fragment newInstance() {

        return new MyGajiFragment();
    }

    /**
     * Does nothing once the fragment is detached, since every step below needs resources,
     * preferences or views.
     */
    public void fetchService(){
        if(isAdded()) {
            // The full-screen progress bar is shown only for an empty list. During paging, the
            // null placeholder row stands in for it.
            if (dataList.size() <= 0) loading.setVisibility(View.VISIBLE);

            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                // An empty token is sent when none is stored.
                String token = prefs.getString(getResources().getString(R.string.pref_token), "");

                Map<String, String> params = new HashMap<>();
                params.put("page", String.valueOf(pageNumber));
                params.put("size", getResources().getString(R.string.count_paging));

                // start and end are sent only when a non-empty value is stored under the
                // respective preference key. Otherwise the parameter is left out.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()){
                    params.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }

                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()){
                    params.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }
                params.put("Grab", "self");

                // A new client and Retrofit instance are built on every call, each with the same
                // connect, read and write timeout taken from AppConstants.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url)).client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface serviceAPI = retrofit.create(RegisterAPIInterface.class);

                Call<ResponseDataSalary> call = serviceAPI.getSalary(token, params);
                // Captures which list this request belongs to, for the identity checks in the
                // callbacks.
                final List<DataSalary> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataSalary>() {
                    @Override
                    public void onResponse(Call<ResponseDataSalary> call, Response<ResponseDataSalary> response) {
                        // If a refresh replaced dataList while this request was in flight, the
                        // answer is for the old list and is discarded. Example: page 3 is loading,
                        // the user pulls to refresh, and the late page-3 result must not land in
                        // the new page-1 list.
                        if (requestResults != dataList) {
                            return;
                        }

                        if (response.isSuccessful()) {

                            if (isAdded()) {
                                // A page other than 1 comes from loadMore, so the last element is
                                // taken to be the placeholder. With 10 records plus the null,
                                // index 10 is removed, scrollPosition becomes 10, and row 10 is
                                // reported as removed.
                                if (pageNumber != 1) {
                                    // Remove the loading placeholder added by loadMore()
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    } catch (Exception e) {
                                    }
                                }
                                // An error code of 0 marks a successful result in the body. Any
                                // other value is handled as a load error below.
                                if (response.body().getErrCode() == 0) {

                                    // Records are appended after the existing ones, and the page
                                    // counter advances. After page 1 returns data, pageNumber
                                    // becomes 2.
                                    if (response.body().getData().size() > 0) {

                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();

                                        pageNumber++;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");
                                        // The empty-data icon and message appear only if nothing
                                        // at all is listed. An empty later page leaves the
                                        // existing rows in place.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);


                                } else {
                                    // Unlike the other error paths, this one removes the last
                                    // element only when it really is the null placeholder.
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

                        } else if (isAdded()) {
                            // Non-2xx HTTP response: drop the placeholder if paging, show the
                            // error toast, and reopen paging by clearing isLoading.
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

                    @Override
                    public void onFailure(Call<ResponseDataSalary> call, Throwable t) {
                        // Network or conversion failure. The same stale-list check applies before
                        // anything is changed.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            // The last element is removed whenever the page is not 1, on the
                            // assumption that it is the placeholder added by loadMore.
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
                // Reached when building or enqueuing the request throws synchronously, for example
                // when Retrofit rejects the base URL. It undoes the placeholder and shows the same
                // error toast as the callbacks.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception e2) {
                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }

                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()) loading.setVisibility(View.GONE);
                    // This toast is not wrapped in its own try, unlike the toasts in the
                    // callbacks.
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            }
        }
    }
}

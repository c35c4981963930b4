/*
 * Shows a paged, pull-to-refresh list of employees fetched from a remote service with the search
 * value "CanApproveRequestChangeProfile". onCreateView binds the views and registers a refresh
 * hook with the hosting ResponderActivity. onActivityCreated then sets up the list, requests page
 * 1 and installs the scroll listener. Reaching the end of a full page appends a null placeholder
 * and requests the next page, and the callback swaps the placeholder for the new rows. The
 * callbacks, scroll listener and both refresh paths share dataList, pageNumber and isLoading, and
 * a refresh replaces dataList so that answers to older requests are ignored.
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

public class PermissionChangeProfile extends Fragment {

    /**
     * The employee RecyclerView itself, not a container view.
     */
    private RecyclerView mRootView;
    FloatingActionButton fab;
    private SwipeRefreshLayout swiperefresh;
    private ProgressBar loading;

    /**
     * Backing list handed to the adapter. A refresh replaces it with a new list instead of
     * clearing it, and in-flight callbacks compare references against it to tell whether they are
     * stale.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    private PermissionEmployeeAdapter cAdapter;
    /**
     * Set once a next-page request starts and cleared when a page response or error is handled. It
     * keeps repeated onScrolled events from firing duplicate page requests.
     */
    boolean isLoading = false;

    private TextView textNoInternet;
    private ImageView imgWarning;
    /**
     * Gets "Reload" appended on every response whose error code is 0.
     */
    private List<String> existLoad = new ArrayList<>();

    /**
     * One-based page number sent with the next request. It only advances after a non-empty page
     * and is reset to 1 by either refresh path. A value other than 1 tells the handlers that a
     * placeholder row was appended.
     */
    private int pageNumber = 1;
    /**
     * Index at which the placeholder was removed, reported to the adapter through
     * notifyItemRemoved.
     */
    int scrollPosition  = 0;

    public static PermissionChangeProfile newInstance() {
        return new PermissionChangeProfile();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Inflates the shared list layout and looks up its views. The cast of getActivity() means the
     * host must be a ResponderActivity or this throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate progress spinner with the primary color.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);


        ((ResponderActivity) getActivity()).setFragmentRefreshListener(new ResponderActivity.FragmentRefreshListener1() {
            // Activity-triggered refresh. It does the same reset as a swipe: back to page 1, a
            // fresh list and adapter, a new first-page fetch and a reinstalled scroll listener.
            @Override
            public void onRefresh() {
                // Refresh Your Fragment
                pageNumber = 1;
                // A new list rather than clear(), so callbacks still holding the old list fail the
                // reference check and return without touching the new data.
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // Stops the swipe spinner at once. Because the list is now empty, fetchService
                // shows the central loading bar instead.
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });

        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because setup needs the activity context and the views bound in onCreateView.
        initRecyclerView();
    }

    private void initRecyclerView(){

        // The adapter shares dataList by reference, so the callbacks' changes to the list show up
        // after the notify calls.
        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(llm);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration= new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        // Swipe refresh uses the same reset sequence as the activity hook in onCreateView.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });

        // Initial page-1 load, followed by the scroll listener that pulls later pages.
        fetchService();
        initScrollListener();
    }

    private void initScrollListener() {
        // Clears old listeners first, so calling this again on each refresh does not stack several
        // listeners that would each call loadMore.
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Fires only when the last row is fully visible. With count_paging = 10, 20
                    // rows gives 20 % 10 = 0, so page 3 is requested. 15 rows gives 5, a partial
                    // page, so nothing more is requested.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // a partial page means there is nothing more to load
                        if (dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0) {

                        } else {
                            loadMore();
                            // Set right after loadMore. The response callback runs later on the
                            // main thread, so it cannot clear the flag before this line.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        // A null entry at the end serves as the loading row, and its index is reported as
        // inserted. The response and error handlers remove the last element whenever pageNumber is
        // not 1.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Does nothing while the fragment is detached. The full-screen loading bar only appears for an
     * empty list, meaning a first-page load, because later pages rely on the placeholder row.
     */
    public void fetchService(){
        if (isAdded()) {
            if (dataList.size() > 0) {

            } else {
                loading.setVisibility(View.VISIBLE);
            }
            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");

                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                // The saved token, or an empty string if none is stored, is sent as the first
                // argument of GetListApprover.
                String token = pref.getString(getResources().getString(R.string.pref_token),"");
                Map<String, String> params = new HashMap<>();
                // Query parameters: the current page, a page size from the count_paging resource
                // (also used by the scroll listener's full-page check), and a fixed search value.
                params.put("page", String.valueOf(pageNumber));
                params.put("size", getResources().getString(R.string.count_paging));
                params.put("search", "CanApproveRequestChangeProfile");

                // A new client is built on each call, with AppConstants.TIMEOUT_REQUEST seconds
                // used for connect, read and write timeouts alike.
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

                // The Retrofit instance uses the base_url resource and Gson to map JSON into
                // ResponseDataEmployee.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

                // Captures the list this request belongs to. If a refresh has replaced dataList by
                // the time the answer arrives, both callbacks drop it.
                final List<DataEmployee> requestResults = dataList;
                service.GetListApprover(token,params).enqueue(new Callback<ResponseDataEmployee>() {


                    @Override
                    public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {

                                // drop the loading placeholder added by loadMore
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception ex) {
                                    }

                                    cAdapter.notifyItemRemoved(scrollPosition);

                                }

                                // An error code of 0 is the only case treated as success. Any
                                // other code shows the error toast.
                                if (response.body().getErrCode() == 0) {

                                    // A non-empty page is appended, the page number advances and
                                    // loading is unblocked. After an empty page, isLoading is left
                                    // unchanged.
                                    if (response.body().getData().size() > 0) {

                                        existLoad.add("Reload");

                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;

                                    } else {

                                        existLoad.add("Reload");

                                        // An empty answer to a first load with no rows shows the
                                        // empty-data image and text. If rows are already listed,
                                        // nothing extra is shown.
                                        if (dataList.size() > 0) {


                                        } else {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }

                                    loading.setVisibility(View.GONE);


                                } else {
                                    // Removes the last element only when it is actually the null
                                    // placeholder. This guard protects the real rows.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception ex) {
                                        }

                                        cAdapter.notifyItemRemoved(scrollPosition);

                                    }
                                    try{
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    } catch (Exception e1) {}

                                    loading.setVisibility(View.GONE);

                                    isLoading = false;
                                }

                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            // Non-2xx HTTP status: drops the placeholder on later pages, shows the
                            // error toast and unblocks further loading.
                            if (isAdded()) {
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception ex) {
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);

                                }

                                try{
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception e1) {}

                                loading.setVisibility(View.GONE);
                                isLoading = false;
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                        // Network or parsing failure. It gets the same stale check and the same
                        // cleanup as an unsuccessful status.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception ex) {
                                }

                                cAdapter.notifyItemRemoved(scrollPosition);

                            }
                            Log.v("DoneFragment", "on failure");
                            loading.setVisibility(View.GONE);
                            try{
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e1) {}

                            isLoading = false;
                        }
                    }
                });

            } catch (Exception e) {
                // Handles exceptions thrown while building or enqueuing the request, such as
                // Retrofit rejecting the base URL. It cleans up the same way the callbacks do.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception ex) {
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
}

/*
 * Shows a paged, pull-to-refresh list of employees fetched from a remote API with the search key
 * CanApproveChangeShift and the stored login token. onViewCreated looks up the views,
 * initRecyclerView wires the adapter, the swipe handler and the first fetch, and a scroll listener
 * calls loadMore when the last row is fully visible. Each fetch sends the current pageNumber and
 * the page size from resources, and a successful non-empty page is appended before pageNumber
 * advances. Both refresh paths, the swipe gesture and the host activity's listener, reset to page
 * 1 and swap in a fresh list and adapter, which also makes replies to older requests get ignored.
 * The isLoading flag and a trailing null row coordinate a pending page load between the scroll
 * listener and the response callbacks.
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
 * Must be hosted by a ResponderActivity, because onViewCreated casts its activity to that type to
 * register a refresh listener.
 */
public class PermissionChangeShiftFragment extends Fragment {

    /**
     * Rows shown by the adapter; while a further page loads, the last entry is a null placeholder.
     * Refresh replaces this list object instead of clearing it, so callbacks can tell by reference
     * that their request is stale.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    private RecyclerView mRootView;
    private PermissionEmployeeAdapter cAdapter;
    private SwipeRefreshLayout swiperefresh;
    private ProgressBar loading;
    private TextView textNoInternet;
    private List<String> existLoad = new ArrayList<>();
    /**
     * True from the moment the scroll listener starts a load until a response or failure clears
     * it, so repeated scroll events at the bottom do not queue duplicate page requests.
     */
    private boolean isLoading = false;
    /**
     * Next page to request, starting at 1; it grows only after a page with at least one item, and
     * any value other than 1 tells the callbacks that a placeholder row was appended.
     */
    private int pageNumber = 1;
    private ImageView imgWarning;
    /**
     * Index of the placeholder row last removed, passed to notifyItemRemoved.
     */
    private int scrollPosition = 0;

    public static Fragment newInstance() {
        return new PermissionChangeShiftFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the child views are looked up in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_permission_change_shift, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        mRootView = rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = rootView.findViewById(R.id.textNoInternet);
        loading = rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Tints the spinner with the primary colour using MULTIPLY blending.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);


        //refresh fragment
        ((ResponderActivity) getActivity()).setFragmentRefreshListener(new ResponderActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                //Refresh Datanya
                pageNumber = 1;
                // A new list rather than clear(): a reply still in flight for the old list fails
                // the requestResults check in fetchService and is dropped.
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // Hides the swipe spinner at once; with the list now empty, fetchService shows the
                // central progress bar instead.
                swiperefresh.setRefreshing(false);
                fetchService();
                // Re-registers the bottom-of-list listener; initScrollListener removes the
                // previous one first.
                initScrollListener();

            }
        });
        // Runs after the refresh listener is registered, and itself starts the first page fetch.
        initRecyclerView();
    }

    /**
     * Attaches the adapter and a vertical linear layout, installs the swipe handler, then loads
     * page 1 and starts watching the scroll position.
     */
    private void initRecyclerView() {
        //set Adapter
        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());

        // Set constant size
        mRootView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Same reset as the activity's refresh listener: page 1, a fresh list and adapter, then a
        // new fetch.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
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
                }
        );

        //set data into adapter & run recycler
        fetchService();
        initScrollListener();
    }

    /**
     * Clears earlier scroll listeners before adding this one, so calling it on every refresh
     * leaves only the new listener attached.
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

                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Fires when the last completely visible position equals the last index,
                    // meaning the user has reached the final row.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list!
                        if (dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0) {
                            return;
                        }
                        loadMore();
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * The null row appended here is taken off again by each fetchService outcome that handles
     * pageNumber other than 1.
     */
    private void loadMore() {
        //add null , so the adapter will check view_type and show progress bar at bottom
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Builds a Retrofit client per call with the shared timeout and asks GetListApprover for one
     * page; all list changes happen in the callbacks. Does nothing once the fragment is detached,
     * since it needs resources and preferences from its context.
     */
    public void fetchService() {

        if (isAdded()) {
            //progress bar muncul
            if (dataList.size() <= 0) {
                // The full-screen bar is only for an empty list; later pages show the placeholder
                // row instead.
                loading.setVisibility(View.VISIBLE);
            }

            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");
                SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
                // The stored token is passed as the first argument of GetListApprover.
                String token = shared.getString(getResources().getString(R.string.pref_token), "");

                Map<String, String> params = new HashMap<String, String>();

                // Page size comes from the same count_paging resource that the scroll listener
                // uses to detect the last page.
                params.put("page", String.valueOf(pageNumber));
                params.put("size", getResources().getString(R.string.count_paging));
                params.put("search", "CanApproveChangeShift");

                //Timeout Connector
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

                RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
                Call<ResponseDataEmployee> call = api.GetListApprover(token, params);
                // Remembers which list this request belongs to; both callbacks compare by
                // reference and return early if a refresh has replaced dataList since.
                final List<DataEmployee> requestResults = dataList;
                //call list data dari API
                call.enqueue( new Callback<ResponseDataEmployee>() {
                    @Override
                    public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // On later pages the last row is the placeholder from loadMore; it
                                // is removed before new rows are appended so it does not end up in
                                // the middle of the list.
                                if (pageNumber != 1) {
                                    try {
                                        // On an empty list this removes index -1, which throws and
                                        // is ignored.
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception ignored) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                // errCode 0 marks a usable payload; any other value is treated
                                // like a failed request.
                                if (response.body().getErrCode() == 0) {

                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        // Advances only after a non-empty page, so the next
                                        // loadMore asks for the following page.
                                        pageNumber++;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");
                                        // An empty first page shows the empty-data image and
                                        // message; an empty later page leaves the rows as they
                                        // are.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Unlike the success branch, this checks that the last row
                                    // really is the null placeholder before removing it.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception ignored) {

                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    //error Code
                                    try {
                                        // An error while showing the toast is swallowed, so the
                                        // progress bar is still hidden and isLoading still cleared
                                        // below.
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    } catch (Exception ignored) {

                                    }

                                    loading.setVisibility(View.GONE);
                                    isLoading = false;
                                }
                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            // Non-successful HTTP status: the same placeholder cleanup and error
                            // toast as a non-zero error code.
                            if (isAdded()) {
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception ignored) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                //error Code
                                try {
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception ignored) {

                                }
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                        // Network or conversion failure; replies for a replaced list are ignored
                        // here too.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception ignored) {

                                }
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }
                            //error Code
                            Log.v("DoneFragment", "on failure");
                            loading.setVisibility(View.GONE);
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ignored) {

                            }
                            isLoading = false;
                        }
                    }
                });
            } catch (Exception e) {
                // Reached when building or enqueueing the request throws before any callback; the
                // cleanup mirrors the callbacks.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception ignored) {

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

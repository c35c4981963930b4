/*
 * Shows a paged, pull-to-refresh list of employees fetched from the server's GetListApprover
 * endpoint with the search filter "CanApproveReimbursement". onCreateView binds the views and
 * hooks the host activity's refresh callback, then onActivityCreated builds the list and issues
 * the first request. Scrolling to the bottom appends a null placeholder row and requests the next
 * page. Each response or failure removes that placeholder, appends results, and advances
 * pageNumber. Both refresh paths swap in a fresh dataList, and in-flight callbacks compare against
 * it to drop stale results.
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

public class PermissionReimbursementFragment extends Fragment {

    private ProgressBar loading;
    private RecyclerView mRootView;
    private PermissionEmployeeAdapter cAdapter;
    /**
     * Backing list shared with the adapter; a trailing null entry marks a page request in progress
     * and is removed by whichever callback finishes that request.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    /**
     * Gains one "Reload" entry per successful response with error code 0, whether or not that
     * response carried rows.
     */
    private List<String> existLoad = new ArrayList<>();
    private TextView textNoInternet;
    FloatingActionButton fab;
    private SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;

    public static Fragment newInstance() {
        return new PermissionReimbursementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        mRootView = rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = rootView.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner with the primary colour; the spinner is only shown while
        // the list is empty.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((ResponderActivity) getActivity()).setFragmentRefreshListener(new ResponderActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {

                // Host-activity refresh: resets paging to page 1 and replaces dataList with a new
                // instance, so callbacks from older requests see a different list and return
                // early. It then reinstalls the scroll listener.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });

        return rootView;
    }


    /**
     * Runs after onCreateView, so every view field used by initRecyclerView is already bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecyclerView();
    }


    /**
     * True from the moment a next-page load is triggered until a callback resets it; while true,
     * the scroll listener requests nothing.
     */
    boolean isLoading = false;
    /**
     * One-based page index sent as "page"; it only advances after a non-empty successful page, so
     * a failed page is requested again on the next trigger.
     */
    private int pageNumber = 1;
    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;

    private void initRecyclerView() {
        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        // The list owns dataList by reference, so callbacks that mutate dataList then notify
        // cAdapter keep the two in step.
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

                // Same reset as the activity refresh. The spinner is stopped at once rather than
                // when the response arrives.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });

        // Initial page-1 load; page 1 adds no placeholder, so callbacks skip the removal step
        // while pageNumber is 1.
        fetchService();
        initScrollListener();
    }

    private void initScrollListener() {
        // Clearing first keeps refreshes from stacking duplicate listeners that would each trigger
        // loadMore.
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
                    // Fires only when the last list row is fully visible. With an empty list both
                    // sides are -1, since NO_POSITION is -1, so the check also passes then.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // only request another page when the loaded pages are all full
                        if (!(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                            // With count_paging 10, 20 rows gives 20 % 10 = 0 and loads page 3. 15
                            // rows gives 5, meaning the last page was short, so nothing more is
                            // requested.
                            loadMore();
                            // Set after loadMore returns, which is safe for the async path because
                            // Retrofit delivers enqueue callbacks later on the main thread.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        // The null entry is the loading-footer row the adapter shows at the end; every completion
        // path with pageNumber != 1 removes the last element, assuming it is this placeholder.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();

    }

    public void fetchService() {
        if (isAdded()) {
            // The full-screen spinner only appears for the first load; later pages rely on the
            // placeholder row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                // Token from default shared preferences, sent as-is; an unsaved token is sent as
                // an empty string.
                String token = preferences.getString(getResources().getString(R.string.pref_token), "");

                Map<String, String> data = new HashMap<>();
                data.put("page", String.valueOf(pageNumber));
                // Page size comes from the same count_paging string the scroll listener uses for
                // its full-page test, so the two must stay equal.
                data.put("size", getResources().getString(R.string.count_paging));
                data.put("search", "CanApproveReimbursement");

                // A new client and Retrofit instance are built on every call, each applying
                // AppConstants.TIMEOUT_REQUEST seconds to connect, read and write.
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

                Call<ResponseDataEmployee> call = service.GetListApprover(token, data);

                // Captures the list instance current at request time; a refresh in between makes
                // dataList a different object and the callback returns.
                final List<DataEmployee> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataEmployee>() {
                    @Override
                    public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {

                                // Page 1 was requested without a placeholder, so only later pages
                                // have a trailing null to drop before appending.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                // An HTTP success can still carry a non-zero error code, which is
                                // handled below like a failed request.
                                if (response.body().getErrCode() == 0) {
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");

                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        // Only a non-empty page advances paging and clears
                                        // isLoading. For example, after page 2 arrives, the next
                                        // trigger requests page 3.
                                        pageNumber++;

                                        isLoading = false;
                                    } else {
                                        // An empty page leaves isLoading true, so scrolling stops
                                        // requesting pages; a refresh still fetches directly
                                        // because it calls fetchService itself.
                                        existLoad.add("Reload");
                                        // The empty-state icon and text only show when no rows
                                        // have been loaded at all.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {

                                    // This path checks that the last entry really is null before
                                    // removing it, unlike the other removal paths.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {
                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }

                                    // Guarded because the toast needs a live activity and
                                    // resources, which may be gone by callback time.
                                    try {
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    } catch (Exception e1) {

                                    }

                                    loading.setVisibility(View.GONE);
                                    isLoading = false;
                                }
                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            if (isAdded()) {

                                // A non-2xx HTTP response is treated like a failure: drop the
                                // placeholder, show an error toast, and allow another load
                                // attempt.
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
                        // Network or conversion failure, with the same staleness check and
                        // placeholder cleanup as a failed response.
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
                // Catches exceptions thrown before the call is enqueued, such as while building
                // the client or service, and cleans up synchronously.
                if (isAdded()) {

                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception e1) {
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


    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter that reports numItems rows, inflating the employee item layout for each and binding
     * no data.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(view);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }
}

/*
 * Shows a paged list of employee records fetched from a Retrofit service, gated on a stored
 * permission flag. onActivityCreated sets up the RecyclerView and swipe-to-refresh. When the flag
 * reads "true", it then calls fetchService for page 1 and attaches a scroll listener. Reaching the
 * last row of a full page makes loadMore append a null placeholder and request the next page. The
 * callbacks strip that placeholder, append the results and advance pageNumber. A refresh, from the
 * swipe gesture or from the host activity, swaps in a new list and adapter, and callbacks from
 * requests made against the old list are dropped.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AttendanceActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.EmployeeAttendanceAdapter;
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

public class ListAttendanceFragment extends Fragment {
    private RecyclerView mRootView;
    /**
     * Replaced by a new instance on every refresh, so code must always read this field rather than
     * keep an earlier reference.
     */
    private EmployeeAttendanceAdapter cAdapter; // MARK: Note - Adapter with Pagination
    private TextView textNoInternet;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;
    /**
     * Backs the adapter; while a later page is loading its last element is a null placeholder. A
     * refresh replaces the list object itself, which is what the request callbacks compare against
     * to spot stale responses.
     */
    private List<DataEmployee> dataList = new ArrayList<>(); // MARK: Note - List Model with Pagination Model
    private List<String> existLoad = new ArrayList<>(); // MARK: Note - Flag List
    /**
     * Page sent with the next request; starts at 1, is reset to 1 on refresh and advances only
     * after a page returns rows. The callbacks treat any value other than 1 as meaning a
     * placeholder row was appended before the request.
     */
    private int pageNumber = 1; // MARK: Note - Flag Page
    /**
     * Set right after loadMore so the scroll listener cannot start a second page request; the
     * callbacks clear it when a load finishes with rows or fails.
     */
    boolean isLoading = false; // MARK: Note - Flag Loading
    /**
     * Index of the most recently removed placeholder, reported to the adapter through
     * notifyItemRemoved.
     */
    int scrollPosition = 0; // MARK: Note - Flag Scroll Position
    FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only binds views and registers the activity refresh hook here; the list itself is set up
        // later in onActivityCreated.
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) rootView.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner with colorPrimary; MULTIPLY blends the colour with the
        // drawable's own pixels.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        ((AttendanceActivity) getActivity()).setFragmentRefreshListener(new AttendanceActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                // The cast at registration requires the host to be AttendanceActivity. This hook
                // repeats the swipe-refresh logic so the activity can force a reload. The
                // permission preference must equal the string "true" exactly; any other value
                // shows the no-access state.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewAttendance), "").equals("true")) {
                    ((AttendanceActivity) getActivity()).updateCount("getCount");
                    // MARK: Note - Setup Paging / Refresh
                    pageNumber = 1;
                    // A new list object rather than clear(), so callbacks still holding the old
                    // list see requestResults != dataList and discard their results.
                    dataList = new ArrayList<>();
                    cAdapter = new EmployeeAttendanceAdapter(dataList, getActivity());
                    mRootView.setAdapter(cAdapter);
                    // The swipe spinner stops at once; with the list now empty, fetchService shows
                    // the centred ProgressBar instead.
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    // Re-attached after each refresh; initScrollListener removes earlier listeners
                    // first, so they do not pile up.
                    initScrollListener();
                } else {
                    swiperefresh.setRefreshing(false);
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    // The text view used for connectivity messages also carries the no-access
                    // message.
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field is already bound when initRecyclerView uses
        // it.
        initRecyclerView();
    }

    /*
     * Set up the RecyclerView, pull-to-refresh and the first load
     * */
    private void initRecyclerView() {
        // MARK: Note - Adapter with Pagination
        cAdapter = new EmployeeAttendanceAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration1.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // MARK: Note - Setup Paging / Refresh
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same branch as the activity hook in onCreateView; any change to the refresh
                // steps must be made in both places.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewAttendance), "").equals("true")) {
                    ((AttendanceActivity) getActivity()).updateCount("getCount");
                    // MARK: Note - Setup Paging / Refresh
                    pageNumber = 1;
                    dataList = new ArrayList<>();
                    cAdapter = new EmployeeAttendanceAdapter(dataList, getActivity());
                    mRootView.setAdapter(cAdapter);
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    initScrollListener();
                } else {
                    swiperefresh.setRefreshing(false);
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }
            }
        });
        // Initial load behind the same permission gate as refresh. Unlike refresh, it neither
        // resets pageNumber nor replaces dataList.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewAttendance), "").equals("true")) {
            fetchService(); // MARK: Handle List View
            initScrollListener(); // MARK: Note - Pagination
        } else {
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.setVisibility(View.GONE);
        }
    }

    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FakePageVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false));
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }

    private void initScrollListener() {
        // Must run after a refresh assigns the new adapter; clearing first leaves exactly one
        // listener deciding when to fetch more.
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

                // onScrolled fires many times per gesture, so this flag blocks re-entry while a
                // page request is outstanding.
                if (!isLoading) {
                    // Load the next page only when the last item is visible and the last page was full
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1 && !((double) dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                        // Reached only when the last completely visible row is the list's last
                        // element and the list size is a whole multiple of count_paging. With a
                        // page size of 10, 20 rows trigger a request for page 3, while 23 rows
                        // mean the last page was short and nothing more is requested.
                        loadMore();
                        // loadMore has only enqueued the request at this point, and Retrofit
                        // delivers the callback later on the main thread, so the flag is set
                        // before any result arrives.
                        isLoading = true;
                    }
                }
            }
        });
    }

    private void loadMore() {
        // The null element is the loading-row placeholder; the callbacks in fetchService remove
        // the last element whenever pageNumber is not 1, relying on this append.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /*
     * Create new Instance
     * */
    public static Fragment newInstance() {
        // No arguments bundle is set; the fragment reads what it needs from the default
        // SharedPreferences.
        ListAttendanceFragment fragment = new ListAttendanceFragment();
        return fragment;
    }

    /*
     * Fetch Service
     * */
    public void fetchService() {
        // Skipped when the fragment is not attached, since getResources and the preferences need a
        // context.
        if (isAdded()) {
            // The centred spinner is shown only while the list is empty; later pages show the
            // placeholder row instead.
            if (dataList.size() <= 0)
                loading.setVisibility(View.VISIBLE);
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                String pref_token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
                // MARK: Note - Controller && Params With Data
                Map<String, String> options = new HashMap<>();
                // pageNumber is read when the request is built, so the page fetched is the one
                // current at call time.
                options.put("page", String.valueOf(pageNumber));
                options.put("size", getResources().getString(R.string.count_paging));
                options.put("Grab", "approval");
                options.put("ConstantaID", "1");
                // Company and organization filters come from the search preferences; a stored "0"
                // leaves the parameter out.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "").equals("0")) {
                    options.put("CompanyId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), ""));
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "").equals("0")) {
                    options.put("OrganizationId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), ""));
                }
                // The search term is sent only when the stored text is non-empty.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty())
                    options.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                // MARK: Note - Modul API
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();
                // A fresh OkHttp client and Retrofit instance are built on each call, with
                // connect, read and write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
                Retrofit client = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RegisterAPIInterface apiInterface = client.create(RegisterAPIInterface.class);
                Call<ResponseDataEmployee> call = apiInterface.getEmployee(pref_token, options);
                // Captures the list this request belongs to. Both callbacks return early if a
                // refresh has since replaced dataList, so old pages are not merged into the new
                // list and its rows are not removed as placeholders.
                final List<DataEmployee> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataEmployee>() {
                    @Override
                    public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // MARK: Note - Pagination - Remove Loading Model Item
                                if (pageNumber != 1) {
                                    try {
                                        // Drops the trailing placeholder; the new size equals the
                                        // index it held. For example, 20 rows plus the placeholder
                                        // gives size 21, and removal leaves 20, so item 20 is
                                        // reported removed. On an empty list remove throws, the
                                        // exception is swallowed and scrollPosition keeps its
                                        // previous value.
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                // errCode 0 is the service's success signal; any other code is
                                // handled as a load error even though the HTTP call succeeded.
                                if (response.body().getErrCode() == 0) {
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        // Appended after the placeholder is gone, so new rows
                                        // follow the existing ones. pageNumber advances only here,
                                        // so a page with no rows leaves it unchanged.
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber += 1;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");
                                        // The empty-data image appears only when nothing has been
                                        // loaded at all; an empty later page leaves the existing
                                        // rows as they are.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // MARK: Note - Pagination - Remove Loading Model Item
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            // Unlike the other branches, this one first checks
                                            // that the last element really is null before removing
                                            // it.
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {
                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    try {
                                        // Any exception from showing the toast is caught and
                                        // ignored.
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    } catch (Exception e) {
                                    }
                                    loading.setVisibility(View.GONE);
                                    // pageNumber was not advanced, so clearing the flag lets the
                                    // next scroll to the bottom request the same page again.
                                    isLoading = false;
                                }
                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            // Responses that are not successful get the same cleanup as a network
                            // failure: the placeholder is removed, an error toast is shown and
                            // isLoading is cleared.
                            if (isAdded()) {
                                // MARK: Note - Pagination - Remove Loading Model Item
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
                        // Called on network or conversion errors; a stale request is ignored just
                        // as in onResponse.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            // MARK: Note - Pagination - Remove Loading Model Item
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
                // Covers exceptions thrown while building or enqueuing the request, before any
                // callback runs. The cleanup mirrors onFailure, except that here the toast is not
                // wrapped in its own try.
                if (isAdded()) {
                    // MARK: Note - Pagination - Remove Loading Model Item
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception ee) {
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

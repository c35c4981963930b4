/*
 * Shows a paged list of tasks fetched over Retrofit, and only when a stored permission preference
 * reads "true". initRecyclerView, run from onActivityCreated, wires the adapter, item clicks and
 * swipe refresh, then starts the first fetchService call and installs the paging scroll listener.
 * fetchService builds its query from shared preferences and appends each returned page to
 * dataList. The adapter, the scroll listener and the callbacks all share dataList, pageNumber and
 * isLoading. A swipe or a refresh from the host TaskActivity replaces dataList and the adapter and
 * starts again at page 1, and callbacks from requests begun against the older list are ignored.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import app.beltetec.hras.CreateTaskActivity;
import app.beltetec.hras.DetailTaskActivity;
import app.beltetec.hras.DetailTaskDailyActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.TaskActivity;
import app.beltetec.hras.adapter.TaskAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataTask;
import app.beltetec.hras.model.ResponseDataTask;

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

/**
 * The host must be a TaskActivity, because onCreateView casts getActivity() to register its
 * refresh listener; any other host throws ClassCastException there.
 */
public class ListTaskFragmet extends Fragment {

    /**
     * Backing list shared with the adapter. Besides tasks, it may end with one null entry while a
     * further page loads. Refreshes replace the list object, and that replacement is what lets
     * stale callbacks recognise themselves.
     */
    private List<DataTask> dataList = new ArrayList<DataTask>();
    private RecyclerView mRootView;
    private TaskAdapter cAdapter;
    private TextView textNoInternet;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;
    /**
     * Gets "Reload" appended for each successful response with error code 0; nothing in this file
     * reads it back.
     */
    private List<String> existLoad = new ArrayList<>();
    /**
     * Starts GONE and is shown only when the view-permission preference equals "true".
     */
    ExtendedFloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_fab, container, false);
        mRootView = (RecyclerView) v.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) v.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) v.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) v.findViewById(R.id.swiperefresh);
        imgWarning = v.findViewById(R.id.imgWarning);
        // Kept hidden until an empty, error or no-permission state needs it.
        imgWarning.setVisibility(View.GONE);
        fab = (ExtendedFloatingActionButton) v.findViewById(R.id.fab);
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Starts task creation with startActivity, not for a result, so this fragment gets
                // no callback when that screen closes.
                Intent i = new Intent(requireActivity(), CreateTaskActivity.class);
                startActivity(i);

            }
        });
        // The preference must be exactly the string "true". A missing key reads as "" and hides
        // the button. The same check gates the initial load and both refresh paths.
        if ((PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_CanViewTask), "")).equals("true")) {
            fab.show();
        } else {
            fab.hide();
        }
        // Tints the progress spinner by multiplying its indeterminate drawable with colorPrimary.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

        ((TaskActivity) getActivity()).setFragmentRefreshListener(new TaskActivity.FragmentRefreshListener1() {
            // Called by TaskActivity for an activity-driven refresh; does the same work as the
            // swipe refresh set up in initRecyclerView.
            @Override
            public void onRefresh() {

                if ((PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewTask), "")).equals("true")) {
                    // Starting over at page 1 with a new list object means callbacks still in
                    // flight hold the old list. They return early, so they cannot append to or
                    // remove from the new one.
                    pageNumber = 1;
                    dataList = new ArrayList<>();
                    cAdapter = new TaskAdapter(dataList, getActivity());
                    mRootView.setAdapter(cAdapter);
                    // The swipe spinner stops at once; fetchService shows the full loading bar
                    // instead, because the new list is empty.
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    // Reinstalled so that exactly one paging listener stays registered;
                    // initScrollListener removes the previous one first.
                    initScrollListener();

                } else {
                    swiperefresh.setRefreshing(false);
                    // Without permission, shows the no-permission picture and text in place of the
                    // list and fetches nothing.
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));

                    loading.setVisibility(View.GONE);

                }
            }
        });

        // Separate from the paging listener: negative dy (scrolling toward the top) extends the
        // button, positive dy shrinks it, and dy of 0 leaves it as it is.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                } else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });
        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so every view looked up there already exists when the list is
        // configured.
        initRecyclerView();
    }


    /**
     * Configures the list, click handling and swipe refresh, then performs the initial load. It
     * needs the views from onCreateView and replaces cAdapter with one bound to the current
     * dataList.
     */
    private void initRecyclerView() {

        cAdapter = new TaskAdapter(dataList, getActivity());
        // Tells the RecyclerView its own size does not change when items change, which saves
        // layout passes.
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration_1 = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        Drawable inset_menu = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        dividerItemDecoration_1.setDrawable(inset_menu);
        mRootView.setAdapter(cAdapter);

        // Click positions index straight into dataList, which matches the adapter's contents
        // because both are replaced together.
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Reads the field, not a captured list, so after a refresh the position indexes
                // the current list.
                DataTask detail = dataList.get(position);
                // Skips the null placeholder row that loadMore appends while a page is loading.
                if (detail == null) {
                    return;
                }
                // Tasks flagged "daily" open the daily detail screen; any other flag value opens
                // the general detail screen.
                if (detail.getFlag().equals("daily")) {
                    // Both branches store "1" under the dayoff flag preference before starting the
                    // screen, and pass the whole task as JSON under the extra "detail".
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                    Intent intent = new Intent(getContext(), DetailTaskDailyActivity.class);
                    intent.putExtra("detail", new Gson().toJson(detail));
                    startActivity(intent);
                } else {
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                    Intent intent = new Intent(getContext(), DetailTaskActivity.class);
                    intent.putExtra("detail", new Gson().toJson(detail));
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        // Swipe refresh repeats the TaskActivity refresh: reset to page 1 with a new list and
        // adapter if permitted, otherwise show the no-permission state.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {


                        if ((PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewTask), "")).equals("true")) {
                            pageNumber = 1;
                            dataList = new ArrayList<DataTask>();
                            cAdapter = new TaskAdapter(dataList, getActivity());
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
                }
        );

        // Initial load. It runs once per activity creation and uses the same permission check as
        // the refresh paths.
        if ((PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewTask), "")).equals("true")) {
            fetchService();
            initScrollListener();
        } else {
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));

            loading.setVisibility(View.GONE);

        }
    }

    /**
     * Remembers the installed paging listener so initScrollListener can remove it before adding
     * another; it is null before the first call.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Installs the listener that requests the next page when the user reaches the end of the list.
     */
    private void initScrollListener() {
        // Removing first keeps one paging listener no matter how many refreshes have run.
        mRootView.removeOnScrollListener(scrollListener);
        mRootView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The try covers the layout-manager cast and the parse of count_paging; any
                // exception just skips this scroll event.
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // isLoading blocks further requests until a response callback clears it.
                    if (!isLoading) {
                        // Fires only when the last entry in dataList is completely on screen.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            // Requests more only when the list size is an exact multiple of the
                            // page size in count_paging. With a page size of 10, 20 items loads
                            // page 3, while 15 items shows the last page came back short, so
                            // nothing more is requested.
                            if (!(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                                loadMore();
                                // Set after loadMore returns; enqueue only schedules the request,
                                // and the callbacks clear this flag later on the main thread.
                                isLoading = true;
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Minimal view holder that adds nothing to the base class.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter reporting a fixed numItems count, each row inflated from the employee item layout
     * with nothing bound.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View fakePage = inflater.inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(fakePage);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }

    //pagination
    boolean isLoading = false;
    /**
     * Next page to request, counted from 1. A refresh resets it to 1, and it advances only after a
     * non-empty page arrives. isLoading above marks a page request from the scroll listener as
     * still open.
     */
    private int pageNumber = 1;

    //pagination

    private void loadMore() {
        // The null entry is a placeholder row at the end. For any page other than 1, the response
        // callbacks remove the last entry on the understanding that it is this placeholder.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        //Load more data for reyclerview
        fetchService();
    }

    /**
     * Creates the fragment with no arguments; everything it filters on comes from shared
     * preferences.
     */
    public static Fragment newInstance() {
        return new ListTaskFragmet();
    }

    /**
     * Index of the placeholder just removed, which equals the list size after removal. For
     * example, 21 entries with the placeholder at index 20 leave 20 entries and notify a removal
     * at 20.
     */
    int scrollPosition = 0;

    /**
     * Requests page pageNumber with filters read from shared preferences and applies the result in
     * the callbacks. It does nothing when the fragment is not attached, because it needs resources
     * and preferences.
     */
    public void fetchService() {
        if (isAdded()) {
            // The full loading bar appears only while the list is empty; later pages show the
            // placeholder row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                String token = (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), ""));

                Map<String, String> datapost = new HashMap<String, String>();

                // The page number and page size are sent as strings; size comes from the same
                // count_paging value that the scroll listener tests against.
                datapost.put("page", String.valueOf(pageNumber));
                datapost.put("size", getResources().getString(R.string.count_paging));

                String id_company = (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), ""));
                // "0" means no company filter. A missing preference reads as "", which is not "0",
                // so an empty CompanyId is sent in that case; the organization filter below works
                // the same way.
                if (!id_company.equals("0")) {
                    datapost.put("CompanyId", id_company);
                }

                String id_dept = (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), ""));
                if (!id_dept.equals("0")) {
                    datapost.put("OrganizationId", id_dept);
                }

                String startDate = (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                // Dates and search text are sent as stored, and only when non-empty.
                if (!startDate.isEmpty()) {
                    datapost.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }

                String endDate = (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                if (!endDate.isEmpty()) {
                    datapost.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }

                String search = (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                if (!search.isEmpty()) {
                    datapost.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                }
                String statusTask = (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status_task), ""));

                // Grab is always "approval". Stored codes 1 to 5 map to the status names below,
                // while "0", "" or any other code sends no status at all.
                datapost.put("Grab", "approval");
                if (!statusTask.equals("0")) {
                    if (statusTask.equals("1")) {
                        datapost.put("status", "process");
                    } else if (statusTask.equals("2")) {
                        datapost.put("status", "finish");
                    } else if (statusTask.equals("3")) {
                        datapost.put("status", "mine");
                    } else if (statusTask.equals("4")) {
                        datapost.put("status", "daily");
                    } else if (statusTask.equals("5")) {
                        datapost.put("status", "expired");
                    }

                }


                // A new OkHttp client and Retrofit instance are built on every call, each with
                // connect, read and write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient okClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RegisterAPIInterface apiInterface;
                apiInterface = retrofit.create(RegisterAPIInterface.class);
                // The stored token is passed as the first argument of taskFilter and the filter
                // map as the second.
                Call<ResponseDataTask> fetchData = apiInterface.taskFilter(token, datapost);
                // Captures the list this request belongs to. A refresh swaps dataList for a new
                // object, so the identity check in both callbacks drops responses that arrive
                // after a refresh.
                final List<DataTask> requestResults = dataList;
                fetchData.enqueue(new Callback<ResponseDataTask>() {
                    @Override
                    public void onResponse(Call<ResponseDataTask> call, Response<ResponseDataTask> response) {
                        // Stale callback: its list was replaced, so it must not touch the new
                        // list, the adapter or pageNumber.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // For pages after the first, the last entry is taken to be the
                                // loadMore placeholder and is removed before results are added.
                                if (pageNumber != 1) {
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
                                // An error code of 0 means the API accepted the request; any other
                                // code goes to the error branch with a toast.
                                if (response.body().getErrCode() == 0) {
                                    int jmlData = response.body().getData().getData().size();
                                    // A non-empty page is appended and the page number advanced.
                                    // For example, page 2 returning 10 tasks makes pageNumber 3
                                    // and clears isLoading.
                                    if (jmlData > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                    } else {
                                        // An empty page leaves isLoading as it was; after a
                                        // loadMore it stays true, so scrolling requests nothing
                                        // more until a later response clears it. The empty-data
                                        // picture appears only when the whole list is empty.
                                        existLoad.add("Reload");
                                        if (dataList.size() <= 0) {

                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }

                                    loading.setVisibility(View.GONE);
                                } else {
                                    // The placeholder was already removed above; this removes it
                                    // only if it is still at the end.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {
                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    try {
                                        // The toast is wrapped so that a failure showing it cannot
                                        // skip the cleanup that follows.
                                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast.show();
                                    } catch (Exception e) {

                                    }
                                    loading.setVisibility(View.GONE);
                                    isLoading = false;

                                }

                                loading.setVisibility(View.GONE);


                            }

                        } else {
                            // A non-2xx HTTP status gets the same cleanup as an API error: drop
                            // the placeholder, show the error toast, hide the loading bar and
                            // clear isLoading.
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
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e) {

                                }
                                loading.setVisibility(View.GONE);
                                isLoading = false;


                                Log.v("DoneFragment", "tidak sukses");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDataTask> call, Throwable t) {
                        // Reached on network errors or when the response cannot be processed; the
                        // same stale-list check applies before any state is touched.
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
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {

                            }
                            isLoading = false;
                        }

                    }
                });
            } catch (Exception e) {

                // Exceptions thrown while building or enqueuing the request take the same cleanup
                // path as a failed response, so a pending placeholder and isLoading are not left
                // behind.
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
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    isLoading = false;
                }
            }

        }

    }


}

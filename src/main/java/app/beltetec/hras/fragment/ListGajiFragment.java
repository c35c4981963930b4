/*
 * Shows a paged list of employee payroll records fetched from the backend, gated by a stored "can
 * view payroll" preference. onActivityCreated sets up the RecyclerView and loads page 1. A scroll
 * listener appends a null placeholder row and requests the next page once the last full page is
 * reached. Swipe-to-refresh and a refresh hook on the host activity both reset the page counter
 * and the list. The fields dataList, pageNumber, isLoading and scrollPosition are shared between
 * these listeners and the asynchronous Retrofit callbacks, which drop any response belonging to a
 * list that a refresh has since replaced.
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
import app.beltetec.hras.GajiActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.EmployeeGajiAdapter;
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

/**
 * Must be hosted by GajiActivity, because onCreateView casts the activity to register a refresh
 * hook on it.
 */
public class ListGajiFragment extends Fragment {
    private EmployeeGajiAdapter cAdapter;
    /**
     * Backing list shared with the adapter; while a next page is in flight its last entry is a
     * null placeholder. Refresh replaces the instance rather than clearing it, which is how stale
     * callbacks are recognized.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private RecyclerView mRootView;
    private ProgressBar loading;
    /**
     * One-based index of the next page to request; incremented only after a successful non-empty
     * page.
     */
    private int pageNumber = 1;
    FloatingActionButton fab;
    private SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;
    private TextView textNoInternet;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only view lookups and the activity refresh hook happen here; list setup waits for
        // onActivityCreated.
        View view = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet) ;
        loading = (ProgressBar) view.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner by multiplying it with the primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((GajiActivity) getActivity()).setFragmentRefreshListener(new GajiActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                // The permission is stored as a string, and only the exact value "true" allows
                // loading; a missing key reads as "" and falls through to the no-permission view.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewPayroll), "").equals("true")) {
                    pageNumber = 1;
                    // A fresh list and adapter instead of clearing the old one: callbacks from
                    // requests started before this point compare their captured list with dataList
                    // and return early, so late pages cannot land in the new list.
                    dataList = new ArrayList<>();
                    cAdapter = new EmployeeGajiAdapter(dataList, getActivity());
                    mRootView.setAdapter(cAdapter);
                    // The swipe spinner stops at once; progress for the first page is shown by the
                    // separate ProgressBar, which fetchService makes visible because the new list
                    // is empty.
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    // Re-registers the paging listener; initScrollListener clears any earlier one,
                    // so repeated refreshes never stack listeners.
                    initScrollListener();
                } else {
                    swiperefresh.setRefreshing(false);
                    // Without permission no request is made; the warning image and message replace
                    // the list and the spinner is hidden.
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the view fields used by initRecyclerView are already
        // assigned.
        initRecyclerView();
    }

    /**
     * Configures the RecyclerView, installs the swipe handler, and either performs the initial
     * load or shows the no-permission state, using the same permission test as both refresh paths.
     */
    private void initRecyclerView() {
        cAdapter = new EmployeeGajiAdapter(dataList, getActivity());

        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getActivity(),
                DividerItemDecoration.VERTICAL
        );

        mDividerItemDecoration = new DividerItemDecoration(
                getActivity(),
                DividerItemDecoration.VERTICAL
        );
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
        // Same logic as the activity refresh hook in onCreateView.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewPayroll), "").equals("true")) {
                            pageNumber = 1;
                            dataList = new ArrayList<>();
                            cAdapter = new EmployeeGajiAdapter(dataList, getActivity());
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
        // Initial load of page 1 into the current dataList; later reloads go through the refresh
        // handlers instead.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewPayroll), "").equals("true")) {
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
     * Guards against overlapping page requests. A load-more sets it, and a non-empty page or any
     * error path clears it. After an empty page it stays true, so further scrolling sends no
     * requests until a later response clears it.
     */
    boolean isLoading = false;

    private void initScrollListener() {
        // Clearing first keeps exactly one paging listener attached however often this is called.
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Loads more only when the last item is fully visible and the list length is
                    // an exact multiple of count_paging, meaning every page so far came back full.
                    // For example, with a page size of 10, 20 rows request the next page, while 25
                    // rows mean the last page was partial and nothing is requested. A trailing
                    // placeholder also blocks it, since 21 is not a multiple of 10.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1 && !(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                        //bottom of list!
                        loadMore();
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Appends a null placeholder, notifies the adapter of the insertion and requests pageNumber.
     * Every completion path with pageNumber above 1 removes the last row again to take this
     * placeholder out.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Factory returning a new instance with no arguments; the fragment reads its filters and
     * permission from preferences.
     */
    public static Fragment newInstance() {
        return (new ListGajiFragment());
    }

    /**
     * Index of the placeholder most recently removed, passed to notifyItemRemoved; if a removal
     * throws, it keeps its earlier value.
     */
    int scrollPosition = 0;

    /**
     * Requests page pageNumber with the current filters and merges the result into dataList in the
     * callback. Does nothing if the fragment is detached, since resources and preferences need an
     * attached context.
     */
    public void fetchService() {
        if (isAdded()) {
            // The full-screen spinner is shown only for the first page; later pages rely on the
            // placeholder row.
            if (dataList.size() <= 0)
                loading.setVisibility(View.VISIBLE);
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
                Map<String, String> data = new HashMap<String, String>();
                // The size comes from the same count_paging resource the scroll listener divides
                // by, so full pages keep the list length a multiple of it.
                data.put("page", String.valueOf(pageNumber));
                data.put("size", getResources().getString(R.string.count_paging));
                data.put("Grab", "approval");

                String companyId = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                // A stored "0" means no company filter and the key is left out; an unset
                // preference reads as "", which is not "0", so it is sent as an empty value.
                if (!companyId.equals("0"))
                    data.put("CompanyId", companyId);
                String organizationId = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                if (!organizationId.equals("0"))
                    data.put("OrganizationId", organizationId);

                // The search term is added only when non-empty.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                    data.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                }
                // A new OkHttp client and Retrofit instance are built on every call, each with
                // connect, read and write timeouts of TIMEOUT_REQUEST seconds.
                OkHttpClient okkHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okkHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                //Creating an object of our api interface
                RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);

                Call<ResponseDataEmployee> call = api.getEmployeeRemuneration(token, data);
                // Captures the list instance this request belongs to; the callbacks compare it
                // with dataList to detect a refresh in between.
                final List<DataEmployee> requestResults = dataList;
                /**
                 * Enqueue Callback will be call when get response...
                 */
                call.enqueue(new Callback<ResponseDataEmployee>() {
                    @Override
                    public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                        // A refresh has swapped in a new list, so this response belongs to an
                        // abandoned request and is ignored.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // Any page after the first was started by loadMore, so the last
                                // row is taken to be its placeholder and removed. Example: 10 rows
                                // plus the placeholder give 11; removing index 10 leaves 10, and
                                // 10 is the position reported as removed.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                // An error code of 0 marks a usable payload; any other value goes
                                // to the error branch below.
                                if (response.body().getErrCode() == 0) {
                                    // A non-empty page is appended, the counter moves to the next
                                    // page and paging is re-enabled.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                    } else {
                                        // An empty page leaves isLoading unchanged, so after a
                                        // load-more it stays true and paging stops. Only when the
                                        // whole list is empty is the empty-data image shown.
                                        existLoad.add("Reload");
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);

                                } else {
                                    // Here the last row is removed only after checking that it is
                                    // the null placeholder.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {

                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    // Any exception from showing the toast is swallowed so the
                                    // lines below still run.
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
                            // An HTTP error status gets the same cleanup as a network failure:
                            // drop the placeholder, show a toast, hide the spinner and re-enable
                            // paging.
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
                        // Same staleness test as in onResponse.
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
                // Exceptions raised while building or enqueuing the request get the same cleanup
                // as the callbacks.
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
                    if (isAdded())
                        loading.setVisibility(View.GONE);
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            }

        }
    }

    /**
     * Minimal view holder that only wraps an inflated row.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter reporting a fixed number of rows, each inflated from item_relative_employe and never
     * bound, so every row shows the layout as inflated.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(root);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
        }

        @Override
        public int getItemCount() {
            // The count fixed at construction; the adapter has no backing data.
            return numItems;
        }
    }
}

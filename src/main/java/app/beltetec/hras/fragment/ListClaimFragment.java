/*
 * Shows a paged list of claims for approval in a RecyclerView, but only when the stored preference
 * for reimbursement approval reads "true"; otherwise it shows a no-permission message. Pages come
 * from a Retrofit call whose query is built from page number, page size and filter values kept in
 * default SharedPreferences. Scrolling to the last fully visible row appends a null placeholder
 * and requests the next page. A refresh, from a swipe or from the host activity, swaps in a new
 * list and adapter, and responses tied to the old list are dropped. The fields pageNumber,
 * isLoading and dataList are shared by the scroll listener, the refresh handlers and the network
 * callbacks, all on the main thread.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ClaimActivity;
import app.beltetec.hras.DetailClaimActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.ClaimAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.ResponseClaim;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
 * Must be hosted by ClaimActivity, because onCreateView casts getActivity() to it to register a
 * refresh listener.
 */
public class ListClaimFragment extends Fragment {
    private RecyclerView mRootView;
    private ClaimAdapter cAdapter;
    /**
     * Backing list of the current adapter; it is replaced, not cleared, on refresh, and
     * fetchService compares list identity to drop stale responses.
     */
    private List<DataClaim> dataList = new ArrayList<>();
    /**
     * Only ever appended with "Reload" after a successful response; nothing in this class reads
     * it.
     */
    private List<String> existLoad = new ArrayList<>();
    private ProgressBar loading;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;
    /**
     * True while a next-page request started by the scroll listener is pending; it blocks further
     * loads until a callback resets it.
     */
    boolean isLoading = false;
    FloatingActionButton fab;
    /**
     * Page to request next, starting at 1; it goes up only after a non-empty successful page, and
     * a value other than 1 tells the callbacks that loadMore added a placeholder.
     */
    private int pageNumber = 1;
    /**
     * Index of the removed placeholder, reused to notify the adapter after removal.
     */
    int scrollPosition = 0;
    public ListClaimFragment() {

    }

    /**
     * Inflates the layout, hides the warning image, tints the spinner and registers the
     * activity-driven refresh; loading itself starts later in initRecyclerView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Colours the indeterminate spinner with the primary colour through a MULTIPLY filter.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        ((ClaimActivity) getActivity())
                .setFragmentRefreshListener(new ClaimActivity.FragmentRefreshListener1() {
                    @Override
                    public void onRefresh() {
                        // Re-reads the permission on every refresh, so a changed preference takes
                        // effect without recreating the fragment.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        String can_approve_reimbursement = prefs.getString(getResources().getString(R.string.pref_CanApproveReimbursement), "");
                        // A missing key yields "", so only the exact string "true" allows loading.
                        if (can_approve_reimbursement.equals("true")) {
                            // Your code to refresh the list contents
                            pageNumber = 1;
                            // A fresh list makes the requestResults check in fetchService ignore
                            // any request still pending for the old list.
                            dataList = new ArrayList<>();
                            cAdapter = new ClaimAdapter(dataList, getActivity());
                            mRootView.setAdapter(cAdapter);
                            // Stops the swipe indicator at once; with an empty list fetchService
                            // shows the central ProgressBar instead.
                            swiperefresh.setRefreshing(false);
                            fetchService();
                            // Re-attaches the paging listener, which clears the previous one first
                            // so listeners do not pile up.
                            initScrollListener();
                        } else {
                            // Without permission, the list is left as is and the no-permission
                            // icon and text are shown.
                            swiperefresh.setRefreshing(false);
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

    /**
     * Runs after onCreateView, so all the views that initRecyclerView touches are already bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();

    }

    /**
     * Sets up the layout, the item clicks and the swipe refresh, then starts the first load or
     * shows the no-permission state.
     */
    private void initRecyclerView() {
        cAdapter = new ClaimAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Loads the divider drawable into the decoration.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        itemDecoration.setDrawable(drawable);


        mRootView.setAdapter(cAdapter);
        // Item taps go through RecyclerTouchListener, which hands back the adapter position of the
        // tapped row.
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The loading placeholder added by loadMore is null, so a tap on it does nothing.
                final DataClaim claim = dataList.get(position);
                if (claim == null) {
                    return;
                }
                // Writes "1" under the dayoff flag key before opening the detail screen.
                PreferenceManager.getDefaultSharedPreferences(getContext())
                        .edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent i = new Intent(getContext(), DetailClaimActivity.class);
                // Mengirim data
                i.putExtra("detail", new Gson().toJson(claim));
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The swipe gesture runs the same logic as the activity's refresh listener.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String can_approve_reimbursement = prefs.getString(getResources().getString(R.string.pref_CanApproveReimbursement), "");
                if (can_approve_reimbursement.equals("true")) {
                    // Your code to refresh the list contents
                    pageNumber = 1;
                    dataList = new ArrayList<>();
                    cAdapter = new ClaimAdapter(dataList, getActivity());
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
        // First load at setup, with the same permission check as the refresh paths.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String can_approve_reimbursement = prefs.getString(getResources().getString(R.string.pref_CanApproveReimbursement), "");

        if (can_approve_reimbursement.equals("true")) {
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
     * Paging fires when the last fully visible row is the last list entry and the list size is a
     * whole multiple of count_paging. With a page size of 10, a list of 20 loads page 3, while a
     * list of 23 means a short page arrived and loading stops.
     */
    private void initScrollListener() {
        // Removes any listener from an earlier call, since refreshes call this again.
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
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // A non-zero remainder means the last page came back shorter than a full
                        // page, so there is nothing more to fetch.
                        if ((dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging))) > 0) {

                        } else {
                            //bottom of list!
                            loadMore();
                            // Set after loadMore because fetchService only enqueues the call, so
                            // the callback always runs later on the main thread and resets the
                            // flag.
                            isLoading = true;
                        }


                    }
                }
            }
        });
    }

    /**
     * Appends a null placeholder row and requests the page given by pageNumber; the callbacks
     * remove it because pageNumber is then above 1.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    public static Fragment newInstance() {
        return new ListClaimFragment();
    }

    /**
     * Bare view holder that only wraps an inflated row view.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reports a fixed number of items, inflating the item_relative_employe row for each one and
     * binding nothing.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @NonNull
        @Override
        public FakePageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull FakePageVH holder, int position) {
            // Do nothing
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }

    /**
     * Builds the query from preferences, sends it asynchronously, and in the callback removes the
     * placeholder, appends results or shows empty or error states. It does nothing once the
     * fragment is detached.
     */
    public void fetchService() {
        if (isAdded()) {
            // The centre spinner is shown only for an empty list; later pages rely on the
            // placeholder row.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);


            try {

                Log.v("DoneFragment", "masuk try");

                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                String token = prefs.getString(getResources().getString(R.string.pref_token), "");

                // Page, page size and the fixed "Grab"="approval" are always sent; every other key
                // is added only when its preference is set.
                Map<String, String> postParam = new HashMap<>();
                postParam.put("page", String.valueOf(pageNumber));
                postParam.put("size", getResources().getString(R.string.count_paging));
                postParam.put("Grab", "approval");
                String companyId = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                // "0" in a filter preference means no filter. An unset preference gives "", which
                // is not "0", so the key is still sent with an empty value.
                if (!companyId.equals("0")) {
                    postParam.put("CompanyId", companyId);

                }
                String dataAsset = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                if (!dataAsset.equals("0")) {
                    postParam.put("OrganizationId", dataAsset);

                }
                if (!(PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty())) {
                    // Dates get a time appended so the range covers whole days, from midnight on
                    // the start day to 23:59:59 on the end day.
                    postParam.put("start", PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getResources().getString(R.string.pref_dayoff_start), "") + "T00:00:00");

                }
                if (!(PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty())) {
                    postParam.put("end", PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getResources().getString(R.string.pref_dayoff_end), "") + "T23:59:59");

                }
                if (!(PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty())) {
                    postParam.put("search", PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getResources().getString(R.string.pref_dayoff_search), ""));

                }
                String filterStatus = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_status), "");
                String assetCategory = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_id_filter_category_asset), "");
                // Maps the stored status code to the server value: 1 inreview, 2 approved, 3
                // rejected, 4 mine, 5 cairfalse, 6 cairtrue, 7 kasbon. Any other code adds no
                // status.
                if (!filterStatus.equals("0")) {
                    //pending
                    if (filterStatus.equals("1")) {

                        postParam.put("status", "inreview");

                    }


                    //disetujui
                    else if (filterStatus.equals("2")) {

                        postParam.put("status", "approved");

                    }


                    //ditolak
                    else if (filterStatus.equals("3")) {


                        postParam.put("status", "rejected");

                    }
                    else if (filterStatus.equals("4")) {


                        postParam.put("status", "mine");
                    } else if (filterStatus.equals("5")) {


                        postParam.put("status", "cairfalse");
                    } else if (filterStatus.equals("6")) {


                        postParam.put("status", "cairtrue");
                    }else if (filterStatus.equals("7")) {


                        postParam.put("status", "kasbon");
                    }
                }
                // Any category other than "0" is sent as constantaID, including "" when unset.
                if (!assetCategory.equals("0")) {
                    Log.v("masukif", assetCategory);
                    postParam.put("constantaID", assetCategory);

                }

                // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();
                // A new client and Retrofit instance are built for each request from the base_url
                // resource, with Gson parsing.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                Call<ResponseClaim> call = service.getClaim(token, postParam);
                // Records which list this request belongs to; after a refresh dataList points to a
                // new list and the callbacks return early.
                final List<DataClaim> requestResults = dataList;
                call.enqueue(new Callback<ResponseClaim>() {
                    @Override
                    public void onResponse(Call<ResponseClaim> call, Response<ResponseClaim> response) {
                        // Identity check, not equals: a response for a replaced list must not add
                        // rows or remove the placeholder of the new list.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {

                                // drop the loading placeholder appended by loadMore()
                                if (pageNumber != 1) {
                                    // With 20 rows plus the placeholder, index 20 is removed and
                                    // the size becomes 20, so scrollPosition equals the removed
                                    // index. The catch covers an empty list, which would throw on
                                    // index -1.
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }

                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                // errCode 0 marks a good response; any other code shows the error
                                // toast and keeps the current rows.
                                if (response.body().getErrCode() == 0) {
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        // The page advances only when rows arrived, so a failed or
                                        // empty page is asked for again on the next trigger.
                                        pageNumber++;
                                        isLoading = false;
                                    } else {
                                        // An empty page leaves isLoading true, so scrolling loads
                                        // nothing more until a refresh resets the list.
                                        existLoad.add("Reload");
                                        // The empty-data icon appears only when no rows were
                                        // loaded at all, not when a later page comes back empty.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }

                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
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
                            // HTTP error status: removes the placeholder as above, shows the toast
                            // and allows another load attempt.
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

                    // Network or parsing failure, handled like an HTTP error, with the same
                    // stale-list and attachment checks.
                    @Override
                    public void onFailure(Call<ResponseClaim> call, Throwable t) {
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
                // Catches exceptions thrown while building or sending the request and cleans up
                // the same way as the failure callback.
                if (isAdded()) {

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

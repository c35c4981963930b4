/*
 * Shows a paged, filterable list of DataCuti records fetched with Retrofit, but only when the
 * stored pref_CanApproveDayOff preference is exactly "true"; otherwise it shows a no-permission
 * image and message. Views are bound in onCreateView, and initRecyclerView then wires the adapter,
 * row clicks, swipe refresh and the first fetch. fetchService builds query parameters from filter
 * values kept in default shared preferences and enqueues a request. Its callbacks mutate the
 * shared dataList, pageNumber and isLoading state. Scrolling to the bottom appends a null
 * placeholder row and requests the next page, and the callbacks remove that row again. A swipe or
 * an activity-triggered refresh replaces dataList with a new list, so callbacks for requests made
 * against the old list are ignored.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.DetailCutiActivity;
import app.beltetec.hras.ListCutiActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.CutiAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCuti;
import app.beltetec.hras.model.ResponseCuti;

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

public class ListCutiFragment extends Fragment {
    private RecyclerView mRootView;
    /**
     * Backs the adapter and may end with a null row that stands for the loading placeholder while
     * a next page is in flight. Refresh swaps in a new list instead of clearing it, and callbacks
     * compare references to detect requests that belong to an earlier list.
     */
    private List<DataCuti> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private CutiAdapter cAdapter;
    /**
     * Blocks further page requests from the scroll listener. It is cleared on a non-empty page and
     * on every error path, but an empty page leaves it set, so reaching the bottom again requests
     * nothing more until a later request clears it.
     */
    boolean isLoading = false;
    private TextView textNoInternet;
    FloatingActionButton fab;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;

    /**
     * Next page to request, starting at 1. It is incremented only after a non-empty page arrives,
     * and callbacks treat any value other than 1 as meaning a placeholder row was appended.
     */
    private int pageNumber = 1;
    /**
     * Index the placeholder row occupied before removal, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    private ImageView imgWarning;

    /**
     * The cast below requires the host activity to be ListCutiActivity; any other host throws
     * ClassCastException when the view is created.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) mRoot.findViewById(R.id.my_recycler_view);

        textNoInternet = (TextView) mRoot.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) mRoot.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout)mRoot.findViewById(R.id.swiperefresh);

        imgWarning = mRoot.findViewById(R.id.imgWarning);

        imgWarning.setVisibility(View.GONE);
        // Multiplies the indeterminate spinner drawable with colorPrimary so it takes the theme
        // colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((ListCutiActivity)getActivity()).setFragmentRefreshListener(new ListCutiActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                SharedPreferences settings2 = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // A missing key yields "", and only the exact string "true" counts, so an unset
                // preference is treated as no permission.
                String CanApproveDayOff = settings2.getString(getResources().getString(R.string.pref_CanApproveDayOff), "");

                if(CanApproveDayOff.equals("true")){
                    pageNumber = 1;

                    // A new list and adapter, rather than clearing the old one, make in-flight
                    // callbacks see requestResults != dataList and drop their results.
                    dataList = new ArrayList<>();
                    cAdapter = new CutiAdapter(dataList, getActivity());
                    mRootView.setAdapter(cAdapter);

                    // The swipe indicator is stopped at once because, with the list now empty,
                    // fetchService shows the central loading spinner instead.
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    // Re-registers the scroll listener; initScrollListener clears old listeners
                    // first, so repeated refreshes keep exactly one.
                    initScrollListener();
                } else {
                    // Without permission the list is left untouched; only the warning image,
                    // message and hidden spinner change.
                    swiperefresh.setRefreshing(false);

                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));

                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));

                    loading.setVisibility(View.GONE);
                }
            }
        });

        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Sets up the adapter, layout, click and swipe handling, then performs the permission check
     * that decides whether the first page is fetched.
     */
    private void initRecyclerView() {
        cAdapter = new CutiAdapter(dataList, getActivity());

        mRootView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mRootView.setLayoutManager(manager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                DataCuti cuti = dataList.get(position);
                if (cuti == null) {
                    return;
                }
                // The pref_dayoff_flag preference is set to "1" before the detail screen starts,
                // so it is in place when that activity reads preferences.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();

                Intent intent = new Intent(getContext(), DetailCutiActivity.class);
                // The whole record is passed as a Gson JSON string under the "detail" extra, so
                // the receiver must parse it back into DataCuti.
                intent.putExtra("detail", new Gson().toJson(cuti));
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Swipe-to-refresh handler, identical to the activity refresh listener registered in
        // onCreateView.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SharedPreferences settings2 = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String CanApproveDayOff = settings2.getString(getResources().getString(R.string.pref_CanApproveDayOff), "");

                if(CanApproveDayOff.equals("true")){
                    pageNumber = 1;

                    dataList = new ArrayList<>();
                    cAdapter = new CutiAdapter(dataList, getActivity());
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

        // Initial permission check. Only with permission is the first page fetched and paging
        // enabled; otherwise no scroll listener is attached at all.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String CanApproveDayOff = settings.getString(getResources().getString(R.string.pref_CanApproveDayOff), "");

        if(CanApproveDayOff.equals("true")){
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
     * clearOnScrollListeners removes every scroll listener on the RecyclerView, not only ones
     * added here, before adding the paging listener.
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

                try{
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (!isLoading) {
                        // The bottom is reached when the last fully visible position equals the
                        // last index of dataList, which may be the placeholder row.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            //bottom of list!
                            Double sisaBagi = (double) (dataList.size()) % Integer.parseInt(getResources().getString(R.string.count_paging));
                            if(!(sisaBagi > 0)){
                                loadMore();
                                // Setting the flag after loadMore still blocks repeats, because
                                // the enqueued callback runs later on the main thread, after this
                                // method returns.
                                isLoading = true;
                            }
                        }
                    }
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * The appended null row is the placeholder that the callbacks remove by taking the last
     * element when pageNumber is not 1.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Drops the last row, records its index in scrollPosition and fetches again. Unlike the
     * callbacks, it does not notify the adapter of the removal.
     */
    private void closeMore() {
        try{
            dataList.remove(dataList.size() - 1);
            scrollPosition = dataList.size();
            fetchService();
        }catch(Exception e){

        }
    }

    /**
     * Returns a fragment with no arguments; all inputs come from shared preferences.
     */
    public static Fragment newInstance() {
        return new ListCutiFragment();
    }


    /**
     * Does nothing when the fragment is not added. Otherwise it builds the query from preferences
     * and enqueues the request, and the callbacks update the list asynchronously.
     */
    public void fetchService() {
        if (isAdded()) {

            // The central spinner appears only for an empty list; later pages rely on the
            // placeholder row instead.
            if(dataList.size() <= 0){
                loading.setVisibility(View.VISIBLE);
            }

            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");

                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
                String token = settings.getString(getResources().getString(R.string.pref_token), "");
                Map<String, String> params = new HashMap<>();

                // page is 1-based and size is the same count_paging value that the scroll listener
                // uses to detect a full page.
                params.put("page",String.valueOf(pageNumber));
                params.put("size", getResources().getString(R.string.count_paging));

                SharedPreferences CompanyId = PreferenceManager.getDefaultSharedPreferences(getContext());
                String Company = CompanyId.getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                // "0" means no company filter; any other stored value, including an unset one, is
                // sent as CompanyId.
                if(!Company.equals("0")){
                    params.put("CompanyId", Company);
                }
                SharedPreferences OrganizationId = PreferenceManager.getDefaultSharedPreferences(getContext());
                String Organization = OrganizationId.getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                if(!Organization.equals("0")){
                    params.put("OrganizationId", Organization);
                }

                // Grab is always sent as "approval", whatever the filters hold.
                params.put("Grab", "approval");

                SharedPreferences settings3 = PreferenceManager.getDefaultSharedPreferences(getContext());
                String dayOffStart = settings3.getString(getResources().getString(R.string.pref_dayoff_start), "");
                // The start, end and search filters are added only when non-empty, so clearing a
                // preference removes the parameter.
                if(!dayOffStart.isEmpty()){
                    params.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }
                SharedPreferences settings2 = PreferenceManager.getDefaultSharedPreferences(getContext());
                String dayOffEnd = settings2.getString(getResources().getString(R.string.pref_dayoff_end), "");

                if(!dayOffEnd.isEmpty()){
                    params.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }

                SharedPreferences settings6 = PreferenceManager.getDefaultSharedPreferences(getContext());
                String dayOffSearch = settings6.getString(getResources().getString(R.string.pref_dayoff_search), "");
                if(!dayOffSearch.isEmpty()){
                    params.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                }

                SharedPreferences settings5 = PreferenceManager.getDefaultSharedPreferences(getContext());
                String Status = settings5.getString(getResources().getString(R.string.pref_dayoff_status), "");

                // Status codes "1" to "4" map to inreview, approved, rejected and mine. "0" and
                // any other value add no status parameter.
                if(!Status.equals("0")){
                    if(Status.equals("1")){
                        params.put("status", "inreview");
                    } else if(Status.equals("2")){
                        params.put("status", "approved");
                    } else if(Status.equals("3")){
                        params.put("status", "rejected");
                    } else if(Status.equals("4")){
                        params.put("status", "mine");
                    }
                }

                // A new OkHttpClient and Retrofit instance are built on every call, with all three
                // timeouts set to AppConstants.TIMEOUT_REQUEST seconds.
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

                RegisterAPIInterface apiService =
                        retrofit.create(RegisterAPIInterface.class);

                // The token from preferences is passed as stored, possibly empty, and params
                // carries only the filters added above.
                Call<ResponseCuti> call = apiService.mGetListCutiList(
                        token,
                        params
                );
                // Captures which list this request belongs to. A refresh replaces dataList, so the
                // callbacks below can tell their results are stale.
                final List<DataCuti> requestResults = dataList;
                call.enqueue(new Callback<ResponseCuti>() {
                    @Override
                    public void onResponse(Call<ResponseCuti> call, Response<ResponseCuti> response) {
                        // A stale response is dropped before touching the list; otherwise it could
                        // remove a row or append an old page to the refreshed list.
                        if (requestResults != dataList) {
                            return;
                        }

                        if (response.isSuccessful()) {

                            if (isAdded()) {
                                // Removes the placeholder that loadMore added. With 20 rows plus
                                // the null row, the size is 21; index 20 is removed,
                                // scrollPosition becomes 20 and the adapter is told that row 20
                                // left.
                                if (pageNumber != 1) {
                                    try{
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    }catch (Exception e){

                                    }
                                    try{
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }catch (Exception e){

                                    }
                                }

                                // HTTP success can still carry a non-zero error code, which is
                                // handled like a failure below.
                                if (response.body().getErrCode() == 0) {
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        // New rows are appended after the existing ones and the
                                        // whole adapter is refreshed. Only a non-empty page
                                        // advances pageNumber and unlocks paging.
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();

                                        pageNumber++;
                                        isLoading = false;
                                    } else {
                                        // An empty page leaves isLoading set. The empty-data image
                                        // appears only when nothing was loaded at all, so an empty
                                        // later page changes no visible message.
                                        existLoad.add("Reload");
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Server-side error: drop the loading row if still there and
                                    // unlock scrolling so the user can retry by scrolling again.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try{
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        }catch (Exception e){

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
                            // Non-2xx HTTP response: removes the placeholder on later pages, shows
                            // an error toast and unlocks paging so scrolling to the bottom retries
                            // the same page.
                            if (isAdded()) {
                                if (pageNumber != 1) {
                                    try{
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    }catch (Exception e){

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
                    public void onFailure(Call<ResponseCuti> call, Throwable t) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try{
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                }catch (Exception e){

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

                // Reached when building the request throws, for example while reading preferences
                // or resources; it undoes the placeholder and unlocks paging as the callbacks do.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try{
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        }catch (Exception f){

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
     * RecyclerView adapter that reports a fixed item count and inflates item_relative_employe for
     * each row without binding any data, so every row shows the layout as inflated.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent, false);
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

    /**
     * Bare holder that only wraps the inflated row view for that adapter.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }
}

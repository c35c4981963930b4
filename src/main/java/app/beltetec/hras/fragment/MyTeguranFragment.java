/*
 * Shows a paged list of reprimand records fetched from a web service, but only when a stored
 * preference grants the right to issue reprimands; otherwise it shows a no-permission image and
 * message. onCreateView inflates the views and registers a refresh callback with the hosting
 * WarningLetterActivity. onActivityCreated then builds the RecyclerView, its click and scroll
 * handlers, and starts the first fetch. fetchService builds query parameters from stored filter
 * preferences, calls the service asynchronously and appends the results to dataList, which the
 * adapter shares. Scrolling to the end of a full page calls loadMore, which appends a null
 * placeholder row that the response handlers remove again once the page is past the first.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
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
import app.beltetec.hras.CreateWarningLetterActivity;
import app.beltetec.hras.DetailTeguranKuActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.WarningLetterActivity;
import app.beltetec.hras.adapter.TeguranAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataReprimand;
import app.beltetec.hras.model.ResponseDataReprimand;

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

public class MyTeguranFragment extends Fragment {
    /**
     * Holds the RecyclerView itself; every adapter swap and scroll listener is attached here.
     */
    private RecyclerView mRootView;
    /**
     * Shared with the adapter by reference. Refreshing replaces this object rather than clearing
     * it, which is also how fetchService recognises replies meant for an older list. While a
     * further page loads, it ends with a null entry.
     */
    private List<DataReprimand> dataList = new ArrayList<DataReprimand>();
    private ProgressBar loading;
    //liat list apakah sudah ada loadmore
    private List<String> existLoad = new ArrayList<>();
    //untuk load more
    boolean isLoading = false;
    /**
     * One-based number of the next page to request. A value other than 1 also tells the callbacks
     * that loadMore appended a placeholder row to remove.
     */
    private int pageNumber = 1;
    private TeguranAdapter cAdapter;
    private SwipeRefreshLayout swiperefresh;
    private TextView textNoInternet;
    private ImageView imgWarning;
    ExtendedFloatingActionButton fab;
    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fab, container, false);
        mRootView = rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = rootView.findViewById(R.id.textNoInternet);
        loading = rootView.findViewById(R.id.loading);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        // Stays hidden until a no-permission or empty-data state needs it.
        imgWarning.setVisibility(View.GONE);
        ((WarningLetterActivity) getActivity())
                .setFragmentRefreshListener(new WarningLetterActivity.FragmentRefreshListener2() {
                    @Override
                    public void onRefresh() {
                        // Lets the activity request a reload; this mirrors the swipe handler in
                        // initRecyclerView. With permission it resets to page 1 and installs a
                        // fresh list and adapter, so replies still in flight for the old list are
                        // ignored, then refetches. Without permission it shows the no-access image
                        // and text.
                        if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanIssueReprimand),"").equals("true") ){
                            pageNumber = 1;
                            dataList = new ArrayList<>();
                            cAdapter = new TeguranAdapter(dataList, getActivity());
                            mRootView.setAdapter(cAdapter);
                            // Stops the swipe spinner at once. Because the new list is empty,
                            // fetchService shows the centre ProgressBar instead.
                            swiperefresh.setRefreshing(false);
                            fetchService();
                            // Re-registering the paging listener replaces the previous one rather
                            // than stacking a second.
                            initScrollListener();
                        }else{
                            swiperefresh.setRefreshing(false);
                            imgWarning.setVisibility(View.VISIBLE);
                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                            textNoInternet.setVisibility(View.VISIBLE);
                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                            loading.setVisibility(View.GONE);
                        }
                    }
                });
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        fab = rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity() , CreateWarningLetterActivity.class);
                startActivity(intent);
            }
        });
        // The button for creating a new letter shows only when the stored permission string is
        // exactly "true"; a missing value reads as "" and hides it.
        if(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_CanIssueReprimand),"").equals("true") ){
            fab.setVisibility(View.VISIBLE);
        }else{
            fab.setVisibility(View.GONE);
        }
        // Tints the indeterminate spinner with the primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because it uses swiperefresh and fab, which
        // onCreateView looks up.
        initRecyclerView();
    }

    private void initRecyclerView() {

        cAdapter = new TeguranAdapter(dataList, getActivity());

        // Row size doesn't depend on content, so RecyclerView can skip relayout of itself when
        // items change.
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());


        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration2.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The position indexes dataList directly. A null entry is the loading placeholder,
                // so taps on it do nothing.
                DataReprimand data = dataList.get(position);
                if (data == null) {
                    return;
                }
                // Stores pref_dayoff_flag as "1" before the detail screen opens.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();

                Intent intent = new Intent(getContext() , DetailTeguranKuActivity.class);

                // sending data to new activity
                Gson gson = new Gson();
                // The record travels as a Gson JSON string under the "detail" extra, so
                // DetailTeguranKuActivity must read it back into a compatible type.
                String json = gson.toJson(data);
                intent.putExtra("detail", json);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh follows the same rule as the activity callback: reset paging and
                // reload with permission, otherwise show the no-access state.
                if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanIssueReprimand),"").equals("true") ){
                    pageNumber = 1;
                    dataList = new ArrayList<>();
                    cAdapter = new TeguranAdapter(dataList, getActivity());
                    mRootView.setAdapter(cAdapter);
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    initScrollListener();
                }else{
                    swiperefresh.setRefreshing(false);
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }
            }
        });

        // This listener only animates the button; paging is handled by the separate listener from
        // initScrollListener.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling up (negative dy) expands the floating button to show its label;
                // scrolling down shrinks it to its icon.
                if (dy < 0 && !fab.isExtended())
                    fab.extend();
                else if (dy > 0 && fab.isExtended())
                    fab.shrink();
            }
        });

        // Initial load, gated by the same permission string as the refresh paths.
        if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanIssueReprimand),"").equals("true") ){
            fetchService();
            initScrollListener();
        }else{
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.setVisibility(View.GONE);
        }

    }

    /**
     * Kept so initScrollListener can detach the previous paging listener before adding the next.
     */
    private RecyclerView.OnScrollListener scrollListener;

    private void initScrollListener() {
        // Removing the old instance first leaves exactly one paging listener however many
        // refreshes occur.
        mRootView.removeOnScrollListener(scrollListener);
        mRootView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Skips checks while a page request is pending; otherwise every scroll event at
                // the bottom would append another placeholder and request.
                if (!isLoading) {
                    // Fires only when the last list entry is fully visible, meaning the user has
                    // reached the end.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // only load more when the last page was full
                        double remainder = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                        if (!(remainder > 0)) {

                            loadMore();

                            // Set after loadMore returns. fetchService only enqueues the call, and
                            // Retrofit delivers the reply later on the main thread, so the flag is
                            // up before any callback runs.
                            isLoading = true;

                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        // The null entry marks the pending page at the end of the list. Every response and error
        // path removes the last entry when pageNumber is not 1, relying on this placeholder being
        // there.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }


    /**
     * Bare holder that binds no data.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter reporting a fixed numItems rows, each inflated from item_relative_employe and left
     * unbound.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(view); // just a fake view holder
        }

        public void onBindViewHolder(FakePageVH holder, int position) {
            // no op
        }

        public int getItemCount() {
            return this.numItems;
        }
    }

    /**
     * Factory used by the hosting screen; no arguments are passed.
     */
    public static Fragment newInstance(){
        return new MyTeguranFragment();
    }

    public void fetchService() {
        // getResources, getContext and the views need an attached fragment; when detached, the
        // whole fetch is skipped.
        if(isAdded()) {
            // The centre spinner appears only for the first page; later pages show the placeholder
            // row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }

            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");
                // The stored token is passed to getTeguran along with the parameters; an absent
                // token is sent as "".
                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");

                // page and size are always sent, and Grab is fixed to "approval". Company and
                // organization ids are added unless the stored value is "0". A missing preference
                // reads as "", which isn't "0", so it is sent as an empty value.
                Map<String, String> hm = new HashMap<>();
                hm.put("page", String.valueOf(pageNumber));
                hm.put("size", getResources().getString(R.string.count_paging));
                hm.put("Grab", "approval");
                String myCompany = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                if(!myCompany.equals("0")){
                    hm.put("CompanyId", myCompany);
                }
                String myOrgans = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                if(!myOrgans.equals("0")){
                    hm.put("OrganizationId", myOrgans);
                }

                // Date range, search text and status are added only when their stored strings are
                // non-empty.
                String startDate = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "");
                if (!startDate.isEmpty()) {
                    hm.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }
                String endDate = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "");
                if (!endDate.isEmpty()) {
                    hm.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }
                String search = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "");
                if (!search.isEmpty()) {
                    hm.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                }
                String status = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
                if (!status.isEmpty()) {
                    hm.put("status", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), ""));
                }

                // A new client and Retrofit service are built on every call. Connect, read and
                // write timeouts are each AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // connect timeout
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS) // socket timeout
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();
                RegisterAPIInterface apiService = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(RegisterAPIInterface.class);

                // Captures the list this request belongs to. If a refresh replaces dataList before
                // the reply arrives, the reference check makes the callback return without
                // touching the new list, adapter or page counter.
                final List<DataReprimand> requestResults = dataList;
                apiService.getTeguran(token, hm).enqueue(new Callback<ResponseDataReprimand>() {
                    @Override
                    public void onResponse(Call<ResponseDataReprimand> call, Response<ResponseDataReprimand> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if(isAdded()) {
                                // On later pages the last entry is the placeholder from loadMore,
                                // so it goes first. If the list is empty, index -1 throws. The
                                // catch then leaves scrollPosition at its previous value, which is
                                // still passed to notifyItemRemoved.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                // A successful HTTP reply can still carry an error; only ErrCode 0
                                // is treated as data.
                                if (response.body().getErrCode() == 0) {
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");

                                        // pageNumber advances only when data arrives, so after an
                                        // error the next request asks for the same page again.
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                    } else {
                                        // An empty page leaves isLoading as it is. If nothing was
                                        // ever loaded, the empty-data image and the message view
                                        // are shown.
                                        existLoad.add("Reload");
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Unlike the other paths, this one checks that the last entry
                                    // really is null before removing it.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {

                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {

                                        }

                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    // Any exception from showing the toast is swallowed so that
                                    // the spinner and isLoading below are still reset.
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
                            // Non-2xx HTTP status: remove the placeholder, show the error toast
                            // and allow another load attempt.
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
                    public void onFailure(Call<ResponseDataReprimand> call, Throwable t) {
                        // Retrofit calls this when no usable reply was obtained, for example on a
                        // network error. The same stale-list check applies as in onResponse.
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
                // Exceptions thrown while building or enqueuing the request, such as Retrofit
                // rejecting a malformed base_url, get the same cleanup as a failed reply.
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

                    // Not wrapped like the toasts in the callbacks, so an exception here
                    // propagates out of fetchService.
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            }
        }
    }
}

/*
 * Shows a paged list of employees from the approver-list API for the "CanApproveLoan" search, and
 * loads more pages as the user scrolls to the bottom. initRecyclerView runs from
 * onActivityCreated; it sets up the RecyclerView and swipe refresh and makes the first
 * fetchService call. The scroll listener calls loadMore, which appends a null placeholder and
 * requests the next page. On a non-empty page, fetchService's callbacks append the results,
 * advance pageNumber and clear isLoading; on errors they drop the placeholder and show a toast.
 * Both refresh paths restart at page one with a fresh list and adapter, and callbacks ignore
 * responses whose captured list is no longer the current one.
 */
package app.beltetec.hras.fragment;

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

public class PermissionLoanFragment extends Fragment {

    /**
     * The list view itself; despite its name it is the RecyclerView found inside the inflated
     * layout, not the layout root.
     */
    private RecyclerView mRootView;

    private TextView textNoInternet;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private PermissionEmployeeAdapter cAdapter;
    private ImageView imgWarning;

    FloatingActionButton fab;

    /**
     * Backing list shared by the adapter and the network callbacks. Refreshes replace it with a
     * new instance rather than clearing it, so its identity tells a callback whether it still
     * belongs to the current load.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();

    /**
     * Set while a scroll-triggered page load is in flight so that further scroll events do not
     * start a second request for the same page.
     */
    boolean isLoading = false;
    /**
     * Next page to request; starts at 1, rises only after a page with data arrives, and is reset
     * to 1 on refresh.
     */
    private int pageNumber = 1;
    /**
     * Index of the placeholder row that was just removed, used for the matching notifyItemRemoved
     * call.
     */
    int scrollPosition=0;

    public PermissionLoanFragment(){}



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) rootView.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // Tints the indeterminate spinner with the primary colour by multiplying it over the
        // drawable's own colours.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

        ((ResponderActivity) getActivity()).setFragmentRefreshListener(new ResponderActivity.FragmentRefreshListener1() {
            // Invoked through the host activity, which must be a ResponderActivity because
            // getActivity() is cast to it above; it performs the same reset as swipe-to-refresh.
            @Override
            public void onRefresh() {
                pageNumber = 1;
                // A new list instance rather than clear(), so callbacks for requests made before
                // this refresh see a different list and return early.
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());

                mRootView.setAdapter(cAdapter);
                // Hides the swipe spinner at once; fetchService shows the full-screen progress bar
                // instead, because the new list is empty.
                swiperefresh.setRefreshing(false);
                fetchService();
                // Re-registers the scroll listener; initScrollListener clears the old one first,
                // so at most one listener is ever attached.
                initScrollListener();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field used by initRecyclerView is already
        // assigned.
        initRecyclerView();
    }

    private void initRecyclerView(){

        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());

        // Item changes do not change the RecyclerView's own size, so layout can skip re-measuring
        // it on adapter updates.
        mRootView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        dividerItemDecoration.setDrawable(drawable);

        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Pull-to-refresh drops everything loaded so far and starts again from page one with a new
        // list and adapter.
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

        // First load of page one; the scroll listener is installed afterwards so that later pages
        // can be requested.
        fetchService();
        initScrollListener();
    }

    private void initScrollListener() {
        // Removes any listener from an earlier call so that one scroll does not trigger several
        // loads.
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Ignores scroll events while a page request is pending.
                if (!isLoading) {
                    // Fires only when the last row of dataList is fully on screen, that is, when
                    // the user has reached the end of what is loaded.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // a partial page means the last page has already been loaded
                        if (dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0){

                        } else {
                            // Example: with a page size of 10, a list of 20 rows is a multiple of
                            // the page size and triggers loadMore, while 17 rows means the last
                            // page came back short and nothing is requested; isLoading is set once
                            // the request is queued, before any callback runs on the main thread.
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        // Appends a null placeholder as the last row. Response handlers remove the last element
        // whenever pageNumber is not 1, so this placeholder must still be at the end when the
        // reply arrives.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Factory used to create the fragment; it takes no arguments and sets no extra state.
     */
    public static Fragment newInstance() {
        PermissionLoanFragment fragment=new PermissionLoanFragment();
        return fragment;
    }

    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View view) {
            super(view);
        }
    }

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

    public void fetchService(){

        // getResources, getContext and the views are only usable while the fragment is attached,
        // so detached calls do nothing.
        if (isAdded()){
            // The full-screen progress bar is shown only for the first load; later pages are
            // marked only by the placeholder row.
            if (dataList.size() <= 0){
                loading.setVisibility(View.VISIBLE);
            }

            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment","masuk try");
                SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
                String token = shared.getString(getResources().getString(R.string.pref_token), "");

                Map<String, String> parameters = new HashMap<>();
                parameters.put("page", String.valueOf(pageNumber));
                // Uses the same page-size resource as the scroll check, so a short page is
                // recognised as the last one only while the two values match.
                parameters.put("size", getResources().getString(R.string.count_paging));
                parameters.put("search", "CanApproveLoan");


                // A new client and Retrofit instance are built on every fetch, with connect, read
                // and write timeouts all set to AppConstants.TIMEOUT_REQUEST seconds.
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

                RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);

                // Captures the list this request belongs to; the callbacks compare it with
                // dataList to detect a refresh that happened in the meantime.
                final List<DataEmployee> requestResults = dataList;
                apiService.GetListApprover(token, parameters).enqueue(new Callback<ResponseDataEmployee>() {
                    @Override
                    public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                        // A refresh has replaced the list since this request was sent, so applying
                        // this page would mix old results into the new list.
                        if (requestResults != dataList) {
                            return;
                        }

                    if(response.isSuccessful()) {
                        if (isAdded()){
                            // Any page after the first was requested through loadMore, so the last
                            // element is the null placeholder to remove; the try guards the
                            // removal against an empty list.
                            if(pageNumber != 1){
                                try {
                                    dataList.remove(dataList.size() -1);
                                    scrollPosition = dataList.size();
                                }catch (Exception e){

                                }

                                cAdapter.notifyItemRemoved(scrollPosition);
                            }

                            // An error code of 0 is handled as success, and any other code is
                            // handled as a load error.
                            if (response.body().getErrCode() == 0) {
                                // For example, on page 2 with results: the placeholder is gone,
                                // the rows are appended, pageNumber becomes 3 and scrolling may
                                // load again. An empty page leaves pageNumber and isLoading as
                                // they are.
                                if (response.body().getData().size() > 0){
                                    existLoad.add("Reload");
                                    dataList.addAll(response.body().getData());
                                    cAdapter.notifyDataSetChanged();
                                    pageNumber++;
                                    isLoading = false;
                                } else {
                                    existLoad.add("Reload");
                                    // Only an empty list with no earlier rows switches to the
                                    // empty-state message and icon.
                                    if (dataList.size() <= 0){
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }
                                loading.setVisibility(View.GONE);
                            }
                            else {
                                // Unlike the other error paths, this one checks that the last row
                                // really is the null placeholder before removing it.
                                if(pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null){
                                    try {
                                        dataList.remove(dataList.size() -1);
                                        scrollPosition = dataList.size();
                                    }catch (Exception e){}

                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                try {
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception e){

                                }

                                loading.setVisibility(View.GONE);
                                isLoading = false;
                            }
                            loading.setVisibility(View.GONE);
                        }
                    } else {
                        // Handles HTTP responses outside the 2xx range: the placeholder is
                        // dropped, an error toast is shown and scrolling may retry.
                        if (isAdded()){
                            if(pageNumber != 1){
                                try {
                                    dataList.remove(dataList.size() -1);
                                    scrollPosition = dataList.size();
                                }catch (Exception e){}

                                cAdapter.notifyItemRemoved(scrollPosition);
                            }

                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e){

                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                            Log.v("DoneFragment","tidak sukses");
                        }
                    }

                    }

                    @Override
                    public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()){
                            if(pageNumber != 1){
                                try {
                                    dataList.remove(dataList.size() -1);
                                    scrollPosition = dataList.size();
                                }catch (Exception e){}

                                cAdapter.notifyItemRemoved(scrollPosition);
                            }
                            Log.v("DoneFragment","on failure");
                            loading.setVisibility(View.GONE);
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e){

                            }
                            isLoading = false;
                        }
                    }
                });
            }
            catch (Exception e){
                // Catches exceptions thrown while building or enqueuing the request, before any
                // callback runs, and undoes the placeholder and loading state in the same way.
                if (isAdded()){
                    if(pageNumber != 1){
                        try{
                            dataList.remove(dataList.size() -1);
                            scrollPosition = dataList.size();
                        }catch (Exception w){

                        }

                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment","masuk catch");
                    if (isAdded()){
                        loading.setVisibility(View.GONE);
                    }

                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            }
        }
    }

}

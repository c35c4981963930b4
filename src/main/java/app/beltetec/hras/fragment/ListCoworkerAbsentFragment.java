/*
 * Shows a paged list of DataRekanKerja records fetched over HTTP with Retrofit in a RecyclerView,
 * with swipe-to-refresh and load-more on scroll. onCreateView finds the views and registers a
 * refresh callback with the host activity; onActivityCreated then builds the adapter, starts the
 * first fetch and attaches the scroll listener. Scrolling to the end appends a null placeholder
 * and calls fetchService, whose callback removes the placeholder, appends the page, advances
 * pageNumber and clears isLoading. Both refresh paths replace dataList and the adapter, and
 * callbacks compare their captured list with the current one to drop responses to an earlier list.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.CoworkerActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.ListRekanKerjaAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataRekanKerja;
import app.beltetec.hras.model.FetchRekanKerja;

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

public class ListCoworkerAbsentFragment extends Fragment {
    /**
     * Despite its name, this holds the RecyclerView, not the inflated root layout.
     */
    private RecyclerView mRootView;

    /**
     * Rows shown by the adapter; a trailing null entry stands for a page that is still loading.
     */
    private List<DataRekanKerja> dataList = new ArrayList<>();
    /**
     * Gains one "Reload" entry for each response whose errCode is 0.
     */
    private List<String> existLoad = new ArrayList<>();
    /**
     * Stops the scroll listener from starting a second page fetch until a callback sets this back
     * to false.
     */
    boolean isLoading = false;

    private ListRekanKerjaAdapter cAdapter;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    FloatingActionButton fab;

    private TextView textNoInternet;
    private ImageView imgWarning;

    // PAGING
    private int pageNumber = 1;

    /**
     * Needs the views from onCreateView and an attached activity, because the adapter, layout
     * manager and drawable all use getActivity().
     */
    private void initRecyclerView() {
        cAdapter = new ListRekanKerjaAdapter(dataList, getActivity());

        // The adapter's content changes do not resize the RecyclerView itself.
        mRootView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        // Creating the ItemDecoration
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

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting to page 1 with a new list and adapter makes any request still
                        // in flight see a different dataList and return early. Because the new
                        // list is empty, fetchService shows the centre progress bar, so the swipe
                        // spinner is hidden at once.
                        pageNumber = 1;
                        dataList = new ArrayList<>();
                        cAdapter = new ListRekanKerjaAdapter(dataList, getActivity());
                        mRootView.setAdapter(cAdapter);
                        swiperefresh.setRefreshing(false);
                        fetchService();
                        initScrollListener();
                    }
                }
        );

        // Loads page 1; pageNumber is still 1 and dataList is empty.
        fetchService();
        initScrollListener();

    }

    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;

    private void initScrollListener() {
        // Clearing first keeps repeated calls from refresh from stacking several listeners that
        // would each trigger loads.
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
                if (!isLoading) {
                    // Fires only when the very last row is fully visible, and only while no fetch
                    // is pending.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // count_paging is the page size. A remainder means the last page came back
                        // short, so there is nothing more to load. With a page size of 10, 25 rows
                        // gives 5 and stops, while 20 rows gives 0 and loads page 3.
                        if (dataList.size() % Integer.parseInt(ListCoworkerAbsentFragment.this.getResources().getString(R.string.count_paging)) > 0){

                        } else {
                            //bottom of list!
                            loadMore();
                            // Set after loadMore because Retrofit on Android delivers callbacks on
                            // the main thread, so no callback can run between these two lines.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        // The null row is the placeholder that every non-first-page callback path removes from the
        // end of the list.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();


    }

    /**
     * Returns a new fragment with no arguments; all state starts from the field initialisers.
     */
    public static Fragment newInstance() {

        return new ListCoworkerAbsentFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The all_list layout must contain the recycler view, swiperefresh, loading,
        // textNoInternet and imgWarning ids used below.
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

        textNoInternet = rootView.findViewById(R.id.textNoInternet);

        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);

        imgWarning = rootView.findViewById(R.id.imgWarning);

        imgWarning.setVisibility(View.GONE);

        // Tints the indeterminate spinner with colorPrimary.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((CoworkerActivity) getActivity()).setFragmentRefreshListener(new CoworkerActivity.FragmentRefreshListener2() {
            // Runs the same reset as swipe-to-refresh, triggered by the host activity. The cast
            // above makes hosting this fragment in any activity other than CoworkerActivity throw
            // a ClassCastException.
            @Override
            public void onRefresh() {
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new ListRekanKerjaAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);

                fetchService();
                initScrollListener();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Waits until the activity exists, since initRecyclerView reads getActivity().
        initRecyclerView();
    }

    /**
     * Reports numItems rows, each inflated from item_relative_employe and left unbound.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @NonNull
        @Override
        public FakePageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View lastView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(lastView);
        }

        @Override
        public void onBindViewHolder(@NonNull FakePageVH holder, int position) {

        }

        @Override
        public int getItemCount() {
            return numItems;
        }

    }

    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Requests page pageNumber, sized by count_paging, and merges the result into dataList on
     * callback. Each call builds a new OkHttpClient and Retrofit instance.
     */
    public void fetchService(){
        // getContext and getResources need an attached fragment, so a detached fragment does
        // nothing.
        if (isAdded()){
            // The centre spinner is used only while the list is empty, as on the first page or
            // after a refresh. Later pages show the null placeholder row instead.
            if (dataList.size() <= 0){

                loading.setVisibility(View.VISIBLE);
            }

            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");

                // The stored token, or an empty string if none was saved, is sent as the auth
                // argument of the API call.
                String auth = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token),"");

                Map<String,String> params = new HashMap<>();
                params.put("page", String.valueOf(pageNumber));
                params.put("size", getResources().getString(R.string.count_paging));

                // The search filter is sent only when the saved preference is non-empty.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty())
                    params.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));

                // All three timeouts use AppConstants.TIMEOUT_REQUEST, read as seconds.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS).build();

                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url)).client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create());

                Retrofit retrofit = builder.build();

                RegisterAPIInterface client = retrofit.create(RegisterAPIInterface.class);
                Call<FetchRekanKerja> listCall = client.GetListARekanKerja(auth, params);
                // Captures the list identity at request time, so a callback can tell whether a
                // refresh has since replaced dataList.
                final List<DataRekanKerja> requestResults = dataList;

                listCall.enqueue(new Callback<FetchRekanKerja>() {
                    @Override
                    public void onResponse(Call<FetchRekanKerja> call, Response<FetchRekanKerja> response) {
                        // A refresh happened after this request was sent. Applying the response
                        // would add an old page to the new list.
                        if (requestResults != dataList){
                            return;
                        }
                        if (response.isSuccessful()){
                            if (isAdded()){
                                // Any page after the first was started by loadMore, so the last
                                // entry is the null placeholder. For example, 20 rows plus the
                                // placeholder gives a size of 21; removing index 20 leaves 20, and
                                // notifyItemRemoved(20) updates the view.
                                if (pageNumber != 1){
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e){

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                // errCode 0 in the response body means the server returned a page.
                                // Any other value counts as an error even though the HTTP status
                                // was successful.
                                if (response.body().getErrCode() == 0){
                                    // pageNumber advances only when a page had rows, so the next
                                    // load asks for the following page.
                                    if (response.body().getData().size() > 0){
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber++;
                                        isLoading = false;

                                    } else {

                                        existLoad.add("Reload");
                                        // An empty page after existing rows just ends loading. An
                                        // empty first result shows the empty-data image and text
                                        // instead.
                                        if (dataList.size() > 0){

                                        } else {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }

                                    }

                                    loading.setVisibility(View.GONE);


                                } else {
                                    // Unlike the other paths, this removes the last entry only
                                    // when it is the null placeholder.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null){
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e){

                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }

                                    // Exceptions from building or showing the toast are swallowed.
                                    try {
                                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast.show();

                                    } catch (Exception e){

                                    }
                                    loading.setVisibility(View.GONE);
                                    isLoading = false;

                                }

                                loading.setVisibility(View.GONE);

                            }


                        } else {
                            // HTTP status outside the 2xx range: remove the placeholder, show the
                            // error toast and allow new loads again.
                            if (isAdded()){
                                if (pageNumber != 1){
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e){

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                try {
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();

                                } catch (Exception e){

                                }
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                                Log.v("DoneFragment", "tidak sukses");
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<FetchRekanKerja> call, Throwable t) {
                        // Network errors and timeouts arrive here. The stale-list check and
                        // cleanup match the unsuccessful-response path.
                        if (requestResults != dataList){
                            return;
                        }
                        if (isAdded()){
                            if (pageNumber != 1){
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e){

                                }
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }
                            Log.v("DoneFragment", "on failure");
                            loading.setVisibility(View.GONE);
                            try {
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e){

                            }
                            isLoading = false;

                        }

                    }
                });

            } catch (Exception e){
                // Handles anything thrown while reading preferences or building and enqueuing the
                // request. It uses the same cleanup as the failure callback, so a placeholder
                // added by loadMore is still removed.
                if (isAdded()){
                    if (pageNumber != 1){
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception ex){

                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()){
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

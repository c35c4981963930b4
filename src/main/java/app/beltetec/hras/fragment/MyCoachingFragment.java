/*
 * Shows the current user's coaching records in a scrolling list, fetched page by page from a
 * remote API; tapping a row opens it in a detail screen. Setup runs in initRecyclerView, which
 * wires the adapter, row taps, pull-to-refresh and the scroll listener, then requests the first
 * page. Both refresh paths reset pageNumber and swap in a fresh dataList and adapter before
 * fetching again. fetchService builds the query from shared preferences and enqueues an
 * asynchronous call whose callbacks remove the trailing null placeholder that loadMore adds for
 * later pages, append results and clear isLoading, while callbacks whose list was replaced by a
 * refresh are dropped.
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
import app.beltetec.hras.CoachingActivity;
import app.beltetec.hras.DetailCoachingKuActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.CoachingAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCoaching;
import app.beltetec.hras.model.ResponseDataCoaching;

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

public class MyCoachingFragment extends Fragment {
    private RecyclerView mRootView;
    private CoachingAdapter cAdapter;
    /**
     * Backing list shared by reference with cAdapter. Both refresh handlers replace it with a new
     * list, and that change of identity is how stale callbacks recognise themselves. During a
     * next-page load its last element is a null placeholder.
     */
    private List<DataCoaching> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private TextView textNoInternet;
    private ImageView imgWarning;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;

    /**
     * True from the moment a next-page load is triggered until a callback clears it; while it is
     * set the scroll listener starts no further load.
     */
    boolean isLoading=false;
    /**
     * One-based number of the page to request next. It rises only after a non-empty page arrives,
     * so in the flows here pageNumber != 1 inside a callback means the request came from loadMore
     * and a placeholder is at the end of the list.
     */
    private int pageNumber=1;
    /**
     * Index of the placeholder a callback has just removed, which is then passed to
     * notifyItemRemoved.
     */
    int scrollPosition=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_list, container, false);
        mRootView = view.findViewById(R.id.my_recycler_view);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning = view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        loading.getIndeterminateDrawable().setColorFilter(getResources()
                .getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((CoachingActivity) getActivity()).setFragmentRefreshListener(new CoachingActivity.FragmentRefreshListener2() {
            // Called by the host activity to reload this list; the cast above requires the host to
            // be a CoachingActivity, and this body repeats the swipe-to-refresh reset.
            @Override
            public void onRefresh() {
                // Refresh Your Fragment
                pageNumber = 1;
                // A new list rather than clear() gives any in-flight request's callback a
                // different dataList, so it discards its result, and the new adapter makes the
                // view show the empty list at once.
                dataList = new ArrayList<>();

                //Reset adapter to clear previous data in the list
                cAdapter = new CoachingAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // The swipe spinner stops immediately; fetchService shows the central loading bar
                // instead because the list is now empty.
                swiperefresh.setRefreshing(false);

                fetchService();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views looked up there are already assigned when the
        // adapter and listeners are attached.
        initRecyclerView();
    }

    /**
     * Binds the adapter and a vertical LinearLayoutManager, installs the tap and pull-to-refresh
     * handlers, requests the first page and only then attaches the scroll listener.
     */
    private void initRecyclerView(){
        cAdapter = new CoachingAdapter(dataList,getActivity());
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);

        // row click listener
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),mRootView,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // position indexes the current dataList, which may include the null
                        // placeholder while a page is loading; a tap on it is ignored.
                        DataCoaching item = dataList.get(position);
                        if (item == null) {
                            return;
                        }
                        // Two preference flags are written before the detail screen is launched,
                        // so they are in place when that activity starts.
                        PreferenceManager.getDefaultSharedPreferences(getContext())
                                .edit()
                                .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                                .putString(getResources().getString(R.string.pref_detail_activitas),"0")
                                .apply();


                        Intent intent = new Intent(getContext(), DetailCoachingKuActivity.class);
                        Gson gson = new Gson();
                        // The tapped record travels whole as a Gson JSON string under the "detail"
                        // extra, so the receiving side has to turn it back into a DataCoaching.
                        String json = gson.toJson(item);
                        intent.putExtra("detail", json);
                        startActivity(intent);
                    }


                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

        // Same reset as the activity-driven refresh: page 1, fresh list and adapter, spinner
        // stopped, then a new request.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;

                dataList = new ArrayList<>();

                //Reset adapter to clear previous data in the list
                cAdapter = new CoachingAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);

                fetchService();
            }
        });
        // The first page is requested before the scroll listener exists, so the load-more path
        // cannot fire during setup.
        fetchService();
        initScrollListener();
    }

    private void initScrollListener(){
        mRootView .addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any exception here, such as a count_paging value that is not an integer or a
                // resource read while detached, is swallowed so scrolling carries on.
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        // Triggers only when the last row of dataList is fully visible. A next
                        // page is then requested only if the size is an exact multiple of the
                        // count_paging page size: with a page size of 10, 20 rows call loadMore,
                        // while 17 rows mean the last page came back short and nothing more is
                        // fetched.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            // only load the next page when the last page was full
                            if(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0){

                            } else {
                                loadMore();
                                // Setting the flag after loadMore returns still precedes any
                                // callback, because Retrofit on Android delivers callbacks on the
                                // main thread after this handler finishes.
                                isLoading=true;
                            }
                        }
                    }
                } catch (Exception e){

                }


            }
        });
    }

    /**
     * Appends a null placeholder at the end and announces its insertion, then requests page
     * pageNumber. The callbacks remove that placeholder again before adding results or reporting
     * an error.
     */
    private void loadMore(){
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size()-1);

        fetchService();
    }

    public static Fragment newInstance() {
        return new MyCoachingFragment();
    }

    /**
     * Does nothing while the fragment is detached, since everything below reads resources and
     * preferences through it. The full-screen loading bar appears only for an empty list; later
     * pages rely on the placeholder row instead.
     */
    public void fetchService() {
        if (isAdded()){
            if(dataList.size() <= 0){
                loading.setVisibility(View.VISIBLE);
            }
            // Clears any empty-state text and warning image left by an earlier request.
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment","masuk try");
                String strAuthentication = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_token),"");

                // page and size are always sent; start and end only when their preference values
                // are non-empty; Grab is fixed to self; status only for the two known codes below.
                Map<String,String> queryMap = new HashMap<>();
                queryMap.put("page",String.valueOf(pageNumber));
                queryMap.put("size",getResources().getString(R.string.count_paging));
                if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_start),"").isEmpty()){
                    queryMap.put("start",PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getResources().getString(R.string.pref_dayoff_start),""));
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_end),"").isEmpty()){
                    queryMap.put("end",PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getResources().getString(R.string.pref_dayoff_end),""));
                }
                queryMap.put("Grab","self");

                // Maps the stored status code: "1" sends inreview and "2" sends approved, while
                // "0", an empty value or any other value sends no status filter.
                String statusDO = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_status),"");
                if (!statusDO.equals("0")){
                    if (statusDO.equals("1")){
                        queryMap.put("status","inreview");
                    } else if (statusDO.equals("2")){
                        queryMap.put("status","approved");
                    }
                }

                // A new client and Retrofit instance are built on every call, each with
                // AppConstants.TIMEOUT_REQUEST seconds for connect, read and write.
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


                // The stored token, or an empty string if none was saved, goes as the first
                // argument of getCoaching.
                Call<ResponseDataCoaching> call = retrofit.create(RegisterAPIInterface.class)
                        .getCoaching(strAuthentication,queryMap);
                // Captures the list this request belongs to, so the callbacks can compare it by
                // identity and detect a refresh that happened while the call was in flight.
                final List<DataCoaching> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataCoaching>() {
                    @Override
                    public void onResponse(Call<ResponseDataCoaching> call, Response<ResponseDataCoaching> response) {
                        // A refresh has swapped dataList, so this response belongs to a discarded
                        // list and must not touch the new list or the page counter.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()){
                            if (isAdded()){
                                // For later pages, the placeholder is removed before results are
                                // added. Example: with 20 rows and the placeholder at index 20,
                                // removal leaves 20 rows, sets scrollPosition to 20 and notifies
                                // removal at position 20.
                                if (pageNumber != 1){
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e){}

                                    try {
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    } catch (Exception e){}

                                }
                                // errCode 0 marks an accepted reply. A non-empty page is appended
                                // and pageNumber advances; an empty page advances nothing and
                                // shows the empty-data image only when the list has no rows at
                                // all.
                                if (response.body().getErrCode() == 0){
                                    if (response.body().getData().size() > 0){
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber++;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");
                                        if (dataList.size() <= 0){
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // For later pages the placeholder was already removed above,
                                    // so this null check keeps the branch from deleting a real row
                                    // a second time.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null){
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e){}
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    // The toast is wrapped so that a failure to show it cannot
                                    // skip the cleanup that follows.
                                    try {
                                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR);
                                        mdToast.show();
                                    } catch (Exception e){}
                                    loading.setVisibility(View.GONE);
                                    isLoading = false;
                                }
                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            // HTTP error status: removes the placeholder for later pages, shows
                            // the loading_error toast and clears isLoading, so scrolling to the
                            // end can try again.
                            if (isAdded()){
                                if (pageNumber != 1){
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e){}
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                try {
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e){}
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                                Log.v("DoneFragment","tidak sukses");
                            }
                        }
                    }

                    // Network failure or timeout: after the same stale-list check, cleanup matches
                    // the HTTP error path.
                    @Override
                    public void onFailure(Call<ResponseDataCoaching> call, Throwable t) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()){
                            if (pageNumber != 1){
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e){}
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }
                            Log.v("DoneFragment","on failure");
                            loading.setVisibility(View.GONE);

                            try {
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e){}
                            isLoading = false;
                        }
                    }
                });
            } catch (Exception e ){
                // Reached when building or enqueuing the request throws, before any callback
                // exists, so the placeholder and flags are reset here the same way the callbacks
                // would reset them.
                if (isAdded()){
                    if (pageNumber != 1){
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception ex){}
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment","masuk catch");
                    if (isAdded()){
                        loading.setVisibility(View.GONE);
                    }
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR);
                    mdToast.show();
                    isLoading = false;
                }
            }
        }

    }
}

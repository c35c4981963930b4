/*
 * Shows a paged, scrollable list of coaching records fetched from a server, for users whose stored
 * preferences grant the coaching-view right; otherwise it shows a no-permission message.
 * onCreateView finds the views and registers a refresh hook on the host activity.
 * onActivityCreated then wires the list, swipe-to-refresh and scrolling, and starts the first
 * fetch. fetchService builds the query from stored filter preferences and appends each returned
 * page to dataList, which the adapter also displays. pageNumber, isLoading and a trailing null
 * placeholder in dataList coordinate page-by-page loading, and replacing dataList on refresh makes
 * late responses for the old list get ignored.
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
import app.beltetec.hras.CreateCoachingActivity;
import app.beltetec.hras.DetailCoachingActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.CoachingAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCoaching;
import app.beltetec.hras.model.ResponseDataCoaching;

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
 * Must be hosted by CoachingActivity, because onCreateView casts the host activity to that type to
 * register its refresh listener.
 */
public class ListCoachingFragment extends Fragment {
    /**
     * Despite its name, this holds the RecyclerView that shows dataList, not the fragment's root
     * view.
     */
    private RecyclerView mRootView;
    private CoachingAdapter cAdapter;
    /**
     * The adapter displays this same list object. It holds fetched records plus, while a later
     * page loads, one trailing null entry. A refresh replaces the whole object, and pending
     * callbacks compare against it to detect that they are stale.
     */
    private List<DataCoaching> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    /**
     * Set once an end-of-list scroll starts loading another page, so further scroll events don't
     * queue duplicate requests. Cleared when a non-empty page arrives or a request fails.
     */
    boolean isLoading = false;
    /**
     * Page number sent with the next request. It starts at 1, goes up by one after each non-empty
     * page, and returns to 1 on refresh. Any value other than 1 tells the response handlers that a
     * null placeholder was appended.
     */
    private int pageNumber = 1;
    /**
     * Index the null placeholder had before it was removed, used to tell the adapter which row
     * went away.
     */
    int scrollPosition = 0;
    /**
     * Kept so initScrollListener can remove the previous paging listener before adding a new one,
     * so each refresh leaves only one listener attached.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Hidden by default and shown only when the coaching-view preference is "true". The list
     * scroll listener in initRecyclerView extends or shrinks it.
     */
    ExtendedFloatingActionButton fab;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view lookup happens here, before onActivityCreated runs initRecyclerView, which
        // uses mRootView, swiperefresh and fab.
        View rootView = inflater.inflate(R.layout.activity_fab, container, false);
        mRootView = rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = rootView.findViewById(R.id.textNoInternet);
        loading        = rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        fab = rootView.findViewById(R.id.fab);
        fab.hide();
        // Sets the activity-maps preference flag to "1" before opening the create screen. Any
        // exception, for example from a detached fragment whose getActivity() is null, shows an
        // error toast instead.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                            .putString(getActivity().getResources().getString(R.string.pref_aktivitas_maps), "1")
                            .apply();
                    Intent i = new Intent(getActivity(), CreateCoachingActivity.class);
                    startActivity(i);
                }catch (Exception e){
                    MDToast mdToast = MDToast.makeText(getActivity(),getActivity().getResources().getString(R.string.title_gagal),MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }
        });
        // The preference string must equal exactly "true". A missing preference reads as an empty
        // string and keeps the button hidden.
        if(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_CanViewCoaching),"").equals("true")){
            fab.show();
        }else{
            fab.hide();
        }

        // Tints the central indeterminate spinner with the primary colour. MULTIPLY blends it with
        // the drawable's existing pixels.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        ((CoachingActivity) getActivity()).setFragmentRefreshListener(new CoachingActivity.FragmentRefreshListener1() {
            // Activity-driven refresh, matching the swipe-to-refresh handler in initRecyclerView.
            // With permission, it resets paging and swaps in a fresh list and adapter before
            // fetching. Without permission, it shows the no-access image and text and hides the
            // spinner.
            @Override
            public void onRefresh() {
                if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewCoaching),"").equals("true")){
                    // The order matters. A new list object makes callbacks from older requests
                    // fail their identity check, and pageNumber 1 makes the handlers skip
                    // placeholder removal. Because the list is empty, fetchService shows the
                    // central spinner, so the swipe indicator is stopped immediately.
                    pageNumber = 1;
                    dataList = new ArrayList<DataCoaching>();
                    cAdapter = new CoachingAdapter(dataList, getActivity());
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
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field is already assigned when the list is wired
        // up.
        initRecyclerView();
    }
    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public ListCoachingFragment() {


    }

    public static Fragment newInstance() {
        return new ListCoachingFragment();
    }



    /**
     * Attaches the adapter to the current dataList and installs the listeners for taps, swipe
     * refresh and FAB resizing. It then either starts the first page fetch with paging, or shows
     * the no-permission state.
     */
    private void initRecyclerView(){
        cAdapter = new CoachingAdapter(dataList, getActivity());
        // Tells RecyclerView that content changes don't alter its own size, which lets it skip
        // some layout passes when items change.
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        // Taps open the detail screen for the tapped record. Long presses do nothing.
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onLongClick(View view, int position) {

            }

            @Override
            public void onClick(View view, final int position) {
                try{

                    // A tap on the trailing loading row yields a null entry, which is ignored
                    // here. An index outside the list throws and is swallowed by the empty catch.
                    DataCoaching dataCoaching = dataList.get(position);
                    if (dataCoaching == null) {
                        return;
                    }
                    // Both flags are written as "1" before the detail screen starts.
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .putString(getResources().getString(R.string.pref_detail_activitas),"1")
                            .apply();
                    Intent i = new Intent(getContext(), DetailCoachingActivity.class);
                    // The record travels to DetailCoachingActivity as a JSON string under the
                    // "detail" key, so the two sides must agree on DataCoaching's Gson field
                    // layout.
                    i.putExtra("detail", new Gson().toJson(dataCoaching));
                    startActivity(i);
                }catch (Exception e){
                }

            }
        }));

        // Same reset-and-fetch logic as the activity refresh hook in onCreateView. Permission is
        // re-read from preferences on every swipe, so a changed right takes effect on the next
        // refresh.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewCoaching),"").equals("true")){
                    pageNumber = 1;
                    dataList = new ArrayList<DataCoaching>();
                    cAdapter = new CoachingAdapter(dataList, getActivity());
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
        // Scrolling up (negative dy) extends the FAB and scrolling down shrinks it. The isExtended
        // checks avoid restarting an animation that already has the target state.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //------------ extend or shrink fab during scroll list--------------//
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                } else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });
        // Initial load. Paging is enabled only together with the first fetch, so a user without
        // permission never triggers page requests by scrolling.
        if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewCoaching),"").equals("true")){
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
     * Installs the infinite-scroll listener. It asks for the next page when the last fully visible
     * row is the last entry of dataList and no load is in flight.
     */
    private void initScrollListener() {
        // Without this removal, each refresh would add another paging listener, and one scroll
        // could request the same page several times.
        mRootView.removeOnScrollListener(scrollListener);
        mRootView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    // The cast assumes the LinearLayoutManager set in initRecyclerView. Any
                    // exception in this block, including a failed parse of the page-size resource,
                    // is swallowed.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        if (linearLayoutManager != null
                                && linearLayoutManager
                                .findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            // A full last page means more may exist. With a page size of 10, for
                            // example, 20 loaded items gives remainder 0 and loads the next page,
                            // while 23 gives 3 and stops paging.
                            if((dataList.size()%Integer.parseInt(getResources().getString(R.string.count_paging)))>0){
                            }else{
                                loadMore();
                                // Blocks further triggers until a callback clears the flag, which
                                // happens after a non-empty page or an error.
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
     * Appends a null entry as a loading row and notifies the adapter, then requests the page. The
     * response handlers remove it again whenever pageNumber is not 1.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();

    }
    private void closeMore() {
        try{
            dataList.remove(dataList.size() - 1);
            scrollPosition = dataList.size();
            fetchService();
        }catch (Exception e){

        }

    }

    /**
     * Does nothing if the fragment is detached. It shows the central spinner only for an empty
     * list, because later pages use the null row instead. It then sends one asynchronous request,
     * and its callbacks update the list, paging state and error UI.
     */
    public void fetchService(){
        if(isAdded()){
            if (dataList.size() > 0) {

            }else{
                loading.setVisibility(View.VISIBLE);
            }

            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                // The stored token is passed as-is to getCoaching. A missing token is sent as an
                // empty string.
                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");

                // page and size always drive server paging, and Grab is always "approval". Every
                // other key is added only when its stored filter is set.
                Map<String, String> param = new HashMap();
                param.put("page",String.valueOf(pageNumber));
                param.put("size", getResources().getString(R.string.count_paging));
                param.put("Grab","approval");
                // Company and organization are skipped only when the stored value is exactly "0".
                // A missing preference reads as "" and is therefore sent as an empty value.
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"").equals("0")){
                    param.put("CompanyId",
                            PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),""));
                }
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"").equals("0")){
                    param.put("OrganizationId",
                            PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),""));
                }
                // Start, end and search text are sent only when they are non-empty.
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start),"").isEmpty()){
                    param.put("start",
                            PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start),""));
                }
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end),"").isEmpty()){
                    param.put("end",
                            PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end),""));
                }
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search),"").isEmpty()){
                    param.put("search",
                            PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search),""));
                }
                // Status codes map as 1 to inreview, 2 to approved and 3 to mine. A code of "0"
                // sends no status, and so does any other unmatched value, such as a missing
                // preference.
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status),"").equals("0")){
                    if(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status),"").equals("1")){
                        //in review
                        param.put("status",
                                "inreview");
                    }else if(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status),"").equals("2")){
                        //approved
                        param.put("status",
                                "approved");
                    }else if(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status),"").equals("3")){
                        //mine
                        param.put("status",
                                "mine");
                    }
                }

                // A new client and Retrofit instance are built for every call, each with the same
                // timeout for connect, read and write in seconds.
                OkHttpClient okClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();


                // Retrofit.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                // The API Interface.
                RegisterAPIInterface postService = retrofit.create(RegisterAPIInterface.class);

                Call<ResponseDataCoaching> postServiceCall = postService.getCoaching(token,param);
                // Captures the list this request belongs to. If a refresh later replaces dataList,
                // both callbacks return early, so an old page can't be mixed into the new list.
                final List<DataCoaching> requestResults = dataList;

                // Async Service API call.
                postServiceCall.enqueue(new Callback<ResponseDataCoaching>() {

                    @Override
                    public void onResponse(Call<ResponseDataCoaching> call, final Response<ResponseDataCoaching> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // On pages after the first, the last entry is the null placeholder
                                // from loadMore, so it is removed before the results are appended.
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
                                // errCode 0 means the server accepted the request. Any other code
                                // takes the error branch below, which leaves pageNumber unchanged.
                                if (response.body().getErrCode() == 0) {
                                    // A non-empty page is appended, and the next request asks for
                                    // the following page, so 10 items on page 2 make pageNumber 3.
                                    // The whole list is redrawn.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber++;
                                        isLoading = false;
                                    } else {
                                        //habis
                                        existLoad.add("Reload");
                                        // An empty page leaves isLoading true, so scrolling
                                        // requests nothing more until a later non-empty page
                                        // clears it. If the list is empty as a whole, the
                                        // empty-data image is shown along with the text view.
                                        if (dataList.size() > 0) {

                                        } else {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);

                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {

                                    // On a server error code the placeholder, if still there, is
                                    // removed and isLoading is cleared. pageNumber is not advanced,
                                    // so the next scroll to the bottom asks for the same page again.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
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
                                }
                                // The spinner is hidden on every successful HTTP response,
                                // whatever the server's error code.
                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            // Non-2xx HTTP status. The placeholder is removed on later pages, an
                            // error toast is shown and loading is re-enabled, so the same page can
                            // be requested again by scrolling.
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
                    // Network or conversion failure. The same stale check and cleanup apply as for
                    // an unsuccessful HTTP response, and pageNumber is left as it was for a retry.
                    @Override
                    public void onFailure(Call<ResponseDataCoaching> call, Throwable throwable) {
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
                // Covers exceptions thrown while building or enqueueing the request. The cleanup
                // matches the failure callbacks: remove the placeholder on later pages, hide the
                // spinner, show a toast and clear isLoading.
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

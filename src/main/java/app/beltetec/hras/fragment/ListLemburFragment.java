/*
 * Shows a paged list of overtime records awaiting approval in a RecyclerView, loaded through
 * Retrofit and filtered by values kept in the default shared preferences. Three entry points lead
 * to a load: first setup in onActivityCreated, swipe-to-refresh, and the refresh callback
 * registered with the host OvertimeActivity. Each one first checks the approval-permission
 * preference and either resets paging and fetches, or shows a no-permission message. fetchService
 * builds the query from preferences and pageNumber, and its callback appends results, advances
 * pageNumber and clears isLoading. The scroll listener calls loadMore at the bottom of a full
 * page, which appends a null placeholder row and fetches the next page.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.DetailLemburActivity;
import app.beltetec.hras.OvertimeActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.LemburAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataLembur;
import app.beltetec.hras.model.ResponseLembur;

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

public class ListLemburFragment extends Fragment {
    /**
     * Holds the RecyclerView, not the fragment's root view; the inflated root is only returned
     * from onCreateView.
     */
    private RecyclerView mRootView;
    private TextView textNoInternet;
    /**
     * Backing list shared with cAdapter. Refresh replaces it with a new instance instead of
     * clearing it, so pending callbacks can detect that their result is stale. While a page load
     * is pending, it ends with a null placeholder.
     */
    private List<DataLembur> dataList = new ArrayList<>();
    private LemburAdapter cAdapter;
    private List<String> existLoad = new ArrayList<>();
    /**
     * Blocks further loadMore calls while a page request is pending; it is cleared when a
     * non-empty page arrives or a request fails.
     */
    boolean isLoading = false;
    /**
     * One-based page index sent as "page". It is reset to 1 on refresh and increased after each
     * non-empty page. The callbacks also use a value other than 1 to infer that a placeholder row
     * sits at the end of dataList.
     */
    private int pageNumber = 1;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;
    FloatingActionButton fab;


    /**
     * Index at which the placeholder was removed, passed to notifyItemRemoved.
     */
    int scrollPosition=0;
    /**
     * Public no-argument constructor, needed because Android recreates fragments through it;
     * newInstance uses it as well.
     */
    public ListLemburFragment() {

    }

    /**
     * Requires the host to be OvertimeActivity, since getActivity() is cast to it to register the
     * refresh listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        //inisiasi komponen layout
        mRootView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        textNoInternet =  (TextView) rootView.findViewById(R.id.textNoInternet);
        loading =  (ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) rootView.findViewById(R.id.imgWarning);

        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner with the primary colour using MULTIPLY.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((OvertimeActivity) getActivity()).setFragmentRefreshListener(new OvertimeActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                // The permission is stored as the string "true"; any other value, including the ""
                // default when unset, leads to the no-permission state.
                String canApprove = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(
                        getResources().getString(R.string.pref_CanApproveOvertime),""
                );
                if(canApprove.equals("true")){
                    pageNumber = 1;
                    // A new list instance, so a response still in flight fails its identity check
                    // against requestResults and is dropped.
                    dataList = new ArrayList<>();
                    cAdapter = new LemburAdapter(dataList,getActivity());
                    mRootView.setAdapter(cAdapter);
                    // Stops the swipe spinner at once; because the new list is empty, fetchService
                    // shows the centred progress bar instead.
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    // Re-registers the scroll listener, replacing the previous one.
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

        // Runs here because the views bound in onCreateView and an attached activity are both
        // needed.
        initRecyclerView();
    }
    /**
     * Configures the list, the click and swipe handlers, then either starts the first load or
     * shows the no-permission state.
     */
    private void initRecyclerView(){
        cAdapter = new LemburAdapter(dataList,getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(llm);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position can land on the null placeholder row during a page load, in which
                // case the click is ignored.
                DataLembur lembur = dataList.get(position);
                if (lembur == null) return;

                // Stores "1" under pref_dayoff_flag before opening the detail screen; apply()
                // writes it asynchronously.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                        .apply();
                Intent i = new Intent(getContext(), DetailLemburActivity.class);

                // The record travels as Gson JSON in the "detail" extra, so DetailLemburActivity
                // must parse it back into DataLembur.
                i.putExtra("detail", new Gson().toJson(lembur));
                startActivity(i);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Same reset-or-deny logic as the activity refresh callback.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        String canApprove = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(
                                getResources().getString(R.string.pref_CanApproveOvertime),""
                        );
                        if(canApprove.equals("true")){
                            pageNumber = 1;
                            dataList = new ArrayList<>();
                            cAdapter = new LemburAdapter(dataList,getActivity());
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
                }
        );
        // No reset is needed for the first load: dataList is already an empty new list and
        // pageNumber starts at 1.
        String canApprove = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(
                getResources().getString(R.string.pref_CanApproveOvertime),""
        );
        if(canApprove.equals("true")){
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
     * Each call replaces any scroll listener with a new one.
     */
    private void initScrollListener() {
        // Clears every scroll listener on the RecyclerView, not only one added here.
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast matches the LinearLayoutManager set in initRecyclerView.
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // Fires when the last fully visible index equals the last list index. With an
                    // empty list both sides are -1 (RecyclerView.NO_POSITION and 0 - 1), so this
                    // check also passes.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list!
                        double remainder = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                        // a partial last page means there is nothing more to load
                        if (remainder>0) {

                        }else {
                            // Retrofit on Android delivers callbacks later on the main thread, so
                            // setting the flag right after enqueueing still comes before any
                            // callback resets it.
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Bare holder with no bound views, used only by FakePageAdapter.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }


    }

    /**
     * Adapter with a fixed row count that inflates item_relative_employe and binds nothing, so
     * every row shows the layout's own defaults.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @NonNull
        @Override
        public FakePageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FakePageVH holder, int position) {

        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }

    /**
     * Appends a null item and notifies the adapter before fetching, so the placeholder is present
     * when the callback removes it. The request uses the current pageNumber, which the previous
     * successful page already advanced.
     */
    private void loadMore() {
        // null item shows the loading row at the bottom
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();

    }

    /**
     * Factory with no arguments; it returns a plain new instance.
     */
    public static Fragment newInstance() {
        return new ListLemburFragment();
    }


    public void fetchService(){
        // Returns when detached, because the code below needs resources, preferences and views.
        if (!isAdded()) return;
        // Shows the centred spinner only for the first page; later pages use the placeholder row
        // instead.
        if(dataList.size()<=0) {
            loading.setVisibility(View.VISIBLE);
        }
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {
            Log.v("DoneFragment", "masuk try");
            // The stored token goes to getLembur unchanged, with "" when none is saved.
            String token1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            params.put("page",String.valueOf(pageNumber));
            params.put("size",getResources().getString(R.string.count_paging));
            String saveIdCompany =PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_dayoff_search_idCompany),""
            );
            // "0" means no company filter. An unset preference yields "", which is not "0", so an
            // empty CompanyId is still sent.
            if(!saveIdCompany.equals("0")) {
                params.put("CompanyId", saveIdCompany);
            }

            String saveIdOrganization =PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_dayoff_search_idOrganization),""
            );
            if(!saveIdOrganization.equals("0")) {
                params.put("OrganizationId", saveIdOrganization);
            }
            // Grab=approval is sent on every request.
            params.put("Grab","approval");
            // Start date, end date and search text are added only when non-empty.
            if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_dayoff_start),""
            ).isEmpty()){
                params.put("start",PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                        getResources().getString(R.string.pref_dayoff_start),""));
            }
            if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_dayoff_end),""
            ).isEmpty()){
                params.put("end",PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                        getResources().getString(R.string.pref_dayoff_end),""));
            }
            if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_dayoff_search),""
            ).isEmpty()){
                params.put("search",PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                        getResources().getString(R.string.pref_dayoff_search),""));
            }
            String saveStateStatus =PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_dayoff_status),""
            );
            // Maps the saved filter code to an API status: for example, "2" sends status=approved.
            // "0" or any code other than 1 to 4 sends no status.
            if(!saveStateStatus.equals("0")) {
                if(saveStateStatus.equals("1")) { //Onreview
                    params.put("status","inreview");
                }else if(saveStateStatus.equals("2")) { //approve
                    params.put("status","approved");
                }else if(saveStateStatus.equals("3")) { //rejected
                    params.put("status","rejected");
                }else if(saveStateStatus.equals("4")) { //mine
                    params.put("status","mine");
                }
            }

            // A new client and Retrofit instance are built on every call. Connect, read and write
            // timeouts all use AppConstants.TIMEOUT_REQUEST seconds.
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
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseLembur> call = service.getLembur(token1,params);
            // Captures the current list instance so the callbacks can tell whether a refresh has
            // replaced it in the meantime.
            final List<DataLembur> requestResults = dataList;
            call.enqueue(new Callback<ResponseLembur>() {
                @Override
                public void onResponse(Call<ResponseLembur> call, Response<ResponseLembur> response) {
                    // Reference comparison, not content: any refresh after enqueueing makes this
                    // response be ignored.
                    if (requestResults != dataList) return;
                    if(response.isSuccessful()) {
                        if (!isAdded()) return;
                        // Removes the loadMore placeholder. Example: 10 records plus the null give
                        // size 11; index 10 is removed, scrollPosition becomes 10, and the adapter
                        // is told that row 10 was removed.
                        if(pageNumber!=1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception e){}
                            cAdapter.notifyItemRemoved(scrollPosition);
                        }
                        // errCode 0 is the API's success code; body() is assumed non-null here.
                        if(response.body().getErrCode()==0) {
                            // An empty page with earlier rows leaves the list as it is. With no
                            // rows at all, it shows the empty-data image and reveals
                            // textNoInternet.
                            if (!(response.body().getData().size() > 0)) {
                                existLoad.add("Reload");
                                if (dataList.size() > 0) {
                                    //nothing to do
                                } else {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                }

                            } else {
                                existLoad.add("Reload");
                                // Appends the page, refreshes the whole adapter, advances to the
                                // next page and allows further scroll-triggered loads.
                                dataList.addAll(response.body().getData());
                                cAdapter.notifyDataSetChanged();
                                pageNumber = pageNumber + 1;
                                isLoading = false;
                            }
                            loading.setVisibility(View.GONE);
                        }else{
                            // Here the placeholder is removed only after checking that the last
                            // item really is null.
                            if(pageNumber!=1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e){}
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception ei){}
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                        }
                        // Hides the spinner in both branches of a successful HTTP response.
                        loading.setVisibility(View.GONE);

                    }
                    else{
                        // Non-2xx response: removes the placeholder when paging, shows an error
                        // toast and allows retry by scrolling.
                        if (!isAdded()) return;
                        if(pageNumber!=1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception e){}
                            cAdapter.notifyItemRemoved(scrollPosition);
                        }

                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception ei){}
                        loading.setVisibility(View.GONE);
                        isLoading = false;
                        Log.v("DoneFragment", "tidak sukses");
                    }
                }

                @Override
                public void onFailure(Call<ResponseLembur> call, Throwable t) {
                    // Network failure follows the same stale-list and attachment checks as
                    // onResponse, then cleans up the same way.
                    if (requestResults != dataList) return;
                    if (!isAdded()) return;
                    if(pageNumber!=1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception e){}
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }

                    Log.v("DoneFragment", "on failure");
                    loading.setVisibility(View.GONE);

                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception ei){}

                    isLoading = false;
                }
            });

        }
        catch (Exception ex){
            // Catches exceptions thrown while building or enqueueing the request. It undoes the
            // placeholder like the callbacks do, shows the error toast and resets isLoading.
            if (!isAdded() ) return;
            if(pageNumber!=1) {
                try {
                    dataList.remove(dataList.size() - 1);
                    scrollPosition = dataList.size();
                } catch (Exception e){}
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

/*
 * Shows the signed-in user's loans as a paged list fetched over Retrofit, with pull-to-refresh, a
 * refresh trigger from the host activity, and more pages loaded as the user scrolls. onCreateView
 * binds the views and registers the activity refresh hook. onActivityCreated then runs
 * initRecyclerView, which wires the adapter, row taps, swipe refresh and the FAB animation, starts
 * the first fetchService and adds the paging scroll listener. fetchService builds query parameters
 * from shared preferences and enqueues the request; its callback appends results to dataList,
 * advances pageNumber and clears isLoading. Both refresh paths swap in a new list instance, which
 * makes callbacks from earlier requests drop their results.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.CreateLoanActivity;
import app.beltetec.hras.DetailLoanKuActivity;
import app.beltetec.hras.LoanActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.LoanAdapter;
import app.beltetec.hras.model.DataLoan;
import app.beltetec.hras.model.ResponseLoan;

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
 * Its state is shared between the scroll listeners and the request callbacks on the main thread:
 * dataList backs cAdapter, pageNumber selects the next page to ask for, and isLoading keeps the
 * scroll listener from starting a second page request.
 */
public class MyLoanFragment extends Fragment {

    /**
     * Holds the RecyclerView found in onCreateView, not the inflated root layout.
     */
    private RecyclerView mRootView;
    private LoanAdapter cAdapter;
    /**
     * Backs cAdapter and may end with a null entry while a further page is loading. Refresh
     * assigns a new list instead of clearing this one, because fetchService compares list
     * references to detect stale responses.
     */
    private List<DataLoan> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private TextView textNoInternet;
    private ImageView imgWarning;
    private SwipeRefreshLayout swiperefresh;
    private ProgressBar loading;
    ExtendedFloatingActionButton fab;
    /**
     * Set right after loadMore and cleared by a non-empty page or any error path, so one scroll to
     * the bottom starts at most one page request.
     */
    boolean isLoading = false;
    /**
     * Index where the trailing null placeholder was removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    /**
     * One-based page number sent as the "page" parameter. Refresh resets it to 1, and only a
     * non-empty page increments it. The callbacks treat any value other than 1 as meaning loadMore
     * appended a placeholder.
     */
    private int pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The warning image stays hidden until a first page comes back empty.
        View rootView = inflater.inflate(R.layout.activity_fab, container, false);
        mRootView = (RecyclerView)rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) rootView.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        fab = (ExtendedFloatingActionButton) rootView.findViewById(R.id.fab);

        //color progress bar
        loading.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.colorPrimary),
                android.graphics.PorterDuff.Mode.MULTIPLY);

        // Add a new loan
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the loan creation screen. Nothing here reloads the list when the user
                // returns.
                Intent i = new Intent(requireActivity(), CreateLoanActivity.class);
                startActivity(i);
            }
        });

        ((LoanActivity)getActivity()).setFragmentRefreshListener(new LoanActivity.FragmentRefreshListener2(){
            @Override
            public void onRefresh(){
                // Does the same reset as the swipe refresh. Page 1 is requested again into a new
                // list, and a new adapter is bound to it. The swipe spinner stops at once, because
                // fetchService shows the central progress bar whenever the list is empty.
                pageNumber = 1;
                // A new instance rather than clear() is needed so that requestResults captured by
                // an in-flight request no longer matches and its response is dropped.
                dataList = new ArrayList<>();
                cAdapter = new LoanAdapter(dataList,getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                // reload content
                fetchService();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field used by initRecyclerView is already bound.
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter holds the same list object as dataList until a refresh replaces both.
        cAdapter = new LoanAdapter(dataList, getActivity());

        mRootView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // A null entry is the placeholder row added by loadMore, so taps on it are
                // ignored.
                DataLoan loan = dataList.get(position);
                if (loan == null) {
                    return;
                }

                // Writes "1" under the pref_dayoff_flag key on every row tap, before the detail
                // screen starts. apply() saves asynchronously.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(
                        getResources().getString(R.string.pref_dayoff_flag),
                        "1"
                ).apply();

                Intent intentDetail = new Intent(getContext(), DetailLoanKuActivity.class);
                // The loan is passed as a Gson JSON string under the "detail" extra, so the detail
                // screen has to parse it back into a DataLoan.
                intentDetail.putExtra("detail", new Gson().toJson(loan));
                startActivity(intentDetail);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Same reset as the activity-triggered refresh: back to page 1 with a new list and
                // adapter, then a fresh request.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new LoanAdapter(dataList,getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                // reload content
                fetchService();
            }
        });

        // This listener only animates the FAB: scrolling up (dy < 0) extends it and scrolling down
        // shrinks it. The isExtended checks stop the animation restarting on every scroll event.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Extend or shrink the FAB
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                } else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });

        // Loads page 1. The request is asynchronous, so its result always arrives after the paging
        // listener below is registered.
        fetchService();

        initScrollListener();

    }

    /**
     * Adds a second scroll listener that requests the next page when the last list entry comes
     * fully into view.
     */
    private void initScrollListener() {
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // When the list is empty, both sides are -1, so this also fires with no items
                    // shown.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // bottom of list! load the next page only if the last page was full
                        if (dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) <= 0){
                            loadMore();
                            // Callbacks run later on the main thread, so this flag is already set
                            // before any response can clear it.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends a null placeholder and announces it to the adapter before requesting. The callbacks
     * remove this last entry when pageNumber is not 1.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    // creates a new instance of this fragment
    public static Fragment newInstance() {
        return new MyLoanFragment();
    }

    /**
     * Does nothing once the fragment is detached, because getResources and getContext need an
     * attached fragment. The central progress bar appears only for an empty list; later pages show
     * the placeholder row instead.
     */
    public void fetchService() {
        if (isAdded()) {
            if (dataList.size() <= 0){
                loading.setVisibility(View.VISIBLE);
            }
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {

                Log.v("DoneFragment", "masuk try");
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                // A missing token is sent as an empty string.
                String token = preferences.getString(
                        getResources().getString(R.string.pref_token),
                        ""
                );
                Map<String, String> storeParams = new HashMap<String, String>();
                //Adding paging to the params
                storeParams.put("page", String.valueOf(pageNumber));
                storeParams.put("size", getResources().getString(R.string.count_paging));

                // The start and end filters are added only when their preferences are non-empty,
                // so an unset date leaves that bound out.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(
                                getResources().getString(R.string.pref_dayoff_start),
                                "").isEmpty())
                {
                    storeParams.put("start", preferences.getString(
                            getResources().getString(R.string.pref_dayoff_start),
                            ""
                    ));
                }


                if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(
                                getResources().getString(R.string.pref_dayoff_end),
                                "").isEmpty())
                {
                    storeParams.put("end", preferences.getString(
                            getResources().getString(R.string.pref_dayoff_end),
                            ""
                    ));
                }

                String str_status = preferences.getString(
                        getResources().getString(R.string.pref_dayoff_status),
                        ""
                );
                // Maps the stored status code to a server value. For example "2" sends
                // status=approved. "0", an empty string or any unmapped code sends no status
                // filter.
                if (!str_status.equals("0")){
                    if (str_status.equals("1")){
                        storeParams.put("status", "inreview");
                    }else if (str_status.equals("2")){
                        storeParams.put("status", "approved");
                    }else if (str_status.equals("3")){
                        storeParams.put("status", "rejected");
                    }else if (str_status.equals("5")){
                        storeParams.put("status", "cairfalse");
                    }else if (str_status.equals("6")){
                        storeParams.put("status", "cairtrue");
                    }
                }

                // A new client and Retrofit instance are built on every call. Connect, read and
                // write timeouts all use AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient okClient = new OkHttpClient.Builder()
                        .connectTimeout(app.beltetec.hras.app.AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(app.beltetec.hras.app.AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(app.beltetec.hras.app.AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();


                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                // Captures the list this request belongs to. If a refresh swaps dataList while,
                // say, page 3 is in flight, both callbacks return early, so old rows never land in
                // the new list.
                final List<DataLoan> requestResults = dataList;
                service.getLoan(token, storeParams).enqueue(new Callback<ResponseLoan>() {
                    @Override
                    public void onResponse(Call<ResponseLoan> call, Response<ResponseLoan> response) {
                        if (requestResults != dataList) {
                            return;
                        }

                        if (response.isSuccessful()) {

                            if (isAdded()) {
                                // On pages after the first, removes the trailing placeholder. The
                                // try block covers an already-empty list, and scrollPosition ends
                                // up as the removed index.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception y) {
                                    }

                                    cAdapter.notifyItemRemoved(scrollPosition);

                                }
                                //cek apakah di server list data sudah kosong atau belum/error
                                if (response.body().getErrCode() == 0) {

                                    // Only a non-empty page advances pageNumber and clears
                                    // isLoading. An empty later page leaves isLoading set, so the
                                    // scroll listener asks for no further pages after it.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");

                                        dataList.addAll(response.body().getData());
                                        //Notify jangan di posisi dibawah karena akan terdapat perubahan data.
                                        cAdapter.notifyDataSetChanged();
                                        //berikan tambahan page jika sudah ada respon baru. untuk nambah paging data
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;

                                    } else {
                                        //data kosong pada response
                                        existLoad.add("Reload");
                                        // The empty-state message and image appear only when
                                        // nothing at all is loaded, that is, when the first page
                                        // came back empty.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(
                                                    getActivity().
                                                            getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }

                                    // A non-zero getErrCode in a successful HTTP response takes
                                    // the else branch: an error toast and isLoading cleared, with
                                    // the rows kept.
                                    loading.setVisibility(View.GONE);

                                } else {
                                    //loading error
                                    try{
                                        MDToast.makeText(getActivity(),
                                                getResources().getString(R.string.loading_error),
                                                MDToast.LENGTH_LONG,
                                                MDToast.TYPE_ERROR).show();
                                    }catch (Exception o){}
                                    loading.setVisibility(View.GONE);
                                    isLoading = false;
                                }
                                loading.setVisibility(View.GONE);

                            }

                        } else {
                            if (isAdded()) {
                                // A non-2xx HTTP status gets the same placeholder removal and
                                // error toast as a transport failure.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception y) {
                                    }

                                    cAdapter.notifyItemRemoved(scrollPosition);

                                }
                                //loading error
                                try{
                                    MDToast.makeText(getActivity(),
                                            getResources().getString(R.string.loading_error),
                                            MDToast.LENGTH_LONG,
                                            MDToast.TYPE_ERROR).show();
                                }catch (Exception o){}
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseLoan> call, Throwable t) {
                        // Handles transport failures such as timeouts or no connection. Stale
                        // requests are dropped here as well.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception y) {
                                }

                                cAdapter.notifyItemRemoved(scrollPosition);

                            }
                            Log.v("DoneFragment", "on failure");

                            loading.setVisibility(View.GONE);
                            try{
                                MDToast.makeText(getActivity(),
                                        getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG,
                                        MDToast.TYPE_ERROR).show();

                            }catch (Exception o){}
                            isLoading = false;
                        }
                    }
                });
            } catch (Exception j) {

                // Catches exceptions thrown while the request is being built, for example
                // Retrofit.Builder rejecting the base_url string.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception y) {
                        }

                        cAdapter.notifyItemRemoved(scrollPosition);

                    }

                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()) {
                        loading.setVisibility(View.GONE);
                    }
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG,
                            MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            }
        }
    }

    /**
     * Holder with no bound views, used by FakePageAdapter.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter that reports a fixed item count. Each row inflates item_relative_employe and
     * onBindViewHolder fills nothing in.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        /**
         * Fixed number of rows returned by getItemCount.
         */
        private final int numItems;

        FakePageAdapter(int numItemsPage) {
            numItems = numItemsPage;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(view);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
            // nothing to do
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }
}

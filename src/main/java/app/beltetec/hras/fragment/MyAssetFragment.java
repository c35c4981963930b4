/*
 * Shows a paged list of assets for the employee stored in shared preferences, fetched from a REST
 * endpoint through Retrofit into a RecyclerView. fetchService builds a parameter map from
 * preference filters plus the current pageNumber and enqueues the call. On success it appends the
 * rows, advances pageNumber and clears isLoading. Swipe-to-refresh and the host activity's refresh
 * listener both reset pageNumber, swap in a fresh dataList and adapter, and fetch again. A scroll
 * listener calls loadMore, which appends a null placeholder row and fetches the next page; the
 * callback later removes that placeholder.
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
import app.beltetec.hras.AssetNewActivity;
import app.beltetec.hras.CreateAssetActivity;
import app.beltetec.hras.DetailTrackingAsetKuActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.MyAssetAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.AssetMyAssetList;
import app.beltetec.hras.model.DataMyAssetList;
import app.beltetec.hras.model.ResponseMyAssetList;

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
 * Must be hosted by AssetNewActivity: onCreateView casts getActivity() to it to register the
 * refresh listener, so any other host throws ClassCastException.
 */
public class MyAssetFragment extends Fragment {
    private static final String TAG = "DoneFragment";
    private MyAssetAdapter cAdapter;
    private TextView textNoInternet;
    private ImageView imgWarning;
    ExtendedFloatingActionButton fab;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private RecyclerView mRootView;
   private String idEmployee;
    /**
     * Backing list shared with the adapter; while a later page loads its last element is a null
     * placeholder. Refreshes replace the list object instead of clearing it, so callbacks can tell
     * by reference whether their request is stale.
     */
    private List<DataMyAssetList> dataList = new ArrayList<>();

    /**
     * Gets a "Reload" entry for each response whose error code is 0, whether or not it carried
     * rows.
     */
    private List<String> existLoad=new ArrayList<>();
    /**
     * True from the moment loadMore starts a page request until its callback finishes; while true
     * the paging scroll listener does nothing, so only one extra page is requested at a time.
     */
    boolean isLoading = false;
    /**
     * Zero-based page index sent as "page"; it grows only when a page returns rows. A nonzero
     * value tells the callbacks that loadMore added a placeholder that must be removed.
     */
    private int pageNumber = 0;


    /**
     * Index where the placeholder was removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fab, container, false);
        mRootView = view.findViewById(R.id.my_recycler_view);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning = view.findViewById(R.id.imgWarning);
        // Kept hidden until a load ends with nothing to show.
        imgWarning.setVisibility(View.GONE);
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(requireActivity(),CreateAssetActivity.class);
                startActivity(i);
            }
        });
        // fetchService reads the employee id from preferences again on every request, so this copy
        // is not what gets sent.
        idEmployee = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid),"");
        // Tints the indeterminate spinner with the primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((AssetNewActivity) getActivity()).setFragmentRefreshListener(new AssetNewActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {

                // Same reset as swipe-to-refresh: a new list object means callbacks of requests
                // still in flight see requestResults != dataList and drop their results. The empty
                // list makes fetchService show the central progress bar, so the swipe spinner is
                // stopped first.
                pageNumber = 0;
                dataList = new ArrayList<>();
                cAdapter = new MyAssetAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the views it wires up already exist; it also starts the
        // first fetch.
        initRecyclerView();

    }
    private void initRecyclerView(){
        // The adapter wraps the current dataList object; replacing dataList later requires a new
        // adapter, as the refresh handlers do.
        cAdapter = new MyAssetAdapter(dataList, getActivity());


        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), 1);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // A null entry is the loading placeholder, so taps on it are ignored.
                if (dataList.get(position) == null) {
                    return;
                }
                AssetMyAssetList asset = dataList.get(position).getAsset();
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent intent = new Intent(getContext(), DetailTrackingAsetKuActivity.class);
                // The whole asset travels to the detail screen as a Gson JSON string under the
                // "detail" extra.
                intent.putExtra("detail",new Gson().toJson(asset));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        /*
         * Sets up a SwipeRefreshLayout.OnRefreshListener that is invoked when the user
         * performs a swipe-to-refresh gesture.
         */
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resets paging to page 0 with a fresh list and adapter. Responses still
                        // pending for the old list are discarded by their identity check, so they
                        // cannot append rows here.
                        pageNumber = 0;
                        dataList = new ArrayList<>();
                        cAdapter = new MyAssetAdapter(dataList, getActivity());
                        mRootView.setAdapter(cAdapter);
                        swiperefresh.setRefreshing(false);
                        fetchService();
                    }
                }
        );
       // Extends the FAB when scrolling up and shrinks it when scrolling down. The isExtended
       // checks keep each animation from restarting on every scroll event.
       mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // If scrolling up
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                }
                // If scrolling down
                else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });
       // First load: pageNumber is 0 and the list is empty, so fetchService shows the central
       // progress bar and no placeholder is involved.
       fetchService();
        initScrollListener();

    }
    /**
     * A separate listener that handles paging; it works alongside the FAB listener added above.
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

                double remainder;
                int countPaging;
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Fires only when the last row is completely visible. With count_paging at 10,
                    // a list of 20 gives remainder 0 and loads another page. A list of 23 gives
                    // remainder 3, a partial page, so nothing more is requested. If the last page
                    // is exactly full, one more request returns no rows.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {

                        // The page size is a string resource parsed here and also sent as "size".
                        // A non-numeric value throws NumberFormatException, and 0 makes the modulo
                        // below throw ArithmeticException.
                        countPaging = Integer.valueOf(getResources().getString(R.string.count_paging));
                        remainder = dataList.size() % countPaging;
                        // a partial page means the last page has already been loaded
                        if (remainder > 0){

                        }else{
                            // Setting the flag after loadMore is fine because enqueue returns at
                            // once and its callback runs later on the main thread.
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }
    /**
     * Appends the placeholder before fetching, so the adapter must render a null item as a loading
     * row. Every callback with pageNumber != 0 removes the last element on the assumption that it
     * is this placeholder.
     */
    private void loadMore() {
        // null entry acts as the loading row
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }
    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static Fragment newInstance() {
        return new MyAssetFragment();
    }

    /**
     * Holder that only keeps the inflated row view.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(final View itemView) {

            super(itemView);
        }
    }

    /**
     * Reports numItems rows using the item_relative_employe layout and binds no data to them.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(final int numItems) {

            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(final ViewGroup parent, final int viewType) {

            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(view);
        }

        @Override
        public void onBindViewHolder(final FakePageVH holder, final int position) {

        }

        @Override
        public int getItemCount() {

            return numItems;
        }
    }
    /**
     * Returns early when the fragment is detached, because getResources and getContext below need
     * an attached fragment.
     */
    public void fetchService() {
        if (!isAdded()) {
            return;
        }
        // The central progress bar is only for an empty list; later pages show the placeholder row
        // instead.
        if (dataList.size() <= 0) {
            loading.setVisibility(View.VISIBLE);
        }
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {
            Log.v(TAG, "masuk try");

            String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
            // Parameters for mGetAssetByEmp: page, size and employeeId always go in, employeeId
            // possibly as an empty string. The filters below are added only when set.
            Map<String, String> listHeaderKV = new HashMap<>();
            listHeaderKV.put("page", String.valueOf(pageNumber));
            listHeaderKV.put("size", getResources().getString(R.string.count_paging));
            String idEmp = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");
            listHeaderKV.put("employeeId", idEmp);
            // Start date, end date and search text are each sent only when their preference is
            // non-empty.
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                listHeaderKV.put("startDate", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                listHeaderKV.put("endDate", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                listHeaderKV.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }
            String idkategori = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCategory), "");
            // "0" means no category filter. An unset preference reads as "", which is not "0", so
            // an empty ConstantaID is sent in that case.
            if (!idkategori.equals("0")) {
                listHeaderKV.put("ConstantaID", idkategori);
            }

            String status = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
            // Maps the stored status code: "1" sends status PENDING with PendingMasuk, "2" sends
            // TIDAK, and "3" sends PENDING with PendingKeluar. Any other value that is not "0",
            // including "", adds nothing.
            if (!status.equals("0")) {
                if (status.equals("1")) {//PENDING
                    listHeaderKV.put("status", "PENDING");
                    listHeaderKV.put("PendingMasuk", "true");
                } else if (status.equals("2")) {
                    listHeaderKV.put("status", "TIDAK");
                } else if (status.equals("3")) {//PENDING KELUAR
                    listHeaderKV.put("status","PENDING");
                    listHeaderKV.put("PendingKeluar", "true");
                }
            }


            //Creating a client
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            //Creating an object of our api interface
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // A new OkHttpClient and Retrofit instance are built on every fetch, each using the
            // same timeout for connect, read and write.
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseMyAssetList> call = api.mGetAssetByEmp(token, listHeaderKV);
            // Captures the list this request belongs to, for the identity check in both callbacks.
            final List<DataMyAssetList> requestResults = dataList;
            call.enqueue(new Callback<ResponseMyAssetList>() {
                @Override
                public void onResponse(Call<ResponseMyAssetList> call, Response<ResponseMyAssetList> response) {
                    // A refresh replaced dataList while this request was pending, so its result
                    // belongs to a discarded list and is ignored.
                    if (requestResults != dataList) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (!isAdded()) {
                            return;
                        } else {
                            // On a later page the last element is the placeholder from loadMore.
                            // If the list is somehow empty, remove(-1) throws, the exception is
                            // swallowed, and scrollPosition keeps its previous value.
                            if (pageNumber != 0) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e) {

                                }
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }

                            // Error code 0 is the success path; any other value shows the error
                            // toast.
                            long error = response.body().getErrCode().longValue();
                            if (error == 0) {
                                if (response.body().getData().size() > 0) {
                                    existLoad.add("Reload");
                                    // The rows are appended and the whole list is redrawn.
                                    // pageNumber advances only here, so a page that comes back
                                    // empty leaves it unchanged and isLoading stays as it was.
                                    dataList.addAll(response.body().getData());

                                    cAdapter.notifyDataSetChanged();

                                    pageNumber++;

                                    isLoading = false;
                                } else {
                                    existLoad.add("Reload");

                                /*if FIRST TIME LOADING*/
                                    if (dataList.size() <= 0) {
                                        // The first page came back with no rows, so the empty-data
                                        // image and text are shown.
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }

                                }
                                loading.setVisibility(View.GONE);
                            } else {
                                if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                try {
                                    // Showing the toast is wrapped so that a failure to display it
                                    // cannot interrupt the rest of the cleanup.
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception ex) {

                                }
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                            }

                            loading.setVisibility(View.GONE);
                        }
                    } else {
                        if (!isAdded()) {
                            return;
                        } else {


                            // An HTTP error status does the same cleanup as a failed request:
                            // remove the placeholder, toast, hide the progress bar and re-enable
                            // paging.
                            if (pageNumber != 0) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e) {

                                }
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }

                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ex) {

                            }

                            loading.setVisibility(View.GONE);
                            isLoading = false;
                            // Logged under a literal tag that matches TAG.
                            Log.v("DoneFragment","tidak sukses");
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseMyAssetList> call, Throwable t) {
                    // Network or conversion failures end here; stale and detached checks apply as
                    // in onResponse.
                    if (requestResults != dataList) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    } else {
                        // Removes the placeholder for a later page so the list does not keep a
                        // stuck loading row.
                        if (pageNumber != 0) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception e) {

                            }
                            cAdapter.notifyItemRemoved(scrollPosition);
                        }
                        Log.v("DoneFragment","on failure");

                        loading.setVisibility(View.GONE);

                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                        // Clearing the flag lets the next scroll to the bottom retry the same
                        // pageNumber, since it was never advanced.
                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the request, such as reading resources
            // or creating Retrofit, are caught here and get the same placeholder cleanup.
            if (!isAdded()) {
                return;
            } else {
                if (pageNumber != 0) {
                    try {
                        dataList.remove(dataList.size() - 1);
                        scrollPosition = dataList.size();
                    } catch (Exception ex) {

                    }
                    cAdapter.notifyItemRemoved(scrollPosition);
                }
                Log.v("DoneFragment","masuk catch");

                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }

                // Unlike in the callbacks, this toast is not wrapped in its own try block.
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                isLoading = false;
            }
        }

    }


}

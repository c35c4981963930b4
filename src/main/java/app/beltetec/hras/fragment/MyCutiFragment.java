/*
 * Shows a paged, pull-to-refresh list of DataCuti records fetched through Retrofit, filtered by
 * start, end and status values read from default SharedPreferences. initRecyclerView, run from
 * onActivityCreated, wires the adapter, row taps, swipe refresh and two scroll listeners, then
 * calls fetchService for page 1. Reaching the last row of a full page appends a null placeholder
 * row and fetches the next page; the response callbacks remove that placeholder, append the
 * results and advance pageNumber. Both refresh paths replace dataList with a new list, so
 * callbacks of requests started earlier see a different list and return early.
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
import app.beltetec.hras.CreateDayoffActivity;
import app.beltetec.hras.DetailCutiKuActivity;
import app.beltetec.hras.ListCutiActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.CutiAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCuti;
import app.beltetec.hras.model.ResponseCuti;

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

public class MyCutiFragment extends Fragment {

    private RecyclerView mRootView;
    /**
     * Bound to dataList; rebuilt on each refresh so that it points at the new list instance.
     */
    private CutiAdapter cAdapter;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private TextView textNoInternet;
    /**
     * A null entry is the placeholder row added by loadMore. On refresh this is replaced by a new
     * list rather than cleared, because pending callbacks detect staleness by comparing against
     * the instance they captured.
     */
    private List<DataCuti> dataList = new ArrayList<>();
    private ImageView imgWarning;
    private List<String> existLoad = new ArrayList<>();
    /**
     * Blocks a second page load while one is running: set just before loadMore and cleared on
     * success with rows or on any error path. A successful page with no rows leaves it as it was.
     */
    boolean isLoading = false;
    /**
     * 1-based page sent as "page". Reset to 1 on refresh and incremented only after a page returns
     * rows; the callbacks also treat any other value as meaning a placeholder row sits at the end
     * of the list.
     */
    private int pageNumber = 1;
    /**
     * Index of the removed placeholder, which equals the list size after removal, passed to
     * notifyItemRemoved.
     */
    int scrollPosition = 0;
    ExtendedFloatingActionButton fab;

    /**
     * Inflates the layout, finds the views, makes the FAB open CreateDayoffActivity and registers
     * a refresh listener on the host. The cast requires the host to be a ListCutiActivity; any
     * other host throws ClassCastException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_fab, container, false);
        mRootView = root.findViewById(R.id.my_recycler_view);
        textNoInternet = root.findViewById(R.id.textNoInternet);
        loading = root.findViewById(R.id.loading);
        swiperefresh = root.findViewById(R.id.swiperefresh);
        imgWarning = root.findViewById(R.id.imgWarning);
        // The warning image stays hidden until a fetch finds no rows at all.
        imgWarning.setVisibility(View.GONE);

        fab = root.findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), CreateDayoffActivity.class);
                startActivity(intent);
            }
        });

        // Tints the indeterminate spinner with colorPrimary using MULTIPLY blending.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

        ((ListCutiActivity) getActivity()).setFragmentRefreshListener(new ListCutiActivity.FragmentRefreshListener2() {
            // A refresh started by the host activity does exactly what the swipe refresh does.
            @Override
            public void onRefresh() {

                pageNumber = 1;

                List<DataCuti> resultList = new ArrayList<>();
                // A new list rather than clear(): a request still in flight holds the old
                // instance, fails its identity check and drops its rows instead of adding them to
                // the fresh list.
                dataList = resultList;
                cAdapter = new CutiAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);

                // The swipe spinner is stopped at once; because the list is now empty,
                // fetchService shows the central progress bar instead.
                swiperefresh.setRefreshing(false);

                fetchService();

            }
        });

        return root;
    }

    /**
     * Runs after onCreateView, so the views found there exist and getActivity is set when
     * initRecyclerView uses them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecyclerView();
    }

    /**
     * Sets up the list, tap handling, swipe refresh and the FAB scroll behaviour, then starts the
     * first fetch and adds the paging listener.
     */
    private void initRecyclerView() {
        cAdapter = new CutiAdapter(dataList, getActivity());
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout of itself on item changes.
        mRootView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The placeholder row added by loadMore is null, so taps on it do nothing.
                DataCuti dataKu = dataList.get(position);
                if (dataKu == null) {
                    return;
                }

                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                // Stores "1" under pref_dayoff_flag in default preferences before the detail
                // screen starts.
                editor.putString(getResources().getString(R.string.pref_dayoff_flag), "1");
                editor.apply();

                Intent mainIntent = new Intent(getContext(), DetailCutiKuActivity.class);
                // The tapped record is handed over as a JSON string in the "detail" extra.
                mainIntent.putExtra("detail", new Gson().toJson(dataKu));
                startActivity(mainIntent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Swipe refresh: restart from page 1 with a new empty list and adapter, then fetch.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                pageNumber = 1;

                List<DataCuti> resultList = new ArrayList<>();
                dataList = resultList;
                cAdapter = new CutiAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);

                swiperefresh.setRefreshing(false);

                fetchService();

            }
        });


        // Extends the FAB while scrolling up (dy < 0) and shrinks it while scrolling down; the
        // isExtended checks keep it from animating again when already in that state.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView mRootView, int dx, int dy) {
                // Control del FAB
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                } else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });

        // Fetches page 1 before the paging listener exists, so the initial empty list cannot
        // trigger loadMore.
        fetchService();

        initScrollListener();

    }

    /**
     * Adds the scroll listener that triggers paging when the end of the list becomes fully
     * visible.
     */
    private void initScrollListener() {
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any exception here, such as a non-numeric count_paging or getResources after the
                // fragment is detached, is swallowed and the scroll event ignored.
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (!isLoading) {
                        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                            // At the bottom, a further page is fetched only when the size is a
                            // whole multiple of count_paging. If count_paging were 10, 20 rows
                            // mean every page came back full, so page 3 is requested; 17 rows mean
                            // the last page was short, so nothing is fetched.
                            if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                                //bottom of list!
                                if (dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0){

                                } else {
                                    // isLoading is set before the call, since a request that
                                    // fails while being built clears it again inside this
                                    // call.
                                    isLoading = true;
                                    loadMore();
                                }

                            }
                        }
                    }
                } catch (Exception e){

                }

            }
        });
    }

    /**
     * Appends a null placeholder at the new last index and notifies its insertion, then fetches
     * the current pageNumber; the callbacks remove that last row again because pageNumber is above
     * 1.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();
    }

    /**
     * Factory used to create the fragment; it takes no arguments.
     */
    public static Fragment newInstance() {
        return new MyCutiFragment();
    }

    /**
     * Builds the query from preferences and sends it asynchronously; the callbacks update
     * dataList, the adapter and the loading views on the main thread.
     */
    public void fetchService() {

        // getResources and getContext need an attached host, so a call while detached does
        // nothing.
        if (!isAdded()) { return; }

        // The central progress bar is shown only for an empty list, i.e. the first page; later
        // pages show the placeholder row instead.
        if (dataList.size() <= 0) {
            loading.setVisibility(View.VISIBLE);
        }
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {

            Log.v("DoneFragment", "masuk try");
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Defaults to an empty string when no token is stored; it is passed as the first
            // argument of mGetListCuti.
            String token = sharedPref.getString(getResources().getString(R.string.pref_token), "");

            // "page" and "size" are always sent; "start" and "end" are added only when their
            // preference values are non-empty.
            Map<String, String> params = new HashMap<String, String>();
            params.put("page", String.valueOf(pageNumber));
            params.put("size", getResources().getString(R.string.count_paging));

            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                params.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }

            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                params.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }

            // Maps the stored status code to a query value: "1" gives inreview, "2" approved, "3"
            // rejected; "0", an empty string or any other value sends no status filter.
            String status = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
            if (!status.equals("0")) {
                if (status.equals("1")) {
                    params.put("status", "inreview");
                } else if (status.equals("2")) {
                    params.put("status", "approved");
                } else if (status.equals("3")) {
                    params.put("status", "rejected");
                }
            }


            // A new OkHttpClient and Retrofit instance are built on every call, with
            // AppConstants.TIMEOUT_REQUEST seconds for connect, read and write.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            //create retrofit builder
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(
                            GsonConverterFactory.create()
                    );

            //create retrofit object
            Retrofit retrofit = builder.build();

            //create API service
            RegisterAPIInterface mAPIService = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseCuti> call = mAPIService.mGetListCuti(token, params);
            // Captures the list instance current when the request is sent, for the staleness check
            // in both callbacks.
            final List<DataCuti> requestResults = dataList;
            call.enqueue(new Callback<ResponseCuti>() {

                @Override
                public void onResponse(Call<ResponseCuti> call, Response<ResponseCuti> response) {
                    // A refresh since this request was sent has replaced dataList, so this
                    // response belongs to an old query and is dropped untouched.
                    if (requestResults != dataList) {
                        return;
                    }

                    // True for HTTP 2xx; other codes go to the error branch below.
                    if (response.isSuccessful()) {

                        if (isAdded()) {

                            // A page above 1 came from loadMore, so the last row is its
                            // placeholder. With 20 rows plus the placeholder, index 20 is removed,
                            // scrollPosition becomes 20 and notifyItemRemoved(20) is sent.
                            if (pageNumber != 1) {
                                // remove the loading placeholder
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception nn) {

                                }

                                try {
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                } catch (Exception kk) {
                                }
                            }

                            // An error code of 0 means the body carries data; any other code is
                            // handled like a failed request.
                            if (response.body().getErrCode() == 0) {

                                if (response.body().getData().size() > 0) {
                                    existLoad.add("Reload");
                                    dataList.addAll(response.body().getData());
                                    // Redraws the whole list, then advances pageNumber so the next
                                    // loadMore asks for the following page.
                                    cAdapter.notifyDataSetChanged();
                                    pageNumber += 1;
                                    isLoading = false;
                                } else {
                                    existLoad.add("Reload");
                                    // Only an empty list shows the empty-data image; an empty
                                    // later page just leaves the existing rows.
                                    if (dataList.size() <= 0) {
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }

                                loading.setVisibility(View.GONE);
                            } else {
                                // Same placeholder cleanup as above, only if the row is still
                                // there, so that a failed page leaves no stray loading row.
                                if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception nn) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                try {
                                    // The toast is wrapped so that a failure to show it cannot
                                    // break the cleanup after it.
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception ff) {
                                }
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                            }

                            loading.setVisibility(View.GONE);

                        }
                    } else {
                        // Non-2xx HTTP response: remove any placeholder, report the error and
                        // allow paging again.
                        if (isAdded()) {

                            if (pageNumber != 1) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception nn) {

                                }
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }

                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ff) {
                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                            Log.v("DoneFragment", "tidak sukses");
                        }

                    }
                }

                // Called for network errors and for responses that could not be converted; it
                // cleans up the same way as an HTTP error.
                @Override
                public void onFailure(Call<ResponseCuti> call, Throwable t) {
                    if (requestResults != dataList) {
                        return;
                    }
                    if (isAdded()) {

                        if (pageNumber != 1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception nn) {

                            }
                            cAdapter.notifyItemRemoved(scrollPosition);
                        }

                        Log.v("DoneFragment", "on failure");
                        loading.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ff) {
                        }
                        isLoading = false;
                    }
                }
            });
        } catch (final Exception kk) {

            // Reached when building or sending the request throws, for example when Retrofit
            // rejects the base_url string; the same cleanup as the error callbacks runs
            // synchronously.
            if (isAdded()) {

                if (pageNumber != 1) {
                    try {
                        dataList.remove(dataList.size() - 1);
                        scrollPosition = dataList.size();
                    } catch (Exception nn) {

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

    /**
     * Adapter with a fixed number of rows, each inflated from item_relative_employe with nothing
     * bound to it.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FakePageVH(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_relative_employe, parent, false));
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
     * Plain holder that only keeps the inflated row view.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a paged list of the user's insurance entries from a Retrofit endpoint, with swipe refresh,
 * refresh from the host activity, paging on scroll and a detail screen on tap. Loading starts in
 * checkHaveInsuranceProcess, which asks for entries with status process only to set isProtected,
 * then calls fetchDetailSummary. fetchDetailSummary requests the page in pageNumber, using filters
 * stored in default SharedPreferences, and appends it to results. The adapter shares results,
 * loadMore adds a trailing null as a loading row, and refresh replaces the list instead of
 * clearing it. isLoading and pageNumber link the scroll listener to the network callbacks.
 */
package app.beltetec.hras.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.beltetec.hras.DetailInsuranceActivity;
import app.beltetec.hras.InfoProductActivity;
import app.beltetec.hras.ListNewInsuranceActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.MyInsuranceAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataGetInsuranceItem;
import app.beltetec.hras.model.ResponseGetInsurance;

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
 * Needs ListNewInsuranceActivity as its host, because onViewCreated casts its activity to that
 * type to register a refresh listener.
 */
public class ListMyInsuranceFragment extends Fragment {

    private String TAG = "ListMyInsuranceFragment";
    /**
     * Rebuilt together with results on each refresh; the notify calls go to whichever instance is
     * current.
     */
    private MyInsuranceAdapter insuranceAdapter;
    private RecyclerView recyclerView;
    private ProgressBar loading;
    /**
     * Backing list the adapter reads, so a row position equals an index here; a null entry is the
     * loading row from loadMore. A refresh assigns a new list, and fetchDetailSummary callbacks
     * compare it with the list they started with.
     */
    private List<DataGetInsuranceItem> results = new ArrayList<>();
    private TextView txtEmptyList;
    private SwipeRefreshLayout swiperefresh;
    private ExtendedFloatingActionButton fab;
    /**
     * Next page to request, starting at 1 and advancing only after a non-empty page is appended;
     * callbacks take a value other than 1 to mean loadMore has added a loading row.
     */
    private Integer pageNumber = 1;
    /**
     * While set, the scroll listener starts no new page; the scroll listener sets it and the fetch
     * callbacks clear it, except when an empty later page arrives.
     */
    boolean isLoading = false;
    /**
     * Index of the loading row most recently removed, used only for the removal notification.
     */
    int scrollPosition = 0;
    private ImageView imgWarning;
    /**
     * Status filter kept from the last fetch; a stored choice outside "0" to "4" leaves the
     * previous value in place.
     */
    private String mStatus = "";
    private LinearLayout llEmptyORnoAccessContainer;
    /**
     * Set when the process query returns any entry and never set back to false here; it only
     * decides which empty-list message appears.
     */
    private boolean isProtected = false;


    public static Fragment newInstance() {
        return new ListMyInsuranceFragment();

    }


    /**
     * Inflates without attaching, because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_list_my_insurance, container, false);
    }

    /**
     * Looks up the views first, because initRecycleViewAndAdapter, the network calls and the
     * listeners all use them. Then it loads the first page and registers the button and two
     * refresh triggers.
     */
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        txtEmptyList = view.findViewById(R.id.textNoInternet);
        recyclerView = view.findViewById(R.id.my_recycler_view);
        imgWarning = view.findViewById(R.id.imgWarning);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        llEmptyORnoAccessContainer = view.findViewById(R.id.llEmptyORnoAccessContainer);
        fab = view.findViewById(R.id.fab);

        imgWarning.setVisibility(View.GONE);

        pageNumber = 1;

        initRecycleViewAndAdapter();

        // Starts the load chain: the process query runs first, and only its success calls
        // fetchDetailSummary for page 1.
        checkHaveInsuranceProcess();

        // Adds the paging listener as a second scroll listener, next to the one that resizes the
        // button.
        initScrollListener();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), InfoProductActivity.class));

            }
        });

        // Swipe refresh skips the process check and calls fetchDetailSummary at once, so
        // isProtected keeps its earlier value.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtEmptyList.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);

                loading.setVisibility(View.VISIBLE);

                pageNumber = 1;

                // Assigns a new list instead of calling clear(), so callbacks still holding the
                // old list see the mismatch and drop their result. The adapter is rebuilt around
                // the new list.
                results = new ArrayList<>();
                insuranceAdapter = new MyInsuranceAdapter(results, getActivity());
                recyclerView.setAdapter(insuranceAdapter);

                // Stops the swipe spinner at once; the loading ProgressBar shows progress until a
                // callback hides it.
                swiperefresh.setRefreshing(false);

                fetchDetailSummary();


            }
        });

        // Under any other host activity the cast throws ClassCastException, and a null activity
        // throws when the listener is set.
        final ListNewInsuranceActivity activity = (ListNewInsuranceActivity) getActivity();
        // Resets the same state as swipe refresh but reruns checkHaveInsuranceProcess, so the
        // process check is asked again before page 1 loads.
        activity.setFragmentRefreshListener(new ListNewInsuranceActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {
                txtEmptyList.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);

                loading.setVisibility(View.VISIBLE);

                pageNumber = 1;

                results = new ArrayList<>();
                insuranceAdapter = new MyInsuranceAdapter(results, getActivity());
                recyclerView.setAdapter(insuranceAdapter);

                checkHaveInsuranceProcess();
            }
        });


    }

    /**
     * Builds the adapter over the current results and sets a vertical linear layout. The tap
     * listener reads the results field when a tap happens, so a list swapped in later is the one
     * it indexes.
     */
    private void initRecycleViewAndAdapter() {
        insuranceAdapter = new MyInsuranceAdapter(results, getActivity());
        // Tells RecyclerView that item changes do not change its own size, so it can skip a full
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration divider2 =
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        divider2.setDrawable(drawable);

        recyclerView.setAdapter(insuranceAdapter);


        // shrink the button while scrolling down, extend it while scrolling up
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                } else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Indexes the current results; the loading row is null, so a tap on it does
                // nothing.
                final DataGetInsuranceItem item = results.get(position);
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DetailInsuranceActivity.class);
                // Passes the item as a Gson JSON string under DETAIL_DATA, so the detail screen
                // gets text rather than the object itself.
                String json = new Gson().toJson(item);
                intent.putExtra(DetailInsuranceActivity.DETAIL_DATA, json);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }

    /**
     * Loads the next page when the last item becomes fully visible and no load is running.
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // If this runs while the list is empty, both sides are -1 and 0 is a multiple of
                // any page size, so loadMore adds a loading row.
                if (!isLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                    // only a full page means more data may follow
                    if (results.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) == 0) {
                        // Example: with a count_paging of 10, a list of 10 or 20 items calls
                        // loadMore, and a list of 14 does not.
                        loadMore();
                    }
                    // Set even when no page is requested, so after a partial last page no further
                    // checks run until a fetch callback clears the flag.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Shows a loading row and requests the page in pageNumber. Once a first page has been
     * appended, pageNumber is above 1, so the fetch callbacks remove the row again.
     */
    private void loadMore() {
        // null item shows the loading row at the end of the list
        results.add(null);
        insuranceAdapter.notifyItemInserted(results.size() - 1);

        fetchDetailSummary();


    }

    /**
     * Asks for the first page of entries with status process, using the date filters but not the
     * stored status, and uses the answer only to set isProtected. It then calls
     * fetchDetailSummary. An error code, a non-2xx answer or a failure shows a toast, and the list
     * is not loaded.
     */
    private void checkHaveInsuranceProcess() {

        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {

            Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_insurance_start), ""));
            Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_insurance_end), ""));


            // A missing token falls back to an empty string, which is still sent.
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> queryParams = new HashMap<>();
            queryParams.put("page", pageNumber.toString());
            queryParams.put("size", Integer.toString(AppConstants.SIZE_NUMBER));
            queryParams.put("status", "process");


            // A stored start day gets T00:00:00 and an end day gets T23:59:59, so the range covers
            // both whole days; an empty preference leaves that bound out.
            if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                queryParams.put("start", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "") + "T00:00:00");
            }

            if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                queryParams.put("end", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "") + "T23:59:59");
            }


            Log.v(TAG, queryParams.toString());

            // Builds a new client and Retrofit instance on each call, with the same timeout in
            // seconds for connect, read and write.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call call;


            call = service.mGetInsurance(token, queryParams);

            call.enqueue(new Callback<ResponseGetInsurance>() {
                @SuppressLint("ResourceType")
                @Override
                public void onResponse(Call call, Response response) {
                    // Retrofit on Android delivers this on the main thread, even after the
                    // fragment is detached; getResources needs the fragment attached, so late
                    // answers are dropped.
                    if (!isAdded()) return;
                    try {


                        loading.setVisibility(View.GONE);
                        Log.v(TAG, response.toString());
                        if (response.isSuccessful()) {
                            ResponseGetInsurance productResponse = (ResponseGetInsurance) response.body();
                            long errCode = productResponse.getErrCode();

                            if (errCode == 0) {
                                // Any entry at all with status process marks the user as
                                // protected; the count itself is not kept.
                                if (productResponse.getDataGetInsurance().size() > 0) {
                                    isProtected = true;
                                }
                                // The list fetch starts only from this success branch.
                                fetchDetailSummary();
                                loading.setVisibility(View.GONE);
                            } else {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                loading.setVisibility(View.GONE);
                            }

                        } else {
                            loading.setVisibility(View.GONE);
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception ex) {
                        loading.setVisibility(View.GONE);
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    // Cleared on every answer that gets past the isAdded check, even while the
                    // list fetch started above may still be running.
                    isLoading = false;

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (!isAdded()) return;
                    loading.setVisibility(View.GONE);
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;

                }
            });
        } catch (Exception ex) {
            // Both callers set pageNumber to 1 before calling, so normally no loading row is
            // removed here.
            if (pageNumber != 1) {
                results.remove(results.size() - 1);
                scrollPosition = results.size();
                insuranceAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            isLoading = false;
        }
    }

    /**
     * Requests the page in pageNumber with the stored status and date filters and merges it into
     * results. A non-empty page is appended and advances pageNumber. An empty first page shows one
     * of two empty messages, and an empty later page leaves the list as it is.
     */
    private void fetchDetailSummary() {

        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {

            Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_insurance_start), ""));
            Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_insurance_end), ""));


            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            String position;
            // The stored status choice is an index kept as a string; for example "3" gives finish,
            // and "0" sends no status filter at all.
            position = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "0");


            if (position.equals("0")) {
                mStatus = "";
            }
            if (position.equals("1")) {
                mStatus = "pending";
            }
            if (position.equals("2")) {
                mStatus = "process";
            }
            if (position.equals("3")) {
                mStatus = "finish";
            }
            if (position.equals("4")) {
                mStatus = "cancel";
            }

            Map<String, String> queryParams = new HashMap<>();
            queryParams.put("page", pageNumber.toString());
            queryParams.put("size", Integer.toString(AppConstants.SIZE_NUMBER));

            if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                queryParams.put("start", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "") + "T00:00:00");
            }

            if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                queryParams.put("end", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "") + "T23:59:59");
            }


            if (!mStatus.isEmpty()) {
                queryParams.put("status", mStatus);
            }


            Log.v(TAG, queryParams.toString());

            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call call;


            call = service.mGetInsurance(token, queryParams);
            // Captures the list this request belongs to. A refresh swaps in a new list, and both
            // callbacks compare references, so an answer meant for the old list is never merged
            // into the new one.
            final List<DataGetInsuranceItem> requestResults = results;

            call.enqueue(new Callback<ResponseGetInsurance>() {
                @SuppressLint("ResourceType")
                @Override
                public void onResponse(Call call, Response response) {
                    if (requestResults != results || !isAdded()) {
                        return;
                    }
                    try {

                        loading.setVisibility(View.GONE);
                        Log.v(TAG, response.toString());
                        if (response.isSuccessful()) {
                            ResponseGetInsurance productResponse = (ResponseGetInsurance) response.body();
                            long errCode = productResponse.getErrCode();

                            // Removes the trailing null that loadMore added, before the errCode
                            // check, so the row also goes on error answers. Example: 10 items plus
                            // the row gives size 11; index 10 is removed and scrollPosition
                            // becomes 10.
                            if (pageNumber != 1) {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                                insuranceAdapter.notifyItemRemoved(scrollPosition);
                            }

                            recyclerView.setVisibility(View.VISIBLE);

                            if (errCode == 0) {
                                List<DataGetInsuranceItem> data = productResponse.getDataGetInsurance();

                                if (data.size() > 0) {
                                    results.addAll(productResponse.getDataGetInsurance());
                                    // Redraws all rows instead of notifying only the inserted
                                    // range.
                                    insuranceAdapter.notifyDataSetChanged();
                                    // Advances only after data arrives, so a failed page keeps its
                                    // number and the next loadMore requests it again.
                                    pageNumber += 1;
                                    isLoading = false;

                                    loading.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else {
                                    // When the answer is empty and no items are shown, isProtected
                                    // picks the message: the no-data text if the process check
                                    // found entries, otherwise the not-protected text and image.
                                    if (results.size() == 0) {
                                        if (isProtected) {
                                            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                            txtEmptyList.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                        } else {
                                            txtEmptyList.setText(getResources().getString(R.string.title_your_are_havent_protected));
                                            txtEmptyList.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_no_protected));
                                        }
                                    } else {
                                        // isLoading stays set, so the end of the list asks no
                                        // more until page 1 loads again.
                                        return;
                                    }
                                }
                                loading.setVisibility(View.GONE);
                            } else {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                loading.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-2xx answer skips the removal above, so the loading row is
                            // removed here instead.
                            if (pageNumber != 1) {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                                insuranceAdapter.notifyItemRemoved(scrollPosition);
                            }
                            loading.setVisibility(View.GONE);
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception ex) {
                        loading.setVisibility(View.GONE);
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    // Reached on every path above except the early return for an empty later page.
                    isLoading = false;

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (requestResults != results || !isAdded()) {
                        return;
                    }
                    // Failure keeps pageNumber, so reaching the end again reruns the same page
                    // once isLoading is cleared below.
                    if (pageNumber != 1) {
                        results.remove(results.size() - 1);
                        scrollPosition = results.size();
                        insuranceAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;


                }
            });
        } catch (Exception ex) {
            // Reached only when reading preferences or building the request throws; the loading
            // row is removed the same way as on failure.
            if (pageNumber != 1) {
                results.remove(results.size() - 1);
                scrollPosition = results.size();
                insuranceAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            isLoading = false;
        }
    }
}

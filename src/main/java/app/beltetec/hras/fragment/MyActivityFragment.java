/*
 * Shows the signed-in user's own activity records as a paged list loaded from a REST endpoint,
 * with pull-to-refresh, load-more on scroll, tap-to-open details and a button to create a new
 * record. After the views exist, initRecyclerView wires the list and requests page 1 through
 * fetchService; reaching the end of a full page makes loadMore append a null placeholder row and
 * request the next page. Each response removes that placeholder, appends the results, advances
 * pageNumber and clears isLoading. A refresh, from the swipe gesture or from the host activity,
 * swaps in a fresh dataList, and a callback whose captured list is no longer current is ignored.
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
import app.beltetec.hras.AktivitasActivity;
import app.beltetec.hras.CreateActivitiesActivity;
import app.beltetec.hras.DetailAktivitasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.ActivityAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.model.ResponseDataAktivitas;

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
 * Must be hosted by AktivitasActivity, since onCreateView casts its activity to that type to
 * register the refresh callback.
 */
public class MyActivityFragment extends Fragment {

    private RecyclerView mRootView;
    private TextView textNoInternet;
    private ProgressBar loading;
    ExtendedFloatingActionButton fab;
    private ActivityAdapter cAdapter;
    /**
     * Backing list shared with the adapter; a trailing null entry marks a page request in
     * progress. Refresh replaces the list object rather than clearing it, and fetchService
     * callbacks compare references against it.
     */
    private List<DataAktivitas> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    /**
     * Set once loadMore has started a page request and checked by the paging scroll listener to
     * block further requests. A non-empty page or any error clears it; an empty page leaves it
     * set.
     */
    boolean isLoading = false;
    private ImageView imgWarning;
    /**
     * Next page to request, starting at 1 and advanced only when a page returns at least one item.
     * Any value other than 1 is taken by the response handlers to mean a placeholder row was
     * appended.
     */
    private int pageNumber = 1;
    /**
     * Index of the placeholder just removed, used for notifyItemRemoved; for 10 items plus the
     * placeholder it becomes 10.
     */
    int scrollPosition = 0;
    private SwipeRefreshLayout swiperefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_fab, container, false);
        mRootView = view.findViewById(R.id.my_recycler_view);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning = view.findViewById(R.id.imgWarning);
        // The warning image starts hidden and appears only when a successful first load returns
        // nothing.
        imgWarning.setVisibility(View.GONE);
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // Stores "1" under the pref_aktivitas_maps key before opening the create
                    // screen; any exception from this write or the launch shows a failure toast
                    // instead of crashing.
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1")
                            .apply();

                    Intent intent = new Intent(getActivity(), CreateActivitiesActivity.class);
                    startActivity(intent);
                }
                catch (Exception e){
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }
        });
        // Tints the central spinner with the primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY);
        ((AktivitasActivity)getActivity()).setFragmentRefreshListener(new AktivitasActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {

                pageNumber = 1;
                // A new list rather than clear(), so callbacks still holding the old list see a
                // different reference and drop their results.
                dataList = new ArrayList<>();
                cAdapter = new ActivityAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // Stops the swipe spinner at once; because the list is now empty, fetchService
                // shows the central spinner instead.
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so every view field used by initRecyclerView is already
        // assigned.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView(){

        // Binds the adapter to the current dataList; later resets create a new adapter for each
        // new list.
        cAdapter = new ActivityAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        final RecyclerView.ItemDecoration itemDivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration)itemDecoration).setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView,
                new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Positions index straight into dataList, so tapping the null placeholder row does
                // nothing.
                DataAktivitas data = dataList.get(position);
                if (data == null) {
                    return;
                }
                // Sets pref_dayoff_flag to "1" and pref_detail_activitas to "0" before the detail
                // screen opens.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().
                        putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                        .putString(getResources().getString(R.string.pref_detail_activitas), "0")
                        .apply();
                Intent intent = new Intent(getContext(), DetailAktivitasActivity.class);
                // The detail screen receives the whole record serialized with Gson under the
                // "detail" extra.
                intent.putExtra("detail", new Gson().toJson(data));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Same reset as the host activity's refresh: back to page 1 with an empty list and a new
        // adapter.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageNumber = 1;
                        dataList = new ArrayList<>();
                        cAdapter = new ActivityAdapter(dataList, getActivity());
                        mRootView.setAdapter(cAdapter);
                        swiperefresh.setRefreshing(false);
                        fetchService();
                    }
                }
        );
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling up (negative dy) expands the create button to show its label;
                // scrolling down collapses it.
                if (dy < 0 && !fab.isExtended()) fab.extend();
                else if (dy > 0 && fab.isExtended()) fab.shrink();
            }
        });

        // Starts the page-1 request before the paging listener exists; the request is
        // asynchronous, so its result arrives after both listeners are registered.
        fetchService();
        initScrollListener();

    }
    private void initScrollListener() {
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        // Fires only when the last entry is fully on screen and no page request is
                        // pending.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            // Loads more only when the list size is a whole multiple of
                            // count_paging: with a size of 10, 20 items give remainder 0 and
                            // request page 3, while 25 items give 5 and stop.
                            double remainder = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));

                            // only a full last page means more data may follow
                            if(!(remainder > 0)){
                                loadMore();
                                // Set after loadMore returns; the request completes later on the
                                // main thread, so the flag is already true when its callback runs.
                                isLoading = true;
                            }
                        }
                    }
                }
                catch (Exception e){

                }
            }
        });
    }

    private void loadMore() {
        // The placeholder goes in first so its index is known; the response handlers remove it
        // again when pageNumber is not 1.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Takes no arguments; every setting comes from shared preferences when a request is built.
     */
    public static Fragment newInstance() {
        MyActivityFragment fragment = new MyActivityFragment();
        return fragment;
    }

    public void fetchService(){

        // Despite its name this flag only records whether the fragment is attached; when detached,
        // no request is made.
        boolean connected = true;
        if(isAdded()) {
            // The central spinner appears only for an empty list (first load or refresh);
            // load-more shows the placeholder row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
        }
        else{
            connected = false;
        }
        if(connected) {
            try {
                Log.v("DoneFragment", "masuk try");
                // Token and filters are reread from shared preferences on every call, so changes
                // take effect on the next request.
                String pToken = PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_token), "");
                Map<String, String> options = new HashMap<>();
                options.put("page", String.valueOf(pageNumber));
                options.put("size", getResources().getString(R.string.count_paging));
                // The start and end filters are sent only when their preferences are non-empty;
                // otherwise the server receives no date bounds.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                    options.put("start", PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                    options.put("end", PreferenceManager.getDefaultSharedPreferences(getContext())
                            .getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }
                options.put("Grab", "self");
                // A fresh client and Retrofit instance are built per call, each with the same
                // connect, read and write timeout in seconds.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                Call<ResponseDataAktivitas> call = service.getAktivitas(pToken, options);
                // Captures which list this request belongs to, for the staleness checks in both
                // callbacks.
                final List<DataAktivitas> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataAktivitas>() {
                    @Override
                    public void onResponse(Call<ResponseDataAktivitas> call, Response<ResponseDataAktivitas> response) {
                        // A refresh since this request replaced dataList, so these results belong
                        // to a discarded list and are dropped.
                        if (requestResults != dataList) {
                            return;
                        }
                        boolean statusActivity = false;
                        if(isAdded()){
                            statusActivity = true;
                        }

                        if (response.isSuccessful()) {

                            if(statusActivity) {

                                // Removes the placeholder before appending; on an empty list
                                // remove throws, the catch swallows it and scrollPosition keeps
                                // its previous value.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    }
                                    catch (Exception e) {
                                    }
                                    try {
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    catch (Exception e) {
                                    }
                                }
                                // An error code of 0 in the body marks success; any other value is
                                // handled as a load error.
                                if (response.body().getErrCode() == 0) {

                                    // Only a non-empty page advances pageNumber, so an empty page
                                    // is requested again next time.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");
                                        // An empty first page shows the no-data text and image; an
                                        // empty later page just leaves the existing items.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Here the placeholder is removed only if the last entry
                                    // really is null, so a real item is never dropped.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        }
                                        catch (Exception e) {
                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    try {
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }
                                    catch (Exception e) {
                                    }
                                    loading.setVisibility(View.GONE);
                                    isLoading = false;
                                }
                                loading.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // Non-2xx HTTP status: drops the placeholder, shows the error toast
                            // and clears isLoading so the user can retry by scrolling.
                            if(isAdded()) {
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
                    public void onFailure(Call<ResponseDataAktivitas> call, Throwable t) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if(isAdded()) {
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
                // Handles exceptions thrown while building the request, for example an invalid
                // base_url, with the same cleanup as a failed response.
                if(isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception e1) {
                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "masuk catch");
                    boolean can = false;
                    if (isAdded()) {
                        can = true;
                    }
                    if (can) {
                        loading.setVisibility(View.GONE);
                    }
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            }
        }
    }
}

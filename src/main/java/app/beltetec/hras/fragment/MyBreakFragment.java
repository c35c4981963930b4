/*
 * Shows a paged, pull-to-refresh list of break records requested with the Grab=self filter, with a
 * duration summary above it and links to a record's detail screen and to a history screen.
 * onActivityCreated calls initRecyclerView, which binds the adapter, installs the listeners and
 * starts the first fetchService. Later fetches come from the scroll listener through loadMore, or
 * from a swipe or the host activity's refresh listener; both refreshes restart at page 1 with a
 * fresh list and adapter. fetchService sends the page, the page size and optional start and end
 * dates from shared preferences. Its callback appends rows to dataList and advances pageNumber.
 * dataList, pageNumber and isLoading are shared by all these callbacks, and a null at the end of
 * dataList stands for the loading row of a later page.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.BreakActivity;
import app.beltetec.hras.DetailBreakActivity;
import app.beltetec.hras.HistoryBreakActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.BreakKuAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEmploye;
import app.beltetec.hras.model.FetchListDataBreakKu;
import app.beltetec.hras.model.ListDataBreak;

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
 * Every change to the list state happens on the main thread, because Retrofit's enqueue delivers
 * its callbacks there on Android.
 */
public class MyBreakFragment extends Fragment {
    private RecyclerView mRootView;
    private BreakKuAdapter cAdapter;
    /**
     * Holds the adapter's rows: fetched records plus, while a later page loads, one trailing null
     * placeholder. A refresh swaps in a new list object, and fetchService compares identity
     * against it to drop answers to requests made before the swap.
     */
    private List<ListDataBreak> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private ProgressBar loading;
    private TextView textNoInternet;
    /**
     * Set once loadMore starts a page fetch and cleared when a page arrives with rows or a request
     * fails, so the scroll listener does not queue a second page while one is in flight.
     */
    boolean isLoading = false;
    private SwipeRefreshLayout swiperefresh;
    /**
     * One-based index of the next page to request; the callbacks treat any value other than 1 as
     * meaning a placeholder row sits at the end of dataList.
     */
    private int pageNumber = 1;
    /**
     * After a placeholder is removed, holds the list size, which equals the removed row's index,
     * for notifyItemRemoved.
     */
    int scrollPosition = 0;
    private ImageView imgWarning;
    /**
     * Lets the duration summary be filled only from the first successful response; refreshes do
     * not reset it.
     */
    private Boolean isLoaded=false;
    private TextView txtTitleTelat,txtTotal,txtLate;
    private LinearLayout llPreviousMonth;

    CardView mLayoutImages;

    /**
     * Inflates the layout, binds the views and wires the previous-month link. The cast of
     * getActivity() means the fragment must run inside BreakActivity, or a ClassCastException is
     * thrown; the listener registered there does the same reset as a swipe refresh.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_break_ku_fragment, container, false);
        mRootView = view.findViewById(R.id.my_recycler_view);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning = view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        mLayoutImages = view.findViewById(R.id.mLayoutImages);
        txtTotal = view.findViewById(R.id.txtTotal);
        txtLate = view.findViewById(R.id.txtLate);
        llPreviousMonth = view.findViewById(R.id.llPreviousMonth);
        llPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored ID must be a numeric string, since Long.parseLong throws
                // NumberFormatException on anything else, including the empty default.
                String empId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid),"");
                DataEmploye de = new DataEmploye();
                de.setEmployeeID(Long.parseLong(empId));
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen can already read these values when it starts.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                    .putString(getResources().getString(R.string.pref_employeeid_view),de.getEmployeeID().toString())
                    .apply();
                // The employee goes as a Gson JSON string under the "detail" extra, the same key
                // the item tap uses for a break record.
                Intent intent = new Intent(getActivity(), HistoryBreakActivity.class);
                Gson gson = new Gson();
                String json = gson.toJson(de);
                intent.putExtra("detail", json);
                startActivity(intent);
            }
        });

        // style loading
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary),PorterDuff.Mode.MULTIPLY);


        ((BreakActivity) getActivity())
                .setFragmentRefreshListener(new BreakActivity.FragmentRefreshListener2() {
                    @Override
                    public void onRefresh() {
                        // Page 1, a new list object and a new adapter bound to it; any response
                        // still in flight for the old list is then ignored by fetchService's
                        // identity check.
                        pageNumber = 1;
                        dataList = new ArrayList<>();
                        // Refresh Your Fragment
                        cAdapter = new BreakKuAdapter(dataList,
                                getActivity());
                        mRootView.setAdapter(cAdapter);
                        // The swipe spinner is hidden at once; fetchService shows its own progress
                        // bar because the new list is empty.
                        swiperefresh.setRefreshing(false);
                        fetchService();
                    }
                });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views bound there are ready; this also triggers the
        // first fetch.
        initRecyclerView();

    }

    /**
     * Each refresh builds a new adapter together with the new list, so the adapter and the
     * dataList field always describe the same rows.
     */
    private void initRecyclerView() {
        cAdapter = new BreakKuAdapter(dataList,
                getActivity());
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        ((DividerItemDecoration) itemDecoration).setDrawable(drawable);
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes dataList directly, so the list and the adapter must stay in
                // step. The element here can be the null loading placeholder; a tap on it is
                // ignored.
                ListDataBreak ldb = dataList.get(position);
                if (ldb == null) {
                    return;
                }
                // The day-off flag is set to "1" before the detail screen opens, as the
                // previous-month link also does.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent intent = new Intent(getContext(), DetailBreakActivity.class);
                Gson gson = new Gson();
                String json = gson.toJson(ldb);
                intent.putExtra("detail", json);
                startActivity(intent);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mirrors the BreakActivity refresh listener in onCreateView; the two resets must
                // stay alike.
                pageNumber = 1;
                dataList = new ArrayList<>();
                // Refresh Your Fragment
                cAdapter = new BreakKuAdapter(dataList,
                        getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });
        // Starts page 1; the scroll listener added next requests only later pages, through
        // loadMore.
        fetchService();
        initScrollListener();
    }

    /**
     * Requests the next page when the last row is fully visible, no fetch is in flight and the
     * list length is a whole multiple of the page size.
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


                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (!isLoading) {
                        // Matching the last index means the user has scrolled to the bottom of
                        // what is loaded.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            //bottom of list!
                            double remainder = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                            if (remainder > 0) {
                                // last page reached, nothing more to load

                            } else {
                                loadMore();
                                // Set after loadMore returns: the request is asynchronous and its
                                // callback runs later on the main thread, so the flag is already
                                // in place before any answer.
                                isLoading = true;
                            }
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Appends a null row as the in-progress placeholder, then fetches the page in pageNumber. The
     * callbacks remove that last row again when pageNumber is not 1.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Takes no arguments; the fragment reads all its inputs from shared preferences.
     */
    public static Fragment newInstance() {
        return new MyBreakFragment();
    }

    /**
     * Requests page pageNumber with the filters stored in preferences and merges the answer into
     * dataList. Does nothing when the fragment is detached, since resources, context and
     * preferences all come from the host.
     */
    public void fetchService() {
        if (isAdded()) {
            // Only an empty list shows the full progress bar; later pages rely on the placeholder
            // row.
            if (dataList.size() > 0) {


            } else {
                loading.setVisibility(View.VISIBLE);

            }


            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");


                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");

                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(pageNumber));
                map.put("size", getResources().getString(R.string.count_paging));
                // Start and end dates are sent only when stored, so empty values leave those
                // parameters out of the query.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                    map.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }

                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                    map.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }
                map.put("Grab", "self");


                // A new OkHttp client and Retrofit instance are built on each call, with all three
                // timeouts taken in seconds from AppConstants.TIMEOUT_REQUEST.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(client)
                        .addConverterFactory(GsonConverterFactory.create()).build();
                RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
                Call<FetchListDataBreakKu> call = registerAPIInterface.getBreakKu(token, map);
                // Records which list object this request belongs to; if a refresh replaces
                // dataList before the answer arrives, both callbacks return without touching the
                // new list or the UI.
                final List<ListDataBreak> requestResults = dataList;
                call.enqueue(new Callback<FetchListDataBreakKu>() {
                    @Override
                    public void onResponse(@NonNull Call<FetchListDataBreakKu> call, @NonNull Response<FetchListDataBreakKu> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // A page other than 1 came from loadMore, so the trailing null
                                // placeholder is removed before the new rows are added.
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


                                // An error code of 0 means the data can be used; any other value
                                // leads to the toast branch below.
                                if (response.body().getErrCode() == 0) {

                                    if (!isLoaded) {

                                        isLoaded=true;
                                        if(response.body().getData().getDurasi()==null){
                                            mLayoutImages.setVisibility(View.GONE);
                                        }else{
                                            mLayoutImages.setVisibility(View.VISIBLE);

                                            try{
                                                // The value is split by 60. Example: 135 gives hour
                                                // 2.25, truncated to 2, and remainder 15, so txtLate
                                                // shows 2 and 15 with their unit labels and txtTotal
                                                // shows 135.
                                                double waktutotal = (double) response.body().getData().getDurasi();
                                                double hour = waktutotal / 60;
                                                double minute = waktutotal%60;

                                                double form_final = waktutotal;
                                                int w = (int) hour;
                                                int menit = (int) minute;
                                                int totallate = (int) form_final;

                                                txtLate.setText(w + " " + getResources().getString(R.string.title_jam) + " " + menit + " " + getResources().getString(R.string.title_menit));
                                                txtTotal.setText(getResources().getString(R.string.title_total)+" "+totallate+" "+getResources().getString(R.string.title_menit));
                                            }catch (Exception e){

                                            }


                                        }
                                    }


                                    // Non-empty page: rows are appended, the whole adapter is
                                    // redrawn, pageNumber advances for the next loadMore and
                                    // scrolling may request again.
                                    if (response.body().getData().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber++;
                                        isLoading = false;
                                    } else {

                                        // An empty page leaves pageNumber unchanged; the
                                        // empty-state image and text appear only when no rows were
                                        // loaded at all.
                                        existLoad.add("Reload");
                                        if (dataList.size() > 0) {


                                        } else {

                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));

                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // The server answered with a non-zero error code. The
                                    // placeholder, if still there, is removed and isLoading
                                    // cleared so that scrolling can retry the same page.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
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


                                }
                                loading.setVisibility(View.GONE);
                            }
                        } else {

                            // HTTP error status: the placeholder is dropped as on success, a toast
                            // reports the failure and isLoading is cleared, while pageNumber stays
                            // as is, so the next scroll to the bottom asks for the same page
                            // again.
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
                    public void onFailure(@NonNull Call<FetchListDataBreakKu> call, @NonNull Throwable t) {
                        // A network failure, or a body Gson cannot convert, gets the same cleanup
                        // as an HTTP error status.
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
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                            isLoading = false;
                        }
                    }


                });
            } catch (Exception e) {

                // Reached when building or enqueuing the request throws, for example on an invalid
                // base URL; it undoes the placeholder the same way the callbacks do.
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

                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            }

        }
    }
}

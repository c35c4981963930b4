/*
 * Shows a paged, filterable list of employee track records, loaded from a REST endpoint through
 * Retrofit and appended to a RecyclerView as the user scrolls. Whether the user may view the
 * records is read once from SharedPreferences. A permitted user gets the first page, scroll paging
 * and the create button; anyone else gets a no-permission message. Paging state lives in
 * `pageNumber`, `isLoading` and `dataList`. Swipe-to-refresh, the host activity's refresh callback
 * and a one-shot back flag checked in `onResume` all reset that state by swapping in a fresh list
 * and adapter, then calling `fetchTrackRecord`.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.CreateETRActivity;
import app.beltetec.hras.EmployeeTrackRecordActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.adapter.EmployeeTrackRecordAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEmployeeTrackRecordFilter;
import app.beltetec.hras.model.ResponseListEmployeeTrackRecord;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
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

public class ListEmployeeTrackRecordFragment extends Fragment {
    private RecyclerView rvTrackRecord;
    /**
     * Backing list shared with the adapter. Refreshes replace it with a new instance rather than
     * clearing it; `fetchTrackRecord` compares instances to drop stale responses. During a
     * load-more it ends with a null placeholder row.
     */
    private List<DataEmployeeTrackRecordFilter> dataList = new ArrayList<>();
    private EmployeeTrackRecordAdapter employeeTrackRecordAdapter;
    private ProgressBar loading;
    private List<String> existLoad = new ArrayList<>();
    private TextView textNoInternet;
    private ImageView imgWarning;
    private ExtendedFloatingActionButton fab;
    //swipe refresh layout
    private SwipeRefreshLayout swiperefresh;
    // variabel load more dg skroll
    private boolean isLoading = false;
    /**
     * One-based index of the next page to request. It only advances after a successful non-empty
     * page, so `pageNumber != 1` means a null footer was appended by `loadMore`.
     */
    private int pageNumber = 1;
    /**
     * Index of the footer row that was last removed, used to notify the adapter after the removal.
     */
    private int scrollPosition = 0 ;
    /**
     * Null until `onViewCreated` sets it, so the refresh listeners must not run before then.
     */
    private Boolean permissionCanViewTrackRecord;

    public static ListEmployeeTrackRecordFragment newInstance() {
        ListEmployeeTrackRecordFragment fragment = new ListEmployeeTrackRecordFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_employee_track_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imgWarning = view.findViewById(R.id.imgWarning);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        rvTrackRecord = view.findViewById(R.id.rvTrackRecord);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        fab = view.findViewById(R.id.fab);

        //recycler view
        employeeTrackRecordAdapter = new EmployeeTrackRecordAdapter(dataList, getActivity());
        // `setHasFixedSize` tells the RecyclerView that changes to the adapter contents do not
        // resize the RecyclerView itself.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        rvTrackRecord.setLayoutManager(linearLayout);
        rvTrackRecord.setHasFixedSize(true);

        //setting adapter ke recycler
        rvTrackRecord.setAdapter(employeeTrackRecordAdapter);

        // pengecekan permission track record
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The permission is stored as a string; `Boolean.parseBoolean` yields true only for
            // "true" in any letter case, so a missing key ("false") or any other text denies
            // access.
            permissionCanViewTrackRecord = Boolean.parseBoolean(sharedPreferences.getString(getResources().getString(R.string.pref_CanViewTrackRecord), "false"));
        } catch (Exception e) {
            permissionCanViewTrackRecord = false;
        }

        // A pull-to-refresh reloads from page one. The spinner is stopped straight away because
        // `loading` and the footer row show progress instead.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // hak akses
                        if (permissionCanViewTrackRecord) {
                            pageNumber = 1;
                            // A new list instance, not `clear()`, so callbacks still in flight for
                            // the old list see a different instance and discard their results.
                            dataList = new ArrayList<>();
                            employeeTrackRecordAdapter  = new EmployeeTrackRecordAdapter(dataList, getActivity());
                            rvTrackRecord.setAdapter(employeeTrackRecordAdapter);

                            loading.setVisibility(View.VISIBLE);
                            fetchTrackRecord();

                            swiperefresh.setRefreshing(false);
                        } else {
                            swiperefresh.setRefreshing(false);

                            //izin akses
                            imgWarning.setVisibility(View.VISIBLE);
                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                            textNoInternet.setVisibility(View.VISIBLE);
                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                            loading.setVisibility(View.GONE);

                        }
                    }
                }
        );

        // Collapses the extended FAB to its icon while scrolling down (`dy > 0`) and expands it
        // again when scrolling up (`dy < 0`); the `isExtended` checks avoid restarting the
        // animation on every scroll event.
        rvTrackRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

        //warna progress bar
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

        ((EmployeeTrackRecordActivity) getActivity()).setFragmentRefreshListener(new EmployeeTrackRecordActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {
                if (permissionCanViewTrackRecord) {
                    pageNumber = 1;
                    dataList = new ArrayList<>();
                    employeeTrackRecordAdapter  = new EmployeeTrackRecordAdapter(dataList, getActivity());
                    rvTrackRecord.setAdapter(employeeTrackRecordAdapter);

                    loading.setVisibility(View.VISIBLE);
                    fetchTrackRecord();
                } else {
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the create screen; `onResume` reloads the list on return only if that
                // screen leaves the back flag set.
                startActivity(new Intent(getActivity(), CreateETRActivity.class));

            }
        });

        // hak akses
        if (permissionCanViewTrackRecord) {
            // The scroll-paging listener is registered only for permitted users, so users without
            // permission never trigger `loadMore`.
            fetchTrackRecord();

            //setup inisialisasi load more dg skroll
            initScrollListener();

            // tampilkan fab
            fab.setVisibility(View.VISIBLE);
        } else {
            //izin akses
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.setVisibility(View.GONE);

            // fab
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A one-shot signal from another screen: when `BACK_FLAG` holds `LOAD_DATA_FLAG`, the list
        // is rebuilt from page one. The flag is then cleared whether or not it matched, so later
        // resumes do not reload again.
        if (sharedPreferences.getString(AppConstants.BACK_FLAG,"").equals(AppConstants.LOAD_DATA_FLAG)) {
            pageNumber = 1;
            dataList = new ArrayList<>();
            employeeTrackRecordAdapter = new EmployeeTrackRecordAdapter(dataList, getActivity());
            rvTrackRecord.setAdapter(employeeTrackRecordAdapter);

            fetchTrackRecord();
        }

        sharedPreferences.edit().putString(AppConstants.BACK_FLAG, "").apply();

        super.onResume();
    }

    /**
     * Requests the next page when the last row is fully visible and no request is pending;
     * `isLoading` is set right after `loadMore` so further scroll events cannot queue duplicate
     * requests.
     */
    private void initScrollListener() {
        rvTrackRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // Fires only when the last completely visible position is the final index of
                    // `dataList`, that is, the user has reached the bottom.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // Loads more only if the row count is an exact multiple of the page size,
                        // meaning the last page came back full. With a page size of 10, 20 rows
                        // requests page 3, but 23 rows means the last page was short, so nothing
                        // is requested.
                        if (!(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                            //bottom of list
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        // The null entry acts as a loading footer row at the end of the list. Every response path
        // removes it again when `pageNumber != 1`.
        dataList.add(null);
        employeeTrackRecordAdapter.notifyItemInserted(dataList.size() - 1);

        //load data
        fetchTrackRecord();
    }

    /**
     * Builds the query from the saved filter preferences and sends it asynchronously. The callback
     * removes the load-more footer and then either appends the page, shows an empty state or shows
     * an error toast. The full-screen spinner is shown only for an empty list; later pages rely on
     * the footer row.
     */
    private void fetchTrackRecord() {
        try{
            if(dataList.size() <= 0){
                loading.setVisibility(View.VISIBLE);
            }

            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            String companyId = sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            String OId = sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            String statusTRId = sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_status_track_record), "");

            Map<String, String> data = new HashMap<>();
            // Page number and page size go with every request; the size resource is the same value
            // the scroll listener uses to decide whether a page was full.
            data.put("page",String.valueOf(pageNumber));
            //besar data dalam 1 page
            data.put("size",getResources().getString(R.string.count_paging));
            data.put("Grab","approval");

            // by company
            if (!companyId.equals("0")) {
                // A company id of "0" means no company filter, so the parameter is left out;
                // organization and status below follow the same rule.
                data.put("CompanyId", companyId);
            }

            // by organization
            if (!OId.equals("0")) {
                data.put("OrganizationId", OId);
            }

            // tanggal dibuat
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start),"").isEmpty()) {
                // Date range and search text are sent only when their preferences are non-empty.
                data.put("start",PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start),""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end),"").isEmpty()) {
                data.put("end",PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end),""));
            }

            // pencarian
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search),"").isEmpty()) {
                data.put("search",PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search),""));
            }

            // by status
            if(!statusTRId.equals("0")) {
                // Maps the stored status code to the server's value: "1" becomes positif, "2"
                // negatif and "3" mine. Any other code adds no status filter.
                if(statusTRId.equals("1")) {
                    data.put("status", "positif");
                } else if(statusTRId.equals("2")) {
                    data.put("status", "negatif");
                } else if(statusTRId.equals("3")) {
                    data.put("status", "mine");
                }
            }

            //setting waktu expired
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            //set retrofit
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // A new OkHttp client and Retrofit instance are built for each call, each with
            // connect, read and write timeouts of `TIMEOUT_REQUEST` seconds.
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseListEmployeeTrackRecord> call = service.getEmployeeTrackRecordFilter(token,data);
            // Captures the list instance this request belongs to. If a refresh swaps in a new
            // `dataList` before the response arrives, the callbacks return without touching the
            // new list or adapter.
            final List<DataEmployeeTrackRecordFilter> requestResults = dataList;
            call.enqueue(new Callback<ResponseListEmployeeTrackRecord>() {
                @Override
                public void onResponse(Call<ResponseListEmployeeTrackRecord> call, Response<ResponseListEmployeeTrackRecord> response) {
                    if (requestResults != dataList) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if(isAdded()){
                            // Page one never has a footer, so removal happens only on later pages.
                            // If the list is empty, `remove(-1)` throws, the exception is
                            // swallowed and `scrollPosition` keeps its previous value.
                            if(pageNumber != 1){
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e) {

                                }
                                employeeTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                            }

                            // An HTTP success can still carry an application error; only
                            // `getErrCode() == 0` is treated as data.
                            if (response.body().getErrCode() == 0) {
                                // A non-empty page is appended and `pageNumber` advances. For
                                // example, after page 2 returns 10 rows onto 10 existing ones, the
                                // list holds 20 and the next request asks for page 3.
                                if (response.body().getData().size()>0) {

                                    existLoad.add("Reload");
                                    dataList.addAll(response.body().getData());
                                    employeeTrackRecordAdapter.notifyDataSetChanged();
                                    pageNumber++;
                                    isLoading = false;
                                } else {

                                    existLoad.add("Reload");
                                    // An empty page shows the empty-data image only when the list
                                    // has no rows at all; otherwise the rows already loaded stay
                                    // as they are.
                                    if (dataList.size() <= 0) {

                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }
                                loading.setVisibility(View.GONE);
                            } else {

                                // Toast failures are swallowed so that the loading state below is
                                // still reset.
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
                        // A non-2xx response gets the same cleanup as a network failure: the
                        // footer is dropped, the spinner hidden, an error toast shown and
                        // `isLoading` reset so scrolling can retry.
                        if(isAdded()){
                            if(pageNumber != 1){
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e) {

                                }
                                employeeTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                            }

                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                            Log.v("DoneFragment","tidak sukses");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseListEmployeeTrackRecord> call, Throwable t) {
                    if (requestResults != dataList) {
                        return;
                    }
                    // `isAdded()` guards against a response arriving after the fragment has left
                    // its activity, when `getActivity()` and `getResources()` can no longer be
                    // used.
                    if(isAdded()){
                        if(pageNumber != 1){
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception e) {

                            }
                            employeeTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                        }

                        Log.v("DoneFragment","on failure");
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
            // Any exception while reading preferences or building the request is handled like a
            // failed call: the footer is removed, progress is hidden and `isLoading` is reset so
            // scrolling can retry.
            if(isAdded()){
                if(pageNumber != 1){
                    try {
                        dataList.remove(dataList.size() - 1);
                        scrollPosition = dataList.size();
                    } catch (Exception ee) {

                    }
                    employeeTrackRecordAdapter.notifyItemRemoved(scrollPosition);
                }

                Log.v("DoneFragment","masuk catch");
                if(isAdded()){
                    loading.setVisibility(View.GONE);
                }

                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                isLoading = false;
            }
        }
    }
}

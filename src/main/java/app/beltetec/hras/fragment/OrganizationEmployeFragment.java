/*
 * Shows a list of employees of an organization, fetched from the server through Retrofit, with
 * pull-to-refresh and a per-response access check that decides between showing the rows or a
 * no-permission message. onCreateView binds the views, onActivityCreated calls initRecyclerView,
 * and that wires the adapter and the refresh listener and then calls fetchService. fetchService
 * sends a request only while dataList and existLoad are both empty; otherwise it rebuilds the last
 * outcome from count, isAllow and existLoad. RefreshService always sends the request. Both
 * requests are asynchronous, and their callbacks write the same fields and views.
 */
package app.beltetec.hras.fragment;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.OrganizationEmployeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataOrganizationEmploye;
import app.beltetec.hras.model.ResponseOrganizationEmploye;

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

public class OrganizationEmployeFragment extends Fragment {
    /**
     * Backs the RecyclerView and reads dataList; a swipe refresh replaces it with a new adapter
     * over a new list.
     */
    private OrganizationEmployeAdapter cAdapter;
    /**
     * Shared with cAdapter by reference, so the callbacks can change it with clear and addAll and
     * then call notifyDataSetChanged. A refresh swaps in a new list, and later callbacks fill
     * whichever list the field holds at that time.
     */
    private List<DataOrganizationEmploye> dataList = new ArrayList<>();
    private RecyclerView mRootView;
    /**
     * Holds markers only: each response with error code 0 appends "Reload", whether or not it has
     * data. A non-empty list tells fetchService that an answer already came back, so it shows that
     * result instead of asking again. It grows by one entry on every such response.
     */
    private List<String> existLoad = new ArrayList<>();
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;
    private ProgressBar loading;
    /**
     * EmployeeID1 is read from the pref_employeeid preference and EmployeeID2 from
     * pref_employeeid_view, which is also the employeeId sent to the server. When they are equal,
     * access is granted whatever the response says.
     */
    private String EmployeeID1,EmployeeID2;
    /**
     * Result of the last access check. fetchService only ever sets it to true, while
     * RefreshService resets it to false before checking.
     */
    private boolean isAllow=false;
    /**
     * Row count of the last response that had data. fetchService treats 0 as the empty state and
     * anything above 0 as data or denied; a refresh that returns no rows resets it to 0.
     */
    private int count =0;

    private ImageView imgWarning;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The nul_list layout holds the list, a spinner, a message text and a warning image, all
        // overlaid in one view.
        View v = inflater.inflate(R.layout.nul_list, container, false);

        mRootView = (RecyclerView) v.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) v.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) v.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) v.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) v.findViewById(R.id.imgWarning);

        // The warning image starts hidden; only the callbacks and the restore path in fetchService
        // show it.
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner with colorPrimary using MULTIPLY.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor((R.color.colorPrimary)), PorterDuff.Mode.MULTIPLY);

        return v;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and the preference reads need an attached activity, so setup waits until the
        // activity exists rather than running in onCreateView.
        initRecyclerView();
    }

    //init recyclerview
    private void initRecyclerView() {

        // Passes the existing dataList, so when the view is built again for the same fragment
        // instance, rows kept from the earlier load show again without a request.
        cAdapter = new OrganizationEmployeAdapter(dataList, getActivity());
        // The RecyclerView's own size does not depend on how many rows the adapter holds, so
        // changes to the data do not force a full relayout.
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs on a pull-to-refresh gesture and empties the list at once, so stale rows are not
        // shown while the new request is in flight.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Replaces the list and adapter rather than clearing in place. The refresh
                // callback then fills this new list and notifies this new adapter through the
                // fields.
                dataList = new ArrayList<>();
                cAdapter = new OrganizationEmployeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // Stops the swipe indicator at once; the loading ProgressBar that RefreshService
                // shows reports progress instead.
                swiperefresh.setRefreshing(false);
                RefreshService();
            }

        });

        // First load. On a later build of the view, fetchService may restore the last state
        // instead of requesting again.
        fetchService();
    }

    /**
     * Creates the fragment with no arguments bundle; the employee ids and token come from default
     * shared preferences at request time.
     */
    public static Fragment newInstance() {
        return new OrganizationEmployeFragment();
    }


    /**
     * Requests the first page of employees, but only when nothing has been loaded or answered yet.
     * Otherwise it restores the overlay that matches the kept state. Example: dataList holds 12
     * rows, count is 12 and isAllow is true, so all overlays are hidden and the kept rows stay
     * visible. If existLoad has one entry and count is 0, the empty-data message and image are
     * shown.
     */
    public void fetchService() {

        // Swallows any exception from the whole method, so a failure while detaching leaves the
        // screen as it is.
        try {

            // Both checks must pass; getResources and getActivity are used below and need an
            // attached fragment.
            if (getActivity() != null) {
                if (isAdded()) {


                    // Either kept rows or a finished earlier answer means a response was already
                    // handled, so no new request is made.
                    if (dataList.size() > 0 || existLoad.size() > 0) {
                        // count above 0 means the earlier response had rows, and isAllow then
                        // picks between showing them and showing the no-permission message.
                        if (count > 0) {
                            if (isAllow) {
                                loading.setVisibility(View.GONE);
                                textNoInternet.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);
                            } else {
                                loading.setVisibility(View.GONE);
                                textNoInternet.setVisibility(View.VISIBLE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                            }
                        } else {
                            // Reached when an answer came back but count is still 0, for example
                            // an error-code-0 response with an empty data list.
                            loading.setVisibility(View.GONE);
                            textNoInternet.setVisibility(View.VISIBLE);
                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                            imgWarning.setVisibility(View.VISIBLE);
                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                        }
                    } else {

                        textNoInternet.setVisibility(View.GONE);
                        imgWarning.setVisibility(View.GONE);


                        try {
                            Log.v("DoneFragment", "masuk try");

                            Map<String, String> postData = new HashMap<>();
                            postData.put("page", "1");
                            postData.put("size", "50");
                            // Reads the viewed employee id, the token and the current employee id
                            // from default shared preferences, each defaulting to an empty string
                            // when missing. Only page 1 with size 50 is asked for, so at most the
                            // first 50 entries of whatever the server pages are shown.
                            postData.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), ""));
                            EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");
                            String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
                            EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");
                            // Builds a new client for each request, with connect, read and write
                            // timeouts of AppConstants.TIMEOUT_REQUEST seconds each.
                            OkHttpClient okClient = new OkHttpClient.Builder()
                                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                    .build();


                            // Retrofit throws IllegalArgumentException for a malformed base URL;
                            // that would land in the catch below, which shows the error toast.
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl(getResources().getString(R.string.base_url))
                                    .client(okClient)
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();

                            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
                            Call<ResponseOrganizationEmploye> call = apiService.getOrganizationEmploye(token,postData);

                            // The callback runs later on the main thread, after the fragment may
                            // have been detached, which is why most view updates check isAdded
                            // first.
                            call.enqueue(new Callback<ResponseOrganizationEmploye>() {
                                @Override
                                public void onResponse(Call<ResponseOrganizationEmploye> call, Response<ResponseOrganizationEmploye> response) {
                                    if (response.isSuccessful()) {
                                        // An error code of 0 marks a usable answer; any other code
                                        // is treated like no data.
                                        if (response.body().getErrCode() == 0) {


                                            if (response.body().getData().size() > 0) {

                                                // Only the first row's viewProfile counts. True or
                                                // null grants access, and false leaves isAllow as it
                                                // was. Example: on a first load, a first row with
                                                // false, EmployeeID1 "A" and EmployeeID2 "B" keep
                                                // isAllow false, so the no-permission message is
                                                // shown.
                                                if (response.body().getData().get(0).getViewProfile() != null) {
                                                    if (response.body().getData().get(0).getViewProfile()==true) {
                                                        // A swipe refresh decides isAllow again from its
                                                        // own response.
                                                        isAllow = true;
                                                    }
                                                }else{
                                                    isAllow = true;
                                                }

                                                // Looking at one's own entry is always allowed,
                                                // whatever the first row's viewProfile says.
                                                if (EmployeeID1.equals(EmployeeID2)) {
                                                    isAllow = true;
                                                }
                                                if (isAdded()) {
                                                    if (isAllow) {
                                                        // Records the row count for a later restore, then
                                                        // replaces the list contents with the response data.
                                                        // With 12 returned rows, count becomes 12 and 12
                                                        // rows are shown.
                                                        count = response.body().getData().size();
                                                        loading.setVisibility(View.GONE);
                                                        textNoInternet.setVisibility(View.GONE);
                                                        imgWarning.setVisibility(View.GONE);
                                                        dataList.clear();
                                                        existLoad.add("Reload");
                                                        dataList.addAll(response.body().getData());
                                                        cAdapter.notifyDataSetChanged();
                                                    } else {

                                                        if (isAdded()) {
                                                            // When access is denied, the count is still recorded
                                                            // and the answer is marked, but no rows go into
                                                            // dataList. A later fetchService then sees count
                                                            // above 0 with isAllow false and shows the
                                                            // no-permission message again.
                                                            count = response.body().getData().size();
                                                            existLoad.add("Reload");
                                                            loading.setVisibility(View.GONE);
                                                            textNoInternet.setVisibility(View.VISIBLE);
                                                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                                            imgWarning.setVisibility(View.VISIBLE);
                                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                                                        }
                                                    }
                                                }

                                            } else {
                                                // count is not touched here, so on a first load it
                                                // stays 0 and a later restore shows the empty-data
                                                // state.
                                                if (isAdded()) {
                                                    existLoad.add("Reload");
                                                    textNoInternet.setVisibility(View.VISIBLE);
                                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                                    imgWarning.setVisibility(View.VISIBLE);
                                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                                }

                                            }

                                            loading.setVisibility(View.GONE);
                                        } else {
                                            // A non-zero error code shows the empty-data message
                                            // but does not append to existLoad. A later
                                            // fetchService call with an empty list therefore sends
                                            // the request again.
                                            loading.setVisibility(View.GONE);
                                            if (isAdded()) {
                                                textNoInternet.setVisibility(View.VISIBLE);
                                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                                imgWarning.setVisibility(View.VISIBLE);
                                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                            }
                                        }

                                        loading.setVisibility(View.GONE);
                                    } else {
                                        if (isAdded()) {
                                            // Reached on a non-2xx HTTP status. existLoad is
                                            // untouched, so the next fetchService with an empty
                                            // list retries.
                                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                            loading.setVisibility(View.GONE);
                                            Log.v("DoneFragment", "tidak sukses");

                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseOrganizationEmploye> call, Throwable t) {
                                    // Called for transport errors such as timeouts or no
                                    // connection; the toast is guarded separately so a failure
                                    // while showing it is ignored.
                                    if (isAdded()) {
                                        Log.v("DoneFragment", "on failure");
                                        loading.setVisibility(View.GONE);
                                        try {
                                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        } catch (Exception ex) {

                                        }

                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Catches errors while building or sending the request, such as
                            // resource lookups failing after detach; the checks avoid touching
                            // views of a detached fragment.
                            if (isAdded()) {
                                Log.v("DoneFragment", "masuk catch");
                                if (isAdded()) {
                                    loading.setVisibility(View.GONE);
                                }
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                        }
                    }
                }
            }
        } catch (Exception ex) {

        }


    }

    /**
     * Always sends the same request as fetchService, whatever is already loaded, after showing the
     * spinner and hiding both overlays. Unlike fetchService, it recomputes isAllow from false and
     * sets count to 0 when no rows come back.
     */
    public void RefreshService() {
        loading.setVisibility(View.VISIBLE);
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {
            Log.v("DoneFragment", "masuk try");


            Map<String, String> postData = new HashMap<>();
            postData.put("page", "1");
            postData.put("size", "50");
            // The same preference reads as in fetchService, done again so a changed viewed
            // employee or token takes effect on refresh.
            postData.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), ""));
            EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");
            String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
            EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseOrganizationEmploye> call = apiService.getOrganizationEmploye(token,postData);

            call.enqueue(new Callback<ResponseOrganizationEmploye>() {
                @Override
                public void onResponse(Call<ResponseOrganizationEmploye> call, Response<ResponseOrganizationEmploye> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {


                            if (response.body().getData().size() > 0) {
                                // Starting from false means a first row with viewProfile false
                                // denies access, even when an earlier response allowed it.
                                isAllow = false;
                                if (response.body().getData().get(0).getViewProfile() != null) {
                                    if (response.body().getData().get(0).getViewProfile()==true) {
                                        isAllow = true;
                                    }
                                }else{
                                    isAllow = true;
                                }

                                // The same self-view rule as in fetchService: matching ids grant
                                // access even after the reset above.
                                if (EmployeeID1.equals(EmployeeID2)) {
                                    isAllow = true;
                                }
                                if (isAdded()) {
                                    if (isAllow) {
                                        count = response.body().getData().size();
                                        loading.setVisibility(View.GONE);
                                        textNoInternet.setVisibility(View.GONE);
                                        imgWarning.setVisibility(View.GONE);
                                        // dataList here is the list created by the refresh
                                        // listener, and cAdapter its adapter, so the cleared and
                                        // refilled list is the one on screen.
                                        dataList.clear();
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                    } else {

                                        if (isAdded()) {
                                            // A denied refresh still marks an answer and records
                                            // the count. dataList was emptied by the refresh
                                            // listener and stays empty, so no rows show under the
                                            // message.
                                            count = response.body().getData().size();
                                            existLoad.add("Reload");
                                            loading.setVisibility(View.GONE);
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                                        }
                                    }
                                }

                            } else {
                                // Reset so that a later fetchService restore shows the empty-data
                                // state instead of the result of an older, non-empty response.
                                count = 0;
                                if (isAdded()) {
                                    existLoad.add("Reload");
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                }

                            }

                            loading.setVisibility(View.GONE);
                        } else {
                            loading.setVisibility(View.GONE);
                            // A non-zero error code shows the empty-data message and keeps count
                            // and existLoad as they were.
                            if (isAdded()) {
                                textNoInternet.setVisibility(View.VISIBLE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                            }
                        }

                        loading.setVisibility(View.GONE);
                    } else {
                        // A non-2xx status shows the error toast and hides the spinner; the list
                        // stays as the refresh left it, which is empty.
                        if (isAdded()) {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            loading.setVisibility(View.GONE);
                            Log.v("DoneFragment", "tidak sukses");

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseOrganizationEmploye> call, Throwable t) {
                    // Transport failures on refresh leave the emptied list and show only the error
                    // toast.
                    if (isAdded()) {
                        Log.v("DoneFragment", "on failure");
                        loading.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ex) {

                        }

                    }
                }
            });
        } catch (Exception e) {
            // Covers errors thrown before the call is queued, such as resource lookups failing
            // after detach.
            if (isAdded()) {
                Log.v("DoneFragment", "masuk catch");
                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }

        }


    }

    //Create Fake Page
    private static class FakePageVH extends RecyclerView.ViewHolder {
        /**
         * Holds an inflated row with no bound fields.
         */
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    //Adapter with a fixed number of placeholder items
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        /**
         * The fixed number of rows reported, set once at construction.
         */
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        /**
         * Inflates item_relative_employe for every position; onBindViewHolder writes nothing, so
         * each row shows the layout's own default content.
         */
        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(v);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {

        }

        /**
         * Returns the count given to the constructor, whatever data exists; with numItems 5, five
         * identical rows are laid out.
         */
        @Override
        public int getItemCount() {
            return numItems;
        }
    }

}

/*
 * Shows an employee's education rows in a list, loaded from a web service through Retrofit. After
 * the view is built, onActivityCreated sets up the list and calls fetchService, which requests
 * page 1 of up to 50 rows for the employee ID stored in shared preferences. A swipe gesture calls
 * RefreshService, which always repeats the request. Both response handlers fill dataList, which
 * the adapter displays, and keep count, isAllow and existLoad so that a rebuilt view can redraw
 * the last outcome without another request. A no-permission or empty-data message with an icon
 * replaces the list when access is denied or no rows arrive.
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
import app.beltetec.hras.adapter.EducationEmployeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEducationEmploye;
import app.beltetec.hras.model.ResponseEducationEmploye;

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

public class EducationEmployeFragment extends Fragment {

    /**
     * Replaced together with dataList on each swipe refresh. The callbacks read this field when
     * they run, so their notifyDataSetChanged reaches the adapter that is currently attached.
     */
    private EducationEmployeAdapter cAdapter;
    /**
     * Shared with the adapter by reference. The response handlers clear and refill it in place
     * instead of assigning a new list, so notifyDataSetChanged is enough to redraw it.
     */
    private List<DataEducationEmploye> dataList = new ArrayList<>();
    /**
     * Only its emptiness is read. Each errCode 0 response that arrives while the fragment is
     * attached adds a "Reload" entry, and fetchService takes a non-empty list as proof that a load
     * already finished. Entries are never removed, so the list grows by one per such response.
     */
    private List<String> existLoad = new ArrayList<>();
    private RecyclerView mRootView;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private TextView textNoInternet;
    private ImageView imgWarning;
    /**
     * Set from each response with rows. A refreshed response can also take access away again.
     */
    private boolean isAllow = false;
    /**
     * Row count of the last allowed or denied response. An empty refreshed response resets it
     * to 0.
     */
    private int count = 0;
    /**
     * EmployeeID1 holds the pref_employeeid value and EmployeeID2 the pref_employeeid_view value
     * that is sent as employeeId. Both are re-read before each request, and when they are equal
     * the rows are shown whatever the viewProfile flag says.
     */
    private String EmployeeID1, EmployeeID2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.nul_list, container, false);

        //Inisialisasi RecyclerView dan Textview
        mRootView = rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = rootView.findViewById(R.id.textNoInternet);
        loading = rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        // The icon starts hidden; it is shown only by the response handlers or by the cached-state
        // branch of fetchService.
        imgWarning.setVisibility(View.GONE);
        //SET Progress logo
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The list is set up here rather than in onCreateView, after the view fields have been
        // bound; initRecyclerView also starts the first load.
        super.onActivityCreated(savedInstanceState);

        //Inisialisasi Adapter
        initRecyclerView();
    }

    /**
     * Must run after onCreateView has set mRootView and swiperefresh. If the view is rebuilt while
     * this fragment instance survives, dataList still holds the earlier rows, so the new adapter
     * shows them at once.
     */
    private void initRecyclerView() {

        cAdapter = new EducationEmployeAdapter(dataList,getActivity());

        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes do not force a relayout of the whole list.
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // A swipe swaps in an empty list and a new adapter before RefreshService runs, so the old
        // rows disappear at once and the response fills the new pair. The swipe spinner is stopped
        // immediately, and the progress bar shown by RefreshService acts as the indicator instead.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        dataList = new ArrayList<>();
                        cAdapter = new EducationEmployeAdapter(dataList, getActivity());
                        mRootView.setAdapter(cAdapter);

                        swiperefresh.setRefreshing(false);
                        RefreshService();

                    }
                }
        );

        //Data dari API
        fetchService();
    }

    /**
     * Takes no arguments because the employee IDs and the token are read from the default shared
     * preferences at request time.
     */
    public static Fragment newInstance() {
        return new EducationEmployeFragment();
    }

    /**
     * RESPONSE SERVICE
     **/

    public void fetchService() {

        // The outer try swallows any exception, including one from the cached-state branch, so
        // such a failure leaves the screen unchanged and shows no message.
        try {
            // Returns early when detached, because getResources, getContext and the preference
            // reads below need an attached host.
            if (getActivity() == null || !isAdded()) {
                return;
            }

            // A non-empty dataList or existLoad means an earlier response already finished, so the
            // last outcome is redrawn from count and isAllow and no request is sent. For example,
            // after an allowed response with 3 rows, count is 3 and isAllow is true, so only the
            // overlays are hidden. After a first load that returned no rows, count is still 0, so
            // the empty-data message comes back.
            if (dataList.size() > 0 || existLoad.size() > 0) {
                if (count > 0) {
                    if(isAllow){
                        loading.setVisibility(View.GONE);
                        textNoInternet.setVisibility(View.GONE);
                        imgWarning.setVisibility(View.GONE);
                    }else{
                        loading.setVisibility(View.GONE);
                        textNoInternet.setVisibility(View.VISIBLE);
                        textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                        imgWarning.setVisibility(View.VISIBLE);
                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    }
                } else {
                    loading.setVisibility(View.GONE);
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                }
                return;
            }

            // Reached only while no load has completed; any leftover overlay is cleared before the
            // request goes out.
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");

                // Only page 1 with a page size of 50 is requested; no later page is ever fetched.
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", "1");
                params.put("size", "50");
                params.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), ""));
                // The same preference is read again so that the response handler can compare the
                // requested ID with EmployeeID1.
                EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");

                // The token is passed to getEducationEmploye as a separate argument, next to the
                // query map.
                String Token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                        getResources().getString(R.string.pref_token), "");

                EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");

                // A new client and Retrofit instance are built for every request. Connect, read
                // and write each use AppConstants.TIMEOUT_REQUEST seconds.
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

                RegisterAPIInterface apiService =
                        retrofit.create(RegisterAPIInterface.class);
                Call<ResponseEducationEmploye> call = apiService.getEducationEmploye(Token, params);
                // On Android, Retrofit runs the call in the background and delivers onResponse or
                // onFailure on the main thread, so the callbacks can change views directly. They
                // check isAdded because the fragment may have been detached in the meantime.
                call.enqueue(new Callback<ResponseEducationEmploye>() {
                    @Override
                    public void onResponse(Call<ResponseEducationEmploye> call, Response<ResponseEducationEmploye> response) {
                        if (response.isSuccessful()) {
                            // Only an HTTP success with errCode 0 counts as data; a non-zero code
                            // falls through to the empty-data message below.
                            Long err = response.body().getErrCode();
                            if (err == 0) {
                                if (response.body().getData().size() > 0) {

                                    // Access depends only on the first row's viewProfile flag:
                                    // true, or no flag at all, grants it. A false flag does not
                                    // reset isAllow, so the field keeps its prior value, which is
                                    // false on a first load.
                                    if(response.body().getData().get(0).getViewProfile() != null) {
                                        if (response.body().getData().get(0).getViewProfile()) {
                                            isAllow = true;
                                        }
                                    } else {
                                        isAllow = true;
                                    }

                                    // If the requested ID equals pref_employeeid, access is
                                    // granted even when the flag is false. For example, with both
                                    // IDs set to "A7", a first row with viewProfile false is still
                                    // shown.
                                    if(EmployeeID1.equals(EmployeeID2))
                                    {
                                        isAllow = true;
                                    }

                                    // count and existLoad change only while attached. A response
                                    // that arrives after detaching leaves them as they were, so
                                    // the next fetchService sends the request again.
                                    if (isAdded()) {
                                        if (isAllow) {
                                            count = response.body().getData().size();
                                            loading.setVisibility(View.GONE);
                                            textNoInternet.setVisibility(View.GONE);
                                            imgWarning.setVisibility(View.GONE);

                                            // The list is cleared before the rows are added, so a
                                            // second response cannot leave duplicate rows.
                                            dataList.clear();
                                            existLoad.add("Reload");

                                            dataList.addAll(response.body().getData());
                                            cAdapter.notifyDataSetChanged();

                                        } else {
                                            if (isAdded()) {
                                                // The rows are counted but not put into dataList. A
                                                // rebuilt view therefore shows the no-permission
                                                // message from count and isAllow instead of any
                                                // rows.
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
                                    if (isAdded()) {
                                        // count is not changed here, so after a first load it
                                        // stays 0 and the cached branch of fetchService later
                                        // shows this same empty-data message.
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
                                if (isAdded()) {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                            }

                            loading.setVisibility(View.GONE);

                        } else {
                            // An HTTP error shows only a toast and caches nothing, so a later
                            // fetchService retries the request.
                            if (isAdded()) {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG
                                        , MDToast.TYPE_ERROR).show();
                                loading.setVisibility(View.GONE);
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseEducationEmploye> call, Throwable t) {
                        // Network failures, including the timeouts set above, arrive here. Like an
                        // HTTP error, they leave no cached state behind.
                        if (isAdded()) {
                            Log.v("DoneFragment", "on failure");

                            loading.setVisibility(View.GONE);
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG
                                        , MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Reached when building or enqueueing the request throws. For example, a detached
                // Fragment throws IllegalStateException from getResources; the isAdded check keeps
                // the toast from running in that case.
                if (isAdded()) {
                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()) {
                        loading.setVisibility(View.GONE);
                    }
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG
                            , MDToast.TYPE_ERROR).show();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Unlike fetchService, it has neither the cached-state check nor the attachment check, and it
     * shows the progress bar first, so every swipe sends a fresh request. The preferences and the
     * client are set up the same way.
     */
    public void RefreshService() {

        // The progress bar is shown here because onRefresh has already stopped the swipe spinner.
        loading.setVisibility(View.VISIBLE);
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {
            Log.v("DoneFragment", "masuk try");

            Map<String, String> params = new HashMap<String, String>();
            params.put("page", "1");
            params.put("size", "50");
            params.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), ""));
            EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");

            String Token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_token), "");

            EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");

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

            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            Call<ResponseEducationEmploye> call = apiService.getEducationEmploye(Token, params);
            call.enqueue(new Callback<ResponseEducationEmploye>() {
                @Override
                public void onResponse(Call<ResponseEducationEmploye> call, Response<ResponseEducationEmploye> response) {
                    // Same handling as in fetchService, except that a denial here undoes an
                    // earlier grant and an empty result resets count.
                    if (response.isSuccessful()) {
                        Long err = response.body().getErrCode();
                        if (err == 0) {
                            if (response.body().getData().size() > 0) {

                                if(response.body().getData().get(0).getViewProfile() != null) {
                                    // When the flag is false and the IDs below differ, isAllow
                                    // becomes false even if an earlier load had granted access.
                                    isAllow = response.body().getData().get(0).getViewProfile();
                                } else {
                                    isAllow = true;
                                }

                                if(EmployeeID1.equals(EmployeeID2))
                                {
                                    isAllow = true;
                                }

                                if (isAdded()) {
                                    if (isAllow) {
                                        count = response.body().getData().size();
                                        loading.setVisibility(View.GONE);
                                        textNoInternet.setVisibility(View.GONE);
                                        imgWarning.setVisibility(View.GONE);

                                        dataList.clear();
                                        existLoad.add("Reload");

                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();

                                    } else {

                                        // For example, after an allowed load, a refresh whose
                                        // first row has viewProfile false and whose IDs differ
                                        // stores the new row count and shows the no-permission
                                        // message. dataList stays empty because onRefresh already
                                        // replaced it.
                                        count = response.body().getData().size();
                                        existLoad.add("Reload");
                                        loading.setVisibility(View.GONE);
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));

                                    }
                                }
                            } else {
                                // With count at 0, the cached branch of fetchService shows the
                                // empty-data message on a rebuilt view instead of the previous
                                // outcome.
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
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG
                                    , MDToast.TYPE_ERROR).show();
                            loading.setVisibility(View.GONE);
                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseEducationEmploye> call, Throwable t) {
                    if (isAdded()) {
                        Log.v("DoneFragment", "on failure");

                        loading.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG
                                    , MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (isAdded()) {
                Log.v("DoneFragment", "masuk catch");
                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG
                        , MDToast.TYPE_ERROR).show();
            }
        }
    }

    /**
     * Wraps an inflated row view and keeps no references to its child views.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View view){
            super(view);
        }
    }

    /**
     * Reports numItems rows. Each row is an item_relative_employe view that onBindViewHolder
     * leaves exactly as inflated, so every row shows the layout's default content.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems){
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent,false);
            return new FakePageVH(view);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }
}

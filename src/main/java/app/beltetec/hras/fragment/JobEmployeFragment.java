/*
 * Shows one employee's job records in a list, loaded from a web service with Retrofit and gated by
 * a view-profile permission. onCreateView finds the views, and onActivityCreated sets up the
 * RecyclerView and swipe-to-refresh and then calls fetchService. fetchService either requests page
 * 1 of up to 50 records or, when a response was already handled, only redraws the matching
 * message. A pull to refresh swaps in a new empty list and adapter and calls RefreshService, which
 * always requests again. Both paths share dataList, existLoad, count and isAllow: the asynchronous
 * callbacks write them and later calls read them.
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
import app.beltetec.hras.adapter.JobEmployeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataJobEmploye;
import app.beltetec.hras.model.ResponseJobEmploye;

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

public class JobEmployeFragment extends Fragment {

    private ProgressBar loading;
    private RecyclerView mRootView;
    private TextView textNoInternet;
    private JobEmployeAdapter cAdapter;
    /**
     * Backing list handed to the adapter. The callbacks clear and refill it in place and then
     * notify the adapter, so it must stay the same list the current cAdapter holds.
     */
    private List<DataJobEmploye> dataList = new ArrayList<>();
    /**
     * Gets one entry each time an attached fragment handles a response with error code 0.
     * fetchService treats a non-empty list as already loaded and skips the request. Other error
     * codes, HTTP errors and failures add nothing, so the next fetchService asks again.
     */
    private List<String> existLoad = new ArrayList<>();
    private SwipeRefreshLayout swiperefresh;
    private ImageView imgWarning;
    /**
     * EmployeeID1 comes from pref_employeeid and EmployeeID2 from pref_employeeid_view, the id
     * also sent as employeeId. Both are re-read before each request, and equal values grant access
     * whatever the viewProfile flag says.
     */
    private String EmployeeID2,EmployeeID1;
    /**
     * Whether records may be shown. It is set from the first record's viewProfile flag or from
     * matching ids, and it lives in the fragment rather than the view, so fetchService can redraw
     * the right message without a request.
     */
    private boolean isAllow = false;
    /**
     * Size of the last response that had at least one record. It stays 0 after an empty response,
     * which the cached branch of fetchService then shows as the no-data message.
     */
    private int count = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nul_list, container, false);
        mRootView = view.findViewById(R.id.my_recycler_view);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning = view.findViewById(R.id.imgWarning);
        // The warning icon starts hidden; only a handled response or the cached branch of
        // fetchService shows it.
        imgWarning.setVisibility(View.GONE);
        // Tints the spinner with the primary colour by multiplying it into the indeterminate
        // drawable.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        return view;
    }

    /**
     * Runs once the view exists, so initRecyclerView can use the views found in onCreateView and
     * start the first load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Builds the adapter over the current dataList, sets a vertical linear layout and installs
     * refresh handling before asking fetchService for data. Because dataList and existLoad outlive
     * the view, a recreated view gets the held rows back without a new request.
     */
    private void initRecyclerView() {
        cAdapter = new JobEmployeAdapter(dataList, getActivity());
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes need no full relayout.
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getActivity(),
                DividerItemDecoration.VERTICAL
        );
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh replaces the list and adapter with new empty ones instead of clearing
                // in place, so the old rows disappear at once. The callbacks then fill this new
                // dataList through the reassigned cAdapter field.
                dataList = new ArrayList<>();
                cAdapter = new JobEmployeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // The swipe spinner stops right away; RefreshService shows the loading bar instead
                // while its request runs.
                swiperefresh.setRefreshing(false);
                RefreshService();
            }
        });

        // Either requests data or, when a response was already handled, only restores the message
        // that matches isAllow and count.
        fetchService();
    }

    /**
     * Takes no arguments; the employee ids and token come from default shared preferences when
     * each request is built.
     */
    public static Fragment newInstance() {
        return new JobEmployeFragment();
    }

    public void fetchService() {
        try {
            // Resources and views need an attached activity, so a detached fragment returns
            // without touching anything.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            // Requests only when no rows are held and no response has been handled; otherwise
            // control goes to the cached branch below.
            if ((dataList.size() <= 0) && (existLoad.size() <= 0)) {
                textNoInternet.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                try {
                    Log.v("DoneFragment", "masuk try");
                    // Asks for the first page of up to 50 records for the id in
                    // pref_employeeid_view; missing preferences become empty strings.
                    Map<String, String> jsonParams = new HashMap<String, String>();
                    jsonParams.put("page", "1");
                    jsonParams.put("size", "50");
                    jsonParams.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), ""));

                    // Read from the same preference as the request's employeeId, so the callback
                    // compares against exactly the id that was asked for.
                    EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");

                    String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
                    EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");
                    // Each call builds its own OkHttp client with one timeout for connect, read
                    // and write, plus a Retrofit instance on base_url with a Gson converter.
                    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
                    Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();
                    // enqueue runs the call asynchronously, and on Android Retrofit delivers
                    // onResponse or onFailure on the main thread, which is why the callbacks can
                    // update views.
                    Call<ResponseJobEmploye> call = retrofit.create(RegisterAPIInterface.class).getJobEmploye(token, jsonParams);
                    call.enqueue(new Callback<ResponseJobEmploye>() {
                        @Override
                        public void onResponse(Call<ResponseJobEmploye> call, Response<ResponseJobEmploye> response) {

                            // HTTP success with errCode 0 and at least one record goes to the
                            // permission check. errCode 0 with no records shows the no-data
                            // message. Other error codes show the same message but record nothing
                            // in existLoad. HTTP errors only show an error toast.
                            if (response.isSuccessful()) {
                                if (response.body().getErrCode() == 0) {
                                    if (response.body().getData().size() > 0) {
                                        // Access follows the first record only: a null viewProfile
                                        // or true grants it, while false leaves isAllow as it was.
                                        // This method never resets isAllow, so once it is true it
                                        // stays true here.
                                        if (response.body().getData().get(0).getViewProfile() != null) {

                                            if (response.body().getData().get(0).getViewProfile()) {
                                                isAllow = true;
                                            }
                                        } else {
                                            isAllow = true;
                                        }
                                        // Matching ids override the flag. With both ids "A",
                                        // access is granted even when viewProfile is false; with
                                        // "A" and "B" and viewProfile false, the no-permission
                                        // branch runs.
                                        if (EmployeeID1.equals(EmployeeID2)) {
                                            isAllow = true;
                                        }
                                        if (isAdded()) {
                                            if (isAllow) {
                                                // Allowed: the records replace dataList in place and
                                                // the adapter is notified. count keeps the size for
                                                // the cached branch, so 3 records give count 3.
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
                                                    // Denied: count and existLoad are still recorded, so
                                                    // a later fetchService redraws the no-permission
                                                    // message without a request. dataList is not filled.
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
                                            // No records: count is not touched, so with count 0
                                            // the cached branch later shows this same no-data
                                            // message.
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
                                    // Non-2xx status: only a toast is shown and existLoad stays as
                                    // it was, so a later fetchService requests again if nothing
                                    // was loaded before.
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                    loading.setVisibility(View.GONE);
                                    Log.v("DoneFragment", "tidak sukses");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseJobEmploye> call, Throwable t) {
                            // The call failed in transport or while it was being handled: the
                            // loading bar is hidden and an error toast shown. Any exception from
                            // the toast itself is swallowed.
                            if (isAdded()) {
                                Log.v("DoneFragment", "on failure");
                                loading.setVisibility(View.GONE);
                                try {
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception ex) {

                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions while reading preferences or building and enqueuing the request
                    // hide the loading bar and show an error toast instead of propagating.
                    if (isAdded()) {
                        Log.v("DoneFragment", "masuk catch");
                        if (isAdded()) {
                            loading.setVisibility(View.GONE);
                        }
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                }
            } else {
                // Cached branch, no request. count above 0 with access hides the messages and
                // leaves the held rows visible; count above 0 without access shows no permission;
                // count 0 shows no data.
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
                    loading.setVisibility(View.GONE);
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                }
            }
        }catch (Exception ex){

        }

    }

    /**
     * Always requests again, showing the loading bar first and hiding any message. It checks
     * neither attachment nor existLoad, so it expects the view to exist, as it does when the swipe
     * listener calls it.
     */
    public void RefreshService() {
        loading.setVisibility(View.VISIBLE);
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {

            Log.v("DoneFragment", "masuk try");
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("page", "1");
            jsonParams.put("size", "50");
            jsonParams.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), ""));

            // Re-read on each refresh, so a change to pref_employeeid_view between loads is used
            // both in the request and in the id comparison.
            EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");

            String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
            EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();
            Call<ResponseJobEmploye> call = retrofit.create(RegisterAPIInterface.class).getJobEmploye(token, jsonParams);
            call.enqueue(new Callback<ResponseJobEmploye>() {
                @Override
                public void onResponse(Call<ResponseJobEmploye> call, Response<ResponseJobEmploye> response) {

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // Unlike fetchService, access is reset to false before the check,
                                // so a refresh can withdraw access that an earlier response
                                // granted.
                                isAllow = false;
                                if (response.body().getData().get(0).getViewProfile() != null) {

                                    if (response.body().getData().get(0).getViewProfile()) {
                                        isAllow = true;
                                    }
                                } else {
                                    isAllow = true;
                                }
                                if (EmployeeID1.equals(EmployeeID2)) {
                                    isAllow = true;
                                }
                                if (isAdded()) {
                                    if (isAllow) {
                                        count = response.body().getData().size();
                                        loading.setVisibility(View.GONE);
                                        textNoInternet.setVisibility(View.GONE);
                                        imgWarning.setVisibility(View.GONE);
                                        // dataList here is the new list created by the swipe
                                        // listener, so a denied or empty result leaves the list
                                        // blank rather than showing older rows.
                                        dataList.clear();
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                    } else {
                                        if (isAdded()) {
                                            count = response.body().getData().size();
                                            // Denied on refresh: count is updated, so later calls
                                            // to fetchService take the cached branch and keep
                                            // showing no permission.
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
                                    // Empty on refresh: count keeps its earlier value, so a later
                                    // cached redraw follows the size of the last non-empty
                                    // response.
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
                        // Non-2xx status on refresh: the loading bar is hidden and a toast shown,
                        // and the list stays empty because the swipe listener already replaced it.
                        if (isAdded()) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                            loading.setVisibility(View.GONE);
                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseJobEmploye> call, Throwable t) {
                    // On failure the empty list from the swipe listener stays, and existLoad and
                    // count keep their earlier values for the cached branch.
                    if (isAdded()) {
                        Log.v("DoneFragment", "on failure");
                        loading.setVisibility(View.GONE);
                        try {
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception ex) {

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
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }
        }
    }

    /**
     * Holds a row view without any bound fields.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reports a fixed number of rows set once in the constructor, each inflated from
     * item_relative_employe with nothing bound, so every row keeps the layout's default content.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int items) {
            numItems = items;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(view);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
            // do nothing
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }
}

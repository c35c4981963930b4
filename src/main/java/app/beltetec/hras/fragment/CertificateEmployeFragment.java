/*
 * A fragment that shows a list of certificate records for the employee ID stored in default
 * SharedPreferences, loading them through a Retrofit call and switching between the list, an
 * empty-data message and a no-permission message. onActivityCreated wires up the RecyclerView and
 * the swipe-to-refresh handler, then calls fetchService for the first load. fetchService sends a
 * request only while nothing has been loaded yet, and otherwise redraws the state that earlier
 * loads left in dataList, existLoad, count and isAllow. A swipe calls RefreshService, which always
 * sends a new request and decides permission again. Both calls share the same response handling,
 * which fills those fields for later calls to read.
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
import app.beltetec.hras.adapter.CertificateEmployeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCertificateEmploye;
import app.beltetec.hras.model.ResponseCertificateEmploye;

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
 * A {@link Fragment} subclass for action to display list of certificate data
 */
public class CertificateEmployeFragment extends Fragment {

    /**
     * Rows shown by the adapter. Successful loads refill it in place, but a swipe refresh replaces
     * it with a new empty list and gives the RecyclerView a new adapter.
     */
    private List<DataCertificateEmploye> dataList = new ArrayList<>();
    /**
     * Its contents are never read, only its size: each handled response with errCode 0 appends
     * "Reload". Once it is non-empty, fetchService stops sending requests. Error responses and
     * failures append nothing, so the next fetchService call tries again.
     */
    private List<String> existLoad = new ArrayList<>();
    private CertificateEmployeAdapter cAdapter;
    private RecyclerView mRootView;
    private ProgressBar loading;
    private TextView textNoInternet;
    private ImageView imgWarning;
    /**
     * Read from pref_employeeid at each request. If it equals EmployeeID2, the response is shown
     * whatever the record's view flag says.
     */
    private String EmployeeID1;
    /**
     * Read from pref_employeeid_view, the same preference that supplies the employeeId query
     * parameter.
     */
    private String EmployeeID2;
    /**
     * Set from the first record's view flag or the matching-ID check. When data was already
     * loaded, fetchService uses it to choose between the list and the no-permission message.
     */
    private boolean isAllow = false;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Number of records in the last non-empty response. It lets fetchService tell "loaded but
     * denied" (count > 0) from "loaded but empty" (count 0).
     */
    private int count = 0;

    public CertificateEmployeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.nul_list, container, false);
        // Views are cached in fields here because initRecyclerView and both network callbacks use
        // them later. So the callbacks depend on onCreateView having run.
        mRootView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) rootView.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // MULTIPLY tints the indeterminate spinner drawable with colorPrimary.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the view fields are set and getActivity is available when
        // the adapter and layout manager are built.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Order matters: the adapter and refresh listener are attached before fetchService, so the
     * first response has an adapter to notify.
     */
    private void initRecyclerView() {
        // The adapter receives the current dataList object. Later loads refill that same object in
        // place rather than replacing it, so the contents stay in the list given here.
        cAdapter = new CertificateEmployeAdapter(dataList, getActivity());
        // Tells the RecyclerView that adapter updates do not change its own size, so it can skip a
        // relayout on notifyDataSetChanged.
        mRootView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mRootView.setLayoutManager(linearLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        final RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // The swipe handler clears the screen at once by swapping in a new empty list and adapter,
        // then reloads.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataList = new ArrayList<>();
                cAdapter = new CertificateEmployeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // The swipe spinner is stopped straight away because RefreshService shows the
                // fragment's own ProgressBar while the request runs.
                swiperefresh.setRefreshing(false);
                // RefreshService skips the dataList/existLoad check in fetchService, so a swipe
                // always reaches the server, even after a load that was empty or denied.
                RefreshService();
            }
        });
        fetchService();
    }

    /**
     * Takes no arguments: the employee and token come from SharedPreferences when a request is
     * built, not from a Bundle.
     */
    public static Fragment newInstance() {
        return new CertificateEmployeFragment();
    }

    /**
     * Loads at most once per fragment instance. The first call with nothing loaded sends the
     * request. Later calls redraw from count and isAllow without network access. Example: a first
     * response of 3 allowed records sets count 3 and existLoad ["Reload"], so a later call finds
     * dataList non-empty, reaches the count > 0 branch and just hides the messages.
     */
    public void fetchService() {
        try {
            // Skips all work when the fragment is detached, because the resource and preference
            // lookups below need a context.
            if (getActivity() != null && isAdded()) {
                // True only before any response with errCode 0 has been handled, or after a swipe
                // has emptied dataList before its reply lands. An allowed load fills dataList, and
                // a denied or empty one appends to existLoad, so either ends up in the else
                // branches below.
                if (dataList.size() <= 0 && existLoad.size() <= 0) {
                    textNoInternet.setVisibility(View.GONE);
                    imgWarning.setVisibility(View.GONE);
                    try {
                        Log.v("DoneFragment", "masuk try");
                        // Asks for page 1 with a page size of 50. Only these first 50 records are
                        // requested, and no further pages are fetched.
                        Map<String, String> params = new HashMap<>();
                        params.put("page", "1");
                        params.put("size", "50");
                        String employeeId = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");
                        params.put("employeeId", employeeId);

                        // The IDs are re-read for every request, so a change in preferences
                        // between requests is picked up by the next response's permission check.
                        EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");
                        String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
                        EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");
                        // A new OkHttp client and Retrofit instance are built for each request,
                        // with connect, read and write timeouts of AppConstants.TIMEOUT_REQUEST
                        // seconds.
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
                        RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
                        Call<ResponseCertificateEmploye> call = registerAPIInterface.getCertificateEmploye(token,params);
                        // enqueue runs the call on a background thread, and Retrofit on Android
                        // delivers onResponse and onFailure on the main thread, so the callbacks
                        // update views directly.
                        call.enqueue(new Callback<ResponseCertificateEmploye>() {
                            @Override
                            public void onResponse(Call<ResponseCertificateEmploye> call, retrofit2.Response<ResponseCertificateEmploye> response) {
                                // Three outcomes: a 2xx reply carrying errCode 0 is handled as
                                // data, a 2xx reply with another errCode shows the empty-data
                                // message, and a non-2xx reply shows an error toast.
                                if (response.isSuccessful()) {
                                    if (response.body().getErrCode() == 0) {
                                        if (response.body().getData().size() > 0) {
                                            // Only the first record's view flag decides access for
                                            // the whole list. A missing (null) flag counts as
                                            // allowed, true allows, and false leaves isAllow as it
                                            // was.
                                            if (response.body().getData().get(0).getViewProfile() != null) {
                                                if (response.body().getData().get(0).getViewProfile()) {
                                                    // A refresh decides isAllow again from its own
                                                    // response.
                                                    isAllow = true;
                                                }
                                            } else {
                                                isAllow = true;
                                            }
                                            // Matching logged-in and viewed IDs grant access even
                                            // when the flag is false.
                                            if (EmployeeID1.equals(EmployeeID2)) isAllow = true;
                                            // The fragment may have been detached while the
                                            // request was in flight, so views and resources are
                                            // touched only while it is still added.
                                            if (isAdded()) {
                                                if (isAllow) {
                                                    // count is stored in both the allowed and denied
                                                    // branches, so a later fetchService shows the same
                                                    // outcome without a request.
                                                    count = response.body().getData().size();
                                                    loading.setVisibility(View.GONE);
                                                    textNoInternet.setVisibility(View.GONE);
                                                    imgWarning.setVisibility(View.GONE);
                                                    // Clearing before addAll keeps the list equal to
                                                    // this one response rather than adding to earlier
                                                    // rows.
                                                    dataList.clear();
                                                    existLoad.add("Reload");
                                                    dataList.addAll(response.body().getData());
                                                    cAdapter.notifyDataSetChanged();
                                                } else if (isAdded()) {
                                                    // Denied data is counted but never put into
                                                    // dataList. The list stays empty, and only the
                                                    // no-permission message and icon are shown.
                                                    count = response.body().getData().size();
                                                    existLoad.add("Reload");
                                                    loading.setVisibility(View.GONE);
                                                    textNoInternet.setVisibility(View.VISIBLE);
                                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                                    imgWarning.setVisibility(View.VISIBLE);
                                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                                                }
                                            }
                                        } else if (isAdded()) {
                                            // An empty result still marks the load as done, so
                                            // fetchService will show the empty-data message
                                            // instead of asking again. count is left unchanged
                                            // here.
                                            existLoad.add("Reload");
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }

                                        loading.setVisibility(View.GONE);
                                    } else {
                                        // A non-zero errCode is shown as "no data", not as an
                                        // error. existLoad is not appended, so a later
                                        // fetchService call sends the request again.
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
                                    // HTTP error status: a long error toast is shown, and nothing
                                    // is marked as loaded.
                                    if (isAdded()) {
                                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast.show();
                                        loading.setVisibility(View.GONE);
                                        Log.v("DoneFragment", "tidak sukses");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseCertificateEmploye> call, Throwable t) {
                                // Called for network errors, timeouts or a body Gson cannot
                                // convert. The toast call is wrapped so a failure to show it does
                                // not escape the callback.
                                if (isAdded()) {
                                    Log.v("DoneFragment", "on failure");
                                    loading.setVisibility(View.GONE);
                                    try {
                                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast.show();
                                    } catch (Exception e2) {

                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Catches exceptions thrown while building or enqueueing the request, not
                        // errors inside the callbacks, which run later.
                        if (isAdded()) {
                            Log.v("DoneFragment", "masuk catch");
                            if (isAdded()) {
                                loading.setVisibility(View.GONE);
                            }
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }
                    }
                } else if (count > 0) {

                    // Already-loaded state: when allowed, the rows are still in dataList, so only
                    // the progress bar and messages need hiding.
                    if (isAllow) {
                        loading.setVisibility(View.GONE);
                        textNoInternet.setVisibility(View.GONE);
                        imgWarning.setVisibility(View.GONE);
                        //already load data
                    } else {
                        loading.setVisibility(View.GONE);
                        textNoInternet.setVisibility(View.VISIBLE);
                        textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                        imgWarning.setVisibility(View.VISIBLE);
                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                        //no access
                    }
                } else {
                    // Reached when a load finished with count 0, for example an empty first
                    // response. It shows the empty-data message without contacting the server.
                    loading.setVisibility(View.GONE);
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                    //data empty
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same request as fetchService but with no loaded-state check. It shows the progress bar first
     * and computes access again from this response. It does not check isAdded before its first
     * view and resource calls, so exceptions there fall to the catch below.
     */
    public void RefreshService() {
        loading.setVisibility(View.VISIBLE);
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {
            Log.v("DoneFragment", "masuk try");
            Map<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("size", "50");
            String employeeId = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");
            // Uses the same page, size and employee parameters as fetchService, so a refresh
            // returns the same first 50 records the initial load would.
            params.put("employeeId", employeeId);

            EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");
            String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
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
            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseCertificateEmploye> call = registerAPIInterface.getCertificateEmploye(token,params);
            call.enqueue(new Callback<ResponseCertificateEmploye>() {
                @Override
                public void onResponse(Call<ResponseCertificateEmploye> call, retrofit2.Response<ResponseCertificateEmploye> response) {
                    if (response.isSuccessful()) {
                        // Same result handling as in fetchService, except that isAllow is reset
                        // and an empty list sets count to 0. Later fetchService calls then match
                        // the latest refresh.
                        if (response.body().getErrCode() == 0) {
                            // An empty list adds "Reload" to existLoad and resets count.
                            if (response.body().getData().size() > 0) {
                                // isAllow is reset to false before evaluating, so a false view
                                // flag with different IDs now denies access even if an earlier
                                // load had allowed it.
                                isAllow = false;
                                if (response.body().getData().get(0).getViewProfile() != null) {
                                    if (response.body().getData().get(0).getViewProfile()) {
                                        isAllow = true;
                                    }
                                } else {
                                    isAllow = true;
                                }
                                // As in fetchService, matching IDs override a false flag.
                                if (EmployeeID1.equals(EmployeeID2)) isAllow = true;
                                if (isAdded()) {
                                    if (isAllow) {
                                        count = response.body().getData().size();
                                        loading.setVisibility(View.GONE);
                                        textNoInternet.setVisibility(View.GONE);
                                        imgWarning.setVisibility(View.GONE);
                                        // dataList here is the new list installed by the swipe
                                        // handler, so refilling it updates the adapter built at
                                        // the same time.
                                        dataList.clear();
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                    } else {
                                        count = response.body().getData().size();
                                        existLoad.add("Reload");
                                        loading.setVisibility(View.GONE);
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                                    }
                                }
                            } else if (isAdded()) {
                                // Resetting count makes a later fetchService show the empty-data
                                // message rather than a stale access result.
                                count = 0;
                                existLoad.add("Reload");
                                textNoInternet.setVisibility(View.VISIBLE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                            }

                            loading.setVisibility(View.GONE);
                        } else {
                            // A non-zero errCode shows the empty-data message and leaves count,
                            // isAllow and existLoad as they were.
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
                        // A non-2xx status leaves the list empty after the swipe and shows only an
                        // error toast.
                        if (isAdded()) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                            loading.setVisibility(View.GONE);
                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseCertificateEmploye> call, Throwable t) {
                    // As in fetchService: the progress bar is hidden and an error toast is shown,
                    // with toast failures swallowed.
                    if (isAdded()) {
                        Log.v("DoneFragment", "on failure");
                        loading.setVisibility(View.GONE);
                        try {
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e2) {

                        }
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions from the request setup above, including the view and preference
            // calls made before any isAdded check.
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
     * A holder that only wraps an inflated row view, with no child views looked up.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * An adapter that shows numItems copies of the item_relative_employe row layout.
     * onBindViewHolder fills nothing in, so each row keeps its inflated default content.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        /**
         * numItems is fixed at construction and returned unchanged by getItemCount.
         */
        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from the parent's context without attaching, so the
            // RecyclerView adds it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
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

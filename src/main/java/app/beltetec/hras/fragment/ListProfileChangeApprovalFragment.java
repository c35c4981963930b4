/*
 * Shows a paged list of profile change requests for approval, loaded with Retrofit and displayed
 * in a RecyclerView. Once the host activity is created, initRecyclerView sets up the list and the
 * swipe-to-refresh handler. If the stored approval permission reads "true", it starts the first
 * fetchService call and the scroll listener; otherwise it shows a no-permission message.
 * fetchService builds query parameters from stored filter preferences and appends each returned
 * page to the employees list, which the adapter shares. Scrolling to the end of a full page adds a
 * null entry and fetches the next page. A refresh, from the swipe gesture or from the host
 * activity, restarts at page one with a new list and adapter.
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
import app.beltetec.hras.ChangeProfileRequestActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.adapter.ListRequestChangeProfileAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataChangeRequestProfile;
import app.beltetec.hras.model.ResponseListRequestProfile;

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

public class ListProfileChangeApprovalFragment extends Fragment {
    private ListRequestChangeProfileAdapter requestChangeProfileAdapter;
    private RecyclerView rvProfileChange;
    private SwipeRefreshLayout swiperefresh;
    private ProgressBar loading;
    private ImageView imgWarning;
    private TextView textNoInternet;
    /**
     * Guards against starting a second page request while one is pending. The scroll listener sets
     * it, and the response paths clear it again once a page arrives or an error is handled.
     */
    boolean isLoading = false;
    /**
     * The same list object is handed to the adapter, so changes made here and then notified show
     * in the RecyclerView. A refresh replaces it with a new instance, and pending callbacks use
     * that identity to tell they are stale.
     */
    private List<DataChangeRequestProfile> employees = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    /**
     * Number of the next page to request, starting at 1. It only advances when a page returns at
     * least one item, so after an error the same page is asked for again.
     */
    private int page = 1;
    /**
     * Index of the entry last removed from the end of the list; it is used for notifyItemRemoved.
     */
    private int scrollPosition = 0;
    private ExtendedFloatingActionButton fab;

    public static ListProfileChangeApprovalFragment newInstance() {
        return new ListProfileChangeApprovalFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view fields are assigned here, before onActivityCreated calls initRecyclerView,
        // which depends on all of them being set.
        View v = inflater.inflate(R.layout.fragment_list_profile_change_approval, container, false);
        loading = v.findViewById(R.id.loading);
        imgWarning = v.findViewById(R.id.imgWarning);
        textNoInternet = v.findViewById(R.id.textNoInternet);
        swiperefresh = v.findViewById(R.id.swiperefresh);
        rvProfileChange = v.findViewById(R.id.rvProfileChange);

        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner with the primary color using MULTIPLY blending.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);


        ((ChangeProfileRequestActivity) getActivity()).setFragmentRefreshListener2(new ChangeProfileRequestActivity.FragmentRefreshListener2() {
            // Lets the host activity ask for a reload. The host must be a
            // ChangeProfileRequestActivity, or the cast above throws ClassCastException.
            @Override
            public void onRefresh() {
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources()
                        .getString(R.string.pref_CanApproveRequestChangeProfile), "").equals("true")) {
                    // Resets paging and swaps in a fresh list and adapter. Any response still
                    // pending for the old list is then ignored by the identity check in
                    // fetchService.
                    page = 1;
                    employees = new ArrayList<>();
                    requestChangeProfileAdapter = new ListRequestChangeProfileAdapter(employees, getActivity());
                    rvProfileChange.setAdapter(requestChangeProfileAdapter);

                    swiperefresh.setRefreshing(false);

                    fetchService();
                    initScrollListener();
                } else {
                    swiperefresh.setRefreshing(false);
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }

            }
        });
        return v;
    }

    /**
     * Loading is deferred until here, so the host activity exists for getActivity() calls and the
     * view fields are already bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Requests the page stored in page, then appends its items to employees and advances page on
     * success. On any failure it removes the trailing null added by loadMore, shows an error toast
     * and clears isLoading. All UI work in the callbacks is skipped when the fragment is no longer
     * added, because getResources and the views are unusable once detached.
     */
    public void fetchService() {
        // The full-screen spinner only appears when the list is empty, as on a first load or
        // refresh. Later pages rely on the null entry at the end of the list instead.
        if (isAdded() && employees.size() <= 0) {
            loading.setVisibility(View.VISIBLE);
        }
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {
            Log.v("DoneFragment", "masuk try");
            String token = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_token), "");
            Log.i("cekAuth", "fetchService");
            // The page size comes from the count_paging resource, and the scroll listener uses the
            // same value to decide when another page may exist.
            Map<String, String> queryParams = new HashMap<>();
            queryParams.put("page", String.valueOf(page));
            queryParams.put("size", getResources().getString(R.string.count_paging));
            queryParams.put("Grab", "approval");

            String valCompanyID = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            // Only the stored value "0" leaves CompanyId out of the query; any other stored string
            // is sent as is.
            if (!valCompanyID.equals("0")){
                queryParams.put("CompanyId", valCompanyID);
            }

            String valOrganizationID = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(
                    getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!valOrganizationID.equals("0")){
                queryParams.put("OrganizationId", valOrganizationID);
            }

            // start, end and search are only sent when their preference holds a non-empty string.
            if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_start), "")
                    .isEmpty()) {

                queryParams.put("start", PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_start), ""));

            }

            if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_end), "")
                    .isEmpty()) {

                queryParams.put("end", PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_end), ""));

            }

            if (!PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_search), "")
                    .isEmpty()) {

                queryParams.put("search", PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_search), ""));

            }

            String valSpinner = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_status), "");

            // Maps the stored spinner index to a status filter, so for example "2" sends
            // status=approved. Any value other than "0" to "4" sends no status parameter at all.
            if (valSpinner.equals("0")) {
                queryParams.put("status", "all");
            } else if (valSpinner.equals("1")) {
                queryParams.put("status", "inreview");
            } else if (valSpinner.equals("2")) {
                queryParams.put("status", "approved");
            } else if (valSpinner.equals("3")) {
                queryParams.put("status", "rejected");
            } else if (valSpinner.equals("4")) {
                queryParams.put("status", "mine");
            }

            // A new OkHttpClient and Retrofit instance are built on every call. Each uses the same
            // timeout from AppConstants, in seconds, for connect, read and write.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url)).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseListRequestProfile> call = service.getMyListRequestEditProfile(token, queryParams);
            // Captures the list in use when this request starts. If a refresh swaps employees for
            // a new list before the answer arrives, both callbacks return at once, so the old page
            // is neither appended nor counted.
            final List<DataChangeRequestProfile> requestResults = employees;
            call.enqueue(new Callback<ResponseListRequestProfile>() {
                @Override
                public void onResponse(Call<ResponseListRequestProfile> call, Response<ResponseListRequestProfile> response) {
                    if (requestResults != employees) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (isAdded()) {
                            // For pages after the first, the last entry is the null placeholder
                            // added by loadMore. For example, with 10 items plus the null, the
                            // list has 11 entries: index 10 is removed, scrollPosition becomes 10,
                            // and item 10 is reported removed. If the list is empty, remove
                            // throws, the exception is swallowed, and scrollPosition keeps its
                            // previous value.
                            if (page != 1) {
                                try {
                                    employees.remove(employees.size() - 1);
                                    scrollPosition = employees.size();
                                } catch (Exception e) {
                                }
                                requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                            }
                            // An error code of 0 in the body marks a good result; any other code
                            // is treated like a failed request.
                            if (response.body().getErrCode() == 0) {
                                // A non-empty page is appended, and page then moves on by one. For
                                // example, after page 2 returns its items, the next loadMore asks
                                // for page 3.
                                if (response.body().getData().getDataRequest().size() > 0) {
                                    existLoad.add("Reload");
                                    employees.addAll(response.body().getData().getDataRequest());
                                    requestChangeProfileAdapter.notifyDataSetChanged();
                                    page = page + 1;
                                    isLoading = false;
                                } else {
                                    existLoad.add("Reload");
                                    // An empty result only shows the empty-data image when nothing
                                    // has been loaded at all. Otherwise the rows already shown
                                    // stay in place.
                                    if (employees.size() <= 0) {
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }
                                loading.setVisibility(View.GONE);
                            } else {
                                // The placeholder was already removed above for later pages, so
                                // this removes a further trailing entry only when it is still
                                // null. A real item is never dropped this way.
                                if (page != 1 && !employees.isEmpty() && employees.get(employees.size() - 1) == null) {
                                    try {
                                        employees.remove(employees.size() - 1);
                                        scrollPosition = employees.size();
                                    } catch (Exception e) {
                                    }
                                    requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                                }
                                // Exceptions from showing the toast are swallowed, so the spinner
                                // is still hidden and isLoading still cleared afterwards.
                                try {
                                    MDToast.makeText(getActivity(), getResources()
                                            .getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception ee) {
                                }
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                            }
                            loading.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-2xx HTTP response is handled like the error-code branch: the
                        // placeholder is removed, a toast shown and isLoading cleared.
                        if (isAdded()) {
                            if (page != 1) {
                                try {
                                    employees.remove(employees.size() - 1);
                                    scrollPosition = employees.size();
                                } catch (Exception e) {
                                }
                                requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(getActivity(), getResources()
                                        .getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ee) {
                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseListRequestProfile> call, Throwable t) {
                    // A network failure or timeout takes the same cleanup path, after the same
                    // stale-list check.
                    if (requestResults != employees) {
                        return;
                    }
                    if (isAdded()) {
                        if (page != 1) {
                            try {
                                employees.remove(employees.size() - 1);
                                scrollPosition = employees.size();
                            } catch (Exception e) {
                            }
                            requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                        }
                        Log.v("DoneFragment", "on failure");
                        loading.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(getActivity(), getResources()
                                    .getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ee) {
                        }
                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while building or enqueuing the request ends up here and is
            // handled the same way as a failed response.
            if (isAdded()) {
                if (page != 1) {
                    try {
                        employees.remove(employees.size() - 1);
                        scrollPosition = employees.size();
                    } catch (Exception ee) {
                    }
                    requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                }
                Log.v("DoneFragment", "masuk catch");
                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }
                MDToast.makeText(getActivity(), getResources()
                        .getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                isLoading = false;
            }
        }
    }

    /**
     * The adapter is created over the current employees list. Then the swipe handler is wired, and
     * the first page is loaded or the no-permission message is shown, depending on the stored
     * permission flag.
     */
    private void initRecyclerView() {

        requestChangeProfileAdapter = new ListRequestChangeProfileAdapter(employees, getActivity());
        rvProfileChange.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvProfileChange.setLayoutManager(layoutManager);
        rvProfileChange.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

        rvProfileChange.setAdapter(requestChangeProfileAdapter);

        // The swipe handler uses the same reset-and-fetch steps as the activity refresh listener.
        // The swipe indicator is stopped at once, because fetchService shows its own spinner when
        // the list is empty.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources()
                        .getString(R.string.pref_CanApproveRequestChangeProfile), "").equals("true")) {
                    page = 1;
                    employees = new ArrayList<>();
                    requestChangeProfileAdapter = new ListRequestChangeProfileAdapter(employees, getActivity());
                    rvProfileChange.setAdapter(requestChangeProfileAdapter);

                    swiperefresh.setRefreshing(false);
                    fetchService();
                    initScrollListener();

                } else {
                    swiperefresh.setRefreshing(false);
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }

            }
        });
        // The permission is checked once here for the first load and again on every refresh, so a
        // changed preference takes effect on the next refresh.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources()
                .getString(R.string.pref_CanApproveRequestChangeProfile), "").equals("true")) {
            fetchService();
            initScrollListener();
        } else {
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Each call first removes the listeners added before, then adds one.
     */
    private void initScrollListener() {
        rvProfileChange.clearOnScrollListeners();
        rvProfileChange.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Another page is only requested when the last row is fully visible and the
                    // list size is a whole multiple of the page size. For example, with a page
                    // size of 10, 20 items trigger a request, while 17 items mean the last page
                    // came back short and no further request is made.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == employees.size() - 1
                            && !(employees.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                        //bottom of list!
                        // The flag is set before loadMore, so a failure inside fetchService can
                        // clear it again.
                        isLoading = true;
                        loadMore();
                    }
                }
            }
        });
    }

    /**
     * Appends a null entry and notifies its insertion at the new last index before fetching. That
     * entry stays until fetchService's response or failure path removes it.
     */
    private void loadMore() {
        employees.add(null);
        requestChangeProfileAdapter.notifyItemInserted(employees.size() - 1);
        fetchService();
    }

}

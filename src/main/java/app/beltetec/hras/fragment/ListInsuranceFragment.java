/*
 * Shows a paged, pull-to-refresh list of insurance records fetched with Retrofit, and opens a
 * detail screen when a row is tapped. Loading starts in checkCanApproveInsurance, which requests
 * page 1 only when a stored preference reads "true" and otherwise shows a no-permission message.
 * fetchDataInsurance builds its query from the page state and from stored filter preferences, then
 * appends each returned page to results, the list the adapter draws from. Scrolling to the end of
 * a full page adds a null placeholder row and asks for the next page. Both refresh paths swap in a
 * new list and adapter, start again at page 1, and drop callbacks that belong to the old list.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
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
import app.beltetec.hras.DetailInsuranceActivity;
import app.beltetec.hras.ListNewInsuranceActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.InsuranceAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataGetInsuranceItem;
import app.beltetec.hras.model.ResponseGetInsurance;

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

public class ListInsuranceFragment extends Fragment {
    private String TAG = "ListMyInsuranceFragment";
    /**
     * Backing list for the adapter. A null entry is the loading row added by loadMore. Refresh
     * replaces the whole object instead of clearing it, because callbacks compare their captured
     * reference with this field to spot stale responses.
     */
    private List<DataGetInsuranceItem> results = new ArrayList<>();
    private SwipeRefreshLayout swiperefresh;
    /**
     * Next page to request. Any value other than 1 means the request came from loadMore, so the
     * callbacks expect a null placeholder at the end of results and remove it.
     */
    private Integer pageNumber = 1;
    /**
     * Set while a page request is pending, or after the list has reached its end. It stops
     * onScrolled from firing repeated requests while the last row stays in view.
     */
    private boolean isLoading = false;
    private int scrollPosition = 0;
    private RecyclerView rvListInsurance;
    private InsuranceAdapter insuranceAdapter;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private ProgressBar loading;
    /**
     * Status filter sent to the server. It is a field, so a preference value outside "0" to "4"
     * keeps whatever value the previous request used.
     */
    private String mStatus = "";

    public static Fragment newInstance() {
        return (new ListInsuranceFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (inflater.inflate(R.layout.fragment_list_insurance, container, false));
    }

    @Override
    public void onViewCreated(View node, Bundle savedInstanceState) {
        super.onViewCreated(node, savedInstanceState);
        swiperefresh = node.findViewById(R.id.swiperefresh);
        rvListInsurance = node.findViewById(R.id.rvListInsurance);
        imgWarning = node.findViewById(R.id.imgWarning);
        textNoInternet = node.findViewById(R.id.textNoInternet);
        loading = node.findViewById(R.id.loading);
        imgWarning.setVisibility(View.GONE);

        // Fields can outlive the view, so this makes the first request after the view is built ask
        // for page 1.
        pageNumber = 1;

        initRecycleViewAndAdapter();
        initScrollListener();
        // Triggers the first load, or the no-permission message. The refresh listener below is
        // registered through a cast, so the host activity must be a ListNewInsuranceActivity or
        // view creation throws ClassCastException.
        checkCanApproveInsurance();
        ((ListNewInsuranceActivity) getActivity()).setFragmentRefreshListener(new ListNewInsuranceActivity.FragmentRefreshListener1()  {
            @Override
            public void onRefresh() {
                textNoInternet.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                pageNumber = 1;
                // A new list object, not clear(): requests still in flight hold the old reference,
                // so their callbacks return early instead of adding stale rows to the new list.
                results = new ArrayList<>();
                insuranceAdapter = new InsuranceAdapter(results, getActivity());
                rvListInsurance.setAdapter(insuranceAdapter);
                // Rechecks the permission preference, so a refresh also reflects a change to it.
                checkCanApproveInsurance();
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                textNoInternet.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                pageNumber = 1;
                results = new ArrayList<>();
                insuranceAdapter = new InsuranceAdapter(results, getActivity());
                rvListInsurance.setAdapter(insuranceAdapter);
                checkCanApproveInsurance();
                // The swipe spinner is hidden at once. The loading ProgressBar shown above tracks
                // the request instead.
                swiperefresh.setRefreshing(false);
            }
        });
    }

    private void initRecycleViewAndAdapter() {
        insuranceAdapter = new InsuranceAdapter(results, getActivity());
        rvListInsurance.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvListInsurance.setLayoutManager(mLayoutManager);
        rvListInsurance.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        rvListInsurance.setAdapter(insuranceAdapter);

        // A tap sends the tapped item to DetailInsuranceActivity as a Gson JSON string under
        // DETAIL_DATA.
        rvListInsurance.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvListInsurance, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                DataGetInsuranceItem dataGetInsuranceItem = results.get(position);
                // Null entries are the loading placeholder row, so tapping it does nothing.
                if (dataGetInsuranceItem == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DetailInsuranceActivity.class);
                Gson gson = new Gson();
                String data = gson.toJson(dataGetInsuranceItem);
                intent.putExtra(DetailInsuranceActivity.DETAIL_DATA, data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    private void initScrollListener() {
        rvListInsurance.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pagination trigger. It acts only when the last fully visible position equals the
                // last index of results.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        //bottom of list!
                        if ((results.size() % Integer.parseInt(getResources().getString(R.string.count_paging))) == 0) {
                            loadMore();
                        }
                        // Set whether or not a request was made. After a short page, the end of
                        // the list asks for nothing more until a callback or a refresh clears the
                        // flag.
                        isLoading = true;
                    }
                }
            }
        });
    }

    private void loadMore() {
        // The null row is the loading indicator. It is counted in results.size() until a callback
        // removes it.
        results.add(null);
        insuranceAdapter.notifyItemInserted(results.size() - 1);
        fetchDataInsurance();
    }

    private void fetchDataInsurance() {
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {
            Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_insurance_start), ""));
            Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_insurance_end), ""));
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            // Status preference, default "0": "0" means no status filter, and "1" to "4" map to
            // the server's status words. For example, "2" sends status=process.
            String dayOffStatus = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "0");

            if (dayOffStatus.equals("0"))
                mStatus = "";
            if (dayOffStatus.equals("1"))
                mStatus = "pending";
            if (dayOffStatus.equals("2"))
                mStatus = "process";
            if (dayOffStatus.equals("3"))
                mStatus = "finish";
            if (dayOffStatus.equals("4"))
                mStatus = "cancel";

            Map<String, String> qMap = new HashMap<>();
            qMap.put("page", pageNumber.toString());
            qMap.put("size", Integer.toString(AppConstants.SIZE_NUMBER));
            // Page and size give server-side paging. The page number grows by one after each
            // non-empty page.
            qMap.put("grab", "approval");

            if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                // A stored start day becomes that day's first second, and the end day below
                // becomes its last second, so both days are fully included.
                qMap.put("start",
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "") + "T" + "00:00:00");
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                qMap.put("end", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "") + "T" + "23:59:59");
            }

            String idCompany = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            // Only the exact value "0" drops this filter. Any other stored value, including the
            // empty default, is sent as CompanyId. The same rule applies to OrganizationId below.
            if (!idCompany.equals("0"))
                qMap.put("CompanyId", idCompany);
            String idOrganization = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!idOrganization.equals("0"))
                qMap.put("OrganizationId",idOrganization);

            if (!mStatus.isEmpty())
                qMap.put("status", mStatus);

            Log.v(TAG, qMap.toString());

            // A new client and Retrofit instance are built for every request, with one timeout in
            // seconds used for connect, read and write.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            // Captures the list this request belongs to. A refresh replaces results, so the
            // identity check in both callbacks tells old responses apart.
            final List<DataGetInsuranceItem> requestResults = results;
            registerAPIInterface.mGetInsurance(token, qMap).enqueue(
                    new Callback<ResponseGetInsurance>() {
                        @Override
                        public void onResponse(Call<ResponseGetInsurance> call, Response<ResponseGetInsurance> response) {
                            // Drops a response from before a refresh, or one that arrives after
                            // the fragment has detached, where getResources() would throw.
                            if (requestResults != results || !isAdded()) {
                                return;
                            }
                            try {
                                loading.setVisibility(View.GONE);
                                Log.v(TAG, response.toString());
                                if (response.isSuccessful()) {
                                    // For later pages the last entry is the placeholder. For
                                    // example, 20 rows plus the placeholder makes 21 entries;
                                    // removing it leaves 20 and notifies the removal at index 20.
                                    if (pageNumber != 1) {
                                        //Remove loading item
                                        results.remove(results.size() - 1);
                                        scrollPosition = results.size();
                                        insuranceAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    rvListInsurance.setVisibility(View.VISIBLE);
                                    // HTTP success alone is not enough: a body errCode other than
                                    // 0 takes the error toast path below.
                                    if (response.body().getErrCode() == 0) {
                                        if (response.body().getDataGetInsurance().size() > 0) {
                                            results.addAll(response.body().getDataGetInsurance());
                                            insuranceAdapter.notifyDataSetChanged();
                                            pageNumber += 1;
                                            isLoading = false;

                                            loading.setVisibility(View.GONE);
                                            textNoInternet.setVisibility(View.GONE);
                                            imgWarning.setVisibility(View.GONE);
                                        } else {
                                            // An empty first result shows the empty-data state in
                                            // place of the list.
                                            if (results.size() == 0) {
                                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                                textNoInternet.setVisibility(View.VISIBLE);
                                                imgWarning.setVisibility(View.VISIBLE);
                                                imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                            } else {
                                                // isLoading stays set, so the end of the list asks
                                                // no more until page 1 loads again.
                                                return;
                                            }
                                        }
                                        loading.setVisibility(View.GONE);
                                    } else {
                                        // This path checks that the last entry really is null
                                        // before removing it, so a real row is never dropped.
                                        if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                            //Remove loading item
                                            results.remove(results.size() - 1);
                                            scrollPosition = results.size();
                                            insuranceAdapter.notifyItemRemoved(scrollPosition);
                                        }

                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        loading.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A non-2xx HTTP status removes the placeholder and shows the
                                    // error toast.
                                    if (pageNumber != 1) {
                                        //Remove loading item
                                        results.remove(results.size() - 1);
                                        scrollPosition = results.size();
                                        insuranceAdapter.notifyItemRemoved(scrollPosition);
                                    }

                                    loading.setVisibility(View.GONE);
                                    MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            } catch (Exception e) {
                                // Catches exceptions thrown while reading the response, such as a
                                // missing body, and reports them with the same toast.
                                loading.setVisibility(View.GONE);
                                MDToast.makeText(getActivity(), getActivity().getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                            // Every other outcome of the response clears isLoading here,
                            // including errors and exceptions, so scrolling can request pages
                            // again.
                            isLoading = false;
                        }

                        @Override
                        public void onFailure(Call<ResponseGetInsurance> call, Throwable t) {
                            // Same stale and detached check as onResponse. This path covers
                            // network errors and failures to convert the response.
                            if (requestResults != results || !isAdded()) {
                                return;
                            }
                            if (pageNumber != 1) {
                                //Remove loading item
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                                insuranceAdapter.notifyItemRemoved(scrollPosition);
                            }
                            loading.setVisibility(View.GONE);
                            rvListInsurance.setVisibility(View.VISIBLE);

                            loading.setVisibility(View.GONE);
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            isLoading = false;
                        }
                    }
            );
        } catch (Exception ignored) {
            // Errors thrown while reading preferences or building the request end up here. They
            // undo the placeholder and reset the flags the same way a failed call does.
            if (pageNumber != 1) {
                //Remove loading item
                results.remove(results.size() - 1);
                scrollPosition = results.size();
                insuranceAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.setVisibility(View.GONE);
            rvListInsurance.setVisibility(View.VISIBLE);

            loading.setVisibility(View.GONE);
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            isLoading = false;
        }
    }

    private void checkCanApproveInsurance() {
        // Only the exact string "true" allows loading. A missing preference reads as empty, so it
        // blocks loading and no request is ever sent.
        boolean canApprove = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanApproveInsurance), "").equals("true");
        if (canApprove) {
            fetchDataInsurance();
        } else {
            // Reuses the empty-state views to show the no-permission icon and message, and hides
            // the loading bar, since no request will finish to hide it.
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a paged, endlessly scrolling list of employees from the GetListApprover endpoint, queried
 * with the search value CanApproveOfficialTravel, with a central spinner and empty-state views.
 * onViewCreated finds the views and registers a refresh hook with the host activity, then
 * initRecyclerView installs the adapter, sends the first fetchService request and adds the scroll
 * listener. Scrolling to the last row of a full page makes loadMore append a null row and call
 * fetchService for pageNumber; the asynchronous callbacks strip that row and append the returned
 * page. dataList, cAdapter, pageNumber and isLoading are shared by these paths, and both refresh
 * paths replace the list and adapter and reset pageNumber to 1 before fetching again.
 */
package app.beltetec.hras.fragment;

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
import app.beltetec.hras.ResponderActivity;
import app.beltetec.hras.adapter.PermissionEmployeeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ResponseDataEmployee;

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

public class PermissionOfficialTravelFragment extends Fragment {
    /**
     * The RecyclerView that shows dataList; every adapter swap goes through it.
     */
    private RecyclerView mRootView;
    private List<String> existLoad = new ArrayList<>();
    /**
     * Rows backing cAdapter; a trailing null marks a page being loaded. A refresh replaces this
     * object rather than clearing it, and the callbacks compare against it by reference.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    private PermissionEmployeeAdapter cAdapter;
    /**
     * Set once loadMore starts a page, so later scroll events don't start another; error and
     * failure callbacks and non-empty pages reset it.
     */
    private boolean isLoading = false;
    /**
     * Next page sent as the page query value. A value of 1 tells the callbacks that no null
     * placeholder row was added for this request.
     */
    private int pageNumber = 1;
    private TextView textNoInternet;
    /**
     * Index at which the placeholder row was removed, passed to notifyItemRemoved.
     */
    private int scrollPosition = 0;
    private ImageView imgWarning;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;

    public PermissionOfficialTravelFragment() {}

    public static PermissionOfficialTravelFragment newInstance() {
        PermissionOfficialTravelFragment fragment = new PermissionOfficialTravelFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner drawable with the primary color using MULTIPLY.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

        ((ResponderActivity) getActivity()).setFragmentRefreshListener(new ResponderActivity.FragmentRefreshListener1()
        {

            // The cast above requires the hosting activity to be a ResponderActivity, otherwise it
            // throws ClassCastException.
            @Override
            public void onRefresh() {
                // Resets paging and swaps in a fresh list and adapter rather than clearing the old
                // ones. The callbacks below drop a reply for a list that has since been replaced.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });

        initRecyclerView();
    }

    /**
     * Uses mRootView and swiperefresh, so it must run after onViewCreated has found the views.
     */
    private void initRecyclerView() {
        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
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
        // Same reset as the activity hook. setRefreshing(false) hides the pull indicator at once;
        // because dataList is now empty, fetchService shows the central spinner instead.
        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageNumber = 1;
                        dataList = new ArrayList<>();
                        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                        mRootView.setAdapter(cAdapter);
                        swiperefresh.setRefreshing(false);
                        fetchService();
                        initScrollListener();
                    }
                }
        );
        // The first request goes out with pageNumber 1 and an empty list, so no placeholder row is
        // added and the central spinner is shown.
        fetchService();
        initScrollListener();
    }

    private void initScrollListener() {
        // Each refresh calls this again; without clearing, several listeners would each call
        // loadMore for the same bottom scroll.
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // Only reacts when the last fully visible row is the list's last index, i.e.
                    // the user has reached the bottom.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list!
                        boolean isExist = false;
                        // A remainder means the last page came back short, so nothing more is
                        // requested. With count_paging 10, 20 rows gives 0 and another page is
                        // requested, while 15 rows gives 5 and no request. count_paging must parse
                        // as a non-zero integer, or parseInt throws NumberFormatException or %
                        // throws ArithmeticException.
                        if ((dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging))) > 0) {
                            isExist = false;
                        } else {
                            isExist = true;
                        }
                        // only a full last page may have more data behind it
                        if (isExist) {
                            loadMore();
                            // The request is asynchronous, so this flag is what stops the next
                            // scroll event from repeating it.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends null as a footer row for the page in flight and notifies its insertion at the new
     * last index. Callbacks for a pageNumber other than 1 remove the last element, expecting it to
     * be this null.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        //webservice
        fetchService();
    }

    public void fetchService() {
        if (isAdded()) {
            // Only the first load, with an empty list, shows the central spinner; later pages rely
            // on the null footer row.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");
                // The token stored under the pref_token key, or an empty string when none is
                // stored, is passed as the first argument to GetListApprover.
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                String authToken = sharedPrefs.getString(getResources().getString(R.string.pref_token), "");
                Map<String, String> obj = new HashMap<>();
                // page is the current pageNumber, size is the same count_paging string the scroll
                // check divides by, and search is the fixed value CanApproveOfficialTravel.
                obj.put("page", String.valueOf(pageNumber));
                obj.put("size", getResources().getString(R.string.count_paging));
                obj.put("search", "CanApproveOfficialTravel");

                // A new client and Retrofit instance are built on every call, each timeout set to
                // AppConstants.TIMEOUT_REQUEST seconds.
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
                RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
                Call<ResponseDataEmployee> call = api.GetListApprover(authToken, obj);
                // Records which list this request belongs to. A refresh assigns a new ArrayList to
                // dataList, so the reference check in both callbacks fails for replies to the old
                // list, and they return before touching the new one.
                final List<DataEmployee> requestResults = dataList;
                call.enqueue(
                        new Callback<ResponseDataEmployee>() {
                            @Override
                            public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                                if (requestResults != dataList) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    if (isAdded()) {
                                        // A page other than 1 was started by loadMore, so the last
                                        // element is its null row. Example: 20 rows plus the null
                                        // make 21; remove(20) leaves 20, scrollPosition becomes 20
                                        // and notifyItemRemoved(20) is sent. On an empty list
                                        // remove(-1) throws, the exception is swallowed, and
                                        // scrollPosition keeps its previous value.
                                        if (pageNumber != 1) {
                                            try {
                                                dataList.remove(dataList.size() - 1);
                                                scrollPosition = dataList.size();
                                            } catch (Exception e) {
                                            }
                                            cAdapter.notifyItemRemoved(scrollPosition);
                                        }
                                        // An error code of 0 is the success case. A non-empty page
                                        // is appended, pageNumber advances to the next page and
                                        // isLoading is cleared so scrolling can request again.
                                        if (response.body().getErrCode() == 0) {
                                            if (response.body().getData().size() > 0) {
                                                existLoad.add("Reload");
                                                dataList.addAll(response.body().getData());
                                                cAdapter.notifyDataSetChanged();
                                                pageNumber++;
                                                isLoading = false;
                                            } else {
                                                existLoad.add("Reload");
                                                if (dataList.size() > 0) {
                                                    //layar tanpa gambar
                                                } else {
                                                    textNoInternet.setVisibility(View.VISIBLE);
                                                    imgWarning.setVisibility(View.VISIBLE);
                                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                                }
                                            }
                                            loading.setVisibility(View.GONE);
                                        } else {
                                            // Unlike the other branches, this one checks that the
                                            // last element is really null before removing it, so a
                                            // real row is never dropped.
                                            if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                                try {
                                                    dataList.remove(dataList.size() - 1);
                                                    scrollPosition = dataList.size();
                                                } catch (Exception e) {
                                                }
                                                cAdapter.notifyItemRemoved(scrollPosition);
                                            }
                                            // Any exception thrown while building or showing the
                                            // error toast is ignored.
                                            try {
                                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                                mdToast.show();
                                            } catch (Exception e) {
                                            }
                                            loading.setVisibility(View.GONE);
                                            isLoading = false;
                                        }
                                        loading.setVisibility(View.GONE);
                                    }
                                } else {
                                    // HTTP status outside 2xx. Drops the placeholder the same way
                                    // as the success path, shows the error toast and clears
                                    // isLoading.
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
                                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                            mdToast.show();
                                        } catch (Exception e) {
                                        }
                                        loading.setVisibility(View.GONE);
                                        isLoading = false;
                                        Log.v("DoneFragment", "tidak sukses");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                                // Retrofit calls this for network errors, timeouts and failures
                                // processing the response. The same reference check discards
                                // replies meant for a replaced list.
                                if (requestResults != dataList) {
                                    return;
                                }
                                if (isAdded()) {
                                    // Same placeholder removal as in onResponse, so the footer row
                                    // doesn't stay after a failed page.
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
                                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast.show();
                                    } catch (Exception e) {
                                    }
                                    isLoading = false;
                                }
                            }
                        }
                );
            } catch (Exception e) {
                // Synchronous failures while preparing the request land here; for instance,
                // Retrofit's builder throws IllegalArgumentException when base_url does not end in
                // '/'. The cleanup mirrors onFailure, without the reference check.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception et) {
                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()) {
                        loading.setVisibility(View.GONE);
                    }
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    isLoading = false;
                }
            }
        }
    }
}

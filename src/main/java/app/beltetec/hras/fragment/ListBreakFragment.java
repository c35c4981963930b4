/*
 * Shows a paged list of break records fetched from a REST endpoint, but only while the stored "can
 * view break" preference is the string "true"; otherwise it shows a no-permission notice.
 * onCreateView binds the views and registers a refresh hook with the host activity, and
 * onActivityCreated calls initRecyclerView, which wires taps, swipe-to-refresh and the first
 * fetch. Scrolling to the bottom calls loadMore, which appends a null placeholder and calls
 * fetchService. fetchService sends an asynchronous request built from filter preferences; its
 * callback removes the placeholder, appends the page and advances pageNumber. dataList,
 * pageNumber, isLoading and cAdapter are shared by all these paths on the main thread.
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
import app.beltetec.hras.BreakActivity;
import app.beltetec.hras.DetailBreakActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.BreakAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.FetchListDataBreak;
import app.beltetec.hras.model.ListDataBreak;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public class ListBreakFragment extends Fragment {

    private RecyclerView mRootView;
    private BreakAdapter cAdapter;

    FloatingActionButton fab;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;
    private ProgressBar loading;
    private ImageView imgWarning;

    /**
     * Backing list handed to the adapter. A null entry is the load-more placeholder. A refresh
     * replaces this with a new list object, and pending callbacks compare the object they captured
     * against it to tell whether they are stale.
     */
    private List<ListDataBreak> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();

    /**
     * Blocks scroll-triggered loads while a page request is pending. It is set right after
     * loadMore and cleared by the callbacks on a non-empty page or on any error.
     */
    boolean isLoading = false;
    /**
     * One-based number of the next page to request. It grows only when a page returns at least one
     * record. A value other than 1 tells the callbacks that a placeholder was appended.
     */
    private int pageNumber = 1;
    /**
     * Index the placeholder had before removal, used to tell the adapter which row went away.
     */
    int scrollPosition = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning   = view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // The cast means the host activity must be a BreakActivity, or a ClassCastException is
        // thrown here. The activity's refresh hook runs the same branch as a swipe refresh.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary),PorterDuff.Mode.MULTIPLY);  ((BreakActivity) getActivity())
                .setFragmentRefreshListener(new BreakActivity.FragmentRefreshListener1() {
                    @Override
                    public void onRefresh() {
                        // Only the exact string "true" grants access; a missing preference reads
                        // as "" and is treated as no permission.
                        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewBreak), "").equals("true")) {
                            pageNumber = 1;
                            // A new list object rather than clear(), so a callback still pending
                            // for the old list sees the identity mismatch and drops its result
                            // instead of appending to the fresh list.
                            dataList = new ArrayList<>();
                            cAdapter = new BreakAdapter(dataList, getActivity());
                            mRootView.setAdapter(cAdapter);
                            // The swipe spinner stops at once; fetchService shows the centered
                            // progress bar instead because the list is now empty.
                            swiperefresh.setRefreshing(false);
                            fetchService();
                            // Re-adds the paging listener; initScrollListener clears earlier
                            // listeners first, so repeated refreshes do not stack them.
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
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The adapter, layout manager and preferences all need the activity context, so the list
        // is set up once the activity exists.
        initRecyclerView();

    }

    public static Fragment newInstance() {
        return new ListBreakFragment();
    }

    private void initRecyclerView() {

        // The adapter is built over the current dataList object; every time dataList is replaced,
        // a new adapter must be set too, as the refresh paths do.
        cAdapter = new BreakAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        ((DividerItemDecoration) itemDecoration).setDrawable(verticalDivider);
        mRootView.setAdapter(cAdapter);

            mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                    try {
                        // The entry at this position can be the null load-more placeholder, and a
                        // tap on it is ignored. Any failure here, such as an out-of-range
                        // position, is swallowed, so the tap does nothing.
                        ListDataBreak currentItem = dataList.get(position);
                        if (currentItem == null) {
                            return;
                        }

                        // Sets the shared "1" flag before opening the detail screen, which reads
                        // the flag elsewhere.
                        PreferenceManager.getDefaultSharedPreferences(getContext())
                                .edit().putString(getResources().getString(R.string.pref_dayoff_flag),"1").apply();
                        Intent intent = new Intent(getContext(), DetailBreakActivity.class);
                        Gson gson = new Gson();
                        // The tapped record goes to the detail screen as a JSON string under the
                        // "detail" extra, so the detail screen must parse it with a matching
                        // model.
                        intent.putExtra("detail", gson.toJson(currentItem));
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same steps as the activity refresh hook: reset paging, swap in a new list and
                // adapter, then fetch page 1.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewBreak), "").equals("true")) {
                    pageNumber = 1;
                    dataList = new ArrayList<>();
                    cAdapter = new BreakAdapter(dataList, getActivity());
                    mRootView.setAdapter(cAdapter);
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

        // First load when the fragment is set up; without permission no request is made and the
        // notice is shown instead.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewBreak), "").equals("true")) {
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

    private void initScrollListener() {
        // Clearing first keeps exactly one paging listener on the list.
        mRootView.clearOnScrollListeners();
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
                        // A load fires only when the last fully visible row is the last index of
                        // dataList. With a page size of 10, a list of 10 or 20 rows is a whole
                        // number of pages, so it asks for more. A list of 17 has remainder 7, so
                        // the last page was partial and loading stops. Any exception, such as a
                        // non-numeric page-size resource, is swallowed and nothing loads.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            //bottom of list!

                            double mod = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                            if (mod > 0) {
                                // last page was not full, nothing more to load
                            } else {
                                // fetchService only enqueues the request, so setting the flag just
                                // after the call still happens before any callback can clear it.
                                loadMore();
                                isLoading = true;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }

            }
        });
    }

    private void loadMore() {


        // The null row stays at the end while the page loads. The tap handler ignores it, and the
        // callbacks remove it when pageNumber is above 1.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();
    }

    /**
     * Drops the last row, records its index and fetches again. On an empty list the remove throws
     * and the whole method is skipped silently.
     */
    private void closeMore() {

        try {
            dataList.remove(dataList.size() - 1);
            scrollPosition = dataList.size();
            fetchService();
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void fetchService() {
        //loading bar untuk pagination
        if (!isAdded())
            return;
        // The full-screen progress bar is shown only for an empty list; later pages show the
        // placeholder row instead.
        if (dataList.size() <= 0)
            loading.setVisibility(View.VISIBLE);
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {
            Log.v("DoneFragment", "masuk try");
            String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");


            // Query parameters: the page number, the page size from the count_paging resource, and
            // a fixed Grab value of "approval".
            Map<String, String> filter = new HashMap<>();
            filter.put("page", String.valueOf(pageNumber));
            filter.put("size", getResources().getString(R.string.count_paging));
            filter.put("Grab","approval");
            String idCompany = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            // The value "0" means no company filter. An unset preference reads as "", which is not
            // "0", so CompanyId is then sent empty. The organization filter below works the same
            // way.
            if (!idCompany.equals("0")) {
                filter.put("CompanyId", idCompany);
            }

            String idOrganization = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!idOrganization.equals("0")) {
                filter.put("OrganizationId", idOrganization);
            }

            // Date range and search text are sent only when their stored values are non-empty.
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                filter.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                filter.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                filter.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }

            // A new HTTP client and Retrofit instance are built on every call, each using the
            // shared timeout in seconds.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<FetchListDataBreak> call = service.getBreak(token, filter);
            // Captures which list this request belongs to, for the stale-response checks in both
            // callbacks.
            final List<ListDataBreak> requestResults = dataList;


            call.enqueue(new Callback<FetchListDataBreak>() {

                @Override
                public void onResponse(Call<FetchListDataBreak> call, Response<FetchListDataBreak> response) {
                    // Example: page 3 is pending when the user refreshes. dataList now points to a
                    // new list, so this old response returns without changing the new state.
                    if (requestResults != dataList) {
                        return;
                    }

                    //loading bar untuk pagination
                    if (response.isSuccessful()) {
                        if (!isAdded())
                            return;
                        // On pages after the first, the last row is the placeholder added by
                        // loadMore. Removing it and notifying that index keeps the adapter in step
                        // before the new rows are added.
                        if (pageNumber != 1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception ignored) {
                            }
                            try {
                                cAdapter.notifyItemRemoved(scrollPosition);
                            } catch (Exception ignored) {
                            }
                        }
                        // An error code of 0 in the body means the server accepted the request.
                        // Any other code shows the error toast.
                        if (response.body().getErrCode() == 0) {
                            // A non-empty page is appended, pageNumber advances and loading is
                            // unblocked. An empty page leaves isLoading as it was, so if a scroll
                            // set it, further scroll loads stay blocked until a later non-empty
                            // page clears it.
                            if (response.body().getData().size() > 0) {
                                existLoad.add("Reload");
                                dataList.addAll(response.body().getData());

                                cAdapter.notifyDataSetChanged();
                                pageNumber++;
                                isLoading = false;
                            } else {
                                existLoad.add("Reload");
                                // An empty first page, with nothing already shown, switches to the
                                // empty-data image.
                                if (dataList.size() <= 0) {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                }

                            }

                            loading.setVisibility(View.GONE);
                        } else {
                            // Removes a trailing placeholder only if one is still there, since the
                            // block above has already removed one row for pages after the first.
                            if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception ignored) {
                                }
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ignored) {
                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                        }
                        loading.setVisibility(View.GONE);
                    } else {

                        // Non-2xx HTTP status: the same placeholder cleanup and error toast as a
                        // server error code, and loading is unblocked so scrolling can retry.
                        if (!isAdded())
                            return;
                        if (pageNumber != 1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception ignored) {
                            }
                            cAdapter.notifyItemRemoved(scrollPosition);
                        }
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ignored) {
                        }
                        loading.setVisibility(View.GONE);
                        isLoading = false;
                        Log.v("DoneFragment", "tidak sukses");
                    }
                }

                @Override
                public void onFailure(Call<FetchListDataBreak> call, Throwable t) {
                    // A transport failure for a list that has since been replaced is ignored, the
                    // same rule as in onResponse.
                    if (requestResults != dataList) {
                        return;
                    }
                    //loading bar untuk pagination
                    if (!isAdded())
                        return;
                    // Takes the placeholder back out so a failed page leaves no stuck loading row;
                    // the next scroll to the bottom can then request the same pageNumber again.
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception ignored) {
                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "on failure");

                    if (isAdded())
                        loading.setVisibility(View.GONE);
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception ignored) {
                    }
                    isLoading = false;
                }
            });

        } catch (Exception e) {
            //loading bar untuk pagination
            if (!isAdded())
                return;
            if (pageNumber != 1) {
                try {
                    dataList.remove(dataList.size() - 1);
                    scrollPosition = dataList.size();
                } catch (Exception ignored) {
                }
                cAdapter.notifyItemRemoved(scrollPosition);
            }
            Log.v("DoneFragment", "masuk catch");
            if (isAdded())
                loading.setVisibility(View.GONE);
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            isLoading = false;
        }
    }

}

/*
 * Shows a paged list of loans for approval, fetched from a Retrofit endpoint and filtered by
 * values stored in default shared preferences. Loading starts only when the stored
 * approval-permission preference equals "true"; otherwise a no-permission image and message are
 * shown. Three routes reach the same reset: the first setup in onActivityCreated, a
 * swipe-to-refresh, and a refresh callback that the host LoanActivity can fire. Each reset sets
 * the page back to 1, swaps in a fresh list and adapter, requests the first page, and re-attaches
 * a scroll listener that asks for the next page at the bottom of the list. A response is applied
 * only if dataList is still the same list object that was current when its request was sent.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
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
import app.beltetec.hras.DetailLoanActivity;
import app.beltetec.hras.LoanActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.LoanAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataLoan;
import app.beltetec.hras.model.ResponseLoan;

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

public class ListLoanFragment extends Fragment {
    private RecyclerView mRootView;
    private ProgressBar loading;
    /**
     * Backing list shared by the adapter, the click handler, the scroll listener and the network
     * callbacks. A null entry at the end marks a next-page request in flight. A refresh replaces
     * the list object instead of clearing it, and the network callbacks rely on that identity
     * change to drop stale responses.
     */
    private java.util.List<DataLoan> dataList = new ArrayList<>();
    private java.util.List<String> existLoad = new ArrayList<>();
    /**
     * True while a next-page request started from scrolling is pending. It blocks the scroll
     * listener from sending another one.
     */
    boolean isLoading = false;
    /**
     * One-based page number for the next request. It goes up only after a page that returns at
     * least one item, and is reset to 1 on refresh.
     */
    private int pageNumber = 1;
    private SwipeRefreshLayout swiperefresh;
    private LoanAdapter cAdapter;
    private TextView textNoInternet;
    private ImageView imgWarning;
    FloatingActionButton fab;
    /**
     * Index of the item most recently removed from the end of dataList. It is passed to
     * notifyItemRemoved after the null placeholder is taken off.
     */
    int scrollPosition = 0;
    /**
     * Inflates the list layout and binds its views. It registers a refresh callback on the host,
     * so the hosting activity must be a LoanActivity or the cast throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        ((LoanActivity) getActivity()).setFragmentRefreshListener(new LoanActivity.FragmentRefreshListener1() {
            // Fired by the activity, it repeats the swipe-refresh logic. With permission it resets
            // paging to 1, installs an empty list and adapter, fetches page 1 and re-attaches the
            // scroll listener; without permission it shows the no-permission state.
            @Override
            public void onRefresh() {
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanApproveLoan), "").equals("true")) {
                    pageNumber = 1;
                    // A new list, rather than clear(), changes the identity that pending callbacks
                    // compare against, so answers to earlier requests are ignored.
                    dataList = new ArrayList<>();
                    cAdapter = new LoanAdapter(dataList, getActivity());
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

        return view;
    }

    /**
     * The list is set up here rather than in onCreateView, so it runs after the view fields have
     * been bound there.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Attaches the layout manager, animator, item click handling and swipe-refresh handling to the
     * RecyclerView. It then either starts the first fetch or shows the no-permission state,
     * depending on the stored flag.
     */
    private void initRecyclerView() {
        cAdapter = new LoanAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(linearLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            // Opens the detail screen for the tapped loan, passing it serialized by Gson under the
            // "detail" extra. A tap on the null loading placeholder returns early. The flag
            // preference is written as "1" before the activity starts.
            @Override
            public void onClick(View view, final int position) {
                DataLoan data = dataList.get(position);
                if (data == null) {
                    return;
                }
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();

                Intent i = new Intent(getContext(), DetailLoanActivity.class);
                i.putExtra("detail", new Gson().toJson(data));
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Swipe-to-refresh does the same reset as the activity's refresh callback. The spinner is
        // stopped at once because the ProgressBar, shown by fetchService for an empty list, serves
        // as the loading indicator instead.
        swiperefresh.setOnRefreshListener(new
                                                  SwipeRefreshLayout.OnRefreshListener() {
                                                      @Override
                                                      public void onRefresh() {
                                                          if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanApproveLoan), "").equals("true")) {
                                                              pageNumber = 1;
                                                              dataList = new ArrayList<>();
                                                              cAdapter = new LoanAdapter(dataList, getActivity());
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
                                                  }
        );

        // Initial load decision. The permission flag must be exactly the string "true"; an absent
        // preference reads as "" and leads to the no-permission branch.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanApproveLoan), "").equals("true")) {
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
     * Clearing existing listeners first keeps a refresh from stacking a second scroll listener
     * that would fire loadMore twice.
     */
    private void initScrollListener() {
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Checks on every scroll whether the last item is fully visible. If it is and no page
            // request is pending, it may request the next page.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // A next page is requested only when the list size is an exact multiple of the
                    // page size in count_paging. For example, with a page size of 10, a list of 20
                    // means the last page was full, so more may exist; a list of 23 leaves a
                    // remainder of 3, so the last page was short and nothing more is fetched.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list!
                        if (!(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                            loadMore();
                            // Set after loadMore returns. Retrofit delivers enqueue callbacks
                            // later on the main thread, so the response path runs after this and
                            // can clear the flag.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends a null placeholder and notifies the adapter, then fetches the page held in
     * pageNumber. Every response path for a page other than 1 removes that last entry again.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();
    }

    /**
     * Factory for a new instance; it takes no arguments and puts nothing into a Bundle.
     */
    public static Fragment newInstance() {
        return new ListLoanFragment();
    }

    /**
     * Adapter that reports numItems rows, each inflated from item_relative_employe.
     * onBindViewHolder leaves the rows unchanged.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View itemContentView = layoutInflater.inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(itemContentView);
        }

        @Override
        public int getItemCount() {
            return numItems;
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
        }
    }

    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds the filter map from preferences and sends an asynchronous loan request with the
     * stored token. The response is merged into dataList. Does nothing if the fragment is not
     * attached. Errors from the server, the network or request setup each remove the trailing
     * placeholder for later pages, show an error toast and clear isLoading.
     */
    public void fetchService() {
        if (isAdded()) {
            // The full-screen ProgressBar is shown only for a first load into an empty list. Later
            // pages rely on the null placeholder row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }

            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            try {
                Log.v("DoneFragment", "masuk try");

                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");

                Map<String, String> data = new HashMap<>();
                // The page size sent here is the same count_paging value that the scroll listener
                // uses to decide whether another page may exist.
                data.put("page", String.valueOf(pageNumber));
                data.put("size", getResources().getString(R.string.count_paging));
                String idCompany = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                // A stored value of "0" means no company filter, so the key is left out of the
                // request.
                if (!idCompany.equals("0")) {
                    data.put("CompanyId", idCompany);
                }
                String idOrganization = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                if (!idOrganization.equals("0")) {
                    data.put("OrganizationId", idOrganization);
                }

                // Every request carries Grab=approval. The start, end and search filters are added
                // only when their stored strings are non-empty.
                data.put("Grab", "approval");
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                    data.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                    data.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                    data.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                }
                // Maps the stored status choice to the query value: "1" to inreview, "2" approved,
                // "3" rejected, "4" mine, "5" cairfalse, "6" cairtrue. "0" or any other value
                // sends no status.
                String idStatus = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
                if (!idStatus.equals("0")) {
                    if (idStatus.equals("1")) {
                        data.put("status", "inreview");
                    } else if (idStatus.equals("2")) {
                        data.put("status", "approved");
                    } else if (idStatus.equals("3")) {
                        data.put("status", "rejected");
                    } else if (idStatus.equals("4")) {
                        data.put("status", "mine");
                    } else if (idStatus.equals("5")) {
                        data.put("status", "cairfalse");
                    } else if (idStatus.equals("6")) {
                        data.put("status", "cairtrue");
                    }
                }

                // A new OkHttp client and Retrofit instance are built for each call. Connect, read
                // and write timeouts are each AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient.Builder client = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(client.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                Call<ResponseLoan> myCall = service.getLoan(token, data); // kirim token beserta data untuk filter data
                // Captures the current list object so the callbacks can tell whether a refresh has
                // replaced dataList since this request was sent.
                final java.util.List<DataLoan> requestResults = dataList;

                myCall.enqueue(new Callback<ResponseLoan>() {
                    @Override
                    public void onResponse(Call<ResponseLoan> call, Response<ResponseLoan> response) {
                        // A refresh after this request was sent leaves dataList pointing at a new
                        // list, so this response is discarded. This keeps an old page from being
                        // appended to, or its placeholder removed from, the new list.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // For any page after the first, the last entry is the null
                                // placeholder added by loadMore. After removal, scrollPosition
                                // equals the removed index: with 20 items plus the placeholder,
                                // size 21 drops to 20 and index 20 is notified.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }

                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                // An error code of 0 marks success. A non-empty page is appended
                                // and the page counter advances; for example, after page 2 the
                                // next request asks for page 3.
                                if (response.body().getErrCode() == 0) {
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber += 1;
                                        isLoading = false;
                                    } else {
                                        // An empty page leaves pageNumber and isLoading unchanged,
                                        // so a load-more that returns nothing keeps further scroll
                                        // loads blocked. The empty-data image is shown only when
                                        // the whole list is empty.
                                        existLoad.add("Reload");
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Before removing the last entry, this branch checks that it
                                    // is the null placeholder, so a real item is never dropped
                                    // when an error code arrives.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {
                                        }

                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }

                                    // Toast failures, for example when the activity has gone, are
                                    // swallowed so the state updates that follow still run.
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
                            // An HTTP error status takes the same cleanup as a server error code:
                            // remove the placeholder for later pages, show the toast, hide the
                            // ProgressBar and clear isLoading.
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
                    public void onFailure(Call<ResponseLoan> call, Throwable t) {
                        // Network failures and response-conversion errors arrive here. The same
                        // stale-list check applies, so a failure for a replaced list changes
                        // nothing.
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
                // Catches exceptions thrown while the request is built or enqueued, before any
                // callback can run. The same cleanup is applied here directly.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception ee) {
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
    }
}

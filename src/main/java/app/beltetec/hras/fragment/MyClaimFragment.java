/*
 * Shows the user's claims as a paged list in a RecyclerView, loaded one page at a time from a
 * Retrofit endpoint with filters read from default SharedPreferences. initRecyclerView, run from
 * onActivityCreated, wires the adapter, item taps, swipe refresh and two scroll listeners, then
 * requests the first page through fetchService. Reaching the bottom of a full page appends a null
 * placeholder row and requests the next page; the callback removes that placeholder, appends the
 * results and advances pageNumber. A refresh, from the swipe gesture or from the hosting
 * ClaimActivity, installs a new dataList and adapter, and callbacks still holding the old list are
 * ignored. dataList, pageNumber and isLoading are the state these paths share.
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ClaimActivity;
import app.beltetec.hras.CreateReimbursementActivity;
import app.beltetec.hras.DetailClaimKuActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.ClaimAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.ResponseClaim;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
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

public class MyClaimFragment extends Fragment {
    /**
     * Backing list shared with the adapter; a trailing null entry is the loading row added by
     * loadMore. A refresh replaces the object instead of clearing it, so in-flight callbacks can
     * spot that they are stale by comparing references.
     */
    private List<DataClaim> dataList = new ArrayList<>();
    private RecyclerView mRootView;
    private ClaimAdapter cAdapter;
    private ProgressBar loading;
    /**
     * Receives one "Reload" entry on each response whose error code is 0.
     */
    private List<String> existLoad = new ArrayList<>();
    /**
     * Set right after loadMore and cleared when a response or failure is handled, so the scroll
     * listener cannot request the same page twice while one is pending.
     */
    boolean isLoading = false;
    /**
     * One-based page index sent as "page"; reset to 1 by either refresh and advanced only when a
     * page returns at least one item.
     */
    private int pageNumber = 1;
    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    ExtendedFloatingActionButton fab;
    private TextView textNoInternet;
    private ImageView imgWarning;
    private SwipeRefreshLayout swiperefresh;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fab, container, false);


        // Initialize recycler view.
        mRootView = view.findViewById(R.id.my_recycler_view);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning = view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        fab = (ExtendedFloatingActionButton) view.findViewById(R.id.fab);

        // The floating button opens the screen for creating a new reimbursement.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(requireActivity(), CreateReimbursementActivity.class);
                startActivity(intent);

            }
        });
        // Tints the spinner with the primary color. The next statement casts the host to
        // ClaimActivity, so this fragment throws ClassCastException in any other activity.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        ((ClaimActivity) getActivity()).setFragmentRefreshListener(new ClaimActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {
                // Refresh requested by the activity. A new list and adapter, rather than clearing
                // in place, let a request still in flight see that dataList changed and discard
                // its result.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new ClaimAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);

                // The swipe spinner stops at once; because the new list is empty, fetchService
                // shows the centered progress bar instead.
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view that initRecyclerView touches is already bound.
        initRecyclerView();
    }


    /**
     * Sets up the list, tap handling, swipe refresh and the FAB scroll behaviour, then loads page
     * 1 and adds the paging scroll listener.
     */
    private void initRecyclerView() {
        // Set a layout manager.

        cAdapter = new ClaimAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mDividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The position indexes dataList directly, so a tap on the trailing null
                // placeholder returns without opening anything.
                final DataClaim claim = dataList.get(position);
                if (claim == null) {
                    return;
                }
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                // Sets the day-off flag preference to "1" before opening the detail screen, which
                // receives the tapped claim serialized to JSON under "detail".
                editor.putString(getResources().getString(R.string.pref_dayoff_flag), "1");
                editor.apply();
                Intent intent = new Intent(getContext(), DetailClaimKuActivity.class);
                intent.putExtra("detail", new Gson().toJson(claim));
                startActivity(intent);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as the activity-driven refresh in onCreateView.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new ClaimAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);

                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });
        // This listener only drives the FAB: scrolling up (dy < 0) extends it and scrolling down
        // shrinks it; the isExtended checks avoid restarting the animation on every scroll event.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // tiap recycler view yg di scroll memanggil method di bawah ini
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // ketika scroll ke atas -> dy < 0
                // ketika scroll ke bawah -> dy > 0
                if (dy < 0 && !fab.isExtended()) {
                    // kita extend fabnya
                    fab.extend();
                } else if (dy > 0 && fab.isExtended()) {
                    // kita shrink fabnya (mengecilkan)
                    fab.shrink();
                }
            }
        });
        // The list is empty here, so the first fetch shows the centered progress bar. The paging
        // listener is added afterwards as a second scroll listener.
        fetchService();
        initScrollListener();

    }

    /**
     * Adds the listener that triggers loading of the next page when the user reaches the end of
     * the list.
     */
    private void initScrollListener() {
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
                    // Fires when the last fully visible row is the last entry. Only a full last
                    // page can have more after it: if count_paging were 10, a size of 20 calls
                    // loadMore, while 23 leaves a remainder of 3 and stops paging.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list!

                        if (dataList.size() % (Integer.parseInt(getResources().getString(R.string.count_paging))) > 0) {

                        } else {
                            loadMore();

                            // Scroll events and Retrofit callbacks both run on the main thread, so
                            // this flag is set before any response for the new request can clear
                            // it.
                            isLoading = true;
                        }
                    }
                }


            }
        });
    }

    /**
     * Appends a null entry as the loading row and announces its insertion, then requests
     * pageNumber. The response handlers remove that entry again when pageNumber is above 1.
     */
    private void loadMore() {
        //add loading progress view
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Takes no arguments; all filters come from SharedPreferences at fetch time.
     */
    public static Fragment newInstance() {
        MyClaimFragment fragment = new MyClaimFragment();
        return fragment;

    }

    /**
     * Adapter that inflates numItems item_relative_employe rows and binds no data to them.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(itemView);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
        }

        @Override
        public int getItemCount() {
            return numItems;
        }

    }

    /**
     * Minimal holder for FakePageAdapter rows.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds the query from page, page size and stored filters, then enqueues getClaim. Results
     * are appended to dataList. Every error path removes the placeholder, shows an error toast and
     * clears isLoading.
     */
    public void fetchService() {
        if (isAdded()) {
            // The centered progress bar appears only for an empty list, that is the first page;
            // later pages show the placeholder row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            try {

                Log.v("DoneFragment", "masuk try");
                SharedPreferences sharedPrefMoreCount = PreferenceManager.getDefaultSharedPreferences(getContext());
                String token = sharedPrefMoreCount.getString(getResources().getString(R.string.pref_token), "");
                Map<String, String> m = new HashMap<>();
                // "size" uses the same count_paging value as the remainder check in the scroll
                // listener, so the two must stay in step for paging to stop correctly.
                m.put("page", String.valueOf(pageNumber));
                m.put("size", getResources().getString(R.string.count_paging));
                SharedPreferences sharedPrefCategoryFilter = PreferenceManager.getDefaultSharedPreferences(getContext());
                // A stored start date gets T00:00:00 appended and an end date gets T23:59:59, so
                // both boundary days are covered in full. Each is sent only when its stored value
                // is non-empty.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                    m.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "") + "T00:00:00");
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                    m.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "") + "T23:59:59");
                }
                // Maps the stored status code to the server's status name: "0" sends no status,
                // and so does any code other than 1, 2, 3, 5, 6 or 7.
                String statusString = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
                if (!statusString.equals("0")) {
                    if (statusString.equals("1")) {
                        m.put("status", "inreview");
                    } else if (statusString.equals("2")) {
                        m.put("status", "approved");
                    } else if (statusString.equals("3")) {
                        m.put("status", "rejected");
                    } else if (statusString.equals("5")) {
                        m.put("status", "cairfalse");
                    } else if (statusString.equals("6")) {
                        m.put("status", "cairtrue");
                    } else if (statusString.equals("7")) {
                        m.put("status", "kasbon");
                    }

                }
                // Any stored value other than "0" is sent as constantaID.
                String idElement = sharedPrefCategoryFilter.getString(getResources().getString(R.string.pref_id_filter_category_asset), "");
                if (!idElement.equals("0")) {
                    Log.v("masukif", idElement);
                    m.put("constantaID", idElement);

                }
                // Connect, read and write each time out after AppConstants.TIMEOUT_REQUEST
                // seconds. A new client and Retrofit instance are built on every call.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

                OkHttpClient client = builder.build();


                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();


                RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
                // Captures the list this request belongs to; if a refresh replaces dataList before
                // the reply arrives, both callbacks return without touching the new list.
                final List<DataClaim> requestResults = dataList;
                api.getClaim(token, m).enqueue(new Callback<ResponseClaim>() {
                    @Override
                    public void onResponse(Call<ResponseClaim> call, Response<ResponseClaim> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                //remove loading view
                                if (pageNumber != 1) {
                                    // For pages after the first, the last entry is the loadMore
                                    // placeholder. Example: 20 items plus the placeholder become
                                    // 20 items, and removal is announced at index 20.
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                //add items to cAdapter list

                                if (response.body().getErrCode() == 0) {
                                    // A non-empty page is appended, pageNumber advances and
                                    // isLoading clears. An empty page leaves both unchanged and,
                                    // when nothing is loaded at all, shows the empty-data image
                                    // and text.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                    } else {

                                        existLoad.add("Reload");
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }

                                    }

                                    loading.setVisibility(View.GONE);
                                } else {
                                    //remove loading view
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception s) {

                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }


                                    try {
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                                    } catch (Exception s) {

                                    }
                                    loading.setVisibility(View.GONE);
                                    isLoading = false;


                                }
                                loading.setVisibility(View.GONE);

                            }

                        } else {
                            // Non-2xx HTTP reply: the same cleanup as a transport failure, with an
                            // error toast.
                            if (isAdded()) {
                                //remove loading view
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception s) {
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
                    public void onFailure(Call<ResponseClaim> call, Throwable t) {
                        // Network or conversion failure for a request whose list is still current.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            //remove loading view
                            if (pageNumber != 1) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception s) {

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
                // Exceptions thrown while building or enqueuing the request arrive here. The same
                // cleanup keeps the placeholder from remaining in the list and lets paging retry.
                if (isAdded()) {
                    //remove loading view
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception s) {

                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()) {
                        loading.setVisibility(View.GONE);

                    }

                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;


                }
            }
        }
    }
}

/*
 * Shows a paged, filterable list of DataLembur records for the signed-in user, loaded from the
 * backend through Retrofit with infinite scroll and pull-to-refresh. onCreateView binds the views
 * and registers a refresh hook with the host OvertimeActivity. onActivityCreated then runs
 * initRecyclerView, which wires the adapter, the tap handler and the scroll listeners and requests
 * page 1. dataList, pageNumber, isLoading and cAdapter are shared by the scroll listener, loadMore
 * and fetchService's callbacks. A null entry at the end of dataList marks a page that is still
 * loading, and every response path removes it again.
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
import app.beltetec.hras.CreateOvertimeActivity;
import app.beltetec.hras.DetailLemburKuActivity;
import app.beltetec.hras.OvertimeActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.LemburAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataLembur;
import app.beltetec.hras.model.ResponseLembur;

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

public class MyLemburFragment extends Fragment {
    private RecyclerView mRootView;
    private LemburAdapter cAdapter;
    /**
     * Backing list handed to the adapter. A refresh replaces it with a new list rather than
     * clearing it, and fetchService compares list identity to discard responses that belong to a
     * list that has since been replaced.
     */
    private List<DataLembur> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private SwipeRefreshLayout swiperefresh;
    /**
     * Stops the paging scroll listener from requesting another page while one is in flight. It is
     * set after loadMore and cleared by the response handlers.
     */
    boolean isLoading = false;
    /**
     * One-based page number sent as the "page" parameter. It only advances after a non-empty page
     * arrives. Any value other than 1 is read by the handlers as "a null placeholder was appended
     * and must be removed".
     */
    private int pageNumber = 1;
    ExtendedFloatingActionButton fab;
    private ProgressBar loading;
    /**
     * Index of the most recently removed placeholder row, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    private ImageView imgWarning;
    private TextView textNoInternet;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fab, container, false);
        mRootView = rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = rootView.findViewById(R.id.textNoInternet);
        loading = rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        fab = (ExtendedFloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), CreateOvertimeActivity.class);
                startActivity(intent);
            }
        });
        // Tints the indeterminate spinner with the primary colour by multiplying it into the
        // drawable.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((OvertimeActivity) getActivity()).setFragmentRefreshListener(new OvertimeActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {

                // Resets to page 1 with a fresh list and adapter instead of clearing the old list.
                // In-flight callbacks captured the old list, so they return early rather than
                // appending stale rows to the new one.
                pageNumber=1;
                dataList = new ArrayList<>();
                cAdapter= new LemburAdapter(dataList,getActivity());
                mRootView.setAdapter(cAdapter);
                // Hides the swipe spinner at once; the centred ProgressBar shown by fetchService
                // for an empty list takes over as the indicator.
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so every view field is already bound when initRecyclerView uses
        // them.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }


    private void initRecyclerView() {

        // Wraps the current dataList; the refresh paths build a new adapter because they also
        // build a new list.
        cAdapter= new LemburAdapter(dataList,getActivity());
        // Declares that adapter changes never resize the RecyclerView itself, which lets it skip a
        // full relayout on item changes.
        mRootView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(linearLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable horizontalDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        dividerItemDecoration.setDrawable(horizontalDrawable);

        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The tapped row may be the null loading placeholder appended by loadMore;
                // returning here keeps a detail screen from opening for it.
                DataLembur object = dataList.get(position);
                if (object == null) {
                    return;
                }
                // Stores "1" under the pref_dayoff_flag preference before the detail screen opens.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();

                Intent intent = new Intent(getContext(), DetailLemburKuActivity.class);
                // The whole record travels to the detail screen as a Gson JSON string under the
                // "detail" extra.
                intent.putExtra("detail", new Gson().toJson(object));
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Same reset as the host-triggered refresh: page 1, a new list identity and a new
                // adapter, then a fresh first-page request.
                pageNumber=1;
                dataList = new ArrayList<>();
                cAdapter= new LemburAdapter(dataList,getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Scrolling up (dy < 0) expands the button to show its label and scrolling down
            // collapses it. The isExtended checks avoid restarting the animation on every scroll
            // event.
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !fab.isExtended())
                    fab.extend();
                else if (dy > 0 && fab.isExtended())
                    fab.shrink();
            }
        });
        // Requests the first page before the paging listener is attached, so that listener only
        // ever sees pages after the first.
        fetchService();
        initScrollListener();

    }

    private void initScrollListener() {
        // A second scroll listener that handles paging only, separate from the button listener
        // above.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Skips the check while a request is pending; otherwise every scroll event near
                // the bottom would enqueue the next page again.
                if (!isLoading) {
                    // Fires when the last fully visible row is the last entry. With an empty list
                    // both sides are -1 (RecyclerView.NO_POSITION), so the condition also holds
                    // then.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list!
                        if (dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0) {
                            // last page was not full, nothing more to load
                        } else {
                            // A remainder of zero is taken to mean the last page was full. For
                            // example, if count_paging were 10, then 20 rows give 20 % 10 = 0 and
                            // the next page loads, while 25 rows give 5 and loading stops.
                            // loadMore runs before the flag is set; this order holds because the
                            // request is only enqueued, and Retrofit delivers its callback later
                            // on the main thread.
                            loadMore();
                            isLoading = true;
                        }
                    }
                }

            }
        });

    }

    private void loadMore() {

        // Appends a null placeholder row for the page being fetched. The handlers in fetchService
        // remove the last entry again whenever pageNumber is not 1.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();

    }

    public static Fragment newInstance() {
        return new MyLemburFragment();
    }

    public void fetchService() {
        // Every step below needs the fragment attached (getContext, getResources, views). A
        // detached fragment makes this call do nothing at all.
        if (isAdded()) {
            // The centred spinner only appears while the list is empty, that is for the first page
            // or after a refresh. Later pages rely on the placeholder row instead.
            if (dataList.size() <= 0)
                loading.setVisibility(View.VISIBLE);
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                // The token is sent as is; an unset preference yields an empty string.
                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");

                Map<String, String> params = new HashMap<>();
                // Pagination parameters: the current page and the count_paging page size, the same
                // size the scroll listener uses to detect a partial last page.
                params.put("page", String.valueOf(pageNumber));
                params.put("size", getResources().getString(R.string.count_paging));

                // Start and end dates are only sent when their preferences are non-empty, so an
                // unset filter omits the parameter instead of sending an empty value.
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty())
                    params.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty())
                    params.put("end",  PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                // Maps the stored status code to a query value: "1" to inreview, "2" to approved,
                // "3" to rejected. "0", the empty default and any other value add no status
                // parameter, so all statuses are returned.
                String filter = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
                if (!filter.equals("0")) {
                    if (filter.equals("1"))
                      params.put("status", "inreview");
                    else
                        if (filter.equals("2"))
                       params.put("status", "approved");
                    else
                            if (filter.equals("3"))
                     params.put("status", "rejected");

                }

                // A new client and Retrofit instance are built on every request, each with
                // connect, read and write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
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
                RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
                // Captures the identity of the list this request belongs to. If a refresh swaps
                // dataList before the callback runs, both callbacks bail out, so the new list
                // never gets rows or placeholder removals from the old request.
                final List<DataLembur> requestResults = dataList;
                api.getLembur(token, params).enqueue(new Callback<ResponseLembur>() {
                    @Override
                    public void onResponse(Call<ResponseLembur> call, Response<ResponseLembur> response) {
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // A page after the first was started by loadMore, so the last
                                // entry is its null placeholder. It is removed before any new rows
                                // are added, keeping the placeholder from sitting between pages.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();

                                    } catch (Exception e) {
                                        Log.i("cekList", "onResponse: " + e);
                                        e.printStackTrace();
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                // A successful HTTP response can still carry a non-zero
                                // application error code, which is handled as a failure in the
                                // else branch.
                                if (response.body().getErrCode() == 0) {

                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        // Appends the page, rebinds every row, advances the page
                                        // counter and re-enables paging. An empty page leaves
                                        // pageNumber and isLoading unchanged.
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");
                                        // An empty result on an empty list shows the empty-data
                                        // image and message instead of a blank screen.
                                        if (dataList.size()<=0)
                                        {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }


                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // The application-error path checks that the last entry really
                                    // is null before removing it, unlike the other removal paths,
                                    // which trust pageNumber alone.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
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
                                }


                                loading.setVisibility(View.GONE);

                            }
                        } else {
                            // Non-2xx HTTP status: drops the placeholder, shows the generic
                            // loading error and re-enables paging without advancing the page.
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
                    public void onFailure(Call<ResponseLembur> call, Throwable t) {
                        // Network errors and timeouts; the stale-list check and cleanup match the
                        // HTTP error path, so a later scroll to the bottom can retry the same
                        // page.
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
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {

                            }
                            isLoading = false;
                        }
                    }
                });
            } catch (Exception e) {
                // Reached when building or enqueuing the request throws synchronously, for example
                // when Retrofit rejects the base_url. Here the placeholder is removed and paging
                // re-enabled before this method returns.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();

                        } catch (Exception x) {

                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "masuk catch");
                    if(isAdded())
                    loading.setVisibility(View.GONE);
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    isLoading = false;
                }

            }
        }

    }

    /**
     * Minimal holder that binds no data to its row view.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reports numItems rows, each inflated from item_relative_employe, with nothing bound to them.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @NonNull
        @Override
        public FakePageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FakePageVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false));
        }

        @Override
        public int getItemCount() {
            return numItems;
        }

        @Override
        public void onBindViewHolder(@NonNull FakePageVH holder, int position) {

        }
    }
}

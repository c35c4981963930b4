/*
 * Shows a paged list of coworkers fetched from a remote service through Retrofit, with a
 * swipe-to-refresh gesture and infinite scrolling. initRecyclerView wires up the list and the
 * refresh gesture, then starts the first fetch and the scroll listener. When the user reaches the
 * bottom of a full page, loadMore appends a null placeholder row and fetches the next page; the
 * callbacks remove that placeholder, append the results, advance pageNumber and clear isLoading. A
 * refresh, whether from the swipe gesture or from the host activity, replaces dataList with a new
 * list, and every callback compares the list it captured with the current one, so responses to
 * older requests are dropped.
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
import app.beltetec.hras.CoworkerActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.ListRekanKerjaAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataRekanKerja;
import app.beltetec.hras.model.FetchRekanKerja;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public class ListCoworkerPresentFragment extends Fragment {

    private TextView textNoInternet  ;
    private ImageView imgWarning  ;
    private ProgressBar loading  ;
    private RecyclerView mRootView ;
    private ListRekanKerjaAdapter cAdapter;

    private SwipeRefreshLayout swiperefresh;
    FloatingActionButton fab;
    /**
     * Rows bound to the adapter, plus a trailing null placeholder while a next page is loading. A
     * refresh replaces this list instead of clearing it, which is what the stale-response check in
     * fetchService relies on.
     */
    private List<DataRekanKerja> dataList = new ArrayList<>();
    /**
     * Gets one "Reload" entry for each response that comes back with error code 0.
     */
    private List<String> existLoad = new ArrayList<>();
    /**
     * True from the moment a next page is requested until a callback resets it; while set, the
     * scroll listener asks for no more pages.
     */
    boolean isLoading = false;
    /**
     * Next page to request, starting at 1. Callbacks treat any value other than 1 as meaning
     * loadMore appended a placeholder row that must be removed.
     */
    private int pageNumber = 1;
    /**
     * Index passed to notifyItemRemoved after the placeholder is taken out.
     */
    int scrollPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.all_list, container, false);


        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);

        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);


        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // Tints the indeterminate spinner with the primary colour by multiplying its drawable.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((CoworkerActivity) getActivity()).setFragmentRefreshListener(new CoworkerActivity.FragmentRefreshListener1() {
            // The host must be a CoworkerActivity for the cast above to succeed. A refresh
            // requested by the activity runs the same steps as the swipe-refresh listener in
            // initRecyclerView.
            @Override
            public void onRefresh() {
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new ListRekanKerjaAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup waits until here because it builds the adapter, layout manager and divider from
        // getActivity().
        initRecyclerView();
    }

    private void initRecyclerView() {
        cAdapter = new ListRekanKerjaAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(llm);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        // Both click callbacks are empty, so tapping or long-pressing a row has no effect here.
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
                // The new list and adapter must be in place before fetchService runs. An empty
                // list makes fetchService show the full-screen spinner. Because dataList is a new
                // object, any request still in flight sees a different list in its callback and
                // returns without touching the new adapter.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new ListRekanKerjaAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // The swipe spinner is hidden at once, since the fetch shows its own progress
                // indicator.
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });


        fetchService();
        initScrollListener();
    }

    private void initScrollListener() {
        // Clears listeners first so that calling this again after each refresh leaves exactly one
        // scroll listener attached.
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
                if (isLoading == false) {
                    // Triggers only when the last row is completely visible, i.e. its position
                    // equals dataList.size() - 1.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list!
                        if (!(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                            loadMore();
                            // Setting this after loadMore is enough: the request is enqueued, and
                            // its callback runs later on the main thread.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    private void loadMore() {
        //add loading progress view
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();
    }

    /**
     * Takes no arguments; the request parameters come from resources and shared preferences.
     */
    public static Fragment newInstance() {
        return new ListCoworkerPresentFragment();
    }


    /**
     * Sends one request for page pageNumber and merges the result into dataList in the callback.
     * It does nothing once the fragment is detached.
     */
    public void fetchService() {
        if (isAdded()) {
            // The full-screen spinner appears only for an empty list; later pages show the
            // placeholder row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                // Reads the auth token from default shared preferences; if it was never stored,
                // the empty string is sent.
                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");

                Map<String, String> mapParam = new HashMap<String, String>();

                mapParam.put("page", String.valueOf(pageNumber));

                // The page size comes from the same count_paging resource that the scroll listener
                // uses to decide whether another page exists.
                mapParam.put("size", getResources().getString(R.string.count_paging));
                mapParam.put("grab","in");

                // A search term is added only when the stored search preference is non-empty, so
                // an empty value means no filtering.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                    mapParam.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                }

                // A new client and Retrofit instance are built for every call, with connect, read
                // and write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient okClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

                Call<FetchRekanKerja> call = service.GetListARekanKerja(token, mapParam);
                // Captures the list this request belongs to, so the callbacks can tell whether a
                // refresh has replaced it since the request was sent.
                final List<DataRekanKerja> requestResults = dataList;

                call.enqueue(new Callback<FetchRekanKerja>() {
                    @Override
                    public void onResponse(Call<FetchRekanKerja> call, Response<FetchRekanKerja> response) {
                        if (requestResults != dataList) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // Removes the placeholder before adding the new rows. For example,
                                // with 20 rows plus a placeholder at index 20, the removal leaves
                                // a size of 20, and notifyItemRemoved(20) is reported.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                if (response.body().getErrCode() == 0) {

                                    // pageNumber advances and isLoading clears only when the page
                                    // has rows. After an empty page, isLoading stays set, so
                                    // scrolling asks for nothing more until a later fetch clears
                                    // it.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber++;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");
                                        // The empty-data image and text are shown only when no
                                        // rows were loaded at all; an empty later page leaves the
                                        // list as it is.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }

                                    loading.setVisibility(View.GONE);
                                } else {

                                    // The placeholder was already removed above in this success
                                    // path. The null check keeps this second removal from dropping
                                    // a real row.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {

                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }

                                    // Any exception from showing the toast is swallowed, so a
                                    // toast problem does not interrupt the reset of the loading
                                    // state below.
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
                            if (isAdded()) {
                                // A non-2xx HTTP response gets the same cleanup as a network
                                // failure: the placeholder is removed, an error toast is shown and
                                // isLoading is cleared.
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
                    public void onFailure(Call<FetchRekanKerja> call, Throwable t) {
                        // Stale failures from before a refresh are ignored, so they cannot remove
                        // a row from the new list.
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
                // Catches exceptions thrown while building or enqueuing the request, such as an
                // invalid base URL. No callback will run in that case, so the placeholder and
                // isLoading are reset here.
                if (isAdded()) {

                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception exc) {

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

    /**
     * Row holder that keeps only the inflated view and binds no fields.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }

    }

    /**
     * Adapter that reports a fixed number of rows, all inflated from item_relative_employe and
     * left with their layout defaults because onBindViewHolder sets nothing.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;
        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe,parent, false);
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

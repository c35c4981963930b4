/*
 * Shows a paged list of asset tracking records fetched from a REST endpoint, and opens a detail
 * screen for a tapped row. The list loads only when the stored view-asset preference equals
 * "true"; otherwise a no-permission message is shown. Filters are read from shared preferences on
 * every request. fetchService requests the page in pageNumber. Scrolling to the end of a full page
 * appends a null loading row and requests the next page. Swipe-to-refresh and the host activity's
 * refresh callback both swap in a new list and adapter, and replies to requests started before the
 * swap are then ignored.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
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
import app.beltetec.hras.AssetNewActivity;
import app.beltetec.hras.DetailTrackingAsetActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.TrackingAsetAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataTrackingAset;
import app.beltetec.hras.model.ResponseDataTrackingAset;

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

public class ListAssetFragment extends Fragment {

    /**
     * Recreated on every refresh so that it always wraps the current dataList instance.
     */
    private TrackingAsetAdapter cAdapter;
    /**
     * May end with one null entry while a next page is loading; readers must tolerate nulls. A
     * refresh replaces the list object itself, and that identity is what marks older requests as
     * stale.
     */
    private List<DataTrackingAset> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    /**
     * True from the moment a next page is requested until a reply is handled. After an empty page
     * it stays true, so scrolling stops asking for more pages.
     */
    boolean isLoading = false;
    /**
     * One-based number of the next page to request. It only advances after a successful page that
     * contains at least one record.
     */
    private int pageNumber = 1;
    private RecyclerView mRootView;
    private TextView textNoInternet;
    private ImageView imgWarning;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Index at which the loading row was removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;


    /**
     * Creates the fragment with no arguments; all inputs come from shared preferences.
     */
    public static Fragment newInstance() {
        return new ListAssetFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        mRootView = rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = rootView.findViewById(R.id.textNoInternet);
        loading = rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner with the primary colour by multiplying its drawable.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        ((AssetNewActivity) getActivity()).setFragmentRefreshListener(new AssetNewActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                // Same permission gate and reset sequence as the swipe-refresh handler, so a
                // refresh from the host activity behaves like a swipe. The cast above means this
                // fragment must be hosted by AssetNewActivity.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewAsset), "").equals("true")) {
                    pageNumber = 1;
                    // A new list object rather than clear(), so callbacks still in flight see a
                    // different list and drop their results.
                    dataList = new ArrayList<>();
                    cAdapter = new TrackingAsetAdapter(dataList, getActivity());
                    mRootView.setAdapter(cAdapter);
                    // Stops the swipe spinner at once; progress for the new first page is shown by
                    // the centre spinner in fetchService, because the list is empty.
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
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field used by initRecyclerView is already bound.
        initRecyclerView();
    }

    /**
     * Sets up the list, row clicks and swipe refresh, then either loads the first page or shows
     * the no-permission state.
     */
    private void initRecyclerView() {

        cAdapter = new TrackingAsetAdapter(dataList, getActivity());

        mRootView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(linearLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        ((DividerItemDecoration) dividerItemDecoration).setDrawable(horizontalDivider);
        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The entry can be the null loading row, which has nothing to open, hence the null
                // return.
                DataTrackingAset data = dataList.get(position);
                if (data == null) {
                    return;
                }
                // Sets this flag before the detail screen starts, so that screen can read it when
                // it opens.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent intent1 = new Intent(getContext(), DetailTrackingAsetActivity.class);
                // The record travels to the detail screen as a Gson JSON string under the "detail"
                // extra.
                intent1.putExtra("detail", new Gson().toJson(data));
                startActivity(intent1);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewAsset), "").equals("true")) {
                            pageNumber = 1;
                            dataList = new ArrayList<>();
                            cAdapter = new TrackingAsetAdapter(dataList, getActivity());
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


        // Initial load, run only when the stored view-asset value is exactly the string "true".
        // Any other value, including a missing preference, shows the no-permission icon and text
        // and hides the spinner.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewAsset), "").equals("true")) {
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
     * Installs the end-of-list detector that drives paging. It is called again after each refresh.
     */
    private void initScrollListener() {
        // Clearing first keeps repeated calls from stacking several listeners that would each
        // start a load.
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Only one next-page request runs at a time; the reply handlers reset the flag.
                if (!isLoading) {
                    // Fires when the last completely visible row is the last item in dataList,
                    // that is, when the user has reached the bottom.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list

                        // a partial page means there is nothing more to load
                        double modulus = (dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)));
                        // Worked case, assuming count_paging is 10: with 20 rows, 20 % 10 = 0, so
                        // another page may exist and loadMore runs; with 25 rows the remainder is
                        // 5, so the final page was short and nothing more is requested.
                        if (modulus > 0) {

                        } else {
                            loadMore();
                            // fetchService only queues the call and returns, so setting the flag
                            // after loadMore still happens before any reply is handled on the main
                            // thread.
                            isLoading = true;
                        }

                    }
                }
            }

        });
    }

    /**
     * Appends the loading row and requests the page in pageNumber. Reply handlers remove that row
     * whenever pageNumber is not 1.
     */
    private void loadMore() {

        // null entry acts as the loading row until the next page arrives
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();

    }

    /**
     * Bare holder that only wraps an inflated row view.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Adapter that reports a fixed number of rows. Each row inflates the item_relative_employe
     * layout and binds no data, so it shows the layout as inflated.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<ListAssetFragment.FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @NonNull
        @Override
        public ListAssetFragment.FakePageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListAssetFragment.FakePageVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ListAssetFragment.FakePageVH holder, int position) {

        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }


    /**
     * Builds the query from stored filters, queues one request for pageNumber and merges the reply
     * into dataList. Every outcome hides the spinner. Failure outcomes also clear isLoading and
     * show an error toast, and on later pages the trailing loading row is removed first.
     */
    public void fetchService() {

        // Skips all work when the fragment is detached, since resources and views cannot be used
        // then.
        if (isAdded()) {

            // The centre spinner is shown only for a first page. Later pages show the loading row
            // inside the list.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                String token = pref.getString(getResources().getString(R.string.pref_token), "");
                Map<String, String> params = new HashMap<>();
                // Paging parameters: the one-based page number, and the page size taken from the
                // same count_paging resource the scroll check uses.
                params.put("page", String.valueOf(pageNumber));
                params.put("size", getResources().getString(R.string.count_paging));
                params.put("Grab", "approval");
                String idCompany = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                String idOrganization = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                String idCategory = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_search_idCategory), "");
                // A stored "0" means no filter. Only that literal value leaves the parameter out;
                // any other stored value is sent as is.
                if (!idCompany.equals("0")) {
                    params.put("CompanyId", idCompany);
                }
                if (!idOrganization.equals("0")) {
                    params.put("OrganizationId", idOrganization);
                }
                if (!idCategory.equals("0")) {
                    params.put("ConstantaID", idCategory);
                }

                // The start date, end date and free-text search are added only when a non-empty
                // value is stored.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                    params.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_start), ""));
                }

                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                    params.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_end), ""));
                }

                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                    params.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_search), ""));
                }

                //asset
                if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_creator_assets), "").equals("0")) {
                    params.put("myAssets", "true");
                }

                // A stored "1" adds otherAssets; a stored "0" adds myAssets in the check above;
                // any other value adds neither.
                if (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_creator_assets), "").equals("1")) {
                    params.put("otherAssets", "true");
                }

                // Sent on every request, even when the stored value is empty.
                String employeeName = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_search_assets), "");
                params.put("employeeName", employeeName);

                // Maps the stored status code: "1" sends PENDING with PendingMasuk, "2" sends
                // TIDAK, and "3" sends PENDING with PendingKeluar. "0" or any other value sends no
                // status.
                String status = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_status), "");
                if (!status.equals("0")) {
                    if (status.equals("1")) {
                        params.put("status", "PENDING");
                        params.put("PendingMasuk", "true");
                    } else if (status.equals("2")) {
                        params.put("status", "TIDAK");
                    } else if (status.equals("3")) {
                        params.put("status", "PENDING");
                        params.put("PendingKeluar", "true");
                    }
                }
                // A new client and Retrofit instance are built for each request, with the same
                // timeout in seconds applied to connect, read and write.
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

                RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);

                // The stored token goes as the first argument and the filters as the query map.
                Call<ResponseDataTrackingAset> call = apiInterface.getTrackingAset(token, params);
                // Captures which list object this request belongs to, so that the replies can tell
                // whether a refresh happened in the meantime.
                final List<DataTrackingAset> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataTrackingAset>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseDataTrackingAset> call, @NonNull Response<ResponseDataTrackingAset> response) {
                        // A refresh has replaced dataList since this request was sent. Applying
                        // the reply would mix old results into the new list, so it is dropped.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            Log.i("cek", "onResponse: " + response.body().getData().size());
                            if (isAdded()) {
                                //hapus
                                if (pageNumber != 1) {
                                    // Drops the trailing null loading row. On an empty list,
                                    // remove(-1) throws and the exception is swallowed, leaving
                                    // scrollPosition unchanged.
                                    try {
                                        // After removal the size equals the removed index. For
                                        // example, 10 records plus the loading row is 11 entries;
                                        // removing index 10 leaves a size of 10, and
                                        // notifyItemRemoved(10) is sent.
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                // An error code of 0 in the body means the server accepted the
                                // query; anything else is shown as a load error.
                                if (response.body().getErrCode() == 0) {
                                    // A non-empty page is appended, and the next page number is
                                    // stored for the following scroll-triggered load.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber += 1;
                                        isLoading = false;
                                    } else {
                                        // An empty page leaves isLoading unchanged, so no further
                                        // page is requested. The empty-data icon appears only when
                                        // no records were loaded at all.
                                        existLoad.add("Reload");
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Server-reported error: pageNumber is not advanced, so the
                                    // next scroll retries the same page.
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
                            // HTTP error status: the same cleanup as a server error, so the next
                            // scroll retries the same page.
                            if (isAdded()) {
                                //hapus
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
                                Log.v("DoneFragment", "tidak sukses");
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseDataTrackingAset> call, @NonNull Throwable t) {
                        // Transport failure: the same stale check and cleanup as an HTTP error.
                        // pageNumber stays put, so the next scroll retries the page.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            //hapus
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
                // Reached when building or queueing the request throws. It removes the loading row
                // and resets the loading state just like a failed reply.
                if (isAdded()) {
                    //hapus
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception x) {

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

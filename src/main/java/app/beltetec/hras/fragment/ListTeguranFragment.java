/*
 * Shows a paged list of DataReprimand records, fetched with Retrofit, in a RecyclerView hosted by
 * WarningLetterActivity. The first page loads once the activity is created. A swipe refresh or the
 * activity's refresh listener resets to page one with a new list and adapter, then fetches again.
 * Scrolling to the end of a full page appends a null placeholder row and requests the next page,
 * and the response handlers remove that placeholder before they append results or show an error.
 * Tapping a row opens DetailTeguranActivity with the record as JSON.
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
import app.beltetec.hras.DetailTeguranActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.WarningLetterActivity;
import app.beltetec.hras.adapter.TeguranAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataReprimand;
import app.beltetec.hras.model.ResponseDataReprimand;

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

public class ListTeguranFragment extends Fragment {

    /**
     * Rows shown by cAdapter; while a later page loads, its last element is a null placeholder.
     * Refresh replaces this list with a new instance, and fetchService callbacks use that identity
     * to detect stale responses.
     */
    private List<DataReprimand> dataList = new ArrayList<>();
    private RecyclerView mRootView;
    private TextView textNoInternet;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private TeguranAdapter cAdapter;
    private ImageView imgWarning;
    FloatingActionButton fab;
    /**
     * Gets "Reload" appended after each response with errCode 0, whether or not it carried items.
     */
    private List<String> existLoad = new ArrayList<>();
    /**
     * Set true once the next page is requested, so further scrolling does not queue duplicate
     * requests. It is cleared on a non-empty page or on any error path.
     */
    boolean isLoading = false;
    /**
     * One-based page sent to the API. It is incremented only after a page that returned items, so
     * page 1 also means no placeholder row is present.
     */
    private int pageNumber = 1;
    /**
     * Index of the placeholder just removed, reused for the matching notifyItemRemoved call.
     */
    int scrollPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);

        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // The cast requires this fragment to be hosted by WarningLetterActivity; any other host
        // throws ClassCastException here.
        WarningLetterActivity mainActi = (WarningLetterActivity) getActivity();
        mainActi.setFragmentRefreshListener(new WarningLetterActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new TeguranAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // swiperefresh is assigned further down in this method, but this callback only
                // runs later, after onCreateView has returned.
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });

        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        // Tints the indeterminate spinner with the primary color using MULTIPLY blending.
        loading.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.colorPrimary),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view fields set in onCreateView are needed here, and this call also triggers the
        // first fetch.
        initRecyclerView();
    }

    private void initRecyclerView() {
        cAdapter = new TeguranAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(manager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A tap can land on the null placeholder row, so null entries are ignored.
                DataReprimand data = dataList.get(position);
                if (data == null) {
                    return;
                }
                // Stores "1" under the pref_dayoff_flag preference before the detail screen is
                // opened.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent intent = new Intent(getContext(), DetailTeguranActivity.class);
                // The detail screen receives the whole record as a Gson JSON string under the
                // "detail" key.
                intent.putExtra("detail", new Gson().toJson(data));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as the activity's refresh listener: page one, a new list and adapter,
                // and the spinner hidden at once, since fetchService shows the central progress
                // bar for an empty list.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new TeguranAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });
        // The first fetch starts before the scroll listener is attached, so scroll events cannot
        // request page two ahead of page one.
        fetchService();
        initScrollListener();
    }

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
                    // The last fully visible row being the list's last element means the user
                    // reached the bottom. With an empty list both sides are -1, so this can also
                    // match.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        // Requests another page only when the row count is an exact multiple of
                        // the page size. With count_paging 10, 20 rows gives 0 and loads more,
                        // while 23 rows gives 3, because the last page came back partial and no
                        // more pages are requested.
                        double modPage = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                        if (!(modPage > 0)) {
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }

        });
    }

    private void loadMore() {
        // The null row is the loading indicator that TeguranAdapter displays at the bottom; the
        // response handlers remove it.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    public static Fragment newInstance() {
        ListTeguranFragment fragment = new ListTeguranFragment();
        return fragment;
    }

    public void fetchService() {

        // getResources and getContext need an attached fragment, so detached calls stop here.
        if (!isAdded())
            return;

        // The central progress bar appears only on a first load; later pages rely on the
        // placeholder row instead.
        if (dataList.size() <= 0)
            loading.setVisibility(View.VISIBLE);
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {
            Log.v("DoneFragment", "masuk try");
            // The saved token is sent with the request, or an empty string if none is stored.
            final String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNumber));
            params.put("size", getResources().getString(R.string.count_paging));
            // The start, end and status filters come from preferences and are sent only when they
            // are non-empty, so blank filters are left out of the query.
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty())
                params.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty())
                params.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "").isEmpty())
                params.put("status", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), ""));

            //timeout
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            // A new client and Retrofit instance are built on every call, each using the shared
            // timeout and the base_url resource.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataReprimand> apiCall = api.getTeguran(token, params);
            // Captures the list this request belongs to. If a refresh swaps dataList before the
            // reply arrives, the identity check below drops the reply so it cannot touch the new
            // list.
            final List<DataReprimand> requestResults = dataList;
            apiCall.enqueue(new Callback<ResponseDataReprimand>() {
                @Override
                public void onResponse(Call<ResponseDataReprimand> call, final Response<ResponseDataReprimand> response) {
                    if (requestResults != dataList) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if(!isAdded())
                            return;
                        // A page other than the first was requested through loadMore, so the
                        // trailing placeholder is removed. For example, 20 rows plus the null make
                        // 21; removing index 20 leaves scrollPosition at 20, which is then passed
                        // to notifyItemRemoved.
                        if (pageNumber != 1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception e) {
                            }
                            cAdapter.notifyItemRemoved(scrollPosition);
                        }
                        // The HTTP call succeeded, but the body's errCode must be 0 for the data
                        // to count as valid; any other code takes the error branch.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                existLoad.add("Reload");
                                dataList.addAll(response.body().getData());
                                cAdapter.notifyDataSetChanged();
                                // The page advances and isLoading is cleared only when items
                                // arrived.
                                pageNumber++;
                                isLoading = false;
                            } else {
                                existLoad.add("Reload");
                                // The empty-data image appears only when no rows exist at all, not
                                // when a later page is empty.
                                if (dataList.size() <= 0) {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                            }
                            loading.setVisibility(View.GONE);
                        } else {
                            // Checks that a trailing null is really present before removing it, so
                            // a real row is never dropped here.
                            if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e) {
                                }
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                        }
                        loading.setVisibility(View.GONE);
                    } else{
                        if(!isAdded())
                            return;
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
                        } catch (Exception e){}
                        loading.setVisibility(View.GONE);
                        isLoading = false;
                        Log.v("DoneFragment", "tidak sukses");
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataReprimand> call, Throwable t) {
                    if (requestResults != dataList) {
                        return;
                    }
                    if(!isAdded())
                        return;

                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        }catch (Exception e){}
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "on failure");
                    loading.setVisibility(View.GONE);
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e){}
                    isLoading = false;
                }
            });
        } catch (Exception e) {

            if(!isAdded())
                return;

            if (pageNumber != 1) {
                try{
                    dataList.remove(dataList.size() - 1);
                    scrollPosition = dataList.size();
                }catch (Exception err){}
                cAdapter.notifyItemRemoved(scrollPosition);
            }
            Log.v("DoneFragment", "masuk catch");

            if(!isAdded())
                return;
            loading.setVisibility(View.GONE);
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            isLoading = false;
        }
    }

    /**
     * Holder that keeps only the inflated view and binds no data.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
            // keep the viewholder empty
        }
    }

    /**
     * Adapter that reports a fixed numItems rows, each inflated from item_relative_employe and
     * left unbound.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(v);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
            // do nothing
        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }
}

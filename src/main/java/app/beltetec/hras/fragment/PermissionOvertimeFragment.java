/*
 * Shows a paged list of employees fetched from a remote endpoint with the search value
 * "CanApproveOvertime", in a RecyclerView with pull-to-refresh and endless scrolling. onCreateView
 * binds the views and registers a refresh hook with the host activity. onActivityCreated builds
 * the list and requests page one. Scrolling to the last row appends a null placeholder and
 * requests the next page through fetchService. The shared state is dataList, pageNumber and
 * isLoading; each network callback first checks that dataList is still the list it captured, so a
 * refresh makes earlier replies return without touching the screen.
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

public class PermissionOvertimeFragment extends Fragment {

    /**
     * Backs the adapter. While a later page is loading, its last entry is a null placeholder. A
     * refresh replaces the list with a new object instead of clearing it.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    /**
     * Gets "Reload" appended whenever a reply with error code 0 arrives, whether or not it carries
     * rows.
     */
    private List<String> existLoad = new ArrayList<>();
    private RecyclerView mRootView;
    private PermissionEmployeeAdapter cAdapter;
    private ProgressBar loading;
    /**
     * Set to true once loadMore starts a page request, so further scroll events cannot start
     * another. The callbacks set it back to false when a non-empty page arrives or when the
     * request fails.
     */
    boolean isLoading = false;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;
    /**
     * One-based number of the next page to request. It is reset to 1 on refresh and advanced only
     * after a non-empty page is appended. Any value other than 1 tells the callbacks that a
     * placeholder row was appended.
     */
    private int pageNumber = 1;
    /**
     * Index of the removed placeholder, passed to notifyItemRemoved after the removal.
     */
    int scrollPosition = 0;
    private ImageView imgWarning;
    FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        mRootView = rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = rootView.findViewById(R.id.textNoInternet);
        loading = rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // Tints the indeterminate spinner with the primary color so it matches the theme.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((ResponderActivity) getActivity()).setFragmentRefreshListener(new ResponderActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                // Swaps in a fresh list object so that callbacks still holding the old list see
                // the mismatch and return.
                dataList = new ArrayList<DataEmployee>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                // Stops the swipe spinner at once. Because the new list is empty, fetchService
                // shows the central progress bar instead.
                swiperefresh.setRefreshing(false);
                fetchService();

                //initiate scroll listener
                initScrollListener();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound mRootView and swiperefresh, both of which
        // initRecyclerView uses.
        initRecyclerView();
    }

    private void initRecyclerView() {
        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mRootView.setLayoutManager(linearLayoutManager);

        mRootView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);

        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        // Sets the custom divider drawable on itemDecor.
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));


        mRootView.setAdapter(cAdapter);
        RecyclerTouchListener.ClickListener mTmpListener;
        // Both click callbacks are empty, so touching a row has no effect here.
        mTmpListener = new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }

        };

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView,
                mTmpListener));

        // Swipe refresh follows the same reset sequence as the activity hook: page 1, a new list
        // and adapter, the fetch, then the scroll listener is re-attached.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                dataList = new ArrayList<DataEmployee>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();

                //initiate scroll listener
                initScrollListener();
            }
        });

        // First load of page one. The list is still empty, so the central progress bar is shown.
        fetchService();

        //initiate scroll listener
        initScrollListener();

    }

    private void initScrollListener() {
        // Clears listeners first, so calling this again on each refresh never stacks duplicate
        // scroll listeners.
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

                if (!isLoading) {

                    // Fires only when the last item that is fully visible is the final entry of
                    // dataList, meaning the user has reached the bottom.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {

                        // Loads more only when the list size is an exact multiple of the page
                        // size. If count_paging were 10, a size of 20 leaves remainder 0 and page
                        // 3 is requested. A size of 23 leaves remainder 3, meaning the last page
                        // came back short, so nothing more is fetched.
                        if (!((dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging))) > 0)) {

                            loadMore();
                            isLoading = true;
                        }

                    }


                }
            }


        });
    }


    private void loadMore() {
        // Appends a null placeholder row at the end and notifies the adapter. The callbacks remove
        // this last entry when pageNumber is not 1.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();

    }

    /**
     * Creates the fragment with no arguments.
     */
    public static Fragment newInstance() {
        PermissionOvertimeFragment fragment = new PermissionOvertimeFragment();
        return fragment;
    }

    /**
     * Builds an OkHttp client with AppConstants.TIMEOUT_REQUEST for its connect, read and write
     * timeouts, and a Gson-backed Retrofit client, on every call. It sends page, size and search
     * together with the saved token, then handles the reply asynchronously in the callbacks below.
     * It does nothing unless the fragment is attached.
     */
    public void fetchService() {

        if (this.isAdded())
        {
            // The full-screen progress bar is used only when the list is empty, which means the
            // first page. Later pages rely on the placeholder row instead.
            if (dataList.size() <= 0)
            {
                loading.setVisibility(View.VISIBLE);

            }

            imgWarning.setVisibility(View.GONE);
            textNoInternet.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                // Reads the token from default shared preferences, falling back to an empty string
                // if none is stored.
                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
                Map<String, String> body = new HashMap<>();
                body.put("page", String.valueOf(pageNumber));
                body.put("size", getResources().getString(R.string.count_paging));
                body.put("search", "CanApproveOvertime");

                //set connection time retrofit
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

                RegisterAPIInterface registerAPI = retrofit.create(RegisterAPIInterface.class);

                Call<ResponseDataEmployee> call = registerAPI.GetListApprover(token, body);

                // Keeps the identity of the current list. A refresh replaces dataList, and the
                // callbacks compare against this reference.
                final List<DataEmployee> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataEmployee>() {
                    @Override
                    public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                        // A refresh happened after this request was sent, so its result is
                        // ignored.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful())
                        {
                            if (PermissionOvertimeFragment.this.isAdded())
                            {
                                // On later pages, removes the placeholder that loadMore appended.
                                // The try block absorbs the exception if the list is empty.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                // An error code of 0 in the body marks success at the application
                                // level, separate from the HTTP status.
                                if (response.body().getErrCode().longValue() == 0L) {
                                    // A non-empty page is appended, the next page number is
                                    // advanced, and scrolling may request again.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");

                                        // The page is empty and the list has no rows at all, so
                                        // the empty-state image and text are shown.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));

                                        }

                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // On this path, the last entry is removed only if it really is
                                    // the null placeholder.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {
                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }

                                    // The toast is wrapped in a try block so that failing to show
                                    // it cannot abort the rest of this callback.
                                    try{
                                        MDToast mdToast =  MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast.show();
                                    }catch (Exception e){

                                    }

                                    loading.setVisibility(View.GONE);
                                    isLoading = false;
                                }

                                loading.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // HTTP status outside the success range: the placeholder is removed,
                            // an error toast is shown and loading is reset.
                            if (PermissionOvertimeFragment.this.isAdded())
                            {
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                try{
                                    MDToast mdToast =  MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                }catch (Exception e){

                                }
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                        // Network or conversion failure: the same cleanup runs, guarded by the
                        // same refresh check.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (PermissionOvertimeFragment.this.isAdded())
                        {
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

                            try{
                                MDToast mdToast =  MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }catch (Exception e){

                            }
                            isLoading = false;
                        }
                    }
                });

            } catch (Exception ex) {

                // Handles exceptions thrown while building or enqueuing the request, with the same
                // placeholder removal and error toast as the callbacks.
                if (isAdded())
                {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception e) {
                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded())
                    {
                        loading.setVisibility(View.GONE);
                    }
                    MDToast mdToast =  MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    isLoading = false;
                }

            }
        }

    }

    /**
     * Bare view holder with no bound views.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }

    }

    /**
     * Reports a fixed count of numItems rows, each inflated from item_relative_employe. Nothing is
     * bound, so every row shows only the layout's static content.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FakePageVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent, false));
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

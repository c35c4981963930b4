/*
 * Shows a paged, scrollable list of employees fetched from a remote service with the
 * "CanApproveDayOff" search filter. initRecyclerView wires the list, swipe-to-refresh and the
 * scroll listener, then requests page 1 through fetchService. Scrolling to the last row calls
 * loadMore, which appends a null placeholder and fetches the next page. Each response path removes
 * that placeholder, appends rows, and updates pageNumber and isLoading. A refresh from the swipe
 * gesture or from the hosting ResponderActivity swaps in a fresh list and adapter, which makes any
 * response still in flight discard itself.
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

public class PermissionDayoffFragment extends Fragment {
    
    /**
     * The list view; every reset and placeholder change goes through it and cAdapter.
     */
    private RecyclerView mRootView;
    private SwipeRefreshLayout swiperefresh;
    private PermissionEmployeeAdapter cAdapter;
    /**
     * Backing list shared with cAdapter. A refresh replaces the instance, and callbacks compare
     * identity against it to drop stale responses. While a next page loads, it ends with a null
     * placeholder.
     */
    private List<DataEmployee> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private ImageView imgWarning;
    private TextView textNoInternet;
    private ProgressBar loading;

    /**
     * Blocks the scroll listener from starting a second page request before the current one has
     * been answered.
     */
    boolean isLoading = false;
    /**
     * Next page to request. It starts at 1 and advances only after a successful, non-empty page,
     * so page 1 is the only request that never has a trailing placeholder.
     */
    private int pageNumber = 1;
    /**
     * Index of the placeholder just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    FloatingActionButton fab;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout supplies the list, progress bar, swipe container and the empty/error
        // image and text.
        View mView = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) mView.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) mView.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) mView.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) mView.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) mView.findViewById(R.id.imgWarning);

        imgWarning.setVisibility(View.GONE);

        // Tints the indeterminate spinner with the primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((ResponderActivity) getActivity()).setFragmentRefreshListener(new ResponderActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                // A refresh requested by the hosting activity performs the same reset as a swipe:
                // back to page 1 with a new list and adapter, then a fresh fetch and scroll
                // listener.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());

                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();
            }
        });

        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

            // Runs after the activity exists, because the setup below needs getActivity() for the
            // layout manager, the adapter and the touch listener.
            initRecyclerView();
    }

    private void initRecyclerView()
    {

        // The adapter is built over the current dataList instance, so in-place additions show up
        // after notify calls.
        cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);

        RecyclerView.LayoutManager llm = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(llm);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRootView.setItemAnimator(itemAnimator);

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

        mRootView.setAdapter(cAdapter);
        // implement setOnItemClickListener event on item view.
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
                                          {
                                              @Override
                                              public void onRefresh() {

                                                  // Because dataList becomes a new instance, callbacks
                                                  // from requests started earlier see requestResults
                                                  // != dataList and return without touching the list.
                                                  pageNumber = 1;
                                                  dataList = new ArrayList<>();
                                                  cAdapter = new PermissionEmployeeAdapter(dataList, getActivity());
                                                  mRootView.setAdapter(cAdapter);
                                                  // The swipe spinner is hidden at once; fetchService
                                                  // then shows the centre progress bar, since the new
                                                  // list is empty.
                                                  swiperefresh.setRefreshing(false);
                                                  fetchService();
                                                  // Re-registers the scroll listener.
                                                  // initScrollListener clears the old listeners first,
                                                  // so they never pile up.
                                                  initScrollListener();
                                              }
                                          }
        );

        // First page load, followed by the scroll listener that drives the next pages.
        fetchService();

        initScrollListener();
    }
    
    private void initScrollListener()
    {
        // Removes earlier listeners so that one scroll event cannot trigger several loads.
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading)
                {

                    // Fires when the last row of dataList is fully visible, meaning the user has
                    // reached the end of the loaded rows.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1)
                    {
                        // only load more when the last page came back full

                        double remainder = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));

                        // Loads more only when the list size is an exact multiple of the page
                        // size. With a page size of 10, a size of 20 gives remainder 0 and loads
                        // page 3, while a size of 15 gives remainder 5: the last page was short,
                        // so nothing more is requested.
                        if (remainder > 0) {
                        } else
                        {

                            loadMore();
                            // The flag is set after loadMore returns. Retrofit on Android delivers
                            // enqueue callbacks later on the main thread, so it is still set
                            // before any callback resets it.
                            isLoading = true;
                        }
                    }
                }

            }
        });
    }

    private void loadMore()
    {
        // The trailing null is a placeholder row. Every callback and the catch block remove it
        // when pageNumber is not 1.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();
    }

    /**
     * Creates the fragment with no arguments; it needs no setup state.
     */
    public static Fragment newInstance()
    {
        PermissionDayoffFragment fragment = new PermissionDayoffFragment();
        return fragment;
    }

    public void fetchService()
    {

         // Returns without doing anything once the fragment is detached, because resources,
         // context and views are needed below.
         if (isAdded()) {

             // The centre spinner appears only when there are no rows to show. For later pages the
             // placeholder row marks the pending load instead.
             if (dataList.size() <= 0) {
                 loading.setVisibility(View.VISIBLE);
             }

             imgWarning.setVisibility(View.GONE);
             textNoInternet.setVisibility(View.GONE);


             try {

                 Log.v("DoneFragment", "masuk try");

                 SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

                 // The token is read from default shared preferences under a key taken from string
                 // resources, with an empty string when none is stored.
                 String bearer = preferences.getString(getResources().getString(R.string.pref_token), "");

                 Map<String, String> params = new HashMap<>();
                 // page is pageNumber and size is the count_paging resource, the same value the
                 // scroll listener uses to detect a short final page.
                 params.put("page", String.valueOf(pageNumber));
                 params.put("size", getResources().getString(R.string.count_paging));
                 params.put("search", "CanApproveDayOff");

                 // A new client with the shared timeout is built for every request.
                 OkHttpClient defaultHttpClient = new OkHttpClient.Builder()
                         .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                         .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                         .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

                 Retrofit client =
                         new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(defaultHttpClient)
                                 .addConverterFactory(GsonConverterFactory.create()).build();

                 RegisterAPIInterface service = client.create(RegisterAPIInterface.class);

                 Call<ResponseDataEmployee> call = service.GetListApprover(bearer, params);

                 // Captures the list instance current at request time; each callback compares it
                 // with dataList to detect an intervening refresh.
                 final List<DataEmployee> requestResults = dataList;
                 call.enqueue(new Callback<ResponseDataEmployee>() {
                     @Override
                     public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                         if (requestResults != dataList) {
                             return;
                         }

                         if (response.isSuccessful()) {

                             if (isAdded()) {

                                 // A request for a page after the first was started by loadMore,
                                 // so the trailing null placeholder is removed first. With 20 rows
                                 // plus the placeholder, index 20 is removed and scrollPosition
                                 // becomes 20.
                                 if (pageNumber != 1) {
                                     try {
                                         dataList.remove(dataList.size() - 1);
                                         scrollPosition = dataList.size();
                                     } catch (Exception e) {

                                     }

                                     cAdapter.notifyItemRemoved(scrollPosition);
                                 }

                                 // An HTTP success can still carry a non-zero error code in the
                                 // body, which is handled below as a load error.
                                 if (response.body().getErrCode() == 0) {

                                    /*
                                    * Response Success dan Ada Data
                                    * */

                                     if (response.body().getData().size() > 0)
                                     {
                                         existLoad.add("Reload");
                                         // New rows follow the existing ones; pageNumber then
                                         // moves on and isLoading is cleared so further scrolling
                                         // can fetch again.
                                         dataList.addAll(response.body().getData());
                                         cAdapter.notifyDataSetChanged();

                                         pageNumber = pageNumber + 1;
                                         isLoading = false;

                                     } else
                                     {
                                         existLoad.add("Reload");
                                         // An empty page on an empty list shows the empty-data
                                         // image and text. When earlier rows exist, nothing
                                         // visible changes.
                                         if (dataList.size() <= 0) {
                                             textNoInternet.setVisibility(View.VISIBLE);
                                             imgWarning.setVisibility(View.VISIBLE);
                                             imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));

                                         }
                                     }

                                     loading.setVisibility(View.GONE);

                                 } else {

                                     // The toast is wrapped so a failure to show it cannot break
                                     // the remaining cleanup.
                                     try {
                                         MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                         mdToast.show();
                                     } catch (Exception e)
                                     {

                                     }

                                     // Hides the spinner and clears isLoading so a later scroll
                                     // can retry the same page, since pageNumber was not advanced.
                                     loading.setVisibility(View.GONE);
                                     isLoading = false;
                                 }

                                 loading.setVisibility(View.GONE);
                             }

                         } else {


                             // For a non-2xx status, removes the placeholder and clears isLoading
                             // while keeping pageNumber, so a later scroll to the end retries the
                             // same page.
                             if (isAdded()) {

                                 /*
                                 * Response Error
                                 * */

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
                                 } catch (Exception e)
                                 {

                                 }

                                 loading.setVisibility(View.GONE);
                                 isLoading = false;

                                 Log.v("DoneFragment", "tidak sukses");

                             }
                         }
                     }

                     @Override
                     public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                         // A failure that belongs to a list already replaced by a refresh is
                         // ignored, as in onResponse.
                         if (requestResults != dataList) {
                             return;
                         }

                         if (isAdded()) {
                             // On a network or conversion failure, the same placeholder removal as
                             // on an error response.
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
                             } catch (Exception e)
                             {

                             }

                             // Clearing the flag lets the next scroll to the end retry the
                             // unchanged pageNumber.
                             isLoading = false;
                         }
                     }
                 });

             } catch (Exception e) {

                 // Handles exceptions thrown synchronously while building the request. No callback
                 // will run for it, so the same cleanup happens here.
                 if (isAdded()) {
                     if (pageNumber != 1) {
                         try {
                             dataList.remove(dataList.size() - 1);
                             scrollPosition = dataList.size();
                         } catch (Exception uE) {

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
    
    

    /*
     * Fake Pagination Data
     * */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        /**
         * Holder for a row view with no fields or binding.
         */
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reports a fixed row count. Each row is inflated from the employee row layout and left
     * unbound, so it shows only the layout's default content.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(itemView);
        }

        @Override
        public int getItemCount() {
            return numItems;
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {

        }

    }

}

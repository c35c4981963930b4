/*
 * Shows a paged, pull-to-refresh list of attendance requests awaiting approval, loaded from a web
 * API with Retrofit. Each load path first checks a default SharedPreferences flag, and unless it
 * equals "true" no request is sent and a no-permission image and message appear instead.
 * fetchService builds the query from the page number, page size and filter preferences, then
 * appends each returned page to dataList. The scroll listener calls loadMore when the last row is
 * fully visible and the list holds a whole number of pages. A refresh, from a swipe or from the
 * host activity, swaps in a fresh list and adapter, and each request's callbacks are dropped if
 * the list they were sent for has since been replaced.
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
import app.beltetec.hras.DetailRequestAttendanceActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.RequestAttendanceActivity;
import app.beltetec.hras.adapter.RequestAttendanceAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataRequestAttendance;
import app.beltetec.hras.model.ResponseDataRequestAttendance;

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

/**
 * Fragment state lives in its fields: dataList, pageNumber and isLoading are read and written both
 * by the scroll listener and by the network callbacks, which Retrofit delivers on the Android main
 * thread.
 */
public class ListRequestAttendanceFragment extends Fragment {

    private RequestAttendanceAdapter cAdapter;
    /**
     * Backing list shared with the adapter. During a page load its last element is a null
     * placeholder for the loading row. Refresh replaces the list object itself, and the callbacks
     * use that object identity to detect stale responses.
     */
    private List<DataRequestAttendance> dataList=new ArrayList<>();
    private ProgressBar loading;
    /**
     * Gains one "Reload" entry for each response whose error code is 0, whether or not it brought
     * data.
     */
    private List<String> existLoad=new ArrayList<>();

    private SwipeRefreshLayout swiperefresh;
    private TextView textNoInternet;
    /**
     * True from the moment loadMore is triggered until a page load finishes; it blocks the scroll
     * listener from requesting the same page twice.
     */
    boolean isLoading = false;
    FloatingActionButton fab;
    private RecyclerView mRootView;
    private ImageView imgWarning;
    /**
     * One-based number of the next page to request. It starts at 1, is reset to 1 on refresh and
     * grows by one only when a page returns at least one item.
     */
    private int pageNumber = 1;

    /**
     * Takes no arguments, so the fragment needs no Bundle setup.
     */
    public static Fragment newInstance() {
        return new ListRequestAttendanceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Below, getActivity() is cast to RequestAttendanceActivity to register a refresh
        // listener, so hosting this fragment in any other activity throws ClassCastException.
        View layout = inflater.inflate(R.layout.all_list, container, false);
        mRootView = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
        textNoInternet=(TextView) layout.findViewById(R.id.textNoInternet);
        loading=(ProgressBar) layout.findViewById(R.id.loading);
        swiperefresh=(SwipeRefreshLayout) layout.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) layout.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // change progress bar color
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        ((RequestAttendanceActivity)getActivity()).setFragmentRefreshListener(new RequestAttendanceActivity.FragmentRefreshListener1(){
            @Override
            public void onRefresh() {
                // Same reset as the swipe handler: page 1, a new empty list and a new adapter,
                // then a fresh fetch. The scroll listener is installed again because the
                // permission branch may have skipped it earlier.
                if( PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanApproveRequestAttendance),"").equals("true")){
                    pageNumber = 1;
                    dataList= new ArrayList<>();
                    cAdapter = new RequestAttendanceAdapter(dataList,getActivity());
                    mRootView.setAdapter(cAdapter);
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    initScrollListener();
                }else{
                    swiperefresh.setRefreshing(false);
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }
            }

        });

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The RecyclerView setup runs here rather than in onCreateView because it needs both the
        // inflated views and an attached activity.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Wires the adapter, layout manager, tap handling and swipe refresh, then does the first load
     * if the approval permission flag is "true".
     */
    private void initRecyclerView() {
        cAdapter = new RequestAttendanceAdapter(dataList,getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        mRootView.setLayoutManager(llm);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity() , R.drawable.divider));

        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View v, int position) {

                // position indexes dataList directly, so it must match the adapter's list. A tap
                // on the null loading row is ignored.
                DataRequestAttendance attendance=dataList.get(position);
                // The null placeholder row maps to a null entry, so a tap on the loading row opens
                // nothing.
                if (attendance == null) {
                    return;
                }
                // The detail screen reads this dayoff flag preference, which is stored as "1"
                // before it opens.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_flag),"1").apply();
                Intent intent =new Intent(getContext(), DetailRequestAttendanceActivity.class);

                // The whole item is passed as a JSON string under "detail", serialized with Gson
                // from the object's fields.
                intent.putExtra("detail", new Gson().toJson(attendance));

                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the refresh spinner at once leaves the centre ProgressBar (shown by
                // fetchService while the list is empty) as the only load indicator.
                if( PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanApproveRequestAttendance),"").equals("true")){
                    pageNumber = 1;
                    dataList= new ArrayList<>();
                    cAdapter = new RequestAttendanceAdapter(dataList,getActivity());
                    mRootView.setAdapter(cAdapter);
                    swiperefresh.setRefreshing(false);
                    fetchService();
                    initScrollListener();
                }else{
                    swiperefresh.setRefreshing(false);
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);
                }

            }
        });

        // First load on view creation. Without the permission flag no request is sent and no
        // scroll listener is added.
        if( PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanApproveRequestAttendance),"").equals("true")){
            fetchService();
            initScrollListener();
        }else{
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.setVisibility(View.GONE);
        }
    }


    /**
     * Installs the endless-scroll trigger. It clears existing listeners first, so repeated
     * refreshes never stack several listeners that would each call loadMore.
     */
    private void initScrollListener() {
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
                    // Fires when the final row, the newest loaded item, is fully on screen. With
                    // an empty list both sides equal -1.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                        //bottom of list!

                        // only a full last page means there may be more to load
                        if(!(dataList.size()%Integer.parseInt(getResources().getString(R.string.count_paging))>0.0)){
                            loadMore();
                            // Set after loadMore returns; the callbacks run later on the main
                            // thread, so they always see this true value before resetting it.
                            isLoading = true;
                        }

                    }
                }
            }
        });
    }

    /**
     * Appends the null loading row and requests pageNumber. The callbacks remove that row only
     * when pageNumber is not 1, which holds for every page after the first has loaded.
     */
    private void loadMore() {
        // null item shows the loading row
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();

    }

    /**
     * Index of the loading row just removed; the callbacks reuse it for notifyItemRemoved. If the
     * removal throws, it keeps its previous value.
     */
    int scrollPosition=0;

    /**
     * Sends one asynchronous request for pageNumber with the current filters. It does nothing when
     * the fragment is not attached, because getResources and getContext need an attached fragment.
     */
    public void fetchService(){

        if (isAdded()) {

            // The full-screen spinner is shown only for an empty list; later pages rely on the
            // null loading row instead.
            if (dataList.size() <= 0)
                loading.setVisibility(View.VISIBLE);

            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                String tokenkey = getResources().getString(R.string.pref_token);
                String token = (PreferenceManager.getDefaultSharedPreferences(getContext())).getString(tokenkey, "");


                // make {key:value} map object
                Map<String, String> map = new HashMap<>();
                // Page and size drive server paging; "Grab" is always "approval" for this list.
                map.put("page", String.valueOf(pageNumber));
                map.put("size", getResources().getString(R.string.count_paging));
                map.put("Grab", "approval");
                String idCompanies = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                // A stored "0" means no company filter, so the key is left out. The organization
                // filter below follows the same rule.
                if (!idCompanies.equals("0")) {
                    map.put("CompanyId", idCompanies);
                }
                String idOrganizations = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                if (!idOrganizations.equals("0")) {
                    map.put("OrganizationId", idOrganizations);
                }
                String otrq_status_date_from_filter = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "");
                // The start date, end date and search text are sent only when non-empty.
                if(!otrq_status_date_from_filter.isEmpty()){
                    map.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }
                String otrq_status_date_to_filter = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "");
                if(!otrq_status_date_to_filter.isEmpty()){
                    map.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }
                String otrq_status_keyword_filter = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "");
                if(!otrq_status_keyword_filter.isEmpty()){
                    map.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                }
                String rASTATUS = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
                // Status codes 1 to 4 map to inreview, approved, rejected and mine. "0" or any
                // other value sends no status parameter.
                if(!rASTATUS.equals("0")){
                    if(rASTATUS.equals("1")){
                        map.put("status", "inreview");
                    }else if(rASTATUS.equals("2")){
                        map.put("status", "approved");
                    }else if(rASTATUS.equals("3")){
                        map.put("status", "rejected");
                    }else if(rASTATUS.equals("4")){
                        map.put("status", "mine");
                    }
                }

                //send to retrofit enqueue

                OkHttpClient okClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();
                // A new OkHttp client and Retrofit instance are built for each call. Connect, read
                // and write each time out after AppConstants.TIMEOUT_REQUEST seconds.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                Call<ResponseDataRequestAttendance> call = service.getRequestAttendance(token , map);
                // Captures the list this request belongs to. A refresh assigns a new list, and the
                // callbacks compare references to discard this response instead of appending it to
                // the new list.
                final List<DataRequestAttendance> requestResults = dataList;
                call.enqueue(new Callback<ResponseDataRequestAttendance>() {

                    @Override
                    public void onResponse(Call<ResponseDataRequestAttendance> call, Response<ResponseDataRequestAttendance> response) {
                        // Stale response from before a refresh: nothing is changed, and isLoading
                        // is left as it is.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (isAdded()) {

                                // Later pages were requested through loadMore, so the last element
                                // is the null loading row and must go before the new items are
                                // appended.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception ex) {
                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }

                                // An error code of 0 means the body holds data. Any other code is
                                // shown as a load error toast.
                                if (response.body().getErrCode() == 0) {


                                    if (response.body().getData().size() > 0) {

                                        existLoad.add("Reload");

                                        dataList.addAll(response.body().getData());

                                        // Redraws the whole list, so the new rows appear after the
                                        // existing ones.
                                        cAdapter.notifyDataSetChanged();
                                        // Advances only when items arrived. On an empty page
                                        // isLoading stays true, so the scroll listener requests no
                                        // more pages until a refresh loads data again.
                                        pageNumber++;
                                        isLoading = false;

                                    } else {
                                        //no data

                                        existLoad.add("Reload");

                                        // The empty-state image appears only when nothing at all
                                        // is loaded. textNoInternet is made visible without new
                                        // text, so it shows whatever text it last held.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }


                                    }


                                    loading.setVisibility(View.GONE);

                                } else {

                                    // Toast errors are caught and ignored so that the spinner and
                                    // isLoading are still reset.
                                    try {
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    } catch (Exception e) {
                                    }
                                    //something went wrong
                                    loading.setVisibility(View.GONE);

                                    isLoading = false;

                                }

                                loading.setVisibility(View.GONE);
                            }
                        } else {
                            // Non-2xx HTTP status: the loading row is removed and the user sees an
                            // error toast, while pageNumber stays the same so the same page is
                            // retried on the next scroll.
                            if (isAdded()) {

                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception ex) {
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
                    public void onFailure(Call<ResponseDataRequestAttendance> call, Throwable t) {
                        // Network or conversion failure. Stale failures from before a refresh are
                        // ignored, just as stale responses are.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {

                            // As in onResponse, removes the null loading row added by loadMore for
                            // pages after the first.
                            if (pageNumber != 1) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception ex) {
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


            } catch (Exception ex) {


                // Reached if building the request throws before enqueue. It undoes loadMore's
                // placeholder in the same way so the list and isLoading stay consistent.
                if (isAdded()) {

                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception e) {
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
     * Plain holder wrapping an inflated row view, with no bound fields.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View v) {
            super(v);
        }
    }

    /**
     * Adapter that reports a fixed numItems count. Each row is inflated from item_relative_employe
     * and nothing is bound, so every row shows the layout's default content.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_relative_employe, parent, false);
            return new FakePageVH(v);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) { }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }
}

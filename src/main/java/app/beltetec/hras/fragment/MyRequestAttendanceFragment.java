/*
 * Shows the signed-in user's attendance requests as a paged list with pull-to-refresh and a
 * floating button for creating new requests. onActivityCreated builds the list and starts
 * fetchService, which sends page, size and optional date and status filters read from shared
 * preferences, then appends the returned rows. A scroll listener asks for the next page once the
 * last row is fully visible. dataList, pageNumber and isLoading are shared by the scroll listener,
 * both refresh paths and the network callbacks, and a refresh replaces dataList so that replies to
 * older requests are dropped. Depending on a stored preference, the floating button either opens a
 * two-item menu or launches the create screen directly.
 */
package app.beltetec.hras.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.beltetec.hras.CreateRequestAttendanceActivity;
import app.beltetec.hras.CreateRequestAttendancePastActivity;
import app.beltetec.hras.DetailRequestAttendanceKuActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.RequestAttendanceActivity;
import app.beltetec.hras.adapter.RequestAttendanceAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataRequestAttendance;
import app.beltetec.hras.model.ResponseDataRequestAttendance;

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

/**
 * The host must be RequestAttendanceActivity, because onCreateView casts its activity to that type
 * to register a refresh listener; any other host throws ClassCastException there.
 */
public class MyRequestAttendanceFragment extends Fragment implements View.OnClickListener {

    private ExtendedFloatingActionButton fab;
    private View fabBGLayout;
    private LinearLayout fabLayout2,fabLayout3;
    /**
     * True while the option rows are shown; onClick reads it to toggle the menu, and the close
     * animation reads it before hiding the rows.
     */
    private Boolean isFABOpen = false;

    /**
     * Backing list handed to the adapter; while a later page loads it ends with a null loading
     * row, and refreshes replace it with a new list instead of clearing it, so callbacks can spot
     * stale replies by identity.
     */
    private List<DataRequestAttendance> dataList = new ArrayList<>();
    private RecyclerView mRootView;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private ProgressBar loading;
    private RequestAttendanceAdapter cAdapter;
    /**
     * Gets "Reload" appended on every reply with errCode 0, whether or not rows came back.
     */
    private List<String> existLoad = new ArrayList<>();
    private SwipeRefreshLayout swiperefresh;
    /**
     * Set after a scroll-triggered page request and cleared when an error or a non-empty page
     * arrives; while it is true the pagination listener requests nothing.
     */
    boolean isLoading = false;
    /**
     * Page sent to the server, starting at 1; it advances only after a non-empty page is appended,
     * and any value other than 1 tells the callbacks that a null loading row sits at the list's
     * end.
     */
    private int pageNumber = 1;
    /**
     * Index of the loading row just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_fab, container, false);

        mRootView =  view.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning = view.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        fabBGLayout = view.findViewById(R.id.fabBGLayout);
        fabLayout2 = view.findViewById(R.id.fabLayout2);
        fabLayout3 = view.findViewById(R.id.fabLayout3);

        fab = view.findViewById(R.id.fab);

        fabBGLayout.setOnClickListener(this);
        fabLayout2.setOnClickListener(this);
        fabLayout3.setOnClickListener(this);

        fab.setOnClickListener(this);

        // MULTIPLY blends the spinner's drawable with the primary colour so the indicator takes
        // that tint.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((RequestAttendanceActivity)getActivity())
                .setFragmentRefreshListener(new RequestAttendanceActivity.FragmentRefreshListener2() {
                    // Refresh requested by the host activity does the same as a swipe refresh:
                    // back to page 1 with a fresh list and adapter, then reload.
                    @Override
                    public void onRefresh() {
                        pageNumber = 1;
                        // A new list rather than clear() makes the list captured by any in-flight
                        // request differ from dataList, so that request's reply is ignored.
                        dataList = new ArrayList<>();
                        cAdapter = new RequestAttendanceAdapter(dataList, getActivity());
                        mRootView.setAdapter(cAdapter);
                        swiperefresh.setRefreshing(false);
                        fetchService();
                    }
                });

        return view;
    }

    /**
     * Dims the background to half opacity, marks the menu open and reveals both option rows,
     * sliding them up by different dimension offsets so they stack above the button.
     */
    private void showFABMenu(){
        fabBGLayout.setAlpha(0.5f);
        fabBGLayout.setVisibility(View.VISIBLE);
        isFABOpen=true;
        fab.shrink();

        fabLayout2.setVisibility(View.VISIBLE);
        fabLayout3.setVisibility(View.VISIBLE);
        //When FAB is clicked these lines below will rotate the icons clock wise
        fab.animate().rotationBy(225);
        //When FAB is clicked these lines below will move and show that actoins
        fabLayout2.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_145));

    }

    /**
     * Hides the dimmed background at once, but the option rows only after they have slid back
     * behind the button.
     */
    private void closeFABMenu(){
        fabBGLayout.setVisibility(View.GONE);
        isFABOpen=false;
        fab.shrink();

        // rotation(0) is absolute, so it undoes the relative 225-degree turn from showFABMenu.
        fab.animate().rotation(0);
        //When FAB is closed These lines below will move the actions to bottom hiding them behind the FAB
        fabLayout2.animate().translationY(0);
        fabLayout3.animate().translationY(0);
        //These lines below will hide the actions after they moved behind FAB
        fabLayout3.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The check matters because the menu may be reopened while the rows slide back,
                // and because a listener set on a view's animator stays attached and also fires
                // after later animations, including the open animation; hiding then would remove a
                // visible menu.
                if (!isFABOpen) {
                    fabLayout2.setVisibility(View.GONE);
                    fabLayout3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                try {
                    // The preference defaults to true, so the menu is offered unless false was
                    // stored; when false, the button skips the menu and opens the regular create
                    // screen.
                    if(PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getBoolean(getActivity().getResources().getString(R.string.pref_button_request_attendance_past),true)){
                        if (!isFABOpen) {
                            fab.shrink();
                            showFABMenu();
                        } else {
                            closeFABMenu();
                        }
                    }else {
                        // Every path that opens a create screen first stores "1" under
                        // pref_aktivitas_maps.
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putString(getResources().getString(R.string.pref_aktivitas_maps), "1")
                                .apply();
                        startActivity(new Intent(requireActivity(), CreateRequestAttendanceActivity.class));
                    }
                } catch (Exception e){
                    // If anything in this branch throws, nothing opens and the menu preference is
                    // written back to true, so the next tap shows the menu.
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                            .putBoolean(getResources().getString(R.string.pref_button_request_attendance_past),true)
                            .apply();
                }

                break;
            case R.id.fabBGLayout:
                closeFABMenu();
                break;
            // fabLayout2 opens the past-date request screen and fabLayout3 the regular one; each
            // closes the menu whether the launch succeeds or fails.
            case R.id.fabLayout2:
                try {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                            .putString(getResources().getString(R.string.pref_aktivitas_maps), "1")
                            .apply();
                    startActivity(new Intent(requireActivity(), CreateRequestAttendancePastActivity.class));
                    closeFABMenu();
                }catch (Exception e){
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    closeFABMenu();
                }break;
            case R.id.fabLayout3:
                try {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                            .putString(getResources().getString(R.string.pref_aktivitas_maps), "1")
                            .apply();
                    startActivity(new Intent(requireActivity(), CreateRequestAttendanceActivity.class));
                    closeFABMenu();
                }catch (Exception e){
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    closeFABMenu();
                }break;
            default:
                // Reached only by a view that uses this listener but matches none of the ids
                // above.
                MDToast.makeText(requireContext(), "Click Not found" , MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                break;
        }
    }

    /**
     * Runs after onCreateView, so every view field found there is set when initRecyclerView uses
     * it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);


        initRecyclerView();
    }

    private void initRecyclerView() {
        cAdapter = new RequestAttendanceAdapter(dataList, getActivity());

        mRootView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(linearLayoutManager);

        // set item animator to DefaultAnimator
        mRootView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration itemDecoration = new
                DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);

        // Row taps open the detail screen for that request.
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position can point at the null loading row, and a tap on it does nothing.
                DataRequestAttendance attendance = dataList.get(position);
                if (attendance == null) {
                    return;
                }
                // Stores "1" under pref_dayoff_flag and passes the whole row as Gson JSON in the
                // "detail" extra.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                        .apply();
                Intent intent = new Intent(getContext(), DetailRequestAttendanceKuActivity.class);
                intent.putExtra("detail", new Gson().toJson(attendance));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Same reset as the activity refresh; the swipe spinner stops at once, because with an
        // empty list fetchService shows the central loading indicator instead.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new RequestAttendanceAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });

        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Scrolling up (negative dy) extends the button's label and scrolling down shrinks
                // it; the isExtended checks avoid repeating the call on every scroll event.
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                }else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });

        // The first page is requested before the pagination listener is attached, with pageNumber
        // still 1.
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
                    // Fires when the row at index dataList.size() - 1, the last one, is completely
                    // visible on screen.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {

                        // A remainder means the last page came back short, so there are no more
                        // rows to ask for; with a page size of 10, 20 loaded rows request page 3,
                        // but 23 rows stop paging.
                        if(dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0){

                        }else {
                            //bottom of list!
                            loadMore();
                            // Blocks further page requests from this listener until a callback
                            // clears the flag.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the null loading row and announces its insertion, then fetches pageNumber, which the
     * previous successful load already advanced.
     */
    private void loadMore() {
        // null placeholder for the loading row
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);

        fetchService();
    }


    /**
     * Builds the fragment with no arguments.
     */
    public static Fragment newInstance() {
        return new MyRequestAttendanceFragment();
    }

    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View view) {
            super(view);
        }
    }

    /**
     * Reports a fixed count of n items, inflates item_relative_employe for every holder and binds
     * nothing, so each row shows that layout as inflated.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int n) {
            numItems = n;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a (useless) view to satisfy the ViewHolder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(view);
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

    /**
     * Requests the current page and merges the reply into dataList on the main thread through
     * Retrofit's callback; on every error path it removes the loading row and clears isLoading.
     */
    public void fetchService() {
        if (!this.isAdded()) {
            return; //return if fragment has been detached from its activity
        }
        // The central spinner appears only while the list is empty, because later pages show the
        // null loading row instead.
        if (dataList.size() <= 0) {
            loading.setVisibility(View.VISIBLE);
        }

        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {
            Log.v("DoneFragment", "masuk try");
            // Falls back to an empty token if none is stored, and passes it to
            // getRequestAttendance with the query map.
            String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> newMap = new HashMap<>();
            newMap.put("page", String.valueOf(pageNumber));
            newMap.put("size", getResources().getString(R.string.count_paging));
            // The start and end filters are added only when a non-empty value is stored.
            if(!PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_start), "")
                    .isEmpty()){
                newMap.put("start",
                        PreferenceManager.getDefaultSharedPreferences(getContext())
                                .getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if(!PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_end), "")
                    .isEmpty()){
                newMap.put("end",
                        PreferenceManager.getDefaultSharedPreferences(getContext())
                                .getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            String status = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_status), "");
            // "1", "2" and "3" map to inreview, approved and rejected; "0", an empty value or
            // anything else sends no status filter.
            if(status.equals("0")){
            }else if(status.equals("1")){
                newMap.put("status", "inreview");
            }else if(status.equals("2")){
                newMap.put("status", "approved");
            }else if(status.equals("3")){
                newMap.put("status", "rejected");
            }

            // A new client and Retrofit instance are built on every call, all three timeouts in
            // seconds from AppConstants.TIMEOUT_REQUEST.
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
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataRequestAttendance> call = service.getRequestAttendance(token, newMap);
            // Captures the list as it was when the request started, so the callbacks can detect a
            // refresh that happened meanwhile.
            final List<DataRequestAttendance> requestResults = dataList;
            call.enqueue(new Callback<ResponseDataRequestAttendance>() {
                @Override
                public void onResponse(Call<ResponseDataRequestAttendance> call, Response<ResponseDataRequestAttendance> response) {
                    // The reply belongs to a list a refresh has since replaced, so applying it
                    // would mix old rows into the new list.
                    if (requestResults != dataList) {
                        return;
                    }
                    //Check jika code response = 200
                    if (response.isSuccessful()) {
                        if (!isAdded()) {
                            return; //return if fragment has been detached from its activity
                        }
                        // For pages after the first, the last element is the null loading row;
                        // with 20 rows plus the row there are 21 entries, removing it leaves 20,
                        // and notifyItemRemoved(20) announces that slot.
                        if (pageNumber != 1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception e){
                            }
                            cAdapter.notifyItemRemoved(scrollPosition);
                        }
                        // errCode 0 means the server accepted the request, and the body is read
                        // without a null check.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                existLoad.add("Reload");
                                dataList.addAll(response.body().getData());

                                cAdapter.notifyDataSetChanged();

                                // Advanced only when rows arrive, so the next scroll-triggered
                                // load asks for the following page.
                                pageNumber++;
                                isLoading = false;
                            } else {
                                existLoad.add("Reload");
                                // An empty reply while the list is still empty shows the
                                // empty-data image and text; if rows already exist, nothing more
                                // is shown and isLoading keeps its value.
                                if (dataList.size() > 0) {

                                } else {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                }

                            }
                            loading.setVisibility(View.GONE);
                        } else {
                            // Unlike the other error paths, this one removes the tail only if it
                            // really is the null loading row.
                            if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e){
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
                        // Hides the spinner after both errCode outcomes.
                        loading.setVisibility(View.GONE);
                    } else {
                        if (!isAdded()) {
                            return; //return if fragment has been detached from its activity
                        }
                        if (pageNumber != 1) {
                            try {
                                dataList.remove(dataList.size() - 1);
                                scrollPosition = dataList.size();
                            } catch (Exception e){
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
                        Log.v("DoneFragment", "tidak sukses");
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataRequestAttendance> call, Throwable t) {
                    // Network or conversion failures get the same stale-list and detached checks
                    // before touching the list.
                    if (requestResults != dataList) {
                        return;
                    }
                    if (!isAdded()) {
                        return; //return if fragment has been detached from its activity
                    }
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception e){
                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "on failure");
                    loading.setVisibility(View.GONE);
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                    isLoading = false;

                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown synchronously while the request is built or enqueued,
            // undoing the loading row so a later scroll can try again.
            if (!isAdded()) {
                return; //return if fragment has been detached from its activity
            }
            if (pageNumber != 1) {
                try {
                    dataList.remove(dataList.size() - 1);
                    scrollPosition = dataList.size();
                } catch (Exception e1) {
                }
                cAdapter.notifyItemRemoved(scrollPosition);
            }
            Log.v("DoneFragment", "masuk catch");
            if (isAdded()) {
                loading.setVisibility(View.GONE);
            }
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            isLoading = false;
        }
    }

}

/*
 * Shows a paged list of other employees' shift-change requests fetched from the server with
 * Retrofit, filtered by status, organization, search text and date range read from default shared
 * preferences. fetchData asks for page pageNumber and the callbacks append the results to
 * listChangeShift, which the adapter shows. Scrolling to the end calls loadMore, which adds a null
 * placeholder row, sets isLoading and fetches the next page. A swipe or the host activity's
 * refresh listener starts over at page 1 with a new list and adapter. Tapping a row opens the
 * detail screen for that request.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ChangeWorkScheduleActivity;
import app.beltetec.hras.DetailChangeWorkScheduleActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.ChangeWorkScheduleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataChangeShift;
import app.beltetec.hras.model.ResponseDataGetAllChangeShift;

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

public class ListChangeWorkScheduleFragment extends Fragment {

    private ChangeWorkScheduleAdapter changeWorkScheduleAdapter;
    /**
     * Backing list shared by reference with the adapter. During a next-page load its last entry is
     * a null placeholder. Refresh replaces it with a new instance, and the network callbacks
     * compare against that identity.
     */
    private List<DataChangeShift> listChangeShift;
    /**
     * Set once a next-page load starts and cleared by the callbacks. While it is true the scroll
     * listener requests nothing more.
     */
    private boolean isLoading;
    /**
     * 1-based page to request next. Page 1 hides the list behind the central progress bar. The
     * value only advances after a successful non-empty page.
     */
    private int pageNumber;
    /**
     * Index of the placeholder just removed, passed to notifyItemRemoved so the adapter drops that
     * row.
     */
    private int scrollPosition;

    private RecyclerView rvListChangeWorkSchedule;
    private ImageView imgWarning;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private TextView textNoInternet;


    /**
     * Starts with an empty list on page 1, with nothing loading.
     */
    public ListChangeWorkScheduleFragment() {
        this.listChangeShift = new ArrayList<>();
        this.isLoading = false;
        this.pageNumber = 1;
        this.scrollPosition = 0;
    }

    public static ListChangeWorkScheduleFragment newInstance() {
        ListChangeWorkScheduleFragment fragment = new ListChangeWorkScheduleFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list_change_work_schedule, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loading = view.findViewById(R.id.loading);
        imgWarning = view.findViewById(R.id.imgWarning);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        rvListChangeWorkSchedule = view.findViewById(R.id.rvListChangeWorkSchedule);

        // The adapter gets the same list instance, so later add and remove calls on
        // listChangeShift show up once the matching notify call runs.
        changeWorkScheduleAdapter = new ChangeWorkScheduleAdapter(getActivity(), listChangeShift);

        rvListChangeWorkSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvListChangeWorkSchedule.setHasFixedSize(true);
        rvListChangeWorkSchedule.setAdapter(changeWorkScheduleAdapter);

        ((ChangeWorkScheduleActivity)getActivity()).setFragmentRefreshListener(new ChangeWorkScheduleActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {
                // Runs when the host activity asks for a refresh; the cast requires the host to be
                // ChangeWorkScheduleActivity. A new list identity makes callbacks from requests
                // already in flight discard their results.
                pageNumber = 1;
                listChangeShift = new ArrayList<>();
                changeWorkScheduleAdapter = new ChangeWorkScheduleAdapter(getActivity(), listChangeShift);

                rvListChangeWorkSchedule.setAdapter(changeWorkScheduleAdapter);

                fetchData();
            }
        });

        rvListChangeWorkSchedule.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvListChangeWorkSchedule, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // A null entry is the loading placeholder row, so taps on it do nothing.
                if (listChangeShift.get(position) == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DetailChangeWorkScheduleActivity.class);
                // The detail screen gets the requesting employee's id and the change-shift id,
                // with IS_MY_DETAIL false since the list holds other employees' requests.
                intent.putExtra("USER_ID", listChangeShift.get(position).getEmployeeIdFrom());
                intent.putExtra("CHANGE_SHIFT_ID", listChangeShift.get(position).getChangeShiftID());
                intent.putExtra("IS_MY_DETAIL", false);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, final int position) {

            }
        }));


        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Same reset as the activity-driven refresh: page 1, fresh list and
                        // adapter, then a new first-page fetch.
                        pageNumber = 1;
                        listChangeShift = new ArrayList<>();
                        changeWorkScheduleAdapter = new ChangeWorkScheduleAdapter(getActivity(), listChangeShift);

                        rvListChangeWorkSchedule.setAdapter(changeWorkScheduleAdapter);

                        fetchData();

                        // The swipe spinner is hidden at once; for page 1, fetchData shows its own
                        // central progress bar instead.
                        swiperefresh.setRefreshing(false);
                    }
                }
        );

        // Loads the first page before the scroll listener is attached.
        fetchData();

        initScrollListener();

    }

    private void initScrollListener() {
        rvListChangeWorkSchedule.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any exception here, such as a failed parse of count_paging or getResources on a
                // detached fragment, is swallowed and the scroll is ignored.
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        // Only reacts when the last fully visible row is the last list entry,
                        // meaning the user has reached the bottom.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == listChangeShift.size() - 1) {
                            // a partial page means there is nothing more to load
                            if(listChangeShift.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0) {

                            } else {
                                // The page size comes from the count_paging resource. A list
                                // length that isn't a multiple of it means the last page came back
                                // partial. With 10 per page, 25 rows give 25 % 10 = 5 and nothing
                                // loads, while 20 rows give 0 and the next page is requested.
                                loadMore();

                                // The flag is set on the main thread right after the request is
                                // queued, and Retrofit delivers callbacks on the main thread on
                                // Android. So no callback can clear it before it is set.
                                isLoading = true;
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void loadMore() {
        // The null placeholder row at the end is removed by every callback path that sees
        // pageNumber other than 1.
        listChangeShift.add(null);
        changeWorkScheduleAdapter.notifyItemInserted(listChangeShift.size() - 1);

        fetchData();
    }

    private void fetchData() {

        try {

            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            // Only the first page swaps the list for the central progress bar. Later pages rely on
            // the placeholder row.
            if (pageNumber == 1) {
                loading.setVisibility(View.VISIBLE);
                rvListChangeWorkSchedule.setVisibility(View.GONE);
            }

            // Auth token passed to getChangeShift; an empty string is sent when none is stored.
            final String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            // Form fields for the request: Size is the page size from resources, Page the current
            // pageNumber, and Grab a fixed value.
            Map<String, String> bodyRequest = new HashMap<>();
            bodyRequest.put("Size", getResources().getString(R.string.count_paging));
            bodyRequest.put("Page", String.valueOf(pageNumber));
            bodyRequest.put("Grab", "lain");

            // The status preference maps "1" to inreview, "2" to approved, "3" to rejected and "4"
            // to mine. "0" or any other value sends no status field.
            String status = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
            if (!status.equals("0")) {
                if(status.equals("1")) {
                    bodyRequest.put("status", "inreview");
                } else if(status.equals("2")) {
                    bodyRequest.put("status", "approved");
                } else if(status.equals("3")) {
                    bodyRequest.put("status", "rejected");
                } else if(status.equals("4")) {
                    bodyRequest.put("status", "mine");
                }
            }

            // Only "0" suppresses the organization filter, so an unset preference (empty string)
            // is still sent as an empty OrganizationId.
            String idOrganization = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!idOrganization.equals("0")) {
                bodyRequest.put("OrganizationId", idOrganization);
            }

            // Search text and the start and end dates are each sent only when their preference is
            // non-empty.
            String search = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "");
            if (!search.isEmpty()) {
                bodyRequest.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }

            String startDate = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "");
            if (!startDate.isEmpty()) {
                bodyRequest.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }

            String endDate = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "");
            if (!endDate.isEmpty()) {
                bodyRequest.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }

            // A new HTTP client and Retrofit instance are built on every fetch. Each connect, read
            // and write uses AppConstants.TIMEOUT_REQUEST in seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            retrofit2.Call<ResponseDataGetAllChangeShift> call = registerAPIInterface.getChangeShift(token, bodyRequest);
            // Keeps the list this request belongs to. If a refresh has replaced listChangeShift by
            // the time the reply arrives, the result is dropped. isAdded stops the callback from
            // touching views or resources after the fragment has detached.
            final List<DataChangeShift> requestResults = listChangeShift;
            call.enqueue(new Callback<ResponseDataGetAllChangeShift>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseDataGetAllChangeShift> call, Response<ResponseDataGetAllChangeShift> response) {
                    if (!isAdded() || requestResults != listChangeShift) {
                        return;
                    }
                    loading.setVisibility(View.GONE);
                    if(response.isSuccessful()) {

                        // On later pages the last entry is the placeholder. It is removed first so
                        // the new rows follow the real data. This reads the live pageNumber, which
                        // only the callbacks advance.
                        if(pageNumber != 1) {
                            try {
                                listChangeShift.remove(listChangeShift.size() - 1);
                                scrollPosition = listChangeShift.size();
                            } catch (Exception e) {

                            }
                            try {
                                changeWorkScheduleAdapter.notifyItemRemoved(scrollPosition);
                            } catch (Exception e) {

                            }
                        }

                        // An errCode of 0 marks success in the response body. The body is used
                        // without a null check.
                        if (response.body().getErrCode() == 0) {
                            if(response.body().getData().size() > 0 ) {
                                textNoInternet.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);

                                // New rows go after the existing ones, and notifyDataSetChanged
                                // rebinds the whole list.
                                listChangeShift.addAll(response.body().getData());

                                rvListChangeWorkSchedule.setVisibility(View.VISIBLE);

                                changeWorkScheduleAdapter.notifyDataSetChanged();

                                // For example, page 2 returning 10 rows sets pageNumber to 3 and
                                // lets scrolling request page 3.
                                pageNumber++;
                                isLoading = false;
                            } else {

                                // An empty page keeps the current rows if there are any. Only an
                                // empty list shows the empty-data icon and message. isLoading is
                                // left unchanged on this branch, so after an empty later page the
                                // scroll listener requests nothing more.
                                if (listChangeShift.size() > 0) {

                                } else {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);

                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                            }
                        } else {
                            // The server reported an error. The extra check removes the trailing
                            // entry only when it really is the null placeholder.
                            if(pageNumber != 1 && !listChangeShift.isEmpty() && listChangeShift.get(listChangeShift.size() - 1) == null) {
                                try {
                                    listChangeShift.remove(listChangeShift.size() - 1);
                                    scrollPosition = listChangeShift.size();
                                } catch (Exception e) {

                                }
                                changeWorkScheduleAdapter.notifyItemRemoved(scrollPosition);
                            }

                            // Prefers the server's own error message and falls back to the generic
                            // loading_error text.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(getActivity(), response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                            loading.setVisibility(View.GONE);
                            isLoading = false;
                        }
                    } else {

                        // Non-2xx HTTP reply: remove the placeholder on later pages, clear the
                        // loading state and show the generic error.
                        if(pageNumber != 1) {
                            try {
                                listChangeShift.remove(listChangeShift.size() - 1);
                                scrollPosition = listChangeShift.size();
                            } catch (Exception e) {

                            }

                            changeWorkScheduleAdapter.notifyItemRemoved(scrollPosition);
                        }

                        loading.setVisibility(View.GONE);
                        isLoading = false;
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataGetAllChangeShift> call, Throwable t) {
                    // Network failure, timeout or response conversion error, with the same
                    // stale-request guard as onResponse.
                    if (!isAdded() || requestResults != listChangeShift) {
                        return;
                    }

                    // Removes the placeholder on later pages so the list ends with real data
                    // again.
                    if(pageNumber != 1) {
                        try {
                            listChangeShift.remove(listChangeShift.size() - 1);
                            scrollPosition = listChangeShift.size();
                        } catch (Exception e) {

                        }
                        changeWorkScheduleAdapter.notifyItemRemoved(scrollPosition);
                    }

                    Log.v("DoneFragment", "on failure");
                    loading.setVisibility(View.GONE);
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            });
        } catch (Exception e) {

            // An exception while building or queuing the request leaves no callback to clean up.
            // So the placeholder is removed here on later pages, and the loading state and error
            // toast are handled as in onFailure.
            if(pageNumber != 1) {
                try {
                    listChangeShift.remove(listChangeShift.size() - 1);
                    scrollPosition = listChangeShift.size();
                } catch (Exception f) {

                }
                changeWorkScheduleAdapter.notifyItemRemoved(scrollPosition);
            }

            loading.setVisibility(View.GONE);
            isLoading = false;
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }

    }

}

/*
 * Shows the signed-in employee's own work-schedule change requests in a paged list, with a
 * floating action menu that opens the screens for new requests. onViewCreated wires the views and
 * reads the shift and approver flags from preferences to decide which menu entries exist. It then
 * registers the refresh hooks and starts the first fetchData call. fetchData requests page
 * pageNumber with the stored filters and appends the results. loadMore adds a null placeholder row
 * before fetching the next page, and the response paths remove it again. A refresh from the swipe
 * gesture or the host activity resets pageNumber to 1 and swaps in a new list and adapter, and
 * responses that belong to the replaced list are dropped.
 */
package app.beltetec.hras.fragment;

import android.animation.Animator;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ChangeEmployeeWorkScheduleActivity;
import app.beltetec.hras.ChangeMyWorkScheduleActivity;
import app.beltetec.hras.ChangeWorkScheduleActivity;
import app.beltetec.hras.DetailChangeWorkScheduleActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.SwitchWorkScheduleWithFriendActivity;
import app.beltetec.hras.adapter.ChangeWorkScheduleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataChangeShift;
import app.beltetec.hras.model.ResponseDataGetAllChangeShift;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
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

/**
 * Must be hosted by ChangeWorkScheduleActivity, because onViewCreated casts its activity to that
 * type to register a refresh listener.
 */
public class MyListChangeWorkScheduleFragment extends Fragment {
    private ImageView imgWarning;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Rows shown by the adapter. While a next page loads, the last entry is a null placeholder
     * added by loadMore, so code that reads rows checks for null first.
     */
    private List<DataChangeShift> listChangeShift = new ArrayList<>();
    private ExtendedFloatingActionButton fab;
    private LinearLayout
            fabLayoutTukarJadwalTeman,
            fabLayoutUbahJadwalku,
            fabLayoutUbahJadwalPegawai;
    /**
     * True while the action menu is open. The main button, showFABMenu, closeFABMenu and the close
     * animation's end listener all read or set it.
     */
    private Boolean isFABOpen = false;
    private FloatingActionButton
            fabUbahJadwalku,
            fabUbahJadwalPegawai,
            fabTukarJadwalTeman;
    private ProgressBar loading;
    private RecyclerView rvMyListChangeWorkSchedule;
    private ChangeWorkScheduleAdapter changeWorkScheduleAdapter;
    private View fabBGLayout;
    /**
     * Both flags come from string preferences parsed in onViewCreated, and together they pick
     * which of the three menu entries are offered.
     */
    private boolean canApproveChangeShift;
    private boolean isShift;

    /**
     * Set once a next page is requested and cleared by the response handlers, so the paging scroll
     * listener does not start a second load while one is pending.
     */
    private boolean isLoading = false;
    /**
     * One-based page to request next. fetchData shows the full-screen spinner only for page 1, and
     * a successful non-empty response increments it.
     */
    private int pageNumber = 1;
    /**
     * Former index of the placeholder row, passed to notifyItemRemoved after the placeholder is
     * taken out of the list.
     */
    private int scrollPosition = 0;

    /**
     * Takes no arguments; the fragment reads all its settings from shared preferences once its
     * view exists.
     */
    public static MyListChangeWorkScheduleFragment newInstance() {
        return new MyListChangeWorkScheduleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_list_change_work_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgWarning = view.findViewById(R.id.imgWarning);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        fabBGLayout = view.findViewById(R.id.fabBGLayout);
        fabLayoutTukarJadwalTeman = view.findViewById(R.id.fabLayoutTukarJadwalTeman);
        fabLayoutUbahJadwalku = view.findViewById(R.id.fabLayoutUbahJadwalku);
        fabLayoutUbahJadwalPegawai = view.findViewById(R.id.fabLayoutUbahJadwalPegawai);
        fabTukarJadwalTeman = view.findViewById(R.id.fabTukarJadwalTeman);
        fabUbahJadwalku = view.findViewById(R.id.fabUbahJadwalku);
        fabUbahJadwalPegawai = view.findViewById(R.id.fabUbahJadwalPegawai);
        fab = view.findViewById(R.id.fab);
        loading = view.findViewById(R.id.loading);
        rvMyListChangeWorkSchedule = view.findViewById(R.id.rvMyListChangeWorkSchedule);
        // Bound to the still-empty list; fetchData later fills that list and notifies this
        // adapter.
        changeWorkScheduleAdapter = new ChangeWorkScheduleAdapter(getActivity(), listChangeShift);
        rvMyListChangeWorkSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyListChangeWorkSchedule.setHasFixedSize(true);
        rvMyListChangeWorkSchedule.setAdapter(changeWorkScheduleAdapter);
        // Flags are stored as strings, so a missing key or any text other than a case-insensitive
        // "true" yields false.
        isShift = Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_IsShift), "false"));
        canApproveChangeShift = Boolean.parseBoolean(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanApproveChangeShift), "false"));

        // Approver and shift user get all three entries, approver only gets just the
        // change-employee entry, shift user only gets the swap and change-mine entries, and
        // neither hides the main button. showFABMenu repeats the same choice when opening.
        if (canApproveChangeShift) {
            fab.setVisibility(View.VISIBLE);
            if (!isShift) {
                fabLayoutTukarJadwalTeman.setVisibility(View.GONE);
                fabTukarJadwalTeman.setVisibility(View.GONE);
                fabLayoutUbahJadwalku.setVisibility(View.GONE);
                fabUbahJadwalku.setVisibility(View.GONE);
            }
        } else {
            if (!isShift) {
                fab.setVisibility(View.GONE);
            } else {
                fabLayoutUbahJadwalPegawai.setVisibility(View.GONE);
                fabUbahJadwalPegawai.setVisibility(View.GONE);
            }
        }

        ((ChangeWorkScheduleActivity) getActivity())
                .setFragmentRefreshListener(new ChangeWorkScheduleActivity.FragmentRefreshListener1() {
                    @Override
                    public void onRefresh() {
                        pageNumber = 1;
                        listChangeShift = new ArrayList<>();
                        changeWorkScheduleAdapter = new ChangeWorkScheduleAdapter(getActivity(), listChangeShift);
                        rvMyListChangeWorkSchedule.setAdapter(changeWorkScheduleAdapter);
                        fetchData();
                    }
                });

        // Extends the main button when the list scrolls up (negative dy) and shrinks it when
        // scrolling down. The isExtended checks keep the call from repeating on every scroll
        // event.
        rvMyListChangeWorkSchedule.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // check for scroll up
                if (dy < 0 && !fab.isExtended()) {
                    Log.e("onScrolled", "Extend value: " + dy);
                    fab.extend();
                }
                // check for scroll down
                else if (dy > 0 && fab.isExtended()) {
                    Log.e("onScrolled", "shrink value: " + dy);
                    fab.shrink();
                }
            }
        });

        rvMyListChangeWorkSchedule.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvMyListChangeWorkSchedule, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The loading placeholder row is null and opens nothing.
                if (listChangeShift.get(position) == null) {
                    return;
                }
                // The detail screen receives the sender's employee id, the request id and a flag
                // marking the request as the user's own.
                Intent in = new Intent(getActivity(), DetailChangeWorkScheduleActivity.class);
                in.putExtra("USER_ID", listChangeShift.get(position).getEmployeeIdFrom());
                in.putExtra("CHANGE_SHIFT_ID", listChangeShift.get(position).getChangeShiftID());
                in.putExtra("IS_MY_DETAIL", true);
                startActivity(in);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The first tap opens the menu and the next one closes it, with isFABOpen tracking which.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFABOpen) {
                    fab.shrink();
                    showFABMenu();
                } else {
                    closeFABMenu();
                }
            }
        });

        // Each entry's row layout and its small button open the same screen and close the menu, so
        // a tap anywhere on the row works.
        fabLayoutTukarJadwalTeman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SwitchWorkScheduleWithFriendActivity.class));
                closeFABMenu();
            }
        });

        fabTukarJadwalTeman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SwitchWorkScheduleWithFriendActivity.class));
                closeFABMenu();
            }
        });

        fabLayoutUbahJadwalku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangeMyWorkScheduleActivity.class));
                closeFABMenu();
            }
        });

        fabUbahJadwalku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangeMyWorkScheduleActivity.class));
                closeFABMenu();
            }
        });

        fabLayoutUbahJadwalPegawai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangeEmployeeWorkScheduleActivity.class));
                closeFABMenu();
            }
        });

        fabUbahJadwalPegawai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangeEmployeeWorkScheduleActivity.class));
                closeFABMenu();
            }
        });

        // Same reset as the activity refresh hook. The swipe spinner is stopped right away because
        // fetchData shows its own progress bar for page 1.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                listChangeShift = new ArrayList<>();
                changeWorkScheduleAdapter = new ChangeWorkScheduleAdapter(getActivity(), listChangeShift);
                rvMyListChangeWorkSchedule.setAdapter(changeWorkScheduleAdapter);
                fetchData();
                swiperefresh.setRefreshing(false);
            }
        });

        // The paging listener is added after the first fetch is queued, and it only loads more
        // once the list holds a full multiple of the page size.
        fetchData();
        initScrollListener();
    }

    /**
     * Loads the next page when the last row is fully visible and the row count is an exact
     * multiple of count_paging, meaning the last page came back full. With a page size of 10, 20
     * rows trigger a load while 23 do not, since the last page was partial. isLoading blocks
     * repeat triggers until a response handler clears it.
     */
    private void initScrollListener() {
        rvMyListChangeWorkSchedule.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Any exception here, such as a non-numeric count_paging, is swallowed, so
                    // scrolling goes on without loading.
                    if (!isLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == listChangeShift.size() - 1 && !(listChangeShift.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0)) {
                        loadMore();
                        isLoading = true;
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Appends a null row, which the adapter shows as the loading item, then requests the page in
     * pageNumber. The response paths of fetchData on a page above 1 take this row out again.
     */
    private void loadMore() {
        listChangeShift.add(null);
        changeWorkScheduleAdapter.notifyItemInserted(listChangeShift.size() - 1);
        fetchData();
    }

    /**
     * Stacks the entries above the main button by moving each row up by a dimension. With approver
     * and shift, the employee row moves by standard_55, the own row by standard_145 and the swap
     * row by standard_215. With shift only, the own row moves by standard_55 and the swap row by
     * standard_145. The 225-degree rotation is undone by closeFABMenu, which rotates back to 0.
     */
    private void showFABMenu() {
        fabBGLayout.setAlpha(0.5f);
        fabBGLayout.setVisibility(View.VISIBLE);
        isFABOpen = true;
        fab.shrink();

        // The employee-change row is shown first and hidden again below for a shift user without
        // approval rights.
        fabLayoutUbahJadwalPegawai.setVisibility(View.VISIBLE);
        if (canApproveChangeShift) {
            fab.setVisibility(View.VISIBLE);
            if (!isShift) {
                fabLayoutTukarJadwalTeman.setVisibility(View.GONE);
                fabLayoutUbahJadwalku.setVisibility(View.GONE);
            } else {
                fabLayoutTukarJadwalTeman.setVisibility(View.VISIBLE);
                fabLayoutUbahJadwalku.setVisibility(View.VISIBLE);
                fabLayoutUbahJadwalku.animate().translationY(-getResources().getDimension(R.dimen.standard_145));
                fabLayoutTukarJadwalTeman.animate().translationY(-getResources().getDimension(R.dimen.standard_215));
            }
        } else {
            if (!isShift) {
                fab.setVisibility(View.GONE);
            } else {
                fabLayoutUbahJadwalPegawai.setVisibility(View.GONE);
                fabLayoutTukarJadwalTeman.setVisibility(View.VISIBLE);
                fabLayoutUbahJadwalku.setVisibility(View.VISIBLE);
                fabLayoutUbahJadwalku.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
                fabLayoutTukarJadwalTeman.animate().translationY(-getResources().getDimension(R.dimen.standard_145));
            }
        }
        fab.animate().rotationBy(225f);
        fabLayoutUbahJadwalPegawai.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
    }

    /**
     * Slides every row back onto the main button and hides the rows only when the slide ends, so
     * they do not vanish mid-animation.
     */
    private void closeFABMenu() {
        fabBGLayout.setVisibility(View.GONE);
        isFABOpen = false;
        fab.shrink();
        fab.animate().rotation(0f);
        fabLayoutTukarJadwalTeman.animate().translationY(0);
        fabLayoutUbahJadwalku.animate().translationY(0);
        fabLayoutUbahJadwalPegawai.animate().translationY(0);
        // ViewPropertyAnimator keeps this listener for later animations of the same view,
        // including the open animation. The isFABOpen check stops the rows being hidden if the
        // menu was reopened before this end callback ran.
        fabLayoutUbahJadwalPegawai.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFABOpen) {
                    fabLayoutTukarJadwalTeman.setVisibility(View.GONE);
                    fabLayoutUbahJadwalku.setVisibility(View.GONE);
                    fabLayoutUbahJadwalPegawai.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Requests page pageNumber of the user's own change requests ("Grab" set to pribadi) with the
     * stored date range and status filters. Retrofit's enqueue delivers the result to the
     * callbacks below on the main thread, where it is merged into listChangeShift.
     */
    private void fetchData() {
        try {
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            // Only the first page swaps the list for the full-screen spinner; later pages show the
            // placeholder row instead.
            if (pageNumber == 1) {
                loading.setVisibility(View.VISIBLE);
                rvMyListChangeWorkSchedule.setVisibility(View.GONE);
            }

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            String employeeId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "");
            Map<String, String> param = new HashMap<>();
            param.put("EmployeeId", employeeId);
            param.put("Size", getResources().getString(R.string.count_paging));
            param.put("Page", String.valueOf(pageNumber));
            param.put("Grab", "pribadi");
            // Start and end filters are sent only when they are stored as non-empty strings.
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                param.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                param.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            // Stored status codes map to API status names: 1 is inreview, 2 is approved and 3 is
            // rejected. A 0, an empty value or any other code sends no status filter.
            String status = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
            if (!status.equals("0")) {
                if (status.equals("1")) {
                    param.put("status", "inreview");
                } else if (status.equals("2")) {
                    param.put("status", "approved");
                } else if (status.equals("3")) {
                    param.put("status", "rejected");
                }
            }

            // A new client and Retrofit instance are built for each request, with each timeout set
            // to AppConstants.TIMEOUT_REQUEST seconds.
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
            final RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataGetAllChangeShift> call = apiInterface.getChangeShift(token, param);
            // Captures the list in use when the request starts. A refresh replaces
            // listChangeShift, so the callbacks compare against this reference to detect a stale
            // response.
            final List<DataChangeShift> requestResults = listChangeShift;
            call.enqueue(new Callback<ResponseDataGetAllChangeShift>() {
                @Override
                public void onResponse(Call<ResponseDataGetAllChangeShift> call, Response<ResponseDataGetAllChangeShift> response) {
                    // Also skips the callback once the fragment is detached, since getResources
                    // would throw without an attached activity.
                    if (!isAdded() || requestResults != listChangeShift) {
                        return;
                    }
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // On a later page, the trailing placeholder from loadMore is removed
                        // before new rows are added, and scrollPosition keeps its former index for
                        // the notification.
                        if (pageNumber != 1) {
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

                        // With errCode 0 and rows, the rows are appended, the list is shown, the
                        // page advances and the next load is allowed. With no rows and an empty
                        // list, the empty-data image appears. With no rows but earlier rows
                        // present, isLoading stays true, so scrolling requests no further pages.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                textNoInternet.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);

                                listChangeShift.addAll(response.body().getData());
                                rvMyListChangeWorkSchedule.setVisibility(View.VISIBLE);
                                changeWorkScheduleAdapter.notifyDataSetChanged();
                                pageNumber++;
                                isLoading = false;
                            } else if (listChangeShift.size() <= 0) {
                                textNoInternet.setVisibility(View.VISIBLE);
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources()
                                        .getDrawable(R.drawable.ic_empty_data));
                            }
                        } else {
                            // Here the placeholder is removed only if the last entry really is
                            // null.
                            if (pageNumber != 1 && !listChangeShift.isEmpty() && listChangeShift.get(listChangeShift.size() - 1) == null) {
                                try {
                                    listChangeShift.remove(listChangeShift.size() - 1);
                                    scrollPosition = listChangeShift.size();
                                } catch (Exception e) {
                                }

                                changeWorkScheduleAdapter.notifyItemRemoved(scrollPosition);
                            }
                            // Shows the server's message when present, otherwise the generic
                            // loading error.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(getActivity(), response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                        }
                    } else {
                        // For a non-2xx status, the placeholder is dropped on later pages and the
                        // generic error is shown. pageNumber is unchanged, so the next trigger
                        // requests the same page.
                        if (pageNumber != 1) {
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

                // Called for transport or response conversion errors, with the same stale check
                // and cleanup as an unsuccessful status.
                @Override
                public void onFailure(Call<ResponseDataGetAllChangeShift> call, Throwable t) {
                    if (!isAdded() || requestResults != listChangeShift) {
                        return;
                    }
                    if (pageNumber != 1) {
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
        } catch (Exception ex) {
            // Exceptions thrown while preparing the request land here and get the same cleanup as
            // a failed call. Examples are reading preferences without an attached activity and
            // Retrofit rejecting the base URL.
            if (pageNumber != 1) {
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
            ex.printStackTrace();
        }
    }
}

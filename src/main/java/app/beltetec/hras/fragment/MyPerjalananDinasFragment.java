/*
 * Shows a paged, filterable list of the user's official-travel records and a floating action menu
 * that opens the related create and realisation screens. Filters and the auth token are read from
 * default SharedPreferences on every fetch, then sent to the API through Retrofit. Each successful
 * page is appended to a list that is shared with the adapter. Scrolling to the end of a full page
 * adds a null placeholder row and requests the next page. A swipe or a refresh from the host
 * activity replaces the list object, and any response still in flight for the old list is then
 * dropped.
 */
package app.beltetec.hras.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.CreatePerjalananDinasActivity;
import app.beltetec.hras.CreatePerjalananDinasKuActivity;
import app.beltetec.hras.DetailPerjalananDinasActivity;
import app.beltetec.hras.PerjalananDinasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RealisasiPerjalananDinasActivity;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.PerjalananDinasAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.PerjalananDinasItem;
import app.beltetec.hras.model.ResponsePerjalananDinasFilter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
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
 * Must be hosted by PerjalananDinasActivity, because onViewCreated casts the host activity to
 * register its refresh listener.
 */
public class MyPerjalananDinasFragment extends Fragment {

    private TextView textNoInternet;

    private ExtendedFloatingActionButton fab;
    private LinearLayout fabLayout1, fabLayout2, fabLayout3;
    private View fabBGLayout;
    /**
     * True while the FAB menu is expanded; the close-animation listener reads it to decide whether
     * to hide the menu items.
     */
    private boolean isFABOpen=false;

    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private LinearLayout llWarning;
    private ImageView imgWarning;

    private PerjalananDinasAdapter perjalananDinasAdapter;
    /**
     * Shared by reference with the adapter. A null entry stands for the loading row appended by
     * loadMore, so readers must tolerate nulls.
     */
    private List<PerjalananDinasItem> perjalananDinasListData = new ArrayList<>();
    private RecyclerView rvPerjalanDinas;

    /**
     * One-based number of the next page to request. It only advances after a page returns at least
     * one item, and a refresh resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Set once a next-page request starts so further scroll events do not start another one; the
     * response and failure handlers clear it.
     */
    private boolean isLoading = false;
    /**
     * Index passed to notifyItemRemoved after the trailing placeholder is removed, which equals
     * the list size after removal.
     */
    private int scrollPosition = 0;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public MyPerjalananDinasFragment() {

    }

    public static MyPerjalananDinasFragment newInstance() {
        return new MyPerjalananDinasFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_perjalanan_dinas, container, false);
        return rootView;
    }

    /**
     * Binds views and wires the FAB menu, the two refresh paths and item clicks, then starts the
     * first page load and the scroll listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loading = view.findViewById(R.id.loading);

        llWarning = view.findViewById(R.id.llWarning);
        imgWarning = view.findViewById(R.id.imgWarning);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        rvPerjalanDinas = view.findViewById(R.id.rvPerjalanDinas);

        fabLayout1 = view.findViewById(R.id.fabLayout1);
        fabLayout2 = view.findViewById(R.id.fabLayout2);
        fabLayout3 = view.findViewById(R.id.fabLayout3);
        fabBGLayout = view.findViewById(R.id.fabBGLayout);
        fab = view.findViewById(R.id.fab);

        imgWarning.setVisibility(View.GONE);

        // The main FAB toggles the menu open or closed.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFABOpen) {
                    closeFABMenu();
                } else {
                    showFABMenu();
                }
            }
        });
        // Tapping the dimmed background only closes an open menu and never opens it.
        fabBGLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFABOpen){
                    closeFABMenu();
                }
            }
        });
        // Each menu item closes the menu first, so it is not left expanded behind the started
        // activity.
        fabLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFABOpen) {
                    closeFABMenu();
                }
                startActivity(new Intent(getActivity(), RealisasiPerjalananDinasActivity.class));
            }
        });
        fabLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFABOpen){
                    closeFABMenu();
                }
                startActivity(new Intent(getActivity(), CreatePerjalananDinasActivity.class));
            }
        });

        ((PerjalananDinasActivity) getActivity()).setFragmentRefreshListener(new PerjalananDinasActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1. It installs a new list and adapter rather than
                // clearing the old list, so the identity check in fetchPerjalananDinas discards
                // responses to requests made before the refresh.
                pageNumber = 1;
                perjalananDinasListData = new ArrayList<>();
                perjalananDinasAdapter = new PerjalananDinasAdapter(getActivity(), perjalananDinasListData);
                rvPerjalanDinas.setAdapter(perjalananDinasAdapter);
                // The swipe spinner is dismissed at once; fetchPerjalananDinas shows its own
                // progress bar while the new list is empty.
                swiperefresh.setRefreshing(false);
                fetchPerjalananDinas();
                initScrollListener();
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset sequence as the activity-driven refresh above.
                pageNumber = 1;
                perjalananDinasListData = new ArrayList<>();
                perjalananDinasAdapter = new PerjalananDinasAdapter(getActivity(), perjalananDinasListData);
                rvPerjalanDinas.setAdapter(perjalananDinasAdapter);
                swiperefresh.setRefreshing(false);
                fetchPerjalananDinas();
                initScrollListener();
            }
        });

        fabLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFABOpen){
                    closeFABMenu();
                }
                startActivity(new Intent(getActivity(), CreatePerjalananDinasKuActivity.class));
            }
        });

        // The adapter holds the same list instance that fetchPerjalananDinas appends to, so the
        // notify calls are enough to show new rows.
        perjalananDinasAdapter = new PerjalananDinasAdapter(getActivity(), perjalananDinasListData);
        rvPerjalanDinas.setItemAnimator(new DefaultItemAnimator());
        rvPerjalanDinas.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPerjalanDinas.setHasFixedSize(true);
        rvPerjalanDinas.setAdapter(perjalananDinasAdapter);
        rvPerjalanDinas.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                rvPerjalanDinas, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A tap on the null placeholder row is ignored.
                if (perjalananDinasListData.get(position) == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DetailPerjalananDinasActivity.class);
                // The detail screen receives the record's header ID under the extra key "detail".
                intent.putExtra("detail", perjalananDinasListData.get(position).getOfficialTravelHeaderID());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        fetchPerjalananDinas();
        initScrollListener();
    }

    /**
     * Closing the menu before pausing means it is collapsed when the user comes back from a
     * launched activity.
     */
    @Override
    public void onPause() {
        if (isFABOpen) {
            closeFABMenu();
        }
        super.onPause();
    }

    /**
     * Expands the menu. The approve-related item is shown only when the stored flag
     * CanApproveOfficialTravel is the string "true", and the last item's offset depends on that
     * flag.
     */
    private void showFABMenu(){
        fabBGLayout.setAlpha(0.5f);
        fabBGLayout.setVisibility(View.VISIBLE);
        isFABOpen=true;
        fab.shrink();
        fabLayout1.setVisibility(View.VISIBLE);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String CanApproveOfficialTravel = pref.getString(getResources().getString(R.string.pref_CanApproveOfficialTravel), "false");
        // Any stored value other than exactly "true", including the default "false", hides the
        // second item.
        if (CanApproveOfficialTravel.equals("true")) {
            fabLayout2.setVisibility(View.VISIBLE);
        }
        fabLayout3.setVisibility(View.VISIBLE);
        // rotationBy is relative to the current angle, while closeFABMenu resets to an absolute 0.
        fab.animate().rotationBy(225);
        fabLayout1.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        if (CanApproveOfficialTravel.equals("true")) {
            fabLayout2.animate().translationY(-getResources().getDimension(R.dimen.standard_145));
            fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_215));
        } else {
            fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_145));
        }
    }

    /**
     * Collapses the menu. Items slide back to offset 0, and the items are only hidden once the
     * third item's slide has finished.
     */
    private void closeFABMenu(){
        fabBGLayout.setVisibility(View.GONE);
        isFABOpen=false;
        fab.shrink();
        fab.animate().rotation(0);
        fabLayout1.animate().translationY(0);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String CanApproveOfficialTravel = pref.getString(getResources().getString(R.string.pref_CanApproveOfficialTravel), "false");
        if (CanApproveOfficialTravel.equals("true")) {
            fabLayout2.animate().translationY(0);
        }
        fabLayout3.animate().translationY(0);
        // The listener stays attached to fabLayout3's animator, so it also fires after later
        // opening animations. The isFABOpen check keeps the items visible in that case, and also
        // when the menu is reopened mid-close.
        fabLayout3.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFABOpen) {
                    fabLayout1.setVisibility(View.GONE);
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

    /**
     * Installs the infinite-scroll trigger. Clearing first keeps exactly one listener after
     * repeated refreshes.
     */
    private void initScrollListener() {
        rvPerjalanDinas.clearOnScrollListeners();
        rvPerjalanDinas.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // While a next-page request is pending, scroll events never start another.
                if (!isLoading) {
                    // Fires only when the final row, the last list index, is fully visible.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition()
                            == perjalananDinasListData.size() - 1) {
                        // Loads more only when the list size is an exact multiple of count_paging.
                        // For example, with a page size of 10, 20 items gives 20 % 10 = 0, so the
                        // next page loads. With 17 items, 17 % 10 = 7, the last page was short and
                        // loading stops.
                        if (!(perjalananDinasListData.size() % Integer.parseInt(getResources()
                                .getString(R.string.count_paging)) > 0)) {
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the null placeholder so a loading row shows, then fetches the page named by
     * pageNumber. The response handlers remove the placeholder again.
     */
    private void loadMore() {
        perjalananDinasListData.add(null);
        perjalananDinasAdapter.notifyItemInserted(perjalananDinasListData.size() - 1);

        fetchPerjalananDinas();
    }

    /**
     * Builds the request from stored filters, sends it asynchronously and merges the result. Every
     * exit path hides the progress bar and, on pages after the first, removes the trailing
     * placeholder.
     */
    private void fetchPerjalananDinas() {
        try {
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            // The full-screen progress bar appears only on an empty list. During paging the
            // placeholder makes the size at least 1, so only the row spinner shows.
            if (perjalananDinasListData.size()<=0) {
                loading.setVisibility(View.VISIBLE);
            }

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = pref.getString(getResources().getString(R.string.pref_token), "");

            // Page and size are always sent; each other filter is added only when its stored value
            // is set.
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("page", String.valueOf(pageNumber));
            paramsMap.put("size", getResources().getString(R.string.count_paging));
            String SearchStringCompanyID = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            // A stored company or organization ID of "0" means no filter, so the parameter is
            // omitted.
            if (!(SearchStringCompanyID.equals("0"))) {
                paramsMap.put("CompanyId", SearchStringCompanyID);
            }
            String SearchStringOrganizationID = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!(SearchStringOrganizationID.equals("0"))) {
                paramsMap.put("OrganizationId", SearchStringOrganizationID);
            }
            // Date range and search text are omitted when the stored string is empty.
            if (!(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty())) {
                paramsMap.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if (!(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty())) {
                paramsMap.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            if (!(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty())) {
                paramsMap.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }
            // Stored codes 1 to 4 map to status names; any other value sends no status filter.
            String SearchStringStatus = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
            if (SearchStringStatus.equals("1")) {
                paramsMap.put("status", "inreview");
            } else if (SearchStringStatus.equals("2")) {
                paramsMap.put("status", "approved");
            } else if (SearchStringStatus.equals("3")) {
                paramsMap.put("status", "rejected");
            } else if (SearchStringStatus.equals("4")) {
                paramsMap.put("status", "mine");
            }

            // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST seconds. A
            // fresh client and Retrofit instance are built on each call.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface API = retrofit.create(RegisterAPIInterface.class);
            Call<ResponsePerjalananDinasFilter> call = API.getPerjalananDinas(token, paramsMap);
            // Captures the list instance this request belongs to, so the callbacks can detect a
            // refresh that replaced it.
            final List<PerjalananDinasItem> requestResults = perjalananDinasListData;
            call.enqueue(new Callback<ResponsePerjalananDinasFilter>() {
                @Override
                public void onResponse(Call<ResponsePerjalananDinasFilter> call, Response<ResponsePerjalananDinasFilter> response) {
                    // A refresh swapped in a new list after this request was sent, so this
                    // response belongs to discarded data and is ignored.
                    if (requestResults != perjalananDinasListData) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // The callback can arrive after the fragment is detached. Resource and
                        // activity lookups below need an attached fragment, so nothing is done
                        // otherwise.
                        if (isAdded()) {
                            // On page 2 and later, the last entry is the placeholder added by
                            // loadMore. For example, 10 items plus the placeholder gives size 11;
                            // removing it leaves 10, and row 10 is reported as removed.
                            if (pageNumber != 1) {
                                try {
                                    // remove loading view
                                    perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                                    scrollPosition = perjalananDinasListData.size();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                            }
                            // errCode 0 marks a successful API result; any other code is shown as
                            // a loading error.
                            if (response.body().getErrCode() == 0) {

                                // Only a non-empty page advances pageNumber and clears isLoading.
                                if (response.body().getData().size() > 0) {
                                    perjalananDinasListData.addAll(response.body().getData());
                                    perjalananDinasAdapter.notifyDataSetChanged();
                                    pageNumber = pageNumber + 1;
                                    isLoading=false;
                                } else {
                                    // An empty first result reuses the warning text and image to
                                    // show the empty-data drawable.
                                    if (perjalananDinasListData.size() <= 0) {
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }
                                loading.setVisibility(View.GONE);
                            } else {
                                // Unlike the other branches, this one first checks that the
                                // trailing entry really is the null placeholder before removing
                                // it.
                                if (pageNumber != 1 && !perjalananDinasListData.isEmpty() && perjalananDinasListData.get(perjalananDinasListData.size() - 1) == null) {
                                    try {
                                        // remove loading view
                                        perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                                        scrollPosition = perjalananDinasListData.size();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                                }
                                try {
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                loading.setVisibility(View.GONE);
                                isLoading=false;
                            }
                            loading.setVisibility(View.GONE);
                        }
                    } else {
                        // HTTP error status: the placeholder is removed, an error toast is shown
                        // and paging is re-enabled, but pageNumber stays the same.
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try {
                                    // remove loading view
                                    perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                                    scrollPosition = perjalananDinasListData.size();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            loading.setVisibility(View.GONE);
                            isLoading=false;
                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponsePerjalananDinasFilter> call, Throwable t) {
                    // The same stale-request check as in onResponse, applied to network or parsing
                    // failures.
                    if (requestResults != perjalananDinasListData) {
                        return;
                    }
                    t.printStackTrace();
                    // A failure leaves pageNumber unchanged, so the next scroll to the end retries
                    // the same page.
                    if (isAdded()) {
                        if (pageNumber != 1) {
                            try {
                                perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                                scrollPosition = perjalananDinasListData.size();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                        }

                        if (isAdded()) {
                            loading.setVisibility(View.GONE);
                        }
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        isLoading=false;
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while preparing the request, such as from preference,
            // resource or Retrofit builder calls. The failure cleanup is repeated here because no
            // callback will run.
            e.printStackTrace();
            if (isAdded()) {
                if (pageNumber != 1) {
                    try {
                        perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                        scrollPosition = perjalananDinasListData.size();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                }

                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                isLoading=false;
            }
        }
    }

}

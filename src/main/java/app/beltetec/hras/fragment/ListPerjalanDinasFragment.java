/*
 * Shows a paged list of official-travel entries for approval, loaded from a REST API through
 * Retrofit with filter values read from the default SharedPreferences. A permission flag read once
 * in onViewCreated decides whether anything is loaded or a no-access message is shown instead.
 * Infinite scrolling works like this: the scroll listener calls loadMore when the last row is
 * fully visible and the list holds whole pages; loadMore appends a null placeholder row; the fetch
 * callback removes it, appends the new page and advances pageNumber. A swipe refresh or the host
 * activity's refresh callback resets the paging state and replaces the list, and each callback
 * compares the list it started with against the current one so that stale responses are dropped.
 * Tapping a row opens the detail screen for that entry.
 */
package app.beltetec.hras.fragment;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.DetailPerjalananDinasActivity;
import app.beltetec.hras.PerjalananDinasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.PerjalananDinasAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.PerjalananDinasItem;
import app.beltetec.hras.model.ResponsePerjalananDinasFilter;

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
 * View fields and paging state here are shared between UI listeners and Retrofit callbacks, which
 * Retrofit on Android delivers on the main thread, so no locking is used.
 */
public class ListPerjalanDinasFragment extends Fragment {

    private ProgressBar loading;
    private TextView textNoInternet;
    private ImageView imgWarning;
    private LinearLayout llWarning;
    private SwipeRefreshLayout swiperefresh;

    private PerjalananDinasAdapter perjalananDinasAdapter;
    private RecyclerView rvPerjalanDinas;

    /**
     * Backs the adapter directly and is replaced, not cleared, on refresh, because its identity
     * serves as a request token in fetchPerjalananDinas; while a further page is loading, its last
     * entry is a null placeholder.
     */
    private List<PerjalananDinasItem> perjalananDinasListData = new ArrayList<>();

    /**
     * 1-based number of the next page to request; it advances only after a successful non-empty
     * page, and any value other than 1 is read by the callbacks as "a placeholder was appended".
     */
    private int pageNumber = 1;
    /**
     * Stops scroll events from starting a second load; set after loadMore and cleared by the fetch
     * callbacks.
     */
    private boolean isLoading = false;
    /**
     * Index at which the placeholder was removed, passed to notifyItemRemoved; if the removal
     * throws, the previous value is used.
     */
    int scrollPosition = 0;

    public static ListPerjalanDinasFragment newInstance() {
        return new ListPerjalanDinasFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_list_perjalan_dinas, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loading = view.findViewById(R.id.loading);
        llWarning = view.findViewById(R.id.llWarning);
        imgWarning = view.findViewById(R.id.imgWarning);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        rvPerjalanDinas = view.findViewById(R.id.rvPerjalanDinas);

        imgWarning.setVisibility(View.GONE);
        // The flag is stored as a string, and parseBoolean gives true only for "true" (any letter
        // case), so a missing key or any other text means no permission. It is read once here, and
        // the listeners below keep this captured value until the view is created again.
        boolean CanApproveOfficialTravel = Boolean.parseBoolean(PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_CanApproveOfficialTravel), "false"));

        // Swipe refresh either shows the no-access message and stops the spinner, or restarts
        // paging from page 1.
        swiperefresh.setOnRefreshListener(() -> {

            if (!CanApproveOfficialTravel) {
                swiperefresh.setRefreshing(false);
                textNoInternet.setVisibility(View.VISIBLE);
                imgWarning.setVisibility(View.VISIBLE);
                imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            } else {
                textNoInternet.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);

                // A fresh list instance makes any in-flight callback that still holds the old list
                // fail its identity check and do nothing, and pageNumber 1 keeps the next callback
                // from removing a placeholder that was never added.
                pageNumber = 1;
                perjalananDinasListData = new ArrayList<>();
                perjalananDinasAdapter = new PerjalananDinasAdapter(getActivity(), perjalananDinasListData);
                rvPerjalanDinas.setAdapter(perjalananDinasAdapter);
                // The spinner stops at once; because the list is now empty, fetchPerjalananDinas
                // shows the loading view instead.
                swiperefresh.setRefreshing(false);

                fetchPerjalananDinas();
                // Re-registering is harmless because initScrollListener clears the old listeners
                // first, so exactly one stays active.
                initScrollListener();
            }
        });

        ((PerjalananDinasActivity) getActivity())
                .setFragmentRefreshListener((PerjalananDinasActivity.FragmentRefreshListener1) () -> {

                    if (!CanApproveOfficialTravel) {
                        textNoInternet.setVisibility(View.VISIBLE);
                        imgWarning.setVisibility(View.VISIBLE);
                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
                        textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    } else {
                        textNoInternet.setVisibility(View.GONE);
                        imgWarning.setVisibility(View.GONE);

                        pageNumber = 1;
                        perjalananDinasListData = new ArrayList<>();
                        perjalananDinasAdapter = new PerjalananDinasAdapter(getActivity(), perjalananDinasListData);
                        rvPerjalanDinas.setAdapter(perjalananDinasAdapter);
                        swiperefresh.setRefreshing(false);

                        fetchPerjalananDinas();
                        initScrollListener();
                    }
                });

        // The first adapter wraps the field list, so adding items to that list and then notifying
        // the adapter is enough to update the rows.
        perjalananDinasAdapter = new PerjalananDinasAdapter(getActivity(), perjalananDinasListData);
        rvPerjalanDinas.setItemAnimator(new DefaultItemAnimator());
        rvPerjalanDinas.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPerjalanDinas.setHasFixedSize(true);
        rvPerjalanDinas.setAdapter(perjalananDinasAdapter);

        // Click positions are used as indexes into perjalananDinasListData, which lines up with
        // the rows only because the adapter was given this same list.
        rvPerjalanDinas.addOnItemTouchListener(new RecyclerTouchListener(
                getActivity(),
                rvPerjalanDinas,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        // A null entry is the load-more placeholder, so tapping it does nothing.
                        if (perjalananDinasListData.get(position) == null) {
                            return;
                        }
                        Intent i = new Intent(getActivity(), DetailPerjalananDinasActivity.class);
                        // The detail screen receives only the header ID, under the key "detail".
                        i.putExtra("detail", perjalananDinasListData.get(position).getOfficialTravelHeaderID());
                        startActivity(i);
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }
        ));

        // The first load runs only with permission; otherwise the no-access image and text are
        // shown.
        if (!CanApproveOfficialTravel) {
            textNoInternet.setVisibility(View.VISIBLE);
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
        } else {
            fetchPerjalananDinas();
        }

        initScrollListener();
    }

    /**
     * Clears existing scroll listeners before adding one, so repeated calls from the refresh paths
     * never stack listeners.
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

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // The next page is requested only when no load is running, the last entry is fully
                // visible, and the list size is an exact multiple of count_paging. With a page
                // size of 10, 20 items and last visible index 19, 20 % 10 is 0 and page 3 loads;
                // with 17 items, 17 % 10 = 7 shows the final page was partial, so nothing more is
                // requested. While a page loads, the extra null entry also breaks the multiple and
                // blocks the check.
                if (!isLoading) {
                    if (linearLayoutManager != null &&
                            linearLayoutManager.findLastCompletelyVisibleItemPosition() == perjalananDinasListData.size() - 1) {
                        // a partly filled last page means there is nothing more to load
                        if (perjalananDinasListData.size() % (Integer.parseInt(getResources().getString(R.string.count_paging))) > 0) {

                        } else {
                            loadMore();
                            // Stays true until a fetch callback or the catch block clears it, so
                            // later scroll events cannot trigger loadMore.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends the null placeholder and tells the adapter about the new last row before the request
     * starts; every response path removes the last entry again when pageNumber is not 1.
     */
    private void loadMore() {
        perjalananDinasListData.add(null);
        perjalananDinasAdapter.notifyItemInserted(perjalananDinasListData.size() - 1);
        fetchPerjalananDinas();
    }

    private void fetchPerjalananDinas() {
        try {
            // A non-empty list means a further page is being loaded, so only the warning is
            // hidden; the full loading view is shown only for a first page.
            if (perjalananDinasListData.size() > 0) {
                textNoInternet.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
            } else {
                loading.setVisibility(View.VISIBLE);
            }

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The token defaults to an empty string when none is stored and is passed to the API
            // call unchanged.
            String token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> filter = new HashMap<>();
            filter.put("page", String.valueOf(pageNumber));
            // The page size comes from the same resource the scroll check uses, so "full page"
            // means the same number in both places.
            filter.put("size", getResources().getString(R.string.count_paging));
            filter.put("Grab", "approval");

            String idCompany = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            // "0" means all companies and leaves the filter out; a missing preference reads as "",
            // which is not "0", so CompanyId is then sent with an empty value. The organization
            // filter below works the same way.
            if (!idCompany.equals("0")) {
                filter.put("CompanyId", idCompany);
            }

            String idOrganization = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!idOrganization.equals("0")) {
                filter.put("OrganizationId", idOrganization);
            }

            // Start date, end date and search text are added only when the stored value is
            // non-empty; each is read twice, once for the check and once for the value.
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                filter.put("start", PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }

            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                filter.put("end", PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }

            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                filter.put("search", PreferenceManager.getDefaultSharedPreferences(getContext())
                        .getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }

            String idStatus = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_dayoff_status), "");

            // Maps the stored status code to the API's status word: 1 in review, 2 approved, 3
            // rejected, 4 mine; any other value, including empty, sends no status filter.
            if (idStatus.equals("1")) {
                filter.put("status", "inreview");
            } else if (idStatus.equals("2")) {
                filter.put("status", "approved");
            } else if (idStatus.equals("3")) {
                filter.put("status", "rejected");
            } else if (idStatus.equals("4")) {
                filter.put("status", "mine");
            }

            // A new OkHttp client and Retrofit instance are built on every fetch, with the
            // connect, read and write timeouts all set to AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit client = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface API = client.create(RegisterAPIInterface.class);
            Call<ResponsePerjalananDinasFilter> call = API.getPerjalananDinas(token, filter);
            // Records which list this request belongs to; a refresh replaces the field, and the
            // callbacks then see a mismatch.
            final List<PerjalananDinasItem> requestResults = perjalananDinasListData;

            call.enqueue(new Callback<ResponsePerjalananDinasFilter>() {
                @Override
                public void onResponse(Call<ResponsePerjalananDinasFilter> call, Response<ResponsePerjalananDinasFilter> response) {
                    // The list was replaced by a refresh after this request started, so the
                    // response is ignored and the new list is left alone.
                    if (requestResults != perjalananDinasListData) {
                        return;
                    }
                    if (response.isSuccessful()) {

                        // If the fragment is no longer attached, the method returns without
                        // touching any views. Otherwise, for pages after the first, the
                        // placeholder added by loadMore is dropped, and an exception there is
                        // swallowed.
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try {
                                    perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                                    scrollPosition = perjalananDinasListData.size();
                                } catch (Exception ex) {
                                }
                                perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                            }
                        } else {
                            return;
                        }

                        // An errCode of 0 in the body counts as success. For example, with 10 rows
                        // plus the placeholder on page 2, removing the placeholder leaves 10,
                        // adding 10 gives 20, and pageNumber becomes 3.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                perjalananDinasListData.addAll(response.body().getData());
                                perjalananDinasAdapter.notifyDataSetChanged();
                                pageNumber++;
                                isLoading = false;
                            } else {
                                // An empty page on an empty list shows the empty-data image; an
                                // empty page after earlier pages leaves the list as it is.
                                if (perjalananDinasListData.size() <= 0) {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                            }

                            loading.setVisibility(View.GONE);
                        } else {
                            // The last entry is removed here only if it is still a null
                            // placeholder, so a real row is never dropped.
                            if (pageNumber != 1 && !perjalananDinasListData.isEmpty() && perjalananDinasListData.get(perjalananDinasListData.size() - 1) == null) {
                                try {
                                    perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                                    scrollPosition = perjalananDinasListData.size();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                            }

                            // Showing the toast is wrapped so that a failure there does not stop
                            // loading from being hidden and isLoading from being cleared.
                            try {
                                MDToast w = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                w.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                        }

                        loading.setVisibility(View.GONE);

                    } else {
                        // A non-2xx HTTP status gets the same cleanup as an API error, but only
                        // while the fragment is attached, because getResources and the toast need
                        // a context.
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try {
                                    perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                                    scrollPosition = perjalananDinasListData.size();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                            }

                            try {
                                MDToast w = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                w.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            loading.setVisibility(View.GONE);
                            isLoading = false;
                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponsePerjalananDinasFilter> call, Throwable t) {
                    // onFailure covers network errors and failures to convert the response; after
                    // the same stale-list check, it runs the same placeholder cleanup, hides
                    // loading, shows the error toast and clears isLoading.
                    if (requestResults != perjalananDinasListData) {
                        return;
                    }
                    t.printStackTrace();

                    if (isAdded()) {
                        if (pageNumber != 1) {
                            try {
                                perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                                scrollPosition = perjalananDinasListData.size();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                        }

                        if (isAdded()) {
                            loading.setVisibility(View.GONE);
                        }

                        MDToast w = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        w.show();
                        isLoading = false;
                    } else {
                        return;
                    }
                }
            });

        } catch (Exception ex) {
            // Catches exceptions thrown while building the request, for example from getResources
            // on a detached fragment, and runs the same cleanup as onFailure so that the
            // placeholder and isLoading do not stay set.
            ex.printStackTrace();

            if (isAdded()) {
                if (pageNumber != 1) {
                    try {
                        perjalananDinasListData.remove(perjalananDinasListData.size() - 1);
                        scrollPosition = perjalananDinasListData.size();
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                    perjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                }

                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }

                MDToast w = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                w.show();
                isLoading = false;
            } else {
                return;
            }
        }
    }

}

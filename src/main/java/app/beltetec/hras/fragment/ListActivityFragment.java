/*
 * Shows a paged, pull-to-refresh list of activity records fetched from a remote service, but only
 * when a stored permission preference reads "true". initRecyclerView runs once the host activity
 * exists: it wires the list, its tap handler and swipe refresh, then makes the first request. The
 * host activity's refresh callback and the swipe gesture both restart from page one with a new
 * list and adapter. Scrolling to the end of a full page appends a null placeholder and asks for
 * the next page, and isLoading blocks repeat triggers. fetchService builds query parameters from
 * shared preferences and sends the call; its callbacks remove the placeholder, append results and
 * advance pageNumber, or show an empty, error or no-permission state.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AktivitasActivity;
import app.beltetec.hras.DetailAktivitasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.ActivityAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.model.ResponseDataAktivitas;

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

public class ListActivityFragment extends Fragment {
    /**
     * Backing list shared with the adapter. It is replaced by a new instance on every refresh, and
     * fetchService's callbacks compare against that identity to drop replies from requests made
     * before the refresh. While a next page is loading, its last element is a null placeholder.
     */
    private List<DataAktivitas> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private RecyclerView mRootView;
    private ActivityAdapter cAdapter;
    /**
     * True from the moment a next-page request is triggered by scrolling until its reply or
     * failure is handled. It stops the scroll listener from appending a second placeholder.
     */
    boolean isLoading = false;
    /**
     * Page number sent with the next request. It starts at 1, advances only after a non-empty
     * successful page, and is reset to 1 by refresh. A value other than 1 therefore implies that
     * loadMore added a placeholder.
     */
    private int pageNumber = 1;
    private TextView textNoInternet;
    private ImageView imgWarning;
    private ProgressBar loading;
    FloatingActionButton fab;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Index of the removed placeholder, set to the list size right after removal so that
     * notifyItemRemoved targets the row that was just taken out.
     */
    int scrollPosition = 0;

    public ListActivityFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_list, container, false);
        mRootView =  rootView.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) rootView.findViewById(R.id.textNoInternet);
        loading = rootView.findViewById(R.id.loading);
        swiperefresh = rootView.findViewById(R.id.swiperefresh);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner with the primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((AktivitasActivity) getActivity()).setFragmentRefreshListener(new AktivitasActivity.FragmentRefreshListener1() {
            @Override
            public void onRefresh() {
                // The permission flag is read on every refresh, so a change stored between
                // refreshes takes effect without recreating the fragment. The comparison is with
                // the exact string "true".
                if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewActivity),"").equals("true")) {
                    pageNumber= 1;
                    // A new list instance, rather than clearing the old one, makes any in-flight
                    // callback see a different list and return without touching the new data.
                    dataList = new ArrayList<>();
                    cAdapter = new ActivityAdapter(dataList,getActivity());
                    mRootView.setAdapter(cAdapter);
                    // The swipe indicator is hidden at once; progress for page one is shown
                    // instead by the central spinner that fetchService reveals when the list is
                    // empty.
                    swiperefresh.setRefreshing(false);

                    fetchService();
                    // Re-registered after each refresh; initScrollListener clears earlier
                    // listeners first, so they do not stack.
                    initScrollListener();
                }
                else{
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
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field used by initRecyclerView is already bound.
        initRecyclerView();

    }

    public static Fragment newInstance(){
        return new ListActivityFragment();
    }

    /**
     * Sets up the list, then makes the initial request if permitted. The two divider decorations
     * built here are configured but not attached to the list.
     */
    private void initRecyclerView(){
        cAdapter = new ActivityAdapter(dataList,getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(llm);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        decoration.setDrawable(drawable);
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                try {
                    // The position indexes dataList directly, so tapping the loading placeholder
                    // yields null and is ignored. An out-of-range position throws and is swallowed
                    // by the catch below.
                    DataAktivitas data = dataList.get(position);
                    if (data == null) {
                        return;
                    }
                    // Two flags are stored as "1" before the detail screen opens. apply writes
                    // them asynchronously, but the in-memory preferences are updated immediately.
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .putString(getResources().getString(R.string.pref_detail_activitas),"1")
                            .apply();
                    Intent intent = new Intent(getContext(), DetailAktivitasActivity.class);
                    // The whole record is passed to the detail screen as a Gson JSON string under
                    // the "detail" extra.
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);

                } catch (Exception e) {

                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));



        // Same reset-and-reload logic as the host activity's refresh callback registered in
        // onCreateView.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewActivity),"").equals("true")){
                    pageNumber= 1;
                    dataList = new ArrayList<>();
                    cAdapter = new ActivityAdapter(dataList,getActivity());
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
        });
        // Initial load, done once at setup. If permission is missing, the no-permission image and
        // message replace the list and the spinner is hidden.
        if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewActivity),"").equals("true")){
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

    private void initScrollListener() {
        // Removing all listeners before adding one means only this paging listener remains on the
        // list after any number of refreshes.
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (!isLoading) {
                        // Triggers when the last fully visible row is the final list entry. With
                        // an empty list the target is -1, which matches no visible row.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                            // A partial last page means there is nothing more to load
                            if (dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0){

                            } else {
                                // loadMore only enqueues the request, and Retrofit on Android
                                // delivers callbacks later on the main thread, so isLoading is
                                // true before any reply can clear it.
                                loadMore();
                                isLoading = true;
                            }
                        }
                    }
                }
                catch (Exception e){

                }
            }
        });
    }

    private void loadMore(){
        // The null entry is the placeholder row at the list end. Every reply path removes it again
        // whenever pageNumber is not 1.
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size()-1);
        fetchService();
    }
    private void closeMore(){
        try {
            dataList.remove(dataList.size() - 1);
            scrollPosition = dataList.size();
            fetchService();
        }
        catch (Exception e){

        }

    }

    /**
     * Needs the fragment to be attached, because resources and preferences come from its context.
     * While attached it clears the error views, sends one request for the current page and handles
     * the reply asynchronously.
     */
    public void fetchService(){
        if(isAdded()) {
            // The central spinner is shown only for an empty list, which is the first-page case;
            // later pages show the placeholder row instead.
            if(dataList.size() > 0){

            } else {
                loading.setVisibility(View.VISIBLE);
            }
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                Log.v("DoneFragment", "masuk try");
                // The stored token is passed as the first argument of the service call alongside
                // the query map.
                String token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
                Map<String, String> params = new HashMap<>();
                // The page size sent to the server is the same count_paging value the scroll
                // listener uses to detect a partial last page, so the two must stay equal.
                params.put("page", String.valueOf(pageNumber));
                params.put("size", getResources().getString(R.string.count_paging));
                params.put("Grab", "approval");

                String idCompany = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
                // Only the stored value "0" leaves the company filter out of the query; the
                // organisation filter below follows the same rule.
                if (!idCompany.equals("0")) {
                    params.put("CompanyId", idCompany);
                }
                String idOrganization = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
                if (!idOrganization.equals("0")) {
                    params.put("OrganizationId", idOrganization);
                }

                // The start, end and search filters are added only when their stored values are
                // non-empty.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                    params.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                    params.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                    params.put("search", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
                }
                // A new client and Retrofit instance are built on every call, with the same
                // connect, read and write timeout, in seconds, taken from AppConstants.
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
                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                Call<ResponseDataAktivitas> empResponseCall = service.getAktivitas(token, params);
                // Captures the list instance this request belongs to. The callbacks compare it
                // with the current dataList and return if a refresh has replaced the list in the
                // meantime.
                final List<DataAktivitas> requestResults = dataList;
                empResponseCall.enqueue(new Callback<ResponseDataAktivitas>() {

                    @Override
                    public void onResponse(Call<ResponseDataAktivitas> call, Response<ResponseDataAktivitas> response) {
                        if (requestResults != dataList) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            if (isAdded()) {
                                // For pages after the first, the placeholder added by loadMore is
                                // removed before anything else. The index saved in scrollPosition
                                // is the position the adapter is told was removed.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    } catch (Exception e) {

                                    }
                                }
                                // An error code of 0 means the body carries usable data; any other
                                // code is treated like a failed request.
                                if (response.body().getErrCode() == 0) {

                                    // A non-empty page is appended and pageNumber advances. With
                                    // an empty page the number is not advanced, and the empty-data
                                    // image is shown only when the list holds nothing at all.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        // A full data-set notification is used here because a
                                        // whole page was appended at once.
                                        cAdapter.notifyDataSetChanged();
                                        pageNumber=pageNumber+1;
                                        isLoading = false;
                                    } else {
                                        existLoad.add("Reload");
                                        if(dataList.size() <=0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Guard for a placeholder still present. After the removal
                                    // above, the last entry is normally real data, so this branch
                                    // usually does nothing.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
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
                                    loading.setVisibility(View.GONE);
                                    isLoading = false;
                                }
                                loading.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // An HTTP error reply removes the placeholder and shows an error
                            // toast. isLoading is cleared so that scrolling can retry the same
                            // page, because pageNumber was not advanced.
                            if (isAdded()) {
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
                                loading.setVisibility(View.GONE);
                                isLoading = false;
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseDataAktivitas> call, Throwable t) {
                        // Same stale-list check as in onResponse. A refresh during a network
                        // failure must not remove an entry from the new list.
                        if (requestResults != dataList) {
                            return;
                        }
                        // A transport failure is handled like an HTTP error: the placeholder is
                        // removed for later pages, the spinner is hidden, an error toast is shown
                        // and paging is unlocked.
                        if (isAdded()) {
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

            } catch (Exception ignored) {
                // Reached when building or sending the request throws before any callback is made.
                // It applies the same placeholder removal and error toast synchronously.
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

}

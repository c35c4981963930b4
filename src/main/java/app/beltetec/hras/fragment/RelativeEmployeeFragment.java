/*
 * Shows the relative-employee rows for the employee id stored under pref_employeeid_view, fetched
 * with Retrofit from the server at base_url. When access is denied, the result is empty or the
 * request fails, it shows a message with an icon instead. onActivityCreated calls
 * initRecyclerView, which binds an adapter to dataRelativeEmployesList and then calls
 * fetchService; a swipe-to-refresh swaps in a new list and adapter and calls RefreshService. Both
 * loaders send the same request, fill the shared list and set isAllow, count and existLoad.
 * fetchService reads those fields later to decide whether to request again or only redraw the
 * message state. Access is granted when the first row's viewProfile is true or null, or when the
 * id under pref_employeeid equals the viewed id.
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
import app.beltetec.hras.adapter.RelativeEmployeAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataRelativeEmploye;
import app.beltetec.hras.model.ResponseRelativeEmploye;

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
 * Holds its list, flags and view references across calls, so a second fetchService on the same
 * instance can restore the last outcome without a network call.
 */
public class RelativeEmployeeFragment extends Fragment {
    private RecyclerView mRootView;
    private RelativeEmployeAdapter cAdapter;
    private TextView textNoInternet;
    private ProgressBar loading;
    private ImageView imgWarning;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Id read from pref_employeeid on each load; compared with EmployeeID2 so an employee viewing
     * their own id is always allowed.
     */
    private String EmployeeID1;
    /**
     * Id read from pref_employeeid_view on each load; the same value is sent as the employeeId
     * request parameter.
     */
    private String EmployeeID2;

    /**
     * The exact list instance handed to the adapter; loaders mutate it with clear and addAll, so
     * the adapter must be rebuilt whenever this field is reassigned, as onRefresh does.
     */
    private List<DataRelativeEmploye> dataRelativeEmployesList = new ArrayList<>();
    /**
     * Acts only as a marker: any entry makes fetchService skip the network and redraw from count
     * and isAllow. An entry is added after a successful response with errCode 0, whether rows were
     * shown, denied or empty. Error responses and failures add nothing, so the next fetchService
     * retries.
     */
    private List<String> existLoad = new ArrayList<>();
    /**
     * A refresh sets this again from its own response.
     */
    private boolean isAllow = false;
    /**
     * Row count from the last non-empty response; an empty refreshed response resets it to 0.
     */
    private int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootview = inflater.inflate(R.layout.nul_list, container,
                false);
        mRootView = rootview
                .findViewById(R.id.my_recycler_view);
        textNoInternet = rootview.findViewById(R.id.textNoInternet);

        loading = rootview.findViewById(R.id.loading);
        swiperefresh = rootview.findViewById(R.id.swiperefresh);
        imgWarning = rootview.findViewById(R.id.imgWarning);
        // The warning icon starts hidden; only the loaders' error, empty or denied branches make
        // it visible.
        imgWarning.setVisibility(View.GONE);

        // Tints the indeterminate spinner with colorPrimary using MULTIPLY, so the drawable's
        // shape keeps its alpha and takes on the primary color.
        loading.getIndeterminateDrawable().setColorFilter(getResources().
                        getColor(R.color.colorPrimary),
                android.graphics.PorterDuff.Mode.MULTIPLY);

        return rootview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so every view field is already bound when initRecyclerView and
        // fetchService touch them.
        super.onActivityCreated(savedInstanceState);

        /**
         * Initialize RecyclerView
         */
        initRecyclerView();
    }

    /**
     * Wires the adapter, layout manager and refresh listener, then starts the first load; it must
     * run after the views are inflated because it dereferences mRootView and swiperefresh.
     */
    private void initRecyclerView() {

        // The adapter gets the same list reference the loaders fill, so notifyDataSetChanged after
        // addAll is enough to show new rows.
        cAdapter = new RelativeEmployeAdapter(dataRelativeEmployesList, getActivity());
        // Row content changes never resize the RecyclerView itself, which lets it skip a full
        // relayout on adapter changes.
        mRootView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));

        mRootView.setAdapter(cAdapter);
        // Both click callbacks are empty, so taps and long presses on rows trigger no action from
        // this fragment.
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        /**
         * On Swipe To Refresh
         */
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // fetchService would skip the network here because existLoad is no longer empty, so
            // refresh calls RefreshService directly.
            @Override
            public void onRefresh() {
                // A fresh list and adapter make the old rows vanish at once; the field now points
                // at the new list, which RefreshService's callback then clears and fills.
                dataRelativeEmployesList = new ArrayList<>();
                cAdapter = new RelativeEmployeAdapter(dataRelativeEmployesList, getActivity());
                mRootView.setAdapter(cAdapter);
                // Hides the pull indicator immediately; RefreshService shows the loading
                // ProgressBar instead while the call runs.
                swiperefresh.setRefreshing(false);

                RefreshService();
            }
        });
        /**
         * Load the relative employee list
         */

        fetchService();
    }

    /**
     * Takes no arguments; everything the fragment needs is read from default SharedPreferences
     * when loading.
     */
    public static Fragment newInstance() {
        RelativeEmployeeFragment fragment = new RelativeEmployeeFragment();
        return fragment;
    }

    /**
     * Requests data only on the first load, when both dataRelativeEmployesList and existLoad are
     * empty. Otherwise it redraws the stored outcome: for example, after a first response of 3
     * allowed rows, count is 3, isAllow is true and existLoad holds one entry, so a later call
     * only hides the messages. Any exception outside the request block is swallowed by the outer
     * catch.
     */
    public void fetchService() {
        try {
            // getContext and getResources below need an attached fragment, so nothing runs once
            // the fragment is detached.
            if (getActivity() != null && isAdded()) {
                if (isAdded()) {
                    if (dataRelativeEmployesList.size() <= 0 && existLoad.size() <= 0) {
                        textNoInternet.setVisibility(View.GONE);
                        imgWarning.setVisibility(View.GONE);

                        try {
                            Log.v("DoneFragment", "masuk try");

                            // Only page 1 with up to 50 rows is requested; no further pages are
                            // fetched anywhere in this class.
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("page", "1");
                            params.put("size", "50");
                            // A missing preference yields an empty string, which is still sent as
                            // employeeId.
                            params.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext())
                                    .getString(getResources().getString(R.string.pref_employeeid_view), ""));
                            EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext())
                                    .getString(getResources().getString(R.string.pref_employeeid_view), "");

                            // The token is passed as the first argument of getRelativeEmployee; an
                            // absent token is sent as an empty string.
                            String authtoken = PreferenceManager.getDefaultSharedPreferences(getContext())
                                    .getString(getResources().getString(R.string.pref_token), "");
                            EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext())
                                    .getString(getResources().getString(R.string.pref_employeeid), "");

                            // A new client is built per request, with connect, read and write
                            // timeouts of AppConstants.TIMEOUT_REQUEST seconds each.
                            OkHttpClient client = new OkHttpClient.Builder().
                                    connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).
                                    readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).
                                    writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).
                                    build();

                            // Gson converts the JSON body into ResponseRelativeEmploye; an invalid
                            // base_url makes Retrofit's builder throw, which lands in the catch
                            // below.
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl(getResources().getString(R.string.base_url))
                                    .client(client)
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();
                            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
                            // enqueue runs the call off the main thread, and Retrofit on Android
                            // delivers these callbacks on the main thread, so views can be updated
                            // directly.
                            api.getRelativeEmployee(authtoken, params).enqueue(new Callback<ResponseRelativeEmploye>() {
                                @Override
                                public void onResponse(Call<ResponseRelativeEmploye> call, Response<ResponseRelativeEmploye> response) {
                                    // isSuccessful covers HTTP 2xx; the branches below read body()
                                    // without a null check.
                                    if (response.isSuccessful()) {
                                        // Only errCode 0 is treated as data; any other code shows
                                        // the empty-data message without adding to existLoad, so a
                                        // later fetchService asks again.
                                        if (response.body().getErrCode() == 0) {
                                            if (response.body().getData().size() > 0) {

                                                // Permission comes from the first row alone: null or
                                                // true grants access, while false leaves isAllow
                                                // unchanged. On a first load isAllow is still its
                                                // default false, so false denies.
                                                if(response.body().getData().get(0).getViewProfile() != null){
                                                    if(response.body().getData().get(0).getViewProfile()){
                                                        isAllow = true;
                                                    }
                                                }else{
                                                    isAllow = true;
                                                }

                                                // Viewing one's own id overrides a denial: with both
                                                // ids "E1", a first row whose viewProfile is false
                                                // still ends with isAllow true.
                                                if(EmployeeID1.equals(EmployeeID2)){
                                                    isAllow = true;
                                                }

                                                // The response can arrive after the fragment is
                                                // detached, so views and resources are only used
                                                // while it is still added.
                                                if (isAdded()) {
                                                    if (isAllow ) {
                                                        // count records the row total so a later
                                                        // fetchService can choose between the list and the
                                                        // no-data message without a request.
                                                        count = response.body().getData().size();
                                                        loading.setVisibility(View.GONE);
                                                        textNoInternet.setVisibility(View.GONE);
                                                        imgWarning.setVisibility(View.GONE);

                                                        // Clearing first keeps the list from holding rows
                                                        // twice if it was filled between the request and
                                                        // this callback.
                                                        dataRelativeEmployesList.clear();
                                                        existLoad.add("Reload");

                                                        dataRelativeEmployesList.addAll(response.body().getData());
                                                        cAdapter.notifyDataSetChanged();
                                                    } else {
                                                        if (isAdded()) {
                                                            // In the denied case the count is still stored, but
                                                            // no rows are added, so the list stays empty behind
                                                            // the no-permission message.
                                                            count = response.body().getData().size();
                                                            existLoad.add("Reload");
                                                            loading.setVisibility(View.GONE);
                                                            textNoInternet.setVisibility(View.VISIBLE);
                                                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                                            imgWarning.setVisibility(View.VISIBLE);
                                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));

                                                        }
                                                    }
                                                }
                                            } else {
                                                // An empty data array adds a marker but leaves count
                                                // unchanged, so fetchService's restore path shows
                                                // the empty-data message only while count is still
                                                // 0.
                                                if (isAdded()) {
                                                    existLoad.add("Reload");
                                                    textNoInternet.setVisibility(View.VISIBLE);
                                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                                    imgWarning.setVisibility(View.VISIBLE);
                                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));

                                                }
                                            }
                                            loading.setVisibility(View.GONE);
                                        } else {
                                            loading.setVisibility(View.GONE);
                                            if (isAdded()) {
                                                textNoInternet.setVisibility(View.VISIBLE);
                                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                                imgWarning.setVisibility(View.VISIBLE);
                                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                            }
                                        }
                                        // Hides the spinner on every 2xx path, including ones
                                        // where a nested branch already did so.
                                        loading.setVisibility(View.GONE);
                                    } else {
                                        // Non-2xx responses only show an error toast; existLoad is
                                        // untouched, so the next fetchService retries.
                                        if (isAdded()) {
                                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                            mdToast.show();
                                            loading.setVisibility(View.GONE);
                                            Log.v("DoneFragment", "tidak sukses");
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseRelativeEmploye> call, Throwable t) {
                                    // Called for network errors, timeouts and response conversion
                                    // errors; any exception from building or showing the toast is
                                    // swallowed.
                                    if (isAdded()) {
                                        Log.v("DoneFragment", "on failure");
                                        loading.setVisibility(View.GONE);
                                        try {
                                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                            mdToast.show();
                                        } catch (Exception e) {
                                        }
                                    }

                                }
                            });
                        } catch (Exception e) {
                            // Catches synchronous exceptions while reading preferences or building
                            // the client, Retrofit or call.
                            if (isAdded()) {
                                Log.v("DoneFragment", "masuk catch");
                                if (isAdded()) {
                                    loading.setVisibility(View.GONE);
                                }
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }
                        }

                    } else {
                        // Restore path: a positive count means rows were returned last time, and
                        // isAllow decides whether they were shown or hidden behind the
                        // no-permission message.
                        if (count > 0) {
                            if(isAllow){
                                loading.setVisibility(View.GONE);
                                textNoInternet.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);
                            }else{
                                loading.setVisibility(View.GONE);
                                textNoInternet.setVisibility(View.VISIBLE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                            }

                        } else {
                            // With count 0 the last successful response had no rows, so the
                            // empty-data message is shown again.
                            loading.setVisibility(View.GONE);
                            textNoInternet.setVisibility(View.VISIBLE);
                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                            imgWarning.setVisibility(View.VISIBLE);
                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always sends the request, with no check on the list or existLoad and no attach check before
     * using getContext. It first shows the spinner and hides old messages. Unlike fetchService, it
     * recomputes isAllow from scratch and resets count on an empty result, so a refresh cannot
     * inherit an earlier grant or row count.
     */
    public void RefreshService() {
        loading.setVisibility(View.VISIBLE);
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        try {
            Log.v("DoneFragment", "masuk try");

            Map<String, String> params = new HashMap<String, String>();
            params.put("page", "1");
            params.put("size", "50");
            params.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_employeeid_view), ""));
            EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_employeeid_view), "");

            String authtoken = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_token), "");
            EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(getResources().getString(R.string.pref_employeeid), "");

            OkHttpClient client = new OkHttpClient.Builder().
                    connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).
                    readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).
                    writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).
                    build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            api.getRelativeEmployee(authtoken, params).enqueue(new Callback<ResponseRelativeEmploye>() {
                @Override
                public void onResponse(Call<ResponseRelativeEmploye> call, Response<ResponseRelativeEmploye> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // Resetting here means a denial from the new first row takes
                                // effect even if an earlier response had granted access.
                                isAllow = false;
                                if(response.body().getData().get(0).getViewProfile() != null){
                                    if(response.body().getData().get(0).getViewProfile()){
                                        isAllow = true;
                                    }
                                }else{
                                    isAllow = true;
                                }

                                if(EmployeeID1.equals(EmployeeID2)){
                                    isAllow = true;
                                }

                                if (isAdded()) {
                                    if (isAllow ) {
                                        count = response.body().getData().size();
                                        loading.setVisibility(View.GONE);
                                        textNoInternet.setVisibility(View.GONE);
                                        imgWarning.setVisibility(View.GONE);

                                        // Here the list is the one created in onRefresh, already
                                        // bound to the current adapter, so clear and addAll show
                                        // only the new rows.
                                        dataRelativeEmployesList.clear();
                                        existLoad.add("Reload");

                                        dataRelativeEmployesList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                    } else {
                                        if (isAdded()) {
                                            count = response.body().getData().size();
                                            existLoad.add("Reload");
                                            loading.setVisibility(View.GONE);
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));

                                        }
                                    }
                                }
                            } else {
                                // An empty result shows the empty-data message and resets count.
                                count = 0;
                                if (isAdded()) {
                                    existLoad.add("Reload");
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));

                                }
                            }
                            loading.setVisibility(View.GONE);
                        } else {
                            // A non-zero errCode leaves count and isAllow as they were, so a later
                            // fetchService restore reflects the last successful response.
                            loading.setVisibility(View.GONE);
                            if (isAdded()) {
                                textNoInternet.setVisibility(View.VISIBLE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_data));
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                            }
                        }
                        loading.setVisibility(View.GONE);
                    } else {
                        // Shows the same error toast as fetchService; the cleared list stays empty
                        // until another refresh succeeds.
                        if (isAdded()) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                            loading.setVisibility(View.GONE);
                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseRelativeEmploye> call, Throwable t) {
                    // The view fields may outlive attachment, so the spinner and toast are only
                    // touched while the fragment is added.
                    if (isAdded()) {
                        Log.v("DoneFragment", "on failure");
                        loading.setVisibility(View.GONE);
                        try {
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }
                    }

                }
            });
        } catch (Exception e) {
            // The inner isAdded check repeats the outer one, so the spinner is hidden whenever
            // this block runs.
            if (isAdded()) {
                Log.v("DoneFragment", "masuk catch");
                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }
        }
    }

    /**
     * Plain holder that keeps only the inflated row view, with no bound fields.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View v) {
            super(v);
        }
    }

    /**
     * Reports a fixed number of rows, each inflated from item_relative_employe and left unbound,
     * so every row shows the layout's default content.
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
        public void onBindViewHolder(FakePageVH holder, int position) {

        }

        @Override
        public int getItemCount() {
            // The count is fixed at construction and never changes, so this adapter needs no
            // change notifications.
            return numItems;
        }
    }

}

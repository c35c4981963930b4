/*
 * Shows a list of attendance records for the stored employee, fetched from a REST endpoint with a
 * date filter, or a no-permission warning when a stored preference does not allow viewing.
 * onCreateView binds the views, and onActivityCreated builds the RecyclerView and either fetches
 * or shows the warning. fetchService builds a Retrofit client for each call, enqueues the request,
 * and appends results to dataList, which is the list shared with cAdapter. Swipe-to-refresh swaps
 * in a new dataList and adapter before fetching again, and each callback checks that the list it
 * was started for is still current. Tapping a row sets a flag preference and opens a detail screen
 * with that row serialized as JSON.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.DetailAttendancesActivity;
import app.beltetec.hras.LateActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.AttendanceLateAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataAttendance;
import app.beltetec.hras.model.ResponseDataAttendance;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class LateAttendanceFragment extends Fragment {

    /**
     * Backing list for cAdapter and for the click listener's position lookup. It must be replaced
     * together with cAdapter, as onRefresh does. Callbacks compare its identity to spot stale
     * responses.
     */
    private List<DataAttendance> dataList = new ArrayList<>();
    private AttendanceLateAdapter cAdapter;
    private RecyclerView mRootView;
    private TextView textNoInternet;
    private ImageView imgWarning;
    private ProgressBar loading;
    FloatingActionButton fab;
    private SwipeRefreshLayout swiperefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.all_list,container,false);
        mRootView = view.findViewById(R.id.my_recycler_view);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        loading = view.findViewById(R.id.loading);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        imgWarning = view.findViewById(R.id.imgWarning);
        // Stays hidden until a no-permission or empty-result case shows it.
        imgWarning.setVisibility(View.GONE);
        // Tints the indeterminate spinner with the primary color; MULTIPLY blends that color into
        // the drawable's own pixels.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here because onCreateView has already bound every view field, and the
        // activity that the listeners and casts need is now attached.
        initRecyclerView();
    }

    /**
     * Gains one "Reload" entry for each successful response with error code 0, whether or not it
     * carried rows. It is not cleared by refresh.
     */
    private List<String> existLoad = new ArrayList<>();
    private void initRecyclerView() {

        cAdapter = new AttendanceLateAdapter(dataList,getActivity());
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself.
        mRootView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // The position indexes dataList directly, which matches the rows only because the
                // adapter was built on this same list.
                DataAttendance attendance = dataList.get(position);
                // Writes "1" under the pref_dayoff_flag key before opening the detail screen.
                // apply() persists it asynchronously.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent intent = new Intent(getContext(), DetailAttendancesActivity.class);
                // The row travels as a Gson JSON string under "detail", so the receiver must parse
                // it back into the same model shape.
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
                // Only the exact string "true" grants access. A missing preference yields "" and
                // falls to the warning branch.
                String getCanViewAttendance = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewAttendance), "");
                if (getCanViewAttendance.equals("true")) {
                    ((LateActivity) getActivity()).updateCount("getCount");
                    // A new list instance is used instead of clear(). A request still in flight
                    // holds the old list as requestList, so its callback sees requestList !=
                    // dataList and drops its rows. Without this, a refresh while loading would
                    // append both responses to the new list.
                    dataList = new ArrayList<>();
                    cAdapter = new AttendanceLateAdapter(dataList,getActivity());
                    mRootView.setAdapter(cAdapter);
                    // The pull indicator is dismissed at once; progress is then shown by the
                    // loading bar that fetchService makes visible.
                    swiperefresh.setRefreshing(false);
                    fetchService();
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

        // The first load uses the same permission check as a refresh.
        String getCanViewAttendance = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_CanViewAttendance), "");
        if (getCanViewAttendance.equals("true")) {
            fetchService();
        } else {
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter with a fixed row count whose rows inflate item_relative_employe and bind nothing, so
     * each row shows the layout's default content; numItems of 3 gives three identical rows.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(v);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {

        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }

    /**
     * No-argument factory; the fragment reads everything it needs from shared preferences rather
     * than arguments.
     */
    public static Fragment newInstance(){
        return new LateAttendanceFragment();
    }


    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    public void fetchService() {
        // Guard needed because getResources() throws IllegalStateException and getActivity()
        // returns null once the fragment is detached.
        if (isAdded()) {
            loading.setVisibility(View.VISIBLE);
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            try {

                // Token and employee ID default to "" when absent and are sent as they are.
                final String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
                String getEmployeID = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "");

                Map<String, String> params = new HashMap<>();
                params.put("employeeID", getEmployeID);

                // dateFilter uses pref_dayoff_start when it is non-empty. Otherwise it is today's
                // date as four-digit year, month and day joined by hyphens, in the device's
                // default time zone.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()){
                    params.put("dateFilter", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                } else {
                    Calendar calendar = Calendar.getInstance();
                    String todayDate =new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    params.put("dateFilter", todayDate);
                }


                // A new client is built on every fetch, with connect, read and write timeouts all
                // set to AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();

                // The base URL comes from a string resource. Retrofit throws here if that URL is
                // malformed, which the outer catch handles.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface restInterface = retrofit.create(RegisterAPIInterface.class);

                Call<ResponseDataAttendance> call = restInterface.getAttendanceTelatHariIni(token, params);
                // Captures the identity of the current list so the callback can tell whether a
                // refresh replaced it meanwhile.
                final List<DataAttendance> requestList = dataList;
                // Retrofit runs the call off the main thread and delivers these callbacks on the
                // Android main thread, so views can be updated directly.
                call.enqueue(new Callback<ResponseDataAttendance>() {
                    @Override
                    public void onResponse(Call<ResponseDataAttendance> call, final Response<ResponseDataAttendance> response) {
                        if (response.isSuccessful()) {
                            // The callback can arrive after the fragment is detached. Views and
                            // resources are touched only while it is added, and only when the
                            // list this request was made for is still the current one.
                            if (isAdded() && requestList == dataList) {
                                // An errCode of 0 means data was returned. Any other code only
                                // hides the spinner, with no message.
                                if (response.body().getErrCode() == 0) {

                                    // Rows are appended to the existing list, not swapped in;
                                    // duplicates are avoided only because refresh starts from a
                                    // new empty list.
                                    if (response.body().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData());
                                        cAdapter.notifyDataSetChanged();
                                    } else {
                                        existLoad.add("Reload");
                                        // Shows the empty-data image together with textNoInternet
                                        // holding whatever text it last had, from the layout or an
                                        // earlier permission warning.
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                    loading.setVisibility(View.GONE);
                                } else {
                                    loading.setVisibility(View.GONE);
                                }
                                loading.setVisibility(View.GONE);
                            }

                        } else {
                            // Non-2xx HTTP status: show an error toast and stop the spinner,
                            // leaving the list as it was.
                            if (isAdded()) {
                                // The try keeps a failing toast from skipping the spinner reset
                                // below.
                                try {
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception e){

                                }
                                loading.setVisibility(View.GONE);
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDataAttendance> call, Throwable t) {
                        // Reached on network errors or when the body cannot be converted. The same
                        // isAdded guard applies because this can arrive after detach.
                        if (isAdded()) {
                            Log.v("DoneFragment", "on failure");
                            loading.setVisibility(View.GONE);
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e){

                            }
                        }
                    }
                });

            } catch (Exception e1) {
                // Catches exceptions thrown while building or enqueuing the request, before any
                // callback exists, so the spinner must be hidden here.
                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }
        }
    }

}

/*
 * Shows the attendance entries for the employee whose id is stored in shared preferences, together
 * with the total late minutes split into hours and minutes, and opens a detail or history screen
 * from the list. onCreateView binds the views and registers a refresh hook on the host activity,
 * which must be an AttendanceActivity. onActivityCreated then calls initRecyclerView, which
 * attaches the adapter and the click and swipe handlers and starts the first fetchService.
 * fetchService builds a Retrofit call from stored preferences, and its callback fills dataList and
 * notifies the adapter. Both refresh paths swap in a new dataList before fetching, so only the
 * latest request updates the screen.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AttendanceActivity;
import app.beltetec.hras.DetailAttendancesActivity;
import app.beltetec.hras.HistoryAttendanceActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.AttendanceKuAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataAttendance;
import app.beltetec.hras.model.DataEmploye;
import app.beltetec.hras.model.ResponseDataAttendanceShowLate;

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

public class MyAttendanceFragment extends Fragment {

    private RecyclerView mRootView;
    private LinearLayout llItem;
    private TextView textNoInternet;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    private AttendanceKuAdapter cAdapter;
    private TextView txtTotal;
    private TextView txtTitleTelat;
    private TextView txtLate;
    private LinearLayout llPreviousMonth;
    private CardView mLayoutImages;
    private ImageView imgWarning;

    /**
     * Holds the rows behind the list. Each refresh assigns a new list rather than clearing this
     * one, which lets the callback in fetchService tell a stale response apart by identity. Item
     * clicks index into this list directly.
     */
    private List<DataAttendance> dataList=new ArrayList<>();
    private List<String> existLoad=new ArrayList<>();

    FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the history screen layout. Every id looked up below must exist in it, otherwise
        // findViewById returns null and the setText or setVisibility call that follows throws.
        View rootView = inflater.inflate(R.layout.activity_history_attendance, container, false);
        mRootView=(RecyclerView)rootView.findViewById(R.id.my_recycler_view);
        llItem=(LinearLayout) rootView.findViewById(R.id.llItem);
        textNoInternet=(TextView)rootView.findViewById(R.id.textNoInternet);
        loading=(ProgressBar) rootView.findViewById(R.id.loading);
        swiperefresh=(SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        txtTotal=(TextView) rootView.findViewById(R.id.txtTotal);
        txtTitleTelat=(TextView) rootView.findViewById(R.id.txtTitleTelat);
        txtTitleTelat.setText(getResources().getString(R.string.title_terlambat_bulan_berjalan));
        txtLate=(TextView) rootView.findViewById(R.id.txtLate);
        mLayoutImages = rootView.findViewById(R.id.mLayoutImages);
        // The image card and the warning icon both start hidden. A response with errCode 0 shows
        // the card, and an empty result shows the warning.
        mLayoutImages.setVisibility(View.GONE);
        imgWarning = rootView.findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        llPreviousMonth=(LinearLayout) rootView.findViewById(R.id.llPreviousMonth);
        llPreviousMonth.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Long.parseLong below needs the stored id to be a decimal number. With the empty
                // default it throws NumberFormatException, which this handler does not catch.
                String employeeId=PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "");


                DataEmploye employe =new DataEmploye();
                employe.setEmployeeID(Long.parseLong(employeeId));

                // apply() updates the in-memory preference values at once and writes them to disk
                // later, so both values are readable as soon as the next activity starts.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_employeeid_view), employe.getEmployeeID().toString()).apply();

                Intent i=new Intent(getActivity(),HistoryAttendanceActivity.class);
                // The employee object is passed to the history screen as Gson JSON under the
                // "detail" extra.
                i.putExtra("detail", new Gson().toJson(employe));
                startActivity(i);

            }
        });

        // Tints the indeterminate spinner with the primary color, using MULTIPLY blending over the
        // drawable's own colors.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((AttendanceActivity) getActivity())
                .setFragmentRefreshListener(new AttendanceActivity.FragmentRefreshListener2() {
                    // Works like the swipe handler but leaves the image card as it is. A fresh
                    // list and adapter replace the old ones so that any pending response for the
                    // old list is dropped, the swipe indicator is stopped, and a new fetch begins.
                    @Override
                    public void onRefresh() {

                        dataList=new ArrayList<DataAttendance>();
                        cAdapter = new AttendanceKuAdapter(dataList,getActivity());
                        mRootView.setAdapter(cAdapter);
                        swiperefresh.setRefreshing(false);
                        fetchService();
                    }
                });

        return  rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound every view that initRecyclerView and fetchService
        // touch, so the first fetch is started from here.
        initRecyclerView();
    }

    /**
     * Wires the RecyclerView to an adapter over the current dataList, adds item click and
     * swipe-to-refresh handling, and ends by starting the first fetch.
     */
    private void initRecyclerView(){

        cAdapter = new AttendanceKuAdapter(dataList,getActivity());
        // Tells the RecyclerView that its size does not depend on the adapter contents, so content
        // changes do not force a relayout of the view itself.
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        itemDecoration.setDrawable(divider);

        mRootView.setAdapter(cAdapter);

        // A tap opens the detail screen for that row. The long-press callback does nothing.
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                mRootView, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {

                // The position comes from the RecyclerView, so it matches dataList only while the
                // adapter currently attached was built over this same list.
                DataAttendance attendance = dataList.get(position);

                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();

                Intent i=new Intent(getContext(),DetailAttendancesActivity.class);
                // The tapped entry is passed to the detail screen as Gson JSON under the "detail"
                // extra, after the same flag preference is set to "1".
                i.putExtra("detail", new Gson().toJson(attendance));
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Hides the image card until the new response shows it again.
                mLayoutImages.setVisibility(View.GONE);

                dataList=new ArrayList<DataAttendance>();
                cAdapter = new AttendanceKuAdapter(dataList,getActivity());
                mRootView.setAdapter(cAdapter);
                // The swipe indicator is stopped straight away. Progress is then shown by the
                // separate loading bar that fetchService turns on.
                swiperefresh.setRefreshing(false);
                fetchService();
            }
        });

        fetchService();

    }

    /**
     * Returns a fresh instance with no arguments, since the fragment reads everything it needs
     * from preferences.
     */
    public static Fragment newInstance() {
        return new MyAttendanceFragment();
    }

    /**
     * Shows the spinner, sends the attendance request asynchronously and returns at once. The
     * callbacks fill the list and set the late totals, the empty-data warning or an error toast,
     * and every branch hides the spinner again.
     */
    public void fetchService(){

        // getResources, getActivity and the preference reads below need the fragment to be
        // attached to an activity.
        if(isAdded()) {
            loading.setVisibility(View.VISIBLE);
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            try {
                String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
                String employeeId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "");


                // The request carries two fields: employeeID, taken from preferences as a string,
                // and dateFilter.
                Map<String, String> dataApi = new HashMap<>();

                dataApi.put("employeeID", employeeId);

                // A non-empty stored day-off start date is sent as the filter. Otherwise today's
                // date is sent.
                if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                    dataApi.put("dateFilter",PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }else{
                    Calendar c = Calendar.getInstance();
                    // Formats with the device's default locale and time zone, so the filter is the
                    // local calendar date as a year-month-day string.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = df.format(c.getTime());
                    dataApi.put("dateFilter",formattedDate);
                }



                // A new client is built on every fetch, with connect, read and write timeouts all
                // set to AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient okClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();

                // Retrofit throws IllegalArgumentException while building if the base URL does not
                // end in "/". That exception, like any other thrown while the request is built,
                // lands in the catch below.
                Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(okClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                // The stored token is passed as the first argument of getAttendanceHariIni.
                // enqueue runs the call on a background thread, and on Android the callbacks
                // arrive on the main thread.
                Call<ResponseDataAttendanceShowLate> call = service.getAttendanceHariIni(token, dataApi);
                // Captures the list this request belongs to, for comparison when the response
                // arrives.
                final List<DataAttendance> requestList = dataList;
                call.enqueue(new Callback<ResponseDataAttendanceShowLate>() {

                    @Override
                    public void onResponse(Call<ResponseDataAttendanceShowLate> call, Response<ResponseDataAttendanceShowLate> response) {

                        // The callback can arrive after the fragment is detached, when views and
                        // resources must not be touched. A response for a list that a later
                        // refresh has replaced is ignored.
                        if(isAdded() && requestList == dataList) {
                            // A non-2xx HTTP status skips to the error toast below.
                            if (response.isSuccessful()) {
                                // A nonzero errCode only hides the spinner, leaving the list empty
                                // and the card hidden.
                                if (response.body().getErrCode() == 0) {



                                    mLayoutImages.setVisibility(View.VISIBLE);

                                    // isShowLate is a nullable Boolean. Null is treated the same
                                    // as false, so the late summary shows only on an explicit
                                    // true.
                                    if(response.body().getData().isShowLate()!=null) {
                                        if (response.body().getData().isShowLate()) {
                                            llItem.setVisibility(View.VISIBLE);
                                        } else {
                                            llItem.setVisibility(View.GONE);
                                        }
                                    }else{
                                        llItem.setVisibility(View.GONE);
                                    }

                                    // An empty data list skips the totals and shows the empty-data
                                    // warning instead.
                                    if (response.body().getData().getData().size() > 0) {

                                        String statusEmployee=PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status_kehadiran), "");


                                        // Sums getLateTimeInMinute over the late entries only. For
                                        // example, entries of 90 and 45 late minutes give 135.
                                        double totalTelat=0;
                                        for (int i = 0; i < response.body().getData().getData().size(); i++) {

                                            if(response.body().getData().getData().get(i).getIsLate()) {
                                                totalTelat = totalTelat + response.body().getData().getData().get(i).getLateTimeInMinute();
                                            }

                                            // Only entries whose isPhotoApproved is explicitly
                                            // false are added here. A null or true value is
                                            // skipped.
                                            if(response.body().getData().getData().get(i).getIsPhotoApproved()!=null && response.body().getData().getData().get(i).getIsPhotoApproved() == false){
                                                dataList.add(response.body().getData().getData().get(i));
                                            }
                                        }

                                        // Continuing the example, 135 / 60 is 2.25 and 135 % 60 is
                                        // 15. intValue truncates these to 2 hours and 15 minutes,
                                        // and the total line shows 135 minutes.
                                        Double telat1 = totalTelat/ 60;
                                        Double telat2 = totalTelat% 60;
                                        Double total = totalTelat;
                                        int telat1Int = telat1.intValue();
                                        int telat2Int = telat2.intValue();
                                        int totalInt=total.intValue();
                                        txtLate.setText(telat1Int + " "+getResources().getString(R.string.title_jam) + " " + telat2Int + " "+ getResources().getString(R.string.title_menit));
                                        txtTotal.setText(getResources().getString(R.string.title_total)+" "+totalInt+" "+getResources().getString(R.string.title_menit));
                                        existLoad.add("Reload");


                                        // When the stored status equals "2", the list keeps only
                                        // the entries with an unapproved photo, and if none remain
                                        // the empty-data warning is shown.
                                        if(statusEmployee.equals("2")) {

                                            if(dataList.size()<=0){
                                                existLoad.add("Reload");
                                                textNoInternet.setVisibility(View.VISIBLE);
                                                imgWarning.setVisibility(View.VISIBLE);
                                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                            }


                                        }else{

                                            // For any other status, the entries added by the loop
                                            // are discarded and every returned entry is shown.
                                            dataList.clear();
                                            dataList.addAll(response.body().getData().getData());
                                        }

                                        // Called after dataList has been mutated in place, so the
                                        // attached adapter redraws its rows.
                                        cAdapter.notifyDataSetChanged();


                                    } else {
                                        existLoad.add("Reload");
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                    }


                                    loading.setVisibility(View.GONE);
                                } else {
                                    loading.setVisibility(View.GONE);
                                }

                                // Hides the spinner for every successful HTTP response, whatever
                                // the errCode.
                                loading.setVisibility(View.GONE);

                            } else {
                                // Any exception thrown while building or showing the toast is
                                // ignored, so the spinner is still hidden.
                                try {

                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e) {
                                }
                                loading.setVisibility(View.GONE);
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDataAttendanceShowLate> call, Throwable t) {

                        // Called for network errors and response conversion failures. Unlike
                        // onResponse, it has no list identity check, so a failed older request
                        // still hides the spinner and shows the toast.
                        if(isAdded()) {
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
                // Reached only for exceptions thrown before or during enqueue, such as in the
                // preference reads or the Retrofit setup. Errors after the request is sent arrive
                // in onFailure instead.
                if(isAdded()) {
                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()) {
                        loading.setVisibility(View.GONE);
                    }

                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }
        }else{
            // Runs when the fragment is not attached. It hides the spinner and attempts the error
            // toast, and any exception from the toast is ignored.
            loading.setVisibility(View.GONE);
            try {
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception e) {
            }
        }

    }


    /**
     * A holder that keeps only its item view and binds no fields.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {


        FakePageVH(View itemView) {
            super(itemView);

        }
    }

    /**
     * An adapter that reports numItems rows, each inflated from item_relative_employe, and binds
     * no data to them.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {

        private final int numItems;

        FakePageAdapter(int numItems) {

            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(view);
        }

        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {

        }

        @Override
        public int getItemCount() {
            return numItems;
        }
    }
}

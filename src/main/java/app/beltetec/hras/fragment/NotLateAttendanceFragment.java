/*
 * Shows one day's not-late attendance records for an employee in a swipe-to-refresh list, and
 * opens a detail screen when a row is tapped. onCreateView binds the views first.
 * onActivityCreated then builds the list and calls fetchService, but only if the stored
 * view-attendance permission is the string "true"; otherwise a no-permission message takes the
 * list's place. fetchService sends the stored token, employee ID and a date filter through
 * Retrofit, and appends the result into dataList, the list that the adapter and the click handler
 * share. A refresh swaps in a fresh list and adapter before fetching again, and each fetch keeps
 * the list it started with so it can ignore replies meant for a replaced list.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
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

public class NotLateAttendanceFragment extends Fragment {
    private RecyclerView mRootView;
    /**
     * Backing list shared by the adapter, the row click handler and fetchService. A refresh
     * replaces this reference rather than clearing it, which is how fetchService tells stale
     * responses apart by identity.
     */
    private List<DataAttendance> dataList=new ArrayList<>();
    /**
     * Gets one "Reload" entry for each successful response with error code zero, whether or not
     * that response held rows.
     */
    private List<String> existLoad=new ArrayList<>();
    private AttendanceLateAdapter cAdapter;
    private TextView textNoInternet;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;


    private ImageView imgWarning;
    FloatingActionButton fab;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment after a
     * configuration change or process death.
     */
    public NotLateAttendanceFragment(){

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // Runs after onCreateView, so the view fields it uses are already bound.
        initRecyclerView();

    }

    private void initRecyclerView(){
        // The adapter wraps the same dataList reference, so appending to dataList and calling
        // notifyDataSetChanged is enough to show new rows.
        cAdapter=new AttendanceLateAdapter(dataList, getActivity());

        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration itemDecoration = new
                DividerItemDecoration( getActivity(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL
        );
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Positions index dataList directly; they stay in step with the adapter because a
                // refresh replaces both together.
                DataAttendance attendance = dataList.get(position);
                SharedPreferences getPrefs= PreferenceManager.getDefaultSharedPreferences(getContext());
                // Sets the day-off flag to "1" before opening the detail screen, which receives
                // the tapped record serialized to JSON under the key "detail".
                getPrefs.edit().putString(getResources().getString(R.string.pref_dayoff_flag),"1").apply();
                Intent intent=new Intent(getContext(), DetailAttendancesActivity.class);
                intent.putExtra("detail",new Gson().toJson(attendance));
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {


            }
        }));


        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                final SharedPreferences getPref= PreferenceManager.getDefaultSharedPreferences(getActivity());
                // A missing preference falls back to the empty string, so anything other than
                // exactly "true" counts as no permission.
                boolean resultCanViewAttendance=getPref.getString(getResources().getString(R.string.pref_CanViewAttendance),"").equals("true");

                if (resultCanViewAttendance){
                    ((LateActivity) getActivity()).updateCount("getCount");
                    // A new list object is made instead of calling clear(), so an in-flight fetch
                    // still holding the old list fails the identity check in onResponse. Example:
                    // fetch A holds list L1; a refresh makes L2 and starts fetch B; when A's reply
                    // arrives it sees L1 != L2 and is dropped.
                    dataList=new ArrayList<>();
                    cAdapter=new AttendanceLateAdapter(dataList,getActivity());
                    mRootView.setAdapter(cAdapter);


                    // The swipe spinner stops at once; fetchService shows the separate ProgressBar
                    // while the request runs.
                    swiperefresh.setRefreshing(false);
                    fetchService();
                }else{

                    // Without permission no request is made; the warning image and message replace
                    // the list and the loading bar is hidden.
                    swiperefresh.setRefreshing(false);
                    imgWarning.setVisibility(View.VISIBLE);
                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                    textNoInternet.setVisibility(View.VISIBLE);
                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                    loading.setVisibility(View.GONE);

                }
            }
        });


        final SharedPreferences getPref= PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean resultCanViewAttendance=getPref.getString(getResources().getString(R.string.pref_CanViewAttendance),"").equals("true");

        // The first load uses the same permission check as a refresh, but keeps the existing empty
        // list and adapter.
        if (resultCanViewAttendance){
            fetchService();
        }else{

            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setVisibility(View.VISIBLE);
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.setVisibility(View.GONE);

        }
    }








    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_list, container, false);
        mRootView=view.findViewById(R.id.my_recycler_view);
        textNoInternet=view.findViewById(R.id.textNoInternet);
        loading=view.findViewById(R.id.loading);
        swiperefresh=view.findViewById(R.id.swiperefresh);
        imgWarning=view.findViewById(R.id.imgWarning);
        // The warning image starts hidden and is shown only for the no-permission and empty-result
        // states.
        imgWarning.setVisibility(View.GONE);
        // Tints the spinner with the primary color; MULTIPLY combines that color with the
        // drawable's own pixels.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        return view;
    }




    public static Fragment newInstance() {
        return new NotLateAttendanceFragment();
    }

    /**
     * Adapter that reports a fixed number of rows, each inflated from the employee item layout
     * with nothing bound to it.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @NonNull
        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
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

    // fetch the attendances that are not late for the selected (or current) date
    public void fetchService(){
        // Returns early when detached, since getResources and getActivity below need an attached
        // fragment.
        if (!isAdded()) { return; }
        // Captured so the callback can tell whether a refresh has replaced dataList since this
        // request started.
        final List<DataAttendance> targetList = dataList;
        loading.setVisibility(View.VISIBLE);
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try{
            // The token and employee ID both default to the empty string when not stored, and the
            // request is still sent with those values.
            String pref_token_def = "";
            String pref_token=getResources().getString(R.string.pref_token);
            SharedPreferences getPrefs= PreferenceManager.getDefaultSharedPreferences(getActivity());
            pref_token_def = getPrefs.getString(pref_token, pref_token_def);


            String pref_employeeID_def = "";

            pref_token=getResources().getString(R.string.pref_employeeid);
            pref_employeeID_def = getPrefs.getString(pref_token, pref_employeeID_def);

            Map<String,String> requestData = new HashMap<>();
            requestData.put("employeeID",pref_employeeID_def);
            // A stored day-off start date, when non-empty, is sent as the filter unchanged;
            // otherwise today's date from the device clock is formatted as year, month and day
            // joined by hyphens.
            if(!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_start),"").isEmpty())
            requestData.put("dateFilter",PreferenceManager.getDefaultSharedPreferences(getContext()).getString(this.getResources().getString(R.string.pref_dayoff_start),""));
            else {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c.getTime());
                requestData.put("dateFilter", formattedDate);
            }
            // A new client and Retrofit instance are built on every call; the same
            // AppConstants.TIMEOUT_REQUEST value, in seconds, bounds connect, read and write.
            OkHttpClient okHttpClient=new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            // The token goes in as the first argument, and the employee ID and date filter go in
            // as the map.
            Call<ResponseDataAttendance> webCall =  apiInterface.getAttendanceTidakTelatHariIni(pref_token_def,requestData);


            // enqueue runs the request off the main thread and delivers its callbacks on Android's
            // main thread, where views may be touched.
            webCall.enqueue(new Callback<ResponseDataAttendance>() {
                @Override
                public void onResponse(Call<ResponseDataAttendance> call, Response<ResponseDataAttendance> response) {
                    if(response.isSuccessful()) {
                        // Checked before touching views, because the user may have left the
                        // fragment while the request was in flight.
                        if (!isAdded()) { return; }
                        // A response for a list that a refresh has since replaced is dropped.
                        if (targetList != dataList) { return; }
                        // Only error code zero is processed; any other code just hides the loading
                        // bar and leaves the list and messages as they were.
                        if(response.body().getErrCode()==0) {
                            // Rows are appended to the list this request started with, which a
                            // refresh has just emptied by replacing it.
                            if(response.body().getData().size()>0){
                                existLoad.add("Reload");
                                dataList.addAll(response.body().getData());
                                cAdapter.notifyDataSetChanged();

                            }
                            else{
                                existLoad.add("Reload");


                                // An empty result shows the message view and the empty-data image
                                // instead of rows.
                                textNoInternet.setVisibility(View.VISIBLE);
                                imgWarning.setVisibility(View.VISIBLE);

                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));


                            }
                            loading.setVisibility(View.GONE);

                        }
                        else {

                            loading.setVisibility(View.GONE);

                        }
                        // Hides the loading bar on every successful HTTP response, covering both
                        // error-code paths.
                        loading.setVisibility(View.GONE);

                    }else if(!response.isSuccessful()){
                        if (!isAdded()) { return; }
                        // The toast is wrapped so that a failure to show it does not stop the
                        // loading bar from being hidden.
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){}
                        loading.setVisibility(View.GONE);
                        Log.v("DoneFragment","tidak sukses");
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataAttendance> call, Throwable t) {
                    if (!isAdded()) { return; }
                    Log.v("DoneFragment","on failure");
                    loading.setVisibility(View.GONE);
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){}
                }
            });
        }catch(Exception e){
            // Catches exceptions thrown synchronously while reading preferences or building the
            // client and call, such as a malformed base URL that Retrofit rejects.
            if (!isAdded()) { return; }
            Log.v("DoneFragment","masuk catch");
            if (!isAdded()) { return; }
            loading.setVisibility(View.GONE);
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }
    /**
     * Plain holder for the rows of FakePageAdapter; it keeps no view references of its own.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {

        FakePageVH(View itemView) {
            super(itemView);
        }
    }




}

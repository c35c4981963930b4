/*
 * Shows one task's details and lets the user act on it: view its items, see progress and status
 * counts, filter those counts by a date range, contact the assigned employee, and delete the task.
 * onCreate wires the views, then loads the task by its header ID, read either from a JSON "detail"
 * extra or from a notification-style extra handled in onNewIntent. DetailTask fetches the data
 * over Retrofit and passes it to ShowData, which fills every view. ShowData also sets the fields
 * that later calls need: id for DeleteData, EmployeeId for FilterTanggal, and MinDate/MaxDate for
 * the date pickers. It writes the start and end dates to shared preferences, where
 * ShowEFilterSummary reads them back. FilterTanggal refreshes only the counts, their percentages
 * and the bar chart that loadChart draws.
 */
package app.beltetec.hras;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.DetailTaskAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataTask;
import app.beltetec.hras.model.DataTaskIDDetail;
import app.beltetec.hras.model.DataTaskIDDetailItem;
import app.beltetec.hras.model.HorizontalChartHasil;
import app.beltetec.hras.model.ResponseDataTaskIDDetail;
import app.beltetec.hras.model.ResponseFilterTanggalTask;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * An activity that depends on call order. Most of its mutable fields stay at their defaults until
 * ShowData has run at least once after a successful fetch, so the handlers that read them (delete,
 * filter, item click) only make sense once the detail data has loaded.
 */
public class DetailTaskActivity extends AppCompatActivity {
    private DetailTaskAdapter cAdapter;
    RecyclerView recyclerView;
    /**
     * The same list instance is handed to DetailTaskAdapter in onCreate, so ShowData refills it in
     * place rather than replacing it; a new list here would leave the adapter showing stale rows.
     */
    private List<DataTaskIDDetailItem> dataList  = new ArrayList<>();
    /**
     * Header ID of the loaded task, copied from the response in ShowData and sent by DeleteData;
     * it is 0 before the first successful load.
     */
    private int id;
    private ScrollView scrollView;
    public TextView txtCatatan,txtLevel,txtCompany,txtCreator,txtTanggal,mTxtNote,txtOrganisasi,txtPerformance,txtCutoff,
            txtFinishPerformance,txtOngoingPerformance,txtExpiredPerformance,txtTanggalKadaluarsa,profil_nama,profil_role,profil_email,profil_phone,
    txtSum,txtRange,txtTipe,txtTotalSelesai,txtTotalBelumSelesai,txtTotalExpired;
    private TextView txtProgress;
    private ProgressBar progressBar;
    private ImageView mImageView,imgTipe,mIconStatus,profile_image,imgContact;
    DataTask dataTask;
    private CardView mLayoutImage,mLayoutImages;
    private Button btnHapus;
    SweetAlertDialog loading;
    private TableRow trExpiredDate;
    private MessageDialog messageDialog;
    /**
     * Finished-item count over total items, e.g. "2/3", built in ShowData and forwarded to the
     * item detail screen when a finished row is tapped.
     */
    String Sum = "";
    private HorizontalBarChart chart;
    /**
     * Chart rows in bar order (index 0 expired, 1 selesai, 2 belum_selesai); loadChart fills it
     * and DayAxisValueFormatter reads it by bar index to label the axis, so both must agree on
     * this order.
     */
    List<HorizontalChartHasil> hasilArrayList = new ArrayList<>();
    private LinearLayout llFilterTanggal;
    /**
     * Request code passed with the CALL_PHONE permission request from the contact sheet's call
     * action.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * Employee ID of the task's first assigned employee, set in ShowData and sent as the
     * "EmployeeId" parameter by FilterTanggal.
     */
    String EmployeeId = "";

    /**
     * mStartDate and mEndDate hold the filter range as yyyy-MM-dd strings chosen in the filter
     * sheet; MinDate and MaxDate, set in ShowData, are the lower and upper limits both date
     * pickers allow.
     */
    String mStartDate = "",mEndDate = "",MinDate = "",MaxDate = "";


    /**
     * Leaving by the back key clears the pref_onbackpress_filter preference to an empty string,
     * the same as the toolbar home branch in onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).
                edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language is applied before any string resource is read for the title, so the
        // title and the layout come out in the chosen language.
        MyContextWrapper.refreshBahasa(DetailTaskActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.task_detail));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        setContentView(R.layout.activity_detail_task);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson returns null when the "detail" extra is absent, which sends control to the
        // onNewIntent branch at the end of onCreate instead of loading from a DataTask object.
        dataTask = new Gson().fromJson(getIntent().getStringExtra("detail"), DataTask.class);

        trExpiredDate = findViewById(R.id.trExpiredDate);
        // The expiry row stays hidden unless ShowData finds a real due date.
        trExpiredDate.setVisibility(View.GONE);
        txtTanggalKadaluarsa = findViewById(R.id.txtTanggalKadaluarsa);
        mTxtNote = findViewById(R.id.mTxtNote);
        imgTipe = findViewById(R.id.imgTipe);
        txtTanggal = findViewById(R.id.txtTanggal);
        txtCreator = findViewById(R.id.txtCreator);
        txtCatatan = findViewById(R.id.txtCatatan);
        mImageView = findViewById(R.id.mImageView);
        scrollView = findViewById(R.id.scrollView);
        // The whole content stays hidden until DetailTask gets a successful response, so a failed
        // load shows only the error dialog and never half-filled views.
        scrollView.setVisibility(View.GONE);
        messageDialog = new MessageDialog();
        btnHapus = findViewById(R.id.btnHapus);
        // Hidden by default; ShowData reveals the delete button only when the current user created
        // the task and no item is finished yet.
        btnHapus.setVisibility(View.GONE);



        mLayoutImages = findViewById(R.id.mLayoutImages);
        // One progress dialog is shared by DetailTask, DeleteData and FilterTanggal; each shows it
        // first and dismisses it on every outcome, success, error code, HTTP failure, network
        // failure or exception. It cannot be cancelled, so the user waits for the call to end.
        loading = new SweetAlertDialog(DetailTaskActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        txtLevel = findViewById(R.id.txtLevel);
        txtCompany = findViewById(R.id.txtCompany);
        profile_image = findViewById(R.id.profile_image);
        imgContact = findViewById(R.id.imgContact);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        txtTipe = findViewById(R.id.txtTipe);

        txtPerformance = findViewById(R.id.txtPerformance);
        txtCutoff = findViewById(R.id.txtCutoff);
        txtFinishPerformance = findViewById(R.id.txtFinishPerformance);
        txtOngoingPerformance = findViewById(R.id.txtOngoingPerformance);
        txtExpiredPerformance = findViewById(R.id.txtExpiredPerformance);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        txtProgress = findViewById(R.id.txtProgress);
        progressBar.setProgress(0);
        txtRange = findViewById(R.id.txtRange);
        txtTotalSelesai = findViewById(R.id.txtTotalSelesai);
        txtTotalBelumSelesai = findViewById(R.id.txtTotalBelumSelesai);
        txtTotalExpired = findViewById(R.id.txtTotalExpired);

        recyclerView = findViewById(R.id.recyclerView);
        txtSum = findViewById(R.id.txtSum);
        llFilterTanggal = findViewById(R.id.llFilterTanggal);
        // Tapping the date-range row opens the filter sheet, which lets the user change the range
        // and refresh the status counts.
        llFilterTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowEFilterSummary();
            }
        });


        // Static chart styling: no description, legend, left-axis labels or grid lines, and no
        // pinch zoom. The data and the axis formatters are applied later, by loadChart, each time
        // counts arrive.
        chart = findViewById(R.id.chart1);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setNoDataTextColor(getResources().getColor(R.color.color_black));
        chart.setNoDataText(getResources().getString(R.string.title_tidak_ada_data));
        chart.getAxisLeft().setDrawLabels(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLinesBehindData(false);

        // The adapter shares dataList; rows appear only after ShowData fills that list and calls
        // notifyDataSetChanged.
        cAdapter = new DetailTaskAdapter(dataList,this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.setAdapter(cAdapter);

        //event klik activity
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Only finished items open the detail screen. The item goes across as JSON,
                // together with the employee photo URL from dataTask and the Sum string. An
                // unfinished item shows an info toast instead.
                DataTaskIDDetailItem item = dataList.get(position);
                if (item.isIsFinish()){
                    Intent intent = new Intent(DetailTaskActivity.this, DetailTaskDetailActivity.class);
                    intent.putExtra("detail", new Gson().toJson(item));
                    intent.putExtra("employeeImage",dataTask.getEmployeePhotoUrl());
                    intent.putExtra("Sum",Sum);
                    startActivity(intent);
                }else{
                    MDToast.makeText(DetailTaskActivity.this, getResources().getString(R.string.title_item_belum_selesai), MDToast.LENGTH_LONG, MDToast.TYPE_INFO).show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        //event klik delete
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion always asks for confirmation first; DeleteData runs only from the
                // confirm callback.
                messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation)
                        ,getResources().getString(R.string.title_apakah_anda_yakin),DetailTaskActivity.this,() -> DeleteData());
            }
        });


        // A DataTask parsed from the "detail" extra supplies the header ID directly. Otherwise the
        // launching intent's extras are searched by the same routine that handles new intents.
        if (dataTask != null){
            DetailTask(dataTask.getTaskHeaderID());
            Log.e("TaskID",""+dataTask.getTaskHeaderID());
        }else{
            onNewIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {

                    // The value is parsed as an int through its string form. A non-numeric value
                    // throws, the exception is swallowed by the surrounding catch, and any keys
                    // not yet checked are skipped. Each matching key starts its own DetailTask
                    // call.
                    if (key.toLowerCase().contains("body")){
                        int body = Integer.parseInt(""+extras.get(key));
                        dataTask = new DataTask();
                        dataTask.setTaskHeaderID(Integer.parseInt(String.valueOf(body)));
                        DetailTask(body);
                        // Sets the pref_dayoff_notif preference to "1" after a load started from
                        // this path.
                        PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).edit().
                                putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                    }



                }
            }
        }catch (Exception e){

        }
    }

    //Get Task Detail
    public void DetailTask(int id){
        // Loads one task by header ID. The request carries the stored token, or an empty string if
        // none is saved, and is sent asynchronously, so ShowData runs later on the callback rather
        // than before this method returns.
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this)
                    .getString(getResources().getString(R.string.pref_token), "");

            // A fresh OkHttp client and Retrofit instance are built for every call, with connect,
            // read and write timeouts all set to AppConstants.TIMEOUT_REQUEST seconds and Gson for
            // parsing the JSON body.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url)).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataTaskIDDetail> call = service.getTaskDetail(token,String.valueOf(id));
            call.enqueue(new retrofit2.Callback<ResponseDataTaskIDDetail>() {
                @Override
                public void onResponse(Call<ResponseDataTaskIDDetail>call, Response<ResponseDataTaskIDDetail> response) {
                    // Two levels of success apply: HTTP must be 2xx, and then the body's ErrCode
                    // must be 0. A non-zero ErrCode shows the server's own message; a non-2xx
                    // status shows the generic loading_error text.
                    if (response.isSuccessful() == true) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // The content becomes visible before ShowData fills it; both happen in
                            // the same callback, so the user does not see empty views.
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getData());
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,response.body().getErrMessage());
                        }
                    }else{
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,getResources().getString(R.string.loading_error));
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataTaskIDDetail>call, Throwable t) {
                    // Network-level failures, such as a timeout or no connection, end here and
                    // show the generic error; nothing is retried.
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,getResources().getString(R.string.loading_error));
                }
            });
        }catch (Exception e){
            // Covers exceptions thrown while building or enqueuing the request, so the progress
            // dialog is never left open.
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,getResources().getString(R.string.loading_error));
        }
    }

    //Delete Data Task
    public void DeleteData(){
        // Deletes the task whose header ID ShowData stored in id. The delete button is only made
        // visible inside ShowData, so in normal use id already holds the loaded header.
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this)
                    .getString(getResources().getString(R.string.pref_token), "");
            String head_id = String.valueOf(id);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url)).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The arguments go in the order the deleteTask method declares, header ID first and
            // token second, which is the reverse of getTaskDetail's order.
            Call<ResponseGeneral> call = service.deleteTask(head_id,token);
            call.enqueue(new retrofit2.Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral>call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful() == true) {
                        if (response.body().getErrCode() == 0) {
                            // After a successful delete, the pref_dayoff_flag preference is reset
                            // to "0" before the success dialog appears.
                            PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            // The task list is reopened only when the user confirms the success
                            // dialog. CLEAR_TOP together with NEW_TASK removes the activities
                            // stacked above an existing TaskActivity, this one included.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses),null,DetailTaskActivity.this,() -> {
                                Intent intent = new Intent(DetailTaskActivity.this, TaskActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });

                        } else {
                            loading.dismiss();
                            try {
                                // Failure responses show the title with an empty message.
                                // Exceptions from showing the dialog are swallowed so the callback
                                // cannot crash.
                                messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,"");
                            }catch (Exception e){

                            }
                        }
                    }else{
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,"");
                        }catch (Exception e){

                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseGeneral>call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,getResources().getString(R.string.loading_error));
                    }catch (Exception e){

                    }
                }
            });
        }catch (Exception e){
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,getResources().getString(R.string.loading_error));
            }catch (Exception a){

            }
        }
    }

    // Rounds half up, except that an exact .5 is rounded down
    public static int math(float num)
    {
        // Worked cases: num 2.7 gives diff 3.2, rounded 3, remainder 0.2, result 3. num 2.5 gives
        // diff 3.0 and remainder 0, so it returns (int) 2.5 = 2. num 2.4 gives diff 2.9, rounded
        // 2, result 2.
        float diff = num + 0.5F;
        int rounded = (int) diff;

        // For a whole-number input such as 66, diff is 66.5 and the remainder is 0.5, so the
        // result is rounded, which is 66, the input unchanged.
        if ((diff - rounded) % 2.0F == 0.0F)
            return (int) num;
        else
            return rounded;

    }

    //Bind Data
    @SuppressLint("SetTextI18n")
    private void ShowData(final List<DataTaskIDDetail> data) {

        // Only the first element of the response list is read. These two dates become the minimum
        // and maximum selectable dates in both filter pickers.
        MinDate = data.get(0).getDateMax();
        MaxDate = data.get(0).getDateEnd();

        // The chart is drawn from the overall totals first; FilterTanggal calls loadChart again
        // later with the counts for a filtered range.
        loadChart(data.get(0).getTaskExpired(),data.get(0).getTaskFinish(),
                data.get(0).getTaskOngoing());

        // Only the first assigned employee is used, here and for the whole profile block below.
        EmployeeId = String.valueOf(data.get(0).getEmployees().get(0).getEmployeeID());
        // Stored for DeleteData, so deletion targets the header the server returned rather than
        // the ID used to request it.
        id = data.get(0).getHeader().getTaskHeaderID();
        if (data.get(0).getHeader().getDateCreated() != null) {
            txtTanggal.setText(DefaultFormatter.changeFormatDateWithDayName(data.get(0).getHeader().getDateCreated()));
        }

        // A due date string containing "0001" keeps the expiry row hidden. Any other value is
        // formatted without the time and makes the row visible.
        if (!data.get(0).getHeader().getDueDate().contains("0001")) {
            txtTanggalKadaluarsa.setText(DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getHeader().getDueDate()));
            trExpiredDate.setVisibility(View.VISIBLE);
        }

        String ScheduleType = "";

        // Maps the schedule type: null or 0 gives title_sekali, 1 gives title_setiap_hari, 2 gives
        // title_setiap_minggu, and any other value, negatives included, gives title_setiap_bulan.
        if (data.get(0).getHeader().getTaskScheduleType() != null) {
            if (data.get(0).getHeader().getTaskScheduleType() == 0) {
                ScheduleType = getResources().getString(R.string.title_sekali);
            } else if (data.get(0).getHeader().getTaskScheduleType() == 1) {
                ScheduleType = getResources().getString(R.string.title_setiap_hari);
            } else  if (data.get(0).getHeader().getTaskScheduleType() == 2){
                ScheduleType = getResources().getString(R.string.title_setiap_minggu);
            }else{
                ScheduleType = getResources().getString(R.string.title_setiap_bulan);
            }
        }else{
            ScheduleType = getResources().getString(R.string.title_sekali);
        }

        txtTipe.setText(ScheduleType);
        txtLevel.setText(data.get(0).getEmployeeLevel());
        txtCompany.setText(data.get(0).getEmployeeCompanyName());
        txtCreator.setText(data.get(0).getCreator().get(0).getFirstName() + " "+data.get(0).getCreator().get(0).getLastName());
        txtCatatan.setText(data.get(0).getHeader().getTaskName());
        mTxtNote.setText(data.get(0).getHeader().getNote());

        boolean mDateStart = data.get(0).getDateStart() != null;
        boolean mDateEnd = data.get(0).getDateEnd() != null;
        // The range label and the stored filter range are set only when both dates are present.
        // Otherwise txtRange keeps its layout text and the preferences keep whatever range was
        // saved before.
        if (mDateStart & mDateEnd){

            txtRange.setText(DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getDateStart())
                    +" - "
                    +DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getDateEnd()));
            // The range is stored as yyyy-MM-dd strings. ShowEFilterSummary reads them back and
            // parses them with that same pattern, so the two formats must stay in step.
            PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).
                    edit().putString(getResources().getString(R.string.pref_dayoff_start_task),DefaultFormatter.changeFormatDateYearMonthDay(data.get(0).getDateStart()))
                    .putString(getResources().getString(R.string.pref_dayoff_end_task),DefaultFormatter.changeFormatDateYearMonthDay(data.get(0).getDateEnd())).apply();
        }

        // When all three counts are 0, every percentage is forced to 0; without this guard,
        // dividing by a zero total would give NaN.
        boolean isDataKosong = data.get(0).getTaskExpired() == 0 && data.get(0).getTaskFinish() == 0 &&
                data.get(0).getTaskOngoing() == 0;

        double total = data.get(0).getTaskExpired() + data.get(0).getTaskFinish() + data.get(0).getTaskOngoing();
        // Each count is multiplied by 100 as an int, then divided by the double total. Example:
        // ongoing 1, finish 2, expired 0 gives total 3, so ongoing is 33.33... and finish is
        // 66.66....
        double TotalItem2 = isDataKosong ? 0 :  (data.get(0).getTaskOngoing() * 100) / total;
        double TotalItem3 = isDataKosong ? 0 :  (data.get(0).getTaskFinish() * 100) / total;
        double TotalItem4 = isDataKosong ? 0 :  (data.get(0).getTaskExpired() * 100) / total;

        // "#.##" keeps at most two decimals and drops trailing zeros. So 33.333 shows as "33.33",
        // 66.666 as "66.67", 50.0 as "50" and 0 as "0", giving labels such as "2 (66.67%)".
        DecimalFormat df = new DecimalFormat("#.##");

        txtTotalBelumSelesai.setText(String.valueOf(data.get(0).getTaskOngoing())
                + " (" + df.format(TotalItem2) + "%)");

        txtTotalSelesai.setText(String.valueOf(data.get(0).getTaskFinish())
                + " (" + df.format(TotalItem3) + "%)");

        txtTotalExpired.setText(String.valueOf(data.get(0).getTaskExpired())
               + " (" + df.format(TotalItem4) + "%)");

        // The performance block is optional. Without it only the plain title_performa label is
        // set, and the cutoff and performance count views keep their layout text.
        if (data.get(0).getPerformance() != null) {
            if (data.get(0).getPerformance().getPercentFinish() != null) {
                txtPerformance.setText(getResources().getString(R.string.title_performa) + " : " +
                        df.format(data.get(0).getPerformance().getPercentFinish()) + "%");
            } else {
                txtPerformance.setText(getResources().getString(R.string.title_performa));
            }

            if (data.get(0).getPerformance().getDateCutOffStart() != null && data.get(0).getPerformance().getDateCutOffEnd() != null) {
                txtCutoff.setText(DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getPerformance().getDateCutOffStart())
                        + " - " + DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getPerformance().getDateCutOffEnd()));
            } else {
                txtCutoff.setText(getResources().getString(R.string.no_cutoff));
            }

            // All three counts must be present before any of them is shown. Only the finish
            // percentage is checked for null; the ongoing and expired percentages are formatted
            // directly.
            if (data.get(0).getPerformance().getFinish() != null && data.get(0).getPerformance().getOngoing() != null && data.get(0).getPerformance().getExpired() != null) {
                txtFinishPerformance.setText(data.get(0).getPerformance().getFinish().toString()
                        + (data.get(0).getPerformance().getPercentFinish() != null
                        ? " (" + df.format(data.get(0).getPerformance().getPercentFinish()) + "%)" : ""));

                txtOngoingPerformance.setText(data.get(0).getPerformance().getOngoing().toString()
                        + " (" + df.format(data.get(0).getPerformance().getPercentOngoing()) + "%)");

                txtExpiredPerformance.setText(data.get(0).getPerformance().getExpired().toString()
                        + " (" + df.format(data.get(0).getPerformance().getPercentExpired()) + "%)");
            }
        }else{
            txtPerformance.setText(getResources().getString(R.string.title_performa));
        }


        // The expired state decides the icon before the finished state, so an expired task shows
        // the expired icon even if its header is marked finished.
        if (!data.get(0).getIsExpired()) {
            if (data.get(0).getHeader().isIsFinish()) {
                imgTipe.setImageDrawable(getResources().getDrawable(R.drawable.ic_task_success));
            } else {
                imgTipe.setImageDrawable(getResources().getDrawable(R.drawable.ic_task_pending));
            }
        }else{
            imgTipe.setImageDrawable(getResources().getDrawable(R.drawable.ic_task_expired));
        }

        // Counts finished items in the detail list. This drives the "done/total" text, the
        // progress bar and whether deletion is offered.
        int finishedCount = 0;
        for (int i = 0; i < data.get(0).getDetail().size(); i++) {
            if (data.get(0).getDetail().get(i).isIsFinish()) {
                finishedCount = finishedCount + 1;
            }
        }

        txtSum.setText(String.valueOf(finishedCount) + "/" + String.valueOf(data.get(0).getDetail().size()));
        Sum = String.valueOf(finishedCount) + "/" + String.valueOf(data.get(0).getDetail().size());
        // The percentage uses int division before widening to float, so the fraction is cut off.
        // For example, 2 of 3 items gives 200 / 3 = 66, then math(66) returns 66, and the bar
        // shows 66, not 67.
        float count = ((finishedCount *100) / data.get(0).getDetail().size());


        txtProgress.setText(math(count)+"%");
        progressBar.setProgress(math(count));

        String mGetEmployeeID = PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this)
                .getString(getResources().getString(R.string.pref_employeeid), "");

        boolean mFlag = finishedCount == 0;

        // Delete is offered only when the header's creator ID equals the logged-in employee ID
        // from preferences and no item is finished yet. The single & evaluates both sides every
        // time.
        if(data.get(0).getHeader().getCreatorID() == Integer.valueOf(mGetEmployeeID) & mFlag){
            btnHapus.setVisibility(View.VISIBLE);
        }

        // Disk and memory caching are both off for this load, so the employee photo is downloaded
        // again each time the details are shown.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        // Leaders get a star drawable to the right of their name; otherwise the compound drawables
        // are cleared, so a leftover star from earlier data does not remain.
        if (data.get(0).getEmployeeIsLeader()){
            profil_nama.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.star_is_leasder), null );
        }else{
            profil_nama.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
        }
        // Missing fields are shown as a single space, and the organisation line joins organisation
        // and position with "  |  ". The name check tests only the first name, so a null last name
        // would print as "null".
        profil_nama.setText(data.get(0).getEmployees().get(0).getFirstName() != null ? data.get(0).getEmployees().get(0).getFirstName() + " "+ data.get(0).getEmployees().get(0).getLastName(): " ");
        profil_role.setText(data.get(0).getEmployees().get(0).getNik() != null ? data.get(0).getEmployees().get(0).getNik(): " ");
        profil_email.setText(data.get(0).getEmployees().get(0).getEmail() != null ? data.get(0).getEmployees().get(0).getEmail(): " ");
        profil_phone.setText(data.get(0).getEmployees().get(0).getPhone() != null ? data.get(0).getEmployees().get(0).getPhone(): " ");
        txtOrganisasi.setText(data.get(0).getOrganizations() != null ? data.get(0).getOrganizations()+"  |  "+data.get(0).getEmployeePosition(): " ");

        // The contact sheet is wired only when the employee has a non-empty phone number. The icon
        // is hidden when that employee is the logged-in user. With no phone number it stays
        // visible but gets no click listener here.
        if (data.get(0).getEmployees().get(0).getPhone() != null && !data.get(0).getEmployees().get(0).getPhone().equals("")){
            String mEmployeeID = PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).getString(getResources().getString(R.string.pref_employeeid), "");
            if (!String.valueOf(data.get(0).getEmployees().get(0).getEmployeeID()).equals(mEmployeeID)){
                imgContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contact sheet is inflated anew on every tap. Each action dismisses
                        // the sheet before it acts, and the action handlers read the phone number
                        // from data when tapped.
                        final BottomSheetDialog bt = new BottomSheetDialog(DetailTaskActivity.this, R.style.SheetDialog);
                        View sheetView = LayoutInflater.from(DetailTaskActivity.this).inflate(R.layout.dialog_contact, null);
                        final LinearLayout llClose = ((LinearLayout) sheetView.findViewById(R.id.llClose));
                        llClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();
                            }
                        });

                        final LinearLayout llCall = ((LinearLayout) sheetView.findViewById(R.id.llCall));
                        llCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();
                                if (!data.get(0).getEmployees().get(0).getPhone().equals("") && data.get(0).getEmployees().get(0).getPhone() != null){
                                    // If CALL_PHONE is not yet granted, this branch only asks for
                                    // it and does not place the call, so the user taps Call again
                                    // after granting.
                                    if (ActivityCompat.checkSelfPermission(DetailTaskActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(DetailTaskActivity.this,
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                REQUEST_PHONE_CALL);
                                    } else {
                                        Intent ii = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.get(0).getEmployees().get(0).getPhone().trim()));
                                        // The call intent is started from the application context,
                                        // which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                                        // required for the launch to succeed.
                                        ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getApplicationContext().startActivity(ii);
                                    }
                                }else{
                                    MDToast.makeText(DetailTaskActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });

                        final LinearLayout llSend = ((LinearLayout) sheetView.findViewById(R.id.llSend));
                        // An smsto: URI with ACTION_SENDTO opens a messaging app already addressed
                        // to the trimmed number.
                        llSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();
                                if (!data.get(0).getEmployees().get(0).getPhone().equals("") && data.get(0).getEmployees().get(0).getPhone() != null){
                                    Uri uri = Uri.parse("smsto:" + data.get(0).getEmployees().get(0).getPhone().trim());
                                    Intent ii = new Intent(Intent.ACTION_SENDTO, uri);
                                    ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(ii);
                                }else{
                                    MDToast.makeText(DetailTaskActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }

                            }
                        });

                        final LinearLayout llSave = ((LinearLayout) sheetView.findViewById(R.id.llSave));
                        llSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();
                                // Opens the system insert-contact screen prefilled with the
                                // employee's full name and untrimmed phone number; request code 1
                                // is passed with it.
                                if (!data.get(0).getEmployees().get(0).getPhone().equals("") && data.get(0).getEmployees().get(0).getPhone() != null){
                                    String name = data.get(0).getEmployees().get(0).getFirstName() + " "+ data.get(0).getEmployees().get(0).getLastName();
                                    String phone = data.get(0).getEmployees().get(0).getPhone();
                                    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                    intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                            .putExtra(ContactsContract.Intents.Insert.PHONE, phone);

                                    startActivityForResult(intent, 1);
                                }else{
                                    MDToast.makeText(DetailTaskActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });

                        final LinearLayout llChat = ((LinearLayout) sheetView.findViewById(R.id.llChat));
                        llChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();
                                if (!data.get(0).getEmployees().get(0).getPhone().equals("") && data.get(0).getEmployees().get(0).getPhone() != null){
                                    // Passes the trimmed number and an empty message to
                                    // ActionContact.ChatWhatsApp.
                                    ActionContact.ChatWhatsApp(DetailTaskActivity.this, data.get(0).getEmployees().get(0).getPhone().trim(),"");
                                }else{
                                    MDToast.makeText(DetailTaskActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });

                        final TextView txtNama = ((TextView) sheetView.findViewById(R.id.txtNama));
                        txtNama.setText(data.get(0).getEmployees().get(0).getFirstName() + " "+ data.get(0).getEmployees().get(0).getLastName());

                        bt.setContentView(sheetView);
                        bt.show();
                    }
                });
            }else{
                imgContact.setVisibility(View.GONE);
            }
        }



        if (data.get(0).getEmployees().get(0).getPhotoUrl() != null) {
            // The stored photo URL is a path appended to base_url. If the load fails, Glide shows
            // the profile drawable instead.
            Glide.with(DetailTaskActivity.this)
                    .load(getResources().getString(R.string.base_url)+data.get(0).getEmployees().get(0).getPhotoUrl())
                    .apply(options)
                    .error(Glide.with(profile_image).load(R.drawable.profile))
                    .into(profile_image);

            //event klik photo
            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The zoom screen receives the same relative photo path, without base_url.
                    Intent intent = new Intent(DetailTaskActivity.this.getApplicationContext(), ZoomPhotoActivity.class);
                    intent.putExtra("image",data.get(0).getEmployees().get(0).getPhotoUrl());
                    startActivity(intent);
                }
            });
        }else{
                // With no photo URL, a 200 by 200 drawable is built by BitmapImage.AvatarImage
                // from the task header ID and the employee name passed through
                // GeneralUtil.SplitName with 2.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.get(0).getHeader().getTaskHeaderID()),
                                                    GeneralUtil.SplitName(data.get(0).getEmployees().get(0).getFirstName()+" "+data.get(0).getEmployees().get(0).getLastName(),2),
                                                    200,200));
        }

        // Refilling the shared list in place and notifying the adapter is what makes the rows
        // appear; this must run on the main thread, which Retrofit's callback provides on this
        // platform.
        dataList.clear();
        dataList.addAll(data.get(0).getDetail());
        cAdapter.notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void ShowEFilterSummary() {
        // Builds the date-filter bottom sheet every time it opens. The two EditTexts show dates as
        // "dd MMMM yyyy", while mStartDate and mEndDate keep the yyyy-MM-dd values that are
        // actually sent.
        final BottomSheetDialog bt = new BottomSheetDialog(DetailTaskActivity.this, R.style.SheetDialog);
        View sheetView = LayoutInflater.from(DetailTaskActivity.this).inflate(R.layout.dialog_filter_ringkasan_tugas, null);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        final EditText mEdtMulai = sheetView.findViewById(R.id.mEdtMulai);
        final EditText mEdtSelesai = sheetView.findViewById(R.id.mEdtSelesai);
        Button btnApprove = sheetView.findViewById(R.id.btnApproveRequest);

        // The sheet opens fully expanded, so the date fields and the approve button show without
        // dragging.
        bt.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bt.setContentView(sheetView);
        bt.show();

        final LinearLayout llClose = ((LinearLayout) sheetView.findViewById(R.id.llClose));
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt.dismiss();
            }
        });

        // The pickers start from the range last saved to preferences by ShowData or by a
        // successful FilterTanggal. Any picks left in the fields from an earlier cancelled or
        // failed filter are overwritten here.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_start_task), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).getString(getResources().getString(R.string.pref_dayoff_end_task), "");

        mEdtMulai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonthShort(mStartDate));
        mEdtSelesai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonthShort(mEndDate));

        // Opens a date picker preset to the current start date and limited to MinDate through
        // MaxDate. If any of the three strings fails to parse, for example when the stored range
        // is empty, the exception is swallowed and no picker appears.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date mDate = sdf.parse(mStartDate);
                    Date MinDatess = sdf.parse(MinDate);
                    Date MaxDatess = sdf.parse(MaxDate);
                    Calendar newDate = Calendar.getInstance();
                    Calendar MinDay = Calendar.getInstance();
                    Calendar MaxDay = Calendar.getInstance();
                    newDate.setTime(mDate);
                    MinDay.setTime(MinDatess);
                    MaxDay.setTime(MaxDatess);

                    Calendar mcurrentDate = Calendar.getInstance();
                    int mDay = newDate.get(Calendar.DAY_OF_MONTH);
                    int mMonth = newDate.get(Calendar.MONTH);
                    int mYear = newDate.get(Calendar.YEAR);
                    int mHour = newDate.get(Calendar.HOUR_OF_DAY);
                    int mMinute = newDate.get(Calendar.MINUTE);

                    DatePickerDialog mDatePicker = new DatePickerDialog(DetailTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            // The picker's month is zero-based, so 1 is added and single digits
                            // are zero-padded. Month index 2 and day 7 become "03" and "07" in the
                            // yyyy-MM-dd string.
                            int month = selectedmonth + 1;

                            String day = selectedday > 9 ? String.valueOf(selectedday) : "0"+String.valueOf(selectedday);
                            String months = month > 9 ? String.valueOf(month) : "0"+String.valueOf(month);

                            String strDate = selectedyear + "-" + months + "-" + day;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = sdf.parse(strDate);
                                // The value is parsed and formatted again with the same pattern,
                                // so it ends up in the same yyyy-MM-dd form; only the displayed
                                // text uses the long month name.
                                mStartDate = df.format(date.getTime());
                                mEdtMulai.setText(mViewSdf.format(date.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }
                    }, mYear, mMonth, mDay);

                    // Both pickers share the same bounds, so the end picker can choose a day
                    // before the chosen start; the order is checked only when the filter is
                    // applied.
                    mDatePicker.getDatePicker().setMinDate(MinDay.getTimeInMillis());
                    mDatePicker.getDatePicker().setMaxDate(MaxDay.getTimeInMillis());
                    mDatePicker.show();
                }catch(Exception exception)
                {
                }

            }
        });

        // Same flow as the start field, but it reads and writes mEndDate and the end field.
        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date mDate = sdf.parse(mEndDate);
                    Date MinDatess = sdf.parse(MinDate);
                    Date MaxDatess = sdf.parse(MaxDate);
                    Calendar newDate = Calendar.getInstance();
                    Calendar MinDay = Calendar.getInstance();
                    Calendar MaxDay = Calendar.getInstance();
                    newDate.setTime(mDate);
                    MinDay.setTime(MinDatess);
                    MaxDay.setTime(MaxDatess);

                    Calendar mcurrentDate = Calendar.getInstance();
                    int mDay = newDate.get(Calendar.DAY_OF_MONTH);
                    int mMonth = newDate.get(Calendar.MONTH);
                    int mYear = newDate.get(Calendar.YEAR);
                    int mHour = newDate.get(Calendar.HOUR_OF_DAY);
                    int mMinute = newDate.get(Calendar.MINUTE);

                    DatePickerDialog mDatePicker = new DatePickerDialog(DetailTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            int month = selectedmonth + 1;

                            String day = selectedday > 9 ? String.valueOf(selectedday) : "0"+String.valueOf(selectedday);
                            String months = month > 9 ? String.valueOf(month) : "0"+String.valueOf(month);

                            String strDate = selectedyear + "-" + months + "-" + day;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                date = sdf.parse(strDate);
                                mEndDate = df.format(date.getTime());
                                mEdtSelesai.setText(mViewSdf.format(date.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }



                        }
                    }, mYear, mMonth, mDay);
                    mDatePicker.getDatePicker().setMinDate(MinDay.getTimeInMillis());
                    mDatePicker.getDatePicker().setMaxDate(MaxDay.getTimeInMillis());
                    mDatePicker.show();
                }catch(Exception exception)
                {
                }

            }
        });


        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset errors.
                mEdtMulai.setError(null);
                // The empty checks look only at the displayed text. When both fields are empty,
                // focus goes to the end field, because its check runs last and overwrites
                // focusView.
                String Start = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String End = mEdtSelesai.getText().toString();

                boolean cancel = false;
                View focusView = null;

                // Check that a start date is filled in.
                if (TextUtils.isEmpty(Start)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel = true;
                }

                // Check that an end date is filled in.
                if (TextUtils.isEmpty(End)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // The order check uses the yyyy-MM-dd fields, not the displayed text. Only a
                    // passing check closes the sheet and runs FilterTanggal with those same
                    // fields.
                    boolean diff = Validation.mIsValidDateyyMMdd(mStartDate,mEndDate);
                    if (!diff){
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }else{
                        bt.dismiss();
                        FilterTanggal();
                    }
                }
            }
        });
    }

    /**
     * Returns four bar colours. MPAndroidChart colours each entry by its index, so bar 0 (expired)
     * is red, bar 1 (selesai) green and bar 2 (belum_selesai) yellow.
     */
    private int[] getColors() {

        int stacksize = 4;

        int[] colors = new int[stacksize];

        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    colors[i] = getResources().getColor(R.color.colorRedBar);
                    break;
                case 1:
                    colors[i] = getResources().getColor(R.color.colorGreenBar);
                    break;

                case 2:
                    colors[i] =  getResources().getColor(R.color.colorYellowBar);
                    break;
                case 3:
                    colors[i] =  getResources().getColor(R.color.colorPrimary);
                    break;

                default:
                    break;
            }
        }

        return colors;
    }

    /**
     * Draws three horizontal bars from the given counts. The first call creates the data set with
     * colours and value formatting; later calls only replace the entry values on the existing set,
     * so styling applied on the first call carries over.
     */
    @SuppressLint("ResourceAsColor")
    private void loadChart(Integer expired,Integer selesai, Integer belum_selesai) {

        HorizontalChartHasil hasil1 = new HorizontalChartHasil( getResources().getString(R.string.title_belum_selesai),
                                                                belum_selesai);

        HorizontalChartHasil hasil2 = new HorizontalChartHasil( getResources().getString(R.string.title_selesai),
                                                                selesai);

        HorizontalChartHasil hasil3 = new HorizontalChartHasil( getResources().getString(R.string.title_kadaluarsa),
                                                                expired);

        // Clearing before adding keeps exactly three rows, so the label lookup stays aligned with
        // entries 0 to 2 on every reload.
        hasilArrayList.clear();
        hasilArrayList.add(hasil3);
        hasilArrayList.add(hasil2);
        hasilArrayList.add(hasil1);

        // Both value axes start at 0 and step by whole numbers, which suits integer counts.
        // LargeValueFormatter shortens large numbers.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextSize(12f);
        rightAxis.setValueFormatter(new LargeValueFormatter());
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        ArrayList xLabel = new ArrayList<>();
        for (int i=0; i < hasilArrayList.size();i++){
            xLabel.add(hasilArrayList.get(i).getNama());
        }

        // In a horizontal bar chart the X axis runs along the bars' category side, so this
        // formatter turns each bar index into its status name from hasilArrayList.
        ValueFormatter formatter = new DayAxisValueFormatter(chart);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        chart.setExtraOffsets(0f, 5, 0f, 10f);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(10f);
        l.setFormToTextSpace(6f);
        l.setXEntrySpace(8f);
        // The legend is configured and then disabled, so it is never drawn; the axis labels name
        // each bar instead.
        chart.getLegend().setEnabled(false);

        ArrayList<BarEntry> entries = new ArrayList<> ();

        // Each count becomes a single-value stacked entry at x equal to its list index, which is
        // the index the label formatter reads.
        for(int i=0; i<hasilArrayList.size(); i++) {
            float total = hasilArrayList.get(i).getTotal();
            entries.add(new BarEntry(i, new float[] { total}));
        }

        BarDataSet set;

        // Reusing the existing data set needs both notify calls: one recalculates the data bounds,
        // the other tells the chart to refresh its view.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set = (BarDataSet)chart.getData().getDataSetByIndex(0);

            set.setHighLightColor(Color.TRANSPARENT);
            set.setHighLightAlpha(0);

            set.setValues(entries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
        else {

            set = new BarDataSet(entries, "");

            set.setHighLightColor(Color.TRANSPARENT);
            set.setHighLightAlpha(0);
            // Colours and value text styling are set only on this first-build path; reloads keep
            // them.
            set.setColors(getColors());
            set.setStackLabels(new String[] { "" });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setHighlightEnabled(true);
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTextColor(getResources().getColor(R.color.color_black_white));
            data.setValueTextSize(12f);

            chart.setData(data);

        }

        // Resets the minimum zoom on both axes to 1, so the chart always starts unzoomed.
        chart.setScaleMinima(1f,1f);

        // Every data set gets a 1-pixel border in the theme's foreground colour; the chart holds
        // just the one set built above.
        for (IBarDataSet sett : chart.getData().getDataSets()) {
            ((BarDataSet) sett). setBarBorderColor(getResources().getColor(R.color.color_black_white));
        }

        for (IBarDataSet sett : chart.getData().getDataSets()) {
            BarDataSet ss = (BarDataSet) sett;
            ss.getBarBorderWidth();
            ss.setBarBorderWidth(1f);
        }
        // Each load, filtered reloads included, replays a 1.5-second grow animation on both axes
        // before redrawing.
        chart.animateXY(1500, 1500);
        chart.invalidate();
    }

    /**
     * An inner, non-static class, so it can read the activity's hasilArrayList; the chart passed
     * in is stored but not used for labelling.
     */
    public class DayAxisValueFormatter extends ValueFormatter {

        private final BarLineChartBase<?> chart;

        public DayAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value) {
            // The float axis value is cast to an int index. Only 0, 1 and 2 map to rows, which
            // holds because the axis granularity is 1 and there are three entries.
            return hasilArrayList.get((int) value).getNama();
        }

    }

    //Filter Tanggal
    public void FilterTanggal(){
        // Sends the chosen range and the employee ID to the server and updates only the three
        // counts, their percentages, txtRange and the chart. The item list and the progress bar
        // keep their values from ShowData.
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this)
                    .getString(getResources().getString(R.string.pref_token), "");

            // Query values: mStartDate and mEndDate as yyyy-MM-dd from the picker, and EmployeeId
            // from ShowData, which is empty if details never loaded.
            Map<String, String> params = new HashMap<>();
            params.put("start",mStartDate);
            params.put("end",mEndDate);
            params.put("EmployeeId",EmployeeId);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url)).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseFilterTanggalTask> call = service.getFilterTanggalTask(token,params);
            call.enqueue(new retrofit2.Callback<ResponseFilterTanggalTask>() {
                @Override
                public void onResponse(Call<ResponseFilterTanggalTask>call, Response<ResponseFilterTanggalTask> response) {
                    if (response.isSuccessful() == true) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();

                            // The new range is saved only after the server accepts it, so the next
                            // time the sheet opens it starts from the last range that actually
                            // loaded.
                            PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).edit().
                                    putString(getResources().getString(R.string.pref_dayoff_start_task), mStartDate)
                                    .putString(getResources().getString(R.string.pref_dayoff_end_task), mEndDate).apply();

                            txtRange.setText(DefaultFormatter.changeFormatDateWithOutHourShort(mStartDate)
                                    +" - "
                                    +DefaultFormatter.changeFormatDateWithOutHourShort(mEndDate));


                            // Same zero guard and percentage arithmetic as in ShowData, applied to
                            // the filtered counts.
                            boolean isDataKosong = (response.body().getData().getTaskExpired() == 0) && (response.body().getData().getTaskFinish() == 0) &&
                                    (response.body().getData().getTaskOngoing() == 0);

                            double total = response.body().getData().getTaskExpired() + response.body().getData().getTaskFinish() + response.body().getData().getTaskOngoing();

                            double TotalItem2 = isDataKosong ? 0 :  (response.body().getData().getTaskOngoing() * 100) / total;
                            double TotalItem3 = isDataKosong ? 0 :  (response.body().getData().getTaskFinish() * 100) / total;
                            double TotalItem4 = isDataKosong ? 0 :  (response.body().getData().getTaskExpired() * 100) / total;

                            DecimalFormat df = new DecimalFormat("#.##");

                            txtTotalBelumSelesai.setText(String.valueOf(response.body().getData().getTaskOngoing())
                                    + " (" + df.format(TotalItem2) + "%)");

                            txtTotalSelesai.setText(String.valueOf(response.body().getData().getTaskFinish())
                                    + " (" + df.format(TotalItem3) + "%)");

                            txtTotalExpired.setText(String.valueOf(response.body().getData().getTaskExpired())
                                    + " (" + df.format(TotalItem4) + "%)");

                           // Redraws through the reuse path in loadChart, because the first detail
                           // load already gave the chart its data set.
                           loadChart(response.body().getData().getTaskExpired(),response.body().getData().getTaskFinish(),
                                    response.body().getData().getTaskOngoing());

                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,response.body().getErrMessage());
                        }
                    }else{
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,getResources().getString(R.string.loading_error));
                    }
                }
                @Override
                public void onFailure(Call<ResponseFilterTanggalTask>call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,getResources().getString(R.string.loading_error));
                }
            });
        }catch (Exception e){
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTaskActivity.this,getResources().getString(R.string.title_gagal) ,getResources().getString(R.string.loading_error));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home action clears the pref_onbackpress_filter preference and closes the
        // screen, matching the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(DetailTaskActivity.this).
                        edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored language each time the activity comes back to the foreground, so a
        // language changed elsewhere takes effect on return.
        MyContextWrapper.refreshBahasa(DetailTaskActivity.this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved language before any resources load; with no saved
        // value it falls back to "en".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        if(lang.equals("") || lang.equals(null)){
            lang = "en";
        }

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }

}

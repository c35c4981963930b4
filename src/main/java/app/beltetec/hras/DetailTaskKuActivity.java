/*
 * Shows one task header with its assigned employee, creator, schedule, status counts, a horizontal
 * bar chart and a tappable list of sub-items, all loaded from the server by task header id. The id
 * comes from a JSON DataTask in the "detail" extra or, when that extra is absent, from any extra
 * whose key contains "body". onResume then runs DetailTask, whose response is kept in taskDetail
 * and rendered by ShowData into the views, dataList and the chart. Server time fetched by
 * mGetServerTim is kept in dateTemp and compared with the header due date before an unfinished
 * item may be opened for update. A date-range sheet feeds FilterTanggal, which redraws only the
 * counts and the chart, and the current range is kept in shared preferences between ShowData, the
 * sheet and FilterTanggal.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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
import app.beltetec.hras.model.ResponseServerTime;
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

import java.text.DateFormat;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the views, the last server response and the filter state for the screen; the Retrofit
 * callbacks and click handlers read and write these fields on the main thread, where Retrofit
 * delivers callbacks on Android.
 */
public class DetailTaskKuActivity extends AppCompatActivity {
    public TextView mTxtNote, mTxtStatus, txtTanggal, txtTanggalKadaluarsa, txtTotalSelesai, txtTotalBelumSelesai, txtTotalExpired, txtRange
            , txtPerformance, txtCutoff, txtFinishPerformance, txtOngoingPerformance, txtExpiredPerformance;
    private ImageView mImageView;
    private Button btnHapus;
    private int id;
    private CardView mLayoutImage, mLayoutImages;
    private ProgressBar progressBar;
    private TextView txtProgress;
    private ScrollView scrollView;
    private MessageDialog messageDialog;
    private TableRow trExpiredDate;
    RecyclerView recyclerView;
    /**
     * Set from the "detail" extra, or built in onNewIntent with only its header id filled.
     * onResume reloads by its header id, and the item tap passes its employee photo url on.
     */
    DataTask dataTask;
    private DetailTaskAdapter cAdapter;
    /**
     * The same list instance is handed to DetailTaskAdapter, so it is changed in place with clear
     * and addAll followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<DataTaskIDDetailItem> dataList = new ArrayList<>();
    /**
     * Progress dialog shown while DetailTask or FilterTanggal runs; each handled outcome of those
     * requests dismisses it.
     */
    SweetAlertDialog loading;
    public TextView txtSum;
    private ImageView mIconStatus;
    private HorizontalBarChart chart;
    /**
     * Raw server time from mGetServerTim, parsed later with the yyyy-MM-dd'T'HH:mm:ss pattern. It
     * stays empty until that call succeeds, and while it is empty the item tap refetches instead
     * of checking expiry.
     */
    private String dateTemp = "";
    /**
     * Response list from the last successful DetailTask; only element 0 is read, both here and in
     * the item tap.
     */
    private List<DataTaskIDDetail> taskDetail = new ArrayList<>();
    /**
     * Finished over total sub-item count such as "2/5", built in ShowData and passed to
     * DetailTaskDetailActivity.
     */
    String Sum = "";
    /**
     * Bars for the chart in x order expired, finished, ongoing. DayAxisValueFormatter reads its
     * labels from this list by index, so it must be filled before the chart draws.
     */
    List<HorizontalChartHasil> hasilArrayList = new ArrayList<>();
    public TextView txtTipe, txtLevel, txtCompany, txtCatatan, txtCreator;
    public TextView profil_nama, profil_role, profil_email, profil_phone, txtOrganisasi;
    private ImageView profile_image, imgTipe, imgContact;
    /**
     * EmployeeId is the first assigned employee and is sent with the filter. mStartDate and
     * mEndDate hold the range being edited in yyyy-MM-dd form. MinDate and MaxDate bound both date
     * pickers and are taken from getDateMax and getDateEnd of the response.
     */
    String EmployeeId = "", mStartDate = "", mEndDate = "", MinDate = "", MaxDate = "";
    private LinearLayout llFilterTanggal;

    /**
     * Sets up the action bar, views, chart styling and the item tap handler, then starts the
     * server time fetch. The task itself is loaded in onResume, which the platform calls after
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored language before any strings or resources are read below.
        MyContextWrapper.refreshBahasa(DetailTaskKuActivity.this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.task_detail));
        // The span runs from 0 to the full length with BOLD, so the whole title is bold.
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        setContentView(R.layout.activity_detail_task);
        if (getSupportActionBar() != null) {
            // Back arrow and custom icon are set only on API levels at or above HONEYCOMB.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson returns null when the extra is missing, and that null makes onResume fall back to
        // onNewIntent.
        dataTask = new Gson().fromJson(getIntent().getStringExtra("detail"), DataTask.class);
        trExpiredDate = (TableRow) findViewById(R.id.trExpiredDate);
        // Hidden until ShowData finds a due date that does not contain "0001".
        trExpiredDate.setVisibility(View.GONE);
        txtTanggalKadaluarsa = (TextView) findViewById(R.id.txtTanggalKadaluarsa);
        mTxtNote = (TextView) findViewById(R.id.mTxtNote);
        mTxtStatus = (TextView) findViewById(R.id.mTxtStatus);
        txtTanggal = (TextView) findViewById(R.id.txtTanggal);
        txtCreator = (TextView) findViewById(R.id.txtCreator);
        txtCatatan = (TextView) findViewById(R.id.txtCatatan);
        mImageView = (ImageView) findViewById(R.id.mImageView);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Content stays hidden until DetailTask succeeds, so a failed load leaves only the error
        // dialog on screen.
        scrollView.setVisibility(View.GONE);
        messageDialog = new MessageDialog();
        btnHapus = (Button) findViewById(R.id.btnHapus);
        // The delete button is hidden and no click handler is attached to it here.
        btnHapus.setVisibility(View.GONE);
        mLayoutImages = (CardView) findViewById(R.id.mLayoutImages);
        loading = new SweetAlertDialog(DetailTaskKuActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so the screen stays blocked until a request callback dismisses it.
        loading.setCancelable(false);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        txtCompany = (TextView) findViewById(R.id.txtCompany);
        imgTipe = (ImageView) findViewById(R.id.imgTipe);
        imgContact = (ImageView) findViewById(R.id.imgContact);
        // The contact icon is hidden and not shown again anywhere in this class.
        imgContact.setVisibility(View.GONE);
        profile_image = (ImageView) findViewById(R.id.profile_image);
        profil_nama = (TextView) findViewById(R.id.profil_nama);
        profil_role = (TextView) findViewById(R.id.profil_role);
        profil_email = (TextView) findViewById(R.id.profil_email);
        profil_phone = (TextView) findViewById(R.id.profil_phone);
        txtOrganisasi = (TextView) findViewById(R.id.txtOrganisasi);
        txtTipe = (TextView) findViewById(R.id.txtTipe);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        txtProgress = (TextView) findViewById(R.id.txtProgress);
        // Progress starts at 0 and is set from the finished sub-item ratio in ShowData.
        progressBar.setProgress(0);
        txtPerformance = (TextView) findViewById(R.id.txtPerformance);
        txtCutoff = (TextView) findViewById(R.id.txtCutoff);
        txtFinishPerformance = (TextView) findViewById(R.id.txtFinishPerformance);
        txtOngoingPerformance = (TextView) findViewById(R.id.txtOngoingPerformance);
        txtExpiredPerformance = (TextView) findViewById(R.id.txtExpiredPerformance);
        txtRange = (TextView) findViewById(R.id.txtRange);
        txtTotalSelesai = (TextView) findViewById(R.id.txtTotalSelesai);
        txtTotalBelumSelesai = (TextView) findViewById(R.id.txtTotalBelumSelesai);
        txtTotalExpired = (TextView) findViewById(R.id.txtTotalExpired);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtSum = (TextView) findViewById(R.id.txtSum);
        llFilterTanggal = (LinearLayout) findViewById(R.id.llFilterTanggal);
        // Opens the date-range sheet; the sheet reads MinDate and MaxDate, which are filled only
        // after a successful DetailTask.
        llFilterTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowEFilterSummary();
            }
        });
        chart = (HorizontalBarChart) findViewById(R.id.chart1);
        // Static chart styling only; axes, formatters and bar data are set by loadChart each time
        // counts arrive.
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setNoDataTextColor(getResources().getColor(R.color.color_black));
        chart.setNoDataText(getResources().getString(R.string.title_tidak_ada_data));
        // Left axis value labels are turned off here, while loadChart still styles both axes.
        chart.getAxisLeft().setDrawLabels(false);
        Legend l = chart.getLegend();
        // Legend is off; loadChart configures it again but disables it once more at the end.
        l.setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLinesBehindData(false);

        // The adapter shares dataList, so later refreshes go through that list.
        cAdapter = new DetailTaskAdapter(dataList, DetailTaskKuActivity.this);
        // Fixed size lets RecyclerView skip relayout of itself when the item set changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(DetailTaskKuActivity.this);
        recyclerView.setLayoutManager(mLayoutManager1);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration1 = new DividerItemDecoration(DetailTaskKuActivity.this, DividerItemDecoration.VERTICAL);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(DetailTaskKuActivity.this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(DetailTaskKuActivity.this, R.drawable.divider));
        recyclerView.setAdapter(cAdapter);
        // Taps are only meaningful after DetailTask has succeeded. Both dataList and taskDetail are
        // filled from that response, and the handler reads taskDetail.get(0).
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(DetailTaskKuActivity.this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Position indexes dataList, which mirrors the adapter rows.
                final DataTaskIDDetailItem item = dataList.get(position);
                //Check sudah finish atau belum
                if (item.isIsFinish()) {
                    // Finished items open DetailTaskDetailActivity with the item as JSON, the
                    // employee photo url from dataTask and the Sum text.
                    startActivity(new Intent(DetailTaskKuActivity.this, DetailTaskDetailActivity.class).putExtra("detail", new Gson().toJson(item)).putExtra("employeeImage", dataTask.getEmployeePhotoUrl()).putExtra("Sum", Sum));
                } else {
                    // A due date containing "0001" skips the server time check entirely and opens
                    // the update screen directly.
                    if (taskDetail.get(0).getHeader().getDueDate().contains("0001")) {
                        try {
                            // Sets pref_aktivitas_maps to "1" before opening the update screen;
                            // the other path that opens it does the same write.
                            PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).edit().
                                    putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
                            startActivity(new Intent(DetailTaskKuActivity.this, UpdateTaskDetailActivity.class).
                                    putExtra("id", String.valueOf(item.getTaskDetailID())).
                                    putExtra("note", item.getTaskName()));
                        } catch (Exception e) {
                            MDToast.makeText(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }

                    } else {
                        // With a known server time, expiry is judged against server time rather
                        // than the device clock.
                        if (!dateTemp.equals("")) {
                            //format tanggal server
                            SimpleDateFormat dateformatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date dateWaktuSekarang = null, dateTanggalKadaluarsa = null;
                            try {
                                dateWaktuSekarang = dateformatServer.parse(dateTemp);
                                dateTanggalKadaluarsa = dateformatServer.parse(taskDetail.get(0).getHeader().getDueDate());
                                Calendar gcalKadaluarsa = Calendar.getInstance();
                                gcalKadaluarsa.setTime(dateTanggalKadaluarsa);
                                // Moving the due date to 23:59 of its day allows updates for the
                                // whole due day. Example: a due date at 00:00 with server time
                                // 18:00 the same day passes; server time 00:10 the next day is
                                // after 23:59 and shows the expired warning. Seconds and
                                // milliseconds stay as parsed.
                                gcalKadaluarsa.set(Calendar.HOUR_OF_DAY, 23);
                                gcalKadaluarsa.set(Calendar.MINUTE, 59);
                                Date cDates = gcalKadaluarsa.getTime();
                                if (dateWaktuSekarang.after(cDates)) {
                                    MDToast.makeText(DetailTaskKuActivity.this, getResources().getString(R.string.title_tgl_kadaluarsa_sudah_lewat), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                } else {
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).edit().
                                                putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
                                        startActivity(new Intent(DetailTaskKuActivity.this, UpdateTaskDetailActivity.class).
                                                putExtra("id", String.valueOf(item.getTaskDetailID())).
                                                putExtra("note", item.getTaskName()));
                                    } catch (Exception e) {
                                        MDToast.makeText(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }
                                }
                            } catch (ParseException e) {
                                MDToast.makeText(DetailTaskKuActivity.this, "Gagal convert tanggal", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                e.printStackTrace();
                            }
                        } else {
                            // No server time yet: this tap only starts a new fetch, so the user
                            // has to tap again once dateTemp is filled.
                            mGetServerTim();
                        }
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Fetched once here, so later expiry checks compare against the time of this fetch, not
        // the moment of the tap, unless an earlier fetch failed and a tap refetched it.
        mGetServerTim();
    }

    /**
     * Reloads on every return to the screen, so changes made in screens opened from here appear
     * when coming back.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(DetailTaskKuActivity.this);
        if (dataTask != null) {
            DetailTask(dataTask.getTaskHeaderID());
        } else {
            // No DataTask from the "detail" extra: the launching intent's extras are searched for
            // a header id instead.
            onNewIntent(getIntent());
        }
    }

    /**
     * Looks through every extra whose key contains "body" in any case, parses its value as a
     * header id, builds a DataTask holding only that id and loads it. Each matching key starts its
     * own load, and a value that does not parse ends the loop silently through the empty catch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    if (key.toLowerCase().contains("body")) {
                        // Concatenating with "" turns any stored type into text, so an int 42 and
                        // a string "42" both parse to 42.
                        int body = Integer.parseInt(extras.get(key) + "");
                        dataTask = new DataTask();
                        dataTask.setTaskHeaderID(Integer.parseInt(String.valueOf(body)));
                        DetailTask(body);
                        // Marks pref_dayoff_notif as "1" after the load has been started.
                        PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).edit().
                                putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the task detail for the header id with the stored token and renders it through
     * ShowData. Each handled outcome dismisses the loading dialog; a non-zero error code shows the
     * server's own message, other failures a generic one.
     */
    public void DetailTask(int mTASK_HEADER_ID) {
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).getString(getResources().getString(R.string.pref_token), "");
            // A new client and Retrofit instance are built on each call, with connect, read and
            // write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();
            final RegisterAPIInterface mApiInterface = retrofit.create(RegisterAPIInterface.class);
            mApiInterface.getTaskDetail(token, String.valueOf(mTASK_HEADER_ID)).enqueue(new Callback<ResponseDataTaskIDDetail>() {
                @Override
                public void onResponse(Call<ResponseDataTaskIDDetail> call, Response<ResponseDataTaskIDDetail> response) {
                    // HTTP success alone is not enough; the body's error code must also be 0
                    // before anything is shown.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            scrollView.setVisibility(View.VISIBLE);
                            // Must be stored before ShowData, because the item click handler reads
                            // the header due date from taskDetail.
                            taskDetail = response.body().getData();
                            ShowData(response.body().getData());
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataTaskIDDetail> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // Covers errors thrown while building the request, such as Retrofit rejecting the base
            // url.
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Renders element 0 of the response: header fields, schedule type, status counts and chart,
     * performance block, status icon, sub-item progress, employee profile and the item list. It
     * needs at least one element, one employee and one creator, and it also stores MinDate,
     * MaxDate, EmployeeId and the date range used by the filter sheet.
     */
    private void ShowData(final List<DataTaskIDDetail> data) {
        // Picker bounds for the filter sheet: the lower one from getDateMax, the upper one from
        // getDateEnd.
        MinDate = data.get(0).getDateMax();
        MaxDate = data.get(0).getDateEnd();
        //expired
        loadChart(data.get(0).getTaskExpired(), data.get(0).getTaskFinish(), data.get(0).getTaskOngoing());
        EmployeeId = String.valueOf((data.get(0).getEmployees().get(0)).getEmployeeID());
        id = data.get(0).getHeader().getTaskHeaderID();
        if (data.get(0).getHeader().getDateCreated() != null) {
            txtTanggal.setText(DefaultFormatter.changeFormatDateWithDayName(data.get(0).getHeader().getDateCreated()));
        }
        // The due date row appears only when the date does not contain "0001"; the item tap uses
        // the same test to decide whether the expiry check runs.
        if (!data.get(0).getHeader().getDueDate().contains("0001")) {
            txtTanggalKadaluarsa.setText(DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getHeader().getDueDate()));
            trExpiredDate.setVisibility(View.VISIBLE);
        }
        String tipe = "";
        // Mapping: null or 0 gives title_sekali, 1 title_setiap_hari, 2 title_setiap_minggu, any
        // other value title_setiap_bulan. The null test comes first because the later ==
        // comparisons unbox the value.
        if (data.get(0).getHeader().getTaskScheduleType() == null) {
            tipe = getResources().getString(R.string.title_sekali);
        } else if (data.get(0).getHeader().getTaskScheduleType() == 0) {
            tipe = getResources().getString(R.string.title_sekali);
        } else if (data.get(0).getHeader().getTaskScheduleType() == 1) {
            tipe = getResources().getString(R.string.title_setiap_hari);
        } else if (data.get(0).getHeader().getTaskScheduleType() == 2) {
            tipe = getResources().getString(R.string.title_setiap_minggu);
        } else {
            tipe = getResources().getString(R.string.title_setiap_bulan);
        }
        txtTipe.setText(tipe);
        txtLevel.setText(data.get(0).getEmployeeLevel());
        txtCompany.setText(data.get(0).getEmployeeCompanyName());
        // Only the first creator entry is shown, as first and last name joined by one space.
        txtCreator.setText(data.get(0).getCreator().get(0).getFirstName() + " " + data.get(0).getCreator().get(0).getLastName());
        txtCatatan.setText(data.get(0).getHeader().getTaskName());
        mTxtNote.setText(data.get(0).getHeader().getNote());
        // The non-short-circuit & still evaluates both null checks; the range text and stored
        // range are set only when both ends exist.
        if ((data.get(0).getDateStart() != null) & (data.get(0).getDateEnd() != null)) {
            txtRange.setText(DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getDateStart()) + " - " + DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getDateEnd()));
            // Stored so the filter sheet, which parses it with the yyyy-MM-dd pattern, opens on
            // this range; a successful FilterTanggal overwrites it.
            PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).edit().
                    putString(getResources().getString(R.string.pref_dayoff_start_task), DefaultFormatter.changeFormatDateYearMonthDay(data.get(0).getDateStart())).
                    putString(getResources().getString(R.string.pref_dayoff_end_task), DefaultFormatter.changeFormatDateYearMonthDay(data.get(0).getDateEnd())).apply();
        }
        // All counts zero: percentages are forced to 0 instead of dividing by a zero total, so
        // each row reads "0 (0%)".
        if (data.get(0).getTaskExpired() == 0 && data.get(0).getTaskFinish() == 0 && data.get(0).getTaskOngoing() == 0) {
            boolean isAllZero = true;
            double total = (data.get(0).getTaskExpired()) + (data.get(0).getTaskFinish()) + (data.get(0).getTaskOngoing());
            double persenBelumSelesai = isAllZero == true ? 0 : (data.get(0).getTaskOngoing()) * 100 / total;
            double persenSelesai = isAllZero == true ? 0 : (data.get(0).getTaskFinish()) * 100 / total;
            double persenKadaluarsa = isAllZero == true ? 0 : (data.get(0).getTaskExpired()) * 100 / total;

            DecimalFormat df = new DecimalFormat("#.##");
            txtTotalBelumSelesai.setText(data.get(0).getTaskOngoing() + " (" + df.format(persenBelumSelesai) + "%)");
            txtTotalSelesai.setText(data.get(0).getTaskFinish() + " (" + df.format(persenSelesai) + "%)");
            txtTotalExpired.setText(data.get(0).getTaskExpired() + " (" + df.format(persenKadaluarsa) + "%)");
        } else {
            boolean isAllZero = false;
            double total = (data.get(0).getTaskExpired()) + (data.get(0).getTaskFinish()) + (data.get(0).getTaskOngoing());
            // The count times 100 is integer math, then division by the double total keeps
            // decimals. Example: ongoing 1, finished 2, expired 0 gives total 3, so 33.33% and
            // 66.67% after "#.##" formatting, and 0%.
            double persenBelumSelesai = (data.get(0).getTaskOngoing()) * 100 / total;
            double persenSelesai = (data.get(0).getTaskFinish()) * 100 / total;
            double persenKadaluarsa = (data.get(0).getTaskExpired()) * 100 / total;

            DecimalFormat df = new DecimalFormat("#.##");
            txtTotalBelumSelesai.setText(data.get(0).getTaskOngoing() + " (" + df.format(persenBelumSelesai) + "%)");
            txtTotalSelesai.setText(data.get(0).getTaskFinish() + " (" + df.format(persenSelesai) + "%)");
            txtTotalExpired.setText(data.get(0).getTaskExpired() + " (" + df.format(persenKadaluarsa) + "%)");
        }
        // Without a performance object only the plain title is shown and the cut-off and count
        // rows keep their layout text.
        if (data.get(0).getPerformance() != null) {
            // Without percentFinish the label is shown with no percentage suffix.
            if (data.get(0).getPerformance().getPercentFinish() != null) {
                DecimalFormat df = new DecimalFormat("#.##");
                txtPerformance.setText(getResources().getString(R.string.title_performa) + " : " + df.format(data.get(0).getPerformance().getPercentFinish()) + "%");
            } else {
                txtPerformance.setText(getResources().getString(R.string.title_performa));
            }
            // Cut-off text shows both dates only when both exist; otherwise the no_cutoff string.
            if ((data.get(0).getPerformance().getDateCutOffStart() != null) & (data.get(0).getPerformance().getDateCutOffEnd() != null)) {
                txtCutoff.setText(DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getPerformance().getDateCutOffStart()) + " - " + DefaultFormatter.changeFormatDateWithOutHour(data.get(0).getPerformance().getDateCutOffEnd()));
            } else {
                txtCutoff.setText(getResources().getString(R.string.no_cutoff));
            }
            // Count rows are filled only when finish, ongoing and expired are all present;
            // percentFinish is optional for its row, while percentOngoing and percentExpired are
            // formatted directly.
            if ((data.get(0).getPerformance().getFinish() != null) & (data.get(0).getPerformance().getOngoing() != null) & (data.get(0).getPerformance().getExpired() != null)) {
                DecimalFormat df = new DecimalFormat("#.##");
                txtFinishPerformance.setText(data.get(0).getPerformance().getFinish().toString() + (data.get(0).getPerformance().getPercentFinish() != null ? " (" + df.format(data.get(0).getPerformance().getPercentFinish()) + "%)" : ""));
                txtOngoingPerformance.setText(data.get(0).getPerformance().getOngoing().toString() + " (" + df.format(data.get(0).getPerformance().getPercentOngoing()) + "%)");
                txtExpiredPerformance.setText(data.get(0).getPerformance().getExpired().toString() + " (" + df.format(data.get(0).getPerformance().getPercentExpired()) + "%)");
            }
        } else {
            txtPerformance.setText(getResources().getString(R.string.title_performa));
        }

        // Icon precedence: expired wins over finished; otherwise a finished header shows the
        // success icon and any other header the pending one.
        if (!data.get(0).getIsExpired() == true) {
            if (data.get(0).getHeader().isIsFinish()) {
                imgTipe.setImageDrawable(getResources().getDrawable(R.drawable.ic_task_success));
            } else {
                imgTipe.setImageDrawable(getResources().getDrawable(R.drawable.ic_task_pending));
            }
        } else {
            imgTipe.setImageDrawable(getResources().getDrawable(R.drawable.ic_task_expired));
        }
        // Counts finished sub-items for the finished/total text, so 2 finished of 5 gives "2/5".
        int total = 0;
        for (int j = 0; j < data.get(0).getDetail().size(); j++) {
            if (data.get(0).getDetail().get(j).isIsFinish()) {
                total += 1;
            }
        }
        txtSum.setText(String.valueOf(total) + "/" + String.valueOf(data.get(0).getDetail().size()));
        Sum = String.valueOf(total) + "/" + String.valueOf(data.get(0).getDetail().size());

        // total*100 and the size are ints, so the division truncates before the float conversion:
        // 2 of 3 gives 200/3 = 66, shown as 66%.
        float persen = (total * 100) / data.get(0).getDetail().size();
        txtProgress.setText(math(persen) + "%");
        progressBar.setProgress(math(persen));
        // Both memory and disk caching are off, so the photo is fetched again on each load.
        final RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        String bahasa = " ";
        // The photo path is relative and gets base_url in front; if loading fails the bundled
        // profile drawable is shown.
        if (data.get(0).getEmployees().get(0).getPhotoUrl() != null) {
            Glide.with(this).load(getResources().getString(R.string.base_url) + data.get(0).getEmployees().get(0).getPhotoUrl())
                    .apply(options)
                    .error(Glide.with(profile_image)
                            .load(R.drawable.profile))
                    .into(profile_image);
            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // The zoom screen receives the relative path, without base_url.
                    i.putExtra("image", data.get(0).getEmployees().get(0).getPhotoUrl());
                    startActivity(i);
                }
            });
        } else {
            // No photo: builds a 200 by 200 avatar drawable from the header id and SplitName of
            // the full name with 2.
            profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.get(0).getHeader().getTaskHeaderID()),
                    GeneralUtil.SplitName(data.get(0).getEmployees().get(0).getFirstName() + " " +
                            data.get(0).getEmployees().get(0).getLastName(), 2), 200, 200));
        }

        // Leaders get a star drawn at the right end of the name; others have that drawable
        // cleared, which matters when the view is refilled.
        if (data.get(0).getEmployeeIsLeader()) {
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Each profile field falls back to a single space when its value is null.
        profil_nama.setText(data.get(0).getEmployees().get(0).getFirstName() != null ? (data.get(0).getEmployees().get(0).getFirstName() + " " + data.get(0).getEmployees().get(0).getLastName()) : " ");
        profil_role.setText(data.get(0).getEmployees().get(0).getNik() != null ? data.get(0).getEmployees().get(0).getNik() : " ");
        profil_email.setText(data.get(0).getEmployees().get(0).getEmail() != null ? data.get(0).getEmployees().get(0).getEmail() : " ");
        profil_phone.setText(data.get(0).getEmployees().get(0).getPhone() != null ? data.get(0).getEmployees().get(0).getPhone() : " ");
        // Organisation and position share one line with "  |  " between them; without
        // organisations the line is the single space in bahasa.
        txtOrganisasi.setText(data.get(0).getOrganizations() != null ? data.get(0).getOrganizations() + "  |  " + data.get(0).getEmployeePosition() : bahasa);

        // Items replace the previous list, so overlapping loads do not grow it.
        dataList.clear();
        dataList.addAll(data.get(0).getDetail());
        cAdapter.notifyDataSetChanged();
    }

    /**
     * The action bar's up arrow closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Asks the server for its current time and stores the raw string in dateTemp. Any error only
     * shows a toast and leaves dateTemp as it was, so while it stays empty each tap on an
     * unfinished item retries.
     */
    private void mGetServerTim() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create()).client(client).build();
            final RegisterAPIInterface mApiInterface = retrofit.create(RegisterAPIInterface.class);
            mApiInterface.getServerTime(token).enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    try {
                        // A null body, as Retrofit gives for an HTTP error, throws here and lands
                        // in the catch below with the same toast.
                        if (response.body().getErrCode() == 0) {
                            dateTemp = response.body().getData();
                        } else {
                            MDToast.makeText(DetailTaskKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception e) {
                        MDToast.makeText(DetailTaskKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                    MDToast.makeText(DetailTaskKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            MDToast.makeText(DetailTaskKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Opens a bottom sheet with start and end fields seeded from the stored range. Each field
     * opens a date picker bounded by MinDate and MaxDate and writes the pick to mStartDate or
     * mEndDate. The apply button checks that both fields have text and that the dates pass
     * Validation, then calls FilterTanggal.
     */
    private void ShowEFilterSummary() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DetailTaskKuActivity.this, R.style.SheetDialog);
        View view = LayoutInflater.from(DetailTaskKuActivity.this).inflate(R.layout.dialog_filter_ringkasan_tugas, null);
        // sdf keeps the yyyy-MM-dd form used in preferences and requests; mViewSdf gives the dd
        // MMMM yyyy text shown in the fields.
        final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final DateFormat mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        final EditText mEdtMulai = (EditText) view.findViewById(R.id.mEdtMulai);
        final EditText mEdtSelesai = (EditText) view.findViewById(R.id.mEdtSelesai);
        final Button btnApproveRequest = (Button) view.findViewById(R.id.btnApproveRequest);
        // Expanded state is set before showing so the sheet opens fully.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        final LinearLayout llClose = view.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // The edited range restarts from the last stored range, so picks made in an earlier sheet
        // that was closed without applying are dropped.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).getString(getResources().getString(R.string.pref_dayoff_start_task), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).getString(getResources().getString(R.string.pref_dayoff_end_task), "");
        mEdtMulai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonthShort(mStartDate));
        mEdtSelesai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonthShort(mEndDate));
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any parse failure, for example a stored start or MinDate that does not match
                // yyyy-MM-dd, is swallowed and no picker opens.
                try {
                    SimpleDateFormat dateformatServer_text = new SimpleDateFormat("yyyy-MM-dd");
                    Date mDateMulai = dateformatServer_text.parse(mStartDate);
                    Date mDateMulaiMin = dateformatServer_text.parse(MinDate);
                    Date mDateAkhir = dateformatServer_text.parse(MaxDate);
                    Calendar gcal_mulai = Calendar.getInstance();
                    Calendar Min_mulai = Calendar.getInstance();
                    Calendar Max_mulai = Calendar.getInstance();
                    gcal_mulai.setTime(mDateMulai);
                    Min_mulai.setTime(mDateMulaiMin);
                    Max_mulai.setTime(mDateAkhir);
                    Calendar mcurrentDate = Calendar.getInstance();
                    int mYear = gcal_mulai.get(Calendar.YEAR);
                    int mMonth = gcal_mulai.get(Calendar.MONTH);
                    int mDay = gcal_mulai.get(Calendar.DAY_OF_MONTH);
                    int mHour = gcal_mulai.get(Calendar.HOUR_OF_DAY);
                    int mMinute = gcal_mulai.get(Calendar.MINUTE);
                    // date picker dialog
                    final DatePickerDialog datePickerDialog = new DatePickerDialog(DetailTaskKuActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // DatePicker months are 0-based, so March arrives as 2 and becomes 3.
                            monthOfYear = monthOfYear + 1;
                            String strMo = null, strD = null;
                            // Day 5 becomes "05" and day 12 stays "12"; the month is padded the
                            // same way so the text matches yyyy-MM-dd.
                            if (dayOfMonth > 9) {
                                strD = String.valueOf(dayOfMonth);
                            } else {
                                strD = "0" + String.valueOf(dayOfMonth);
                            }

                            if (monthOfYear > 9) {
                                strMo = String.valueOf(monthOfYear);
                            } else {
                                strMo = "0" + String.valueOf(monthOfYear);
                            }

                            String m_har_ini = String.valueOf(year) + "-" + strMo + "-" + strD;
                            SimpleDateFormat sdf_mulai = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date mDate = sdf_mulai.parse(m_har_ini);
                                // Parsing and then formatting with the same pattern makes the
                                // stored text a normalised yyyy-MM-dd date.
                                mStartDate = sdf.format(mDate.getTime());
                                mEdtMulai.setText(mViewSdf.format(mDate.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, mYear, mMonth, mDay);
                    // The picker cannot go below MinDate or above MaxDate.
                    datePickerDialog.getDatePicker().setMinDate(Min_mulai.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(Max_mulai.getTimeInMillis());
                    datePickerDialog.show();
                } catch (Exception e) {
                }
            }
        });

        // Same flow as the start field but writes mEndDate; both pickers share the MinDate to
        // MaxDate bounds, so an end before the start can be picked and is caught only by the apply
        // check.
        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat dateformatServer_selesai = new SimpleDateFormat("yyyy-MM-dd");
                    Date mDateSelesai = dateformatServer_selesai.parse(mEndDate);
                    Date mDateSelesaiMin = dateformatServer_selesai.parse(MinDate);
                    Date mDateAkhir = dateformatServer_selesai.parse(MaxDate);
                    Calendar gcal_selesai = Calendar.getInstance();
                    Calendar Min_selesai = Calendar.getInstance();
                    Calendar Max_selesai = Calendar.getInstance();
                    gcal_selesai.setTime(mDateSelesai);
                    Min_selesai.setTime(mDateSelesaiMin);
                    Max_selesai.setTime(mDateAkhir);
                    Calendar mcurrentDate = Calendar.getInstance();
                    int mYear = gcal_selesai.get(Calendar.YEAR);
                    int mMonth = gcal_selesai.get(Calendar.MONTH);
                    int mDay = gcal_selesai.get(Calendar.DAY_OF_MONTH);
                    int mHour = gcal_selesai.get(Calendar.HOUR_OF_DAY);
                    int mMinute = gcal_selesai.get(Calendar.MINUTE);
                    // date picker dialog
                    final DatePickerDialog datePickerDialog = new DatePickerDialog(DetailTaskKuActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            monthOfYear = monthOfYear + 1;
                            String strMo = null, strD = null;
                            if (dayOfMonth > 9) {
                                strD = String.valueOf(dayOfMonth);
                            } else {
                                strD = "0" + String.valueOf(dayOfMonth);
                            }

                            if (monthOfYear > 9) {
                                strMo = String.valueOf(monthOfYear);
                            } else {
                                strMo = "0" + String.valueOf(monthOfYear);
                            }

                            String m_har_ini = String.valueOf(year) + "-" + strMo + "-" + strD;
                            SimpleDateFormat sdf_mulai = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date mDate = sdf_mulai.parse(m_har_ini);
                                mEndDate = sdf.format(mDate.getTime());
                                mEdtSelesai.setText(mViewSdf.format(mDate.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.getDatePicker().setMinDate(Min_selesai.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(Max_selesai.getTimeInMillis());
                    datePickerDialog.show();
                } catch (Exception e) {
                }
            }
        });

        btnApproveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are checked before returning, so each empty one shows its error at
                // once.
                boolean cancel = false;
                View focusView = null;
                mEdtMulai.setError(null);
                String mStrMulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String mStrSelesai = mEdtSelesai.getText().toString();

                if (TextUtils.isEmpty(mStrMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel = true;
                }
                // When both are empty the end field is checked last, so it gets focus.
                if (TextUtils.isEmpty(mStrSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // Validation.mIsValidDateyyMMdd decides whether the range is accepted; when it
                    // returns false the sheet stays open and a warning toast is shown.
                    if (Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                        bottomSheetDialog.dismiss();
                        // The sheet is dismissed before the request, so the loading dialog shows
                        // over the screen.
                        FilterTanggal();
                    } else {
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                }
            }
        });
    }

    /**
     * Colors are applied in sequence to the bars added by loadChart, in the order expired,
     * finished, ongoing; they are set only when the data set is first created.
     */
    private int[] getColors() {
        // have as many colors as stack-values per entry
        int[] colors = new int[4];
        colors[0] = getResources().getColor(R.color.colorRedBar);
        colors[1] = getResources().getColor(R.color.colorGreenBar);
        colors[2] = getResources().getColor(R.color.colorYellowBar);
        colors[3] = getResources().getColor(R.color.colorPrimary);
        return colors;
    }

    /**
     * Rebuilds hasilArrayList in the order expired, finished, ongoing and turns it into one bar
     * each at x = 0, 1, 2. The first call creates the data set with colors and value formatting;
     * later calls only swap values into the existing set, so styling from the first call stays.
     */
    private void loadChart(Integer expired, Integer finished, Integer ongoing) {
        HorizontalChartHasil p4 = new HorizontalChartHasil(getResources().getString(R.string.title_belum_selesai), ongoing);
        HorizontalChartHasil p3 = new HorizontalChartHasil(getResources().getString(R.string.title_selesai), finished);
        HorizontalChartHasil p2 = new HorizontalChartHasil(getResources().getString(R.string.title_kadaluarsa), expired);
        // Cleared first so repeated loads keep exactly three bars and three labels.
        hasilArrayList.clear();
        hasilArrayList.add(p2);
        hasilArrayList.add(p3);
        hasilArrayList.add(p4);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(12f);// set the text size

        // Both axes start at 0 and step by whole numbers, since the counts are integers.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        leftAxis.setGranularity(1);
        leftAxis.setGranularityEnabled(true);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextSize(12f);// set the text size
        rightAxis.setValueFormatter(new LargeValueFormatter());
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        rightAxis.setGranularity(1);
        rightAxis.setGranularityEnabled(true);

        ArrayList<String> label_sum = new ArrayList<String>();
        for (int i = 0; i < hasilArrayList.size(); i++) {
            String url = (hasilArrayList.get(i).getNama());
            label_sum.add(url);
        }
        //Main Chart X Axis
        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole indexes, which the formatter maps to bar names.
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        // Extra top and bottom space keeps the bar value labels and axis text inside the view.
        chart.setExtraOffsets(0, 5f, 0, 10f);

        //Main Chart Legend
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(10f);

        l.setFormToTextSpace(6f);
        l.setXEntrySpace(8f);
        // The legend settings above take effect only if the legend is enabled again, since it is
        // switched off here.
        chart.getLegend().setEnabled(false);
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < hasilArrayList.size(); i++) {
            float val = hasilArrayList.get(i).getTotal();
            // Each bar is a one-value stacked entry, so expired 3 becomes BarEntry(0, {3}).
            values.add(new BarEntry(i, new float[]{val}));
        }
        BarDataSet set1;

        // Reuse path: the chart already holds data from an earlier call, so only the values change
        // and both the data and the chart are told to recompute.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            // Transparent highlight with alpha 0 keeps taps from tinting bars even though
            // highlighting is enabled.
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);

            set1.setColors(getColors());
            set1.setStackLabels(new String[]{""});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setHighlightEnabled(true);

            //Angka pada batang
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTextColor(getResources().getColor(R.color.color_black_white));
            data.setValueTextSize(12f);

            chart.setData(data);
        }

        // Minimum scale of 1 on both axes.
        chart.setScaleMinima(1f, 1f); // bar span

        // Border color and width are applied on every call, for both new and reused data sets.
        for (IBarDataSet iSet : chart.getData().getDataSets()) {
            ((BarDataSet) iSet).setBarBorderColor(getResources().getColor(R.color.color_black_white));
        }

        for (IBarDataSet iSet : chart.getData().getDataSets()) {
            float b = ((BarDataSet) iSet).getBarBorderWidth();
            ((BarDataSet) iSet).setBarBorderWidth(1f);

        }

        //Animation
        chart.animateXY(1500, 1500);

        //refresh
        chart.invalidate();

    }

    /**
     * Maps an x value to the bar name in hasilArrayList; the value is truncated to an int, so 1.0
     * gives the finished label. It reads the activity's list, so labels follow each loadChart
     * rebuild.
     */
    public class DayAxisValueFormatter extends ValueFormatter {
        private final BarLineChartBase<?> chart;

        public DayAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value) {
            return hasilArrayList.get((int) value).getNama();
        }
    }

    /**
     * Requests counts for mStartDate to mEndDate for EmployeeId and, on success, stores the range,
     * updates the range text, the three total rows and the chart. The sub-item list, progress bar
     * and performance block keep the values from DetailTask.
     */
    public void FilterTanggal() {
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).getString(getResources().getString(R.string.pref_token), "");
            // The dates are in yyyy-MM-dd form as set by the sheet; all three values go into one
            // map for the request.
            Map<String, String> mFilterTanggal = new HashMap<>();
            mFilterTanggal.put("start", mStartDate);
            mFilterTanggal.put("end", mEndDate);
            mFilterTanggal.put("EmployeeId", EmployeeId);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(client).addConverterFactory(GsonConverterFactory.create()).build();
            final RegisterAPIInterface mApiInterface = retrofit.create(RegisterAPIInterface.class);
            mApiInterface.getFilterTanggalTask(token, mFilterTanggal).enqueue(new Callback<ResponseFilterTanggalTask>() {
                @Override
                public void onResponse(Call<ResponseFilterTanggalTask> call, Response<ResponseFilterTanggalTask> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // Saved only after success, so a failed filter leaves the previous
                            // range for the next time the sheet opens.
                            PreferenceManager.getDefaultSharedPreferences(DetailTaskKuActivity.this).edit().
                                    putString(getResources().getString(R.string.pref_dayoff_start_task), mStartDate).
                                    putString(getResources().getString(R.string.pref_dayoff_end_task), mEndDate).apply();
                            txtRange.setText(DefaultFormatter.changeFormatDateWithOutHourShort(mStartDate) + " - " + DefaultFormatter.changeFormatDateWithOutHourShort(mEndDate));
                            // Same zero-guarded percentage rule as ShowData: all zeros show 0%,
                            // otherwise count times 100 over the total.
                            if (response.body().getData().getTaskExpired() == 0 && response.body().getData().getTaskFinish() == 0 && response.body().getData().getTaskOngoing() == 0) {
                                boolean isAllZero = true;
                                double total = (response.body().getData().getTaskExpired()) + (response.body().getData().getTaskFinish()) + (response.body().getData().getTaskOngoing());
                                double persenBelumSelesai = isAllZero == true ? 0 : (response.body().getData().getTaskOngoing()) * 100 / total;
                                double persenSelesai = isAllZero == true ? 0 : (response.body().getData().getTaskFinish()) * 100 / total;
                                double persenKadaluarsa = isAllZero == true ? 0 : (response.body().getData().getTaskExpired()) * 100 / total;

                                DecimalFormat df = new DecimalFormat("#.##");
                                txtTotalBelumSelesai.setText(response.body().getData().getTaskOngoing() + " (" + df.format(persenBelumSelesai) + "%)");
                                txtTotalSelesai.setText(response.body().getData().getTaskFinish() + " (" + df.format(persenSelesai) + "%)");
                                txtTotalExpired.setText(response.body().getData().getTaskExpired() + " (" + df.format(persenKadaluarsa) + "%)");
                            } else {
                                boolean isAllZero = false;
                                double total = (response.body().getData().getTaskExpired()) + (response.body().getData().getTaskFinish()) + (response.body().getData().getTaskOngoing());
                                double persenBelumSelesai = (response.body().getData().getTaskOngoing()) * 100 / total;
                                double persenSelesai = (response.body().getData().getTaskFinish()) * 100 / total;
                                double persenKadaluarsa = (response.body().getData().getTaskExpired()) * 100 / total;

                                DecimalFormat df = new DecimalFormat("#.##");
                                txtTotalBelumSelesai.setText(response.body().getData().getTaskOngoing() + " (" + df.format(persenBelumSelesai) + "%)");
                                txtTotalSelesai.setText(response.body().getData().getTaskFinish() + " (" + df.format(persenSelesai) + "%)");
                                txtTotalExpired.setText(response.body().getData().getTaskExpired() + " (" + df.format(persenKadaluarsa) + "%)");
                            }
                            // Reuses the existing chart data set, so only the bar values change.
                            loadChart(response.body().getData().getTaskExpired(), response.body().getData().getTaskFinish(), response.body().getData().getTaskOngoing());
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseFilterTanggalTask> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTaskKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Wraps the base context in the saved language, or "en" when none is saved, before the
     * activity reads any resources.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, (lang.equals("") || lang.equals(null)) ? "en" : lang));
    }

    /**
     * Rounds a float to an int: f + 0.5 is truncated, except when f + 0.5 is whole, where f itself
     * is truncated. Examples: 66.4 gives 66, 66.6 gives 67, 66.5 gives 66, and a whole 66 gives
     * 66.
     */
    public static int math(final float f) {
        return ((f + 0.5f) % 1 == 0) ? (int) (f) : (int) (f + 0.5f);
    }
}

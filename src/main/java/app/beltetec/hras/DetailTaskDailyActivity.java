/*
 * Loads one scheduled task for an employee, shows it, and lets the schedule's creator edit or
 * delete it. onCreate binds the views and gets the task id from a JSON "detail" extra or, through
 * onNewIntent, from any extra whose key contains "body". DetailTask fetches the schedule, and
 * ShowData fills the header, weekday chips, counts, performance block, contact sheet, photo, chart
 * and detail list. ShowEdit and ShowEFilterSummary open bottom sheets that store their choices in
 * activity fields (tempTipe, tempStatus, the day flags, mStartDate, mExpDate, mEndDate), and
 * PostEditStatus and FilterTanggal later send those fields. Each request shows the shared
 * non-cancelable loading dialog and dismisses it on every outcome, while shared preferences carry
 * date ranges and exit flags.
 */
package app.beltetec.hras;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.DetailTaskDailyAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataTask;
import app.beltetec.hras.model.DataTaskIDDetailItem;
import app.beltetec.hras.model.DataTaskIDDetailSchedule;
import app.beltetec.hras.model.DataTaskIDHeaderSchedule;
import app.beltetec.hras.model.HorizontalChartHasil;
import app.beltetec.hras.model.ResponseDataTaskIDDetailSchedule;
import app.beltetec.hras.model.ResponseFilterTanggalTask;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.TaskCreator;
import app.beltetec.hras.model.TaskEmployee;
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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailTaskDailyActivity extends AppCompatActivity {
    /**
     * sdf formats dates as "yyyy-MM-dd" for storage and requests, and mViewSdf as "dd MMMM yyyy"
     * for display. Both are created near the end of onCreate, and the edit sheet's date pickers
     * depend on them.
     */
    private DateFormat mViewSdf, sdf, mViewSdfType;
    public TextView txtTanggalStart, txtTanggalEnd;
    private LinearLayout llFilterTanggal;
    /**
     * Header of the last loaded schedule. ShowData sets it and the edit button passes it to
     * ShowEdit, so it stays null until the first DetailTask response with error code 0.
     */
    DataTaskIDHeaderSchedule headerTaskSchedule;
    private ImageView imgContact, imgSIsActive;
    private CardView mLayoutImages;
    /**
     * A single progress dialog shared by DetailTask, DeleteData, PostEditStatus and FilterTanggal.
     * onCreate makes it non-cancelable, so the user cannot close it and every success, error and
     * exception path has to dismiss it.
     */
    SweetAlertDialog loading;
    private TableRow trExpiredDate;
    private TextView txtTipe;
    /**
     * These read-only weekday chips are painted only by ShowData. ShowEdit declares local
     * variables with the same names for its own sheet, so taps in the edit sheet never change
     * these chips.
     */
    private RelativeLayout btnSenin, btnSelasa, btnRabu, btnKamis, btnJumat, btnSabtu, btnMinggu;
    private TextView txtSenin, txtSelasa, txtRabu, txtKamis, txtJumat, txtSabtu, txtMinggu;
    /**
     * These calendar fields are never read. The date pickers declare local variables with the same
     * names instead.
     */
    int cDay, cHour, cMinute, cMonth, cYear;

    /*CHART*/
    private HorizontalBarChart chart;
    /**
     * Rows behind the bar chart. loadChart rebuilds them in the order expired, finished, ongoing,
     * and DayAxisValueFormatter looks up labels by bar position. The list and the chart entries
     * must therefore keep the same length and order.
     */
    List<HorizontalChartHasil> hasilArrayList = new ArrayList<>();
    private DetailTaskDailyAdapter cAdapter;
    /**
     * Text fields filled by ShowData. txtSum is bound in onCreate, but none of the shown methods
     * write to it.
     */
    public TextView txtCatatan, txtOrganisasi, txtCompany, txtLevel, txtCreator, txtSum;
    public TextView txtRange, txtTotalSelesai, txtTotalBelumSelesai, txtTotalExpired;
    public TextView txtPerformance, txtCutoff, txtFinishPerformance, txtOngoingPerformance, txtExpiredPerformance;

    public TextView mTxtStatus, mTxtNote, txtTanggal;
    LinearLayout llBtn, llEdit;
    RecyclerView recyclerView;
    private Button btnHapus, btnEdit;
    /**
     * The same list object is handed to cAdapter. ShowData replaces its contents in place, so the
     * adapter keeps its reference and only needs notifyDataSetChanged.
     */
    private List<DataTaskIDDetailItem> dataList = new ArrayList<>();
    public TextView profil_nama, profil_role, profil_email, profil_phone;
    private ImageView profile_image, mImageView, mIconStatus;
    private CardView mLayoutImage;
    DataTask dataTask;
    /**
     * Id of the first employee in the loaded schedule, as text. FilterTanggal sends it as the
     * "EmployeeId" parameter, so it is "" until ShowData has run.
     */
    String EmployeeId = "";
    private ScrollView scrollView;
    private MessageDialog messageDialog;
    /**
     * Schedule id taken from the loaded header. DeleteData and PostEditStatus both send it, and it
     * is 0 until ShowData sets it.
     */
    private int id;
    /**
     * Active flag and task type chosen in the edit sheet. ShowEdit seeds them from the header,
     * with type 1, 2 or 3, and the radio listeners update them before PostEditStatus sends them.
     */
    boolean tempStatus = false;
    int tempTipe = 0;
    /**
     * One flag per weekday chip in the edit sheet. ShowEdit reloads each flag from the header
     * every time the sheet opens, chip taps flip them, and PostEditStatus sends each one as "true"
     * or "false".
     */
    private Boolean bMinggu = false, bSenin = false, bSelasa = false, bRabu = false, bKamis = false, bJumat = false, bSabtu = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing pref_onbackpress_filter to "" marks a plain back exit. After a successful edit,
        // redirected writes AppConstants.FILTER_BACK_FLAG instead, so the two ways out leave
        // different values behind.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // The title is wrapped in one bold StyleSpan that covers the whole text, from 0 to its
        // length, before it is set on the action bar.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.task_detail));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        setContentView(R.layout.activity_detail_task_daily);

        if (getSupportActionBar() != null) {
            // The up indicator is replaced with R.drawable.ic_back_white. Taps on it arrive at
            // onOptionsItemSelected as android.R.id.home.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson.fromJson returns null when the "detail" extra is missing. That null sends the end
        // of onCreate down the onNewIntent path instead of calling DetailTask directly.
        dataTask = new Gson().fromJson(getIntent().getStringExtra("detail"), DataTask.class);

        trExpiredDate = (TableRow) findViewById(R.id.trExpiredDate);
        // The expiry row starts hidden. ShowData reveals it only when the loaded header has an end
        // date.
        trExpiredDate.setVisibility(View.GONE);

        llBtn = findViewById(R.id.llBtn);
        // The llBtn area starts hidden. ShowData shows it only for task type 2.
        llBtn.setVisibility(View.GONE);

        txtTanggalStart = findViewById(R.id.txtTanggalStart);
        txtTanggalEnd = findViewById(R.id.txtTanggalEnd);
        mTxtNote = findViewById(R.id.mTxtNote);
        mTxtStatus = findViewById(R.id.mTxtStatus);
        txtTanggal = findViewById(R.id.txtTanggal);
        txtCreator = findViewById(R.id.txtCreator);
        txtCatatan = findViewById(R.id.txtCatatan);
        mImageView = findViewById(R.id.mImageView);
        scrollView = findViewById(R.id.scrollView);
        // The content stays hidden until DetailTask gets a body with error code 0. A failed load
        // shows only the error dialog over an otherwise empty screen.
        scrollView.setVisibility(View.GONE);

        messageDialog = new MessageDialog();
        btnHapus = findViewById(R.id.btnHapus);
        btnEdit = findViewById(R.id.btnEdit);
        mLayoutImages = findViewById(R.id.mLayoutImages);
        // The progress bar color and localized title are set once here, and the same dialog
        // instance is shown again for every later request.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        imgContact = findViewById(R.id.imgContact);
        txtCompany = findViewById(R.id.txtCompany);
        profile_image = findViewById(R.id.profile_image);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        txtLevel = findViewById(R.id.txtLevel);
        txtSenin = findViewById(R.id.txtSenin);
        txtSelasa = findViewById(R.id.txtSelasa);
        txtRabu = findViewById(R.id.txtRabu);
        txtKamis = findViewById(R.id.txtKamis);
        txtJumat = findViewById(R.id.txtJumat);
        txtSabtu = findViewById(R.id.txtSabtu);
        txtMinggu = findViewById(R.id.txtMinggu);
        txtPerformance = findViewById(R.id.txtPerformance);
        txtCutoff = findViewById(R.id.txtCutoff);
        txtFinishPerformance = findViewById(R.id.txtFinishPerformance);
        txtOngoingPerformance = findViewById(R.id.txtOngoingPerformance);
        txtExpiredPerformance = findViewById(R.id.txtExpiredPerformance);

        imgSIsActive = findViewById(R.id.imgSIsActive);
        txtTipe = findViewById(R.id.txtTipe);
        llEdit = findViewById(R.id.llEdit);
        // The edit area stays hidden unless ShowData finds that the header's creator id equals the
        // stored employee id.
        llEdit.setVisibility(View.GONE);
        btnMinggu = findViewById(R.id.btnMinggu);
        btnSenin = findViewById(R.id.btnSenin);
        btnSelasa = findViewById(R.id.btnSelasa);
        btnRabu = findViewById(R.id.btnRabu);
        btnKamis = findViewById(R.id.btnKamis);
        btnJumat = findViewById(R.id.btnJumat);
        btnSabtu = findViewById(R.id.btnSabtu);
        txtRange = findViewById(R.id.txtRange);
        txtTotalSelesai = findViewById(R.id.txtTotalSelesai);
        txtTotalBelumSelesai = findViewById(R.id.txtTotalBelumSelesai);
        txtTotalExpired = findViewById(R.id.txtTotalExpired);

        llFilterTanggal = findViewById(R.id.llFilterTanggal);
        // Tapping the date range opens the filter sheet. Its pickers parse MinDate and MaxDate,
        // which ShowData sets, so before data has loaded the parse fails and no picker opens.
        llFilterTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowEFilterSummary();
            }
        });

        // Sets up the chart parts that do not depend on data: no shadows, values above the bars,
        // no description, no pinch zoom, no grid, no left-axis labels and no legend. A localized
        // no-data text shows until loadChart provides data.
        chart = (HorizontalBarChart) findViewById(R.id.chart1);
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

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtSum = (TextView) findViewById(R.id.txtSum);

        // The adapter receives dataList itself rather than a copy, which is why ShowData edits
        // that list in place.
        cAdapter = new DetailTaskDailyAdapter(dataList, this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, mLayoutManager.getOrientation());
        DividerItemDecoration mDividerItem = new DividerItemDecoration(this, mLayoutManager.VERTICAL);
        mDividerItem.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // Only mDividerItem, drawn with R.drawable.divider, is attached as the row separator.
        recyclerView.addItemDecoration(mDividerItem);

        recyclerView.setAdapter(cAdapter);
        // Both touch callbacks are empty, so taps and long presses on detail rows trigger no
        // action here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete first asks for confirmation. DeleteData runs only from the dialog's
                // confirm callback.
                messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin), DetailTaskDailyActivity.this, () -> DeleteData());
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShowEdit reads the header's dates, type, active flag and weekday flags, so
                // headerTaskSchedule must already have been set by ShowData.
                ShowEdit(headerTaskSchedule);
            }
        });

        // ShowEdit's pickers also use these formats. sdf produces the "yyyy-MM-dd" text stored in
        // mStartDate and mExpDate, and mViewSdf produces the text shown in the fields.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        mViewSdfType = new SimpleDateFormat("dd MMM yy");


        // A parsed "detail" extra supplies the task header id directly. Without it, the launching
        // intent is inspected as if it had arrived as a new intent.
        if (dataTask != null) {
            DetailTask(dataTask.getTaskHeaderID());
        } else {
            onNewIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Every extra whose key contains "body", in any letter case, is read as a task id.
                // For example, a key "Body" with value 42 creates a fresh DataTask with id 42 and
                // calls DetailTask(42). If several keys match, several loads start.
                for (String key : bundle.keySet()) {
                    if (key.toLowerCase().contains("body")) {
                        // The value goes through string concatenation before parsing, so both the
                        // number 42 and the text "42" work. Non-numeric text throws
                        // NumberFormatException, which the empty catch swallows, so nothing loads
                        // and no message is shown.
                        int MessageID = Integer.parseInt(bundle.get(key) + "");
                        dataTask = new DataTask();
                        dataTask.setTaskHeaderID(Integer.parseInt(String.valueOf(MessageID)));
                        DetailTask(MessageID);
                        // pref_dayoff_notif is set to "1" after the load has been started for the
                        // id found.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    public void DetailTask(int id) {
        // Shows the loading dialog, then builds a new OkHttp client, with all three timeouts set
        // to AppConstants.TIMEOUT_REQUEST seconds, and a Retrofit instance used only for this
        // call.
        loading.show();
        try {

            // Reads the session token from preferences. It falls back to "" when no token is
            // stored, and the request is still sent.
            String Token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            final OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            retrofit2.Call<ResponseDataTaskIDDetailSchedule> call = service.getTaskDetailSchedule(Token, String.valueOf(id));
            // The call runs asynchronously. Retrofit on Android delivers the callbacks on the main
            // thread, which is what allows them to change views directly.
            call.enqueue(new Callback<ResponseDataTaskIDDetailSchedule>() {

                @Override
                public void onResponse(Call<ResponseDataTaskIDDetailSchedule> call, Response<ResponseDataTaskIDDetailSchedule> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP status is not enough: the body's errCode must also be
                        // 0. Any other code shows the server's errMessage under the title_gagal
                        // heading.
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getData());

                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal) , response.body().getErrMessage());
                        }
                    } else {
                        // A non-2xx HTTP status shows the generic loading_error text, because no
                        // parsed body is available.
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataTaskIDDetailSchedule> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception ex) {
            // An exception while building or enqueuing the call also dismisses the dialog and
            // shows the same generic error.
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }

    }

    public void DeleteData() {
        loading.show();
        try {

            String Token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // The schedule id set by ShowData, sent as text. It is "0" if no detail has loaded
            // yet.
            String EntriId = String.valueOf(id);

            final OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // deleteTaskDaily takes the id first and the token second, the reverse of the argument
            // order used by the other calls in this class.
            retrofit2.Call<ResponseGeneral> call = service.deleteTaskDaily(EntriId, Token);
            call.enqueue(new Callback<ResponseGeneral>() {

                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // On success, pref_dayoff_flag is set to "0" before the success dialog
                            // appears.
                            PreferenceManager.getDefaultSharedPreferences(DetailTaskDailyActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailTaskDailyActivity.this, () -> {
                                // Runs after the user closes the success dialog.
                                // FLAG_ACTIVITY_CLEAR_TOP brings an existing TaskActivity in the
                                // task forward and finishes the activities above it, which
                                // includes this one.
                                Intent intent = new Intent(DetailTaskDailyActivity.this, TaskActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                        } else {
                            loading.dismiss();
                            try {
                                // Server-side errors and non-2xx statuses show the failure title
                                // with an empty message. Any exception raised while showing that
                                // dialog is discarded.
                                messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), "");
                            } catch (Exception T) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), "");
                        } catch (Exception T) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        // A transport failure shows the generic loading_error text, with the same
                        // guard around the dialog.
                        messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    } catch (Exception T) {
                    }
                }
            });
        } catch (Exception ex) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception T) {
            }
        }
    }

    private String jamServer = "";
    private String mEndDateShadow = "", mExpDate = "", mStartDateType = "", mEndDateType = "";
    private void ShowData(final List<DataTaskIDDetailSchedule> model) {

        // Reads only the first element of the list, so the list must not be empty, and its
        // employee and creator lists must not be empty either. MinDate takes the model's date-max
        // value and MaxDate its end date. The filter pickers later parse both as "yyyy-MM-dd" and
        // use them as lower and upper bounds.
        MinDate = model.get(0).getDateMax();
        MaxDate = model.get(0).getDateEnd();

        // The chart is loaded first, with the three counts passed in the order expired, finished,
        // ongoing.
        loadChart(model.get(0).getTaskExpired(), model.get(0).getTaskFinish(), model.get(0).getTaskOngoing());
        // Only the first employee entry is used, both here and for the profile, contact sheet and
        // photo further down.
        EmployeeId = String.valueOf(model.get(0).getEmployees().get(0).getEmployeeID());

        headerTaskSchedule = model.get(0).getHeader();
        // Stores the schedule id that DeleteData and PostEditStatus will send.
        id = model.get(0).getHeader().getTaskHeaderScheduleID();
        if (model.get(0).getHeader().getDateCreated() != null) {
            txtTanggal.setText(DefaultFormatter.changeFormatDateWithDayName(model.get(0).getHeader().getDateCreated()));
        }

        if (model.get(0).getHeader().getDateStart() != null) {
            txtTanggalStart.setText(DefaultFormatter.changeFormatDateWithOutHour(model.get(0).getHeader().getDateStart()));
        }

        if (model.get(0).getHeader().getDateEnd() != null) {
            // The expiry row becomes visible only when the header has an end date. Otherwise it
            // stays hidden from onCreate.
            trExpiredDate.setVisibility(View.VISIBLE);
            txtTanggalEnd.setText(DefaultFormatter.changeFormatDateWithOutHour(model.get(0).getHeader().getDateEnd()));
        }
        // Type 1 and type 2 each get their own string. Every other value, including 3, falls
        // through to the third string.
        txtTipe.setText((model.get(0).getHeader().getTaskType() == 1 ? getResources().getString(R.string.title_setiap_hari) : model.get(0).getHeader().getTaskType() == 2 ? getResources().getString(R.string.title_setiap_minggu) : getResources().getString(R.string.title_setiap_bulan)));

        if ((model.get(0).getDateStart() != null) & (model.get(0).getDateEnd() != null)) {
            // When the summary range has both ends, it is shown and also stored in
            // pref_dayoff_start_task and pref_dayoff_end_task. ShowEFilterSummary reads those
            // values as the initial filter range and parses them as "yyyy-MM-dd".
            txtRange.setText(DefaultFormatter.changeFormatDateWithOutHour(model.get(0).getDateStart()) + " - " + DefaultFormatter.changeFormatDateWithOutHour(model.get(0).getDateEnd()));
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(getResources().getString(R.string.pref_dayoff_start_task), DefaultFormatter.changeFormatDateYearMonthDay(model.get(0).getDateStart()))
                    .putString(getResources().getString(R.string.pref_dayoff_end_task), DefaultFormatter.changeFormatDateYearMonthDay(model.get(0).getDateEnd()))
                    .apply();
        }
        // EMPTY guards the division. If all three counts are 0, the sum is 0 and each division
        // would be 0/0, giving NaN. Instead, every percentage is forced to 0 and shows as "0
        // (0%)".
        boolean EMPTY = (model.get(0).getTaskExpired() == 0 && model.get(0).getTaskFinish() == 0 && model.get(0).getTaskOngoing() == 0) ? true : false;
        double sum = model.get(0).getTaskExpired() + model.get(0).getTaskFinish() + model.get(0).getTaskOngoing();
        // Example: expired 1, finished 3 and ongoing 4 give a sum of 8. Ongoing is 4*100/8 = 50,
        // finished is 37.5 and expired is 12.5. The count times 100 is computed before dividing by
        // the double sum.
        double ongoing = EMPTY ? 0 : (model.get(0).getTaskOngoing() * 100) / sum;
        double finish = EMPTY ? 0 : (model.get(0).getTaskFinish() * 100) / sum;
        double expired = EMPTY ? 0 : (model.get(0).getTaskExpired() * 100) / sum;

        // The "#.##" pattern keeps at most two decimals and drops trailing zeros. 37.5 prints as
        // "37.5", 50.0 as "50" and 33.3333 as "33.33", giving text such as "3 (37.5%)".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        txtTotalBelumSelesai.setText(model.get(0).getTaskOngoing() + " (" + decimalFormat.format(ongoing) + "%)");
        txtTotalSelesai.setText(model.get(0).getTaskFinish() + " (" + decimalFormat.format(finish) + "%)");
        txtTotalExpired.setText(model.get(0).getTaskExpired() + " (" + decimalFormat.format(expired) + "%)");
        if (model.get(0).getPerformance() != null) {

            if (model.get(0).getPerformance().getPercentFinish() != null) {
                // When percentFinish is null, the label is shown without a value. When the whole
                // performance object is null, the same bare label is used.
                txtPerformance.setText(getResources().getString(R.string.title_performa) + " : " + decimalFormat.format(model.get(0).getPerformance().getPercentFinish()) + "%");
            } else {
                txtPerformance.setText(getResources().getString(R.string.title_performa));
            }

            if ((model.get(0).getPerformance().getDateCutOffStart() != null) && (model.get(0).getPerformance().getDateCutOffEnd() != null)) {
                // The cutoff range is shown only when both ends are present. Otherwise the
                // no_cutoff text is used.
                txtCutoff.setText(DefaultFormatter.changeFormatDateWithOutHour(model.get(0).getPerformance().getDateCutOffStart()) + " - " + DefaultFormatter.changeFormatDateWithOutHour(model.get(0).getPerformance().getDateCutOffEnd()));
            } else {
                txtCutoff.setText(getResources().getString(R.string.no_cutoff));
            }
            if ((model.get(0).getPerformance().getFinish() != null) && (model.get(0).getPerformance().getOngoing() != null) && (model.get(0).getPerformance().getExpired() != null)) {
                // The three performance counts are written only when all of them are non-null, and
                // otherwise keep their layout text. The finish percentage is appended only when it
                // is present.
                txtFinishPerformance.setText(model.get(0).getPerformance().getFinish().toString() + (model.get(0).getPerformance().getPercentFinish() != null ? " (" + decimalFormat.format(model.get(0).getPerformance().getPercentFinish()) + "%)" : ""));
                txtOngoingPerformance.setText(model.get(0).getPerformance().getOngoing().toString() + " (" + decimalFormat.format(model.get(0).getPerformance().getPercentOngoing()) + "%)");
                txtExpiredPerformance.setText(model.get(0).getPerformance().getExpired().toString() + " (" + decimalFormat.format(model.get(0).getPerformance().getPercentExpired()) + "%)");
            }
        } else {
            txtPerformance.setText(getResources().getString(R.string.title_performa));
        }


        if (model.get(0).getHeader().getTaskType() == 2) {
            // Only task type 2 reveals llBtn. Other types leave it hidden from onCreate.
            llBtn.setVisibility(View.VISIBLE);
        }

        if (model.get(0).getHeader().isIsActive() == true) {
            // The status icon is set as the view's background drawable: ic_tugas_aktif for an
            // active schedule and ic_tugas_inaktif otherwise.
            imgSIsActive.setBackground(getResources().getDrawable(R.drawable.ic_tugas_aktif));
        } else {
            imgSIsActive.setBackground(getResources().getDrawable(R.drawable.ic_tugas_inaktif));
        }

        //region ShowDays
        if (model.get(0).getHeader().isSenin()) {
            // Each weekday chip gets white text on the selected background when its header flag is
            // set, and gray text on the unselected background when it is not. Both branches set
            // both properties, so a second load repaints every chip correctly.
            txtSenin.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSenin.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            txtSenin.setTextColor(getResources().getColor(R.color.text_gray));
            btnSenin.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }
        if (model.get(0).getHeader().isSelasa()) {
            txtSelasa.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSelasa.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            txtSelasa.setTextColor(getResources().getColor(R.color.text_gray));
            btnSelasa.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }
        if (model.get(0).getHeader().isRabu()) {
            txtRabu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnRabu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            txtRabu.setTextColor(getResources().getColor(R.color.text_gray));
            btnRabu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }
        if (model.get(0).getHeader().isKamis()) {
            txtKamis.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnKamis.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            txtKamis.setTextColor(getResources().getColor(R.color.text_gray));
            btnKamis.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }
        if (model.get(0).getHeader().isJumat()) {
            txtJumat.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnJumat.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            txtJumat.setTextColor(getResources().getColor(R.color.text_gray));
            btnJumat.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }
        if (model.get(0).getHeader().isSabtu()) {
            txtSabtu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSabtu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            txtSabtu.setTextColor(getResources().getColor(R.color.text_gray));
            btnSabtu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }
        if (model.get(0).getHeader().isMinggu()) {
            txtMinggu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnMinggu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            txtMinggu.setTextColor(getResources().getColor(R.color.text_gray));
            btnMinggu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }
        txtLevel.setText(model.get(0).getEmployeeLevel());
        // The creator name comes from the first creator entry, as first name, a space, then last
        // name.
        txtCreator.setText(model.get(0).getCreator().get(0).getFirstName() + " " + model.get(0).getCreator().get(0).getLastName());

        txtCatatan.setText(model.get(0).getHeader().getTaskName());
        mTxtNote.setText(model.get(0).getHeader().getNote());
        txtCompany.setText(model.get(0).getEmployeeCompanyName());
        String employid = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
        // Edit controls appear only when the header's creator id equals the employee id stored in
        // preferences. That stored value has to be numeric text for Integer.valueOf to accept it.
        if (model.get(0).getHeader().getCreatorID() == Integer.valueOf(employid)) {
            llEdit.setVisibility(View.VISIBLE);
        }

        // These options ask Glide to skip both disk and memory caching, so the profile photo is
        // requested again on every load.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        // Leaders get the star drawable at the right end of their name. Otherwise the compound
        // drawables are cleared, so a reload does not keep an old star.
        if (model.get(0).getEmployeeIsLeader()) {
            Drawable img = getResources().getDrawable(R.drawable.star_is_leasder);
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        } else {
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Missing name, NIK, email or phone values show as a single space instead of null.
        profil_nama.setText(model.get(0).getEmployees().get(0).getFirstName() != null ? model.get(0).getEmployees().get(0).getFirstName() + " " + model.get(0).getEmployees().get(0).getLastName() : " ");
        profil_role.setText(model.get(0).getEmployees().get(0).getNik() != null ? model.get(0).getEmployees().get(0).getNik() : " ");
        profil_email.setText(model.get(0).getEmployees().get(0).getEmail() != null ? model.get(0).getEmployees().get(0).getEmail() : " ");
        profil_phone.setText(model.get(0).getEmployees().get(0).getPhone() != null ? model.get(0).getEmployees().get(0).getPhone() : " ");
        // The organization text is the organization, then "  |  ", then the position. It falls
        // back to " " only when the organization is null.
        txtOrganisasi.setText(model.get(0).getOrganizations() != null ? model.get(0).getOrganizations() + "  |  " + model.get(0).getEmployeePosition() : " ");

        // The contact sheet is wired only when the first employee has a non-empty phone number.
        // Otherwise this method attaches no click handler to the contact icon.
        if (model.get(0).getEmployees().get(0).getPhone() != null && !model.get(0).getEmployees().get(0).getPhone().equals("")) {
            imgContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new bottom sheet and layout are built on each tap, so each option's
                    // listener closes over the same model list.
                    final BottomSheetDialog bt = new BottomSheetDialog(DetailTaskDailyActivity.this, R.style.SheetDialog);
                    View v = LayoutInflater.from(DetailTaskDailyActivity.this).inflate(R.layout.dialog_contact, null);
                    LinearLayout llClose = v.findViewById(R.id.llClose);
                    llClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                        }
                    });

                    LinearLayout llCall = v.findViewById(R.id.llCall);
                    llCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if (!model.get(0).getEmployees().get(0).getPhone().equals("") && model.get(0).getEmployees().get(0).getPhone() != null) {
                                // Without CALL_PHONE permission, this tap only requests the
                                // permission with REQUEST_PHONE_CALL and does not place the call.
                                if (ActivityCompat.checkSelfPermission(DetailTaskDailyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(DetailTaskDailyActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                } else {
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + model.get(0).getEmployees().get(0).getPhone().trim()));
                                    // The number is trimmed and placed into a tel: URI. The intent
                                    // is started from the application context, which is not an
                                    // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for
                                    // that.
                                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(callIntent);
                                }
                            } else
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    });

                    LinearLayout llSend = v.findViewById(R.id.llSend);
                    llSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();

                            if (!model.get(0).getEmployees().get(0).getPhone().equals("") && model.get(0).getEmployees().get(0).getPhone() != null) {
                                // Opens a messaging app through a smsto: URI with the trimmed
                                // number. It is also started from the application context with the
                                // new-task flag.
                                Uri uri = Uri.parse("smsto:" + model.get(0).getEmployees().get(0).getPhone().trim());
                                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(it);
                            } else
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    });

                    LinearLayout llSave = v.findViewById(R.id.llSave);
                    llSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if (!model.get(0).getEmployees().get(0).getPhone().equals("") && model.get(0).getEmployees().get(0).getPhone() != null) {
                                String fullname = model.get(0).getEmployees().get(0).getFirstName() + " " + model.get(0).getEmployees().get(0).getLastName();
                                String phone = model.get(0).getEmployees().get(0).getPhone();
                                // Opens the contacts app's insert screen with the full name and
                                // the untrimmed phone number filled in. It is started for a result
                                // with request code 1, the same number as REQUEST_PHONE_CALL.
                                Intent intent = new Intent(Intent.ACTION_INSERT);
                                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                intent
                                        .putExtra(ContactsContract.Intents.Insert.NAME, fullname)
                                        .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                startActivityForResult(intent, 1);
                            } else
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    });

                    LinearLayout llChat = v.findViewById(R.id.llChat);
                    llChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if (!model.get(0).getEmployees().get(0).getPhone().equals("") && model.get(0).getEmployees().get(0).getPhone() != null) {
                                // Passes the trimmed phone number and an empty message text to
                                // ActionContact.ChatWhatsApp.
                                ActionContact.ChatWhatsApp(DetailTaskDailyActivity.this, model.get(0).getEmployees().get(0).getPhone().trim(), "");
                            } else
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    });

                    TextView txtNama = v.findViewById(R.id.txtNama);
                    txtNama.setText(model.get(0).getEmployees().get(0).getFirstName() + " " + model.get(0).getEmployees().get(0).getLastName());
                    // The content view is set only after every option's listener is attached, and
                    // then the sheet is shown.
                    bt.setContentView(v);
                    bt.show();
                }
            });
        }

        if (model.get(0).getEmployees().get(0).getPhotoUrl() != null) {
            // The photo URL is base_url followed by the employee's relative photo path. If loading
            // fails, the bundled profile drawable is shown instead.
            Glide.with(this).load(getResources().getString(R.string.base_url) + model.get(0).getEmployees().get(0).getPhotoUrl())
                    .apply(options)
                    .error(Glide.with(profile_image).load(Integer.valueOf(R.drawable.profile)))
                    .into(profile_image);

            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // ZoomPhotoActivity receives the relative path under the "image" key, not the
                    // full URL.
                    intent.putExtra("image", model.get(0).getEmployees().get(0).getPhotoUrl());
                    startActivity(intent);
                }
            });
        } else {
            // Without a photo path, a 200×200 avatar is drawn from the schedule id as text and
            // from GeneralUtil.SplitName applied to the full name with the argument 2.
            profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(model.get(0).getHeader().getTaskHeaderScheduleID()), GeneralUtil.SplitName(model.get(0).getEmployees().get(0).getFirstName() + " " + model.get(0).getEmployees().get(0).getLastName(), 2), 200, 200));
        }

        // dataList is cleared here before the detail rows are added to the list shared with
        // cAdapter.
        dataList.clear();
        // The server's detail rows replace the previous ones in the list the adapter already
        // holds.
        dataList.addAll(model.get(0).getDetail());
        cAdapter.notifyDataSetChanged();
    }

    /**
     * Request code passed with the CALL_PHONE permission request from the contact sheet.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    private void ShowEdit(final DataTaskIDHeaderSchedule model) {
        final BottomSheetDialog bt = new BottomSheetDialog(this, R.style.SheetDialog);
        // The inflated root is cast to NestedScrollView, so the dialog_edit_status_tugas layout
        // must have that type as its root.
        NestedScrollView v = (NestedScrollView) LayoutInflater.from(this).inflate(R.layout.dialog_edit_status_tugas, null);

        // This local llBtn hides the activity field of the same name. It holds the sheet's weekday
        // chips and is visible only while the weekly type is selected.
        final LinearLayout llBtn = v.findViewById(R.id.llBtn);
        final EditText mEtTanggalMulai = v.findViewById(R.id.mEtTanggalMulai);
        final EditText mEtTanggalSelesai = v.findViewById(R.id.mEtTanggalSelesai);
        final TextView txtNoticeDateStart = v.findViewById(R.id.txtNoticeDateStart);
        final TextView txtNotice2 = v.findViewById(R.id.txtNotice2);
        final TextView txtDateEnd = v.findViewById(R.id.txtDateEnd);

        RadioGroup mGroupPbon = (RadioGroup) v.findViewById(R.id.mGroupPbon);
        RadioGroup mGroupStatus = (RadioGroup) v.findViewById(R.id.mGroupStatus);
        final RadioButton mRadioDaily = v.findViewById(R.id.mRadioDaily);
        final RadioButton mRadioMonthly = v.findViewById(R.id.mRadioMonthly);
        final RadioButton mRadioWeekly = v.findViewById(R.id.mRadioWeekly);
        final RadioButton mRadioAktif = v.findViewById(R.id.mRadioAktif);
        final RadioButton mRadioInaktif = v.findViewById(R.id.mRadioInaktif);

        // The chip views are local to the sheet and hide the activity's read-only chips of the
        // same names. The listeners below capture these locals.
        RelativeLayout btnMinggu = v.findViewById(R.id.btnMinggu1);
        RelativeLayout btnSenin = v.findViewById(R.id.btnSenin1);
        RelativeLayout btnSelasa = v.findViewById(R.id.btnSelasa1);
        RelativeLayout btnRabu = v.findViewById(R.id.btnRabu1);
        RelativeLayout btnKamis = v.findViewById(R.id.btnKamis1);
        RelativeLayout btnJumat = v.findViewById(R.id.btnJumat1);
        RelativeLayout btnSabtu = v.findViewById(R.id.btnSabtu1);
        final TextView txtSenin = v.findViewById(R.id.txtSenin1);
        final TextView txtSelasa = v.findViewById(R.id.txtSelasa1);
        final TextView txtRabu = v.findViewById(R.id.txtRabu1);
        final TextView txtKamis = v.findViewById(R.id.txtKamis1);
        final TextView txtJumat = v.findViewById(R.id.txtJumat1);
        final TextView txtSabtu = v.findViewById(R.id.txtSabtu1);
        final TextView txtMinggu = v.findViewById(R.id.txtMinggu1);

        Button btnSimpan = v.findViewById(R.id.btnSimpan);

        // The sheet is set to the expanded state before it is shown, so the whole form opens at
        // once instead of at the peek height.
        bt.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bt.setContentView(v);
        bt.show();


        if ((model.getDateStart() != null) && (!model.getDateStart().equals(""))) {
            // mStartDate holds the header's raw start value until a date is picked, and only then
            // becomes "yyyy-MM-dd". mExpDate, by contrast, is converted by DefaultFormatter
            // immediately.
            mStartDate = model.getDateStart();
            mEtTanggalMulai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonth(model.getDateStart()));
        }
        if ((model.getDateEnd() != null) && (!model.getDateEnd().equals(""))) {
            // mEndDate receives the raw end date, but the save path checks and sends mExpDate, not
            // mEndDate.
            mEndDate = model.getDateEnd();
            mExpDate = DefaultFormatter.changeFormatDateYearMonthDay(model.getDateEnd());
            mEtTanggalSelesai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonth(model.getDateEnd()));
        }

        mEtTanggalMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar date = Calendar.getInstance();
                Calendar today = Calendar.getInstance();

                // The picker opens on today unless the header start parses as
                // "yyyy-MM-dd'T'HH:mm:ss". If parsing fails, the exception is swallowed and today
                // is used. No minimum or maximum date is set.
                if ((model.getDateStart() != null) && (!model.getDateStart().equals(""))) {
                    try {
                        date.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(model.getDateStart()));
                    } catch (Exception ex) {
                    }
                }

                DatePickerDialog mDatePicker;
                int cDay = date.get(Calendar.DAY_OF_MONTH);
                int cMonth = date.get(Calendar.MONTH);
                int cYear = date.get(Calendar.YEAR);
                int cHour = date.get(Calendar.HOUR_OF_DAY);
                int cMinute = date.get(Calendar.MINUTE);

                mDatePicker = new DatePickerDialog(DetailTaskDailyActivity.this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                        // Calendar months start at zero, so 1 is added before padding. For
                        // example, month index 2 and day 5 become "03" and "05", giving
                        // "YYYY-03-05" before it is parsed and re-formatted.
                        int month = selectedMonth + 1;
                        String dd = selectedDay > 9 ? String.valueOf(selectedDay) : "0" + String.valueOf(selectedDay);
                        String mm = month > 9 ? String.valueOf(month) : "0" + String.valueOf(month);
                        String tgl = String.valueOf(selectedYear) + "-" + mm + "-" + dd;
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                        Date d = null;
                        try {
                            d = f.parse(tgl);
                            // The stored value uses sdf ("yyyy-MM-dd") and the field shows
                            // mViewSdf ("dd MMMM yyyy"). The save path validates and sends the
                            // stored value, not the field text.
                            mStartDate = sdf.format(d.getTime());
                            mEtTanggalMulai.setText(mViewSdf.format(d.getTime()));


                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }, cYear, cMonth, cDay);
                mDatePicker.show();
            }
        });

        mEtTanggalSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar date = Calendar.getInstance();
                Calendar today = Calendar.getInstance();

                // Same defaulting rule as the start picker, but based on the header's end date.
                if ((model.getDateEnd() != null) && (!model.getDateEnd().equals(""))) {
                    try {
                        date.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(model.getDateEnd()));
                    } catch (Exception ex) {
                    }
                }

                DatePickerDialog mDatePicker;
                int cDay = date.get(Calendar.DAY_OF_MONTH);
                int cMonth = date.get(Calendar.MONTH);
                int cYear = date.get(Calendar.YEAR);
                int cHour = date.get(Calendar.HOUR_OF_DAY);
                int cMinute = date.get(Calendar.MINUTE);

                mDatePicker = new DatePickerDialog(DetailTaskDailyActivity.this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                        int month = selectedMonth + 1;
                        String dd = selectedDay > 9 ? String.valueOf(selectedDay) : "0" + String.valueOf(selectedDay);
                        String mm = month > 9 ? String.valueOf(month) : "0" + String.valueOf(month);
                        String tgl = String.valueOf(selectedYear) + "-" + mm + "-" + dd;
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                        Date d = null;
                        try {
                            d = f.parse(tgl);
                            // The end picker writes mExpDate, which is the end date that
                            // PostEditStatus sends. mEndDate is left unchanged.
                            mExpDate = sdf.format(d.getTime());
                            mEtTanggalSelesai.setText(mViewSdf.format(d.getTime()));


                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                    }
                }, cYear, cMonth, cDay);
                mDatePicker.show();
            }
        });

        // The initial type is applied by hand because the group's change listener is attached
        // further down, after these setChecked calls, and so does not fire for them.
        if (model.getTaskType() == 1) {
            llBtn.setVisibility(View.GONE);
            mRadioDaily.setChecked(true);
            mRadioWeekly.setChecked(false);
            mRadioMonthly.setChecked(false);
            mRadioDaily.setBackgroundResource(R.drawable.square_blue_light_blue);
            mRadioWeekly.setBackgroundResource(R.drawable.square_white_gray);
            mRadioMonthly.setBackgroundResource(R.drawable.square_white_gray);
            tempTipe = 1;
            txtNoticeDateStart.setVisibility(View.GONE);
            txtNotice2.setText(getResources().getString(R.string.title_info_buat_tugas));
            txtDateEnd.setText(getResources().getString(R.string.title_tgl_selesai_tugas));
        } else if (model.getTaskType() == 2) {
            llBtn.setVisibility(View.VISIBLE);
            mRadioDaily.setChecked(false);
            mRadioWeekly.setChecked(true);
            mRadioMonthly.setChecked(false);
            mRadioDaily.setBackgroundResource(R.drawable.square_white_gray);
            mRadioWeekly.setBackgroundResource(R.drawable.square_blue_light_blue);
            mRadioMonthly.setBackgroundResource(R.drawable.square_white_gray);
            tempTipe = 2;
            txtNoticeDateStart.setVisibility(View.GONE);
            txtDateEnd.setText(getResources().getString(R.string.title_tgl_selesai_tugas));

        } else {
            llBtn.setVisibility(View.GONE);
            mRadioDaily.setChecked(false);
            mRadioWeekly.setChecked(false);
            mRadioMonthly.setChecked(true);
            mRadioDaily.setBackgroundResource(R.drawable.square_white_gray);
            mRadioWeekly.setBackgroundResource(R.drawable.square_white_gray);
            mRadioMonthly.setBackgroundResource(R.drawable.square_blue_light_blue);
            tempTipe = 3;
            txtNotice2.setVisibility(View.VISIBLE);
            txtNotice2.setText(getResources().getString(R.string.title_info_date_end_task));
            txtNoticeDateStart.setVisibility(View.VISIBLE);
            txtNoticeDateStart.setText(getResources().getString(R.string.title_info_date_start_task));
            txtDateEnd.setText(getResources().getString(R.string.title_tgl_selesai_tugas));
        }

        // The initial status is styled and copied into tempStatus directly, for the same reason as
        // the type: the status listener is attached later.
        if (model.isIsActive() == true) {//active
            mRadioAktif.setChecked(true);
            mRadioInaktif.setChecked(false);
            mRadioAktif.setBackgroundResource(R.drawable.square_blue_light_blue);
            mRadioInaktif.setBackgroundResource(R.drawable.square_white_gray);
            tempStatus = true;
        } else { //non aktif
            mRadioAktif.setChecked(false);
            mRadioInaktif.setChecked(true);
            mRadioAktif.setBackgroundResource(R.drawable.square_white_gray);
            mRadioInaktif.setBackgroundResource(R.drawable.square_blue_light_blue);
            tempStatus = false;
        }
        mGroupPbon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The type comes from the checked button's position among the group's children: 0
                // is daily (type 1), 1 is weekly (type 2) and any other position is monthly (type
                // 3). Reordering the buttons in the layout changes the mapping.
                RadioButton radioButton = mGroupPbon.findViewById(i);
                int index = mGroupPbon.indexOfChild(radioButton);
                switch (index) {
                    case 0: // first button Daily
                        mRadioDaily.setBackgroundResource(R.drawable.square_blue_light_blue);
                        mRadioWeekly.setBackgroundResource(R.drawable.square_white_gray);
                        mRadioMonthly.setBackgroundResource(R.drawable.square_white_gray);
                        tempTipe = 1;
                        llBtn.setVisibility(View.GONE);
                        txtNotice2.setVisibility(View.VISIBLE);
                        txtNotice2.setText(getResources().getString(R.string.title_info_buat_tugas));
                        txtNoticeDateStart.setVisibility(View.GONE);
                        txtNoticeDateStart.setText(getResources().getString(R.string.title_info_date_start_task));
                        txtDateEnd.setText(getResources().getString(R.string.title_tgl_selesai_tugas));
                        break;
                    case 1: // secondbutton Weekly

                        mRadioDaily.setBackgroundResource(R.drawable.square_white_gray);
                        mRadioWeekly.setBackgroundResource(R.drawable.square_blue_light_blue);
                        mRadioMonthly.setBackgroundResource(R.drawable.square_white_gray);
                        tempTipe = 2;
                        llBtn.setVisibility(View.VISIBLE);
                        txtNotice2.setVisibility(View.VISIBLE);
                        txtNotice2.setText(getResources().getString(R.string.title_info_buat_tugas));
                        txtNoticeDateStart.setVisibility(View.GONE);
                        txtNoticeDateStart.setText(getResources().getString(R.string.title_info_date_start_task));
                        txtDateEnd.setText(getResources().getString(R.string.title_tgl_selesai_tugas));
                        break;
                    default: //third button Monthly
                        mRadioDaily.setBackgroundResource(R.drawable.square_white_gray);
                        mRadioWeekly.setBackgroundResource(R.drawable.square_white_gray);
                        mRadioMonthly.setBackgroundResource(R.drawable.square_blue_light_blue);
                        tempTipe = 3;
                        // Choosing monthly hides the weekday chips, but the day flags keep their
                        // values and are still sent by PostEditStatus.
                        llBtn.setVisibility(View.GONE);
                        txtNotice2.setVisibility(View.VISIBLE);
                        txtNotice2.setText(getResources().getString(R.string.title_info_date_end_task));
                        txtNoticeDateStart.setVisibility(View.VISIBLE);
                        txtNoticeDateStart.setText(getResources().getString(R.string.title_info_date_start_task));
                        txtDateEnd.setText(getResources().getString(R.string.title_tgl_selesai_tugas));
                        break;

                }
            }
        });

        mGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = mGroupStatus.findViewById(i);
                // Position 0 in the status group means active. Any other position means inactive.
                int index = mGroupStatus.indexOfChild(radioButton);
                switch (index) {
                    case 0: // first button Aktif
                        mRadioAktif.setBackgroundResource(R.drawable.square_blue_light_blue);
                        mRadioInaktif.setBackgroundResource(R.drawable.square_white_gray);
                        tempStatus = true;
                        break;
                    default: // secondbutton inAktif
                        mRadioAktif.setBackgroundResource(R.drawable.square_white_gray);
                        mRadioInaktif.setBackgroundResource(R.drawable.square_blue_light_blue);
                        tempStatus = false;
                        break;
                }
            }
        });

        if (model.isSenin()) {
            // Every time the sheet opens, each day flag is reset from the header, so edits from a
            // previously closed sheet do not carry over.
            bSenin = true;
            txtSenin.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSenin.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            bSenin = false;
            txtSenin.setTextColor(getResources().getColor(R.color.text_gray));
            btnSenin.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }

        if (model.isSelasa()) {
            bSelasa = true;
            txtSelasa.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSelasa.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            bSelasa = false;
            txtSelasa.setTextColor(getResources().getColor(R.color.text_gray));
            btnSelasa.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }

        if (model.isRabu()) {
            bRabu = true;
            txtRabu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnRabu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            bRabu = false;
            txtRabu.setTextColor(getResources().getColor(R.color.text_gray));
            btnRabu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }

        if (model.isKamis()) {
            bKamis = true;
            txtKamis.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnKamis.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            bKamis = false;
            txtKamis.setTextColor(getResources().getColor(R.color.text_gray));
            btnKamis.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }

        if (model.isJumat()) {
            bJumat = true;
            txtJumat.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnJumat.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            bJumat = false;
            txtJumat.setTextColor(getResources().getColor(R.color.text_gray));
            btnJumat.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }

        if (model.isSabtu()) {
            bSabtu = true;
            txtSabtu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSabtu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            bSabtu = false;
            txtSabtu.setTextColor(getResources().getColor(R.color.text_gray));
            btnSabtu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }

        if (model.isMinggu()) {
            bMinggu = true;
            txtMinggu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnMinggu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
        } else {
            bMinggu = false;
            txtMinggu.setTextColor(getResources().getColor(R.color.text_gray));
            btnMinggu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
        }

        btnMinggu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each chip tap flips its flag and repaints the chip to match. The other six chips
                // below follow the same pattern.
                if (bMinggu == false) {
                    txtMinggu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
                    btnMinggu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
                    bMinggu = true;
                } else {
                    txtMinggu.setTextColor(getResources().getColor(R.color.text_gray));
                    btnMinggu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
                    bMinggu = false;
                }
            }
        });

        btnSenin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bSenin == false) {
                    txtSenin.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
                    btnSenin.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
                    bSenin = true;
                } else {
                    txtSenin.setTextColor(getResources().getColor(R.color.text_gray));
                    btnSenin.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
                    bSenin = false;
                }
            }
        });
        btnSelasa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bSelasa == false) {
                    txtSelasa.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
                    btnSelasa.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
                    bSelasa = true;
                } else {
                    txtSelasa.setTextColor(getResources().getColor(R.color.text_gray));
                    btnSelasa.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
                    bSelasa = false;
                }
            }
        });
        btnRabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bRabu == false) {
                    txtRabu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
                    btnRabu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
                    bRabu = true;
                } else {
                    txtRabu.setTextColor(getResources().getColor(R.color.text_gray));
                    btnRabu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
                    bRabu = false;
                }
            }
        });
        btnKamis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bKamis == false) {
                    txtKamis.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
                    btnKamis.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
                    bKamis = true;
                } else {
                    txtKamis.setTextColor(getResources().getColor(R.color.text_gray));
                    btnKamis.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
                    bKamis = false;
                }
            }
        });
        btnJumat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bJumat == false) {
                    txtJumat.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
                    btnJumat.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
                    bJumat = true;
                } else {
                    txtJumat.setTextColor(getResources().getColor(R.color.text_gray));
                    btnJumat.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
                    bJumat = false;
                }
            }
        });
        btnSabtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bSabtu == false) {
                    txtSabtu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
                    btnSabtu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
                    bSabtu = true;
                } else {
                    txtSabtu.setTextColor(getResources().getColor(R.color.text_gray));
                    btnSabtu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
                    bSabtu = false;
                }
            }
        });


        // Closing the sheet sends nothing. The flags and dates stay as edited until the next
        // ShowEdit call reseeds them.
        LinearLayout llClose = v.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt.dismiss();
            }
        });

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View focusView = null;
                boolean cancel = false;
                // Clears earlier errors and reads the displayed text. Emptiness is checked on the
                // text, while the order check uses mStartDate and mExpDate.
                mEtTanggalMulai.setError(null);
                mEtTanggalSelesai.setError(null);
                String tanggalMulai = mEtTanggalMulai.getText().toString();
                String tanggalSelesai = mEtTanggalSelesai.getText().toString();
                // The checks depend on tempTipe. Cases that return early have already shown a
                // toast; cases that only set cancel leave the final focus step to report the
                // problem.
                switch (tempTipe) {
                    case 0:
                        break;
                    case 1:


                        // Daily: an empty start only marks the field, while an empty end shows a
                        // toast and stops. Then Validation.mIsValidDateyyMMdd(mStartDate,
                        // mExpDate) must return true, or the title_tgl_mulai_lebih_besar toast is
                        // shown and saving stops.
                        if (TextUtils.isEmpty(tanggalMulai)) {
                            mEtTanggalMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                            focusView = mEtTanggalMulai;
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(tanggalSelesai)) {
                            mEtTanggalSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                            focusView = mEtTanggalSelesai;
                            cancel = true;
                            MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                            return;
                        }
                        //validasi untuk tanggal harus besar dari mulai
                        if (!TextUtils.isEmpty(tanggalSelesai)) {
                            boolean res = Validation.mIsValidDateyyMMdd(mStartDate, mExpDate);
                            if (res == false) {
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                return;
                            }
                        }
                        break;
                    case 2:
                        // Weekly: both dates are required and each missing one stops the save with
                        // a toast. The order check follows.
                        if (TextUtils.isEmpty(tanggalMulai)) {
                            mEtTanggalMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                            MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                            return;
                        }
                        if (TextUtils.isEmpty(tanggalSelesai)) {
                            mEtTanggalSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                            MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                            return;
                        }

                        //validasi untuk tanggal harus besar dari mulai
                        if (!TextUtils.isEmpty(tanggalSelesai)) {
                            boolean res = Validation.mIsValidDateyyMMdd(mStartDate, mExpDate);
                            if (res == false) {
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                return;
                            }
                        }

                        // A weekly schedule also needs at least one weekday flag set. With all
                        // seven flags false, the save stops with a toast.
                        if (!bMinggu && !bSenin && !bSelasa && !bRabu && !bKamis && !bJumat && !bSabtu) {
                            MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_tgl_minimal_satu_hari_aktif), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            return;
                        }
                        break;
                    case 3:
                        // Monthly: both fields are marked without returning. The order check still
                        // runs when an end date is present, so a failed order check can stop the
                        // save before the focus step.
                        if (TextUtils.isEmpty(tanggalMulai)) {
                            mEtTanggalMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                            focusView = mEtTanggalMulai;
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(tanggalSelesai)) {
                            mEtTanggalSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                            focusView = mEtTanggalSelesai;
                            cancel = true;
                        }
                        //validasi untuk tanggal harus besar dari mulai
                        if (!TextUtils.isEmpty(tanggalSelesai)) {
                            boolean res = Validation.mIsValidDateyyMMdd(mStartDate, mExpDate);
                            if (res == false) {
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                return;
                            }
                        }
                        break;
                    default:
                        // For any other tempTipe, only the start is required, and the order check
                        // runs only when an end date is given.
                        if (TextUtils.isEmpty(tanggalMulai)) {
                            mEtTanggalMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                            focusView = mEtTanggalMulai;
                            cancel = true;
                        }
                        if (!TextUtils.isEmpty(tanggalSelesai)) {
                            boolean res = Validation.mIsValidDateyyMMdd(mStartDate, mExpDate);
                            if (res == false) {
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                return;
                            }
                        }
                        if (tempTipe == 2 && !bMinggu && !bSenin && !bSelasa && !bRabu && !bKamis && !bJumat && !bSabtu) {
                            MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.title_tgl_minimal_satu_hari_aktif), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            return;
                        }
                        break;
                }


                // focusView is the last field marked empty. In the monthly case with both fields
                // empty, the end field is marked last, so it receives focus. Otherwise the save
                // goes through a confirmation dialog that runs PostEditStatus.
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin), DetailTaskDailyActivity.this, () -> PostEditStatus());
                }
            }
        });
    }

    public void PostEditStatus() {
        loading.show();
        try {

            // Each value is sent as a text/plain part. RequestBody.create takes the content first
            // and the media type second, which is OkHttp's String-first overload.
            RequestBody mId = RequestBody.create(String.valueOf(id), MediaType.parse("text/plain"));
            RequestBody mType = RequestBody.create(String.valueOf(tempTipe), MediaType.parse("text/plain"));
            // Day flags are sent as "true" or "false" through Boolean.toString.
            RequestBody mSenin = RequestBody.create(Boolean.toString(bSenin), MediaType.parse("text/plain"));
            RequestBody mSelasa = RequestBody.create(Boolean.toString(bSelasa), MediaType.parse("text/plain"));
            RequestBody mRabu = RequestBody.create(Boolean.toString(bRabu), MediaType.parse("text/plain"));
            RequestBody mKamis = RequestBody.create(Boolean.toString(bKamis), MediaType.parse("text/plain"));
            RequestBody mJumat = RequestBody.create(Boolean.toString(bJumat), MediaType.parse("text/plain"));
            RequestBody mSabtu = RequestBody.create(Boolean.toString(bSabtu), MediaType.parse("text/plain"));
            RequestBody mMinggu = RequestBody.create(Boolean.toString(bMinggu), MediaType.parse("text/plain"));

            // The start part comes from mStartDate and the end part from mExpDate. Whatever these
            // fields hold at this point is sent as is.
            RequestBody mStartDateBody = RequestBody.create(mStartDate, MediaType.parse("text/plain"));
            RequestBody mEndDateBody = RequestBody.create(mExpDate, MediaType.parse("text/plain"));
            RequestBody mStatus = RequestBody.create(Boolean.toString(tempStatus), MediaType.parse("text/plain"));
            String Token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            final OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            retrofit2.Call<ResponseGeneral> call = service.editStatusTask(Token, mId, mType,
                    mSenin, mSelasa, mRabu, mKamis, mJumat, mSabtu, mMinggu, mStartDateBody, mEndDateBody, mStatus);
            call.enqueue(new Callback<ResponseGeneral>() {

                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // On success, pref_dayoff_flag is set to "0". Closing the success
                            // dialog then runs redirected, which sets the back flag and finishes.
                            PreferenceManager.getDefaultSharedPreferences(DetailTaskDailyActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailTaskDailyActivity.this, () -> redirected());
                        } else {
                            loading.dismiss();
                            try {
                                // Unlike DetailTask, failures here show a toast with loading_error
                                // and do not display the server's message. Exceptions raised while
                                // showing the toast are discarded.
                                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception ex) {

                    }

                }
            });
        } catch (Exception ex) {
            loading.dismiss();
            try {
                MDToast.makeText(DetailTaskDailyActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e) {

            }

        }
    }

    /*Untuk Filter*/
    String mStartDate = "", mEndDate = "";
    /**
     * Bounds for the filter pickers, both set by ShowData. They stay "" until then, which makes
     * the pickers' parsing fail.
     */
    String MinDate = "", MaxDate = "";

    private void ShowEFilterSummary() {

        final BottomSheetDialog bt = new BottomSheetDialog(this, R.style.SheetDialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_filter_ringkasan_tugas, null);
        // These local formats hide the fields of the same name and use the same patterns. The
        // picker listeners capture these locals.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        EditText mEdtMulai = v.findViewById(R.id.mEdtMulai);
        EditText mEdtSelesai = v.findViewById(R.id.mEdtSelesai);

        Button btnApprove = v.findViewById(R.id.btnApproveRequest);
        bt.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bt.setContentView(v);
        bt.show();

        LinearLayout llClose = v.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt.dismiss();
            }
        });

        // mStartDate and mEndDate are reloaded from preferences every time the sheet opens. This
        // replaces any start date the edit sheet left in mStartDate.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start_task), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end_task), "");

        // Shows the stored range in short display form. With nothing stored, "" is passed to the
        // formatter.
        mEdtMulai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonthShort(mStartDate));
        mEdtSelesai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonthShort(mEndDate));

        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // Parses the current date and both bounds. If any of the three is not
                    // "yyyy-MM-dd", the empty catch swallows the error and no picker appears.
                    Date date = format.parse(mStartDate);
                    Date minDate = format.parse(MinDate);
                    Date maxDate = format.parse(MaxDate);

                    Calendar cDate = Calendar.getInstance();
                    Calendar cMinDate = Calendar.getInstance();
                    Calendar cMaxDate = Calendar.getInstance();

                    cDate.setTime(date);
                    cMinDate.setTime(minDate);
                    cMaxDate.setTime(maxDate);

                    DatePickerDialog mDatePicker;
                    int cDay = cDate.get(Calendar.DAY_OF_MONTH);
                    int cMonth = cDate.get(Calendar.MONTH);
                    int cYear = cDate.get(Calendar.YEAR);
                    int cHour = cDate.get(Calendar.HOUR_OF_DAY);
                    int cMinute = cDate.get(Calendar.MINUTE);

                    mDatePicker = new DatePickerDialog(DetailTaskDailyActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                                    int month = selectedMonth + 1;
                                    String dd = selectedDay > 9 ? String.valueOf(selectedDay) : "0" + String.valueOf(selectedDay);
                                    String mm = month > 9 ? String.valueOf(month) : "0" + String.valueOf(month);
                                    String tgl = String.valueOf(selectedYear) + '-' + mm + '-' + dd;
                                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                                    Date d = null;
                                    try {
                                        d = f.parse(tgl);
                                        mStartDate = sdf.format(d.getTime());
                                        mEdtMulai.setText(mViewSdf.format(d.getTime()));


                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, cYear, cMonth, cDay);
                    // Limits the picker to the range from MinDate to MaxDate, so only dates inside
                    // the loaded schedule's window can be chosen.
                    mDatePicker.getDatePicker().setMinDate(cMinDate.getTimeInMillis());
                    mDatePicker.getDatePicker().setMaxDate(cMaxDate.getTimeInMillis());
                    mDatePicker.show();

                } catch (Exception e) {
                }

            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = format.parse(mEndDate);
                    Date minDate = format.parse(MinDate);
                    Date maxDate = format.parse(MaxDate);

                    Calendar cDate = Calendar.getInstance();
                    Calendar cMinDate = Calendar.getInstance();
                    Calendar cMaxDate = Calendar.getInstance();

                    cDate.setTime(date);
                    cMinDate.setTime(minDate);
                    cMaxDate.setTime(maxDate);

                    DatePickerDialog mDatePicker;
                    int cDay = cDate.get(Calendar.DAY_OF_MONTH);
                    int cMonth = cDate.get(Calendar.MONTH);
                    int cYear = cDate.get(Calendar.YEAR);
                    int cHour = cDate.get(Calendar.HOUR_OF_DAY);
                    int cMinute = cDate.get(Calendar.MINUTE);

                    mDatePicker = new DatePickerDialog(DetailTaskDailyActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                                    int month = selectedMonth + 1;
                                    String dd = selectedDay > 9 ? String.valueOf(selectedDay) : "0" + String.valueOf(selectedDay);
                                    String mm = month > 9 ? String.valueOf(month) : "0" + String.valueOf(month);
                                    String tgl = String.valueOf(selectedYear) + '-' + mm + '-' + dd;
                                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                                    Date d = null;
                                    try {
                                        d = f.parse(tgl);
                                        // The end picker writes mEndDate in sdf form. This is the
                                        // value FilterTanggal sends as "end".
                                        mEndDate = sdf.format(d.getTime());
                                        mEdtSelesai.setText(mViewSdf.format(d.getTime()));


                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, cYear, cMonth, cDay);
                    mDatePicker.getDatePicker().setMinDate(cMinDate.getTimeInMillis());
                    mDatePicker.getDatePicker().setMaxDate(cMaxDate.getTimeInMillis());
                    mDatePicker.show();

                } catch (Exception e) {
                }

            }
        });

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View focusView = null;
                boolean cancel = false;
                mEdtMulai.setError(null);
                String mStart = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String mSelesai = mEdtSelesai.getText().toString();

                // Both fields must contain text. If both are empty, the end field is marked last
                // and receives focus.
                if (TextUtils.isEmpty(mStart)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel = true;
                }
                if (TextUtils.isEmpty(mSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // The order check uses mStartDate and mEndDate, not the field text. If it
                    // passes, the sheet closes before FilterTanggal starts.
                    boolean res = Validation.mIsValidDateyyMMdd(mStartDate, mEndDate);
                    if (res == false) {
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        return;
                    }
                    bt.dismiss();
                    FilterTanggal();
                }
            }
        });
    }

    /**
     * Four bar colors: red, green, yellow and the primary color. loadChart passes them to
     * setColors when it creates the chart's data set.
     */
    private int[] getColors() {
        int[] colors = new int[4];
        colors[0] = getResources().getColor(R.color.colorRedBar);
        colors[1] = getResources().getColor(R.color.colorGreenBar);
        colors[2] = getResources().getColor(R.color.colorYellowBar);
        colors[3] = getResources().getColor(R.color.colorPrimary);
        return colors;
    }

    private void loadChart(Integer expired, Integer finished, Integer ongoing) {
        HorizontalChartHasil dataHasilOne = new HorizontalChartHasil(getResources().getString(R.string.title_belum_selesai), ongoing);
        HorizontalChartHasil dataHasilTwo = new HorizontalChartHasil(getResources().getString(R.string.title_selesai), finished);
        HorizontalChartHasil dataHasilThree = new HorizontalChartHasil(getResources().getString(R.string.title_kadaluarsa), expired);
        // The list is cleared and refilled in the order expired, finished, ongoing, so those rows
        // sit at x positions 0, 1 and 2 and their labels line up.
        hasilArrayList.clear();
        hasilArrayList.add(dataHasilThree);
        hasilArrayList.add(dataHasilTwo);
        hasilArrayList.add(dataHasilOne);

        /*create lebel on value left*/
        YAxis yAxis = chart.getAxisLeft();
        // The left axis starts at 0 with granularity 1, so ticks fall on whole numbers and large
        // values are abbreviated by LargeValueFormatter. Its labels stay hidden, as set in
        // onCreate.
        yAxis.setTextSize(12f);
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setAxisMinimum(0f);
        yAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        yAxis.setGranularity(1f);
        yAxis.setGranularityEnabled(true);

        /*create lebel on value*/
        YAxis yAxisRight = chart.getAxisRight();
        // The right axis gets the same range, step and formatter, and unlike the left axis it
        // still draws its labels.
        yAxisRight.setTextSize(12f);
        yAxisRight.setValueFormatter(new LargeValueFormatter());
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setTextColor(getResources().getColor(R.color.color_black_white));
        yAxisRight.setGranularity(1f);
        yAxisRight.setGranularityEnabled(true);

        ArrayList<String> labelList = new ArrayList<>();
        for (int i = 0; i < hasilArrayList.size(); i++) {
            labelList.add(hasilArrayList.get(i).getNama());
        }

        // Labels come from DayAxisValueFormatter, and granularity 1 gives each bar position a
        // single label.
        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(getResources().getColor(R.color.color_black_white));

        /*padding*/
        chart.setExtraOffsets(0f, 5f, 0f, 10f);

        // The legend is configured here but turned off again at the end of this block, as it
        // already was in onCreate.
        Legend Ll = chart.getLegend();
        Ll.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        Ll.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        Ll.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        Ll.setDrawInside(false);
        Ll.setFormSize(10f); // set the size of the legend forms/shapes
        Ll.setFormToTextSpace(6f);
        Ll.setXEntrySpace(8f);
        chart.getLegend().setEnabled(false);

        // Each count becomes a single-value stacked BarEntry at x equal to its list position. For
        // counts expired 1, finished 3 and ongoing 4, the entries are (0,[1]), (1,[3]) and
        // (2,[4]).
        ArrayList<BarEntry> val_one = new ArrayList<>();
        for (int i = 0; i < hasilArrayList.size(); i++) {
            float ft = hasilArrayList.get(i).getTotal();
            val_one.add(new BarEntry(i, new float[]{ft}));
        }


        // On later calls, such as after FilterTanggal, the existing first data set only receives
        // new values and is notified of the change, so settings made when it was created, such as
        // its colors, stay in place.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet barChartSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            barChartSet.setHighLightColor(Color.TRANSPARENT);
            barChartSet.setHighLightAlpha(0);
            barChartSet.setValues(val_one);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            /*create data set*/
            BarDataSet barDataOne = new BarDataSet(val_one, "");
            // The first call builds the data set with a transparent highlight, the four colors,
            // one empty stack label and value text formatted by LargeValueFormatter.
            barDataOne.setHighLightColor(Color.TRANSPARENT);
            barDataOne.setHighLightAlpha(0);
            barDataOne.setColors(getColors());
            barDataOne.setStackLabels(new String[]{""});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataOne);

            BarData data = new BarData(dataSets);
            data.setHighlightEnabled(true);

            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTextColor(getResources().getColor(R.color.color_black_white));
            data.setValueTextSize(12f);
            chart.setData(data);
        }

        // Resets the minimum zoom scale to 1 on both axes each time data is loaded.
        chart.setScaleMinima(1f, 1f);
        /*add border plus color to chart*/
        for (IBarDataSet set : chart.getData().getDataSets()) {
            ((BarDataSet) set).setBarBorderColor(getResources().getColor(R.color.color_black_white));
        }
        // Every data set gets a 1-pixel border in color_black_white. The width read into
        // mBorderWidth is not used.
        for (IBarDataSet set : chart.getData().getDataSets()) {
            float mBorderWidth = set.getBarBorderWidth();
            ((BarDataSet) set).setBarBorderWidth(1f);
        }

        /*animate the bar chart*/
        chart.animateXY(1500, 1500);
        // The chart animates both axes over 1500 ms, and invalidate forces a redraw with the new
        // entries.
        chart.invalidate();

    }

    /**
     * Rounds a float to an int. a=2.3 gives rnew 2 and a non-zero rest, so it returns 2. a=2.7
     * gives 3. An exact half such as a=2.5 gives rnew 3 and rest 0.0, so it returns the truncated
     * (int)2.5, which is 2.
     */
    public static int math(float a) {
        int rnew = (int) (0.5f + a);
        float rest = a + 0.5f - rnew;
        if (rest % 2 == 0) {
            return (int) a;
        } else {
            return rnew;
        }
    }

    /**
     * Inner class, so it reads the activity's hasilArrayList directly to turn a bar position into
     * that row's name.
     */
    public class DayAxisValueFormatter extends ValueFormatter {

        private final BarLineChartBase<?> chart;

        public DayAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value) {
            // The float position is truncated to an index: 1.0 becomes 1, which gives the finished
            // label. Positions outside 0 to 2 have no row in the list.
            int index = (int) value;

            return hasilArrayList.get(index).getNama();
        }
    }

    public void FilterTanggal() {
        loading.show();
        try {

            String Token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // The range and employee id are sent as query parameters "start", "end" and
            // "EmployeeId". They are the values chosen in the filter sheet and loaded by ShowData.
            Map<String, String> params = new HashMap<String, String>();
            params.put("start", mStartDate);
            params.put("end", mEndDate);
            params.put("EmployeeId", EmployeeId);

            final OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            retrofit2.Call<ResponseFilterTanggalTask> call = service.getFilterTanggalTask(Token, params);
            call.enqueue(new Callback<ResponseFilterTanggalTask>() {

                @Override
                public void onResponse(Call<ResponseFilterTanggalTask> call, Response<ResponseFilterTanggalTask> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // The new range is saved to the preferences only after a success, so
                            // the next filter sheet opens with it. After a failure, the stored
                            // range stays as before, although mStartDate and mEndDate already hold
                            // the new picks.
                            PreferenceManager.getDefaultSharedPreferences(DetailTaskDailyActivity.this).edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_start_task), mStartDate)
                                    .putString(getResources().getString(R.string.pref_dayoff_end_task), mEndDate)
                                    .apply();
                            txtRange.setText(DefaultFormatter.changeFormatDateWithOutHourShort(mStartDate) + " - " + DefaultFormatter.changeFormatDateWithOutHourShort(mEndDate));

                            // Uses the same empty guard and percentage formula as ShowData. Counts
                            // 0, 2 and 2 give 0%, 50% and 50%.
                            boolean EMPTY = (response.body().getData().getTaskExpired() == 0 && response.body().getData().getTaskFinish() == 0 && response.body().getData().getTaskOngoing() == 0) ? true : false;
                            double sum = response.body().getData().getTaskExpired() + response.body().getData().getTaskFinish() + response.body().getData().getTaskOngoing();
                            double ongoing = EMPTY ? 0 : (response.body().getData().getTaskOngoing() * 100) / sum;
                            double finish = EMPTY ? 0 : (response.body().getData().getTaskFinish() * 100) / sum;
                            double expired = EMPTY ? 0 : (response.body().getData().getTaskExpired() * 100) / sum;

                            DecimalFormat decimalFormat = new DecimalFormat("#.##");
                            txtTotalBelumSelesai.setText(String.valueOf(response.body().getData().getTaskOngoing()) + " (" + decimalFormat.format(ongoing) + "%)");
                            txtTotalSelesai.setText(String.valueOf(response.body().getData().getTaskFinish()) + " (" + decimalFormat.format(finish) + "%)");
                            txtTotalExpired.setText(String.valueOf(response.body().getData().getTaskExpired()) + " (" + decimalFormat.format(expired) + "%)");

                            // Redraws the chart through loadChart's reuse branch, since the chart
                            // already has data from ShowData.
                            loadChart(response.body().getData().getTaskExpired(), response.body().getData().getTaskFinish(), response.body().getData().getTaskOngoing());
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseFilterTanggalTask> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception ex) {
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTaskDailyActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button clears pref_onbackpress_filter and finishes, just like back,
            // but does not call super.onBackPressed.
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the chosen language before the base context is attached, falling back to "en" when
        // the preference is empty. Resources for this activity are resolved in that language.
        String LangPref = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        LangPref = LangPref.equals("") || LangPref.equals(null) ? "en" : LangPref;
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, LangPref));
    }

    void redirected() {
        Context context = getApplicationContext();
        // Writes AppConstants.FILTER_BACK_FLAG rather than the "" used on back, then finishes. It
        // runs only after a successful PostEditStatus.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }
}

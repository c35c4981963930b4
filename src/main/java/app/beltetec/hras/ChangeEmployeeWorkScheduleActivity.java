/*
 * Lets a user pick an employee, load that employee's day-by-day working pattern from the server,
 * see it on a month calendar, and list the entries for the chosen day or month. Each listed entry
 * can be edited in a bottom sheet and sent back to the server. Startup asks the server for its
 * current time, and that time later decides which date is preselected. Picking an employee through
 * the result launcher triggers fetchDataWorkingPattern, which refills the shared date lists and
 * then either draws the calendar or shows the empty state. Tapping a row opens the edit sheet,
 * Apply runs validation, and a successful update reloads the whole pattern.
 */
package app.beltetec.hras;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.WorkScheduleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ChangeShiftRekanKerja;
import app.beltetec.hras.model.DataWorkingPattern;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.model.ResponseWorkingPattern;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own calendar listener for day taps and month swipes. Both listeners route into the
 * filtering methods, which rebuild the visible list from allDaysWorkSchedule.
 */
public class ChangeEmployeeWorkScheduleActivity extends AppCompatActivity implements OnDateSelectedListener, OnMonthChangedListener {

    /**
     * One progress dialog is shared by all three requests. It is not cancelable, so the screen
     * stays covered until isLoading(false) or a direct dismiss runs.
     */
    private SweetAlertDialog loading;
    private EditText edtPilihNamaPegawai;
    private MaterialCalendarView calendarView;
    private Button btnGenerateJamDanHari;
    private RecyclerView rvWorkSchedule;

    private ImageView imgWarning;
    private TextView txtEmptyList;
    /**
     * Employee chosen through the picker and decoded from JSON. It is null until a pick succeeds,
     * and every fetch, day tap and update reads the employee ID from it.
     */
    private ChangeShiftRekanKerja dataEmployee;

    /**
     * Created on the first edit and reused after that. Each opening gives it a newly inflated
     * content view.
     */
    private BottomSheetDialog bottomSheetDialogChangeWorkSchedule;
    private MessageDialog messageDialog;

    /**
     * After each day or month filter this points at a new adapter, which is the one bound to the
     * RecyclerView.
     */
    private WorkScheduleAdapter workScheduleAdapter;
    /**
     * Filtered subset shown in the list. Each filter reassigns it to a new list object instead of
     * clearing it, so the previous adapter keeps its old rows.
     */
    private ArrayList<DataWorkingPattern> resultAllDaysWorkSchedule = new ArrayList<>();
    /**
     * Full pattern from the last successful fetch, and the source every filter and the calendar
     * bounds read. The adapter built in onCreate wraps this same list object.
     */
    private ArrayList<DataWorkingPattern> allDaysWorkSchedule = new ArrayList<>();

    /**
     * Dates whose entry is not marked as a holiday, refilled on each fetch.
     */
    private ArrayList<CalendarDay> dateActive = new ArrayList<>();
    /**
     * Dates whose entry is marked as a holiday. The calendar decorator colours these red unless
     * they also appear in dateNoSchedule.
     */
    private ArrayList<CalendarDay> dateNotActive = new ArrayList<>();
    /**
     * Dates whose entry carries working-pattern weekly ID 0. The decorator leaves them uncoloured
     * even when they are holidays.
     */
    private ArrayList<CalendarDay> dateNoSchedule = new ArrayList<>();


    /**
     * Server date-time string, filled only by a successful mGetServerTim response. The working
     * pattern response parses it to pick the selected date, and uses the device date while it is
     * still empty.
     */
    private String jamServer = "";

    /**
     * Receives the picker's answer. Only RESULT_OK with a non-null Intent is handled, so backing
     * out of the picker leaves the current employee and calendar untouched.
     */
    ActivityResultLauncher<Intent> employeeDataResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // The picker returns the employee as JSON under the dataEmployee key. If
                        // the extra is missing, Gson returns null, and the check below turns that
                        // into an error toast.
                        String dataEmployeeShift = result.getData().getStringExtra("dataEmployee");
                        Gson gson = new Gson();
                        dataEmployee = gson.fromJson(dataEmployeeShift, ChangeShiftRekanKerja.class);

                        // A null decode has already replaced dataEmployee with null at this point.
                        // Day taps and the Generate button will therefore ask for an employee
                        // again.
                        if (dataEmployee == null) {
                            MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.error_data_pegawai_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            return;
                        }

                        // Clears any earlier choose-an-employee error, set by Generate or a day
                        // tap, before the new name is shown.
                        edtPilihNamaPegawai.setError(null);
                        edtPilihNamaPegawai.setText(dataEmployee.getFullNameNik());
                        //fetchData employee work pattern
                        fetchDataWorkingPattern(String.valueOf(dataEmployee.getEmployeeID()));
                        Log.d("ChangeShiftRekanKerja", "Data Employee " + dataEmployee.toString());
                    }
                }
            });

    /**
     * Configures the action bar, list, calendar, loading dialog and click handlers. The
     * server-time request is started last, after the loading dialog it shows has been built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_employee_work_schedule);
        MyContextWrapper.refreshBahasa(this);

        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The bold span runs from 0 to sb.length(), so the whole title is bold.
        SpannableStringBuilder sb = new SpannableStringBuilder(getResources().getString(R.string.title_ubah_jadwal_pegawai));
        // Span to make text bold
        final StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);
        sb.setSpan(b, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(sb);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Enable the Up button
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }


        // The first adapter wraps the full list. It is replaced as soon as a day or month filter
        // runs.
        workScheduleAdapter = new WorkScheduleAdapter(ChangeEmployeeWorkScheduleActivity.this, allDaysWorkSchedule, false);
        // Must be repeated for every new adapter, because the row click listener is held by the
        // adapter instance.
        onItemClickListener(workScheduleAdapter);

        messageDialog = new MessageDialog();

        // Built once here and reused by isLoading. It has to exist before mGetServerTim runs at
        // the end of onCreate.
        loading = new SweetAlertDialog(ChangeEmployeeWorkScheduleActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(ChangeEmployeeWorkScheduleActivity.this.getResources().getColor(R.color.color_black_white));
        loading.setTitleText(ChangeEmployeeWorkScheduleActivity.this.getResources().getString(R.string.loading));
        loading.setCancelable(false);

        edtPilihNamaPegawai = findViewById(R.id.edtPilihNamaPegawai);
        calendarView = findViewById(R.id.calendarView);
        btnGenerateJamDanHari = findViewById(R.id.btnGenerateJamDanHari);
        rvWorkSchedule = findViewById(R.id.rvWorkSchedule);
        txtEmptyList = findViewById(R.id.txtEmptyList);
        imgWarning = findViewById(R.id.imgWarning);

        // Empty-state views start hidden. Only the two filter methods toggle them afterwards.
        imgWarning.setVisibility(View.GONE);
        txtEmptyList.setVisibility(View.GONE);

        calendarView.setDynamicHeightEnabled(true);
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_DECORATED_DISABLED);


        // use a linear layout manager since the RecyclerView is vertically scrollable
        rvWorkSchedule.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getApplicationContext());
        rvWorkSchedule.setLayoutManager(layoutManager);
        rvWorkSchedule.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(ChangeEmployeeWorkScheduleActivity.this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(ChangeEmployeeWorkScheduleActivity.this, R.drawable.divider);
        divider.setDrawable(dividerDrawable);
        rvWorkSchedule.addItemDecoration(divider);
        rvWorkSchedule.setAdapter(workScheduleAdapter);


        // Opens the picker with CHANGE_WORK_SCHEDULE_TYPE set to 3. The picker's answer comes back
        // through employeeDataResult.
        edtPilihNamaPegawai.setOnClickListener(v -> {
            Intent intent = new Intent(ChangeEmployeeWorkScheduleActivity.this, SelectEmployeeChangeShiftActivity.class);
            intent.putExtra("CHANGE_WORK_SCHEDULE_TYPE", 3);
            employeeDataResult.launch(intent);
        });

        btnGenerateJamDanHari.setOnClickListener(v -> {
            // Needs both a decoded employee and a non-empty name field. onConfigurationChanged
            // clears the field but keeps dataEmployee, so after a configuration change this check
            // fails until the user picks again.
            if (dataEmployee != null && !edtPilihNamaPegawai.getText().toString().isEmpty()) {
                Intent i = new Intent(ChangeEmployeeWorkScheduleActivity.this, GenerateChangeWorkScheduleActivity.class);
                // Only the numeric employee ID is passed to the generate screen.
                i.putExtra(GenerateChangeWorkScheduleActivity.EMPLOYEE_ID, dataEmployee.getEmployeeID());
                startActivity(i);
            } else {
                edtPilihNamaPegawai.setError(getResources().getString(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal));
                MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            }
        });

        // Fills jamServer asynchronously. Until a successful response arrives, fetches fall back
        // to the device date.
        mGetServerTim();
    }


    /**
     * Runs a one-time refresh when the back-press filter flag in the default preferences equals
     * AppConstants.FILTER_BACK_FLAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChangeEmployeeWorkScheduleActivity.this);
        // A missing key reads as an empty string, which never equals the flag, so the block is
        // skipped.
        if (prefs.getString(getResources().getString(R.string.pref_onbackpress_filter), "").equals(AppConstants.FILTER_BACK_FLAG)){
            if (dataEmployee !=null) {
                fetchDataWorkingPattern(String.valueOf(dataEmployee.getEmployeeID()));
            } else {
                // With no employee chosen, the name field is simply cleared.
                edtPilihNamaPegawai.setText(null);

            }
            // Writing the flag back to empty makes the refresh happen once per flag write, not on
            // every resume.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ChangeEmployeeWorkScheduleActivity.this).edit();
            editor.putString(getResources().getString(R.string.pref_onbackpress_filter), "");
            editor.apply();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow is handled as a back press. super.onOptionsItemSelected is still called
        // afterwards for every item.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the edit sheet for one pattern entry, prefilled from data. Apply passes the four time
     * fields, the active checkbox state and the same entry to validation.
     */
    private void showDialogChangeWorkSchedule(DataWorkingPattern data){
        if (bottomSheetDialogChangeWorkSchedule == null) {
            bottomSheetDialogChangeWorkSchedule = new BottomSheetDialog(ChangeEmployeeWorkScheduleActivity.this, R.style.SheetDialog);
        }

        // A new view is inflated each time so its fields and listeners belong to this entry.
        // setContentView below swaps it into the reused dialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_jadwal_kerja_pegawai, null);

        TextView txtTanggal;
        ImageView icClose;
        CheckBox cbHariKerjaAktif;
        EditText edtJamMasuk, edtJamPulang, edtJamIstirahatMulai, edtJamIstirahatSelesai;
        Button btnApply;

        txtTanggal = view.findViewById(R.id.txtTanggal);
        icClose = view.findViewById(R.id.icClose);
        cbHariKerjaAktif = view.findViewById(R.id.cbHariKerjaAktif);
        edtJamMasuk = view.findViewById(R.id.edtJamMasuk);
        edtJamPulang = view.findViewById(R.id.edtJamPulang);
        edtJamIstirahatMulai = view.findViewById(R.id.edtJamIstirahatMulai);
        edtJamIstirahatSelesai = view.findViewById(R.id.edtJamIstirahatSelesai);
        btnApply = view.findViewById(R.id.btnApply);

        // Each time field opens the 24-hour picker, and the picker writes its result back into
        // that same field.
        edtJamMasuk.setOnClickListener(v -> {
            openTimePicker(edtJamMasuk);
        });
        edtJamPulang.setOnClickListener(v -> {
            openTimePicker(edtJamPulang);
        });
        edtJamIstirahatMulai.setOnClickListener(v -> {
            openTimePicker(edtJamIstirahatMulai);
        });
        edtJamIstirahatSelesai.setOnClickListener(v -> {
            openTimePicker(edtJamIstirahatSelesai);
        });

        icClose.setOnClickListener(v -> {
            bottomSheetDialogChangeWorkSchedule.dismiss();
        });

        // Validation dismisses the sheet only when every check passes. On a failure the sheet
        // stays open and the failing field shows an error.
        btnApply.setOnClickListener(v -> {
            validationChangeWorkSchedule(edtJamMasuk, edtJamPulang, edtJamIstirahatMulai, edtJamIstirahatSelesai, cbHariKerjaAktif.isChecked(), data);

        });

        // The date text turns red only for a holiday whose weekly ID is not 0. This is the same
        // rule the calendar decorator applies.
        if (data.isIsHoliday() && data.getWorkingPatternWeeklyID() != 0){
            txtTanggal.setTextColor(getResources().getColor(R.color.colorThemeRedStatus));
        }

        txtTanggal.setText(DefaultFormatter.changeFormatDateWithOutHourFull(data.getTanggal()));
        // A null time leaves its field empty. openTimePicker treats an empty field as a request to
        // start from the current time.
        edtJamMasuk.setText(data.getJamMasuk() != null ? DefaultFormatter.changeFormatTime(data.getJamMasuk()) : null);
        edtJamPulang.setText(data.getJamPulang() != null ? DefaultFormatter.changeFormatTime(data.getJamPulang()) : null);
        edtJamIstirahatMulai.setText(data.getBreakStart() != null ? DefaultFormatter.changeFormatTime(data.getBreakStart()) : null);
        edtJamIstirahatSelesai.setText(data.getBreakEnd() != null ? DefaultFormatter.changeFormatTime(data.getBreakEnd()) : null);
        // The active box is the inverse of the holiday flag, so a holiday entry opens unchecked.
        cbHariKerjaAktif.setChecked(data.isIsHoliday() ? false : true);

        // Forces the sheet into the expanded state when it appears, so the whole form is shown at
        // once.
        bottomSheetDialogChangeWorkSchedule.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        bottomSheetDialogChangeWorkSchedule.setContentView(view);
        bottomSheetDialogChangeWorkSchedule.show();
    }

    /**
     * Prefills a 24-hour keyboard-mode picker from the field's HH:mm text, or from the device
     * clock when the field is empty. The confirmed choice is written back zero-padded.
     */
    public void openTimePicker(EditText edtTxt) {

        try {
            String time = edtTxt.getText().toString().trim();

            int hour;
            int minute;
            Calendar calendar = Calendar.getInstance();
            // A value such as 08:30 splits into 8 and 30. Text without a colon, or with
            // non-digits, throws here and lands in the catch, which shows a conversion error
            // instead of opening the picker.
            if (!time.isEmpty()) {
                String[] units = time.split(":"); //will break the string up into an array
                hour = Integer.parseInt(units[0]); //first element
                minute = Integer.parseInt(units[1]); //second element
            } else {
                // HOUR_OF_DAY yields 0 to 23, which matches the 24-hour picker.
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
            }

            GeneralUtil.IsDarkTheme(ChangeEmployeeWorkScheduleActivity.this);

            MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                    .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(hour)
                    .setMinute(minute)
                    .build();

            timePicker.addOnPositiveButtonClickListener(view -> {
                int hour1  = timePicker.getHour();
                int minute1  = timePicker.getMinute();
                // %02d pads each part, so hour 7 and minute 5 become 07:05. This is the same HH:mm
                // shape the split above reads back.
                edtTxt.setText(String.format(Locale.getDefault(),"%02d:%02d", hour1, minute1));
            });

            timePicker.show(getSupportFragmentManager(), "fragment_tag");
        } catch (Exception e) {
            e.printStackTrace();
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.error_konversi_data), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }

    }

    /**
     * On a configuration change the name field and its error are wiped. dataEmployee and the
     * loaded calendar are kept as they were.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        edtPilihNamaPegawai.setText(null);
        edtPilihNamaPegawai.setError(null);

    }


    /**
     * Checks the sheet's fields in this order: start time, end time, then the break pair. The
     * first failure shows a toast and a field error and stops. Break times are optional but must
     * be filled together.
     */
    private void validationChangeWorkSchedule(EditText edtJamMasuk, EditText edtJamPulang, EditText edtJamIstirahatMulai, EditText edtJamIstirahatSelesai, Boolean isActive, DataWorkingPattern dataWorkingPattern) {

        // Old errors are cleared first so that only the current failure is marked.
        edtJamMasuk.setError(null);
        edtJamPulang.setError(null);
        edtJamIstirahatMulai.setError(null);
        edtJamIstirahatSelesai.setError(null);

        String jamMasuk = edtJamMasuk.getText().toString().trim();
        String jamPulang = edtJamPulang.getText().toString().trim();
        String jamIstirahatMulai = edtJamIstirahatMulai.getText().toString().trim();
        String jamIstirahatSelesai = edtJamIstirahatSelesai.getText().toString().trim();

        if (jamMasuk.isEmpty()) {
            MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.error_jam_masuk_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtJamMasuk.setError(getResources().getString(R.string.error_jam_masuk_tidak_boleh_kosong));
        } else if (jamPulang.isEmpty()) {
            MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.error_jam_pulang_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtJamPulang.setError(getResources().getString(R.string.error_jam_pulang_tidak_boleh_kosong));
        } else {

            // Example: a break start of 12:00 with an empty break end fails on the end field. If
            // both break fields are empty, this block is skipped and both are sent as absent.
            if (!jamIstirahatMulai.isEmpty() || !jamIstirahatSelesai.isEmpty()) {
                if (jamIstirahatMulai.isEmpty()) {
                    MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.error_jam_istirahat_mulai_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    edtJamIstirahatMulai.setError(getResources().getString(R.string.error_jam_istirahat_mulai_tidak_boleh_kosong));
                    return;
                }
                if (jamIstirahatSelesai.isEmpty()) {
                    MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.error_jam_istirahat_selesai_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    edtJamIstirahatSelesai.setError(getResources().getString(R.string.error_jam_istirahat_selesai_tidak_boleh_kosong));
                    return;
                }

            }
            // if validation is success move to next method
            bottomSheetDialogChangeWorkSchedule.dismiss();
            // isActive becomes the text true or false. The entry's date string is passed on
            // exactly as it was received from the fetch.
            updateEmployeeWorkSchedule(String.valueOf(isActive), String.valueOf(dataEmployee.getEmployeeID()), dataWorkingPattern.getTanggal(), jamMasuk, jamPulang, jamIstirahatMulai, jamIstirahatSelesai);
        }

    }

    /**
     * Returns true only when the start time is strictly earlier than the end time. An equal or
     * later start marks the end field with an error. Unparsable input returns false after an error
     * toast.
     */
    private boolean compareTimeIsValid(EditText startTime, EditText endTime) {
        try {
            String strTime1 = startTime.getText().toString().trim();
            String strTime2 = endTime.getText().toString().trim();

            // With the HH:mm pattern, both times parse onto the same base day, so the comparison
            // is by time of day alone.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            Date time1 = sdf.parse(strTime1);
            Date time2 = sdf.parse(strTime2);

            int i = time1.compareTo(time2);
            Log.v("Compare Time", "status: " + time1.compareTo(time2));

            // Any result of 0 or more means the start is equal to or after the end, and it is
            // rejected. For example, 08:00 to 08:00 and 17:00 to 08:00 both fail, while 08:00 to
            // 17:00 passes.
            if (i > -1) {
                MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.title_waktu_selesai_harus_lebih_besar), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                endTime.setError(getResources().getString(R.string.title_waktu_selesai_harus_lebih_besar));
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, "error compare time", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
        return false;
    }





    /**
     * Limits the calendar to the span of the loaded pattern, colours holiday dates red and lists
     * the entries for the given day. The list must be non-empty and ordered by date, because its
     * first and last entries set the bounds. fetchDataWorkingPattern calls this only when the
     * response has data.
     */
    private void drawCalendar(ArrayList<CalendarDay> workScheduleNotActive, ArrayList<DataWorkingPattern> allDaysWorkSchedule, ArrayList<CalendarDay> dateNoSchedule, CalendarDay day) {
        final ArrayList<CalendarDay> workScheduleNotActiveFinal = workScheduleNotActive;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        try {
            // If either date fails to parse, the matching Calendar keeps the current device time,
            // so that bound becomes today.
            Date date = sdf.parse(allDaysWorkSchedule.get(0).getTanggal());
            Date dateEnd = sdf.parse(allDaysWorkSchedule.get(allDaysWorkSchedule.size() - 1).getTanggal());

            calendar.setTime(date);
            calendarEnd.setTime(dateEnd);
            Log.e("calStart", allDaysWorkSchedule.get(0).getTanggal());
            Log.e("calEnd", allDaysWorkSchedule.get(allDaysWorkSchedule.size() - 1).getTanggal());
        } catch (Exception e) {
            MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, "Error draw calendar", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }


        // Calendar.MONTH is zero-based while CalendarDay counts months from 1, hence the +1 on
        // both bounds.
        calendarView.state().edit()
                .setMinimumDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)))
                .setMaximumDate(CalendarDay.from(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH) + 1, calendarEnd.get(Calendar.DAY_OF_MONTH)))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        // The decorator holds references to the shared field lists rather than copies. Later
        // fetches that clear and refill those lists therefore change which dates it matches.
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(final CalendarDay date) {
                // A date with no pattern is never coloured, even if it is a holiday. Any other
                // date is red only when it is in the not-active list.
                if (dateNoSchedule.contains(date)) {
                    return false;
                } else if (workScheduleNotActiveFinal.contains(date)) {
                    return true;
                }

                return false;

            }

            @Override
            public void decorate(final DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(ChangeEmployeeWorkScheduleActivity.this, R.color.colorThemeRedStatus)));

            }
        });

        // Once the bounds and colours are set, the list is filtered to the day passed in.
        showDataDay(day.getMonth(), day.getDay());
    }

    /**
     * Routes row taps of the given adapter to the edit sheet. Call it for every adapter created,
     * as onCreate and both filters do.
     */
    private void onItemClickListener(WorkScheduleAdapter workScheduleAdapter) {

        workScheduleAdapter.setOnItemClickListener(new WorkScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(DataWorkingPattern dataWorkingPattern) {
                showDialogChangeWorkSchedule(dataWorkingPattern);
            }
        });
    }

    /**
     * Shows the dialog only if it is not already showing, so overlapping requests do not stack a
     * second copy.
     */
    private void isLoading(boolean show) {
        if (show) {
            if (!loading.isShowing()) {
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }

    /**
     * Day taps refilter the list only after an employee is chosen. Otherwise the name field gets
     * an error and a hint toast appears.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        if (dataEmployee != null) {
            showDataDay(date.getMonth(), date.getDay());
        } else {
            MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.error_pegawai_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
            edtPilihNamaPegawai.setError(getResources().getString(R.string.error_pegawai_belum_dipilih));
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Month swipes refilter without checking for an employee. With nothing loaded, the empty
        // state appears.
        showDataMonth(date.getMonth());
    }

    /**
     * Rebuilds the visible list from allDaysWorkSchedule, keeping entries whose month (counted
     * from 1) equals bulan. It then binds a fresh adapter and toggles the empty-state views.
     */
    private void showDataMonth(int bulan) {

        // A new list and adapter are created instead of clearing, so the RecyclerView swaps to the
        // new data all at once.
        resultAllDaysWorkSchedule = new ArrayList<>();

        workScheduleAdapter = new WorkScheduleAdapter(ChangeEmployeeWorkScheduleActivity.this, resultAllDaysWorkSchedule, false);
        onItemClickListener(workScheduleAdapter);

        for (DataWorkingPattern schedule : allDaysWorkSchedule) {
            String dateArr = schedule.getTanggal();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            try {
                Date date = sdf.parse(dateArr);

                calendar.setTime(date);
            } catch (Exception e) {
                // When a date fails to parse, a toast is shown and the entry is then compared
                // using the device's current date, which the Calendar still holds.
                MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, "Error showData", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            }
            // Example: an entry in March gives MONTH 2, plus 1 makes 3, so it is kept when bulan
            // is 3.
            if ((calendar.get(Calendar.MONTH) + 1) == bulan) {
                resultAllDaysWorkSchedule.add(schedule);
            }
        }

        // The warning icon and the empty text show only when no entry matched.
        if (resultAllDaysWorkSchedule.size() > 0) {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            imgWarning.setVisibility(View.VISIBLE);
        }

        rvWorkSchedule.setAdapter(workScheduleAdapter);


        workScheduleAdapter.notifyDataSetChanged();

    }

    /**
     * Works like showDataMonth, but keeps only entries whose month and day of month both match.
     * For example, bulan 3 and tanggal 15 keep the entries dated the 15th of March.
     */
    private void showDataDay(int bulan, int tanggal) {
        resultAllDaysWorkSchedule = new ArrayList<>();
        workScheduleAdapter = new WorkScheduleAdapter(ChangeEmployeeWorkScheduleActivity.this, resultAllDaysWorkSchedule, false);
        onItemClickListener(workScheduleAdapter);

        for (DataWorkingPattern schedule : allDaysWorkSchedule) {
            String dateArr = schedule.getTanggal();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            try {
                Date date = sdf.parse(dateArr);


                calendar.setTime(date);
                Log.e("showDataDay", dateArr);
            } catch (Exception e) {
                MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, "Error showData", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            }
            // Months are compared from 1, so they line up with CalendarDay.getMonth as passed by
            // the callers.
            if (((calendar.get(Calendar.MONTH) + 1) == bulan) && (calendar.get(Calendar.DAY_OF_MONTH)) == tanggal) {
                resultAllDaysWorkSchedule.add(schedule);
            }
        }

        if (resultAllDaysWorkSchedule.size() > 0) {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            imgWarning.setVisibility(View.VISIBLE);
        }

        rvWorkSchedule.setAdapter(workScheduleAdapter);


        workScheduleAdapter.notifyDataSetChanged();

    }


    /**
     * Requests the server's current time with the stored token and saves it in jamServer on error
     * code 0. Any other code, a missing body or a network failure shows the same error dialog and
     * leaves jamServer unchanged.
     */
    private void mGetServerTim() {
        isLoading(true);
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChangeEmployeeWorkScheduleActivity.this);
            // A missing token reads as an empty string and is still sent. The server's answer
            // decides the outcome.
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");
            // All three timeouts use AppConstants.TIMEOUT_REQUEST, counted in seconds. The other
            // two requests build their clients the same way.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(
                            GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
            RegisterAPIInterface api = adapter.create(RegisterAPIInterface.class);

            Call<ResponseServerTime> call = api.getServerTime(token);


            call.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    isLoading(false);
                    try {
                        // A null body throws here and is caught below, which shows the error
                        // dialog.
                        if (response.body().getErrCode() == 0L) {

                            jamServer = response.body().getData();

                        } else {
                            messageDialog.mShowMessageError(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        }
                    } catch (Exception e) {
                        messageDialog.mShowMessageError(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }

                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                    isLoading(false);
                    messageDialog.mShowMessageError(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // Failures while building the request, before enqueue, hide the dialog directly and
            // report the error.
            loading.dismiss();
            messageDialog.mShowMessageError(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }


    /**
     * Reloads the employee's full working pattern. It clears all shared lists, posts the ID as
     * EmployeeId, sorts each returned entry into the date lists, then picks the server or device
     * date and redraws.
     */
    private void fetchDataWorkingPattern(String employeeId) {
        try {

            // The lists are cleared in place rather than replaced, because the calendar decorators
            // and the first adapter hold these same list objects.
            allDaysWorkSchedule.clear();
            dateNotActive.clear();
            dateActive.clear();
            dateNoSchedule.clear();
            resultAllDaysWorkSchedule.clear();



            isLoading(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChangeEmployeeWorkScheduleActivity.this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> data = new HashMap<>();
            // EmployeeId is the only field sent besides the token.
            data.put("EmployeeId",employeeId);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url)).client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();

            // create an instance for the RegisterAPI Interface
            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseWorkingPattern> call = registerAPIInterface.getWorkingPatternWeekly(token, data);

            call.enqueue(new Callback<ResponseWorkingPattern>() {
                @Override
                public void onResponse(Call<ResponseWorkingPattern> call, Response<ResponseWorkingPattern> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // Entries are kept in response order. drawCalendar reads the first and
                            // last entries as the calendar bounds.
                            allDaysWorkSchedule.addAll(response.body().getData());
                            Log.e("WorkSchedule", allDaysWorkSchedule.toString());
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                // Each entry goes into at most one of dateNotActive or dateActive,
                                // by its holiday flag. It also goes into dateNoSchedule when its
                                // weekly ID is 0.
                                if (response.body().getData().get(i).isIsHoliday()){
                                    try {
                                        // The date string is reformatted to year-month-day before
                                        // LocalDate.parse. An entry that fails is skipped with a
                                        // stack trace and gets no calendar mark.
                                        CalendarDay date = CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(i).getTanggal())));
                                        dateNotActive.add(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        CalendarDay date = CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(i).getTanggal())));
                                        dateActive.add(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }



                                if (response.body().getData().get(i).getWorkingPatternWeeklyID() == 0) {
                                    try {
                                        CalendarDay date = CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(i).getTanggal())));
                                        dateNoSchedule.add(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                            if (response.body().getData().size() > 0) {
                                // Uses the server date when mGetServerTim has stored one,
                                // otherwise the device date. The same day is then passed to
                                // drawCalendar to fill the list.
                                CalendarDay date = jamServer.isEmpty() ? CalendarDay.from(LocalDate.now()) : CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(jamServer)));
                                calendarView.setSelectedDate(date);
                                drawCalendar(dateNotActive, allDaysWorkSchedule, dateNoSchedule, date);
                            } else {

                                // With no entries the calendar bounds are left as they were, and
                                // only the empty list for that day is shown.
                                CalendarDay date = jamServer.isEmpty() ? CalendarDay.from(LocalDate.now()) : CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(jamServer)));
                                calendarView.setSelectedDate(date);

                                showDataDay(date.getMonth(), date.getDay());
                            }

                        } else {
                            // For a non-zero error code, the server's message is shown when
                            // present, otherwise the generic loading error.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {

                                MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                        }

                    } else {

                        // Reached for any HTTP status outside 200 to 299.
                        MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseWorkingPattern> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            isLoading(false);
            MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

        }
    }


    /**
     * Sends one day's edited schedule as text/plain parts with the stored token. On error code 0 a
     * success dialog is shown, and its callback reloads the whole pattern so the calendar and list
     * reflect the change.
     */
    private void updateEmployeeWorkSchedule(String isActive, String employeeId, String date, String jamMasuk, String jamPulang, String JamIstirahatMulai, String JamIstirahatSelesai) {
        try {
            isLoading(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChangeEmployeeWorkScheduleActivity.this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

            // isActive arrives from validation as the text true or false. Every value is sent as
            // plain text.
            RequestBody priActiveInput = RequestBody.create(isActive, MediaType.parse("text/plain"));
            RequestBody priEmployeeIdInput = RequestBody.create(employeeId, MediaType.parse("text/plain"));
            RequestBody priDateInput = RequestBody.create(date, MediaType.parse("text/plain"));
            RequestBody priJamMasukInput = RequestBody.create(jamMasuk, MediaType.parse("text/plain"));
            RequestBody priJamPulangInput = RequestBody.create(jamPulang, MediaType.parse("text/plain"));
            // Empty break times become null parts instead of empty strings, which Retrofit leaves
            // out of the request.
            RequestBody priJamIstirahatMulaiInput = JamIstirahatMulai.isEmpty() ? null : RequestBody.create(JamIstirahatMulai, MediaType.parse("text/plain"));
            RequestBody priJamIstirahatSelesaiInput = JamIstirahatSelesai.isEmpty() ? null : RequestBody.create(JamIstirahatSelesai, MediaType.parse("text/plain"));



            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url)).client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();

            // create an instance for the RegisterAPI Interface
            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);

            // Parts are passed in the interface's order, with the active flag last, not in this
            // method's parameter order.
            Call<ResponseGeneral> call = registerAPIInterface.updateWorkingPattern(token, priEmployeeIdInput, priDateInput, priJamMasukInput, priJamPulangInput, priJamIstirahatMulaiInput, priJamIstirahatSelesaiInput,  priActiveInput);


            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {



                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, ChangeEmployeeWorkScheduleActivity.this, () -> {
                                // The reload runs only if an employee is still set.
                                // fetchDataWorkingPattern clears the remaining lists itself.
                                if (dataEmployee != null) {
                                    allDaysWorkSchedule.clear();
                                    fetchDataWorkingPattern(String.valueOf(dataEmployee.getEmployeeID()));
                                }

                            });

                        } else {
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {

                                MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }

                        }

                    } else {
                        MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                }
            });
        } catch (Exception ex) {
            // Failures while building the request hide the loading dialog and show the generic
            // error toast.
            isLoading(false);
            ex.printStackTrace();
            MDToast.makeText(ChangeEmployeeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

        }

    }
}

/*
 * Lets the signed-in employee submit a shift-change request that pairs one of their own working
 * days with a coworker's shift on that same date. On start it fetches the server time and then the
 * user's own working pattern into allDaysMyWorkSchedule. The date picker accepts only a date found
 * there with a real shift, and it fills the own time fields from that day. Choosing a coworker
 * needs an accepted own date first. It fetches that coworker's pattern into
 * allDaysRekanKerjaWorkSchedule and copies the matching day into the target fields. The submit
 * button runs validation, which hands every filled field and the stored break times to
 * switchWorkSchedule for one request, while a single shared progress dialog covers every network
 * call.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ChangeShiftRekanKerja;
import app.beltetec.hras.model.DataWorkingPattern;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.model.ResponseWorkingPattern;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.PickerUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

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

public class SwitchWorkScheduleWithFriendActivity extends AppCompatActivity {
    /**
     * Created once in initDialogListEmployee, whose null check keeps the same instance if that
     * method runs again; each call there replaces its content view with a freshly inflated layout.
     */
    private BottomSheetDialog bottomSheetDialogListEmployee;
    /**
     * Own-day fields: the date is shown as dd MMMM yyyy text, and the two time fields are disabled
     * once the date picker fills them from the schedule.
     */
    private EditText edtTanggalAwal,edtJamMasukAwal,edtJamPulangAwal,edtPilihNamaPegawai;
    /**
     * Target-day fields, filled only from the coworker's schedule by
     * setDataWorkingPatternEmployee, plus the free-text reason that validation requires.
     */
    private EditText edtTanggalTujuan,edtJamMasukTujuan,edtJamPulangTujuan,edtDeskripsi;
    /**
     * The user's own days as returned by the working-pattern request for myEmpId; openDatePicker
     * scans it in order and the first entry with the same date decides.
     */
    private List<DataWorkingPattern> allDaysMyWorkSchedule = new ArrayList<>();
    /**
     * The coworker's days, replaced on each coworker fetch that returns a list, and scanned the
     * same way by setDataWorkingPatternEmployee.
     */
    private List<DataWorkingPattern> allDaysRekanKerjaWorkSchedule = new ArrayList<>();
    /**
     * Coworker parsed from the selection result, null until one is chosen; its employee id is both
     * the id fetched for the target schedule and the value of the formWorkingPatternID part.
     */
    private ChangeShiftRekanKerja dataEmployee;
    /**
     * Break start and end for the own day (Awal) and the coworker's day (Tujuan); a null value
     * means that break part is passed as null to the request.
     */
    private String breakInAwal, breakOutAwal, breakInTujuan, breakOutTujuan;
    private String dateSelectionMine;
    private MessageDialog messageDialog;
    private Button btnSwitchWorkSchedule;
    /**
     * Progress dialog shared by all three requests, shown and hidden only through isLoading.
     */
    private SweetAlertDialog loading;
    /**
     * timeServer is the raw server time string, null until mGetServerTim stores it, and becomes
     * the date picker's minimum. myEmpId comes from preferences, with an empty string as the
     * default, and is both the own fetch id and the requester id sent in the request.
     */
    private String timeServer, myEmpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_work_schedule_with_friend);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_tukar_jadwal_teman));
        // Spanning from 0 to the full length bolds the whole title; SPAN_EXCLUSIVE_INCLUSIVE would
        // also stretch the span over text appended at its end.
        ssBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, ssBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssBuilder);

        SharedPreferences sharedpref = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty string here would be sent as EmployeeId to the working-pattern request and as
        // the requester id.
        myEmpId = sharedpref.getString(getResources().getString(R.string.pref_employeeid),"");
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // Swaps the default up arrow for the white back icon; taps on it reach
                // onOptionsItemSelected as android.R.id.home.
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();
        initDialogListEmployee();
        edtTanggalAwal = findViewById(R.id.edtTanggalAwal);
        edtJamMasukAwal = findViewById(R.id.edtJamMasukAwal);
        edtJamPulangAwal = findViewById(R.id.edtJamPulangAwal);
        edtPilihNamaPegawai = findViewById(R.id.edtPilihNamaPegawai);

        edtTanggalTujuan = findViewById(R.id.edtTanggalTujuan);
        edtJamMasukTujuan = findViewById(R.id.edtJamMasukTujuan);
        edtJamPulangTujuan = findViewById(R.id.edtJamPulangTujuan);
        edtDeskripsi = findViewById(R.id.edtDeskripsi);
        btnSwitchWorkSchedule = findViewById(R.id.btnSwitchWorkSchedule);
        // The progress dialog can't be cancelled by the user, so it closes only when
        // isLoading(false) runs after a response or an error.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);


        // Each tap clears the old error first; the picker sets it again if the newly chosen date
        // has no shift.
        edtTanggalAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtTanggalAwal.setError(null);
                openDatePicker(edtTanggalAwal, edtJamMasukAwal, edtJamPulangAwal);
            }
        });

        // Opens a time picker that writes into this field; once openDatePicker fills the field and
        // disables it, taps no longer reach this listener.
        edtJamMasukAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.openTimePicker(edtJamMasukAwal, SwitchWorkScheduleWithFriendActivity.this);
            }
        });

        edtJamPulangAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.openTimePicker(edtJamPulangAwal, SwitchWorkScheduleWithFriendActivity.this);
            }
        });

        edtPilihNamaPegawai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks matter. dateSelectionMine is the date the coworker's day is matched
                // against, and the text must still show it, because onConfigurationChanged clears
                // the text but leaves dateSelectionMine set.
                if (dateSelectionMine == null || edtTanggalAwal.getText().toString().trim().isEmpty()){
                    edtTanggalAwal.setError(getResources().getString(R.string.error_tanggal_awal_belum_dipilih));
                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_tanggal_awal_belum_dipilih),MDToast.LENGTH_SHORT,MDToast.TYPE_WARNING).show();
                    return;
                }

                // The chosen coworker comes back through rekanKerjaDataResult, which parses it and
                // fetches their schedule.
                Intent intent = new Intent(SwitchWorkScheduleWithFriendActivity.this, SelectEmployeeChangeShiftActivity.class);
                rekanKerjaDataResult.launch(intent);

            }
        });

        // The target fields are filled only from the coworker's schedule, so a tap here just warns
        // while no coworker is named and otherwise does nothing; the two time fields below follow
        // the same rule.
        edtTanggalTujuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtPilihNamaPegawai.getText().toString().trim().isEmpty()){
                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this,getResources().getString(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal),MDToast.LENGTH_SHORT,MDToast.TYPE_WARNING).show();
                    edtTanggalTujuan.setError(getResources().getString(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal));
                }
            }
        });

        edtJamMasukTujuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtPilihNamaPegawai.getText().toString().trim().isEmpty()){
                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this,getResources().getString(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal),MDToast.LENGTH_SHORT,MDToast.TYPE_WARNING).show();
                    edtJamMasukTujuan.setError(getResources().getString(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal));
                }
            }
        });

        edtJamPulangTujuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtPilihNamaPegawai.getText().toString().trim().isEmpty()){
                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this,getResources().getString(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal),MDToast.LENGTH_SHORT,MDToast.TYPE_WARNING).show();
                    edtJamPulangTujuan.setError(getResources().getString(R.string.error_pilih_pegawai_yang_ingin_diubah_jadwal));
                }
            }
        });

        btnSwitchWorkSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checks and the request itself start from validation; the button has no other
                // effect.
                validation();
            }
        });


        // In a new activity timeServer starts out null, so this branch fetches the server time
        // first, and mGetServerTim then loads the own schedule on every outcome.
        if (timeServer == null){
            mGetServerTim();
        }
        else {

            fetchDataWorkingPattern(myEmpId, false);
        }

    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity reaches
     * STARTED, as registerForActivityResult requires. The result code isn't checked: any returned
     * Intent is processed, and a result with no Intent leaves the current coworker and target
     * fields unchanged.
     */
    private ActivityResultLauncher<Intent> rekanKerjaDataResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null) {
                        // The coworker arrives as JSON under the dataEmployee extra; a missing
                        // extra yields null, which Gson turns into a null object, and the error
                        // branch below returns early.
                        String data = result.getData().getStringExtra("dataEmployee");
                        Gson gson = new Gson();
                        dataEmployee = gson.fromJson(data, ChangeShiftRekanKerja.class);

                        if (dataEmployee == null){
                            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this,getResources().getString(R.string.error_data_pegawai_kosong),MDToast.LENGTH_SHORT,MDToast.TYPE_ERROR).show();
                            return;
                        }


                        // The name is shown before the fetch; the fetch with isRekannerja true
                        // ends in setDataWorkingPatternEmployee, which fills or clears the target
                        // fields for the date chosen earlier.
                        edtPilihNamaPegawai.setText(dataEmployee.getFullNameNik());
                        fetchDataWorkingPattern(String.valueOf(dataEmployee.getEmployeeID()), true);
                        Log.d("ChangeShiftRekanKerja", "Data Employee "+dataEmployee.toString());
                    }
                }
            });


    @Override
    public void onBackPressed() {
        SharedPreferences sharedpref = PreferenceManager.getDefaultSharedPreferences(this);
        // Stores "1" under the pref_aktivitas_maps key before closing; only the system back path
        // writes it.
        sharedpref.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Calls the superclass back handling directly, so the toolbar arrow skips the override
            // above and doesn't write pref_aktivitas_maps.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only for configuration changes the activity declares it handles itself. Every text
        // and error is then cleared, while the loaded schedules, dataEmployee, dateSelectionMine
        // and the break times keep their values.
        super.onConfigurationChanged(newConfig);

        edtTanggalAwal.setText(null);
        edtJamMasukAwal.setText(null);
        edtJamPulangAwal.setText(null);
        edtPilihNamaPegawai.setText(null);
        edtTanggalTujuan.setText(null);
        edtJamMasukTujuan.setText(null);
        edtJamPulangTujuan.setText(null);
        edtDeskripsi.setText(null);

        edtTanggalAwal.setError(null);
        edtJamMasukAwal.setError(null);
        edtJamPulangAwal.setError(null);
        edtPilihNamaPegawai.setError(null);
        edtTanggalTujuan.setError(null);
        edtJamMasukTujuan.setError(null);
        edtJamPulangTujuan.setError(null);
        edtDeskripsi.setError(null);
    }


    /**
     * Clears every error, then checks the fields in screen order and stops at the first empty one,
     * marking only that field. A request is sent only when all eight are filled.
     */
    private void validation() {
        edtTanggalAwal.setError(null);
        edtJamMasukAwal.setError(null);
        edtJamPulangAwal.setError(null);
        edtPilihNamaPegawai.setError(null);
        edtTanggalTujuan.setError(null);
        edtJamMasukTujuan.setError(null);
        edtJamPulangTujuan.setError(null);
        edtDeskripsi.setError(null);

        String tanggalAwal = edtTanggalAwal.getText().toString().trim();
        String jamMasukAwal = edtJamMasukAwal.getText().toString().trim();
        String jamPulangAwal = edtJamPulangAwal.getText().toString().trim();
        String nikChangeShift = edtPilihNamaPegawai.getText().toString().trim();
        String tanggalTujuan = edtTanggalTujuan.getText().toString().trim();
        String jamMasukTujuan = edtJamMasukTujuan.getText().toString().trim();
        String jamPulangTujuan = edtJamPulangTujuan.getText().toString().trim();
        String deskripsi = edtDeskripsi.getText().toString().trim();
        // Each failed check shows a short warning toast and puts the same text on the field as its
        // error, so the user sees both the message and which field needs input.
        if (tanggalAwal.isEmpty()) {
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_tanggal_awal_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtTanggalAwal.setError(getResources().getString(R.string.error_tanggal_awal_belum_dipilih));
            return;
        }

        if (jamMasukAwal.isEmpty()) {
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_jam_masuk_awal_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtJamMasukAwal.setError(getResources().getString(R.string.error_jam_masuk_awal_belum_dipilih));
            return;
        }

        if (jamPulangAwal.isEmpty()) {
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_jam_pulang_awal_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtJamPulangAwal.setError(getResources().getString(R.string.error_jam_pulang_awal_belum_dipilih));
            return;
        }

        // The employee field holds the coworker's name and NIK text set by the selection result,
        // so it is empty until a coworker has been chosen.
        if (nikChangeShift.isEmpty()) {
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_pegawai_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtPilihNamaPegawai.setError(getResources().getString(R.string.error_pegawai_belum_dipilih));
            return;
        }

        // The target date is filled only from the coworker's schedule, so an empty one means that
        // coworker has no shift on the chosen date. A dialog asks for a coworker who has a shift,
        // and the error goes on the employee field rather than the target one.
        if (tanggalTujuan.isEmpty()) {
            messageDialog.warningDialog(getResources().getString(R.string.error_jadwal_kerja_kosong), getResources().getString(R.string.error_pilih_pegawai_yang_memiliki_jadwal),SwitchWorkScheduleWithFriendActivity.this, () -> {});
            edtPilihNamaPegawai.setError(getResources().getString(R.string.error_pilih_pegawai_yang_memiliki_jadwal));
            return;
        }

        if (jamMasukTujuan.isEmpty()) {
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_jam_masuk_tujuan_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtJamMasukTujuan.setError(getResources().getString(R.string.error_jam_masuk_tujuan_belum_dipilih));
            return;
        }

        if (jamPulangTujuan.isEmpty()) {
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_jam_pulang_tujuan_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtJamPulangTujuan.setError(getResources().getString(R.string.error_jam_pulang_tujuan_belum_dipilih));
            return;
        }

        // The reason is required and is sent as the changeReason part.
        if (deskripsi.isEmpty()){
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.title_keterangan_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtDeskripsi.setError(getResources().getString(R.string.title_keterangan_tidak_boleh_kosong));
            return;
        }


        // Both dates are converted from their displayed dd MMMM yyyy text by DefaultFormatter
        // before sending; the times are sent without conversion.
        tanggalAwal = DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(tanggalAwal);
        tanggalTujuan = DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(tanggalTujuan);
        // Seconds are appended to each time, so text 08:00 is sent as 08:00:00. The break times
        // are read from the fields inside switchWorkSchedule and are not passed as arguments.
        switchWorkSchedule(tanggalAwal,(jamMasukAwal + ":00"), (jamPulangAwal + ":00"),tanggalTujuan, (jamMasukTujuan + ":00"), (jamPulangTujuan + ":00"), deskripsi);
    }

    private boolean compareTimeIsValid(EditText start, EditText end) {
        try {
            String jamMasuk = start.getText().toString().trim();
            String jamPulang = end.getText().toString().trim();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date dateJamMasuk = simpleDateFormat.parse(jamMasuk);
            Date dateJamPulang = simpleDateFormat.parse(jamPulang);

            int status = dateJamMasuk.compareTo(dateJamPulang);
            Log.v("Compare Time", "status: " + dateJamMasuk.compareTo(dateJamPulang));

            if (status > -1){
                MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_jam_pulang_harus_lebih_besar_dari_jam_masuk), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                end.setError(getResources().getString(R.string.error_jam_pulang_harus_lebih_besar_dari_jam_masuk));
                return false;
            } else {
                return true;
            }
        } catch (Exception e){
            e.printStackTrace();
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, "error compare time", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }

        return false;
    }

    /**
     * Inflates the employee-list layout and sets it as the sheet's content. The close label
     * dismisses the sheet, and the list gets a vertical linear layout manager with fixed size,
     * which tells RecyclerView that adapter changes don't alter its own dimensions.
     */
    private void initDialogListEmployee() {
        if (bottomSheetDialogListEmployee == null) {
            bottomSheetDialogListEmployee = new BottomSheetDialog(SwitchWorkScheduleWithFriendActivity.this, R.style.SheetDialog);
        }

        final View viewBottomSheet = getLayoutInflater().inflate(R.layout.dialog_list_employee, null);
        EditText edtSearchEmployeeName = viewBottomSheet.findViewById(R.id.edtSearchEmployeeName);
        RecyclerView rvListEmployee = viewBottomSheet.findViewById(R.id.rvListEmployee);


        TextView txtTutupDialog = (TextView) viewBottomSheet.findViewById(R.id.txtTutupDialog);
        txtTutupDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogListEmployee.dismiss();
            }
        });

        rvListEmployee.setLayoutManager(new LinearLayoutManager(this));
        rvListEmployee.setHasFixedSize(true);

        bottomSheetDialogListEmployee.setContentView(viewBottomSheet);
    }


    /**
     * Opens a date picker that starts on the device's current date. A chosen date is accepted only
     * if allDaysMyWorkSchedule has a working day on it, and that day then fills editTextDate and
     * both time fields. Errors are written to edtTanggalAwal directly, and the only caller passes
     * that same field as editTextDate.
     */
    private void openDatePicker(EditText editTextDate, EditText edtJamMasuk, EditText edtJamPulang) {
        Calendar calendar = Calendar.getInstance();//get current local time
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yearDate, int monthDate, int dayOfMonth) {
                String tanggal = "";
                String bulan = "";
                String tahun = String.valueOf(yearDate);

                // DatePicker months are zero-based, hence the +1. Day and month are zero-padded to
                // match yyyy-MM-dd, so day 5 of the third month gives index 2, then 3, then "03"
                // and "05".
                monthDate = monthDate + 1;
                tanggal = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
                bulan = monthDate > 9 ? String.valueOf(monthDate) : "0" + String.valueOf(monthDate);

                String tgl = tahun + "-" + bulan + "-" + tanggal;
                SimpleDateFormat formatTanggal = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatTanggalAwal = new SimpleDateFormat("dd MMMM yyyy");//format untuk d mmmm yyyy

                Log.e("tgl", "format " + tgl);
                try {
                    Date tanggal_terpilih = formatTanggal.parse(tgl);

                    // Linear scan where the first entry with the same date decides. A mismatch
                    // raises the error only at the last index, so a date missing from a list of n
                    // entries gets exactly one error after n comparisons.
                    if (allDaysMyWorkSchedule.size() >= 1) {
                        for (int i = 0; i < allDaysMyWorkSchedule.size(); i++) {
                            Log.e("tanggal", "date: " + DefaultFormatter.changeFormatDateYearMonthDay(allDaysMyWorkSchedule.get(i).getTanggal()));
                            if (compareDateAndWorkingPatternIsSame(tgl, DefaultFormatter.changeFormatDateYearMonthDay(allDaysMyWorkSchedule.get(i).getTanggal()))){
                                Log.e("WorkingPattern", "data => " +allDaysMyWorkSchedule.get(i));
                                // A holiday or a weekly pattern id of 0 counts as no shift. The
                                // error is shown and the method returns before the date text, time
                                // fields and dateSelectionMine change, so they keep the previous
                                // choice.
                                if (allDaysMyWorkSchedule.get(i).isIsHoliday() || allDaysMyWorkSchedule.get(i).getWorkingPatternWeeklyID() == 0){
                                    edtTanggalAwal.setError(getResources().getString(R.string.error_tidak_terdapat_jadwal_kerja));
                                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_tidak_terdapat_jadwal_kerja), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                                    return;
                                }

                                // Shown as dd MMMM yyyy with the month name in the default locale;
                                // validation converts this text back before sending.
                                editTextDate.setText(formatTanggalAwal.format(tanggal_terpilih.getTime()));
                                // dateSelectionMine holds the accepted date as yyyy-MM-dd, the one
                                // now shown. setDataWorkingPatternEmployee reads it later, and the
                                // coworker picker's guard checks it.
                                dateSelectionMine = tgl;

                                // A time is written only when present, and a filled field is
                                // disabled so the scheduled shift can't be edited. A missing time
                                // clears the text and leaves the field's enabled state as it was.
                                if (allDaysMyWorkSchedule.get(i).getJamMasuk() != null && !allDaysMyWorkSchedule.get(i).isIsHoliday()) {
                                    edtJamMasuk.setText(DefaultFormatter.changeFormatTime(allDaysMyWorkSchedule.get(i).getJamMasuk()));
                                    edtJamMasuk.setEnabled(false);
                                }
                                else {
                                    edtJamMasuk.setText(null);
                                }

                                if (allDaysMyWorkSchedule.get(i).getJamPulang() != null && !allDaysMyWorkSchedule.get(i).isIsHoliday()) {
                                    edtJamPulang.setText(DefaultFormatter.changeFormatTime(allDaysMyWorkSchedule.get(i).getJamPulang()));
                                    edtJamPulang.setEnabled(false);
                                }
                                else {
                                    edtJamPulang.setText(null);
                                }

                                // Break times are stored only when both ends exist, else none
                                // is. They go into the request as the start break fields.
                                breakInAwal = null;
                                breakOutAwal = null;
                                if (allDaysMyWorkSchedule.get(i).getBreakStart() != null && allDaysMyWorkSchedule.get(i).getBreakEnd() != null){
                                    breakInAwal = allDaysMyWorkSchedule.get(i).getBreakStart();
                                    breakOutAwal = allDaysMyWorkSchedule.get(i).getBreakEnd();
                                }


                                // If a coworker was already chosen, their day is matched again
                                // against the new date so that both sides stay on the same date.
                                if (dataEmployee != null){
                                    setDataWorkingPatternEmployee();
                                }


                                // Ends the scan at the first match, so a duplicate entry for the
                                // same date is ignored.
                                break;
                            }
                            else {
                                if (i == allDaysMyWorkSchedule.size() - 1){
                                    edtTanggalAwal.setError(getResources().getString(R.string.error_tidak_terdapat_jadwal_kerja));
                                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_tidak_terdapat_jadwal_kerja), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                                }
                            }

                        }
                    } else {
                        // An empty own schedule, for example while the fetch is still running or
                        // after it failed, rejects every date with this message.
                        edtTanggalAwal.setError(getResources().getString(R.string.error_jadwal_kerja_kosong));
                        MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_jadwal_kerja_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day);
        // The earliest selectable date is the server time when it is known, otherwise the device
        // clock one second back.
        if (timeServer != null){
            picker.getDatePicker().setMinDate(DefaultFormatter.convertTimeServerToLong(timeServer));
        }
        else
            picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    /**
     * Both strings must be yyyy-MM-dd. Each is parsed into a Calendar in the default time zone,
     * and they match when year, month and day of year all agree. Any parse failure is swallowed
     * and counts as no match, so an entry whose converted date doesn't parse is skipped.
     */
    private boolean compareDateAndWorkingPatternIsSame(String dateSelected, String tanggalWorkingPattern) {
        SimpleDateFormat sdfyyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMMM yyyy");//format untuk d mmmm yyyy
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        boolean sameDay = false;
        try {
            calendar1.setTime(sdfyyyyMMdd.parse(dateSelected));
            calendar2.setTime(sdfyyyyMMdd.parse(tanggalWorkingPattern));
            sameDay = calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                    calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
            Log.e("WorkScedule","Is same day => " + sameDay);
        } catch (Exception e) {
        }

        return sameDay;
    }

    /**
     * Finds the coworker's day with the same date as dateSelectionMine and copies it into the
     * target fields and the break times. It needs both dateSelectionMine and dataEmployee to be
     * set. If either is null, the exception is caught below, only a conversion-error toast
     * appears, and the target fields are left untouched because the parse runs before they are
     * cleared.
     */
    private void setDataWorkingPatternEmployee(){
        try {
            SimpleDateFormat formatTanggal = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatTanggalAwal = new SimpleDateFormat("dd MMMM yyyy");//format untuk d mmmm yyyy

            Date tanggal_terpilih = formatTanggal.parse(dateSelectionMine);
            // The warning text is the coworker's first name, a fixed message and the selected date
            // as dd MMMM yyyy; every no-shift warning below reuses it.
            String messageNull = dataEmployee.getFirstName() + " "+ getResources().getString(R.string.error_tidak_memilih_jadwal_kerja_pada_tanggal) + " "+ formatTanggalAwal.format(tanggal_terpilih.getTime());
            // The target of an earlier date is cleared first, so it stays empty when the coworker
            // doesn't work on this one, and a day without a break sends none.
            edtTanggalTujuan.setText(null);
            edtJamMasukTujuan.setText(null);
            edtJamPulangTujuan.setText(null);
            breakInTujuan = null;
            breakOutTujuan = null;

            if (allDaysRekanKerjaWorkSchedule.size() >= 1) {
                for (int i = 0; i < allDaysRekanKerjaWorkSchedule.size(); i++) {
                    if (compareDateAndWorkingPatternIsSame(dateSelectionMine, DefaultFormatter.changeFormatDateYearMonthDay(allDaysRekanKerjaWorkSchedule.get(i).getTanggal()))){
                        Log.e("WorkingPattern", "data => " +allDaysRekanKerjaWorkSchedule.get(i));
                        // A holiday or a pattern id of 0 means the coworker has no shift that day.
                        // The error goes on the employee field, a dialog explains it, and the
                        // target fields stay cleared from above, which later makes validation
                        // stop.
                        if (allDaysRekanKerjaWorkSchedule.get(i).isIsHoliday() || allDaysRekanKerjaWorkSchedule.get(i).getWorkingPatternWeeklyID() == 0){
                            edtPilihNamaPegawai.setError(getResources().getString(R.string.error_tidak_terdapat_jadwal_kerja));
                            messageDialog.warningDialog(getResources().getString(R.string.error_jadwal_kerja_kosong), messageNull, SwitchWorkScheduleWithFriendActivity.this, () -> {});
                            return;
                        }

                        // The target date shown is the user's own date, since the matching
                        // coworker entry falls on the same day.
                        edtTanggalTujuan.setText(formatTanggalAwal.format(tanggal_terpilih.getTime()));

                        // Same rule as the own side: a filled time is locked, and a missing one is
                        // cleared with its enabled state left unchanged.
                        if (allDaysRekanKerjaWorkSchedule.get(i).getJamMasuk() != null && !allDaysRekanKerjaWorkSchedule.get(i).isIsHoliday()) {
                            edtJamMasukTujuan.setText(DefaultFormatter.changeFormatTime(allDaysRekanKerjaWorkSchedule.get(i).getJamMasuk()));
                            edtJamMasukTujuan.setEnabled(false);
                        }
                        else {
                            edtJamMasukTujuan.setText(null);
                        }

                        if (allDaysRekanKerjaWorkSchedule.get(i).getJamPulang() != null && !allDaysRekanKerjaWorkSchedule.get(i).isIsHoliday()) {
                            edtJamPulangTujuan.setText(DefaultFormatter.changeFormatTime(allDaysRekanKerjaWorkSchedule.get(i).getJamPulang()));
                            edtJamPulangTujuan.setEnabled(false);
                        }
                        else {
                            edtJamPulangTujuan.setText(null);
                        }

                        // The target break times are set only when both ends exist; otherwise they
                        // stay null from the reset above.
                        if (allDaysRekanKerjaWorkSchedule.get(i).getBreakStart() != null && allDaysRekanKerjaWorkSchedule.get(i).getBreakEnd() != null){
                            breakInTujuan = allDaysRekanKerjaWorkSchedule.get(i).getBreakStart();
                            breakOutTujuan = allDaysRekanKerjaWorkSchedule.get(i).getBreakEnd();
                        }
                        break;

                    }
                    else {
                        // As on the own side, the error is raised once, after the last entry has
                        // failed to match.
                        if (i == allDaysRekanKerjaWorkSchedule.size() - 1){
                            edtTanggalTujuan.setError(getResources().getString(R.string.error_tidak_terdapat_jadwal_kerja));
                            messageDialog.warningDialog(getResources().getString(R.string.error_jadwal_kerja_kosong), messageNull, SwitchWorkScheduleWithFriendActivity.this, () -> {});
                        }
                    }
                }
            }
            else {
                // An empty coworker list, which reaches this point from the fetch's empty-result
                // branch, puts the warning text on the target date field and shows the same
                // dialog.
                edtTanggalTujuan.setError(messageNull);
                messageDialog.warningDialog(getResources().getString(R.string.error_jadwal_kerja_kosong), messageNull, SwitchWorkScheduleWithFriendActivity.this, () -> {});
            }

        } catch (Exception e){
            e.printStackTrace();
            MDToast.makeText(this, getResources().getString(R.string.error_konversi_data),MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
        }
    }

    private boolean compareDateIsSame(String dateSelected1, String dateSelected2) {
        SimpleDateFormat sdfyyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        boolean sameDay = false;
        try {
            Date tanggal_terpilih1 = sdfyyyyMMdd.parse(dateSelected1);
            Date tanggal_terpilih2 = sdfyyyyMMdd.parse(dateSelected2);
            dateSelected1 = sdfyyyyMMdd.format(tanggal_terpilih1.getTime());
            dateSelected2 = sdfyyyyMMdd.format(tanggal_terpilih2.getTime());

            Log.e("compareDateIsSame","dateSelected1: "+dateSelected1);
            Log.e("compareDateIsSame","dateSelected2: "+dateSelected2);

            calendar1.setTime(sdfyyyyMMdd.parse(dateSelected1));
            calendar2.setTime(sdfyyyyMMdd.parse(dateSelected2));
            sameDay = calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                    calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sameDay;
    }

    /**
     * Fetch server time, then the user's own working pattern
     */
    private void mGetServerTim() {
        // Shows the shared progress dialog; the fetchDataWorkingPattern call that follows on every
        // path dismisses it when its own response arrives.
        isLoading(true);
        try {
            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(SwitchWorkScheduleWithFriendActivity.this);
            // The token defaults to an empty string if no login token is stored, and it is sent as
            // the request's first argument.
            String token = sharedPref.getString(getResources().getString(R.string.pref_token), "");

            // The client and Retrofit instance are built for each call;
            // AppConstants.TIMEOUT_REQUEST seconds bounds the connect, read and write phases.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);


            Call<ResponseServerTime> resLokasi = service.getServerTime(token);
            resLokasi.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {

                    try {

                        // timeServer is stored only on errCode 0. A null body throws here and
                        // lands in the catch, which like every other path still loads the own
                        // schedule, so the screen works without server time and the picker falls
                        // back to the device clock.
                        if (response.body().getErrCode() == 0) {
                            timeServer = response.body().getData();
                            fetchDataWorkingPattern(myEmpId, false);

                        } else {
                            fetchDataWorkingPattern(myEmpId, false);
                            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), 3, MDToast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e){
                        fetchDataWorkingPattern(myEmpId, false);
                        MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), 3, MDToast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                    fetchDataWorkingPattern(myEmpId, false);
                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), 3, MDToast.LENGTH_SHORT).show();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            fetchDataWorkingPattern(myEmpId, false);
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), 3, MDToast.LENGTH_SHORT).show();
        }
    }


    /**
     * isRekannerja picks the target list: true fills the coworker's schedule and applies it to the
     * target fields; false fills the user's own schedule used by the date picker. The own list is
     * cleared and refilled only when the server returns at least one day; an empty one leaves the
     * previous contents in place and shows no message. An empty coworker's list empties the
     * coworker's schedule, and setDataWorkingPatternEmployee clears the target and warns.
     */
    private void fetchDataWorkingPattern(String employeeId, boolean isRekannerja) {
        try {
            // Shows the shared dialog, or keeps it up if mGetServerTim already showed it.
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> map = new HashMap<>();
            // The request body is a single EmployeeId entry: myEmpId for the own schedule, or the
            // coworker's id when isRekannerja is true.
            map.put("EmployeeId", employeeId);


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

            Call<ResponseWorkingPattern> res = service.getWorkingPatternWeekly(token, map);
            res.enqueue(new Callback<ResponseWorkingPattern>() {
                @Override
                public void onResponse(Call<ResponseWorkingPattern> call, Response<ResponseWorkingPattern> response) {
                    // The dialog is dismissed before the body is read, on every response whether
                    // it succeeded or not.
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // errCode 0 means success; any other code shows the server's message when
                        // it has one, otherwise the generic loading error.
                        if (response.body().getErrCode() == 0) {

                            if (response.body().getData() != null) {

                                // A successful but empty list leaves the user's own schedule
                                // unchanged and shows no message. An empty coworker's schedule
                                // replaces the earlier coworker's, so the target is cleared and
                                // the warning shown.
                                if (response.body().getData().size() > 0){

                                    // The list is cleared before refilling, so a new coworker's
                                    // days fully replace the previous coworker's.
                                    if (isRekannerja){
                                        allDaysRekanKerjaWorkSchedule.clear();
                                        allDaysRekanKerjaWorkSchedule.addAll(response.body().getData());
                                        Log.e("Schedule Rekan", allDaysRekanKerjaWorkSchedule.toString());

                                        if (allDaysRekanKerjaWorkSchedule.size() >= 1) {
                                            setDataWorkingPatternEmployee();
                                        } else {
                                            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_jadwal_kerja_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                                        }

                                    }
                                    else {
                                        // Refilling replaces the days loaded earlier, and the date
                                        // picker reads the new list on its next use.
                                        allDaysMyWorkSchedule.clear();
                                        allDaysMyWorkSchedule.addAll(response.body().getData());
                                        Log.e("WorkSchedule", allDaysMyWorkSchedule.toString());
                                    }
                                } else if (isRekannerja) {
                                    allDaysRekanKerjaWorkSchedule.clear();
                                    setDataWorkingPatternEmployee();
                                }

                            } else {
                                // A null data list shows an empty-schedule toast and leaves both
                                // lists unchanged.
                                MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.error_jadwal_kerja_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                            }
                        } else {
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        // A non-2xx HTTP status shows the generic error and leaves both lists
                        // unchanged.
                        MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseWorkingPattern> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        } catch (Exception e) {
            // Covers failures while building the request; the dialog is closed so the screen stays
            // usable.
            isLoading(false);
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Switch Work Schedule
     * ==============================
     * */

    private void switchWorkSchedule(String dateFormTanggal, String jamMasukAwal, String jamPulangAwal, String tanggalShiftake, String jamMasukShiftake, String jamPulangShiftake, String deskripsi) {
        // Builds each form value as a text/plain RequestBody and posts them all in one changeShift
        // call. The arguments are positional, so their order here decides which field each value
        // fills. Any exception while building them, such as a null dataEmployee, is caught below
        // and shows the loading error.
        try {
            isLoading(true);
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SwitchWorkScheduleWithFriendActivity.this);
            String token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            // The user id from pref_id goes into the userIdRequest part; like the token, it
            // defaults to an empty string.
            String userId = sharedPreferences.getString(getResources().getString(R.string.pref_id), "");
            String roleLevel = sharedPreferences.getString(getResources().getString(R.string.pref_nama_level), "");
            // The own employee id; this same shiftForm body is passed twice in the call below, in
            // the sixth position and in the last.
            RequestBody shiftForm = RequestBody.create(myEmpId, MediaType.parse("text/plain"));
            RequestBody dateForm = RequestBody.create(dateFormTanggal, MediaType.parse("text/plain"));
            RequestBody timeRequest1 = RequestBody.create(jamMasukAwal, MediaType.parse("text/plain"));
            RequestBody timeRequest2 = RequestBody.create(jamPulangAwal, MediaType.parse("text/plain"));
            // The coworker's employee id is what fills the formWorkingPatternID part.
            RequestBody formWorkingPatternID = RequestBody.create(String.valueOf(dataEmployee.getEmployeeID()), MediaType.parse("text/plain"));


            // The target date and times were already converted and given seconds in validation
            // before reaching here.
            RequestBody shiftTo = RequestBody.create(tanggalShiftake, MediaType.parse("text/plain"));
            RequestBody timeRequest3 = RequestBody.create(jamMasukShiftake, MediaType.parse("text/plain"));
            RequestBody timeRequest4 = RequestBody.create(jamPulangShiftake, MediaType.parse("text/plain"));

            RequestBody isReject = RequestBody.create("1", MediaType.parse("text/plain"));
            RequestBody userIdRequest = RequestBody.create(userId, MediaType.parse("text/plain"));

            RequestBody changeReason = RequestBody.create(deskripsi, MediaType.parse("text/plain"));

            RequestBody breakInFormRequest = null;
            RequestBody breakOutFormRequest = null;
            RequestBody breakInToRequest = null;
            RequestBody breakOutToRequest = null;

            // Each break part stays null unless the matching field was set by the date or coworker
            // match, and each side's pair is set or left null together.
            if (breakInAwal != null){
                breakInFormRequest = RequestBody.create(MediaType.parse("text/plain"), breakInAwal);
            }

            if (breakOutAwal != null) {
                breakOutFormRequest = RequestBody.create(MediaType.parse("text/plain"), breakOutAwal);
            }

            if (breakInTujuan != null) {
                breakInToRequest = RequestBody.create(MediaType.parse("text/plain"), breakInTujuan);
            }

            if (breakOutTujuan != null) {
                breakOutToRequest = RequestBody.create(MediaType.parse("text/plain"), breakOutTujuan);
            }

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

            // The null positions carry no value from this screen; the populated ones follow the
            // order own side, break times, coworker id, target side, target breaks, reason.
            Call<ResponseGeneral> res = service.changeShift(token,
                    null,
                    null,
                    userIdRequest,
                    isReject,
                    shiftForm,
                    dateForm,
                    timeRequest1,
                    timeRequest2,
                    breakInFormRequest,
                    breakOutFormRequest,
                    formWorkingPatternID,
                    shiftTo,
                    timeRequest3,
                    timeRequest4,
                    breakInToRequest,
                    breakOutToRequest,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    changeReason,
                    shiftForm);
            res.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // On errCode 0, the callback passed to successDialog stores
                        // FILTER_BACK_FLAG under pref_onbackpress_filter and then finishes the
                        // activity.
                        if (response.body().getErrCode() == 0) {
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, SwitchWorkScheduleWithFriendActivity.this, () -> {

                                SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(SwitchWorkScheduleWithFriendActivity.this);
                                sharedPreferences1.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
                                finish();
                            });

                        } else {
                            // Rejections show the server's own message when it is non-empty,
                            // otherwise the generic loading error; the form keeps its values, so
                            // the user can change them and resend.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });


        } catch (Exception e) {
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(SwitchWorkScheduleWithFriendActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Shows the dialog only when it isn't already showing, so mGetServerTim followed by
     * fetchDataWorkingPattern doesn't show it twice. Hiding is unconditional, so the first
     * response to arrive closes it even if another request is still pending.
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

}

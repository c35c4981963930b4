/*
 * Screen for asking to move one working day onto a day off: the user picks a source date that must
 * be a working (non-holiday) day in the fetched working pattern, and a target date that must be a
 * holiday in it. Then the user adds times and a description, and the request is posted to
 * changeShift. onCreate starts mGetServerTim, which always hands off to fetchDataWorkingPattern,
 * and that fills allDaysWorkSchedule. The date pickers in openDatePicker read that list and store
 * the source day's times and both days' break times in fields. The button runs validation, which
 * calls changeMyWorkSchedule, and a success there finishes the activity.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataWorkingPattern;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.model.ResponseWorkingPattern;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.PickerUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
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

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChangeMyWorkScheduleActivity extends AppCompatActivity {
    private EditText edtTanggalAwal, edtJamMasukAwal, edtJamPulangAwal, edtTanggalTujuan, edtJamMasukTujuan, edtJamPulangTujuan, edtDeskripsi;
    private Button btnChangeMyWorkSchedule;
    private TextView txtInfoSelectSchedule;

    /**
     * Working-pattern days from the server, one DataWorkingPattern per date; cleared and refilled
     * by fetchDataWorkingPattern and searched by openDatePicker, so it is empty while that request
     * is in flight or after it fails.
     */
    private List<DataWorkingPattern> allDaysWorkSchedule = new ArrayList();

    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    /**
     * Server time string from mGetServerTim; when set it becomes the date pickers' minimum date,
     * otherwise the device clock is used.
     */
    private String timeServer;
    /**
     * Filled by openDatePicker: tanggalAwal (yyyy-MM-dd) and the source times only when a working
     * source day is picked; the break fields hold both ends or both null. tanggalAwal being
     * non-null is what unlocks the target date picker, and the break fields are sent by
     * changeMyWorkSchedule.
     */
    private String tanggalAwal,jamMasukAwal, jamPulangAwal, breakInAwal, breakOutAwal, breakInTujuan, breakOutTujuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_my_work_schedule);
        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The span covers the whole string, from 0 to its length, so the entire action bar title
        // is drawn bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.ubah_jadwal_pribadi));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        // Action Bar
        if (getSupportActionBar() != null) {
            // Build.VERSION.SDK_INT is always at least HONEYCOMB on any device AppCompat runs on,
            // so this block sets the white back arrow as the up indicator.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Loading
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // Not cancelable, so the user cannot close the progress dialog during a request; only
        // isLoading(false) in a callback removes it.
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Message Dialog
        messageDialog = new MessageDialog();

        edtTanggalAwal = findViewById(R.id.edtTanggalAwal);
        edtJamMasukAwal = findViewById(R.id.edtJamMasukAwal);
        edtJamPulangAwal = findViewById(R.id.edtJamPulangAwal);

        edtTanggalTujuan = findViewById(R.id.edtTanggalTujuan);
        edtJamMasukTujuan = findViewById(R.id.edtJamMasukTujuan);
        edtJamPulangTujuan = findViewById(R.id.edtJamPulangTujuan);

        edtDeskripsi = findViewById(R.id.edtDeskripsi);

        btnChangeMyWorkSchedule = findViewById(R.id.btnChangeMyWorkSchedule);

        // edtTanggalAwal
        edtTanggalAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the error the target-date listener puts on this field when no source date
                // has been chosen yet.
                edtTanggalAwal.setError(null);

                // true selects source mode: the picked day must be a working day, and its
                // scheduled in/out times are copied into the two source time fields.
                openDatePicker(edtTanggalAwal, edtJamMasukAwal, edtJamPulangAwal, true);
            }
        });

        // edtJamMasukAwal
        edtJamMasukAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared time picker for this field; validation later reads whatever
                // text the field holds and appends seconds to it.
                PickerUtils.openTimePicker(edtJamMasukAwal, ChangeMyWorkScheduleActivity.this);
            }
        });

        // edtJamPulangAwal
        edtJamPulangAwal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.openTimePicker(edtJamPulangAwal, ChangeMyWorkScheduleActivity.this);
            }
        });

        // edtTanggalTujuan
        edtTanggalTujuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tanggalAwal is only set after a working source day was accepted, so the target
                // date cannot be chosen before the source date.
                if (tanggalAwal != null) {
                    openDatePicker(edtTanggalTujuan, edtJamMasukTujuan, edtJamPulangTujuan, false);
                } else {
                    MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                            getResources().getString(R.string.error_tanggal_awal_belum_dipilih),
                            MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    // The error is put on the source date field, pointing the user at the field
                    // that must be filled first.
                    edtTanggalAwal.setError(getResources().getString(R.string.error_tanggal_awal_belum_dipilih));
                }
            }
        });

        // edtJamMasukTujuan
        edtJamMasukTujuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.openTimePicker(edtJamMasukTujuan, ChangeMyWorkScheduleActivity.this);
            }
        });

        // edtJamPulangTujuan
        edtJamPulangTujuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.openTimePicker(edtJamPulangTujuan, ChangeMyWorkScheduleActivity.this);
            }
        });

        // btnChangeMyWorkSchedule
        btnChangeMyWorkSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission goes through validation, which only calls changeMyWorkSchedule when
                // every required field has text.
                validation();
            }
        });

        // On a fresh instance timeServer is still null here, so the server time is fetched first,
        // and that call then starts the working-pattern fetch in every outcome.
        if (timeServer == null) {
            mGetServerTim();
        } else {
            fetchDataWorkingPattern();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_jadwal_kerja, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                // The up arrow behaves like the back button.
                super.onBackPressed();
                break;
            }
            case R.id.action_work_schedule:{
                // BUKA JADWAL KERJA
                startActivity(new Intent(ChangeMyWorkScheduleActivity.this, DetailWorkScheduleActivity.class));
                break;
            }
        }
        // Both handled items fall through to the superclass result instead of returning true
        // themselves.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Every input field is emptied and its error cleared on a configuration change. Only the
        // views are reset: tanggalAwal, the source times and the break fields keep the values from
        // the last date pick.
        super.onConfigurationChanged(newConfig);

        edtTanggalAwal.setText(null);
        edtJamMasukAwal.setText(null);
        edtJamPulangAwal.setText(null);

        edtTanggalTujuan.setText(null);
        edtJamMasukTujuan.setText(null);
        edtJamPulangTujuan.setText(null);

        edtDeskripsi.setText(null);

        edtTanggalAwal.setError(null);
        edtJamMasukAwal.setError(null);
        edtJamPulangAwal.setError(null);

        edtTanggalTujuan.setError(null);
        edtJamMasukTujuan.setError(null);
        edtJamPulangTujuan.setError(null);

        edtDeskripsi.setError(null);
    }

    /**
     * Clears old errors, then checks the fields in a fixed order: source date, source in time,
     * source out time, target date, description. The first empty one gets a warning toast and an
     * inline error, and the method stops there. If all are filled, it converts the values to the
     * server formats and submits.
     */
    private void validation(){
        edtTanggalAwal.setError(null);
        edtJamMasukAwal.setError(null);
        edtJamPulangAwal.setError(null);

        edtTanggalTujuan.setError(null);
        edtJamMasukTujuan.setError(null);
        edtJamPulangTujuan.setError(null);

        edtDeskripsi.setError(null);

        // These locals shadow the fields of the same names; the submitted values come from the
        // visible text, so source times edited by hand after the auto-fill are what get sent.
        String tanggalAwal = edtTanggalAwal.getText().toString().trim();
        String jamMasukAwal = edtJamMasukAwal.getText().toString().trim();
        String jamPulangAwal = edtJamPulangAwal.getText().toString().trim();

        String tanggalTujuan = edtTanggalTujuan.getText().toString().trim();
        String jamMasukTujuan = edtJamMasukTujuan.getText().toString().trim();
        String jamPulangTujuan = edtJamPulangTujuan.getText().toString().trim();

        String deskripsi = edtDeskripsi.getText().toString().trim();

        if (tanggalAwal.isEmpty()){
            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                    getResources().getString(R.string.error_tanggal_awal_belum_dipilih),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtTanggalAwal.setError(getResources().getString(R.string.error_tanggal_awal_belum_dipilih));
        } else if (jamMasukAwal.isEmpty()){
            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                    getResources().getString(R.string.error_jam_masuk_awal_belum_dipilih),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtJamMasukAwal.setError(getResources().getString(R.string.error_jam_masuk_awal_belum_dipilih));
        } else if (jamPulangAwal.isEmpty()){
            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                    getResources().getString(R.string.error_jam_pulang_awal_belum_dipilih),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtJamPulangAwal.setError(getResources().getString(R.string.error_jam_pulang_awal_belum_dipilih));
        } else if (tanggalTujuan.isEmpty()){
            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                    getResources().getString(R.string.error_tanggal_tujuan_belum_dipilih),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtTanggalTujuan.setError(getResources().getString(R.string.error_tanggal_tujuan_belum_dipilih));
        } else if (deskripsi.isEmpty()) {
            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                    getResources().getString(R.string.title_keterangan_tidak_boleh_kosong),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            edtDeskripsi.setError(getResources().getString(R.string.title_keterangan_tidak_boleh_kosong));
        } else {
            // The displayed date is in dd MMMM yyyy form (see openDatePicker), so it is converted
            // back through DefaultFormatter before sending.
            String tanggalAwalFormated =  DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(tanggalAwal);
            // Seconds are appended, so a picked value such as 08:00 is sent as 08:00:00.
            String jamMasukAwalFormated = jamMasukAwal+":00";
            String jamPulangAwalFormated = jamPulangAwal+":00";

            String tanggalTujuanFormated =  DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(tanggalTujuan);
            // The target in/out times are optional and are not checked above; an empty field
            // becomes null instead of ":00".
            String jamMasukTujuanFormated = jamMasukTujuan.isEmpty() ? null : jamMasukTujuan+":00";
            String jamPulangTujuanFormated = jamPulangTujuan.isEmpty() ? null : jamPulangTujuan+":00";

            changeMyWorkSchedule(tanggalAwalFormated,
                    jamMasukAwalFormated,
                    jamPulangAwalFormated,
                    tanggalTujuanFormated,
                    jamMasukTujuanFormated,
                    jamPulangTujuanFormated,
                    deskripsi);
        }
    }

    /**
     * Returns true when both yyyy-MM-dd strings fall on the same calendar day. If either string
     * fails to parse, the exception is swallowed and result stays false, so a bad date from the
     * server never matches.
     */
    private boolean compareDateIsSame(String date1, String date2) {
        boolean result = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        try {
            cal1.setTime(sdf.parse(date1));
            cal2.setTime(sdf.parse(date2));

            // DAY_OF_YEAR plus YEAR already fixes the day; the MONTH check cannot change the
            // outcome.
            result = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                    cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);

            Log.e("WorkScedule", "Is same day => " + result);
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Parses both fields as HH:mm and accepts only an out time strictly after the in time;
     * otherwise it puts an error on the out field and returns false.
     */
    private boolean timeIsValid(EditText edtJamMasuk, EditText edtJamPulang){
        try {
            String jamMasuk = edtJamMasuk.getText().toString().trim();
            String jamPulang = edtJamPulang.getText().toString().trim();

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date strJamMasuk = sdf.parse(jamMasuk);
            Date strJamPulang = sdf.parse(jamPulang);

            // Date.compareTo returns -1, 0 or 1, so status > -1 rejects equal and reversed times.
            // For example, 08:00 against 17:00 gives -1 and passes, while 08:00 against 08:00
            // gives 0 and fails.
            int status = strJamMasuk.compareTo(strJamPulang);
            Log.v("Compare Time", "status: " + strJamMasuk.compareTo(strJamPulang));

            if (status > -1) {
                MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                        getResources().getString(R.string.error_jam_pulang_harus_lebih_besar_dari_jam_masuk),
                        MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                edtJamPulang.setError(getResources().getString(R.string.error_jam_pulang_harus_lebih_besar_dari_jam_masuk));
                return false;
            }

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();

            MDToast.makeText(ChangeMyWorkScheduleActivity.this, "error compare time",
                    MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            return false;
        }
    }

    /**
     * Shows a date picker starting at today. sourceDate chooses how the picked day is checked
     * against allDaysWorkSchedule: true requires a working day and fills the source time fields
     * and source breaks; false requires a holiday and fills only the target breaks. The view is
     * written only when the day is accepted.
     */
    private void openDatePicker(EditText editTextDate, EditText edtJamMasuk, EditText edtJamPulang, boolean sourceDate) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(ChangeMyWorkScheduleActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based; after adding one, single digits are
                // zero-padded, so month index 2 and day 5 become "03" and "05", giving a
                // yyyy-MM-dd string that compareDateIsSame can parse.
                month = month+1;
                String monthText = month>9 ? String.valueOf(month) : "0"+ String.valueOf(month);
                String dayText = dayOfMonth>9 ? String.valueOf(dayOfMonth) : "0"+ String.valueOf(dayOfMonth);
                String pickedDate = String.valueOf(year)+"-"+monthText+"-"+dayText;

                //Formated date
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Display format with the full month name in the default locale; validation
                // converts this text back with
                // DefaultFormatter.convertDateFormatDateFromddMMMMyyyy.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
                try {
                    Date date = sdf.parse(pickedDate);

                    // Source mode.
                    if (sourceDate){
                        //ONLY WORK SCHEDULE FOR SELECTED DATE
                        if (allDaysWorkSchedule.size() >= 1){
                            for (int i = 0; i < allDaysWorkSchedule.size(); i++) {
                                // Each server date is normalized to yyyy-MM-dd through
                                // DefaultFormatter before the same-day comparison with the picked
                                // date.
                                if (compareDateIsSame(pickedDate, DefaultFormatter.changeFormatDateYearMonthDay(allDaysWorkSchedule.get(i).getTanggal()))) {
                                    Log.e("WorkingPattern", "data => " + allDaysWorkSchedule.get(i));
                                    // The source day must be a working day; a holiday is rejected
                                    // with a warning and leaves the field and all stored values
                                    // unchanged.
                                    if (!allDaysWorkSchedule.get(i).isIsHoliday()) {
                                        editTextDate.setText(dateFormat.format(date.getTime()));
                                        // Storing the picked date is what lets the target date
                                        // picker open.
                                        tanggalAwal = pickedDate;
                                        jamMasukAwal = allDaysWorkSchedule.get(i).getJamMasuk();
                                        jamPulangAwal = allDaysWorkSchedule.get(i).getJamPulang();

                                        // A missing scheduled time clears the field instead of
                                        // showing stale text; the isIsHoliday test is always false
                                        // inside this branch.
                                        if (allDaysWorkSchedule.get(i).getJamMasuk() != null && !allDaysWorkSchedule.get(i).isIsHoliday()) {
                                            edtJamMasuk.setText(DefaultFormatter.changeFormatTime(allDaysWorkSchedule.get(i).getJamMasuk()));
                                        } else {
                                            edtJamMasuk.setText(null);
                                        }

                                        if (allDaysWorkSchedule.get(i).getJamPulang() != null && !allDaysWorkSchedule.get(i).isIsHoliday()) {
                                            edtJamPulang.setText(DefaultFormatter.changeFormatTime(allDaysWorkSchedule.get(i).getJamPulang()));
                                        } else {
                                            edtJamPulang.setText(null);
                                        }

                                        // Break times are taken only when both ends are
                                        // present; otherwise they are cleared to null.
                                        if (allDaysWorkSchedule.get(i).getBreakStart() != null && allDaysWorkSchedule.get(i).getBreakEnd() != null) {
                                            breakInAwal = allDaysWorkSchedule.get(i).getBreakStart();
                                            breakOutAwal = allDaysWorkSchedule.get(i).getBreakEnd();
                                        } else {
                                            breakInAwal = null;
                                            breakOutAwal = null;
                                        }
                                    } else {
                                        MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                                getResources().getString(R.string.error_pilih_jadwal_kerja_aktif),
                                                MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                                    }
                                    // Stops at the first matching date, so a duplicated date in
                                    // the list only uses its first entry.
                                    break;
                                }else if (i == allDaysWorkSchedule.size() - 1){
                                    MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                            getResources().getString(R.string.error_tidak_terdapat_jadwal_kerja),
                                            MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                                }
                            }

                        }else {
                            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                    getResources().getString(R.string.error_jadwal_kerja_kosong),
                                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                        }
                    }else {
                        // Target mode: the same search, but the rule is reversed.
                        if (allDaysWorkSchedule.size() >= 1){
                            for (int i = 0; i < allDaysWorkSchedule.size(); i++) {
                                if (compareDateIsSame(pickedDate, DefaultFormatter.changeFormatDateYearMonthDay(allDaysWorkSchedule.get(i).getTanggal()))) {
                                    Log.e("WorkingPattern", "data => " + allDaysWorkSchedule.get(i));
                                    // The target must be a holiday, that is, a day off that the
                                    // working day is moved onto; a working day is rejected with a
                                    // warning.
                                    if (allDaysWorkSchedule.get(i).isIsHoliday()) {
                                        // Only the date is filled here; the target in/out times
                                        // are left for the user to pick and may stay empty.
                                        editTextDate.setText(dateFormat.format(date.getTime()));

                                        // As for the source day, both break ends are needed or
                                        // both are cleared, so changeMyWorkSchedule never sends
                                        // just one of them.
                                        if (allDaysWorkSchedule.get(i).getBreakStart() != null && allDaysWorkSchedule.get(i).getBreakEnd() != null) {
                                            breakInTujuan = allDaysWorkSchedule.get(i).getBreakStart();
                                            breakOutTujuan = allDaysWorkSchedule.get(i).getBreakEnd();
                                        } else {
                                            breakInTujuan = null;
                                            breakOutTujuan = null;
                                        }
                                    } else {
                                        MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                                getResources().getString(R.string.error_pilih_jadwal_kerja_kosong),
                                                MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                                    }
                                    break;
                                }else if (i == allDaysWorkSchedule.size() - 1){
                                    MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                            getResources().getString(R.string.error_tidak_terdapat_jadwal_kerja),
                                            MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                                }
                            }
                        }else {
                            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                    getResources().getString(R.string.error_jadwal_kerja_kosong),
                                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day);

        // Past dates are blocked. The server's time is preferred so that a wrong device clock does
        // not change which days can be picked.
        if (timeServer != null) {
            datePickerDialog.getDatePicker().setMinDate(DefaultFormatter.convertTimeServerToLong(timeServer));
        } else {
            // One second before now is used as the floor on the device clock, so today still
            // counts as selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
        datePickerDialog.show();
    }

    /**
     * Fetches the server time with the stored token and stores it in timeServer. Success, an error
     * code, a null body (which throws into the catch), a network failure or a setup exception all
     * end by calling fetchDataWorkingPattern, so the schedule is always loaded. Every path except
     * success also shows an error toast.
     */
    private void mGetServerTim() {
        // The dialog opened here is not dismissed in this method; it stays up until
        // fetchDataWorkingPattern's callback hides it.
        isLoading(true);
        try {
            // A missing token is sent as an empty string rather than skipping the request.
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseServerTime> call = apiInterface.getServerTime(token);
            call.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    try {
                        // errCode 0 means success; any other code keeps timeServer null, so the
                        // pickers fall back to the device clock.
                        if (response.body().getErrCode() == 0) {
                            timeServer = response.body().getData();

                            fetchDataWorkingPattern();
                        } else {
                            fetchDataWorkingPattern();

                            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                    getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                                    .show();
                        }

                    } catch (Exception e) {
                        fetchDataWorkingPattern();

                        MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                                .show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                    fetchDataWorkingPattern();

                    MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                            getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                            .show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            fetchDataWorkingPattern();

            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                    getResources().getString(R.string.loading_error),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                    .show();
        }
    }

    /**
     * Loads the working pattern for the stored employee id into allDaysWorkSchedule. It empties
     * the list first, then shows the loading dialog, and every callback path hides the dialog
     * again. An error code shows the server's message when it is non-empty, otherwise a generic
     * one.
     */
    private void fetchDataWorkingPattern() {
        try {
            // Clearing before the request means old entries never mix with new ones, and a failed
            // fetch leaves the list empty, which the date pickers report as no schedule.
            allDaysWorkSchedule.clear();
            isLoading(true);

            String token = PreferenceManager.getDefaultSharedPreferences(ChangeMyWorkScheduleActivity.this)
                    .getString(getResources().getString(R.string.pref_token), "");
            String idPegawai = PreferenceManager.getDefaultSharedPreferences(ChangeMyWorkScheduleActivity.this)
                    .getString(getResources().getString(R.string.pref_employeeid), "");

            // The request body carries a single EmployeeId entry; a missing preference sends an
            // empty string.
            Map hashMap = new HashMap();
            hashMap.put("EmployeeId", idPegawai);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseWorkingPattern> call = apiInterface.getWorkingPatternWeekly(token, hashMap);
            call.enqueue(new Callback<ResponseWorkingPattern>() {
                @Override
                public void onResponse(Call<ResponseWorkingPattern> call, Response<ResponseWorkingPattern> response) {
                    // The loading dialog is hidden before checking the result, so it closes on
                    // success and on every error branch.
                    isLoading(false);

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                if (response.body().getData().get(i).isIsHoliday()) {
                                    try {
                                        CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(i).getTanggal())));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(i).getTanggal())));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }

                            // Only a non-empty data list is copied in; an empty one leaves
                            // allDaysWorkSchedule empty from the earlier clear.
                            if (response.body().getData().size() > 0){
                                allDaysWorkSchedule.addAll(response.body().getData());
                                Log.e("WorkSchedule", allDaysWorkSchedule.toString());
                            }
                        } else {
                            // The server's own message is preferred; null or empty falls back to
                            // the generic loading error.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                        response.body().getErrMessage(),
                                        MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                                        .show();
                            } else {
                                MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                        getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                        .show();
                            }
                        }
                    } else {
                        MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                .show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseWorkingPattern> call, Throwable t) {
                    isLoading(false);

                    MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                            getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                            .show();
                }
            });

        } catch (Exception ex) {
            isLoading(false);

            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                    getResources().getString(R.string.loading_error),
                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                    .show();
        }
    }

    /**
     * Posts the schedule change as text/plain request bodies built from the arguments, the stored
     * preferences and the break fields set by openDatePicker. Optional values (target times and
     * breaks) become null bodies. Success shows a dialog whose callback stores the back-press flag
     * and finishes; an error code shows the server message when present; failures show a generic
     * error.
     */
    private void changeMyWorkSchedule(final String tanggalAwal, final String jamMasukAwal, final String jamPulangAwal,
                                      final String tanggalTujuan, final String jamMasukTujuan, final String jamPulangTujuan,final String deskripsi) {
        try {
            isLoading(true);

            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String idPegawai = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
            // pref_id is sent as idApporveRB.
            String idApporve = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_id), "");
            String idBeltetec = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_nama_level), "");

            // The request type is the constant "2".
            RequestBody typeRB = RequestBody.create(String.valueOf(2), MediaType.parse("text/plain"));
            RequestBody idApporveRB = RequestBody.create(idApporve, MediaType.parse("text/plain"));
            RequestBody idPegawaiRB = RequestBody.create(idPegawai, MediaType.parse("text/plain"));

            RequestBody tanggalAwalRB = RequestBody.create(tanggalAwal, MediaType.parse("text/plain"));
            RequestBody jamMasukAwalRB = RequestBody.create(jamMasukAwal, MediaType.parse("text/plain"));
            RequestBody jamPulangAwalRB = RequestBody.create(jamPulangAwal, MediaType.parse("text/plain"));
            // Break bodies exist only when openDatePicker stored both ends for that day; otherwise
            // null is passed for each.
            RequestBody breakInAwalAwalRB = breakInAwal != null ? RequestBody.create(breakInAwal, MediaType.parse("text/plain")) : null;
            RequestBody breakOutAwalAwalRB = breakOutAwal != null ? RequestBody.create(breakOutAwal, MediaType.parse("text/plain")) : null;

            RequestBody tanggalTujuanRB = RequestBody.create(tanggalTujuan, MediaType.parse("text/plain"));
            RequestBody jamMasukTujuanRB = jamMasukTujuan != null ? RequestBody.create(jamMasukTujuan, MediaType.parse("text/plain")) : null;
            RequestBody jamPulangTujuanRB = jamPulangTujuan != null ? RequestBody.create(jamPulangTujuan, MediaType.parse("text/plain")) : null;
            RequestBody breakInTujuanRB = breakInTujuan != null ? RequestBody.create(breakInTujuan, MediaType.parse("text/plain")) : null;
            RequestBody breakOutTujuanRB = breakOutTujuan != null ? RequestBody.create(breakOutTujuan, MediaType.parse("text/plain")) : null;
            RequestBody deskripsiRB = RequestBody.create(deskripsi, MediaType.parse("text/plain"));

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();

            /* callback */
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            // The arguments are positional and must stay aligned with the parameter order of
            // RegisterAPIInterface.changeShift: idPegawaiRB is passed in three positions, and the
            // remaining slots not filled by this screen are null.
            Call<ResponseGeneral> call = apiInterface.changeShift(
                    token,
                    null,
                    null,
                    idApporveRB,
                    typeRB,
                    idPegawaiRB,
                    tanggalAwalRB,
                    jamMasukAwalRB,
                    jamPulangAwalRB,
                    breakInAwalAwalRB,
                    breakOutAwalAwalRB,
                    idPegawaiRB,
                    tanggalTujuanRB,
                    jamMasukTujuanRB,
                    jamPulangTujuanRB,
                    breakInTujuanRB,
                    breakOutTujuanRB,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    deskripsiRB,
                    idPegawaiRB);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    isLoading(false);

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // The activity closes only after the user dismisses the success
                            // dialog, through this callback.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, ChangeMyWorkScheduleActivity.this,
                                    () -> {
                                        // The FILTER_BACK_FLAG value is saved under
                                        // pref_onbackpress_filter before finishing, so it is
                                        // already stored when the previous screen resumes.
                                        PreferenceManager.getDefaultSharedPreferences(ChangeMyWorkScheduleActivity.this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
                                        finish();
                                    });
                        } else {
                            // The server message is shown when non-empty, otherwise the generic
                            // error; in both cases the form keeps its values for another try.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                        response.body().getErrMessage(),
                                        MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                                        .show();
                            } else {
                                MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                        getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                        .show();
                            }
                            Log.e("err", "err1");
                        }
                    } else {
                        MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                .show();
                        Log.e("err", "err2");
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    isLoading(false);

                    MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                            getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                            .show();

                    Log.e("err", "err3");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isLoading(false);

            MDToast.makeText(ChangeMyWorkScheduleActivity.this,
                    getResources().getString(R.string.loading_error),
                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                    .show();
        }
    }

    /**
     * Shows or hides the shared progress dialog. Requests run back to back (server time, then
     * working pattern) and both call isLoading(true), so the dialog stays open until the last
     * callback calls isLoading(false).
     */
    private void isLoading(boolean status) {
        if (status) {
            // Calling show on a dialog that is already visible is skipped, so the second request
            // in the chain reuses the same dialog.
            if (!loading.isShowing()) {
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }
}

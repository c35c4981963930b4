/*
 * Lets a user set working hours per weekday for one employee and one month, then sends them to the
 * backend as a working pattern. Each day has an expandable section with a checkbox and four time
 * fields (work start and end, break start and end) that are filled through time pickers, while a
 * month-only date picker stores the chosen month in mSearchDate. Every click goes through onClick,
 * and the generate button starts validation. Validation checks the month and then each day from
 * Monday to Sunday, builds a DataGenerateWorkingPattern and hands it to generateTimeAndDay, which
 * sends it as an asynchronous Retrofit call behind a non-cancelable progress dialog. The employee
 * id must arrive as the EMPLOYEE_ID int extra, or the screen closes. A successful reply sets a
 * flag in default shared preferences before the activity finishes.
 */
package app.beltetec.hras;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.TransitionManager;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataGenerateJadwalKerja;
import app.beltetec.hras.model.DataGenerateWorkingPattern;
import app.beltetec.hras.model.GenerateJumat;
import app.beltetec.hras.model.GenerateKamis;
import app.beltetec.hras.model.GenerateMinggu;
import app.beltetec.hras.model.GenerateRabu;
import app.beltetec.hras.model.GenerateSabtu;
import app.beltetec.hras.model.GenerateSelasa;
import app.beltetec.hras.model.GenerateSenin;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.PickerUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.temporal.TemporalAdjusters;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity itself is the one click listener for every arrow icon, time field, the month field
 * and the generate button, so onClick must tell the sources apart by view id.
 */
public class GenerateChangeWorkScheduleActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra key read with getIntExtra in onCreate. Callers must store an int under it,
     * because a missing or zero value makes the screen close.
     */
    public static String EMPLOYEE_ID = "EMPLOYEE_ID";

    private Button btnGenerate;
    /**
     * Per-day checkboxes. A checked day must have both work times filled and is sent with them. An
     * unchecked day always passes validation and is sent with null work times.
     */
    private CheckBox cbSenin, cbSelasa, cbRabu, cbKamis, cbJumat, cbSabtu, cbMinggu;
    /**
     * Shows the formatted month. Its text only gates validation (an empty field blocks
     * generating); the month value actually sent comes from mSearchDate.
     */
    private EditText          edtSelectMonth;
    /**
     * Work start fields, one per weekday. getAllDateOfSelectedDayInTheMonth pairs Senin with
     * MONDAY through Minggu with SUNDAY. Each field's text is written by
     * PickerUtils.openTimePicker when it is clicked and read back trimmed.
     */
    private EditText          edtJamKerjaMulaiSenin, edtJamKerjaMulaiSelasa, edtJamKerjaMulaiRabu, edtJamKerjaMulaiKamis, edtJamKerjaMulaiJumat, edtJamKerjaMulaiSabtu, edtJamKerjaMulaiMinggu;
    private EditText          edtJamKerjaSelesaiSenin, edtJamKerjaSelesaiSelasa, edtJamKerjaSelesaiRabu, edtJamKerjaSelesaiKamis, edtJamKerjaSelesaiJumat, edtJamKerjaSelesaiSabtu, edtJamKerjaSelesaiMinggu;
    /**
     * Break fields are optional, but checkFormIsValid requires them as a pair: filling one forces
     * the other for a checked day.
     */
    private EditText          edtJamIstirahatMulaiSenin, edtJamIstirahatMulaiSelasa, edtJamIstirahatMulaiRabu, edtJamIstirahatMulaiKamis, edtJamIstirahatMulaiJumat, edtJamIstirahatMulaiSabtu, edtJamIstirahatMulaiMinggu;
    private EditText          edtJamIstirahatSelesaiSenin, edtJamIstirahatSelesaiSelasa, edtJamIstirahatSelesaiRabu, edtJamIstirahatSelesaiKamis, edtJamIstirahatSelesaiJumat, edtJamIstirahatSelesaiSabtu, edtJamIstirahatSelesaiMinggu;
    /**
     * Outer container of each day's block, passed to TransitionManager when that day's section
     * opens.
     */
    private LinearLayout      llParentSenin;
    private LinearLayout      llParentSelasa;
    private LinearLayout      llParentRabu;
    private LinearLayout      llParentKamis;
    private LinearLayout      llParentJumat;
    private LinearLayout      llParentSabtu;
    private LinearLayout      llParentMinggu;
    /**
     * Collapsible bodies of the day sections. openCloseForm switches them between VISIBLE and GONE
     * together with the matching isOpenForm flag.
     */
    private LinearLayout      llSenin, llSelasa, llRabu, llKamis, llJumat, llSabtu, llMinggu;
    /**
     * Arrow icons that toggle their day's section and show drop-up while it is open and drop-down
     * while it is closed.
     */
    private ImageView         icArrowSenin, icArrowSelasa, icArrowRabu, icArrowKamis, icArrowJumat, icArrowSabtu, icArrowMinggu;
    /**
     * Shows the success dialog whose confirm callback finishes the screen after a successful
     * generate call.
     */
    private MessageDialog     messageDialog;
    /**
     * Stays null when the intent carries no extras at all. validation treats null the same as 0
     * and closes the screen.
     */
    private Integer           empId;
    /**
     * Progress dialog shown by isLoading(true) before the network call and dismissed in every
     * outcome of generateTimeAndDay.
     */
    private SweetAlertDialog  loading;

    /**
     * Chosen month as year, dash, unpadded month, then "-01". For example, picker month index 2
     * gives year + "-3-01". The dark-theme branch also appends "T00:00:00". The field is null
     * until a month is picked.
     */
    private String     mSearchDate;
    /**
     * Number of months past the current one that the month picker allows. It is parsed from a
     * preference string in onCreate, and the default "0" limits the choice to the current month.
     */
    private Integer    rangeGenerateWP;

    /**
     * Mirror whether each day's section is expanded. openCloseForm flips them, and validation
     * reads them so that it only opens a collapsed section and never closes an open one.
     */
    private Boolean isOpenFormSenin   = false;
    private Boolean isOpenFormSelasa  = false;
    private Boolean isOpenFormRabu    = false;
    private Boolean isOpenFormKamis   = false;
    private Boolean isOpenFormJumat   = false;
    private Boolean isOpenFormSabtu   = false;
    private Boolean isOpenFormMinggu  = false;

    /**
     * Boolean fields start out false, so all seven flags begin false, not only generateMinggu.
     * getAllDateOfSelectedDayInTheMonth reads them to choose weekdays, and validation resets all
     * of them to false on every run.
     */
    private boolean generateSenin, generateSelasa, generateRabu, generateKamis, generateJumat, generateSabtu, generateMinggu = false;

    /**
     * Keys that openCloseForm compares with equals. onClick and validation pass string literals
     * with the same spelling, so renaming a constant alone would make those calls hit the
     * not-found toast.
     */
    private static final String SENIN    = "SENIN";
    private static final String SELASA   = "SELASA";
    private static final String RABU     = "RABU";
    private static final String KAMIS    = "KAMIS";
    private static final String JUMAT    = "JUMAT";
    private static final String SABTU    = "SABTU";
    private static final String MINGGU   = "MINGGU";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before initView, because initView's findViewById calls return
        // views from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_change_work_schedule);

        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        // Colors the app bar from a resource and removes its shadow via setElevation(0) on the
        // line above.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.colorAppBar)));
        // Wraps the title in a bold StyleSpan that covers the whole string, from 0 to its length.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_generate_jam_dengan_hari));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

        }

        // Built once and reused for every request. setCancelable(false) stops the back key from
        // dismissing it while a call is running.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(
                getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        messageDialog     = new MessageDialog();

        // Binds all views and wires the listeners, so the fields must exist before any later code
        // touches them.
        initView();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference is stored as a string and parsed here. With the "0" default,
        // showDatePicker allows only the current month.
        rangeGenerateWP   = Integer.parseInt(preferences.getString(getResources().getString(R.string.pref_RangeGenerateWP), "0"));

        //mengambil data dari intent
        try{
            // Without extras empId stays null. The screen stays open in that case, and the
            // generate button's validation later closes it.
            if (getIntent().getExtras() != null) {
                // getIntExtra returns the default 0 when the key is absent, and 0 is treated as
                // "no employee".
                empId             = getIntent().getIntExtra(EMPLOYEE_ID, 0);

                if (empId == 0) {
                    MDToast.makeText(this, getResources().getString(R.string.data_empty),
                            MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    // finish() only schedules the close, so onCreate still runs to its end.
                    finish();
                }
            }
        }catch (Exception e){
            // Any failure while reading the intent shows an error toast and is logged, and the
            // activity stays open.
            e.printStackTrace();
            MDToast.makeText(this, getResources().getString(R.string.title_gagal_membuka_detail),
                    MDToast.LENGTH_SHORT,
                    MDToast.TYPE_ERROR).show();
            Log.e("DetailChangeWorkScheduleActivity", "Error get intent() " + e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the system back key. The call then falls through
            // to the superclass handler.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Clears only the visible month text, which makes validation demand a month again.
        // mSearchDate keeps its old value until a new month is picked.
        edtSelectMonth.setText(null);
    }

    /**
     * Builds, for each weekday whose generate flag is set, every date of that weekday in the month
     * held in mSearchDate, together with that day's work start and end text. The resulting list
     * stays local and is only written to the log. Break times are not copied into it.
     */
    private void getAllDateOfSelectedDayInTheMonth() {
        List<DataGenerateJadwalKerja> listGenerateJadwalKerja = new ArrayList<>();
        // An EnumSet iterates in DayOfWeek order, so days are processed Monday first through
        // Sunday last, whatever order the flags were set in.
        Set<DayOfWeek> daysOWeek    = EnumSet.noneOf(DayOfWeek.class);

        if(generateSenin)   daysOWeek.add(DayOfWeek.MONDAY);
        if(generateSelasa)  daysOWeek.add(DayOfWeek.TUESDAY);
        if(generateRabu)    daysOWeek.add(DayOfWeek.WEDNESDAY);
        if(generateKamis)   daysOWeek.add(DayOfWeek.THURSDAY);
        if(generateJumat)   daysOWeek.add(DayOfWeek.FRIDAY);
        if(generateSabtu)   daysOWeek.add(DayOfWeek.SATURDAY);
        if(generateMinggu)  daysOWeek.add(DayOfWeek.SUNDAY);

        // With the "yyyy-MM" pattern, parse reads only the leading year and month and ignores the
        // rest, such as "-01" or "-01T00:00:00". Lenient parsing accepts an unpadded month like
        // "3".
        SimpleDateFormat sdf    = new SimpleDateFormat("yyyy-MM");
        Date selectedDate;
        try {
            // A null or unparseable mSearchDate throws here, shows the conversion-error toast and
            // returns before any list is built.
            selectedDate        = sdf.parse(mSearchDate);
        } catch (Exception e) {
            MDToast.makeText(this, getResources().getString(R.string.error_konversi_data), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            return;
        }

        Calendar calendar       = Calendar.getInstance();
        calendar.setTime(selectedDate);
        int selectedYear        = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added to get the 1-to-12 value that YearMonth.of
        // expects. For example, index 2 becomes month 3.
        int selectedMonth       = calendar.get(Calendar.MONTH)+1;

        YearMonth  ym                   = YearMonth.of(selectedYear,selectedMonth);
        LocalDate  firstOfMonth         = ym.atDay(1);

        for(DayOfWeek dayOfWeek : daysOWeek)
        {
            // A weekday occurs four or five times in any month, so a capacity of 6 is never
            // exceeded.
            List<LocalDate> dates = new ArrayList<>(6);
            DataGenerateJadwalKerja dataGenerateJadwalKerja = new DataGenerateJadwalKerja();
            // dayOfWeekInMonth(1, day) finds the first such weekday of the month. If the month
            // starts on a Wednesday, the first Monday is day 6.
            LocalDate ldd = firstOfMonth.with(TemporalAdjusters.dayOfWeekInMonth(1,dayOfWeek));
            // The first date always lies inside the month, so a do-while is enough. Continuing the
            // example, it adds days 6, 13, 20 and 27, then stops when day 34 falls in the next
            // month.
            do {
                dates.add(ldd);
                ldd = ldd.plusWeeks(1);
            } while (YearMonth.from(ldd).equals(ym));
            System.out.println("ym.toString(): " + ym);
            System.out.println("dayOfWeek.toString(): " + dayOfWeek);
            System.out.println("dates.toString(): " + dates);
            System.out.println("----");

            // DayOfWeek.toString() gives the enum name, such as "MONDAY", and that name is stored
            // as the day name.
            dataGenerateJadwalKerja.setNamaHari(dayOfWeek.toString());
            // Only the one branch matching this iteration's weekday sets times. A weekday without
            // a branch would leave both times unset.
            if(dayOfWeek.equals(DayOfWeek.MONDAY)){
                dataGenerateJadwalKerja.setJamMasuk(edtJamKerjaMulaiSenin.getText().toString().trim());
                dataGenerateJadwalKerja.setJamPulang(edtJamKerjaSelesaiSenin.getText().toString().trim());
            }
            if(dayOfWeek.equals(DayOfWeek.TUESDAY)){
                dataGenerateJadwalKerja.setJamMasuk(edtJamKerjaMulaiSelasa.getText().toString().trim());
                dataGenerateJadwalKerja.setJamPulang(edtJamKerjaSelesaiSelasa.getText().toString().trim());
            }
            if(dayOfWeek.equals(DayOfWeek.WEDNESDAY)){
                dataGenerateJadwalKerja.setJamMasuk(edtJamKerjaMulaiRabu.getText().toString().trim());
                dataGenerateJadwalKerja.setJamPulang(edtJamKerjaSelesaiRabu.getText().toString().trim());
            }
            if(dayOfWeek.equals(DayOfWeek.THURSDAY)){
                dataGenerateJadwalKerja.setJamMasuk(edtJamKerjaMulaiKamis.getText().toString().trim());
                dataGenerateJadwalKerja.setJamPulang(edtJamKerjaSelesaiKamis.getText().toString().trim());
            }
            if(dayOfWeek.equals(DayOfWeek.FRIDAY)){
                dataGenerateJadwalKerja.setJamMasuk(edtJamKerjaMulaiJumat.getText().toString().trim());
                dataGenerateJadwalKerja.setJamPulang(edtJamKerjaSelesaiJumat.getText().toString().trim());
            }
            if(dayOfWeek.equals(DayOfWeek.SATURDAY)){
                dataGenerateJadwalKerja.setJamMasuk(edtJamKerjaMulaiSabtu.getText().toString().trim());
                dataGenerateJadwalKerja.setJamPulang(edtJamKerjaSelesaiSabtu.getText().toString().trim());
            }
            if(dayOfWeek.equals(DayOfWeek.SUNDAY)){
                dataGenerateJadwalKerja.setJamMasuk(edtJamKerjaMulaiMinggu.getText().toString().trim());
                dataGenerateJadwalKerja.setJamPulang(edtJamKerjaSelesaiMinggu.getText().toString().trim());
            }
            dataGenerateJadwalKerja.setDates(dates);

            listGenerateJadwalKerja.add(dataGenerateJadwalKerja);
        }
        // The finished list, one entry per selected weekday, is written to the error log.
        Log.e("listGenerateJadwalKerja", "Data: "+listGenerateJadwalKerja.toString());
    }

    /**
     * Looks up every view of the layout and makes this activity the click listener for the arrows,
     * the 28 time fields, the month field and the generate button.
     */
    private void initView(){
        llParentSenin           = findViewById(R.id.llParentSenin);
        llParentSelasa          = findViewById(R.id.llParentSelasa);
        llParentRabu            = findViewById(R.id.llParentRabu);
        llParentKamis           = findViewById(R.id.llParentKamis);
        llParentJumat           = findViewById(R.id.llParentJumat);
        llParentSabtu           = findViewById(R.id.llParentSabtu);
        llParentMinggu          = findViewById(R.id.llParentMinggu);

        llSenin                 = findViewById(R.id.llSenin);
        llSelasa                = findViewById(R.id.llSelasa);
        llRabu                  = findViewById(R.id.llRabu);
        llKamis                 = findViewById(R.id.llKamis);
        llJumat                 = findViewById(R.id.llJumat);
        llSabtu                 = findViewById(R.id.llSabtu);
        llMinggu                = findViewById(R.id.llMinggu);

        icArrowSenin            = findViewById(R.id.icArrowSenin);
        icArrowSelasa           = findViewById(R.id.icArrowSelasa);
        icArrowRabu             = findViewById(R.id.icArrowRabu);
        icArrowKamis            = findViewById(R.id.icArrowKamis);
        icArrowJumat            = findViewById(R.id.icArrowJumat);
        icArrowSabtu            = findViewById(R.id.icArrowSabtu);
        icArrowMinggu           = findViewById(R.id.icArrowMinggu);

        edtSelectMonth          = findViewById(R.id.edtSelectMonth);
        edtJamKerjaMulaiSenin   = findViewById(R.id.edtJamKerjaMulaiSenin);
        edtJamKerjaMulaiSelasa  = findViewById(R.id.edtJamKerjaMulaiSelasa);
        edtJamKerjaMulaiRabu    = findViewById(R.id.edtJamKerjaMulaiRabu);
        edtJamKerjaMulaiKamis   = findViewById(R.id.edtJamKerjaMulaiKamis);
        edtJamKerjaMulaiJumat   = findViewById(R.id.edtJamKerjaMulaiJumat);
        edtJamKerjaMulaiSabtu   = findViewById(R.id.edtJamKerjaMulaiSabtu);
        edtJamKerjaMulaiMinggu  = findViewById(R.id.edtJamKerjaMulaiMinggu);

        edtJamKerjaSelesaiSenin   = findViewById(R.id.edtJamKerjaSelesaiSenin);
        edtJamKerjaSelesaiSelasa  = findViewById(R.id.edtJamKerjaSelesaiSelasa);
        edtJamKerjaSelesaiRabu    = findViewById(R.id.edtJamKerjaSelesaiRabu);
        edtJamKerjaSelesaiKamis   = findViewById(R.id.edtJamKerjaSelesaiKamis);
        edtJamKerjaSelesaiJumat   = findViewById(R.id.edtJamKerjaSelesaiJumat);
        edtJamKerjaSelesaiSabtu   = findViewById(R.id.edtJamKerjaSelesaiSabtu);
        edtJamKerjaSelesaiMinggu  = findViewById(R.id.edtJamKerjaSelesaiMinggu);

        edtJamIstirahatMulaiSenin   = findViewById(R.id.edtJamIstirahatMulaiSenin);
        edtJamIstirahatMulaiSelasa  = findViewById(R.id.edtJamIstirahatMulaiSelasa);
        edtJamIstirahatMulaiRabu    = findViewById(R.id.edtJamIstirahatMulaiRabu);
        edtJamIstirahatMulaiKamis   = findViewById(R.id.edtJamIstirahatMulaiKamis);
        edtJamIstirahatMulaiJumat   = findViewById(R.id.edtJamIstirahatMulaiJumat);
        edtJamIstirahatMulaiSabtu   = findViewById(R.id.edtJamIstirahatMulaiSabtu);
        edtJamIstirahatMulaiMinggu  = findViewById(R.id.edtJamIstirahatMulaiMinggu);

        edtJamIstirahatSelesaiSenin   = findViewById(R.id.edtJamIstirahatSelesaiSenin);
        edtJamIstirahatSelesaiSelasa  = findViewById(R.id.edtJamIstirahatSelesaiSelasa);
        edtJamIstirahatSelesaiRabu    = findViewById(R.id.edtJamIstirahatSelesaiRabu);
        edtJamIstirahatSelesaiKamis   = findViewById(R.id.edtJamIstirahatSelesaiKamis);
        edtJamIstirahatSelesaiJumat   = findViewById(R.id.edtJamIstirahatSelesaiJumat);
        edtJamIstirahatSelesaiSabtu   = findViewById(R.id.edtJamIstirahatSelesaiSabtu);
        edtJamIstirahatSelesaiMinggu  = findViewById(R.id.edtJamIstirahatSelesaiMinggu);

        cbSenin                 = findViewById(R.id.cbSenin);
        cbSelasa                = findViewById(R.id.cbSelasa);
        cbRabu                  = findViewById(R.id.cbRabu);
        cbKamis                 = findViewById(R.id.cbKamis);
        cbJumat                 = findViewById(R.id.cbJumat);
        cbSabtu                 = findViewById(R.id.cbSabtu);
        cbMinggu                = findViewById(R.id.cbMinggu);

        btnGenerate             = findViewById(R.id.btnGenerate);

        // The arrows toggle the day sections through openCloseForm.
        icArrowSenin.setOnClickListener(this);
        icArrowSelasa.setOnClickListener(this);
        icArrowRabu.setOnClickListener(this);
        icArrowKamis.setOnClickListener(this);
        icArrowJumat.setOnClickListener(this);
        icArrowSabtu.setOnClickListener(this);
        icArrowMinggu.setOnClickListener(this);

        // The time fields open a time picker on click, not the keyboard, so their text comes from
        // PickerUtils.
        edtJamKerjaMulaiSenin.setOnClickListener(this);
        edtJamKerjaMulaiSelasa.setOnClickListener(this);
        edtJamKerjaMulaiRabu.setOnClickListener(this);
        edtJamKerjaMulaiKamis.setOnClickListener(this);
        edtJamKerjaMulaiJumat.setOnClickListener(this);
        edtJamKerjaMulaiSabtu.setOnClickListener(this);
        edtJamKerjaMulaiMinggu.setOnClickListener(this);

        edtJamKerjaSelesaiSenin.setOnClickListener(this);
        edtJamKerjaSelesaiSelasa.setOnClickListener(this);
        edtJamKerjaSelesaiRabu.setOnClickListener(this);
        edtJamKerjaSelesaiKamis.setOnClickListener(this);
        edtJamKerjaSelesaiJumat.setOnClickListener(this);
        edtJamKerjaSelesaiSabtu.setOnClickListener(this);
        edtJamKerjaSelesaiMinggu.setOnClickListener(this);

        edtJamIstirahatMulaiSenin.setOnClickListener(this);
        edtJamIstirahatMulaiSelasa.setOnClickListener(this);
        edtJamIstirahatMulaiRabu.setOnClickListener(this);
        edtJamIstirahatMulaiKamis.setOnClickListener(this);
        edtJamIstirahatMulaiJumat.setOnClickListener(this);
        edtJamIstirahatMulaiSabtu.setOnClickListener(this);
        edtJamIstirahatMulaiMinggu.setOnClickListener(this);

        edtJamIstirahatSelesaiSenin.setOnClickListener(this);
        edtJamIstirahatSelesaiSelasa.setOnClickListener(this);
        edtJamIstirahatSelesaiRabu.setOnClickListener(this);
        edtJamIstirahatSelesaiKamis.setOnClickListener(this);
        edtJamIstirahatSelesaiJumat.setOnClickListener(this);
        edtJamIstirahatSelesaiSabtu.setOnClickListener(this);
        edtJamIstirahatSelesaiMinggu.setOnClickListener(this);

        btnGenerate.setOnClickListener(this);
        // Clicking the month field opens the month-only date picker.
        edtSelectMonth.setOnClickListener(this);
    }

    /**
     * Opens a date picker limited to whole months, from the current month up to rangeGenerateWP
     * months ahead. The picker is built in one of two near-identical branches that differ in
     * dialog theme and in the string written to mSearchDate.
     */
    private void showDatePicker(){
        Calendar minCalendar = Calendar.getInstance();
        // The lower bound is day 1 of the current month at the current time of day, so every day
        // of this month stays selectable.
        minCalendar.set(Calendar.DATE, 1);

        Calendar maxCalendar = Calendar.getInstance();
        // Calendar is lenient, so the month sum can pass December. For example, month index 10
        // plus a range of 3 gives 13, which rolls to January of the next year.
        maxCalendar.set(Calendar.MONTH, maxCalendar.get(Calendar.MONTH) + rangeGenerateWP);

        // The dark theme uses the Holo dark dialog and the light theme uses Holo light.
        if (GeneralUtil.IsDarkTheme(this)) {
            DatePickerDialog pickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // This branch stores the month with a "T00:00:00" suffix. The string is both
                    // sent to the backend and shown through DefaultFormatter.
                    mSearchDate = year + "-" + (month + 1) + "-01T00:00:00";

                    Log.e("Month Picker", mSearchDate);
                    // The field shows the formatted month, and mSearchDate keeps the raw string
                    // for the request.
                    edtSelectMonth.setText(DefaultFormatter.changeFormatDOnlyMonthYear(mSearchDate));
                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1) {
                // Runs when the dialog is created, after the picker view exists, so the day
                // spinner can be found and hidden.
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // hide the day column so only month and year can be picked
                    int daySpinnerId = getResources().getIdentifier("day", "id", "android");
                    getDatePicker().findViewById(daySpinnerId).setVisibility(View.GONE);
                }
            };
            // The limits set here are the ones computed above. Values outside them cannot be
            // picked.
            pickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
            pickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
            pickerDialog.setTitle(getResources().getString(R.string.title_pilih_bulan));
            pickerDialog.show();
        } else {
            DatePickerDialog pickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // This branch stores the month without a time suffix, so its string is shorter
                    // than the dark-theme one.
                    mSearchDate = year + "-" + (month + 1) + "-01";

                    Log.e("Month Picker", mSearchDate);
                    edtSelectMonth.setText(DefaultFormatter.changeFormatDOnlyMonthYear(mSearchDate));
                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);

                    // hide the day column so only month and year can be picked
                    int daySpinnerId = getResources().getIdentifier("day", "id", "android");
                    getDatePicker().findViewById(daySpinnerId).setVisibility(View.GONE);
                }
            };
            pickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
            pickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
            pickerDialog.setTitle(getResources().getString(R.string.title_pilih_bulan));
            pickerDialog.show();
        }
    }

    /**
     * Flips one day's section between open and closed, keeping the flag, the body visibility and
     * the arrow icon in step. A day key that matches no constant only shows an info toast.
     */
    private void openCloseForm(String day) {
        if(day.equals(SENIN)) {
            // The flag is flipped first, and visibility and icon are then derived from the new
            // value, so calling twice restores the original state.
            isOpenFormSenin = !isOpenFormSenin;

            llSenin.setVisibility(isOpenFormSenin ? View.VISIBLE : View.GONE);
            // Drop-up means open, drop-down means closed.
            icArrowSenin.setImageResource(isOpenFormSenin ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);

            // The layout transition on the parent block runs only when a section opens. Closing
            // simply hides the body.
            if (isOpenFormSenin) {
                TransitionManager.beginDelayedTransition(llParentSenin);
            }
        }else if(day.equals(SELASA)) {
            isOpenFormSelasa = !isOpenFormSelasa;

            llSelasa.setVisibility(isOpenFormSelasa ? View.VISIBLE : View.GONE);
            icArrowSelasa.setImageResource(isOpenFormSelasa ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);

            if (isOpenFormSelasa) {
                TransitionManager.beginDelayedTransition(llParentSelasa);
            }

        }else if(day.equals(RABU)) {
            isOpenFormRabu = !isOpenFormRabu;

            llRabu.setVisibility(isOpenFormRabu ? View.VISIBLE : View.GONE);
            icArrowRabu.setImageResource(isOpenFormRabu ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);

            if (isOpenFormRabu) {
                TransitionManager.beginDelayedTransition(llParentRabu);
            }

        }else if(day.equals(KAMIS)) {
            isOpenFormKamis = !isOpenFormKamis;

            llKamis.setVisibility(isOpenFormKamis ? View.VISIBLE : View.GONE);
            icArrowKamis.setImageResource(isOpenFormKamis ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);

            if (isOpenFormKamis) {
                TransitionManager.beginDelayedTransition(llParentKamis);
            }

        }else if(day.equals(JUMAT)) {
            isOpenFormJumat = !isOpenFormJumat;

            llJumat.setVisibility(isOpenFormJumat ? View.VISIBLE : View.GONE);
            icArrowJumat.setImageResource(isOpenFormJumat ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);

            if (isOpenFormJumat) {
                TransitionManager.beginDelayedTransition(llParentJumat);
            }

        }else if(day.equals(SABTU)) {
            isOpenFormSabtu = !isOpenFormSabtu;

            llSabtu.setVisibility(isOpenFormSabtu ? View.VISIBLE : View.GONE);
            icArrowSabtu.setImageResource(isOpenFormSabtu ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);

            if (isOpenFormSabtu) {
                TransitionManager.beginDelayedTransition(llParentSabtu);
            }

        }else if(day.equals(MINGGU)) {
            isOpenFormMinggu = !isOpenFormMinggu;

            llMinggu.setVisibility(isOpenFormMinggu ? View.VISIBLE : View.GONE);
            icArrowMinggu.setImageResource(isOpenFormMinggu ? R.drawable.ic_arrow_drop_up : R.drawable.ic_arrow_drop_down);

            if (isOpenFormMinggu) {
                TransitionManager.beginDelayedTransition(llParentMinggu);
            }

        }else {
            // Reached only for a string that matches none of the seven keys.
            MDToast.makeText(this,
                    getResources().getString(R.string.data_not_found),
                    MDToast.LENGTH_SHORT,
                    MDToast.TYPE_INFO).show();
        }
    }

    /**
     * Runs when the generate button is pressed. It clears old errors, requires a month and at
     * least one work time, then checks each day with checkFormIsValid in order from Monday to
     * Sunday. Only when every day passes does it build the request body and call
     * generateTimeAndDay.
     */
    private void validation(){
        // Resets all seven generate flags on each press, so no flag from an earlier press
        // survives.
        generateSenin = generateSelasa = generateRabu = generateKamis = generateJumat = generateSabtu = generateMinggu = false;

        // Covers both "no extras" (null) and "extra missing or zero" (0). finish() does not stop
        // this method, and the checks below still run.
        if(empId == null || empId == 0) {
            MDToast.makeText(this, getResources().getString(R.string.data_empty),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            finish();
        }

        // Clears every field's error marker before checking, so only errors from this press stay
        // visible.
        clearErrorMessage();

        // The month field's text is only checked for emptiness. The value sent comes from
        // mSearchDate.
        String bulan                        = edtSelectMonth.getText().toString().trim();

        String jamKerjaMulaiSenin           = edtJamKerjaMulaiSenin.getText().toString().trim();
        String jamKerjaSelesaiSenin         = edtJamKerjaSelesaiSenin.getText().toString().trim();

        String jamKerjaMulaiSelasa          = edtJamKerjaMulaiSelasa.getText().toString().trim();
        String jamKerjaSelesaiSelasa        = edtJamKerjaSelesaiSelasa.getText().toString().trim();

        String jamKerjaMulaiRabu            = edtJamKerjaMulaiRabu.getText().toString().trim();
        String jamKerjaSelesaiRabu          = edtJamKerjaSelesaiRabu.getText().toString().trim();

        String jamKerjaMulaiKamis           = edtJamKerjaMulaiKamis.getText().toString().trim();
        String jamKerjaSelesaiKamis         = edtJamKerjaSelesaiKamis.getText().toString().trim();

        String jamKerjaMulaiJumat           = edtJamKerjaMulaiJumat.getText().toString().trim();
        String jamKerjaSelesaiJumat         = edtJamKerjaSelesaiJumat.getText().toString().trim();

        String jamKerjaMulaiSabtu           = edtJamKerjaMulaiSabtu.getText().toString().trim();
        String jamKerjaSelesaiSabtu         = edtJamKerjaSelesaiSabtu.getText().toString().trim();

        String jamKerjaMulaiMinggu           = edtJamKerjaMulaiMinggu.getText().toString().trim();
        String jamKerjaSelesaiMinggu         = edtJamKerjaSelesaiMinggu.getText().toString().trim();

        // [ERROR MESSAGE HANDLER]
        if(bulan.isEmpty()) {
            // A missing month marks the field and stops here, before any day is checked.
            edtSelectMonth.setError(getResources().getString(R.string.error_bulan_tidak_kosong));
            MDToast.makeText(this, getResources().getString(R.string.error_bulan_tidak_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }else if((jamKerjaMulaiSenin.isEmpty()
                && jamKerjaMulaiSelasa.isEmpty()  && jamKerjaSelesaiSelasa.isEmpty()
                && jamKerjaMulaiRabu.isEmpty()    && jamKerjaSelesaiRabu.isEmpty()
                && jamKerjaMulaiKamis.isEmpty()   && jamKerjaSelesaiKamis.isEmpty()
                && jamKerjaMulaiJumat.isEmpty()   && jamKerjaSelesaiJumat.isEmpty()
                && jamKerjaMulaiSabtu.isEmpty()   && jamKerjaSelesaiSabtu.isEmpty()
                && jamKerjaMulaiMinggu.isEmpty()  && jamKerjaSelesaiMinggu.isEmpty()
                && jamKerjaSelesaiSenin.isEmpty())) {
            // Reached only when all fourteen work start and end fields are empty. A single filled
            // field on any day skips this check, even on an unchecked day.
            MDToast.makeText(this, getResources().getString(R.string.error_jam_kerja_kosong_semua),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;

        }else if(!checkFormIsValid(cbSenin.isChecked(), edtJamKerjaMulaiSenin, edtJamKerjaSelesaiSenin, edtJamIstirahatMulaiSenin, edtJamIstirahatSelesaiSenin)){
            // Only the first failing day is reported. Its section is opened only if collapsed,
            // because openCloseForm toggles and would otherwise close it and hide the marked
            // field.
            if(!isOpenFormSenin) openCloseForm("SENIN");
            return;
        }else if(!checkFormIsValid(cbSelasa.isChecked(), edtJamKerjaMulaiSelasa, edtJamKerjaSelesaiSelasa, edtJamIstirahatMulaiSelasa, edtJamIstirahatSelesaiSelasa)){
            // Tuesday is checked only after Monday passed. The same pattern repeats for each later
            // day.
            if(!isOpenFormSelasa) openCloseForm("SELASA");
            return;
        }else if(!checkFormIsValid(cbRabu.isChecked(), edtJamKerjaMulaiRabu, edtJamKerjaSelesaiRabu, edtJamIstirahatMulaiRabu, edtJamIstirahatSelesaiRabu)){
            if(!isOpenFormRabu) openCloseForm("RABU");
            return;
        }else if(!checkFormIsValid(cbKamis.isChecked(), edtJamKerjaMulaiKamis, edtJamKerjaSelesaiKamis, edtJamIstirahatMulaiKamis, edtJamIstirahatSelesaiKamis)){
            if(!isOpenFormKamis) openCloseForm("KAMIS");
            return;
        }else if(!checkFormIsValid(cbJumat.isChecked(), edtJamKerjaMulaiJumat, edtJamKerjaSelesaiJumat, edtJamIstirahatMulaiJumat, edtJamIstirahatSelesaiJumat)){
            if(!isOpenFormJumat) openCloseForm("JUMAT");
            return;
        }else if(!checkFormIsValid(cbSabtu.isChecked(), edtJamKerjaMulaiSabtu, edtJamKerjaSelesaiSabtu, edtJamIstirahatMulaiSabtu, edtJamIstirahatSelesaiSabtu)){
            if(!isOpenFormSabtu) openCloseForm("SABTU");
            return;
        }else if(!checkFormIsValid(cbMinggu.isChecked(), edtJamKerjaMulaiMinggu, edtJamKerjaSelesaiMinggu, edtJamIstirahatMulaiMinggu, edtJamIstirahatSelesaiMinggu)){
            if(!isOpenFormMinggu) openCloseForm("MINGGU");
            return;
        }

        // From here on, validation has passed and the request body is assembled. Each day gets its
        // own model object inside one DataGenerateWorkingPattern.
        DataGenerateWorkingPattern dataGenerateWorkingPattern           = new DataGenerateWorkingPattern();

        // These local variables have the same names as the boolean generate fields. Below this
        // point, those names refer to the model objects and not to the flags.
        GenerateSenin generateSenin                                     = new GenerateSenin();
        GenerateSelasa generateSelasa                                   = new GenerateSelasa();
        GenerateRabu generateRabu                                       = new GenerateRabu();
        GenerateKamis generateKamis                                     = new GenerateKamis();
        GenerateJumat generateJumat                                     = new GenerateJumat();
        GenerateSabtu generateSabtu                                     = new GenerateSabtu();
        GenerateMinggu generateMinggu                                   = new GenerateMinggu();

        //Senin
        generateSenin.setIsChecked(cbSenin.isChecked());
        // Work times are sent only for a checked day and are null otherwise, even if the fields
        // hold text.
        generateSenin.setTimeStart(cbSenin.isChecked() ? edtJamKerjaMulaiSenin.getText().toString().trim() : null);
        generateSenin.setTimeEnd(cbSenin.isChecked() ? edtJamKerjaSelesaiSenin.getText().toString().trim() : null);
        // Break times do not depend on the checkbox. Any non-empty break text is sent, even for an
        // unchecked day, and empty text becomes null.
        generateSenin.setBreakStart((!edtJamIstirahatMulaiSenin.getText().toString().trim().isEmpty()) ? edtJamIstirahatMulaiSenin.getText().toString().trim() : null);
        generateSenin.setBreakEnd((!edtJamIstirahatSelesaiSenin.getText().toString().trim().isEmpty()) ? edtJamIstirahatSelesaiSenin.getText().toString().trim() : null);

        //Selasa
        generateSelasa.setIsChecked(cbSelasa.isChecked());
        // Tuesday follows the same rules: work times only when checked, break times whenever
        // filled.
        generateSelasa.setTimeStart(cbSelasa.isChecked() ? edtJamKerjaMulaiSelasa.getText().toString().trim() : null);
        generateSelasa.setTimeEnd(cbSelasa.isChecked() ? edtJamKerjaSelesaiSelasa.getText().toString().trim() : null);
        generateSelasa.setBreakStart((!edtJamIstirahatMulaiSelasa.getText().toString().trim().isEmpty()) ? edtJamIstirahatMulaiSelasa.getText().toString().trim() : null);
        generateSelasa.setBreakEnd((!edtJamIstirahatSelesaiSelasa.getText().toString().trim().isEmpty()) ? edtJamIstirahatSelesaiSelasa.getText().toString().trim() : null);


        //Rabu
        generateRabu.setIsChecked(cbRabu.isChecked());
        generateRabu.setTimeStart(cbRabu.isChecked() ? edtJamKerjaMulaiRabu.getText().toString().trim() : null);
        generateRabu.setTimeEnd(cbRabu.isChecked() ? edtJamKerjaSelesaiRabu.getText().toString().trim() : null);
        generateRabu.setBreakStart((!edtJamIstirahatMulaiRabu.getText().toString().trim().isEmpty()) ? edtJamIstirahatMulaiRabu.getText().toString().trim() : null);
        generateRabu.setBreakEnd((!edtJamIstirahatSelesaiRabu.getText().toString().trim().isEmpty()) ? edtJamIstirahatSelesaiRabu.getText().toString().trim() : null);


        //Kamis
        generateKamis.setIsChecked(cbKamis.isChecked());
        generateKamis.setTimeStart(cbKamis.isChecked() ? edtJamKerjaMulaiKamis.getText().toString().trim() : null);
        generateKamis.setTimeEnd(cbKamis.isChecked() ? edtJamKerjaSelesaiKamis.getText().toString().trim() : null);
        generateKamis.setBreakStart((!edtJamIstirahatMulaiKamis.getText().toString().trim().isEmpty()) ? edtJamIstirahatMulaiKamis.getText().toString().trim() : null);
        generateKamis.setBreakEnd((!edtJamIstirahatSelesaiKamis.getText().toString().trim().isEmpty()) ? edtJamIstirahatSelesaiKamis.getText().toString().trim() : null);


        //Jumat
        generateJumat.setIsChecked(cbJumat.isChecked());
        generateJumat.setTimeStart(cbJumat.isChecked() ? edtJamKerjaMulaiJumat.getText().toString().trim() : null);
        generateJumat.setTimeEnd(cbJumat.isChecked() ? edtJamKerjaSelesaiJumat.getText().toString().trim() : null);
        generateJumat.setBreakStart((!edtJamIstirahatMulaiJumat.getText().toString().trim().isEmpty()) ? edtJamIstirahatMulaiJumat.getText().toString().trim() : null);
        generateJumat.setBreakEnd((!edtJamIstirahatSelesaiJumat.getText().toString().trim().isEmpty()) ? edtJamIstirahatSelesaiJumat.getText().toString().trim() : null);


        //Sabtu
        generateSabtu.setIsChecked(cbSabtu.isChecked());
        generateSabtu.setTimeStart(cbSabtu.isChecked() ? edtJamKerjaMulaiSabtu.getText().toString().trim() : null);
        generateSabtu.setTimeEnd(cbSabtu.isChecked() ? edtJamKerjaSelesaiSabtu.getText().toString().trim() : null);
        generateSabtu.setBreakStart((!edtJamIstirahatMulaiSabtu.getText().toString().trim().isEmpty()) ? edtJamIstirahatMulaiSabtu.getText().toString().trim() : null);
        generateSabtu.setBreakEnd((!edtJamIstirahatSelesaiSabtu.getText().toString().trim().isEmpty()) ? edtJamIstirahatSelesaiSabtu.getText().toString().trim() : null);


        //Minggu
        generateMinggu.setIsChecked(cbMinggu.isChecked());
        generateMinggu.setTimeStart(cbMinggu.isChecked() ? edtJamKerjaMulaiMinggu.getText().toString().trim() : null);
        generateMinggu.setTimeEnd(cbMinggu.isChecked() ? edtJamKerjaSelesaiMinggu.getText().toString().trim() : null);
        generateMinggu.setBreakStart((!edtJamIstirahatMulaiMinggu.getText().toString().trim().isEmpty()) ? edtJamIstirahatMulaiMinggu.getText().toString().trim() : null);
        generateMinggu.setBreakEnd((!edtJamIstirahatSelesaiMinggu.getText().toString().trim().isEmpty()) ? edtJamIstirahatSelesaiMinggu.getText().toString().trim() : null);


        // All seven days are always included, and the checked flag tells which ones carry work
        // times.
        dataGenerateWorkingPattern.setSenin(generateSenin);
        dataGenerateWorkingPattern.setSelasa(generateSelasa);
        dataGenerateWorkingPattern.setRabu(generateRabu);
        dataGenerateWorkingPattern.setKamis(generateKamis);
        dataGenerateWorkingPattern.setJumat(generateJumat);
        dataGenerateWorkingPattern.setSabtu(generateSabtu);
        dataGenerateWorkingPattern.setMinggu(generateMinggu);
        // mSearchDate is passed unchanged, in whichever form the picker branch produced, with or
        // without "T00:00:00".
        dataGenerateWorkingPattern.setDateTimeGenerate(mSearchDate != null ? mSearchDate : null);
        // empId is non-zero here on the normal path, because a null or zero id already triggered
        // finish() above.
        dataGenerateWorkingPattern.setEmployeeID(empId);

        //init post generate function
        generateTimeAndDay(dataGenerateWorkingPattern);
    }

    /**
     * Checks one day's fields and returns false on the first problem, after showing a toast and
     * marking the failing field. An unchecked day always returns true without looking at its
     * fields.
     */
    private Boolean checkFormIsValid(Boolean cbToCheck, EditText edtMulaiKerja, EditText edtSelesaiKerja, EditText edtMulaiIstirahat, EditText edtSelesaiIstirahat){
        if(cbToCheck) {
            // Work start is checked before work end, so a day with both empty reports only the
            // start field.
            if (edtMulaiKerja.getText().toString().trim().isEmpty()) {
                MDToast.makeText(this, getResources().getString(R.string.error_waktu_mulai_belum_dipilih),
                        MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                edtMulaiKerja.setError(getResources().getString(R.string.error_waktu_mulai_belum_dipilih));

                return false;

            } else if (edtSelesaiKerja.getText().toString().trim().isEmpty()) {
                MDToast.makeText(this, getResources().getString(R.string.error_waktu_selesai_belum_dipilih),
                        MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                edtSelesaiKerja.setError(getResources().getString(R.string.error_waktu_selesai_belum_dipilih));

                return false;

            }else if(
                    !edtMulaiIstirahat.getText().toString().trim().isEmpty() ||
                            !edtSelesaiIstirahat.getText().toString().trim().isEmpty()) {

                // Break times are optional but come as a pair. When either one has text, both must
                // be filled, and the start field is reported first.
                if (edtMulaiIstirahat.getText().toString().trim().isEmpty()) {
                    MDToast.makeText(this, getResources().getString(R.string.error_waktu_mulai_belum_dipilih),
                            MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    edtMulaiIstirahat.setError(getResources().getString(R.string.error_waktu_mulai_belum_dipilih));

                    return false;

                } else if (edtSelesaiIstirahat.getText().toString().trim().isEmpty()) {
                    MDToast.makeText(this, getResources().getString(R.string.error_waktu_selesai_belum_dipilih),
                            MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    edtSelesaiIstirahat.setError(getResources().getString(R.string.error_waktu_selesai_belum_dipilih));

                    return false;
                }
            }else{
                // A checked day with both work times filled and both break fields empty passes
                // here.
                return true;
            }
        }
        // Reached for an unchecked day, or when both break fields are filled so neither inner
        // check returned.
        return true;
    }

    /**
     * Parses two "HH:mm" field texts and returns true only when the end time is strictly after the
     * start time. Otherwise it marks the end field and returns false. Unparseable or empty text
     * shows a generic error toast and also returns false.
     */
    private boolean compareTimeIsValid(EditText edtTimeAwal, EditText edtTimeAkhir) {
        try {
            String time_start = edtTimeAwal.getText().toString().trim();
            String time_end = edtTimeAkhir.getText().toString().trim();

            // Both times parse onto the same base day, so comparing the Date values compares only
            // the time of day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date dateStart = simpleDateFormat.parse(time_start);
            Date dateStop = simpleDateFormat.parse(time_end);

            // Date.compareTo returns -1, 0 or 1 here. For example, 08:00 against 17:00 gives -1.
            int statusWaktu = dateStart.compareTo(dateStop);

            Log.v("Compare Time", "status: " + dateStart.compareTo(dateStop));

            //terapkan compare datetime dengan ketentuan
            /*
             * -1 => date1 lebih kecil dari date2
             * 0  => date1 sama dengan date2
             * 1  => date1 lebih besar dari date2
             * */

            if (statusWaktu > -1) {
                // Equal times fail as well as reversed ones. For example, 17:00 against 17:00
                // gives 0, which is not below -1.
                MDToast.makeText(this, getResources().getString(R.string.title_waktu_selesai_harus_lebih_besar),
                        MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                edtTimeAkhir.setError(getResources().getString(R.string.title_waktu_selesai_harus_lebih_besar));
                return false;
            }
        } catch (Exception e) {
            // An empty field throws a ParseException here, so blank input ends in the generic
            // error toast.
            e.printStackTrace();
            MDToast.makeText(this, "error compare time",
                    MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            return false;
        }

        return true;
    }

    /**
     * Removes the error marker from the month field and all 28 time fields, four for each of the
     * seven days.
     */
    private void clearErrorMessage(){
        edtSelectMonth.setError(null);

        edtJamKerjaMulaiSenin.setError(null);
        edtJamKerjaSelesaiSenin.setError(null);
        edtJamIstirahatMulaiSenin.setError(null);
        edtJamIstirahatSelesaiSenin.setError(null);

        edtJamKerjaMulaiSelasa.setError(null);
        edtJamKerjaSelesaiSelasa.setError(null);
        edtJamIstirahatMulaiSelasa.setError(null);
        edtJamIstirahatSelesaiSelasa.setError(null);

        edtJamKerjaMulaiRabu.setError(null);
        edtJamKerjaSelesaiRabu.setError(null);
        edtJamIstirahatMulaiRabu.setError(null);
        edtJamIstirahatSelesaiRabu.setError(null);

        edtJamKerjaMulaiKamis.setError(null);
        edtJamKerjaSelesaiKamis.setError(null);
        edtJamIstirahatMulaiKamis.setError(null);
        edtJamIstirahatSelesaiKamis.setError(null);

        edtJamKerjaMulaiJumat.setError(null);
        edtJamKerjaSelesaiJumat.setError(null);
        edtJamIstirahatMulaiJumat.setError(null);
        edtJamIstirahatSelesaiJumat.setError(null);

        edtJamKerjaMulaiSabtu.setError(null);
        edtJamKerjaSelesaiSabtu.setError(null);
        edtJamIstirahatMulaiSabtu.setError(null);
        edtJamIstirahatSelesaiSabtu.setError(null);

        edtJamKerjaMulaiMinggu.setError(null);
        edtJamKerjaSelesaiMinggu.setError(null);
        edtJamIstirahatMulaiMinggu.setError(null);
        edtJamIstirahatSelesaiMinggu.setError(null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any id not listed falls to the default case and
        // shows a not-found toast.
        switch (v.getId()) {
            case R.id.btnGenerate:
                // The generate button only starts validation. The network call follows only if
                // every check passes.
                validation();
                break;
            case R.id.edtSelectMonth:
                showDatePicker();
                break;
            case R.id.edtJamKerjaMulaiSenin:
                // Each time field opens a picker that writes into that same field, so each case
                // must name the matching field.
                PickerUtils.openTimePicker(edtJamKerjaMulaiSenin, this);
                break;
            case R.id.edtJamKerjaMulaiSelasa:
                PickerUtils.openTimePicker(edtJamKerjaMulaiSelasa, this);
                break;
            case R.id.edtJamKerjaMulaiRabu:
                PickerUtils.openTimePicker(edtJamKerjaMulaiRabu, this);
                break;
            case R.id.edtJamKerjaMulaiKamis:
                PickerUtils.openTimePicker(edtJamKerjaMulaiKamis, this);
                break;
            case R.id.edtJamKerjaMulaiJumat:
                PickerUtils.openTimePicker(edtJamKerjaMulaiJumat, this);
                break;
            case R.id.edtJamKerjaMulaiSabtu:
                PickerUtils.openTimePicker(edtJamKerjaMulaiSabtu, this);
                break;
            case R.id.edtJamKerjaMulaiMinggu:
                PickerUtils.openTimePicker(edtJamKerjaMulaiMinggu, this);
                break;

            case R.id.edtJamKerjaSelesaiSenin:
                PickerUtils.openTimePicker(edtJamKerjaSelesaiSenin, this);
                break;
            case R.id.edtJamKerjaSelesaiSelasa:
                PickerUtils.openTimePicker(edtJamKerjaSelesaiSelasa, this);
                break;
            case R.id.edtJamKerjaSelesaiRabu:
                PickerUtils.openTimePicker(edtJamKerjaSelesaiRabu, this);
                break;
            case R.id.edtJamKerjaSelesaiKamis:
                PickerUtils.openTimePicker(edtJamKerjaSelesaiKamis, this);
                break;
            case R.id.edtJamKerjaSelesaiJumat:
                PickerUtils.openTimePicker(edtJamKerjaSelesaiJumat, this);
                break;
            case R.id.edtJamKerjaSelesaiSabtu:
                PickerUtils.openTimePicker(edtJamKerjaSelesaiSabtu, this);
                break;
            case R.id.edtJamKerjaSelesaiMinggu:
                PickerUtils.openTimePicker(edtJamKerjaSelesaiMinggu, this);
                break;

            case R.id.edtJamIstirahatMulaiSenin:
                PickerUtils.openTimePicker(edtJamIstirahatMulaiSenin, this);
                break;
            case R.id.edtJamIstirahatMulaiSelasa:
                PickerUtils.openTimePicker(edtJamIstirahatMulaiSelasa, this);
                break;
            case R.id.edtJamIstirahatMulaiRabu:
                PickerUtils.openTimePicker(edtJamIstirahatMulaiRabu, this);
                break;
            case R.id.edtJamIstirahatMulaiKamis:
                PickerUtils.openTimePicker(edtJamIstirahatMulaiKamis, this);
                break;
            case R.id.edtJamIstirahatMulaiJumat:
                PickerUtils.openTimePicker(edtJamIstirahatMulaiJumat, this);
                break;
            case R.id.edtJamIstirahatMulaiSabtu:
                PickerUtils.openTimePicker(edtJamIstirahatMulaiSabtu, this);
                break;
            case R.id.edtJamIstirahatMulaiMinggu:
                PickerUtils.openTimePicker(edtJamIstirahatMulaiMinggu, this);
                break;

            case R.id.edtJamIstirahatSelesaiSenin:
                PickerUtils.openTimePicker(edtJamIstirahatSelesaiSenin, this);
                break;
            case R.id.edtJamIstirahatSelesaiSelasa:
                PickerUtils.openTimePicker(edtJamIstirahatSelesaiSelasa, this);
                break;
            case R.id.edtJamIstirahatSelesaiRabu:
                PickerUtils.openTimePicker(edtJamIstirahatSelesaiRabu, this);
                break;
            case R.id.edtJamIstirahatSelesaiKamis:
                PickerUtils.openTimePicker(edtJamIstirahatSelesaiKamis, this);
                break;
            case R.id.edtJamIstirahatSelesaiJumat:
                PickerUtils.openTimePicker(edtJamIstirahatSelesaiJumat, this);
                break;
            case R.id.edtJamIstirahatSelesaiSabtu:
                PickerUtils.openTimePicker(edtJamIstirahatSelesaiSabtu, this);
                break;
            case R.id.edtJamIstirahatSelesaiMinggu:
                PickerUtils.openTimePicker(edtJamIstirahatSelesaiMinggu, this);
                break;

            case R.id.icArrowSenin:
                // The arrow cases pass string literals that must match the day constants exactly.
                openCloseForm("SENIN");
                break;
            case R.id.icArrowSelasa:
                openCloseForm("SELASA");
                break;
            case R.id.icArrowRabu:
                openCloseForm("RABU");
                break;
            case R.id.icArrowKamis:
                openCloseForm("KAMIS");
                break;
            case R.id.icArrowJumat:
                openCloseForm("JUMAT");
                break;
            case R.id.icArrowSabtu:
                openCloseForm("SABTU");
                break;
            case R.id.icArrowMinggu:
                openCloseForm("MINGGU");
                break;
            default:
                // Reached only by a view that has this activity as its listener but whose id is
                // not handled above.
                MDToast.makeText(this, getResources().getString(R.string.data_not_found),
                        MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                break;
        }
    }

    /**
     * Shows or hides the shared progress dialog. Showing is skipped if the dialog is already up,
     * so it is never shown twice. Hiding always calls dismiss.
     */
    private void isLoading(boolean isLoading) {
        if (isLoading) {
            if (!loading.isShowing()) {
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }

    /**
     * Sends the working-pattern body with the stored token through a newly built Retrofit client
     * and handles the reply on the callback. The loading dialog is shown first and dismissed in
     * each path: success, error reply, failure callback, and any exception while building the
     * call.
     */
    private void generateTimeAndDay(DataGenerateWorkingPattern body){
        try {
            isLoading(true);

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The token comes from default shared preferences and falls back to an empty string
            // when none is stored. It is passed as the first argument of generateWorkingPattern.
            String token = preferences.getString(getResources().getString(R.string.pref_token), "");

            // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST in seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            // A new OkHttp client and Retrofit instance are built on every call, with Gson
            // converting the body and the ResponseGeneral reply.
            new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAPIInterface.class)
                    .generateWorkingPattern(token, body)
                    .enqueue(new Callback<ResponseGeneral>() {
                        @Override
                        public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                            // The dialog is dismissed before the reply is examined, so it closes
                            // for every response.
                            isLoading(false);
                            if (response.isSuccessful()) {
                                // An error code of 0 counts as success. Any other code shows the
                                // server's error message if it has one, otherwise a generic
                                // loading error.
                                if (response.body().getErrCode() == 0) {
                                    messageDialog.successDialog(getResources().getString(R.string.title_sukses),
                                            null,
                                            GenerateChangeWorkScheduleActivity.this, () -> {
                                                // Before closing, a back-navigation flag is stored
                                                // under the onbackpress-filter preference key, using
                                                // AppConstants.FILTER_BACK_FLAG as the value.
                                                PreferenceManager.getDefaultSharedPreferences(GenerateChangeWorkScheduleActivity.this).
                                                        edit().
                                                        putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).
                                                        apply();


                                                // The screen closes only after the user confirms the
                                                // success dialog.
                                                finish();
                                            });
                                } else if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty())
                                    MDToast.makeText(GenerateChangeWorkScheduleActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                else
                                    MDToast.makeText(GenerateChangeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } else
                                MDToast.makeText(GenerateChangeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }

                        @Override
                        public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                            isLoading(false);
                            MDToast.makeText(GenerateChangeWorkScheduleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueueing the request. The dialog is
            // dismissed so the screen does not stay blocked.
            e.printStackTrace();
            isLoading(false);
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }
}

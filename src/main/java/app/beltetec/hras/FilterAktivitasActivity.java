/*
 * Presents a filter form (keyword, start and end date, status, company, organization), restores it
 * from default SharedPreferences in onCreate and, when Search passes validation, writes it back
 * and finishes. Company and organization lists come from two Retrofit calls that onStart
 * schedules. Each successful fetch fills parallel ID and name arrays and builds a bottom sheet,
 * which the matching field opens on a later tap. Picking a company resets the organization state
 * and refetches organizations for that company ID. Back or home leaves pref_onbackpress_filter
 * empty, while Search sets it to AppConstants.FILTER_BACK_FLAG.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.FilterListCompaniesAdapter;
import app.beltetec.hras.adapter.FilterListOrgAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.SublimePickerFragment;
import app.beltetec.hras.model.DataListCompanies;
import app.beltetec.hras.model.DataListOrgz;
import app.beltetec.hras.model.ResponseDataListCompanies;
import app.beltetec.hras.model.ResponseDataListOrgz;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.DateFormat;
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
 * Keeps all form state in fields shared by the click listeners, the date-picker callbacks and the
 * Retrofit callbacks, which all run on the main thread. The preference keys read in onCreate are
 * the same ones written by Search and Clear, so the three must stay in step when a key is added or
 * renamed.
 */
public class FilterAktivitasActivity extends AppCompatActivity {
    /**
     * Taps on mEdtStatus, mEdtCompany, mEdtOrg, mEdtMulai and mEdtSelesai open a chooser that
     * writes their text; mEdtSearch is only read and saved.
     */
    EditText  mEdtSearch, mEdtMulai, mEdtSelesai, mEdtStatus, mEdtCompany, mEdtOrg;
    TextInputLayout mLayoutStatus;
    private Button mButtonSearch, mButtonClear;
    /**
     * Initial day, month and year for the DatePickerDialog, recomputed from the base date each
     * time a picker opens; onDateSet then stores a 1-based month in cMonth, which the next open
     * overwrites before it is used.
     */
    int cDay, cMonth, cYear, cHour, cMinute;

    /**
     * Chosen start date as yyyy-MM-dd, empty when unset; saved under pref_dayoff_start and passed
     * to the date-order check on Search.
     */
    private String mStartDate = "";
    /**
     * End date as saved under pref_dayoff_end; the fragment-based end picker stores the day after
     * the picked one here, the dialog picker stores the picked day itself.
     */
    private String mEndDate = "";
    /**
     * Picked end day as yyyy-MM-dd; Search validates the start against this value, not mEndDate,
     * so the one-day shift that mEndDate can carry never affects the order check.
     */
    private String mEndDateShadow = "";
    private int mIdConstanta;
    /**
     * Status labels indexed by the code stored under pref_dayoff_status: codes 0 to 3 map to these
     * four entries, and entry 0 is the label Clear restores.
     */
    private String[] mNamaConstanta;
    /**
     * sdf produces the stored yyyy-MM-dd strings; mViewSdf produces the displayed text with the
     * full month name in the default locale.
     */
    private DateFormat sdf;
    private DateFormat mViewSdf;

    /**
     * Non-cancelable progress dialog shared by both fetches; each fetch must dismiss it on every
     * outcome, otherwise the screen stays blocked behind it.
     */
    private SweetAlertDialog loading;
    /**
     * Starts false; the first empty company list only sets it to true without a message, and every
     * later empty company list shows the no-access warning.
     */
    private boolean isLoaded= false;
    /**
     * ID and name arrays are filled in parallel, same index for the same server entry; a null
     * idCompany or idOrg tells openFilterCompany and openFilterOrg to fetch instead of showing a
     * sheet.
     */
    private Integer[] idCompany, idOrg;
    private String[] namaCompany, namaOrg;
    /**
     * Base date for the pickers, parsed as yyyy-MM-dd'T'HH:mm:ss; while it is empty, parsing
     * throws and both pickers fall back to the device's current date and time.
     */
    private String jamServer= "";

    /**
     * Built by openDialogSelectListCompany and openDialogSelectListOrg after a successful fetch
     * and replaced on each refetch; null before the first one.
     */
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    SpinnerDialog spinnerDialogCompany,spinnerDialogOrg;//fast searchable spinner for edittext
    /**
     * Name lists rebuilt from scratch on each successful fetch, in the same order as the ID
     * arrays.
     */
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();

    private String mExpDate= "", mStartDateType="", mEndDateType="";
    /**
     * Hold the server's company and organization IDs taken from getCompanyID and
     * getOrganizationID; 0 means none chosen, and they are saved as strings so the "0" checks in
     * onCreate and onStart see the same sentinel.
     */
    private Integer idCompanyPosition=0, idOrganizationPosition=0;

    /**
     * Runs each time the screen becomes visible, so both lists are fetched again after returning
     * to it. Each CountDownTimer waits 500 ms with an empty onTick and does its work only in
     * onFinish, so the fetches start half a second after onStart.
     */
    @Override
    protected void onStart() {
        CountDownTimer countDownTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // Organizations are fetched up front only when the saved company ID string is not "0";
        // both timers fire at about the same moment and share the one progress dialog.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "").equals("0")) {
            CountDownTimer countDownTimerCompany = new CountDownTimer(500, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }

        super.onStart();
    }

    /**
     * Clears the filter flag after the default back handling starts finishing the screen, so
     * leaving this way never carries FILTER_BACK_FLAG, unlike a successful Search.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //// Using Function ////
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                .apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_aktivitas);

        // The title is wrapped in a span builder so one bold StyleSpan can cover it from index 0
        // to its full length.
        final SpannableStringBuilder sb = new SpannableStringBuilder(getResources().getString(R.string.title_filter_aktivitas));

        final StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);

        sb.setSpan(bold, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(sb);

        // Status starts at index 0 until the user picks another entry from mNamaConstanta.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Disable Elevation Shadow //
        getSupportActionBar().setElevation(0);
        // Change Background Header ActionBar //
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        //// Switch Icon //
        if (getSupportActionBar() != null) {
            // Replaces the default up arrow with the white back icon; the tap itself is handled in
            // onOptionsItemSelected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // Using Icon Back //
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Periode Filter //
        mEdtStatus= (EditText) findViewById(R.id.mEdtStatus);
        mEdtSelesai = (EditText) findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) findViewById(R.id.mEdtMulai);

        mEdtSearch = (EditText) findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) findViewById(R.id.mButtonSearch);

        mButtonClear = (Button) findViewById(R.id.mButtonClear);

        //// Using Type Progress Bar ////
        loading = new SweetAlertDialog(FilterAktivitasActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog is configured once here and reused by every fetch; with
        // setCancelable(false) only a dismiss call in the callbacks can close it.
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany= findViewById(R.id.mEdtCompany);
        mEdtOrg= findViewById(R.id.mEdtOrg);

        // Stored yyyy-MM-dd values are restored into the fields, so a Search without touching the
        // pickers saves them again unchanged.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEndDateShadow = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_end_shadow), "");

        // Displayed dates come from the separate start1 and end1 keys, which hold the dd MMMM yyyy
        // text shown in the fields, not from the yyyy-MM-dd values above.
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_search), ""));
        String mStatus= PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // Maps the saved status code to its label; any other value, including the empty default,
        // leaves the field as laid out.
        if (mStatus.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if (mStatus.equals("1")){
            mEdtStatus.setText("Menunggu");
        }
        else if (mStatus.equals("2")){
            mEdtStatus.setText("Disetujui");
        }
        else if (mStatus.equals("3")){
            mEdtStatus.setText("Ditolak");
        }

        String mValueCompany= PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        // A saved company ID other than "0" is parsed into idCompanyPosition and its saved name
        // shown, which lets openFilterOrg pass its non-empty company check without reopening the
        // company sheet.
        if (!mValueCompany.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition= Integer.valueOf(mValueCompany);
        }

        String mValueOrg= PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Same restore for the organization; idOrganizationPosition is written back as it is on
        // Search if the user changes nothing.
        if (!mValueOrg.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition= Integer.valueOf(mValueOrg);
        }

        // Special for Date //
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // mViewSdf output is what the date fields show and what Search saves under start1 and
        // end1, so its pattern decides the text restored on the next visit.
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        //// Using Filter Status //
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the status list opens and again after a choice,
                // because the tapped field can hold focus.
                final InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                AlertDialog.Builder dialog = new AlertDialog.Builder(FilterAktivitasActivity.this)
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the row index, so it doubles as the status code 0 to 3
                                // matching mNamaConstanta.
                                mIdConstanta = which;
                                mEdtStatus.setText(mNamaConstanta[which]);
                                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                            }
                        });
                dialog.show();
            }
        });

        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches companies if none are cached yet, otherwise shows the cached sheet.
                openFilterCompany();
            }
        });

        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires a chosen company first; see openFilterOrg.
                openFilterOrg();
            }
        });

        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePickerTanggalMulai();
            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePickerTanggalSelesai();
            }
        });

        //// Using Save Action ////
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // focusView ends on the last empty date field, because the end-date check runs
                // after the start-date check.
                View focusView = null;
                // These flags record which date fields are empty and drive the three-way decision
                // below.
                boolean mFlagTanggalMulai= false, mFlagTanggalSelesai= false;

                mEdtCompany.setError(null);
                String company= mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                String org= mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String mulai= mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String selesai= mEdtSelesai.getText().toString();

                if (TextUtils.isEmpty(mulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    mFlagTanggalMulai= true;
                }

                if(TextUtils.isEmpty(selesai)){
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    mFlagTanggalSelesai= true;
                }

                // Exactly one empty date blocks saving and focuses that field. Both empty skips
                // the first two branches and reaches the save branch, so a filter without dates is
                // accepted even though both fields got an error. Both filled requires
                // Validation.mIsValidDateyyMMdd(mStartDate, mEndDateShadow) to accept the pair,
                // otherwise a warning toast is shown and nothing is saved.
                if ((mFlagTanggalMulai == true && mFlagTanggalSelesai == false) || (mFlagTanggalMulai == false && mFlagTanggalSelesai == true)){
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                }
                else if (mFlagTanggalMulai == false && mFlagTanggalSelesai == false
                        && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDateShadow)) {
                    MDToast.makeText(getApplicationContext(),
                            getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else {
                    // Errors set above are cleared before leaving, which covers the both-empty
                    // case that reaches this branch.
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);

                    // Using Function //
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end_shadow), mEndDateShadow)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                            .apply();
                    // Reached after one editor batch saves the keyword, the yyyy-MM-dd dates, the
                    // displayed date texts, both IDs as strings, both names, and FILTER_BACK_FLAG;
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // the next screen reading them sees the new values.
                    finish();
                }
            }
        });

        //// Using Clear Action ////
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear empties the form and the saved filter at once, without needing Search.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");

                mIdConstanta = 0;

                // IDs return to the 0 sentinel, so on the next visit onStart skips the
                // organization fetch and onCreate leaves both fields blank.
                idCompanyPosition= 0;
                idOrganizationPosition= 0;

                // Preferences are reset to match: empty strings for text and dates, "0" for the
                // IDs; pref_dayoff_status and pref_onbackpress_filter are left as they were.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                // In-memory dates must be cleared too, otherwise a later Search would save the old
                // values behind the now empty fields.
                mStartDate= "";
                mEndDate= "";
                mEndDateShadow= "";
            }
        });

        int width= ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        WindowManager.LayoutParams layoutParams =  new WindowManager.LayoutParams();
        Window window = getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = width - 30;
        // Keeps the keyboard hidden when the window first gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home clears the back flag, then goes through onBackPressed, which clears it again, so
        // both exits leave the same state.
        switch (item.getItemId()) {
            case android.R.id.home:
                //// Using Function ////
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                        .apply();
                FilterAktivitasActivity.this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Organizations depend on the chosen company, so the field is refused with a warning while
     * mEdtCompany is empty. With a company chosen, a null idOrg triggers mGetOrg, which builds the
     * sheet but does not show it, so the list appears on the next tap; otherwise the cached sheet
     * is shown.
     */
    private void openFilterOrg(){
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())){
            if (idOrg==null) {
                mGetOrg();
            } else {
                dialogSelectOrg.show();
            }
        } else {
            MDToast.makeText(getApplicationContext(),
                    getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu),MDToast.LENGTH_LONG,MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * idCompany and dialogSelectCompany are set together on a successful fetch, so a non-null
     * idCompany means the sheet exists; a null one starts a fetch that builds the sheet for the
     * next tap.
     */
    private void openFilterCompany(){
        if (idCompany==null) {
            mGetCompany();
        }else {
            dialogSelectCompany.show();

        }
    }

    /**
     * Opens the system date dialog on the base date from jamServer, or on the current date when
     * jamServer does not parse, and on a pick stores the date as yyyy-MM-dd in mStartDate and as
     * dd MMMM yyyy in the field.
     */
    private void openDatePickerTanggalMulai(){
        Calendar mCurrentDate = Calendar.getInstance();
        Calendar mCurrentDateReal = Calendar.getInstance();
        Calendar mCurrentDateReal1 = Calendar.getInstance();
        try {
            // This local sdf hides the field only inside the try; the callback below uses the
            // yyyy-MM-dd field.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = sdf.parse(jamServer);
            mCurrentDate = Calendar.getInstance();
            mCurrentDate.setTime(date);
            mCurrentDateReal.setTime(date);
            mCurrentDateReal1.setTime(date);
        } catch (Exception e) {

        }
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is 0-based, which is what DatePickerDialog takes as its initial month.
        cDay = mCurrentDate.get(Calendar.DATE);
        cMonth = mCurrentDate.get(Calendar.MONTH);
        cYear = mCurrentDate.get(Calendar.YEAR);
        cHour= mCurrentDate.get(Calendar.HOUR_OF_DAY);
        cMinute= mCurrentDate.get(Calendar.MINUTE);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String smonth,sday;
                        //// Start Format Month ////
                        int month= (monthOfYear + 1);
                        // Pads day and month to two digits: dayOfMonth 7 gives "07", monthOfYear 8
                        // becomes month 9 and "09", while month 12 stays "12".
                        if (dayOfMonth>9) {
                            sday= String.valueOf(dayOfMonth);
                        }
                        else{
                            sday= "0" + String.valueOf(dayOfMonth);
                        }

                        if (month>9) {
                            smonth= String.valueOf(month);
                        }
                        else{
                            smonth= "0" + String.valueOf(month);
                        }
                        // Joins to year-MM-dd, for example year Y, monthOfYear 0 and day 5 give
                        // "Y-01-05", which the yyyy-MM-dd parser turns back into a Date for both
                        // formats below.
                        String mTglView= String.valueOf(year) + "-" + smonth + "-" + sday;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date d = format.parse(mTglView);
                            // The stored value and the displayed text come from the same Date, so
                            // they describe the same day.
                            mStartDate= sdf.format(d.getTime());
                            mStartDateType= sdf.format(d.getTime());
                            mEdtMulai.setText(mViewSdf.format(d.getTime()));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // cMonth keeps the 1-based month here; each open recomputes all three from
                        // the base date before they are used.
                        cYear = year;
                        cMonth = (monthOfYear + 1);
                        cDay = dayOfMonth;
                    }
                }, cYear, cMonth, cDay
        );
        datePickerDialog.show();
    }

    /**
     * Same flow as the start picker, but the dialog opens AppConstants.addMindays1Day days from
     * the base date, and the pick is written to mEndDate, mEndDateType and mEndDateShadow alike.
     */
    private void openDatePickerTanggalSelesai(){
        Calendar mCurrentDate = Calendar.getInstance();
        Calendar mCurrentDateReal = Calendar.getInstance();
        Calendar mCurrentDateReal1 = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = sdf.parse(jamServer);
            mCurrentDate = Calendar.getInstance();
            mCurrentDate.setTime(date);
            // Calendar.add on DAY_OF_YEAR rolls over into the next month or year as needed, so an
            // offset from the last day of a year lands in the following year.
            mCurrentDate.add(Calendar.DAY_OF_YEAR, AppConstants.addMindays1Day);
            mCurrentDateReal.setTime(date);
            mCurrentDateReal1.setTime(date);
            mCurrentDateReal.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysZero);
            mCurrentDateReal1.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdays1Year);
        } catch (Exception e) {

        }
        final Calendar c = Calendar.getInstance();
        cDay = mCurrentDate.get(Calendar.DATE);
        cMonth = mCurrentDate.get(Calendar.MONTH);
        cYear = mCurrentDate.get(Calendar.YEAR);
        cHour= mCurrentDate.get(Calendar.HOUR_OF_DAY);
        cMinute= mCurrentDate.get(Calendar.MINUTE);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String smonth,sday;
                        //// Start Format Month ////
                        int month= (monthOfYear + 1);
                        if (dayOfMonth>9) {
                            sday= String.valueOf(dayOfMonth);
                        }
                        else{
                            sday= "0" + String.valueOf(dayOfMonth);
                        }

                        if (month>9) {
                            smonth= String.valueOf(month);
                        }
                        else{
                            smonth= "0" + String.valueOf(month);
                        }
                        //// Final tgl //
                        String mTglView= String.valueOf(year) + "-" + smonth + "-" + sday;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date d = format.parse(mTglView);
                            // All three end values get the same picked day here, so Search
                            // validates and saves that day itself, with no one-day shift.
                            mEndDate= sdf.format(d.getTime());
                            mEndDateType= sdf.format(d.getTime());
                            mEdtSelesai.setText(mViewSdf.format(d.getTime()));
                            mEndDateShadow= sdf.format(d.getTime());

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        cYear = year;
                        cMonth = (monthOfYear + 1);
                        cDay = dayOfMonth;
                    }
                }, cYear, cMonth, cDay
        );
        datePickerDialog.show();
    }

    /**
     * Start picker built on the date-picker fragment for a single day; on a pick it sets
     * mStartDate in yyyy-MM-dd and the field in dd MMMM yyyy from the selection's start date, and
     * cancelling changes nothing.
     */
    private void openDateRangePickerStart(){
        //// Open Picker Date ///
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {

            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mStartDate= sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));

            }
        });

        long date = System.currentTimeMillis();

        // Options
        SublimeOptions options = new SublimeOptions();
        // Range picking is off, so one day is chosen; ORing ACTIVATE_DATE_PICKER with itself
        // leaves just the date picker active.
        options.setCanPickDateRange(false);
        int displayOptions= SublimeOptions.ACTIVATE_DATE_PICKER;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setDisplayOptions(displayOptions);

        Bundle bundle = new Bundle();
        // The options reach the fragment as a Parcelable argument under the key "SUBLIME_OPTIONS".
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, R.style.AppTheme);
        // Shown through the framework fragment manager with the tag "SUBLIME_PICKER".
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * End picker built on the date-picker fragment: the picked day goes to mEndDateShadow and the
     * following day to mEndDate, so for a pick of day D the saved end is D+1 while the check on
     * Search still compares against D.
     */
    private void openDateRangePickerEnd(){
        //// Open Picker Date ///
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                Calendar mCurrentDateReal = Calendar.getInstance();
                mCurrentDateReal.setTime(selectedDate.getStartDate().getTime());
                // Calendar.add rolls over month and year, so the last day of a month gives the
                // first day of the next.
                mCurrentDateReal.add(Calendar.DATE, 1);
                mEndDateShadow= sdf.format(selectedDate.getStartDate().getTime());
                mEndDate= sdf.format(mCurrentDateReal.getTime());
                // The field text is taken from getEndDate, while both stored values come from
                // getStartDate.
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        long date = System.currentTimeMillis();

        // Options
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        int displayOptions= SublimeOptions.ACTIVATE_DATE_PICKER;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setDisplayOptions(displayOptions);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        // Theme 0 lets the dialog fragment use its default theme, where the start picker passes
        // AppTheme.
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Fetches the companies for role CanViewActivity, passing the saved pref_token value, and on a
     * non-empty success rebuilds the company arrays and the company sheet. Every outcome dismisses
     * the progress dialog; a non-2xx reply, a non-zero errCode, a network failure or an exception
     * while building the call shows an error toast.
     */
    public void mGetCompany() {
        try {
            loading.show();

            // Using Function //
            String mToken= PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            // Using Object Class for Post Parameter //
            Map<String, String> params= new HashMap<>();
            params.put("role", "CanViewActivity");

            // A new client with TIMEOUT_REQUEST seconds for connect, read and write is built on
            // every call; Retrofit rejects a base_url that does not end with "/", which lands in
            // the outer catch.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            /// Using Retrofit ///
            RegisterAPIInterface apiService =
                    new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .client(okHttpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build().create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = apiService.getCompanies(params, mToken);
            // enqueue runs the request off the main thread and delivers onResponse or onFailure on
            // the main thread, which lets the callbacks touch views directly.
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {

                    if (response.isSuccessful()) {
                        // A 2xx reply is expected to carry a body; errCode 0 marks success at the
                        // application level.
                        int mError= response.body().getErrCode();

                        loading.dismiss();
                        if (mError== 0) {
                            // Arrays and list are replaced, not appended, so entries from an
                            // earlier fetch never mix in; index i of idCompany, namaCompany and
                            // itemsCompany is the same company.
                            if (response.body().getData().size()>0) {
                                idCompany= null;
                                namaCompany= null;
                                itemsCompany= new ArrayList<>();
                                idCompany= new Integer[response.body().getData().size()];
                                namaCompany= new String[response.body().getData().size()];
                                for (int i=0; i<response.body().getData().size(); i++) {
                                    idCompany[i]= response.body().getData().get(i).getCompanyID();
                                    namaCompany[i]= response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }
                                // Builds the sheet from the raw list; openFilterCompany shows it,
                                // this call does not.
                                openDialogSelectListCompany(response.body().getData());
                            }else{
                                loading.dismiss();
                                // An empty list on the first load passes silently; after that a
                                // warning says the role grants no companies.
                                if (isLoaded) {
                                    MDToast.makeText(getApplicationContext(),
                                            getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                                else{
                                    isLoaded= true;
                                }
                            }
                        }
                        else {
                            // Any exception from the dismiss or the toast is swallowed, so an
                            // error here cannot escape the callback.
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                        // Dismisses again at the end of the success path; dismissing a dialog that
                        // is already closed has no effect.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(),
                                getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        }catch (Exception e){
            // Catches synchronous failures while building or enqueuing the call, closing the
            // dialog so the screen stays usable.
            try {

                loading.dismiss();
                MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception e1){}
        }
    }

    /**
     * Fetches organizations for the company in idCompanyPosition with the same role and token,
     * rebuilding the organization arrays and sheet on a non-empty success. An empty list shows no
     * message and keeps the current arrays; since selecting a company nulls idOrg first, the next
     * tap on the field fetches again.
     */
    public void mGetOrg() {
        try {
            loading.show();
            // Using Function //
            String mToken= PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            // Using Object Class for Post Parameter //
            Map<String, String> params= new HashMap<>();
            // The nested String.valueOf yields the plain decimal ID, for example 12 becomes "12".
            params.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            params.put("role", "CanViewActivity");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            /// Using Retrofit ///
            RegisterAPIInterface apiService =
                    new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .client(okHttpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build().create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = apiService.getOrg(params, mToken);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        int mError= response.body().getErrCode();
                        // Unlike mGetCompany, the dialog for this branch is closed only at the
                        // shared dismiss after the branches.
                        if (mError== 0){
                            if (response.body().getData().size()>0) {
                                idOrg= null;
                                namaOrg= null;

                                itemsOrganization= new ArrayList<>();
                                idOrg= new Integer[response.body().getData().size()];
                                namaOrg= new String[response.body().getData().size()];
                                for (int i=0; i<response.body().getData().size(); i++){
                                    idOrg[i]= response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i]= response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }
                                // As with companies, the sheet is built here and shown on the next
                                // tap of the organization field.
                                openDialogSelectListOrg((response.body().getData()));
                            }
                        }
                        else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(),
                                getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        }catch (Exception e){
            try {

                loading.dismiss();
                MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception e1){}
        }
    }

    /**
     * Builds a new company bottom sheet on each call, replacing the previous one, with a
     * searchable list backed by FilterListCompaniesAdapter over the fetched entries. Selecting a
     * row stores its ID and name, clears any organization choice and refetches organizations
     * before closing.
     */
    private void openDialogSelectListCompany(List<DataListCompanies> mItemTemp){
        dialogSelectCompany= new BottomSheetDialog(this, R.style.SheetDialog);
        View sheetViewPilihTipePersetujuan = this.getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        final EditText mEdtSearchCompany = (EditText) sheetViewPilihTipePersetujuan.findViewById(R.id.mEdtCompany);

        final RecyclerView rvCompany = (RecyclerView) sheetViewPilihTipePersetujuan.findViewById(R.id.rvCompany);
        final TextView txtTutup = (TextView) sheetViewPilihTipePersetujuan.findViewById(R.id.txtTutupDialogPilihCompany);

        // The adapter gets the fetched list; each keystroke in the sheet's search box runs it
        // through the adapter's own Filter.
        final FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(mItemTemp);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(layoutManager);
        rvCompany.setAdapter(filterCompanyAdapter);

        mEdtSearchCompany.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter recycler view while writing the text in editText
                filterCompanyAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        });

        // The close label only dismisses the sheet; no selection changes.
        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectCompany.dismiss();
            }
        });


        rvCompany.setOnTouchListener(new View.OnTouchListener() {

            // ACTION_DOWN asks the parent not to intercept the gesture so the list keeps the drag,
            // and ACTION_UP lifts that request. The event is still forwarded to the list, and
            // returning true marks every touch as consumed here.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow parent to scroll
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                v.onTouchEvent(event);
                return true;
            }
        });

        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies dataCompany) {
                // Order matters: the organization ID, arrays, names and field are reset before
                // mGetOrg, so a failed or empty fetch leaves no organization from the old company
                // behind.
                idCompanyPosition= dataCompany.getCompanyID();
                idOrganizationPosition= 0;
                idOrg= null;
                namaOrg= null;
                itemsOrganization= new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(dataCompany.getCompanyName());

                // Runs with the idCompanyPosition just set above.
                mGetOrg();

                dialogSelectCompany.dismiss();
            }
        });

        // The sheet is only filled here; openFilterCompany shows it.
        dialogSelectCompany.setContentView(sheetViewPilihTipePersetujuan);
    }

    /**
     * Same construction for organizations with FilterListOrgAdapter; picking a row stores that
     * organization's ID and name and closes the sheet, leaving the company as it is.
     */
    private void openDialogSelectListOrg(List<DataListOrgz> mItemTemp){
        dialogSelectOrg= new BottomSheetDialog(this, R.style.SheetDialog);
        View sheetViewPilihTipePersetujuan = this.getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        final EditText mEdtSearchOrg = (EditText) sheetViewPilihTipePersetujuan.findViewById(R.id.mEdtSearchOrg);
        final TextView txtTutup = (TextView) sheetViewPilihTipePersetujuan.findViewById(R.id.txtTutupDialogPilihOrg);

        final RecyclerView rvOrg = (RecyclerView) sheetViewPilihTipePersetujuan.findViewById(R.id.rvOrg);

        final FilterListOrgAdapter filterOrgAdapter = new FilterListOrgAdapter(mItemTemp);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(layoutManager);
        rvOrg.setAdapter(filterOrgAdapter);

        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter recycler view while writing the text in editText
                filterOrgAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        });

        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectOrg.dismiss();
            }
        });

        filterOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz dataOrg) {
                // This ID is what Search saves under pref_dayoff_search_idOrganization.
                idOrganizationPosition= dataOrg.getOrganizationID();
                mEdtOrg.setText(dataOrg.getName());
                dialogSelectOrg.dismiss();
            }
        });

        // Same scroll hand-off as the company list: the parent stops intercepting from ACTION_DOWN
        // to ACTION_UP.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow parent to scroll
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                v.onTouchEvent(event);
                return true;
            }
        });
        // The sheet is only filled here; openFilterOrg shows it.
        dialogSelectOrg.setContentView(sheetViewPilihTipePersetujuan);
    }
}

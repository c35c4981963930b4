/*
 * Lets the user set a search filter (a status, a start and end date, free text, a company and an
 * organisation) and keeps it in the default SharedPreferences. onCreate restores the saved values
 * into the fields and wires the listeners. onStart then fetches, after a short delay, the
 * companies for the role CanApproveOvertime and, unless the stored company id is "0", that
 * company's organisations; each non-empty reply builds a bottom-sheet picker. Picking a company
 * resets the organisation and fetches the new company's organisations. Search checks the dates,
 * writes every value plus a back flag and finishes; Clear resets the fields and stored values;
 * back and Up blank the flag.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.FilterListCompaniesAdapter;
import app.beltetec.hras.adapter.FilterListOrgAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataListCompanies;
import app.beltetec.hras.model.DataListOrgz;
import app.beltetec.hras.model.ResponseDataListCompanies;
import app.beltetec.hras.model.ResponseDataListOrgz;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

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
 * All state lives in fields shared by click handlers and Retrofit callbacks. Retrofit on Android
 * delivers enqueue callbacks on the main thread, so both kinds run on the same thread and never
 * overlap.
 */
public class FilterLemburActivity extends AppCompatActivity {
    /**
     * Form fields whose text doubles as state: for example, openFilterOrg treats an empty company
     * field as no company chosen, and Search saves the shown texts as they stand.
     */
    @SuppressLint("StaticFieldLeak")
    EditText mEdtStatus,mEdtSelesai,mEdtMulai,mEdtSearch,mEdtCompany,mEdtOrg;
    @SuppressLint("StaticFieldLeak")
    TextInputLayout mLayoutStatus;
    /**
     * Start and end dates in yyyy-MM-dd form, the form that is stored and passed to Validation;
     * the date fields show the same days as dd MMMM yyyy. Empty means not chosen.
     */
    private String mStartDate = "", mEndDate = "";
    @SuppressLint("StaticFieldLeak")
    private Button mButtonSearch;
    @SuppressLint("StaticFieldLeak")
    private Button mButtonClear;

    /**
     * Status labels; a label's index is the status code that is saved, so this dialog offers codes
     * 0 to 3.
     */
    private String[] mNamaConstanta;
    /**
     * Chosen status code: set from the dialog's item index, restored from preferences or reset to
     * 0 by Clear.
     */
    private int mIdConstanta;
    /**
     * sdf produces the stored form and mViewSdf the shown form; both use the default locale, so
     * the month name follows the device language.
     */
    private DateFormat sdf;
    private DateFormat mViewSdf;
    /**
     * One progress dialog shared by both fetches; each reply, failure and exception path closes
     * it.
     */
    private SweetAlertDialog loading;
    /**
     * Filled from the last non-empty fetch reply and null until then. openFilterCompany and
     * openFilterOrg read null as not loaded and fetch instead of showing the sheet. idOrg and
     * namaOrg go back to null whenever a new company is picked.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    private Integer[] idOrg;
    private String[] namaOrg;
    /**
     * Rebuilt by each non-empty fetch reply but never shown by it; null until the first such
     * reply, which is why the open methods test the id arrays first.
     */
    private BottomSheetDialog dialogSelectOrg;
    private BottomSheetDialog dialogSelectCompany;
    /**
     * Name lists that are rebuilt together with the id and name arrays, index for index.
     */
    ArrayList <String> itemsCompany = new ArrayList<>();
    ArrayList <String> itemsOrganization = new ArrayList<>();
    /**
     * False until the first company reply that has an empty list; that first empty reply stays
     * silent, and each later one shows the no-access warning.
     */
    private boolean isLoaded = false;
    /**
     * Hold the CompanyID and OrganizationID of the current choices, not list positions; 0 means
     * none and matches the "0" that Clear and the stored defaults use. mGetOrg sends
     * idCompanyPosition as CompanyId.
     */
    private Integer idCompanyPosition = 0;
    private Integer idOrganizationPosition = 0;

    /**
     * Runs after onCreate and again on every return to the screen, so the fetches repeat each
     * time. Each CountDownTimer only uses onFinish, which fires the fetch about 500 ms later on
     * the main thread; onTick does nothing.
     */
    @Override
    public void onStart() {
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                mGetCompany();
            }
        }.start();
        // The stored company id decides the second fetch: it is skipped only when the id is
        // exactly "0", the value Search writes when no company was chosen and the value Clear
        // writes. Both timers start together, so the two requests run side by side.
        String check  = PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!check.equals("0")){
            new CountDownTimer(500, 100) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }
        super.onStart();
    }

    /**
     * super.onBackPressed finishes the screen first; the preference write below still runs because
     * the method keeps executing. An empty back flag marks that the screen was left without
     * Search, which is the only place that writes FILTER_BACK_FLAG.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(FilterLemburActivity.this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter),
                "")
                .apply();
    }

    /**
     * Builds the screen: bold title, status labels, view lookups, the shared progress dialog, the
     * restored filter and every listener. The labels, sdf and mViewSdf are all set here, before
     * any listener can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_lembur);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS_title = new SpannableStringBuilder(getResources().getString(R.string.title_filter_lembur));
        SS_title.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), 0, SS_title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS_title);
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";
        // Shows the Up arrow with a white icon; tapping it reaches onOptionsItemSelected as
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            if ((android.os.Build.VERSION.SDK_INT) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mEdtStatus = findViewById(R.id.mEdtStatus);
        mLayoutStatus = findViewById(R.id.mLayoutStatus);
        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSearch = findViewById(R.id.mEdtSearch);
        mButtonSearch = findViewById(R.id.mButtonSearch);
        mButtonClear = findViewById(R.id.mButtonClear);
        //loading
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // Not cancelable, so the user can't close it while a fetch runs; only the reply and
        // failure paths close it.
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);
        //get default shared preferences
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_end), "");
        // The date fields show the display text that was stored separately, not a formatting of
        // mStartDate and mEndDate; Search and Clear always write both forms together, so the two
        // stay in step.
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_search), ""));

        // An empty status (never saved) or an unknown one matches no branch, which leaves the
        // field blank; codes 0 to 3 show their label.
        String status = PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (status.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if (status.equals("1")){
            mEdtStatus.setText("Menunggu");
        }else if (status.equals("2")){
            mEdtStatus.setText("Disetujui");
        }else if (status.equals("3")){
            mEdtStatus.setText("Ditolak");
        }
        // Search stores the code back; "4" (own responses, picked on the list) has no row here.
        if (status.matches("[0-4]")) mIdConstanta = Integer.parseInt(status);
        // Stored ids are strings. "0" or a missing key means no choice, leaving the field empty
        // and the id at 0. Search writes them with String.valueOf of an Integer, so
        // Integer.valueOf gets digits.
        String idCompany = PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_search_idCompany),
                        "0");
        if (!idCompany.equals("0")){
            mEdtCompany.setText(
                    PreferenceManager.getDefaultSharedPreferences(this).
                            getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),
                                    ""));
            idCompanyPosition = Integer.valueOf(idCompany);
        }
        String idOrganization = PreferenceManager.getDefaultSharedPreferences(this).
                getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),
                        "0");
        if (!idOrganization.equals("0")){
            mEdtOrg.setText(
                    PreferenceManager.getDefaultSharedPreferences(this).
                            getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),
                                    ""));
            idOrganizationPosition = Integer.valueOf(idOrganization);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        //edittext klik status
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the list dialog opens. Picking item "which" stores
                // that index as the status code; for example, the third label gives code 2.
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(FilterLemburActivity.this);
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mIdConstanta = which;
                        mEdtStatus.setText(mNamaConstanta[which]);
                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                });
                builder.show();
            }
        });
        // The company and organisation fields open bottom-sheet pickers, and the date fields open
        // the system date picker, instead of taking typed input.
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterCompany();
            }
        });
        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        //search
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends up as the last empty date field; it is used only to move focus when exactly
                // one date is missing.
                View view = null; // untuk fokus
                mEdtCompany.setError(null);
                String company = mEdtCompany.getText().toString();
                // The company error is only a mark. No branch below tests it, and every branch
                // except the date-order warning clears it again.
                if (TextUtils.isEmpty(company)) { //jika kosong
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                }
                mEdtOrg.setError(null);
                boolean mulai;
                mEdtMulai.setError(null);
                String m = mEdtMulai.getText().toString();
                if (TextUtils.isEmpty(m)) { //jika kosong
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    view = mEdtMulai;
                    mulai = true;
                } else {
                    mulai = false;
                }
                boolean selesai;
                mEdtSelesai.setError(null);
                String s = mEdtSelesai.getText().toString();
                if (TextUtils.isEmpty(s)) { //jika kosong
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    view = mEdtSelesai;
                    selesai = true;
                } else {
                    selesai = false;
                }
                // Dates must be both set or both empty. If exactly one is empty, the screen
                // focuses it and saves nothing; for example, a set start and an empty end give
                // mulai false and selesai true. If both are empty, the date check is skipped and
                // the filter is saved without dates.
                if ((mulai && !selesai) || (!mulai && selesai)) {
                    mEdtCompany.setError(null);
                    view.requestFocus();
                } else if (!mulai && !selesai && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    MDToast mdToast = MDToast.makeText(getApplicationContext(),
                            getResources().getString(R.string.title_tgl_mulai_lebih_besar),
                            Toast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                } else {
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);
                    // Saves every filter value in one apply. The ids go in as strings, both date
                    // forms are kept, and the names are taken from the fields' text.
                    // FILTER_BACK_FLAG is written only here.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search),
                                    Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .putString(getResources().getString(R.string.pref_onbackpress_filter),
                                    AppConstants.FILTER_BACK_FLAG)
                            .apply();
                    // apply writes to disk later but updates the in-memory preferences at once, so
                    // any read after finish sees the new values.
                    FilterLemburActivity.this.finish();
                }
            }
        });
        // Resets the fields, state and stored values to the no-filter defaults: "0" for status and
        // ids, empty text elsewhere. It stays on this screen and leaves the back flag alone. The
        // loaded company and organisation arrays and sheets are kept, so the pickers still open
        // without a new fetch.
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                // Clearing these too keeps Search from saving old dates after the date fields were
                // emptied.
                mStartDate = "";
                mEndDate = "";
            }
        });
        //display
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width - 30;
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Up blanks the back flag, then calls onBackPressed, which blanks it again and finishes. Other
     * items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter),
                                "")
                        .apply();
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens on today: both Calendar objects hold the current time, so day, month and year all come
     * from now. Nothing limits the chosen date against the end date; only Search checks the order.
     */
    private void openDatePickerTanggalMulai() {
        Calendar cal = Calendar.getInstance();
        Calendar mcurrentDate = Calendar.getInstance();

        final int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        final int bulan = cal.get(Calendar.MONTH);
        final int tahun = cal.get(Calendar.YEAR);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // The picker's month is zero-based, so 1 is added, and day and month below 10 get
                // a leading zero. For example, month index 2 and day 5 give "03" and "05".
                int newmonth = (selectedmonth + 1);
                String mTgl, mBulan;
                if (selectedday > 9) {
                    mTgl = String.valueOf(selectedday);
                } else {
                    mTgl = "0" + String.valueOf(selectedday);
                }
                if (newmonth > 9) {
                    mBulan = String.valueOf(newmonth);
                } else {
                    mBulan = "0" + String.valueOf(newmonth);
                }
                String date = String.valueOf(selectedyear) + "-" + mBulan + "-" + mTgl;
                SimpleDateFormat acceptFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The built yyyy-MM-dd string is parsed and then formatted twice, into
                    // mStartDate for storage and into the field for display, so the two always
                    // name the same day.
                    Date databaru = acceptFormat.parse(date);
                    mStartDate = sdf.format(databaru.getTime());
                    mEdtMulai.setText(mViewSdf.format(databaru.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, tahun, bulan, day);
        mDatePicker.show();
    }

    /**
     * Follows the same steps as the start picker, from today's date, but writes mEndDate and the
     * end field.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar mcurrentDate = Calendar.getInstance();
        final int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        final int bulan = mcurrentDate.get(Calendar.MONTH);
        final int tahun = mcurrentDate.get(Calendar.YEAR);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                int newmonth = (selectedmonth + 1);
                String mTgl, mBulan;
                if (selectedday > 9) {
                    mTgl = String.valueOf(selectedday);
                } else {
                    mTgl = "0" + String.valueOf(selectedday);
                }
                if (newmonth > 9) {
                    mBulan = String.valueOf(newmonth);
                } else {
                    mBulan = "0" + String.valueOf(newmonth);
                }
                String date = String.valueOf(selectedyear) + "-" + mBulan + "-" + mTgl;
                SimpleDateFormat acceptFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date databaru = acceptFormat.parse(date);
                    // mEndDate takes the stored form; the field shows the display form.
                    mEndDate = sdf.format(databaru.getTime());
                    mEdtSelesai.setText(mViewSdf.format(databaru.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, tahun, bulan, day);
        mDatePicker.show();
    }

    /**
     * The first tap with no list loaded starts a fetch. That fetch builds the sheet without
     * showing it, so the user taps again to open it.
     */
    private void openFilterCompany(){
        if (idCompany == null){
            mGetCompany();
        }else{
            dialogSelectCompany.show();
        }
    }

    /**
     * Needs text in the company field first. With a company, a missing list is fetched (again
     * without showing the sheet) and a loaded one is shown; without one, a warning toast appears.
     */
    private void openFilterOrg(){
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())){
            if (idOrg == null){
                mGetOrg();
            }else{
                dialogSelectOrg.show();
            }
        }else{
            MDToast mdToast = MDToast.makeText(getApplicationContext(),
                    getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu),
                    Toast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }

    /**
     * Builds a new OkHttp client and Retrofit service on every call, with connect, read and write
     * timeouts of AppConstants.TIMEOUT_REQUEST seconds. It calls getCompanies with the role
     * CanApproveOvertime and the stored token, which is empty if none is saved. The call is
     * asynchronous: this method returns with the progress dialog showing, and the reply fills the
     * arrays and builds the sheet.
     */
    public void mGetCompany(){
        try{
            loading.show();
            final String mToken    = PreferenceManager.getDefaultSharedPreferences(this).
                    getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> mMap = new HashMap<String, String>();
            mMap.put("role", "CanApproveOvertime");
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            RegisterAPIInterface service = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = service.getCompanies(mMap, mToken);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call,
                                       Response<ResponseDataListCompanies> response) {
                    // A successful HTTP response is not enough: the body's ErrCode must also be 0,
                    // and any other code shows the generic error toast.
                    if (response.isSuccessful()) {
                        int status = response.body().getErrCode();
                        loading.dismiss();
                        if (status  == 0){
                            // A non-empty list replaces idCompany, namaCompany and itemsCompany
                            // together, with index i of each taken from item i. The sheet is then
                            // rebuilt from the same list.
                            if (response.body().getData().size() > 0){
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++){
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }
                                dialogSelectListCompany(response.body().getData());
                            }else{
                                // An empty list keeps any earlier arrays and sheet, so a picker
                                // that was loaded before still opens.
                                loading.dismiss();
                                if (isLoaded){
                                    MDToast mdToast = MDToast.makeText(getApplicationContext(),
                                            getResources().getString(R.string.title_tidak_ada_hak_akses),
                                            Toast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                }else{
                                    isLoaded = true;
                                }
                            }
                        }else{
                            try{
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.loading_error),
                                        Toast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }catch (Exception e){
                                //
                            }
                        }
                        loading.dismiss();
                    }else{
                        try{
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.loading_error),
                                    Toast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }catch (Exception e){
                            //
                        }
                    }
                }

                // Network errors and timeouts land here: the progress dialog closes and the error
                // toast shows, and any exception while doing that is swallowed.
                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try{
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getApplicationContext(),
                                getResources().getString(R.string.loading_error),
                                Toast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }catch (Exception e){
                        //
                    }

                }
            });
        }catch (Exception e){
            // Exceptions thrown while setting up the request, such as Retrofit rejecting the base
            // URL, are handled like a failed reply.
            try{
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.loading_error),
                        Toast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }catch (Exception ea){
                //
            }
        }
    }

    /**
     * Uses the same request pattern as mGetCompany, adding CompanyId taken from idCompanyPosition.
     * The list therefore belongs to whichever company was chosen when the call started.
     */
    public void mGetOrg(){
        try{
            loading.show();
            final String mToken    = PreferenceManager.getDefaultSharedPreferences(this).
                    getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> mMap = new HashMap<String, String>();
            mMap.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            mMap.put("role", "CanApproveOvertime");
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            RegisterAPIInterface service = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = service.getOrg(mMap, mToken);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call,
                                       Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        int status = response.body().getErrCode();
                        if (status == 0){
                            // A non-empty reply replaces idOrg, namaOrg and itemsOrganization and
                            // rebuilds the sheet. An empty one only closes the progress dialog,
                            // with no message, unlike the company fetch.
                            if (response.body().getData().size() > 0){
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++){
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }
                                dialogSelectListOrg(response.body().getData());
                            }
                        }else{
                            try{
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.loading_error),
                                        Toast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }catch (Exception e){
                                //
                            }
                        }
                        loading.dismiss();
                    }else{
                        try{
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.loading_error),
                                    Toast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }catch (Exception e){
                            //
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try{
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getApplicationContext(),
                                getResources().getString(R.string.loading_error),
                                Toast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }catch (Exception e){
                        //
                    }

                }
            });
        }catch (Exception e){
            try{
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.loading_error),
                        Toast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }catch (Exception ea){
                //
            }
        }
    }

    /**
     * Creates a new sheet each time, replacing dialogSelectCompany. The adapter gets the reply's
     * list, and each change in the sheet's search field runs the adapter's Filter with the typed
     * text.
     */
    private void dialogSelectListCompany(List<DataListCompanies> data){
        dialogSelectCompany = new BottomSheetDialog(FilterLemburActivity.this, R.style.SheetDialog);
        @SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.dialog_filter_select_company , null);
        final EditText mEdtSearchCompany = mView.findViewById(R.id.mEdtCompany);
        final RecyclerView rvCompany = mView.findViewById(R.id.rvCompany);
        TextView txtTutupDialogPilihCompany = mView.findViewById(R.id.txtTutupDialogPilihCompany);
        final FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(mLayoutManager);
        rvCompany.setAdapter(filterCompanyAdapter);
        mEdtSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCompanyAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtTutupDialogPilihCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectCompany.dismiss();
            }
        });

        // Claims the touch stream on press, so the list gets the drag instead of the enclosing
        // scroll container, and releases it on lift. The event is then passed to the list by hand
        // and true is returned, so the list's own scrolling and clicks still run.
        rvCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });

        // Choosing a company clears the organisation choice, arrays and field, because they
        // belonged to the previous company, then fetches the new company's organisations at once.
        // Because idOrg is null meanwhile, tapping the organisation field before the reply arrives
        // starts a second fetch.
        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies dataCompanies) {
                //atur company
                idCompanyPosition = dataCompanies.getCompanyID();
                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(dataCompanies.getCompanyName());
                mGetOrg();
                dialogSelectCompany.dismiss();
            }
        });
        // The content view is set last, after all listeners; the sheet is not shown here.
        dialogSelectCompany.setContentView(mView);
    }

    /**
     * Mirrors dialogSelectListCompany for organisations: a new sheet replaces dialogSelectOrg, and
     * the search field filters the adapter on each change.
     */
    private void dialogSelectListOrg(List<DataListOrgz> data){
        dialogSelectOrg = new BottomSheetDialog(FilterLemburActivity.this, R.style.SheetDialog);
        @SuppressLint("InflateParams") View mView = getLayoutInflater().inflate(R.layout.dialog_filter_select_org , null);
        final EditText mEdtSearchOrg = mView.findViewById(R.id.mEdtSearchOrg);
        TextView txtTutupDialogPilihOrg = mView.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = mView.findViewById(R.id.rvOrg);
        final FilterListOrgAdapter orgAdapter = new FilterListOrgAdapter(data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(mLayoutManager);
        rvOrg.setAdapter(orgAdapter);
        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orgAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtTutupDialogPilihOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectOrg.dismiss();
            }
        });

        // Picking an organisation stores only its OrganizationID and name and closes the sheet;
        // nothing is fetched.
        orgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz dataOrgz) {
                idOrganizationPosition = dataOrgz.getOrganizationID();
                mEdtOrg.setText(dataOrgz.getName());
                dialogSelectOrg.dismiss();
            }
        });

        // Uses the same touch hand-off as the company list, so the organisation list scrolls
        // inside the sheet.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        // Set last, after all listeners; as with companies, the sheet is only shown later by
        // openFilterOrg.
        dialogSelectOrg.setContentView(mView);
    }
}

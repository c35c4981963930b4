/*
 * Edits the task filter (status, start and end date, free-text search, company and organization)
 * and keeps it in the default SharedPreferences, from which onCreate reads the last saved values
 * back into the fields. Company and organization lists come from two Retrofit calls. mGetCompany
 * runs shortly after onStart and builds the company bottom sheet, and choosing a company clears
 * the organization state and calls mGetOrg for that company's list. The search button checks the
 * dates, writes the search text, dates, ids, names and a back flag, and then finishes. The back
 * key and the home item reset that flag to an empty string instead.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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
import app.beltetec.hras.model.DataListCompanies;
import app.beltetec.hras.model.DataListOrgz;
import app.beltetec.hras.model.ResponseDataListCompanies;
import app.beltetec.hras.model.ResponseDataListOrgz;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

public class FilterTaskActivity extends AppCompatActivity {

    EditText mEdtMulai, mEdtSelesai, mEdtSearch, mEdtStatus, mEdtCompany, mEdtOrg;
    private Button mButtonSearch, mButtonClear;

    /**
     * Labels offered by the status dialog. Their order lines up with the stored status codes "0"
     * to "3", which onCreate maps back to the same labels, and mIdConstanta holds the index picked
     * last.
     */
    private String[] mNamaConstanta;
    private int mIdConstanta;
    /**
     * Chosen dates in yyyy-MM-dd form, kept apart from the display text of mEdtMulai and
     * mEdtSelesai. The date check and the saved start and end keys use these values, and an empty
     * string means no date.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    /**
     * One progress dialog shared by both fetches. setCancelable(false) in onCreate keeps the user
     * from dismissing it while a request is open.
     */
    private SweetAlertDialog loading;
    /**
     * sdf formats the stored yyyy-MM-dd value and mViewSdf the dd MMMM yyyy text shown in the
     * fields. With no locale given, month names follow the device default locale.
     */
    private DateFormat sdf, mViewSdf;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back stores an empty string under the back-press key. The search button
        // instead stores AppConstants.FILTER_BACK_FLAG there before finishing.
        SharedPreferences mExit = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor mEditor = mExit.edit();
        mEditor.putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_task);

        // The title is wrapped in a SpannableStringBuilder so that a bold StyleSpan can cover its
        // whole length.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_tugas));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        // The status index starts at 0, the first label, each time the screen is created; the
        // restored status text below does not change it.
        mIdConstanta = 0;
        mNamaConstanta = new String[] {
                "Semua Status",
                "Menunggu",
                "Disetujui",
                "Ditolak"
        };

        if (getSupportActionBar() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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
        loading = new SweetAlertDialog(FilterTaskActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);

        // Restores the last saved filter: the yyyy-MM-dd values go into the date fields and the
        // display strings into the EditTexts, and missing keys read as empty.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        // Status codes "0" to "3" map to the four labels. Any other stored value, including the
        // empty default, leaves mEdtStatus as the layout sets it.
        String mStatus = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (mStatus.equals("0")) {
            mEdtStatus.setText("Semua Status");
        } else if (mStatus.equals("1")) {
            mEdtStatus.setText("Menunggu");
        } else if (mStatus.equals("2")) {
            mEdtStatus.setText("Disetujui");
        } else if (mStatus.equals("3")) {
            mEdtStatus.setText("Ditolak");
        }

        // "0" is the saved marker for no company. A stored id is parsed back into
        // idCompanyPosition so that mGetOrg can query that company later, and a value that is not
        // a number throws NumberFormatException here.
        String mIdCompanyPref = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if (!mIdCompanyPref.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.parseInt(mIdCompanyPref);
        }

        // Same restore for the organization, with "0" again meaning none chosen.
        String mIdOrgPref = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if (!mIdOrgPref.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.parseInt(mIdOrgPref);
        }

        // Both formatters are built before any listener can run, because the date pickers'
        // callbacks use them.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard that focusing the field may have opened, before the list
                // dialog appears.
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                AlertDialog.Builder builder = new AlertDialog.Builder(FilterTaskActivity.this);
                // Picking an item stores its index and shows its label. An AlertDialog item list
                // closes by itself after a choice.
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mIdConstanta = which;

                        mEdtStatus.setText(mNamaConstanta[which]);

                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                }).show();
            }
        });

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

        // Validates the form and, when it passes, saves the filter and closes the screen.
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtCompany.setError(null);
                final String mValCompany = mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                final String mValOrg = mEdtOrg.getText().toString();
                mEdtMulai.setError(null);
                final String mValDetailMulai = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                final String mValDetailSelesai = mEdtSelesai.getText().toString();

                // These flags record which date fields are empty. focusView ends as the last empty
                // field checked, so with both the company and the end date empty it is
                // mEdtSelesai.
                boolean cancelMulai = false;
                boolean cancelSelesai = false;
                View focusView = null;

                // An empty company only marks the field with an error. It does not stop the save,
                // and the save branch clears that error.
                if (TextUtils.isEmpty(mValCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }
                if (TextUtils.isEmpty(mValDetailMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancelMulai = true;
                }
                if (TextUtils.isEmpty(mValDetailSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancelSelesai = true;
                }
                // Only one of the two dates is filled in
                if (cancelMulai != cancelSelesai) {
                    // Reached when exactly one date is empty, for example start filled and end
                    // blank. focusView is then that blank date field, so it is never null here.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (!cancelMulai && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    MDToast mToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mToast.show();
                } else {
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);
                    // The application context's default preferences are the same store onCreate
                    // reads, so the next visit restores these values.
                    SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor mEditor = mPref.edit();

                    mEditor.putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch));
                    // Both forms of each date are kept: the yyyy-MM-dd value for the range, and
                    // the display text to refill the fields without reparsing.
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_start), mStartDate);
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_end), mEndDate);
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai));
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai));
                    // Ids go in as strings, with 0 meaning no selection, matching the "0" checks
                    // in onCreate and onStart.
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition));
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition));
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany));
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg));

                    // apply() is chained onto the last put, so every value above is committed in
                    // one batch. The back-press key gets AppConstants.FILTER_BACK_FLAG here,
                    // unlike the empty string written on back or home, and finish() then returns
                    // to the previous screen.
                    mEditor.putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
                    finish();
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every field, id and stored key but keeps the screen open. The status
                // label goes back to the first entry, matching mIdConstanta 0.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;

                idCompanyPosition = 0;
                idOrganizationPosition = 0;

                SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor mEditor = mPref.edit();

                mEditor.putString(getResources().getString(R.string.pref_dayoff_search), "");
                mEditor.putString(getResources().getString(R.string.pref_dayoff_start), "");
                mEditor.putString(getResources().getString(R.string.pref_dayoff_end), "");
                mEditor.putString(getResources().getString(R.string.pref_dayoff_end1), "");
                mEditor.putString(getResources().getString(R.string.pref_dayoff_start1), "");
                // pref_dayoff_end_shadow is only cleared here; nothing else in this class reads or
                // writes it.
                mEditor.putString(getResources().getString(R.string.pref_dayoff_end_shadow), "");
                mEditor.putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
                mEditor.putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
                mEditor.putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
                mEditor.putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "").apply();

                // Emptying the yyyy-MM-dd values means a later search with no dates picked skips
                // the date check.
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        int dialogWindowWidth = width -30;
        params.width = dialogWindowWidth;

        // Keeps the soft keyboard hidden when the screen opens. Every field except the search text
        // is filled from a dialog or picker.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow clears the back-press key and then runs onBackPressed, which writes the
        // same empty value again before the activity closes.
        if (item.getItemId() == android.R.id.home) {
            SharedPreferences mExit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor mEditor = mExit.edit();

            mEditor.putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
            onBackPressed();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        // The company fetch starts 500 ms after each onStart, so every start reloads the list and
        // rebuilds the company sheet. onTick is empty, so the 100 ms interval has no effect.
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // The default here is "" rather than "0", so a missing key also counts as a chosen
        // company. That triggers mGetOrg, which then sends CompanyId 0.
        String companyId = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!companyId.equals("0")) {
            // The two timers run independently, so the company and organization requests can be in
            // flight together and share the one loading dialog.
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
     * Opens a date picker that starts on today's date. The picked day becomes mStartDate and the
     * display text of mEdtMulai.
     */
    private void openDatePickerTanggalMulai() {
        Calendar cal = Calendar.getInstance();
        Calendar mDate = Calendar.getInstance();
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        DatePickerDialog datePicker;
        datePicker = new DatePickerDialog(FilterTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so 1 is added. Days and months below 10 get a
                // leading zero; for example, month index 2 and day 7 give "03" and "07".
                month = month + 1;
                String days = "";
                String months = "";
                if (dayOfMonth > 9) {
                    days = String.valueOf(dayOfMonth);
                } else {
                    days = "0" + String.valueOf(dayOfMonth);
                }
                if (month > 9) {
                    months = String.valueOf(month);
                } else {
                    months = "0" + String.valueOf(month);
                }
                String mYear = String.valueOf(year);
                // The built string is parsed and formatted again with sdf, which has the same
                // pattern, so mStartDate keeps yyyy-MM-dd while mViewSdf produces the dd MMMM yyyy
                // text for the field.
                String date = mYear + "-" + months + "-" + days;

                final SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dateForm =sourceFormat.parse(date);
                    mStartDate = sdf.format(dateForm.getTime());
                    mEdtMulai.setText(mViewSdf.format(dateForm.getTime()));
                } catch (ParseException e) {
                    // A ParseException leaves both mStartDate and the field unchanged.
                    e.printStackTrace();
                }
            }
        }, year, month, dayOfMonth);
        datePicker.show();
    }

    /**
     * Same steps as openDatePickerTanggalMulai, writing mEndDate and mEdtSelesai instead.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar cal = Calendar.getInstance();
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        DatePickerDialog datePicker;

        datePicker = new DatePickerDialog(FilterTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                month = month + 1;
                String days = "";
                String months = "";
                if (dayOfMonth > 9) {
                    days = String.valueOf(dayOfMonth);
                } else {
                    days = "0" + String.valueOf(dayOfMonth);
                }
                if (month > 9) {
                    months = String.valueOf(month);
                } else {
                    months = "0" + String.valueOf(month);
                }
                String mYear = String.valueOf(year);
                String date = mYear + "-" + months + "-" + days;

                final SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dateForm =sourceFormat.parse(date);
                    mEndDate = sdf.format(dateForm.getTime());
                    mEdtSelesai.setText(mViewSdf.format(dateForm.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, dayOfMonth);
        datePicker.show();
    }

    /**
     * Filter Dialog Company
     */
    private Integer idCompanyPosition = 0;
    /**
     * idCompanyPosition and idOrganizationPosition hold the chosen company and organization IDs
     * taken from getCompanyID and getOrganizationID, not list positions; 0 means nothing chosen.
     */
    private Integer idOrganizationPosition = 0;
    /**
     * Parallel arrays filled from the same response index, so idCompany[i] and namaCompany[i]
     * describe one company. idCompany stays null until a non-empty list arrives, and
     * openFilterCompany uses that as its loaded test.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    /**
     * Set by the first empty company list, which stays silent. Every later empty list shows the
     * title_tidak_ada_hak_akses warning.
     */
    private boolean isLoaded = false;
    /**
     * Name list rebuilt with each response, in the same order as the arrays.
     */
    ArrayList<String> itemsCompany = new ArrayList<>();

    /**
     * If no list has loaded yet, a tap only starts the fetch. The sheet is built on success but
     * not shown, so a second tap opens it.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show();
        }
    }

    /**
     * Fetches the companies for the CanViewTask role, sending the stored token. The shared loading
     * dialog stays up until a reply or a failure arrives.
     */
    public void mGetCompany() {
        try {
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");
            // Request map passed to getCompanies; RegisterAPIInterface decides how it and the
            // token are sent.
            Map<String, String> refresh = new HashMap<>();
            refresh.put("role", "CanViewTask");

            // A new OkHttp client and Retrofit instance are built on every call, with each timeout
            // set to AppConstants.TIMEOUT_REQUEST seconds and Gson turning the JSON reply into
            // ResponseDataListCompanies.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            httpClient.readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            httpClient.writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            RegisterAPIInterface client = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataListCompanies> call = client.getCompanies(refresh, token);
            // enqueue runs the request off the main thread. Retrofit on Android delivers
            // onResponse and onFailure on the main thread, so the callbacks can touch views and
            // dialogs directly.
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @SuppressLint("WrongConstant")
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // An HTTP success with getErrCode 0 and a non-empty list rebuilds the arrays
                    // and the sheet. A non-zero code, a non-2xx reply, a failed call or an
                    // exception while building the request each end in the same loading_error
                    // toast.
                    if (response.isSuccessful()) {
                        int mStatus = response.body().getErrCode();

                        // The loading dialog is dismissed before any branch runs, so every outcome
                        // below closes it.
                        loading.dismiss();
                        if (mStatus == 0) {
                            if (response.body().getData().size() > 0) {
                                // Old arrays and names are dropped before refilling, so a shorter
                                // list leaves no stale entries; for example, three companies give
                                // arrays of length 3 filled at indexes 0 to 2.
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();

                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }

                                // Builds a fresh bottom sheet around the received list, replacing
                                // any earlier one. It is only shown from openFilterCompany.
                                dialogSelectListCompany(response.body().getData());
                            } else {
                                loading.dismiss();

                                // An empty list keeps the previous arrays and sheet, so a company
                                // list loaded earlier stays selectable.
                                if (isLoaded) {
                                    MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                } else {
                                    isLoaded = true;
                                }
                            }
                        } else {
                            // The try blocks around the toasts swallow any exception, so a failure
                            // while showing the error goes no further.
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception ignore) {}
                        }

                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception ignore) {}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception in) { }
                }
            });
        } catch (Exception ignore) {
            // Covers exceptions thrown while building or enqueuing the request, such as Retrofit
            // rejecting base_url, and reports them the same way.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception in) { }
        }
    }

    /**
     * Filter Dialog Organization
     */
    private Integer[] idOrg;
    /**
     * The organization arrays work like the company ones. idOrg is set back to null whenever a new
     * company is chosen, so the next tap fetches again.
     */
    private String[] namaOrg;
    ArrayList<String> itemsOrganization = new ArrayList<>();

    /**
     * The organization sheet needs a company first; an empty company field shows a warning toast
     * instead.
     */
    private void openFilterOrg() {
        String mCompany = mEdtCompany.getText().toString();
        if (!TextUtils.isEmpty(mCompany)) {
            // As with companies, a tap with no list loaded only fetches. The sheet is built on
            // success and opened by the next tap.
            if (idOrg == null) {
                mGetOrg();
            } else {
                dialogSelectOrg.show();
            }
        } else {
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }

    /**
     * Fetches organizations for the company in idCompanyPosition under the CanViewTask role, with
     * the same client setup as mGetCompany.
     */
    public void mGetOrg() {
        try {
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> refresh = new HashMap<>();
            // idCompanyPosition is sent as a string, so with no company chosen the request carries
            // "0".
            refresh.put("CompanyId", String.valueOf(idCompanyPosition));
            refresh.put("role", "CanViewTask");

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            httpClient.readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            httpClient.writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            RegisterAPIInterface client = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataListOrgz> call = client.getOrg(refresh, token);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @SuppressLint("WrongConstant")
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        int mStatus = response.body().getErrCode();

                        if (mStatus == 0) {
                            // An empty organization list builds no sheet and shows no message,
                            // leaving idOrg as it was. Right after a company change that is null,
                            // so openFilterOrg fetches again on the next tap.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();

                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }

                                // Replaces the organization sheet with one for this list. It is
                                // shown only from openFilterOrg.
                                dialogSelectListOrg(response.body().getData());
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception ignore) {}
                        }

                        // Unlike mGetCompany, the dialog is dismissed only after the branches,
                        // which still covers each HTTP-success outcome.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception ignore) {}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception in) { }
                }
            });
        } catch (Exception ignore) {
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception in) { }
        }
    }

    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;
    /**
     * Both sheets are rebuilt on each successful fetch and stay null until the first one arrives.
     */
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    /**
     * Wrapper of the status field, used only for its window token when hiding the keyboard after a
     * status choice.
     */
    TextInputLayout mLayoutStatus;
    /**
     * Builds, but does not show, the company bottom sheet. A search box filters the adapter as the
     * user types, the close text dismisses the sheet, and tapping a company stores its id and name
     * and starts loading its organizations.
     */
    private void dialogSelectListCompany(final List<DataListCompanies> mListCompaniesData) {
        dialogSelectCompany = new BottomSheetDialog(this, R.style.SheetDialog);
        View dialogview = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);

        final EditText mSearch = dialogview.findViewById(R.id.mEdtCompany);
        final RecyclerView mRecycler = dialogview.findViewById(R.id.rvCompany);
        TextView mTextTutup = dialogview.findViewById(R.id.txtTutupDialogPilihCompany);

        final FilterListCompaniesAdapter adapter = new FilterListCompaniesAdapter(mListCompaniesData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(adapter);
        // Each text change hands the current text to the adapter's Filter, which narrows the shown
        // list; FilterListCompaniesAdapter decides how names are matched.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mTextTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectCompany.dismiss();
            }
        });

        // On touch down the list asks its parent not to intercept, so vertical drags scroll the
        // list instead of dragging the bottom sheet. On touch up the parent may intercept again.
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);

                        break;
                }

                // The event is passed on to the RecyclerView itself and then reported as handled,
                // so scrolling and item taps still work.
                v.onTouchEvent(event);
                return true;
            }
        });

        adapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies company) {
                // Choosing a company clears the chosen organization, its arrays and the org field,
                // because the organization list depends on the company. idCompanyPosition must be
                // set before mGetOrg runs, since that call reads it for the request.
                idCompanyPosition = company.getCompanyID();
                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();

                mEdtOrg.setText("");
                mEdtCompany.setText(company.getCompanyName());

                mGetOrg();
                dialogSelectCompany.dismiss();
            }
        });

        dialogSelectCompany.setContentView(dialogview);
    }

    /**
     * Builds the organization sheet the same way as the company sheet. Tapping an organization
     * only stores its id and name and closes the sheet.
     */
    private void dialogSelectListOrg(final List<DataListOrgz> mListOrgData) {
        dialogSelectOrg = new BottomSheetDialog(this, R.style.SheetDialog);
        View dialogview = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);

        final EditText mSearch = dialogview.findViewById(R.id.mEdtSearchOrg);
        TextView mTextTutup = dialogview.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView mRecycler = dialogview.findViewById(R.id.rvOrg);

        final FilterListOrgAdapter adapter = new FilterListOrgAdapter(mListOrgData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(adapter);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mTextTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectOrg.dismiss();
            }
        });

        adapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz organization) {
                // The id goes to idOrganizationPosition, which the search button saves as a
                // string.
                idOrganizationPosition = organization.getOrganizationID();
                mEdtOrg.setText(organization.getName());

                dialogSelectOrg.dismiss();
            }
        });

        // Same touch handling as the company list: the parent is kept from intercepting between
        // touch down and touch up.
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);

                        break;
                }

                v.onTouchEvent(event);
                return true;
            }
        });

        dialogSelectOrg.setContentView(dialogview);
    }
}

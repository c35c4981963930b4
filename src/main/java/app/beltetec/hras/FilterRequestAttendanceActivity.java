/*
 * Lets the user choose filters for attendance requests (status, company, organization, date range
 * and search text) and hands them back through default SharedPreferences, not an intent result.
 * onCreate restores the last saved values from preferences. onStart fetches companies and
 * organizations over Retrofit, and each successful fetch builds a bottom-sheet picker whose item
 * clicks write the chosen ids into idCompanyPosition and idOrganizationPosition. Search checks the
 * date fields, writes every value plus a back flag in one preference edit and finishes. Clear
 * resets the fields and preferences but keeps the screen open, and back or up empties the flag, so
 * only a Search exit leaves it set.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.ActionBar;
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

public class FilterRequestAttendanceActivity extends AppCompatActivity {
    /**
     * Selected status code. For codes 0 to 3 it is also the index into mNamaConstanta, and Search
     * saves it as a string under pref_dayoff_status.
     */
    private int mIdConstanta;
    private String mNamaConstanta[];
    /**
     * Query form of the chosen dates as yyyy-MM-dd, kept apart from the display text in mEdtMulai
     * and mEdtSelesai. An empty string means no date has been picked or restored.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * sdf produces the yyyy-MM-dd query form. mViewSdf produces the dd MMMM yyyy display form,
     * with the month name taken from the default locale.
     */
    private DateFormat sdf, mViewSdf;
    EditText mEdtMulai,mEdtSelesai, mEdtSearch, mEdtStatus, mEdtCompany, mEdtOrg;
    TextInputLayout mLayoutStatus;
    private Button mButtonSearch, mButtonClear;
    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    /**
     * Stays null until a company fetch returns at least one row. openFilterCompany uses that null
     * to choose between fetching and showing the sheet. idCompany and namaCompany are filled in
     * parallel, index for index, from the same response.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    /**
     * Filled like idCompany but from the organization response. Picking a company resets it to
     * null so the next organization tap refetches for the new company.
     */
    private Integer[] idOrg;
    private String[] namaOrg;
    /**
     * One progress dialog that the user cannot cancel, shared by both fetches. Every callback path
     * dismisses it, so two overlapping fetches end up showing a single dialog.
     */
    private SweetAlertDialog loading;
    /**
     * False until the first company response that succeeds with an empty list. That first empty
     * result stays silent; later empty results show the no-access toast.
     */
    private boolean isLoaded = false;
    /**
     * Hold the selected company and organization ids as returned by getCompanyID and
     * getOrganizationID. 0 means nothing is selected, and Search saves 0 when nothing was picked.
     */
    private Integer idOrganizationPosition = 0, idCompanyPosition = 0;
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();

    @Override
    public void onStart() {

        // Fires once, on the main thread, 500 ms after each start, including a return from the
        // background. The company list is therefore fetched again and its sheet rebuilt on every
        // start.
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // The organization fetch runs unless the stored id is exactly "0". The default here is an
        // empty string, so when the key was never written the fetch still runs, with
        // idCompanyPosition at 0. onCreate has already restored idCompanyPosition by now, so
        // mGetOrg queries the saved company.
        String idcomp = PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"");
        if(!idcomp.equals("0")){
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

    @Override
    public void onBackPressed() {
        // super finishes the activity first. The flag is then emptied, so the screen that opens
        // this one sees no Search flag after a back exit.
        super.onBackPressed();

        PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this)
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_request_attendance);

        ActionBar mActionBar = getSupportActionBar();
        // Colors the action bar, then sets a title made bold by a span over its full length, from
        // index 0 to SS.length().
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_pengajuan_kehadiran));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mActionBar.setTitle(SS);

        // The label order in mNamaConstanta is the status code order: the tapped index i is stored
        // directly as the code, for example "Disetujui" at index 2 is saved as "2".
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        if (getSupportActionBar() != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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

        loading = new SweetAlertDialog(FilterRequestAttendanceActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);

        // Two forms of each date are kept: pref_dayoff_start and pref_dayoff_end hold yyyy-MM-dd
        // for the query, while the "1" keys hold the display text restored into the fields.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_start),"");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_end),"");

        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1),""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1),""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_search),""));

        // An empty or unrecognised status leaves mEdtStatus with its layout text, and mIdConstanta
        // keeps 0.
        String status = PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_status),"");

        if(status.equals("0")){
            mEdtStatus.setText("Semua Status");
        }
        else if(status.equals("1")){
            mEdtStatus.setText("Menunggu");
        }
        else if(status.equals("2")){
            mEdtStatus.setText("Disetujui");
        }
        else if(status.equals("3")){
            mEdtStatus.setText("Ditolak");
        }
        // Search stores the code back; "4" (own responses, picked on the list) has no row here.
        if(status.matches("[0-4]")) mIdConstanta = Integer.parseInt(status);

        // The default is "0" here, so the company name is restored only when a non-zero id was
        // saved. Saved ids come from idCompanyPosition+"" on Search, so they parse as integers.
        String id = PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0");
        if(!id.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
            idCompanyPosition = Integer.valueOf(id);
        }

        // Same restore rule for the organization. The restored id is what Search saves again if
        // the user does not pick a different one.
        String idOrg = PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0");
        if(!idOrg.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),""));
            idOrganizationPosition = Integer.valueOf(idOrg);
        }

        // Built once in onCreate; both date pickers reuse these formatters for the stored and the
        // displayed text.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the list dialog opens and again after a pick, since
                // the status field is only chosen from the list.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(FilterRequestAttendanceActivity.this);
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The picked row index becomes the status code and its label fills the
                        // field. The code is only saved when Search succeeds.
                        mIdConstanta = i;
                        mEdtStatus.setText(mNamaConstanta[i]);
                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                }).show();

            }
        });

        // Company and organization fields open bottom-sheet pickers instead of taking typed text.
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

        // Date fields open a DatePickerDialog that sets both the display text and mStartDate or
        // mEndDate.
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

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Errors from an earlier attempt are cleared first, so only the current checks
                // mark fields.
                mEdtCompany.setError(null);
                String company = mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                String org = mEdtOrg.getText().toString();
                mEdtMulai.setError(null);
                String mulai = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String selesai = mEdtSelesai.getText().toString();

                View focusView = null;
                int cancel1 = 0, cancel2=0;

                // An empty company marks the field, but this check alone does not stop the save
                // branch further down.
                if (TextUtils.isEmpty(company)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }
                if (TextUtils.isEmpty(mulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel1 = 1;
                }
                if (TextUtils.isEmpty(selesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel2 = 1;
                }
                // Only a half-filled date range blocks saving. For example, start filled and end
                // empty gives cancel1 = 0 and cancel2 = 1, so focus moves to mEdtSelesai. If both
                // dates are empty, neither condition matches and the final branch saves with empty
                // dates. focusView is non-null here because the empty date field set it last.
                if((cancel1 == 1 && cancel2 == 0)||(cancel1 == 0 && cancel2 == 1)){
                    // Removes the company error so that only the missing date is flagged.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                }
                else if(cancel1 == 0 && cancel2 == 0 && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)){
                    MDToast.makeText(getApplicationContext(),getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
                else{
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);

                    // Writes all filter values in one edit: the status as its code string, the ids
                    // as strings ("0" when none), both date forms, the names, and
                    // AppConstants.FILTER_BACK_FLAG under pref_onbackpress_filter. apply updates
                    // the in-memory preferences at once, so the screen below can read them as soon
                    // as this one finishes.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_status), mIdConstanta+"")
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), idCompanyPosition+"")
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), idOrganizationPosition+"")
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))

                            .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)

                            .apply();

                    // Closes the screen only after the save; the flag written above is what marks
                    // this as a Search exit.
                    finish();
                }

            }
        });

        // Resets the fields and the in-memory state to the same defaults onCreate treats as
        // "nothing chosen": status "0", ids "0" and empty text. It also empties
        // pref_dayoff_end_shadow, a key Search never writes. The back flag is left alone and the
        // screen stays open. The fetched company and organization lists stay cached.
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

                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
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

                // The query dates are cleared after the preference write, so the next Search sees
                // no dates until new ones are picked.
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width - 30;
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * The up arrow empties the flag, then goes through onBackPressed, which finishes the screen
     * and empties it again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter),"")
                        .apply();

                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens on today's date, taken from c; a picked date replaces both forms of the start date.
     */
    private void openDatePickerTanggalMulai() {
        Calendar c = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        final int mDay   = c.get(Calendar.DATE);
        final int mMonth = c.get(Calendar.MONTH);
        final int mYear  = c.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added, then single digits get a
                // leading zero. For example, month index 2 and day 5 become "03" and "05", giving
                // year-03-05.
                monthOfYear=monthOfYear+1;
                String formattedMonth = "" + monthOfYear;
                String formattedDayOfMonth = "" + dayOfMonth;

                if(monthOfYear < 10){
                    formattedMonth = "0" + monthOfYear;
                }
                if(dayOfMonth < 10){
                    formattedDayOfMonth = "0" + dayOfMonth;
                }
                String dateInString = "";

                dateInString =  String.valueOf(year) + "-" + formattedMonth + "-" + formattedDayOfMonth;

                // The padded string always fits yyyy-MM-dd, so the parse does not throw for picked
                // dates. The parsed Date is then formatted twice, once per form.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date;

                try {
                    date = formatter.parse(dateInString);
                    // Both forms are set together so the stored query value and the visible text
                    // match.
                    mStartDate = sdf.format(date.getTime());
                    mEdtMulai.setText(mViewSdf.format(date.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Same flow as the start picker but writes mEndDate and mEdtSelesai. Start and end are
     * compared only when Search runs.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar c = Calendar.getInstance();
        final int mDay   = c.get(Calendar.DATE);
        final int mMonth = c.get(Calendar.MONTH);
        final int mYear  = c.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                monthOfYear=monthOfYear+1;
                String formattedMonth = "" + monthOfYear;
                String formattedDayOfMonth = "" + dayOfMonth;

                if(monthOfYear < 10){
                    formattedMonth = "0" + monthOfYear;
                }
                if(dayOfMonth < 10){
                    formattedDayOfMonth = "0" + dayOfMonth;
                }
                String dateInString = "";

                dateInString =  String.valueOf(year) + "-" + formattedMonth + "-" + formattedDayOfMonth;

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date;

                try {
                    date = formatter.parse(dateInString);
                    mEndDate = sdf.format(date.getTime());
                    mEdtSelesai.setText(mViewSdf.format(date.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * A first tap with no list loaded only starts a fetch. The fetch builds the sheet but does not
     * show it, so a later tap opens it. If the server returns an empty list, idCompany stays null
     * and each tap fetches again.
     */
    private void openFilterCompany() {
        if(idCompany == null)
            mGetCompany();
        else
            dialogSelectCompany.show();
    }

    /**
     * The check is on the company field text, not on idCompanyPosition. A restored or picked
     * company name is enough to open or fetch organizations.
     */
    private void openFilterOrg() {
        if(TextUtils.isEmpty(mEdtCompany.getText().toString())){
            MDToast.makeText(getApplicationContext(),getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
        else {
            if(idOrg == null)
                mGetOrg();
            else{
                dialogSelectOrg.show();
            }
        }
    }

    /**
     * Fetches the companies for the role sent in params and, on a non-empty result, fills the
     * company arrays and rebuilds dialogSelectCompany. Called after the onStart delay and from
     * openFilterCompany.
     */
    public void mGetCompany(){
        try{
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();
            params.put("role","CanApproveRequestAttendance");


            // A new client and Retrofit instance is built on every call, with
            // AppConstants.TIMEOUT_REQUEST seconds for connect, read and write.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface request = retrofit.create(RegisterAPIInterface.class);

            // The token from preferences is passed as its own argument; how it is sent is defined
            // by RegisterAPIInterface.
            Call<ResponseDataListCompanies> call = request.getCompanies(params, token);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // Retrofit on Android delivers these callbacks on the main thread, so the
                    // views and dialogs can be touched here directly.
                    if (response.isSuccessful()) {
                        int status_response = response.body().getErrCode();
                        loading.dismiss();
                        // An error code of 0 is the success case; any other code shows the generic
                        // loading error toast.
                        if (status_response == 0) {
                            if (response.body().getData().size() > 0) {
                                // Each successful fetch replaces the arrays, the item list and,
                                // through dialogSelectListCompany, the whole sheet.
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

                                dialogSelectListCompany(response.body().getData());
                            } else {
                                loading.dismiss();
                                // The first empty result only sets isLoaded; later empty results
                                // show the no-access warning.
                                if(isLoaded)
                                    MDToast.makeText(getApplicationContext(),getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                else
                                    isLoaded = true;
                            }
                        }
                        else{
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                            catch (Exception e){

                            }
                        }


                        // Dismisses the progress dialog on every successful-HTTP path, whatever
                        // the error code was.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                        catch (Exception e){

                        }
                    }
                }

                // Reached when the request cannot complete or its body cannot be converted; the
                // dialog is dismissed and a generic error toast shown.
                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    catch(Exception e){

                    }
                }
            });
        }catch (Exception e){
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
            catch (Exception ee){

            }
        }
    }

    /**
     * Fetches the organizations of the company in idCompanyPosition, read at call time. Callers
     * must set that id before calling, as the company click handler does.
     */
    public void mGetOrg(){
        try{
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(FilterRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();
            // Sent as a string; it is "0" when no company has been chosen or restored.
            params.put("CompanyId", String.valueOf(idCompanyPosition));
            params.put("role","CanApproveRequestAttendance");


            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface request = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataListOrgz> call = request.getOrg(params, token);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    // Unlike mGetCompany, a successful empty result shows no message. idOrg stays
                    // as it was, null after a company change, and the dialog is dismissed further
                    // down.
                    if (response.isSuccessful()) {
                        int status_response = response.body().getErrCode();

                        if (status_response == 0) {
                            if (response.body().getData().size() > 0) {
                                // Replaces the organization arrays and item list, then rebuilds
                                // the organization sheet from the same response.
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

                                dialogSelectListOrg(response.body().getData());
                            }
                        }
                        else{
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                            catch (Exception e){

                            }
                        }


                        // Dismisses the progress dialog on every successful-HTTP path.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                        catch (Exception e){

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    catch(Exception e){

                    }
                }
            });
        }catch (Exception e){
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
            catch (Exception ee){

            }
        }
    }

    /**
     * Builds a new company sheet from mData and stores it in dialogSelectCompany without showing
     * it. openFilterCompany shows it later.
     */
    private void dialogSelectListCompany(final List<DataListCompanies> mData) {

        dialogSelectCompany = new BottomSheetDialog(FilterRequestAttendanceActivity.this, R.style.SheetDialog);
        View dialogCompany = this.getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);

        final EditText mSearch;
        RecyclerView rvCompany;
        TextView mTutupDialogPilihCompany;

        // This mEdtCompany id is looked up inside the dialog layout, so it finds the sheet's
        // search box, not the activity's company field.
        mSearch = dialogCompany.findViewById(R.id.mEdtCompany);
        rvCompany = (RecyclerView) dialogCompany.findViewById(R.id.rvCompany);
        mTutupDialogPilihCompany = (TextView) dialogCompany.findViewById(R.id.txtTutupDialogPilihCompany);

        // The adapter holds the full list; typed text narrows it through the adapter's Filter.
        final FilterListCompaniesAdapter filterListCompaniesAdapter = new FilterListCompaniesAdapter(mData);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(layoutManager);
        rvCompany.setAdapter(filterListCompaniesAdapter);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filters on every text change, with the current text as the query.
                filterListCompaniesAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mTutupDialogPilihCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectCompany.dismiss();
            }
        });

        // Lets the list scroll inside the sheet. Touch interception by the parent is blocked from
        // ACTION_DOWN until ACTION_UP.
        rvCompany.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                switch (event.getAction())
                {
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
                // The event was already passed to the list above; returning true keeps it from
                // going to any other handler.
                return true;
            }
        });

        filterListCompaniesAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies data) {
                // Order matters: the new id is set and the old organization choice and cached list
                // are cleared before mGetOrg reads idCompanyPosition. The sheet is dismissed last.
                idCompanyPosition = data.getCompanyID();

                idOrganizationPosition = 0;

                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();

                mEdtOrg.setText("");

                mEdtCompany.setText(data.getCompanyName());

                mGetOrg();

                dialogSelectCompany.dismiss();
            }
        });

        dialogSelectCompany.setContentView(dialogCompany);
    }

    /**
     * Builds a new organization sheet from mData and stores it in dialogSelectOrg. The sheet is
     * shown on a later tap in openFilterOrg.
     */
    private void dialogSelectListOrg(final List<DataListOrgz> mData) {

        dialogSelectOrg = new BottomSheetDialog(FilterRequestAttendanceActivity.this, R.style.SheetDialog);
        View dialogOrg = this.getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);

        final EditText mSearchOrg = dialogOrg.findViewById(R.id.mEdtSearchOrg);
        TextView txtTutupDialogPilihOrg = dialogOrg.findViewById(R.id.txtTutupDialogPilihOrg);

        RecyclerView rvOrg = dialogOrg.findViewById(R.id.rvOrg);

        final FilterListOrgAdapter filterListOrgAdapter = new FilterListOrgAdapter(mData);

        final LinearLayoutManager layoutManagerOrg = new LinearLayoutManager(this);

        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(layoutManagerOrg);
        rvOrg.setAdapter(filterListOrgAdapter);

        mSearchOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Narrows the organization list on every text change through the adapter's Filter.
                filterListOrgAdapter.getFilter().filter(s);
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

        filterListOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz data) {
                // Only the id and the field text change; the fetched organization list stays
                // cached for the next tap.
                idOrganizationPosition = data.getOrganizationID();
                mEdtOrg.setText(data.getName());

                dialogSelectOrg.dismiss();
            }
        });

        // Same scroll handling as the company list: parent interception is blocked while a finger
        // is down, and the event is consumed after the list handles it.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                switch (event.getAction())
                {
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

        // The sheet gets its content view here but is only shown when the organization field is
        // tapped again.
        dialogSelectOrg.setContentView(dialogOrg);
    }
}

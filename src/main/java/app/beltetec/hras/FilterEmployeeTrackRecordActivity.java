/*
 * Edits and saves a set of list filters: a start and end date, a company, an organization and a
 * free search text. onCreate restores the last saved values from default SharedPreferences and
 * starts mGetCompany at once, whose answer builds the company bottom sheet. Picking a company
 * resets the organization and calls mGetOrg for that company, whose answer builds the organization
 * sheet. Search checks the dates, writes every filter key in one batch plus
 * AppConstants.FILTER_BACK_FLAG under pref_onbackpress_filter, then finishes. Clear blanks the
 * fields and keys but stays open, and back or up set pref_onbackpress_filter to empty instead.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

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
import app.beltetec.hras.util.MyContextWrapper;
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

public class FilterEmployeeTrackRecordActivity extends AppCompatActivity {
    private TextInputLayout mLayoutStatus;
    /**
     * mEdtMulai and mEdtSelesai show dates in the dd MMMM yyyy display form, while the yyyy-MM-dd
     * values used for checking and saving are kept apart in mStartDate and mEndDate.
     */
    EditText mEdtSelesai, mEdtMulai, mEdtCompany, mEdtOrg, mEdtSearch;
    private Button mButtonSearch, mButtonClear;
    private DateFormat sdf;
    /**
     * Start date in yyyy-MM-dd form, set by the start picker or restored from pref_dayoff_start;
     * empty means none. Search tests the text of mEdtMulai for emptiness but passes this string to
     * the date check, so the two must be changed together.
     */
    private String mStartDate ="";
    private String mEndDate="";
    /**
     * Pattern for the text shown in the date fields; sdf gives the saved form of the same date.
     */
    private DateFormat mViewSdf;
    /**
     * Progress dialog shared by both network calls. It is made non-cancelable in onCreate, so back
     * does not close it and each callback path dismisses it.
     */
    private SweetAlertDialog loading;
    /**
     * Company names in server order, rebuilt as a fresh list on every non-empty company answer.
     */
    private ArrayList<String> itemsCompany = new ArrayList<String>();
    private ArrayList<String> itemsOrganization = new ArrayList<String>();
    /**
     * Sheets are built only from a non-empty fetch answer, right after idCompany or idOrg is
     * filled, so the open methods use a non-null array as the sign that the matching sheet exists.
     */
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    /**
     * Stays false until the first empty company answer; that first one passes with no message, and
     * every later empty answer shows a warning toast.
     */
    private boolean isLoaded = false;
    /**
     * namaCompany, idCompany and itemsCompany are filled in one loop, so index i in each refers to
     * the same server item; the same holds for the organization arrays.
     */
    private String[] namaCompany;
    private String[] namaOrg;
    private Integer[] idCompany;
    private Integer[] idOrg;
    /**
     * Holds the chosen company's ID from getCompanyID, not a list index; 0 means no company.
     * mGetOrg sends it as CompanyId and Search saves it as text.
     */
    private Integer  idCompanyPosition =0;
    /**
     * Chosen organization ID from getOrganizationID, 0 when none; it is reset to 0 whenever a
     * different company is picked.
     */
    private Integer  idOrganizationPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_employee_track_record);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //show back button
        getSupportActionBar().setElevation(0);// Eliminate shadow
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Bold span over the whole title string, from index 0 to its length.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_employee_track_record));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                //back button:
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true); //show custom title
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mLayoutStatus = (TextInputLayout) findViewById(R.id.mLayoutStatus);
        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSearch = findViewById(R.id.mEdtSearch);
        mButtonSearch = findViewById(R.id.mButtonSearch);
        mButtonClear = findViewById(R.id.mButtonClear);
        // Built before mGetCompany runs at the end of onCreate, because that call shows this
        // dialog straight away.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);

        // Both date pairs are restored: the yyyy-MM-dd strings into mStartDate and mEndDate, and
        // the display text straight into the fields. Search writes both pairs together and Clear
        // blanks them together, so they normally agree.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        String idCompanyTemp = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        // "0" (written by Clear) or nothing stored yet means no selection. Any other value is
        // parsed as the ID, and its saved name is shown in the field.
        if(!idCompanyTemp.equals("0") && !idCompanyTemp.isEmpty()){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            // Integer.valueOf reads back the decimal text that Search stored with String.valueOf.
            idCompanyPosition = Integer.valueOf(idCompanyTemp);
        }
        String idOrgTemp = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Same rule as for the company: the organization name is shown and its ID reused only when
        // the stored ID is neither "0" nor empty.
        if(!idOrgTemp.equals("0") && !idOrgTemp.isEmpty()){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(idOrgTemp);
        }
        // Both formats use the device default locale, so the month names in the display text
        // follow the device language.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // Tapping the field opens the sheet if a company list is already held, otherwise it starts
        // a new fetch.
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterCompany();
            }
        });

        // The organization field needs company text first; see openFilterOrg.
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

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old error marks are cleared before the checks below so that only the current
                // input is marked.
                mEdtCompany.setError(null);
                final String company = mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                final String org = mEdtOrg.getText().toString();
                mEdtMulai.setError(null);
                final String mulai = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                final String selesai = mEdtSelesai.getText().toString();

                View focusView = null;
                boolean cancel1 = false;
                boolean cancel2 = false;

                if (TextUtils.isEmpty(company)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                // cancel1 and cancel2 record which dates are missing; the branch below accepts
                // both or neither, not just one.
                if (TextUtils.isEmpty(mulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel1 = true;
                }

                if (TextUtils.isEmpty(selesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel2 = true;
                }

                // only one of the two dates filled in
                if(cancel1 == true && cancel2==false || (cancel1 == false && cancel2 == true)){
                    // Exactly one date is empty here, so focusView is non-null and points at that
                    // empty date field.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                }else if((cancel1 == false && cancel2 == false) && !Validation.mIsValidDateyyMMdd(mStartDate,mEndDate)) {
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else{
                    // Reached when both dates are filled and pass the check, or when both are
                    // empty, in which case an empty date range is saved.
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);
                    // One editor and one apply() write every filter key as a single batch. IDs are
                    // stored as text, "0" when nothing is chosen, and the back flag key gets
                    // AppConstants.FILTER_BACK_FLAG, unlike back and up, which store an empty
                    // string.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
                    // The screen closes only after the batch above has been queued.
                    finish();
                }
            }
        });

        // Clear resets the fields, the chosen IDs and the stored keys but keeps the fetched
        // company list, so the company sheet still opens without a new request. It also empties
        // pref_dayoff_end_shadow, a key Search does not write, and leaves pref_onbackpress_filter
        // as it is.
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                idCompanyPosition =0;
                idOrganizationPosition =0;
                // IDs are written as "0", not empty, matching the value onCreate treats as no
                // selection.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "").apply();

                // The yyyy-MM-dd strings are blanked too, so the next Search sees no stale dates
                // behind the empty fields.
                mStartDate ="";
                mEndDate="";
            }
        });

        // Fetches companies as soon as the screen opens; a non-empty answer builds the sheet
        // without showing it, so the first tap on the company field can open it directly.
        mGetCompany();


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width - 30;
        // Keeps the soft keyboard hidden when the screen opens, even if a text field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow clears the back flag and goes back through super.onBackPressed, skipping
        // this class's override, which writes the same key.
        if (item.getItemId() == android.R.id.home){
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An empty back flag records that the screen was left without Search, as opposed to the
        // flag value Search stores.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        super.onBackPressed();
    }

    /**
     * Opens a picker preset to today rather than to any saved date. On confirm it builds a
     * zero-padded yyyy-MM-dd string, parses it, and stores the machine form in mStartDate and the
     * display form in mEdtMulai.
     */
    private void openDatePickerTanggalMulai() {
        int day=0;
        int month=0;
        int year=0;
        Calendar mcurrentDate = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        month = mcurrentDate.get(Calendar.MONTH);
        year = mcurrentDate.get(Calendar.YEAR);

        DatePickerDialog datePicker=new DatePickerDialog (FilterEmployeeTrackRecordActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // DatePicker months start at 0, so January arrives as 0 and becomes 1 here.
                selectedmonth = selectedmonth+1;
                String dayString, monthString;
                // Values below 10 get a leading zero so the text fits the yyyy-MM-dd pattern;
                // month 2 and day 5 become "02" and "05", while 11 and 23 stay as they are.
                if (selectedday > 9){
                    dayString = String.valueOf(selectedday);
                }else{
                    dayString = "0"+String.valueOf(selectedday);
                }
                if (selectedmonth > 9){
                    monthString = String.valueOf(selectedmonth);
                }else{
                    monthString = "0"+String.valueOf(selectedmonth);
                }
                String date = String.valueOf(selectedyear)+"-"+monthString+"-"+dayString;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Parsing and then formatting with sdf gives the same yyyy-MM-dd text back;
                // mViewSdf supplies the shown form. If parsing failed, the stack trace is printed
                // and both values stay unchanged.
                try {
                    Date mDate = format.parse(date);
                    mStartDate =sdf.format(mDate.getTime());
                    mEdtMulai.setText(mViewSdf.format(mDate.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day); //set date picker to current date
        datePicker.show();
    }

    /**
     * Same flow as the start picker, but the result goes to mEndDate and mEdtSelesai.
     */
    private void openDatePickerTanggalSelesai() {
        int day=0;
        int month=0;
        int year=0;
        Calendar mcurrentDate = Calendar.getInstance();
        day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        month = mcurrentDate.get(Calendar.MONTH);
        year = mcurrentDate.get(Calendar.YEAR);

        DatePickerDialog datePicker=new DatePickerDialog (FilterEmployeeTrackRecordActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // Same zero-based month shift and zero padding as in the start picker.
                selectedmonth = selectedmonth+1;
                String dayString, monthString;
                if (selectedday > 9){
                    dayString = String.valueOf(selectedday);
                }else{
                    dayString = "0"+String.valueOf(selectedday);
                }
                if (selectedmonth > 9){
                    monthString = String.valueOf(selectedmonth);
                }else{
                    monthString = "0"+String.valueOf(selectedmonth);
                }
                String date = String.valueOf(selectedyear)+"-"+monthString+"-"+dayString;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date mDate = format.parse(date);
                    // Only the end values change here; whether the start date comes after the end
                    // date is checked only at Search.
                    mEndDate =sdf.format(mDate.getTime());
                    mEdtSelesai.setText(mViewSdf.format(mDate.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day); //set date picker to current date
        datePicker.show();
    }

    /**
     * A null idCompany means no non-empty company answer has arrived yet, so the list is fetched
     * again. mGetCompany builds the sheet but does not show it, so after a fetch the field must be
     * tapped again to open it.
     */
    private void openFilterCompany(){
        if(idCompany == null) {
            mGetCompany();
        }else{
            dialogSelectCompany.show();
        }
    }

    /**
     * Company text is required before organizations can be loaded. A company name restored in
     * onCreate passes this check while idOrg is still null, so the first tap fetches organizations
     * for the restored idCompanyPosition.
     */
    private void openFilterOrg(){
        if(TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }else if(idOrg == null) {
            mGetOrg();
        }else{
            dialogSelectOrg.show();
        }
    }

    /**
     * Shows the progress dialog and asks the server for companies, sending the role parameter and
     * the saved token. A non-empty answer with errCode 0 replaces the three company collections
     * and rebuilds the sheet. HTTP errors, nonzero codes and network failures each show the same
     * error toast.
     */
    public void mGetCompany() {
        try {
            loading.show();
            // The token read here defaults to an empty string when none is saved.
            final String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            final Map<String, String> params = new HashMap<String, String>();
            params.put("role", "CanApproveRequestAttendance");

            // A new client and Retrofit instance are built on every call, with
            // AppConstants.TIMEOUT_REQUEST seconds for connect, read and write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = api.getCompanies(params, token);
            // enqueue runs the request in the background, and Retrofit on Android calls these
            // methods on the main thread, so they can touch the views and dialogs directly.
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    if (response.isSuccessful()) {
                        // Only errCode 0 counts as success; any other code shows the generic error
                        // toast.
                        int errorCode = response.body().getErrCode();
                        loading.dismiss();
                        if(errorCode == 0){
                            if(response.body().getData().size() > 0 ){
                                // The arrays are replaced, not appended to, so a repeated fetch
                                // never adds duplicates; three companies in the answer give three
                                // slots in each array.
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<String>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for (int i=0; i <response.body().getData().size(); i++)
                                {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add((response.body().getData().get(i).getCompanyName()));
                                }

                                // Builds the sheet and its adapter from this answer without
                                // showing it.
                                dialogSelectListCompany(response.body().getData());

                            }else {
                                loading.dismiss();
                                // the first empty result on start-up is silent
                                if(isLoaded){
                                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }else {isLoaded = true;}
                            }
                        }else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ex) {}
                        }
                        // Covers every errCode branch above; dismissing a dialog that is already
                        // closed has no visible effect.
                        loading.dismiss();
                    } else {
                        try{
                            // A non-2xx HTTP status ends up here.
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){}
                }
            });

        }catch (Exception e){
            // Catches exceptions thrown while the request is being built on this thread, such as
            // an invalid base_url rejected by Retrofit.Builder; network errors arrive in onFailure
            // instead.
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception ex){}

        }
    }

    /**
     * Fetches organizations for idCompanyPosition with the same role parameter and token. A
     * non-empty answer fills the organization arrays and rebuilds the sheet, which is not shown.
     * An empty answer shows nothing and leaves idOrg as it was, null after a company pick, so the
     * next tap on the organization field fetches again.
     */
    public void mGetOrg() {
        try {
            loading.show();
            final String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            final Map<String, String> params = new HashMap<String, String>();
            // The chosen company ID is sent as decimal text; it is read at call time, so it must
            // be set before this method runs.
            params.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            params.put("role", "CanApproveRequestAttendance");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = api.getOrg(params, token);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        int errorCode = response.body().getErrCode();
                        if (errorCode == 0) {
                            // Unlike the company fetch, an empty list here shows no message and
                            // does not touch isLoaded.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<String>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add((response.body().getData().get(i).getName()));
                                }

                                dialogSelectListOrg(response.body().getData());
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception em) {
                            }
                        }
                        // Closes the progress dialog on every errCode path, including the empty
                        // list.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {
            }

        }
    }


    /**
     * Builds a new company sheet on each call and replaces the one held in dialogSelectCompany.
     * Typing in the sheet's search box filters the adapter, and tapping a company stores it,
     * resets the organization and starts mGetOrg.
     */
    private void dialogSelectListCompany(final List<DataListCompanies> mdataListModel){
        dialogSelectCompany = new BottomSheetDialog(this, R.style.SheetDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        final EditText editSearch = (EditText) sheetView.findViewById(R.id.mEdtCompany);
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rvCompany);
        TextView txtTutup = (TextView) sheetView.findViewById(R.id.txtTutupDialogPilihCompany);
        final FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(mdataListModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FilterEmployeeTrackRecordActivity.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(filterCompanyAdapter);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text goes to the adapter's Filter on each change; Android's
                // Filter works in the background and publishes the result later.
                filterCompanyAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without changing any selection.
                dialogSelectCompany.dismiss();
            }
        });
        // On press the sheet's parent is told not to intercept touches, so a drag scrolls the list
        // instead of moving the sheet; on release the parent may intercept again. The event is
        // then passed to the RecyclerView itself and true marks it as handled.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies mData) {
                // The organization list belongs to the previous company, so the selection, arrays
                // and field are reset. The company ID must be set before mGetOrg, which reads it
                // when it builds the request.
                idCompanyPosition = mData.getCompanyID();
                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<String>();
                mEdtOrg.setText("");
                mEdtCompany.setText(mData.getCompanyName());
                mGetOrg();

                // The company sheet closes right away while the organization request is still
                // running.
                dialogSelectCompany.dismiss();
            }
        });
        // The content is set here, but the sheet is shown only later from openFilterCompany.
        dialogSelectCompany.setContentView(sheetView);
    }



    /**
     * Builds the organization sheet in the same way as the company sheet. A pick stores only the
     * organization ID and name and does no further request.
     */
    private void dialogSelectListOrg(final List<DataListOrgz> mdataListModel){
        dialogSelectOrg = new BottomSheetDialog(this, R.style.SheetDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        final EditText editSearch = (EditText) sheetView.findViewById(R.id.mEdtSearchOrg);
        final TextView txtTutup = (TextView) sheetView.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.rvOrg);

        final FilterListOrgAdapter filterListOrgAdapter = new FilterListOrgAdapter(mdataListModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FilterEmployeeTrackRecordActivity.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(filterListOrgAdapter);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // As with companies, each change sends the full search text to the organization
                // adapter's Filter.
                filterListOrgAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the organization sheet and keeps the current choice.
                dialogSelectOrg.dismiss();
            }
        });

        filterListOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz mdata) {
                // Only the organization changes here; the company stays and nothing is saved until
                // Search.
                idOrganizationPosition = mdata.getOrganizationID();
                mEdtOrg.setText(mdata.getName());

                dialogSelectOrg.dismiss();
            }
        });
        // Same touch handling as in the company sheet, so a drag scrolls the organization list
        // instead of moving the sheet.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        // Shown later by openFilterOrg while idOrg stays non-null.
        dialogSelectOrg.setContentView(sheetView);
    }


}

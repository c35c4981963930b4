/*
 * Lets the user set the filter for a day-off list and stores it in the default SharedPreferences
 * rather than returning it to the caller. onCreate restores the last saved filter into the fields.
 * Status comes from a fixed four-entry chooser, dates from two date pickers, and company and
 * organization from bottom sheets whose lists are fetched with Retrofit. Choosing a company clears
 * the organization and triggers the organization fetch. Search validates the fields, writes every
 * value plus a back flag, and finishes. Clear resets the fields and the stored values to the
 * defaults that onCreate treats as "nothing chosen".
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared state links the steps: the status code, the company and organization IDs, and the
 * yyyy-MM-dd date strings are all set by the pickers and sheets. Search later saves them together
 * with the text shown in the matching fields.
 */
public class FilterDayOffActivity extends AppCompatActivity{

    /**
     * Chooser labels; an entry's index is the status code that is saved, so the order must match
     * the codes 0 to 3 read back in onCreate.
     */
    private String[] mNamaConstanta;
    /**
     * Selected status code. It is set from the chooser index or restored from preferences, and is
     * 0 when nothing else applies.
     */
    private int mIdConstanta;

    private EditText mEdtStatus, mEdtMulai, mEdtSelesai, mEdtSearch, mEdtCompany, mEdtOrg;
    private Button mButtonSearch, mButtonClear;
    private SweetAlertDialog loading;

    /**
     * Machine-form dates (yyyy-MM-dd) used for the range check and saved on their own keys. The
     * edit texts hold a separate display form, and both forms must stay in step.
     */
    private String mStartDate = "", mEndDate = "";
    /**
     * sdf writes the machine form and mViewSdf the display form. Both are created in onCreate, so
     * the date pickers depend on onCreate having run.
     */
    private DateFormat sdf, mViewSdf;

    /**
     * Parallel arrays filled from the company response. idCompany stays null until a fetch returns
     * at least one company, and openFilterCompany uses that null to decide whether to fetch again.
     */
    private String[] namaCompany;
    private Integer[] idCompany;

    /**
     * Built only after a non-empty company fetch, in the same branch that makes idCompany
     * non-null, so a non-null idCompany means this dialog exists.
     */
    private BottomSheetDialog dialogSelectCompany;

    /**
     * Holds the chosen company's ID as returned by getCompanyID, not a list index; 0 means no
     * company, matching the "0" default in preferences.
     */
    private Integer idCompanyPosition = 0;
    /**
     * Chosen organization ID from getOrganizationID, with 0 for none. Picking a new company resets
     * it to 0.
     */
    private Integer idOrganizationPosition = 0;

    /**
     * Organization arrays for the current company. They are set back to null when the company
     * changes, so the next open fetches the list again.
     */
    private String[] namaOrg;
    private Integer[] idOrg;

    private BottomSheetDialog dialogSelectOrg;

    /**
     * Runs after onCreate, which creates the loading dialog that mGetCompany shows. Each start
     * fetches companies again and rebuilds the company sheet without showing it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mGetCompany();
    }

    /**
     * Super is called first; finish does not stop the method, so the back-flag key is still
     * cleared. The saved filter values are kept as last stored.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    /**
     * Name lists rebuilt alongside namaCompany and namaOrg on each successful fetch.
     */
    private ArrayList<String> itemsCompany = new ArrayList<>();
    private ArrayList<String> itemsOrganization = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_day_off);

        // The title is wrapped in a bold span over its whole length before being set on the action
        // bar.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_tidak_masuk_kerja));
        SS.setSpan (new StyleSpan (android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if(getSupportActionBar() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Status starts at 0 and is overwritten below only when a stored code matches.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        mEdtStatus = (EditText)findViewById(R.id.mEdtStatus);
        mEdtSelesai = (EditText)findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText)findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText)findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button)findViewById(R.id.mButtonSearch);
        mButtonClear = (Button)findViewById(R.id.mButtonClear);

        loading = new SweetAlertDialog(FilterDayOffActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = (EditText)findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText)findViewById(R.id.mEdtOrg);

        // The machine dates are restored separately from the display text below. Search checks the
        // text for emptiness but validates these strings, so both must be restored.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_start),"");

        mEndDate = PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_end),"");

        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_start1),""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_end1),""));

        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_search),""));

        // Maps the stored code to its label. Any other value, such as "" on first use, leaves the
        // field's layout text unchanged.
        String statusDayOff = PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_status),"");
        if(statusDayOff.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if(statusDayOff.equals("1")){
            mEdtStatus.setText("Menunggu");
        }else if(statusDayOff.equals("2")){
            mEdtStatus.setText("Disetujui");
        }else if(statusDayOff.equals("3")){
            mEdtStatus.setText("Ditolak");
        }
        // Search stores the code back; "4" (own responses, picked on the list) has no row here.
        if(statusDayOff.matches("[0-4]")) mIdConstanta = Integer.parseInt(statusDayOff);

        // The "0" default means no company. A non-numeric stored value would make Integer.valueOf
        // throw NumberFormatException during onCreate.
        String idCompanyPref = PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0");
        if(!idCompanyPref.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
            .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
            idCompanyPosition = Integer.valueOf(idCompanyPref);
        }

        // Same restore as the company. The organization list itself is not loaded here; the first
        // tap on the field fetches it using the restored company ID.
        String idOrgPref = PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0");
        if(!idOrgPref.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),""));
            idOrganizationPosition = Integer.valueOf(idOrgPref);
        }

        // Both formats use the device's default locale, so month names in the display form follow
        // the device language.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // Hides the keyboard first because the field is an EditText, then shows the labels. The
        // tapped index becomes the status code directly.
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(FilterDayOffActivity.this);
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mIdConstanta = which;
                        mEdtStatus.setText(mNamaConstanta[which]);
                    }
                });
                builder.show();
            }
        });

        // Opens the cached company sheet, or starts a fetch when no list has been loaded yet.
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterCompany();
            }
        });
        // The organization chooser needs a company first; openFilterOrg checks the company text.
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

        // Validation runs in a fixed order. Company, start and end each set an error when empty,
        // and a later empty field overwrites focusView, so the last empty field gets focus.
        mButtonSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mEdtCompany.setError(null);
                String companyField = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String mMulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String mSelesai = mEdtSelesai.getText().toString();

                View focusView = null;
                int mFlagMulai = 0;
                int mFlagSelesai = 0;

                if (TextUtils.isEmpty(companyField)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                // The flags record which date fields are empty, so the outcome can be decided by
                // combining them below.
                if (TextUtils.isEmpty(mMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    mFlagMulai = 1;
                }
                if (TextUtils.isEmpty(mSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    mFlagSelesai = 1;
                }
                // Saving is blocked when exactly one date is empty. Example: start filled and end
                // empty gives flags 0 and 1, so focus moves to mEdtSelesai. focusView is never
                // null here because the flagged field has just set it.
                if(mFlagMulai == 1 && mFlagSelesai == 0 || mFlagMulai == 0 && mFlagSelesai == 1){
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                }else if(mFlagMulai == 0 && mFlagSelesai == 0 && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    MDToast.makeText(getApplicationContext(), getResources()
                            .getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else{
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtCompany.setError(null);
                    // Stores the IDs, the status code and the machine dates, plus the display
                    // texts and names so onCreate can refill the fields. FILTER_BACK_FLAG marks
                    // that Search was used rather than back. apply writes asynchronously, which
                    // still completes after finish.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .getString(getResources().getString(R.string.pref_dayoff_search),"");
                    // Ends the activity without a result; the filter is passed only through the
                    // preferences written above.
                    FilterDayOffActivity.this.finish();
                }
            }
        });
        // Resets the fields and the shared state, and writes the same defaults onCreate reads as
        // empty ("0" for the status and the IDs). It neither finishes the activity nor touches the
        // back flag. The loaded company and organization arrays and sheets are kept, so the
        // choosers still open without a fetch.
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
                        .putString(getResources().getString(R.string.pref_dayoff_start),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end1),"")
                        .putString(getResources().getString(R.string.pref_dayoff_start1),"")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"").apply();

                // The machine dates must be cleared too, or a later Search would validate and save
                // the old range behind empty fields.
                mStartDate = "";
                mEndDate = "";
            }
        });

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = width-30;

        // Untuk Menghilangkan keyboard Saat activity di load
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * The picker always opens on today rather than on the date already chosen. Only the callback
     * changes mStartDate and the start field.
     */
    private void openDatePickerTanggalMulai() {
        Calendar c = Calendar.getInstance();
        Calendar newDate = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(FilterDayOffActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. Day and month are padded to two
                // digits. Example: monthOfYear 0 and dayOfMonth 5 give "01" and "05", so the
                // string is "<year>-01-05".
                int month = monthOfYear + 1;
                String formattedDay = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
                String formattedMonth = month > 9 ? String.valueOf(month) : "0" + String.valueOf(month);
                String mDates = String.valueOf(year) + '-' + formattedMonth + '-' + formattedDay;
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date mDate;
                try {
                    // The built string is parsed and re-formatted. sdf gives back the same
                    // yyyy-MM-dd value for storage, and mViewSdf gives the dd MMMM yyyy text for
                    // the field.
                    mDate = mFormat.parse(mDates);
                    mStartDate = sdf.format(mDate.getTime());
                    mEdtMulai.setText(mViewSdf.format(mDate.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }
    /**
     * Same steps as the start picker, but it writes mEndDate and mEdtSelesai.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(FilterDayOffActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                int month = monthOfYear + 1;
                String formattedDay = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
                String formattedMonth = month > 9 ? String.valueOf(month) : "0" + String.valueOf(month);
                String mDates = String.valueOf(year) + '-' + formattedMonth + '-' + formattedDay;
                SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date mDate;
                try {
                    mDate = mFormat.parse(mDates);
                    mEndDate = sdf.format(mDate.getTime());
                    mEdtSelesai.setText(mViewSdf.format(mDate.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * The action-bar Up arrow clears the back flag and then goes through onBackPressed, which
     * clears it again. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * idCompany is null until a fetch has returned at least one company. In that case a fetch is
     * started instead; it builds the sheet but does not show it, so a later tap opens it.
     */
    private void openFilterCompany() {
        if(idCompany == null){
            mGetCompany();
        }else {
            dialogSelectCompany.show();
        }
    }

    /**
     * An empty company text blocks the chooser with a warning. Otherwise a null idOrg, after a
     * company change or before any load, starts a fetch for idCompanyPosition.
     */
    private void openFilterOrg() {
        if(!TextUtils.isEmpty(mEdtCompany.getText().toString())){
            if(idOrg == null) {
                mGetOrg();
            }else{
                dialogSelectOrg.show();
            }
        }else{
            MDToast.makeText(getApplicationContext(), getResources().
                    getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * The first empty company result, normally from onStart, passes silently and sets this. Every
     * later empty result shows the no-access warning.
     */
    private boolean isLoaded = false;

    /**
     * Sends the role "CanApproveDayOff" as the request map and the stored token as a separate
     * argument. A new OkHttp client and Retrofit instance are built on every call, each with the
     * AppConstants.TIMEOUT_REQUEST seconds timeouts. Retrofit on Android runs the callbacks on the
     * main thread, so they may touch the views.
     */
    public void mGetCompany(){
        loading.show();
        final String userToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_token), "");
        Map<String,String> mDataLogin = new HashMap<>();
        mDataLogin.put("role", "CanApproveDayOff");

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

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseDataListCompanies> userCall = service.getCompanies(mDataLogin, userToken);
        userCall.enqueue(new Callback<ResponseDataListCompanies>() {
            @Override
            public void onResponse(Call<ResponseDataListCompanies> call, retrofit2.Response<ResponseDataListCompanies> response) {
                if(response.isSuccessful()){
                    // A successful HTTP response still carries its own error code; only 0 is
                    // treated as success, and any other code shows the error toast.
                    int responseCode = response.body().getErrCode();
                    loading.dismiss();
                    if(responseCode == 0){
                        if(response.body().getData().size() > 0){
                            // The arrays are replaced by new ones sized to this response, so a
                            // repeat fetch never mixes old and new entries.
                            idCompany = null;
                            namaCompany = null;
                            itemsCompany = new ArrayList<>();
                            idCompany = new Integer[response.body().getData().size()];
                            namaCompany = new String[response.body().getData().size()];
                            for(int i = 0; i < response.body().getData().size(); i++){
                                idCompany[i] = response.body().getData().get(i).getCompanyID();
                                namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                itemsCompany.add(response.body().getData().get(i).getCompanyName());
                            }
                            // Rebuilds the sheet from the same list and replaces the previous
                            // dialogSelectCompany.
                            openDialogSelectListCompany(response.body().getData());
                        }else{
                            loading.dismiss();
                            if(isLoaded) {
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            } else {
                                isLoaded = true;
                            }
                        }
                    }else{
                        // Exceptions from dismissing or from the toast are swallowed, so the
                        // callback never throws.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){ }
                    }
                    loading.dismiss();
                }else{
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){ }
                }
            }
            @Override
            public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }catch (Exception e){ }
            }
        });
    }

    /**
     * Only builds and fills the sheet; showing it is left to openFilterCompany. The adapter
     * receives the full list, and the search box narrows it through the adapter's Filter on each
     * text change.
     */
    private void openDialogSelectListCompany(List<DataListCompanies> data) {
        dialogSelectCompany = new BottomSheetDialog(FilterDayOffActivity.this, R.style.SheetDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        EditText mEdtSearchCompany = (EditText)sheetView.findViewById(R.id.mEdtCompany);
        RecyclerView rvCompany = (RecyclerView)sheetView.findViewById(R.id.rvCompany);
        TextView txtTutupDialogPilihCompany = (TextView)sheetView.findViewById(R.id.txtTutupDialogPilihCompany);
        final FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(data);
        RecyclerView.LayoutManager mCompanyListManager = new LinearLayoutManager(this);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(mCompanyListManager);
        rvCompany.setAdapter(filterCompanyAdapter);
        mEdtSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCompanyAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        txtTutupDialogPilihCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectCompany.dismiss();
            }
        });
        // On ACTION_DOWN the parent is told not to intercept, so drags scroll the list inside the
        // sheet; ACTION_UP releases that. Every event is forwarded to the list and reported as
        // consumed.
        rvCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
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
        // The organization state is reset first because its list belonged to the previous company.
        // idCompanyPosition must be set before mGetOrg, which reads it for the CompanyId
        // parameter.
        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies data) {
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
        dialogSelectCompany.setContentView(sheetView);
    }


    /**
     * Sends CompanyId from idCompanyPosition along with the same role. The outer try catches any
     * exception thrown while building or enqueuing the request, dismissing the loader and showing
     * the error toast.
     */
    public void mGetOrg(){
        try {
            loading.show();
            final String userToken = PreferenceManager.getDefaultSharedPreferences(FilterDayOffActivity.this)
                    .getString(getResources().getString(R.string.pref_token), "");
            Map<String,String> mDataLogin = new HashMap<>();
            mDataLogin.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            mDataLogin.put("role", "CanApproveDayOff");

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

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> userCall = service.getOrg(mDataLogin, userToken);
            userCall.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, retrofit2.Response<ResponseDataListOrgz> response) {
                    if(response.isSuccessful()){
                        int responseCode = response.body().getErrCode();
                        // With code 0 but an empty list, no toast is shown and idOrg stays null,
                        // so the next tap on the organization field fetches again.
                        if(responseCode == 0){
                            if(response.body().getData().size() > 0){
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for(int i = 0; i < response.body().getData().size(); i++){
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }
                                // Builds the sheet without showing it; openFilterOrg shows it on a
                                // later tap once idOrg is non-null.
                                openDialogSelectListOrg(response.body().getData());
                            }
                        }else{
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e){ }
                        }
                        // Dismisses the loader on the success-code paths, including the empty-list
                        // case, which has no other dismiss.
                        loading.dismiss();
                    }else{
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){ }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){ }
                }
            });
        }catch (Exception e){
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception ee){ }
        }
    }

    /**
     * Same build-only pattern as the company sheet, with search filtering through the adapter's
     * Filter.
     */
    private void openDialogSelectListOrg(List<DataListOrgz> data) {
        dialogSelectOrg = new BottomSheetDialog(FilterDayOffActivity.this, R.style.SheetDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        EditText mEdtSearchOrg = (EditText)sheetView.findViewById(R.id.mEdtSearchOrg);
        TextView txtTutupDialogPilihOrg = (TextView)sheetView.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = (RecyclerView)sheetView.findViewById(R.id.rvOrg);

        final FilterListOrgAdapter filterListOrgAdapter = new FilterListOrgAdapter(data);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(layoutManager);
        rvOrg.setAdapter(filterListOrgAdapter);
        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterListOrgAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        txtTutupDialogPilihOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectOrg.dismiss();
            }
        });
        // Choosing an organization stores only its ID and name; it does not change the company or
        // start any fetch.
        filterListOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz data) {
                idOrganizationPosition = data.getOrganizationID();
                mEdtOrg.setText(data.getName());
                dialogSelectOrg.dismiss();
            }
        });
        // Same touch handling as the company list, keeping scroll gestures inside the list while
        // the sheet is open.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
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

        dialogSelectOrg.setContentView(sheetView);
    }
}

/*
 * Lets the user pick a start date, an end date, a company and an organization as a filter, then
 * saves the choices to the default SharedPreferences and closes, so another screen can read them.
 * During creation it shows a progress dialog and loads the company list through Retrofit. Each
 * non-empty list becomes a searchable bottom sheet. Picking a company clears any chosen
 * organization and loads that company's organizations into a second sheet. Dates are kept twice:
 * as yyyy-MM-dd strings in mStartDate/mEndDate for checking and storing, and as "dd MMMM yyyy"
 * text in the fields for display.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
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
 * Fields here are shared between click handlers and Retrofit callbacks; on Android, Retrofit
 * delivers enqueued callbacks on the main thread, so no locking is used.
 */
public class FilterAsuransiActivity extends AppCompatActivity {

    // -- bind layout
    EditText mEdtSelesai,mEdtMulai,mEdtCompany,mEdtOrg;
    TextInputLayout mLayoutStatus;
    //Date
    private String mStartDate = "", mEndDate = "";
    /**
     * sdf produces the stored yyyy-MM-dd value and mViewSdf the displayed text; both are assigned
     * in onCreate before any date picker can be opened by a click.
     */
    private DateFormat sdf,mViewSdf;
    private Button mButtonClear,mButtonSearch;
    /**
     * A null idCompany or idOrg means no non-empty list has loaded yet; openFilterCompany and
     * openFilterOrg use this to choose between fetching and showing the cached sheet. Index i in
     * idCompany matches index i in namaCompany, and the same holds for the organization arrays.
     */
    private Integer[] idCompany,idOrg;
    private String[] namaCompany,namaOrg;
    /**
     * Refilled in step with the arrays on each successful fetch; each fetch replaces the list
     * instead of appending to it.
     */
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * Each sheet is built only after a fetch returns at least one row, in the same callback that
     * fills idCompany or idOrg, so the sheet is non-null whenever its id array is non-null.
     */
    private BottomSheetDialog dialogSelectCompany,dialogSelectOrg;
    /**
     * One progress dialog is shared by both fetches and is made non-cancelable in onCreate, so the
     * user cannot interact with the screen while a request runs.
     */
    private SweetAlertDialog loading;
    /**
     * Controls the message for an empty company list: the first empty response only sets this
     * flag, and later ones show a toast. For example, if the fetch from onCreate returns no rows,
     * nothing is shown; if a later tap on the company field fetches again and also gets no rows,
     * the toast appears.
     */
    private boolean isLoaded=false;
    /**
     * These hold the server ids from getCompanyID/getOrganizationID, not list positions; 0 means
     * nothing is chosen. idCompanyPosition is sent as CompanyId by mGetOrg, and Search stores both
     * ids as strings.
     */
    private Integer idCompanyPosition=0,idOrganizationPosition=0;
    // -- untuk filtering status
    private int mIdConstanta;
    /**
     * Four status labels indexed by mIdConstanta, with index 0 being the all-status entry; Clear
     * resets the index to 0.
     */
    private String[] mNamaConstanta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_filter_asuransi);

        // -- membuat toolbar untuk ganti warna background sesuai palette
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Bolds the whole title. With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end of the
        // builder would also be bold.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.filter_title_asuransi));
        ssb.setSpan(
                new StyleSpan(Typeface.BOLD), // Span to add
                0, // Start of the span (inclusive)
                ssb.length(), // End of the span (exclusive)
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);
        // The up arrow and its icon are set only when an action bar exists and the API level is at
        // least HONEYCOMB.
        if (getSupportActionBar() != null) {
            //set back button pada toolbar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // -- tombol back pada toolbar
                getSupportActionBar().setHomeButtonEnabled(true);
                //set icon menu back pada toolbar
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            // -- custom toolbar
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // -- konstan
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";
        // -- bind
        mEdtSelesai = (EditText) findViewById(R.id.mEdtSelesai);
        mLayoutStatus = (TextInputLayout) findViewById(R.id.mLayoutStatus);
        mEdtMulai = (EditText)findViewById(R.id.mEdtMulai);
        mEdtCompany = (EditText)findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText)findViewById(R.id.mEdtOrg);
        mButtonSearch = (Button) findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) findViewById(R.id.mButtonClear);
        // The loading dialog has to exist before mGetCompany runs, because that method calls
        // loading.show() right away.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Starts the company fetch at once, so the list can already be cached when the user first
        // taps the company field.
        mGetCompany();
        // -- set to view if already save on sharedpreference / session
        mStartDate = PreferenceManager.getDefaultSharedPreferences(FilterAsuransiActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(FilterAsuransiActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(FilterAsuransiActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(FilterAsuransiActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        String constTemp = PreferenceManager.getDefaultSharedPreferences(FilterAsuransiActivity.this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        // Opens the cached company sheet, or fetches the list if none has loaded yet.
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterCompany();
            }
        });

        // Requires company text to be present before the organization sheet can open.
        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterOrg();

            }
        });
        // Both date fields open pickers on click instead of taking typed input.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePickerTanggalMulai();
            }
        });
        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePickerTanggalSelesai();
            }
        });
        mButtonSearch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // -- validasi jika kosong isian, maka tampilkan pesan error pada edittext
                View focusView = null;
                // Errors from a previous attempt are cleared before the fields are checked again.
                mEdtMulai.setError(null);
                final String tglStart = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                final String tglEnd = mEdtSelesai.getText().toString();
                boolean tglMulaiEmpty = false;
                boolean tglEndEmpty = false;
                if (TextUtils.isEmpty(tglStart)) {
                    tglMulaiEmpty=true;
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                }
                 if (TextUtils.isEmpty(tglEnd)) {
                     tglEndEmpty = true;
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                }

                // Runs when exactly one date field is empty: focus moves to the empty field and
                // nothing is saved. For example, with a start date set and the end empty,
                // tglEndEmpty is true, focusView is mEdtSelesai, and the method returns without
                // writing. If both fields are empty, the final branch runs instead and saves a
                // filter with no dates.
                if ((tglMulaiEmpty==true && tglEndEmpty==false) || (tglMulaiEmpty==false && tglEndEmpty==true)) {
                    focusView.requestFocus();
                } else if(tglMulaiEmpty==false && tglEndEmpty==false && !Validation.mIsValidDateyyMMdd(mStartDate,mEndDate)){
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                } else{
                    // -- kedua tanggal kosong atau valid: simpan filter
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    // Writes both date forms, the company and organization ids and names, and
                    // AppConstants.FILTER_BACK_FLAG under pref_onbackpress_filter. apply() updates
                    // the in-memory preferences at once and writes to disk in the background, so
                    // the next screen reads the new values.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .edit()
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),Validation.mGetText(mEdtOrg))
                            .putString(getResources().getString(R.string.pref_onbackpress_filter),AppConstants.FILTER_BACK_FLAG)
                            .apply();
                    // Closes without setting a result; the previous screen has to read the values
                    // from preferences.
                    finish();
                }



            }

        });
        // Clear resets the fields, the ids and the status index, and keeps the user on this
        // screen.
        mButtonClear.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition=0;
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                // Writes ids as "0" to match the String.valueOf format that Search stores. It also
                // blanks the pref_dayoff_search key and the four pref_insurance_* keys, but leaves
                // pref_onbackpress_filter unchanged.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"")
                        .putString(getResources().getString(R.string.pref_insurance_start), "")
                        .putString(getResources().getString(R.string.pref_insurance_end), "")
                        .putString(getResources().getString(R.string.pref_insurance_start1), "")
                        .putString(getResources().getString(R.string.pref_insurance_end1), "")
                        .apply();
                // Resetting these means a later Search with empty fields saves empty dates rather
                // than the previously picked ones.
                mStartDate="";
                mEndDate="";
            }
        });

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(getWindow().getAttributes());
        wmlp.width = width -30;
        // Keeps the soft keyboard hidden when the screen opens, since every input here opens a
        // picker or a sheet.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }


    @Override
    public void onBackPressed() {
        // The flag is cleared after super.onBackPressed(), and the write still completes while the
        // activity finishes. The empty flag tells the previous screen that the user left without
        // searching, unlike Search, which stores FILTER_BACK_FLAG.
        super.onBackPressed();
        // -- kosongkan penanda filter saat user menekan tombol back
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter),"")
                .apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Clears the flag and then calls onBackPressed, which clears it again, so the up
                // arrow behaves the same as the back button.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter),"")
                        .apply();
                onBackPressed();
                return true;
        }
        // Other menu items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void openDatePickerTanggalMulai() {
        // The picker always opens on today's date, not on the date already chosen.
        Calendar c = Calendar.getInstance();
        Calendar mcurrentDate = Calendar.getInstance();
        int mDay, mMonth, mYear;

        mDay = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        mYear = c.get(Calendar.YEAR);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // DatePicker months are zero-based, so one is added. For example, month index 2
                // and day 5 become "03" and "05", which gives year-03-05.
                selectedmonth = selectedmonth + 1;
                String orgDay,orgMonth,cusDate;
                // Pads the day and month to two digits so the string matches the yyyy-MM-dd
                // pattern used to parse it.
                if (selectedday > 9) {
                    orgDay = String.valueOf(selectedday);
                } else {
                    orgDay = "0" + String.valueOf(selectedday);
                }
                if (selectedmonth > 9) {
                    orgMonth = String.valueOf(selectedmonth);
                } else {
                    orgMonth = "0" + String.valueOf(selectedmonth);
                }
                cusDate = String.valueOf(selectedyear) + "-" + orgMonth + "-" +
                        orgDay;
                // Parsing and then formatting with sdf yields the same yyyy-MM-dd value for
                // mStartDate. The field gets "dd MMMM yyyy" text, with the month name in the
                // default locale. A ParseException is only logged, leaving the earlier values in
                // place.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date startcustomDate = fmt.parse(cusDate);
                    mStartDate = sdf.format(startcustomDate.getTime());
                    mEdtMulai.setText(mViewSdf.format(startcustomDate.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
    }

    /**
     * Same steps as the start picker, but writes mEndDate and the end field.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar c = Calendar.getInstance();
        int mDay, mMonth, mYear;

        mDay = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        mYear = c.get(Calendar.YEAR);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // Zero-based month made one-based, as in the start picker.
                selectedmonth = selectedmonth + 1;
                String orgDay,orgMonth,cusDate;
                if (selectedday > 9) {
                    orgDay = String.valueOf(selectedday);
                } else {
                    orgDay = "0" + String.valueOf(selectedday);
                }
                if (selectedmonth > 9) {
                    orgMonth = String.valueOf(selectedmonth);
                } else {
                    orgMonth = "0" + String.valueOf(selectedmonth);
                }
                cusDate = String.valueOf(selectedyear) + "-" + orgMonth + "-" +
                        orgDay;
                // On a parse failure the stack trace is printed and mEndDate and the field keep
                // their earlier values.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date startcustomDate = fmt.parse(cusDate);
                    mEndDate = sdf.format(startcustomDate.getTime());
                    mEdtSelesai.setText(mViewSdf.format(startcustomDate.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
    }

    /**
     * idCompany is null until a fetch returns at least one company; until then each tap starts a
     * new fetch. After that, the sheet already built is shown again.
     */
    private void openFilterCompany() {

        if(idCompany==null) {
            mGetCompany();
        }else{

            dialogSelectCompany.show();
        }
    }
    /**
     * idOrg is reset to null whenever a company is picked, so the organization list is fetched
     * again for each newly chosen company.
     */
    private void openFilterOrg() {
        if(!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if(idOrg==null) {
                mGetOrg();
            }else{
                dialogSelectOrg.show();
            }
        }else{
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Shows the loading dialog, builds a new OkHttp client with AppConstants.TIMEOUT_REQUEST
     * seconds for connect, read and write, and sends the request asynchronously. A non-empty list
     * fills the arrays and builds the sheet; an empty list goes through the isLoaded rule; a
     * non-zero errCode, a non-2xx reply or a network failure shows a loading_error toast. The
     * dialog is dismissed on each path.
     */
    public void mGetCompany() {
        Callback<ResponseDataListCompanies> mCallback;
        try {


            loading.show();
            // Reads the token from pref_token, or an empty string if it is absent, and passes it
            // as the second argument of getCompanies.
            String auth = PreferenceManager.getDefaultSharedPreferences(FilterAsuransiActivity.this).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> data = new HashMap<>();
            // Sent in the request map as role=CanApproveInsurance; mGetOrg sends the same value.
            data.put("role", "CanApproveInsurance");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            final RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
            /** CALLING METHOD **/
            Call<ResponseDataListCompanies> callbackCall = service.getCompanies(data, auth);
            mCallback = new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // isSuccessful() covers HTTP 2xx replies only; the app-level errCode is
                    // checked inside this branch.
                    if (response.isSuccessful()) {
                        // -- jika sukses cek data yang didapat
                        final int errCode = response.body().getErrCode();
                        loading.dismiss();
                        if (errCode == 0) {
                            if (response.body().getData().size() > 0) {
                                // The arrays are rebuilt with the new row count, so no entries
                                // from an earlier fetch remain.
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
                                // Builds the sheet without showing it; openFilterCompany shows it
                                // on a later tap, once idCompany is non-null.
                                dialogSelectListCompany(response.body().getData());
                            } else {
                                loading.dismiss();
                                if(isLoaded==true){
                                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }else{
                                    isLoaded=true;
                                }
                            }

                        } else {
                            try {

                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }

                        // This dismiss runs after every 2xx branch, whichever inner path was
                        // taken.
                        loading.dismiss();
                    } else {
                        // -- jika request gagal
                        try {

                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable throwable) {
                    try {
                        // -- tampilkan pesan gagal
                        loading.dismiss();

                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            };

            callbackCall.enqueue(mCallback);
        } catch (Exception e) {
            try {
                // -- apabila terdapat error, maka munculkan pesan gagal
                loading.dismiss();

                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e2) {
            }
        }
    }
    /**
     * Mirrors mGetCompany, but sends the chosen company id. An empty organization list leaves
     * idOrg null and shows no message, so the next tap on the organization field fetches again.
     */
    public void mGetOrg() {
        Callback<ResponseDataListOrgz> mCallback;
        try {


            loading.show();
            String auth = PreferenceManager.getDefaultSharedPreferences(FilterAsuransiActivity.this).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> data = new HashMap<>();
            // Sends the company id as a decimal string; for example, id 12 becomes "12".
            data.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            data.put("role", "CanApproveInsurance");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            final RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
            /** CALLING METHOD **/
            Call<ResponseDataListOrgz> callbackCall = service.getOrg(data, auth);
            mCallback = new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        // -- jika sukses cek data yang didapat
                        final int errCode = response.body().getErrCode();

                        if (errCode == 0) {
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
                                // Builds the organization sheet only; openFilterOrg shows it on
                                // the next tap.
                                dialogSelectListOrg(response.body().getData());
                            }

                        } else {
                            try {

                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }

                        // Closes the progress dialog for every 2xx outcome, including an empty
                        // list.
                        loading.dismiss();
                    } else {
                        // -- jika request gagal
                        try {

                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable throwable) {
                    try {
                        // -- tampilkan pesan gagal
                        loading.dismiss();

                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            };

            callbackCall.enqueue(mCallback);
        } catch (Exception e) {
            try {
                // -- apabila terdapat error, maka munculkan pesan gagal
                loading.dismiss();

                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e2) {
            }
        }
    }
    /**
     * Creates a new bottom sheet for each successful fetch, replacing the earlier one. Each change
     * to the search text is passed to the adapter's filter, which narrows the visible rows.
     */
    private void dialogSelectListCompany(final List<DataListCompanies> mList) {
        dialogSelectCompany = new BottomSheetDialog(FilterAsuransiActivity.this, R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        final EditText mEdtSearchCompany = (EditText)view.findViewById(R.id.mEdtCompany);
        RecyclerView mRv = (RecyclerView) view.findViewById(R.id.rvCompany);
        TextView btDialogPilihCompany = (TextView) view.findViewById(R.id.txtTutupDialogPilihCompany);
        final FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter
        // contents.
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(filterCompanyAdapter);
        mEdtSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterCompanyAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The close label dismisses the sheet without changing the current choice.
        btDialogPilihCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectCompany.dismiss();
            }
        });

        // On ACTION_DOWN the parent is told not to intercept, so a drag scrolls the list instead
        // of moving the sheet; on ACTION_UP interception is allowed again. The event is then
        // passed to the RecyclerView, and returning true marks it as handled.
        mRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        // A new company makes the old organization choice and its cached list stale, so both are
        // reset before the organization fetch starts. Because idOrg is now null, openFilterOrg
        // fetches again if this fetch returns no rows.
        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies company) {
                idCompanyPosition = company.getCompanyID();
                idOrganizationPosition=0;

                idOrg=null;
                namaOrg=null;
                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(company.getCompanyName());
                mGetOrg();
                dialogSelectCompany.dismiss();

            }
        });
        dialogSelectCompany.setContentView(view);
    }
    /**
     * Mirrors dialogSelectListCompany for organizations. Picking a row stores only the
     * organization id and name and starts no further fetch.
     */
    private void dialogSelectListOrg(final List<DataListOrgz> mList) {
        dialogSelectOrg = new BottomSheetDialog(FilterAsuransiActivity.this, R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        final EditText mEdtOrgz = (EditText)view.findViewById(R.id.mEdtSearchOrg);
        TextView btDialogPilihOrg = (TextView) view.findViewById(R.id.txtTutupDialogPilihOrg);
        final RecyclerView mRv = (RecyclerView) view.findViewById(R.id.rvOrg);
        final FilterListOrgAdapter filterOrgAdapter = new FilterListOrgAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(filterOrgAdapter);
        mEdtOrgz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterOrgAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btDialogPilihOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectOrg.dismiss();
            }
        });
        // Stores the chosen organization's id for Search to save, shows its name, and closes the
        // sheet.
        filterOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz orgz) {
                idOrganizationPosition = orgz.getOrganizationID();
                mEdtOrg.setText(orgz.getName());
                dialogSelectOrg.dismiss();
            }
        });


        // Same touch handling as the company list, so the list scrolls inside the bottom sheet.
        mRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
        // The sheet is only built here; it is shown from openFilterOrg.
        dialogSelectOrg.setContentView(view);
    }
}

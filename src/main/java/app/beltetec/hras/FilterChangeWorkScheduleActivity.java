/*
 * Collects filter criteria (company, organization, start and end date, free search text) and saves
 * them to the default SharedPreferences before closing. onCreate restores the last saved values,
 * wires the fields and buttons, and calls getEmployeeByID, whose success chains into mGetOrg with
 * the employee's company ID to build the organization sheet. The company list is fetched by
 * mGetCompany only when the company field is first tapped. Each request builds its own Retrofit
 * client and reports through one shared SweetAlertDialog spinner and MDToast messages. Each date
 * is kept twice: as yyyy-MM-dd in mStartDate/mEndDate for validation, and as display text in its
 * field.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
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
import app.beltetec.hras.model.ResponseDataEmployeeID;
import app.beltetec.hras.model.ResponseDataEmployeeIDData;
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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Form state lives in fields shared by the listeners set up in onCreate, the date picker
 * callbacks, the network callbacks and the two bottom sheets. All of it is touched on the main
 * thread, because Retrofit on Android delivers enqueue callbacks there.
 */
public class FilterChangeWorkScheduleActivity extends AppCompatActivity  {
    private EditText mEdtCompany, mEdtOrg, mEdtMulai, mEdtSelesai, mEdtSearch;
    private Button mButtonSearch, mButtonClear;
    private ArrayList<String> itemsCompany = new ArrayList<>();
    private ArrayList<String> itemsOrganization = new ArrayList<>();
    private String[] mNamaConstanta;
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    /**
     * idCompany and idOrg stay null until a non-empty list arrives from the server.
     * openFilterCompany and openFilterOrg test them for null to choose between fetching and
     * showing the sheet already built.
     */
    private Integer idCompany[],  idOrg[];
    private String[] namaCompany , namaOrg;
    /**
     * These hold the server IDs of the chosen company and organization, copied from the clicked
     * row, not list positions. 0 means nothing chosen, matching the "0" the clear button saves and
     * that onCreate treats as no saved selection.
     */
    private Integer idCompanyPosition = 0 , idOrganizationPosition = 0;
    /**
     * Filled by getEmployeeByID; its organization's company ID is the only value ever passed to
     * mGetOrg, so the organization list always belongs to the employee's own company.
     */
    private ResponseDataEmployeeIDData dataEmployee;
    /**
     * yyyy-MM-dd strings set by the picker callbacks and read by Validation.mIsValidDateyyMMdd.
     * They are saved under pref_dayoff_start/end, while the dd MMMM yyyy text shown in the fields
     * is saved separately under the start1/end1 keys.
     */
    private String mStartDate = "", mEndDate = "";
    /**
     * One spinner shared by all three requests. onCreate creates it, and isLoading recreates it if
     * it is null.
     */
    private SweetAlertDialog loading;
    /**
     * Becomes true after the first empty company list. Only later empty lists show the no-access
     * toast, so the first empty response passes silently.
     */
    private boolean isLoaded = false;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        android.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                .apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_change_work_schedule);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.title_filter_ubah_jadwal_kerja));
        // One bold span covers the whole title, from index 0 to its length.
        title.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                title.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(title);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The up arrow shown here is handled in onOptionsItemSelected, not in
                // onBackPressed.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        mEdtCompany = (EditText) findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText) findViewById(R.id.mEdtOrg);
        mEdtSearch = (EditText) findViewById(R.id.mEdtSearch);
        mEdtMulai = (EditText) findViewById(R.id.mEdtMulai);
        mEdtSelesai = (EditText) findViewById(R.id.mEdtSelesai);
        mButtonSearch = (Button) findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) findViewById(R.id.mButtonClear);

        // Created before any request can start, because mGetCompany and mGetOrg call
        // loading.show() directly, without the null check that isLoading has.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";
        // The machine-form dates are restored as well as the field text. Without them, a search
        // pressed without picking new dates would validate and save empty strings.
        mStartDate = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        // A saved ID of "0" or "" means no selection: the field stays blank and idCompanyPosition
        // stays 0. Otherwise the saved name is shown and the ID parsed back, so a second search
        // saves the same company again.
        String savedId = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if(!savedId.equals("0") && !savedId.isEmpty()){
            mEdtCompany.setText(android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(savedId);
        }
        // Same restore rule for the organization ID and name.
        savedId = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        if(!savedId.equals("0") && !savedId.isEmpty()){
            mEdtOrg.setText(android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(savedId);
        }
        // Both formatters must exist before a picker can fire, because both date callbacks format
        // with them. mViewSdf writes month names in the device's default locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // The company and organization fields open bottom sheets that are loaded on demand, and
        // the two date fields open date pickers. None of them is typed into directly.
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterCompany();
            }
        });
        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterOrg();
            }
        });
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
        // A tap has three outcomes. If exactly one date is empty, focus moves to that field and
        // nothing is saved. If both dates are filled and Validation.mIsValidDateyyMMdd(mStartDate,
        // mEndDate) returns false, a warning toast appears and nothing is saved. In every other
        // case, including both dates empty, all filter values are saved and the screen closes.
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset errors.
                mEdtCompany.setError(null);

                View focusView = null;

                String mSelectedCompany = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                String mSelectedOrg = mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String mSelectedStartDate = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String mSelectedEndDate = mEdtSelesai.getText().toString();

                // Company must be filled.
                if (TextUtils.isEmpty(mSelectedCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                // cancel1 and cancel2 record which date is empty. When both are empty, focusView
                // ends on the end-date field, but neither of the first two branches below is
                // taken, so the save branch runs.
                boolean cancel1 = false, cancel2 = false;
                if(TextUtils.isEmpty(mSelectedStartDate)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel1 = true;
                }
                if(TextUtils.isEmpty(mSelectedEndDate)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel2 = true;
                }

                // True exactly when one date is empty. focusView is then non-null, because that
                // field's block above set it.
                if((cancel1 == true && cancel2 == false) || (cancel1 == false && cancel2 == true))
                {
                    // Only one of the dates is filled; focus the empty one.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                }
                else if(cancel1 == false && cancel2 == false &&
                        !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)){
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
                else{
                    // Clear errors and save the filter
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);

                    // One editor writes every key and commits with apply(), which writes to disk
                    // asynchronously. Both IDs, both names and both forms of each date are stored
                    // so onCreate can rebuild the form. FILTER_BACK_FLAG marks that the screen was
                    // closed through a search.
                    android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                            .apply();

                    // The screen closes only after the preferences edit has been applied.
                    finish();
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets the form and the saved filter but keeps the screen open. IDs are
                // saved as "0", the value onCreate reads as no selection, and
                // pref_dayoff_end_shadow is emptied as well. pref_onbackpress_filter is not
                // touched here.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                idCompanyPosition = 0;
                idOrganizationPosition = 0;
                android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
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
                // The machine-form dates are reset too, because the picker callbacks are the only
                // other code that sets them and validation reads them.
                mStartDate = "";
                mEndDate = "";
            }
        });
        // Starts the employee request at once, and its success loads the organization list. The
        // org sheet is therefore usually built before the user taps the field.
        getEmployeeByID();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width - 30;
        // Keeps the soft keyboard hidden when the window first gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow writes the same empty marker as onBackPressed and then calls
        // super.onBackPressed directly, so this class's own onBackPressed does not run. Every
        // item, home included, still goes through the default handling afterwards.
        if (item.getItemId() == android.R.id.home) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit()
                    .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                    .apply();
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both are assigned in onCreate. sdf produces the stored yyyy-MM-dd form and mViewSdf the
     * displayed dd MMMM yyyy form.
     */
    private DateFormat sdf, mViewSdf;
    /*
* Open date picker for the start date
* */
    private void openDatePickerTanggalMulai(){
        Calendar cal = Calendar.getInstance();
        Calendar cal1 = Calendar.getInstance();

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        DatePickerDialog dpDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                // DatePicker months are zero-based, so m=0 becomes month 1, padded to "01". Days
                // below 10 also get a leading zero, so d=5 gives "05" and d=12 stays "12".
                int month = m + 1;
                String day = d > 9 ? String.valueOf(d) : "0" + String.valueOf(d);
                String bulan = month > 9 ? String.valueOf(month) : "0" + String.valueOf(month);
                String tanggal = String.valueOf(y) + "-" + bulan + "-" + day;

                // The string is parsed with the same pattern sdf formats with. A ParseException
                // only prints a stack trace, leaving mStartDate and the field unchanged.
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");

                Date d1 = null;
                try {
                    d1 = parser.parse(tanggal);
                    mStartDate = sdf.format( d1.getTime());
                    mEdtMulai.setText(mViewSdf.format( d1.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day);
        dpDialog.show();
    }

    /**
     * Same flow as openDatePickerTanggalMulai, including month and day padding, but it fills
     * mEndDate and the end field.
     */
    private void openDatePickerTanggalSelesai(){
        Calendar cal = Calendar.getInstance();

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        DatePickerDialog dpDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                int month = m + 1;
                String day = d > 9 ? String.valueOf(d) : "0" + String.valueOf(d);
                String bulan = month > 9 ? String.valueOf(month) : "0" + String.valueOf(month);
                String tanggal = String.valueOf(y) + "-" + bulan + "-" + day;

                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");

                Date d1 = null;
                try {
                    d1 = parser.parse(tanggal);
                    mEndDate = sdf.format( d1.getTime());
                    mEdtSelesai.setText(mViewSdf.format( d1.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day);
        dpDialog.show();
    }

    private void openFilterCompany(){
        // On the first tap idCompany is still null, so mGetCompany fetches the list and shows the
        // sheet itself. Later taps reuse the built sheet, so the list is fetched once per screen
        // unless every response so far was empty or failed.
        if(idCompany == null)
            mGetCompany();
        else
            dialogSelectCompany.show();
    }

    private void openFilterOrg(){
        // If the employee has not loaded yet, the employee request is repeated, which chains into
        // mGetOrg. If the employee is loaded but no organization list has arrived, mGetOrg is
        // called again. Neither path opens the sheet, because mGetOrg only builds it; it appears
        // on a later tap once idOrg is set.
        if(dataEmployee == null)
            getEmployeeByID();
        else{
            if(idOrg == null)
                mGetOrg(String.valueOf(dataEmployee
                        .getOrganization().getCompanyID()));
            else
                dialogSelectOrg.show();
        }
    }

    //loading
    private void isLoading(boolean flag) {
        // The dialog is rebuilt with the same settings as in onCreate if the field is null.
        if (loading == null) {
            loading = new SweetAlertDialog(FilterChangeWorkScheduleActivity.this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }
        // The isShowing check keeps an already raised spinner from being shown a second time;
        // false dismisses it.
        if (flag) {
            if (!loading.isShowing())
                loading.show();
        }
        else
            loading.dismiss();
    }

    /*
    GET COMPANY
     */
    private void mGetCompany() {
        try{
            // Requests the companies for the role CanApproveChangeShift, with the saved token
            // passed separately. A non-empty list rebuilds the ID, name and label collections,
            // builds the sheet and shows it. An empty list shows the no-access toast except the
            // first time, and any error or failure shows the loading-error toast.
            loading.show();
            String mToken = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> data = new HashMap<>();
            data.put("role","CanApproveChangeShift");
            // Each request gets a new client whose connect, read and write timeouts are each
            // AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitApiService = new Retrofit.Builder().baseUrl(this.getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService = retrofitApiService.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = apiService.getCompanies(data
                    , mToken);
            // enqueue runs the call off the main thread, and Retrofit on Android posts both
            // callbacks back to it. That is why they can update views and show dialogs directly.
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    if(response.isSuccessful()){
                        // getErrCode's value is unboxed into an int here; 0 is the only success
                        // code this class accepts.
                        int errCode = response.body().getErrCode();
                        loading.dismiss();
                        if(errCode == 0){
                            if(response.body().getData().size()>0) {
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<String>();
                                // The parallel arrays are sized to the list, and index i of each
                                // comes from row i. A response with 3 companies gives idCompany
                                // and namaCompany length 3 and itemsCompany 3 entries.
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }
                                // The sheet must be built before show(), because
                                // dialogSelectListCompany only builds it and assigns
                                // dialogSelectCompany.
                                dialogSelectListCompany(response.body().getData());
                                dialogSelectCompany.show();
                            } else {
                                loading.dismiss();
                                // The first empty list only flips isLoaded. From the second empty
                                // list onward the no-access toast appears.
                                if(isLoaded){
                                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                                else{
                                    isLoaded = true;
                                }
                            }
                        }
                        else {
                            // Any exception thrown while dismissing or toasting is caught and
                            // dropped, so the callback ends without propagating it.
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                        }
                        // The spinner is dismissed again here, after whichever errCode branch ran.
                        loading.dismiss();
                    }
                    else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                }
            });
        }
        catch (Exception e){
            try {
                loading.dismiss();
                // print return IF CAN'T PARSE JSON OR EXCEPTION IN THIS CLASS
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {

            }
        }
    }

    /*
  GET Employee data, then its company's organizations
   */
    private void getEmployeeByID(){
        // Fetches the logged-in employee with the saved token and employee ID. On errCode 0 with
        // data, it stores dataEmployee and hands straight on to mGetOrg, leaving the spinner up
        // for that request to dismiss. Every other outcome hides the spinner and shows a toast,
        // preferring the server's message when it is non-empty.
        try {
            isLoading(true);
            String mToken = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String employeeID = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            // Get Data
            Retrofit apiService = new Retrofit.Builder().baseUrl(FilterChangeWorkScheduleActivity.this.getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface mInterface = apiService.create(RegisterAPIInterface.class);
            Call<ResponseDataEmployeeID> call = mInterface.getEmployeeID(mToken, employeeID);
            call.enqueue(new Callback<ResponseDataEmployeeID>() {
                @Override
                public void onResponse(Call<ResponseDataEmployeeID> call, Response<ResponseDataEmployeeID> response) {
                    if(response.isSuccessful()){
                        // 0L is boxed to a Long, so this matches only when getErrCode returns a
                        // Long equal to zero; an Integer zero would not be equal.
                        if(response.body().getErrCode().equals(0L)){
                            if(response.body().getData() != null){
                                dataEmployee = response.body().getData();
                                // Chaining here guarantees that dataEmployee is set before mGetOrg
                                // reads its organization's company ID.
                                mGetOrg(String.valueOf(dataEmployee.getOrganization().getCompanyID()));
                            }
                            else{
                                isLoading(false);
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                        else{
                            isLoading(false);
                            // The server's message is shown only if it is non-null and non-empty;
                            // otherwise the generic loading-error text is used.
                            if(response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")){
                                MDToast.makeText(getBaseContext(), response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                            else {
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    }
                    else{
                        isLoading(false);
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataEmployeeID> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        }
        catch (Exception ex){
            isLoading(false);
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }
    /*
  GET Org
   */
    public  void mGetOrg(String ID)
    {
        try{
            loading.show();
            String mToken = android.preference.PreferenceManager.getDefaultSharedPreferences(FilterChangeWorkScheduleActivity.this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> data = new HashMap<>();
            // CompanyId travels as a string. Both callers pass String.valueOf of the employee's
            // company ID.
            data.put("CompanyId", ID);
            data.put("role","CanApproveChangeShift");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitApiService = new Retrofit.Builder().baseUrl(FilterChangeWorkScheduleActivity.this.getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService = retrofitApiService.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = apiService.getOrg(data
                    , mToken);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if(response.isSuccessful()){
                        int errCode = response.body().getErrCode();

                        if(errCode == 0){
                            if(response.body().getData().size()>0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<String>();
                                // As with the companies, the arrays are parallel and sized to the
                                // list, so index i in idOrg and namaOrg always describes the same
                                // row.
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }
                                // Only the sheet is built here; opening it is left to
                                // openFilterOrg on a later tap.
                                dialogSelectListOrg(response.body().getData());
                            }
                        }
                        else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                        }
                        loading.dismiss();
                    }
                    else {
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
        }
        catch (Exception e){
            try {
                loading.dismiss();
                // print return IF CAN'T PARSE JSON OR EXCEPTION IN THIS CLASS
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Builds the company sheet and its filterable list but does not show it. Showing it is left to
     * the callers.
     */
    private void dialogSelectListCompany(List<DataListCompanies> results){
        dialogSelectCompany = new BottomSheetDialog(FilterChangeWorkScheduleActivity.this, R.style.SheetDialog);
        View sheetView = this.getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        final EditText edtCompany = sheetView.findViewById(R.id.mEdtCompany);
        final RecyclerView rvCompany = sheetView.findViewById(R.id.rvCompany);

        final TextView txtTutup = sheetView.findViewById(R.id.txtTutupDialogPilihCompany);

        // The adapter receives the full list; the search box below narrows what it shows.
        final FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(results);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FilterChangeWorkScheduleActivity.this);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(mLayoutManager);

        rvCompany.setAdapter(filterCompanyAdapter);

        edtCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke passes the whole current text to the adapter's filter, so
                // deleting characters widens the visible rows again.
                filterCompanyAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectCompany.dismiss();
            }
        });

        // On ACTION_DOWN the parent is asked not to intercept, so drags scroll the list instead of
        // being taken by an enclosing container. ACTION_UP hands interception back. The event is
        // then passed to the list itself, and true is returned so the touch counts as consumed.
        rvCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event2) {
                final int action = event2.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events once again.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                v.onTouchEvent(event2);
                return true;
            }
        });
        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies data) {
                // Search saves this company ID under pref_dayoff_search_idCompany.
                idCompanyPosition = data.getCompanyID();
                // Picking a company only updates the form; nothing is saved until the search
                // button is pressed. The organization list is not reloaded here.
                mEdtCompany.setText(data.getCompanyName());
                dialogSelectCompany.dismiss();
            }
        });
        // Each call creates a fresh BottomSheetDialog and assigns it to dialogSelectCompany, so
        // the field always refers to the sheet for the latest list.
        dialogSelectCompany.setContentView(sheetView);
    }

    private void dialogSelectListOrg(List<DataListOrgz> results){
        // Builds a new sheet over the given list, the same way as for companies: a search box that
        // filters rows, a close link, a row click that stores the organization ID and name, and
        // the same scroll handling. It does not show the sheet.
        dialogSelectOrg = new BottomSheetDialog(FilterChangeWorkScheduleActivity.this, R.style.SheetDialog);
        View sheetView = this.getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        final EditText edtOrg = sheetView.findViewById(R.id.mEdtSearchOrg);
        final TextView txtTutup = sheetView.findViewById(R.id.txtTutupDialogPilihOrg);
        final RecyclerView rvOrg = sheetView.findViewById(R.id.rvOrg);

        final FilterListOrgAdapter orgAdapter = new FilterListOrgAdapter(results);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FilterChangeWorkScheduleActivity.this);

        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(mLayoutManager);
        rvOrg.setAdapter(orgAdapter);
        edtOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                orgAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectOrg.dismiss();
            }
        });

        // Both adapters in this class get a row click listener, the company one in dialogSelectListCompany.
        orgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz data) {
                // The organization ID goes into idOrganizationPosition, which the search button
                // saves under pref_dayoff_search_idOrganization alongside the name shown in the
                // field.
                idOrganizationPosition = data.getOrganizationID();
                mEdtOrg.setText(data.getName());
                dialogSelectOrg.dismiss();
            }
        });

        // Same touch handling as the company list, so drags inside the sheet scroll the
        // organization rows.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event2) {
                final int action = event2.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events once again.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                v.onTouchEvent(event2);
                return true;
            }
        });
        // The content is set last, once the list, filter and listeners are wired; the fresh dialog
        // replaces any earlier dialogSelectOrg.
        dialogSelectOrg.setContentView(sheetView);
    }
}

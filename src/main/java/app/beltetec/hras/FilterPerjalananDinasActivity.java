/*
 * Edits a set of list filters (company, organization, start and end date, search text and a status
 * label) and keeps them in the default SharedPreferences, which onCreate reads back to refill the
 * form. Company and organization choices come from two Retrofit requests: onStart loads the
 * companies, picking a company requests that company's organizations, and each response fills
 * parallel id/name arrays and builds a searchable bottom sheet. The id arrays double as loaded
 * flags, so a tap on a field while its array is null sends a request instead of showing a sheet.
 * One shared progress dialog covers each request. Search validates the dates, writes every filter
 * key and finishes; Clear resets the fields and keys but keeps the screen open.
 */
package app.beltetec.hras;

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
import android.widget.Button;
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
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.PickerUtils;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class FilterPerjalananDinasActivity extends AppCompatActivity {
    private EditText mEdtSelesai;
    private EditText mEdtMulai;
    private EditText mEdtStatus;
    private EditText mEdtSearch;
    private EditText mEdtCompany;
    private EditText mEdtOrg;
    /**
     * Dates in the stored query format, read from preferences in onCreate, recomputed from the
     * date fields on each Search tap and reset to empty by Clear.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private Button mButtonSearch;
    private Button mButtonClear;
    private String[] mNamaConstanta;
    /**
     * Set to 0 by Clear; nothing in this screen reads it back.
     */
    private int mIdConstanta;
    /**
     * Despite the names these hold the selected company and organization IDs taken from the API
     * data, not list positions; 0 means nothing is selected, and that is the value Clear stores.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;
    /**
     * Filled in step with idCompany/idOrg by the list responses, so index i of a name array
     * belongs to index i of the matching id array.
     */
    private String[] namaCompany, namaOrg;
    /**
     * Null until a non-empty list arrives; openFilterCompany and openFilterOrg use null to decide
     * between fetching and showing the sheet, and choosing a company sets idOrg back to null.
     */
    private Integer[] idCompany, idOrg;
    /**
     * Rebuilt on every successful list response, so each new list replaces the previous sheet and
     * its adapter.
     */
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    /**
     * Created lazily by isLoading and reused for every request.
     */
    private SweetAlertDialog loading;
    private ArrayList<String> itemsCompany = new ArrayList<>();
    private ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * Stays false until the first empty company list arrives, which lets mGetCompany stay silent
     * about that first empty result.
     */
    private boolean isLoaded = false;

    private DateFormat sdf;
    private DateFormat mViewSdf;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible again, not only after creation, so the
        // company list is re-requested on every return to this screen.
        mGetCompany();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_perjalanan_dinas);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.title_filter_perjalanan_dinas));
        // Bolds the whole title by spanning from 0 to the builder's length.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(builder);
        if (getSupportActionBar() != null) {
            // Always true on any API level that AppCompat supports, so the back arrow setup always
            // runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mEdtSelesai = (EditText) findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) findViewById(R.id.mEdtSearch);
        mEdtStatus = (EditText) findViewById(R.id.mEdtStatus);
        mEdtCompany = (EditText) findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText) findViewById(R.id.mEdtOrg);
        mButtonSearch = (Button) findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) findViewById(R.id.mButtonClear);

        // Query-format dates; Search writes them under these keys and Clear blanks them.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_end), "");

        // The date fields are filled from the second pair of keys, which Search writes from the
        // same date conversion.
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_end1), ""));

        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search), ""));

        String idStatus = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // Maps the stored status code to its label; a code other than "0" to "3", including the
        // empty default, leaves the field as it is in the layout.
        if (idStatus.equals("0")) {
            mEdtStatus.setText("Semua Status");
        } else if (idStatus.equals("1")) {
            mEdtStatus.setText("Menunggu");
        } else if (idStatus.equals("2")) {
            mEdtStatus.setText("Disetujui");
        } else if (idStatus.equals("3")) {
            mEdtStatus.setText("Ditolak");
        }
        // This local String hides the Integer[] field of the same name; the field is not touched
        // here. Integer.valueOf needs a numeric string, and Search and Clear both store numeric
        // strings under this key.
        String idCompany = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        // "0" is the no-selection value written by Clear, so only a real ID restores the saved
        // name and the selected ID.
        if (!idCompany.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(idCompany);
        }
        String idOrg = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        if (!idOrg.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(idOrg);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");


        // Both pickers go through the load-or-show helpers, so the first tap may only start a
        // request.
        mEdtCompany.setOnClickListener(view -> openFilterCompany());
        mEdtOrg.setOnClickListener(view -> openFilterOrg());

        mEdtMulai.setOnClickListener(view -> PickerUtils.openDatePicker(mEdtMulai, this));
        mEdtSelesai.setOnClickListener(view -> PickerUtils.openDatePicker(mEdtSelesai, this));
        mButtonSearch.setOnClickListener(view -> {
            mEdtCompany.setError(null);
            String tempCompany = mEdtCompany.getText().toString();
            mEdtOrg.setError(null);
            String mTempOrg = mEdtOrg.getText().toString();
            mEdtMulai.setError(null);
            String mTempMulai = mEdtMulai.getText().toString();
            mEdtSelesai.setError(null);
            String mTempSelesai = mEdtSelesai.getText().toString();
            // Converted before any check so the date order test below can compare the query-format
            // values.
            mStartDate = DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(mTempMulai);
            mEndDate = DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(mTempSelesai);

            View focusView = null;
            // The company check runs first so that, when a date is also missing, focusView ends up
            // on the empty date field rather than the company field.
            if (TextUtils.isEmpty(tempCompany)) {
                mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEdtCompany;
            }
            // Flags instead of booleans; with both set to 0 or both set to 1 the dates count as
            // consistent. Example: start filled and end empty gives 0 and 1, so the first branch
            // below focuses mEdtSelesai.
            int emptyStartDate = 0;
            int emptyEndDate = 0;
            if (TextUtils.isEmpty(mTempMulai)) {
                mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEdtMulai;
                emptyStartDate = 1;
            }
            if (TextUtils.isEmpty(mTempSelesai)) {
                mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEdtSelesai;
                emptyEndDate = 1;
            }
            // Only one of the two dates filled in: ask for the other one
            if ((emptyStartDate == 1 && emptyEndDate == 0) || (emptyStartDate == 0 && emptyEndDate == 1)) {
                mEdtCompany.setError(null);
                focusView.requestFocus();
            } else if (emptyStartDate == 0 && emptyEndDate == 0
                    && Validation.mIsValidDateyyMMdd(mStartDate, mEndDate) == false) {
                mEdtCompany.setError(null);
                MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.title_tgl_mulai_lebih_besar),
                        MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                mEdtCompany.setError(null);
                mEdtMulai.setError(null);
                mEdtSelesai.setError(null);
                mEdtOrg.setError(null);
                // apply() writes in the background, so finish() right after it does not wait for
                // the disk; the values are already in memory for the next read.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search),
                                Validation.mGetText(mEdtSearch))
                        .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                        .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                        .putString(getResources().getString(R.string.pref_dayoff_start1),
                                DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(Validation.mGetText(mEdtMulai)))
                        .putString(getResources().getString(R.string.pref_dayoff_end1),
                                DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(Validation.mGetText(mEdtSelesai)))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),
                                String.valueOf(idCompanyPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),
                                String.valueOf(idOrganizationPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),
                                Validation.mGetText(mEdtCompany))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),
                                Validation.mGetText(mEdtOrg))
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                        .apply();
                finish();
            }
        });
        // Clears the form and the stored keys but does not finish, so the user can still pick new
        // values and press Search.
        mButtonClear.setOnClickListener(view -> {
            mEdtCompany.setText("");
            mEdtOrg.setText("");
            mEdtMulai.setText("");
            mEdtSelesai.setText("");
            mEdtSearch.setText("");
            // Only the label is reset; the stored status key is not among the keys rewritten
            // below.
            mEdtStatus.setText("Semua Status");
            mIdConstanta = 0;
            idCompanyPosition = 0;
            idOrganizationPosition = 0;
            // Besides the keys Search writes, this also blanks pref_dayoff_end_shadow; the ID keys
            // get "0" rather than "" so onCreate treats them as unselected.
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
                    .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                    .apply();
            mStartDate = "";
            mEndDate = "";
        });
    }

    /**
     * With no company list loaded yet this only sends the request; the response builds
     * dialogSelectCompany without showing it, so the sheet appears on a later tap.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show();
        }
    }

    private void openFilterOrg() {
        // The organization list depends on the chosen company, so the company field must hold text
        // first; otherwise a warning toast is shown.
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            // idOrg is set back to null whenever a company is picked, which forces a new request
            // for that company here.
            if (idOrg == null) {
                mGetOrg();
            } else {
                dialogSelectOrg.show();
            }
        } else {
            MDToast.makeText(getApplicationContext(),
                    getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back: the activity closes without writing any preferences.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the companies for the token stored in preferences and turns a non-empty list into the
     * company sheet. Retrofit delivers the callbacks on the main thread on Android, so they can
     * update views and dialogs directly. Every path through the callbacks dismisses the progress
     * dialog.
     */
    public void mGetCompany() {
        isLoading(true);
        String token = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getResources().getString(R.string.pref_token), "");

        Map<String, String> headers = new HashMap<>();
        // Sent as a request header alongside the token; the server decides which companies come
        // back.
        headers.put("role", "CanApproveDayOff");

        // A new client and Retrofit instance are built on every call, each with the same
        // TIMEOUT_REQUEST limit in seconds for connecting, reading and writing.
        OkHttpClient mClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPIInterface service = mRetrofit.create(RegisterAPIInterface.class);
        Call<ResponseDataListCompanies> mCall = service.getCompanies(headers, token);
        mCall.enqueue(new Callback<ResponseDataListCompanies>() {
            @Override
            public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP status is not enough: errCode must also be 0, and any
                    // other value shows the loading error toast.
                    int errCode = response.body().getErrCode();
                    isLoading(false);
                    if (errCode == 0) {
                        if (response.body().getData().size() > 0) {
                            // The old arrays and list are replaced, never added to, so a repeated
                            // load does not keep earlier companies.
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
                            // Builds the sheet with the full data list, but does not show it;
                            // openFilterCompany shows it on a later tap.
                            openDialogSelectListCompany(response.body().getData());
                        } else {
                            isLoading(false);
                            // The first empty result comes from onStart; only warn on later requests
                            if (isLoaded){
                                MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.title_tidak_ada_hak_akses),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            } else {
                                isLoaded = true;
                            }
                        }
                    } else {
                        // Any exception from dismissing the dialog or showing the toast is caught
                        // and dropped here and in the other error paths.
                        try {
                            isLoading(false);
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                    // Repeats the dismissal for the branches above; dismissing an already closed
                    // dialog has no visible effect.
                    isLoading(false);
                } else {
                    try {
                        isLoading(false);
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                try {
                    isLoading(false);
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds, but does not show, the company bottom sheet. The adapter gets the raw response list,
     * and the search box filters it on each text change through the adapter's Filter.
     */
    private void openDialogSelectListCompany(List<DataListCompanies> mData) {
        dialogSelectCompany = new BottomSheetDialog(this, R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);

        EditText mEdtLMS = (EditText) view.findViewById(R.id.mEdtCompany);
        RecyclerView mRvLMS = (RecyclerView) view.findViewById(R.id.rvCompany);
        TextView mTextClose = (TextView) view.findViewById(R.id.txtTutupDialogPilihCompany);

        FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(mData);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRvLMS.setHasFixedSize(true);
        mRvLMS.setLayoutManager(manager);
        mRvLMS.setAdapter(filterCompanyAdapter);
        mEdtLMS.addTextChangedListener(new TextWatcher() {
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
        mTextClose.setOnClickListener(v -> dialogSelectCompany.dismiss());
        // Keep the bottom sheet from intercepting the list's scroll gestures
        mRvLMS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                view.onTouchEvent(motionEvent);
                return true;
            }
        });
        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies data) {
                // The ID must be stored before mGetOrg runs, because that request sends
                // idCompanyPosition as its CompanyId header.
                idCompanyPosition = data.getCompanyID();
                // Clears every trace of the previous company's organizations so that an
                // organization from another company cannot stay selected or cached.
                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;

                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(data.getCompanyName());
                // Starts the organization request at once; its response builds dialogSelectOrg, so
                // a later tap on the organization field can show the sheet straight away.
                mGetOrg();
                dialogSelectCompany.dismiss();
            }
        });
        dialogSelectCompany.setContentView(view);
    }

    /**
     * Loads the organizations of the company in idCompanyPosition and builds the organization
     * sheet from a non-empty result. The outer try catches errors thrown while building or sending
     * the request and reports them with the same error toast as a failed response.
     */
    public void mGetOrg() {
        try {
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(FilterPerjalananDinasActivity.this)
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> headers = new HashMap<>();
            headers.put("CompanyId", String.valueOf(idCompanyPosition));
            // This request sends a different role header from the company request.
            headers.put("role", "CanViewAttendance");

            OkHttpClient mClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = mRetrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> mCall = service.getOrg(headers, token);
            mCall.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        int errCode = response.body().getErrCode();
                        if (errCode == 0) {
                            // An empty list shows no message; only the progress dialog is closed
                            // below.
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
                                // Builds the sheet without showing it; openFilterOrg shows it on
                                // the next tap.
                                openDialogSelectListOrg(response.body().getData());
                            }
                        } else {
                            try {
                                isLoading(false);
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                        // loading always exists at this point, since isLoading(true) created it
                        // before the request was sent.
                        loading.dismiss();
                    } else {
                        try {
                            isLoading(false);
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        isLoading(false);
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception exception) {
            try {
                isLoading(false);
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds, but does not show, the organization sheet, with the same search filtering and touch
     * handling as the company sheet.
     */
    private void openDialogSelectListOrg(List<DataListOrgz> data) {
        dialogSelectOrg = new BottomSheetDialog(this, R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);

        EditText mEdtLMS = (EditText) view.findViewById(R.id.mEdtSearchOrg);
        TextView mTextClose = (TextView) view.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView mRvLMS = (RecyclerView) view.findViewById(R.id.rvOrg);

        FilterListOrgAdapter mFilterOrgAdapter = new FilterListOrgAdapter(data);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRvLMS.setHasFixedSize(true);
        mRvLMS.setLayoutManager(manager);
        mRvLMS.setAdapter(mFilterOrgAdapter);
        mEdtLMS.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mFilterOrgAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTextClose.setOnClickListener(v -> dialogSelectOrg.dismiss());
        mFilterOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz data) {
                // Only the selected ID and the field text change; the company choice and the
                // loaded organization list stay as they are.
                idOrganizationPosition = data.getOrganizationID();
                mEdtOrg.setText(data.getName());
                dialogSelectOrg.dismiss();
            }
        });
        // Keep the bottom sheet from intercepting the list's scroll gestures
        mRvLMS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                view.onTouchEvent(motionEvent);
                return true;
            }
        });
        dialogSelectOrg.setContentView(view);
    }

    /**
     * Shows or hides the one shared progress dialog. It is built on first use and cannot be
     * cancelled by the user, so it stays up until a request path dismisses it.
     */
    private void isLoading(boolean status) {
        if (loading == null) {
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }

        if (status) {
            // The isShowing check stops a second show call while the dialog is already visible.
            if (loading.isShowing() == false) loading.show();
        } else {
            loading.dismiss();
        }
    }
}

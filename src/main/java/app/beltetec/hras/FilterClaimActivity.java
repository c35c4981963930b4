/*
 * Restores the last saved filter from the default SharedPreferences into the fields and the id
 * fields when the screen opens, then lets the user edit it and commit or wipe it as a whole. The
 * company and organization fields open bottom sheets whose lists are fetched from the server on
 * first use and kept for later taps. A new company discards the cached organization sheet, since
 * that list is requested by company id. Each date is held twice: the yyyy-MM-dd string in
 * mStartDate or mEndDate for checking and storage, and the readable text in its field.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.view.View;
import android.view.WindowManager;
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
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
 * Filter screen of ClaimActivity: name, company, organization and date range, kept in the
 * default SharedPreferences under the pref_dayoff_* keys that ClaimActivity's chips and both tabs
 * read. Search saves them with the back flag and closes; ClaimActivity's onResume then reloads.
 * The status is picked in ClaimActivity's own sheet, so the layout's status field is hidden here.
 */
public class FilterClaimActivity extends AppCompatActivity {

    /**
     * mEdtMulai and mEdtSelesai hold the start and end dates in the dd MMMM yyyy form; tapping
     * either one opens a date picker rather than relying on typed text.
     */
    private EditText mEdtSearch, mEdtCompany, mEdtOrg, mEdtMulai, mEdtSelesai;
    /**
     * Modal progress dialog for the company and organization requests; setCancelable(false) in
     * onCreate keeps it up until a callback dismisses it, which both callbacks do on success and
     * on failure.
     */
    private SweetAlertDialog loading;
    /** yyyy-MM-dd, or "" while no date is chosen; the fields show the dd MMMM yyyy form. */
    private String mStartDate = "", mEndDate = "";
    /**
     * sdf gives the stored yyyy-MM-dd form and mViewSdf the displayed form; both are set in
     * onCreate and used only when a date is picked.
     */
    private DateFormat sdf, mViewSdf;
    /** Server ids of the chosen company and organization; 0 means none. */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;
    /**
     * Each sheet is built once, after its list first loads, and reshown on later taps; null means
     * the list must be fetched again. dialogSelectOrg is set back to null whenever the company
     * changes or Clear runs, while dialogSelectCompany is kept.
     */
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The day-off filter layout is reused here, which is why its status field is hidden a few
        // lines below.
        setContentView(R.layout.activity_filter_day_off);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_claim));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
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

        mEdtSearch = findViewById(R.id.mEdtSearch);
        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        Button mButtonSearch = findViewById(R.id.mButtonSearch);
        Button mButtonClear = findViewById(R.id.mButtonClear);
        // The status field sits in a TextInputLayout (its frame's parent).
        ((View) findViewById(R.id.mEdtStatus).getParent().getParent()).setVisibility(View.GONE);

        // Built once and shared by both list requests, so only one request is expected to run at a
        // time.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // The previous search comes back with both forms of each date.
        mStartDate = pref(R.string.pref_dayoff_start);
        mEndDate = pref(R.string.pref_dayoff_end);
        mEdtMulai.setText(pref(R.string.pref_dayoff_start1));
        mEdtSelesai.setText(pref(R.string.pref_dayoff_end1));
        mEdtSearch.setText(pref(R.string.pref_dayoff_search));
        // "0" (or nothing stored) means no company or organization was chosen.
        String idCompanyPref = pref(R.string.pref_dayoff_search_idCompany);
        // The Search button stores ids with String.valueOf, so Integer.valueOf reads them back;
        // for example a stored "12" restores id 12 and shows the saved company name. A blank value
        // from a screen never searched is skipped by the isEmpty test.
        if (!idCompanyPref.equals("0") && !idCompanyPref.isEmpty()) {
            mEdtCompany.setText(pref(R.string.pref_dayoff_search_namaCompany));
            idCompanyPosition = Integer.valueOf(idCompanyPref);
        }
        String idOrgPref = pref(R.string.pref_dayoff_search_idOrganization);
        if (!idOrgPref.equals("0") && !idOrgPref.isEmpty()) {
            mEdtOrg.setText(pref(R.string.pref_dayoff_search_namaOrganization));
            idOrganizationPosition = Integer.valueOf(idOrgPref);
        }

        // The first tap fetches and builds the sheet; later taps reuse it, so the company list is
        // not refreshed while the screen stays open, even after Clear.
        mEdtCompany.setOnClickListener(v -> {
            if (dialogSelectCompany == null) {
                mGetCompany();
            } else {
                dialogSelectCompany.show();
            }
        });
        // The check reads the company field's text, which is filled only together with
        // idCompanyPosition, either from the saved preferences or from a pick in the sheet.
        mEdtOrg.setOnClickListener(v -> {
            // Organizations are listed per company, so a company comes first.
            if (TextUtils.isEmpty(mEdtCompany.getText().toString())) {
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu),
                        MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else if (dialogSelectOrg == null) {
                // mGetOrg sends the current idCompanyPosition, so the sheet it builds lists that
                // company's organizations until the company changes.
                mGetOrg();
            } else {
                dialogSelectOrg.show();
            }
        });
        // true targets the start date and mStartDate, false the end date and mEndDate.
        mEdtMulai.setOnClickListener(v -> openDatePicker(true));
        mEdtSelesai.setOnClickListener(v -> openDatePicker(false));

        mButtonSearch.setOnClickListener(v -> {
            mEdtMulai.setError(null);
            mEdtSelesai.setError(null);
            // Example: a start date picked and the end left empty gives noStart false and noEnd
            // true, so the second branch marks the end field and nothing is saved.
            boolean noStart = TextUtils.isEmpty(mEdtMulai.getText().toString());
            boolean noEnd = TextUtils.isEmpty(mEdtSelesai.getText().toString());
            // A range needs both ends, in order; no dates at all is a search without a range.
            if (noStart && !noEnd) {
                mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                mEdtMulai.requestFocus();
            } else if (noEnd && !noStart) {
                mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                mEdtSelesai.requestFocus();
            } else if (!noStart && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar),
                        MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                // All keys go through one editor and one apply(), so a reader sees either the
                // whole previous filter or the whole new one. Ids are stored as decimal strings
                // with 0 for none, matching the parse in onCreate, and the back flag marks that a
                // search was made.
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
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                        .apply();
                // finish() closes the screen without going through onBackPressed, so the flag just
                // written is left in place.
                finish();
            }
        });
        // Clear resets the saved filter at once and keeps the screen open.
        mButtonClear.setOnClickListener(v -> {
            // Fields and backing state are reset together, so a later Search stores 0 ids and
            // empty dates rather than stale ones.
            mEdtSearch.setText("");
            mEdtCompany.setText("");
            mEdtOrg.setText("");
            mEdtMulai.setText("");
            mEdtSelesai.setText("");
            mStartDate = "";
            mEndDate = "";
            idCompanyPosition = 0;
            idOrganizationPosition = 0;
            // No company is selected any more, so the cached organization sheet is dropped; the
            // company sheet stays for reuse.
            dialogSelectOrg = null;
            // The stored values are reset to the same forms onCreate treats as nothing chosen:
            // empty strings and "0" ids. pref_onbackpress_filter is not written here.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putString(getResources().getString(R.string.pref_dayoff_search), "")
                    .putString(getResources().getString(R.string.pref_dayoff_start), "")
                    .putString(getResources().getString(R.string.pref_dayoff_end), "")
                    .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                    .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                    .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                    .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                    .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                    .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                    .apply();
        });

        // Keep the keyboard down until a field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Leaving by back clears the back flag, so ClaimActivity reloads only after a search.
     */
    @Override
    public void onBackPressed() {
        // super finishes the activity first; the apply below still runs within the same call.
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is routed through onBackPressed, so it also clears the
        // back flag.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // A missing or empty language preference falls back to "en". The wrapped context is
        // attached before onCreate, so the layout and strings are loaded through it.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang.equals("") ? "en" : lang));
    }

    private String pref(int key) {
        // A missing key reads as "", which callers here treat as nothing chosen. Keys are string
        // resources, so screens reading this filter must use the same resource ids.
        return PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(key), "");
    }

    /** The picker opens on today; the chosen day goes into the field and the yyyy-MM-dd string. */
    private void openDatePicker(final boolean start) {
        // The picker always opens on today's date, not on the date chosen before.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // The fresh Calendar keeps the current time of day, which both formats drop. The
            // picker's zero-based month goes straight into Calendar.set, which uses the same base,
            // so month index 2 is stored as 03.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            if (start) {
                mStartDate = sdf.format(picked.getTime());
                mEdtMulai.setText(mViewSdf.format(picked.getTime()));
            } else {
                mEndDate = sdf.format(picked.getTime());
                mEdtSelesai.setText(mViewSdf.format(picked.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private RegisterAPIInterface api() {
        // TIMEOUT_REQUEST applies in seconds to connecting, reading and writing. A new client and
        // Retrofit instance are built on every call of api().
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        // The base URL comes from resources, and Gson maps the JSON body onto the Response* model
        // classes.
        return new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RegisterAPIInterface.class);
    }

    /** The right whose companies and organizations the sheets offer. */
    protected String approveRole() {
        // Both requests send this value as role; a subclass can override it so the sheets list
        // companies and organizations for another right.
        return "CanApproveReimbursement";
    }

    /** The companies whose claims I may approve, in a searchable sheet. */
    private void mGetCompany() {
        // Shown before enqueue and dismissed in every callback path; Retrofit on Android delivers
        // the callbacks on the main thread, so they can touch views directly.
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("role", approveRole());
        // The token is passed to getCompanies as its own argument, read from the same default
        // preferences.
        api().getCompanies(params, pref(R.string.pref_token)).enqueue(new Callback<ResponseDataListCompanies>() {
            @Override
            public void onResponse(Call<ResponseDataListCompanies> call, retrofit2.Response<ResponseDataListCompanies> response) {
                loading.dismiss();
                // An errCode of 0 in the body marks success. A non-2xx response or a nonzero code
                // both show the generic loading error.
                if (response.isSuccessful() && response.body().getErrCode() == 0) {
                    // An empty list shows the no-access warning, builds no sheet and leaves
                    // dialogSelectCompany null, so the next tap asks the server again.
                    if (response.body().getData().size() > 0) {
                        openDialogSelectListCompany(response.body().getData());
                    } else {
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses),
                                MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                } else {
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    /**
     * Builds the company sheet and keeps it in dialogSelectCompany for later taps; the adapter
     * works on the list passed in here.
     */
    private void openDialogSelectListCompany(List<DataListCompanies> data) {
        dialogSelectCompany = new BottomSheetDialog(this, R.style.SheetDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        EditText mEdtSearchCompany = sheetView.findViewById(R.id.mEdtCompany);
        RecyclerView rvCompany = sheetView.findViewById(R.id.rvCompany);
        TextView txtTutup = sheetView.findViewById(R.id.txtTutupDialogPilihCompany);
        final FilterListCompaniesAdapter adapter = new FilterListCompaniesAdapter(data);
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        rvCompany.setAdapter(adapter);
        mEdtSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reruns the adapter's filter with the whole current search text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        txtTutup.setOnClickListener(v -> dialogSelectCompany.dismiss());
        adapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies company) {
                // Another company drops the organization chosen for the previous one.
                idCompanyPosition = company.getCompanyID();
                idOrganizationPosition = 0;
                dialogSelectOrg = null;
                mEdtCompany.setText(company.getCompanyName());
                mEdtOrg.setText("");
                dialogSelectCompany.dismiss();
            }
        });
        dialogSelectCompany.setContentView(sheetView);
        dialogSelectCompany.show();
    }

    /** The chosen company's organizations, in a searchable sheet. */
    private void mGetOrg() {
        loading.show();
        Map<String, String> params = new HashMap<>();
        // The company id is sent as decimal text next to the role, so the server scopes the
        // organizations to that company.
        params.put("CompanyId", String.valueOf(idCompanyPosition));
        params.put("role", approveRole());
        api().getOrg(params, pref(R.string.pref_token)).enqueue(new Callback<ResponseDataListOrgz>() {
            @Override
            public void onResponse(Call<ResponseDataListOrgz> call, retrofit2.Response<ResponseDataListOrgz> response) {
                loading.dismiss();
                if (response.isSuccessful() && response.body().getErrCode() == 0) {
                    // Unlike the company request, an empty list shows no message; dialogSelectOrg
                    // stays null, so the next tap fetches again.
                    if (response.body().getData().size() > 0) {
                        openDialogSelectListOrg(response.body().getData());
                    }
                } else {
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    /**
     * Same sheet pattern as the company one, over the organizations of the company that was
     * selected when the list was fetched.
     */
    private void openDialogSelectListOrg(List<DataListOrgz> data) {
        dialogSelectOrg = new BottomSheetDialog(this, R.style.SheetDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        EditText mEdtSearchOrg = sheetView.findViewById(R.id.mEdtSearchOrg);
        TextView txtTutup = sheetView.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = sheetView.findViewById(R.id.rvOrg);
        final FilterListOrgAdapter adapter = new FilterListOrgAdapter(data);
        rvOrg.setLayoutManager(new LinearLayoutManager(this));
        rvOrg.setAdapter(adapter);
        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        txtTutup.setOnClickListener(v -> dialogSelectOrg.dismiss());
        adapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz organization) {
                // Only the organization changes; the company and its id stay as chosen.
                idOrganizationPosition = organization.getOrganizationID();
                mEdtOrg.setText(organization.getName());
                dialogSelectOrg.dismiss();
            }
        });
        dialogSelectOrg.setContentView(sheetView);
        dialogSelectOrg.show();
    }
}

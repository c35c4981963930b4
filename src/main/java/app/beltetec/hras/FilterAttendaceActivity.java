/*
 * Lets the user set a filter made of search text, status, company and organization, and hands it
 * back through default SharedPreferences. onCreate restores earlier values from the same keys.
 * onStart fetches the company list with the CanViewAttendance role. Picking a company fetches that
 * company's organizations, and each fetch fills parallel id and name arrays and builds a
 * bottom-sheet list that a later tap on the field shows. The selected ids and cached arrays are
 * shared by the listeners, and whether an array is null decides if a tap fetches or shows. The
 * search button writes the filter keys and a back flag before finishing; back and home blank that
 * flag.
 */
package app.beltetec.hras;

import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

/**
 * Hands back nothing through setResult; its output is the set of preference keys written by the
 * search button, plus the back-flag key, which only that button sets to a non-empty value.
 */
public class FilterAttendaceActivity extends AppCompatActivity {

    private DateFormat sdf;
    private DateFormat mViewSdf;
    /**
     * Progress dialog shared by both fetches; it is not cancelable, so it stays up until a
     * callback or catch block dismisses it, and a repeated dismiss leaves it hidden.
     */
    private SweetAlertDialog loading;
    /**
     * Filled from the plain dayoff start and end keys in onCreate and emptied by the clear button;
     * the visible date fields use the separate start1 and end1 keys instead.
     */
    private String mStartDate = "", mEndDate = "";
    private EditText mEdtStatus, mEdtSelesai, mEdtMulai, mEdtSearch;
    /**
     * Status labels indexed by dialog row; rows 0, 1 and 2 match the stored status codes "0", "1"
     * and "2" that onCreate turns back into these same labels.
     */
    private String [] mNamaConstanta = {"Semua Status", "Telat", "Tidak telat"};
    /**
     * Row chosen in the status dialog, indexing mNamaConstanta; the clear button puts it back to
     * 0, the first label.
     */
    private int mIdConstanta;
    private Button mButtonSearch, mButtonClear;
    private EditText mEdtCompany, mEdtOrg;
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    /**
     * Selected company and organization ids; 0 means none selected, which is what the clear button
     * stores and what onCreate skips when restoring. Choosing a company sets the organization id
     * back to 0 because organizations are fetched per company.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;
    private String[] namaCompany;
    /**
     * Parallel to namaCompany: index i holds the id and the name of the same list entry. It stays
     * null until a company fetch returns data, and openFilterCompany uses that null to choose
     * between fetching and showing the sheet.
     */
    private Integer[] idCompany;
    private String[] namaOrg;
    /**
     * Same pairing as the company arrays; set back to null whenever a new company is chosen, so
     * the next tap on the organization field fetches again.
     */
    private Integer[] idOrg;
    /**
     * Rebuilt from scratch on each successful fetch, in the same order as the matching id and name
     * arrays.
     */
    private ArrayList<String> itemsCompany = new ArrayList<>(), itemsOrganization = new ArrayList<>();
    /**
     * False until the first company fetch returns an empty list; that first empty result is
     * silent, and any later one shows the no-access warning.
     */
    private boolean isLoaded = false;

    /**
     * Runs on every start, not only after creation, so the company list is fetched and its sheet
     * rebuilt each time the screen comes to the front; the sheet is built here but not shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mGetCompany();
    }

    /**
     * Blanks the back-flag key after the default back handling finishes the activity, so a plain
     * back never leaves behind the flag that the search button sets.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    /**
     * Restores the saved filter into the fields, wires the pickers and buttons, and creates the
     * progress dialog that mGetCompany needs, since onStart runs after this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_attendace);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder actionText = new SpannableStringBuilder(getResources().getString(R.string.title_filter_kehadiran));
        // Bolds the whole title, because the span runs from 0 to the title's full length.
        actionText.setSpan(new StyleSpan(Typeface.BOLD),0,actionText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(actionText);

        if (getSupportActionBar() != null) {
            // Up navigation is only enabled on API 11 and later; the resulting home press is
            // handled in onOptionsItemSelected.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);

                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mEdtSelesai = (EditText) findViewById(R.id.mEdtSelesai);
        mEdtStatus = (EditText) findViewById(R.id.mEdtStatus);
        mEdtMulai = (EditText) findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button)findViewById(R.id.mButtonSearch);
        mButtonClear = (Button)findViewById(R.id.mButtonClear);

        mEdtCompany = (EditText) findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText) findViewById(R.id.mEdtOrg);

        // Created here, before onStart calls mGetCompany, because that fetch shows this dialog at
        // once.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // These two values go into fields only, while the visible date fields below are filled
        // from the start1 and end1 keys; the clear button empties both pairs.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(FilterAttendaceActivity.this).getString(getResources().getString(R.string.pref_dayoff_start),"");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(FilterAttendaceActivity.this).getString(getResources().getString(R.string.pref_dayoff_end),"");

        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(FilterAttendaceActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1),""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(FilterAttendaceActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1),""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(FilterAttendaceActivity.this).getString(getResources().getString(R.string.pref_dayoff_search),""));

        // The stored status is a code string; any code other than "0", "1" or "2", the empty
        // default included, leaves the field as laid out.
        String status = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status),"");
        if(status.equals("0")){
            mEdtStatus.setText("Semua Status");
        } else if(status.equals("1")){
            mEdtStatus.setText("Telat");
        } else if(status.equals("2")){
            mEdtStatus.setText("Tidak telat");
        }

        // A stored company id of "0" means none; any other value is parsed with Integer.valueOf
        // and shown with its saved name. The search and clear buttons write this key as a decimal
        // id or "0", so a stored "12" restores idCompanyPosition 12 and the saved name.
        String idcompany = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"");
        if(!idcompany.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
            idCompanyPosition = Integer.valueOf(idcompany);
        }

        // Same rule as the company id, applied to the organization id and name.
        String idorganization = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"");
        if(!idorganization.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),""));
            idOrganizationPosition = Integer.valueOf(idorganization);
        }

        // The first pattern gives year-month-day joined by hyphens, and the second gives the full
        // month name followed by the year; both use the device's default locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same imm is captured by the item callback below and used again after a row
                // is picked.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                new AlertDialog.Builder(FilterAttendaceActivity.this)
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row, 0 to 2, so it indexes mNamaConstanta
                                // directly; tapping "Telat" (row 1) sets mIdConstanta to 1 and
                                // shows that label.
                                mIdConstanta = which;
                                mEdtStatus.setText(mNamaConstanta[which]);
                                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                            }

                        })
                        .show();

            }
        });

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
            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears any error markers on the company and organization fields before the
                // filter is saved.
                mEdtCompany.setError(null);
                String company = mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                String org = mEdtOrg.getText().toString();

                // Saves the search text, both ids as decimal strings, the displayed names and the
                // back flag in one apply; the date and status keys keep whatever they already
                // held. An id of 0 is saved as "0", which onCreate treats as no selection.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                        .apply();
                // Finishing right after apply still lets the next screen read the new values,
                // because apply updates the in-memory preferences at once and only the disk write
                // is deferred.
                finish();

            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the fields and the in-memory selection, then writes matching defaults so
                // that a later onCreate restores an empty filter.
                mEdtCompany.setText("");
                mEdtOrg.setText("");

                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");

                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;

                // Status and both ids are written as "0", not as an empty string, so the onCreate
                // checks against "0" skip restoring them. The back flag is left untouched and the
                // activity stays open.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),  "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),  "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),  "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                mStartDate = "";
                mEndDate = "";
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up button is handled here; it blanks the back flag and then takes the shared
        // back path, which blanks it again after finishing.
        switch (item.getItemId()) {
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                        .apply();
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * With no cached company ids this starts a fetch, which builds the sheet without showing it,
     * so the list appears on a later tap. idCompany is only set in the same branch that builds
     * dialogSelectCompany, so the sheet exists whenever the ids do.
     */
    private void openFilterCompany() {
        if (idCompany == null){
            //Tarik data company
            mGetCompany();
        } else {
            //Dialog utk memilih company
            dialogSelectCompany.show();
        }
    }

    /**
     * Organizations depend on a company, so an empty company field stops here with a warning
     * toast. Otherwise a null idOrg means fetch for idCompanyPosition, and a filled idOrg means
     * the sheet built by the last fetch is shown.
     */
    private void openFilterOrg() {
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())){
            if (idOrg == null){
                //Tarik data org
                mGetOrg();
            } else {
                //Dialog untuk memilih org
                dialogSelectOrg.show();
            }
        } else {
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Loads the company list and stores it in the company arrays and sheet. The token is read from
     * preferences, empty if none was saved, and is passed to getCompanies along with the role
     * parameter.
     */
    public void mGetCompany(){

        loading.show();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String token = sp.getString(getResources().getString(R.string.pref_token),"");

        Map<String, String> params = new HashMap<>();
        params.put("role", "CanViewAttendance");

        // A new OkHttp client and Retrofit instance are built on each call, with the connect, read
        // and write timeouts each set to AppConstants.TIMEOUT_REQUEST seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

        Call<ResponseDataListCompanies> ex = service.getCompanies(params, token);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views and dialogs.
        ex.enqueue(new Callback<ResponseDataListCompanies>() {

            @Override
            public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                // Outcomes are HTTP success with errCode 0 and data, success with an empty list,
                // success with a nonzero errCode, HTTP error, and network failure; each of these
                // branches calls dismiss on the progress dialog.
                if (response.isSuccessful()){

                    int errCode = response.body().getErrCode();
                    loading.dismiss();
                    if (errCode == 0){
                        if (response.body().getData().size() > 0){

                            // Old arrays are replaced, not appended to: for a list of 3 entries
                            // both arrays get length 3, and entry i fills index i in each, which
                            // keeps ids and names aligned.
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

                            openDialogSelectListCompany(response.body().getData());

                        } else {
                            loading.dismiss();
                            // The first empty result in this activity's life only sets isLoaded;
                            // from then on an empty list shows the no-access warning.
                            if(isLoaded) {
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            } else {
                                isLoaded = true;
                            }
                        }
                    } else {
                        // Dismiss and toast are wrapped so that an exception from either is
                        // swallowed inside the callback.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){}
                    }
                    loading.dismiss();
                } else {
                    try {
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
    }

    /**
     * Builds the company sheet for the given list without showing it. Each call makes a new
     * BottomSheetDialog and replaces the field, so openFilterCompany always shows the latest list.
     */
    private void openDialogSelectListCompany(List<DataListCompanies> data){

        dialogSelectCompany = new BottomSheetDialog(this, R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);

        // This local mEdtSearch hides the activity field of the same name; it refers to the
        // sheet's own search box.
        EditText mEdtSearch = (EditText)view.findViewById(R.id.mEdtCompany);
        RecyclerView mListCompany = (RecyclerView)view.findViewById(R.id.rvCompany);
        TextView mClose = (TextView)view.findViewById(R.id.txtTutupDialogPilihCompany);

        FilterListCompaniesAdapter filterAttendanceCompanyAdapter = new FilterListCompaniesAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mListCompany.setHasFixedSize(true);
        mListCompany.setLayoutManager(linearLayoutManager);
        mListCompany.setAdapter(filterAttendanceCompanyAdapter);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke runs the adapter's filter on the full current text.
                filterAttendanceCompanyAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectCompany.dismiss();
            }
        });

        // Claims the gesture from the sheet's parent on finger down, so vertical drags scroll the
        // list instead of moving the sheet, and releases it on finger up. The event is passed to
        // the list by hand and the listener returns true, so the list still scrolls.
        mListCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){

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

        filterAttendanceCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies dataListCompanies) {
                // Picking a company cancels any earlier organization choice: the id, the cached
                // arrays and the field are cleared, and then mGetOrg fetches the new company's
                // organizations, which needs idCompanyPosition set first.
                idCompanyPosition = dataListCompanies.getCompanyID();

                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");

                mEdtCompany.setText(dataListCompanies.getCompanyName());
                mGetOrg();

                dialogSelectCompany.dismiss();
            }
        });

        dialogSelectCompany.setContentView(view);
    }

    /**
     * Fetches organizations for idCompanyPosition, sent as the CompanyId parameter with the role.
     * The whole setup sits in a try, so an exception while building the request dismisses the
     * progress dialog and shows the error toast instead of propagating.
     */
    public void mGetOrg(){

        try {
            loading.show();

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FilterAttendaceActivity.this);
            String token = sp.getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();
            // A company id of 7 is sent as "7"; the outer String.valueOf returns that same string.
            params.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            params.put("role", "CanViewAttendance");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataListOrgz> ex = service.getOrg(params, token);
            ex.enqueue(new Callback<ResponseDataListOrgz>() {

                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {

                        int errCode = response.body().getErrCode();

                        if (errCode == 0) {

                            //Populate dialog pilih organiation
                            if (response.body().getData().size() > 0) {

                                // Same aligned rebuild as the company arrays: index i of idOrg and
                                // of namaOrg describes entry i of the response.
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

                                openDialogSelectListOrg(response.body().getData());
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                        // Runs after both errCode branches, so the dialog also closes when data
                        // was returned or the list was empty.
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
        } catch (Exception e){
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception ex){}
        }

    }

    /**
     * Built the same way as the company sheet; each fetch replaces dialogSelectOrg, so
     * openFilterOrg shows the list for the most recently chosen company.
     */
    private void openDialogSelectListOrg(List<DataListOrgz> data){
        dialogSelectOrg = new BottomSheetDialog(this, R.style.SheetDialog);

        View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);

        EditText mEdtSearch = (EditText)view.findViewById(R.id.mEdtSearchOrg);
        TextView mClose = (TextView)view.findViewById(R.id.txtTutupDialogPilihOrg);
        // Named mListCompany, but it holds the organization list from rvOrg.
        RecyclerView mListCompany = (RecyclerView) view.findViewById(R.id.rvOrg);

        FilterListOrgAdapter filterAttendanceOrgAdapter = new FilterListOrgAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mListCompany.setHasFixedSize(true);
        mListCompany.setLayoutManager(linearLayoutManager);
        mListCompany.setAdapter(filterAttendanceOrgAdapter);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterAttendanceOrgAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectOrg.dismiss();
            }
        });

        filterAttendanceOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz dataListOrgz) {
                // Only the organization id and name change; the company choice stays as it was.
                idOrganizationPosition = dataListOrgz.getOrganizationID();
                mEdtOrg.setText(dataListOrgz.getName());
                dialogSelectOrg.dismiss();
            }
        });

        // Same touch hand-off as in the company sheet, so this list also scrolls inside the bottom
        // sheet.
        mListCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){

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

}

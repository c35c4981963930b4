/*
 * Lets the user pick employee-list filters (free text, status, date range, company and
 * organization), restores earlier choices from the default shared preferences and writes the
 * chosen values back when the search button is pressed. Company and organization choices come from
 * two Retrofit calls whose results fill parallel ID/name arrays and build bottom-sheet pickers,
 * and the organization request depends on the company ID chosen first. Field state (the selected
 * IDs, the API-format dates, the cached arrays and dialogs) is shared between the click handlers,
 * the network callbacks and the lifecycle methods. onStart preloads the lists on a short timer,
 * and picking a company clears the organization choice and refetches organizations.
 */
package app.beltetec.hras;

import android.app.DialogFragment;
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
import app.beltetec.hras.fragment.SublimePickerFragment;
import app.beltetec.hras.model.DataListCompanies;
import app.beltetec.hras.model.DataListOrgz;
import app.beltetec.hras.model.ResponseDataListCompanies;
import app.beltetec.hras.model.ResponseDataListOrgz;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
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
 * Single screen activity; all state lives in the fields below and is rebuilt from preferences in
 * onCreate each time the screen opens.
 */
public class FilterEmployeeActivity extends AppCompatActivity {

    TextInputLayout mLayoutStatus;
    EditText mEdtSearch;

    /**
     * Read-only style fields that open pickers on click; their text is what gets shown and, for
     * company and organization names, what gets saved.
     */
    EditText mEdtCompany, mEdtOrg, mEdtStatus, mEdtMulai, mEdtSelesai;
    private Button mButtonSearch, mButtonClear;
    private SweetAlertDialog loading;
    /**
     * Index of the chosen entry in mNamaConstanta, 0 to 3; set by the status dialog and reset to 0
     * by the clear button.
     */
    private int mIdConstanta;
    /**
     * Status labels in dialog order, so a dialog index maps straight to its label.
     */
    private String[] mNamaConstanta;

    private BottomSheetDialog dialogSelectCompany;
    private BottomSheetDialog dialogSelectOrg;

    /**
     * Start and end of the picked range in yyyy-MM-dd form, loaded from preferences and replaced
     * by the date picker; the edit texts hold the display form separately.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    /**
     * sdf produces the stored form of a date, mViewSdf the form shown in the two date fields.
     */
    private DateFormat sdf;
    private DateFormat mViewSdf;

    /**
     * Parallel arrays filled from the company response, index q of each describing the same
     * company; idCompany stays null until a non-empty list arrives, which openFilterCompany uses
     * to decide between fetching and showing.
     */
    private String[] namaCompany;
    private Integer[] idCompany;

    /**
     * Organization counterparts of the company arrays; reset to null whenever a new company is
     * picked so the next openFilterOrg fetches again.
     */
    private String[] namaOrg;
    private Integer[] idOrg;

    /**
     * Company and organization names in response order, rebuilt on each successful fetch.
     */
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();

    /**
     * False until the first empty company list arrives; that first empty result is silent and only
     * later empty results show the no-access toast.
     */
    private boolean isLoaded = false;

    /**
     * Hold the selected company and organization IDs taken from the picked items (not list
     * positions), 0 meaning none; both are saved as strings by the search button.
     */
    private Integer
            idCompanyPosition = 0,
            idOrganizationPosition = 0;

    /**
     * Back clears the filter back flag, so only the search button leaves the flag set and the two
     * ways of leaving the screen can be told apart through that key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                .apply();
    }

    /**
     * Sets up the bold title and Up arrow, binds the views, restores saved filter values from
     * preferences and wires every click handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_employee);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder style;
        style = new SpannableStringBuilder(getResources().getString(R.string.title_filter_pegawai));
        // The bold span covers the whole title, from 0 to its length.
        style.setSpan(new StyleSpan(Typeface.BOLD), 0, style.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(style);
        mIdConstanta=0;
        mNamaConstanta =new String[]{
                "Semua Status", "Menunggu", "Disetujui", "Ditolak"
        };
        // The Up indicator is only set when an action bar exists and the device is at least at the
        // HONEYCOMB API level.
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        mLayoutStatus = findViewById(R.id.mLayoutStatus);
        mEdtStatus = findViewById(R.id.mEdtStatus);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSearch = findViewById(R.id.mEdtSearch);
        mButtonSearch = findViewById(R.id.mButtonSearch);
        mButtonClear = findViewById(R.id.mButtonClear);
        // One shared non-cancelable progress dialog is reused by both network calls; each callback
        // path dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);

        // The API-format dates go back into mStartDate/mEndDate while the display-format copies,
        // kept under separate keys, go into the two date fields.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search), ""));
        // Stored status "0" to "3" maps to the same label as the dialog index; any other value,
        // including the empty default, leaves the field's layout text as is.
        String tempStatus = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (tempStatus.equals("0"))
            mEdtStatus.setText("Semua Status");
        else if (tempStatus.equals("1"))
            mEdtStatus.setText("Menunggu");
        else if (tempStatus.equals("2"))
            mEdtStatus.setText("Disetujui");
        else if (tempStatus.equals("3"))
            mEdtStatus.setText("Ditolak");

        // A stored company ID of "0" means none was chosen, which is what the clear button writes;
        // for any other value the saved name is shown and the ID is parsed back into
        // idCompanyPosition.
        String tempIdCompany = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!tempIdCompany.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(tempIdCompany);
        }

        // Same restore rule as the company: "0" leaves the organization empty, anything else
        // restores its name and ID.
        String tempIdOrg = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        if (!tempIdOrg.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(tempIdOrg);
        }


        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // Hides the keyboard first, then shows the status labels as a list; choosing one stores
        // its index and shows its label.
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(FilterEmployeeActivity.this)
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mIdConstanta = which;
                                mEdtStatus.setText(mNamaConstanta[which]);
                                imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                            }
                        })
                        .show();
            }
        });

        // Company and organization pickers depend on loaded data, so these handlers go through
        // openFilterCompany/openFilterOrg rather than showing dialogs directly.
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

        // Both date fields open the same range picker, which fills start and end together.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });
        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        // Saves the search text, the selected company and organization IDs and names, and sets the
        // back flag to AppConstants.FILTER_BACK_FLAG, then closes the screen.
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Any error shown on the company and organization fields is cleared before saving.
                mEdtCompany.setError(null);
                mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                mEdtOrg.getText().toString();

                // apply() writes in the background, so finish() right after does not wait for the
                // disk write; the in-memory preference values are already updated.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search),
                                Validation.mGetText(mEdtSearch))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),
                                String.valueOf(idCompanyPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),
                                String.valueOf(idOrganizationPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),
                                Validation.mGetText(mEdtCompany))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),
                                Validation.mGetText(mEdtOrg))
                        .putString(getResources().getString(R.string.pref_onbackpress_filter),
                                AppConstants.FILTER_BACK_FLAG)
                        .apply();
                finish();

            }
        });

        // Resets every field and selection to its empty state and writes matching defaults to
        // preferences at once, without closing the screen.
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

                // Status and both IDs are written as "0" rather than empty, matching the none
                // value that onCreate and onStart test for.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                // The in-memory API dates are cleared too, so nothing from the old range stays in
                // the fields.
                mStartDate = "";
                mEndDate = "";

            }
        });
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width - 30;
        // Keeps the soft keyboard hidden when the screen opens, since most fields open pickers
        // rather than take typing.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Preloads the company list 500 ms after start, and the organization list as well when a saved
     * company ID other than "0" exists, so the pickers can open from cached data.
     */
    @Override
    public void onStart() {
        // CountDownTimer(500, 100) ticks every 100 ms with an empty onTick; only onFinish, after
        // 500 ms, does work.
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                mGetCompany();
            }
        }.start();
        // mGetOrg sends idCompanyPosition, which onCreate has already restored from the same key,
        // so the organization fetch uses the saved company.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "")
                .equals("0")) {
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
     * Up in the action bar clears the back flag and then follows the same path as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                        .apply();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a date-range-only picker and, on confirm, stores the range in both the API form and
     * the display form.
     */
    private void openDateRangePicker() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                // Start and end are each formatted twice: yyyy-MM-dd with hyphens into the fields
                // read by other code, and day, full month name and year into the visible edit
                // texts.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate()
                        .getTime()));
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate()
                        .getTime()));
            }
        });

        System.currentTimeMillis();

        // The options allow picking a range and turn on only the date picker, so the hour, minute
        // and recurrence arguments of the callback are not used here.
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(true);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The options travel to the fragment as its arguments, under the key "SUBLIME_OPTIONS".
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        // Uses the platform FragmentManager, matching the android.app.DialogFragment style
        // constant.
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Before any company list has been received the click starts a fetch, which only builds the
     * sheet; once idCompany is filled, clicks show the cached sheet.
     */
    private void openFilterCompany() {
        if (idCompany == null)
            mGetCompany();
        else
            dialogSelectCompany.show();
    }

    /**
     * Organizations are requested per company, so nothing opens until a company name is present;
     * otherwise a warning toast asks for a company first.
     */
    private void openFilterOrg() {
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null)
                mGetOrg();
            else
                dialogSelectOrg.show();
        } else {
            MDToast.makeText(getApplicationContext(),
                    getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Fetches the companies visible to the saved token and turns a non-empty result into the
     * parallel arrays and a freshly built picker sheet.
     */
    public void mGetCompany() {
        try {
            loading.show();
            // The token comes from preferences with an empty default and is passed with the
            // request by the interface method.
            final String tokenApi = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();
            // The request sends role as an empty value.
            params.put("role", "");

            // A new client with the same connect, read and write timeout, in seconds, is built for
            // each request.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            //creating retrofit object
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Creating object for our interface
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = api.getCompanies(params, tokenApi);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call,
                                       Response<ResponseDataListCompanies> response) {
                    // Only a successful HTTP status with errCode 0 reads the data; a non-zero
                    // errCode, an unsuccessful status, a transport failure or an exception while
                    // building the call each dismiss the loader and show the generic loading
                    // error.
                    if (response.isSuccessful()) {
                        int errCode = response.body().getErrCode();
                        loading.dismiss();
                        if (errCode == 0) {
                            // The arrays are resized to the response size and filled by index; for
                            // example three companies give idCompany and namaCompany of length 3
                            // and three names in itemsCompany.
                            if (response.body().getData().size() > 0) {
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for (int q = 0; q < response.body().getData().size(); q++) {
                                    idCompany[q] = response.body().getData().get(q).getCompanyID();
                                    namaCompany[q] = response.body().getData().get(q).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(q).getCompanyName());
                                }
                                openDialogSelectListCompany(response.body().getData());
                            } else {
                                loading.dismiss();
                                // An empty list is silent on its first arrival (normally the
                                // preload from onStart) and shows the no-access warning on every
                                // later one.
                                if (isLoaded) {
                                    MDToast.makeText(getApplicationContext(),
                                            getResources().getString(R.string.title_tidak_ada_hak_akses),
                                            MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                } else {
                                    isLoaded = true;
                                }
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                        }
                        // Dismiss runs again after every HTTP-success branch, so the loader is
                        // closed whichever branch ran.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Fetches organizations for the currently selected company ID and builds the organization
     * picker from a non-empty result.
     */
    public void mGetOrg() {
        try {
            loading.show();
            final String tokenApi = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();
            // CompanyId carries idCompanyPosition as a string, so a value of 0 sends "0".
            params.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            params.put("role", "");
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            //creating retrofit object
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Creating object for our interface
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = api.getOrg(params, tokenApi);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // An empty organization list leaves the arrays and dialog unchanged
                            // and shows no message, only dismissing the loader.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for (int q = 0; q < response.body().getData().size(); q++) {
                                    idOrg[q] = response.body().getData().get(q).getOrganizationID();
                                    namaOrg[q] = response.body().getData().get(q).getName();
                                    itemsOrganization.add(response.body().getData().get(q).getName());
                                }
                                openDialogSelectListOrg(response.body().getData());
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Builds a new company bottom sheet from the list and stores it in dialogSelectCompany without
     * showing it; each call replaces the previous sheet.
     */
    private void openDialogSelectListCompany(List<DataListCompanies> content) {
        dialogSelectCompany = new BottomSheetDialog(this, R.style.SheetDialog);
        View dialogViewCompany = getLayoutInflater()
                .inflate(R.layout.dialog_filter_select_company, null);
        // This local search box shadows the activity field of the same name; text typed here runs
        // the adapter's filter on every change.
        EditText mEdtCompany = dialogViewCompany.findViewById(R.id.mEdtCompany);
        RecyclerView rvCompany = dialogViewCompany.findViewById(R.id.rvCompany);
        TextView txtTutupDialogPilihCompany = dialogViewCompany.findViewById(R.id.txtTutupDialogPilihCompany);
        final FilterListCompaniesAdapter filterCompanyAdapter
                = new FilterListCompaniesAdapter(content);
        RecyclerView.LayoutManager mLayoutManagerattndnceType = new LinearLayoutManager(this);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(mLayoutManagerattndnceType);
        rvCompany.setAdapter(filterCompanyAdapter);
        mEdtCompany.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCompanyAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        txtTutupDialogPilihCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectCompany.dismiss();
            }
        });
        // On press the parent is told not to intercept touches, so dragging the list scrolls it
        // instead of the sheet, and release hands control back; the event is forwarded to the list
        // and always marked handled.
        rvCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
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
        // Picking a company stores its ID, clears the organization ID, arrays, names and field
        // because they belong to the old company, then fetches that company's organizations and
        // closes the sheet.
        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies item) {
                idCompanyPosition = item.getCompanyID();
                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                // FilterEmployeeActivity.this is needed here because the local search EditText
                // shadows the activity's company field.
                FilterEmployeeActivity.this.mEdtCompany.setText(item.getCompanyName());
                mGetOrg();
                dialogSelectCompany.dismiss();
            }
        });
        dialogSelectCompany.setContentView(dialogViewCompany);
    }

    /**
     * Builds a new organization bottom sheet from the list into dialogSelectOrg, replacing any
     * earlier one, with the same live filter, close link and scroll handling as the company sheet.
     */
    private void openDialogSelectListOrg(List<DataListOrgz> content) {

        dialogSelectOrg = new BottomSheetDialog(this, R.style.SheetDialog);
        View dialogViewOrg = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        EditText mEdtSearchOrg = dialogViewOrg.findViewById(R.id.mEdtSearchOrg);
        TextView txtTutupDialogPilihOrg = dialogViewOrg.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = dialogViewOrg.findViewById(R.id.rvOrg);
        final FilterListOrgAdapter filterSelectListOrgAdapter
                = new FilterListOrgAdapter(content);
        RecyclerView.LayoutManager layoutManagerOrg = new LinearLayoutManager(this);
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(layoutManagerOrg);
        rvOrg.setAdapter(filterSelectListOrgAdapter);
        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterSelectListOrgAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        txtTutupDialogPilihOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectOrg.dismiss();
            }
        });

        // Picking an organization only stores its ID and name and closes the sheet; the company
        // selection stays unchanged.
        filterSelectListOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz item) {
                idOrganizationPosition = item.getOrganizationID();
                mEdtOrg.setText(item.getName());
                dialogSelectOrg.dismiss();
            }
        });
        // Same touch handling as the company list: the sheet does not take drags begun on the list
        // until the finger lifts.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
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

        dialogSelectOrg.setContentView(dialogViewOrg);
    }
}

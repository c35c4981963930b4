/*
 * Builds a filter screen where the user picks a company, an organization, a date range, a status
 * and a search text. onCreate restores earlier choices from the default SharedPreferences. Search
 * writes them back and finishes, while Clear resets both the fields and the stored values. onStart
 * fetches the company list after a 500 ms timer, and picking a company fetches that company's
 * organizations. Each successful fetch fills id and name arrays and builds a BottomSheetDialog
 * with a searchable list. The null state of the id arrays decides whether tapping a field fetches
 * again or shows the dialog already built.
 */
package app.beltetec.hras;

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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.FilterListCompanyAdapter;
import app.beltetec.hras.adapter.FilterListOrganizationAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.SublimePickerFragment;
import app.beltetec.hras.model.DataListCompany;
import app.beltetec.hras.model.DataListOrganization;
import app.beltetec.hras.model.ResponseCompanyRule;
import app.beltetec.hras.model.ResponseOrganizationRule;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FilterEmployeeRuleActivity extends AppCompatActivity {


    /**
     * Dates in the pattern held by sdf, used as the stored form of the range. They come from
     * preferences in onCreate, are set by the range picker and are emptied by Clear.
     */
    private String mStartDate = "", mEndDate = "";
    private Button mButtonSearch, mButtonClear;
    private SweetAlertDialog loading;
    /**
     * Parallel arrays indexed like the server's data list, so idCompany[i] pairs with
     * namaCompany[i]. They stay null until a fetch with a non-empty list succeeds.
     * openFilterCompany and openFilterOrg treat null as "not loaded, fetch now".
     */
    private Integer idCompany[],idOrg[];
    private String namaCompany[],namaOrg[];

    /**
     * Each dialog is created only inside dialogSelectListCompany or dialogSelectListOrg, just
     * after the matching id array is filled. A non-null id array therefore means its dialog exists
     * and can be shown.
     */
    private BottomSheetDialog dialogSelectCompany,dialogSelectOrg;
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * Makes the first empty company response silent, for example the automatic fetch from onStart.
     * Any later empty response shows the no-access warning.
     */
    private boolean isLoaded = false;
    /**
     * These hold the selected company and organization ids taken from getCompanyID and
     * getOrganizationID, not list positions. 0 means nothing is chosen. They are stored as strings
     * on Search and "0" on Clear. mGetOrg sends idCompanyPosition as CompanyId.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;


    EditText mEdtSelesai,mEdtMulai;
    TextInputLayout mLayoutStatus;
    EditText mEdtStatus, mEdtSearch,mEdtCompany,mEdtOrg;
    /**
     * Index into mNamaConstanta. The status dialog sets it from the tapped row, and Clear resets
     * it to 0.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;
    /**
     * sdf gives the stored year-month-day form. mViewSdf gives the form shown in the two date
     * fields, with the month spelled out in the device's default locale.
     */
    private DateFormat sdf,
            mViewSdf;
    //onBackPressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but the rest of this method still runs. It
        // empties the back flag, so only the Search path leaves FILTER_BACK_FLAG stored.
        super.onBackPressed();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this);
        pref.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_employee_rule);

        // -------------------- Toolbar --------------------
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The bold span covers the whole title, from 0 to its length.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_employee_rule));
        SS.setSpan (new StyleSpan (Typeface.BOLD), 0, SS.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            // The up arrow is set up only on API level HONEYCOMB or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            // Set custom view
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Init
        mIdConstanta = 0;
        // The four labels are in index order, and that order matches the stored status strings "0"
        // to "3" read further down and the "0" written by Clear.
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        // -------------------- Variabel --------------------
        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        mLayoutStatus = findViewById(R.id.mLayoutStatus);
        mEdtStatus = findViewById(R.id.mEdtStatus);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSearch = findViewById(R.id.mEdtSearch);
        mButtonSearch = findViewById(R.id.mButtonSearch);
        mButtonClear = findViewById(R.id.mButtonClear);

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);


        // Set Item
        mStartDate = PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1),""));
        mEdtSelesai.setText (PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1),""));
        mEdtSearch.setText (PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        String mStatus = PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        // A stored status outside "0" to "3", such as the empty default, matches no branch, so the
        // field keeps the text from the layout.
        if (mStatus.equals("0")) {
            mEdtStatus.setText ("Semua Status");
        } else if (mStatus.equals("1")) {
            mEdtStatus.setText ("Menunggu");
        } else if (mStatus.equals("2")) {
            mEdtStatus.setText ("Disetujui");
        } else if (mStatus.equals("3")) {
            mEdtStatus.setText ("Ditolak");
        }

        // Set Item
        mEdtSearch.setText (PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_nama_rule), ""));

        // Set Item
        if (!PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "").equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), ""));
            idCompanyPosition = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), ""));
        }

        // Same restore for the organization, keyed on its own "0" marker.
        if (!PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "").equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), ""));
            idOrganizationPosition = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), ""));
        }
        // Adapter Date View
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // Hides the keyboard first because the field is tapped like a button. It then lists the
        // four labels, and the tapped row's index becomes mIdConstanta.
        mEdtStatus.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                final InputMethodManager imm = (InputMethodManager) getSystemService (Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                new AlertDialog.Builder (FilterEmployeeRuleActivity.this)
                        .setItems (mNamaConstanta, new DialogInterface.OnClickListener () {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                mIdConstanta = which;
                                mEdtStatus.setText (mNamaConstanta[which]);
                                imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                            }
                        })
                        .show ();
            }
        });

        // Both picker fields route through open methods that fetch first when their list is not
        // loaded yet.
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

        // Either date field opens the same range picker, which fills both fields at once.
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

        mButtonSearch.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // Removes any error markers on the company and organization fields before the
                // values are saved.
                mEdtCompany.setError (null);
                mEdtCompany.getText ().toString ();

                mEdtOrg.setError (null);
                mEdtOrg.getText ().toString ();


                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Saves the search text, the selected ids, their display names and the back flag
                // in one apply. onCreate and onStart read these keys the next time the screen
                // opens.
                pref.edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_nama_rule), Validation.mGetText(mEdtSearch))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), String.valueOf(idCompanyPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), String.valueOf(idOrganizationPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), Validation.mGetText(mEdtCompany))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), Validation.mGetText(mEdtOrg))
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                        .apply();


                // Closes the screen right after saving. apply writes asynchronously, but the
                // in-memory preferences already hold the new values.
                finish();
            }
        });

        // Resets the fields and ids, then writes the "no filter" values: status "0", ids "0" and
        // empty text. The screen stays open. The id arrays and built dialogs are kept, so the
        // company list opens again without a new fetch.
        mButtonClear.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                mEdtCompany.setText("");
                mEdtOrg.setText("");

                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                // The organization dialog stays blocked after Clear. openFilterOrg needs company
                // text, and choosing a company again resets the organization state.
                idOrganizationPosition = 0;
                // Save data to Preferences
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                pref.edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_nama_rule), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule),"")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule),"")
                        .apply();

                // Without these resets the raw dates would survive Clear even though both date
                // fields are now empty.
                mStartDate = "";
                mEndDate = "";
            }
        });

        // Get Device parameters
        @SuppressWarnings ("deprecation")
        int width = ((WindowManager) getSystemService (Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        // Layout params with reduced width
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom (getWindow().getAttributes());
        layoutParams.width = (width - 30);

        // Keeps the soft keyboard hidden when the screen opens, even though the focus lands on an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * The home arrow empties the back flag and then runs the same back handling as the system back
     * button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId ();

        //  handling home action bar
        if (id == android.R.id.home) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            pref.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();

            onBackPressed ();

            return true;
        } else {
            return super.onOptionsItemSelected (item);
        }
    }

    /**
     * Runs each time the activity becomes visible, so the lists are fetched again and their
     * dialogs rebuilt. The organization fetch is scheduled only when the stored company id is not
     * "0". It then uses the idCompanyPosition restored in onCreate, and both timers fire after
     * about 500 ms.
     */
    @Override
    public void onStart() {
        // timer delay loading
        new CountDownTimer (500, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mGetCompany(); // Fetch Data Company
            }

        }.start ();

        if (!PreferenceManager.getDefaultSharedPreferences(FilterEmployeeRuleActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "").equals("0")) {

            // timer delay loading
            new CountDownTimer(500, 100) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    mGetOrg(); // Fetch Data org
                }

            }.start();
        }

        super.onStart();
    }

    /**
     * Shows a date-range picker dialog. Its callback writes the raw dates into mStartDate and
     * mEndDate and the formatted dates into the two fields.
     */
    private void openDateRangePicker() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay,
                                                int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                // getStartDate and getEndDate are Calendars, and getTime turns each into a Date
                // for the formatters. A range of a single day gives the same value in both fields.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        System.currentTimeMillis();

        // Options
        SublimeOptions options = new SublimeOptions();
        // Range picking is enabled and only the date picker is shown, so the hour, minute and
        // recurrence arguments of the callback go unused.
        options.setCanPickDateRange(true);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The options travel in the fragment's arguments bundle under this key.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // pickerFrag.show goes through the framework getFragmentManager, not the support fragment
        // manager.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * When no company list has loaded yet, this only starts a fetch. That fetch builds the dialog
     * without showing it, so the list appears on the next tap.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show ();
        }
    }

    /**
     * Organizations depend on the chosen company, so the list opens only when the company field
     * has text. Otherwise a warning toast is shown.
     */
    private void openFilterOrg(){
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {
                mGetOrg();
            } else {
                dialogSelectOrg.show();
            }
        } else {
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Builds a new Retrofit client on every call. It posts the EmployeeId from preferences in a
     * map together with the stored token. The response is handled on the main thread, and the
     * loading dialog is dismissed on every path.
     */
    public void mGetCompany() {
        try {
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences (this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> mMap = new HashMap<>();
            mMap.put("EmployeeId",PreferenceManager.getDefaultSharedPreferences (this).getString(getResources().getString(R.string.pref_employeeid_view), ""));
            Retrofit mretrofit = new Retrofit.Builder()
                    .baseUrl(getResources ().getString (R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = mretrofit.create(RegisterAPIInterface.class);

            Call<ResponseCompanyRule> mCall = service.getCompanyEmployeeRule (mMap,token);
            mCall.enqueue(new Callback<ResponseCompanyRule> () {
                @Override
                public void onResponse(@NonNull Call<ResponseCompanyRule> call, @NonNull Response<ResponseCompanyRule> response) {
                    if (response.isSuccessful()) {
                        // response.body() is read without a null check, but any exception thrown
                        // here escapes the callback and is not caught by the try around enqueue.
                        int errcode = response.body().getErrCode();
                        loading.dismiss();
                        if (errcode == 0) {
                            //noinspection ConstantConditions
                            if (response.body().getData().size() > 0) {
                                // The arrays and item list are rebuilt at the size of the new
                                // data, so a refetch replaces the earlier list instead of
                                // appending to it.
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for (int idx = 0; idx < response.body().getData().size(); idx++) {
                                    idCompany[idx] = response.body().getData().get(idx).getCompanyID();
                                    namaCompany[idx] = response.body().getData().get(idx).getName();
                                    itemsCompany.add(response.body().getData().get(idx).getName());
                                }

                                // Only builds the dialog. openFilterCompany shows it later, once
                                // idCompany is non-null.
                                dialogSelectListCompany(response.body().getData());

                            } else {
                                // An empty list leaves any earlier arrays and dialog in place. For
                                // example, the first empty fetch from onStart sets isLoaded
                                // silently, and a later empty fetch from a tap shows the no-access
                                // toast.
                                loading.dismiss();
                                if (isLoaded) {
                                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                } else {
                                    isLoaded = true;
                                }
                            }
                        } else {
                            // A non-zero errCode from the server is shown as a generic loading
                            // error, and the toast's own failures are swallowed.
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                        loading.dismiss();
                    } else {
                        // A non-2xx HTTP status takes this branch, with the same generic error
                        // toast.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                // onFailure covers transport errors, such as no network or a body that cannot be
                // parsed.
                @Override
                public void onFailure(@NonNull Call<ResponseCompanyRule> call, @NonNull Throwable t) {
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
            } catch (Exception er) {
            }
        }
    }

    /**
     * Sends idCompanyPosition as CompanyId together with the EmployeeId. Unlike mGetCompany, an
     * empty list here shows no message and keeps the earlier organization arrays.
     */
    public void mGetOrg() {
        try {
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences (this).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> mMap = new HashMap<>();
            mMap.put("CompanyId",String.valueOf(String.valueOf(idCompanyPosition)));
            mMap.put("EmployeeId",PreferenceManager.getDefaultSharedPreferences (this).getString(getResources().getString(R.string.pref_employeeid_view), ""));

            Retrofit mretrofit = new Retrofit.Builder()
                    .baseUrl(getResources ().getString (R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = mretrofit.create (RegisterAPIInterface.class);

            Call <ResponseOrganizationRule> mCall = service.getOrgEmployeeRule (mMap,token);
            mCall.enqueue(new Callback <ResponseOrganizationRule> () {
                @Override
                public void onResponse(@NonNull Call<ResponseOrganizationRule> call, @NonNull Response<ResponseOrganizationRule> response) {
                    if (response.isSuccessful()) {
                        int errcode = response.body().getErrCode();
                        if (errcode == 0) {
                            //noinspection ConstantConditions
                            if (response.body().getData().size() > 0) {
                                // The rebuild follows the same pattern as the company list: arrays
                                // sized to the data, with ids and names copied in order.
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for (int idx = 0; idx < response.body().getData().size(); idx++) {
                                    idOrg[idx] = response.body().getData().get(idx).getOrganizationID();
                                    namaOrg[idx] = response.body().getData().get(idx).getName();
                                    itemsOrganization.add(response.body().getData().get(idx).getName());
                                }

                                // Builds the organization dialog without showing it. openFilterOrg
                                // shows it once idOrg is non-null.
                                dialogSelectListOrg(response.body().getData());

                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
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
                public void onFailure(@NonNull Call<ResponseOrganizationRule> call, @NonNull Throwable t) {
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
            } catch (Exception er) {
            }
        }
    }

    /**
     * Wires a search box, a close label and a RecyclerView into a new bottom sheet. The sheet
     * replaces any earlier dialogSelectCompany but is not shown here.
     */
    private void dialogSelectListCompany(final List<DataListCompany> data){
        // init
        dialogSelectCompany = new BottomSheetDialog(FilterEmployeeRuleActivity.this, R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        EditText edtSearch = view.findViewById(R.id.mEdtCompany);
        RecyclerView rvCompany = view.findViewById(R.id.rvCompany);
        TextView txtTutup = view.findViewById(R.id.txtTutupDialogPilihCompany);

        // The adapter receives the full list, and the search box narrows it through the adapter's
        // Filter on every change of text.
        final FilterListCompanyAdapter filterCompanyAdapter = new FilterListCompanyAdapter(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // generate
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(layoutManager);
        rvCompany.setAdapter(filterCompanyAdapter);

        edtSearch.addTextChangedListener(new TextWatcher() {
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

        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectCompany.dismiss();
            }
        });

        // On touch down the parent is stopped from stealing the gesture, so the list can scroll
        // inside the bottom sheet. On touch up the parent is allowed again. Returning true after
        // forwarding the event to the list marks it as consumed.
        rvCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //Disallow ScrollView to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        //Allow ScrollView to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Handle RecyclerView touch events.
                view.onTouchEvent(motionEvent);
                return true;
            }
        });

        // A new company invalidates the organization choice. The organization id, arrays, items
        // and field are cleared before the organizations for the new id are fetched.
        filterCompanyAdapter.setOnItemCompanyClicked(new FilterListCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(DataListCompany item) {
                idCompanyPosition = item.getCompanyID();
                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(item.getName());
                // mGetOrg is asynchronous, so the sheet closes at once while the organization list
                // loads behind the progress dialog.
                mGetOrg();
                dialogSelectCompany.dismiss();
            }
        });

        dialogSelectCompany.setContentView(view);
    }

    /**
     * Builds the organization bottom sheet with the same layout pattern as the company sheet,
     * replacing any earlier dialogSelectOrg.
     */
    private void dialogSelectListOrg(final List<DataListOrganization> data){
        // init
        dialogSelectOrg = new BottomSheetDialog(FilterEmployeeRuleActivity.this,R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_org,null);
        EditText edtSearchOrg = (EditText)view.findViewById(R.id.mEdtSearchOrg);
        TextView txtTutup = (TextView) view.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = (RecyclerView)view.findViewById(R.id.rvOrg);

        final FilterListOrganizationAdapter orgAdapter = new FilterListOrganizationAdapter(data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // generate
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(layoutManager);
        rvOrg.setAdapter(orgAdapter);

        edtSearchOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke re-filters the adapter's data against the typed text.
                orgAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // listener
        txtTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectOrg.dismiss();
            }
        });

        // Picking an organization stores only its name and id. Nothing is fetched, and the choice
        // is saved only when Search is pressed.
        orgAdapter.setOnItemClickListener(new FilterListOrganizationAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(DataListOrganization item) {
                mEdtOrg.setText(item.getName());
                idOrganizationPosition = item.getOrganizationID();

                dialogSelectOrg.dismiss();
            }
        });

        // Uses the same touch handling as the company list, so vertical drags scroll the list
        // instead of the bottom sheet.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //Disallow ScrollView to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        //Allow ScrollView to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Handle RecyclerView touch events.
                view.onTouchEvent(motionEvent);
                return true;
            }
        });

        // The dialog is only given its content here. openFilterOrg shows it when the organization
        // field is tapped.
        dialogSelectOrg.setContentView(view);
    }

}

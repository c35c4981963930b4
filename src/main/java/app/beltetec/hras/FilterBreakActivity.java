/*
 * Lets the user choose list filters (company, organization, status, a start and end date, and a
 * search text) and keeps them in the default SharedPreferences, under keys taken from string
 * resources. onCreate puts the stored values back into the fields and wires up the pickers.
 * onStart fetches companies and, when a company is stored, organizations; each Retrofit response
 * builds a bottom-sheet picker. Picking a company resets the organization choice and reloads the
 * organizations for that company. The search button checks the dates, writes every filter plus a
 * back flag and finishes, while the clear button resets fields and preferences without closing the
 * screen.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
 * Keeps the current selection in fields (IDs, dates in yyyy-MM-dd form, status index) alongside
 * the text fields, because the shown text carries neither IDs nor machine dates. The filter
 * preferences are written only by the search and clear buttons.
 */
public class FilterBreakActivity extends AppCompatActivity {

    /**
     * The start and end fields show dates in dd MMMM yyyy form; the yyyy-MM-dd form of the same
     * dates lives in mStartDate and mEndDate.
     */
    EditText mEdtCompany, mEdtOrg, mEdtMulai, mEdtSelesai, mEdtSearch;
    private Button mButtonSearch, mButtonClear;
    /**
     * sdf produces the yyyy-MM-dd strings kept in mStartDate and mEndDate, and mViewSdf produces
     * the text shown in the date fields. Both use the default locale, so month names on screen
     * follow the device language.
     */
    private DateFormat sdf, mViewSdf;
    /**
     * Start empty; onCreate replaces them with the stored values and the date pickers overwrite
     * them. They are what Validation.mIsValidDateyyMMdd and the saved preferences receive, not the
     * text in the date fields.
     */
    private String mStartDate = "", mEndDate = "";
    /**
     * One progress dialog is shared by both fetches: each fetch shows it and its response paths
     * dismiss it. With two requests in flight, the first response to arrive dismisses it.
     */
    private SweetAlertDialog loading;
    /**
     * Built anew by dialogSelectListCompany and dialogSelectListOrg after each successful
     * non-empty fetch, and null until then.
     */
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    /**
     * Filled from the last non-empty response. openFilterCompany and openFilterOrg treat null as
     * "not loaded yet" and fetch instead of showing a sheet; selecting a company sets idOrg back
     * to null.
     */
    private Integer[] idCompany, idOrg;
    private String[] namaCompany, namaOrg;
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * False until the first empty company response arrives. That first empty reply passes
     * silently, and later empty replies show a warning toast.
     */
    private boolean isLoaded = false;
    /**
     * Hold the chosen IDs as returned by getCompanyID and getOrganizationID, with 0 meaning no
     * choice. idCompanyPosition is sent as CompanyId by mGetOrg, and both are stored as strings on
     * search.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;

    EditText mEdtStatus;
    TextInputLayout mLayoutStatus;
    /**
     * Labels offered by the status picker. Each index matches the code "0" to "3" that the status
     * preference is compared with in onCreate.
     */
    private String[] mNamaConstanta;
    /**
     * Index of the chosen status in mNamaConstanta; 0 at creation and after clear.
     */
    private int mIdConstanta;

    /**
     * Runs after onCreate and again each time the activity comes back to the foreground, so the
     * lists are fetched again every time. Each CountDownTimer calls onFinish once after 500 ms,
     * and its 100 ms ticks do nothing, so it acts only as a delay.
     */
    @Override
    public void onStart() {
        new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                mGetCompany();
            }
        }.start();
        // The organization fetch needs a stored company ID. "0" is what clear writes for no
        // company, so the fetch is skipped then; a key that was never written returns "", which is
        // not "0", so the fetch still runs. Both timers start together, so the two requests run in
        // parallel and may answer in either order.
        if(!PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"").equals("0")){
            new CountDownTimer(500, 100) {
                @Override
                public void onTick(long millisUntilFinished) {

                }
                @Override
                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }
        super.onStart();
    }

    /**
     * Empties the back flag that search sets to AppConstants.FILTER_BACK_FLAG, so a stored flag
     * marks a finished search rather than a return by back. super runs first and starts finishing
     * the activity, but the preference write still takes place.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
    }
    /**
     * Builds the action bar, restores every field from preferences and installs the click
     * handlers. sdf and mViewSdf are created here, before any picker can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_break);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The whole title is wrapped in a bold StyleSpan, from index 0 to its length.
        SpannableStringBuilder spn = new SpannableStringBuilder(getResources().getString(R.string.title_filter_break));
        spn.setSpan(new StyleSpan(Typeface.BOLD), 0, spn.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(spn);

        // The order of these labels is the index order that the status picker stores in
        // mIdConstanta.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        if (getSupportActionBar() != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // Shows the white back arrow as the up button; taps on it reach
                // onOptionsItemSelected as android.R.id.home.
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
        loading = new SweetAlertDialog(FilterBreakActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so the user cannot close the progress dialog; it stays until a response
        // or failure path dismisses it.
        loading.setCancelable(false);
        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);

        // Two pairs of dates are restored. pref_dayoff_start and pref_dayoff_end hold the
        // yyyy-MM-dd values used for checking and saving, while pref_dayoff_start1 and
        // pref_dayoff_end1 hold the display text put back into the fields. Missing keys give empty
        // strings.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_start), "");

        mEndDate = PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_end), "");

        mEdtMulai.setText(
                PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                        .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_start1), "")
        );

        mEdtSelesai.setText(
                PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                        .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_end1), "")
        );

        mEdtSearch.setText(
                PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                        .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search), "")
        );

        String statusFilter = PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_status), "");
        // Codes "0" to "3" map to the labels at the same indexes of mNamaConstanta. Any other
        // value, including a missing key, leaves the field text as the layout defines it.
        if(statusFilter.equals("0")){
            mEdtStatus.setText("Semua Status");
        } else if(statusFilter.equals("1")){
            mEdtStatus.setText("Menunggu");
        } else if(statusFilter.equals("2")){
            mEdtStatus.setText("Disetujui");
        } else if(statusFilter.equals("3")){
            mEdtStatus.setText("Ditolak");
        }

        String isiCompany = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"");
        // A stored company ID other than "0" restores both the shown name and idCompanyPosition,
        // which mGetOrg later sends as CompanyId. With "0", the field stays blank and the ID stays
        // 0.
        if(!isiCompany.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                    .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(isiCompany);
        }
        String isiOrg = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"");
        // Same as for the company: "0" means no organization, and any other value restores the
        // name and idOrganizationPosition.
        if(!isiOrg.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                    .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(isiOrg);
        }
        // These two patterns fix both stored date forms; changing sdf changes what
        // Validation.mIsValidDateyyMMdd and every reader of pref_dayoff_start and pref_dayoff_end
        // receive.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before opening a plain list dialog of the four labels;
                // choosing one stores its index and its label.
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);


                AlertDialog.Builder builder = new AlertDialog.Builder(FilterBreakActivity.this);
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row, 0 to 3, so it indexes
                        // mNamaConstanta directly.
                        mIdConstanta = which;
                        mEdtStatus.setText(mNamaConstanta[which]);
                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                });
                builder.show();
            }
        });
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company and organization pickers are bottom sheets that exist only after a
                // fetch; a tap may start that fetch instead of showing a sheet.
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
                                             // Each date field opens a picker that sets both the
                                             // machine date field and the shown text.
                                             openDatePickerTanggalMulai();
                                         }
                                     }
        );

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               openDatePickerTanggalSelesai();
                                           }
                                       }
        );

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the fields, then saves. Each field's old error is cleared first, so only
                // current problems are shown.
                View focusView = null;
                boolean cancelMulai = false;
                boolean cancelSelesai = false;

                mEdtCompany.setError(null);
                // Get the value from the Company field at this time
                String mValueCompany = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                // Store the value from the Org field
                String mValueOrg = mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                // Store a value from the start date field at this time
                String mValueStartDate = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                // Store a value from the end date field at this time
                String mValueEndDate = mEdtSelesai.getText().toString();

                // Check for a company value and mark the field if it is empty
                if (TextUtils.isEmpty(mValueCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }
                // Check for a start date value, Check if it is not filled with a string
                if (TextUtils.isEmpty(mValueStartDate)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    // cancelMulai and cancelSelesai record which dates are empty. focusView ends
                    // on the last empty field checked, so the end date takes the focus over the
                    // start date and the company.
                    cancelMulai = true;
                }
                // Check for a end date value, Check if it is not filled with a string
                if (TextUtils.isEmpty(mValueEndDate)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancelSelesai = true;
                }

                // Only one of the two dates filled: stop and focus the empty one
                if ((cancelMulai == true && cancelSelesai == false) || (cancelSelesai == true && cancelMulai == false)) {
                    // focusView cannot be null here, because one of the date checks set it. The
                    // company error is dropped, so only the missing date is marked.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (cancelMulai == false && cancelSelesai == false
                        && Validation.mIsValidDateyyMMdd(mStartDate, mEndDate) == false) {
                    // Reached only when both dates are filled and the validator returns false for
                    // the yyyy-MM-dd pair in mStartDate and mEndDate, not for the shown text. A
                    // warning toast appears and nothing is saved.
                    MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                } else {
                    // Also reached when both dates are empty. With both flags true, (true &&
                    // false) || (true && false) is false and the second test needs both flags
                    // false, so the filter is saved with empty dates.
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);
                    // Writes all filter keys in one apply() batch, with IDs as strings so that "0"
                    // means none, and sets the back flag to AppConstants.FILTER_BACK_FLAG. apply()
                    // writes to disk in the background but updates the in-memory preferences at
                    // once, so readers after finish() see the new values.
                    PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this.getApplicationContext()).edit()
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                            .apply();

                    // No result Intent is set; the filter reaches other screens through the
                    // preferences written above.
                    FilterBreakActivity.this.finish();
                }
            }
        });
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets fields, selection state and preferences without closing the screen. IDs
                // go back to "0", so onCreate and onStart treat them as no selection.
                // pref_dayoff_end_shadow is emptied as well, while the status preference and the
                // back flag keep their values.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;
                PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this.getApplicationContext()).edit()
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(FilterBreakActivity.this.getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                // These must be reset too, because the search check and the save read these fields
                // rather than the date text boxes.
                mStartDate = "";
                mEndDate = "";
            }
        });


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int displayWidth = display.getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = displayWidth - 30;
        // Keeps the soft keyboard hidden when the window first takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * The up arrow empties the back flag and then calls onBackPressed, which empties it again and
     * finishes the activity; any other menu item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a date picker at today's date. The chosen date is built into a yyyy-MM-dd string,
     * parsed, and formatted twice: into mStartDate and into the shown start text.
     */
    private void openDatePickerTanggalMulai() {
        final Calendar c = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker,
                                          int year, int month, int day) {
                        // DatePicker months are zero-based, so one is added before the string is
                        // built. Day and month are then padded to two digits, e.g. day 7 and month
                        // index 0 give "07" and "01".
                        month = month + 1;
                        String mMonthType, mDayType;
                        if (day > 9) {
                            mDayType = String.valueOf(day);
                        } else {
                            mDayType = "0" + String.valueOf(day);
                        }
                        if (month > 9) {
                            mMonthType = String.valueOf(month);
                        } else {
                            mMonthType = "0" + String.valueOf(month);
                        }

                        String s = String.valueOf(year) + "-" + mMonthType +
                                "-" + mDayType;

                        // Parsing with the same yyyy-MM-dd pattern as sdf means mStartDate ends up
                        // equal to the padded string s, while mViewSdf turns it into the day, the
                        // full month name and the year.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date date;
                        try {
                            date = formatter.parse(s);
                            mStartDate = sdf.format(date.getTime());
                            mEdtMulai.setText(mViewSdf.format(date.getTime()));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                },
                mYear, mMonth, mDay);
        dialog.show();
    }

    /**
     * Works like the start picker but writes mEndDate and the end field. Neither picker sets a
     * minimum or maximum date.
     */
    private void openDatePickerTanggalSelesai() {
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);


        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker,
                                          int year, int month, int day) {
                        // Same zero-based month correction and two-digit padding as in the start
                        // picker.
                        month = month + 1;
                        String mMonthType, mDayType;
                        if (day > 9) {
                            mDayType = String.valueOf(day);
                        } else {
                            mDayType = "0" + String.valueOf(day);
                        }
                        if (month > 9) {
                            mMonthType = String.valueOf(month);
                        } else {
                            mMonthType = "0" + String.valueOf(month);
                        }

                        String s = String.valueOf(year) + "-" + mMonthType +
                                "-" + mDayType;

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date date;
                        try {
                            date = formatter.parse(s);
                            mEndDate = sdf.format(date.getTime());
                            mEdtSelesai.setText(mViewSdf.format(date.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                },
                mYear, mMonth, mDay);
        dialog.show();
    }

    /**
     * With no companies loaded, a tap starts mGetCompany, which builds the sheet but does not show
     * it; a later tap shows the sheet built from the last successful fetch.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show();
        }
    }

    /**
     * Needs a company name in the field, otherwise a warning toast appears. With a company but no
     * loaded organizations, it starts mGetOrg, which builds the sheet without showing it.
     */
    private void openFilterOrg() {

        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {
                mGetOrg();
            } else {
                dialogSelectOrg.show();
            }
        } else {
            MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }

    }


    /**
     * Shows the progress dialog, then asks for the companies with role CanViewBreak and the stored
     * token ("" if none is stored). A usable response fills idCompany and namaCompany in server
     * order and rebuilds the company sheet without showing it.
     */
    public void mGetCompany(){
        try{
            loading.show();
            String idToken = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token),"");

            Map<String,String> mapListCompany = new HashMap<>();
            mapListCompany.put("role", "CanViewBreak");

            // A new OkHttp client and Retrofit instance are built on every call, each allowing
            // AppConstants.TIMEOUT_REQUEST seconds for connecting, reading and writing.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataListCompanies> call = apiService.getCompanies(mapListCompany, idToken);
            // enqueue runs the request off the main thread, and on Android Retrofit delivers
            // onResponse and onFailure on the main thread, so the UI calls inside them are
            // allowed.
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // isSuccessful means an HTTP 2xx status. The app-level result is then read
                    // from getErrCode, where 0 means the data may be used.
                    if (response.isSuccessful()) {
                        final int code = response.body().getErrCode();
                        loading.dismiss();
                        if (code == 0) {
                            if (response.body().getData().size() > 0) {
                                // The arrays are sized to the response, so the old list is
                                // replaced rather than added to.
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];

                                for (int i =0; i < response.body().getData().size(); i++) {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }
                                // The sheet receives the response list itself; idCompany and
                                // namaCompany are kept apart from it and serve as the "loaded"
                                // marker.
                                dialogSelectListCompany(response.body().getData());
                            } else {
                                loading.dismiss();
                                // On the first empty reply isLoaded only flips to true. Each later
                                // empty reply shows the no-access warning.
                                if(isLoaded){
                                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses)
                                            , MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                } else {
                                    isLoaded = true;
                                }
                            }

                        } else {
                            try {
                                loading.dismiss();
                                // Any non-zero error code ends with an error toast. The empty
                                // catch stops an exception from the toast from escaping the
                                // callback.
                                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch(Exception e){
            try {
                // Catches exceptions thrown while building or enqueuing the request, such as
                // Retrofit rejecting the base URL, so the progress dialog is still dismissed.
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception x) {
            }
        }
    }

    /**
     * Same request pattern as mGetCompany, plus CompanyId from idCompanyPosition, so a company ID
     * must be set first; 0 is sent when none is. A usable response fills idOrg and namaOrg and
     * rebuilds the organization sheet.
     */
    public void mGetOrg(){
        try{
            loading.show();

            String idToken = PreferenceManager.getDefaultSharedPreferences(FilterBreakActivity.this)
                    .getString(FilterBreakActivity.this.getResources().getString(R.string.pref_token),"");

            Map<String,String> mapListOrganization = new HashMap<>();
            mapListOrganization.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            mapListOrganization.put("role", "CanViewBreak");
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = apiService.getOrg(mapListOrganization, idToken);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // An empty list changes nothing and shows no message, unlike the
                            // company fetch. After a company change idOrg stays null, so the next
                            // tap on the organization field fetches again.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];

                                for (int i =0; i < response.body().getData().size(); i++) {
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }
                                dialogSelectListOrg(response.body().getData());
                            }

                        } else {
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getApplicationContext(), FilterBreakActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch(Exception e){
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception x) {
            }
        }
    }

    /**
     * Creates a new bottom sheet on each call and only sets its content; openFilterCompany shows
     * it later. The inner mEdtCompany is the search box inside the sheet, not the activity field
     * of the same name.
     */
    private void dialogSelectListCompany(List<DataListCompanies> listCompanies){
        dialogSelectCompany = new BottomSheetDialog(this,R.style.SheetDialog);
        View mView = getLayoutInflater().inflate(R.layout.dialog_filter_select_company,null);

        EditText mEdtSearchCompany = (EditText)mView.findViewById(R.id.mEdtCompany);
        RecyclerView mRecView = (RecyclerView) mView.findViewById(R.id.rvCompany);
        TextView mTxtFilterCompany = mView.findViewById(R.id.txtTutupDialogPilihCompany);
        FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(listCompanies);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size, so filtering the list does not resize it.
        mRecView.setHasFixedSize(true);
        mRecView.setLayoutManager(layoutManager);
        mRecView.setAdapter(filterCompanyAdapter);
        mEdtSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change passes the whole current text to the adapter's Filter, which runs
                // the filtering on a background thread and then publishes the results.
                filterCompanyAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTxtFilterCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectCompany.dismiss();
            }
        });

        // The event is handed to the RecyclerView and true is returned, so this listener consumes
        // every touch while the parent is kept from intercepting between down and up.
        mRecView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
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

        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies company) {
                // Store the selected company id
                idCompanyPosition = company.getCompanyID();
                // and reset the selected organization
                idOrganizationPosition = 0;
                // then clear the loaded organizations and reload them for the new company
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(company.getCompanyName());
                // mGetOrg reads the idCompanyPosition set above, so the new company's
                // organizations are requested and the organization sheet is rebuilt when they
                // arrive.
                mGetOrg();
                dialogSelectCompany.dismiss();
            }
        });
        // The content is set last, once the adapter and all listeners are attached to the inflated
        // view.
        dialogSelectCompany.setContentView(mView);
    }

    /**
     * Builds the organization sheet in the same way; picking an entry stores its ID and name but
     * starts no fetch.
     */
    private void dialogSelectListOrg(List<DataListOrgz> listOrganization){
        dialogSelectOrg = new BottomSheetDialog(this,R.style.SheetDialog);
        View mView = getLayoutInflater().inflate(R.layout.dialog_filter_select_org,null);

        EditText mEdtSearchOrg = (EditText)mView.findViewById(R.id.mEdtSearchOrg);
        TextView mTxtFilterOrg = mView.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView mRecView = (RecyclerView) mView.findViewById(R.id.rvOrg);
        FilterListOrgAdapter filterListOrgAdapter = new FilterListOrgAdapter(listOrganization);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecView.setHasFixedSize(true);
        mRecView.setLayoutManager(layoutManager);
        mRecView.setAdapter(filterListOrgAdapter);
        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterListOrgAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTxtFilterOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectOrg.dismiss();
            }
        });

        filterListOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz organizations) {
                // Store the selected organization id
                idOrganizationPosition= organizations.getOrganizationID();
                // and show its name in the organization field
                mEdtOrg.setText((organizations.getName()));
                dialogSelectOrg.dismiss();
            }
        });
        // Same touch handling as the company list, so the list scrolls inside the sheet.
        mRecView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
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
        dialogSelectOrg.setContentView(mView);
    }

}

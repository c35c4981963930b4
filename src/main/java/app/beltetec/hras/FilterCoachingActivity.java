/*
 * Shows a filter screen for the coaching list, where the user picks a start and end date, a status
 * label, a free-text search, a company and an organization. onCreate restores earlier choices from
 * default SharedPreferences into the fields, and onStart schedules Retrofit fetches for the
 * companies and for the organizations of the saved company ID. Each successful non-empty fetch
 * fills the matching id and name arrays and builds a bottom sheet, and a row click there sets
 * idCompanyPosition or idOrganizationPosition. Choosing a company clears the organization and
 * fetches organizations again. Search checks the dates, writes every choice to preferences and
 * finishes; Clear resets fields and stored values in place.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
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

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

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

public class FilterCoachingActivity extends AppCompatActivity {

    /**
     * Fields read by the click handlers. mEdtMulai and mEdtSelesai hold the long display form from
     * mViewSdf, while the matching yyyy-MM-dd strings used for storage live in mStartDate and
     * mEndDate.
     */
    EditText mEdtMulai, mEdtSearch, mEdtSelesai, mEdtCompany, mEdtStatus, mEdtOrg;
    TextInputLayout mLayoutStatus;
    /**
     * Plain name lists rebuilt on each successful fetch alongside the id and name arrays; the
     * bottom sheets take their rows from the response list passed to them, not from these lists.
     */
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    private Button mButtonSearch, mButtonClear;
    private DateFormat mViewSdf;
    private DateFormat sdf;
    /**
     * yyyy-MM-dd strings formatted by sdf, restored from preferences in onCreate and written back
     * by Search; an empty string means no date was chosen.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * End date used for the start-before-end check in Search. The dialog picker sets it equal to
     * mEndDate, while openDateRangePickerEnd sets it to the chosen day and mEndDate to the
     * following day.
     */
    private String mEndDateShadow = "";
    private SweetAlertDialog loading;
    /**
     * False until the first company fetch returns an empty list; that first empty result passes
     * silently by setting this to true, and later empty results show the no-access toast.
     */
    private boolean isLoaded = false;
    /**
     * Parsed with the pattern yyyy-MM-dd'T'HH:mm:ss as the pickers' starting instant; if parsing
     * fails, as it does for an empty string, the pickers start from the device clock.
     */
    private String jamServer = "";
    private String mExpDate = "", mStartDateType = "", mEndDateType = "";
    /**
     * Index into mNamaConstanta of the last status chosen in the status dialog; Clear sets it back
     * to 0.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;
    private String[] namaCompany, namaOrg;
    /**
     * Null until mGetCompany succeeds with a non-empty list; openFilterCompany tests it to decide
     * between fetching and showing dialogSelectCompany.
     */
    private Integer[] idCompany;
    /**
     * Null until mGetOrg succeeds with a non-empty list, and set back to null when another company
     * is picked, so openFilterOrg then fetches again.
     */
    private Integer[] idOrg;
    /**
     * These hold server IDs taken from getCompanyID and getOrganizationID, not list positions,
     * with 0 meaning none selected; the company ID is what mGetOrg sends as CompanyId.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;
    /**
     * Built by openDialogSelectListCompany and openDialogSelectListOrg after a fetch, and shown
     * only from openFilterCompany and openFilterOrg.
     */
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;
    /**
     * Date parts of the calendar a picker opens at, recomputed each time a picker opens; onDateSet
     * overwrites them with the chosen date, with the month stored 1-based there.
     */
    int cDay, cMonth, cYear, cHour, cMinute;

    @Override
    protected void onStart() {
        // The company fetch starts half a second after onStart; CountDownTimer runs onFinish on
        // the main thread, and the ticks do nothing.
        new CountDownTimer(500, 100) {
            @Override
            public void onTick(long milis) {
            }

            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // Reads the saved company ID with an empty default, so when nothing was ever saved the
        // test still passes and organizations are requested with idCompanyPosition 0; a stored
        // "0", as written by Clear, skips the fetch.
        String mIdCompany = PreferenceManager.getDefaultSharedPreferences(FilterCoachingActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!mIdCompany.equals("0")){
            // Runs alongside the company fetch; both share the single loading dialog, and every
            // response path of each fetch dismisses it.
            new CountDownTimer(500, 100) {
                @Override
                public void onTick(long milis) {
                }

                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }


        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the filter flag as the screen closes, so the flag reads empty whenever the screen
        // is left without pressing Search.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                .apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_aktivitas);
        // Makes the whole title bold; the span from 0 to the length covers every character.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_pelatihan));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        // Status labels shown in the status dialog; their indexes line up with the status codes
        // "0" to "3" read from preferences further down.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // Replaces the default up indicator with a white back arrow.
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mEdtStatus = findViewById(R.id.mEdtStatus);
        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSearch = findViewById(R.id.mEdtSearch);
        mButtonSearch = findViewById(R.id.mButtonSearch);
        mButtonClear = findViewById(R.id.mButtonClear);
        // One progress dialog shared by both fetches; setCancelable(false) keeps the user from
        // closing it while a request is pending.
        loading = new SweetAlertDialog(FilterCoachingActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);

        // Restores the last saved filter: the yyyy-MM-dd strings go to the fields used for saving,
        // and the display strings stored under the keys ending in 1 go straight into the text
        // fields.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEndDateShadow = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_end_shadow), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search), ""));

        // Maps the stored status code to its label; any other value, including the empty default,
        // leaves the field blank.
        String mStatus = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (mStatus.equals("0")) mEdtStatus.setText("Semua Status");
        else if (mStatus.equals("1")) mEdtStatus.setText("Menunggu");
        else if (mStatus.equals("2")) mEdtStatus.setText("Disetujui");
        else if (mStatus.equals("3")) mEdtStatus.setText("Ditolak");

        // A saved ID other than "0" restores both the company name and its ID, so mGetOrg in
        // onStart asks for that company's organizations; Integer.valueOf throws
        // NumberFormatException on a non-numeric value.
        String mIdCompany = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if (!mIdCompany.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(mIdCompany);
        }


        // Same restore for the organization, done whether or not a company was restored above.
        String mIdOrg = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if (!mIdOrg.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(mIdOrg);
        }

        // sdf produces the stored yyyy-MM-dd form and mViewSdf the long display form, with the
        // month name in the default locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // The status field opens a list dialog instead of the keyboard; the keyboard is hidden
        // before the dialog opens and again after a choice is made.
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                AlertDialog.Builder builder = new AlertDialog.Builder(FilterCoachingActivity.this);
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mIdConstanta = which;
                        mEdtStatus.setText(mNamaConstanta[which]);
                        imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                    }
                });
                builder.show();
            }
        });

        // The company field acts as a button: it shows the company sheet, or fetches the list
        // first when none is loaded.
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterCompany();
            }
        });

        // The organization field needs a company first; see openFilterOrg.
        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterOrg();
            }
        });

        // Both date fields open a native DatePickerDialog instead of taking typed text.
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
            public void onClick(View view) {
                // Ends up pointing at the last empty date field, so when only one date is empty
                // that field receives focus.
                View focusView = null;

                // Errors on every field are cleared first so marks left from an earlier tap do not
                // stay on screen.
                mEdtCompany.setError(null);
                String mCompany = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                String mOrg = mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String mTglMulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String mTglSelesai = mEdtSelesai.getText().toString();

                // tDari and tSampai mark an empty start or end date respectively.
                boolean tDari = false, tSampai = false;

                if (TextUtils.isEmpty(mTglMulai)) {
                    tDari = true;
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                }
                if (TextUtils.isEmpty(mTglSelesai)) {
                    tSampai = true;
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                }

                // Exactly one empty date blocks the search and focuses that field. Both empty fall
                // through to the save branch, so a search with no date range is accepted and the
                // errors just set are cleared there. Both filled go on to the order check.
                if (tDari == true && tSampai == false || tDari == false && tSampai == true) {
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (!tDari && !tSampai && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDateShadow)) {
                    MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                } else {
                    // Reset errors.
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);
                    // Writes every filter value in one batch, IDs as strings.
                    // pref_onbackpress_filter gets AppConstants.FILTER_BACK_FLAG here, while back
                    // and up store an empty string, so a reader of that key can tell a Search exit
                    // from a back exit.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end_shadow), mEndDateShadow)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                            .apply();
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // a screen reading them after this finish sees the new values.
                    finish();
                }
            }
        });

        // Clear resets the fields, selected IDs and stored filter without closing the screen; IDs
        // go back to "0", which onCreate and onStart treat as no selection.
        mButtonClear.setOnClickListener(new View.OnClickListener() {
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
                idOrganizationPosition = 0;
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
                // Date strings are emptied last so a later Search with empty date fields stores
                // empty values.
                mStartDate = "";
                mEndDate = "";
                mEndDateShadow = "";
            }
        });

        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Instantiate an WindowManager.LayoutParams
        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams();
        // It is possible to reuse the LayoutParams
        // from the theme parameters
        params1.copyFrom(getWindow().getAttributes());

        // Width and Height
        params1.width = width - 30;

        // Keeps the keyboard hidden when the window opens, so it does not pop up for whichever
        // field gets focus first.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // The toolbar up arrow clears the filter flag and then goes through onBackPressed,
            // which clears it again and finishes, so up and back leave the same stored state.
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                        .apply();
                onBackPressed();
                return true;
        }

        // Any other menu item gets the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void openFilterOrg() {
        // Organizations belong to a company, so with no company text only a warning toast is
        // shown. With idOrg null the list is requested; mGetOrg builds the sheet but does not show
        // it, so a later tap opens it.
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

    private void openFilterCompany() {
        // idCompany is null until a non-empty fetch succeeds, so the list is requested;
        // mGetCompany only builds the sheet, which a later tap then shows.
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show();
        }
    }

    /**
     * Opens a day picker for the start date. The chosen date is stored in mStartDate and
     * mStartDateType as yyyy-MM-dd and shown in mEdtMulai in the long form.
     */
    private void openDatePickerTanggalMulai() {
        Calendar minMulai = Calendar.getInstance();
        Calendar maxMulai = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();

        // Any parse failure, including an empty jamServer, leaves c1 at the current time.
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateServer = serverFormat.parse(jamServer);
            c1 = Calendar.getInstance();
            c1.setTime(dateServer);
            minMulai.setTime(dateServer);
            maxMulai.setTime(dateServer);
        } catch (Exception exc) {
            //no negative action here
        }

        final Calendar c = c1;
        // DatePickerDialog takes a 0-based month, which is what Calendar.MONTH returns, so cMonth
        // goes through unchanged.
        cDay = c.get(Calendar.DAY_OF_MONTH);
        cMonth = c.get(Calendar.MONTH);
        cYear = c.get(Calendar.YEAR);
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The picker reports a 0-based month; adding 1 and zero-padding day and month
                // builds a parseable yyyy-MM-dd string, for example monthOfYear 2 and dayOfMonth 5
                // become "03" and "05".
                monthOfYear = monthOfYear + 1;

                String sDay = "", sMonth = "";

                if (dayOfMonth > 9) {
                    sDay = String.valueOf(dayOfMonth);
                } else sDay = "0" + String.valueOf(dayOfMonth);

                if (monthOfYear > 9) {
                    sMonth = String.valueOf(monthOfYear);
                } else sMonth = "0" + String.valueOf(monthOfYear);

                // Parsing and reformatting with sdf gives back the same yyyy-MM-dd text, and
                // mViewSdf gives the display text; a ParseException only prints the stack trace
                // and leaves the earlier values in place.
                String mDate = String.valueOf(year) + "-" + sMonth + "-" + sDay;
                SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dateMulai = inputDate.parse(mDate);
                    mStartDate = sdf.format(dateMulai.getTime());
                    mStartDateType = sdf.format(dateMulai.getTime());
                    mEdtMulai.setText(mViewSdf.format(dateMulai.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The month stored here is 1-based, but every picker open recomputes these fields
                // from a calendar before passing them on.
                cYear = year;
                cMonth = monthOfYear;
                cDay = dayOfMonth;
            }
        }, cYear, cMonth, cDay);
        datePickerDialog.show();
    }

    /**
     * Same picker for the end date. When jamServer parses, it opens AppConstants.addMindays1Day
     * days after that instant; otherwise it opens at the current time with no offset.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar minSelesai = Calendar.getInstance();
        Calendar maxSelesai = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dateServer = serverFormat.parse(jamServer);

            c1 = Calendar.getInstance();
            c1.setTime(dateServer);
            c1.add(Calendar.DAY_OF_YEAR, AppConstants.addMindays1Day);
            minSelesai.setTime(dateServer);
            maxSelesai.setTime(dateServer);
            minSelesai.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysZero);
            maxSelesai.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdays1Year);
        } catch (Exception exc) {
            //no negative action here
        }

        final Calendar c = c1;
        cDay = c.get(Calendar.DAY_OF_MONTH);
        cMonth = c.get(Calendar.MONTH);
        cYear = c.get(Calendar.YEAR);
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                monthOfYear = monthOfYear + 1;

                String sDay = "", sMonth = "";

                if (dayOfMonth > 9) {
                    sDay = String.valueOf(dayOfMonth);
                } else sDay = "0" + String.valueOf(dayOfMonth);

                if (monthOfYear > 9) {
                    sMonth = String.valueOf(monthOfYear);
                } else sMonth = "0" + String.valueOf(monthOfYear);

                String mDate = String.valueOf(year) + "-" + sMonth + "-" + sDay;
                SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dateMulai = inputDate.parse(mDate);
                    // mEndDate and mEndDateShadow receive the same chosen day here, so the order
                    // check in Search compares the start date against exactly that day.
                    mEndDate = sdf.format(dateMulai.getTime());
                    mEndDateType = sdf.format(dateMulai.getTime());
                    mEdtSelesai.setText(mViewSdf.format(dateMulai.getTime()));
                    mEndDateShadow = sdf.format(dateMulai.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cYear = year;
                cMonth = monthOfYear;
                cDay = dayOfMonth;

            }
        }, cYear, cMonth, cDay);
        datePickerDialog.show();
    }

    /**
     * Alternative start-date picker built on SublimePickerFragment in single-date mode; its
     * callback sets mStartDate and the display text but not mStartDateType, and cancelling changes
     * nothing.
     */
    private void openDateRangePickerStart() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {

                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });

        long now = System.currentTimeMillis();
        final SublimeOptions options = new SublimeOptions();

        // Single date only, no range
        options.setCanPickDateRange(false);

        // Only the date picker view is activated, with no time or recurrence views; the options
        // reach the fragment as a Parcelable under the key "SUBLIME_OPTIONS".
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        // The start picker uses STYLE_NO_TITLE with the app theme, while the end picker below uses
        // STYLE_NORMAL with theme 0.
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Alternative end-date picker; unlike the dialog picker, it stores the chosen day as
     * mEndDateShadow and the following day as mEndDate.
     */
    private void openDateRangePickerEnd() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                // Calendar.add rolls over month and year, so picking the last day of a month gives
                // mEndDate the first day of the next month while mEndDateShadow keeps the picked
                // day.
                Calendar xHari = Calendar.getInstance();
                xHari.setTime(selectedDate.getStartDate().getTime());
                xHari.add(Calendar.DAY_OF_MONTH, 1);
                mEndDateShadow = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(xHari.getTime());
                // The shown text comes from getEndDate, while both stored strings come from
                // getStartDate.
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        long now = System.currentTimeMillis();
        final SublimeOptions options = new SublimeOptions();

        // Single date only, no range
        options.setCanPickDateRange(false);

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NORMAL, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Fetches the companies available for the CanViewCoaching role and, for a non-empty list,
     * rebuilds idCompany, namaCompany, itemsCompany and the company sheet. Every outcome dismisses
     * the loading dialog; error codes, HTTP errors and failures show a loading_error toast.
     */
    public void mGetCompany() {
        try {
            loading.show();
            // The token from preferences, empty if none is stored, is passed as its own argument
            // apart from the body map; how each is sent is defined by RegisterAPIInterface.
            String mToken = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> postParam = new HashMap<String, String>();
            postParam.put("role", "CanViewCoaching");
            // A new OkHttpClient and Retrofit are built on each call, with connect, read and write
            // timeouts of AppConstants.TIMEOUT_REQUEST seconds and Gson parsing against the
            // base_url resource.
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

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> loginResponseCall = service.getCompanies(postParam, mToken);

            // On Android, Retrofit runs the request off the main thread and delivers these
            // callbacks on the main thread, so views and fields are updated here directly.
            loginResponseCall.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    if (response.isSuccessful()) {
                        int mReponse = response.body().getErrCode();
                        loading.dismiss();
                        // errCode 0 in the body means success; any other code shows the error
                        // toast.
                        if (mReponse == 0) {
                            if (response.body().getData().size() > 0) {
                                // Arrays are re-created at the response size so idCompany[i] and
                                // namaCompany[i] stay paired with the i-th entry of the data list.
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
                                // on a later tap.
                                openDialogSelectListCompany(response.body().getData());
                            } else {
                                loading.dismiss();
                                // onStart runs this fetch on every start, and only empty results
                                // after the first one show the no-access toast.
                                if (isLoaded) {
                                    MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                } else isLoaded = true;
                            }
                        } else
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }

                        // Dismisses again after every branch; dismissing a dialog that is already
                        // closed has no effect.
                        loading.dismiss();
                    } else {
                        // A non-2xx HTTP status is treated the same as a nonzero error code.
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

        } catch (Exception e) {
            // Errors thrown while building the request, such as an invalid base URL, get the same
            // toast.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception exc) {
            }
        }
    }

    /**
     * Fetches the organizations of the company whose ID is in idCompanyPosition, for the same
     * role, and for a non-empty list rebuilds idOrg, namaOrg, itemsOrganization and the
     * organization sheet. Unlike mGetCompany, an empty list only dismisses the loading dialog with
     * no message.
     */
    public void mGetOrg() {
        try {
            loading.show();
            String mToken = PreferenceManager.getDefaultSharedPreferences(FilterCoachingActivity.this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> postParam = new HashMap<String, String>();
            // idCompanyPosition is sent as text under CompanyId; "0" goes out when no company is
            // chosen.
            postParam.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            postParam.put("role", "CanViewCoaching");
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

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> loginResponseCall = service.getOrg(postParam, mToken);

            loginResponseCall.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        int mReponse = response.body().getErrCode();
                        if (mReponse == 0) {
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
                                // Builds the sheet without showing it; openFilterOrg shows it on a
                                // later tap. After a company pick this replaces the sheet with the
                                // new company's organizations.
                                openDialogSelectListOrg(response.body().getData());
                            }
                        } else
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }

                        // Single dismiss point on the success path, covering the empty-list case
                        // too.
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

        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception exc) {
            }
        }
    }

    /**
     * Builds a bottom sheet listing the given companies, with a search box that filters the
     * adapter, a close text and a row click that commits the choice. It replaces any earlier
     * sheet, and the caller decides when to show it.
     */
    private void openDialogSelectListCompany(List<DataListCompanies> companies) {

        dialogSelectCompany = new BottomSheetDialog(this, R.style.SheetDialog);
        final View viewPopupFamily = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);

        EditText mSearch = viewPopupFamily.findViewById(R.id.mEdtCompany);
        RecyclerView rvCompany = viewPopupFamily.findViewById(R.id.rvCompany);
        TextView mTutup = viewPopupFamily.findViewById(R.id.txtTutupDialogPilihCompany);

        FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(companies);
        RecyclerView.LayoutManager layoutManagerCompany = new LinearLayoutManager(FilterCoachingActivity.this);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so
        // filtering avoids a full relayout of the list.
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(layoutManagerCompany);
        rvCompany.setAdapter(filterCompanyAdapter);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                filterCompanyAdapter.getFilter().filter(charSequence); // filter recyclerview when text is changed
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectCompany.dismiss();
            }
        });

        // Claiming the touch stream on ACTION_DOWN keeps the bottom sheet from dragging while the
        // list scrolls, and ACTION_UP gives it back; the event is then handed to the RecyclerView
        // itself and reported as consumed.
        rvCompany.setOnTouchListener(new View.OnTouchListener() {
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

        // Picking a company stores its ID and clears the organization ID, arrays and text, since
        // they belong to the previous company, then fetches the new company's organizations and
        // closes the sheet.
        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies dataListCompanies) {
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

        // The view is attached only after every listener on it has been set.
        dialogSelectCompany.setContentView(viewPopupFamily);
    }

    /**
     * Same bottom sheet for organizations: the search box filters the adapter, and a row click
     * stores the organization ID and name and closes the sheet, leaving the company unchanged.
     */
    private void openDialogSelectListOrg(List<DataListOrgz> dataListOrgz) {

        dialogSelectOrg = new BottomSheetDialog(this, R.style.SheetDialog);
        final View viewPopupFamily = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);

        EditText mSearch = viewPopupFamily.findViewById(R.id.mEdtSearchOrg);
        TextView mTutup = viewPopupFamily.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = viewPopupFamily.findViewById(R.id.rvOrg);

        FilterListOrgAdapter filterOrgAdapter = new FilterListOrgAdapter(dataListOrgz);
        RecyclerView.LayoutManager layoutManagerOrg = new LinearLayoutManager(FilterCoachingActivity.this);
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(layoutManagerOrg);
        rvOrg.setAdapter(filterOrgAdapter);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                filterOrgAdapter.getFilter().filter(charSequence); // filter recyclerview when text is changed
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectOrg.dismiss();
            }
        });

        filterOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz dataListOrgz) {
                idOrganizationPosition = dataListOrgz.getOrganizationID();
                mEdtOrg.setText(dataListOrgz.getName());
                dialogSelectOrg.dismiss();
            }
        });

        // Same touch handling as the company list, so this list scrolls inside the sheet without
        // dragging it.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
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

        // Attaches the view; openFilterOrg shows the sheet when idOrg is set.
        dialogSelectOrg.setContentView(viewPopupFamily);
    }
}

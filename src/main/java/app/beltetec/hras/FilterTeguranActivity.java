/*
 * Edits a set of list-filter values kept in the default shared preferences: a status index, a
 * start and end date, a company, an organization and a search text. onCreate restores saved values
 * into the fields, and onStart schedules background loads of the company and organization lists
 * through Retrofit. Those loads build bottom sheets whose selections write idCompanyPosition and
 * idOrganizationPosition, and the organization request is keyed by idCompanyPosition, so a company
 * must be chosen before organizations. The date pickers fill both the stored yyyy-MM-dd strings
 * and the display text. Search validates the dates, writes every value plus a back flag to
 * preferences and finishes; Clear resets the fields and preferences and stays open.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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

public class FilterTeguranActivity extends AppCompatActivity{

    /**
     * Progress dialog shared by mGetCompany and mGetOrg; it is not cancelable, so each response,
     * failure and setup-exception path calls dismiss.
     */
    private SweetAlertDialog loading;
    /**
     * Index into mNamaConstanta, from 0 to 3. It is saved as the string "0" to "3" under
     * pref_dayoff_status, and 0 pairs with the "Semua Status" label.
     */
    private int mIdConstanta;
    /**
     * Four status labels shown by the status picker. The picker's chosen position is used directly
     * as mIdConstanta, so the order here fixes the saved status values.
     */
    private String[] mNamaConstanta;

    /**
     * Its window token is used to hide the keyboard after a status is picked.
     */
    TextInputLayout mLayoutStatus;

    EditText mEdtStatus, mEdtSelesai, mEdtMulai, mEdtCompany, mEdtOrg, mEdtSearch;
    Button mButtonSearch, mButtonClear;

    /**
     * Dates in yyyy-MM-dd form, sent to date validation and saved under pref_dayoff_start/end. An
     * empty string means no date was picked. The edit texts hold the dd MMMM yyyy display form,
     * which is saved separately.
     */
    private String mStartDate = "", mEndDate = "";
    /**
     * sdf gives the stored yyyy-MM-dd form and mViewSdf gives the display form; both are set in
     * onCreate before any picker can fire.
     */
    private DateFormat sdf, mViewSdf;

    /**
     * Created only after a company request returns a non-empty list, so it is shown only once
     * idCompany is non-null.
     */
    private BottomSheetDialog dialogSelectCompany;
    /**
     * Parallel arrays filled from the same response, so index i refers to one company in each. A
     * null idCompany means the list has not loaded yet, and openFilterCompany uses it as that
     * test.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    ArrayList<String> itemsCompany = new ArrayList<>();

    /**
     * Built by dialogSelectListOrg after a non-empty organization response. It is rebuilt for
     * every such response, including one that follows a company change.
     */
    private BottomSheetDialog dialogSelectOrg;
    /**
     * Parallel arrays for organizations. idOrg is reset to null when a new company is chosen, so
     * the next tap on the organization field reloads the list for that company.
     */
    private Integer[] idOrg;
    private String[] namaOrg;
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * Silences the first empty company list, usually the one from the onStart preload. Each later
     * empty result shows the no-access warning.
     */
    private boolean isLoaded = false;

    /**
     * Company ID taken from the chosen item's getCompanyID and sent as CompanyId in mGetOrg. 0
     * means no company; it is saved as a string on Search.
     */
    private Integer idCompanyPosition = 0;
    /**
     * Organization ID from the chosen item, or 0 when none is chosen. It resets to 0 whenever the
     * company changes.
     */
    private Integer idOrganizationPosition = 0;

    @Override
    public void onBackPressed() {
        // The activity finishes here, but the preference write below still runs. Clearing the back
        // flag lets a caller reading pref_onbackpress_filter tell a back exit from a Search exit,
        // which stores AppConstants.FILTER_BACK_FLAG.
        super.onBackPressed();

        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter),"")
                .apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_teguran);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_surat_peringatan));
        // Bold span over the whole title string, from 0 to its length.
        SS.setSpan (new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if(getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Status defaults to 0 ("Semua Status") unless a saved value of 1 to 3 overrides it below.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        mEdtStatus = (EditText) findViewById(R.id.mEdtStatus);
        mLayoutStatus = (TextInputLayout) findViewById(R.id.mLayoutStatus);
        mEdtSelesai = (EditText) findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) findViewById(R.id.mEdtSearch);

        mButtonSearch = (Button) findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) findViewById(R.id.mButtonClear);

        // PROGRESS_TYPE dialog with a custom bar color and loading text, made once and reused by
        // every network call.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = (EditText) findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText) findViewById(R.id.mEdtOrg);

        // Each date is kept twice: the raw yyyy-MM-dd values go to mStartDate/mEndDate, while the
        // start1/end1 keys hold the display text for the fields. Search writes both pairs and
        // Clear empties both, so they stay in step.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        // Any stored value other than "0" to "3", such as the empty default on first use, leaves
        // the status field as the layout set it and mIdConstanta at 0.
        String idConstanta = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if(idConstanta.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if(idConstanta.equals("1")){
            mEdtStatus.setText("Menunggu");
            mIdConstanta = 1;
        }else if(idConstanta.equals("2")){
            mEdtStatus.setText("Disetujui");
            mIdConstanta = 2;
        }else if(idConstanta.equals("3")){
            mEdtStatus.setText("Ditolak");
            mIdConstanta = 3;
        }

        // The default is "0", so with no saved company the name stays empty and idCompanyPosition
        // stays 0. A saved value such as "12" sets idCompanyPosition to 12 and restores the saved
        // company name.
        String getIdCompany = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if(!getIdCompany.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(getIdCompany);
        }

        // Same restore for the organization. Its saved ID is kept even though mGetOrg runs later,
        // so an earlier selection survives a reload.
        String mGetIdOrg = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if(!mGetIdOrg.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(mGetIdOrg);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // The status field opens a plain list dialog instead of taking typed input. The keyboard
        // is hidden first so it does not cover the list.
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputMethodManager imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                AlertDialog.Builder builder = new AlertDialog.Builder(FilterTeguranActivity.this);
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position in the list is the status value, so picking "Disetujui" at
                        // position 2 stores 2.
                        mIdConstanta = which;
                        mEdtStatus.setText(mNamaConstanta[which]);
                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                });
                builder.show();
            }
        });

        // Company, organization and both date fields open pickers on tap instead of accepting
        // typed text.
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
            public void onClick(View v) {
                // Tracks the field to focus. The date checks run after the company check, so a
                // missing date takes the focus over a missing company.
                View focusView = null;

                mEdtCompany.setError(null);
                String mCompany = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String mTanggalMulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String mTanggalSelesai = mEdtSelesai.getText().toString();

                // An empty company marks an error here but does not by itself stop the save. Only
                // the date branches below block it.
                if(TextUtils.isEmpty(mCompany)){
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                // Counts of missing start and end dates, each 0 or 1, used to tell one missing
                // date from none or both.
                int mRequired = 0;
                int mRequired1 = 0;
                if (TextUtils.isEmpty(mTanggalMulai)) {
                    mRequired++;
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                }

                if (TextUtils.isEmpty(mTanggalSelesai)) {
                    mRequired1++;
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                }

                // Only one of the two dates filled in
                if ( (mRequired == 1 && mRequired1 == 0) || (mRequired == 0 && mRequired1 == 1)) {
                    // Exactly one date is missing. The company error is cleared so only the
                    // missing date is flagged, and focusView is non-null here because that date's
                    // check set it.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (mRequired == 0 && mRequired1 == 0 && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                } else {
                    // Reached when both dates are valid or both are empty. With both empty, the
                    // date and company errors set above are cleared and the filter is saved
                    // without dates.
                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);
                    // Writes every filter value in one batch so the reader sees a consistent set.
                    // Company and organization IDs are stored as strings, matching how onCreate
                    // and onStart read them back. The back flag marks a Search exit.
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
                            .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                            .apply();
                    // The activity closes after the write is queued; apply persists
                    // asynchronously, but readers of the same preferences see the new values at
                    // once.
                    finish();
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the visible fields and the selected IDs but keeps the loaded
                // company list and dialog, so reopening the company picker needs no new request.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;

                idCompanyPosition = 0;
                idOrganizationPosition = 0;

                // Writes the same defaults onCreate treats as no selection, "0" for IDs and status
                // and empty for text, so a later start shows an empty filter. The back flag is not
                // touched here.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                // Reset after the preference write so a later Search with no new dates saves empty
                // strings and takes the both-empty path.
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width - 30;

        // Keeps the keyboard hidden when the screen opens, since most fields open pickers instead
        // of accepting typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Clears the back flag before delegating to onBackPressed, which clears it again
                // and finishes the activity.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter),"")
                        .apply();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        // Delays the company load by 500 ms; onFinish runs on the main thread, so the loading
        // dialog and the views are touched on it. onStart runs on every return to the screen, so
        // the lists reload each time.
        new CountDownTimer(500, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // The default here is "" rather than "0", so when the key was never saved the test still
        // passes and the organization load runs, with CompanyId taken from idCompanyPosition,
        // which is 0 in that case.
        String getIdCompany = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if(!getIdCompany.equals("0")){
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

    private void openDatePickerTanggalMulai() {
        // The picker always opens on today's date, not on a previously chosen start date.
        Calendar mcurrentDate = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker;
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // The day and month are zero-padded, and the month is 0-based, so month index 0
                // and day 5 become "01" and "05", giving a string like "yyyy-01-05".
                String mHari = selectedday > 9 ? String.valueOf(selectedday) : "0" + String.valueOf(selectedday);
                int mBulanPlus = selectedmonth + 1;
                String mBulan = mBulanPlus > 9 ? String.valueOf(mBulanPlus) : "0" + String.valueOf(mBulanPlus);

                String mTanggal = String.valueOf(selectedyear) + "-" + mBulan + "-" + mHari;

                SimpleDateFormat dfSource = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Parsing and reformatting with sdf yields the same yyyy-MM-dd string for the
                    // raw value, and mViewSdf gives the long display form. On a ParseException
                    // neither field changes.
                    Date date1 = dfSource.parse(mTanggal);

                    mStartDate = sdf.format(date1.getTime());
                    mEdtMulai.setText(mViewSdf.format(date1.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
    }

    /**
     * Builds the end date the same way as the start date, but writes to mEndDate and mEdtSelesai.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker;
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                String mHari = selectedday > 9 ? String.valueOf(selectedday) : "0" + String.valueOf(selectedday);
                int mBulanPlus = selectedmonth + 1;
                String mBulan = mBulanPlus > 9 ? String.valueOf(mBulanPlus) : "0" + String.valueOf(mBulanPlus);

                String mTanggal = String.valueOf(selectedyear) + "-" + mBulan + "-" + mHari;

                SimpleDateFormat dfSource = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date1 = dfSource.parse(mTanggal);

                    Calendar c = Calendar.getInstance();
                    c.setTime(date1);
                    c.add(Calendar.DATE, 1);

                    // mEndDate is the chosen day itself, in yyyy-MM-dd form.
                    mEndDate = sdf.format(date1.getTime());
                    mEdtSelesai.setText(mViewSdf.format(date1.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
    }

    /**
     * The first tap triggers a request whose success builds the sheet without showing it, so the
     * list appears on a later tap once idCompany is set.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show();
        }
    }

    private void openFilterOrg() {
        // Organizations depend on the chosen company, so an empty company field only shows a
        // warning. Otherwise the list is loaded or, if already loaded for this company, shown.
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {
                mGetOrg();
            } else {
                dialogSelectOrg.show();
            }
        }else {
            MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), this.getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }

    /**
     * A fresh OkHttp client and Retrofit instance are built per call, with each of the connect,
     * read and write timeouts set to AppConstants.TIMEOUT_REQUEST seconds. The token comes from
     * pref_token and the role parameter is fixed, and Retrofit delivers the callbacks on the main
     * thread.
     */
    public void mGetCompany() {
        try {
            loading.show();
            final String mTokenUpdate = PreferenceManager.getDefaultSharedPreferences(FilterTeguranActivity.this).getString(FilterTeguranActivity.this.getResources().getString(R.string.pref_token), "");

            Map<String, String> map = new HashMap<>();
            map.put("role", "CanIssueReprimand");

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface mRegisterAPIInterface  = retrofit.create(RegisterAPIInterface.class);
            mRegisterAPIInterface.getCompanies(map, mTokenUpdate).enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    if (response.isSuccessful()) {
                        // errCode 0 marks success at the application level; any other value shows
                        // the generic error toast even though HTTP succeeded.
                        int errCode = response.body().getErrCode();
                        loading.dismiss();
                        if (errCode == 0) {
                            if(response.body().getData().size() > 0){
                                idCompany =null;
                                namaCompany = null;
                                // Fresh containers replace the previous ones so a reload does not
                                // append duplicates. All three are filled at the same index i from
                                // the same item.
                                itemsCompany = new ArrayList<>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }

                                // Only builds the bottom sheet with the full item list; showing it
                                // is left to openFilterCompany.
                                dialogSelectListCompany(response.body().getData());
                            }else{
                                loading.dismiss();
                                // An empty list on the first load, normally the preload from
                                // onStart, stays silent and flips isLoaded. Each later empty list
                                // shows the no-access warning, and idCompany keeps its previous
                                // value.
                                if(isLoaded == true){
                                    MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                }else{
                                    isLoaded = true;
                                }
                            }
                        } else {
                            try {
                                loading.dismiss();

                                MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception ignored) {
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();

                            MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception ignored) {
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();

                        MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
            try {
                loading.dismiss();

                MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ignored1) {
            }
        }
    }

    /**
     * Sends the current idCompanyPosition as CompanyId, so the company selection or restored ID
     * must be set first. A success fills the organization arrays and builds dialogSelectOrg
     * without showing it.
     */
    public void mGetOrg() {
        try {
            loading.show();
            final String mTokenUpdate = PreferenceManager.getDefaultSharedPreferences(FilterTeguranActivity.this).getString(FilterTeguranActivity.this.getResources().getString(R.string.pref_token), "");

            Map<String, String> map = new HashMap<>();
            map.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            map.put("role", "CanIssueReprimand");

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface mRegisterAPIInterface  = retrofit.create(RegisterAPIInterface.class);
            mRegisterAPIInterface.getOrg(map, mTokenUpdate).enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // An empty list shows no message and leaves idOrg unchanged, which is
                            // null after a company change, so the next tap on the organization
                            // field requests again.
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

                                dialogSelectListOrg(response.body().getData());
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception ignored) {
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception ignored) {
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();

                        MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
            try {
                loading.dismiss();

                MDToast mdToast = MDToast.makeText(FilterTeguranActivity.this.getApplicationContext(), FilterTeguranActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ignored1) {
            }
        }
    }

    /**
     * A new sheet replaces any earlier one each time a list arrives. The adapter receives the full
     * list, and the search box narrows it through the adapter's filter on every keystroke.
     */
    private void dialogSelectListCompany(List<DataListCompanies> items) {
        dialogSelectCompany = new BottomSheetDialog(this, R.style.SheetDialog);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);

        EditText mEdtCompanies = view.findViewById(R.id.mEdtCompany);
        RecyclerView rvCompanies = view.findViewById(R.id.rvCompany);
        TextView txtTutupDialogPilihCompany = view.findViewById(R.id.txtTutupDialogPilihCompany);
        FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCompanies.setHasFixedSize(true);
        rvCompanies.setLayoutManager(layoutManager);
        rvCompanies.setAdapter(filterCompanyAdapter);

        mEdtCompanies.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCompanyAdapter.getFilter().filter(s);
            }
        });

        txtTutupDialogPilihCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectCompany.dismiss();
            }
        });

        // On touch down, the parent is asked not to intercept events so a drag scrolls the list
        // instead of the bottom sheet; the request is released on touch up. The event is forwarded
        // to the RecyclerView, and returning true consumes it.
        rvCompanies.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,  MotionEvent event) {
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

        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies item) {
                // A new company invalidates the old organization choice. The ID, cached arrays and
                // field are cleared before mGetOrg requests the list for the new company, and that
                // request builds but does not show the organization sheet.
                idCompanyPosition = item.getCompanyID();
                idOrganizationPosition = 0;

                idOrg = null;
                namaOrg = null;

                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(item.getCompanyName());
                mGetOrg();

                dialogSelectCompany.dismiss();
            }
        });

        dialogSelectCompany.setContentView(view);
    }

    /**
     * Mirrors the company sheet: the adapter gets the full list, the search box filters it, and
     * the close text dismisses the sheet.
     */
    private void dialogSelectListOrg(List<DataListOrgz> items) {
        dialogSelectOrg = new BottomSheetDialog(this, R.style.SheetDialog);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        EditText mEdtSearchOrg = view.findViewById(R.id.mEdtSearchOrg);
        TextView txtTutupDialogPilihOrg = view.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = view.findViewById(R.id.rvOrg);
        FilterListOrgAdapter orgAdapter = new FilterListOrgAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(layoutManager);
        rvOrg.setAdapter(orgAdapter);

        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orgAdapter.getFilter().filter(s);
            }
        });

        txtTutupDialogPilihOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectOrg.dismiss();
            }
        });

        orgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz item) {
                // Picking an organization only records its ID and name. Nothing is saved until
                // Search is pressed.
                idOrganizationPosition = item.getOrganizationID();
                mEdtOrg.setText(item.getName());

                dialogSelectOrg.dismiss();
            }
        });

        // Same scroll handling as the company list, so dragging inside the list scrolls it instead
        // of moving the sheet.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,  MotionEvent event) {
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
        dialogSelectOrg.setContentView(view);
    }
}

/*
 * Lets the user pick filter values (company, organization, status, a start and end date, and
 * free-text search) and hands them back through the default SharedPreferences instead of an Intent
 * result. onCreate restores every field from the stored keys. onStart fetches the company list
 * and, when a company is already stored, its organizations over Retrofit; each non-empty response
 * builds a searchable bottom sheet whose item clicks update the selected IDs. Search checks the
 * date pair, writes all values plus a back flag to the preferences and finishes, Clear resets the
 * same keys to their empty defaults, and leaving by back or the home arrow blanks the flag. Each
 * date is kept twice: a yyyy-MM-dd value for the filter and a longer display text for the field.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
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
import android.util.Log;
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

public class FilterRequestUpdateProfilActivity extends AppCompatActivity {
    /**
     * Progress dialog shared by both list requests. The user cannot cancel it, so every response,
     * failure and catch path dismisses it.
     */
    private SweetAlertDialog loading;
    EditText mEdtCompany, mEdtOrg, mEdtMulai, mEdtSelesai, mEdtStatus, mEdtSearch;
    private Button mButtonSearch, mButtonClear;
    /**
     * Selected dates in yyyy-MM-dd form, which is the form stored and passed to the date check.
     * The EditTexts show the same dates in dd MMMM yyyy form. These stay empty until a date is
     * picked or restored.
     */
    private String mStartDate = "", mEndDate = "";
    /**
     * sdf formats the stored yyyy-MM-dd value and mViewSdf formats the display text. Both are
     * created in onCreate, so the date pickers must not run before it.
     */
    private DateFormat sdf, mViewSdf;

    /**
     * idCompany and namaCompany are index-aligned arrays filled from the last non-empty company
     * response. idCompany stays null until then, and openFilterCompany uses that null as its "not
     * loaded yet" test.
     */
    private Integer idCompany[];
    private String namaCompany[];
    /**
     * The same pairing for organizations. These are set back to null whenever a new company is
     * picked, so the next tap on the organization field refetches for that company.
     */
    private Integer idOrg[];
    private String namaOrg[];

    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();

    /**
     * Rebuilt on each non-empty list response. The open methods only show them when the matching
     * id array is non-null, and that array is filled in the same response that builds the sheet.
     */
    private BottomSheetDialog dialogSelectCompany;
    private BottomSheetDialog dialogSelectOrg;

    /**
     * False until the first empty company list arrives. That first empty result is silent; any
     * later empty result shows a no-access toast.
     */
    private boolean isLoaded = false;
    /**
     * Hold the selected company and organization IDs taken from the list items, not list
     * positions. 0 means nothing is chosen, and 0 is also what Clear stores.
     */
    private Integer idCompanyPosition = 0;
    private Integer idOrganizationPosition = 0;
    /**
     * Selected status: 0 to 3 index into mNamaConstanta, and 4 only comes from the stored status.
     * It is written back as a string on Search.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;
    TextInputLayout mLayoutStatus;

    @Override
    public void onStart() {
        // Each fetch is delayed by its own 500 ms timer and runs from onFinish; onTick does
        // nothing. onStart runs on every return to the screen, so the lists are requested again
        // each time.
        new CountDownTimer(500,100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                mGetCompany();
            }
        }.start();

        String id = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        // The organization request reads idCompanyPosition, which onCreate has already set from
        // the same key, so it asks for the organizations of the stored company.
        if (!id.equals("0")) {
            new CountDownTimer(500, 100) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }
        super.onStart();
    }


    @Override
    public void onBackPressed() {
        // The flag is blanked after super.onBackPressed. Leaving without Search therefore stores
        // an empty value, while Search stores AppConstants.FILTER_BACK_FLAG.
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_request_update_profil);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_filter_request_change_profil));
        ssBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                ssBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        getSupportActionBar().setTitle(ssBuilder);

        // Status labels indexed 0 to 3. The dialog's chosen index becomes mIdConstanta directly,
        // so this array's order must match the stored status codes "0" to "3" in the switch below.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mEdtStatus = findViewById(R.id.mEdtStatus);
        mLayoutStatus = (TextInputLayout) findViewById(R.id.mLayoutStatus);
        mEdtSelesai = (EditText) findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) findViewById(R.id.mButtonClear);
        // Built once here and reused by both requests, so a second show() while a request is
        // running reuses the same dialog.
        loading = new SweetAlertDialog(FilterRequestUpdateProfilActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mEdtCompany = (EditText) findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText) findViewById(R.id.mEdtOrg);
        // Restore the machine-format dates used by the date check and the display texts shown in
        // the fields, each from its own key. Both pairs are written together on Search and cleared
        // together.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "");

        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), ""));


        // Maps the stored status code back to a label and index. A missing key gives "", which
        // matches no case, so mIdConstanta stays 0 and the field text is left unchanged.
        switch (PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_status), "")){
            case "0":
                mEdtStatus.setText("Semua Status");
                break;
            case "1":
                mEdtStatus.setText("Menunggu");
                mIdConstanta = 1;
                break;
            case "2":
                mEdtStatus.setText("Disetujui");
                mIdConstanta = 2;
                break;
            case "3":
                mEdtStatus.setText("Ditolak");
                mIdConstanta = 3;
                break;
            case "4":
                // Own responses, picked on the list: no row here, but Search stores it back.
                mIdConstanta = 4;
                break;


        }
        // Only a stored ID other than "0" restores the name and ID. Integer.valueOf relies on
        // Search having written the value with String.valueOf of an Integer.
        String id = PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if (!id.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(id);
        }

        // Same restore for the organization, read independently of whether a company was restored.
        String idOrg = PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if (!idOrg.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(FilterRequestUpdateProfilActivity.this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(idOrg);
        }

        // The "dd MMMM yyyy" pattern spells out the month name in the device's default locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the status list opens and again after a choice, so
                // it does not stay up over the list.
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(FilterRequestUpdateProfilActivity.this)
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row, so tapping "Ditolak" gives index 3 and
                                // the label comes from the same array.
                                mIdConstanta = which;
                                mEdtStatus.setText(mNamaConstanta[which]);
                                imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                            }
                        }).show();
            }
        });

        // The company and organization fields open bottom sheets, and the two date fields open
        // DatePickerDialogs.
        mEdtCompany.setOnClickListener(view -> openFilterCompany());

        mEdtOrg.setOnClickListener(view -> openFilterOrg());

        mEdtMulai.setOnClickListener(view -> openDatePickerTanggalMulai());

        mEdtSelesai.setOnClickListener(view -> openDatePickerTanggalSelesai());

        // Search branches on the two date fields. If exactly one is filled, the empty one gets
        // focus and nothing is saved. If both are filled, they must pass the date check. If
        // neither is filled, the values are saved without dates. The company error set below is
        // cleared again in every branch except a failed date check.
        mButtonSearch.setOnClickListener(view -> {
            mEdtCompany.setError(null);
            String Company = mEdtCompany.getText().toString();

            mEdtOrg.setError(null);
            String org = mEdtOrg.getText().toString();

            mEdtMulai.setError(null);
            String mulai = mEdtMulai.getText().toString();

            mEdtSelesai.setError(null);
            String selesai = mEdtSelesai.getText().toString();

            View focusView = null;
            if (TextUtils.isEmpty(Company)) {
                mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEdtCompany;
            }

            // cekTG1 becomes 1 when the start field is empty and cektg2 becomes 1 when the end
            // field is empty. Example: start filled and end empty gives 0 and 1, which takes the
            // first branch with focusView set to mEdtSelesai.
            int cekTG1, cektg2;
            cektg2 = 0;
            cekTG1 = 0;
            if (TextUtils.isEmpty(mulai)) {
                mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEdtMulai;
                cekTG1 = 1;
            }

            if (TextUtils.isEmpty(selesai)) {
                mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEdtSelesai;
                cektg2 = 1;
            }

            if (cekTG1 == 1 && cektg2 == 0 || cekTG1 == 0 && cektg2 == 1) {
                mEdtCompany.setError(null);
                focusView.requestFocus();
            } else if (cekTG1 == 0 && cektg2 == 0) {
                // Checks the stored yyyy-MM-dd values, not the display texts. When the check
                // returns false, a warning toast is shown and the screen stays open.
                if (!Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    Log.i("cek", "onCreate: " + mStartDate);
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else {

                    mEdtCompany.setError(null);
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);
                    mEdtOrg.setError(null);
                    // Writes every filter value plus the back flag in one apply(). IDs and status
                    // are stored as strings, and each date goes in both its machine and display
                    // form.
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
                        .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
                    // apply() updates the in-memory preferences at once, so the values can be read
                    // as soon as the screen closes.
                    finish();
                }
            } else {
                // Neither date field is filled: the same write as above is made, without the date
                // check.
                mEdtCompany.setError(null);
                mEdtMulai.setError(null);
                mEdtSelesai.setError(null);
                mEdtOrg.setError(null);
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
                        .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
                finish();
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets the fields, selected IDs and status to the defaults that the
                // restore code treats as nothing chosen: "0" for IDs and status, empty text
                // elsewhere. It keeps the screen open and leaves the back flag and the cached
                // lists untouched.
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
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "").apply();

                // The machine-format dates are reset as well. Without this, a Search with both
                // fields empty would still store the old yyyy-MM-dd values.
                mStartDate = "";
                mEndDate = "";
            }
        });

        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = width - 30;

        // The soft keyboard is kept hidden when the screen opens, since every field opens a picker
        // on click.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Blanks the back flag and then reuses onBackPressed, which blanks it again after
            // closing.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens on today's date, not on the previously chosen one. The callback's year, month and day
     * parameters shadow these locals.
     */
    private void openDatePickerTanggalMulai() {
        Calendar calendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(FilterRequestUpdateProfilActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are 0-based, hence the +1. Values below 10 then get a leading
                // zero, so day 5 with month index 2 gives "05" and "03".
                month = month + 1;
                String day_string, monthString;
                if (day > 9) day_string = String.valueOf(day);
                else day_string = "0" + String.valueOf(day);

                if (month > 9) monthString = String.valueOf(month);
                else monthString = "0" + String.valueOf(month);

                // The built yyyy-MM-dd string is parsed and reformatted into both forms. A parse
                // failure leaves both the stored value and the field unchanged.
                String mTanggal = String.valueOf(year) + "-" + monthString + "-" + day_string;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = formatter.parse(mTanggal);
                    mStartDate = sdf.format(date.getTime());
                    mEdtMulai.setText(mViewSdf.format(date.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Same steps as the start picker, but writing mEndDate and the end field. The two dates are
     * compared only on Search, not here.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(FilterRequestUpdateProfilActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                month = month + 1;
                String day_string, monthString;
                if (day > 9) day_string = String.valueOf(day);
                else day_string = "0" + String.valueOf(day);
                if (month > 9) monthString = String.valueOf(month);
                else monthString = "0" + String.valueOf(month);
                String mTanggal = String.valueOf(year) + "-" + monthString + "-" + day_string;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = formatter.parse(mTanggal);

                    mEndDate = sdf.format(date.getTime());
                    mEdtSelesai.setText(mViewSdf.format(date.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * When no company list is cached, it requests one, and the response rebuilds
     * dialogSelectCompany. Otherwise it shows the sheet built from the last response.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show();
        }
    }

    /**
     * Organizations depend on a company, so the company field must not be empty. If it is, a
     * warning toast is shown and nothing is requested.
     */
    private void openFilterOrg() {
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
     * Requests the company list with the stored token and a role value taken from resources.
     * Retrofit delivers the callback on the main thread, so it can touch views and the dialog
     * directly.
     */
    public void mGetCompany() {
        try {
            loading.show();
            String mToken = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<String, String>();
            params.put("role", getResources().getString(R.string.pref_CanApproveRequestChangeProfile));
            // A new OkHttpClient and Retrofit instance are built per call, with connect, read and
            // write timeouts of AppConstants.TIMEOUT_REQUEST seconds each.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface apiService = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(okClient).addConverterFactory(GsonConverterFactory.create()).build().create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = apiService.getCompanies(params, mToken);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // Only a successful HTTP status with error code 0 and a non-empty list
                    // refreshes the cached arrays and the sheet. A non-zero code or a failed
                    // status shows an error toast instead.
                    if (response.isSuccessful()) {
                        int error_code = response.body().getErrCode();
                        loading.dismiss();
                        if (error_code == 0) {
                            if (response.body().getData().size() > 0) {
                                // The three collections are replaced together, so index i in
                                // idCompany, namaCompany and itemsCompany always refers to the
                                // same company.
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<String>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }
                                dialogSelectListCompany(response.body().getData());
                            } else {
                                loading.dismiss();
                                // The automatic fetch from onStart normally lands here first and
                                // only sets isLoaded. A later tap on the company field that still
                                // finds no companies shows the toast.
                                if (isLoaded) {
                                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                } else {
                                    isLoaded = true;
                                }
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or enqueueing the call are caught here: the loader is
            // dismissed and the error toast shown, and any failure of that is ignored.
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Requests organizations for idCompanyPosition, so the company ID must be set first. onCreate
     * sets it before onStart's timer fires, and the company sheet sets it before calling.
     */
    public void mGetOrg() {
        try {
            loading.show();
            String mToken = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<String, String>();
            params.put("CompanyId", String.valueOf(idCompanyPosition));
            params.put("role", getResources().getString(R.string.pref_CanApproveRequestChangeProfile));
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            RegisterAPIInterface apiService = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(okClient).addConverterFactory(GsonConverterFactory.create()).build().create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = apiService.getOrg(params, mToken);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        // Unlike the company request, the loader stays up while the list is
                        // processed and is dismissed after the branch.
                        if (response.body().getErrCode() == 0) {
                            // An empty list leaves idOrg and dialogSelectOrg as they were. After a
                            // company change idOrg is null, so the next tap on the organization
                            // field asks again. No toast is shown for the empty case.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<String>();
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
                                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Same fallback as the company request: dismiss the loader and show the error toast if
            // building or enqueueing the call throws.
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh bottom sheet for the given list but does not show it. openFilterCompany shows
     * it on a later tap.
     */
    private void dialogSelectListCompany(List<DataListCompanies> listCompanies) {
        dialogSelectCompany = new BottomSheetDialog(FilterRequestUpdateProfilActivity.this, R.style.SheetDialog);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        EditText mEdtSearchCompany = (EditText) mView.findViewById(R.id.mEdtCompany);
        RecyclerView rvCompany = (RecyclerView) mView.findViewById(R.id.rvCompany);
        TextView txt = mView.findViewById(R.id.txtTutupDialogPilihCompany);

        final FilterListCompaniesAdapter filterCompanyAdapter = new FilterListCompaniesAdapter(listCompanies);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FilterRequestUpdateProfilActivity.this);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(mLayoutManager);
        rvCompany.setAdapter(filterCompanyAdapter);
        // Each keystroke in the sheet's own search box passes the whole current text to the
        // adapter's filter.
        mEdtSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterCompanyAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txt.setOnClickListener(v -> dialogSelectCompany.dismiss());

        // While a finger is down the parent cannot take over the gesture, so drags scroll the list
        // rather than the surrounding view.
        rvCompany.setOnTouchListener( (v, event) -> {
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
        });

        // Picking a company invalidates the organization choice. The ID, cache and text are reset,
        // and organizations for the new company are requested before the sheet closes.
        filterCompanyAdapter.setOnItemClickListener(datas -> {
            idCompanyPosition = datas.getCompanyID();

            idOrganizationPosition = 0;
            idOrg = null;
            namaOrg = null;
            itemsOrganization = new ArrayList<String>();
            mEdtOrg.setText("");
            mEdtCompany.setText(datas.getCompanyName());
            mGetOrg();
            dialogSelectCompany.dismiss();
        });

        dialogSelectCompany.setContentView(mView);
    }

    /**
     * Same structure as the company sheet, built for organizations. It is shown only by
     * openFilterOrg, once idOrg is non-null.
     */
    private void dialogSelectListOrg(List<DataListOrgz> listOrganization) {
        dialogSelectOrg = new BottomSheetDialog(FilterRequestUpdateProfilActivity.this, R.style.SheetDialog);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        EditText mEdtSearchOrg = (EditText) mView.findViewById(R.id.mEdtSearchOrg);
        TextView mTxt = mView.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = (RecyclerView) mView.findViewById(R.id.rvOrg);

        // The adapter gets the same list the caller copied IDs and names from, and the search box
        // below filters it on each keystroke.
        final FilterListOrgAdapter filterOrgAdapter = new FilterListOrgAdapter(listOrganization);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FilterRequestUpdateProfilActivity.this);
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(mLayoutManager);
        rvOrg.setAdapter(filterOrgAdapter);
        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterOrgAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTxt.setOnClickListener(v -> dialogSelectOrg.dismiss());

        filterOrgAdapter.setOnItemClicked(datas -> {
            // Picking an organization only sets its ID and field text and closes the sheet;
            // nothing is requested.
            idOrganizationPosition = datas.getOrganizationID();
            mEdtOrg.setText(datas.getName());
            dialogSelectOrg.dismiss();
        });

        // The same touch handling as the company list: the parent may not intercept between
        // ACTION_DOWN and ACTION_UP, and every event is consumed after the RecyclerView handles
        // it.
        rvOrg.setOnTouchListener((v, event) -> {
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
        });

        dialogSelectOrg.setContentView(mView);
    }
}

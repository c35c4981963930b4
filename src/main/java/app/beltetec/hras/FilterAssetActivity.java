/*
 * Edits the asset list's filters and stores them for the list screens to read. onCreate restores
 * the last stored values into the fields, then requests the company and category choices; choosing
 * a company then loads its organizations. Each picker keeps a list of ids in the same order as the
 * names it shows, so a picked position maps straight to an id. search checks the date range, then
 * writes every filter plus FILTER_BACK_FLAG to the default shared preferences and finishes.
 * Leaving through back, the up arrow or the close icon empties that flag instead.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDataKategoriAset;
import app.beltetec.hras.model.ResponseDataListCompanies;
import app.beltetec.hras.model.ResponseDataListOrgz;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The asset list's filter (AssetNewActivity's chips and search item): name, category, company and
 * organization, expiry range. A search stores them in the default shared preferences under the
 * keys AssetNewActivity and its fragments read, and leaves FILTER_BACK_FLAG so the lists reload on
 * return. The status, period and creator filters are AssetNewActivity's own sheet, so the status
 * field of the layout is not used here.
 */
public class FilterAssetActivity extends AppCompatActivity {
    private EditText mEdtSearch, mEdtCategory, mEdtCompany, mEdtOrg, mEdtMulai, mEdtSelesai;
    private SweetAlertDialog loading;
    /**
     * This is the format stored under pref_dayoff_start and pref_dayoff_end and passed to the
     * range check.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * MMMM gives the full month name in the device's default locale; these texts are stored
     * separately, only for display.
     */
    private final SimpleDateFormat mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
    /** yyyy-MM-dd values of the range; the fields show them as dd MMMM yyyy. */
    private String mStartDate = "";
    private String mEndDate = "";
    /** The chosen ids; 0 means no choice. */
    private Integer idCompanyPosition = 0;
    private Integer idOrganizationPosition = 0;
    private Integer idCategoryPosition = 0;
    /**
     * These lists run parallel to the names in each picker. For example, names [A, B] with ids [7,
     * 9] make picking B at position 1 select id 9.
     */
    private final List<Integer> idCompany = new ArrayList<>();
    private final List<Integer> idOrg = new ArrayList<>();
    private final List<Integer> idCat = new ArrayList<>();
    /**
     * Each dialog stays null until its list has loaded. A tap on the field then requests the list
     * again instead of opening a dialog.
     */
    private SpinnerDialog spinnerDialogCompany, spinnerDialogOrg, spinnerDialogCat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.dialog_filter_aset);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.aset));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        mEdtSearch = findViewById(R.id.mEdtSearch);
        mEdtCategory = findViewById(R.id.mEdtCategory);
        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        // The status filter lives on AssetNewActivity's own sheet, so its field is hidden here.
        findViewById(R.id.mLayoutStatus).setVisibility(View.GONE);
        // The close icon goes through onBackPressed, so it empties the back flag in the same way.
        findViewById(R.id.imgClose).setOnClickListener(view -> onBackPressed());

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Back cannot cancel the spinner. Each response path dismisses it, either directly or
        // through loadingError.
        loading.setCancelable(false);

        // The fields start from the filters stored last time.
        mStartDate = pref(R.string.pref_dayoff_start, "");
        mEndDate = pref(R.string.pref_dayoff_end, "");
        // The display texts are restored separately from the yyyy-MM-dd values, so the fields show
        // month names without parsing the stored dates again.
        mEdtMulai.setText(pref(R.string.pref_dayoff_start1, ""));
        mEdtSelesai.setText(pref(R.string.pref_dayoff_end1, ""));
        mEdtSearch.setText(pref(R.string.pref_dayoff_search, ""));
        // For example, a stored company id "12" puts its stored name into the company field and
        // returns 12.
        idCompanyPosition = storedId(R.string.pref_dayoff_search_idCompany, R.string.pref_dayoff_search_namaCompany, mEdtCompany);
        idOrganizationPosition = storedId(R.string.pref_dayoff_search_idOrganization, R.string.pref_dayoff_search_namaOrganization, mEdtOrg);
        idCategoryPosition = storedId(R.string.pref_dayoff_search_idCategory, R.string.pref_dayoff_search_namaCategory, mEdtCategory);

        mEdtCompany.setOnClickListener(view -> {
            // A dialog that is still null, because its load failed or has not answered yet, makes
            // the tap fetch the list again.
            if (spinnerDialogCompany != null) spinnerDialogCompany.showSpinerDialog();
            else mGetCompany();
        });
        mEdtOrg.setOnClickListener(view -> {
            // Organizations are fetched per company, so the company must be chosen first; an empty
            // company field only shows a warning.
            if (TextUtils.isEmpty(mEdtCompany.getText().toString())) {
                MDToast.makeText(this, getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else if (spinnerDialogOrg != null) {
                spinnerDialogOrg.showSpinerDialog();
            } else {
                mGetOrg();
            }
        });
        mEdtCategory.setOnClickListener(view -> {
            if (spinnerDialogCat != null) spinnerDialogCat.showSpinerDialog();
            else mGetCat();
        });
        // The flag selects which end of the range the picked day fills: true for the start, false
        // for the end.
        mEdtMulai.setOnClickListener(view -> openDatePicker(true));
        mEdtSelesai.setOnClickListener(view -> openDatePicker(false));

        ((Button) findViewById(R.id.mButtonSearch)).setOnClickListener(view -> search());
        ((Button) findViewById(R.id.mButtonClear)).setOnClickListener(view -> clear());

        // The soft keyboard is kept hidden whenever the window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Companies and categories are requested as soon as the screen opens; organizations wait
        // until a company is picked.
        mGetCompany();
        mGetCat();
    }

    private String pref(int key, String defValue) {
        // The resource string is used as the key, and defValue is returned when nothing is stored.
        return PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(key), defValue);
    }

    /** A stored id other than "0" comes back with its name in the field. */
    private Integer storedId(int idKey, int nameKey, EditText field) {
        // An absent key reads as "0". Both "0" and the empty string mean no choice and leave the
        // field untouched. Text that does not parse as a number also yields 0.
        String id = pref(idKey, "0");
        if (id.equals("0") || id.equals("")) {
            return 0;
        }
        field.setText(pref(nameKey, ""));
        try {
            return Integer.valueOf(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void openDatePicker(boolean start) {
        // The picker always opens on today, not on the date already in the field.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // DatePickerDialog reports the month counted from 0, which is the form Calendar.set
            // takes, so no adjustment is needed. The time of day stays at now, but only the date
            // is formatted.
            picked.set(year, month, day);
            if (start) {
                // Each pick sets two values: the yyyy-MM-dd value used for checks and storage, and
                // the month-name text shown in the field.
                mStartDate = sdf.format(picked.getTime());
                mEdtMulai.setText(mViewSdf.format(picked.getTime()));
            } else {
                mEndDate = sdf.format(picked.getTime());
                mEdtSelesai.setText(mViewSdf.format(picked.getTime()));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A range needs both ends, the start not after the end; the other filters may stay empty.
     */
    private void search() {
        // Errors from an earlier attempt are cleared before checking again.
        mEdtMulai.setError(null);
        mEdtSelesai.setError(null);
        boolean hasStart = !TextUtils.isEmpty(mEdtMulai.getText().toString());
        boolean hasEnd = !TextUtils.isEmpty(mEdtSelesai.getText().toString());
        // Exactly one end is filled. For example, with a start and no end, the end field gets the
        // error and focus, and nothing is stored.
        if (hasStart != hasEnd) {
            EditText empty = hasStart ? mEdtSelesai : mEdtMulai;
            empty.setError(getResources().getString(R.string.title_isian_harus_diisi));
            empty.requestFocus();
            return;
        }
        // Compares the stored yyyy-MM-dd strings, and only when both ends are filled. A failing
        // check shows a warning and stores nothing.
        if (hasStart && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the list screens see the new values right after finish. With no range, both date values
        // are stored as empty strings. Ids are stored as text, with "0" meaning no choice.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                .putString(getResources().getString(R.string.pref_dayoff_start), hasStart ? mStartDate : "")
                .putString(getResources().getString(R.string.pref_dayoff_end), hasStart ? mEndDate : "")
                .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                .putString(getResources().getString(R.string.pref_dayoff_search_idCategory), String.valueOf(idCategoryPosition))
                .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                .putString(getResources().getString(R.string.pref_dayoff_search_namaCategory), Validation.mGetText(mEdtCategory))
                .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                .apply();
        // Returns to the calling screen, which finds FILTER_BACK_FLAG and reloads its lists.
        finish();
    }

    /** Empties the fields and the stored filters; the lists reload when a search is made. */
    private void clear() {
        // Nothing is written here. The emptied values reach the stored filters only when search
        // runs; leaving by back after clearing keeps the previous stored filters.
        mEdtSearch.setText("");
        mEdtCategory.setText("");
        mEdtCompany.setText("");
        mEdtOrg.setText("");
        mEdtMulai.setText("");
        mEdtSelesai.setText("");
        mStartDate = "";
        mEndDate = "";
        idCompanyPosition = 0;
        idOrganizationPosition = 0;
        idCategoryPosition = 0;
        // The organization list depends on the company just cleared, so it will be fetched again.
        // The company and category dialogs are kept because their lists do not depend on any other
        // choice.
        spinnerDialogOrg = null;
    }

    @Override
    public void onBackPressed() {
        // Leaving without a search keeps the lists as they are.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow uses the same path as back, so it also empties the back flag.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new Retrofit instance is built for each request, on a default OkHttp client, so
     * TIMEOUT_REQUEST does not apply to these lists.
     */
    private RegisterAPIInterface service() {
        return new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RegisterAPIInterface.class);
    }

    /**
     * The spinner is dismissed before the error toast. Because the picker for that list stays
     * null, the next tap on its field retries the load.
     */
    private void loadingError() {
        loading.dismiss();
        MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
    }

    /** The companies whose assets I may view. */
    private void mGetCompany() {
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        // The role parameter asks for the companies in which the user may view assets.
        params.put("role", "CanViewAsset");
        service().getCompanies(params, pref(R.string.pref_token, "")).enqueue(new Callback<ResponseDataListCompanies>() {
            @Override
            public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                // A non-2xx status or an errCode other than 0 leaves the previous dialog and ids
                // in place.
                if (!response.isSuccessful() || response.body().getErrCode() != 0) {
                    loadingError();
                    return;
                }
                loading.dismiss();
                ArrayList<String> names = new ArrayList<>();
                // The ids are rebuilt in the same order as the names, so that dialog positions
                // line up with them.
                idCompany.clear();
                for (int i = 0; i < response.body().getData().size(); i++) {
                    idCompany.add(response.body().getData().get(i).getCompanyID());
                    names.add(response.body().getData().get(i).getCompanyName());
                }
                // A new dialog replaces any earlier one, bound to the names just loaded.
                spinnerDialogCompany = new SpinnerDialog(FilterAssetActivity.this, names, getResources().getString(R.string.title_pilih_perusahaan), getResources().getString(R.string.title_tutup));
                spinnerDialogCompany.setCancellable(true);
                spinnerDialogCompany.setShowKeyboard(false);
                spinnerDialogCompany.bindOnSpinerListener((item, position) -> {
                    // Picking a company clears the organization choice and its dialog, then loads
                    // that company's organizations.
                    idCompanyPosition = idCompany.get(position);
                    // Another company's organizations are loaded again.
                    idOrganizationPosition = 0;
                    mEdtOrg.setText("");
                    spinnerDialogOrg = null;
                    mEdtCompany.setText(item);
                    mGetOrg();
                });
            }

            @Override
            public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                loadingError();
            }
        });
    }

    private void mGetOrg() {
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        // The organization list is scoped to the currently chosen company id, under the same
        // asset-viewing role.
        params.put("CompanyId", String.valueOf(idCompanyPosition));
        params.put("role", "CanViewAsset");
        service().getOrg(params, pref(R.string.pref_token, "")).enqueue(new Callback<ResponseDataListOrgz>() {
            @Override
            public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                if (!response.isSuccessful() || response.body().getErrCode() != 0) {
                    loadingError();
                    return;
                }
                loading.dismiss();
                ArrayList<String> names = new ArrayList<>();
                // The ids are refilled in name order, so a picked position maps to the matching
                // organization id.
                idOrg.clear();
                for (int i = 0; i < response.body().getData().size(); i++) {
                    idOrg.add(response.body().getData().get(i).getOrganizationID());
                    names.add(response.body().getData().get(i).getName());
                }
                spinnerDialogOrg = new SpinnerDialog(FilterAssetActivity.this, names, getResources().getString(R.string.title_pilih_organisasi), getResources().getString(R.string.title_tutup));
                spinnerDialogOrg.setCancellable(true);
                spinnerDialogOrg.setShowKeyboard(false);
                spinnerDialogOrg.bindOnSpinerListener((item, position) -> {
                    mEdtOrg.setText(item);
                    // The name goes into the field and the matching id becomes the organization
                    // filter.
                    idOrganizationPosition = idOrg.get(position);
                });
            }

            @Override
            public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                loadingError();
            }
        });
    }

    private void mGetCat() {
        loading.show();
        // The category list needs only the token; it does not depend on any other choice.
        service().mGetConstantaAset(pref(R.string.pref_token, "")).enqueue(new Callback<ResponseDataKategoriAset>() {
            @Override
            public void onResponse(Call<ResponseDataKategoriAset> call, Response<ResponseDataKategoriAset> response) {
                if (!response.isSuccessful() || response.body().getErrCode() != 0) {
                    loadingError();
                    return;
                }
                loading.dismiss();
                ArrayList<String> names = new ArrayList<>();
                // The ids are refilled in name order, as with the other pickers.
                idCat.clear();
                for (int i = 0; i < response.body().getData().size(); i++) {
                    idCat.add(response.body().getData().get(i).getConstantaID());
                    names.add(response.body().getData().get(i).getName());
                }
                spinnerDialogCat = new SpinnerDialog(FilterAssetActivity.this, names, getResources().getString(R.string.title_pilih_kategori), getResources().getString(R.string.title_tutup));
                spinnerDialogCat.setCancellable(true);
                spinnerDialogCat.setShowKeyboard(false);
                spinnerDialogCat.bindOnSpinerListener((item, position) -> {
                    mEdtCategory.setText(item);
                    // The chosen category's id is stored as the category filter at the next
                    // search.
                    idCategoryPosition = idCat.get(position);
                });
            }

            @Override
            public void onFailure(Call<ResponseDataKategoriAset> call, Throwable t) {
                loadingError();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. The language stored under pref_bahasa wraps the base context,
        // falling back to "en" when unset.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (language.equals("")) {
            language = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }
}

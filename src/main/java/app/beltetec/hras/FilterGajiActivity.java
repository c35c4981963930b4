/*
 * Lets the user choose payroll filter criteria (company, organization, search text, status and
 * start/end fields) and passes them back through default SharedPreferences rather than an intent
 * result. onCreate restores the earlier choices from preferences, onStart fetches the company list
 * over Retrofit, and picking a company starts an organization fetch keyed on that company's ID;
 * each list is shown in a searchable bottom sheet. The fields idCompanyPosition and
 * idOrganizationPosition hold the chosen IDs, with 0 meaning none, and these are what the search
 * button saves. Search writes AppConstants.FILTER_BACK_FLAG under the back-press key, while the
 * back button and the Up arrow blank that key.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.DialogInterface;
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

public class FilterGajiActivity extends AppCompatActivity {

    private EditText mEdtSelesai, mEdtStatus, mEdtMulai, mEdtSearch, mEdtCompany, mEdtOrg;
    private Button mButtonSearch, mButtonClear;
    private SweetAlertDialog loading;
    /**
     * Raw start and end values loaded from pref_dayoff_start and pref_dayoff_end, kept apart from
     * the display text in mEdtMulai and mEdtSelesai, which is stored under the keys ending in 1;
     * Clear blanks both pairs.
     */
    private String mStartDate = "", mEndDate = "";
    private DateFormat sdf, mViewSdf;
    private BottomSheetDialog dialogSelectCompany, dialogSelectOrg;
    /**
     * Parallel arrays rebuilt on each successful non-empty company load, so index i in idCompany,
     * namaCompany and itemsCompany all describe the same company; openFilterCompany treats a
     * non-null idCompany as "list already loaded".
     */
    private String[] namaCompany;
    private Integer[] idCompany;
    /**
     * Server IDs of the chosen company and organization, not positions in a list; 0 stands for no
     * selection and is the value Clear writes and onCreate checks for.
     */
    private Integer idCompanyPosition, idOrganizationPosition;
    private ArrayList<String> itemsCompany = new ArrayList<>();
    /**
     * Organization arrays for the currently chosen company; picking another company sets them back
     * to null, so the next openFilterOrg fetches again instead of showing the old company's list.
     */
    private Integer[] idOrg;
    private String[] namaOrg;
    private ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * Index into mNamaConstanta picked in the status dialog; the array order matches the status
     * codes "0", "1" and "2" that onCreate maps back to these labels.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta = {"Semua Status", "Telat", "Tidak telat"};

    {
        // Instance initializer runs before onCreate, so both IDs start at 0 (no selection) until
        // values saved in preferences replace them.
        idCompanyPosition = idOrganizationPosition = 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background; the fetch shows the shared
        // loading dialog and, when companies come back, builds dialogSelectCompany without showing
        // it, leaving that to a tap on mEdtCompany.
        mGetCompany();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so leaving with back records an empty flag in place of the
        // FILTER_BACK_FLAG that only the search button writes.
        PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                .apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_gaji);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_gaji));
        // The StyleSpan covers 0 to the full length, so the whole title renders bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Shows the Up arrow with the white back icon; a tap on it reaches the
                // android.R.id.home case in onOptionsItemSelected.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        mEdtStatus = findViewById(R.id.mEdtStatus);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSearch = findViewById(R.id.mEdtSearch);
        mButtonSearch = findViewById(R.id.mButtonSearch);
        mButtonClear = findViewById(R.id.mButtonClear);
        mEdtCompany = findViewById(R.id.mEdtCompany);
        mEdtOrg = findViewById(R.id.mEdtOrg);
        // One progress dialog shared by both network calls; being non-cancelable, it stays up
        // until a callback path dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // The raw date keys feed the in-memory fields, while the keys ending in 1 hold the text
        // shown in the start and end fields.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_search), ""));
        String id = PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // The status is stored as a string code; "0", "1" and "2" map to the three mNamaConstanta
        // labels, and any other value, including a missing key read as "", leaves the field with
        // whatever the layout sets.
        if (id.equals("0")) {
            mEdtStatus.setText("Semua Status");
        } else if (id.equals("1")) {
            mEdtStatus.setText("Telat");
        } else if (id.equals("2")) {
            mEdtStatus.setText("Tidak telat");
        }

        String idItemCompany = PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        // A saved ID of "0" means no company was chosen; otherwise the saved name goes back into
        // the field and the ID is parsed, so for saved "12" idCompanyPosition becomes 12 and a
        // Search without re-picking saves 12 again.
        if (!idItemCompany.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(idItemCompany);
        }
        String idItemOrganization = PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Same restore rule as for the company: "0" leaves the organization unset, any other saved
        // ID is parsed into idOrganizationPosition together with its stored name.
        if (!idItemOrganization.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(idItemOrganization);
        }
        // sdf formats as four-digit year, month and day joined by hyphens; mViewSdf formats as the
        // full month name followed by the year.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard that a tap on the EditText may raise, since the status
                // comes from a list dialog and not from typing.
                final InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(FilterGajiActivity.this);
                // The index i passed back by setItems is the position in mNamaConstanta, so
                // storing it and looking up the label use the same ordering.
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mIdConstanta = i;
                        mEdtStatus.setText(mNamaConstanta[i]);
                        imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                    }
                });
                builder.show();
            }
        });

        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the company sheet, or loads the companies first if none have arrived yet.
                openFilterCompany();
            }
        });

        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The organization picker works only once a company name is in mEdtCompany.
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
                // Clears any error marker on the company and organization fields before the filter
                // is saved.
                mEdtCompany.setError(null);
                mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                mEdtOrg.getText().toString();


                // Saves the search text, both IDs and both displayed names; keeping the names next
                // to the IDs lets onCreate refill the fields without a network call. apply writes
                // asynchronously but updates the in-memory preferences at once, so finishing right
                // after it is fine.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                        .apply();

                // Closes the screen, so the filter takes effect through the saved preferences
                // alone.
                finish();
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets every field and writes default values for every filter key, "0" for
                // status and both IDs (the codes onCreate reads as none) and "" for the rest; the
                // screen stays open afterwards.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                // The chained assignment sets all three to 0; the loaded company arrays stay, so
                // reopening the company picker needs no new fetch.
                mIdConstanta = idCompanyPosition = idOrganizationPosition = 0;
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
                // Keeps the in-memory date values in line with the preference keys blanked just
                // above.
                mStartDate = "";
                mEndDate = "";
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Blanks the flag, then goes through onBackPressed, which blanks it again and
                // finishes the activity.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "")
                        .apply();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void openFilterCompany() {
        // idCompany stays null until a load returns at least one company; after that, each tap
        // only shows the sheet that the load built.
        if (idCompany == null) {
            mGetCompany();
        } else {
            dialogSelectCompany.show();
        }
    }

    private void openFilterOrg() {
        // Checks the company field's text, not idCompanyPosition, to decide whether a company has
        // been chosen; with no text a warning toast asks the user to pick a company first.
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            // Fetches when the organization list for the current company is not loaded yet;
            // otherwise it shows the sheet already built.
            if (idOrg == null) {
                mGetOrg();
            } else {
                dialogSelectOrg.show();
            }
        } else {
            MDToast.makeText(getApplicationContext(),
                    getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    // Load data company from server
    private boolean isLoaded = false;

    /**
     * Builds a new OkHttp client whose connect, read and write timeouts are
     * AppConstants.TIMEOUT_REQUEST seconds, and a Retrofit instance on base_url with Gson, then
     * sends role CanViewPayroll with the saved token ("" if none). The call is enqueued, and
     * Retrofit on Android runs the callback on the main thread, so the UI can be changed there.
     * isLoaded makes the first empty result silent; each later empty result shows the no-access
     * warning.
     */
    public void mGetCompany() {
        loading.show();
        String mToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                getString(getResources().getString(R.string.pref_token), "");

        Map<String, String> mUserInfo = new HashMap<>();
        mUserInfo.put("role", "CanViewPayroll");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPIInterface service = mRetrofit.create(RegisterAPIInterface.class);
        service.getCompanies(mUserInfo, mToken).enqueue(new Callback<ResponseDataListCompanies>() {
            @Override
            public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                // HTTP success alone is not enough: the body's errCode must be 0 before the data
                // is used, and a non-zero code shows the generic error toast; the loading dialog
                // is dismissed on every branch.
                if (response.isSuccessful()) {
                    int status = response.body().getErrCode();
                    loading.dismiss();

                    if (status == 0) {
                        if (response.body().getData().size() > 0) {
                            // Old arrays are dropped and rebuilt at the new size; with three
                            // companies returned, idCompany and namaCompany get length 3 and
                            // itemsCompany gets three names in the same order.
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

                            // Builds the sheet from the full response list; the sheet appears when
                            // openFilterCompany next calls show.
                            openDialogSelectListCompany(response.body().getData());
                        } else {
                            loading.dismiss();
                            // The first empty company list only sets the flag; each empty list
                            // after it shows the no-access warning.
                            if (isLoaded) {
                                MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            } else {
                                isLoaded = true;
                            }
                        }
                    } else {
                        // Any exception thrown while dismissing or showing the toast is caught and
                        // ignored, so a failed response can't crash the callback.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                    loading.dismiss();
                } else {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(),
                                getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(getApplicationContext(),
                            getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                } catch (Exception e) {
                }
            }
        });
    }

    private void openDialogSelectListCompany(final List<DataListCompanies> dataListCompanies) {
        // A new sheet is created on every load and replaces the field, so later show calls use the
        // latest list and adapter.
        dialogSelectCompany = new BottomSheetDialog(FilterGajiActivity.this, R.style.SheetDialog);
        View mDialogView1 = getLayoutInflater().inflate(R.layout.dialog_filter_select_company, null);
        EditText mEdtSearchCompany = mDialogView1.findViewById(R.id.mEdtCompany);
        RecyclerView rvCompany = mDialogView1.findViewById(R.id.rvCompany);
        TextView txtClose = mDialogView1.findViewById(R.id.txtTutupDialogPilihCompany);

        final FilterListCompaniesAdapter filterCompanyAdapter =
                new FilterListCompaniesAdapter(dataListCompanies);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FilterGajiActivity.this);
        rvCompany.setHasFixedSize(true);
        rvCompany.setLayoutManager(mLayoutManager);
        rvCompany.setAdapter(filterCompanyAdapter);

        mEdtSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change passes the whole current search text to the adapter's Filter, which
                // updates the list the sheet shows.
                filterCompanyAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectCompany.dismiss();
            }
        });

        // Taking the touch stream from the parent while a finger is down lets the list scroll
        // instead of the bottom sheet dragging; forwarding the event and returning true keeps the
        // RecyclerView's own handling.
        rvCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                view.onTouchEvent(motionEvent);
                return true;
            }
        });

        filterCompanyAdapter.setOnItemClickListener(new FilterListCompaniesAdapter.OnItemClickListener() {
            @Override
            public void onCompanyNameClicked(DataListCompanies dataListCompanies) {
                // Picking a company resets the organization (ID 0, arrays null, field blank) so
                // the organization picker can't show or keep the previous company's choice.
                idCompanyPosition = dataListCompanies.getCompanyID();
                idOrganizationPosition = 0;
                idOrg = null;
                namaOrg = null;
                itemsOrganization = new ArrayList<>();
                mEdtOrg.setText("");
                mEdtCompany.setText(dataListCompanies.getCompanyName());
                // Must come after idCompanyPosition is set above, because mGetOrg reads that field
                // for the CompanyId parameter.
                mGetOrg();
                dialogSelectCompany.dismiss();
            }
        });

        // The content is set here but the sheet is not shown; openFilterCompany shows it.
        dialogSelectCompany.setContentView(mDialogView1);
    }

    // Load data Org from server
    public void mGetOrg() {
        // Request setup sits inside the try, so an exception while building or enqueuing the call
        // also dismisses the loading dialog and shows the error toast. The request sends the
        // chosen company ID as CompanyId, role CanViewAttendance and the saved token.
        try {
            loading.show();
            String mToken = PreferenceManager.getDefaultSharedPreferences(FilterGajiActivity.this).
                    getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> mUserInfo = new HashMap<>();
            mUserInfo.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            mUserInfo.put("role", "CanViewAttendance");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = mRetrofit.create(RegisterAPIInterface.class);
            service.getOrg(mUserInfo, mToken).enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        int status = response.body().getErrCode();

                        if (status == 0) {
                            // An empty list builds nothing and leaves idOrg null, so the next tap
                            // on the organization field fetches again; the loading dialog is still
                            // dismissed after this block.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();

                                // Arrays are sized to the response, so index i in idOrg, namaOrg
                                // and itemsOrganization all refer to the same organization.
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }

                                // Builds the organization sheet for this company without showing
                                // it; openFilterOrg shows it on a later tap.
                                openDialogSelectListOrg(response.body().getData());
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getApplicationContext(),
                                getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast.makeText(getApplicationContext(),
                        getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {
            }
        }
    }

    private void openDialogSelectListOrg(final List<DataListOrgz> dataListOrgz) {
        // Recreated on every successful organization load, replacing any sheet built for an
        // earlier company.
        dialogSelectOrg = new BottomSheetDialog(FilterGajiActivity.this, R.style.SheetDialog);
        // pilih org
        View mDialogView1 = getLayoutInflater().inflate(R.layout.dialog_filter_select_org, null);
        EditText mEdtSearchOrg = mDialogView1.findViewById(R.id.mEdtSearchOrg);
        TextView txtTutupDialogOrg = mDialogView1.findViewById(R.id.txtTutupDialogPilihOrg);
        RecyclerView rvOrg = mDialogView1.findViewById(R.id.rvOrg);
        final FilterListOrgAdapter filterListOrgAdapter =
                new FilterListOrgAdapter(dataListOrgz);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FilterGajiActivity.this);
        rvOrg.setHasFixedSize(true);
        rvOrg.setLayoutManager(mLayoutManager);
        rvOrg.setAdapter(filterListOrgAdapter);

        mEdtSearchOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Passes the full current search text to the adapter's Filter on each change, as
                // in the company sheet.
                filterListOrgAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        txtTutupDialogOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectOrg.dismiss();
            }
        });

        filterListOrgAdapter.setOnItemClicked(new FilterListOrgAdapter.OnItemClickListener() {
            @Override
            public void onOrgClicked(DataListOrgz dataListOrgz) {
                // Only the organization ID and name change here; the company choice stays as it
                // was.
                idOrganizationPosition = dataListOrgz.getOrganizationID();
                mEdtOrg.setText(dataListOrgz.getName());
                dialogSelectOrg.dismiss();
            }
        });

        // Same touch handling as the company list, so scrolling the organizations doesn't drag the
        // bottom sheet.
        rvOrg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle RecyclerView touch events.
                view.onTouchEvent(motionEvent);
                return true;
            }
        });
        // The content is set without showing the sheet; openFilterOrg shows it once idOrg is set.
        dialogSelectOrg.setContentView(mDialogView1);
    }
}

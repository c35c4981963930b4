/*
 * Lets the user add a new organization entry or edit an existing one, with the mode chosen by the
 * "label" extra. In "add" mode the button runs checkBeforeAdd and then postData; in "edit" mode
 * the form is first filled from the ORGANISASI parcelable, and the button runs checkBeforeEdit and
 * then editData. The two date pickers and setData write shared fields that hold a display string
 * and a yyyy-MM-dd string for each date, and the checks and requests read the yyyy-MM-dd ones. A
 * request is sent only after every field is non-empty and the date-order check passes. On errCode
 * 0 a preference flag is reset and the user goes back to ChangeProfileRequestActivity; any other
 * outcome dismisses the progress dialog and shows an error toast.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataItemUpdateProfilOrganisasi;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddUpdateOrganizationActivity extends AppCompatActivity {
    /**
     * Form inputs bound in initView; the name and description are sent as typed, while the two
     * date fields only display text.
     */
    private EditText edtNama, edtStart, edtEnd, edtDeskripsi;
    Button mBtnRequest;
    private DateFormat sdf, mViewSdf;
    /**
     * Initial date for the next picker; each opener resets these to today before building its
     * dialog, so a value stored by an earlier pick never carries over.
     */
    private int mYear, mMonth, mDay;
    /**
     * dateStart and dateEnd hold the displayed text; dateStartPost and dateEndPost hold yyyy-MM-dd
     * strings and stay null until a pick is made, or until setData runs in edit mode.
     */
    String dateStart, dateEnd, dateStartPost, dateEndPost;
    /**
     * Single progress dialog built in initView; it is shown when a request starts and dismissed on
     * every success, error and exception path.
     */
    SweetAlertDialog loading;
    private MessageDialog messageDialog;

    Intent intent;
    /**
     * label selects add or edit mode; id is the edited entry's ID as a string and is only set in
     * edit mode.
     */
    String label, id;
    /**
     * Intent extra key for the DataItemUpdateProfilOrganisasi parcelable that carries the entry
     * being edited.
     */
    public static final String ORGANISASI = "ORGANISASI";
    DataItemUpdateProfilOrganisasi dataItemUpdateProfilOrganisasi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_update_organization);

        // initView must run before the mode branch below, because setData, setUpButton and the
        // listeners all use the views it looks up.
        initView();
        intent = getIntent();
        dataItemUpdateProfilOrganisasi = (DataItemUpdateProfilOrganisasi) intent.getParcelableExtra(ORGANISASI);
        label = intent.getStringExtra("label");

        // sdf produces the yyyy-MM-dd values sent and used for the order check. mViewSdf
        // produces the text shown in the date fields.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");

        // equalsIgnoreCase lets "Add" or "EDIT" select a mode too; a label that matches neither
        // leaves the button with no listener and its layout text.
        if (label.equalsIgnoreCase("add")) {
            setUpBar(getResources().getString(R.string.title_add_organization));
            setUpButton(getResources().getString(R.string.title_add_organization));
            mBtnRequest.setOnClickListener((view) -> checkBeforeAdd());
        } else if (label.equalsIgnoreCase("edit")) {
            // The ID comes from the parcelable, so edit mode relies on the ORGANISASI extra being
            // present; setData then loads the rest of the form from it.
            id = String.valueOf(dataItemUpdateProfilOrganisasi.getEmployeeOrganizationID());
            setData();
            setUpBar(getResources().getString(R.string.title_edit_organization));
            setUpButton(getResources().getString(R.string.title_edit_organization));
            mBtnRequest.setOnClickListener((view) -> checkBeforeEdit());
        }

        // Tapping a date field opens a picker instead of letting the user type, so the shared post
        // strings only change through the pickers.
        edtStart.setOnClickListener(view -> openDatePickerStart());
        edtEnd.setOnClickListener(view -> openDatePickerEnd());

        // Only the response callbacks use messageDialog, and they can only run after a button
        // click, so creating it last in onCreate is enough.
        messageDialog = new MessageDialog();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the field of the same name; it is only compared with the toolbar's
        // home button.
        int id = item.getItemId();
        // The up arrow set in setUpBar closes the screen without saving anything.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpBar(String input) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        //this is bar background color
        getSupportActionBar().setElevation(0);
        //bold title text
        SpannableStringBuilder SS = new SpannableStringBuilder(input);
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        // Configures the up arrow with a white back icon and keeps both the title and a custom
        // view enabled.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void setUpButton(String input) {
        // The button text matches the bar title, so both show the add or edit wording.
        mBtnRequest.setText(input);
    }

    private void initView() {
        mBtnRequest = findViewById(R.id.mBtnRequest);
        edtNama = findViewById(R.id.edt_nama);
        edtStart = findViewById(R.id.mEdtTglMulai);
        edtEnd = findViewById(R.id.mEdtTglLulus);
        edtDeskripsi = findViewById(R.id.edt_deskripsi);

        //loading
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so back cannot dismiss it while a request is running; only the code
        // paths below close it.
        loading.setCancelable(false);
    }

    private void openDatePickerStart() {
        // Calendar.MONTH is zero-based like the picker's month argument, so the dialog opens on
        // today's date.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {

                    // The picker reports months from 0, so one is added; picking day 5 of March
                    // gives monthOfYear 2, mbulan 3, bulan "03" and tanggal "05", and dateStr ends
                    // in "-03-05".
                    final int mbulan = monthOfYear + 1;
                    String tanggal = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth;
                    String bulan = mbulan > 9 ? String.valueOf(mbulan) : "0" + mbulan;

                    String dateStr = String.valueOf(year) + "-" + bulan + "-" + tanggal;

                    // Parsing the padded string and formatting it again with sdf gives the same
                    // yyyy-MM-dd text; the Date is also needed to build the display form.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date;
                    try {
                        date = formatter.parse(dateStr);
                        // Two values are kept for one date. dateStartPost holds yyyy-MM-dd for the
                        // request and the order check. The field shows dd MMM yyyy, with the month
                        // name taken from the default locale.
                        dateStartPost = sdf.format(date.getTime());
                        dateStart = mViewSdf.format(date.getTime());

                        edtStart.setText(dateStart);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    mYear = year;
                    // mMonth is stored one-based here, unlike the zero-based value read from
                    // Calendar in the openers.
                    mMonth = mbulan;
                    mDay = dayOfMonth;
                }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    /**
     * Same steps as openDatePickerStart, but the result goes to dateEndPost, dateEnd and the end
     * field.
     */
    private void openDatePickerEnd() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {

                    final int mbulan = monthOfYear + 1;
                    String tanggal = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth;
                    String bulan = mbulan > 9 ? String.valueOf(mbulan) : "0" + mbulan;

                    String dateStr = String.valueOf(year) + "-" + bulan + "-" + tanggal;

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date;
                    try {
                        date = formatter.parse(dateStr);
                        dateEndPost = sdf.format(date.getTime());
                        dateEnd = mViewSdf.format(date.getTime());

                        edtEnd.setText(dateEnd);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    mYear = year;
                    mMonth = mbulan;
                    mDay = dayOfMonth;
                }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    /**
     * Edit mode only; the post strings are seeded from the stored dates, so an entry whose dates
     * are not re-picked still sends them in yyyy-MM-dd form via DefaultFormatter.
     */
    private void setData() {
        dateStartPost = DefaultFormatter.changeFormatDateYearMonthDay(dataItemUpdateProfilOrganisasi.getDateStart());
        dateEndPost = DefaultFormatter.changeFormatDateYearMonthDay(dataItemUpdateProfilOrganisasi.getDateEnd());
        edtNama.setText(dataItemUpdateProfilOrganisasi.getName());
        edtDeskripsi.setText(dataItemUpdateProfilOrganisasi.getDescription());
        // The fields show the formatted stored date, or a placeholder label when the stored date
        // is empty.
        edtStart.setText(checkDOB(dataItemUpdateProfilOrganisasi.getDateStart(), "start"));
        edtEnd.setText(checkDOB(dataItemUpdateProfilOrganisasi.getDateEnd(), "end"));
    }

    /**
     * Returns the stored date reformatted by DefaultFormatter.getDayMonthYear when it is non-null
     * and non-empty; otherwise returns the start or end placeholder string chosen by type, or null
     * for any other type. For example, a null date with type "start" gives the title_tanggal_mulai
     * text.
     */
    private String checkDOB(String date, String type) {
        if (date != null && !date.isEmpty()) {
            return DefaultFormatter.getDayMonthYear(date);
        } else {
            if (type.equals("start")) {
                return getResources().getString(R.string.title_tanggal_mulai);
            } else if (type.equals("end")) {
                return getResources().getString(R.string.txt_end_date);
            } else {
                return null;
            }
        }
    }

    /**
     * Sends the edited entry with its ID; the steps match postData apart from that extra part and
     * the error parsing below.
     */
    private void editData() {
        // Shown before the try so the catch at the end can dismiss it if building the request
        // throws.
        loading.show();
        try {
            // The dates go out as the yyyy-MM-dd values kept in dateStartPost and dateEndPost, not
            // as the "dd MMM yyyy" text shown in the fields. Each part is sent as text/plain.
            RequestBody mOrganisasi_id = RequestBody.create(String.valueOf(id), MediaType.parse("text/plain"));
            RequestBody mDateStart = RequestBody.create(dateStartPost, MediaType.parse("text/plain"));
            RequestBody mDateEnd = RequestBody.create(dateEndPost, MediaType.parse("text/plain"));
            RequestBody mName = RequestBody.create(edtNama.getText().toString(), MediaType.parse("text/plain"));
            RequestBody mDescription = RequestBody.create(edtDeskripsi.getText().toString(), MediaType.parse("text/plain"));

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The session token is read from default shared preferences; a missing key yields an
            // empty string, which is still sent as the first argument.
            String mToken = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");

            // A new client and Retrofit instance are built on each request, with connect, read and
            // write timeouts all set to AppConstants.TIMEOUT_REQUEST seconds.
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

            // The arguments follow RegisterAPIInterface's parameter order: token, entry ID, start
            // date, end date, name, description.
            Call<ResponseGeneral> call = apiService.mUpdateOrganisasiUpdateProfile(
                    mToken,
                    mOrganisasi_id,
                    mDateStart,
                    mDateEnd,
                    mName,
                    mDescription
            );
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can touch views and dialogs directly.
            call.enqueue(new Callback<ResponseGeneral>() {

                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // isSuccessful covers HTTP 2xx; success in the app's terms is also decided by
                    // errCode in the parsed body.
                    if (response.isSuccessful()) {
                        long errCode = response.body().getErrCode();
                        Log.i("cekErrorCode", "onResponse: " + response.body().getErrCode());
                        if (errCode == 0) {
                            // Both paths set the pref_dayoff_flag preference to "0" before showing
                            // the success dialog.
                            PreferenceManager.getDefaultSharedPreferences(AddUpdateOrganizationActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, AddUpdateOrganizationActivity.this, () -> {
                                Intent intent = new Intent(AddUpdateOrganizationActivity.this, ChangeProfileRequestActivity.class);
                                // CLEAR_TOP brings an existing ChangeProfileRequestActivity
                                // forward and removes the screens above it, and finish closes this
                                // one too.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            });
                        } else {
                            loading.dismiss();
                            // For a non-zero errCode, both the edit path and the add path show the
                            // errMessage from the body.
                            MDToast.makeText(AddUpdateOrganizationActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("CekError", "onResponse: " + response.message());

                        }
                    } else {
                        loading.dismiss();
                        try {
                            // string() reads the error body stream, so it can be read only once;
                            // the expected shape is an "errMessage" object that holds an
                            // "errMessage" string.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jsonObject.getJSONObject("errMessage").getString("errMessage"), Toast.LENGTH_LONG).show();
                            Log.i("cekError", "onResponse: " + jsonObject.getJSONObject("errMessage").getString("errMessage"));
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            MDToast.makeText(AddUpdateOrganizationActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("cekError", "onResponse: " + e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(AddUpdateOrganizationActivity.this, t.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(this, e.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();
        }
    }

    /**
     * Creates a new entry; it sends the same parts as editData except the entry ID.
     */
    private void postData() {
        loading.show();
        try {
            RequestBody mDateStart = RequestBody.create(dateStartPost, MediaType.parse("text/plain"));
            RequestBody mDateEnd = RequestBody.create(dateEndPost, MediaType.parse("text/plain"));
            RequestBody mName = RequestBody.create(edtNama.getText().toString(), MediaType.parse("text/plain"));
            RequestBody mDescription = RequestBody.create(edtDeskripsi.getText().toString(), MediaType.parse("text/plain"));

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String mToken = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");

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

            // The arguments follow the add endpoint's order: token, start date, end date, name,
            // description.
            Call<ResponseGeneral> call = apiService.mAddOrganisasiUpdateProfile(
                    mToken,
                    mDateStart,
                    mDateEnd,
                    mName,
                    mDescription
            );
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(AddUpdateOrganizationActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, AddUpdateOrganizationActivity.this, () -> {
                                Intent intent = new Intent(AddUpdateOrganizationActivity.this, ChangeProfileRequestActivity.class);
                                // The add path passes label "organisasi" to
                                // ChangeProfileRequestActivity; the edit path adds no extra.
                                intent.putExtra("label", "organisasi");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            });
                        } else {
                            loading.dismiss();
                            MDToast.makeText(AddUpdateOrganizationActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("CekError", "onResponse: " + response.message());
                        }
                    } else {
                        // For a non-2xx reply, the message comes from the parsed body or from the
                        // HTTP status message, as the catch below shows.
                        loading.dismiss();
                        Log.i("body", "onResponse: " + response.errorBody().toString());
                        try {
                            MDToast.makeText(AddUpdateOrganizationActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                            // body is null for unsuccessful responses, fall back to the HTTP message
                            MDToast.makeText(AddUpdateOrganizationActivity.this, response.message(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            e.printStackTrace();
                        }
                        Log.i("AddUpdateOrganizationActivity", "onResponse: " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(AddUpdateOrganizationActivity.this, t.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();
                    Log.i("AddUpdateOrganizationActivity", "onResponse: " + t);
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(this, e.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();
        }
    }

    /**
     * Each check runs in turn and every empty field gets its error, with the date fields also
     * showing a toast; focusView is overwritten each time, so the last failing field gets focus.
     * With an empty name and an empty end date, both errors show and the end date field gets
     * focus.
     */
    private void checkBeforeAdd() {
        edtNama.setError(null);
        edtStart.setError(null);
        edtEnd.setError(null);
        edtDeskripsi.setError(null);

        String mName = edtNama.getText().toString();
        String mDateStart = edtStart.getText().toString();
        String mDateEnd = edtEnd.getText().toString();
        String mDescriptions = edtDeskripsi.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mName)) {
            edtNama.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtNama;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDateStart)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_mulai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtStart.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStart;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDateEnd)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_selesai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtEnd.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtEnd;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDescriptions)) {
            edtDeskripsi.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtDeskripsi;
            cancel = true;
        }

        // cancel is only true after some check has set focusView, so requestFocus has a view.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The order check gets the yyyy-MM-dd post strings, not the field text; when it
            // returns false a warning toast is shown and no request is sent.
            if (!Validation.mIsValidDateyyMMdd(dateStartPost, dateEndPost)) {
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                postData();
            }
        }
    }

    /**
     * Same checks as checkBeforeAdd; it differs only in calling editData once they pass.
     */
    private void checkBeforeEdit() {
        edtNama.setError(null);
        edtStart.setError(null);
        edtEnd.setError(null);
        edtDeskripsi.setError(null);

        String mName = edtNama.getText().toString();
        String mDateStart = edtStart.getText().toString();
        String mDateEnd = edtEnd.getText().toString();
        String mDescriptions = edtDeskripsi.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mName)) {
            edtNama.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtNama;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDateStart)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_mulai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtStart.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStart;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDateEnd)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_selesai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtEnd.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtEnd;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDescriptions)) {
            edtDeskripsi.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtDeskripsi;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // In edit mode the post strings may come from setData rather than a picker, so the
            // dates stored on the server are checked too.
            if (!Validation.mIsValidDateyyMMdd(dateStartPost, dateEndPost)) {
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                editData();
            }
        }
    }

}

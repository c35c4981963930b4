/*
 * Lets the user add a new certificate entry or edit an existing one, then sends it to the server
 * as a multipart request. onCreate reads the "label" extra: "add" wires the button to
 * checkBeforeAdd, and "edit" first fills the form from the CERTIFICATE parcel and wires the button
 * to checkBeforeEdit. The date pickers and setData keep two forms of each date: a yyyy-MM-dd value
 * for posting and a display string for the field. The check methods validate the fields and date
 * order, then call postData or editData. Those send the request with Retrofit and, on success,
 * return to ChangeProfileRequestActivity.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataItemUpdateProfileCertificate;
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

public class AddUpdateCertificateActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller passes the DataItemUpdateProfileCertificate to edit;
     * it is read only when label is "edit".
     */
    public static final String CERTIFICATE = "CERTIFICATE";
    private EditText edtNama, edtDeskripsi, edtStart, edtEnd;
    private MessageDialog messageDialog;
    /**
     * Year, month and day handed to the date pickers; each picker refreshes them from the current
     * date before it opens.
     */
    private int mYear, mMonth, mDay;
    private RadioButton rbLulus, rbGagal;
    private RadioGroup rgKelulusan;
    Intent intent;
    String label;
    /**
     * Graduation status sent as the "graduate" part; it stays true until the radio listener or
     * checkLulus changes it.
     */
    Boolean kelulusan = true;
    private DataItemUpdateProfileCertificate dataItemUpdateProfileCertificate;
    /**
     * id is the certificate ID as text, set only in edit mode; dateStart and dateEnd hold the
     * display strings shown in the date fields.
     */
    String id,dateStart,dateEnd;
    /**
     * sdf formats the yyyy-MM-dd values that are posted; mViewSdf formats the "dd MMM yyyy" text
     * shown to the user.
     */
    private DateFormat sdf, mViewSdf;
    /**
     * The yyyy-MM-dd start and end dates that are posted and checked for order. They are set by
     * the pickers, or by setData in edit mode.
     */
    String dateStartPost,dateEndPost;
    Button mBtnRequest;
    /**
     * Progress dialog shown while a request runs. It is not cancelable, so every response, failure
     * and exception path must dismiss it.
     */
    SweetAlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_update_certificate);
        messageDialog = new MessageDialog();
        initView();

        // initView must run before this block, because setUpButton, setData and the listeners
        // below use the views it looks up.
        intent = getIntent();
        label = intent.getStringExtra("label");
        dataItemUpdateProfileCertificate = intent.getParcelableExtra(CERTIFICATE);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");

        // label must be present, or equalsIgnoreCase is called on null. A value other than "add"
        // or "edit" leaves the request button with no click listener.
        if (label.equalsIgnoreCase("add")){
            setUpBar(getResources().getString(R.string.title_add_certificate));
            setUpButton(getResources().getString(R.string.title_add_certificate));

            mBtnRequest.setOnClickListener(view -> checkBeforeAdd());
        } else if (label.equalsIgnoreCase("edit")){
            // Edit mode needs the CERTIFICATE parcel; its ID becomes the employeeCertificateID
            // part that editData sends.
            id = String.valueOf(dataItemUpdateProfileCertificate.getEmployeeCertificateID());
            setUpBar(getResources().getString(R.string.title_edit_certificate));
            // setData runs before the radio listener is registered below, so checkLulus has to set
            // kelulusan and the backgrounds itself, not rely on the listener.
            setData();
            setUpButton(getResources().getString(R.string.title_edit_certificate));

            mBtnRequest.setOnClickListener(view -> checkBeforeEdit());
        }

        rgKelulusan.setOnCheckedChangeListener(onCheckedChangeListener);

        edtStart.setOnClickListener(view -> openDatePickerStart());
        edtEnd.setOnClickListener(view -> openDatePickerEnd());

    }

    /**
     * Sets up the action bar with a back arrow, the app bar colour, no elevation, and title s in
     * bold.
     */
    private void setUpBar(String s) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);

        SpannableStringBuilder spanString = new SpannableStringBuilder(s);
        // The bold span covers the whole title, from index 0 to its length.
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(spanString);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void setUpButton(String s) {
        mBtnRequest.setText(s);
    }

    private void initView() {
        mBtnRequest = findViewById(R.id.mBtnRequest);
        edtNama = findViewById(R.id.edt_nama);
        edtStart = findViewById(R.id.mEdtTglMulai);
        edtEnd = findViewById(R.id.mEdtTglLulus);
        edtDeskripsi = findViewById(R.id.edt_deskripsi);
        rgKelulusan = findViewById(R.id.rg_status);
        rbLulus = findViewById(R.id.rb_lulus);
        rbGagal = findViewById(R.id.rb_gagal);
        loading = new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
    }

    /**
     * The toolbar back arrow (android.R.id.home) closes this screen; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a date picker set to today and stores the picked start date in both the posting and
     * the display form. The picker always opens on the current date, because mYear, mMonth and
     * mDay are reloaded from Calendar just before the dialog is built.
     */
    private void openDatePickerStart() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // DatePickerDialog gives a zero-based month, so 1 is added for the text form. For
            // example, monthOfYear 2 becomes month_int 3.
            final int month_int = monthOfYear + 1;

            String tempday, tempmonth, tempdate;

            // Pads the day and month to two digits so tempdate fits yyyy-MM-dd. Day 5 and month 3
            // become "05" and "03".
            if (dayOfMonth > 9)
                tempday = String.valueOf(dayOfMonth);
            else
                tempday = "0" + String.valueOf(dayOfMonth);

            if (month_int > 9)
                tempmonth = String.valueOf(month_int);
            else
                tempmonth = "0" + String.valueOf(month_int);

            tempdate = String.valueOf(year) + "-" + tempmonth + "-" + tempday;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            Date date = null;
            try {
                date = formatter.parse(tempdate);
                // The parsed date is reformatted twice: with sdf into the posting value, and with
                // mViewSdf into the display text. The month abbreviation in the display text
                // follows the device's default locale.
                dateStartPost = sdf.format(date.getTime());
                dateStart = mViewSdf.format(date.getTime());
                edtStart.setText(dateStart);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // These values are replaced from Calendar the next time a picker opens, so they do not
            // carry over between openings.
            this.mYear = year;
            this.mMonth = month_int;
            this.mDay = dayOfMonth;
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Fills the form from the certificate being edited. The posting dates are converted to
     * yyyy-MM-dd by DefaultFormatter, so the order check works even if the user never opens a
     * picker.
     */
    private void setData() {
        dateStartPost = DefaultFormatter.changeFormatDateYearMonthDay(dataItemUpdateProfileCertificate.getDateFrom());
        dateEndPost = DefaultFormatter.changeFormatDateYearMonthDay(dataItemUpdateProfileCertificate.getDateTo());
        edtNama.setText(dataItemUpdateProfileCertificate.getName());
        edtDeskripsi.setText(dataItemUpdateProfileCertificate.getDescription());
        edtStart.setText(checkDOB(dataItemUpdateProfileCertificate.getDateFrom(), "start"));
        edtEnd.setText(checkDOB(dataItemUpdateProfileCertificate.getDateTo(), "end"));
        // Selects the matching radio button and sets kelulusan from the stored graduate flag.
        checkLulus(dataItemUpdateProfileCertificate.getGraduate());
    }

    /**
     * Marks one radio as checked and highlighted and the other as unchecked and plain, then sets
     * kelulusan to match graduate.
     */
    private void checkLulus(Boolean graduate) {
        if (graduate) {
            rbLulus.setChecked(true);
            rbGagal.setChecked(false);
            rbLulus.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbGagal.setBackgroundResource(R.drawable.square_white_gray);
            kelulusan = true;
        } else {
            rbGagal.setChecked(true);
            rbLulus.setChecked(false);
            rbGagal.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbLulus.setBackgroundResource(R.drawable.square_white_gray);
            kelulusan = false;
        }
    }

    /**
     * Returns the stored date formatted by DefaultFormatter.getDayMonthYear when it is non-empty.
     * Otherwise it returns the placeholder for the start or end field, chosen by s. Any s other
     * than "start" or "end" with an empty date gives null.
     */
    private String checkDOB(String dob, String s) {

        if (dob != null && !dob.isEmpty()) {
            return DefaultFormatter.getDayMonthYear(dob);
        } else if (s.equals("start")) {
            return getResources().getString(R.string.title_tanggal_mulai);
        } else if (s.equals("end")) {
            return getResources().getString(R.string.txt_end_date);
        }
        return null;
    }

    /**
     * Same as openDatePickerStart, but it fills dateEndPost, dateEnd and the end field.
     */
    private void openDatePickerEnd() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // Same zero-based month correction and two-digit padding as the start picker.
            final int month_int = monthOfYear + 1;

            String tempday, tempmonth, tempdate;

            if (dayOfMonth > 9)
                tempday = String.valueOf(dayOfMonth);
            else
                tempday = "0" + String.valueOf(dayOfMonth);

            if (month_int > 9)
                tempmonth = String.valueOf(month_int);
            else
                tempmonth = "0" + String.valueOf(month_int);

            tempdate = String.valueOf(year) + "-" + tempmonth + "-" + tempday;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            Date date = null;
            try {
                date = formatter.parse(tempdate);
                // dateEndPost keeps yyyy-MM-dd for posting and the order check; dateEnd is only
                // the display text.
                dateEndPost = sdf.format(date.getTime());
                dateEnd = mViewSdf.format(date.getTime());
                edtEnd.setText(dateEnd);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            this.mYear = year;
            this.mMonth = month_int;
            this.mDay = dayOfMonth;
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Sends the edited certificate, including employeeCertificateID from id, to
     * mUpdateCertificateUpdateProfile. It is called only from checkBeforeEdit, after the fields
     * and the date order are checked.
     */
    private void editData() {
        loading.show();

        try {
            // Each field goes as a separate text/plain multipart part; name and description are
            // sent exactly as typed.
            RequestBody certificate = RequestBody.create(edtNama.getText().toString(), MediaType.parse("text/plain"));
            RequestBody employeeCertificateID = RequestBody.create(id, MediaType.parse("text/plain"));
            RequestBody description = RequestBody.create(edtDeskripsi.getText().toString(), MediaType.parse("text/plain"));
            // The date parts carry dateStartPost/dateEndPost, the yyyy-MM-dd values that were
            // checked for order before sending, not the field's display text.
            RequestBody dateFrom = RequestBody.create(dateStartPost, MediaType.parse("text/plain"));
            RequestBody dateTo = RequestBody.create(dateEndPost, MediaType.parse("text/plain"));
            // The graduate flag is sent as the text "true" or "false".
            RequestBody graduate = RequestBody.create(Boolean.toString(kelulusan), MediaType.parse("text/plain"));

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The stored token is sent as the first argument to the call; if none is saved, an
            // empty string is sent.
            String token = sharedPrefs.getString(getResources().getString(R.string.pref_token), "");

            // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST seconds. A new
            // client and Retrofit instance are built on every submit.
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

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = apiInterface.mUpdateCertificateUpdateProfile(
                    token,
                    employeeCertificateID,
                    dateFrom,
                    dateTo,
                    certificate,
                    description,
                    graduate
            );

            // enqueue runs the request in the background and delivers the callbacks later, so
            // loading stays visible until one of them dismisses it.
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()){
                        // An HTTP success can still be an application error: only errCode 0 counts
                        // as saved.
                        long errCode = response.body().getErrCode();

                        Log.i("cekErrorCode", "onResponse: "+response.body().getErrCode());

                        if (errCode==0L) {
                            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AddUpdateCertificateActivity.this);
                            // After a successful save, the day-off flag preference is reset to
                            // "0".
                            sharedPrefs.edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            loading.dismiss();

                            // The user sees the success dialog first. Its callback opens
                            // ChangeProfileRequestActivity with label "certificate"; CLEAR_TOP
                            // removes activities above that one, and this screen finishes.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, AddUpdateCertificateActivity.this,() -> {
                                Intent intent = new Intent(AddUpdateCertificateActivity.this, ChangeProfileRequestActivity.class);
                                intent.putExtra("label", "certificate");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            });
                        } else {
                            loading.dismiss();
                            // A non-zero errCode shows the HTTP status message from
                            // response.message(), not any message inside the body.
                            MDToast.makeText(AddUpdateCertificateActivity.this, response.message(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("CekError", "onResponse: "+ response.message());
                        }


                    } else {
                        loading.dismiss();

                        try {
                            // The error body is read as JSON with a nested "errMessage" object
                            // holding an "errMessage" string. If it cannot be read or has another
                            // shape, the exception text is shown.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getJSONObject("errMessage").getString("errMessage"), Toast.LENGTH_LONG).show();
                            Log.i("cekError", "onResponse: "+ jObjError.getJSONObject("errMessage").getString("errMessage"));
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            MDToast.makeText(AddUpdateCertificateActivity.this, e.toString(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("cekError", "onResponse: "+ e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(AddUpdateCertificateActivity.this, t.toString(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(this, e.getMessage(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();
        }
    }

    /**
     * Creates a new certificate through mAddCertificateUpdateProfile with the same parts as
     * editData, minus the certificate ID. It is called only from checkBeforeAdd.
     */
    private void postData() {
        loading.show();

        try {
            RequestBody certificate = RequestBody.create(edtNama.getText().toString(), MediaType.parse("text/plain"));
            RequestBody description = RequestBody.create(edtDeskripsi.getText().toString(), MediaType.parse("text/plain"));
            RequestBody dateFrom = RequestBody.create(dateStartPost, MediaType.parse("text/plain"));
            RequestBody dateTo = RequestBody.create(dateEndPost, MediaType.parse("text/plain"));
            RequestBody graduate = RequestBody.create(Boolean.toString(kelulusan), MediaType.parse("text/plain"));

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Same token lookup as editData, with an empty string when no token is stored.
            String token = sharedPrefs.getString(getResources().getString(R.string.pref_token), "");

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

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = apiInterface.mAddCertificateUpdateProfile(
                    token,
                    dateFrom,
                    dateTo,
                    certificate,
                    description,
                    graduate
            );

            // Response handling is the same as in editData: errCode 0 shows success and navigates
            // back, other codes show the status message, and HTTP errors show the parsed
            // errMessage.
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()){
                        long errCode = response.body().getErrCode();

                        Log.i("cekErrorCode", "onResponse: "+response.body().getErrCode());

                        if (errCode==0L) {
                            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AddUpdateCertificateActivity.this);
                            // Same day-off flag reset as after a successful edit.
                            sharedPrefs.edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            loading.dismiss();

                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, AddUpdateCertificateActivity.this,() -> {
                                Intent intent = new Intent(AddUpdateCertificateActivity.this, ChangeProfileRequestActivity.class);
                                intent.putExtra("label", "certificate");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            });
                        } else {
                            loading.dismiss();
                            MDToast.makeText(AddUpdateCertificateActivity.this, response.message(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("CekError", "onResponse: "+ response.message());
                        }
                    } else {
                        loading.dismiss();

                        try {
                            // Expects the same nested errMessage JSON in the error body as
                            // editData.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getJSONObject("errMessage").getString("errMessage"), Toast.LENGTH_LONG).show();
                            Log.i("cekError", "onResponse: "+ jObjError.getJSONObject("errMessage").getString("errMessage"));
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            MDToast.makeText(AddUpdateCertificateActivity.this, e.toString(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("cekError", "onResponse: "+ e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(AddUpdateCertificateActivity.this, t.toString(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(this, e.getMessage(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();
        }
    }


    /**
     * Validates the add form and calls postData only when every field is filled and the start date
     * does not come after the end date.
     */
    private void checkBeforeAdd() {
        // Clears errors left from the last attempt, so only fields that fail this time show one.
        edtNama.setError(null);
        edtStart.setError(null);
        edtEnd.setError(null);
        edtDeskripsi.setError(null);
        boolean cancel = false;
        // Every check that fails overwrites focusView, so focus ends on the last failing field. If
        // both name and description are empty, description gets focus.
        View focusView = null;
        String nama = edtNama.getText().toString();
        String start = edtStart.getText().toString();
        String end = edtEnd.getText().toString();
        String deskripsi = edtDeskripsi.getText().toString();

        if (TextUtils.isEmpty(nama)) {
            edtNama.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtNama;
            cancel = true;
        }

        // The date fields are checked by their display text; each empty date also shows a warning
        // toast.
        if (TextUtils.isEmpty(start)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_mulai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtStart.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStart;
            cancel = true;
        }

        if (TextUtils.isEmpty(end)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_selesai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtEnd.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtEnd;
            cancel = true;
        }

        if (TextUtils.isEmpty(deskripsi)) {
            edtDeskripsi.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtDeskripsi;
            cancel = true;
        }

        // The date order check runs only when all four fields are filled. It compares the
        // yyyy-MM-dd values, not the display text.
        if (cancel) {
            focusView.requestFocus();
        } else {
            if (!Validation.mIsValidDateyyMMdd(dateStartPost, dateEndPost)) {
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                postData();
            }
        }
    }

    /**
     * Same checks as checkBeforeAdd, but on success it calls editData, which also sends the
     * certificate ID.
     */
    private void checkBeforeEdit() {
        edtNama.setError(null);
        edtStart.setError(null);
        edtEnd.setError(null);
        edtDeskripsi.setError(null);
        // Each check that fails sets cancel and moves focusView, so the last failing field gets
        // focus.
        boolean cancel = false;
        View focusView = null;
        String nama = edtNama.getText().toString();
        String start = edtStart.getText().toString();
        String end = edtEnd.getText().toString();
        String deskripsi = edtDeskripsi.getText().toString();

        if (TextUtils.isEmpty(nama)) {
            edtNama.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtNama;
            cancel = true;
        }

        if (TextUtils.isEmpty(start)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_mulai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtStart.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStart;
            cancel = true;
        }

        if (TextUtils.isEmpty(end)) {
            MDToast.makeText(this, getResources().getString(R.string.title_tgl_selesai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtEnd.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtEnd;
            cancel = true;
        }

        if (TextUtils.isEmpty(deskripsi)) {
            edtDeskripsi.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtDeskripsi;
            cancel = true;
        }

        // As in add mode, the order of the yyyy-MM-dd dates is checked only after every field
        // passes the empty checks.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // A false result from Validation.mIsValidDateyyMMdd shows the start-after-end warning
            // and sends nothing.
            if (!Validation.mIsValidDateyyMMdd(dateStartPost, dateEndPost)) {
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                editData();
            }
        }
    }

    /**
     * Updates kelulusan and swaps the highlight when the user changes the graduation choice.
     * kelulusan changes only if the matching button is checked, but the backgrounds are swapped in
     * every case.
     */
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rb_lulus:
                if (rbLulus.isChecked()) {
                    kelulusan = true;
                }
                rbLulus.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbGagal.setBackgroundResource(R.drawable.square_white_gray);
                break;
            case R.id.rb_gagal:
                if (rbGagal.isChecked()) {
                    kelulusan = false;
                }
                rbGagal.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbLulus.setBackgroundResource(R.drawable.square_white_gray);
                break;
        }
    };
}

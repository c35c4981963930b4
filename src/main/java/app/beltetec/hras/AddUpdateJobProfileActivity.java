/*
 * Shows a form for one employment-history entry and sends it to the server as either a new entry
 * or an edit of an existing one, depending on the "label" extra. onCreate wires the views, reads
 * the extras and, in edit mode, fills the form from a parcelable DataJobUpdateProfile. The two
 * date pickers each store a picked date twice: once as the text shown in the field and once as the
 * value posted to the server. On submit, checkBeforeAdd or checkBeforeEdit marks empty fields and
 * checks the date order, then postData or editData builds text/plain request parts and sends them
 * through Retrofit with a token read from the default SharedPreferences. A successful response
 * sets a preference flag and returns to ChangeProfileRequestActivity.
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
import android.text.method.DigitsKeyListener;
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
import app.beltetec.hras.model.DataJobUpdateProfile;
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

public class AddUpdateJobProfileActivity extends AppCompatActivity {

    Intent intent;

    /**
     * Year, month and day used to open the date dialogs; each picker resets them to today before
     * showing, and both pickers share them.
     */
    private int mYear, mMonth, mDay;

    Button mBtnRequest;

    private RadioGroup rgKelulusan;
    private RadioButton rbLulus, rbGagal;

    private EditText edtDateStart, edtDateEnd;
    private EditText edt_company, edt_position,edt_boss_name, edt_boss_phone, edt_desc;
    private DateFormat sdf;
    private DateFormat mViewSdf;

    /**
     * Dates in the server format, set by the pickers or by setData; they are the values posted and
     * passed to the order check.
     */
    String dateStartPost, dateEndPost;
    String label;
    /**
     * The same dates as display text, written into the date fields.
     */
    String dateStart, dateEnd;
    /**
     * Employment record id, assigned only in edit mode and sent only by editData.
     */
    String id;

    DataJobUpdateProfile dataJobUpdateProfile;

    private MessageDialog messageDialog;

    /**
     * Progress dialog shown before each request; every response, failure and exception path
     * dismisses it, and it cannot be cancelled by the user.
     */
    SweetAlertDialog loading;

    /**
     * Used both as the extra key for the parcelable entry and as the "label" value handed back to
     * ChangeProfileRequestActivity.
     */
    public static final String JOB = "job";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_update_job_profile);

        messageDialog = new MessageDialog();

        // Must run before the label branch below, because setUpButton and setData use the button
        // and EditTexts that initView looks up.
        initView();

        intent = getIntent();
        label = intent.getStringExtra("label");
        dataJobUpdateProfile = intent.getParcelableExtra(JOB);

        //set up date format
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");

        // The caller must supply a "label" extra: if it is missing, getStringExtra returns null
        // and equalsIgnoreCase throws. A value other than "add" or "edit" leaves the title
        // unchanged and the submit button with no click listener.
        if (label.equalsIgnoreCase("add")) {
            setUpBar(getResources().getString(R.string.title_add_job));
            setUpButton(getResources().getString(R.string.title_add_job));
            mBtnRequest.setOnClickListener(view -> checkBeforeAdd());
        } else if (label.equalsIgnoreCase("edit")) {
            // Edit mode needs the JOB parcelable, because the id and all prefilled values are read
            // from it.
            id = String.valueOf(dataJobUpdateProfile.getEmployeeEmploymentID());
            setUpBar(getResources().getString(R.string.title_edit_job));
            setUpButton(getResources().getString(R.string.title_edit_job));
            setData();
            mBtnRequest.setOnClickListener(view -> checkBeforeEdit());
        }

        edtDateStart.setOnClickListener(view -> openDatePickerStart());
        edtDateEnd.setOnClickListener(view -> openDatePickerEnd());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void setUpBar(String title) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        getSupportActionBar().setElevation(0);

        SpannableStringBuilder SS = new SpannableStringBuilder(title);
        // The bold span covers the whole title, from index 0 to its length, so the entire action
        // bar title is shown bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void setUpButton(String title) {
        mBtnRequest.setText(title);
    }

    private void initView() {
        mBtnRequest = findViewById(R.id.mBtnRequest);

        edt_company = findViewById(R.id.edt_company);
        edt_position = findViewById(R.id.edt_position);
        edt_boss_name = findViewById(R.id.edt_boss_name);
        edt_boss_phone = findViewById(R.id.edt_boss_phone);
        edt_desc = findViewById(R.id.edt_desc);

        edtDateStart = findViewById(R.id.mEdtTglMulai);
        edtDateEnd = findViewById(R.id.mEdtTglSelesai);

        loading = new SweetAlertDialog(AddUpdateJobProfileActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Only digits and commas can be typed, so input such as "0812,0813" is accepted while
        // letters, spaces and '+' are rejected.
        edt_boss_phone.setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
    }

    private void openDatePickerStart() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // DatePickerDialog takes a zero-based month, the same as Calendar.MONTH, so the dialog
        // opens on today's date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(AddUpdateJobProfileActivity.this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    String mDayDsp, mMonthDsp, mFinalDate;
                    // The dialog reports a zero-based month, so one is added. For example, picking
                    // the fifth day of March gives monthOfYear 2, so newMonthOfYear is 3 and the
                    // built string ends in "-03-05".
                    int newMonthOfYear = monthOfYear + 1;

                    if (dayOfMonth > 9) {
                        mDayDsp = String.valueOf(dayOfMonth);
                    } else {
                        mDayDsp = "0" + String.valueOf(dayOfMonth);
                    }

                    if (newMonthOfYear > 9) {
                        mMonthDsp = String.valueOf(newMonthOfYear);
                    } else {
                        mMonthDsp = "0" + String.valueOf(newMonthOfYear);
                    }
                    mFinalDate = String.valueOf(year) + "-" +
                            mMonthDsp + "-" +
                            mDayDsp;

                    // The built string is parsed back into a Date and then formatted twice: sdf
                    // gives the posted value in the same pattern, and mViewSdf gives a day, short
                    // month name and year for display.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date;
                    try {
                        date = formatter.parse(mFinalDate);
                        dateStartPost = sdf.format(date.getTime()); //post to API
                        dateStart = mViewSdf.format(date.getTime()); //shown to EDT
                        edtDateStart.setText(dateStart);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // These values are stored with a one-based month, but the next time either
                    // picker opens it reseeds them from the current date, so they never set the
                    // dialog's starting date.
                    mYear = year;
                    mMonth = newMonthOfYear;
                    mDay = dayOfMonth;

                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void openDatePickerEnd() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(AddUpdateJobProfileActivity.this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    String mDayDsp, mMonthDsp, mFinalDate;
                    int newMonthOfYear = monthOfYear + 1;
                    if (dayOfMonth > 9)
                        mDayDsp = String.valueOf(dayOfMonth);
                    else
                        mDayDsp = "0" + String.valueOf(dayOfMonth);
                    if (newMonthOfYear > 9)
                        mMonthDsp = String.valueOf(newMonthOfYear);
                    else
                        mMonthDsp = "0" + String.valueOf(newMonthOfYear);
                    mFinalDate = String.valueOf(year) + "-" +
                            mMonthDsp + "-" +
                            mDayDsp;

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date;
                    try {
                        date = formatter.parse(mFinalDate);
                        // dateEndPost keeps "yyyy-MM-dd" for the request and the order check;
                        // dateEnd is the "dd MMM yyyy" text shown to the user.
                        dateEndPost = sdf.format(date.getTime());
                        Log.i("cek", "openDatePickerEnd: " + dateEndPost);
                        dateEnd = mViewSdf.format(date.getTime());
                        edtDateEnd.setText(dateEnd);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    mYear = year;
                    mMonth = newMonthOfYear;
                    mDay = dayOfMonth;

                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void setData() {
        // Fills the posted values from the stored entry through DefaultFormatter, so an edit that
        // leaves both dates untouched still has values to send and to pass to the order check.
        dateStartPost = DefaultFormatter.changeFormatDateYearMonthDay(dataJobUpdateProfile.getDateStart());
        dateEndPost = DefaultFormatter.changeFormatDateYearMonthDay(dataJobUpdateProfile.getDateEnd());

        edt_company.setText(dataJobUpdateProfile.getCompany());
        edt_position.setText(dataJobUpdateProfile.getPosition());
        edt_boss_name.setText(dataJobUpdateProfile.getHeadBoss());
        edt_boss_phone.setText(dataJobUpdateProfile.getContactNumber());
        edt_desc.setText(dataJobUpdateProfile.getJobDescription());
        // An empty stored date shows a placeholder string instead of a formatted date.
        edtDateStart.setText(checkDOB(dataJobUpdateProfile.getDateStart(), "start"));
        edtDateEnd.setText(checkDOB(dataJobUpdateProfile.getDateEnd(), "end"));

    }

    /**
     * Returns display text for a stored date. A non-empty date is reformatted by
     * DefaultFormatter.getDayMonthYear. A null or empty date yields the start or end placeholder
     * string according to type, and any other type yields null.
     */
    private String checkDOB(String date, String type) {
        if (date != null && !date.isEmpty()) {
            return DefaultFormatter.getDayMonthYear(date);
        } else {
            if (type.equals("start")) {
                return getResources().getString(R.string.title_tanggal_mulai);
            } else if (type.equals("end")) {
                return getResources().getString(R.string.txt_end_date);
            }
            return null;
        }
    }

    private void postData() {
        // The dialog is shown before any work, so the outer catch and every callback branch must
        // dismiss it.
        loading.show();
        try {
            //converting the parameter to post it with retrofit 2
            RequestBody mCompany = RequestBody.create(edt_company.getText().toString(), MediaType.parse("text/plain"));
            RequestBody mPosition = RequestBody.create(edt_position.getText().toString(), MediaType.parse("text/plain"));
            // The server receives dateStartPost and dateEndPost in "yyyy-MM-dd", not the
            // "dd MMM yyyy" text shown in the date fields. They also feed the order check in
            // checkBeforeAdd.
            RequestBody mStartDate = RequestBody.create(dateStartPost, MediaType.parse("text/plain"));
            RequestBody mEndDate = RequestBody.create(dateEndPost, MediaType.parse("text/plain"));
            RequestBody mJobDescription = RequestBody.create(edt_desc.getText().toString(), MediaType.parse("text/plain"));
            RequestBody mBossName = RequestBody.create(edt_boss_name.getText().toString(), MediaType.parse("text/plain"));
            RequestBody mBossPhone = RequestBody.create(edt_boss_phone.getText().toString(), MediaType.parse("text/plain"));

            SharedPreferences prefToken = PreferenceManager.getDefaultSharedPreferences(AddUpdateJobProfileActivity.this);
            // If no token has been saved, an empty string is sent.
            String token = prefToken.getString(getResources().getString(R.string.pref_token), "");

            // A new client is built for each request, with the same AppConstants.TIMEOUT_REQUEST,
            // in seconds, for connecting, reading and writing.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            // Arguments are positional and must match the order of the interface method: token,
            // start, end, company, position, description, boss name, boss phone.
            Call<ResponseGeneral> call = registerAPIInterface.mAddJobUpdateProfile(token, mStartDate, mEndDate, mCompany,
                    mPosition,
                    mJobDescription, mBossName, mBossPhone);

            // enqueue sends the request asynchronously and returns at once; Retrofit on Android
            // calls the callbacks on the main thread, so they can touch views and dialogs
            // directly.
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // An HTTP success is treated as a saved entry only when the body's error
                        // code is 0; any other code goes to the toast branch.
                        if (response.body().getErrCode() == 0) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AddUpdateJobProfileActivity.this);
                            SharedPreferences.Editor editor = prefs.edit();
                            // Sets the preference stored under pref_dayoff_flag to "0" before
                            // leaving the screen.
                            editor.putString(getResources().getString(R.string.pref_dayoff_flag), "0");
                            editor.apply();

                            loading.dismiss();

                            // The navigation runs only from the dialog's callback, so the user
                            // sees the success message first.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,
                                    AddUpdateJobProfileActivity.this, () -> {
                                        Intent intent = new Intent(AddUpdateJobProfileActivity.this, ChangeProfileRequestActivity.class);
                                        intent.putExtra("label", JOB);
                                        // CLEAR_TOP removes any activities above an existing
                                        // ChangeProfileRequestActivity in the task, and the
                                        // "label" extra tells it to show job entries.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    });
                        } else {
                            loading.dismiss();
                            // For a non-zero error code the toast shows response.message(), which
                            // is the HTTP status message, not any text from the body.
                            MDToast mdToast = MDToast.makeText(AddUpdateJobProfileActivity.this, response.message(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR); //3
                            mdToast.show();
                            Log.i("CekError", "onResponse: " + response.message());
                        }
                    } else {
                        loading.dismiss();
                        try {
                            // For a non-2xx status the error body is expected to be JSON with a
                            // nested object, e.g. {"errMessage":{"errMessage":"text"}}. The inner
                            // string is toasted. If the body cannot be read or has another shape,
                            // the exception text is shown instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getJSONObject("errMessage").getString("errMessage"), Toast.LENGTH_LONG).show();
                            Log.i("cekError", "onResponse: " + jObjError.getJSONObject("errMessage").getString("errMessage"));
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            MDToast mDtoast = MDToast.makeText(AddUpdateJobProfileActivity.this, e.toString(),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);//3
                            mDtoast.show();
                            Log.i("cekError", "onResponse: " + e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Called when no HTTP response arrives, e.g. a connection failure or a timeout
                    // from the client above.
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(AddUpdateJobProfileActivity.this, t.toString(),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR); //3
                    mdToast.show();
                    t.printStackTrace();
                    Log.i("AddUpdateJobProfileActivity", "onResponse: " + t);
                }
            });
        } catch (
                Exception e) {
            // Catches anything thrown while the request parts, client or call are built, before
            // enqueue returns, so the loading dialog does not stay on screen.
            loading.dismiss();
            MDToast mDtoast = MDToast.makeText(this, e.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);//3
            mDtoast.show();
            e.printStackTrace();
        }
    }

    /**
     * Same request flow as postData, with the record id added so the server edits an existing
     * entry instead of creating one.
     */
    private void editData() {
        loading.show();
        try {
            //converting the parameter to post it with retrofit 2
            RequestBody mCompany = RequestBody.create(edt_company.getText().toString(), MediaType.parse("text/plain"));
            RequestBody mPosition = RequestBody.create(edt_position.getText().toString(), MediaType.parse("text/plain"));
            // As in postData, the dates sent are dateStartPost and dateEndPost, which also feed
            // the order check in checkBeforeEdit.
            RequestBody mStartDate = RequestBody.create(dateStartPost, MediaType.parse("text/plain"));
            RequestBody mEndDate = RequestBody.create(dateEndPost, MediaType.parse("text/plain"));
            RequestBody mJobDescription = RequestBody.create(edt_desc.getText().toString(), MediaType.parse("text/plain"));
            // The id comes from onCreate's edit branch; this method is only reached through
            // checkBeforeEdit, which is wired only in edit mode.
            RequestBody mJobId = RequestBody.create(id, MediaType.parse("text/plain"));
            RequestBody mBossName = RequestBody.create(edt_boss_name.getText().toString(), MediaType.parse("text/plain"));
            RequestBody mBossPhone = RequestBody.create(edt_boss_phone.getText().toString(), MediaType.parse("text/plain"));

            SharedPreferences prefToken = PreferenceManager.getDefaultSharedPreferences(AddUpdateJobProfileActivity.this);
            String token = prefToken.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            // Parameter order for the edit call: token, job id, start, end, company, position,
            // description, boss name, boss phone.
            Call<ResponseGeneral> call = registerAPIInterface.mEditJobUpdateProfile(token,
                    mJobId, mStartDate, mEndDate, mCompany,
                    mPosition,
                    mJobDescription, mBossName, mBossPhone);

            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AddUpdateJobProfileActivity.this);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString(getResources().getString(R.string.pref_dayoff_flag), "0");
                            editor.apply();

                            loading.dismiss();

                            // On success, ChangeProfileRequestActivity is started with the same
                            // flags and label as in postData. This callback does not call finish()
                            // itself.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,
                                    AddUpdateJobProfileActivity.this, () -> {
                                        Intent intent = new Intent(AddUpdateJobProfileActivity.this, ChangeProfileRequestActivity.class);
                                        intent.putExtra("label", JOB);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    });
                        } else {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(AddUpdateJobProfileActivity.this, response.message(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR); //3
                            mdToast.show();
                            Log.i("CekError", "onResponse: " + response.message());
                        }
                    } else {
                        loading.dismiss();
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getJSONObject("errMessage").getString("errMessage"), Toast.LENGTH_LONG).show();
                            Log.i("cekError", "onResponse: " + jObjError.getJSONObject("errMessage").getString("errMessage"));
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            MDToast mDtoast = MDToast.makeText(AddUpdateJobProfileActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);//3
                            mDtoast.show();
                            Log.i("cekError", "onResponse: " + e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(AddUpdateJobProfileActivity.this, t.toString(),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR); //3
                    mdToast.show();
                    t.printStackTrace();
                    Log.i("cuk", "onResponse: " + t);
                }
            });
        } catch (
                Exception e) {
            loading.dismiss();
            MDToast mDtoast = MDToast.makeText(this, e.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);//3
            mDtoast.show();
            e.printStackTrace();
        }
    }

    private void checkBeforeAdd() {
        // Reset errors.
        edt_company.setError(null);
        edt_position.setError(null);
        edt_boss_name.setError(null);
        edt_boss_phone.setError(null);
        edtDateStart.setError(null);
        edtDateEnd.setError(null);
        edt_desc.setError(null);

        // Store values at the time of the submit attempt.
        String mCompany = edt_company.getText().toString();
        String mPosition = edt_position.getText().toString();
        String mBossName = edt_boss_name.getText().toString();
        String mBossPhone = edt_boss_phone.getText().toString();
        String mStartDate = edtDateStart.getText().toString();
        String mEndDate = edtDateEnd.getText().toString();
        String mDesc = edt_desc.getText().toString();

        // No check returns early, so every empty field gets marked. focusView ends at the last
        // failing field in check order; for example, with both company and description empty,
        // focus goes to the description.
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mCompany)) {
            edt_company.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_company;
            cancel = true;
        }

        if (TextUtils.isEmpty(mPosition)) {
            edt_position.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_position;
            cancel = true;
        }

        if (TextUtils.isEmpty(mBossName)) {
            edt_boss_name.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_boss_name;
            cancel = true;
        }

        if (TextUtils.isEmpty(mBossPhone)) {
            edt_boss_phone.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_boss_phone;
            cancel = true;
        }

        // Date fields are checked by their displayed text, and an empty date also shows a warning
        // toast, because the field is filled through a dialog, not by typing.
        if (TextUtils.isEmpty(mStartDate)) {
            MDToast mDtoast = MDToast.makeText(this, getResources().getString(R.string.title_tgl_mulai_alert),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);//2
            mDtoast.show();
            edtDateStart.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtDateStart;
            cancel = true;
        }

        if (TextUtils.isEmpty(mEndDate)) {
            MDToast mDtoast = MDToast.makeText(this, getResources().getString(R.string.title_tgl_selesai_alert),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);//2
            mDtoast.show();
            edtDateEnd.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtDateEnd;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDesc)) {
            edt_desc.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_desc;
            cancel = true;
        }

        // The date order is checked only when every field is filled, and it uses the server-format
        // strings, not the displayed text. A false result shows a warning and sends nothing.
        if (cancel) {
            focusView.requestFocus();
        } else if (!Validation.mIsValidDateyyMMdd(dateStartPost, dateEndPost)) {
            MDToast mDtoast =
                    MDToast.makeText(getApplicationContext(),
                            getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG,
                            MDToast.TYPE_WARNING);//2
            mDtoast.show();
        } else {
            postData();
        }
    }

    /**
     * Same checks as checkBeforeAdd, ending in editData instead of postData.
     */
    private void checkBeforeEdit() {
        // Reset errors.
        edt_company.setError(null);
        edt_position.setError(null);
        edt_boss_name.setError(null);
        edt_boss_phone.setError(null);
        edtDateStart.setError(null);
        edtDateEnd.setError(null);
        edt_desc.setError(null);

        // Store values at the time of the submit attempt.
        String mCompany = edt_company.getText().toString();
        String mPosition = edt_position.getText().toString();
        String mBossName = edt_boss_name.getText().toString();
        String mBossPhone = edt_boss_phone.getText().toString();
        String mStartDate = edtDateStart.getText().toString();
        String mEndDate = edtDateEnd.getText().toString();
        String mDesc = edt_desc.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mCompany)) {
            edt_company.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_company;
            cancel = true;
        }

        if (TextUtils.isEmpty(mPosition)) {
            edt_position.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_position;
            cancel = true;
        }

        if (TextUtils.isEmpty(mBossName)) {
            edt_boss_name.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_boss_name;
            cancel = true;
        }

        if (TextUtils.isEmpty(mBossPhone)) {
            edt_boss_phone.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_boss_phone;
            cancel = true;
        }

        if (TextUtils.isEmpty(mStartDate)) {
            MDToast mDtoast = MDToast.makeText(this, getResources().getString(R.string.title_tgl_mulai_alert),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);//2
            mDtoast.show();
            edtDateStart.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtDateStart;
            cancel = true;
        }

        // An empty end date here is reported by the toast and by moving focus; no error mark is
        // set on the field.
        if (TextUtils.isEmpty(mEndDate)) {
            MDToast mDtoast = MDToast.makeText(this, getResources().getString(R.string.title_tgl_selesai_alert),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);//2
            mDtoast.show();
            focusView = edtDateEnd;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDesc)) {
            edt_desc.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edt_desc;
            cancel = true;
        }

        // As in checkBeforeAdd, any empty field stops the request before the date-order check
        // runs.
        if (cancel) {
            focusView.requestFocus();
        } else if (!Validation.mIsValidDateyyMMdd(dateStartPost, dateEndPost)) {
            MDToast mDtoast =
                    MDToast.makeText(getApplicationContext(),
                            getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG,
                            MDToast.TYPE_WARNING);//2
            mDtoast.show();
        } else {
            editData();
        }
    }

}

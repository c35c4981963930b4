/*
 * Drives one screen that adds a new relative to a profile-change request or edits an existing one,
 * chosen by the "label" intent extra ("add" or "edit"). In edit mode the form is prefilled from a
 * parcelable passed under RELATION. The selected gender code and education level id are not read
 * from the views at submit time: they are written to the default SharedPreferences under
 * string-resource keys (by the radio listener, checkGender, setData and the education picker), and
 * postData or editData read them back from there. The education list is fetched from the server to
 * build a searchable bottom sheet, once from onCreate and again 500 ms after each onStart.
 * Submitting runs field validation, then a Retrofit call whose success returns to
 * ChangeProfileRequestActivity.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Intent;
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
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.EducationAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataItemEducation;
import app.beltetec.hras.model.DataRelationUpdateProfile;
import app.beltetec.hras.model.ResponseEducation;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddUpdateRelationProfileActivity extends AppCompatActivity {
   /**
    * Display-format text (mViewSdf) of the date last picked in openDatePicker.
    */
   String dateBirth;
    /**
     * Mode string from the "label" extra; onCreate switches on it, and a switch on a null String
     * throws NullPointerException, so callers must supply it.
     */
    String label;
    /**
     * Date of birth in the yyyy-MM-dd form sent to the server. It stays null in add mode until a
     * date is picked, which checkBeforeAdd rejects; setData sets it to "-" when the record has no
     * date.
     */
    String dateBirthPost;
    Button mBtnRequest;
    EditText edtEdukasi;
    EditText edtNama;
    EditText edtPekerjaan;
    EditText edtRelasi;
    EditText edtUmur;

    /**
     * Record being edited, read from the RELATION extra; only setData, which runs in edit mode,
     * reads it.
     */
    DataRelationUpdateProfile dataRelationUpdateProfile;
    private int mYear, mMonth, mDay;
    /**
     * Holds the EducationLevelID of the chosen level (from setData or the picker), not a list
     * index.
     */
    private Integer idEducationPosition = 0;
    /**
     * Lets the first empty education response pass silently; each later empty response shows a
     * warning.
     */
    private boolean isLoaded = false;
    private RadioButton rbFemale;
    private RadioButton rbMale;
    private RadioGroup rgJkel;
    /**
     * Relative id as text, set by setData; only editData sends it.
     */
    private String idRelasi;
    private String jkel;
    /**
     * Education id read back from preferences in setData; "0" means the record has no education
     * level.
     */
    String tempIdEducation;
    List<String> dataEducation = new ArrayList<>();
    /**
     * Parallel arrays filled from each non-empty education response; null means no list is held,
     * which makes a tap on the education field refetch instead of opening the sheet.
     */
    private Integer[] idEducation;
    private String[] namaEducation;


    private DateFormat mViewSdf;
    private DateFormat sdf;
    private MessageDialog messageDialog;
    /**
     * Rebuilt by dialogSelectListEducation after each non-empty fetch; opened only from the
     * education field's click listener.
     */
    private BottomSheetDialog dialogSelectEducation;
    Intent intent;
    /**
     * One non-cancelable progress dialog shared by every network call; each call shows it and each
     * callback path dismisses it.
     */
    SweetAlertDialog loading;
    /**
     * Intent extra key under which callers pass the DataRelationUpdateProfile to edit.
     */
    public static final String RELATION = "Relation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because it reads label and binds the views, and setLoading must
        // precede mGetEducation because that call shows the loading dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_update_relation_profile);
        messageDialog = new MessageDialog();
        initView();
        setLoading();
        mGetEducation();
        // Any label other than "add" or "edit" leaves the bar title, button text and button click
        // listener unset.
        switch (label){
            case "add":
                setUpAddData();
                break;
            case "edit":
                setUpEditData();
                // setData runs before the gender listener is registered, so checkGender writes the
                // preference and paints the backgrounds itself.
                setData();
                break;
        }

        // The listener is registered before rbMale.setChecked below (add mode), so that call also
        // stores "0" and paints the selected background.
        rgJkel.setOnCheckedChangeListener(onCheckedChangeListener);
        edtUmur.setOnClickListener(view -> openDatePicker());
        // If no list is held, the tap only starts a fetch; the fetch builds the sheet without
        // showing it, so a second tap opens it.
        edtEdukasi.setOnClickListener(view -> {
            if (idEducation == null){
                mGetEducation();
            }else {
                dialogSelectEducation.show();
            }
        });
        // Add mode defaults to male; edit mode already set the radios in checkGender.
        if (!"edit".equals(label)) {
            rbMale.setChecked(true);
            // Writes "0" directly as well, which keeps the preference right even when rbMale was
            // already checked and the group fires no change event.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_update_gender), (rbMale.isChecked() ? "0" : "1")).apply();
        }
    }

    @Override
    protected void onStart() {
        // Waits 500 ms (ticking every 100 ms with nothing to do) and then refetches the education
        // list; this runs on every start, so a first launch fetches twice. With an empty list, one
        // of those two responses sets isLoaded silently and the other shows the warning toast.
        new CountDownTimer(500, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                mGetEducation();
            }
        }.start();
        super.onStart();
    }

    /**
     * Sets the action bar color, zero elevation, a white back arrow and a title rendered bold over
     * its whole length through a StyleSpan; the arrow is handled in onOptionsItemSelected.
     */
    private void setUpBar(String title){
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(title);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ssBuilder.setSpan(boldSpan, 0, ssBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssBuilder);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }


    /**
     * Stores "0" for male and "1" for female, but only while the matching button is checked, then
     * swaps the two button backgrounds so the selected one is highlighted.
     */
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener =
            (group, checkedId) -> {
                switch (checkedId){
                    case R.id.rb_male:
                        if (rbMale.isChecked()){
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_update_gender), "0").apply();
                        }
                        rbMale.setBackgroundResource(R.drawable.square_blue_light_blue);
                        rbFemale.setBackgroundResource(R.drawable.square_white_gray);
                        break;

                    case R.id.rb_female:
                        if (rbFemale.isChecked()){
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_update_gender), "1").apply();
                        }
                        rbFemale.setBackgroundResource(R.drawable.square_blue_light_blue);
                        rbMale.setBackgroundResource(R.drawable.square_white_gray);
                        break;
                }

            };

    private void setUpButton(String text){
        mBtnRequest.setText(text);
    }

    /**
     * Reads the intent extras and binds the views; sdf produces the yyyy-MM-dd form sent to the
     * server and mViewSdf the dd MMM yyyy form shown on screen, its month name following the
     * default locale.
     */
    private void initView() {
        intent = getIntent();
        label = intent.getStringExtra("label");
        dataRelationUpdateProfile = getIntent().getParcelableExtra(RELATION);
        mBtnRequest = findViewById(R.id.mBtnRequest);
        edtEdukasi = findViewById(R.id.edt_education);
        edtNama = findViewById(R.id.edt_nama);
        edtPekerjaan = findViewById(R.id.edt_job);
        edtUmur = findViewById(R.id.mEdtTglLahir);
        rgJkel = findViewById(R.id.rg_jkel);
        rbFemale = findViewById(R.id.rb_female);
        edtRelasi = findViewById(R.id.edt_relation);
        rbMale = findViewById(R.id.rb_male);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen without saving.
        if (item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Add mode uses one string for both the bar title and the button text, and the button runs
     * checkBeforeAdd before any request.
     */
    private void setUpAddData(){
        setUpBar(getResources().getString(R.string.title_add_relation));
        setUpButton(getResources().getString(R.string.title_add_relation));

        mBtnRequest.setOnClickListener(view -> {
            checkBeforeAdd();
        });
    }
    /**
     * Edit mode mirrors add mode with its own title string, and the button runs checkBeforeEdit.
     */
    private void setUpEditData(){
        setUpBar(getResources().getString(R.string.title_edit_relation));
        setUpButton(getResources().getString(R.string.title_edit_relation));

        mBtnRequest.setOnClickListener(view -> {
            checkBeforeEdit();
        });
    }

    /**
     * Sends a new relative as multipart text parts. Gender and education id come from preferences,
     * the other fields from the views, and the date from dateBirthPost.
     */
    private void postData() {
        loading.show();
        try {

            // An absent or empty gender preference falls back to "0" (male).
            jkel = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_update_gender), "");
            // Empty when no education was ever stored; the education text check in checkBeforeAdd
            // requires the field to be filled, which in add mode happens through the picker that
            // also writes this preference.
            String idEducation = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation), "");

            if (jkel == null || jkel.isEmpty()) {
                jkel = "0";
            }
            // Each value goes as its own text/plain RequestBody, matching the part parameters of
            // mAddRelationUpdateProfile.
            RequestBody mEmployeeRelativeEducationLevelId = RequestBody.create(MediaType.parse("text/plain"), idEducation);
            RequestBody mRelation = RequestBody.create(MediaType.parse("text/plain"), edtRelasi.getText().toString());
            RequestBody mName = RequestBody.create(MediaType.parse("text/plain"), edtNama.getText().toString());
            RequestBody mJob = RequestBody.create(MediaType.parse("text/plain"), edtPekerjaan.getText().toString());
            // The date sent is dateBirthPost in the sdf form, not the date field's mViewSdf text.
            RequestBody mDob = RequestBody.create(MediaType.parse("text/plain"), dateBirthPost);
            RequestBody mGender = RequestBody.create(MediaType.parse("text/plain"), jkel);
            // The stored token is passed as the call's first argument; an empty string is sent
            // when none is stored.
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            // A new OkHttpClient and Retrofit instance are built for this request, with connect,
            // read and write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            // Argument order must match the interface: token, education id, relation, name, dob,
            // gender, job.
            retrofit2.Call<ResponseGeneral> mAddRelationUpdateProfile = registerAPIInterface.mAddRelationUpdateProfile(token, mEmployeeRelativeEducationLevelId, mRelation, mName, mDob, mGender, mJob);
            mAddRelationUpdateProfile.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()){
                        // Success needs both an HTTP 2xx status and errCode 0 in the body; a 2xx
                        // with a non-zero errCode gets the generic error toast.
                        if (response.body().getErrCode() == 0){
                            // Resets the pref_dayoff_flag preference to "0" after a saved change.
                            PreferenceManager.getDefaultSharedPreferences(AddUpdateRelationProfileActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag),"0").apply();
                            loading.dismiss();
                            // After the success dialog is confirmed, opens
                            // ChangeProfileRequestActivity with label "relation" and CLEAR_TOP, so
                            // any activities above an existing instance are cleared, then closes
                            // this screen.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, AddUpdateRelationProfileActivity.this, () -> {
                                Intent intent = new Intent(AddUpdateRelationProfileActivity.this, ChangeProfileRequestActivity.class);
                                intent.putExtra("label","relation");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            });
                        }else {
                            loading.dismiss();
                            MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("CekError", "onResponse: "+response.message());
                        }

                    }else {
                        // Non-2xx status: logs the error body and response message and shows the
                        // generic error toast.
                        loading.dismiss();
                        Log.i("body", "onResponse: "+response.errorBody().toString());
                        try {
                            MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){
                            MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            e.printStackTrace();
                        }
                        Log.i("AddUpdateRelationProfileActivity", "onResponse: "+response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Transport failures such as timeouts show the throwable's own text instead of
                    // the generic message.
                    loading.dismiss();
                    MDToast.makeText(AddUpdateRelationProfileActivity.this, t.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();
                    Log.i("AddUpdateRelationProfileActivity", "onResponse: "+t);
                }
            });

        } catch (Exception e) {
            // Covers exceptions thrown while the request is being built, so the loading dialog is
            // not left on screen.
            loading.dismiss();
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();
        }
    }

    /**
     * Same flow as postData for an existing relative, adding the relative id. The local jkel
     * shadows the field, and unlike postData an empty gender preference is sent as it is, without
     * the "0" fallback.
     */
    private void editData() {
        loading.show();
        try {
            String jkel = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_update_gender), "");
            String idEducation = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation), "");

            RequestBody mEmployeeRelativeEducationLevelId = RequestBody.create(MediaType.parse("text/plain"), idEducation);
            RequestBody mEmployeeRelativeID = RequestBody.create(MediaType.parse("text/plain"), idRelasi);
            RequestBody mRelation = RequestBody.create(MediaType.parse("text/plain"), edtRelasi.getText().toString());
            RequestBody mName = RequestBody.create(MediaType.parse("text/plain"), edtNama.getText().toString());
            RequestBody mJob = RequestBody.create(MediaType.parse("text/plain"), edtPekerjaan.getText().toString());
            RequestBody mDob = RequestBody.create(MediaType.parse("text/plain"), dateBirthPost);
            RequestBody mGender = RequestBody.create(MediaType.parse("text/plain"), jkel);
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            // Argument order: token, relative id, education id, relation, name, dob, gender, job.
            retrofit2.Call<ResponseGeneral> mUpdateRelationUpdateProfile = registerAPIInterface.mUpdateRelationUpdateProfile(token, mEmployeeRelativeID, mEmployeeRelativeEducationLevelId, mRelation, mName, mDob, mGender, mJob);
            mUpdateRelationUpdateProfile.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()){
                        if (response.body().getErrCode() == 0){
                            // Same flag reset and return path as a successful add.
                            PreferenceManager.getDefaultSharedPreferences(AddUpdateRelationProfileActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag),"0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, AddUpdateRelationProfileActivity.this, () -> {
                                Intent intent = new Intent(AddUpdateRelationProfileActivity.this, ChangeProfileRequestActivity.class);
                                intent.putExtra("label","relation");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            });
                        }else {
                            loading.dismiss();
                            MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("CekError", "onResponse: "+response.message());
                        }

                    }else {
                        loading.dismiss();
                        Log.i("body", "onResponse: "+response.errorBody().toString());
                        try {
                            MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){
                            MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            e.printStackTrace();
                        }
                        Log.i("AddUpdateRelationProfileActivity", "onResponse: "+response.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(AddUpdateRelationProfileActivity.this, t.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();
                    Log.i("AddUpdateRelationProfileActivity", "onResponse: "+t);
                }
            });

        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();
        }
    }



    private void setLoading() {
        // Progress-style dialog using the color_black_white bar; setCancelable(false) keeps back
        // presses from dismissing it while a request runs.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

    }

    /**
     * Opens a date picker starting on today's date, because mYear, mMonth and mDay are reset to
     * now on every open, not kept from the last pick.
     */
    private void openDatePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    String dayP,monthP;
                    // DatePicker months are zero-based, so March arrives as 2 and becomes 3.
                    monthOfYear = monthOfYear+1;

                    // Day and month are zero-padded to two digits; for example, 5 March 2001
                    // becomes "2001-03-05".
                    dayP = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth;
                    monthP = monthOfYear > 9 ? String.valueOf(monthOfYear) : "0" + String.valueOf(monthOfYear);


                    String d = String.valueOf(year)+"-"+monthP+"-"+dayP;
                    // The text is parsed back into a Date so it can be rendered in both forms;
                    // "2001-03-05" gives dateBirthPost "2001-03-05" and, in an English locale, "05
                    // Mar 2001" in the field.
                    SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = source.parse(d);
                        dateBirthPost = sdf.format(date.getTime());
                        String dateShown = mViewSdf.format(date.getTime());
                        dateBirth = dateShown;
                        edtUmur.setText(dateShown);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Stores the picked date with the month already made one-based; the next open
                    // overwrites these with today.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;

                },mYear, mMonth, mDay);

        datePickerDialog.show();

    }

    /**
     * Maps a gender code to the radios and the preference: null, empty or "0" selects male, "1"
     * selects female, and any other value changes neither the radios nor the stored preference.
     */
    private void checkGender(String gender){
        if(gender == null || gender.equals("0") || gender.isEmpty()){
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_update_gender), "0").apply();
            rbMale.setChecked(true);
            rbFemale.setChecked(false);
            rbMale.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbFemale.setBackgroundResource(R.drawable.square_white_gray);
        }else if (gender.equals("1")){
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_update_gender), "1").apply();
            rbFemale.setChecked(true);
            rbMale.setChecked(false);
            rbFemale.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbMale.setBackgroundResource(R.drawable.square_white_gray);
        }
    }

    /**
     * Prefills the edit form. The education id and name go through preferences so editData and the
     * picker share one stored value, and are then read back.
     */
    private void setData() {
        idRelasi = String.valueOf(dataRelationUpdateProfile.getEmployeeRelativeID());
        edtPekerjaan.setText(dataRelationUpdateProfile.getJob());
        // checkDOB shows "-" when the record has no date of birth.
        edtUmur.setText(checkDOB(dataRelationUpdateProfile.getDob()));
        // A missing date is sent as the "-" the field shows.
        dateBirthPost = edtUmur.getText().toString().equals("-") ? "-" : DefaultFormatter.changeFormatDateYearMonthDay(dataRelationUpdateProfile.getDob());
        edtNama.setText(dataRelationUpdateProfile.getName());
        edtRelasi.setText(dataRelationUpdateProfile.getRelation());
        // The id and name are stored as String.valueOf of the record's values; a null name would
        // be stored as the text "null".
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation), String.valueOf(dataRelationUpdateProfile.getEducationLevelID())).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_update_profil_nameEducation), String.valueOf(dataRelationUpdateProfile.getEducationLevelName())).apply();
        tempIdEducation = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation),"");
        // Id "0" means no education level, so the field stays empty and checkBeforeEdit blocks the
        // save until one is picked.
        if (!tempIdEducation.equals("0")){
            edtEdukasi.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_update_profil_nameEducation),""));
            Log.i("cekTempName", "initView: "+edtEdukasi.getText().toString());
            // Keeps the stored level id as a number; this line throws NumberFormatException if the
            // stored text is not numeric.
            idEducationPosition = Integer.parseInt(tempIdEducation);
        }
        checkGender(dataRelationUpdateProfile.getGender());
    }


    /**
     * Returns "-" for a null or empty date, otherwise the DefaultFormatter.getDayMonthYear
     * rendering of it.
     */
    private String checkDOB(String dob) {
        if (dob == null || dob.isEmpty() || dob.equals("")) {
            return "-";
        }
        return DefaultFormatter.getDayMonthYear(dob);
    }

    /**
     * Fetches the education levels with the stored token. A non-empty list refills the parallel
     * arrays and dataEducation and rebuilds the bottom sheet; an empty list shows a warning only
     * after the first empty response.
     */
    public void mGetEducation(){
        try {
            loading.show();
           String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token),"");
           OkHttpClient client = new OkHttpClient.Builder()
                   .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                   .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                   .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                   .build();

           Retrofit retrofit = new Retrofit.Builder()
                   .baseUrl(getResources().getString(R.string.base_url))
                   .client(client)
                   .addConverterFactory(GsonConverterFactory.create())
                   .build();
           RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
           Call<ResponseEducation> getEducation = registerAPIInterface.getEducationEditProfile(token);
           getEducation.enqueue(new Callback<ResponseEducation>() {
               @Override
               public void onResponse(Call<ResponseEducation> call, Response<ResponseEducation> response) {
                   if (response.isSuccessful()){
                       loading.dismiss();
                       // The arrays are replaced rather than appended to, so repeated fetches
                       // never duplicate entries.
                       if (response.body().getData().size() > 0) {
                           idEducation = null;
                           namaEducation = null;
                            dataEducation = new ArrayList<>();
                           idEducation = new Integer[response.body().getData().size()];
                           namaEducation = new String[response.body().getData().size()];
                           for (int i = 0 ; i < response.body().getData().size(); i++){
                               idEducation[i] = response.body().getData().get(i).getEducationLevelID();
                               namaEducation[i] = response.body().getData().get(i).getName();
                               dataEducation.add(response.body().getData().get(i).getName());
                           }
                           // Builds the sheet but does not show it; showing is left to the
                           // education field's click listener.
                           dialogSelectListEducation(response.body().getData());
                       }else {
                           loading.dismiss();
                           if (isLoaded){
                               MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                           }else {
                               isLoaded = true;
                           }
                       }
                   }else {
                       loading.dismiss();
                       // A non-2xx status shows the generic error toast and keeps whatever list
                       // and sheet were built before.
                       MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                   }
               }

               @Override
               public void onFailure(Call<ResponseEducation> call, Throwable t) {
                   loading.dismiss();
                   MDToast.makeText(AddUpdateRelationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                   t.printStackTrace();
               }
           });
        }catch (Exception e){
            loading.dismiss();
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();
        }
    }
    /**
     * Builds a new bottom sheet from the province-selection layout, with its hint changed to the
     * education search text, listing the given levels through an EducationAdapter.
     */
    private void dialogSelectListEducation(
            List<DataItemEducation> dataEducations
    ) {
        View viewDialog = null;
        dialogSelectEducation = new BottomSheetDialog(this, R.style.SheetDialog);
        viewDialog = getLayoutInflater().inflate(R.layout.dialog_select_province, null);
        EditText edtCari;
        RecyclerView rvPilihInstansi;
        TextView txtTutup;
        edtCari = viewDialog.findViewById(R.id.mEdtProvince);
        rvPilihInstansi = viewDialog.findViewById(R.id.rvProvince);
        txtTutup = viewDialog.findViewById(R.id.txtTutupDialogPilihCompany);
        edtCari.setHint(getResources().getString(R.string.title_cari_pendidikan));

        EducationAdapter educationAdapter = new EducationAdapter(dataEducations);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPilihInstansi.setHasFixedSize(true);
        rvPilihInstansi.setLayoutManager(linearLayoutManager);
        rvPilihInstansi.setAdapter(educationAdapter);
        edtCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the list on every keystroke through the adapter's Filter.
                educationAdapter.getFilter().filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtTutup.setOnClickListener(v -> {
            dialogSelectEducation.dismiss();
        });
        // On ACTION_DOWN, stops the parent from intercepting touches so a drag scrolls the list
        // instead of moving the sheet, and on ACTION_UP gives control back. The event is passed to
        // the list by hand and always reported as handled.
        rvPilihInstansi.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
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
        });
        // The callback argument is the chosen DataItemEducation, not an index.
        educationAdapter.setOnItemClickListener(position -> {

            idEducationPosition = position.getEducationLevelID();
            // Clearing the arrays makes the next tap on the field refetch and rebuild the sheet
            // instead of reopening this one.
            idEducation = null;
            namaEducation  = null;
            dataEducation = new ArrayList<>();
            edtEdukasi.setText(position.getName());
            // The chosen id is stored where postData and editData read it.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation),String.valueOf(idEducationPosition)).apply();
            dialogSelectEducation.dismiss();

        });
        // The sheet gets its content here but stays hidden until the education field is tapped.
        dialogSelectEducation.setContentView(viewDialog);
    }

    /**
     * Checks each field in the order name, relation, date, job, education, marking every empty
     * one. focusView ends on the last failing field: with name and job both empty, both show
     * errors and job gets the focus. Only when all pass does postData run.
     */
    private void checkBeforeAdd(){
        boolean cancel = false;
        View focusView = null;
        edtNama.setError(null);
        edtRelasi.setError(null);
        edtPekerjaan.setError(null);
        edtUmur.setError(null);
        edtEdukasi.setError(null);
        if (jkel == null || jkel.equals("")){
            jkel = "0";
        }
        String nama = edtNama.getText().toString();
        String relasi = edtRelasi.getText().toString();
        String pekerjaan = edtPekerjaan.getText().toString();
        String dob = edtUmur.getText().toString();
        String edukasi = edtEdukasi.getText().toString();

        if (TextUtils.isEmpty(nama)) {
            edtNama.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtNama;
            cancel = true;
        }
        if (TextUtils.isEmpty(relasi)) {
            edtRelasi.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtRelasi;
            cancel = true;
        }

        // In add mode the date field gets text only from the picker, which also sets
        // dateBirthPost; both checks are kept so a missing server-format date also blocks the
        // submit.
        if (TextUtils.isEmpty(dob) || dateBirthPost == null){
            MDToast.makeText(this, getResources().getString(R.string.text_date_birth_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtUmur.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtUmur;
            cancel = true;
        }

        if (TextUtils.isEmpty(pekerjaan)) {
            edtPekerjaan.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtPekerjaan;
            cancel = true;
        }

        if (TextUtils.isEmpty(edukasi)) {
            MDToast.makeText(this, getResources().getString(R.string.title_education_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtEdukasi.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtEdukasi;
            cancel = true;
        }


        if (cancel) {
            focusView.requestFocus();
        } else {
            postData();
        }
    }

    /**
     * Same checks as checkBeforeAdd, but the date field only needs to be non-empty, so a record
     * shown as "-" passes and "-" is sent as the date.
     */
    private void checkBeforeEdit() {
        boolean cancel = false;
        View focusView = null;
        edtNama.setError(null);
        edtRelasi.setError(null);
        edtPekerjaan.setError(null);
        edtUmur.setError(null);
        edtEdukasi.setError(null);

        String nama = edtNama.getText().toString();
        String relasi = edtRelasi.getText().toString();
        String pekerjaan = edtPekerjaan.getText().toString();
        String dob = edtUmur.getText().toString();
        String edukasi = edtEdukasi.getText().toString();



        if (TextUtils.isEmpty(nama)) {
            edtNama.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtNama;
            cancel = true;
        }
        if (TextUtils.isEmpty(relasi)) {
            edtRelasi.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtRelasi;
            cancel = true;
        }

        if (TextUtils.isEmpty(dob)){
            edtUmur.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtUmur;
            cancel = true;
        }

        if (TextUtils.isEmpty(pekerjaan)) {
            edtPekerjaan.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtPekerjaan;
            cancel = true;
        }

        // The field is empty when the record's education id was "0", so this check forces a level
        // to be picked before the update is sent.
        if (TextUtils.isEmpty(edukasi)) {
            MDToast.makeText(this, getResources().getString(R.string.title_education_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtEdukasi.setError(getString(R.string.title_isian_harus_diisi));
            focusView = edtEdukasi;
            cancel = true;
        }

        // focusView is non-null whenever cancel is true, because every check that sets cancel also
        // sets it.
        if (cancel) {
            focusView.requestFocus();
        } else {
            editData();
        }
    }
}

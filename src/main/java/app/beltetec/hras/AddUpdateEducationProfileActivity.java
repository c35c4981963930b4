/*
 * Lets a user add a new education history record or edit an existing one: an education level and a
 * major picked from lists fetched from the server, start and end dates from date pickers, a
 * graduation status and a GPA, all sent through Retrofit as text/plain RequestBody values.
 * onCreate reads the "label" extra to choose add or edit mode, and in edit mode fills the form and
 * default SharedPreferences from the DataUpdateProfileEducation extra. The chosen level and major
 * ids pass through those preferences, since the selection sheets write them and postData or
 * editData read them back, while the request dates pass through the dateStartPost and dateEndPost
 * fields. The button runs checkBeforeAdd or checkBeforeEdit, which call postData or editData only
 * when every field is filled and Validation.mIsValidDateyyMMdd accepts the dates. A reply with
 * errCode 0 leads, through a success dialog, to ChangeProfileRequestActivity and closes this
 * screen.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.text.method.DigitsKeyListener;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.EducationAdapter;
import app.beltetec.hras.adapter.MajorAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataItemEducation;
import app.beltetec.hras.model.DataItemMajor;
import app.beltetec.hras.model.DataUpdateProfileEducation;
import app.beltetec.hras.model.ResponseEducation;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseMajor;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Form state lives in fields shared by lifecycle methods, Retrofit callbacks and dialog listeners.
 * Retrofit on Android delivers enqueue callbacks on the main thread, so all of these run on the
 * same thread as the views they touch.
 */
public class AddUpdateEducationProfileActivity extends AppCompatActivity {

    /**
     * Only digits and a comma can be typed here (see initView), so a value such as 3,5 is what
     * gets sent as the score, and replaceDot turns a loaded 3.5 into the same form.
     */
    private EditText edtGPA;
    private EditText edtStart;
    private EditText edtEnd;
    private EditText edtAddress;
    private EditText edtLevel;
    private EditText edtInstitusi;
    private EditText edtMajor;
    /**
     * rbLulus and rbGagal belong to rgKelulusan; their state drives kelulusan through
     * onCheckedChangeListener when the user taps and through checkLulus when a record is loaded.
     */
    private RadioButton rbLulus;
    private RadioButton rbGagal;
    private RadioGroup rgKelulusan;
    /**
     * Its text and click action are set in onCreate by mode; with a label other than add or edit
     * it keeps its layout text and gets no click listener.
     */
    Button mBtnRequest;

    /**
     * Parallel arrays rebuilt by mGetEducation from each non-empty reply, where index i of both
     * describes the same level. A null idEducation tells the edtLevel click listener to fetch the
     * list again instead of showing the sheet, and picking a level sets it back to null.
     */
    private Integer idEducation[];
    private String namaEducation[];
    /**
     * Same scheme as idEducation and namaEducation, rebuilt by mGetMajor, checked by the edtMajor
     * click listener and reset to null when a major is picked.
     */
    private Integer idMajor[];
    private String nameMajor[];


    /**
     * Launching intent; it must carry a "label" extra and, in edit mode, the EDUCATION parcelable
     * as well.
     */
    Intent intent;
    String label;

    /**
     * Progress dialog shown at the start of every network method and dismissed on each of its
     * outcomes; initView makes it non-cancelable, so the user cannot close it while a request is
     * running.
     */
    SweetAlertDialog loading;
    private MessageDialog messageDialog;

    /**
     * Record being edited, read from the EDUCATION extra. Only the edit path reads it (setData and
     * editData); in add mode no code path uses it.
     */
    DataUpdateProfileEducation dataUpdateProfileEducation;

    /**
     * Serves both as the intent extra key for the record and as the label passed to
     * ChangeProfileRequestActivity after a successful save.
     */
    public static final String EDUCATION = "education";
    /**
     * Level and major ids read back from preferences in setData; the text "0" means no id, and the
     * matching field is then left blank.
     */
    String tempIdEducation;
    String tempIdMajor;
    /**
     * dateStart and dateEnd hold the dd MMM yyyy text shown in the fields, while dateStartPost and
     * dateEndPost hold yyyy-MM-dd text for the request and for the date-order check. In add mode
     * all four stay null until the pickers set them, and until then the empty date fields block
     * saving.
     */
    String dateStart;
    String dateEnd;
    String dateStartPost;
    String dateEndPost;

    /**
     * Starting position of a date picker; reset to today each time a picker opens, and set to the
     * picked date, with a 1-based month, after a pick.
     */
    private int mYear, mMonth, mDay;

    private BottomSheetDialog dialogSelectEducation; //Digunakan untuk memilih tingkat pendidikan
    private BottomSheetDialog dialogSelectMajor; //Digunakan untuk memilih jurusan


    /**
     * Names in reply order, rebuilt next to the arrays on each non-empty reply and replaced with
     * an empty list when an item is picked.
     */
    List<String> dataEducation = new ArrayList<>(); //Daftar nama tingkat pendidikan
    List<String> dataMajor = new ArrayList<>(); //Daftar nama jurusan

    String id;

    //Digunakan untuk menampilkan data
    private DateFormat mViewSdf;

    /**
     * Id of the last item picked in each sheet, written to preferences as text; both start at 0
     * before any pick.
     */
    private Integer idEducationPosition = 0;
    private Integer idMajorPosition = 0;



    /**
     * Shared by mGetEducation and mGetMajor: the first empty list returned by either fetch only
     * sets this flag, and each later empty list from either one shows the no-access warning.
     */
    private boolean isLoaded = false;
    /**
     * Graduation status sent as the text true or false; it stays true until checkLulus or a tap on
     * the radio group changes it, so an untouched add form is sent as graduated.
     */
    private boolean kelulusan = true;

    /**
     * Set to yyyy-MM-dd in onCreate; the picker callbacks each use their own local formatter with
     * the same pattern.
     */
    private DateFormat sdf;

    /**
     * Waits 500 ms, with ticks every 100 ms that do nothing, then fetches the level list and the
     * major list. onResume, which runs right after onStart, already fetches both, so on a fresh
     * start each list is requested twice and each reply rebuilds its arrays and sheet.
     */
    @Override
    protected void onStart() {
        new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                //blank
            }

            @Override
            public void onFinish() {
                // The two requests are enqueued one after the other and run at the same time, so
                // the order here only decides which one is sent first.
                mGetEducation();
                mGetMajor();

            }
        }.start();

        super.onStart();

    }


    /**
     * Fetches both lists again on every resume, for example when coming back from another screen;
     * each non-empty reply replaces the arrays and builds a new selection sheet.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mGetMajor();
        mGetEducation();
    }

    /**
     * initView must run first so the views and the progress dialog exist before setData, the
     * listeners and the fetches use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_update_education_profile);

        initView();

        //Mendapatkan string yang dikirim dari activity lain
        intent = getIntent();
        // The mode is compared case-insensitively with add and edit; a missing extra leaves label
        // null, and the equalsIgnoreCase call on it throws.
        label = intent.getStringExtra("label");
        dataUpdateProfileEducation = intent.getParcelableExtra(EDUCATION);

        //Menentukan format data yang di jadikan string
        sdf = new SimpleDateFormat("yyyy-MM-dd"); // Post ke server
        // The picker callbacks format the shown date with mViewSdf, for example 07 Mar 2020, so it
        // has to be set before any picker can open.
        mViewSdf = new SimpleDateFormat("dd MMM yyyy"); // Untuk format view


        // In add mode every field starts empty and must be filled through the sheets, the pickers
        // and the text fields before checkBeforeAdd lets postData run.
        if (label.equalsIgnoreCase("add")){

            //setUpBar ketika akan melakukan penambahan data riwayat pendidikan
            setUpBar(getResources().getString(R.string.title_add_education));

            //setUpButton ketika akan melakukan penambahan data riwayat pendidikan
            setUpButton(getResources().getString(R.string.title_add_education));

            //melakukan validasi pada data sebelum melakukan insert data riwayat pendidikan
            mBtnRequest.setOnClickListener(view -> checkBeforeAdd());


        }else if (label.equalsIgnoreCase("edit")){
            //mendapatkan id dari data educations
            id = String.valueOf(dataUpdateProfileEducation.getEmployeeEducationID());

            //setUpBar ketika akan melakukan update data riwayat pendidikan
            setUpBar(getResources().getString(R.string.title_edit_education));

            //setUpButton ketika akan melakukan update data riwayat pendidikan
            setUpButton(getResources().getString(R.string.title_edit_education));

            //menampilkan data yang sudah ada sebelumnya ke dalam inputan button
            setData();

            //melakukan validasi data pada data sebelum melakukan update data riwayat pendidikan
            mBtnRequest.setOnClickListener(view -> checkBeforeEdit());
        }



        //Digunakan mendeklarasikan MessageDialog
        messageDialog = new MessageDialog();

        // Attached after setData, so in edit mode the radio changes made by checkLulus do not pass
        // through this listener: a loaded not-graduated record keeps its GPA text and an enabled
        // GPA field until the user taps a status.
        rgKelulusan.setOnCheckedChangeListener(onCheckedChangeListener);

        //melakukan aksi ketika user melakukan klick pada widget edtStart
        edtStart.setOnClickListener(v -> openDatePickerStart());
        //melakukan aksi ketika user melakukan klick pada widget edtEnd
        edtEnd.setOnClickListener(view -> openDatePickerEnd());

        //melakukan aksi ketika user melakukan klick pada widget edtLevel
        edtLevel.setOnClickListener(view -> {
            // A null array means the list was never loaded or was cleared by a pick. The fetch
            // then builds a new sheet but does not show it, so one more tap is needed to open it.
            if(idEducation == null){
                mGetEducation();
            }else {
                //Digunakan menampilkan dialog bottom sheet
                dialogSelectEducation.show();
            }
        });

        //melakukan aksi ketika user melakukan klick pada widget edtMajor
        edtMajor.setOnClickListener(view -> {
            // Same rule as the level field: fetch and build the sheet while the major list is
            // unloaded or cleared, otherwise show the sheet already built.
            if(idMajor == null){

                mGetMajor();
            }else {
                //Digunakan menampilkan dialog bottom sheet
                dialogSelectMajor.show();
            }
        });
    }


    /**
     * Sends the edited record. The level and major ids and the major name come from preferences,
     * written by setData or by a pick in the sheets; the record id comes from
     * dataUpdateProfileEducation, the dates from dateStartPost and dateEndPost, and the rest
     * straight from the fields. Each value is wrapped as a text/plain RequestBody and passed to
     * mUpdateEducationUpdateProfile after the stored token.
     */
    private void editData(){

        //ProgressDialog proses update data
        loading.show();

        // Catches only errors raised while building and enqueuing the call; the callbacks run
        // later, after this block has returned.
        try {
            //Mendapatkan data shared preference tentang id jurusan dan id pendidikan
            String idMajor = "";
            // A key that was never written reads back as an empty string, and that empty text is
            // what gets sent.
            String idEducation = "";

            SharedPreferences major = PreferenceManager.getDefaultSharedPreferences(this);
            idMajor = major.getString(getResources().getString(R.string.pref_dayoff_update_profil_idMajor),"");

            SharedPreferences education = PreferenceManager.getDefaultSharedPreferences(this);
            idEducation = education.getString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation),"");


            //Data request yang akan dikirim ke server menggunakan method post
            RequestBody nameMajor = RequestBody.create(
                    PreferenceManager.getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this).getString(getResources().getString(R.string.pref_dayoff_update_profil_nameMajor), ""),
                    MediaType.parse("text/plain"));

            // The record id is converted with String.valueOf, so the server receives its decimal
            // text.
            RequestBody recordId = RequestBody.create(
                    String.valueOf(dataUpdateProfileEducation.getEmployeeEducationID()),
                    MediaType.parse("text/plain"));

            RequestBody idEd = RequestBody.create(
                    idEducation,
                    MediaType.parse("text/plain"));

            RequestBody idMjr = RequestBody.create(
                    idMajor,
                    MediaType.parse("text/plain"));

            // yyyy-MM-dd text, for example 2020-03-07 after picking 7 March 2020, or the value
            // setData derived from the loaded record.
            RequestBody startDate  = RequestBody.create(
                    dateStartPost,
                    MediaType.parse("text/plain"));

            RequestBody endDate = RequestBody.create(
                    dateEndPost,
                    MediaType.parse("text/plain"));

            RequestBody institusi = RequestBody.create(
                    edtInstitusi.getText().toString(),
                    MediaType.parse("text/plain"));

            RequestBody alamat= RequestBody.create(
                    edtAddress.getText().toString(),
                    MediaType.parse("text/plain"));

            // GPA as typed, with a comma as decimal separator, for example 3,5; after choosing the
            // not-graduated status it is 0.
            RequestBody ipk = RequestBody.create(
                    edtGPA.getText().toString(),
                    MediaType.parse("text/plain"));

            // kelulusan is sent as the literal text true or false.
            RequestBody approvalStatus = RequestBody.create(
                    Boolean.toString(kelulusan),
                    MediaType.parse("text/plain"));


            String token = "";

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this);
            // Token saved under pref_token, or an empty string when none was saved; it goes first
            // in the call below.
            token = sharedPrefs.getString(getResources().getString(R.string.pref_token), "");

            //OkHttpClient dengan batas waktu AppConstants.TIMEOUT_REQUEST detik
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            //Digunakan untuk menyusun request atau respon ke server.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            //Inisialisasi class RegisterAPIInterface
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);


            //Logic untuk melakukan update data dengan pengiriman data melalui method POST
            Call<ResponseGeneral> call = service.mUpdateEducationUpdateProfile(
                    token,
                    recordId,
                    idEd,
                    idMjr,
                    nameMajor,
                    startDate,
                    endDate,
                    institusi,
                    alamat,
                    ipk,
                    approvalStatus);
            // enqueue returns at once, and the reply or failure arrives later on the main thread,
            // where every branch dismisses the progress dialog.
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGeneral> call, @NonNull Response<ResponseGeneral> response) {
                    // An HTTP success is not enough: the record counts as saved only when the
                    // body's errCode is also 0.
                    if (response.isSuccessful()){
                        long errorCode = response.body().getErrCode();
                        Log.i("cekErrorCode", "onResponse: " + response.body().getErrCode());
                        //Melakukan pengecekan apakah data berhasil di simpan
                        if (errorCode == 0L){

                            //Mengatur value shared preference pref_dayoff_flag menjadi "0"
                            PreferenceManager.getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                                    .edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0")
                                    .apply();
                            // The progress dialog is dismissed and pref_dayoff_flag set to "0"
                            // before the success dialog appears.
                            loading.dismiss();

                            //Menampilkan informasi sukses update data
                            messageDialog.successDialog(
                                    getResources().getString(R.string.title_sukses),
                                    null,
                                    AddUpdateEducationProfileActivity.this,
                                    () -> {
                                        // Runs when the success dialog is confirmed. CLEAR_TOP
                                        // removes activities above an existing
                                        // ChangeProfileRequestActivity in the task, EDUCATION is
                                        // passed as its label, and finish closes this form.
                                        Intent intent = new Intent(AddUpdateEducationProfileActivity.this, ChangeProfileRequestActivity.class);
                                        intent.putExtra("label", EDUCATION);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    });
                        }else {
                            loading.dismiss();
                            // errCode is not 0 here but the HTTP call succeeded, so message() is
                            // the HTTP reason text; the generic loading_error text is shown instead.
                            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("CekError", "onResponse: " + response.message());

                        }
                    }else {
                        // For a non-2xx reply the error body is parsed as JSON and the text is
                        // taken from a nested object, so {"errMessage":{"errMessage":"text"}}
                        // shows text. Any other shape, or an error while reading, goes to the
                        // catch and shows the exception text instead.
                        loading.dismiss();
                        try {

                            // string() reads the whole error body, and the body can be read only
                            // once.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String errorMessage = jsonObject.getJSONObject("errMessage").getString("errMessage");

                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                            Log.i("cekError", "onResponse: " + errorMessage);



                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            MDToast.makeText(AddUpdateEducationProfileActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("cekError", "onResponse: " + e);
                        }

                    }


                }

                //Apabila ada kendala pada internet ketika melakukan update data
                @Override
                public void onFailure(@NonNull Call<ResponseGeneral> call, @NonNull Throwable t) {
                    // Network error or a timeout after TIMEOUT_REQUEST seconds; the throwable's
                    // text is shown as it is.
                    loading.dismiss();
                    MDToast.makeText(AddUpdateEducationProfileActivity.this, t.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();

                }
            });

        }catch (Exception e){
            // Reached only if building the request failed, so nothing was sent.
            loading.dismiss();
            MDToast.makeText(this, e.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();

        }
    }


    //Proses untuk Insert data ke server
    private void postData(){

        //ProgressDialog proses inser data
        loading.show();

        // Same flow as editData without the record id and the major name: ids come from
        // preferences, dates from the Post fields and the rest from the form, and
        // mAddEducationUpdateProfile receives them in that order after the token.
        try {
            //Mendapatkan data shared preference tentang id jurusan
            String idMajor = "";

            SharedPreferences major = PreferenceManager.getDefaultSharedPreferences(this);
            // Written by a pick in the major sheet; an unwritten key gives an empty string.
            idMajor = major.getString(getResources().getString(R.string.pref_dayoff_update_profil_idMajor),"");


            //Data request yang akan dikirim ke server menggunakan method post
            RequestBody idEd = RequestBody.create(
                    PreferenceManager.getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this).getString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation), ""),
                    MediaType.parse("text/plain"));

            // Like the level id above it, sent exactly as read from preferences.
            RequestBody idMjr = RequestBody.create(
                    idMajor,
                    MediaType.parse("text/plain"));

            RequestBody startDate  = RequestBody.create(
                    dateStartPost,
                    MediaType.parse("text/plain"));

            RequestBody endDate = RequestBody.create(
                    dateEndPost,
                    MediaType.parse("text/plain"));

            RequestBody institusi = RequestBody.create(
                    edtInstitusi.getText().toString(),
                    MediaType.parse("text/plain"));

            RequestBody alamat= RequestBody.create(
                    edtAddress.getText().toString(),
                    MediaType.parse("text/plain"));

            RequestBody ipk = RequestBody.create(
                    edtGPA.getText().toString(),
                    MediaType.parse("text/plain"));

            RequestBody approvalStatus = RequestBody.create(
                    Boolean.toString(kelulusan),
                    MediaType.parse("text/plain"));



            String token = "";

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this);
            token = sharedPrefs.getString(getResources().getString(R.string.pref_token), "");

            //OkHttpClient dengan batas waktu AppConstants.TIMEOUT_REQUEST detik
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            //Digunakan untuk menyusun request atau respon ke server.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            //Inisialisasi class RegisterAPIInterface
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);


            //Logic untuk menambah data dengan pengiriman data melalui method POST
            Call<ResponseGeneral> call = service.mAddEducationUpdateProfile(
                    token,
                    idEd,
                    idMjr,
                    startDate,
                    endDate,
                    institusi,
                    alamat,
                    ipk,
                    approvalStatus);
            // The reply is handled on the main thread after enqueue has returned; every branch
            // dismisses the progress dialog.
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGeneral> call, @NonNull Response<ResponseGeneral> response) {
                    // As in editData, the add counts as done only when the HTTP call succeeds and
                    // errCode is 0.
                    if (response.isSuccessful()) {
                        long errorCode = response.body().getErrCode();

                        //Melakukan pengecekan apakah data berhasil di simpan
                        if (errorCode == 0L) {

                            //Mengatur value shared preference pref_dayoff_flag menjadi "0"
                            PreferenceManager.getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                                    .edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0")
                                    .apply();
                            // The progress dialog is dismissed and pref_dayoff_flag set to "0"
                            // before the success dialog appears.
                            loading.dismiss();

                            //Menampilkan informasi sukses tambah data
                            messageDialog.successDialog(
                                    getResources().getString(R.string.title_sukses),
                                    null,
                                    AddUpdateEducationProfileActivity.this,
                                    () -> {
                                        // Runs when the success dialog is confirmed: it opens
                                        // ChangeProfileRequestActivity with EDUCATION as its
                                        // label, clears the activities above it, and closes this
                                        // form.
                                        Intent intent = new Intent(AddUpdateEducationProfileActivity.this, ChangeProfileRequestActivity.class);
                                        intent.putExtra("label", EDUCATION);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    });
                        } else {
                            // HTTP success with a nonzero errCode: only the generic loading_error
                            // text is shown.
                            loading.dismiss();
                            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            Log.i("CekError", "onResponse: " + response.message());
                        }
                    } else {
                        // Any non-2xx reply shows the generic loading_error text; unlike editData,
                        // the server's message is not parsed here.
                        loading.dismiss();

                        Log.i("body", "onResponse: " + response.errorBody().toString());

                        try {

                            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();



                        } catch (Exception e) {
                            MDToast.makeText(AddUpdateEducationProfileActivity.this, "catch", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            e.printStackTrace();

                        }
                        Log.i("AddUpdateEducationProfileActivity", "onResponse: " + response.message());
                    }

                }



                //Apabila ada kendala pada internet ketika melakukan tambah data
                @Override
                public void onFailure(@NonNull Call<ResponseGeneral> call, @NonNull Throwable t) {
                    // Network error or a timeout after TIMEOUT_REQUEST seconds; the throwable's
                    // text is shown and logged.
                    loading.dismiss();
                    MDToast.makeText(AddUpdateEducationProfileActivity.this, t.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();
                    Log.i("AddUpdateEducationProfileActivity", "onResponse: " + t);



                }
            });
        }catch (Exception e){
            // Reached only if building the request failed, so nothing was sent.
            loading.dismiss();
            MDToast.makeText(this, e.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();

        }
    }


    /**
     * Shows the given title in bold over its whole length, colors the app bar, removes its
     * elevation, and turns on the back arrow, which reaches onOptionsItemSelected as
     * android.R.id.home.
     */
    private void setUpBar(String message){

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder cs = new SpannableStringBuilder(message);
        // The span runs from 0 to the title's length, so every character is bold.
        cs.setSpan(new StyleSpan(Typeface.BOLD), 0, cs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(cs);

        //Menambahkan Button Back di Bagian Kiri Toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

    }

    private void setUpButton(String message){
        mBtnRequest.setText(message);
    }

    /**
     * Binds the form views and builds the shared progress dialog; onCreate calls it before
     * anything else touches these fields.
     */
    private void initView() {
        mBtnRequest = findViewById(R.id.mBtnRequest);
        edtLevel = findViewById(R.id.edt_level_pendidikan);
        edtInstitusi = findViewById(R.id.edt_institution);
        edtMajor = findViewById(R.id.edt_major);
        edtGPA = findViewById(R.id.edt_ipk);
        edtStart = findViewById(R.id.mEdtTglMulai);
        edtEnd = findViewById(R.id.mEdtTglLulus);
        edtAddress = findViewById(R.id.edt_address);
        rgKelulusan = findViewById(R.id.rg_status);
        rbLulus = findViewById(R.id.rb_lulus);
        rbGagal = findViewById(R.id.rb_gagal);

        //Menyiapkan ProgressDialog loading
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Limits GPA input to digits and a comma, so the decimal separator is always a comma; a
        // dot cannot be typed.
        edtGPA.setKeyListener(DigitsKeyListener.getInstance(("0123456789,")));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow set in setUpBar closes this form without saving; other items go to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home: // ketika ID pada Toolbar di klik
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a picker at today's date, since mYear, mMonth and mDay are reset from the current
     * calendar before the dialog is built. The callback zero-pads the day and the month, builds
     * yyyy-MM-dd text, parses it, and formats the same instant for the request and for display.
     */
    private void openDatePickerStart() {
        // Calender instance
        final Calendar c = Calendar.getInstance();

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // DatePickerDialog numbers months from 0, so adding 1 gives the calendar
                    // month: March arrives as 2 and becomes 3.
                    monthOfYear++;

                    //get string from edt date
                    String tanggal = Integer.toString(dayOfMonth);
                    // Single digits get a leading zero: day 7 becomes 07 and day 12 stays 12; the
                    // month is padded the same way, so March becomes 03.
                    if (dayOfMonth > 9) {
                        tanggal = Integer.toString(dayOfMonth);
                    }else {

                        tanggal = "0"+Integer.toString(dayOfMonth);
                    }

                    String bulan = Integer.toString(monthOfYear);
                    if (monthOfYear > 9) {
                        bulan = Integer.toString(monthOfYear);
                    }else {

                        bulan = "0"+Integer.toString(monthOfYear);
                    }


                    //membuat format yyyy-mm-dd
                    String formattedDay =Integer.toString(year)
                            +"-"+bulan
                            +"-"+tanggal;

                    // Local formatter with the same pattern as the sdf field, which it hides
                    // inside this callback.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // Round trip through Date: 2020-03-07 parses and formats back to
                        // 2020-03-07, while the same millisecond value also feeds the display
                        // format.
                        Date dd = sdf.parse(formattedDay);
                        long dt = dd.getTime();

                        // The same instant is kept twice. dateStartPost is in yyyy-MM-dd and is
                        // what the request and the date-order check use. dateStart is in dd MMM yyyy and is only
                        // shown in the field, for example "07 Mar 2020"; the month abbreviation
                        // follows the default locale.
                        dateStartPost = sdf.format(dt);
                        dateStart = mViewSdf.format(dt);

                        edtStart.setText(dateStart);

                    } catch (ParseException e) {
                        // On a parse error both start date fields keep their previous values and
                        // the text field is not changed.
                        e.printStackTrace();
                    }

                    // The picked values are stored with the month already 1-based, but the next
                    // open resets them to today before using them.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * Mirror of openDatePickerStart for the end date: same padding and parsing, but it writes
     * dateEndPost, dateEnd and edtEnd.
     */
    private void openDatePickerEnd() {
        // Calender instance
        final Calendar c = Calendar.getInstance();

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Months arrive 0-based here too; after this step December is 12.
                    monthOfYear++;

                    //get string from edt date
                    String tanggal = Integer.toString(dayOfMonth);
                    // Pads the day to two digits, and the month below is padded the same way, so
                    // the text always has the form yyyy-MM-dd.
                    if (dayOfMonth > 9) {
                        tanggal = Integer.toString(dayOfMonth);
                    }else {

                        tanggal = "0"+Integer.toString(dayOfMonth);
                    }

                    String bulan = Integer.toString(monthOfYear);
                    if (monthOfYear > 9) {
                        bulan = Integer.toString(monthOfYear);
                    }else {

                        bulan = "0"+Integer.toString(monthOfYear);
                    }


                    //membuat format yyyy-mm-dd
                    String formattedDay =Integer.toString(year)
                            +"-"+bulan
                            +"-"+tanggal;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // Parsing and formatting with the same pattern gives back the padded text,
                        // for example 2021-12-05.
                        Date dd = sdf.parse(formattedDay);
                        long dt = dd.getTime();
                        // Same two formats as the start picker: dateEndPost goes to the request and
                        // the date-order check, and dateEnd is shown in the field.
                        dateEndPost = sdf.format(dt);
                        dateEnd = mViewSdf.format(dt);

                        edtEnd.setText(dateEnd);

                    } catch (ParseException e) {
                        // On a parse error the end date fields keep their previous values.
                        e.printStackTrace();
                    }

                    // Like the start picker, these values are replaced by today's date the next
                    // time a picker opens.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * Fills the form from the record in edit mode and seeds the preference keys that the sheets
     * would otherwise write, so editData sends the stored level, major and major name when the
     * user changes neither.
     */
    private void setData() {

        // The record's dates are converted for the request, and dateEndPost likewise below. These
        // are what the date-order check compares, while the text fields show the output of
        // checkDOB.
        dateStartPost = DefaultFormatter.changeFormatDateYearMonthDay(dataUpdateProfileEducation.getDateStart());

        dateEndPost = DefaultFormatter.changeFormatDateYearMonthDay(dataUpdateProfileEducation.getDateEnd());
        edtAddress.setText(dataUpdateProfileEducation.getAddress());
        edtInstitusi.setText(dataUpdateProfileEducation.getInstituteName());
        // The score is shown with a comma, so 3.5 becomes 3,5, in line with the comma-only key
        // listener on this field.
        edtGPA.setText(replaceDot(String.valueOf(dataUpdateProfileEducation.getScore())));


        // apply() updates the in-memory preferences at once and writes to disk later, so the reads
        // further down already see these values.
        PreferenceManager
                .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                .edit()
                .putString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation), String.valueOf(dataUpdateProfileEducation.getEducationLevelID()))
                .apply();

        // The level name is stored here and read back for edtLevel; a later pick in the level
        // sheet writes only the id key.
        PreferenceManager
                .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                .edit()
                .putString(getResources().getString(R.string.pref_dayoff_update_profil_nameEducation), String.valueOf(dataUpdateProfileEducation.getEducationLevelName()))
                .apply();

        // Start date text for display, or the placeholder from checkDOB when the record has no
        // start date; the end date below follows the same rule.
        edtStart.setText(
                checkDOB(
                        dataUpdateProfileEducation.getDateStart(),
                        "start"));


        edtEnd.setText(
                checkDOB(
                        dataUpdateProfileEducation.getDateEnd(),
                        "end"));

        // Seeds the major id that editData sends unless the user picks another major.
        PreferenceManager
                .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                .edit()
                .putString(getResources().getString(R.string.pref_dayoff_update_profil_idMajor), String.valueOf(dataUpdateProfileEducation.getMajorID()))
                .apply();

        // Seeds the major name, which editData sends as its own value.
        PreferenceManager
                .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                .edit()
                .putString(getResources().getString(R.string.pref_dayoff_update_profil_nameMajor), String.valueOf(dataUpdateProfileEducation.getMajorName()))
                .apply();


        // Read back so the field is filled only when the record has a level id.
        tempIdEducation = PreferenceManager
                .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation), "");



        // An id of "0" leaves edtLevel empty, so the empty-field check asks for a level before
        // saving.
        if (!tempIdEducation.equals("0")){
            edtLevel.setText(
                    PreferenceManager
                            .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                            .getString(getResources().getString(
                                    R.string.pref_dayoff_update_profil_nameEducation),""
                            ));
        }

        // Same rule for the major: the field is filled only when the stored id is not "0".
        tempIdMajor = PreferenceManager
                .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                .getString(getResources().getString(R.string.pref_dayoff_update_profil_idMajor), "");


        // An id of "0" leaves edtMajor empty, so the empty-field check asks for a major before
        // saving.
        if (!tempIdMajor.equals("0")){
            edtMajor.setText(
                    PreferenceManager
                            .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                            .getString(getResources().getString(R.string.pref_dayoff_update_profil_nameMajor),""
                            ));
        }

        // Sets kelulusan and the radio buttons from the record's graduate flag.
        checkLulus(dataUpdateProfileEducation.getGraduate());






    }


    /**
     * Sets the flag and both radio buttons so exactly one is checked, and gives the checked one
     * the highlighted background. graduate is unboxed by the if, so it must not be null.
     */
    private void checkLulus(Boolean graduate) {
        if (graduate){
            kelulusan = true;
            rbLulus.setChecked(true);
            rbGagal.setChecked(false);
            rbLulus.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbGagal.setBackgroundResource(R.drawable.square_white_gray);

        }else {
            kelulusan = false;
            rbGagal.setChecked(true);
            rbLulus.setChecked(false);
            rbGagal.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbLulus.setBackgroundResource(R.drawable.square_white_gray);

        }
    }

    /**
     * When the stored date is null or empty, the field shows a placeholder string. That makes the
     * field non-empty, so the empty-date checks pass for it. A kind other than "start" or "end"
     * returns null.
     */
    private String checkDOB(String dob, String kind) {
        if (dob == null || dob.isEmpty() || dob.equals("")){
            if (kind.equals("start")){

                return getResources().getString(R.string.title_tanggal_mulai);
            }
            else if (kind.equals("end")){

                return getResources().getString(R.string.txt_end_date);
            }else {

                return null;
            }
        }




        // Non-empty dates are turned into display text by DefaultFormatter.getDayMonthYear.
        return DefaultFormatter.getDayMonthYear(dob);
    }

    /**
     * Fetches the education levels with the stored token. A non-empty reply replaces idEducation,
     * namaEducation and dataEducation with an array or list of the reply's length in reply order,
     * then builds a new selection sheet from the same data; an empty or failed reply leaves the
     * previous values as they were.
     */
    private void mGetEducation(){
        try {

            // mGetMajor shows the same dialog, so while both requests are in flight the first
            // reply to arrive dismisses it for both.
            loading.show();
            //Mendapatkan data shared preference tentang token

            String token = "";

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            token = sharedPrefs.getString(getResources().getString(R.string.pref_token), "");
            //OkHttpClient dengan batas waktu AppConstants.TIMEOUT_REQUEST detik
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            //Digunakan untuk menyusun request atau respon ke server.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            //Inisialisasi class RegisterAPIInterface
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            //Logic untuk melakukan request untuk mendapatkan data tingkat pendidikan

            Call<ResponseEducation> call = service.getEducationEditProfile(token);
            call.enqueue(new Callback<ResponseEducation>() {
                @Override
                public void onResponse(Call<ResponseEducation> call, Response<ResponseEducation> response) {
                    if (response.isSuccessful()) {
                        loading.dismiss();
                        // An empty list is treated as missing access rights, but only from the
                        // second empty reply on; see isLoaded.
                        if (response.body().getData().size() > 0) {


                            //Menghapus Data idEducation dan namaEducation
                            idEducation = null;
                            namaEducation = null;

                            //Menghapus Data List dataEducation
                            dataEducation = new ArrayList<>();




                            //melakukan inisiasi pada array idEducation dan namaEducation sesuai banyaknya data
                            idEducation = new Integer[response.body().getData().size()];
                            namaEducation = new String[response.body().getData().size()];


                            for (int i = 0; i < response.body().getData().size(); i++) {
                                idEducation[i] = response.body().getData().get(i).getEducationLevelID();
                                namaEducation[i] = response.body().getData().get(i).getName();

                                //digunakan untuk memasukkan data nama educationlevel pada List dataEducation
                                dataEducation.add(response.body().getData().get(i).getName());
                            }

                            // Builds the sheet without showing it; the edtLevel click listener
                            // shows it once idEducation is non-null.
                            dialogSelectListEducation(response.body().getData());
                        } else {
                            loading.dismiss();

                            //Mengecek apakah request mendapatkan pesan respon gagal atau sukses yang pertama
                            if (isLoaded){
                                MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }else {
                                isLoaded = true;
                            }

                        }
                    }else {
                        // Non-2xx reply: the generic loading_error text is shown and the previous
                        // list is kept.
                        loading.dismiss();
                        MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseEducation> call, Throwable t) {
                    // Network error or timeout: same generic message, with the previous list kept.
                    loading.dismiss();
                    MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();

                }
            });

        }catch (Exception e){
            // Reached only if building the request failed; no request was sent.
            loading.dismiss();
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();

        }
    }

    //Penggunaan BottomSheetDialog untuk menampilkan informasi pilihan tingkat pendidikan
    private void dialogSelectListEducation(List<DataItemEducation> data){
        //Menampilkan BottomSheetDialog
        dialogSelectEducation = new BottomSheetDialog(AddUpdateEducationProfileActivity.this, R.style.SheetDialog);

        //Membuat dialog custom berdasarkan layout dialog_select_province.xml
        View dialogSelectListEducation = null;
        // Each call builds a fresh BottomSheetDialog and replaces dialogSelectEducation, reusing
        // the province selection layout with a search hint for education levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogSelectListEducation = getLayoutInflater().inflate(R.layout.dialog_select_province, null);
        }

        //Inisialisasi komponen pada dialog_select_province.xml ke program
        EditText mEdtSearchProvince = dialogSelectListEducation.findViewById(R.id.mEdtProvince);
        RecyclerView rvListEducation = dialogSelectListEducation.findViewById(R.id.rvProvince);
        TextView tvTutupDialogEducation = dialogSelectListEducation.findViewById(R.id.txtTutupDialogPilihCompany);

        mEdtSearchProvince.setHint(getResources().getString(R.string.title_cari_pendidikan));

        // The adapter gets the reply's list itself; the search box below runs its filter on each
        // text change.
        final EducationAdapter educationAdapter = new EducationAdapter(data);

        //Men-set LayoutManager untuk RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddUpdateEducationProfileActivity.this);
        // The list size does not depend on its content here, so the RecyclerView can skip
        // re-measuring itself when items change.
        rvListEducation.setHasFixedSize(true);
        rvListEducation.setLayoutManager(linearLayoutManager);
        rvListEducation.setAdapter(educationAdapter);

        //Melakukan fiter pencarian pada mEdtSearchProvince listener
        mEdtSearchProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters with the whole current search text each time a character is added or
                // removed.
                educationAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Listener ketika user akan melakukan tutup dialog pilih pendidikan
        tvTutupDialogEducation.setOnClickListener(v -> {
            // Closing the sheet keeps the previous selection and the preference values unchanged.
            dialogSelectEducation.dismiss();

        });

        //Listener sentuhan pada daftar pendidikan
        rvListEducation.setOnTouchListener((v, event) -> {

            // On press the parent is asked not to intercept touches, so the list scrolls inside
            // the sheet, and on release interception is allowed again.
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
            // The event has just been passed to the list itself; returning true marks every event
            // as handled.
            return true;
        });

        //Listener ketika user melakukan pemilihan educationLevel
        educationAdapter.setOnItemClickListener(education -> {
            // Stores the picked id, clears the arrays so the next tap on edtLevel fetches the list
            // again, shows the name, and writes the id to preferences for postData and editData.
            // Only the id key is written, not the level name.
            idEducationPosition = education.getEducationLevelID();


            //Menghapus Data idEducation dan namaEducation
            idEducation = null;
            namaEducation = null;


            //Menghapus Data List dataEducation
            dataEducation = new ArrayList<>();

            edtLevel.setText(education.getName());

            PreferenceManager
                    .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                    .edit()
                    .putString(getResources().getString(R.string.pref_dayoff_update_profil_idEducation),
                            String.valueOf(idEducationPosition))
                    .apply();

            // The sheet closes after each pick; it is rebuilt on the next fetch.
            dialogSelectEducation.dismiss();



        });

        //Menambahkan view dari dialog_select_province.xml ke dialogSelectEducation BottomSheetDialog
        dialogSelectEducation.setContentView(dialogSelectListEducation);
    }


    //Penggunaan BottomSheetDialog untuk menampilkan informasi pilihan jurusan
    private void dialogSelectListMajor(List<DataItemMajor> data){
        //Menampilkan BottomSheetDialog
        dialogSelectMajor = new BottomSheetDialog(AddUpdateEducationProfileActivity.this, R.style.SheetDialog);

        //Membuat dialog custom berdasarkan layout dialog_select_province.xml
        View dialogSelectListMajor = null;
        // Builds a fresh sheet for majors, replacing dialogSelectMajor, with the same layout and
        // behavior as the level sheet but a major search hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogSelectListMajor = getLayoutInflater().inflate(R.layout.dialog_select_province, null);
        }

        //Inisialisasi komponen pada dialog_select_province.xml ke program
        EditText mEdtSearchProvince = dialogSelectListMajor.findViewById(R.id.mEdtProvince);
        RecyclerView rvListMajor = dialogSelectListMajor.findViewById(R.id.rvProvince);
        TextView tvTutupDialogMajor = dialogSelectListMajor.findViewById(R.id.txtTutupDialogPilihCompany);

        mEdtSearchProvince.setHint(getResources().getString(R.string.title_cari_major));

        // Receives the reply's list itself and filters it on each change of the search text.
        final MajorAdapter majorAdapter = new MajorAdapter(data);

        //Men-set LayoutManager untuk RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddUpdateEducationProfileActivity.this);
        rvListMajor.setHasFixedSize(true);
        rvListMajor.setLayoutManager(linearLayoutManager);
        rvListMajor.setAdapter(majorAdapter);

        //Melakukan fiter pencarian pada mEdtSearchProvince listener
        mEdtSearchProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters with the full current search text on every change.
                majorAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Listener ketika user akan melakukan tutup dialog pilih jurusan
        tvTutupDialogMajor.setOnClickListener(v -> {
            // Closing keeps the previously chosen major.
            dialogSelectMajor.dismiss();

        });

        //Listener sentuhan pada daftar jurusan
        rvListMajor.setOnTouchListener((v, event) -> {

            // Same touch handling as the level list: the parent may not intercept between press
            // and release, so the list scrolls inside the sheet.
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

        //Listener ketika user melakukan pemilihan jurusan
        majorAdapter.setOnItemClickListener(major -> {
            // Picking a major clears the arrays so the next tap refetches, shows the name, and
            // stores both id and name, since editData sends the major name as well.
            idMajorPosition = major.getMajorID();

            //Menghapus Data idMajor dan nameMajor
            idMajor = null;
            nameMajor = null;


            //Menghapus Data List dataMajor
            dataMajor = new ArrayList<>();

            edtMajor.setText(major.getName());

            // Both keys go through one editor and one apply, so they change together.
            PreferenceManager
                    .getDefaultSharedPreferences(AddUpdateEducationProfileActivity.this)
                    .edit()
                    .putString(getResources().getString(R.string.pref_dayoff_update_profil_idMajor),
                            String.valueOf(idMajorPosition))
                    .putString(getResources().getString(R.string.pref_dayoff_update_profil_nameMajor),
                            major.getName())
                    .apply();

            // The sheet closes after the pick; the next fetch builds a new one.
            dialogSelectMajor.dismiss();



        });

        //Menambahkan view dari dialog_select_province.xml ke dialogSelectMajor BottomSheetDialog
        dialogSelectMajor.setContentView(dialogSelectListMajor);
    }


    /**
     * Fetches the major list with the stored token; same scheme as mGetEducation, filling idMajor,
     * nameMajor and dataMajor in reply order and building a new major sheet without showing it.
     */
    private void mGetMajor(){
        try {

            // Shares the progress dialog with mGetEducation; whichever reply arrives first
            // dismisses it.
            loading.show();
            //Mendapatkan data shared preference tentang token

            String token = "";

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            token = sharedPrefs.getString(getResources().getString(R.string.pref_token), "");
            //OkHttpClient dengan batas waktu AppConstants.TIMEOUT_REQUEST detik
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            //Digunakan untuk menyusun request atau respon ke server.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            //Inisialisasi class RegisterAPIInterface
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            //Logic untuk melakukan request untuk mendapatkan data jurusan

            Call<ResponseMajor> call = service.mGetMajor(token);
            call.enqueue(new Callback<ResponseMajor>() {
                @Override
                public void onResponse(Call<ResponseMajor> call, Response<ResponseMajor> response) {
                    if (response.isSuccessful()) {
                        loading.dismiss();
                        // An empty list counts as missing access rights only from the second empty
                        // reply on, by either fetch; see isLoaded.
                        if (response.body().getData().size() > 0) {


                            //Menghapus Data idMajor dan nameMajor
                            idMajor = null;
                            nameMajor = null;

                            //Menghapus Data List dataMajor
                            dataMajor = new ArrayList<>();




                            //melakukan inisiasi pada array idMajor dan nameMajor sesuai banyaknya data
                            idMajor = new Integer[response.body().getData().size()];
                            nameMajor = new String[response.body().getData().size()];


                            for (int i = 0; i < response.body().getData().size(); i++) {
                                idMajor[i] = response.body().getData().get(i).getMajorID();
                                nameMajor[i] = response.body().getData().get(i).getName();

                                //digunakan untuk memasukkan data nama jurusan pada List dataMajor
                                dataMajor.add(response.body().getData().get(i).getName());
                            }

                            // Builds the sheet only; the edtMajor click listener shows it once
                            // idMajor is non-null.
                            dialogSelectListMajor(response.body().getData());
                        } else {
                            loading.dismiss();

                            //Mengecek apakah request mendapatkan pesan respon gagal atau sukses yang pertama
                            if (isLoaded){
                                MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_tidak_ada_hak_akses), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }else {
                                isLoaded = true;
                            }

                        }
                    }else {
                        // Non-2xx reply: the generic error is shown and the previous major list is
                        // kept.
                        loading.dismiss();
                        MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseMajor> call, Throwable t) {
                    // Network error or timeout: same generic message, with the previous major list
                    // kept.
                    loading.dismiss();
                    MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    t.printStackTrace();

                }
            });

        }catch (Exception e){
            // Reached only if building the request failed; no request was sent.
            loading.dismiss();
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            e.printStackTrace();

        }
    }



    /**
     * Replaces every dot with a comma, so 3.75 becomes 3,75; text without a dot comes back
     * unchanged.
     */
    private String replaceDot(String gpa) {

        return gpa.replace (".", ",");
    }




    /**
     * Keeps kelulusan, the highlight backgrounds and the GPA field in step with the tapped status:
     * graduated enables the GPA field with the standard edit background, while not graduated sets
     * the GPA to 0, disables it and removes its background.
     */
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {


        switch (checkedId) {
            case R.id.rb_lulus:
                // The flag changes only when the button reports itself checked; the background and
                // GPA changes below run either way.
                if (rbLulus.isChecked()) {
                    kelulusan = true;
                }
                rbLulus.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbGagal.setBackgroundResource(R.drawable.square_white_gray);
                // Re-enabling after a switch back from not graduated leaves the 0 written earlier
                // in place until the user edits it.
                edtGPA.setEnabled(true);
                edtGPA.setBackgroundResource(R.drawable.abc_edit_text_material);

                break;

            case R.id.rb_gagal:
                if (rbGagal.isChecked()) {
                    kelulusan = false;
                }

                rbGagal.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbLulus.setBackgroundResource(R.drawable.square_white_gray);
                // Writing 0 fills the field, so the empty GPA check passes and 0 is sent as the
                // score.
                edtGPA.setText("0");
                edtGPA.setEnabled(false);
                edtGPA.setBackground(null);

                break;
        }
    };

    /**
     * Clears old errors and marks every empty field with an error in one pass, and only when none
     * is empty checks the date order. focusView ends as the last empty field in check order: with
     * level and GPA both empty, both get errors and focus goes to GPA.
     */
    private void checkBeforeAdd(){

        edtLevel.setError(null);
        edtInstitusi.setError(null);
        edtMajor.setError(null);
        edtGPA.setError(null);
        edtStart.setError(null);
        edtEnd.setError(null);
        edtAddress.setError(null);

        String strLevel = edtLevel.getText().toString();
        String strInstitusi = edtInstitusi.getText().toString();
        String strMajor = edtMajor.getText().toString();
        String strGPA = edtGPA.getText().toString();
        String strStart = edtStart.getText().toString();
        String strEnd = edtEnd.getText().toString();
        String strAddress = edtAddress.getText().toString();

        // cancel becomes true only in a branch that also sets focusView, so focusView is non-null
        // whenever cancel is true.
        boolean cancel = false;
        View focusView = null;


        // Level and major are filled through the sheets, so an empty one also shows a warning
        // toast next to the field error.
        if (TextUtils.isEmpty(strLevel)){
            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_education_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtLevel.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtLevel;
            cancel = true;
        }

        if (TextUtils.isEmpty(strInstitusi)){
            edtInstitusi.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtInstitusi;
            cancel = true;
        }

        if (TextUtils.isEmpty(strMajor)){
            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_jurusan_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtMajor.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtMajor;
            cancel = true;
        }

        if (TextUtils.isEmpty(strGPA)){
            edtGPA.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtGPA;
            cancel = true;
        }




        // The date fields get text only from the pickers or from setData, so an empty one also
        // shows a warning toast.
        if (TextUtils.isEmpty(strStart)){
            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_tgl_mulai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtStart.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStart;
            cancel = true;
        }

        if (TextUtils.isEmpty(strEnd)){
            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_tgl_selesai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtEnd.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtEnd;
            cancel = true;
        }

        if (TextUtils.isEmpty(strAddress)){
            edtAddress.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtAddress;
            cancel = true;
        }

        // Moves focus to the last empty field found; nothing is sent.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Compares the yyyy-MM-dd values, not the shown text; when
            // Validation.mIsValidDateyyMMdd returns false a warning is shown and nothing is sent.
            if(!Validation.mIsValidDateyyMMdd(dateStartPost, dateEndPost)){
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

            }else {
                // Reached only when every field is filled and the dates pass the check.
                postData();
            }

        }
    }



    /**
     * Same field checks as checkBeforeAdd but ends in editData. In edit mode the date check uses
     * the values that setData derived from the record unless a picker has replaced them.
     */
    private void checkBeforeEdit(){

        edtLevel.setError(null);
        edtInstitusi.setError(null);
        edtMajor.setError(null);
        edtGPA.setError(null);
        edtStart.setError(null);
        edtEnd.setError(null);
        edtAddress.setError(null);

        String strLevel = edtLevel.getText().toString();
        String strInstitusi = edtInstitusi.getText().toString();
        String strMajor = edtMajor.getText().toString();
        String strGPA = edtGPA.getText().toString();
        String strStart = edtStart.getText().toString();
        String strEnd = edtEnd.getText().toString();
        String strAddress = edtAddress.getText().toString();

        boolean cancel = false;
        View focusView = null;


        if (TextUtils.isEmpty(strLevel)){
            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_education_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtLevel.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtLevel;
            cancel = true;
        }

        if (TextUtils.isEmpty(strInstitusi)){
            edtInstitusi.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtInstitusi;
            cancel = true;
        }

        if (TextUtils.isEmpty(strMajor)){
            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_jurusan_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtMajor.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtMajor;
            cancel = true;
        }

        if (TextUtils.isEmpty(strGPA)){
            edtGPA.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtGPA;
            cancel = true;
        }




        if (TextUtils.isEmpty(strStart)){
            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_tgl_mulai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            edtStart.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStart;
            cancel = true;
        }

        if (TextUtils.isEmpty(strEnd)){
            MDToast.makeText(AddUpdateEducationProfileActivity.this, getResources().getString(R.string.title_tgl_selesai_alert), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            focusView = edtEnd;
            cancel = true;
        }

        if (TextUtils.isEmpty(strAddress)){
            edtAddress.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtAddress;
            cancel = true;
        }

        // Focus goes to the last empty field found, and nothing is sent.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Same date-order rule as in add mode, on dateStartPost and dateEndPost.
            if(!Validation.mIsValidDateyyMMdd(dateStartPost, dateEndPost)){
                MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

            }else {
                // Reached only when every field is filled and the dates pass the check.
                editData();
            }

        }
    }



}
